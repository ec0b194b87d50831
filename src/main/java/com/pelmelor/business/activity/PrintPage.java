/*
 * An Android screen that lists paired Bluetooth printers, connects to the one the user taps,
 * prints a receipt and closes. onCreate checks the Bluetooth connect permission on API 31 and up.
 * getBluetoothDevices then either asks the user to enable Bluetooth through
 * enableBluetoothLauncher or goes straight on. Both routes create m_AemScrybeDevice and call
 * getDevices, which runs onPairedPrinters after 500 ms to fill the list. A tap starts a worker
 * thread that connects, prints the logo, service header and captured receipt view, then
 * disconnects, retrying I/O failures. m_AemScrybeDevice and m_AemPrinter are shared between the UI
 * thread and that worker.
 */
package com.pelmelor.business.activity;

import BpPrinter.mylibrary.BluetoothConnectivity;
import BpPrinter.mylibrary.BpPrinter_2;
import BpPrinter.mylibrary.CardReader;
import BpPrinter.mylibrary.CardScanner;
import BpPrinter.mylibrary.Scrybe;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsetsController;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.pelmelor.business.R;
import com.pelmelor.business.Utils.AppHelper;
import com.pelmelor.business.Utils.Constants;
import com.pelmelor.business.adapter.ReportsAdapter;
import com.pelmelor.business.interfacee.ApiHitInterface;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;

/**
 * Activity that also receives printer-library callbacks (CardScanner, Scrybe) and AppHelper dialog
 * results (ApiHitInterface). Only onSuccess and onFail act on those; the scanner callbacks are
 * empty.
 */
public class PrintPage extends AppCompatActivity implements CardScanner, Scrybe, ApiHitInterface {

    /**
     * Set on the worker thread from the live connection on each attempt; stays null until a
     * connection succeeds, which onTestPrinter checks before printing.
     */
    public BpPrinter_2 m_AemPrinter = null;
    /**
     * Created only once Bluetooth is known to be enabled; both onPairedPrinters and the worker
     * thread read it, so neither may run before it is set.
     */
    BluetoothConnectivity m_AemScrybeDevice;
    /**
     * All three are requested together under request code 1, but onRequestPermissionsResult only
     * re-checks BLUETOOTH_CONNECT to decide whether to continue.
     */
    private static final String[] PERMISSIONS_BLUETOOTH = {Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_PRIVILEGED};
    RecyclerView recyclerView;
    View progressBar;
    /**
     * Dialog result codes routed through onSuccess/onFail: 90 re-asks to enable Bluetooth on
     * success and closes the page on fail, and 80 (goBack) closes the page on success.
     */
    private final int int_bluetooth = 90;
    private final int goBack = 80;
    /**
     * Registered as a field initializer so registration happens before the activity starts, which
     * the Activity Result API requires. On RESULT_OK it follows the same path as an
     * already-enabled adapter; any other result shows an alert carrying goBack. Both branches call
     * AppHelper.touch on progressBar, undoing the donttouch from onCreate.
     */
    final ActivityResultLauncher<Intent> enableBluetoothLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getResultCode() == RESULT_OK) {
            AppHelper.showLogs(result.getResultCode() + ":P");
            m_AemScrybeDevice = new BluetoothConnectivity(PrintPage.this);
            AppHelper.touch(PrintPage.this, progressBar);
            getDevices();
        } else {
            AppHelper.alertDialogForPrintPage(PrintPage.this, "Please turn on Bluetooth", "Error", getString(R.string.ok), "", goBack, PrintPage.this, true, R.drawable.info_icon);
            AppHelper.touch(PrintPage.this, progressBar);
        }
    });

    public PrintPage() {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 1 matches both requestPermissions calls. If BLUETOOTH_CONNECT is not
        // granted, an alert with goBack closes the page.
        if (requestCode == 1) {
            // Below Android 12 (S) there is no runtime Bluetooth permission, so the device lookup
            // goes ahead directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                if (ActivityCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                    AppHelper.alertDialogForPrintPage(PrintPage.this, "Bluetooth permission is required to print", getString(R.string.connect_to_blu_printer), getString(R.string.ok), "", goBack, PrintPage.this, true, R.drawable.info_icon);
                } else {
                    getBluetoothDevices();
                }
            } else {
                getBluetoothDevices();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_print_page);

        // ---------------------------Color Code for system bar------------------------------------
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            getWindow().setDecorFitsSystemWindows(false);
            Objects.requireNonNull(getWindow().getInsetsController()).setSystemBarsAppearance(WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
            getWindow().setStatusBarColor(ContextCompat.getColor(this, android.R.color.transparent));
        }
        // ---------------------------Color Code for system bar------------------------------------

        // Bluetooth connection from Check Permission
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                // Request code 1 is what onRequestPermissionsResult matches; the lookup resumes
                // there once the user answers.
                ActivityCompat.requestPermissions(this, PERMISSIONS_BLUETOOTH, 1);

            } else {
                getBluetoothDevices();
            }
        } else {
            getBluetoothDevices();
        }

        recyclerView = findViewById(R.id.recyclerView);
        progressBar = findViewById(R.id.pb);
        // Paired with the AppHelper.touch calls made once the list is shown or an error is
        // reported.
        AppHelper.donttouch(PrintPage.this, progressBar);
        findViewById(R.id.img_back).setOnClickListener(view -> onBackPressed());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    //------------------------Connect with paired printers----------------------------------
    private void getBluetoothDevices() {
        BluetoothManager bluetoothManager = getSystemService(BluetoothManager.class);
        BluetoothAdapter bluetoothAdapter = bluetoothManager.getAdapter();
        if (bluetoothAdapter == null) {
            AppHelper.alertDialogForPrintPage(PrintPage.this, "Device doesn't support Bluetooth", getString(R.string.connect_to_blu_printer), getString(R.string.enable), "", goBack, PrintPage.this, true, R.drawable.info_icon);
        } else {
            if (!bluetoothAdapter.isEnabled()) {
                // The result arrives in enableBluetoothLauncher.
                enableBluetoothLauncher.launch(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE));
            } else {
                // The caller is already on the UI thread, so this runs at once rather than being
                // queued.
                runOnUiThread(() -> {
                    m_AemScrybeDevice = new BluetoothConnectivity(PrintPage.this);
                    AppHelper.showLogs("m_AemScrybeDevice.BtConnStatus()" + m_AemScrybeDevice.BtConnStatus());
                    getDevices();
                });
            }
        }
    }

    /**
     * Keeps only paired names that contain "BT" in any letter case, sorted by String order, which
     * puts upper case before lower case. For example ["mybt", "Headset", "BT-50"] sorts to
     * ["BT-50", "Headset", "mybt"] and keeps "BT-50" and "mybt". An empty result, or any exception
     * while reading or sorting the list, shows the same "check paired" alert carrying goBack.
     */
    public void onPairedPrinters() {
        try {
            ArrayList<String> al_paired_printer_list = null;
            // The raw cast needs the library to return an ArrayList; a ClassCastException or a
            // null list ends in the catch block below.
            al_paired_printer_list = (ArrayList) this.m_AemScrybeDevice.getPairedPrinters();  // first step for getting paired device
            ArrayList<String> rec_arraylist;
            rec_arraylist = new ArrayList<>();
            Collections.sort(al_paired_printer_list);
            if (!al_paired_printer_list.isEmpty()) {
                for (String str : al_paired_printer_list) {
                    if (str.toUpperCase().contains("BT")) {
                        rec_arraylist.add(str);
                    }
                }
            }

            if (rec_arraylist.isEmpty()) {
                AppHelper.alertDialogForPrintPage(PrintPage.this, getString(R.string.check_blu_paired), getString(R.string.connect_to_blu_printer), getString(R.string.ok), "", goBack, PrintPage.this, true, R.drawable.info_icon);
            } else {
                AppHelper.touch(PrintPage.this, progressBar);
                // The adapter holds the filtered list, which never changes afterwards, so the
                // position captured at bind time stays valid for the click.
                recyclerView.setAdapter(new RecyclerView.Adapter<ViewDataHolder>() {
                    @Override
                    public ViewDataHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                        return new ViewDataHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.print_page_support_layout, parent, false));
                    }

                    @Override
                    public void onBindViewHolder(ViewDataHolder holder, int position) {
                        holder.txt_blue.setText(rec_arraylist.get(position));
                        holder.itemView.setOnClickListener(view -> {
                            // Touch is blocked before the worker starts; the handlers on the
                            // worker's result paths call AppHelper.touch again.
                            AppHelper.donttouch(PrintPage.this, progressBar);
                            connectToPrinterInBackground(rec_arraylist.get(position));
                        });
                    }

                    @Override
                    public int getItemCount() {
                        return rec_arraylist.size();
                    }
                });
            }
        } catch (Exception e) {
            AppHelper.showLogs(e.getMessage());
            AppHelper.alertDialogForPrintPage(PrintPage.this, getString(R.string.check_blu_paired), getString(R.string.connect_to_blu_printer), getString(R.string.ok), "", goBack, PrintPage.this, true, R.drawable.info_icon);
        }
    }

    /**
     * Tries the whole connect, print and disconnect sequence up to 5 times on a new thread. Each
     * IOException counts one attempt, disconnects, and waits 2 s before the next try. So 5
     * failures take about 8 s of waiting, with toasts showing 4, 3, 2 and 1 attempts left, before
     * the error handler runs. Any other exception stops at once without retrying. Print failures
     * are retried too, because onPrintLogo turns every error into an IOException.
     */
    private void connectToPrinterInBackground(String printerName) {
        new Thread(() -> {
            int maxRetries = 5;
            boolean connected = false;

            while (maxRetries > 0 && !connected) {
                try {
                    BluetoothConnectivity bluetoothConnectivity = m_AemScrybeDevice;
                    bluetoothConnectivity.connectToPrinter(printerName);
                    m_AemPrinter = bluetoothConnectivity.getAemPrinter();
                    onTestPrinter();  // Perform printing inside the background thread
                    bluetoothConnectivity.disConnectPrinter();  // Disconnect after printing
                    // Ends the loop; it is only reached after printing and disconnecting both
                    // returned normally.
                    connected = true;

                    // Show success message on the UI thread
                    runOnUiThread(() -> Toast.makeText(this, "Connected with " + printerName, Toast.LENGTH_SHORT).show());

                } catch (IOException e) {
                    // Captured before the lambda, since the UI-thread callback needs an
                    // effectively final value.
                    String message = e.getMessage();
                    disconnectQuietly();
                    maxRetries--;

                    if (maxRetries > 0) {
                        // Copied because maxRetries keeps changing and cannot be captured by the
                        // lambda.
                        int attemptsLeft = maxRetries;
                        runOnUiThread(() -> Toast.makeText(this, "Retrying connection. Attempts left: " + attemptsLeft, Toast.LENGTH_SHORT).show());
                        try {
                            Thread.sleep(2000);  // Wait before retrying
                        } catch (InterruptedException interruptedException) {
                            AppHelper.showLogs(interruptedException.getMessage());
                        }
                    } else {

                            runOnUiThread(() -> {
                                handlePrinterConnectionError(message, printerName);  // Handle error message based on the exception
                            });

                    }
                } catch (Exception e) {
                    String message = e.getMessage();
                    disconnectQuietly();
                    // Covers, for example, the NullPointerException from onPrintLogo when the
                    // "service" extra is missing, so no retry happens.
                    runOnUiThread(() -> handlePrinterConnectionError(message, printerName));
                    break;
                }
            }

        }).start();
    }

    /**
     * Swallows failures so that cleaning up after a failed attempt cannot replace the original
     * error or leave the retry loop.
     */
    private void disconnectQuietly() {
        try {
            m_AemScrybeDevice.disConnectPrinter();
        } catch (Exception ignored) {
        }
    }

    /**
     * Must run on the UI thread because it shows toasts and dialogs. It sorts errors by substring,
     * first match wins, and only "timeout" gets the goBack alert that closes the page. A null
     * message re-enables touch but shows nothing.
     */
    private void handlePrinterConnectionError(String message, String printerName) {
        AppHelper.touch(PrintPage.this, progressBar);
        if (message != null) {
            if (message.contains("Service discovery failed")) {
                Toast.makeText(this, "Not Connected\n" + printerName + " is unreachable or off, or it is connected to another device", Toast.LENGTH_LONG).show();
            } else if (message.contains("Device or resource busy")) {
                Toast.makeText(this, "The device is already connected", Toast.LENGTH_SHORT).show();
            } else if (message.contains("timeout")) {
                AppHelper.alertDialogForPrintPage(PrintPage.this, getString(R.string.check_blu_charging), getString(R.string.connect_to_blu_printer), getString(R.string.ok), "", goBack, PrintPage.this, true, R.drawable.info_icon);
            } else {
                Toast.makeText(this, "Kindly select (Blu Prints) printer device", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Called on the worker thread. After the receipt it re-initializes the printer and sends five
     * carriage returns. These still run after onPrintLogo calls finish(), because finish only
     * schedules the activity's end and does not stop this thread.
     */
    public void onTestPrinter() throws IOException {
        if (m_AemPrinter != null) {
            onPrintLogo();
            this.m_AemPrinter.Initialize_Printer();
            this.m_AemPrinter.setCarriageReturn();
            this.m_AemPrinter.setCarriageReturn();
            this.m_AemPrinter.setCarriageReturn();
            this.m_AemPrinter.setCarriageReturn();
            this.m_AemPrinter.setCarriageReturn();
        } else {
            AppHelper.alertDialogForPrintPage(PrintPage.this, getString(R.string.check_blu_paired), getString(R.string.connect_to_blu_printer), getString(R.string.ok), "", goBack, PrintPage.this, true, R.drawable.info_icon);
        }
    }

    //--------------------Print Image -----------------------------
    private void onPrintLogo() throws IOException {
        // A missing "service" extra throws here, outside the try, so it reaches the worker as a
        // non-I/O exception. An empty value closes the page without printing anything.
        if (Objects.requireNonNull(getIntent().getStringExtra("service")).isEmpty()) {
            AppHelper.touch(PrintPage.this, progressBar);
            finish();
        } else {
            try {
                // The logo is loaded at 80×65 on this printing thread, so everything is printed
                // before connectToPrinterInBackground disconnects the printer: logo, service
                // header, then the receipt view. The page then finishes.
                Bitmap bitmap = Glide.with(this).asBitmap().load(R.drawable.print_logo).submit(80, 65).get();
                // Alignment and character mode 0 are set before the logo and header, and the
                // header changes alignment per item.
                m_AemPrinter.POS_Set_Text_alingment((byte) 0);
                m_AemPrinter.printImage(bitmap);
                m_AemPrinter.POS_Set_Char_Mode((byte) 0);
                printServiceHeader();
                // The receipt view is drawn on the UI thread, which owns it; this thread waits.
                FutureTask<Void> receipt = new FutureTask<>(this::onPrintImage, null);
                runOnUiThread(receipt);
                receipt.get();
                runOnUiThread(() -> AppHelper.touch(PrintPage.this, progressBar));
                finish();
            } catch (Exception e) {
                AppHelper.showLogs(e.getMessage());
                // Wrapping as IOException makes connectToPrinterInBackground treat every printing
                // failure as retryable.
                throw new IOException(e.getMessage(), e);
            }
        }
    }

    /**
     * Prints the service as an image for the BBPS match (75×75) or the Indo-Nepal match (80×65) at
     * alignment 2. Any other service is printed as text at alignment 1. Then it prints at most one
     * provider logo: the first provider whose name matches wins, and a null or unmatched provider
     * adds nothing. The block is framed by carriage returns.
     */
    private void printServiceHeader() throws IOException {
        this.m_AemPrinter.setCarriageReturn();
        String serviceName = getIntent().getStringExtra("service");

        if (Objects.requireNonNull(serviceName).contains(getResources().getString(R.string.bharat_bill_payment_system_bbps))) {
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.b_assure_print);
            bitmap = Bitmap.createScaledBitmap(bitmap, 75, 75, false);

            this.m_AemPrinter.POS_Set_Text_alingment((byte) 2);
            this.m_AemPrinter.printImage(bitmap);
        } else if (serviceName.contains(getResources().getString(R.string.indo_nepal))) {
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.prabhu_money_logo);
            bitmap = Bitmap.createScaledBitmap(bitmap, 80, 65, false);

            this.m_AemPrinter.POS_Set_Text_alingment((byte) 2);
            this.m_AemPrinter.printImage(bitmap);
        } else {
            this.m_AemPrinter.POS_Set_Text_alingment((byte) 1);
            this.m_AemPrinter.print(serviceName);
        }

        // Unlike "service", this extra may be missing; the null check skips the provider logo
        // entirely.
        String serviceProvider = getIntent().getStringExtra("service_provider");
        if (serviceProvider != null) {
            if (serviceProvider.contains(getResources().getString(R.string.airtel))) {
                Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.airtel_logo);
                bitmap = Bitmap.createScaledBitmap(bitmap, 120, 70, false);

                this.m_AemPrinter.POS_Set_Text_alingment((byte) 2);
                this.m_AemPrinter.printImage(bitmap);
            } else if (serviceProvider.contains(getResources().getString(R.string.fing_pay))) {
                Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.fingpay_logo);
                bitmap = Bitmap.createScaledBitmap(bitmap, 120, 70, false);

                this.m_AemPrinter.POS_Set_Text_alingment((byte) 2);
                this.m_AemPrinter.printImage(bitmap);
            } else if (serviceProvider.contains(getResources().getString(R.string.au_small))) {
                Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.au_small_logo);
                bitmap = Bitmap.createScaledBitmap(bitmap, 120, 90, false);

                this.m_AemPrinter.POS_Set_Text_alingment((byte) 2);
                this.m_AemPrinter.printImage(bitmap);
            } else if (serviceProvider.contains(getResources().getString(R.string.iifl))) {
                Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.iifl_logo);
                bitmap = Bitmap.createScaledBitmap(bitmap, 120, 70, false);

                this.m_AemPrinter.POS_Set_Text_alingment((byte) 2);
                this.m_AemPrinter.printImage(bitmap);
            } else if (serviceProvider.contains(getResources().getString(R.string.indel))) {
                Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.indel_money_logo);
                bitmap = Bitmap.createScaledBitmap(bitmap, 120, 90, false);

                this.m_AemPrinter.POS_Set_Text_alingment((byte) 2);
                this.m_AemPrinter.printImage(bitmap);
            }
        }


        this.m_AemPrinter.setCarriageReturn();
    }

    /**
     * Unlike printServiceHeader, this requires the "service_provider" extra to be non-null.
     */
    private void printServiceProviderLogo() throws IOException {
        this.m_AemPrinter.setCarriageReturn();
        String serviceProviderName = getIntent().getStringExtra("service_provider");

        // Only the airtel and fing_pay matches print an image; any other provider yields just the
        // two carriage returns.
        if (Objects.requireNonNull(serviceProviderName).contains(getResources().getString(R.string.airtel))) {
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.b_assure_print);
            bitmap = Bitmap.createScaledBitmap(bitmap, 65, 65, false);

            this.m_AemPrinter.POS_Set_Text_alingment((byte) 2);
            this.m_AemPrinter.printImage(bitmap);
        } else if (serviceProviderName.contains(getResources().getString(R.string.fing_pay))) {
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.b_assure_print);
            bitmap = Bitmap.createScaledBitmap(bitmap, 65, 65, false);

            this.m_AemPrinter.POS_Set_Text_alingment((byte) 2);
            this.m_AemPrinter.printImage(bitmap);
        }

        this.m_AemPrinter.setCarriageReturn();
    }

    /**
     * Runs on the UI thread through the FutureTask in onPrintLogo. It renders Constants.view to a
     * bitmap through AppHelper and prints it at alignment 0. Any failure is dropped, so the flow
     * still finishes, just without the receipt body.
     */
    private void onPrintImage() {
        try {
            Bitmap bitmap = AppHelper.loadBitmapFromView(Constants.view, this);
            m_AemPrinter.POS_Set_Text_alingment((byte) 0);
            m_AemPrinter.printImage(bitmap);
        } catch (Exception ignored) {
        }
    }

    /**
     * Receives dialog results; codes other than int_bluetooth and goBack are ignored.
     */
    @Override
    public void onSuccess(String msg, int response) {
        if (response == int_bluetooth) {
            enableBluetoothLauncher.launch(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE));
        } else if (response == goBack) {
            finish();
        }
    }

    /**
     * Looper.myLooper() is non-null only on a looper thread. Both callers run on the UI thread,
     * and the 500 ms delay pushes onPairedPrinters past onCreate.
     */
    private void getDevices() {
        new Handler(Objects.requireNonNull(Looper.myLooper())).postDelayed(this::onPairedPrinters, 500);
    }

    @Override
    public void onFail(String msg, int response) {
        if (response == int_bluetooth) {
            finish();
        }
    }


    /**
     * The callbacks below are required by CardScanner and Scrybe but have no effect on this
     * screen.
     */
    @Override
    public void onDiscoveryComplete(ArrayList<String> devices) {
    }

    @Override
    public void onScanRCCard(String s) {
    }

    @Override
    public void onScanDLCard(String s) {
    }

    @Override
    public void onScanMSR(String data, CardReader.CARD_TRACK track) {
    }

    @Override
    public void onScanRFD(String data) {
    }

    @Override
    public void onScanPacket(String data) {
    }

    @Override
    public void onScanFwUpdateRespPacket(byte[] packet) {
    }

    /**
     * Reuses ReportsAdapter's holder. It shows only the name text and the view, and hides
     * lnr_rshow, so each row shows a single printer name.
     */
    private static class ViewDataHolder extends ReportsAdapter.ViewDataHolder {
        final TextView txt_blue;
        final LinearLayout lnr_rshow;
        final View view;

        public ViewDataHolder(View itemView) {
            super(itemView);
            txt_blue = itemView.findViewById(R.id.txt_blue);
            lnr_rshow = itemView.findViewById(R.id.lnr_rshow);
            view = itemView.findViewById(R.id.view);
            txt_blue.setVisibility(View.VISIBLE);
            view.setVisibility(View.VISIBLE);
            lnr_rshow.setVisibility(View.GONE);

        }
    }
}
