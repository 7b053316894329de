/*
 * Holds one delivery record from the dispatch history: times, truck, driver and deliverer,
 * department, quantities, weight, volume and money totals, statuses, and several counts and
 * amounts kept as strings. Gson fills it by field name through the no-arg constructor, with the
 * JSON key "class" mapped to classX. As a Parcelable, writeToParcel writes all 43 fields in one
 * fixed order, and the Parcel constructor reads them back in exactly that order. CREATOR ties that
 * constructor to the framework. The getters and setters only read and write single fields.
 */
package com.prironor.main.moduledispatch.entity.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 *  @description ：派送单 历史派送记录
 */
public class DispatchCarHistoryBean implements Parcelable {

    /**
     * The three time fields, deliveryTime, insTime and updTime, are longs. No unit or conversion
     * is applied here, and they stay 0 when the JSON omits them, because Gson keeps the no-arg
     * constructor's defaults.
     */
    private long deliveryTime;
    private long insTime;
    /**
     * totalQty and orderCount are the only int fields, and they go through writeInt and readInt.
     */
    private int totalQty;
    private String truckType;
    private String deliveryDeptId;
    private String deliveryerName;
    private String deliveryDeptName;
    /**
     * Money, weight and volume fields are doubles and stay 0.0 when absent from the JSON.
     */
    private double amountCod;
    private String deliveryId;
    private String updUser;
    private long updTime;
    private String driverMobile;
    private String truckCode;
    private String deliveryStatusValue;
    private double totalCbm;
    private String deliveryDeptType;
    private double totalKgs;
    private double amountCodFreight;
    private String deliveryNo;
    private int orderCount;
    private String deliveryerId;
    private String deliveryDeptTypeValue;
    private String companyId;
    private String truckTypeValue;
    private String deliveryerMobile;
    private String driverId;
    private String tenantId;
    private String insUser;
    private String driverName;
    private double amountDelivery;
    private double amountShf;
    private double totalAmountTf;
    private double totalAmount;
    private double amountFreight;
    /**
     * "class" is a Java keyword and cannot name a field, so the JSON key is bound to classX
     * instead.
     */
    @SerializedName("class")
    private String classX;
    /**
     * Every field from here down is a String. The counts and settled amounts below are not numbers
     * in this class, so any arithmetic needs parsing by the caller, and a missing key leaves null
     * rather than 0.
     */
    private String outStatus;
    private String deliveryStatus;
    // 已核对数量
    private String beConfirmedCount;
    // 未配送数量
    private String unsuccessfulCount;
    // 应收金额
    private String receivableAmount;
    // 实收金额
    private String receivedAmount;
    // 已结算运费
    private String affAmountFreight;
    // 已结算货款
    private String affAmountShf;

    /**
     * Each accessor only reads or writes its one field. None validates or converts, so String
     * setters accept null and numeric setters accept any value, including negatives.
     */
    public long getDeliveryTime() {
        return deliveryTime;
    }

    public void setDeliveryTime(long deliveryTime) {
        this.deliveryTime = deliveryTime;
    }

    public long getInsTime() {
        return insTime;
    }

    public void setInsTime(long insTime) {
        this.insTime = insTime;
    }

    public int getTotalQty() {
        return totalQty;
    }

    public void setTotalQty(int totalQty) {
        this.totalQty = totalQty;
    }

    public String getTruckType() {
        return truckType;
    }

    public void setTruckType(String truckType) {
        this.truckType = truckType;
    }

    public String getDeliveryDeptId() {
        return deliveryDeptId;
    }

    public void setDeliveryDeptId(String deliveryDeptId) {
        this.deliveryDeptId = deliveryDeptId;
    }

    public String getDeliveryerName() {
        return deliveryerName;
    }

    public void setDeliveryerName(String deliveryerName) {
        this.deliveryerName = deliveryerName;
    }

    public String getDeliveryDeptName() {
        return deliveryDeptName;
    }

    public void setDeliveryDeptName(String deliveryDeptName) {
        this.deliveryDeptName = deliveryDeptName;
    }

    public double getAmountCod() {
        return amountCod;
    }

    public void setAmountCod(double amountCod) {
        this.amountCod = amountCod;
    }

    public String getDeliveryId() {
        return deliveryId;
    }

    public void setDeliveryId(String deliveryId) {
        this.deliveryId = deliveryId;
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

    public String getDriverMobile() {
        return driverMobile;
    }

    public void setDriverMobile(String driverMobile) {
        this.driverMobile = driverMobile;
    }

    public String getTruckCode() {
        return truckCode;
    }

    public void setTruckCode(String truckCode) {
        this.truckCode = truckCode;
    }

    public String getDeliveryStatusValue() {
        return deliveryStatusValue;
    }

    public void setDeliveryStatusValue(String deliveryStatusValue) {
        this.deliveryStatusValue = deliveryStatusValue;
    }

    public String getDeliveryDeptType() {
        return deliveryDeptType;
    }

    public void setDeliveryDeptType(String deliveryDeptType) {
        this.deliveryDeptType = deliveryDeptType;
    }

    public String getDeliveryNo() {
        return deliveryNo;
    }

    public void setDeliveryNo(String deliveryNo) {
        this.deliveryNo = deliveryNo;
    }

    public int getOrderCount() {
        return orderCount;
    }

    public void setOrderCount(int orderCount) {
        this.orderCount = orderCount;
    }

    public String getDeliveryerId() {
        return deliveryerId;
    }

    public void setDeliveryerId(String deliveryerId) {
        this.deliveryerId = deliveryerId;
    }

    public String getDeliveryDeptTypeValue() {
        return deliveryDeptTypeValue;
    }

    public void setDeliveryDeptTypeValue(String deliveryDeptTypeValue) {
        this.deliveryDeptTypeValue = deliveryDeptTypeValue;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getTruckTypeValue() {
        return truckTypeValue;
    }

    public void setTruckTypeValue(String truckTypeValue) {
        this.truckTypeValue = truckTypeValue;
    }

    public String getDeliveryerMobile() {
        return deliveryerMobile;
    }

    public void setDeliveryerMobile(String deliveryerMobile) {
        this.deliveryerMobile = deliveryerMobile;
    }

    public String getDriverId() {
        return driverId;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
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

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public String getOutStatus() {
        return outStatus;
    }

    public void setOutStatus(String outStatus) {
        this.outStatus = outStatus;
    }

    public String getDeliveryStatus() {
        return deliveryStatus;
    }

    public void setDeliveryStatus(String deliveryStatus) {
        this.deliveryStatus = deliveryStatus;
    }

    /**
     * Gives the value Gson took from the "class" key.
     */
    public String getClassX() {
        return classX;
    }

    public void setClassX(String classX) {
        this.classX = classX;
    }

    public double getTotalCbm() {
        return totalCbm;
    }

    public void setTotalCbm(double totalCbm) {
        this.totalCbm = totalCbm;
    }

    public double getTotalKgs() {
        return totalKgs;
    }

    public void setTotalKgs(double totalKgs) {
        this.totalKgs = totalKgs;
    }

    public double getAmountCodFreight() {
        return amountCodFreight;
    }

    public void setAmountCodFreight(double amountCodFreight) {
        this.amountCodFreight = amountCodFreight;
    }

    public double getAmountDelivery() {
        return amountDelivery;
    }

    public void setAmountDelivery(double amountDelivery) {
        this.amountDelivery = amountDelivery;
    }

    public double getAmountShf() {
        return amountShf;
    }

    public void setAmountShf(double amountShf) {
        this.amountShf = amountShf;
    }

    public double getTotalAmountTf() {
        return totalAmountTf;
    }

    public void setTotalAmountTf(double totalAmountTf) {
        this.totalAmountTf = totalAmountTf;
    }

    /**
     * amountFreight's getter and setter are split by totalAmount's pair. Method order has no
     * effect here; only the parcel order matters.
     */
    public double getAmountFreight() {
        return amountFreight;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setAmountFreight(double amountFreight) {
        this.amountFreight = amountFreight;
    }

    /**
     * Returns the raw string as received, which may be null.
     */
    public String getBeConfirmedCount() {
        return beConfirmedCount;
    }

    public void setBeConfirmedCount(String beConfirmedCount) {
        this.beConfirmedCount = beConfirmedCount;
    }

    public String getUnsuccessfulCount() {
        return unsuccessfulCount;
    }

    public void setUnsuccessfulCount(String unsuccessfulCount) {
        this.unsuccessfulCount = unsuccessfulCount;
    }

    public String getReceivableAmount() {
        return receivableAmount;
    }

    public void setReceivableAmount(String receivableAmount) {
        this.receivableAmount = receivableAmount;
    }

    public String getReceivedAmount() {
        return receivedAmount;
    }

    public void setReceivedAmount(String receivedAmount) {
        this.receivedAmount = receivedAmount;
    }

    /**
     * Settled freight and settled goods amounts are strings, like the counts above.
     */
    public String getAffAmountFreight() {
        return affAmountFreight;
    }

    public void setAffAmountFreight(String affAmountFreight) {
        this.affAmountFreight = affAmountFreight;
    }

    public String getAffAmountShf() {
        return affAmountShf;
    }

    public void setAffAmountShf(String affAmountShf) {
        this.affAmountShf = affAmountShf;
    }

    /**
     * Returns the same CREATOR instance the framework uses. CREATOR is static final, so it is set
     * before this can be called.
     */
    public static Parcelable.Creator<DispatchCarHistoryBean> getCREATOR() {
        return CREATOR;
    }

    @Override
    public int describeContents() {
        // 0 means no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is the wire format: the Parcel constructor must read the same types in the
        // same sequence. That order differs from declaration order, so a new field must go at the
        // same position in both methods. Otherwise every later read shifts and returns the wrong
        // value or type.
        dest.writeLong(this.deliveryTime);
        dest.writeLong(this.insTime);
        dest.writeInt(this.totalQty);
        // writeString accepts null, so unset String fields come back as null.
        dest.writeString(this.truckType);
        dest.writeString(this.deliveryDeptId);
        dest.writeString(this.deliveryerName);
        dest.writeString(this.deliveryDeptName);
        dest.writeDouble(this.amountCod);
        dest.writeString(this.deliveryId);
        dest.writeString(this.updUser);
        dest.writeLong(this.updTime);
        dest.writeString(this.driverMobile);
        dest.writeString(this.truckCode);
        dest.writeString(this.deliveryStatusValue);
        dest.writeDouble(this.totalCbm);
        dest.writeString(this.deliveryDeptType);
        dest.writeDouble(this.totalKgs);
        dest.writeDouble(this.amountCodFreight);
        dest.writeString(this.deliveryNo);
        dest.writeInt(this.orderCount);
        dest.writeString(this.deliveryerId);
        dest.writeString(this.deliveryDeptTypeValue);
        dest.writeString(this.truckTypeValue);
        // classX is written between truckTypeValue and companyId, not where it is declared; the
        // constructor reads it at the same point.
        dest.writeString(this.classX);
        dest.writeString(this.companyId);
        dest.writeString(this.deliveryerMobile);
        dest.writeString(this.driverId);
        // The four doubles for totalAmountTf, totalAmount, amountDelivery and amountShf go out
        // together here, in this order.
        dest.writeDouble(this.totalAmountTf);
        dest.writeDouble(this.totalAmount);
        dest.writeDouble(this.amountDelivery);
        dest.writeDouble(this.amountShf);
        dest.writeString(this.tenantId);
        dest.writeString(this.insUser);
        dest.writeString(this.driverName);
        // amountFreight follows driverName here, which is again not its declared position.
        dest.writeDouble(this.amountFreight);
        dest.writeString(this.outStatus);
        dest.writeString(this.deliveryStatus);
        // The seven string count and amount fields are written last.
        dest.writeString(this.beConfirmedCount);
        dest.writeString(this.unsuccessfulCount);
        dest.writeString(this.receivableAmount);
        dest.writeString(this.receivedAmount);
        dest.writeString(this.affAmountFreight);
        dest.writeString(this.affAmountShf);
    }

    /**
     * Gson uses this constructor, as does any code that builds the bean through setters.
     */
    public DispatchCarHistoryBean() {
    }

    protected DispatchCarHistoryBean(Parcel in) {
        // Each read mirrors the write at the same position. For example, the third value is an int
        // for totalQty, because the third write was writeInt of totalQty.
        this.deliveryTime = in.readLong();
        this.insTime = in.readLong();
        this.totalQty = in.readInt();
        this.truckType = in.readString();
        this.deliveryDeptId = in.readString();
        this.deliveryerName = in.readString();
        this.deliveryDeptName = in.readString();
        this.amountCod = in.readDouble();
        this.deliveryId = in.readString();
        this.updUser = in.readString();
        this.updTime = in.readLong();
        this.driverMobile = in.readString();
        this.truckCode = in.readString();
        this.deliveryStatusValue = in.readString();
        this.totalCbm = in.readDouble();
        this.deliveryDeptType = in.readString();
        this.totalKgs = in.readDouble();
        this.amountCodFreight = in.readDouble();
        this.deliveryNo = in.readString();
        this.orderCount = in.readInt();
        this.deliveryerId = in.readString();
        this.deliveryDeptTypeValue = in.readString();
        this.truckTypeValue = in.readString();
        // Read right after truckTypeValue, mirroring the write.
        this.classX = in.readString();
        this.companyId = in.readString();
        this.deliveryerMobile = in.readString();
        this.driverId = in.readString();
        this.totalAmountTf = in.readDouble();
        this.totalAmount = in.readDouble();
        this.amountDelivery = in.readDouble();
        this.amountShf = in.readDouble();
        this.tenantId = in.readString();
        this.insUser = in.readString();
        this.driverName = in.readString();
        this.amountFreight = in.readDouble();
        this.outStatus = in.readString();
        this.deliveryStatus = in.readString();
        // The last seven reads match the last seven writes one for one.
        this.beConfirmedCount = in.readString();
        this.unsuccessfulCount = in.readString();
        this.receivableAmount = in.readString();
        this.receivedAmount = in.readString();
        this.affAmountFreight = in.readString();
        this.affAmountShf = in.readString();
    }

    /**
     * Parcelable requires this static CREATOR to rebuild the object from a parcel.
     */
    public static final Parcelable.Creator<DispatchCarHistoryBean> CREATOR = new Parcelable.Creator<DispatchCarHistoryBean>() {
        @Override
        public DispatchCarHistoryBean createFromParcel(Parcel source) {
            // Delegates to the Parcel constructor, which reads the fields in write order.
            return new DispatchCarHistoryBean(source);
        }

        @Override
        public DispatchCarHistoryBean[] newArray(int size) {
            // Returns an array of the requested size whose elements are null until filled.
            return new DispatchCarHistoryBean[size];
        }
    };



}
