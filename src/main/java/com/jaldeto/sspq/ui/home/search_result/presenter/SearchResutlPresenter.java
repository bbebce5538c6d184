/*
 * Sends the goods search request for a search-result view and routes the reply back to it. Query
 * text, page size and page number are read from the view when the request is built, so the view
 * must set its paging before calling getSearchData. Code 200 passes the data to the view, other
 * codes toast the server message, an unparseable body passes an empty list, and a transport
 * failure calls searchFailure; each of these then completes the list's refresh. Replies of
 * superseded requests are ignored.
 */
package com.jaldeto.sspq.ui.home.search_result.presenter;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.galrovex.projectlibrary.okhttp.okhttplib.HttpInfo;
import com.galrovex.projectlibrary.okhttp.okhttplib.callback.Callback;
import com.galrovex.projectlibrary.util.ToastUtil;
import com.galrovex.sproutnewlibrary.http_constant.SproutNewAppIpConfig;
import com.galrovex.sproutnewlibrary.http_mvp.presenter.HttpPresenterBaseClass;
import com.jaldeto.sspq.entity.BaseEntity;
import com.jaldeto.sspq.ui.home.search_result.entity.SearchResultEntity;
import com.jaldeto.sspq.ui.home.search_result.model.SearchResultModel;
import com.jaldeto.sspq.ui.home.search_result.view.SearchResultView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

public class SearchResutlPresenter extends HttpPresenterBaseClass implements SearchResultModel {

    public Context context;
    public SearchResultView resultView;
    /**
     * Counts the requests. Only the reply of the latest reaches the view, so a late reply of a
     * search that a new search or refresh replaced is dropped.
     */
    private int requestTimes;

    public SearchResutlPresenter(SearchResultView resultView,Context context) {
        this.resultView = resultView;
        this.context = context;
        // Sets up the inherited httpPresenter that getSearchData sends through.
        getHttpPresenter(context);
    }


    /* 搜索商品*/
    @Override
    public void getSearchData() {
        // Pre-increment, captured in a final local for the callbacks: a search sent as request 1
        // and a refresh sent as request 2 leave requestTimes at 2, so request 1's reply sees 1 !=
        // 2 and returns.
        final int times = ++requestTimes;
        // Uri.encode percent-encodes the query so spaces and non-ASCII characters survive in the
        // URL's query string.
        httpPresenter.async(HttpInfo.GET, SproutNewAppIpConfig.getInstance().searchGoodsRequest+"?name="+Uri.encode(resultView.getSearchString())+"&pageSize="+resultView.getPageSize()+"&pageNo="+resultView.getPageNo(), new HashMap<>(), 0, new Callback() {
            @Override
            public void onSuccess(HttpInfo info) throws IOException {
                if (times != requestTimes) {
                    return;
                }
                Log.i("请求结果","====>"+info.getRetDetail());
                try {
                    SearchResultEntity entity = info.getRetDetail(SearchResultEntity.class);
                    if(entity.getCode() == 200){
                        resultView.reslutSearch(entity.getData());
                    }else{
                        ToastUtil.show(context,entity.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    try {
                        BaseEntity baseEntity = info.getRetDetail(BaseEntity.class);
                        if (baseEntity.getCode() == 401) {//未进行登录

                        }
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                    resultView.reslutSearch(new ArrayList<>());
                }
                resultView.getRecyclerview().refreshComplete();
            }

            @Override
            public void onFailure(HttpInfo info) throws IOException {
                if (times != requestTimes) {
                    return;
                }
                resultView.searchFailure();
                resultView.getRecyclerview().refreshComplete();
            }

            @Override
            public void onOutLogin() throws IOException {
                resultView.getRecyclerview().refreshComplete();
            }
        });
    }

}
