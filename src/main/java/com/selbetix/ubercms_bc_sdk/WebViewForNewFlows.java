/*
 * Hosts a WebView that opens the address passed in the "URL" intent extra, but only after it has
 * location permission, has asked once for camera permission, and finds device location turned on.
 * onCreate reads the address and the saved counters, then showWebView sets up the WebView and
 * calls loadURL. The chain then runs through checkPermissionsAndGPS, the permission and settings
 * callbacks, and dialogs that grow more insistent, and it ends in checkGPSAndProceed, which loads
 * the page. Denial and GPS prompt counters are kept in SharedPreferences and choose the dialog
 * wording and buttons. Once isPermissionCheckComplete is set, onResume checks again and loads the
 * address only if it differs from lastLoadedUrl.
 */
package com.selbetix.ubercms_bc_sdk;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.View;
import android.view.WindowManager;
import android.webkit.GeolocationPermissions;
import android.webkit.JavascriptInterface;
import android.webkit.PermissionRequest;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.selbetix.ubercms_bc_sdk.utils.Utils;

public class WebViewForNewFlows extends BaseActivity {
    public WebView webView;
    private WebSettings webSettings;
    private String url;
    private ProgressBar progressBar;

    // Camera and Location permission request codes
    private int REQUEST_CAMERA_PERMISSION = 123;
    /**
     * The three request codes must stay distinct: the two permission codes are matched in
     * onRequestPermissionsResult, and REQUEST_GPS_SETTINGS is matched in onActivityResult.
     */
    private int REQUEST_LOCATION_PERMISSION = 124;
    private int REQUEST_GPS_SETTINGS = 125;

    private GeolocationPermissions.Callback geolocationCallback;
    private String geolocationOrigin;

    // Flag to track if we've already checked permissions
    private boolean isPermissionCheckComplete = false;

    // Denial tracking for persistent prompting
    private static final String PREFS_NAME = "WebViewPermissionPrefs";
    /**
     * These keys live in the PREFS_NAME file, so the counts survive restarts and the escalation
     * carries on across launches.
     */
    private static final String LOCATION_DENIAL_COUNT_KEY = "location_denial_count";
    private static final String GPS_PROMPT_COUNT_KEY = "gps_prompt_count";
    /**
     * Once three location denials have been counted, requestLocationPermission skips the system
     * prompt and shows the critical dialog instead.
     */
    private static final int MAX_DENIAL_ATTEMPTS = 3;
    /**
     * From the fifth showGPSDialog call onward, its "Not Now" button is replaced by "Exit App".
     */
    private static final int MAX_GPS_PROMPTS = 5;

    /**
     * In-memory copies of the saved counters, read in onCreate and written back through
     * saveDenialCounts after every change.
     */
    private int locationPermissionDenialCount = 0;
    private int gpsPromptCount = 0;

    // Track last loaded URL to avoid reloading
    private String lastLoadedUrl = null;

    // Runs the delayed retry dialogs; what is still waiting is dropped when the screen is destroyed.
    private final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view_for_new_flows);
        // Enable edge-to-edge compatibility
        EdgeToEdge.enable(this);
        // Apply window insets to adjust padding for system bar
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            Insets ime = insets.getInsets(WindowInsetsCompat.Type.ime());
            // Pads the root view by the system bar sizes. When the keyboard is open, its height
            // replaces the bottom padding: a 48 px navigation bar and a 300 px keyboard give a
            // bottom padding of 300.
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            if (ime.bottom > 0) {
                v.setPadding(v.getPaddingLeft(), v.getPaddingTop(), v.getPaddingRight(), ime.bottom);
            }
            // Returning the insets unconsumed lets child views receive them too.
            return insets;
        });

        WindowInsetsControllerCompat windowInsetsController =
                WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView());
        if (windowInsetsController != null) {
            windowInsetsController.setAppearanceLightStatusBars(true);
            windowInsetsController.setAppearanceLightNavigationBars(true);
        }
        webView = findViewById(R.id.web_page);
        progressBar = findViewById(R.id.pb_page);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        // url stays null when the intent has no "URL" extra. showWebView checks it with
        // Utils.isValidString before anything is loaded.
        Intent i = getIntent();
        if (i != null) {
            url = i.getStringExtra("URL");
        }

        // Load denial counts from SharedPreferences
        loadDenialCounts();

        // The counters must be loaded first, because the permission chain started from showWebView
        // reads them to choose its dialogs.
        showWebView();
    }

    // Load denial counts from SharedPreferences
    private void loadDenialCounts() {
        // On first run neither key exists, so both counters start at 0.
        SharedPreferences sharedPreferences = getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        locationPermissionDenialCount = sharedPreferences.getInt(LOCATION_DENIAL_COUNT_KEY, 0);
        gpsPromptCount = sharedPreferences.getInt(GPS_PROMPT_COUNT_KEY, 0);
    }

    // Save denial counts to SharedPreferences
    private void saveDenialCounts() {
        SharedPreferences.Editor editor = getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
        editor.putInt(LOCATION_DENIAL_COUNT_KEY, locationPermissionDenialCount);
        editor.putInt(GPS_PROMPT_COUNT_KEY, gpsPromptCount);
        // apply writes asynchronously, so the fields stay the values used during this run.
        editor.apply();
    }

    @Override
    protected void onDestroy() {
        // Clears every pending runnable, so the delayed retry dialogs never try to open on a
        // destroyed activity.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-check permissions when returning to the activity
        if (isPermissionCheckComplete) {
            // The flag is false during the first pass, so resumes caused by system permission
            // prompts or settings screens leave that flow to its own callbacks.
            recheckPermissionsAndGPS();
        }
    }

    // Re-check permissions and GPS status
    private void recheckPermissionsAndGPS() {
        boolean hasLocationPermission = ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        boolean hasGPSEnabled = isLocationEnabled();

        // The page loads only when both conditions hold, and only if url differs from
        // lastLoadedUrl, so coming back from the background does not reload the current page.
        if (hasLocationPermission && hasGPSEnabled) {
            // Only reload if URL has changed
            if (url != null && !url.equals(lastLoadedUrl)) {
                Utils.logD("Permissions OK, loading new URL: " + url);
                webView.loadUrl(url);
                lastLoadedUrl = url;
            } else {
                Utils.logD("URL already loaded, skipping reload");
            }
        } else {
            // Show appropriate dialog based on what's missing
            if (!hasLocationPermission) {
                // Permission is checked before location services, so the GPS dialog appears only
                // once permission is held.
                showPersistentLocationDialog();
            } else if (!hasGPSEnabled) {
                showPersistentGPSDialog();
            }
        }
    }

    private class WebAppInterface {
        Context mContext;

        WebAppInterface(Context c) {
            mContext = c;
        }

        @JavascriptInterface
        public void onOkButtonClicked() {
            // Methods marked @JavascriptInterface are called on a WebView background thread, so
            // finish is posted to the UI thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Utils.logD("Calling to finish the activity");
                    finish();
                }
            });
        }
    }

    private void showWebView() {
        webView.setWebViewClient(new CustomWebClient());
        webSettings = webView.getSettings();
        webSettings.setSavePassword(false);
        webSettings.setSaveFormData(false);
        webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        // With LOAD_NO_CACHE every load goes to the network instead of reusing cached responses.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.setLayerType(WebView.LAYER_TYPE_HARDWARE, null);

        // Enable JavaScript and geolocation in WebView settings
        webSettings.setJavaScriptEnabled(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        String databasePath = getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath();
        // Geolocation data is stored in the app's private "database" directory.
        webSettings.setGeolocationDatabasePath(databasePath);

        // Disable WebView debugging
        WebView.setWebContentsDebuggingEnabled(false);

        // Lets pages start media playback without a user gesture, for example a camera preview.
        webSettings.setMediaPlaybackRequiresUserGesture(false);

        webView.setWebChromeClient(new CustomWebChromeClient());

        // Expose Java methods to JavaScript
        webView.addJavascriptInterface(new WebAppInterface(this), "AndroidInterface");

        // Only a valid address starts the permission chain. Otherwise an alert is shown and
        // nothing is loaded.
        if (Utils.isValidString(url)) {
            loadURL();
        } else {
            Utils.showSimpleAlert(this, "Incorrect URL");
        }
    }

    private void loadURL() {
        // Hides the WebView behind the progress bar until onProgressChanged reports 100.
        progressBarVisible(true);
        webView.clearHistory();
        // Check both camera and location permissions
        checkPermissionsAndGPS();
    }

    private class CustomWebClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Every navigation is loaded inside this WebView; returning true stops the system from
            // handing it to another app. The scale is reset to 100 percent after each navigation.
            view.loadUrl(url);
            webView.setInitialScale(100);
            return true;
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            Utils.logD("WebView Error: " + description);
            // Replaces a failed page with a blank one. That load also reaches 100 percent, so the
            // progress bar is still hidden.
            view.loadUrl("about:blank");
        }
    }

    protected class CustomWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // Intermediate progress values are ignored. The bar is shown again only through
            // loadURL, so later navigations do not bring it back.
            if (newProgress == 100) {
                progressBarVisible(false);
            }
        }

        @Override
        public void onPermissionRequest(final PermissionRequest request) {
            // Camera or microphone requests are granted in full only to pages whose origin matches
            // the flow URL. Any other origin is denied.
            if (isFlowOrigin(request.getOrigin())) {
                request.grant(request.getResources());
            } else {
                Utils.logD("Denied media permission request from " + request.getOrigin());
                request.deny();
            }
        }

        @Override
        public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
            // A null or foreign origin is refused. The final false stops WebView from remembering
            // the decision.
            if (origin == null || !isFlowOrigin(Uri.parse(origin))) {
                callback.invoke(origin, false, false);
                return;
            }

            // Check if we already have location permission
            boolean hasLocationPermission = ContextCompat.checkSelfPermission(WebViewForNewFlows.this,
                    Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;

            // Also check if GPS is enabled
            boolean hasGPSEnabled = isLocationEnabled();

            // retain is false, so WebView calls this method again on the page's next location
            // request.
            if (hasLocationPermission && hasGPSEnabled) {
                // Both permissions granted and GPS enabled, allow geolocation
                callback.invoke(origin, true, false);
            } else {
                // Permissions not granted or GPS disabled, deny geolocation
                callback.invoke(origin, false, false);

                // Show appropriate message to user
                if (!hasLocationPermission) {
                    Toast.makeText(WebViewForNewFlows.this, "Location permission required", Toast.LENGTH_SHORT).show();
                    // The callback has already answered false, so the page's current request fails
                    // even if the user now grants permission; the page has to ask again.
                    requestLocationPermission();
                } else if (!hasGPSEnabled) {
                    Toast.makeText(WebViewForNewFlows.this, "Please enable GPS", Toast.LENGTH_SHORT).show();
                    // Each call to showGPSDialog raises and saves gpsPromptCount, so repeated page
                    // requests move its wording forward.
                    showGPSDialog();
                }
            }
        }

        @Override
        public boolean onConsoleMessage(android.webkit.ConsoleMessage consoleMessage) {
            Utils.logD("WebView Console: " + consoleMessage.message());
            // Returning true marks the console message as handled, so WebView does not log it
            // again itself.
            return true;
        }
    }

    private boolean isFlowOrigin(Uri origin) {
        if (origin == null || url == null) {
            return false;
        }
        // The flow URL is parsed again on every call, so it always reflects the current value of
        // url.
        Uri flow = Uri.parse(url);
        return flow.getScheme() != null && flow.getScheme().equalsIgnoreCase(origin.getScheme())
                && flow.getHost() != null && flow.getHost().equalsIgnoreCase(origin.getHost())
                && portOf(flow) == portOf(origin);
    }

    /**
     * Missing ports are filled with the scheme defaults, 443 for https and 80 for http. Other
     * schemes give -1, so two such URIs without ports compare equal on port.
     */
    private static int portOf(Uri uri) {
        int port = uri.getPort();
        if (port != -1) {
            return port;
        }
        if ("https".equalsIgnoreCase(uri.getScheme())) {
            return 443;
        }
        if ("http".equalsIgnoreCase(uri.getScheme())) {
            return 80;
        }
        return -1;
    }

    /**
     * Asks for location, then camera, then checks location services. The answer to each request
     * comes back in onRequestPermissionsResult, which continues the chain.
     */
    private void checkPermissionsAndGPS() {
        boolean hasLocationPermission = ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        boolean hasCameraPermission = ContextCompat.checkSelfPermission(this,
                Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;

        if (!hasLocationPermission) {
            // Request location permission first (critical for geolocation)
            requestLocationPermission();
        } else if (!hasCameraPermission) {
            // Then request camera permission if needed
            requestCameraPermission();
        } else {
            // All permissions granted
            checkGPSAndProceed();
        }
    }

    private void requestLocationPermission() {
        // Check if we've exceeded maximum attempts
        if (locationPermissionDenialCount >= MAX_DENIAL_ATTEMPTS) {
            // The count includes denials saved from earlier launches, so a fourth attempt in a new
            // session goes straight to the critical dialog.
            showCriticalPermissionDialog();
            return;
        }

        String message = getLocationPermissionMessage();

        // The rationale flag is true after an earlier denial that did not block future prompts. In
        // that case the custom dialog, with wording chosen by the denial count, is shown before
        // the system prompt.
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
            // Show enhanced rationale
            new AlertDialog.Builder(this)
                    .setTitle("\ud83c\udf0d Location Access Required")
                    .setMessage(message)
                    .setPositiveButton("Grant Permission", (dialog, which) -> {
                        ActivityCompat.requestPermissions(WebViewForNewFlows.this,
                                new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                                REQUEST_LOCATION_PERMISSION);
                    })
                    .setNegativeButton("Not Now", (dialog, which) -> {
                        // Choosing "Not Now" is counted and saved the same way as a denial from
                        // the system prompt.
                        locationPermissionDenialCount++;
                        saveDenialCounts();
                        handleLocationPermissionDenied();
                    })
                    .setCancelable(false)
                    .show();
        } else {
            // Request permission directly
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                    REQUEST_LOCATION_PERMISSION);
        }
    }

    private String getLocationPermissionMessage() {
        // Picks wording by how many denials have been counted: 0 gives the mildest text, 1 and 2
        // give stronger ones.
        switch (locationPermissionDenialCount) {
            case 0:
                return "This app requires location access to provide you with personalized, location-based services and features.";
            case 1:
                return "Without location access, many features won't work properly. Location permission is essential for the best experience.";
            case 2:
                return "\u26a0\ufe0f IMPORTANT: This app cannot function without location access. Please grant permission to continue using all features.";
            default:
                return "\ud83d\udea8 CRITICAL: Location permission is absolutely required. The app will not work without it. Please grant permission to proceed.";
        }
    }

    private void showCriticalPermissionDialog() {
        new AlertDialog.Builder(this)
                .setTitle("\ud83d\udea8 Critical Permission Required")
                .setMessage("You've declined location permission multiple times. This app absolutely requires location access to function.\n\nPlease tap 'Open Settings' to manually enable location permission, or the app cannot continue.")
                .setPositiveButton("Open Settings", (dialog, which) -> {
                    // Open app settings. The first check ends here, so onResume checks again and
                    // loads the page once the user comes back with location allowed.
                    isPermissionCheckComplete = true;
                    // Opens this app's page in system settings, where the user can allow location
                    // by hand.
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    Uri uri = Uri.parse("package:" + getPackageName());
                    intent.setData(uri);
                    startActivity(intent);
                })
                .setNegativeButton("Try Again", (dialog, which) -> {
                    // Reset counter and try again
                    locationPermissionDenialCount = 0;
                    // Resetting to 0 stops requestLocationPermission from returning straight to
                    // this dialog, so "Try Again" starts a fresh three-attempt cycle.
                    saveDenialCounts();
                    requestLocationPermission();
                })
                .setNeutralButton("Exit App", (dialog, which) -> {
                    finish();
                })
                .setCancelable(false)
                .show();
    }

    private void handleLocationPermissionDenied() {
        // With fewer than three denials, a retry dialog appears after 1000 ms through the handler.
        // For example, the first denial gives a count of 1 and a retry, while the third gives 3
        // and the critical dialog.
        if (locationPermissionDenialCount < MAX_DENIAL_ATTEMPTS) {
            // Show retry dialog after a delay
            handler.postDelayed(() -> {
                showRetryLocationDialog();
            }, 1000);
        } else {
            // Show critical dialog immediately
            showCriticalPermissionDialog();
        }
    }

    private void showRetryLocationDialog() {
        // A count of 1 gives the milder title and text. The later count gives the "last chance"
        // wording.
        String title = locationPermissionDenialCount == 1 ? "Please Reconsider" : "\ud83d\udea8 Really Important!";
        String message = locationPermissionDenialCount == 1
            ? "Location access is really important for this app to work properly. Would you like to try again?"
            : "This is your last chance! The app truly needs location access to function. Please grant permission!";

        new AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton("Grant Permission", (dialog, which) -> {
                    requestLocationPermission();
                })
                .setNegativeButton("Skip", (dialog, which) -> {
                    // "Skip" counts and saves a denial, then goes through the same delayed retry
                    // or critical path.
                    locationPermissionDenialCount++;
                    saveDenialCounts();
                    handleLocationPermissionDenied();
                })
                .setCancelable(false)
                .show();
    }

    private void showPersistentLocationDialog() {
        // Reached only from the onResume recheck. Opening settings pauses the activity, and the
        // next resume checks again, so this dialog returns until permission is granted or the user
        // exits.
        new AlertDialog.Builder(this)
                .setTitle("\ud83d\udd04 Still Need Location Permission")
                .setMessage("I see you're back! We still need location permission to make the app work. Please grant it in settings.")
                .setPositiveButton("Open Settings", (dialog, which) -> {
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    Uri uri = Uri.parse("package:" + getPackageName());
                    intent.setData(uri);
                    startActivity(intent);
                })
                .setNegativeButton("Exit", (dialog, which) -> {
                    finish();
                })
                .setCancelable(false)
                .show();
    }

    private void requestCameraPermission() {
        // Whether camera permission is granted or denied, the result handler continues with
        // checkGPSAndProceed.
        ActivityCompat.requestPermissions(this,
                new String[]{Manifest.permission.CAMERA},
                REQUEST_CAMERA_PERMISSION);
    }

    private void checkGPSAndProceed() {
        if (isLocationEnabled()) {
            // Location services enabled - mark as complete and load URL
            isPermissionCheckComplete = true;
            Utils.logD("All permissions granted and GPS enabled, loading URL");
            // Recording the loaded address lets later onResume rechecks skip a reload.
            webView.loadUrl(url);
            lastLoadedUrl = url;
        } else {
            // Location services disabled - show enhanced message
            showGPSDialog();
        }
    }

    private void showGPSDialog() {
        // The count is raised before the text is chosen, so the first call shows case 1 of
        // getGPSMessage.
        gpsPromptCount++;
        saveDenialCounts();

        // The first two prompts get the milder title and later ones the urgent title.
        String title = gpsPromptCount <= 2 ? "\ud83d\udccd Enable Location Services" : "\ud83d\udea8 GPS Required!";
        String message = getGPSMessage();

        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton("Enable GPS", (dialog, which) -> {
                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    // The result comes back in onActivityResult under REQUEST_GPS_SETTINGS, where
                    // location services are checked again.
                    startActivityForResult(intent, REQUEST_GPS_SETTINGS);
                })
                .setCancelable(false);

        // For example, the fifth call raises the count to 5 and offers only "Enable GPS" or "Exit
        // App". The count is reset only when onActivityResult finds location on, so it can stay at
        // that level across launches.
        if (gpsPromptCount < MAX_GPS_PROMPTS) {
            builder.setNegativeButton("Not Now", (dialog, which) -> {
                // User dismissed, ask again after a short delay
                showGPSRetryDialog();
            });
        } else {
            builder.setNeutralButton("Exit App", (dialog, which) -> {
                finish();
            });
        }

        builder.show();
    }

    private String getGPSMessage() {
        // Counts from 1 to 4 pick increasingly urgent text, and every count from 5 on uses the
        // final notice.
        switch (gpsPromptCount) {
            case 1:
                return "Location services are turned off. Please enable GPS to use location-based features.";
            case 2:
                return "\u26a0\ufe0f The app really needs GPS to work properly. Please enable location services.";
            case 3:
                return "\ud83d\udea8 GPS is essential for this app! Without it, many features won't work.";
            case 4:
                return "\ud83d\udd25 URGENT: Please enable GPS! This is really important for the app to function.";
            default:
                return "\ud83d\udea8 FINAL NOTICE: GPS must be enabled. The app cannot work without location services!";
        }
    }

    /**
     * After 2000 ms, location services are checked again, and the page is loaded if the user has
     * enabled them meanwhile. "Later" leads back to showGPSDialog, which raises the prompt count.
     */
    private void showGPSRetryDialog() {
        // Show a brief retry dialog after a short delay
        handler.postDelayed(() -> {
            if (!isLocationEnabled()) {
                new AlertDialog.Builder(this)
                        .setTitle("\ud83d\udd04 GPS Still Needed")
                        .setMessage("GPS is still disabled. The app really needs location services to work. Please enable it!")
                        .setPositiveButton("Enable Now", (dialog, which) -> {
                            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                            startActivityForResult(intent, REQUEST_GPS_SETTINGS);
                        })
                        .setNegativeButton("Later", (dialog, which) -> {
                            showGPSDialog();
                        })
                        .setCancelable(false)
                        .show();
            } else {
                // If location was turned on during the delay, the page loads directly, but
                // gpsPromptCount is not reset here.
                checkGPSAndProceed();
            }
        }, 2000);
    }

    private void showPersistentGPSDialog() {
        // Reached only from the onResume recheck, and it offers no "Not Now" choice.
        new AlertDialog.Builder(this)
                .setTitle("\ud83d\udd04 GPS Still Required")
                .setMessage("Welcome back! We still need GPS to be enabled for the app to work properly.")
                .setPositiveButton("Enable GPS", (dialog, which) -> {
                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    startActivityForResult(intent, REQUEST_GPS_SETTINGS);
                })
                .setNegativeButton("Exit", (dialog, which) -> {
                    finish();
                })
                .setCancelable(false)
                .show();
    }

    private boolean isLocationEnabled() {
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // Either the GPS or the network provider is enough, so location from the network alone
        // counts as enabled.
        return locationManager != null && (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
                locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == REQUEST_LOCATION_PERMISSION) {
            // An empty result array, as when the request is interrupted, is handled as a denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Utils.logD("Location permission granted");
                // Reset denial count on success
                locationPermissionDenialCount = 0;
                saveDenialCounts();

                // After location permission granted, check camera permission
                if (ContextCompat.checkSelfPermission(this,
                        Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    // Camera is asked for at most once per pass here; if it is already held, the
                    // chain skips to the location services check.
                    requestCameraPermission();
                } else {
                    checkGPSAndProceed();
                }
            } else {
                Utils.logD("Location permission denied");
                locationPermissionDenialCount++;
                saveDenialCounts();

                // Check if user selected "Don't ask again"
                if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
                    // After a denial, a false rationale flag means the system will not show its
                    // prompt again, so only the settings route in the critical dialog is left.
                    showCriticalPermissionDialog();
                } else {
                    handleLocationPermissionDenied();
                }
            }
        } else if (requestCode == REQUEST_CAMERA_PERMISSION) {
            // Camera denial does not stop the flow; it only affects the log message.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Utils.logD("Camera permission granted");
            } else {
                Utils.logD("Camera permission denied, but continuing");
            }

            // Continue with GPS check regardless of camera permission
            checkGPSAndProceed();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The settings screen returns no useful result code, so the current state of location
        // services is read directly.
        if (requestCode == REQUEST_GPS_SETTINGS) {
            if (isLocationEnabled()) {
                Utils.logD("GPS enabled, loading URL");
                isPermissionCheckComplete = true;
                // Reset GPS prompt count on success
                gpsPromptCount = 0;
                saveDenialCounts();
                webView.loadUrl(url);
                // onResume runs after this callback and, with the flag set and lastLoadedUrl now
                // equal to url, skips reloading.
                lastLoadedUrl = url;
            } else {
                // GPS still disabled, show retry dialog
                showGPSRetryDialog();
            }
        }
    }


    /**
     * The WebView and the progress bar are swapped with GONE, so only one of them takes up layout
     * space at a time.
     */
    private void progressBarVisible(boolean visible){
        if (visible){
            webView.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
        } else {
            webView.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
        }
    }
}
