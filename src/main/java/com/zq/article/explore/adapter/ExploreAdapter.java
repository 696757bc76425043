/*
 * Binds each ExploreData row of a BaseQuickAdapter list. The view with id date receives the
 * function title looked up from the item's funId, and the result view receives the HTML-parsed
 * result text. It then picks one of four visual schemes from the row's layout position. Each
 * scheme sets the backgrounds of the root, tag and share views and the title text color.
 */
package com.zq.article.explore.adapter;

import android.content.Context;
import android.text.Html;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zq.article.R;
import com.zq.article.entity.ExploreData;
import com.zq.article.home.FunctionType;

import java.util.List;

public class ExploreAdapter extends BaseQuickAdapter<ExploreData, BaseViewHolder> {

    /**
     * Held only so ContextCompat can resolve the color resources in convert.
     */
    private Context context;

    public ExploreAdapter(List<ExploreData> data, Context context) {
        super(2131492937, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ExploreData item) {
        // Despite its id, this view shows the function title, or an empty string when funId
        // matches no FunctionType.
        helper.setText(R.id.date, FunctionType.getTitle(item.getFunId()));
        helper.setText(R.id.result, Html.fromHtml(item.getResult()));
        // Rows cycle through four schemes by position modulo 4. For example, position 5 gives 5 %
        // 4 = 1, so it uses the second scheme, and position 8 wraps back to the first.
        switch (helper.getLayoutPosition() % 4) {
            case 0: {
                helper.setBackgroundRes(R.id.root, 2131230808);
                helper.setBackgroundRes(R.id.tag, 2131230846);
                helper.setTextColor(R.id.date, ContextCompat.getColor(context, 2131099677));
                helper.setBackgroundRes(R.id.share_imageview, 2131230815);
                break;
            }
            case 1: {
                helper.setBackgroundRes(R.id.root, 2131230809);
                helper.setBackgroundRes(R.id.tag, 2131230847);
                helper.setTextColor(R.id.date, ContextCompat.getColor(context, 2131099716));
                helper.setBackgroundRes(R.id.share_imageview, 2131230816);
                break;
            }
            case 2: {
                helper.setBackgroundRes(R.id.root, 2131230810);
                helper.setBackgroundRes(R.id.tag, 2131230849);
                helper.setTextColor(R.id.date, ContextCompat.getColor(context, 2131099722));
                helper.setBackgroundRes(R.id.share_imageview, 2131230818);
                break;
            }
            case 3: {
                helper.setBackgroundRes(R.id.root, 2131230811);
                helper.setBackgroundRes(R.id.tag, 2131230848);
                helper.setTextColor(R.id.date, ContextCompat.getColor(context, 2131099721));
                helper.setBackgroundRes(R.id.share_imageview, 2131230817);
                break;
            }
        }
    }
}
