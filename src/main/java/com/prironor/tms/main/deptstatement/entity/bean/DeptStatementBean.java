/*
 * Holds the nested profit-item type of a department statement; the outer class declares no fields
 * of its own.
 */
package com.prironor.tms.main.deptstatement.entity.bean;

/**
 * 网点结算单 (its profit items are DeptStatementProfitsBean)
 */
public class DeptStatementBean {

    /**
     * 结算单的一项利润: its name and amount
     */
    public static class DeptStatementProfitsBean {

        /**
         * Each profit item pairs a name with an amount, both set independently.
         */
        private String profitItemName;
        /**
         * Stored as a double, so amounts carry binary rounding and any display formatting is left
         * to the caller.
         */
        private double profitItemAmount;

        public String getProfitItemName() {
            return profitItemName;
        }

        public void setProfitItemName(String profitItemName) {
            this.profitItemName = profitItemName;
        }

        public double getProfitItemAmount() {
            return profitItemAmount;
        }

        public void setProfitItemAmount(double profitItemAmount) {
            this.profitItemAmount = profitItemAmount;
        }
    }
}
