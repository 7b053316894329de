/*
 * Declares the Retrofit endpoints for customer records, a dictionary lookup and delivery groups.
 * Every method posts a URL-encoded form and returns an RxJava Observable of a BaseResponse that
 * wraps the parsed payload. The paths are relative, so they resolve against the base URL of
 * whichever Retrofit instance creates this interface.
 */
package com.prironor.main.modulecustomermoney.api;

import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.modulebase.entity.bean.DictionaryBean;
import com.prironor.main.modulecustomermoney.entity.bean.CustomerMoney;
import com.prironor.main.modulecustomermoney.entity.bean.DeliveryEmp;
import com.prironor.main.modulecustomermoney.entity.bean.DeliveryGroup;
import com.prironor.main.modulecustomermoney.entity.bean.DistinctBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface CustomerMoneyService {
    /**
     * Both prefixes end in a slash so they can be joined directly to an endpoint name. They must
     * stay compile-time constants, because annotation values accept only constants.
     */
    String CUSTOMER_MONEY = "customerMemory/";
    String DICTIONARY = "dictionary/";


    /**
     * Each map entry is sent as its own form field. Retrofit rejects a null key or value in a
     * FieldMap when it builds the request.
     */
    @FormUrlEncoded
    @POST(CUSTOMER_MONEY + "selectCustomerMemoryManageList")
    Observable<BaseResponse<List<CustomerMoney>>> getCustomerMoneyList(
            @FieldMap Map<String, String> map
    );

    @FormUrlEncoded
    @POST(CUSTOMER_MONEY + "selectCustomerMemoryById")
    Observable<BaseResponse<CustomerMoney>> getCustomerMoneyById(
            @Field("customerId") String customerId
    );

    @FormUrlEncoded
    @POST(CUSTOMER_MONEY + "insertCustomerMemory")
    Observable<BaseResponse<Object>> addCustomerMoney(
            @FieldMap Map<String, String> map
    );

    @FormUrlEncoded
    @POST(CUSTOMER_MONEY + "updateCustomerMemory")
    Observable<BaseResponse<Object>> editCustomerMoney(
            @FieldMap Map<String, String> map
    );

    /**
     * Retrofit sends each array element as a separate customerIds field, so deleting three ids
     * repeats that field three times in the body.
     */
    @FormUrlEncoded
    @POST(CUSTOMER_MONEY + "deleteCustomerById")
    Observable<BaseResponse<Object>> deleteCustomerMoney(
            @Field("customerIds") String[] customerIds
    );

    @FormUrlEncoded
    @POST(DICTIONARY  + "selectDictionaryAllByTypeCode")
    Observable<BaseResponse<List<DictionaryBean>>> selectDictionaryAllByTypeCode(
            @Field("typeCode") String typeCode
    );

    @FormUrlEncoded
    @POST(CUSTOMER_MONEY  + "auditByCustomerId")
    Observable<BaseResponse<Object>> auditByCustomerId(
            @Field("customerId") String customerId
    );

    @FormUrlEncoded
    @POST("deliveryerGroupHdr/selectDeliveryerGroupHdrByDeptId")
    Observable<BaseResponse<List<DeliveryGroup>>> selectDeliveryGroupHdr(
            @Field("deptId") String deptId
    );

    @FormUrlEncoded
    @POST("deliveryerGroupHdr/selectDeliveryerGroupDtl")
    Observable<BaseResponse<List<DeliveryEmp>>> selectDeliveryGroupDtl(
            @Field("deptId") String deptId,
            @Field("groupId") String groupId
    );

    /**
     * The literal path is the same as CUSTOMER_MONEY plus the endpoint name. The coordinates are
     * sent as strings and are not parsed.
     */
    @FormUrlEncoded
    @POST("customerMemory/selectCustomerMemoryDistinct")
    Observable<BaseResponse<DistinctBean>> selectCustomerMemoryDistinct(
            @Field("longitude") String longitude,
            @Field("latitude") String latitude,
            @Field("deptId") String deptId
    );
}
