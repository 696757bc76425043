/*
 * Binds function entries to list rows. Each row shows a title looked up by funId through
 * FunctionType, plus a sub-title and an icon picked per funId from raw resource ids. The item's
 * own title and subTitle fields are not read here.
 */
package com.zq.article.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zq.article.App;
import com.zq.article.R;
import com.zq.article.entity.FunData;
import com.zq.article.home.FunctionType;

import java.util.List;

public class FunAdapter extends BaseQuickAdapter<FunData, BaseViewHolder> {
    public FunAdapter(List<FunData> data) {
        // Every row inflates adapter_function_list, which must contain the views title, sub_title
        // and icon_view.
        super(R.layout.adapter_function_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FunData item) {
        // The title is set for every funId, including those without a case below.
        helper.setText(R.id.title, FunctionType.getTitle(item.getFunId()));
        // Each case passes a string resource id to getString for the sub-title and a drawable
        // resource id for the icon. A funId with no case leaves both views as the recycled row
        // last showed them.
        switch (item.getFunId()) {
            case 3:
                helper.setText(R.id.sub_title, App.getInstance().getString(2131755405));
                helper.setImageResource(R.id.icon_view, 2131558449);
                break;
            case 4:
                helper.setText(R.id.sub_title, App.getInstance().getString(2131755421));
                helper.setImageResource(R.id.icon_view, 2131558454);
                break;
            case 7:
                helper.setText(R.id.sub_title, App.getInstance().getString(2131755383));
                helper.setImageResource(R.id.icon_view, 2131558444);
                break;
            case 8:
                helper.setText(R.id.sub_title, App.getInstance().getString(2131755351));
                helper.setImageResource(R.id.icon_view, 2131558440);
                break;
            case 9:
                helper.setText(R.id.sub_title, App.getInstance().getString(2131755367));
                helper.setImageResource(R.id.icon_view, 2131558443);
                break;
            // Ids 10 and 1000 fall through to the same sub-title and icon.
            case 10:
            case 1000:
                helper.setText(R.id.sub_title, App.getInstance().getString(2131755394));
                helper.setImageResource(R.id.icon_view, 2131558447);
                break;
            case 12:
                helper.setText(R.id.sub_title, App.getInstance().getString(2131755301));
                helper.setImageResource(R.id.icon_view, 2131558446);
                break;
            case 15:
                helper.setText(R.id.sub_title, App.getInstance().getString(2131755564));
                helper.setImageResource(R.id.icon_view, 2131558458);
                break;
            case 16:
                helper.setText(R.id.sub_title, App.getInstance().getString(2131755554));
                helper.setImageResource(R.id.icon_view, 2131558455);
                break;
            case 17:
                helper.setText(R.id.sub_title, App.getInstance().getString(2131755335));
                helper.setImageResource(R.id.icon_view, 2131558451);
                break;
            case 18:
                helper.setText(R.id.sub_title, App.getInstance().getString(2131755540));
                helper.setImageResource(R.id.icon_view, 2131558450);
                break;
            // The set of handled funIds matches FunTabAdapter's, so an id added to only one of
            // them gets no sub-title or icon in the other.
            case 19:
                helper.setText(R.id.sub_title, App.getInstance().getString(2131755416));
                helper.setImageResource(R.id.icon_view, 2131558452);
                break;
        }
    }
}
