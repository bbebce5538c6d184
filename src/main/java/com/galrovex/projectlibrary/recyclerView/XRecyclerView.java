/*
 * Wraps any adapter set on it in WrapAdapter, which puts the header views at the first positions
 * and the footer TextView at the last. It also watches touches and scroll state to start refreshes
 * and loads of more. dispatchTouchEvent sums the drag made while the list sits at its top and
 * calls setRefreshing(true) on release past a threshold. onScrollStateChanged starts onLoadMore
 * when scrolling stops near the end. The refreshing flag blocks a new pull refresh, and both flags
 * block a load of more, until refreshComplete clears them.
 */
package com.galrovex.projectlibrary.recyclerView;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView with header views above the rows and a footer below them. A pull down at the top
 * starts a refresh and reaching the last row starts a load of more, each through the
 * LoadingListener, until refreshComplete ends it; the footer shows its text while more loads.
 */
public class XRecyclerView extends RecyclerView {

    private static final int TYPE_FOOTER = 10000;
    /**
     * Header i gets view type 10001 + i, so the wrapped adapter must use view types other than
     * 10000 and those.
     */
    private static final int TYPE_HEADER = 10001;

    private final List<View> headerViews = new ArrayList<>();
    /**
     * One footer view, made here and hidden until a load of more starts.
     */
    private final TextView footView;
    private boolean pullRefreshEnabled = true;
    private boolean loadingMoreEnabled = true;
    private boolean refreshing;
    private boolean loadingData;
    /** Styles of the refresh and load-more spinners; the spinners here are plain text. */
    private int refreshProgressStyle;
    private int loadingMoreProgressStyle;
    private LoadingListener mLoadingListener;
    private WrapAdapter mWrapAdapter;
    /**
     * Y of the last touch event, -1 before any.
     */
    private float lastY = -1;
    /**
     * Downward drag in pixels, summed while the list cannot scroll up; reset on each press and
     * release.
     */
    private float pulled;

    public XRecyclerView(Context context) {
        this(context, null);
    }

    public XRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        footView = new TextView(context);
        footView.setGravity(Gravity.CENTER);
        // LayoutParams here is RecyclerView's own, spanning the width.
        footView.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        footView.setVisibility(GONE);
    }

    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }

    public void setLoadingListener(LoadingListener listener) {
        mLoadingListener = listener;
    }

    public void setPullRefreshEnabled(boolean enabled) {
        pullRefreshEnabled = enabled;
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        loadingMoreEnabled = enabled;
    }

    public void setRefreshProgressStyle(int style) {
        refreshProgressStyle = style;
    }

    public void setLoadingMoreProgressStyle(int style) {
        loadingMoreProgressStyle = style;
    }

    /**
     * @param loading shown while more loads
     * @param noMore  the text for no more rows, which this list does not show
     */
    public void setFootViewText(String loading, String noMore) {
        footView.setText(loading);
    }

    /**
     * A header without layout params is laid out across the list's width, as the footer is.
     */
    public void addHeaderView(View view) {
        if (view.getLayoutParams() == null) {
            view.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        headerViews.add(view);
        // Headers added after setAdapter show up through a full rebind.
        if (mWrapAdapter != null) {
            mWrapAdapter.notifyDataSetChanged();
        }
    }

    /**
     * true starts a refresh, which calls onRefresh, when pull refresh is enabled.
     */
    public void setRefreshing(boolean refreshing) {
        // When refresh is disabled or no listener is set, true does nothing. Scrolling to 0 brings
        // the headers into view.
        if (refreshing && pullRefreshEnabled && mLoadingListener != null) {
            this.refreshing = true;
            scrollToPosition(0);
            mLoadingListener.onRefresh();
        } else if (!refreshing) {
            refreshComplete();
        }
    }

    /**
     * Ends the refresh or the load of more that runs.
     */
    public void refreshComplete() {
        refreshing = false;
        loadingData = false;
        // Hiding the footer removes the loading text of a load of more.
        footView.setVisibility(GONE);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // Every adapter is wrapped, so getAdapter returns the wrapper; the adapter must not be
        // null, because WrapAdapter registers an observer on it.
        mWrapAdapter = new WrapAdapter(adapter);
        super.setAdapter(mWrapAdapter);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getY();
                pulled = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                // canScrollVertically(-1) is false when the list is at its top; only drag made
                // there counts, and it is positive when the finger moves down.
                if (!canScrollVertically(-1)) {
                    pulled += ev.getY() - lastY;
                }
                lastY = ev.getY();
                break;
            case MotionEvent.ACTION_UP:
                // The threshold is 50 dp: on a screen of density 3 the drag must pass 150 px.
                if (pulled > 50 * getResources().getDisplayMetrics().density && !refreshing && !canScrollVertically(-1)) {
                    setRefreshing(true);
                }
                pulled = 0;
                break;
        }
        // The event always goes on, so normal scrolling works beside the pull tracking.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // A load of more starts only when scrolling stops, a listener is set, no load is running
        // and the wrapped adapter has at least one row.
        if (state != SCROLL_STATE_IDLE || mLoadingListener == null || !loadingMoreEnabled
                || loadingData || refreshing || mWrapAdapter == null || mWrapAdapter.adapter.getItemCount() == 0) {
            return;
        }
        LayoutManager layoutManager = getLayoutManager();
        // Reached when the last row or the footer is visible: with 2 headers and 10 rows the count
        // is 13, so position 11, the last row, is enough. GridLayoutManager is a
        // LinearLayoutManager, so grids count too.
        if (layoutManager instanceof LinearLayoutManager
                && ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition() >= mWrapAdapter.getItemCount() - 2) {
            loadingData = true;
            footView.setVisibility(VISIBLE);
            mLoadingListener.onLoadMore();
        }
    }

    /**
     * The headers, then the rows of the adapter, then the footer. The adapters here change their
     * rows only with notifyDataSetChanged, which is passed on.
     */
    private class WrapAdapter extends Adapter<ViewHolder> {
        private final Adapter adapter;

        WrapAdapter(Adapter adapter) {
            this.adapter = adapter;
            adapter.registerAdapterDataObserver(new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    // Any onChanged of the wrapped adapter rebinds the whole list, headers and
                    // footer included.
                    notifyDataSetChanged();
                }
            });
        }

        private boolean isSpecial(int position) {
            // The footer is always the last position, after the headers and rows.
            return position < headerViews.size() || position == getItemCount() - 1;
        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
                final GridLayoutManager grid = (GridLayoutManager) recyclerView.getLayoutManager();
                grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        // Headers and the footer span the whole grid row; rows take one cell.
                        return isSpecial(position) ? grid.getSpanCount() : 1;
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            // The footer is counted even while hidden; a GONE view takes no space.
            return headerViews.size() + adapter.getItemCount() + 1;
        }

        @Override
        public int getItemViewType(int position) {
            if (position < headerViews.size()) {
                return TYPE_HEADER + position;
            } else if (position == getItemCount() - 1) {
                return TYPE_FOOTER;
            }
            // Rows keep the wrapped adapter's own types and positions, shifted past the headers.
            return adapter.getItemViewType(position - headerViews.size());
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == TYPE_FOOTER) {
                // ViewHolder is abstract, hence the empty anonymous subclass around the existing
                // view.
                return new ViewHolder(footView) {
                };
            } else if (viewType >= TYPE_HEADER && viewType < TYPE_HEADER + headerViews.size()) {
                // The header index is read back from the view type.
                return new ViewHolder(headerViews.get(viewType - TYPE_HEADER)) {
                };
            }
            return adapter.onCreateViewHolder(parent, viewType);
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onBindViewHolder(ViewHolder holder, int position) {
            // Headers and the footer are not bound; their views are shown as they are.
            if (!isSpecial(position)) {
                adapter.onBindViewHolder(holder, position - headerViews.size());
            }
        }
    }
}
