package com.galrovex.projectlibrary.recyclerView.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter of one row layout over a list of items; HelperBindData fills a row. A click on a row
 * reaches the OnItemClickListener with its item and its position in the list.
 */
public abstract class BaseRecyclerViewAdapter<T> extends RecyclerView.Adapter<HelperRecyclerViewHolder> {

    protected Context mContext;
    protected LayoutInflater mLInflater;
    protected List<T> mList = new ArrayList<>();
    private int mLayoutId;
    private OnItemClickListener mOnItemClickListener;

    public BaseRecyclerViewAdapter(Context context, int layoutId) {
        mContext = context;
        mLInflater = LayoutInflater.from(context);
        mLayoutId = layoutId;
    }

    /**
     * Shows a copy of list in place of the rows shown so far.
     */
    public void setListAll(List<T> list) {
        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public HelperRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HelperRecyclerViewHolder(mLInflater.inflate(mLayoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(HelperRecyclerViewHolder holder, final int position) {
        final T item = mList.get(position);
        HelperBindData(holder, position, item);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(view, item, position);
                }
            }
        });
    }

    protected abstract void HelperBindData(HelperRecyclerViewHolder viewHolder, int position, T item);

    public interface OnItemClickListener {
        void onItemClick(View view, Object item, int position);
    }
}
