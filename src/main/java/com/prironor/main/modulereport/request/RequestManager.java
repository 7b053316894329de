/*
 * Maps a report's display name to a matched pair of objects: a query dialog that collects the
 * user's filter input and a request configuration that supplies the URLs, module id and parameter
 * building for that report. The constructor picks the pair once with a string switch and stores
 * it, and the two getters hand back those same instances. The dialog offers show, getQueryParam
 * and setOnDismissListener, and the configuration offers URL getters plus methods that take or
 * return BaseQueryParam, so the two sides exchange query data through that type. An unknown name
 * yields inert placeholder implementations and a toast rather than an exception.
 */
package com.prironor.main.modulereport.request;

import android.content.Context;

import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.modulereport.entity.param.BaseQueryParam;
import com.prironor.main.modulereport.request.config.IRequestConfig;
import com.prironor.main.modulereport.request.config.RequestConfigCCQD;
import com.prironor.main.modulereport.request.config.RequestConfigDHKC;
import com.prironor.main.modulereport.request.config.RequestConfigDHKCTJ;
import com.prironor.main.modulereport.request.config.RequestConfigDHTJ;
import com.prironor.main.modulereport.request.config.RequestConfigFCTJ;
import com.prironor.main.modulereport.request.config.RequestConfigFCZZHB;
import com.prironor.main.modulereport.request.config.RequestConfigFCZZHD;
import com.prironor.main.modulereport.request.config.RequestConfigFHKC;
import com.prironor.main.modulereport.request.config.RequestConfigHWZT;
import com.prironor.main.modulereport.request.config.RequestConfigHWZTTJ;
import com.prironor.main.modulereport.request.config.RequestConfigKDYYJTJ;
import com.prironor.main.modulereport.request.config.RequestConfigKPXXTJ;
import com.prironor.main.modulereport.request.config.RequestConfigKQKC;
import com.prironor.main.modulereport.request.config.RequestConfigLPZCB;
import com.prironor.main.modulereport.request.config.RequestConfigQSBB;
import com.prironor.main.modulereport.request.config.RequestConfigSFHTJ;
import com.prironor.main.modulereport.request.config.RequestConfigSHTJ;
import com.prironor.main.modulereport.request.config.RequestConfigTHTJ;
import com.prironor.main.modulereport.request.config.RequestConfigTYRW;
import com.prironor.main.modulereport.request.config.RequestConfigWDZLJF;
import com.prironor.main.modulereport.request.config.RequestConfigXCYYJ;
import com.prironor.main.modulereport.request.config.RequestConfigXLLRFC;
import com.prironor.main.modulereport.request.config.RequestConfigYDHF;
import com.prironor.main.modulereport.request.config.RequestConfigYFKZHGL;
import com.prironor.main.modulereport.request.config.RequestConfigYHKTJ;
import com.prironor.main.modulereport.request.config.RequestConfigYWYYJTJ;
import com.prironor.main.modulereport.request.config.RequestConfigYXCTJ;
import com.prironor.main.modulereport.request.config.RequestConfigYZCTJ;
import com.prironor.main.modulereport.request.config.RequestConfigZCYYJ;
import com.prironor.main.modulereport.request.config.RequestConfigZLJF;
import com.prironor.main.modulereport.request.config.RequestConfigZLPJ;
import com.prironor.main.modulereport.request.view.IQueryDialog;
import com.prironor.main.modulereport.request.view.OnDismissListener;
import com.prironor.main.modulereport.request.view.ReportQueryDialogCCQD;
import com.prironor.main.modulereport.request.view.ReportQueryDialogDHKC;
import com.prironor.main.modulereport.request.view.ReportQueryDialogDHKCTJ;
import com.prironor.main.modulereport.request.view.ReportQueryDialogDHTJ;
import com.prironor.main.modulereport.request.view.ReportQueryDialogFCTJ;
import com.prironor.main.modulereport.request.view.ReportQueryDialogFHKC;
import com.prironor.main.modulereport.request.view.ReportQueryDialogHWZT;
import com.prironor.main.modulereport.request.view.ReportQueryDialogKDYYJTJ;
import com.prironor.main.modulereport.request.view.ReportQueryDialogKPXXTJ;
import com.prironor.main.modulereport.request.view.ReportQueryDialogKQKC;
import com.prironor.main.modulereport.request.view.ReportQueryDialogLPZCB;
import com.prironor.main.modulereport.request.view.ReportQueryDialogQSBB;
import com.prironor.main.modulereport.request.view.ReportQueryDialogSFHTJ;
import com.prironor.main.modulereport.request.view.ReportQueryDialogSHTJ;
import com.prironor.main.modulereport.request.view.ReportQueryDialogTHTJ;
import com.prironor.main.modulereport.request.view.ReportQueryDialogTYRW;
import com.prironor.main.modulereport.request.view.ReportQueryDialogWDZLJF;
import com.prironor.main.modulereport.request.view.ReportQueryDialogXLLRFC;
import com.prironor.main.modulereport.request.view.ReportQueryDialogYDHF;
import com.prironor.main.modulereport.request.view.ReportQueryDialogYFKZHGL;
import com.prironor.main.modulereport.request.view.ReportQueryDialogYHKTJ;
import com.prironor.main.modulereport.request.view.ReportQueryDialogYWYYJTJ;
import com.prironor.main.modulereport.request.view.ReportQueryDialogYZXCTJ;
import com.prironor.main.modulereport.request.view.ReportQueryDialogZLJF;
import com.prironor.main.modulereport.request.view.ReportQueryDialogZLPJ;
import com.prironor.main.modulereport.request.view.ReportQueryDialogZXCYYJTJ;

/**
 * 功能:请求配置管理类
 */
public class RequestManager {
    /**
     * Dialog chosen in the constructor for the requested report. It is set in every switch branch,
     * so it is non-null once construction finishes, and no shown code reassigns it.
     */
    private IQueryDialog queryDialog;
    /**
     * Configuration paired with queryDialog. Like it, this is assigned in every branch including
     * default, so the two always come from the same branch.
     */
    private IRequestConfig requestConfig;

    /**
     * The context is only passed to dialog constructors; the config classes are built without it,
     * and the default branch uses neither. functionName must be non-null, because a Java switch on
     * a null String throws NullPointerException before any case is tested.
     */
    public RequestManager(Context context, String functionName) {
        // Cases compare with String.equals, so matching is exact and case-sensitive. The caller
        // must pass the same characters as each literal, including the parentheses in the two 返程中转
        // entries, with no surrounding spaces.
        switch (functionName) {
            case "收货统计":
                queryDialog = new ReportQueryDialogSHTJ(context);
                requestConfig = new RequestConfigSHTJ();
                break;
            // Class suffixes do not always echo the case label: 货量统计 gets the DHTJ dialog and
            // config. When adding or renaming a report, follow the label-to-class pairing in this
            // switch rather than guessing from names.
            case "货量统计":
                queryDialog = new ReportQueryDialogDHTJ(context);
                requestConfig = new RequestConfigDHTJ();
                break;
            case "发货库存":
                queryDialog = new ReportQueryDialogFHKC(context);
                requestConfig = new RequestConfigFHKC();
                break;
            case "到货库存":
                queryDialog = new ReportQueryDialogDHKC(context);
                requestConfig = new RequestConfigDHKC();
                break;
            case "提货统计":
                queryDialog = new ReportQueryDialogTHTJ(context);
                requestConfig = new RequestConfigTHTJ();
                break;
            case "到货库存统计":
                queryDialog = new ReportQueryDialogDHKCTJ(context);
                requestConfig = new RequestConfigDHKCTJ();
                break;
            case "开票信息统计":
                queryDialog = new ReportQueryDialogKPXXTJ(context);
                requestConfig = new RequestConfigKPXXTJ();
                break;
            case "滞留票据":
                queryDialog = new ReportQueryDialogZLPJ(context);
                requestConfig = new RequestConfigZLPJ();
                break;
            case "始发货统计":
                queryDialog = new ReportQueryDialogSFHTJ(context);
                requestConfig = new RequestConfigSFHTJ();
                break;
            case "应回款统计":
                queryDialog = new ReportQueryDialogYHKTJ(context);
                requestConfig = new RequestConfigYHKTJ();
                break;
            case "发车统计":
                queryDialog = new ReportQueryDialogFCTJ(context);
                requestConfig = new RequestConfigFCTJ();
                break;
            case "线路利润分成":
                queryDialog = new ReportQueryDialogXLLRFC(context);
                requestConfig = new RequestConfigXLLRFC();
                break;
            case "运单回访":
                queryDialog = new ReportQueryDialogYDHF(context);
                requestConfig = new RequestConfigYDHF();
                break;
            case "账户管理":
                queryDialog = new ReportQueryDialogYFKZHGL(context);
                requestConfig = new RequestConfigYFKZHGL();
                break;
            case "业务员业绩":
                queryDialog = new ReportQueryDialogYWYYJTJ(context);
                requestConfig = new RequestConfigYWYYJTJ();
                break;
            case "开单员业绩":
                queryDialog = new ReportQueryDialogKDYYJTJ(context);
                requestConfig = new RequestConfigKDYYJTJ();
                break;
            // ReportQueryDialogHWZT serves two reports. The second constructor argument is the
            // only difference between this dialog and the one in the next case, while the
            // configurations differ (RequestConfigHWZT versus RequestConfigHWZTTJ).
            case "货物状态":
                queryDialog = new ReportQueryDialogHWZT(context, "Z.02.37");
                requestConfig = new RequestConfigHWZT();
                break;
            case "货物状态统计":
                queryDialog = new ReportQueryDialogHWZT(context, "Z.02.38");
                requestConfig = new RequestConfigHWZTTJ();
                break;
            case "车次签到记录":
                queryDialog = new ReportQueryDialogCCQD(context);
                requestConfig = new RequestConfigCCQD();
                break;
            case "库区库存":
                queryDialog = new ReportQueryDialogKQKC(context);
                requestConfig = new RequestConfigKQKC();
                break;
            // The four cases from here share ReportQueryDialogYZXCTJ and differ only by the code
            // string passed in and by the config class. For example, 应卸车统计 yields the YZXCTJ
            // dialog built with "Z.02.24" plus RequestConfigYXCTJ. Keep each code string and its
            // config in the same case when editing.
            case "应装车统计":
                queryDialog = new ReportQueryDialogYZXCTJ(context, "Z.02.23");
                requestConfig = new RequestConfigYZCTJ();
                break;
            case "应卸车统计":
                queryDialog = new ReportQueryDialogYZXCTJ(context, "Z.02.24");
                requestConfig = new RequestConfigYXCTJ();
                break;
            case "返程中转(开)":
                queryDialog = new ReportQueryDialogYZXCTJ(context, "Z.02.25");
                requestConfig = new RequestConfigFCZZHB();
                break;
            case "返程中转(到)":
                queryDialog = new ReportQueryDialogYZXCTJ(context, "Z.02.26");
                requestConfig = new RequestConfigFCZZHD();
                break;
            // Same pattern with ReportQueryDialogZXCYYJTJ: one dialog class, two code strings, two
            // distinct configurations.
            case "装车员业绩":
                queryDialog = new ReportQueryDialogZXCYYJTJ(context, "Z.02.27");
                requestConfig = new RequestConfigZCYYJ();
                break;
            case "卸车员业绩":
                queryDialog = new ReportQueryDialogZXCYYJTJ(context, "Z.02.28");
                requestConfig = new RequestConfigXCYYJ();
                break;
            case "签收报表":
                queryDialog = new ReportQueryDialogQSBB(context);
                requestConfig = new RequestConfigQSBB();
                break;
            case "质量奖罚报表":
                queryDialog = new ReportQueryDialogZLJF(context);
                requestConfig = new RequestConfigZLJF();
                break;
            case "网点质量奖罚":
                queryDialog = new ReportQueryDialogWDZLJF(context);
                requestConfig = new RequestConfigWDZLJF();
                break;
            case "理赔追偿表":
                queryDialog = new ReportQueryDialogLPZCB(context);
                requestConfig = new RequestConfigLPZCB();
                break;
            case "托运任务查询":
                queryDialog = new ReportQueryDialogTYRW(context);
                requestConfig = new RequestConfigTYRW();
                break;
            // Unknown names do not throw. They get placeholder objects, so getQueryDialog and
            // getRequestConfig still return non-null values, but callers must cope with the nulls
            // these placeholders return.
            default:
                // show does nothing, so no dialog appears for an unmatched report.
                queryDialog = new IQueryDialog() {
                    @Override
                    public void show() {

                    }

                    // Returns null instead of an empty BaseQueryParam, so anything reading the
                    // query parameter from this placeholder must check for null.
                    @Override
                    public BaseQueryParam getQueryParam() {
                        return null;
                    }

                    // The listener is discarded, so a dismiss callback registered on this
                    // placeholder never fires.
                    @Override
                    public void setOnDismissListener(OnDismissListener onDismissListener) {

                    }
                };
                // Every URL and id getter here returns null, and both parameter builders return
                // null, so this placeholder supplies no request target or parameters.
                requestConfig = new IRequestConfig() {
                    @Override
                    public String getDetailModuleListId() {
                        return null;
                    }

                    @Override
                    public String getReportDetailUrl() {
                        return null;
                    }

                    @Override
                    public String getReportDataUrl() {
                        return null;
                    }

                    // Returns false, the only non-null answer in this placeholder.
                    @Override
                    public boolean getUsetDefaul() {
                        return false;
                    }

                    @Override
                    public BaseQueryParam getTitleParam() {
                        return null;
                    }

                    // Ignores both arguments and returns null whatever query parameter and
                    // function type are passed.
                    @Override
                    public BaseQueryParam getReportDetailQueryParam(BaseQueryParam queryParam, String functionType) {
                        return null;
                    }
                };
                // The toast is raised inside the constructor, so it appears as soon as a
                // RequestManager is built with an unmatched name, before the caller touches either
                // getter.
                ToastUtil.showToast("未配置查询弹窗!");
                break;
        }
    }

    /**
     * Returns the same instance on every call and never builds a new dialog, so repeated calls
     * share whatever that dialog holds.
     */
    public IQueryDialog getQueryDialog() {
        return queryDialog;
    }

    /**
     * Returns the configuration chosen together with the dialog in the same switch branch. For an
     * unmatched name this is the placeholder whose getters return null or false.
     */
    public IRequestConfig getRequestConfig() {
        return requestConfig;
    }
}
