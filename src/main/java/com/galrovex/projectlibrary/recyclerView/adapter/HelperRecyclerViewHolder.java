/*
 * Keeps one row's view and caches its child views by id, so findViewById runs once per id for each
 * holder rather than on every bind. setText, setVisible and setImageResource all go through
 * getView.
 */
package com.galrovex.projectlibrary.recyclerView.adapter;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Row holder that finds each child view by id once and keeps it.
 */
public class HelperRecyclerViewHolder extends RecyclerView.ViewHolder {

    private final SparseArray<View> views = new SparseArray<>();

    public HelperRecyclerViewHolder(View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int viewId) {
        // A cache miss looks the id up in the row and stores the result; an id the row lacks
        // stores null, so it is looked up again on the next call.
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        // The cast is unchecked here and only fails where the result is used, e.g. setText on an
        // id that belongs to an ImageView throws ClassCastException inside setText.
        return (V) view;
    }

    public View getItemView() {
        return itemView;
    }

    public void setText(int viewId, CharSequence text) {
        TextView view = getView(viewId);
        view.setText(text);
    }

    /**
     * false hides the view and frees its room.
     */
    public void setVisible(int viewId, boolean visible) {
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setImageResource(int viewId, int resId) {
        ImageView view = getView(viewId);
        view.setImageResource(resId);
    }
}
