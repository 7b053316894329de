/*
 * Declares the Retrofit endpoints for order errors: listing, fetching by id, adding, appealing,
 * cancelling and resolving, plus the processing records and the employee permission lookup. Every
 * call is a form-encoded POST that returns an RxJava Observable wrapping a BaseResponse, so
 * callers subscribe and then read the payload or the error from that wrapper. Paths are relative
 * to the client's base URL.
 */
package com.prironor.tms.moduleordererror.apis;

import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.modulebase.entity.bean.OrderErrorBean;
import com.prironor.main.modulebase.entity.bean.PermissionBean;
import com.prironor.tms.moduleordererror.entity.bean.ErrorReplyBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface OrderErrorService {
    /**
     * Prefix joined to most order-error paths. The record endpoints below use their own
     * "orderErrorRecord/" path instead.
     */
    String ORDER_ERROR = "orderError/";
    /**
     * Prefix for the permission endpoint at the end of this interface.
     */
    String OPER_PERMISSION = "operPermission/";


    /**
     * 【错签、丢货处理列表】查询出发单错签、丢货
     *
     * @param params 参数
     * @return 数据
     */
    @FormUrlEncoded
    @POST(ORDER_ERROR + "selectOrderError")
    Observable<BaseResponse<List<OrderErrorBean>>> selectOrderError(@FieldMap Map<String, String> params);


    /**
     * 根据id查询错签、丢货
     *
     * @param orderErrorId ID
     * @return 数据
     */
    @FormUrlEncoded
    @POST(ORDER_ERROR + "selectOrderErrorById")
    Observable<BaseResponse<OrderErrorBean>> selectOrderErrorById(@Field("orderErrorId") String orderErrorId);


    /**
     * 错签、丢货再申诉
     *
     * @param orderErrorId  ID
     * @param dealRemark    备注
     * @param dealImgUrls   图片
     * @return  成功或失败
     */
    @FormUrlEncoded
    @POST(ORDER_ERROR + "orderErrorAppeal")
    Observable<BaseResponse<Object>> orderErrorAppeal(@Field("orderErrorId") String orderErrorId,
                                                      @Field("dealRemark") String dealRemark,
                                                      @Field("dealImgUrl") String dealImgUrls);

    /**
     * 取消错签、丢货
     *
     * @param orderErrorId  ID
     * @param cancelCause   取消原因
     * @return  成功或失败
     */
    @FormUrlEncoded
    @POST(ORDER_ERROR + "cancelOrderError")
    Observable<BaseResponse<Object>> cancelOrderError(@Field("orderErrorId") String orderErrorId,
                                                      @Field("cancelCause") String cancelCause);


    /**
     * Sends each entry of the map as its own form field, so the caller decides which fields the
     * new order error carries.
     */
    @FormUrlEncoded
    @POST(ORDER_ERROR + "addOrderError")
    Observable<BaseResponse<Object>> addOrderError(@FieldMap Map<String, String> params);


    /**
     * Takes arbitrary form fields, like the plain list query, but goes to a separate server path.
     */
    @FormUrlEncoded
    @POST(ORDER_ERROR + "selectOrderErrorAnduty")
    Observable<BaseResponse<List<OrderErrorBean>>> selectOrderErrorAnduty(@FieldMap Map<String, String> params);


    /**
     * 根据id 查询错签、丢货处理记录
     *
     * @param params 参数
     * @return 数据
     */
    @FormUrlEncoded
    @POST("orderErrorRecord/selectOrderErrorRecordByOrderErrorId")
    Observable<BaseResponse<List<ErrorReplyBean>>> selectOrderErrorRecord(@FieldMap Map<String, String> params);


    /**
     * 结案错签、丢货
     *
     * @param orderErrorId 错签、丢货ID
     * @return 成功或失败
     */
    @FormUrlEncoded
    @POST(ORDER_ERROR + "resolveOrderError")
    Observable<BaseResponse<Object>> resolveOrderError(@Field("orderErrorId") String orderErrorId);

    /**
     * 添加错签、丢货处理记录
     *
     * @param orderErrorId 错签、丢货ID
     * @return 成功或失败
     */
    @FormUrlEncoded
    @POST("orderErrorRecord/addOrderErrorRecord")
    Observable<BaseResponse<Object>> addOrderErrorRecord(@Field("orderErrorId") String orderErrorId,
                                                         @Field("replyImgUrl") String replyImgUrl,
                                                         @Field("replyContent") String replyContent);



    /**
     * Despite its name, this calls the employee permission endpoint with one empId field and
     * returns the permissions as PermissionBean items.
     */
    @FormUrlEncoded
    @POST(OPER_PERMISSION+"selectEmployeeOperPermissionByEmpId")
    Observable<BaseResponse<List<PermissionBean>>> selectOrderErrorType(@Field("empId")String empId);


}
