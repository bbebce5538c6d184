/*
 * Configures the app-internal database "sprout_new.db" at version 1, registering
 * SearchHistoryDbEntity as its only table class for the library helper.
 */
package com.jaldeto.sspq.db;

import android.content.Context;

import com.galrovex.projectlibrary.db.orm.SdkDBHelper;
import com.jaldeto.sspq.ui.home.search_result.entity.SearchHistoryDbEntity;

public class DBInsideHelper extends SdkDBHelper {


    /**
     * 数据库名称
     */
    private static final String DBNAME = "sprout_new.db";

    /**
     * 数据库版本号
     */
    private static final int DBVERSION = 1;

    /**
     * 数据表
     */
    private static final Class<?>[] clazz = {SearchHistoryDbEntity.class};


    public DBInsideHelper(Context context) {
        super(context, DBNAME, null, DBVERSION, clazz);
    }

}
