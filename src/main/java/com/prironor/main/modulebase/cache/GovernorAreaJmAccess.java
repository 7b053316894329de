/*
 * Caches administrative-area records (GovernorAreaJm) in the BA_GOVERNOR_AREA_JM table of the
 * database file shared through SettingAccess, and reads them back one at a time by name or as the
 * valid children of a parent id. Several helpers open that same file, and the framework runs only
 * the onCreate of whichever helper creates it, so this table may be absent. For that reason every
 * read first calls isExistsTabel and falls back to null or an empty list, and the isClear
 * constructor builds the table on demand. insert appends rows in one transaction without removing
 * earlier ones, so reloading without clearTable or the isClear constructor leaves duplicates. Each
 * method opens its own connection and closes it before returning.
 */
package com.prironor.main.modulebase.cache;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import com.prironor.main.core.util.log.LogUtils;
import com.prironor.main.modulebase.view.governorAreaJm.adapter.GovernorAreaJm;

import java.util.ArrayList;
import java.util.List;

public class GovernorAreaJmAccess extends SQLiteOpenHelper {
    /**
     * Same string as SettingAccess.BA_GOVERNOR_AREA_JM; the column constants below are keyed to
     * the GovernorAreaJm properties they hold, e.g. shortName is stored under CODE_NAME and
     * parentId under PARENT_AREA_NAME.
     */
    private static String TABLE_NAME = "BA_GOVERNOR_AREA_JM";
    /**
     * Appended after every column type except the last, which closes the statement with " text);"
     * instead; all seven data columns are text, so ids and the valid flag are stored as strings.
     */
    private final static String TEXT = " text, ";
    private static final String AREA_ID = "id";
    private static final String AREA_LEVEL = "level";
    private static final String AREA_CODE = "divisionCode";
    private static final String AREA_NAME = "name";
    private static final String CODE_NAME = "shortName";
    private static final String PARENT_AREA_NAME = "parentId";
    private static final String ACTIVE = "valid";

    public GovernorAreaJmAccess(Context context) {
        // Opens nothing yet; the shared file named by SettingAccess.DATABASE_NAME is opened by the
        // first getReadableDatabase or getWritableDatabase call.
        super(context, SettingAccess.DATABASE_NAME, null, SettingAccess.DATABASE_VERSION);
    }

    /**
     * When isClear is true, drops the table and recreates it empty.
     */
    public GovernorAreaJmAccess(Context context, boolean isClear) {
        super(context, SettingAccess.DATABASE_NAME, null, SettingAccess.DATABASE_VERSION);
        if (isClear) {
            // onUpgrade is called directly because the framework's onCreate may have run in a
            // different helper; it drops and recreates the table and ignores the 1 and 2 passed
            // here.
            onUpgrade(this.getWritableDatabase(), 1, 2);
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Runs only when this helper is the one that creates the shared file; the autoincrement
        // _id column precedes the data columns and is never read by the queries below.
        db.execSQL("Create table " + TABLE_NAME + "(_id integer primary key autoincrement,"
                + AREA_ID + TEXT
                + AREA_LEVEL + TEXT
                + AREA_CODE + TEXT
                + AREA_NAME + TEXT
                + CODE_NAME + TEXT
                + PARENT_AREA_NAME + TEXT
                + ACTIVE + " text);");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Drops only this table, so the other tables in the shared file keep their rows.
        db.execSQL(" DROP TABLE IF EXISTS " + TABLE_NAME);
        onCreate(db);

    }

    public void insert(List<GovernorAreaJm> governorAreas) {
        SQLiteDatabase sqLiteDatabase = null;
        try {
            sqLiteDatabase = this.getWritableDatabase();
            sqLiteDatabase.beginTransaction(); // 手动设置开始事务,开启事务可以大批量的导入数据，当然列超过500也不是问题
            ContentValues values = new ContentValues();//key为字段名，value为值
            // One ContentValues serves every row; each row still gets its own values because all
            // seven keys are rewritten on every pass, and a null getter result is stored as NULL.
            for (GovernorAreaJm governorArea : governorAreas) {
                values.put(AREA_ID, governorArea.getId());
                values.put(AREA_LEVEL, governorArea.getLevel());
                values.put(AREA_CODE, governorArea.getDivisionCode());
                values.put(AREA_NAME, governorArea.getName());
                values.put(CODE_NAME, governorArea.getShortName());
                values.put(PARENT_AREA_NAME, governorArea.getParentId());
                values.put(ACTIVE, governorArea.getValid());
                sqLiteDatabase.insert(TABLE_NAME, null, values);//调用方法添加
            }
            sqLiteDatabase.setTransactionSuccessful();// 设置事务处理成功，不设置会自动回滚不提交
            sqLiteDatabase.endTransaction(); // 处理完成,结束事务
            sqLiteDatabase.close();
        } catch (Exception ex) {
            // The transaction was never marked successful, so ending it here rolls back the whole
            // batch; the checks skip this when the connection never opened or no transaction
            // began.
            if (sqLiteDatabase != null && sqLiteDatabase.isOpen() && sqLiteDatabase.inTransaction()) {
                sqLiteDatabase.endTransaction();
            }
            // The exception is only printed, so the caller gets no signal that nothing was stored.
            ex.printStackTrace();
        } finally {
            if (sqLiteDatabase != null) {
                sqLiteDatabase.close();
            }
        }
    }

    /**
     * 查询地区代码
     */
    public GovernorAreaJm queryGovernorAreaByAreaCode(String areaName) {
        // Matches the name column (AREA_NAME), the same query as queryGovernorAreaByAreaName.
        // Returns null for a null or empty argument or a missing table; otherwise a non-null
        // object whose fields stay unset when no row matches or the query fails. With several rows
        // of the same name only the first is used, and the valid column is not read.
        GovernorAreaJm governorArea = new GovernorAreaJm();
        if (TextUtils.isEmpty(areaName)) {
            return null;
        }
        if (!isExistsTabel()) {
            return null;
        }
        Cursor cs = null;
        SQLiteDatabase sqLiteDatabase = null;
        try {
            sqLiteDatabase = this.getReadableDatabase();
            String sqlString = "select * from " + TABLE_NAME + " where " + AREA_NAME + " =? ";
            cs = sqLiteDatabase.rawQuery(sqlString, new String[]{areaName});
            if (cs.moveToFirst()) {
                governorArea.setId(cs.getString(cs.getColumnIndex(AREA_ID)));
                governorArea.setLevel(cs.getString(cs.getColumnIndex(AREA_LEVEL)));
                governorArea.setDivisionCode(cs.getString(cs.getColumnIndex(AREA_CODE)));
                governorArea.setName(cs.getString(cs.getColumnIndex(AREA_NAME)));
                governorArea.setShortName(cs.getString(cs.getColumnIndex(CODE_NAME)));
                governorArea.setParentId(cs.getString(cs.getColumnIndex(PARENT_AREA_NAME)));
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
     * 查询地区名称
     */
    public GovernorAreaJm queryGovernorAreaByAreaName(String areaName) {
        // Exact, case-sensitive match on the name column under SQLite's default comparison, e.g. a
        // stored "Beijing" is not found by "beijing"; the null and empty-object cases are the same
        // as in queryGovernorAreaByAreaCode.
        GovernorAreaJm governorArea = new GovernorAreaJm();
        if (TextUtils.isEmpty(areaName)) {
            return null;
        }
        if (!isExistsTabel()) {
            return null;
        }
        Cursor cs = null;
        SQLiteDatabase sqLiteDatabase = null;
        try {
            sqLiteDatabase = this.getReadableDatabase();
            String sqlString = "select * from " + TABLE_NAME + " where " + AREA_NAME + " =? ";
            cs = sqLiteDatabase.rawQuery(sqlString, new String[]{areaName});
            if (cs.moveToFirst()) {
                governorArea.setId(cs.getString(cs.getColumnIndex(AREA_ID)));
                governorArea.setLevel(cs.getString(cs.getColumnIndex(AREA_LEVEL)));
                governorArea.setDivisionCode(cs.getString(cs.getColumnIndex(AREA_CODE)));
                governorArea.setName(cs.getString(cs.getColumnIndex(AREA_NAME)));
                governorArea.setShortName(cs.getString(cs.getColumnIndex(CODE_NAME)));
                governorArea.setParentId(cs.getString(cs.getColumnIndex(PARENT_AREA_NAME)));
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
     * 查询next 地区代码
     */
    public List<GovernorAreaJm> queryNextLevelGovernorAreaByAreaCode(String parentId) {
        // Never returns null: a missing table, no matching row or a failed query all give an empty
        // list.
        List<GovernorAreaJm> governorAreaList = new ArrayList<>();
        if (!isExistsTabel()) {
            return governorAreaList;
        }
        Cursor cs = null;
        SQLiteDatabase sqLiteDatabase = null;
        try {
            sqLiteDatabase = this.getReadableDatabase();
            // valid is a text column, so SQLite applies text affinity to the literal 1 and only
            // rows whose stored value is exactly '1' match; a row stored as 'true' or '1.0' is
            // left out.
            String sqlString = "select * from " + TABLE_NAME + " where " + PARENT_AREA_NAME + " =? and "+ACTIVE+"= 1 ";
            // A null parentId cannot be bound, because rawQuery throws IllegalArgumentException
            // for null arguments; the empty catch then leaves the list empty.
            cs = sqLiteDatabase.rawQuery(sqlString, new String[]{parentId});
            // Early exit when there are no rows; the finally block still runs and closes the
            // cursor and connection again.
            if (cs.getCount() == 0) {
                cs.close();
                sqLiteDatabase.close();
                return governorAreaList;
            }
            // A fresh cursor sits before the first row, so moveToNext visits every row, the first
            // one included.
            while (cs.moveToNext()) {
                GovernorAreaJm governorArea = new GovernorAreaJm();
                governorArea.setId(cs.getString(cs.getColumnIndex(AREA_ID)));
                governorArea.setLevel(cs.getString(cs.getColumnIndex(AREA_LEVEL)));
                governorArea.setDivisionCode(cs.getString(cs.getColumnIndex(AREA_CODE)));
                governorArea.setName(cs.getString(cs.getColumnIndex(AREA_NAME)));
                governorArea.setShortName(cs.getString(cs.getColumnIndex(CODE_NAME)));
                governorArea.setParentId(cs.getString(cs.getColumnIndex(PARENT_AREA_NAME)));
                governorAreaList.add(governorArea);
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
        // Logs the child count at error level; reached after a full read or after a caught
        // exception, but not on the two early returns.
        LogUtils.e(" " + governorAreaList.size());
        return governorAreaList;
    }

    public void clearTable() {
        if (!isExistsTabel()) {
            return;
        }
        SQLiteDatabase db = this.getWritableDatabase();
        // Deletes rows but keeps the table, unlike the isClear constructor, which drops and
        // recreates it.
        db.execSQL("DELETE FROM " + TABLE_NAME);
        db.close();
    }

    /**
     * Opens and closes its own connection, so callers then open a fresh one for their query; any
     * exception is swallowed and reported as false, the same as an absent table.
     */
    private boolean isExistsTabel() {
        Cursor cursor = null;
        SQLiteDatabase sqLiteDatabase = null;
        boolean result = false;
        try {
            sqLiteDatabase = this.getReadableDatabase();
            // Lists every table in the file; the String.equals match below is case-sensitive.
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
