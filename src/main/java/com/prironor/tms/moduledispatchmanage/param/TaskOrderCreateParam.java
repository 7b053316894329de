/*
 * Holds the fields of one dispatch order for a create or edit request, every value kept as a
 * String, including IDs, times and the order type. Values go in only through the setters, and no
 * getters are declared, so the fields can leave the object only through reflective access, such as
 * a JSON or map converter.
 */
package com.prironor.tms.moduledispatchmanage.param;

/**
 * 调度单新增/修改参数: sent field by field to addDispatchOrder and editDispatchOrder.
 */
public class TaskOrderCreateParam {

    /**
     * Stays null unless set, so a request built without it carries no order number at all.
     */
    private String orderNo; //运单单号(修改时)
    private String refNo; //关联编号
    private String orderType; //运单类型
    private String transportType; //运输类型
    private String customerId; //客户ID
    private String customerName; //客户名称
    private String customerMobile; //客户电话
    private String merchantId; //商户ID
    private String merchantName; //商户名称
    private String truckCode; //车牌号码
    private String truckTypeId; //车型ID
    private String truckTypeName; //车型名称
    /**
     * Arrival times are stored as raw strings; nothing here parses them or checks that the real
     * time follows the required one.
     */
    private String requireArriveTime; //要求到达时间
    private String realArriveTime; //实际到达时间
    /**
     * The load and unload points each come as a dept ID plus a free-text address, and no setter
     * checks that the two agree.
     */
    private String loadDeptId; //装货网点ID
    private String unloadDeptId; //卸货网点ID
    private String loadPointAdd; //装货地址
    private String unloadPointAdd; //卸货地址

    /**
     * None of the setters validates or trims; null or empty input is stored exactly as given.
     */
    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setRefNo(String refNo) {
        this.refNo = refNo;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public void setTransportType(String transportType) {
        this.transportType = transportType;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setCustomerMobile(String customerMobile) {
        this.customerMobile = customerMobile;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public void setTruckCode(String truckCode) {
        this.truckCode = truckCode;
    }

    public void setTruckTypeId(String truckTypeId) {
        this.truckTypeId = truckTypeId;
    }

    public void setTruckTypeName(String truckTypeName) {
        this.truckTypeName = truckTypeName;
    }

    public void setRequireArriveTime(String requireArriveTime) {
        this.requireArriveTime = requireArriveTime;
    }

    public void setRealArriveTime(String realArriveTime) {
        this.realArriveTime = realArriveTime;
    }

    public void setLoadDeptId(String loadDeptId) {
        this.loadDeptId = loadDeptId;
    }

    public void setUnloadDeptId(String unloadDeptId) {
        this.unloadDeptId = unloadDeptId;
    }

    public void setLoadPointAdd(String loadPointAdd) {
        this.loadPointAdd = loadPointAdd;
    }

    public void setUnloadPointAdd(String unloadPointAdd) {
        this.unloadPointAdd = unloadPointAdd;
    }
}
