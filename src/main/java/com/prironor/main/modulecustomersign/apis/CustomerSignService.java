/*
 * Declares the Retrofit endpoints for customer sign-in. Each method posts a form-encoded body
 * under the signin/ path and returns an RxJava Observable that emits the server's BaseResponse
 * wrapper.
 */
package com.prironor.main.modulecustomersign.apis;

import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.modulecustomersign.entity.bean.SignOrderBean;
import com.prironor.main.modulecustomersign.entity.bean.SignOrderResultBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface CustomerSignService {

    String CUSTOMER_SIGN = "signin/";

    /**
     * 获取客户签收列表
     */
    @FormUrlEncoded
    @POST(CUSTOMER_SIGN + "getSignList")
    Observable<BaseResponse<List<SignOrderBean>>> getSignList(@FieldMap Map<String, String> param);


    /**
     * 客户签收
     */
    @FormUrlEncoded
    @POST(CUSTOMER_SIGN + "addSign")
    Observable<BaseResponse<Object>> addSign(@FieldMap Map<String, String> param);

    /**
     * 取消签收
     */
    @FormUrlEncoded
    @POST(CUSTOMER_SIGN + "cancelSign")
    Observable<BaseResponse<Object>> cancelSign(@Field(value = "orderId") String orderId,
                                                @Field(value = "signinId") String signinId);

    /**
     * 批量签收
     */
    @FormUrlEncoded
    @POST(CUSTOMER_SIGN + "batchAddSign")
    Observable<BaseResponse<SignOrderResultBean>> batchAddSign(@Field(value = "customerSignins") String customerSignins);
}
