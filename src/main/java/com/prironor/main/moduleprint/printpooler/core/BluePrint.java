/*
 * Supplies the content drawn for each job: order parts and several kinds of label. Each part is
 * drawn through an inner class of BluePrintContent bound to the open printer. For barcode labels
 * it works out which numbers to print, writes each into the job's print map before drawing it, and
 * collects the printed numbers. A record is sent through addPrintRecord after the order parts and
 * again after the barcode labels.
 */
package com.prironor.main.moduleprint.printpooler.core;

import com.prironor.main.core.util.log.LogUtils;
import com.prironor.main.modulebase.entity.dicts.BarcodeType;
import com.prironor.main.moduleprint.entity.bean.OrderBarPrintBean;
import com.prironor.main.moduleprint.entity.bean.OrderPrintBean;
import com.prironor.main.moduleprint.entity.bean.PrintBean;
import com.prironor.main.moduleprint.entity.bean.TransportHdrPrintBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class BluePrint extends BasePrint{

    public BluePrint(List<PrintBean> list){
        super(list);
    }

    /**
     * On the single-printer path, order parts always print before labels within one open session.
     */
    @Override
    protected void performPrint(PrintBean printBean, BluePrintContent blueContent) throws Exception {
        if(printBean.isPrintCustomer() || printBean.isPrintSutb() || printBean.isPrintDelivery() || printBean.isPrintDispath()){
            performPrintOrder(printBean, blueContent);
        }
        if(printBean.isPrintLabel() || printBean.isPrintHdLabel() || printBean.isPrintVoyage() || printBean.isPrintTransportLabel()){
            performPrintLabel(printBean, blueContent);
        }
    }

    @Override
    protected void performPrintOrder(PrintBean printBean, BluePrintContent blueContent) throws Exception {
        LogUtils.e("TAG", "打印运单");
        if (printBean.isPrintCustomer()) {
            IPrintContent printContent = blueContent.new PrintOrderCustomer();
            printContent.print(printBean.getPrintMap());
        }
        if (printBean.isPrintSutb()) {
            IPrintContent printContent = blueContent.new PrintOrderSub();
            printContent.print(printBean.getPrintMap());
        }
        // Delivery and dispatch both print two parts from the same map: the delivery form here and
        // its stub below.
        if (printBean.isPrintDelivery() || printBean.isPrintDispath()) {
            IPrintContent printContent = blueContent.new PrintOrderDelivery();
            printContent.print(printBean.getPrintMap());
        }
        if (printBean.isPrintDelivery() || printBean.isPrintDispath()) {
            IPrintContent printContent = blueContent.new PrintOrderDeliveryStu();
            printContent.print(printBean.getPrintMap());
        }

        // Called once after all order parts, with a null list so addPrintRecord marks order parts
        // rather than tag ids.
        addPrintRecord(printBean, null);
    }

    @Override
    protected void performPrintLabel(PrintBean printBean, BluePrintContent blueContent) throws Exception {
        // Three ways of choosing barcodes follow. Each writes curQty, orderBarNo and orderBarPrint
        // into both the order bean and the job's own print map, so after the loop both hold the
        // last label's values.
        if (printBean.isPrintLabel()) {
            IPrintContent printContent = blueContent.new PrintLabel();
            List<String> orderBarNos = printBean.getOrderBarNoList();
            List<String> tagIds = new ArrayList<>();
            OrderPrintBean orderPrintBean = printBean.getOrderPrintBean();
            List<OrderBarPrintBean> orderBarList = orderPrintBean.getOrderBarNos();
            Map<String, String> printMap = printBean.getPrintMap();
            String printNo = "";
            // Stock-check jobs print every barcode in the order's list, numbering curQty 1, 2, 3
            // in list order.
            if (printBean.isPreOrderStockCheck() && orderBarList != null && orderBarList.size() > 0) {
                int curQty = 0;
                for (OrderBarPrintBean orderBarPrintBean : orderBarList) {
                    curQty++;
                    // The pattern matches each character except the last, and "$0 " puts it back
                    // followed by a space, so "AB-3-1" becomes "A B - 3 - 1".
                    printNo = orderBarPrintBean.getOrderBarPrint().replaceAll(".{1}(?!$)", "$0 ");
                    orderPrintBean.setCurQty(curQty);
                    orderPrintBean.setOrderBarNo(orderBarPrintBean.getOrderBarNo());
                    orderPrintBean.setOrderBarPrint(printNo);
                    printMap.put("curQty", String.valueOf(curQty));
                    printMap.put("orderBarNo", orderBarPrintBean.getOrderBarNo());
                    printMap.put("orderBarPrint", printNo);
                    printContent.print(printMap);
                    tagIds.add(orderPrintBean.getOrderBarNo());
                }
            } else if (orderBarNos != null && orderBarNos.size() != 0) {
                if (orderBarList != null && orderBarList.size() > 0) {
                    for (String orderBarNo : orderBarNos) {
                        for (int i = 1; i <= orderBarList.size(); i++) {
                            if (orderBarNo.equals(orderBarList.get(i-1).getOrderBarNo())) {
                                OrderBarPrintBean orderBarPrintBean = orderBarList.get(i-1);
                                printNo = orderBarPrintBean.getOrderBarPrint().replaceAll(".{1}(?!$)", "$0 ");
                                orderPrintBean.setCurQty(i);
                                orderPrintBean.setOrderBarNo(orderBarPrintBean.getOrderBarNo());
                                orderPrintBean.setOrderBarPrint(printNo);
                                printMap.put("curQty", String.valueOf(i));
                                printMap.put("orderBarNo", orderBarPrintBean.getOrderBarNo());
                                printMap.put("orderBarPrint", printNo);
                                printContent.print(printMap);
                                tagIds.add(orderPrintBean.getOrderBarNo());
                                break;
                            }
                        }
                    }
                } else {
                    // Without a barcode list, numbers are built as order number plus
                    // formatOrderBarNoByIndex(i) for i from 1 to itemQty. Only those equal to a
                    // requested number print, and the inner loop does not stop at a match, so a
                    // number requested twice prints twice.
                    for (int i = 1; i <= orderPrintBean.getItemQty(); i++) {
                        // Text is orderNo-itemQty-i: order "AB" with 3 items gives "AB-3-1" for
                        // the first label.
                        String orderBarPrint = orderPrintBean.getOrderNo() + "-" + orderPrintBean.getItemQty() + "-" + i;
                        printNo = orderBarPrint.replaceAll(".{1}(?!$)", "$0 ");
                        orderPrintBean.setCurQty(i);
                        orderPrintBean.setOrderBarNo(orderPrintBean.getOrderNo() + BarcodeType.formatOrderBarNoByIndex(i));
                        orderPrintBean.setOrderBarPrint(printNo);
                        printMap.put("curQty", String.valueOf(i));
                        printMap.put("orderBarNo", orderPrintBean.getOrderNo() + BarcodeType.formatOrderBarNoByIndex(i));
                        printMap.put("orderBarPrint", printNo);
                        for (String orderBarNo : orderBarNos) {
                            if (orderBarNo.equals(orderPrintBean.getOrderBarNo())) {
                                printContent.print(printMap);
                                tagIds.add(orderPrintBean.getOrderBarNo());
                            }
                        }
                    }
                }
            } else {
                // With no stock check and no requested numbers, the range startLabel to endLabel
                // prints inclusively: start 2 and end 3 prints labels 2 and 3, and a start above
                // the end prints none.
                for (int i = printBean.getStartLabel(); i <= printBean.getEndLabel(); i++) {
                    String orderBarPrint = orderPrintBean.getOrderNo() + "-" + orderPrintBean.getItemQty() + "-" + i;
                    printNo = orderBarPrint.replaceAll(".{1}(?!$)", "$0 ");
                    orderPrintBean.setCurQty(i);
                    orderPrintBean.setOrderBarNo(orderPrintBean.getOrderNo() + BarcodeType.formatOrderBarNoByIndex(i));
                    orderPrintBean.setOrderBarPrint(printNo);
                    printMap.put("curQty", String.valueOf(i));
                    printMap.put("orderBarNo", orderPrintBean.getOrderNo() + BarcodeType.formatOrderBarNoByIndex(i));
                    printMap.put("orderBarPrint", printNo);
                    printContent.print(printMap);
                    tagIds.add(orderPrintBean.getOrderBarNo());
                }
            }
            // Sent even when no label was printed, in which case tagIds is empty.
            addPrintRecord(printBean, tagIds);
        }
        if (printBean.isPrintHdLabel()) {
            IPrintContent printContent = blueContent.new PrintHdLabel();
            printContent.print(printBean.getPrintMap());
        }
        if (printBean.isPrintVoyage()) {
            IPrintContent printContent = blueContent.new PrintVoyage();
            printContent.print(printBean.getVoyageDtlPrintBean());
        }
        if (printBean.isPrintTransportLabel()) {
            IPrintContent printContent = blueContent.new PrintTransportLabel();
            List<TransportHdrPrintBean> transportHdrPrintBeanList = printBean.getTransportHdrPrintList();
            // One transport label is printed per header bean, in list order.
            for (int i = 0; i < transportHdrPrintBeanList.size(); i++) {
                printContent.print(transportHdrPrintBeanList.get(i));
            }
        }
    }

}
