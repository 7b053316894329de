/*
 * Carries out one print request on Bluetooth printers, sending order slips to the order printer
 * address and labels to the label printer address. performPrint, an override of BasePrint, checks
 * each target with BluePrintUtil.checkPrinter and can run both parts in one call. Each part closes
 * the single static port in JbPrintUtils, reopens it at its own address, and then drives the
 * BluePrintContentJbgp inner classes. It then reports what was printed through addPrintRecord.
 */
package com.prironor.main.moduleprint.jb;

import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.modulebase.entity.dicts.BarcodeType;
import com.prironor.main.moduleprint.BasePrint;
import com.prironor.main.moduleprint.entity.bean.OrderPrintBean;
import com.prironor.main.moduleprint.entity.bean.PrintBean;
import com.prironor.main.moduleprint.entity.bean.PrintConfig;
import com.prironor.main.moduleprint.utils.BluePrintUtil;

import java.util.ArrayList;
import java.util.List;

public class BluePrintJbgp extends BasePrint {

    public static int id;

    public BluePrintJbgp(List<PrintBean> printBeanList) {
        super(printBeanList);
    }

    /**
     * The order part runs before the label part, and because each part reopens the port, a call
     * that does both leaves the port connected to the label address.
     */
    @Override
    protected void performPrint(PrintBean printBean) throws Exception {
        // 打印订单
        if ((printBean.isPrintCustomer() || printBean.isPrintSutb() || printBean.isPrintDelivery() || printBean.isPrintDispath())
                && BluePrintUtil.checkPrinter(PrintConfig.ADDRESS_ORDER)) {
            performPrintOrder(printBean);
        }
        // 打印标签
        if (printBean.isPrintLabel() && BluePrintUtil.checkPrinter(PrintConfig.ADDRESS_LABEL)) {
            performPrintLabel(printBean);
        }
    }

    private void performPrintOrder(PrintBean printBean) throws Exception {
        JbPrintUtils.closeport();
        JbPrintUtils.openPort(PrintConfig.ADDRESS_ORDER);
        boolean connResult = JbPrintUtils.getConnState();
        // The port is opened at most three times, with the stored result checked after each try;
        // if every try fails, the user sees a toast and the method returns without printing or
        // recording anything.
        if (!connResult) {
            JbPrintUtils.openPort(PrintConfig.ADDRESS_ORDER);
            connResult = JbPrintUtils.getConnState();
            if (!connResult) {
                // 还是失败，再尝试连接一次
                JbPrintUtils.openPort(PrintConfig.ADDRESS_ORDER);
                connResult = JbPrintUtils.getConnState();
            }
        }
        if (!connResult) {
            ToastUtil.showToast("打开打印机失败!\n1.请重启打印机\n2.请解绑后重新配对蓝牙打印，\n3.在应用内[打印机设置]重新设置打印地址后重试!");
            return;
        }
        // One content object serves every slip of this order, so its template access is created
        // once and then reused.
        BluePrintContentJbgp printContent = new BluePrintContentJbgp();
        if (printBean.isPrintCustomer()) {
            BluePrintContentJbgp.PrintOrderCustomer printOrderCustomer = printContent.new PrintOrderCustomer();
            printOrderCustomer.print(printBean.getOrderPrintBean());
        }
        if (printBean.isPrintSutb()) {
            BluePrintContentJbgp.PrintOrderStub printOrderStub = printContent.new PrintOrderStub();
            printOrderStub.print(printBean.getOrderPrintBean());
        }
        if (printBean.isPrintDelivery() || printBean.isPrintDispath()) {
            BluePrintContentJbgp.PrintOrderDelivery printOrderDelivery = printContent.new PrintOrderDelivery();
            printOrderDelivery.print(printBean.getOrderPrintBean());
        }

        // The delivery stub needs a delivery or dispatch flag and also
        // BluePrintUtil.isPrintDeliverySub().
        if ((printBean.isPrintDelivery() || printBean.isPrintDispath()) && BluePrintUtil.isPrintDeliverySub()) {
            BluePrintContentJbgp.PrintOrderDeliveryStu printOrderDeliveryStu = printContent.new PrintOrderDeliveryStu();
            printOrderDeliveryStu.print(printBean.getOrderPrintBean());
        }
        // Orders are recorded with a null list, while labels pass the list of bar numbers that
        // were actually printed.
        addPrintRecord(printBean, null);
    }

    private void performPrintLabel(PrintBean printBean) throws Exception {
        // Repeats the check already made in performPrint, so a direct call with labels off does
        // nothing.
        if (!printBean.isPrintLabel()) {
            return;
        }
        JbPrintUtils.closeport();
        JbPrintUtils.openPort(PrintConfig.ADDRESS_LABEL);
        boolean connResult = JbPrintUtils.getConnState();
        if (!connResult) {
            JbPrintUtils.openPort(PrintConfig.ADDRESS_LABEL);
            connResult = JbPrintUtils.getConnState();
            if (!connResult) {
                // 还是失败，再尝试连接一次
                JbPrintUtils.openPort(PrintConfig.ADDRESS_LABEL);
                connResult = JbPrintUtils.getConnState();
            }
        }
        if (!connResult) {
            ToastUtil.showToast("打开打印机失败!\n1.请重启打印机\n2.请解绑后重新配对蓝牙打印，\n3.在应用内[打印机设置]重新设置打印地址后重试!");
            return;
        }
        BluePrintContentJbgp printContent = new BluePrintContentJbgp();
        BluePrintContentJbgp.PrintLabel printLabel = printContent.new PrintLabel();
        List<String> orderBarNoList = printBean.getOrderBarNoList();


        List<String> list = new ArrayList<>();
        OrderPrintBean orderPrintBean = printBean.getOrderPrintBean();
        // With no bar number list, every index from the start label to the end label inclusive is
        // printed; a start greater than the end prints nothing and records an empty list. For
        // example, start 2 and end 3 print orderNo plus formatOrderBarNoByIndex(2), then orderNo
        // plus formatOrderBarNoByIndex(3).
        if (orderBarNoList == null || orderBarNoList.size() == 0) {
            for (int i = printBean.getStartLabel(); i <= printBean.getEndLabel(); i++) {
                // The same OrderPrintBean is changed on each pass, so after the loop its current
                // quantity and bar number hold the last index printed.
                orderPrintBean.setCurQty(i);
                orderPrintBean.setOrderBarNo(orderPrintBean.getOrderNo() + BarcodeType.formatOrderBarNoByIndex(i));
                printLabel.print(orderPrintBean);
                list.add(orderPrintBean.getOrderBarNo());
            }
        } else {
            // With a list, bar numbers are rebuilt for indexes 1 to getItemQty() and printed once
            // for each list entry equal to the built number; entries outside that range never
            // print, and a number listed twice is printed and recorded twice.
            for (int i = 1; i <= orderPrintBean.getItemQty(); i++) {
                orderPrintBean.setCurQty(i);
                orderPrintBean.setOrderBarNo(orderPrintBean.getOrderNo() + BarcodeType.formatOrderBarNoByIndex(i));
                for (String currentNo : orderBarNoList) {
                    if (currentNo.equals(orderPrintBean.getOrderBarNo())) {
                        /* 设置标签模板 */
                        printLabel.print(orderPrintBean);
                        list.add(orderPrintBean.getOrderBarNo());
                    }
                }
            }
        }
        addPrintRecord(printBean, list);
    }
}
