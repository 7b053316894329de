/*
 * Prints one PrintBean on TSC printers through TSCActivity. Customer, stub, delivery or dispatch
 * copies go to the order printer, and item labels go to the label printer. Each path opens its own
 * port and goes on only when openport returns "1". It then prints through inner classes of
 * BluePrintContentTsc, closes the port in a finally block and records the job with addPrintRecord.
 * A failed open shows a toast and records nothing.
 */
package com.prironor.main.moduleprint.tsc;

import com.example.tscdll.TSCActivity;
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

public class BluePrintTsc extends BasePrint{
    public BluePrintTsc(List<PrintBean> printItemList) {
        super(printItemList);
    }

    @Override
    protected void performPrint(PrintBean printBean) throws Exception {
        // This check and the label check below are independent, so one bean can print on both
        // printers, order printer first.
        if(printBean.isPrintCustomer() || printBean.isPrintSutb() || printBean.isPrintDelivery() || printBean.isPrintDispath()){
            if(BluePrintUtil.checkPrinter(PrintConfig.ADDRESS_ORDER)){ //打单机
                performPrintOrder(printBean);
            }
        }
        if(printBean.isPrintLabel()) {
            if (BluePrintUtil.checkPrinter(PrintConfig.ADDRESS_LABEL)) { //标签机
                performPrintLabel(printBean);
            }
        }
    }

    private void performPrintOrder(PrintBean printBean) throws Exception {
        TSCActivity tscActivity = new TSCActivity();
        String result = tscActivity.openport(PrintConfig.ADDRESS_ORDER);
        LogUtils.i("打开打印机" + result);
        BluePrintContentTsc printContentTsc = new BluePrintContentTsc(tscActivity);
        // Success is an exact "1"; putting the literal first keeps a null result on the failure
        // branch instead of throwing.
        if ("1" .equals(result)) {
            try {
            if(printBean.isPrintCustomer()) {
                printContentTsc.new PrintOrderCustomer().print(printBean.getOrderPrintBean());
            }
            if(printBean.isPrintSutb()) {
                printContentTsc.new PrintOrderStub().print(printBean.getOrderPrintBean());
            }
            // Delivery and dispatch share one layout, so it prints once even when both flags are
            // set.
            if(printBean.isPrintDelivery() || printBean.isPrintDispath()) {
                printContentTsc.new PrintOrderDelivery().print(printBean.getOrderPrintBean());
            }
            } finally {
                tscActivity.closeport();
            }
            addPrintRecord(printBean, null);
        }else{
            ToastUtil.showToast("打开票据打印机失败!\n" +
                    "1.请重启打印机\n" +
                    "2.请解绑后重新配对蓝牙打印，\n" +
                    "3.在应用内[打印机设置]重新设置打印地址后重试!");
        }
    }

    private void performPrintLabel(PrintBean printBean) throws Exception {
        TSCActivity tscActivity = new TSCActivity();
        String result = tscActivity.openport(PrintConfig.ADDRESS_LABEL);
        LogUtils.i("打开标签打印机" + result);
        if ("1" .equals(result)) {
            BluePrintContentTsc printContentTsc = new BluePrintContentTsc(tscActivity);
            //打印标签
            IPrintContent iPrintContent = printContentTsc.new PrintLabel();
            List<String> lbList = printBean.getOrderBarNoList();//单号标签
            List<String> orderBarList = new ArrayList<>();
            OrderPrintBean orderPrintBean = printBean.getOrderPrintBean();
            try {
            // With no barcode list, every index from start to end label inclusive prints, e.g.
            // start 3 and end 5 print 3, 4 and 5; a start above the end prints nothing but still
            // records an empty list.
            if(lbList==null || lbList.size()==0) {//开始/结束标签打印
                for (int i = printBean.getStartLabel(); i <= printBean.getEndLabel(); i++) {
                    // One OrderPrintBean is reused and overwritten for each label, so it keeps the
                    // last label's quantity and barcode afterwards.
                    orderPrintBean.setCurQty(i);
                    orderPrintBean.setOrderBarNo(orderPrintBean.getOrderNo() + BarcodeType.formatOrderBarNoByIndex(i));
                    iPrintContent.print(orderPrintBean);
                    orderBarList.add(orderPrintBean.getOrderBarNo());
                }
            }else{//单号标签打印
                // Only indices 1 to itemQty are tried, and a label prints once per equal list
                // entry, so a duplicated entry prints twice and an entry outside that range never
                // prints.
                for (int i = 1; i <=orderPrintBean.getItemQty(); i++) {
                    orderPrintBean.setCurQty(i);
                    orderPrintBean.setOrderBarNo(orderPrintBean.getOrderNo() + BarcodeType.formatOrderBarNoByIndex(i));
                    for (String printLabel : lbList) {
                        if (printLabel.equals(orderPrintBean.getOrderBarNo())) {
                            iPrintContent.print(orderPrintBean);
                            orderBarList.add(orderPrintBean.getOrderBarNo());
                        }
                    }
                }
            }
            } finally {
                tscActivity.closeport();
            }
            // The record gets only the barcodes actually sent.
            addPrintRecord(printBean, orderBarList);
        }else{
            ToastUtil.showToast("打开标签打印机失败!\n" +
                    "1.请重启打印机\n" +
                    "2.请解绑后重新配对蓝牙打印，\n" +
                    "3.在应用内[打印机设置]重新设置打印地址后重试!");
        }
    }
}
