// Stand-in for the MoreFun mPOS SDK's SerialPortChannel, written from its callers in this app; not the SDK's code.
package com.mf.mpos.message.comm;

import com.mf.mpos.message.comm.usbserviceport.UsbSerialPortDevice;

/**
 * The SDK's channel over a serial device node. This app only asks it for the device it shares
 * (UsbSerialPortThread reads from it). Opening a node needs the SDK's native serial library, which
 * is not part of this build, so no device is ever shared here: getSharedDevice returns null, and
 * UsbSerialPortThread then reads nothing.
 */
public class SerialPortChannel {

    public static UsbSerialPortDevice getSharedDevice() {
        return null;
    }
}
