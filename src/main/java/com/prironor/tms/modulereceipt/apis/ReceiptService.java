/*
 * Declares the Retrofit endpoints for receipt transfers as form-encoded POST calls, each returning
 * an RxJava Observable of BaseResponse. Transfer headers use the transferReceipt/ prefix, detail
 * create and delete use transferReceiptDtl/, and order receipt lookups use OrderReceipt/. Three
 * methods post to the same OrderReceipt/getOrderReceiptList path. They differ only in which form
 * fields they send and which bean type the response list is parsed into. Map-based methods send
 * each map entry as one form field.
 */
package com.prironor.tms.modulereceipt.apis;

import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.tms.modulereceipt.entity.bean.ReceiptSendBean;
import com.prironor.tms.modulereceipt.entity.bean.ReceiptSendDetailsBean;
import com.prironor.tms.modulereceipt.entity.bean.TransferDtlBean;
import com.prironor.tms.modulereceipt.entity.bean.TransferHdrAndDtl;
import com.prironor.tms.modulereceipt.entity.bean.TransferReceiptBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 回单服务接口
 */
public interface ReceiptService {

    /**
     * Path prefix joined to each endpoint name inside the annotation, so RECEIPT + "sendTransfer"
     * resolves to transferReceipt/sendTransfer relative to the Retrofit base URL. Interface fields
     * are implicitly static final constants, which is what lets them appear in annotation values.
     */
    String RECEIPT = "transferReceipt/";

    /**
     * Prefix used only by createTransferReceiptDtl and delTransferReceiptDtl. getTransferDtlList
     * reads details through the RECEIPT prefix instead.
     */
    String RECEIPT_DTL = "transferReceiptDtl/";
    
    //根据条件查询单据信息
    @POST(RECEIPT + "getTransferReceiptList")
    @FormUrlEncoded
    Observable<BaseResponse<List<TransferReceiptBean>>> getTransferReceiptList(@FieldMap Map<String, String> params);

    //创建回单传送单
    @POST(RECEIPT + "createTransferReceipt")
    @FormUrlEncoded
    Observable<BaseResponse<TransferReceiptBean>> createTransferReceipt(@FieldMap Map<String, String> params);
    //创建回单传送单，PDA传送端调用
    @POST(RECEIPT + "createTransferReceipt4Pda")
    @FormUrlEncoded
    Observable<BaseResponse<Object>> createTransferReceipt4Pda(@FieldMap Map<String, String> params);

    //根据单据编号删除回单传送单
    @POST(RECEIPT + "delTransferReceipt")
    @FormUrlEncoded
    Observable<BaseResponse<Object>> deleteTransferReceipt(@Field("transferIds") String transferId);

    //传送回单
    @POST(RECEIPT + "sendTransfer")
    @FormUrlEncoded
    Observable<BaseResponse<Object>> sendTransfer(@Field("transferId") String transferId);

    //根据传送单编号创建传送明细
    @POST(RECEIPT_DTL + "createTransferReceiptDtl")
    @FormUrlEncoded
    Observable<BaseResponse<Object>> createTransferReceiptDtl(@Field("transferId") String transferId, @Field("receiptOrderIds") String orderReceiptIds, @Field("module") String module);

    //根据传送单编号删除传送明细
    @POST(RECEIPT_DTL + "delTransferReceiptDtl")
    @FormUrlEncoded
    Observable<BaseResponse<Object>> delTransferReceiptDtl(@Field("transferId") String transferId, @Field("receiptOrderIds") String orderReceiptIds, @Field("module") String module);

    //根据传送单编号查询传送明细
    @POST(RECEIPT + "getTransferDtlList")
    @FormUrlEncoded
    Observable<BaseResponse<List<TransferDtlBean>>> getTransferDtlList(@Field("transferId") String transferId, @Field("receiptStatus") String receiptStatus);

    /**
     * Loads a transfer's header together with its detail rows in one call, keyed only by the
     * transferId form field. The response is parsed into a single TransferHdrAndDtl.
     */
    @POST(RECEIPT + "getTransferReceiptAndDtl")
    @FormUrlEncoded
    Observable<BaseResponse<TransferHdrAndDtl>> getTransferReceiptAndDtl(@Field("transferId") String transferId);


    //查询回单列表在目的网点
    @POST(RECEIPT + "getTransferReceiptArriveList")
    @FormUrlEncoded
    Observable<BaseResponse<List<TransferReceiptBean>>> getTransferReceiptArriveList(@FieldMap Map<String, String> params);

    //接受传送
    @POST(RECEIPT + "receiveTransfer")
    @FormUrlEncoded
    Observable<BaseResponse<Object>> receiveTransfer(@FieldMap Map<String,String> params);

    //获取订单信息
    @POST("OrderReceipt/getOrderReceiptList")
    @FormUrlEncoded
    Observable<BaseResponse<List<ReceiptSendBean>>> getOrderReceiptListById(@Field("transferId") String transferId);

    //获取可用订单信息
    @POST("OrderReceipt/getOrderReceiptList")
    @FormUrlEncoded
    Observable<BaseResponse<List<TransferDtlBean>>> getOrderReceiptList(@Field("discDeptId") String discDeptId, @Field("module") String module);

    //条件查询可用订单信息
    @POST("OrderReceipt/getOrderReceiptList")
    @FormUrlEncoded
    Observable<BaseResponse<List<ReceiptSendBean>>> getOrderReceiptList(@Field("orderNo") String orderNo, @Field("startReceiptTime") String startReceiptTime, @Field("endReceiptTime") String endReceiptTime);

    //回签回单明细
    @POST(RECEIPT+"sendBackOrderReceipt")
    @FormUrlEncoded
    Observable<BaseResponse<Object>>  sendBackOrderReceipt(@FieldMap Map<String,String> params);

    /**
     * Returns the detail rows of one transfer as ReceiptSendDetailsBean items, the same type that
     * ReceiptSendDetailsContract.View displays.
     */
    @POST(RECEIPT + "selectTransferReceiptDtlByTransferId")
    @FormUrlEncoded
    Observable<BaseResponse<List<ReceiptSendDetailsBean>>> selectTransferReceiptDtlByTransferId(@Field("transferId") String transferId);

}
