/*
 * Declares the Retrofit endpoints the pay module calls. Each is a form-encoded POST whose path is
 * a prefix plus an action name, and each returns an RxJava Observable of BaseResponse wrapping the
 * decoded body. They cover cashier work (service fee, creating a payment order, pending orders,
 * starting or updating a payment, the payment assistant and reprinting), payment queries keyed by
 * trxId, signed and unsigned order lists, and a version lookup. No request is sent until the
 * Observable is subscribed. Relative paths resolve against the base URL of the Retrofit instance
 * that creates the service.
 */
package com.prironor.main.modulepay.api;

import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.modulepay.entity.MobileVersion;
import com.prironor.main.modulepay.entity.Order;
import com.prironor.main.modulepay.entity.Payment;
import com.prironor.main.modulepay.entity.PaymentAssistantBean;
import com.prironor.main.modulepay.entity.PaymentBean;
import com.prironor.main.modulepay.entity.PaymentOrderBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface PayService {
    /**
     * Prefixes end in a slash so they join the action name into a path: CASHIER + "getServiceFee"
     * gives cashier/getServiceFee. They must be compile-time constants to be used in annotations.
     */
    String CASHIER = "cashier/";
    String PAYMENT = "payment/";
    String CUSTOMER_SIGN = "signin/";

    @FormUrlEncoded
    @POST(CASHIER + "getServiceFee")
    Observable<BaseResponse<Double>> getServiceFee(@Field("payType") int payType,
                                                   @Field("transAmount") double transAmount);

    @FormUrlEncoded
    @POST(CASHIER + "addPaymentOrder")
    Observable<BaseResponse<PaymentOrderBean>> insertPaymentOrder(@Field("orderList") String orderList,
                                                                  @Field("businessType") int businessType);

    @FormUrlEncoded
    @POST(CASHIER + "selectPendingPaymentOrder")
    Observable<BaseResponse<List<PaymentOrderBean>>> selectPendingPaymentOrder(@Field("map") String map);


    @FormUrlEncoded
    @POST(CASHIER + "initiatePayment")
    Observable<BaseResponse<PaymentBean>> addPayment(@FieldMap Map<String, String> param);

    @FormUrlEncoded
    @POST(CASHIER + "updatePosTransaction")
    Observable<BaseResponse<PaymentBean>> updatePosTransaction(@FieldMap Map<String, String> param);

    @FormUrlEncoded
    @POST(PAYMENT + "getNoSignList")
    Observable<BaseResponse<List<Order>>> getNoSignList(@FieldMap Map<String, String> param);

    @FormUrlEncoded
    @POST(PAYMENT + "getSignedList")
    Observable<BaseResponse<List<Order>>> getSignedList(@FieldMap Map<String, String> param);

    @FormUrlEncoded
    @POST(PAYMENT + "selectHistoryPayment")
    Observable<BaseResponse<List<PaymentOrderBean>>> selectHistoryPayment(@FieldMap Map<String, String> param);

    @FormUrlEncoded
    @POST(PAYMENT + "selectPaymentDetailsByTrxId")
    Observable<BaseResponse<List<Payment>>> selectPaymentDetailsByTrxId(@Field("trxId")String trxId);

    @FormUrlEncoded
    @POST(PAYMENT + "selectProcessPayment")
    Observable<BaseResponse<List<Payment>>> selectProcessPayment(@Field("trxId")String trxId);

    @FormUrlEncoded
    @POST(PAYMENT + "selectProcessPaymentByDeptId")
    Observable<BaseResponse<List<Payment>>> selectProcessPaymentByDeptId(@Field("trxId")String trxId);

    @FormUrlEncoded
    @POST(CUSTOMER_SIGN + "getSignList")
    Observable<BaseResponse<List<Order>>> getSignList(@FieldMap Map<String, String> param);

    @FormUrlEncoded
    @POST(PAYMENT + "getPosExceptionPayList")
    Observable<BaseResponse<List<Payment>>> getPosExceptionPayList(@Field("trxId")String trxId);

    @FormUrlEncoded
    @POST(PAYMENT + "selectOnlinePaymentOrderList")
    Observable<BaseResponse<List<Payment>>> selectOnlinePaymentOrderList(@Field("trxId")String trxId);

    @FormUrlEncoded
    @POST(CASHIER + "selectPaymentAssistant")
    Observable<BaseResponse<List<PaymentAssistantBean>>> selectPaymentAssistant(@FieldMap Map<String, String> param);

    @FormUrlEncoded
    @POST(CASHIER + "printOnlineOrderList")
    Observable<BaseResponse<PaymentAssistantBean>> printOnlineOrderList(@Field("businessOrderNumber") String businessOrderNumber);

    @FormUrlEncoded
    @POST(CASHIER + "selectOrderNoByPaymentAssistant")
    Observable<BaseResponse<List<PaymentAssistantBean>>> selectOrderNoByPaymentAssistant(@FieldMap Map<String, String> param);

    @FormUrlEncoded
    @POST("mobileVersion/selectMobileVersionByApkType")
    Observable<BaseResponse<MobileVersion>> selectMobileVersion(@Field("apkType") String apkType);
}
