package com.prironor.tms.moduledispatchmanage.apis;

import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.tms.moduledispatchmanage.entity.IssueTaskDetailsBean;
import com.prironor.tms.moduledispatchmanage.entity.TaskManageBean;
import com.prironor.tms.moduledispatchmanage.entity.TaskOrderListBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * @description 调度单与任务的数据请求
 */
public interface DispatchManageService {

    String DISPATCH_HDR = "dispatchHdr/";
    /**
     * Prefix for the dispatch-order calls. The order list query, the single lookup, add, edit and
     * delete all use it.
     */
    String DISPATCH_ORDER = "dispatchOrder/";

    /**
     * 调度单列表查询 根据查询条件
     * @param map param
     * @return Observable
     */
    @FormUrlEncoded
    @POST(DISPATCH_ORDER + "queryDispatchOrderListByCondition")
    Observable<BaseResponse<List<TaskOrderListBean>>> queryDispatchOrderListByCondition(@FieldMap Map<String, String> map);

    /**
     * 调度单查询 根据单号
     * @param orderNo orderNo
     * @return Observable
     */
    @FormUrlEncoded
    @POST(DISPATCH_ORDER + "queryDispatchOrderByOrderNo")
    Observable<BaseResponse<TaskOrderListBean>> queryDispatchOrderByOrderNo(@Field("orderNo") String orderNo);

    /**
     * 调度单添加
     * @param map param
     * @return Observable
     */
    @FormUrlEncoded
    @POST(DISPATCH_ORDER + "addDispatchOrder")
    Observable<BaseResponse<Object>> addDispatchOrder(@FieldMap Map<String, String> map);

    /**
     * 调度单修改
     * @param map param
     * @return Observable
     */
    @FormUrlEncoded
    @POST(DISPATCH_ORDER + "editDispatchOrder")
    Observable<BaseResponse<Object>> editDispatchOrder(@FieldMap Map<String, String> map);

    /**
     * 删除调度单
     * @param orderNos orderNos
     * @return Observable
     */
    @FormUrlEncoded
    @POST(DISPATCH_ORDER + "deleteDispatchOrder")
    Observable<BaseResponse<Object>> deleteDispatchOrder(@Field("orderNos") String orderNos);

    /**
     * 任务生成
     * @param map param
     * @return Observable
     */
    @FormUrlEncoded
    @POST(DISPATCH_HDR + "insertDispatchHdr")
    Observable<BaseResponse<Object>> insertDispatchHdr(@FieldMap Map<String, String> map);

    /**
     * 任务列表查询
     * @param dispatchStatus dispatchStatus
     * @param pageNum pageNum
     * @param pageSize pageSize
     * @return Observable
     */
    @FormUrlEncoded
    @POST(DISPATCH_HDR + "selectDispatchHdr")
    Observable<BaseResponse<List<TaskManageBean>>> selectDispatchHdr(@Field("dispatchStatus") String dispatchStatus,
                                                                     @Field("pageNum") int pageNum, @Field("pageSize") int pageSize);

    /**
     * 任务列表查询  根据任务单号 查询条件
     * @param dispatchCode dispatchCode
     * @param dispatchStatus dispatchStatus
     * @return Observable
     */
    @FormUrlEncoded
    @POST(DISPATCH_HDR + "selectDispatchHdr")
    Observable<BaseResponse<List<TaskManageBean>>> selectDispatchHdrByDispatchNo(
            @Field("dispatchNo") String dispatchCode,
            @Field("dispatchStatus") String dispatchStatus);

    /**
     * 任务详情查询
     * @param dispatchId dispatchId
     * @return Observable
     */
    @FormUrlEncoded
    @POST(DISPATCH_HDR + "selectDispatchHdrByRuleId")
    Observable<BaseResponse<IssueTaskDetailsBean>> selectDispatchHdrByRuleId(@Field("dispatchId") String dispatchId);

    /**
     * 更新任务状态
     * @param dispatchId dispatchId
     * @param status status
     * @return Observable
     */
    @FormUrlEncoded
    @POST(DISPATCH_HDR + "updateDispatchHdrDispatchStatus")
    Observable<BaseResponse<Object>> updateDispatchHdrDispatchStatus(
            @Field("dispatchIds") String dispatchId,
            @Field("status") String status);
}
