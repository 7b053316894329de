/*
 * Declares the HTTP endpoints for dedicated-line orders as a Retrofit interface. It covers listing
 * cargo sources and orders, pricing, creating, paying, cancelling and modifying orders, and
 * listing or applying for change orders. Every method is a form-encoded POST whose path is
 * relative, and most paths are built by joining one of the prefix constants to an action name.
 * Each call returns an RxJava Observable wrapping a BaseResponse, whose data type is the bean the
 * caller reads. With Retrofit's RxJava adapter, the request is sent when the Observable is
 * subscribed, not when the method is called.
 */
package com.prironor.tms.main.modulejumeng.order.api;

import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.tms.main.modulejumeng.bean.BeeAmountInfo;
import com.prironor.tms.main.modulejumeng.bean.CustomerItem;
import com.prironor.tms.main.modulejumeng.bean.OrderBean;
import com.prironor.tms.main.modulejumeng.bean.SpecialLineBean;
import com.prironor.tms.main.modulejumeng.bean.goods.BeeGoodsDetailsBean;
import com.prironor.tms.main.modulejumeng.bean.order.BeeOrderDetailsBean;
import com.prironor.tms.main.modulejumeng.order.bean.BeeOrderManageBean;
import com.prironor.tms.main.modulejumeng.order.bean.ChangeOrderListBean;
import com.prironor.tms.main.modulejumeng.order.bean.ConfirmCheckDetailsBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface BeeOrderService {

    /***
     * 专线下单管理
     */
    String JU_MENG = "jvMeng/";

    /***
     * 货源列表
     * @param orderBean 筛选条件
     * @return 货源信息
     */
    @FormUrlEncoded
    @POST(JU_MENG + "queryNoOrderList")
    Observable<BaseResponse<List<OrderBean>>> queryNoOrderList(@FieldMap Map<String, Object> orderBean);

    /***
     * 查询订单状态
     * @param orderNumber 订单编号
     * @return 订单状态详情
     */
    @FormUrlEncoded
    @POST(JU_MENG + "queryPayStatus")
    Observable<BaseResponse<Object>> queryPayStatus(@Field("orderNumber")String orderNumber);

    /***
     * 订单列表
     * @param queryMap 筛选条件
     * @return 订单信息
     */
    @FormUrlEncoded
    @POST(JU_MENG + "queryOrderList")
    Observable<BaseResponse<List<BeeOrderManageBean>>> queryOrderList(@FieldMap Map<String, Object> queryMap);

    /***
     * 订单详情
     * @param orderNumber 订单编号
     * @return 订单状态详情
     */
    @FormUrlEncoded
    @POST(JU_MENG + "queryOrderDetail")
    Observable<BaseResponse<BeeOrderDetailsBean>> queryOrderDetail(@Field("orderNumber")String orderNumber);

    /***
     * 发起订单支付
     * @param orderNumber  订单编号
     * @return 订单状态详情
     */
    @FormUrlEncoded
    @POST(JU_MENG + "orderPay")
    Observable<BaseResponse<Object>> launchOrderPay(@Field("orderNumber")String orderNumber);

    /***
     * 取消订单
     * @param orderNumber  订单编号
     * @return 订单状态详情
     */
    @FormUrlEncoded
    @POST(JU_MENG + "cancel")
    Observable<BaseResponse<Object>> cancelOrder(@Field("orderNumber")String orderNumber);

    /***
     * 下单金额计算
     * @param orderMap 创建订单信息
     * @return 金额信息
     */
    @FormUrlEncoded
    @POST(JU_MENG + "orderCalculate")
    Observable<BaseResponse<BeeAmountInfo>> orderCalculate(@FieldMap Map<String, Object> orderMap);

    /***
     * 下单
     * @param orderMap 创建订单信息
     * @return 创建信息
     */
    @FormUrlEncoded
    @POST(JU_MENG + "orderCreate")
    Observable<BaseResponse<Object>> orderCreate(@FieldMap Map<String, Object> orderMap);

    /**
     * Returns the SpecialLineBean items that match the submitted form fields. The filter keys come
     * entirely from the caller's map, and the list may be empty.
     */
    @FormUrlEncoded
    @POST(JU_MENG + "querySelfSpecialLine")
    Observable<BaseResponse<List<SpecialLineBean>>> querySelfSpecialLine(@FieldMap Map<String, Object> orderBean);

    /**
     * Submits changes to an existing order. The response data is typed only as Object, so callers
     * can rely on the BaseResponse wrapper alone.
     */
    @FormUrlEncoded
    @POST(JU_MENG + "orderModify")
    Observable<BaseResponse<Object>> orderModify(@FieldMap Map<String, Object> orderBean);

    /**
     * Mirrors orderCalculate for a modification: it takes the same form-map input and returns the
     * same BeeAmountInfo type, but posts to modifyCalculate.
     */
    @FormUrlEncoded
    @POST(JU_MENG + "modifyCalculate")
    Observable<BaseResponse<BeeAmountInfo>> modifyCalculate(@FieldMap Map<String, Object> orderMap);

    /**
     * Rejects the modification request identified by applyCode, the same key modifyDetailsListApp
     * uses to load that request's details. A null remark is left out of the form body.
     */
    @FormUrlEncoded
    @POST(JU_MENG + "modifyReject")
    Observable<BaseResponse<Object>> modifyReject(@Field("applyCode") String applyCode,
                                                  @Field("remark") String remark);

    /**
     * Approves the modification request named by applyCode. Its signature matches modifyReject, so
     * only the path decides whether the request is audited or rejected.
     */
    @FormUrlEncoded
    @POST(JU_MENG + "modifyAudit")
    Observable<BaseResponse<Object>> modifyAudit(@Field("applyCode") String applyCode,
                                                 @Field("remark") String remark);

    /**
     *  查询客商数据
     * @param status  客商状态
     * @param commit 提交标记
     * @return 专线下单客商信息
     */
    @FormUrlEncoded
    @POST("customer-merchant/item/queryItem")
    Observable<BaseResponse<List<CustomerItem>>> queryCustomerItem(@Field("status") String status,
                                                                   @Field("commit") String commit);

    /**
     *  查询订单信息
     * @param orderNo  订单编号
     * @return 订单详情
     */
    @FormUrlEncoded
    @POST("orderHdr/selectOrderHdrByOrderNo")
    Observable<BaseResponse<OrderBean>> selectOrderHdrByOrderNo(@Field("orderNo") String orderNo);

    /**
     *  查询调单明细
     * @param applyCode  申请编号
     * @return 调单详情
     */
    @FormUrlEncoded
    @POST("preOrderJumModify/modifyDetailsListApp")
    Observable<BaseResponse<ConfirmCheckDetailsBean>> modifyDetailsListApp(@Field("applyCode") String applyCode);

    /************************ 调单 ***************************/
    String PRE_ORDER_JUM_MODIFY = "preOrderJumModify/";

    /**
     *  查询调单列表
     * @param orderMap  订单筛选条件
     * @return 调单列表
     */
    @FormUrlEncoded
    @POST(PRE_ORDER_JUM_MODIFY + "queryPreOrderJumModifyLz")
    Observable<BaseResponse<List<ChangeOrderListBean>>> queryPreOrderJumModifyLz(@FieldMap Map<String, Object> orderMap);

    /**
     *  申请调单
     * @param preOrderJumModifyMap  调单信息
     * @return 详情
     */
    @FormUrlEncoded
    @POST(PRE_ORDER_JUM_MODIFY + "addPreOrderJumModify")
    Observable<BaseResponse<Object>> addPreOrderJumModify(@FieldMap Map<String, Object> preOrderJumModifyMap);

    /************************ 调单 ***************************/

    String PRE_ORDER_JUM = "preOrderJum/";

    /**
     *  下单详情
     * @param orderNumber  订单编号
     * @return 订单详情
     */
    @FormUrlEncoded
    @POST(PRE_ORDER_JUM + "preOrderJumDetails")
    Observable<BaseResponse<BeeGoodsDetailsBean>> preOrderJumDetails(@Field("orderNumber")String orderNumber);
}
