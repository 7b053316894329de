/*
 * Drives a Bluetooth printer for one PrintBean through performPrint, which prints order documents
 * on the order printer address first and then labels on the label printer address. Each phase
 * closes any open connection, reconnects to its own address with up to two attempts, and hands the
 * connected PrinterInstance to a fresh BluePrintContentL36 that renders the templates. Connection
 * state lives in isConnected, which is written both by openPort and by the Handler messages the
 * printer SDK posts.
 */
package com.prironor.main.moduleprint.l36;

import android.bluetooth.BluetoothAdapter;
import android.os.Handler;
import android.os.Message;

import com.printer.sdk.PrinterInstance;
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

public class BluePrintL36 extends BasePrint {

    public PrinterInstance myPrinter;
    public boolean isConnected = false;

    /**
     * Receives connection status from the printer SDK. Message 101 marks the printer connected and
     * 102 to 104 mark it disconnected, so the flag can change after openPort returns.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 101://连接打印机成功
                    isConnected = true;
                    break;
                case 102:
                    isConnected = false;
                    break;
                case 103:
                    isConnected = false;
                    break;
                case 104:
                    isConnected = false;
                    break;
                default:
                    break;
            }
        }
    };

    public BluePrintL36(List<PrintBean> printBeanList) {
        super(printBeanList);
    }

    @Override
    protected void performPrint(PrintBean printBean) throws Exception {
        // Order documents print only if at least one order kind is selected and the order address
        // passes checkPrinter. Labels are checked separately, and a connection failure in the
        // order phase only shows a toast, so labels are still attempted.
        if (printBean.isPrintCustomer()
                || printBean.isPrintSutb()
                || printBean.isPrintDelivery()
                || printBean.isPrintDispath()) {
            //先打印订单
            if (BluePrintUtil.checkPrinter(PrintConfig.ADDRESS_ORDER)) {
                performPrintOrder(printBean);
            }
        }
        //在打印标签
        if (printBean.isPrintLabel()
                && BluePrintUtil.checkPrinter(PrintConfig.ADDRESS_LABEL)) {
            performPrintLabel(printBean);
        }
    }

    private void performPrintOrder(PrintBean printBean) throws Exception{
        // Closing first drops any connection to the other printer's address and resets
        // isConnected, which forces a reconnect to the order address.
        closePort();
        boolean bCon = getConnState();
        if (!bCon) {
            openPort(PrintConfig.ADDRESS_ORDER);
            bCon = getConnState();
            // One retry is made; if it also fails, the phase shows a toast instead of throwing.
            if (!bCon) {
                openPort(PrintConfig.ADDRESS_ORDER);
                bCon = getConnState();
            }
        }
        if (bCon) {
            BluePrintContentL36 printContent = new BluePrintContentL36(myPrinter);
            if (printBean.isPrintCustomer()) {
                printContent.new PrintOrderCustomer().print(printBean.getOrderPrintBean());
            }
            if (printBean.isPrintSutb()) {
                printContent.new PrintOrderStub().print(printBean.getOrderPrintBean());
            }
            if (printBean.isPrintDelivery() ||
                    printBean.isPrintDispath()) {
                printContent.new PrintOrderDelivery().print(printBean.getOrderPrintBean());
            }
            // The delivery sub slip prints only alongside the delivery slip, and only when
            // BluePrintUtil.isPrintDeliverySub is enabled.
            if ((printBean.isPrintDelivery() ||
                    printBean.isPrintDispath()) && BluePrintUtil.isPrintDeliverySub()) {
                printContent.new PrintOrderDeliveryStu().print(printBean.getOrderPrintBean());
            }
            // Order records are added with no label list.
            addPrintRecord(printBean,null);
        } else {
            //连接不上蓝牙打印机
            ToastUtil.showToast("打开打印机失败!\n1.请重启打印机\n2.请解绑后重新配对蓝牙打印，\n3.在应用内[打印机设置]重新设置打印地址后重试!");
        }
    }

    private void performPrintLabel(PrintBean printBean) throws Exception{
        if(!printBean.isPrintLabel()){
            return;
        }
        closePort();
        boolean bCon = getConnState();
        if (!bCon) {
            openPort(PrintConfig.ADDRESS_LABEL);
            bCon = getConnState();
            if (!bCon) {
                openPort(PrintConfig.ADDRESS_LABEL);
                bCon = getConnState();
            }
        }
        if (bCon) {
            BluePrintContentL36 printContent = new BluePrintContentL36(myPrinter);
            //打印标签
            IPrintContent labelPrinter = printContent.new PrintLabel();
            List<String> orderBarNoList = printBean.getOrderBarNoList();
            List<String> printedLabelList = new ArrayList<>();
            //标签打印，可按标签数量或条码批量打印
            OrderPrintBean orderPrintBean = printBean.getOrderPrintBean();
            if (orderBarNoList == null || orderBarNoList.size() == 0) {
                //批量打印
                for (int index = printBean.getStartLabel(); index <= printBean.getEndLabel(); index++) {
                    // The same OrderPrintBean is changed for each label, so after the loop it
                    // holds the last index and barcode.
                    orderPrintBean.setCurQty(index);
                    orderPrintBean.setOrderBarNo(orderPrintBean.getOrderNo() + BarcodeType.formatOrderBarNoByIndex(index));
                    labelPrinter.print(orderPrintBean);
                    printedLabelList.add(orderPrintBean.getOrderBarNo());
                }
            } else {
                //按选择的条码打印
                for (int index = 1; index <= orderPrintBean.getItemQty(); index++) {
                    orderPrintBean.setCurQty(index);
                    orderPrintBean.setOrderBarNo(orderPrintBean.getOrderNo() + BarcodeType.formatOrderBarNoByIndex(index));
                    for(String orderBarNo:orderBarNoList){
                        if(orderBarNo.equals(orderPrintBean.getOrderBarNo())){
                            labelPrinter.print(orderPrintBean);
                            printedLabelList.add(orderPrintBean.getOrderBarNo());
                        }
                    }
                }
            }
            // Records the barcodes actually printed; the list is empty if none matched.
            addPrintRecord(printBean,printedLabelList);
        } else {
            //连接不上蓝牙打印机
            ToastUtil.showToast("打开打印机失败!\n1.请重启打印机\n2.请解绑后重新配对蓝牙打印，\n3.在应用内[打印机设置]重新设置打印地址后重试!");
        }
    }

    private boolean getConnState() {
        return isConnected;
    }

    private void openPort(String addr) {
        // The returned instance replaces myPrinter, and isConnected takes the result of
        // openConnection. If no instance is returned, isConnected is left unchanged.
        myPrinter = PrinterInstance.getPrinterInstance(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(addr), mHandler);
        if (myPrinter != null) {
            isConnected = myPrinter.openConnection();
        }
    }

    private void closePort() {
        if (myPrinter != null) {
            myPrinter.closeConnection();
            myPrinter = null;
            isConnected = false;
        }
    }
}
