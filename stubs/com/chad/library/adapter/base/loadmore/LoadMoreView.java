package com.chad.library.adapter.base.loadmore;

import com.chad.library.adapter.base.BaseViewHolder;

/**
 * Stand-in for BaseRecyclerViewAdapterHelper 2.x's LoadMoreView: the row at the end of a paged
 * list, showing its loading or its end view.
 */
public abstract class LoadMoreView {
    public static final int STATUS_DEFAULT = 1;
    public static final int STATUS_LOADING = 2;
    public static final int STATUS_END = 4;

    private int loadMoreStatus = STATUS_DEFAULT;

    public void setLoadMoreStatus(int loadMoreStatus) {
        this.loadMoreStatus = loadMoreStatus;
    }

    public int getLoadMoreStatus() {
        return loadMoreStatus;
    }

    public void convert(BaseViewHolder holder) {
        holder.getView(getLoadingViewId()).setVisibility(loadMoreStatus == STATUS_LOADING ? android.view.View.VISIBLE : android.view.View.GONE);
        holder.getView(getLoadEndViewId()).setVisibility(loadMoreStatus == STATUS_END ? android.view.View.VISIBLE : android.view.View.GONE);
    }

    public abstract int getLayoutId();

    protected abstract int getLoadingViewId();

    protected abstract int getLoadEndViewId();
}
