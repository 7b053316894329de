package com.prironor.main.modulebase.api;

import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.modulebase.entity.bean.OrderInfo;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 异常件的数据请求: the waybill an exception is about.
 */
public interface ExceptionService {

    /**
     * 根据运单号查询运单信息
     */
    @FormUrlEncoded
    @POST("orderHdr/selectOrderHdrByOrderNo")
    Observable<BaseResponse<OrderInfo>> selectOrderHdrByOrderNo(@Field("orderNo") String orderNo);
}
