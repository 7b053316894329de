/*
 * Declares the Retrofit endpoints PrintSpooler calls. Each is a form-encoded POST whose reply is
 * wrapped in BaseResponse and returned as an RxJava Observable, with waybill data left as raw Gson
 * JsonObject for the caller to parse.
 */
package com.prironor.main.moduleprint.printpooler;

import com.google.gson.JsonObject;
import com.prironor.main.core.http.response.BaseResponse;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface PrintSpoolerService {

    /**
     * 根据运单Id获取运单信息
     * @param orderId       运单Id
     * @param printType     打印类型，补打时为"1"，否则为空
     * @return 运单打印信息
     */
    @FormUrlEncoded
    @POST("orderHdr/PrintSelectOrderHdrById")
    Observable<BaseResponse<JsonObject>> getPrintOrder(@Field("orderId") String orderId,
                                                       @Field("printType") String printType);

    /**
     * 批量获取运单打印
     * @param orderIds      运单Id
     * @param printType      打印类型，补打时为"1"，否则为空
     * @return 运单打印信息列表
     */
    @FormUrlEncoded
    @POST("orderHdr/printSelectOrderHdrByIds")
    Observable<BaseResponse<List<JsonObject>>> getPrintOrders(@Field("orderIds") String orderIds,
                                                              @Field("printType") String printType);

    /**
     * 根据预开单条码号 获取预开单信息
     * @param preOrderBarNo 条码号
     * @return 预开单打印信息
     */
    @FormUrlEncoded
    @POST("preOrderHdr/selectPrintByPreOrderBar")
    Observable<BaseResponse<JsonObject>> selectPrintByPreOrderBar(@Field("preOrderBarNo") String preOrderBarNo);

}
