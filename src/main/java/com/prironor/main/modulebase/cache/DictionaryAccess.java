package com.prironor.main.modulebase.cache;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import com.prironor.main.modulebase.entity.bean.DictionaryBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the data dictionary in BA_DICTIONARY, inside the database file shared with the other
 * helpers. Each row is one entry of a type (typeCode), with its code and its display name. onCreate
 * runs only for the helper that first creates that file, so each read checks isExistsTabel first.
 */
public class DictionaryAccess extends SQLiteOpenHelper {
    private static final String TABLE_NAME = "BA_DICTIONARY";
    private final static String TEXT = " text, ";
    private static final String TYPE_CODE = "typeCode";
    private static final String DICTIONARY_CODE = "dictionaryCode";
    private static final String DICTIONARY_NAME = "dictionaryName";

    public DictionaryAccess(Context context) {
        super(context, SettingAccess.DATABASE_NAME, null, SettingAccess.DATABASE_VERSION);
    }

    /**
     * When isClear is true, drops the table and recreates it empty.
     */
    public DictionaryAccess(Context context, boolean isClear) {
        super(context, SettingAccess.DATABASE_NAME, null, SettingAccess.DATABASE_VERSION);
        if (isClear) {
            onUpgrade(this.getWritableDatabase(), 1, 2);
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("Create table " + TABLE_NAME + "(_id integer primary key autoincrement,"
                + TYPE_CODE + TEXT
                + DICTIONARY_CODE + TEXT
                + DICTIONARY_NAME + " text);");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL(" DROP TABLE IF EXISTS " + TABLE_NAME);
        onCreate(db);
    }

    /**
     * 插入数据
     */
    public void insert(List<DictionaryBean> dictionaryBeans) {
        SQLiteDatabase sqLiteDatabase = null;
        try {
            sqLiteDatabase = this.getWritableDatabase();
            sqLiteDatabase.beginTransaction(); // 手动设置开始事务,开启事务可以大批量的导入数据
            // One ContentValues is reused. Every column is put again for each element, so no value
            // carries over from the previous row.
            ContentValues values = new ContentValues();//key为字段名，value为值
            for (DictionaryBean dictionaryBean : dictionaryBeans) {
                values.put(TYPE_CODE, dictionaryBean.getTypeCode());
                values.put(DICTIONARY_CODE, dictionaryBean.getDictionaryCode());
                values.put(DICTIONARY_NAME, dictionaryBean.getDictionaryName());
                sqLiteDatabase.insert(TABLE_NAME, null, values);//调用方法添加
            }
            sqLiteDatabase.setTransactionSuccessful();// 设置事务处理成功，不设置会自动回滚不提交
            sqLiteDatabase.endTransaction(); // 处理完成,结束事务
            sqLiteDatabase.close();
        } catch (Exception ex) {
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
     * 按字典类型查询字典项。
     * The entries of one type in table order. Never null: a missing table or an unknown type gives
     * an empty list, which callers may extend (for example with a "请选择" entry).
     */
    public List<DictionaryBean> query(String typeCode) {
        List<DictionaryBean> dictionaryBeans = new ArrayList<>();
        if (!isExistsTabel()) {
            return dictionaryBeans;
        }
        Cursor cs = null;
        SQLiteDatabase sqLiteDatabase = null;
        try {
            sqLiteDatabase = this.getReadableDatabase();
            String sqlString = "select * from " + TABLE_NAME + " where " + TYPE_CODE + " =? ";
            cs = sqLiteDatabase.rawQuery(sqlString, new String[]{typeCode});
            while (cs.moveToNext()) {
                DictionaryBean dictionaryBean = new DictionaryBean(
                        judgmentTxtValue(cs.getString(cs.getColumnIndex(DICTIONARY_CODE))),
                        judgmentTxtValue(cs.getString(cs.getColumnIndex(DICTIONARY_NAME))));
                dictionaryBeans.add(dictionaryBean);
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
        return dictionaryBeans;
    }

    /**
     * Same list as query: the entries of the given type.
     */
    public List<DictionaryBean> queryDictionaryByTypeCode(String typeCode) {
        return query(typeCode);
    }

    /**
     * 按字典类型查询字典名称。
     * The names of the entries of one type, in table order. Never null.
     */
    public List<String> queryDictionaryName(String typeCode) {
        List<String> dictionaryNames = new ArrayList<>();
        for (DictionaryBean dictionaryBean : query(typeCode)) {
            dictionaryNames.add(dictionaryBean.getDictionaryName());
        }
        return dictionaryNames;
    }

    /**
     * 按字典类型和名称查询字典编码。
     * The code of the first entry of the type with exactly this name, or "" when there is none,
     * so a choice such as "全部" that is not in the dictionary yields no code.
     */
    public String queryDictionaryCodeByName(String typeCode, String dictionaryName) {
        String dictionaryCode = "";
        if (!isExistsTabel()) {
            return dictionaryCode;
        }
        Cursor cs = null;
        SQLiteDatabase sqLiteDatabase = null;
        try {
            sqLiteDatabase = this.getReadableDatabase();
            String sqlString = "select * from " + TABLE_NAME + " where " + TYPE_CODE + " =? and "
                    + DICTIONARY_NAME + " =? ";
            cs = sqLiteDatabase.rawQuery(sqlString, new String[]{typeCode, dictionaryName});
            if (cs.moveToFirst()) {
                dictionaryCode = judgmentTxtValue(cs.getString(cs.getColumnIndex(DICTIONARY_CODE)));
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
        return dictionaryCode;
    }

    /**
     * 按字典编码查询字典名称。
     * Codes are unique across types, so the type is not needed. "" when no entry has the code.
     */
    public String queryDictionaryNameByCode(String dictionaryCode) {
        String dictionaryName = "";
        if (!isExistsTabel()) {
            return dictionaryName;
        }
        Cursor cs = null;
        SQLiteDatabase sqLiteDatabase = null;
        try {
            sqLiteDatabase = this.getReadableDatabase();
            String sqlString = "select * from " + TABLE_NAME + " where " + DICTIONARY_CODE + " =? ";
            cs = sqLiteDatabase.rawQuery(sqlString, new String[]{dictionaryCode});
            if (cs.moveToFirst()) {
                dictionaryName = judgmentTxtValue(cs.getString(cs.getColumnIndex(DICTIONARY_NAME)));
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
        return dictionaryName;
    }

    public void clearTable() {
        if (!isExistsTabel()) {
            return;
        }
        SQLiteDatabase db = this.getWritableDatabase();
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

    /**
     * 空值转为空字符串
     */
    private static String judgmentTxtValue(String str) {
        return TextUtils.isEmpty(str) ? "" : str;
    }
}
