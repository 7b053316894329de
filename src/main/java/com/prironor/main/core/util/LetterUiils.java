package com.prironor.main.core.util;

/**
 * 字符判断: whether a text is all digits, or holds Chinese characters.
 */
public class LetterUiils {

    /**
     * True when the text is not empty and every character is a digit 0-9.
     */
    public static boolean isNumber(String text) {
        return text != null && text.matches("[0-9]+");
    }

    /**
     * True when the text holds at least one Chinese (CJK) character.
     */
    public static boolean isChinese(String text) {
        return text != null && text.matches(".*[\\u4e00-\\u9fa5].*");
    }
}
