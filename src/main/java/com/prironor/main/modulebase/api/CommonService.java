/*
 * Declares the Retrofit endpoints the base module uses for system parameters, dictionaries,
 * orders, permissions, uploads, organisation data, areas, payment and file download. Each method
 * returns an RxJava Observable, so nothing is sent until a caller subscribes, and most results
 * come wrapped in BaseResponse. Paths are relative and resolve against the Retrofit base URL,
 * except download, which takes a full address. Form-encoded methods send their arguments as
 * fields, multipart ones send caller-built parts, and the rest take no arguments.
 */
package com.prironor.main.modulebase.api;

import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.modulebase.entity.bean.BaseChildOrderBean;
import com.prironor.main.modulebase.entity.bean.CompanyBean;
import com.prironor.main.modulebase.entity.bean.CompanyLogo;
import com.prironor.main.modulebase.entity.bean.ConfigSystemBean;
import com.prironor.main.modulebase.entity.bean.CustomerMemoryListBean;
import com.prironor.main.modulebase.entity.bean.DepartmentBean;
import com.prironor.main.modulebase.entity.bean.DeptAreaBean;
import com.prironor.main.modulebase.entity.bean.DictionaryBean;
import com.prironor.main.modulebase.entity.bean.GoToDepartmentBean;
import com.prironor.main.modulebase.entity.bean.GovernorArea;
import com.prironor.main.modulebase.entity.bean.JmUploadImgBean;
import com.prironor.main.modulebase.entity.bean.OrderDetailsBean;
import com.prironor.main.modulebase.entity.bean.OrganizeFrameworkBean;
import com.prironor.main.modulebase.entity.bean.PaymentParamBean;
import com.prironor.main.modulebase.entity.bean.PermissionBean;
import com.prironor.main.modulebase.entity.bean.ServiceProduct;
import com.prironor.main.modulebase.entity.bean.UpdataPaymentBean;
import com.prironor.main.modulebase.entity.bean.UserBean;
import com.prironor.main.modulebase.view.governorAreaJm.adapter.GovernorAreaJm;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * The string constants are path prefixes ending in a slash, joined to an endpoint name to form a
 * relative path such as orderHdr/selectOrderHdrByOrderNo; some endpoints spell their prefix out
 * literally instead.
 */
public interface CommonService {
    // 系统配置
    String SYSTEM = "systemParam/";
    // 数据字典
    String DICTIONARY = "dictionary/";
    // 权限
    String OPER_PERMISSION = "operPermission/";
    // 上传
    String UPLOAD = "upload/";
    // 整单
    String ORDER_HDR = "orderHdr/";
    // 部门
    String DEPARTMENT = "department/";
    // 顾客备忘
    String CUSTOMER_MEMORY = "customerMemory/";
    // 异常订单
    String ORDER_ERROR = "orderError/";

    @POST("systemParam/selectSystemParamListByConditions")
    @FormUrlEncoded
    Observable<BaseResponse<List<ConfigSystemBean>>> selectSystemParamListByConditions(@Field("module") String module);

    /**
     * description: 根据代号获取单个系统配置
     *
     * @param paramCode
     */
    @POST(SYSTEM + "selectSystemParamByCode")
    @FormUrlEncoded
    Observable<BaseResponse<ConfigSystemBean>> selectSystemParamByCode(@Field("paramCode") String paramCode);
    /**
     * description: 根据类型获取数据字典列表
     *
     * @param typeCode
     */
    @POST(DICTIONARY + "selectDictionaryAllByTypeCode")
    @FormUrlEncoded
    Observable<BaseResponse<List<DictionaryBean>>> selectDictionaryAllByTypeCode(@Field("typeCode") String typeCode);

    /**
     * Takes no arguments and is not form-encoded, so the request carries no fields and the reply
     * is the whole dictionary list.
     */
    @POST(DICTIONARY + "selectDictionaryAll")
    Observable<BaseResponse<List<DictionaryBean>>> selectDictionaryAll();

    /**
     * description: 获取某条整单信息
     *
     * @param orderNo
     */
    @POST(ORDER_HDR + "selectOrderHdrByOrderNo")
    @FormUrlEncoded
    Observable<BaseResponse<OrderDetailsBean>> selectOrderHdrByOrderNo(@Field("orderNo") String orderNo);

    /**
     * Uses the same order number as the header lookup but returns a list of child order beans, the
     * type the bar-number adapters display.
     */
    @POST(ORDER_HDR + "selectOrderDtlByOrderNo")
    @FormUrlEncoded
    Observable<BaseResponse<List<BaseChildOrderBean>>> selectOrderDtlByOrderNo(@Field("orderNo") String orderNo);
    /**
     * description: 获取操作权限
     *
     * @param empId 员工id
     */
    @POST(OPER_PERMISSION + "selectEmployeeOperPermissionByEmpId")
    @FormUrlEncoded
    Observable<BaseResponse<List<PermissionBean>>> selectOrderErrorType(@Field("empId") String empId);
    /**
     * description: 增加异常订单
     */
    @POST(ORDER_ERROR + "addOrderError")
    @FormUrlEncoded
    Observable<BaseResponse<Object>> addOrderError(@FieldMap Map<String, String> orderErrorHdrMap);
    /**
     * The caller builds every multipart part, including its name and media type; the reply is a
     * list of strings.
     */
    @POST(UPLOAD + "uploadFileMobile")
    @Multipart
    Observable<BaseResponse<List<String>>> uploadFile(@Part List<MultipartBody.Part> params);

    @POST(DEPARTMENT + "selectDepartmentGoTo")
    Observable<BaseResponse<GoToDepartmentBean>> selectDepartmentGoTo();

    @POST("company/selectAllCompany")
    Observable<BaseResponse<List<CompanyBean>>> selectAllCompany();

    @POST("organizeFramework/selectAllOrganizeFramework")
    @FormUrlEncoded
    Observable<BaseResponse<List<OrganizeFrameworkBean>>> selectAllOrganizeFramework(@Field("module") String module);

    /**
     * Page number and page size are sent as form fields in their decimal form.
     */
    @POST("employee/selectEmployeesByConditions")
    @FormUrlEncoded
    Observable<BaseResponse<List<UserBean>>> selectEmployeesByConditions(@Field("pageNum") int pageNum,@Field("pageSize") int pageSize);

    /**
     * Each map entry becomes one form field, so the caller decides which filters are sent.
     */
    @POST("customerMemory/selectCustomerMemoryListForMobile")
    @FormUrlEncoded
    Observable<BaseResponse<List<CustomerMemoryListBean>>> selectCustomerMemoryListForMobile(@FieldMap Map<String,String> paramMap);

    /**
     * Same multipart form as uploadFile on a sub-path of that endpoint, but the reply is a single
     * bean rather than a list of strings.
     */
    @POST("upload/uploadFileMobile/jum")
    @Multipart
    Observable<BaseResponse<JmUploadImgBean>> uploadFileJm(@Part List<MultipartBody.Part> params);

    @POST("governorArea/selectAllGovernorArea")
    Observable<BaseResponse<List<GovernorArea>>> selectAllGovernorArea();

    @POST("deptArea/selectAllDeptArea")
    Observable<BaseResponse<List<DeptAreaBean>>> selectAllDeptArea();

    @POST("governorAreaJm/selectGovernorAreaJmAll")
    Observable<BaseResponse<List<GovernorAreaJm>>> selectAllGovernorAreaJm();

    @POST("productManage/selectServiceClassList")
    @FormUrlEncoded
    Observable<BaseResponse<List<ServiceProduct>>> selectServiceClassList(@Field("companyId") String companyId,@Field("serviceStatus") String serviceStatus);

    /**
     * Sends only the parent id as a form field; results share the GovernorAreaJm type of
     * selectAllGovernorAreaJm.
     */
    @POST("governorAreaJm/selectListByParIdAnlevel")
    @FormUrlEncoded
    Observable<BaseResponse<List<GovernorAreaJm>>> selectListByParIdAndLevel(@Field("parentId") String parentId);

    @POST("company/selectCompanyLogo")
    @FormUrlEncoded
    Observable<BaseResponse<CompanyLogo>> selectCompanyLogo(@Field("logoType") String logoType);

    /**
     * The raw ResponseBody is not wrapped in BaseResponse; the subscriber must read the stream and
     * close it, as OkHttp requires for every response body.
     */
    @Streaming   //返回数据是一个流的形式，意味这无需将返回体转化为byte[]这样就会大大节省内存，这样大文件也就不会oom了
    @GET      //这里的@Url就是一个完整的地址，而不是配置之前的  baseurl
    Observable<ResponseBody> download(@Url String url);

    /**
     * All six values travel as string form fields, including the amount and the order id list, so
     * the caller formats them beforehand.
     */
    @FormUrlEncoded()
    @POST("cashier/getPaymentCode")      //订单二维码支付
    Observable<BaseResponse<PaymentParamBean>> getPaymentParam(@Field("orderNo") String orderNo, @Field("orderIdList") String orderIdList,
                                                               @Field("businessType") String businessType, @Field("customerPayType") String customerPayType,
                                                               @Field("payType") String payType, @Field("transAmount") String transAmount);

    /**
     * Takes only the business number as a form field.
     */
    @FormUrlEncoded()
    @POST("cashier/syncEbankPaymentResult")              //修改订单支付状态
    Observable<BaseResponse<UpdataPaymentBean>>syncPaymentResult(@Field("businessNumber") String businessNumber);

    /**
     * Coordinates are passed as strings together with a department id and module, all as form
     * fields.
     */
    @FormUrlEncoded
    @POST("deptElectronFence/selectDiscDeptList")
    Observable<BaseResponse<List<DepartmentBean>>> selectDiscDeptList(@Field("longitude") String longitude, @Field("latitude") String latitude,
                                                                      @Field("deptId") String deptId, @Field("module") String module);

}
