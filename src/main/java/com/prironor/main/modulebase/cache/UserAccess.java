/*
 * Caches employees in one SQLite table with id, code, name and department columns. insert loads a
 * batch in one transaction. queryByDeptId and queryByEmpName return beans built by readUser, and
 * queryEmpNameByQry returns only names, for type-ahead. Each read checks isExistsTabel and opens
 * and closes its own handle. Text read back passes through judgmentTxtValue, so null columns come
 * out as "".
 */
package com.prironor.main.modulebase.cache;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import com.prironor.main.modulebase.entity.bean.UserBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：员工数据表
 * Keeps the employees in TA_USER, inside the database file shared with the other helpers. onCreate
 * runs only for the helper that first creates that file, so each read checks isExistsTabel first.
 */
public class UserAccess extends SQLiteOpenHelper {
    private static final String TABLE_NAME = "TA_USER";
    private final static String TEXT = " text, ";
    private static final String EMP_ID = "empId";
    private static final String EMP_CODE = "empCode";
    private static final String EMP_NAME = "empName";
    private static final String DEPT_ID = "deptId";

    public UserAccess(Context context) {
        super(context, SettingAccess.DATABASE_NAME, null, SettingAccess.DATABASE_VERSION);
    }

    /**
     * When isClear is true, drops the table and recreates it empty.
     */
    public UserAccess(Context context, boolean isClear) {
        super(context, SettingAccess.DATABASE_NAME, null, SettingAccess.DATABASE_VERSION);
        if (isClear) {
            // onUpgrade ignores these version numbers. It drops and recreates TA_USER at once,
            // leaving it empty for this helper.
            onUpgrade(this.getWritableDatabase(), 1, 2);
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The four data columns are text with no uniqueness rule. Reloading without clearing
        // stores duplicate rows, which the list queries then return.
        db.execSQL("Create table " + TABLE_NAME + "(_id integer primary key autoincrement,"
                + EMP_ID + TEXT
                + EMP_CODE + TEXT
                + EMP_NAME + TEXT
                + DEPT_ID + " text);");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL(" DROP TABLE IF EXISTS " + TABLE_NAME);
        onCreate(db);
    }

    /**
     * 插入数据
     */
    public void insert(List<UserBean> userBeans) {
        SQLiteDatabase sqLiteDatabase = null;
        try {
            sqLiteDatabase = this.getWritableDatabase();
            sqLiteDatabase.beginTransaction(); // 手动设置开始事务,开启事务可以大批量的导入数据
            ContentValues values = new ContentValues();//key为字段名，value为值
            // One ContentValues is reused for every row. All four keys are set on each pass, so
            // every inserted row gets its own values and none carry over.
            for (UserBean userBean : userBeans) {
                values.put(EMP_ID, userBean.getEmpId());
                values.put(EMP_CODE, userBean.getEmpCode());
                values.put(EMP_NAME, userBean.getEmpName());
                values.put(DEPT_ID, userBean.getDeptId());
                sqLiteDatabase.insert(TABLE_NAME, null, values);//调用方法添加
            }
            sqLiteDatabase.setTransactionSuccessful();// 设置事务处理成功，不设置会自动回滚不提交
            sqLiteDatabase.endTransaction(); // 处理完成,结束事务
            // The handle is closed here and again in finally, so it is released even when an
            // exception skips this line. Exceptions, including one from a null list, are swallowed
            // without any signal to the caller.
            sqLiteDatabase.close();
        } catch (Exception ex) {
        } finally {
            if (sqLiteDatabase != null) {
                sqLiteDatabase.close();
            }
        }
    }

    /**
     * 按部门查询员工。
     * The employees of one department in table order. Never null.
     */
    public List<UserBean> queryByDeptId(String deptId) {
        List<UserBean> userBeans = new ArrayList<>();
        if (!isExistsTabel()) {
            return userBeans;
        }
        Cursor cs = null;
        SQLiteDatabase sqLiteDatabase = null;
        try {
            sqLiteDatabase = this.getReadableDatabase();
            String sqlString = "select * from " + TABLE_NAME + " where " + DEPT_ID + " =? ";
            // Every column is text, so deptId is compared as a string: "7" and "07" count as
            // different departments.
            cs = sqLiteDatabase.rawQuery(sqlString, new String[]{deptId});
            while (cs.moveToNext()) {
                userBeans.add(readUser(cs));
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
        return userBeans;
    }

    /**
     * 按姓名查询员工。
     * The first employee with exactly this name, or null when there is none or the table is
     * missing; callers send an empty id in that case.
     */
    public UserBean queryByEmpName(String empName) {
        if (!isExistsTabel()) {
            return null;
        }
        // Starts as null, so a name that is not stored and a swallowed exception both return null.
        // When several employees share the name, only the first row read is returned.
        UserBean userBean = null;
        Cursor cs = null;
        SQLiteDatabase sqLiteDatabase = null;
        try {
            sqLiteDatabase = this.getReadableDatabase();
            String sqlString = "select * from " + TABLE_NAME + " where " + EMP_NAME + " =? ";
            cs = sqLiteDatabase.rawQuery(sqlString, new String[]{empName});
            if (cs.moveToFirst()) {
                userBean = readUser(cs);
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
        return userBean;
    }

    /**
     * 按输入模糊查询员工姓名。
     * Names of employees whose code starts with the text or whose name contains it. Never null.
     */
    public List<String> queryEmpNameByQry(String qry) {
        List<String> empNames = new ArrayList<>();
        if (!isExistsTabel()) {
            return empNames;
        }
        Cursor cs = null;
        SQLiteDatabase sqLiteDatabase = null;
        try {
            sqLiteDatabase = this.getReadableDatabase();
            String sqlString = "select * from " + TABLE_NAME + " where " + EMP_CODE + " like ? or "
                    + EMP_NAME + " like ? ";
            // Example: qry "10" binds "10%" for the code, matching codes that start with 10, and
            // "%10%" for the name, matching names that contain 10. A % or _ typed by the user acts
            // as a LIKE wildcard. An empty qry matches every row whose code or name is not null.
            cs = sqLiteDatabase.rawQuery(sqlString, new String[]{qry + "%", "%" + qry + "%"});
            while (cs.moveToNext()) {
                // A row that matches on both code and name is still listed once, because the OR is
                // tested once per row. Two employees with the same name give that name twice.
                empNames.add(judgmentTxtValue(cs.getString(cs.getColumnIndex(EMP_NAME))));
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
        return empNames;
    }

    /**
     * Fills a bean from the cursor's current row, each null turned into "".
     */
    private UserBean readUser(Cursor cs) {
        UserBean userBean = new UserBean();
        // Every field of the returned bean is non-null, so it can be compared or displayed without
        // null checks.
        userBean.setEmpId(judgmentTxtValue(cs.getString(cs.getColumnIndex(EMP_ID))));
        userBean.setEmpCode(judgmentTxtValue(cs.getString(cs.getColumnIndex(EMP_CODE))));
        userBean.setEmpName(judgmentTxtValue(cs.getString(cs.getColumnIndex(EMP_NAME))));
        userBean.setDeptId(judgmentTxtValue(cs.getString(cs.getColumnIndex(DEPT_ID))));
        return userBean;
    }

    public void clearTable() {
        if (!isExistsTabel()) {
            return;
        }
        SQLiteDatabase db = this.getWritableDatabase();
        // DELETE empties TA_USER but keeps its schema, unlike onUpgrade, which drops the table and
        // creates it again.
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
            // An exception leaves result false, so callers treat the table as missing.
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
        // TextUtils.isEmpty treats null and "" alike, so both return "". Any other text, even
        // spaces only, is returned unchanged.
        return TextUtils.isEmpty(str) ? "" : str;
    }
}
