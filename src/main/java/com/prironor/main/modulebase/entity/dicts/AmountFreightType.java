package com.prironor.main.modulebase.entity.dicts;

/**
 * 运费付款方式
 */
public class AmountFreightType {

    /**
     * Maps a payment type label to its code. Any other label, such as "全部", gives "".
     */
    public static String getAmountFreightTypeCode(String amountFreightTypeName) {
        switch (amountFreightTypeName) {
            case "现付":
                return "10701";
            case "到付":
                return "10702";
            case "月结":
                return "10703";
            case "回单付":
                return "10704";
            default:
                return "";
        }
    }
}
