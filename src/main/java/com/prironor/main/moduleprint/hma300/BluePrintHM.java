/*
 * Prints an order on HM Bluetooth printers from the locally stored templates. Order copies go to
 * the order printer address and labels to the label printer address. For each PrintBean,
 * performPrint checks which parts are wanted and whether each printer passes its check. It then
 * opens a fresh HMPrinter, draws every document, closes the printer in a finally block and only
 * then saves a print record. Each document is one page built from all template elements of its
 * type, with values read from the OrderPrintBean by field name.
 */
package com.prironor.main.moduleprint.hma300;

import com.prironor.main.core.util.X;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.modulebase.entity.dicts.BarcodeType;
import com.prironor.main.moduleprint.BasePrint;
import com.prironor.main.moduleprint.entity.bean.OrderPrintBean;
import com.prironor.main.moduleprint.entity.bean.PrintBean;
import com.prironor.main.moduleprint.entity.bean.PrintConfig;
import com.prironor.main.moduleprint.printpooler.core.IPrinter;
import com.prironor.main.moduleprint.printpooler.printer.HMPrinter;
import com.prironor.main.moduleprint.template.cache.PrintTemplateAccess;
import com.prironor.main.moduleprint.template.entity.NoteConfig;
import com.prironor.main.moduleprint.template.entity.PrintTemplate;
import com.prironor.main.moduleprint.utils.BluePrintUtil;
import com.prironor.main.moduleprint.utils.PrintContentUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * HM (A300) 蓝牙打印机: orders and labels from the stored templates, drawn through HMPrinter.
 */
public class BluePrintHM extends BasePrint {

    /**
     * Created on first use and then reused for every template lookup this driver makes.
     */
    private PrintTemplateAccess mPrintAccess;

    public BluePrintHM(List<PrintBean> printBeans) {
        super(printBeans);
    }

    @Override
    protected void performPrint(PrintBean printBean) throws Exception {
        // The order printer is opened only if at least one copy is wanted, so a labels-only job
        // never touches it.
        if ((printBean.isPrintCustomer() || printBean.isPrintSutb() || printBean.isPrintDelivery() || printBean.isPrintDispath())
                && BluePrintUtil.checkPrinter(PrintConfig.ADDRESS_ORDER)) {
            performPrintOrder(printBean);
        }
        if (printBean.isPrintLabel() && BluePrintUtil.checkPrinter(PrintConfig.ADDRESS_LABEL)) {
            performPrintLabel(printBean);
        }
    }

    private void performPrintOrder(PrintBean printBean) throws Exception {
        IPrinter printer = new HMPrinter();
        printer.initPrinter();
        // If opening fails, the toast is shown and no record is saved for this part; the label
        // part can still run afterwards.
        if (!printer.openPrinter(PrintConfig.ADDRESS_ORDER)) {
            ToastUtil.showToast("打开打印机失败!\n1.请重启打印机\n2.请解绑后重新配对蓝牙打印，\n3.在应用内[打印机设置]重新设置打印地址后重试!");
            return;
        }
        try {
            OrderPrintBean orderPrintBean = printBean.getOrderPrintBean();
            if (printBean.isPrintCustomer()) {
                // Each copy maps to a template type: customer 11003, stub 11004, delivery or
                // dispatch 11006, plus 11007 as well when isPrintDeliverySub is true.
                printFromPrintTemplate(printer, orderPrintBean, "11003");
            }
            if (printBean.isPrintSutb()) {
                printFromPrintTemplate(printer, orderPrintBean, "11004");
            }
            if (printBean.isPrintDelivery() || printBean.isPrintDispath()) {
                printFromPrintTemplate(printer, orderPrintBean, "11006");
            }
            if ((printBean.isPrintDelivery() || printBean.isPrintDispath()) && BluePrintUtil.isPrintDeliverySub()) {
                printFromPrintTemplate(printer, orderPrintBean, "11007");
            }
        } finally {
            // Closing in finally frees the printer even when drawing throws; an exception then
            // skips addPrintRecord.
            printer.closePrinter(PrintConfig.ADDRESS_ORDER);
        }
        // No bar numbers are passed for order copies.
        addPrintRecord(printBean, null);
    }

    private void performPrintLabel(PrintBean printBean) throws Exception {
        IPrinter printer = new HMPrinter();
        printer.initPrinter();
        if (!printer.openPrinter(PrintConfig.ADDRESS_LABEL)) {
            ToastUtil.showToast("打开打印机失败!\n1.请重启打印机\n2.请解绑后重新配对蓝牙打印，\n3.在应用内[打印机设置]重新设置打印地址后重试!");
            return;
        }
        List<String> printedList = new ArrayList<>();
        try {
            OrderPrintBean orderPrintBean = printBean.getOrderPrintBean();
            // Same template choice as the other drivers: 11017 for an order that crosses companies.
            String labelType = orderPrintBean.getBillCompanyId().equals(orderPrintBean.getDiscCompanyId()) ? "11002" : "11017";
            List<String> orderBarNoList = printBean.getOrderBarNoList();
            // Without a bar number list, the label range is used: startLabel 2 and endLabel 4
            // print three labels, with curQty 2, 3 and 4.
            if (orderBarNoList == null || orderBarNoList.size() == 0) {
                for (int i = printBean.getStartLabel(); i <= printBean.getEndLabel(); i++) {
                    orderPrintBean.setCurQty(i);
                    orderPrintBean.setOrderBarNo(orderPrintBean.getOrderNo() + BarcodeType.formatOrderBarNoByIndex(i));
                    printFromPrintTemplate(printer, orderPrintBean, labelType);
                    printedList.add(orderPrintBean.getOrderBarNo());
                }
            } else {
                // With a list, each index from 1 to itemQty builds its bar number and prints once
                // for each matching entry. With itemQty 5 and a list holding the numbers for 2 and
                // 5, two labels are printed. A number listed twice prints twice.
                for (int i = 1; i <= orderPrintBean.getItemQty(); i++) {
                    orderPrintBean.setCurQty(i);
                    orderPrintBean.setOrderBarNo(orderPrintBean.getOrderNo() + BarcodeType.formatOrderBarNoByIndex(i));
                    for (String barNo : orderBarNoList) {
                        if (barNo.equals(orderPrintBean.getOrderBarNo())) {
                            printFromPrintTemplate(printer, orderPrintBean, labelType);
                            printedList.add(orderPrintBean.getOrderBarNo());
                        }
                    }
                }
            }
        } finally {
            printer.closePrinter(PrintConfig.ADDRESS_LABEL);
        }
        // The record carries only the bar numbers actually drawn, in the order they were printed.
        addPrintRecord(printBean, printedList);
    }

    /**
     * Draws every stored element of the template type on one page; nothing is sent when the type
     * has no template.
     */
    private void printFromPrintTemplate(IPrinter printer, OrderPrintBean bean, String templateType) throws Exception {
        if (mPrintAccess == null) {
            mPrintAccess = new PrintTemplateAccess(X.app());
        }
        List<PrintTemplate> templates = mPrintAccess.queryByTemplateType(templateType);
        // Returning before startPrint means no empty page is sent.
        if (templates == null || templates.size() == 0) {
            return;
        }
        // The first element's paper settings size the whole page.
        NoteConfig noteConfig = templates.get(0).getNoteConfig();
        // Paper types ending in lable use code 29402 and all others 29401; the same code is passed
        // to endPrint.
        String paperType = noteConfig.getPaperType().endsWith("lable") ? "29402" : "29401";
        printer.startPrint(noteConfig.getPaperWidth(), noteConfig.getPaperHigh(), paperType);
        for (PrintTemplate template : templates) {
            switch (template.getPrintType()) {
                case "text":
                    // Without an extent config the element's width is passed; with one, the extent
                    // config takes its place.
                    if (template.getExtentConfigJson() == null) {
                        printer.printTextTemplate(template.getIntX(), template.getIntY(), template.getTextSize(),
                                template.getBold(), template.getRotate(), template.getWidth(),
                                PrintContentUtil.getValueByFieldName(template.getContext(), bean));
                    } else {
                        printer.printTextTemplate(template.getIntX(), template.getIntY(), template.getTextSize(),
                                template.getBold(), template.getRotate(), template.getExtentConfigJson(),
                                PrintContentUtil.getValueByFieldName(template.getContext(), bean));
                    }
                    break;
                case "barcode128":
                    printer.printBarCodeTemplate(template.getIntX(), template.getIntY(), template.getWidth(),
                            template.getHigh(), template.getRotate(),
                            PrintContentUtil.getValueByFieldName(template.getContext(), bean));
                    break;
                case "qrcode":
                    printer.printQrCodeTemplate(template.getIntX(), template.getIntY(), template.getWidth(),
                            PrintContentUtil.getValueByFieldName(template.getContext(), bean));
                    break;
                case "line":
                    printer.printLineTemplate(template.getIntX(), template.getIntY(), template.getWidth(),
                            template.getHigh(), template.getRotate());
                    break;
                // Element types other than these four are skipped.
                default:
                    break;
            }
        }
        printer.endPrint(paperType);
    }
}
