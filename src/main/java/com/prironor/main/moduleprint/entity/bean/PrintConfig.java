package com.prironor.main.moduleprint.entity.bean;

/**
 * The printer settings in effect, shared by every print manager and driver. Filled from the saved
 * Printer by PrintManager, PrintSpooler and PrintSettingActivity.
 */
public class PrintConfig {
    /**
     * 启用蓝牙打印机
     */
    public static boolean IS_BLUE_ENABLE = false;
    /**
     * 启用WIFI打印机
     */
    public static boolean IS_WIFI_ENABLE = false;
    /**
     * 运单打印机地址 (蓝牙MAC或IP)
     */
    public static String ADDRESS_ORDER = "";
    /**
     * 标签打印机地址 (蓝牙MAC或IP)
     */
    public static String ADDRESS_LABEL = "";
    /**
     * 反向打印
     */
    public static boolean FORWARD_BACK = false;
    /**
     * 运单用标签纸打印
     */
    public static boolean ORDER_LABEL = false;
    /**
     * 运单用热敏纸打印
     */
    public static boolean ORDER_PAPER = false;
}
