/*
 * Stand-in for the gprinter IO SDK's callback for data a printer sends back
 * (com.gprinterio.PrinterRecieveListener).
 */
package com.gprinterio;

import java.util.Vector;

public interface PrinterRecieveListener {
    GpCom.ERROR_CODE ReceiveData(Vector<Byte> data);
}
