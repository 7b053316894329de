package com.prironor.main.modulebase.cache;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import com.prironor.main.modulebase.entity.bean.ConfigSystemBean;

import java.util.List;

/**
 * Keeps the system parameters in TA_CONFIG_SYSTEM, inside the database file shared with the other
 * helpers. onCreate runs only for the helper that first creates that file, so each read checks
 * isExistsTabel before querying.
 */
public class ConfigSystemAccess extends SQLiteOpenHelper {
    private static final String TABLE_NAME = "TA_CONFIG_SYSTEM";
    private final static String TEXT = " text, ";
    private static final String PARAM_CODE = "paramCode";
    private static final String PARAM_VALUE = "paramValue";
    private static final String PARAM_VALUE1 = "paramValue1";
    private static final String PARAM_VALUE2 = "paramValue2";

    public ConfigSystemAccess(Context context) {
        super(context, SettingAccess.DATABASE_NAME, null, SettingAccess.DATABASE_VERSION);
    }

    /**
     * When isClear is true, drops the table and recreates it empty.
     */
    public ConfigSystemAccess(Context context, boolean isClear) {
        super(context, SettingAccess.DATABASE_NAME, null, SettingAccess.DATABASE_VERSION);
        if (isClear) {
            onUpgrade(this.getWritableDatabase(), 1, 2);
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("Create table " + TABLE_NAME + "(_id integer primary key autoincrement,"
                + PARAM_CODE + TEXT
                + PARAM_VALUE + TEXT
                + PARAM_VALUE1 + TEXT
                + PARAM_VALUE2 + " text);");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL(" DROP TABLE IF EXISTS " + TABLE_NAME);
        onCreate(db);
    }

    /**
     * 插入数据
     */
    public void insert(List<ConfigSystemBean> configSystemBeans) {
        SQLiteDatabase sqLiteDatabase = null;
        try {
            sqLiteDatabase = this.getWritableDatabase();
            sqLiteDatabase.beginTransaction(); // 手动设置开始事务,开启事务可以大批量的导入数据
            // One ContentValues is reused. Every column is put again for each element, so no value
            // carries over from the previous row.
            ContentValues values = new ContentValues();//key为字段名，value为值
            for (ConfigSystemBean configSystemBean : configSystemBeans) {
                values.put(PARAM_CODE, configSystemBean.getParamCode());
                values.put(PARAM_VALUE, configSystemBean.getParamValue());
                values.put(PARAM_VALUE1, configSystemBean.getParamValue1());
                values.put(PARAM_VALUE2, configSystemBean.getParamValue2());
                sqLiteDatabase.insert(TABLE_NAME, null, values);//调用方法添加
            }
            sqLiteDatabase.setTransactionSuccessful();// 设置事务处理成功，不设置会自动回滚不提交
            sqLiteDatabase.endTransaction(); // 处理完成,结束事务
            sqLiteDatabase.close();
        } catch (Exception ex) {
        } finally {
            if (sqLiteDatabase != null) {
                sqLiteDatabase.close();
            }
        }
    }

    /**
     * 按参数编码查询系统参数。
     * Never null: a missing table or an unknown code gives a bean whose values are null. On a match
     * the code and the three values of the first matching row are filled in as stored.
     */
    public ConfigSystemBean query(String paramCode) {
        ConfigSystemBean configSystemBean = new ConfigSystemBean();
        if (!isExistsTabel()) {
            return configSystemBean;
        }
        Cursor cs = null;
        SQLiteDatabase sqLiteDatabase = null;
        try {
            sqLiteDatabase = this.getReadableDatabase();
            String sqlString = "select * from " + TABLE_NAME + " where " + PARAM_CODE + " =? ";
            cs = sqLiteDatabase.rawQuery(sqlString, new String[]{paramCode});
            if (cs.moveToFirst()) {
                configSystemBean.setParamCode(cs.getString(cs.getColumnIndex(PARAM_CODE)));
                configSystemBean.setParamValue(cs.getString(cs.getColumnIndex(PARAM_VALUE)));
                configSystemBean.setParamValue1(cs.getString(cs.getColumnIndex(PARAM_VALUE1)));
                configSystemBean.setParamValue2(cs.getString(cs.getColumnIndex(PARAM_VALUE2)));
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
        return configSystemBean;
    }

    /**
     * paramValue of the given code as a number. A missing or empty value reads as 0, so a switch
     * parameter counts as on only when it is stored as 1. A value that is not an integer throws
     * NumberFormatException.
     */
    public int queryParamValue(String paramCode) {
        String paramValue = query(paramCode).getParamValue();
        return TextUtils.isEmpty(paramValue) ? 0 : Integer.parseInt(paramValue);
    }

    public void clearTable() {
        if (!isExistsTabel()) {
            return;
        }
        SQLiteDatabase db = this.getWritableDatabase();
        // DELETE empties the table but keeps it, so insert can refill it without a rebuild.
        db.execSQL("DELETE FROM " + TABLE_NAME);
        db.close();
    }

    /**
     * Opening the database here may itself create the file and run onCreate. Any error is reported
     * as the table being missing.
     */
    private boolean isExistsTabel() {
        Cursor cursor = null;
        SQLiteDatabase sqLiteDatabase = null;
        boolean result = false;
        try {
            sqLiteDatabase = this.getReadableDatabase();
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
