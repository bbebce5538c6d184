/*
 * Lazily created singleton that applies fixed setups to XRecyclerView lists. One method gives a
 * vertical linear list and the other a three-column grid, and both switch off pull-to-refresh and
 * loading more. Callers get the shared instance through getInstance and then pass in their own
 * context and list.
 */
package com.jaldeto.sspq.ui.home.classify.utils;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;

import com.galrovex.projectlibrary.recyclerView.XRecyclerView;

public class ListInitUtils {

    /**
     * Declared volatile so that a thread reading it outside the lock sees a fully built instance.
     */
    private static volatile ListInitUtils instance = null;

    /**
     * 获取实例
     */

    public static ListInitUtils getInstance() {
        // Double-checked locking: the first check skips the lock once the instance exists, and the
        // second check inside the lock stops two threads that both saw null from each creating
        // one.
        if (instance == null) {
            synchronized (ListInitUtils.class) {
                if (instance == null) {
                    instance = new ListInitUtils();
                }
            }
        }
        return instance;
    }

    /**
     * 列表初始化
     */
    public void initXRecyclerView(Context context, XRecyclerView recyclerView) {


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setAutoMeasureEnabled(true);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The later setLoadingMoreEnabled(false) call overrides this one, so the list ends with
        // loading more disabled.
        recyclerView.setLoadingMoreEnabled(true);
        recyclerView.setRefreshProgressStyle(22);
        recyclerView.setLoadingMoreProgressStyle(17);
        recyclerView.setLoadingMoreEnabled(false);
        recyclerView.setPullRefreshEnabled(false);
    }


    public void initGridXRecyclerView(Context context, XRecyclerView recyclerView) {
        // The span count of 3 puts three items in each row, so items 0–2 form the first row and
        // item 3 starts the second.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        recyclerView.setRefreshProgressStyle(22);
        recyclerView.setLoadingMoreProgressStyle(8);
        recyclerView.setLoadingMoreEnabled(false);
        recyclerView.setPullRefreshEnabled(false);
    }
}
