/*
 * Runs the membership purchase screen: it shows plans in a three-column grid, member rights in a
 * horizontal list and user reviews read from a bundled JSON asset, and lets the user choose Alipay
 * or WeChat Pay. The presenter loads rights and plans and calls back into showRights and
 * showPlans. A submit asks it to create an order, and it answers through startAlipay or
 * startWxPay. The fields selectedPlan and payType carry the user's choices from clicks to the
 * submit and to the success report. A successful payment stores membership in UserStore and closes
 * the screen, while a back press opens a retention dialog instead of leaving.
 */
package com.zq.article.mine.activity;

import databinding.MemberBinding;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.user.UserStore;
import app.util.AppInfoUtils;
import app.util.ClickGuard;
import app.util.FileUtils;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.zq.article.App;
import com.zq.article.R;
import com.zq.article.base.BaseActivity;
import com.zq.article.entity.AlipayBean;
import com.zq.article.entity.MemberPlanData;
import com.zq.article.entity.MemberRightsData;
import com.zq.article.entity.UserEvaluateData;
import com.zq.article.entity.WxPayBean;
import com.zq.article.mine.adapter.MemberAdapter;
import com.zq.article.mine.adapter.MemberRightsAdapter;
import com.zq.article.mine.adapter.UserEvaluateAdapter;
import com.zq.article.pay.PayType;
import com.zq.article.pay.alipay.AlipayHelp;
import com.zq.article.pay.wxpay.WxPayHelp;

import callback.PayCallback;
import contract.MemberView;
import dialog.MemberDialog;
import presenter.MemberPresenter;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class MemberActivity extends BaseActivity<MemberPresenter, MemberBinding>
        implements MemberView, View.OnClickListener {

    /**
     * The select flag on each item mirrors selectedPlan: showPlans and onPlanSelected set exactly
     * one item's flag and point selectedPlan at that same item.
     */
    private List<MemberPlanData> planList;
    private MemberAdapter memberAdapter;

    private List<MemberRightsData> rightsList;
    private MemberRightsAdapter rightsAdapter;

    /**
     * Stays null until plans arrive, and while it is null a submit only logs and returns. It is
     * read for the order's plan id and for the reported price.
     */
    private MemberPlanData selectedPlan;
    /**
     * Built on the first back press and reused after that. The cancel listener sets it back to
     * null, so the next back press builds a new dialog.
     */
    private MemberDialog dialog;
    /**
     * Defaults to WeChat Pay. initView switches it to Alipay only when Alipay is the sole enabled
     * method.
     */
    private PayType payType = PayType.WXPAY;

    public static void start(Context context) {
        Intent intent = new Intent(context, MemberActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Resets both lists and builds the plan and review lists, then asks the presenter for rights
     * and plans. The results arrive later through showRights and showPlans.
     */
    @Override
    public void initData() {
        if (rightsList == null) {
            rightsList = new ArrayList<>();
        }
        rightsList.clear();

        if (planList == null) {
            planList = new ArrayList<>();
        }
        planList.clear();

        // initPlanList gives planList a new empty list and binds it to a new adapter, and
        // showPlans later refills this same list object.
        initPlanList();
        initEvaluateList();

        if (presenter != null) {
            presenter.loadMemberRights();
            presenter.loadMemberPlans();
        }
    }

    @Override
    public void initView() {
        initTitleBar();

        // 标题距离顶部距离
        LinearLayout.LayoutParams t_params = (LinearLayout.LayoutParams) binding.contentLayout.getLayoutParams();
        // Example: a 24px status bar on a density-3 screen gives 24 + 132 = 156px, so the content
        // starts 44dp below the status bar, under the title bar that initTitleBar moves down by
        // the status bar height.
        t_params.topMargin = BarUtils.getStatusBarHeight() + SizeUtils.dp2px(44);
        binding.contentLayout.setLayoutParams(t_params);

        binding.buySubmit.setOnClickListener(this);
        binding.payAlipay.setOnClickListener(this);
        binding.payWxpay.setOnClickListener(this);

        // Shows the "--" placeholder in the price format until a plan is selected.
        binding.tvPrice.setText(String.format(getString(2131755299), "--"));

        Typeface typeface = Typeface.createFromAsset(
                App.getInstance().getAssets(), "fonts/DingTalk_JinBuTi.ttf");
        binding.tvMemberTitle.setTypeface(typeface);

        // Each payment row and its divider are visible only when UserStore enables that method.
        binding.payAlipay.setVisibility(UserStore.isAlipayEnabled() ? View.VISIBLE : View.GONE);
        binding.payWxpay.setVisibility(UserStore.isWxpayEnabled() ? View.VISIBLE : View.GONE);
        binding.alipayLine.setVisibility(UserStore.isAlipayEnabled() ? View.VISIBLE : View.GONE);
        binding.wxpayLine.setVisibility(UserStore.isWxpayEnabled() ? View.VISIBLE : View.GONE);

        // Alipay is preselected only when it is the sole enabled method. When both methods are
        // enabled, or neither, payType stays WeChat Pay.
        if (UserStore.isAlipayEnabled() && !UserStore.isWxpayEnabled()) {
            payType = PayType.ALIPAY;
            // These two image resources swap between the check icons, and onClick uses the same
            // pair to show which method is chosen.
            binding.ivAlipayCheck.setImageResource(2131558507);
            binding.ivWxpayCheck.setImageResource(2131558518);
        } else {
            payType = PayType.WXPAY;
            binding.ivAlipayCheck.setImageResource(2131558518);
            binding.ivWxpayCheck.setImageResource(2131558507);
        }


        // View.setOnScrollChangeListener needs API 23, so on older devices the title bar stays
        // transparent at every scroll position.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // 滚动后标题栏和状态栏改为白色背景
            binding.scrollView.setOnScrollChangeListener((View.OnScrollChangeListener) (view, scrollX, scrollY, oldScrollX, oldScrollY) -> {
                // Runs on every scroll change. At offset 0 the status bar returns to light mode
                // and the title bar to transparent, and at any other offset both turn opaque
                // white.
                if (scrollY == 0) {
                    QMUIStatusBarHelper.setStatusBarLightMode(activity);
                    binding.titleBar.rootLayout.setBackgroundColor(Color.TRANSPARENT);
                } else {
                    Window window = activity.getWindow();
                    // Window.setStatusBarColor has no effect while the translucent-status flag is
                    // set, or without the draws-system-bar-backgrounds flag.
                    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    window.setStatusBarColor(Color.WHITE);
                    binding.titleBar.rootLayout.setBackgroundColor(Color.WHITE);
                }
            });
        }
    }

    @Override
    protected MemberPresenter createPresenter() {
        return new MemberPresenter(this, this);
    }

    @Override
    protected MemberBinding createBinding() {
        return MemberBinding.inflate(getLayoutInflater());
    }

    /**
     * A null list is ignored and the previous rights stay. Otherwise the rights are copied into
     * rightsList, a new adapter is bound, and rvRights starts polling. The exit dialog is built
     * with this same list object.
     */
    @Override
    public void showRights(List<MemberRightsData> rights) {
        if (rights == null) return;

        if (rightsList == null) {
            rightsList = new ArrayList<>();
        }
        rightsList.clear();
        rightsList.addAll(rights);

        initRightsList();
        if (binding.rvRights != null) {
            binding.rvRights.startPoll();
        }
    }

    @Override
    @SuppressLint("NotifyDataSetChanged")
    public void showPlans(List<MemberPlanData> plans) {
        if (plans == null) return;

        if (planList == null) {
            planList = new ArrayList<>();
        }
        planList.clear();
        planList.addAll(plans);
        // Preselects the first plan and shows its price. An empty list keeps whatever selectedPlan
        // held before.
        if (planList != null && planList.size() > 0) {
            planList.get(0).setSelect(true);
            selectedPlan = planList.get(0);
            updatePriceText();
        }

        if (memberAdapter != null) {
            memberAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void startAlipay(AlipayBean bean) {
        // Passes only the order's pay body string to AlipayHelp, and the callback decides what
        // happens next.
        AlipayHelp alipayHelp = new AlipayHelp();
        alipayHelp.pay(MemberActivity.this, bean.getPayBody(), new PayCallback() {
            @Override
            public void onSuccess(String msg) {
                // 指定渠道下上报订单金额
                if (getString(2131755050).equals(AppInfoUtils.getChannelName())) {
                    // The order amount is reported only when the channel name equals that string
                    // resource. The price is "0" when no plan is selected, and an actual price of
                    // 30 is sent as "30".
                    String price = selectedPlan == null ? "0" : String.valueOf(selectedPlan.getActualPrice());
                    if (presenter != null) {
                        presenter.reportEvent("orders", price);
                    }
                }
                showToast(msg);
                // Success marks the user as a member of type "01" and closes the screen. Failure
                // only shows a toast and keeps the screen open, so the user can submit again.
                UserStore.setMember(true);
                UserStore.setMemberType("01");
                finish();
            }

            @Override
            public void onFailure(String resultStatus, String msg) {
                showToast(msg);
            }
        });
    }

    @Override
    public void startWxPay(WxPayBean bean) {
        // Passes the whole WxPayBean. Success and failure are handled the same way as in
        // startAlipay.
        WxPayHelp wxPayHelp = new WxPayHelp();
        wxPayHelp.pay(MemberActivity.this, bean, new PayCallback() {
            @Override
            public void onSuccess(String msg) {
                // 指定渠道下上报订单金额
                if (getString(2131755050).equals(AppInfoUtils.getChannelName())) {
                    String price = selectedPlan == null ? "0" : String.valueOf(selectedPlan.getActualPrice());
                    if (presenter != null) {
                        presenter.reportEvent("orders", price);
                    }
                }
                showToast(msg);
                UserStore.setMember(true);
                UserStore.setMemberType("01");
                finish();
            }

            @Override
            public void onFailure(String resultStatus, String msg) {
                showToast(msg);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Both the system back key and the title bar's back button come here, and only the
        // dialog's onLeave actually finishes the activity.
        showExitDialog();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The checks run in this order: fast-click guard, payment method, selected plan,
        // presenter. Only after all of them pass is an order requested, and the presenter then
        // answers through startAlipay or startWxPay.
        if (id == R.id.buy_submit) { // 购买
            if (ClickGuard.getInstance().isFastClick()) return;

            if (payType == null) {
                showToast("请选择支付方式");
                return;
            }

            if (selectedPlan == null) {
                LogUtils.e("mSelectData is null");
                return;
            }

            LogUtils.e("mSelectData id " + selectedPlan.getPlanId());
            if (presenter == null) {
                LogUtils.e("presenter null");
                return;
            }

            if (payType == PayType.ALIPAY) {
                presenter.createAlipayOrder(selectedPlan.getPlanId());
            } else if (payType == PayType.WXPAY) {
                presenter.createWxPayOrder(selectedPlan.getPlanId());
            }
        } else if (id == R.id.pay_alipay) { // 支付宝
            // Clicking the method that is already chosen changes nothing. Otherwise both check
            // icons swap and payType follows.
            if (payType != PayType.ALIPAY) {
                binding.ivAlipayCheck.setImageResource(2131558507);
                binding.ivWxpayCheck.setImageResource(2131558518);
                payType = PayType.ALIPAY;
            }
        } else if (id == R.id.pay_wxpay) { // 微信
            if (payType != PayType.WXPAY) {
                binding.ivAlipayCheck.setImageResource(2131558518);
                binding.ivWxpayCheck.setImageResource(2131558507);
                payType = PayType.WXPAY;
            }
        }
    }

    /**
     * Parses the bundled review JSON into a typed list. The TypeToken keeps the element type so
     * Gson builds UserEvaluateData objects. A read or parse exception is logged and gives an empty
     * list.
     */
    private List<UserEvaluateData> loadEvaluates() {
        Type type = new TypeToken<ArrayList<UserEvaluateData>>() {}.getType();
        List<UserEvaluateData> list;
        try {
            Gson gson = new Gson();
            list = gson.fromJson(FileUtils.readAssetAsString("user_evaluate.json", activity), type);
        } catch (Exception e) {
            LogUtils.e("json " + e);
            list = new ArrayList<>();
        }

        return list;
    }

    private void initTitleBar() {
        binding.titleBar.titleText.setText(getString(R.string.member_to_open));
        binding.titleBar.titleText.setTextColor(ContextCompat.getColor(activity, 2131099735));
        // Goes through onBackPressed, so the title bar's back button also shows the exit dialog.
        binding.titleBar.backButton.setOnClickListener(v -> onBackClick(v));

        binding.titleBar.rootLayout.setBackgroundColor(Color.TRANSPARENT);

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.titleBar.rootLayout.getLayoutParams();
        // Moves the transparent title bar below the status bar area, which pairs with the content
        // margin set in initView.
        params.topMargin = BarUtils.getStatusBarHeight();
        binding.titleBar.rootLayout.setLayoutParams(params);
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    private void initEvaluateList() {
        List<UserEvaluateData> evaluateList = new ArrayList<>();
        // Copies the parsed reviews into a new list before handing them to the adapter.
        evaluateList.addAll(loadEvaluates());

        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.rvEvaluate.setLayoutManager(layoutManager);

        UserEvaluateAdapter adapter = new UserEvaluateAdapter(evaluateList);
        binding.rvEvaluate.setAdapter(adapter);
    }

    @SuppressLint("NotifyDataSetChanged")
    private void initPlanList() {
        // Shows the plans three per row.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        binding.rvPlan.setLayoutManager(layoutManager);

        planList = new ArrayList<>();
        memberAdapter = new MemberAdapter(planList);
        binding.rvPlan.setAdapter(memberAdapter);

        memberAdapter.setOnItemClickListener(this::onPlanSelected);
    }

    private void onPlanSelected(BaseQuickAdapter adapter, View view, int position) {
        // Sets the flag only at the clicked position. Clicking position 2 of three plans gives
        // false, false, true, and then the whole grid is redrawn.
        for (int i = 0; i < planList.size(); i++) {
            planList.get(i).setSelect(position == i);
        }
        memberAdapter.notifyDataSetChanged();

        // selectedPlan must point at the flagged item so the order and the price match what is
        // highlighted.
        selectedPlan = planList.get(position);
        updatePriceText();
    }

    private void initRightsList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        binding.rvRights.setLayoutManager(layoutManager);

        // A new adapter is created and bound every time showRights delivers data.
        rightsAdapter = new MemberRightsAdapter(rightsList);
        binding.rvRights.setAdapter(rightsAdapter);
    }

    private void updatePriceText() {
        // Does nothing until a plan is selected. A null actual price shows "--" in the same format
        // string.
        if (selectedPlan == null) return;

        if (selectedPlan.getActualPrice() != null) {
            binding.tvPrice.setText(String.format(getString(2131755299), selectedPlan.getActualPrice()));
        } else {
            binding.tvPrice.setText(String.format(getString(2131755299), "--"));
        }
    }

    private void showExitDialog() {
        if (dialog == null) {
            // Built once with rightsList. Later back presses reuse it and only replace the
            // listener before showing it again.
            dialog = new MemberDialog(MemberActivity.this, rightsList);
        }
        dialog.setListener(new MemberDialog.MemberDialogListener() {
            @Override
            public void onStay() {
                // onStay ignores rapid repeated taps and only dismisses the dialog. onLeave
                // dismisses it and then finishes the activity.
                if (ClickGuard.getInstance().isFastClick()) return;
                if (dialog != null) {
                    dialog.dismiss();
                }
            }

            @Override
            public void onLeave() {
                if (dialog != null) {
                    dialog.dismiss();
                }
                finish();
            }
        }).show();
        // Cancelling the dialog clears the reference, so the next back press creates a new dialog.
        dialog.setOnCancelListener((DialogInterface.OnCancelListener) dialogInterface -> {
            if (dialog != null) {
                dialog.cancel();
                dialog = null;
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Dismisses any open dialog before the activity's window is destroyed, so its window is
        // not leaked.
        if (dialog != null) {
            dialog.dismiss();
        }
        super.onDestroy();
    }

}
