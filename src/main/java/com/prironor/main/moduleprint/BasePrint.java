/*
 * Base for printer drivers: print() checks that Bluetooth or Wi-Fi printing is enabled, then
 * submits one task per PrintBean to a shared thread pool, and each task calls the subclass's
 * performPrint. An exception from one job is caught inside its task, reported to Bugly and shown
 * as a toast, so the other beans still print. Subclasses can call addPrintRecord to send the
 * server a record of which parts of an order were printed.
 */
package com.prironor.main.moduleprint;

import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.moduleprint.entity.bean.PrintBean;
import com.prironor.main.moduleprint.entity.bean.PrintConfig;
import com.prironor.main.moduleprint.entity.param.BatchAddPrintRecordParam;
import com.prironor.main.moduleprint.presenter.PrintTemplatePresenter;
import com.prironor.main.moduleprint.utils.ThreadPoolManager;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.List;
import java.util.concurrent.Callable;

abstract public class BasePrint implements IPrint {
    protected final String TAG = BasePrint.class.getName();
    /**
     * Beans to print, one pool task each, so the order in which jobs finish is up to the pool.
     */
    private List<PrintBean> mList;

    public BasePrint(List<PrintBean> list) {
        this.mList = list;
    }

    @Override
    public void print() {
        // Reads the static PrintConfig flags, which PrintManager's constructor sets from the saved
        // printer settings.
        if (!PrintConfig.IS_BLUE_ENABLE && !PrintConfig.IS_WIFI_ENABLE) {
            ToastUtil.showToast("请启用蓝牙或WIFI打印机");
            return;
        }
        for (PrintBean printBean : mList) {
            ThreadPoolManager.getInstance().submit(new PrintTask(printBean));
        }
    }
    /**
     * 打印方法
     */
    abstract protected void performPrint(PrintBean printBean) throws Exception;
    /**
     * 创建 Callable
     */
    private class PrintTask implements Callable<PrintBean> {
        private PrintBean printBean;
        PrintTask(PrintBean printBean) {
            this.printBean = printBean;
        }
        @Override
        public PrintBean call() {
            try {
                // Runs on a pool thread, not on the thread that called print().
                performPrint(printBean);
            } catch (Exception e) {
                e.printStackTrace();
                CrashReport.postCatchedException(e);
                ToastUtil.showToast("打印失败" + e.getMessage());
            }
            // The bean is returned whether or not printing succeeded, so the task's result does
            // not signal success.
            return printBean;
        }
    }
    /**
     * 打印记录
     */
    protected void addPrintRecord(PrintBean printBean, List<String> bags) {
        BatchAddPrintRecordParam param = new BatchAddPrintRecordParam();
        // Each printed part sets its field to the literal "print"; delivery and dispatch share
        // takeUnion, so printing either one marks it.
        if (printBean.isPrintCustomer()) {
            param.setCustomerUnion("print");
        }
        if (printBean.isPrintSutb()) {
            param.setStubCouplet("print");
        }
        if (printBean.isPrintDelivery() || printBean.isPrintDispath()) {
            param.setTakeUnion("print");
        }
        if (printBean.isPrintLabel() && bags != null) {
            // Tag ids are only sent for label jobs that pass a non-null bag list, joined into one
            // string by CommonUtil.list2String.
            param.setTagIds(CommonUtil.list2String(bags));
        }
        if (printBean.isReprint()) {
        }
        // Requires the bean's OrderPrintBean to be set; PrintManager sets it before waybill and
        // label jobs start.
        param.setPrintRefId(printBean.getOrderPrintBean().getOrderId());
        param.setPrintRefNo(printBean.getOrderPrintBean().getOrderNo());
        PrintTemplatePresenter printTemplatePresenter = new PrintTemplatePresenter();
        printTemplatePresenter.batchAddPrintRecord(param);
    }

}
