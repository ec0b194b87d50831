// Stand-in for the MoreFun mPOS SDK's FtdiSerialDriver, written from its callers in this app; not the SDK's code.
package com.mf.mpos.usbserial.driver;

import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbRequest;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Driver for an FTDI-style USB serial device: one port per USB interface, moving bytes over the
 * interface's bulk endpoints with Android's UsbDeviceConnection (writes by bulk transfer, reads by
 * a queued UsbRequest). The chip's line settings are kept but not sent to the device. A device
 * that reports no interfaces still lists one port, which fails to open.
 */
public class FtdiSerialDriver implements UsbSerialDriver {

    private final UsbDevice device;
    private final List<UsbSerialPort> ports;

    public FtdiSerialDriver(UsbDevice device) {
        this.device = device;
        List<UsbSerialPort> list = new ArrayList<>();
        for (int i = 0; i < Math.max(1, device.getInterfaceCount()); i++) {
            list.add(new FtdiSerialPort(i));
        }
        ports = Collections.unmodifiableList(list);
    }

    @Override
    public UsbDevice getDevice() {
        return device;
    }

    @Override
    public List<UsbSerialPort> getPorts() {
        return ports;
    }

    private class FtdiSerialPort implements UsbSerialPort {

        private final int portNumber;
        private volatile UsbDeviceConnection connection;
        private volatile UsbRequest readRequest;
        private UsbInterface usbInterface;
        private UsbEndpoint readEndpoint;
        private UsbEndpoint writeEndpoint;
        private int baudRate = 9600;
        private int dataBits = DATABITS_8;
        private int stopBits = STOPBITS_1;
        private int parity = PARITY_NONE;

        FtdiSerialPort(int portNumber) {
            this.portNumber = portNumber;
        }

        @Override
        public void open(UsbDeviceConnection connection) throws IOException {
            if (connection == null) {
                throw new IOException("The device could not be opened");
            }
            if (this.connection != null) {
                throw new IOException("Port " + portNumber + " is already open");
            }
            UsbRequest request;
            try {
                if (portNumber >= device.getInterfaceCount()) {
                    throw new IOException("The device has no interface " + portNumber);
                }
                UsbInterface candidate = device.getInterface(portNumber);
                if (!connection.claimInterface(candidate, true)) {
                    throw new IOException("Could not claim interface " + portNumber);
                }
                usbInterface = candidate;
                for (int i = 0; i < candidate.getEndpointCount(); i++) {
                    UsbEndpoint endpoint = candidate.getEndpoint(i);
                    if (endpoint.getType() == UsbConstants.USB_ENDPOINT_XFER_BULK) {
                        if (endpoint.getDirection() == UsbConstants.USB_DIR_IN) {
                            readEndpoint = endpoint;
                        } else {
                            writeEndpoint = endpoint;
                        }
                    }
                }
                if (readEndpoint == null || writeEndpoint == null) {
                    throw new IOException("Interface " + portNumber + " has no bulk endpoints");
                }
                request = new UsbRequest();
                if (!request.initialize(connection, readEndpoint)) {
                    throw new IOException("Could not set up reading on port " + portNumber);
                }
            } catch (IOException e) {
                // The port was given the connection, so a failed open closes it.
                release(connection);
                connection.close();
                throw e;
            }
            readRequest = request;
            this.connection = connection;
        }

        private void release(UsbDeviceConnection connection) {
            if (usbInterface != null) {
                connection.releaseInterface(usbInterface);
            }
            usbInterface = null;
            readEndpoint = null;
            writeEndpoint = null;
        }

        private UsbDeviceConnection requireOpen() throws IOException {
            UsbDeviceConnection open = connection;
            if (open == null) {
                throw new IOException("Port " + portNumber + " is not open");
            }
            return open;
        }

        @Override
        public void close() throws IOException {
            UsbDeviceConnection open = requireOpen();
            connection = null;
            UsbRequest request = readRequest;
            readRequest = null;
            try {
                // Ends a read waiting on the request.
                request.close();
            } finally {
                release(open);
                open.close();
            }
        }

        @Override
        public void setParameters(int baudRate, int dataBits, int stopBits, int parity) throws IOException {
            requireOpen();
            if (baudRate <= 0) {
                throw new IllegalArgumentException("Invalid baud rate " + baudRate);
            }
            if (dataBits < 5 || dataBits > 8) {
                throw new IllegalArgumentException("Invalid data bits " + dataBits);
            }
            if (stopBits < 1 || stopBits > 3) {
                throw new IllegalArgumentException("Invalid stop bits " + stopBits);
            }
            if (parity < 0 || parity > 4) {
                throw new IllegalArgumentException("Invalid parity " + parity);
            }
            // The values are only checked and stored here, with no request to the device; an FTDI
            // driver that works the real chip has to send the baud rate, data bits, stop bits and
            // parity to it with USB control transfers for them to take effect.
            this.baudRate = baudRate;
            this.dataBits = dataBits;
            this.stopBits = stopBits;
            this.parity = parity;
        }

        @Override
        public void write(byte[] src, int timeoutMillis) throws IOException {
            UsbDeviceConnection open = requireOpen();
            int offset = 0;
            while (offset < src.length) {
                int written = open.bulkTransfer(writeEndpoint, src, offset, src.length - offset, timeoutMillis);
                if (written <= 0) {
                    throw new IOException("Write failed after " + offset + " of " + src.length + " bytes");
                }
                offset += written;
            }
        }

        /** Reads one byte per request, as it arrives; the timeout is not applied. */
        @Override
        public int read(byte[] dest, int timeoutMillis) throws IOException {
            UsbDeviceConnection open = requireOpen();
            UsbRequest request = readRequest;
            if (dest.length == 0 || request == null) {
                return 0;
            }
            ByteBuffer buffer = ByteBuffer.allocate(1);
            if (!request.queue(buffer) || open.requestWait() == null) {
                throw new IOException("Read failed on port " + portNumber);
            }
            int count = buffer.position();
            buffer.flip();
            buffer.get(dest, 0, count);
            return count;
        }
    }
}
