/*
 * Draws each report category as a text cell whose background and text colour show whether it is
 * selected, reading the flags ReportActivity maintains.
 */
package com.zq.article.home.adapter;

import android.content.Context;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zq.article.R;
import com.zq.article.entity.ReportType;

import java.util.List;

public class ReportTypeAdapter extends BaseQuickAdapter<ReportType, BaseViewHolder> {

    /**
     * Used only to resolve colour resources in convert.
     */
    private Context context;

    public ReportTypeAdapter(List<ReportType> data, Context context) {
        super(R.layout.adapter_report_type, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ReportType item) {
        TextView textView = helper.getView(R.id.text);
        // Both branches set the background and the colour, so a recycled cell never keeps the
        // previous row's look.
        if (item.isSelect()) {
            textView.setBackgroundResource(R.drawable.report_type_selected);
            helper.setTextColor(R.id.text, ContextCompat.getColor(context, R.color.report_text_selected));
        } else {
            textView.setBackgroundResource(R.drawable.report_type_unselect);
            helper.setTextColor(R.id.text, ContextCompat.getColor(context, R.color.report_text_unselect));
        }
        // The label comes from feedbackType, the same string ReportActivity submits.
        textView.setText(item.getFeedbackType());
    }
}
