/*
 * Declares the main module's HTTP calls: banner images, the permission menu, version check,
 * password change, truck, driver and department lists, login, login registration check, and
 * reading and editing a department's address book. Each method returns an RxJava Observable that
 * wraps a BaseResponse with a typed payload, and the request is sent only when that Observable is
 * subscribed. Most methods post form-encoded bodies, built from named fields or from a map in
 * which each entry becomes one form field.
 */
package com.prironor.main.modulemain.api;

import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.modulebase.entity.bean.DepartmentBean;
import com.prironor.main.modulebase.entity.bean.DriverBean;
import com.prironor.main.modulebase.entity.bean.HomeMenuPerissionBean;
import com.prironor.main.modulebase.entity.bean.TruckBean;
import com.prironor.main.modulebase.entity.bean.UserBean;
import com.prironor.main.modulemain.entity.bean.CheckUpdateBean;
import com.prironor.main.modulemain.entity.bean.DeptAddressBook;
import com.prironor.main.modulemain.entity.bean.SystemImageUrlBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Retrofit requires a FormUrlEncoded method to have at least one Field or FieldMap parameter, so
 * checkUpDateVersion, which has none, leaves the annotation off. Retrofit rejects a FieldMap that
 * holds a null key or value, and it sends other values as their string form, such as the two
 * coordinate doubles in loginAndToken. Each path is relative and resolves against the base URL of
 * the Retrofit instance that creates this service.
 */
public interface MainService {

    /**
     * 轮播图
     * @return
     */
    @FormUrlEncoded
    @POST("systemImageUrl/selectSystemImageUrl")
    Observable<BaseResponse<List<SystemImageUrlBean>>> selectSystemImageUrl(@Field("terminal")String terminal);

    /**
     * 查询菜单列表
     * @param terminal
     * @return
     */
    @FormUrlEncoded
    @POST("webMenu/selectAllWebMenuForAndroid")
    Observable<BaseResponse<List<HomeMenuPerissionBean>>> getHomeMenuList(@Field("terminal")String terminal);

    /**
     * 检测新版本
     * @return
     */
    @POST("mobileVersion/selectMobileVersion")
    Observable<BaseResponse<CheckUpdateBean>> checkUpDateVersion();

    /**
     *修改密码
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("employee/editEmployeePassword")
    Observable<BaseResponse<Object>> modifyPassword(@FieldMap Map<String, String> params);


    /**
     *获取车辆信息
     */
    @FormUrlEncoded
    @POST("truck/selectTruckAll")
    Observable<BaseResponse<List<TruckBean>>> selectTrucks(@FieldMap Map<String, Object> params);

    /**
     *获取司机信息
     */
    @FormUrlEncoded
    @POST("driver/selectDriversByConditions")
    Observable<BaseResponse<List<DriverBean>>> selectDrivers(@FieldMap Map<String, Object> params);


    /**
     *获取公司部门
     */
    @FormUrlEncoded
    @POST("department/selectAllDepartment")
    Observable<BaseResponse<List<DepartmentBean>>> selectAllDepartment(@FieldMap Map<String, Object> params);


    /**
     * 登录
     *
     * @param username 用户名
     * @param password 密码
     * @return
     */
    @FormUrlEncoded
    @POST("token/login")
    Observable<BaseResponse<UserBean>> loginAndToken(
            @Field("username") String username,
            @Field("password") String password,
            @Field("terminal") String terminal,
            @Field("XLong") double xLong,
            @Field("YLati") double yLati,
            @Field("city") String city,
            @Field("ipAddress") String ipAddress,
            @Field("ipHost") String ipHost,
            @Field("machineCode") String machineCode,
            @Field("versionCode") String versionCode);

    /**
     * 登录注册查询
     *
     * @return
     */
    @FormUrlEncoded
    @POST("loginRegister/applyLoginRegister")
    Observable<BaseResponse<List<UserBean>>> loginCheck(@FieldMap Map<String, Object> params);


    /**
     * 部门通讯簿
     *
     * @return
     */
    @FormUrlEncoded
    @POST("addressBook/selectDeptAddressBookByDeptId")
    Observable<BaseResponse<DeptAddressBook>> selectAddressBookByDeptId(@Field("deptId") String deptId,
                                                                        @Field("module") String module);

    /**
     * 修改 -- 部门通讯簿
     */
    @FormUrlEncoded
    @POST("addressBook/editDeptAddressBookByDeptId")
    Observable<BaseResponse<Object>> editAddressBookByDeptId(@FieldMap Map<String, Object> params);

}
