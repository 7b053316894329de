/*
 * Saves the printer settings to the private "printer" preferences file and reads them back into a
 * new Printer. The settings are the paper and label switches, the print direction, the Bluetooth
 * and WIFI addresses, and the enable flags. savePrinter and getPrint share the key constants, so
 * the two stay matched only while every key is written and read under the same name.
 */
package com.prironor.main.moduleprint.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.prironor.main.moduleprint.entity.bean.Printer;

/**
 * 描述：打印机设置持久化类
 */
public class SharedPreferencesPrinter {

    /**
     * Created on the first getInstance call; it holds no state besides the key names, so every
     * call works on the file reached through the Context passed in.
     */
    private static SharedPreferencesPrinter mInstance;

    private static final String FILE_NAME = "printer";
    /**
     * Renaming any of these keys makes settings saved under the old name read back as defaults.
     */
    private final String ORDER_PAPER = "orderPaper";
    private final String ORDER_LABEL = "orderLabel";
    private final String FORWARD_BACK = "forwardBack";
    private final String BLUE_ORDER_ADDRESS = "blueOrderAddress";
    private final String BLUE_LABEL_ADDRESS = "blueLabelAddress";
    private final String BLUE_ENABLE = "blueEnable";
    private final String WIFI_ORDER_ADDRESS = "wifiOrderAddress";
    private final String WIFI_LABEL_ADDRESS = "wifiLabelAddress";
    private final String WIFI_ENABLE = "wifiEnable";

    public static SharedPreferencesPrinter getInstance() {
        if (mInstance == null) {
            mInstance = new SharedPreferencesPrinter();
        }
        return mInstance;
    }

    /**
     * 保存打印机设置
     */
    public void savePrinter(Printer printer, Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit();
        editor.putBoolean(ORDER_PAPER, printer.isOrderPaper());
        editor.putBoolean(ORDER_LABEL, printer.isOrderLabel());
        editor.putBoolean(FORWARD_BACK, printer.isForwardBack());
        editor.putString(BLUE_ORDER_ADDRESS, printer.getBlueOrderAddress());
        editor.putString(BLUE_LABEL_ADDRESS, printer.getBlueLabelAddress());
        editor.putBoolean(BLUE_ENABLE, printer.isBlueEnable());
        editor.putString(WIFI_ORDER_ADDRESS, printer.getWifiOrderAddress());
        editor.putString(WIFI_LABEL_ADDRESS, printer.getWifiLabelAddress());
        editor.putBoolean(WIFI_ENABLE, printer.isWifiEnabel());
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a getPrint right after a save already sees the new values.
        editor.apply();
    }

    /**
     * 读取打印机设置; addresses never saved read as "".
     */
    public Printer getPrint(Context context) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        // Each call builds a new Printer; changes to it reach the file only through savePrinter.
        Printer printer = new Printer();
        // Every flag defaults to false, so nothing is enabled before the first save.
        printer.setOrderPaper(sp.getBoolean(ORDER_PAPER, false));
        printer.setOrderLabel(sp.getBoolean(ORDER_LABEL, false));
        printer.setForwardBack(sp.getBoolean(FORWARD_BACK, false));
        printer.setBlueOrderAddress(sp.getString(BLUE_ORDER_ADDRESS, ""));
        printer.setBlueLabelAddress(sp.getString(BLUE_LABEL_ADDRESS, ""));
        printer.setBlueEnable(sp.getBoolean(BLUE_ENABLE, false));
        printer.setWifiOrderAddress(sp.getString(WIFI_ORDER_ADDRESS, ""));
        printer.setWifiLabelAddress(sp.getString(WIFI_LABEL_ADDRESS, ""));
        printer.setWifiEnabel(sp.getBoolean(WIFI_ENABLE, false));
        return printer;
    }
}
