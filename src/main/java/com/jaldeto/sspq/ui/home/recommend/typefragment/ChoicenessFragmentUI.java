/*
 * Shows a paged product list under a banner-and-keyword header and fetches its pages through
 * RecommendPresenter. The presenter reads the query, page size and page number back through this
 * fragment's RecommendView getters. It then calls reslutSearch with the results, or searchFailure
 * if the request fails. Refresh goes back to page one and clears the collected list, load-more
 * moves to the next page, and a failed load-more steps back. Tapping an item opens its link
 * through showTaoBao, asking the user to log in first when needed.
 */
package com.jaldeto.sspq.ui.home.recommend.typefragment;

import android.view.View;
import android.widget.Toast;

import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback;
import com.galrovex.projectlibrary.recyclerView.XRecyclerView;
import com.galrovex.projectlibrary.recyclerView.adapter.BaseRecyclerViewAdapter;
import com.galrovex.projectlibrary.util.SdkStrUtil;
import com.jaldeto.sspq.R;
import com.jaldeto.sspq.base.BaseMainFragmentUI;
import com.jaldeto.sspq.ui.home.recommend.adapter.ChoicenessAdapter;
import com.jaldeto.sspq.ui.home.recommend.presenter.RecommendPresenter;
import com.jaldeto.sspq.ui.home.recommend.utils.ChoicenessHeaderView;
import com.jaldeto.sspq.ui.home.recommend.utils.RecyclerViewInitUtils;
import com.jaldeto.sspq.ui.home.recommend.view.RecommendView;
import com.jaldeto.sspq.ui.home.search_result.entity.SearchResultEntity;
import com.jaldeto.sspq.utils.AlibcUtils;

import java.util.ArrayList;
import java.util.List;

public class ChoicenessFragmentUI extends BaseMainFragmentUI implements XRecyclerView.LoadingListener, RecommendView {
    private XRecyclerView mRecyclerView;
    private ChoicenessAdapter mAdapter;

    /**
     * Each request asks for 10 items; pageNo starts at 1 and only onRefresh, onLoadMore and
     * searchFailure change it.
     */
    private Long pageSize = 10L;
    private Long pageNo = 1L;

    private RecommendPresenter recommendPresenter;
    /**
     * Holds every item loaded since the last refresh; the adapter is always given this whole list,
     * not just the newest page.
     */
    private List<SearchResultEntity.DataBean> goodsList = new ArrayList<>();

    public static ChoicenessFragmentUI newInstance() {
        return new ChoicenessFragmentUI();
    }

    @Override
    protected int initLayout() {
        return R.layout.ui_fragment_choiceness;
    }

    /**
     * Link of the most recently tapped item, shared with the login callback, which reads it only
     * once login succeeds.
     */
    private String urlPate = "";

    @Override
    protected void initMethod(View parentView) {
        recommendPresenter = new RecommendPresenter(getContext(), this);
        mRecyclerView = parentView.findViewById(R.id.mChoicenessRecyclerview);
        RecyclerViewInitUtils.getInstance().homeHostRecyclerViewInit(getContext(), mRecyclerView, this);

        mRecyclerView.addHeaderView(ChoicenessHeaderView.getInstance().getHeaderView(getContext()));

        mAdapter = new ChoicenessAdapter(getContext());
        mAdapter.setRecyclerView(mRecyclerView);
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, Object item, int position) {
                SearchResultEntity.DataBean dataBean = (SearchResultEntity.DataBean)item;
                AlibcLogin alibcLogin = AlibcLogin.getInstance();
                // Prefers the coupon share link and falls back to the plain item link when the
                // coupon link is empty.
                if(!SdkStrUtil.isEmpty(dataBean.getCoupon_share_url())){
                    urlPate = dataBean.getCoupon_share_url();
                }else {
                    urlPate = dataBean.getUrl();
                }
                if(alibcLogin.isLogin()){
                    AlibcUtils.getInstance().showTaoBao(getContext(),urlPate);
                }else {
                    // Not logged in: the link opens only after a successful login, and a failed
                    // login shows its message in a toast instead.
                    alibcLogin.showLogin(new AlibcLoginCallback() {
                        @Override
                        public void onSuccess(int loginResult, String openId, String nickName) {
                            AlibcUtils.getInstance().showTaoBao(getContext(),urlPate);
                        }

                        @Override
                        public void onFailure(int code, String msg) {
                            Toast.makeText(getContext(),"跳转失败====>"+ msg, Toast.LENGTH_LONG).show();
                        }
                    });
                }

            }
        });

        // Puts the list into its refreshing state once the listener, header and adapter are in
        // place.
        mRecyclerView.setRefreshing(true);
    }


    @Override
    protected void initStartMethod() {

    }

    @Override
    protected void onHidden(boolean hidden) {

    }


    @Override
    public void onRefresh() {
        // Page 1 with an emptied list means the first reply replaces whatever was shown.
        pageNo = 1L;
        if (goodsList != null){
            goodsList.clear();
        }
        recommendPresenter.getRecommendData();
    }

    @Override
    public void onLoadMore() {
        // Advances before the request so the presenter reads the new number: 1 becomes 2 and
        // pageNo=2 is sent.
        pageNo ++;
        recommendPresenter.getRecommendData();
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
        return mRecyclerView;
    }

    @Override
    public void reslutSearch(List<SearchResultEntity.DataBean> goodsList) {
        // Appends the page and hands the whole list to the adapter, so after two pages of 10 the
        // adapter gets 20; an empty page from a parse error adds nothing.
        this.goodsList.addAll(goodsList);
        mAdapter.setListAll(this.goodsList);

    }

    @Override
    public void searchFailure() {
        // A failed load-more gives its page back, so the next one asks for the same page.
        if (pageNo > 1) {
            // Never goes below 1: a failed first page leaves pageNo at 1, while a failed page 3
            // returns it to 2.
            pageNo --;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * 获取分类名称
     */
    @Override
    public String getSearchString() {
        // Fixed category string that the presenter URL-encodes into the name query.
        return "推荐";
    }
}
