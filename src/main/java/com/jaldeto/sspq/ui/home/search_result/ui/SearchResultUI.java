/*
 * Shows paged goods search results for the text in the search box and opens a tapped item. Paging
 * state lives here: refresh resets pageNo to 1 and clears goodsList, load-more raises pageNo, and
 * the presenter reads query, page size and page number back through the getters when sending, then
 * hands each page to reslutSearch to append. A failed request gives back a load-more page through
 * searchFailure. A search typed in the box, a confirmed clipboard dialog and the intent's
 * searchData each reset paging and put the list into its refreshing state.
 */
package com.jaldeto.sspq.ui.home.search_result.ui;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.Toast;

import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback;
import com.galrovex.projectlibrary.recyclerView.XRecyclerView;
import com.galrovex.projectlibrary.recyclerView.adapter.BaseRecyclerViewAdapter;
import com.galrovex.projectlibrary.util.CommonUtils;
import com.galrovex.projectlibrary.util.SdkStrUtil;
import com.jaldeto.sspq.R;
import com.jaldeto.sspq.base.BaseMainUI;
import com.jaldeto.sspq.db.DbOperationUtils;
import com.jaldeto.sspq.ui.home.search_result.adapter.SearchResultAdapter;
import com.jaldeto.sspq.ui.home.search_result.entity.SearchResultEntity;
import com.jaldeto.sspq.ui.home.search_result.presenter.SearchResutlPresenter;
import com.jaldeto.sspq.ui.home.search_result.utils.mSearchLayout;
import com.jaldeto.sspq.ui.home.search_result.view.SearchResultView;
import com.jaldeto.sspq.utils.ActionBarColor;
import com.jaldeto.sspq.utils.AlibcUtils;
import com.jaldeto.sspq.utils.SearchHintDialog;
import com.jaldeto.sspq.utils.ShearPlateUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchResultUI extends BaseMainUI implements View.OnClickListener, XRecyclerView.LoadingListener, SearchResultView {

    //搜索控件
    private mSearchLayout mSearchView;
    private SearchResultAdapter resultAdapter;
    private SearchResutlPresenter resutlPresenter;
    private XRecyclerView mRecyclerview;
    /**
     * Query passed in under the intent extra searchData; when non-empty it is copied into the
     * search box at startup.
     */
    private String searchResutl = "";
    private Long pageSize = 10L;
    /**
     * 1-based page number sent with each request; changed by the reset paths, onLoadMore and
     * searchFailure.
     */
    private Long pageNo = 1L;
    /**
     * All pages loaded so far for the current query; each reply is appended and the whole list is
     * handed to the adapter.
     */
    private List<SearchResultEntity.DataBean> goodsList = new ArrayList<>();
    /**
     * Holds the link of the last tapped item so the login callback can open it once login
     * succeeds.
     */
    private String urlPate = "";

    @Override
    protected int initLayout() {
        return R.layout.ui_search_resutl;
    }

    @Override
    protected void initMethod() {
        ActionBarColor.setStatusBar(this, CommonUtils.getColor(R.color.biz_audio_progress_first));
        searchResutl = getIntent().getStringExtra("searchData");
        // Created before initView and initData so it exists by the time initData may start a
        // search.
        resutlPresenter = new SearchResutlPresenter(this, SearchResultUI.this);
        initView();
        initData();
    }

    @Override
    protected void initResume() {
        // Runs on every resume: clipboard text is put into the search box and offered in a dialog;
        // confirming restarts from page 1, and the query sent is the box content, not the dialog's
        // result argument.
        String shearPlateData = ShearPlateUtils.getInstance().getShearPlateData(this);
        if (!SdkStrUtil.isEmpty(shearPlateData)) {
            mSearchView.setEditTextContent(shearPlateData);
            SearchHintDialog.getInstance().supportStaffDialog(SearchResultUI.this, shearPlateData, new SearchHintDialog.setDialogSelect() {
                @Override
                public void result(SearchHintDialog.ChangeUserDataDialog dialog, String result) {
                    pageNo = 1L;
                    if (goodsList != null) {
                        goodsList.clear();
                    }
                    mRecyclerview.setRefreshing(true);
                    dialog.dismiss();
                }
            });
        }
    }

    public void initView() {
        mSearchView = findViewById(R.id.msearchlayout);
        mRecyclerview = findViewById(R.id.mRecyclerview);
        mSearchView.setScrollViewIs(false);
        // Empty history and hot lists, so the layout serves only as a search box. A submitted
        // search is saved to history before paging resets; the request reads its query from the
        // box rather than from data.
        mSearchView.initData(new ArrayList<String>(), new ArrayList<String>(), new mSearchLayout.setSearchCallBackListener() {
            @Override
            public void Search(String data) {
                DbOperationUtils.getInstance().saveData(SearchResultUI.this, data);
                pageNo = 1L;
                if (goodsList != null) {
                    goodsList.clear();
                }
                mRecyclerview.setRefreshing(true);
            }

            @Override
            public void Back() {
                finish();
            }

            @Override
            public void SaveOldData(ArrayList<String> oldDataList) {

            }

            @Override
            public void ClearOldData() {

            }
        });
    }

    private void initData() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setAutoMeasureEnabled(true);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerview.setLayoutManager(linearLayoutManager);
        mRecyclerview.setLoadingMoreEnabled(true);
        mRecyclerview.setRefreshProgressStyle(22);
        mRecyclerview.setLoadingMoreProgressStyle(17);
        mRecyclerview.setLoadingListener(this);
        mRecyclerview.setLoadingMoreEnabled(true);
        mRecyclerview.setPullRefreshEnabled(true);
        mRecyclerview.setFootViewText("加载更多", "");
        resultAdapter = new SearchResultAdapter(this);
        // Lets the adapter put this list back into its refreshing state when the empty view is
        // tapped.
        resultAdapter.setRecyclerView(mRecyclerview);
        mRecyclerview.setAdapter(resultAdapter);
        if (!SdkStrUtil.isEmpty(searchResutl)) {
            pageNo = 1L;
            if (goodsList != null) {
                goodsList.clear();
            }
            mSearchView.setEditTextContent(searchResutl);
            mRecyclerview.setRefreshing(true);
        }

        resultAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object item, int position) {
                SearchResultEntity.DataBean dataBean = (SearchResultEntity.DataBean) item;
                AlibcLogin alibcLogin = AlibcLogin.getInstance();
                // Prefers the coupon share link and falls back to the plain item link; a logged-in
                // user goes straight to showTaoBao, otherwise the link opens only after a
                // successful login, and a failed login shows a toast with the message.
                if (!SdkStrUtil.isEmpty(dataBean.getCoupon_share_url())) {
                    urlPate = dataBean.getCoupon_share_url();
                } else {
                    urlPate = dataBean.getUrl();
                }

                if (alibcLogin.isLogin()) {
                    AlibcUtils.getInstance().showTaoBao(SearchResultUI.this, urlPate);
                } else {
                    alibcLogin.showLogin(new AlibcLoginCallback() {
                        @Override
                        public void onSuccess(int loginResult, String openId, String nickName) {
                            AlibcUtils.getInstance().showTaoBao(SearchResultUI.this, urlPate);
                        }

                        @Override
                        public void onFailure(int code, String msg) {
                            Toast.makeText(SearchResultUI.this, "跳转失败====>" + msg, Toast.LENGTH_LONG).show();
                        }
                    });
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }

    //下拉刷新
    @Override
    public void onRefresh() {
        // Clears accumulated pages before asking for page 1, so results of a new query don't mix
        // with the old ones.
        pageNo = 1L;
        if (goodsList != null) {
            goodsList.clear();
        }
        resutlPresenter.getSearchData();

    }

    //上拉加载
    @Override
    public void onLoadMore() {
        // Raised before the request because the presenter reads it through getPageNo. Example:
        // after pages 1 to 3 this asks for 4; if that fails, searchFailure sets it back to 3 and
        // the next load-more asks for 4 again.
        pageNo = pageNo + 1;
        resutlPresenter.getSearchData();

    }

    //获取搜索结果
    @Override
    public void reslutSearch(List<SearchResultEntity.DataBean> data) {
        // Appends the page, then resets the adapter to the full list; an empty reply, as the
        // presenter passes on a parse error, keeps the same items.
        goodsList.addAll(data);
        resultAdapter.setListAll(goodsList);
    }

    @Override
    public void searchFailure() {
        // A failed load-more gives its page back, so the next one asks for the same page.
        if (pageNo > 1) {
            pageNo = pageNo - 1;
        }
    }

    @Override
    public String getSearchString() {
        // Read when the request is built, so the query is whatever the box holds at that moment.
        return mSearchView.getEditTextContent();
    }

    @Override
    public Long getPageSize() {
        return pageSize;
    }

    @Override
    public Long getPageNo() {
        return pageNo;
    }

    @Override
    public XRecyclerView getRecyclerview() {
        return mRecyclerview;
    }

}
