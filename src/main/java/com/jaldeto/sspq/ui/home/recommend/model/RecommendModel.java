/*
 * Declares the data-loading call that RecommendPresenter implements for the recommend list.
 */
package com.jaldeto.sspq.ui.home.recommend.model;

public interface RecommendModel {

    void getRecommendData();
}
