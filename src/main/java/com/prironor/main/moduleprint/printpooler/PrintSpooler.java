/*
 * Turns a request to print a waybill, a batch of waybills or a pre-order label into BluePrint
 * jobs. The constructor copies saved printer settings into the static PrintConfig and reads the
 * configured label cap. Each public method first runs checkPrint against that PrintConfig, then
 * asks PrintSpoolerService for the order data. Each reply's JSON is parsed twice, into an
 * OrderPrintBean and into a flat string map; the label range and reprint marks are filled in, and
 * the resulting PrintBean list goes to a new BluePrint whose startPrint is called. Because
 * PrintConfig is static, building a spooler also changes the settings any other code reads from
 * it.
 */
package com.prironor.main.moduleprint.printpooler;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.google.gson.JsonObject;
import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.core.util.FastJsonUtils;
import com.prironor.main.core.util.JsonUtills;
import com.prironor.main.core.util.X;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.modulebase.cache.ConfigSystemAccess;
import com.prironor.main.modulebase.cache.SharedPreferencesUser;
import com.prironor.main.moduleprint.entity.bean.OrderPrintBean;
import com.prironor.main.moduleprint.entity.bean.PrintBean;
import com.prironor.main.moduleprint.entity.bean.PrintConfig;
import com.prironor.main.moduleprint.entity.bean.Printer;
import com.prironor.main.moduleprint.printpooler.core.BluePrint;
import com.prironor.main.moduleprint.utils.PrintConvertUtil;
import com.prironor.main.moduleprint.utils.SharedPreferencesPrinter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PrintSpooler {

    /**
     * Upper bound on labels per waybill, taken from system config. 0 means no cap; otherwise the
     * end label is the smaller of this and the item count. For example, a cap of 5 with 8 items
     * prints labels 1 to 5, and a cap of 10 with 8 items prints 1 to 8.
     */
    private int labelPrintMax = 0;

    /**
     * Copies the saved printer settings into the static PrintConfig each time a spooler is built.
     * Wi-Fi is checked after Bluetooth, so it wins if both are enabled; paper likewise wins over
     * label. If neither Bluetooth nor Wi-Fi is enabled, both are switched off; if neither paper
     * nor label is set, PrintConfig keeps its earlier values for those.
     */
    public PrintSpooler() {
        Printer printInfo = SharedPreferencesPrinter.getInstance().getPrint(X.app());
        if (printInfo.isBlueEnable()) {
            PrintConfig.IS_BLUE_ENABLE = true;
            PrintConfig.IS_WIFI_ENABLE = false;
            PrintConfig.ADDRESS_ORDER = printInfo.getBlueOrderAddress();
            PrintConfig.ADDRESS_LABEL = printInfo.getBlueLabelAddress();
        }
        if (printInfo.isWifiEnabel()) {
            PrintConfig.IS_BLUE_ENABLE = false;
            PrintConfig.IS_WIFI_ENABLE = true;
            PrintConfig.ADDRESS_ORDER = printInfo.getWifiOrderAddress();
            PrintConfig.ADDRESS_LABEL = printInfo.getWifiLabelAddress();
        }
        if (!printInfo.isBlueEnable() && !printInfo.isWifiEnabel()) {
            PrintConfig.IS_BLUE_ENABLE = false;
            PrintConfig.IS_WIFI_ENABLE = false;
        }

        if (printInfo.isOrderLabel()) {
            PrintConfig.ORDER_LABEL = true;
            PrintConfig.ORDER_PAPER = false;
        }
        if (printInfo.isOrderPaper()) {
            PrintConfig.ORDER_LABEL = false;
            PrintConfig.ORDER_PAPER = true;
        }

        // The cap comes from the system config parameter labelPrintedNumber and passes through
        // judgmentCostValue before parsing; parseInt throws NumberFormatException unless that
        // result is a plain integer, which would make the constructor fail.
        String labelPrintMaxStr = new ConfigSystemAccess(X.app())
                .query("labelPrintedNumber").getParamValue();
        labelPrintMaxStr = CommonUtil.judgmentCostValue(labelPrintMaxStr);
        labelPrintMax = Integer.parseInt(labelPrintMaxStr);
    }

    /** 打印运单 需要先接收客户端传来的ID，再拿这个id去后台取运单打印信息
     *
     * @param printItem 打印Bean
     */
    public void print(final PrintBean printItem) {

        // A null bean or an empty order id stops here with a toast, before the printer check and
        // before any request.
        if (printItem == null || TextUtils.isEmpty(printItem.getOrderId())) {
            ToastUtil.showToast("打印运单ID不存在");
            return;
        }

        if (!checkPrint()) {
            return;
        }

        String orderId = printItem.getOrderId();
        // A reprint is flagged to the server with "1"; a normal print sends an empty string, not
        // null.
        String printType = printItem.isReprint() ? "1" : "";
        BaseObserver<BaseResponse<JsonObject>> result = RetrofitUtil.init().create(PrintSpoolerService.class)
                .getPrintOrder(orderId, printType)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<JsonObject>>(null) {
                    @Override
                    public void onNext(BaseResponse<JsonObject> response) {
                        // The Gson JsonObject is written out as text and passed through fastjson,
                        // and that one string feeds both the typed bean and the key/value map, so
                        // both describe the same reply.
                        String str = JSON.parseObject(response.getRows().toString()).toString();
                        OrderPrintBean orderHdr = FastJsonUtils.parseToObject(str, OrderPrintBean.class);
                        Map<String, String> printMap = JsonUtills.reflect(str);
                        //没有起始标签，默认从1开始打印
                        if (printItem.getStartLabel() == 0) {
                            printItem.setStartLabel(1);
                        }

                        // An end label of 0 means the caller set none, so it is derived from the
                        // item count and labelPrintMax; an end supplied by the caller is kept and
                        // only clamped below.
                        if (printItem.getEndLabel() == 0) {
                            //判断是否设置打印的标签数量
                            if (labelPrintMax == 0) {
                                printItem.setEndLabel(orderHdr.getItemQty());
                            } else {
                                //比较设置打印的标签数量和实际需要打印的标签数量谁大以最小的为准
                                if (labelPrintMax >= orderHdr.getItemQty()) {
                                    printItem.setEndLabel(orderHdr.getItemQty());
                                } else {
                                    printItem.setEndLabel(labelPrintMax);
                                }
                            }
                        }
                        //当标签结束数大于件数 则标签结束数等于件数
                        if (printItem.getEndLabel() > orderHdr.getItemQty()) {
                            printItem.setEndLabel(orderHdr.getItemQty());
                        }
                        // Reprint marks are set on orderHdr before printBeanToMap runs, so
                        // whatever that call copies from the bean into the map reflects them; for
                        // a normal print the department name is blanked rather than left as
                        // parsed.
                        if (printItem.isReprint()) {
                            orderHdr.setReprint("补打");
                            orderHdr.setPrintLabelBu("补");
                            orderHdr.setPrintLabelQuan("〇");
                            orderHdr.setCurrentOperationDeptName(SharedPreferencesUser.getInstance().getUser(X.app()).getDeptName());
                        } else {
                            orderHdr.setCurrentOperationDeptName("");
                        }
                        // The caller's own PrintBean is filled in and sent, so its start and end
                        // labels stay changed after this call.
                        printItem.setOrderPrintBean(orderHdr);
                        PrintConvertUtil.printBeanToMap(printMap, orderHdr);
                        printItem.setPrintMap(printMap);
                        List<PrintBean> printBeans = new ArrayList<>();
                        printBeans.add(printItem);

                        BluePrint bluePrint = new BluePrint(printBeans);
                        bluePrint.startPrint();
                    }
                });
    }

    /**
     * 批量打印运单
     *
     * @param queryParam 多运单
     */
    public void printOrders(PrintBean queryParam) {
        if (!checkPrint()) {
            return;
        }
        // All waybill ids travel in this one string and are passed unchanged as the orderIds
        // field.
        String orderIds = queryParam.getOrderId();
        String printType = queryParam.isReprint() ? "1" : "";
        BaseObserver<BaseResponse<List<JsonObject>>> result = RetrofitUtil.init()
                .create(PrintSpoolerService.class)
                .getPrintOrders(orderIds, printType)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<JsonObject>>>(null) {
                    @Override
                    public void onNext(BaseResponse<List<JsonObject>> response) {
                        List<PrintBean> printItems = new ArrayList<>();
                        List<JsonObject> objs = response.getRows();
                        // The department name is read once for the whole batch and reused for
                        // every reprinted waybill.
                        String deptName = SharedPreferencesUser.getInstance().getUser(X.app()).getDeptName();
                        for (JsonObject obj : objs) {
                            // Each returned row gets a fresh PrintBean that copies only the
                            // section flags from queryParam; the caller's start and end labels are
                            // not used, so every waybill prints from label 1.
                            PrintBean printItem = new PrintBean();
                            String str = JSON.parseObject(obj.toString()).toString();
                            Map<String, String> printMap = JsonUtills.reflect(str);
                            OrderPrintBean orderHdr = FastJsonUtils.parseToObject(str, OrderPrintBean.class);

                            printItem.setPrintCustomer(queryParam.isPrintCustomer());
                            printItem.setPrintSutb(queryParam.isPrintSutb());
                            printItem.setPrintDelivery(queryParam.isPrintDelivery());
                            printItem.setPrintDispath(queryParam.isPrintDispath());
                            printItem.setPrintLabel(queryParam.isPrintLabel());

                            printItem.setStartLabel(1);

                            //判断是否设置打印的标签数量
                            if (labelPrintMax == 0) {
                                printItem.setEndLabel(orderHdr.getItemQty());
                            } else {
                                //比较设置打印的标签数量和实际需要打印的标签数量谁大以最小的为准
                                if (labelPrintMax >= orderHdr.getItemQty()) {
                                    printItem.setEndLabel(orderHdr.getItemQty());
                                } else {
                                    printItem.setEndLabel(labelPrintMax);
                                }
                            }
                            if (queryParam.isReprint()) {
                                orderHdr.setReprint("补打");
                                orderHdr.setPrintLabelBu("补");
                                orderHdr.setPrintLabelQuan("〇");
                                orderHdr.setCurrentOperationDeptName(deptName);
                            } else {
                                orderHdr.setCurrentOperationDeptName("");
                            }
                            printItem.setOrderPrintBean(orderHdr);

                            PrintConvertUtil.printBeanToMap(printMap, orderHdr);
                            printItem.setPrintMap(printMap);
                            printItems.add(printItem);
                        }
                        // All waybills go to one BluePrint as a single job list; an empty reply
                        // list still creates and starts it with no items.
                        BluePrint bluePrint = new BluePrint(printItems);
                        bluePrint.startPrint();
                    }

                });
    }

    /**
     * 打印预开单标签
     * @param preOrderBarNo 预开单条码号
     */
    public void printPreOrder(String preOrderBarNo) {
        // An empty bar number stops with a toast, before the printer check and the request.
        if (TextUtils.isEmpty(preOrderBarNo)) {
            ToastUtil.showToast("打印订单编号不存在");
            return;
        }
        if (!checkPrint()) {
            return;
        }
        BaseObserver<BaseResponse<JsonObject>> result = RetrofitUtil.init().create(PrintSpoolerService.class)
                .selectPrintByPreOrderBar(preOrderBarNo)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<JsonObject>>(null) {
                    @Override
                    public void onNext(BaseResponse<JsonObject> response) {
                        String str = JSON.parseObject(response.getRows().toString()).toString();
                        OrderPrintBean orderHdr = FastJsonUtils.parseToObject(str, OrderPrintBean.class);
                        Map<String, String> printMap = JsonUtills.reflect(str);

                        PrintBean printItem = new PrintBean();
                        // Only the label is printed and the pre-order stock check flag is set.
                        // Start and end labels keep PrintBean's defaults, and no reprint marks or
                        // department name are applied.
                        printItem.setPrintLabel(true);
                        printItem.setPreOrderStockCheck(true);
                        printItem.setOrderPrintBean(orderHdr);
                        PrintConvertUtil.printBeanToMap(printMap, orderHdr);
                        printItem.setPrintMap(printMap);
                        List<PrintBean> printBeans = new ArrayList<>();
                        printBeans.add(printItem);

                        BluePrint bluePrint = new BluePrint(printBeans);
                        bluePrint.startPrint();
                    }
                });
    }

    /**
     * Two conditions must hold: at least one of Bluetooth or Wi-Fi is enabled in PrintConfig, and
     * at least one of the order and label addresses is non-empty. Each failure shows its own toast
     * and returns false, so the caller sends no request.
     */
    private boolean checkPrint() {
        if (!PrintConfig.IS_BLUE_ENABLE && !PrintConfig.IS_WIFI_ENABLE) {
            ToastUtil.showToast("请启用蓝牙或WIFI打印机");
            return false;
        }
        if (TextUtils.isEmpty(PrintConfig.ADDRESS_ORDER) && TextUtils.isEmpty(PrintConfig.ADDRESS_LABEL)) {
            ToastUtil.showToast("请设置打印机地址");
            return false;
        }
        return true;
    }
}
