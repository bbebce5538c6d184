/*
 * Gives the base main-fragment hooks empty bodies: the layout hook returns 0, and the setup, start
 * and hidden-state hooks do nothing.
 */
package com.jaldeto.sspq.ui.home.my;

import android.view.View;

import com.jaldeto.sspq.base.BaseMainFragmentUI;

public class MyFragmentUI extends BaseMainFragmentUI {
    @Override
    protected int initLayout() {
        return 0;
    }

    @Override
    protected void initMethod(View rootView) {

    }

    @Override
    protected void initStartMethod() {

    }

    @Override
    protected void onHidden(boolean hidden) {

    }
}
