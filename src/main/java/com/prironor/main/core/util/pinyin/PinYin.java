/*
 * Turns text into lowercase, toneless pinyin one char at a time with pinyin4j, joining the
 * readings with no spaces between syllables.
 */
package com.prironor.main.core.util.pinyin;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * 汉字转拼音 (pinyin4j): each Chinese character becomes its pinyin, other characters stay.
 */
public class PinYin {

    public static String toPinYin(String text) {
        // Null input gives an empty string instead of throwing.
        if (text == null) {
            return "";
        }
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        StringBuilder sb = new StringBuilder();
        for (char c : text.toCharArray()) {
            try {
                String[] pinyin = PinyinHelper.toHanyuPinyinStringArray(c, format);
                // Only the first reading of a char with several is used; a char with no reading
                // (letters, digits, punctuation) is kept as is, so mixed text like "北京A1" becomes
                // "beijingA1".
                sb.append(pinyin != null && pinyin.length > 0 ? pinyin[0] : String.valueOf(c));
            } catch (BadHanyuPinyinOutputFormatCombination e) {
                // Thrown only for an invalid format combination; the char is then kept unchanged.
                sb.append(c);
            }
        }
        return sb.toString();
    }
}
