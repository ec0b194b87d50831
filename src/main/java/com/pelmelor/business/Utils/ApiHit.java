package com.pelmelor.business.Utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.android.volley.AuthFailureError;
import com.android.volley.ClientError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkError;
import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.pelmelor.business.R;
import com.pelmelor.business.interfacee.ApiHitInterface;
import com.pelmelor.business.interfacee.RetryInternet;
import com.pelmelor.business.model.EncryptedReqModel;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiHit {
    /**
     * Raw-resource stream of the bundled CA. Set by the launch methods while caCertificate is
     * still null, then read and closed once by getSSLSocketFactory.
     */
    static InputStream caInput;

    /**
     * Last response or error text, returned by launchApiPOST.
     */
    static String responsestr = "";

    /**
     * Posts requestBody as plain JSON and hands the reply text to ahi.onSuccess without
     * decryption. The location check and the request build both run inside runOnUiThread, so this
     * method returns before the request is queued. The surrounding try covers only the work done
     * before the block is posted.
     */
    public static void launchApiBeforeLoginPOST(final String requestBody, final int apicode, String url, Activity activity, ApiHitInterface ahi, RetryInternet ri) {
        // A null activity ends the call with no callback to ahi at all.
        if (activity == null) return;
        try {
            // The stream is reopened only until the certificate has been parsed; after that
            // getSSLSocketFactory reuses caCertificate and never reads caInput again.
            if (caCertificate == null) caInput = activity.getResources().openRawResource(R.raw.ca);


            AppHelper.showLogs(apicode + ": " + url + " requestBody:" + requestBody);

            // One-element array so the UI-thread lambda can assign the tracker, since captured
            // locals must be effectively final.
            final GPSTracker[] gpsTracker = {null};
            activity.runOnUiThread(() -> {
                gpsTracker[0] = GPSTracker.getInstance();
                gpsTracker[0].setActivity(activity);
                gpsTracker[0].getLocation();
                // Both conditions must hold. With no connection, or with tracking off, the request
                // is never built and the user gets the permission and settings prompts instead.
                if (AppHelper.isConnected(activity) && gpsTracker[0] != null && gpsTracker[0].getIsGPSTrackingEnabled()) {
                    // Coordinates are read once here and captured as final strings, so the header
                    // build for this request reports this position.
                    final String latitude = "" + AppHelper.roundNineDecimals(gpsTracker[0].getLatitude());
                    final String longitude = "" + AppHelper.roundNineDecimals(gpsTracker[0].getLongitude());
                    RequestQueue requestQueue = getRequestQueue(activity);
                    StringRequest stringRequest = new StringRequest(Request.Method.POST, url, response -> {
                        AppHelper.showLogs(apicode + ": " + response);
                        // The reply is passed through unchanged; of the launch methods here, only
                        // this one neither encrypts the body nor decrypts the reply.
                        ahi.onSuccess(response, apicode);
                    }, error -> {
                        if (error != null) {
                            try {
                                int errorCode = 0;
                                // Without a network response, for example when no connection was
                                // made, errorCode stays 0 and getErrorMsg chooses by the error's
                                // class alone. With a response, both branches store the status
                                // code, so a 404 gives 404 and a 500 gives 500.
                                if (error.networkResponse != null) {
                                    if (error.networkResponse.statusCode == HttpsURLConnection.HTTP_NOT_FOUND)
                                        errorCode = HttpsURLConnection.HTTP_NOT_FOUND;
                                    else
                                        errorCode = error.networkResponse.statusCode;
                                }
                                getErrorMsg(error, apicode, ahi, activity, ri, errorCode);
                            } catch (Exception e) {
                                AppHelper.showLogs("something_went_wrong");
                                AppHelper.showLogs(e.getMessage());
                                ahi.onFail(activity.getResources().getString(R.string.something_went_wrong), apicode);
                            }
                        } else {
                            // A null error gets the generic text prefixed with "error:" and the
                            // apicode, so apicode 7 yields "error:7" followed by the resource
                            // string.
                            ahi.onFail("error:" + apicode + activity.getResources().getString(R.string.something_went_wrong), apicode);
                        }
                    }) {
                        @Override
                        protected Response<String> parseNetworkResponse(NetworkResponse response) {
                            // Checks the status before normal parsing. A 401 on the authenticate
                            // call reports "11" to the caller, while a 401 on any other call
                            // clears the session through the main-thread executor, because Volley
                            // runs this hook on a network worker thread rather than the UI thread.
                            if (response.statusCode == HttpsURLConnection.HTTP_UNAUTHORIZED) {
                                if (apicode == ApiCollection.Account.authenticate.getIntValue())
                                    ahi.onFail("11", apicode);
                                else {
                                    ContextCompat.getMainExecutor(activity).execute(() -> {
                                        AppHelper.clearSession(activity, true);
                                    });
                                }
                            } else if (response.statusCode == HttpsURLConnection.HTTP_NOT_FOUND) {
                                ahi.onFail(activity.getResources().getString(R.string.not_found), apicode);
                            }
                            // StringRequest still decodes the body, so the status checks above
                            // only add side effects and leave the parsed result unchanged.
                            return super.parseNetworkResponse(response);
                        }

                        /**
                         * Passing some request headers
                         */
                        @Override
                        public Map<String, String> getHeaders() {
                            // Built when Volley sends the request. The bearer token is added only
                            // while the cached loggedin flag is set; the device, location, build,
                            // version and agent fields are added after it.
                            Map<String, String> params = new HashMap<String, String>();
                            if (SharedPref.getCacheBoolean(activity, "loggedin"))
                                params.put("Authorization", "Bearer " + SharedPref.getCacheData(activity, "id_token"));
                            String imeiString = "";
                            String deviceModel = "";
                            // Without READ_PHONE_STATE the permission is requested with request
                            // code 200 and both device parts stay empty, so deviceid is just "-".
                            // With the permission, model X and device id 123 give "X-123".
                            if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_PHONE_STATE}, 200);
                            } else {
                                imeiString = "" + AppHelper.getDeviceId(activity);
                                deviceModel = Build.MODEL;
                            }
                            params.put("deviceid", deviceModel + "-" + imeiString);
                            params.put("latitude", latitude);
                            params.put("build", "com.pelmelor.business");
                            params.put("longitude", longitude);
                            params.put("transactionMode", "M");
                            String versionName;
                            try {
                                // A missing package record stores a null appVersion value in the
                                // map, whereas launchApiPOST and launchApiGET leave that key out.
                                versionName = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
                            } catch (PackageManager.NameNotFoundException e) {
                                AppHelper.showLogs(e.getMessage());
                                versionName = null;
                            }
                            params.put("appVersion", versionName);
                            // Agent id and mobile number are read from SharedPref when the headers
                            // are built, not when the launch method was called.
                            params.put("agentId", "" + SharedPref.getInt(activity, "agentID"));
                            params.put("mobileNumber", "" + SharedPref.getCacheData(activity, "agentmob"));
                            // Logged through headersForLog, so the log text drops the
                            // Authorization token while the map returned to Volley keeps it.
                            AppHelper.showLogs(headersForLog(params));
                            return params;
                        }


                        @Override
                        public String getBodyContentType() {
                            return "application/json";
                        }

                        /**
                         * Passing some request body
                         */
                        @Override
                        public byte[] getBody() {
                            // String.getBytes uses the platform default charset, which is UTF-8 on
                            // Android, for the plain JSON body.
                            return requestBody.getBytes();
                        }
                    };
                    // Timeouts are in milliseconds, with zero retries and a backoff multiplier of
                    // 1. The URL test comes first, so any URL containing "aeps" gets 200 s even
                    // for a fund transfer. The three listed agent calls get 150 s, and every other
                    // call gets 50 s.
                    if (url.contains("aeps")) {
                        stringRequest.setRetryPolicy(new DefaultRetryPolicy(200000, 0, 1));
                    } else {
                        if (apicode == ApiCollection.Agent.doFundTransfer.getIntValue() || apicode == ApiCollection.Agent.agentAcVerification.getIntValue() || apicode == ApiCollection.Agent.getmyverifiedaccount.getIntValue())
                            stringRequest.setRetryPolicy(new DefaultRetryPolicy(150000, 0, 1));
                        else
                            stringRequest.setRetryPolicy(new DefaultRetryPolicy(50000, 0, 1));
                    }
                    // Queued on the shared queue, whose HurlStack applies the bundled-CA socket
                    // factory to each connection it opens.
                    requestQueue.add(stringRequest);
                } else {
                    // The offline case also lands here, so a lost connection shows the same "no
                    // gps!" toast and location prompts as disabled tracking.
                    AppHelper.ShowToast(activity, "no gps!");
                    AppHelper.showPermissionNeeded(activity, ri);
                    gpsTracker[0].showSettingsAlert();
                }
            });
        } catch (Exception e) {
            // Exceptions raised before the block is posted, such as a failed resource open, are
            // shown as a toast and logged, and no callback reaches ahi.
            AppHelper.ShowToast(activity, "exception " + e.getMessage());
            AppHelper.showLogs(e.getMessage());
        }
    }

    /**
     * Same flow as the before-login call, but it runs on the calling thread instead of being
     * posted to the UI thread. The body is still sent as plain JSON, and the reply goes through
     * decryptResponse before onSuccess.
     */
    public static void launchApiChangePasswordLoginPOST(final String requestBody, final int apicode, String url, Activity activity, ApiHitInterface ahi, RetryInternet ri) {
        if (activity == null) return;
        try {
            if (caCertificate == null) caInput = activity.getResources().openRawResource(R.raw.ca);


            AppHelper.showLogs(apicode + ": " + url + " requestBody:" + requestBody);

            GPSTracker gpsTracker = GPSTracker.getInstance();
            gpsTracker.setActivity(activity);
            gpsTracker.getLocation();
            // Coordinates are read only after connectivity and tracking have passed, whereas
            // launchApiPOST and launchApiGET read them before the check.
            if (AppHelper.isConnected(activity) && gpsTracker.getIsGPSTrackingEnabled()) {
                final String latitude = "" + AppHelper.roundNineDecimals(gpsTracker.getLatitude());
                final String longitude = "" + AppHelper.roundNineDecimals(gpsTracker.getLongitude());
                RequestQueue requestQueue = getRequestQueue(activity);
                StringRequest stringRequest = new StringRequest(Request.Method.POST, url, response -> {
                    AppHelper.showLogs(apicode + ": " + response);
                    // A reply that is not the encrypted JSON shape, or that fails to decrypt,
                    // comes back null and is reported through onFail with the generic message
                    // instead of onSuccess.
                    String decrypt = decryptResponse(response, activity);
                    AppHelper.showLogs(apicode + ": " + decrypt);
                    if (decrypt != null) {
                        ahi.onSuccess(decrypt, apicode);
                    } else {
                        ahi.onFail("error:" + apicode + activity.getResources().getString(R.string.something_went_wrong), apicode);
                    }
                }, error -> {
                    if (error != null) {
                        try {
                            int errorCode = 0;
                            if (error.networkResponse != null) {
                                if (error.networkResponse.statusCode == HttpsURLConnection.HTTP_NOT_FOUND)
                                    errorCode = HttpsURLConnection.HTTP_NOT_FOUND;
                                else
                                    errorCode = error.networkResponse.statusCode;
                            }
                            getErrorMsg(error, apicode, ahi, activity, ri, errorCode);
                        } catch (Exception e) {
                            AppHelper.showLogs("something_went_wrong");
                            AppHelper.showLogs(e.getMessage());
                            ahi.onFail(activity.getResources().getString(R.string.something_went_wrong), apicode);
                        }
                    } else {
                        ahi.onFail("error:" + apicode + activity.getResources().getString(R.string.something_went_wrong), apicode);
                    }
                }) {
                    @Override
                    protected Response<String> parseNetworkResponse(NetworkResponse response) {
                        // Same 401 and 404 handling as the before-login call, with the session
                        // clearing posted to the main thread.
                        if (response.statusCode == HttpsURLConnection.HTTP_UNAUTHORIZED) {
                            if (apicode == ApiCollection.Account.authenticate.getIntValue())
                                ahi.onFail("11", apicode);
                            else {
                                ContextCompat.getMainExecutor(activity).execute(() -> {
                                    AppHelper.clearSession(activity, true);
                                });
                            }
                        } else if (response.statusCode == HttpsURLConnection.HTTP_NOT_FOUND) {
                            ahi.onFail(activity.getResources().getString(R.string.not_found), apicode);
                        }
                        return super.parseNetworkResponse(response);
                    }

                    /**
                     * Passing some request headers
                     */
                    @Override
                    public Map<String, String> getHeaders() {
                        Map<String, String> params = new HashMap<String, String>();
                        if (SharedPref.getCacheBoolean(activity, "loggedin"))
                            params.put("Authorization", "Bearer " + SharedPref.getCacheData(activity, "id_token"));
                        String imeiString = "";
                        String deviceModel = "";
                        if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_PHONE_STATE}, 200);
                        } else {
                            imeiString = "" + AppHelper.getDeviceId(activity);
                            deviceModel = Build.MODEL;
                        }
                        params.put("deviceid", deviceModel + "-" + imeiString);
                        params.put("latitude", latitude);
                        params.put("build", "com.pelmelor.business");
                        params.put("longitude", longitude);
                        params.put("transactionMode", "M");
                        String versionName;
                        try {
                            versionName = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
                        } catch (PackageManager.NameNotFoundException e) {
                            AppHelper.showLogs(e.getMessage());
                            versionName = null;
                        }
                        params.put("appVersion", versionName);
                        params.put("agentId", "" + SharedPref.getInt(activity, "agentID"));
                        params.put("mobileNumber", "" + SharedPref.getCacheData(activity, "agentmob"));
                        AppHelper.showLogs(headersForLog(params));
                        return params;
                    }


                    @Override
                    public String getBodyContentType() {
                        return "application/json";
                    }

                    /**
                     * Passing some request body
                     */
                    @Override
                    public byte[] getBody() {
                        return requestBody.getBytes();
                    }
                };
                // Same timeout table as the before-login call. The separate 100 s tier for
                // initiateCmsRequest exists only in launchApiPOST.
                if (url.contains("aeps")) {
                    stringRequest.setRetryPolicy(new DefaultRetryPolicy(200000, 0, 1));
                } else {
                    if (apicode == ApiCollection.Agent.doFundTransfer.getIntValue() || apicode == ApiCollection.Agent.agentAcVerification.getIntValue() || apicode == ApiCollection.Agent.getmyverifiedaccount.getIntValue())
                        stringRequest.setRetryPolicy(new DefaultRetryPolicy(150000, 0, 1));
                    else
                        stringRequest.setRetryPolicy(new DefaultRetryPolicy(50000, 0, 1));
                }
                requestQueue.add(stringRequest);
            } else {
                AppHelper.ShowToast(activity, "no gps!");
                AppHelper.showPermissionNeeded(activity, ri);
                gpsTracker.showSettingsAlert();
            }
        } catch (Exception e) {
            AppHelper.ShowToast(activity, "exception " + e.getMessage());
            AppHelper.showLogs(e.getMessage());
        }
    }

    /**
     * Maps a Volley failure to exactly one branch, tested in order: status 404, status 424, then
     * the error's class. The order matters because in Volley NoConnectionError extends
     * NetworkError and ClientError extends ServerError, so each subclass is either tested earlier
     * or excluded from the wider test.
     */
    public static void getErrorMsg(VolleyError error, int apicode, ApiHitInterface ahi, Activity activity, RetryInternet ri, int errorCode) {
        // A null activity returns before any callback, so ahi hears nothing about the failure.
        if (activity == null) return;
        AppHelper.showLogs(error.getMessage() + " " + errorCode);
        AppHelper.showLogs(error.getCause() + " " + errorCode);
        AppHelper.showLogs(error.getMessage());
        // A 404 shows the no-internet dialog and also fails with the server-not-found text.
        if (errorCode == HttpsURLConnection.HTTP_NOT_FOUND) {
            AppHelper.showNoInternet(activity, ri);
            ahi.onFail(activity.getResources().getString(R.string.server_not_found), apicode);
        } else if (errorCode == 424) {
            ahi.onFail("" + errorCode, apicode);
        } else if (error instanceof NetworkError && !(error instanceof NoConnectionError)) {
            ahi.onFail(activity.getResources().getString(R.string.network_error), apicode);
        } else if (error instanceof ClientError) {
            ahi.onFail(activity.getResources().getString(R.string.client_error), apicode);
        } else if (error instanceof ServerError) {
            ahi.onFail(activity.getResources().getString(R.string.server_error), apicode);
        } else if (error instanceof AuthFailureError) {
            // An authentication failure reports "11" when no one is logged in or when the call is
            // authenticate itself. Otherwise the session is cleared and no onFail is sent.
            if (!SharedPref.getCacheBoolean(activity, "loggedin") || apicode == ApiCollection.Account.authenticate.getIntValue()) {
                ahi.onFail("11", apicode);
            } else {
                AppHelper.clearSession(activity, true);
            }
        } else if (error instanceof ParseError) {
            ahi.onFail(activity.getResources().getString(R.string.parse_error), apicode);
        } else if (error instanceof NoConnectionError) {
            AppHelper.showNoInternet(activity, ri);
            ahi.onFail(activity.getResources().getString(R.string.network_error), apicode);
        } else if (error instanceof TimeoutError) {
            AppHelper.showNoInternet(activity, ri);
            ahi.onFail(activity.getResources().getString(R.string.timeout_error), apicode);
        } else {
            // Any other VolleyError passes its own message, which can be null.
            ahi.onFail(error.getMessage(), apicode);
        }

    }

    /**
     * Encrypts requestBody into an encRequest JSON wrapper, decrypts the encResponse of the reply,
     * and times each call for analytics. It also stores a text outcome in the shared responsestr.
     * The value returned is responsestr as it stands once the request is queued; this call's own
     * outcome is written there later by the callbacks and is delivered through ahi.
     */
    public static String launchApiPOST(final String requestBody, final int apicode, String url, Activity activity, ApiHitInterface ahi, RetryInternet ri) {
        // activity is used here without a null check, so it must not be null.
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(activity);
        {
            // The application context's resources are used when available. Any failure while
            // opening the stream is swallowed, which leaves caInput as it was.
            try {
                Context context = activity.getApplicationContext();
                if (context != null) {
                    if (caCertificate == null) caInput = context.getResources().openRawResource(R.raw.ca);
                } else {
                    if (caCertificate == null) caInput = activity.getResources().openRawResource(R.raw.ca);
                }
            } catch (Exception e) {
            }
            AppHelper.showLogs(apicode + ": " + url + " requestBody:" + requestBody);

            GPSTracker gpsTracker = GPSTracker.getInstance();
            gpsTracker.setActivity(activity);
            gpsTracker.getLocation();
            // Coordinates are computed before the connectivity check, so they are read even when
            // no request is sent.
            final String latitude = "" + AppHelper.roundNineDecimals(gpsTracker.getLatitude());
            final String longitude = "" + AppHelper.roundNineDecimals(gpsTracker.getLongitude());
            if (AppHelper.isConnected(activity) && gpsTracker.getIsGPSTrackingEnabled()) {
                RequestQueue requestQueue = getRequestQueue(activity);
                // Start time in epoch milliseconds. Both listeners subtract it from the finish
                // time, so a start of 1000 and a finish of 1350 log a score of "350".
                final long startTime = System.currentTimeMillis();
                StringRequest stringRequest = new StringRequest(Request.Method.POST, url, response -> {
                    final long totalRequestTime = System.currentTimeMillis() - startTime;
                    Bundle bundle = new Bundle();
                    bundle.putString("success", "SUCCESS");
                    bundle.putString("method", "" + apicode);
                    bundle.putString("start_date", "" + startTime);
                    bundle.putString("end_date", "" + System.currentTimeMillis());
                    bundle.putString("score", "" + totalRequestTime);
                    // Each apicode gets its own event name, for example "apicode12", with the
                    // success flag and the start, end and elapsed milliseconds as string
                    // parameters.
                    mFirebaseAnalytics.logEvent("apicode" + apicode, bundle);
                    AppHelper.showLogs("totalRequestTime: " + totalRequestTime);
                    AppHelper.showLogs(apicode + ": " + response);
                    Gson gson = new Gson();
                    try {
                        // The reply must be JSON that Gson maps onto EncryptedReqModel. A reply
                        // Gson cannot map, or any exception from decryption, lands in the catch
                        // below.
                        EncryptedReqModel encryptedReqModel = gson.fromJson(response, EncryptedReqModel.class);
                        // The key is Constants.key when it is set, otherwise the value saved under
                        // "encryptedkey". getBody and decryptResponse make the same choice, so
                        // both directions use one key.
                        String keystr = Constants.key == null ? SharedPref.getData(activity, "encryptedkey") : Constants.key;
                        String decrypt = SymmetricEncrypter.decryptt(encryptedReqModel.getEncResponse(), keystr, activity);
                        AppHelper.showLogs(apicode + ": " + decrypt);
                        if(decrypt!=null){
                            // responsestr is set before the callback, so code run from onSuccess
                            // already sees the decrypted text.
                            responsestr = decrypt;
                            ahi.onSuccess(decrypt, apicode);
                        }else {
                            // A null result from decryptt stores a marker text and reports the
                            // generic failure, with "error:" and the apicode in front.
                            responsestr = "error in decryption";

                            ahi.onFail("error:" + apicode + activity.getResources().getString(R.string.something_went_wrong), apicode);
                        }

                    }catch (Exception e){
                        responsestr="error in response";
                        ahi.onFail("error:" + apicode + activity.getResources().getString(R.string.something_went_wrong), apicode);
                    }
                }, error -> {
                    final long totalRequestTime = System.currentTimeMillis() - startTime;
                    Bundle bundle = new Bundle();
                    bundle.putString("success", "ERROR");
                    bundle.putString("method", "" + apicode);
                    bundle.putString("start_date", "" + startTime);
                    bundle.putString("end_date", "" + System.currentTimeMillis());
                    bundle.putString("score", "" + totalRequestTime);
                    mFirebaseAnalytics.logEvent("apicode" + apicode, bundle);
                    AppHelper.showLogs("totalRequestTime: " + totalRequestTime);

                    if (error != null) {
                        try {
                            int errorCode = 0;
                            if (error.networkResponse != null) {
                                if (error.networkResponse.statusCode == HttpsURLConnection.HTTP_NOT_FOUND)
                                    errorCode = HttpsURLConnection.HTTP_NOT_FOUND;
                                else
                                    errorCode = error.networkResponse.statusCode;
                            }
                            // Stored before mapping, so responsestr reads "error" even when
                            // getErrorMsg clears the session without calling onFail.
                            responsestr = "error";
                            getErrorMsg(error, apicode, ahi, activity, ri, errorCode);
                        } catch (Exception e) {
                            AppHelper.showLogs("something_went_wrong");
                            AppHelper.ShowToast(activity, "something_went_wrong");
                            AppHelper.showLogs(e.getMessage());
                            responsestr = "error";
                            ahi.onFail("error:" + apicode + activity.getResources().getString(R.string.something_went_wrong), apicode);
                        }
                    } else {
                        responsestr = "error";
                        ahi.onFail("error:" + apicode + activity.getResources().getString(R.string.something_went_wrong), apicode);
                    }
                }) {
                    @Override
                    protected Response<String> parseNetworkResponse(NetworkResponse response) {
                        // Unlike the other launch methods, a 401 on a call other than authenticate
                        // calls clearSession directly on Volley's worker thread instead of through
                        // the main executor.
                        if (response.statusCode == HttpsURLConnection.HTTP_UNAUTHORIZED) {
                            if (apicode == ApiCollection.Account.authenticate.getIntValue()){
                                responsestr = "error";
                                ahi.onFail("11", apicode);
                            }else {
                                AppHelper.clearSession(activity, true);
                            }
                        } else if (response.statusCode == HttpsURLConnection.HTTP_NOT_FOUND) {
                            responsestr = activity.getResources().getString(R.string.not_found);
                            ahi.onFail(activity.getResources().getString(R.string.not_found), apicode);
                        }
                        return super.parseNetworkResponse(response);
                    }

                    /**
                     * Passing some request headers
                     */
                    @Override
                    public Map<String, String> getHeaders() {
                        Map<String, String> params = new HashMap<String, String>();
                        if (SharedPref.getCacheBoolean(activity, "loggedin"))
                            params.put("Authorization", "Bearer " + SharedPref.getCacheData(activity, "id_token"));
                        String imeiString = "";
                        String deviceModel = "";
                        if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_PHONE_STATE}, 200);
                        } else {
                            imeiString = "" + AppHelper.getDeviceId(activity);
                            deviceModel = Build.MODEL;
                        }
                        params.put("deviceid", deviceModel + "-" + imeiString);
                        params.put("latitude", latitude);
                        params.put("build", "com.pelmelor.business");
                        params.put("longitude", longitude);
                        params.put("transactionMode", "M");
                        try {
                            // A missing package record leaves appVersion out of the map rather
                            // than storing null.
                            params.put("appVersion", activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName);
                        } catch (PackageManager.NameNotFoundException e) {
                            AppHelper.showLogs(e.getMessage());
                        }
                        params.put("agentId", "" + SharedPref.getInt(activity, "agentID"));
                        params.put("mobileNumber", "" + SharedPref.getCacheData(activity, "agentmob"));
                        AppHelper.showLogs(headersForLog(params));
                        return params;
                    }


                    @Override
                    public String getBodyContentType() {
                        return "application/json";
                    }

                    /**
                     * Passing some request body
                     */
                    @Override
                    public byte[] getBody() {
                        // The body sent is {"encRequest": ciphertext}. If putting the value throws
                        // a JSONException, the exception is logged and the empty object "{}" is
                        // sent.
                        JSONObject jsonObject = new JSONObject();
                        try {
                            String keystr = Constants.key == null ? SharedPref.getData(activity, "encryptedkey") : Constants.key;
                            jsonObject.put("encRequest", SymmetricEncrypter.encryptt(requestBody, keystr, activity));
                        } catch (JSONException e) {
                            AppHelper.showLogs(e.getMessage());
                        }
                        return jsonObject.toString().getBytes();
                    }
                };
                // Adds a 100 s tier for initiateCmsRequest between the 150 s agent calls and the
                // 50 s default. An "aeps" URL still takes 200 s ahead of all of these.
                if (url.contains("aeps")) {
                    stringRequest.setRetryPolicy(new DefaultRetryPolicy(200000, 0, 1));
                } else {
                    if (apicode == ApiCollection.Agent.doFundTransfer.getIntValue() || apicode == ApiCollection.Agent.agentAcVerification.getIntValue() || apicode == ApiCollection.Agent.getmyverifiedaccount.getIntValue())
                        stringRequest.setRetryPolicy(new DefaultRetryPolicy(150000, 0, 1));
                    else if (apicode == ApiCollection.Agent.initiateCmsRequest.getIntValue()) {
                        stringRequest.setRetryPolicy(new DefaultRetryPolicy(100000, 0, 1));
                    } else
                        stringRequest.setRetryPolicy(new DefaultRetryPolicy(50000, 0, 1));
                }
                requestQueue.add(stringRequest);
            } else {
                AppHelper.ShowToast(activity, "no gps!");
                AppHelper.showPermissionNeeded(activity, ri);
                gpsTracker.showSettingsAlert();
            }
        }
       // Returned at once, before this call's listeners have run.
       return responsestr;
    }

    /**
     * Launch GET API; the encrypted response is decrypted before it is passed on
     */
    public static void launchApiGET(final int apicode, String url, Activity activity, ApiHitInterface ahi, RetryInternet ri) {
        // Same flow as launchApiPOST, but sent as a GET with no body. The reply is decrypted by
        // decryptResponse and the outcome written to responsestr, but the method returns nothing.
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance( activity );
        {
            // There is no try around this open, unlike launchApiPOST, so a failed resource open
            // propagates to the caller.
            if (caCertificate == null) caInput = activity.getResources().openRawResource(R.raw.ca);
            AppHelper.showLogs(apicode + ": " + url);
            GPSTracker gpsTracker = GPSTracker.getInstance();
            gpsTracker.setActivity(activity);
            gpsTracker.getLocation();
            final String latitude = "" + AppHelper.roundNineDecimals(gpsTracker.getLatitude());
            final String longitude = "" + AppHelper.roundNineDecimals(gpsTracker.getLongitude());
            if (AppHelper.isConnected(activity) && gpsTracker.getIsGPSTrackingEnabled()) {
                RequestQueue requestQueue = getRequestQueue(activity);
                final long startTime = System.currentTimeMillis();
                StringRequest stringRequest = new StringRequest(Request.Method.GET, url, response -> {
                    final long totalRequestTime = System.currentTimeMillis() - startTime;
                    Bundle bundle = new Bundle();
                    bundle.putString ( "success", "SUCCESS" );
                    bundle.putString ("method", ""+ apicode );
                    bundle.putString ("start_date", ""+startTime);
                    bundle.putString ("end_date", ""+System.currentTimeMillis());
                    bundle.putString ("score",""+totalRequestTime);
                    mFirebaseAnalytics.logEvent("apicode"+apicode,bundle);
                    AppHelper.showLogs("totalRequestTime: "+totalRequestTime);
                    AppHelper.showLogs(apicode + ": " + response);
                    String decrypt = decryptResponse(response, activity);
                    AppHelper.showLogs(apicode + ": " + decrypt);
                    // A null result means the reply was not the encrypted shape or did not
                    // decrypt, and it is reported through onFail instead of onSuccess.
                    if(decrypt!=null){
                        responsestr = decrypt;
                        ahi.onSuccess(decrypt, apicode);
                    }else {
                        responsestr = "error in decryption";
                        ahi.onFail("error:" + apicode + activity.getResources().getString(R.string.something_went_wrong), apicode);
                    }
                }, error -> {
                    final long totalRequestTime = System.currentTimeMillis() - startTime;
                    Bundle bundle = new Bundle();
                    bundle.putString ( "success", "ERROR" );
                    bundle.putString ("method", ""+ apicode );
                    bundle.putString ("start_date", ""+startTime);
                    bundle.putString ("end_date", ""+System.currentTimeMillis());
                    bundle.putString ("score",""+totalRequestTime);
                    mFirebaseAnalytics.logEvent("apicode"+apicode,bundle);
                    AppHelper.showLogs("totalRequestTime: "+totalRequestTime);
                    if (error != null) {
                        try {
                            int errorCode = 0;
                            if (error.networkResponse != null) {
                                if (error.networkResponse.statusCode == HttpsURLConnection.HTTP_NOT_FOUND)
                                    errorCode = HttpsURLConnection.HTTP_NOT_FOUND;
                                else
                                    errorCode = error.networkResponse.statusCode;
                            }
                            getErrorMsg(error, apicode, ahi, activity, ri, errorCode);
                        } catch (Exception e) {
                            AppHelper.showLogs(e.getMessage());
                            ahi.onFail("error:" + apicode + activity.getResources().getString(R.string.something_went_wrong), apicode);
                        }
                    } else {
                        ahi.onFail("error:" + apicode + activity.getResources().getString(R.string.something_went_wrong), apicode);
                    }
                }) {
                    @Override
                    protected Response<String> parseNetworkResponse(NetworkResponse response) {
                        int statusCode = response.statusCode;
                        // Any 401 clears the session, including one on the authenticate call, and
                        // this hook sends no onFail.
                        if (statusCode == HttpsURLConnection.HTTP_UNAUTHORIZED) {
                            AppHelper.clearSession(activity, true);
                        }
                        return super.parseNetworkResponse(response);
                    }

                    /**
                     * Passing some request headers
                     */
                    @Override
                    public Map<String, String> getHeaders() {
                        Map<String, String> params = new HashMap<String, String>();
                        String imeiString = "";
                        String deviceModel = "";
                        if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_PHONE_STATE}, 200);
                        } else {
                            imeiString = "" + AppHelper.getDeviceId(activity);
                            deviceModel = Build.MODEL;
                        }
                        {
                            // The bearer header is always added here, even when the loggedin flag
                            // that the POST methods check is not set.
                            params.put("Authorization", "Bearer " + SharedPref.getCacheData(activity, "id_token"));
                            params.put("deviceid", deviceModel + "-" + imeiString);
                            params.put("build", "com.pelmelor.business");
                            params.put("latitude", latitude);
                            params.put("longitude", longitude);
                            params.put("transactionMode", "M");
                            try {
                                params.put("appVersion", activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName);
                            } catch (PackageManager.NameNotFoundException e) {
                                AppHelper.showLogs(e.getMessage());
                            }
                            params.put("agentId", "" + SharedPref.getInt(activity, "agentID"));

                            String mobstr = SharedPref.getCacheData(activity, "agentmob");
                            params.put("mobileNumber", "" + mobstr);
                            AppHelper.showLogs("launchApiGET getHeaders mobileNumber" + mobstr);

                            AppHelper.showLogs(headersForLog(params));
                        }
                        return params;
                    }
                    // There is no getBody override, so StringRequest sends no body for this GET;
                    // the content type is still declared.
                    @Override
                    public String getBodyContentType() {
                        return "application/json";
                    }
                };
                if (url.contains("aeps")) {
                    stringRequest.setRetryPolicy(new DefaultRetryPolicy(200000, 0, 1));
                } else {
                    if (apicode == ApiCollection.Agent.doFundTransfer.getIntValue() || apicode == ApiCollection.Agent.agentAcVerification.getIntValue() || apicode == ApiCollection.Agent.getmyverifiedaccount.getIntValue())
                        stringRequest.setRetryPolicy(new DefaultRetryPolicy(150000, 0, 1));
                    else
                        stringRequest.setRetryPolicy(new DefaultRetryPolicy(50000, 0, 1));
                }
                requestQueue.add(stringRequest);
            } else {
                AppHelper.ShowToast(activity, "no gps!");
                AppHelper.showPermissionNeeded(activity, ri);
                gpsTracker.showSettingsAlert();
            }
        }
    }

    /**
     * The decrypted body of an encrypted reply, or null when the body is not that JSON or does not
     * decrypt
     */
    private static String decryptResponse(String response, Activity activity) {
        try {
            // Resolves the key the same way as launchApiPOST. Any exception, including a Gson
            // parse failure or a null model, becomes a null result for the caller to report.
            String keystr = Constants.key == null ? SharedPref.getData(activity, "encryptedkey") : Constants.key;
            EncryptedReqModel encryptedReqModel = new Gson().fromJson(response, EncryptedReqModel.class);
            return SymmetricEncrypter.decryptt(encryptedReqModel.getEncResponse(), keystr, activity);
        } catch (Exception e) {
            AppHelper.showLogs(e.getMessage());
            return null;
        }
    }

    /**
     * One queue for all calls, bound to the application context
     */
    private static RequestQueue sharedRequestQueue;

    /**
     * Creates the single queue on first use. It is synchronized so that two first calls on
     * different threads cannot each create a queue, and it uses the application context so the
     * queue does not hold the activity passed in.
     */
    private static synchronized RequestQueue getRequestQueue(Context context) {
        if (sharedRequestQueue == null) {
            // The custom hurlStack is passed here, so every request on the queue opens its
            // connection through that stack's createConnection.
            sharedRequestQueue = Volley.newRequestQueue(context.getApplicationContext(), hurlStack);
        }
        return sharedRequestQueue;
    }

    /**
     * Header map as text for logging, without the bearer token
     */
    private static String headersForLog(Map<String, String> params) {
        // Works on a copy, so the Authorization entry is removed only from the logged text and the
        // map returned to Volley keeps it.
        Map<String, String> copy = new HashMap<String, String>(params);
        copy.remove("Authorization");
        return copy.toString();
    }

    /**
     * Custom HurlStack  to trust my certificates
     */
    static final HurlStack hurlStack = new HurlStack() {

        @Override
        protected HttpURLConnection createConnection(URL url) throws IOException {
            // URLs must be https, since the cast to HttpsURLConnection fails for a plain http
            // connection. If building the socket factory or the verifier throws, the error is
            // logged and the connection keeps the platform's default TLS settings.
            HttpsURLConnection httpsURLConnection = (HttpsURLConnection) super.createConnection(url);
            try {
                httpsURLConnection.setSSLSocketFactory(getSSLSocketFactory());
                httpsURLConnection.setHostnameVerifier(getHostnameVerifier());
            } catch (Exception e) {
                AppHelper.showLogs(e.getMessage());
            }
            return httpsURLConnection;
        }
    };

    private static HostnameVerifier getHostnameVerifier() {

        // The returned verifier ignores the hostname argument. It asks the platform's default
        // verifier whether the session matches one fixed wildcard name.
        return (hostname, session) -> {
            HostnameVerifier hv =
                    HttpsURLConnection.getDefaultHostnameVerifier();
            return hv.verify("*.payments-api.example", session);
        };
    }

    private static TrustManager[] getWrappedTrustManagers(TrustManager[] trustManagers) {
        // Wraps the first trust manager from the factory, which must be an X509TrustManager or the
        // cast throws. Only this one wrapped manager is returned.
        final X509TrustManager originalTrustManager = (X509TrustManager) trustManagers[0];

        return new TrustManager[]{
                new X509TrustManager() {
                    @Override
                    public X509Certificate[] getAcceptedIssuers() {
                        return originalTrustManager.getAcceptedIssuers();
                    }

                    @Override
                    public void checkClientTrusted(X509Certificate[] certs, String authType) {
                        // With certificates present, only the first one's validity period is
                        // checked. A null or empty chain goes to the wrapped manager, and a
                        // CertificateException from either path is logged rather than thrown.
                        try {
                            if (certs != null && certs.length > 0) {
                                certs[0].checkValidity();
                            } else {
                                originalTrustManager.checkClientTrusted(certs, authType);
                            }
                        } catch (CertificateException e) {
                            Log.w("checkClientTrusted", e.toString());
                        }
                    }

                    @Override
                    public void checkServerTrusted(X509Certificate[] certs, String authType) throws CertificateException {
                        // Checks the leaf's date range first, so an expired or not-yet-valid leaf
                        // fails with that exception before the chain check runs.
                        if (certs != null && certs.length > 0) {
                            certs[0].checkValidity();
                        }
                        // The chain must lead to the bundled CA
                        originalTrustManager.checkServerTrusted(certs, authType);
                    }
                }
        };
    }

    /**
     * The CA, read from caInput once and kept: the stream serves one read only, and requests run
     * side by side, each connection asking for a factory.
     */
    private static Certificate caCertificate;

    /**
     * Builds a new socket factory on every call. It parses the CA from caInput on first use,
     * stores it in an empty BKS keystore under alias "ca", wraps the resulting trust managers, and
     * returns a TLSv1.3 factory. The method is synchronized so concurrent connections cannot both
     * read the one-shot stream, and a launch method must have opened caInput before the first
     * call.
     */
    private static synchronized SSLSocketFactory getSSLSocketFactory() throws CertificateException, KeyStoreException, IOException, NoSuchAlgorithmException, KeyManagementException {
        CertificateFactory cf = CertificateFactory.getInstance("X.509");
        if (caCertificate == null) {
            try {
                caCertificate = cf.generateCertificate(caInput);
            } finally {
                // The stream is closed even when parsing fails. caCertificate then stays null, so
                // a later launch reopens the stream and the next connection tries again.
                caInput.close();
            }
        }
        Certificate ca = caCertificate;

        // Create a KeyStore containing our trusted CAs
        KeyStore keyStore = KeyStore.getInstance("BKS");
        // load(null, null) initializes an empty keystore, which is required before any entry can
        // be set.
        keyStore.load(null, null);
        keyStore.setCertificateEntry("ca", ca);

        // Create a TrustManager that trusts the CAs in our KeyStore
        String tmfAlgorithm = TrustManagerFactory.getDefaultAlgorithm();
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(tmfAlgorithm);
        // The trust managers from this factory accept only chains that end at the bundled CA
        // entry.
        tmf.init(keyStore);


        TrustManager[] trustManagers = tmf.getTrustManagers();
        TrustManager[] wrappedTrustManagers = getWrappedTrustManagers(trustManagers);

        // Create an SSLContext that uses our TrustManager
        SSLContext context = SSLContext.getInstance("TLSv1.3");
        // No key managers are given, so no client certificate is presented, and the null random
        // argument selects the default source.
        context.init(null, wrappedTrustManagers, null);
        return context.getSocketFactory();
    }
}
