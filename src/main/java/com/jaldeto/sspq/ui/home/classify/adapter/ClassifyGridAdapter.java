package com.jaldeto.sspq.ui.home.classify.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.galrovex.projectlibrary.glide.GlideUtil;
import com.galrovex.projectlibrary.recyclerView.adapter.HelperRecyclerViewHolder;
import com.galrovex.projectlibrary.recyclerView.adapter.HelperStateRecyclerViewAdapter;
import com.jaldeto.sspq.R;
import com.jaldeto.sspq.ui.home.classify.entity.ClassifyGridEntity;

/**
 * Binds category grid tiles. Each tile gets a thumbnail loaded through GlideUtil from the entity's
 * image address and its name set in the text view. The empty, loading and error views of
 * HelperStateRecyclerViewAdapter all return null here. The items come from ClassifyUI through
 * setListAll.
 */
public class ClassifyGridAdapter extends HelperStateRecyclerViewAdapter<ClassifyGridEntity> {


    public ClassifyGridAdapter(Context context) {
        super(context, R.layout.item_classify_grid);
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

    @Override
    protected void HelperBindData(HelperRecyclerViewHolder viewHolder, int position, final ClassifyGridEntity item) {
        GlideUtil.getInstance().thumbnailGlide(mContext,item.getClassifyGridImage(),viewHolder.getItemView().findViewById(R.id.classifyGridImage));
        viewHolder.setText(R.id.classifyGridName,item.getClassifyGridName());
    }

}
