/*
 * Turns template definitions into flat lists of PrintTemplate elements ready for a printer.
 * getPrintTemplateInfo parses ready-made element JSON from server beans and stamps each element
 * with its bean's type and remark. mobileTempToPrintTemplate builds each element from a
 * MobileTempDtl row, dividing layout positions and sizes by 5 into template units and attaching
 * one shared NoteConfig per template. The private helpers read the print type and rotation already
 * stored on the element, so they must run after those fields are set.
 */
package com.prironor.main.moduleprint.template.utils;

import com.prironor.main.core.util.FastJsonUtils;
import com.prironor.main.core.util.GsonUtil;
import com.prironor.main.moduleprint.entity.bean.PrintTemplateBean;
import com.prironor.main.moduleprint.template.TemplateConfig;
import com.prironor.main.moduleprint.template.entity.BaseTemplate;
import com.prironor.main.moduleprint.template.entity.ExtentConfigJson;
import com.prironor.main.moduleprint.template.entity.MobileTempDtl;
import com.prironor.main.moduleprint.template.entity.NoteConfig;
import com.prironor.main.moduleprint.template.entity.PrintTemplate;

import java.util.ArrayList;
import java.util.List;

public class PrintTemplateUtils {
    /**
     * 将服务器的模板，转换为打印的格式使用
     */
    public static List<PrintTemplate> getPrintTemplateInfo(List<PrintTemplateBean> printTemplateBeanList) {
        List<PrintTemplate> printTemplates = new ArrayList<>();
        // The input list must be non-null, because the for-each loop dereferences it.
        for (PrintTemplateBean templateBean : printTemplateBeanList) {
            List<PrintTemplate> tempList = FastJsonUtils.parseToList(templateBean.getTemplateJson(), PrintTemplate.class);
            // Beans whose JSON parses to null or to an empty list add no elements.
            if (tempList == null || tempList.size() <= 0)
                continue;
            for (PrintTemplate printTemplate : tempList) {
                // Every element of one bean shares the bean's type as note type and its remark as
                // noteJson, so getNoteConfig later parses that remark.
                printTemplate.setNoteType(templateBean.getTemplateType());
                printTemplate.setNoteJson(templateBean.getRemark());
            }
            printTemplates.addAll(tempList);
        }
        return printTemplates;
    }

    public static List<PrintTemplate> mobileTempToPrintTemplate(List<BaseTemplate> baseTemplateList) {
        List<PrintTemplate> printTemplates = new ArrayList<>();
        for (BaseTemplate baseTemplate : baseTemplateList) {
            List<MobileTempDtl> mobileTempDtlList = baseTemplate.getMobileTempDtlList();
            // Templates with no detail list contribute nothing, not even an empty entry.
            if (mobileTempDtlList == null) {
                continue;
            }
            String noteType = getNoteTypeTwo(baseTemplate);
            // Paper height, width and type are computed once per template and serialized into each
            // of its elements.
            NoteConfig config = new NoteConfig();
            config.setPaperHigh(getPaperHeight(baseTemplate));
            config.setPaperWidth(getPaperWidth(baseTemplate));
            config.setPaperType(getPaperType(baseTemplate));
            for (MobileTempDtl dtl : mobileTempDtlList) {
                PrintTemplate print = new PrintTemplate();
                // Setter order matters: print type first, because rotation, content, text size,
                // width, height and config all branch on it. Rotation must come before width and
                // height, which pick a dimension by rotation. Text size must come before the
                // config JSON, which switches on it.
                print.setNoteType(noteType);
                //先计算的是打印的类型
                print.setPrintType(getPrintType(dtl));
                //保存打印模板的旋转方式
                print.setRotate(getPrintRotateRate(print, dtl));
                //x的位置
                print.setIntX(getPrintX(dtl));
                //y的位置
                print.setIntY(getPrintY(print,dtl));
                //打印的内容
                print.setContext(getContext(print, dtl));
                //打印的字体大小
                print.setTextSize(getTextSize(print, dtl));
                //获取打印的宽
                print.setWidth(getWidth(print, dtl));
                //获取打印的高
                print.setHigh(getHigh(print, dtl));
                //设置打印是否加粗
                print.setBold(dtl.getIsBold());
                //设置扩展属性
                print.setConfigJson(getConfigJson(print, dtl));
                //打印机的纸张属性
                print.setNoteJson(GsonUtil.GsonString(config));
                printTemplates.add(print);
            }
        }
        return printTemplates;
    }

    /**
     * 转为打印模板
     */
    private static String getNoteType(BaseTemplate baseTemp) {
        String templateType = baseTemp.getTemplateType();
        String noteType = "110";
        // Maps server template codes onto NoteType codes without telling thermal from ordinary
        // templates; unmatched codes stay "110". A null template type throws in the string switch.
        switch (templateType) {
            case "11020":
                noteType = TemplateConfig.NoteType.CUSTOMER;
                break;
            case "11024":
                noteType = TemplateConfig.NoteType.DELIVERY_STUB;
                break;
            case "11023":
                noteType = TemplateConfig.NoteType.DELIVERY;
                break;
            case "11026":
                noteType = TemplateConfig.NoteType.LABEL_HD;
                break;
            case "11021":
                noteType = TemplateConfig.NoteType.STUB;
                break;
            case "11019":
                noteType = TemplateConfig.NoteType.LABEL;
                break;
            default:
                break;
        }
        return noteType;
    }

    /**
     * 区分打印热敏和普通
     */
    private static String getNoteTypeTwo(BaseTemplate baseTemp) {
        String templateType = baseTemp.getTemplateType();
        String noteType = "110";
        // Uses the same codes as getNoteType but checks the template name: a name containing "热敏"
        // selects the thermal variant, so type "11020" named "回单热敏" gives "11013". For "11019", a
        // name containing "跨中心" gives LABEL_MORE_CENTER. "11026" has no variant. The template name
        // must be non-null for every branch that reads it.
        switch (templateType) {
            case "11020":
                if (baseTemp.getTemplateName().contains("热敏")) {
                    noteType = TemplateConfig.NoteType.CUSTOMER_PAPER;
                }else {
                    noteType = TemplateConfig.NoteType.CUSTOMER;
                }
                break;
            case "11024":
                if (baseTemp.getTemplateName().contains("热敏")) {
                    noteType = TemplateConfig.NoteType.DELIVERY_STUB_PAPER;
                } else {
                    noteType = TemplateConfig.NoteType.DELIVERY_STUB;
                }
                break;
            case "11023":
                if (baseTemp.getTemplateName().contains("热敏")) {
                    noteType = TemplateConfig.NoteType.DELIVERY_PAPER;
                } else {
                    noteType = TemplateConfig.NoteType.DELIVERY;
                }
                break;
            case "11026":
                noteType = TemplateConfig.NoteType.LABEL_HD;
                break;
            case "11021":
                if (baseTemp.getTemplateName().contains("热敏")) {
                    noteType = TemplateConfig.NoteType.STUB_PAPER;
                } else {
                    noteType = TemplateConfig.NoteType.STUB;
                }
                break;
            case "11019":
                if (baseTemp.getTemplateName().contains("跨中心")) {
                    noteType = TemplateConfig.NoteType.LABEL_MORE_CENTER;
                } else {
                    noteType = TemplateConfig.NoteType.LABEL;
                }
                break;
            default:
                break;
        }
        return noteType;
    }

    /**
     * 获取打印的种类, 使用PrintType里面的常量
     */
    public static String getPrintType(MobileTempDtl dtl) {
        //判断条形码是二维码还是一维码
        String printType = TemplateConfig.PrintType.TEXT;
        // IMAGE maps to bitmap, TEXT and TEXTA map to text, BARCODE maps to qrcode only when the
        // font family is exactly "QRCode" and to barcode128 otherwise, and LINE and RECT both map
        // to line. Unknown kinds keep the text default.
        switch (dtl.getPrintType()) {
            case "IMAGE":
                printType = TemplateConfig.PrintType.BITMAP;
                break;
            case "TEXT":
                printType = TemplateConfig.PrintType.TEXT;
                break;
            case "TEXTA":
                printType = TemplateConfig.PrintType.TEXT;
                break;
            case "BARCODE":
                //二维码
                if ("QRCode".equals(dtl.getFontFamily())) {
                    printType = TemplateConfig.PrintType.QRCODE;
                }else {
                    printType = TemplateConfig.PrintType.BARCODE128;
                }
                break;
            case "LINE" :
            //矩形
            case "RECT" :
                printType = TemplateConfig.PrintType.LINE;
                break;

            default:
                break;
        }
        return printType;
    }

    /**
     * 获取打印的x， 模板都是以5为基础单位的，这里需要转化为int
     */
    private static int getPrintX(MobileTempDtl dtl) {
        // Rounds to the nearest multiple of 5: a remainder above 2 rounds up. For example 23 gives
        // 4 + 1 = 5, 22 gives 4, and 22.6 has remainder round(2.6) = 3, so it also gives 5.
        int remainder = (int) Math.round(dtl.getxPosition() % 5);
        int intX = (int)(dtl.getxPosition() / 5);
        if (remainder > 2) {
            return intX + 1;
        }else {
            return intX;
        }
    }

    /**
     * 获取Y方向
     */
    private static int getPrintY(PrintTemplate printTemplate,MobileTempDtl dtl) {
        double yPosition = dtl.getyPosition();
        // Same nearest-multiple-of-5 rounding as getPrintX, applied to the y position.
        int remainder = (int) Math.round(yPosition % 5);
        int intY = (int)(yPosition / 5);
        if (remainder > 2) {
            return intY + 1;
        }else {
            return intY;
        }
    }

    /**
     * 获取打印旋转的角度，如果是条形码，需要配合宽一起使用
     */
    private static int getPrintRotateRate(PrintTemplate printTemplate, MobileTempDtl dtl) {
        int rotateRate = 0;
        //打印类型是线
        if (printTemplate.getPrintType().equals(TemplateConfig.PrintType.LINE)) {
            // For line elements, a height of exactly 1 means horizontal (0) and any other height
            // means vertical (90). Rectangles are also line elements, so they are vertical unless
            // their height is 1.
            if (dtl.getPrintCodeHeight() == 1) {
                rotateRate = 0;
            }else {
                rotateRate = 90;
            }
        }else {
        //其他种类
            rotateRate = dtl.getRotateRate();
        }
        return rotateRate;
    }

    /**
     * 获取打印的内容
     */
    private static String getContext(PrintTemplate print, MobileTempDtl dtl) {
        String printType = print.getPrintType();
        String context = "";
        // Only barcodes, QR codes and text take the row's printCode; bitmaps and lines get an
        // empty string.
        switch (printType) {
            case TemplateConfig.PrintType.BARCODE128:
                context = dtl.getPrintCode();
                break;
            case TemplateConfig.PrintType.QRCODE:
                context = dtl.getPrintCode();
                break;
            case TemplateConfig.PrintType.TEXT:
                context = dtl.getPrintCode();
                break;
            default:
                break;
        }
        return context;
    }

    /**
     * 获取打印文字的size
     */
    private static int getTextSize(PrintTemplate print, MobileTempDtl dtl) {
        int textSize = 0;
        if (print.getPrintType().equals(TemplateConfig.PrintType.TEXT)) {
            // Font sizes below 8 give code 1. Sizes 8 to 25 step by 3: 8 to 10 give 2, 11 to 13
            // give 3, up to 23 to 25 giving 7; for example 11 gives (4 % 3 = 1, 4 / 3 = 1) so 1 +
            // 2 = 3. From 26 up the steps are 2: 26 and 27 give 8, and 28 and 29 give 9. Non-text
            // elements get 0.
            if (dtl.getFontSize() >= 8) {
                if (dtl.getFontSize() > 7 && dtl.getFontSize() < 26) {
                    int remainder = (dtl.getFontSize() - 7) % 3;
                    int ceil = (dtl.getFontSize() - 7) / 3;
                    if (remainder > 0) {
                        textSize = ceil + 2;
                    }else {
                        textSize = ceil + 1;
                    }
                }else {
                    int remainder = (dtl.getFontSize() - 25) % 2;
                    int ceil = (dtl.getFontSize() - 25) / 2;
                    if (remainder > 0) {
                        textSize = 8 + ceil;
                    }else {
                        textSize = 7 + ceil;
                    }
                }
            }else {
                textSize = 1;
            }
        }
        return textSize;
    }

    /**
     * 获取打印的宽
     */
    private static int getWidth(PrintTemplate print, MobileTempDtl dtl) {
        if (print.getPrintType().equals(TemplateConfig.PrintType.BARCODE128)) {
            int tempWidth = 1;
            // Barcode module width uses the source width when unrotated and the source height when
            // rotated: above 150 gives 3, above 100 gives 2, and anything else gives 1. For
            // example 120 gives 2.
            if (print.getRotate() == 0) {
                tempWidth = 1;
                if (dtl.getPrintCodeWidth() > 150) {
                    tempWidth = 3;
                }else if (dtl.getPrintCodeWidth() > 100) {
                    tempWidth = 2;
                }
            }else {
                tempWidth = 1;
                if (dtl.getPrintCodeHeight() > 150) {
                    tempWidth = 3;
                }else if (dtl.getPrintCodeHeight() > 100) {
                    tempWidth = 2;
                }
            }
            return tempWidth;
        }else if (print.getPrintType().equals(TemplateConfig.PrintType.QRCODE)) {
            // QR width is the source width divided by 30 and truncated, so 95 gives 3. It reaches
            // 0 below 30.
            return (int)(dtl.getPrintCodeWidth() / 30);
        }else if (print.getPrintType().equals(TemplateConfig.PrintType.LINE)){
            return 1;
        }

        // Text and bitmap elements get a fixed width of 2.
        return 2;
    }

    /**
     * 获取打印的高
     */
    private static int getHigh(PrintTemplate print, MobileTempDtl dtl) {
        if (print.getPrintType().equals(TemplateConfig.PrintType.BARCODE128)) {
            // Barcode bar height comes from the dimension across the bars: height / 5 when
            // unrotated and width / 5 when rotated. For example, a height of 52 gives 10.
            if (print.getRotate() == 0) {
                return (int)(dtl.getPrintCodeHeight() / 5);
            }else {
                return (int)(dtl.getPrintCodeWidth() / 5);
            }
        }else if (print.getPrintType().equals(TemplateConfig.PrintType.LINE)){
            // The line length follows orientation: width / 5 for horizontal lines and height / 5
            // for vertical ones. XT423Printer uses this value as the line's length.
            if (print.getRotate() == 0) {
                return (int)(dtl.getPrintCodeWidth() / 5);
            }else {
                return (int)(dtl.getPrintCodeHeight() / 5);
            }
        }else if (print.getPrintType().equals(TemplateConfig.PrintType.TEXT)) {
            return (int)(dtl.getPrintCodeHeight() / 5);
        }
        return 2;
    }

    /**
     * 获取打印扩展属性的配置
     */
    private static String getConfigJson(PrintTemplate print, MobileTempDtl dtl) {
        ExtentConfigJson extentConfigJson = null;
        // Text gets wrapping only when its box is tall enough for the size code: size 1 needs a
        // height of 22, size 2 needs 30, size 3 needs 42, and larger sizes need 55. Characters per
        // line are width / 5 divided by 2, 3, 4 or 6, with line heights of 3, 3, 4 or 6. For
        // example, size 2 with height 40 and width 150 gives 10 characters per line and a line
        // height of 3.
        if (print.getPrintType().equals(TemplateConfig.PrintType.TEXT)) {
            //根据字体的大小，判断其高
            switch (print.getTextSize()) {
                case 1:
                    if (dtl.getPrintCodeHeight() < 22) {
                        extentConfigJson = null;
                        break;
                    }
                    extentConfigJson = new ExtentConfigJson();
                    //宽度
                    extentConfigJson.setTextCountOneLine((int)(dtl.getPrintCodeWidth() / 5 / 2));
                    //高度
                    extentConfigJson.setTextHight(3);
                    break;
                case 2:
                    if (dtl.getPrintCodeHeight() < 30) {
                        extentConfigJson = null;
                        break;
                    }
                    extentConfigJson = new ExtentConfigJson();
                    //宽度
                    extentConfigJson.setTextCountOneLine((int)(dtl.getPrintCodeWidth() / 5 / 3));
                    //高度
                    extentConfigJson.setTextHight(3);
                    break;
                case 3:
                    if (dtl.getPrintCodeHeight() < 42) {
                        extentConfigJson = null;
                        break;
                    }
                    extentConfigJson = new ExtentConfigJson();
                    //宽度
                    extentConfigJson.setTextCountOneLine((int)(dtl.getPrintCodeWidth() / 5 / 4));
                    //高度
                    extentConfigJson.setTextHight(4);
                    break;
                default:
                    if (dtl.getPrintCodeHeight() < 55) {
                        extentConfigJson = null;
                        break;
                    }
                    extentConfigJson = new ExtentConfigJson();
                    //宽度
                    extentConfigJson.setTextCountOneLine((int)(dtl.getPrintCodeWidth() / 5 / 6));
                    //高度
                    extentConfigJson.setTextHight(6);
            }
        }

        // An empty string marks "no wrapping", so PrintTemplate.getExtentConfigJson returns null
        // for such elements.
        return extentConfigJson == null ? "" : GsonUtil.GsonString(extentConfigJson);
    }

    /**
     * 获取纸张的高
     */
    private static int getPaperHeight(BaseTemplate baseTemplate) {
        // The paper size in template units is the source size / 5. A result of 0 or less,
        // including any source size under 5, falls back to 80.
        int height = (int)(baseTemplate.getPaperHeight() / 5);
        if (height <= 0) {
            height = 80;
        }
        return height;
    }

    /**
     * 获取纸张的宽
     */
    private static int getPaperWidth(BaseTemplate baseTemplate) {
        // Same conversion and fallback to 80 as the height, applied to the paper width.
        int width = (int)(baseTemplate.getPaperWidth() / 5);
        if (width <= 0) {
            width = 80;
        }
        return width;
    }

    //paper:热敏纸, lable:标签纸
    private static String getPaperType(String templateType) {
        String paperType = "lable";
        switch (templateType) {
            case TemplateConfig.NoteType.LABEL:
                paperType = "lable";
                break;
            case TemplateConfig.NoteType.LABEL_HD:
                paperType = "lable";
                break;
            case TemplateConfig.NoteType.CUSTOMER_PAPER:
            case TemplateConfig.NoteType.DELIVERY_PAPER:
            case TemplateConfig.NoteType.STUB_PAPER:
            case TemplateConfig.NoteType.DELIVERY_STUB_PAPER:
                paperType = "paper";
                break;
            default:
                break;
        }

        return paperType;
    }

    /**
     * 取打印纸类型
     */
    private static String getPaperType(BaseTemplate baseTemplate) {
        String paperType = baseTemplate.getPaperType();
        String type = "";
        // Only server paper code "29401" gives PAPER, and every other code gives LABLE. A null
        // paper type throws in the switch.
        switch (paperType) {
            case "29401":
                type = TemplateConfig.PaperType.PAPER;
                break;
            default:
                type = TemplateConfig.PaperType.LABLE;

        }
        return type;
    }
}
