/*
 * Declares the claim lookup, create and edit requests, plus an order lookup by order number. Each
 * is a form-encoded POST returning an Observable that sends only once subscribed.
 */
package com.prironor.tms.main.moduleclaim.apis;

import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.moduleprint.entity.bean.OrderPrintBean;
import com.prironor.tms.main.moduleclaim.entity.bean.ClaimOrderBean;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 理赔接口: form-encoded POSTs relative to the Retrofit base URL.
 */
public interface ClaimService {

    String CLAIM = "claim/";

    /**
     * Posts claimId and returns the claim wrapped in BaseResponse.
     */
    @FormUrlEncoded
    @POST(CLAIM + "selectClaimOrderById")
    Observable<BaseResponse<ClaimOrderBean>> selectClaimOrderById(@Field("claimId") String claimId);

    @FormUrlEncoded
    @POST(CLAIM + "addClaimOrder")
    Observable<BaseResponse<Object>> addClaimOrder(@FieldMap Map<String, String> params);

    /**
     * Takes the same kind of map as addClaimOrder; ClaimApplyPresenter picks between the two by
     * whether claimId is empty.
     */
    @FormUrlEncoded
    @POST(CLAIM + "editClaimOrder")
    Observable<BaseResponse<Object>> editClaimOrder(@FieldMap Map<String, String> params);

    /**
     * Uses the orderHdr path, not the CLAIM prefix.
     */
    @FormUrlEncoded
    @POST("orderHdr/selectOrderHdrByOrderNo")
    Observable<BaseResponse<OrderPrintBean>> selectOrderHdrByOrderNo(@Field("orderNo") String orderNo);
}
