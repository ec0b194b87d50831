// Stand-in for the MoreFun mPOS SDK's ProbeTable, written from its callers in this app; not the SDK's code.
package com.mf.mpos.usbserial.driver;

import java.util.HashMap;
import java.util.Map;

/** Maps USB vendor and product ids to the driver class that serves such a device. */
public class ProbeTable {

    private final Map<Long, Class<? extends UsbSerialDriver>> drivers = new HashMap<>();

    private static long key(int vendorId, int productId) {
        return ((long) vendorId << 32) | (productId & 0xffffffffL);
    }

    public ProbeTable addProduct(int vendorId, int productId, Class<? extends UsbSerialDriver> driverClass) {
        drivers.put(key(vendorId, productId), driverClass);
        return this;
    }

    /** The driver class for this device, or null when the table has none. */
    Class<? extends UsbSerialDriver> findDriver(int vendorId, int productId) {
        return drivers.get(key(vendorId, productId));
    }
}
