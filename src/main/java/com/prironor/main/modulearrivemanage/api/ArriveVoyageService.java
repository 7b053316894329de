/*
 * Declares the Retrofit endpoints for arrival management: listing arriving voyages, signing in
 * orders, packages and bar numbers, finishing discharge, and confirming arrival or unsealing
 * voyages in batches. It also covers checking manual bar numbers, looking up orders, trucks and
 * voyages, and managing forklift tasks. Each method returns an RxJava Observable of BaseResponse
 * carrying the typed payload, and the POST is sent only when that Observable is subscribed. Paths
 * are relative and resolve against the Retrofit base URL. Every method except the parameterless
 * getSelectOrderCheckList() and getOrderSignListNoVoyageId sends a form-encoded body.
 */
package com.prironor.main.modulearrivemanage.api;

import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.modulearrivemanage.entity.bean.ArriveSignItemBean;
import com.prironor.main.modulearrivemanage.entity.bean.ArriveVoyageBean;
import com.prironor.main.modulearrivemanage.entity.bean.ConsignmentTaskBean;
import com.prironor.main.modulearrivemanage.entity.bean.ConsignmentTaskListBean;
import com.prironor.main.modulearrivemanage.entity.bean.ConsignmentTaskListInfoBean;
import com.prironor.main.modulearrivemanage.entity.bean.ExpiredTimeBean;
import com.prironor.main.modulearrivemanage.entity.bean.GoodsboxBean;
import com.prironor.main.modulearrivemanage.entity.bean.SignOrderBarNoBean;
import com.prironor.main.modulebase.entity.bean.OrderDetailsBean;
import com.prironor.main.modulebase.entity.bean.TruckUniquebean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ArriveVoyageService {
    String VOYAGE = "voyage/";
    /**
     * Used only by selectOrderHdrByOrderNo, which returns an OrderDetailsBean for an orderNo. The
     * truck lookup spells out its whole truck/ path instead of using a constant.
     */
    String ORDER_HDR = "orderHdr/";
    /**
     * Prefix for most endpoints here, including sign-off, discharge completion, batch arrival and
     * unsealing, manual bar-number checks and package queries. getSignOrderBarNoListNew reads the
     * check list and getSignOrderBarNoList reads the transfer list; both take a field map and
     * return SignOrderBarNoBean rows. The sign calls send isScan as an int form field, while
     * getOrderSignList sends isArrived as a string.
     */
    String ARRIVE_VOYAGE = "arriveManage/";
    /**
     * Prefix for the seven forklift task endpoints. A task is created from an orderBarNo and
     * returned as a ConsignmentTaskBean. Expiry lookup, cancel and delete are keyed by taskId,
     * while completion is keyed by orderBarNo together with opertorCode. selectForkliftTaskApp
     * filters by a date range and an operator. countAndlistForkliftTask takes an open field map
     * and returns a ConsignmentTaskListInfoBean.
     */
    String FORKLIFT_TASK = "forkliftTask/";

    /**
     * 查询货车到达列表信息
     */
    @FormUrlEncoded
    @POST(ARRIVE_VOYAGE + "selectVoyageHdrList")
    Observable<BaseResponse<List<ArriveVoyageBean>>> getArriveVoyageList(@FieldMap Map<String, String> params);

    /**
     * 查询中转单票件列表
     */
    @POST(ARRIVE_VOYAGE + "selectOrderCheckList")
    Observable<BaseResponse<List<ArriveSignItemBean>>> getSelectOrderCheckList();
    /**
     * 查询中转单票件列表
     */
    @FormUrlEncoded
    @POST(ARRIVE_VOYAGE + "selectOrderCheckList")
    Observable<BaseResponse<List<ArriveSignItemBean>>> getSelectOrderCheckList(@Field("voyageId") String voyageId);

    /**
     * 以配载单为单位进行中转签收
     */
    @FormUrlEncoded
    @POST(ARRIVE_VOYAGE + "arrivedSign")
    Observable<BaseResponse<List<ArriveSignItemBean>>> arriveSign(@Field("voyageId") String voyageId,
                                                                  @Field("voyageDtlListJson") String voyagePackageListJson,
                                                                  @Field("transOrderDtlListJson") String transOrderDtlListJson,
                                                                  @Field("isScan") int isScan);

    /**
     * 以部门为单位进行中转签收
     */
    @FormUrlEncoded
    @POST(ARRIVE_VOYAGE + "arrivedSign")
    Observable<BaseResponse<List<ArriveSignItemBean>>> arriveSign(@Field("deptId") String deptId,
                                                                  @Field("deptName") String deptName,
                                                                  @Field("voyageDtlListJson") String voyagePackageListJson,
                                                                  @Field("transOrderDtlListJson") String transOrderDtlListJson,
                                                                  @Field("isScan") int isScan);

    /**
     * 到达签收(可指定是否异常签收)
     */
    @FormUrlEncoded
    @POST(ARRIVE_VOYAGE + "arrivedSign")
    Observable<BaseResponse<List<ArriveSignItemBean>>> arriveSignNew(@Field("voyageId") String voyageId,
                                                                     @Field("voyageDtlListJson") String voyagePackageListJson,
                                                                     @Field("transOrderDtlListJson") String transOrderDtlListJson,
                                                                     @Field("isErrorSign") String isErrorSign,
                                                                     @Field("isScan") int isScan);

    /**
     * 包件签收(不查询运单)
     */
    @FormUrlEncoded
    @POST(ARRIVE_VOYAGE + "arrivedPackage")
    Observable<BaseResponse<Object>> arrivedPackage(@Field("voyageId") String voyageId,
                                                    @Field("voyageDtlListJson") String voyagePackageListJson,
                                                    @Field("isScan") int isScan);

    /**
     * 包件签收(按运单号查询)
     */
    @FormUrlEncoded
    @POST(ARRIVE_VOYAGE + "arrivedSignCheckByOrderNo")
    Observable<BaseResponse<List<ArriveSignItemBean>>> arrivedSignCheckByOrderNo(@Field("voyageId") String voyageId,
                                                    @Field("orderNo") String orderNo,
                                                    @Field("isScan") int isScan);


    /**
     * 按配载单和到达状态查询签收运单列表
     */
    @FormUrlEncoded
    @POST(ARRIVE_VOYAGE + "selectOrderSignListByVoyageIdAndIsArrived")
    Observable<BaseResponse<List<ArriveSignItemBean>>> getOrderSignList(@Field("voyageId") String voyageId,
                                                                        @Field("isArrived") String isArrived
    );

    /**
     * 查询签收运单列表
     */
    @POST(ARRIVE_VOYAGE + "selectOrderSignList")
    Observable<BaseResponse<List<ArriveSignItemBean>>> getOrderSignListNoVoyageId();


    /**
     * 查询分配到部门的运单
     */
    @FormUrlEncoded
    @POST(VOYAGE + "selectOrderToDept")
    Observable<BaseResponse<List<ArriveSignItemBean>>> getOrderAllotList(@FieldMap Map<String, String> params);

    /**
     * 单个配载单卸车完成
     */
    @FormUrlEncoded
    @POST(ARRIVE_VOYAGE + "dischargeComplete")
    Observable<BaseResponse<List<String>>> arriveFinish(@Field("voyageId") String voyageId);

    /**
     * 批量配载单卸车完成
     */
    @FormUrlEncoded
    @POST(ARRIVE_VOYAGE + "dischargeCompleteMore")
    Observable<BaseResponse<List<ArriveVoyageBean>>> dischargeCompleteMore(@Field("voyageIds") String[] voyageIds);

    /**
     * 批量到达配载单
     */
    @FormUrlEncoded
    @POST(ARRIVE_VOYAGE + "updateVoyageArrivedByVoyageId")
    Observable<BaseResponse<List<ArriveVoyageBean>>> arriveVoyageConfirm(@Field("voyageIds") String[] voyageIds);

    /**
     * 批量到达配载单解除封签
     */
    @FormUrlEncoded
    @POST(ARRIVE_VOYAGE + "updateVoyageUnSealByVoyageId")
    Observable<BaseResponse<List<ArriveVoyageBean>>> unSealArriveVoyage(@Field("voyageIds") String[] voyageIds);

    /**
     * 手动验证运单号
     */
    @FormUrlEncoded
    @POST(ARRIVE_VOYAGE + "vailedManualOrderBarNo")
    Observable<BaseResponse<Object>> vailedManualOrderBarNo(@Field("orderBarNo") String orderBarNo);

    /*检查是否入库*/
    @FormUrlEncoded
    @POST(ARRIVE_VOYAGE + "checkIsOrderStock")
    Observable<BaseResponse<Object>> checkIsOrderStock(@Field("orderBarNo") String orderBarNo);

    /**
     * 生成手动运单号路由
     */
    @FormUrlEncoded
    @POST(ARRIVE_VOYAGE + "buildManualOrderBarNoRoute")
    Observable<BaseResponse<Object>> buildManualOrderBarNoRoute(@Field("orderBarNo") String orderBarNo);

    /**
     * 运单查询
     */
    @FormUrlEncoded
    @POST(ORDER_HDR + "selectOrderHdrByOrderNo")
    Observable<BaseResponse<OrderDetailsBean>> selectOrderHdrByOrderNo(@Field("orderNo") String orderNo);

    /**
     * 按唯一标识查询货车
     */
    @FormUrlEncoded
    @POST("truck/selectTruckByUniqueMark")
    Observable<BaseResponse<TruckUniquebean>> selectTruckByUniqueMark(@Field("truckUniqueMark") String truckUniqueMark);

    /**
     * 按运输单号查询配载单
     */
    @FormUrlEncoded
    @POST("voyage/selectVoyageHdrByTransportNo")
    Observable<BaseResponse<List<ArriveVoyageBean>>> selectVoyageHdrByTransportNo(@Field("transportNo") String transportNo, @Field("type") String type);

    /**
     * 创建叉车任务
     */
    @FormUrlEncoded
    @POST(FORKLIFT_TASK + "addForkliftTask")
    Observable<BaseResponse<ConsignmentTaskBean>> addForkliftTask(@Field("orderBarNo") String orderBarNo);

    /**
     * 获取任务过期时间
     */
    @FormUrlEncoded
    @POST(FORKLIFT_TASK + "getExpiredTime")
    Observable<BaseResponse<ExpiredTimeBean>> getExpiredTime(@Field("taskId") String taskId);

    /**
     * 取消叉车任务
     */
    @FormUrlEncoded
    @POST(FORKLIFT_TASK + "cancelForkliftTask")
    Observable<BaseResponse<Object>> cancelForkliftTask(@Field("taskId") String taskId);

    /**
     * 完成叉车任务
     */
    @FormUrlEncoded
    @POST(FORKLIFT_TASK + "completeForkliftTask")
    Observable<BaseResponse<Object>> completeForkliftTask(@Field("orderBarNo")String orderBarNo, @Field("opertorCode")String opertorCode);

    /**
     * 删除叉车任务
     */
    @FormUrlEncoded
    @POST(FORKLIFT_TASK + "delForkliftTask")
    Observable<BaseResponse<Object>> delForkliftTask(@Field("taskId") String taskId);

    /**
     * 查询叉车任务列表
     */
    @FormUrlEncoded
    @POST(FORKLIFT_TASK + "selectForkliftTaskApp")
    Observable<BaseResponse<List<ConsignmentTaskListBean>>> selectForkliftTaskApp(@Field("taskDateBegin") String taskDateBegin,
                                                                                  @Field("taskDateEnd") String taskDateEnd,
                                                                                  @Field("opertorCode") String opertorCode);

    /**
     * 统计并查询叉车任务列表
     */
    @FormUrlEncoded
    @POST(FORKLIFT_TASK + "countAndlistForkliftTask")
    Observable<BaseResponse<ConsignmentTaskListInfoBean>> countAndlistForkliftTask(@FieldMap Map<String, String> map);

    /**
     * 查询配载单包件信息
     */
    @FormUrlEncoded
    @POST(ARRIVE_VOYAGE + "selectPackageForSign")
    Observable<BaseResponse<List<GoodsboxBean>>> selectPackageForSign(@Field("voyageId") String voyageId);


    /**
     * 查询运单件号清点列表
     */
    @FormUrlEncoded
    @POST(ARRIVE_VOYAGE + "selectOrderDtlCheckListByVoyageIdAndOrderId")
    Observable<BaseResponse<List<SignOrderBarNoBean>>> getSignOrderBarNoListNew(@FieldMap Map<String, String> params);


    /**
     * 查询中转运单件号列表
     */
    @FormUrlEncoded
    @POST(ARRIVE_VOYAGE + "selectTransOrderDtlListByVoyageIdAndOrderId")
    Observable<BaseResponse<List<SignOrderBarNoBean>>> getSignOrderBarNoList(@FieldMap Map<String, String> params);

}
