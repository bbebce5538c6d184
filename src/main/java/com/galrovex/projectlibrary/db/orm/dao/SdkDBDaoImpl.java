/*
 * Maps entity objects to table rows and back by reflection over their Column fields, using one
 * SQLite handle that stays open from a start call to closeDatabase. insert reads each Column field
 * into ContentValues. queryList makes a new instance for each row and fills the same fields from
 * the cursor. Both need db to be open.
 */
package com.galrovex.projectlibrary.db.orm.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.galrovex.projectlibrary.db.orm.annotation.Column;
import com.galrovex.projectlibrary.db.orm.annotation.Table;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Stores entities of clazz, whose Column fields are Strings, in its Table through the helper's
 * database. Open the database with startWritableDatabase or startReadableDatabase first, and
 * close it with closeDatabase.
 */
public class SdkDBDaoImpl<T> {

    private final SQLiteOpenHelper helper;
    private final Class<T> clazz;
    private final String table;
    private SQLiteDatabase db;
    /**
     * Remembers whether closeDatabase has a transaction to commit; startReadableDatabase clears
     * it.
     */
    private boolean transaction;

    public SdkDBDaoImpl(SQLiteOpenHelper helper, Class<T> clazz) {
        this.helper = helper;
        this.clazz = clazz;
        // For a clazz without Table, getAnnotation returns null, so construction fails with a
        // NullPointerException.
        this.table = clazz.getAnnotation(Table.class).name();
    }

    /**
     * @param transaction true runs the work up to closeDatabase in one transaction
     */
    public void startWritableDatabase(boolean transaction) {
        db = helper.getWritableDatabase();
        this.transaction = transaction;
        if (transaction) {
            db.beginTransaction();
        }
    }

    public void startReadableDatabase() {
        db = helper.getReadableDatabase();
        transaction = false;
    }

    public boolean isExist(String sql, String[] selectionArgs) {
        // True when the query yields at least one row; the cursor is closed on return.
        try (Cursor cursor = db.rawQuery(sql, selectionArgs)) {
            return cursor.moveToFirst();
        }
    }

    public long insert(T entity) {
        ContentValues values = new ContentValues();
        try {
            for (Field field : clazz.getDeclaredFields()) {
                Column column = field.getAnnotation(Column.class);
                if (column != null) {
                    field.setAccessible(true);
                    // A null field value stores NULL in that column.
                    values.put(column.name(), (String) field.get(entity));
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        // Returns the new row's id, or -1 when SQLite reports an error.
        return db.insert(table, null, values);
    }

    public int deleteAll() {
        // A null where clause deletes every row; returns how many were deleted.
        return db.delete(table, null, null);
    }

    /**
     * Every row of the table, oldest first.
     */
    public List<T> queryList() {
        List<T> list = new ArrayList<>();
        try (Cursor cursor = db.query(table, null, null, null, null, null, "id")) {
            while (cursor.moveToNext()) {
                // clazz needs a no-argument constructor that newInstance can reach; otherwise the
                // ReflectiveOperationException below becomes an IllegalStateException.
                T entity = clazz.newInstance();
                for (Field field : clazz.getDeclaredFields()) {
                    Column column = field.getAnnotation(Column.class);
                    if (column != null) {
                        field.setAccessible(true);
                        // Throws IllegalArgumentException when the table lacks that column.
                        field.set(entity, cursor.getString(cursor.getColumnIndexOrThrow(column.name())));
                    }
                }
                list.add(entity);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return list;
    }

    public void closeDatabase() {
        if (db != null) {
            if (transaction) {
                // Marking the transaction successful before ending it commits every write made
                // since startWritableDatabase.
                db.setTransactionSuccessful();
                db.endTransaction();
            }
            db.close();
            // Clearing db makes a second closeDatabase do nothing.
            db = null;
        }
    }
}
