/*
 * Prints one record by rendering every stored layout item of a given template type onto a label
 * printer through a static printer helper, so all calls act on one shared print buffer.
 * printFromPrintTemplate looks up the template items and sizes the paper from the first item's
 * note config. It then dispatches each item through printInfo to a text, barcode, QR code, line or
 * bitmap drawing method, and finally sends the buffer to print. Template positions and sizes are
 * multiplied by RATE before they reach the printer. The inner classes bind a record type to a
 * fixed template type code, and the order printer code creates them per print job.
 */
package com.prironor.main.moduleprint.hd100;

import HPRTAndroidSDKTSPL.HPRTPrinterHelper;
import HPRTAndroidSDKTSPL.PublicFunction;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.prironor.main.core.util.BitmapUtil;
import com.prironor.main.core.util.X;
import com.prironor.main.moduleprint.IPrintContent;
import com.prironor.main.moduleprint.R;
import com.prironor.main.moduleprint.entity.bean.OrderPrintBean;
import com.prironor.main.moduleprint.entity.bean.PaymentPrintBean;
import com.prironor.main.moduleprint.template.cache.PrintTemplateAccess;
import com.prironor.main.moduleprint.template.entity.ExtentConfigJson;
import com.prironor.main.moduleprint.template.entity.NoteConfig;
import com.prironor.main.moduleprint.template.entity.PrintTemplate;
import com.prironor.main.moduleprint.utils.PrintContentUtil;

import java.util.List;

/**
 *
 * HD100 ：模板打印
 *
 */
class BluePrintContentHD100 {

    /**
     * Scale factor from template units to printer coordinates; positions, text line pitch, barcode
     * height, image offset and one axis of lines are all multiplied by it.
     */
    private final int RATE = 8;

    /**
     * Created lazily on the first print and then reused for later template lookups by this
     * instance.
     */
    private PrintTemplateAccess mPrintAccess;


    /**
     * The order is fixed: initPaper clears the buffer, the items draw into it, and printOver
     * prints it; drawing before CLS or printing before the items are added would print stale or
     * empty content.
     */
    private <T>void printFromPrintTemplate(T bean,String printNo)throws Exception{
        if (mPrintAccess == null){
            mPrintAccess = new PrintTemplateAccess(X.app());
        }
        List<PrintTemplate> printList = mPrintAccess.queryByTemplateType(printNo);
        // An unknown template type or one with no items returns silently, so nothing is sent to
        // the printer and the caller gets no error.
        if (printList ==null || printList.size() ==0)return;
        // Paper size and type come only from the first item; the other items' note configs are
        // ignored.
        NoteConfig config = printList.get(0).getNoteConfig();
        initPaper(config.getPaperWidth(),config.getPaperHigh(),
                config.getPaperType().endsWith("lable")?"29402":"29401");
        for (PrintTemplate printInfo:printList){
            printInfo(printInfo,bean);
        }
        printOver(config.getPaperType().endsWith("lable")?"29402":"29401");
    }
    private <T> void printInfo(PrintTemplate printInfo,T bean)throws Exception{
        // Shifts every item down 4 template units (32 printer units) before drawing. This writes
        // into the template object itself, not a copy.
        printInfo.setIntY(printInfo.getIntY() + 4);
        // "list" and any unlisted print type draw nothing. Each drawn value comes from
        // getValueByFieldName, which looks up the item's context on the bean, except bitmap, which
        // passes the context through as given.
        switch (printInfo.getPrintType()){
            case "text":
                if (printInfo.getExtentConfigJson() == null) {
                    // Font "0" picks the overloads that print with the fixed font value "9"; any
                    // other font string is passed through to the printer.
                    if (printInfo.getFont().equals("0")) {
                        printTextTemplate(printInfo.getIntX(),
                                printInfo.getIntY(),
                                printInfo.getTextSize(),
                                printInfo.getBold(),
                                printInfo.getRotate(),
                                printInfo.getWidth(),
                                PrintContentUtil.getValueByFieldName(printInfo.getContext(), bean));
                    } else {
                        printTextTemplate(printInfo.getIntX(),
                                printInfo.getIntY(),
                                printInfo.getFont(),
                                printInfo.getTextSize(),
                                printInfo.getBold(),
                                printInfo.getRotate(),
                                printInfo.getWidth(),
                                PrintContentUtil.getValueByFieldName(printInfo.getContext(), bean));
                    }
                } else {
                    if (printInfo.getFont().equals("0")) {
                        printTextTemplate(printInfo.getIntX(),
                                printInfo.getIntY(),
                                printInfo.getTextSize(),
                                printInfo.getBold(),
                                printInfo.getRotate(),
                                printInfo.getExtentConfigJson(),
                                PrintContentUtil.getValueByFieldName(printInfo.getContext(), bean));
                    } else {
                        printTextTemplate(printInfo.getIntX(),
                                printInfo.getIntY(),
                                printInfo.getFont(),
                                printInfo.getTextSize(),
                                printInfo.getBold(),
                                printInfo.getRotate(),
                                printInfo.getExtentConfigJson(),
                                PrintContentUtil.getValueByFieldName(printInfo.getContext(), bean));
                    }
                }
                break;
            case "barcode128":
                printBarCodeTemplate(printInfo.getIntX(),
                        printInfo.getIntY(),
                        printInfo.getWidth(),
                        printInfo.getHigh(),
                        printInfo.getRotate(),
                        PrintContentUtil.getValueByFieldName(printInfo.getContext(), bean));
                break;
            case "qrcode":
                printQrCodeTemplate(printInfo.getIntX(),
                        printInfo.getIntY(),
                        printInfo.getWidth(),
                        PrintContentUtil.getValueByFieldName(printInfo.getContext(), bean));
                break;
            case "line":  //线
                printLineTemplate(printInfo.getIntX(),printInfo.getIntY(),
                        printInfo.getWidth(),printInfo.getHigh(),printInfo.getRotate());
                break;
            case "bitmap": // 图片
                printBitmapTemplate(printInfo.getIntX(),printInfo.getIntY(),
                        printInfo.getWidth(),printInfo.getHigh(),printInfo.getContext());
                break;
            case "list":
                break;
        }
    }
    private void printTextTemplate(int intX, int intY, int textSize, int bold, int rotate, int width, String text)throws Exception{
        // Only the printer's size argument is capped at 7; the wrap width and line pitch still use
        // the raw textSize, so size 9 prints at size 7 with a 72-unit pitch.
        int tSize = fontSize(textSize);
        HPRTPrinterHelper.Bold(bold);
        if (rotate == 0){
            List<String> textList = PrintContentUtil.formatTextList(text,textSize,width);
            for (int i=0;i<textList.size();i++){
                HPRTPrinterHelper.printText(String.valueOf(intX*RATE),
                        String.valueOf((intY*RATE) - (textSize*RATE) + (textSize*RATE)*i),"9",
                        "0",
                        tSize,
                        textList.get(i));
            }
        }else
            HPRTPrinterHelper.printText(String.valueOf(intX*RATE),
                    String.valueOf((intY*RATE) - (textSize*RATE)),"9",
                    "0",
                    tSize,
                    text);
    }
    private void printTextTemplate(int intX,int intY,String font,int textSize, int bold, int rotate,int width, String text)throws Exception{
        int tSize = fontSize(textSize);
        HPRTPrinterHelper.Bold(bold);
        if (rotate == 0){
            List<String> textList = PrintContentUtil.formatTextList(text,textSize,width);
            for (int i=0;i<textList.size();i++){
                HPRTPrinterHelper.printText(String.valueOf(intX*RATE),
                        String.valueOf((intY*RATE) - (textSize*RATE) + (textSize*RATE)*i),
                        font,
                        "0",tSize,textList.get(i));
            }
        }else
            HPRTPrinterHelper.printText(String.valueOf(intX*RATE),
                    String.valueOf((intY*RATE) - (textSize*RATE)),
                    font,
                    "0",tSize,text);
    }
    private void printTextTemplate(int intX, int intY, int textSize, int bold, int rotate, ExtentConfigJson json, String text)throws Exception{
        int tSize = fontSize(textSize);
        HPRTPrinterHelper.Bold(bold);
        int inch = json.getTextHight()==0?textSize:json.getTextHight();
        if (rotate == 0){
            // Wrapping here follows the extent config instead of the item width.
            List<String> textList = PrintContentUtil.formatTextList(text,json);
            for (int i=0;i<textList.size();i++){
                HPRTPrinterHelper.printText(String.valueOf(intX*RATE),
                        String.valueOf((intY*RATE) - (textSize*RATE) + (inch*RATE)*i),"9",
                        "0",
                        tSize,
                        textList.get(i));
            }
        }else
            HPRTPrinterHelper.printText(String.valueOf(intX*RATE),
                    String.valueOf((intY*RATE) - (textSize*RATE)),"9",
                    "0",
                    tSize,
                    text);
    }
    private void printTextTemplate(int intX,int intY,String font,int textSize, int bold, int rotate, ExtentConfigJson json, String text)throws Exception{
        int tSize = fontSize(textSize);
        HPRTPrinterHelper.Bold(bold);
        // Same pitch rule as the font-"9" overload, but this one prints with the given font
        // string.
        int inch = json.getTextHight()==0?textSize:json.getTextHight();
        if (rotate == 0){
            List<String> textList = PrintContentUtil.formatTextList(text,json);
            for (int i=0;i<textList.size();i++){
                HPRTPrinterHelper.printText(String.valueOf(intX*RATE),
                        String.valueOf((intY*RATE) - (textSize*RATE) + (inch*RATE)*i),font,
                        "0",tSize,textList.get(i));
            }
        }else
            HPRTPrinterHelper.printText(String.valueOf(intX*RATE),
                    String.valueOf((intY*RATE) - (textSize*RATE)),
                    font,
                    "0",tSize,text);
    }

    /**
     * Rotation 0 maps to "0" and both 1 and 90 map to "90"; any other value falls back to "0".
     * Height is scaled by RATE while the width goes through unscaled as a count, for example high
     * 10 becomes 80.
     */
    private void printBarCodeTemplate(int intX, int intY, int width, int high, int rotate, String barCode)throws Exception{
        String rate = "0";
        if (rotate == 0){
            rate = "0";
        }else if (rotate == 1 || rotate == 90){
            rate = "90";
        }
        HPRTPrinterHelper.printBarcode(String.valueOf(intX*RATE),
                String.valueOf(intY*RATE),
                "128",
                String.valueOf(high*RATE),
                "0",
                rate,
                "2",
                String.valueOf(width),
                barCode);
    }

    /**
     * The item width plus 2 becomes the QR cell width, so width 3 gives cell width 5. Error
     * correction "M", mode "M1" and rotation "0" are fixed, so the item's rotation is not applied.
     */
    private void printQrCodeTemplate(int intX, int intY, int width, String qrCode)throws Exception{
        /**
         * 调用打印二维码方法
         * @param xPos:X坐标,X pixel start position
         * @param yPos:Y坐标,Y pixel start position
         * @param ecc:纠错等级，L:低 M:中 Q:高,error correction level down：L, M,up:H,
         * @param cellWidth:单元宽度，设置范围1-10,default size 3
         * @param mode:模式，M2:Enhance model,Model 1:Original mode
         * @param rotation:旋转角度，顺时钟旋转
         * @param data:二维码数据
         */
        HPRTPrinterHelper.printQRcode(String.valueOf(intX*RATE),
                String.valueOf(intY*RATE),
                "M",
                String.valueOf((width + 2)),
                "M1",
                "0",
                qrCode);
    }

    private void printBitmapTemplate(int intX, int intY, int proportion1, int proportion2, String logo)throws Exception {
        // Only the exact context "logo" selects the logo image; every other value, including null,
        // selects the second drawable.
        int res = R.mipmap.base_login_logo;
        if ("logo".equals(logo)){
            res = R.mipmap.base_login_logo;
        }else {
            res = R.mipmap.base_print_bu;
        }
        Bitmap bitmap = BitmapFactory.decodeResource(X.app().getResources(),res);
        // The decoded drawable is resized to the item's width and height before printing, and only
        // its top-left position is scaled by RATE.
        Bitmap bitmap2 = BitmapUtil.zoomImage(bitmap, proportion1, proportion2);
        HPRTPrinterHelper.printImage(String.valueOf(intX * RATE), String.valueOf(intY * RATE), bitmap2,false);
    }

    /**
     * Draws a filled bar whose two sizes swap with rotation: one side is the height times RATE,
     * the other the width times 2. Example: width 1, high 50, rotate 0 sends 400 and 2; any
     * non-zero rotate sends 2 and 400.
     */
    private void printLineTemplate(int intX, int intY, int width, int high,int rotate)throws Exception {
        int startX;
        int startY;
        if (rotate == 0){
            startX = high*RATE;
            startY = width*2;
        }else {
            startX = width*2;
            startY = high*RATE;
        }
        HPRTPrinterHelper.Bar(String.valueOf(intX * RATE), String.valueOf(intY * RATE), String.valueOf(startX), String.valueOf(startY));
    }

    /**
     * Paper width and height go to the printer as given, with no RATE scaling, and the SDK text
     * encoding is set to GBK before CLS clears the buffer for this print.
     */
    private void initPaper(int width, int high,String paperType)throws Exception{
        /**
         * 设置打印区域
         * @param xSize:打印区域宽度
         * @param ySize:打印区域高度
         */
        HPRTPrinterHelper.printAreaSize(String.valueOf(width), String.valueOf(high));

        /**
         * 选择需要打印的Code页
         * @param codepage:需要打印的code页值
         */
        HPRTPrinterHelper.Codepage(new PublicFunction().getCodePageIndex("Default"));

        /**
         * 设置编码并清除打印缓存
         */
        HPRTPrinterHelper.LanguageEncode = "GBK";
        HPRTPrinterHelper.CLS();
    }

    /**
     * Prints the buffered label once, with one set.
     */
    private void printOver(String paperType)throws Exception{
        /**
         * 打印标签
         * @param nCopy:打印份数
         * @param nAmount:打印套数
         */
        HPRTPrinterHelper.Print("1", "1");
    }

    /**
     * 打印字号，最大为7
     */
    private int fontSize(int fontS){
        // Sizes of 7 or less, including zero and negatives, pass through unchanged.
        if (fontS > 7)
            return 7;
        return fontS;
    }




    /**
     * Each inner class is a non-static member, so it is created through an outer instance and
     * shares that instance's template access.
     */
    class PrintOrderCustomer implements IPrintContent<OrderPrintBean> {  //客户存根联
        @Override
        public void print(OrderPrintBean t) throws Exception {
            printFromPrintTemplate(t,"11003");
        }
    }

    class PrintOrderStub implements IPrintContent<OrderPrintBean> {  //运单联
        @Override
        public void print(OrderPrintBean t) throws Exception {
            printFromPrintTemplate(t,"11004");
        }
    }

    class PrintOrderDelivery implements IPrintContent<OrderPrintBean> {  //提货联
        @Override
        public void print(OrderPrintBean t) throws Exception {
            printFromPrintTemplate(t,"11006");
        }
    }

    class PrintOrderDeliveryStu implements IPrintContent<OrderPrintBean> {  //提货存根联
        @Override
        public void print(OrderPrintBean t) throws Exception {
            printFromPrintTemplate(t,"11007");
        }
    }

    class PrintLabel implements IPrintContent<OrderPrintBean> {
        @Override
        public void print(OrderPrintBean t) throws Exception {
            // The template depends on whether the bill company id equals the disc company id; a
            // null bill company id would throw here.
            if (t.getBillCompanyId().equals(t.getDiscCompanyId())){
                printFromPrintTemplate(t,"11002");
            }else {
                printFromPrintTemplate(t,"11017");
            }

        }
    }

    class PrintHdLabel implements IPrintContent<OrderPrintBean> {
        @Override
        public void print(OrderPrintBean t) throws Exception {
            // Prints only when the flag is "是" or "1"; any other value prints nothing and does not
            // throw.
            if (t.getForHd().equals("是") ||t.getForHd().equals("1"))
                printFromPrintTemplate(t,"11008");
        }
    }

    public class PrintPayment implements IPrintContent<PaymentPrintBean>{  // 收款联

        @Override
        public void print(PaymentPrintBean t) throws Exception {
            printFromPrintTemplate(t, "11018");
        }
    }

}
