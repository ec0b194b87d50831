/*
 * Runs the launch screen: it sets up the window, logo and version label, starts location tracking,
 * and registers a Play in-app update listener with at most one flexible update check per calendar
 * date. When permissions are granted, check() and goahead() screen the device for a stored root
 * flag, mock locations, emulators and root access, warning through dontAllow, which resumes
 * goahead with rootWarned set unless the message is the mock-location one. A logged-in user then
 * triggers a checkVersion POST whose reply in onSuccess stores update flags and either routes on
 * through startSplashing or hands over to AppHelper.showUpdate. decodeJws applies the same
 * warnings to integrity fields read from a JWS payload.
 */
package com.pelmelor.business.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.Base64;
import android.view.View;
import android.view.WindowInsetsController;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.gms.tasks.Task;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.pelmelor.business.R;
import com.pelmelor.business.Utils.ApiCollection;
import com.pelmelor.business.Utils.ApiHit;
import com.pelmelor.business.Utils.AppHelper;
import com.pelmelor.business.Utils.Constants;
import com.pelmelor.business.Utils.GPSTracker;
import com.pelmelor.business.Utils.RuntimePermissionsActivity;
import com.pelmelor.business.Utils.SharedPref;
import com.pelmelor.business.interfacee.ApiHitInterface;
import com.pelmelor.business.interfacee.RetryInternet;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.SecureRandom;
import java.util.Objects;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;
import org.jsoup.Jsoup;

public class SplashScreen extends RuntimePermissionsActivity implements ApiHitInterface, RetryInternet {


    /**
     * progressBar is reset to 0 of 100 in onCreate; pbvb is hidden together with txt_status once
     * startSplashing runs.
     */
    ProgressBar progressBar, pbvb;
    TextView txt_status;
    private GPSTracker gTracker;

    /**
     * Request code for the READ_PHONE_STATE request in onCreate and the permission set in retry();
     * startSplashing uses its own code, 200.
     */
    private final int REQUEST_PERMISSIONS = 1;
    private AppUpdateManager mAppUpdateManager;
    /**
     * Matched in onActivityResult to recognise the result of startUpdateFlowForResult in
     * inAppUpdate.
     */
    private final int RC_APP_UPDATE = 999;
    /**
     * Must be set before inAppUpdate runs, since both isUpdateTypeAllowed and
     * startUpdateFlowForResult read it; onCreate sets it to FLEXIBLE.
     */
    private int inAppUpdateType;
    /**
     * Fetched once in onCreate and consumed later by inAppUpdate, so inAppUpdate is only usable
     * after that lambda has run.
     */
    private Task<AppUpdateInfo> appUpdateInfoTask;
    private InstallStateUpdatedListener installStateUpdatedListener;

    /**
     * Source of the 24 random bytes that open each nonce built by getRequestNonce.
     */
    private final Random mRandom = new SecureRandom();

    private String mResult;
    /** Set once the rooted/emulator warning was given, so goahead goes on instead of warning again. */
    private boolean rootWarned;

    /**
     * Order matters here: the layout is inflated before any findViewById, Constants.key is loaded
     * from preferences before other code reads it, and the update manager is created before the
     * daily check calls inAppUpdate. The device checks themselves do not start here but from
     * onPermissionsGranted.
     */
    @SuppressLint({"WrongThread", "HardwareIds"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);

        //Status bar
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            // Configure immersive UI
            getWindow().setDecorFitsSystemWindows(false);
            // Only on API 34 and up: content draws behind a transparent status bar and the status
            // bar icons are drawn dark.
            Objects.requireNonNull(getWindow().getInsetsController()).setSystemBarsAppearance(
                    WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
                    WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);

            // Configure edge-to-edge status bar
            getWindow().setStatusBarColor(
                    ContextCompat.getColor(this, android.R.color.transparent));
        }

        // Firebase is initialised before the Crashlytics calls made further down in this method
        // and in the later checks.
        FirebaseApp.initializeApp(Objects.requireNonNull(getApplicationContext()));
        // Copies the stored "encryptedkey" preference into the static Constants.key so code
        // outside this activity can read it.
        Constants.key = SharedPref.getData(SplashScreen.this, "encryptedkey");
        // Clears the "multiacc" cache entry on every launch of this screen.
        SharedPref.setCacheData(SplashScreen.this, "multiacc", "");
        // The same tracker is fetched again and rebound to this activity in goahead before its GPS
        // state is read.
        gTracker = GPSTracker.getInstance();
        gTracker.setActivity(this);
        gTracker.getLocation();


        progressBar = findViewById(R.id.progressBar);
        pbvb = findViewById(R.id.pbvb);
        txt_status = findViewById(R.id.txt_status);

        AppHelper.picRuntime(this);
        AppHelper.createTempFile();

        // The bar is reset to 0 with a maximum of 100 before any other step uses it.
        progressBar.setProgress(0);
        progressBar.setMax(100);

        // Asks for READ_PHONE_STATE early; startSplashing checks the permission again and refuses
        // to leave this screen until it is granted.
        if (ActivityCompat.checkSelfPermission(SplashScreen.this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.READ_PHONE_STATE}, REQUEST_PERMISSIONS);
        }

        // The stored "authorities" value selects the logo: either of the two exact strings picks
        // the alternate drawable, anything else the default one.
        if (SharedPref.getData(this, "authorities").equals("ROLE_CASHIER-satya") || SharedPref.getData(this, "authorities").equals("ROLE_AGENT-satya")) {
            // Caching is turned off in memory and on disk, so the chosen drawable is decoded
            // afresh each launch.
            Glide.with(this)
                    .load(R.drawable.satyamicro_logo)
                    .error(R.drawable.satyamicro_logo)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .into((ImageView) findViewById(R.id.logo));
        } else {
            Glide.with(this)
                    .load(R.drawable.newlogo1)
                    .error(R.drawable.newlogo1)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .into((ImageView) findViewById(R.id.logo));
        }


        // Reads this package's own versionName to fill the version label through the ver_op format
        // string; a lookup failure is recorded and the label keeps its layout text.
        try {
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            String ver = packageInfo.versionName;
            TextView tvVer = findViewById(R.id.txt_ver);
            tvVer.setText(getResources().getString(R.string.ver_op, ver));
        } catch (PackageManager.NameNotFoundException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            AppHelper.showLogs(e.getMessage());
        }

        AppHelper.showPermissionNeeded(SplashScreen.this, SplashScreen.this);

        // Called from onCreate, which already runs on the UI thread, so the block executes
        // immediately rather than being queued.
        runOnUiThread(() -> {
            try {
                mAppUpdateManager = AppUpdateManagerFactory.create(SplashScreen.this);
                // Task that resolves to the current update info.
                appUpdateInfoTask = mAppUpdateManager.getAppUpdateInfo();

                // Create a listener to track request state updates.
                installStateUpdatedListener = state -> {
                    // A finished download sends the user to the app's Play Store page, and the
                    // listener unregisters itself so it cannot fire again.
                    if (state.installStatus() == InstallStatus.DOWNLOADED) {

                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.pelmelor.business")));

                        // The null check guards the case where the listener fires after the
                        // manager reference was lost.
                        if (mAppUpdateManager != null) {
                            mAppUpdateManager.unregisterListener(installStateUpdatedListener);
                        }

                    } else if (state.installStatus() == InstallStatus.INSTALLED) {
                        Toast.makeText(SplashScreen.this, "App installation completed", Toast.LENGTH_LONG).show();
                        if (mAppUpdateManager != null) {
                            mAppUpdateManager.unregisterListener(installStateUpdatedListener);
                        }
                    } else {
                        AppHelper.showLogs("InstallStateUpdatedListener: state: " + state.installStatus());
                    }
                };

                // Before starting an update, register a listener for updates.
                mAppUpdateManager.registerListener(installStateUpdatedListener);
                // Check whether an update has already been downloaded or installed.
                mAppUpdateManager.getAppUpdateInfo().addOnSuccessListener(appUpdateInfo
                        -> {
                    // Handles an update that finished downloading in an earlier session by showing
                    // the install snackbar instead of starting a new flow.
                    if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                        popupSnackbarForCompleteUpdate();
                    } else if (appUpdateInfo.installStatus() == InstallStatus.INSTALLED) {
                        Toast.makeText(SplashScreen.this, "App installation completed", Toast.LENGTH_LONG).show();
                        if (mAppUpdateManager != null) {
                            mAppUpdateManager.unregisterListener(installStateUpdatedListener);
                        }
                    } else {
                        AppHelper.showLogs("InstallStateUpdatedListener: state: " + appUpdateInfo.installStatus());
                    }
                });
            } catch (Exception e) {
                AppHelper.showLogs(e.getMessage());
            }

            // Limits the update check to once per date: if "todayUpdateDate" holds today's date
            // string nothing happens, otherwise today is stored first and then inAppUpdate runs,
            // so a second launch on the same date skips it.
            if (SharedPref.getPrefData(SplashScreen.this, "todayUpdateDate") == null ||
                    !SharedPref.getPrefData(SplashScreen.this, "todayUpdateDate").equalsIgnoreCase(AppHelper.getTodaysDate())) {
                SharedPref.setPrefData(SplashScreen.this, "todayUpdateDate", AppHelper.getTodaysDate());

                // Configure when using flexible updates.
                inAppUpdateType = AppUpdateType.FLEXIBLE;
                // Runs only after mAppUpdateManager and appUpdateInfoTask were set in the try
                // block above; if that block threw, the task is null and inAppUpdate only logs the
                // failure.
                inAppUpdate();
            }
        });
    }

    /**
     * Shows a version warning toast, then always starts the device checks through check(). Exactly
     * API 26 gets the "not supported" message, API 25 and below the memory hint, and API 27 and up
     * no toast.
     */
    @TargetApi(Build.VERSION_CODES.N)
    @Override
    public void onPermissionsGranted(int requestCode) {
        try {

            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
                AppHelper.ShowToast(getApplicationContext(), "Application do not support this android version");
            } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1) {
                AppHelper.ShowToast(getApplicationContext(), "For better use of app , Please clean your memory and apps running in background!");
            }
        } catch (Exception e) {
            AppHelper.showLogs(e.getMessage());
        }

        // Runs even when the toast step threw, since the exception is caught above.
        check();


    }

    /**
     * Ends the splash flow. Without READ_PHONE_STATE it asks again with code 200 and stays here.
     * Otherwise, only when both "verifiedDevice" and "loggedin" are true it opens
     * HomeActivityAgent with show_noti false; in every other case it opens MainActivity.
     */
    private void startSplashing() {
        txt_status.setVisibility(View.GONE);
        pbvb.setVisibility(View.GONE);

        if (ActivityCompat.checkSelfPermission(SplashScreen.this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {

            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE}, 200);

        } else {
            if (SharedPref.getBoolean(SplashScreen.this, "verifiedDevice") && SharedPref.getBoolean(SplashScreen.this, "loggedin"))
                startActivity(new Intent(SplashScreen.this, HomeActivityAgent.class).putExtra("show_noti", false));
            else
                startActivity(new Intent(SplashScreen.this, MainActivity.class));
            AppHelper.newActAnim(this);
            // Finishing removes the splash screen from the back stack, so Back from the next
            // screen does not return here.
            finish();
        }
    }

    /**
     * The checks run in order and the first match wins: a cached "rooted" flag from an earlier
     * run, then mock locations, and otherwise goahead. Both warnings go through dontAllow; the
     * root one still continues the flow while the mock-location one stops it.
     */
    private void check() {
        if (SharedPref.getCacheBoolean(this, "rooted")) {
            dontAllow(getResources().getString(R.string.root_device));
        } else if (isMockSettingsON()) {
            FirebaseCrashlytics.getInstance().log("" + getResources().getString(R.string.mock_location));
            dontAllow(getResources().getString(R.string.mock_location));
        } else if (!SharedPref.getCacheData(this, "newday").equalsIgnoreCase(AppHelper.getTodaysDate())) {
            goahead();
            SharedPref.setCacheData(this, "newday", AppHelper.getTodaysDate());
        } else {
            goahead();
        }
    }


    @Override
    protected void onRestart() {
        super.onRestart();
    }

    /**
     * The closing animation is applied after the default back handling.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        AppHelper.closeAppAnim(this);
    }

    /**
     * Handles only the checkVersion reply. A null or empty body continues through startSplashing.
     * A body that fails to parse, including one without an integer responseCode, is recorded and
     * opens MainActivity without finishing this screen.
     */
    @Override
    public void onSuccess(String result, int req) {
        if (req == ApiCollection.Account.checkVersion.getIntValue()) {
            if (result != null && !result.isEmpty()) {
                try {
                    JSONObject jObj = new JSONObject(result);
                    // The three flags are cleared before the codes are read, so values from an
                    // earlier reply do not carry over into this one.
                    SharedPref.setCacheBoolean(this, "blocked", false);
                    SharedPref.setCacheBoolean(this, "forceupdate", false);
                    SharedPref.setCacheBoolean(this, "update", false);
                    // "updatemsg" is only overwritten when the field is present and not JSON null;
                    // otherwise the earlier message stays.
                    if (jObj.has("responseDescription") && !jObj.isNull("responseDescription"))
                        SharedPref.setCacheData(this, "updatemsg", jObj.getString("responseDescription"));

                    // 2001 and 2002 continue the flow, with "update" set to true or false. 2003
                    // and -2001 only set flags and do not call startSplashing, so the screen stays
                    // until the update handling moves on.
                    if (jObj.getInt("responseCode") == 2001) {
                        SharedPref.setCacheBoolean(this, "update", true);
                        startSplashing();
                    } else if (jObj.getInt("responseCode") == 2002) {
                        SharedPref.setCacheBoolean(this, "update", false);
                        startSplashing();
                    } else if (jObj.getInt("responseCode") == 2003) {
                        // "nothanks" is reset to false for 2003 and -2001, so an earlier "no
                        // thanks" choice is not reused.
                        SharedPref.setCacheBoolean(this, "forceupdate", true);
                        SharedPref.setCacheBoolean(this, "update", true);
                        SharedPref.setCacheBoolean(this, "nothanks", false);
                    } else if (jObj.getInt("responseCode") == -2001) {
                        SharedPref.setCacheBoolean(this, "blocked", true);
                        SharedPref.setCacheBoolean(this, "forceupdate", true);
                        SharedPref.setCacheBoolean(this, "nothanks", false);
                    }

                    // Every code except 2002 reaches this block, including unknown codes. For 2001
                    // startSplashing has already run above, so showUpdate is called after the next
                    // activity was started.
                    if (jObj.getInt("responseCode") != 2002) {
                        try {
                            // A missing "responseObject" is only logged to Crashlytics and keeps
                            // the previous "updateType" and "updateUrl" values; a present object
                            // missing either key throws and is recorded.
                            if (jObj.has("responseObject")) {
                                JSONObject jo = jObj.getJSONObject("responseObject");
                                SharedPref.setCacheData(this, "updateType", jo.getString("updateType"));
                                SharedPref.setCacheData(this, "updateUrl", jo.getString("updateUrl"));
                            } else {
                                FirebaseCrashlytics.getInstance().log(result);
                            }
                        } catch (JSONException e) {
                            FirebaseCrashlytics.getInstance().recordException(e);
                            AppHelper.showLogs(e.getMessage());
                        }

                        // Runs even when reading the update details failed, since that exception
                        // is caught separately above.
                        AppHelper.showUpdate(this);
                    }
                } catch (JSONException e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                    AppHelper.showLogs(e.getMessage());
                    // This screen is not finished on this path.
                    startActivity(new Intent(SplashScreen.this, MainActivity.class));
                }
            } else {
                // An empty or missing reply is treated as "no update" and the flow continues.
                startSplashing();
            }
        }
    }

    /**
     * Any failure of the version check marks the cached login as false and logs the user out
     * through AppHelper.worklogout, with "splash onfail" appended to the message; the message is
     * also shown in txt_status.
     */
    @Override
    public void onFail(String mResult, int req) {
        txt_status.setText(mResult);

        // Set before worklogout, so code reached from there already sees the user as logged out.
        SharedPref.setCacheBoolean(this, "loggedin", false);
        AppHelper.worklogout(SplashScreen.this, mResult+"splash onfail");
    }

    /**
     * Requests five permissions together through the superclass helper, with
     * R.string.runtime_permissions_txt as the explanation text and REQUEST_PERMISSIONS as the
     * code.
     */
    @Override
    public void retry() {
        // Request the runtime permissions again
        super.requestAppPermissions(new String[]{
                        android.Manifest.permission.ACCESS_NETWORK_STATE,
                        android.Manifest.permission.INTERNET,
                        android.Manifest.permission.ACCESS_COARSE_LOCATION,
                        android.Manifest.permission.READ_PHONE_STATE,
                        android.Manifest.permission.ACCESS_FINE_LOCATION},
                R.string.runtime_permissions_txt, REQUEST_PERMISSIONS);
    }

    /**
     * Loads the app's Play Store page in the background with Jsoup and returns the own text of one
     * element of that page.
     */
    public class VersionChecker extends AsyncTask<String, String, String> {

        private String newVersion;

        @Override
        protected String doInBackground(String... params) {
            try {
                // The page is fetched with a 30-second timeout and a fixed user agent and
                // referrer; from the elements matching the CSS selector, the one at index 7 (the
                // eighth match) is read.
                newVersion = Jsoup.connect("https://play.google.com/store/apps/details?id=" + "com.pelmelor.business" + "&hl=en")
                        .timeout(30000)
                        .userAgent("Mozilla/5.0 (Windows; U; WindowsNT 5.1; en-US; rv1.8.1.6) Gecko/20070725 Firefox/2.0.0.6")
                        .referrer("http://www.google.com")
                        .get()
                        .select(".hAyfc .htlgb")
                        .get(7)
                        .ownText();

            } catch (IOException e) {
                AppHelper.showLogs(e.getMessage());
            }
            // Returns null when the fetch threw an IOException, since newVersion is never assigned
            // in that case.
            return newVersion;
        }
    }


    /**
     * Builds a nonce as 24 fresh random bytes followed by the username's bytes in the platform
     * default charset; for username "ab" the result is 26 bytes long. Returns null only when
     * writing to the stream throws.
     */
    private byte[] getRequestNonce(String username) {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        // A new buffer is filled on each call, so two calls with the same username still return
        // different nonces.
        byte[] nonce = new byte[24];
        mRandom.nextBytes(nonce);
        try {
            bos.write(nonce);
            // The random bytes are written first, so the username always starts at offset 24.
            bos.write(username.getBytes());
        } catch (IOException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            return null;
        }

        return bos.toByteArray();
    }


    /**
     * Reads the integrity verdict from a JWS string. A null input goes to dontAllow with the
     * generic error; an input that does not split into exactly three parts is ignored without any
     * message.
     */
    @SuppressLint("LongLogTag")
    public void decodeJws(String jwsResult) {
        if (jwsResult == null) {
            FirebaseCrashlytics.getInstance().log("jwsResult is null");
            dontAllow(getResources().getString(R.string.something_went_wrong));
            return;
        }
        // The dot is escaped because split takes a regular expression and a bare dot would match
        // every character.
        String[] jwtParts = jwsResult.split("\\.");

        if (jwtParts.length == 3) {
            // Only the middle segment, the payload, is Base64-decoded and parsed as JSON; the
            // header and signature segments are not read.
            String decodedPayload = new String(Base64.decode(jwtParts[1], Base64.DEFAULT));

            try {
                JSONObject payloadJson = new JSONObject(decodedPayload);
                // ctsProfileMatch true continues (apart from the mock-location check); when it is
                // false, basicIntegrity decides which warning is shown. A missing field, or a
                // payload that is not valid JSON, ends in the generic error.
                if (payloadJson.has("ctsProfileMatch")) {
                    if (payloadJson.getBoolean("ctsProfileMatch")) {
                        if (isMockSettingsON()) {
                            FirebaseCrashlytics.getInstance().log("" + getResources().getString(R.string.mock_location));
                            dontAllow(getResources().getString(R.string.mock_location));
                        } else {
                            goahead();
                        }
                    } else if (payloadJson.has("basicIntegrity")) {
                        // basicIntegrity true gives the long device message, which dontAllow
                        // treats as non-mock, so the flow continues after the toast.
                        if (payloadJson.getBoolean("basicIntegrity")) {
                            FirebaseCrashlytics.getInstance().log("Certified device with unlocked bootloader\nGenuine but uncertified device, such as when the manufacturer doesn't apply for certification\nDevice with custom ROM");
                            dontAllow("Certified device with unlocked bootloader\nGenuine but uncertified device, such as when the manufacturer doesn't apply for certification\nDevice with custom ROM");
                        } else {
                            // The cached "rooted" flag makes check() show the root warning
                            // straight away on later launches.
                            SharedPref.setCacheBoolean(this, "rooted", true);
                            FirebaseCrashlytics.getInstance().log("" + getResources().getString(R.string.root_device));
                            dontAllow(getResources().getString(R.string.root_device));
                        }
                    } else {
                        dontAllow(getResources().getString(R.string.something_went_wrong));
                    }
                } else {
                    dontAllow(getResources().getString(R.string.something_went_wrong));
                }
            } catch (Exception e) {
                dontAllow(getResources().getString(R.string.something_went_wrong));
                FirebaseCrashlytics.getInstance().recordException(e);
                AppHelper.showLogs(e.getMessage());
            }

        }
    }

    /**
     * Shows msg with a fixed warning suffix as a toast. Unless msg contains the mock-location
     * string, it sets rootWarned and calls goahead again. Example: goahead finds an emulator,
     * calls dontAllow with the root message, which sets rootWarned and re-enters goahead, where
     * both root checks are now skipped and the flow reaches the version check.
     */
    private void dontAllow(String msg) {
        try {
            AppHelper.ShowToast(this, msg + " Resolve this issue later updates won't allow you to use app.");
            // A mock-location message stops the flow here, since goahead is not called again and
            // the user stays on this screen.
            if (!msg.contains(getResources().getString(R.string.mock_location))) {
                rootWarned = true;
                goahead();
            }
        } catch (Exception ex) {
            FirebaseCrashlytics.getInstance().recordException(ex);
            AppHelper.showLogs(ex.getMessage());
        }
    }

    /**
     * Used by check() and decodeJws; a setting that is absent also counts as on, so it blocks the
     * flow as well.
     */
    private boolean isMockSettingsON() {
        // returns false only when the mock location setting reads "0".
        return Settings.Secure.getString(getContentResolver(),
                Settings.Secure.ALLOW_MOCK_LOCATION) == null ||
                !Settings.Secure.getString(getContentResolver(),
                        Settings.Secure.ALLOW_MOCK_LOCATION).equals("0");
    }

    /**
     * Gates the flow on location: with tracking off it shows the tracker's settings alert, and
     * when AppHelper.locRuntime returns false nothing further happens here. Past the root checks,
     * a cached "loggedin" sends the checkVersion POST, whose reply arrives in onSuccess or onFail;
     * otherwise startSplashing runs at once.
     */
    private void goahead() {
        gTracker = GPSTracker.getInstance();
        gTracker.setActivity(this);
        gTracker.getLocation();

        // getLocation is called just before this test, so the tracker's state reflects this call.
        if (gTracker.getIsGPSTrackingEnabled()) {
            if (AppHelper.locRuntime(this)) {
                // rootWarned skips both root checks on the second pass that dontAllow triggers,
                // which ends the goahead, dontAllow, goahead cycle after one warning.
                if (!rootWarned && AppHelper.isEmulator()) {
                    SharedPref.setCacheBoolean(this, "rooted", true);
                    dontAllow(getResources().getString(R.string.root_device));
                } else if (!rootWarned && AppHelper.isDeviceRooted(this)) {
                    SharedPref.setCacheBoolean(this, "rooted", true);
                    dontAllow(getResources().getString(R.string.root_device));
                } else {
                    // "loggedin" is read here with getCacheBoolean, while startSplashing reads it
                    // with getBoolean.
                    if (SharedPref.getCacheBoolean(SplashScreen.this, "loggedin")) {
                        try {
                            txt_status.setText(getResources().getString(R.string.check_update));
                            JSONObject json = new JSONObject();
                            json.put("device", AppHelper.deviceJson(this));


                            // The request body is a JSON object whose single "device" field holds
                            // AppHelper.deviceJson; the integer request code is what onSuccess
                            // matches to recognise the reply.
                            ApiHit.launchApiPOST(json.toString(), ApiCollection.Account.checkVersion.getIntValue(), ApiCollection.Account.checkVersion.getStringValue(), SplashScreen.this, this, SplashScreen.this);

                        } catch (Exception e) {
                            FirebaseCrashlytics.getInstance().recordException(e);
                            AppHelper.showLogs(e.getMessage());
                        }

                    } else {
                        // Without a cached login no version check is made and the screen moves on
                        // directly.
                        startSplashing();
                    }
                }
            }
        } else {
            // GPS or network is not enabled, ask the user to turn it on
            gTracker.showSettingsAlert();
        }
    }

    /**
     * For the update flow started with RC_APP_UPDATE: RESULT_OK opens the Play Store page,
     * unregisters the listener and closes every activity in this task; a cancel is only logged,
     * and RESULT_FIRST_USER is logged and shown as a failed download.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == RC_APP_UPDATE) {
            if (resultCode == RESULT_OK) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.pelmelor.business")));

                if (mAppUpdateManager != null) {
                    mAppUpdateManager.unregisterListener(installStateUpdatedListener);
                }
                // finishAffinity closes this activity and all others below it in the same task,
                // not only the splash screen.
                finishAffinity();

            } else if (resultCode == RESULT_CANCELED) {
                AppHelper.showLogs("App download canceled.");
            } else if (resultCode == RESULT_FIRST_USER) {
                AppHelper.showLogs("App download failed.");
                Toast.makeText(this, "App download failed.", Toast.LENGTH_LONG).show();
            }
        }

    }


    /**
     * Starts a flexible update flow only when the cached info task reports UPDATE_AVAILABLE and
     * the type in inAppUpdateType is allowed; the result comes back to onActivityResult with
     * RC_APP_UPDATE. A failure to attach the listener is only logged.
     */
    private void inAppUpdate() {
        try {
            appUpdateInfoTask.addOnSuccessListener(result -> {
                // Any other availability state, such as no update or an update already in
                // progress, does nothing here.
                if (result.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                    // Request the update.
                    if (result.isUpdateTypeAllowed(inAppUpdateType)) {
                        // Begin the update.
                        try {

                            // Passing this activity and RC_APP_UPDATE ties the flow's outcome to
                            // onActivityResult in this class.
                            mAppUpdateManager.startUpdateFlowForResult(result, inAppUpdateType,
                                    // The current activity making the update request.
                                    this,
                                    // Include a request code to later monitor this update request.
                                    RC_APP_UPDATE);
                        } catch (IntentSender.SendIntentException ignored) {
                            // The update flow could not be started; continue without it.
                        }
                    }
                }

            });
        } catch (Exception e) {
            AppHelper.showLogs(e.getMessage());
        }

    }

    /**
     * Unregistering is posted to the main looper, so it runs on a later pass of the loop after
     * onStop has returned, not inside it.
     */
    @Override
    protected void onStop() {
        super.onStop();
        // The null check covers a stop that happens before onCreate's lambda created the manager.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (mAppUpdateManager != null)
                mAppUpdateManager.unregisterListener(installStateUpdatedListener);
        });
    }

    /**
     * Shows an indefinite snackbar offering the downloaded update; tapping its text opens the Play
     * Store page, unregisters the install listener and dismisses it, while the Cancel action only
     * dismisses it.
     */
    private void popupSnackbarForCompleteUpdate() {
        View root = findViewById(R.id.rl_rootview);
        // Without the root view the snackbar cannot be anchored, so nothing is shown.
        if (root == null)
            return;

        Snackbar snackbar =
                Snackbar.make(
                        root,
                        "New app is ready! Click here to install",
                        Snackbar.LENGTH_INDEFINITE);

        // Cancel only dismisses the bar; the install listener stays registered.
        snackbar.setAction("Cancel", view -> snackbar.dismiss());
        TextView tvSnackBar = snackbar.getView().findViewById(R.id.snackbar_text);

        // The click is set on the message text, not the action button, so tapping anywhere on the
        // text starts the store page.
        tvSnackBar.setOnClickListener(v -> {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.pelmelor.business")));
            if (mAppUpdateManager != null) {
                mAppUpdateManager.unregisterListener(installStateUpdatedListener);
            }

            snackbar.dismiss();
        });

        snackbar.setActionTextColor(getResources().getColor(R.color.white));
        snackbar.show();
    }
}
