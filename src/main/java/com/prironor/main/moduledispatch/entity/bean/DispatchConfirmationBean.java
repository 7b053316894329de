/*
 * Holds the parsed data behind a dispatch confirmation as plain data objects. Each outer object
 * carries one consignee's contact details, coordinates, money totals, a quantity count, a
 * selection flag and a list of DeliveryDtlList rows. Each row carries its own order and delivery
 * identifiers, amounts, weights, volumes and audit fields, plus two lists of OrderBarNosAll
 * entries, each pairing a bar number with a weight and a volume. Gson fills the objects by field
 * name: a key missing from the JSON leaves the field at its Java default (0, false or null). No
 * method here computes anything: every accessor reads or writes one field.
 */
package com.prironor.main.moduledispatch.entity.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Each instance groups one consignee's delivery rows. Its own totals and counts are stored values,
 * not sums over deliveryDtlList, so nothing keeps them in step with the rows unless the code that
 * fills them does.
 */
public class DispatchConfirmationBean {

    private String consignee;
    private int orderNum;
    private double receivableAmount;
    private String consigneeMobile;
    /**
     * Gson binds by field name, so the JSON keys for these coordinates are "xLong" and "yLati" no
     * matter how the accessors are spelled.
     */
    private double xLong;
    private double yLati;
    private String consigneeAddress;
    /**
     * Money is held as double, so sums of amounts can carry binary rounding: 0.1 + 0.2 gives
     * 0.30000000000000004. Allow for that before comparing receivedAmount with receivableAmount or
     * totalAmount for equality.
     */
    private double receivedAmount;
    private double totalAmount;
    private int loadedQty;
    /**
     * No JSON key sets this flag unless the payload carries "select". Otherwise it starts false,
     * and only setSelect changes it.
     */
    private boolean select;
    /**
     * Stays null when the payload has no "deliveryDtlList" key, so iterate only after a null
     * check.
     */
    private List<DeliveryDtlList> deliveryDtlList;

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public int getLoadedQty() {
        return loadedQty;
    }

    public void setLoadedQty(int loadedQty) {
        this.loadedQty = loadedQty;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getConsignee() {
        return consignee;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public int getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(int orderNum) {
        this.orderNum = orderNum;
    }

    public double getReceivableAmount() {
        return receivableAmount;
    }

    public void setReceivableAmount(double receivableAmount) {
        this.receivableAmount = receivableAmount;
    }

    public String getConsigneeMobile() {
        return consigneeMobile;
    }

    public void setConsigneeMobile(String consigneeMobile) {
        this.consigneeMobile = consigneeMobile;
    }

    public double getReceivedAmount() {
        return receivedAmount;
    }

    public void setReceivedAmount(double receivedAmount) {
        this.receivedAmount = receivedAmount;
    }

    /**
     * The outer class spells its coordinate accessors getyLati/getxLong with a lowercase letter
     * after "get", while DeliveryDtlList uses getYLati/getXLong. Callers must use the spelling of
     * the class they hold. JSON binding is not affected, because Gson reads fields directly.
     */
    public double getyLati() {
        return yLati;
    }

    public void setyLati(double yLati) {
        this.yLati = yLati;
    }

    public double getxLong() {
        return xLong;
    }

    public void setxLong(double xLong) {
        this.xLong = xLong;
    }

    public String getConsigneeAddress() {
        return consigneeAddress;
    }

    public void setConsigneeAddress(String consigneeAddress) {
        this.consigneeAddress = consigneeAddress;
    }

    /**
     * Returns the stored list itself, not a copy, so adding to or removing from the result changes
     * this bean's rows.
     */
    public List<DeliveryDtlList> getDeliveryDtlList() {
        return deliveryDtlList;
    }

    public void setDeliveryDtlList(List<DeliveryDtlList> deliveryDtlList) {
        this.deliveryDtlList = deliveryDtlList;
    }


    /**
     * One row per delivery line under the consignee. It repeats the consignee's contact and
     * location fields, so the same values can appear at both levels.
     */
    public static class DeliveryDtlList {


        private double amountCod;
        private double yLati;
        private int loadedQty;
        private String deliveryId;
        private String updUser;
        /**
         * Both audit times are kept as raw long numbers. They are converted nowhere here, so any
         * formatting is up to the caller.
         */
        private long updTime;
        private String itemPkgValue;
        private String consigneeMobile;
        private String itemPkg;
        /**
         * "class" is a Java keyword and cannot be a field name. This annotation lets Gson read and
         * write the JSON key "class" into classX in both directions.
         */
        @SerializedName("class")
        private String classX;
        private String consigneeAddress;
        /**
         * selectQty, loadedQty and totalQty are independent stored ints. None is derived from or
         * checked against another, so any limit such as selectQty not exceeding totalQty must be
         * enforced by the code that sets them.
         */
        private int selectQty;
        private String consignee;
        private String orderNo;
        private String deliveryNo;
        /**
         * Unlike the double receivedAmount on the outer class, this row keeps the value as a
         * String. It must be parsed before any arithmetic, and it may be null when the key is
         * absent.
         */
        private String receivedAmount;
        private double xLong;
        private String itemDesc;
        private double totalAmount;
        private String companyId;
        private double loadedKgs;
        private double totalAmountTf;
        private String tenantId;
        private String insUser;
        private String signinStatus;
        private String orderId;
        private long insTime;
        private int totalQty;
        private boolean select;
        private double loadedCbm;
        /**
         * Both lists use the same element type, so entries can be moved between the full list and
         * the other without conversion.
         */
        private List<OrderBarNosAll> orderBarNosAll;
        private List<OrderBarNosAll> orderBarNos;


        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public long getInsTime() {
            return insTime;
        }

        public void setInsTime(long insTime) {
            this.insTime = insTime;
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

        public double getLoadedCbm() {
            return loadedCbm;
        }

        public void setLoadedCbm(double loadedCbm) {
            this.loadedCbm = loadedCbm;
        }

        public double getAmountCod() {
            return amountCod;
        }

        public void setAmountCod(double amountCod) {
            this.amountCod = amountCod;
        }

        /**
         * Capital Y here, unlike the outer class's getyLati.
         */
        public double getYLati() {
            return yLati;
        }

        public void setYLati(double yLati) {
            this.yLati = yLati;
        }

        public int getLoadedQty() {
            return loadedQty;
        }

        public void setLoadedQty(int loadedQty) {
            this.loadedQty = loadedQty;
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

        public String getItemPkgValue() {
            return itemPkgValue;
        }

        public void setItemPkgValue(String itemPkgValue) {
            this.itemPkgValue = itemPkgValue;
        }

        public String getConsigneeMobile() {
            return consigneeMobile;
        }

        public void setConsigneeMobile(String consigneeMobile) {
            this.consigneeMobile = consigneeMobile;
        }

        public String getItemPkg() {
            return itemPkg;
        }

        public void setItemPkg(String itemPkg) {
            this.itemPkg = itemPkg;
        }

        public String getClassX() {
            return classX;
        }

        public void setClassX(String classX) {
            this.classX = classX;
        }

        public String getConsigneeAddress() {
            return consigneeAddress;
        }

        public void setConsigneeAddress(String consigneeAddress) {
            this.consigneeAddress = consigneeAddress;
        }

        public int getSelectQty() {
            return selectQty;
        }

        public void setSelectQty(int selectQty) {
            this.selectQty = selectQty;
        }

        public String getConsignee() {
            return consignee;
        }

        public void setConsignee(String consignee) {
            this.consignee = consignee;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getDeliveryNo() {
            return deliveryNo;
        }

        public void setDeliveryNo(String deliveryNo) {
            this.deliveryNo = deliveryNo;
        }

        public String getReceivedAmount() {
            return receivedAmount;
        }

        public void setReceivedAmount(String receivedAmount) {
            this.receivedAmount = receivedAmount;
        }

        public double getXLong() {
            return xLong;
        }

        public void setXLong(double xLong) {
            this.xLong = xLong;
        }

        public String getItemDesc() {
            return itemDesc;
        }

        public void setItemDesc(String itemDesc) {
            this.itemDesc = itemDesc;
        }

        public double getTotalAmount() {
            return totalAmount;
        }

        public void setTotalAmount(double totalAmount) {
            this.totalAmount = totalAmount;
        }

        public String getCompanyId() {
            return companyId;
        }

        public void setCompanyId(String companyId) {
            this.companyId = companyId;
        }

        public double getLoadedKgs() {
            return loadedKgs;
        }

        public void setLoadedKgs(double loadedKgs) {
            this.loadedKgs = loadedKgs;
        }

        public double getTotalAmountTf() {
            return totalAmountTf;
        }

        public void setTotalAmountTf(double totalAmountTf) {
            this.totalAmountTf = totalAmountTf;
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

        public String getSigninStatus() {
            return signinStatus;
        }

        public void setSigninStatus(String signinStatus) {
            this.signinStatus = signinStatus;
        }

        /**
         * Like the other list getters, returns the live list or null.
         */
        public List<OrderBarNosAll> getOrderBarNosAll() {
            return orderBarNosAll;
        }

        public void setOrderBarNosAll(List<OrderBarNosAll> orderBarNosAll) {
            this.orderBarNosAll = orderBarNosAll;
        }

        public List<OrderBarNosAll> getOrderBarNos() {
            return orderBarNos;
        }

        public void setOrderBarNos(List<OrderBarNosAll> orderBarNos) {
            this.orderBarNos = orderBarNos;
        }


        /**
         * A bar-number entry with its item weight (itemKgs) and volume (itemCbm). Values are read
         * exactly as stored and are not summed into the row's loadedKgs or loadedCbm by any code
         * here.
         */
        public static class OrderBarNosAll {
            private String orderBarNo;
            private double itemCbm;
            private double itemKgs;

            public String getOrderBarNo() {
                return orderBarNo;
            }

            public void setOrderBarNo(String orderBarNo) {
                this.orderBarNo = orderBarNo;
            }

            public double getItemKgs() {
                return itemKgs;
            }

            public void setItemKgs(double itemKgs) {
                this.itemKgs = itemKgs;
            }

            public double getItemCbm() {
                return itemCbm;
            }

            public void setItemCbm(double itemCbm) {
                this.itemCbm = itemCbm;
            }
        }
    }

}
