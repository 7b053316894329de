/*
 * Declares the Retrofit endpoints for receivables: payment headers (list, fetch, add, edit,
 * delete), cash-on-delivery audit lookups, unpaid batch lists and the cash-to-bank transfer. Every
 * call is a form-encoded POST whose reply is parsed into a BaseResponse wrapping the typed
 * payload. Each returns an RxJava Observable, so with Retrofit's Rx adapter the request is sent
 * only when something subscribes. Methods taking a map send each entry as a form field, which lets
 * callers choose the filters. Methods with @Field send only the named fields, and the String[] of
 * deleteCodPaymentHdr goes out as one repeated paymentIds field per element.
 */
package com.example.moudleaddpayment.api;

import com.example.moudleaddpayment.cashtobank.bean.CashToBankBean;
import com.example.moudleaddpayment.cashtobank.bean.TransferInfoBean;
import com.example.moudleaddpayment.cashtobank.bean.UnpaidBatchBean;
import com.example.moudleaddpayment.entity.AmountCodAudit;
import com.example.moudleaddpayment.entity.CodPaymentHdr;
import com.example.moudleaddpayment.entity.CodPaymentHdrMgr;
import com.prironor.main.core.http.response.BaseResponse;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * @description 应收管理
 */
public interface PaymentService {

    /**
     * Prefix joined at compile time to each endpoint name, so a request path becomes cod/ plus
     * that name, resolved against the Retrofit base URL; changing it moves every endpoint
     * together.
     */
    String COD = "cod/";

    /**
     * 获取付款信息列表
     */
    @FormUrlEncoded
    @POST(COD + "selectCodPaymentHdrList")
    Observable<BaseResponse<List<CodPaymentHdr>>> selectCodPaymentHdrList(@FieldMap Map<String, Object> map);

    /**
     * 查询付款单
     * @param paymentId  付款ID
     * @param module  编码类型
     */
    @FormUrlEncoded
    @POST(COD + "selectCodPaymentHdr")
    Observable<BaseResponse<CodPaymentHdrMgr>> selectCodPaymentHdr(@Field("paymentId") String paymentId, @Field("module") String module);

    /**
     * 新增付款单
     */
    @FormUrlEncoded
    @POST(COD + "addCodPaymentHdr")
    Observable<BaseResponse<Object>> addCodPaymentHdr(@FieldMap Map<String, String> map);

    /**
     * 编辑付款信息
     */
    @FormUrlEncoded
    @POST(COD + "editCodPaymentHdr")
    Observable<BaseResponse<Object>> editCodPaymentHdr(@FieldMap Map<String, String> map);

    /**
     * 删除付款单
     * @param paymentIds  付款索引集合
     * @param paymentType  付款类型
     */
    @FormUrlEncoded
    @POST(COD + "deleteCodPaymentHdr")
    Observable<BaseResponse<Object>> deleteCodPaymentHdr(@Field("paymentIds") String[] paymentIds, @Field("paymentType") String paymentType);

    /**
     * 查询现金回款列表
     */
    @FormUrlEncoded
    @POST(COD + "selectAmountCodAuditList4lzToBank")
    Observable<BaseResponse<List<CashToBankBean>>> selectAmountCodAuditList4lzToBank(@FieldMap Map<String, Object> map);

    /**
     * 核查代收货款信息
     * @param orderNo  运单编号
     * @param module  编码类型
     */
    @FormUrlEncoded
    @POST(COD + "selectAmountCodAuditByOrderNo")
    Observable<BaseResponse<AmountCodAudit>> selectAmountCodAuditByOrderNo(@Field("orderNo") String orderNo, @Field("module") String module);

    /**
     * 未到账批次列表
     */
    @FormUrlEncoded
    @POST(COD + "selectCodBatchHdrList")
    Observable<BaseResponse<List<UnpaidBatchBean>>> selectCodBatchHdrList(@FieldMap Map<String, Object> map);

    /**
     * 根据条件查询批次单-已存在的收款单
     */
    @FormUrlEncoded
    @POST(COD + "selectCodBatchHdrListBy")
    Observable<BaseResponse<List<CashToBankBean>>> selectCodBatchHdrListBy(@FieldMap Map<String, String> map);

    /**
     * 现金转储
     */
    @FormUrlEncoded
    @POST(COD + "cashToBank")
    Observable<BaseResponse<TransferInfoBean>> cashToBank(@FieldMap Map<String, Object> map);

}
