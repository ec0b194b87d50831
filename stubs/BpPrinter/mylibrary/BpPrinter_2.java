// Stand-in for the BpPrinter.mylibrary printer SDK's BpPrinter_2, written from its callers in this app; not the library's code.
package BpPrinter.mylibrary;

import android.bluetooth.BluetoothSocket;
import android.graphics.Bitmap;
import android.util.Log;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A receipt printer on a Bluetooth connection made by {@link BluetoothConnectivity}. What it
 * prints is written, one entry per printed line, to a log a run can read with
 * {@link #getPrintedLines()} (and to android.util.Log under the tag "BpPrinter"): text as it is,
 * an image as {@code [image WIDTHxHEIGHT]}. Printing needs the connection: the calls that may fail
 * throw IOException without it, the others drop their output with a warning.
 */
public class BpPrinter_2 {

    private static final String TAG = "BpPrinter";
    private static final String[] ALIGNMENTS = {"left", "center", "right"};
    private static final List<String> PRINTED_LINES = Collections.synchronizedList(new ArrayList<>());

    private final String printerName;
    private final BluetoothSocket socket;
    private final StringBuilder line = new StringBuilder();
    private byte alignment;
    private byte charMode;

    BpPrinter_2(String printerName, BluetoothSocket socket) {
        this.printerName = printerName;
        this.socket = socket;
    }

    /** Every line printed so far, by any printer, oldest first. */
    public static List<String> getPrintedLines() {
        synchronized (PRINTED_LINES) {
            return new ArrayList<>(PRINTED_LINES);
        }
    }

    public static void clearPrintedLines() {
        PRINTED_LINES.clear();
    }

    private boolean connected() {
        return socket.isConnected();
    }

    private void requireConnection() throws IOException {
        if (!connected()) {
            throw new IOException("Broken pipe: " + printerName + " is not connected");
        }
    }

    private void emit(String printed) {
        PRINTED_LINES.add(printed);
        String align = alignment >= 0 && alignment < ALIGNMENTS.length ? ALIGNMENTS[alignment] : String.valueOf(alignment);
        Log.i(TAG, printerName + " [" + align + ", mode " + charMode + "] " + printed);
    }

    private void endLine() {
        emit(line.toString());
        line.setLength(0);
    }

    /** Prints text not yet ended by a line break; called when the connection ends. */
    void finish() {
        if (line.length() > 0 && connected()) {
            endLine();
        }
    }

    /** Resets alignment and character mode; pending text is printed first. */
    public void Initialize_Printer() throws IOException {
        requireConnection();
        if (line.length() > 0) {
            endLine();
        }
        alignment = 0;
        charMode = 0;
    }

    /** Ends the current line (an empty one when nothing is pending). */
    public void setCarriageReturn() throws IOException {
        requireConnection();
        endLine();
    }

    /** Adds text to the current line; each line break in it ends a line. */
    public void print(String text) throws IOException {
        requireConnection();
        if (text == null) {
            return;
        }
        int start = 0;
        int lineBreak;
        while ((lineBreak = text.indexOf('\n', start)) >= 0) {
            line.append(text, start, lineBreak);
            endLine();
            start = lineBreak + 1;
        }
        line.append(text, start, text.length());
    }

    /** Prints the image on a line of its own. */
    public void printImage(Bitmap bitmap) {
        if (!connected()) {
            Log.w(TAG, "image dropped: " + printerName + " is not connected");
            return;
        }
        if (line.length() > 0) {
            endLine();
        }
        emit(bitmap == null ? "[image none]" : "[image " + bitmap.getWidth() + "x" + bitmap.getHeight() + "]");
    }

    /** 0 left, 1 center, 2 right, for what is printed next. */
    public void POS_Set_Text_alingment(byte alignment) {
        this.alignment = alignment;
    }

    /** Character mode (0 normal) for what is printed next. */
    public void POS_Set_Char_Mode(byte mode) {
        this.charMode = mode;
    }
}
