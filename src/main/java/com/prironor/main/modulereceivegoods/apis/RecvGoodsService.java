/*
 * Declares the Retrofit endpoints for receiving goods in two groups, whose paths start with
 * RECEIVE and RECEIVE_TASK and are resolved against the Retrofit base URL. Every call posts a
 * form-urlencoded body, either as named fields or as a caller-built map. Each returns an RxJava
 * Observable of BaseResponse, so nothing is sent until that Observable is subscribed. The task
 * calls take a receiveTaskId, and several pair it with a preOrderId to act on one order within
 * that task.
 */
package com.prironor.main.modulereceivegoods.apis;

import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.modulereceivegoods.entity.bean.ReceiveOrderHdrBean;
import com.prironor.main.modulereceivegoods.entity.bean.RecvTaskDetailBean;
import com.prironor.main.modulereceivegoods.entity.bean.RecvTaskListBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface RecvGoodsService {
    /**
     * Joined with the method paths below, e.g. "receiveTask/" + "acceptReceiveTask" gives
     * receiveTask/acceptReceiveTask relative to the base URL; the trailing slash keeps the two
     * parts apart.
     */
    String RECEIVE_TASK = "receiveTask/";
    String RECEIVE = "receive/";

    /**
     * 已完成收货
     */
    @FormUrlEncoded
    @POST(RECEIVE + "receivrSuccess")
    Observable<BaseResponse<Object>> receivrSuccess(@FieldMap Map<String, String> params);

    /**
     * Each map entry becomes one form field; Retrofit rejects a null map, key or value with an
     * IllegalArgumentException.
     */
    @FormUrlEncoded
    @POST(RECEIVE + "confirmPreOrder")
    Observable<BaseResponse<Object>> confirmPreOrder(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST(RECEIVE + "driverConfirmReceive")
    Observable<BaseResponse<Object>> driverConfirmReceive(@Field("receiveId") String receiveId);

    /**
     * Returns the same RecvTaskListBean list type as selectReceiveTaskList, filtered by whatever
     * keys the caller puts in the map.
     */
    @FormUrlEncoded
    @POST(RECEIVE + "selectReceiveConditions")
    Observable<BaseResponse<List<RecvTaskListBean>>> selectReceiveConditions(@FieldMap Map<String, String> params);

    /**
     * 收货单列表
     */
    @FormUrlEncoded
    @POST(RECEIVE + "selectReceiveHdrByDeliveryId")
    Observable<BaseResponse<List<RecvTaskDetailBean.ReceiveDtlsBean>>> selectReceiveHdrByDeliveryId(@Field("deliveryId") String deliveryId);

    /**
     * 收货单详情
     */
    @FormUrlEncoded
    @POST(RECEIVE + "selectReceiveByReceiveId")
    Observable<BaseResponse<RecvTaskDetailBean>> selectReceiveByReceiveId(@Field("receiveId") String receiveId);

    /**
     * All pre-order ids travel in one form field, so the caller joins them into a single string in
     * whatever format the server expects.
     */
    @FormUrlEncoded
    @POST(RECEIVE + "batchConfirmPreOrder")
    Observable<BaseResponse<Object>> batchConfirmPreOrder(@Field("preOrderIds") String preOrderIds);

    /**
     * Three separate form fields; the time bounds are sent as strings exactly as the caller
     * formats them.
     */
    @FormUrlEncoded
    @POST(RECEIVE + "getReceiveOrderHdr")
    Observable<BaseResponse<List<ReceiveOrderHdrBean>>> getReceiveOrderHdr(@Field("orderNo") String orderNo,
                                                                           @Field("beginTime") String beginTime,
                                                                           @Field("endTime") String endTime);

    /**
     * 接收到收货任务
     */
    @FormUrlEncoded
    @POST(RECEIVE_TASK + "selectReceiveTaskList")
    Observable<BaseResponse<List<RecvTaskListBean>>> selectReceiveTaskList(@FieldMap Map<String, String> params);

    /**
     * refusedRemark goes in its own field beside the task id; passing null drops that field from
     * the body.
     */
    @FormUrlEncoded
    @POST(RECEIVE_TASK + "refusedReceiveTask")
    Observable<BaseResponse<Object>> refusedReceiveTask(@Field("receiveTaskId") String receiveTaskId,
                                                    @Field("refusedRemark") String refusedRemark);

    @FormUrlEncoded
    @POST(RECEIVE_TASK + "acceptReceiveTask")
    Observable<BaseResponse<Object>> acceptReceiveTask(@Field("receiveTaskId") String receiveTaskId);

    /**
     * 收货指派开始
     */
    @FormUrlEncoded
    @POST(RECEIVE_TASK + "receiveTaskStart")
    Observable<BaseResponse<Object>> receiveTaskStart(@Field("receiveTaskId") String receiveTaskId);

    /**
     * Same shape as refusedReceiveTask: the task id plus a remark field, here endRemark.
     */
    @FormUrlEncoded
    @POST(RECEIVE_TASK + "receiveTaskEnd")
    Observable<BaseResponse<Object>> receiveTaskEnd(@Field("receiveTaskId") String receiveTaskId,
                                  @Field("endRemark") String endRemark);

    /**
     * 显示任务明细
     */
    @FormUrlEncoded
    @POST(RECEIVE_TASK + "selectReceiveTaskDtl")
    Observable<BaseResponse<List<RecvTaskDetailBean>>> selectReceiveTaskDtl(@Field("receiveTaskId") String receiveTaskId);

    /**
     * 查货-核对预约明细
     */
    @FormUrlEncoded
    @POST(RECEIVE_TASK + "checkReceiveTaskPreOrder")
    Observable<BaseResponse<Object>> checkReceiveTaskPreOrder(@Field("receiveTaskId") String receiveTaskId,
                                                            @Field("preOrderId") String preOrderId);

    /**
     * 揽货人员撤销接货预约单状态
     */
    @FormUrlEncoded
    @POST(RECEIVE_TASK + "revokeTaskPreOrder")
    Observable<BaseResponse<Object>> revokeTaskPreOrder(@Field("receiveTaskId") String receiveTaskId,
                                                                          @Field("preOrderId") String preOrderId);

    /**
     * Unlike revokeTaskPreOrder, this call also carries a cancelRemark.
     */
    @FormUrlEncoded
    @POST(RECEIVE_TASK + "cancelTaskPreOrder")
    Observable<BaseResponse<Object>> cancelTaskPreOrder(@Field("receiveTaskId") String receiveTaskId,
                                                          @Field("preOrderId") String preOrderId,
                                                          @Field("cancelRemark") String cancelRemark);

    /**
     * 落实任务
     */
    @FormUrlEncoded
    @POST(RECEIVE_TASK + "receiveTaskPreOrder")
    Observable<BaseResponse<Object>> receiveTaskPreOrder(@Field("receiveTaskDtlListJson") String receiveTaskDtlListJson);
}
