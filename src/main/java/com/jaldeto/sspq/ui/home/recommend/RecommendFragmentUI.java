/*
 * Sets up the recommend tab, a ViewPager of ChoicenessFragmentUI pages paired with a TabLayout.
 * initMethod tints the title bar and then calls initView. initView first calls initData to build
 * the title list, then creates one page fragment per title, hands both lists to TypePageAdapter
 * and links the tabs to the pager. The classify icon and the search bar open their own screens
 * through onClick. The RecommendView callbacks and getters have no effect here: the callbacks are
 * empty and the getters return null.
 */
package com.jaldeto.sspq.ui.home.recommend;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.galrovex.projectlibrary.recyclerView.XRecyclerView;
import com.galrovex.projectlibrary.util.CommonUtils;
import com.jaldeto.sspq.R;
import com.jaldeto.sspq.base.BaseMainFragmentUI;
import com.jaldeto.sspq.ui.home.classify.ClassifyUI;
import com.jaldeto.sspq.ui.home.recommend.adapter.TypePageAdapter;
import com.jaldeto.sspq.ui.home.recommend.typefragment.ChoicenessFragmentUI;
import com.jaldeto.sspq.ui.home.recommend.view.RecommendView;
import com.jaldeto.sspq.ui.home.search_result.entity.SearchResultEntity;
import com.jaldeto.sspq.ui.home.search_result.ui.SearchUI;
import com.jaldeto.sspq.utils.ActionBarColor;

import java.util.ArrayList;
import java.util.List;

public class RecommendFragmentUI extends BaseMainFragmentUI implements RecommendView, View.OnClickListener {
    private TabLayout mTabLayout;
    private ViewPager mViewPager;
    private TypePageAdapter mTypeAdapter;
    private List<String> mTitles;
    private List<Fragment> mFragments;
    private RelativeLayout tabRelative;
    private ImageView typeImage;
    private LinearLayout searchLayout;

    @Override
    protected int initLayout() {
        return R.layout.ui_fragment_recommend;
    }

    @Override
    @SuppressLint({"ObsoleteSdkInt", "ResourceAsColor"})
    protected void initMethod(View rootView) {
        // The status/title colour is set before the views are built, so it applies as soon as the
        // fragment shows.
        ActionBarColor.setTitleColor(getActivity(), R.color.red_btn_bg_color);
        initView(rootView);
    }

    @Override
    protected void initStartMethod() {

    }

    @Override
    protected void onHidden(boolean hidden) {

    }

    @Override
    public void reslutSearch(List<SearchResultEntity.DataBean> dataBeans) {

    }

    @Override
    public void searchFailure() {

    }

    /**
     * Order matters: mTitles must be filled before the loop, because the number of titles sets how
     * many pages are created and the adapter pairs titles with fragments by index.
     */
    public void initView(View rootView) {
        initData();
        mFragments = new ArrayList<>();
        // There is one title, "精选", so exactly one ChoicenessFragmentUI page is made.
        for (int i = 0; i < mTitles.size(); i++) {
            mFragments.add(ChoicenessFragmentUI.newInstance());
        }
        tabRelative = rootView.findViewById(R.id.tabRelative);
        // The tab row container is hidden, so with a single page only the pager content is
        // visible.
        tabRelative.setVisibility(View.GONE);
        mTabLayout = rootView.findViewById(R.id.type_tablayout);
        mViewPager = rootView.findViewById(R.id.type_viewpager);
        typeImage = rootView.findViewById(R.id.typeImage);
        searchLayout = rootView.findViewById(R.id.searchLayout);
        typeImage.setOnClickListener(this);
        searchLayout.setOnClickListener(this);

        // The child fragment manager is used because the pages are fragments nested inside this
        // fragment.
        mTypeAdapter = new TypePageAdapter(getChildFragmentManager());
        mTypeAdapter.setData(mFragments, mTitles);
        mViewPager.setAdapter(mTypeAdapter);


        mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        // setupWithViewPager builds the tabs from the adapter's page titles, so it must run after
        // the adapter is set on the pager.
        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.setTabTextColors(Color.WHITE, CommonUtils.getColor(R.color.huanshe));


        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                mViewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });


    }

    public void initData() {
        mTitles = new ArrayList<>();
        mTitles.add("精选");

    }

    /**
     * This screen does not search, so the RecommendView getters below return null rather than real
     * list or paging values.
     */
    @Override
    public XRecyclerView getRecyclerview() {
        return null;
    }

    @Override
    public String getSearchString() {
        return null;
    }

    @Override
    public Long getPageNo() {
        return null;
    }

    @Override
    public Long getPageSize() {
        return null;
    }

    @Override
    public void onClick(View view) {
        // The ids are matched against the two views that were given this listener in initView;
        // other ids fall through and do nothing.
        switch (view.getId()) {

            case R.id.typeImage:
                gotoActivity(ClassifyUI.class);
                break;
            case R.id.searchLayout:
                gotoActivity(SearchUI.class);
                break;

        }
    }
}
