/*
 * Prints an order as one TSPL label on a TSC printer. Each inner IPrintContent picks a template
 * type, and printFromPrintTemplate loads that type's templates, sets up the page from the first
 * template's paper config and clears the buffer. printInfo then turns each template into one TSPL
 * command (text, Code 128, QR code or bar), and printlabel sends the page once. Template
 * coordinates are multiplied by RATE to get dots, and the inner classes share the outer mTsc and
 * the lazily created template access.
 */
package com.prironor.main.moduleprint.tsc;

import com.example.tscdll.TSCActivity;
import com.prironor.main.core.util.X;
import com.prironor.main.moduleprint.IPrintContent;
import com.prironor.main.moduleprint.entity.bean.OrderPrintBean;
import com.prironor.main.moduleprint.template.cache.PrintTemplateAccess;
import com.prironor.main.moduleprint.template.entity.ExtentConfigJson;
import com.prironor.main.moduleprint.template.entity.NoteConfig;
import com.prironor.main.moduleprint.template.entity.PrintTemplate;
import com.prironor.main.moduleprint.utils.PrintContentUtil;

import java.util.List;

/**
 * TSC 打印机的模板打印: one TSPL label per template, sent through the open TSC port.
 */
class BluePrintContentTsc {

    /**
     * Template units to printer dots.
     */
    private static final int RATE = 8;
    /**
     * The printer connection is opened by the caller; every command in this class goes to it.
     */
    private TSCActivity mTsc;
    /**
     * Created on the first print and then reused by all the inner printers.
     */
    private PrintTemplateAccess mPrintAccess;

    BluePrintContentTsc(TSCActivity tsc) {
        this.mTsc = tsc;
    }

    /**
     * Draws every element of the template type on one label. Nothing is sent when the type has
     * no template.
     */
    private void printFromPrintTemplate(OrderPrintBean bean, String templateType) throws Exception {
        if (mPrintAccess == null) {
            mPrintAccess = new PrintTemplateAccess(X.app());
        }
        List<PrintTemplate> templates = mPrintAccess.queryByTemplateType(templateType);
        // A null or empty result returns before setup, so no blank label is fed.
        if (templates == null || templates.size() == 0) {
            return;
        }
        // Only the first template's NoteConfig sets the page size and paper type; a null config or
        // paper type throws here, before anything is sent.
        NoteConfig noteConfig = templates.get(0).getNoteConfig();
        // Label paper is found by its gap, thermal paper is continuous.
        mTsc.setup(noteConfig.getPaperWidth(), noteConfig.getPaperHigh(), 4, 8, 0,
                noteConfig.getPaperType().endsWith("lable") ? 2 : 0, 0);
        // The buffer is cleared before drawing so that elements of an earlier label do not show on
        // this one.
        mTsc.clearbuffer();
        for (PrintTemplate template : templates) {
            printInfo(template, bean);
        }
        // One set of one copy, sent only after every template has been drawn into the buffer.
        mTsc.printlabel(1, 1);
    }

    private void printInfo(PrintTemplate template, OrderPrintBean bean) {
        int x = template.getIntX();
        int y = template.getIntY();
        switch (template.getPrintType()) {
            case "text":
                String text = PrintContentUtil.getValueByFieldName(template.getContext(), bean);
                ExtentConfigJson extentConfig = template.getExtentConfigJson();
                if (extentConfig == null) {
                    // The template y is the bottom edge of the text, so one text size is
                    // subtracted to reach its top.
                    printText(x, y - template.getTextSize(), template.getTextSize(), template.getRotate(), text);
                } else {
                    int high = extentConfig.getTextHight() == 0 ? template.getTextSize() : extentConfig.getTextHight();
                    List<String> lines = PrintContentUtil.formatTextList(text, extentConfig);
                    for (int i = 0; i < lines.size(); i++) {
                        // Each line steps down by high units; for example y 20, size 3 and high 4
                        // put the lines at 17, 21 and 25 units, which are 136, 168 and 200 dots.
                        printText(x, y - template.getTextSize() + high * i, template.getTextSize(), template.getRotate(), lines.get(i));
                    }
                }
                break;
            case "barcode128":
                // Builds a TSPL BARCODE with human-readable text off (0), rotation 0 or 90, and
                // the template width as both the narrow and the wide bar width; for example x 5, y
                // 10, high 6, width 2 and rotate 0 give BARCODE 40,80,"128",48,0,0,2,2 followed by
                // the value.
                mTsc.sendcommand("BARCODE " + x * RATE + "," + y * RATE + ",\"128\"," + template.getHigh() * RATE + ",0,"
                        + (template.getRotate() == 0 ? 0 : 90) + "," + template.getWidth() + "," + template.getWidth() + ",\""
                        + PrintContentUtil.getValueByFieldName(template.getContext(), bean) + "\"\r\n");
                break;
            case "qrcode":
                // Uses error correction level M, a cell width of the template width plus 2, auto
                // mode and no rotation.
                mTsc.sendcommand("QRCODE " + x * RATE + "," + y * RATE + ",M," + (template.getWidth() + 2) + ",A,0,\""
                        + PrintContentUtil.getValueByFieldName(template.getContext(), bean) + "\"\r\n");
                break;
            case "line":
                // Rotation 90 draws a vertical bar of length high, any other rotation a horizontal one.
                boolean vertical = template.getRotate() == 90;
                // Thickness is the width times 2 dots, while length is high times 8; for example,
                // a vertical line with width 1 and high 10 becomes a bar 2 dots wide and 80 dots
                // tall.
                mTsc.sendcommand("BAR " + x * RATE + "," + y * RATE + ","
                        + (vertical ? template.getWidth() * 2 : template.getHigh() * RATE) + ","
                        + (vertical ? template.getHigh() * RATE : template.getWidth() * 2) + "\r\n");
                break;
            // Unknown print types are skipped without a message.
            default:
                break;
        }
    }

    private void printText(int x, int y, int size, int rotate, String text) {
        // Sizes 1-3 print the 24-dot font once, larger sizes magnify it up to 3 times.
        int mul = size <= 3 ? 1 : (size <= 6 ? 2 : 3);
        // x and y arrive in template units and become dots here, and any nonzero rotation is drawn
        // at 90; for example x 10, y 26, size 4 and rotate 0 send TEXT 80,208,"TSS24.BF2",0,2,2
        // with the text.
        mTsc.sendcommand("TEXT " + x * RATE + "," + y * RATE + ",\"TSS24.BF2\"," + (rotate == 0 ? 0 : 90) + ","
                + mul + "," + mul + ",\"" + text + "\"\r\n");
    }

    //打印客户联
    class PrintOrderCustomer implements IPrintContent<OrderPrintBean> {
        @Override
        public void print(OrderPrintBean orderPrintBean) throws Exception {
            printFromPrintTemplate(orderPrintBean, "11003");
        }
    }

    //打印存根联
    class PrintOrderStub implements IPrintContent<OrderPrintBean> {
        @Override
        public void print(OrderPrintBean orderPrintBean) throws Exception {
            printFromPrintTemplate(orderPrintBean, "11004");
        }
    }

    //打印提货联
    class PrintOrderDelivery implements IPrintContent<OrderPrintBean> {
        @Override
        public void print(OrderPrintBean orderPrintBean) throws Exception {
            printFromPrintTemplate(orderPrintBean, "11006");
        }
    }

    //打印标签
    class PrintLabel implements IPrintContent<OrderPrintBean> {
        /**
         * A null bill company id throws before any template is loaded.
         */
        @Override
        public void print(OrderPrintBean orderPrintBean) throws Exception {
            // Same choice as the other drivers: 11017 for an order that crosses companies.
            if (orderPrintBean.getBillCompanyId().equals(orderPrintBean.getDiscCompanyId())) {
                printFromPrintTemplate(orderPrintBean, "11002");
            } else {
                printFromPrintTemplate(orderPrintBean, "11017");
            }
        }
    }
}
