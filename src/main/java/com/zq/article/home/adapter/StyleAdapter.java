/*
 * Draws each style option as a text cell and highlights the selected one. The unselected look
 * reuses the report-type background and colour, so changing those resources also changes this
 * list.
 */
package com.zq.article.home.adapter;

import android.content.Context;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zq.article.R;
import com.zq.article.entity.StyleData;

import java.util.List;

public class StyleAdapter extends BaseQuickAdapter<StyleData, BaseViewHolder> {

    private Context context;

    public StyleAdapter(List<StyleData> data, Context context) {
        super(R.layout.adapter_style, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, StyleData item) {
        TextView textView = helper.getView(R.id.text);
        // Selected cells get the style_selected background with white text; both branches set both
        // properties, so recycled cells are fully reset.
        if (item.isSelect()) {
            textView.setBackgroundResource(R.drawable.style_selected);
            helper.setTextColor(R.id.text, ContextCompat.getColor(context, R.color.white));
        } else {
            textView.setBackgroundResource(R.drawable.report_type_unselect);
            helper.setTextColor(R.id.text, ContextCompat.getColor(context, R.color.report_text_unselect));
        }
        textView.setText(item.getStyle());
    }
}
