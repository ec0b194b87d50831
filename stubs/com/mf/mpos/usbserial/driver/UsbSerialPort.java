// Stand-in for the MoreFun mPOS SDK's UsbSerialPort, written from its callers in this app; not the SDK's code.
package com.mf.mpos.usbserial.driver;

import android.hardware.usb.UsbDeviceConnection;

import java.io.IOException;

/** One serial port of a USB serial device: open it on a device connection, then move bytes. */
public interface UsbSerialPort {

    int DATABITS_8 = 8;
    int STOPBITS_1 = 1;
    int PARITY_NONE = 0;

    /** Opens the port on a connection from UsbManager.openDevice; the port owns it from then on. */
    void open(UsbDeviceConnection connection) throws IOException;

    /** Closes the port and its connection; a read waiting on the port ends with an IOException. */
    void close() throws IOException;

    void setParameters(int baudRate, int dataBits, int stopBits, int parity) throws IOException;

    /** Writes all of src. */
    void write(byte[] src, int timeoutMillis) throws IOException;

    /** Waits for received bytes and reads them into dest; returns how many were read. */
    int read(byte[] dest, int timeoutMillis) throws IOException;
}
