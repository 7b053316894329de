/*
 * Retrofit interface for the receive and pay transfer calls. Both calls are form-encoded POSTs
 * that return an Observable of BaseResponse: one lists transfers from a map of form fields, the
 * other lists the orders under one transfer id.
 */
package com.prironor.tms.modulereceivepay.api;

import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.tms.modulereceivepay.entity.DetailsOrderBean;
import com.prironor.tms.modulereceivepay.entity.WriteOffAccountBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 收付款 Retrofit 接口
 */
public interface ReceivePayService {

    /**
     * The prefix has no leading slash, so each path, such as TransferDff/selectTransferDffList, is
     * resolved relative to the configured base URL.
     */
    String TRANSFER_DFF = "TransferDff/";

    /**
     * 按查询条件查询到付转账单列表
     */
    @FormUrlEncoded
    @POST(TRANSFER_DFF + "selectTransferDffList")
    Observable<BaseResponse<List<WriteOffAccountBean>>> selectTransferDffList(
            @FieldMap Map<String, String> params);

    /**
     * 根据转账单Id查询到付运单详细列表
     */
    @FormUrlEncoded
    @POST(TRANSFER_DFF + "selectOrderDffListByTransferId")
    Observable<BaseResponse<List<DetailsOrderBean>>> selectOrderDffListByTransferId(
            @Field("dffTransferId") String dffTransferId);


}
