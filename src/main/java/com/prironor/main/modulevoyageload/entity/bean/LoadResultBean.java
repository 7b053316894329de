/*
 * Holds a loading result as a list of per-order line records plus total volume and total weight.
 * The totals are plain stored values, set independently of the list, so nothing here keeps them in
 * step with the records; a caller that changes the list must set the totals itself. Each nested
 * record is a flat holder whose only logic is the null-to-space default on the service level.
 */
package com.prironor.main.modulevoyageload.entity.bean;

import java.util.List;

public class LoadResultBean {

    /**
     * The list is null until set, and the getter hands back the same reference it was given, so
     * changes made through it show up in this bean.
     */
    private List<OrderHdrInfoListBean> orderHdrInfoList;
    private double totalCbm;
    private double totalKgs;

    public double getTotalKgs() {
        return totalKgs;
    }

    public void setTotalKgs(double totalKgs) {
        this.totalKgs = totalKgs;
    }

    public double getTotalCbm() {
        return totalCbm;
    }

    public void setTotalCbm(double totalCbm) {
        this.totalCbm = totalCbm;
    }

    public List<OrderHdrInfoListBean> getOrderHdrInfoList() {
        return orderHdrInfoList;
    }

    public void setOrderHdrInfoList(List<OrderHdrInfoListBean> orderHdrInfoList) {
        this.orderHdrInfoList = orderHdrInfoList;
    }

    /**
     * The class is static nested, so records can be created without an outer LoadResultBean
     * instance.
     */
    public static class OrderHdrInfoListBean {
        /**
         * localQty : 1
         * orderCount : 1
         * dataType : ORDER
         * dlvrDeptNo : 000036
         * item_desc : 托   盘
         * order_no : 20010111010123
         * item_qty : 1
         * amountFreight : 0.0
         * item_pkg : PP
         * loadedQty : 0
         * serviceLevel :
         */

        private double amountFreight;
        private String dataType;
        private String dlvrDeptNo;
        /**
         * The snake_case names match the keys listed in the sample above, while the other fields
         * use camelCase; keep each name aligned with its key when changing either.
         */
        private String item_desc;
        private String item_pkg;
        private int item_qty;
        /**
         * loadedQty and localQty are primitive ints defaulting to 0, so an unset value reads as
         * zero rather than null.
         */
        private int loadedQty;
        private int localQty;
        private int orderCount;
        private String order_no;
        private String serviceLevel;
        /**
         * This field is not among the sample's keys; it has no default and can stay null.
         */
        private String serviceProduct;

        public String getServiceLevel() {
            // Returns a single space instead of null, so a record whose serviceLevel was never
            // set, or was set to null, gives " "; an empty string set explicitly is returned as it
            // is.
            return serviceLevel == null ? " " : serviceLevel;
        }

        public void setServiceLevel(String serviceLevel) {
            this.serviceLevel = serviceLevel;
        }

        public String getDlvrDeptNo() {
            return dlvrDeptNo;
        }

        public void setDlvrDeptNo(String dlvrDeptNo) {
            this.dlvrDeptNo = dlvrDeptNo;
        }

        public String getDataType() {
            return dataType;
        }

        public void setDataType(String dataType) {
            this.dataType = dataType;
        }

        public int getOrderCount() {
            return orderCount;
        }

        public void setOrderCount(int orderCount) {
            this.orderCount = orderCount;
        }

        public double getAmountFreight() {
            return amountFreight;
        }

        public void setAmountFreight(double amountFreight) {
            this.amountFreight = amountFreight;
        }

        public String getOrder_no() {
            return order_no;
        }

        public void setOrder_no(String order_no) {
            this.order_no = order_no;
        }

        public int getLocalQty() {
            return localQty;
        }

        public void setLocalQty(int localQty) {
            this.localQty = localQty;
        }

        public int getLoadedQty() {
            return loadedQty;
        }

        public void setLoadedQty(int loadedQty) {
            this.loadedQty = loadedQty;
        }

        public String getItem_desc() {
            return item_desc;
        }

        public void setItem_desc(String item_desc) {
            this.item_desc = item_desc;
        }

        public String getItem_pkg() {
            return item_pkg;
        }

        public void setItem_pkg(String item_pkg) {
            this.item_pkg = item_pkg;
        }

        public int getItem_qty() {
            return item_qty;
        }

        public void setItem_qty(int item_qty) {
            this.item_qty = item_qty;
        }

        public String getServiceProduct() {
            return serviceProduct;
        }

        public void setServiceProduct(String serviceProduct) {
            this.serviceProduct = serviceProduct;
        }
    }
}
