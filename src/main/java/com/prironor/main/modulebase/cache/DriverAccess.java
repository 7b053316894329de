/*
 * Caches the driver list for offline lookups: the login refills it through the clearing
 * constructor or clearTable followed by insert, and the input screens read it through
 * getDriverByName and queryDriverNameList. Each public method opens the shared database, does one
 * statement or transaction, and closes it again, so no connection is held between calls. Failures
 * inside the reads are swallowed, and the read then returns what it had built so far: an empty
 * bean, a partial list or false.
 */
package com.prironor.main.modulebase.cache;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import com.prironor.main.modulebase.entity.bean.DriverBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：驾驶员数据表
 * Keeps the drivers in TA_DRIVER, inside the database file shared with the other helpers. onCreate
 * runs only for the helper that first creates that file, so each read checks isExistsTabel first.
 */
public class DriverAccess extends SQLiteOpenHelper {
    private static final String TABLE_NAME = "TA_DRIVER";
    private final static String TEXT = " text, ";
    private static final String DRIVER_ID = "driverId";
    private static final String DRIVER_NAME = "driverName";
    private static final String DRIVER_MOBILE = "driverMobile";

    /**
     * Uses SettingAccess's file name and version, so every helper opens the same file, and on a
     * version change only the onUpgrade of the helper that opens first runs.
     */
    public DriverAccess(Context context) {
        super(context, SettingAccess.DATABASE_NAME, null, SettingAccess.DATABASE_VERSION);
    }

    /**
     * When isClear is true, drops the table and recreates it empty.
     */
    public DriverAccess(Context context, boolean isClear) {
        super(context, SettingAccess.DATABASE_NAME, null, SettingAccess.DATABASE_VERSION);
        if (isClear) {
            // onUpgrade ignores both version numbers, so 1 and 2 only satisfy the signature; on a
            // brand-new file getWritableDatabase runs onCreate first, and the table is then
            // dropped and made again.
            onUpgrade(this.getWritableDatabase(), 1, 2);
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("Create table " + TABLE_NAME + "(_id integer primary key autoincrement,"
                + DRIVER_ID + TEXT
                + DRIVER_NAME + TEXT
                + DRIVER_MOBILE + " text);");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL(" DROP TABLE IF EXISTS " + TABLE_NAME);
        onCreate(db);
    }

    /**
     * 插入数据
     */
    public void insert(List<DriverBean> driverBeans) {
        SQLiteDatabase sqLiteDatabase = null;
        try {
            sqLiteDatabase = this.getWritableDatabase();
            sqLiteDatabase.beginTransaction(); // 手动设置开始事务,开启事务可以大批量的导入数据
            // One ContentValues is reused for every bean; each put replaces the previous row's
            // value under the same key, so each inserted row carries only its own bean's three
            // fields, with nulls stored as NULL.
            ContentValues values = new ContentValues();//key为字段名，value为值
            for (DriverBean driverBean : driverBeans) {
                values.put(DRIVER_ID, driverBean.getDriverId());
                values.put(DRIVER_NAME, driverBean.getDriverName());
                values.put(DRIVER_MOBILE, driverBean.getDriverMobile());
                sqLiteDatabase.insert(TABLE_NAME, null, values);//调用方法添加
            }
            sqLiteDatabase.setTransactionSuccessful();// 设置事务处理成功，不设置会自动回滚不提交
            sqLiteDatabase.endTransaction(); // 处理完成,结束事务
            sqLiteDatabase.close();
        } catch (Exception ex) {
            // Ending a transaction that was never marked successful rolls it back, so a failure
            // partway through the loop keeps none of the batch.
            if (sqLiteDatabase != null && sqLiteDatabase.isOpen() && sqLiteDatabase.inTransaction()) {
                sqLiteDatabase.endTransaction();
            }
            ex.printStackTrace();
        } finally {
            if (sqLiteDatabase != null) {
                sqLiteDatabase.close();
            }
        }
    }

    /**
     * 按姓名查询驾驶员。
     * Never null: a missing table or an unknown name gives an empty bean. On a match the id, name
     * and mobile of the first matching row are filled in, each null turned into "".
     */
    public DriverBean getDriverByName(String driverName) {
        DriverBean driverBean = new DriverBean();
        if (!isExistsTabel()) {
            return driverBean;
        }
        Cursor cs = null;
        SQLiteDatabase sqLiteDatabase = null;
        try {
            sqLiteDatabase = this.getReadableDatabase();
            String sqlString = "select * from " + TABLE_NAME + " where " + DRIVER_NAME + " =? ";
            cs = sqLiteDatabase.rawQuery(sqlString, new String[]{driverName});
            // Names are not unique in the table; with duplicates only the first row in table order
            // is read.
            if (cs.moveToFirst()) {
                driverBean.setDriverId(judgmentTxtValue(cs.getString(cs.getColumnIndex(DRIVER_ID))));
                driverBean.setDriverName(judgmentTxtValue(cs.getString(cs.getColumnIndex(DRIVER_NAME))));
                driverBean.setDriverMobile(judgmentTxtValue(cs.getString(cs.getColumnIndex(DRIVER_MOBILE))));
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
        return driverBean;
    }

    /**
     * Looks up the driver whose id the caller wants. Both callers hold only the typed driver name
     * and read getDriverId of the result, so the lookup goes by name, as in getDriverByName.
     */
    public DriverBean getDriverByID(String driverName) {
        return getDriverByName(driverName);
    }

    /**
     * 按输入模糊查询驾驶员姓名。
     * Names containing the text, in table order. Never null.
     */
    public List<String> queryDriverNameList(String driverName) {
        List<String> driverNames = new ArrayList<>();
        if (!isExistsTabel()) {
            return driverNames;
        }
        Cursor cs = null;
        SQLiteDatabase sqLiteDatabase = null;
        try {
            sqLiteDatabase = this.getReadableDatabase();
            String sqlString = "select * from " + TABLE_NAME + " where " + DRIVER_NAME + " like ? ";
            // Wrapping the text in % makes this a contains-match, and empty text matches every
            // row. SQLite's LIKE ignores ASCII case, so "an" matches both "Dan" and "Anna", and
            // any % or _ the user types acts as a wildcard.
            cs = sqLiteDatabase.rawQuery(sqlString, new String[]{"%" + driverName + "%"});
            while (cs.moveToNext()) {
                driverNames.add(judgmentTxtValue(cs.getString(cs.getColumnIndex(DRIVER_NAME))));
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
        return driverNames;
    }

    public void clearTable() {
        if (!isExistsTabel()) {
            return;
        }
        SQLiteDatabase db = this.getWritableDatabase();
        // DELETE removes the rows but keeps the table and its schema, so insert can run straight
        // after without onCreate.
        db.execSQL("DELETE FROM " + TABLE_NAME);
        db.close();
    }

    private boolean isExistsTabel() {
        Cursor cursor = null;
        SQLiteDatabase sqLiteDatabase = null;
        boolean result = false;
        try {
            sqLiteDatabase = this.getReadableDatabase();
            // sqlite_master lists the tables of the whole shared file, so this tells whether this
            // helper's table was ever created there.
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

    /**
     * 空值转为空字符串
     */
    private static String judgmentTxtValue(String str) {
        // isEmpty is true for both null and "", so a NULL column comes back as "", which lets
        // callers compare names and ids without null checks.
        return TextUtils.isEmpty(str) ? "" : str;
    }
}
