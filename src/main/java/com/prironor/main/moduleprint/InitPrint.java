package com.prironor.main.moduleprint;

import android.text.TextUtils;

import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.moduleprint.entity.bean.PrintBean;
import com.prironor.main.moduleprint.entity.bean.PrintConfig;
import com.prironor.main.moduleprint.esc.BluePrintESC;
import com.prironor.main.moduleprint.hd100.BluePrintHD100;
import com.prironor.main.moduleprint.hma300.BluePrintHM;
import com.prironor.main.moduleprint.jb.BluePrintJbgp;
import com.prironor.main.moduleprint.jlp351.BluePrintJLP351;
import com.prironor.main.moduleprint.l36.BluePrintL36;
import com.prironor.main.moduleprint.tsc.BluePrintTsc;
import com.prironor.main.moduleprint.tspl.BluePrintTSPL;
import com.prironor.main.moduleprint.wifiwh.WifiPrintWH;
import com.prironor.main.moduleprint.xt413.BluePrintXT413;
import com.prironor.main.moduleprint.xt423.BluePrintXT423;

import java.util.List;

/**
 * Picks a printer driver from the printer's device name and then runs it. With Bluetooth enabled,
 * the name is tested against substrings in a fixed order and the first match wins, so the order
 * matters: "BT-SPP01" reaches the TSC driver before the generic "BT" branch, and a name such as
 * "BT-P80H" would get the ESC driver, not TSPL. With only Wi-Fi enabled, one Wi-Fi driver takes
 * every name. When no driver is chosen, print() does nothing.
 */
class InitPrint {
    /**
     * Null when the name is empty, matches no branch, or neither transport is enabled; print()
     * checks for this.
     */
    private IPrint mIPrint;
    //标签打印机指令兼容
    InitPrint(List<PrintBean> list, String print_name) {
        //未获取到打印机名称，不进行打印
        if (TextUtils.isEmpty(print_name)) {
            // Returning here leaves mIPrint null, so the later print() call does nothing.
            ToastUtil.showToast("未获取到打印机名称，请重新打印!");
            return;
        }
        //判断启用的是蓝牙还是WIFI打印机
        if (PrintConfig.IS_BLUE_ENABLE) {
            //指令兼容
            if (print_name.contains("XT413")) {
                //兼容XT413打印机
                mIPrint = new BluePrintXT413(list);
            } else if (print_name.contains("XT423")) {
                //兼容XT423打印机
                mIPrint = new BluePrintXT423(list);
            } else if (print_name.contains("HM")) {
                //兼容HM打印机
                mIPrint = new BluePrintHM(list);
            } else if (print_name.contains("BT-SPP") || print_name.contains("BTSPP") || print_name.contains("RF")) {
                // Tested before the generic "BT" branch, because names like "BT-SPP" and "BTSPP"
                // also contain "BT".
                mIPrint = new BluePrintTsc(list);
            } else if (print_name.contains("HD100") || print_name.contains("XD100")) {
                mIPrint = new BluePrintHD100(list);
            } else if (print_name.contains("Printer_")) {
                mIPrint = new BluePrintJbgp(list);
            } else if (print_name.contains("L36")) {
                mIPrint = new BluePrintL36(list);
            } else if(print_name.contains("JLP352") ||print_name.contains("JCP351")){
                mIPrint = new BluePrintJLP351(list);
            } else if (print_name.contains("BT")) {
                // Catches every remaining name that contains "BT"; only names without it reach the
                // MHT/P80H/P29L branch.
                mIPrint = new BluePrintESC(list);
            } else if (print_name.contains("MHT") || print_name.contains("P80H") || print_name.contains("P29L")) {
                //兼容mht打印机打印
                mIPrint = new BluePrintTSPL(list);
            } else {
                //获取的名字不在兼容范围内
                ToastUtil.showToast(print_name);
            }
        } else if (PrintConfig.IS_WIFI_ENABLE) {
            //wifi打印机
            mIPrint = new WifiPrintWH(list);
        } else {
            //请启用蓝牙或者Wifi打印机
            mIPrint = null;
            ToastUtil.showToast("请选择蓝牙或者WIFI打印机");
        }
    }

    void print() {
        if (mIPrint != null) {
            mIPrint.print();
        }
    }
}
