/*
 * Holds one receive-task detail as Gson reads it from the server. RecvGoodsService returns a list
 * of these from selectReceiveTaskDtl and a single one from selectReceiveByReceiveId, and
 * RecvTaskDetailAdapter renders one per row. Each JSON key maps by name onto a private field with
 * a plain getter and setter, except the "class" key, which lands in classX. The nested
 * ReceiveDtlsBean describes each entry of the receiveDtls list and is also the element type
 * selectReceiveHdrByDeliveryId returns. Nothing here checks values: missing keys leave Strings
 * null and numbers 0.
 */
package com.prironor.main.modulereceivegoods.entity.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RecvTaskDetailBean {

    /**
     * "class" is a Java keyword and cannot name a field, so the annotation binds that JSON key to
     * classX instead.
     */
    @SerializedName("class")
    private String classX;
    /**
     * Amounts are doubles; a missing key or a JSON null leaves 0.0, since Gson does not assign
     * null to a primitive field.
     */
    private double amountBxf;
    private double amountBzf;
    private double amountFreight;
    /**
     * Kept as text rather than a number: Gson stores a JSON number here as its digits, e.g. 12
     * becomes "12".
     */
    private String amountFreightPt;
    /**
     * int counts: a fractional JSON number such as 2.5 makes Gson fail the whole parse, while 2.0
     * is accepted as 2.
     */
    private int orderCount;
    private String companyId;
    private String deliveryerName;
    private String driverId;
    private String driverMobile;
    private String forHd;
    private int hdCount;
    private String hdMode;
    private String hdType;
    private String truckCode;
    /**
     * Time fields are stored exactly as the server sends them, as 64-bit whole numbers; no
     * conversion happens in this class.
     */
    private long insTime;
    private String insUser;
    /**
     * itemCbm and itemKgs feed the row's volume and weight texts in RecvTaskDetailAdapter, which
     * appends "M³" and "Kg" to their double form, e.g. 1.2 becomes "1.2M³".
     */
    private double itemCbm;
    private String itemDesc;
    /**
     * The adapter shows itemQty through string concatenation, so 0 appears as "0", also when the
     * key was missing.
     */
    private int itemQty;
    private double amountCod;
    /**
     * totalCbm and totalKgs are separate from itemCbm and itemKgs; the detail adapter draws its
     * weight and volume texts from the item fields.
     */
    private double totalCbm;
    private double totalKgs;

    private String itemPkg;
    private String itemPkgValue;
    private String preOrderId;
    /**
     * preOrderNo heads each detail row in the adapter.
     */
    private String preOrderNo;
    private long receiveDate;
    private String receiveDeptId;
    private String receiveDeptName;
    private String receiveDeptType;
    /**
     * Fields ending in Value sit beside a same-named field, as with receiveDeptType and
     * receiveDeptTypeValue; both are plain Strings, and nothing here keeps them in step.
     */
    private String receiveDeptTypeValue;

    private String receiveNo;
    private double itemKgs;
    private String receiveForm;
    private String receiveFormValue;
    /**
     * Same name as the receiveId form field that selectReceiveByReceiveId and driverConfirmReceive
     * send.
     */
    private String receiveId;
    private String receiveStatus;
    /**
     * Same name as the receiveTaskId form field taken by the receiveTask/ calls that act on one
     * task.
     */
    private String receiveTaskId;
    private long receiveTime;

    /**
     * shipper, shipperAddr and itemDesc reach the adapter's row texts; the address and description
     * pass through + "" first, so a null arrives at judgmentTxtValue as the text "null".
     */
    private String shipper;
    private String shipperAddr;
    /**
     * A String, so the adapter's + "" leaves it unchanged, except that null becomes the text
     * "null".
     */
    private String shipperMobile;
    private String taskDtlStatus;
    /**
     * taskDtlStatusValue, not taskDtlStatus, is the one the adapter writes into the row's status
     * text.
     */
    private String taskDtlStatusValue;
    private String tenantId;
    private String truckType;
    private String truckTypeValue;
    private long updTime;
    private String updUser;
    /**
     * receivedTime and receiveTime are distinct keys with near-identical names; Gson fills each
     * only from its exact key.
     */
    private long receivedTime;
    /**
     * shipperTel is a separate key from shipperMobile; the adapter shows only shipperMobile.
     */
    private String shipperTel;
    private String driverName;
    /**
     * Filled from the JSON receiveDtls array; it stays null, not empty, when the key is absent or
     * null.
     */
    private List<ReceiveDtlsBean> receiveDtls;

    /**
     * Returns 0 when the server sent no insTime.
     */
    public long getInsTime() {
        return insTime;
    }

    public void setInsTime(long insTime) {
        this.insTime = insTime;
    }

    public String getTruckType() {
        return truckType;
    }

    public void setTruckType(String truckType) {
        this.truckType = truckType;
    }

    public String getDeliveryerName() {
        return deliveryerName;
    }

    public void setDeliveryerName(String deliveryerName) {
        this.deliveryerName = deliveryerName;
    }

    public String getReceiveStatus() {
        return receiveStatus;
    }

    public void setReceiveStatus(String receiveStatus) {
        this.receiveStatus = receiveStatus;
    }

    public String getReceiveDeptType() {
        return receiveDeptType;
    }

    public void setReceiveDeptType(String receiveDeptType) {
        this.receiveDeptType = receiveDeptType;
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

    public String getReceiveDeptName() {
        return receiveDeptName;
    }

    public void setReceiveDeptName(String receiveDeptName) {
        this.receiveDeptName = receiveDeptName;
    }

    public String getTruckCode() {
        return truckCode;
    }

    public void setTruckCode(String truckCode) {
        this.truckCode = truckCode;
    }

    public String getReceiveDeptId() {
        return receiveDeptId;
    }

    public void setReceiveDeptId(String receiveDeptId) {
        this.receiveDeptId = receiveDeptId;
    }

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

    public String getReceiveDeptTypeValue() {
        return receiveDeptTypeValue;
    }

    public void setReceiveDeptTypeValue(String receiveDeptTypeValue) {
        this.receiveDeptTypeValue = receiveDeptTypeValue;
    }

    public int getOrderCount() {
        return orderCount;
    }

    public void setOrderCount(int orderCount) {
        this.orderCount = orderCount;
    }

    public long getReceiveDate() {
        return receiveDate;
    }

    public void setReceiveDate(long receiveDate) {
        this.receiveDate = receiveDate;
    }

    public String getReceiveId() {
        return receiveId;
    }

    public void setReceiveId(String receiveId) {
        this.receiveId = receiveId;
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

    public String getDriverId() {
        return driverId;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }

    public String getReceiveNo() {
        return receiveNo;
    }

    public void setReceiveNo(String receiveNo) {
        this.receiveNo = receiveNo;
    }

    public long getReceivedTime() {
        return receivedTime;
    }

    public void setReceivedTime(long receivedTime) {
        this.receivedTime = receivedTime;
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

    /**
     * Returns the stored list itself, so changes made through it show in this bean.
     */
    public List<ReceiveDtlsBean> getReceiveDtls() {
        return receiveDtls;
    }

    /**
     * Keeps the caller's list reference rather than a copy.
     */
    public void setReceiveDtls(List<ReceiveDtlsBean> receiveDtls) {
        this.receiveDtls = receiveDtls;
    }

    public String getShipper() {
        return shipper;
    }

    public void setShipper(String shipper) {
        this.shipper = shipper;
    }

    public int getItemQty() {
        return itemQty;
    }

    public void setItemQty(int itemQty) {
        this.itemQty = itemQty;
    }

    public double getAmountCod() {
        return amountCod;
    }

    public void setAmountCod(double amountCod) {
        this.amountCod = amountCod;
    }

    public String getTaskDtlStatus() {
        return taskDtlStatus;
    }

    public void setTaskDtlStatus(String taskDtlStatus) {
        this.taskDtlStatus = taskDtlStatus;
    }

    public String getShipperMobile() {
        return shipperMobile;
    }

    public void setShipperMobile(String shipperMobile) {
        this.shipperMobile = shipperMobile;
    }

    public String getPreOrderId() {
        return preOrderId;
    }

    public void setPreOrderId(String preOrderId) {
        this.preOrderId = preOrderId;
    }

    public String getShipperAddr() {
        return shipperAddr;
    }

    public void setShipperAddr(String shipperAddr) {
        this.shipperAddr = shipperAddr;
    }

    public double getAmountBxf() {
        return amountBxf;
    }

    public void setAmountBxf(double amountBxf) {
        this.amountBxf = amountBxf;
    }

    public String getAmountFreightPt() {
        return amountFreightPt;
    }

    public void setAmountFreightPt(String amountFreightPt) {
        this.amountFreightPt = amountFreightPt;
    }

    public String getItemPkgValue() {
        return itemPkgValue;
    }

    public void setItemPkgValue(String itemPkgValue) {
        this.itemPkgValue = itemPkgValue;
    }

    public double getAmountBzf() {
        return amountBzf;
    }

    public void setAmountBzf(double amountBzf) {
        this.amountBzf = amountBzf;
    }

    public String getItemPkg() {
        return itemPkg;
    }

    public void setItemPkg(String itemPkg) {
        this.itemPkg = itemPkg;
    }

    public String getReceiveForm() {
        return receiveForm;
    }

    public void setReceiveForm(String receiveForm) {
        this.receiveForm = receiveForm;
    }

    public String getHdMode() {
        return hdMode;
    }

    public void setHdMode(String hdMode) {
        this.hdMode = hdMode;
    }

    public int getHdCount() {
        return hdCount;
    }

    public void setHdCount(int hdCount) {
        this.hdCount = hdCount;
    }

    /**
     * Read by the detail adapter for the row's weight text.
     */
    public double getItemKgs() {
        return itemKgs;
    }

    public void setItemKgs(double itemKgs) {
        this.itemKgs = itemKgs;
    }

    public String getReceiveFormValue() {
        return receiveFormValue;
    }

    public void setReceiveFormValue(String receiveFormValue) {
        this.receiveFormValue = receiveFormValue;
    }

    public String getReceiveTaskId() {
        return receiveTaskId;
    }

    public void setReceiveTaskId(String receiveTaskId) {
        this.receiveTaskId = receiveTaskId;
    }

    public String getItemDesc() {
        return itemDesc;
    }

    public void setItemDesc(String itemDesc) {
        this.itemDesc = itemDesc;
    }

    public long getReceiveTime() {
        return receiveTime;
    }

    public void setReceiveTime(long receiveTime) {
        this.receiveTime = receiveTime;
    }

    public String getForHd() {
        return forHd;
    }

    public void setForHd(String forHd) {
        this.forHd = forHd;
    }

    public String getHdType() {
        return hdType;
    }

    public void setHdType(String hdType) {
        this.hdType = hdType;
    }

    /**
     * Read by the detail adapter for the row's status text.
     */
    public String getTaskDtlStatusValue() {
        return taskDtlStatusValue;
    }

    public void setTaskDtlStatusValue(String taskDtlStatusValue) {
        this.taskDtlStatusValue = taskDtlStatusValue;
    }

    public String getShipperTel() {
        return shipperTel;
    }

    public void setShipperTel(String shipperTel) {
        this.shipperTel = shipperTel;
    }

    public double getItemCbm() {
        return itemCbm;
    }

    public void setItemCbm(double itemCbm) {
        this.itemCbm = itemCbm;
    }

    public String getPreOrderNo() {
        return preOrderNo;
    }

    public void setPreOrderNo(String preOrderNo) {
        this.preOrderNo = preOrderNo;
    }

    public double getAmountFreight() {
        return amountFreight;
    }

    public void setAmountFreight(double amountFreight) {
        this.amountFreight = amountFreight;
    }

    /**
     * Parsed with the same Gson rules as the outer bean: missing keys leave nulls and zeros, and
     * its own "class" key also goes to classX.
     */
    public static class ReceiveDtlsBean {
        @SerializedName("class")
        private String classX;
        /**
         * beginTime, completedTime and the other long times default to 0 when absent, so a 0
         * cannot be told apart from a missing value.
         */
        private long beginTime;
        private String companyId;
        private String completedStatus;
        private long completedTime;
        private long insTime;
        private String insUser;
        private String itemDesc;
        private String orderId;
        private String orderNo;
        private long receiveDate;
        private String receiveId;
        private String receiveNo;
        private String shipper;
        /**
         * Named shipperAddress here, while the outer bean uses shipperAddr, so each class reads
         * only its own JSON key.
         */
        private String shipperAddress;
        private String shipperMobile;
        private String tenantId;
        /**
         * totalCbm stays a double, so a value like 0.35 parses here, while the weight beside it
         * must be whole.
         */
        private double totalCbm;
        /**
         * totalKgs and totalQty are ints here, unlike the outer bean's double totalKgs, so Gson
         * accepts 12.0 but fails the parse on 12.5.
         */
        private int totalKgs;
        private int totalQty;
        private long updTime;
        private String updUser;

        public String getShipper() {
            return shipper;
        }

        public void setShipper(String shipper) {
            this.shipper = shipper;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public long getInsTime() {
            return insTime;
        }

        public void setInsTime(long insTime) {
            this.insTime = insTime;
        }

        public int getTotalKgs() {
            return totalKgs;
        }

        public void setTotalKgs(int totalKgs) {
            this.totalKgs = totalKgs;
        }

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public int getTotalQty() {
            return totalQty;
        }

        public void setTotalQty(int totalQty) {
            this.totalQty = totalQty;
        }

        public long getCompletedTime() {
            return completedTime;
        }

        public void setCompletedTime(long completedTime) {
            this.completedTime = completedTime;
        }

        public long getReceiveDate() {
            return receiveDate;
        }

        public void setReceiveDate(long receiveDate) {
            this.receiveDate = receiveDate;
        }

        public String getCompletedStatus() {
            return completedStatus;
        }

        public void setCompletedStatus(String completedStatus) {
            this.completedStatus = completedStatus;
        }

        public String getItemDesc() {
            return itemDesc;
        }

        public void setItemDesc(String itemDesc) {
            this.itemDesc = itemDesc;
        }

        public String getShipperAddress() {
            return shipperAddress;
        }

        public void setShipperAddress(String shipperAddress) {
            this.shipperAddress = shipperAddress;
        }

        public String getReceiveId() {
            return receiveId;
        }

        public void setReceiveId(String receiveId) {
            this.receiveId = receiveId;
        }

        public String getShipperMobile() {
            return shipperMobile;
        }

        public void setShipperMobile(String shipperMobile) {
            this.shipperMobile = shipperMobile;
        }

        public String getCompanyId() {
            return companyId;
        }

        public void setCompanyId(String companyId) {
            this.companyId = companyId;
        }

        public String getUpdUser() {
            return updUser;
        }

        public void setUpdUser(String updUser) {
            this.updUser = updUser;
        }

        public String getReceiveNo() {
            return receiveNo;
        }

        public void setReceiveNo(String receiveNo) {
            this.receiveNo = receiveNo;
        }

        public long getUpdTime() {
            return updTime;
        }

        public void setUpdTime(long updTime) {
            this.updTime = updTime;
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

        public long getBeginTime() {
            return beginTime;
        }

        public void setBeginTime(long beginTime) {
            this.beginTime = beginTime;
        }

        /**
         * Returns whatever the JSON "class" key held, or null if it had none.
         */
        public String getClassX() {
            return classX;
        }

        public void setClassX(String classX) {
            this.classX = classX;
        }

        /**
         * Returns 0.0 when the JSON lacked totalCbm or held null for it.
         */
        public double getTotalCbm() {
            return totalCbm;
        }

        public void setTotalCbm(double totalCbm) {
            this.totalCbm = totalCbm;
        }
    }
}
