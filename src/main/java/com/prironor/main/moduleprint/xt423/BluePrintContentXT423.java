/*
 * Draws print templates onto a zpBluetoothPrinter supplied by the caller and issues the print.
 * Each inner class maps one document kind to a template type code and calls
 * printFromPrintTemplate. That method loads all template elements of the type, sizes the page from
 * the first element, draws each element according to its printType, then prints. Template
 * coordinates and sizes are grid units multiplied by RATE into printer dots. The template access
 * object is created on first use and reused by later prints on the same instance.
 */
package com.prironor.main.moduleprint.xt423;

import com.prironor.main.core.util.X;
import com.prironor.main.moduleprint.IPrintContent;
import com.prironor.main.moduleprint.entity.bean.OrderPrintBean;
import com.prironor.main.moduleprint.template.cache.PrintTemplateAccess;
import com.prironor.main.moduleprint.template.entity.ExtentConfigJson;
import com.prironor.main.moduleprint.template.entity.NoteConfig;
import com.prironor.main.moduleprint.template.entity.PrintTemplate;
import com.prironor.main.moduleprint.utils.PrintContentUtil;

import java.util.List;

class BluePrintContentXT423 {

    /**
     * Passed as the first argument of every print call issued by endPrint.
     */
    private static final int ANGLE = 0;

    private static final String COMPANY_NAME = "示例公司";
    private static final String COMPANY_WEIXIN = "示例公司";

    private zpBluetoothPrinter zpBlueSDK;

    /**
     * Grid-to-dot multiplier applied to template positions and sizes; for example, grid x 10
     * becomes dot x 80.
     */
    private static final int RATE = 8;
    private static final int BAR_COD_HEIGHT = 8 * 8;

    BluePrintContentXT423(zpBluetoothPrinter zpBlueSDK) {
        this.zpBlueSDK = zpBlueSDK;
    }

    private PrintTemplateAccess mPrintAccess;

    /**
     * Returns false without drawing or printing when no template exists for the type, and true
     * once the page has been printed.
     */
    private boolean printFromPrintTemplate(OrderPrintBean printBean,
                                           String templateType) throws Exception {
        if (mPrintAccess == null) {
            mPrintAccess = new PrintTemplateAccess(X.app());
        }
        List<PrintTemplate> list = mPrintAccess.queryByTemplateType(templateType);
        if (list == null || list.size() == 0) {
            return false;
        }
        // Only the first element's NoteConfig sets the page size and paper type for the whole
        // page.
        NoteConfig printConfig=list.get(0).getNoteConfig();
        startPrint(printConfig.getPaperWidth(), printConfig.getPaperHigh());
        for (PrintTemplate printTemplate : list) {
            printInfo(printTemplate, printBean);
        }
        // A paper type ending in "lable" selects "29402", which endPrint turns into a second print
        // argument of 1; any other paper type gives 0.
        endPrint(printConfig.getPaperType().endsWith("lable")?"29402":"29401");
        return true;
    }
    private void endPrint(String type){
        zpBlueSDK.print(ANGLE,type.equals("29402")?1:0);
    }
    /**
     * For example, a 60 by 40 grid page becomes a 480 by 320 dot page.
     */
    private void startPrint(int widthGrid, int heightGrid) {
        int width = RATE * widthGrid;
        int height = RATE * heightGrid;
        zpBlueSDK.pageSetup(width,height);
    }
    private void printInfo(PrintTemplate template, OrderPrintBean printBean) throws Exception {
        // An unrecognised printType stays at -1 and draws nothing; "list" maps to 4, which also
        // draws nothing, and a null printType throws in the string switch.
        int type = -1;
        switch (template.getPrintType()) {
            case "text":
                type = 0;
                break;
            case "line":
                type = 1;
                break;
            case "qrcode":
                type = 2;
                break;
            case "barcode128":
                type = 3;
                break;
            case "list":
                type = 4;
                break;
        }
        switch (type) {
            case 0:
                // Elements with an ExtentConfigJson take the overload that splits text into
                // several lines.
                if (template.getExtentConfigJson()==null) {
                    printTextTemplate(template.getIntX(), template.getIntY(), template.getTextSize(),
                            template.getBold(), template.getRotate(), template.getContext(), printBean);
                } else {
                    printTextTemplate(template.getIntX(), template.getIntY(), template.getTextSize(),
                            template.getBold(), template.getRotate(), template.getContext(),template.getExtentConfigJson(),printBean);
                }
                break;
            case 1:
                printLineTemplate(template.getIntX(), template.getIntY(), template.getWidth(),
                        template.getHigh(), template.getRotate());
                break;
            case 2:
                printQrCodeTemplate(template.getIntX(), template.getIntY(), template.getWidth(),
                        template.getContext(), printBean);
                break;
            case 3:
                String barCode;
				/* 0-运单号，其他-子母单号 */
                if (template.getBold() == 0) {
                    barCode = printBean.getOrderNo();
                } else {
                    barCode = printBean.getOrderBarNo();
                }

                printBarCodeTemplate(template.getIntX(), template.getIntY(), template.getWidth(),
                        template.getHigh(), template.getRotate(), barCode);
                break;
            case 4:
                break;
        }
    }

    private void printQrCodeTemplate(int startX, int startY, int width, String context, OrderPrintBean printBean) throws Exception {
        String qrCode = PrintContentUtil.getValueByFieldName(context, printBean);
        qrCode.length();
        // The code is drawn 2 grid units (16 dots) below the template y.
        zpBlueSDK.drawQrCode(startX*RATE, (startY + 2)*RATE ,qrCode, 0, 1,0);
    }

    private void printBarCodeTemplate(int x, int y, int width, int high, int rotate,
                                      String context) throws Exception {

        // The barcode is shifted 4 grid units down; the height is scaled by RATE but the width is
        // passed unscaled, and a rotate of 90 sets the boolean flag.
        zpBlueSDK.drawBarCode((x)* RATE ,(y+4)*RATE,context,1,(rotate==90),width,high*RATE);
    }

    private void printLineTemplate(int startX, int startY, int width, int context,
                                   int rotate) throws Exception {
        // Lines sit 3 grid units lower than their template y. For example, x 5, y 10, length 20
        // and rotate 0 draw from (40,104) to (200,104) in dots; rotate 90 draws downward instead.
        startY += 3;
        int endX = rotate == 90 ? startX : startX + context;
        int endY = rotate == 90 ? context + startY : startY;
        zpBlueSDK.drawLine(width, startX*RATE,startY*RATE, endX*RATE,endY*RATE,true);
    }

    private void printTextTemplate(int startX, int startY, int fontSize, int fontWidth,
                                   int fondAngle, String context,OrderPrintBean printBean) throws Exception {

        // Angles 1, 90 and 270 are printed one character at a time through printVText, which
        // ignores the font size and weight.
        if(fondAngle==1||fondAngle==90||fondAngle==270){
            context = PrintContentUtil.getValueByFieldName(context,printBean);
            printVText(startX, startY,context);
            return;
        }
        // The y shift is half the size for sizes 4 and 5 and the whole size otherwise, with
        // integer division; size 5 adds 2, size 3 adds 3, and an unknown size maps to 2 and adds
        // 2.
        startY += fontSize>=4? (getTextSize(fontSize)/2) : (getTextSize(fontSize));
        context = PrintContentUtil.getValueByFieldName(context,printBean);
        zpBlueSDK.drawText(startX*RATE,startY*RATE,context,getTextSize(fontSize),fondAngle,fontWidth,false,false);
    }


    /**
     * 文本换行控制
     */
    private void printTextTemplate(int startX, int startY, int fontSize, int fontWidth,
                                   int fondAngle,String context, ExtentConfigJson extentConfigJson,
                                   OrderPrintBean printBean)  throws Exception {
        String textInfo=PrintContentUtil.getValueByFieldName(context,printBean);
        printText(startX,startY,fontSize,fontWidth,fondAngle,extentConfigJson,textInfo);
    }

    private void printText( int startX, int startY,
                                    int fontSize, int fontWidth,
                                    int fondAngle,
                                    ExtentConfigJson extentConfigJson,  String context)
            {
        int fontNum=getTextSize(fontSize);
        List<String> list=PrintContentUtil.formatTextList(context,extentConfigJson);
        // Line spacing in grid units is the extent's textHight, or the font size number when it is
        // 0; with font 3 and textHight 0, lines sit at startY, startY+3 and so on.
        int textHight=extentConfigJson.getTextHight()==0?fontNum:extentConfigJson.getTextHight();
        for(int i=0;i<list.size();i++){
            // Horizontal text steps each line downward, while rotated text steps each line left by
            // the spacing.
            if(fondAngle==0){//水平方向
                zpBlueSDK.drawText(startX * RATE, (startY + (textHight*i)) * RATE, list.get(i), getTextSize(fontNum), fondAngle, fontWidth, false, false);
             } else {//垂直方向
                zpBlueSDK.drawText((startX - (textHight * i)) * RATE,startY * RATE, list.get(i), getTextSize(fontNum), fondAngle, fontWidth, false, false);
             }
        }
    }

    /**
     * Each character is drawn at size 2, one grid unit right of startX and 4 grid units below the
     * previous one; "AB" at (10,5) puts A at (11,5) and B at (11,9).
     */
    private void printVText(int startX, int startY,String text){
        if(text==null||text.length()==0)
            return ;
        char[] chars = text.toCharArray();
        for(char mChar : chars){
            printText(startX+1,startY,String.valueOf(mChar));
            startY+=4;
        }
    }
    private void printText(int startX, int startY, String context){
        zpBlueSDK.drawText(startX*RATE,startY*RATE,context,2,0,0,false,false);
    }

    /**
     * Unlike the other overloads, startX and startY are already in dots; the text is wrapped by
     * formatTextList and lines are placed 3*RATE (24) dots apart.
     */
    private void printText(zpBluetoothPrinter blueSDK,int startX, int startY, String text,
                                  int textSize, int textWeight,int textAngle,boolean reverse){
        List<String> list=PrintContentUtil.formatTextList(text,2.0,70);

        for(int i=0;i<list.size();i++){
            blueSDK.drawText(startX,startY+(i * 3 * RATE),list.get(i),textSize,textWeight,textAngle,false,reverse);
        }

    }

    /**
     * Sizes 1 to 5 pass through unchanged and any other value becomes 2, so repeating the call on
     * its own result changes nothing.
     */
    private int getTextSize(int textSize){
        switch (textSize){
            case 1:
                textSize=1;
                break;
            case 2:
                textSize=2;
                break;
            case 3:
                textSize=3;
                break;
            case 4:
                textSize=4;
                break;
            case 5:
                textSize=5;
                break;
            default:
                textSize=2;
                break;
        }
        return textSize;
    }

    /**
     * 货物标签
     */
    class PrintLabel implements IPrintContent<OrderPrintBean> {

        @Override
        public void print(OrderPrintBean printBean) throws Exception {
             // The template is chosen by comparing bill and disc company ids; equal ids use type
             // 11002 and different ids use 11017, and a null bill company id throws.
             if(printBean.getBillCompanyId().equals(printBean.getDiscCompanyId())){
                 //本地标签打印
                 printFromPrintTemplate(printBean, "11002");
             }else{
                 //中转标签打印
                 printFromPrintTemplate(printBean, "11017");
             }
        }
    }


    /**
     * 交付单（客户）
     */
    class PrintOrderCustomer implements IPrintContent<OrderPrintBean> {

        @Override
        public void print(OrderPrintBean printBean) throws Exception {
            // Each document class differs only in its template type code: customer 11003, stub
            // 11004, delivery 11006, delivery stub 11007.
            printFromPrintTemplate(printBean, "11003");

        }
    }

    /**
     * 交付单（财务存根）
     */
    class PrintOrderStub implements IPrintContent<OrderPrintBean> {

        @Override
        public void print(OrderPrintBean printBean) throws Exception {
            printFromPrintTemplate(printBean, "11004");
        }
    }

    /**
     * 交付单（配送）
     */
    class PrintOrderDelivery implements IPrintContent<OrderPrintBean> {

        @Override
        public void print(OrderPrintBean printBean) throws Exception {
            printFromPrintTemplate(printBean, "11006");

        }
    }

    /**
     * 交付单（配送存根）
     */
    class PrintOrderDeliveryStub implements IPrintContent<OrderPrintBean> {

        @Override
        public void print(OrderPrintBean printBean) throws Exception {
            printFromPrintTemplate(printBean, "11007");

        }
    }

}
