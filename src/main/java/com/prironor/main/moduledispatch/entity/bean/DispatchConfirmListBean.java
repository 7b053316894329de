/*
 * Holds one delivery task header with its waybill lines, taken from a server reply. There are no
 * setters and no explicit constructor, so the private fields can only be filled by reflection,
 * such as a JSON parser.
 */
package com.prironor.main.moduledispatch.entity.bean;

import java.util.List;

/**
 * 派送任务（单个任务头）及其派送明细: the reply of selectDeliveryHdrByDeliverid.
 */
public class DispatchConfirmListBean {

    private String deliveryStatus;
    private String deliveryerName;
    private String deliveryerMobile;
    private String truckCode;
    /**
     * Stays null when the reply has no such list; nothing here replaces it with an empty one.
     */
    private List<DeliveryDtlListBean> deliveryDtlList;

    public String getDeliveryStatus() {
        return deliveryStatus;
    }

    public String getDeliveryerName() {
        return deliveryerName;
    }

    public String getDeliveryerMobile() {
        return deliveryerMobile;
    }

    public String getTruckCode() {
        return truckCode;
    }

    public List<DeliveryDtlListBean> getDeliveryDtlList() {
        return deliveryDtlList;
    }

    /**
     * 派送明细: one waybill of a delivery task.
     */
    public static class DeliveryDtlListBean {
        private String deliveryId;
        private String orderId;
        private String orderNo;
        private String consignee;
        private String consigneeMobile;
        private String consigneeAddress;
        private String itemDesc;
        /**
         * Counts, weights, volume and time are primitives, so a value missing from the reply reads
         * as 0 rather than null.
         */
        private int totalQty;
        private int loadedQty;
        private double loadedKgs;
        private double loadedCbm;
        /**
         * The money fields are text here, while DispatchOrderBean holds its amountCod and
         * totalAmountTf as double.
         */
        private String amountCod;
        private String totalAmount;
        private String totalAmountTf;
        private String signinStatus;
        private String signinStatusValue;
        private long deliveryTime;
        /**
         * Has no setter and defaults to false, so isSelect reports false unless the parsed reply
         * sets it.
         */
        private boolean select;

        public String getDeliveryId() {
            return deliveryId;
        }

        public String getOrderId() {
            return orderId;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public String getConsignee() {
            return consignee;
        }

        public String getConsigneeMobile() {
            return consigneeMobile;
        }

        public String getConsigneeAddress() {
            return consigneeAddress;
        }

        public String getItemDesc() {
            return itemDesc;
        }

        public int getTotalQty() {
            return totalQty;
        }

        public int getLoadedQty() {
            return loadedQty;
        }

        public double getLoadedKgs() {
            return loadedKgs;
        }

        public double getLoadedCbm() {
            return loadedCbm;
        }

        public String getAmountCod() {
            return amountCod;
        }

        public String getTotalAmount() {
            return totalAmount;
        }

        public String getTotalAmountTf() {
            return totalAmountTf;
        }

        public String getSigninStatus() {
            return signinStatus;
        }

        public String getSigninStatusValue() {
            return signinStatusValue;
        }

        public long getDeliveryTime() {
            return deliveryTime;
        }

        public boolean isSelect() {
            return select;
        }
    }
}
