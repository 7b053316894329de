/*
 * Declares the material-management HTTP API for Retrofit. Every method is a POST whose relative
 * path is one of the prefix constants below followed by an action name, so selectItemsObjSend goes
 * to itemsObjSend/selectItemsObjSend under the client's base URL. All methods except
 * selectItemsClass are form-url-encoded and send either a caller-built field map or a few named
 * fields. Each call returns an RxJava Observable of BaseResponse that carries the typed payload,
 * or Object where no payload is typed. With Retrofit's RxJava adapter, the request runs only when
 * the Observable is subscribed.
 */
package com.prironor.main.modulematerialmanage.apis;

import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.modulematerialmanage.entity.DeptEmpBean;
import com.prironor.main.modulematerialmanage.entity.DutyDetailsBean;
import com.prironor.main.modulematerialmanage.entity.MaterialAuthBean;
import com.prironor.main.modulematerialmanage.entity.MaterialDetailsBean;
import com.prironor.main.modulematerialmanage.entity.MaterialErrorBean;
import com.prironor.main.modulematerialmanage.entity.MaterialRecoveryBean;
import com.prironor.main.modulematerialmanage.entity.MaterialSendBean;
import com.prironor.main.modulematerialmanage.entity.MaterialTypeDetailsBean;
import com.prironor.main.modulematerialmanage.entity.RecoveryDataBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface MaterialService {

    /**
     * The prefixes end with a slash and have no leading one, so each is appended to the base URL's
     * path. This group covers sending, authorization, use and lookup by number.
     * batchDelectItemsClassAuth sends its String array as one itemsOwnerId field per element, and
     * editItemsClassAuth sends its int and double values as text.
     */
    String ITEMSOBJSEND = "itemsObjSend/";
    String ITEMSCLASS = "itemsClass/";
    /**
     * Used by selectEmployeeByDepartmentId, which sends the single field deptId.
     */
    String EMPLOYEE = "employee/";
    /**
     * Covers recovery queries, single recovery and batch recovery; addItemsObjReturn sends
     * itemsTypeId, itemsObjNo and paidDepositStatus as separate fields.
     */
    String ITEMSOBJRETURN = "itemsObjReturn/";
    /**
     * Only selectItemsObj uses this prefix.
     */
    String ITEMSOBJ = "itemsObj/";
    /**
     * Only selectItemsObjDuty uses this prefix, and it sends the single field itemsErrorId.
     */
    String ITEMSOBJDUTY = "itemsObjDuty/";
    /**
     * Query, add, edit and audit of errors all use this prefix; the declared payload is a list of
     * RecoveryDataBean for editItemsObjError and a list of MaterialErrorBean for
     * auditItemsObjError.
     */
    String ITEMSOBJERROR = "itemsObjError/";
    /**
     * exchangeItemsCheck sends itemsSendId and sendId as named fields, while exchangeItems sends a
     * free-form map.
     */
    String EXCHANGE = "exchange/";

    /**
     * 查询待发放物资列表
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST(ITEMSOBJSEND + "selectItemsObjSend")
    Observable<BaseResponse<List<MaterialSendBean>>> selectItemsObjSend(@FieldMap Map<String, Object> params);

    /**
     * 查询物资类别
     * @return
     */
    @POST(ITEMSCLASS + "selectItemsClass")
    Observable<BaseResponse<List<MaterialTypeDetailsBean>>> selectItemsClass();

    /**
     * 通过部门ID查询员工
     * @return
     */
    @FormUrlEncoded
    @POST(EMPLOYEE + "selectEmployeeByDepartmentId")
    Observable<BaseResponse<List<DeptEmpBean>>> selectEmployeeByDepartmentId(@Field("deptId") String deptId);

    /**
     * 物资授权
     * @return
     */
    @FormUrlEncoded
    @POST(ITEMSOBJSEND + "addItemsClassAuth")
    Observable<BaseResponse<Object>> addItemsClassAuth(@FieldMap Map<String, Object> params);


    /**
     * 查询物资回收
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST(ITEMSOBJRETURN + "selectItemsObjReturn")
    Observable<BaseResponse<List<MaterialRecoveryBean>>> selectItemsObjReturn(@FieldMap Map<String, Object> params);

    /**
     * 批量物资回收
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST(ITEMSOBJRETURN + "batchAddItemsObjReturn")
    Observable<BaseResponse<Object>> batchAddItemsObjReturn(@FieldMap Map<String, Object> params);

    /**
     * 物品对象回收
     * @param itemsTypeId
     * @param itemsObjNo
     * @param paidDepositStatus
     * @return
     */
    @FormUrlEncoded
    @POST(ITEMSOBJRETURN + "addItemsObjReturn")
    Observable<BaseResponse<Object>> addItemsObjReturn(@Field("itemsTypeId") String itemsTypeId, @Field("itemsObjNo") String itemsObjNo,
                                                       @Field("paidDepositStatus") String paidDepositStatus);

    /**
     * 查询物品对象
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST(ITEMSOBJ + "selectItemsObj")
    Observable<BaseResponse<List<MaterialDetailsBean>>> selectItemsObj(@FieldMap Map<String, Object> params);

    /**
     *查询授权
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST(ITEMSOBJSEND + "selectItemsClassAuth")
    Observable<BaseResponse<List<MaterialAuthBean>>> selectItemsClassAuth(@FieldMap Map<String, Object> params);

    /**
     * 批量删除授权
     * @param itemsOwnerId
     * @return
     */
    @FormUrlEncoded
    @POST(ITEMSOBJSEND + "batchDelectItemsClassAuth")
    Observable<BaseResponse<Object>> batchDelectItemsClassAuth(@Field("itemsOwnerId") String itemsOwnerId[]);

    /**
     * 修改授权
     * @return
     */
    @FormUrlEncoded
    @POST(ITEMSOBJSEND + "editItemsClassAuth")
    Observable<BaseResponse<Object>> editItemsClassAuth(@Field("sendCount") int sendCount,@Field("totalDeposit") double totalDeposit,@Field("ownRemark") String ownRemark,
                                                        @Field("itemsOwnerId") String itemsOwnerId);

    /**
     * 查询异常
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST(ITEMSOBJERROR + "selectItemsObjError")
    Observable<BaseResponse<List<MaterialErrorBean>>> selectItemsObjError(@FieldMap Map<String, Object> params);

    /**
     * 添加异常
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST(ITEMSOBJERROR + "addItemsObjError")
    Observable<BaseResponse<Object>> addItemsObjError(@FieldMap Map<String, Object> params);
    /**
     * 修改异常
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST(ITEMSOBJERROR + "editItemsObjError")
    Observable<BaseResponse<List<RecoveryDataBean>>> editItemsObjError(@FieldMap Map<String, Object> params);

    /**
     * 查询责任
     * @param itemsErrorId
     * @return
     */
    @FormUrlEncoded
    @POST(ITEMSOBJDUTY + "selectItemsObjDuty")
    Observable<BaseResponse<List<DutyDetailsBean>>> selectItemsObjDuty(@Field("itemsErrorId") String itemsErrorId);


    /**
     * 审核异常
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST(ITEMSOBJERROR + "auditItemsObjError")
    Observable<BaseResponse<List<MaterialErrorBean>>> auditItemsObjError(@FieldMap Map<String, Object> params);

    /**
     * 物资使用
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST(ITEMSOBJSEND + "aidRecipientsForApp")
    Observable<BaseResponse<Object>> aidRecipientsForApp(@FieldMap Map<String, Object> params);

    /**
     *物资查询
     * @return
     */
    @FormUrlEncoded
    @POST(ITEMSOBJSEND + "selectAidItemObjByNo")
    Observable<BaseResponse<MaterialDetailsBean>> selectAidItemObjByNo(@FieldMap Map<String, Object> params);

    /**
     * 物资置换验证
     * @return
     */
    @FormUrlEncoded
    @POST(EXCHANGE + "exchangeItemsCheck")
    Observable<BaseResponse<Object>> exchangeItemsCheck(@Field("itemsSendId") String itemsSendId,@Field("sendId") String sendId);

    /**
     * 物资置换
     * @return
     */
    @FormUrlEncoded
    @POST(EXCHANGE + "exchangeItems")
    Observable<BaseResponse<Object>> exchangeItems(@FieldMap Map<String, Object> params);
}
