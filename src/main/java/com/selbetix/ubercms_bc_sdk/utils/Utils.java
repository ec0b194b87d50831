package com.selbetix.ubercms_bc_sdk.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.media.MediaPlayer;
import android.provider.Settings;
import android.text.InputType;
import android.util.Log;
import android.util.Patterns;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import com.google.gson.Gson;
import com.selbetix.ubercms_bc_sdk.custom.CustomDialog;
import com.selbetix.ubercms_bc_sdk.custom.CustomDialogRnfi;
import com.selbetix.ubercms_bc_sdk.datacache.DataSource;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.zip.GZIPInputStream;

/**
 * Static helpers shared by the SDK screens: validation, formatting, logging, the single progress
 * dialog, alerts and response parsing.
 */
public class Utils {

    private static final String TAG = "UberCmsBcSdk";

    /** The one progress dialog the screens open and close around their background tasks. */
    private static ProgressDialog progressDialog;

    /** True for a non-null string that is not blank and not the text "null". */
    public static boolean isValidString(String value) {
        return value != null && value.trim().length() > 0 && !"null".equalsIgnoreCase(value.trim());
    }

    /** True for a non-null list with at least one element. */
    public static boolean isValidArrayList(ArrayList<?> list) {
        return list != null && !list.isEmpty();
    }

    public static boolean isEmailValid(String email) {
        return isValidString(email) && Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches();
    }

    /**
     * Compares two "dd-MM-yyyy" dates (unpadded day and month are accepted). True when from is
     * not after to; false when either does not parse.
     */
    public static boolean isBefore(String from, String to) {
        SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
        try {
            Date fromDate = format.parse(from);
            Date toDate = format.parse(to);
            return !fromDate.after(toDate);
        } catch (ParseException | NullPointerException e) {
            return false;
        }
    }

    public static String getDate(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.ENGLISH).format(date);
    }

    /** Formats with the given DecimalFormat pattern, e.g. 150000 with "#,##,##,##0" gives 1,50,000. */
    public static String getFormattedPrice(double amount, String pattern) {
        return new DecimalFormat(pattern).format(amount);
    }

    /** Rupee amount with two decimals, e.g. 1500 gives "1,500.00". */
    public static String getFormattedPrice(double amount) {
        return getFormattedPrice(amount, "#,##0.00");
    }

    /**
     * Whole rupees without grouping, e.g. 1030 gives "1030": the screens parse this text back with
     * Double.parseDouble to compare it with the entered amount.
     */
    public static String getFormattedPrice2(double amount) {
        return getFormattedPrice(amount, "0");
    }

    /**
     * Keyboard type for a biller input parameter from its regular expression: digits-only
     * patterns get the number pad, anything else the text keyboard.
     */
    public static int identifyInputType(String regex) {
        if (isValidString(regex)) {
            String pattern = regex.replace("^", "").replace("$", "");
            if (pattern.matches("(\\[0-9\\]|\\\\d)(\\{[0-9,]*\\}|\\+|\\*)?")) {
                return InputType.TYPE_CLASS_NUMBER;
            }
        }
        return InputType.TYPE_CLASS_TEXT;
    }

    public static String getVersion(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName;
        } catch (Exception e) {
            return "";
        }
    }

    /** Device id of this handset (Settings.Secure.ANDROID_ID). */
    public static String getUniqueDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /** The IMEI the host passed to LoginScreen, or the device id when none was stored. */
    public static String getImei(Context context) {
        String imei = new DataSource(context).shardPreferences.getValue(DataSource.IMEI_PREF);
        if (isValidString(imei)) {
            return imei;
        }
        return getUniqueDeviceId(context);
    }

    /**
     * Whether responses of the login-style calls arrive gzip-compressed. The CMS backend answers
     * plain JSON unless the setting pelmelor.cms.gzip is true.
     */
    public static boolean isGzipEnabled(Context context) {
        return Boolean.parseBoolean(System.getProperty("pelmelor.cms.gzip", "false"));
    }

    /** Reads the whole stream as UTF-8 JSON and maps it with Gson; null when that fails. */
    public static <T> T parseResponse(InputStream inputStream, Class<T> type) {
        try {
            String json = readStream(inputStream);
            logD("response : " + json);
            return new Gson().fromJson(json, type);
        } catch (Exception e) {
            logE(e);
            Globals.lastErrMsg = e.toString();
            return null;
        }
    }

    /** As parseResponse, unzipping the stream first when gzip is true. */
    public static <T> T parseResponseLogin(InputStream inputStream, Class<T> type, boolean gzip, Context context) {
        try {
            return parseResponse(gzip ? new GZIPInputStream(inputStream) : inputStream, type);
        } catch (IOException e) {
            logE(e);
            Globals.lastErrMsg = e.toString();
            return null;
        }
    }

    private static String readStream(InputStream inputStream) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            while ((read = inputStream.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } finally {
            inputStream.close();
        }
    }

    /** Opens the progress dialog; an open one is closed first so only one shows. */
    public static void showProgressDialog(Context context) {
        dismissProgressDialog();
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    public static void dismissProgressDialog() {
        try {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        } catch (Exception e) {
            logE(e);
        }
        progressDialog = null;
    }

    public static void dismissKeyboard(EditText editText) {
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /** A message with an OK button that only closes the alert. */
    public static void showSimpleAlert(Context context, String message) {
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        new CustomDialogRnfi(context, message, false, false).show();
    }

    /** A message dialog with the CustomDialog options (see CustomDialog for their meaning). */
    public static void showSimpleAlert(Context context, String message, boolean closeScreen, boolean sessionExpired,
                                       boolean showCancel, boolean returnCanceled, boolean returnMessage) {
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        new CustomDialog(context, message, closeScreen, sessionExpired, showCancel, returnCanceled, returnMessage, false).show();
    }

    /** Plays one raw sound resource once. */
    public static void playAudio(Context context, int rawResId) {
        MediaPlayer player = MediaPlayer.create(context, rawResId);
        if (player != null) {
            player.setOnCompletionListener(MediaPlayer::release);
            player.start();
        }
    }

    public static void logD(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    public static void logE(String message) {
        Log.e(TAG, String.valueOf(message));
    }

    public static void logE(Throwable throwable) {
        Log.e(TAG, String.valueOf(throwable), throwable);
    }
}
