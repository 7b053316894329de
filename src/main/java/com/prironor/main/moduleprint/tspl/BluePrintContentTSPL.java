/*
 * Turns print beans into TSPL label commands and writes them over a BluetoothPort supplied by the
 * caller. Each job builds a fresh LabelCommand in startPrint, appends drawing commands to the
 * shared mTsc buffer, then sends the buffer and waits in endPrint. The inner IPrintContent classes
 * are non-static, so they are created from an outer instance. Those that print pick a template
 * type code and call printFromPrintTemplate, which draws a service-built bitmap sized from the
 * first matching template's paper config. printInfo and the text, barcode, QR and line helpers
 * place single template elements, scaling their coordinates by RATE.
 */
package com.prironor.main.moduleprint.tspl;

import android.graphics.Bitmap;

import com.gprinternew.command.EscCommand;
import com.gprinternew.command.LabelCommand;
import com.gprinternew.io.BluetoothPort;
import com.prironor.main.core.util.EncodingHandler;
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

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

class BluePrintContentTSPL {

    /**
     * Multiplier applied to every template position and size except the label size itself, e.g.
     * template x 10 is sent as 80.
     */
    private final static int RATE = 8;
    /**
     * Buffer shared by all drawing helpers; startPrint replaces it, so helpers must run between
     * startPrint and endPrint.
     */
    LabelCommand mTsc;
    private BluetoothPort mPort;
    /**
     * Created on first use in printFromPrintTemplate and then reused by this instance.
     */
    private PrintTemplateAccess mPrintAaccess;

    public BluePrintContentTSPL(BluetoothPort mPort) {
        this.mPort = mPort;
    }

    /**
     * Drops any earlier buffer and sets the label size in raw template units, forward direction,
     * printer status responses, origin 0,0, tear mode and a cleared image buffer.
     */
    private void startPrint(int width, int high, String printType) throws Exception {
        // 设置标签尺寸，按照实际尺寸设置
        mTsc = new LabelCommand();
        mTsc.clrCommand();
        mTsc.addSize(width, high);
        // 设置打印方向(Set printing direction)
        mTsc.addDirection(LabelCommand.DIRECTION.FORWARD, LabelCommand.MIRROR.NORMAL);
        // 开启带Response的打印，用于连续打印
        mTsc.addQueryPrinterStatus(LabelCommand.RESPONSE_MODE.ON);
        // 设置原点坐标
        mTsc.addReference(0, 0);
        // 撕纸模式开启
        mTsc.addTear(EscCommand.ENABLE.ON);
        // 清除打印缓冲区
        mTsc.addCls();
    }

    /**
     * Ends the job as one label of one copy with a beep, writes the whole buffer and blocks the
     * calling thread 200 ms before the next job can start.
     */
    private void endPrint(String printType) throws Exception {
        // 打印标签(Print label. The first parameter refers to the number of labels,the second refers to the number of copies belong to that label.)
        mTsc.addPrint(1, 1);
        // 打印标签后 蜂鸣器响
        mTsc.addSound(2, 100);
        Vector<Byte> datas = mTsc.getCommand();
        // 发送数据(Send the label command to the printer)
        mPort.writeDataImmediately(datas);
        Thread.sleep(200);
    }
    /**
     * 公用打印方法
     * 按模板类型取第一个模板的纸张配置，打印服务生成的图片
     */
    private <T> void printFromPrintTemplate(T t,String type) throws Exception {
        if(mPrintAaccess == null) mPrintAaccess = new PrintTemplateAccess(X.app());
        List<PrintTemplate> printTemplateList = mPrintAaccess.queryByTemplateType(type);
        // With no template of this type, nothing is started or sent and the call returns quietly.
        if(printTemplateList == null || printTemplateList.size()==0) return;
        // Only the first template's paper config is used, and it and its paper type must be
        // non-null.
        NoteConfig noteConfig = printTemplateList.get(0).getNoteConfig();
        String printType = (noteConfig.getPaperType().endsWith("lable")?"29402":"29401");
        startPrint(noteConfig.getPaperWidth(),noteConfig.getPaperHigh(),printType);
        Bitmap bmpObjectList = PrintContentUtil.getBitmapOfService(t,type);
        // The bitmap is drawn at the origin at the paper width in printer units, e.g. paper width
        // 76 gives 608.
        mTsc.addBitmap(0, 0, noteConfig.getPaperWidth()*RATE, bmpObjectList);
        endPrint(noteConfig.getPaperType().endsWith("lable")?"29402":"29401");
    }

    private <T> void printInfo(PrintTemplate printTemplate,T t) throws Exception{
        // The template object itself is moved down by 4 before drawing, so every element type gets
        // this offset.
        printTemplate.setIntY(printTemplate.getIntY()+4);
        NoteConfig noteConfig = printTemplate.getNoteConfig();
        String printType = printTemplate.getPrintType();
        // Text with an extent config goes to the wrapping overload, while "list" and any other
        // type draw nothing.
        switch (printType){
            case "text":
                if(printTemplate.getExtentConfigJson()==null)
                    printTextTemplate(printTemplate.getIntX(),printTemplate.getIntY(),printTemplate.getTextSize(),
                            printTemplate.getBold(),printTemplate.getRotate(),PrintContentUtil.getValueByFieldName(printTemplate.getContext(),t),
                            printTemplate.getWidth());
                else
                    printTextTemplate(printTemplate.getIntX(),printTemplate.getIntY(),printTemplate.getTextSize(),
                            printTemplate.getWidth(),printTemplate.getBold(),printTemplate.getRotate(),
                            PrintContentUtil.getValueByFieldName(printTemplate.getContext(),t),printTemplate.getExtentConfigJson());
                break;
            case "barcode128":
                printBarCodeTemplate(printTemplate.getIntX(),printTemplate.getIntY(),printTemplate.getWidth(),
                        printTemplate.getHigh(),printTemplate.getRotate(),
                        PrintContentUtil.getValueByFieldName(printTemplate.getContext(),t));
                break;
            case "qrcode":
                printQrCodeTemplate(printTemplate.getIntX(),printTemplate.getIntY(),printTemplate.getWidth(),
                        PrintContentUtil.getValueByFieldName(printTemplate.getContext(),t));
                break;
            case "line":
                printLineTemplate(printTemplate.getIntX(),printTemplate.getIntY(),printTemplate.getWidth(),
                        printTemplate.getHigh(),printTemplate.getRotate());
                break;
            case "list":
                break;
        }
    }

    private void printQrCodeTemplate(int x, int y, int width, String text) throws Exception {
        // Content containing "http" gets a size of at least 3, and the size is then multiplied by
        // 50 for the bitmap side, e.g. 2 becomes 3, then 150, and 165 is passed as the drawn
        // width.
        if(text.contains("http") && width<3) width=3;
        width = 50*width;
        Bitmap bmpQrcode = EncodingHandler.getBitmap(text,width,width);
        mTsc.addBitmap(x*RATE, y*RATE, width+15, bmpQrcode);
    }

    private void printBarCodeTemplate(int x, int y, int width, int high, int rotate, String text) throws Exception {
        // Height is scaled by RATE and the readable text is off; rotation 90 or 270 both print at
        // 90 degrees, and any other value prints unrotated.
        mTsc.add1DBarcode(x * RATE, y * RATE, LabelCommand.BARCODETYPE.CODE128, high*RATE, LabelCommand.READABEL.DISABLE, (rotate == 90 || rotate == 270) ? LabelCommand.ROTATION.ROTATION_90 : LabelCommand.ROTATION.ROTATION_0, text);
    }

    private void printLineTemplate(int x, int y, int width,int high,int rotate) throws Exception {
        // Rotation 90 gives a vertical bar 2 wide and high*RATE long; any other rotation gives a
        // horizontal bar high*RATE long and 2 thick.
        mTsc.addBar(x*RATE, y*RATE, rotate==90?2:high*RATE, rotate==90?high*RATE:2);
    }

    private <T> void printTextTemplate(int x,int y,int fontSize,int bold,int rotate,String text,int len) throws Exception {
        // The font size is subtracted from Y (2 less when rotated) and the result is clamped at 0,
        // e.g. y 5 with font 8 starts at 0.
        int baseY = rotate==0?y-fontSize:y-fontSize+2;//偏移量
        if(baseY<0) baseY=0;
        mTsc.addText(x*RATE, baseY*RATE, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                rotate==0?LabelCommand.ROTATION.ROTATION_0:LabelCommand.ROTATION.ROTATION_90, getFont(fontSize),
                getFont(fontSize), text);
    }

    /**
     * 字段型文字换行模板
     * 按宽度分行打印文字，旋转打印时每行再按25字拆分
     */
    private <T> void printTextTemplate(int x, int y, int fontSize, int width, int bold, int rotate, String text, ExtentConfigJson extra) throws Exception {
        int baseY = rotate == 0 ? y - fontSize : y - fontSize + 2;//偏移量
        if (baseY < 0) baseY = 0;
        List<String> textStrList;
        if(rotate==0) {
            // Characters per line come from the width, e.g. width 60 gives 20, and this value is
            // written into the caller's extent config object.
            extra.setTextCountOneLine(width/3);//按宽度设置换行字数
            textStrList = PrintContentUtil.formatTextList(text, extra);
            // Spacing is the config's text height, or the font size when that is 0; line i moves
            // down by i times the spacing.
            int interval = extra.getTextHight()==0?fontSize:extra.getTextHight();
            for (int i = 0; i < textStrList.size(); i++) {
                mTsc.addText(x * RATE, baseY * RATE + interval * RATE * i, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                        LabelCommand.ROTATION.ROTATION_0, getFont(fontSize),
                        getFont(fontSize), textStrList.get(i));
            }
        }else{
            extra.setTextCountOneLine(width/3);//按宽度设置换行字数
            textStrList = PrintContentUtil.formatTextList(text, extra);
            int interval = extra.getTextHight()==0?fontSize:extra.getTextHight();
            for (int i = 0; i < textStrList.size(); i++) {
                List<String> strings = new ArrayList<>();
                String str = textStrList.get(i);
                int strStop = 25;//tspl对应正体文字单位换行字数，需要压缩字号可改小字数
                // A rotated line longer than 25 characters is cut into 25-character pieces, e.g.
                // 60 characters become 25, 25 and 10.
                while(str.length()>strStop){
                    strings.add(str.substring(0,strStop));
                    str = str.substring(strStop);
                }
                strings.add(str);
                for (int j = 0; j < strings.size(); j++) {
                    // Each wrapped line steps left by the spacing on X, and each piece of it steps
                    // down by 74 units on Y.
                    mTsc.addText(x * RATE - interval*RATE*i, baseY * RATE + j* 74 * RATE, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                            LabelCommand.ROTATION.ROTATION_90, getFont(fontSize),
                            getFont(fontSize), strings.get(j));
                }
            }
        }
    }

    private LabelCommand.FONTMUL getFont(int fontSize){
        // Sizes up to 3 map to multiplier 1, 4 to 6 map to 2, and 7 or more map to 3; sizes of 1
        // or less keep the default of 1.
        LabelCommand.FONTMUL font =  LabelCommand.FONTMUL.MUL_1;
        if(fontSize>1 && fontSize<4) {
            font = LabelCommand.FONTMUL.MUL_1;
        }else if(fontSize>3 && fontSize<7) {
            font = LabelCommand.FONTMUL.MUL_2;
        }else if(fontSize>6) {
            font = LabelCommand.FONTMUL.MUL_3;
        }
        return font;
    }

    private int getTextYOff(int fontSize){
        // Uses the same size bands as getFont and gives offsets of 0, 2 and 5.
        int yOff = 0;
        if(fontSize>1 && fontSize<4) {
            yOff = 0;
        }else if(fontSize>3 && fontSize<7) {
            yOff = 2;
        }else if(fontSize>6) {
            yOff = 5;
        }
        return yOff;
    }

    /**
     * 中转流向标签打印接口实现
     */
    class PrintTransportLabel implements IPrintContent<TransportHdrPrintBean>{
        @Override
        public void print(TransportHdrPrintBean transportHdrPrintBean) throws Exception {
        }
    }


    /**
     * 打印标签接口实现(TSPL)
     */
    class PrintLabel implements IPrintContent<OrderPrintBean> {
        private int labelPrintMax;
        public PrintLabel(int max){
            this.labelPrintMax=max;
        }
        @Override
        public void print(OrderPrintBean orderPrintBean) throws Exception {
            // Equal bill and disc company ids select one label template type, and different ids
            // select another; a null bill company id throws here.
            if(orderPrintBean.getBillCompanyId().equals(orderPrintBean.getDiscCompanyId())) {
                printFromPrintTemplate(orderPrintBean, "11002");
            }else{
                printFromPrintTemplate(orderPrintBean,"11017");
            }
        }
    }

    public class PrintPayment implements IPrintContent<PaymentPrintBean>{
        @Override
        public void print(PaymentPrintBean paymentPrintBean) throws Exception {
            printFromPrintTemplate(paymentPrintBean,"11018");
        }
    }

    public class PrintVoyage implements IPrintContent<VoyageDtlPrintBean>{
        @Override
        public void print(VoyageDtlPrintBean voyageDtlPrintBean) throws Exception {
            printFromPrintTemplate(voyageDtlPrintBean,"11010");
        }
    }

    public class PrintTransport implements IPrintContent<VoyageDtlPrintBean>{

        @Override
        public void print(VoyageDtlPrintBean voyageDtlPrintBean) throws Exception {
        }
    }

    public class PrintOrderDeliveryStu implements IPrintContent<OrderPrintBean> {
        @Override
        public void print(OrderPrintBean orderPrintBean) throws Exception {
            //作为发货联打印的附加凭证单打印
            printFromPrintTemplate(orderPrintBean,"11007");
        }
    }

    public class PrintOrderDelivery implements IPrintContent<OrderPrintBean> {
        @Override
        public void print(OrderPrintBean orderPrintBean) throws Exception {
            printFromPrintTemplate(orderPrintBean,"11006");
        }
    }

    public class PrintOrderSub implements IPrintContent<OrderPrintBean> {
        @Override
        public void print(OrderPrintBean orderPrintBean) throws Exception {
            printFromPrintTemplate(orderPrintBean,"11004");
        }
    }

    public class PrintOrderCustomer implements IPrintContent<OrderPrintBean> {
        @Override
        public void print(OrderPrintBean orderPrintBean) throws Exception {
            printFromPrintTemplate(orderPrintBean,"11003");
        }
    }
}
