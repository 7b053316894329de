/*
 * Sends one PrintBean's output to two Bluetooth printers through the static zpSDK_2 port: order
 * documents go to the printer at PrintConfig.ADDRESS_ORDER and label output to the one at
 * ADDRESS_LABEL. Each target runs only after BluePrintUtil.checkPrinter accepts its address. Each
 * path opens the port, renders through inner classes of BluePrintContentXT413, and closes the port
 * in a finally block. Print records are added afterwards, with the order path passing no barcode
 * list and the goods-label path passing the barcodes it printed.
 */
package com.prironor.main.moduleprint.xt413;

import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.core.util.X;
import com.prironor.main.core.util.log.LogUtils;
import com.prironor.main.modulebase.cache.ConfigSystemAccess;
import com.prironor.main.modulebase.entity.dicts.BarcodeType;
import com.prironor.main.moduleprint.BasePrint;
import com.prironor.main.moduleprint.IPrintContent;
import com.prironor.main.moduleprint.entity.bean.OrderPrintBean;
import com.prironor.main.moduleprint.entity.bean.PrintBean;
import com.prironor.main.moduleprint.entity.bean.PrintConfig;
import com.prironor.main.moduleprint.entity.bean.TransportHdrPrintBean;
import com.prironor.main.moduleprint.utils.BluePrintUtil;

import java.util.ArrayList;
import java.util.List;

public class BluePrintXT413 extends BasePrint {

    public BluePrintXT413(List<PrintBean> printList) {
        super(printList);
    }

    @Override
    protected void performPrint(PrintBean printBean) throws Exception {
        // The order group and the label group are tested separately, so one bean can print on both
        // printers, and a failed check on one printer does not stop the other.
        if ( printBean.isPrintCustomer() || printBean.isPrintSutb() || printBean.isPrintDelivery()
                || printBean.isPrintDispath() || printBean.isPrintVoyageDtl()) {
            if (BluePrintUtil.checkPrinter(PrintConfig.ADDRESS_ORDER)) {
                performPrintOrder(printBean);
            }
        }
        if ( printBean.isPrintLabel() || printBean.isPrintVoyage()
                || printBean.isPrintTransportLabel() || printBean.isPrintPaymentLabel()) {
            if (BluePrintUtil.checkPrinter(PrintConfig.ADDRESS_LABEL)) {
                performPrintLabel(printBean);
            }
        }
    }

    private void performPrintOrder(PrintBean printBean) throws Exception {
        zpSDK.zpSDK.zpSDK_2.OpenPrinter(PrintConfig.ADDRESS_ORDER);//打开端口
        try {

        BluePrintContentXT413 printContent = new BluePrintContentXT413();
        if (printBean.isPrintCustomer()) {
            printContent.new PrintOrderCustomer().print(printBean.getOrderPrintBean());
        }
        if (printBean.isPrintSutb()) {
            printContent.new PrintOrderSub().print(printBean.getOrderPrintBean());
        }
        if (printBean.isPrintDelivery() || printBean.isPrintDispath()) {
            printContent.new PrintOrderDelivery().print(printBean.getOrderPrintBean());
        }
        // The delivery stub prints only when delivery or dispatch is requested and the global
        // setting from isPrintDeliverySub is true; it follows the delivery copy on the same port.
        if ((printBean.isPrintDelivery() || printBean.isPrintDispath())
                && BluePrintUtil.isPrintDeliverySub()) {
            printContent.new PrintOrderDeliveryStu().print(printBean.getOrderPrintBean());
        }

        if (printBean.isPrintVoyageDtl()) {
            printContent.new PrintTransport().print(printBean.getVoyageDtlPrintBean());
        }
        } finally {
            zpSDK.zpSDK.zpSDK_2.zp_close();
        }

        // Reached only after the port is closed and only if no print call threw, because an
        // exception leaves the method before this line.
        addPrintRecord(printBean, null);
    }

    private void performPrintLabel(PrintBean printBean) throws Exception {

        // The label cap comes from the system setting labelPrintedNumber, normalised by
        // judgmentCostValue and parsed; a non-numeric result throws NumberFormatException before
        // the label port is opened.
        int labelPrintMax = Integer.parseInt(CommonUtil.judgmentCostValue(
                new ConfigSystemAccess(X.app())
                        .query("labelPrintedNumber")
                        .getParamValue()));
        LogUtils.i("labelPrintMax:"+labelPrintMax);
        zpSDK.zpSDK.zpSDK_2.OpenPrinter(PrintConfig.ADDRESS_LABEL);
        try {

        BluePrintContentXT413 printContent = new BluePrintContentXT413();
        if (printBean.isPrintLabel()) {
            IPrintContent printLabel = printContent.new PrintLabel(labelPrintMax);
            List<String> orderBarNoList = printBean.getOrderBarNoList();
            List<String> orderBarNoListAll = new ArrayList<>();

            OrderPrintBean orderPrintBean = printBean.getOrderPrintBean();
            // With no requested barcode list, the inclusive range startLabel..endLabel is printed;
            // for example, start 2 and end 4 print pieces 2, 3 and 4, each with barcode orderNo
            // plus the formatted index, and start greater than end prints nothing.
            if (null == orderBarNoList || orderBarNoList.size() == 0) {
                    int startLabel=printBean.getStartLabel();
                    int endLabel=printBean.getEndLabel();
                    for (int i=startLabel; i<=endLabel;i++){
                        // The same orderPrintBean is reused for every piece, so curQty and
                        // orderBarNo must be set before each print call reads them.
                        orderPrintBean.setCurQty(i);
                        orderPrintBean.setOrderBarNo(orderPrintBean.getOrderNo()
                                + BarcodeType.formatOrderBarNoByIndex(i));
                        printLabel.print(orderPrintBean);
                        orderBarNoListAll.add(orderPrintBean.getOrderBarNo());
                    }

            } else {
                // With a requested list, every barcode for pieces 1..itemQty is rebuilt and
                // printed only if it matches a list entry; a duplicate entry prints that piece
                // again, and entries matching no index are skipped.
                for (int i = 1; i <= orderPrintBean.getItemQty(); i++) {
                    orderPrintBean.setCurQty(i);
                    orderPrintBean.setOrderBarNo(orderPrintBean.getOrderNo()
                            + BarcodeType.formatOrderBarNoByIndex(i));
                    for (String orderBarNo : orderBarNoList) {
                        LogUtils.i("orderPrintBean.getOrderBarNo():"+orderPrintBean.getOrderBarNo());
                        if (orderBarNo.equals(orderPrintBean.getOrderBarNo())) {
                            printLabel.print(orderPrintBean);
                            orderBarNoListAll.add(orderPrintBean.getOrderBarNo());
                        }
                    }
                }

            }
            // Goods labels are recorded while the port is still open, before any voyage, payment
            // or transport labels print.
            addPrintRecord(printBean, orderBarNoListAll);
        }
        if (printBean.isPrintVoyage()) {
            printContent.new PrintVoyage().print(printBean.getVoyageDtlPrintBean());
        }
        if (printBean.isPrintPaymentLabel()) {
             printContent.new PrintPayment().print(printBean.getPaymentPrintBean());
        }

        if (printBean.isPrintTransportLabel()) {
            IPrintContent printTransportLable = printContent.new PrintTransportLabel();
            List<TransportHdrPrintBean> transportHdrPrintBeans=printBean.getTransportHdrPrintList();
            // Every transport header prints one label in list order; a null list throws before any
            // of them prints.
            for (int i=0; i<transportHdrPrintBeans.size();i++) {
                printTransportLable.print(transportHdrPrintBeans.get(i));
            }
        }
        } finally {
            zpSDK.zpSDK.zpSDK_2.zp_close();
        }

    }
}
