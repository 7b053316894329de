/*
 * Declares the remote calls behind the scanner clerk screens for Retrofit, grouped by path prefix:
 * operator groups, their scheduling, per-line and per-user scan statistics with an audit action,
 * and per-line rates. Every method is a form-encoded POST whose result arrives as an RxJava
 * Observable of BaseResponse, so the request runs when a caller subscribes and the reply is parsed
 * into the bean type in the signature. Calls that only change data are typed BaseResponse<Object>,
 * so no bean is bound to their payload. Paths are relative and resolve against the base URL of the
 * Retrofit instance that builds this interface.
 */
package com.prironor.tms.main.modulescannerclerk.apis;

import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.tms.main.modulescannerclerk.entity.bean.CommissionRateBean;
import com.prironor.tms.main.modulescannerclerk.entity.bean.TeamManageListBean;
import com.prironor.tms.main.modulescannerclerk.entity.bean.TeamScanDetailBean;
import com.prironor.tms.main.modulescannerclerk.entity.bean.TeamScanListBean;
import com.prironor.tms.main.modulescannerclerk.entity.bean.TeamScheduleListBean;
import com.prironor.tms.main.modulescannerclerk.entity.bean.UserScanDetailBean;
import com.prironor.tms.main.modulescannerclerk.entity.bean.UserScanListBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ScannerClerkService {

    String OPERATOR_GROUP = "operatorGroup/";

    @FormUrlEncoded
    @POST(OPERATOR_GROUP + "selectOperatorGroupList")
    Observable<BaseResponse<List<TeamManageListBean>>> selectOperatorGroupList(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST(OPERATOR_GROUP + "deleteOperatorGroup")
    Observable<BaseResponse<Object>> deleteOperatorGroup(@Field("groupIds") String groupIds);

    @FormUrlEncoded
    @POST(OPERATOR_GROUP + "addOperatorGroup")
    Observable<BaseResponse<Object>> addOperatorGroup(@FieldMap Map<String,String> params);

    @FormUrlEncoded
    @POST(OPERATOR_GROUP + "editOperatorGroup")
    Observable<BaseResponse<Object>> editOperatorGroup(@FieldMap Map<String,String> params);

    /**
     * Only the next endpoint uses this prefix; the scheduling, statistics and rate paths below
     * spell out their prefixes inline.
     */
    String OPERATOR = "operator/";

    @FormUrlEncoded
    @POST(OPERATOR + "selectOperatorGroupByGroupId")
    Observable<BaseResponse<TeamManageListBean>> selectOperatorGroupByGroupId(@Field("groupId") String groupId);

    @FormUrlEncoded
    @POST("operatorScheduling/selectOperatorSchedulingList")
    Observable<BaseResponse<List<TeamScheduleListBean>>> selectOperatorSchedulingList(@FieldMap Map<String,String> params);

    @FormUrlEncoded
    @POST("operatorScheduling/selectOperatorSchedulingByGroupId")
    Observable<BaseResponse<TeamScanDetailBean>> selectOperatorSchedulingByGroupId(@Field("groupId")String groupId, @Field("schedulingDate")String schedulingDate);

    @FormUrlEncoded
    @POST("operatorScheduling/selectOperatorSchedulingByShedulingId")
    Observable<BaseResponse<TeamScheduleListBean>> selectOperatorSchedulingByShedulingId(@Field("schedulingId")String schedulingId);

    @FormUrlEncoded
    @POST("operatorScheduling/addManualOperatorScheduling")
    Observable<BaseResponse<Object>> addManualOperatorScheduling(@Field("groupId") String groupId);

    @FormUrlEncoded
    @POST("operatorScheduling/editOperatorScheduling")
    Observable<BaseResponse<Object>> editOperatorScheduling(@FieldMap Map<String,String> params);

    @FormUrlEncoded
    @POST("operatorLineStatistics/selectOperatorLineStatisticsList")
    Observable<BaseResponse<List<TeamScanListBean>>> selectOperatorLineStatisticsList(@FieldMap Map<String,String> params);

    @FormUrlEncoded
    @POST("operatorLineStatistics/auditOperatorLineStatistics")
    Observable<BaseResponse<Object>> auditOperatorLineStatistics(@Field("lineStatisticsId")String lineStatisticsId);

    @FormUrlEncoded
    @POST("operatorLineStatistics/selectOperatorEmpStatisticsScanUserList")
    Observable<BaseResponse<List<UserScanListBean>>> selectOperatorEmpStatisticsScanUserList(@FieldMap Map<String,String> params);

    @FormUrlEncoded
    @POST("operatorLineStatistics/selectOperatorEmpStatisticsScanLineList")
    Observable<BaseResponse<UserScanDetailBean>> selectOperatorEmpStatisticsScanLineList(@Field("sacnEmpUserId")String sacnEmpUserId);

    @FormUrlEncoded
    @POST("operatorLineRate/selectOperatorLineRateList")
    Observable<BaseResponse<List<CommissionRateBean>>> selectOperatorLineRateList(@FieldMap Map<String,String> params);

    @FormUrlEncoded
    @POST("operatorLineRate/delOperatorLineRateByRateId")
    Observable<BaseResponse<Object>> delOperatorLineRateByRateId(@Field("rateId") String rateId);

    @FormUrlEncoded
    @POST("operatorLineRate/selectOperatorLineRateByRateId")
    Observable<BaseResponse<CommissionRateBean>> selectOperatorLineRateByRateId(@Field("rateId") String rateId);

    @FormUrlEncoded
    @POST("operatorLineRate/addOperatorLineRate")
    Observable<BaseResponse<Object>> addOperatorLineRate(@FieldMap Map<String,String> params);

    @FormUrlEncoded
    @POST("operatorLineRate/editOperatorLineRate")
    Observable<BaseResponse<Object>> editOperatorLineRate(@FieldMap Map<String,String> params);

}
