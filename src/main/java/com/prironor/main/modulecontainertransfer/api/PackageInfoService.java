package com.prironor.main.modulecontainertransfer.api;

import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.modulecontainertransfer.entity.bean.GoodsBoxListBean;
import com.prironor.main.modulecontainertransfer.entity.bean.PackageInfoBean;
import com.prironor.main.modulecontainertransfer.entity.bean.PackageLoadedBean;
import com.prironor.main.modulecontainertransfer.entity.bean.PackageOrderBean;
import com.prironor.main.modulecontainertransfer.entity.bean.PackagePrintBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * api接口
 */

public interface PackageInfoService {

    //配载单号或者箱号信息接口路径前缀
    String PACKAGE_INFO = "packgeInfo/";

    /**
     * 按条件查询配载单号或者箱号信息
     */
    @FormUrlEncoded
    @POST(PACKAGE_INFO + "selectPackageHdrConditions")
    Observable<BaseResponse<List<GoodsBoxListBean>>> selectPackageHdrConditions(@FieldMap Map<String, String> map);


    /**
     * 查询所有混装配载单号或者箱号信息
     */
    @POST("packageType/inquiryAllPackageInfo")
    Observable<BaseResponse<List<PackageInfoBean>>> inquiryAllPackageInfo();



    /**
     * 创建配载单号或者箱号信息
     * @param packageNumber 单号
     * @param discPlaceId 目的地ID
     * @param discPlaceName 目的地名称
     * @param dlvrDeptNo 工作部门编码
     */
    @FormUrlEncoded
    @POST(PACKAGE_INFO + "createPackage")
    Observable<BaseResponse<Object>> createPackage(@Field("packageNumber") String packageNumber,
                                                   @Field("discPlaceId") String discPlaceId,
                                                   @Field("discPlaceName") String discPlaceName,
                                                   @Field("dlvrDeptNo") String dlvrDeptNo);

    /**
     * 根据配载单号或者箱号id修改单号
     */
    @FormUrlEncoded
    @POST(PACKAGE_INFO + "updatePackageNumberById")
    Observable<BaseResponse<Object>> updatePackageNumberById(@Field("packageNumber") String packageNumber,
                                                           @Field("packageId") String packageId);
    /**
     * 根据配载单号或者箱号id删除数据
     */
    @FormUrlEncoded
    @POST(PACKAGE_INFO + "deletePackageInfo")
    Observable<BaseResponse<Object>> deletePackageInfo(@Field("packageIds") String packageIds);

    /**
     * 根据配载单号或者箱号id锁车
     * @param isLocked "1","锁车","0","不锁车"；
     */
    @FormUrlEncoded
    @POST(PACKAGE_INFO + "lockedPackage")
    Observable<BaseResponse<Object>> lockedPackage(@Field("packageId") String packageId,
                            @Field("isLocked") String isLocked);

    /**
     * 根据配载单号或者箱号id获取订单信息在装车时需要
     */
    @FormUrlEncoded
    @POST(PACKAGE_INFO + "selectPackageHdrById")
    Observable<BaseResponse<PackageLoadedBean>> getOrderLoadedByPackageId(@Field("packageId") String packageId);

    /**
     * 根据配载单号或者箱号id获取已装车和未装车的订单给右侧已选择的列表赋值
     * - packageStatus：配载单托运单状态  "1","已装车","2","未装车"
     */
    @FormUrlEncoded
    @POST(PACKAGE_INFO + "selectOrderALLLoadedHdrByPackageNo")
    Observable<BaseResponse<List<PackageOrderBean>>> getOrderToLoadAndLoadedByPackageId(@Field("packageId") String packageId);


    /**
     * 根据配载单号或箱号id添加订单信息
     */
    @FormUrlEncoded
    @POST(PACKAGE_INFO + "addPackageInfo")
    Observable<BaseResponse<PackageOrderBean>> addPackage(@Field("packageId") String packageId,
                                                       @Field("orderBarNos") String orderBarNos);

    /**
     * 根据配载单号或箱号id新增订单信息
     */
    @FormUrlEncoded
    @POST(PACKAGE_INFO + "addPackageInfo")
    Observable<BaseResponse<Object>> addPackageInfo(@Field("packageId") String packageId,
                                                    @Field("orderBarNos") String orderBarNos);

    /**
     * 根据配载单号或箱号id删除订单信息
     */
    @FormUrlEncoded
    @POST(PACKAGE_INFO + "unLoadedPackageInfo")
    Observable<BaseResponse<Object>> unLoadedPackageInfo(@Field("packageId") String packageId,
                                                    @Field("orderBarNos") String orderBarNos);

    /**
     * 根据配载单号或箱号拆箱
     */
    @FormUrlEncoded
    @POST(PACKAGE_INFO + "unboxingPackage")
    Observable<BaseResponse<Object>> unboxingPackage(@Field("packageId") String packageId);

    /**
     * 根据配载单号或箱号查询打印详细
     */
    @FormUrlEncoded
    @POST(PACKAGE_INFO + "selectPackageForPrint")
    Observable<BaseResponse<List<PackagePrintBean>>> selectPackageForPrint(@Field("packageNos") String packageNos);
}
