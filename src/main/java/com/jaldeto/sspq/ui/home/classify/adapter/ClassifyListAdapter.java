/*
 * Binds the category name list and highlights one row. currentPosition holds the index of the
 * highlighted row. It starts at 0, so the first row is highlighted until setCurrentPosition
 * changes it. The caller must trigger a rebind afterwards, as ClassifyUI does with
 * notifyDataSetChanged. The empty, loading and error views return null.
 */
package com.jaldeto.sspq.ui.home.classify.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galrovex.projectlibrary.recyclerView.adapter.HelperRecyclerViewHolder;
import com.galrovex.projectlibrary.recyclerView.adapter.HelperStateRecyclerViewAdapter;
import com.galrovex.projectlibrary.util.CommonUtils;
import com.jaldeto.sspq.R;
import com.jaldeto.sspq.ui.home.classify.entity.ClassifyListEntity;

public class ClassifyListAdapter extends HelperStateRecyclerViewAdapter<ClassifyListEntity> {

    private  int currentPosition;

    public ClassifyListAdapter(Context context) {
        super(context, R.layout.item_classify_list);
    }

    @Override
    public View getEmptyView(ViewGroup parent) {
        return null;
    }

    @Override
    public View getLoadingView(ViewGroup parent) {
        return null;
    }

    @Override
    public View getErrorView(ViewGroup parent) {
        return null;
    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }

    @Override
    protected void HelperBindData(HelperRecyclerViewHolder viewHolder, int position, final ClassifyListEntity item) {
        viewHolder.setText(R.id.classifyName,item.getClassifyName());
        TextView classifyName= viewHolder.getItemView().findViewById(R.id.classifyName);
        // Both branches set the background and text colour explicitly, because row views are
        // reused. Without the else branch, a recycled row could keep the highlight from a previous
        // position.
        if(currentPosition==position){
            classifyName.setBackground(CommonUtils.getDrawable(R.drawable.classify_select_button));
            classifyName.setTextColor(CommonUtils.getColor(R.color.background));
        }else{
            classifyName.setBackground(null);
            classifyName.setTextColor(CommonUtils.getColor(R.color.default_bg));
        }
    }
}
