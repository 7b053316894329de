/*
 * Holds one waybill inside a dispatch task: reference numbers, type, status and transport mode as
 * text, customer, truck, load and unload departments and addresses, weight, volume and three
 * times. It has getters only, so values come from whatever fills the fields directly.
 */
package com.prironor.tms.moduledispatchmanage.entity;

/**
 * 任务内运单: one order of a dispatch task, as the task details (selectDispatchHdrByRuleId) list it.
 */
public class DispatchOrderBean {

    private String orderNo; //运单单号
    private String refNo; //客户参考号
    private String orderTypeValue; //运单类型
    private String orderStatusValue; //运单状态
    private String transportTypeValue; //运输方式
    private String customerName; //客户名称
    private String merchantName; //商户名称
    private String truckCode; //车牌号码
    private String truckTypeName; //车型名称
    private String loadDeptName; //装货网点名称
    private String unloadDeptName; //卸货网点名称
    private String loadPointAdd; //装货地址
    private String unloadPointAdd; //卸货地址
    private double goodsKgs; //重量
    private double goodsCbm; //体积
    private long requireArriveTime; //要求到达时间
    private long realArriveTime; //实际到达时间
    private long insTime; //制单时间

    public String getOrderNo() {
        return orderNo;
    }

    public String getRefNo() {
        return refNo;
    }

    public String getOrderTypeValue() {
        return orderTypeValue;
    }

    public String getOrderStatusValue() {
        return orderStatusValue;
    }

    public String getTransportTypeValue() {
        return transportTypeValue;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public String getTruckCode() {
        return truckCode;
    }

    public String getTruckTypeName() {
        return truckTypeName;
    }

    public String getLoadDeptName() {
        return loadDeptName;
    }

    public String getUnloadDeptName() {
        return unloadDeptName;
    }

    public String getLoadPointAdd() {
        return loadPointAdd;
    }

    public String getUnloadPointAdd() {
        return unloadPointAdd;
    }

    /**
     * Weight and volume are primitive doubles, so a missing value reads as 0.0, not null.
     */
    public double getGoodsKgs() {
        return goodsKgs;
    }

    public double getGoodsCbm() {
        return goodsCbm;
    }

    /**
     * All three times are primitive longs, so an unset time reads as 0. Format them at display
     * time.
     */
    public long getRequireArriveTime() {
        return requireArriveTime;
    }

    public long getRealArriveTime() {
        return realArriveTime;
    }

    public long getInsTime() {
        return insTime;
    }
}
