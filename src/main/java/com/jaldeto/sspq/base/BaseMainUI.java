/*
 * Base activity that paints the status bar, sets the subclass layout and calls initMethod on
 * create, then calls initResume on every resume. The rest are helpers for title bars: setting
 * title text, showing and filling side text or image views, attaching click listeners, and
 * optionally closing the activity from the left button. ununderline restyles a SearchView through
 * reflection on its internal search plate.
 */
package com.jaldeto.sspq.base;

import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SearchView;
import android.widget.TextView;

import com.galrovex.projectlibrary.okhttp.okhttpcalling.BaseActivity;
import com.galrovex.projectlibrary.util.CommonUtils;
import com.jaldeto.sspq.R;
import com.jaldeto.sspq.utils.ActionBarColor;

import java.lang.reflect.Field;

public abstract class BaseMainUI extends BaseActivity {

    /**
     * activity布局
     *
     * @return
     */
    protected abstract int initLayout();

    /**
     * 初始化数据
     */
    protected abstract void initMethod();

    protected abstract void initResume();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The status bar color is set before the content view, so it applies whether or not the
        // subclass provides a layout.
        ActionBarColor.setStatusBar(this, CommonUtils.getColor(R.color.biz_audio_progress_first));
        if (initLayout() > 0) {
            setContentView(initLayout());
        }
        // initMethod runs after setContentView, so subclasses can look up their views in it; with
        // a non-positive layout id it runs with no content set.
        initMethod();
    }


    @Override
    protected void onResume() {
        super.onResume();
        initResume();
    }

    /**
     * Clears the search plate's background, which hides its underline, then sets the query text to
     * the x10 dimension in pixels and centers it vertically. Any failure, such as a missing
     * private field, a null view or layout params that are not LinearLayout params, is caught and
     * printed, and the steps done before it stay applied.
     */
    public void ununderline(SearchView searchView) {
        try {
            Class<?> argClass = searchView.getClass();
            // mSearchPlate是SearchView父布局的名字
            Field ownField = argClass.getDeclaredField("mSearchPlate");
            ownField.setAccessible(true);
            View mView = (View) ownField.get(searchView);
            mView.setBackgroundColor(Color.TRANSPARENT);
            // The query TextView is found by resolving the framework id by name at runtime.
            TextView textView = searchView.findViewById(searchView.getContext().getResources().getIdentifier("android:id/search_src_text", null, null));

            float textSize = getResources().getDimension(R.dimen.x10);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) textView.getLayoutParams();
            lp.gravity = Gravity.CENTER_VERTICAL;
            textView.setLayoutParams(lp);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * TextView设置标题
     *
     * @param titleText
     * @param titles
     */
    public void initTitle(TextView titleText, String titles) {
        titleText.setText(titles);
    }

    /**
     * TextView设置左右标题
     *
     * @param rightTextText
     * @param rightText
     */
    public void leftAndRightText(TextView rightTextText, String rightText) {
        rightTextText.setVisibility(View.VISIBLE);
        rightTextText.setText(rightText);
    }

    /**
     * 设置左右标题图片
     *
     * @param rightImageImage
     * @param resource
     */
    public void leftAndRightImage(ImageView rightImageImage, int resource) {
        rightImageImage.setVisibility(View.VISIBLE);
        rightImageImage.setImageResource(resource);
    }

    /**
     * TextView设置左右标题文字和点击事件
     *
     * @param rightTextText
     * @param rightTextLinearLayout
     * @param rightTextValues
     * @param onClickListener
     */
    public void leftAndRightTextListener(TextView rightTextText, LinearLayout rightTextLinearLayout, String rightTextValues, View.OnClickListener onClickListener) {
        rightTextLinearLayout.setVisibility(View.VISIBLE);
        rightTextText.setText(rightTextValues);
        rightTextLinearLayout.setOnClickListener(onClickListener);
    }

    /**
     * 设置左父布局和右父布局显示和文字
     *
     * @param leftTextText
     * @param leftTextLinearLayout
     * @param leftTextValues
     * @param visible
     */
    public void leftAndRightTextListener(TextView leftTextText, LinearLayout leftTextLinearLayout, String leftTextValues, boolean visible) {
        leftTextLinearLayout.setVisibility(View.VISIBLE);
        leftTextText.setText(leftTextValues);
        // The layout is shown and its text set either way; only a true flag adds a listener that
        // finishes this activity.
        if (visible){
            leftTextLinearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
        }

    }

}
