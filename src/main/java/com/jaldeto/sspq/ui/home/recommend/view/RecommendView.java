/*
 * Declares a view for paged search: it supplies query, page size, page number and list widget, and
 * receives results or a failure.
 */
package com.jaldeto.sspq.ui.home.recommend.view;

import com.galrovex.projectlibrary.recyclerView.XRecyclerView;
import com.jaldeto.sspq.ui.home.search_result.entity.SearchResultEntity;

import java.util.List;

public interface RecommendView {

    void reslutSearch(List<SearchResultEntity.DataBean> data);
    String getSearchString();
    Long getPageSize();
    Long getPageNo();
    XRecyclerView getRecyclerview();
    void searchFailure();
}
