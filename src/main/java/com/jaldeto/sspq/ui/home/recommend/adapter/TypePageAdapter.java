/*
 * Serves fragment pages and their tab titles to a pager from two lists that are paired by index.
 */
package com.jaldeto.sspq.ui.home.recommend.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of the recommend tab: fragments and their titles, paired by index.
 */
public class TypePageAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();

    public TypePageAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * Stores the caller's own lists instead of copies and tells the pager to refresh. titles must
     * be at least as long as fragments, because getPageTitle reads titles at every fragment
     * position.
     */
    public void setData(List<Fragment> fragments, List<String> titles) {
        this.fragments = fragments;
        this.titles = titles;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
