/*
 * Sends a print job to one or two Bluetooth printers, one for order forms and one for labels, each
 * reached through the single port of a static printer helper. performPrint checks the job's flags
 * and each printer's configured address, then runs the order path before the label path. Each path
 * closes any open port, opens its own address with one retry and shows a toast if that fails. It
 * then prints the selected forms with a new BluePrintContentHD100 and records the job through
 * addPrintRecord.
 */
package com.prironor.main.moduleprint.hd100;

import HPRTAndroidSDKTSPL.HPRTPrinterHelper;

import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.modulebase.entity.dicts.BarcodeType;
import com.prironor.main.moduleprint.BasePrint;
import com.prironor.main.moduleprint.IPrintContent;
import com.prironor.main.moduleprint.entity.bean.OrderPrintBean;
import com.prironor.main.moduleprint.entity.bean.PrintBean;
import com.prironor.main.moduleprint.entity.bean.PrintConfig;
import com.prironor.main.moduleprint.utils.BluePrintUtil;

import java.util.ArrayList;
import java.util.List;

public class BluePrintHD100 extends BasePrint {

    public BluePrintHD100(List<PrintBean> printBeans) {
        super(printBeans);
    }

    @Override
    protected void performPrint(PrintBean printBean) throws Exception {
        if ((printBean.isPrintCustomer() || printBean.isPrintSutb()
                || printBean.isPrintDelivery() || printBean.isPrintDispath())
                && BluePrintUtil.checkPrinter(PrintConfig.ADDRESS_ORDER)) {
            // The order forms finish before the label path starts, because the label path closes
            // this port to reach the other address.
            performPrintOrder(printBean);
        }
        if ((printBean.isPrintLabel() || printBean.isPrintPaymentLabel())
                && BluePrintUtil.checkPrinter(PrintConfig.ADDRESS_LABEL)) {
            performPrintLabel(printBean);
        }
    }

    private void performPrintOrder(PrintBean printBean) throws Exception {
        // Starts at 0 so that a port still open after PortClose counts as success and printing
        // goes ahead without reopening.
        int res = 0;
        // A port left open, maybe to the label printer, is closed first. A failed open is retried
        // once.
        if (HPRTPrinterHelper.IsOpened()) {
            HPRTPrinterHelper.PortClose();
        }
        if (!HPRTPrinterHelper.IsOpened()) {
            res = HPRTPrinterHelper.PortOpen("Bluetooth," + PrintConfig.ADDRESS_ORDER);
            if (res != 0) {
                res = HPRTPrinterHelper.PortOpen("Bluetooth," + PrintConfig.ADDRESS_ORDER);
            }
        }
        if (res != 0) {
            ToastUtil.showToast("打开打印机失败!\n1.请重启打印机\n2.请解绑后重新配对蓝牙打印，\n3.在应用内[打印机设置]重新设置打印地址后重试!");
            return;
        }
        BluePrintContentHD100 printContent = new BluePrintContentHD100();
        if (printBean.isPrintCustomer()) {
            printContent.new PrintOrderCustomer().print(printBean.getOrderPrintBean());
        }
        if (printBean.isPrintSutb()){
            printContent.new PrintOrderStub().print(printBean.getOrderPrintBean());
        }
        // Delivery and dispatch both print the same delivery form, and it prints once even when
        // both are set.
        if (printBean.isPrintDelivery() || printBean.isPrintDispath()) {
            printContent.new PrintOrderDelivery().print(printBean.getOrderPrintBean());
        }
        // The delivery stub form also needs the setting read by isPrintDeliverySub.
        if ((printBean.isPrintDelivery() || printBean.isPrintDispath()) && BluePrintUtil.isPrintDeliverySub()) {  //提货存根联
            printContent.new PrintOrderDeliveryStu().print(printBean.getOrderPrintBean());
        }
        // The order path records with a null barcode list, while the label path passes the
        // barcodes it printed.
        addPrintRecord(printBean, null);
    }

    private void performPrintLabel(PrintBean printBean) throws Exception {
        if (!printBean.isPrintLabel()) {   // 只有当打印运单标签时才打印标签
            return;
        }
        int res = 0;
        if (HPRTPrinterHelper.IsOpened()) {
            HPRTPrinterHelper.PortClose();
        }
        if (!HPRTPrinterHelper.IsOpened()) {
            res = HPRTPrinterHelper.PortOpen("Bluetooth," + PrintConfig.ADDRESS_LABEL);
            if (res != 0) {
                res = HPRTPrinterHelper.PortOpen("Bluetooth," + PrintConfig.ADDRESS_LABEL);
            }
        }
        if (res != 0) {
            ToastUtil.showToast("打开打印机失败!\n1.请重启打印机\n2.请解绑后重新配对蓝牙打印，\n3.在应用内[打印机设置]重新设置打印地址后重试!");
            return;
        }
        // 打印标签
        BluePrintContentHD100 printContent = new BluePrintContentHD100();
        if (printBean.isPrintLabel()) {
            IPrintContent<OrderPrintBean> printLabel = printContent.new PrintLabel();
            List<String> barCodeList = printBean.getOrderBarNoList();
            List<String> removeBarCodeList = new ArrayList<>();
            OrderPrintBean orderPrintBean = printBean.getOrderPrintBean();
            // With no barcode list, labels start to end print inclusive; for example, 1 to 3
            // prints three labels. If start is greater than end, none print.
            if (barCodeList == null || barCodeList.size() == 0) {
                for (int i = printBean.getStartLabel(); i <= printBean.getEndLabel(); i++) {
                    // One shared bean is changed on each pass, so the template reads the current
                    // piece number and barcode from it.
                    orderPrintBean.setCurQty(i);
                    orderPrintBean.setOrderBarNo(orderPrintBean.getOrderNo()
                            + BarcodeType.formatOrderBarNoByIndex(i));
                    printLabel.print(orderPrintBean);
                    removeBarCodeList.add(orderPrintBean.getOrderBarNo());
                }
            } else {
                // With a barcode list, each piece 1 to itemQty gets its barcode built, and a label
                // prints only if that barcode is in the list. A barcode listed twice prints and is
                // recorded twice, and barcodes above itemQty are never printed.
                for (int i = 1; i <= orderPrintBean.getItemQty(); i++) {
                    orderPrintBean.setCurQty(i);
                    orderPrintBean.setOrderBarNo(orderPrintBean.getOrderNo()
                            + BarcodeType.formatOrderBarNoByIndex(i));
                    for (String barNo : barCodeList) {
                        if (barNo.equals(orderPrintBean.getOrderBarNo())) {
                            printLabel.print(orderPrintBean);
                            removeBarCodeList.add(orderPrintBean.getOrderBarNo());
                        }
                    }
                }
            }
            // Only the barcodes actually printed are recorded.
            addPrintRecord(printBean, removeBarCodeList);
        }
        // The early return above means a payment slip prints only when the waybill label flag is
        // set too, even though performPrint opens this path for either flag.
        if (printBean.isPrintPaymentLabel()) {
            printContent.new PrintPayment().print(printBean.getPaymentPrintBean());
        }
    }

}
