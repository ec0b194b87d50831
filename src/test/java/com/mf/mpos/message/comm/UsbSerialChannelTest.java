/*
 * Checks that UsbSerialChannel connects to a card reader through Robolectric's UsbManager, sends
 * bytes to it, reads its reply and disconnects. RecordingUsbManager replaces the manager's shadow
 * and keeps the connection the channel opens. Through that connection the test reads what was sent
 * and injects what the reader answers. Each test registers the reader before the channel's
 * initialize, calls connect after initialize, and calls release after close.
 */
package com.mf.mpos.message.comm;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.hardware.usb.IUsbSerialReader;
import android.hardware.usb.UsbConfiguration;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowUsbManager;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * The card reader is a USB device with one interface holding a bulk IN and a bulk OUT endpoint;
 * Robolectric's USB shadows carry the bytes. The test plays the reader on the connection the
 * channel opened.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = UsbSerialChannelTest.RecordingUsbManager.class)
public class UsbSerialChannelTest {

    /** ShadowUsbManager that keeps the last connection it opened, so the test can be the device. */
    @Implements(UsbManager.class)
    public static class RecordingUsbManager extends ShadowUsbManager {
        /**
         * Static, so it holds the connection from the latest openDevice in the JVM; each test
         * reads it only after its own connect has set it.
         */
        static UsbDeviceConnection lastConnection;

        @Implementation
        @Override
        protected UsbDeviceConnection openDevice(UsbDevice device) {
            lastConnection = super.openDevice(device);
            return lastConnection;
        }
    }

    private static UsbDevice cardReader() {
        UsbInterface serial = new UsbInterface(0, 0, "serial", UsbConstants.USB_CLASS_VENDOR_SPEC, 0, 0);
        // Address 0x81 has the direction bit set, so it is the IN endpoint; 0x02 is the OUT
        // endpoint. Both are bulk endpoints with 64-byte packets.
        serial.setEndpoints(new UsbEndpoint[]{
                new UsbEndpoint(0x81, UsbConstants.USB_ENDPOINT_XFER_BULK, 64, 0),
                new UsbEndpoint(0x02, UsbConstants.USB_ENDPOINT_XFER_BULK, 64, 0)});
        UsbConfiguration configuration = new UsbConfiguration(1, "default", 0x80, 50);
        configuration.setInterfaces(new UsbInterface[]{serial});
        // The vendor and product ids come from the channel's own fields, so the channel's search
        // of attached devices matches this reader.
        return new UsbDevice.Builder("/dev/bus/usb/001/002", UsbSerialChannel.vendorId, UsbSerialChannel.productId,
                0, 0, 0, "Reader", "Card reader", "1.0", new UsbConfiguration[]{configuration}, "0001",
                false, false, false, false, false).build(new IUsbSerialReader.Default());
    }

    @Test
    public void bytesWrittenReachTheReaderAndItsReplyIsRead() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        UsbManager usbManager = (UsbManager) app.getSystemService(Context.USB_SERVICE);
        // The second argument grants the app permission to the device, so connect does not wait on
        // a permission request.
        shadowOf(usbManager).addOrUpdateUsbDevice(cardReader(), true);

        UsbSerialChannel channel = new UsbSerialChannel();
        channel.initialize(app);
        assertTrue(channel.connect(""));
        assertTrue(channel.isConnected());

        byte[] command = {0x02, 0x00, 0x03, (byte) 0xD1, 0x01, 0x03};
        assertEquals(command.length, channel.write(command, 0, command.length));
        // The shadow connection collects everything bulk-written to it; one read must return all
        // six bytes, equal to the command.
        InputStream sent = shadowOf(RecordingUsbManager.lastConnection).getOutgoingDataStream();
        byte[] received = new byte[command.length];
        assertEquals(command.length, sent.read(received));
        assertArrayEquals(command, received);

        byte[] reply = "OK 1.0".getBytes(StandardCharsets.US_ASCII);
        shadowOf(RecordingUsbManager.lastConnection).writeIncomingData(reply);
        // The reply can reach the channel's buffer after this call returns, so available() is
        // polled every 10 ms for up to five seconds before reading.
        long end = System.currentTimeMillis() + 5000;
        while (channel.available() < reply.length && System.currentTimeMillis() < end) {
            Thread.sleep(10);
        }
        // A 16-byte buffer for a 6-byte reply shows that read returns only what is buffered. The
        // later zero from available() shows that the read took all of it.
        byte[] answer = new byte[16];
        assertEquals(reply.length, channel.read(answer, 0, answer.length));
        assertEquals("OK 1.0", new String(answer, 0, reply.length, StandardCharsets.US_ASCII));
        assertEquals(0, channel.available());

        channel.close();
        assertFalse(channel.isConnected());
        channel.release();
    }

    /**
     * Android 14 refuses, for an app targeting it, a receiver registered with neither
     * RECEIVER_EXPORTED nor RECEIVER_NOT_EXPORTED; Robolectric applies that rule when asked to.
     */
    @Test
    public void initializeRegistersThePermissionReceiverUnderAndroid14sRule() {
        // With this property Robolectric throws when a receiver is registered without an export
        // flag, so a throw from initialize is what fails this test.
        System.setProperty("robolectric.validateReceiverExportFlags", "true");
        try {
            Application app = RuntimeEnvironment.getApplication();
            shadowOf((UsbManager) app.getSystemService(Context.USB_SERVICE)).addOrUpdateUsbDevice(cardReader(), true);
            UsbSerialChannel channel = new UsbSerialChannel();
            channel.initialize(app);
            assertTrue(channel.connect(""));
            channel.close();
            channel.release();
        } finally {
            // Cleared in finally so that later tests in the same JVM run without the check, even
            // when this test fails.
            System.clearProperty("robolectric.validateReceiverExportFlags");
        }
    }
}
