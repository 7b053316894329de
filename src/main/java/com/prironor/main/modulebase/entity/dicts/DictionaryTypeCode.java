package com.prironor.main.modulebase.entity.dicts;

/**
 * 字典表对应类型
 */

public class DictionaryTypeCode {
    //提/送货类计费方式
    public static final String PACKAGE_TYPE = "PackageType";
    //应收款方式
    public static final String CHARGE_PAID_TYPE = "ChargePaidType";
    //实收款方式
    public static final String AMOUNT_PAID_TYPE = "AmountPaidType";
    //卡车类型
    public static final String TRUCK_TYPE = "TruckType";
    //卡车厢型
    public static final String TRUCK_BOX_TYPE = "TruckBoxType";
    //派件编号类型
    public static final String DLVRNO_TYPE = "DlvrNo";

    //派车单业务类型
    public static final String DISPATCH_BUSINESS_TYPE = "DispatchBusinessType";
    //派车单类型
    public static final String DISPATCH_ORDER_TYPE = "DispatchOrderType";

    //任务单状态
    public static final String TASK_STATUS = "TaskStatus";
    //任务单明细状态
    public static final String TASK_DTL_STATUS = "TaskDtlStatus";
    //派车单状况
    public static final String DISPATCH_ORDER_STATUS = "DispatchOrderStatus";
    //卸车方式
    public static final String TRUCKSIGNIN_TYPE = "TruckSignIn";
    //责权类型
    public static final String DUTY_TYPE = "DutyType";
    //仲裁类型
    public static final String ARBITRATE_TYPE = "ArbitrateType";
    //赔偿类型
    public static final String CLAIM_TYPE = "ClaimType";
    //客户类型
    public static final String CUSTOMER_TYPE = "CustomerType";
    //责权照片类型
    public static final String DUTY_PIC_TYPE = "DutyPicType";
    //付款渠道
    public static final String PAID_CHANNEL = "PaidChannel";
    //银行名称
    public static final String BANK_NAME = "BankName";
    //计费方式
    public static final String CHARGE_TYPE = "ChargeType";
    //承运类型
    public static final String FOR_TRANSFER = "ForTransfer";
    //回单类型
    public static final String ReturnType = "ReturnType";
}
