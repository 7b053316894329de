/*
 * Declares the transport module's HTTP endpoints as a Retrofit interface. Each method is a
 * form-url-encoded POST whose relative path is one of the prefix constants below joined to an
 * endpoint name, and whose reply is decoded into a BaseResponse carrying the method's payload
 * type. @Field sends one named form field, and an array @Field repeats that name once per element.
 * @FieldMap sends every entry of the caller's map, and the int isScan goes out as decimal text.
 * Calls return RxJava Observables, so no request is sent until something subscribes. Paths have no
 * leading slash and resolve against the Retrofit base URL, which must end in a slash.
 */
package com.prironor.main.moduletransport.api;

import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.modulebase.entity.bean.TruckBean;
import com.prironor.main.modulebase.entity.bean.TruckDataBean;
import com.prironor.main.moduletransport.entity.bean.ChargeModeBean;
import com.prironor.main.moduletransport.entity.bean.TransportHdr;
import com.prironor.main.moduletransport.entity.bean.TransportLoadOrderBarNoBean;
import com.prironor.main.moduletransport.entity.bean.TransportLoadResultBean;
import com.prironor.main.moduletransport.entity.bean.TransportLoadingItem;
import com.prironor.main.moduletransport.entity.bean.TruckSignInResultBean;
import com.prironor.main.moduletransport.entity.bean.VoyageHdrBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * @description: 接口服务
 */
public interface TransportService {
    String TRUCK = "truck/";
    /**
     * Prefix shared by six endpoints: lookup by id, the list query, saving the attachment URL, the
     * type check, edit and create. Deletion is not among them, because
     * deleteTransportByTransportId posts to voyage/deleteVoyageByTransportId, so changing this
     * value leaves deletion untouched. Create and edit take transportHdr, transportChargeList and
     * transportDtlList as ready-made Strings, so callers must encode them before calling.
     */
    String TRANSPORT_HDR = "transportHdr/";
    /**
     * Used only by selectChargeModeListByChargeType, giving
     * chargeMode/selectChargeModeListByChargeType.
     */
    String CHARGEMODE = "chargeMode/";
    /**
     * Prefix for eight endpoints: the dispatch list, the voyage lookup by number, the order list
     * for loading, load, unload, the bar-number lookup, arrival confirmation and deletion.
     * Renaming it moves all eight at once.
     */
    String VOYAGE_LOAD = "voyage/";
    /**
     * Used only by addTruckSignIn. The sign-in screen's other call, selectVoyageHdrByVoyageNo,
     * sits under the voyage prefix, so the two sign-in steps go to different path roots.
     */
    String TRUCKSIGNIN = "truckSignIn/";

    /**
     * 查询车辆档案信息的列表
     */
    @FormUrlEncoded
    @POST(TRUCK + "selectTruckListByKeyStatusControls")
    Observable<BaseResponse<List<TruckDataBean>>> selectTruckListByKeyStatusControls(@Field("truckKey") String truckKey,
                                                                                     @Field("noTruckKind") String noTruckKind);

    /**
     * 根据车辆唯一标识查询车辆信息
     */
    @FormUrlEncoded
    @POST(TRUCK + "selectTruckByUniqueMark")
    Observable<BaseResponse<TruckBean>> getTruckByUniqueMark(@Field("truckUniqueMark") String truckUniqueMark);

    /**
     * 发车安排查询集合
     */
    @FormUrlEncoded
    @POST(VOYAGE_LOAD + "selectTransportHdrList4StartManage")
    Observable<BaseResponse<List<TransportHdr>>> getTransportLoadList(@FieldMap Map<String, String> params);

    /**
     * 车辆主异挂标志 查询集合
     */
    @FormUrlEncoded
    @POST(TRUCK + "getTruckCodeList")
    Observable<BaseResponse<List<String>>> getTruckCodeList(@Field("truckKind") String truckKind,
                                                            @Field("truckCode") String truckCode);

    /**
     * 根据合同Id查询单据信息
     */
    @FormUrlEncoded
    @POST(TRANSPORT_HDR + "selectTransportHdrById")
    Observable<BaseResponse<TransportHdr>> getTransportById(@Field("transportId") String transportId);

    /**
     * 车辆签到查询单据
     */
    @FormUrlEncoded
    @POST(VOYAGE_LOAD + "selectVoyageHdrByVoyageNo")
    Observable<BaseResponse<VoyageHdrBean>> selectVoyageHdrByVoyageNo(@Field("voyageNo") String voyageNo);

    /**
     * 车辆签到
     */
    @FormUrlEncoded
    @POST(TRUCKSIGNIN + "addTruckSignIn")
    Observable<BaseResponse<TruckSignInResultBean>> addTruckSignIn(@Field("voyageNo") String voyageNo,
                                                                   @Field("truckSignIn") String truckSignIn);

    /**
     * 发车安排界面调用载单流程
     */
    @FormUrlEncoded
    @POST(VOYAGE_LOAD + "selectOrderAndPackageForLoadByTransportNo")
    Observable<BaseResponse<List<TransportLoadingItem>>> getTransportOrderForLoad(@FieldMap Map<String, String> params);

    /**
     * 运单载入车辆
     */
    @FormUrlEncoded
    @POST(VOYAGE_LOAD + "loadOrderToVoyage")
    Observable<BaseResponse<TransportLoadResultBean>> loadOrderToVoyage(@Field("voyageId") String voyageId,
                                                                        @Field("loadType") String loadType,
                                                                        @Field("orderBarNos") String[] orderBarNos,
                                                                        @Field("packageNos") String[] packageNos,
                                                                        @Field("isScan") int isScan,
                                                                        @Field("orderNos") String[] orderNos);

    /**
     * 运单卸出车辆
     */
    @FormUrlEncoded
    @POST(VOYAGE_LOAD + "unloadOrderFromVoyage")
    Observable<BaseResponse<List<TransportLoadingItem>>> unloadOrderFromVoyage(@Field("voyageId") String voyageId,
                                                                               @Field("packageNos") String[] packageNos,
                                                                               @Field("orderBarNos") String[] orderBarNos);

    /**
     * 获取托运物扫描条码集合
     */
    @FormUrlEncoded
    @POST(VOYAGE_LOAD + "selectOderDtlByOrderNo")
    Observable<BaseResponse<List<TransportLoadOrderBarNoBean>>> getLoadOrderBarNo(@Field("orderNo") String orderNo,
                                                                                  @Field("voyageId") String voyageId);

    /**
     * 确认到车列表查询
     */
    @FormUrlEncoded
    @POST(TRANSPORT_HDR + "selectTransportHdrList")
    Observable<BaseResponse<List<TransportHdr>>> getTransportList(@FieldMap Map<String, String> params);

    /**
     * 确认到车查询
     */
    @FormUrlEncoded
    @POST(VOYAGE_LOAD + "confirmVoyageByTransportNo")
    Observable<BaseResponse<List<String>>> confirmTransport(@FieldMap Map<String, String> params);

    /**
     * 根据直发标志查询可录入费用类目列表
     */
    @FormUrlEncoded
    @POST(CHARGEMODE + "selectChargeModeListByChargeType")
    Observable<BaseResponse<List<ChargeModeBean>>> selectChargeModeListByChargeType(@Field("chargeType") String chargeType);

    /**
     * 保存单据附件地址
     */
    @FormUrlEncoded
    @POST(TRANSPORT_HDR + "upTransportContractByTransportId")
    Observable<BaseResponse<Object>> upTransportContract(@Field("transportId") String transportId,
                                                         @Field("contractUrl") String contractUrl);

    /**
     * 根据装货站点和卸货站点判断合同类型
     */
    @FormUrlEncoded
    @POST(TRANSPORT_HDR + "selectTransportType")
    Observable<BaseResponse<TransportHdr>> selectTransportType(@Field("loadDeptId") String loadDeptId,
                                                               @Field("discPlaceId") String discPlaceId);

    /**
     * 删除合同、托运单
     */
    @FormUrlEncoded
    @POST(VOYAGE_LOAD + "deleteVoyageByTransportId")
    Observable<BaseResponse<Object>> deleteTransportByTransportId(@Field("transportId") String transportId);

    /**
     * 编辑合同、托运单
     */
    @FormUrlEncoded
    @POST(TRANSPORT_HDR + "editTransportHdr")
    Observable<BaseResponse<Object>> editTransport(@Field("transportHdr") String transportHdr,
                                                   @Field("transportChargeList") String transportChargeList,
                                                   @Field("transportDtlList") String transportDtlList);

    /**
     * 合同、托运单创建
     */
    @FormUrlEncoded
    @POST(TRANSPORT_HDR + "addTransportHdr")
    Observable<BaseResponse<TransportHdr>> createTransport(@Field("transportHdr") String transportHdr,
                                                           @Field("transportChargeList") String transportChargeList,
                                                           @Field("transportDtlList") String transportDtlList);


}
