/*
 * Serves as the JavaScript bridge for OrderInputWebViewActivity, offering the same toasts, cached
 * data, printing, dialogs, picture choice, preview, location pickers and modify-parameter lookup,
 * but no scanning. The three print overloads that take endLabel fill any missing flags from Config
 * and delegate to printWithFlags, which queues the job and closes the activity in "订单提取" mode. The
 * orderId-only overload builds its own job with endLabel 0 and never closes the activity. setType
 * must be called before the delegating prints run, because printWithFlags reads type.
 */
package com.prironor.main.moduleorder.ui.activity;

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
import com.prironor.main.modulebase.cache.DepartmentAccess;
import com.prironor.main.modulebase.cache.SharedPreferencesUser;
import com.prironor.main.modulebase.entity.dicts.DeptType;
import com.prironor.main.moduleorder.entity.param.OrderAddNewModiyfApplyParam;
import com.prironor.main.moduleprint.PrintManager;
import com.prironor.main.moduleprint.entity.bean.PrintBean;

import java.util.ArrayList;
import java.util.List;

public class OrderInputJs2NativeInterface {

    private final String TAG = OrderInputJs2NativeInterface.class.getName();
    private OrderInputWebViewActivity mContext;
    private int REQUEST_CODE_CHOOSE = 103;
    /**
     * Mode string compared against "订单提取" in printWithFlags to decide whether printing ends the
     * screen.
     */
    private String type;

    public void setType(String type) {
        this.type = type;
    }

    public OrderInputJs2NativeInterface(OrderInputWebViewActivity mContext) {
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
        // Returns Gson's JSON form of the user object cached for this activity.
        return GsonUtil.GsonString(SharedPreferencesUser.getInstance().getUser(mContext));
    }

    /**
     * 返回部门信息
     */
    @JavascriptInterface
    public String getDepartmentData() {
        // Passes one filter string joining the FLC, FGS, FBZX and DHZX department types with
        // commas, and returns the matches as JSON.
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
        // Both flags come from the page; only the stub flag and start label are fixed inside
        // printWithFlags.
        printWithFlags(orderId, printLabel, printCustomer, endLabel);
    }

    /**
     * 打印用
     */
    @JavascriptInterface
    public void print(String orderId, int endLabel) {
        // Label and customer flags fall back to the Config defaults; for example, print("id", 5)
        // prints labels 1 to 5 using those defaults.
        printWithFlags(orderId, Config.printLabel, Config.printCustomer, endLabel);
    }

    /**
     * Shared by every print overload except the orderId-only one: labels always run from 1 to
     * endLabel, the stub flag always comes from Config, and the activity closes only after the job
     * is queued.
     */
    private void printWithFlags(String orderId, boolean printLabel, boolean printCustomer, int endLabel) {
        PrintBean printBean = new PrintBean();
        printBean.setOrderId(orderId);
        printBean.setPrintCustomer(printCustomer);
        printBean.setPrintSutb(Config.printStub);
        printBean.setStartLabel(1);
        printBean.setEndLabel(endLabel);
        printBean.setPrintLabel(printLabel);

        PrintManager printManager = new PrintManager();
        printManager.print(printBean);

        // Requires type to have been set, since equals is invoked on it; any other mode keeps the
        // page open after printing.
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
        // The customer flag comes from the page, while the label flag keeps the Config default.
        printWithFlags(orderId, Config.printLabel, printCustomer, endLabel);
    }

    @JavascriptInterface
    public void print(String orderId) {
        LogUtils.i("printOrder orderId：" + orderId);
        // This overload shows a toast, fixes endLabel at 0 and bypasses printWithFlags, so it
        // never closes the activity.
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
        // A count below 1 becomes 9, so 0 allows nine images while 4 stays 4; choices return to
        // the activity under request code 103.
        if (selectPictureCount < 1) {
            selectPictureCount = 9;
        }
        ImgChoice.choosePic(mContext, selectPictureCount, REQUEST_CODE_CHOOSE);
    }

    @JavascriptInterface
    public void openFile(String urlArray, String index) {
        LogUtils.i("openFile pathList=" + urlArray + ",position=" + index);
        // urlArray must parse as a JSON string array; index is forwarded as a string, and the list
        // is sent as an ArrayList extra.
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
        // Calls flagged by ViewUtil.isFastClick are dropped, so repeated taps open one suggestion
        // screen, whose result returns under request code 1.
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
        // Opens the department-location picker empty, with its result returning under request code
        // 2.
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
        // The coordinates are normalized by CommonUtil.judgmentCostValue and then parsed with
        // Double.parseDouble, which throws NumberFormatException on non-numeric text before any
        // navigation happens.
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
        // Returns the string PreManager holds under the class name of OrderAddNewModiyfApplyParam,
        // unparsed, for the page to decode.
        return PreManager.instance().getString(OrderAddNewModiyfApplyParam.class.getName());
    }

}
