/*
 * Declares what a search-results screen exposes: an XRecyclerView, a query string and Long paging
 * values, plus callbacks that take a list of SearchResultEntity.DataBean or signal a failed
 * request.
 */
package com.jaldeto.sspq.ui.home.search_result.view;

import com.galrovex.projectlibrary.recyclerView.XRecyclerView;
import com.jaldeto.sspq.ui.home.search_result.entity.SearchResultEntity;

import java.util.List;

public interface SearchResultView {
    //获取视图
    XRecyclerView getRecyclerview();
    //获取输入框的数据
    String getSearchString();
    //分页页码
    Long getPageNo();
    //分页每页显示个数
    Long getPageSize();
    //搜索
    void reslutSearch(List<SearchResultEntity.DataBean> datas);
    //请求失败
    void searchFailure();
}
