/*
 * Sends print jobs (order labels, voyage, payment, delivery and transport sheets) to a printer
 * through the zpSDK static API. Most inner print classes pass a template type code to
 * printFromPrintTemplate. That method loads stored templates and sizes the page from the first
 * template's NoteConfig. It then draws either each template element through printInfo or one
 * bitmap rendered by PrintContentUtil. Every job calls startPrint before any drawing and endPrint
 * afterwards, both keyed by the paper code "29401" or "29402". PrintConfig.FORWARD_BACK is read by
 * the drawing helpers to mirror coordinates and step lines in the opposite direction.
 */
package com.prironor.main.moduleprint.xt413;

import android.graphics.Bitmap;

import com.prironor.main.core.Config;
import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.core.util.QRCodeUtil;
import com.prironor.main.core.util.X;
import com.prironor.main.core.util.log.LogUtils;
import com.prironor.main.moduleprint.IPrintContent;
import com.prironor.main.moduleprint.entity.bean.LoadOrder;
import com.prironor.main.moduleprint.entity.bean.OrderPrintBean;
import com.prironor.main.moduleprint.entity.bean.PaymentPrintBean;
import com.prironor.main.moduleprint.entity.bean.PrintConfig;
import com.prironor.main.moduleprint.entity.bean.TransportHdrPrintBean;
import com.prironor.main.moduleprint.entity.bean.VoyageDtlPrintBean;
import com.prironor.main.moduleprint.template.cache.PrintTemplateAccess;
import com.prironor.main.moduleprint.template.entity.ExtentConfigJson;
import com.prironor.main.moduleprint.template.entity.NoteConfig;
import com.prironor.main.moduleprint.template.entity.PrintTemplate;
import com.prironor.main.moduleprint.utils.PrintContentUtil;

import java.util.List;

import zpSDK.zpSDK.zpSDK;
import zpSDK.zpSDK.zpSDK.BARCODE2D_TYPE;
import zpSDK.zpSDK.zpSDK.BARCODE_TYPE;

class BluePrintContentXT413 {

    private static final int FONT_SIZE14 = 14;
    private static final int FONT_SIZE11 = 11;
    private static final int FONT_SIZE10 = 10;
    private static final int FONT_SIZE8 = 8;
    private static final int FONT_SIZE6 = 6;
    private static final int FONT_SIZE5 = 5;
    private static final int FONT_SIZE4 = 4;
    private static final int FONT_SIZE3 = 3;
    private static final int FONT_SIZE2 = 2;
    private static final String COMPANY_NAME = "演示公司";
    public static final String WEIXIN = "123456789";
    private final int ANGLE = 0;
    private static final String FONT_NAME = "宋体";
    private static final boolean IS_BOLD = false;
    private static final boolean UNDERLINE = false;
    private static final boolean ITALIC = false;
    private static final String FONT_NAME_HEITI = "黑体";
    private static final boolean BOLD = true;
    /**
     * Every barcode this class draws, template-driven or not, uses this Code 128 type.
     */
    private static final BARCODE_TYPE barCodeType = BARCODE_TYPE.BARCODE_CODE128;
    private static final BARCODE_TYPE barcodeType39 = BARCODE_TYPE.BARCODE_CODE39;
    private static final BARCODE_TYPE barcodeType93 = BARCODE_TYPE.BARCODE_CODE93;
    /**
     * Used only on the direct 2D path of printQrCodeTemplate; sources containing "http" are drawn
     * as a generated bitmap instead.
     */
    private static final BARCODE2D_TYPE mBarcode2DType = BARCODE2D_TYPE.BARCODE2D_QRCODE;
    /**
     * Created on the first template print and then reused by every inner print class, since all of
     * them share this outer instance.
     */
    private PrintTemplateAccess mPrintAccess;


    class PrintLabel implements IPrintContent<OrderPrintBean> {

        private int labelPrintMax;

        public PrintLabel(int labelPrintMax) {
            this.labelPrintMax = labelPrintMax;
        }

        /**
         * Picks the template by comparing the two company ids: equal ids print type "11002",
         * different ids print "11017". getBillCompanyId() must not be null, or the equals call
         * throws.
         */
        @Override
        public void print(OrderPrintBean data) throws Exception {
            if (data.getBillCompanyId().equals(data.getDiscCompanyId())) {
                printFromPrintTemplate(data, "11002");
            }else{
                printFromPrintTemplate(data, "11017");
            }
        }
    }

    
    class PrintTransportLabel implements IPrintContent<TransportHdrPrintBean> {

        @Override
        public void print(TransportHdrPrintBean data) throws Exception {

        }
    }

    /**
     * Lays out a table of loaded orders directly with drawing calls instead of a stored template,
     * always on plain paper ("29401"), 80 wide.
     */
    public class PrintTransport implements IPrintContent<VoyageDtlPrintBean> {
        @Override
        public void print(VoyageDtlPrintBean data) throws Exception {
            List<LoadOrder> orderList = data.getOrderList();
            if(orderList ==null ||orderList.size() == 0){
                return;
            }
            // The page height grows by 5 per order on a base of 50, so 3 orders give 65. This
            // matches the 5 units each row actually uses.
            int lableHeight = orderList.size()*5 +50;
            startPrint(80,lableHeight,"29401");
            // Draws the title at size 4, bold flag 1, no wrapping width.
            printText(21,6,4,1,ANGLE,0, "示例承运协议");

            // Draws the voyage number as a barcode of module width 3 and height 8, then prints the
            // same number as text under it at y 19.
            printBarCodeTemplate(15, 8, 3, 8, ANGLE, data.getVoyageNo());
            printTextNormal(33,19,data.getVoyageNo());

            printTextNormal(1,23,"线路："+data.getTransLineName());
            printTextNormal(1,27,"承运类型："+data.getVoyageTypeValue());
            printTextNormal(1,31,"承运车辆："+data.getTruckCode()+"承运人："+data.getDriverName1());
            printTextNormal(1,35,"运输时间："+data.getTransportTime());

            // Horizontal rule 72 long at y 37, the top edge of the table.
            printLineTemplate(0,37,1,72,ANGLE);

            // Vertical column borders at x 0, 20, 32, 41, 49, 58 and 72, each running down from y
            // 37 by orders*5+5. With 3 orders each is 20 long, ending at y 57, where the closing
            // rule is drawn.
            printLineTemplate(0,37,1,orderList.size()*5+5,90);
            printLineTemplate(20,37,1,orderList.size()*5+5,90);
            printLineTemplate(32,37,1,orderList.size()*5+5,90);
            printLineTemplate(41,37,1,orderList.size()*5+5,90);
            printLineTemplate(49,37,1,orderList.size()*5+5,90);
            printLineTemplate(58,37,1,orderList.size()*5+5,90);
            printLineTemplate(72,37,1,orderList.size()*5+5,90);

            int liney =41;
            printTextNormal(1,liney,"运单号");
            printTextNormal(21,liney,"货名");
            printTextNormal(33,liney,"总价");
            printTextNormal(42,liney,"件数");
            printTextNormal(50,liney,"运费");
            printTextNormal(59,liney,"收货人");


            // Each row takes 5 units: the separator goes one unit below the previous text and the
            // text 4 units further. With the header at 41, rows draw lines at 42, 47 and 52 and
            // text at 46, 51 and 56.
            for (int i=0;i<orderList.size();i++){

                printLineTemplate(0,++liney,1,72,ANGLE);
                liney +=4;
                LoadOrder loadOrder = orderList.get(i);

                printTextNormal(1,liney, CommonUtil.judgmentTxtValue(loadOrder.getOrderNo()));
                printTextNormal(21,liney,CommonUtil.judgmentTxtValue(loadOrder.getItemDesc()));
                printTextNormal(33,liney,CommonUtil.formatNum(loadOrder.getItemQty()));
                printTextNormal(42,liney,CommonUtil.formatNum(loadOrder.getItemAllQty()));
                printTextNormal(50,liney,CommonUtil.formatNum(loadOrder.getAmountFreight()));
                printTextNormal(59,liney,CommonUtil.judgmentTxtValue(loadOrder.getConsignee()));

            }
            // Pre-increments liney so the closing rule sits one unit below the last row. For 3
            // orders that is y 57, matching the bottom of the vertical borders.
            printLineTemplate(0,liney +=1,1,72,ANGLE);

            endPrint("29401");

        }
    }

    public class PrintVoyage implements IPrintContent<VoyageDtlPrintBean> {
        @Override
        public void print(VoyageDtlPrintBean data) throws Exception {
            printFromPrintTemplate(data, "11010");
        }
    }

    public class PrintPayment implements IPrintContent<PaymentPrintBean> {
        @Override
        public void print(PaymentPrintBean data) throws Exception {
            printFromPrintTemplate(data, "11018");
        }
    }

    public class PrintOrderDelivery implements IPrintContent<OrderPrintBean> {
        @Override
        public void print(OrderPrintBean data) throws Exception {
            printFromPrintTemplate(data, "11006");
        }
    }

    public class PrintOrderDeliveryStu implements IPrintContent<OrderPrintBean> {
        @Override
        public void print(OrderPrintBean data) throws Exception {
            printFromPrintTemplate(data, "11007");
        }
    }

    public class PrintOrderCustomer implements IPrintContent<OrderPrintBean> {
        @Override
        public void print(OrderPrintBean data) throws Exception {
            printFromPrintTemplate(data, "11003");
        }
    }

    public class PrintOrderSub implements IPrintContent<OrderPrintBean> {
        @Override
        public void print(OrderPrintBean data) throws Exception {
            printFromPrintTemplate(data, "11004");
        }
    }

    /**
     * 开始打印配置
     */
    private void startPrint(int printWidth,int printHeight,String printType) throws Exception {
        switch (printType){
            //标签纸类型
            case "29402":
                if (!zpSDK.zp_page_create(printWidth,printHeight)){
                    throw new Exception(zpSDK.ErrorMessage);
                }
                zpSDK.TextPosWinStyle = false;
                zpSDK.zp_page_clear();
                break;
            //普通纸张类型
            case "29401":
                zpSDK.zp_page_create(printWidth,printHeight);
                zpSDK.TextPosWinStyle = false;
                zpSDK.zp_page_clear();
                break;
            default:
                LogUtils.i("未知的纸张类型,无法开启打印");
                break;
        }

    }
    /**
     * 结束打印配置
     */
    private void endPrint(String printType) throws Exception {
        switch (printType){
            //标签纸类型
            case "29402":
                if (zpSDK.zp_printer_check_error()){
                    throw new Exception(zpSDK.ErrorMessage);
                }
                if (!zpSDK.zp_page_print(false)){
                    throw new Exception(zpSDK.ErrorMessage);
                }
                zpSDK.zp_page_free();
                zpSDK.zp_goto_mark_label(100);
                if (zpSDK.zp_printer_check_error()){
                    throw new Exception(zpSDK.ErrorMessage);
                }
                break;
            //普通纸张类型
            case "29401":
                zpSDK.zp_page_print(false);
                zpSDK.zp_printer_status_detect();
                if (zpSDK.zp_printer_status_get(8000) != 0){
                    throw new Exception(zpSDK.ErrorMessage);
                }
                zpSDK.zp_page_free();
                break;
            default:
                LogUtils.i("未知的纸张类型,无法结束打印");
                break;
        }
    }
    
    
    /**
     * An empty or missing template list returns without starting a page. Paper width, height and
     * type come only from the first template, even when many are drawn.
     */
    private <T> void printFromPrintTemplate(T voBean, String templateType) throws Exception{
        if(mPrintAccess==null) mPrintAccess = new PrintTemplateAccess(X.app());
        List<PrintTemplate> templateList = mPrintAccess.queryByTemplateType(templateType);
        if(templateList == null || templateList.size() == 0) return;
        PrintTemplate printTemplate = templateList.get(0);
        NoteConfig noteConfig=printTemplate.getNoteConfig();
        //获取纸张长宽
        int printWidth = noteConfig.getPaperWidth();
        int printHeight =noteConfig.getPaperHigh();
        String sheetType = "29402";
        // Paper types ending in "lable" select label handling; anything else is treated as plain
        // paper.
        if(noteConfig.getPaperType().endsWith("lable")){
            sheetType = "29402";
        }else{
            sheetType = "29401";
        }
        //开启打印
        startPrint(printWidth,printHeight,sheetType);
        //判断是否传递命令绘制打印
        if(Config.printByCommond){
            for(PrintTemplate template: templateList){
                printInfo(template,voBean);
            }
        }else{
            //获取bitmap图片
            Bitmap bitmap = PrintContentUtil.getBitmapOfService(voBean,templateType);
            //打印图片
            zpSDK.zp_draw_bitmap(bitmap,1,1);
        }
        //结束打印
        if(noteConfig.getPaperType().endsWith("lable")){
            sheetType = "29402";
        }else{
            sheetType = "29401";
        }
        endPrint(sheetType);
    }
    
    /**
     * Maps the template's printType string to a model number and draws that element from its
     * coordinates. Only models 0 to 3 have drawing branches, so any other type yields no output.
     */
    private <T> void printInfo(PrintTemplate printTemplate, T vo) throws Exception {
        //打印模板
        NoteConfig noteConfig=printTemplate.getNoteConfig();
        int printModel = 0;
        //打印模板类型判断
        switch (printTemplate.getPrintType()){
            case "text":
                printModel = 0;
                break;
            case "line":
                printModel = 1;
                break;
            case "qrcode":
                printModel = 2;
                break;
            case "barcode128":
                printModel = 3;
                break;
            case "list":
                printModel = 4;
                break;
            default:
                printModel = -1;
        }
        //模块化打印  四种判断：线条，文字，二维码，条形码
        switch (printModel){
            case 0:
                //文字
                if(PrintConfig.FORWARD_BACK){
                    // Mirrored text measures x from the right edge and y from the bottom, less
                    // text height and 10, then rotates 180. Paper 80x60 with intX 10, intY 20 and
                    // textSize 2 gives (70, 60-20-3-10 = 27). This branch always uses the width
                    // overload, ignoring any ExtentConfigJson.
                    printTextTemplate(noteConfig.getPaperWidth() -printTemplate.getIntX(),noteConfig.getPaperHigh()-printTemplate.getIntY()  - getTextSize(printTemplate.getTextSize()) - 10,
                            printTemplate.getTextSize(),printTemplate.getBold(),180,printTemplate.getContext(),printTemplate.getWidth(),vo);
                }else{
                    // Templates with extended config wrap text by that config and may use its own
                    // line height; others wrap by the template width.
                    if(printTemplate.getExtentConfigJson() == null){
                        printTextTemplate(printTemplate.getIntX(),printTemplate.getIntY(),printTemplate.getTextSize(),printTemplate.getBold(),printTemplate.getRotate(),printTemplate.getContext(),printTemplate.getWidth(),vo);
                    }else{
                        printTextTemplate(printTemplate.getIntX(),printTemplate.getIntY(),printTemplate.getTextSize(),printTemplate.getBold(),printTemplate.getRotate(),printTemplate.getContext(),printTemplate.getExtentConfigJson(),vo);
                    }
                    
                }
                break;
            case 1:
                //线条
                if(PrintConfig.FORWARD_BACK){
                    // Mirrored lines use the same offset as mirrored text, subtracting textSize+1
                    // and 10 from the flipped y.
                    printLineTemplate(noteConfig.getPaperWidth() -printTemplate.getIntX(),noteConfig.getPaperHigh()-printTemplate.getIntY()  - getTextSize(printTemplate.getTextSize()) - 10,
                            printTemplate.getWidth(),printTemplate.getHigh(),printTemplate.getRotate());
                }else{
                    printLineTemplate(printTemplate.getIntX(),printTemplate.getIntY(),printTemplate.getWidth(),printTemplate.getHigh(),printTemplate.getRotate());
                }
                break;
            case 2:
                //二维码
                if(PrintConfig.FORWARD_BACK){
                    // Mirrored QR codes shift left by width*5 and up by width*9; width 3 moves the
                    // point back 15 and 27 units.
                    printQrCodeTemplate(noteConfig.getPaperWidth() -printTemplate.getIntX() - printTemplate.getWidth()*5,
                            noteConfig.getPaperHigh() -printTemplate.getIntY() - printTemplate.getWidth()*9,printTemplate.getWidth(),printTemplate.getContext());
                }else{
                    printQrCodeTemplate(printTemplate.getIntX(),printTemplate.getIntY(),printTemplate.getWidth(),printTemplate.getContext());
                }
                break;
            case 3:
                //条形码
                if(PrintConfig.FORWARD_BACK){
                    // Mirrored barcodes subtract the bar height plus 2 from the flipped y and are
                    // drawn at 180 degrees. The content comes from the bean field named by the
                    // template context.
                    printBarCodeTemplate(noteConfig.getPaperWidth() -printTemplate.getIntX(),noteConfig.getPaperHigh() -printTemplate.getIntY() - printTemplate.getHigh() - 2,
                            printTemplate.getWidth(),printTemplate.getHigh(),180,PrintContentUtil.getValueByFieldName(printTemplate.getContext(),vo));
                }else{
                    printBarCodeTemplate(printTemplate.getIntX(),printTemplate.getIntY(),printTemplate.getWidth(),printTemplate.getHigh(),printTemplate.getRotate(),PrintContentUtil.getValueByFieldName(printTemplate.getContext(),vo));
                }
                break;
        }
    }
    
    /**
     * 二维码打印配置
     */
    private void printQrCodeTemplate(int X,int Y,int codLevel,String source) throws Exception {
        // Sources containing "http" become a bitmap whose side is max(codLevel,3)*40, so level 2
        // gives 120 and level 5 gives 200. The bitmap's position is (X-2)*8, (Y-1)*8. Other
        // sources go straight to zp_draw_barcode2d at (X-2, Y-1), with codLevel passed to it.
        LogUtils.i("x="+X+"  y="+Y);
        if(source.contains("http")){
            //二维码生成长宽
            int width = codLevel>=3?codLevel:3;
            //二维码长宽
            width *=40;
            Bitmap map = QRCodeUtil.generateQRCode(source,width,width);
            zpSDK.zp_draw_bitmap(map,(X - 2) *8,(Y - 1)*8);
        }else{
            //直接绘制二维码
            zpSDK.zp_draw_barcode2d(X - 2,Y-1,source,mBarcode2DType,3,codLevel,ANGLE);
        }
    }
    /**
     * 条形码打印配置
     */
    private void printBarCodeTemplate(int X,int Y,int width,int hight,int orient,String source) throws Exception {
        int newRow=1;
        // A width of zero or less falls back to 2. The width value is passed as the module width
        // argument, and hight as the bar height.
        if(width > 0){
            newRow=width;
        }else{
            newRow=2;
        }
        zpSDK.zp_draw_barcode(X,Y,source,barCodeType,hight,newRow, orient);
    }

    /**
     * 线条打印配置
     * @param orient 只存在0和90线条
     */
    private void printLineTemplate(int X,int Y,int width,int hight,int orient) throws Exception {
        int endX =0;
        int endY =0;
        if(PrintConfig.FORWARD_BACK){
            //线条倒转
            if(orient != 90){
                endX = X - hight;
                endY = Y;
            }else{
                endY = Y -hight;
                endX = X;
            }
        }else{
            //正常线条
            if(orient != 90){
                endX = X + hight;
                endY = Y;
            }else{
                endY = Y +hight;
                endX = X;
            }
        }
        LogUtils.i(String.format("x=%s,y=%s,endX=%s,endY=%s",X,Y,endX,endY));
        zpSDK.zp_draw_line(X, Y, endX, endY, width);
    }

    /**
     * 文字打印系统
     */
    private <T> void printTextTemplate(int X,int Y,int textSize,int bold,int rotate,String context,int width,T voBean) throws Exception {

        // Rotate 1 is not an angle here: it selects character-per-line vertical output. Any other
        // value is passed on as the drawing angle.
        if(rotate ==1){
            //垂直打印
            printVText(X,Y,PrintContentUtil.getValueByFieldName(context,voBean));
        }else{
            printText(X,Y,textSize,bold,rotate,width,PrintContentUtil.getValueByFieldName(context,voBean));
        }
    }

    private <T> void printTextTemplate(int X,int Y,int textSize,int bold,int rotate,String context,ExtentConfigJson extentConfigJson,T voBean) throws Exception {

        if(rotate ==1){
            //垂直打印
            printVText(X,Y,PrintContentUtil.getValueByFieldName(context,voBean));
        }else{
            printText(X,Y,textSize,bold,rotate,extentConfigJson,PrintContentUtil.getValueByFieldName(context,voBean));
        }
    }

    /**
     * 单行普通打印
     */
    private void printText(int x,int y,String content){
            // Fixed size 3, angle 0 and no styling, with no wrapping; printVText uses it for
            // single characters.
            zpSDK.zp_draw_text_ex(x,y,content,FONT_NAME,3,0,false,false,false);
    }

    /**
     * 首页统一打印单行
     */
    private void printTextNormal(int x,int y,String content){
        // Size 2 (a line height of 3), bold flag 0, angle 0 and wrap width 0.
        printText(x,y,FONT_SIZE2,ANGLE,0,0,content);
    }

    /**
     * 多行打印
     */
    private void printText(int x, int y,int textSize,int boldFlag,int rotate,int newRowWidth,String content){
       // The wrapped lines are spaced by textSize+1, which is also the font size passed to the
       // SDK. Size 2 puts lines at y, y+3 and y+6, or at y, y-3 and y-6 when FORWARD_BACK is set.
       int height= getTextSize(textSize);
        double size=height*1.0;
       List<String> contentList = PrintContentUtil.formatTextList(content,size,newRowWidth);
       for(int index=0;index<contentList.size();index++){
           if(PrintConfig.FORWARD_BACK){
               zpSDK.zp_draw_text_ex(x,y - height*index,contentList.get(index),FONT_NAME,size,rotate,boldFlag == 1,false,false);
           }else{
               zpSDK.zp_draw_text_ex(x,y + height*index,contentList.get(index),FONT_NAME,size,rotate,boldFlag == 1,false,false);
           }
       }
    }


    private void printText(int x, int y,int textSize,int boldFlag,int rotate,ExtentConfigJson extentConfigJson,String content){
        int height= getTextSize(textSize);
        List<String> contentList = PrintContentUtil.formatTextList(content,extentConfigJson);
        // A text height of 0 in the config falls back to textSize+1. Unrotated text stacks down in
        // y; any other rotation steps each further line left in x by the same amount.
        int textHeight = extentConfigJson.getTextHight() == 0 ? height:extentConfigJson.getTextHight();
        for(int index=0;index<contentList.size();index++){
            if(rotate == 0){
                zpSDK.zp_draw_text_ex(x,y + textHeight*index,contentList.get(index),FONT_NAME,height,rotate,boldFlag == 1,false,false);
            }else{
                zpSDK.zp_draw_text_ex(x - textHeight*index,y,contentList.get(index),FONT_NAME,height,rotate,boldFlag == 1,false,false);
            }

        }
    }
    /**
     * 垂直文字打印一个就换一行
     */
    private void printVText(int x,int y,String content) {
        if(content == null || content.length() ==0){
            return;
        }
        char[] chars = content.toCharArray();
        int max=chars.length;
        for(int row=0;row<max;row++){
            printText(x+1,y, String.valueOf(chars[row]));
            y+=4;
        }
    }
    /**
     * The result serves as both font size and line step, and also sets the vertical offset of
     * mirrored text and lines in printInfo.
     */
    private int getTextSize(int textSize){

        return textSize +1;
    }
}
