/*
 * Drives a printer over TCP as an IPort: OpenPort connects to a host and port and keeps the
 * socket's streams, WriteData and ReadData move bytes through them, and ClosePort releases them.
 * Opening, closing, reading and writing each run on a short-lived thread that the caller joins at
 * once, so these calls still block until their work ends. Writing before a successful OpenPort
 * returns -1 and reading returns an empty array, because the streams are still null.
 */
package com.zalvolia;

import android.content.Context;
import android.hardware.usb.UsbDevice;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.UnknownHostException;

public class WiFiOperator implements IPort {
    /**
     * These four fields are static, so every WiFiOperator shares one host, port, socket and
     * printer name; opening from one instance closes the socket that another opened.
     */
    private static String printerName = "";
    private static String host = "";
    private static int port = 0;
    private static Socket socket;

    /**
     * Streams of the open socket, set by OpenPort and cleared by ClosePort; WriteThread and
     * ReadThread use them directly, and a null input makes reads return empty.
     */
    private InputStream input = null;
    private OutputStream output = null;

    private boolean opening = false;
    private boolean connected = false;
    private int lastResult = 0;

    /**
     * Only the two-argument constructor sets this; it is handed to the file logger when write or
     * read logging is on.
     */
    private Context context;

    /**
     * Sets nothing, so context stays null and printerName keeps whatever value the static field
     * already had.
     */
    public WiFiOperator(Context context) {
    }

    @Override
    public boolean ClosePort() {
        boolean status = false;
        try {
            // The close runs on a worker thread that is joined at once, so the caller waits for
            // it, including its 500 ms pause; an interrupted join returns false.
            CloseThread t = new CloseThread();
            t.start();
            t.join();
            status = t.success;
        } catch (Exception e) {
        }
        return status;
    }

    @Override
    public String GetPortType() {
        return "WiFi";
    }

    @Override
    public String GetPrinterModel() {
        return printerName;
    }

    @Override
    public String GetPrinterName() {
        return printerName;
    }

    @Override
    public void InitPort() {

    }

    @Override
    public void IsBLEType(boolean isBLE) {

    }

    @Override
    public boolean IsOpen() {
        boolean status = false;
        // Sends a fixed three-byte query, then reads with a 3 ms wait budget.
        byte[] start = new byte[3];
        start[0] = (byte) 0x1D;
        start[1] = (byte) 0x72;
        start[2] = (byte) 0x01;
        this.lastResult = WriteData(start);
        if (this.lastResult >= 0) {
            // ReadData returns an array, so this length is never negative; once the write has
            // returned 0, this method returns true even when no reply bytes came back.
            this.lastResult = ReadData(3).length;
            if (this.lastResult >= 0) {
                connected = true;
                return true;
            }
        }
        connected = false;
        return status;
    }

    @Override
    public boolean OpenPort(String hostName, String portText) {

        try {
            Thread t = new Thread() {

                public void run() {

                    host = hostName;
                    // Port text that is not a decimal integer counts as 0. An empty host or a port
                    // of zero or less skips the connect and leaves connected false.
                    try {
                        port = Integer.parseInt(portText);
                    } catch (NumberFormatException e) {
                        port = 0;
                    }

                    opening = true;
                    connected = false;

                    if (host.length() > 0 && port > 0) {
                        try {

                            //
                            // Opening TCP Socket.
                            //
                            closeSocketQuietly();
                            socket = new Socket();
                            InetSocketAddress socketAddress = new InetSocketAddress(host, port);
                            // connect blocks for up to 5000 ms; a refused or timed-out attempt
                            // throws IOException and lands in the handler below.
                            socket.connect(socketAddress, 5000);


                            //
                            // Get Stream.
                            //
                            input = socket.getInputStream();
                            output = socket.getOutputStream();
                            // Set only after both streams are obtained, so a true result means
                            // reads and writes have streams to use.
                            connected = true;

                        } catch (UnknownHostException e) {

                            Log.e("WiFiOperator", "OpenPort --> UNconnect " + e.getMessage());
                            closeSocketQuietly();
                            connected = false;

                        } catch (IOException e) {
                            Log.e("WiFiOperator", "OpenPort --> UNconnect " + e.getMessage());
                            closeSocketQuietly();
                            connected = false;
                        }
                    }
                }
            };
            t.start();
            // join makes the call synchronous; if the caller is interrupted while waiting, false
            // is returned and the worker keeps running.
            t.join();
        } catch (InterruptedException e) {
            return false;
        }
        return connected;

    }

    private void closeSocketQuietly() {
        if (socket != null) {
            try {
                socket.close();
            } catch (IOException e) {
            }
            socket = null;
        }
    }

    @Override
    public byte[] ReadData(int timeout) {
        // timeout is a wait budget in milliseconds, not a byte count. An interrupted join returns
        // an empty array.
        ReadThread t = new ReadThread(timeout);
        t.start();
        byte[] returnB = new byte[0];
        try {
            t.join();
        } catch (InterruptedException e) {
            return returnB;
        }
        return t.data;
    }


    @Override
    public int WriteData(byte[] data) {
        return WriteData(data, 0, data.length);
    }

    @Override
    public int WriteData(byte[] data, int length) {
        return WriteData(data, 0, length);
    }

    @Override
    public int WriteData(byte[] data, int offset, int length) {
        // Returns 0 when all bytes were written and -1 on any failure, not a byte count.
        int result = 0;
        try {
            // Copies length bytes starting at offset. An out-of-range offset or length
            // throws, which is caught below and returns -1.
            final byte[] bytes = new byte[length];
            for (int i = 0; i < length; i++) {
                bytes[i] = data[offset + i];
            }
            if (PrinterHelper.isLog) {
                Log.d("TAG", "WriteData:" + (PrinterHelper.isHex ? PrinterHelper.bytetohex(bytes) : new String(bytes)));
            }

            WriteThread t = new WriteThread();
            t.setData(bytes);
            t.start();
            t.join();
            result = t.result;
        } catch (Exception e) {
            Log.d("PRTLIB", "WriteData --> error " + e.getMessage());
            result = -1;
        }
        return result;
    }

    class CloseThread extends Thread {
        boolean success = false;

        public void run() {
            super.run();
            try {

                // Closes input, then output, then the socket, nulling each; an IOException from
                // any close skips the rest and reports false.
                if (input != null) {
                    input.close();
                    input = null;
                }

                if (output != null) {
                    output.close();
                    output = null;
                }

                if (socket != null) {
                    socket.close();
                    socket = null;
                }


                try {
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    this.success = false;
                }
                success = true;
            } catch (IOException e) {
                success = false;
            }

        }
    }

    class WriteThread extends Thread {
        byte[] pending;
        int result = 0;

        public void setData(byte[] data) {
            // The writer keeps its own copy of the bytes it was given.
            pending = data.clone();
        }

        public void run() {
            super.run();
            try {
                // Writes in chunks of at most 10240 bytes, flushing each: 25000 pending bytes go
                // out as 10240, 10240 and 4520.
                int count = 1024 * 10;
                byte[] tmpBack = new byte[count];
                int rc = pending.length;
                int wc = 0;
                while (rc > 0) {
                    wc = Math.min(rc, count);
                    // pending.length - rc is the offset of the first unsent byte: 0, then 10240,
                    // then 20480 in that example.
                    System.arraycopy(pending, pending.length - rc, tmpBack, 0, wc);
                    output.write(tmpBack, 0, wc);
                    output.flush();
                    rc -= wc;
                }
                // File logging runs only after every chunk is written, and an error while logging
                // also sets result to -1.
                if (PrinterHelper.isWriteLog) {
                    if (PrinterHelper.isHex) {
                        String hex = PrinterHelper.bytetohex(pending);
                        if (PrinterHelper.isTime) {
                            hex = Utilitys.getTime() + " Writer:" + hex;
                        }
                        LogUlit.writeFileToSDCard(context, hex.getBytes(), "Print_SDK", "SDK_log.txt", true, true);
                    } else {
                        LogUlit.writeFileToSDCard(context, pending, "Print_SDK", "SDK_log.txt", true, true);
                    }
                }
            } catch (Exception e) {
                Log.d("PRTLIB", "WriteData --> error " + e.getMessage());
                result = -1;
            }
        }
    }


    class ReadThread extends Thread {
        byte[] data = new byte[0];
        int length = 0;

        public ReadThread(int len) {
            length = len;
        }

        @Override
        public void run() {
            super.run();

            try {

                // recTime counts the milliseconds waited, in steps of length / 10, at least 1. A
                // budget of 1000 gives ten 100 ms sleeps. Below 10 the step is 1 ms.
                int recTime = 0;
                // Polls until data arrives or the wait budget is used up
                while (recTime < length) {
                    // A null input, as before OpenPort succeeds or after ClosePort, ends the poll
                    // with an empty result.
                    if (null == input) {
                        break;
                    } else {
                        int availableCount = input.available();
                        if (availableCount > 0) {
                            // Takes only what is available at this moment in a single read; bytes
                            // that arrive later stay unread until the next ReadData.
                            data = new byte[availableCount];
                            input.read(data);
                            recTime = length + 1;
                            if (PrinterHelper.isReadLog) {
                                String str = PrinterHelper.bytetohex(data);
                                if (PrinterHelper.isTime) {
                                    str = Utilitys.getTime() + " Read:" + str;
                                }
                                LogUlit.writeFileToSDCard(context, str.getBytes(), "Print_SDK", "SDK_log.txt", true, true);
                            }
                        } else {
                            try {
                                Thread.sleep(Math.max(1, length / 10));
                                recTime += Math.max(1, length / 10);
                            } catch (InterruptedException e) {
                                break;
                            }
                        }
                    }
                }
            } catch (IOException e) {
            }

        }
    }

    @Override
    public int OpenPort(String param) {
        return -1;
    }

    @Override
    public boolean OpenPort(UsbDevice device) {
        return false;
    }

    @Override
    public void SetReadTimeout(int timeout) {

    }

    @Override
    public void SetWriteTimeout(int timeout) {

    }

    public Socket getSocket() {
        return socket;
    }

    /**
     * Assigns the static field through this, so the socket is replaced for every instance.
     */
    public void setSocket(Socket socket) {
        this.socket = socket;
    }


    public WiFiOperator(Context context, String printerName) {
        // printerName is static, so creating another operator renames the printer for all existing
        // ones.
        this.printerName = printerName;
        this.context = context;
    }
}
