/*
 * Binds each MemberPlanData into an item_member_plan row, marking the selected plan with a
 * selected icon and a blue name, and showing the proposed price struck through next to the actual
 * price.
 */
package com.zq.article.mine.adapter;

import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zq.article.R;
import com.zq.article.entity.MemberPlanData;

import java.util.List;

public class MemberAdapter extends BaseQuickAdapter<MemberPlanData, BaseViewHolder> {
    public MemberAdapter(List<MemberPlanData> data) {
        super(R.layout.item_member_plan, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MemberPlanData item) {
        View selectV = helper.getView(R.id.member_plan_select);
        // Both branches set the background and the name colour, so a recycled row never keeps the
        // previous item's selection look.
        if(item.getSelect()) {
            selectV.setBackgroundResource(R.drawable.icon_btn_selected);
            helper.setTextColor(R.id.member_plan_name, ContextCompat.getColor(mContext, com.zq.article.R.color.blue_4285F4));
        } else {
            selectV.setBackgroundResource(R.drawable.icon_btn_normal);
            helper.setTextColor(R.id.member_plan_name, ContextCompat.getColor(mContext, com.zq.article.R.color.black_30));
        }
        helper.setText(R.id.member_plan_name, item.getPlanName());
        helper.setText(R.id.member_date, String.valueOf(item.getActualPrice()));
        // The proposed price is turned into text and passed as the format argument of the rmb
        // string resource.
        helper.setText(R.id.member_pay, String.format(mContext.getString(R.string.rmb), String.valueOf(item.getProposedPrice())));
        TextView payTv = helper.getView(R.id.member_pay);
        // setFlags replaces the paint's whole flag set with strike-through plus anti-aliasing, and
        // this runs on every bind.
        payTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
    }
}
