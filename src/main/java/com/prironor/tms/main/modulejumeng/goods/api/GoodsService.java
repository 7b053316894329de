/*
 * Declares form-encoded POST endpoints for shipment orders under preOrderJum/, covering the list,
 * receive, reject and details calls. It also declares endpoints for change requests under
 * preOrderJumModify/: list, add, review list, review details, approve and reject. Each method
 * returns an RxJava Observable of BaseResponse, and the request is sent when that Observable is
 * subscribed.
 */
package com.prironor.tms.main.modulejumeng.goods.api;

import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.tms.main.modulejumeng.bean.goods.BeeGoodsDetailsBean;
import com.prironor.tms.main.modulejumeng.goods.bean.BeeGoodsBean;
import com.prironor.tms.main.modulejumeng.goods.bean.BeeGoodsChangeBean;
import com.prironor.tms.main.modulejumeng.goods.bean.BeeGoodsConfirmBean;
import com.prironor.tms.main.modulejumeng.order.bean.ConfirmCheckDetailsBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface GoodsService {
    /**
     * Neither prefix has a leading slash, so Retrofit resolves each path against the path of the
     * configured base URL, not the host root.
     */
    String PRE_ORDER_JUM = "preOrderJum/";
    String PRE_ORDER_JUM_MODIFY = "preOrderJumModify/";

    /**
     * 装运列表接口
     */
    @FormUrlEncoded
    @POST(PRE_ORDER_JUM + "getPreOrderJumList")
    Observable<BaseResponse<List<BeeGoodsBean>>> getPreOrderJumList(@FieldMap Map<String, String> map);


    /**
     * 装运接收接口
     */
    @FormUrlEncoded
    @POST(PRE_ORDER_JUM + "receiveOrder")
    Observable<BaseResponse<Object>> receiveOrder(@Field("orderNumber") String orderNumber);


    /**
     * 装运拒绝接收接口
     */
    @FormUrlEncoded
    @POST(PRE_ORDER_JUM + "rejectOrder")
    Observable<BaseResponse<Object>> rejectOrder(@Field("orderNumber") String orderNumber);




    /**
     * 订单详情
     */
    @FormUrlEncoded
    @POST(PRE_ORDER_JUM + "preOrderJumDetails")
    Observable<BaseResponse<BeeGoodsDetailsBean>> preOrderJumDetails(@Field("orderNumber") String orderNo);



    /**
     * 申请修改列表
     */
    @FormUrlEncoded
    @POST(PRE_ORDER_JUM_MODIFY + "getPreOrderJumModify")
    Observable<BaseResponse<List<BeeGoodsChangeBean>>> getPreOrderJumModify(@FieldMap Map<String, String> map);


    /**
     * 新增申请修改
     */
    @FormUrlEncoded
    @POST(PRE_ORDER_JUM_MODIFY + "addPreOrderJumModify")
    Observable<BaseResponse<Object>> addPreOrderJumModify(@FieldMap Map<String, String> map);



    /**
     * 审核列表
     */
    @FormUrlEncoded
    @POST(PRE_ORDER_JUM_MODIFY + "getPreOrderJumModify")
    Observable<BaseResponse<List<BeeGoodsConfirmBean>>> getPreOrderJumModifyConfirm(@FieldMap Map<String, String> map);




    /**
     * 审核时查询单号详情
     */

    @FormUrlEncoded
    @POST(PRE_ORDER_JUM_MODIFY + "modifyDetailsListApp")
    Observable<BaseResponse<ConfirmCheckDetailsBean>> modifyDetailsListApp(@Field("applyCode") String applyCode);

    /**
     * 审核通过申请
     */
    @FormUrlEncoded
    @POST(PRE_ORDER_JUM_MODIFY + "orderModifyAudit")
    Observable<BaseResponse<Object>> orderModifyAudit(@Field(value ="applyCode") String applyCode,  @Field(value ="remark") String remark);

    /**
     * 拒绝申请
     */
    @FormUrlEncoded
    @POST(PRE_ORDER_JUM_MODIFY + "orderModifyReject")
    Observable<BaseResponse<Object>> orderModifyReject(@Field(value ="applyCode") String applyCode, @Field(value ="remark") String remark);


}
