/*
 * Reads the host's extras, checks that the merchant id and super merchant id are present, clears
 * session state left in Globals and the stored preferences, and logs in through LoginTask off the
 * main thread. A successful login stores the merchant data in Globals and the login id and session
 * token in preferences. The screen then either opens ReferenceScreen or fills a list of corporates
 * and shows a history button. Picking a corporate records it in Globals, stores any biller limits,
 * and starts the matching screen for a result under the same request code ReferenceScreen uses.
 * onActivityResult decides whether that result ends the SDK or leaves the list open.
 */
package com.selbetix.ubercms_bc_sdk;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.selbetix.ubercms_bc_sdk.cmsdata.CorporateMasterModel;
import com.selbetix.ubercms_bc_sdk.custom.CustomDialogRnfi;
import com.selbetix.ubercms_bc_sdk.data.FingPayUtils;
import com.selbetix.ubercms_bc_sdk.data.LoginRequestData;
import com.selbetix.ubercms_bc_sdk.data.LoginResponse;
import com.selbetix.ubercms_bc_sdk.data.MerchantLoginData;
import com.selbetix.ubercms_bc_sdk.datacache.DataSource;
import com.selbetix.ubercms_bc_sdk.utils.Globals;
import com.selbetix.ubercms_bc_sdk.utils.HttpRequest;
import com.selbetix.ubercms_bc_sdk.utils.Utils;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Entry of the SDK. The host starts it for a result with MERCHANT_ID, SECRET KEY, MOBILE_NUMBER,
 * SUPER_MERCHANTID, IMEI, LATITUDE, LONGITUDE, NAME and TYPE_REF (100 = deposit against
 * REFERENCE_ID, 101 = normal collection). It logs the merchant in, then opens ReferenceScreen
 * (TYPE_REF 100) or lists the merchant's corporates; the picked corporate's collection screen is
 * started for a result. That result (RESULT_OK with TXN_ID and TRANS_TIMESTAMP after a
 * collection, RESULT_CANCELED otherwise) is handed back to the host unchanged.
 */
public class LoginScreen extends BaseActivity {

    /**
     * The TYPE_REF value that selects the reference flow; any other value, including the default
     * 101, shows the corporate list.
     */
    private static final int TYPE_REFERENCE = 100;
    /**
     * One request code serves ReferenceScreen and every corporate screen, so onActivityResult
     * treats their results alike.
     */
    private static final int REQUEST_SDK_FLOW = 100;

    private Context context;
    private DataSource dataSource;
    private final Gson gson = new Gson();

    private String merchantId;
    private String secretKey;
    private String mobileNumber;
    private String superMerchantId;
    private String imei;
    private String name;
    private double latitude;
    private double longitude;
    private int typeRef;
    private String referenceId;

    private ListView corporateLv;
    private Button historyBtn;
    private final List<CorporateMasterModel> corporates = new ArrayList<>();
    private CustomDialogRnfi errDlg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cms_login_screen);
        context = this;
        dataSource = new DataSource(context);

        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        // Without extras every field keeps its default, and the id check below stops the login.
        if (extras != null) {
            merchantId = stringExtra(extras, "MERCHANT_ID");
            secretKey = stringExtra(extras, "SECRET KEY");
            mobileNumber = stringExtra(extras, "MOBILE_NUMBER");
            // The host may put the super merchant id as a number or as text.
            superMerchantId = stringExtra(extras, "SUPER_MERCHANTID");
            imei = stringExtra(extras, "IMEI");
            name = stringExtra(extras, "NAME");
            latitude = intent.getDoubleExtra("LATITUDE", 0.0);
            longitude = intent.getDoubleExtra("LONGITUDE", 0.0);
            // getIntExtra returns 101 when TYPE_REF is absent or was not put as an int, so such a
            // launch runs as a normal collection.
            typeRef = intent.getIntExtra("TYPE_REF", 101);
            referenceId = stringExtra(extras, "REFERENCE_ID");
        }

        // The header shows the host's NAME and keeps its layout text when NAME is absent.
        TextView screenTv = findViewById(R.id.tv_screen_name);
        if (Utils.isValidString(name)) {
            screenTv.setText(name);
        }
        TextView versionTv = findViewById(R.id.tv_version);
        String version = Utils.getVersion(context);
        if (Utils.isValidString(version)) {
            versionTv.setText("Version : " + version);
        }
        corporateLv = findViewById(R.id.lv_corporates);
        corporateLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions map straight into corporates, which showCorporates fills in the same
                // order as the adapter's names.
                openCorporate(corporates.get(position));
            }
        });
        historyBtn = findViewById(R.id.btn_history);
        historyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openHistory();
            }
        });
        // The list and history button stay hidden until a login in list mode succeeds.
        corporateLv.setVisibility(View.GONE);
        historyBtn.setVisibility(View.GONE);

        // Both ids are required before any network call; the secret key is not checked. A missing
        // id shows the error dialog, and no login starts.
        if (!Utils.isValidString(merchantId) || !Utils.isValidString(superMerchantId)) {
            Globals.lastErrMsg = "Merchant id or super merchant id missing";
            showErrorDialog();
            return;
        }
        // The session is reset before the login request is built, so nothing from an earlier
        // launch is carried into this one.
        startSession();
        LoginRequestData loginRequestData = new LoginRequestData();
        // Login type 0, with the super merchant id, merchant id and secret key as the host
        // supplied them.
        loginRequestData.setLoginType(0);
        loginRequestData.setSuperMerchantId(superMerchantId);
        loginRequestData.setMerchantId(merchantId);
        loginRequestData.setSuperMerchantSkey(secretKey);
        new LoginTask().execute(loginRequestData);
    }

    /**
     * Accepts an extra of any type through String.valueOf: an int 1099 becomes "1099", and a
     * missing key gives null rather than the text "null".
     */
    private static String stringExtra(Bundle extras, String key) {
        Object value = extras.get(key);
        return value == null ? null : String.valueOf(value);
    }

    /** Drops what a previous session left in Globals and the stored session values. */
    private void startSession() {
        // Static Globals outlive this activity, so they are reset at each launch; otherwise a
        // second launch in the same process would still see the first one's corporate and replies.
        Globals.lastErrMsg = "";
        Globals.selectedCorporate = 0;
        Globals.selectedCorporateModel = null;
        Globals.superMerchantName = null;
        Globals.merchantLoginData = null;
        Globals.fingpayTransactionId = null;
        Globals.paymentReqModel = null;
        Globals.paymentResponse = null;
        Globals.samastaPaymentReqModel = null;
        Globals.svatantraPaymentRequestFromDeviceDataModel = null;
        Globals.svatantraInitiateResnewModel = null;
        Globals.tataCapitalPostPaymentResponse = null;
        Globals.tataAgentPostResponse = null;
        Globals.tataAgentResponse = null;
        Globals.custDropWithDenominationsReq = null;
        Globals.uberCmsValidateResponseModel = null;
        Globals.addresponse = null;
        Globals.adaniGasBillDetailsResponse = null;
        Globals.adaniPaymentOtpResponse = null;
        Globals.cashDepositResponse = null;
        Globals.cmsResponse = null;
        Globals.cmsResponseModel = null;
        Globals.requestModel = null;
        Globals.scanQrInitiatePaymentModelBajajAvenue = null;
        // clear() wipes every stored preference, including an earlier login id and session token,
        // so the IMEI is written back right after.
        dataSource.shardPreferences.clear();
        dataSource.shardPreferences.setValue(DataSource.IMEI_PREF, imei);
    }

    /** Logs the merchant in; the session is stored for the screens that follow. */
    class LoginTask extends AsyncTask<LoginRequestData, Object, String> {

        @Override
        protected void onPreExecute() {
            Utils.dismissProgressDialog();
            Globals.lastErrMsg = "";
            Utils.showProgressDialog(context);
        }

        @Override
        protected String doInBackground(LoginRequestData... params) {
            try {
                String url = FingPayUtils.getLoginUrl();
                String request = gson.toJson(params[0]);
                // Unlike the postData calls of the later screens, postDataLogin also receives the
                // IMEI and the super merchant id.
                InputStream is = HttpRequest.postDataLogin(url, request, context, imei, superMerchantId);
                if (is != null) {
                    // The login reply has its own parsing routine, which is given the
                    // isGzipEnabled setting and the context.
                    LoginResponse response = Utils.parseResponseLogin(is, LoginResponse.class, Utils.isGzipEnabled(context), context);
                    if (response != null) {
                        Utils.logD(response.toString());
                        // A reply with status true but no data is treated like a failure, and its
                        // message becomes the pending error.
                        if (response.isStatus() && response.getData() != null) {
                            MerchantLoginData data = response.getData();
                            Globals.merchantLoginData = data;
                            // The login id falls back to the host's MERCHANT_ID when the reply has
                            // none; later screens read it from USERNAME_PREF as the BC login id.
                            String bcLoginId = Utils.isValidString(data.getMerchantLoginId()) ? data.getMerchantLoginId() : merchantId;
                            dataSource.shardPreferences.setValue(DataSource.USERNAME_PREF, bcLoginId);
                            dataSource.shardPreferences.setValue(DataSource.SESSION_TOKEN_PREF, data.getSessionToken());
                        } else {
                            Globals.lastErrMsg = response.getMessage();
                        }
                    } else if (!Utils.isValidString(Globals.lastErrMsg)) {
                        Globals.lastErrMsg = getString(R.string.response_null);
                    }
                }
            } catch (Exception e) {
                if (!Utils.isValidString(Globals.lastErrMsg)) {
                    Globals.lastErrMsg = e.toString();
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            if (showErrorDialog()) {
                Utils.dismissProgressDialog();
                // The TYPE_REF branch is reached only after a login with no pending message.
                if (typeRef == TYPE_REFERENCE) {
                    openReference();
                } else {
                    showCorporates();
                }
            }
            super.onPostExecute(result);
        }
    }

    private void showCorporates() {
        corporates.clear();
        // A null corporate list is shown as an empty list, and the history button appears either
        // way.
        List<CorporateMasterModel> list = Globals.merchantLoginData.getCorporateList();
        if (list != null) {
            corporates.addAll(list);
        }
        List<String> names = new ArrayList<>();
        for (CorporateMasterModel model : corporates) {
            names.add(model.getSuperMerchantName());
        }
        corporateLv.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, names));
        corporateLv.setVisibility(View.VISIBLE);
        historyBtn.setVisibility(View.VISIBLE);
        if (corporates.isEmpty()) {
            Utils.showToast(context, "No data");
        }
    }

    /**
     * ReferenceScreen receives SUPER_MERCHANTID as the host's string, while corporate screens
     * receive the picked id as an int.
     */
    private void openReference() {
        Intent intent = new Intent(context, ReferenceScreen.class);
        intent.putExtra("MERCHANT_ID", merchantId);
        intent.putExtra("IMEI", imei);
        intent.putExtra("LATITUDE", latitude);
        intent.putExtra("LONGITUDE", longitude);
        intent.putExtra("SUPER_MERCHANTID", superMerchantId);
        intent.putExtra("REFERENCE_ID", referenceId);
        startActivityForResult(intent, REQUEST_SDK_FLOW);
    }

    /**
     * History opens as a plain activity, not for a result, so coming back from it leaves this list
     * in place.
     */
    private void openHistory() {
        Intent intent = new Intent(context, HistoryNewScreen.class);
        intent.putExtra("SUPER_MERCHANTID", superMerchantId);
        intent.putExtra("MERCHANT_ID", merchantId);
        intent.putExtra("SECRET KEY", secretKey);
        intent.putExtra("NAME", name);
        intent.putExtra("MOBILE_NUMBER", mobileNumber);
        intent.putExtra("IMEI", imei);
        startActivity(intent);
    }

    /**
     * Remembers the picked corporate for the screens that follow and opens its collection screen:
     * a corporate with a flow URL opens in the web flow, the others by super merchant id.
     */
    private void openCorporate(CorporateMasterModel model) {
        int corporateId = model.getSuperMerchantId();
        // The pick is recorded in Globals before its screen starts, and replies from an earlier
        // collection in this session are cleared so they are not read for this one.
        Globals.selectedCorporate = corporateId;
        Globals.selectedCorporateModel = model;
        Globals.superMerchantName = model.getSuperMerchantName();
        Globals.paymentResponse = null;
        Globals.tataCapitalPostPaymentResponse = null;
        Globals.tataAgentPostResponse = null;

        Intent intent;
        // A non-empty flow URL takes precedence over the id mapping.
        if (Utils.isValidString(model.getFlowUrl())) {
            intent = new Intent(context, WebViewForNewFlows.class);
            intent.putExtra("URL", model.getFlowUrl());
        } else {
            intent = new Intent(context, screenFor(corporateId));
        }
        // Biller values are stored only when the corporate has biller info; otherwise values
        // stored for an earlier pick in this session are left as they are.
        if (model.getBbpsBillerInfoModel() != null) {
            dataSource.shardPreferences.setValue(DataSource.BAJAJ_AVENUE_DATA_MODEL, gson.toJson(model.getBbpsBillerInfoModel()));
            Double min = model.getBbpsBillerInfoModel().getMinAmount();
            Double max = model.getBbpsBillerInfoModel().getMaxAmount();
            // A null limit is stored as null; String.valueOf on the null Double itself would give
            // the text "null".
            dataSource.shardPreferences.setValue(DataSource.MIN_AMOUNT, min == null ? null : String.valueOf(min));
            dataSource.shardPreferences.setValue(DataSource.MAX_AMOUNT, max == null ? null : String.valueOf(max));
        }
        // Put as an int extra; Globals.selectedCorporate, set above, holds the same id.
        intent.putExtra("SUPER_MERCHANTID", corporateId);
        intent.putExtra("MERCHANT_ID", merchantId);
        intent.putExtra("IMEI", imei);
        intent.putExtra("LATITUDE", latitude);
        intent.putExtra("LONGITUDE", longitude);
        startActivityForResult(intent, REQUEST_SDK_FLOW);
    }

    /** The collection screen of a corporate, by its super merchant id. */
    private static Class<?> screenFor(int corporateId) {
        // Several ids share one screen: 611 and 1131, and 1099, 1108 and 1117. Any id not listed,
        // including 0, goes to CmsDvaraScreen.
        switch (corporateId) {
            case 20:
                return CmsSatyaScreen.class;
            case 326:
                return CmsSamastaBranchScreen.class;
            case 410:
                return CmsSvatantraNewScreen.class;
            case 611:
            case 1131:
                return CmsMuthootScreen.class;
            case 771:
                return CmsMidlandScreen.class;
            case 945:
                return AdaniIcIcIAgentNewFlow.class;
            case 1099:
            case 1108:
            case 1117:
                return CmsTataCapitalNewScreen.class;
            case 1230:
                return BajajAgentScreen.class;
            case 1251:
                return CmsEurekaForbesAgentScreen.class;
            default:
                // Other partners collect through the common partner-finance screen.
                return CmsDvaraScreen.class;
        }
    }

    /**
     * The collection flow ended. A result (a collection, or a failure with its message) goes back
     * to the host as it is; a flow left with Back returns to the corporate list, or closes the
     * SDK in reference mode where there is no list.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_SDK_FLOW) {
            // Three cases end the SDK with the child's code and data: RESULT_OK, any result that
            // carries data, and every result in reference mode. Only RESULT_CANCELED with null
            // data in list mode keeps this screen open. For example, Back from a corporate screen
            // returns to the list, while a failure that carries data goes to the host.
            if (resultCode == RESULT_OK || data != null || typeRef == TYPE_REFERENCE) {
                setResult(resultCode, data);
                finish();
            }
        }
    }

    /**
     * Shows a pending error once and returns false; true when there is none. A failed login
     * closes the SDK when the dialog is confirmed.
     */
    private boolean showErrorDialog() {
        // lastErrMsg is cleared before the dialog is shown, so the next task starts with an empty
        // message; this dialog never sets the logout flag.
        if (Globals.lastErrMsg != null && Globals.lastErrMsg.length() > 0) {
            errDlg = new CustomDialogRnfi(this, Globals.lastErrMsg, true, false);
            errDlg.setTitle(getString(R.string.alert_dialog_title));
            errDlg.setCancelable(false);
            Globals.lastErrMsg = "";
            Utils.dismissProgressDialog();
            errDlg.show();
            return false;
        }
        return true;
    }
}
