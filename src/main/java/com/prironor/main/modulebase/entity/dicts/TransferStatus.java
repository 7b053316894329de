package com.prironor.main.modulebase.entity.dicts;

/**
 * 回单交接状态
 */
public class TransferStatus {

    /**
     * Maps a transfer status label to its code. Any other label, such as "全部", gives "".
     * "13901" and "13902" are the states in which a transfer can still be edited.
     */
    public static String getTransferStatus(String transferStatusName) {
        switch (transferStatusName) {
            case "未发出":
                return "13901";
            case "已退回":
                return "13902";
            case "已发出":
                return "13903";
            case "已接收":
                return "13904";
            default:
                return "";
        }
    }
}
