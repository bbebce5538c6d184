package com.jaldeto.sspq.ui.home.recommend.presenter;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.galrovex.projectlibrary.okhttp.okhttplib.HttpInfo;
import com.galrovex.projectlibrary.okhttp.okhttplib.callback.Callback;
import com.galrovex.projectlibrary.util.ToastUtil;
import com.galrovex.sproutnewlibrary.http_constant.SproutNewAppIpConfig;
import com.galrovex.sproutnewlibrary.http_mvp.presenter.HttpPresenterBaseClass;
import com.jaldeto.sspq.entity.BaseEntity;
import com.jaldeto.sspq.ui.home.recommend.model.RecommendModel;
import com.jaldeto.sspq.ui.home.recommend.view.RecommendView;
import com.jaldeto.sspq.ui.home.search_result.entity.SearchResultEntity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Loads a page of search results for the view's category and passes them back to the view. Every
 * outcome (success, parse error, failure or logout) of the latest request ends the list's refresh
 * or load-more state.
 */
public class RecommendPresenter extends HttpPresenterBaseClass implements RecommendModel {

    private Context context;
    private RecommendView recommendView;
    /**
     * Counts the requests. Only the reply of the latest reaches the view, so a late reply of a
     * load that a refresh replaced is dropped.
     */
    private int requestTimes;

    public RecommendPresenter(Context context, RecommendView view){
        this.context = context;
        this.recommendView = view;
        getHttpPresenter(context);
    }

    @Override
    public void getRecommendData() {
        final int times = ++requestTimes;
        // Query parameters go in the URL; the body map stays empty
        httpPresenter.async(HttpInfo.GET, SproutNewAppIpConfig.getInstance().searchGoodsRequest + "?name="+ Uri.encode(recommendView.getSearchString()) +"&pageSize="+ recommendView.getPageSize() +"&pageNo="+ recommendView.getPageNo(), new HashMap<String, String>(), 0, new Callback() {
            @Override
            public void onSuccess(HttpInfo info) throws IOException {
                if (times != requestTimes) {
                    return;
                }
                Log.i("请求结果", "====>"+ info.getRetDetail());
                try {
                    SearchResultEntity jsonEntity = info.getRetDetail(SearchResultEntity.class);
                    // Only code 200 delivers data. Any other code shows the server message and
                    // leaves the list as it was.
                    if (jsonEntity.getCode() == 200){
                        recommendView.reslutSearch(jsonEntity.getData());
                    }else {
                        ToastUtil.show(context, jsonEntity.getMsg());
                    }
                } catch (Exception e) {
                    // If parsing fails, an empty list is passed on so the adapter is still
                    // refreshed with what it already holds.
                    e.printStackTrace();
                    try {
                        BaseEntity baseJSONEntity = info.getRetDetail(BaseEntity.class);
                        baseJSONEntity.getCode();
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                    recommendView.reslutSearch(new ArrayList<>());
                }
                // This runs after both branches so the spinner always stops once a response
                // arrives.
                recommendView.getRecyclerview().refreshComplete();
            }

            @Override
            public void onFailure(HttpInfo info) throws IOException {
                if (times != requestTimes) {
                    return;
                }
                // On failure the list is left untouched, the page is given back and the loading
                // state is ended.
                recommendView.searchFailure();
                recommendView.getRecyclerview().refreshComplete();
            }

            @Override
            public void onOutLogin() throws IOException {
                // A logged-out response is handled like a failure here.
                recommendView.getRecyclerview().refreshComplete();
            }
        });

    }
}
