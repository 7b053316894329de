/*
 * Holds one order record as a flat set of private fields, each reached through a getter and setter
 * that only read or assign that one field. The Gson annotation on one field shows the bean is
 * filled by Gson reflection from JSON whose keys match the field names by default, and it can be
 * written back out the same way. No method touches any field but its own, so results never depend
 * on the order of calls. Related fields such as billDeptType and billDeptTypeValue, or a total and
 * the amounts beside it, agree only if whoever sets them keeps them in step.
 */
package com.prironor.main.modulepreorder.entity.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Relies on the implicit no-argument constructor, which Gson can call before assigning fields.
 * Every String starts as null and every number as 0 or 0.0, and a JSON key that is absent leaves
 * that default in place. There is no equals, hashCode or toString here, so two beans holding
 * identical data are unequal under equals and print as the Object default.
 */
public class PreOrderStockCheckBean {

    private String preOrderId;
    private String preOrderNo;
    private String orderNoQuery;
    private String orderId;
    private String orderNo;
    /**
     * A double like the other amounts, so sums carry binary rounding: 0.1 + 0.2 gives
     * 0.30000000000000004, and totals built from these fields need rounding before display or
     * exact comparison.
     */
    private double standardFreight;
    private String billDeptId;
    private String billDeptName;
    /**
     * Stored apart from billDeptTypeValue below; setting one never changes the other, so a caller
     * that updates one must set both to keep the pair consistent, and the same holds for every
     * field that has a matching Value field.
     */
    private String billDeptType;
    private String billDeptTypeValue;
    private String billPrintName;
    /**
     * A long, while checkTime is a String. Gson accepts a JSON number or a numeric string here but
     * throws JsonSyntaxException for non-numeric text, and a missing key leaves 0.
     */
    private long preOrderDate;
    private String preOrderStatus;
    private String preOrderStatusValue;
    private String updUser;
    private long updTime;
    private String discDeptId;
    private String discDeptName;
    private String discDeptType;
    private String discDeptTypeValue;
    private String discPrintName;
    private long insTime;
    private String shipper;
    private String shipperIdcard;
    private String shipperMobile;
    private String consignee;
    private String consigneeMobile;
    private String consigneeAddr;
    private String consigneeAddrDetails;
    private String hdMode;
    private String hdModeValue;
    /**
     * An int, so Gson rejects a JSON value with a fractional part such as 2.5, or one beyond the
     * int range, with a JsonSyntaxException instead of truncating it; 2.0 is accepted as 2.
     */
    private int hdCount;
    private String forHd;
    private String forDelivery;
    private String forReceive;
    private String contractNo;
    private String contractName;
    private String forTransformOrder;
    private String orderChannel;
    private String orderChannelValue;
    private String itemName;
    /**
     * The JSON key class cannot be a Java field name because class is a reserved word, so this
     * annotation maps that key onto classX for both reading and writing. Changing the annotation
     * value would make Gson stop reading that key into this field.
     */
    @SerializedName("class")
    private String classX;
    private String itemType;
    private String itemPkg;
    private String itemPkgValue;
    /**
     * orderQty and itemQty are two independent ints; nothing here checks one against the other or
     * keeps either above zero.
     */
    private int orderQty;
    private int itemQty;
    private String deliveryType;
    private String deliveryTypeValue;
    private String dlvrDeptNo;
    private String dlvrDeptNoValue;
    /**
     * Each amount in this run is a double stored beside two Strings, its Pt and PtValue fields,
     * and the same three-field shape repeats for amountBzf and amountOts1 through amountOts5. None
     * is computed from another, so a caller that changes one must set the others itself.
     */
    private double amountFreight;
    private String amountFreightPt;
    private String amountFreightPtValue;
    /**
     * Stored, not derived: nothing here adds amountFreight or the other amounts into it, so it
     * holds whatever the JSON or the last setter call put there.
     */
    private double totalAmountTf;
    private String amountCodService;
    private String amountCodServiceValue;
    private double amountCod;
    private double amountBxf;
    /**
     * Kept unchanged as given, with no scaling or range check, so whatever scale the sender uses
     * passes straight through to readers.
     */
    private double amountBxfRate;
    private double amountBzf;
    private String amountBzfPt;
    private String amountBzfPtValue;
    private double amountOts1;
    private String amountOts1Pt;
    private String amountOts1PtValue;
    private double amountOts2;
    private String amountOts2Pt;
    private String amountOts2PtValue;
    private double amountOts3;
    private String amountOts3Pt;
    private String amountOts3PtValue;
    private double amountOts4;
    private String amountOts4Pt;
    private String amountOts4PtValue;
    private double amountOts5;
    private String amountOts5Pt;
    private String amountOts5PtValue;
    private String hdType;
    private String hdTypeValue;
    private String itemDesc;
    private double totalAmountXf;
    private double totalAmountHdf;
    private double totalAmountKf;
    private double totalAmountTfyj;
    private double totalAmountXfyj;
    private String shipperName;
    private String shipperMobileQuery;
    /**
     * For the four coordinate fields, a missing value reads as 0.0, which is also an ordinary
     * double, so these fields alone cannot tell an absent position from a real zero.
     */
    private double shipperXLong;
    private double shipperYLati;
    private double consigneeXLong;
    private double consigneeYLati;
    private String bankAccount;
    private String bankName;
    private String bankNameValue;
    private String serviceProduct;
    private String billProvince;
    private String billCity;
    private String billDistrict;
    private String uniqNo;
    private String dispatchStatus;
    private String customerRemark;
    /**
     * A String, not a nested object, so Gson accepts a JSON string at this key but throws
     * JsonSyntaxException if the key holds a JSON object or array; any structure inside must be
     * parsed separately.
     */
    private String itemJson;
    private String checkTime;
    /**
     * checkNum is held apart from checkOrderNos below; nothing here counts the entries in that
     * String, so the two can disagree.
     */
    private int checkNum;
    private String checkOrderNos;
    /**
     * itemKgs and itemCbm are Strings, not numbers, so arithmetic needs a parse first, and an
     * empty or non-numeric value fails only at that later parse, not when the bean is filled.
     */
    private String itemKgs;
    private String itemCbm;
    private String discProvince;
    private String discCity;
    private String discDistrict;
    /**
     * When Gson writes this bean with default settings, null String fields like this one are left
     * out, while every numeric field is always written, so an unset amount appears as 0.0 rather
     * than missing.
     */
    private String forFreeItem;

    public String getItemKgs() {
        return itemKgs;
    }

    public void setItemKgs(String itemKgs) {
        this.itemKgs = itemKgs;
    }

    public String getItemCbm() {
        return itemCbm;
    }

    public void setItemCbm(String itemCbm) {
        this.itemCbm = itemCbm;
    }

    public double getStandardFreight() {
        return standardFreight;
    }

    public void setStandardFreight(double standardFreight) {
        this.standardFreight = standardFreight;
    }

    /**
     * Returns the stored value as is; a bean built from JSON without this key returns 0.0, which
     * looks the same as a real zero total.
     */
    public double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    /**
     * Declared after the methods that use it, which is legal because Java resolves fields
     * regardless of position; Gson also matches keys by name, so moving this line changes nothing.
     * Nothing here computes it from totalAmountTf or the other totals.
     */
    private double totalAmount; //应收总金额

    public String getPreOrderId() {
        return preOrderId;
    }

    public void setPreOrderId(String preOrderId) {
        this.preOrderId = preOrderId;
    }

    public String getPreOrderNo() {
        return preOrderNo;
    }

    public void setPreOrderNo(String preOrderNo) {
        this.preOrderNo = preOrderNo;
    }

    public String getItemDesc() {
        return itemDesc;
    }

    public void setItemDesc(String itemDesc) {
        this.itemDesc = itemDesc;
    }

    public String getItemType() {
        return itemType;
    }

    public void setItemType(String itemType) {
        this.itemType = itemType;
    }

    public int getItemQty() {
        return itemQty;
    }

    /**
     * Accepts any int, zero and negatives included; no range check is made here or in any other
     * setter.
     */
    public void setItemQty(int itemQty) {
        this.itemQty = itemQty;
    }

    public String getBillDeptId() {
        return billDeptId;
    }

    public void setBillDeptId(String billDeptId) {
        this.billDeptId = billDeptId;
    }

    public String getBillDeptName() {
        return billDeptName;
    }

    public void setBillDeptName(String billDeptName) {
        this.billDeptName = billDeptName;
    }

    public String getBillDeptTypeValue() {
        return billDeptTypeValue;
    }

    public void setBillDeptTypeValue(String billDeptTypeValue) {
        this.billDeptTypeValue = billDeptTypeValue;
    }

    public String getDiscDeptId() {
        return discDeptId;
    }

    public void setDiscDeptId(String discDeptId) {
        this.discDeptId = discDeptId;
    }

    public String getDiscDeptName() {
        return discDeptName;
    }

    public void setDiscDeptName(String discDeptName) {
        this.discDeptName = discDeptName;
    }

    public String getDiscDeptTypeValue() {
        return discDeptTypeValue;
    }

    public void setDiscDeptTypeValue(String discDeptTypeValue) {
        this.discDeptTypeValue = discDeptTypeValue;
    }

    public String getShipper() {
        return shipper;
    }

    public void setShipper(String shipper) {
        this.shipper = shipper;
    }

    public String getShipperMobile() {
        return shipperMobile;
    }

    public void setShipperMobile(String shipperMobile) {
        this.shipperMobile = shipperMobile;
    }

    public String getConsignee() {
        return consignee;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public String getConsigneeMobile() {
        return consigneeMobile;
    }

    public void setConsigneeMobile(String consigneeMobile) {
        this.consigneeMobile = consigneeMobile;
    }

    public String getConsigneeAddr() {
        return consigneeAddr;
    }

    public void setConsigneeAddr(String consigneeAddr) {
        this.consigneeAddr = consigneeAddr;
    }

    /**
     * Independent of consigneeAddr; setting either leaves the other unchanged, so a full address
     * must be assembled by the reader.
     */
    public String getConsigneeAddrDetails() {
        return consigneeAddrDetails;
    }

    public void setConsigneeAddrDetails(String consigneeAddrDetails) {
        this.consigneeAddrDetails = consigneeAddrDetails;
    }

    public String getCheckTime() {
        return checkTime;
    }

    public void setCheckTime(String checkTime) {
        this.checkTime = checkTime;
    }

    public int getCheckNum() {
        return checkNum;
    }

    /**
     * Stores the count as given; it does not update checkOrderNos or checkTime.
     */
    public void setCheckNum(int checkNum) {
        this.checkNum = checkNum;
    }

    public String getCheckOrderNos() {
        return checkOrderNos;
    }

    public void setCheckOrderNos(String checkOrderNos) {
        this.checkOrderNos = checkOrderNos;
    }

    public double getAmountBxfRate() {
        return amountBxfRate;
    }

    public void setAmountBxfRate(double amountBxfRate) {
        this.amountBxfRate = amountBxfRate;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderChannelValue() {
        return orderChannelValue;
    }

    public void setOrderChannelValue(String orderChannelValue) {
        this.orderChannelValue = orderChannelValue;
    }

    public String getAmountBzfPt() {
        return amountBzfPt;
    }

    public void setAmountBzfPt(String amountBzfPt) {
        this.amountBzfPt = amountBzfPt;
    }

    public String getBillDistrict() {
        return billDistrict;
    }

    public void setBillDistrict(String billDistrict) {
        this.billDistrict = billDistrict;
    }

    public double getConsigneeXLong() {
        return consigneeXLong;
    }

    public void setConsigneeXLong(double consigneeXLong) {
        this.consigneeXLong = consigneeXLong;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public int getOrderQty() {
        return orderQty;
    }

    public void setOrderQty(int orderQty) {
        this.orderQty = orderQty;
    }

    public double getAmountBzf() {
        return amountBzf;
    }

    public void setAmountBzf(double amountBzf) {
        this.amountBzf = amountBzf;
    }

    public String getForFreeItem() {
        return forFreeItem;
    }

    public void setForFreeItem(String forFreeItem) {
        this.forFreeItem = forFreeItem;
    }

    public String getDiscDeptType() {
        return discDeptType;
    }

    public void setDiscDeptType(String discDeptType) {
        this.discDeptType = discDeptType;
    }

    public String getAmountCodServiceValue() {
        return amountCodServiceValue;
    }

    public void setAmountCodServiceValue(String amountCodServiceValue) {
        this.amountCodServiceValue = amountCodServiceValue;
    }

    /**
     * Returns the raw long that Gson or a setter stored, with no conversion; 0 means the value was
     * never set or was sent as 0.
     */
    public long getPreOrderDate() {
        return preOrderDate;
    }

    public void setPreOrderDate(long preOrderDate) {
        this.preOrderDate = preOrderDate;
    }

    public String getAmountOts2Pt() {
        return amountOts2Pt;
    }

    public void setAmountOts2Pt(String amountOts2Pt) {
        this.amountOts2Pt = amountOts2Pt;
    }

    public String getForReceive() {
        return forReceive;
    }

    public void setForReceive(String forReceive) {
        this.forReceive = forReceive;
    }

    public String getShipperName() {
        return shipperName;
    }

    public void setShipperName(String shipperName) {
        this.shipperName = shipperName;
    }

    public double getAmountOts1() {
        return amountOts1;
    }

    public void setAmountOts1(double amountOts1) {
        this.amountOts1 = amountOts1;
    }

    public double getAmountOts2() {
        return amountOts2;
    }

    public void setAmountOts2(double amountOts2) {
        this.amountOts2 = amountOts2;
    }

    public double getAmountOts3() {
        return amountOts3;
    }

    public void setAmountOts3(double amountOts3) {
        this.amountOts3 = amountOts3;
    }

    public double getAmountOts4() {
        return amountOts4;
    }

    public void setAmountOts4(double amountOts4) {
        this.amountOts4 = amountOts4;
    }

    public double getAmountOts5() {
        return amountOts5;
    }

    public void setAmountOts5(double amountOts5) {
        this.amountOts5 = amountOts5;
    }

    public String getBankNameValue() {
        return bankNameValue;
    }

    public void setBankNameValue(String bankNameValue) {
        this.bankNameValue = bankNameValue;
    }

    public double getTotalAmountXf() {
        return totalAmountXf;
    }

    public void setTotalAmountXf(double totalAmountXf) {
        this.totalAmountXf = totalAmountXf;
    }

    public String getPreOrderStatus() {
        return preOrderStatus;
    }

    public void setPreOrderStatus(String preOrderStatus) {
        this.preOrderStatus = preOrderStatus;
    }

    public String getForTransformOrder() {
        return forTransformOrder;
    }

    public void setForTransformOrder(String forTransformOrder) {
        this.forTransformOrder = forTransformOrder;
    }

    public String getDiscProvince() {
        return discProvince;
    }

    public void setDiscProvince(String discProvince) {
        this.discProvince = discProvince;
    }

    public String getBillPrintName() {
        return billPrintName;
    }

    public void setBillPrintName(String billPrintName) {
        this.billPrintName = billPrintName;
    }

    public String getDiscPrintName() {
        return discPrintName;
    }

    public void setDiscPrintName(String discPrintName) {
        this.discPrintName = discPrintName;
    }

    public long getInsTime() {
        return insTime;
    }

    public void setInsTime(long insTime) {
        this.insTime = insTime;
    }

    public String getPreOrderStatusValue() {
        return preOrderStatusValue;
    }

    public void setPreOrderStatusValue(String preOrderStatusValue) {
        this.preOrderStatusValue = preOrderStatusValue;
    }

    public String getContractNo() {
        return contractNo;
    }

    public void setContractNo(String contractNo) {
        this.contractNo = contractNo;
    }

    public String getAmountOts4PtValue() {
        return amountOts4PtValue;
    }

    public void setAmountOts4PtValue(String amountOts4PtValue) {
        this.amountOts4PtValue = amountOts4PtValue;
    }

    public String getAmountOts5PtValue() {
        return amountOts5PtValue;
    }

    public void setAmountOts5PtValue(String amountOts5PtValue) {
        this.amountOts5PtValue = amountOts5PtValue;
    }

    /**
     * orderNoQuery is a separate field from orderNo; setting either leaves the other unchanged,
     * and the same holds for shipperMobileQuery and shipperMobile.
     */
    public String getOrderNoQuery() {
        return orderNoQuery;
    }

    public void setOrderNoQuery(String orderNoQuery) {
        this.orderNoQuery = orderNoQuery;
    }

    public double getShipperYLati() {
        return shipperYLati;
    }

    public void setShipperYLati(double shipperYLati) {
        this.shipperYLati = shipperYLati;
    }

    public String getAmountOts1PtValue() {
        return amountOts1PtValue;
    }

    public void setAmountOts1PtValue(String amountOts1PtValue) {
        this.amountOts1PtValue = amountOts1PtValue;
    }

    public int getHdCount() {
        return hdCount;
    }

    public void setHdCount(int hdCount) {
        this.hdCount = hdCount;
    }

    public String getAmountOts3Pt() {
        return amountOts3Pt;
    }

    public void setAmountOts3Pt(String amountOts3Pt) {
        this.amountOts3Pt = amountOts3Pt;
    }

    public String getAmountFreightPtValue() {
        return amountFreightPtValue;
    }

    public void setAmountFreightPtValue(String amountFreightPtValue) {
        this.amountFreightPtValue = amountFreightPtValue;
    }

    public String getForHd() {
        return forHd;
    }

    public void setForHd(String forHd) {
        this.forHd = forHd;
    }

    public String getServiceProduct() {
        return serviceProduct;
    }

    public void setServiceProduct(String serviceProduct) {
        this.serviceProduct = serviceProduct;
    }

    public String getHdType() {
        return hdType;
    }

    public void setHdType(String hdType) {
        this.hdType = hdType;
    }

    public double getAmountFreight() {
        return amountFreight;
    }

    /**
     * Gson by default refuses to write NaN or infinite doubles and throws
     * IllegalArgumentException, so storing a value such as 1.0 / 0 in this or any other double
     * field makes serializing the whole bean fail.
     */
    public void setAmountFreight(double amountFreight) {
        this.amountFreight = amountFreight;
    }

    public double getTotalAmountTfyj() {
        return totalAmountTfyj;
    }

    public void setTotalAmountTfyj(double totalAmountTfyj) {
        this.totalAmountTfyj = totalAmountTfyj;
    }

    public double getAmountCod() {
        return amountCod;
    }

    public void setAmountCod(double amountCod) {
        this.amountCod = amountCod;
    }

    public double getShipperXLong() {
        return shipperXLong;
    }

    public void setShipperXLong(double shipperXLong) {
        this.shipperXLong = shipperXLong;
    }

    public String getAmountBzfPtValue() {
        return amountBzfPtValue;
    }

    public void setAmountBzfPtValue(String amountBzfPtValue) {
        this.amountBzfPtValue = amountBzfPtValue;
    }

    public String getDiscCity() {
        return discCity;
    }

    public void setDiscCity(String discCity) {
        this.discCity = discCity;
    }

    public String getUpdUser() {
        return updUser;
    }

    public void setUpdUser(String updUser) {
        this.updUser = updUser;
    }

    /**
     * A long, like insTime and preOrderDate, so a missing key yields 0 rather than null; callers
     * test for 0 if they need to know whether it was sent.
     */
    public long getUpdTime() {
        return updTime;
    }

    public void setUpdTime(long updTime) {
        this.updTime = updTime;
    }

    public String getItemPkg() {
        return itemPkg;
    }

    public void setItemPkg(String itemPkg) {
        this.itemPkg = itemPkg;
    }

    public String getDeliveryTypeValue() {
        return deliveryTypeValue;
    }

    public void setDeliveryTypeValue(String deliveryTypeValue) {
        this.deliveryTypeValue = deliveryTypeValue;
    }

    public String getAmountCodService() {
        return amountCodService;
    }

    public void setAmountCodService(String amountCodService) {
        this.amountCodService = amountCodService;
    }

    public String getBankAccount() {
        return bankAccount;
    }

    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }

    public String getHdMode() {
        return hdMode;
    }

    public void setHdMode(String hdMode) {
        this.hdMode = hdMode;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getAmountOts4Pt() {
        return amountOts4Pt;
    }

    public void setAmountOts4Pt(String amountOts4Pt) {
        this.amountOts4Pt = amountOts4Pt;
    }

    public double getConsigneeYLati() {
        return consigneeYLati;
    }

    public void setConsigneeYLati(double consigneeYLati) {
        this.consigneeYLati = consigneeYLati;
    }

    public String getShipperMobileQuery() {
        return shipperMobileQuery;
    }

    public void setShipperMobileQuery(String shipperMobileQuery) {
        this.shipperMobileQuery = shipperMobileQuery;
    }

    public String getItemJson() {
        return itemJson;
    }

    public void setItemJson(String itemJson) {
        this.itemJson = itemJson;
    }

    public String getBillDeptType() {
        return billDeptType;
    }

    public void setBillDeptType(String billDeptType) {
        this.billDeptType = billDeptType;
    }

    public double getTotalAmountTf() {
        return totalAmountTf;
    }

    public void setTotalAmountTf(double totalAmountTf) {
        this.totalAmountTf = totalAmountTf;
    }

    public String getDlvrDeptNoValue() {
        return dlvrDeptNoValue;
    }

    public void setDlvrDeptNoValue(String dlvrDeptNoValue) {
        this.dlvrDeptNoValue = dlvrDeptNoValue;
    }

    public String getForDelivery() {
        return forDelivery;
    }

    public void setForDelivery(String forDelivery) {
        this.forDelivery = forDelivery;
    }

    public String getHdTypeValue() {
        return hdTypeValue;
    }

    public void setHdTypeValue(String hdTypeValue) {
        this.hdTypeValue = hdTypeValue;
    }

    /**
     * Nothing in this class checks the value against other beans, so duplicates are stored as
     * given.
     */
    public String getUniqNo() {
        return uniqNo;
    }

    public void setUniqNo(String uniqNo) {
        this.uniqNo = uniqNo;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public double getTotalAmountKf() {
        return totalAmountKf;
    }

    public void setTotalAmountKf(double totalAmountKf) {
        this.totalAmountKf = totalAmountKf;
    }

    public String getOrderChannel() {
        return orderChannel;
    }

    public void setOrderChannel(String orderChannel) {
        this.orderChannel = orderChannel;
    }

    public String getAmountOts2PtValue() {
        return amountOts2PtValue;
    }

    public void setAmountOts2PtValue(String amountOts2PtValue) {
        this.amountOts2PtValue = amountOts2PtValue;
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

    public String getAmountOts1Pt() {
        return amountOts1Pt;
    }

    public void setAmountOts1Pt(String amountOts1Pt) {
        this.amountOts1Pt = amountOts1Pt;
    }

    public String getAmountOts3PtValue() {
        return amountOts3PtValue;
    }

    public void setAmountOts3PtValue(String amountOts3PtValue) {
        this.amountOts3PtValue = amountOts3PtValue;
    }

    public String getItemPkgValue() {
        return itemPkgValue;
    }

    public void setItemPkgValue(String itemPkgValue) {
        this.itemPkgValue = itemPkgValue;
    }

    public String getContractName() {
        return contractName;
    }

    public void setContractName(String contractName) {
        this.contractName = contractName;
    }

    /**
     * Returns the value Gson read from the JSON key class through the annotation on the field, or
     * null if that key was absent.
     */
    public String getClassX() {
        return classX;
    }

    public void setClassX(String classX) {
        this.classX = classX;
    }

    public String getCustomerRemark() {
        return customerRemark;
    }

    public void setCustomerRemark(String customerRemark) {
        this.customerRemark = customerRemark;
    }

    public String getDlvrDeptNo() {
        return dlvrDeptNo;
    }

    public void setDlvrDeptNo(String dlvrDeptNo) {
        this.dlvrDeptNo = dlvrDeptNo;
    }

    public String getDeliveryType() {
        return deliveryType;
    }

    public void setDeliveryType(String deliveryType) {
        this.deliveryType = deliveryType;
    }

    public String getShipperIdcard() {
        return shipperIdcard;
    }

    public void setShipperIdcard(String shipperIdcard) {
        this.shipperIdcard = shipperIdcard;
    }

    public String getAmountOts5Pt() {
        return amountOts5Pt;
    }

    public void setAmountOts5Pt(String amountOts5Pt) {
        this.amountOts5Pt = amountOts5Pt;
    }

    public String getBillCity() {
        return billCity;
    }

    public void setBillCity(String billCity) {
        this.billCity = billCity;
    }

    public String getDispatchStatus() {
        return dispatchStatus;
    }

    public void setDispatchStatus(String dispatchStatus) {
        this.dispatchStatus = dispatchStatus;
    }

    public String getHdModeValue() {
        return hdModeValue;
    }

    public void setHdModeValue(String hdModeValue) {
        this.hdModeValue = hdModeValue;
    }

    public String getBillProvince() {
        return billProvince;
    }

    public void setBillProvince(String billProvince) {
        this.billProvince = billProvince;
    }

    public String getDiscDistrict() {
        return discDistrict;
    }

    public void setDiscDistrict(String discDistrict) {
        this.discDistrict = discDistrict;
    }

    public double getTotalAmountXfyj() {
        return totalAmountXfyj;
    }

    public void setTotalAmountXfyj(double totalAmountXfyj) {
        this.totalAmountXfyj = totalAmountXfyj;
    }

    public double getTotalAmountHdf() {
        return totalAmountHdf;
    }

    /**
     * Like the other totals it is only stored; setting it does not adjust totalAmount or any other
     * field.
     */
    public void setTotalAmountHdf(double totalAmountHdf) {
        this.totalAmountHdf = totalAmountHdf;
    }
}
