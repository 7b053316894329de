package com.prironor.main.core.util.ring;

/**
 * 蓝牙扫描指环设置: whether the ring is used and its Bluetooth address.
 */
public class ScanRing {

    private boolean open;
    private String blueAddress;

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }

    public String getBlueAddress() {
        return blueAddress;
    }

    public void setBlueAddress(String blueAddress) {
        this.blueAddress = blueAddress;
    }
}
