package com.prironor.main.moduleorder.api;

import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.moduleorder.entity.bean.AppWebVersionBean;
import com.prironor.main.moduleorder.entity.bean.OrderBean;
import com.prironor.main.moduleorder.entity.bean.OrderDtlBean;
import com.prironor.main.moduleorder.entity.bean.OrderMainRouteBean;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 运单: query, delete, labels and the order's route (跟踪).
 */
public interface OrderService {

    String ORDER = "orderHdr/";
    String ROUTE = "orderRoute/";

    /**
     * 运单查询: the non-null fields of an OrderListParam.
     */
    @FormUrlEncoded
    @POST(ORDER + "selectOrderHdrList")
    Observable<BaseResponse<List<OrderBean>>> getOrderQueryList(@FieldMap Map<String, Object> map);

    /**
     * 删除运单
     */
    @FormUrlEncoded
    @POST(ORDER + "deleteOrderHdr")
    Observable<BaseResponse<Object>> getOrderDeleteList(@Field("orderIds") String[] orderIds, @Field("deleteReason") String deleteReason);

    /**
     * 运单子单 (one per label)
     */
    @FormUrlEncoded
    @POST(ORDER + "selectOrderDtlByOrderNo")
    Observable<BaseResponse<List<OrderDtlBean>>> selectOrderDtlByOrderNo(@Field("orderNo") String orderNo);

    /**
     * 运单主路由: the order, its labels and (when kept with it) its route events.
     */
    @FormUrlEncoded
    @POST(ROUTE + "findFollowUpDtlByOrderNoV1")
    Observable<BaseResponse<OrderMainRouteBean>> findFollowUpDtlByOrderNoV1(@Field("orderNo") String orderNo);

    /**
     * 运单事件路由
     */
    @FormUrlEncoded
    @POST(ROUTE + "findEventRouteDtlByOrderNo")
    Observable<BaseResponse<List<OrderMainRouteBean.EventRouteListBean>>> findEventRouteDtlByOrderNo(@Field("orderNo") String orderNo);

    /**
     * 子单路由
     */
    @FormUrlEncoded
    @POST(ROUTE + "selectRouteByOrderBarNo")
    Observable<BaseResponse<List<OrderMainRouteBean.EventRouteListBean>>> getChildOrderRoute(@Field("orderBarNo") String orderBarNo);

    /**
     * 新增路由事件: the non-null fields of an OrderAddRouteParam.
     */
    @FormUrlEncoded
    @POST(ROUTE + "addOrderRoute")
    Observable<BaseResponse<Object>> addOrderRoute(@FieldMap Map<String, Object> map);

    /**
     * 系统参数 (the web order pages' version is the parameter "appWebVersion")
     */
    @FormUrlEncoded
    @POST("systemParam/selectSystemParamByCode")
    Observable<BaseResponse<AppWebVersionBean>> selectSystemParamByCode(@Field("paramCode") String paramCode);
}
