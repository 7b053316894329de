/*
 * Holds process-wide network, print and scan settings as public static fields that other code
 * reads and assigns directly. RetrofitUtil reads ip as its base address and overwrites it whenever
 * the address is switched.
 */
package com.prironor.main.core;

/**
 * 网络配置
 */
public class Config {

    private static Config mInstance;

    /**
     * Double-checked creation of one shared instance, though every field here is static, so the
     * instance carries no state of its own.
     */
    public static Config getInstance() {
        if (mInstance == null) {
            synchronized (Config.class) {
                if (mInstance == null) {
                    mInstance = new Config();
                }
            }
        }
        return mInstance;
    }

    public static String HTTP = "---tms_http";
    public static final String APP_NAME = "PriroNor_TMS_Main";
    public static final String APP_CACHE_DIRNAME = "/web_cache";
    /**
     * Used as the Retrofit base URL; it starts empty, so it must be set to a valid URL before
     * RetrofitUtil builds, because Retrofit rejects an empty base URL.
     */
    public static String ip = "";
    /**
     * 网单信息接口
     */
    public static String WEB_ORDER_URL = "";
    public static String WEB_ORDER_EXPRESS_URL = "";
    /**
     * 预约单接口
     */
    public static String WEB_PREORDER_URL = "";

    public static boolean newPrint;

    /**
     * 百度识别开发者（AK）
     * 百度识别应用的健（SK）
     */
    public static String BD_OCR_AK = "";
    public static String BD_OCR_SK = "";

    /**
     * Only these three print flags default to true; the other boolean flags start false and
     * ORDER_NO_LENGTH starts at 0.
     */
    public static boolean printCustomer = true;
    public static boolean printLabel = true;
    public static boolean printStub = true;
    public static boolean printHdLabel;
    public static boolean use4131Print;
    public static boolean printByCommond;
    public static boolean isScanUser;
    public static boolean REPORT_TITLE;
    public static boolean orderErrorReplyMore;

    public static int ORDER_NO_LENGTH;

    public static String WEB_ORDER_VERSION = "";
    public static String baseIp = "";
    public static String CLOUD_PRINT_URL = "";
    public static String apkType = "37201";
    public static final String scanApkType = "37203";

}
