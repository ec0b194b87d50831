// Stand-in for the BpPrinter.mylibrary printer SDK's BluetoothConnectivity, written from its callers in this app; not the library's code.
package BpPrinter.mylibrary;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.util.Log;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Set;
import java.util.UUID;

/**
 * Connects to a paired Bluetooth printer through Android's BluetoothAdapter (an RFCOMM socket on
 * the serial-port profile) and hands out the {@link BpPrinter_2} that prints on that connection.
 * The printer output itself is not sent over the socket: {@link BpPrinter_2} writes it as text
 * lines to its log.
 */
public class BluetoothConnectivity {

    private static final String TAG = "BluetoothConnectivity";
    /** The Bluetooth serial-port profile. */
    private static final UUID SERIAL_PORT_PROFILE = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

    private final Context context;
    private BluetoothSocket socket;
    private BpPrinter_2 printer;

    public BluetoothConnectivity(Context context) {
        this.context = context;
    }

    private BluetoothAdapter adapter() {
        BluetoothManager manager = context.getSystemService(BluetoothManager.class);
        return manager == null ? null : manager.getAdapter();
    }

    /** Whether a printer is connected now. */
    public boolean BtConnStatus() {
        return socket != null && socket.isConnected();
    }

    /** The names of the paired Bluetooth devices; empty without Bluetooth. */
    public ArrayList<String> getPairedPrinters() {
        ArrayList<String> names = new ArrayList<>();
        BluetoothAdapter adapter = adapter();
        if (adapter == null) {
            return names;
        }
        Set<BluetoothDevice> bonded = adapter.getBondedDevices();
        if (bonded != null) {
            for (BluetoothDevice device : bonded) {
                if (device.getName() != null) {
                    names.add(device.getName());
                }
            }
        }
        return names;
    }

    /**
     * Connects to the paired device with this name, closing any earlier connection first.
     *
     * @throws IOException when Bluetooth is missing or off, no paired device has the name, or the
     *                     connection fails
     */
    public void connectToPrinter(String printerName) throws IOException {
        disConnectPrinter();
        BluetoothAdapter adapter = adapter();
        if (adapter == null || !adapter.isEnabled()) {
            throw new IOException("Bluetooth is off or missing");
        }
        BluetoothDevice printerDevice = null;
        Set<BluetoothDevice> bonded = adapter.getBondedDevices();
        if (bonded != null) {
            for (BluetoothDevice device : bonded) {
                if (printerName != null && printerName.equals(device.getName())) {
                    printerDevice = device;
                }
            }
        }
        if (printerDevice == null) {
            throw new IOException("Service discovery failed: " + printerName + " is not paired");
        }
        BluetoothSocket newSocket = printerDevice.createRfcommSocketToServiceRecord(SERIAL_PORT_PROFILE);
        try {
            newSocket.connect();
        } catch (IOException e) {
            try {
                newSocket.close();
            } catch (IOException ignored) {
                // the connect failure is what matters
            }
            throw e;
        }
        socket = newSocket;
        printer = new BpPrinter_2(printerName, socket);
        Log.i(TAG, "connected to " + printerName);
    }

    /** The printer on the current connection, or null when none is connected. */
    public BpPrinter_2 getAemPrinter() {
        return BtConnStatus() ? printer : null;
    }

    /** Ends the current connection, if any; text not yet ended by a line break is printed first. */
    public void disConnectPrinter() throws IOException {
        if (printer != null) {
            printer.finish();
            printer = null;
        }
        if (socket != null) {
            BluetoothSocket closing = socket;
            socket = null;
            closing.close();
        }
    }
}
