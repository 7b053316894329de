/*
 * Stand-in for the gprinter SDK's port base class (com.gprinternew.io.PortManager): a connection
 * to one printer that raw command bytes are written to.
 */
package com.gprinternew.io;

import java.util.Vector;

public abstract class PortManager {

    public abstract boolean openPort();

    public abstract boolean closePort();

    public abstract void writeDataImmediately(Vector<Byte> data, int offset, int length) throws Exception;

    public void writeDataImmediately(Vector<Byte> data) throws Exception {
        writeDataImmediately(data, 0, data.size());
    }
}
