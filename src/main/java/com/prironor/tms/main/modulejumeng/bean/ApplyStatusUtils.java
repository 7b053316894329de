/*
 * Turns a status code string into its display label with one static switch. Null, empty or
 * unlisted codes give an empty string, so callers can show the result directly without a null
 * check.
 */
package com.prironor.tms.main.modulejumeng.bean;

import android.text.TextUtils;

/**
 * 审核状态 10-待提交;20-待审核;21-审核中;29-审核驳回;30-待执行;31-执行中;32-执行成功;33-执行异常;34-执行失败;90-已取消;91-作废;
 */
public class ApplyStatusUtils {

    public static String getStatusValue(String status) {
        // TextUtils.isEmpty treats null and "" alike, so both return "" here; a null would
        // otherwise make the string switch throw.
        if (TextUtils.isEmpty(status)) {
            return "";
        }
        String statusValue = "";
        // Codes are matched exactly as strings, so "10" gets a label while " 10" or "010" match no
        // case and return "".
        switch (status) {
            case "10":
                statusValue = "待提交";
                break;
            case "20":
                statusValue = "待审核";
                break;
            case "21":
                statusValue = "审核中";
                break;
            case "29":
                statusValue = "审核驳回";
                break;
            case "30":
                statusValue = "待执行";
                break;
            case "31":
                statusValue = "执行中";
                break;
            case "32":
                statusValue = "执行成功";
                break;
            case "33":
                statusValue = "执行异常";
                break;
            case "34":
                statusValue = "执行失败";
                break;
            case "90":
                statusValue = "已取消";
                break;
            case "91":
                statusValue = "作废";
                break;
        }
        return statusValue;
    }
}
