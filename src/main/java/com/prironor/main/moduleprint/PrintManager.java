/*
 * Entry point for printing waybills, labels, voyage sheets, transport flow sheets and payment
 * receipts. In new-print mode, print, printOrders and printPreOrder forward to a PrintSpooler.
 * Otherwise the constructor loads the saved printer settings into the static PrintConfig flags and
 * addresses and reads the label print cap. In this mode each method validates its input, runs
 * checkPrint, fetches print data from the server, wraps it in PrintBean objects and passes them to
 * InitPrint with the name of either the order printer or the label printer. Printer names are
 * looked up once in the constructor, so a manager built before a printer change keeps the old
 * names.
 */
package com.prironor.main.moduleprint;

import android.text.TextUtils;

import com.prironor.main.core.Config;
import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.core.util.X;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.modulebase.cache.ConfigSystemAccess;
import com.prironor.main.modulebase.cache.SharedPreferencesUser;
import com.prironor.main.moduleprint.entity.bean.OrderPrintBean;
import com.prironor.main.moduleprint.entity.bean.PaymentPrintBean;
import com.prironor.main.moduleprint.entity.bean.PrintBean;
import com.prironor.main.moduleprint.entity.bean.PrintConfig;
import com.prironor.main.moduleprint.entity.bean.Printer;
import com.prironor.main.moduleprint.entity.bean.TransportHdrPrintBean;
import com.prironor.main.moduleprint.entity.bean.VoyageDtlPrintBean;
import com.prironor.main.moduleprint.printpooler.PrintSpooler;
import com.prironor.main.moduleprint.utils.BluePrintUtil;
import com.prironor.main.moduleprint.utils.SharedPreferencesPrinter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PrintManager {
    /**
     * Name found in the address map for the order printer address; if the address is missing from
     * the map this is null, and InitPrint then shows its "no printer name" toast.
     */
    private String mPrintNameOrder;
    private String mPrintNameLabel;
    /**
     * Maximum labels per order; 0 means no cap. Only the constructor's non-new-print branch
     * changes it.
     */
    private int labelPrintMax = 0;//默认不做限制，0
    private PrintSpooler mPrinter;

    public PrintManager() {
        // In new-print mode labelPrintMax is never loaded, and mPrinter is created only here. Any
        // method that uses mPrinter must check newPrint first.
        if (Config.newPrint) {
            mPrinter = new PrintSpooler();
        }else {
            Printer printer = SharedPreferencesPrinter.getInstance().getPrint(X.app());
            // Both flags are reset first because PrintConfig is static and shared with BasePrint
            // and InitPrint, so values left by an earlier manager would otherwise carry over.
            PrintConfig.IS_BLUE_ENABLE = false;
            PrintConfig.IS_WIFI_ENABLE = false;
            if (printer.isBlueEnable()) {
                PrintConfig.IS_BLUE_ENABLE = true;
                PrintConfig.IS_WIFI_ENABLE = false;
                PrintConfig.ADDRESS_ORDER = printer.getBlueOrderAddress();
                PrintConfig.ADDRESS_LABEL = printer.getBlueLabelAddress();
            }
            // Checked after Bluetooth, so if both are saved as enabled, Wi-Fi wins and its
            // addresses replace the Bluetooth ones.
            if (printer.isWifiEnabel()) {
                PrintConfig.IS_BLUE_ENABLE = false;
                PrintConfig.IS_WIFI_ENABLE = true;
                PrintConfig.ADDRESS_ORDER = printer.getWifiOrderAddress();
                PrintConfig.ADDRESS_LABEL = printer.getWifiLabelAddress();
            }
            PrintConfig.FORWARD_BACK = printer.isForwardBack();
            //获取标签打印上限
            ConfigSystemAccess configSystemAccess = new ConfigSystemAccess(X.app());
            // The cap comes from the system config value after judgmentCostValue; a result that is
            // not an integer makes parseInt throw from the constructor.
            labelPrintMax = Integer.parseInt(CommonUtil.judgmentCostValue(configSystemAccess.query("labelPrintedNumber").getParamValue()));
        }
        // In new-print mode the lookup uses whatever addresses PrintConfig already holds.
        Map<String, String> printList = BluePrintUtil.getAddressMap();
        //根据地址获取打印机名称
        mPrintNameOrder = printList.get(PrintConfig.ADDRESS_ORDER);
        mPrintNameLabel = printList.get(PrintConfig.ADDRESS_LABEL);
    }

    /**
     * 打印单个运单
     */
    public void print(PrintBean printBean) {
        // The spooler gets the bean before the null and order-id checks below are run.
        if (Config.newPrint) {
            mPrinter.print(printBean);
            return;
        }
        if (printBean == null || TextUtils.isEmpty(printBean.getOrderId())) {
            ToastUtil.showToast("打印运单ID不存在");
            return;
        }
        if (!checkPrint()) {
            return;
        }
        PrintService printService = RetrofitUtil.init().create(PrintService.class);
        // The reprint flag is sent to the server as "1" or "0".
        String reprintFlag = printBean.isReprint() ? "1" : "0";
        printService.getPrintOrder(printBean.getOrderId(), reprintFlag)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<OrderPrintBean>>(null) {
                    @Override
                    public void onNext(BaseResponse<OrderPrintBean> baseResponse) {
                        OrderPrintBean orderPrintBean = baseResponse.getRows();
                        // Label range defaults: a start of 0 becomes 1. An end of 0 becomes the
                        // order's item count, lowered to the cap when a cap is set. For example,
                        // with 12 items a cap of 10 gives 10, while a cap of 0 or 20 gives 12.
                        // Non-zero values set by the caller are kept.
                        if (printBean.getStartLabel() == 0) {
                            printBean.setStartLabel(1);
                        }
                        if (printBean.getEndLabel() == 0) {
                            if (labelPrintMax == 0) {
                                printBean.setEndLabel(orderPrintBean.getItemQty());
                            } else if (labelPrintMax >= orderPrintBean.getItemQty()) {
                                printBean.setEndLabel(orderPrintBean.getItemQty());
                            } else {
                                printBean.setEndLabel(labelPrintMax);
                            }
                        }
                        // Reprints get the reprint marks and the operator's department name; other
                        // jobs clear the department name to an empty string.
                        if (printBean.isReprint()) {
                            //补打添加补字
                            orderPrintBean.setReprint("补打");
                            //运单标签带上补标记
                            orderPrintBean.setPrintLabelBu("补");
                            //运单标签带上补标记
                            orderPrintBean.setPrintLabelQuan("〇");
                            //设置当前操作人员部门名称
                            orderPrintBean.setCurrentOperationDeptName(SharedPreferencesUser.getInstance().getUser(X.app()).getDeptName());
                        } else {
                            orderPrintBean.setCurrentOperationDeptName("");
                        }
                        printBean.setOrderPrintBean(orderPrintBean);
                        List<PrintBean> list = new ArrayList<>();
                        list.add(printBean);
                        // Label jobs go to the label printer's name and all other jobs go to the
                        // order printer's name.
                        if (printBean.isPrintLabel()) {
                            new InitPrint(list, mPrintNameLabel).print();
                        } else {
                            new InitPrint(list, mPrintNameOrder).print();
                        }
                    }
                });
    }

    /**
     * 打印多个运单
     */
    public void printOrders(PrintBean printBean) {
        if (Config.newPrint) {
            mPrinter.printOrders(printBean);
            return;
        }
        if (!checkPrint()) {
            return;
        }
        PrintService printService = RetrofitUtil.init().create(PrintService.class);
        String reprintFlag = printBean.isReprint() ? "1" : "0";
        printService.getPrintOrders(printBean.getOrderId(), reprintFlag)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<OrderPrintBean>>>(null) {
                    @Override
                    public void onNext(BaseResponse<List<OrderPrintBean>> baseResponse) {
                        // Each returned order gets a fresh PrintBean that copies the part flags
                        // from the caller's bean. Unlike print(), the caller's start and end
                        // labels are not used here: every order starts at label 1.
                        List<PrintBean> list = new ArrayList<>();
                        List<OrderPrintBean> orderPrintBeans = baseResponse.getRows();
                        // Read once before the loop, since every reprinted order gets the same
                        // department name.
                        String deptName = SharedPreferencesUser.getInstance().getUser(X.app()).getDeptName();
                        for (OrderPrintBean orderPrintBean : orderPrintBeans) {
                            PrintBean printBeanClone = new PrintBean();
                            printBeanClone.setPrintCustomer(printBean.isPrintCustomer());
                            printBeanClone.setPrintSutb(printBean.isPrintSutb());
                            printBeanClone.setPrintDelivery(printBean.isPrintDelivery());
                            printBeanClone.setPrintDispath(printBean.isPrintDispath());
                            printBeanClone.setPrintLabel(printBean.isPrintLabel());
                            printBeanClone.setStartLabel(1);

                            // Same cap rule as in print(), applied per order, so orders with
                            // different item counts get different end labels.
                            if (labelPrintMax == 0) {
                                printBeanClone.setEndLabel(orderPrintBean.getItemQty());
                            } else if (labelPrintMax >= orderPrintBean.getItemQty()) {
                                printBeanClone.setEndLabel(orderPrintBean.getItemQty());
                            } else {
                                printBeanClone.setEndLabel(labelPrintMax);
                            }


                            if (printBean.isReprint()) {
                                //补打添加补字
                                orderPrintBean.setReprint("补打");
                                //运单标签带上补标记
                                orderPrintBean.setPrintLabelBu("补");
                                //运单标签带上补标记
                                orderPrintBean.setPrintLabelQuan("〇");
                                //设置当前操作人员部门名称
                                orderPrintBean.setCurrentOperationDeptName(deptName);
                            } else {
                                orderPrintBean.setCurrentOperationDeptName("");
                            }
                            // The server's bean is marked in place and attached; all orders go to
                            // one printer chosen from the caller's label flag.
                            printBeanClone.setOrderPrintBean(orderPrintBean);
                            list.add(printBeanClone);
                        }

                        if (printBean.isPrintLabel()) {
                            new InitPrint(list, mPrintNameLabel).print();
                        } else {
                            new InitPrint(list, mPrintNameOrder).print();
                        }
                    }
                });
    }

    /**
     * 打印出发班次信息单
     */
    public void printVoyageDtl(String voyageId) {
        if (TextUtils.isEmpty(voyageId)) {
            ToastUtil.showToast("打印车次ID不存在");
            return;
        }
        if (!checkPrint()) {
            return;
        }
        PrintService printService = RetrofitUtil.init().create(PrintService.class);
        // The sort spec is sent as a JSON string asking for ascending order number.
        printService.selectShortBargeVoyageDtlList(voyageId, "[{\"prop\":\"orderNo\",\"label\":\"运单号升序\",\"sortType\":\"asc\",\"tmsSort\":1}]")
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<VoyageDtlPrintBean>>(null) {
                    @Override
                    public void onNext(BaseResponse<VoyageDtlPrintBean> baseResponse) {
                        List<PrintBean> list = new ArrayList<>();
                        PrintBean printBean = new PrintBean();
                        VoyageDtlPrintBean voyageDtlPrintBean = baseResponse.getRows();
                        printBean.setVoyageDtlPrintBean(voyageDtlPrintBean);
                        // This flag tells the driver which template to use for the shared voyage
                        // bean; printVoyage sets a different flag on the same bean type.
                        printBean.setPrintVoyageDtl(true);
                        list.add(printBean);
                        //使用运单打印机
                        new InitPrint(list, mPrintNameOrder).print();
                    }
                });
    }

    /**
     * 打印任务流转单
     */
    public void printTransportLable(String taskId) {
        if (TextUtils.isEmpty(taskId)) {
            ToastUtil.showToast("打印任务ID不存在");
            return;
        }
        if (!checkPrint()) {
            return;
        }
        // The API takes an array of task ids, so the single id is wrapped in a one-element array.
        String[] taskIds = new String[1];
        taskIds[0] = taskId;
        PrintService printService = RetrofitUtil.init().create(PrintService.class);
        printService.selectTransportLabel(taskIds)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<TransportHdrPrintBean>>>(null) {
                    @Override
                    public void onNext(BaseResponse<List<TransportHdrPrintBean>> baseResponse) {
                        List<PrintBean> list = new ArrayList<>();
                        PrintBean printBean = new PrintBean();
                        printBean.setTransportHdrPrintList(baseResponse.getRows());
                        printBean.setPrintTransportLabel(true);
                        list.add(printBean);
                        //使用运单打印机
                        new InitPrint(list, mPrintNameOrder).print();
                    }
                });
    }

    /**
     * 打印车次单
     */
    public void printVoyage(String voyageId) {
        if (TextUtils.isEmpty(voyageId)) {
            ToastUtil.showToast("打印车次ID不存在");
            return;
        }
        if (!checkPrint()) {
            return;
        }
        PrintService printService = RetrofitUtil.init().create(PrintService.class);
        printService.selectVoyageInfoByVoyageId(voyageId)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<VoyageDtlPrintBean>>(null) {
                    @Override
                    public void onNext(BaseResponse<VoyageDtlPrintBean> baseResponse) {
                        List<PrintBean> list = new ArrayList<>();
                        PrintBean printBean = new PrintBean();
                        VoyageDtlPrintBean voyageDtlPrintBean = baseResponse.getRows();
                        printBean.setVoyageDtlPrintBean(voyageDtlPrintBean);
                        printBean.setPrintVoyage(true);
                        list.add(printBean);
                        // Unlike printVoyageDtl, the voyage sheet is sent to the label printer's
                        // name.
                        new InitPrint(list, mPrintNameLabel).print();
                    }
                });
    }

    /**
     * 打印回款回单
     */
    public void printPayment(String printId) {
        if (TextUtils.isEmpty(printId)) {
            ToastUtil.showToast("打印ID不能为空！");
            return;
        }
        if (!checkPrint()) {
            return;
        }
        PrintService printService = RetrofitUtil.init().create(PrintService.class);
        printService.printCodBatchHdr(printId)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<PaymentPrintBean>>(null) {
                    @Override
                    public void onNext(BaseResponse<PaymentPrintBean> baseResponse) {
                        List<PrintBean> list = new ArrayList<>();
                        PrintBean printBean = new PrintBean();
                        printBean.setPaymentPrintBean(baseResponse.getRows());
                        printBean.setPrintPaymentLabel(true);
                        list.add(printBean);
                        // Payment receipts are also sent to the label printer's name.
                        new InitPrint(list, mPrintNameLabel).print();
                    }
                });
    }

    /**
     * 按订单条码打印标签
     */
    public void printPreOrder(String preOrderBarNo) {
        if (Config.newPrint) {
            mPrinter.printPreOrder(preOrderBarNo);
            return;
        }
        if (TextUtils.isEmpty(preOrderBarNo)) {
            ToastUtil.showToast("打印订单编号不存在");
            return;
        }
        if (!checkPrint()) {
            return;
        }
        PrintService printService = RetrofitUtil.init().create(PrintService.class);
        printService.selectPrintByPreOrderBar(preOrderBarNo)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<OrderPrintBean>>(null) {
                    @Override
                    public void onNext(BaseResponse<OrderPrintBean> baseResponse) {
                        OrderPrintBean orderPrintBean = baseResponse.getRows();
                        PrintBean printBean = new PrintBean();
                        // Marked both as a label job and as a stock-check print, so it goes to the
                        // label printer with the stock-check flag set for the driver.
                        printBean.setPrintLabel(true);
                        printBean.setPreOrderStockCheck(true);
                        printBean.setOrderPrintBean(orderPrintBean);
                        List<PrintBean> list = new ArrayList<>();
                        list.add(printBean);
                        if (printBean.isPrintLabel()) {
                            new InitPrint(list, mPrintNameLabel).print();
                        } else {
                            new InitPrint(list, mPrintNameOrder).print();
                        }
                    }
                });

    }

    /**
     * 打印前检查
     */
    private boolean checkPrint() {
        // Fails with a toast when neither transport flag is set.
        if (!PrintConfig.IS_BLUE_ENABLE && !PrintConfig.IS_WIFI_ENABLE) {
            ToastUtil.showToast("请启用蓝牙或WIFI打印机");
            return false;
        }
        // Passes when at least one address is set; for example, a setup with only a label printer
        // still lets an order job through, and InitPrint then reports the missing name. Both
        // addresses must be non-null for isEmpty to be called.
        if (PrintConfig.ADDRESS_ORDER.isEmpty() && PrintConfig.ADDRESS_LABEL.isEmpty()) {
            ToastUtil.showToast("请设置打印机地址");
            return false;
        }
        return true;
    }
}
