/*
 * Retrofit declarations for the merchant-management endpoints: project list and query, project
 * detail, basic and bank updates, project add, merchant info and add, and sub-business status,
 * apply and commit. Each method returns an RxJava Observable of BaseResponse wrapping the result
 * bean, or Object where no typed body is read, and the request runs only when that Observable is
 * subscribed. Methods that send data are form-encoded, taking either named fields or a whole
 * FieldMap.
 */
package com.prironor.tms.main.modulejumeng.manage.api;

import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.tms.main.modulejumeng.manage.bean.BusinessBean;
import com.prironor.tms.main.modulejumeng.manage.bean.MerchantBean;
import com.prironor.tms.main.modulejumeng.manage.bean.ProjectDetailsBean;
import com.prironor.tms.main.modulejumeng.manage.bean.ProjectManageBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ManageService {

    /**
     * Ends with a slash, so joining it to a relative path such as "item/get" yields
     * "customer-merchant/item/get" against the base URL.
     */
    String CUSTOMER_MERCHANT = "customer-merchant/";

    /**
     * 项目列表
     */
    @POST("customerMerchant/item/getItemList")
    Observable<BaseResponse<List<ProjectManageBean>>> getItemList();

    /**
     * 项目维护提单
     */
    @POST(CUSTOMER_MERCHANT+"item/queryItem")
    @FormUrlEncoded
    Observable<BaseResponse<List<ProjectManageBean>>> itemQueryItem(@Field("status") String status,
                                                                    @Field("commit") String commit);


    /**
     * 项目维护添加提单
     */
    @POST(CUSTOMER_MERCHANT+"item/get")
    @FormUrlEncoded
    Observable<BaseResponse<ProjectDetailsBean>> itemGet(@Field("itemId") String itemId);

    /**
     * 项目维护添加提单
     */
    @POST(CUSTOMER_MERCHANT+"item/basics/update")
    @FormUrlEncoded
    Observable<BaseResponse<Object>> itemBasicsUpdate(@FieldMap Map<String, Object> map);

    /**
     * 项目银行信息提交
     */
    @POST(CUSTOMER_MERCHANT+"item/bank/update")
    @FormUrlEncoded
    Observable<BaseResponse<Object>> itemBankUpdate(@FieldMap Map<String, Object> map);


    /**
     * 商户信息
     */
    @POST(CUSTOMER_MERCHANT+"get")
    Observable<BaseResponse<MerchantBean>> customerMerchantGet();

    /**
     * 商户信息添加
     */
    @POST(CUSTOMER_MERCHANT+"add")
    @FormUrlEncoded
    Observable<BaseResponse<Object>> customerMerchantAdd(@FieldMap Map<String, Object> map);

    /**
     * 商户项目维护添加
     */
    @POST(CUSTOMER_MERCHANT+"item/add")
    @FormUrlEncoded
    Observable<BaseResponse<Object>> itemAdd(@FieldMap Map<String, Object> map);

    /**
     * 获取子商户审核状态
     */
    @POST(CUSTOMER_MERCHANT+"sub-business/getInfo")
    @FormUrlEncoded
    Observable<BaseResponse<BusinessBean>> subBusinessGetInfo(@Field("subBusinessCode") String subBusinessCode);

    /**
     * 子商户审核申请
     */
    @POST(CUSTOMER_MERCHANT+"sub-business/apply/add")
    @FormUrlEncoded
    Observable<BaseResponse<Object>> subBusinessApplyAdd(@FieldMap Map<String, Object> map);

    /**
     * 商户提交审核
     */
    @POST(CUSTOMER_MERCHANT+"sub-business/apply/commit")
    @FormUrlEncoded
    Observable<BaseResponse<Object>> subBusinessApplyCommit(@FieldMap Map<String, Object> map);

}
