/*
 * Holds one drawable element of a print template: its kind, position, rotation, size, content and
 * two raw JSON strings. getExtentConfigJson and getNoteConfig parse those strings with Gson on
 * every call and return null when the string is null or empty. PrintTemplateUtils fills instances
 * either from server template JSON or from mobile detail rows.
 */
package com.prironor.main.moduleprint.template.entity;

import android.text.TextUtils;

import com.google.gson.Gson;

/**
 * 记录打印的模板信息，该实体是新的模板内容
 */
public class PrintTemplate {
    private String noteType;
    private String printType;
    /**
     * Positions are in template units, one fifth of the source layout position rounded to the
     * nearest unit, and printers scale them further.
     */
    private int intX;
    private int intY;
    /**
     * For lines only 0 or 90 is set, and it decides horizontal or vertical; other kinds keep the
     * source rotation.
     */
    private int rotate;
    /**
     * Size code from PrintTemplateUtils.getTextSize: 1 or more for text and 0 for every other
     * kind.
     */
    private int textSize;
    private int width;
    private int high;
    private int bold;
    private String context;
    /**
     * Serialized ExtentConfigJson describing text wrapping, or an empty string when the text box
     * is too short to wrap.
     */
    private String configJson;
    /**
     * Serialized NoteConfig with paper size and type; every element converted from the same
     * template gets the same JSON.
     */
    private String noteJson;
    private NoteConfig noteConfig;
    private String font;

    public String getNoteType() {
        return noteType;
    }

    public void setNoteType(String noteType) {
        this.noteType = noteType;
    }

    public String getPrintType() {
        return printType;
    }

    public void setPrintType(String printType) {
        this.printType = printType;
    }

    public int getIntX() {
        return intX;
    }

    public void setIntX(int intX) {
        this.intX = intX;
    }

    public int getIntY() {
        return intY;
    }

    public void setIntY(int intY) {
        this.intY = intY;
    }

    public String getContext() {
        return context;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public int getTextSize() {
        return textSize;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHigh() {
        return high;
    }

    public String getFont() {
        return font;
    }

    public void setFont(String font) {
        this.font = font;
    }

    public void setHigh(int high) {
        this.high = high;
    }

    public int getBold() {
        return bold;
    }

    public void setBold(int bold) {
        this.bold = bold;
    }

    public int getRotate() {
        return rotate;
    }

    public void setRotate(int rotate) {
        this.rotate = rotate;
    }

    public String getConfigJson() {
        return configJson;
    }

    /**
     * Builds a new object from configJson on each call, so changing the result does not alter
     * configJson. Callers must handle null when no wrapping config is stored.
     */
    public ExtentConfigJson getExtentConfigJson() {
        if (TextUtils.isEmpty(configJson)) {
            return null;
        }

        return new Gson().fromJson(configJson, ExtentConfigJson.class);
    }

    public void setConfigJson(String configJson) {
        this.configJson = configJson;
    }

    public NoteConfig getNoteConfig() {
        if (TextUtils.isEmpty(noteJson)) {
            return null;
        }
        // Same behaviour as getExtentConfigJson: a fresh parse of noteJson each time, or null when
        // it is empty.
        return new Gson().fromJson(noteJson, NoteConfig.class);
    }

    public String getNoteJson() {
        return noteJson;
    }

    public void setNoteJson(String noteJson) {
        this.noteJson = noteJson;
    }
}
