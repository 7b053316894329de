/*
 * Groups the string codes that label template kinds, paper kinds and drawable element kinds.
 * PrintTemplateUtils translates server template types into NoteType codes, paper codes into
 * PaperType values, and detail rows into PrintType values. Later steps compare these strings with
 * equals or switch on them.
 */
package com.prironor.main.moduleprint.template;

public class TemplateConfig {
    /**
     * All codes share the "110" prefix. NONE is returned for template types that getNoteTypeTwo
     * does not recognise. The 11013 to 11016 codes are the thermal-paper variants, chosen when the
     * template name marks the template as thermal.
     */
    public static class NoteType {
        //默认
        public static final String NONE = "110";
        // 标签
        public static final String LABEL = "11002";
        // 回单
        public static final String CUSTOMER = "11003";
        // 托寄物地址标签
        public static final String LABEL_HD = "11008";
        // 交货卡
        public static final String STUB = "11004";
        // 派车单
        public static final String VOYAGE_LIST = "11005";
        // 送货单
        public static final String DELIVERY = "11006";
        // 提货卡
        public static final String DELIVERY_STUB = "11007";
        //转运标签
        public static final String TRANSPORT_LABEL = "11009";
        // 在途 单
        public static final String VOYAGE = "11010";
        //运单主标签
        public static final String LABEL_MAIN = "11011";
        //回单(热敏)
        public static final String CUSTOMER_PAPER = "11013";
        //交货卡(热敏)
        public static final String STUB_PAPER = "11014";
        //送货单(热敏)
        public static final String DELIVERY_PAPER = "11015";
        //提货卡(热敏)
        public static final String DELIVERY_STUB_PAPER = "11016";

        //跨中心运单主标签
        public static final String LABEL_MORE_CENTER = "11017";
        //第三方代收标签
        public static final String LABEL_PAYMENT = "11018";

    }

    /**
     * getPaperType(BaseTemplate) stores one of these in NoteConfig: only server code "29401"
     * yields PAPER, and every other code yields LABLE.
     */
    public static class PaperType {
        //热敏纸
        public static final String PAPER = "paper";
        //标签纸
        public static final String LABLE = "lable";
    }

    /**
     * getPrintType sets one of these on each PrintTemplate, and the size, content and config
     * helpers branch on it. LIST is not produced by the conversion shown here.
     */
    public static class PrintType {
        //文本
        public static final String TEXT = "text";
        //bitmap
        public static final String BITMAP = "bitmap";
        //qrcode
        public static final String QRCODE = "qrcode";
        //barcode
        public static final String BARCODE128 = "barcode128";
        //line
        public static final String LINE = "line";
        //list
        public static final String LIST = "list";
    }
}
