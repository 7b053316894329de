/*
 * Declares the Retrofit endpoints for the dispatch module. Each one is a POST that yields an
 * RxJava Observable of BaseResponse wrapping the parsed payload. Most methods are form-encoded, so
 * each @Field or @FieldMap entry is sent as a form parameter. Several method names are overloaded
 * onto one server path with different field sets or result types, so the declared generic alone
 * decides how a reply is parsed. Paths under DISPATCH_ORDER share its prefix, while the group,
 * driver, truck and cashier calls use their own roots.
 */
package com.prironor.main.moduledispatch.api;

import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.modulebase.entity.bean.DriverBean;
import com.prironor.main.modulebase.entity.bean.PaymentParamBean;
import com.prironor.main.modulebase.entity.bean.TruckBean;
import com.prironor.main.moduledispatch.entity.bean.DispatchCarHistoryBean;
import com.prironor.main.moduledispatch.entity.bean.DispatchConfirmListBean;
import com.prironor.main.moduledispatch.entity.bean.DispatchConfirmationBean;
import com.prironor.main.moduledispatch.entity.bean.DispatchOrderBean;
import com.prironor.main.moduledispatch.entity.bean.DispatcherBean;
import com.prironor.main.moduledispatch.entity.bean.WaitDispatchListBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface DispatchService {
    /**
     * Prefix joined to most paths at compile time, e.g. DISPATCH_ORDER + "outDelivery" gives
     * "deliveryerTask/outDelivery"; the trailing slash keeps the two parts apart.
     */
    String DISPATCH_ORDER = "deliveryerTask/";

    /**
     * Sends whatever keys the caller puts in the map; Retrofit rejects a null map, or a null key
     * or value inside it.
     */
    @FormUrlEncoded
    @POST(DISPATCH_ORDER + "selectDeliveryOrderHdr")
    Observable<BaseResponse<List<WaitDispatchListBean>>> selectDeliveryOrderHdr(@FieldMap Map<String, String> params);
    @FormUrlEncoded
    @POST(DISPATCH_ORDER + "selectDeliveryOrderHdr")
    Observable<BaseResponse<List<WaitDispatchListBean>>> selectDeliveryHdrList(@Field("deliveryId") String deliveryId, @Field("module") String module);

    @POST(DISPATCH_ORDER + "selectDeliveryOrderHdr")
    Observable<BaseResponse<List<WaitDispatchListBean>>> selectDeliveryOrderHdr();


    /**
     * Returns DispatcherBean entries for a group id and a department id, under its own path root.
     */
    @FormUrlEncoded
    @POST("deliveryerGroupHdr/selectDeliveryerGroupDtl")
    Observable<BaseResponse<List<DispatcherBean>>> selectDeliveryerGroupDtl(@Field("groupId") String groupId,
                                                                            @Field("deptId") String deptId);


    /**
     * The driver and truck lookups take free-form maps, so the caller decides which filter keys
     * are sent.
     */
    @FormUrlEncoded
    @POST("driver/selectDriversByConditions")
    Observable<BaseResponse<List<DriverBean>>> selectDrivers(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("truck/selectTruckAll")
    Observable<BaseResponse<List<TruckBean>>> selectTrucks(@FieldMap Map<String, String> params);

    /**
     * Creates a task from a map of fields; the payload is typed Object, so callers get no typed
     * result back.
     */
    @FormUrlEncoded
    @POST(DISPATCH_ORDER + "cerateDeliveryerTask")
    Observable<BaseResponse<Object>> cerateDeliveryerTask(@FieldMap Map<String, String> params);

    /**
     * Takes every id as one string under deliveryIds; any joining of several ids into that string
     * is left to the caller.
     */
    @FormUrlEncoded
    @POST(DISPATCH_ORDER + "deleteDeliveryByDelivrtyIds")
    Observable<BaseResponse<Object>> deleteDelivery(@Field("deliveryIds") String deliveryIds);

    @FormUrlEncoded
    @POST(DISPATCH_ORDER + "selectDeliveryHdr")
    Observable<BaseResponse<List<DispatchCarHistoryBean>>> selectDeliveryHdr(@FieldMap Map<String, String> params);

    /**
     * Sends both ids as separate fields, and the reply is a single DispatchOrderBean rather than a
     * list.
     */
    @FormUrlEncoded
    @POST(DISPATCH_ORDER + "selectDeliveryDtlInfoByOrderIdAndDeliveryId")
    Observable<BaseResponse<DispatchOrderBean>> selectDeliveryDtlInfoByOrderIdAndDeliveryId(@Field("deliveryId") String deliveryId,
                                                                                             @Field("orderId") String orderId);


    /**
     * Paged query: the two ints are sent as decimal text, e.g. pageNum 2 and pageSize 20 become
     * pageNum=2&pageSize=20.
     */
    @FormUrlEncoded
    @POST(DISPATCH_ORDER + "selectDeliveryDtlByEmployeeId4All")
    Observable<BaseResponse<List<DispatchConfirmListBean.DeliveryDtlListBean>>> selectDeliveryDtlByEmployeeId(@Field("msg") String msg,
                                                                                                              @Field("pageNum") int pageNum, @Field("pageSize") int pageSize);

    /**
     * Same path again, with a caller-built map; this overload and selectDeliveryDtlByEmployeeIdNew
     * differ only in the element type the reply is parsed into.
     */
    @FormUrlEncoded
    @POST(DISPATCH_ORDER + "selectDeliveryDtlByEmployeeId4All")
    Observable<BaseResponse<List<DispatchConfirmListBean.DeliveryDtlListBean>>> selectDeliveryDtlByEmployeeId(@FieldMap Map<String, String> params);
    @FormUrlEncoded
    @POST(DISPATCH_ORDER + "selectDeliveryDtlByEmployeeId4All")
    Observable<BaseResponse<List<DispatchConfirmationBean>>> selectDeliveryDtlByEmployeeIdNew(@FieldMap Map<String, String> params);
    /**
     * Four confirmSignin overloads hit one path with different field sets, and the server receives
     * only the named fields minus any passed as null. This one carries order ids, coordinates, and
     * the receivable and received amounts.
     */
    @FormUrlEncoded
    @POST(DISPATCH_ORDER + "confirmSignin")
    Observable<BaseResponse<Object>> confirmSignin(@Field("orderIds") String orderIds,
                                                   @Field("deliveryId") String deliveryId, @Field("signatureImgUrl") String signatureImgUrl, @Field("returnType") String returnType,
                                                   @Field("returnReason") String returnReason, @Field("confirmXLong") String confirmXLong, @Field("confirmYLati") String confirmYLati
            , @Field("receivableAmount") String receivableAmount, @Field("receivedAmount") String receivedAmount);

    /**
     * Variant that sends a rejection image URL instead of the amounts.
     */
    @FormUrlEncoded
    @POST(DISPATCH_ORDER + "confirmSignin")
    Observable<BaseResponse<Object>> confirmSignin(@Field("orderIds") String orderIds,
                                                   @Field("deliveryId") String deliveryId, @Field("signatureImgUrl") String signatureImgUrl, @Field("returnType") String returnType,
                                                   @Field("returnReason") String returnReason,
                                                   @Field("rejectionImgUrl") String rejectionImgUrl,
                                                   @Field("confirmXLong") String confirmXLong,
                                                   @Field("confirmYLati") String confirmYLati);

    /**
     * Sends a deliveryDtl string in place of order ids, plus the rejection image URL.
     */
    @FormUrlEncoded
    @POST(DISPATCH_ORDER + "confirmSignin")
    Observable<BaseResponse<Object>> confirmSignin(@Field("deliveryDtl") String deliveryDtl,
                                                   @Field("deliveryId") String deliveryId, @Field("rejectionImgUrl") String rejectionImgUrl);

    /**
     * Sends deliveryDtl together with the two amount fields.
     */
    @FormUrlEncoded
    @POST(DISPATCH_ORDER + "confirmSignin")
    Observable<BaseResponse<Object>> confirmSignin(@Field("deliveryDtl") String deliveryDtl,
                                                   @Field("deliveryId") String deliveryId,
                                                   @Field("receivableAmount") String receivableAmount,
                                                   @Field("receivedAmount") String receivedAmount);

    /**
     * Sends one order id and a signature URL to a path separate from confirmSignin.
     */
    @FormUrlEncoded
    @POST(DISPATCH_ORDER + "confirmSigninAndSignatureUrl")
    Observable<BaseResponse<Object>> confirmSigninAndSignatureUrl(@Field("orderId") String orderId,
                                                                  @Field("deliveryId") String deliveryId, @Field("signatureUrl") String signatureUrl);


    /**
     * Posts an image URL for an order and delivery; only the string is sent, not a file.
     */
    @FormUrlEncoded
    @POST(DISPATCH_ORDER + "uploadImage")
    Observable<BaseResponse<Object>> uploadImage(@Field("orderId") String orderId,
                                                 @Field("deliveryId") String deliveryId, @Field("signImgUrl") String signImgUrl);


    @FormUrlEncoded
    @POST(DISPATCH_ORDER + "createDeliveryerTaskMobile")
    Observable<BaseResponse<Object>> createDeliveryerTaskMobile(@FieldMap Map<String, String> params);

    /**
     * Two overloads share this name but call different paths; adding signinStatus switches the
     * call to the 4Status path.
     */
    @FormUrlEncoded
    @POST(DISPATCH_ORDER + "selectDeliveryHdrByDeliverid")
    Observable<BaseResponse<DispatchConfirmListBean>> selectDeliveryHdrByDeliverid(@Field("deliveryId") String deliveryId);

    @FormUrlEncoded
    @POST(DISPATCH_ORDER + "selectDeliveryHdrByDeliverid4Status")
    Observable<BaseResponse<DispatchConfirmListBean>> selectDeliveryHdrByDeliverid(@Field("deliveryId") String deliveryId, @Field("signinStatus") String signinStatus);

    /**
     * This and outDelivery4Order take the same delivery id and order number and differ only in
     * path.
     */
    @FormUrlEncoded
    @POST(DISPATCH_ORDER + "loadDeliveryMobile")
    Observable<BaseResponse<Object>> loadDeliveryMobile(@Field("deliveryId") String deliveryId, @Field("orderNo") String orderNo);

    @FormUrlEncoded
    @POST(DISPATCH_ORDER + "outDelivery4Order")
    Observable<BaseResponse<Object>> outDelivery4Order(@Field("deliveryId") String deliveryId, @Field("orderNo") String orderNo);

    /**
     * An array field is sent as one repeated key per element, e.g. {"a","b"} gives
     * deliveryIds=a&deliveryIds=b; an empty array sends no field.
     */
    @FormUrlEncoded
    @POST(DISPATCH_ORDER + "outDelivery")
    Observable<BaseResponse<Object>> outDelivery(@Field("deliveryIds") String[] deliveryIds);


    /**
     * Sits under the cashier root; orderIdList and deliveryDtl are plain strings whose format the
     * caller sets.
     */
    @FormUrlEncoded
    @POST("cashier/getPaymentCode")
    Observable<BaseResponse<PaymentParamBean>> getPaymentParam(@Field("orderNo") String orderNo,@Field("orderIdList") String orderIdList,
                                                               @Field("businessType") String businessType,@Field("customerPayType") String customerPayType,
                                                               @Field("payType") String payType,@Field("transAmount") String transAmount,@Field("deliveryDtl") String deliveryDtl);

}
