/*
 * Retrofit interface for renounce orders. It has six calls under the orderRenounce/ prefix for
 * listing, fetching, adding, cancelling, auditing and rejecting, plus one order-header lookup by
 * order number that the list presenter uses for printing. Every call is a form-encoded POST
 * returning an RxJava Observable of BaseResponse.
 */
package com.prironor.tms.main.modulerenounce.apis;

import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.moduleprint.entity.bean.OrderPrintBean;
import com.prironor.tms.main.modulerenounce.entity.bean.RenounceOrderBean;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 弃货管理接口: form-encoded POSTs relative to the Retrofit base URL.
 */
public interface RenounceService {

    /**
     * The prefix is joined to each path as a compile-time constant, so changing it moves all six
     * renounce endpoints at once.
     */
    String RENOUNCE = "orderRenounce/";

    /**
     * List filters and paging arrive as a pre-built field map, so the posted keys are exactly the
     * keys the caller's map holds.
     */
    @FormUrlEncoded
    @POST(RENOUNCE + "selectOrderRenounceList")
    Observable<BaseResponse<List<RenounceOrderBean>>> selectOrderRenounceList(@FieldMap Map<String, String> params);

    /**
     * Fetches one renounce order by its id, the same renounceId field the cancel, audit and reject
     * calls send.
     */
    @FormUrlEncoded
    @POST(RENOUNCE + "selectOrderRenounceById")
    Observable<BaseResponse<RenounceOrderBean>> selectOrderRenounceById(@Field("renounceId") String renounceId);

    /**
     * Add also takes a free-form map, leaving field naming to the caller.
     */
    @FormUrlEncoded
    @POST(RENOUNCE + "addOrderRenounce")
    Observable<BaseResponse<Object>> addOrderRenounce(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST(RENOUNCE + "cancelOrderRenounce")
    Observable<BaseResponse<Object>> cancelOrderRenounce(@Field("renounceId") String renounceId);

    @FormUrlEncoded
    @POST(RENOUNCE + "auditOrderRenounce")
    Observable<BaseResponse<Object>> auditOrderRenounce(@Field("renounceId") String renounceId);

    /**
     * Reject is the only call with two fields; the reason is sent as rejectReason beside the id.
     */
    @FormUrlEncoded
    @POST(RENOUNCE + "rejectOrderRenounce")
    Observable<BaseResponse<Object>> rejectOrderRenounce(@Field("renounceId") String renounceId, @Field("rejectReason") String rejectReason);

    /**
     * This call sits outside the renounce prefix and returns OrderPrintBean rather than a renounce
     * record.
     */
    @FormUrlEncoded
    @POST("orderHdr/selectOrderHdrByOrderNo")
    Observable<BaseResponse<OrderPrintBean>> selectOrderHdrByOrderNo(@Field("orderNo") String orderNo);
}
