/*
 * Inflates or wraps the activity_member layout and exposes fifteen of its children as final public
 * fields, with the toolbar wrapped in its own ToolbarBinding. Both inflate overloads end in bind.
 * bind finds each child by id under the root, throws on the first one missing, and hands the full
 * set to the private constructor. Instances hold no mutable state after construction.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.layout.ToolbarBinding;
import com.zq.article.R;
import com.zq.article.mine.member.AutoPollRecyclerView;

/**
 * 视图绑定类
 */
public final class MemberBinding implements ViewBinding {

    /**
     * The inflated root; getRoot returns it, and bind requires it to be a RelativeLayout.
     */
    private final RelativeLayout rootView;

    public final NestedScrollView scrollView;

    public final LinearLayout contentLayout;

    public final TextView tvMemberTitle;

    /**
     * The view under rv_rights must be an AutoPollRecyclerView or a subclass. findChildViewById's
     * generic result is cast where it is assigned, so a view of another type throws
     * ClassCastException in bind.
     */
    public final AutoPollRecyclerView rvRights;

    public final RecyclerView rvPlan;

    public final TextView tvPrice;

    public final RelativeLayout payAlipay;

    public final ImageView ivAlipayCheck;

    public final View alipayLine;

    public final RelativeLayout payWxpay;

    public final ImageView ivWxpayCheck;

    public final View wxpayLine;

    public final TextView buySubmit;

    public final RecyclerView rvEvaluate;

    /**
     * Not a view but the binding of the included toolbar layout; the toolbar's children are
     * reached through its fields.
     */
    public final ToolbarBinding titleBar;

    /**
     * Private, so only bind builds instances, and only after every looked-up view has passed its
     * null check.
     */
    private MemberBinding(
            RelativeLayout rootView,
            NestedScrollView scrollView,
            LinearLayout contentLayout,
            TextView tvMemberTitle,
            AutoPollRecyclerView rvRights,
            RecyclerView rvPlan,
            TextView tvPrice,
            RelativeLayout payAlipay,
            ImageView ivAlipayCheck,
            View alipayLine,
            RelativeLayout payWxpay,
            ImageView ivWxpayCheck,
            View wxpayLine,
            TextView buySubmit,
            RecyclerView rvEvaluate,
            ToolbarBinding titleBar) {
        this.rootView = rootView;
        this.scrollView = scrollView;
        this.contentLayout = contentLayout;
        this.tvMemberTitle = tvMemberTitle;
        this.rvRights = rvRights;
        this.rvPlan = rvPlan;
        this.tvPrice = tvPrice;
        this.payAlipay = payAlipay;
        this.ivAlipayCheck = ivAlipayCheck;
        this.alipayLine = alipayLine;
        this.payWxpay = payWxpay;
        this.ivWxpayCheck = ivWxpayCheck;
        this.wxpayLine = wxpayLine;
        this.buySubmit = buySubmit;
        this.rvEvaluate = rvEvaluate;
        this.titleBar = titleBar;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Passes no parent, so the root gets no parent-derived layout params and is not attached
     * anywhere.
     */
    public static MemberBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Always inflates with attachToRoot false and adds the root afterwards, so bind receives the
     * layout's own root, not parent. When a parent is given, the inflater still uses it to build
     * the root's layout params. parent must be non-null when attachToParent is true, or addView
     * throws a NullPointerException.
     */
    public static MemberBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_member, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Runs fifteen lookups in a fixed order and reuses id, so the exception message names the
     * resource of whichever lookup failed. The first missing view ends the method and later ones
     * are not checked. For example, if rv_plan is absent, scrollView through rvRights are found
     * and the message names rv_plan.
     */
    public static MemberBinding bind(View rootView) {
        int id;

        // The field is scrollView, but the id looked up is member_scroll_view.
        id = R.id.member_scroll_view;
        NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
        if (scrollView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = R.id.content_layout;
        LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
        if (contentLayout == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = R.id.tv_member_title;
        TextView tvMemberTitle = ViewBindings.findChildViewById(rootView, id);
        if (tvMemberTitle == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = R.id.rv_rights;
        AutoPollRecyclerView rvRights = ViewBindings.findChildViewById(rootView, id);
        if (rvRights == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = R.id.rv_plan;
        RecyclerView rvPlan = ViewBindings.findChildViewById(rootView, id);
        if (rvPlan == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = R.id.tv_price;
        TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
        if (tvPrice == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = R.id.pay_alipay;
        RelativeLayout payAlipay = ViewBindings.findChildViewById(rootView, id);
        if (payAlipay == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = R.id.iv_alipay_check;
        ImageView ivAlipayCheck = ViewBindings.findChildViewById(rootView, id);
        if (ivAlipayCheck == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = R.id.alipay_line;
        View alipayLine = ViewBindings.findChildViewById(rootView, id);
        if (alipayLine == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = R.id.pay_wxpay;
        RelativeLayout payWxpay = ViewBindings.findChildViewById(rootView, id);
        if (payWxpay == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = R.id.iv_wxpay_check;
        ImageView ivWxpayCheck = ViewBindings.findChildViewById(rootView, id);
        if (ivWxpayCheck == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = R.id.wxpay_line;
        View wxpayLine = ViewBindings.findChildViewById(rootView, id);
        if (wxpayLine == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = R.id.buy_submit;
        TextView buySubmit = ViewBindings.findChildViewById(rootView, id);
        if (buySubmit == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = R.id.rv_evaluate;
        RecyclerView rvEvaluate = ViewBindings.findChildViewById(rootView, id);
        if (rvEvaluate == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        // The toolbar is found as a plain View and then wrapped, so a missing toolbar throws here.
        // Any check on the toolbar's own children happens inside ToolbarBinding.bind.
        id = R.id.toolbar;
        View titleBarView = ViewBindings.findChildViewById(rootView, id);
        if (titleBarView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }
        ToolbarBinding titleBar = ToolbarBinding.bind(titleBarView);

        // Casting to RelativeLayout throws ClassCastException if the root is another type, even
        // after every lookup has succeeded.
        return new MemberBinding((RelativeLayout) rootView, scrollView, contentLayout, tvMemberTitle, rvRights, rvPlan, tvPrice, payAlipay, ivAlipayCheck, alipayLine, payWxpay, ivWxpayCheck, wxpayLine, buySubmit, rvEvaluate, titleBar);
    }
}
