package com.galrovex.projectlibrary.recyclerView.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * BaseRecyclerViewAdapter that shows getEmptyView in place of the rows while the list is empty
 * (nothing when it gives null). getLoadingView and getErrorView are the views of the other states.
 */
public abstract class HelperStateRecyclerViewAdapter<T> extends BaseRecyclerViewAdapter<T> {

    private static final int TYPE_EMPTY = 1;

    public HelperStateRecyclerViewAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    public abstract View getEmptyView(ViewGroup parent);

    public abstract View getLoadingView(ViewGroup parent);

    public abstract View getErrorView(ViewGroup parent);

    @Override
    public int getItemCount() {
        return mList.isEmpty() ? 1 : mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return mList.isEmpty() ? TYPE_EMPTY : 0;
    }

    @Override
    public HelperRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_EMPTY) {
            View emptyView = getEmptyView(parent);
            return new HelperRecyclerViewHolder(emptyView != null ? emptyView : new View(mContext));
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(HelperRecyclerViewHolder holder, int position) {
        if (!mList.isEmpty()) {
            super.onBindViewHolder(holder, position);
        }
    }
}
