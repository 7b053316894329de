/*
 * Declares the report module's Retrofit endpoints. Each is a form-encoded POST whose parameters
 * come from a field map, and each returns an RxJava Observable. Titles, invoice-statistics titles,
 * cross-load departments and business income summary and details use fixed paths. The two
 * table-data methods take their URL from the caller, so one method can serve many reports.
 */
package com.prironor.main.modulereport.api;

import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.modulereport.entity.bean.IncomeReport;
import com.prironor.main.modulereport.entity.bean.ReportTitle;
import com.prironor.main.modulereport.entity.bean.VolumeBean;
import com.prironor.main.modulereport.utills.rxutills.ReportJsonResponse;
import com.prironor.main.modulereport.utills.rxutills.ReportStringResponse;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface ReportService {

    /**
     * （列表）报表表头
     * @return
     */
    @FormUrlEncoded
    @POST("columnDefine/selectByModuleIdAndDefineId")
    Observable<BaseResponse<List<ReportTitle>>> getReportTitle(@FieldMap Map<String, Object> params);

    /**
     * 开票信息统计报表表头
     * @return
     */
    @FormUrlEncoded
    @POST("report/orderBillDeptInfoColumn")
    Observable<BaseResponse<String>> getReportKptjTitle(@FieldMap Map<String, Object> params);


    /**
     * （列表）报表数据，地址由调用方传入
     * @return
     */
    // 响应类型是String 型的
    @FormUrlEncoded
    @POST
    Observable<ReportStringResponse> getReportTableDate(@Url String reportUrl, @FieldMap Map<String, Object> params);


    @FormUrlEncoded
    @POST
    Observable<ReportJsonResponse> getReportKptjTableDate(@Url String reportUrl, @FieldMap Map<String, Object> params);


    /**
     * 交叉装车部门list
     * */
    @FormUrlEncoded
    @POST("voyage/crossLoadDeptList")
    Observable<BaseResponse<List<VolumeBean>>> crossLoadDeptList(@FieldMap Map<String, String> params);

    /**
     * 业务收入统计查询
     * */
    @FormUrlEncoded
    @POST("report/selectBusinessIncomReportPhone")
    Observable<BaseResponse<List<VolumeBean>>> selectBusinessIncomReport(@FieldMap Map<String, Object> params);


    /**
     * 业务收入统计查询 ---- 明细
     * */
    @FormUrlEncoded
    @POST("report/selectBusinessIncomReportPhoneDetails")
    Observable<BaseResponse<List<IncomeReport>>> selectBusinessIncomReportDetails(@FieldMap Map<String, Object> params);

}
