/*
 * Declares Retrofit endpoints for stock checks and return-goods records, each returning an RxJava
 * Observable of a BaseResponse wrapper. The stock-check calls post under the stockCheck/ prefix.
 * They cover creating and listing check headers, paging a header's order details, scanning
 * barcodes, checking whole orders, updating real quantities, uploading photos and finishing a
 * check. Most of these calls send a stockId field naming the check header. The return-goods calls
 * post under orderRollback/ to list, add and update records.
 */
package com.prironor.main.modulestock.apis;

import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.modulestock.entity.ReturnGoodsBean;
import com.prironor.main.modulestock.entity.StockCheckBean;
import com.prironor.main.modulestock.entity.StockOrderBarNoBean;
import com.prironor.main.modulestock.entity.StockOrderBean;
import com.prironor.main.modulestock.entity.param.StockCheckHdr;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * stockByOrderId and stockByOrderNo post to the same endpoint and differ only in whether orderId
 * or orderNo is sent. selectOrderRollbackList is not form-encoded and takes no parameters, so it
 * posts without form fields. selectStockOrderList pages its results through the pageNum and
 * pageSize fields.
 */
public interface StockService {

    /**
     * This is a relative path, so Retrofit joins it to the client's base URL, which must end with
     * a slash for the prefix to be appended.
     */
    String STOCK = "stockCheck/";

    /**
     * 新增盘点表头
     */
    @POST(STOCK + "addStockCheckHdr")
    @FormUrlEncoded
    Observable<BaseResponse<StockCheckHdr>> addStockCheck(@Field("stockType") String stockType,
                                                          @Field("stockMachine") String stockMachine);

    /**
     * Overload that posts to the same endpoint as the two-field addStockCheck, but sends whatever
     * fields the caller puts in the map.
     */
    @POST(STOCK + "addStockCheckHdr")
    @FormUrlEncoded
    Observable<BaseResponse<StockCheckHdr>> addStockCheck(@FieldMap Map<String,String> stringMap);

    /**
     * Every filter field for the header list comes from the caller's map. An empty map posts no
     * fields.
     */
    @POST(STOCK + "selectStockCheckHdrList")
    @FormUrlEncoded
    Observable<BaseResponse<List<StockCheckBean>>> selectStockCheckList(@FieldMap Map<String,String> stringMap);

    /**
     * 根据盘点表头ID 查询单号明细
     */
    @POST(STOCK+"selectCheckDtl")
    @FormUrlEncoded
    Observable<BaseResponse<List<StockOrderBean>>> selectStockOrderList(@Field("stockId") String stockId,
                                                                @Field("module") String module,
                                                                @Field("pageNum") int pageNum,
                                                                @Field("pageSize") int pageSize);

    /**
     * 扫码 盘点
     */
    @POST(STOCK+"checkStockCheckHdr")
    @FormUrlEncoded
    Observable<BaseResponse<StockOrderBean>> stockScan(@Field("stockId") String stockId,
                                               @Field("orderBarNo") String orderBarNo,
                                               @Field("stockUrl") String stockUrl);

    /**
     * 根据订单ID 全选盘点明细
     */
    @POST(STOCK+"checkStockCheckHdrAll")
    @FormUrlEncoded
    Observable<BaseResponse<StockOrderBean>> stockByOrderId(@Field("orderId") String orderId,
                                                          @Field("stockId") String stockId);

    /**
     * 根据查询的订单号 全选盘点明细
     * @param orderNo 订单号
     * @param stockId 表头ID
     */
    @POST(STOCK+"checkStockCheckHdrAll")
    @FormUrlEncoded
    Observable<BaseResponse<StockOrderBean>> stockByOrderNo(@Field("orderNo") String orderNo,
                                                          @Field("stockId") String stockId);
    /**
     * 查询条码明细
     */
    @POST(STOCK+"selectStockRecordByOrderId")
    @FormUrlEncoded
    Observable<BaseResponse<List<StockOrderBarNoBean>>> selectStockOrderBarNoList(@FieldMap Map<String,String> stringMap);

    /**
     * 盘点后更新 盘点实际数量
     */
    @POST(STOCK+"updateCheckReportRealQty")
    @FormUrlEncoded
    Observable<BaseResponse<StockOrderBean>> updateCheckReportRealQty(@Field("orderId") String orderId,
                                                                      @Field("stockId") String stockId,
                                                                      @Field("orderBarNos") String orderBarNos);

    /**
     * 完成盘点
     */
    @POST(STOCK+"overStockCheckHdr")
    @FormUrlEncoded
    Observable<BaseResponse<List<StockCheckBean>>> finishStockCheck(@Field("stockId") String stockId);

    /**
     * 上传盘点照片
     */
    @POST(STOCK+"upPhotoByStockIdAndOrderId")
    @FormUrlEncoded
    Observable<BaseResponse<Object>> upPhotoByStock(@Field("stockId") String stockId,
                                                          @Field("orderId") String orderId,
                                                          @Field("stockRemark") String stockRemark,
                                                          @Field("stockUrl") String stockUrl);
    /**
     * 查询退货单集合
     */
    @POST("orderRollback/selectOrderRollbackByEmpCode")

    Observable<BaseResponse<List<ReturnGoodsBean>>> selectOrderRollbackList();

    /**
     * 修改退货责任类型
     */
    @POST("orderRollback/updateOrderRollbackDutyType")
    @FormUrlEncoded
    Observable<BaseResponse<Object>> updateOrderRollbackDutyType(@Field("orderBarNo") String orderBarNo,
                                                                 @Field("dutyType") String dutyType);
    /**
     * 根据单号新增退货记录
     */
    @POST("orderRollback/addOrderRollback")
    @FormUrlEncoded
    Observable<BaseResponse<Object>> addOrderRollback(@Field("orderNo") String orderNo,
                                                      @Field("isScan") String isScan);



}
