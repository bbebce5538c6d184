/*
 * Splash screen that runs a countdown and then moves on to HomeUI. initMethod binds the views,
 * colours the status bar and starts a MyCount timer, configured from ConstantClass, that is handed
 * the countdown TextView. When the timer's finish callback fires, the screen shows "0s", opens
 * HomeUI and finishes itself. onDestroy cancels that timer.
 */
package com.jaldeto.sspq.ui;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galrovex.projectlibrary.util.CommonUtils;
import com.galrovex.projectlibrary.util.MyCount;
import com.jaldeto.sspq.R;
import com.jaldeto.sspq.base.BaseMainUI;
import com.jaldeto.sspq.constant.ConstantClass;
import com.jaldeto.sspq.ui.home.HomeUI;
import com.jaldeto.sspq.utils.ActionBarColor;

public class StartUI extends BaseMainUI implements View.OnClickListener {

    TextView mCountDown; //倒计时

    RelativeLayout mCountLayout;

    @Override
    protected int initLayout() {
        return R.layout.ui_start;
    }

    @Override
    protected void initResume() {

    }

    /**
     * 计时器，结束后进入首页
     */
    private MyCount myCount;

    /**
     * Order matters: initView must run first, because mCountDown is handed to MyCount and is
     * written to in the finish callback.
     */
    @Override
    protected void initMethod() {
        initView();
        ActionBarColor.setStatusBar(this, CommonUtils.getColor(R.color.select_color)); //设置状态栏颜色
        myCount = new MyCount(ConstantClass.getInstance().millisInFuture, ConstantClass.getInstance().countDownInterval, mCountDown,
                ConstantClass.getInstance().countFlagOne,
                new MyCount.onFinishStop() {
                    @Override
                    public void finishStop(String types) {
                        // The callback sets the final "0s" itself before leaving. finish() then
                        // removes the splash, so Back from HomeUI does not return here.
                        mCountDown.setText("0s");
                        gotoActivity(HomeUI.class);
                        finish();
                    }
                });
        myCount.start();
    }


    @Override
    protected void onDestroy() {
        // Stops the timer that initMethod started and clears the field, so its finish callback,
        // which opens HomeUI, is not left pending once this screen is destroyed.
        if (myCount != null) {
            myCount.cancel();
            myCount = null;
        }
        super.onDestroy();
    }

    /**
     * 初始化View
     */
    public void initView() {
        mCountDown = findViewById(R.id.countDown);
        mCountDown.setOnClickListener(this);
        mCountLayout = findViewById(R.id.countLayout);
        mCountLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View mView) {
        switch (mView.getId()) {

        }
    }
}
