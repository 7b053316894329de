package com.prironor.main.modulebase.cache;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：服务器地址表
 * Keeps the server addresses the user has entered in TA_CONFIG_IP. The table lives in its own
 * database file: this helper is opened only through the plain constructor, before any login, so in
 * the file shared by the other helpers its onCreate would run only if it happened to open that file
 * first. Its own file gets the table on first open, and the addresses survive the table rebuilds
 * the login does there.
 */
public class ConfigIpAccess extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "db_tms_config_ip";
    private static final String TABLE_NAME = "TA_CONFIG_IP";
    private static final String IP_URL = "ipUrl";

    public ConfigIpAccess(Context context) {
        super(context, DATABASE_NAME, null, SettingAccess.DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("Create table " + TABLE_NAME + "(_id integer primary key autoincrement,"
                + IP_URL + " text);");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL(" DROP TABLE IF EXISTS " + TABLE_NAME);
        onCreate(db);
    }

    /**
     * 添加地址
     */
    public void insert(String ipUrl) {
        SQLiteDatabase sqLiteDatabase = null;
        try {
            sqLiteDatabase = this.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put(IP_URL, ipUrl);
            sqLiteDatabase.insert(TABLE_NAME, null, values);
            sqLiteDatabase.close();
        } catch (Exception ex) {
        } finally {
            if (sqLiteDatabase != null) {
                sqLiteDatabase.close();
            }
        }
    }

    /**
     * 查询全部地址
     * In the order they were added. Never null, and the caller may add to it.
     */
    public List<String> queryAll() {
        List<String> ipUrls = new ArrayList<>();
        Cursor cs = null;
        SQLiteDatabase sqLiteDatabase = null;
        try {
            sqLiteDatabase = this.getReadableDatabase();
            cs = sqLiteDatabase.rawQuery("select * from " + TABLE_NAME, new String[]{});
            while (cs.moveToNext()) {
                ipUrls.add(cs.getString(cs.getColumnIndex(IP_URL)));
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
        return ipUrls;
    }

    /**
     * 删除地址
     * Removes every row holding exactly this address.
     */
    public void deleteByIp(String ipUrl) {
        SQLiteDatabase sqLiteDatabase = null;
        try {
            sqLiteDatabase = this.getWritableDatabase();
            sqLiteDatabase.delete(TABLE_NAME, IP_URL + " =? ", new String[]{ipUrl});
            sqLiteDatabase.close();
        } catch (Exception ex) {
        } finally {
            if (sqLiteDatabase != null) {
                sqLiteDatabase.close();
            }
        }
    }
}
