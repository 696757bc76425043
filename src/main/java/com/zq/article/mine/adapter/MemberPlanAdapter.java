/*
 * Binds membership plans to rows that are each one TextView, with the background and text colour
 * following the item's selected flag. The showPlanName constructor flag picks, for every row,
 * whether the plan name or the plan description is shown.
 */
package com.zq.article.mine.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zq.article.R;
import com.zq.article.entity.MemberPlanData;

import java.util.List;

public class MemberPlanAdapter extends BaseQuickAdapter<MemberPlanData, BaseViewHolder> {

    /**
     * Used only to resolve colour resources.
     */
    private Context context;
    /**
     * Fixed at construction: true shows getPlanName, false shows getPlanDescription.
     */
    private boolean showPlanName;

    public MemberPlanAdapter(List<MemberPlanData> list, Context context, int layoutResId, boolean showPlanName) {
        super(layoutResId, list);
        this.context = context;
        this.showPlanName = showPlanName;
    }

    @Override
    protected void convert(BaseViewHolder helper, MemberPlanData item) {
        TextView textView = helper.getView(R.id.tv_text);
        // Both branches set background and colour, so a recycled row never keeps the look of its
        // previous item.
        if (item.getSelect()) {
            textView.setBackgroundResource(R.drawable.ic_member_border_sl);
            helper.setTextColor(R.id.tv_text, ContextCompat.getColor(context, R.color.white));
        } else {
            textView.setBackgroundResource(R.drawable.ic_member_border);
            helper.setTextColor(R.id.tv_text, ContextCompat.getColor(context, R.color.color_2C262E));
        }
        if (showPlanName) {
            helper.setText(R.id.tv_text, item.getPlanName());
        } else {
            helper.setText(R.id.tv_text, item.getPlanDescription());
        }
    }
}
