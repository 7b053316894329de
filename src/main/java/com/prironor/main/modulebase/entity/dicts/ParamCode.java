/*
 * Holds the string keys of configurable parameters as public static final constants. The class
 * reads and stores no parameter values, so its only job is to give callers one shared spelling of
 * each key. Changing a string value changes which stored parameter is matched; renaming a constant
 * does not.
 */
package com.prironor.main.modulebase.entity.dicts;

public class ParamCode {
    //手机端开单时是否允许手工输入运单号
    public static final String  ADD_MANULLY = "addManully";

    /**
     * 是否开启新打印
     */
    public static final String OPEN_NEW_PRINT = "openNewPrint";

    /**
     * 是否开放付款方开单
     */
    public static final String OPEN_PAY_COMPANY = "openPayCompany";

    //运单主表允许录入的关键字不能包含
    public static final String  NOT_CONTAIN_KEYWORD = "keyinNotContainKeyword";

    //限制可打印派送联的部门
    public static final String PRINT_DELIVERY_STU_DEPT_IDS  = "printDeliveryStuDeptIds";

    /**
     * 允许手机端自动创建车次的司机
     */
    public static final String MOBILE_CREATE_VOYAGE_BY_SYSTEM_DRIVER = "mobileCreateVoyageBySystemDriver";

    /**
     * 开单运单输入界面默认打印类型
     */
    public static final String ORDER_INPUT_PRINT_DEFAULT = "orderInputPrintDefault";

    /**
     * 手机端联网超时时间
     */
    public static final String MOBILE_CONNECT_NET_OUT_TIME = "mobileConnectNetOutTime";


    /**
     * 车次是否加急
     */
    public static final String IS_URGENT = "isUrgent4Voyage";

    /**
     * 扫描 提交时 最小相差条数
     */
    public static final String LABELSCANMINCOUNT = "labelScanMinCount";

    /**
     * 扫描 提交时 最大相差条数
     */
    public static final String LABELSCANWARCOUNT = "labelScanWarCount";


    /**
     * The keys from here through STOCK_SCAN_WITH_NO_BARCODENO have no description. What each one
     * controls is decided by the code that reads it.
     */
    public static final String  SCAN_TYPE  = "scanType";

    public static final String  SCAN_VOYAGE_NO  = "scanVoyageNo";

    /**
     * The key text is "splitOrder" even though the constant is spelled SPLITE_ORDER.
     */
    public static final String  SPLITE_ORDER  = "splitOrder";

    /**
     * The constant name differs from its key text, so a search for the stored parameter must use
     * "labelPrintedNumber".
     */
    public static final String  LABEL_PRINT_MAX  = "labelPrintedNumber";

    public static final String  EXTENSION_CODE  = "extensionCode";

    public static final String  MANUAL_CONFIRMATION  = "manualConfirmation";

    public static final String  MANUAL_CONFIRMATION_QTY  = "manualConfirmationQty";

    public static final String STOCK_SCAN_WITH_NO_BARCODENO = "stockScanWithNoBarcodeNo";
    /**
     * 差错类型
     */
    public static final String ERROR_TYPE = "ErrorType";

    /**
     * 物资类型
     */
    public static final String GOODS_MATERIALS_TYPE = "GoodsMaterialsType";
}
