/*
 * Part of the stand-in for the gprinter command builders (com.gprinternew.command): the byte
 * buffer the CPCL, TSPL and ESC/POS builders append their commands to.
 */
package com.gprinternew.command;

import java.nio.charset.Charset;
import java.util.Vector;

abstract class CommandBuffer {

    static final Charset GBK = Charset.forName("GBK");

    Vector<Byte> command = new Vector<>();

    void add(String text) {
        add(text.getBytes(GBK));
    }

    void add(byte... bytes) {
        for (byte b : bytes) {
            command.add(b);
        }
    }

    public void clrCommand() {
        command.clear();
    }

    public Vector<Byte> getCommand() {
        return command;
    }
}
