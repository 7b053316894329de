package com.prironor.main.modulematerialmanage.utils;

/**
 * 保证金状态: the deposit status codes the recovery screen sends (44401 not paid, 44402 paid,
 * 44403 returned) as their labels.
 */
public class BondStatusUtils {

    public static String getStatus(String status) {
        if ("44401".equals(status)) {
            return "未缴纳";
        } else if ("44402".equals(status)) {
            return "已缴纳";
        } else if ("44403".equals(status)) {
            return "已退还";
        }
        return "";
    }
}
