/*
 * Represents one transport order row inside a dispatch plan, as shown in the plan's order list
 * screen. The class extends BaseSelectBean, so an instance can be passed wherever a BaseSelectBean
 * is expected. Its own state is a flat set of private fields, each read and written through a
 * plain getter and setter pair with no validation and no derived values. Several data items appear
 * twice, as a stored code and a separate display text (for example orderType with orderTypeValue,
 * and orderStatus with orderStatusValue). The bean keeps no link between the two halves of each
 * pair, so whoever fills it must set both. Times are raw long values and amounts are doubles, and
 * each reads 0 until set.
 */
package com.prironor.tms.moduledispatchmanage.entity;

import com.prironor.main.core.adapter.BaseSelectBean;

/**
 * 计划内运单列表-界面
 * */

public class TaskOrderListBean  extends BaseSelectBean {
    /**
     * Holds the identifier of the plan that this order belongs to. The bean only stores the string
     * and does not check that such a plan exists.
     */
    private String dispatchId;       //调度库ID

    private String refNo;            //客户参考号
    private String orderNo;          //运单单号
    private String orderType;        //运单类型
    /**
     * Set independently of orderType. Changing the code through setOrderType leaves this text as
     * it was.
     */
    private String orderTypeValue;   //运单类型

    private String customerId;       //客户ID
    private String customerName;     //客户名称
    private String customerMobile;   //客户电话号码

    private String loadDeptId;       //装货网点ID
    private String loadDeptName;     //装货网点名称
    private String loadDeptType;     //装货网点类型
    /**
     * Paired with loadDeptType the same way as the other code-and-text pairs. Each half has its
     * own setter, and neither updates the other.
     */
    private String loadDeptTypeValue;         //装货网点类型（中文）
    private String loadPointAdd;     //装货地址

    private String unloadDeptId;     //卸货网点ID
    private String unloadDeptName;   //卸货网点名称
    private String unloadDeptType;   //卸货网点类型
    /**
     * Holds the display text for unloadDeptType and must be set separately from that code.
     */
    private String unloadDeptTypeValue;//卸货网点类型（中文）
    private String unloadPointAdd;   //卸货地址

    /**
     * Both measures default to 0.0. An order whose volume or weight was never filled cannot be
     * told apart from one recorded as zero.
     */
    private double goodsCbm;         //体积
    private double goodsKgs;         //重量

    private String transportType;    //运输方式
    /**
     * Holds the display text for transportType. Nothing in this class fills it when transportType
     * changes.
     */
    private String transportTypeValue;   //运输方式（中文）
    private String truckTypeId;      //车型ID
    private String truckTypeIdValue; //车型
    private String truckTypeName;    //车型名称
    private String truckCode;        //车牌号码
    private double toTruckFreight;   //司机运费
    /**
     * Stored apart from toTruckFreight. No total or difference of the two is computed here.
     */
    private double toCompanyFreight; //代收运费
    private String orderStatus;      //运单状态
    /**
     * Holds the display text for orderStatus. Updating orderStatus alone leaves this text
     * unchanged.
     */
    private String orderStatusValue; //运单状态

    /**
     * Stored as a String rather than a boolean, so any text is accepted. Comparisons need
     * equals(), and the field is null when it was never set.
     */
    private String isSystem;         //是否是系统操作
    /**
     * Three company identifiers are kept separately (unload, load and this order's companyId).
     * None is derived from another, and none is checked against another.
     */
    private String unloadCompanyId;  //目的地公司ID
    private String loadCompanyId;    //装货地公司ID
    private String companyId;        //公司ID
    private String tenantId;         //租户ID
    /**
     * The merchant fields carry no other logic. Other classes reach them through the getters and
     * setters, and each starts as null.
     */
    private String merchantId;
    private String merchantName;

    /**
     * The arrival times read 0L until set. A zero realArriveTime therefore does not on its own
     * show whether an arrival was recorded.
     */
    private long requireArriveTime;    //要求到达时间
    private long realArriveTime;       //实际到达时间
    /**
     * orderTime, insTime and updTime are stored as given. The bean does not order them or compare
     * one with another.
     */
    private long orderTime;            //运单时间
    private long insTime;            //制单时间
    private String insUser;            //制单人
    private long updTime;           //修改时间
    private String updUser;         //修改人

    public String getUnloadPointAdd() {
        return unloadPointAdd;
    }

    public void setUnloadPointAdd(String unloadPointAdd) {
        this.unloadPointAdd = unloadPointAdd;
    }

    public long getRequireArriveTime() {
        return requireArriveTime;
    }

    /**
     * Accepts any long value. It does not compare the required arrival time with the order time or
     * the actual arrival time.
     */
    public void setRequireArriveTime(long requireArriveTime) {
        this.requireArriveTime = requireArriveTime;
    }

    public long getRealArriveTime() {
        return realArriveTime;
    }

    public void setRealArriveTime(long realArriveTime) {
        this.realArriveTime = realArriveTime;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getRefNo() {
        return refNo;
    }

    public void setRefNo(String refNo) {
        this.refNo = refNo;
    }

    public long getInsTime() {
        return insTime;
    }

    public void setInsTime(long insTime) {
        this.insTime = insTime;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    /**
     * Changes only the code. Call setOrderStatusValue as well to keep the displayed status in
     * step.
     */
    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getTruckTypeIdValue() {
        return truckTypeIdValue;
    }

    public void setTruckTypeIdValue(String truckTypeIdValue) {
        this.truckTypeIdValue = truckTypeIdValue;
    }

    public double getToCompanyFreight() {
        return toCompanyFreight;
    }

    /**
     * Stores the amount as given, with no rounding and no sign check.
     */
    public void setToCompanyFreight(double toCompanyFreight) {
        this.toCompanyFreight = toCompanyFreight;
    }

    public String getDispatchId() {
        return dispatchId;
    }

    public void setDispatchId(String dispatchId) {
        this.dispatchId = dispatchId;
    }

    public long getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(long orderTime) {
        this.orderTime = orderTime;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getOrderStatusValue() {
        return orderStatusValue;
    }

    public void setOrderStatusValue(String orderStatusValue) {
        this.orderStatusValue = orderStatusValue;
    }

    public String getTruckCode() {
        return truckCode;
    }

    public void setTruckCode(String truckCode) {
        this.truckCode = truckCode;
    }

    public String getTransportType() {
        return transportType;
    }

    public void setTransportType(String transportType) {
        this.transportType = transportType;
    }

    public String getOrderTypeValue() {
        return orderTypeValue;
    }

    public void setOrderTypeValue(String orderTypeValue) {
        this.orderTypeValue = orderTypeValue;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getTransportTypeValue() {
        return transportTypeValue;
    }

    public void setTransportTypeValue(String transportTypeValue) {
        this.transportTypeValue = transportTypeValue;
    }

    public String getTruckTypeId() {
        return truckTypeId;
    }

    public void setTruckTypeId(String truckTypeId) {
        this.truckTypeId = truckTypeId;
    }

    public double getGoodsKgs() {
        return goodsKgs;
    }

    /**
     * Accepts any double, including negatives, because no check is made.
     */
    public void setGoodsKgs(double goodsKgs) {
        this.goodsKgs = goodsKgs;
    }

    public double getToTruckFreight() {
        return toTruckFreight;
    }

    public void setToTruckFreight(double toTruckFreight) {
        this.toTruckFreight = toTruckFreight;
    }

    public String getTruckTypeName() {
        return truckTypeName;
    }

    public void setTruckTypeName(String truckTypeName) {
        this.truckTypeName = truckTypeName;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public double getGoodsCbm() {
        return goodsCbm;
    }

    public void setGoodsCbm(double goodsCbm) {
        this.goodsCbm = goodsCbm;
    }

    public String getTenantId() {
        return tenantId;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public String getInsUser() {
        return insUser;
    }

    public void setInsUser(String insUser) {
        this.insUser = insUser;
    }

    public String getCustomerMobile() {
        return customerMobile;
    }

    public void setCustomerMobile(String customerMobile) {
        this.customerMobile = customerMobile;
    }

    public String getLoadDeptId() {
        return loadDeptId;
    }

    public void setLoadDeptId(String loadDeptId) {
        this.loadDeptId = loadDeptId;
    }

    public String getIsSystem() {
        return isSystem;
    }

    /**
     * Stores whatever string is passed, including null. No set of permitted values is enforced
     * here.
     */
    public void setIsSystem(String isSystem) {
        this.isSystem = isSystem;
    }

    public String getUpdUser() {
        return updUser;
    }

    public void setUpdUser(String updUser) {
        this.updUser = updUser;
    }

    public long getUpdTime() {
        return updTime;
    }

    public void setUpdTime(long updTime) {
        this.updTime = updTime;
    }

    public String getLoadDeptName() {
        return loadDeptName;
    }

    public void setLoadDeptName(String loadDeptName) {
        this.loadDeptName = loadDeptName;
    }

    public String getUnloadDeptTypeValue() {
        return unloadDeptTypeValue;
    }

    public void setUnloadDeptTypeValue(String unloadDeptTypeValue) {
        this.unloadDeptTypeValue = unloadDeptTypeValue;
    }

    public String getLoadDeptTypeValue() {
        return loadDeptTypeValue;
    }

    public void setLoadDeptTypeValue(String loadDeptTypeValue) {
        this.loadDeptTypeValue = loadDeptTypeValue;
    }

    public String getUnloadCompanyId() {
        return unloadCompanyId;
    }

    public void setUnloadCompanyId(String unloadCompanyId) {
        this.unloadCompanyId = unloadCompanyId;
    }

    public String getLoadCompanyId() {
        return loadCompanyId;
    }

    /**
     * Stored independently of unloadCompanyId and companyId.
     */
    public void setLoadCompanyId(String loadCompanyId) {
        this.loadCompanyId = loadCompanyId;
    }

    public String getLoadDeptType() {
        return loadDeptType;
    }

    public void setLoadDeptType(String loadDeptType) {
        this.loadDeptType = loadDeptType;
    }

    public String getUnloadDeptType() {
        return unloadDeptType;
    }

    public void setUnloadDeptType(String unloadDeptType) {
        this.unloadDeptType = unloadDeptType;
    }

    public String getUnloadDeptName() {
        return unloadDeptName;
    }

    public void setUnloadDeptName(String unloadDeptName) {
        this.unloadDeptName = unloadDeptName;
    }

    public String getUnloadDeptId() {
        return unloadDeptId;
    }

    public void setUnloadDeptId(String unloadDeptId) {
        this.unloadDeptId = unloadDeptId;
    }

    public String getLoadPointAdd() {
        return loadPointAdd;
    }

    public void setLoadPointAdd(String loadPointAdd) {
        this.loadPointAdd = loadPointAdd;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public String getMerchantId() {
        return merchantId;
    }

    /**
     * Stores the given id without touching merchantName. Callers that change the merchant should
     * update both fields.
     */
    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }
}
