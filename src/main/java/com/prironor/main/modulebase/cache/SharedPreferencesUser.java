/*
 * Stores the signed-in user's profile in one private SharedPreferences file and rebuilds a
 * UserBean from it. saveUser writes each bean field under a fixed string key. getUser reads the
 * same keys back and reports no user when the login code key is absent. clearPassword blanks only
 * the stored password, and clearUser removes every key. All four methods open the same file, so a
 * key constant must match between saveUser and getUser, or that field falls back to its UserBean
 * default. The instance keeps no user data; everything lives in the preferences file.
 */
package com.prironor.main.modulebase.cache;

import android.content.Context;
import android.content.SharedPreferences;

import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.modulebase.entity.bean.UserBean;

/**
 * 描述：用户信息持久化类
 */

public class SharedPreferencesUser {

    /**
     * Lazily created shared instance returned by getInstance; it is set once and never cleared.
     */
    private static SharedPreferencesUser mInstance;

    /**
     * Preference key names. Values already on a device are stored under these exact strings, so
     * renaming one makes getUser miss the old value and use the UserBean default for that field.
     */
    private final String TENANT_ID = "tenantId";
    private final String COMPANY_ID = "companyId";
    private final String BRAND_ID = "brandId";
    private final String LC_ID = "lcId";
    private final String DEPT_ID = "deptId";
    private final String DEPT_NO = "deptNo";
    private final String DEPT_NAME = "deptName";
    private final String DEPT_TYPE_CODE = "deptTypeCode";
    private final String PARENT_EMP_ID = "parentEmpId";
    private final String PARENT_EMP_CODE = "parentEmpCode";
    /**
     * Static, unlike its neighbours, but used only as a key string like the rest.
     */
    private static final String EMP_ID = "empId";
    private final String EMP_CODE = "empCode";
    private final String EMP_NAME = "empName";
    private final String LOGIN_CODE = "loginCode";
    private final String LOGIN_PASSWORD = "loginPassword";
    private final String EMP_MOBILE = "empMobile";
    private final String GENDER = "gender";
    private final String ADDRESS = "address";
    private final String ID_CARD = "idcard";
    private final String REMARK = "remark";
    private final String ACTIVE = "active";
    private final String CLIENT_ID = "clientId";
    private final String USER_NAME = "username";
    private final String USER_ID = "userId";
    /**
     * The only boolean entry: it is written with putBoolean and must be read with getBoolean,
     * since reading a boolean entry through getString throws ClassCastException.
     */
    private final String IS_SAVE_PASSWORD = "isSavePassword";
    private final String TOKEN = "token";
    private final String WE_CHAT_URL = "weChatUrl";
    private final String EMP_TYPE = "empType";
    private final String INSUSER = "insUser";
    private final String UPDUSER = "updUser";


    /**
     * There is nothing to initialise, so an instance made here behaves like the one from
     * getInstance; all state is in the preferences file.
     */
    public SharedPreferencesUser() {

    }

    //创建单例SharedPreferencesUser
    public static SharedPreferencesUser getInstance() {
        // Double-checked locking: the outer test skips the lock once the instance exists, and the
        // inner test stops two threads that both saw null from each creating one.
        if (mInstance == null) {
            synchronized (SharedPreferencesUser.class) {
                if (mInstance == null) {
                    mInstance = new SharedPreferencesUser();
                }
            }
        }
        return mInstance;
    }

    /**
     * 保存用户信息
     *
     * @param context         上下文
     * @param currentUserBean 当前用户对象
     */
    public void saveUser(Context context, UserBean currentUserBean) {
        // The file name is UserBean's fully qualified class name, so moving or renaming UserBean
        // points every method at a new, empty file.
        SharedPreferences mSharedPreferences = context.getSharedPreferences(UserBean.class.getName(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        // Values are stored as returned. SharedPreferences treats putString with null as removing
        // the key, so a null field makes getUser fall back to that field's default.
        editor.putString(EMP_ID, currentUserBean.getEmpId());
        editor.putString(TENANT_ID, currentUserBean.getTenantId());
        editor.putString(COMPANY_ID, currentUserBean.getCompanyId());
        editor.putString(BRAND_ID, currentUserBean.getBrandId());
        editor.putString(LC_ID, currentUserBean.getLcId());
        editor.putString(DEPT_ID, currentUserBean.getDeptId());
        editor.putString(DEPT_NO, currentUserBean.getDeptNo());
        editor.putString(DEPT_NAME, currentUserBean.getDeptName());
        editor.putString(DEPT_TYPE_CODE, currentUserBean.getDeptTypeCode());
        editor.putString(PARENT_EMP_ID, currentUserBean.getParentEmpId());
        editor.putString(PARENT_EMP_CODE, currentUserBean.getParentEmpCode());
        editor.putString(EMP_CODE, currentUserBean.getEmpCode());
        editor.putString(EMP_NAME, currentUserBean.getEmpName());
        // This key is the presence marker getUser checks. Saving a bean whose login code is null
        // removes it, and getUser then returns null even though other fields were written.
        editor.putString(LOGIN_CODE, currentUserBean.getLoginCode());
        // The password is kept only while the user asks for it to be remembered.
        editor.putString(LOGIN_PASSWORD, currentUserBean.isSavePassword() ? currentUserBean.getLoginPassword() : "");
        editor.putString(EMP_MOBILE, currentUserBean.getEmpMobile());
        editor.putString(GENDER, currentUserBean.getGender());
        editor.putString(ADDRESS, currentUserBean.getAddress());
        editor.putString(ID_CARD, currentUserBean.getIdcard());
        editor.putString(REMARK, currentUserBean.getRemark());
        editor.putString(ACTIVE, currentUserBean.getActive());
        editor.putString(CLIENT_ID, currentUserBean.getClientId());
        editor.putString(USER_NAME, currentUserBean.getUsername());
        editor.putString(USER_ID, currentUserBean.getUserId());
        // Kept so getUser can restore the remember-password choice; when it is false the password
        // slot holds a blank value rather than the real password.
        editor.putBoolean(IS_SAVE_PASSWORD, currentUserBean.isSavePassword());
        editor.putString(TOKEN, currentUserBean.getToken());
        editor.putString(INSUSER, currentUserBean.getInsUser());
        editor.putString(UPDUSER, currentUserBean.getUpdUser());
        // Only these two values go through CommonUtil.judgmentTxtValue before storing; every other
        // field is written unchanged.
        editor.putString(WE_CHAT_URL, CommonUtil.judgmentTxtValue(currentUserBean.getWeChatUrl()));
        editor.putString(EMP_TYPE, CommonUtil.judgmentTxtValue(currentUserBean.getEmpType()));
        // apply updates the in-memory copy at once and writes to disk in the background, so a
        // getUser call right after sees the new values.
        editor.apply(); // 刷新到本地
    }

    /**
     * 获取用户信息
     */
    public UserBean getUser(Context context) {
        SharedPreferences mSharedPreferences = context.getSharedPreferences(UserBean.class.getName(), Context.MODE_PRIVATE);
        if (mSharedPreferences == null) {
            return null;
        } else if (mSharedPreferences.getString(LOGIN_CODE, null) == null) {
            // No login code means nothing was saved, clearUser ran, or the saved bean had a null
            // login code; in each case the caller gets null instead of a partly filled bean.
            return null;
        }
        // Each read below uses the fresh bean's own getter as the default, so a missing key leaves
        // that field at whatever UserBean starts it with.
        UserBean currentUserBean = new UserBean();
        currentUserBean.setEmpId(mSharedPreferences.getString(EMP_ID, currentUserBean.getEmpId()));
        currentUserBean.setTenantId(mSharedPreferences.getString(TENANT_ID, currentUserBean.getTenantId()));
        currentUserBean.setCompanyId(mSharedPreferences.getString(COMPANY_ID, currentUserBean.getCompanyId()));
        currentUserBean.setBrandId(mSharedPreferences.getString(BRAND_ID, currentUserBean.getBrandId()));
        currentUserBean.setLcId(mSharedPreferences.getString(LC_ID, currentUserBean.getLcId()));
        currentUserBean.setDeptId(mSharedPreferences.getString(DEPT_ID, currentUserBean.getDeptId()));
        currentUserBean.setDeptNo(mSharedPreferences.getString(DEPT_NO, currentUserBean.getDeptNo()));
        currentUserBean.setDeptName(mSharedPreferences.getString(DEPT_NAME, currentUserBean.getDeptName()));
        currentUserBean.setDeptTypeCode(mSharedPreferences.getString(DEPT_TYPE_CODE, currentUserBean.getDeptTypeCode()));
        currentUserBean.setParentEmpId(mSharedPreferences.getString(PARENT_EMP_ID, currentUserBean.getParentEmpId()));
        currentUserBean.setParentEmpCode(mSharedPreferences.getString(PARENT_EMP_CODE, currentUserBean.getParentEmpCode()));
        currentUserBean.setEmpCode(mSharedPreferences.getString(EMP_CODE, currentUserBean.getEmpCode()));
        currentUserBean.setEmpName(mSharedPreferences.getString(EMP_NAME, currentUserBean.getEmpName()));
        currentUserBean.setLoginCode(mSharedPreferences.getString(LOGIN_CODE, currentUserBean.getLoginCode()));
        // After clearPassword, or when remembering was off at save time, this returns the stored
        // blank value and not the bean default, because the key was written rather than removed.
        currentUserBean.setLoginPassword(mSharedPreferences.getString(LOGIN_PASSWORD, currentUserBean.getLoginPassword()));
        currentUserBean.setEmpMobile(mSharedPreferences.getString(EMP_MOBILE, currentUserBean.getEmpMobile()));
        currentUserBean.setGender(mSharedPreferences.getString(GENDER, currentUserBean.getGender()));
        currentUserBean.setAddress(mSharedPreferences.getString(ADDRESS, currentUserBean.getAddress()));
        currentUserBean.setIdcard(mSharedPreferences.getString(ID_CARD, currentUserBean.getIdcard()));
        currentUserBean.setRemark(mSharedPreferences.getString(REMARK, currentUserBean.getRemark()));
        currentUserBean.setActive(mSharedPreferences.getString(ACTIVE, currentUserBean.getActive()));
        currentUserBean.setClientId(mSharedPreferences.getString(CLIENT_ID, currentUserBean.getClientId()));
        currentUserBean.setUsername(mSharedPreferences.getString(USER_NAME, currentUserBean.getUsername()));
        currentUserBean.setUserId(mSharedPreferences.getString(USER_ID, currentUserBean.getUserId()));
        currentUserBean.setSavePassword(mSharedPreferences.getBoolean(IS_SAVE_PASSWORD, currentUserBean.isSavePassword()));
        currentUserBean.setToken(mSharedPreferences.getString(TOKEN, currentUserBean.getToken()));
        currentUserBean.setInsUser(mSharedPreferences.getString(INSUSER, currentUserBean.getInsUser()));
        currentUserBean.setUpdUser(mSharedPreferences.getString(UPDUSER, currentUserBean.getUpdUser()));
        currentUserBean.setEmpType(mSharedPreferences.getString(EMP_TYPE, currentUserBean.getEmpType()));
        currentUserBean.setWeChatUrl(mSharedPreferences.getString(WE_CHAT_URL, currentUserBean.getWeChatUrl()));
        return currentUserBean;
    }

    /**
     * 删除密码
     */
    public void clearPassword(Context context) {
        // Only the password entry changes. Login code, token and the remember flag stay, so
        // getUser still returns a user afterwards.
        SharedPreferences mSharedPreferences = context.getSharedPreferences(UserBean.class.getName(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putString(LOGIN_PASSWORD, "");
        editor.apply(); // 刷新到本地
    }

    /**
     * 清空用户所有信息
     */
    public void clearUser(Context context) {
        // clear removes every key including the login code, so the next getUser returns null.
        SharedPreferences mSharedPreferences = context.getSharedPreferences(UserBean.class.getName(), Context.MODE_PRIVATE);
        if (mSharedPreferences == null) {
            return;
        }
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        // 清空数据
        editor.clear();
        //提交修改
        editor.apply();
    }
}
