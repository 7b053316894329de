/*
 * Renders print content as bitmaps by filling "*name*" placeholders in template strings and
 * drawing the result onto a Ticket. The placeholder fillers take each value either from a
 * no-argument getter on a bean or from a String map. getBitmapOfService and getBitmapOfServiceNew
 * load the template elements stored for a type, take the paper size from the first element, shift
 * coordinates for rotation and label paper, and then draw each element as a barcode, QR code, text
 * or line. getBitmapOfPrintLabel draws a fixed layout with no template. formatTextList splits long
 * text into fixed-length lines for the multi-line text elements.
 */
package com.prironor.main.moduleprint.utils;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;

import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.core.util.X;
import com.prironor.main.moduleprint.entity.bean.OrderPrintBean;
import com.prironor.main.moduleprint.entity.bean.PrintConfig;
import com.prironor.main.moduleprint.entity.enums.Rotate;
import com.prironor.main.moduleprint.template.cache.PrintTemplateAccess;
import com.prironor.main.moduleprint.template.entity.ExtentConfigJson;
import com.prironor.main.moduleprint.template.entity.NoteConfig;
import com.prironor.main.moduleprint.template.entity.PrintTemplate;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PrintContentUtil {

    private static final String TAG = PrintContentUtil.class.getName();

    /**
     * 查找正则表达式在内容中第几次出现的位置
     **/
    private static int getFromIndex(String content, String regex, Integer fromNum) {
        // Moves the matcher to the fromNum-th match so that start() gives that match's position;
        // if there are fewer matches, the last find() fails and start() throws
        // IllegalStateException.
        Matcher matcher = Pattern.compile(regex).matcher(content);
        int tempNum = 0;
        while (matcher.find()) {
            tempNum++;
            if (tempNum == fromNum) {
                break;
            }
        }
        System.out.println("index:" + matcher.start());
        return matcher.start();
    }

    /**
     * 通过配置格式化打印内容
     **/
    public static <T> String getValueByFieldName(String content, T t) {
        // With no '*' left there is nothing to substitute, so the text only goes through
        // judgmentTxtValue.
        if (!content.contains("*")) {
            return CommonUtil.judgmentTxtValue(content);
        }
        String getMethodName;
        String fieldValue;
        try {
            // The text between the first and second '*' is the field name, e.g. "运单编号*orderNo*"
            // has '*' at 4 and 12, giving substring(5, 12) = "orderNo". A lone '*' makes the
            // second lookup throw, and the catch returns the content unchanged.
            String fieldName = content.substring(getFromIndex(content, "\\*", 1) + 1,
                    getFromIndex(content, "\\*", 2));

            // "orderNo" becomes "getOrderNo"; only the first letter is upper-cased.
            getMethodName = ("get" + fieldName.substring(0, 1).toUpperCase() + fieldName
                    .substring(1, fieldName.length()));
            // Stays "" when the bean has no public getter of that name, so the placeholder is
            // replaced by judgmentTxtValue("").
            String getter = "";
            //因为内容里面的所有字段一定要与该参数的key一致
            Method[] methods = t.getClass().getMethods();
            for (Method m : methods) {
                if (m.getName().equals(getMethodName)) {
                    Method method = t.getClass().getMethod(getMethodName);
                    // A null property prints as a single space, not as "null".
                    if (method.invoke(t) == null) {
                        getter = " ";
                    } else {
                        getter = String.valueOf(method.invoke(t));
                    }
                    break;
                }
            }
            fieldValue = CommonUtil.judgmentTxtValue(getter);

            // Includes both '*', e.g. "*orderNo*", and String.replace swaps every occurrence of
            // that exact text at once.
            String regex = content.substring(getFromIndex(content, "\\*", 1),
                    getFromIndex(content, "\\*", 2) + 1);
            content = content.replace(regex, fieldValue);
            System.out.println("fieldName:" + fieldName +
                    "--getMethod:" + getMethodName +
                    "--fieldValue:" + fieldValue +
                    "---regex:" + regex +
                    "---content:" + content);
            if (content.contains("*")) {
                return getValueByFieldName(content, t);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return content;
    }

    /**
     * Works like getValueByFieldName, but takes the field name as a map key instead of a getter
     * name; the type parameter is not used.
     */
    public static <T> String getValueByFieldMap(String content, Map<String, String> t) {
        if (!content.contains("*")) {
            return CommonUtil.judgmentTxtValue(content);
        }
        String getMethodName;
        String fieldValue;
        try {
            String fieldName = content.substring(getFromIndex(content, "\\*", 1) + 1,
                    getFromIndex(content, "\\*", 2));
            getMethodName = fieldName;
            String getter = "";
            //因为内容里面的所有字段一定要与该参数的key一致
            String value = t.get(fieldName);
            // A missing key or an empty value prints as a single space.
            if (TextUtils.isEmpty(value)) {
                getter = " ";
            } else {
                // Strips a trailing zero decimal from numeric text, e.g. "12.0" becomes "12" and
                // "12.00" becomes "12"; replace removes every ".0" or ".00" in the value, not only
                // the last one.
                if (value.endsWith(".0")) {
                    value = value.replace(".0", "");
                }
                getter = value.endsWith(".00") ? value.replace(".00", "") : value;
            }
            fieldValue = CommonUtil.judgmentTxtValue(getter);
            String regex = content.substring(getFromIndex(content, "\\*", 1),
                    getFromIndex(content, "\\*", 2) + 1);
            content = content.replace(regex, fieldValue);
            System.out.println("fieldName:" + fieldName +
                    "--getMethod:" + getMethodName +
                    "--fieldValue:" + fieldValue +
                    "---regex:" + regex +
                    "---content:" + content);
            if (content.contains("*")) {
                return getValueByFieldMap(content, t);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return content;
    }

    /**
     * Fixed 80 x 50 layout that needs no template. The "*...*" strings are filled from the order
     * bean as in the template layouts. Returns null if drawing fails.
     */
    public static Bitmap getBitmapOfPrintLabel(OrderPrintBean printBean) {
        try {
            // 80 wide and 50 high, unrotated; all coordinates below are in the units that Ticket
            // uses.
            Ticket ticket = new Ticket(80, 50, Rotate.Rotate_0);
            ticket.drawText(5, 6, 5, true, 0, "示例快运");

            String orderBarNo = getValueByFieldName("*orderBarNo*", printBean);
            ticket.drawLineCode128(30, 1, 40, 8, 0, orderBarNo);
            ticket.drawText(30, 13, 2, false, 0, orderBarNo);

            // The same number again, as a barcode turned 90 degrees in the left column, with its
            // text turned 270 degrees beside it.
            ticket.drawLineCode128(2, 10, 40, 8, 90, orderBarNo);
            ticket.drawText(13, 41, 2, false, 270, orderBarNo);

            // The outer frame from (1,1) to (68,42), drawn with stroke width 2.
            ticket.drawLine(1, 1, 68, 1, 2);
            ticket.drawLine(1, 1, 1, 42, 2);
            ticket.drawLine(68, 1, 68, 42, 2);
            ticket.drawLine(1, 42, 68, 42, 2);


            // Thinner inner rules split the right part into a sender row, a destination row and a
            // lower area for the order number and consignee.
            ticket.drawLine(15, 14, 68, 14, 1);
            ticket.drawLine(15, 14, 15, 42, 1);
            ticket.drawText(16, 18, 4, false, 0, "发");
            ticket.drawText(25, 18, 4, false, 0, getValueByFieldName("*billDeptName*", printBean));
            ticket.drawLine(55, 14, 55, 20, 1);
            // Prints a count such as "1/3" at the right of the sender row, to the right of the
            // divider at x=55.
            ticket.drawText(60, 18, 2, false, 0, getValueByFieldName("*curQty*/*itemQty*", printBean));

            ticket.drawLine(15, 20, 68, 20, 1);
            ticket.drawText(16, 24, 4, false, 0, "到");
            ticket.drawText(25, 24, 4, false, 0, getValueByFieldName("*discDeptName*", printBean));
            ticket.drawLine(15, 26, 68, 26, 1);
            ticket.drawText(16, 32, 3, false, 0, getValueByFieldName("运单编号*orderNo*", printBean));
            ticket.drawText(16, 40, 4, false, 0, getValueByFieldName("收货信息*consignee*", printBean));
            ticket.drawText(20, 45, 2, false, 0, "示例快运全国热线:400-000-0000");
            return ticket.getTicketBitmap();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private static final int RATE = 8;

    /**
     * Splits text into chunks of width / rorate characters, e.g. width 60 and rorate 2.5 give 24
     * per line. A width of 0, or a quotient below 1, returns the whole text as one line.
     */
    public static List<String> formatTextList(String text, double rorate, int width) {
        List<String> lines = new ArrayList<>();
        if (width == 0) {
            lines.add(text);
            return lines;
        }
        int textCountOneLine = (int) (width / rorate);
        if (textCountOneLine == 0) {
            lines.add(text);
            return lines;
        }
        // Each '\n' segment is chunked on its own, so a hard break always starts a new line; split
        // drops trailing empty segments.
        if (text.contains("\n")) {
            String[] split = text.split("\n");
            for (String s : split) {
                while (s.length() > textCountOneLine) {
                    lines.add(s.substring(0, textCountOneLine));
                    s = s.substring(textCountOneLine);
                }
                // The remainder is added even when it is empty, e.g. a segment of exactly 24
                // characters yields the chunk plus an empty line.
                lines.add(s);
            }
        } else {
            while (text.length() > textCountOneLine) {
                lines.add(text.substring(0, textCountOneLine));
                text = text.substring(textCountOneLine);
            }
            lines.add(text);
        }
        return lines;
    }

    /**
     * Chunks by the configured character count only and ignores '\n'; e.g. "abcdefghij" with 4 per
     * line gives "abcd", "efgh", "ij". A count of 0 keeps the text whole.
     */
    public static List<String> formatTextList(String text, ExtentConfigJson extentConfigJson) {
        List<String> lines = new ArrayList<>();
        int textCountOneLine = extentConfigJson.getTextCountOneLine();
        Log.e("TAG", text + "  " + textCountOneLine);
        if (textCountOneLine == 0) {
            lines.add(text);
            return lines;
        }
        while (text.length() > textCountOneLine) {
            lines.add(text.substring(0, textCountOneLine));
            text = text.substring(textCountOneLine);
        }
        lines.add(text);
        return lines;

    }

    public static <T> Bitmap getBitmapOfService(T t, String type) throws Exception {
        Ticket ticket;
        PrintTemplateAccess access = new PrintTemplateAccess(X.app());
        List<PrintTemplate> templateList = access.queryByTemplateType(type);
        // Paper size and type come from the first element only; an empty template list throws
        // IndexOutOfBoundsException here.
        NoteConfig noteConfig = templateList.get(0).getNoteConfig();

        // Reversed printing turns the whole ticket 180 degrees, and every element is then moved 10
        // down.
        if (PrintConfig.FORWARD_BACK) {
            ticket = new Ticket(noteConfig.getPaperWidth(), noteConfig.getPaperHigh(), Rotate.Rotate_180);
        } else {
            ticket = new Ticket(noteConfig.getPaperWidth(), noteConfig.getPaperHigh(), Rotate.Rotate_0);
        }
        // A paper type ending in "lable" moves every element 4 down.
        boolean isLabel = noteConfig.getPaperType().endsWith("lable");
        for (PrintTemplate printTemplate : templateList) {
            if (PrintConfig.FORWARD_BACK) {
                // The offsets are written into the template objects themselves, so every later
                // read in this iteration sees the shifted position.
                printTemplate.setIntY(printTemplate.getIntY() + 10);
            }
            if (isLabel) {
                printTemplate.setIntY(printTemplate.getIntY() + 4);
            }

            //X轴向右偏移
            printTemplate.setIntX(printTemplate.getIntX() + 2);

            String printType = printTemplate.getPrintType();
            // Elements with an unknown print type are skipped.
            switch (printType) {
                case "barcode128":
                    ticket.drawLineCode128(printTemplate.getIntX(), printTemplate.getIntY(),
                            printTemplate.getWidth(), printTemplate.getHigh(),
                            printTemplate.getRotate(),
                            getValueByFieldName(printTemplate.getContext(), t));
                    break;
                case "qrcode":
                    ticket.drawQRCode(printTemplate.getIntX(), printTemplate.getIntY(),
                            printTemplate.getWidth(),
                            getValueByFieldName(printTemplate.getContext(), t));
                    break;
                case "text": {
                    if (printTemplate.getExtentConfigJson() == null) {
                        if (printTemplate.getRotate() == 0) {
                            // Unrotated single-line text is moved down by its element height
                            // before drawing; rotated text keeps its Y.
                            printTemplate.setIntY(printTemplate.getIntY() + printTemplate.getHigh());
                        }
                        //普通文本
                        ticket.drawText(printTemplate.getIntX(), printTemplate.getIntY(),
                                printTemplate.getTextSize(),
                                printTemplate.getBold() == 1,
                                printTemplate.getRotate(),
                                getValueByFieldName(printTemplate.getContext(), t));
                    } else {
                        String text = getValueByFieldName(printTemplate.getContext(), t);
                        ExtentConfigJson extentConfigJson = printTemplate.getExtentConfigJson();
                        List<String> list = formatTextList(text, extentConfigJson);
                        int dh;
                        // The line step is textHight, or the text size when textHight is 0.
                        if (extentConfigJson.getTextHight() == 0) {
                            dh = printTemplate.getTextSize();
                        } else {
                            dh = extentConfigJson.getTextHight();
                        }
                        // E.g. Y 20, step 3 and three lines: Y becomes 23 and the lines are drawn
                        // at 23, 26 and 29.
                        if (printTemplate.getRotate() == 0) {
                            printTemplate.setIntY(printTemplate.getIntY() + dh);
                        }
                        for (int i = 0; i < list.size(); i++) {
                            if (printTemplate.getRotate() == 0) {
                                ticket.drawText(printTemplate.getIntX(), printTemplate.getIntY() + dh * i,
                                        printTemplate.getTextSize(),
                                        printTemplate.getBold() == 1,
                                        printTemplate.getRotate(),
                                        list.get(i));
                            } else {
                                // Rotated text steps each further line to the left by dh instead
                                // of downward.
                                ticket.drawText(printTemplate.getIntX() - dh * i, printTemplate.getIntY(),
                                        printTemplate.getTextSize(),
                                        printTemplate.getBold() == 1,
                                        printTemplate.getRotate(),
                                        list.get(i));
                            }
                        }
                    }
                    break;
                }
                case "line":
                    int backFx, backFy;
                    // High is the line's length: at rotate 90 the line runs down from (x, y) to
                    // (x, y + high), otherwise right, e.g. x 10, y 5, high 30 gives (10,5) to
                    // (40,5). Width is the stroke width.
                    if (printTemplate.getRotate() == 90) {
                        backFx = printTemplate.getIntX();
                        backFy = printTemplate.getIntY() + printTemplate.getHigh();
                    } else {
                        backFx = printTemplate.getIntX() + printTemplate.getHigh();
                        backFy = printTemplate.getIntY();
                    }
                    ticket.drawLine(printTemplate.getIntX(), printTemplate.getIntY(),
                            backFx, backFy,
                            printTemplate.getWidth());
                    break;
                default:
                    break;
            }

        }
        return ticket.getTicketBitmap();
    }

    /**
     * Same drawing as getBitmapOfService, but t must be a Map<String, String>, or each cast throws
     * ClassCastException, and values are filled by getValueByFieldMap. On label paper, labelOffset
     * both enlarges the paper height and moves every element down.
     */
    public static <T> Bitmap getBitmapOfServiceNew(T t, String type, int labelOffset, int labelI) throws Exception {
        Ticket ticket;
        PrintTemplateAccess access = new PrintTemplateAccess(X.app());
        List<PrintTemplate> templateList = access.queryByTemplateType(type);
        NoteConfig noteConfig = templateList.get(0).getNoteConfig();
        boolean isLabel = noteConfig.getPaperType().endsWith("lable");
        if (isLabel) {
            // Grows the paper height by the same amount that each element moves, so content at the
            // bottom still fits.
            noteConfig.setPaperHigh(noteConfig.getPaperHigh() + labelOffset);
        }
        if (PrintConfig.FORWARD_BACK) {
            ticket = new Ticket(noteConfig.getPaperWidth(), noteConfig.getPaperHigh(), Rotate.Rotate_180);
        } else {
            ticket = new Ticket(noteConfig.getPaperWidth(), noteConfig.getPaperHigh(), Rotate.Rotate_0);
        }

        for (PrintTemplate printTemplate : templateList) {
            if (PrintConfig.FORWARD_BACK) {
                printTemplate.setIntY(printTemplate.getIntY() + 10);
            }
            if (isLabel) {
                printTemplate.setIntY(printTemplate.getIntY() + labelOffset);
            }
            // The labelI shift to the right is applied only for type "11013"; other types get no X
            // shift at all.
            if ("11013".equals(type)) {
                //X轴向右偏移
                printTemplate.setIntX(printTemplate.getIntX() + labelI);
            }
            String printType = printTemplate.getPrintType();
            switch (printType) {
                case "barcode128":
                    ticket.drawLineCode128(printTemplate.getIntX(), printTemplate.getIntY(),
                            printTemplate.getWidth(), printTemplate.getHigh(),
                            printTemplate.getRotate(),
                            getValueByFieldMap(printTemplate.getContext(), (Map<String, String>) t));
                    break;
                case "qrcode":
                    ticket.drawQRCode(printTemplate.getIntX(), printTemplate.getIntY(),
                            printTemplate.getWidth(),
                            getValueByFieldMap(printTemplate.getContext(), (Map<String, String>) t));
                    break;
                case "text": {
                    if (printTemplate.getExtentConfigJson() == null) {
                        if (printTemplate.getRotate() == 0) {
                            printTemplate.setIntY(printTemplate.getIntY() + printTemplate.getHigh());
                        }
                        //普通文本
                        ticket.drawText(printTemplate.getIntX(), printTemplate.getIntY(),
                                printTemplate.getTextSize(),
                                printTemplate.getBold() == 1,
                                printTemplate.getRotate(),
                                getValueByFieldMap(printTemplate.getContext(), (Map<String, String>) t));
                    } else {
                        String text = getValueByFieldMap(printTemplate.getContext(), (Map<String, String>) t);
                        ExtentConfigJson extentConfigJson = printTemplate.getExtentConfigJson();
                        List<String> list = formatTextList(text, extentConfigJson);
                        int dh;
                        if (extentConfigJson.getTextHight() == 0) {
                            dh = printTemplate.getTextSize();
                        } else {
                            dh = extentConfigJson.getTextHight();
                        }
                        if (printTemplate.getRotate() == 0) {
                            printTemplate.setIntY(printTemplate.getIntY() + dh);
                        }
                        for (int i = 0; i < list.size(); i++) {
                            if (printTemplate.getRotate() == 0) {
                                ticket.drawText(printTemplate.getIntX(), printTemplate.getIntY() + dh * i,
                                        printTemplate.getTextSize(),
                                        printTemplate.getBold() == 1,
                                        printTemplate.getRotate(),
                                        list.get(i));
                            } else {
                                ticket.drawText(printTemplate.getIntX() - dh * i, printTemplate.getIntY(),
                                        printTemplate.getTextSize(),
                                        printTemplate.getBold() == 1,
                                        printTemplate.getRotate(),
                                        list.get(i));
                            }
                        }
                    }
                    break;
                }
                case "line":
                    int backFx, backFy;
                    if (printTemplate.getRotate() == 90) {
                        backFx = printTemplate.getIntX();
                        backFy = printTemplate.getIntY() + printTemplate.getHigh();
                    } else {
                        backFx = printTemplate.getIntX() + printTemplate.getHigh();
                        backFy = printTemplate.getIntY();
                    }
                    ticket.drawLine(printTemplate.getIntX(), printTemplate.getIntY(),
                            backFx, backFy,
                            printTemplate.getWidth());
                    break;
                default:
                    break;
            }

        }
        return ticket.getTicketBitmap();
    }


}
