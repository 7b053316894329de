/*
 * Stores home-menu permission entries (HomeMenuPerissionBean) in the TA_PERMISSION table of the
 * database file shared through SettingAccess and answers lookups by permission code. As with the
 * other helpers on that file, this table may not exist if another helper created the file. Each
 * read therefore checks isExistsTabel first and returns an empty bean, an empty list or false
 * instead. insert appends a batch in one transaction, and clearTable or the isClear constructor
 * empty the table beforehand. Only menuId, the two parent ids, permissionCode and name are read
 * back; path, component, title and icon are written but never queried here.
 */
package com.prironor.main.modulebase.cache;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import com.prironor.main.modulebase.entity.bean.HomeMenuPerissionBean;

import java.util.ArrayList;
import java.util.List;

public class PermissionAccess extends SQLiteOpenHelper {
    /**
     * Same string as SettingAccess.TA_PERMISSION.
     */
    private final String TABLE_NAME = "TA_PERMISSION";
    private final String MENU_ID = "menuId";
    private final String MENU_PARENT_ID = "menuParentId";
    private final String PERMISSION_ID = "permissionId";
    private final String PARENT_PERMISSION_ID = "parentPermissionId";
    private final String PERMISSION_CODE = "permissionCode";
    private final String NAME = "name";
    private final String PATH = "path";
    private final String COMPONENT = "component";
    private final String TITLE = "title";
    private final String ICON = "icon";

    public PermissionAccess(Context context) {
        super(context, SettingAccess.DATABASE_NAME, null, SettingAccess.DATABASE_VERSION);
    }

    /**
     * When isClear is true, drops TA_PERMISSION and recreates it empty.
     */
    public PermissionAccess(Context context, boolean isClear) {
        super(context, SettingAccess.DATABASE_NAME, null, SettingAccess.DATABASE_VERSION);
        if (isClear) {
            // getWritableDatabase opens the shared file, first creating it through this helper's
            // onCreate if it does not exist; onUpgrade then drops and recreates the table,
            // ignoring the 1 and 2.
            onUpgrade(this.getWritableDatabase(), 1, 2);
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // All ten data columns are text; _id is an autoincrement key that no query here reads.
        db.execSQL("Create table " + TABLE_NAME + "(_id integer primary key autoincrement,"
                + MENU_ID + " text, "
                + MENU_PARENT_ID + " text, "
                + PERMISSION_ID + " text, "
                + PARENT_PERMISSION_ID + " text, "
                + PERMISSION_CODE + " text, "
                + NAME + " text, "
                + PATH + " text, "
                + COMPONENT + " text, "
                + TITLE + " text, "
                + ICON + " text);");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL(" DROP TABLE IF EXISTS " + TABLE_NAME);
        onCreate(db);
    }


    /**
     * 插入数据
     */
    public void insert(List<HomeMenuPerissionBean> HomeMenu) {
        SQLiteDatabase sqLiteDatabase = null;
        try {
            sqLiteDatabase = this.getWritableDatabase();
            sqLiteDatabase.beginTransaction(); // 手动设置开始事务,开启事务可以大批量的导入数据，当然列超过500也不是问题
            ContentValues values = new ContentValues();//key为字段名，value为值
            // The ContentValues is reused, but all ten keys are rewritten for each item, so no
            // value carries over from the previous one.
            for (HomeMenuPerissionBean NewTAjm : HomeMenu) {
                values.put(MENU_ID, NewTAjm.getMenuId());
                values.put(MENU_PARENT_ID, NewTAjm.getMenuParentId());
                values.put(PERMISSION_ID, NewTAjm.getPermissionId());
                values.put(PARENT_PERMISSION_ID, NewTAjm.getParentPermissionId());
                values.put(PERMISSION_CODE, NewTAjm.getPermissionCode());
                values.put(NAME, NewTAjm.getName());
                values.put(PATH, NewTAjm.getPath());
                values.put(COMPONENT, NewTAjm.getComponent());
                values.put(TITLE, NewTAjm.getTitle());
                values.put(ICON, NewTAjm.getIcon());
                sqLiteDatabase.insert(TABLE_NAME, null, values);//调用方法添加
            }
            sqLiteDatabase.setTransactionSuccessful();// 设置事务处理成功，不设置会自动回滚不提交
            sqLiteDatabase.endTransaction(); // 处理完成,结束事务
            sqLiteDatabase.close();
        } catch (Exception ex) {
        } finally {
            // Any exception has already been discarded by the empty catch, so callers cannot tell
            // a failed batch from a stored one; the connection is still closed here.
            if (sqLiteDatabase != null) {
                sqLiteDatabase.close();
            }
        }
    }

    public HomeMenuPerissionBean getPermissionByCode(String code) {
        // Never returns null: a missing table, no match or a failed query all give an empty bean.
        // On a match only permissionCode and name are filled, from the first matching row.
        if (!isExistsTabel()) {
            return new HomeMenuPerissionBean();
        }
        HomeMenuPerissionBean homeMenuPerissionBean = new HomeMenuPerissionBean();
        Cursor cs = null;
        SQLiteDatabase sqLiteDatabase = null;
        try {
            sqLiteDatabase = this.getReadableDatabase();
            String sqlString = "select * from " + TABLE_NAME + " where " + PERMISSION_CODE + " =? ";
            // A null code makes rawQuery throw IllegalArgumentException, and the empty catch turns
            // that into the empty bean.
            cs = sqLiteDatabase.rawQuery(sqlString, new String[]{code});
            if (cs.moveToFirst()) {
                homeMenuPerissionBean.setPermissionCode(cs.getString(cs.getColumnIndex(PERMISSION_CODE)));
                homeMenuPerissionBean.setName(cs.getString(cs.getColumnIndex(NAME)));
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
        return homeMenuPerissionBean;
    }

    public List<HomeMenuPerissionBean> getAllPermission() {
        // This method has no try block, so an exception from the query propagates to the caller
        // instead of giving an empty list.
        List<HomeMenuPerissionBean> homeMenuPerissionBeanList = new ArrayList<>();
        if (!isExistsTabel()) {
            return homeMenuPerissionBeanList;
        }
        SQLiteDatabase db = this.getReadableDatabase();
        // The empty argument array matches a statement with no placeholders.
        Cursor cs = db.rawQuery("select * from " + TABLE_NAME, new String[]{});
        while (cs.moveToNext()) {
            HomeMenuPerissionBean homeMenuPerissionBean = new HomeMenuPerissionBean();
            // menuId is taken as stored and may be null; the other five fields pass through
            // judgmentTxtValue, so a NULL column becomes "".
            homeMenuPerissionBean.setMenuId(cs.getString(cs.getColumnIndex(MENU_ID)));
            homeMenuPerissionBean.setMenuParentId(judgmentTxtValue(cs.getString(cs.getColumnIndex(MENU_PARENT_ID))));
            homeMenuPerissionBean.setPermissionId(judgmentTxtValue(cs.getString(cs.getColumnIndex(PERMISSION_ID))));
            homeMenuPerissionBean.setParentPermissionId(judgmentTxtValue(cs.getString(cs.getColumnIndex(PARENT_PERMISSION_ID))));
            homeMenuPerissionBean.setPermissionCode(judgmentTxtValue(cs.getString(cs.getColumnIndex(PERMISSION_CODE))));
            homeMenuPerissionBean.setName(judgmentTxtValue(cs.getString(cs.getColumnIndex(NAME))));
            homeMenuPerissionBeanList.add(homeMenuPerissionBean);
        }
        cs.close();
        db.close();
        return homeMenuPerissionBeanList;
    }

    public boolean hasPermissionByCode(String code) {
        // true as soon as one row has this permission code; false for a missing table, no match, a
        // null code (rawQuery rejects null arguments) or any other failure.
        if (!isExistsTabel()) {
            return false;
        }
        Cursor cs = null;
        SQLiteDatabase sqLiteDatabase = null;
        try {
            sqLiteDatabase = this.getReadableDatabase();
            String sqlString = "select * from " + TABLE_NAME + " where " + PERMISSION_CODE + " =? ";
            cs = sqLiteDatabase.rawQuery(sqlString, new String[]{code});
            if (cs.moveToFirst()) {
                // Returning inside the try still runs the finally block, which closes the cursor
                // and connection.
                return true;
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
        return false;
    }

    public void clearTable() {
        // Empties the table but keeps its schema; does nothing when the table is missing.
        if (!isExistsTabel()) {
            return;
        }
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("DELETE FROM " + TABLE_NAME);
        db.close();
    }

    /**
     * Scans sqlite_master and compares names with String.equals, so the match is case-sensitive;
     * any exception yields false, which every caller treats as an absent table.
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
        // TextUtils.isEmpty is true for both null and "", so both come back as "" and any other
        // string is unchanged, e.g. null -> "", "12" -> "12".
        return TextUtils.isEmpty(str) ? "" : str;
    }
}
