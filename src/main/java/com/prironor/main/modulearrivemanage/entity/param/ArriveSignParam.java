/*
 * Gathers the inputs of an arrival-signing request in one mutable holder. It holds paging numbers,
 * a module string, a single barcode and voyage id, a list of SignOrderBarNoBean records, two
 * String fields named for JSON lists, and the isScan and isErrorSign values. It only stores what
 * callers set and does no validation, defaulting or conversion. A nested SignOrder type describes
 * one order, barcode or package entry with its own getters and setters.
 */
package com.prironor.main.modulearrivemanage.entity.param;

import com.prironor.main.modulearrivemanage.entity.bean.SignOrderBarNoBean;

import java.util.List;

/**
 * 到达签收参数
 */

public class ArriveSignParam {

    /**
     * The paging values are primitive ints, so an unset page number or page size reads as 0 rather
     * than null.
     */
    private int pageNum;
    private int pageSize;
    private String module;
    /**
     * The list is held by reference: the setter stores the caller's List and the getter returns
     * that same object. Changes made through either side are visible through the other.
     */
    private List<SignOrderBarNoBean> orderDtlList;
    private String orderBarNo;
    private String voyageId;
    /**
     * These are Strings, not lists. Any list data must be turned into text by the caller before it
     * is set, and parsed back from text after it is read.
     */
    private String voyageDtlListJson;
    private String transOrderDtlListJson;
    /**
     * isScan is an int while isErrorSign is a String, so the two are set and compared differently.
     * An unset isScan reads as 0, and an unset isErrorSign reads as null.
     */
    private int isScan;
    private String isErrorSign;

    public String getIsErrorSign() {
        return isErrorSign;
    }

    public void setIsErrorSign(String isErrorSign) {
        this.isErrorSign = isErrorSign;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public String getModule() {
        return module;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public List<SignOrderBarNoBean> getOrderDtlList() {
        return orderDtlList;
    }

    public void setOrderDtlList(List<SignOrderBarNoBean> orderDtlList) {
        this.orderDtlList = orderDtlList;
    }

    public String getOrderBarNo() {
        return orderBarNo;
    }

    public void setOrderBarNo(String orderBarNo) {
        this.orderBarNo = orderBarNo;
    }

    public String getVoyageId() {
        return voyageId;
    }

    public void setVoyageId(String voyageId) {
        this.voyageId = voyageId;
    }

    public String getVoyageDtlListJson() {
        return voyageDtlListJson;
    }

    public void setVoyageDtlListJson(String voyageDtlListJson) {
        this.voyageDtlListJson = voyageDtlListJson;
    }

    public String getTransOrderDtlListJson() {
        return transOrderDtlListJson;
    }

    public void setTransOrderDtlListJson(String transOrderDtlListJson) {
        this.transOrderDtlListJson = transOrderDtlListJson;
    }

    public int getIsScan() {
        return isScan;
    }

    public void setIsScan(int isScan) {
        this.isScan = isScan;
    }

    /**
     * SignOrder is a non-static inner class, so creating one needs an enclosing instance, written
     * as param.new SignOrder(). Each SignOrder also holds a hidden reference to that
     * ArriveSignParam.
     */
    public class SignOrder {

        private String orderNo;
        private String orderId;
        private String voyageId;
        private String orderBarNo;
        private String orderDtlId;
        /**
         * All eight fields are plain Strings with no defaults. For an entry built with only some
         * setters called, the remaining getters return null.
         */
        private String detailType;
        private String packageId;
        private String packageNo;

        public String getOrderDtlId() {
            return orderDtlId;
        }

        public void setOrderDtlId(String orderDtlId) {
            this.orderDtlId = orderDtlId;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getVoyageId() {
            return voyageId;
        }

        public String getPackageNo() {
            return packageNo;
        }

        public void setPackageNo(String packageNo) {
            this.packageNo = packageNo;
        }

        public String getOrderBarNo() {
            return orderBarNo;
        }

        public void setOrderBarNo(String orderBarNo) {
            this.orderBarNo = orderBarNo;
        }

        public void setVoyageId(String voyageId) {
            this.voyageId = voyageId;
        }

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getPackageId() {
            return packageId;
        }

        public void setPackageId(String packageId) {
            this.packageId = packageId;
        }

        public String getDetailType() {
            return detailType;
        }

        public void setDetailType(String detailType) {
            this.detailType = detailType;
        }
    }

}
