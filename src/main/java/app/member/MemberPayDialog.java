/*
 * Shows a membership purchase dialog with a grid of plan names, a grid of the plans under the
 * chosen name, a price label, a payment-method choice and an auto-scrolling rights list. initData
 * picks a default payment method, builds the two plan grids over empty lists and asks
 * MemberPayPresenter to load plans and rights. The presenter's callbacks, onPlansLoaded and
 * onRightsLoaded, fill those lists in place. Item clicks move the selection and update
 * selectedPlan and the price. The pay button sends selectedPlan's id to the presenter, whose order
 * callbacks start the Alipay or WeChat Pay flow and, on success, mark the user as a member and
 * close the dialog.
 */
package app.member;

import app.util.ClickGuard;
import app.util.DialogUtils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zq.article.App;
import com.zq.article.R;
import com.zq.article.entity.AlipayBean;
import com.zq.article.entity.MemberPlanData;
import com.zq.article.entity.MemberRightsData;
import com.zq.article.entity.WxPayBean;
import com.zq.article.mine.adapter.MemberPlanAdapter;
import com.zq.article.mine.adapter.MemberRightsAdapter;
import com.zq.article.mine.member.AutoPollRecyclerView;
import com.zq.article.pay.PayType;
import com.zq.article.pay.alipay.AlipayHelp;
import com.zq.article.pay.wxpay.WxPayHelp;

import contract.MemberPayView;

import callback.PayCallback;

import app.user.UserStore;

import dialog.BaseDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MemberPayDialog extends BaseDialog implements MemberPayView, View.OnClickListener {

    private ImageView closeButton;
    private TextView titleText;
    private AutoPollRecyclerView autoPollRecycler;
    private RecyclerView planNameRecycler;
    private RecyclerView planDetailRecycler;
    private View alipayOption;
    private View wxOption;
    private ImageView alipayIcon;
    private ImageView wxIcon;
    private TextView priceText;
    private TextView payButton;
    private MemberPlanAdapter planNameAdapter;
    private MemberPlanAdapter planDetailAdapter;
    private MemberRightsAdapter rightsAdapter;
    private PayType payType;
    /**
     * One entry per distinct plan name: the first plan seen with that name, in server order.
     */
    private List<MemberPlanData> planNames;
    /**
     * Plans sharing the selected name, shown in the detail grid.
     */
    private List<MemberPlanData> planDetails;
    private List<MemberRightsData> rights;
    /**
     * Plans grouped by name, filled in onPlansLoaded and read when a name is clicked to refill
     * planDetails.
     */
    private Map<String, List<MemberPlanData>> plansByName;
    private List<MemberPlanData> allPlans;
    /**
     * The plan whose id is sent when paying. It starts as an empty object, so it is non-null even
     * before any plans load.
     */
    private MemberPlanData selectedPlan = new MemberPlanData();

    private MemberPayPresenter presenter;

    public MemberPayDialog(Context context) {
        // Passes MATCH_PARENT and DialogUtils.getDialogWidth() to the BaseDialog constructor as
        // its two size arguments.
        super(context, WindowManager.LayoutParams.MATCH_PARENT, DialogUtils.getDialogWidth());
    }

    @Override
    public void initView(View view) {
        closeButton = view.findViewById(R.id.btn_close);
        titleText = view.findViewById(R.id.tv_order_title);
        autoPollRecycler = view.findViewById(R.id.rv_privileges);
        planNameRecycler = view.findViewById(R.id.rv_vip_type);
        planDetailRecycler = view.findViewById(R.id.rv_plan);
        alipayOption = view.findViewById(R.id.rl_alipay);
        wxOption = view.findViewById(R.id.rl_weixinpay);
        alipayOption.setOnClickListener(this);
        wxOption.setOnClickListener(this);
        alipayIcon = view.findViewById(R.id.iv_alipay);
        wxIcon = view.findViewById(R.id.iv_weixinpay);
        priceText = view.findViewById(R.id.tv_price);
        // Shows the "--" placeholder until a plan with a price is selected.
        priceText.setText(String.format(context.getString(R.string.format_member_price), "--"));
        payButton = view.findViewById(R.id.btn_pay);
        payButton.setOnClickListener(this);

        Typeface typeface = Typeface.createFromAsset(App.getInstance().getAssets(), "fonts/DingTalk_JinBuTi.ttf");
        titleText.setTypeface(typeface);

        // Each payment option and its tip image is shown only if UserStore reports that method as
        // enabled.
        alipayOption.setVisibility(UserStore.isAlipayEnabled() ? View.VISIBLE : View.GONE);
        wxOption.setVisibility(UserStore.isWxpayEnabled() ? View.VISIBLE : View.GONE);
        view.findViewById(R.id.alipayTipImageView).setVisibility(UserStore.isAlipayEnabled() ? View.VISIBLE : View.GONE);
        view.findViewById(R.id.wxpayTipImageView).setVisibility(UserStore.isWxpayEnabled() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void dismiss() {
        if (autoPollRecycler != null) {
            // Stops the rights list's auto-scroll before the dialog goes away.
            autoPollRecycler.stopPoll();
        }
        super.dismiss();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_member_pay;
    }

    @Override
    public void initData() {
        // WeChat Pay is the default only when Alipay is off and WeChat Pay is on. In every other
        // case, including both off, Alipay is chosen even if its row is hidden.
        if (!UserStore.isAlipayEnabled() && UserStore.isWxpayEnabled()) {
            payType = PayType.WXPAY;
            alipayIcon.setImageResource(R.mipmap.icon_select);
            wxIcon.setImageResource(R.mipmap.icon_selected);
        } else {
            payType = PayType.ALIPAY;
            alipayIcon.setImageResource(R.mipmap.icon_selected);
            wxIcon.setImageResource(R.mipmap.icon_select);
        }

        presenter = new MemberPayPresenter(this);
        // Both loads run asynchronously and report back on the main thread. That is after the
        // lists below are created and bound, so their results land in lists the adapters already
        // hold.
        presenter.loadPlans();
        presenter.loadRights();

        closeButton.setOnClickListener(this::onCloseClick);

        // These are the same list instances handed to the adapters, so later code clears and
        // refills them rather than replacing them.
        if (planNames == null) {
            planNames = new ArrayList<>();
        }
        planNames.clear();
        if (planDetails == null) {
            planDetails = new ArrayList<>();
        }
        planDetails.clear();
        if (plansByName == null) {
            plansByName = new HashMap<>();
        }
        plansByName.clear();
        if (rights == null) {
            rights = new ArrayList<>();
        }
        rights.clear();
        setupPlanList();
        setupDetailList();
    }

    @SuppressLint("NotifyDataSetChanged")
    private void setupPlanList() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
        planNameRecycler.setLayoutManager(gridLayoutManager);
        // Three columns with 10dp spacing, laid out by GridSpacingDecoration.
        planNameRecycler.addItemDecoration(new GridSpacingDecoration(3, SizeUtils.dp2px(10.0F)));
        // The boolean is the only difference between this adapter and the detail one: true here,
        // false in setupDetailList.
        planNameAdapter = new MemberPlanAdapter(planNames, context, R.layout.item_member_plan, true);
        planNameRecycler.setAdapter(planNameAdapter);
        planNameAdapter.setOnItemClickListener(this::onPlanItemClick);
    }

    private void setupDetailList() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
        planDetailRecycler.setLayoutManager(gridLayoutManager);
        planDetailRecycler.addItemDecoration(new GridSpacingDecoration(3, SizeUtils.dp2px(10.0F)));
        planDetailAdapter = new MemberPlanAdapter(planDetails, context, R.layout.item_member_plan, false);
        planDetailRecycler.setAdapter(planDetailAdapter);
        planDetailAdapter.setOnItemClickListener(this::onDetailItemClick);
    }

    private void setupRightsList() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        autoPollRecycler.setLayoutManager(linearLayoutManager);
        // Rebuilt on each onRightsLoaded, binding a new adapter over the shared rights list.
        rightsAdapter = new MemberRightsAdapter(rights);
        autoPollRecycler.setAdapter(rightsAdapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_alipay:
                alipayIcon.setImageResource(R.mipmap.icon_selected);
                wxIcon.setImageResource(R.mipmap.icon_select);
                this.payType = PayType.ALIPAY;
                break;

            case R.id.rl_weixinpay:
                alipayIcon.setImageResource(R.mipmap.icon_select);
                wxIcon.setImageResource(R.mipmap.icon_selected);
                this.payType = PayType.WXPAY;
                break;

            case R.id.btn_pay:
                // Ignores taps that ClickGuard treats as too quick after the previous one.
                if (ClickGuard.getInstance().isFastClick()) {
                    return;
                }
                if (payType == null) {
                    showToast("请选择支付方式");
                    return;
                }
                if (selectedPlan == null) {
                    LogUtils.e("mSelectData is null");
                    return;
                }
                LogUtils.e("mSelectData id " + selectedPlan.getPlanId());
                // The order call goes to the presenter. The result comes back through
                // onAlipayOrder or onWxPayOrder.
                if (payType == PayType.ALIPAY) {
                    presenter.createAlipayOrder(selectedPlan.getPlanId());
                } else if (payType == PayType.WXPAY) {
                    presenter.createWxOrder(selectedPlan.getPlanId());
                }
                break;
        }
    }

    /**
     * Marks only the tapped name as selected and loads its group from plansByName into
     * planDetails. The group's first plan becomes selectedPlan and its price is shown. If the name
     * has no group, the detail grid and selectedPlan keep their old contents.
     */
    private void onPlanItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        if (planNames == null) {
            return;
        }
        for (int i = 0; i < planNames.size(); i++) {
            MemberPlanData planData = planNames.get(i);
            if (planData == null) {
                continue;
            }
            planData.setSelect(false);
            if (position == i) {
                planData.setSelect(true);
                if (plansByName == null) {
                    continue;
                }
                List<MemberPlanData> plans = plansByName.get(planData.getPlanName());
                if (plans == null) {
                    continue;
                }
                if (planDetails == null) {
                    planDetails = new ArrayList<>();
                }
                // Refilled in place so the detail adapter's list changes too.
                planDetails.clear();
                planDetails.addAll(plans);
                for (int j = 0; j < planDetails.size(); j++) {
                    MemberPlanData planDetail = planDetails.get(j);
                    if (planDetail == null) {
                        continue;
                    }
                    planDetail.setSelect(false);
                    // The first plan of the new group becomes the default selection.
                    if (j == 0) {
                        planDetail.setSelect(true);
                        selectedPlan = planDetail;
                        refreshPrice();
                    }
                }
                if (planDetailAdapter != null) {
                    planDetailAdapter.notifyDataSetChanged();
                }
            }
        }
        if (this.planNameAdapter != null) {
            this.planNameAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Selects only the tapped plan, makes it selectedPlan and updates the price. position is used
     * directly as an index into planDetails.
     */
    private void onDetailItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        if (planDetails == null) {
            return;
        }

        for (int i = 0; i < planDetails.size(); i++) {
            planDetails.get(i).setSelect(false);
            if (position == i) {
                planDetails.get(i).setSelect(true);
            }
        }
        if (this.planDetailAdapter != null) {
            this.planDetailAdapter.notifyDataSetChanged();
        }

        this.selectedPlan = planDetails.get(position);
        refreshPrice();
    }

    private void refreshPrice() {
        if (selectedPlan == null) {
            return;
        }
        // A null actualPrice falls back to the "--" placeholder in the same price format.
        if (selectedPlan.getActualPrice() != null) {
            priceText.setText(String.format(context.getString(R.string.format_member_price), selectedPlan.getActualPrice()));
        } else {
            priceText.setText(String.format(context.getString(R.string.format_member_price), "--"));
        }
    }

    private void onCloseClick(View v) {
        dismiss();
    }

    @Override
    public void onAlipayOrder(AlipayBean payBean) {
        // context is cast to Activity because the pay helper needs one. payBody is the payload
        // from the created order.
        new AlipayHelp().pay((Activity) context, payBean.getPayBody(), new PayCallback() {
            @Override
            public void onSuccess(String msg) {
                showToast(msg);
                // On success, the membership flags are set locally and the dialog closes. On
                // failure, only the message is shown and the dialog stays open for a retry.
                UserStore.setMember(true);
                UserStore.setMemberType("01");
                dismiss();
            }

            @Override
            public void onFailure(String status, String msg) {
                showToast(msg);
            }
        });
    }

    @Override
    public void onWxPayOrder(WxPayBean payBean) {
        new WxPayHelp().pay((Activity) context, payBean, new PayCallback() {
            @Override
            public void onSuccess(String msg) {
                showToast(msg);
                UserStore.setMember(true);
                UserStore.setMemberType("01");
                dismiss();
            }

            @Override
            public void onFailure(String status, String msg) {
                showToast(msg);
            }
        });
    }

    /**
     * Spaces grid items by column and row. The outer edges get the full spacing and the inner
     * edges get half, so two neighbouring cells together leave one full gap. For example, with 3
     * columns and spacing 30, position 0 gets left 30, right 15 and top 0. Position 4 (row 1,
     * column 1) gets left 15, right 15 and top 30. Position 5 gets left 15, right 30 and top 30.
     */
    public class GridSpacingDecoration extends RecyclerView.ItemDecoration {
        private int spacing;
        private int spanCount;

        public GridSpacingDecoration(int spanCount, int spacing) {
            this.spacing = spacing;
            this.spanCount = spanCount;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            if (parent.getChildAdapterPosition(view) % spanCount == 0) {
                outRect.left = spacing;
            } else {
                outRect.left = spacing / 2;
            }
            // Only the first row gets no top offset. The gap between rows comes from the top
            // offset of the lower row.
            if (parent.getChildAdapterPosition(view) / spanCount > 0) {
                outRect.top = spacing;
            } else {
                outRect.top = 0;
            }
            if (parent.getChildAdapterPosition(view) % spanCount == spanCount - 1) {
                outRect.right = spacing;
            } else {
                outRect.right = spacing / 2;
            }
        }
    }

    /**
     * Rebuilds the name list, the per-name groups and the detail list from the server list, then
     * selects the first name and its first plan. For example, plans [A1, B1, A2] give planNames
     * [A1, B1], groups {A:[A1, A2], B:[B1]} and details [A1, A2], with A1 selected. A null list
     * leaves everything unchanged.
     */
    @Override
    public void onPlansLoaded(List<MemberPlanData> list) {
        if (list == null) {
            return;
        }
        if (allPlans == null) {
            allPlans = new ArrayList<>();
        }
        allPlans.clear();
        if (planNames == null) {
            planNames = new ArrayList<>();
        }
        planNames.clear();
        if (planDetails == null) {
            planDetails = new ArrayList<>();
        }
        planDetails.clear();

        allPlans.addAll(list);

        // Used as a seen-set: the first plan with each name is kept and the rest are skipped.
        Map<String, String> nameMap = new HashMap<>();
        for (MemberPlanData planData : allPlans) {
            if (nameMap.containsKey(planData.getPlanName())) {
                continue;
            }
            nameMap.put(planData.getPlanName(), planData.getPlanName());
            planNames.add(planData);
        }

        if (plansByName == null) {
            plansByName = new HashMap<>();
        }
        plansByName.clear();
        // Builds the groups in list order, so each group keeps the server's ordering.
        for (MemberPlanData planData : allPlans) {
            if (planData == null) {
                continue;
            }
            List<MemberPlanData> plansWithName;
            if (plansByName.containsKey(planData.getPlanName())) {
                plansWithName = plansByName.get(planData.getPlanName());
                if (plansWithName == null) {
                    plansWithName = new ArrayList<>();
                }
            } else {
                plansWithName = new ArrayList<>();
            }
            plansWithName.add(planData);
            plansByName.put(planData.getPlanName(), plansWithName);
        }

        // 默认选中第一个
        if (planNames.size() > 0) {
            MemberPlanData planData = planNames.get(0);
            if (planData != null) {
                planData.setSelect(true);
                List<MemberPlanData> plans = plansByName.get(planData.getPlanName());
                if (plans != null && plans.size() > 0) {
                    // This plan is also planNames.get(0), because both lists take the first plan
                    // seen for the name, so they share one select flag.
                    MemberPlanData planDetail = plans.get(0);
                    if (planDetail != null) {
                        planDetail.setSelect(true);
                        planDetails.addAll(plans);
                        selectedPlan = planDetail;
                        refreshPrice();
                    }
                }
            }
        }

        if (planNameAdapter != null) {
            planNameAdapter.notifyDataSetChanged();
        }
        if (planDetailAdapter != null) {
            planDetailAdapter.notifyDataSetChanged();
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onRightsLoaded(List<MemberRightsData> list) {
        if (list == null) {
            return;
        }
        if (rights == null) {
            rights = new ArrayList<>();
        }
        rights.clear();
        // Filled before the adapter is rebuilt and polling starts, so the scroll runs over the
        // loaded rights.
        rights.addAll(list);
        setupRightsList();
        if (autoPollRecycler != null) {
            autoPollRecycler.startPoll();
        }
    }
}
