/*
 * Exposes native actions to JavaScript running in a WebView page. Each @JavascriptInterface method
 * can be called from the page to show a toast, write a log line, close the host activity, fetch
 * the logged-in user or a filtered department list as JSON text, show or hide a progress dialog,
 * or open the scanner. Every call acts through the BaseWebViewActivity given to the constructor.
 * The scan result comes back to that activity's onActivityResult under request code 1001.
 */
package com.prironor.main.modulebase.cloudprint;

import android.content.Intent;
import android.util.Log;
import android.webkit.JavascriptInterface;

import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.util.GsonUtil;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.core.util.zxing.ScanActivity;
import com.prironor.main.core.view.webview.BaseWebViewActivity;
import com.prironor.main.modulebase.cache.DepartmentAccess;
import com.prironor.main.modulebase.cache.SharedPreferencesUser;
import com.prironor.main.modulebase.entity.dicts.DeptType;

public class CloudPrintJs2NativeInterface {

    /**
     * Host activity; exit, the dialogs, the data lookups and scanning all use it as their context.
     */
    private BaseWebViewActivity mContext;
    private String type;

    public CloudPrintJs2NativeInterface (BaseWebViewActivity mContext) {
        this.mContext = mContext;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * toast消息提示
     * @param msg 提示内容
     */
    @JavascriptInterface
    public void toast(final String msg) {
        ToastUtil.showToast(msg);
    }

    @JavascriptInterface
    public void log(String msg) {
        Log.i("http", "jsNetLog: " + msg);
    }

    /**
     * 退出当前activity
     */
    @JavascriptInterface
    public void exit() {
        // Skips finishing when no host activity was given.
        if (mContext != null) {
            mContext.finish();
        }
    }

    /**
     * 获取登录用户数据
     * @return json字符串
     */
    @JavascriptInterface
    public String getLoginData(){
        // The user object is turned into a JSON string because the bridge hands text back to the
        // page, which has to parse it.
        return GsonUtil.GsonString(SharedPreferencesUser.getInstance().getUser(mContext));
    }

    /**
     * 获取部门数据
     * @return json字符串
     */
    @JavascriptInterface
    public String getDepartmentData(){
        DepartmentAccess departmentAccess = new DepartmentAccess(mContext);
        // Joins the four department type codes into one comma-separated string, FLC's code first,
        // then FGS's, FBZX's and DHZX's; queryByDeptType receives this single string rather than a
        // list.
        String deptType = DeptType.FLC.toString()+","+DeptType.FGS.toString()+","+DeptType.FBZX.toString()+","+DeptType.DHZX.toString();
        return GsonUtil.GsonString(departmentAccess.queryByDeptType(deptType));
    }

    /**
     * 显示等待弹窗
     * @param title 标题
     * @param msg 文字提示
     */
    @JavascriptInterface
    public void createLoading(String title, String msg){
        DialogUtil.createProgressDialog(mContext,title,msg);
    }

    /**
     * 取消等待弹窗
     */
    @JavascriptInterface
    public void cancelLoading(){
        DialogUtil.dismissDialog();
    }

    /**
     * 扫描
     */
    @JavascriptInterface
    public void goToScan(){
        // Drops repeated taps so the scanner is not opened twice in quick succession.
        if(ViewUtil.isFastClick()) return;
        Intent intent = new Intent(mContext, ScanActivity.class);
        mContext.startActivityForResult(intent, 1001);
    }

}
