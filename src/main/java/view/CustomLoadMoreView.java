package view;

import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.zq.article.R;

/**
 * The row at the end of the records list: loading or no more.
 */
public class CustomLoadMoreView extends LoadMoreView {

    @Override
    public int getLayoutId() {
        return R.layout.view_load_more;
    }

    @Override
    protected int getLoadingViewId() {
        return R.id.load_more_loading;
    }

    @Override
    protected int getLoadEndViewId() {
        return R.id.load_more_end;
    }
}
