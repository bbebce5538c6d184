/*
 * Category screen with a list of category names on one side and a grid of category tiles on the
 * other. initMethod binds the title bar, lets ListInitUtils configure both XRecyclerViews, and
 * builds one list entity per name from initData. It then fills the grid through gridData. A tap on
 * a list row records that row as current in ClassifyListAdapter, rebinds the list and rebuilds the
 * grid.
 */
package com.jaldeto.sspq.ui.home.classify;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galrovex.projectlibrary.recyclerView.XRecyclerView;
import com.galrovex.projectlibrary.recyclerView.adapter.BaseRecyclerViewAdapter;
import com.jaldeto.sspq.R;
import com.jaldeto.sspq.base.BaseMainUI;
import com.jaldeto.sspq.ui.home.classify.adapter.ClassifyGridAdapter;
import com.jaldeto.sspq.ui.home.classify.adapter.ClassifyListAdapter;
import com.jaldeto.sspq.ui.home.classify.entity.ClassifyGridEntity;
import com.jaldeto.sspq.ui.home.classify.entity.ClassifyListEntity;
import com.jaldeto.sspq.ui.home.classify.utils.ListInitUtils;

import java.util.ArrayList;
import java.util.List;

public class ClassifyUI extends BaseMainUI {
    private LinearLayout mBackLayout;
    private TextView mBackText;
    private TextView mTitleText;

    private ClassifyListAdapter listAdapter;
    private ClassifyGridAdapter gridAdapter;
    private XRecyclerView classifyGridXRecyclerView;
    private XRecyclerView classifyXRecyclerView;

    @Override
    protected int initLayout() {
        return R.layout.ui_classify;
    }

    @Override
    protected void initResume() {

    }

    @Override
    protected void initMethod() {
        classifyXRecyclerView = findViewById(R.id.classifyXRecyclerView);
        classifyGridXRecyclerView = findViewById(R.id.classifyGridXRecyclerView);

        mBackText = findViewById(R.id.backText);
        mTitleText = findViewById(R.id.titleText);
        mBackLayout = findViewById(R.id.backLayout);
        initTitle(mTitleText, "分类");
        leftAndRightTextListener(mBackText, mBackLayout, "", true);

        ListInitUtils.getInstance().initXRecyclerView(this,classifyXRecyclerView);
        ListInitUtils.getInstance().initGridXRecyclerView(this,classifyGridXRecyclerView);

        listAdapter = new ClassifyListAdapter(this);
        classifyXRecyclerView.setAdapter(listAdapter);
        listAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object data, int position) {
                // setCurrentPosition only stores the index. notifyDataSetChanged is needed to
                // rebind the rows so the highlight moves to the tapped row.
                listAdapter.setCurrentPosition(position);
                listAdapter.notifyDataSetChanged();
                // The grid is rebuilt and replaced in full through setListAll on every tap.
                gridData();
            }
        });

        gridAdapter = new ClassifyGridAdapter(this);
        classifyGridXRecyclerView.setAdapter(gridAdapter);

        // The list entries follow initData order, so position 0 is "精选". It is highlighted at
        // start because currentPosition in the adapter begins at 0.
        List<ClassifyListEntity> listEntities=new ArrayList<>();
        List<String> listString=initData();
        for (String any:listString) {
            ClassifyListEntity entity=new ClassifyListEntity();
            entity.setClassifyName(any);
            listEntities.add(entity);
        }
        listAdapter.setListAll(listEntities);
        gridData();
    }

    /**
     * Builds one grid entity per category name from initData. Each entity gets the name and the
     * same fixed image address, and the result replaces the adapter's whole list.
     */
    private void gridData(){
        List<ClassifyGridEntity> listEntities=new ArrayList<>();
        List<String> listString=initData();
        for (String any:listString) {
            ClassifyGridEntity entity=new ClassifyGridEntity();
            entity.setClassifyGridImage("http://file.17gwx.com/sqkb/element/2018/03/13/867055aa77ffc16d36.jpg");
            entity.setClassifyGridName(any);
            listEntities.add(entity);
        }
        gridAdapter.setListAll(listEntities);
    }


    /**
     * Returns a new list of 12 category names on every call. Both list and grid depend on this
     * order, and adding or removing a name changes both.
     */
    public List<String> initData(){
        List<String> listEntities=new ArrayList<>();
        listEntities.add("精选");
        listEntities.add("食品");
        listEntities.add("母婴");
        listEntities.add("女装");
        listEntities.add("百货");
        listEntities.add("家电");
        listEntities.add("家居");
        listEntities.add("彩妆");
        listEntities.add("护肤");
        listEntities.add("洗护");
        listEntities.add("内衣");
        listEntities.add("数码");
        return listEntities;
    }

}
