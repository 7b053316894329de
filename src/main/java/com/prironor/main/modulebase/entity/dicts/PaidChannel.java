package com.prironor.main.modulebase.entity.dicts;

/**
 * 缴款渠道（数据字典 PaidChannel）
 */
public class PaidChannel {

    /**
     * Maps a PaidChannel dictionary name to its code. An unknown name gives "".
     */
    public static String getPaidChannel(String paidChannelName) {
        switch (paidChannelName) {
            case "现金":
                return "25901";
            case "银行转账":
                return "25902";
            case "微信":
                return "25903";
            case "支付宝":
                return "25904";
            default:
                return "";
        }
    }
}
