/*
 * Opens one screen inside a single fragment container, chosen by the integer "type" intent extra,
 * either at once or after a server reply. Requests go out through ApiHit.launchApiPOST with this
 * activity as the callback, and onSuccess and onFail dispatch on the integer request code, so each
 * request's follow-up lives in one of those two methods. A multi-step onboarding sequence chains
 * onboardStatus, ottGenration, a browser redirect, a biometric capture sent as bioekyc, requery
 * and statuscheck, and RblAskToOnboard rebuilds one shared dialog at each step. Fields such as
 * fragment, dialog, pidData, selected_device, walletID and bank_name carry state between these
 * callbacks. AppHelper.donttouch blocks input on pb before a request, and AppHelper.touch or
 * setFrag releases it afterwards.
 */
package com.pelmelor.business.activity;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowInsetsController;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.pelmelor.business.R;
import com.pelmelor.business.Utils.ApiCollection;
import com.pelmelor.business.Utils.ApiHit;
import com.pelmelor.business.Utils.AppHelper;
import com.pelmelor.business.Utils.Constants;
import com.pelmelor.business.Utils.SharedPref;
import com.pelmelor.business.fragments.AccountInfoFrag;
import com.pelmelor.business.fragments.AepsSettlement;
import com.pelmelor.business.fragments.AgentReportFragment;
import com.pelmelor.business.fragments.BBPSPageFragment;
import com.pelmelor.business.fragments.BPCLCashCollectionPayment;
import com.pelmelor.business.fragments.BankDetailsFragment;
import com.pelmelor.business.fragments.BbpsLPGBillerListFragment;
import com.pelmelor.business.fragments.BpclSettlement;
import com.pelmelor.business.fragments.BuyDevice;
import com.pelmelor.business.fragments.CashDeliveryReq;
import com.pelmelor.business.fragments.CashierFragment;
import com.pelmelor.business.fragments.ChangePassword;
import com.pelmelor.business.fragments.CommercialFragment2;
import com.pelmelor.business.fragments.CreditCardPaymentFragment;
import com.pelmelor.business.fragments.DefaultBankFragment;
import com.pelmelor.business.fragments.DigilockerReKycFragment;
import com.pelmelor.business.fragments.DistyFuncFragment;
import com.pelmelor.business.fragments.DistyReportFrag;
import com.pelmelor.business.fragments.EAtm;
import com.pelmelor.business.fragments.EkycFragment;
import com.pelmelor.business.fragments.FragmentReload;
import com.pelmelor.business.fragments.GoCashCollection;
import com.pelmelor.business.fragments.IndoNepalDashboardFragment;
import com.pelmelor.business.fragments.IndoNepalFragment;
import com.pelmelor.business.fragments.LeadGenerationFormFragment;
import com.pelmelor.business.fragments.LocationFetcherFragment;
import com.pelmelor.business.fragments.MachineIntegration;
import com.pelmelor.business.fragments.ManageEmployeeFragment;
import com.pelmelor.business.fragments.MicroAtm;
import com.pelmelor.business.fragments.MyBusiness;
import com.pelmelor.business.fragments.MyDeviceList;
import com.pelmelor.business.fragments.NotificationFragment;
import com.pelmelor.business.fragments.OfflineBillerListFragment;
import com.pelmelor.business.fragments.OnboardingRejectListDetailsFragment;
import com.pelmelor.business.fragments.OnboardingStatusList;
import com.pelmelor.business.fragments.OverDraftFragment;
import com.pelmelor.business.fragments.Pay_DmtFraag;
import com.pelmelor.business.fragments.PushWalletFundDSFragment;
import com.pelmelor.business.fragments.QRFragment;
import com.pelmelor.business.fragments.RechargeFragment2;
import com.pelmelor.business.fragments.SupportDeskFragment;
import com.pelmelor.business.fragments.TotpFrag;
import com.pelmelor.business.fragments.WhiteLabelHome;
import com.pelmelor.business.fragments.YesBankCustomerEKycFragment;
import com.pelmelor.business.fragments.YesBankEKycFragment;
import com.pelmelor.business.interfacee.ApiHitInterface;
import com.pelmelor.business.interfacee.RetryInternet;
import com.pelmelor.business.model.AEPSRetryResponseModel;
import com.pelmelor.business.model.BPCLAgencyDetailInfoModel;
import com.pelmelor.business.model.DeviceModel;
import com.pelmelor.business.model.GetBalanceAgent;
import com.pelmelor.business.model.RecipientDetail;
import com.pelmelor.business.view.AepsServiceDialog;
import com.pelmelor.business.view.GetCustomerDetails;
import com.pelmelor.business.view.GetUserDialog;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements ApiHitInterface so ApiHit can report each reply to onSuccess or onFail together with
 * the request code it was started with. The RetryInternet hook, retry, does nothing here.
 */
public class Nav_activity extends AppCompatActivity implements ApiHitInterface, RetryInternet {

    /**
     * Tags under which the user prompt, customer details and service dialogs are added to the
     * support fragment manager.
     */
    private static final String USER_INFO_DIALOG_TAG = "user_dialog_tag";
    private static final String USER_Details_DIALOG_TAG = "user_detail_dialog_tag";
    private static final String AEPS_SERVICE_DIALOG_TAG = "aeps_dialog_tag";
    /**
     * The screen that setFrag shows. It stays null for types whose screen comes from a reply or a
     * dialog, and setFrag skips null. onFail for code 2700 shows whatever fragment this holds at
     * that moment.
     */
    private Fragment fragment;
    /**
     * Mobile number from onUserSet. In case 18 no prompt is shown, so an empty string is saved as
     * "sendermob" there.
     */
    private String mob = "";
    private View pb;
    /**
     * Read from the intent. It is forwarded to MachineIntegration, and onboardStatus failures use
     * it to choose the alert title and an empty positive button.
     */
    boolean isDeposit;
    /**
     * Read from the intent in onCreate. Within this class only isBPCL affects anything: it chooses
     * the settlement fragment for type 4.
     */
    public boolean isYesBankDMT, isAllTransaction, isBPCL;
    /**
     * One dialog reference shared by bpclCollectionDialog, bpclAgencyDetailDialog and
     * RblAskToOnboard. Each of them overwrites it, so a later dismiss() reaches only the most
     * recently built dialog.
     */
    private Dialog dialog;
    /**
     * Redirect URL saved by completeSteps step 0 from the ottGenration reply. Step 1 opens it in a
     * browser, or shows an error if it is still empty.
     */
    private String rbl_url = "";
    private Button btn_ok;
    private ImageView btn_setup;
    private CheckBox chck_udai;
    private TextView txt_finger;
    private TextView txt_load;
    private Spinner drdgrp_wallets;
    /**
     * Capture label and icon of the current onboarding dialog, assigned in RblAskToOnboard. The
     * fingerprint result callback turns them green, and it checks them for null because they are
     * unset until that dialog has been built once.
     */
    private TextView dtxt_finger;
    private ImageView dbtn_setup;
    private Spinner spnr_device;
    /**
     * True for 2000 ms after the first tap on the home button. A second tap within that window
     * leaves to the home screen.
     */
    private boolean doubleBackToExitPressedOnce = false;
    /**
     * Copied into MachineIntegration arguments. It is set to true only by type 23 and by goTo(3).
     */
    private boolean aadhar = false;
    /**
     * Set only by type 23, and passed to MachineIntegration as "isAPAY" once the fingPayEKYCStatus
     * reply arrives.
     */
    private boolean isAPAY = false;
    /**
     * Package name of the capture app picked in the device spinner. While it is empty, getPid
     * shows a "select machine" error instead of launching a capture.
     */
    private String selected_device = "";
    /**
     * Captured PID XML. The value "-" means nothing has been captured yet, and getPid, the bioekyc
     * button and fingurePrintNotCaptured all rely on that marker.
     */
    private String pidData = "-";
    /**
     * PID options XML of the selected device, sent to the capture app as the PID_OPTIONS extra.
     */
    private String responseXml = "";
    /**
     * Wallet chosen in the wallet spinner of the onboarding dialog. It is sent with bioekyc,
     * requery and statuscheck, and the bioekyc step refuses to run while it is empty.
     */
    private String walletID = "";
    private String bankInn = "";
    /**
     * Wallet balances from the last successful balance reply. The wallet spinner listener searches
     * this list to map a label back to a wallet id.
     */
    private List<GetBalanceAgent.BalObj.Obj1> arrayList = new ArrayList<>();
    private String uidORVid = "uid";
    /**
     * Set by types 13, 19 and 28. callRetryWithAnotherBank sends it as the service provider when
     * it matches one of its three accepted literals; otherwise it falls back to its default
     * literal.
     */
    private String bank_name;
    /**
     * Created in onCreate and again on demand in RblAskToOnboard. The bioekyc, requery and
     * statuscheck buttons show it, and the success branches of those replies, plus code 2713,
     * dismiss it.
     */
    public ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sender);
        // From API 34 (UPSIDE_DOWN_CAKE) the window draws behind the system bars, with dark
        // status-bar icons on a transparent status bar. Older releases keep the theme's default
        // bars.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            getWindow().setDecorFitsSystemWindows(false);
            Objects.requireNonNull(getWindow().getInsetsController()).setSystemBarsAppearance(WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
            getWindow().setStatusBarColor(ContextCompat.getColor(this, android.R.color.transparent));
        }
        // Firebase is initialised before the Crashlytics calls that follow.
        FirebaseApp.initializeApp(getApplicationContext());
        // Permission request code 1. On this launch the Crashlytics user id is set only when
        // READ_PHONE_STATE was already granted, because the id comes from AppHelper.getDeviceId.
        if (ActivityCompat.checkSelfPermission(Nav_activity.this, android.Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{android.Manifest.permission.READ_PHONE_STATE}, 1);
        } else {
            FirebaseCrashlytics.getInstance().setUserId(AppHelper.getDeviceId(this));
        }
        // A freshly created activity always reaches this with a null field, so the dialog is built
        // here once: not cancelable and showing a wait message.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setMessage("Please Wait...");
        }
        // pb is the view handed to AppHelper.donttouch and AppHelper.touch, which block and
        // release user input around requests.
        pb = findViewById(R.id.pb);
        isDeposit = getIntent().getBooleanExtra("isDeposit", false);
        isYesBankDMT = getIntent().getBooleanExtra("isYesBankDMT", false);
        isAllTransaction = getIntent().getBooleanExtra("isAllTransaction", false);
        isBPCL = getIntent().getBooleanExtra("isBPCL", false);
        Bundle bundle = new Bundle();
        // Each type either assigns fragment, which is shown by setFrag after the switch, or starts
        // a request or dialog whose callback shows the screen later. Any value without a case,
        // such as 0 or 50, falls to default: the notification list with the home and add-account
        // buttons hidden.
        switch (getIntent().getIntExtra("type", 0)) {
            default:
                findViewById(R.id.rel_gohome).setVisibility(View.GONE);
                findViewById(R.id.add_account).setVisibility(View.GONE);
                fragment = new NotificationFragment();
                break;
            case 1:
                fragment = new AccountInfoFrag();
                break;
            case 2:
                fragment = new ChangePassword();
                break;
            case 3:
                fragment = new MyBusiness();
                break;
            case 4:
                if (isBPCL) {
                    fragment = new BpclSettlement();
                } else {
                    fragment = new AepsSettlement();
                }
                break;
            case 5:
                // No fragment is assigned here. The fingPayEKYCStatus reply in onSuccess builds
                // MachineIntegration and decides whether, and how, to show it.
                AppHelper.donttouch(Nav_activity.this, pb);
                ApiHit.launchApiPOST(new JSONObject().toString(), ApiCollection.Agent.fingPayEKYCStatus.getIntValue(), ApiCollection.Agent.fingPayEKYCStatus.getStringValue(), this, this, this);
                break;
            case 6:
                // The "bundle" extra may be absent. In that case null is passed to setArguments
                // and the fragment starts without arguments.
                bundle = getIntent().getBundleExtra("bundle");
                fragment = new Pay_DmtFraag();
                fragment.setArguments(bundle);
                break;
            case 7:
                bundle = getIntent().getBundleExtra("bundle");
                fragment = new RechargeFragment2();
                fragment.setArguments(bundle);
                break;
            case 8:
            case 17:
            case 21:
                // Types 8, 17 and 21 first ask for a mobile number. onUserSet then branches on the
                // same type: a report screen for 8, or a customer lookup for 17 and 21.
                promptForUser();
                break;
            case 9:
                fragment = new MachineIntegration();
                Bundle mbundle = new Bundle();
                // The intent's "t" flag is handed on under the key "type". "rbl" is copied only
                // when it is true, so a false value leaves the key absent.
                mbundle.putBoolean("type", getIntent().getBooleanExtra("t", false));
                mbundle.putBoolean("mini", true);
                if (getIntent().getBooleanExtra("rbl", false))
                    mbundle.putBoolean("rbl", getIntent().getBooleanExtra("rbl", false));
                fragment.setArguments(mbundle);
                break;
            case 10:
                fragment = new WhiteLabelHome();
                break;
            case 11:
                fragment = new TotpFrag();
                break;
            case 12:
                fragment = new SupportDeskFragment();
                break;
            case 13:
                fragment = new MachineIntegration();
                Bundle bun = new Bundle();
                bun.putBoolean("type", getIntent().getBooleanExtra("t", false));
                bun.putBoolean("aadhar", aadhar);
                bun.putBoolean("rbl", true);
                // The bank_name literals set in cases 13, 19 and 28 are the ones
                // callRetryWithAnotherBank recognises, so a later retry asks for the same provider
                // again.
                bank_name = "RBL";
                fragment.setArguments(bun);
                setFrag(fragment);
                break;
            case 14:
                fragment = new EAtm();
                Bundle bundlee = new Bundle();
                bundlee.putBoolean("home", getIntent().getBooleanExtra("home", false));
                fragment.setArguments(bundlee);
                break;
            case 15:
                fragment = new BuyDevice();
                break;
            case 16:
                fragment = new MyDeviceList();
                break;
            case 18:
                // Picks the report screen from the stored "authorities" string. An exact match of
                // either agent value, or any value containing "PARTNER" or "ROLE_GASAGENCY", gets
                // AgentReportFragment; everything else gets DistyReportFrag. All three branches
                // save the still-empty mob as "sendermob".
                if (SharedPref.getData(this, "authorities").equalsIgnoreCase("ROLE_AGENT-null") || SharedPref.getData(this, "authorities").equalsIgnoreCase("ROLE_AGENT-GO")) {
                    bundle = getIntent().getBundleExtra("bundle");
                    SharedPref.setData(Nav_activity.this, "sendermob", mob);
                    fragment = new AgentReportFragment();
                    fragment.setArguments(bundle);
                    setFrag(fragment);
                } else if (SharedPref.getData(this, "authorities").contains("PARTNER") || SharedPref.getData(this, "authorities").contains("ROLE_GASAGENCY")) {
                    bundle = getIntent().getBundleExtra("bundle");
                    SharedPref.setData(this, "sendermob", mob);
                    fragment = new AgentReportFragment();
                    fragment.setArguments(bundle);
                    setFrag(fragment);
                } else {
                    bundle = getIntent().getBundleExtra("bundle");
                    SharedPref.setData(this, "sendermob", mob);
                    fragment = new DistyReportFrag();
                    fragment.setArguments(bundle);
                    setFrag(fragment);
                }
                break;
            case 19:
                fragment = new MachineIntegration();
                Bundle paytm = new Bundle();
                paytm.putBoolean("type", getIntent().getBooleanExtra("t", false));
                paytm.putBoolean("aadhar", aadhar);
                paytm.putBoolean("paytm", true);
                bank_name = "PAYTM";
                fragment.setArguments(paytm);
                setFrag(fragment);
                break;
            case 20:
                fragment = new QRFragment();
                setFrag(fragment);
                break;
            case 22:
                AppHelper.donttouch(Nav_activity.this, pb);
                // The reply is handled in onSuccess: response code -1115 opens EkycFragment, and
                // any other code shows the response description.
                ApiHit.launchApiPOST(new JSONObject().toString(), ApiCollection.Agent.fpayonboardagentekycstatus.getIntValue(), ApiCollection.Agent.fpayonboardagentekycstatus.getStringValue(), this, this, this);
                break;
            case 23:
                aadhar = true;
                isAPAY = true;
                try {
                    // Type 23 sends a serviceProvider field with the status query and sets aadhar
                    // and isAPAY first, so the MachineIntegration built from the reply carries
                    // both flags.
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("serviceProvider", "FPAYAP");
                    ApiHit.launchApiPOST(jsonObject.toString(), ApiCollection.Agent.fingPayEKYCStatus.getIntValue(), ApiCollection.Agent.fingPayEKYCStatus.getStringValue(), this, this, this);

                } catch (JSONException e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                    AppHelper.showLogs(e.toString());
                }
                break;
            case 24:
                fragment = new DefaultBankFragment();
                break;
            case 25:
                //RBL
                AppHelper.donttouch(Nav_activity.this, pb);
                JSONObject jsonObject = new JSONObject();
                try {
                    // A fresh random uuid goes with each onboarding status request. If a put
                    // fails, the error is only logged and the request is still sent with whatever
                    // fields were added.
                    jsonObject.put("uuid", UUID.randomUUID().toString());
                    jsonObject.put("serviceProvider", "RBL");
                } catch (JSONException e) {
                    AppHelper.showLogs(e.toString());
                }
                // This starts the onboarding sequence. The onboardStatus branch of onSuccess
                // decides whether to check the stored status or to generate a redirect link.
                ApiHit.launchApiPOST(jsonObject.toString(), ApiCollection.Agent.onboardStatus.getIntValue(), ApiCollection.Agent.onboardStatus.getStringValue(), this, this, this);
                break;
            case 26:
                fragment = new CashDeliveryReq();
                break;
            case 27:
                // Asks for a mobile number or agent id first. The agency lookup reply then opens a
                // confirmation dialog.
                bpclCollectionDialog();
                break;
            case 28:
                fragment = new MachineIntegration();
                Bundle mbundle1 = new Bundle();
                mbundle1.putBoolean("type", getIntent().getBooleanExtra("t", false));
                mbundle1.putBoolean("aadhar", aadhar);
                mbundle1.putBoolean("nsdl", true);
                bank_name = "NSDL";
                fragment.setArguments(mbundle1);
                setFrag(fragment);

                break;
            case 29:
                OnboardingStatusList fragment1 = new OnboardingStatusList();
                fragment1.setArguments(new Bundle());
                fragment = fragment1;
                setFrag(fragment);
                break;
            case 30:
                bundle = getIntent().getBundleExtra("bundle");
                fragment = new PushWalletFundDSFragment();
                fragment.setArguments(bundle);

                break;
            case 31:
                bundle = getIntent().getBundleExtra("bundle");
                fragment = new OverDraftFragment();
                fragment.setArguments(bundle);
                break;
            case 32:
                fragment = new BankDetailsFragment();
                break;
            case 33:
                fragment = new CommercialFragment2();
                break;
            case 34:
                fragment = new OnboardingRejectListDetailsFragment();
                break;
            case 35:
                bundle = getIntent().getBundleExtra("bundle");
                fragment = new OfflineBillerListFragment();
                fragment.setArguments(bundle);
                break;
            case 36:
                fragment = new CreditCardPaymentFragment();
                break;
            case 37:
                bundle = getIntent().getBundleExtra("bundle");
                fragment = new BbpsLPGBillerListFragment();
                fragment.setArguments(bundle);
                break;
            case 38:
                bundle = getIntent().getBundleExtra("bundle");
                fragment = new BBPSPageFragment();
                fragment.setArguments(bundle);
                break;
            case 39:
                bundle = getIntent().getBundleExtra("bundle");
                fragment = new ManageEmployeeFragment();
                fragment.setArguments(bundle);
                break;
            case 40:
                bundle = getIntent().getBundleExtra("bundle");
                fragment = new FragmentReload();
                fragment.setArguments(bundle);
                break;
            case 41:
                bundle = getIntent().getBundleExtra("bundle");
                fragment = new YesBankEKycFragment();
                fragment.setArguments(bundle);
                break;
            case 42:
                bundle = getIntent().getBundleExtra("bundle");
                fragment = new YesBankCustomerEKycFragment();
                fragment.setArguments(bundle);
                break;
            case 43:
                // Hands over to the terms screen and closes this one. fragment stays null, so
                // setFrag after the switch does nothing.
                startActivity(new Intent(this, TermsConditiond.class));
                finish();
                break;
            case 44:
                bundle = getIntent().getBundleExtra("bundle");
                fragment = new CashierFragment();
                fragment.setArguments(bundle);
                break;
            case 45:
                fragment = new LocationFetcherFragment();
                break;
            case 46:
                bundle = getIntent().getBundleExtra("bundle");
                fragment = new DistyFuncFragment();
                fragment.setArguments(bundle);
                break;
            case 47:
                bundle = getIntent().getBundleExtra("bundle");
                fragment = new IndoNepalDashboardFragment();
                fragment.setArguments(bundle);
                break;

            case 48:
                bundle = getIntent().getBundleExtra("bundle");
                fragment = new IndoNepalFragment();
                fragment.setArguments(bundle);
                break;
            case 49:
                bundle = getIntent().getBundleExtra("bundle");
                fragment = new DigilockerReKycFragment();
                fragment.setArguments(bundle);
                break;
            case 51:
                bundle = getIntent().getBundleExtra("bundle");
                fragment = new LeadGenerationFormFragment();
                fragment.setArguments(bundle);
                break;

        }
        // For the request and dialog types, fragment is still null here and nothing is shown until
        // a callback calls setFrag.
        setFrag(fragment);

        // The first tap arms doubleBackToExitPressedOnce and shows a toast, and a handler clears
        // the flag 2000 ms later. A second tap inside that window starts HomeActivityAgent with
        // "show_noti" false, and finishAffinity closes this task's activities.
        findViewById(R.id.rel_gohome).setOnClickListener(v -> {
            if (doubleBackToExitPressedOnce) {
                startActivity(new Intent(Nav_activity.this, HomeActivityAgent.class).putExtra("show_noti", false));
                finishAffinity();
                return;
            }

            this.doubleBackToExitPressedOnce = true;
            AppHelper.ShowToast(getApplicationContext(), getResources().getString(R.string.back_to_home));
            new Handler().postDelayed(() -> doubleBackToExitPressedOnce = false, 2000);

        });
    }

    /**
     * Builds a non-cancelable, untitled dialog that collects a mobile number or agent id. Input on
     * pb is blocked while the dialog is open, and either button releases it.
     */
    private void bpclCollectionDialog() {
        dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_bpcl_collection);
        Button btnCancel = dialog.findViewById(R.id.btn_cancel);
        Button btnOn = dialog.findViewById(R.id.btn_on);
        TextInputEditText mob = dialog.findViewById(R.id.edt_mob);
        AppHelper.donttouch(Nav_activity.this, pb);

        btnOn.setOnClickListener(v -> {
            try {
                JSONObject jsonObject = new JSONObject();
                // Fewer than three characters is rejected with a toast, and the dialog stays open.
                // For example, "12" is refused and "123" is sent.
                if (Objects.requireNonNull(mob.getText()).toString().length() < 3) {
                    AppHelper.ShowToast(Nav_activity.this, "Invalid Mobile Number or Agent ID ");
                    return;
                }
                jsonObject.put("mobileNumber", mob.getText().toString());
                AppHelper.donttouch(Nav_activity.this, pb);
                // The reply comes back under bpclAgencyDetailsinfo. The dialog is dismissed and
                // input released right after this call, without waiting for the reply.
                ApiHit.launchApiPOST(jsonObject.toString(), ApiCollection.Bpcl.bpclAgencyDetailsinfo.getIntValue(), ApiCollection.Bpcl.bpclAgencyDetailsinfo.getStringValue(), Nav_activity.this, Nav_activity.this, this);
            } catch (JSONException e) {
                FirebaseCrashlytics.getInstance().recordException(e);
                AppHelper.showLogs(e.toString());
            }
            dialog.dismiss();
            AppHelper.touch(Nav_activity.this, pb);
        });

        btnCancel.setOnClickListener(v -> {
            dialog.dismiss();
            AppHelper.touch(Nav_activity.this, pb);
            // After cancelling, the back press runs this class's onBackPressed, which closes the
            // activity unless the stored status forces a logout.
            onBackPressed();
        });

        // The dialog window is widened to the full screen width while keeping its content height.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(Objects.requireNonNull(dialog.getWindow()).getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(lp);
        dialog.show();

    }

    /**
     * Shows five agency fields from the lookup reply. On confirm, the container switches to
     * BPCLCashCollectionPayment, with the reply passed as the Parcelable "AgencyDetail" argument.
     * Cancel dismisses the dialog and goes back.
     */
    private void bpclAgencyDetailDialog(BPCLAgencyDetailInfoModel.ResponseObject responseObject) {
        dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_bpcl_agency_detail);
        ((TextView) dialog.findViewById(R.id.tv_agency_name_value)).setText(responseObject.getBpcldto().getAgencyname());
        ((TextView) dialog.findViewById(R.id.tv_agency_code_value)).setText(responseObject.getBpcldto().getAgencycode());
        ((TextView) dialog.findViewById(R.id.tv_mobile_num_value)).setText(responseObject.getBpcldto().getMobileNumber());
        ((TextView) dialog.findViewById(R.id.tv_location_value)).setText(responseObject.getBpcldto().getAgencylocation());
        ((TextView) dialog.findViewById(R.id.tv_dist_name_value)).setText(responseObject.getBpcldto().getDistributorname());
        Button btnCancel = dialog.findViewById(R.id.btn_cancel);
        Button btnOn = dialog.findViewById(R.id.btn_on);
        AppHelper.donttouch(Nav_activity.this, pb);

        btnOn.setOnClickListener(v -> {
            // Click listeners already run on the main thread, so runOnUiThread runs this block at
            // once, before the dismiss below.
            runOnUiThread(() -> {
                fragment = new BPCLCashCollectionPayment();
                Bundle bundle = new Bundle();
                bundle.putParcelable("AgencyDetail", responseObject);
                fragment.setArguments(bundle);
                setFrag(fragment);
            });
            dialog.dismiss();
            AppHelper.touch(Nav_activity.this, pb);
        });

        btnCancel.setOnClickListener(v -> {
            dialog.dismiss();
            AppHelper.touch(Nav_activity.this, pb);
            onBackPressed();
        });

        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(Objects.requireNonNull(dialog.getWindow()).getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(lp);
        dialog.show();

    }

    /**
     * Shows AepsServiceDialog for the given card_available value as a non-cancelable dialog. Any
     * exception thrown while showing it is only logged.
     */
    private void ShowAepsServices(int card_available) {
        try {
            AepsServiceDialog aepsServiceDialog = AepsServiceDialog.newInstance(this, card_available);
            aepsServiceDialog.setCancelable(false);
            aepsServiceDialog.show(getSupportFragmentManager(), AEPS_SERVICE_DIALOG_TAG);
        } catch (Exception e) {
            AppHelper.showLogs(e.toString());
        }


    }


    /**
     * Shows the non-cancelable number prompt. It is used by types 8, 17 and 21 and by goTo(2).
     */
    public void promptForUser() {
        GetUserDialog getUserDialog = GetUserDialog.newInstance(this);
        getUserDialog.setCancelable(false);
        getUserDialog.show(getSupportFragmentManager(), USER_INFO_DIALOG_TAG);
    }

    /**
     * Posts the replacement 50 ms later on the calling thread's looper. requireNonNull throws on a
     * thread without a looper, and that exception is caught and logged. commitAllowingStateLoss
     * lets the commit run even after state has been saved. Releasing pb after the commit is what
     * ends the blocked state on the paths that end in a fragment.
     */
    public void setFrag(Fragment fr) {
        if (fr != null) {
            Fragment finalFr = fr;
            try {
                new Handler(Objects.requireNonNull(Looper.myLooper())).postDelayed(() -> {
                    if (getApplicationContext() == null) {
                        return;
                    }
                    getSupportFragmentManager().beginTransaction()
                            .replace(R.id.frame_sender, finalFr)
                            .commitAllowingStateLoss();

                    AppHelper.touch(Nav_activity.this, pb);
                }, 50);
            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().recordException(e);
                AppHelper.showLogs(e.toString());
            }
        }
    }

    @Override
    public void onBackPressed() {
        try {
            // A stored "status_to_update" equal to "C" (in any letter case) logs the user out
            // instead of going back.
            if (!SharedPref.getData(this, "status_to_update").equalsIgnoreCase("C")) {
                // Type 6 may leave only while Pay_DmtFraag.can_go is true; otherwise an info
                // dialog asks the user to wait and the activity stays. Every other type goes back
                // with the close animation. If anything throws, the plain system back runs
                // instead.
                if (getIntent().getIntExtra("type", 0) != 6 || Pay_DmtFraag.can_go) super.onBackPressed();
                runOnUiThread(() -> {
                    if (getIntent().getIntExtra("type", 0) == 6) {
                        if (Pay_DmtFraag.can_go) {
                            AppHelper.closeActAnim(Nav_activity.this);
                        } else {
                            AppHelper.ShowInfo(Nav_activity.this, getResources().getString(R.string.donot_leave_till_transfer_is_complete), getResources().getString(R.string.app_name));
                        }
                    } else {
                        AppHelper.closeActAnim(Nav_activity.this);
                    }
                });
            } else {
                AppHelper.worklogout(Nav_activity.this, "status to update");
            }
        } catch (Exception e) {
            AppHelper.showLogs(e.toString());
            super.onBackPressed();
        }

    }

    /**
     * Type 8 opens a report screen at once. It uses the same role test as case 18, except that a
     * "ROLE_GASAGENCY" value without "PARTNER" gets DistyReportFrag here. Any other type looks the
     * number up with getCustomer, and the reply is handled in onSuccess.
     */
    public void onUserSet(String mob) {
        this.mob = mob;
        Bundle bundle;
        if (getIntent().getIntExtra("type", 0) == 8) {
            bundle = getIntent().getBundleExtra("bundle");
            SharedPref.setData(this, "sendermob", mob);
            if (SharedPref.getData(this, "authorities").equalsIgnoreCase("ROLE_AGENT-null") || SharedPref.getData(this, "authorities").equalsIgnoreCase("ROLE_AGENT-GO")) {
                fragment = new AgentReportFragment();
            } else {
                if (SharedPref.getData(this, "authorities").contains("PARTNER")) {
                    fragment = new AgentReportFragment();
                } else {
                    fragment = new DistyReportFrag();
                }
            }
            fragment.setArguments(bundle);
            setFrag(fragment);

        } else {
            try {
                AppHelper.donttouch(Nav_activity.this, pb);
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("mobileNumber", mob);
                ApiHit.launchApiPOST(jsonObject.toString(), ApiCollection.MicroAtm.getCustomer.getIntValue(), ApiCollection.MicroAtm.getCustomer.getStringValue(), this, this, this);

            } catch (JSONException e) {
                FirebaseCrashlytics.getInstance().recordException(e);
                AppHelper.showLogs(e.toString());
            }
        }

    }


    @Override
    public void retry() {
    }

    @Override
    public void onSuccess(String response, int code) {
        // A null or empty reply is ignored entirely, so pb stays as the request left it. Otherwise
        // the reply is routed by the request code it was sent with.
        if (response != null && !response.isEmpty()) {
            Gson gson = new Gson();
            Bundle bundle;
            // A non-zero outer response code shows a generic error. An inner code of 0 opens
            // GoCashCollection for type 17 or MicroAtm for type 21. Any other inner code shows the
            // customer details dialog for 17, or still opens MicroAtm for 21. For any other type,
            // neither switch matches and no screen is shown.
            if (code == ApiCollection.MicroAtm.getCustomer.getIntValue()) {
                RecipientDetail got = gson.fromJson(response, RecipientDetail.class);
                if (got.getResponseCode() != 0) {
                    AppHelper.touch(Nav_activity.this, pb);
                    AppHelper.ShowError(Nav_activity.this, getResources().getString(R.string.something_went_wrong), getResources().getString(R.string.error));
                } else {
                    if (got.getResponseObject().getResponseCode() == 0) {
                        bundle = new Bundle();
                        switch (getIntent().getIntExtra("type", 0)) {
                            case 17:
                                AppHelper.touch(Nav_activity.this, pb);
                                fragment = new GoCashCollection();
                                bundle.putString("mob", mob);
                                fragment.setArguments(bundle);
                                setFrag(fragment);
                                break;
                            case 21:
                                AppHelper.touch(Nav_activity.this, pb);
                                fragment = new MicroAtm();
                                bundle = new Bundle();
                                bundle.putString("mob", mob);
                                fragment.setArguments(bundle);
                                setFrag(fragment);
                                break;
                        }
                    } else {
                        switch (getIntent().getIntExtra("type", 0)) {
                            case 17:
                                GetCustomerDetails getCustomerDialog = GetCustomerDetails.newInstance(this);
                                getCustomerDialog.setCancelable(false);
                                getCustomerDialog.show(getSupportFragmentManager(), USER_Details_DIALOG_TAG);

                                break;
                            case 21:
                                AppHelper.touch(Nav_activity.this, pb);
                                fragment = new MicroAtm();
                                bundle = new Bundle();
                                bundle.putString("mob", mob);
                                fragment.setArguments(bundle);
                                setFrag(fragment);
                                break;
                        }

                    }

                }
            } else if (code == ApiCollection.Agent.fpayonboardagentekycstatus.getIntValue()) {
                RecipientDetail.ReciResObj recipientDetail = gson.fromJson(response, RecipientDetail.ReciResObj.class);

                // -1115 is the only code that opens the e-KYC screen. Every other code is shown
                // through dialogBack with the reply's description.
                if (recipientDetail.getResponseCode() == -1115) {
                    setFrag(new EkycFragment());
                } else {
                    AppHelper.dialogBack(recipientDetail.getResponseDescription(), getResources().getString(R.string.ekyc), Nav_activity.this, R.drawable.info_icon);
                }
                AppHelper.touch(Nav_activity.this, pb);

            } else if (code == ApiCollection.Agent.fingPayEKYCStatus.getIntValue()) {
                try {
                    // The MachineIntegration arguments are built before the status is read, so
                    // branches 1 and 2 and a later onFail 2700 can all show the same fragment.
                    fragment = new MachineIntegration();
                    Bundle mbundle = new Bundle();
                    mbundle.putBoolean("type", getIntent().getBooleanExtra("t", false));
                    mbundle.putBoolean("aadhar", aadhar);
                    mbundle.putBoolean("isAPAY", isAPAY);
                    mbundle.putBoolean("rbl", false);
                    mbundle.putBoolean("isDeposit", isDeposit);
                    fragment.setArguments(mbundle);

                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.has("responseObject") && !jsonObject.isNull("responseObject")) {
                        String status = jsonObject.getString("responseObject");
                        // Maps the status text to a branch: "TRANSWITHALERT" gives 0, "ONBOARD" 1,
                        // "TRANS" 2, "EKYC" 3, and anything else -1, which does nothing. For
                        // example, "EKYC" gives 3 and goes on to the e-KYC status request. A
                        // missing or null responseObject also does nothing.
                        int branch = status.equals("TRANS") ? 2 : status.equals("EKYC") ? 3 : status.equals("TRANSWITHALERT") ? 0 : status.equals("ONBOARD") ? 1 : -1;

                        switch (branch) {
                            case 0:
                                // The alert reports back under 2700. The 2700 branch of onSuccess
                                // then requests the e-KYC status, while onFail with 2700 shows the
                                // prepared fragment.
                                AppHelper.alertDialog(Nav_activity.this, jsonObject.getString("responseDescription"), getResources().getString(R.string.ekyc), getResources().getString(R.string.ekyc), getResources().getString(R.string.cancel), 2700, Nav_activity.this, false, R.drawable.info_icon);
                                break;
                            case 1:
                                AppHelper.ShowInfo(Nav_activity.this, jsonObject.getString("responseDescription"), getResources().getString(R.string.ekyc));
                                setFrag(fragment);
                                break;
                            case 2:
                                setFrag(fragment);
                                break;
                            case 3:
                                AppHelper.donttouch(Nav_activity.this, pb);
                                ApiHit.launchApiPOST(new JSONObject().toString(), ApiCollection.Agent.fpayonboardagentekycstatus.getIntValue(), ApiCollection.Agent.fpayonboardagentekycstatus.getStringValue(), Nav_activity.this, Nav_activity.this, Nav_activity.this);
                                break;
                        }
                    }
                } catch (JSONException e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                    AppHelper.showLogs(e.toString());
                    AppHelper.dialogBack(getResources().getString(R.string.something_went_wrong), getResources().getString(R.string.ekyc), Nav_activity.this, R.drawable.cancel);
                }
            } else if (code == 2700) {
                AppHelper.donttouch(Nav_activity.this, pb);
                ApiHit.launchApiPOST(new JSONObject().toString(), ApiCollection.Agent.fpayonboardagentekycstatus.getIntValue(), ApiCollection.Agent.fpayonboardagentekycstatus.getStringValue(), Nav_activity.this, Nav_activity.this, this);
            } else if (code == ApiCollection.Agent.onboardStatus.getIntValue()) {
                RecipientDetail s_onboard = gson.fromJson(response, RecipientDetail.class);
                if (s_onboard.getResponseCode() == 0) {
                    RecipientDetail.ReciResObj resObj = s_onboard.getResponseObject();
                    if (resObj.getResponseCode() == 0) {
                        checkstatusRbl(resObj);
                        AppHelper.touch(Nav_activity.this, pb);
                    } else {
                        AppHelper.donttouch(Nav_activity.this, pb);
                        ApiHit.launchApiPOST(new JsonObject().toString(), ApiCollection.Agent.ottGenration.getIntValue(), ApiCollection.Agent.ottGenration.getStringValue(), this, this, this);
                    }
                } else {
                    if (isDeposit) {
                        ShowRetryInfo(Nav_activity.this, s_onboard.getResponseDescription(), getResources().getString(R.string.cash_deposit), "");
                    } else {
                        ShowRetryInfo(Nav_activity.this, s_onboard.getResponseDescription(), getResources().getString(R.string.aadhar_enabled_payment_system_aeps), "RETRY");
                    }
                }
            } else if (code == ApiCollection.Agent.ottGenration.getIntValue()) {
                RecipientDetail got = gson.fromJson(response, RecipientDetail.class);
                RecipientDetail.ReciResObj recipientDetail = got.getResponseObject();
                // Success goes to completeSteps(0), which saves the redirect URL and raises an
                // alert that reports back under 2702.
                if (recipientDetail.getResponseCode() == 0) {
                    completeSteps(0, recipientDetail);
                } else {
                    ShowRetryInfo(Nav_activity.this, recipientDetail.getResponseDescription(), getResources().getString(R.string.onboard) + " " + getResources().getString(R.string.rbl), "RETRY");
                }
                AppHelper.touch(Nav_activity.this, pb);
            } else if (code == ApiCollection.Agent.bioekyc.getIntValue()) {
                RecipientDetail got = gson.fromJson(response, RecipientDetail.class);
                RecipientDetail.ReciResObj recipientDetail = got.getResponseObject();
                // The onboarding dialog is dismissed before the result is handled. On success,
                // completeSteps(2) builds the next step's dialog.
                if (dialog != null) {
                    dialog.dismiss();
                }
                if (recipientDetail.getResponseCode() == 0) {
                    completeSteps(2, recipientDetail);
                } else {
                    ShowRetryInfo(Nav_activity.this, recipientDetail.getResponseDescription(), getResources().getString(R.string.onboard) + " " + getResources().getString(R.string.rbl), "RETRY");
                }
                AppHelper.touch(Nav_activity.this, pb);
                AppHelper.dismissPD(progressDialog);

            } else if (code == ApiCollection.Agent.requery.getIntValue()) {
                RecipientDetail requeryDetail = gson.fromJson(response, RecipientDetail.class);
                RecipientDetail.ReciResObj recipientDetail = requeryDetail.getResponseObject();
                // Both codes must be 0 before completeSteps(3) opens the web validation step.
                // Either failure offers the 2713 retry alert.
                if (requeryDetail.getResponseCode() == 0) {
                    if (recipientDetail.getResponseCode() == 0) {
                        completeSteps(3, recipientDetail);
                    } else {
                        ShowRetryInfo(Nav_activity.this, recipientDetail.getResponseDescription(), getResources().getString(R.string.onboard) + " " + getResources().getString(R.string.rbl), "RETRY");
                    }
                } else {
                    ShowRetryInfo(Nav_activity.this, requeryDetail.getResponseDescription(), getResources().getString(R.string.onboard) + " " + getResources().getString(R.string.rbl), "RETRY");
                }
                AppHelper.dismissPD(progressDialog);
                AppHelper.touch(Nav_activity.this, pb);

            } else if (code == ApiCollection.Agent.statuscheck.getIntValue()) {
                RecipientDetail statusDetail = gson.fromJson(response, RecipientDetail.class);
                RecipientDetail.ReciResObj recipientDetail = statusDetail.getResponseObject();
                // A successful status check goes through checkstatusRbl again, so the stored
                // status letter picks the next dialog.
                if (statusDetail.getResponseCode() == 0) {
                    if (recipientDetail.getResponseCode() == 0) {
                        checkstatusRbl(recipientDetail);
                    } else {
                        ShowRetryInfo(Nav_activity.this, recipientDetail.getResponseDescription(), getResources().getString(R.string.onboard) + " " + getResources().getString(R.string.rbl), "RETRY");
                    }
                } else {
                    ShowRetryInfo(Nav_activity.this, statusDetail.getResponseDescription(), getResources().getString(R.string.onboard) + " " + getResources().getString(R.string.rbl), "RETRY");
                }
                AppHelper.touch(Nav_activity.this, pb);
                AppHelper.dismissPD(progressDialog);
            } else if (code == 2702) {
                // Follow-up from the ottGenration alert: opens the saved redirect URL and prepares
                // the capture dialog. onFail for 2702 closes the activity instead.
                completeSteps(1, null);
                AppHelper.touch(Nav_activity.this, pb);
            } else if (code == ApiCollection.Wb.getBalance.getIntValue()) {
                // The balance setBalanceUI asks for when none is cached fills the wallet spinner.
                SharedPref.setData(Nav_activity.this, "getBalance_res", response);
                // Caching the reply lets later onboarding dialogs fill their wallet spinner
                // without another request.
                setBalanceUI(response);
                AppHelper.touch(Nav_activity.this, pb);
            } else if (code == ApiCollection.Bpcl.bpclAgencyDetailsinfo.getIntValue()) {
                BPCLAgencyDetailInfoModel agencyDetailInfoModel = gson.fromJson(response, BPCLAgencyDetailInfoModel.class);
                // Code 0 shows the agency confirmation dialog. Otherwise the description is shown
                // through dialogBack.
                if (agencyDetailInfoModel.getResponseCode() == 0) {
                    bpclAgencyDetailDialog(agencyDetailInfoModel.getResponseObject());
                } else {
                    AppHelper.dialogBack(agencyDetailInfoModel.getResponseDescription(), getResources().getString(R.string.bpcl_collection), Nav_activity.this, R.drawable.appicon);
                }
            } else if (code == 2713) {
                // Follow-up from the ShowRetryInfo alert: asks the server which provider to retry
                // with. onFail for 2713 goes back instead.
                AppHelper.touch(Nav_activity.this, pb);
                AppHelper.dismissPD(progressDialog);
                callRetryWithAnotherBank();
            } else if (code == ApiCollection.Agent.retryAepsPage.getIntValue()) {
                AEPSRetryResponseModel retryResponseModel = gson.fromJson(response, AEPSRetryResponseModel.class);
                AEPSRetryResponseModel.AepsRetryRespobj aepsRetryResponse = retryResponseModel.getResponseObject();
                // The provider name is lower-cased, so matching ignores letter case. For example,
                // "FPAY" relaunches this activity as type 5. The current activity finishes whether
                // or not a case matched, so an unknown provider just closes it.
                if (aepsRetryResponse.getResponseCode() == 0) {
                    String serviceProviderName = aepsRetryResponse.getServiceProvider();
                    AppHelper.showLogs("Retry Response serviceProviderName: " + serviceProviderName);
                    switch (serviceProviderName.toLowerCase()) {
                        case "fpay":
                            startActivity(new Intent(Nav_activity.this, Nav_activity.class).putExtra("type", 5));
                            AppHelper.newActAnim(Nav_activity.this);
                            break;
                        case "paytm":
                            startActivity(new Intent(Nav_activity.this, Nav_activity.class).putExtra("type", 19));
                            AppHelper.newActAnim(Nav_activity.this);
                            break;
                        case "nsdl":
                            startActivity(new Intent(Nav_activity.this, Nav_activity.class).putExtra("type", 28));
                            AppHelper.newActAnim(Nav_activity.this);
                            break;
                        case "rbl":
                            startActivity(new Intent(Nav_activity.this, Nav_activity.class).putExtra("type", 13));
                            AppHelper.newActAnim(Nav_activity.this);
                            break;
                        default:
                            break;
                    }
                    finish();

                } else {
                    AppHelper.ShowInfo(Nav_activity.this, aepsRetryResponse.getResponseDescription(), "AEPS Info");
                }
                AppHelper.touch(Nav_activity.this, pb);
            }

        }
    }

    @Override
    public void onFail(String data, int code) {
        // The failure text is logged to Crashlytics and input is released before the code-specific
        // handling below. Codes without their own branch show the text as an error.
        FirebaseCrashlytics.getInstance().log(data);
        AppHelper.touch(Nav_activity.this, pb);
        if (code == 2700) {
            setFrag(fragment);
        } else if (code == ApiCollection.Agent.Addonboardstatus.getIntValue()) {
            AppHelper.dialogBack(data, "AEPS Onboard", Nav_activity.this, R.drawable.appicon);
        } else if (code == 2702) {
            Nav_activity.this.finish();
        } else if (code == 2713) {
            onBackPressed();
        } else {
            AppHelper.ShowError(Nav_activity.this, data, getResources().getString(R.string.error));
        }
    }

    @Override
    protected void onDestroy() {
        // The home button's click listener is cleared before the activity is torn down.
        findViewById(R.id.rel_gohome).setOnClickListener(null);

        super.onDestroy();
    }


    /**
     * Public entry to four actions: 0 queries the fingPay e-KYC status, 1 the agent e-KYC status,
     * 2 shows the number prompt, and 3 sets aadhar before querying the fingPay status. Other
     * values do nothing.
     */
    public void goTo(int type) {
        switch (type) {
            case 0:
                AppHelper.donttouch(Nav_activity.this, pb);
                ApiHit.launchApiPOST(new JSONObject().toString(), ApiCollection.Agent.fingPayEKYCStatus.getIntValue(), ApiCollection.Agent.fingPayEKYCStatus.getStringValue(), Nav_activity.this, Nav_activity.this, this);
                break;
            case 1:
                AppHelper.donttouch(Nav_activity.this, pb);
                ApiHit.launchApiPOST(new JSONObject().toString(), ApiCollection.Agent.fpayonboardagentekycstatus.getIntValue(), ApiCollection.Agent.fpayonboardagentekycstatus.getStringValue(), Nav_activity.this, Nav_activity.this, this);
                break;
            case 2:
                promptForUser();
                break;
            case 3:
                aadhar = true;
                ApiHit.launchApiPOST(new JSONObject().toString(), ApiCollection.Agent.fingPayEKYCStatus.getIntValue(), ApiCollection.Agent.fingPayEKYCStatus.getStringValue(), Nav_activity.this, Nav_activity.this, this);
                break;
        }
    }

    /**
     * Chooses the next onboarding step from the stored status letter, ignoring case. B reopens the
     * requery step (2), O the web validation step (3), and D the status check (4). M shows a fixed
     * name-mismatch notice. S, R and any other letter show the reply description, and a missing
     * DTO or status shows it under "Alert".
     */
    private void checkstatusRbl(RecipientDetail.ReciResObj resObj) {
        if (resObj.getAepsIpayDTO() != null && resObj.getAepsIpayDTO().getStatus() != null) {
            if (resObj.getAepsIpayDTO().getStatus().equalsIgnoreCase("B")) {
                completeSteps(2, resObj);
            } else if (resObj.getAepsIpayDTO().getStatus().equalsIgnoreCase("O")) {
                completeSteps(3, resObj);
            } else if (resObj.getAepsIpayDTO().getStatus().equalsIgnoreCase("D")) {
                completeSteps(4, resObj);

            } else if (resObj.getAepsIpayDTO().getStatus().equalsIgnoreCase("S")) {
                AppHelper.dialogBack(resObj.getResponseDescription(), getResources().getString(R.string.rbl_ekyc), Nav_activity.this, R.drawable.info_icon);

            } else if (resObj.getAepsIpayDTO().getStatus().equalsIgnoreCase("R")) {
                AppHelper.dialogBack(resObj.getResponseDescription(), getResources().getString(R.string.rbl_ekyc), Nav_activity.this, R.drawable.info_icon);

            } else if (resObj.getAepsIpayDTO().getStatus().equalsIgnoreCase("M")) {
                AppHelper.dialogBack("Name is miss-match Please wait until verification process.", getResources().getString(R.string.rbl_ekyc), Nav_activity.this, R.drawable.info_icon);

            } else {
                AppHelper.dialogBack(resObj.getResponseDescription(), getResources().getString(R.string.rbl_ekyc), Nav_activity.this, R.drawable.info_icon);
            }
        } else {
            AppHelper.dialogBack(resObj.getResponseDescription(), "Alert", Nav_activity.this, R.drawable.info_icon);
        }
    }

    /**
     * Steps 2, 3 and 4 dismiss the current dialog and rebuild it at that window. Step 1 opens the
     * saved redirect URL, and step 0 saves the URL and raises the 2702 alert. Any other step does
     * nothing.
     */
    private void completeSteps(int step, RecipientDetail.ReciResObj resObj) {
        switch (step) {
            default:
                break;
            case 3:
                if (dialog != null) {
                    dialog.dismiss();
                }
                RblAskToOnboard(3, resObj.getResponseDescription());
                break;
            case 2:
                if (dialog != null) {
                    dialog.dismiss();
                }
                RblAskToOnboard(2, resObj.getResponseDescription());
                break;
            case 4:
                if (dialog != null) {
                    dialog.dismiss();
                }
                RblAskToOnboard(4, resObj.getResponseDescription());
                break;
            case 1:
                if (rbl_url != null && !rbl_url.isEmpty()) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(rbl_url));
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    // The capture dialog (window 0) is built before the browser starts, so it is
                    // waiting when the user comes back. The browser is started only when rbl_url
                    // is non-empty.
                    RblAskToOnboard(0, getResources().getString(R.string.are_you_sure_to_process_this_transaction));
                    startActivity(intent);
                } else {
                    AppHelper.dialogBack(getResources().getString(R.string.something_went_wrong), getResources().getString(R.string.onboard) + " " + getResources().getString(R.string.rbl), Nav_activity.this, R.drawable.cancel);

                }
                break;
            case 0:
                rbl_url = resObj.getRedirectURL();
                AppHelper.alertDialog(Nav_activity.this, resObj.getResponseDescription(), getResources().getString(R.string.rbl) + " " + getResources().getString(R.string.onboard), "STEP-1", "Cancel", 2702, Nav_activity.this, false, R.drawable.info_icon);
                break;
        }
    }

    /**
     * Builds the onboarding dialog for one window. Window 0 shows the device spinner and capture
     * controls and sends bioekyc. Window 2 sends requery, window 3 opens a web page, and window 4
     * sends statuscheck. Every window shows the wallet spinner, and Cancel dismisses the dialog
     * and goes back.
     */
    private void RblAskToOnboard(int window_position, String responseDescription) {
        // Spinner position p is read as entry p of this model list, so the list must follow the
        // same order as device_list and have at least as many entries. Position 0 is the
        // placeholder.
        List<DeviceModel> deviceModelArrayList = Constants.getModelList(this);

        String[] device_list = new String[]{getResources().getString(R.string.device_name), getResources().getString(R.string.morpho), getResources().getString(R.string.mantra), getResources().getString(R.string.startek), getResources().getString(R.string.precision), getResources().getString(R.string.identi5), getResources().getString(R.string.secugen), getResources().getString(R.string.mantra_110_l1),};
        dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.rbl_onboard_option);
        Button btn_ok = dialog.findViewById(R.id.btn_on);
        Button btnCancel = dialog.findViewById(R.id.btn_cancel);
        TextView txt_title = dialog.findViewById(R.id.txt_title);
        LinearLayout linear_finger = dialog.findViewById(R.id.lnr_finger);
        dbtn_setup = dialog.findViewById(R.id.dbtn_setup);
        dtxt_finger = dialog.findViewById(R.id.dtxt_finger);
        Spinner dspnr_device = dialog.findViewById(R.id.dspnr_device);
        drdgrp_wallets = dialog.findViewById(R.id.drdgrp_wallets);
        txt_title.setText(responseDescription);
        if (dspnr_device != null) {
            dspnr_device.setAdapter(new ArrayAdapter<String>(Nav_activity.this, R.layout.simple_dropdown_item_line, device_list) {
                @Override
                public View getView(int position, View convertView, ViewGroup parent) {
                    // getCount returns device_list.length, so this check holds for every position
                    // the spinner asks for.
                    if (position < device_list.length) {
                        TextView tv = (TextView) super.getView(position, convertView, parent);
                        tv.setTextColor(getResources().getColor(android.R.color.black));
                        return tv;
                    }
                    return convertView;
                }

                @Override
                public View getDropDownView(int position, View convertView, ViewGroup parent) {
                    TextView tv = (TextView) super.getDropDownView(position, convertView, parent);
                    tv.setTextColor(getResources().getColor(android.R.color.black));
                    return tv;
                }

                @Override
                public int getCount() {
                    return device_list.length;
                }
            });
            // Restores the last chosen device. Spinners report their initial selection, so the
            // listener refills selected_device and responseXml from that saved position.
            dspnr_device.setSelection(SharedPref.getInt(this, "pos"));
            dspnr_device.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // The placeholder at position 0 is ignored, and any earlier selection is kept.
                    if (position != 0) {
                        SharedPref.setInt(Nav_activity.this, "pos", position);
                        selected_device = deviceModelArrayList.get(position).getPackagename();
                        responseXml = deviceModelArrayList.get(position).getEncresponsexml();
                        // A package name containing "evolute" also shows a Bluetooth pairing hint.
                        if (selected_device.contains("evolute")) {
                            AppHelper.ShowInfo(Nav_activity.this, getResources().getString(R.string.pair_bluetooth), getResources().getString(R.string.aadhar_enabled_payment_system_aeps));

                        }
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        }
        AppHelper.donttouch(Nav_activity.this, pb);
        // Uses the cached balance reply. If nothing is cached, setBalanceUI requests it, and the
        // reply fills the spinner later.
        setBalanceUI(SharedPref.getData(this, "getBalance_res"));

        btnCancel.setOnClickListener(v -> {
            dialog.dismiss();
            onBackPressed();
        });
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setMessage("Please Wait...");
        }

        switch (window_position) {
            case 0:
                Objects.requireNonNull(dspnr_device).setVisibility(View.VISIBLE);
                linear_finger.setVisibility(View.VISIBLE);
                btn_ok.setOnClickListener(v -> {
                    try {

                        // The first press normally launches the capture app and returns false, so
                        // the request goes out on a later press after a successful capture. For
                        // example: press with pidData "-" leads to a capture; a result containing
                        // errCode="0" stores the XML; the next press returns true and sends
                        // bioekyc.
                        if (Fingercaptured(0)) {
                            if (!walletID.isEmpty() && !pidData.equalsIgnoreCase("-")) {
                                JSONObject jsonObject = new JSONObject();
                                jsonObject.put("walletId", walletID);
                                // The PID XML is sent Base64-encoded without line breaks.
                                jsonObject.put("deviceCaptureData", new String(Base64.encode(pidData.getBytes(), Base64.NO_WRAP), StandardCharsets.UTF_8));
                                AppHelper.donttouch(Nav_activity.this, pb);
                                progressDialog.show();
                                ApiHit.launchApiPOST(jsonObject.toString(), ApiCollection.Agent.bioekyc.getIntValue(), ApiCollection.Agent.bioekyc.getStringValue(), Nav_activity.this, Nav_activity.this, this);
                            } else {
                                AppHelper.ShowError(Nav_activity.this, getResources().getString(R.string.please_provide) + " data.", getResources().getString(R.string.rbl) + " " + getResources().getString(R.string.onboard));

                            }
                        }
                    } catch (JSONException e) {
                        AppHelper.showLogs(e.toString());
                    }
                });
                break;
            case 2:
                // Windows 2 to 4 hide the device spinner and capture row, because those steps need
                // no new capture.
                Objects.requireNonNull(dspnr_device).setVisibility(View.GONE);
                linear_finger.setVisibility(View.GONE);
                btn_ok.setText("Step-2");
                btn_ok.setOnClickListener(v -> {
                    try {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("walletId", walletID);
                        AppHelper.donttouch(Nav_activity.this, pb);
                        progressDialog.show();
                        ApiHit.launchApiPOST(jsonObject.toString(), ApiCollection.Agent.requery.getIntValue(), ApiCollection.Agent.requery.getStringValue(), Nav_activity.this, Nav_activity.this, this);

                    } catch (JSONException e) {
                        AppHelper.touch(Nav_activity.this, pb);
                        AppHelper.ShowToast(Nav_activity.this, getResources().getString(R.string.something_went_wrong));
                        AppHelper.showLogs(e.toString());
                    }
                });
                break;
            case 3:
                Objects.requireNonNull(dspnr_device).setVisibility(View.GONE);
                linear_finger.setVisibility(View.GONE);
                btn_ok.setText("OTP Validation");
                btn_ok.setOnClickListener(v -> {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    // Before the browser opens, the dialog is rebuilt at window 4, so the
                    // status-check button is waiting when the user returns.
                    intent.setData(Uri.parse("https://uid.rblbank.com/CustomerLogin/PPIAgentEkyc.aspx?ref=v8Y+Me/Y9mnf/3ARJ+cCNA=="));
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    RblAskToOnboard(4, responseDescription);
                    startActivity(intent);
                });
                break;
            case 4:
                Objects.requireNonNull(dspnr_device).setVisibility(View.GONE);
                linear_finger.setVisibility(View.GONE);
                btn_ok.setText("Status Check");
                btn_ok.setOnClickListener(v -> {
                    try {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("walletId", walletID);
                        AppHelper.donttouch(Nav_activity.this, pb);
                        progressDialog.show();
                        ApiHit.launchApiPOST(jsonObject.toString(), ApiCollection.Agent.statuscheck.getIntValue(), ApiCollection.Agent.statuscheck.getStringValue(), Nav_activity.this, Nav_activity.this, this);
                    } catch (Exception e) {
                        AppHelper.showLogs(e.toString());
                    }
                });
                break;
        }
        // Tapping either the capture label or its icon starts a capture, just like the first press
        // of the step button.
        dtxt_finger.setOnClickListener(v -> Fingercaptured(0));
        dbtn_setup.setOnClickListener(v -> Fingercaptured(0));
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(Objects.requireNonNull(dialog.getWindow()).getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(lp);
        dialog.show();
    }

    /**
     * Type 0 goes straight to getPid. Any other type also requires chck_udai to be checked, and
     * the calls in this class pass 0.
     */
    private boolean Fingercaptured(int type) {
        if (type == 0) {
            return getPid();
        } else {
            if (chck_udai.isChecked()) {
                return getPid();
            } else {
                AppHelper.ShowError(Nav_activity.this, getString(R.string.accept_conditions), getResources().getString(R.string.aadhar_enabled_payment_system_aeps));
                return false;
            }
        }
    }

    /**
     * Returns true only when a capture is already stored. Without one, it shows an error if no
     * device is selected, or otherwise launches the capture app and returns false; the result
     * arrives later in getFingerPrint.
     */
    private boolean getPid() {
        if (AppHelper.checkvalue(pidData).equals("-")) {
            if (selected_device.isEmpty()) {
                AppHelper.ShowError(Nav_activity.this, getResources().getString(R.string.select_machine), getResources().getString(R.string.aadhar_enabled_payment_system_aeps));
            } else {
                try {// capture intent depends on the selected device (iris or fingerprint)
                    Intent intent;
                    // Only the one package literal compared here gets the iris capture action.
                    // Every other device gets the fingerprint action.
                    if ("com.mantra.mis100v2.rdservice".equals(selected_device)) {
                        intent = new Intent("in.gov.uidai.rdservice.iris" + ".CAPTURE");
                    } else {
                        intent = new Intent("in.gov.uidai.rdservice.fp" + ".CAPTURE");
                    }

                    // setPackage sends the intent only to the selected capture app, and
                    // responseXml travels with it as PID_OPTIONS.
                    intent.setPackage(selected_device);
                    intent.putExtra("PID_OPTIONS", responseXml);
                    getFingerPrint.launch(intent);

                } catch (Exception e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                    AppHelper.showLogs(e.toString());
                }

                return false;

            }
            return false;
        } else {
            return true;
        }

    }


    /**
     * Registered as a field initializer, so registration happens while the activity is being
     * constructed. Activity Result launchers must be registered before the activity is started.
     */
    final ActivityResultLauncher<Intent> getFingerPrint = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (result.getResultCode() == RESULT_OK) {
                        if (result.getData() != null) {
                            Intent intent = result.getData();
                            Bundle extras = intent.getExtras();
                            // pidData is reset to "-" before the new value is read. If the extras
                            // are missing, it stays "-", the check below fails, and the device
                            // prompt appears. A result other than RESULT_OK changes nothing.
                            fingurePrintNotCaptured(1);
                            if (extras != null) {
                                pidData = extras.getString("PID_DATA");
                                AppHelper.showLogs(pidData);
                            }
                            // errCode="0" in the PID XML marks a good capture, and the controls
                            // turn green. Any other result resets pidData to "-", so the next
                            // press captures again.
                            if (pidData.contains("errCode=\"0\"")) {
                                if (dtxt_finger != null && dbtn_setup != null) {
                                    dtxt_finger.setText(getResources().getString(R.string.fingerprint_captured));
                                    dtxt_finger.setTextColor(getResources().getColor(R.color.green));
                                    dbtn_setup.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.green)));
                                }

                            } else {
                                AppHelper.ShowInfo(Nav_activity.this, getResources().getString(R.string.please_connect_device), getResources().getString(R.string.aadhar_enabled_payment_system_aeps));
                                fingurePrintNotCaptured(1);

                            }

                        }
                    }
                }
            });

    /**
     * Mode 0 also repaints the capture label and icon red. Any other mode only clears pidData, and
     * the result callback passes 1.
     */
    private void fingurePrintNotCaptured(int mode) {
        if (mode == 0) {
            pidData = "-";
            dtxt_finger.setText(getResources().getString(R.string.capture_fingerprint));
            dtxt_finger.setTextColor(getResources().getColor(R.color.red));
            dbtn_setup.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.red)));
        } else {
            pidData = "-";
        }
    }

    /**
     * Parses a balance reply and fills the wallet spinner. A non-zero response code leaves the
     * spinner as it was. A null or empty argument blocks input and requests the balance, and the
     * reply comes back here through onSuccess with a non-empty string.
     */
    private void setBalanceUI(String balances) {
        if (balances != null && !balances.isEmpty()) {
            GetBalanceAgent getBalanceAgent = new Gson().fromJson(balances, GetBalanceAgent.class);
            if (getBalanceAgent.getResponseCode() == 0L) {
                arrayList = new ArrayList<>();
                arrayList = getBalanceAgent.getResponseObject().getBalances();
                ArrayList<String> spinnerArrayList = new ArrayList<>();
                // The loop keeps the last wallet that allows bank transfer. A network wallet
                // without bank transfer is taken only while none has been found. For example,
                // flags (N,Y), (Y), (Y) at indexes 0, 1, 2 give 0, then 1, then 2.
                int firstIndex = -1; // Initialize first index with -1 (no index found)

                for (int i = 0; i < arrayList.size(); i++) {
                    // Wallets with a null id and the "UtilityWallet" id are left out of the
                    // spinner, so spinner positions do not line up with arrayList indexes.
                    if (arrayList.get(i).getWalletID() != null && !"UtilityWallet".equalsIgnoreCase(arrayList.get(i).getWalletID())) {
                        if (arrayList.get(i).getAllowBankTransfer().equalsIgnoreCase("Y")) {
                            firstIndex = i; // Update with current index if the condition matches
                        } else if (firstIndex == -1 && arrayList.get(i).getAllowBankTransfer().equalsIgnoreCase("N") && arrayList.get(i).getNetworkWallet().equalsIgnoreCase("Y")) {
                            firstIndex = i; // Update with current index if the condition matches and it's the first match
                        }
                        // Each label is the wallet name, a dash, the rupee sign and the
                        // INR-formatted balance. The selection listener rebuilds the same text to
                        // find the wallet again.
                        spinnerArrayList.add(arrayList.get(i).getWalletName() + " - " + getResources().getString(R.string.ruppee) + " " + AppHelper.getINRCurrencyFormat(arrayList.get(i).getBalance().doubleValue()));
                    }
                }

                ArrayAdapter<String> dataAdapter = new ArrayAdapter(this, R.layout.simple_dropdown_item_line, spinnerArrayList);
                try {
                    if (drdgrp_wallets != null) {
                        drdgrp_wallets.setAdapter(dataAdapter);

                        try {
                            // Selecting the first entry fires the listener below, so walletID is
                            // set as soon as the spinner is filled.
                            drdgrp_wallets.setSelection(0);
                        } catch (Exception e) {
                            FirebaseCrashlytics.getInstance().recordException(e);
                            AppHelper.showLogs(e.toString());
                        }
                        drdgrp_wallets.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
                                try {
                                    for (GetBalanceAgent.BalObj.Obj1 obj1 : arrayList) {
                                        // The wallet is found by comparing labels, ignoring case.
                                        // If two wallets produce the same label, the last one in
                                        // arrayList wins.
                                        if ((obj1.getWalletName() + " - " + getResources().getString(R.string.ruppee) + " " + AppHelper.getINRCurrencyFormat(obj1.getBalance())).equalsIgnoreCase(spinnerArrayList.get(position))) {
                                            walletID = obj1.getWalletID();
                                        }
                                    }

                                } catch (Exception e) {
                                    FirebaseCrashlytics.getInstance().recordException(e);
                                    AppHelper.showLogs(e.toString());
                                }
                            }

                            public void onNothingSelected(AdapterView<?> v) {
                            }
                        });
                    }
                } catch (Exception e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                    AppHelper.showLogs(e.toString());
                }


            }
        } else {

            AppHelper.donttouch(Nav_activity.this, pb);
            ApiHit.launchApiPOST("", ApiCollection.Wb.getBalance.getIntValue(), ApiCollection.Wb.getBalance.getStringValue(), this, this, this);
        }
    }


    /**
     * positiveText becomes the positive button text. An empty string is passed for the cash-deposit
     * case. The alert always reports back under 2713.
     */
    public void ShowRetryInfo(Activity mActivity, String body, String title, String positiveText) {
        // Raises an alert that reports back under 2713. Any exception is only logged, so no alert
        // appears.
        try {
            AppHelper.alertDialog(mActivity, body, title, positiveText, mActivity.getResources().getString(R.string.cancel),
                    2713, this, false, R.drawable.info_icon);

        } catch (Exception e) {
            AppHelper.showLogs(e.getMessage());
        }
    }

    /**
     * Sends a fresh uuid and a provider taken from bank_name. A null or unrecognised value falls
     * back to the default literal; for example, type 25 never sets bank_name, so its retry uses
     * the default. The reply is handled under retryAepsPage, and a JSONException here is rethrown
     * unchecked.
     */
    private void callRetryWithAnotherBank() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("uuid", UUID.randomUUID().toString());
            if (bank_name != null && (bank_name.equalsIgnoreCase("PAYTM") || bank_name.equalsIgnoreCase("RBL") || bank_name.equalsIgnoreCase("NSDL"))) {
                jsonObject.put("serviceProvider", bank_name.toUpperCase());
            } else {
                jsonObject.put("serviceProvider", "FPAY");
            }
            AppHelper.donttouch(Nav_activity.this, pb);
            ApiHit.launchApiPOST(jsonObject.toString(), ApiCollection.Agent.retryAepsPage.getIntValue(), ApiCollection.Agent.retryAepsPage.getStringValue(), Nav_activity.this, Nav_activity.this, this);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

}
