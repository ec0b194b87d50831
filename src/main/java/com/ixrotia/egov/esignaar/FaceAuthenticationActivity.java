/*
 * Runs an Aadhaar face-authentication step for eSign and returns the service's reply to the
 * calling activity. onCreate first builds a decrypting cipher, and every request parameter name,
 * intent extra key and response field name is later produced by cipher.doFinal on a resource
 * string, so initViews, submitRequest and finishWithResult all rely on it. A valid number plus
 * ticked consent enables the auth button, which launches an external face-capture app. A
 * successful capture enables submit, and submit or cancel posts the data. The response handler
 * ends in finishWithResult, which sets result code 5000 and finishes.
 */
package com.ixrotia.egov.esignaar;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.security.Key;
import java.util.HashMap;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONObject;
import org.json.XML;

/**
 * Acts as the click listener only for the submit and cancel buttons registered in initViews;
 * authButton gets its own anonymous listener in onCreate.
 */
public class FaceAuthenticationActivity extends BaseActivity implements OnClickListener {

    public EditText aadhaarEditText;
    public TextView adhaarTextView;

    public CheckBox consentCheckBox;
    public Button authButton;
    public Button submitButton;
    public Button cancelButton;

    public int attemptCount = 0;
    public final int fixedOne = 1;

    public String message = "";
    public String clientId = "";
    public String sessionId = "";
    public String requestType = "";
    public String environment = "";
    /**
     * Holds a single space until onActivityResult stores the capture reply, so a cancel request
     * sent before any capture carries that space as the capture value.
     */
    public String captureResponse = " ";

    public String extraText = "";
    public String errorMessage = "";
    public String errorCode = "";
    /**
     * Counts replies whose status field is "0" across all submits of this instance; the cutoff in
     * submitRequest compares against the literal 3, while maxAttempts only feeds the
     * remaining-attempts figure shown to the user.
     */
    public int invalidAttempts = 0;
    public int maxAttempts = 3;
    public String callerId = null;


    /**
     * Stays "NA" unless the launching intent's extras contain the decoded mode key.
     */
    public String mode = "NA";


    public String keyString = null;
    public Key secretKey = null;
    /**
     * Built once in onCreate; if setup throws, it stays null and each later doFinal call throws
     * inside the surrounding catch blocks, leaving the affected values at their defaults.
     */
    public Cipher cipher = null;

    /**
     * A random UUID fixed for the life of this activity instance, so every capture started from
     * this screen embeds the same txnId.
     */
    public String transactionId = UUID.randomUUID().toString();
    public String language = "en";

    /**
     * Leaving the back key empty means the screen closes only through finishWithResult.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_face_authentication);
        // This parse sits outside the try block, so a non-numeric resource makes onCreate throw
        // rather than continue.
        keyOffset = Integer.parseInt(getResources().getString(R.string.n405f0ffcd4afa4d88b71f405f0ff405f0ffbb6c3854e097f8aa89a3c9ebc31405f0ffcd4afa4d888d65dd4405f0ffcd4afa4d88fbe561160f5ce2Kf));
        try {
            // The key is a slice of a resource string; the cipher decodes the encrypted resource keys
            keyString = getResources().getString(R.string.b71fbb6c3854e097f8aa89a3c9ebc318d65dd4405f0ffcd4afa4d88fbe561160f5ce2Kf);
            // The slice runs from keyOffset up to keyLengthFactor * keyOffset, giving
            // (keyLengthFactor - 1) * keyOffset characters; with an offset of 8 and a factor of 3,
            // for instance, characters 8 through 23 would form a 16-byte key.
            keyString = keyString.substring(keyOffset, keyLengthFactor * keyOffset);
            // getBytes uses the platform default charset. The same resource string names both the
            // key algorithm here and the cipher transformation on the next line.
            secretKey = new SecretKeySpec(keyString.getBytes(), getResources().getString(R.string.afa4d88b71f405f0ff405f0ffbb6c3854e097f8aa89a3c9ebc31405f0ffcd4afa4d888d65dd4405f0ffcd4afa4d88fbe561160f5ce2Kf));
            cipher = Cipher.getInstance(getResources().getString(R.string.afa4d88b71f405f0ff405f0ffbb6c3854e097f8aa89a3c9ebc31405f0ffcd4afa4d888d65dd4405f0ffcd4afa4d88fbe561160f5ce2Kf));
            // The cipher is initialised once for decryption only; doFinal returns it to this
            // initialised state, so the one instance is reused for every later decode.
            cipher.init(Cipher.DECRYPT_MODE, secretKey);
        } catch (Throwable e) {
            e.printStackTrace();
        }

        // initViews must run after the cipher is ready because it decodes the intent extra keys.
        initViews();


        // A prefilled number is shown locked, so the text watcher below never fires from user
        // edits.
        if (isAadhaarPrefilled) {
            aadhaarEditText.setText(prefilledAadhaar);
            aadhaarEditText.setEnabled(false);
        }

        aadhaarEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() != 0) {
                    // Lengths below 12 or from 13 to 15 reset the consent state, while exactly 12,
                    // exactly 16 or more than 16 leave it alone. Typing an eleventh digit unticks
                    // the box; a twelfth leaves it as it is.
                    if (s.toString().length() > 12 && s.toString().length() < 16 || s.toString().length() < 12) {
                        // Unticking a ticked box fires the consent listener below, which then
                        // reports the number as invalid; re-enabling the box undoes the lock
                        // applied on a valid consent.
                        consentCheckBox.setChecked(false);
                        authButton.setEnabled(false);
                        consentCheckBox.setEnabled(true);
                    }
                }
            }
        });

        consentCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                String msg = "";
                if (TextUtils.isEmpty(aadhaarEditText.getText().toString())) {
                    consentCheckBox.setChecked(false);
                    authButton.setEnabled(false);
                    msg = getResources().getString(R.string.enteraadharvid);
                } else {
                    // A number is accepted only if it passes the Verhoeff checksum and is exactly
                    // 12 or 16 characters long; failing either clears the tick.
                    if ((com.pelmelor.business.Utils.VerhoeffAlgorithm.validateVerhoeff(aadhaarEditText.getText().toString()) && (aadhaarEditText.getText().toString().length() == 12
                            || aadhaarEditText.getText().toString().length() == 16))) {
                        if (isChecked) {
                            // Consent cannot be withdrawn once given: the box is locked and the
                            // auth button enabled, and the early return skips the message at the
                            // end.
                            consentCheckBox.setEnabled(false);
                            authButton.setEnabled(true);
                            return;
                        } else {
                            authButton.setEnabled(false);
                            msg = "Please agree all the conditions.";
                        }
                    } else {
                        // Clearing the tick here re-enters this listener with isChecked false; the
                        // nested pass stops because a second setChecked(false) produces no state
                        // change.
                        consentCheckBox.setChecked(false);
                        msg = getResources().getString(R.string.validenteraadharvid);
                    }
                }

                displayMessage(msg);
            }
        });


        authButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without camera permission the request goes out first, and
                // onRequestPermissionsResult starts the capture once it is granted.
                if (hasCameraPermission()) {
                    startFaceCapture();
                } else {
                    requestCameraPermission();
                }
            }
        });

        // Auth stays disabled until the consent listener enables it.
        authButton.setEnabled(false);
    }


    /**
     * Shows the errorMessage set by submitRequest. OK disables submit, so the user has to capture
     * again, since only a successful capture in onActivityResult re-enables it.
     */
    public void showInvalidAttemptDialog(int maxAttempts, int remainingAttempts) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        AlertDialog alert = alertDialog.create();
        alert.setMessage(errorMessage);
        alert.setCanceledOnTouchOutside(false);

        alert.setButton(AlertDialog.BUTTON_NEUTRAL, "OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                submitButton.setEnabled(false);
                dialog.dismiss();
            }
        });

        alert.show();
        Toast.makeText(this, "Total invalid Biometric Attempts : " + maxAttempts + " and Attempts Remaining : " + remainingAttempts, Toast.LENGTH_SHORT).show();
    }

    public final void dismissDialog(ProgressDialog progressDialog) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * reqType "1" is a sign request and "2" a cancel, as set in onClick. A progress dialog blocks
     * the screen until a response or error handler dismisses it.
     */
    public void submitRequest(final String reqType, String message) {
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setTitle(message);
        progressDialog.setMessage(getResources().getString(R.string.loding));
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.show();

        // The response listener reads the requestType field, not reqType, so it must be set before
        // the request is queued.
        requestType = reqType;
        Map<String, String> params = new HashMap<String, String>();
        // Puts six entries: clientId, sessionId, the entered number, the request type, the capture
        // reply, and a fixed value decoded from a resource. If any decode throws, the remaining
        // entries are skipped and the request goes out with a partial map.
        try {
            params.put(new String(cipher.doFinal(decodeBytes(getResources().getString(R.string.n16f27fdc0c7b3685642e4b76cf528bd7)))), clientId);
            params.put(new String(cipher.doFinal(decodeBytes(getResources().getString(R.string.n1c7911f1c75e50ddf3c559dcca8e0f2b)))), sessionId);
            params.put(new String(cipher.doFinal(decodeBytes(getResources().getString(R.string.n1ccd1497b8804dc034bafb4f646f3da2)))), aadhaarEditText.getText().toString());
            params.put(new String(cipher.doFinal(decodeBytes(getResources().getString(R.string.n2335314313a1d742e15c4dcb751e4d9e)))), requestType);
            params.put(new String(cipher.doFinal(decodeBytes(getResources().getString(R.string.f_pd_20d61a0bc41b3dee43191465ef4b53d1)))), captureResponse);
            params.put(new String(cipher.doFinal(decodeBytes(getResources().getString(R.string.f_a_cbb6b12854cabf96ba0549fe0af9dfba)))), new String(cipher.doFinal(decodeBytes(getResources().getString(R.string.f_f_a4f49e3d84ef371914cfda82feaa59ac)))));
        } catch (Throwable e) {
            e.printStackTrace();
        }

        StringRequest stringRequest = new StringRequest(Request.Method.POST, serviceUrl,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            // Any reply that does not contain the substring "xml" is treated as a
                            // failure and returns the generic error text to the caller.
                            if (response != null && !response.isEmpty()
                                    && response.length() != 0 && response.contains("xml")) {
                                // A cancel request returns the raw reply to the caller without
                                // inspecting its content.
                                if (requestType.equals("2")) {
                                    finishWithResult(response);
                                    displayMessage(getResources().getString(R.string.cancelbtn));
                                    dismissDialog(progressDialog);
                                } else {
                                    String esignJson = "";
                                    // The reply XML is converted to JSON, and the status, message
                                    // and code are read from the same nested object, each under a
                                    // decoded field name.
                                    JSONObject xmlJSONObj = XML.toJSONObject(response);
                                    try {
                                        esignJson = xmlJSONObj.getJSONObject(new String(cipher.doFinal(decodeBytes(getResources().getString(R.string.n0a66a0713f3c2f1f6f733998b2efba93))))).getString(new String(cipher.doFinal(decodeBytes(getResources().getString(R.string.ne21ccb3d6b6387623724fa9b149190de)))));
                                        errorMessage = new String(xmlJSONObj.getJSONObject(new String(cipher.doFinal(decodeBytes(getResources().getString(R.string.n0a66a0713f3c2f1f6f733998b2efba93))))).getString(new String(cipher.doFinal(decodeBytes(getResources().getString(R.string.n6fc762d02a9c0ab3539925ae1766082b))))));
                                        errorCode = new String(xmlJSONObj.getJSONObject(new String(cipher.doFinal(decodeBytes(getResources().getString(R.string.n0a66a0713f3c2f1f6f733998b2efba93))))).getString(new String(cipher.doFinal(decodeBytes(getResources().getString(R.string.n01ae87ec52edc1b94726f739b2b058bd))))));

                                    } catch (Throwable e) {
                                        e.printStackTrace();
                                    }
                                    // Status "0" marks a failed attempt. Once three have
                                    // accumulated, the raw reply goes back to the caller and the
                                    // screen closes.
                                    if (esignJson.equalsIgnoreCase("0")) {
                                        invalidAttempts = invalidAttempts + 1;
                                        if (invalidAttempts >= 3) {
                                            dismissDialog(progressDialog);
                                            finishWithResult(response);
                                            return;
                                        }
                                        int remAttempts = maxAttempts - invalidAttempts;
                                        // Only codes 300 and 800 allow another try. For example, a
                                        // first failure with code 300 gives invalidAttempts 1 and
                                        // a remaining count of 3 - 1 = 2, shown in the dialog,
                                        // while any other code ends the screen at once.
                                        if (errorCode.equalsIgnoreCase("300") || errorCode.equalsIgnoreCase("800")) {
                                            dismissDialog(progressDialog);
                                            showInvalidAttemptDialog(maxAttempts, remAttempts);
                                        } else {
                                            dismissDialog(progressDialog);
                                            finishWithResult(response);
                                            displayMessage(errorMessage);
                                        }

                                    } else {
                                        // Any status other than "0" is reported as a successful
                                        // eSign, and the reply is returned.
                                        dismissDialog(progressDialog);
                                        finishWithResult(response);
                                        displayMessage(getResources().getString(R.string.eSignsuccessfullforgiveninputxmlrequest));
                                    }
                                }
                            } else {
                                dismissDialog(progressDialog);
                                finishWithResult(getResources().getString(R.string.Somethingwentwrong));
                            }
                        } catch (Throwable e) {
                            e.printStackTrace();
                            dismissDialog(progressDialog);
                            finishWithResult(getResources().getString(R.string.Somethingwentwrong));
                        }
                    }

                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                dismissDialog(progressDialog);
                if (error instanceof NetworkError) {
                    finishWithResult(getResources().getString(R.string.Somethingwentwrongfornetwork));
                    // Indicates that there was a network error when performing a Volley request.
                } else if (error instanceof TimeoutError) {
                    finishWithResult(getResources().getString(R.string.Timeoutforconnectionexceeded));
                    // Indicates that the server did not send complete HTTP response within the DefaultRetryPolicy.
                } else {
                    finishWithResult(getResources().getString(R.string.Somethingwentwrong));
                }
            }
        }
        ) {

            // Volley form-encodes this map as the POST body sent to serviceUrl.
            @Override
            public Map<String, String> getParams() throws AuthFailureError {
                return params;
            }
        };
        // Each call creates its own request queue.
        RequestQueue requestQueue = Volley.newRequestQueue(this);

        // Each try may wait up to 300000 ms (five minutes). A backoff multiplier of 0 keeps that
        // timeout unchanged for the default number of retries.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(300000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, 0.0f));

        requestQueue.add(stringRequest);
    }

    /**
     * Called from initViews with the cleaned terms text; the dialog cannot be closed by touching
     * outside it.
     */
    public final void showTermsDialog(String message) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        AlertDialog alert = alertDialog.create();
        alert.setTitle("Terms & Conditions");
        alert.setCanceledOnTouchOutside(false);
        alert.setMessage(message);

        alert.setButton(AlertDialog.BUTTON_NEUTRAL, "OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        alert.show();
    }


    /**
     * Concatenating with "" turns a null message into the text "null" instead of throwing.
     */
    public void showMessage(String message) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        AlertDialog alert = alertDialog.create();
        alert.setMessage("" + message);
        alert.setCanceledOnTouchOutside(false);
        alert.setButton(AlertDialog.BUTTON_NEUTRAL, "OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        alert.show();
    }

    public final boolean hasCameraPermission() {
        return ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Request code 1 is not checked in onRequestPermissionsResult, which reacts to any permission
     * result.
     */
    public final void requestCameraPermission() {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 1);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Granting starts the capture straight away; a denial asks again immediately.
        if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startFaceCapture();
        } else {
            requestCameraPermission();
        }
    }

    public final String buildPidOptionsXml() {
        // env becomes "P" only for a case-insensitive "PROD"; any other value, including null,
        // gives "PP".
        String envCode = (environment != null && environment.equalsIgnoreCase("PROD")) ? "P" : "PP";
        // Builds the PidOptions request for the capture app: pidVer 2.0, a fixed wadh value, empty
        // count and type attributes, and custom params carrying transactionId, the purpose "eSign"
        // and language, all inserted into the XML as they are.
        return "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n" +
                "<PidOptions ver=\"1.0\" env=\"" + envCode + "\">\n" +
                "   <Opts fCount=\"\" fType=\"\" iCount=\"\" iType=\"\" pCount=\"\" pType=\"\" format=\"\" pidVer=\"2.0\" " +
                "timeout=\"\" otp=\"\" wadh=\"sgydIC09zzy6f8Lb3xaAqzKquKe9lFcNR9uTvYxFp+A=\" posh=\"\"/>\n" +
                "   <CustOpts>\n" +
                "      <Param name=\"txnId\" value=\"" + transactionId + "\"/>\n" +
                "      <Param name=\"purpose\" value=\"eSign\"/>\n" +
                "      <Param name=\"language\" value=\"" + language + "\"/>\n" +
                "   </CustOpts>\n" +
                "</PidOptions>";
    }

    public final void startFaceCapture() {
        // The intent action selects the face-capture service, with the PidOptions XML passed in
        // the "request" extra; request code 123 is matched in onActivityResult.
        Intent intent = new Intent("in.gov.uidai.rdservice.face.CAPTURE");
        intent.putExtra("request", buildPidOptionsXml());
        startActivityForResult(intent, 123);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Replies with any other request code, or without RESULT_OK, are ignored, and
        // captureResponse keeps its previous value.
        if (resultCode == Activity.RESULT_OK && requestCode == 123) {
            // Overwritten on every OK reply, including failed captures, so the next request sends
            // whatever the latest capture returned.
            captureResponse = data.getStringExtra("response");
            try {
                if (captureResponse != null && !captureResponse.isEmpty()) {
                    // Success is detected by the literal substring errCode="0" rather than by
                    // parsing; only that path enables submit.
                    if (captureResponse.contains("errCode=\"0\"")) {
                        showMessage("Face Captured Successfully. Please click Ok to continue.");
                        submitButton.setEnabled(true);
                    } else {
                        try {
                            // On failure, errInfo and errCode are read from PidData/Resp and
                            // shown; a reply without that structure is only logged.
                            JSONObject jsonPidData = XML.toJSONObject(captureResponse).getJSONObject("PidData").getJSONObject("Resp");
                            String error_msg = jsonPidData.getString("errInfo");
                            String errorCode = jsonPidData.getString("errCode");
                            showMessage("Error Code -: " + errorCode + "\nError Message -: " + error_msg);
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    showMessage("Face Capturing is not available.");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns the reply under a decoded extra key with result code 5000 rather than RESULT_OK. If
     * decoding the key throws, the activity neither sets a result nor finishes.
     */
    public final void finishWithResult(String response) {
        try {
            Intent i = new Intent();
            i.putExtra(new String(cipher.doFinal(decodeBytes(getResources().getString(R.string.n262f6be2018ae99d5125822e2c4241fe3c5e5d5179e1b355ebc98154bdd95ef0)))), response);
            setResult(5000, i);
            finish();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public final void initViews() {
        aadhaarEditText = (EditText) findViewById(R.id.otp_aadhaar);
        adhaarTextView = (TextView) findViewById(R.id.txt_adhaarText);
        submitButton = (Button) findViewById(R.id.buttonsubmit);
        cancelButton = (Button) findViewById(R.id.buttoncancel);
        consentCheckBox = (CheckBox) findViewById(R.id.checkbox_consentIris);
        authButton = (Button) findViewById(R.id.AuthBtn);

        submitButton = (Button) findViewById(R.id.buttonsubmit);
        cancelButton = (Button) findViewById(R.id.buttoncancel);

        submitButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);

        // Submit stays disabled until onActivityResult sees a successful capture.
        submitButton.setEnabled(false);

        try {
            // Reads the caller id, environment, mode, terms text, client id and session id from
            // the launching intent. A failure part-way through leaves the later fields at their
            // defaults.
            callerId = getIntent().getStringExtra(new String(cipher.doFinal(decodeBytes(getResources().getString(R.string.n0fb405858a246a14e79e325ec52bd6bf5d6cbee1b0b6dab4e949db563554cff9)))));
            environment = getIntent().getStringExtra(new String(cipher.doFinal(decodeBytes(getResources().getString(R.string.n4a761a8a5ed458635e70b25419c97627)))));
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                mode = bundle.containsKey(new String(cipher.doFinal(decodeBytes(getResources().getString(R.string.nd961c5428e915e5a83ca5401f8f953f2))))) ? bundle.getString(new String(cipher.doFinal(decodeBytes(getResources().getString(R.string.nd961c5428e915e5a83ca5401f8f953f2))))) : "NA";
            }
            message = getIntent().getStringExtra(new String(cipher.doFinal(decodeBytes(getResources().getString(R.string.n0fdcd355f1e769b60910fc8fb72f5ce1)))));
            clientId = getIntent().getStringExtra(new String(cipher.doFinal(decodeBytes(getResources().getString(R.string.n39a642b94c3cb81529a43b45c5d4147f)))));
            sessionId = getIntent().getStringExtra(new String(cipher.doFinal(decodeBytes(getResources().getString(R.string.n8b296e11dfa2587332551af1eff3d9e4)))));
        } catch (Throwable e) {
            e.printStackTrace();
        }
        // Strips <b>, <br> and </b>. StringTokenizer treats each '^' as a delimiter and drops
        // empty tokens, so "A^^B" becomes "\nA\nB".
        String messageBuilder = "";
        if (!isNullOrEmpty(message)) {
            message = message.replace("<b>", "");
            message = message.replace("<br>", "");
            message = message.replace("</b>", "");
            StringTokenizer tokenizer = new StringTokenizer(message.trim(), "^^");
            while (tokenizer.hasMoreTokens()) {
                messageBuilder += "\n" + tokenizer.nextToken();
            }
        }

        // The terms dialog appears even when the text is empty.
        showTermsDialog(messageBuilder);
        // On large screens, heights are set to 60 pixels and margins adjusted in pixels; the casts
        // below require each view's parent to be a LinearLayout.
        if (Configuration.SCREENLAYOUT_SIZE_LARGE == (getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)) {
            aadhaarEditText.getLayoutParams().height = 60;
            submitButton.getLayoutParams().height = 60;
            cancelButton.getLayoutParams().height = 60;
            consentCheckBox.getLayoutParams().height = 60;
            authButton.getLayoutParams().height = 60;
            submitButton.getLayoutParams().height = 60;
            cancelButton.getLayoutParams().height = 60;
            consentCheckBox.getLayoutParams().height = 60;

            LinearLayout.LayoutParams p1 = (LinearLayout.LayoutParams) adhaarTextView.getLayoutParams();
            p1.setMargins(50, 25, 0, 0);
            adhaarTextView.setLayoutParams(p1);

            LinearLayout.LayoutParams p2 = (LinearLayout.LayoutParams) aadhaarEditText.getLayoutParams();
            p2.setMargins(25, 25, 50, 25);
            aadhaarEditText.setLayoutParams(p2);

            adhaarTextView.setGravity(Gravity.CENTER);

            LinearLayout.LayoutParams p4 = (LinearLayout.LayoutParams) authButton.getLayoutParams();
            p4.setMargins(100, 25, 100, 0);
            authButton.setLayoutParams(p4);

            LinearLayout.LayoutParams p5 = (LinearLayout.LayoutParams) submitButton.getLayoutParams();
            p5.setMargins(50, 30, 25, 0);
            submitButton.setLayoutParams(p5);

            LinearLayout.LayoutParams p6 = (LinearLayout.LayoutParams) cancelButton.getLayoutParams();
            p6.setMargins(0, 30, 50, 0);
            cancelButton.setLayoutParams(p6);

            LinearLayout.LayoutParams p7 = (LinearLayout.LayoutParams) consentCheckBox.getLayoutParams();
            p7.setMargins(40, 0, 0, 0);
            consentCheckBox.setLayoutParams(p7);
        }
    }

    /**
     * Both buttons need network access before submitRequest is called. Submit sends type "1" and
     * cancel sends type "2"; without network, only a message is shown.
     */
    @Override
    public void onClick(View v) {
        String type = "";
        String message = "";
        int id = v.getId();
        if (id == R.id.buttonsubmit) {
            if (isNetworkAvailable()) {
                type = "1";
                message = getResources().getString(R.string.esignprogress);
                submitRequest(type, message);
            } else {
                displayMessage(getResources().getString(R.string.networknotavailable));
            }
        } else if (id == R.id.buttoncancel) {
            if (isNetworkAvailable()) {
                type = "2";
                message = getResources().getString(R.string.otpcancel);
                submitRequest(type, message);
            } else {
                displayMessage(getResources().getString(R.string.networknotavailable));
            }
        }
    }
}
