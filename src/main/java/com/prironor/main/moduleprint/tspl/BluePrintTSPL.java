/*
 * Drives TSPL printing for one PrintBean over a gprinter BluetoothPort. Order copies and voyage
 * details go to the order printer, and item, voyage, payment and transport labels go to the label
 * printer. Each path builds a port for the configured address, tries to open it up to three times,
 * and calls the chosen inner classes of a BluePrintContentTSPL in a fixed order. It closes the
 * port in a finally block. addPrintRecord runs for order copies and item labels, but not for
 * voyage, payment or transport labels.
 */
package com.prironor.main.moduleprint.tspl;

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

public class BluePrintTSPL extends BasePrint {
    public BluePrintTSPL(List<PrintBean> printItemList) {
        super(printItemList);
    }

    @Override
    protected void performPrint(PrintBean printBean) throws Exception {
        // Order and label work are checked independently, so one bean may use both printers, order
        // printer first.
        if(printBean.isPrintCustomer() || printBean.isPrintSutb()
                || printBean.isPrintDelivery() || printBean.isPrintDispath() || printBean.isPrintVoyageDtl()){
            if(BluePrintUtil.checkPrinter(PrintConfig.ADDRESS_ORDER)){ //打单机
                performPrintOrder(printBean);
            }
        }
        if(printBean.isPrintLabel() || printBean.isPrintVoyage() || printBean.isPrintTransportLabel() || printBean.isPrintPaymentLabel()) {
            if (BluePrintUtil.checkPrinter(PrintConfig.ADDRESS_LABEL)) { //标签机
                performPrintLabel(printBean);
            }
        }


    }

    private void performPrintOrder(PrintBean printBean) throws Exception {
        BluetoothPort port = new BluetoothPort(PrintConfig.ADDRESS_ORDER);
        //连接失败时最多再重试两次
        if (!port.openPort() && !port.openPort()) {
            port.openPort();
        }
        try {
        BluePrintContentTSPL printContentTSPL = new BluePrintContentTSPL(port);
        if(printBean.isPrintCustomer()) {
            printContentTSPL.new PrintOrderCustomer().print(printBean.getOrderPrintBean());
        }
        if(printBean.isPrintSutb()) {
            printContentTSPL.new PrintOrderSub().print(printBean.getOrderPrintBean());
        }
        // Delivery and dispatch share one layout, printed once even when both flags are set.
        if(printBean.isPrintDelivery() || printBean.isPrintDispath()) {
            printContentTSPL.new PrintOrderDelivery().print(printBean.getOrderPrintBean());
        }
        //如果是发货联同时单据打印设置配置为需要将发货联单据打印为单独凭证联
        if((printBean.isPrintDelivery() || printBean.isPrintDispath()) && BluePrintUtil.isPrintDeliverySub()){
            printContentTSPL.new PrintOrderDeliveryStu().print(printBean.getOrderPrintBean());
        }
        if(printBean.isPrintVoyageDtl()) {
            printContentTSPL.new PrintTransport().print(printBean.getVoyageDtlPrintBean());
        }
        } finally {
            // The port is freed when a print throws, and addPrintRecord is then skipped, so only
            // finished runs are recorded.
            port.closePort();
        }
        addPrintRecord(printBean, null);

    }

    private void performPrintLabel(PrintBean printBean) throws Exception {
        //根据系统参数获取标签内容打印最大长度
        int labelMax = Integer.parseInt(CommonUtil.judgmentCostValue((new ConfigSystemAccess(X.app())).query("labelPrintedNumber").getParamValue()));
        BluetoothPort port = new BluetoothPort(PrintConfig.ADDRESS_LABEL);
        //连接失败时最多再重试两次
        if (!port.openPort() && !port.openPort()) {
            port.openPort();
        }
        try {
        BluePrintContentTSPL printContentTSPL = new BluePrintContentTSPL(port);
        //打印标签
        if (printBean.isPrintLabel()) {
            IPrintContent iPrintContent = printContentTSPL.new PrintLabel(labelMax);
            List<String> lbList = printBean.getOrderBarNoList();//单号标签
            List<String> orderBarList = new ArrayList<>();
            OrderPrintBean orderPrintBean = printBean.getOrderPrintBean();
            // With no barcode list, every index from start to end label inclusive prints on the
            // one reused bean, e.g. 1 to 3 gives three labels.
            if (lbList == null || lbList.size() == 0) {//开始/结束标签打印
                for (int i = printBean.getStartLabel(); i <= printBean.getEndLabel(); i++) {
                    orderPrintBean.setCurQty(i);
                    orderPrintBean.setOrderBarNo(orderPrintBean.getOrderNo() + BarcodeType.formatOrderBarNoByIndex(i));
                    iPrintContent.print(orderPrintBean);
                    orderBarList.add(orderPrintBean.getOrderBarNo());
                }
            } else {//单号标签打印
                // With a list, indices 1 to itemQty are built and a label prints for each equal
                // entry, so duplicates print twice and unmatched entries never print.
                for (int i = 1; i <= orderPrintBean.getItemQty(); i++) {
                    orderPrintBean.setCurQty(i);
                    orderPrintBean.setOrderBarNo(orderPrintBean.getOrderNo() + BarcodeType.formatOrderBarNoByIndex(i));
                    for (String printLabel : lbList) {
                        // Logs once per comparison, which is itemQty times the list size.
                        LogUtils.i("orderPrintBean.getOrderBarNo():"+orderPrintBean.getOrderBarNo());
                        if (printLabel.equals(orderPrintBean.getOrderBarNo())) {
                            iPrintContent.print(orderPrintBean);
                            orderBarList.add(orderPrintBean.getOrderBarNo());
                        }
                    }
                }
            }
            // The record lists only the barcodes actually sent.
            addPrintRecord(printBean, orderBarList);
        }
        if(printBean.isPrintVoyage()) {
            printContentTSPL.new PrintVoyage().print(printBean.getVoyageDtlPrintBean());
        }

        if(printBean.isPrintPaymentLabel()) {
            printContentTSPL.new PrintPayment().print(printBean.getPaymentPrintBean());
        }
        if(printBean.isPrintTransportLabel()){
            IPrintContent iPrintContent = printContentTSPL.new PrintTransportLabel();
            List<TransportHdrPrintBean> transportHdrPrintList = printBean.getTransportHdrPrintList();
            // The transport list must be non-null when its flag is set, and each entry is a
            // separate print call.
            for(int i=0;i<transportHdrPrintList.size();i++){
                TransportHdrPrintBean transportHdrPrintBean = transportHdrPrintList.get(i);
                iPrintContent.print(transportHdrPrintBean);
            }
        }
        } finally {
            port.closePort();
        }
    }
}
