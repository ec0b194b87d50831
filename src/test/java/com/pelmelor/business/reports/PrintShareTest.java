/*
 * Covers the two ways a receipt leaves the app: printed over Bluetooth from a report row via
 * PrintPage, and shared as an image from the bank list. setUp signs in as an agent and clears
 * BpPrinter_2's recorded lines, so each test reads only what it printed itself. pairPrinters sets
 * the adapter's bonded devices before any screen looks for printers.
 */
package com.pelmelor.business.reports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.FirebaseApp;
import com.pelmelor.business.Device;
import com.pelmelor.business.R;
import com.pelmelor.business.Session;
import com.pelmelor.business.activity.Nav_activity;
import com.pelmelor.business.activity.PrintPage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import BpPrinter.mylibrary.BpPrinter_2;

/**
 * Print a receipt on the paired Bluetooth printer (printer stand-in) and share a
 * receipt image, from the screens that offer them.
 */
@RunWith(RobolectricTestRunner.class)
public class PrintShareTest {

    @Before
    public void setUp() {
        Flow.guard();
        Device.allowed();
        Session.signIn(Session.AGENT);
        BpPrinter_2.clearPrintedLines();
    }

    @After
    public void tearDown() {
        FirebaseApp.clearInstancesForTest();
    }

    /**
     * Turns the shadow adapter on and bonds one device per name, with addresses ending 10, 11 and
     * so on in name order.
     */
    private static void pairPrinters(String... names) {
        BluetoothAdapter adapter = RuntimeEnvironment.getApplication().getSystemService(BluetoothManager.class).getAdapter();
        shadowOf(adapter).setEnabled(true);
        Set<BluetoothDevice> bonded = new HashSet<>();
        int i = 10;
        for (String name : names) {
            BluetoothDevice device = ShadowBluetoothDevice.newInstance("00:11:22:33:44:" + i++);
            shadowOf(device).setName(name);
            bonded.add(device);
        }
        shadowOf(adapter).setBondedDevices(bonded);
    }

    @Test
    public void receiptOfAReportRowIsPrintedOnThePairedPrinter() {
        // Two devices are paired, but the printer list is expected to offer only the first of
        // them.
        pairPrinters("BPT-58 BT", "Pos58");
        Nav_activity nav = Flow.report("bbps", false);
        RecyclerView rec = Flow.rows(nav, R.id.rec, 1);
        View row = Flow.row(rec, 0);
        // The row's card is tapped and the looper settled before its print icon is tapped, and
        // that second tap starts PrintPage.
        Device.tapShown(row.findViewById(R.id.card_view));
        Flow.settle();
        Device.tapShown(row.findViewById(R.id.img_bprinter));
        PrintPage print = Flow.next(nav, PrintPage.class);

        RecyclerView printers = Flow.rows(print, R.id.recyclerView, 1);
        assertEquals(1, printers.getAdapter().getItemCount());
        assertEquals("BPT-58 BT", Flow.text(Flow.row(printers, 0), R.id.txt_blue));
        Flow.row(printers, 0).performClick();
        // Picking the printer prints and then finishes PrintPage; waiting for that means the
        // recorded lines are complete before they are read.
        Session.await(print::isFinishing);
        // the app logo, the BBPS logo of the service header, then the row's receipt view
        List<String> lines = BpPrinter_2.getPrintedLines();
        List<String> images = new java.util.ArrayList<>();
        // Keeps only the lines starting "[image ". Three are expected: the first 80 wide at any
        // height, the second exactly 75 by 75.
        for (String line : lines) if (line.startsWith("[image ")) images.add(line);
        assertEquals(lines.toString(), 3, images.size());
        assertTrue(lines.toString(), images.get(0).startsWith("[image 80x"));
        assertEquals("[image 75x75]", images.get(1));
        // The connection toast can come after the screen finishes, so the test waits for it rather
        // than reading it at once.
        Session.await(() -> ("Connected with BPT-58 BT").equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void bankDetailsReceiptIsSharedAsAnImage() {
        Device.mailApp();
        Nav_activity nav = Flow.nav(32);
        // Nav_activity type 32 lists the bank details; two rows must show before the first row's
        // icon is tapped.
        RecyclerView banks = Flow.rows(nav, R.id.recyclerView_bank_list, 2);
        Flow.row(banks, 0).findViewById(R.id.iv_pdf_logo).performClick();
        androidx.appcompat.app.AlertDialog options = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        // The icon opens a dialog with three options, and option 0 is the image share.
        assertEquals(3, options.getListView().getAdapter().getCount());
        options.getListView().performItemClick(null, 0, 0);
        Flow.settle();
        // The share is an ACTION_SEND whose stream is a .png content URI from the app's
        // GenericFileProvider, with the app name as its subject.
        Intent share = shadowOf(nav).getNextStartedActivity();
        assertNotNull(share);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        Uri image = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertNotNull(image);
        assertEquals("com.pelmelor.business.Utils.GenericFileProvider", image.getAuthority());
        assertTrue(image.getPath(), image.getPath().endsWith(".png"));
        assertEquals(nav.getString(R.string.app_name), share.getStringExtra(Intent.EXTRA_SUBJECT));
    }
}
