package com.galrovex.projectlibrary.db.orm;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.galrovex.projectlibrary.db.orm.annotation.Column;
import com.galrovex.projectlibrary.db.orm.annotation.Table;

import java.lang.reflect.Field;

/**
 * Database in the app's database folder holding one table for each entity class: the class's
 * Table name, an id key and a text column for each Column field. A new version drops and remakes them.
 */
public class SdkDBHelper extends SQLiteOpenHelper {

    private final Class<?>[] clazz;

    public SdkDBHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version, Class<?>[] clazz) {
        super(context, name, factory, version);
        this.clazz = clazz;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        for (Class<?> entity : clazz) {
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ")
                    .append(entity.getAnnotation(Table.class).name())
                    .append(" (id INTEGER PRIMARY KEY AUTOINCREMENT");
            for (Field field : entity.getDeclaredFields()) {
                Column column = field.getAnnotation(Column.class);
                if (column != null) {
                    sql.append(", ").append(column.name()).append(" TEXT");
                }
            }
            db.execSQL(sql.append(")").toString());
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        for (Class<?> entity : clazz) {
            db.execSQL("DROP TABLE IF EXISTS " + entity.getAnnotation(Table.class).name());
        }
        onCreate(db);
    }
}
