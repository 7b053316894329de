/*
 * Renders order documents and labels on a Bluetooth label printer from locally stored print
 * templates. A caller builds one instance around a PrinterInstance and invokes one of the inner
 * IPrintContent classes; each passes a fixed template type code to printFromPrintTemplate. That
 * method sets up a page from the first template's paper size, draws every template element through
 * printInfo and the draw helpers, and then issues a single print. Template positions and sizes are
 * millimetres, converted to printer dots with RATE.
 */
package com.prironor.main.moduleprint.l36;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.printer.sdk.PrinterConstants;
import com.printer.sdk.PrinterInstance;
import com.prironor.main.core.util.BitmapUtil;
import com.prironor.main.core.util.X;
import com.prironor.main.moduleprint.IPrintContent;
import com.prironor.main.moduleprint.R;
import com.prironor.main.moduleprint.entity.bean.OrderPrintBean;
import com.prironor.main.moduleprint.template.cache.PrintTemplateAccess;
import com.prironor.main.moduleprint.template.entity.ExtentConfigJson;
import com.prironor.main.moduleprint.template.entity.NoteConfig;
import com.prironor.main.moduleprint.template.entity.PrintTemplate;
import com.prironor.main.moduleprint.utils.PrintContentUtil;

import java.util.List;

public class BluePrintContentL36 {

    /**
     * Printer that every draw call goes to; supplied by the caller, which opens and closes its
     * connection.
     */
    private PrinterInstance myPrinter;
    //分辨率（分辨率：203点/英寸 ，类似：1mm=8px计算）
    private final int RATE = 8;

    /**
     * Created lazily on the first template lookup and reused for later prints by the same
     * instance.
     */
    private PrintTemplateAccess mPrintAccess;

    public BluePrintContentL36(PrinterInstance myPrinter) {
        this.myPrinter = myPrinter;
    }

    /**
     * Loads all templates of the given type and prints them as one page. The order pageSetup, then
     * draws, then print is required; with no templates it returns before pageSetup, so nothing is
     * sent to the printer.
     */
    private void printFromPrintTemplate(OrderPrintBean printBean, String printTypeCode) throws Exception {
        //从本地库查询打印模板
        if (mPrintAccess == null) {
            mPrintAccess = new PrintTemplateAccess(X.app());
        }
        List<PrintTemplate> printTemplates = mPrintAccess.queryByTemplateType(printTypeCode);
        if (printTemplates == null || printTemplates.size() == 0) {
            return;
        }

        // Only the first template's NoteConfig is read, so every element of this type shares its
        // paper width and height.
        NoteConfig noteConfig = printTemplates.get(0).getNoteConfig();
        int paperWidth = noteConfig.getPaperWidth();
        int paperHigh = noteConfig.getPaperHigh();

        //纸张类型
        String paperTypeCode = "";
        // A paper type ending in "lable" selects the label code and any other value selects the
        // box-slip code; the code is then handed to startPrint and endPrint.
        if (noteConfig.getPaperType().endsWith("lable")) {
            paperTypeCode = "29402";//标签打印
        } else {
            paperTypeCode = "29401";//盒单
        }
        startPrint(paperWidth, paperHigh, paperTypeCode);
        for (PrintTemplate printTemplate : printTemplates) {
            printInfo(printTemplate, printBean);
        }
        endPrint(paperTypeCode);
    }

    /**
     * Maps the template's print type string to a content kind, then calls the matching draw helper
     * with the field value resolved from the order bean.
     */
    private void printInfo(PrintTemplate printTemplate, OrderPrintBean printBean) throws Exception {
        int contentType = -1;
        // An unrecognised print type leaves contentType at -1, which no case below matches, so the
        // element is skipped without error.
        switch (printTemplate.getPrintType()) {
            case "line":
                contentType = 1;//直线
                break;
            case "barcode128":
                contentType = 3;//128条码
                break;
            case "qrcode":
                contentType = 2;//二维码
                break;
            case "text":
                contentType = 0;//打印文字
                break;
            case "bitmap":
                contentType = 5;//打印位图
                break;
            case "list":
                contentType = 4;//打印列表
                break;
        }
        //获取内容
        String context = printTemplate.getContext();
        switch (contentType) {
            case 0://文字
                // Without extent config, wrapping uses the template width and the line height
                // equals the text size; with it, both come from the config.
                if (printTemplate.getExtentConfigJson() == null) {//普通文本
                    printTextTemplate(printTemplate.getIntX(), printTemplate.getIntY(), printTemplate.getTextSize(), printTemplate.getBold(), printTemplate.getRotate(), printTemplate.getWidth(), PrintContentUtil.getValueByFieldName(context, printBean));
                } else {
                    //特殊指定字体大小或者换行的文本
                    printTextTemplate(printTemplate.getIntX(), printTemplate.getIntY(), printTemplate.getFont(), printTemplate.getTextSize(), printTemplate.getBold(), printTemplate.getRotate(), printTemplate.getExtentConfigJson(), PrintContentUtil.getValueByFieldName(context, printBean));
                }
                break;
            case 1://直线
                printLineTemplate(printTemplate.getIntX(), printTemplate.getIntY(), printTemplate.getWidth(), printTemplate.getHigh(), printTemplate.getRotate());
                break;
            case 2://二维码
                printQrCodeTemplate(printTemplate.getIntX(), printTemplate.getIntY(), printTemplate.getWidth(), PrintContentUtil.getValueByFieldName(context, printBean));
                break;
            case 3://128条码
                printBarCodeTemplate(printTemplate.getIntX(), printTemplate.getIntY(), printTemplate.getWidth(), printTemplate.getHigh(), printTemplate.getRotate(), PrintContentUtil.getValueByFieldName(context, printBean));
                break;
            // List elements are recognised but draw nothing.
            case 4://列表
                //列表暂不支持
                break;
            case 5://Logo
                printBitmapTemplate(printTemplate.getIntX(), printTemplate.getIntY(), printTemplate.getWidth(), printTemplate.getHigh(), context);
                break;
        }
    }

    //打印文字
    private void printTextTemplate(int intX, int intY, int textSize, int bold, int rotate, int width, String context) throws Exception {
        PrinterConstants.LableFontSize sizeLevel = getFontSize(textSize);
        // Rotated text is drawn as one unwrapped string turned 270 degrees.
        if (rotate == 0) {//不旋转，直接打印

            //针对超出一行的超长文本进行分行
            List<String> textList = PrintContentUtil.formatTextList(context, textSize, width);
            for (int line = 0; line < textList.size(); line++) {
                myPrinter.drawText(intX * RATE, intY * RATE - textSize * RATE + textSize * RATE * line, textList.get(line), sizeLevel, PrinterConstants.PRotate.Rotate_0, bold, 0, 0);
            }
        } else {
            //文字旋转
            myPrinter.drawText(intX * RATE, intY * RATE - textSize * RATE, context, sizeLevel, PrinterConstants.PRotate.Rotate_270, bold, 0, 0);
        }
    }

    //打印文字-文本内容超长换行的
    private void printTextTemplate(int intX, int intY, String fontType, int textSize, int bold, int rotate, ExtentConfigJson configJson, String context) throws Exception {
        PrinterConstants.LableFontSize sizeLevel = getFontSize(textSize);
        //文本行高，未设置时按字体大小计算
        int textHight = configJson.getTextHight() == 0 ? textSize : configJson.getTextHight();
        if (rotate == 0) {//不旋转，直接打印
            List<String> textList = PrintContentUtil.formatTextList(context, configJson);
            for (int line = 0; line < textList.size(); line++) {
                myPrinter.drawText(intX * RATE, intY * RATE - textSize * RATE + textHight * RATE * line, textList.get(line), sizeLevel, PrinterConstants.PRotate.Rotate_0, bold, 0, 0);
            }
        } else {
            //文字旋转
            myPrinter.drawText(intX * RATE, intY * RATE - textSize * RATE, context, sizeLevel, PrinterConstants.PRotate.Rotate_270, bold, 0, 0);
        }
    }

    //打印128条码
    private void printBarCodeTemplate(int intX, int intY, int width, int high, int rotate, String context) throws Exception {
        //0:正体，其它:顺时针旋转90度
        PrinterConstants.PRotate prot = rotate == 0 ? PrinterConstants.PRotate.Rotate_0 : PrinterConstants.PRotate.Rotate_90;
        // Position and bar height are scaled by RATE, so a height of 10 mm gives 80 dots.
        myPrinter.drawBarCode(intX * RATE, intY * RATE, context, PrinterConstants.PBarcodeType.CODE128, 2, high * RATE, prot);
    }

    //打印二维码
    private void printQrCodeTemplate(int intX, int intY, int width, String context) throws Exception {
        // The template width is passed to drawQrCode without RATE scaling, unlike the position.
        myPrinter.drawQrCode(intX * RATE, intY * RATE, context, PrinterConstants.PRotate.Rotate_0, width, 1);
    }

    //打印位图
    private void printBitmapTemplate(int intX, int intY, int width, int high, String context) throws Exception {
        //位图打印
        int logo = R.mipmap.base_print_bu;
        // Any context other than "logo" prints the default print image.
        if ("logo".equals(context)) {
            logo = R.mipmap.base_login_logo;
        }
        //按指定宽高缩放图片
        Bitmap mBitmape = BitmapUtil.zoomImage(BitmapFactory.decodeResource(X.app().getResources(), logo), width, high);
        //在开始坐标（x，y）绘制图片
        myPrinter.drawGraphic(intX * RATE, intY * RATE, mBitmape);
    }

    //打印直线
    private void printLineTemplate(int intX, int intY, int width, int high, int rotate) throws Exception {
        // Draws a horizontal line when rotate is 0 and a vertical one otherwise, with high as its
        // length in millimetres and width passed as drawLine's first argument. Example: intX=5,
        // intY=10, high=40, rotate=0 draws from (40,80) to (360,80).
        int toX, toY, fromX, fromY;
        if (rotate == 0) {
            //不旋转的  横线
            fromX = intX * RATE;
            toX = (intX + high) * RATE;
            fromY = intY * RATE;
            toY = intY * RATE;
        } else {
            fromX = intX * RATE;
            toX = intX * RATE;
            fromY = intY * RATE;
            toY = (intY + high) * RATE;
        }
        myPrinter.drawLine(width, fromX, fromY, toX, toY, true);
    }

    /**
     * Maps template text sizes 1 to 9 onto SDK font sizes, with 4 and 5 sharing Size_48 and 7 and
     * 8 sharing Size_72. Any other value, including 0 or negatives, gets Size_32. Example:
     * textSize 5 gives Size_48.
     */
    private PrinterConstants.LableFontSize getFontSize(int textSize){
        PrinterConstants.LableFontSize sizeLevel = PrinterConstants.LableFontSize.Size_24;
        switch (textSize) {
            case 1:
                sizeLevel = PrinterConstants.LableFontSize.Size_16;
                break;
            case 2:
                sizeLevel = PrinterConstants.LableFontSize.Size_24;
                break;
            case 3:
                sizeLevel = PrinterConstants.LableFontSize.Size_32;
                break;
            case 4:
            case 5:
                sizeLevel = PrinterConstants.LableFontSize.Size_48;
                break;
            case 6:
                sizeLevel = PrinterConstants.LableFontSize.Size_64;
                break;
            case 7:
            case 8:
                sizeLevel = PrinterConstants.LableFontSize.Size_72;
                break;
            case 9:
                sizeLevel = PrinterConstants.LableFontSize.Size_96;
                break;
            default:
                sizeLevel = PrinterConstants.LableFontSize.Size_32;
        }
        return sizeLevel;
    }

    /**
     * Paper is always set up as the 80 mm label type, with width and height converted to dots; 60
     * by 40 mm becomes 480 by 320.
     */
    private void startPrint(int halfWidth, int halfHigh, String paperCode) throws Exception {
        myPrinter.pageSetup(PrinterConstants.LablePaperType.Size_80mm, halfWidth * RATE, halfHigh * RATE);
    }

    private void endPrint(String paperCode) throws Exception {
        // Sends the page drawn since startPrint, unrotated.
        myPrinter.print(PrinterConstants.PRotate.Rotate_0, 1);
    }

    /**
     * The inner classes are non-static, so they are created through an instance (printContent.new
     * ...) and share its printer and template cache.
     */
    class PrintOrderCustomer implements IPrintContent<OrderPrintBean> {

        @Override
        public void print(OrderPrintBean printBean) throws Exception {
            printFromPrintTemplate(printBean, "11003");
        }
    }

    class PrintOrderStub implements IPrintContent<OrderPrintBean> {

        @Override
        public void print(OrderPrintBean printBean) throws Exception {
            printFromPrintTemplate(printBean, "11004");
        }
    }

    class PrintOrderDelivery implements IPrintContent<OrderPrintBean> {

        @Override
        public void print(OrderPrintBean printBean) throws Exception {
            printFromPrintTemplate(printBean, "11006");
        }
    }

    class PrintOrderDeliveryStu implements IPrintContent<OrderPrintBean> {

        @Override
        public void print(OrderPrintBean printBean) throws Exception {
            printFromPrintTemplate(printBean, "11007");
        }
    }

    class PrintLabel implements IPrintContent<OrderPrintBean> {

        @Override
        public void print(OrderPrintBean printBean) throws Exception {
            // Chooses between two label template types depending on whether getBillCompanyId and
            // getDiscCompanyId return equal values.
            if (printBean.getBillCompanyId().equals(printBean.getDiscCompanyId())) {
                printFromPrintTemplate(printBean, "11002");
            } else {
                printFromPrintTemplate(printBean, "11017");
            }
        }
    }

    class PrintHdLabel implements IPrintContent<OrderPrintBean>{

        @Override
        public void print(OrderPrintBean printBean) throws Exception {
            // Prints only when forHd is "是" or "1"; any other value prints nothing.
            if(printBean.getForHd().equals("是")
                    || printBean.getForHd().equals("1")){
                printFromPrintTemplate(printBean,"11008");
            }
        }
    }
}
