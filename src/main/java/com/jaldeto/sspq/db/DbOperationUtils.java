/*
 * Stores, clears and lists search history through SearchHistoryInsideDao behind a stateless
 * singleton. Each method builds a new DAO for the given context, opens the database, performs one
 * operation and closes it, so no connection stays open between calls.
 */
package com.jaldeto.sspq.db;

import android.content.Context;

import com.jaldeto.sspq.db.dao.SearchHistoryInsideDao;
import com.jaldeto.sspq.ui.home.search_result.entity.SearchHistoryDbEntity;

import java.util.List;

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
        SearchHistoryInsideDao searchHistoryDao = new SearchHistoryInsideDao(context);
        searchHistoryDao.startWritableDatabase(false);
        SearchHistoryDbEntity searchHistoryDbEntity = new SearchHistoryDbEntity();
        searchHistoryDbEntity.setSearch_content(searchContent);
        // An exact-match lookup on search_content skips inserting text already stored, so each
        // search string is saved at most once.
        if(!searchHistoryDao.isExist("select search_content from search_history where search_content=?"
                , new String[]{searchContent})){
            searchHistoryDao.insert(searchHistoryDbEntity);
        }
        searchHistoryDao.closeDatabase();
    }

    public void deleteData(Context context){
        SearchHistoryInsideDao searchHistoryDao = new SearchHistoryInsideDao(context);
        searchHistoryDao.startWritableDatabase(false);
        // Removes every history row, not a single entry.
        searchHistoryDao.deleteAll();
        searchHistoryDao.closeDatabase();
    }

    public List<SearchHistoryDbEntity> queryData(Context context){
        SearchHistoryInsideDao searchHistoryDao = new SearchHistoryInsideDao(context);
        searchHistoryDao.startReadableDatabase();
        // The list is read before closeDatabase and returned afterwards.
        List<SearchHistoryDbEntity> searchHistoryList = searchHistoryDao.queryList();
        searchHistoryDao.closeDatabase();
        return searchHistoryList;

    }
}
