/*
 * Settings screen with three tappable frames, two of them shown only to a logged-in user. Clicks
 * go through onClick behind a fast-click guard: clearing the cache acts at once, while logout and
 * account cancellation first open a shared ConfirmDialog whose confirm button calls the presenter.
 * The presenter answers with onLogoutSuccess or onCancelAccountSuccess. Both sign off the
 * MobclickAgent profile, clear local user data, post a LogoutEvent and close the screen. initData
 * fills in the cache size and app version name.
 */
package com.zq.article.mine.activity;

import app.util.ClickGuard;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.umeng.analytics.MobclickAgent;
import com.zq.article.base.BaseActivity;

import app.layout.ThreePaneBinding;

import app.user.UserStore;

import app.util.CacheUtils;

import data.AccountHelper;

import app.event.LogoutEvent;

import presenter.SettingPresenter;

import view.SettingView;

import app.dialog.ConfirmDialog;

import org.greenrobot.eventbus.EventBus;

public class SettingActivity extends BaseActivity<SettingPresenter, ThreePaneBinding> implements SettingView, View.OnClickListener {
    /**
     * Created lazily, only when an account cancellation succeeds.
     */
    private AccountHelper accountHelper;
    /**
     * One dialog shared by the logout and cancel-account prompts; each show method re-sets its
     * title, message and confirm listener, so a reused instance takes on the new prompt.
     */
    private ConfirmDialog confirmDialog;

    public static void start(Context context) {
        Intent intent = new Intent(context, SettingActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected SettingPresenter createPresenter() {
        return new SettingPresenter(this, this);
    }

    @Override
    protected ThreePaneBinding createBinding() {
        return ThreePaneBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onLogoutSuccess() {
        ToastUtils.showShort("退出成功");
        MobclickAgent.onProfileSignOff();
        UserStore.clearUserData();
        EventBus.getDefault().post(new LogoutEvent());
        finish();
    }

    @Override
    public void onCancelAccountSuccess() {
        ToastUtils.showShort("注销成功");
        MobclickAgent.onProfileSignOff();
        if (accountHelper == null) {
            accountHelper = new AccountHelper(this);
        }

        // Must run before clearUserData below, because the user id is read from UserStore, which
        // that call wipes.
        accountHelper.cancelAccount(UserStore.getUserId());

        UserStore.clearUserData();
        EventBus.getDefault().post(new LogoutEvent());
        finish();
    }

    private void clearCache() {
        CacheUtils.clearAllCache(this);
        // Recomputes the size right after clearing, so the label shows the emptied cache.
        showCacheSize();
        showToast("清除成功");
    }

    private void showVersionName() {
        // Any failure reading package info is swallowed and an empty version name is skipped;
        // either way the label keeps its layout text.
        try {
            String versionName = getPackageManager()
                    .getPackageInfo(getApplication().getPackageName(), 0).versionName;
            if (!TextUtils.isEmpty(versionName)) {
                binding.subtitleText.setText(versionName);
            }
        } catch (Exception e) {

        }
    }

    private void onBackClick(View v) {
        onBackPressed();
    }

    /**
     * Cancels and releases the prompt before asking the presenter; the result returns through
     * onLogoutSuccess.
     */
    private void onLogoutConfirmed() {
        if (confirmDialog != null) {
            confirmDialog.cancel();
            confirmDialog = null;
        }
        if (presenter != null) {
            presenter.logout();
        }
    }

    private void dismissLogoutDialog(DialogInterface dialog) {
        if (confirmDialog != null) {
            confirmDialog.cancel();
            confirmDialog = null;
        }
    }

    private void onCancelAccountConfirmed() {
        if (confirmDialog != null) {
            confirmDialog.cancel();
            confirmDialog = null;
        }
        if (presenter != null) {
            presenter.cancelAccount();
        }
    }

    private void dismissCancelAccountDialog(DialogInterface dialog) {
        if (confirmDialog != null) {
            confirmDialog.cancel();
            confirmDialog = null;
        }
    }

    private void showCacheSize() {
        try {
            // Unlike showVersionName, a failure here is rethrown as an unchecked exception.
            binding.titleText.setText(CacheUtils.getCacheSize(this));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private void initTitle() {
        binding.footerBar.titleText.setText(getString(2131755204));
        binding.footerBar.backButton.setOnClickListener(v -> onBackClick(v));
    }

    /**
     * Reuses the held dialog if there is one; the cancel listener is attached after show() and
     * releases the reference.
     */
    private void showLogoutDialog() {
        if (confirmDialog == null) {
            confirmDialog = new ConfirmDialog(this);
        }
        confirmDialog.withTitle(getString(2131755276))
                .withMessage(getString(2131755274))
                .withConfirmListener(() -> onLogoutConfirmed())
                .show();
        confirmDialog.setOnCancelListener(dialog -> dismissLogoutDialog(dialog));
    }

    /**
     * Same flow as the logout prompt, with its own message, a message text size of 14, and a
     * confirm that calls cancelAccount.
     */
    private void showCancelAccountDialog() {
        if (confirmDialog == null) {
            confirmDialog = new ConfirmDialog(this);
        }
        confirmDialog.withTitle(getString(2131755276))
                .withMessage(getString(2131755275))
                .withMessageTextSize(14)
                .withConfirmListener(() -> onCancelAccountConfirmed())
                .show();
        confirmDialog.setOnCancelListener(dialog -> dismissCancelAccountDialog(dialog));
    }

    @Override
    public void onClick(View v) {
        // The fast-click check runs for every frame before the view id is examined.
        if (ClickGuard.getInstance().isFastClick()) {
            return;
        }

        int id = v.getId();
        if (id == 2131296387) {
            clearCache();
        } else if (id == 2131296584) {
            showLogoutDialog();
        } else if (id == 2131296585) {
            showCancelAccountDialog();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {
        showCacheSize();
        showVersionName();
    }

    @Override
    public void initView() {
        initTitle();
        // Visibility follows login state at creation; all three frames still get the listener, and
        // a hidden frame simply receives no taps.
        if (UserStore.isLogin()) {
            binding.secondFrame.setVisibility(View.VISIBLE);
            binding.thirdFrame.setVisibility(View.VISIBLE);
        } else {
            binding.secondFrame.setVisibility(View.GONE);
            binding.thirdFrame.setVisibility(View.GONE);
        }

        binding.firstFrame.setOnClickListener(this);
        binding.thirdFrame.setOnClickListener(this);
        binding.secondFrame.setOnClickListener(this);
    }
}
