/*
 * Holds one sign order record, the element type of the list the sign list endpoint returns, with
 * order, amount, image and status fields exposed through plain getter and setter pairs. The only
 * logic is Android Parcelable support: writeToParcel writes a fixed subset of the fields in a
 * fixed order, the protected Parcel constructor reads them back in that same order, and CREATOR
 * calls that constructor when a Parcel is turned back into objects. Serializable offers a second
 * route that keeps every instance field, including those the parcel code skips. No method checks
 * or derives values; each setter stores its argument as given.
 */
package com.prironor.main.modulecustomersign.entity.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * Field declarations are split between the top, middle and bottom of the class; Java treats them
 * as one set of instance fields, so getters near the top can return fields declared near the end.
 * No serialVersionUID is declared, so Java serialization computes one from the class shape, and
 * adding, removing or retyping a field changes it.
 */
public class SignOrderBean implements Parcelable, Serializable {

    /**
     * Amounts here are doubles, so arithmetic on them is binary floating point: adding 0.1 and 0.2
     * gives 0.30000000000000004, not 0.3.
     */
    private double amountTransfer;
    private String shipper;
    private int itemQty;
    private String signinType;
    private String signinTypeValue;
    private String orderId;
    private String signinId;
    /**
     * totalQty, itemQty, signinQty and errorQty are independent ints; no setter here checks one
     * against another.
     */
    private int totalQty;
    /**
     * orderStatus and orderStatusValue are stored separately, so changing one through its setter
     * leaves the other as it was; the same holds for the signinType pair.
     */
    private String orderStatus;
    private String discDeptId;
    private double amountCod;
    private String orderStatusValue;
    private String consigneeMobile;
    private int signinQty;
    private double prepayAmount;
    private String orderNo;
    private String consignee;
    private double itemKgs;
    private String itemDesc;
    private double amountYj;
    /**
     * paidAmount and unpaidAmount are stored separately; nothing here recomputes one from the
     * other or from the freight amounts.
     */
    private double unpaidAmount;
    private String signinIdcard;
    private double amountShf;
    /**
     * signinTime and orderDate are longs and travel through the parcel with writeLong and
     * readLong; an unset value is 0.
     */
    private long signinTime;
    private String tenantId;
    private int errorQty;
    private double itemCbm;
    private double amountFreight;
    private double amountJhf;
    /**
     * totalAmountTf is parceled right after amountJhf, while amountTf, declared much later, is
     * written near the end; no code here links the two.
     */
    private double totalAmountTf;
    private long orderDate;
    private double paidAmount;
    private double amountHdf;
    private double amountCodFreight;
    /**
     * signatureImgUrl is parceled right after errorType rather than in its declaration position,
     * so parcel order follows writeToParcel, not this field list.
     */
    private String signatureImgUrl;

    private String signinRemark;//签收说明;
    private String signinImgUrl;//签收图片;
    private String errorImgUrl;//问题签收图片;
    private String receiptImgUrl;//回单图片;
    private String errorType;//问题签收类型;
    /**
     * hdCount is not written to the parcel, so a copy rebuilt from a Parcel has 0 here whatever
     * the source held; Java serialization does keep it.
     */
    private int hdCount;//回单数量;

    public String getErrorType() {
        return errorType;
    }

    public void setErrorType(String errorType) {
        this.errorType = errorType;
    }

    public String getSigninRemark() {
        return signinRemark;
    }

    public void setSigninRemark(String signinRemark) {
        this.signinRemark = signinRemark;
    }

    public String getSigninImgUrl() {
        return signinImgUrl;
    }

    public void setSigninImgUrl(String signinImgUrl) {
        this.signinImgUrl = signinImgUrl;
    }

    public String getErrorImgUrl() {
        return errorImgUrl;
    }

    public void setErrorImgUrl(String errorImgUrl) {
        this.errorImgUrl = errorImgUrl;
    }

    public String getReceiptImgUrl() {
        return receiptImgUrl;
    }

    public void setReceiptImgUrl(String receiptImgUrl) {
        this.receiptImgUrl = receiptImgUrl;
    }

    public int getHdCount() {
        return hdCount;
    }

    public void setHdCount(int hdCount) {
        this.hdCount = hdCount;
    }

    /**
     * Public no-argument constructor that leaves every field at its Java default: null for
     * Strings, 0 or 0.0 for numbers and false for select. The Parcel constructor is protected, so
     * outside this package and its subclasses this is the way to create an instance directly with
     * new.
     */
    public SignOrderBean() {
    }

    /**
     * freeStatus is declared far below and is not parceled, so after passing through a Parcel this
     * returns null.
     */
    public String getFreeStatus() {
        return freeStatus;
    }

    public void setFreeStatus(String freeStatus) {
        this.freeStatus = freeStatus;
    }

    /**
     * Selection flag kept on the order object itself; it is the first value in the parcel, stored
     * as a single byte.
     */
    private boolean select;


    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public double getAmountTransfer() {
        return amountTransfer;
    }

    public void setAmountTransfer(double amountTransfer) {
        this.amountTransfer = amountTransfer;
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

    public String getSigninType() {
        return signinType;
    }

    public void setSigninType(String signinType) {
        this.signinType = signinType;
    }

    public String getSigninTypeValue() {
        return signinTypeValue;
    }

    public void setSigninTypeValue(String signinTypeValue) {
        this.signinTypeValue = signinTypeValue;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getSigninId() {
        return signinId;
    }

    public void setSigninId(String signinId) {
        this.signinId = signinId;
    }

    public int getTotalQty() {
        return totalQty;
    }

    public void setTotalQty(int totalQty) {
        this.totalQty = totalQty;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getDiscDeptId() {
        return discDeptId;
    }

    public void setDiscDeptId(String discDeptId) {
        this.discDeptId = discDeptId;
    }

    public double getAmountCod() {
        return amountCod;
    }

    public void setAmountCod(double amountCod) {
        this.amountCod = amountCod;
    }

    public String getOrderStatusValue() {
        return orderStatusValue;
    }

    public void setOrderStatusValue(String orderStatusValue) {
        this.orderStatusValue = orderStatusValue;
    }

    public String getConsigneeMobile() {
        return consigneeMobile;
    }

    public void setConsigneeMobile(String consigneeMobile) {
        this.consigneeMobile = consigneeMobile;
    }

    public int getSigninQty() {
        return signinQty;
    }

    public void setSigninQty(int signinQty) {
        this.signinQty = signinQty;
    }

    public double getPrepayAmount() {
        return prepayAmount;
    }

    public void setPrepayAmount(double prepayAmount) {
        this.prepayAmount = prepayAmount;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getConsignee() {
        return consignee;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public double getItemKgs() {
        return itemKgs;
    }

    public void setItemKgs(double itemKgs) {
        this.itemKgs = itemKgs;
    }

    public String getItemDesc() {
        return itemDesc;
    }

    public void setItemDesc(String itemDesc) {
        this.itemDesc = itemDesc;
    }

    public double getAmountYj() {
        return amountYj;
    }

    public void setAmountYj(double amountYj) {
        this.amountYj = amountYj;
    }

    public double getUnpaidAmount() {
        return unpaidAmount;
    }

    public void setUnpaidAmount(double unpaidAmount) {
        this.unpaidAmount = unpaidAmount;
    }

    public String getSigninIdcard() {
        return signinIdcard;
    }

    public void setSigninIdcard(String signinIdcard) {
        this.signinIdcard = signinIdcard;
    }

    public double getAmountShf() {
        return amountShf;
    }

    public void setAmountShf(double amountShf) {
        this.amountShf = amountShf;
    }

    public long getSigninTime() {
        return signinTime;
    }

    public void setSigninTime(long signinTime) {
        this.signinTime = signinTime;
    }

    public String getTenantId() {
        return tenantId;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public int getErrorQty() {
        return errorQty;
    }

    public void setErrorQty(int errorQty) {
        this.errorQty = errorQty;
    }

    public double getItemCbm() {
        return itemCbm;
    }

    public void setItemCbm(double itemCbm) {
        this.itemCbm = itemCbm;
    }

    public double getAmountFreight() {
        return amountFreight;
    }

    public void setAmountFreight(double amountFreight) {
        this.amountFreight = amountFreight;
    }

    public double getAmountJhf() {
        return amountJhf;
    }

    public void setAmountJhf(double amountJhf) {
        this.amountJhf = amountJhf;
    }

    public double getTotalAmountTf() {
        return totalAmountTf;
    }

    public void setTotalAmountTf(double totalAmountTf) {
        this.totalAmountTf = totalAmountTf;
    }

    public long getOrderDate() {
        return orderDate;
    }

    public void setOrderDate(long orderDate) {
        this.orderDate = orderDate;
    }

    public double getPaidAmount() {
        return paidAmount;
    }

    public void setPaidAmount(double paidAmount) {
        this.paidAmount = paidAmount;
    }

    public double getAmountHdf() {
        return amountHdf;
    }

    public void setAmountHdf(double amountHdf) {
        this.amountHdf = amountHdf;
    }

    public double getAmountCodFreight() {
        return amountCodFreight;
    }

    public void setAmountCodFreight(double amountCodFreight) {
        this.amountCodFreight = amountCodFreight;
    }

    public String getSignatureImgUrl() {
        return signatureImgUrl;
    }

    public void setSignatureImgUrl(String signatureImgUrl) {
        this.signatureImgUrl = signatureImgUrl;
    }


    /**
     * editAbnormalStatus is parceled, between amountTf and hdType; the similar abnormal_status
     * field further down is not.
     */
    private String editAbnormalStatus;//是否问题签收编辑;

    public String getEditAbnormalStatus() {
        return editAbnormalStatus;
    }

    public void setEditAbnormalStatus(String editAbnormalStatus) {
        this.editAbnormalStatus = editAbnormalStatus;
    }


    /**
     * Writes the fields to dest one after another with no names or tags, so the reading
     * constructor must make the matching read call of the same type at the same position for each
     * value. Adding a value in one method but not the other leaves every later read out of step,
     * for example an extra writeString before amountTf would shift all values after it. flags is
     * not consulted.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // true becomes byte 1 and false byte 0; the reader turns any nonzero byte back into true.
        dest.writeByte(this.select ? (byte) 1 : (byte) 0);
        dest.writeDouble(this.amountTransfer);
        dest.writeString(this.shipper);
        dest.writeInt(this.itemQty);
        dest.writeString(this.signinType);
        dest.writeString(this.signinTypeValue);
        dest.writeString(this.orderId);
        dest.writeString(this.signinId);
        dest.writeInt(this.totalQty);
        dest.writeString(this.orderStatus);
        dest.writeString(this.discDeptId);
        dest.writeDouble(this.amountCod);
        dest.writeString(this.orderStatusValue);
        dest.writeString(this.consigneeMobile);
        dest.writeInt(this.signinQty);
        dest.writeDouble(this.prepayAmount);
        dest.writeString(this.orderNo);
        dest.writeString(this.consignee);
        dest.writeDouble(this.itemKgs);
        dest.writeString(this.itemDesc);
        dest.writeDouble(this.amountYj);
        dest.writeDouble(this.unpaidAmount);
        dest.writeString(this.signinIdcard);
        dest.writeDouble(this.amountShf);
        dest.writeLong(this.signinTime);
        dest.writeString(this.tenantId);
        dest.writeInt(this.errorQty);
        dest.writeDouble(this.itemCbm);
        dest.writeDouble(this.amountFreight);
        dest.writeDouble(this.amountJhf);
        dest.writeDouble(this.totalAmountTf);
        dest.writeLong(this.orderDate);
        dest.writeDouble(this.paidAmount);
        dest.writeDouble(this.amountHdf);
        dest.writeDouble(this.amountCodFreight);
        // signinRemark, signinImgUrl and errorImgUrl are written in declaration order, but
        // receiptImgUrl, declared with them, is written last of all.
        dest.writeString(this.signinRemark);
        dest.writeString(this.signinImgUrl);
        dest.writeString(this.errorImgUrl);
        dest.writeString(this.errorType);
        dest.writeString(this.signatureImgUrl);
        // amountTf is declared near the end of the class yet written here, after signatureImgUrl;
        // the reader reads it at the same position.
        dest.writeDouble(this.amountTf);
        dest.writeString(this.editAbnormalStatus);
        // hdType and hdTypeValue follow editAbnormalStatus; both are Strings, so writeString may
        // carry null and readString returns it as null.
        dest.writeString(this.hdType);
        dest.writeString(this.hdTypeValue);
        // receiptImgUrl is the last value; any parceled field appended after it must also be read
        // last in the constructor.
        dest.writeString(this.receiptImgUrl);
    }

    /**
     * Rebuilds an instance by reading values in the exact order and types writeToParcel used. Any
     * field this constructor does not read, such as freeStatus, arriveQty or hdCount, keeps its
     * Java default, so a Parcel round trip drops those values even though Java serialization would
     * keep them.
     */
    protected SignOrderBean(Parcel in) {
        this.select = in.readByte() != 0;
        this.amountTransfer = in.readDouble();
        this.shipper = in.readString();
        this.itemQty = in.readInt();
        this.signinType = in.readString();
        this.signinTypeValue = in.readString();
        this.orderId = in.readString();
        this.signinId = in.readString();
        this.totalQty = in.readInt();
        this.orderStatus = in.readString();
        this.discDeptId = in.readString();
        this.amountCod = in.readDouble();
        this.orderStatusValue = in.readString();
        this.consigneeMobile = in.readString();
        this.signinQty = in.readInt();
        this.prepayAmount = in.readDouble();
        this.orderNo = in.readString();
        this.consignee = in.readString();
        this.itemKgs = in.readDouble();
        this.itemDesc = in.readString();
        this.amountYj = in.readDouble();
        this.unpaidAmount = in.readDouble();
        this.signinIdcard = in.readString();
        this.amountShf = in.readDouble();
        this.signinTime = in.readLong();
        this.tenantId = in.readString();
        this.errorQty = in.readInt();
        this.itemCbm = in.readDouble();
        this.amountFreight = in.readDouble();
        this.amountJhf = in.readDouble();
        this.totalAmountTf = in.readDouble();
        this.orderDate = in.readLong();
        this.paidAmount = in.readDouble();
        this.amountHdf = in.readDouble();
        this.amountCodFreight = in.readDouble();
        this.signinRemark = in.readString();
        this.signinImgUrl = in.readString();
        this.errorImgUrl = in.readString();
        this.errorType = in.readString();
        this.signatureImgUrl = in.readString();
        // amountTf is read as a double at the same place it was written, between signatureImgUrl
        // and editAbnormalStatus.
        this.amountTf = in.readDouble();
        this.editAbnormalStatus = in.readString();
        this.hdType = in.readString();
        this.hdTypeValue = in.readString();
        this.receiptImgUrl = in.readString();
    }

    /**
     * Android looks up a public static field named CREATOR to rebuild Parcelable objects, so this
     * field's name and type must stay as they are.
     */
    public static final Creator<SignOrderBean> CREATOR = new Creator<SignOrderBean>() {
        @Override
        public SignOrderBean createFromParcel(Parcel source) {
            // Delegates to the protected constructor, which consumes the values from source in
            // write order.
            return new SignOrderBean(source);
        }

        @Override
        public SignOrderBean[] newArray(int size) {
            // Returns an array of the requested size whose slots are all null; callers fill it
            // themselves.
            return new SignOrderBean[size];
        }
    };

    /**
     * transferStatus and transferStatusValue are not parceled, so both read null after a Parcel
     * round trip.
     */
    public String getTransferStatusValue() {
        return transferStatusValue;
    }

    public void setTransferStatusValue(String transferStatusValue) {
        this.transferStatusValue = transferStatusValue;
    }

    public String getTransferStatus() {
        return transferStatus;
    }

    public void setTransferStatus(String transferStatus) {
        this.transferStatus = transferStatus;
    }

    /**
     * signWay and signWayValue are set independently and neither is parceled.
     */
    public String getSignWay() {
        return signWay;
    }

    public void setSignWay(String signWay) {
        this.signWay = signWay;
    }

    /**
     * amountTf is one of the few late-declared fields that the parcel code carries.
     */
    public double getAmountTf() {
        return amountTf;
    }

    public void setAmountTf(double amountTf) {
        this.amountTf = amountTf;
    }

    public String getShipperMobile() {
        return shipperMobile;
    }

    public void setShipperMobile(String shipperMobile) {
        this.shipperMobile = shipperMobile;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    /**
     * checkQty is an int and is not parceled, so it reads 0 after a Parcel round trip.
     */
    public int getCheckQty() {
        return checkQty;
    }

    public void setCheckQty(int checkQty) {
        this.checkQty = checkQty;
    }

    public String getItemPkg() {
        return itemPkg;
    }

    public void setItemPkg(String itemPkg) {
        this.itemPkg = itemPkg;
    }

    /**
     * amountCodService is held as a String, unlike the double amounts, so this returns text
     * exactly as it was set.
     */
    public String getAmountCodService() {
        return amountCodService;
    }

    public void setAmountCodService(String amountCodService) {
        this.amountCodService = amountCodService;
    }

    /**
     * amountDff is a double but, unlike amountTf, it is not part of the parcel.
     */
    public double getAmountDff() {
        return amountDff;
    }

    public void setAmountDff(double amountDff) {
        this.amountDff = amountDff;
    }

    public String getConsigneeAddr() {
        return consigneeAddr;
    }

    public void setConsigneeAddr(String consigneeAddr) {
        this.consigneeAddr = consigneeAddr;
    }

    public String getSignWayValue() {
        return signWayValue;
    }

    public void setSignWayValue(String signWayValue) {
        this.signWayValue = signWayValue;
    }

    public String getShipperTel() {
        return shipperTel;
    }

    public void setShipperTel(String shipperTel) {
        this.shipperTel = shipperTel;
    }

    public String getBillDeptId() {
        return billDeptId;
    }

    public void setBillDeptId(String billDeptId) {
        this.billDeptId = billDeptId;
    }

    public String getForDeliveryValue() {
        return forDeliveryValue;
    }

    public void setForDeliveryValue(String forDeliveryValue) {
        this.forDeliveryValue = forDeliveryValue;
    }

    /**
     * arriveQty and arriveTime are not parceled; after a Parcel round trip they read 0 and 0L.
     */
    public int getArriveQty() {
        return arriveQty;
    }

    public void setArriveQty(int arriveQty) {
        this.arriveQty = arriveQty;
    }

    public String getMsgStatus() {
        return msgStatus;
    }

    public void setMsgStatus(String msgStatus) {
        this.msgStatus = msgStatus;
    }

    public long getArriveTime() {
        return arriveTime;
    }

    public void setArriveTime(long arriveTime) {
        this.arriveTime = arriveTime;
    }

    public String getShipperAddr() {
        return shipperAddr;
    }

    public void setShipperAddr(String shipperAddr) {
        this.shipperAddr = shipperAddr;
    }

    public String getDiscDeptName() {
        return discDeptName;
    }

    public void setDiscDeptName(String discDeptName) {
        this.discDeptName = discDeptName;
    }

    /**
     * itemPkg and itemPkgValue are independent Strings, and neither is parceled.
     */
    public String getItemPkgValue() {
        return itemPkgValue;
    }

    public void setItemPkgValue(String itemPkgValue) {
        this.itemPkgValue = itemPkgValue;
    }

    public String getMsgStatusValue() {
        return msgStatusValue;
    }

    public void setMsgStatusValue(String msgStatusValue) {
        this.msgStatusValue = msgStatusValue;
    }

    public String getBillDeptName() {
        return billDeptName;
    }

    public void setBillDeptName(String billDeptName) {
        this.billDeptName = billDeptName;
    }

    /**
     * printStatus is stored as given and is not parceled.
     */
    public String getPrintStatus() {
        return printStatus;
    }

    public void setPrintStatus(String printStatus) {
        this.printStatus = printStatus;
    }

    public String getServiceProduct() {
        return serviceProduct;
    }

    public void setServiceProduct(String serviceProduct) {
        this.serviceProduct = serviceProduct;
    }

    public String getAmountCodServiceValue() {
        return amountCodServiceValue;
    }

    public void setAmountCodServiceValue(String amountCodServiceValue) {
        this.amountCodServiceValue = amountCodServiceValue;
    }

    public String getServiceProductValue() {
        return serviceProductValue;
    }

    public void setServiceProductValue(String serviceProductValue) {
        this.serviceProductValue = serviceProductValue;
    }

    public String getForDelivery() {
        return forDelivery;
    }

    public void setForDelivery(String forDelivery) {
        this.forDelivery = forDelivery;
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


    /**
     * Returns 0, meaning the parcel written by writeToParcel holds no file descriptors; nothing
     * here writes one.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Of the fields declared from here to abnormal_status, only amountTf is written to the parcel;
     * the others are carried only by getters, setters and Java serialization.
     */
    private String freeStatus; //免费转入状态
    private String transferStatus; //转卸货状态
    private String transferStatusValue; //转卸货状态名
    private String signWay; //签收方式代码
    private String signWayValue; //签收方式名称
    private double amountTf;//转入金额
    private String shipperMobile; //发货人电话
    private String itemName; //货物名称
    private int checkQty; //验货数量
    private String itemPkg; //货物包装
    private String itemPkgValue; //货物包装名称
    private String amountCodService; //代客户收货款状态
    private String amountCodServiceValue; //代客户收货款状态名称
    private double amountDff; //送货费
    private String consigneeAddr; //收货人地址
    private String shipperTel; // 发货人手机
    private String billDeptId; //开单营业部Id
    private String billDeptName; //开单营业部名称
    private String forDelivery; //到付送货状态
    private String forDeliveryValue; //到付送货名称
    private int arriveQty; //到达件数
    private String msgStatus; //客服留言状态
    private String msgStatusValue; //客服名称
    private long arriveTime; //到达时间
    private String shipperAddr; //发货人地址
    private String discDeptName; //货物去向
    private String printStatus; //打印状态
    private String serviceProduct;//区分真空
    private String serviceProductValue;//区分真空名称
    private String checkStatusValue; //验货状态名称
    private String checkStatus; //验货状态
    /**
     * abnormal_status keeps its underscore in the field and in the getter and setter names; it is
     * not parceled, unlike editAbnormalStatus.
     */
    private String abnormal_status;//是否问题签收;

    public String getAbnormal_status() {
        return abnormal_status;
    }

    public void setAbnormal_status(String abnormal_status) {
        this.abnormal_status = abnormal_status;
    }

    /**
     * hdType and hdTypeValue are parceled just after editAbnormalStatus, unlike the neighbouring
     * late-declared fields.
     */
    private String hdType;//回单类型;
    private String hdTypeValue;//回单类型名字;

    public String getHdType() {
        return hdType;
    }

    public void setHdType(String hdType) {
        this.hdType = hdType;
    }

    public String getHdTypeValue() {
        return hdTypeValue;
    }

    public void setHdTypeValue(String hdTypeValue) {
        this.hdTypeValue = hdTypeValue;
    }
}
