/*
 * Adapter over Record rows. The more button is registered as a child click, so the list's
 * item-child-click listener receives it.
 */
package com.zq.article.record.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zq.article.R;
import com.zq.article.db.entity.Record;

import java.util.List;

/**
 * A saved record: its title, function, date and the start of its text; "more" opens its actions.
 */
public class RecordAdapter extends BaseQuickAdapter<Record, BaseViewHolder> {

    public RecordAdapter(List<Record> data, Context context) {
        super(R.layout.item_record, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Record item) {
        // All four texts are set on every bind, so a recycled row never keeps a previous record's
        // values.
        helper.setText(R.id.record_title, item.getTitle())
                .setText(R.id.record_function, item.getFunction())
                .setText(R.id.record_date, item.getDate())
                .setText(R.id.record_article, item.getArticle())
                .addOnClickListener(R.id.record_more);
    }
}
