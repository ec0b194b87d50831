/*
 * Opens a serial device node through a native library and exposes the node as file streams. If the
 * node is not readable and writable, the constructor runs the binary at suPath to chmod it 666,
 * then checks access again and throws SecurityException if it still fails. The native open takes
 * the path, baud rate and flags and returns the one descriptor that both streams share.
 */
package com.mf.mpos.message.comm.usbserviceport;

import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class UsbSerialPortDevice {
    private static final String TAG = "SerialPort";

    private static String suPath = "/system/bin/su";

    /**
     * A null or empty path is ignored and suPath keeps its old value; the setting only affects
     * later constructor calls.
     */
    public static void setSuPath(String path) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        UsbSerialPortDevice.suPath = path;
    }
    private FileDescriptor fileDescriptor;

    private FileInputStream inputStream;

    private FileOutputStream outputStream;

    public UsbSerialPortDevice(File device, int baudRate, int flags) throws SecurityException, IOException {
        /* Check access permission */
        if (!device.canRead() || !device.canWrite()) {
            Process process = null;
            try {
                process = Runtime.getRuntime().exec(suPath);
                // The command ends with exit so the shell terminates and waitFor can return.
                String command = "chmod 666 " + device.getAbsolutePath() + "\n" + "exit\n";
                process.getOutputStream().write(command.getBytes());
                process.getOutputStream().close();
                int ret = process.waitFor();
                // A zero exit code is not accepted on its own; read and write access are checked
                // again after the chmod.
                if (ret != 0 || !device.canRead() || !device.canWrite()) {
                    throw new SecurityException();
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Any failure in this block, including the SecurityException just thrown, surfaces
                // as a bare SecurityException.
                throw new SecurityException();
            } finally {
                if (process != null) {
                    process.destroy();
                }
            }
        }

        fileDescriptor = open(device.getAbsolutePath(), baudRate, flags);
        if (fileDescriptor == null) {
            Log.i(TAG, "open() return null");
            throw new IOException();
        }
        /* Create streams */
        inputStream = new FileInputStream(fileDescriptor);
        outputStream = new FileOutputStream(fileDescriptor);
    }

    public InputStream getInputStream() {
        return inputStream;
    }

    public OutputStream getOutputStream() {
        return outputStream;
    }

    /**
     * read returns the caller's own buffer when at least one byte was read. It returns null for
     * length <= 0, end of stream or zero bytes, and the byte count itself is not returned.
     */
    public byte[] read(byte[] buffer, int offset, int length) {
        if (length <= 0) return null;
        byte[] readData = null;
        if (inputStream != null) {
            int readNum = 0;
            try {
                readNum = inputStream.read(buffer, offset, length);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
            if (readNum > 0) {
                readData = buffer;
            }
        }
        return readData;
    }

    // JNI
    private static native FileDescriptor open(String path, int baudRate, int flags);
    public native void close();

    static {
        // The library is loaded when the class is first used, so it is in place before open or
        // close is called.
        System.loadLibrary("android_serial_port");
    }
}
