/*
 * Polls the shared UsbSerialPortDevice on a background ReaderThread with 64-byte reads and appends
 * what it gets to receiveBuffer. The device is fetched from SerialPortChannel.getSharedDevice in
 * the constructor, so it must be set before then. start sets running and starts the thread, and
 * stop clears running and joins it. A Thread can only be started once, so each object supports one
 * start/stop cycle.
 */
package com.mf.mpos.message.comm.usbserviceport;

import android.util.Log;

import com.mf.mpos.message.comm.SerialPortChannel;
import com.mf.mpos.util.Misc;

import java.util.concurrent.ConcurrentLinkedQueue;

public class UsbSerialPortThread {
    public ConcurrentLinkedQueue<Byte> receiveBuffer;
    private UsbSerialPortDevice device;
	private ReaderThread	readerThread;
    /**
     * The field is volatile so the reader thread sees stop clear it.
     */
    private volatile boolean	        running;
    private final int bufferSize = 64;
    private final String tag = UsbSerialPortThread.class.getName();

	public UsbSerialPortThread() {
        device = SerialPortChannel.getSharedDevice();
		receiveBuffer = new ConcurrentLinkedQueue<>();
		Log.d(tag, "UsbSerialPortThread Init");
		readerThread = new ReaderThread();
	}

	public void start() {
		Log.d(tag, "UsbUsbSerialThread start");
		running			= true;
		if (readerThread != null) {
			readerThread.start();
		}
	}

	public void stop() {
		Log.d(tag, "UsbUsbSerialThread stop start");
		running = false;
        try {
            // join waits until the loop sees running as false and run returns, including the 100
            // ms sleep after the loop.
            readerThread.join();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        Log.d(tag, "UsbUsbSerialThread stop end");
	}

	private void handleData(byte[] data) {
	}

	public class ReaderThread extends Thread {
		@Override
		public void run() {
			synchronized (this) {
                Log.d(tag, "UsbUsbSerialThread run1");
				// The queue is emptied once when the thread starts, dropping any bytes left from
				// an earlier use.
				receiveBuffer.clear();
				byte data[];
                while (running) {
					if (device != null) {
						data = null;
						try {
                            // A fresh buffer is allocated on each pass because device.read hands
                            // back the buffer itself rather than a copy.
                            byte[] buffer = new byte[bufferSize];
                            data = device.read(buffer, 0, bufferSize);
							if(data != null) {
                                Log.d(tag, "serialport recv:" + Misc.hex2asc(data));
                                for(int i = 0; i < data.length; i++) {
                                    receiveBuffer.add(data[i]);
                                }
							}
						} catch (NullPointerException e) {
							e.printStackTrace();
						}
					}
				}
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    throw new RuntimeException(e);
                }
            }
		}
	}

}
