/*
 * Sends one PrintBean's jobs to two Bluetooth printers, overriding BasePrint's performPrint.
 * Order-type copies go to PrintConfig.ADDRESS_ORDER and label-type jobs go to
 * PrintConfig.ADDRESS_LABEL. A path runs only when BluePrintUtil.checkPrinter accepts its address.
 * Each path opens its own BluetoothPort and wraps it in a BluePrintContentCPC, whose inner classes
 * render templates onto that port. It then waits 800 ms and closes the port in a finally block.
 * The order path records the print after the port closes. The label path records only the
 * order-label barcodes it printed.
 */
package com.prironor.main.moduleprint.cpc;

import com.gprinternew.io.BluetoothPort;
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

public class BluePrintCPC extends BasePrint {

    public BluePrintCPC(List<PrintBean> printBeans) {
        super(printBeans);
    }

    @Override
    protected void performPrint(PrintBean printBean) throws Exception {
        // One PrintBean can trigger both paths. The order printer runs first and the label printer
        // second, and either one is skipped when its flags are all false.
        if (printBean.isPrintCustomer() || printBean.isPrintSutb() || printBean.isPrintDelivery() ||
                printBean.isPrintDispath() || printBean.isPrintVoyageDtl()) {
            if (BluePrintUtil.checkPrinter(PrintConfig.ADDRESS_ORDER)) {
                performPrintOrder(printBean);
            }
        }

        if (printBean.isPrintLabel() || printBean.isPrintVoyage() || printBean.isPrintTransportLabel()
                ||printBean.isPrintPaymentLabel()) {
            if (BluePrintUtil.checkPrinter(PrintConfig.ADDRESS_LABEL)) {
                performPrintLabel(printBean);
            }
        }
    }

    /**
     * 打印运单
     * @param printBean
     * @throws Exception
     */
    private void performPrintOrder(PrintBean printBean) throws Exception{
        BluetoothPort port = new BluetoothPort(PrintConfig.ADDRESS_ORDER);
        boolean openPort = false;
        // The port gets at most two tries to open, stopping at the first success. If both fail, a
        // third openPort call is made and its result ignored, so writing then goes ahead on that
        // port.
        for (int i = 0; i < 2; i++) {
            openPort = port.openPort();
            if (openPort) {
                break;
            }
        }
        if(!openPort){
            port.openPort();
        }
        try {
        // Every copy in this block writes to the same open port, in this order: customer, sub,
        // delivery, delivery stub, voyage detail.
        BluePrintContentCPC printOrder = new BluePrintContentCPC(port);
        if (printBean.isPrintCustomer()){
            printOrder.new PrintOrderCustomer().print(printBean.getOrderPrintBean());
        }
        if (printBean.isPrintSutb()){
            printOrder.new PrintOrderSub().print(printBean.getOrderPrintBean());
        }
        if (printBean.isPrintDelivery() || printBean.isPrintDispath()){
            printOrder.new PrintOrderDelivery().print(printBean.getOrderPrintBean());
        }
        /*添加存根联*/
        if( (printBean.isPrintDelivery() || printBean.isPrintDispath()) && BluePrintUtil.isPrintDeliverySub()){
            printOrder.new PrintOrderDeliveryStu().print(printBean.getOrderPrintBean());
        }
        if (printBean.isPrintVoyageDtl()){
            printOrder.new PrintTransport().print(printBean.getVoyageDtlPrintBean());
        }
        // Waits 800 ms after the last write before the finally block closes the port.
        Thread.sleep(800);
        } finally {
            port.closePort();
        }
        // Runs only if every copy printed without throwing, and after the port is closed. The null
        // list means no label barcodes are reported for order copies.
        addPrintRecord(printBean, null);
    }

    /**
     * 打印标签
     * @param printBean
     * @throws Exception
     */
    private void performPrintLabel(PrintBean printBean) throws Exception{
        //标签模式
        int labelPrintMax = 0;
        ConfigSystemAccess configSystemAccess = new ConfigSystemAccess(X.app());
        // The "labelPrintedNumber" config value goes through CommonUtil.judgmentCostValue and then
        // parseInt. A value that still isn't numeric throws here, before any port is opened.
        labelPrintMax = Integer.parseInt(CommonUtil.judgmentCostValue(configSystemAccess.query("labelPrintedNumber").getParamValue()));
        BluetoothPort port = new BluetoothPort(PrintConfig.ADDRESS_LABEL);
        boolean openPort = false;
        for (int i = 0; i < 2; i++) {
            openPort = port.openPort();
            if (openPort) {
                break;
            }
        }
        if(!openPort){
            port.openPort();
        }
        try {
        BluePrintContentCPC printLabel = new BluePrintContentCPC(port);
        if (printBean.isPrintLabel()){
            IPrintContent printLabelContent = printLabel.new PrintLabel(labelPrintMax);
            List<String> orderBarNoLists = printBean.getOrderBarNoList();
            List<String> successOrderBarNoLists = new ArrayList<>();
            OrderPrintBean orderPrintBean = printBean.getOrderPrintBean();
            // A non-empty barcode list selects which pieces to print. Otherwise the inclusive
            // startLabel..endLabel range is printed.
            if (orderBarNoLists != null && orderBarNoLists.size() != 0) {
                // Each piece index from 1 to itemQty is tried against every listed barcode. For
                // example, with itemQty 3 and a list holding only piece 2's barcode, only j=2
                // prints. A barcode listed twice prints twice, and a listed barcode that matches
                // no index prints nothing. The shared bean keeps the last index's curQty and
                // barcode afterwards.
                for (int j = 1; j <= orderPrintBean.getItemQty(); j++) {
                    orderPrintBean.setCurQty(j);
                    orderPrintBean.setOrderBarNo(orderPrintBean.getOrderNo() + BarcodeType.formatOrderBarNoByIndex(j));
                    for (String string : orderBarNoLists) {
                        LogUtils.i("orderPrintBean.getOrderBarNo():" + orderPrintBean.getOrderBarNo());
                        if (string.equals(orderPrintBean.getOrderBarNo())) {
                            printLabelContent.print(orderPrintBean);
                            //打印成功给服务传已打印标签条形码
                            successOrderBarNoLists.add(orderPrintBean.getOrderBarNo());
                        }
                    }
                }
            } else {
                // If startLabel is greater than endLabel, nothing prints and an empty list is
                // recorded.
                for (int j = printBean.getStartLabel(); j <= printBean.getEndLabel(); j++) {
                    orderPrintBean.setCurQty(j);
                    orderPrintBean.setOrderBarNo(orderPrintBean.getOrderNo() + BarcodeType.formatOrderBarNoByIndex(j));
                    printLabelContent.print(orderPrintBean);
                    //打印成功给服务传已打印标签条形码
                    successOrderBarNoLists.add(orderPrintBean.getOrderBarNo());
                }
            }
            // Only order labels are recorded. Voyage, payment and transport labels printed below
            // send no record.
            addPrintRecord(printBean, successOrderBarNoLists);
        }
        /*班次标签打印*/
        if (printBean.isPrintVoyage()){
            printLabel.new PrintVoyage().print(printBean.getVoyageDtlPrintBean());
        }
        /*现付现收标签打印*/
        if (printBean.isPrintPaymentLabel()){
            printLabel.new PrintPayment().print(printBean.getPaymentPrintBean());
        }
        // 货签模板处理
        if (printBean.isPrintTransportLabel()){
            IPrintContent printContent = printLabel.new PrintTransportLabel();
            List<TransportHdrPrintBean> transportHdrPrintBeans = printBean.getTransportHdrPrintList();
            // The transport list must be non-null whenever isPrintTransportLabel is set.
            for (int i = 0; i < transportHdrPrintBeans.size(); i++) {
                printContent.print(transportHdrPrintBeans.get(i));
            }
        }
        Thread.sleep(800);
        } finally {
            port.closePort();
        }
    }

}
