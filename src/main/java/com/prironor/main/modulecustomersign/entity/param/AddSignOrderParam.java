/*
 * Carries the inputs for signing one order and lets Android pass the object between components as
 * a Parcelable. Every value, including quantities and amounts, is a String, so callers format
 * numbers themselves and readers parse them; the presenter, for instance, parses paidAmount with
 * Double.parseDouble. writeToParcel and the Parcel constructor must handle the twenty fields in
 * exactly the same sequence, and CREATOR is how the platform rebuilds an instance from a Parcel.
 * The no-argument constructor leaves every field null until its setter runs.
 */
package com.prironor.main.modulecustomersign.entity.param;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Plain mutable holder. No setter validates or trims its input, so empty strings, null and
 * non-numeric text are all stored as given and only fail later where another class parses them.
 */
public class AddSignOrderParam implements Parcelable {

    /**
     * 主鍵id
     */
    private String orderId;

    /**
     * 运单号
     */
    private String orderNo;

    /**
     * 签收类型
     */
    private String signinType;


    /**
     * 已付款金额
     */
    private String paidAmount;
    /**
     * 异常类型
     */
    private String errorType;
    /**
     * 总件数
     */
    private String totalQty;
    /**
     * 签收件数
     */
    private String signinQty;
    /**
     * 异常件数
     */
    private String errorQty;
    /**
     * 预付款金额
     */
    private String prepayAmount;
    /**
     * 签收人
     */
    private String signinPic;
    /**
     * 签收人身份证号
     */
    private String signinIdcard;
    /**
     * 代客户签署人
     */
    private String signinProxyPic;

    /**
     * 代客户签署人身份证
     */
    private String signinProxyIdcard;

    /**
     * 备注
     */
    private String signinRemark;
    /**
     * 签收图片url
     */
    private String signinImgUrl;
    /**
     * 异常图片url
     */
    private String errorImgUrl;
    /**
     * 签名图片
     */
    private String signatureImgUrl;
    /**
     * 签收时应收提货费
     */
    private String amountTfAct;
    /**
     ** 编辑异常签收异常状态
     */
    private String editAbnormalStatus;

    /**
     * 回单照片
     */
    private String receiptImgUrl;

    /**
     * Used when building a parameter in code. Every field starts null, and Parcel.writeString
     * accepts null, so a partly filled object can still be parcelled.
     */
    public AddSignOrderParam() {

    }

    /**
     * Kept as text like the other amounts. Nothing in this class checks it against paidAmount or
     * prepayAmount.
     */
    public String getAmountTfAct() {
        return amountTfAct;
    }

    public void setAmountTfAct(String amountTfAct) {
        this.amountTfAct = amountTfAct;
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

    public String getErrorQty() {
        return errorQty;
    }

    public void setErrorQty(String errorQty) {
        this.errorQty = errorQty;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getSigninType() {
        return signinType;
    }

    public void setSigninType(String signinType) {
        this.signinType = signinType;
    }

    public String getErrorType() {
        return errorType;
    }

    public void setErrorType(String errorType) {
        this.errorType = errorType;
    }

    public String getTotalQty() {
        return totalQty;
    }

    public void setTotalQty(String totalQty) {
        this.totalQty = totalQty;
    }

    public String getSigninQty() {
        return signinQty;
    }

    public void setSigninQty(String signinQty) {
        this.signinQty = signinQty;
    }

    public String getPrepayAmount() {
        return prepayAmount;
    }

    public void setPrepayAmount(String prepayAmount) {
        this.prepayAmount = prepayAmount;
    }

    /**
     * Must hold numeric text when the object goes through CustomerSignNewPresenter.signGroup.
     * Double.parseDouble throws NumberFormatException on text such as "abc" and
     * NullPointerException on null, ending the whole batch before any request is sent.
     */
    public String getPaidAmount() {
        return paidAmount;
    }

    public void setPaidAmount(String paidAmount) {
        this.paidAmount = paidAmount;
    }

    public String getSigninPic() {
        return signinPic;
    }

    public void setSigninPic(String signinPic) {
        this.signinPic = signinPic;
    }

    public String getSigninIdcard() {
        return signinIdcard;
    }

    public void setSigninIdcard(String signinIdcard) {
        this.signinIdcard = signinIdcard;
    }

    public String getSigninProxyPic() {
        return signinProxyPic;
    }

    public void setSigninProxyPic(String signinProxyPic) {
        this.signinProxyPic = signinProxyPic;
    }

    public String getSigninProxyIdcard() {
        return signinProxyIdcard;
    }

    public void setSigninProxyIdcard(String signinProxyIdcard) {
        this.signinProxyIdcard = signinProxyIdcard;
    }

    public String getSigninRemark() {
        return signinRemark;
    }

    public void setSigninRemark(String signinRemark) {
        this.signinRemark = signinRemark;
    }

    public String getSignatureImgUrl() {
        return signatureImgUrl;
    }

    public void setSignatureImgUrl(String signatureImgUrl) {
        this.signatureImgUrl = signatureImgUrl;
    }

    public String getEditAbnormalStatus() {
        return editAbnormalStatus;
    }

    public void setEditAbnormalStatus(String editAbnormalStatus) {
        this.editAbnormalStatus = editAbnormalStatus;
    }

    public String getReceiptImgUrl() {
        return receiptImgUrl;
    }

    public void setReceiptImgUrl(String receiptImgUrl) {
        this.receiptImgUrl = receiptImgUrl;
    }

    /**
     * Returns 0 because the object holds only strings and no file descriptors, which a
     * CONTENTS_FILE_DESCRIPTOR bit would otherwise signal.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes all twenty fields in a fixed sequence that differs from their declaration order:
     * paidAmount goes after prepayAmount, and errorQty goes after signinRemark. The Parcel
     * constructor reads the values back by position only. A new field must therefore be added at
     * the same place in both methods, or every later field shifts into the wrong slot.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString records null distinctly from an empty string, so a field left null comes
        // back as null after unparcelling.
        dest.writeString(this.orderId);
        dest.writeString(this.orderNo);
        dest.writeString(this.signinType);
        dest.writeString(this.errorType);
        dest.writeString(this.totalQty);
        dest.writeString(this.signinQty);
        dest.writeString(this.prepayAmount);
        dest.writeString(this.paidAmount);
        dest.writeString(this.signinPic);
        dest.writeString(this.signinIdcard);
        dest.writeString(this.signinProxyPic);
        dest.writeString(this.signinProxyIdcard);
        dest.writeString(this.signinRemark);
        dest.writeString(this.errorQty);
        dest.writeString(this.signinImgUrl);
        dest.writeString(this.errorImgUrl);
        dest.writeString(this.signatureImgUrl);
        dest.writeString(this.amountTfAct);
        dest.writeString(this.editAbnormalStatus);
        dest.writeString(this.receiptImgUrl);
    }

    /**
     * Reads the strings back in exactly the write sequence. If errorQty were read before
     * signinRemark, for example, the remark text would land in errorQty and the count in
     * signinRemark.
     */
    protected AddSignOrderParam(Parcel in) {
        this.orderId = in.readString();
        this.orderNo = in.readString();
        this.signinType = in.readString();
        this.errorType = in.readString();
        this.totalQty = in.readString();
        this.signinQty = in.readString();
        this.prepayAmount = in.readString();
        this.paidAmount = in.readString();
        this.signinPic = in.readString();
        this.signinIdcard = in.readString();
        this.signinProxyPic = in.readString();
        this.signinProxyIdcard = in.readString();
        this.signinRemark = in.readString();
        this.errorQty = in.readString();
        this.signinImgUrl = in.readString();
        this.errorImgUrl = in.readString();
        this.signatureImgUrl = in.readString();
        this.amountTfAct = in.readString();
        this.editAbnormalStatus = in.readString();
        this.receiptImgUrl = in.readString();
    }

    /**
     * Required by the Parcelable contract under the exact name CREATOR. Android looks it up when
     * unparcelling, for instance when reading Intent extras.
     */
    public static final Creator<AddSignOrderParam> CREATOR = new Creator<AddSignOrderParam>() {
        @Override
        public AddSignOrderParam createFromParcel(Parcel source) {
            // Delegates to the Parcel constructor so the read sequence is defined in a single
            // place.
            return new AddSignOrderParam(source);
        }

        @Override
        public AddSignOrderParam[] newArray(int size) {
            // Returns an array of nulls of the requested length, which the platform fills when
            // unparcelling typed arrays.
            return new AddSignOrderParam[size];
        }
    };
}
