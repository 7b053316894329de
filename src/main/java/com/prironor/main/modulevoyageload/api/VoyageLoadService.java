/*
 * Declares the Retrofit endpoints for voyage loading: creating, listing, confirming, deleting and
 * cancelling the departure of voyages, loading and unloading orders and packages, and looking up
 * transport headers and trucks. Each method posts a form-encoded body and returns an RxJava
 * Observable of BaseResponse wrapping the parsed bean, so callers subscribe to send the request
 * and read the result from the wrapper. Methods taking a map send every entry as a form field, so
 * those field names live with the caller. The other methods name each field here, and an array
 * parameter is sent as the same field repeated once per element.
 */
package com.prironor.main.modulevoyageload.api;

import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.modulebase.entity.bean.TruckBean;
import com.prironor.main.modulebase.entity.bean.TruckUniquebean;
import com.prironor.main.modulevoyageload.entity.bean.LineLoadingBean;
import com.prironor.main.modulevoyageload.entity.bean.LoadOrderBarNoBean;
import com.prironor.main.modulevoyageload.entity.bean.LoadResultBean;
import com.prironor.main.modulevoyageload.entity.bean.TransportHdr;
import com.prironor.main.modulevoyageload.entity.bean.VoyageLoadBean;
import com.prironor.main.modulevoyageload.entity.bean.VoyageLoadDetailsBean;
import com.prironor.main.modulevoyageload.entity.bean.VoyageLoadingItemBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Paths carry no leading slash, so Retrofit resolves each against the base URL's path rather than
 * the host root. A FieldMap that is null, or holds a null key or value, makes Retrofit throw
 * before anything is sent.
 */
public interface VoyageLoadService {
    /**
     * Prefix for transport header lookups. The path of selectTransportHdrByTransportNo writes this
     * text out as a literal, so changing the prefix here would leave that endpoint where it is.
     */
    String VOYAGE_MANAGE = "transportHdr/";
    /**
     * Prefix for voyage operations. The paths of selectOrderAndPackageLoaded,
     * unloadOrderFromVoyage and loadOrderToVoyage spell out the same text literally and would not
     * follow a change here.
     */
    String VOYAGE_LOAD = "voyage/";
    /**
     * Prefix for truck lookups, used by both methods that query a truck by its unique mark.
     */
    String TRUCK = "truck/";
    /**
     * 添加班次
     */
    @POST(VOYAGE_LOAD + "addVoyageHdr")
    @FormUrlEncoded
    Observable<BaseResponse<VoyageLoadBean>> addVoyage(@FieldMap Map<String, String> map);

    /**
     * Lists transport headers filtered by discPlaceId. Retrofit leaves a null value out of the
     * form body rather than sending an empty field.
     */
    @POST(VOYAGE_MANAGE + "selectTransportList4Voyage")
    @FormUrlEncoded
    Observable<BaseResponse<List<TransportHdr> >> selectTransportList4Voyage(@Field("discPlaceId") String discPlaceId);

    /**
     * 获取班次列表
     */
    @POST(VOYAGE_LOAD + "selectVoyageByConditions")
    @FormUrlEncoded
    Observable<BaseResponse<List<VoyageLoadBean> >> getVoyageLoadList(@FieldMap Map<String, String> map);



    /**
     * 获取班次订单包裹信息
     */
    @POST(VOYAGE_LOAD +"selectOrderAndPackageForLoad")
    @FormUrlEncoded
    Observable<BaseResponse<List<VoyageLoadingItemBean>>> getOrderAndPackageForLoad(@FieldMap Map<String, String> map);

    /**
     * Fetches the detail rows of one order within one voyage, keyed by both orderNo and voyageId.
     * A null argument is omitted from the body rather than sent empty.
     */
    @POST(VOYAGE_LOAD + "selectOderDtlByOrderNo")
    @FormUrlEncoded
    Observable<BaseResponse<List<LoadOrderBarNoBean>>> getLoadOrderBarNo (@Field("orderNo")String orderNo, @Field("voyageId")String voyageId);
    /**
     * 获取交叉装车线路
     */
    @POST(VOYAGE_LOAD + "crossLoadDeptList")
    @FormUrlEncoded
    Observable<BaseResponse<List<LineLoadingBean> >> crossLoadDeptList(@FieldMap Map<String, String> map);

    /**
     * 获取交叉装车班次列表
     */
    @POST(VOYAGE_LOAD + "crossVoyageList")
    @FormUrlEncoded
    Observable<BaseResponse<List<VoyageLoadBean>>> crossVoyageList(@FieldMap Map<String, String> map);


    /**
     * 确认班次
     */
    @POST(VOYAGE_LOAD + "confirmVoyage")
    @FormUrlEncoded
    Observable<BaseResponse<Object>> confrimVoyage(@FieldMap Map<String, String> map);
    /**
     * 根据班次单号获取班次信息，班次不存在时创建
     */
    @POST(VOYAGE_LOAD + "selectVoyageHdrOrCreateByTransportNo")
    @FormUrlEncoded
    Observable<BaseResponse<VoyageLoadBean> > selectVoyageHdrOrCreateByTransportNo(@Field("transportNo")String barcodeNo);

    /**
     * 删除班次
     */
    @POST(VOYAGE_LOAD + "deleteVoyage")
    @FormUrlEncoded
    Observable<BaseResponse<String[]> > deleteVoyageById(@Field("voyageIds")String[] voyageIds);

    /**
     * 取消发车
     */
    @POST(VOYAGE_LOAD + "cancelDepartVoyage")
    @FormUrlEncoded
    Observable<BaseResponse<Object>> cancelDepartVoyage(@Field("voyageId") String voyageId);


    /**
     * 根据线路编号获取信息
     */
    @POST(VOYAGE_MANAGE + "selectTransportHdrByNo")
    @FormUrlEncoded
    Observable<BaseResponse<TransportHdr>> selectTransportHdrByNo(@Field("transportNo")String transportNo);


    /**
     * 根据车辆唯一标识获取车辆信息
     */
    @POST(TRUCK + "selectTruckByUniqueMark")
    @FormUrlEncoded
    Observable<BaseResponse<TruckBean>> selectTruckByTruckUniqueMark(@Field("truckUniqueMark")String barcodeNo);


    /**
     * 根据线路编号获取线路信息
     */
    @POST("transportHdr/selectTransportHdrByTransportNo")
    @FormUrlEncoded
    Observable<BaseResponse<TransportHdr>> selectTransportHdrByTransportNo(@Field("transportNo") String transportNo);

    /**
     * Posts to the same path as selectTruckByTruckUniqueMark but parses the reply into
     * TruckUniquebean, so the same response can be read through either bean, whichever has the
     * fields the caller needs.
     */
    @POST(TRUCK + "selectTruckByUniqueMark")
    @FormUrlEncoded
    Observable<BaseResponse<TruckUniquebean>> selectTruckByUniqueMark(@Field("truckUniqueMark") String truckUniqueMark);


    /**
     * 根据条形码返回班次信息
     */
    @POST(VOYAGE_LOAD + "selectVoyageHdrByTransportNo")
    @FormUrlEncoded
    Observable<BaseResponse<List<VoyageLoadBean>>> selectVoyageHdrByTransportNo(@Field("transportNo") String transportNo,
                                                                                @Field("type") String type);


    /**
     * 获取配载信息
     */
    @POST("voyage/selectOrderAndPackageLoaded")
    @FormUrlEncoded
    Observable<BaseResponse<List<VoyageLoadDetailsBean>>> selectOrderAndPackageLoaded(@Field("voyageId") String voyageId);

    /**
     * 删除配载明细
     */
    @POST("voyage/unloadOrderFromVoyage")
    @FormUrlEncoded
    Observable<BaseResponse<List<VoyageLoadingItemBean>>> unloadOrderFromVoyage(@Field("voyageId")String voyageId,
                                                                                @Field("packageNos")String[] packageNo,
                                                                                @Field("orderBarNos")String[] orderBarNo);

    /**
     * 装车
     */
    @POST("voyage/loadOrderToVoyage")
    @FormUrlEncoded
    Observable<BaseResponse<LoadResultBean>> loadOrderToVoyage(@Field("voyageId")String voyageId,
                                                               @Field("loadType")String loadType,
                                                               @Field("orderBarNos")String[] orderBarNo,
                                                               @Field("packageNos")String[] packageNo,
                                                               @Field("isScan")int isScan,
                                                               @Field("orderNos")String[] orderNos,
                                                               @Field("loadImgUrl")String loadImgUrl);




}
