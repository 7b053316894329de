package com.prironor.main.modulereport.request.config;

import com.prironor.main.modulereport.entity.param.BaseQueryParam;

/**
 * 报表请求配置: the header (column define) query, the data URL and the detail report of one report.
 */
public interface IRequestConfig {

    /**
     * moduleListId of the detail report's header; empty when the report has no detail.
     */
    String getDetailModuleListId();

    String getReportDetailUrl();

    String getReportDataUrl();

    boolean getUsetDefaul();

    BaseQueryParam getTitleParam();

    /**
     * The detail query for one row: the report's query plus the row's fields (mapStr is the row
     * as JSON).
     */
    BaseQueryParam getReportDetailQueryParam(BaseQueryParam queryParam, String mapStr);
}
