/*
 * Supplies fixed request settings for one report: a title query keyed by the module constant, the
 * path that fetches its rows, and empty detail values; the detail hook returns its input
 * unchanged.
 */
package com.prironor.main.modulereport.request.config;

import com.prironor.main.modulereport.entity.param.BaseQueryParam;

public class RequestConfigCCQD implements IRequestConfig {
    /**
     * Static, so it can be read without an instance; used as both module and module code in the
     * title query.
     */
    public final static String module= "voyageSignInNotes";//车辆-出车签到单

    @Override
    public BaseQueryParam getTitleParam() {
        BaseQueryParam param = new BaseQueryParam();
        param.setDefineUserId("1");
        param.setModule(module);
        param.setModuleCode(module);
        param.setModuleListId("1");
        return param;
    }

    @Override
    public String getReportDataUrl() {
        return "truckVoyage/selectTruckVoyageSignin";
    }

    @Override
    public BaseQueryParam getReportDetailQueryParam(BaseQueryParam param, String mapStr) {
        return param;
    }

    @Override
    public String getDetailModuleListId() {
        return "";
    }

    @Override
    public String getReportDetailUrl() {
        return "";
    }

    @Override
    public boolean getUsetDefaul() {
        return false;
    }

}
