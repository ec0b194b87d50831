/*
 * Implements CommPort over a USB serial adapter. initialize lists the attached USB devices,
 * remembers the device id and port index of the one matching vendorId/productId, and registers the
 * permission receiver. connect finds that device again and picks a driver. If USB permission is
 * missing, connect requests it and blocks until the answer arrives, then opens the port. While
 * open, SerialIoManager hands incoming chunks to onDataReceived, which queues them byte by byte in
 * receiveBuffer; available, read and clearBuffer work on that queue, and write goes straight to
 * the port. initialize must run before connect, and release undoes the receiver registration.
 */
package com.mf.mpos.message.comm;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbManager;
import android.os.Build;
import android.util.Log;

import com.mf.mpos.message.comm.usbserviceport.UsbSerialPortDevice;
import com.mf.mpos.message.comm.usbserviceport.UsbSerialPortThread;
import com.mf.mpos.usbserial.driver.FtdiSerialDriver;
import com.mf.mpos.usbserial.driver.ProbeTable;
import com.mf.mpos.usbserial.driver.UsbSerialDriver;
import com.mf.mpos.usbserial.driver.UsbSerialPort;
import com.mf.mpos.usbserial.driver.UsbSerialProber;
import com.morefun.callback.CommCallback;
import com.morefun.serial.SerialIoManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CountDownLatch;

/**
 * USB serial channel: finds the device matching vendorId/productId, requests USB permission if needed
 * and opens the port at the configured baud rate, 8N1. Received data is queued by an async read loop.
 */
public class UsbSerialChannel implements CommPort, SerialIoManager.Listener {

    /**
     * These are public statics, so they can be changed before initialize; enumerateDevices and
     * every createProber call read the values current at that moment.
     */
    public static int vendorId = 5552;
    public static int productId = 42240;
    /** Default baud rate. */
    public static int baudRate = 115200;

    /**
     * The receiver reacts only to broadcasts with exactly this action, and connect limits the
     * permission intent to this app's package.
     */
    private static final String GRANT_USB_ACTION = "com.bjw.ComAssistant.GRANT_USB";
    /**
     * This timeout in milliseconds is passed to port.write on every write call.
     */
    private static final int WRITE_TIMEOUT_MS = 2000;
    private static final int READ_TIMEOUT_MS = 2000;

    private final String tag = "CommUsbCdcCam";
    private Context context;
    /**
     * connect sets the port and close sets it back to null, so write needs a successful connect
     * first.
     */
    private UsbSerialPort port;
    private SerialIoManager ioThread;
    private boolean started = false;
    private CommCallback callback;
    private UsbSerialPortThread thread;
    private BroadcastReceiver permissionReceiver;
    /**
     * connect creates a new latch for each permission request, and the receiver counts it down
     * once to wake the waiting connect.
     */
    private CountDownLatch permissionLatch;
    private PermissionState permissionState = PermissionState.Unknown;
    private boolean connected = false;
    /**
     * When true, openConnection starts a SerialIoManager; without it nothing fills the queue that
     * read drains.
     */
    private boolean autoRead = true;
    /**
     * onDataReceived fills this FIFO on the IO thread and read drains it.
     * ConcurrentLinkedQueue.size() walks the whole queue, so available costs time in proportion to
     * the queued bytes.
     */
    public ConcurrentLinkedQueue<Byte> receiveBuffer = new ConcurrentLinkedQueue<>();

    /**
     * These hold the last enumerated entry matching vendorId/productId; with no match they keep
     * their previous values, which start at 0.
     */
    private int deviceId;
    private int portIndex;

    private enum PermissionState { Unknown, Requested, Granted, Denied }

    /**
     * There is one entry per (device, port) pair. A device that no prober recognises is still
     * listed, with port 0 and a null driver.
     */
    static class DeviceEntry {
        UsbDevice device;
        int portIndex;
        UsbSerialDriver driver;
        DeviceEntry(UsbDevice d, int p, UsbSerialDriver s) {
            device = d;
            portIndex = p;
            driver = s;
        }
    }

    /**
     * The prober's table maps only vendorId/productId to FtdiSerialDriver and serves as the
     * fallback when the default prober returns null.
     */
    static class FtdiProberFactory {
        static UsbSerialProber createProber() {
            ProbeTable customTable = new ProbeTable();
            customTable.addProduct(UsbSerialChannel.vendorId, UsbSerialChannel.productId, FtdiSerialDriver.class);
            return new UsbSerialProber(customTable);
        }
    }

    private final ArrayList<DeviceEntry> devices = new ArrayList<>();

    @Override
    public void initialize(Context context) {
        this.context = context;
        enumerateDevices();
        registerPermissionReceiver();
    }

    // 在默认探测之后再用 FTDI 探测表探测一次
    private void enumerateDevices() {
        UsbManager manager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
        UsbSerialProber defaultProber = UsbSerialProber.getDefaultProber();
        UsbSerialProber ftdiProber = FtdiProberFactory.createProber();
        // The list is cleared first so that calling initialize again does not duplicate entries.
        devices.clear();
        for (UsbDevice device : manager.getDeviceList().values()) {
            UsbSerialDriver driver = defaultProber.probeDevice(device);
            if (driver == null) {
                driver = ftdiProber.probeDevice(device);
            }
            if (driver != null) {
                // A multi-port driver adds one entry per port; a two-port device adds entries with
                // portIndex 0 and 1.
                for (int p = 0; p < driver.getPorts().size(); p++) {
                    devices.add(new DeviceEntry(device, p, driver));
                }
            } else {
                devices.add(new DeviceEntry(device, 0, null));
            }
        }
        if (devices.size() > 0) {
            // The loop does not stop at the first match, so the last matching entry wins; for a
            // matching two-port device, portIndex ends up as 1.
            for (int i = 0; i < devices.size(); i++) {
                if ((devices.get(i).device.getVendorId() == vendorId) && (devices.get(i).device.getProductId() == productId)) {
                    deviceId = devices.get(i).device.getDeviceId();
                    portIndex = devices.get(i).portIndex;
                }
            }
        }
    }

    private void registerPermissionReceiver() {
        // The receiver records the grant result before counting down, so permissionState is
        // already set when connect wakes.
        permissionReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context ctx, Intent intent) {
                if (GRANT_USB_ACTION.equals(intent.getAction())) {
                    boolean granted = intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false);
                    permissionState = granted ? PermissionState.Granted : PermissionState.Denied;
                    permissionLatch.countDown();
                }
            }
        };
        // On API 26 and later the receiver is registered with RECEIVER_NOT_EXPORTED; below that it
        // uses plain registration.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.registerReceiver(permissionReceiver, new IntentFilter(GRANT_USB_ACTION), Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(permissionReceiver, new IntentFilter(GRANT_USB_ACTION));
        }
    }

    @Override
    public void onDataReceived(byte[] data) {
        for(int i = 0; i < data.length; i++) {
            receiveBuffer.add(data[i]);
        }
    }

    @Override
    public void onError(Exception e) {
        close();
    }

    @Override
    public void release() {
        if (connected) {
            close();
        }
        context.unregisterReceiver(permissionReceiver);
    }

    @Override
    public boolean isConnected() {
        if(connected) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean connect(String id) {
        // 通过枚举时按 vendorId/productId 记下的设备 id 选定设备
        Log.d(tag, "------connect------");
        UsbSerialDriver driver = null;
        UsbManager usbManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
        UsbDevice targetDevice = null;
        // The device is looked up by the id saved during enumeration; if it is no longer attached,
        // connect returns false.
        for (UsbDevice device : usbManager.getDeviceList().values()) {
            if (device.getDeviceId() == deviceId) {
                targetDevice = device;
            }
        }
        if (targetDevice == null) return false;
        // Probing follows the same order as enumerateDevices: the default table first, then the
        // custom one.
        driver = UsbSerialProber.getDefaultProber().probeDevice(targetDevice);
        if (driver == null) {
            driver = FtdiProberFactory.createProber().probeDevice(targetDevice);
        }
        if (driver == null) return false;
        if (driver.getPorts().size() < portIndex) return false;
        port = driver.getPorts().get(portIndex);
        if (usbManager.hasPermission(driver.getDevice())) {
            Log.d(tag, "has permission usbConnection");
            UsbDeviceConnection usbConnection1 = usbManager.openDevice(driver.getDevice());
            Log.d(tag, "usbConnection: " + usbConnection1);
            boolean startOpenConnection = openConnection(usbConnection1);
            Log.d(tag, "startOpenConnection: " + startOpenConnection);
            return startOpenConnection;
        } else {
            // The latch and state are set before requestPermission, so a fast reply cannot count
            // down a latch that connect is not yet waiting on.
            permissionLatch = new CountDownLatch(1);
            permissionState = PermissionState.Requested;
            Intent permissionIntent = new Intent(GRANT_USB_ACTION);
            permissionIntent.setPackage(context.getPackageName());
            // From API 31 a PendingIntent needs an explicit mutability flag. FLAG_MUTABLE lets the
            // system add EXTRA_PERMISSION_GRANTED to the broadcast intent.
            int flags = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                    ? (PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE)
                    : PendingIntent.FLAG_UPDATE_CURRENT;
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, permissionIntent, flags);
            IntentFilter filter = new IntentFilter(GRANT_USB_ACTION);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.registerReceiver(permissionReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
            }
            usbManager.requestPermission(driver.getDevice(), pendingIntent);
            Log.d(tag, "requestPermission");
            // Blocks until the permission broadcast arrives
            try {
                // The wait has no timeout, so connect returns only after the user answers. It must
                // not run on the thread that delivers the receiver's broadcast.
                permissionLatch.await();
            } catch (InterruptedException e) {
                e.printStackTrace();
                // The interrupt flag is restored here, and the hasPermission check below still
                // decides the result.
                Thread.currentThread().interrupt();
            }

            // UsbManager is queried directly rather than permissionState, so an interrupted wait
            // still connects if permission was in fact granted.
            if (usbManager.hasPermission(driver.getDevice())) {
                Log.d(tag, "has permission");
                boolean startOpenConnection = openConnection(usbManager.openDevice(driver.getDevice()));
                Log.d(tag, "startOpenConnection: " + startOpenConnection);
                return startOpenConnection;
            } else {
                Log.d(tag, "Have not permission");
                return false;
            }
        }
    }

    /**
     * The port is opened on the given connection, set to baudRate 8N1, and the read loop is
     * started. Any exception closes everything and returns false.
     */
    private boolean openConnection(UsbDeviceConnection connection) {
        try {
            port.open(connection);
            // A driver that cannot set parameters only logs the error, and the port stays open
            // with its current settings.
            try {
                port.setParameters(baudRate, UsbSerialPort.DATABITS_8, UsbSerialPort.STOPBITS_1, UsbSerialPort.PARITY_NONE);
            } catch (UnsupportedOperationException e) {
                e.printStackTrace();
            }
            if (autoRead) {
                ioThread = new SerialIoManager(port, this);
                ioThread.start();
            }
            receiveBuffer.clear();
            connected = true;
            return true;
        } catch (Exception e) {
            close();
            return false;
        }
    }

    @Override
    public void close() {
        connected = false;
        if (ioThread != null) {
            ioThread.setListener(null);
            ioThread.stop();
        }
        ioThread = null;
        permissionState = PermissionState.Unknown;
        try {
            if (port != null) {
                port.close();
            }
        } catch (IOException e) {
            // ignore
        }
        port = null;
    }

    @Override
    public int write(byte[] data, int offset, int length) {
        byte[] buffer = new byte[length];
        for(int i = 0; i < length; i++) {
            buffer[i] = data[i + offset];
        }
        try {
            port.write(buffer, WRITE_TIMEOUT_MS);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        return buffer.length;
    }

    @Override
    public int available() {
        if(receiveBuffer != null) {
            return receiveBuffer.size();
        } else {
            return 0;
        }
    }

    @Override
    public void clearBuffer() {
        if(receiveBuffer != null) {
            receiveBuffer.clear();
        }
    }

    private static UsbSerialPortDevice sharedDevice;

    public static UsbSerialPortDevice getSharedDevice() {
        return sharedDevice;
    }

    @Override
    public int read(byte[] data, int offset, int length) {
        int count = 0;
        while((count < length) && (!receiveBuffer.isEmpty())) {
            synchronized (receiveBuffer) {
                data[count + offset] = receiveBuffer.poll();
                count++;
            }
        }
        return count;
    }
}
