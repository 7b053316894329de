/*
 * Draws a label template into a TscCommand that the caller has already started. PrintLabel holds
 * that command and picks template 11002 or 11017. printFromPrintTemplate loads every template of
 * the chosen type and appends one TSC element per template, first multiplying its position by RATE
 * to get dots. Nothing here sends or ends the label; that stays with whoever built the command.
 * PrintOrderCustomer appends nothing.
 */
package com.prironor.main.moduleprint.wifiwh;

import com.printer.TscCommand;
import com.prironor.main.core.util.X;
import com.prironor.main.moduleprint.IPrintContent;
import com.prironor.main.moduleprint.entity.bean.OrderPrintBean;
import com.prironor.main.moduleprint.template.cache.PrintTemplateAccess;
import com.prironor.main.moduleprint.template.entity.ExtentConfigJson;
import com.prironor.main.moduleprint.template.entity.PrintTemplate;
import com.prironor.main.moduleprint.utils.PrintContentUtil;

import java.util.List;

/**
 * WIFI 标签打印机的打印内容: the label template drawn into the TSC command of the label that
 * WifiPrintWH has started.
 */
class WifiPrintContentWH {

    /**
     * Template units to printer dots.
     */
    private static final int RATE = 8;
    /**
     * Created on the first print and then reused.
     */
    private PrintTemplateAccess mPrintAccess;

    private void printFromPrintTemplate(TscCommand tsc, OrderPrintBean bean, String templateType) {
        if (mPrintAccess == null) {
            mPrintAccess = new PrintTemplateAccess(X.app());
        }
        // The list is iterated directly, so it must not be null; an empty list appends nothing.
        List<PrintTemplate> templates = mPrintAccess.queryByTemplateType(templateType);
        for (PrintTemplate template : templates) {
            // Converted to dots once, so every case below works in dots; for example x 5 becomes
            // 40.
            int x = template.getIntX() * RATE;
            int y = template.getIntY() * RATE;
            switch (template.getPrintType()) {
                case "text":
                    String text = PrintContentUtil.getValueByFieldName(template.getContext(), bean);
                    int size = template.getTextSize();
                    // Sizes 1 to 3 use magnification 1, sizes 4 to 6 use 2, and larger sizes use
                    // 3.
                    TscCommand.FONTMUL mul = size <= 3 ? TscCommand.FONTMUL.MUL_1 : (size <= 6 ? TscCommand.FONTMUL.MUL_2 : TscCommand.FONTMUL.MUL_3);
                    // Any rotation other than 0 is drawn at 90.
                    TscCommand.ROTATION rotation = template.getRotate() == 0 ? TscCommand.ROTATION.ROTATION_0 : TscCommand.ROTATION.ROTATION_90;
                    ExtentConfigJson extentConfig = template.getExtentConfigJson();
                    if (extentConfig == null) {
                        // y is the bottom edge of the text; for example y 30 and size 4 put the
                        // top of the text at 26 units, which is 208 dots.
                        tsc.addText(x, y - size * RATE, TscCommand.FONTTYPE.SIMPLIFIED_CHINESE, rotation, mul, mul, text);
                    } else {
                        int high = extentConfig.getTextHight() == 0 ? size : extentConfig.getTextHight();
                        List<String> lines = PrintContentUtil.formatTextList(text, extentConfig);
                        for (int i = 0; i < lines.size(); i++) {
                            tsc.addText(x, y - size * RATE + high * RATE * i, TscCommand.FONTTYPE.SIMPLIFIED_CHINESE, rotation, mul, mul, lines.get(i));
                        }
                    }
                    break;
                case "barcode128":
                    // The bar height is high times 8 dots, and the human-readable text is turned
                    // off.
                    tsc.add1DBarcode(x, y, TscCommand.BARCODETYPE.CODE128, template.getHigh() * RATE, TscCommand.READABEL.DISABLE,
                            template.getRotate() == 0 ? TscCommand.ROTATION.ROTATION_0 : TscCommand.ROTATION.ROTATION_90,
                            PrintContentUtil.getValueByFieldName(template.getContext(), bean));
                    break;
                case "qrcode":
                    // Uses error correction level M and a cell width of the template width plus 2.
                    tsc.addQRCode(x, y, TscCommand.EEC.LEVEL_M, template.getWidth() + 2, TscCommand.ROTATION.ROTATION_0,
                            PrintContentUtil.getValueByFieldName(template.getContext(), bean));
                    break;
                case "line":
                    // Only rotation 90 gives a vertical bar; thickness is width times 2 dots and
                    // length is high times 8, so width 1 and high 10 give a vertical bar 2 by 80
                    // dots.
                    boolean vertical = template.getRotate() == 90;
                    tsc.addBar(x, y, vertical ? template.getWidth() * 2 : template.getHigh() * RATE,
                            vertical ? template.getHigh() * RATE : template.getWidth() * 2);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 客户联: WifiPrintWH gives the order copies no command to draw into, so, like its stub and
     * delivery copies, this copy leaves the label it started empty.
     */
    class PrintOrderCustomer implements IPrintContent<OrderPrintBean> {
        @Override
        public void print(OrderPrintBean orderPrintBean) throws Exception {
        }
    }

    /**
     * 打印标签
     */
    class PrintLabel implements IPrintContent<OrderPrintBean> {
        /**
         * The command is built by the caller; this class only appends elements to it.
         */
        private TscCommand mTsc;

        PrintLabel(TscCommand tsc) {
            this.mTsc = tsc;
        }

        /**
         * A null bill company id throws before anything is appended.
         */
        @Override
        public void print(OrderPrintBean orderPrintBean) throws Exception {
            // Same choice as the other drivers: 11017 for an order that crosses companies.
            if (orderPrintBean.getBillCompanyId().equals(orderPrintBean.getDiscCompanyId())) {
                printFromPrintTemplate(mTsc, orderPrintBean, "11002");
            } else {
                printFromPrintTemplate(mTsc, orderPrintBean, "11017");
            }
        }
    }
}
