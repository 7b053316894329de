/*
 * Hosts the order-entry web page in a WebView and bridges it to native features. On start it reads
 * the intent extras, then asks the server for the web page version. That answer, together with the
 * extras, sets the cache mode, the toolbar title and the URL to load. Results from other screens
 * (picked images, map picks, scans) come back through onActivityResult and are pushed into the
 * page by loading javascript: URLs, with each argument escaped by jsString. Soft keyboard show and
 * hide events reach the page the same way.
 */
package com.prironor.main.moduleorder.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebSettings;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.prironor.main.core.BaseApplication;
import com.prironor.main.core.Config;
import com.prironor.main.core.util.GsonUtil;
import com.prironor.main.core.util.MobileUtil;
import com.prironor.main.core.util.file.FileOpenUtil;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.core.util.screen.DensityUtil;
import com.prironor.main.core.view.webview.BaseWebViewActivity;
import com.prironor.main.modulebase.ArouterUtil;
import com.prironor.main.modulebase.UploadUtil;
import com.prironor.main.modulebase.entity.dicts.MenuPressionStatus;
import com.prironor.main.moduleorder.R;
import com.prironor.main.moduleorder.entity.bean.AppWebVersionBean;
import com.prironor.main.moduleorder.entity.bean.OrderBean;
import com.prironor.main.moduleorder.entity.param.OrderAddNewModiyfApplyParam;
import com.prironor.main.moduleorder.ui.listener.SoftKeyBoardListener;
import com.prironor.main.moduleorder.utils.GetAppWebVersionUtil;
import com.zhihu.matisse.Matisse;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.Luban;

/**
 * 运单录入混合界面
 */

@Route(path = ArouterUtil.TMS_ORDER_INPUT_NEW)
public class OrderInputWebViewActivity extends BaseWebViewActivity
        implements SoftKeyBoardListener.OnSoftKeyBoardChangeListener {

    /**
     * File ids from each successful upload, appended in order and never cleared while the activity
     * lives.
     */
    private List<String> mUploadedFileId;
    /**
     * Paths from the latest image pick.
     */
    private List<String> mSelected;
    private SoftKeyBoardListener softKeyBoardListener;
    /**
     * Menu permission code from the "code" extra; it chooses between express entry and normal
     * entry when no order-specific extra is set.
     */
    private String mMenuPression;
    /**
     * Set only from mOrderBean, so a non-empty value implies mOrderBean is non-null, which the
     * order-status lookups in initView rely on.
     */
    private String mOrderNo;
    private OrderBean mOrderBean;
    private OrderAddNewModiyfApplyParam mAddNewModiyfApplyParam;
    private String mPreOrderIdIntent;
    private String mOrderNumber;
    private BaseJs2NativeInterface mJs2NativeInterface;

    /**
     * Request code matched in onActivityResult for the Matisse image picker result; the codes 1, 2
     * and 1001 there are written as literals.
     */
    private static final int REQUEST_CODE_CHOOSE = 103;

    /**
     * Both this and getWebViewId branch on MobileUtil.initX5(), so the WebView id always belongs
     * to the chosen layout; changing one branch without the other would look up a view that is not
     * in the layout.
     */
    @Override
    protected int initLayout() {
        return MobileUtil.initX5() ? R.layout.order_activity_order_input_web_acitivty
                : R.layout.order_activity_order_input_web_view_acitivty;
    }

    @Override
    protected int getWebViewId() {
        return MobileUtil.initX5() ? R.id.webView : R.id.order_input_web_view;
    }

    @Override
    protected void initPresenter() {
        // Reads the launch extras into fields before initView uses them; a missing extra leaves
        // its field null. The bridge object is created here so that initJs2NativeInterface can
        // return it.
        mUploadedFileId = new ArrayList<>();
        Intent intent = getIntent();
        if (intent != null) {
            mMenuPression = intent.getStringExtra("code");
            mOrderBean = (OrderBean) intent.getSerializableExtra(OrderBean.class.getName());
            if (mOrderBean != null) {
                mOrderNo = mOrderBean.getOrderNo();
            }
            mAddNewModiyfApplyParam = intent.getParcelableExtra(OrderAddNewModiyfApplyParam.class.getName());
            mPreOrderIdIntent = intent.getStringExtra("preOrderId");
            mOrderNumber = intent.getStringExtra("orderNumber");
        }
        mJs2NativeInterface = new BaseJs2NativeInterface(this);
    }

    @Override
    protected Object initJs2NativeInterface() {
        return mJs2NativeInterface;
    }

    @Override
    protected void initView() {
        // The page is loaded only inside the version callback, so nothing is shown until that
        // request returns or fails.
        softKeyBoardListener = new SoftKeyBoardListener(this);
        softKeyBoardListener.setListener(this);

        GetAppWebVersionUtil.getAppWebVersion("appWebVersion", new GetAppWebVersionUtil.GetAppWebVersionData() {

            @Override
            public void returnAppWebVersion(AppWebVersionBean bean) {
                // A server version that differs from the stored one means the page changed. The
                // new value is stored globally and both caches are dropped, so the load fetches
                // fresh files; otherwise normal caching is used.
                if (!Config.WEB_ORDER_VERSION.equals(bean.getParamValue())) {
                    Config.WEB_ORDER_VERSION = bean.getParamValue();
                    clearWebViewCache();//清除缓存
                    clearWebViewLocalCache();

                    setCacheMode(WebSettings.LOAD_NO_CACHE);
                } else {
                    setCacheMode(WebSettings.LOAD_DEFAULT);
                }

                // Extras are checked in a fixed priority: order number to edit, modify-apply
                // param, pre-order id, order number for stocking, then the menu code. For example,
                // an intent with both orderNo and preOrderId opens the edit page. The pre-order
                // and stocking URLs carry no version parameter.
                if (!TextUtils.isEmpty(mOrderNo)) {
                    setToolbarTitle("运单修改");
                    loadUrl(Config.WEB_ORDER_URL + "?orderNo=" + mOrderNo + "&terminal=Android&orderStatus=" + mOrderBean.getOrderStatus() + "&version=" + Config.WEB_ORDER_VERSION);
                } else if (mAddNewModiyfApplyParam != null) {
                    setToolbarTitle("改单申请");
                    loadUrl(Config.WEB_ORDER_URL + "?orderNo=" + mAddNewModiyfApplyParam.getOrderNo() + "&terminal=Android&fromType=editApply&version=" + Config.WEB_ORDER_VERSION);
                } else if (!TextUtils.isEmpty(mPreOrderIdIntent)) {
                    setToolbarTitle("订单提取");
                    // Tells the bridge which flow the page is in; only the pre-order branches set
                    // it.
                    mJs2NativeInterface.setType("订单提取");
                    loadUrl(String.format("%s?preOrderNo=%s&terminal=Android", Config.WEB_ORDER_URL, mPreOrderIdIntent));
                } else if (!TextUtils.isEmpty(mOrderNumber)) {
                    setToolbarTitle("订单入库");
                    loadUrl(String.format("%s?orderNumber=%s&terminal=Android", Config.WEB_ORDER_URL, mOrderNumber));
                } else if (mMenuPression.equals(MenuPressionStatus.ORDER_INPUT_EXPREE.toString())) {
                    setToolbarTitle("快运/项目录入");
                    loadUrl(Config.WEB_ORDER_EXPRESS_URL + "?terminal=Android&version=" + Config.WEB_ORDER_VERSION);
                    if (!Config.WEB_ORDER_VERSION.equals(bean.getParamValue())) {
                        reload();
                    }
                } else if (mMenuPression.equals(MenuPressionStatus.ORDER_INPUT.toString())) {
                    setToolbarTitle("运单录入");
                    loadUrl(Config.WEB_ORDER_URL + "?terminal=Android&version=" + Config.WEB_ORDER_VERSION);
                    if (!Config.WEB_ORDER_VERSION.equals(bean.getParamValue())) {
                        reload();
                    }
                }
            }

            @Override
            public void onError() {
                if (!TextUtils.isEmpty(mOrderNo)) {
                    setToolbarTitle("运单修改");
                    loadUrl(Config.WEB_ORDER_URL + "?orderNo=" + mOrderNo + "&terminal=Android&orderStatus=" + mOrderBean.getOrderStatus());
                } else if (mAddNewModiyfApplyParam != null) {
                    setToolbarTitle("改单申请");
                    loadUrl(Config.WEB_ORDER_URL + "?orderNo=" + mAddNewModiyfApplyParam.getOrderNo() + "&terminal=Android&fromType=editApply");
                } else if (!TextUtils.isEmpty(mPreOrderIdIntent)) {
                    setToolbarTitle("订单提取");
                    mJs2NativeInterface.setType("订单提取");
                    loadUrl(String.format("%s?preOrderNo=%s&terminal=Android", Config.WEB_ORDER_URL, mPreOrderIdIntent));
                } else if (!TextUtils.isEmpty(mOrderNumber)) {
                    setToolbarTitle("订单入库");
                    loadUrl(String.format("%s?orderNumber=%s&terminal=Android", Config.WEB_ORDER_URL, mOrderNumber));
                } else {
                    setToolbarTitle("运单录入");
                    loadUrl(Config.WEB_ORDER_URL + "?terminal=Android");
                }
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Image pick: the list is compressed with Luban on an io thread and uploaded from the main
        // thread. A compression error is logged and toasted, then replaced by an empty stream, so
        // no upload follows.
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == RESULT_OK && data != null) {
            mSelected = Matisse.obtainPathResult(data);

            Flowable.just(mSelected)
                    .observeOn(Schedulers.io())
                    .map(list -> Luban.with(this).setTargetDir(FileOpenUtil.getLubanPath()).load(list).get())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnError(throwable -> {
                        Log.e("Luban", throwable.getMessage());
                        ToastUtil.showToast("图片压缩失败，请重新选择！");
                    })
                    .onErrorResumeNext(Flowable.empty())
                    .subscribe(files ->
                            UploadUtil.postMultiFile(files, fileIdList -> {
                                        // Only a non-empty id list reaches the page; the ids are
                                        // JSON encoded and passed with the base address to
                                        // uploadPhotoSuccess.
                                        if (fileIdList != null && fileIdList.size() > 0) {
                                            mUploadedFileId.addAll(fileIdList);
                                            GsonUtil.GsonString(mSelected);
                                            String fileids = GsonUtil.GsonString(fileIdList);
                                            loadUrl(String.format("javascript:uploadPhotoSuccess('%s','%s')", jsString(Config.baseIp), jsString(fileids)));
                                        }
                                    }
                            )
                    );
        }

        // Map pick result: the address, latitude and longitude go to chooseMapSuccess. A result
        // without extras returns early; since a result has a single request code, no later block
        // would have matched anyway.
        if (resultCode == RESULT_OK && requestCode == 1) {
            if (data != null) {
                Bundle bundle = data.getExtras();
                if (bundle == null) {
                    return;
                }
                String latitude = bundle.getString("latitude");
                String longitude = bundle.getString("longitude");
                String location = bundle.getString("address");

                loadUrl(String.format("javascript:chooseMapSuccess('%s','%s','%s')", jsString(location), jsString(latitude), jsString(longitude)));
            }
        }

        // Map pick with department and group data. The nine values are passed by position, so
        // their order in this format call must match the parameters of chooseMapSuccessDisc.
        if (resultCode == RESULT_OK && requestCode == 2) {
            if (data != null) {
                Bundle bundle = data.getExtras();
                if (bundle == null) {
                    return;
                }
                String latitude = bundle.getString("latitude");
                String longitude = bundle.getString("longitude");
                String location = bundle.getString("address");
                String deptId = bundle.getString("deptId");
                String deptName = bundle.getString("deptName");
                String isPtInPoly = bundle.getString("isPtInPoly");
                String groupName = bundle.getString("groupName");
                String groupId = bundle.getString("groupId");
                String durationValue = bundle.getString("durationValue");

                loadUrl(String.format("javascript:chooseMapSuccessDisc('%s','%s','%s','%s','%s','%s','%s','%s','%s')", jsString(location), jsString(latitude), jsString(longitude), jsString(deptId), jsString(deptName), jsString(isPtInPoly), jsString(groupName), jsString(groupId), jsString(durationValue)));
            }
        }

        // Scan result: the SCAN_RESULT_DATA string goes to goToScanSuccess, and a result without a
        // bundle is ignored.
        if (resultCode == RESULT_OK && requestCode == 1001) {
            if (data != null) {
                Bundle bundle = data.getExtras();
                if (bundle != null) {
                    String result = bundle.getString("SCAN_RESULT_DATA");
                    loadUrl(String.format("javascript:goToScanSuccess('%s')", jsString(result)));
                }
            }
        }
    }

    private static String jsString(String value) {
        String text = String.valueOf(value);
        StringBuilder sb = new StringBuilder(text.length() * 2);
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9')) {
                sb.append(c);
            } else {
                String hex = Integer.toHexString(c);
                sb.append("\\u");
                for (int p = hex.length(); p < 4; p++) {
                    sb.append('0');
                }
                sb.append(hex);
            }
        }
        return sb.toString();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Registers the destroyed activity with the application's ref watcher once super has
        // finished its teardown.
        BaseApplication.getRefWatcher(this).watch(this);
    }

    @Override
    public void keyBoardShow(int height) {
        // The height arrives in pixels and is converted to an int dp value before it goes to
        // keyboardUp as a quoted string.
        loadUrl(String.format("javascript:keyboardUp('%d')", DensityUtil.px2dpForInt(this, height)));
    }

    @Override
    public void keyBoardHide(int height) {
        // keyboardDown always receives 0; the hide height is not used.
        loadUrl(String.format("javascript:keyboardDown('%d')", 0));
    }
}
