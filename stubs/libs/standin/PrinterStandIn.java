/*
 * Stand-in for the printers themselves (no device exists where the app runs under test): every
 * printer SDK stand-in under stubs/libs asks here whether a printer can be reached and records
 * here what it was sent, so a run can read the commands the app composed for an order.
 * A Bluetooth printer is in reach when it is paired with the default adapter; any printer (a WIFI
 * one by its IP) is in reach after switchOn(address), and out of reach after switchOff(address).
 */
package standin;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class PrinterStandIn {

    private static final Set<String> switchedOn = new HashSet<>();
    private static final Set<String> switchedOff = new HashSet<>();
    private static final Map<String, List<String>> sent = new LinkedHashMap<>();

    private PrinterStandIn() {
    }

    public static synchronized void switchOn(String address) {
        switchedOff.remove(address);
        switchedOn.add(address);
    }

    public static synchronized void switchOff(String address) {
        switchedOn.remove(address);
        switchedOff.add(address);
    }

    /**
     * Whether a printer answers at this address (a Bluetooth MAC or an IP).
     */
    public static synchronized boolean isReachable(String address) {
        if (address == null || address.isEmpty() || switchedOff.contains(address)) {
            return false;
        }
        if (switchedOn.contains(address)) {
            return true;
        }
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null || adapter.getBondedDevices() == null) {
            return false;
        }
        for (BluetoothDevice device : adapter.getBondedDevices()) {
            if (address.equalsIgnoreCase(device.getAddress())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Records one command (or one block of command text) sent to the printer at this address.
     */
    public static synchronized void record(String address, String command) {
        List<String> list = sent.get(address);
        if (list == null) {
            list = new ArrayList<>();
            sent.put(address, list);
        }
        list.add(command);
    }

    /**
     * Records raw bytes; printer command languages are ASCII with GBK text, so they are kept as
     * GBK text.
     */
    public static void record(String address, byte[] data, int offset, int length) {
        record(address, new String(data, offset, length, Charset.forName("GBK")));
    }

    /**
     * Everything sent to the printer at this address, in order.
     */
    public static synchronized List<String> sent(String address) {
        List<String> list = sent.get(address);
        return list == null ? new ArrayList<String>() : new ArrayList<>(list);
    }

    public static synchronized void clear() {
        sent.clear();
        switchedOn.clear();
        switchedOff.clear();
    }
}
