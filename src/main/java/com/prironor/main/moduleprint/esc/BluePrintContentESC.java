/*
 * Turns print templates into page-mode commands for the Print library, one form per call. Each
 * inner class's print passes a template type code to printFromPrintTemplate. That method loads the
 * templates of that type, opens a page area sized from the first template's paper settings, draws
 * every template through printInfo, and then prints the page. printInfo sends each element by kind
 * to the text, line, barcode or QR helper. Each helper scales template coordinates by RATE, sets
 * direction and absolute position, then issues the drawing command. The inner classes are
 * non-static, so they share the outer instance's lazily created template access.
 */
package com.prironor.main.moduleprint.esc;

import com.prironor.main.core.util.X;
import com.prironor.main.core.util.log.LogUtils;
import com.prironor.main.moduleprint.IPrintContent;
import com.prironor.main.moduleprint.entity.bean.OrderPrintBean;
import com.prironor.main.moduleprint.template.cache.PrintTemplateAccess;
import com.prironor.main.moduleprint.template.entity.ExtentConfigJson;
import com.prironor.main.moduleprint.template.entity.NoteConfig;
import com.prironor.main.moduleprint.template.entity.PrintTemplate;
import com.prironor.main.moduleprint.utils.PrintContentUtil;

import java.util.List;

import print.Print;

class BluePrintContentESC {

    /**
     * Factor applied to template coordinates and sizes before they reach the printer; for example
     * x = 10 becomes position 80. Barcode width, line thickness and QR size are passed without it.
     */
    private final int RATE = 8;

    /**
     * Created on the first printFromPrintTemplate call and reused by later calls on the same
     * instance.
     */
    private PrintTemplateAccess mPrintAccess;

    // 开始打印
    private void startPrint(int paperWidth, int paperHigh, String paperCode) throws Exception {
        // Width is scaled in place, but height is scaled into a separate variable because the
        // 29402 case recomputes its area height from the unscaled value.
        paperWidth = paperWidth * RATE;
        int paperHighPx = paperHigh * RATE;
        String logStr = "Print.SetPageModePrintArea(0, 0, " + paperWidth + paperHighPx + ")";
        LogUtils.d(logStr);
        // Page mode is entered and old page data cleared before the area is set, so each template
        // run starts on an empty page.
        Print.SelectPageMode();
        Print.ClearPageModePrintAreaData();
        switch (paperCode) {
            case "29401":
                Print.SetPageModePrintArea(0, 0, paperWidth, paperHighPx);
                break;
            case "29402":
                // Label paper takes four units off the height before scaling: width 80 and height
                // 60 give a 640 by (60 - 4) * 8 = 448 area, against 640 by 480 for 29401.
                Print.SetPageModePrintArea(0, 0, paperWidth, (paperHigh - 4) * RATE);
                break;
            // Any other code leaves the page area unset and only logs; drawing still proceeds
            // afterwards.
            default:
                LogUtils.i("未知的纸张类型,无法开启打印");
                break;
        }
    }

    // 结束打印
    private void endPrint(String paperCode) throws Exception {
        // Prints everything drawn onto the page since startPrint in one go.
        Print.PrintDataInPageMode();
    }

    /**
     * 从打印模板打印
     */
    private void printFromPrintTemplate(OrderPrintBean orderPrintBean, String templateType) throws Exception {
        if (mPrintAccess == null) {
            mPrintAccess = new PrintTemplateAccess(X.app());
        }
        List<PrintTemplate> printTemplateList = mPrintAccess.queryByTemplateType(templateType);
        // No templates for this type means nothing is sent: page mode is never entered and the
        // method returns quietly.
        if (printTemplateList == null || printTemplateList.size() == 0) {
            return;
        }

        // Paper size and type come from the first template only, and every template in the list is
        // drawn onto that one page. A paper type ending in "lable" selects the shorter label area
        // 29402; any other type selects 29401.
        NoteConfig noteConfig = printTemplateList.get(0).getNoteConfig();
        int paperWidth = noteConfig.getPaperWidth();
        int paperHigh = noteConfig.getPaperHigh();
        String paperCode;
        if (noteConfig.getPaperType().endsWith("lable")) {
            paperCode = "29402";
        } else {
            paperCode = "29401";
        }
        startPrint(paperWidth, paperHigh, paperCode);
        // Each template is drawn in list order before endPrint prints the page once.
        for (PrintTemplate info : printTemplateList) {
            printInfo(info, orderPrintBean);
        }
        if (noteConfig.getPaperType().endsWith("lable")) {
            paperCode = "29402";
        } else {
            paperCode = "29401";
        }
        endPrint(paperCode);
    }

    /**
     * 打印单个模板
     */
    private void printInfo(PrintTemplate template, OrderPrintBean orderPrintBean) throws Exception {
        //Y轴偏移
        template.setIntY(template.getIntY() + 5);
        // The Y shift above writes back into the template object itself, so every element kind
        // below, lines and codes included, is drawn 5 units (40 after scaling) lower than stored.
        switch (template.getPrintType()) {
            case "text":
                // Without extended config, the text wraps by the template width and uses the text
                // size as line spacing. With extended config, both wrapping and spacing come from
                // that config.
                if (template.getExtentConfigJson() == null) {
                    printTextTemplate(
                            template.getIntX(),
                            template.getIntY(),
                            template.getTextSize(),
                            template.getBold(),
                            template.getRotate(),
                            template.getWidth(),
                            PrintContentUtil.getValueByFieldName(template.getContext(), orderPrintBean));
                } else {
                    printTextTemplate(
                            template.getIntX(),
                            template.getIntY(),
                            template.getTextSize(),
                            template.getBold(),
                            template.getRotate(),
                            template.getExtentConfigJson(),
                            PrintContentUtil.getValueByFieldName(template.getContext(), orderPrintBean));
                }
                break;
            case "list":

                break;
            case "line":
                printLineTemplate(
                        template.getIntX(),
                        template.getIntY(),
                        template.getWidth(),
                        template.getHigh(),
                        template.getRotate());
                break;
            case "barcode128":
                printBarCodeTemplate(
                        template.getIntX(),
                        template.getIntY(),
                        template.getWidth(),
                        template.getHigh(),
                        template.getRotate(),
                        PrintContentUtil.getValueByFieldName(template.getContext(), orderPrintBean));
                break;
            case "qrcode":
                printQrCodeTemplate(
                        template.getIntX(),
                        template.getIntY(),
                        template.getWidth(),
                        PrintContentUtil.getValueByFieldName(template.getContext(), orderPrintBean));
                break;
            // Unknown print types are skipped without error.
            default:
                break;
        }
    }

    /**
     * 打印文字
     */
    private void printTextTemplate(int x, int y, int textSize, int textFontType, int hor, int width, String text) throws Exception {
        String logStr;
        // The template text size and bold flag are turned into the printer's size code and font
        // code by textSize and textFont.
        int printSize = this.textSize(textSize);
        int textFont = this.textFont(textSize, textFontType);
        // Rotation 0 wraps the text into lines and prints each one in direction 0. Any other
        // rotation prints the whole string as one run in direction 1, without wrapping.
        if (hor == 0) {
            List<String> textList = PrintContentUtil.formatTextList(text, textSize, width);
            int linNo;
            for (linNo = 0; linNo < textList.size(); linNo++) {
                logStr = "Print.SetPageModePrintDirection(0)";
                LogUtils.d(logStr);
                int xPx = x * RATE;
                int yPx = y * RATE - (textSize * RATE) + (textSize * RATE) * linNo;
                logStr = "Print.SetPageModeAbsolutePosition(" + xPx + "," + yPx + ")";
                LogUtils.d(logStr);
                logStr = "Print.PrintText(" + textList.get(linNo) + ",0," + textFont + "," + printSize + ")";
                LogUtils.d(logStr);
                Print.SetPageModePrintDirection(0);
                Print.SetPageModeAbsolutePosition(xPx, yPx);
                Print.PrintText(textList.get(linNo), 0, textFont, printSize);
            }
        } else {
            logStr = "Print.SetPageModePrintDirection(0)";
            LogUtils.d(logStr);
            int xPx = x * RATE;
            int yPx = y * RATE - (textSize * RATE);
            logStr = "Print.SetPageModeAbsolutePosition(" + xPx + "," + yPx + ")";
            LogUtils.d(logStr);
            logStr = "Print.PrintText(" + text + ",0," + textFont + "," + printSize + ")";
            LogUtils.d(logStr);
            Print.SetPageModePrintDirection(1);
            Print.SetPageModeAbsolutePosition(xPx, yPx);
            Print.PrintText(text, 0, textFont, printSize);
        }
    }

    /**
     * 打印文字
     */
    private void printTextTemplate(int x, int y, int textSize, int textFontType, int hor, ExtentConfigJson extentConfigJson, String text) throws Exception {
        String logStr;
        int printSize = this.textSize(textSize);
        int textFont = this.textFont(textSize, textFontType);
        int linHight;
        // A text height of 0 in the extended config falls back to the text size as line spacing.
        if (extentConfigJson.getTextHight() == 0) {
            linHight = textSize;
        } else {
            linHight = extentConfigJson.getTextHight();
        }
        if (hor == 0) {
            List<String> textList = PrintContentUtil.formatTextList(text, extentConfigJson);
            int linNo;
            for (linNo = 0; linNo < textList.size(); linNo++) {
                logStr = "Print.SetPageModePrintDirection(0)";
                LogUtils.d(logStr);
                int xPx = x * RATE;
                int yPx = y * RATE - (textSize * RATE) + (textSize * RATE) * linNo;
                logStr = "Print.SetPageModeAbsolutePosition(" + xPx + "," + yPx + ")";
                LogUtils.d(logStr);
                logStr = "Print.PrintText(" + textList.get(linNo) + ",0," + textFont + "," + printSize + ")";
                LogUtils.d(logStr);
                Print.SetPageModePrintDirection(0);
                xPx = x * RATE;
                yPx = y * RATE - (linHight * RATE) + (linHight * RATE) * linNo;
                Print.SetPageModeAbsolutePosition(xPx, yPx);
                Print.PrintText(textList.get(linNo), 0, textFont, printSize);
            }
        } else {
            logStr = "Print.SetPageModePrintDirection(0)";
            LogUtils.d(logStr);
            int xPx = x * RATE;
            int yPx = y * RATE - (textSize * RATE);
            logStr = "Print.SetPageModeAbsolutePosition(" + xPx + "," + yPx + ")";
            LogUtils.d(logStr);
            logStr = "Print.PrintText(" + text + ",0," + textFont + "," + printSize + ")";
            LogUtils.d(logStr);
            Print.SetPageModePrintDirection(1);
            xPx = x * RATE;
            // The two linHight terms cancel, so rotated text is placed at y * RATE, one text size
            // lower than the rotated case of the plain overload.
            yPx = y * RATE - (linHight * RATE) + (linHight * RATE);
            Print.SetPageModeAbsolutePosition(xPx, yPx);
            Print.PrintText(text, 0, textFont, printSize);
        }
    }

    /**
     * 打印横竖线
     */
    private void printLineTemplate(int x0, int y0, int high, int width, int hor) throws Exception {
        int x1;
        int y1;
        // Rotation 90 draws a vertical line running down from the start by the fourth argument;
        // any other rotation draws it to the right. Both end points are scaled by RATE, while the
        // third argument goes to PrintPageLine as is.
        if (hor == 90) {
            x1 = x0;
            y1 = y0 + width;
        } else {
            x1 = x0 + width;
            y1 = y0;
        }
        x0 = x0 * RATE;
        y0 = y0 * RATE;
        x1 = x1 * RATE;
        y1 = y1 * RATE;
        Print.PrintPageLine(x0, y0, x1, y1, high);
        String logStr = "Print.PrintPageLine(" + x0 + "," + y0 + "," + x1 + "," + y1 + "," + high + ")";
        LogUtils.d(logStr);
    }

    //打印条形码
    private void printBarCodeTemplate(int x, int y, int width, int high, int hor, String barCode) throws Exception {
        // Rotation 90 maps to direction 1, as rotated text does, and every other rotation to
        // direction 0.
        if (hor == 90) {
            Print.SetPageModePrintDirection(1);
        } else {
            Print.SetPageModePrintDirection(0);
        }
        int xPx = x * RATE;
        int yPx = y * RATE;
        Print.SetPageModeAbsolutePosition(xPx, yPx);
        // Position and bar height are scaled by RATE, but the width goes to PrintBarCode unscaled.
        int highPx = high * RATE;
        Print.PrintBarCode(69, barCode, width, highPx, 0, 0);
        String logStr = "Print.SetPageModeAbsolutePosition(" + xPx + "," + yPx + ")";
        LogUtils.d(logStr);
        logStr = "Print.PrintBarCode(69," + barCode + "," + width + "," + highPx + ",0,0)";
        LogUtils.d(logStr);
    }

    //打印二维码
    private void printQrCodeTemplate(int x, int y, int size, String context) throws Exception {
        // QR codes are always drawn in direction 0 because no rotation is passed in. The position
        // is scaled but the size is passed unscaled.
        Print.SetPageModePrintDirection(0);
        int xPx = x * RATE;
        int yPx = y * RATE;
        Print.SetPageModeAbsolutePosition(xPx, yPx);
        int sizePx = size;
        Print.PrintQRCode(context, sizePx, 49, 0);
        String logStr = "Print.SetPageModePrintDirection(0)";
        LogUtils.d(logStr);
        logStr = "Print.SetPageModeAbsolutePosition(" + xPx + "," + yPx + ")";
        LogUtils.d(logStr);
        logStr = "Print.PrintQRCode(" + context + "," + sizePx + "," + sizePx + ",49,0)";
        LogUtils.d(logStr);
    }

    /**
     * For bold flags 0 and 1, size 1 always gives font 1; otherwise flag 1 gives font 2 and flag 0
     * gives font 0. Any other flag gives font 0 whatever the size.
     */
    private int textFont(int textSize, int textFontType) throws Exception {
        int textFont;
        switch (textFontType) {
            case 1:
                if (textSize != 1) {
                    textFont = 2;
                } else {
                    textFont = 1;
                }
                break;
            case 0:
                if (textSize != 1) {
                    textFont = 0;
                } else {
                    textFont = 1;
                }
                break;
            default:
                textFont = 0;
        }
        return textFont;
    }

    /**
     * Buckets template sizes into printer size codes: 1 to 3 give 0, 4 gives 1, 5 gives 9, 6 and 7
     * give 10, and 8 and 9 give 18. Anything else, including 0 or negative sizes, gives 19.
     */
    private int textSize(int textSize) throws Exception {
        int printSize;
        switch (textSize) {
            case 1:
            case 2:
            case 3:
                printSize = 0;
                break;
            case 4:
                printSize = 1;
                break;
            case 5:
                printSize = 9;
                break;
            case 6:
            case 7:
                printSize = 10;
                break;
            case 8:
            case 9:
                printSize = 18;
                break;
            default:
                printSize = 19;
                break;
        }
        return printSize;
    }

    //打印装订小票
    class PrintOrderStub implements IPrintContent<OrderPrintBean> {
        /**
         * The form classes differ only in the template type code they pass; this one uses 11004.
         */
        @Override
        public void print(OrderPrintBean orderPrintBean) throws Exception {
            printFromPrintTemplate(orderPrintBean, "11004");
        }
    }

    //打印客户签收联
    class PrintOrderCustomer implements IPrintContent<OrderPrintBean> {
        /**
         * Uses template type 11003.
         */
        @Override
        public void print(OrderPrintBean orderPrintBean) throws Exception {
            printFromPrintTemplate(orderPrintBean, "11003");
        }
    }

    //打印派送联
    class PrintOrderDelivery implements IPrintContent<OrderPrintBean> {
        /**
         * Uses template type 11006.
         */
        @Override
        public void print(OrderPrintBean orderPrintBean) throws Exception {
            printFromPrintTemplate(orderPrintBean, "11006");
        }
    }

    //打印派送存根联
    class PrintOrderDeliveryStu implements IPrintContent<OrderPrintBean> {
        /**
         * Uses template type 11007.
         */
        @Override
        public void print(OrderPrintBean orderPrintBean) throws Exception {
            printFromPrintTemplate(orderPrintBean, "11007");
        }
    }

    //打印标签
    class PrintLabel implements IPrintContent<OrderPrintBean> {
        @Override
        public void print(OrderPrintBean orderPrintBean) throws Exception {
            // Uses template 11002 when the bill and disc company ids are equal, otherwise 11017.
            // The comparison calls equals on the bill company id, so that id must be non-null.
            if (orderPrintBean.getBillCompanyId().equals(orderPrintBean.getDiscCompanyId())) {
                printFromPrintTemplate(orderPrintBean, "11002");
            } else {
                printFromPrintTemplate(orderPrintBean, "11017");
            }
        }
    }
}
