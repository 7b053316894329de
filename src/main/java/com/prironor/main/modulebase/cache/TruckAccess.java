/*
 * Caches vehicle records in a local SQLite table, TA_TRUCK, inside the database whose name and
 * version come from SettingAccess. insert adds a batch of TruckBean rows in a single transaction.
 * queryTruckCodeList does a substring match on the plate and returns matching plates. The two
 * lookup methods take the first exact match on plate or driver name and copy a few columns into a
 * new TruckBean. Every method opens and closes its own database handle, so no connection is held
 * between calls. onUpgrade drops and recreates the table, discarding cached rows, and clearTable
 * empties it only after confirming in sqlite_master that it exists.
 */
package com.prironor.main.modulebase.cache;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.modulebase.entity.bean.TruckBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：车辆数据表
 */

public class TruckAccess extends SQLiteOpenHelper {
    /**
     * Table name used by every statement and compared case-sensitively in isExistsTabel.
     */
    private static String TABLE_NAME = "TA_TRUCK";
    private static final String TRUCK_ID = "truckId";
    private static final String TENANT_ID = "tenantId";
    private static final String COMPANY_ID = "companyId";
    private static final String BRAND_ID = "brandId";
    private static final String LC_ID = "lcId";
    private static final String TRUCK_CODE = "truckCode";
    private static final String TRUCK_TYPE_ID = "truckTypeId";
    private static final String TRUCK_TYPE_NAME = "truckTypeName";
    private static final String TRUCK_BOX_TYPE = "truckBoxType";
    private static final String TRUCK_USER = "truckUser";
    private static final String OWNER_TYPE = "ownerType";
    private static final String OWNER_DEPT_ID = "ownerDeptId";
    private static final String OWNER_DEPT_NAME = "ownerDeptName";
    private static final String DRIVER_ID = "driverId";
    private static final String DRIVER_NAME = "driverName";
    private static final String DRIVER_MOBILE = "driverMobile";
    private static final String TRUCK_KIND = "truckKind";
    /**
     * Column type plus the separating comma for each column definition; the last column appends
     * the type without a comma so the list closes cleanly.
     */
    private static final String TEXT = " text, ";

    public TruckAccess(Context context) {
        super(context, SettingAccess.DATABASE_NAME, null, SettingAccess.DATABASE_VERSION);
    }

    /**
     * With upgrade true, opening the writable database first lets the helper run its normal create
     * or version check. onUpgrade is then called directly, dropping and recreating TA_TRUCK
     * whatever version is stored; onUpgrade ignores the 1 and 2 passed in.
     */
    public TruckAccess(Context context, boolean upgrade) {
        super(context, SettingAccess.DATABASE_NAME, null, SettingAccess.DATABASE_VERSION);
        if (upgrade) {
            final SQLiteDatabase db = getWritableDatabase();
            onUpgrade(db, 1, 2);
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // _id is the only key and nothing makes truckId or truckCode unique. Inserting the same
        // list twice duplicates rows, and the exact-match lookups then use whichever matching row
        // the cursor returns first.
        db.execSQL("Create table " + TABLE_NAME + "(_id integer primary key autoincrement,"
                + TRUCK_ID + TEXT
                + TENANT_ID + TEXT
                + COMPANY_ID + TEXT
                + BRAND_ID + TEXT
                + LC_ID + TEXT
                + TRUCK_CODE + TEXT
                + TRUCK_TYPE_ID + TEXT
                + TRUCK_TYPE_NAME + TEXT
                + TRUCK_BOX_TYPE + TEXT
                + TRUCK_USER + TEXT
                + OWNER_TYPE + TEXT
                + OWNER_DEPT_ID + TEXT
                + OWNER_DEPT_NAME + TEXT
                + DRIVER_ID + TEXT
                + DRIVER_NAME + TEXT
                + DRIVER_MOBILE + TEXT
                + TRUCK_KIND + " text"
                + ");");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Ignores both version numbers: any upgrade drops the table and its cached rows, then
        // rebuilds the empty schema through onCreate.
        db.execSQL(" DROP TABLE IF EXISTS " + TABLE_NAME);
        onCreate(db);
    }

    /**
     * 插入数据
     *
     * @param list 待插入的数据
     */
    public void insert(List<TruckBean> list) {
        SQLiteDatabase db = null;
        try {
            db = getWritableDatabase();
            // All rows go in one transaction and become visible together when it ends
            // successfully. If any step throws, it ends without the success mark and the whole
            // batch is rolled back.
            db.beginTransaction();
            // One ContentValues is reused for every bean. Each loop puts all seventeen columns, so
            // nothing carries over from the previous bean.
            ContentValues cv = new ContentValues();
            for (TruckBean truckBean : list) {
                cv.put(TRUCK_ID, truckBean.getTruckId());
                cv.put(TENANT_ID, truckBean.getTenantId());
                cv.put(COMPANY_ID, truckBean.getCompanyId());
                cv.put(BRAND_ID, truckBean.getBrandId());
                cv.put(LC_ID, truckBean.getLcId());
                cv.put(TRUCK_CODE, truckBean.getTruckCode());
                cv.put(TRUCK_TYPE_ID, truckBean.getTruckTypeId());
                cv.put(TRUCK_TYPE_NAME, truckBean.getTruckTypeName());
                cv.put(TRUCK_BOX_TYPE, truckBean.getTruckBoxType());
                cv.put(TRUCK_USER, truckBean.getTruckUser());
                cv.put(OWNER_TYPE, truckBean.getOwnerType());
                cv.put(OWNER_DEPT_ID, truckBean.getOwnerDeptId());
                cv.put(OWNER_DEPT_NAME, truckBean.getOwnerDeptName());
                cv.put(DRIVER_ID, truckBean.getDriverId());
                cv.put(DRIVER_NAME, truckBean.getDriverName());
                cv.put(DRIVER_MOBILE, truckBean.getDriverMobile());
                cv.put(TRUCK_KIND, truckBean.getTruckKind());
                db.insert(TABLE_NAME, null, cv);
            }
            db.setTransactionSuccessful();
            db.endTransaction();
            db.close();
        } catch (Exception e) {
            // Ends the open transaction without the success mark, rolling back rows inserted so
            // far. The exception is only printed, so the caller is not told the insert failed.
            if (db != null && db.isOpen() && db.inTransaction()) db.endTransaction();
            e.printStackTrace();
        } finally {
            if (db != null) db.close();
        }
    }

    /**
     * 按车牌号模糊查询车牌列表
     */
    public List<String> queryTruckCodeList(String truckCode) {
        // Null or empty input returns null rather than an empty list; the no-match case below does
        // the same, so callers must check for null.
        if (TextUtils.isEmpty(truckCode)) {
            return null;
        }
        Cursor cursor = null;
        SQLiteDatabase db = null;
        List<String> truckCodeList = new ArrayList<>();
        try {
            db = getReadableDatabase();
            String sql = "select * from " + TABLE_NAME + " where " + TRUCK_CODE + " like ?";
            // The text is bound as an argument and wrapped in % on both ends, so searching A12
            // matches a plate such as XA123 that contains it anywhere. A % or _ in the input also
            // acts as a LIKE wildcard.
            cursor = db.rawQuery(sql, new String[]{"%" + truckCode + "%"});
            db.execSQL(sql);
            if (cursor.getCount() == 0) {
                cursor.close();
                db.close();
                return null;
            }
            // Plates are added in cursor order and duplicates are kept; if an exception stops the
            // loop, the list gathered so far is still returned.
            while (cursor.moveToNext()) {
                String truckCodeTxt = cursor.getString(cursor.getColumnIndex(TRUCK_CODE));
                truckCodeList.add(truckCodeTxt);
            }
            cursor.close();
            db.close();
        } catch (Exception e) {
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (db != null) db.close();
        }
        String[] newMapArray = truckCodeList.toArray(new String[truckCodeList.size()]);
        return truckCodeList;
    }

    /**
     * 根据车牌号查询车辆信息
     *
     * @param truckCode 车牌号
     */
    public TruckBean queryTruckByTruckCode(String truckCode) {
        // A bean is returned even when no row matches or the query throws, so the caller gets
        // default fields rather than null and cannot tell not-found from found.
        TruckBean truckBean = new TruckBean();
        Cursor cursor = null;
        SQLiteDatabase db = null;
        try {
            db = getReadableDatabase();
            String sql = "select * from " + TABLE_NAME + " where " + TRUCK_CODE + " =? ";
            cursor = db.rawQuery(sql, new String[]{truckCode});
            // Only the first matching row is read. Only driver id, name and mobile plus truck type
            // id and name are copied; plate, owner and other columns stay at their defaults.
            if (cursor.moveToFirst()) {
                truckBean.setDriverId(CommonUtil.judgmentTxtValue(cursor.getString(cursor.getColumnIndex(DRIVER_ID))));
                truckBean.setDriverName(CommonUtil.judgmentTxtValue(cursor.getString(cursor.getColumnIndex(DRIVER_NAME))));
                truckBean.setDriverMobile(CommonUtil.judgmentTxtValue(cursor.getString(cursor.getColumnIndex(DRIVER_MOBILE))));
                truckBean.setTruckTypeId(CommonUtil.judgmentTxtValue(cursor.getString(cursor.getColumnIndex(TRUCK_TYPE_ID))));
                truckBean.setTruckTypeName(CommonUtil.judgmentTxtValue(cursor.getString(cursor.getColumnIndex(TRUCK_TYPE_NAME))));
            }
            cursor.close();
            db.close();
        } catch (Exception e) {
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (db != null) db.close();
        }
        return truckBean;
    }

    /**
     * 根据司机姓名查询司机信息
     *
     * @param driverName 司机姓名
     */
    public TruckBean queryTruckByDriverName(String driverName) {
        // Like the plate lookup, this always returns a bean, but only the three driver fields can
        // be filled; the type fields stay at TruckBean defaults.
        TruckBean truckBean = new TruckBean();
        Cursor cursor = null;
        SQLiteDatabase db = null;
        try {
            db = getReadableDatabase();
            String sql = "select * from " + TABLE_NAME + " where " + DRIVER_NAME + " =? ";
            cursor = db.rawQuery(sql, new String[]{driverName});
            if (cursor.moveToFirst()) {
                truckBean.setDriverId(CommonUtil.judgmentTxtValue(cursor.getString(cursor.getColumnIndex(DRIVER_ID))));
                truckBean.setDriverName(CommonUtil.judgmentTxtValue(cursor.getString(cursor.getColumnIndex(DRIVER_NAME))));
                truckBean.setDriverMobile(CommonUtil.judgmentTxtValue(cursor.getString(cursor.getColumnIndex(DRIVER_MOBILE))));
            }
            cursor.close();
            db.close();
        } catch (Exception e) {
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (db != null) db.close();
        }
        return truckBean;
    }

    /**
     * 清空表
     */
    public void clearTable() {
        // Returns quietly when TA_TRUCK is absent, since a DELETE on a missing table would raise
        // an SQL error here, where nothing catches it.
        if (!isExistsTabel()) return;
        SQLiteDatabase db = getWritableDatabase();
        // Removes every row but keeps the table and its schema, unlike onUpgrade, which drops the
        // table.
        String sql = "DELETE FROM " + TABLE_NAME;
        db.execSQL(sql);
        db.close();
    }

    /**
     * 判断表是否存在
     */
    private boolean isExistsTabel() {
        Cursor cursor = null;
        SQLiteDatabase db = null;
        try {
            db = getReadableDatabase();
            // Lists every table name in the database; each is compared with TABLE_NAME by exact,
            // case-sensitive equals.
            String sql = "select name from sqlite_master where type='table';";
            cursor = db.rawQuery(sql, null);
            while (cursor.moveToNext()) {
                String name = cursor.getString(0);
                // Returning from inside try still runs the finally block, so the cursor and
                // database are closed on this path too.
                if (name.equals(TABLE_NAME)) return true;
            }
            cursor.close();
            db.close();
        } catch (Exception e) {
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (db != null) db.close();
        }
        // Reached when no name matched or the query threw, so an error reads as the table being
        // absent.
        return false;
    }
}
