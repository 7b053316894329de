/*
 * Declares Retrofit endpoints for pre-order records. Each one posts a form-encoded body under a
 * shared path prefix and returns an RxJava Observable that wraps the reply in BaseResponse.
 * Together they convert pre-orders into orders, read header and detail data, and search by shipper
 * mobile or free-form parameters. They also list employee second-receipt checks and validate a
 * scanned pre-order bar code.
 */
package com.prironor.main.modulepreorder.apis;

import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.modulepreorder.entity.bean.CheckOrderBarNoBean;
import com.prironor.main.modulepreorder.entity.bean.PreOrderBean;
import com.prironor.main.modulepreorder.entity.bean.PreOrderStockCheckBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Each element of the preOrderIds array is sent as its own preOrderIds form pair, and each
 * FieldMap entry becomes one field; Retrofit rejects a null key or value in those maps.
 */
public interface PreOrderService {

    /**
     * Relative prefix with a trailing slash, so each endpoint path appends to it and the joined
     * path resolves against the Retrofit base URL.
     */
    String PREORDER = "preOrderHdr/";

    /**
     * 确认下单
     * @param preOrderIds 预录入ID
     * @return 订单号
     */
    @FormUrlEncoded
    @POST(PREORDER + "batchPreOrderHdrTransformOrder")
    Observable<BaseResponse<List<String>>> preOrderTransformOrder(@Field("preOrderIds") String[] preOrderIds);

    /**
     * 根据预录入id获取预录入明细
     * @param preOrderId 预录入id
     * @return 预录入明细
     */
    @FormUrlEncoded
    @POST(PREORDER + "selectPreOrderDtlListByPreOrderId")
    Observable<BaseResponse<List<CheckOrderBarNoBean>>> selectPreOrderDtl(@Field("preOrderId") String preOrderId);

    /**
     * 根据预录入id获取预录入
     * @param preOrderId 预录入id
     * @return PreOrderBean
     */
    @FormUrlEncoded
    @POST(PREORDER + "selectPreOrderHdrByPreOrderId")
    Observable<BaseResponse<PreOrderBean>> selectPreOrderHdrByPreOrderId(@Field("preOrderId") String preOrderId);

    /**
     * Same endpoint as the typed header query, but declared with Object so the body is not bound
     * to PreOrderBean and keeps whatever generic structure the converter produces.
     */
    @FormUrlEncoded
    @POST(PREORDER + "selectPreOrderHdrByPreOrderId")
    Observable<BaseResponse<Object>> selectPreOrderHdrByPreOrderIdJson(@Field("preOrderId") String preOrderId);

    /**
     * 根据发货人手机号查询预录入
     * @param shipperMobile 发货人手机号
     * @return 预录入列表
     */
    @FormUrlEncoded
    @POST(PREORDER + "selectPreOrderByShipperMobile")
    Observable<BaseResponse<List<PreOrderBean>>> selectPreOrderByShipperMobile(@Field("shipperMobile") String shipperMobile);

    /**
     * 查询预录入
     * @param params 查询参数
     * @return 预录单列表
     */
    @FormUrlEncoded
    @POST(PREORDER + "selectPreOrderHdrList")
    Observable<BaseResponse<List<PreOrderBean>>> getPreOrderList(@FieldMap Map<String, String> params);

    /**
     * 查询员工二次收货登记
     * @param params 查询参数
     * @return 员工二次收货登记列表
     */
    @FormUrlEncoded
    @POST(PREORDER + "selectCheckList4Emp")
    Observable<BaseResponse<List<PreOrderStockCheckBean>>> selectCheckList(@FieldMap Map<String, String> params);

    /**
     * 校验扫描的预录入条码
     * @param preOrderBarNo 二维码信息
     * @return 员工二次收货登记
     */
    @FormUrlEncoded
    @POST(PREORDER + "checkScanPreOrderBarNo")
    Observable<BaseResponse<PreOrderStockCheckBean>> checkScanPreOrderBarNo(@Field("preOrderBarNo") String preOrderBarNo);
}
