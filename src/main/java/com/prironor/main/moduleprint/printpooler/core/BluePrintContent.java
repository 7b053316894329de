/*
 * Prints business documents by looking up the print templates stored for a template type code and
 * sending them to an IPrinter. Each inner class receives one kind of data, picks a type code from
 * it and calls printFromPrintTemplate. That method opens a page sized from the first template's
 * NoteConfig, draws the content and closes the page. Depending on the printer class, the content
 * goes either as one bitmap rendered by PrintContentUtil or as one drawing call per template
 * element through printInfo.
 */
package com.prironor.main.moduleprint.printpooler.core;

import android.text.TextUtils;

import com.prironor.main.core.Config;
import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.core.util.X;
import com.prironor.main.moduleprint.entity.bean.PrintConfig;
import com.prironor.main.moduleprint.entity.bean.TransportHdrPrintBean;
import com.prironor.main.moduleprint.entity.bean.VoyageDtlPrintBean;
import com.prironor.main.moduleprint.printpooler.printer.HD100Printer;
import com.prironor.main.moduleprint.printpooler.printer.TSPLPrinter;
import com.prironor.main.moduleprint.printpooler.printer.XT413Printer;
import com.prironor.main.moduleprint.template.cache.PrintTemplateAccess;
import com.prironor.main.moduleprint.template.entity.ExtentConfigJson;
import com.prironor.main.moduleprint.template.entity.NoteConfig;
import com.prironor.main.moduleprint.template.entity.PrintTemplate;
import com.prironor.main.moduleprint.utils.PrintContentUtil;

import java.util.List;
import java.util.Map;

/**
 * 蓝牙打印机内容类(依赖外部打印机接口)
 */
class BluePrintContent {

    /**
     * Created on the first print and reused for later prints.
     */
    private PrintTemplateAccess mPrintAccess;
    /**
     * Receives every drawing call; its concrete class also decides, through instanceof checks,
     * whether content is drawn element by element or as one bitmap.
     */
    private IPrinter mPrinter;

    public BluePrintContent(IPrinter printer) {
        this.mPrinter = printer;
    }


    private void startPrint(int paperWidth, int paperHigh, String paperType) throws Exception {
        mPrinter.startPrint(paperWidth,paperHigh,paperType);
    }
    private void endPrint(String paperType) throws Exception {
        mPrinter.endPrint(paperType);
    }

    /**
     * Returns before touching the printer when no template exists for the type, so startPrint and
     * endPrint are only called as a pair. Paper size and type come from the first template only: a
     * paper type ending in "lable" selects "29402" and anything else selects "29401". The same
     * test picks the code passed to endPrint.
     */
    private <T> void printFromPrintTemplate(T datas, String templateType) throws Exception {
        if (mPrintAccess == null) mPrintAccess = new PrintTemplateAccess(X.app());
        List<PrintTemplate> templates = mPrintAccess.queryByTemplateType(templateType);
        if (templates == null || templates.size() == 0) return;

        NoteConfig noteConfig = templates.get(0).getNoteConfig();
        int paperWidth = noteConfig.getPaperWidth();
        int paperHigh = noteConfig.getPaperHigh();
        String paperType = noteConfig.getPaperType().endsWith("lable") ? "29402" : "29401";
        startPrint(paperWidth, paperHigh, paperType);

        // XT413 and TSPL printers get the whole document as one bitmap and never reach printInfo,
        // so here the template list only supplies the paper settings.
        if (mPrinter instanceof XT413Printer) {
            mPrinter.printBitMap(PrintContentUtil.getBitmapOfServiceNew(datas, templateType, 1, 2));
        }else if (mPrinter instanceof TSPLPrinter){
            mPrinter.printBitMap(PrintContentUtil.getBitmapOfServiceNew(datas, templateType, 4, 2));
        }else if (mPrinter instanceof HD100Printer){
            // HD100 printers draw each element themselves, and every template is shifted 4 units
            // right and down for type "11013" and 3 units for any other type. The shift is written
            // into the template through its setters, and printInfo reads the moved values.
            if("11013".equals(templateType)) {
                for (PrintTemplate template : templates) {
                    template.setIntX(template.getIntX() + 4);
                    template.setIntY(template.getIntY() + 4);
                    printInfo(template, datas);
                }
            }else {
                for (PrintTemplate template : templates) {
                    template.setIntX(template.getIntX() + 3);
                    template.setIntY(template.getIntY() + 3);
                    printInfo(template, datas);
                }
            }
        } else {
            // Any other printer draws the templates unshifted, in list order.
            for (PrintTemplate template : templates) {
                printInfo(template, datas);
            }
        }

        endPrint(!noteConfig.getPaperType().endsWith("lable") ? "29401" : "29402");
    }


    /**
     * Sends one template element to the drawing method that matches its print type, looking field
     * values up in datas, which must be a Map on this path or the cast throws ClassCastException.
     * With Config.use4131Print set, the printer's Y offset is added first, e.g. y 20 on a printer
     * whose offset is 5 becomes 25, on top of any HD100 shift.
     */
    private <T> void printInfo(PrintTemplate template, T datas) throws Exception {
        if (Config.use4131Print){
            template.setIntY(template.getIntY()+mPrinter.getYOffset());
        }
        //qrcode 二维码 line 线条 list 表格 text 文本 barcode128 条形码128
        switch (template.getPrintType()) {
            case "qrcode":
                printQrCodeTemplate(template.getIntX(), template.getIntY(),
                        template.getWidth(), PrintContentUtil.getValueByFieldMap(template.getContext(),
                                (Map) datas));
                break;
            case "line":
                printLineTemplate(template.getIntX(), template.getIntY(),
                        template.getWidth(), template.getHigh(), template.getRotate());
                break;
            case "list":
                break;
            case "barcode128":
                printBarCodeTemplate(template.getIntX(), template.getIntY(), template.getWidth(),
                        template.getHigh(), template.getRotate(), PrintContentUtil.getValueByFieldMap(template.getContext(), (Map) datas));
                break;
            // Text without ExtentConfigJson is drawn as one line with a width; with it, the
            // printer splits the value into several lines using that configuration.
            case "text":
                if (template.getExtentConfigJson() == null) {
                    printTextTemplate(template.getIntX(), template.getIntY(),
                            template.getTextSize(), template.getBold(),
                            template.getRotate(), template.getWidth(),
                            PrintContentUtil.getValueByFieldMap(template.getContext(), (Map) datas));
                } else {
                    printTextTemplate(template.getIntX(), template.getIntY(),
                            template.getTextSize(), template.getBold(),
                            template.getRotate(), template.getExtentConfigJson(),
                            PrintContentUtil.getValueByFieldMap(template.getContext(), (Map) datas));
                }

                break;
        }
    }




    /**
     * These helpers pass their arguments through unchanged; all unit scaling and position tweaks
     * happen in the IPrinter implementation.
     */
    private void printQrCodeTemplate(int x, int y, int width, String context) throws Exception {
        mPrinter.printQrCodeTemplate(x,y,width,context);
    }

    // 打印条形码
    private void printBarCodeTemplate(int x, int y, int width, int high, int rotate, String value) throws Exception {
        mPrinter.printBarCodeTemplate(x,y,width,high,rotate,value);
    }

    // 打印直线
    private void printLineTemplate(int x, int y, int width, int high, int rotate) throws Exception {
        mPrinter.printLineTemplate(x,y,width,high,rotate);
    }

    private void printTextTemplate(int x, int y, int size, int blod, int rotate, int width, String context) throws Exception {
        mPrinter.printTextTemplate(x,y,size,blod,rotate,width,context);
    }

    private void printTextTemplate(int x, int y, int size, int blod, int rotate, ExtentConfigJson extentConfigJson, String context) throws Exception {
        mPrinter.printTextTemplate(x,y,size,blod,rotate,extentConfigJson,context);
    }


    class PrintHdLabel implements IPrintContent<Map<String, String>> {

        @Override
        public void print(Map<String, String> orderMap) throws Exception {
            // Prints the "11008" template only when forHd is "是" or "1"; any other value, or a
            // missing key, prints nothing.
            if ("是".equals(orderMap.get("forHd")) || "1".equals(orderMap.get("forHd"))) {
                printFromPrintTemplate(orderMap, "11008");
            }
        }
    }


    class PrintLabel implements IPrintContent<Map<String, String>> {
        @Override
        public void print(Map<String, String> orderMap) throws Exception {
            String billCompanyId = CommonUtil.judgmentTxtValue(orderMap.get("billCompanyId"));
            String discCompanyId = CommonUtil.judgmentTxtValue(orderMap.get("discCompanyId"));
            // Uses "11017" only when both company ids are non-empty and differ; if either is
            // empty, or the two match, "11002" is used.
            if (!TextUtils.isEmpty(billCompanyId) && !TextUtils.isEmpty(discCompanyId) && !billCompanyId.equals(discCompanyId)) {
                printFromPrintTemplate(orderMap, "11017");
            } else {
                printFromPrintTemplate(orderMap, "11002");
            }
        }
    }

    public class PrintOrderCustomer implements IPrintContent<Map<String, String>> {
        @Override
        public void print(Map<String, String> orderMap) throws Exception {
            // PrintConfig.ORDER_PAPER selects "11013", which on an HD100 also gets the 4-unit
            // shift instead of 3.
            if (PrintConfig.ORDER_PAPER) {
                printFromPrintTemplate(orderMap, "11013");
            } else {
                printFromPrintTemplate(orderMap, "11003");
            }
        }
    }

    public class PrintOrderSub implements IPrintContent<Map<String, String>> {
        @Override
        public void print(Map<String, String> subMap) throws Exception {
            printFromPrintTemplate(subMap, "11004");
        }
    }

    public class PrintOrderDelivery implements IPrintContent<Map<String, String>> {
        @Override
        public void print(Map<String, String> deliveryMap) throws Exception {
            printFromPrintTemplate(deliveryMap, "11006");
        }
    }

    public class PrintOrderDeliveryStu implements IPrintContent<Map<String, String>> {
        @Override
        public void print(Map<String, String> deliveryMap) throws Exception {
            printFromPrintTemplate(deliveryMap, "11007");
        }
    }

    public class PrintVoyage implements IPrintContent<VoyageDtlPrintBean> {

        @Override
        public void print(VoyageDtlPrintBean voyageDtlBean) throws Exception {
            printFromPrintTemplate(voyageDtlBean, "11010");
        }
    }

    public class PrintTransportLabel implements IPrintContent<TransportHdrPrintBean> {

        @Override
        public void print(TransportHdrPrintBean transportHdrBean) throws Exception {

        }
    }


}
