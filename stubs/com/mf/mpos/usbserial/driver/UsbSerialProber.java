// Stand-in for the MoreFun mPOS SDK's UsbSerialProber, written from its callers in this app; not the SDK's code.
package com.mf.mpos.usbserial.driver;

import android.hardware.usb.UsbDevice;

import java.lang.reflect.InvocationTargetException;

/**
 * Finds the driver for an attached USB device by its vendor and product ids. A driver class is
 * made with its (UsbDevice) constructor.
 */
public class UsbSerialProber {

    /** USB vendor id of FTDI, and the product id of its FT232R chip. */
    private static final int FTDI_VENDOR_ID = 0x0403;
    private static final int FTDI_FT232R = 0x6001;

    private final ProbeTable probeTable;

    public UsbSerialProber(ProbeTable probeTable) {
        this.probeTable = probeTable;
    }

    /** A prober for the chips this stand-in knows without configuration: the FTDI FT232R. */
    public static UsbSerialProber getDefaultProber() {
        return new UsbSerialProber(new ProbeTable().addProduct(FTDI_VENDOR_ID, FTDI_FT232R, FtdiSerialDriver.class));
    }

    /** The driver for this device, or null when the table names none. */
    public UsbSerialDriver probeDevice(UsbDevice device) {
        Class<? extends UsbSerialDriver> driverClass = probeTable.findDriver(device.getVendorId(), device.getProductId());
        if (driverClass == null) {
            return null;
        }
        try {
            return driverClass.getConstructor(UsbDevice.class).newInstance(device);
        } catch (NoSuchMethodException | InstantiationException | IllegalAccessException e) {
            throw new IllegalStateException(driverClass.getName() + " has no usable (UsbDevice) constructor", e);
        } catch (InvocationTargetException e) {
            throw new IllegalStateException("Creating " + driverClass.getName() + " failed", e.getCause());
        }
    }
}
