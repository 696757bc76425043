/*
 * Binds function entries to tab cells, drawing each title with a colour and a top icon that depend
 * on the item's selection flag. Titles come from FunctionType by funId. Each handled funId maps to
 * a pair of drawable resource ids, one for the selected state and one for the unselected, applied
 * through setTopDrawable. Changing the highlighted tab means flipping isSelect on the entries and
 * refreshing the adapter, since convert reads the flag each time.
 */
package com.zq.article.home.adapter;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zq.article.App;
import com.zq.article.R;
import com.zq.article.entity.FunData;
import com.zq.article.home.FunctionType;

import java.util.List;

public class FunTabAdapter extends BaseQuickAdapter<FunData, BaseViewHolder> {
    /**
     * Each cell inflates adapter_tab_fun_list and needs a TextView with the id title.
     */
    public FunTabAdapter(List<FunData> data) {
        super(R.layout.adapter_tab_fun_list, data);
    }

    /**
     * Places the drawable above the text. setCompoundDrawables uses the bounds as given, so they
     * are first set to the drawable's minimum size; with the default empty bounds nothing would
     * show.
     */
    private void setTopDrawable(TextView text, int drawable) {
        if (text == null) return;
        // A null view or a zero id returns early, leaving any previous top drawable in place.
        if (drawable == 0) return;
        Drawable drawableHome = App.getInstance().getResources().getDrawable(drawable);
        drawableHome.setBounds(0, 0, drawableHome.getMinimumWidth(), drawableHome.getMinimumHeight());
        text.setCompoundDrawables(null, drawableHome, null, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, FunData item) {
        TextView title = helper.getView(R.id.title);
        helper.setText(R.id.title, FunctionType.getTitle(item.getFunId()));
        // Selected titles are black; others take the colour resource passed by raw id.
        if (item.isSelect()) {
            title.setTextColor(ContextCompat.getColor(App.getInstance(), R.color.black));
        } else {
            title.setTextColor(ContextCompat.getColor(App.getInstance(), 2131099736));
        }
        // In every case the first id is used when the item is selected and the second otherwise. A
        // funId with no case keeps whatever top icon the recycled cell had.
        switch (item.getFunId()) {
            case 3:
                if (item.isSelect()) {
                    setTopDrawable(title, 2131558488);
                } else {
                    setTopDrawable(title, 2131558489);
                }
                break;

            case 4:
                if (item.isSelect()) {
                    setTopDrawable(title, 2131558496);
                } else {
                    setTopDrawable(title, 2131558497);
                }
                break;

            case 7:
                if (item.isSelect()) {
                    setTopDrawable(title, 2131558478);
                } else {
                    setTopDrawable(title, 2131558479);
                }
                break;

            case 8:
                if (item.isSelect()) {
                    setTopDrawable(title, 2131558472);
                } else {
                    setTopDrawable(title, 2131558473);
                }
                break;

            case 9:
                if (item.isSelect()) {
                    setTopDrawable(title, 2131558476);
                } else {
                    setTopDrawable(title, 2131558477);
                }
                break;

            // Ids 10 and 1000 share one icon pair, as they do in FunAdapter.
            case 10:
            case 1000:
                if (item.isSelect()) {
                    setTopDrawable(title, 2131558484);
                } else {
                    setTopDrawable(title, 2131558485);
                }
                break;

            case 12:
                if (item.isSelect()) {
                    setTopDrawable(title, 2131558482);
                } else {
                    setTopDrawable(title, 2131558483);
                }
                break;
            case 15:
                if (item.isSelect()) {
                    setTopDrawable(title, 2131558504);
                } else {
                    setTopDrawable(title, 2131558505);
                }
                break;
            case 16:
                if (item.isSelect()) {
                    setTopDrawable(title, 2131558498);
                } else {
                    setTopDrawable(title, 2131558499);
                }
                break;
            case 17:
                if (item.isSelect()) {
                    setTopDrawable(title, 2131558492);
                } else {
                    setTopDrawable(title, 2131558493);
                }
                break;
            case 18:
                if (item.isSelect()) {
                    setTopDrawable(title, 2131558490);
                } else {
                    setTopDrawable(title, 2131558491);
                }
                break;
            // The funIds handled here are the same set FunAdapter handles, so a new id needs a
            // case in both places.
            case 19:
                if (item.isSelect()) {
                    setTopDrawable(title, 2131558494);
                } else {
                    setTopDrawable(title, 2131558495);
                }
                break;
        }
    }
}
