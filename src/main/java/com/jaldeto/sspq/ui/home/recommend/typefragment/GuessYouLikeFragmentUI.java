/*
 * A fragment that only inflates ui_fragment_guessyoulike. Its initMethod, initStartMethod and
 * onHidden are empty, so it loads no data and adds nothing to what BaseMainFragmentUI does.
 */
package com.jaldeto.sspq.ui.home.recommend.typefragment;

import android.view.View;

import com.jaldeto.sspq.R;
import com.jaldeto.sspq.base.BaseMainFragmentUI;

public class GuessYouLikeFragmentUI extends BaseMainFragmentUI {
    public static GuessYouLikeFragmentUI newInstance() {
        return new GuessYouLikeFragmentUI();
    }

    @Override
    protected int initLayout() {
        return R.layout.ui_fragment_guessyoulike;
    }

    @Override
    protected void initMethod(View parentView) {

    }

    @Override
    protected void initStartMethod() {

    }

    @Override
    protected void onHidden(boolean hidden) {

    }
}
