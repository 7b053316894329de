/*
 * Turns a print bean into CPCL commands for a Bluetooth printer using print templates cached on
 * the device. Each inner IPrintContent class maps one bean type to a template code and calls
 * printFromPrintTemplate. That method loads the template rows for the code, starts a command
 * buffer sized from the first row's paper height, renders each row by type, appends print and beep
 * commands, and writes the buffer to the port. Template coordinates and sizes are in units that
 * RATE scales to printer dots. All renderers append to the shared mCpc buffer, so one template job
 * must finish before the next one starts on the same instance.
 */
package com.prironor.main.moduleprint.cpc;

import com.gprinternew.command.CpclCommand;
import com.gprinternew.io.BluetoothPort;
import com.prironor.main.core.util.X;
import com.prironor.main.moduleprint.IPrintContent;
import com.prironor.main.moduleprint.entity.bean.OrderPrintBean;
import com.prironor.main.moduleprint.entity.bean.PaymentPrintBean;
import com.prironor.main.moduleprint.entity.bean.TransportHdrPrintBean;
import com.prironor.main.moduleprint.entity.bean.VoyageDtlPrintBean;
import com.prironor.main.moduleprint.template.cache.PrintTemplateAccess;
import com.prironor.main.moduleprint.template.entity.ExtentConfigJson;
import com.prironor.main.moduleprint.template.entity.NoteConfig;
import com.prironor.main.moduleprint.template.entity.PrintTemplate;
import com.prironor.main.moduleprint.utils.PrintContentUtil;

import java.util.List;
import java.util.Vector;

/**
 * 打印的具体内容
 */

class BluePrintContentCPC {

    /**
     * The command buffer for the current job. It is replaced by each startPrint call, and every
     * render method and getFont append to it. Nothing may be rendered before startPrint has run.
     */
    CpclCommand mCpc;
    private BluetoothPort mPort;
    /**
     * Scale from template units to printer dots. For example, a template x of 10 becomes 80 dots.
     */
    private static final int RATE = 8;
    /**
     * Created on first use in printFromPrintTemplate and reused for later jobs on this instance.
     */
    private PrintTemplateAccess mPrintAaccess;

    public BluePrintContentCPC(BluetoothPort mPort) {
        this.mPort = mPort;
    }

    /**
     * 开始打印
     * @param width
     * @param high
     * @throws Exception
     */
    private void startPrint(int width, int high, String paperType) throws Exception {
        // A fresh buffer is made for each job so earlier commands are never sent again. The page
        // height is high times RATE, so a high of 75 gives a page of 600 dots.
        mCpc = new CpclCommand();
        mCpc.addInitializePrinter(high * RATE, 1);
    }

    /**
     * 结束打印
     * @param paperCode
     * @throws Exception
     */
    private void endPrint(String paperCode) throws Exception {
        // The whole buffer goes to the port in one write after the print and beep commands. The
        // 200 ms sleep runs before control returns to the caller.
        mCpc.addPrint();
        mCpc.addBeep(2);
        Vector<Byte> command = mCpc.getCommand();
        mPort.writeDataImmediately(command);
        Thread.sleep(200);
    }

    /**
     * 模板打印方法的主表述
     * @param t
     * @param <T>
     * @throws Exception
     */
    private  <T> void printFromPrintTemplate(T t, String templateCode) throws Exception {
        if (mPrintAaccess == null) {
            mPrintAaccess = new PrintTemplateAccess(X.app());
        }

        // If no template is cached for the code, the method returns before startPrint, so nothing
        // is sent to the printer and no error is raised.
        List<PrintTemplate> printTemplates = mPrintAaccess.queryByTemplateType(templateCode);
        if (printTemplates == null || printTemplates.size() == 0) {
            return;
        }

        // Only the first row's NoteConfig sets the page size, even though every row carries its
        // own.
        NoteConfig noteConfig = printTemplates.get(0).getNoteConfig();
       int paperWidth = noteConfig.getPaperWidth();
       int paperHigh = noteConfig.getPaperHigh();

       String paperType = noteConfig.getPaperType().endsWith("lable") ? "29402" : "29401";
       startPrint(paperWidth, paperHigh, paperType);
        // Rows are rendered in the order the cache returns them, all into the one buffer.
        for (PrintTemplate printTemplate : printTemplates) {
            printInfo(printTemplate, t);
        }
       endPrint(!noteConfig.getPaperType().endsWith("lable") ? "29401" : "29402");
    }

    private  <T> void printInfo(PrintTemplate printTemplate, T t) throws Exception {
        printTemplate.getNoteConfig();
        // A print type with no matching case adds nothing to the buffer.
        switch (printTemplate.getPrintType()) {
            case "text":
                // Without ExtentConfigJson the text is drawn as one line. With it, the other
                // overload wraps the text into several lines.
                if (printTemplate.getExtentConfigJson() == null) {
                    printTextTemplate(printTemplate.getIntX(), printTemplate.getIntY(), printTemplate.getTextSize(),
                            printTemplate.getBold(), printTemplate.getRotate(), printTemplate.getContext(),
                            printTemplate.getWidth(), t);
                } else {
                    printTextTemplate(printTemplate.getIntX(), printTemplate.getIntY(), printTemplate.getTextSize(),
                            printTemplate.getBold(), printTemplate.getRotate(), printTemplate.getContext(),
                            printTemplate.getExtentConfigJson(), t);
                }
                break;
            case "list":

                break;
            case "barcode128":
                // The template context is resolved against the bean to get the barcode data.
                printBarCodeTemplate(printTemplate.getIntX(),printTemplate.getIntY(),printTemplate.getWidth(),
                        printTemplate.getHigh(),printTemplate.getRotate(),PrintContentUtil.getValueByFieldName(printTemplate.getContext(),t));
                break;
            case "qrcode":
                printQrCodeTemplate(printTemplate.getIntX(),printTemplate.getIntY(),printTemplate.getWidth(),PrintContentUtil.getValueByFieldName(printTemplate.getContext(),t) );
                break;
            case "line":
                printLineTemplate(printTemplate.getIntX(), printTemplate.getIntY(), printTemplate.getWidth(),
                        printTemplate.getHigh(), printTemplate.getRotate());
                break;
        }
    }

    private void printQrCodeTemplate(int intX, int intY, int width, String text) throws Exception {
        // The QR code is drawn 2 units below the template y. For example, y=10 gives 96 dots.
        mCpc.addBQrcode(intX * RATE, (intY + 2) * RATE, 2, width, text);
    }

    /**
     * 用于打印条形码
     * @param intX
     * @param intY
     * @param width
     * @param high
     * @param rotate
     * @param value
     * @throws Exception
     */
    private void printBarCodeTemplate(int intX, int intY, int width, int high, int rotate, String value) throws Exception {
        // The bar width doubles at a template width of 50 or more when not rotated, but needs more
        // than 50 when rotated. So width 50 gives bar width 2 at rotate 0 and bar width 1 at
        // rotate 90.
        int barWidth = 1;
        if(rotate > 0 ? width > 50 : width >= 50){
            barWidth = 2;
        }
        //条形码270旋转时 Y点坐标+1(除8px)
        if(rotate==90 || rotate==270){
            mCpc.addBarcode(CpclCommand.COMMAND.VBARCODE, CpclCommand.CPCLBARCODETYPE.CODE128, barWidth, CpclCommand.BARCODERATIO.Point4, high * RATE, intX * RATE, (intY + 1) * RATE, value);
            return;
        }
        mCpc.addBarcode(CpclCommand.COMMAND.BARCODE, CpclCommand.CPCLBARCODETYPE.CODE128, barWidth, CpclCommand.BARCODERATIO.Point4, high * RATE, intX * RATE, (intY + 2) * RATE, value);
    }

    /**
     * 打印线
     * @param intX
     * @param intY
     * @param width
     * @param high
     * @param rotate
     * @throws Exception
     */
    private void printLineTemplate(int intX, int intY, int width, int high, int rotate) throws Exception {
        // The line is drawn 3 units lower, and its length is high, not width. At x=5, y=10,
        // high=20 with rotate 0, it runs from (40,104) to (200,104). With rotate 90 it runs from
        // (40,104) to (40,264). Any rotation other than 90 draws a horizontal line.
        intY += 3;
        int newX = rotate == 90 ? intX : intX + high;
        int newY = rotate == 90 ? intY + high : intY;
        mCpc.addLine(intX * RATE, intY * RATE, newX * RATE, newY * RATE, 2);
    }

    /**
     * 用于打印字
     * @param intX
     * @param intY
     * @param textSize
     * @param bold
     * @param rotate
     * @param context
     * @param width
     * @param t
     * @param <T>
     * @throws Exception
     */
    private  <T> void printTextTemplate(int intX, int intY, int textSize, int bold, int rotate, String context, int width, T t)throws Exception{
        // Sizes of 4 and up are moved up by size minus 3 units. For example, size 5 at y=20 draws
        // at y=18, while sizes below 4 keep their y.
        if (textSize >= 4) {
            intY += 3;
            intY -= textSize;
        }
        mCpc.addSetbold(bold == 1 ? CpclCommand.BOLD.ON : CpclCommand.BOLD.OFF);

        // Any non-zero rotation uses the 90-degree text command at the adjusted y. Unrotated text
        // is shifted 1 unit down.
        if (rotate != 0) {
            mCpc.addText90(getFont(textSize), intX * RATE, intY * RATE, PrintContentUtil.getValueByFieldName(context, t));
        } else {
            mCpc.addText(getFont(textSize), intX * RATE, (intY + 1) * RATE, PrintContentUtil.getValueByFieldName(context,t));
        }
    }

    private <T> void printTextTemplate(int intX, int intY, int textSize, int bold, int rotate, String context, ExtentConfigJson extentConfig, T t) throws Exception{
        if (textSize >= 4) {
            intY += 3;
            intY -= textSize;
        }
        // The resolved value is split into lines by formatTextList. The line step is textHight, or
        // textSize when textHight is 0. With y=10 and a step of 4, the lines fall at 88, 120 and
        // 152 dots. This overload always draws unrotated text.
        List<String> strings = PrintContentUtil.formatTextList(PrintContentUtil.getValueByFieldName(context, t), extentConfig);
        int hight = extentConfig.getTextHight() == 0 ? textSize : extentConfig.getTextHight();
        mCpc.addSetbold(bold == 1 ? CpclCommand.BOLD.ON : CpclCommand.BOLD.OFF);
        for (int i = 0; i < strings.size(); i++) {
            mCpc.addText(getFont(textSize), intX * RATE, (intY + 1) * RATE + hight * RATE * i, strings.get(i));
        }
    }

    /**
     * 获取具体的字体
     * @param textSize
     * @return
     */
    private CpclCommand.TEXT_FONT getFont(int textSize) {
        // getFont also appends a magnification command as a side effect, so it must be called
        // while building each text command and not ahead of time. Size 4 gives 2x2 with FONT_3.
        // Sizes 5 and 6 are identical. Size 0, negative sizes and sizes above 8 fall to 4x4 with
        // FONT_0.
        CpclCommand.TEXT_FONT font = CpclCommand.TEXT_FONT.FONT_0;
        switch (textSize) {
            case 1:
                mCpc.addSetmag(1,1);
                font = CpclCommand.TEXT_FONT.FONT_3;
                break;
            case 2:
                mCpc.addSetmag(1,1);
                font = CpclCommand.TEXT_FONT.FONT_0;
                break;
            case 3:
                mCpc.addSetmag(1,1);
                font = CpclCommand.TEXT_FONT.FONT_4;
                break;
            case 4:
                mCpc.addSetmag(2,2);
                font = CpclCommand.TEXT_FONT.FONT_3;
                break;
            case 5:
                mCpc.addSetmag(2,2);
                font = CpclCommand.TEXT_FONT.FONT_0;
                break;
            case 6:
                mCpc.addSetmag(2,2);
                font = CpclCommand.TEXT_FONT.FONT_0;
                break;
            case 7:
                mCpc.addSetmag(3,3);
                font = CpclCommand.TEXT_FONT.FONT_4;
                break;
            case 8:
                mCpc.addSetmag(4,4);
                font = CpclCommand.TEXT_FONT.FONT_4;
                break;
            default:
                mCpc.addSetmag(4,4);
                font = CpclCommand.TEXT_FONT.FONT_0;
        }
        return font;
    }

    /**
     * 客户联打印
     */
    public class PrintOrderCustomer implements IPrintContent<OrderPrintBean> {
        @Override
        public void print(OrderPrintBean orderPrintBean) throws Exception {
            printFromPrintTemplate(orderPrintBean, "11003");
        }
    }
    //子联打印
    public class PrintOrderSub implements IPrintContent<OrderPrintBean> {
        @Override
        public void print(OrderPrintBean orderPrintBean) throws Exception {
            printFromPrintTemplate(orderPrintBean, "11004");
        }
    }
    //发货单打印
    public class PrintOrderDelivery implements IPrintContent<OrderPrintBean> {
        @Override
        public void print(OrderPrintBean orderPrintBean) throws Exception {
            printFromPrintTemplate(orderPrintBean, "11006");
        }
    }
    //发货单存根联打印
    public class PrintOrderDeliveryStu implements IPrintContent<OrderPrintBean> {
        @Override
        public void print(OrderPrintBean orderPrintBean) throws Exception {
            printFromPrintTemplate(orderPrintBean, "11007");
        }
    }

    //短途运单
    public class PrintTransport implements IPrintContent<VoyageDtlPrintBean> {
        @Override
        public void print(VoyageDtlPrintBean voyageHdrPrintBean) throws Exception {
        }
    }
    /**
     * 打印标签联
     */
    class PrintLabel implements IPrintContent<OrderPrintBean> {

        private int labelPrintMax;

        public PrintLabel(int labelPrintMax) {
            this.labelPrintMax = labelPrintMax;
        }

        @Override
        public void print(OrderPrintBean orderPrintBean) throws Exception {
            // Equal bill and disc company ids select label template "11002", otherwise "11017" is
            // used. The bill company id must be non-null.
            if (orderPrintBean.getBillCompanyId().equals(orderPrintBean.getDiscCompanyId())) {
                printFromPrintTemplate(orderPrintBean, "11002");
            } else {
                printFromPrintTemplate(orderPrintBean, "11017");
            }
        }
    }

    //班次标签
    public class PrintVoyage implements IPrintContent<VoyageDtlPrintBean> {
        @Override
        public void print(VoyageDtlPrintBean voyageHdrPrintBean) throws Exception {
            printFromPrintTemplate(voyageHdrPrintBean, "11010");
        }
    }

    /**
     * 货签
     */
    class PrintTransportLabel implements IPrintContent<TransportHdrPrintBean> {

        @Override
        public void print(TransportHdrPrintBean transportHdrPrintBean)throws Exception {
        }
    }

    //现付现收标签打印
    public class PrintPayment implements IPrintContent<PaymentPrintBean> {
        @Override
        public void print(PaymentPrintBean paymentPrintBean) throws Exception {
            printFromPrintTemplate(paymentPrintBean, "11018");
        }
    }
}
