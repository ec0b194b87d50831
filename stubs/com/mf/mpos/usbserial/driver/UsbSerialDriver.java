// Stand-in for the MoreFun mPOS SDK's UsbSerialDriver, written from its callers in this app; not the SDK's code.
package com.mf.mpos.usbserial.driver;

import android.hardware.usb.UsbDevice;

import java.util.List;

/** A driver for one attached USB serial device, offering its serial ports. */
public interface UsbSerialDriver {

    UsbDevice getDevice();

    List<UsbSerialPort> getPorts();
}
