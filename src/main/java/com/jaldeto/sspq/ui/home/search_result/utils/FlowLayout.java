/*
 * Arranges children left to right and wraps them into rows when the next child would pass the
 * content width, like words in a paragraph. onMeasure walks the children once to size the
 * container from the widest row and the summed row heights. onLayout walks them again, rebuilds
 * the index-aligned row lists mAllViews and mLineHeight, then places each row below the previous
 * one. Both passes count each child's margins. The casts need every child to carry
 * MarginLayoutParams, which generateLayoutParams supplies for children inflated from XML.
 */
package com.jaldeto.sspq.ui.home.search_result.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class FlowLayout extends ViewGroup{

    //储存所有的View，按行记录
    private List<List<View>> mAllViews=new ArrayList<>();
    //记录每一行的高度
    private List<Integer> mLineHeight=new ArrayList<>();


    public FlowLayout(Context context) {
        super(context);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * A row ends when its width plus the next child's width, margins included, would pass the spec
     * width minus horizontal padding. Example: with 300 px of content width and children of
     * 120x40, 150x50 and 100x30, the first row holds 120+150=270 at height 50 and the second holds
     * 100 at height 30, so width is 270 and height is 50+30=80 before padding.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //总的视图的阔和长
        int widthsize=MeasureSpec.getSize(widthMeasureSpec);
        int heightsize=MeasureSpec.getSize(heightMeasureSpec);

        //总的视图宽度父view给的，高度是child的高度和来确定的
        int modeWidth=MeasureSpec.getMode(widthMeasureSpec);
        int modeHeight=MeasureSpec.getMode(heightMeasureSpec);

        //父view给出的长宽，在包含padding后，即child要用的
        int width=0;
        int heigth=0;

        //记录一行的宽度，用于换行
        int lines_width=0;
        //记录一行的高度
        int lines_height=0;

        int childCount=getChildCount();
        for (int i = 0; i <childCount ; i++) {
            View child=getChildAt(i);
            //测量child的视图
            measureChild(child,widthMeasureSpec,heightMeasureSpec);
            MarginLayoutParams params= (MarginLayoutParams) child.getLayoutParams();
            //child的视图长和宽
            int childWidth=child.getMeasuredWidth()+params.leftMargin+params.rightMargin;
            int childHeight=child.getMeasuredHeight()+params.topMargin+params.bottomMargin;

            //如果要换行时
            if (lines_width + childWidth>widthsize-(getPaddingLeft()+getPaddingRight())){
                //保存width，取最大的width
                width = Math.max(width, lines_width);
                //添加下一行的宽度
                lines_width = childWidth;
                //添加下一行的高度
                heigth += lines_height;
                // The new row starts with this child's height, because the finished row's height
                // was already added. A first child wider than the whole content area also lands
                // here, closing an empty row of width and height 0 before it.
                lines_height = childHeight;
            }else {
                //取当前行的最大高度
                lines_height = Math.max(lines_height, childHeight);
                //叠加这一行的宽度
                lines_width += childWidth;
            }
            //处理最后一个子view
            if (i==childCount-1){
                //取width的最大值
                width=Math.max(lines_width,width);
                //叠加height
                heigth+=lines_height;
            }
        }
        //如果mode不是精确值则，设置为增加padding后的值
        widthsize=modeWidth==MeasureSpec.EXACTLY ? widthsize:width+getPaddingLeft()+getPaddingRight();
        // EXACTLY keeps the parent's size, and any other mode takes the content size plus padding,
        // so with no children the result is just the padding.
        heightsize=modeHeight==MeasureSpec.EXACTLY ? heightsize : heigth+getPaddingTop()+getPaddingBottom();

        //设置总的视图的大小
        setMeasuredDimension(widthsize,heightsize);

    }

    /**
     * Repeats the row split using the laid-out width from getWidth() instead of the measure spec.
     * It then places rows top to bottom from the padding corner, and each row's top moves down by
     * that row's tallest child plus margins.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b1) {

        //清空现在所有的View
        mAllViews.clear();
        mLineHeight.clear();

        //view总的width
        int width=getWidth();

        //记录一行的宽度，用于换行
        int lineWidth=0;
        //记录一行的高度
        int lineHeigth=0;

        //记录当前行的view
        List<View> lineView=new ArrayList<>();

        int childCount=getChildCount();
        for (int i = 0; i <childCount ; i++) {
            View child=getChildAt(i);
            MarginLayoutParams params= (MarginLayoutParams) child.getLayoutParams();
            //child的视图长和宽
            int childWidth=child.getMeasuredWidth();
            int childHeight=child.getMeasuredHeight();

            //换行
            if (lineWidth+childWidth+params.leftMargin+params.rightMargin>width-getPaddingLeft()-getPaddingRight()){
                //记录这一行的高度
                mLineHeight.add(lineHeigth);
                //保存当前行的view
                mAllViews.add(lineView);
                //新行
                lineHeigth=childHeight+params.topMargin+params.bottomMargin;
                lineWidth=0;
                lineView=new ArrayList<View>();
            }

            //记录
            lineWidth+=childWidth+params.leftMargin+params.rightMargin;
            lineHeigth=Math.max(lineHeigth,childHeight+params.topMargin+params.bottomMargin);
            lineView.add(child);
        }
        //将最后一行存储
        mLineHeight.add(lineHeigth);
        // The row still open after the loop is always saved, so with no children mAllViews ends up
        // holding one empty row of height 0.
        mAllViews.add(lineView);


        //开始布局
        int left=getPaddingLeft();
        int top=getPaddingTop();

        //all view的个数
        int listViewCount = mAllViews.size();
        for (int i=0;i<listViewCount;i++){
            //当前行的View
            List<View> listview=mAllViews.get(i);

            int height=mLineHeight.get(i);

            for (int j = 0; j <listview.size() ; j++) {
                View view = listview.get(j);

                //如果view已经被设置为gone，那么child的分布不包含这个view
                if (view.getVisibility()==View.GONE){
                    continue;
                }


                MarginLayoutParams params= (MarginLayoutParams) view.getLayoutParams();

                int a=left+params.leftMargin;
                int b=top+params.topMargin;
                // Each child sits at its measured size, offset by its own left and top margins.
                // The row height is not used for vertical alignment, so shorter children stay at
                // the top of their row.
                view.layout(a,b,a+view.getMeasuredWidth(),b+view.getMeasuredHeight());
                left+=view.getMeasuredWidth()+params.leftMargin+params.rightMargin;
            }
            left=getPaddingLeft();
            top+=height;
        }

    }

    /**
     * 设置属性
     */
    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        // Returning MarginLayoutParams lets layout_margin attributes from XML reach each child and
        // makes the casts in onMeasure and onLayout hold for those children.
        return new MarginLayoutParams(getContext(),attrs);
    }
}
