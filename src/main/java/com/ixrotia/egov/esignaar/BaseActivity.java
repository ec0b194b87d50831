package com.ixrotia.egov.esignaar;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.util.Base64;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the eSign screens: the service address, the key-slice settings the screen's cipher
 * uses, an optional prefilled Aadhaar number and small helpers (messages, network state).
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * The eSign service the screen posts to. Set the system property pelmelor.esign.url to point
     * it at another server, e.g. a local stand-in on 127.0.0.1.
     */
    public String serviceUrl = System.getProperty("pelmelor.esign.url", "https://esign.service.example/esign/v1/faceauth");

    /**
     * The screen's key is characters keyOffset up to keyLengthFactor * keyOffset of its key
     * resource. keyOffset is read from a resource in onCreate.
     */
    public int keyOffset = 0;
    public int keyLengthFactor = 3;

    /** When set, the Aadhaar field shows prefilledAadhaar and cannot be edited. */
    public boolean isAadhaarPrefilled = false;
    public String prefilledAadhaar = "";

    /** The bytes of a Base64 text, as stored in the screen's encoded string resources. */
    public byte[] decodeBytes(String value) {
        return Base64.decode(value, Base64.DEFAULT);
    }

    public void displayMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    public boolean isNullOrEmpty(String value) {
        return TextUtils.isEmpty(value);
    }

    public boolean isNetworkAvailable() {
        ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
