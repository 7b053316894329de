/*
 * Declares the Retrofit endpoints behind the department payment and income audit screens. Each
 * call posts form-encoded fields and returns an RxJava Observable of a BaseResponse wrapper. Two
 * server paths are declared twice, once decoded as DeptPaymentBean and once as PayInAuditBean, so
 * both screens share the same list call and the same single-record call.
 */
package com.prironor.tms.moduledeptpayment.apis;

import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.tms.moduledeptpayment.entity.bean.DeptPaymentBean;
import com.prironor.tms.moduledeptpayment.entity.bean.PayInAuditBean;
import com.prironor.tms.moduledeptpayment.entity.bean.PaymentDeptRecordBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * recallSettlePaymentDeptHdr takes an array, which Retrofit sends as one paymentIds field per
 * element. addPaymentDeptRecordList sends the whole record list as a single string field.
 */
public interface DeptPaymentService {
    /**
     * A relative prefix joined to every path below; the host comes from the base URL of the
     * Retrofit instance that creates this service.
     */
    String DEPT_PAYMENT = "paymentDept/";
    //部门收款列表
    @FormUrlEncoded
    @POST(DEPT_PAYMENT + "selectPaymentDeptHdrList")
    Observable<BaseResponse<List<DeptPaymentBean>>> selectPaymentDeptHdrList(@FieldMap Map<String, String> map);
    //审核
    @FormUrlEncoded
    @POST(DEPT_PAYMENT + "auditPaymentDeptHdr")
    Observable<BaseResponse<Object>> auditPaymentDeptHdr(@Field("paymentId") String paymentId);
    //撤回审核
    @FormUrlEncoded
    @POST(DEPT_PAYMENT + "recallSettlePaymentDeptHdr")
    Observable<BaseResponse<Object>> recallSettlePaymentDeptHdr(@Field("paymentIds")String[] paymentIds);
    //根据 paymentId 查询信息
    @FormUrlEncoded
    @POST(DEPT_PAYMENT + "selectPaymentDeptHdrByPaymentId")
    Observable<BaseResponse<DeptPaymentBean>> selectPaymentDeptHdrByPaymentId(@Field("paymentId")String paymentId);
    //添加部门收款
    @FormUrlEncoded
    @POST(DEPT_PAYMENT + "addPaymentDeptRecordList")
    Observable<BaseResponse<Object>> addPaymentDeptRecordList(@Field("paymentId")String paymentId,@Field("paymentDeptRecordListJSON")String paymentDeptRecordListJSON);
    //查询部门收款资料
    @FormUrlEncoded
    @POST(DEPT_PAYMENT + "selectPaymentDeptRecordList")
    Observable<BaseResponse<List<PaymentDeptRecordBean>>> selectPaymentDeptRecordList(@FieldMap Map<String, String> map);
    //收入审核列表
    @FormUrlEncoded
    @POST(DEPT_PAYMENT + "selectPaymentDeptHdrList")
    Observable<BaseResponse<List<PayInAuditBean>>> selectPayInAuditList(@FieldMap Map<String, String> map);
    //根据收入审核 ID 查询信息
    @FormUrlEncoded
    @POST(DEPT_PAYMENT + "selectPaymentDeptHdrByPaymentId")
    Observable<BaseResponse<PayInAuditBean>> selectPayInAuditByPaymentId(@Field("paymentId")String paymentId);
}
