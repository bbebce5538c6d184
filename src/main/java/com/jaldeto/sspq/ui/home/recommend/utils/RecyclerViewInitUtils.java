/*
 * Configures an XRecyclerView for a home tab list with a vertical linear layout, pull-to-refresh,
 * load-more, progress styles and footer text. It registers the given listener so refresh and
 * load-more gestures reach it. The lazily created shared instance holds no state.
 */
package com.jaldeto.sspq.ui.home.recommend.utils;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

import com.galrovex.projectlibrary.recyclerView.XRecyclerView;

public class RecyclerViewInitUtils {

    private static volatile RecyclerViewInitUtils instance;
    public static RecyclerViewInitUtils getInstance(){
        if (instance == null){
            synchronized (RecyclerViewInitUtils.class){
                if (instance == null){
                    instance = new RecyclerViewInitUtils();
                }
            }
        }
        return instance;
    }

    /**
     * 主页 recyclerView 初始化
     */
    public void homeHostRecyclerViewInit(Context context, XRecyclerView xRecyclerView, XRecyclerView.LoadingListener callback){
        // Auto-measure lets the layout manager size the list by its content.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setAutoMeasureEnabled(true);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        xRecyclerView.setLayoutManager(layoutManager);
        xRecyclerView.setLoadingMoreEnabled(true);
        xRecyclerView.setRefreshProgressStyle(22);
        xRecyclerView.setLoadingMoreProgressStyle(17);

        // Without this listener, refresh and load-more gestures would reach no page-loading code.
        xRecyclerView.setLoadingListener(callback);
        xRecyclerView.setLoadingMoreEnabled(true);
        xRecyclerView.setPullRefreshEnabled(true);
        xRecyclerView.setFootViewText("加载更多", "");
    }

}
