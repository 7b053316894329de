/*
 * Holds printer settings: two output toggles, a direction flag, and, for each of two connection
 * kinds named blue and wifi, an order address, a label address and an enable flag. All members are
 * plain accessor pairs with no checks, so both connections may be enabled at once and an address
 * may be null while its connection is enabled.
 */
package com.prironor.main.moduleprint.entity.bean;

/**
 * description:设备
 */

public class Printer {
    /**
     * Boolean fields named with an is prefix get setters without it; for example, setOrderPaper
     * writes isOrderPaper.
     */
    private boolean isOrderPaper;
    private boolean isOrderLabel;
    private boolean forwardBack;
    /**
     * Addresses are plain strings with no format check, and they start null.
     */
    private String blueOrderAddress;
    private String blueLabelAddress;
    private boolean isBlueEnable;
    private String wifiOrderAddress;
    private String wifiLabelAddress;
    /**
     * The spelling Enabel is shared by the field and both accessors, so any name-based mapping
     * sees that spelling.
     */
    private boolean isWifiEnabel;

    public boolean isOrderPaper() {
        return isOrderPaper;
    }

    public void setOrderPaper(boolean orderPaper) {
        isOrderPaper = orderPaper;
    }

    public boolean isOrderLabel() {
        return isOrderLabel;
    }

    public void setOrderLabel(boolean orderLabel) {
        isOrderLabel = orderLabel;
    }

    public boolean isForwardBack() {
        return forwardBack;
    }

    public void setForwardBack(boolean forwardBack) {
        this.forwardBack = forwardBack;
    }

    public String getBlueOrderAddress() {
        return blueOrderAddress;
    }

    public void setBlueOrderAddress(String blueOrderAddress) {
        this.blueOrderAddress = blueOrderAddress;
    }

    public String getBlueLabelAddress() {
        return blueLabelAddress;
    }

    public void setBlueLabelAddress(String blueLabelAddress) {
        this.blueLabelAddress = blueLabelAddress;
    }

    public boolean isBlueEnable() {
        return isBlueEnable;
    }

    public void setBlueEnable(boolean blueEnable) {
        isBlueEnable = blueEnable;
    }

    public String getWifiOrderAddress() {
        return wifiOrderAddress;
    }

    public void setWifiOrderAddress(String wifiOrderAddress) {
        this.wifiOrderAddress = wifiOrderAddress;
    }

    public String getWifiLabelAddress() {
        return wifiLabelAddress;
    }

    public void setWifiLabelAddress(String wifiLabelAddress) {
        this.wifiLabelAddress = wifiLabelAddress;
    }

    public boolean isWifiEnabel() {
        return isWifiEnabel;
    }

    public void setWifiEnabel(boolean wifiEnabel) {
        isWifiEnabel = wifiEnabel;
    }
}
