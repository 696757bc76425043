/*
 * Shows the user's name and membership state from UserStore and routes taps on its rows to the
 * login, membership, feedback, service, agreement, privacy and settings screens. showUser is rerun
 * on resume, when the fragment is shown again after being hidden, and when EventBus delivers a
 * LogoutEvent. Registration with EventBus happens in initViews and is undone in onDestroy.
 */
package fragment;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.zq.article.R;
import com.zq.article.login.LoginActivity;
import com.zq.article.mine.activity.CustomerServiceActivity;
import com.zq.article.mine.activity.FeedbackActivity;
import com.zq.article.mine.activity.MemberActivity;
import com.zq.article.mine.activity.SettingActivity;
import com.zq.article.mine.activity.WebActivity;
import com.zq.article.mine.activity.WxServiceActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.api.ApiUrls;
import app.event.LogoutEvent;
import app.layout.FragmentMineBinding;
import app.user.UserStore;

import base.BaseMvpFragment;

import mvp.BasePresenter;

/**
 * The mine tab: who is signed in and whether a member, and the account and service screens.
 */
public class MineFragment extends BaseMvpFragment<BasePresenter, FragmentMineBinding> {

    public static MineFragment newInstance() {
        return new MineFragment();
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected FragmentMineBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        return FragmentMineBinding.inflate(inflater, parent, false);
    }

    @Override
    protected void initViews() {
        // Registering the same object twice on the default bus throws, so initViews must not run
        // again before onDestroy unregisters it.
        EventBus.getDefault().register(this);
        // Opens login only when signed out; a tap by a signed-in user does nothing.
        binding.userNameText.setOnClickListener(v -> {
            if (!UserStore.isLogin()) {
                LoginActivity.start(context);
            }
        });
        binding.memberRow.setOnClickListener(v -> MemberActivity.start(context));
        binding.feedbackRow.setOnClickListener(v -> FeedbackActivity.start(context));
        // Started with a plain Intent, unlike the other rows, which use static start helpers.
        binding.customerServiceRow.setOnClickListener(v -> startActivity(new Intent(context, CustomerServiceActivity.class)));
        binding.wxServiceRow.setOnClickListener(v -> WxServiceActivity.start(context));
        binding.userAgreementRow.setOnClickListener(v -> WebActivity.start(context, getString(R.string.user_agreement), ApiUrls.userUrl));
        binding.privacyRow.setOnClickListener(v -> WebActivity.start(context, getString(R.string.privacy), ApiUrls.privacyUrl));
        binding.settingRow.setOnClickListener(v -> SettingActivity.start(context));
        showUser();
    }

    /**
     * A signed-out user always shows the non-member text, whatever isMember would return.
     */
    private void showUser() {
        if (UserStore.isLogin()) {
            binding.userNameText.setText(UserStore.getUsername());
            binding.memberText.setText(UserStore.isMember() ? R.string.member_on : R.string.member_off);
        } else {
            binding.userNameText.setText(R.string.click_to_login);
            binding.memberText.setText(R.string.member_off);
        }
    }

    /**
     * MAIN thread mode is needed because showUser touches views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshData(LogoutEvent event) {
        showUser();
    }

    /**
     * Showing or hiding a fragment in a transaction does not call onResume, so this refresh covers
     * a hidden tab being shown again.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            showUser();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        showUser();
    }

    @Override
    public void onDestroy() {
        // Unregistered before super.onDestroy, so no further events reach this fragment.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
