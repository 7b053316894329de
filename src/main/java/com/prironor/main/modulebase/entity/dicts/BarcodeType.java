/*
 * Classifies scanned barcode strings and extracts values from them. barcodeType tests URL forms,
 * then fixed prefixes, then a configured package prefix, and falls back to ORDER. The format
 * methods pull one query parameter out of URL-form codes through formatScanBarNo and
 * readValueFromUrlStrByParamName. Two further helpers trim package codes and pad indexes.
 */
package com.prironor.main.modulebase.entity.dicts;

import android.text.TextUtils;

import com.prironor.main.core.Config;
import com.prironor.main.core.util.X;
import com.prironor.main.modulebase.cache.ConfigSystemAccess;
import com.prironor.main.modulebase.entity.bean.ConfigSystemBean;

/**
 * 扫码返回的条码类型判断
 */
public class BarcodeType {
    //取件单
    public static final int ORDER = 1;
    //运单打印包号
    public static final int PACKAGE = 2;
    //运单条形码
    public static final int TRANSPORT_NO = 3;
    //派车单
    public static final int TRUCK =  4;
    //线路码，一个配送线路上唯一的编码
    public static final int LINE_CODE = 5;
    //车牌码
    public static final int TRUCK_CODE = 6;
    //在途单号
    public static final int VOYAGE_NO = 7;


    /**
     * 条码分类
     * @param barNo 条码
     * @return 返回barNo对应的类型
     */
    public static int barcodeType(String barNo) {
        // Null or empty input returns 0, which matches none of the constants above.
        if(TextUtils.isEmpty(barNo)) return 0;

        // URL checks come before prefix checks, and voyageNo is tested before transportNo, so a
        // URL holding both names is typed VOYAGE_NO.
        if(barNo.contains("http") && barNo.contains("voyageNo")) {
            //二维码地址形式的条码
            return VOYAGE_NO;//7
        }

        if(barNo.contains("http") && barNo.contains("transportNo")) {
            //二维码地址形式的条码
            return TRANSPORT_NO;//3
        }

        // SNT must be tested before SN: every SNT code also starts with SN and would otherwise be
        // typed VOYAGE_NO.
        if(barNo.startsWith("SNT")){
            //运单
            return TRANSPORT_NO;
        }

        if(barNo.startsWith("TN")){
            //派车单
            return TRUCK;//4
        }

        if(barNo.startsWith("XLM")){
            //线路码
            return LINE_CODE;//5
        }

        if(barNo.startsWith("CPM")){
            //车牌码
            return TRUCK_CODE;//6
        }

        if(barNo.startsWith("SN")){
            //中转单
            return VOYAGE_NO;//7
        }

        // The prefix is read from config on each call. An empty prefix is skipped because every
        // string starts with the empty string and would otherwise be typed PACKAGE.
        ConfigSystemAccess configSystemAccess = new ConfigSystemAccess(X.app());
        ConfigSystemBean configSystemBean = configSystemAccess.query("packagePrintPrefix");
        if(configSystemBean != null) {
            if(!TextUtils.isEmpty(configSystemBean.getParamValue()) &&
                    barNo.startsWith(configSystemBean.getParamValue())) {
                return PACKAGE;//2
            }
        }

        return ORDER;//1
    }

    /**
     * Same prefix order, but with no URL or config step, so a URL or a package code that matches
     * none of these prefixes returns ORDER.
     */
    public static int barcodeType(String barNo, int lastBarcodeType) {
        if(TextUtils.isEmpty(barNo)) return 0;

        //运单
        if(barNo.startsWith("SNT")){
            return TRANSPORT_NO;
        }
        //派车单
        if(barNo.startsWith("TN")){
            return TRUCK;
        }
        //线路码
        if(barNo.startsWith("XLM")){
            return LINE_CODE;
        }
        //车牌码
        if(barNo.startsWith("CPM")){
            return TRUCK_CODE;
        }
        //中转单
        if(barNo.startsWith("SN")){
            return VOYAGE_NO;
        }
        return ORDER;
    }


    /**
     * 截取子运单条形码
     * @param barNo 包号条码
     * @return 子运单条形码
     */
    public static String subOrderBarNo(String barNo) {
        if(TextUtils.isEmpty(barNo)) return "";

        // YF and HD codes lose their last 4 characters once longer than 16; e.g. a 20-character
        // code returns its first 16.
        if(barNo.startsWith("YF") || barNo.startsWith("HD")) {
            return barNo.length() > 16 ?
                    barNo.substring(0, barNo.length() - 4) :
                    barNo;
        } else {
            // A zero order length is set to 11 in the shared Config field. With 11, codes over 14
            // characters lose their last 4; e.g. an 18-character code becomes 14.
            if(Config.ORDER_NO_LENGTH == 0) {
                Config.ORDER_NO_LENGTH = 11;
            }
            return barNo.length() > (3 + Config.ORDER_NO_LENGTH) ?
                    barNo.substring(0, barNo.length() - 4) :
                    barNo;
        }
    }


    public static String formatTransportNo(String barNo) {
        if(TextUtils.isEmpty(barNo))return "";

        // Only URL forms are parsed. If transportNo is not a query parameter the result is the
        // empty string, and any other input comes back unchanged.
        if(barNo.contains("http") && barNo.contains("transportNo")){
            //二维码地址形式的条码,需要解析出transportNo的值
            barNo = formatScanBarNo(barNo, TRANSPORT_NO);
        }

        return barNo;

    }

    public static String formatVoyageNo(String barNo){
        if(TextUtils.isEmpty(barNo))return "";
        // Same steps as formatTransportNo, but for the voyageNo parameter.
        if(barNo.contains("http") && barNo.contains("voyageNo")){
            //二维码地址形式的条码,需要解析出voyageNo的值
            barNo = formatScanBarNo(barNo, VOYAGE_NO);
        }
        return barNo;
    }

    /**
     * 解析二维码地址
     */
    public static String formatScanBarNo(String barNo, int type){
        String barCode = "";
        String paramName = "";
        // Types other than these four have no parameter name, so the result is the empty string
        // and the URL is not read.
        switch (type){
            case TRANSPORT_NO:
                paramName = "transportNo";
                break;
            case TRUCK:
                paramName = "truckCode";
                break;
            case ORDER:
                paramName = "orderNo";
                break;
            case VOYAGE_NO:
                paramName = "voyageNo";
                break;
        }
        if(!TextUtils.isEmpty(paramName)){
            barCode = readValueFromUrlStrByParamName(barNo,paramName);
        }
        return barCode;
    }

    /**
     * 从url地址中读取指定参数的值
     * @return 参数值，未找到时返回空串
     */
    private static String readValueFromUrlStrByParamName(String urlStr, String paramName){

        if(!TextUtils.isEmpty(urlStr) && !TextUtils.isEmpty(paramName)) {
            // split takes a regex, so the question mark is escaped; only the text between the
            // first and second question marks is searched.
            String[] apartUrlAndParam = urlStr.trim().split("\\?"); //需要转义一下

            if(apartUrlAndParam.length > 1) {
                String[] paramSub = apartUrlAndParam[1].split("&");

                for(String param : paramSub) {
                    if(param.contains("=")) {//防止中有没有等号的数据导致程序异常中断
                        // The first exact name match wins; e.g. ?transportNo=SNT1&x=2 gives SNT1.
                        // transportNo= splits to one element, because split drops trailing
                        // empties, so it returns the empty string; a=b=c gives b.
                        String[] keyValue = param.split("=");
                        //参数名匹配，直接返回参数值
                        if (paramName.equals(keyValue[0])){
                            return keyValue.length > 1 ? keyValue[1] : "";
                        }
                    }
                }
            }
        }

        return "";
    }


    /**
     * 将序号补零为至少4位
     * @param bc 序号
     * @return 补零后的序号
     */
    public static String formatOrderBarNoByIndex(int bc) {
        // Pads to four digits: 7 gives 0007, 42 gives 0042 and 305 gives 0305; 1234 and larger
        // come back without padding.
        if(bc <= 9) {
            return "000" + bc;
        } else if(bc <= 99) {
            return "00" + bc;
        } else if(bc <= 999) {
            return "0" + bc;
        } else {
            return String.valueOf(bc);
        }
    }
}
