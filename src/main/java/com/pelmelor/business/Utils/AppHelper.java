/*
 * Static helpers for an Android app: input checks, date, money and status-code formatting,
 * dialogs, screenshot sharing and printing, permission prompts, and device, location and root
 * checks. Many UI helpers store the activity they were given in the static field thisactivity. The
 * shared apiHitInterface later reads that field to act on a button's result code, for example 2701
 * to log out or 2703 to open the stored update URL. Dialog builders report each press as a text
 * plus an int code to an ApiHitInterface, so either the caller's listener or the shared one
 * decides what follows. Other shared static state is the last alertDialog dialog in dialogBackup,
 * the two location-alert flags reset on logout, a one-second debounce for the session-expired
 * screen, and the Constants image-source flags that callForImage sets.
 */
package com.pelmelor.business.Utils;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.location.Address;
import android.location.Geocoder;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.Html;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Base64;
import android.util.Log;
import android.util.Patterns;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Transformation;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.print.PrintHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.pelmelor.business.R;
import com.pelmelor.business.activity.MainActivity;
import com.pelmelor.business.activity.Nav_activity;
import com.pelmelor.business.interfacee.ApiHitInterface;
import com.pelmelor.business.interfacee.RetryInternet;
import com.pelmelor.business.model.AccountModel;
import com.pelmelor.business.model.Item;
import com.pelmelor.business.model.OnBoardResponseModel;
import com.pelmelor.business.model.Point;
import com.pelmelor.business.model.SaveCacheModel;
import com.fennetec.showlocationonimage.helper.ImageResultListener;
import com.fennetec.showlocationonimage.helper.ShowLocationOnImage;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.StringTokenizer;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.regex.Pattern;

import javax.crypto.Cipher;

import org.json.JSONObject;

public class AppHelper {

    /**
     * Reset to false by clearSession, showSessionExpired and worklogout, so location alerts can
     * show again after the next login; no shown method sets either flag to true.
     */
    public static boolean isShowLocationAlert = false;
    public static boolean isShowGeoLocationAlert = false;



    /**
     * Used only by getTimeAgo: MINUTE_MILLIS is 60,000 and HOUR_MILLIS is 3,600,000 milliseconds.
     */
    private static final int SECOND_MILLIS = 1000;
    private static final int MINUTE_MILLIS = 60 * SECOND_MILLIS;
    private static final int HOUR_MILLIS = 60 * MINUTE_MILLIS;
    /**
     * SystemClock.elapsedRealtime() of the last session-expired screen shown; showSessionExpired
     * ignores calls that arrive within 1000 ms of it.
     */
    private static long mLastClickTime = 0;

    /**
     * True only when an active network exists and reports itself both available and connected. A
     * missing ConnectivityManager, no active network, or any exception gives false, so callers
     * treat "unknown" as offline.
     */
    public static boolean isConnected(Context ctx) {
        boolean isConnected = false;
        try {
            ConnectivityManager cm = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = null;
            if (cm != null) {
                activeNetwork = cm.getActiveNetworkInfo();
            }
            if (activeNetwork != null) {
                if (activeNetwork.isAvailable() && activeNetwork.isConnected()) {
                    isConnected = true;
                }
            }
        } catch (Exception e) {
            showLogs(e.getMessage());
        }
        return isConnected;
    }

    /**
     * Accepts text of three characters or more: "ab" fails and "abc" passes. A null text counts as
     * empty because TextUtils.isEmpty accepts null. On failure the layout shows msg; on success
     * the error is cleared and disabled, so the layout's error space is removed again.
     */
    public static boolean isAValidName(TextInputLayout inputText, String text, String msg) {
        if (TextUtils.isEmpty(text)) {
            inputText.setErrorEnabled(true);
            inputText.setError(msg);
            return false;
        } else if (text.length() <= 2) {
            inputText.setErrorEnabled(true);
            inputText.setError(msg);
            return false;
        } else {
            inputText.setErrorEnabled(false);
            inputText.setError("");
            return true;
        }
    }
    /**
     * Same checks as the three-argument form but with a caller-given minimum length; with len 4,
     * "abc" fails and "abcd" passes. A len of 0 or 1 still rejects empty text through the isEmpty
     * branch.
     */
    public static boolean isAValidName(TextInputLayout inputText, String text, String msg, int len) {
        if (TextUtils.isEmpty(text)) {
            inputText.setErrorEnabled(true);
            inputText.setError(msg);
            return false;
        } else if (text.length() < len) {
            inputText.setErrorEnabled(true);
            inputText.setError(msg);
            return false;
        } else {
            inputText.setErrorEnabled(false);
            inputText.setError("");
            return true;
        }
    }
    /**
     * Only the length is checked here: exactly six characters pass and anything shorter or longer
     * shows msg. The characters themselves are not inspected.
     */
    public static boolean isAValidPinCode(TextInputLayout inputText, String text, String msg) {
        if (TextUtils.isEmpty(text)) {
            inputText.setErrorEnabled(true);
            inputText.setError(msg);
            return false;
        } else if (text.length() != 6) {
            inputText.setErrorEnabled(true);
            inputText.setError(msg);
            return false;
        } else {
            inputText.setErrorEnabled(false);
            inputText.setError("");
            return true;
        }
    }

    /**
     * Length check only: exactly ten characters. A null string throws NullPointerException.
     */
    public static boolean validMob(String s) {
        return s.length() == 10;

    }

    /**
     * The whole trimmed-free text must match the platform's EMAIL_ADDRESS pattern; empty text
     * returns false before the matcher runs.
     */
    public static boolean isValidEmail(EditText text) {
        return !TextUtils.isEmpty(text.getText().toString()) &&
                Patterns.EMAIL_ADDRESS.matcher(text.getText().toString()).matches();
    }

    public static int getEditTextSize(EditText editText) {
        return editText.getText().length();
    }

    /**
     * Ten characters or more pass: "123456789" (nine) fails and "1234567890" passes. Throws on
     * null.
     */
    public static boolean validAccno(String s) {
        return s.length() > 9;
    }

    /**
     * Pattern.matches needs the whole input to match: four letters, a literal zero, then six
     * letters or digits, eleven characters in all, so "ABCD0123456" passes and "ABCD1123456" fails
     * at the fifth character.
     */
    public static boolean validifsc(String s1) {

        String s = "[A-Z|a-z]{4}[0][A-Z|a-z|0-9]{6}$";
        return Pattern.matches(s, s1);
    }

    /**
     * Milliseconds since the epoch, not seconds, returned as a decimal string.
     */
    public static String getUnixTime() {
        return "" + System.currentTimeMillis() / 1;
    }

    /**
     * Returns the index of the largest value, not the value. Comparison is strict, so ties keep
     * the earliest index: [2.0, 5.0, 5.0, 1.0] gives 1. A null or empty list gives 0. A null
     * element throws while unboxing; the catch then returns the index found up to that point.
     */
    public static int MaxVal(List<Double> list) {
        int maxIndex = 0;
        double maxVal = 0;
        try {
            if (list != null) {
                if (list.size() > 0) {
                    maxVal = list.get(0);
                    for (int i = 0; i < list.size(); i++) {
                        if (maxVal < list.get(i)) {
                            maxVal = list.get(i);
                            maxIndex = i;
                        }
                    }
                }
            }
        } catch (Exception ignored) {
        }
        return maxIndex;
    }

    /**
     * Input is in paise; it is divided by 100 and formatted with Indian digit grouping. Below 1000
     * rupees the value is formatted plainly: 12345 paise is 123.45 rupees, giving "123.45".
     * Otherwise the thousands part uses ",##" (grouping by two) and the remainder is padded to
     * three digits: 12345600 paise is 123456 rupees, so 123 becomes "1,23", 456 becomes "456", and
     * the result is "1,23,456". Negative amounts always take the first branch.
     */
    public static String getINRCurrencyFormat(double money) {

        if (convertPaiseToRupee(money) < 1000) {
            return format("###.##", convertPaiseToRupee(money));
        } else {
            return format(",##", (int) (convertPaiseToRupee(money) / 1000)) + "," +
                    format("000.##", (convertPaiseToRupee(money) % 1000));
        }
    }

    /**
     * Same Indian grouping as getINRCurrencyFormat but for an amount already in rupees: 123456.5
     * splits into 123, formatted "1,23", and 456.5, formatted "456.5", giving "1,23,456.5". A
     * remainder under 100 is zero-padded by "000": 1005 gives "1,005".
     */
    public static String getINRCurrencyFormatNoConversion(double money) {

        if (money < 1000) {
            return format("###.##", money);
        } else {
            return format(",##", (int) (money / 1000)) + "," + format("000.##", (money % 1000));
        }
    }

    //DecimalFormat: Converting absolute formatted value to String
    private static String format(String pattern, Object value) {
        // A new DecimalFormat is built on every call and uses the default locale's symbols, so the
        // separators printed follow the device locale.
        return new DecimalFormat(pattern).format(value);
    }

    /**
     * Twelve-hour clock with an AM/PM marker in English; ConvertStrToDate parses this same pattern
     * back into a Date.
     */
    public static String getCurrentDateTime() {
        Date c = new Date();
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd hh:mm aa", Locale.ENGLISH);
        return df.format(c);
    }

    /**
     * Expects the date in the first 10 characters and HH:mm:ss at characters 11..18. Shorter or
     * unparsable input is returned unchanged. Output is "dd MMM yyyy", a newline, then "hh:mm aa".
     */
    public static String convertDatefromt(String TransDate) {
        String finalString = TransDate;

        try {
            // Throws StringIndexOutOfBoundsException for input shorter than 19 characters; the
            // catch below then leaves finalString as the original input.
            String timeInString = TransDate.substring(11, 19);
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss", Locale.ENGLISH);

            SimpleDateFormat formatter1 = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);

            java.util.Date time;
            Date d = null;
            // A time parsed on its own lands on the epoch day; only its clock part is used when
            // formatterTime formats it below.
            time = sdf.parse(timeInString);
            d = formatter1.parse(TransDate.substring(0, 10));

            SimpleDateFormat formatter = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH);
            SimpleDateFormat formatterTime = new SimpleDateFormat("hh:mm aa", Locale.ENGLISH);
            if (d != null && time != null) {
                finalString = formatter.format(d) + "\n" + formatterTime.format(time);

            }
        } catch (Exception e) {
            showLogs(e.getMessage());
        }
        return finalString;
    }

    /**
     * The displayed time comes from the second whitespace-separated token. The characters at
     * 11..18 are parsed only to gate the output. If the token does not parse, formatting the null
     * time throws and the input is returned unchanged. The token's 24-hour hour 12 is shown as PM.
     */
    public static String convertDatefromstr(String TransDate) {
        String finalString = TransDate;

        try {
            StringTokenizer st = new StringTokenizer(TransDate);
            // The first token, the date part, is skipped. Input without a second
            // whitespace-separated token throws NoSuchElementException and the original string is
            // returned.
            st.nextToken();
            String timeToken = st.nextToken();
            String timeInString = TransDate.substring(11, 19);

            // The characters at 11..18 are parsed with the 12-hour pattern only so that an
            // unparsable slice throws and ends the conversion early; parsedTime is not shown in
            // the output.
            SimpleDateFormat sdf = new SimpleDateFormat("hh:mm:ss", Locale.ENGLISH);
            SimpleDateFormat formatter1 = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);

            Date parsedTime = sdf.parse(timeInString);

            Date d = formatter1.parse(TransDate.substring(0, 10));

            SimpleDateFormat formatter = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH);
            SimpleDateFormat formatterTime = new SimpleDateFormat("hh:mm aa", Locale.ENGLISH);
            SimpleDateFormat inFormat = new SimpleDateFormat("hh:mm:ss", Locale.ENGLISH);
            SimpleDateFormat outFormat = new SimpleDateFormat("hh:mm aaa", Locale.ENGLISH);
            Date time = null;
            try {
                // Default lenient parsing accepts 24-hour values with the hh pattern, so
                // "14:05:00" becomes 2:05 PM, while "12:30:00" is read as half past midnight.
                time = inFormat.parse(timeToken);
                showLogs("Time Display: " + outFormat.format(time));
            } catch (ParseException e) {
                showLogs(e.getMessage());
            }
            if (d != null && parsedTime != null) {
                // Hours come from the token's first two characters, so the token must begin with a
                // two-digit hour; "9:05:00" makes parseInt see "9:" and throw.
                int hours = Integer.parseInt(timeToken.substring(0, 2));
                if (hours == 12) {
                    // Because hh reads 12 as midnight, outFormat renders "12:30:00" as "12:30 AM";
                    // the first six characters "12:30 " are kept and the PM marker is appended
                    // instead.
                    String newtime = outFormat.format(time).substring(0, 6);

                    finalString = formatter.format(d) + "\n" + newtime + " PM";

                } else {
                    finalString = formatter.format(d) + "\n" + outFormat.format(time);

                }

            }


        } catch (Exception e) {
            showLogs(e.getMessage());
        }
        return finalString;
    }

    /**
     * Current local time as hh:mm with an AM/PM marker in English; "-" is returned only if
     * formatting throws.
     */
    public static String fetchTime() {
        String time_now = "-";
        try {
            Date c = new Date();
            SimpleDateFormat df = new SimpleDateFormat("hh:mm aa", Locale.ENGLISH);
            return df.format(c);
        } catch (Exception ignored) {

        }
        return time_now;
    }

    /**
     * Current local date as day, three-letter month and four-digit year in English; "-" only if
     * formatting throws.
     */
    public static String fetchDate() {
        String time_now = "-";
        try {
            Date c = new Date();
            SimpleDateFormat df = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH);
            return df.format(c);
        } catch (Exception ignored) {

        }
        return time_now;

    }

    /**
     * Reads only the first ten characters as yyyy-MM-dd, so a trailing time part is ignored. Input
     * shorter than ten characters or not in that form is returned unchanged.
     */
    public static String converttoDOBDatefromt(String date) {
        String finalString = date;
        try {
            SimpleDateFormat formatter1 = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
            Date d = formatter1.parse(date.substring(0, 10));
            SimpleDateFormat formatter = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH);
            if (d != null) {
                finalString = formatter.format(d);
            }
        } catch (Exception e) {
            showLogs(e.getMessage());
        }
        return finalString;
    }

    /**
     * Converts the first ten characters from dd/MM/yyyy to yyyy-MM-dd. Shorter or unparsable input
     * comes back unchanged, so callers may receive either format.
     */
    public static String converttransDatefromt(String date) {
        String finalString = date;
        try {
            SimpleDateFormat formatter1 = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);
            Date d = formatter1.parse(date.substring(0, 10));
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
            if (d != null) {
                finalString = formatter.format(d);
            }
        } catch (Exception e) {
            showLogs(e.getMessage());
        }
        return finalString;
    }

    /**
     * Accepts either a one-letter code or a full word, case-insensitively, and returns a display
     * label; the first matching branch wins. A value not listed but containing "fail" in any case,
     * such as "PAYMENT FAILED", becomes "Failed". Other values pass through checkvalue, which
     * returns them as given unless they are empty or the text "null", which become "-". A null
     * status gives "-".
     */
    public static String gettransactionStatus(String status) {
        if (status != null) {
            if (status.equalsIgnoreCase("C") || status.equalsIgnoreCase("Success")) {
                return "Success";
            } else if (status.equalsIgnoreCase("P") || status.equalsIgnoreCase("Initiated state")) {
                return "Initiated state";
            } else if (status.equalsIgnoreCase("Initiated")) {
                return "Initiated";
            } else if (status.equalsIgnoreCase("M")) {
                return "UNKNOWN";
            } else if (status.equalsIgnoreCase("Q") || status.equalsIgnoreCase("Pending")) {
                return "Pending";
            } else if (status.equalsIgnoreCase("F") || status.equalsIgnoreCase("Failed")) {
                return "Failed";
            } else if (status.equalsIgnoreCase("R") || status.equalsIgnoreCase("Refund")) {
                return "Refund";
            } else if (status.equalsIgnoreCase("T") || status.equalsIgnoreCase("Refund Pending")) {
                return "Refund Pending";
            } else if (status.equalsIgnoreCase("S") || status.equalsIgnoreCase("Pending-(Auto Reversal)")) {
                return "Pending-(Auto Reversal)";
            } else if (status.equalsIgnoreCase("Pending")) {
                return "Initiated state";
            } else if (status.equalsIgnoreCase("Approve") || status.equalsIgnoreCase("A")) {
                return "Approved";
            } else if (status.equalsIgnoreCase("Reject")) {
                return "Rejected";
            } else if (status.toLowerCase().contains("fail")) {
                return "Failed";
            }
            return checkvalue(status);
        }
        return checkvalue(null);
    }

    /**
     * Case-insensitive one-letter GST code to a bracketed label; unknown letters give an empty
     * string, and a null code throws NullPointerException from toUpperCase.
     */
    public static String getGstType(String gst) {

        switch (gst.toUpperCase()) {
            case "I":
                return "(Inclusive of GST)";
            case "E":
                return "(Exclusive of GST)";
            case "J":
                return "(Inclusive of GST (RCM))";
            case "F":
                return "(Exclusive of GST (RCM))";
        }
        return "";
    }

    /**
     * Same letter set as getTransactionTypeDescription, so an icon and its label stay in step; an
     * unknown letter gets the app icon. Throws on null.
     */
    public static int getTransactionTypeDescriptionImage(String pay) {
        if (pay.equalsIgnoreCase("C")) {
            return R.drawable.credited;
        } else if (pay.equalsIgnoreCase("D")) {
            return R.drawable.debit;
        } else if (pay.equalsIgnoreCase("L")) {
            return R.drawable.debit_reversal;
        } else if (pay.equalsIgnoreCase("K")) {
            return R.drawable.credit_reversal;
        } else if (pay.equalsIgnoreCase("M")) {
            return R.drawable.commission;
        } else if (pay.equalsIgnoreCase("N")) {
            return R.drawable.commission_reversal;
        } else if (pay.equalsIgnoreCase("O")) {
            return R.drawable.offline_debit;
        } else {
            return R.drawable.appicon;
        }

    }

    /**
     * Unknown letters keep the "Unknown" label; a null argument throws.
     */
    public static synchronized String getTransactionTypeDescription(String pay) {
        String payType = "Unknown";
        if (pay.equalsIgnoreCase("C")) {
            payType = "Credit";
        } else if (pay.equalsIgnoreCase("D")) {
            payType = "Debit";
        } else if (pay.equalsIgnoreCase("L")) {
            payType = "Debit Reversal";
        } else if (pay.equalsIgnoreCase("K")) {
            payType = "Credit Reversal";
        } else if (pay.equalsIgnoreCase("M")) {
            payType = "Commission";
        } else if (pay.equalsIgnoreCase("N")) {
            payType = "Commission Reversal";
        } else if (pay.equalsIgnoreCase("O")) {
            payType = "Offline Debit";
        }
        return payType;
    }

    /**
     * The failure and success tests ignore case, but the pending test is a case-sensitive
     * substring search, so "txn pending" matches while "PENDING" falls through to the app icon.
     */
    public static int getMTB_hisImage(String status) {
        if (status.equalsIgnoreCase("failure")) {
            return R.drawable.faild;
        } else if (status.contains("pending")) {
            return R.drawable.ic_pending;
        } else if (status.equalsIgnoreCase("success")) {
            return R.drawable.success;
        } else {
            return R.drawable.appicon;

        }
    }

    /**
     * Letter codes and their word forms share icons; M and R both map to the refund icon.
     * Unmatched values get the app icon and null throws.
     */
    public static int gettransactionImage(String status) {
        if (status.equalsIgnoreCase("C") || status.equalsIgnoreCase("Success")) {
            return R.drawable.success;
        } else if (status.equalsIgnoreCase("P") || status.equalsIgnoreCase("Initiated state")) {
            return R.drawable.ic_pending;
        } else if (status.equalsIgnoreCase("M")) {
            return R.drawable.refund;
        } else if (status.equalsIgnoreCase("Q") || status.equalsIgnoreCase("Pending")) {
            return R.drawable.ic_pending;
        } else if (status.equalsIgnoreCase("F") || status.equalsIgnoreCase("Failed")) {
            return R.drawable.faild;
        } else if (status.equalsIgnoreCase("R") || status.equalsIgnoreCase("Refund")) {
            return R.drawable.refund;
        } else if (status.equalsIgnoreCase("T") || status.equalsIgnoreCase("Refund Pending")) {
            return R.drawable.refundpending;
        } else if (status.equalsIgnoreCase("S") || status.equalsIgnoreCase("Pending-(Auto Reversal)")) {
            return R.drawable.ic_pending;
        }
        return R.drawable.appicon;
    }

    /**
     * A String switch is case-sensitive, so "success" or "c" get the default app icon; a null
     * status throws NullPointerException before any case is tried.
     */
    public static int getEatmTransImage(String status) {
        switch (status) {
            case "C":
            case "Success":
                return R.drawable.confirmationpending;
            case "P":
            case "Initiated state":
            case "Q":
            case "Pending":
                return R.drawable.ic_pending;
            case "M":
                return R.drawable.success;
            case "R":
            case "Refund":
                return R.drawable.debit_reversal;
            case "T":
            case "Refund Pending":
                return R.drawable.refundpending;
            case "S":
            case "Pending-(Auto Reversal)":
                return R.drawable.ic_pending;
            case "F":
            case "Failed":
                return R.drawable.faild;
            default:
                return R.drawable.appicon;
        }
    }

    /**
     * Report-screen variant of the status icon mapping: success maps to an approved icon and
     * failure to a rejected icon; pending-like codes share one icon.
     */
    public static int gettransactionImageReport(String status) {
        if (status.equalsIgnoreCase("C") || status.equalsIgnoreCase("Success")) {
            return R.drawable.approved;
        } else if (status.equalsIgnoreCase("P") || status.equalsIgnoreCase("Initiated state")) {
            return R.drawable.ic_pending;
        } else if (status.equalsIgnoreCase("Q") || status.equalsIgnoreCase("Pending")) {
            return R.drawable.ic_pending;
        } else if (status.equalsIgnoreCase("F") || status.equalsIgnoreCase("Failed")) {
            return R.drawable.rejected;
        } else if (status.equalsIgnoreCase("R") || status.equalsIgnoreCase("Refund")) {
            return R.drawable.refund;
        } else if (status.equalsIgnoreCase("T") || status.equalsIgnoreCase("Refund Pending")) {
            return R.drawable.ic_pending;
        } else if (status.equalsIgnoreCase("S") || status.equalsIgnoreCase("Pending-(Auto Reversal)")) {
            return R.drawable.ic_pending;
        }
        return R.drawable.appicon;
    }

    /**
     * Returns a color resource id, not a color value, so callers must resolve it with
     * ContextCompat.getColor or similar. P, Initiated state and Initiated share one color;
     * unmatched values get colorPrimary.
     */
    public static int getTransactionStatusColor(String status) {
        if (status.equalsIgnoreCase("C") || status.equalsIgnoreCase("Success")) {
            return R.color.green;
        } else if (status.equalsIgnoreCase("P") || status.equalsIgnoreCase("Initiated state") || status.equalsIgnoreCase("Initiated")) {
            return R.color.mpinval;
        } else if (status.equalsIgnoreCase("Q") || status.equalsIgnoreCase("Pending")) {
            return R.color.orange;
        } else if (status.equalsIgnoreCase("F") || status.equalsIgnoreCase("Failed")) {
            return R.color.red;
        } else if (status.equalsIgnoreCase("R") || status.equalsIgnoreCase("Refund")) {
            return R.color.btn_red;
        } else if (status.equalsIgnoreCase("T") || status.equalsIgnoreCase("Refund Pending")) {
            return R.color.orange;
        } else if (status.equalsIgnoreCase("S") || status.equalsIgnoreCase("Pending-(Auto Reversal)")) {
            return R.color.orange;
        }
        return R.color.colorPrimary;
    }

    /**
     * Same code groups as getTransactionStatusColor, returning drawables; unmatched values get the
     * app icon.
     */
    public static int gettransactionImageStatus(String status) {
        if (status.equalsIgnoreCase("C") || status.equalsIgnoreCase("Success")) {
            return R.drawable.successfull;
        } else if (status.equalsIgnoreCase("P") || status.equalsIgnoreCase("Initiated state") || status.equalsIgnoreCase("Initiated")) {
            return R.drawable.pending;
        } else if (status.equalsIgnoreCase("Q") || status.equalsIgnoreCase("Pending")) {
            return R.drawable.pending;
        } else if (status.equalsIgnoreCase("F") || status.equalsIgnoreCase("Failed")) {
            return R.drawable.failure_icon;
        } else if (status.equalsIgnoreCase("R") || status.equalsIgnoreCase("Refund")) {
            return R.drawable.refund;
        } else if (status.equalsIgnoreCase("T") || status.equalsIgnoreCase("Refund Pending")) {
            return R.drawable.pending;
        } else if (status.equalsIgnoreCase("S") || status.equalsIgnoreCase("Pending-(Auto Reversal)")) {
            return R.drawable.pending;
        }
        return R.drawable.appicon;
    }

    /**
     * Renders the view with a header strip through loadSharingBitmapFromView, writes it as a PNG
     * named by the current milliseconds into the external cache directory, and attaches it to an
     * ACTION_SEND email intent through a FileProvider content URI. Without a handling app a toast
     * is shown; any failure is logged and a different toast is shown instead.
     */
    public static void shareToMail(View view, Activity activity, int logoval) {
        try {
            Bitmap bmp = loadSharingBitmapFromView(view, activity, logoval);
            File file = new File(activity.getExternalCacheDir(), System.currentTimeMillis() + ".png");
            FileOutputStream fOut = new FileOutputStream(file);
            bmp.compress(Bitmap.CompressFormat.PNG, 100, fOut);
            fOut.flush();
            fOut.close();
            // Kept in its own try so a failure to change file permissions does not stop the share;
            // access for the receiving app comes from the URI grant flag below.
            try {
                file.setReadable(true, false);
            } catch (Exception ignored) {

            }
            // The authority string must match the FileProvider declared in the app manifest,
            // otherwise getUriForFile throws and the catch shows the error toast.
            Uri uriToImage = FileProvider.getUriForFile(Objects.requireNonNull((activity)), "com.pelmelor.business.Utils.GenericFileProvider", file);

            String   emailsubject = activity.getResources().getString(R.string.app_name) + " Report";
            Intent emailIntent = new Intent(Intent.ACTION_SEND);

            // An empty recipient array leaves the To field blank for the user to fill in.
            String[] to = {};

            emailIntent.putExtra(Intent.EXTRA_EMAIL, to);
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, emailsubject);
            emailIntent.putExtra(Intent.EXTRA_TEXT, "Please enter details");
            emailIntent.putExtra(Intent.EXTRA_STREAM, uriToImage);
            emailIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            emailIntent.setType("message/rfc822/image/*");

            if (emailIntent.resolveActivity(activity.getPackageManager()) != null) {
                activity.startActivity(emailIntent);
            } else {
                Toast.makeText(activity, "There is no application that support this action", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            showLogs(e.getMessage());
            Toast.makeText(activity, "Unable to send. Please try again later", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The message text is checked before the code, in order: "pending", then "fail", then
     * "unsuccessful", then "success". "unsuccessful" contains "success", so it must stay ahead of
     * the success test. rescode 0 means success only when the message has none of those words;
     * everything else gets the fail color.
     */
    public static int getResCodeColor(int rescode, String msg) {
        if (msg.toLowerCase().contains("pending")) {
            return R.color.pending_indicator;
        } else if (msg.toLowerCase().contains("fail")) {
            return R.color.fail_indicator;
        } else if (msg.toLowerCase().contains("unsuccessful")) {
            return R.color.fail_indicator;
        } else if (msg.toLowerCase().contains("success")) {
            return R.color.colorSuccess;
        } else if (rescode == 0) {
            return R.color.colorSuccess;
        }
        return R.color.fail_indicator;
    }

    /**
     * Any type other than HIS or BAL, case-insensitive, is labelled as a withdrawal; null throws.
     */
    public static String getType(String type) {
        if (type.equalsIgnoreCase("HIS")) {
            return "History";
        } else if (type.equalsIgnoreCase("BAL")) {
            return "Balance Enquiry";
        } else {
            return "Cash Withdrawl";
        }

    }


    /**
     * Exactly ten uppercase characters: five letters, four digits, one letter, so "ABCDE1234F"
     * passes and "abcde1234f" fails. Empty returns false and null throws.
     */
    public static boolean isValidPan(String s) {
        if (s.isEmpty()) {
            return false;
        }

        if (s.length() != 10) {
            return false;
        } else {
            Pattern p = Pattern.compile("[A-Z]{5}[0-9]{4}[A-Z]{1}");
            return p.matcher(s).matches();
        }


    }

    /**
     * Two payment codes get labels; any other code is returned as given.
     */
    public static String getPaymentTypeIndoNepal(String type) {

        if (type.equalsIgnoreCase("CSPA")) {
            return "Cash Payment";
        } else if (type.equalsIgnoreCase("ACDP")) {
            return "Account Deposit";
        }

        return type;
    }


    /**
     * Configures the overlay drawn onto captured images. show switches coordinates, address and
     * date together, while app name, icon, author and the below-image text are switched on in both
     * cases. The author is the stored agent name followed by the agent id in brackets. Bottom
     * placement reads Constants.SHOW_GEO_TAG_BOTTOM, which callForImage changes, so the value used
     * depends on which of the two ran last. A null overlay object makes this a no-op.
     */
    public static void setGeoImage(Activity activity, ShowLocationOnImage showLocationOnImage, boolean show) {
        if (showLocationOnImage != null) {

            if (show) {
                showLocationOnImage.showLatLong(true);
                showLocationOnImage.showLocationAddress(true);
                showLocationOnImage.showDate(true);
            } else {
                showLocationOnImage.showLatLong(false);
                showLocationOnImage.showLocationAddress(false);
                showLocationOnImage.showDate(false);
            }

            showLocationOnImage.showAppName(true, activity.getString(R.string.app_name));
            showLocationOnImage.showAppIcon(true, R.drawable.appicon);
            showLogs(Constants.SHOW_GEO_TAG_BOTTOM + " :SHOW_GEO_TAG_BOTTOM");
            showLocationOnImage.showDataToBottom(Constants.SHOW_GEO_TAG_BOTTOM);
            showLocationOnImage.setAuthorName(SharedPref.getData(activity, "agentname") + "("
                    + SharedPref.getInt(activity, "agentID") + ")");
            showLocationOnImage.showAuthor(true);
            showLocationOnImage.writeBelowImage(true);
            showLocationOnImage.compressFileSize(true, 2.0);
        }
    }

    /**
     * Picks the image source from the onboarding process and stores the choice in shared Constants
     * flags. INPERSON or INPROCESS, ignoring case, force camera-only with the bottom geo tag;
     * REMOTE switches to gallery without it. Any other process value, or a null model, leaves the
     * flags from the previous call unchanged. Camera is tried first, then gallery, else a chooser
     * dialog. A null process string throws inside the try and is shown as a toast.
     */
    public static void callForImage(Activity activity, ShowLocationOnImage showLocationOnImage, ImageResultListener resultListener, int requestCode, ActivityResultLauncher<Intent> launcher, OnBoardResponseModel onBoardResponseModel) {
        try {
            showLogs("objResponse" + onBoardResponseModel);
            if (onBoardResponseModel != null) {
                showLogs(onBoardResponseModel.getOnboardingProcess());
                if (onBoardResponseModel.getOnboardingProcess().equalsIgnoreCase("INPERSON")
                        || onBoardResponseModel.getOnboardingProcess().equalsIgnoreCase("INPROCESS")) {
                    Constants.SHOW_ONLY_CAMERA = true;
                    Constants.SHOW_GALLERY = false;
                    Constants.SHOW_GEO_TAG_BOTTOM = true;
                } else if (onBoardResponseModel.getOnboardingProcess().equalsIgnoreCase("REMOTE")) {
                    Constants.SHOW_ONLY_CAMERA = false;
                    Constants.SHOW_GALLERY = true;
                    Constants.SHOW_GEO_TAG_BOTTOM = false;
                }
            }
            if (Constants.SHOW_ONLY_CAMERA) {
                showLocationOnImage.captureImageFromCamera(activity, launcher, resultListener, requestCode);
            } else if (Constants.SHOW_GALLERY) {
                showLocationOnImage.pickImageFromGallery(launcher, resultListener, requestCode, activity);
            } else {
                showLocationOnImage.showImageSourceDialog(activity, launcher, resultListener, requestCode);
            }
        } catch (Exception e){
            if (activity != null) {
                Toast.makeText(activity, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
            }
            showLogs(e.getMessage());
        }
    }

    /**
     * Attaches one listener to all eleven device buttons; each id must exist inside view or
     * findViewById returns null and the call throws.
     */
    public static void setDeviceOnClickListner(View view, View.OnClickListener listner) {
    view.findViewById(R.id.rdbtn_face).setOnClickListener(listner);
    view.findViewById(R.id.rdbtn_mantra).setOnClickListener(listner);
    view.findViewById(R.id.rdbtn_morpho).setOnClickListener(listner);
    view.findViewById(R.id.rdbtn_startek).setOnClickListener(listner);
    view.findViewById(R.id.rdbtn_secugen).setOnClickListener(listner);
    view.findViewById(R.id.rdbtn_precision).setOnClickListener(listner);
    view.findViewById(R.id.rdbtn_evolute).setOnClickListener(listner);
        view.findViewById(R.id.rdbtn_mantra_l).setOnClickListener(listner);
        view.findViewById(R.id.rdbtn_morpho_l1).setOnClickListener(listner);
        view.findViewById(R.id.rdbtn_startek_l1).setOnClickListener(listner);
        view.findViewById(R.id.rdbtn_precision_l1).setOnClickListener(listner);
    }

    /**
     * Maps the clicked button id to a device name from string resources, stores it in the cache
     * under "deviceName" and shows it in txt. An id not listed returns "" and changes nothing.
     */
    public static String deviceOnCLickAction(View view, Activity activity, TextView txt) {
        String val = "";
    switch (view.getId()) {
        case R.id.rdbtn_face:
            val=activity.getResources().getString(R.string.face);
            SharedPref.setCacheData(activity, "deviceName", val);


            txt.setText("Selected device: " +val);
            break;
        case R.id.rdbtn_mantra:
            val=activity.getResources().getString(R.string.mantra);
            SharedPref.setCacheData(activity, "deviceName",val);

            txt.setText("Selected device: " + val);
            break;
        case R.id.rdbtn_morpho:
            val=activity.getResources().getString(R.string.morpho);
            SharedPref.setCacheData(activity, "deviceName", val);

            txt.setText("Selected device: " + val);
            break;
        case R.id.rdbtn_startek:
            val=activity.getResources().getString(R.string.startek);
            SharedPref.setCacheData(activity, "deviceName", val);
            txt.setText("Selected device: " +val);
            break;
        case R.id.rdbtn_secugen:
            val=activity.getResources().getString(R.string.secugen);
            SharedPref.setCacheData(activity, "deviceName",val);

            txt.setText("Selected device: " + val);
            break;
        case R.id.rdbtn_precision:
            val=activity.getResources().getString(R.string.precision);
            SharedPref.setCacheData(activity, "deviceName", val);
            txt.setText("Selected device: " + val);
            break;
        case R.id.rdbtn_evolute: {
            val=activity.getResources().getString(R.string.identi5);
            // Requires an entry for this device name in Constants.deviceModelHashMapList; without
            // one requireNonNull throws and, with no catch here, the exception reaches the caller
            // before anything is stored.
            String packageName = Objects.requireNonNull(Constants.deviceModelHashMapList.get(val)).getPackagename();
            SharedPref.setCacheData(activity, "deviceName",val);
            // A pairing reminder dialog is shown only when the mapped package name contains
            // "evolute"; the selection is stored either way.
            if (packageName.contains("evolute")) {
                ShowInfo(activity, activity.getResources().getString(R.string.pair_bluetooth), activity.getResources().getString(R.string.sender_register));

            }

            txt.setText("Selected device: " + val);

            break;
        }
        case R.id.rdbtn_mantra_l:
            val=activity.getResources().getString(R.string.mantra_110_l1);

            SharedPref.setCacheData(activity, "deviceName",val);

            txt.setText("Selected device: " + val);
            break;
        case R.id.rdbtn_morpho_l1:
            val=activity.getResources().getString(R.string.morpho_mso_1300_e3_l1);
            SharedPref.setCacheData(activity, "deviceName", val);
            txt.setText("Selected device: " + val);
            break;
        case R.id.rdbtn_startek_l1:
            val=activity.getResources().getString(R.string.startek_l1);

            SharedPref.setCacheData(activity, "deviceName", val);
            txt.setText("Selected device: " + val);
            break;
        case R.id.rdbtn_precision_l1:
            val=activity.getResources().getString(R.string.precision_l1);
            SharedPref.setCacheData(activity, "deviceName", val);
            txt.setText("Selected device: " + val);
            break;
    }
        return val;
    }

    private String statusDiscription(String status) {
        switch (status) {
            case "I":
                status = "Initiated";
                break;
            case "U":
                status = "Un-Allocated";
                break;
            case "M":
                status = "Manually-Allocated";
                break;
            case "C":
                status = "Success";
                break;
            case "T":
                status = "Check Account Statemnt For Confirmation";
                break;
            case "F":
                status = "Failed";
                break;
            case "H":
                status = "Hold To Settled";
                break;
            case "O":
                status = "OTP Send";
                break;
        }
        return status;

    }

    /**
     * C and O share the success color; unknown codes get colorValue and a null status throws.
     * Returns a color resource id.
     */
    public static int getReqStatusColor(String status) {
        switch (status) {
            case "I":
                return R.color.initiated;

            case "U":
                return R.color.unallocated;

            case "M":
                return R.color.manually_allocated;

            case "C":
            case "O":
                return R.color.colorSuccess;

            case "F":
                return R.color.snack_error;

            case "T":
                return R.color.pending_indicator;

            case "H":
                return R.color.hold;
        }
        return R.color.colorValue;
    }

    /**
     * Values below 10^12 are taken as seconds and multiplied by 1000; larger values are used as
     * milliseconds. Formatting uses the default locale and time zone.
     */
    public static String getDatefromUnix(long unixSeconds) {
        Date date = new Date((unixSeconds < 1000000000000L) ? unixSeconds * 1000L : unixSeconds);
        String formattedDate = new SimpleDateFormat("dd/MM/yyyy HH:mm a").format(date);
        showLogs(formattedDate);

        return formattedDate;
    }

    /**
     * Both times are first normalised to milliseconds with the same seconds rule as
     * getDatefromUnix. The result is a coded count: 0 for under a minute, a start time later than
     * the end time, or a non-positive start; 1 for one to two minutes; whole minutes up to 49; 60
     * for 50 to 89 minutes; whole hours from 1 to 23 after that; and -1 for a day or more. A
     * 30-minute gap gives 30 and a three-hour gap gives 3.
     */
    public static int getTimeAgo(long time1, long time) {
        time1 = (time1 < 1000000000000L) ? time1 * 1000L : time1;
        time = (time < 1000000000000L) ? time * 1000L : time;
        if (time1 > time || time1 <= 0) {
            return 0;
        }

        final long diff = time - time1;
        if (diff < MINUTE_MILLIS) {
            return 0;
        } else if (diff < 2 * MINUTE_MILLIS) {
            return 1;
        } else if (diff < 50 * MINUTE_MILLIS) {
            return (int) (diff / MINUTE_MILLIS);
        } else if (diff < 90 * MINUTE_MILLIS) {
            return 60;
        } else if (diff < 24 * HOUR_MILLIS) {
            return (int) (diff / HOUR_MILLIS);
        } else {
            return -1;
        }
    }


    /**
     * colorCode must be a resolved ARGB color int, not a resource id, because
     * ColorStateList.valueOf uses the value directly as a color.
     */
    public static void changebg(View vone, int colorCode) {
        try {
            vone.setBackgroundTintList(ColorStateList.valueOf(colorCode));
        } catch (Exception e) {
            showLogs(e.getMessage());
        }
    }

    /**
     * Debug-level log under one fixed tag; most helpers here pass exception messages through it.
     */
    public static void showLogs(String msg) {
        try {
            Log.d("gologii", msg);
        } catch (Exception e) {
            e.getMessage();
            Log.d("gologii", Objects.requireNonNull(e.getMessage()));
        }
    }

    public static Animation strtAnim(Context ctx, int id) {
        return AnimationUtils.loadAnimation(ctx, id);

    }


    /**
     * Last activity passed to a helper. The shared apiHitInterface and the dialog button listeners
     * read it when a button is pressed, so the activity they act on is whichever helper call
     * stored one most recently, not necessarily the one that built the dialog.
     */
    static Activity thisactivity;

    /**
     * overridePendingTransition applies to the transition just started, so this must run right
     * after startActivity or finish, as worklogout does.
     */
    public static void newActAnim(Activity activity) {

        thisactivity = activity;
        activity.runOnUiThread(() -> activity.overridePendingTransition(R.anim.rightsein, R.anim.leftout));
    }

    public static void closeActAnim(Activity activity) {
        thisactivity = activity;
        activity.runOnUiThread(() -> activity.overridePendingTransition(R.anim.stay, R.anim.slide_right));
    }

    public static void closeAppAnim(Activity activity) {
        thisactivity = activity;
        activity.runOnUiThread(() -> activity.overridePendingTransition(0, R.anim.close));
    }


    /**
     * Animates height from 1 px to the measured target, then sets WRAP_CONTENT on the last frame
     * so later content changes can resize the view. Duration is twice the height in dp, in
     * milliseconds: 300 px at density 2 is 150 dp, giving 300 ms.
     */
    public static void expand(final View v) {
        v.measure(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        final int targetHeight = v.getMeasuredHeight();

        v.getLayoutParams().height = 1;
        v.setVisibility(View.VISIBLE);
        Animation a = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // interpolatedTime reaches exactly 1 on the final frame, which is where the fixed
                // height is swapped for WRAP_CONTENT.
                v.getLayoutParams().height = interpolatedTime == 1
                        ? ViewGroup.LayoutParams.WRAP_CONTENT
                        : (int) (targetHeight * interpolatedTime);
                v.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };
        int dim = (int) (targetHeight / v.getContext().getResources().getDisplayMetrics().density);
        a.setDuration(dim * 2);

        v.startAnimation(a);
    }

    /**
     * Shrinks from the view's last measured height to zero and hides it with GONE on the final
     * frame. Duration uses the same twice-the-dp rule as expand; a view that was never measured
     * has height 0 and a zero-length animation.
     */
    public static void collapse(final View v) {
        final int initialHeight = v.getMeasuredHeight();
        Animation a = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                if (interpolatedTime == 1) {
                    v.setVisibility(View.GONE);
                } else {
                    v.getLayoutParams().height = initialHeight - (int) (initialHeight * interpolatedTime);
                    v.requestLayout();
                }
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };
        int dim = (int) (initialHeight / v.getContext().getResources().getDisplayMetrics().density);
        a.setDuration(dim * 2);

        v.startAnimation(a);
    }

    /**
     * Resets the location-alert flags, then either shows the session-expired screen, whose button
     * sends code 2702 to the shared apiHitInterface and ends in worklogout, or logs out at once.
     */
    public static void clearSession(Activity activity, boolean showMsg) {
        try{
            isShowLocationAlert=false;
            isShowGeoLocationAlert=false;
            thisactivity = activity;
            if (showMsg) {
                showSessionExpired(2702, activity, apiHitInterface);
            } else {
                worklogout(activity, "Clearsession");
            }
        } catch (Exception e){
            showLogs(e.getMessage());
        }

    }

    /**
     * The debounce drops calls within one second of the last shown screen, so several failing
     * requests produce one screen. The full-screen dialog cannot be cancelled by back press or
     * outside touch; only its button closes it, and that button passes code as both text and
     * number to ah.
     */
    public static void showSessionExpired(final int code, final Activity activity, final ApiHitInterface ah) {
        try {
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();
            activity.runOnUiThread(() -> {
                thisactivity = activity;
                isShowLocationAlert=false;
                isShowGeoLocationAlert=false;
                final Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
                dialog.setContentView(R.layout.login_session_layout);
                Button button = dialog.findViewById(R.id.btn_retry);
                button.setOnClickListener(view -> {
                    dialog.dismiss();
                    ah.onSuccess("" + code, code);
                });
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
            });

        } catch (Exception e) {
            showLogs(e.getMessage());
        }
    }

    /**
     * Clears stored login data, dismisses DialogFragments in the framework FragmentManager, then
     * starts MainActivity and calls finishAffinity so Back cannot return to the logged-in screens.
     * Plain Dialog objects, like those built by alertDialog, are not touched by dismissAllDialogs.
     */
    public static void worklogout(Activity activity, String reason) {

        try {

            isShowLocationAlert=false;
            isShowGeoLocationAlert=false;

            showLogs("Logout Reason: " + reason);
            thisactivity = activity;
            SharedPref.clearLogout(activity);
            dismissAllDialogs(activity.getFragmentManager());
            activity.runOnUiThread(new Runnable() {

                        @Override
                        public void run() {
                            activity.startActivity(new Intent(activity, MainActivity.class));
                            newActAnim(activity);
                            activity.finishAffinity();
                        }
                    }
            );
        } catch (Exception e) {
            showLogs(e.getMessage());
        }

    }

    /**
     * Uses the focused view's window token; when nothing has focus a throwaway View stands in so
     * the call does not throw on a null view.
     */
    public static void hideKeyborad(Activity activity) {
        try {
            thisactivity = activity;
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            View view = activity.getCurrentFocus();
            if (view == null) {
                view = new View(activity);
            }
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        } catch (Exception e) {
            showLogs(e.getMessage());
        }
    }


    /**
     * toggleSoftInput flips the keyboard state, so calling this while the keyboard is already
     * showing hides it.
     */
    public static void openKeyborad(Activity activity) {
        try {
            thisactivity = activity;
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        } catch (Exception e) {
            showLogs(e.getMessage());
        }
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in; no call is placed and no call
     * permission is needed. A missing dialer app throws and is logged.
     */
    public static void callUser(String mobileNo, Activity activity) {
        try {
            thisactivity = activity;
            activity.startActivity(new Intent(Intent.ACTION_DIAL).setData(Uri.parse("tel:" + mobileNo)));
        } catch (Exception e) {
            showLogs(e.getMessage());
        }
    }

    /**
     * Opens a mail app addressed to email through a mailto: URI; if no app handles it the
     * exception is logged.
     */
    public static void emailUser(String email, Activity activity) {
        try {
            thisactivity = activity;
            activity.startActivity(new Intent(Intent.ACTION_SENDTO).setData(Uri.parse("mailto:" + email)));
        } catch (Exception e) {
            showLogs(e.getMessage());
        }
    }

    /**
     * Default handler passed by most dialog helpers here; it acts only when data is non-empty and
     * thisactivity is set. 2701 clears the session silently and 2702 logs out directly. 2703 and
     * 2704 both open the cached "updateUrl" in a viewer, and 2710 calls onBackPressed to leave the
     * screen behind the dialog. Other codes, such as 2708 from the info, success and error
     * dialogs, do nothing beyond the dialog closing.
     */
    static final ApiHitInterface apiHitInterface = new ApiHitInterface() {
        @Override
        public void onSuccess(final String data, final int code) {
            if (data != null && !data.isEmpty() && thisactivity != null) {
                if (code == 2701) {
                    clearSession(thisactivity, false);
                } else if (code == 2702) {
                    worklogout(thisactivity, "Clear Session");
                } else if (code == 2703) {//Update
                    Intent intent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse(SharedPref.getCacheData(thisactivity, "updateUrl")));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    thisactivity.startActivity(intent);
                } else if (code == 2704) {//Blocked
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(SharedPref.getCacheData(thisactivity, "updateUrl")));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    thisactivity.startActivity(intent);
                } else if (code == 2710) {
                    thisactivity.onBackPressed();
                }
            }
        }

        // Second-button presses: 2703 stores "nothanks" so showUpdate stops prompting, and 2704
        // closes the app's task with finishAffinity; other codes are ignored.
        @Override
        public void onFail(String data, int code) {
            if (thisactivity != null)
                if (code == 2703) {
                    SharedPref.setCacheBoolean(thisactivity, "nothanks", true);
                } else if (code == 2704) {
                    thisactivity.finishAffinity();
                }


        }
    };

    /**
     * Last dialog shown by alertDialog. It is assigned inside the UI-thread runnable, so a call
     * made off the UI thread returns the previous dialog or null, while a call on the UI thread
     * runs the runnable at once and returns the new one.
     */
    static Dialog dialogBackup;


    /**
     * Pressing yes sends 2701 to the shared handler, which clears the session and logs out;
     * pressing no reports through onFail, which ignores 2701. Two stored authority values choose a
     * different logo; others get the app icon.
     */
    public static void logout(Activity activity) {
        thisactivity = activity;

        if(SharedPref.getData(activity,"authorities").equals("ROLE_CASHIER-satya") || SharedPref.getData(activity, "authorities").equals("ROLE_AGENT-satya")){

            Dialog dialogNew = alertDialog(activity, activity.getResources().getString(R.string.logout_msg), activity.getResources().getString(R.string.app_name), activity.getResources().getString(R.string.yes), activity.getResources().getString(R.string.no),
                    2701, apiHitInterface, false, R.drawable.satyamicro_long_logo);
        }else{

            Dialog dialogNew = alertDialog(activity, activity.getResources().getString(R.string.logout_msg), activity.getResources().getString(R.string.app_name), activity.getResources().getString(R.string.yes),
                    activity.getResources().getString(R.string.no), 2701, apiHitInterface, false, R.drawable.appicon);

        }
    }


    /**
     * Single-button version: isFinish true hides the second button, and OK sends 2701, so
     * dismissing the message always logs out.
     */
    public static void logoutWithMsg(Activity activity, String msg) {
        thisactivity = activity;
        Dialog dialogNew = alertDialog(activity, msg, activity.getResources().getString(R.string.app_name),
                activity.getResources().getString(R.string.ok), "", 2701, apiHitInterface, true, R.drawable.appicon);
    }


    /**
     * Full-screen dialog that only its retry button can close; rs.retry() runs before the dialog
     * is dismissed.
     */
    public static void showNoInternet(Activity activity, RetryInternet rs) {
        try {
            thisactivity = activity;
            final Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);

            dialog.setContentView(R.layout.internet_status);
            dialog.show();
            Button button = dialog.findViewById(R.id.btn_retry);
            button.setOnClickListener(view -> {
                rs.retry();
                dialog.dismiss();
            });
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);

        } catch (Exception e) {
            showLogs(e.getMessage());
        }
    }

    /**
     * Returns Settings.Secure.ANDROID_ID, or the text "error" if the lookup throws. deviceJson
     * sends this same value in both its id and imei fields.
     */
    public static String getDeviceId(Context context) {

        String androidId = "error";

        try {
            androidId = Settings.Secure.getString(
                    context.getContentResolver(),
                    Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            showLogs(e.getMessage());

        }
        return androidId;

    }


    /**
     * A stored "nothanks" suppresses every prompt. Otherwise "blocked" wins over the other flags
     * and uses code 2704: the update button opens the update URL and the second button closes the
     * app. A plain update uses 2703 with a no-thanks button that stores "nothanks". A forced
     * update also uses 2703 but hides the second button, so the only way out is the update link.
     */
    public static void showUpdate(Activity activity) {
        try {
            thisactivity = activity;
            if (SharedPref.getCacheBoolean(activity, "nothanks")) {
                return;
            }
            try {
                if (SharedPref.getCacheBoolean(activity, "update") ||
                        SharedPref.getCacheBoolean(activity, "blocked") ||
                        SharedPref.getCacheBoolean(activity, "forceupdate")) {

                    showLogs(SharedPref.getCacheData(activity, "updateUrl"));

                    if (SharedPref.getCacheBoolean(activity, "blocked")) {
                        alertDialog(activity, SharedPref.getCacheData(activity, "updatemsg"), activity.getResources().getString(R.string.app_name),
                                activity.getResources().getString(R.string.update),
                                activity.getResources().getString(R.string.ok), 2704, apiHitInterface, false, R.drawable.appicon);
                    } else if (!SharedPref.getCacheBoolean(activity, "forceupdate")) {
                        alertDialog(activity, SharedPref.getCacheData(activity, "updatemsg"), activity.getResources().getString(R.string.app_name),
                                activity.getResources().getString(R.string.update),
                                activity.getResources().getString(R.string.no_ty), 2703, apiHitInterface, false, R.drawable.appicon);
                    } else {
                        alertDialog(activity, SharedPref.getCacheData(activity, "updatemsg"), activity.getResources().getString(R.string.app_name),
                                activity.getResources().getString(R.string.update),
                                "", 2703, apiHitInterface, true, R.drawable.appicon);

                    }


                }
            } catch (Exception e) {
                showLogs(e.getMessage());
            }

        } catch (Exception e) {
            showLogs(e.getMessage());
        }
    }

    /**
     * Code 2708 is ignored by the shared handler, so the OK button just closes the dialog.
     */
    public static void ShowInfo(Activity activity, String msg, String title) {
        try {
            alertDialog(activity, msg, title, activity.getResources().getString(R.string.ok), "", 2708, apiHitInterface, true, R.drawable.info_icon);
        } catch (Exception e) {
            showLogs(e.getMessage());

        }
    }

    /**
     * Same as ShowInfo with the success icon; OK only closes the dialog.
     */
    public static void ShowSuccess(Activity activity, String msg, String title) {
        try {
            alertDialog(activity, msg, title, activity.getResources().getString(R.string.ok), "", 2708, apiHitInterface, true, R.drawable.success_icon);
        } catch (Exception e) {
            showLogs(e.getMessage());

        }
    }

    //For Back
    public static void ShowSuccessBack(Activity activity, String msg, String title) {
        try {
            alertDialog(activity, msg, title, activity.getResources().getString(R.string.ok), "", 2710, apiHitInterface, true, R.drawable.success_icon);
        } catch (Exception e) {
            showLogs(e.getMessage());

        }
    }



    /**
     * ShowError with the "error" title.
     */
    public static void ShowError(Activity activity, String msg) {
        // With a null activity the title is empty and the three-argument form throws inside its
        // try, so nothing is shown and the exception is logged.
        ShowError(activity, msg, activity == null ? "" : activity.getResources().getString(R.string.error));
    }

    public static void ShowError(Activity activity, String msg, String title) {
        try {
            // "" + msg turns a null message into the text "null" rather than throwing.
            alertDialog(activity, "" + msg, title, activity.getResources().getString(R.string.ok), "", 2708, apiHitInterface, true, R.drawable.cancel);
        } catch (Exception e) {
            showLogs(e.getMessage());
        }
    }

    /**
     * The dialog cannot be dismissed without a button. OK reports through onSuccess, while Retry
     * reports through onFail as "Retry-", link, "-" and reqCount joined, so the caller can repeat
     * the request. The code comes from ApiCollection.Agent.doMultipleFundTransfers, not from the
     * caller.
     */
    public static void ShowRetryError(Activity activity, String msg, String title, String link,int reqCount, ApiHitInterface apiHitInterface) {
        try {
            retryAlertDialog(activity, "" + msg, title, activity.getResources().getString(R.string.ok), "Retry", ApiCollection.Agent.doMultipleFundTransfers.getIntValue(), apiHitInterface, false, R.drawable.cancel,link,reqCount);
        } catch (Exception e) {
            showLogs(e.getMessage());
        }
    }

    /**
     * A context that is not an Activity fails the cast, which is ignored; the toast is then shown
     * on the calling thread, which must have a Looper or makeText throws and is logged. An
     * Activity context routes the toast through runOnUiThread.
     */
    public static void ShowToast(final Context context, final String msg) {
        Activity activity = null;
        try {
            activity = (Activity) context;
        } catch (Exception ignored) {

        }
        try {
            if (activity != null) {
                activity.runOnUiThread(() -> {
                    Toast toast = Toast.makeText(context, msg, Toast.LENGTH_LONG);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                });
            } else {
                Toast toast = Toast.makeText(context, msg, Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }
        } catch (Exception e) {
            showLogs(e.getMessage());
        }

    }

    /**
     * The submit button starts INVISIBLE, which keeps its space in the layout, and appears only
     * while the checkbox is ticked. Submitting reports "You pressed " plus val with code through
     * onSuccess and closes the dialog. The link label is English when the locale language is "en"
     * and the other label for every other language. LinkMovementMethod is needed for the link in
     * the HTML text to respond to taps.
     */
    public static void alertDialogPrivacyPolicy(Activity activity, final ApiHitInterface apiHitInterface, String val, int code) {
        try {
            thisactivity = activity;
            final Dialog dialog = new Dialog(activity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setContentView(R.layout.privacy_policy);
            if (dialog.getWindow() != null) {
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            }

            TextView txt_msg = dialog.findViewById(R.id.txt_msg);
            TextView txt_contact_msg = dialog.findViewById(R.id.txt_contact_msg);

            CheckBox check_agree = dialog.findViewById(R.id.check_agree);
            Button btn_submit = dialog.findViewById(R.id.btn_submit);
            btn_submit.setVisibility(View.INVISIBLE);
            btn_submit.setText(val);
            String lang=activity.getResources().getConfiguration().locale.getLanguage();
            String url_link="";
            if(lang.equalsIgnoreCase("en")){
                url_link="<a href='https://www.company.example/privacypolicy.html'>Privacy Policy here</a>";
            }else{
                url_link="<a href='https://www.company.example/privacypolicy.html'>यहां अद्यतन गोपनीयता नीति</a>";

            }
            txt_msg.setText(Html.fromHtml(activity.getResources().getString(R.string.privacy_policy_version_msg)+" "+url_link+activity.getResources().getString(R.string.privacy_policy_version_msg_2)));
            txt_msg.setMovementMethod(LinkMovementMethod.getInstance());
            txt_contact_msg.setText(Html.fromHtml(activity.getResources().getString(R.string.privacy_policy_version_contact_msg)));
            check_agree.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if(isChecked){
                    btn_submit.setVisibility(View.VISIBLE);
                }else{
                    btn_submit.setVisibility(View.INVISIBLE);
                }
            });
            btn_submit.setOnClickListener(v -> {
                if(check_agree.isChecked()){
                    apiHitInterface.onSuccess("You pressed " + val, code);
                    dialog.dismiss();
                }else{
                    Toast.makeText(activity, activity.getString(R.string.privacy_policy_error),Toast.LENGTH_SHORT).show();
                }

            });
            dialog.show();
        } catch (Exception e) {
            showLogs(e.getMessage());
        }
    }

    /**
     * Main dialog builder; all work runs on the UI thread and the dialog cannot be cancelled by
     * back press or outside touch. isFinish hides the second button; an empty posi hides the
     * first. The first button always reports "You pressed " plus posi through onSuccess. The icon
     * is loaded by Glide without disk or memory cache. The title "PUSH_WALLET_FUND_DS" is replaced
     * by a string resource, and the shown dialog is stored in dialogBackup.
     */
    public static Dialog alertDialog(final Activity activity, final String msg, final String title, final String posi, final String nega, final int code, final ApiHitInterface apiHitInterface, boolean isFinish, int icon) {
        try {
            activity.runOnUiThread(() -> {
                thisactivity = activity;
                final Dialog dialog = new Dialog(activity);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
                dialog.setContentView(R.layout.dialog_show1);
                Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                TextView txt_msg = dialog.findViewById(R.id.txt_msg);
                TextView txt_title = dialog.findViewById(R.id.txt_title);
                Button btn_ok = dialog.findViewById(R.id.btn_ok);
                Button btn_cancel = dialog.findViewById(R.id.btn_cancel);
                ImageView img_icon = dialog.findViewById(R.id.img_icon);
                if (isFinish) {
                    btn_cancel.setVisibility(View.INVISIBLE);
                } else {
                    btn_cancel.setVisibility(View.VISIBLE);
                    btn_cancel.setText(nega);
                    btn_cancel.setOnClickListener(view -> {
                        // When the second button's label equals the localized cancel text, code
                        // 2716 closes dialog fragments and clears the session, and other codes get
                        // the raw label through onFail. A "Retry" label is also sent raw; any
                        // other label is prefixed with "You pressed ". The label comparison uses
                        // thisactivity at press time.
                        if (nega.equalsIgnoreCase(thisactivity.getResources().getString(R.string.cancel))) {
                            if (code == 2716) {
                                dialog.dismiss();
                                dismissAllDialogs(thisactivity.getFragmentManager());
                                clearSession(thisactivity, false);
                            } else {
                                apiHitInterface.onFail(nega, code);
                            }
                        } else if (nega.equalsIgnoreCase("Retry")) {
                            apiHitInterface.onFail( nega, code);
                        } else {
                            apiHitInterface.onFail("You pressed " + nega, code);
                        }
                        dialog.dismiss();
                    });
                }
                if (posi.isEmpty()) {
                    btn_ok.setVisibility(View.GONE);
                }
                btn_ok.setText(posi);
                btn_ok.setOnClickListener(view -> {
                    apiHitInterface.onSuccess("You pressed " + posi, code);
                    dialog.dismiss();

                });
                try {
                    Handler handler = new Handler(Looper.getMainLooper());
                    // The Glide request is skipped for a destroyed activity, which Glide.with
                    // would reject; the layout's own icon then stays in place.
                    if(!thisactivity.isDestroyed()) {
                        handler.post(() -> {

                            Glide.with(thisactivity).load(icon)
                                    .error(R.drawable.appicon)
                                    .placeholder(R.drawable.appicon)
                                    .error(android.R.drawable.ic_menu_report_image)
                                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                                    .skipMemoryCache(true)
                                    .into(img_icon);
                        });

                    }
                } catch (Exception e) {
                    showLogs(e.getMessage());
                }

                if(title.equalsIgnoreCase("PUSH_WALLET_FUND_DS")){
                    txt_title.setText(thisactivity.getResources().getString(R.string.push_wallet_fund_ds));
                }
                else{
                    txt_title.setText(title);
                }
                txt_msg.setText(msg);
                dialog.show();
                dialogBackup = dialog;
            });
        } catch (Exception e) {
            showLogs(e.getMessage());
        }
        return dialogBackup;
    }


    /**
     * Skips the request while the last alertDialog dialog is still showing, so repeated calls do
     * not stack prompts. Only dialogs stored in dialogBackup are checked.
     */
    public static void alertDialogForPrintPage(Activity activity, final String msg, final String title, final String posi, final String nega, final int code, final ApiHitInterface apiHitInterface, boolean isFinish, int icon) {
        if (AppHelper.dialogBackup != null) {
            if (AppHelper.dialogBackup.isShowing()) {
                return;
            }
        }
        alertDialog(activity, msg, title, posi, nega, code, apiHitInterface, isFinish, icon);

    }

    /**
     * Same layout and buttons as alertDialog, but built on the calling thread, which must be the
     * UI thread. The second button always reports "You pressed " plus nega, the title is used as
     * given, the first button stays visible even with empty text, and the dialog is not stored in
     * dialogBackup.
     */
    public static void downloadAlertDialog(Activity activity, final String msg, final String title, final String posi, final String nega, final int code, final ApiHitInterface apiHitInterface, boolean isFinish, int icon) {

        try {
            thisactivity = activity;
            final Dialog dialog = new Dialog(activity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setContentView(R.layout.dialog_show1);
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            TextView txt_msg = dialog.findViewById(R.id.txt_msg);
            TextView txt_title = dialog.findViewById(R.id.txt_title);
            Button btn_ok = dialog.findViewById(R.id.btn_ok);
            Button btn_cancel = dialog.findViewById(R.id.btn_cancel);
            ImageView img_icon = dialog.findViewById(R.id.img_icon);
            if (isFinish) {
                btn_cancel.setVisibility(View.INVISIBLE);
            } else {
                btn_cancel.setVisibility(View.VISIBLE);
                btn_cancel.setText(nega);
                btn_cancel.setOnClickListener(view -> {

                    apiHitInterface.onFail("You pressed " + nega, code);
                    dialog.dismiss();

                });
            }
            btn_ok.setText(posi);
            btn_ok.setOnClickListener(view -> {
                apiHitInterface.onSuccess("You pressed " + posi, code);
                dialog.dismiss();

            });
            try {
                Handler handler = new Handler(Looper.getMainLooper());
                if(!thisactivity.isDestroyed()) {
                    handler.post(() -> {

                        Glide.with(thisactivity).load(icon)
                                .error(R.drawable.appicon)
                                .placeholder(R.drawable.appicon)
                                .error(android.R.drawable.ic_menu_report_image)
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .skipMemoryCache(true)
                                .into(img_icon);
                    });
                }
            } catch (Exception e) {
                showLogs(e.getMessage());
            }

            txt_title.setText(title);
            txt_msg.setText(msg);
            dialog.show();


        } catch (Exception e) {
            showLogs(e.getMessage());
        }
    }


    /**
     * Built on the calling thread like downloadAlertDialog. A "Retry" label sends nega, link and
     * reqCount joined by hyphens through onFail: link "x" and reqCount 2 give "Retry-x-2". Any
     * other label sends "You pressed " plus the label.
     */
    public static void retryAlertDialog(Activity activity, final String msg, final String title, final String posi, final String nega, final int code, final ApiHitInterface apiHitInterface, boolean isFinish, int icon,String link, int reqCount) {

        try {


            thisactivity = activity;
            final Dialog dialog = new Dialog(activity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setContentView(R.layout.dialog_show1);
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            TextView txt_msg = dialog.findViewById(R.id.txt_msg);
            TextView txt_title = dialog.findViewById(R.id.txt_title);
            Button btn_ok = dialog.findViewById(R.id.btn_ok);
            Button btn_cancel = dialog.findViewById(R.id.btn_cancel);

            ImageView img_icon = dialog.findViewById(R.id.img_icon);
            if (isFinish) {
                btn_cancel.setVisibility(View.INVISIBLE);
            } else {
                btn_cancel.setVisibility(View.VISIBLE);
                btn_cancel.setText(nega);
                btn_cancel.setOnClickListener(view -> {

                    if (nega.equalsIgnoreCase("Retry")) {
                        apiHitInterface.onFail(nega+"-"+link+"-"+reqCount, code);
                        dialog.dismiss();
                    } else {
                        apiHitInterface.onFail("You pressed " + nega, code);
                        dialog.dismiss();
                    }

                });
            }
            btn_ok.setText(posi);
            btn_ok.setOnClickListener(view -> {
                apiHitInterface.onSuccess("You pressed " + posi, code);
                dialog.dismiss();

            });
            try {
                Handler handler = new Handler(Looper.getMainLooper());
                if(!thisactivity.isDestroyed()) {
                    handler.post(() -> {

                        Glide.with(thisactivity).load(icon)
                                .error(R.drawable.appicon)
                                .placeholder(R.drawable.appicon)
                                .error(android.R.drawable.ic_menu_report_image)
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .skipMemoryCache(true)
                                .into(img_icon);
                    });
                }
            } catch (Exception e) {
                showLogs(e.getMessage());
            }

            txt_title.setText(title);
            txt_msg.setText(msg);
            dialog.show();


        } catch (Exception e) {
            showLogs(e.getMessage());
        }
    }


    /**
     * Decodes the resource, writes it to one fixed file name in the external cache, overwriting
     * the previous share, and sends it with msg through a FileProvider URI. If the resource cannot
     * be decoded to a bitmap, bmp is null and compress throws, so the text-only share below runs
     * instead.
     */
    public static void shareDrawable(Context context, int resource, String msg) {

        Bitmap bmp = BitmapFactory.decodeResource(context.getResources(), resource);
        try {
            File file = new File(context.getExternalCacheDir(), "pelmelor.png");
            FileOutputStream fOut = new FileOutputStream(file);
            bmp.compress(Bitmap.CompressFormat.PNG, 100, fOut);
            fOut.flush();
            fOut.close();
            file.setReadable(true, false);
            final Intent intent = new Intent(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_SUBJECT, context.getResources().getString(R.string.app_name));

            Uri uriToImage = FileProvider.getUriForFile(Objects.requireNonNull((context)), "com.pelmelor.business.Utils.GenericFileProvider", file);
            intent.putExtra(Intent.EXTRA_STREAM, uriToImage);
            intent.putExtra(Intent.EXTRA_TEXT, msg);
            intent.setType("*/*");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                context.startActivity(intent);
            } else {
                Toast.makeText(context, "No App Available", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            showLogs(e.getMessage());
            // The text-only fallback is outside the try, so an exception here, such as no app
            // accepting the intent, reaches the caller.
            final Intent intent = new Intent(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_SUBJECT, context.getResources().getString(R.string.app_name));
            intent.putExtra(Intent.EXTRA_TEXT, msg);
            intent.setType("*/*");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            context.startActivity(intent);
        }
    }


    /**
     * Like shareToMail but a generic ACTION_SEND with any MIME type and no subject text. On
     * failure a fallback share with the text "Error" is sent; it is outside the try, so its
     * exceptions reach the caller.
     */
    public static void sharePageImage(View v, Activity activity, int logoval) {

        try {

            Bitmap bmp = loadSharingBitmapFromView(v, activity, logoval);
            File file = new File(activity.getExternalCacheDir(), System.currentTimeMillis() + ".png");
            FileOutputStream fOut = new FileOutputStream(file);
            bmp.compress(Bitmap.CompressFormat.PNG, 100, fOut);
            fOut.flush();
            fOut.close();
            file.setReadable(true, false);
            final Intent intent = new Intent(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_SUBJECT, activity.getResources().getString(R.string.app_name));

            Uri uriToImage = FileProvider.getUriForFile(Objects.requireNonNull(activity), "com.pelmelor.business.Utils.GenericFileProvider", file);
            intent.putExtra(Intent.EXTRA_STREAM, uriToImage);
            intent.setType("*/*");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            if (intent.resolveActivity(activity.getPackageManager()) != null) {
                activity.startActivity(intent);
            } else {
                Toast.makeText(activity, "No App Available", Toast.LENGTH_SHORT).show();
            }


        } catch (Exception e) {
            showLogs(e.getMessage());
            final Intent intent = new Intent(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_SUBJECT, activity.getResources().getString(R.string.app_name));
            intent.putExtra(Intent.EXTRA_TEXT, "Error");
            intent.setType("*/*");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            activity.startActivity(intent);
        }
    }

    /**
     * The intent is pinned to the first installed of two fixed package names, tried in order; with
     * neither installed a toast is shown and nothing is sent. No resolveActivity check is made, so
     * a start failure falls to the catch, which logs and shows a toast.
     */
    public static void shareToWhatsapp(View v, Activity activity, int logoval) {
        try {

            Bitmap bmp = loadSharingBitmapFromView(v, activity, logoval);
            File file = new File(activity.getExternalCacheDir(),
                    System.currentTimeMillis() + ".png");
            FileOutputStream fOut = new FileOutputStream(file);
            bmp.compress(Bitmap.CompressFormat.PNG, 100, fOut);
            fOut.flush();
            fOut.close();
            file.setReadable(true, false);
            final Intent intent = new Intent(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_SUBJECT, activity.getResources().getString(R.string.app_name));

            Uri uriToImage = FileProvider.getUriForFile(
                    Objects.requireNonNull(activity),
                    "com.pelmelor.business.Utils.GenericFileProvider", file);
            PackageManager pm = activity.getPackageManager();
            try {
                pm.getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES);
                intent.setPackage("com.whatsapp");
            } catch (PackageManager.NameNotFoundException e) {
                try {
                    pm.getPackageInfo("com.whatsapp.w4b", PackageManager.GET_ACTIVITIES);
                    intent.setPackage("com.whatsapp.w4b");
                } catch (PackageManager.NameNotFoundException f) {
                    Toast.makeText(activity, "Whatsapp application not found", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            intent.putExtra(Intent.EXTRA_STREAM, uriToImage);
            intent.setType("image/*");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            activity.startActivity(intent);
        } catch (Exception e) {
            showLogs(e.getMessage());
            Toast.makeText(activity, "Unable to send. Please try again later", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * SCALE_MODE_FIT fits the whole bitmap on the page without cropping. The view is made visible
     * before capture because an invisible view draws nothing. Errors, including a missing print
     * service, appear as an error dialog.
     */
    public static void PrintImage(View v, Activity activity, int logoval) {

        try {
            PrintHelper photoPrinter = new PrintHelper(activity);
            photoPrinter.setScaleMode(PrintHelper.SCALE_MODE_FIT);
            v.setVisibility(View.VISIBLE);
            photoPrinter.printBitmap("Print Bitmap", loadSharingBitmapFromView(v, activity, logoval));
        } catch (Exception e) {
            showLogs(e.getMessage());
            ShowError(activity, "" + e.getMessage(), "Printer not found");
        }
    }


    /**
     * The result is the view's bitmap below a 100-px white strip. The strip gets the app icon and
     * a logo chosen by logoval, except for 3, which leaves it blank. A 720-px-wide view gives a
     * 720 by (height+100) bitmap whose logo strip is drawn into x 10 to 710 and y 5 to 100.
     */
    public static Bitmap loadSharingBitmapFromView(View v, Activity activity, int logoval) {
        Bitmap combined = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        thisactivity = activity;
        v.setVisibility(View.VISIBLE);
        // Outside the try: a view not yet laid out has width or height 0, createBitmap throws, and
        // the caller's own handler sees the exception. The 100 by 100 bitmap made above is
        // returned only when later steps fail.
        Bitmap b = loadBitmapFromView(v, activity);
        try {
            combined = Bitmap.createBitmap(b.getWidth(), b.getHeight() + 100, Bitmap.Config.ARGB_8888);

            //Create a new image bitmap and attach a brand new canvas to it


            Canvas tempCanvas = new Canvas(combined);
            int color = ContextCompat.getColor(activity, R.color.white);
            tempCanvas.drawColor(color);

            tempCanvas.drawBitmap(b, 0, 100, null);

            if (logoval != 3) {
                Bitmap logo = combineImages(activity, tempCanvas.getWidth(), 100, logoval);
                Paint p = new Paint();
                p.setColor(0xFF3366);
                // The strip is drawn into this rectangle and scaled to fit it, leaving a 10-px
                // margin on each side and 5 px at the top.
                tempCanvas.drawBitmap(logo, null, new Rect(10, 5, logo.getWidth() - 10, logo.getHeight()), null);
            }
        } catch (Exception e) {
            showLogs(e.getMessage());
        }


        return combined;
    }

    /**
     * Builds a white strip of width by height with the app icon scaled to 35 by 35 at the top-left
     * and a logo chosen by value at the right. The logo's left edge is width minus (35 + logo
     * width + 40): with width 720 and value 1, whose logo is 120 wide, that is 525. Values without
     * a case, such as 3, 7 and 8, leave only the icon. height is used only by value 4.
     */
    public static Bitmap combineImages(Activity activity, int width, int height, int value) {
        Bitmap cs = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        Canvas comboImage = new Canvas(cs);
        int color = ContextCompat.getColor(activity, R.color.white);
        comboImage.drawColor(color);

        BitmapFactory.Options options = new BitmapFactory.Options();
        // inScaled false decodes the resource at its stored pixel size, without density scaling,
        // so the 35-px scale below starts from the same source on every device.
        options.inScaled = false;
        options.inDither = false;
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;

        Bitmap apiicon;
        apiicon = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(activity.getResources(), R.drawable.appicon, options), 35, 35, true);
        showLogs(width + ":width ");

        comboImage.drawBitmap(apiicon, 0f, 0f, null);
        Bitmap newBit;
        switch (value) {
            case 0:
                Drawable myDrawable = activity.getResources().getDrawable(R.drawable.b_assured, null);
                // Case 0 draws the drawable at its intrinsic size first and then scales the
                // finished bitmap down to 110 by 110.
                Bitmap pastBit = Bitmap.createBitmap(myDrawable.getIntrinsicWidth(), myDrawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvasss = new Canvas(pastBit);
                myDrawable.setBounds(0, 0, canvasss.getWidth(), canvasss.getHeight());
                myDrawable.draw(canvasss);
                newBit = Bitmap.createScaledBitmap(pastBit, 110, 110, true);
                break;
            case 1:
                Drawable myDrawables = ContextCompat.getDrawable(activity, R.drawable.iifl_gold);
                Bitmap pastBits = Bitmap.createBitmap(Objects.requireNonNull(myDrawables).getIntrinsicWidth(), myDrawables.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                // In the remaining drawable cases the blank intrinsic-size bitmap is only scaled
                // to the target size; the drawable is then drawn straight into the scaled bitmap
                // at that size.
                newBit = Bitmap.createScaledBitmap(pastBits, 120, 40, true);
                Canvas canvasJ = new Canvas(newBit);
                myDrawables.setBounds(0, 0, canvasJ.getWidth(), canvasJ.getHeight());
                myDrawables.draw(canvasJ);
                break;
            case 2:
                newBit = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(activity.getResources(), R.drawable.bpcl_img, options), 40, 45, true);
                break;
            case 4:
                Drawable myDrawableP = ContextCompat.getDrawable(activity, R.drawable.prabhu_money_logo);
                Bitmap pastBitP = Bitmap.createBitmap(Objects.requireNonNull(myDrawableP).getIntrinsicWidth(), myDrawableP.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                newBit = Bitmap.createScaledBitmap(pastBitP, 120, height, true);
                Canvas canvass = new Canvas(newBit);
                myDrawableP.setBounds(0, 0, canvass.getWidth(), canvass.getHeight());
                myDrawableP.draw(canvass);
                break;
            case 5:
                Drawable myDrawableF = ContextCompat.getDrawable(activity, R.drawable.fingpay_logo);
                Bitmap pastBitF = Bitmap.createBitmap(Objects.requireNonNull(myDrawableF).getIntrinsicWidth(), myDrawableF.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                newBit = Bitmap.createScaledBitmap(pastBitF, 120, 70, true);
                Canvas canvassF = new Canvas(newBit);
                myDrawableF.setBounds(0, 5, canvassF.getWidth(), canvassF.getHeight());
                myDrawableF.draw(canvassF);
                break;
            case 6:
                Drawable myDrawableA = ContextCompat.getDrawable(activity, R.drawable.airtel_logo);
                Bitmap pastBitA = Bitmap.createBitmap(Objects.requireNonNull(myDrawableA).getIntrinsicWidth(), myDrawableA.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                newBit = Bitmap.createScaledBitmap(pastBitA, 120, 70, true);
                Canvas canvassA = new Canvas(newBit);
                myDrawableA.setBounds(0, 2, canvassA.getWidth(), canvassA.getHeight());
                myDrawableA.draw(canvassA);
                break;
            case 9:
                Drawable myDrawableAU = ContextCompat.getDrawable(activity, R.drawable.au_small_logo);
                Bitmap pastBitAU = Bitmap.createBitmap(Objects.requireNonNull(myDrawableAU).getIntrinsicWidth(), myDrawableAU.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                newBit = Bitmap.createScaledBitmap(pastBitAU, 120, 130, true);
                Canvas canvassAU = new Canvas(newBit);
                myDrawableAU.setBounds(0, 5, canvassAU.getWidth(), canvassAU.getHeight());
                myDrawableAU.draw(canvassAU);
                break;
            case 10:
                Drawable myDrawableIMY = ContextCompat.getDrawable(activity, R.drawable.indel_money_logo);
                Bitmap pastBitIMY = Bitmap.createBitmap(Objects.requireNonNull(myDrawableIMY).getIntrinsicWidth(), myDrawableIMY.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                newBit = Bitmap.createScaledBitmap(pastBitIMY, 120, 130, true);
                Canvas canvassIMY = new Canvas(newBit);
                myDrawableIMY.setBounds(0, 5, canvassIMY.getWidth(), canvassIMY.getHeight());
                myDrawableIMY.draw(canvassIMY);
                break;
            default:
                newBit = null;

        }
        if (newBit != null) {
            comboImage.drawBitmap(newBit, width - (apiicon.getWidth() + newBit.getWidth() + 40), 0f, null);
        }

        return cs;
    }

    /**
     * Draws the view at its current laid-out size into an RGB_565 bitmap, which has no alpha
     * channel and uses half the memory of ARGB_8888.
     */
    public static Bitmap loadBitmapFromView(View v, Activity activity) {
        v.setVisibility(View.VISIBLE);
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.RGB_565);
        Canvas c = new Canvas(b);
        v.draw(c);
        return b;
    }

    /**
     * Requests permissions only when camera, manage-storage and read-storage are all denied; if
     * any one of them is granted it returns true. After a request it returns false, and the user's
     * answer arrives in the activity's onRequestPermissionsResult with request code 1.
     */
    public static boolean picRuntime(Activity activity) {
        boolean flag = false;
        try {
            thisactivity = activity;
            if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED &&
                    ActivityCompat.checkSelfPermission(activity, Manifest.permission.MANAGE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED &&
                    ActivityCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity, new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, 1);
            } else {
                flag = true;
            }
        } catch (Exception e) {
            showLogs(e.toString());
        }
        return flag;
    }

    /**
     * True when either fine or coarse location is granted; otherwise both are requested with code
     * 1 and false is returned until the user answers.
     */
    public static boolean locRuntime(Activity activity) {
        boolean flag = false;
        try {
            thisactivity = activity;
            if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                    ActivityCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 1);
            } else {
                flag = true;
            }
        } catch (Exception e) {
            showLogs(e.toString());
        }
        return flag;

    }

    /**
     * Looks at each installed application the package manager returns and counts those, other than
     * this app, that request the mock-location permission. A package removed between listing and
     * lookup throws NameNotFoundException, which is logged and skipped.
     */
    public static boolean areThereMockPermissionApps(Context context) {
        int count = 0;
        PackageManager pm = context.getPackageManager();
        List<ApplicationInfo> packages = pm.getInstalledApplications(PackageManager.GET_META_DATA);
        for (ApplicationInfo applicationInfo : packages) {
            try {
                PackageInfo packageInfo = pm.getPackageInfo(applicationInfo.packageName,
                        PackageManager.GET_PERMISSIONS);
                // Get Permissions
                String[] requestedPermissions = packageInfo.requestedPermissions;
                if (requestedPermissions != null) {
                    for (String requestedPermission : requestedPermissions) {
                        if (requestedPermission.equals("android.permission.ACCESS_MOCK_LOCATION")
                                && !applicationInfo.packageName.equals(context.getPackageName())) {
                            count++;
                        }
                    }
                }

            } catch (PackageManager.NameNotFoundException e) {
                showLogs(e.getMessage());
            }
        }
        return count > 0;
    }

    /**
     * True unless some process at foreground importance lists this app's package.
     */
    public static boolean isAppIsInBackground(Context context) {
        boolean isInBackground = true;
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningProcesses = am.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo processInfo : runningProcesses) {
            if (processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                for (String activeProcess : processInfo.pkgList) {
                    if (activeProcess.equals(context.getPackageName())) {
                        isInBackground = false;
                    }
                }
            }
        }

        return isInBackground;
    }

    /**
     * Set by createTempFile to the temp folder path it last built.
     */
    private static String IMAGE_FILE_PATH = "";

    /**
     * mkdir creates one level at a time, so the parent folder is made before the temp folder. The
     * path is returned even if either mkdir failed, so callers should not assume the folder
     * exists.
     */
    public static String createTempFile() {
        File directory = new File(Environment.getExternalStorageDirectory()
                + "/PelmeLor");
        if (!directory.exists()) {
            directory.mkdir();
        }
        IMAGE_FILE_PATH = Environment.getExternalStorageDirectory()
                + "/PelmeLor/temp";
        directory = new File(IMAGE_FILE_PATH);
        if (!directory.exists()) {
            directory.mkdir();
        }

        return IMAGE_FILE_PATH;
    }

    /**
     * File name from the current milliseconds; two calls in the same millisecond return the same
     * name.
     */
    public static String createFileName() {
        return System.currentTimeMillis() + ".jpg";
    }

    /**
     * publicKeyText is a Base64 X.509 SubjectPublicKeyInfo key. PKCS#1 v1.5 padding limits input
     * to the key size in bytes minus 11, so a 2048-bit key takes at most 245 UTF-8 bytes. The
     * output is Base64 with line breaks; any failure returns null.
     */
    public static String encrypt(String rawText, String publicKeyText) {
        try {
            PublicKey publicKey =
                    KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.decode(publicKeyText, Base64.DEFAULT)));
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, publicKey);

            return Base64.encodeToString(cipher.doFinal(rawText.getBytes(StandardCharsets.UTF_8)), Base64.DEFAULT);
        } catch (Exception e) {
            showLogs(e.getMessage());
        }
        return null;
    }


    /**
     * Null, empty and the text "null" all become "-"; anything else is its toString, so 0 gives
     * "0".
     */
    public static String checkvalue(Object object) {
        String val = AppHelper.chkNull(object).toString();
        if (val.equals("null") || val.isEmpty()) {
            val = "-";
        }
        return val;
    }

    public static Object chkNull(final Object o) {
        if (o == null) {
            return "-";
        }
        return o;
    }

    /**
     * Gives "name=value&", so joined pairs leave a trailing "&". A null value gives "" and that
     * field is left out of the parameter string.
     */
    public static String addToPostParams(final String name, final String value) {
        if (value != null) {
            return name.concat("=").concat(value).concat("&");
        }
        return "";
    }


    /**
     * Opens the camera for a photo into a new file in the app's pictures folder and returns that
     * file's path, which getCapturedImage takes back; "" when the camera cannot be started.
     */
    public static String CameraIntent(Activity activity, int requestCode) {
        thisactivity = activity;
        try {
            // The file lives in the app-specific pictures folder, so no storage permission is
            // needed. createTempFile leaves it present but empty until the camera writes to it.
            File image = File.createTempFile("JPEG_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date()) + "_", ".jpg",
                    activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES));
            Uri uri = FileProvider.getUriForFile(activity, "com.pelmelor.business.Utils.GenericFileProvider", image);
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            // Both grant flags let the camera app write the photo through the content URI.
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            activity.startActivityForResult(intent, requestCode);
            return image.getAbsolutePath();
        } catch (Exception e) {
            showLogs(e.getMessage());
            return "";
        }
    }

    /**
     * The photo CameraIntent asked for: path and file name, or an empty path when the camera
     * wrote nothing.
     */
    public static Item getCapturedImage(int requestCode, String imagePath) {
        Item item = new Item();
        File image = new File(imagePath == null ? "" : imagePath);
        // Since the file already exists empty, a cancelled capture is detected by a zero length
        // rather than by existence.
        item.setPath(image.isFile() && image.length() > 0 ? image.getAbsolutePath() : "");
        item.setTitle(image.getName());
        return item;
    }

    /**
     * The picker opens only when picRuntime reports a granted permission; otherwise picRuntime
     * starts a request and the caller must call again after the user answers. The result arrives
     * in onActivityResult with requestCode.
     */
    public static void selectGallery(Activity activity, int requestCode) {
        thisactivity = activity;
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        if (AppHelper.picRuntime(activity)) {
            activity.startActivityForResult(intent, requestCode);
        }
    }

    /**
     * Today's date as dd/MM/yyyy in English, the form checkApply expects in its date fields.
     */
    public static void setTodaysDate(EditText editText) {
        Calendar calendar = Calendar.getInstance(Locale.ENGLISH);
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
        editText.setText(sdf.format(calendar.getTime()));
    }

    public static String getTodaysDate() {
        Calendar calendar = Calendar.getInstance(Locale.ENGLISH);
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
        return sdf.format(calendar.getTime());

    }

    /**
     * Whole days between the two dates, truncated toward zero: 36 hours gives 1, and an end date
     * 12 hours before the start gives 0, not -1.
     */
    public static long printDifference(Date startDate, Date endDate) {

        //milliseconds
        long different = endDate.getTime() - startDate.getTime();
        showLogs("startDate : " + startDate);
        showLogs("endDate : " + endDate);
        showLogs("different : " + different);

        long secondsInMilli = 1000;
        long minutesInMilli = secondsInMilli * 60;
        long hoursInMilli = minutesInMilli * 60;
        long daysInMilli = hoursInMilli * 24;

        return different / daysInMilli;
    }


    /**
     * Without READ_PHONE_STATE it only starts a request (code 200) and returns an empty object, so
     * callers must accept a JSON object with no keys. With permission it fills package, version
     * name, ANDROID_ID twice, model, OS and SDK level.
     */
    public static JSONObject deviceJson(Activity activity) {
        JSONObject jmain = new JSONObject();
        try {
            thisactivity = activity;
            if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_PHONE_STATE}, 200);
            } else {
                jmain.put("build", "com.pelmelor.business");
                jmain.put("appVersion", activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName);
                jmain.put("id", "" + AppHelper.getDeviceId(activity));
                jmain.put("imei", "" + AppHelper.getDeviceId(activity));
                jmain.put("name", "" + Build.MODEL);
                jmain.put("os", "Android");
                jmain.put("version", "" + Build.VERSION.SDK_INT);
            }
        } catch (Exception e) {
            showLogs( e.getMessage());
        }
        return jmain;
    }


    /**
     * Rounds to at most nine decimals, HALF_EVEN. If formatting uses a comma decimal separator,
     * parseDouble fails and the value comes back unrounded.
     */
    public static double roundNineDecimals(double d) {

        DecimalFormat nineDForm;
        try {
            // DecimalFormat rounds half-even by default and "#" drops trailing zeros.
            nineDForm = new DecimalFormat("#.#########");
            return Double.parseDouble(nineDForm.format(d));
        } catch (Exception e) {
            showLogs(e.getMessage());

        }

        return d;

    }

    /**
     * At most two decimals, half-even, trailing zeros dropped: 3.14159 gives 3.14. As with
     * roundNineDecimals, a locale whose decimal separator is a comma makes parseDouble throw and
     * the value comes back unrounded.
     */
    public static double roundpttwoDeci(double d) {
        DecimalFormat twoDForm;
        try {
            twoDForm = new DecimalFormat("#.##");
            return Double.parseDouble(twoDForm.format(d));
        } catch (Exception e) {
            showLogs(e.getMessage());
        }
        return d;
    }

    /**
     * Amounts are multiplied by 100 to turn rupees into paise; convertPaiseToRupee reverses it and
     * getINRCurrencyFormat relies on it.
     */
    public static double convertRupeeToPaise(double d) {
        return d * 100;
    }

    public static double convertPaiseToRupee(double d) {
        return d / 100;
    }


    /**
     * "Y" marks a field as mandatory with " *", "N" adds " (Optional)", and other values add
     * nothing. The switch is case-sensitive and throws on null.
     */
    public static String required(String s) {
        switch (s) {
            case "Y":
                return " *";
            case "N":
                return " (Optional)";
            default:
                return "";
        }
    }


    /**
     * Build-property heuristics; a single matching property is enough to return true.
     */
    public static boolean isEmulator() {
        return (Build.FINGERPRINT.startsWith("generic")
                || Build.FINGERPRINT.startsWith("unknown")
                || Build.MODEL.contains("google_sdk")
                || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for x86")
                || Build.MANUFACTURER.contains("Genymotion")
                || (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"))
                || "google_sdk".equals(Build.PRODUCT));
    }

    /**
     * Accepts a range of 0 to 31 whole days between the two fields. A start after the end shows
     * the choose-proper-date message, a longer range shows the one-month message, and both return
     * false. A range of 31 calendar days, first to last day, gives 30 and passes. The "M" pattern
     * accepts both one- and two-digit months. Unparsable text returns false with only a log line.
     */
    public static boolean checkApply(Activity activity, EditText from_date, EditText to_date, String title_fail) {

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/M/yyyy hh:mm:ss", Locale.ENGLISH);

        try {
            thisactivity = activity;
            long dateDifference = printDifference(Objects.requireNonNull(simpleDateFormat.parse(from_date.getText().toString() + " " + "00:00:00")),
                    Objects.requireNonNull(simpleDateFormat.parse(to_date.getText().toString() + " " + "11:59:59")));
            if (dateDifference < 0) {
                AppHelper.ShowInfo(activity, activity.getResources().getString(R.string.choose_proper_date), title_fail);
            } else if (dateDifference <= 31) {
                return true;
            } else {
                AppHelper.ShowInfo(activity, activity.getResources().getString(R.string.one_month_only), title_fail);
            }
        } catch (ParseException e) {
            showLogs(e.getMessage());
        }
        return false;
    }

    /**
     * At least 12 characters: first four, "xxxx", last four, so "123456789012" gives
     * "1234xxxx9012". Longer input still yields twelve characters. Shorter input returns an empty
     * string.
     */
    public static synchronized String getMaskedNumber(String aadhaarNumber) {
        int length = aadhaarNumber.length();
        String maskedNumber = "";
        if (length >= 12) {
            maskedNumber = aadhaarNumber.substring(0, 4) +
                    "xxxx" +
                    aadhaarNumber.substring(length - 4);
        }
        return maskedNumber;
    }

    /**
     * TYPE_CLASS_NUMBER without the decimal flag allows whole numbers only, and the filter caps
     * input at seven characters. Setting the array replaces any filters already on the field.
     */
    public static void setAmountCheck(EditText editText) {
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(7)});
    }

    /**
     * Null becomes "-"; other objects use String.valueOf.
     */
    public static String filterString(final Object o) {
        return String.valueOf(AppHelper.chkNull(o));
    }


    /**
     * Shows v, typically a loader, and makes the whole window ignore touches until touch is called
     * with the same activity; without that call the screen stays unresponsive.
     */
    public static void donttouch(Activity activity, View v) {

        if (activity != null) {
            try {
                thisactivity = activity;
                if (v != null) {
                    v.setVisibility(View.VISIBLE);
                }
                activity.getWindow().setFlags(
                        WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                        WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            } catch (Exception e) {
                showLogs(e.getMessage());
            }
        }
    }

    /**
     * Reverses donttouch: hides v if it is visible and clears FLAG_NOT_TOUCHABLE.
     */
    public static void touch(Activity activity, View v) {
        if (activity != null) {
            try {
                thisactivity = activity;
                if (v != null) {
                    if (v.getVisibility() == View.VISIBLE)
                        v.setVisibility(View.GONE);
                }
                activity.getWindow().clearFlags(
                        WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            } catch (Exception e) {
                showLogs(e.getMessage());
            }
        }
    }

    /**
     * Code 2710 makes OK press Back on thisactivity through the shared handler.
     */
    public static void dialogBack(String msg, String title, Activity activity, int icon) {// for back
        thisactivity = activity;
        Dialog dialogsmss = alertDialog(activity, msg, title, activity.getResources().getString(R.string.ok), "", 2710, apiHitInterface, true, icon);
    }

    /**
     * Null, empty and "null" values are shown as "-". The row is inflated with attachToRoot false
     * so it receives the parent's layout params, then added explicitly.
     */
    public static void addRoow(String text1, String text2, Activity ctx, LinearLayout accountList) {
        String t1="-";
        if(text2!=null){
            if(text2.equalsIgnoreCase("") || text2.equalsIgnoreCase("null"))
                text2="-";
            t1=text2;
        }

        View preDetails_inflated = LayoutInflater.from(ctx).inflate(R.layout.transaction_row1,
                accountList, false);
        TextView textView1 = preDetails_inflated.findViewById(R.id.t);
        TextView textView2 = preDetails_inflated.findViewById(R.id.txt_t);
        textView1.setText(text1);
        textView2.setText(t1);
        accountList.addView(preDetails_inflated);
    }

    /**
     * Dismisses only a non-null dialog that is showing, so it can be called repeatedly.
     */
    public static void dismissPD(ProgressDialog pd) {
        if (pd != null) {
            if (pd.isShowing())
                pd.dismiss();
        }
    }

    /**
     * The symbol is drawn as a left compound drawable at the field's text size and color, so it is
     * not part of the text the user edits or the value read back.
     */
    public static void setRupeeInEditText(Context context, EditText editText) {
        try {
            Drawable rupeeDrawable = getSymbol(context, "₹ ", editText.getTextSize(), editText.getCurrentTextColor());

            editText.setCompoundDrawablesWithIntrinsicBounds(rupeeDrawable, null, null, null);
        } catch (Exception e) {
            showLogs(e.getMessage());
        }
    }

    /**
     * Same as setRupeeInEditText for the Material input field.
     */
    public static void setRupeeInTextInputEditText(Context context, TextInputEditText editText) {
        try {
            Drawable rupeeDrawable = getSymbol(context, "₹ ", editText.getTextSize(), editText.getCurrentTextColor());

            editText.setCompoundDrawablesWithIntrinsicBounds(rupeeDrawable, null, null, null);
        } catch (Exception e) {
            showLogs(e.getMessage());
        }
    }

    /**
     * Returns color resources for status codes, with any value containing "fail" grouped as
     * failure; unmatched values get colorPrimary and null throws.
     */
    public static int getTransIndicator(String paySuccess) {
        if (paySuccess.equalsIgnoreCase("C") || paySuccess.equalsIgnoreCase("Success")) {
            return R.color.colorSuccess;
        } else if (paySuccess.equalsIgnoreCase("P") || paySuccess.equalsIgnoreCase("Initiated state")) {
            return R.color.pending_indicator;
        } else if (paySuccess.equalsIgnoreCase("M")) {
            return R.color.colorPrimary;
        } else if (paySuccess.equalsIgnoreCase("Q") || paySuccess.equalsIgnoreCase("Pending")) {
            return R.color.pending_indicator;
        } else if (paySuccess.equalsIgnoreCase("F") || paySuccess.equalsIgnoreCase("Failed")) {
            return R.color.fail_indicator;
        } else if (paySuccess.equalsIgnoreCase("R") || paySuccess.equalsIgnoreCase("Refund")) {
            return R.color.colorPrimary;
        } else if (paySuccess.equalsIgnoreCase("T") || paySuccess.equalsIgnoreCase("Refund Pending")) {
            return R.color.pending_indicator;
        } else if (paySuccess.equalsIgnoreCase("S")) {
            return R.color.pending_indicator;
        } else if (paySuccess.equalsIgnoreCase("Pending")) {
            return R.color.pending_indicator;
        } else if (paySuccess.equalsIgnoreCase("Approve") || paySuccess.equalsIgnoreCase("Successful")) {
            return R.color.colorSuccess;
        } else if (paySuccess.equalsIgnoreCase("Reject")) {
            return R.color.fail_indicator;
        } else if (paySuccess.toLowerCase().contains("fail")) {
            return R.color.fail_indicator;
        }
        return R.color.colorPrimary;
    }


    /**
     * The regex needs exactly twelve digits over the whole string; only then is the number passed
     * to VerhoeffAlgorithm.validateVerhoeff, and both must succeed for true.
     */
    public static boolean validateAadharNumber(String aadharNumber) {
        //Validate Supplied Aadhar Number Against a Regular Expression
        Pattern aadharPattern = Pattern.compile("\\d{12}");
        boolean isValidAadhar = aadharPattern.matcher(aadharNumber).matches();
        if (isValidAadhar) {
            isValidAadhar = VerhoeffAlgorithm.validateVerhoeff(aadharNumber);
        }
        return isValidAadhar;
    }

    /**
     * Five slide drawables in a fixed display order.
     */
    public static ArrayList<Integer> imageArray() {
        ArrayList<Integer> list = new ArrayList<>();
        list.add(R.drawable.slide_aeps);
        list.add(R.drawable.slide_dmt);
        list.add(R.drawable.slide_recharge);
        list.add(R.drawable.slide_utility);
        list.add(R.drawable.slide_erecharge);
        return list;

    }

    /**
     * Splits on single spaces, capitalises each word's first letter and lowercases the rest:
     * "hELLO wORLD" gives "Hello World". A space is added after each word until the built length
     * equals the input length, so runs of spaces are kept, while trailing spaces are dropped by
     * split.
     */
    public static String toCamelCase(final String init) {
        if (init == null)
            return null;

        final StringBuilder ret = new StringBuilder(init.length());

        for (final String word : init.split(" ")) {
            if (!word.isEmpty()) {
                ret.append(Character.toUpperCase(word.charAt(0)));
                ret.append(word.substring(1).toLowerCase());
            }
            if (!(ret.length() == init.length()))
                ret.append(" ");
        }

        return ret.toString();
    }

    /**
     * Nineteen entries in fixed order. Each pairs a fixed id string, stored through
     * setMobileNumber, with a title from string resources.
     */
    public static ArrayList<SaveCacheModel.ObjcustomerInfo> listYoutube(Activity activity) {
        ArrayList<SaveCacheModel.ObjcustomerInfo> youtubeList = new ArrayList<>();
        SaveCacheModel.ObjcustomerInfo youtubeModel = new SaveCacheModel.ObjcustomerInfo();
        youtubeModel.setMobileNumber("nqe3geLKaHw");
        youtubeModel.setName(activity.getResources().getString(R.string.youtube18));
        youtubeList.add(youtubeModel);

        youtubeModel = new SaveCacheModel.ObjcustomerInfo();
        youtubeModel.setMobileNumber("WbJLDPMMdog");
        youtubeModel.setName(activity.getResources().getString(R.string.youtube17));
        youtubeList.add(youtubeModel);

        youtubeModel = new SaveCacheModel.ObjcustomerInfo();
        youtubeModel.setMobileNumber("bwSLhmd_Hj8");
        youtubeModel.setName(activity.getResources().getString(R.string.youtube16));
        youtubeList.add(youtubeModel);

        youtubeModel = new SaveCacheModel.ObjcustomerInfo();
        youtubeModel.setMobileNumber("zGlGNvLoZAU");
        youtubeModel.setName(activity.getResources().getString(R.string.youtube1));
        youtubeList.add(youtubeModel);

        youtubeModel = new SaveCacheModel.ObjcustomerInfo();
        youtubeModel.setMobileNumber("NmNo1HSl2Mg");
        youtubeModel.setName(activity.getResources().getString(R.string.youtube2));
        youtubeList.add(youtubeModel);

        youtubeModel = new SaveCacheModel.ObjcustomerInfo();
        youtubeModel.setMobileNumber("KreEIQV9VyI");
        youtubeModel.setName(activity.getResources().getString(R.string.youtube3));
        youtubeList.add(youtubeModel);

        youtubeModel = new SaveCacheModel.ObjcustomerInfo();
        youtubeModel.setMobileNumber("OwTTbsN2NZY");
        youtubeModel.setName(activity.getResources().getString(R.string.youtube4));
        youtubeList.add(youtubeModel);

        youtubeModel = new SaveCacheModel.ObjcustomerInfo();
        youtubeModel.setMobileNumber("b_2oef0e7VY");
        youtubeModel.setName(activity.getResources().getString(R.string.youtube5));
        youtubeList.add(youtubeModel);

        youtubeModel = new SaveCacheModel.ObjcustomerInfo();
        youtubeModel.setMobileNumber("4RuQZ18GKEI");
        youtubeModel.setName(activity.getResources().getString(R.string.youtube6));
        youtubeList.add(youtubeModel);

        youtubeModel = new SaveCacheModel.ObjcustomerInfo();
        youtubeModel.setMobileNumber("HII554nJS7w");
        youtubeModel.setName(activity.getResources().getString(R.string.dth));
        youtubeList.add(youtubeModel);


        youtubeModel = new SaveCacheModel.ObjcustomerInfo();
        youtubeModel.setMobileNumber("vdbPnlJdfh8");
        youtubeModel.setName(activity.getResources().getString(R.string.insurance));
        youtubeList.add(youtubeModel);



        youtubeModel = new SaveCacheModel.ObjcustomerInfo();
        youtubeModel.setMobileNumber("dPQFujZCRt8");
        youtubeModel.setName(activity.getResources().getString(R.string.youtube7));
        youtubeList.add(youtubeModel);

        youtubeModel = new SaveCacheModel.ObjcustomerInfo();
        youtubeModel.setMobileNumber("f9co9fe5YZs");
        youtubeModel.setName(activity.getResources().getString(R.string.youtube8));
        youtubeList.add(youtubeModel);

        youtubeModel = new SaveCacheModel.ObjcustomerInfo();
        youtubeModel.setMobileNumber("U8xNJkJqVrg");
        youtubeModel.setName(activity.getResources().getString(R.string.youtube9));
        youtubeList.add(youtubeModel);

        youtubeModel = new SaveCacheModel.ObjcustomerInfo();
        youtubeModel.setMobileNumber("9kkL9uJzmI4");
        youtubeModel.setName(activity.getResources().getString(R.string.youtube10));
        youtubeList.add(youtubeModel);

        youtubeModel = new SaveCacheModel.ObjcustomerInfo();
        youtubeModel.setMobileNumber("ACmbOdh5n_c");
        youtubeModel.setName(activity.getResources().getString(R.string.youtube11));
        youtubeList.add(youtubeModel);

        youtubeModel = new SaveCacheModel.ObjcustomerInfo();
        youtubeModel.setMobileNumber("r-nBGIDFZ6A");
        youtubeModel.setName(activity.getResources().getString(R.string.youtube12));
        youtubeList.add(youtubeModel);

        youtubeModel = new SaveCacheModel.ObjcustomerInfo();
        youtubeModel.setMobileNumber("xdVpCRattCc");
        youtubeModel.setName(activity.getResources().getString(R.string.youtube13));
        youtubeList.add(youtubeModel);

        youtubeModel = new SaveCacheModel.ObjcustomerInfo();
        youtubeModel.setMobileNumber("rxn0LiQs69M");
        youtubeModel.setName(activity.getResources().getString(R.string.youtube14));
        youtubeList.add(youtubeModel);


        return youtubeList;
    }

    /**
     * Seven questions in fixed order. Two-choice questions leave ans3 and ans4 empty, and
     * correctans repeats the exact text of one answer, so answers are checked by string equality.
     */
    public static ArrayList<SaveCacheModel.ObjcustomerInfo> listEatnQuestions() {
        ArrayList<SaveCacheModel.ObjcustomerInfo> faqList = new ArrayList<>();
        SaveCacheModel.ObjcustomerInfo faqModel = new SaveCacheModel.ObjcustomerInfo();
        faqModel.setAns1("Yes");
        faqModel.setAns2("No");
        faqModel.setAns3("");
        faqModel.setAns4("");
        faqModel.setCorrectans("Yes");
        faqModel.setName("Do you know about the ICICI E-ATM service available on the Go Payments portal & Mobile app?");
        faqList.add(faqModel);

        faqModel = new SaveCacheModel.ObjcustomerInfo();
        faqModel.setAns1("Yes");
        faqModel.setAns2("No");
        faqModel.setAns3("");
        faqModel.setAns4("");
        faqModel.setCorrectans("Yes");
        faqModel.setName("Did you understand the Training Video and how to use the ICICI E-ATM service?");
        faqList.add(faqModel);

        faqModel = new SaveCacheModel.ObjcustomerInfo();
        faqModel.setAns1("Yes");
        faqModel.setAns2("No");
        faqModel.setAns3("");
        faqModel.setAns4("");
        faqModel.setCorrectans("No");
        faqModel.setName("Is any machine required to use this Facility?");
        faqList.add(faqModel);

        faqModel = new SaveCacheModel.ObjcustomerInfo();
        faqModel.setAns1("Mobile Number");
        faqModel.setAns2("Bank Account Number");
        faqModel.setAns3("Aadhaar Number");
        faqModel.setAns4("Temporary Code & Code Received via SMS");
        faqModel.setCorrectans("Temporary Code & Code Received via SMS");
        faqModel.setName("What does the agent need to ask the customer to complete the transaction?");
        faqList.add(faqModel);

        faqModel = new SaveCacheModel.ObjcustomerInfo();
        faqModel.setAns1("Yes");
        faqModel.setAns2("No");
        faqModel.setAns3("");
        faqModel.setAns4("");
        faqModel.setCorrectans("Yes");
        faqModel.setName("If cash is not dispensed to the customer, is it compulsory to update this In the system?");
        faqList.add(faqModel);

        faqModel = new SaveCacheModel.ObjcustomerInfo();
        faqModel.setAns1("No");
        faqModel.setAns2("Yes, by using E-ATM services");
        faqModel.setAns3("");
        faqModel.setAns4("");
        faqModel.setCorrectans("Yes, by using E-ATM services");
        faqModel.setName("Can you give a cash withdrawal facility to the customer, If he neither have his card nor does he remembers his Aadhaar Number.");
        faqList.add(faqModel);

        faqModel = new SaveCacheModel.ObjcustomerInfo();
        faqModel.setAns1("Yes");
        faqModel.setAns2("No");
        faqModel.setAns3("");
        faqModel.setAns4("");
        faqModel.setCorrectans("Yes");
        faqModel.setName("Would you like to give this service to the Customer?");
        faqList.add(faqModel);

        return faqList;
    }


    /**
     * True as soon as any check finds a sign of root: a test-keys build tag, a known su path, an
     * su, su-backup or mu file in common folders, or an installed package from the list.
     */
    public static boolean isDeviceRooted(Context context) {
        return checkRootMethod1() || checkRootMethod2() || checkRootMethod4()
                || checkRootFilesAndPackages(context);
    }

    private static boolean checkRootMethod1() {
        final String TAG_BUILD = Build.TAGS;
        return TAG_BUILD != null && TAG_BUILD.contains("test-keys");
    }

    private static boolean checkRootMethod2() {
        // Checks for these fixed files and stops at the first one that exists.
        String[] paths = {"/system/app/Superuser.apk", "/sbin/su", "/system/su", "/system/bin/su", "/system/xbin/su",
                "/system/bin/.ext/.su", "/data/local/xbin/su", "/data/local/bin/su", "/system/sd/xbin/su",
                "/system/bin/failsafe/su", "/data/local/su", "/su/bin/su", "/system/usr/we-need-root/su",
                "/vendor/bin/su", "/sys/su", "/etc/su", "/proc/su", "/dev/su", "/data/su"};
        boolean permExists = false;

        for (int i = 0; i < paths.length; i++) {
            String filePath = paths[i];
            File suspath = new File(filePath);
            if (suspath.exists()) {
                permExists = true;
                break;
            }
        }
        return permExists;
    }

    /**
     * Stops at the first installed package; names listed twice are just looked up again.
     */
    public static boolean checkRootFilesAndPackages(Context context) {
        final String[] packagesRoot = {"com.noshufou.android.su", "com.noshufou.android.su.elite", "eu.chainfire.supersu",
                "com.koushikdutta.superuser", "com.thirdparty.superuser", "com.yellowes.su",
                "com.topjohnwu.magisk", "com.kingroot.kinguser", "com.kingo.root",
                "com.smedialink.oneclickroot", "com.zhiqupk.root.global", "com.alephzain.framaroot",
                "com.noshufou.android.su", "com.noshufou.android.su.elite", "eu.chainfire.supersu",
                "com.koushikdutta.superuser", "com.thirdparty.superuser", "com.yellowes.su",
                "com.koushikdutta.rommanager", "com.koushikdutta.romanager.license", "com.dimonvideo.luckypatcher",
                "com.chelpus.lackypatch", "com.ramdroid.appquarantine", "com.ramdroid.appauarantinepro",
                "com.devadvance.rootcloak", "com.devadvance.rootcloakplus", "de.robv.android.xposed.installer",
                "com.saurik.substrate", "com.zachspong.temprootremovejb", "com.amphoras.hidemyroot",
                "com.amphoras.hidemyrootfree", "com.formyhm.hiderootPremiun", "com.formyhm.hideroot",
                "me.phn.superuser", "eu.chainfire.supersu.pro", "com.kingouser.com",
                "com.android.vending.billing.InAppBillingService.COIN", "com.topjohnwu.magisk"};

        boolean packageExists = false;
        for (String packageName : packagesRoot) {
            packageExists = isPackageInstalled(packageName, context);
            if (packageExists) break;
        }
        return packageExists;
    }

    /**
     * getPackageInfo throws NameNotFoundException for packages the package manager cannot see,
     * which is reported as not installed.
     */
    public static boolean isPackageInstalled(String packagename, Context context) {
        PackageManager pm = context.getPackageManager();
        try {
            pm.getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private static boolean checkRootMethod4() {
        String[] paths = {"su"};
        return findBinary(paths[0]);
    }

    /**
     * In each folder, besides binaryName, the files "su-backup" and "mu" are also checked; the
     * first hit ends the search.
     */
    public static boolean findBinary(String binaryName) {
        boolean found = false;

        String[] places = {
                "/sbin/", "/system/", "/system/bin/", "/system/xbin/", "/system/bin/.ext/",
                "/data/local/xbin/", "/data/local/bin/", "/system/sd/xbin/", "/system/bin/failsafe/",
                "/data/local/", "/system/usr/we-need-root/", "/vendor/bin/", "/sys/", "/etc/", "/proc/", "/dev/" , "/data/"
        };

        for (String where : places) {

            File bin = new File(where + binaryName);
            File suBackupBin = new File(where + "su-backup");
            File muBin = new File(where + "mu");
            if (bin.exists() || muBin.exists() || suBackupBin.exists()) {
                found = true;
                break;
            }
        }

        return found;
    }

    /**
     * "PERCENTAGE" gives comm followed by "%", so "2.5" becomes "2.5%"; "FIXED" and "FLAT" give
     * the currency string, a space, comm and " /-". Other types return comm unchanged; the switch
     * is case-sensitive and null throws.
     */
    public static String getCommericailTxt(Activity activity, String comm, String commissionType) {
        String val = comm;
        switch (commissionType) {
            case "PERCENTAGE":
                val = comm + "%";
                break;
            case "FIXED":
            case "FLAT":
                val = activity.getResources().getString(R.string.ruppee) + " " + comm + " /-";
                break;
        }

        return val;
    }

    /**
     * Optional minus sign, digits, then an optional fraction that needs digits after the point:
     * "-12.5" passes, while "1.", ".5", "+1" and "1e3" fail. Null gives false.
     */
    public static boolean isNumeric(final String str) {
        final Pattern pattern = Pattern.compile("-?\\d+(\\.\\d+)?");
        if (str == null) {
            return false;
        }
        return pattern.matcher(str).matches();
    }

    /**
     * These calls only ask the runtime to finalize and collect; they do not guarantee any memory
     * is freed.
     */
    public static void freeMemory() {
        System.runFinalization();
        Runtime.getRuntime().gc();
        System.gc();
    }



    /**
     * Runs on the UI thread and does nothing for a null or destroyed activity. The retry button
     * dismisses the dialog before calling rs.retry, the reverse of showNoInternet.
     */
    public static void showPermissionNeeded(Activity activity, final RetryInternet rs) {
        if (activity == null)
            return;
        activity.runOnUiThread(() -> {
            try {
                thisactivity = activity;
                if (activity.isDestroyed()) {
                    return;
                }
                final Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);

                dialog.setContentView(R.layout.permission_needed);
                dialog.show();
                Button button = dialog.findViewById(R.id.btn_retry);
                button.setOnClickListener(view -> {
                    dialog.dismiss();
                    rs.retry();
                });
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
            } catch (Exception e) {
                showLogs(e.getMessage());
            }
        });

    }

    /**
     * Both buttons open this app's details page in system settings. NO_HISTORY and
     * EXCLUDE_FROM_RECENTS keep that settings screen out of the back stack and the recents list
     * once the user leaves it.
     */
    public static void AllowPermission(Activity activity) {
        try {
            androidx.appcompat.app.AlertDialog.Builder alert = new androidx.appcompat.app.AlertDialog.Builder(
                    activity);
            alert.setTitle(R.string.runtime_permissions_txt);
            alert.setMessage(R.string.compulsory_accept);
            alert.setPositiveButton(R.string.enable, (d, whichButton) -> {
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                intent.setData(Uri.parse("package:" + activity.getPackageName()));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                d.dismiss();
                activity.startActivity(intent);
            });
            alert.setNegativeButton(R.string.settings, (dialog, whichButton) -> {
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                intent.setData(Uri.parse("package:" + activity.getPackageName()));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                dialog.dismiss();
                activity.startActivity(intent);
            });
            alert.show();
        } catch (Exception e) {
            showLogs(e.getMessage());
        }
    }

    public static Drawable getSymbol(Context context, String symbol, float textSize, int textColor) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(textSize);
        paint.setColor(textColor);
        paint.setTextAlign(Paint.Align.LEFT);
        // The bitmap is just large enough for the text: width is the measured width rounded, and
        // height is ascent plus descent rounded. An ascent of -30 and descent of 8 give a baseline
        // of 30 and a height of 38.
        float baseline = -paint.ascent(); // ascent() is negative
        int width = (int) (paint.measureText(symbol) + 0.5f); // round
        int height = (int) (baseline + paint.descent() + 0.5f);
        Bitmap image = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(image);
        canvas.drawText(symbol, 0, baseline, paint);
        return new BitmapDrawable(context.getResources(), image);
    }

    /**
     * Unlike isNumeric, Double.parseDouble also accepts forms such as "1e3", "NaN", "Infinity" and
     * text with surrounding whitespace. Null gives false.
     */
    public static boolean isTextNumeric(String str) {
        if (str == null) {
            return false;
        }
        try {
            double d = Double.parseDouble(str);
        } catch (NumberFormatException nfe) {
            return false;
        }
        return true;
    }


    /**
     * Looks up the postal code of the current GPS position through the blocking Geocoder call and
     * compares it with the shop postal code from the stored "agentacc" JSON. True only when both
     * codes have at least six characters and are equal ignoring case. Any exception, including
     * missing stored data, gives false.
     */
    public static boolean verifyShopLocation(Activity activity) {
        GPSTracker gpsTracker = GPSTracker.getInstance();
        gpsTracker.setActivity(activity);
        gpsTracker.getLocation();
        final AtomicBoolean ab = new AtomicBoolean(false);
        final String[] currentPinCode = {null};
        currentPinCode[0] = getAddressPinCode(gpsTracker.getLatitude(), gpsTracker.getLongitude(), activity);

        try {
            AccountModel accountModel = new Gson().fromJson(SharedPref.getData(
                    activity,
                    "agentacc"
            ), AccountModel.class);
            if (accountModel != null) {
                String shopPinCode = accountModel.getAccResponseObj().getShopPinCode();

                showLogs(  "shopPinCode: " + shopPinCode + " \n" +
                        "currentPinCode: " + currentPinCode[0]);

                if ( currentPinCode[0] != null
                        && shopPinCode != null
                        && currentPinCode[0].length() >= 6
                        && shopPinCode.length() >= 6
                        && currentPinCode[0].equalsIgnoreCase(shopPinCode)
                ) {
                    if ( currentPinCode[0]!= null
                            && shopPinCode != null
                            && currentPinCode[0].length() >= 5
                            && shopPinCode.length() >= 5
                            && currentPinCode[0].substring(0, 5).equalsIgnoreCase(shopPinCode.substring(0, 5))
                    ) {
                        ab.set(true);
                    } else if (currentPinCode[0]!= null
                            && shopPinCode != null
                            && currentPinCode[0].length() >= 4
                            && shopPinCode.length() >= 4
                            && currentPinCode[0].substring(0, 4)
                            .equalsIgnoreCase(shopPinCode.substring(0, 4))) {
                        ab.set(true);
                    } else {
                        ab.set(false);
                    }
                }
            }
        } catch (Exception ignored) { }

        return ab.get();
    }

    /**
     * Passes only when the stored shop coordinates fall inside the fixed latitude 8.4 to 37.6 and
     * longitude 68.7 to 97.25 box, and the current point lies within reqDistanceInKm of the shop.
     * Missing coordinates or any exception give false.
     */
    public static boolean verifyShopGeoCoordinates(Activity activity, double reqDistanceInKm) {
        boolean valid = false;

        try {
            GPSTracker gpsTracker = GPSTracker.getInstance();
            gpsTracker.setActivity(activity);
            gpsTracker.getLocation();
            // "##.##" keeps at most two decimals, so the current point can move by up to 0.005
            // degree, about half a kilometre in latitude. In a locale with a comma decimal
            // separator the later parseFloat throws and the result is false.
            String currentLatitude = new DecimalFormat("##.##").format(gpsTracker.getLatitude());
            String currentLongitude = new DecimalFormat("##.##").format(gpsTracker.getLongitude());
            AccountModel accountModel = new Gson().fromJson(SharedPref.getData(
                    activity,
                    "agentacc"
            ), AccountModel.class);

            if ( accountModel != null
                    && accountModel.getAccResponseObj() != null
                    && accountModel.getAccResponseObj().getGeoLatitude() != null
                    && !accountModel.getAccResponseObj().getGeoLatitude().isEmpty()
                    && accountModel.getAccResponseObj().getGeoLongitude() != null
                    && !accountModel.getAccResponseObj().getGeoLongitude().isEmpty()
            ) {
                String shopLatitude = new DecimalFormat("##.##").format(Double.parseDouble(accountModel.getAccResponseObj().getGeoLatitude()));
                String shopLongitude = new DecimalFormat("##.##").format(Double.parseDouble(accountModel.getAccResponseObj().getGeoLongitude()));
                float shopLatitudeFloat = Float.parseFloat(accountModel.getAccResponseObj().getGeoLatitude());
                float shopLongitudeFloat = Float.parseFloat(accountModel.getAccResponseObj().getGeoLongitude());

                showLogs(
                        "currentLat: " + currentLatitude + "\n" +
                                "currentLong: " + currentLongitude + " \n" +
                                "ShopLat: " + shopLatitude + " \n" +
                                "ShopLong: " + shopLongitude
                );

                // The kilometre distance is turned into metres here and the limit is turned into
                // metres below: reqDistanceInKm 0.5 becomes 500. The -1 returned for a zero
                // coordinate becomes -1000, which fails the distance >= 0 test.
                float distance = distanceFrom_in_Km(shopLatitudeFloat,shopLongitudeFloat,Float.parseFloat( currentLatitude),Float.parseFloat( currentLongitude)) * 1000;
                showLogs("distance between current and shop location: "+distance +" meters " );

                reqDistanceInKm *= 1000;
                boolean isValidIndiaLatitude = (shopLatitudeFloat >= 8.4 && shopLatitudeFloat <= 37.6);
                boolean isValidIndiaLongitude = (shopLongitudeFloat >= 68.7 && shopLongitudeFloat <= 97.25);

                if (isValidIndiaLatitude && isValidIndiaLongitude && distance >= 0 && distance <= reqDistanceInKm) {
                    valid = true;
                }
            }

        } catch (Exception ignored) { }

        return valid;
    }

    /**
     * True when the first four characters of the current and stored shop postal codes match,
     * ignoring case. There is no try here: missing "agentacc" data makes Gson return null and the
     * chained call throws to the caller.
     */
    public static boolean validateDenominationCount(Activity activity) {
        GPSTracker gpsTracker = GPSTracker.getInstance();
        boolean valid;
        gpsTracker.setActivity(activity);
        gpsTracker.getLocation();
        final String[] currentPinCode = {null};
        currentPinCode[0] = getAddressPinCode(gpsTracker.getLatitude(), gpsTracker.getLongitude(), activity);
        String shopPinCode = new Gson().fromJson(SharedPref.getData(
                activity,
                "agentacc"
        ), AccountModel.class).getAccResponseObj().getShopPinCode();

        showLogs(  "shopPinCode: " + shopPinCode + " \n" +
                "currentPinCode: " + currentPinCode[0]);

        valid = ( currentPinCode[0] != null
                && shopPinCode != null
                && currentPinCode[0].length() >= 4
                && shopPinCode.length() >= 4
                && currentPinCode[0].substring(0, 4).equalsIgnoreCase(shopPinCode.substring(0, 4))
        );

        return valid;
    }


    public interface PinCodeCallback {
        void onResult(String pinCode);
    }

    /**
     * Returns the postal code of the first address found, or null when there is no result, the
     * address has no postal code, or the lookup throws IOException. The lookup blocks the calling
     * thread.
     */
    public static String getAddressPinCode(double latitude, double longitude, Context context) {
        Geocoder geocoder;
        List<Address> addresses;
        geocoder = new Geocoder(context, Locale.getDefault());
        String postalCode = null;
        try {
            addresses = geocoder.getFromLocation(latitude, longitude, 1);
            if (addresses != null && !addresses.isEmpty() && addresses.get(0) != null) {
                postalCode = addresses.get(0).getPostalCode();
            }
        } catch (IOException e) {
            AppHelper.showLogs(e.getMessage());
        }
        return postalCode;
    }

    /**
     * PNG is lossless, so the quality argument has no effect. DEFAULT Base64 inserts line breaks,
     * which stringToBitmap decodes with the same flag.
     */
    public static String BitMapToString(Bitmap userImage1) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        userImage1.compress(Bitmap.CompressFormat.PNG, 100, baos);
        byte[] b = baos.toByteArray();
        return Base64.encodeToString(b, Base64.DEFAULT);
    }

    /**
     * Returns null when the bytes are not a decodable image; malformed Base64 throws
     * IllegalArgumentException.
     */
    public static Bitmap stringToBitmap(String base64){
        byte[] encodeByte = Base64.decode(base64, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(encodeByte, 0, encodeByte.length);
    }

    /**
     * Traces the eastern half of a circle of radius dist km around the point. latOffset is the
     * angular radius in degrees, so dist of about 111.2 km gives 1 degree. The list starts with
     * the south and north extremes, then 179 points stepping north by one 180th of the span. Each
     * gets the longitude where the haversine distance equals dist, giving 181 points in all.
     */
    public static List<Point> pointsAround(double lat, double lng, double dist) {

        List<Point> pointList = new ArrayList<Point>();

        int earth_radius = 6371;   // Approx Earth radius in KM

        // haversine of the angular radius
        double sinHalf = Math.sin(dist / earth_radius / 2);
        double hav = sinHalf * sinHalf;
        double latOffset = Math.asin(Math.sqrt(hav)) * 2 / (2 * Math.PI) * 360;
        double minLat = lat - latOffset;
        double maxLat = lat + latOffset;

        //create list of points
        pointList.add(new Point(minLat, lng));
        pointList.add(new Point(maxLat, lng));

        double deltaPoint = (maxLat-minLat)/180;
        double pointLat = minLat;
        for (int i = 0; i < 179; i++) {
            pointLat = pointLat+deltaPoint;
            double halfDLat = (lat - pointLat) * Math.PI / 180 / 2;
            double lon2 = lng + Math.asin(Math.sqrt((hav - Math.sin(halfDLat) * Math.sin(halfDLat))
                    / (Math.cos(Math.toRadians(pointLat)) * Math.cos(Math.toRadians(lat))))) * 2 / (2 * Math.PI) * 360;
            pointList.add(new Point(pointLat,lon2));
        }
        return pointList;
    }

    private static double distance(double lat1, double lng1, double lat2, double lng2) {

        double theta = lng1 - lng2;
        double dist = Math.sin(deg2rad(lat1)) * Math.sin(deg2rad(lat2))
                + Math.cos(deg2rad(lat1)) * Math.cos(deg2rad(lat2))
                * Math.cos(deg2rad(theta));
        dist = Math.acos(dist);
        dist = rad2deg(dist);
        dist = dist * 60 * 1.1515;
        return dist;
    }

    //  This function converts decimal degrees to radians
    private static double deg2rad(double deg) {
        return (deg * Math.PI / 180.0);
    }

    //  This function converts radians to decimal degrees
    private static double rad2deg(double rad) {
        return (rad * 180.0 / Math.PI);
    }



    /**
     * Haversine distance in km with an Earth radius of 6371 km. A coordinate exactly 0 is treated
     * as missing and returns -1; points 0.01 degree of latitude apart are about 1.11 km.
     */
    private static float distanceFrom_in_Km(float shopLatitudeFloat, float shopLongitudeFloat, float currentLatitudeFloat, float currentLongitudeFloat) {
        float distance=-1.0f;//invalid
        if(shopLatitudeFloat==0.0f||shopLongitudeFloat==0.0f||currentLatitudeFloat==0.0f || currentLongitudeFloat==0.0f)
            return distance;
        float earthRadius = 6371.0f;
        double diffLatitude = Math.toRadians(currentLatitudeFloat - shopLatitudeFloat);
        double diffLongitude = Math.toRadians(currentLongitudeFloat - shopLongitudeFloat);
        double a = Math.sin(diffLatitude / 2) * Math.sin(diffLatitude / 2) +
                Math.cos(Math.toRadians(shopLatitudeFloat)) * Math.cos(Math.toRadians(currentLatitudeFloat)) *
                        Math.sin(diffLongitude / 2) * Math.sin(diffLongitude / 2);
        double c = 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
        return (float) (earthRadius * c);
    }

    /**
     * The framework FragmentManager has getFragments only from API 26, so older devices dismiss
     * nothing here. Only DialogFragment instances close; plain Dialog objects stay open.
     */
    public static void dismissAllDialogs(FragmentManager fragmentManager) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            List<Fragment> activeFragments = fragmentManager.getFragments();
            if (activeFragments != null) {
                for (Fragment activeFragment : activeFragments) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        if (activeFragment instanceof DialogFragment)
                            ((DialogFragment) activeFragment).dismiss();
                    }
                }
            }
        }
    }

    /**
     * Exact codes are matched ignoring case; "bpcl" and "credit_card_report" are case-sensitive
     * substring tests that return fixed keys. Anything else is "Report" and null throws.
     */
    public static String getServiceName(String reportType, Activity activity) {
        showLogs(reportType + ":pgValue");

        String val = "";
        if(reportType.equalsIgnoreCase("wb")){
            val= activity.getResources().getString(R.string.wallet_balance_reports);
        }else if(reportType.equalsIgnoreCase("trans")){
            val= activity.getResources().getString(R.string.sender_tran_report);
        }else if(reportType.equalsIgnoreCase("distypush")){
            val= activity.getResources().getString(R.string.mypush);
        }else if(reportType.equalsIgnoreCase("funds")){
            val= activity.getResources().getString(R.string.fund_request_report);
        }else if(reportType.equalsIgnoreCase("microatm")){
            val= "MicroAtm";
        }else if(reportType.equalsIgnoreCase("cashcollection")){
            val= "Cash Collection";
        }else if(reportType.equalsIgnoreCase("mtb")){
            val =activity.getResources().getString(R.string.bank_settlement);
        }else if(reportType.equalsIgnoreCase("bbps")){
            val =activity.getResources().getString(R.string.bharat_bill_payment_system_bbps);
        }else if(reportType.equalsIgnoreCase("aeps")){
            val =activity.getResources().getString(R.string.aeps_report);
        }else if(reportType.equalsIgnoreCase("all_txn")){
            val =activity.getResources().getString(R.string.all_transaction);
        }else if(reportType.equalsIgnoreCase("iifl")){
            val =activity.getResources().getString(R.string.iifl_requests);
        }else if(reportType.equalsIgnoreCase("indonepal")){
            val =activity.getResources().getString(R.string.indo_nepal);
        }else if(reportType.contains("bpcl")){
            val ="bpcl";
        }else if(reportType.contains("credit_card_report")){
            val ="credit_card_report";
        }else{
            val ="Report";
        }

        return val;
    }

    /**
     * Sizes are in dp converted with the display density: 350 dp square on the home screen, else
     * 320 dp, and "SAMPLE" overrides both to 320 by 200 dp. At density 2 the home size is 700 px.
     * The link area, shown only on the home screen, opens Nav_activity with type 15.
     */
    public static void showBannerDialog(Activity activity, final Drawable drawable, boolean homeValue,String value) {
        try {
            activity.runOnUiThread(() -> {
                thisactivity = activity;
                final Dialog dialog = new Dialog(activity);
                dialog.setContentView(R.layout.dialog_banner);
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
                Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(android.graphics.Color.LTGRAY));
                ImageView btn_close = dialog.findViewById(R.id.btn_close);
                LinearLayout btn_invisible=dialog.findViewById(R.id.btn_invisible);
                if(homeValue){
                    btn_invisible.setVisibility(View.VISIBLE);
                }else{
                    btn_invisible.setVisibility(View.GONE);
                }
                ImageView imageview = dialog.findViewById(R.id.iv_banner_img);
                btn_invisible.setOnClickListener(view -> {

                    activity.startActivity(new Intent(activity, Nav_activity.class).putExtra("type", 15));
                    dialog.dismiss();


                });

                btn_close.setOnClickListener(view -> dialog.dismiss());
                imageview.setBackground(drawable);
                final float scale = activity.getResources().getDisplayMetrics().density;

                if(homeValue){
                    imageview.getLayoutParams().width = (int) (350 * scale);
                    imageview.getLayoutParams().height = (int) (350 * scale);
                }else{
                    imageview.getLayoutParams().width = (int) (320 * scale);
                    imageview.getLayoutParams().height = (int) (320 * scale);
                }
                if(value.equalsIgnoreCase("SAMPLE")){
                    imageview.getLayoutParams().width = (int) (320 * scale);
                    imageview.getLayoutParams().height = (int) (200 * scale);
                }


                imageview.setScaleType(ImageView.ScaleType.CENTER_CROP);
                dialog.show();
            });

        } catch (Exception e) {
            showLogs(e.getMessage());
        }

    }

    /**
     * A null regex accepts anything. Otherwise the whole input must match; a failure sets "Invalid
     * input" on the field when it is non-null.
     */
    public static boolean validateRegexInput(TextInputEditText inputText,String input,String regex){
        if (regex != null) {
            if (Pattern.compile(regex).matcher(input).matches()) {
                if (inputText!=null)
                    inputText.setError(null);
            } else {
                if (inputText!=null)
                inputText.setError("Invalid input");
                return false;
            }
        }
        return true;
    }

    /**
     * Parses the format that getCurrentDateTime produces; unparsable text returns the current time
     * instead of null, so callers cannot tell a failed parse from now.
     */
    public static Date ConvertStrToDate(String value) {
        Date date =new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd hh:mm aa", Locale.ENGLISH);
        try {
             date = sdf.parse(value);
        } catch (ParseException e) {
            AppHelper.showLogs(e.getMessage());
        }
        return date;
    }

    /**
     * Whole days, truncated, then reduced modulo 365: 400 days gives 35 and 730 gives 0. A
     * negative gap stays negative because Java's % keeps the sign.
     */
    public static long daysDifference(Date previousDate, Date currentDate) {
        long diff = currentDate.getTime() - previousDate.getTime();
        long days =  diff / 86400000;// in milliseconds
        return days%365; //This will ensure trailing days
    }

    public static void setImageView(ImageView imageView, File imgPath, Activity activity) {
        try {
            // Glide loads asynchronously; the view is made visible at once, before the image
            // arrives.
            Glide.with(activity).load(imgPath.getAbsolutePath())
                    .centerInside()
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(imageView);
            imageView.setVisibility(View.VISIBLE);
        }catch (Exception e){
           Toast.makeText(activity,"EE"+e.getMessage(),Toast.LENGTH_SHORT).show();
        }

    }

    public static Drawable getImageDrawable(String uri,Activity activity){
        BitmapFactory.Options options = new BitmapFactory.Options();
        //decode file to bitmap
        Bitmap bitmap = BitmapFactory.decodeFile(uri, options);
        return new BitmapDrawable(activity.getResources(), bitmap);
    }

    public static String convertDrawableToBase64(Drawable drawable) {
        String temp="";
        // Renders at the drawable's intrinsic size; drawables without one, which report -1, make
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        byte[] b = baos.toByteArray();
         temp = Base64.encodeToString(b, Base64.DEFAULT);
        return temp;
    }

    /**
     * Splits totalAmount into chunks of maxAmount plus a remainder: 25000 with 10000 gives [10000,
     * 10000, 5000], and 20000 gives [10000, 10000]. A total below the maximum, including 0, gives
     * one element. maxAmount must be positive for the loop to end.
     */
    public static List<Integer> splitAmount(int totalAmount, int maxAmount) {
        List<Integer> split = new ArrayList<>();
        if (totalAmount < maxAmount) {
            split.add(totalAmount);
        } else {
            int currentAmount = totalAmount;
            while (currentAmount >= maxAmount) {
                split.add(maxAmount);
                currentAmount -= maxAmount;
            }
            if (currentAmount > 0) {
                split.add(currentAmount);
            }
        }
        return split;
    }

    /**
     * Converts "MMM dd, yyyy" English dates to dd/MM/yyyy; unlike the other converters here it
     * returns null on failure instead of the input.
     */
    public static String changeDateFormat(String date_initial) {
        String dateString = null;
        try {
            SimpleDateFormat sourceFormat = new SimpleDateFormat("MMM dd, yyyy", Locale.ENGLISH);
            Date date = sourceFormat.parse(date_initial);
            SimpleDateFormat destFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);
            dateString = destFormat.format(date);

        } catch (Exception e) {
            showLogs( e.getMessage());
        }
        return dateString;
    }

    /**
     * True when the agreement flag is "N", "S" or empty, ignoring case; any other value, a null
     * flag or a null model gives false.
     */
    public static boolean isShowAgreement(AccountModel accountModel) {
        boolean val=false;
        if((accountModel != null && accountModel.getAccResponseObj() != null) &&
                (((accountModel.getAccResponseObj().getAgreementsign() != null)&&
                        (accountModel.getAccResponseObj().getAgreementsign().equalsIgnoreCase("N") || accountModel.getAccResponseObj().getAgreementsign().equalsIgnoreCase("S") || accountModel.getAccResponseObj().getAgreementsign().equalsIgnoreCase(""))))) {
            val = true;
        }else if((accountModel != null && accountModel.getAccResponseObj() != null) && ((accountModel.getAccResponseObj().getAgreementsign() != null) &&
                (!accountModel.getAccResponseObj().getAgreementsign().equalsIgnoreCase("Y") || accountModel.getAccResponseObj().getAgreementsign().equalsIgnoreCase("Yes")))){
            val=false;
        }

        return val;
    }

    /**
     * Hashes the UTF-8 bytes with SHA-256; the 32-byte digest becomes a 44-character Base64 string
     * on one line because of NO_WRAP. Returns null if hashing fails.
     */
    public static String sha256ToBase64(String s) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] bytes = digest.digest(s.getBytes("UTF-8"));

            bytes = Base64.encode(bytes, Base64.NO_WRAP);

            return new String(bytes);

        } catch (Exception e) {
            showLogs(e.getMessage());
        }
        return null;
    }

    // Shows every character of the input as 'X'
    public static class ChangeTransformationMethod extends PasswordTransformationMethod {
        @Override
        public CharSequence getTransformation(CharSequence source, View view) {
            // The wrapper reads the live source on each call, so the masked length follows edits
            // without rebuilding it.
            return new PasswordCharSequence(source);
        }

        private static class PasswordCharSequence implements CharSequence {
            private final CharSequence mSource;

            public PasswordCharSequence(CharSequence source) {
                mSource = source;
            }

            /**
             * Length matches the source so cursor and selection positions line up with the real
             * text.
             */
            @Override
            public int length() {
                return mSource.length();
            }

            @Override
            public CharSequence subSequence(int start, int end) {
                return mSource.subSequence(start, end);
            }

            @Override
            public char charAt(int index) {
                return 'X';
            }
        }
    }

}
