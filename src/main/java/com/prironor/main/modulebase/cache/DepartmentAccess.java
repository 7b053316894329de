/*
 * Caches department records in one SQLite table, inside the database named by SettingAccess, and
 * answers lookups against it. insert copies a list of DepartmentBean objects into rows within a
 * single transaction. When a bean has no query characters, insert fills them from PinYin.toPinYin
 * of the department name and upper-cases them. Each reader first checks through isExistsTabel that
 * the table is present, then maps rows back into beans, turning empty text into "" or "0" through
 * judgmentTxtValue and judgmentCostValue before numeric fields are parsed. The public methods open
 * the database through the helper and close it themselves, so no connection is kept between calls.
 * The table is dropped and rebuilt only by onUpgrade, while clearTable empties it in place.
 */
package com.prironor.main.modulebase.cache;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;
import android.util.Log;

import com.prironor.main.core.util.pinyin.PinYin;
import com.prironor.main.modulebase.entity.bean.DepartmentBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Every column is declared as text, so numbers written by insert come back from the cursor as
 * strings, and the readers parse them with Integer.parseInt. Each column appears in onCreate, in
 * insert and in all four bean readers, so those places have to be kept in step whenever a column
 * is added, removed or renamed.
 */
public class DepartmentAccess extends SQLiteOpenHelper {

    /**
     * The same name is also written out literally in the SQL strings of several query methods.
     * isExistsTabel compares it with an exact, case-sensitive String.equals, so renaming it means
     * changing those literals as well.
     */
    private final String TABLE_NAME = "TA_DEPARTMENT";

    /**
     * Log tag holding the fully qualified class name; only insert's failure path writes to the
     * log.
     */
    private final String TAG = DepartmentAccess.class.getName();
    /**
     * Column names. The string values, not the constant names, make up the schema, and some differ
     * from their constants (PERMISSION_MONTH holds "permissionMouth", for instance). An install
     * that already has the table keeps its old columns until onUpgrade drops and recreates it, so
     * renaming a string without that step makes inserts and reads use a column the table lacks.
     */
    private final String DEPT_ID = "deptId";
    private final String TENANT_ID = "tenantId";
    private final String COMPANY_ID = "companyId";
    private final String BRAND_ID = "brandId";
    private final String LC_ID = "lcId";
    private final String DEPT_NO = "deptNo";
    private final String DEPT_NAME = "deptName";
    private final String DEPT_GRADE = "deptGrade";
    private final String PRINT_NAME = "printName";
    private final String DEPT_QRY = "deptQryChar";
    private final String DEPT_TYPE_CODE = "deptTypeCode";
    private final String DEPT_TYPE_NAME = "deptTypeName";
    private final String PARENT_DEPT_ID = "parentDeptId";
    private final String PARENT_DEPT_NAME = "parentDeptName";
    private final String DISC_PLACE_NAME = "discPlaceName";
    private final String SAME_NUM = "sameNum";
    private final String BANK_NAME = "bankName";
    private final String BANK_ACCOUNT = "bankAccount";
    private final String WEXIN_ACCOUNT = "weixinAccount";
    private final String ALIBABA_ACCOUNT = "alibabaAccount";
    private final String DEPT_TEL = "deptTel";
    private final String DEPT_MOBILE = "deptMobile";
    private final String DEPT_ADDR = "deptAddr";
    private final String DEPT_PIC = "deptPic";
    private final String MESSAGE_MOBILE = "messageMobile";

    private final String MESSAGE_ADDR = "messageAddr";
    private final String PROVINCE = "province";
    private final String CITY = "city";
    private final String DISCTRICT = "district";
    private final String TOWN = "town";
    private final String XLONG = "xLong";
    private final String YLATI = "yLati";
    private final String NEED_MIDWAY = "needMidway";
    private final String CLOAS_AMOUNT = "closeAmount";
    private final String DEPT_STATUS = "deptStatus";
    private final String PERMISSION_MONTH = "permissionMouth";
    private final String PERMISSION_HD = "permissionHd";
    private final String PERMISSION_YJ = "permissionYj";
    private final String PERMISSION_BILL = "permissionBill";
    private final String PERMISSION_DISC = "permissionDisc";
    private final String PERMISSION_COD = "permissionCod";
    private final String PERMISSION_DELIVERY = "permissionDelivery";

    private final String MIDWAY_DEPT_ID = "midwayDeptId";

    private final String MIDWAY_DEPT_NAME = "midwayDeptName";

    private final String DEST_INPUT_MODE = "destInputMode";
    private final String DEST_DEPT_ID = "destDeptId";
    private final String DEST_DEPT_NAME = "destDeptName";

    private final String PERMISSION_DEST = "permissionDest";
    private final String LOAD_ORTHER_DEPT = "loadOrtherDept";
    private final String PERMISSION_CHARGE = "permissionCharge";
    private final String INS_USER = "insUser";

    /**
     * Type suffix added after every column except the last one in onCreate. Its trailing comma
     * separates column definitions, so the final column gets " text" without a comma, which keeps
     * the closing parenthesis valid.
     */
    private final String TEXT = " text, ";

    /**
     * Opens the shared database at the version SettingAccess gives. SQLiteOpenHelper calls
     * onCreate only when that database file is first created, and onUpgrade only when the stored
     * version is lower. If the file already exists at this version without the table, the table
     * stays absent, so the readers test isExistsTabel before querying.
     */
    public DepartmentAccess(final Context context) {
        super(context, SettingAccess.DATABASE_NAME, null, SettingAccess.DATABASE_VERSION);
    }

    /**
     * When isUpdate is true, this constructor drops and recreates the table. All cached
     * departments are then lost until insert is called again.
     */
    public DepartmentAccess(final Context context, final boolean isUpdate) {
        super(context, SettingAccess.DATABASE_NAME, null, SettingAccess.DATABASE_VERSION);
        if (isUpdate) {
            // getWritableDatabase runs onCreate first if the file is new, and onUpgrade below then
            // drops that fresh table and builds it again, which gives the same empty table.
            final SQLiteDatabase sdb = getWritableDatabase();
            // onUpgrade ignores the version numbers passed, so 1 and 2 only satisfy the signature.
            // The database opened here is not closed by the constructor, and it stays with the
            // helper until a later method closes it.
            onUpgrade(sdb, 1, 2);
        }
    }

    @Override
    public void onCreate(final SQLiteDatabase sdb) {
        final StringBuilder strBuf = new StringBuilder();
        // Builds "Create table TA_DEPARTMENT(_id integer primary key autoincrement,deptId text,
        // ... insUser text);". The row key is generated by SQLite and deptId has no unique
        // constraint, so inserting the same department twice stores two rows.
        strBuf.append("Create table ").append(TABLE_NAME).append("(_id integer primary key autoincrement,")
                .append(DEPT_ID).append(TEXT)
                .append(TENANT_ID).append(TEXT)
                .append(COMPANY_ID).append(TEXT)
                .append(BRAND_ID).append(TEXT)
                .append(LC_ID).append(TEXT)
                .append(DEPT_NO).append(TEXT)
                .append(DEPT_NAME).append(TEXT)
                .append(DEPT_GRADE).append(TEXT)
                .append(PRINT_NAME).append(TEXT)
                .append(DEPT_QRY).append(TEXT)
                .append(DEPT_TYPE_CODE).append(TEXT)
                .append(DEPT_TYPE_NAME).append(TEXT)
                .append(PARENT_DEPT_ID).append(TEXT)
                .append(PARENT_DEPT_NAME).append(TEXT)
                .append(DISC_PLACE_NAME).append(TEXT)
                .append(SAME_NUM).append(TEXT)
                .append(BANK_NAME).append(TEXT)
                .append(BANK_ACCOUNT).append(TEXT)
                .append(WEXIN_ACCOUNT).append(TEXT)
                .append(ALIBABA_ACCOUNT).append(TEXT)
                .append(DEPT_TEL).append(TEXT)
                .append(DEPT_MOBILE).append(TEXT)
                .append(DEPT_ADDR).append(TEXT)
                .append(DEPT_PIC).append(TEXT)
                .append(MESSAGE_MOBILE).append(TEXT)
                .append(MESSAGE_ADDR).append(TEXT)
                .append(PROVINCE).append(TEXT)
                .append(CITY).append(TEXT)
                .append(DISCTRICT).append(TEXT)
                .append(TOWN).append(TEXT)
                .append(XLONG).append(TEXT)
                .append(YLATI).append(TEXT)
                .append(NEED_MIDWAY).append(TEXT)
                .append(CLOAS_AMOUNT).append(TEXT)
                .append(DEPT_STATUS).append(TEXT)
                .append(PERMISSION_MONTH).append(TEXT)
                .append(PERMISSION_HD).append(TEXT)
                .append(PERMISSION_YJ).append(TEXT)
                .append(PERMISSION_BILL).append(TEXT)
                .append(PERMISSION_DISC).append(TEXT)
                .append(PERMISSION_COD).append(TEXT)
                .append(PERMISSION_DELIVERY).append(TEXT)
                .append(MIDWAY_DEPT_ID).append(TEXT)
                .append(MIDWAY_DEPT_NAME).append(TEXT)
                .append(DEST_INPUT_MODE).append(TEXT)
                .append(DEST_DEPT_ID).append(TEXT)
                .append(DEST_DEPT_NAME).append(TEXT)
                .append(PERMISSION_DEST).append(TEXT)
                .append(LOAD_ORTHER_DEPT).append(TEXT)
                .append(PERMISSION_CHARGE).append(TEXT)
                .append(INS_USER).append(" text")
                .append(");");
        // There is no IF NOT EXISTS, so running this on a database that already has the table
        // throws. onUpgrade drops the table before calling here for that reason.
        sdb.execSQL(strBuf.toString());
    }

    /**
     * Discards every cached department and rebuilds an empty table. oldVersion and newVersion are
     * not read, so any version step gives the same result. The helper calls this when the version
     * rises, and the isUpdate constructor calls it directly.
     */
    @Override
    public void onUpgrade(final SQLiteDatabase sdb, final int oldVersion, final int newVersion) {
        // IF EXISTS lets the drop succeed even when the table was never created in this database
        // file, so onCreate always starts from no table.
        sdb.execSQL(" DROP TABLE IF EXISTS " + TABLE_NAME);
        onCreate(sdb);
    }

    /**
     * Appends rows and never deletes existing ones. To replace the cached set rather than add to
     * it, clearTable or the dropping constructor has to run first. A null list throws a
     * NullPointerException at the loop, which the catch logs and rolls back. An empty list commits
     * an empty transaction.
     */
    public void insert(final List<DepartmentBean> dpBeans) {
        SQLiteDatabase writableDatabase = null;
        try {
            writableDatabase = getWritableDatabase();
            // One transaction for the whole batch. If anything inside the loop throws, such as a
            // getter or PinYin.toPinYin, the catch ends the transaction without marking it
            // successful, so every row from this call is undone. SQLiteDatabase.insert reports a
            // failed row by returning -1, and that return value is not read.
            writableDatabase.beginTransaction();
            // One ContentValues object is reused for every bean. Each pass puts all 51 columns
            // again, so no value from the previous bean carries over into the next row.
            ContentValues contentValues = new ContentValues();
            for (DepartmentBean dpBean : dpBeans) {
                contentValues.put(DEPT_ID, dpBean.getDeptId());
                contentValues.put(TENANT_ID, dpBean.getTenantId());
                contentValues.put(COMPANY_ID, dpBean.getCompanyId());
                contentValues.put(BRAND_ID, dpBean.getBrandId());
                contentValues.put(LC_ID, dpBean.getLcId());
                contentValues.put(DEPT_NO, dpBean.getDeptNo());
                contentValues.put(DEPT_NAME, dpBean.getDeptName());
                contentValues.put(DEPT_GRADE, dpBean.getDeptGrade());
                contentValues.put(PRINT_NAME, dpBean.getPrintName());
                // Uses the bean's own query characters when they are non-empty, otherwise whatever
                // PinYin.toPinYin returns for the department name, upper-cased in both cases.
                // queryDeptNameByQry upper-cases its input to line up with this stored form.
                contentValues.put(DEPT_QRY,
                        (TextUtils.isEmpty(dpBean.getDeptQryChar()) ? PinYin.toPinYin(dpBean.getDeptName()) : dpBean.getDeptQryChar()).toUpperCase());
                contentValues.put(DEPT_TYPE_CODE,  dpBean.getDeptTypeCode());
                contentValues.put(DEPT_TYPE_NAME, dpBean.getDeptTypeName());
                contentValues.put(PARENT_DEPT_ID, dpBean.getParentDeptId());
                contentValues.put(PARENT_DEPT_NAME, dpBean.getParentDeptName());
                contentValues.put(DISC_PLACE_NAME, dpBean.getDiscPlaceName());
                contentValues.put(SAME_NUM, dpBean.getSameNum());
                contentValues.put(BANK_NAME, dpBean.getBankName());
                contentValues.put(BANK_ACCOUNT, dpBean.getBankAccount());
                contentValues.put(WEXIN_ACCOUNT, dpBean.getWeixinAccount());
                contentValues.put(ALIBABA_ACCOUNT, dpBean.getAlibabaAccount());
                contentValues.put(DEPT_TEL, dpBean.getDeptTel());
                contentValues.put(DEPT_MOBILE, dpBean.getDeptMobile());
                contentValues.put(DEPT_ADDR, dpBean.getDeptAddr());
                contentValues.put(DEPT_PIC, dpBean.getDeptPic());
                contentValues.put(MESSAGE_MOBILE,  dpBean.getMessageMobile());
                contentValues.put(MESSAGE_ADDR,  dpBean.getMessageAddr());
                contentValues.put(PROVINCE,  dpBean.getProvince());
                contentValues.put(CITY, dpBean.getCity());
                contentValues.put(DISCTRICT,  dpBean.getDistrict());
                contentValues.put(TOWN, dpBean.getTown());
                contentValues.put(XLONG,  dpBean.getxLong());
                contentValues.put(YLATI,  dpBean.getyLati());
                contentValues.put(NEED_MIDWAY,  dpBean.getNeedMidway());
                contentValues.put(CLOAS_AMOUNT,  dpBean.getCloseAmount());
                contentValues.put(DEPT_STATUS,  dpBean.getDeptStatus());
                contentValues.put(PERMISSION_MONTH,  dpBean.getPermissionMouth());
                contentValues.put(PERMISSION_HD,  dpBean.getPermissionHd());
                contentValues.put(PERMISSION_YJ,  dpBean.getPermissionYj());
                contentValues.put(PERMISSION_BILL,  dpBean.getPermissionBill());
                contentValues.put(PERMISSION_DISC,  dpBean.getPermissionDisc());
                contentValues.put(PERMISSION_COD,  dpBean.getPermissionCod());
                contentValues.put(PERMISSION_DELIVERY,  dpBean.getPermissionDelivery());
                contentValues.put(MIDWAY_DEPT_ID,  dpBean.getMidwayDeptId());
                contentValues.put(MIDWAY_DEPT_NAME,  dpBean.getMidwayDeptName());
                contentValues.put(DEST_INPUT_MODE,  dpBean.getDestInputMode());
                contentValues.put(DEST_DEPT_ID,  dpBean.getDestDeptId());
                contentValues.put(DEST_DEPT_NAME,  dpBean.getDestDeptName());
                contentValues.put(PERMISSION_DEST,  dpBean.getPermissionDest());
                contentValues.put(LOAD_ORTHER_DEPT,  dpBean.getLoadOrtherDept());
                contentValues.put(PERMISSION_CHARGE, dpBean.getPermissionCharge());
                contentValues.put(INS_USER,  dpBean.getInsUser());
                // Passes the table name and a null nullColumnHack. Every put above adds a column,
                // so the values are never empty when they reach this call.
                writableDatabase.insert(TABLE_NAME, null, contentValues);
            }
            // Marks the batch for commit. endTransaction then commits every row inserted in the
            // loop.
            writableDatabase.setTransactionSuccessful();
            writableDatabase.endTransaction();
            writableDatabase.close();
        } catch (final Exception e) {
            Log.e(TAG, "insert departments failed", e);
            // writableDatabase is still null here when opening the database itself failed. The
            // three checks let the rollback run only when a transaction was begun and is still
            // pending, and because it was never marked successful, ending it discards the batch.
            if (writableDatabase != null && writableDatabase.isOpen() && writableDatabase.inTransaction()) {
                writableDatabase.endTransaction();
            }
        } finally {
            // Closes the database on both the success path and the failure path.
            if (writableDatabase != null) {
                writableDatabase.close();
            }
        }
    }

    /**
     * Returns names of departments whose number or query characters start with qry, or whose name
     * contains it. Rows with a null or empty name are left out. An empty qry or a missing table
     * gives an empty list, but a query that runs and matches nothing gives null, so callers have
     * to handle both results.
     */
    public List<String> queryDeptNameByQry(String qry) {
        List<String> deptNames = new ArrayList<>();
        if (TextUtils.isEmpty(qry)) {
            return deptNames;
        }

        if (!isExistsTabel()) {
            return deptNames;
        }
        // Upper-cased to match the upper-cased deptQryChar values written by insert, so "bj"
        // becomes "BJ".
        qry = qry.toUpperCase();

        SQLiteDatabase readableDatabase = null;
        Cursor cursor = null;
        try {
            readableDatabase = getReadableDatabase();
            // deptNo and deptQryChar match by prefix and deptName matches anywhere, so "BJ" binds
            // "BJ%", "BJ%" and "%BJ%". Any % or _ typed inside qry is not escaped and works as a
            // LIKE wildcard.
            cursor = readableDatabase.rawQuery("select * from TA_DEPARTMENT where "
                            + DEPT_NO + " like ? or "
                            + " " + DEPT_QRY + " like ?"
                            + " or " + DEPT_NAME + " like ?"
                    , new String[]{qry + "%", qry + "%",  "%" + qry + "%"});
            readableDatabase.execSQL("select * from TA_DEPARTMENT where "
                    + DEPT_NO + " like ? or "
                    + " " + DEPT_QRY + " like ?"
                    + " or " + DEPT_NAME + " like ?");
            // Returns null here, not the empty list that the early exits return.
            if (cursor.getCount() == 0) {
                return null;
            }
            // There is no ORDER BY, so names come in the order SQLite returns them. Two rows with
            // the same name each add an entry.
            while (cursor.moveToNext()){
                String deptName = cursor.getString(cursor.getColumnIndex(DEPT_NAME));
                if (!TextUtils.isEmpty(deptName)) {
                    deptNames.add(deptName);
                }
            }
            return deptNames;
        } catch (final Exception e) {
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (readableDatabase != null) {
                readableDatabase.close();
            }
        }
        // Reached only when the try threw. The empty catch swallows the exception, and the names
        // gathered before the failure are returned.
        return deptNames;
    }

    /**
     * Looks up one department by an exact, case-sensitive match on its name, the default binary
     * comparison of SQLite. When several rows share the name, only the first row the cursor
     * returns is read. The result is never null: for an empty name, a missing table or no matching
     * row it is the unfilled bean from the no-arg constructor.
     */
    public DepartmentBean queryByDeptName(String deptName) {
        DepartmentBean dpBean = new DepartmentBean();
        if (TextUtils.isEmpty(deptName)) {
            return dpBean ;
        }

        if (!isExistsTabel()) {
            return dpBean;
        }
        SQLiteDatabase readableDatabase = null;
        Cursor cursor = null;
        try {
            readableDatabase = getReadableDatabase();
            cursor = readableDatabase.rawQuery("select * from TA_DEPARTMENT where " + DEPT_NAME + " =? "
                    ,new String [] {deptName});
            if (cursor.moveToFirst()) {
                // deptId and deptName are copied raw and may be null. Text fields pass through
                // judgmentTxtValue, so null becomes "". Numeric ones pass through
                // judgmentCostValue, so null or "" becomes "0" before Integer.parseInt; a null
                // sameNum, for example, ends as 0. deptQryChar, deptTypeCode, xLong and yLati also
                // take the "0" default, but stay strings.
                dpBean.setDeptId(cursor.getString(cursor.getColumnIndex(DEPT_ID)));
                dpBean.setTenantId(judgmentTxtValue(cursor.getString(cursor.getColumnIndex(TENANT_ID))));//租户ID
                dpBean.setCompanyId(judgmentTxtValue(cursor.getString(cursor.getColumnIndex(COMPANY_ID))));//公司ID
                dpBean.setBrandId(judgmentTxtValue(cursor.getString(cursor.getColumnIndex(BRAND_ID))));//品牌ID
                dpBean.setLcId(judgmentTxtValue(cursor.getString(cursor.getColumnIndex(LC_ID))));//物流中心ID
                dpBean.setDeptNo(judgmentTxtValue(cursor.getString(cursor.getColumnIndex(DEPT_NO))));//机构编号
                dpBean.setDeptName(cursor.getString(cursor.getColumnIndex(DEPT_NAME)));//机构名称
                dpBean.setDeptGrade(judgmentTxtValue(cursor.getString(cursor.getColumnIndex(DEPT_GRADE))));//机构级别
                dpBean.setPrintName(judgmentTxtValue(cursor.getString(cursor.getColumnIndex(PRINT_NAME))));//打印名称
                dpBean.setNeedMidway(Integer.parseInt(judgmentCostValue(cursor.getString(cursor.getColumnIndex(NEED_MIDWAY)))));//是否需要中转(0/否  1/是)
                dpBean.setDeptQryChar(judgmentCostValue(cursor.getString(cursor.getColumnIndex(DEPT_QRY))));//机构查询字符
                dpBean.setDeptTypeCode(judgmentCostValue(cursor.getString(cursor.getColumnIndex(DEPT_TYPE_CODE))));//机构类型Code
                dpBean.setDeptTypeName(judgmentTxtValue(cursor.getString(cursor.getColumnIndex(DEPT_TYPE_NAME))));//机构类型Name
                dpBean.setParentDeptId(judgmentTxtValue(cursor.getString(cursor.getColumnIndex(PARENT_DEPT_ID))));//父机构ID
                dpBean.setParentDeptName(judgmentTxtValue(cursor.getString(cursor.getColumnIndex(PARENT_DEPT_NAME))));//父机构Name
                dpBean.setDiscPlaceName(judgmentTxtValue(cursor.getString(cursor.getColumnIndex(DISC_PLACE_NAME))));//发货地代码
                dpBean.setSameNum(Integer.parseInt(judgmentCostValue(cursor.getString(cursor.getColumnIndex(SAME_NUM)))));//终端分拣系统登录序号
                dpBean.setBankName(judgmentTxtValue(cursor.getString(cursor.getColumnIndex(BANK_NAME))));//开户行
                dpBean.setBankAccount(judgmentTxtValue(cursor.getString(cursor.getColumnIndex(BANK_ACCOUNT))));//银行卡号
                dpBean.setWeixinAccount(judgmentTxtValue(cursor.getString(cursor.getColumnIndex(WEXIN_ACCOUNT))));//微信账号
                dpBean.setAlibabaAccount(judgmentTxtValue(cursor.getString(cursor.getColumnIndex(ALIBABA_ACCOUNT))));//支付宝账号
                dpBean.setDeptPic(judgmentTxtValue(cursor.getString(cursor.getColumnIndex(DEPT_PIC))));//联系人
                dpBean.setDeptMobile(judgmentTxtValue(cursor.getString(cursor.getColumnIndex(DEPT_MOBILE))));//分部电话
                dpBean.setDeptTel(judgmentTxtValue(cursor.getString(cursor.getColumnIndex(DEPT_TEL))));//分部电话
                dpBean.setDeptAddr(judgmentTxtValue(cursor.getString(cursor.getColumnIndex(DEPT_ADDR))));//分部地址
                dpBean.setMessageMobile(judgmentTxtValue(cursor.getString(cursor.getColumnIndex(MESSAGE_MOBILE))));// 短信联系人
                dpBean.setMessageAddr(judgmentTxtValue(cursor.getString(cursor.getColumnIndex(MESSAGE_ADDR))));// 短信联系人地址
                dpBean.setProvince(judgmentTxtValue(cursor.getString(cursor.getColumnIndex(PROVINCE))));//省
                dpBean.setCity(judgmentTxtValue(cursor.getString(cursor.getColumnIndex(CITY))));//市
                dpBean.setDistrict(judgmentTxtValue(cursor.getString(cursor.getColumnIndex(DISCTRICT))));//地区
                dpBean.setTown(judgmentTxtValue(cursor.getString(cursor.getColumnIndex(TOWN))));//城镇
                dpBean.setxLong(judgmentCostValue(cursor.getString(cursor.getColumnIndex(XLONG))));//经度
                dpBean.setyLati(judgmentCostValue(cursor.getString(cursor.getColumnIndex(YLATI))));//纬度
                dpBean.setNeedMidway(Integer.parseInt(judgmentCostValue(cursor.getString(cursor.getColumnIndex(NEED_MIDWAY)))));//是否需要中转(0/否  1/是)
                dpBean.setCloseAmount(Integer.parseInt(judgmentCostValue(cursor.getString(cursor.getColumnIndex(CLOAS_AMOUNT)))));//是否关量
                dpBean.setDeptStatus(judgmentTxtValue(cursor.getString(cursor.getColumnIndex(DEPT_STATUS))));//机构状态
                dpBean.setPermissionMouth(judgmentTxtValue(cursor.getString(cursor.getColumnIndex(PERMISSION_MONTH))));//是月结终端
                dpBean.setPermissionHd(judgmentTxtValue(cursor.getString(cursor.getColumnIndex(PERMISSION_HD))));//是否允许划单
                dpBean.setPermissionYj(judgmentTxtValue(cursor.getString(cursor.getColumnIndex(PERMISSION_YJ))));//是否允许网上预警
                dpBean.setPermissionBill(judgmentTxtValue(cursor.getString(cursor.getColumnIndex(PERMISSION_BILL))));//是否允许出清单和快递面单
                dpBean.setPermissionDisc(judgmentTxtValue(cursor.getString(cursor.getColumnIndex(PERMISSION_DISC))));//是否允许出差价单
                dpBean.setPermissionCod(judgmentTxtValue(cursor.getString(cursor.getColumnIndex(PERMISSION_COD))));//是否允许对返
                dpBean.setPermissionDelivery(judgmentTxtValue(cursor.getString(cursor.getColumnIndex(PERMISSION_DELIVERY))));//是否允许上门提货
                dpBean.setMidwayDeptId(judgmentTxtValue(cursor.getString(cursor.getColumnIndex(MIDWAY_DEPT_ID))));//中转分拨机构ID
                dpBean.setMidwayDeptName(judgmentTxtValue(cursor.getString(cursor.getColumnIndex(MIDWAY_DEPT_NAME))));//中转分拨机构Name
                dpBean.setDestInputMode(judgmentTxtValue(cursor.getString(cursor.getColumnIndex(DEST_INPUT_MODE))));//目的地录入方式
                dpBean.setDestDeptId(judgmentTxtValue(cursor.getString(cursor.getColumnIndex(DEST_DEPT_ID))));//目的地机构ID
                dpBean.setDestDeptName(judgmentTxtValue(cursor.getString(cursor.getColumnIndex(DEST_DEPT_NAME))));//目的地机构名
                dpBean.setPermissionDest(judgmentTxtValue(cursor.getString(cursor.getColumnIndex(PERMISSION_DEST))));//是否允许直接到站
                dpBean.setLoadOrtherDept(judgmentTxtValue(cursor.getString(cursor.getColumnIndex(LOAD_ORTHER_DEPT))));//可代接 代发部门
                dpBean.setPermissionCharge(Integer.parseInt(judgmentTxtValue(cursor.getString(cursor.getColumnIndex(PERMISSION_CHARGE)))));//是否允许优货付
            }
            // A matching row has been copied field by field, or the bean is still empty if no row
            // matched.
            return dpBean;
        } catch (final Exception e) {
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (readableDatabase != null) {
                readableDatabase.close();
            }
        }
        // Reached only after an exception, for example Integer.parseInt meeting text that is not a
        // number. The bean comes back with only the setters that ran before the failure applied,
        // so some fields may hold constructor defaults.
        return dpBean;
    }

    /**
     * Same lookup as queryByDeptName, but keyed on deptId. Because deptId is not unique in the
     * table, a department inserted twice matches twice, and only the first row the cursor returns
     * is read. An empty id, a missing table or no matching row returns the unfilled bean.
     */
    public DepartmentBean queryByDeptId(String deptId) {
        DepartmentBean dpBean = new DepartmentBean();
        if (TextUtils.isEmpty(deptId)) {
            return dpBean ;
        }

        if (!isExistsTabel()) {
            return dpBean;
        }
        SQLiteDatabase readableDatabase = null;
        Cursor cursor = null;
        try {
            readableDatabase = getReadableDatabase();
            cursor = readableDatabase.rawQuery("select * from TA_DEPARTMENT where " + DEPT_ID + " =? "
                    ,new String [] {deptId});
            if (cursor.moveToFirst()) {
                // Same field mapping as queryByDeptName, including the defaults from the two
                // helpers. A change to how one column is read has to be repeated in all four
                // readers.
                dpBean.setDeptId(cursor.getString(cursor.getColumnIndex(DEPT_ID)));
                dpBean.setTenantId(judgmentTxtValue(cursor.getString(cursor.getColumnIndex(TENANT_ID))));//租户ID
                dpBean.setCompanyId(judgmentTxtValue(cursor.getString(cursor.getColumnIndex(COMPANY_ID))));//公司ID
                dpBean.setBrandId(judgmentTxtValue(cursor.getString(cursor.getColumnIndex(BRAND_ID))));//品牌ID
                dpBean.setLcId(judgmentTxtValue(cursor.getString(cursor.getColumnIndex(LC_ID))));//物流中心ID
                dpBean.setDeptNo(judgmentTxtValue(cursor.getString(cursor.getColumnIndex(DEPT_NO))));//机构编号
                dpBean.setDeptName(cursor.getString(cursor.getColumnIndex(DEPT_NAME)));//机构名称
                dpBean.setDeptGrade(judgmentTxtValue(cursor.getString(cursor.getColumnIndex(DEPT_GRADE))));//机构级别
                dpBean.setPrintName(judgmentTxtValue(cursor.getString(cursor.getColumnIndex(PRINT_NAME))));//打印名称
                dpBean.setNeedMidway(Integer.parseInt(judgmentCostValue(cursor.getString(cursor.getColumnIndex(NEED_MIDWAY)))));//是否需要中转(0/否  1/是)
                dpBean.setDeptQryChar(judgmentCostValue(cursor.getString(cursor.getColumnIndex(DEPT_QRY))));//机构查询字符
                dpBean.setDeptTypeCode(judgmentCostValue(cursor.getString(cursor.getColumnIndex(DEPT_TYPE_CODE))));//机构类型Code
                dpBean.setDeptTypeName(judgmentTxtValue(cursor.getString(cursor.getColumnIndex(DEPT_TYPE_NAME))));//机构类型Name
                dpBean.setParentDeptId(judgmentTxtValue(cursor.getString(cursor.getColumnIndex(PARENT_DEPT_ID))));//父机构ID
                dpBean.setParentDeptName(judgmentTxtValue(cursor.getString(cursor.getColumnIndex(PARENT_DEPT_NAME))));//父机构Name
                dpBean.setDiscPlaceName(judgmentTxtValue(cursor.getString(cursor.getColumnIndex(DISC_PLACE_NAME))));//发货地代码
                dpBean.setSameNum(Integer.parseInt(judgmentCostValue(cursor.getString(cursor.getColumnIndex(SAME_NUM)))));//终端分拣系统登录序号
                dpBean.setBankName(judgmentTxtValue(cursor.getString(cursor.getColumnIndex(BANK_NAME))));//开户行
                dpBean.setBankAccount(judgmentTxtValue(cursor.getString(cursor.getColumnIndex(BANK_ACCOUNT))));//银行卡号
                dpBean.setWeixinAccount(judgmentTxtValue(cursor.getString(cursor.getColumnIndex(WEXIN_ACCOUNT))));//微信账号
                dpBean.setAlibabaAccount(judgmentTxtValue(cursor.getString(cursor.getColumnIndex(ALIBABA_ACCOUNT))));//支付宝账号
                dpBean.setDeptPic(judgmentTxtValue(cursor.getString(cursor.getColumnIndex(DEPT_PIC))));//联系人
                dpBean.setDeptMobile(judgmentTxtValue(cursor.getString(cursor.getColumnIndex(DEPT_MOBILE))));//分部电话
                dpBean.setDeptTel(judgmentTxtValue(cursor.getString(cursor.getColumnIndex(DEPT_TEL))));//分部电话
                dpBean.setDeptAddr(judgmentTxtValue(cursor.getString(cursor.getColumnIndex(DEPT_ADDR))));//分部地址
                dpBean.setMessageMobile(judgmentTxtValue(cursor.getString(cursor.getColumnIndex(MESSAGE_MOBILE))));// 短信联系人
                dpBean.setMessageAddr(judgmentTxtValue(cursor.getString(cursor.getColumnIndex(MESSAGE_ADDR))));// 短信联系人地址
                dpBean.setProvince(judgmentTxtValue(cursor.getString(cursor.getColumnIndex(PROVINCE))));//省
                dpBean.setCity(judgmentTxtValue(cursor.getString(cursor.getColumnIndex(CITY))));//市
                dpBean.setDistrict(judgmentTxtValue(cursor.getString(cursor.getColumnIndex(DISCTRICT))));//地区
                dpBean.setTown(judgmentTxtValue(cursor.getString(cursor.getColumnIndex(TOWN))));//城镇
                dpBean.setxLong(judgmentCostValue(cursor.getString(cursor.getColumnIndex(XLONG))));//经度
                dpBean.setyLati(judgmentCostValue(cursor.getString(cursor.getColumnIndex(YLATI))));//纬度
                dpBean.setNeedMidway(Integer.parseInt(judgmentCostValue(cursor.getString(cursor.getColumnIndex(NEED_MIDWAY)))));//是否需要中转(0/否  1/是)
                dpBean.setCloseAmount(Integer.parseInt(judgmentCostValue(cursor.getString(cursor.getColumnIndex(CLOAS_AMOUNT)))));//是否关量
                dpBean.setDeptStatus(judgmentTxtValue(cursor.getString(cursor.getColumnIndex(DEPT_STATUS))));//机构状态
                dpBean.setPermissionMouth(judgmentTxtValue(cursor.getString(cursor.getColumnIndex(PERMISSION_MONTH))));//是月结终端
                dpBean.setPermissionHd(judgmentTxtValue(cursor.getString(cursor.getColumnIndex(PERMISSION_HD))));//是否允许划单
                dpBean.setPermissionYj(judgmentTxtValue(cursor.getString(cursor.getColumnIndex(PERMISSION_YJ))));//是否允许网上预警
                dpBean.setPermissionBill(judgmentTxtValue(cursor.getString(cursor.getColumnIndex(PERMISSION_BILL))));//是否允许出清单和快递面单
                dpBean.setPermissionDisc(judgmentTxtValue(cursor.getString(cursor.getColumnIndex(PERMISSION_DISC))));//是否允许出差价单
                dpBean.setPermissionCod(judgmentTxtValue(cursor.getString(cursor.getColumnIndex(PERMISSION_COD))));//是否允许对返
                dpBean.setPermissionDelivery(judgmentTxtValue(cursor.getString(cursor.getColumnIndex(PERMISSION_DELIVERY))));//是否允许上门提货
                dpBean.setMidwayDeptId(judgmentTxtValue(cursor.getString(cursor.getColumnIndex(MIDWAY_DEPT_ID))));//中转分拨机构ID
                dpBean.setMidwayDeptName(judgmentTxtValue(cursor.getString(cursor.getColumnIndex(MIDWAY_DEPT_NAME))));//中转分拨机构Name
                dpBean.setDestInputMode(judgmentTxtValue(cursor.getString(cursor.getColumnIndex(DEST_INPUT_MODE))));//目的地录入方式
                dpBean.setDestDeptId(judgmentTxtValue(cursor.getString(cursor.getColumnIndex(DEST_DEPT_ID))));//目的地机构ID
                dpBean.setDestDeptName(judgmentTxtValue(cursor.getString(cursor.getColumnIndex(DEST_DEPT_NAME))));//目的地机构名
                dpBean.setPermissionDest(judgmentTxtValue(cursor.getString(cursor.getColumnIndex(PERMISSION_DEST))));//是否允许直接到站
                dpBean.setLoadOrtherDept(judgmentTxtValue(cursor.getString(cursor.getColumnIndex(LOAD_ORTHER_DEPT))));//可代接 代发部门
                dpBean.setPermissionCharge(Integer.parseInt(judgmentTxtValue(cursor.getString(cursor.getColumnIndex(PERMISSION_CHARGE)))));//是否允许优货付
            }
            return dpBean;
        } catch (final Exception e) {
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (readableDatabase != null) {
                readableDatabase.close();
            }
        }
        // Reached only after an exception; the bean holds whatever fields were set before it was
        // thrown.
        return dpBean;
    }

    /**
     * Reads every row into its own bean. A missing or empty table gives an empty list.
     */
    public List<DepartmentBean> queryAllDept() {
        List<DepartmentBean> dpBeans = new ArrayList<>();
        if (!isExistsTabel()) {
            return dpBeans;
        }
        SQLiteDatabase readableDatabase = null;
        Cursor rawQuery = null;
        try {
            readableDatabase = getReadableDatabase();
            // The SQL has no placeholders, so the empty argument array binds nothing.
            rawQuery = readableDatabase.rawQuery("select * from TA_DEPARTMENT", new String[] {});
            while (rawQuery.moveToNext()){
                DepartmentBean dpBean = new DepartmentBean();
                dpBean.setDeptId(rawQuery.getString(rawQuery.getColumnIndex(DEPT_ID)));
                dpBean.setTenantId(judgmentTxtValue(rawQuery.getString(rawQuery.getColumnIndex(TENANT_ID))));//租户ID
                dpBean.setCompanyId(judgmentTxtValue(rawQuery.getString(rawQuery.getColumnIndex(COMPANY_ID))));//公司ID
                dpBean.setBrandId(judgmentTxtValue(rawQuery.getString(rawQuery.getColumnIndex(BRAND_ID))));//品牌ID
                dpBean.setLcId(judgmentTxtValue(rawQuery.getString(rawQuery.getColumnIndex(LC_ID))));//物流中心ID
                dpBean.setDeptNo(judgmentTxtValue(rawQuery.getString(rawQuery.getColumnIndex(DEPT_NO))));//机构编号
                dpBean.setDeptName(rawQuery.getString(rawQuery.getColumnIndex(DEPT_NAME)));//机构名称
                dpBean.setDeptGrade(judgmentTxtValue(rawQuery.getString(rawQuery.getColumnIndex(DEPT_GRADE))));//机构级别
                dpBean.setPrintName(judgmentTxtValue(rawQuery.getString(rawQuery.getColumnIndex(PRINT_NAME))));//打印名称
                dpBean.setNeedMidway(Integer.parseInt(judgmentCostValue(rawQuery.getString(rawQuery.getColumnIndex(NEED_MIDWAY)))));//是否需要中转(0/否  1/是)
                dpBean.setDeptQryChar(judgmentCostValue(rawQuery.getString(rawQuery.getColumnIndex(DEPT_QRY))));//机构查询字符
                dpBean.setDeptTypeCode(judgmentCostValue(rawQuery.getString(rawQuery.getColumnIndex(DEPT_TYPE_CODE))));//机构类型Code
                dpBean.setDeptTypeName(judgmentTxtValue(rawQuery.getString(rawQuery.getColumnIndex(DEPT_TYPE_NAME))));//机构类型Name
                dpBean.setParentDeptId(judgmentTxtValue(rawQuery.getString(rawQuery.getColumnIndex(PARENT_DEPT_ID))));//父机构ID
                dpBean.setParentDeptName(judgmentTxtValue(rawQuery.getString(rawQuery.getColumnIndex(PARENT_DEPT_NAME))));//父机构Name
                dpBean.setDiscPlaceName(judgmentTxtValue(rawQuery.getString(rawQuery.getColumnIndex(DISC_PLACE_NAME))));//发货地代码
                dpBean.setSameNum(Integer.parseInt(judgmentCostValue(rawQuery.getString(rawQuery.getColumnIndex(SAME_NUM)))));//终端分拣系统登录序号
                dpBean.setBankName(judgmentTxtValue(rawQuery.getString(rawQuery.getColumnIndex(BANK_NAME))));//开户行
                dpBean.setBankAccount(judgmentTxtValue(rawQuery.getString(rawQuery.getColumnIndex(BANK_ACCOUNT))));//银行卡号
                dpBean.setWeixinAccount(judgmentTxtValue(rawQuery.getString(rawQuery.getColumnIndex(WEXIN_ACCOUNT))));//微信账号
                dpBean.setAlibabaAccount(judgmentTxtValue(rawQuery.getString(rawQuery.getColumnIndex(ALIBABA_ACCOUNT))));//支付宝账号
                dpBean.setDeptPic(judgmentTxtValue(rawQuery.getString(rawQuery.getColumnIndex(DEPT_PIC))));//联系人
                dpBean.setDeptMobile(judgmentTxtValue(rawQuery.getString(rawQuery.getColumnIndex(DEPT_MOBILE))));//分部电话
                dpBean.setDeptTel(judgmentTxtValue(rawQuery.getString(rawQuery.getColumnIndex(DEPT_TEL))));//分部电话
                dpBean.setDeptAddr(judgmentTxtValue(rawQuery.getString(rawQuery.getColumnIndex(DEPT_ADDR))));//分部地址
                dpBean.setMessageMobile(judgmentTxtValue(rawQuery.getString(rawQuery.getColumnIndex(MESSAGE_MOBILE))));// 短信联系人
                dpBean.setMessageAddr(judgmentTxtValue(rawQuery.getString(rawQuery.getColumnIndex(MESSAGE_ADDR))));// 短信联系人地址
                dpBean.setProvince(judgmentTxtValue(rawQuery.getString(rawQuery.getColumnIndex(PROVINCE))));//省
                dpBean.setCity(judgmentTxtValue(rawQuery.getString(rawQuery.getColumnIndex(CITY))));//市
                dpBean.setDistrict(judgmentTxtValue(rawQuery.getString(rawQuery.getColumnIndex(DISCTRICT))));//地区
                dpBean.setTown(judgmentTxtValue(rawQuery.getString(rawQuery.getColumnIndex(TOWN))));//城镇
                dpBean.setxLong(judgmentCostValue(rawQuery.getString(rawQuery.getColumnIndex(XLONG))));//经度
                dpBean.setyLati(judgmentCostValue(rawQuery.getString(rawQuery.getColumnIndex(YLATI))));//纬度
                dpBean.setNeedMidway(Integer.parseInt(judgmentCostValue(rawQuery.getString(rawQuery.getColumnIndex(NEED_MIDWAY)))));//是否需要中转(0/否  1/是)
                dpBean.setCloseAmount(Integer.parseInt(judgmentCostValue(rawQuery.getString(rawQuery.getColumnIndex(CLOAS_AMOUNT)))));//是否关量
                dpBean.setDeptStatus(judgmentTxtValue(rawQuery.getString(rawQuery.getColumnIndex(DEPT_STATUS))));//机构状态
                dpBean.setPermissionMouth(judgmentTxtValue(rawQuery.getString(rawQuery.getColumnIndex(PERMISSION_MONTH))));//是月结终端
                dpBean.setPermissionHd(judgmentTxtValue(rawQuery.getString(rawQuery.getColumnIndex(PERMISSION_HD))));//是否允许划单
                dpBean.setPermissionYj(judgmentTxtValue(rawQuery.getString(rawQuery.getColumnIndex(PERMISSION_YJ))));//是否允许网上预警
                dpBean.setPermissionBill(judgmentTxtValue(rawQuery.getString(rawQuery.getColumnIndex(PERMISSION_BILL))));//是否允许出清单和快递面单
                dpBean.setPermissionDisc(judgmentTxtValue(rawQuery.getString(rawQuery.getColumnIndex(PERMISSION_DISC))));//是否允许出差价单
                dpBean.setPermissionCod(judgmentTxtValue(rawQuery.getString(rawQuery.getColumnIndex(PERMISSION_COD))));//是否允许对返
                dpBean.setPermissionDelivery(judgmentTxtValue(rawQuery.getString(rawQuery.getColumnIndex(PERMISSION_DELIVERY))));//是否允许上门提货
                dpBean.setMidwayDeptId(judgmentTxtValue(rawQuery.getString(rawQuery.getColumnIndex(MIDWAY_DEPT_ID))));//中转分拨机构ID
                dpBean.setMidwayDeptName(judgmentTxtValue(rawQuery.getString(rawQuery.getColumnIndex(MIDWAY_DEPT_NAME))));//中转分拨机构Name
                dpBean.setDestInputMode(judgmentTxtValue(rawQuery.getString(rawQuery.getColumnIndex(DEST_INPUT_MODE))));//目的地录入方式
                dpBean.setDestDeptId(judgmentTxtValue(rawQuery.getString(rawQuery.getColumnIndex(DEST_DEPT_ID))));//目的地机构ID
                dpBean.setDestDeptName(judgmentTxtValue(rawQuery.getString(rawQuery.getColumnIndex(DEST_DEPT_NAME))));//目的地机构名
                dpBean.setPermissionDest(judgmentTxtValue(rawQuery.getString(rawQuery.getColumnIndex(PERMISSION_DEST))));//是否允许直接到站
                dpBean.setLoadOrtherDept(judgmentTxtValue(rawQuery.getString(rawQuery.getColumnIndex(LOAD_ORTHER_DEPT))));//可代接 代发部门
                dpBean.setPermissionCharge(Integer.parseInt(judgmentTxtValue(rawQuery.getString(rawQuery.getColumnIndex(PERMISSION_CHARGE)))));//是否允许优货付
                // Each bean is added only after all of its fields were read. An exception on a row
                // leaves that row out and returns, through the fall-through return below, the
                // beans completed before it.
                dpBeans.add(dpBean);
            }
            return dpBeans;
        } catch (final Exception e) {
        } finally {
            if (rawQuery != null) {
                rawQuery.close();
            }
            if (readableDatabase != null) {
                readableDatabase.close();
            }
        }
        return dpBeans;
    }

    /**
     * deptType is a comma-separated list of type codes, written bare or quoted SQL-style, for
     * example "'A01','B02'" or "A01,B02". Each code is bound as a parameter, not spliced into the
     * SQL text. A null, empty or all-blank list returns an empty list without querying.
     */
    public List<DepartmentBean> queryByDeptType(final String deptType) {
        List<DepartmentBean> dpBeans = new ArrayList<>();
        if (!isExistsTabel()) {
            return dpBeans;
        }
        SQLiteDatabase readableDatabase = null;
        Cursor rawQuery = null;
        try {
            readableDatabase = getReadableDatabase();
            // Parsed after the database has been opened, so the early return below still passes
            // through finally, which closes the database.
            final String[] typeCodes = splitInValues(deptType);
            if (typeCodes.length == 0) {
                return dpBeans;
            }
            // Appends one placeholder per code, so three codes give "?,?,?". The count has to
            // equal typeCodes.length because rawQuery binds the array by position.
            final StringBuilder placeholders = new StringBuilder();
            for (int i = 0; i < typeCodes.length; i++) {
                placeholders.append(i == 0 ? "?" : ",?");
            }
            // Produces "select * from TA_DEPARTMENT where 1=1 and deptTypeCode in(?,?,?)". The 1=1
            // condition is always true and changes nothing. Matching against the stored
            // deptTypeCode is exact and case-sensitive.
            rawQuery = readableDatabase.rawQuery(String.format("select * from %s where 1=1 " + "and %s in(%s)",
                    TABLE_NAME, DEPT_TYPE_CODE, placeholders.toString()), typeCodes);
            while (rawQuery.moveToNext()){
                DepartmentBean dpBean = new DepartmentBean();
                dpBean.setDeptId(rawQuery.getString(rawQuery.getColumnIndex(DEPT_ID)));
                dpBean.setTenantId(judgmentTxtValue(rawQuery.getString(rawQuery.getColumnIndex(TENANT_ID))));//租户ID
                dpBean.setCompanyId(judgmentTxtValue(rawQuery.getString(rawQuery.getColumnIndex(COMPANY_ID))));//公司ID
                dpBean.setBrandId(judgmentTxtValue(rawQuery.getString(rawQuery.getColumnIndex(BRAND_ID))));//品牌ID
                dpBean.setLcId(judgmentTxtValue(rawQuery.getString(rawQuery.getColumnIndex(LC_ID))));//物流中心ID
                dpBean.setDeptNo(judgmentTxtValue(rawQuery.getString(rawQuery.getColumnIndex(DEPT_NO))));//机构编号
                dpBean.setDeptName(rawQuery.getString(rawQuery.getColumnIndex(DEPT_NAME)));//机构名称
                dpBean.setDeptGrade(judgmentTxtValue(rawQuery.getString(rawQuery.getColumnIndex(DEPT_GRADE))));//机构级别
                dpBean.setPrintName(judgmentTxtValue(rawQuery.getString(rawQuery.getColumnIndex(PRINT_NAME))));//打印名称
                dpBean.setNeedMidway(Integer.parseInt(judgmentCostValue(rawQuery.getString(rawQuery.getColumnIndex(NEED_MIDWAY)))));//是否需要中转(0/否  1/是)
                dpBean.setDeptQryChar(judgmentCostValue(rawQuery.getString(rawQuery.getColumnIndex(DEPT_QRY))));//机构查询字符
                dpBean.setDeptTypeCode(judgmentCostValue(rawQuery.getString(rawQuery.getColumnIndex(DEPT_TYPE_CODE))));//机构类型Code
                dpBean.setDeptTypeName(judgmentTxtValue(rawQuery.getString(rawQuery.getColumnIndex(DEPT_TYPE_NAME))));//机构类型Name
                dpBean.setParentDeptId(judgmentTxtValue(rawQuery.getString(rawQuery.getColumnIndex(PARENT_DEPT_ID))));//父机构ID
                dpBean.setParentDeptName(judgmentTxtValue(rawQuery.getString(rawQuery.getColumnIndex(PARENT_DEPT_NAME))));//父机构Name
                dpBean.setDiscPlaceName(judgmentTxtValue(rawQuery.getString(rawQuery.getColumnIndex(DISC_PLACE_NAME))));//发货地代码
                dpBean.setSameNum(Integer.parseInt(judgmentCostValue(rawQuery.getString(rawQuery.getColumnIndex(SAME_NUM)))));//终端分拣系统登录序号
                dpBean.setBankName(judgmentTxtValue(rawQuery.getString(rawQuery.getColumnIndex(BANK_NAME))));//开户行
                dpBean.setBankAccount(judgmentTxtValue(rawQuery.getString(rawQuery.getColumnIndex(BANK_ACCOUNT))));//银行卡号
                dpBean.setWeixinAccount(judgmentTxtValue(rawQuery.getString(rawQuery.getColumnIndex(WEXIN_ACCOUNT))));//微信账号
                dpBean.setAlibabaAccount(judgmentTxtValue(rawQuery.getString(rawQuery.getColumnIndex(ALIBABA_ACCOUNT))));//支付宝账号
                dpBean.setDeptPic(judgmentTxtValue(rawQuery.getString(rawQuery.getColumnIndex(DEPT_PIC))));//联系人
                dpBean.setDeptMobile(judgmentTxtValue(rawQuery.getString(rawQuery.getColumnIndex(DEPT_MOBILE))));//分部电话
                dpBean.setDeptTel(judgmentTxtValue(rawQuery.getString(rawQuery.getColumnIndex(DEPT_TEL))));//分部电话
                dpBean.setDeptAddr(judgmentTxtValue(rawQuery.getString(rawQuery.getColumnIndex(DEPT_ADDR))));//分部地址
                dpBean.setMessageMobile(judgmentTxtValue(rawQuery.getString(rawQuery.getColumnIndex(MESSAGE_MOBILE))));// 短信联系人
                dpBean.setMessageAddr(judgmentTxtValue(rawQuery.getString(rawQuery.getColumnIndex(MESSAGE_ADDR))));// 短信联系人地址
                dpBean.setProvince(judgmentTxtValue(rawQuery.getString(rawQuery.getColumnIndex(PROVINCE))));//省
                dpBean.setCity(judgmentTxtValue(rawQuery.getString(rawQuery.getColumnIndex(CITY))));//市
                dpBean.setDistrict(judgmentTxtValue(rawQuery.getString(rawQuery.getColumnIndex(DISCTRICT))));//地区
                dpBean.setTown(judgmentTxtValue(rawQuery.getString(rawQuery.getColumnIndex(TOWN))));//城镇
                dpBean.setxLong(judgmentCostValue(rawQuery.getString(rawQuery.getColumnIndex(XLONG))));//经度
                dpBean.setyLati(judgmentCostValue(rawQuery.getString(rawQuery.getColumnIndex(YLATI))));//纬度
                dpBean.setNeedMidway(Integer.parseInt(judgmentCostValue(rawQuery.getString(rawQuery.getColumnIndex(NEED_MIDWAY)))));//是否需要中转(0/否  1/是)
                dpBean.setCloseAmount(Integer.parseInt(judgmentCostValue(rawQuery.getString(rawQuery.getColumnIndex(CLOAS_AMOUNT)))));//是否关量
                dpBean.setDeptStatus(judgmentTxtValue(rawQuery.getString(rawQuery.getColumnIndex(DEPT_STATUS))));//机构状态
                dpBean.setPermissionMouth(judgmentTxtValue(rawQuery.getString(rawQuery.getColumnIndex(PERMISSION_MONTH))));//是月结终端
                dpBean.setPermissionHd(judgmentTxtValue(rawQuery.getString(rawQuery.getColumnIndex(PERMISSION_HD))));//是否允许划单
                dpBean.setPermissionYj(judgmentTxtValue(rawQuery.getString(rawQuery.getColumnIndex(PERMISSION_YJ))));//是否允许网上预警
                dpBean.setPermissionBill(judgmentTxtValue(rawQuery.getString(rawQuery.getColumnIndex(PERMISSION_BILL))));//是否允许出清单和快递面单
                dpBean.setPermissionDisc(judgmentTxtValue(rawQuery.getString(rawQuery.getColumnIndex(PERMISSION_DISC))));//是否允许出差价单
                dpBean.setPermissionCod(judgmentTxtValue(rawQuery.getString(rawQuery.getColumnIndex(PERMISSION_COD))));//是否允许对返
                dpBean.setPermissionDelivery(judgmentTxtValue(rawQuery.getString(rawQuery.getColumnIndex(PERMISSION_DELIVERY))));//是否允许上门提货
                dpBean.setMidwayDeptId(judgmentTxtValue(rawQuery.getString(rawQuery.getColumnIndex(MIDWAY_DEPT_ID))));//中转分拨机构ID
                dpBean.setMidwayDeptName(judgmentTxtValue(rawQuery.getString(rawQuery.getColumnIndex(MIDWAY_DEPT_NAME))));//中转分拨机构Name
                dpBean.setDestInputMode(judgmentTxtValue(rawQuery.getString(rawQuery.getColumnIndex(DEST_INPUT_MODE))));//目的地录入方式
                dpBean.setDestDeptId(judgmentTxtValue(rawQuery.getString(rawQuery.getColumnIndex(DEST_DEPT_ID))));//目的地机构ID
                dpBean.setDestDeptName(judgmentTxtValue(rawQuery.getString(rawQuery.getColumnIndex(DEST_DEPT_NAME))));//目的地机构名
                dpBean.setPermissionDest(judgmentTxtValue(rawQuery.getString(rawQuery.getColumnIndex(PERMISSION_DEST))));//是否允许直接到站
                dpBean.setLoadOrtherDept(judgmentTxtValue(rawQuery.getString(rawQuery.getColumnIndex(LOAD_ORTHER_DEPT))));//可代接 代发部门
                dpBean.setPermissionCharge(Integer.parseInt(judgmentTxtValue(rawQuery.getString(rawQuery.getColumnIndex(PERMISSION_CHARGE)))));//是否允许优货付
                // As in queryAllDept, a bean is added only once all its fields are read. An
                // exception on a row ends the loop, and the list returned holds the earlier rows.
                dpBeans.add(dpBean);
            }
            return dpBeans;
        } catch (final Exception e) {
        } finally {
            if (rawQuery != null) {
                rawQuery.close();
            }
            if (readableDatabase != null) {
                readableDatabase.close();
            }
        }
        return dpBeans;
    }

    /**
     * Returns names of departments whose permissionDisc column is exactly the text "1"; a value
     * such as "true" or " 1" does not count. Unlike the other queries there is no try/catch, so an
     * error from opening the database, querying or reading a column propagates to the caller.
     */
    public List<String> queryAllDiscDept () {
        List<String> deptNames = new ArrayList<>();
        if (!isExistsTabel()) {
            return deptNames;
        }
        SQLiteDatabase readableDatabase = getReadableDatabase();
        Cursor rawQuery = readableDatabase.rawQuery("select * from TA_DEPARTMENT", new String[] {});
        // Every row is read and filtered here rather than in the SQL. A row whose flag is "1" but
        // whose name is null adds a null entry to the list.
        while (rawQuery.moveToNext()){
            String deptName = rawQuery.getString(rawQuery.getColumnIndex(DEPT_NAME));
            String string = rawQuery.getString(rawQuery.getColumnIndex(PERMISSION_DISC));
            if ("1".equals(string)) {
                deptNames.add(deptName);
            }
        }
        rawQuery.close();
        readableDatabase.close();
        return deptNames;
    }

    /**
     * Default for numeric and coordinate columns: null or "" becomes "0", so Integer.parseInt gets
     * a value it can parse when data is missing. A null closeAmount, for example, becomes "0" and
     * then 0. Any non-empty text comes back unchanged, so "abc" still reaches parseInt and throws
     * there.
     */
    private static String judgmentCostValue (String value) {
        return TextUtils.isEmpty(value) ? "0" : value;
    };

    /**
     * Splits on every comma, trims each item, strips one matching pair of outer quotes and turns
     * doubled quotes inside back into single ones. For "'A01', 'O''K', , C" the trimmed items are
     * 'A01', 'O''K', an empty item and C, which give A01, O'K, nothing, and C. Quoting is looked
     * at only after splitting, so a quoted code that contains a comma is cut in two.
     */
    private static String[] splitInValues(final String list) {
        final List<String> values = new ArrayList<>();
        if (TextUtils.isEmpty(list)) {
            return new String[0];
        }
        for (String item : list.split(",")) {
            String value = item.trim();
            // Stripping needs at least two characters, so a lone ' or " is kept as a one-character
            // code.
            if (value.length() >= 2 && value.startsWith("'") && value.endsWith("'")) {
                value = value.substring(1, value.length() - 1).replace("''", "'");
            } else if (value.length() >= 2 && value.startsWith("\"") && value.endsWith("\"")) {
                value = value.substring(1, value.length() - 1).replace("\"\"", "\"");
            } else if (value.isEmpty()) {
                continue;
            }
            values.add(value);
        }
        return values.toArray(new String[0]);
    }

    /**
     * Default for text columns: null or "" becomes "", so the readers set no null text fields
     * apart from deptId and deptName, which they copy without this helper.
     */
    private static String judgmentTxtValue (String value) {
        return TextUtils.isEmpty(value) ? "" : value;
    };

    /**
     * Deletes every row but keeps the table and its columns, unlike onUpgrade. With AUTOINCREMENT,
     * SQLite keeps the highest _id in sqlite_sequence, so new rows continue numbering after the
     * old ones. A missing table returns quietly, while a failing delete throws to the caller.
     */
    public void clearTable() {
        if (!isExistsTabel()) {
            return;
        }
        final SQLiteDatabase sqDatabase = getWritableDatabase();
        sqDatabase.execSQL("DELETE FROM " +TABLE_NAME);
        sqDatabase.close();
    }

    /**
     * Reads the name of every table from sqlite_master and compares each one with TABLE_NAME using
     * a case-sensitive String.equals. Any exception, including a failure to open the database,
     * gives false, so callers treat an unreadable database like a missing table and return their
     * empty results. The database is closed before returning, so each reader opens it once here
     * and again for its own query.
     */
    private boolean isExistsTabel () {
        boolean flag = false;
        SQLiteDatabase sqLiteDatabase = null;
        try {
            sqLiteDatabase = this.getReadableDatabase();
            String sql ="select name from sqlite_master where type='table';" ;
            Cursor cursor = sqLiteDatabase.rawQuery(sql, null);
            while (cursor.moveToNext()){
                String tabName = cursor.getString(0);
                if (tabName.equals(TABLE_NAME)) {
                    flag = true;
                    break;
                }
            }
            cursor.close();
            sqLiteDatabase.close();
        } catch (Exception e) {
        } finally {
            if (sqLiteDatabase != null) {
                sqLiteDatabase.close();
            }
        }
        return flag;
    }
}
