/*
 * Data-access object for SearchHistoryDbEntity records that passes a DBSDHelper built from the
 * given Context, plus the entity class, to SdkDBDaoImpl.
 */
package com.jaldeto.sspq.db.dao;

import android.content.Context;

import com.galrovex.projectlibrary.db.orm.dao.SdkDBDaoImpl;
import com.jaldeto.sspq.db.DBSDHelper;
import com.jaldeto.sspq.ui.home.search_result.entity.SearchHistoryDbEntity;

public class SearchHistorySDDao extends SdkDBDaoImpl<SearchHistoryDbEntity> {
    public SearchHistorySDDao(Context context) {
        super(new DBSDHelper(context), SearchHistoryDbEntity.class);
    }
}
