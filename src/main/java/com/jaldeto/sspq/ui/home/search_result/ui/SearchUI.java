/*
 * Search entry screen: shows stored search history as labels and opens the result screen with the
 * chosen text under the extra searchData. Setup happens in initResume, so on every resume the
 * clipboard dialog may appear, history is read again from the database and the search layout is
 * initialised anew. A search typed here is saved to history before the result screen opens, and
 * clearing history deletes the stored rows.
 */
package com.jaldeto.sspq.ui.home.search_result.ui;

import com.galrovex.projectlibrary.util.SdkStrUtil;
import com.jaldeto.sspq.R;
import com.jaldeto.sspq.base.BaseMainUI;
import com.jaldeto.sspq.db.DbOperationUtils;
import com.jaldeto.sspq.ui.home.search_result.entity.SearchHistoryDbEntity;
import com.jaldeto.sspq.ui.home.search_result.utils.mSearchLayout;
import com.jaldeto.sspq.utils.SearchHintDialog;
import com.jaldeto.sspq.utils.ShearPlateUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchUI extends BaseMainUI{


    private mSearchLayout msearchLy;

    @Override
    protected int initLayout() {
        return R.layout.ui_search;
    }

    @Override
    protected void initMethod() {

    }
    @Override
    protected void initResume() {
        String shearPlateData = ShearPlateUtils.getInstance().getShearPlateData(this);
        if (!SdkStrUtil.isEmpty(shearPlateData)) {
            SearchHintDialog.getInstance().supportStaffDialog(SearchUI.this, shearPlateData, new SearchHintDialog.setDialogSelect() {
                @Override
                public void result(SearchHintDialog.ChangeUserDataDialog dialog, String result) {
                    // Passes the dialog's result text on directly; unlike a typed search, it is
                    // not saved to history.
                    gotoActivity(SearchResultUI.class,"searchData",result);
                    dialog.dismiss();
                }
            });
        }
        msearchLy = findViewById(R.id.msearchlayout);
        msearchLy.setScrollViewIs(true);
        initData();
    }


    protected void initData() {
        // 搜索历史从数据库读取
        List<SearchHistoryDbEntity> oldDatas = DbOperationUtils.getInstance().queryData(SearchUI.this);
        // Converts the stored rows to their search texts in the order queryData returns them; the
        // hot list stays empty.
        List<String> labelList = new ArrayList<>();
        for (SearchHistoryDbEntity entity : oldDatas) {
            labelList.add(entity.getSearch_content());
        }

        ArrayList<String> hotDatalist = new ArrayList<>();
        msearchLy.initData(labelList, hotDatalist, new mSearchLayout.setSearchCallBackListener() {
            @Override
            public void Search(String data) {
                DbOperationUtils.getInstance().saveData(SearchUI.this, data);
                gotoActivity(SearchResultUI.class, "searchData", data);
            }

            @Override
            public void Back() {
                finish();
            }

            @Override
            public void SaveOldData(ArrayList<String> oldDataList) {

            }

            @Override
            public void ClearOldData() {
                //清空旧数据
                DbOperationUtils.getInstance().deleteData(SearchUI.this);
            }
        });
    }


}
