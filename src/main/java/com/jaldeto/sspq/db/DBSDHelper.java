/*
 * Configures a database with the same name, version and table list as the internal helper, but
 * placed in the directory SdkFileUtil.getDbDownloadDir returns for this context.
 */
package com.jaldeto.sspq.db;

import android.content.Context;

import com.galrovex.projectlibrary.db.orm.SdkSDDBHelper;
import com.galrovex.projectlibrary.util.SdkFileUtil;
import com.jaldeto.sspq.ui.home.search_result.entity.SearchHistoryDbEntity;

public class DBSDHelper extends SdkSDDBHelper{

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


    public DBSDHelper(Context context) {
        super(context, SdkFileUtil.getDbDownloadDir(context), DBNAME, null, DBVERSION, clazz);
    }

}
