/*
 * Exposes native actions to JavaScript running in a BaseWebViewActivity's WebView: toasts and
 * logs, cached user and department data as JSON, print jobs, loading dialogs, picture choice,
 * photo preview, location pickers and barcode scanning. Each bridge method either builds a
 * PrintBean from its arguments plus Config defaults, or opens another screen directly or through
 * ARouter. Pickers and the scanner are started for a result, so their output returns to the held
 * activity's onActivityResult under request codes 1, 2, 1001 and 103, not to these methods.
 * setType must be called before any print overload taking endLabel, because those read type to
 * decide whether to close the activity.
 */
package com.prironor.main.moduleorder.ui.activity;

import android.content.Intent;
import android.util.Log;
import android.webkit.JavascriptInterface;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.reflect.TypeToken;
import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.Config;
import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.core.util.GsonUtil;
import com.prironor.main.core.util.PreManager;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.core.util.img.ImgChoice;
import com.prironor.main.core.util.log.LogUtils;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.core.util.zxing.ScanActivity;
import com.prironor.main.core.view.webview.BaseWebViewActivity;
import com.prironor.main.modulebase.cache.DepartmentAccess;
import com.prironor.main.modulebase.cache.SharedPreferencesUser;
import com.prironor.main.modulebase.entity.dicts.DeptType;
import com.prironor.main.moduleorder.entity.param.OrderAddNewModiyfApplyParam;
import com.prironor.main.moduleprint.PrintManager;
import com.prironor.main.moduleprint.entity.bean.PrintBean;

import java.util.ArrayList;
import java.util.List;

public class BaseJs2NativeInterface {

    private final String TAG = BaseJs2NativeInterface.class.getName();
    private BaseWebViewActivity mContext;
    /**
     * Request code handed to ImgChoice, so the activity can tell picture results from the map
     * results (1 and 2) and the scan result (1001).
     */
    private int REQUEST_CODE_CHOOSE = 103;
    /**
     * Screen mode set by the host; when it equals "订单提取", the print overloads that take endLabel
     * finish the activity after queuing the job.
     */
    private String type;

    public void setType(String type) {
        this.type = type;
    }

    public BaseJs2NativeInterface(BaseWebViewActivity mContext) {
        this.mContext = mContext;
    }

    @JavascriptInterface
    public void toast(String msg) {
        ToastUtil.showToast(msg);
    }

    @JavascriptInterface
    public void log(String msg) {
        Log.i("http", "jsNetLog: " + msg);
    }

    @JavascriptInterface
    public void exit() {
        if (mContext != null) {
            mContext.finish();
        }
    }
    /**
     * 返回用户登录信息
     */
    @JavascriptInterface
    public String getLoginData() {
        // Serializes whatever user object SharedPreferencesUser holds for this context, so the
        // page receives Gson's rendering of it as a string.
        return GsonUtil.GsonString(SharedPreferencesUser.getInstance().getUser(mContext));
    }

    /**
     * 返回部门信息
     */
    @JavascriptInterface
    public String getDepartmentData() {
        // Queries the department cache with one comma-separated type filter, built from FLC, FGS,
        // FBZX and DHZX in that order, and returns the result as JSON.
        return GsonUtil.GsonString(new DepartmentAccess(mContext).
                queryByDeptType(
                        DeptType.FLC.toString() + ","
                        + DeptType.FGS.toString() + ","
                        + DeptType.FBZX.toString() + ","
                        + DeptType.DHZX.toString()));
    }

    /**
     * 打印用
     */
    @JavascriptInterface
    public void print(String orderId, boolean printLabel, boolean printCustomer, int endLabel) {
        // Labels always start at 1 and run to the caller's endLabel; the stub flag comes from
        // Config in every overload, while the label and customer flags here come from the page.
        PrintBean printBean = new PrintBean();
        printBean.setOrderId(orderId);
        printBean.setPrintLabel(printLabel);
        printBean.setPrintCustomer(printCustomer);
        printBean.setPrintSutb(Config.printStub);
        printBean.setStartLabel(1);
        printBean.setEndLabel(endLabel);

        PrintManager printManager = new PrintManager();
        printManager.print(printBean);

        // The activity is closed only after the job is handed to PrintManager, and only in the
        // order-extraction mode; this requires setType to have been called, since equals is
        // invoked on type.
        if (type.equals("订单提取")) {
            mContext.finish();
        }

    }

    /**
     * 打印用
     */
    @JavascriptInterface
    public void print(String orderId, int endLabel) {
        // Builds the same job as the four-argument overload, but the label and customer flags fall
        // back to the Config defaults.
        PrintBean printBean = new PrintBean();
        printBean.setOrderId(orderId);
        printBean.setPrintLabel(Config.printLabel);
        printBean.setPrintCustomer(Config.printCustomer);
        printBean.setPrintSutb(Config.printStub);
        printBean.setStartLabel(1);
        printBean.setEndLabel(endLabel);

        PrintManager printManager = new PrintManager();
        printManager.print(printBean);

        if (type.equals("订单提取")) {
            mContext.finish();
        }

    }

    /**
     * 打印用
     */
    @JavascriptInterface
    public void print(String orderId, boolean printCustomer, int endLabel) {

        LogUtils.i("printOrder orderId：" + orderId + "---isPrintOrder:" + printCustomer
                + "---endLabel:" + endLabel);

        PrintBean printBean = new PrintBean();
        printBean.setOrderId(orderId);
        printBean.setPrintLabel(Config.printLabel);
        // The customer copy follows the page's choice, while label printing keeps the Config
        // default.
        printBean.setPrintCustomer(printCustomer);
        printBean.setPrintSutb(Config.printStub);
        printBean.setStartLabel(1);
        printBean.setEndLabel(endLabel);

        PrintManager printManager = new PrintManager();
        printManager.print(printBean);

        if (type.equals("订单提取")) {
            mContext.finish();
        }

    }

    @JavascriptInterface
    public void print(String orderId) {
        LogUtils.i("printOrder orderId：" + orderId);
        // Unlike the other overloads, this one shows a progress toast, passes endLabel 0 and never
        // closes the activity, whatever type is.
        ToastUtil.showToast("正在打印...");
        PrintBean printBean = new PrintBean();
        printBean.setOrderId(orderId);
        printBean.setPrintCustomer(Config.printCustomer);
        printBean.setPrintSutb(Config.printStub);
        printBean.setStartLabel(1);
        printBean.setEndLabel(0);
        printBean.setPrintLabel(Config.printLabel);

        PrintManager printManager = new PrintManager();
        printManager.print(printBean);
    }

    /**
     * 创建加载对话框
     *
     * @param title
     * @param content
     */
    @JavascriptInterface
    public void createLoading(String title, String content) {
        DialogUtil.createProgressDialog(mContext, title, content);
    }

    /**
     * 取消加载对话框
     */

    @JavascriptInterface
    public void cancelLoading() {
        DialogUtil.dismissDialog();
    }

    @JavascriptInterface
    public void choosePic(int selectPictureCount, boolean isCamara, boolean isCache) {
        // A count below 1 becomes 9; for example, 0 or -2 allows up to 9 images, while 3 stays 3.
        if (selectPictureCount < 1) {
            selectPictureCount = 9;
        }
        ImgChoice.choosePic(mContext, selectPictureCount, REQUEST_CODE_CHOOSE);
    }

    @JavascriptInterface
    public void openFile(String urlArray, String index) {
        LogUtils.i("openFile pathList=" + urlArray + ",position=" + index);
        // urlArray must be a JSON array of strings; index is passed on as a string without
        // parsing, and the list goes to the preview screen as a string ArrayList extra.
        List<String> urlList = GsonUtil.parseArray(urlArray, new TypeToken<List<String>>() {
        });
        String currentPosition = index;
        ARouter.getInstance().build("/base/PreviewPhotoActivity")
                .withString("currentPosition", currentPosition)
                .withStringArrayList("urls", (ArrayList<String>) urlList)
                .navigation();
    }

    @JavascriptInterface
    public void searchPosition() {
        // Taps that ViewUtil.isFastClick flags are dropped, so a burst of calls opens only one
        // picker; the suggestion screen's result returns under request code 1.
        if (ViewUtil.isFastClick()) {
            return;
        }
        //地址
        ARouter.getInstance().
                build("/map/LocationSuggestActivity").
                navigation(mContext, 1);
    }

    @JavascriptInterface
    public void searchPositionDisc() {
        // Opens the department-location picker with no preset values for request code 2, behind
        // the same fast-click guard.
        if (ViewUtil.isFastClick()) {
            return;
        }
        //地址
        ARouter.getInstance().
                build("/map/LocationDeptActivity").
                navigation(mContext, 2);
    }

    @JavascriptInterface
    public void searchPositionDisc(String address, String LAT, String LNG, String deptId, String deptName) {
        // Both coordinates pass through CommonUtil.judgmentCostValue before Double.parseDouble,
        // which throws NumberFormatException if the resulting text is not numeric; the result
        // shares request code 2 with the no-argument overload.
        if (ViewUtil.isFastClick()) {
            return;
        }
        //地址
        ARouter.getInstance().
                build("/map/LocationDeptActivity")
                .withString("address", address)
                .withDouble("latitude", Double.parseDouble(CommonUtil.judgmentCostValue(LAT))).
                withDouble("longitude", Double.parseDouble(CommonUtil.judgmentCostValue(LNG))).
                withString("deptId", deptId).
                withString("deptName", deptName)
                .navigation(mContext, 2);
    }

    @JavascriptInterface
    public String getOrderModifyApplyParam() {
        // Returns the raw string stored in PreManager under the fully qualified class name of
        // OrderAddNewModiyfApplyParam, leaving the page to parse it.
        return PreManager.instance().getString(OrderAddNewModiyfApplyParam.class.getName());
    }

    @JavascriptInterface
    public void goToScan() {
        if (ViewUtil.isFastClick()) {
            return;
        }
        // The scan result reaches the activity's onActivityResult under request code 1001, not
        // this method.
        Intent intent = new Intent(mContext, ScanActivity.class);
        mContext.startActivityForResult(intent, 1001);
    }


}
