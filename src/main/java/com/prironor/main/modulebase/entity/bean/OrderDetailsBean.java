/*
 * Holds one order record as a flat set of private, mutable fields. Gson fills these fields by
 * reflection from JSON, matching each field to a key of the same name under Gson's default naming;
 * classX is the exception and takes the key "class". No method computes anything: each getter
 * returns its field and each setter overwrites it. So totals, paired code and Value strings, and
 * the many amount fields stay exactly as the source sent them or as a caller last set them. Money,
 * measure and coordinate fields are primitive double, counts are int, and three fields are long,
 * so a missing key leaves them at zero while String fields stay null.
 */
package com.prironor.main.modulebase.entity.bean;

import com.google.gson.annotations.SerializedName;

/**
 * No constructor is declared, so the implicit no-argument one creates an instance with every field
 * at its Java default. equals, hashCode and toString are not overridden, so two instances with
 * identical values are still unequal under equals. One instance passed to several holders shares
 * its state: a setter call made by any of them is seen by all, and nothing is synchronized.
 */
public class OrderDetailsBean {
    /**
     * A double like the amount fields. The bean never applies it to amountBxf and never checks its
     * range, so any arithmetic that combines the rate with an amount happens outside these
     * accessors.
     */
    private double amountBxfRate;
    /**
     * Stored independently of totalAmountXf. For example, after setAmountXf(10.0), totalAmountXf
     * still holds whatever it held before, which is 0.0 if it was never set or read.
     */
    private double amountXf;
    /**
     * Paired by name with orderTypeValue, but the two are separate strings and nothing here keeps
     * them consistent with each other.
     */
    private String orderType;
    /**
     * Counterpart of transferStatus. A payload that carries only one of the two keys leaves the
     * other null, so readers should not assume both are present.
     */
    private String transferStatusValue;
    private double amountCcf;
    private String lostStatusValue;
    /**
     * Read as a String, so Gson takes a JSON number in this key as its literal text instead of
     * rejecting it. The field is null when the key is absent or explicitly null.
     */
    private String orderId;
    private String orderInsUser;
    /**
     * Unlike amountBzf this is a String, and amountBzfPtValue is a third, separate String.
     * Comparisons on it are textual, and nothing converts between the three fields or checks that
     * they agree.
     */
    private String amountBzfPt;
    /**
     * One of several bill and disc address and organisation strings: province, city, district,
     * department, company and brand. Each is independent text with no cross-check, so billDistrict
     * is never validated against billCity or billProvince.
     */
    private String billDistrict;
    private String discCompanyId;
    private String billBrandId;
    /**
     * Held as text, not boolean, so getIsLoaded returns whatever string arrived. Tests on it must
     * compare strings and allow for null; the same applies to isInstall, isAutoNo and the
     * for-prefixed fields.
     */
    private String isLoaded;
    private String isInstall;
    /**
     * Primitive double, so an absent key, a JSON null and an explicit 0.0 all read back as 0.0 and
     * cannot be told apart here. The same holds for consigneeYLati, shipperXLong and shipperYLati.
     */
    private double consigneeXLong;
    private String itemName;
    /**
     * int field. Gson rejects a JSON number here that has a fractional part or lies outside the
     * int range, instead of truncating or wrapping it, and that failure aborts the parse of the
     * whole object.
     */
    private int checkQty;
    private String contractMobile;
    private String discBrandId;
    /**
     * No relation to amountBzfPt or amountBzfPtValue is enforced. Setting this amount leaves both
     * strings untouched, and a payload may carry the amount without them or the reverse.
     */
    private double amountBzf;
    private String forFreeItem;
    private String discLcId;
    private String orderTypeValue;
    private double amountDff;
    private String discDeptType;
    private String consignee;
    /**
     * Kept apart from amountFreight and amountCodFreight. Each is its own stored double, and none
     * is derived from or compared with the others in this class.
     */
    private double standardFreight;
    private String freeStatusValue;
    /**
     * The ten amountOtsN slots, 1 through 10, each have a double amount, an amountOtsNPt string
     * and an amountOtsNPtValue string. These are declared out of order across the class, and each
     * JSON key is read only if a field with exactly its name exists.
     */
    private String amountOts2Pt;
    private String forReceive;
    private String signWayValue;
    private double amountOts1;
    private double amountOts2;
    private double amountOts3;
    private String amountOts6Pt;
    private double amountOts4;
    private double amountOts5;
    private String amountJhfPt;
    /**
     * Not computed from amountXf or from any other field. It holds whatever the source sent or a
     * caller set, so it can disagree with the per-order amount.
     */
    private double totalAmountXf;
    private String inputMode;
    private String currentBrandId;
    private String amountShfPt;
    private String orderSales;
    private String billDeptId;
    private double amountTransfer;
    private String discProvince;
    private String discPrintName;
    private String businessTypeValue;
    private String billPrintName;
    private String createDeptId;
    /**
     * long field, so a JSON value with a fractional part fails to parse instead of being
     * truncated, and a missing key reads back as 0. No unit conversion or formatting is applied in
     * this class.
     */
    private long insTime;
    private String amountOts9PtValue;
    private String serviceTypeValue;
    private String contractNo;
    private String amountOts4PtValue;
    private String amountOts5PtValue;
    private String amountOts8PtValue;
    private double amountOts6;
    private String currentDeptId;
    private double amountOts7;
    private double amountOts8;
    private double amountOts9;
    private double shipperYLati;
    private String currentCompanyId;
    private String amountOts1PtValue;
    private String amountTransferPt;
    private String orderStatusValue;
    private String discDeptTypeValue;
    /**
     * int count stored apart from hdType, hdMode, hdTypeValue and forHd. The bean does not tie a
     * nonzero count to any value of those strings.
     */
    private int hdCount;
    private String lostStatus;
    private String billDeptName;
    private String amountOts3Pt;
    private double amountTfyj;
    private String amountOts7Pt;
    private String deliveryOrderStatus;
    private String itemDesc;
    private String amountFreightPtValue;
    /**
     * amountOriTf, amountTf and totalAmountTf are three unrelated doubles here. None is recomputed
     * when another changes.
     */
    private double amountOriTf;
    private String forHd;
    private String serviceProduct;
    private String forTransfer;
    private String hdType;
    private String tenantId;
    private String amountYjPt;
    private String insUser;
    private double itemPrice;
    private String linkType;
    /**
     * Money kept as double inherits binary rounding: for example, 0.1 plus 0.2 yields
     * 0.30000000000000004. Exact equality on sums of these amount fields can fail, and displayed
     * sums may show such tails unless they are rounded.
     */
    private double amountFreight;
    private double totalAmountTfyj;
    private String amountJhfPtValue;
    private String currentDeptType;
    private String serviceType;
    private String amountDffPt;
    private int itemQty;
    private String amountDffPtValue;
    private String shipper;
    private String amountShfPtValue;
    private String transferStatus;
    private String isInstallValue;
    private String billCompanyId;
    private double amountBelow;
    private String discDeptId;
    private String signWay;
    private double amountCod;
    private double amountTf;
    private double shipperXLong;
    private String shipperMobile;
    private String amountBzfPtValue;
    private String discCity;
    private String updUser;
    private long updTime;
    private String consigneeMobile;
    private String billLcId;
    private String itemPkg;
    /**
     * Declared String while amountCod, amountCodStuff and amountCodFreight are double. A numeric
     * JSON value here is kept as its text and has to be parsed before it can take part in
     * arithmetic with them.
     */
    private String amountCodService;
    private String orderModeValue;
    private String hdMode;
    private String orderNo;
    private double amountOts10;
    private double itemKgs;
    private String amountOts4Pt;
    private double consigneeYLati;
    private String amountOts8Pt;
    /**
     * Held as one opaque string; this bean never parses its content. Gson fills it when the key
     * carries a JSON string, number or boolean, but an embedded object or array under this key
     * makes the parse fail.
     */
    private String itemJson;
    private String codStatus;
    private String billDeptType;
    private double totalAmount;
    private String orderMode;
    private double amountKf;
    private String dlvrDeptNoValue;
    private double amountShf;
    private double totalAmountTf;
    private String amountTransferPtValue;
    private String codStatusValue;
    private long orderDate;
    private String forDelivery;
    private String isAutoNo;
    private String itemType;
    private String hdTypeValue;
    private String amountOts6PtValue;
    private String amountOts7PtValue;
    private String orderRoute;
    private String orderStatus;
    /**
     * arriveQty, itemQty and checkQty are separate ints. Nothing checks that one stays within
     * another; for instance, arriveQty 5 with itemQty 3 is stored as is.
     */
    private int arriveQty;
    private double amountCodStuff;
    private String currentDeptName;
    private double totalAmountKf;
    private String checkStatusValue;
    private String checkStatus;
    private String amountOts2PtValue;
    private double amountBxf;
    private String deliveryOrderStatusValue;
    private String amountFreightPt;
    private String amountOts1Pt;
    private String inputModeValue;
    private String amountOts3PtValue;
    private String discDeptName;
    private String itemPkgValue;
    private String currentLcId;
    private String contractName;
    /**
     * class is a reserved word and cannot name a Java field, so this annotation binds the JSON key
     * "class" to classX for both reading and writing. Renaming the field keeps parsing intact,
     * while removing the annotation would make Gson look for a key named classX and leave the
     * field null.
     */
    @SerializedName("class")
    private String classX;
    private String billDeptTypeValue;
    private String createDeptName;
    /**
     * The five amountAlloc fields have no Pt or PtValue companions, unlike the amountOtsN slots.
     * Each is a bare double defaulting to 0.0.
     */
    private double amountAlloc3;
    private String amountOts10Pt;
    private double amountXfyj;
    private String amountOts10PtValue;
    private double amountAlloc4;
    private String currentDeptTypeValue;
    private String freeStatus;
    private double amountAlloc1;
    private double amountAlloc2;
    private String dlvrDeptNo;
    private double amountCodFreight;
    /**
     * Not derived from totalAmount or from any amount field. It carries only the value received or
     * last set.
     */
    private double totalRev;
    private double amountAlloc5;
    private String amountOts5Pt;
    private String billCity;
    private String amountOts9Pt;
    private double amountYj;
    private String forTransferValue;
    private String amountYjPtValue;
    private String billProvince;
    private String discDistrict;
    /**
     * Measures such as itemCbm and itemKgs accept any double, including negative values. A zero
     * here may mean that the key was simply missing.
     */
    private double itemCbm;
    private String businessType;
    private double amountJhf;
    private double totalAmountXfyj;
    private double amountHdf;
    /**
     * Last declared field. It is independent of amountHdf in the same way as the other total and
     * amount pairs.
     */
    private double totalAmountHdf;

    /**
     * Gson reads and writes the fields themselves, not these accessors, so accessor names play no
     * part in the JSON keys. Renaming a getter changes nothing in parsing, whereas renaming a
     * field changes which key it binds to.
     */
    public double getAmountBxfRate() {
        return amountBxfRate;
    }

    /**
     * Accepts any double without checking, including negative, NaN or infinite values. Under
     * Gson's default settings, writing NaN or an infinity throws, so storing one would make
     * serializing this bean fail.
     */
    public void setAmountBxfRate(double amountBxfRate) {
        this.amountBxfRate = amountBxfRate;
    }

    public double getAmountXf() {
        return amountXf;
    }

    public void setAmountXf(double amountXf) {
        this.amountXf = amountXf;
    }

    public String getOrderType() {
        return orderType;
    }

    /**
     * Writes only orderType, and orderTypeValue keeps its old text. A caller changing the code has
     * to set the Value string as well to keep the two matching.
     */
    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getTransferStatusValue() {
        return transferStatusValue;
    }

    public void setTransferStatusValue(String transferStatusValue) {
        this.transferStatusValue = transferStatusValue;
    }

    public double getAmountCcf() {
        return amountCcf;
    }

    public void setAmountCcf(double amountCcf) {
        this.amountCcf = amountCcf;
    }

    public String getLostStatusValue() {
        return lostStatusValue;
    }

    public void setLostStatusValue(String lostStatusValue) {
        this.lostStatusValue = lostStatusValue;
    }

    public String getOrderId() {
        return orderId;
    }

    /**
     * No trimming, format check or null check is done, so passing null clears the identifier and
     * getOrderId then returns null.
     */
    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderInsUser() {
        return orderInsUser;
    }

    public void setOrderInsUser(String orderInsUser) {
        this.orderInsUser = orderInsUser;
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

    public String getDiscCompanyId() {
        return discCompanyId;
    }

    public void setDiscCompanyId(String discCompanyId) {
        this.discCompanyId = discCompanyId;
    }

    public String getBillBrandId() {
        return billBrandId;
    }

    public void setBillBrandId(String billBrandId) {
        this.billBrandId = billBrandId;
    }

    /**
     * Named like a boolean accessor but returns the raw String. Callers get null when the key was
     * absent, not false.
     */
    public String getIsLoaded() {
        return isLoaded;
    }

    public void setIsLoaded(String isLoaded) {
        this.isLoaded = isLoaded;
    }

    public String getIsInstall() {
        return isInstall;
    }

    public void setIsInstall(String isInstall) {
        this.isInstall = isInstall;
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

    public int getCheckQty() {
        return checkQty;
    }

    /**
     * Stores negative or zero counts as given; no lower bound is enforced by the setter.
     */
    public void setCheckQty(int checkQty) {
        this.checkQty = checkQty;
    }

    public String getContractMobile() {
        return contractMobile;
    }

    public void setContractMobile(String contractMobile) {
        this.contractMobile = contractMobile;
    }

    public String getDiscBrandId() {
        return discBrandId;
    }

    public void setDiscBrandId(String discBrandId) {
        this.discBrandId = discBrandId;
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

    public String getDiscLcId() {
        return discLcId;
    }

    public void setDiscLcId(String discLcId) {
        this.discLcId = discLcId;
    }

    public String getOrderTypeValue() {
        return orderTypeValue;
    }

    public void setOrderTypeValue(String orderTypeValue) {
        this.orderTypeValue = orderTypeValue;
    }

    public double getAmountDff() {
        return amountDff;
    }

    public void setAmountDff(double amountDff) {
        this.amountDff = amountDff;
    }

    public String getDiscDeptType() {
        return discDeptType;
    }

    public void setDiscDeptType(String discDeptType) {
        this.discDeptType = discDeptType;
    }

    public String getConsignee() {
        return consignee;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public double getStandardFreight() {
        return standardFreight;
    }

    public void setStandardFreight(double standardFreight) {
        this.standardFreight = standardFreight;
    }

    public String getFreeStatusValue() {
        return freeStatusValue;
    }

    public void setFreeStatusValue(String freeStatusValue) {
        this.freeStatusValue = freeStatusValue;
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

    public String getSignWayValue() {
        return signWayValue;
    }

    public void setSignWayValue(String signWayValue) {
        this.signWayValue = signWayValue;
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

    public String getAmountOts6Pt() {
        return amountOts6Pt;
    }

    public void setAmountOts6Pt(String amountOts6Pt) {
        this.amountOts6Pt = amountOts6Pt;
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

    public String getAmountJhfPt() {
        return amountJhfPt;
    }

    public void setAmountJhfPt(String amountJhfPt) {
        this.amountJhfPt = amountJhfPt;
    }

    public double getTotalAmountXf() {
        return totalAmountXf;
    }

    public void setTotalAmountXf(double totalAmountXf) {
        this.totalAmountXf = totalAmountXf;
    }

    public String getInputMode() {
        return inputMode;
    }

    public void setInputMode(String inputMode) {
        this.inputMode = inputMode;
    }

    public String getCurrentBrandId() {
        return currentBrandId;
    }

    public void setCurrentBrandId(String currentBrandId) {
        this.currentBrandId = currentBrandId;
    }

    public String getAmountShfPt() {
        return amountShfPt;
    }

    public void setAmountShfPt(String amountShfPt) {
        this.amountShfPt = amountShfPt;
    }

    public String getOrderSales() {
        return orderSales;
    }

    public void setOrderSales(String orderSales) {
        this.orderSales = orderSales;
    }

    public String getBillDeptId() {
        return billDeptId;
    }

    public void setBillDeptId(String billDeptId) {
        this.billDeptId = billDeptId;
    }

    public double getAmountTransfer() {
        return amountTransfer;
    }

    public void setAmountTransfer(double amountTransfer) {
        this.amountTransfer = amountTransfer;
    }

    public String getDiscProvince() {
        return discProvince;
    }

    public void setDiscProvince(String discProvince) {
        this.discProvince = discProvince;
    }

    public String getDiscPrintName() {
        return discPrintName;
    }

    public void setDiscPrintName(String discPrintName) {
        this.discPrintName = discPrintName;
    }

    public String getBusinessTypeValue() {
        return businessTypeValue;
    }

    public void setBusinessTypeValue(String businessTypeValue) {
        this.businessTypeValue = businessTypeValue;
    }

    public String getBillPrintName() {
        return billPrintName;
    }

    public void setBillPrintName(String billPrintName) {
        this.billPrintName = billPrintName;
    }

    public String getCreateDeptId() {
        return createDeptId;
    }

    public void setCreateDeptId(String createDeptId) {
        this.createDeptId = createDeptId;
    }

    /**
     * Returns the raw long exactly as parsed or set. Any interpretation, such as conversion to a
     * calendar value, is left to the caller.
     */
    public long getInsTime() {
        return insTime;
    }

    /**
     * Overwrites the value without comparing it to updTime or orderDate. An update time earlier
     * than the insert time is stored unchanged.
     */
    public void setInsTime(long insTime) {
        this.insTime = insTime;
    }

    public String getAmountOts9PtValue() {
        return amountOts9PtValue;
    }

    public void setAmountOts9PtValue(String amountOts9PtValue) {
        this.amountOts9PtValue = amountOts9PtValue;
    }

    public String getServiceTypeValue() {
        return serviceTypeValue;
    }

    public void setServiceTypeValue(String serviceTypeValue) {
        this.serviceTypeValue = serviceTypeValue;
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

    public String getAmountOts8PtValue() {
        return amountOts8PtValue;
    }

    public void setAmountOts8PtValue(String amountOts8PtValue) {
        this.amountOts8PtValue = amountOts8PtValue;
    }

    public double getAmountOts6() {
        return amountOts6;
    }

    public void setAmountOts6(double amountOts6) {
        this.amountOts6 = amountOts6;
    }

    public String getCurrentDeptId() {
        return currentDeptId;
    }

    public void setCurrentDeptId(String currentDeptId) {
        this.currentDeptId = currentDeptId;
    }

    public double getAmountOts7() {
        return amountOts7;
    }

    public void setAmountOts7(double amountOts7) {
        this.amountOts7 = amountOts7;
    }

    public double getAmountOts8() {
        return amountOts8;
    }

    public void setAmountOts8(double amountOts8) {
        this.amountOts8 = amountOts8;
    }

    public double getAmountOts9() {
        return amountOts9;
    }

    public void setAmountOts9(double amountOts9) {
        this.amountOts9 = amountOts9;
    }

    public double getShipperYLati() {
        return shipperYLati;
    }

    public void setShipperYLati(double shipperYLati) {
        this.shipperYLati = shipperYLati;
    }

    public String getCurrentCompanyId() {
        return currentCompanyId;
    }

    public void setCurrentCompanyId(String currentCompanyId) {
        this.currentCompanyId = currentCompanyId;
    }

    public String getAmountOts1PtValue() {
        return amountOts1PtValue;
    }

    public void setAmountOts1PtValue(String amountOts1PtValue) {
        this.amountOts1PtValue = amountOts1PtValue;
    }

    public String getAmountTransferPt() {
        return amountTransferPt;
    }

    public void setAmountTransferPt(String amountTransferPt) {
        this.amountTransferPt = amountTransferPt;
    }

    public String getOrderStatusValue() {
        return orderStatusValue;
    }

    public void setOrderStatusValue(String orderStatusValue) {
        this.orderStatusValue = orderStatusValue;
    }

    public String getDiscDeptTypeValue() {
        return discDeptTypeValue;
    }

    public void setDiscDeptTypeValue(String discDeptTypeValue) {
        this.discDeptTypeValue = discDeptTypeValue;
    }

    public int getHdCount() {
        return hdCount;
    }

    public void setHdCount(int hdCount) {
        this.hdCount = hdCount;
    }

    public String getLostStatus() {
        return lostStatus;
    }

    public void setLostStatus(String lostStatus) {
        this.lostStatus = lostStatus;
    }

    public String getBillDeptName() {
        return billDeptName;
    }

    public void setBillDeptName(String billDeptName) {
        this.billDeptName = billDeptName;
    }

    public String getAmountOts3Pt() {
        return amountOts3Pt;
    }

    public void setAmountOts3Pt(String amountOts3Pt) {
        this.amountOts3Pt = amountOts3Pt;
    }

    public double getAmountTfyj() {
        return amountTfyj;
    }

    public void setAmountTfyj(double amountTfyj) {
        this.amountTfyj = amountTfyj;
    }

    public String getAmountOts7Pt() {
        return amountOts7Pt;
    }

    public void setAmountOts7Pt(String amountOts7Pt) {
        this.amountOts7Pt = amountOts7Pt;
    }

    public String getDeliveryOrderStatus() {
        return deliveryOrderStatus;
    }

    public void setDeliveryOrderStatus(String deliveryOrderStatus) {
        this.deliveryOrderStatus = deliveryOrderStatus;
    }

    public String getItemDesc() {
        return itemDesc;
    }

    public void setItemDesc(String itemDesc) {
        this.itemDesc = itemDesc;
    }

    public String getAmountFreightPtValue() {
        return amountFreightPtValue;
    }

    public void setAmountFreightPtValue(String amountFreightPtValue) {
        this.amountFreightPtValue = amountFreightPtValue;
    }

    public double getAmountOriTf() {
        return amountOriTf;
    }

    public void setAmountOriTf(double amountOriTf) {
        this.amountOriTf = amountOriTf;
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

    public String getForTransfer() {
        return forTransfer;
    }

    public void setForTransfer(String forTransfer) {
        this.forTransfer = forTransfer;
    }

    public String getHdType() {
        return hdType;
    }

    public void setHdType(String hdType) {
        this.hdType = hdType;
    }

    public String getTenantId() {
        return tenantId;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public String getAmountYjPt() {
        return amountYjPt;
    }

    public void setAmountYjPt(String amountYjPt) {
        this.amountYjPt = amountYjPt;
    }

    public String getInsUser() {
        return insUser;
    }

    public void setInsUser(String insUser) {
        this.insUser = insUser;
    }

    public double getItemPrice() {
        return itemPrice;
    }

    public void setItemPrice(double itemPrice) {
        this.itemPrice = itemPrice;
    }

    public String getLinkType() {
        return linkType;
    }

    public void setLinkType(String linkType) {
        this.linkType = linkType;
    }

    public double getAmountFreight() {
        return amountFreight;
    }

    public void setAmountFreight(double amountFreight) {
        this.amountFreight = amountFreight;
    }

    public double getTotalAmountTfyj() {
        return totalAmountTfyj;
    }

    public void setTotalAmountTfyj(double totalAmountTfyj) {
        this.totalAmountTfyj = totalAmountTfyj;
    }

    public String getAmountJhfPtValue() {
        return amountJhfPtValue;
    }

    public void setAmountJhfPtValue(String amountJhfPtValue) {
        this.amountJhfPtValue = amountJhfPtValue;
    }

    public String getCurrentDeptType() {
        return currentDeptType;
    }

    public void setCurrentDeptType(String currentDeptType) {
        this.currentDeptType = currentDeptType;
    }

    public String getServiceType() {
        return serviceType;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public String getAmountDffPt() {
        return amountDffPt;
    }

    public void setAmountDffPt(String amountDffPt) {
        this.amountDffPt = amountDffPt;
    }

    public int getItemQty() {
        return itemQty;
    }

    public void setItemQty(int itemQty) {
        this.itemQty = itemQty;
    }

    public String getAmountDffPtValue() {
        return amountDffPtValue;
    }

    public void setAmountDffPtValue(String amountDffPtValue) {
        this.amountDffPtValue = amountDffPtValue;
    }

    public String getShipper() {
        return shipper;
    }

    public void setShipper(String shipper) {
        this.shipper = shipper;
    }

    public String getAmountShfPtValue() {
        return amountShfPtValue;
    }

    public void setAmountShfPtValue(String amountShfPtValue) {
        this.amountShfPtValue = amountShfPtValue;
    }

    public String getTransferStatus() {
        return transferStatus;
    }

    public void setTransferStatus(String transferStatus) {
        this.transferStatus = transferStatus;
    }

    public String getIsInstallValue() {
        return isInstallValue;
    }

    public void setIsInstallValue(String isInstallValue) {
        this.isInstallValue = isInstallValue;
    }

    public String getBillCompanyId() {
        return billCompanyId;
    }

    public void setBillCompanyId(String billCompanyId) {
        this.billCompanyId = billCompanyId;
    }

    public double getAmountBelow() {
        return amountBelow;
    }

    public void setAmountBelow(double amountBelow) {
        this.amountBelow = amountBelow;
    }

    public String getDiscDeptId() {
        return discDeptId;
    }

    public void setDiscDeptId(String discDeptId) {
        this.discDeptId = discDeptId;
    }

    public String getSignWay() {
        return signWay;
    }

    public void setSignWay(String signWay) {
        this.signWay = signWay;
    }

    public double getAmountCod() {
        return amountCod;
    }

    public void setAmountCod(double amountCod) {
        this.amountCod = amountCod;
    }

    public double getAmountTf() {
        return amountTf;
    }

    /**
     * Changes only amountTf. For example, with amountTf 20.0 and totalAmountTf 50.0, calling
     * setAmountTf(30.0) leaves totalAmountTf at 50.0.
     */
    public void setAmountTf(double amountTf) {
        this.amountTf = amountTf;
    }

    public double getShipperXLong() {
        return shipperXLong;
    }

    public void setShipperXLong(double shipperXLong) {
        this.shipperXLong = shipperXLong;
    }

    public String getShipperMobile() {
        return shipperMobile;
    }

    public void setShipperMobile(String shipperMobile) {
        this.shipperMobile = shipperMobile;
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

    public long getUpdTime() {
        return updTime;
    }

    public void setUpdTime(long updTime) {
        this.updTime = updTime;
    }

    public String getConsigneeMobile() {
        return consigneeMobile;
    }

    public void setConsigneeMobile(String consigneeMobile) {
        this.consigneeMobile = consigneeMobile;
    }

    public String getBillLcId() {
        return billLcId;
    }

    public void setBillLcId(String billLcId) {
        this.billLcId = billLcId;
    }

    public String getItemPkg() {
        return itemPkg;
    }

    public void setItemPkg(String itemPkg) {
        this.itemPkg = itemPkg;
    }

    /**
     * Returns text, not a number, so summing it with getAmountCod() requires parsing. A null or
     * non-numeric string has to be handled at that point.
     */
    public String getAmountCodService() {
        return amountCodService;
    }

    public void setAmountCodService(String amountCodService) {
        this.amountCodService = amountCodService;
    }

    public String getOrderModeValue() {
        return orderModeValue;
    }

    public void setOrderModeValue(String orderModeValue) {
        this.orderModeValue = orderModeValue;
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

    /**
     * Returns only the tenth slot's amount. Its Pt and PtValue strings come from getAmountOts10Pt
     * and getAmountOts10PtValue.
     */
    public double getAmountOts10() {
        return amountOts10;
    }

    public void setAmountOts10(double amountOts10) {
        this.amountOts10 = amountOts10;
    }

    public double getItemKgs() {
        return itemKgs;
    }

    public void setItemKgs(double itemKgs) {
        this.itemKgs = itemKgs;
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

    public String getAmountOts8Pt() {
        return amountOts8Pt;
    }

    public void setAmountOts8Pt(String amountOts8Pt) {
        this.amountOts8Pt = amountOts8Pt;
    }

    /**
     * Returns the stored string untouched. Any decoding of its JSON content, and handling of a
     * null or malformed value, belongs to whoever calls this.
     */
    public String getItemJson() {
        return itemJson;
    }

    public void setItemJson(String itemJson) {
        this.itemJson = itemJson;
    }

    public String getCodStatus() {
        return codStatus;
    }

    public void setCodStatus(String codStatus) {
        this.codStatus = codStatus;
    }

    public String getBillDeptType() {
        return billDeptType;
    }

    public void setBillDeptType(String billDeptType) {
        this.billDeptType = billDeptType;
    }

    /**
     * No recomputation happens on read. The result is whatever totalAmount last held, even if
     * individual amounts were changed afterwards through their setters.
     */
    public double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getOrderMode() {
        return orderMode;
    }

    public void setOrderMode(String orderMode) {
        this.orderMode = orderMode;
    }

    public double getAmountKf() {
        return amountKf;
    }

    public void setAmountKf(double amountKf) {
        this.amountKf = amountKf;
    }

    public String getDlvrDeptNoValue() {
        return dlvrDeptNoValue;
    }

    public void setDlvrDeptNoValue(String dlvrDeptNoValue) {
        this.dlvrDeptNoValue = dlvrDeptNoValue;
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

    public String getAmountTransferPtValue() {
        return amountTransferPtValue;
    }

    public void setAmountTransferPtValue(String amountTransferPtValue) {
        this.amountTransferPtValue = amountTransferPtValue;
    }

    public String getCodStatusValue() {
        return codStatusValue;
    }

    public void setCodStatusValue(String codStatusValue) {
        this.codStatusValue = codStatusValue;
    }

    public long getOrderDate() {
        return orderDate;
    }

    public void setOrderDate(long orderDate) {
        this.orderDate = orderDate;
    }

    public String getForDelivery() {
        return forDelivery;
    }

    public void setForDelivery(String forDelivery) {
        this.forDelivery = forDelivery;
    }

    public String getIsAutoNo() {
        return isAutoNo;
    }

    public void setIsAutoNo(String isAutoNo) {
        this.isAutoNo = isAutoNo;
    }

    public String getItemType() {
        return itemType;
    }

    public void setItemType(String itemType) {
        this.itemType = itemType;
    }

    public String getHdTypeValue() {
        return hdTypeValue;
    }

    public void setHdTypeValue(String hdTypeValue) {
        this.hdTypeValue = hdTypeValue;
    }

    public String getAmountOts6PtValue() {
        return amountOts6PtValue;
    }

    public void setAmountOts6PtValue(String amountOts6PtValue) {
        this.amountOts6PtValue = amountOts6PtValue;
    }

    public String getAmountOts7PtValue() {
        return amountOts7PtValue;
    }

    public void setAmountOts7PtValue(String amountOts7PtValue) {
        this.amountOts7PtValue = amountOts7PtValue;
    }

    public String getOrderRoute() {
        return orderRoute;
    }

    public void setOrderRoute(String orderRoute) {
        this.orderRoute = orderRoute;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public int getArriveQty() {
        return arriveQty;
    }

    public void setArriveQty(int arriveQty) {
        this.arriveQty = arriveQty;
    }

    public double getAmountCodStuff() {
        return amountCodStuff;
    }

    public void setAmountCodStuff(double amountCodStuff) {
        this.amountCodStuff = amountCodStuff;
    }

    public String getCurrentDeptName() {
        return currentDeptName;
    }

    public void setCurrentDeptName(String currentDeptName) {
        this.currentDeptName = currentDeptName;
    }

    public double getTotalAmountKf() {
        return totalAmountKf;
    }

    public void setTotalAmountKf(double totalAmountKf) {
        this.totalAmountKf = totalAmountKf;
    }

    public String getCheckStatusValue() {
        return checkStatusValue;
    }

    public void setCheckStatusValue(String checkStatusValue) {
        this.checkStatusValue = checkStatusValue;
    }

    public String getCheckStatus() {
        return checkStatus;
    }

    public void setCheckStatus(String checkStatus) {
        this.checkStatus = checkStatus;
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

    public String getDeliveryOrderStatusValue() {
        return deliveryOrderStatusValue;
    }

    public void setDeliveryOrderStatusValue(String deliveryOrderStatusValue) {
        this.deliveryOrderStatusValue = deliveryOrderStatusValue;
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

    public String getInputModeValue() {
        return inputModeValue;
    }

    public void setInputModeValue(String inputModeValue) {
        this.inputModeValue = inputModeValue;
    }

    public String getAmountOts3PtValue() {
        return amountOts3PtValue;
    }

    public void setAmountOts3PtValue(String amountOts3PtValue) {
        this.amountOts3PtValue = amountOts3PtValue;
    }

    public String getDiscDeptName() {
        return discDeptName;
    }

    public void setDiscDeptName(String discDeptName) {
        this.discDeptName = discDeptName;
    }

    public String getItemPkgValue() {
        return itemPkgValue;
    }

    public void setItemPkgValue(String itemPkgValue) {
        this.itemPkgValue = itemPkgValue;
    }

    public String getCurrentLcId() {
        return currentLcId;
    }

    public void setCurrentLcId(String currentLcId) {
        this.currentLcId = currentLcId;
    }

    public String getContractName() {
        return contractName;
    }

    public void setContractName(String contractName) {
        this.contractName = contractName;
    }

    /**
     * Returns the value from the JSON key "class". The name getClassX avoids Object.getClass,
     * which is final and cannot be overridden or shadowed by a String getter.
     */
    public String getClassX() {
        return classX;
    }

    /**
     * A value set here is written back under the key "class" when Gson serializes the bean,
     * because the annotation applies in both directions.
     */
    public void setClassX(String classX) {
        this.classX = classX;
    }

    public String getBillDeptTypeValue() {
        return billDeptTypeValue;
    }

    public void setBillDeptTypeValue(String billDeptTypeValue) {
        this.billDeptTypeValue = billDeptTypeValue;
    }

    public String getCreateDeptName() {
        return createDeptName;
    }

    public void setCreateDeptName(String createDeptName) {
        this.createDeptName = createDeptName;
    }

    public double getAmountAlloc3() {
        return amountAlloc3;
    }

    public void setAmountAlloc3(double amountAlloc3) {
        this.amountAlloc3 = amountAlloc3;
    }

    public String getAmountOts10Pt() {
        return amountOts10Pt;
    }

    public void setAmountOts10Pt(String amountOts10Pt) {
        this.amountOts10Pt = amountOts10Pt;
    }

    public double getAmountXfyj() {
        return amountXfyj;
    }

    public void setAmountXfyj(double amountXfyj) {
        this.amountXfyj = amountXfyj;
    }

    public String getAmountOts10PtValue() {
        return amountOts10PtValue;
    }

    public void setAmountOts10PtValue(String amountOts10PtValue) {
        this.amountOts10PtValue = amountOts10PtValue;
    }

    public double getAmountAlloc4() {
        return amountAlloc4;
    }

    public void setAmountAlloc4(double amountAlloc4) {
        this.amountAlloc4 = amountAlloc4;
    }

    public String getCurrentDeptTypeValue() {
        return currentDeptTypeValue;
    }

    public void setCurrentDeptTypeValue(String currentDeptTypeValue) {
        this.currentDeptTypeValue = currentDeptTypeValue;
    }

    public String getFreeStatus() {
        return freeStatus;
    }

    public void setFreeStatus(String freeStatus) {
        this.freeStatus = freeStatus;
    }

    public double getAmountAlloc1() {
        return amountAlloc1;
    }

    public void setAmountAlloc1(double amountAlloc1) {
        this.amountAlloc1 = amountAlloc1;
    }

    public double getAmountAlloc2() {
        return amountAlloc2;
    }

    public void setAmountAlloc2(double amountAlloc2) {
        this.amountAlloc2 = amountAlloc2;
    }

    public String getDlvrDeptNo() {
        return dlvrDeptNo;
    }

    public void setDlvrDeptNo(String dlvrDeptNo) {
        this.dlvrDeptNo = dlvrDeptNo;
    }

    public double getAmountCodFreight() {
        return amountCodFreight;
    }

    public void setAmountCodFreight(double amountCodFreight) {
        this.amountCodFreight = amountCodFreight;
    }

    public double getTotalRev() {
        return totalRev;
    }

    public void setTotalRev(double totalRev) {
        this.totalRev = totalRev;
    }

    public double getAmountAlloc5() {
        return amountAlloc5;
    }

    public void setAmountAlloc5(double amountAlloc5) {
        this.amountAlloc5 = amountAlloc5;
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

    public String getAmountOts9Pt() {
        return amountOts9Pt;
    }

    public void setAmountOts9Pt(String amountOts9Pt) {
        this.amountOts9Pt = amountOts9Pt;
    }

    public double getAmountYj() {
        return amountYj;
    }

    public void setAmountYj(double amountYj) {
        this.amountYj = amountYj;
    }

    public String getForTransferValue() {
        return forTransferValue;
    }

    public void setForTransferValue(String forTransferValue) {
        this.forTransferValue = forTransferValue;
    }

    public String getAmountYjPtValue() {
        return amountYjPtValue;
    }

    public void setAmountYjPtValue(String amountYjPtValue) {
        this.amountYjPtValue = amountYjPtValue;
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

    public double getItemCbm() {
        return itemCbm;
    }

    public void setItemCbm(double itemCbm) {
        this.itemCbm = itemCbm;
    }

    public String getBusinessType() {
        return businessType;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public double getAmountJhf() {
        return amountJhf;
    }

    public void setAmountJhf(double amountJhf) {
        this.amountJhf = amountJhf;
    }

    public double getTotalAmountXfyj() {
        return totalAmountXfyj;
    }

    public void setTotalAmountXfyj(double totalAmountXfyj) {
        this.totalAmountXfyj = totalAmountXfyj;
    }

    public double getAmountHdf() {
        return amountHdf;
    }

    public void setAmountHdf(double amountHdf) {
        this.amountHdf = amountHdf;
    }

    /**
     * Like every getter, this returns the field directly. Java callers can reach the private
     * fields only through these accessors, while Gson bypasses them.
     */
    public double getTotalAmountHdf() {
        return totalAmountHdf;
    }

    public void setTotalAmountHdf(double totalAmountHdf) {
        this.totalAmountHdf = totalAmountHdf;
    }
}
