/*
 * Retrofit interface for the print module's server calls. Most methods send form fields by POST
 * and return an RxJava Observable that emits a BaseResponse wrapping one bean or a list. The print
 * data covers orders (fetched by id, id list, pre-entry barcode or order number), voyage details,
 * cash-on-delivery payment batches, transport labels and print templates. One call records which
 * labels were printed. Both getPrintOrder overloads post to the same path; the shorter one just
 * leaves out the isLatePring field. The activity in this module gets an implementation from
 * RetrofitUtil.init().create(PrintService.class) and applies RxObservableUtil's scheduler and
 * response transformers before subscribing.
 */
package com.prironor.main.moduleprint;

import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.moduleprint.entity.bean.OrderPrintBean;
import com.prironor.main.moduleprint.entity.bean.PaymentPrintBean;
import com.prironor.main.moduleprint.entity.bean.PrintTemplateBean;
import com.prironor.main.moduleprint.entity.bean.TransportHdrPrintBean;
import com.prironor.main.moduleprint.entity.bean.VoyageDtlPrintBean;
import com.prironor.main.moduleprint.template.entity.BaseTemplate;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface PrintService {


    /**
     * 根据运单ID查询打印用的运单信息
     * @param orderId
     * @return
     */
    @FormUrlEncoded
    @POST("orderHdr/PrintSelectOrderHdrById")
    Observable<BaseResponse<OrderPrintBean>> getPrintOrder(
            @Field("orderId") String orderId);

    /**
     * 根据运单ID查询打印用的运单信息
     * @param orderId
     * @return
     */
    @FormUrlEncoded
    @POST("orderHdr/PrintSelectOrderHdrById")
    Observable<BaseResponse<OrderPrintBean>> getPrintOrder(
            @Field("orderId") String orderId,
            @Field("isLatePring") String isLatePring);

    /**
     * 根据运单ID列表查询打印用的运单信息
     * @param orderIds
     * @param isLatePring
     * @return
     */
    @FormUrlEncoded
    @POST("orderHdr/printSelectOrderHdrByIds")
    Observable<BaseResponse<List<OrderPrintBean>>> getPrintOrders(
                                                                  @Field("orderIds") String orderIds,
                                                                  @Field("isLatePring") String isLatePring);

    /**
     * 根据预录入运单条形码查询预录入运单信息
     * @param preOrderBarNo
     * @return
     */
    @FormUrlEncoded
    @POST("preOrderHdr/selectPrintByPreOrderBar")
    Observable<BaseResponse<OrderPrintBean>> selectPrintByPreOrderBar(
            @Field("preOrderBarNo") String preOrderBarNo);

    /**
     * 根据订单号获取订单信息
     * @param orderNo
     * @return
     */
    @FormUrlEncoded
    @POST("orderHdr/selectOrderHdrByOrderNo")
    Observable<BaseResponse<OrderPrintBean>> selectOrderHdrByOrderNo(
            @Field("orderNo") String orderNo);

    /**
     * 短途货运单打印
     * @param voyageId
     * @return
     */
    @FormUrlEncoded
    @POST("voyage/selectShortBargeVoyageDtlList")
    Observable<BaseResponse<VoyageDtlPrintBean>> selectShortBargeVoyageDtlList(
            @Field("voyageId") String voyageId,
            @Field("listSortJson") String listSortJson);

    /**
     * 批量添加打印记录
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("printRecord/batchAddPrintRecord")
    Observable<BaseResponse<Object>> batchAddPrintRecord(@FieldMap Map<String, Object> map);

    /**
     * 根据班次ID选择班次对象
     * @param voyageId
     * @return
     */
    @FormUrlEncoded
    @POST("voyage/selectVoyageInfoByVoyageId")
    Observable<BaseResponse<VoyageDtlPrintBean>> selectVoyageInfoByVoyageId(
            @Field("voyageId") String voyageId);

    /**
     * 根据指定的模板获取模板
     * @param templateIds
     * @return
     */
    @FormUrlEncoded
    @POST("template/selectPrintTemplateByIds")
    Observable<BaseResponse<List<PrintTemplateBean>>> selectPrintTemplateByIds(
            @Field("templateIds") String[] templateIds);

    /**
     * 根据条件获取打印模板
     * @param active
     * @return
     */
    @FormUrlEncoded
    @POST("template/selectMobilePrintTemplate")
    Observable<BaseResponse<List<PrintTemplateBean>>> getMobilePrintTemplate(
            @Field("active") int active);

    /**
     * 现付现收收付款凭证打印
     * @param batchId
     * @return
     */
    @FormUrlEncoded
    @POST("cod/printCodBatchHdr")
    Observable<BaseResponse<PaymentPrintBean>> printCodBatchHdr(
            @Field("batchId") String batchId);


    @FormUrlEncoded
    @POST("transportHdr/selectList4Print")
    Observable<BaseResponse<List<TransportHdrPrintBean>>> selectTransportLabel(
        @Field("transportNos") String[] transportNos);

    @POST("template/selectSystemConfigMobilePrintTemplate")
    Observable<BaseResponse<List<BaseTemplate>>> selectSystemConfigMobilePrintTemplate();
}
