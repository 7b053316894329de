/*
 * Request settings for a report keyed by a fixed module string. Its detail step reuses the
 * caller's order-status query, fills the department from a serialized key/value string and fixes
 * the quantity type. The detail path is then used with list id "2".
 */
package com.prironor.main.modulereport.request.config;

import com.prironor.main.modulereport.entity.param.BaseQueryParam;
import com.prironor.main.modulereport.entity.param.OrderStatusQueryParam;
import com.prironor.main.modulereport.utills.DateJsonHelper;

import java.util.Map;

public class RequestConfigHWZT implements IRequestConfig {

    private final String module= "orderStatusReport";//货物状态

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
        return "report/selectOrderStatusBroeReport";
    }

    @Override
    public BaseQueryParam getReportDetailQueryParam(BaseQueryParam param,String mapStr) {
        // The cast requires an OrderStatusQueryParam; any other subtype throws ClassCastException.
        OrderStatusQueryParam orderParam = (OrderStatusQueryParam) param;
        Map<String,String> map = DateJsonHelper.reflect(mapStr);
        // Null if mapStr has no deptId key, since Map.get returns null for absent keys.
        orderParam.setDeptId(map.get("deptId"));
        //默认查询当日滞留 (indayQty)
        orderParam.setQtyType("indayQty");
        return orderParam;
    }

    @Override
    public String getDetailModuleListId() {
        return "2";
    }

    @Override
    public String getReportDetailUrl() {
        return "report/selectOrderStatusBroeReportDtl";
    }

    @Override
    public boolean getUsetDefaul() {
        return false;
    }
}
