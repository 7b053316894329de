/*
 * Stand-in for the gprinter IO SDK's result codes (com.gprinterio.GpCom).
 */
package com.gprinterio;

public class GpCom {
    public enum ERROR_CODE {
        SUCCESS, FAILED, DEVICE_NOT_CONNECTED
    }
}
