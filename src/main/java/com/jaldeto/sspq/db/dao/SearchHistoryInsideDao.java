/*
 * Data-access object for SearchHistoryDbEntity records that passes a DBInsideHelper built from the
 * given Context, plus the entity class, to SdkDBDaoImpl.
 */
package com.jaldeto.sspq.db.dao;

import android.content.Context;

import com.galrovex.projectlibrary.db.orm.dao.SdkDBDaoImpl;
import com.jaldeto.sspq.db.DBInsideHelper;
import com.jaldeto.sspq.ui.home.search_result.entity.SearchHistoryDbEntity;

public class SearchHistoryInsideDao extends SdkDBDaoImpl<SearchHistoryDbEntity> {
    public SearchHistoryInsideDao(Context context) {
        super(new DBInsideHelper(context), SearchHistoryDbEntity.class);
    }
}
