/*
 * Sends one PrintBean's order documents and goods labels to two Bluetooth printers. Order
 * documents go to the printer at PrintConfig.ADDRESS_ORDER and goods labels to the one at
 * ADDRESS_LABEL, each only after BluePrintUtil.checkPrinter accepts the address. Each path
 * connects a new zpBluetoothPrinter, passes it to a BluePrintContentXT423 whose inner classes
 * render templates, and disconnects in a finally block. A print record is added only when a path
 * finishes without an exception, and the label path passes the barcodes it printed. A failed
 * connect shows a toast and returns without adding a record.
 */
package com.prironor.main.moduleprint.xt423;

import com.prironor.main.core.util.X;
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

public class BluePrintXT423 extends BasePrint{

    public BluePrintXT423(List<PrintBean> printList) {
        super(printList);
    }

    @Override
    protected void performPrint(PrintBean printBean) throws Exception {
        // The two groups are checked separately, so one bean can print on both printers.
        if (printBean.isPrintCustomer() || printBean.isPrintSutb() ||
                printBean.isPrintDelivery() || printBean.isPrintDispath()) {
            if (BluePrintUtil.checkPrinter(PrintConfig.ADDRESS_ORDER)) {
                performPrintOrder(printBean);
            }
        }
        if (printBean.isPrintLabel()) {
            if (BluePrintUtil.checkPrinter(PrintConfig.ADDRESS_LABEL)) {
                performPrintLabel(printBean);
            }
        }
    }

    private void performPrintOrder(PrintBean printBean) throws Exception {
        zpBluetoothPrinter blueSDK=new zpBluetoothPrinter(X.app());

        // A failed connect returns before the try block, so neither disconnect nor addPrintRecord
        // runs.
        if (!blueSDK.connect(PrintConfig.ADDRESS_ORDER)){//连接打印机
            ToastUtil.showToast("打开运单打印机失败");
            return;
        }

        try {
        BluePrintContentXT423 printContent = new BluePrintContentXT423(blueSDK);
        if (printBean.isPrintCustomer()) {
            printContent.new PrintOrderCustomer().print(printBean.getOrderPrintBean());
        }
        if (printBean.isPrintSutb()) {
            printContent.new PrintOrderStub().print(printBean.getOrderPrintBean());
        }
        if (printBean.isPrintDelivery() || printBean.isPrintDispath()) {
            printContent.new PrintOrderDelivery().print(printBean.getOrderPrintBean());
        }
        // The delivery stub prints only when delivery or dispatch is requested and
        // isPrintDeliverySub returns true.
        if ((printBean.isPrintDelivery() || printBean.isPrintDispath())
                && BluePrintUtil.isPrintDeliverySub()) {
            printContent.new PrintOrderDeliveryStub().print(printBean.getOrderPrintBean());
        }


        } finally {
            blueSDK.disconnect();
        }

        // Reached after disconnect and only if no render call threw.
        addPrintRecord(printBean,null);
    }

    private void performPrintLabel(PrintBean printBean) throws Exception {
        // Returns before any connection is made when goods labels are not requested.
        if (!printBean.isPrintLabel()) {
            return;
        }
        List<String> orderBarNoListAll = new ArrayList<>();
        zpBluetoothPrinter blueSDK=new zpBluetoothPrinter(X.app());

        if (!blueSDK.connect(PrintConfig.ADDRESS_LABEL)){//连接打印机
            ToastUtil.showToast("打开标签打印机失败");
            return;
        }

        try {
        BluePrintContentXT423 printContent = new BluePrintContentXT423(blueSDK);

        IPrintContent printLabel = printContent.new PrintLabel();
        List<String> orderBarNoList = printBean.getOrderBarNoList();
        OrderPrintBean orderPrintBean = printBean.getOrderPrintBean();

        // With no requested barcodes, labels for startLabel..endLabel inclusive are printed; start
        // 1 and end 3 give pieces 1, 2 and 3, each with barcode orderNo plus its formatted index.
        if (null == orderBarNoList || orderBarNoList.size() == 0) {
            int startLabel=printBean.getStartLabel();
            int endLabel=printBean.getEndLabel();
            for (int i=startLabel; i<=endLabel;i++){
                // The shared orderPrintBean is updated in place, so curQty and orderBarNo must be
                // set before PrintLabel reads them.
                orderPrintBean.setCurQty(i);
                orderPrintBean.setOrderBarNo(orderPrintBean.getOrderNo()
                        + BarcodeType.formatOrderBarNoByIndex(i));
                printLabel.print(orderPrintBean);
                orderBarNoListAll.add(orderPrintBean.getOrderBarNo());
            }
        } else {
            // With requested barcodes, every barcode for pieces 1..itemQty is rebuilt and printed
            // when it equals a list entry; duplicates print again, and unmatched entries are
            // skipped.
            for (int i = 1; i <= orderPrintBean.getItemQty(); i++) {
                orderPrintBean.setCurQty(i);
                orderPrintBean.setOrderBarNo(orderPrintBean.getOrderNo()
                        + BarcodeType.formatOrderBarNoByIndex(i));
                for (String orderBarNo : orderBarNoList) {
                    if (orderBarNo.equals(orderPrintBean.getOrderBarNo())) {
                        printLabel.print(orderPrintBean);
                        orderBarNoListAll.add(orderPrintBean.getOrderBarNo());
                    }
                }
            }
        }

        } finally {
            blueSDK.disconnect();
        }

        // The list can be empty, for example when start exceeds end, and the record is still
        // added.
        addPrintRecord(printBean, orderBarNoListAll);
    }
}
