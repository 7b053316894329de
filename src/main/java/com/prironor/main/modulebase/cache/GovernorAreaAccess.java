/*
 * Caches administrative areas in one SQLite table of code, name and parent code, so an area can be
 * found by its own code or listed as a child of a parent. insert loads a batch, the two queries
 * build beans through readArea, and clearTable or the clearing constructor empties the table. Each
 * public read calls isExistsTabel first. Every method opens and closes its own database handle, so
 * no connection stays open between calls.
 */
package com.prironor.main.modulebase.cache;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import com.prironor.main.modulebase.entity.bean.GovernorArea;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the administrative areas in BA_GOVERNOR_AREA, inside the database file shared by every
 * helper in this package. Each row names its parent by code; the provinces have the parent
 * "China". onCreate runs only for the helper that first creates that file, so every read checks
 * isExistsTabel first.
 */
public class GovernorAreaAccess extends SQLiteOpenHelper {
    private static String TABLE_NAME = "BA_GOVERNOR_AREA";
    private final static String TEXT = " text, ";
    private static final String AREA_CODE = "areaCode";
    private static final String AREA_NAME = "areaName";
    private static final String PARENT_AREA_CODE = "parentAreaCode";

    public GovernorAreaAccess(Context context) {
        super(context, SettingAccess.DATABASE_NAME, null, SettingAccess.DATABASE_VERSION);
    }

    /**
     * When isClear is true, drops the table and recreates it empty.
     */
    public GovernorAreaAccess(Context context, boolean isClear) {
        super(context, SettingAccess.DATABASE_NAME, null, SettingAccess.DATABASE_VERSION);
        if (isClear) {
            // onUpgrade ignores the version numbers passed in. Calling it on the writable handle
            // drops and recreates the table at once, so a helper built with isClear starts from an
            // empty table.
            onUpgrade(this.getWritableDatabase(), 1, 2);
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // _id is an autoincrement key that the queries never read. The three data columns are
        // plain text with no uniqueness rule, so inserting the same area twice stores two rows.
        db.execSQL("Create table " + TABLE_NAME + "(_id integer primary key autoincrement,"
                + AREA_CODE + TEXT
                + AREA_NAME + TEXT
                + PARENT_AREA_CODE + " text);");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL(" DROP TABLE IF EXISTS " + TABLE_NAME);
        onCreate(db);
    }

    public void insert(List<GovernorArea> governorAreas) {
        SQLiteDatabase sqLiteDatabase = null;
        try {
            sqLiteDatabase = this.getWritableDatabase();
            sqLiteDatabase.beginTransaction(); // 手动设置开始事务,开启事务可以大批量的导入数据
            ContentValues values = new ContentValues();//key为字段名，value为值
            // One ContentValues is reused for every row. Each put replaces the previous row's
            // value for the same key, and every row sets all three keys, so no value carries over
            // from one row to the next.
            for (GovernorArea governorArea : governorAreas) {
                values.put(AREA_CODE, governorArea.getAreaCode());
                values.put(AREA_NAME, governorArea.getAreaName());
                values.put(PARENT_AREA_CODE, governorArea.getParentAreaCode());
                sqLiteDatabase.insert(TABLE_NAME, null, values);//调用方法添加
            }
            sqLiteDatabase.setTransactionSuccessful();// 设置事务处理成功，不设置会自动回滚不提交
            sqLiteDatabase.endTransaction(); // 处理完成,结束事务
            // The handle is closed here and again in finally, so it is also released when an
            // exception skips this line. Any exception, including one from a null list, is
            // swallowed, and callers get no sign of failure.
            sqLiteDatabase.close();
        } catch (Exception ex) {
        } finally {
            if (sqLiteDatabase != null) {
                sqLiteDatabase.close();
            }
        }
    }

    /**
     * 查询地区代码
     * An empty code or a missing table gives null. A code with no matching row gives a non-null
     * object with no fields set, the same contract as GovernorAreaJmAccess.
     */
    public GovernorArea queryGovernorAreaByAreaCode(String areaCode) {
        if (TextUtils.isEmpty(areaCode)) {
            return null;
        }
        if (!isExistsTabel()) {
            return null;
        }
        // An exception during the query is swallowed and also returns this empty bean, so callers
        // cannot tell a failed query from a code that is not stored.
        GovernorArea governorArea = new GovernorArea();
        Cursor cs = null;
        SQLiteDatabase sqLiteDatabase = null;
        try {
            sqLiteDatabase = this.getReadableDatabase();
            String sqlString = "select * from " + TABLE_NAME + " where " + AREA_CODE + " =? ";
            cs = sqLiteDatabase.rawQuery(sqlString, new String[]{areaCode});
            // moveToFirst reads only the first match; when a code is stored more than once, the
            // other rows are ignored.
            if (cs.moveToFirst()) {
                governorArea = readArea(cs);
            }
            cs.close();
            sqLiteDatabase.close();
        } catch (Exception ex) {
        } finally {
            if (cs != null) {
                cs.close();
            }
            if (sqLiteDatabase != null) {
                sqLiteDatabase.close();
            }
        }
        return governorArea;
    }

    /**
     * 查询下一级地区
     * The areas whose parent is the given code, in table order. A missing table gives an empty
     * list, never null.
     */
    public List<GovernorArea> queryNextLevelGovernorAreaByAreaCode(String parentAreaCode) {
        List<GovernorArea> governorAreaList = new ArrayList<>();
        if (!isExistsTabel()) {
            return governorAreaList;
        }
        Cursor cs = null;
        SQLiteDatabase sqLiteDatabase = null;
        try {
            sqLiteDatabase = this.getReadableDatabase();
            String sqlString = "select * from " + TABLE_NAME + " where " + PARENT_AREA_CODE + " =? ";
            // Example: passing "China" lists the provinces, because those rows carry that parent;
            // passing a province's code lists the rows whose parent is that code.
            cs = sqLiteDatabase.rawQuery(sqlString, new String[]{parentAreaCode});
            while (cs.moveToNext()) {
                governorAreaList.add(readArea(cs));
            }
            cs.close();
            sqLiteDatabase.close();
        } catch (Exception ex) {
        } finally {
            if (cs != null) {
                cs.close();
            }
            if (sqLiteDatabase != null) {
                sqLiteDatabase.close();
            }
        }
        return governorAreaList;
    }

    private GovernorArea readArea(Cursor cs) {
        // Columns are looked up by name because select * also returns _id as column 0, so fixed
        // positions would be off by one. The arguments go in the order code, name, parent.
        return new GovernorArea(cs.getString(cs.getColumnIndex(AREA_CODE)),
                cs.getString(cs.getColumnIndex(AREA_NAME)),
                cs.getString(cs.getColumnIndex(PARENT_AREA_CODE)));
    }

    public void clearTable() {
        if (!isExistsTabel()) {
            return;
        }
        SQLiteDatabase db = this.getWritableDatabase();
        // DELETE keeps the table and its schema, unlike onUpgrade, which drops it. Under SQLite's
        // autoincrement rule, new _id values keep counting up from the old maximum.
        db.execSQL("DELETE FROM " + TABLE_NAME);
        db.close();
    }

    private boolean isExistsTabel() {
        Cursor cursor = null;
        SQLiteDatabase sqLiteDatabase = null;
        boolean result = false;
        try {
            sqLiteDatabase = this.getReadableDatabase();
            // Reads every table name in the file from sqlite_master and compares each one exactly.
            // Any exception leaves result false, which callers treat as a missing table.
            cursor = sqLiteDatabase.rawQuery("select name from sqlite_master where type='table';", null);
            while (cursor.moveToNext()) {
                // 遍历出表名
                String tableName = cursor.getString(0);
                if (tableName.equals(TABLE_NAME)) {
                    result = true;
                    break;
                }
            }
            cursor.close();
            sqLiteDatabase.close();
        } catch (Exception e) {
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (sqLiteDatabase != null) {
                sqLiteDatabase.close();
            }
        }
        return result;
    }
}
