/*
 * Sends order and label print jobs to a network label printer as TSC command buffers. performPrint
 * picks the order path, the label path or both from the PrintBean flags. Each path opens the
 * Ethernet port, builds a fresh command buffer per label between startPrintLabel and
 * endPrintLabel, and closes the port in a finally block. The print record is added only after the
 * port closes, and only if no exception was thrown. Printer replies reach a callback that ignores
 * them.
 */
package com.prironor.main.moduleprint.wifiwh;

import com.gprinterio.GpCom;
import com.gprinterio.GpDevice;
import com.gprinterio.PrinterRecieveListener;
import com.printer.TscCommand;
import com.prironor.main.modulebase.entity.dicts.BarcodeType;
import com.prironor.main.moduleprint.BasePrint;
import com.prironor.main.moduleprint.entity.bean.OrderPrintBean;
import com.prironor.main.moduleprint.entity.bean.PrintBean;
import com.prironor.main.moduleprint.entity.bean.PrintConfig;
import com.prironor.main.moduleprint.utils.WifiSocketUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

public class WifiPrintWH extends BasePrint {
    private GpDevice mGpDevice;
    private TscCommand mTsc;

    public WifiPrintWH(List<PrintBean> printBeans) {
        super(printBeans);
        mGpDevice = new GpDevice();
        mGpDevice.registerCallback(new PrinterRecieveListener() {
            @Override
            public GpCom.ERROR_CODE ReceiveData(Vector<Byte> vector) {
                return null;
            }
        });
    }


    @Override
    protected void performPrint(PrintBean printBean) throws Exception {
        // The order and label paths each open and close the port on their own, so both can run for
        // one bean.
        if (printBean.isPrintCustomer() || printBean.isPrintSutb() || printBean.isPrintDelivery() || printBean.isPrintDispath()) {
            performPrintOrder(printBean);
        }
        if (printBean.isPrintLabel()) {
            performPrintLabel(printBean);
        }
    }

    private void performPrintOrder(PrintBean printBean) throws Exception {
        // The port is opened before the try, so a failure here skips the closePort call.
        mGpDevice.openEthernetPort(PrintConfig.ADDRESS_LABEL, 9100);
        try {

        WifiPrintContentWH content = new WifiPrintContentWH();
        if (printBean.isPrintCustomer()) {
            startPrintLabel();
            content.new PrintOrderCustomer().print(printBean.getOrderPrintBean());
            endPrintLabel();
        }
        if (printBean.isPrintSutb()) {
            startPrintLabel();

            endPrintLabel();
        }
        if (printBean.isPrintDelivery() || printBean.isPrintDispath()) {
            startPrintLabel();

            endPrintLabel();
        }

        } finally {
            mGpDevice.closePort();
        }

        // Order jobs are recorded with no list of barcode numbers.
        addPrintRecord(printBean, null);
    }

    private void performPrintLabel(PrintBean printBean) throws Exception {
        mGpDevice.openEthernetPort(PrintConfig.ADDRESS_LABEL, 9100);

        List<String> orderBarNoList = printBean.getOrderBarNoList();
        List<String> printedOrderBarNoList = new ArrayList<>();
        OrderPrintBean orderPrintBean = printBean.getOrderPrintBean();
        try {

        if (orderBarNoList == null || orderBarNoList.size() == 0) {
            /*
            打印当前运单标签
             */
            for (int i = printBean.getStartLabel(); i <= printBean.getEndLabel(); i++) {
                // The shared OrderPrintBean is changed in place for each label and keeps the
                // values of the last label printed.
                orderPrintBean.setCurQty(i);
                // From startLabel to endLabel inclusive; if startLabel is greater than endLabel,
                // nothing prints and the recorded list is empty.
                orderPrintBean.setOrderBarNo(orderPrintBean.getOrderNo() + BarcodeType.formatOrderBarNoByIndex(i));

                startPrintLabel();
                // startPrintLabel must run first, because it replaces mTsc and PrintLabel is built
                // with the current buffer.
                WifiPrintContentWH.PrintLabel printLabel = new WifiPrintContentWH().new PrintLabel(mTsc);
                printLabel.print(orderPrintBean);
                endPrintLabel();

                printedOrderBarNoList.add(orderPrintBean.getOrderBarNo());
            }
        } else {
            /*
            打印指定标签
             */
            for (int i = 1; i <= orderPrintBean.getItemQty(); i++) {
                orderPrintBean.setCurQty(i);
                orderPrintBean.setOrderBarNo(orderPrintBean.getOrderNo() + BarcodeType.formatOrderBarNoByIndex(i));

                // Only item numbers from 1 to itemQty whose barcode appears in the list are
                // printed. With itemQty 3 and a list holding only the number built for index 2,
                // one label prints. A number listed twice prints and is recorded twice.
                for (String orderBarNo : orderBarNoList) {
                    if (orderBarNo.equals(orderPrintBean.getOrderBarNo())) {

                        startPrintLabel();
                        WifiPrintContentWH.PrintLabel printLabel = new WifiPrintContentWH().new PrintLabel(mTsc);
                        printLabel.print(orderPrintBean);
                        endPrintLabel();

                        printedOrderBarNoList.add(orderPrintBean.getOrderBarNo());
                    }
                }
            }
        }

        } finally {
            mGpDevice.closePort();
        }

        addPrintRecord(printBean, printedOrderBarNoList);
    }

    /**
     * Keeps calling OpenPrinter one second apart until it returns true, recursing once per failed
     * try; an interrupted wait is printed and the next try starts at once.
     */
    private boolean openPrinter(String address) {
        boolean open = WifiSocketUtil.OpenPrinter(address);
        if (open) {
            return true;
        } else {
            try {
                Thread.sleep(1 * 1000);  //多少毫秒单位
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            return openPrinter(address);
        }
    }

    private void startPrintLabel() {
        // Each label gets a new buffer, so commands from the previous label are dropped; the clear
        // command comes last so drawing commands added afterwards start on a blank label.
        mTsc = new TscCommand(80, 60, 0);
        mTsc.addReference(0, 10);
        mTsc.addSpeed(TscCommand.SPEED.SPEED1DIV5);
        mTsc.addDensity(TscCommand.DENSITY.DNESITY8);
        mTsc.addDirection(TscCommand.DIRECTION.FORWARD);
        mTsc.addCls();
    }

    private void endPrintLabel() {
        // Adds the print command and a beep, then sends the whole buffer at once.
        mTsc.addPrint(1, 1);
        mTsc.addSound(2, 100);

        Vector<Byte> datas = mTsc.getCommand();
        mGpDevice.sendDataImmediately(datas);
    }
}
