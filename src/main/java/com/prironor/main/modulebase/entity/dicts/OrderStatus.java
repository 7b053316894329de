package com.prironor.main.modulebase.entity.dicts;

/**
 * 运单状态
 */
public enum OrderStatus {
    DEPT_RECEIVE("10501"), // 网点收货
    ARRIVE("10504"), // 到货
    CUSTOMER_SIGN("10505"); // 客户签收

    private String orderStatus;

    OrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    /**
     * Returns the code, e.g. "10501" for DEPT_RECEIVE.
     */
    @Override
    public String toString() {
        return orderStatus;
    }

    /**
     * Maps a sign-status label to its order status code: "未签收" to ARRIVE, "已签收" to CUSTOMER_SIGN.
     * Any other label, such as "全部", gives "" (no status filter). null throws NullPointerException.
     */
    public static String status(String statusName) {
        switch (statusName) {
            case "未签收":
                return ARRIVE.toString();
            case "已签收":
                return CUSTOMER_SIGN.toString();
            default:
                return "";
        }
    }
}
