// Stand-in for the MoreFun mPOS SDK's SerialIoManager, written from its callers in this app; not the SDK's code.
package com.morefun.serial;

import android.util.Log;

import com.mf.mpos.usbserial.driver.UsbSerialPort;

import java.util.Arrays;

/**
 * Reads a serial port on a thread of its own and hands every chunk received to its listener. A
 * read failure while running goes to {@link Listener#onError} and ends the thread; after
 * {@link #stop()} the thread ends quietly once the port's read returns (closing the port ends it).
 */
public class SerialIoManager {

    public interface Listener {

        void onDataReceived(byte[] data);

        void onError(Exception e);
    }

    private static final String TAG = "SerialIoManager";
    private static final int READ_TIMEOUT_MS = 200;

    private final UsbSerialPort port;
    private volatile Listener listener;
    private volatile boolean running;
    private Thread thread;

    public SerialIoManager(UsbSerialPort port, Listener listener) {
        this.port = port;
        this.listener = listener;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public synchronized void start() {
        if (thread != null) {
            throw new IllegalStateException("Already started");
        }
        running = true;
        thread = new Thread(this::run, TAG);
        thread.setDaemon(true);
        thread.start();
    }

    public void stop() {
        running = false;
    }

    private void run() {
        byte[] buffer = new byte[64];
        try {
            while (running) {
                int count = port.read(buffer, READ_TIMEOUT_MS);
                Listener current = listener;
                if (count > 0 && running && current != null) {
                    current.onDataReceived(Arrays.copyOf(buffer, count));
                }
            }
        } catch (Exception e) {
            Listener current = listener;
            if (running && current != null) {
                Log.w(TAG, "read failed", e);
                current.onError(e);
            }
        } finally {
            running = false;
        }
    }
}
