/*
 * Turns a list of print jobs into printer tasks that run on a shared thread pool. The constructor
 * reads the order and label printer names from the stored address map. startPrint checks that
 * Bluetooth or Wi‑Fi printing is on and picks a printer class from each name. It then calls print,
 * printOrder or printLabel, which submit one task per qualifying job. Each task opens its printer,
 * calls the matching abstract perform method a subclass supplies, and closes the printer.
 * startPrint writes the printer fields that the tasks later read on pool threads, so it must run
 * before any task is submitted.
 */
package com.prironor.main.moduleprint.printpooler.core;

import android.text.TextUtils;

import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.moduleprint.entity.bean.PrintBean;
import com.prironor.main.moduleprint.entity.bean.PrintConfig;
import com.prironor.main.moduleprint.entity.param.BatchAddPrintRecordParam;
import com.prironor.main.moduleprint.presenter.PrintTemplatePresenter;
import com.prironor.main.moduleprint.printpooler.printer.HD100Printer;
import com.prironor.main.moduleprint.printpooler.printer.HMPrinter;
import com.prironor.main.moduleprint.printpooler.printer.JLP351Printer;
import com.prironor.main.moduleprint.printpooler.printer.TSCPrinter;
import com.prironor.main.moduleprint.printpooler.printer.TSPLPrinter;
import com.prironor.main.moduleprint.printpooler.printer.XT413Printer;
import com.prironor.main.moduleprint.printpooler.printer.XT423Printer;
import com.prironor.main.moduleprint.utils.BluePrintUtil;
import com.prironor.main.moduleprint.utils.ThreadPoolManager;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

public abstract class BasePrint implements IPrint {

    protected final String TAG = BasePrint.class.getName();
    /**
     * 打印机
     */
    private IPrinter mPrinter;
    /**
     * Used by order tasks when order and label jobs go to separate printers; mPrinter serves the
     * single-printer path.
     */
    private IPrinter mOrderPrinter;
    private IPrinter mLabelPrinter;

    /**
     * 打印报文数据集
     */
    private List<PrintBean> mList;
    /**
     * 打印机名称
     */
    private String mPrintNameOrder;
    /**
     * Either name is null when the address map has no entry for its key; startPrint needs at least
     * one of the two.
     */
    private String mPrintNameLabel;

    /**
     * Both names are read once here, so a printer chosen after this object is built is not seen by
     * it.
     */
    public BasePrint(List<PrintBean> list){
        mList = list;
        Map<String,String> addressMap = BluePrintUtil.getAddressMap();
        mPrintNameOrder = addressMap.get(PrintConfig.ADDRESS_ORDER);
        mPrintNameLabel = addressMap.get(PrintConfig.ADDRESS_LABEL);
    }

    @Override
    public void startPrint() {
        if(PrintConfig.IS_BLUE_ENABLE || PrintConfig.IS_WIFI_ENABLE){
            if(!TextUtils.isEmpty(mPrintNameOrder) || !TextUtils.isEmpty(mPrintNameLabel)){
                // Compares judgmentTxtValue's result for the order address key with the label
                // address key. On a match, one printer built from the order name takes every job
                // through print, and the label name is not used.
                if(CommonUtil.judgmentTxtValue(PrintConfig.ADDRESS_ORDER).equals(PrintConfig.ADDRESS_LABEL)){
                    mPrinter = initPrinter(mPrintNameOrder, false);
                    if(mPrinter == null){
                        return;
                    }
                    print();
                }else{
                    // Order and label jobs go to separate printers here. If the order name is set
                    // but no printer class matches it, the method returns before the label printer
                    // is tried.
                    if(!TextUtils.isEmpty(mPrintNameOrder)){
                        mOrderPrinter = initPrinter(mPrintNameOrder, false);
                        if(mOrderPrinter == null){
                            return;
                        }
                        printOrder();
                    }

                    if(!TextUtils.isEmpty(mPrintNameLabel)){
                        mLabelPrinter = initPrinter(mPrintNameLabel, true);
                        if(mLabelPrinter == null){
                            return;
                        }
                        printLabel();
                    }
                }
            }else{
                ToastUtil.showToast("未获取到打印机名称，请重新打印!");
            }
        }else{
            ToastUtil.showToast("请启用蓝牙或WIFI打印机");
        }
    }

    /**
     * Submits one PrintTask for each job that has at least one order or label flag. Nothing is
     * submitted when checkPrinter rejects the order address key or the list is empty.
     */
    public void print(){
        if (BluePrintUtil.checkPrinter(PrintConfig.ADDRESS_ORDER)) {
            for (PrintBean bean : mList) {
                if (bean.isPrintCustomer() || bean.isPrintSutb() || bean.isPrintDelivery() || bean.isPrintDispath() || bean.isPrintLabel() || bean.isPrintHdLabel() || bean.isPrintVoyage() || bean.isPrintTransportLabel()) {
                    ThreadPoolManager.getInstance().submit(new PrintTask(bean));
                }
            }
        }
    }

    /**
     * Like print, but only the four label flags count and the label address key is checked; each
     * job becomes a PrintLabelTask on mLabelPrinter.
     */
    public void printLabel(){
        if (BluePrintUtil.checkPrinter(PrintConfig.ADDRESS_LABEL)) {
            for (PrintBean bean : mList) {
                if (bean.isPrintLabel() || bean.isPrintHdLabel() || bean.isPrintVoyage() || bean.isPrintTransportLabel()) {
                    ThreadPoolManager.getInstance().submit(new PrintLabelTask(bean));
                }
            }
        }
    }

    /**
     * Counterpart of printLabel for the customer, stub, delivery and dispatch flags; each job goes
     * to mOrderPrinter.
     */
    public void printOrder(){
        if (BluePrintUtil.checkPrinter(PrintConfig.ADDRESS_ORDER)) {
            for (PrintBean bean : mList) {
                if (bean.isPrintCustomer() || bean.isPrintSutb() || bean.isPrintDelivery() || bean.isPrintDispath()) {
                    ThreadPoolManager.getInstance().submit(new PrintOrderTask(bean));
                }
            }
        }
    }

    /**
     * 执行打印
     * @param printBean 打印数据bean
     * @param blueContent 打印内容
     * @throws Exception 打印异常，切记需要处理异常
     */
    protected abstract void performPrint(PrintBean printBean, BluePrintContent blueContent) throws Exception;
    /**
     * Label and order halves of performPrint; whatever they throw is caught by the task that
     * called them.
     */
    protected abstract void performPrintLabel(PrintBean printBean, BluePrintContent blueContent) throws Exception;
    protected abstract void performPrintOrder(PrintBean printBean, BluePrintContent blueContent) throws Exception;

    /**
     * Builds one print record and sends it through the presenter. A null list means order parts
     * were printed: each printed part is marked "print", and delivery or dispatch both mark the
     * take union. A non-null list holds label barcode ids and is stored only when the label flag
     * is set. The order id and number come from getOrderPrintBean, so that bean must be non-null.
     */
    protected void addPrintRecord(PrintBean printBean, List<String> list){
        BatchAddPrintRecordParam param = new BatchAddPrintRecordParam();
        if(list == null){
            if(printBean.isPrintCustomer()){
                param.setCustomerUnion("print");
            }
            if(printBean.isPrintSutb()){
                param.setStubCouplet("print");
            }
            if(printBean.isPrintDelivery() || printBean.isPrintDispath()){
                param.setTakeUnion("print");
            }
        }
        if(printBean.isPrintLabel() && list != null){
            param.setTagIds(CommonUtil.list2String(list));
        }
        printBean.isReprint();
        param.setPrintRefId(printBean.getOrderPrintBean().getOrderId());
        param.setPrintRefNo(printBean.getOrderPrintBean().getOrderNo());
        new PrintTemplatePresenter().batchAddPrintRecord(param);
    }

    /**
     * Picks a printer class by substring of the device name, testing the branches top to bottom so
     * the first match wins. For example, "HM-A300" passes none of the XT413, XT423, CS3 or HDT
     * tests and gets HMPrinter, while any name containing "HDT" gets XT423Printer before the HD100
     * test is reached. An empty or unmatched name shows a toast and returns null, which callers
     * treat as a stop.
     */
    private IPrinter initPrinter(String name, boolean isLabel){
        if(TextUtils.isEmpty(name)){
            ToastUtil.showToast("请选择" + (isLabel ? "标签" : "运单") + "蓝牙打印机");
            return null;
        }
        IPrinter printer = null;
        if(name.contains("XT413")){
            printer = new XT413Printer();
        }else if(name.contains("XT423") || name.contains("CS3") || name.contains("HDT")){
            printer = new XT423Printer();
        }else if(name.contains("HM") || name.contains("BMAU")){
            printer = new HMPrinter();
        }else if(name.contains("HD100") || name.contains("XD100")){
            printer = new HD100Printer();
        }else if(name.contains("BT-SPP") || name.contains("BTSPP") || name.contains("RF")){
            printer = new TSCPrinter();
        }else if(name.contains("JLP352") || name.contains("JCP351")){
            printer = new JLP351Printer();
        }else if(name.contains("MHT") || name.contains("P80H") || name.contains("P29L")){
            printer = new TSPLPrinter();
        }else{
            // The unmatched name is shown first, then the not-adapted message below.
            ToastUtil.showToast(name);
        }
        if(printer == null){
            ToastUtil.showToast((isLabel ? "标签" : "运单") + "打印机未适配！");
        }
        return printer;
    }

    /**
     * Runs one job on the order printer in a fixed order: initialise, open on the order address
     * key, print, then close in finally so a failed print still closes the port. If opening
     * returns false, the job is skipped without a message.
     */
    private class PrintOrderTask implements Callable<PrintBean> {
        private PrintBean printBean;
        PrintOrderTask(PrintBean printBean){
            this.printBean = printBean;
        }

        @Override
        public PrintBean call() {
            // Any exception from init, open, print or close is logged, reported through Bugly's
            // CrashReport and shown as a toast, so call never throws and always returns its bean.
            try {
                mOrderPrinter.initPrinter();
                boolean isOpen = mOrderPrinter.openPrinter(PrintConfig.ADDRESS_ORDER);
                if(isOpen){
                    try {
                        performPrintOrder(printBean, new BluePrintContent(mOrderPrinter));
                    } finally {
                        mOrderPrinter.closePrinter(PrintConfig.ADDRESS_ORDER);
                    }
                }
            }catch (Exception e){
                e.printStackTrace();
                CrashReport.postCatchedException(e);
                ToastUtil.showToast("打印失败" + e.getMessage());
            }
            return printBean;
        }
    }

    /**
     * Same steps as PrintOrderTask, using the label printer and label address key.
     */
    private class PrintLabelTask implements Callable<PrintBean> {
        private PrintBean printBean;
        PrintLabelTask(PrintBean printBean){
            this.printBean = printBean;
        }

        @Override
        public PrintBean call() {
            try {
                mLabelPrinter.initPrinter();
                boolean isOpen = mLabelPrinter.openPrinter(PrintConfig.ADDRESS_LABEL);
                if(isOpen){
                    try {
                        performPrintLabel(printBean, new BluePrintContent(mLabelPrinter));
                    } finally {
                        mLabelPrinter.closePrinter(PrintConfig.ADDRESS_LABEL);
                    }
                }
            }catch (Exception e){
                e.printStackTrace();
                CrashReport.postCatchedException(e);
                ToastUtil.showToast("打印失败" + e.getMessage());
            }
            return printBean;
        }
    }

    /**
     * Single-printer variant: it opens with the order address key and hands the job to
     * performPrint, which can draw both order and label content in one session.
     */
    private class PrintTask implements Callable<PrintBean> {
        private PrintBean printBean;
        PrintTask(PrintBean printBean){
            this.printBean = printBean;
        }

        @Override
        public PrintBean call() {
            try {
                mPrinter.initPrinter();
                boolean isOpen = mPrinter.openPrinter(PrintConfig.ADDRESS_ORDER);
                if(isOpen){
                    try {
                        performPrint(printBean, new BluePrintContent(mPrinter));
                    } finally {
                        mPrinter.closePrinter(PrintConfig.ADDRESS_ORDER);
                    }
                }
            }catch (Exception e){
                e.printStackTrace();
                CrashReport.postCatchedException(e);
                ToastUtil.showToast("打印失败" + e.getMessage());
            }
            return printBean;
        }
    }

}
