package com.prironor.main.moduleprint.utils;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.text.TextUtils;

import com.prironor.main.core.util.X;
import com.prironor.main.modulebase.cache.ConfigSystemAccess;
import com.prironor.main.modulebase.cache.SharedPreferencesUser;
import com.prironor.main.modulebase.entity.bean.ConfigSystemBean;
import com.prironor.main.modulebase.entity.dicts.ParamCode;
import com.prironor.main.moduleprint.entity.bean.PrintConfig;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * 打印机工具: printer names by address, and the checks made before a printer is opened.
 */
public class BluePrintUtil {

    /**
     * WIFI打印机没有蓝牙名称, so it is known under this name.
     */
    private static final String WIFI_PRINTER_NAME = "WIFI";

    /**
     * 打印机地址和名称: every bonded Bluetooth device (address to name), and with WIFI enabled the
     * configured WIFI addresses.
     */
    public static Map<String, String> getAddressMap() {
        Map<String, String> addressMap = new HashMap<>();
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter != null) {
            for (BluetoothDevice device : adapter.getBondedDevices()) {
                addressMap.put(device.getAddress(), device.getName());
            }
        }
        if (PrintConfig.IS_WIFI_ENABLE) {
            if (!TextUtils.isEmpty(PrintConfig.ADDRESS_ORDER)) {
                addressMap.put(PrintConfig.ADDRESS_ORDER, WIFI_PRINTER_NAME);
            }
            if (!TextUtils.isEmpty(PrintConfig.ADDRESS_LABEL)) {
                addressMap.put(PrintConfig.ADDRESS_LABEL, WIFI_PRINTER_NAME);
            }
        }
        return addressMap;
    }

    /**
     * 检查打印机地址: a printer is set for this kind of document.
     */
    public static boolean checkPrinter(String address) {
        return !TextUtils.isEmpty(address);
    }

    /**
     * 是否打印提货存根联: only the departments listed in the system setting
     * printDeliveryStuDeptIds (comma separated) print it.
     */
    public static boolean isPrintDeliverySub() {
        ConfigSystemBean config = new ConfigSystemAccess(X.app()).query(ParamCode.PRINT_DELIVERY_STU_DEPT_IDS);
        if (TextUtils.isEmpty(config.getParamValue())) {
            return false;
        }
        String deptId = SharedPreferencesUser.getInstance().getUser(X.app()).getDeptId();
        return Arrays.asList(config.getParamValue().split(",")).contains(deptId);
    }
}
