/*
 * Holds the database name and version that the helpers in this package pass to SQLiteOpenHelper,
 * so all their tables live in one file, and keeps one version string per cached table in
 * TA_SETTING. insert upserts by name and getVersion reads the value back, defaulting to "1.0". The
 * public string constants name cached tables; two of them equal the table names used by
 * GovernorAreaJmAccess and PermissionAccess.
 */
package com.prironor.main.modulebase.cache;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class SettingAccess extends SQLiteOpenHelper {
    private final static String TEXT = " text, ";
    /**
     * Shared by every helper on this file; when it rises, the framework runs onUpgrade only in
     * whichever helper opens the file first and then stores the new version, so the other helpers'
     * onUpgrade methods do not run for that change.
     */
    public static final int DATABASE_VERSION = 1;
    public static final String DATABASE_NAME = "db_tms_main";
    private static final String TABLE_NAME = "TA_SETTING";
    private static final String NAME = "name";
    private static final String VERSION = "version";
    public static final String TA_DRIVER = "TA_DRIVER";
    public static final String TA_TRUCK = "TA_TRUCK";
    public static final String TA_EMPLOYEE = "TA_EMPLOYEE";
    public static final String TA_USER = "TA_USER";
    public static final String TA_CUSTOMER = "TA_CUSTOMER";
    public static final String BA_DICTIONARY = "BA_DICTIONARY";
    public static final String TA_PERMISSION = "TA_PERMISSION";
    public static final String BA_GOVERNOR_AREA="BA_GOVERNOR_AREA";
    public static final String BA_GOVERNOR_AREA_JM="BA_GOVERNOR_AREA_JM";
    public static final String TA_DEPARTMENT="TA_DEPARTMENT";

    public SettingAccess(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * When isClear is true, drops TA_SETTING and recreates it empty.
     */
    public SettingAccess(Context context, boolean isClear) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        if (isClear) {
            // Dropping TA_SETTING loses every stored version, so getVersion falls back to "1.0"
            // for all names afterwards.
            onUpgrade(this.getWritableDatabase(), 1, 2);
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Both columns are text; the version is stored and returned as an opaque string.
        db.execSQL("Create table " + TABLE_NAME + "(_id integer primary key autoincrement,"
                + NAME + TEXT + VERSION + " text);");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL(" DROP TABLE IF EXISTS " + TABLE_NAME);
        onCreate(db);
    }

    public void insert(String tableName, String userName) {
        SQLiteDatabase sqLiteDatabase = null;
        try {
            sqLiteDatabase = this.getWritableDatabase();
            ContentValues values = new ContentValues();//key为字段名，value为值
            values.put(NAME, tableName);
            // The second argument, userName, is the value stored in the version column for
            // tableName.
            values.put(VERSION, userName);
            // 只更新同名记录，没有则新增
            int update = sqLiteDatabase.update(TABLE_NAME, values, NAME + " =? ", new String[]{tableName});
            // update returns the number of rows changed; zero means no row for this name yet, so
            // one is inserted, leaving at most one row per name as long as rows arrive only
            // through this method.
            if (update <= 0) {
                sqLiteDatabase.insert(TABLE_NAME, null, values);//调用方法添加
            }
            sqLiteDatabase.close();
        } catch (Exception ex) {
        } finally {
            // Any exception, including a missing TA_SETTING table, is discarded in the empty catch
            // and nothing is stored.
            if (sqLiteDatabase != null) {
                sqLiteDatabase.close();
            }
        }
    }

    /**
     * 查询版本
     */
    public String getVersion(String tableName) {
        // Returned unchanged when no row exists, the table is missing or the query fails.
        String version = "1.0";
        Cursor cs = null;
        SQLiteDatabase sqLiteDatabase = null;
        try {
            sqLiteDatabase = this.getReadableDatabase();
            String sqlString = "select * from " + TABLE_NAME + " where " + NAME + " =? ";
            cs = sqLiteDatabase.rawQuery(sqlString, new String[]{tableName});
            if (cs.moveToFirst()) {
                // Reads the first matching row; the upsert in insert normally leaves only one.
                version = cs.getString(cs.getColumnIndex("version"));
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
        return version;
    }
}
