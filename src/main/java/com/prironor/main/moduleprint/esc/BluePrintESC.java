/*
 * Sends queued print jobs to Bluetooth printers through the static PrinterHelper port, with
 * drawing done by BluePrintContentESC. For each PrintBean, performPrint prints the order forms on
 * the order printer address first, then labels on the label printer address. Each runs only when
 * its flags are set and BluePrintUtil.checkPrinter accepts the address. Both paths open the port
 * with one retry, draw through a fresh BluePrintContentESC, and close the port in a finally block.
 * They record the job through addPrintRecord only when no print threw; a failed open shows a toast
 * instead.
 */
package com.prironor.main.moduleprint.esc;

import android.util.Log;

import com.zalvolia.PrinterHelper;
import com.prironor.main.core.util.X;
import com.prironor.main.core.util.log.LogUtils;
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

/**
 * 蓝牙 ESC 指令方式打印实现
 */
public class BluePrintESC extends BasePrint {

    public BluePrintESC(List<PrintBean> printBeanList) {
        super(printBeanList);
        // Creates a PrinterHelper with the application context and the "TP805" model name. The
        // instance is not kept; all later calls use PrinterHelper's static methods.
        new PrinterHelper(X.app(), "TP805");
    }

    @Override
    protected void performPrint(PrintBean printBean) throws Exception {
        // Order forms and labels are independent: one job can print both, each on its own address
        // with its own opening and closing of the port.
        if ((printBean.isPrintCustomer() || printBean.isPrintSutb() || printBean.isPrintDelivery() || printBean.isPrintDispath())
                && BluePrintUtil.checkPrinter(PrintConfig.ADDRESS_ORDER)) {
            //打印订单
            performPrintOrder(printBean);
        }
        if (printBean.isPrintLabel() && BluePrintUtil.checkPrinter(PrintConfig.ADDRESS_LABEL)) {
            //打印标签
            performPrintLabel(printBean);
        }
    }

    private void performPrintLabel(final PrintBean printBean) throws Exception {
        Log.i(TAG, "performPrintLabel thread name:" + Thread.currentThread().getName());
        int intRet = 0;

        // When the port is already open, intRet stays 0 and printing goes ahead on the existing
        // connection without connecting to the label address.
        if (!PrinterHelper.IsOpened()) {
            intRet = PrinterHelper.PortOpen("Bluetooth," + PrintConfig.ADDRESS_LABEL);
            //打开失败时重试一次
            if (intRet != 0) {
                intRet = PrinterHelper.PortOpen("Bluetooth," + PrintConfig.ADDRESS_LABEL);
            }
        }
        Log.i("打开标签打印机：", intRet + "");
        if (intRet == 0) {
            BluePrintContentESC manager = new BluePrintContentESC();
            IPrintContent<OrderPrintBean> labelPrint = manager.new PrintLabel();
            List<String> lableList = printBean.getOrderBarNoList();
            List<String> printedList = new ArrayList<>();
            OrderPrintBean orderPrintBean = printBean.getOrderPrintBean();
            try {
            // Without a bar number list, labels run from startLabel to endLabel inclusive. Each
            // bar number is the order number plus the index as formatted by BarcodeType.
            if (lableList == null || lableList.size() == 0) {
                for (int i = printBean.getStartLabel(); i <= printBean.getEndLabel(); i++) {
                    orderPrintBean.setCurQty(i);
                    orderPrintBean.setOrderBarNo(orderPrintBean.getOrderNo() + BarcodeType.formatOrderBarNoByIndex(i));
                    labelPrint.print(orderPrintBean);
                    printedList.add(orderPrintBean.getOrderBarNo());
                }
            } else {
                // With a list, indices 1 to itemQty are rebuilt the same way, and only those whose
                // bar number appears in the list are printed. A bar number listed twice prints
                // twice and is recorded twice.
                for (int i = 1; i <= orderPrintBean.getItemQty(); i++) {
                    orderPrintBean.setCurQty(i);
                    orderPrintBean.setOrderBarNo(orderPrintBean.getOrderNo() + BarcodeType.formatOrderBarNoByIndex(i));
                    for (String barNo : lableList) {
                        if (barNo.equals(orderPrintBean.getOrderBarNo())) {
                            labelPrint.print(orderPrintBean);
                            printedList.add(orderPrintBean.getOrderBarNo());
                        }
                    }
                }
            }
            // The shared order bean keeps the last index and bar number after the loop. An
            // exception from a print still closes the port but skips the record.
            } finally {
                PrinterHelper.PortClose();
            }
            // printedList holds the bar numbers actually printed, in print order.
            addPrintRecord(printBean, printedList);
        } else {
            ToastUtil.showToast("打开打印机失败!\n" +
                    "1.请重启打印机\n" +
                    "2.请解绑后重新配对蓝牙打印，\n" +
                    "3.在应用内[打印机设置]重新设置打印地址后重试!");
        }
    }

    /**
     * 运单打印实现
     */
    private void performPrintOrder(final PrintBean bean) throws Exception {
        // The same open rule as for labels applies: 0 means open, and a port that is already open
        // is used as is.
        int intRet = 0;
        //打开打印机，失败时重试一次
        if (!PrinterHelper.IsOpened()) {
            intRet = PrinterHelper.PortOpen("Bluetooth," + PrintConfig.ADDRESS_ORDER);
            if (intRet != 0) {
                intRet = PrinterHelper.PortOpen("Bluetooth," + PrintConfig.ADDRESS_ORDER);
            }
        }
        LogUtils.i("打开票据打印机：" + intRet);
        if (intRet == 0) {
            BluePrintContentESC manager = new BluePrintContentESC();
            try {
            //客户签收联
            if (bean.isPrintCustomer()) {
                BluePrintContentESC.PrintOrderCustomer printCustomer = manager.new PrintOrderCustomer();
                printCustomer.print(bean.getOrderPrintBean());
            }
            //打印装订小票
            if (bean.isPrintSutb()) {
                BluePrintContentESC.PrintOrderStub printStub = manager.new PrintOrderStub();
                printStub.print(bean.getOrderPrintBean());
            }
            //配送客户签收联
            if (bean.isPrintDelivery() || bean.isPrintDispath()) {
                BluePrintContentESC.PrintOrderDelivery printDelivery = manager.new PrintOrderDelivery();
                printDelivery.print(bean.getOrderPrintBean());
            }
            //配送存根联
            if (bean.isPrintDelivery() || bean.isPrintDispath()) {
                // Delivery and dispatch flags share both delivery forms. The delivery stub
                // additionally requires BluePrintUtil.isPrintDeliverySub to be true.
                if (BluePrintUtil.isPrintDeliverySub()) {
                    BluePrintContentESC.PrintOrderDeliveryStu printDeliveryStu = manager.new PrintOrderDeliveryStu();
                    printDeliveryStu.print(bean.getOrderPrintBean());
                }
            }
            // The forms go out in a fixed order: customer, stub, delivery, delivery stub. The port
            // is closed whether or not they succeed.
            } finally {
                PrinterHelper.PortClose();
            }
            // Order records pass no bar number list.
            addPrintRecord(bean, null);
        } else {
            ToastUtil.showToast("打开打印机失败!\n" +
                    "1.请重启打印机\n" +
                    "2.请解绑后重新配对蓝牙打印，\n" +
                    "3.在应用内[打印机设置]重新设置打印地址后重试!");
        }
    }
}
