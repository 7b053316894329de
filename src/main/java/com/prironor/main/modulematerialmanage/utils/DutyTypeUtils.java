package com.prironor.main.modulematerialmanage.utils;

/**
 * 责任类别: a duty type code of an exception's duty record as its label.
 */
public class DutyTypeUtils {

    public static String getDutyByType(String dutyType) {
        if ("44101".equals(dutyType)) {
            return "主要责任";
        } else if ("44102".equals(dutyType)) {
            return "次要责任";
        } else if ("44103".equals(dutyType)) {
            return "连带责任";
        }
        return "";
    }
}
