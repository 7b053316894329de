/*
 * Shapes the data the presenter receives as the response type of its batch sign request: one
 * summary header plus a list of per-order detail rows. The header is a TitleDataBean and the rows
 * are ListDataDtlBean. The class holds no logic, and every value goes in and out through its own
 * setter and getter. The nested types are static, so they can be built without an outer instance.
 * Until set, numeric fields read as 0 or 0.0, and strings and the list read as null.
 */
package com.prironor.main.modulecustomersign.entity.bean;

import java.util.List;

/**
 * Root of the result. titleData holds the single summary record and listDataDtl holds the detail
 * rows. They are two independent fields, and nothing here checks that the header counts agree with
 * the number of rows.
 */
public class SignOrderResultBean {

    /**
     * Null until setTitleData runs, so callers reading header fields need a null check first.
     */
    private TitleDataBean titleData;
    /**
     * The setter keeps the caller's list reference and the getter returns that same reference, so
     * a change made through either side is visible to both.
     */
    private List<ListDataDtlBean> listDataDtl;

    public TitleDataBean getTitleData() {
        return titleData;
    }

    public void setTitleData(TitleDataBean titleData) {
        this.titleData = titleData;
    }

    public List<ListDataDtlBean> getListDataDtl() {
        return listDataDtl;
    }

    public void setListDataDtl(List<ListDataDtlBean> listDataDtl) {
        this.listDataDtl = listDataDtl;
    }

    /**
     * Summary record holding consignee name, mobile and address, three integer counters, the
     * sign-in department, person, phone and time, and two double totals. Because it is static
     * nested, it can be created with new SignOrderResultBean.TitleDataBean().
     */
    public static class TitleDataBean {

        private String consignee;
        /**
         * hdCount, orderCount and orderNum are three separate int counters. Nothing in this class
         * relates them to each other or to the size of listDataDtl.
         */
        private int hdCount;
        private int orderCount;
        private int orderNum;
        private String signinDeptName;
        private String signinPic;
        private String signinPicMobile;
        /**
         * Held as a long with no unit or format conversion here; getSigninTime returns whatever
         * number was set.
         */
        private long signinTime;
        /**
         * Both totals are doubles, so decimal amounts are stored in binary floating point. Summing
         * 0.1 and 0.2 as doubles elsewhere, for example, gives 0.30000000000000004.
         */
        private double amountTfTotal;
        private double amountCodTotal;
        private String consigneeMobile;
        private String consigneeAddress;

        public String getSigninDeptName() {
            return signinDeptName;
        }

        public void setSigninDeptName(String signinDeptName) {
            this.signinDeptName = signinDeptName;
        }

        public int getHdCount() {
            return hdCount;
        }

        public void setHdCount(int hdCount) {
            this.hdCount = hdCount;
        }

        public String getSigninPic() {
            return signinPic;
        }

        public void setSigninPic(String signinPic) {
            this.signinPic = signinPic;
        }

        public String getConsignee() {
            return consignee;
        }

        public void setConsignee(String consignee) {
            this.consignee = consignee;
        }

        public long getSigninTime() {
            return signinTime;
        }

        public void setSigninTime(long signinTime) {
            this.signinTime = signinTime;
        }

        public int getOrderCount() {
            return orderCount;
        }

        public void setOrderCount(int orderCount) {
            this.orderCount = orderCount;
        }

        public int getOrderNum() {
            return orderNum;
        }

        public void setOrderNum(int orderNum) {
            this.orderNum = orderNum;
        }

        public double getAmountTfTotal() {
            return amountTfTotal;
        }

        public void setAmountTfTotal(double amountTfTotal) {
            this.amountTfTotal = amountTfTotal;
        }

        public String getConsigneeMobile() {
            return consigneeMobile;
        }

        public void setConsigneeMobile(String consigneeMobile) {
            this.consigneeMobile = consigneeMobile;
        }

        public String getSigninPicMobile() {
            return signinPicMobile;
        }

        public void setSigninPicMobile(String signinPicMobile) {
            this.signinPicMobile = signinPicMobile;
        }

        public double getAmountCodTotal() {
            return amountCodTotal;
        }

        public void setAmountCodTotal(double amountCodTotal) {
            this.amountCodTotal = amountCodTotal;
        }

        public String getConsigneeAddress() {
            return consigneeAddress;
        }

        public void setConsigneeAddress(String consigneeAddress) {
            this.consigneeAddress = consigneeAddress;
        }
    }

    /**
     * One detail row per order, carrying the order number, consignee and contact data, billing
     * department name, item description and quantity, loaded measures, several amount fields and a
     * total. Several of its field names match TitleDataBean, but the two types share no code, so a
     * change to one does not carry over to the other.
     */
    public static class ListDataDtlBean {

        private double amountCod;
        private double amountCodFreight;
        private double amountDff;
        private String billDeptName;
        private String consignee;
        private String hdMode;
        private String itemDesc;
        /**
         * itemQty is an int here, while the quantity fields sent in AddSignOrderParam are strings,
         * so values moving between the two need conversion.
         */
        private int itemQty;
        /**
         * Loaded measures are plain doubles with no unit handling or rounding in this class.
         */
        private double loadedCbm;
        private double loadedKgs;
        private String orderNo;
        private String signinPic;
        /**
         * total and totalAmountTf are stored independently of the other amount fields. Neither is
         * computed here, so any relation between them depends on whoever fills the bean.
         */
        private double total;
        private double totalAmountTf;
        private String consigneeMobile;
        private String consigneeAddress;

        public double getAmountDff() {
            return amountDff;
        }

        public void setAmountDff(double amountDff) {
            this.amountDff = amountDff;
        }

        public int getItemQty() {
            return itemQty;
        }

        public void setItemQty(int itemQty) {
            this.itemQty = itemQty;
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

        public String getBillDeptName() {
            return billDeptName;
        }

        public void setBillDeptName(String billDeptName) {
            this.billDeptName = billDeptName;
        }

        public String getSigninPic() {
            return signinPic;
        }

        public void setSigninPic(String signinPic) {
            this.signinPic = signinPic;
        }

        public String getConsignee() {
            return consignee;
        }

        public void setConsignee(String consignee) {
            this.consignee = consignee;
        }

        public double getAmountCodFreight() {
            return amountCodFreight;
        }

        public void setAmountCodFreight(double amountCodFreight) {
            this.amountCodFreight = amountCodFreight;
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

        public String getItemDesc() {
            return itemDesc;
        }

        public void setItemDesc(String itemDesc) {
            this.itemDesc = itemDesc;
        }

        public double getLoadedKgs() {
            return loadedKgs;
        }

        public void setLoadedKgs(double loadedKgs) {
            this.loadedKgs = loadedKgs;
        }

        public double getTotal() {
            return total;
        }

        public void setTotal(double total) {
            this.total = total;
        }

        public double getTotalAmountTf() {
            return totalAmountTf;
        }

        public void setTotalAmountTf(double totalAmountTf) {
            this.totalAmountTf = totalAmountTf;
        }

        public String getConsigneeMobile() {
            return consigneeMobile;
        }

        public void setConsigneeMobile(String consigneeMobile) {
            this.consigneeMobile = consigneeMobile;
        }

        public String getConsigneeAddress() {
            return consigneeAddress;
        }

        public void setConsigneeAddress(String consigneeAddress) {
            this.consigneeAddress = consigneeAddress;
        }
    }
}
