package com.jaldeto.sspq.db;

import android.content.Context;

import com.jaldeto.sspq.db.dao.SearchHistoryInsideDao;
import com.jaldeto.sspq.ui.home.search_result.entity.SearchHistoryDbEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no state. Each method opens its own DAO and closes it before returning.
 */
public class DbOperationUtils {


    private volatile static DbOperationUtils instance;

    public static DbOperationUtils getInstance() {
        if (instance == null) {
            synchronized (DbOperationUtils.class) {
                if (instance == null) {
                    instance = new DbOperationUtils();
                }
            }
        }
        return instance;
    }

    public void saveData(Context context, String searchContent) {
        SearchHistoryInsideDao gankDao = new SearchHistoryInsideDao(context);
        gankDao.startWritableDatabase(false);
        SearchHistoryDbEntity gankDbQueryEntity = new SearchHistoryDbEntity();
        gankDbQueryEntity.setSearch_content(searchContent);
        // Skips the insert when the same search text is already stored, so this path saves each
        // query once.
        if(!gankDao.isExist("select search_content from search_history where search_content=?"
                , new String[]{searchContent})){
            gankDao.insert(gankDbQueryEntity);
        }
        gankDao.closeDatabase();
    }

    public void deleteData(Context context){
        SearchHistoryInsideDao gankDao = new SearchHistoryInsideDao(context);
        gankDao.startWritableDatabase(false);
        // Clears all saved history, not a single entry.
        gankDao.deleteAll();
        gankDao.closeDatabase();
    }

    public List<SearchHistoryDbEntity> queryData(Context context){
        // This empty list is replaced by the DAO result below.
        List<SearchHistoryDbEntity> gankDbQueryEntityList = new ArrayList<>();
        SearchHistoryInsideDao gankDao = new SearchHistoryInsideDao(context);
        gankDao.startReadableDatabase();
        gankDbQueryEntityList = gankDao.queryList();
        gankDao.closeDatabase();
        return gankDbQueryEntityList;

    }
}
