/*
 * List adapter that renders each WordData as a text chip in item_word_length, styled by its select
 * flag.
 */
package com.zq.article.home.adapter;

import android.content.Context;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zq.article.R;
import com.zq.article.entity.WordData;

import java.util.List;

/**
 * The word lengths to choose from; the chosen one is marked.
 */
public class WordLengthAdapter extends BaseQuickAdapter<WordData, BaseViewHolder> {
    /**
     * Held only to resolve color resources in convert.
     */
    private Context context;

    public WordLengthAdapter(List<WordData> data, Context context) {
        super(R.layout.item_word_length, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, WordData item) {
        TextView textView = helper.getView(R.id.word_text);
        // Both branches set both the background and the text color, because a recycled view may
        // still carry the other state's styling. The chosen item gets white text on
        // style_selected.
        if (item.isSelect()) {
            textView.setBackgroundResource(R.drawable.style_selected);
            textView.setTextColor(ContextCompat.getColor(context, R.color.white));
        } else {
            textView.setBackgroundResource(R.drawable.report_type_unselect);
            textView.setTextColor(ContextCompat.getColor(context, R.color.colorTextMain));
        }
        textView.setText(item.getWord());
    }
}
