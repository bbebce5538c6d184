/*
 * Declares one call that starts a goods search; the presenter implements it.
 */
package com.jaldeto.sspq.ui.home.search_result.model;

public interface SearchResultModel {

    // 商品搜索接口
    void  getSearchData();

}
