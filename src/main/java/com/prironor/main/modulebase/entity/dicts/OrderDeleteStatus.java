/*
 * Defines the module key, the four delete-request status values 41901 to 41904, and a field key
 * string as String constants.
 */
package com.prironor.main.modulebase.entity.dicts;

public class OrderDeleteStatus {


    public static final String module = "orderDeleteApply";// 删单审核
    // 删单审核状态
    public static final String Apply = "41901";
    public static final String Repeal = "41902";
    public static final String Audit = "41903";
    public static final String Reject = "41904";
    public static final String applyReaseon = "applyReaseon";
}
