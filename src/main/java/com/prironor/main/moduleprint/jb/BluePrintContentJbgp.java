/*
 * Turns order data into output for a Bluetooth receipt or label printer through the gprinternew
 * command library. The order-slip inner classes each call printFromPrintTemplate with a template
 * type code and then run one extra step of their own. printFromPrintTemplate loads the stored
 * template elements, takes paper settings from the first one, and hands every element to
 * printInfo. printInfo picks a drawing method by the element's print type. The label class ignores
 * the order and sends the fixed command stream built by sendReceiptWithResponse, and finished
 * streams are written through JbPrintUtils.sendDataImmediately, which needs the port to be open
 * already.
 */
package com.prironor.main.moduleprint.jb;

import com.gprinternew.command.EscCommand;
import com.gprinternew.command.LabelCommand;
import com.prironor.main.core.util.X;
import com.prironor.main.moduleprint.IPrintContent;
import com.prironor.main.moduleprint.entity.bean.OrderPrintBean;
import com.prironor.main.moduleprint.template.cache.PrintTemplateAccess;
import com.prironor.main.moduleprint.template.entity.ExtentConfigJson;
import com.prironor.main.moduleprint.template.entity.NoteConfig;
import com.prironor.main.moduleprint.template.entity.PrintTemplate;
import com.prironor.main.moduleprint.utils.PrintContentUtil;

import java.util.List;

/**
 * The inner classes are non-static, so each one needs an instance of this class to be created, as
 * in printContent.new PrintOrderCustomer(), and all of them share that instance's template access.
 */
public class BluePrintContentJbgp {
    /**
     * Created on the first printFromPrintTemplate call from the application context, then reused
     * for every later template query made through the same instance.
     */
    private PrintTemplateAccess mPrintAccess;

    private final int RATE = 8;

    public BluePrintContentJbgp () {
    }


    /**
     * Each order-slip class first draws the template stored under its type code and then runs its
     * matching extra step; if nothing is stored under the code, printFromPrintTemplate returns
     * early and only the extra step runs.
     */
    class PrintOrderCustomer implements IPrintContent<OrderPrintBean> {
        @Override
        public void print(OrderPrintBean orderPrintBean) throws Exception {
            printFromPrintTemplate(orderPrintBean, "11003");
            printCustomer();
        }
    }

    class PrintOrderStub implements IPrintContent<OrderPrintBean> {
        @Override
        public void print(OrderPrintBean orderPrintBean) throws Exception {
            printFromPrintTemplate(orderPrintBean, "11004");
            printStub();
        }
    }

    class PrintOrderDelivery implements IPrintContent<OrderPrintBean> {
        @Override
        public void print(OrderPrintBean orderPrintBean) throws Exception {
            printFromPrintTemplate(orderPrintBean, "11006");
            printDelivery();
        }
    }

    class PrintOrderDeliveryStu implements IPrintContent<OrderPrintBean> {
        @Override
        public void print(OrderPrintBean orderPrintBean) throws Exception {
            printFromPrintTemplate(orderPrintBean, "11007");
            printDeliveryStub();
        }
    }

    /**
     * The order bean is never read: each call sends the same fixed receipt stream, so a caller
     * that loops over labels sends one copy of that stream per pass.
     */
    class PrintLabel implements IPrintContent<OrderPrintBean> {
        @Override
        public void print(OrderPrintBean orderPrintBean) throws Exception {
           BluePrintContentJbgp.this.sendReceiptWithResponse();
        }
    }

    class PrintHdLabel implements IPrintContent<OrderPrintBean> {
        @Override
        public void print(OrderPrintBean orderPrintBean) throws Exception {
            // Prints only when getForHd is exactly "是" (yes) or "1"; any other value prints
            // nothing, and a null value throws NullPointerException because equals is called on
            // it.
            if (orderPrintBean.getForHd().equals("是") || orderPrintBean.getForHd().equals("1")) {
                printFromPrintTemplate(orderPrintBean, "11008");
            }
        }
    }

    /**
     * 打印佳博GP250
     */
    void sendLabel() {
        // Builds a label-mode command stream in a set order: page setup first, then addCls to
        // clear the printer buffer, then the drawing commands, and addPrint only after them, so
        // anything drawn before the clear would be wiped.
        LabelCommand tsc = new LabelCommand();
        tsc.addSize(80,90);
        tsc.addGap(0); // gap tag mm
        tsc.addDirection(LabelCommand.DIRECTION.FORWARD, LabelCommand.MIRROR.NORMAL);
        tsc.addQueryPrinterStatus(LabelCommand.RESPONSE_MODE.ON);
        tsc.addReference(0,0);//设置原点坐标
        tsc.addTear(EscCommand.ENABLE.ON); // 撕纸模式开启
        // Create CLS
        tsc.addCls();// 清除打印缓冲区

        tsc.addText(10, 0, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                "Welcome to use SMARNET printer");
        tsc.addQRCode(10, 330, LabelCommand.EEC.LEVEL_L, 5, LabelCommand.ROTATION.ROTATION_0, " www.smarnet.cc");
        tsc.add1DBarcode(10, 450, LabelCommand.BARCODETYPE.CODE128, 100, LabelCommand.READABEL.EANBEL,
                LabelCommand.ROTATION.ROTATION_0, "SMARNET");
        //打印简体中文(需要打印机内至少有一个汉字字库，且打印机支持中文打印)
        tsc.addText(10, 580, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                "简体字");
        //打印繁体中文(需要打印机内至少有一个汉字字库，且打印机支持中文打印)
        tsc.addText(100, 580, LabelCommand.FONTTYPE.TRADITIONAL_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                "繁體字");
        //打印韩文(需要打印机内至少有一个汉字字库，且打印机支持韩文打印)
        tsc.addText(190, 580, LabelCommand.FONTTYPE.KOREAN, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                "한국어");
        tsc.addPrint(1, 1); // 打印标签
        tsc.addSound(2, 100); // 打印标签后 蜂鸣器响
        tsc.addCashdrwer(LabelCommand.FOOT.F5, 255, 255);
        // Nothing reaches the printer before this call; the whole command vector is written at
        // once, and it is dropped without any error if no port is open.
        JbPrintUtils.sendDataImmediately(tsc.getCommand());
    }

    /**
     * Builds a fixed ESC/POS sample receipt in which each formatting mode is switched on just
     * before its text and off right after it, so it affects only that line; the receipt ends with
     * a drawer pulse, a feed, a cut and a raw command, and all of it is sent together.
     */
    void sendReceiptWithResponse() {
        EscCommand esc = new EscCommand();
        // Initialising first resets any print modes left over from an earlier job, so the toggles
        // below start from the printer defaults.
        esc.addInitializePrinter();
        esc.addPrintAndFeedLines((byte) 3);

        // 设置打印居中
        esc.addSelectJustification(EscCommand.JUSTIFICATION.CENTER);
        // 设置为倍高倍宽
        esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF, EscCommand.ENABLE.ON, EscCommand.ENABLE.ON, EscCommand.ENABLE.OFF);
        // 打印文字
        esc.addText("Sample\n");
        esc.addPrintAndLineFeed();
    /* 打印文字 */
        // 取消倍高倍宽
        esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);
        // 设置打印左对齐
        esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT);
        // 打印文字
        esc.addText("Print text\n");
        esc.addText("Welcome to use SMARNET printer!\n");
        // This text is encoded with an explicit GB2312 charset so its bytes match a Chinese code
        // page on the printer.
        esc.addText("佳博智匯票據打印機\n", "GB2312");
        esc.addPrintAndLineFeed();

        /* 绝对位置 具体参照编程手册 */
        esc.addText("智汇");
        // The motion units must be set before the two absolute positions below, because those
        // positions are counted in these units; changing the units moves where 网络 and 设备 start.
        esc.addSetHorAndVerMotionUnits((byte) 7, (byte) 0);
        esc.addSetAbsolutePrintPosition((short) 6);
        esc.addText("网络");
        esc.addSetAbsolutePrintPosition((short) 10);
        esc.addText("设备");
        // 打印并走纸
        esc.addPrintAndLineFeed();

        esc.addText("Print bitmap!\n");
        esc.addText("Print code128\n");
        // 设置条码可识别字符位置在条码下方
        esc.addSelectPrintingPositionForHRICharacters(EscCommand.HRI_POSITION.BELOW);
        // 设置条码高度为60点
        esc.addSetBarcodeHeight((byte) 60);
        // 设置条码单元宽度为1
        esc.addSetBarcodeWidth((byte) 1);
        // 打印Code128码
        esc.addCODE128(esc.genCodeB("SMARNET"));
        // 打印并换行
        esc.addPrintAndLineFeed();
        /*
         * QRCode命令打印
		 * 此command只在支持QRCode命令打印的机型才能使用。
		 * 在不支持二维码指令打印的机型上，则需要发送二维条码图片
		 */
        esc.addText("Print QRcode\n");
        // 设置纠错等级
        esc.addSelectErrorCorrectionLevelForQRCode((byte) 0x31);
        // 设置qrcode模块大小
        esc.addSelectSizeOfModuleForQRCode((byte) 3);
        // 设置qrcode内容
        esc.addStoreQRCodeData("www.smarnet.cc");
        // The QR data has to be stored before this print command, which prints the data stored
        // last.
        esc.addPrintQRCode();// 打印QRCode
        esc.addPrintAndLineFeed();

		/*
		首先调用addSelectJustification方法实现居中。
			addTurn90ClockWiseRotatin()实现顺时旋转90。参数传入ENABLE.ON(开启)或对应的OFF(关闭。
		参数ENABLE.ON为开启，OFF为关闭。默认关闭
		 */
        //设置为居中对齐
        esc.addSelectJustification(EscCommand.JUSTIFICATION.CENTER);
        // 打印
        esc.addText("Completed!\r\n");

        esc.addText("我是我是大大大哥哥\r\n");
        //开启顺时针旋转 90度
        esc.addTurn90ClockWiseRotatin(EscCommand.ENABLE.ON);

        esc.addText("我是我是大大大哥哥\r\n");
        //关闭顺时针旋转 90度
        esc.addTurn90ClockWiseRotatin(EscCommand.ENABLE.OFF);

        // 开启反向编码模式
        esc.addTurnReverseModeOnOrOff(EscCommand.ENABLE.ON);
        // 打印
        esc.addText("我是我是大大大哥哥\r\n");
        // 关闭反向编码模式
        esc.addTurnReverseModeOnOrOff(EscCommand.ENABLE.OFF);

        // 开启重复打印模式
        esc.addTurnDoubleStrikeOnOrOff(EscCommand.ENABLE.ON);
        // 打印
        esc.addText("我是我是大大大哥哥\r\n");
        // 关闭重复打印模式
        esc.addTurnDoubleStrikeOnOrOff(EscCommand.ENABLE.OFF);

        // 开启加粗模式
        esc.addTurnEmphasizedModeOnOrOff(EscCommand.ENABLE.ON);
        // 打印
        esc.addText("我是我是大大大哥哥\r\n");
        // 关闭加粗模式
        esc.addTurnEmphasizedModeOnOrOff(EscCommand.ENABLE.OFF);

        // 开启下划线打印模式
        esc.addTurnUnderlineModeOnOrOff(EscCommand.UNDERLINE_MODE.UNDERLINE_1DOT);
        // 打印
        esc.addText("我是我是大大大哥哥\r\n");
        // 关闭下划线打印模式
        esc.addTurnUnderlineModeOnOrOff(EscCommand.UNDERLINE_MODE.OFF);

        // 打印并走纸，然后半切纸
        /*---发送打开钱箱指令---*/

        /*---往钱箱发送脉冲指令ON 255，OFF 255，正常情况下钱箱是关闭的。---*/
        /*---传参:  LabelCommand参数: FOOT   FOOT.F5脚:接口第5针 FOOT.F2脚:接口第2针（匹配打印机说明书上的2针和其他5针） ON 255     OFF 255  单位是毫秒---*/
        esc.addGeneratePlus(LabelCommand.FOOT.F5, (byte) 255, (byte) 255);
        esc.addPrintAndFeedLines((byte) 8);
        // 切纸指令
        esc.addCutPaper();
        // These raw bytes are added after the cut and go out unchanged as part of the same stream.
        esc.addUserCommand(new byte[]{29, 114, 1});

        JbPrintUtils.sendDataImmediately(esc.getCommand());
    }

    /**
     * Paper width, height and type come only from the first element's NoteConfig, so every element
     * under one type code shares one page setup; startPrint uses it before any element and
     * endPrint gets the same type code after all of them. A paper type ending in "lable" selects
     * 29402 and anything else selects 29401, so "lable" gives 29402 and "paper" gives 29401. A
     * null or empty query result returns before startPrint, so nothing is sent.
     */
    private void printFromPrintTemplate(OrderPrintBean orderPrint, String printTypeCode) throws Exception {
        if (mPrintAccess == null) {
            mPrintAccess = new PrintTemplateAccess(X.app());
        }

        List<PrintTemplate> list = mPrintAccess.queryByTemplateType(printTypeCode);
        if (list == null || list.size() == 0)
            return;

        PrintTemplate printTemplate = list.get(0);

        NoteConfig noteConfig = printTemplate.getNoteConfig();

        int paperWidth = noteConfig.getPaperWidth();
        int paperHigh = noteConfig.getPaperHigh();
        String label = "29402"; // 标签
        String paper = "29401"; // 纸张
        String printType = noteConfig.getPaperType().endsWith("lable") ? label : paper;
        startPrint(paperWidth, paperHigh, printType);

        // Every element, including the first one that supplied the page setup, goes through
        // printInfo in list order.
        for (PrintTemplate template : list) {
            printInfo(template, orderPrint);
        }
        printType = noteConfig.getPaperType().endsWith("lable") ? label : paper;
        endPrint(printType);
    }

    /**
     * 打印纸张或标签，初始设置
     */
    private void startPrint(int paperWidth, int paperHigh, String printWidth) throws Exception {

    }

    private void endPrint(String printWidth) throws Exception {

    }

    /**
     * Moves the element 4 units down by writing the new Y back into the template object itself, so
     * each later call on the same object adds another 4 (Y 10 becomes 14, then 18). Field values
     * come from PrintContentUtil.getValueByFieldName using the element's context and the order,
     * while bitmap gets the raw context; "list" and any unmatched type print nothing.
     */
    private void printInfo(PrintTemplate template, OrderPrintBean orderPrint) throws Exception {

        template.setIntY(template.getIntY()+4);

        switch (template.getPrintType()) {
            case "text":
                // For text, two tests choose one of four overloads: an ExtentConfigJson, when
                // present, is passed in place of the fixed width, and font "0" selects the
                // overloads that take no font. getFont must not be null, because equals is called
                // on it.
                if (template.getExtentConfigJson() == null) {
                    if (template.getFont().equals("0")) {
                        printTextTemplate(template.getIntX(), template.getIntY(), template.getTextSize(),
                                template.getBold(), template.getRotate(), template.getWidth(),
                                PrintContentUtil.getValueByFieldName(template.getContext(), orderPrint));
                    } else {
                        printTextTemplate(template.getIntX(), template.getIntY(), template.getFont(),
                                template.getTextSize(), template.getBold(), template.getRotate(), template.getWidth(),
                                PrintContentUtil.getValueByFieldName(template.getContext(), orderPrint));
                    }
                } else {
                    if (template.getFont().equals("0")) {
                        printTextTemplate(template.getIntX(), template.getIntY(), template.getTextSize(),
                                template.getBold(), template.getRotate(), template.getExtentConfigJson(),
                                PrintContentUtil.getValueByFieldName(template.getContext(), orderPrint));
                    } else {
                        printTextTemplate(template.getIntX(), template.getIntY(), template.getFont(),
                                template.getTextSize(), template.getBold(), template.getRotate(),
                                template.getExtentConfigJson(),
                                PrintContentUtil.getValueByFieldName(template.getContext(), orderPrint));
                    }
                }
                break;
            case "line":
                printLineTemplate(template.getIntX(), template.getIntY(), template.getWidth(), template.getHigh(),
                        template.getRotate());
                break;
            case "qrcode":
                printQrCodeTemplate(template.getIntX(), template.getIntY(), template.getWidth(),
                        PrintContentUtil.getValueByFieldName(template.getContext(), orderPrint));

                break;
            case "barcode128":
                printBarCodeTemplate(template.getIntX(), template.getIntY(), template.getWidth(), template.getHigh(),
                        template.getRotate(), PrintContentUtil.getValueByFieldName(template.getContext(), orderPrint));
                break;
            case "list":
                break;
            case "bitmap":
                printBitmapTemplate(template.getIntX(), template.getIntY(), template.getWidth(), template.getHigh(), template.getContext());
                break;
        }
    }

    /**
     * 打印条形码
     *
     * @param x
     * @param y
     * @param value
     */

    private void printBarCodeTemplate(int x, int y, int width, int high, int rotate, String value) throws Exception {

    }

    /**
     * 打印二维码
     *
     * @param x
     * @param y
     * @param width
     * @param value
     */

    private void printQrCodeTemplate(int x, int y, int width, String value) throws Exception {
    }

    /**
     * 打印位图
     *
     * @param x
     * @param y
     * @param value
     */
    private void printBitmapTemplate(int x, int y, int width, int high, String value) throws Exception {

    }


    /**
     * 打印直线
     *
     * @param x
     * @param y
     * @param width
     * @param high
     * @param rotate
     */

    private void printLineTemplate(int x, int y, int width, int high, int rotate) throws Exception {

    }

    /**
     * Reached from printInfo for a text element whose font is not "0" and that has an extent
     * config.
     */
    private void printTextTemplate(int x, int y, String font, int textSize, int bold, int rotate,
                                   ExtentConfigJson extentConfigJson, String value) throws Exception {

    }

    /**
     * Reached for a text element whose font is not "0" and that has no extent config, so the
     * template width is passed instead.
     */
    private void printTextTemplate(int x, int y, String font, int textSize, int bold, int rotate, int width, String value)
            throws Exception {

    }

    /**
     * 打印文字
     */
    private void printTextTemplate(int x, int y, int textSize, int bold, int rotate,
                                   ExtentConfigJson extentConfigJson, String value) throws Exception {

    }

    /**
     * 打印文字
     */
    private void printTextTemplate(int x, int y, int textSize, int bold, int rotate, int width, String value)
            throws Exception {
    }


    private void printCustomer() {

    }


    private void printStub() {

    }

    private void printDelivery() {

    }


    private void printDeliveryStub() {
    }

}
