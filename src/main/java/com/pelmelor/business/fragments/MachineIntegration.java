/*
 * Runs the Aadhaar-based payment screen for one bank provider, which onCreateView picks from the
 * fragment arguments. It covers balance enquiry, mini statement, cash withdrawal, cash deposit,
 * Aadhaar pay and agent bio-authentication, plus the onboarding checks that gate them. Each action
 * validates the form, then calls Fingercaptured and getPid; these launch the capture app chosen by
 * the device radio buttons and return false until a capture is held. The capture callback replays
 * the action named in requestType, which now finds pidData filled and posts a JSON request through
 * ApiHit. Every reply and dialog answer returns to the single apiHitInterface, which dispatches on
 * an integer id and may chain another request, schedule a 30 s status poll or fill the result
 * sheet. Shared fields such as pidData, selected_device, bankInn, walletID, bank_name and
 * mLastClickTime carry state between these steps, so bank_name must be set before init and apply
 * run.
 */
package com.pelmelor.business.fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.pelmelor.business.R;
import com.pelmelor.business.Utils.ApiCollection;
import com.pelmelor.business.Utils.ApiHit;
import com.pelmelor.business.Utils.AppHelper;
import com.pelmelor.business.Utils.AsymmetricEncrypter;
import com.pelmelor.business.Utils.Constants;
import com.pelmelor.business.Utils.DatabaseHelper;
import com.pelmelor.business.Utils.SharedPref;
import com.pelmelor.business.activity.FetchBankList;
import com.pelmelor.business.activity.Nav_activity;
import com.pelmelor.business.activity.PrintPage;
import com.pelmelor.business.interfacee.ApiHitInterface;
import com.pelmelor.business.interfacee.RetryInternet;
import com.pelmelor.business.model.AEPSRetryResponseModel;
import com.pelmelor.business.model.AepsAcDepositInfo;
import com.pelmelor.business.model.AepsAcInfo;
import com.pelmelor.business.model.CacheModel;
import com.pelmelor.business.model.DeviceModel;
import com.pelmelor.business.model.GetBalanceAgent;
import com.pelmelor.business.model.NotiModel;
import com.pelmelor.business.model.RecipientDetail;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The fragment is its own click listener, so any view it registers sends clicks to this class.
 *
 * Fragment that handles the responses for AePS onboarding status, the RBL onboarding steps, wallet
 * balance, mini statement, balance enquiry, cash withdrawal, cash deposit and bio-authentication.
 * It also handles the follow-up status polling for Paytm transactions.
 *
 * Screen for fingerprint-based Aadhaar transactions. Fields and sections are shown based on the
 * bank name and the fragment arguments.
 *
 * Fragment that lets the user choose a capture device from a set of radio buttons. A bottom sheet
 * sits on top, and the Back key is handled here rather than by the activity's default.
 *
 * Fragment for AEPS transactions. Each action validates the form, shows a device prompt where
 * needed, and posts a JSON request to a route chosen by bank_name.
 *
 * Fragment that runs the machine-based payment flows: biometric authentication,
 * cash withdrawal and cash deposit, including input validation and the API calls for each.
 *
 * Fragment that shows a transaction result in an expanded bottom sheet, offers print and share
 * actions for it, and can send an onboarding request for the selected provider.
 *
 * Fragment that takes a bank choice, a biometric device choice and a deposit or withdrawal amount,
 * and fills the wallet pickers from the balance response. Both wallet spinners write the same
 * walletID field.
 */
public class MachineIntegration extends Fragment implements View.OnClickListener {

    /**
     * rdgrp_wallets is the wallet Spinner on the main form, and drdgrp_wallets is the one inside
     * whichever onboarding dialog was built last. setBalanceUI fills both from the same label list
     * and the same adapter. spnrtype holds the shop types and only gets an adapter in the Aadhaar
     * pay branch of apply, so the Aadhaar pay request is the only one that reads it.
     */
    private Spinner rdgrp_wallets,spnrtype,drdgrp_wallets;
    /**
     * Every action first checks that this group has a checked button, and the result is reported
     * as a missing device name. A value of View.NO_ID blocks balance enquiry, mini statement,
     * withdrawal, deposit, Aadhaar pay and both bio-authentication paths before any capture
     * starts.
     */
    private RadioGroup rdgrp_action;
    /**
     * There is one radio button per capture device. init wires each to onClick, which looks up the
     * button's DeviceModel and stores its package name, PID options XML and bioTxnType.
     * setDeviceSelection toggles the saved one at start-up by calling onClick directly.
     */
    private RadioButton rdbtn_secugen,rdbtn_startek,rdbtn_startek_l1,rdbtn_mantra,rdbtn_mantra_iris,rdbtn_mantra_l,rdbtn_morpho,
            rdbtn_morpho_l1,rdbtn_precision,rdbtn_precision_l1,rdbtn_evolute,rdbtn_evolute_l1,rdbtn_face,rdbtn_aratek_l1;
    /**
     * These switch the Aadhaar field between a 14-character and a 19-character input limit. The
     * limits are the digit counts 12 and 16 plus the dashes that the text watcher inserts after
     * every fourth digit.
     */
    private RadioButton rdbtn_uid,rdbtn_vid;
    /**
     * These layouts show the field errors. rel2 shows them for the Aadhaar field, rel3 for the
     * mobile number, rel10 for the withdrawal amount and rel11 for the deposit amount. The amount
     * watchers clear rel10 and rel11 as soon as text is typed, and the mobile watcher clears rel3
     * at exactly ten characters.
     */
    private TextInputLayout rel2,rel3,rel10,rel11;
    private RelativeLayout rel12;

    /**
     * This is the status strip at the top of the result sheet. showInfo and showDepositInfo tint
     * its background with the colour that AppHelper.getResCodeColor returns for the response code
     * and status text.
     */
    private RelativeLayout rel_status;
    /**
     * These are the form inputs that every request builder reads. edt_aadhar holds digits grouped
     * with dashes, so each reader strips '-' before validating or encrypting. edt_bank only
     * displays the bank name; the identifier that requests send is bankInn.
     */
    private                 TextInputEditText edt_aadhar,edt_bank,edt_mob,edt_deposit_amt,edt_withdrawal_amt;

    /**
     * This is the Aadhaar field inside the dialog built by asktoBioAuth. It stays null until that
     * dialog has been created, and callBioAuthCashWithdrawDeposit reads it for every provider when
     * it builds its request.
     */
    TextInputEditText edt_aadhar_num;
    /**
     * showInfo and showDepositInfo fill these views on the result sheet. txt_finger and
     * dtxt_finger are the capture prompts on the form and in the onboarding dialog. They turn
     * green after a good capture and turn red again in fingurePrintNotCaptured.
     */
    private TextView txt_name,txt_bankname,txt_aadhaar_no,txt_client_ref_no,txt_shopnname,txt_amt,txt_date_tym,txt_status,txt_load,txt_powered_by,
            txt_tran_mode,txt_finger,txt_mob,discription_txt2,dtxt_finger,txt_reco,tv_aadhar_note,tv_mobile_number_note;
    private TextView tool_title;
    private View v_reco;
    private Button btn_ok;
    private CheckBox chck_udai;
    /**
     * ll_payment_ui and ll_select_bank_ui are hidden after code 2714, while the agent must
     * bio-authenticate, and are shown again once bio-authentication succeeds. lnr_ui is the sheet
     * content handed to the print and share helpers through Constants.view.
     */
    private LinearLayout ll_bankname,ll_aadhaar_no,ll_client_ref_no,ll_payment_ui,ll_shopname,lnr_ui,lnr_record,lnr_amt,ll_select_bank_ui;
   /**
    * This controls the result sheet. init hides it at start; showInfo and showDepositInfo expand
    * it. The cross button, the cash withdraw option and the Back handler in onResume hide it
    * again.
    */
   private BottomSheetBehavior<View> mBottomSheetBehavior1;
    /**
     * Every AppHelper.donttouch and AppHelper.touch call receives this progress view. Each request
     * path pairs the two, and the reply or failure branch releases the screen, so a new branch
     * must do the same.
     */
    private View pb;
    /**
     * This holds the capture data returned by the capture app, or "-" when no usable capture is
     * held. getPid treats "-" as not captured. onClick, setBank, the bank picker,
     * fingurePrintNotCaptured and most validation failures reset it, so a capture taken for one
     * form state is not reused after the form changes.
     */
    private String pidData = "-";
    /**
     * These are the PID options passed to the capture app, taken from the chosen DeviceModel.
     * getPid replaces them with fresh createPidOptions output only for face capture on the two
     * providers that show the iris button.
     */
    private String responseXml = "";
    /**
     * This names the action that is waiting for a capture. Fingercaptured sets it when lastCode is
     * non-zero. The getFingerPrint callback replays that action and then clears the field. When it
     * is null, that callback falls back to clicking the balance enquiry button.
     */
    String requestType;
    /**
     * onCreateView creates this dialog. It is shown only by the onboarding dialog buttons, and
     * AppHelper.dismissPD dismisses it in the requery, statuscheck and bioekyc replies and for
     * codes 2708, 2713, 2714, 2717 and 2719. It cannot be cancelled by the user.
     */
    private ProgressDialog progressDialog;
    /**
     * This is the wallet identifier sent with most requests. Only the wallet spinner listeners in
     * setBalanceUI set it, by matching the selected label back to a balance entry. It stays empty
     * until a wallet is selected, and the onboarding capture in RblAskToOnboard refuses to send
     * while it is empty.
     */
    private String walletID="";
    /**
     * The result of FetchBankList sets this value through getBank, and the quick bank buttons set
     * it through setBank. Every action treats an empty value as no bank chosen. The withdrawal and
     * deposit buttons also require more than two characters.
     */
    private String bankInn=""; // INN code
    /**
     * Unlike its neighbours this has no initializer, so it is null until assigned. It must be
     * non-null before setDeviceSelection runs, because every device branch calls equalsIgnoreCase
     * on it.
     */
    private String bank_name;

    /**
     * This is the package name of the capture app. getPid restricts its intent to this package and
     * picks the intent action from it. Two values change behaviour: the face package and the iris
     * package. Both also change the prompt text that the amount and bio-authentication flows show
     * before capture.
     */
    private String selected_device = "";
    /**
     * This holds the redirect URL from the ottGenration reply. completeSteps(0) stores it, and
     * completeSteps(1) opens it. A null or empty value at that point shows an error dialog instead
     * of opening a page.
     */
    private String rbl_url = "";
    /**
     * onClick sets this to "FIR" for every fingerprint and iris button and to "FACE" for the face
     * button. Requests add it only in the default-provider branches, and the Aadhaar pay request
     * always adds it.
     */
    private String bioTxnType = ""; // Biometric transaction type
    /**
     * This is the body of the status poll that is waiting to run. Each polling branch replaces the
     * whole object. The statusCheckIninterval reply reads its txnMode (CASH, BAL, AUO or MINI) to
     * choose how to show the result, so only the most recently started poll is tracked.
     */
    private JSONObject intervalJsonObject;
    /**
     * This holds whichever custom dialog was built last. asktoOnboard, RblAskToOnboard and
     * asktoBioAuth all assign it. Later steps dismiss it before they build the next dialog, and
     * the bio-authentication reply dismisses it on success.
     */
    private Dialog dialog;
    /**
     * These are the print and share buttons on the result sheet. showInfo and showDepositInfo set
     * their listeners again each time a result is shown. bnk_logo is the header logo that
     * onCreateView loads for the chosen provider.
     */
    ImageView gmail,whatsapp,img_printer,img_bprinter,img_download,bnk_logo;
    /**
     * btn_setup is the capture icon on the form. dbtn_setup is its copy inside the RblAskToOnboard
     * dialog and is null until that dialog has been built. Tapping either starts a capture, and
     * both change tint with the capture state.
     */
    private ImageView btn_setup,iv_default_bank,dbtn_setup;

    /**
     * apply fills this lookup, keyed by display string, from Constants. onClick wraps each lookup
     * in Objects.requireNonNull, so a device button whose R.string key is missing from the map
     * throws when tapped.
     */
    private HashMap<String, DeviceModel> deviceModelHashMapList;

    /**
     * Only the device spinner in the onboarding dialog sets this name. It is sent as deviceName in
     * the cash deposit request and stays empty otherwise.
     */
    private String selected_device_name = "";
    /**
     * These are the balance entries from the last good balance reply, replaced in setBalanceUI.
     * Both spinner listeners scan this list to turn the selected label back into a wallet ID.
     */
    private List<GetBalanceAgent.BalObj.Obj1> arrayList = new ArrayList<>();
    /**
     * This is the device list from Constants.getModelList. The onboarding dialog's spinner reads
     * it at its own position, and that listener skips position 0, the heading.
     */
    private List<DeviceModel> deviceModelArrayList = new ArrayList<>();
    /**
     * isMerchantBioAuth is set just before the agent bio-authentication request, so that its
     * successful reply continues to a withdrawal or deposit instead of reopening the form.
     * isCashWithdrawal and isCashDeposit record which amount button passed validation. The
     * bio-authentication reply uses them to choose code 2717 or 2719, and Aadhaar pay uses them to
     * choose which amount to send.
     */
    boolean isMerchantBioAuth,isCashWithdrawal,isCashDeposit;

    /**
     * These are the action buttons. btn_balance_enq and btn_mini_statement are also clicked from
     * code after a capture and from the result sheet's option buttons, so their listeners remain
     * the single entry point for those two flows.
     */
    AppCompatButton btn_amt_deposit,btn_amt_withdrawal,btn_bio_authentication,btn_mini_statement_option,btn_balance_enq_option,btn_balance_enq,btn_mini_statement,btn_cash_withdraw_option;

    /**
     * apply builds this adapter of device display names, and RblAskToOnboard reuses it for the
     * dialog's device spinner. Its count is fixed to the array length.
     */
    ArrayAdapter mydevAdapter;
    /**
     * These hold the deposit amount section, the withdrawal amount section and the quick bank
     * picks. apply shows one amount section according to isDeposit and always shows the quick bank
     * picks.
     */
    LinearLayout ll_aadhaar_deposit, ll_aadhaar_witdrawal, ll_instant_bank;
    /**
     * This label shows the chosen device. setDeviceSelection rewrites it, and so does every device
     * case of onClick.
     */
    private TextView tv_selected_device_name;
    /**
     * onCreateView reads this flag from the host activity's intent extra. It hides balance enquiry
     * and mini statement, points the amount shortcuts at the deposit field and leaves the RETRY
     * label off several error dialogs.
     */
    private boolean isDeposit;
    /**
     * This is the hint next to the mini statement option on the result sheet. It is shown together
     * with the options and hidden once a mini statement result is displayed.
     */
    private TextView tv_mini_statement_offer;
    /**
     * Time of the last accepted balance enquiry or mini statement request, in elapsedRealtime
     * milliseconds. Starts at zero, earlier than any real clock reading. Shared by all three
     * flows, so an accepted tap on any of them blocks the others for one second too.
     */
    private long mLastClickTime = 0L;

    // Retry callback that does nothing.
    RetryInternet retry = () -> {};

    /**
     * This is the single callback for every request and every AppHelper dialog in this fragment.
     * onSuccess branches on apinameCode, which is either the int id of an ApiCollection entry or
     * one of the fixed codes handled below (2700, 2702, 2705, 2708, 2713, 2714, 2717, 2719).
     * onFail handles failures for the same ids.
     */
    ApiHitInterface apiHitInterface = new ApiHitInterface() {
        @Override
        public void onSuccess(String response, int apinameCode) {
            // Replies that arrive after the fragment has left its activity, or that have no body,
            // are dropped here. The screen is left in whatever state the request put it in.
            if (response == null || response.isEmpty() || getActivity() == null) {
                return;
            }
            // The screen is set to its waiting state before parsing. Each branch below calls
            // AppHelper.touch to release it unless the branch starts another request or a delayed
            // poll.
            txt_load.setText(requireActivity().getResources().getString(R.string.waiting));
            AppHelper.donttouch(requireActivity(), pb);
            try {
                Gson gson = new Gson();
                // This branch handles the reply to the onboarding status check sent from
                // onCreateView. A top-level code 0 with inner code 0 leaves the form usable. Other
                // inner codes lead to the onboarding prompt, the checkstatusRbl step flow or a
                // retry dialog.
                if (apinameCode == ApiCollection.Agent.onboardStatus.getIntValue()) {
                    RecipientDetail onboardStatus = gson.fromJson(response, RecipientDetail.class);
                    if (onboardStatus.getResponseCode() == 0) {
                        RecipientDetail.ReciResObj responseObject = onboardStatus.getResponseObject();
                        // Customer mode needs no agent bio-authentication, so its button is hidden
                        // and the notes ask for the customer's Aadhaar and mobile. The iris button
                        // reappears for the two providers that init also shows it for.
                        btn_bio_authentication.setVisibility(View.GONE);
                        if(bank_name.equalsIgnoreCase("Kotak")){
                            rdbtn_mantra_iris.setVisibility(View.VISIBLE);
                        }else if(bank_name.equalsIgnoreCase("NSDL")){
                            rdbtn_mantra_iris.setVisibility(View.VISIBLE);
                        }
                        tv_aadhar_note.setText(R.string.note_enter_customer_s_aadhar_number);
                        tv_mobile_number_note.setText(R.string.note_enter_only_customer_s_mobile_number);
                        // For the provider handled by checkstatusRbl, inner code 0 passes the
                        // onboarding status to checkstatusRbl. Any other inner code starts
                        // onboarding by sending ottGenration with an empty JSON body. Its reply is
                        // handled below and leads to completeSteps(0).
                        if (bank_name.equalsIgnoreCase("rbl")) {
                            if (responseObject.getResponseCode() == 0) {
                                checkstatusRbl(responseObject);
                                AppHelper.touch(requireActivity(), pb);
                            } else {
                                AppHelper.donttouch(requireActivity(), pb);
                                ApiHit.launchApiPOST(new JsonObject().toString(), ApiCollection.Agent.ottGenration.getIntValue(), ApiCollection.Agent.ottGenration.getStringValue(), requireActivity(), apiHitInterface, retry);
                            }
                        } else {
                            // For other providers, inner code 0 means the agent is onboarded, and
                            // the form is released.
                            if (responseObject.getResponseCode() == 0) {
                                if (getActivity() != null)
                                    AppHelper.touch(requireActivity(), pb);
                            } else if (responseObject.getResponseCode() == 2301 || responseObject.getResponseCode() == -100) {
                                asktoOnboard();
                            } else if (responseObject.getResponseCode() == -2402) {
                                if (isDeposit) {
                                    ShowRetryInfo(requireActivity(), responseObject.getResponseDescription(), requireActivity().getResources().getString(R.string.cash_deposit), "");
                                } else {
                                    ShowRetryInfo(requireActivity(), responseObject.getResponseDescription(), "AePS Onboard", "RETRY");
                                }
                            } else if (responseObject.getResponseCode() == -1000) {
                                if (isDeposit) {
                                    ShowRetryInfo(requireActivity(), requireActivity().getResources().getString(R.string.service_not_available), requireActivity().getResources().getString(R.string.cash_deposit), "");
                                } else {
                                    ShowRetryInfo(requireActivity(), requireActivity().getResources().getString(R.string.service_not_available), "AePS Onboard", "RETRY");
                                }
                            } else if(responseObject.getResponseCode() == -1017){
                                if(isDeposit){
                                    AppHelper.alertDialog(requireActivity(), responseObject.getResponseDescription(), requireActivity().getResources().getString(R.string.cash_deposit), "OK", "", 2714, apiHitInterface, true, R.drawable.info_icon);
                                } else{
                                    AppHelper.alertDialog(requireActivity(), responseObject.getResponseDescription(),  "AePS Onboard", "OK", "", 2714, apiHitInterface, true, R.drawable.info_icon);
                                }
                            } else {
                                if (isDeposit) {
                                    ShowRetryInfo(requireActivity(), responseObject.getResponseDescription(), "AePS Onboard", "");
                                } else {
                                    ShowRetryInfo(requireActivity(), responseObject.getResponseDescription(), "AePS Onboard", "RETRY");
                                }
                            }
                            // This runs after every inner-code case above, so the screen is
                            // released even while the balance request started by asktoOnboard is
                            // still in flight.
                            AppHelper.touch(requireActivity(), pb);
                        }
                    } else {
                        // A non-zero top-level code shows the reply's own description. A deposit
                        // screen gets no RETRY label.
                        if (isDeposit) {
                            ShowRetryInfo(requireActivity(), onboardStatus.getResponseDescription(), requireActivity().getResources().getString(R.string.cash_deposit), "");
                        } else {
                            ShowRetryInfo(requireActivity(), onboardStatus.getResponseDescription(), "AePS Onboard", "RETRY");
                        }
                    }

                } else if (apinameCode == ApiCollection.Agent.ottGenration.getIntValue()) {
                    // This is the reply to the start of onboarding. Inner code 0 moves to
                    // completeSteps(0), which stores the redirect URL and asks to continue under
                    // code 2702. Otherwise AppHelper.dialogBack shows the description.
                    RecipientDetail ottGenration = gson.fromJson(response, RecipientDetail.class);
                    RecipientDetail.ReciResObj resObj = ottGenration.getResponseObject();
                    if (resObj.getResponseCode() == 0) {
                        completeSteps(0, resObj);
                    } else {
                        AppHelper.dialogBack(resObj.getResponseDescription(), requireActivity().getResources().getString(R.string.rbl) + " " + requireActivity().getResources().getString(R.string.onboard), requireActivity(), R.drawable.info_icon);
                    }
                    AppHelper.touch(requireActivity(), pb);
                } else if (apinameCode == ApiCollection.Wb.getBalance.getIntValue()) {
                    // A good balance reply is cached under getBalance_res and drawn. A rejected
                    // reply falls back to the last cached reply, so the wallet lists can show
                    // older balances. With no cache, the spinners keep their previous content.
                    GetBalanceAgent getBalanceAgent = gson.fromJson(response, GetBalanceAgent.class);
                    if (getBalanceAgent.getResponseCode() == 0) {
                        SharedPref.setData(requireActivity(), "getBalance_res", response);
                        setBalanceUI(response);
                    } else {
                        String cachedBalance = SharedPref.getData(requireActivity(), "getBalance_res");
                        if (cachedBalance != null && !cachedBalance.isEmpty()) {
                            setBalanceUI(cachedBalance);
                        }
                    }
                    AppHelper.touch(requireActivity(), pb);
                }else if (apinameCode == ApiCollection.Agent.miniStatementApi.getIntValue()) {
                    // This is the mini statement reply. A non-zero top-level code shows a generic
                    // error. Otherwise the inner object decides between the result sheet, a
                    // delayed status poll and a retry dialog with the reply's description.
                    AepsAcInfo aepsAcInfo = gson.fromJson(response, AepsAcInfo.class);
                    if (aepsAcInfo != null && aepsAcInfo.getResponseCode() != 0) {
                        if (isDeposit) {
                            ShowRetryInfo(requireActivity(), requireActivity().getResources().getString(R.string.something_went_wrong), requireActivity().getResources().getString(R.string.error), "");
                        } else {
                            ShowRetryInfo(requireActivity(), requireActivity().getResources().getString(R.string.something_went_wrong), requireActivity().getResources().getString(R.string.error), "RETRY");
                        }
                    } else if (aepsAcInfo != null) {

                        AepsAcInfo.AepsObj resObj = aepsAcInfo.getResponseObject();
                        if (resObj.getResponseCode() == 0) {
                            // A processing status from the polling provider is not final. The poll
                            // body is built with txnMode MINI and the reply's clientrefId, and
                            // statusCheckIninterval is sent 30000 ms (30 s) later if the fragment
                            // is still attached. Until that reply arrives, the screen stays in its
                            // waiting state with the fetching message.
                            if (bank_name.equalsIgnoreCase("paytm") && resObj.getFinPayResponseDTO().getStatus().toLowerCase().contains("processing")) {
                                try {
                                    intervalJsonObject = new JSONObject();
                                    intervalJsonObject.put("uuid", UUID.randomUUID().toString());
                                    intervalJsonObject.put("txnMode", "MINI");
                                    intervalJsonObject.put("walletId", walletID);
                                    intervalJsonObject.put("customerMobileNumber", Objects.requireNonNull(edt_mob.getText()).toString());
                                    intervalJsonObject.put("clientrefId", resObj.getFinPayResponseDTO().getClientRefNumber());
                                    // agentmob is the agent's number cached in SharedPref. Each
                                    // poll body sends it next to the customer's number from the
                                    // form.
                                    intervalJsonObject.put("mobileNumber", SharedPref.getCacheData(requireActivity(), "agentmob"));
                                    new Handler().postDelayed(() -> {
                                        if (getActivity() != null)
                                            ApiHit.launchApiPOST(intervalJsonObject.toString(), ApiCollection.Agent.statusCheckIninterval.getIntValue(), ApiCollection.Agent.statusCheckIninterval.getStringValue(), requireActivity(), apiHitInterface, retry);
                                    }, 30000);
                                    AppHelper.donttouch(requireActivity(), pb);

                                    txt_load.setText(requireActivity().getResources().getString(R.string.fetching_data));
                                } catch (JSONException e) {
                                    // If the poll body cannot be built, the screen is released and
                                    // no poll is scheduled, so the transaction result is not shown
                                    // on this screen.
                                    AppHelper.touch(requireActivity(), pb);
                                    AppHelper.showLogs(e.getMessage());
                                }
                            } else {
                                // A final result is shown with requestType 2. That adds the
                                // statement records and hides the mini statement offer on the
                                // result sheet.
                                showInfo(resObj, false, 2);
                                AppHelper.touch(requireActivity(), pb);
                            }
                        } else {
                            // A failed inner code clears the held capture, so the next attempt
                            // needs a new scan. The device-level description from the finPay
                            // object is preferred over the generic response description when it is
                            // present.
                            fingurePrintNotCaptured(1);
                            if (resObj.getFinPayResponseDTO() != null && resObj.getFinPayResponseDTO().getDiscription() != null) {
                                ShowRetryInfo(requireActivity(), resObj.getFinPayResponseDTO().getDiscription(), requireActivity().getResources().getString(R.string.mini_statement), "RETRY");
                            } else {
                                ShowRetryInfo(requireActivity(), resObj.getResponseDescription(), requireActivity().getResources().getString(R.string.mini_statement), "RETRY");
                            }
                            AppHelper.touch(requireActivity(), pb);
                        }

                    }
                }else if (apinameCode == ApiCollection.Agent.balanceEnquiryApi.getIntValue()) {
                    // This is the balance enquiry reply. It follows the same shape as the mini
                    // statement reply, but a missing inner object also gets its own retry dialog.
                    AepsAcInfo aepsAcInfo = gson.fromJson(response, AepsAcInfo.class);
                    if (aepsAcInfo != null && aepsAcInfo.getResponseCode() != 0) {
                        ShowRetryInfo(requireActivity(), requireActivity().getResources().getString(R.string.something_went_wrong), requireActivity().getResources().getString(R.string.error), "RETRY");
                    } else if (aepsAcInfo != null && aepsAcInfo.getResponseObject() != null) {

                        AepsAcInfo.AepsObj resObj = aepsAcInfo.getResponseObject();
                        if (aepsAcInfo.getResponseObject() != null) {
                            if (resObj.getResponseCode() == 0) {
                                if (bank_name.equalsIgnoreCase("paytm") && resObj.getFinPayResponseDTO().getStatus().toLowerCase().contains("processing")) {
                                    try {
                                        intervalJsonObject = new JSONObject();
                                        intervalJsonObject.put("uuid", UUID.randomUUID().toString());
                                        // A balance poll sends an empty walletId. The polls for
                                        // the other modes send the selected wallet.
                                        intervalJsonObject.put("txnMode", "BAL");
                                        intervalJsonObject.put("walletId", "");
                                        intervalJsonObject.put("customerMobileNumber", Objects.requireNonNull(edt_mob.getText()).toString());
                                        intervalJsonObject.put("clientrefId", resObj.getFinPayResponseDTO().getClientRefNumber());
                                        intervalJsonObject.put("mobileNumber", SharedPref.getCacheData(requireActivity(), "agentmob"));
                                        new Handler().postDelayed(() -> {
                                            if (getActivity() != null)
                                                ApiHit.launchApiPOST(intervalJsonObject.toString(), ApiCollection.Agent.statusCheckIninterval.getIntValue(), ApiCollection.Agent.statusCheckIninterval.getStringValue(), requireActivity(), apiHitInterface, retry);
                                        }, 30000);
                                        AppHelper.donttouch(requireActivity(), pb);
                                        txt_load.setText(requireActivity().getResources().getString(R.string.fetching_data));
                                    } catch (JSONException e) {
                                        AppHelper.showLogs(e.getMessage());
                                        AppHelper.touch(requireActivity(), pb);
                                    }

                                } else {
                                    AppHelper.touch(requireActivity(), pb);
                                    // requestType 1 shows the reply's details without statement
                                    // records or an amount row. The follow-up options depend on
                                    // the transaction type.
                                    showInfo(resObj, false, 1);
                                }
                            } else {
                                AppHelper.touch(requireActivity(), pb);
                                fingurePrintNotCaptured(1);
                                if (resObj.getFinPayResponseDTO() != null && resObj.getFinPayResponseDTO().getDiscription() != null) {
                                    ShowRetryInfo(requireActivity(), resObj.getFinPayResponseDTO().getDiscription(), requireActivity().getResources().getString(R.string.bal_enquiry), "RETRY");
                                } else {
                                    ShowRetryInfo(requireActivity(), resObj.getResponseDescription(), requireActivity().getResources().getString(R.string.bal_enquiry), "RETRY");
                                }
                            }
                        } else {
                            AppHelper.touch(requireActivity(), pb);
                            fingurePrintNotCaptured(1);
                            ShowRetryInfo(requireActivity(), requireActivity().getResources().getString(R.string.something_went_wrong), requireActivity().getResources().getString(R.string.bal_enquiry), "RETRY");
                        }


                    }
                } else if (apinameCode == ApiCollection.Agent.cashWithdrwal.getIntValue()) {

                    // This is the withdrawal reply. In Aadhaar pay mode, where the aadhar argument
                    // is true, errors use AppHelper.ShowError or ShowInfo without a retry.
                    // Otherwise they use ShowRetryInfo with RETRY. Each failure path clears
                    // isMerchantBioAuth, so a later agent bio-authentication opens the form
                    // instead of continuing a withdrawal.
                    AepsAcInfo aepsAcInfo = gson.fromJson(response, AepsAcInfo.class);
                    if (aepsAcInfo != null && aepsAcInfo.getResponseCode() != 0) {
                        isMerchantBioAuth = false;
                        if (aepsAcInfo.getResponseDescription() != null) {
                            if (requireArguments().getBoolean("aadhar", false)) {
                                AppHelper.ShowError(requireActivity(), aepsAcInfo.getResponseDescription(), requireActivity().getResources().getString(R.string.error));
                            } else {
                                ShowRetryInfo(requireActivity(), aepsAcInfo.getResponseDescription(), requireActivity().getResources().getString(R.string.cash_withdrawl), "RETRY");
                            }
                        } else {
                            if (requireArguments().getBoolean("aadhar", false)) {
                                AppHelper.ShowError(requireActivity(), requireActivity().getResources().getString(R.string.something_went_wrong), requireActivity().getResources().getString(R.string.error));
                            } else {
                                ShowRetryInfo(requireActivity(), requireActivity().getResources().getString(R.string.something_went_wrong), requireActivity().getResources().getString(R.string.cash_withdrawl), "RETRY");
                            }
                        }
                        AppHelper.touch(requireActivity(), pb);
                    } else {
                        if (getActivity() != null && aepsAcInfo != null) {
                            if (aepsAcInfo.getResponseObject() != null) {
                                AepsAcInfo.AepsObj resObj = aepsAcInfo.getResponseObject();
                                if (resObj.getResponseCode() == 0) {
                                    // A processing withdrawal from the polling provider is polled
                                    // with txnMode CASH and the selected wallet. The
                                    // statusCheckIninterval reply then shows the final result with
                                    // its amount.
                                    if (bank_name.equalsIgnoreCase("paytm") && resObj.getFinPayResponseDTO().getStatus().toLowerCase().contains("processing")) {
                                        try {
                                            intervalJsonObject = new JSONObject();
                                            intervalJsonObject.put("uuid", UUID.randomUUID().toString());
                                            intervalJsonObject.put("txnMode", "CASH");
                                            intervalJsonObject.put("walletId", walletID);
                                            intervalJsonObject.put("customerMobileNumber", Objects.requireNonNull(edt_mob.getText()).toString());
                                            intervalJsonObject.put("clientrefId", resObj.getFinPayResponseDTO().getClientRefNumber());
                                            intervalJsonObject.put("mobileNumber", SharedPref.getCacheData(requireActivity(), "agentmob"));
                                            new Handler().postDelayed(() -> {
                                                if (getActivity() != null)
                                                    ApiHit.launchApiPOST(intervalJsonObject.toString(), ApiCollection.Agent.statusCheckIninterval.getIntValue(), ApiCollection.Agent.statusCheckIninterval.getStringValue(), requireActivity(), apiHitInterface, retry);
                                            }, 30000);
                                            AppHelper.donttouch(requireActivity(), pb);

                                            txt_load.setText(requireActivity().getResources().getString(R.string.fetching_data));
                                        } catch (JSONException e) {
                                            AppHelper.touch(requireActivity(), pb);
                                            AppHelper.showLogs(e.getMessage());
                                        }

                                    } else {
                                        // A status that contains "Fail" counts as a failed
                                        // withdrawal. The match is case-sensitive, so "Failed"
                                        // matches but "FAILED" does not. The capture is cleared,
                                        // isMerchantBioAuth and isCashWithdrawal are reset, and
                                        // the device description is preferred. Any other final
                                        // status opens the result sheet with the amount row.
                                        if (resObj.getFinPayResponseDTO().getStatus().contains("Fail")) {
                                            fingurePrintNotCaptured(1);
                                            isMerchantBioAuth = false;
                                            isCashWithdrawal = false;
                                            if (resObj.getFinPayResponseDTO() != null && resObj.getFinPayResponseDTO().getDiscription() != null) {
                                                if (requireArguments().getBoolean("aadhar", false)) {
                                                    AppHelper.ShowInfo(requireActivity(), resObj.getFinPayResponseDTO().getDiscription(), requireActivity().getResources().getString(R.string.cash_withdrawl));
                                                } else {
                                                    ShowRetryInfo(requireActivity(), resObj.getFinPayResponseDTO().getDiscription(), requireActivity().getResources().getString(R.string.cash_withdrawl), "RETRY");
                                                }
                                            } else {
                                                if (requireArguments().getBoolean("aadhar", false)) {
                                                    AppHelper.ShowInfo(requireActivity(), resObj.getResponseDescription(), requireActivity().getResources().getString(R.string.cash_withdrawl));
                                                } else {
                                                    ShowRetryInfo(requireActivity(), resObj.getResponseDescription(), requireActivity().getResources().getString(R.string.cash_withdrawl), "RETRY");
                                                }
                                            }
                                            AppHelper.touch(requireActivity(), pb);
                                        } else {
                                            AppHelper.touch(requireActivity(), pb);
                                            showInfo(resObj, true, 0);
                                        }
                                        // Runs after every withdrawal whose inner code is 0 and
                                        // whose status is final, not while a status poll is
                                        // queued. The request body is an empty string.
                                        ApiHit.launchApiPOST("", ApiCollection.Wb.getBalance.getIntValue(), ApiCollection.Wb.getBalance.getStringValue(), requireActivity(), apiHitInterface, retry);
                                    }
                                } else {
                                    // A non-zero inner code clears the capture and
                                    // isMerchantBioAuth. The description shown follows the same
                                    // preference and the same Aadhaar pay split as the
                                    // failed-status case above.
                                    AppHelper.touch(requireActivity(), pb);
                                    fingurePrintNotCaptured(1);
                                    isMerchantBioAuth = false;
                                    if (resObj.getFinPayResponseDTO() != null && resObj.getFinPayResponseDTO().getDiscription() != null) {
                                        if (requireArguments().getBoolean("aadhar", false)) {
                                            AppHelper.ShowInfo(requireActivity(), resObj.getFinPayResponseDTO().getDiscription(), requireActivity().getResources().getString(R.string.cash_withdrawl));
                                        } else {
                                            ShowRetryInfo(requireActivity(), resObj.getFinPayResponseDTO().getDiscription(), requireActivity().getResources().getString(R.string.cash_withdrawl), "RETRY");
                                        }
                                    } else {
                                        if (requireArguments().getBoolean("aadhar", false)) {
                                            AppHelper.ShowInfo(requireActivity(), resObj.getResponseDescription(), requireActivity().getResources().getString(R.string.cash_withdrawl));
                                        } else {
                                            ShowRetryInfo(requireActivity(), resObj.getResponseDescription(), requireActivity().getResources().getString(R.string.cash_withdrawl), "RETRY");
                                        }
                                    }
                                }
                            } else {
                                AppHelper.touch(requireActivity(), pb);
                                isMerchantBioAuth = false;
                                if (requireArguments().getBoolean("aadhar", false)) {
                                    AppHelper.ShowError(requireActivity(), requireActivity().getResources().getString(R.string.something_went_wrong), requireActivity().getResources().getString(R.string.error));
                                } else {
                                    ShowRetryInfo(requireActivity(), requireActivity().getResources().getString(R.string.something_went_wrong), requireActivity().getResources().getString(R.string.error), "RETRY");
                                }
                            }
                        } else {
                            AppHelper.touch(requireActivity(), pb);
                            isMerchantBioAuth = false;
                            if (requireArguments().getBoolean("aadhar", false)) {
                                AppHelper.ShowError(requireActivity(), requireActivity().getResources().getString(R.string.something_went_wrong), requireActivity().getResources().getString(R.string.error));
                            } else {
                                ShowRetryInfo(requireActivity(), requireActivity().getResources().getString(R.string.something_went_wrong), requireActivity().getResources().getString(R.string.error), "RETRY");
                            }
                        }
                    }
                }else if (apinameCode == ApiCollection.Agent.cashDeposit.getIntValue()) {
                    // This is the deposit reply. Its object is AepsAcDepositInfo.ResponseObject,
                    // whose status and description are read directly rather than through a finPay
                    // object. Top-level and failed-status errors carry no RETRY label. The
                    // missing-object cases add RETRY only on screens that are not deposit screens.
                    AepsAcDepositInfo aepsAcDepositInfo = gson.fromJson(response, AepsAcDepositInfo.class);
                    if (aepsAcDepositInfo != null && aepsAcDepositInfo.getResponseCode() != 0) {
                        isMerchantBioAuth = false;
                        if (aepsAcDepositInfo.getResponseDescription() != null) {
                            if (requireArguments().getBoolean("aadhar", false)) {
                                AppHelper.ShowError(requireActivity(), aepsAcDepositInfo.getResponseDescription(), requireActivity().getResources().getString(R.string.error));
                            } else {
                                ShowRetryInfo(requireActivity(), aepsAcDepositInfo.getResponseDescription(), requireActivity().getResources().getString(R.string.cash_deposit), "");
                            }
                        } else {
                            if (requireArguments().getBoolean("aadhar", false)) {
                                AppHelper.ShowError(requireActivity(), requireActivity().getResources().getString(R.string.something_went_wrong), requireActivity().getResources().getString(R.string.error));
                            } else {
                                ShowRetryInfo(requireActivity(), requireActivity().getResources().getString(R.string.something_went_wrong), requireActivity().getResources().getString(R.string.cash_deposit), "");
                            }
                        }
                        AppHelper.touch(requireActivity(), pb);
                    } else {
                        if (getActivity() != null && aepsAcDepositInfo != null) {
                            if (aepsAcDepositInfo.getResponseObject() != null) {
                                AepsAcDepositInfo.ResponseObject resObj = aepsAcDepositInfo.getResponseObject();

                                // A processing deposit from the polling provider is also polled
                                // with txnMode CASH. The final result then appears through
                                // showInfo with an amount row, in the same way as a withdrawal.
                                if (bank_name.equalsIgnoreCase("paytm") && resObj.getStatus().toLowerCase().contains("processing")) {
                                    try {
                                        intervalJsonObject = new JSONObject();
                                        intervalJsonObject.put("uuid", UUID.randomUUID().toString());
                                        intervalJsonObject.put("txnMode", "CASH");
                                        intervalJsonObject.put("walletId", walletID);
                                        intervalJsonObject.put("customerMobileNumber", Objects.requireNonNull(edt_mob.getText()).toString());
                                        intervalJsonObject.put("clientrefId", resObj.getClientRefNumber());
                                        intervalJsonObject.put("mobileNumber", SharedPref.getCacheData(requireActivity(), "agentmob"));
                                        new Handler().postDelayed(() -> {
                                            if (getActivity() != null)
                                                ApiHit.launchApiPOST(intervalJsonObject.toString(), ApiCollection.Agent.statusCheckIninterval.getIntValue(), ApiCollection.Agent.statusCheckIninterval.getStringValue(), requireActivity(), apiHitInterface, retry);
                                        }, 30000);
                                        AppHelper.donttouch(requireActivity(), pb);

                                        txt_load.setText(requireActivity().getResources().getString(R.string.fetching_data));
                                    } catch (JSONException e) {
                                        AppHelper.touch(requireActivity(), pb);
                                        AppHelper.showLogs(e.getMessage());
                                    }

                                } else {
                                    // The same case-sensitive "Fail" test as for withdrawal
                                    // applies here. A failed deposit clears the capture,
                                    // isMerchantBioAuth and isCashDeposit.
                                    if (resObj.getStatus().contains("Fail")) {
                                        fingurePrintNotCaptured(1);
                                        isMerchantBioAuth = false;
                                        isCashDeposit = false;
                                        if (resObj.getDiscription() != null) {
                                            if (requireArguments().getBoolean("aadhar", false)) {
                                                AppHelper.ShowInfo(requireActivity(), resObj.getDiscription(), requireActivity().getResources().getString(R.string.cash_deposit));
                                            } else {
                                                ShowRetryInfo(requireActivity(), resObj.getDiscription(), requireActivity().getResources().getString(R.string.cash_deposit), "");
                                            }
                                        } else {
                                            if (requireArguments().getBoolean("aadhar", false)) {
                                                AppHelper.ShowError(requireActivity(), requireActivity().getResources().getString(R.string.something_went_wrong), requireActivity().getResources().getString(R.string.error));
                                            } else {
                                                ShowRetryInfo(requireActivity(), requireActivity().getResources().getString(R.string.something_went_wrong), requireActivity().getResources().getString(R.string.error), "");
                                            }
                                        }
                                        AppHelper.touch(requireActivity(), pb);
                                    } else {
                                        AppHelper.touch(requireActivity(), pb);
                                        // A deposit that did not fail opens the result sheet built
                                        // from the flat deposit object.
                                        showDepositInfo(resObj);
                                    }
                                    // Refreshes the balance after a deposit whose status is final,
                                    // not while a status poll is queued.
                                    ApiHit.launchApiPOST("", ApiCollection.Wb.getBalance.getIntValue(), ApiCollection.Wb.getBalance.getStringValue(), requireActivity(), apiHitInterface, retry);
                                }
                            } else {
                                AppHelper.touch(requireActivity(), pb);
                                isMerchantBioAuth = false;
                                if (requireArguments().getBoolean("aadhar", false)) {
                                    AppHelper.ShowError(requireActivity(), requireActivity().getResources().getString(R.string.something_went_wrong), requireActivity().getResources().getString(R.string.error));
                                } else {
                                    if (isDeposit) {
                                        ShowRetryInfo(requireActivity(), requireActivity().getResources().getString(R.string.something_went_wrong), requireActivity().getResources().getString(R.string.error), "");
                                    } else {
                                        ShowRetryInfo(requireActivity(), requireActivity().getResources().getString(R.string.something_went_wrong), requireActivity().getResources().getString(R.string.error), "RETRY");
                                    }
                                }
                            }
                        } else {
                            AppHelper.touch(requireActivity(), pb);
                            isMerchantBioAuth = false;
                            if (requireArguments().getBoolean("aadhar", false)) {
                                AppHelper.ShowError(requireActivity(), requireActivity().getResources().getString(R.string.something_went_wrong), requireActivity().getResources().getString(R.string.error));
                            } else {
                                if (isDeposit) {
                                    ShowRetryInfo(requireActivity(), requireActivity().getResources().getString(R.string.something_went_wrong), requireActivity().getResources().getString(R.string.error), "");
                                } else {
                                    ShowRetryInfo(requireActivity(), requireActivity().getResources().getString(R.string.something_went_wrong), requireActivity().getResources().getString(R.string.error), "RETRY");
                                }
                            }
                        }
                    }
                } else if (apinameCode == ApiCollection.Agent.statusCheckIninterval.getIntValue()) {
                    // This is the reply to a delayed poll. If the status still equals processing
                    // (in any case), another poll is scheduled 30 s later with the same body.
                    // Polling therefore repeats until the status changes, the top-level code is
                    // non-zero or the fragment detaches. A final status is shown with the stored
                    // txnMode: CASH with requestType 0, BAL with 1, and MINI or AUO with 2.
                    AepsAcInfo aepsAcInfo = gson.fromJson(response, AepsAcInfo.class);
                    AepsAcInfo.AepsObj resObj = aepsAcInfo.getResponseObject();
                    if (aepsAcInfo.getResponseCode() == 0) {
                        if (resObj.getFinPayResponseDTO().getStatus().equalsIgnoreCase("processing")) {
                            new Handler().postDelayed(() -> {
                                if (getActivity() != null)
                                    ApiHit.launchApiPOST(intervalJsonObject.toString(), ApiCollection.Agent.statusCheckIninterval.getIntValue(), ApiCollection.Agent.statusCheckIninterval.getStringValue(), requireActivity(), apiHitInterface, retry);
                            }, 30000);
                            AppHelper.donttouch(requireActivity(), pb);

                        } else {
                            if (intervalJsonObject.getString("txnMode").equalsIgnoreCase("CASH")) {
                                showInfo(resObj, true, 0);
                            } else if (intervalJsonObject.getString("txnMode").equalsIgnoreCase("BAL")) {
                                showInfo(resObj, true, 1);
                            } else {
                                showInfo(resObj, true, 2);
                            }

                            AppHelper.touch(requireActivity(), pb);
                        }
                    } else {
                        // A failed poll shows the reply's description under the title of the mode
                        // that was being polled. CASH and AUO also clear isMerchantBioAuth, and
                        // AUO follows the Aadhaar pay and deposit rules for the dialog.
                        fingurePrintNotCaptured(1);
                        if (intervalJsonObject.getString("txnMode").equalsIgnoreCase("CASH")) {
                            isMerchantBioAuth = false;
                            if (requireArguments().getBoolean("aadhar", false)) {
                                AppHelper.ShowInfo(requireActivity(), aepsAcInfo.getResponseDescription(), requireActivity().getResources().getString(R.string.cash_withdrawl));
                            } else {
                                ShowRetryInfo(requireActivity(), aepsAcInfo.getResponseDescription(), requireActivity().getResources().getString(R.string.cash_withdrawl), "RETRY");
                            }

                        } else if (intervalJsonObject.getString("txnMode").equalsIgnoreCase("BAL")) {
                            ShowRetryInfo(requireActivity(), aepsAcInfo.getResponseDescription(), requireActivity().getResources().getString(R.string.bal_enquiry), "RETRY");
                        } else if (intervalJsonObject.getString("txnMode").equalsIgnoreCase("AUO")) {
                            isMerchantBioAuth = false;
                            if (requireArguments().getBoolean("aadhar", false)) {
                                AppHelper.ShowInfo(requireActivity(), aepsAcInfo.getResponseDescription(), "Bio-Authentication");
                            } else {
                                if (isDeposit) {
                                    ShowRetryInfo(requireActivity(), aepsAcInfo.getResponseDescription(), "Bio-Authentication", "");

                                } else {
                                    ShowRetryInfo(requireActivity(), aepsAcInfo.getResponseDescription(), "Bio-Authentication", "RETRY");
                                }

                            }
                        } else {
                            ShowRetryInfo(requireActivity(), aepsAcInfo.getResponseDescription(), requireActivity().getResources().getString(R.string.mini_statement), "RETRY");
                        }
                    }
                } else if (apinameCode == ApiCollection.Agent.Addonboardstatus.getIntValue()) {
                    // This is the reply to the onboarding request sent from asktoOnboard. Codes
                    // -1020 and -100 reopen asktoOnboard and also show the description. Code -2402
                    // offers the retry dialog. Any other code is only shown as information.
                    AEPSRetryResponseModel resObj = gson.fromJson(response, AEPSRetryResponseModel.class);

                    RecipientDetail onboardStatus = gson.fromJson(response, RecipientDetail.class);
                    RecipientDetail.ReciResObj responseObject = onboardStatus.getResponseObject();

                    if (responseObject.getResponseCode() == -1020 || responseObject.getResponseCode() == -100) {
                        asktoOnboard();
                        AppHelper.ShowInfo(requireActivity(), responseObject.getResponseDescription(), "AePS Onboard");
                    } else if (responseObject.getResponseCode() == -2402) {
                        if (isDeposit) {
                            ShowRetryInfo(requireActivity(), responseObject.getResponseDescription(), requireActivity().getResources().getString(R.string.cash_deposit), "");
                        } else {
                            ShowRetryInfo(requireActivity(), responseObject.getResponseDescription(), "AePS Onboard", "RETRY");
                        }
                    } else {
                        AppHelper.ShowInfo(requireActivity(), responseObject.getResponseDescription(), "AePS Onboard");
                    }
                    AppHelper.touch(requireActivity(), pb);
                } else if (apinameCode == 2705) {
                    // Code 2705 belongs to the download dialog from downloadRequiredApp. The
                    // market URI for the selected capture package is tried first, then the web
                    // store page. Each is started only if resolveActivity finds an app that can
                    // handle it.
                    try {
                        Intent viewIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + selected_device));
                        if (viewIntent.resolveActivity(requireActivity().getPackageManager()) != null) {
                            startActivity(viewIntent);
                        }
                    } catch (ActivityNotFoundException anfe) {
                        Intent viewIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + selected_device));
                        if (viewIntent.resolveActivity(requireActivity().getPackageManager()) != null) {
                            startActivity(viewIntent);
                        }
                    }
                    AppHelper.touch(requireActivity(), pb);
                } else if (apinameCode == 2702) {
                    // Code 2702 belongs to the STEP-1 dialog from completeSteps(0). Handling it
                    // opens the stored redirect URL through completeSteps(1).
                    completeSteps(1, null);
                    AppHelper.touch(requireActivity(), pb);
                } else if (apinameCode == 2700) {
                    // Code 2700 belongs to the location prompt that onCreateView shows when geoTag
                    // is set. It replaces this fragment in frame_sender with
                    // LocationFetcherFragment and adds the change to the back stack, so Back
                    // returns to this fragment.
                    LocationFetcherFragment locationFetcherFragment = new LocationFetcherFragment();
                    getParentFragmentManager().beginTransaction()
                            .replace(R.id.frame_sender, locationFetcherFragment)
                            .addToBackStack(null)
                            .commit();
                    AppHelper.touch(requireActivity(), pb);
                } else if (apinameCode == ApiCollection.Agent.retryAepsPage.getIntValue()) {
                    // This is the reply to callRetryWithAnotherBank. The provider name from the
                    // server, compared in lower case, picks the Nav_activity type extra (28, 19,
                    // 13 or 5), and isDeposit is carried over. With inner code 0, the current
                    // activity finishes even when the name matches none of the cases.
                    AEPSRetryResponseModel resObj = gson.fromJson(response, AEPSRetryResponseModel.class);
                    if (resObj.getResponseObject().getResponseCode() == 0) {

                        String serviceProviderName = resObj.getResponseObject().getServiceProvider();

                        AppHelper.showLogs("Retry Response serviceProviderName: " + serviceProviderName);
                        switch (serviceProviderName.toLowerCase()) {
                            case "nsdl":
                                startActivity(new Intent(requireActivity(), Nav_activity.class).putExtra("isDeposit", isDeposit).putExtra("type", 28));
                                AppHelper.newActAnim(requireActivity());
                                break;
                            case "paytm":
                                startActivity(new Intent(requireActivity(), Nav_activity.class).putExtra("isDeposit", isDeposit).putExtra("type", 19));
                                AppHelper.newActAnim(requireActivity());
                                break;
                            case "rbl":
                                startActivity(new Intent(requireActivity(), Nav_activity.class).putExtra("isDeposit", isDeposit).putExtra("type", 13));
                                AppHelper.newActAnim(requireActivity());
                                break;
                            case "fpay":
                                startActivity(new Intent(requireActivity(), Nav_activity.class).putExtra("isDeposit", isDeposit).putExtra("type", 5));
                                AppHelper.newActAnim(requireActivity());
                                break;
                        }
                        requireActivity().finish();
                    } else {
                        AppHelper.ShowInfo(requireActivity(), resObj.getResponseObject().getResponseDescription(), "AEPS Info");
                    }
                    AppHelper.touch(requireActivity(), pb);
                } else if (apinameCode == ApiCollection.Agent.requery.getIntValue()) {
                    // This is the reply to Step-2 in RblAskToOnboard. When both the outer and
                    // inner codes are 0, completeSteps(3) opens the OTP validation step. Any
                    // non-zero code shows its description. The progress dialog is dismissed in
                    // every case.
                    RecipientDetail reqResp = gson.fromJson(response, RecipientDetail.class);
                    RecipientDetail.ReciResObj reponse = reqResp.getResponseObject();
                    if (reqResp.getResponseCode() == 0) {
                        if (reponse.getResponseCode() == 0) {
                            completeSteps(3, reponse);
                        } else {
                            AppHelper.dialogBack(reponse.getResponseDescription(), requireActivity().getResources().getString(R.string.onboard) + " " + requireActivity().getResources().getString(R.string.rbl), requireActivity(), R.drawable.cancel);
                        }
                    } else {
                        AppHelper.dialogBack(reqResp.getResponseDescription(), requireActivity().getResources().getString(R.string.onboard) + " " + requireActivity().getResources().getString(R.string.rbl), requireActivity(), R.drawable.cancel);
                    }
                    AppHelper.dismissPD(progressDialog);
                    AppHelper.touch(requireActivity(), pb);
                } else if (apinameCode == ApiCollection.Agent.statuscheck.getIntValue()) {
                    // This is the reply to Status Check in RblAskToOnboard. A good reply goes
                    // through checkstatusRbl again, so the dialog moves to the step that the new
                    // status letter selects.
                    RecipientDetail reqResp = gson.fromJson(response, RecipientDetail.class);
                    RecipientDetail.ReciResObj reponse = reqResp.getResponseObject();
                    if (reqResp.getResponseCode() == 0) {
                        if (reponse.getResponseCode() == 0) {
                            checkstatusRbl(reponse);
                        } else {
                            AppHelper.dialogBack(reponse.getResponseDescription(), requireActivity().getResources().getString(R.string.onboard) + " " + requireActivity().getResources().getString(R.string.rbl), requireActivity(), R.drawable.cancel);
                        }
                    } else {
                        AppHelper.dialogBack(reqResp.getResponseDescription(), requireActivity().getResources().getString(R.string.onboard) + " " + requireActivity().getResources().getString(R.string.rbl), requireActivity(), R.drawable.cancel);
                    }
                    AppHelper.touch(requireActivity(), pb);
                    AppHelper.dismissPD(progressDialog);

                } else if (apinameCode == ApiCollection.Agent.bioekyc.getIntValue()) {
                    // This is the reply to the capture sent from RblAskToOnboard mode 0. The open
                    // dialog is closed first. Inner code 0 then opens Step-2 through
                    // completeSteps(2).
                    RecipientDetail reqResp = gson.fromJson(response, RecipientDetail.class);
                    RecipientDetail.ReciResObj reponse = reqResp.getResponseObject();
                    if (dialog != null)
                        dialog.dismiss();
                    if (reponse.getResponseCode() == 0) {
                        completeSteps(2, reponse);
                    } else {
                        AppHelper.dialogBack(reponse.getResponseDescription(), requireActivity().getResources().getString(R.string.onboard) + " " + requireActivity().getResources().getString(R.string.rbl), requireActivity(), R.drawable.cancel);
                    }
                    AppHelper.touch(requireActivity(), pb);
                    AppHelper.dismissPD(progressDialog);

                } else if (apinameCode == 2708) {
                    // Code 2708 only releases the screen and the progress dialog.
                    AppHelper.touch(requireActivity(), pb);
                    AppHelper.dismissPD(progressDialog);
                }else if (apinameCode == 2713) {
                    // ShowRetryInfo passes code 2713. Handling it asks the server for a provider
                    // to switch to, through callRetryWithAnotherBank.
                    AppHelper.touch(requireActivity(), pb);
                    AppHelper.dismissPD(progressDialog);
                    callRetryWithAnotherBank();
                }  else if (apinameCode == 2714) {
                    // Code 2714 belongs to the -1017 dialog. The bank selection and payment
                    // sections are hidden and only the bio-authentication button is shown, with
                    // notes asking for the agent's Aadhaar and mobile. The default provider also
                    // hides the iris button here.
                    AppHelper.touch(requireActivity(), pb);
                    AppHelper.dismissPD(progressDialog);
                    ll_select_bank_ui.setVisibility(View.GONE);
                    ll_payment_ui.setVisibility(View.GONE);
                    btn_bio_authentication.setVisibility(View.VISIBLE);
                    if(bank_name.equalsIgnoreCase("Kotak")){
                        rdbtn_mantra_iris.setVisibility(View.GONE);
                    }
                    tv_aadhar_note.setText(R.string.note_enter_agent_s_aadhar_number);
                    tv_mobile_number_note.setText(R.string.note_enter_only_agent_s_mobile_number);
                } else if (apinameCode == 2717) {
                    // Code 2717 belongs to the Continue dialog shown after a merchant
                    // bio-authentication for a withdrawal. A prompt that depends on the device
                    // appears for 2000 ms, and then callCashWithdraw runs on the UI thread.
                    // pidData was cleared at the end of the bio-authentication reply, so this
                    // first call launches a new capture.
                    AppHelper.touch(requireActivity(), pb);
                    AppHelper.dismissPD(progressDialog);
                    AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
                    if(selected_device.equalsIgnoreCase("in.gov.uidai.facerd")){
                        builder.setMessage(R.string.capture_merchant_s_aadhar_number);
                    } else if(selected_device.equalsIgnoreCase("com.mantra.mis100v2.rdservice")){
                        builder.setMessage(R.string.please_position_your_face_within_the_frame_for_authentication);
                    } else{
                        builder.setMessage(R.string.place_merchant_s_aadhar_number);
                    }

                    Dialog dismissDialog = builder.create();
                    dismissDialog.show();
                    Timer t = new Timer();
                    // TimerTask.run() executes on the Timer's own background thread, not the main
                    // thread, so callCashWithdraw() is posted to the UI thread. t.cancel() ends
                    // that thread after this single run. The prompt stays up for 2000 ms (2 s).
                    t.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            dismissDialog.dismiss();
                            t.cancel();
                            if (getActivity() != null)
                                getActivity().runOnUiThread(() -> callCashWithdraw());
                        }
                    }, 2000);
                } else if (apinameCode == 2719) {
                    // Code 2719 belongs to the Continue dialog shown after a merchant
                    // bio-authentication for a deposit. It follows the same 2 s prompt as code
                    // 2717 and then calls callCashDeposit, which also starts with a fresh capture.
                    AppHelper.touch(requireActivity(), pb);
                    AppHelper.dismissPD(progressDialog);
                    AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
                    if(selected_device.equalsIgnoreCase("in.gov.uidai.facerd")){
                        builder.setMessage(R.string.capture_merchant_s_aadhar_number);
                    } else if(selected_device.equalsIgnoreCase("com.mantra.mis100v2.rdservice")){
                        builder.setMessage(R.string.please_position_your_face_within_the_frame_for_authentication);
                    } else{
                        builder.setMessage(R.string.place_merchant_s_aadhar_number);
                    }
                    Dialog dismissDialog = builder.create();
                    dismissDialog.show();
                    Timer t = new Timer();
                    // Same as for withdrawal, but callCashDeposit() is posted from the Timer
                    // thread after the 2 s prompt.
                    t.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            dismissDialog.dismiss();
                            t.cancel();
                            if (getActivity() != null)
                                getActivity().runOnUiThread(() -> callCashDeposit());
                        }
                    }, 2000);
                } else if (apinameCode == ApiCollection.Agent.bioAuthentication.getIntValue() || apinameCode == ApiCollection.Agent.bioAuthenticationVault.getIntValue()) {

                    // This is the reply to callBioAuthentication or
                    // callBioAuthCashWithdrawDeposit. When isMerchantBioAuth is set, success
                    // closes the dialog and asks to continue with code 2717 for a withdrawal, or
                    // 2719 otherwise. Without it, success restores the customer form and either
                    // shows the result or, for a processing reply from the polling provider,
                    // starts a poll with txnMode AUO.
                    AepsAcInfo aepsAcInfo = gson.fromJson(response, AepsAcInfo.class);
                    AepsAcInfo.AepsObj resObj = aepsAcInfo.getResponseObject();
                    if (aepsAcInfo.getResponseObject() != null) {
                        if (resObj.getResponseCode() == 0) {

                            if(isMerchantBioAuth){
                                if (dialog != null){
                                    dialog.dismiss();
                                }

                                if(isCashWithdrawal){
                                    AppHelper.alertDialog(getActivity(), "Merchant Bio-Authentication is successfull, press continue to proceed", "Merchant Bio-Authentication", "Continue", "", 2717, apiHitInterface, true, R.drawable.info_icon);
                                } else{
                                    AppHelper.alertDialog(getActivity(), "Merchant Bio-Authentication is successfull, press continue to proceed", "Merchant Bio-Authentication", "Continue", "", 2719, apiHitInterface, true, R.drawable.info_icon);
                                }
                            } else{
                                btn_bio_authentication.setVisibility(View.GONE);
                                if(bank_name.equalsIgnoreCase("Kotak")){
                                    rdbtn_mantra_iris.setVisibility(View.VISIBLE);
                                }else if(bank_name.equalsIgnoreCase("NSDL")){
                                    rdbtn_mantra_iris.setVisibility(View.VISIBLE);
                                }
                                ll_payment_ui.setVisibility(View.VISIBLE);
                                ll_select_bank_ui.setVisibility(View.VISIBLE);
                                tv_aadhar_note.setText(R.string.note_enter_customer_s_aadhar_number);
                                tv_mobile_number_note.setText(R.string.note_enter_only_customer_s_mobile_number);
                                if (bank_name.equalsIgnoreCase("paytm") && resObj.getFinPayResponseDTO().getStatus().toLowerCase().contains("processing")) {
                                    try {
                                        intervalJsonObject = new JSONObject();
                                        intervalJsonObject.put("uuid", UUID.randomUUID().toString());
                                        intervalJsonObject.put("txnMode", "AUO");
                                        intervalJsonObject.put("walletId", walletID);
                                        intervalJsonObject.put("customerMobileNumber", Objects.requireNonNull(edt_mob.getText()).toString());
                                        intervalJsonObject.put("clientrefId", resObj.getFinPayResponseDTO().getClientRefNumber());
                                        intervalJsonObject.put("mobileNumber", SharedPref.getCacheData(requireActivity(), "agentmob"));
                                        new Handler().postDelayed(() -> {
                                            if (getActivity() != null)
                                                ApiHit.launchApiPOST(intervalJsonObject.toString(), ApiCollection.Agent.statusCheckIninterval.getIntValue(), ApiCollection.Agent.statusCheckIninterval.getStringValue(), requireActivity(), apiHitInterface, retry);
                                        }, 30000);
                                        AppHelper.donttouch(requireActivity(), pb);

                                        txt_load.setText(requireActivity().getResources().getString(R.string.fetching_data));

                                    } catch (JSONException e) {
                                        AppHelper.showLogs(e.getMessage());
                                        AppHelper.touch(requireActivity(), pb);
                                    }

                                } else {
                                    AppHelper.touch(requireActivity(), pb);
                                    showInfo(resObj, false, 1);
                                }
                            }

                        } else {
                            AppHelper.touch(requireActivity(), pb);
                            // A failed agent bio-authentication clears the capture and
                            // isMerchantBioAuth, so the amount flow does not continue. Deposit
                            // screens get no RETRY label.
                            fingurePrintNotCaptured(1);
                            isMerchantBioAuth = false;
                            if (requireArguments().getBoolean("aadhar", false)) {
                                AppHelper.ShowInfo(requireActivity(), resObj.getResponseDescription(), "Bio Authentication");
                            } else {
                                if (isDeposit) {
                                    ShowRetryInfo(requireActivity(), resObj.getResponseDescription(), "Bio Authentication", "");
                                } else {
                                    ShowRetryInfo(requireActivity(), resObj.getResponseDescription(), "Bio Authentication", "RETRY");
                                }
                            }
                        }

                    } else {
                        AppHelper.touch(requireActivity(), pb);
                        fingurePrintNotCaptured(1);
                        isMerchantBioAuth = false;
                        if (requireArguments().getBoolean("aadhar", false)) {
                            AppHelper.ShowInfo(requireActivity(), requireActivity().getResources().getString(R.string.something_went_wrong), "Bio Authentication");
                        } else {
                            if (isDeposit) {
                                ShowRetryInfo(requireActivity(), requireActivity().getResources().getString(R.string.something_went_wrong), "Bio Authentication", "");
                            } else {
                                ShowRetryInfo(requireActivity(), requireActivity().getResources().getString(R.string.something_went_wrong), "Bio Authentication", "RETRY");
                            }
                        }
                    }
                }

            } catch (Exception e) {
                // Any exception in the branches above, such as a null field in an unexpected
                // reply, is recorded to Crashlytics and the screen is released.
                FirebaseCrashlytics.getInstance().recordException(e);
                AppHelper.touch(requireActivity(), pb);
                AppHelper.showLogs(e.getMessage());
            }
            // btn_ok is enabled again after every reply that reaches this point, whichever branch
            // handled it.
            if (btn_ok != null) {
                btn_ok.setClickable(true);
                btn_ok.setEnabled(true);
            }

            // Every handled reply ends by clearing the held capture and turning the form prompts
            // red, so each new request needs a new scan.
            fingurePrintNotCaptured(1);
        }

        // This handles a failed request for a given id. The screen is released first. Onboarding
        // status failures go Back. Failures for 2702 and 2700 finish the activity, and 2700 also
        // plays the closing animation. Addonboardstatus shows a back dialog. Any other id clears
        // isMerchantBioAuth and shows the message titled by screen type.
        @Override
        public void onFail(String failMsg, int apiId) {
            if (getActivity() == null)
                return;
            FirebaseCrashlytics.getInstance().log(failMsg);
            AppHelper.touch(requireActivity(), pb);
            if (apiId == ApiCollection.Agent.Addonboardstatus.getIntValue()) {
                AppHelper.dialogBack(failMsg, "AEPS Onboard", requireActivity(), R.drawable.appicon);
            } else if (apiId == 2702) {
                requireActivity().finish();
            } else if (apiId == 2700) {
                AppHelper.closeActAnim(requireActivity());
                requireActivity().finish();

            } else if (apiId == ApiCollection.Agent.onboardStatus.getIntValue()) {
                requireActivity().onBackPressed();
            } else if (apiId == 2713) {
                AppHelper.touch(requireActivity(), pb);
                AppHelper.dismissPD(progressDialog);
            } else {
                isMerchantBioAuth = false;
                if (isDeposit) {
                    AppHelper.ShowInfo(requireActivity(), failMsg, requireActivity().getResources().getString(R.string.cash_deposit));
                } else {
                    AppHelper.ShowInfo(requireActivity(), failMsg, requireActivity().getResources().getString(R.string.aadhar_enabled_payment_system_aeps));
                }

            }
        }
    };

    /**
     * This receives the bank picked in FetchBankList. Its id becomes bankInn and its name fills
     * edt_bank. A result without both extras keeps the previous bank and shows a notice. A
     * cancelled pick changes nothing.
     */
    final ActivityResultLauncher<Intent> getBank = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult o) {
            if (o.getResultCode() == Activity.RESULT_OK) {

                if (o.getData() != null && o.getData().getStringExtra("id") != null && o.getData().getStringExtra("name") != null) {
                    bankInn = o.getData().getStringExtra("id");
                    edt_bank.setText(o.getData().getStringExtra("name"));
                } else {
                    AppHelper.ShowInfo(requireActivity(), "Selected bank do not have proper data ! ", "Contact support");
                }
            }
        }
    });

    /**
     * This receives the capture app's result. The face app returns its data under response and the
     * other apps under PID_DATA. Only data containing errCode="0" counts as captured. The action
     * saved in requestType is then replayed with pidData filled, so getPid now returns true for
     * it.
     */
    final ActivityResultLauncher<Intent> getFingerPrint = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                Intent data = result.getData();
                Bundle returnParams = data.getExtras();
                // This reset turns the prompt red and sets pidData to "-" before the result is
                // read. The lines below then overwrite pidData with the returned data.
                fingurePrintNotCaptured(1);
                if (returnParams != null) {
                    if (selected_device.equalsIgnoreCase("in.gov.uidai.facerd")) {
                        pidData = returnParams.getString("response");
                    } else {
                        pidData = returnParams.getString("PID_DATA");
                    }
                    AppHelper.showLogs(pidData);
                    Toast.makeText(getActivity(), "Data Fetched.", Toast.LENGTH_LONG).show();
                }
                AppHelper.showLogs("pidData data : " + pidData);
                // A good capture has errCode="0" inside the returned XML. A missing result, or any
                // other errCode, shows the connect-device notice and clears pidData again.
                if (pidData != null && pidData.contains("errCode=\"0\"")) {
                    AppHelper.showLogs("inside errCode= 0");
                    txt_finger.setText(requireActivity().getResources().getString(R.string.fingerprint_captured));
                    btn_ok.setText(requireActivity().getResources().getString(R.string.contiinue));
                    txt_finger.setTextColor(requireActivity().getColor(R.color.green));
                    btn_setup.setImageTintList(ColorStateList.valueOf(requireActivity().getColor(R.color.green)));
                    if (dtxt_finger != null && dbtn_setup != null) {
                        dtxt_finger.setText(requireActivity().getResources().getString(R.string.fingerprint_captured));
                        dtxt_finger.setTextColor(requireActivity().getColor(R.color.green));
                        dbtn_setup.setImageTintList(ColorStateList.valueOf(requireActivity().getColor(R.color.green)));
                    }
                    if (requestType != null) {
                        AppHelper.showLogs(requestType);
                        // This replays the action that asked for the capture. Balance enquiry and
                        // mini statement click their buttons, so validation and the one-second
                        // guard run again. Withdrawal and deposit call their methods directly,
                        // except in Aadhaar pay mode, where btn_ok runs that flow.
                        switch (requestType) {
                            case "balanceEnquiry":
                                btn_balance_enq.performClick();
                                break;
                            case "miniStatement":
                                btn_mini_statement.performClick();
                                break;
                            case "cashWithdrawal":

                                if (requireArguments().getBoolean("aadhar", false)) {
                                    btn_ok.performClick();
                                } else {
                                    callCashWithdraw();
                                }

                                break;
                            case "cashDeposit":
                                if (requireArguments().getBoolean("aadhar", false)) {
                                    btn_ok.performClick();
                                } else {
                                    callCashDeposit();
                                }
                                break;
                            case "aadharPay":
                                btn_ok.performClick();
                                break;
                            case "bioAuthentication":
                                callBioAuthentication();
                                break;
                            case "bioAuthenticationWithdraw":

                                // This is the same one-second guard the buttons use. A result
                                // within 1000 ms of the last accepted request is dropped. The
                                // return also skips the requestType reset below, so the pending
                                // action stays recorded.
                                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                                    return;
                                }
                                mLastClickTime = SystemClock.elapsedRealtime();
                                if (dialog != null && dialog.isShowing()) {
                                    dialog.dismiss();
                                }
                                AppHelper.showLogs(" inside getFingerPrint Constants.bioAuthenticationWithdraw");
                                callBioAuthCashWithdrawDeposit();

                                break;
                        }
                        // The pending action is cleared here. A later capture started from the
                        // capture icon, with no action, therefore falls back to the balance
                        // enquiry in the else branch.
                        requestType = null;
                    } else {
                        // The capture icon and its label start a capture with type null. A good
                        // capture without a pending action therefore runs a balance enquiry
                        // through its button.
                        btn_balance_enq.performClick();
                    }
                } else {
                    AppHelper.ShowInfo(requireActivity(), requireActivity().getResources().getString(R.string.please_connect_device), requireActivity().getResources().getString(R.string.aadhar_enabled_payment_system_aeps));
                    fingurePrintNotCaptured(1);
                }
            }


        }
    });


    /**
     * This maps the onboarding status letter from getAepsIpayDTO to the next step. B opens Step-2
     * (mode 2), O opens the OTP step (mode 3) and D opens the status check (mode 4). S only shows
     * a toast. R, M and any other letter show a back dialog titled with the letter. Letters are
     * matched without regard to case.
     */
    private void checkstatusRbl(RecipientDetail.ReciResObj obj) {

        if (obj.getAepsIpayDTO().getStatus().equalsIgnoreCase("B")) {
            completeSteps(2, obj);
        } else if (obj.getAepsIpayDTO().getStatus().equalsIgnoreCase("O")) {
            completeSteps(3, obj);
        } else if (obj.getAepsIpayDTO().getStatus().equalsIgnoreCase("D")) {
            completeSteps(4, obj);
        } else if (obj.getAepsIpayDTO().getStatus().equalsIgnoreCase("S")) {
            AppHelper.ShowToast(requireActivity(), obj.getResponseDescription());
        } else if (obj.getAepsIpayDTO().getStatus().equalsIgnoreCase("R")) {
            AppHelper.dialogBack(obj.getResponseDescription(), obj.getAepsIpayDTO().getStatus(), requireActivity(), R.drawable.info_icon);
        } else if (obj.getAepsIpayDTO().getStatus().equalsIgnoreCase("M")) {
            AppHelper.dialogBack("Name is miss-match Please wait until verification process.", obj.getAepsIpayDTO().getStatus(), requireActivity(), R.drawable.info_icon);
        } else {
            AppHelper.dialogBack(obj.getResponseDescription(), obj.getAepsIpayDTO().getStatus(), requireActivity(), R.drawable.info_icon);
        }
    }


    /**
     * This builds the onboarding dialog for one step and replaces any earlier dialog in the dialog
     * field. Mode 0 shows the device spinner and capture row and sends bioekyc. Mode 2 sends
     * requery. Mode 3 opens the provider's web page and reopens this dialog as mode 4, which sends
     * statuscheck. Each request sends the current walletID.
     */
    private void RblAskToOnboard(int mode, String msg) {

        dialog = new Dialog(requireActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.rbl_onboard_option);
        Button btn_on = dialog.findViewById(R.id.btn_on);
        Button cancel = dialog.findViewById(R.id.btn_cancel);
        TextView txt_title = dialog.findViewById(R.id.txt_title);
        LinearLayout lnr_finger = dialog.findViewById(R.id.lnr_finger);
        // These fields now point into this dialog, so capture results and
        // fingurePrintNotCaptured(0) update the dialog's capture row. Calls made before this
        // dialog exists would find them null.
        dbtn_setup = dialog.findViewById(R.id.dbtn_setup);
        dtxt_finger = dialog.findViewById(R.id.dtxt_finger);
        final Spinner dev = dialog.findViewById(R.id.dspnr_device);
        // drdgrp_wallets is rebound to this dialog's spinner, so setBalanceUI, called a few lines
        // below, fills it from the cached balance reply.
        drdgrp_wallets = dialog.findViewById(R.id.drdgrp_wallets);
        txt_title.setText(msg);
        if (dev != null) {
            dev.setAdapter(mydevAdapter);
            // This restores the device position saved under pos. Position 0 is the heading entry
            // and is never saved, because the listener ignores it.
            dev.setSelection(SharedPref.getInt(requireActivity(), "pos"));
            dev.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    if (position != 0) {
                        SharedPref.setInt(requireActivity(), "pos", position);
                        selected_device = deviceModelArrayList.get(position).getPackagename();
                        selected_device_name = deviceModelArrayList.get(position).getName();
                        // Selections in this dialog use getEncresponsexml as the PID options,
                        // while onClick uses getResponsexml for the same devices.
                        responseXml = deviceModelArrayList.get(position).getEncresponsexml();
                        if (selected_device.contains("evolute")) {
                            AppHelper.ShowInfo(requireActivity(), requireActivity().getResources().getString(R.string.pair_bluetooth), requireActivity().getResources().getString(R.string.aadhar_enabled_payment_system_aeps));
                        }
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        }
        // The screen waits behind the dialog. If nothing is cached, setBalanceUI starts a balance
        // request, and that reply releases the screen.
        AppHelper.donttouch(requireActivity(), pb);
        setBalanceUI(SharedPref.getData(requireActivity(), "getBalance_res"));
        // Cancel closes the dialog and leaves through the activity's Back handling, so the
        // onboarding steps can be restarted only by opening the screen again.
        cancel.setOnClickListener(v -> {
            dialog.dismiss();
            requireActivity().onBackPressed();
        });
        switch (mode) {
            case 0:
                if (dev != null) {
                    dev.setVisibility(View.VISIBLE);
                }
                lnr_finger.setVisibility(View.VISIBLE);
                btn_on.setOnClickListener(v -> {
                    try {

                        // Fingercaptured(0, null) skips the consent check. When no capture is
                        // held, it launches one and returns false, so the first tap only captures.
                        // A later tap, once a capture is held, sends it. Both a wallet and a
                        // capture are required before bioekyc is sent.
                        if (isAdded()) {
                            if (Fingercaptured(0, null)) {
                                if (!walletID.isEmpty() && !pidData.equalsIgnoreCase("-")) {

                                    JSONObject jsonObject = new JSONObject();
                                    jsonObject.put("walletId", walletID);
                                    // The capture XML is Base64-encoded with NO_WRAP, so no line
                                    // breaks appear inside the JSON string. Every capture field in
                                    // this fragment uses the same encoding.
                                    jsonObject.put("deviceCaptureData", new String(Base64.encode(pidData.getBytes(), Base64.NO_WRAP), StandardCharsets.UTF_8));
                                    AppHelper.donttouch(requireActivity(), pb);
                                    progressDialog.show();
                                    ApiHit.launchApiPOST(jsonObject.toString(), ApiCollection.Agent.bioekyc.getIntValue(), ApiCollection.Agent.bioekyc.getStringValue(), requireActivity(), apiHitInterface, retry);
                                } else {
                                    AppHelper.ShowError(requireActivity(), requireActivity().getResources().getString(R.string.please_provide) + " data.", requireActivity().getResources().getString(R.string.rbl) + " " + requireActivity().getResources().getString(R.string.onboard));
                                }
                            }
                        }

                    } catch (JSONException e) {
                        AppHelper.showLogs(e.getMessage());
                    }
                });
                break;
            case 2:
                if (dev != null) {
                    dev.setVisibility(View.GONE);
                }
                lnr_finger.setVisibility(View.GONE);
                // Step-2 sends only the wallet to requery. The reply opens the OTP step through
                // completeSteps(3) when both codes are 0.
                btn_on.setText("Step-2");
                btn_on.setOnClickListener(vc -> {
                    try {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("walletId", walletID);

                        AppHelper.donttouch(requireActivity(), pb);
                        progressDialog.show();
                        ApiHit.launchApiPOST(jsonObject.toString(), ApiCollection.Agent.requery.getIntValue(), ApiCollection.Agent.requery.getStringValue(), requireActivity(), apiHitInterface, retry);
                    } catch (JSONException e) {
                        AppHelper.touch(requireActivity(), pb);
                        AppHelper.ShowToast(getActivity(), requireActivity().getResources().getString(R.string.something_went_wrong));
                        AppHelper.showLogs(e.getMessage());
                    }
                });
                break;
            case 3:
                if (dev != null) {
                    dev.setVisibility(View.GONE);
                }
                lnr_finger.setVisibility(View.GONE);
                btn_on.setText("OTP Validation");
                btn_on.setOnClickListener(view -> {
                    // OTP validation first rebuilds this dialog as mode 4, so the Status Check
                    // button is waiting when the user comes back from the provider's web page
                    // opened next.
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("https://uid.rblbank.com/CustomerLogin/PPIAgentEkyc.aspx?ref=v8Y+Me/Y9mnf/3ARJ+cCNA=="));
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    RblAskToOnboard(4, msg);
                    startActivity(intent);
                });
                break;
            case 4:
                if (dev != null) {
                    dev.setVisibility(View.GONE);
                }
                lnr_finger.setVisibility(View.GONE);
                btn_on.setText("Status Check");
                // Status Check sends the wallet to statuscheck. Its reply goes through
                // checkstatusRbl, which may reopen this dialog at another step.
                btn_on.setOnClickListener(view -> {
                    try {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("walletId", walletID);
                        AppHelper.donttouch(requireActivity(), pb);
                        progressDialog.show();
                        ApiHit.launchApiPOST(jsonObject.toString(), ApiCollection.Agent.statuscheck.getIntValue(), ApiCollection.Agent.statuscheck.getStringValue(), requireActivity(), apiHitInterface, retry);
                    } catch (Exception e) {

                        AppHelper.showLogs(e.getMessage());
                    }
                });
                break;
        }
        // These listeners are set in every mode, including the modes that hide the capture row.
        dtxt_finger.setOnClickListener(view -> Fingercaptured(0, null));
        dbtn_setup.setOnClickListener(view -> Fingercaptured(0, null));
        // This widens the dialog window to the screen width and keeps its height to its content.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(Objects.requireNonNull(dialog.getWindow()).getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(lp);
        dialog.show();
    }


    /**
     * This moves the onboarding flow to a given step. Steps 2, 3 and 4 replace the open dialog
     * with RblAskToOnboard in the same mode. Step 0 stores the redirect URL and asks to continue
     * under code 2702. Step 1, run from that answer, opens the URL with the mode 0 capture dialog
     * behind it. obj may be null only for step 1.
     */
    private void completeSteps(int step, RecipientDetail.ReciResObj obj) {

        switch (step) {
            case 2:
                if (dialog != null) {
                    dialog.dismiss();
                }
                RblAskToOnboard(2, obj.getResponseDescription());
                break;
            case 3:
                if (dialog != null) {
                    dialog.dismiss();
                }
                RblAskToOnboard(3, obj.getResponseDescription());
                break;
            case 4:
                if (dialog != null) {
                    dialog.dismiss();
                }
                RblAskToOnboard(4, obj.getResponseDescription());
                break;
            case 1:
                if (rbl_url == null || rbl_url.isEmpty()) {
                    AppHelper.dialogBack(requireActivity().getResources().getString(R.string.something_went_wrong), requireActivity().getResources().getString(R.string.onboard) + " " + requireActivity().getResources().getString(R.string.rbl), requireActivity(), R.drawable.cancel);
                } else {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(rbl_url));
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    // The capture dialog is built before the browser opens, so it is already
                    // showing when the user returns from the redirect page.
                    RblAskToOnboard(0, requireActivity().getResources().getString(R.string.are_you_sure_to_process_this_transaction));
                    startActivity(intent);
                }
                break;
            case 0:
                rbl_url = obj.getRedirectURL();
                AppHelper.alertDialog(requireActivity(), obj.getResponseDescription(), requireActivity().getResources().getString(R.string.rbl) + " " + requireActivity().getResources().getString(R.string.onboard), "STEP-1", "Cancel", 2702, apiHitInterface, false, R.drawable.info_icon);
                break;
        }
    }


    /**
     * This clears the held capture and turns a capture prompt red. A non-zero mode resets the
     * form's prompt and the btn_ok label. Mode 0 resets the onboarding dialog's prompt, which
     * needs dtxt_finger and dbtn_setup to be bound by RblAskToOnboard first.
     */
    private void fingurePrintNotCaptured(int mode) {
        if (mode != 0) {
            pidData = "-";
            txt_finger.setText(requireActivity().getResources().getString(R.string.capture_fingerprint));
            btn_ok.setText(requireActivity().getResources().getString(R.string.capture_fingerprint));
            txt_finger.setTextColor(requireActivity().getColor(R.color.red));
            btn_setup.setImageTintList(ColorStateList.valueOf(requireActivity().getColor(R.color.red)));
        } else {
            pidData = "-";
            dtxt_finger.setText(requireActivity().getResources().getString(R.string.capture_fingerprint));
            dtxt_finger.setTextColor(requireActivity().getColor(R.color.red));
            dbtn_setup.setImageTintList(ColorStateList.valueOf(requireActivity().getColor(R.color.red)));
        }
    }


    @Override
    public void onDestroy() {
        // This releases the fragment's references to views, form state, the device and balance
        // lists and both callbacks. The reply paths check getActivity() before they touch the
        // screen.
        super.onDestroy();

          dialog = null;
          rel10 = null;
          rel2 = null;
          rel3 = null;
          edt_aadhar = null;
          edt_mob = null;
          edt_withdrawal_amt = null;
          edt_deposit_amt = null;
          edt_bank = null;
          pidData = null;
          responseXml = null;
          walletID = null;
          bankInn = null;
          spnrtype = null;
          rdgrp_wallets = null;
          selected_device = null;
          btn_setup = null;
          btn_ok = null;
          rel12 = null;
         arrayList = null;
         deviceModelArrayList = null;
         pb = null;
         txt_finger = null;
         txt_load = null;
         drdgrp_wallets = null;
         chck_udai = null;
         rdbtn_uid = null;
         rdbtn_vid = null;
         retry = null;
        apiHitInterface = null;
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This inflates the screen and sets bank_name and its logo from the boolean arguments,
        // with the default provider when none is set. It then runs init and apply, which both read
        // bank_name. Afterwards it either asks for a location update or requests the onboarding
        // status, shows the latest stored notice, and hides the actions that do not apply to the
        // screen type.
        View v = inflater.inflate(R.layout.activity_machine_integration_new, container, false);

        AppHelper.showLogs(MachineIntegration.class.getCanonicalName() + " open");
        // Firebase is initialised here, before the Crashlytics calls in this fragment's reply and
        // error paths.
        FirebaseApp.initializeApp(requireContext());


        // The progress dialog is built once per view. It cannot be cancelled by back or by an
        // outside touch, so each onboarding reply branch dismisses it.
        progressDialog = new ProgressDialog(requireActivity());
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setMessage("Please Wait...");

        bnk_logo = v.findViewById(R.id.bnk_logo);
        txt_powered_by = v.findViewById(R.id.txt_powered_by);
        // isDeposit comes from the host activity's intent, not from the fragment arguments.
        isDeposit = requireActivity().getIntent().getBooleanExtra("isDeposit", false);


            // The arguments are checked in this order, so when several flags are true the first
            // one wins. When none is true, bank_name becomes the default provider.
            if (requireArguments().getBoolean("paytm", false)) {
            bank_name = "Paytm";


            Glide.with(requireActivity()).
                        load(R.drawable.paytm).
                        placeholder(R.drawable.appicon).
                        error(android.R.drawable.ic_menu_report_image).
                        diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).
                        into(bnk_logo);


        } else if (requireArguments().getBoolean("rbl", false)) {
            bank_name = "RBL";



                Glide.with(requireActivity()).
                        load(R.drawable.rbl).
                        placeholder(R.drawable.appicon).
                        error(android.R.drawable.ic_menu_report_image).
                        diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).
                        into(bnk_logo);


        } else if (requireArguments().getBoolean("nsdl", false)) {
            bank_name = "NSDL";



                Glide.with(requireActivity()).
                        load(R.drawable.nsdl_img).
                        placeholder(R.drawable.appicon).
                        error(android.R.drawable.ic_menu_report_image).
                        diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).
                        into(bnk_logo);


        } else {
            bank_name = "Kotak";


                Glide.with(requireActivity()).
                        load(R.drawable.kotak_logo).
                        placeholder(R.drawable.appicon).
                        error(android.R.drawable.ic_menu_report_image).
                        diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).
                        into(bnk_logo);


        }


        // init must run before apply, because apply reads the views that init binds. Both need
        // bank_name, which is set above.
        init(v);
        apply(v);

        AppHelper.picRuntime(requireActivity());

        // When the geoTag flag is set, the location prompt (code 2700) appears instead of the
        // onboarding status request. The status check is then not sent when the screen opens.
        if(SharedPref.getBoolean(requireActivity(),"geoTag")) {
            AppHelper.alertDialog(requireActivity(),
                    "Please update your Shop's Location Tag: \n" +
                            "1. Go to your shop \n" +
                            "2.Click on GeoLocation in your Acme Merchant app. \n" +
                            "3.Update your Shop's Location. \n\n" +
                            "कृपया अपनी दुकान का स्थान टैग अपडेट करें: \n" +
                            "1.अपनी दुकान पर जाओ \n" +
                            "2.अपने Acme Merchant ऐप में GeoLocation पर क्लिक करें \n" +
                            "3.अपनी दुकान का स्थान अपडेट करें",
                            requireActivity().getResources().getString(R.string.app_name),
                            "Lets go",
                            requireActivity().getResources().getString(R.string.cancel),
                            2700,apiHitInterface,false,R.drawable.appicon
                    );
        } else {
             try {
                 JSONObject obj = new JSONObject();
                 obj.put("uuid", UUID.randomUUID().toString());
                 // serviceProvider follows bank_name, and an isAPAY argument replaces it with
                 // FPAYAP. callBioAuthentication and callBioAuthCashWithdrawDeposit use the same
                 // mapping.
                 if(bank_name.equalsIgnoreCase("paytm")) {
                     obj.put("serviceProvider", "PAYTM");
                 } else if(bank_name.equalsIgnoreCase("rbl")) {
                     obj.put("serviceProvider", "RBL");
                 } else if(bank_name.equalsIgnoreCase("nsdl")) {
                     obj.put("serviceProvider", "NSDL");
                 } else {
                     obj.put("serviceProvider", "FPAY");
                 }

                 if (requireArguments().getBoolean("isAPAY", false)) {
                 obj.put("serviceProvider", "FPAYAP");
                 }

                AppHelper.donttouch(requireActivity(), pb);
                txt_load.setText(requireActivity().getResources().getString(R.string.fetching_data));
                 AppHelper.donttouch(requireActivity(), pb);
                // The onboardStatus branch of apiHitInterface handles this reply and releases the
                // screen.
                ApiHit.launchApiPOST(obj.toString(), ApiCollection.Agent.onboardStatus.getIntValue(), ApiCollection.Agent.onboardStatus.getStringValue(), requireActivity(), apiHitInterface, retry);

            } catch(JSONException err) {
                 FirebaseCrashlytics.getInstance().recordException(err);
                 AppHelper.showLogs(err.getMessage());
             }

        }

        try {
            // This shows the first stored notice of type AePS above the form. A database error is
            // only logged and leaves the view's visibility as the layout defines it.
            DatabaseHelper databaseHelper = new DatabaseHelper(requireActivity());
            ArrayList<NotiModel> notiModels = databaseHelper.getNotiByTtypeList("AePS");
            if (notiModels.size() > 0) {
                TextView txt_noti_msg = v.findViewById(R.id.txt_noti_msg);
                txt_noti_msg.setText(notiModels.get(0).getMessage());
                v.findViewById(R.id.txt_noti_msg).setVisibility(View.VISIBLE);
            } else {
                 v.findViewById(R.id.txt_noti_msg).setVisibility(View.GONE);
            }
        } catch(Exception err) {
              AppHelper.showLogs(err.getMessage());
        }

        // Aadhaar pay screens and deposit screens never show balance enquiry or mini statement.
        // Other screens show them together with the logo and its label.
        if (requireArguments().getBoolean("aadhar", false)) {
            rdgrp_action.setVisibility(View.VISIBLE);
            tool_title.setText(requireActivity().getResources().getString(R.string.aadhaar_pay) + " " + bank_name);
            btn_balance_enq.setVisibility(View.GONE);
            btn_mini_statement.setVisibility(View.GONE);
        } else {
            if (isDeposit) {
            btn_balance_enq.setVisibility(View.GONE);
            btn_mini_statement.setVisibility(View.GONE);
        bnk_logo.setVisibility(View.GONE);
        txt_powered_by.setVisibility(View.GONE);
        } else {
                btn_balance_enq.setVisibility(View.VISIBLE);
                btn_mini_statement.setVisibility(View.VISIBLE);
                bnk_logo.setVisibility(View.VISIBLE);
                txt_powered_by.setVisibility(View.VISIBLE);
          }
        }

        return v;

    }


    private void apply(View view) {
        // This wires the form: the device lists, the saved device, the UID and VID length switch,
        // the buttons for each provider, the Aadhaar formatter and the field checks. It ends with
        // changeTransaction, which binds the balance, mini statement, withdrawal, deposit and
        // bio-authentication buttons and requests the wallet balances.
        deviceModelArrayList = Constants.getModelList(requireActivity());
        deviceModelHashMapList = Constants.deviceModelHashMapList;
        if (isDeposit) {
            ll_aadhaar_deposit.setVisibility(View.VISIBLE);
            ll_aadhaar_witdrawal.setVisibility(View.GONE);
            ll_instant_bank.setVisibility(View.VISIBLE);
        } else {
            ll_aadhaar_witdrawal.setVisibility(View.VISIBLE);
            ll_instant_bank.setVisibility(View.VISIBLE);
            ll_aadhaar_deposit.setVisibility(View.GONE);
        }
        // The device name saved by onClick is restored. A first run with no saved name passes the
        // key that setDeviceSelection's first case matches.
        String deiveName = SharedPref.getCacheData(requireActivity(), "deviceName");
        if (deiveName.isEmpty())
            setDeviceSelection("mantra");
        else setDeviceSelection(deiveName);
        // These are the display names for the onboarding dialog's spinner. Index 0 is a heading.
        // The dialog reads deviceModelArrayList at the same position, so the two lists must keep
        // the same order.
        final String[] device_list = {requireActivity()
                .getResources().getString(R.string.device_name)
                , requireActivity().getResources().getString(R.string.morpho)
                , requireActivity().getResources().getString(R.string.mantra)
                , requireActivity().getResources().getString(R.string.startek)
                , requireActivity().getResources().getString(R.string.precision)
                , requireActivity().getResources().getString(R.string.identi5)
                , requireActivity().getResources().getString(R.string.mantrairis)
                , requireActivity().getResources().getString(R.string.secugen)
                , requireActivity().getResources().getString(R.string.mantra_110_l1)
                , requireActivity().getResources().getString(R.string.identi5_l1)};
        mydevAdapter = new ArrayAdapter<String>(requireActivity(), R.layout.simple_dropdown_item_line, device_list) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                if (position < device_list.length) {
                    // Each entry is drawn in black text, both in the closed spinner and in its
                    // dropdown.
                    TextView myView = (TextView) super.getView(position, convertView, parent);
                    myView.setTextColor(requireActivity().getColor(android.R.color.black));
                    return myView;
                } else {
                    return convertView;
                }
            }

            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                TextView mydropView = (TextView) super.getDropDownView(position, convertView, parent);
                mydropView.setTextColor(requireActivity().getColor(android.R.color.black));
                return mydropView;
            }

            @Override
            public int getCount() {
                return device_list.length;
            }
        };
        view.findViewById(R.id.img_back).setOnClickListener(v -> requireActivity().onBackPressed());
        Glide.with(requireActivity()).load(R.drawable.ic_fingerprint_black_24dp).into(btn_setup);
        // Tapping the capture icon or its label starts a capture with no pending action. A good
        // result then runs a balance enquiry through the getFingerPrint callback.
        btn_setup.setOnClickListener(view1 -> Fingercaptured(1, null));
        txt_finger.setOnClickListener(view1 -> Fingercaptured(1, null));

        rdbtn_uid.setOnClickListener(v -> {
            InputFilter[] filterArray = new InputFilter[1];
            // Fourteen characters hold 12 digits in three groups with two dashes, for example
            // 1234-5678-9012.
            filterArray[0] = new InputFilter.LengthFilter(14);
            edt_aadhar.setFilters(filterArray);
            rel2.setHint(requireActivity().getResources().getString(R.string.aadhar_no));
        });

        rdbtn_vid.setOnClickListener(v -> {
            InputFilter[] filterArray = new InputFilter[1];
            // Nineteen characters hold 16 digits in four groups with three dashes, for example
            // 1234-5678-9012-3456.
            filterArray[0] = new InputFilter.LengthFilter(19);
            edt_aadhar.setFilters(filterArray);
            rel2.setHint(requireActivity().getResources().getString(R.string.vid_number));
        });

        // The provider handled by checkstatusRbl shows the UID and VID choice. A true type
        // argument makes this a withdrawal screen and loads balances. Otherwise it is a balance
        // enquiry or mini statement screen, titled by the mini argument. In both cases
        // changeTransaction then binds the buttons.
        if (bank_name.equalsIgnoreCase("rbl")) {
            view.findViewById(R.id.rdbgrp_uuidorvid).setVisibility(View.VISIBLE);
            if (requireArguments().getBoolean("type", false)) {
                tool_title.setText(requireActivity().getResources()
                        .getString(R.string.rbl) + " " + requireActivity().getResources()
                        .getString(R.string.cash_withdrawl));
                rdgrp_wallets.setVisibility(View.VISIBLE);
                AppHelper.donttouch(requireActivity(), pb);
                ApiHit.launchApiPOST("", ApiCollection.Wb.getBalance.getIntValue(), ApiCollection.Wb.getBalance.getStringValue(), requireActivity(), apiHitInterface, retry);

            } else {
                rdgrp_wallets.setVisibility(View.VISIBLE);
                view.findViewById(R.id.c).setVisibility(View.GONE);
                if (requireArguments().getBoolean("mini", false)) {
                    tool_title.setText(requireActivity()
                            .getResources().getString(R.string.rbl) + " " + requireActivity()
                            .getResources().getString(R.string.mini_statement));
                } else {
                    tool_title.setText(requireActivity()
                            .getResources().getString(R.string.rbl) + " " + requireActivity()
                            .getResources().getString(R.string.bal_enquiry));
                }
            }
            changeTransaction(view);
        } else {
            // Any bank other than RBL
            if (requireArguments().getBoolean("aadhar", false)) {
                // In Aadhaar pay mode, the shop type spinner is shown, balances are loaded and
                // btn_ok carries the whole payment flow.
                rdgrp_action.setVisibility(View.VISIBLE);
                tool_title.setText(requireActivity().getResources().getString(R.string.aadhaar_pay) + " " + bank_name);
                rel12.setVisibility(View.VISIBLE);
                rdgrp_wallets.setVisibility(View.VISIBLE);
                // The selected label is sent as shoptype in the Aadhaar pay request. The listener
                // below does nothing, so the value is read only when sending.
                String[] shopTypes = new String[]{"Telecom/Mobiles/Electronic Shop", "General Store", "Grocery/Kirana Store", "Medical/Pharmacy Shop", "Travel Agent", "Tobacco/Pan Shop", "Financial Services (Kiosk)", "Insurance Agent", "Money Transfer Outlet", "Petrol Pump", "Tea/Restaurants/Eateries", "Cyber Cafe", "Others"};
                ArrayAdapter adapter = new ArrayAdapter<>(requireActivity(), R.layout.simple_dropdown_item_line, shopTypes);
                spnrtype.setAdapter(adapter);
                spnrtype.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });
                AppHelper.donttouch(requireActivity(), pb);
                ApiHit.launchApiPOST("", ApiCollection.Wb.getBalance.getIntValue(), ApiCollection.Wb.getBalance.getStringValue(), requireActivity(), apiHitInterface, retry);
                // This is the Aadhaar pay submit. The first guard needs a device, a bank and a
                // valid Aadhaar, then a valid amount for whichever flow flag is set. The labelled
                // block then calls Fingercaptured, which launches a capture on the first pass, and
                // aadharPayApi is sent only once a capture is held.
                btn_ok.setOnClickListener(view12 -> {
                    if (rdgrp_action.getCheckedRadioButtonId() == View.NO_ID ||
                            bankInn.isEmpty() ||
                            !AppHelper.validateAadharNumber(Objects.requireNonNull(edt_aadhar.getText()).toString().replaceAll("-", ""))) {
                        isMerchantBioAuth = false;
                        AppHelper.showLogs("inside btn_ok: else Condition");
                        return;
                    } else {
                        // A valid withdrawal amount is checked first; otherwise a valid deposit amount is required
                        boolean validWithdrawal = isCashWithdrawal && edt_withdrawal_amt != null && !Objects.requireNonNull(edt_withdrawal_amt.getText()).toString().isEmpty()
                                && Integer.parseInt(edt_withdrawal_amt.getText().toString()) > 99 && Integer.parseInt(edt_withdrawal_amt.getText().toString()) < 10001 && Integer.parseInt(edt_withdrawal_amt.getText().toString()) % 50 == 0;
                        // The amount rule matches callCashWithdraw and callCashDeposit: more than
                        // 99, less than 10001 and a multiple of 50. For example, 150 passes, 120
                        // fails the multiple-of-50 test and 10050 fails the upper bound. Without a
                        // valid withdrawal, a deposit must be chosen and valid.
                        if (!validWithdrawal) {
                            if (!isCashDeposit) {
                                isMerchantBioAuth = false;
                                AppHelper.showLogs("inside btn_ok: else Condition");
                                return;
                            }
                            if (edt_deposit_amt == null || Objects.requireNonNull(edt_deposit_amt.getText()).toString().isEmpty()
                                    || !(Integer.parseInt(edt_deposit_amt.getText().toString()) > 99 && Integer.parseInt(edt_deposit_amt.getText().toString()) < 10001 && Integer.parseInt(edt_deposit_amt.getText().toString()) % 50 == 0)) {
                                isMerchantBioAuth = false;
                                AppHelper.showLogs("inside btn_ok: else Condition");
                                return;
                            }
                        }
                    }
                    // The labelled block lets the one-second guard leave with a break statement
                    // while the listener still ends normally.
                    Fingercaptured:
                    {
                        // The aadharPay type records the pending action, so the capture callback
                        // clicks btn_ok again to send.
                        if (isAdded() && Fingercaptured(1, "aadharPay")) {
                            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                                break Fingercaptured;
                            }
                            mLastClickTime = SystemClock.elapsedRealtime();
                            String enquiryID = UUID.randomUUID().toString();
                            // This second check runs with a capture in hand. Only the first
                            // matching field error is shown, and the click ends without a request.
                            if (bankInn.isEmpty()
                                    || selected_device.isEmpty()
                                    || !AppHelper.validateAadharNumber(edt_aadhar.getText().toString().replaceAll("-", ""))
                                    || !AppHelper.validMob(Objects
                                    .requireNonNull(edt_mob.getText()).toString())) {
                                btn_ok.setClickable(true);
                                btn_ok.setEnabled(true);
                                isMerchantBioAuth = false;
                                if (rdgrp_action.getCheckedRadioButtonId() == View.NO_ID) {
                                    pidData = "-";
                                    AppHelper.ShowError(requireActivity(), requireActivity()
                                                    .getResources().getString(R.string.provide_device_name),
                                            requireActivity().getResources().getString(R.string.provide_device_name));
                                    return;
                                } else if (!AppHelper.validMob(Objects.requireNonNull(edt_mob.getText()).toString())) {
                                    pidData = "-";
                                    rel3.setError(requireActivity().getResources().getString(R.string.validmo));
                                    return;
                                } else if (bankInn.isEmpty()) {
                                    AppHelper.ShowToast(requireActivity(), requireActivity().getResources().getString(R.string.please_provide) + " " + requireActivity().getResources().getString(R.string.bank_name));
                                    return;
                                } else if (!AppHelper.validateAadharNumber(edt_aadhar.getText().toString().replaceAll("-", ""))) {
                                    pidData = "-";
                                    rel2.setError(requireActivity().getResources().getString(R.string.validaadhar));
                                    return;
                                }
                                return;
                            } else {
                                try {
                                    // Because of operator precedence this reads as withdrawal with
                                    // a non-empty withdrawal amount, or deposit with a non-empty
                                    // deposit amount.
                                    if (isCashWithdrawal && AppHelper.getEditTextSize(edt_withdrawal_amt) > 0 || isCashDeposit && AppHelper.getEditTextSize(edt_deposit_amt) > 0) {
                                        JSONObject json = new JSONObject();
                                        // The Aadhaar number goes through
                                        // AsymmetricEncrypter.encryptOrDecrypt with its dashes
                                        // removed, so it is sent as digits only.
                                        json.put("aadharNumber", AsymmetricEncrypter.encryptOrDecrypt(0, (edt_aadhar.getText().toString()).replaceAll("-", "")));
                                        json.put("bankIinumber", bankInn);
                                        json.put("captureData", new String(Base64.encode(pidData.getBytes(), Base64.NO_WRAP), StandardCharsets.UTF_8));
                                        json.put("customerMobileNumber", edt_mob.getText().toString());
                                        json.put("uuid", enquiryID);
                                        json.put("shoptype", spnrtype.getSelectedItem().toString());
                                        // Withdrawal takes precedence when both flags are set,
                                        // matching the validation order above.
                                        if (isCashWithdrawal) {
                                            json.put("amount", edt_withdrawal_amt.getText().toString());
                                        } else if (isCashDeposit) {
                                            json.put("amount", edt_deposit_amt.getText().toString());
                                        }
                                        json.put("walletId", walletID);
                                        json.put("bioTxnType", bioTxnType);
                                        txt_load.setText(requireActivity().getResources().getString(R.string.waiting));
                                        AppHelper.donttouch(requireActivity(), pb);
                                        ApiHit.launchApiPOST(json.toString(), ApiCollection.Agent.aadharPayApi.getIntValue(), ApiCollection.Agent.aadharPayApi.getStringValue(), requireActivity(), apiHitInterface, retry);
                                    } else {
                                        btn_ok.setClickable(true);
                                        btn_ok.setEnabled(true);
                                        isMerchantBioAuth = false;
                                        pidData = "-";
                                        if (isCashWithdrawal) {
                                            rel10.setError(requireActivity().getResources().getString(R.string.addamt));
                                        } else {
                                            rel11.setError(requireActivity().getResources().getString(R.string.addamt));
                                        }
                                    }
                                } catch (JSONException e) {
                                    FirebaseCrashlytics.getInstance().recordException(e);
                                    isMerchantBioAuth = false;
                                    btn_ok.setClickable(true);
                                    btn_ok.setEnabled(true);
                                    AppHelper.showLogs(e.getMessage());
                                    AppHelper.ShowInfo(requireActivity(), e.getMessage(), requireActivity().getResources().getString(R.string.aadhar_enabled_payment_system_aeps));
                                }
                            }
                        } else {
                            AppHelper.showLogs("inside btn_ok: else Condition Fingercaptured(1, Constants.aadharPay)");
                        }
                    }
                });
            } else {
                // In customer mode for other providers, this check runs once while apply builds
                // the screen. If a field is not yet valid, the first failing one gets its error.
                // Otherwise changeTransaction is called here as well as in apply's final line.
                if (rdgrp_action.getCheckedRadioButtonId() == View.NO_ID ||
                        bankInn.isEmpty() || selected_device.isEmpty() || !AppHelper.validateAadharNumber(
                                Objects.requireNonNull(edt_aadhar.getText()).toString().replaceAll("-", ""))
                        || !AppHelper.validMob(Objects
                                .requireNonNull(edt_mob.getText()).toString())) {
                    if (!AppHelper.validateAadharNumber(Objects.requireNonNull(edt_aadhar.getText()).toString().replaceAll("-", ""))) {
                        pidData = "-";
                        rel2.setError(requireActivity().getResources().getString(R.string.validaadhar));
                    } else if (!AppHelper.validMob(Objects.requireNonNull(edt_mob.getText()).toString())) {
                        pidData = "-";
                        rel3.setError(requireActivity().getResources().getString(R.string.validmo));
                    } else if (rdgrp_action.getCheckedRadioButtonId() == View.NO_ID) {
                        pidData = "-";
                        AppHelper.ShowError(requireActivity(), requireActivity().getResources().getString(R.string.provide_device_name), requireActivity().getResources().getString(R.string.provide_device_name));
                    } else if (bankInn.isEmpty()) {
                        pidData = "-";
                        AppHelper.ShowToast(requireActivity(), requireActivity()
                                .getResources().getString(R.string.please_provide) + " " + requireActivity().getResources().getString(R.string.bank_name));
                    }
                } else {
                    changeTransaction(view);
                }
            }
        }
        // This opens the bank list and clears any held capture, so a new scan is needed after a
        // bank change.
        edt_bank.setOnClickListener(v -> {
            getBank.launch(new Intent(getContext(), FetchBankList.class).putExtra("type", "aeps").putExtra("isDeposit", isDeposit));
            pidData = "-";
            AppHelper.newActAnim(requireActivity());
        });
        edt_aadhar.addTextChangedListener(new TextWatcher() {
            private static final char space = '-';

            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Drop a trailing separator, then insert one after every group of four digits
                for (int i = 0; i < s.length(); i++) {
                    if (space == s.charAt(i) && i + 1 == s.length()) {
                        s.delete(i, i + 1);
                    }
                }
                // For example, typing 12345 gives 1234-5, because position 4 holds a digit and a
                // dash is inserted before it. The next group boundaries are positions 9 and 14.
                for (int i = 4; i < s.length(); i += 5) if (Character.isDigit(s.charAt(i)))
                    s.insert(i, "-");
                // At 14 characters, a full 12-digit number with dashes, the field is masked.
                // Shorter text stays visible.
                if (s.length() >= 14) {
                    edt_aadhar.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    edt_aadhar.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                // This keeps the cursor at the end after the dashes are inserted above.
                edt_aadhar.setSelection(Objects.requireNonNull(edt_aadhar.getText()).length());
                // A complete valid number clears the error and moves focus to the mobile field.
                if (AppHelper.validateAadharNumber(edt_aadhar.getText().toString().replaceAll("-", ""))) {
                    rel2.setError(null);
                    edt_mob.requestFocus();
                }
            }
        });
        edt_mob.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Exactly 10 characters clears the error. Any other length, including an empty
                // field, shows it while typing.
                if (s.length() == 10) {
                    rel3.setError(null);
                } else {
                    rel3.setError(requireActivity().getResources().getString(R.string.validmo));
                }
            }
        });
        edt_withdrawal_amt.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                edt_withdrawal_amt.setFocusable(true);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                edt_withdrawal_amt.setFocusable(true);
            }

            @Override
            public void afterTextChanged(Editable s) {
                edt_withdrawal_amt.setFocusable(true);
                // Only emptiness is checked while typing. The range and the multiple-of-50 rule
                // are checked when an action runs.
                if (s.length() == 0) {
                    rel10.setError(requireActivity().getResources().getString(R.string.addamt));
                } else {
                    rel10.setError(null);
                }

            }
        });

        edt_deposit_amt.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                edt_deposit_amt.setFocusable(true);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                edt_deposit_amt.setFocusable(true);
            }

            @Override
            public void afterTextChanged(Editable s) {
                edt_deposit_amt.setFocusable(true);
                // This follows the same emptiness-only check for the deposit field, with its error
                // on rel11.
                if (s.length() == 0) {
                    rel11.setError(requireActivity().getResources().getString(R.string.addamt));
                } else {
                    rel11.setError(null);
                }

            }
        });
        changeTransaction(view);
    }


   @Override
   public void onResume() {
      super.onResume();
      // The root view must hold focus in touch mode to receive the key events that the listener
      // below handles.
      requireView().setFocusableInTouchMode(true);
      requireView().requestFocus();
      // Back closes the expanded bottom sheet first, otherwise leaves the screen
      requireView().setOnKeyListener((view, i, keyEvent) -> {
         if (keyEvent.getAction() == KeyEvent.ACTION_UP && i == KeyEvent.KEYCODE_BACK) {
            // An expanded sheet is hidden. Any other sheet state, such as collapsed or dragging,
            // passes Back on to the activity.
            if (mBottomSheetBehavior1.getState() == BottomSheetBehavior.STATE_EXPANDED) {
               mBottomSheetBehavior1.setState(BottomSheetBehavior.STATE_HIDDEN);
            } else {
               requireActivity().onBackPressed();
            }
            // Every Back key-up returns true and is consumed, so the activity's Back handling runs
            // only through the onBackPressed call above.
            return true;

         }
         return false;
      });
   }


   /**
    * This restores a device choice by name, lower-cased with Locale.ROOT. The matching radio
    * button is marked and toggled, and onClick runs on it, so selected_device, responseXml and
    * bioTxnType are filled as if the button had been tapped. An unknown name changes only the
    * label. The method reads bank_name, so it must run after onCreateView sets it.
    */
   private void setDeviceSelection(String deviceName) {
      if (deviceName != null && !deviceName.isEmpty()) {
         tv_selected_device_name.setText("Selected device: "+deviceName);
            AppHelper.showLogs("deviceName - "+deviceName.toLowerCase(Locale.ROOT));
            // The cases must match the lower-cased R.string values that onClick saves under
            // deviceName, or a saved device is not restored on the next opening.
            switch (deviceName.toLowerCase(Locale.ROOT)) {

               // apply also picks this case when no device name is saved.
               case "mantra":
                     rdbtn_mantra.setSelected(true);
                     rdbtn_mantra.toggle();
                     onClick(rdbtn_mantra);
                     if (bank_name.equalsIgnoreCase("Kotak")) {
                       rdbtn_face.setSelected(false);
                     }
                     rdbtn_morpho.setSelected(false);
                     rdbtn_startek.setSelected(false);
                     rdbtn_startek_l1.setSelected(false);
                     rdbtn_secugen.setSelected(false);
                     rdbtn_precision.setSelected(false);
                     rdbtn_precision_l1.setSelected(false);
                     rdbtn_evolute.setSelected(false);
                     rdbtn_mantra_l.setSelected(false);
                     rdbtn_morpho_l1.setSelected(false);
                     rdbtn_mantra_iris.setSelected(false);
                     rdbtn_evolute_l1.setSelected(false);
                     rdbtn_aratek_l1.setSelected(false);
                  break;

               case "morpho":
                  rdbtn_morpho.setSelected(true);
                  rdbtn_morpho.toggle();
                  onClick(rdbtn_morpho);
                  if (bank_name.equalsIgnoreCase("Kotak")) {
                    rdbtn_face.setSelected(false);
                  }
                  rdbtn_mantra.setSelected(false);
                  rdbtn_startek.setSelected(false);
                  rdbtn_startek_l1.setSelected(false);
                  rdbtn_secugen.setSelected(false);
                  rdbtn_precision.setSelected(false);
                  rdbtn_evolute.setSelected(false);
                  rdbtn_mantra_l.setSelected(false);
                  rdbtn_morpho_l1.setSelected(false);
                  rdbtn_precision_l1.setSelected(false);
                  rdbtn_mantra_iris.setSelected(false);
                  rdbtn_evolute_l1.setSelected(false);
                  rdbtn_aratek_l1.setSelected(false);
                  break;

               case "startek":
                  rdbtn_startek.setSelected(true);
                  rdbtn_startek.toggle();
                  onClick(rdbtn_startek);
                  if (bank_name.equalsIgnoreCase("Kotak")) {
                    rdbtn_face.setSelected(false);
                  }
                  rdbtn_startek_l1.setSelected(false);
                  rdbtn_mantra.setSelected(false);
                  rdbtn_morpho.setSelected(false);
                  rdbtn_secugen.setSelected(false);
                  rdbtn_precision.setSelected(false);
                  rdbtn_evolute.setSelected(false);
                  rdbtn_mantra_l.setSelected(false);
                  rdbtn_morpho_l1.setSelected(false);
                  rdbtn_precision_l1.setSelected(false);
                  rdbtn_mantra_iris.setSelected(false);
                  rdbtn_evolute_l1.setSelected(false);
                  rdbtn_aratek_l1.setSelected(false);
                  break;

               case "startek l1":
                  rdbtn_startek_l1.setSelected(true);
                  rdbtn_startek_l1.toggle();
                  onClick(rdbtn_startek_l1);
                  if (bank_name.equalsIgnoreCase("Kotak")) {
                    rdbtn_face.setSelected(false);
                  }
                  rdbtn_morpho_l1.setSelected(false);
                  rdbtn_mantra_l.setSelected(false);
                  rdbtn_evolute.setSelected(false);
                  rdbtn_mantra.setSelected(false);
                  rdbtn_morpho.setSelected(false);
                  rdbtn_startek.setSelected(false);
                  rdbtn_secugen.setSelected(false);
                  rdbtn_precision.setSelected(false);
                  rdbtn_precision_l1.setSelected(false);
                  rdbtn_mantra_iris.setSelected(false);
                  rdbtn_evolute_l1.setSelected(false);
                  rdbtn_aratek_l1.setSelected(false);
                  break;

               case "secugen":
                  rdbtn_secugen.setSelected(true);
                  rdbtn_secugen.toggle();
                  onClick(rdbtn_secugen);
                  if (bank_name.equalsIgnoreCase("Kotak")) {
                    rdbtn_face.setSelected(false);
                  }
                  rdbtn_startek_l1.setSelected(false);
                  rdbtn_mantra.setSelected(false);
                  rdbtn_morpho.setSelected(false);
                  rdbtn_startek.setSelected(false);
                  rdbtn_precision.setSelected(false);
                  rdbtn_evolute.setSelected(false);
                  rdbtn_mantra_l.setSelected(false);
                  rdbtn_morpho_l1.setSelected(false);
                  rdbtn_precision_l1.setSelected(false);
                  rdbtn_mantra_iris.setSelected(false);
                  rdbtn_evolute_l1.setSelected(false);
                  rdbtn_aratek_l1.setSelected(false);
                  break;

               case "precision":
                  rdbtn_precision.setSelected(true);
                  rdbtn_precision.toggle();
                  onClick(rdbtn_precision);
                  if (bank_name.equalsIgnoreCase("Kotak")) {
                    rdbtn_face.setSelected(false);
                  }
                  rdbtn_mantra.setSelected(false);
                  rdbtn_startek_l1.setSelected(false);
                  rdbtn_morpho.setSelected(false);
                  rdbtn_startek.setSelected(false);
                  rdbtn_secugen.setSelected(false);
                  rdbtn_evolute.setSelected(false);
                  rdbtn_mantra_l.setSelected(false);
                  rdbtn_morpho_l1.setSelected(false);
                  rdbtn_precision_l1.setSelected(false);
                  rdbtn_mantra_iris.setSelected(false);
                  rdbtn_evolute_l1.setSelected(false);
                  rdbtn_aratek_l1.setSelected(false);
                  break;
               case "precision l1":
                  rdbtn_precision_l1.setSelected(true);
                  rdbtn_precision_l1.toggle();
                  onClick(rdbtn_precision_l1);
                  if (bank_name.equalsIgnoreCase("Kotak")) {
                    rdbtn_face.setSelected(false);
                  }
                  rdbtn_startek_l1.setSelected(false);
                  rdbtn_morpho_l1.setSelected(false);
                  rdbtn_mantra_l.setSelected(false);
                  rdbtn_evolute.setSelected(false);
                  rdbtn_mantra.setSelected(false);
                  rdbtn_morpho.setSelected(false);
                  rdbtn_startek.setSelected(false);
                  rdbtn_secugen.setSelected(false);
                  rdbtn_precision.setSelected(false);
                  rdbtn_mantra_iris.setSelected(false);
                  rdbtn_evolute_l1.setSelected(false);
                  rdbtn_aratek_l1.setSelected(false);
                  break;

               case "evolute":
                  rdbtn_evolute.setSelected(true);
                  rdbtn_evolute.toggle();
                  onClick(rdbtn_evolute);
                  if (bank_name.equalsIgnoreCase("Kotak")) {
                    rdbtn_face.setSelected(false);
                  }
                  rdbtn_startek_l1.setSelected(false);
                  rdbtn_mantra.setSelected(false);
                  rdbtn_morpho.setSelected(false);
                  rdbtn_startek.setSelected(false);
                  rdbtn_secugen.setSelected(false);
                  rdbtn_precision.setSelected(false);
                  rdbtn_mantra_l.setSelected(false);
                  rdbtn_morpho_l1.setSelected(false);
                  rdbtn_precision_l1.setSelected(false);
                  rdbtn_mantra_iris.setSelected(false);
                  rdbtn_evolute_l1.setSelected(false);
                  rdbtn_aratek_l1.setSelected(false);
                  break;

               case "evolute l1":
                  rdbtn_evolute_l1.setSelected(true);
                  rdbtn_evolute_l1.toggle();
                  onClick(rdbtn_evolute_l1);
                  if (bank_name.equalsIgnoreCase("Kotak")) {
                    rdbtn_face.setSelected(false);
                  }
                  rdbtn_startek_l1.setSelected(false);
                  rdbtn_mantra.setSelected(false);
                  rdbtn_morpho.setSelected(false);
                  rdbtn_startek.setSelected(false);
                  rdbtn_secugen.setSelected(false);
                  rdbtn_precision.setSelected(false);
                  rdbtn_mantra_l.setSelected(false);
                  rdbtn_evolute.setSelected(false);
                  rdbtn_morpho_l1.setSelected(false);
                  rdbtn_precision_l1.setSelected(false);
                  rdbtn_mantra_iris.setSelected(false);
                  rdbtn_aratek_l1.setSelected(false);
                  break;
               case "aratek l1":
                  rdbtn_aratek_l1.setSelected(true);
                  rdbtn_aratek_l1.toggle();
                  onClick(rdbtn_aratek_l1);
                  if (bank_name.equalsIgnoreCase("Kotak")) {
                    rdbtn_face.setSelected(false);
                  }
                  rdbtn_startek_l1.setSelected(false);
                  rdbtn_mantra.setSelected(false);
                  rdbtn_morpho.setSelected(false);
                  rdbtn_startek.setSelected(false);
                  rdbtn_secugen.setSelected(false);
                  rdbtn_precision.setSelected(false);
                  rdbtn_mantra_l.setSelected(false);
                  rdbtn_evolute.setSelected(false);
                  rdbtn_morpho_l1.setSelected(false);
                  rdbtn_precision_l1.setSelected(false);
                  rdbtn_mantra_iris.setSelected(false);
                  rdbtn_evolute_l1.setSelected(false);
                  break;
               case "mantra iris":
                  rdbtn_mantra_iris.setSelected(true);
                  rdbtn_mantra_iris.toggle();
                  onClick(rdbtn_mantra_iris);
                  if (bank_name.equalsIgnoreCase("Kotak")) {
                    rdbtn_face.setSelected(false);
                  }
                  rdbtn_startek_l1.setSelected(false);
                  rdbtn_morpho_l1.setSelected(false);
                  rdbtn_mantra_l.setSelected(false);
                  rdbtn_evolute.setSelected(false);
                  rdbtn_mantra.setSelected(false);
                  rdbtn_morpho.setSelected(false);
                  rdbtn_startek.setSelected(false);
                  rdbtn_secugen.setSelected(false);
                  rdbtn_precision.setSelected(false);
                  rdbtn_precision_l1.setSelected(false);
                  rdbtn_evolute_l1.setSelected(false);
                  rdbtn_aratek_l1.setSelected(false);
                  break;
               case "morpho mso 1300 e3 l1":
                  rdbtn_morpho_l1.setSelected(true);
                  rdbtn_morpho_l1.toggle();
                  onClick(rdbtn_morpho_l1);
                  if (bank_name.equalsIgnoreCase("Kotak")) {
                    rdbtn_face.setSelected(false);
                  }
                  rdbtn_mantra_l.setSelected(false);
                  rdbtn_evolute.setSelected(false);
                  rdbtn_mantra.setSelected(false);
                  rdbtn_morpho.setSelected(false);
                  rdbtn_startek.setSelected(false);
                  rdbtn_secugen.setSelected(false);
                  rdbtn_precision.setSelected(false);
                  rdbtn_mantra_iris.setSelected(false);
                  rdbtn_evolute_l1.setSelected(false);
                  rdbtn_aratek_l1.setSelected(false);

                  break;

               case "mantra mfs 110-l1":
                  rdbtn_mantra_l.setSelected(true);
                  rdbtn_mantra_l.toggle();
                  onClick(rdbtn_mantra_l);
                  if (bank_name.equalsIgnoreCase("Kotak")) {
                    rdbtn_face.setSelected(false);
                  }
                  rdbtn_precision_l1.setSelected(false);
                  rdbtn_evolute.setSelected(false);
                  rdbtn_mantra.setSelected(false);
                  rdbtn_morpho.setSelected(false);
                  rdbtn_startek.setSelected(false);
                  rdbtn_secugen.setSelected(false);
                  rdbtn_precision.setSelected(false);
                  rdbtn_morpho_l1.setSelected(false);
                  rdbtn_startek_l1.setSelected(false);
                  rdbtn_mantra_iris.setSelected(false);
                  rdbtn_evolute_l1.setSelected(false);
                  rdbtn_aratek_l1.setSelected(false);
                  break;

               // This entry activates the face button only for the default provider. For other
               // providers it only clears the other buttons' selected state, and selected_device
               // keeps its earlier value.
               case "capture face details":
                  if (bank_name.equalsIgnoreCase("Kotak")) {
                     rdbtn_face.setSelected(true);
                     rdbtn_face.toggle();
                     onClick(rdbtn_face);
                  }
                  rdbtn_mantra.setSelected(false);
                  rdbtn_morpho.setSelected(false);
                  rdbtn_startek.setSelected(false);
                  rdbtn_secugen.setSelected(false);
                  rdbtn_precision.setSelected(false);
                  rdbtn_evolute.setSelected(false);
                  rdbtn_mantra_l.setSelected(false);
                  rdbtn_morpho_l1.setSelected(false);
                  rdbtn_mantra_iris.setSelected(false);
                  rdbtn_evolute_l1.setSelected(false);
                  rdbtn_aratek_l1.setSelected(false);
                  break;
                // This entry always activates the face button, whatever the provider.
                case "face":
                  rdbtn_face.setSelected(true);
                  rdbtn_face.toggle();
                  onClick(rdbtn_face);
                  rdbtn_mantra.setSelected(false);
                  rdbtn_morpho.setSelected(false);
                  rdbtn_startek.setSelected(false);
                  rdbtn_secugen.setSelected(false);
                  rdbtn_precision.setSelected(false);
                  rdbtn_evolute.setSelected(false);
                  rdbtn_mantra_l.setSelected(false);
                  rdbtn_morpho_l1.setSelected(false);
                  rdbtn_mantra_iris.setSelected(false);
                  rdbtn_evolute_l1.setSelected(false);
                  rdbtn_aratek_l1.setSelected(false);
                  break;
               default:
                  break;

            }

      }
   }


    /**
     * This binds the customer-mode buttons and requests the wallet balances twice. Each listener
     * validates the form and reports only the first failing field. Withdrawal, deposit and
     * bio-authentication then show a device prompt for 2 s before calling their method, while
     * balance enquiry and mini statement ask for a capture directly.
     */
    private void changeTransaction(View view) {

        rdgrp_wallets.setVisibility(View.VISIBLE);
        view.findViewById(R.id.c).setVisibility(View.VISIBLE);

        if (isDeposit) {
            tool_title.setText(("Cash Deposit"));
        } else {
            tool_title.setText(("AEPS " + bank_name));
        }
        view.findViewById(R.id.btn_balance_enq).setOnClickListener(view1 -> {

            // Device, consent, Aadhaar, bank, capture package and mobile must all be valid. The
            // messages below name only the first problem, in their own order.
            if (rdgrp_action.getCheckedRadioButtonId() == View.NO_ID
                    || !chck_udai.isChecked()
                    || !AppHelper.validateAadharNumber(Objects.requireNonNull(edt_aadhar.getText()).toString().replaceAll("-", ""))
                    || bankInn.length() <= 0 || selected_device.isEmpty()
                    || !AppHelper.validateAadharNumber(edt_aadhar.getText().toString().replaceAll("-", ""))
                    || !AppHelper.validMob(Objects.requireNonNull(edt_mob.getText()).toString())) {
                if (rdgrp_action.getCheckedRadioButtonId() == View.NO_ID) {
                    AppHelper.ShowError(requireActivity(), requireActivity().getResources().getString(R.string.provide_device_name), requireActivity().getResources().getString(R.string.aadhar_enabled_payment_system_aeps));
                } else if (bankInn.isEmpty()) {
                    AppHelper.ShowToast(requireActivity(), requireActivity().getResources().getString(R.string.please_provide) + " " + requireActivity().getResources().getString(R.string.bank_name));
                } else if (!AppHelper.validateAadharNumber(Objects.requireNonNull(edt_aadhar.getText()).toString().replaceAll("-", ""))) {
                    pidData = "-";
                    rel2.setError(requireActivity().getResources().getString(R.string.validaadhar));
                } else if (!AppHelper.validMob(Objects.requireNonNull(edt_mob.getText()).toString())) {
                    pidData = "-";
                    rel3.setError(requireActivity().getResources().getString(R.string.validmo));
                } else if (!chck_udai.isChecked()) {
                    pidData = "-";
                    AppHelper.ShowToast(requireActivity(), requireActivity().getResources().getString(R.string.accept_conditions));

                }
                return;
            }

            // When no capture is held, Fingercaptured with balanceEnquiry launches one and returns
            // false. The capture callback then clicks this button again, and that second pass
            // builds the request.
            if (isAdded() && Fingercaptured(1, "balanceEnquiry")) {
                // ignore repeated taps within one second
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                UUID uuuid = UUID.randomUUID();
                try {
                    JSONObject input = new JSONObject();
                    input.put("aadharNumber", AsymmetricEncrypter.encryptOrDecrypt(0, edt_aadhar.getText().toString().replaceAll("-", "")));
                    input.put("bankIinumber", bankInn);
                    input.put("captureData", new String(Base64.encode(pidData.getBytes(), Base64.NO_WRAP), StandardCharsets.UTF_8));
                    input.put("customerMobileNumber", edt_mob.getText().toString());
                    input.put("uuid", uuuid.toString());
                    // The withdrawal field's text is sent as amount even for a balance enquiry. It
                    // is empty when nothing was typed.
                    input.put("amount", Objects.requireNonNull(edt_withdrawal_amt.getText()).toString());
                    input.put("walletId", walletID);


                    AppHelper.donttouch(requireActivity(), pb);
                    txt_load.setText(requireActivity().getResources().getString(R.string.waiting));

                    AppHelper.showLogs("uuuid  " + uuuid);
                    // The endpoint is chosen by bank_name, and only the default provider's request
                    // adds bioTxnType. The reply comes back to apiHitInterface under the chosen
                    // id.
                    if (bank_name.equalsIgnoreCase("paytm")) {
                        ApiHit.launchApiPOST(input.toString(), ApiCollection.Agent.paytmBalanceEnquiryApi.getIntValue(), ApiCollection.Agent.paytmBalanceEnquiryApi.getStringValue(), requireActivity(), apiHitInterface, retry);
                    } else if (bank_name.equalsIgnoreCase("rbl")) {
                        ApiHit.launchApiPOST(input.toString(), ApiCollection.Agent.rblbalanceEnquiryApi.getIntValue(), ApiCollection.Agent.rblbalanceEnquiryApi.getStringValue(), requireActivity(), apiHitInterface, retry);
                    } else if (bank_name.equalsIgnoreCase("nsdl")) {
                        ApiHit.launchApiPOST(input.toString(), ApiCollection.Agent.nsdlBalanceEnquiryApi.getIntValue(), ApiCollection.Agent.nsdlBalanceEnquiryApi.getStringValue(), requireActivity(), apiHitInterface, retry);
                    } else {
                        input.put("bioTxnType", bioTxnType);
                        ApiHit.launchApiPOST(input.toString(), ApiCollection.Agent.balanceEnquiryApi.getIntValue(), ApiCollection.Agent.balanceEnquiryApi.getStringValue(), requireActivity(), apiHitInterface, retry);
                    }
                } catch (JSONException e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                    AppHelper.showLogs(e.getMessage());
                    AppHelper.ShowInfo(requireActivity(), e.getMessage(), requireActivity().getResources().getString(R.string.aadhar_enabled_payment_system_aeps));
                }
            }
        });
        if (isDeposit) {
            tool_title.setText("Cash Deposit");
        } else {
            tool_title.setText("AEPS " + bank_name);
        }

        rdgrp_wallets.setVisibility(View.VISIBLE);
        AppHelper.donttouch(requireActivity(), pb);
        // The reply fills the main wallet spinner. The flow buttons send walletID, which stays
        // empty until a wallet is selected.
        ApiHit.launchApiPOST("", ApiCollection.Wb.getBalance.getIntValue(), ApiCollection.Wb.getBalance.getStringValue(), requireActivity(), apiHitInterface, retry);

        // Besides the usual fields, bankInn must be longer than two characters. Amount examples:
        // 250 passes, while 99, 10001 and 260 each fail and show the amount rule.
        btn_amt_withdrawal.setOnClickListener(view1 -> {
            if (rdgrp_action.getCheckedRadioButtonId() == View.NO_ID
                    || !chck_udai.isChecked()
                    || !AppHelper.validateAadharNumber(Objects.requireNonNull(edt_aadhar.getText()).toString().replaceAll("-", ""))
                    || !AppHelper.validMob(Objects.requireNonNull(edt_mob.getText()).toString())
                    || edt_withdrawal_amt == null
                    || Objects.requireNonNull(edt_withdrawal_amt.getText()).toString().isEmpty()
                    || Integer.parseInt(edt_withdrawal_amt.getText().toString()) <= 99
                    || Integer.parseInt(edt_withdrawal_amt.getText().toString()) >= 10001
                    || Integer.parseInt(edt_withdrawal_amt.getText().toString()) % 50 != 0
                    || bankInn.isEmpty() || bankInn.length() <= 2) {
                if (rdgrp_action.getCheckedRadioButtonId() == View.NO_ID) {
                    AppHelper.ShowError(requireActivity(), requireActivity().getResources().getString(R.string.provide_device_name), requireActivity().getResources().getString(R.string.aadhar_enabled_payment_system_aeps));
                } else if (bankInn.isEmpty()) {
                    AppHelper.ShowToast(requireActivity(), requireActivity().getResources().getString(R.string.please_provide) + " " + requireActivity().getResources().getString(R.string.bank_name));
                } else if (!AppHelper.validateAadharNumber(Objects.requireNonNull(edt_aadhar.getText()).toString().replaceAll("-", ""))) {
                    pidData = "-";
                    rel2.setError(requireActivity().getResources().getString(R.string.validaadhar));
                } else if (!AppHelper.validMob(Objects.requireNonNull(edt_mob.getText()).toString())) {
                    pidData = "-";
                    rel3.setError(requireActivity().getResources().getString(R.string.validmo));
                } else if (!chck_udai.isChecked()) {
                    pidData = "-";
                    AppHelper.ShowToast(requireActivity(), requireActivity().getResources().getString(R.string.accept_conditions));
                } else {
                    AppHelper.ShowInfo(requireActivity(), "Amount should not be less than 100, not more than 10000 and multiple of 50", requireActivity().getResources().getString(R.string.aadhar_enabled_payment_system_aeps));
                }
            } else {
                // isCashWithdrawal stays set after this. Aadhaar pay, the bio-authentication
                // checks and the bio-authentication reply read it later.
                isCashWithdrawal = true;

                AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
                if (selected_device.equalsIgnoreCase("in.gov.uidai.facerd")) {
                    builder.setMessage(R.string.capture_merchant_s_aadhar_number);
                } else if (selected_device.equalsIgnoreCase("com.mantra.mis100v2.rdservice")) {
                    builder.setMessage(R.string.please_position_your_face_within_the_frame_for_authentication);
                } else {
                    builder.setMessage(R.string.place_merchant_s_aadhar_number);
                }
                Dialog dismissDialog = builder.create();
                dismissDialog.show();
                Timer t = new Timer();

                // The task runs on the Timer's own background thread after 2000 ms. cancel() ends
                // that thread, and each tap creates a new Timer. callCashWithdraw is posted to the
                // UI thread.
                t.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        dismissDialog.dismiss();
                        t.cancel();
                        if (getActivity() != null)
                            getActivity().runOnUiThread(() -> callCashWithdraw());
                    }
                }, 2000);
            }
        });

        // This follows the same checks as withdrawal, applied to the deposit field.
        btn_amt_deposit.setOnClickListener(view1 -> {
            if (rdgrp_action.getCheckedRadioButtonId() == View.NO_ID
                    || !chck_udai.isChecked()
                    || !AppHelper.validateAadharNumber(Objects.requireNonNull(edt_aadhar.getText()).toString().replaceAll("-", ""))
                    || !AppHelper.validMob(Objects.requireNonNull(edt_mob.getText()).toString())
                    || edt_deposit_amt == null
                    || Objects.requireNonNull(edt_deposit_amt.getText()).toString().isEmpty()
                    || Integer.parseInt(edt_deposit_amt.getText().toString()) <= 99
                    || Integer.parseInt(edt_deposit_amt.getText().toString()) >= 10001
                    || Integer.parseInt(edt_deposit_amt.getText().toString()) % 50 != 0
                    || bankInn.isEmpty() || bankInn.length() <= 2) {
                if (rdgrp_action.getCheckedRadioButtonId() == View.NO_ID) {
                    AppHelper.ShowError(requireActivity(), requireActivity().getResources().getString(R.string.provide_device_name), requireActivity().getResources().getString(R.string.aadhar_enabled_payment_system_aeps));
                } else if (bankInn.isEmpty()) {
                    AppHelper.ShowToast(requireActivity(), requireActivity().getResources().getString(R.string.please_provide) + " " + requireActivity().getResources().getString(R.string.bank_name));
                } else if (!AppHelper.validateAadharNumber(Objects.requireNonNull(edt_aadhar.getText()).toString().replaceAll("-", ""))) {
                    pidData = "-";
                    rel2.setError(requireActivity().getResources().getString(R.string.validaadhar));
                } else if (!AppHelper.validMob(Objects.requireNonNull(edt_mob.getText()).toString())) {
                    pidData = "-";
                    rel3.setError(requireActivity().getResources().getString(R.string.validmo));
                } else if (!chck_udai.isChecked()) {
                    pidData = "-";
                    AppHelper.ShowToast(requireActivity(), requireActivity().getResources().getString(R.string.accept_conditions));
                } else {
                    AppHelper.ShowInfo(requireActivity(), "Amount should not be less than 100, not more than 10000 and multiple of 50", requireActivity().getResources().getString(R.string.aadhar_enabled_payment_system_aeps));
                }
            } else {
                // isCashDeposit stays set after this. The bio-authentication reply reads it to
                // choose code 2719.
                isCashDeposit = true;

                AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
                if (selected_device.equalsIgnoreCase("in.gov.uidai.facerd")) {
                    builder.setMessage(R.string.capture_merchant_s_aadhar_number);
                } else if (selected_device.equalsIgnoreCase("com.mantra.mis100v2.rdservice")) {
                    builder.setMessage(R.string.please_position_your_face_within_the_frame_for_authentication);
                } else {
                    builder.setMessage(R.string.place_merchant_s_aadhar_number);
                }
                Dialog dismissDialog = builder.create();
                dismissDialog.show();
                Timer t = new Timer();

                // After 2000 ms the timer thread dismisses the prompt, ends itself with cancel()
                // and posts callCashDeposit to the UI thread.
                t.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        dismissDialog.dismiss();
                        t.cancel();
                        if (getActivity() != null)
                            getActivity().runOnUiThread(() -> callCashDeposit());
                    }
                }, 2000);
            }
        });

        // This is the agent bio-authentication that becomes available after code 2714. It does not
        // check the bank. The 2 s prompt asks for the agent's capture, and callBioAuthentication
        // then sends amount 0.
        btn_bio_authentication.setOnClickListener(v -> {

            if (rdgrp_action.getCheckedRadioButtonId() == View.NO_ID
                    || selected_device.isEmpty()
                    || !AppHelper.validateAadharNumber(Objects.requireNonNull(edt_aadhar.getText()).toString().replaceAll("-", ""))
                    || !AppHelper.validMob(Objects.requireNonNull(edt_mob.getText()).toString())
                    || !chck_udai.isChecked()) {
                // When an amount flow is active, only its button is enabled again and no field
                // error is shown.
                if (isCashWithdrawal) {
                    btn_amt_withdrawal.setClickable(true);
                    btn_amt_withdrawal.setEnabled(true);
                } else if (isCashDeposit) {
                    btn_amt_deposit.setClickable(true);
                    btn_amt_deposit.setEnabled(true);
                } else if (!AppHelper.validMob(Objects.requireNonNull(edt_mob.getText()).toString())) {
                    pidData = "-";
                    rel3.setError(requireActivity().getResources().getString(R.string.validmo));
                } else if (rdgrp_action.getCheckedRadioButtonId() == View.NO_ID) {
                    AppHelper.ShowError(requireActivity(), requireActivity().getResources().getString(R.string.provide_device_name), requireActivity().getResources().getString(R.string.provide_device_name));
                } else if (!AppHelper.validateAadharNumber(Objects.requireNonNull(edt_aadhar.getText()).toString().replaceAll("-", ""))) {
                    pidData = "-";
                    rel2.setError(requireActivity().getResources().getString(R.string.validaadhar));
                } else if (!chck_udai.isChecked()) {
                    pidData = "-";
                    AppHelper.ShowToast(requireActivity(), requireActivity().getResources().getString(R.string.accept_conditions));
                }
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
                if (selected_device.equalsIgnoreCase("in.gov.uidai.facerd")) {
                    builder.setMessage(R.string.capture_merchant_s_aadhar_number);
                } else if (selected_device.equalsIgnoreCase("com.mantra.mis100v2.rdservice")) {
                    builder.setMessage(R.string.please_position_your_face_within_the_frame_for_authentication);
                } else {
                    // Fingerprint devices get the agent prompt here. The amount flows use the
                    // merchant prompt instead.
                    builder.setMessage(R.string.place_agent_s_aadhar_number);
                }
                Dialog dismissDialog = builder.create();
                dismissDialog.show();
                Timer t = new Timer();

                t.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        dismissDialog.dismiss();
                        t.cancel();
                        if (getActivity() != null)
                            getActivity().runOnUiThread(() -> callBioAuthentication());
                    }
                }, 2000);
            }
        });


        rdgrp_wallets.setVisibility(View.VISIBLE);
        // A second balance request follows the one above. The getBalance branch handles each reply
        // independently and redraws the spinners.
        ApiHit.launchApiPOST("", ApiCollection.Wb.getBalance.getIntValue(), ApiCollection.Wb.getBalance.getStringValue(), requireActivity(), apiHitInterface, retry);
        if (isDeposit) {
            tool_title.setText("Cash Deposit");
        } else {
            tool_title.setText("AEPS " + bank_name);
        }
        view.findViewById(R.id.btn_mini_statement).setOnClickListener(view1 -> {

            // Besides bankInn, the visible bank name must be non-empty.
            if (rdgrp_action.getCheckedRadioButtonId() == View.NO_ID
                    || Objects.requireNonNull(edt_bank.getText()).length() <= 0
                    || bankInn.length() <= 0 || selected_device.isEmpty()
                    || !AppHelper.validateAadharNumber(Objects.requireNonNull(edt_aadhar.getText()).toString().replaceAll("-", ""))
                    || !AppHelper.validMob(Objects.requireNonNull(edt_mob.getText()).toString())
                    || !chck_udai.isChecked()) {
                btn_mini_statement.setClickable(true);
                btn_mini_statement.setEnabled(true);
                if (!AppHelper.validateAadharNumber(Objects.requireNonNull(edt_aadhar.getText()).toString().replaceAll("-", ""))) {
                    pidData = "-";
                    rel2.setError(requireActivity().getResources().getString(R.string.validaadhar));
                } else if (!AppHelper.validMob(Objects.requireNonNull(edt_mob.getText()).toString())) {
                    pidData = "-";
                    rel3.setError(requireActivity().getResources().getString(R.string.validmo));
                } else if (rdgrp_action.getCheckedRadioButtonId() == View.NO_ID) {
                    AppHelper.ShowError(requireActivity(), requireActivity().getResources().getString(R.string.provide_device_name), requireActivity().getResources().getString(R.string.provide_device_name));
                } else if (Objects.requireNonNull(edt_bank.getText()).length() < 2 || bankInn.isEmpty()) {

                    AppHelper.ShowToast(requireActivity(), requireActivity().getResources().getString(R.string.please_provide) + " " + requireActivity().getResources().getString(R.string.bank_name));
                } else if (!chck_udai.isChecked()) {
                    pidData = "-";
                    AppHelper.ShowToast(requireActivity(), requireActivity().getResources().getString(R.string.accept_conditions));
                }
                return;
            }
            // This follows the same two-pass flow as balance enquiry. The first pass launches the
            // capture, and the callback clicks this button again to send.
            if (isAdded() && Fingercaptured(1, "miniStatement")) {
                // ignore repeated taps within one second
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                UUID uuuid = UUID.randomUUID();
                try {
                    btn_mini_statement.setClickable(true);
                    btn_mini_statement.setEnabled(true);

                    JSONObject input = new JSONObject();
                    input.put("aadharNumber", AsymmetricEncrypter.encryptOrDecrypt(0, edt_aadhar.getText().toString().replaceAll("-", "")));
                    input.put("bankIinumber", bankInn);
                    input.put("captureData", new String(Base64.encode(pidData.getBytes(), Base64.NO_WRAP), StandardCharsets.UTF_8));
                    input.put("customerMobileNumber", edt_mob.getText().toString());
                    input.put("uuid", uuuid.toString());
                    input.put("walletId", walletID);
                    AppHelper.donttouch(requireActivity(), pb);
                    txt_load.setText(requireActivity().getResources().getString(R.string.waiting));
                    // The endpoint is chosen by bank_name, and only the default provider adds
                    // bioTxnType. No amount is sent for a mini statement.
                    if (bank_name.equalsIgnoreCase("paytm")) {
                        ApiHit.launchApiPOST(input.toString(), ApiCollection.Agent.paytmMiniStatementApi.getIntValue(), ApiCollection.Agent.paytmMiniStatementApi.getStringValue(), requireActivity(), apiHitInterface, retry);
                    } else if (bank_name.equalsIgnoreCase("rbl")) {
                        ApiHit.launchApiPOST(input.toString(), ApiCollection.Agent.rblminiStatementApi.getIntValue(), ApiCollection.Agent.rblminiStatementApi.getStringValue(), requireActivity(), apiHitInterface, retry);
                    } else if (bank_name.equalsIgnoreCase("nsdl")) {
                        ApiHit.launchApiPOST(input.toString(), ApiCollection.Agent.nsdlminiStatementApi.getIntValue(), ApiCollection.Agent.nsdlminiStatementApi.getStringValue(), requireActivity(), apiHitInterface, retry);
                    } else {
                        input.put("bioTxnType", bioTxnType);
                        ApiHit.launchApiPOST(input.toString(), ApiCollection.Agent.miniStatementApi.getIntValue(), ApiCollection.Agent.miniStatementApi.getStringValue(), requireActivity(), apiHitInterface, retry);
                    }

                } catch (JSONException e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                    btn_mini_statement.setClickable(true);
                    btn_mini_statement.setEnabled(true);
                    AppHelper.showLogs(e.getMessage());
                    AppHelper.ShowInfo(requireActivity(), e.getMessage(), requireActivity().getResources().getString(R.string.aadhar_enabled_payment_system_aeps));
                }
            }
        });
    }


    /**
     * This is the gate before any request. A non-zero lastCode requires the consent box and
     * records type as the action to replay after capture. lastCode 0, used by the onboarding
     * dialog, skips both steps. The result is getPid's: true only when a capture is already held;
     * otherwise a capture is launched and false returned.
     */
    private boolean Fingercaptured(int lastCode, String type) {

        if (lastCode != 0) {
            if (this.chck_udai == null || !this.chck_udai.isChecked()) {
                AppHelper.ShowError(requireActivity(), getString(R.string.accept_conditions), requireActivity().getResources().getString(R.string.aadhar_enabled_payment_system_aeps));
                return false;
            }
            this.requestType = type;
            return getPid();

        }


        return getPid();

    }



    /**
     * This is agent bio-authentication with the form's Aadhaar and mobile, amount 0 and a
     * serviceProvider mapped from bank_name. The method runs twice per scan: first to launch the
     * capture, then from the capture callback with pidData filled.
     */
    void callBioAuthentication() {
        if (!isAdded()) {
            return;
        }
        if (Fingercaptured(1, "bioAuthentication")) {

            long mCurrentClickTime = SystemClock.elapsedRealtime();
            long mElapsedTime = mCurrentClickTime - mLastClickTime;

            // Ignore repeated taps within one second
            if (mElapsedTime < 1000L) {

                return;
            }

            mLastClickTime = SystemClock.elapsedRealtime();

            final String transactionID = UUID.randomUUID().toString();

            // If the form became invalid after the capture, the first failing field is reported
            // and nothing is sent.
            if (rdgrp_action.getCheckedRadioButtonId() == View.NO_ID || selected_device.isEmpty() || !AppHelper.validateAadharNumber(Objects.requireNonNull(edt_aadhar.getText()).toString().replaceAll("-", "")) || !AppHelper.validMob(Objects.requireNonNull(edt_mob.getText()).toString())) {
                btn_amt_withdrawal.setClickable(true);
                btn_amt_withdrawal.setEnabled(true);

                if (!AppHelper.validMob(Objects.requireNonNull(edt_mob.getText()).toString())) {
                    pidData = "-";
                    rel3.setError(requireActivity().getResources().getString(R.string.validmo));
                } else if (rdgrp_action.getCheckedRadioButtonId() == View.NO_ID) {
                    AppHelper.ShowError(requireActivity(), requireActivity().getResources().getString(R.string.provide_device_name), requireActivity().getResources().getString(R.string.provide_device_name));
                } else if (isCashWithdrawal && AppHelper.getEditTextSize(edt_withdrawal_amt) == 0) {
                    pidData = "-";
                    rel10.setError(requireActivity().getResources().getString(R.string.addamt));
                } else if (isCashDeposit && AppHelper.getEditTextSize(edt_deposit_amt) == 0) {
                    pidData = "-";
                    rel11.setError(requireActivity().getResources().getString(R.string.addamt));
                } else if (bankInn.isEmpty()) {
                    AppHelper.ShowToast(requireActivity(), requireActivity().getResources().getString(R.string.please_provide)
                            + " " + requireActivity().getResources().getString(R.string.bank_name));
                } else if (!AppHelper.validateAadharNumber(Objects.requireNonNull(edt_aadhar.getText()).toString().replaceAll("-", ""))) {
                    pidData = "-";
                    rel2.setError(requireActivity().getResources().getString(R.string.validaadhar));
                }
            } else {
                JSONObject mainRequestObject = new JSONObject();
                try {
                    mainRequestObject.put("aadharNumber", AsymmetricEncrypter.encryptOrDecrypt(0, edt_aadhar.getText().toString().replaceAll("-", "")));
                    mainRequestObject.put("bankIinumber", bankInn);
                    mainRequestObject.put("captureData", new String(Base64.encode(pidData.getBytes(), Base64.NO_WRAP), StandardCharsets.UTF_8));
                    mainRequestObject.put("customerMobileNumber", edt_mob.getText().toString());
                    mainRequestObject.put("uuid", transactionID);
                    mainRequestObject.put("amount", "0");
                    mainRequestObject.put("walletId", walletID);


                    if (bank_name.equalsIgnoreCase("paytm")) {
                        mainRequestObject.put("serviceProvider", "PAYTM");

                    } else if (bank_name.equalsIgnoreCase("rbl")) {
                        mainRequestObject.put("serviceProvider", "RBL");

                    } else if (bank_name.equalsIgnoreCase("nsdl")) {
                        mainRequestObject.put("serviceProvider", "NSDL");

                    } else {
                        mainRequestObject.put("serviceProvider", "FPAY");
                    }

                    if (requireArguments().getBoolean("isAPAY", false)) {
                        mainRequestObject.put("serviceProvider", "FPAYAP");
                    }
                    AppHelper.donttouch(requireActivity(), pb);
                    txt_load.setText(requireActivity().getResources().getString(R.string.waiting));
                    ApiHit.launchApiPOST(mainRequestObject.toString(), ApiCollection.Agent.bioAuthentication.getIntValue(), ApiCollection.Agent.bioAuthentication.getStringValue(), requireActivity(), apiHitInterface, retry);


                } catch (JSONException e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                    btn_amt_withdrawal.setClickable(true);
                    btn_amt_withdrawal.setEnabled(true);
                    AppHelper.showLogs(e.getMessage());
                    AppHelper.ShowInfo(requireActivity(), e.getMessage(), requireActivity().getResources().getString(R.string.aadhar_enabled_payment_system_aeps));

                }
            }
        }
    }


    /**
     * This is the withdrawal request. The amount rule is checked before any capture, so a bad
     * amount never starts the device. The capture is then obtained as in the other flows, the
     * one-second guard applies, and the request goes to the provider's endpoint with a fresh uuid
     * on each attempt.
     */
    void callCashWithdraw() {
        boolean isWithdrawalAmountValid = false;
        if (rdgrp_action.getCheckedRadioButtonId() != View.NO_ID) {
            // For example, 5000 passes: it is greater than 99, less than 10001, and 5000 % 50 ==
            // 0. 75 fails the lower bound, and 125 leaves 25 after division by 50.
            if (edt_withdrawal_amt != null &&
                    !Objects.requireNonNull(edt_withdrawal_amt.getText()).toString().isEmpty() &&
                    Integer.parseInt(edt_withdrawal_amt.getText().toString()) > 99 &&
                    Integer.parseInt(edt_withdrawal_amt.getText().toString()) < 10001 &&
                    Integer.parseInt(edt_withdrawal_amt.getText().toString()) % 50 == 0)
                isWithdrawalAmountValid = true;

        }
        if (!isWithdrawalAmountValid) {
            this.isMerchantBioAuth = false;
            if (isAdded()) {
                AppHelper.ShowInfo(requireActivity(), "Amount should not be less than 100, not more than 10000 and multiple of 50", requireActivity().getResources().getString(R.string.aadhar_enabled_payment_system_aeps));
            }
            return;
        }

        // A first call with no capture launches one and stops here. Outside Aadhaar pay mode, the
        // cashWithdrawal callback calls this method again.
        if (!isAdded() || !Fingercaptured(1, "cashWithdrawal")) {
            this.isMerchantBioAuth = false;
            AppHelper.showLogs("inside callCashWithdraw: else Condition Fingercaptured(1, Constants.cashWithdrawal)");
        } else {

            long mCurrentClickTime = SystemClock.elapsedRealtime();
            long mElapsedTime = mCurrentClickTime - mLastClickTime;

            // Ignore repeated taps within one second
            if (mElapsedTime < 1000L) {

                return;
            }

            mLastClickTime = SystemClock.elapsedRealtime();

            // Each send gets a new uuid, so a repeat after the one-second guard counts as a
            // separate request.
            final String transactionID = UUID.randomUUID().toString();

            if (rdgrp_action.getCheckedRadioButtonId() == View.NO_ID || AppHelper.getEditTextSize(edt_withdrawal_amt) <= 0 || bankInn.length() <= 0 || selected_device.isEmpty() || !AppHelper.validateAadharNumber(Objects.requireNonNull(edt_aadhar.getText()).toString().replaceAll("-", "")) || !AppHelper.validMob(Objects.requireNonNull(edt_mob.getText()).toString())) {
                AppHelper.showLogs("inside callCashWithdraw: else Condition");
                btn_amt_withdrawal.setClickable(true);
                btn_amt_withdrawal.setEnabled(true);
                this.isMerchantBioAuth = false;

                if (!AppHelper.validMob(Objects.requireNonNull(edt_mob.getText()).toString())) {
                    pidData = "-";
                    rel3.setError(requireActivity().getResources().getString(R.string.validmo));
                } else if (rdgrp_action.getCheckedRadioButtonId() == View.NO_ID) {
                    pidData = "-";
                    if (isAdded()) {

                        AppHelper.ShowError(requireActivity(), requireActivity().getResources().getString(R.string.provide_device_name), requireActivity().getResources().getString(R.string.provide_device_name));
                    }
                } else if (AppHelper.getEditTextSize(edt_withdrawal_amt) == 0) {
                    pidData = "-";
                    rel10.setError(requireActivity().getResources().getString(R.string.addamt));
                } else if (bankInn == null || bankInn.isEmpty()) {
                    if (isAdded()) {

                        // The toast is posted to the UI thread, so it shows correctly whichever
                        // thread reaches this line.
                        requireActivity().runOnUiThread(() -> AppHelper.ShowToast(requireActivity(), requireActivity().getResources().getString(R.string.please_provide)
                                + " " + requireActivity().getResources().getString(R.string.bank_name)));
                    }
                } else if (!AppHelper.validateAadharNumber(Objects.requireNonNull(edt_aadhar.getText()).toString().replaceAll("-", ""))) {
                    pidData = "-";
                    rel2.setError(requireActivity().getResources().getString(R.string.validaadhar));
                }

            } else {
                JSONObject mainRequestObject = new JSONObject();
                try {
                    mainRequestObject.put("aadharNumber", AsymmetricEncrypter.encryptOrDecrypt(0, edt_aadhar.getText().toString().replaceAll("-", "")));
                    mainRequestObject.put("bankIinumber", this.bankInn);
                    mainRequestObject.put("captureData", new String(Base64.encode(pidData.getBytes(), Base64.NO_WRAP), StandardCharsets.UTF_8));
                    mainRequestObject.put("customerMobileNumber", edt_mob.getText().toString());
                    mainRequestObject.put("uuid", transactionID);
                    mainRequestObject.put("amount", edt_withdrawal_amt.getText().toString());
                    mainRequestObject.put("walletId", walletID);

                    AppHelper.donttouch(requireActivity(), pb);
                    txt_load.setText(requireActivity().getResources().getString(R.string.waiting));

                    // The endpoint is chosen by bank_name. Only the default provider's body adds
                    // bioTxnType, and its reply is handled by the cashWithdrwal branch.
                    if (bank_name.equalsIgnoreCase("paytm")) {
                        ApiHit.launchApiPOST(mainRequestObject.toString(), ApiCollection.Agent.paytmCashWithdrwal.getIntValue(), ApiCollection.Agent.paytmCashWithdrwal.getStringValue(), requireActivity(), apiHitInterface, retry);
                    } else if (bank_name.equalsIgnoreCase("rbl")) {
                        ApiHit.launchApiPOST(mainRequestObject.toString(), ApiCollection.Agent.rblcashWithdrwal.getIntValue(), ApiCollection.Agent.rblcashWithdrwal.getStringValue(), requireActivity(), apiHitInterface, retry);
                    } else if (bank_name.equalsIgnoreCase("nsdl")) {
                        ApiHit.launchApiPOST(mainRequestObject.toString(), ApiCollection.Agent.nsdlcashWithdrwal.getIntValue(), ApiCollection.Agent.nsdlcashWithdrwal.getStringValue(), requireActivity(), apiHitInterface, retry);
                    } else {
                        mainRequestObject.put("bioTxnType", bioTxnType);
                        ApiHit.launchApiPOST(mainRequestObject.toString(), ApiCollection.Agent.cashWithdrwal.getIntValue(), ApiCollection.Agent.cashWithdrwal.getStringValue(), requireActivity(), apiHitInterface, retry);
                    }


                } catch (JSONException e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                    this.isMerchantBioAuth = false;
                    btn_amt_withdrawal.setClickable(true);
                    btn_amt_withdrawal.setEnabled(true);
                    AppHelper.showLogs(e.getMessage());
                    if (isAdded()) {

                        AppHelper.ShowInfo(requireActivity(), e.getMessage(), requireActivity().getResources().getString(R.string.aadhar_enabled_payment_system_aeps));
                    }
                }

            }

        }
    }


    /**
     * This is the deposit request. It has the same gating as callCashWithdraw, but its body uses
     * the field names bankiino, deviceCaptureData and customerNumber and adds deviceName, the name
     * chosen in the onboarding dialog.
     */
    void callCashDeposit() {
        boolean isDepositAmountValid = false;

        if (rdgrp_action.getCheckedRadioButtonId() != View.NO_ID) {
            if (edt_deposit_amt != null && !Objects.requireNonNull(edt_deposit_amt.getText()).toString().isEmpty() && Integer.parseInt(edt_deposit_amt.getText().toString()) > 99 && Integer.parseInt(edt_deposit_amt.getText().toString()) < 10001 && Integer.parseInt(edt_deposit_amt.getText().toString()) % 50 == 0)
                isDepositAmountValid = true;

        }
        if (!isDepositAmountValid) {
            this.isMerchantBioAuth = false;
            if (isAdded()) {
                AppHelper.ShowInfo(requireActivity(), "Amount should not be less than 100, not more than 10000 and multiple of 50", requireActivity().getResources().getString(R.string.aadhar_enabled_payment_system_aeps));
            }
            return;
        }

        if (!isAdded() || !Fingercaptured(1, "cashDeposit")) {
            this.isMerchantBioAuth = false;
            AppHelper.showLogs("inside callDeposit: else Condition Fingercaptured(1, Constants.cashDeposit)");
        } else {

            long mCurrentClickTime = SystemClock.elapsedRealtime();
            long mElapsedTime = mCurrentClickTime - mLastClickTime;

            // Ignore repeated taps within one second
            if (mElapsedTime < 1000L) {

                return;
            }

            mLastClickTime = SystemClock.elapsedRealtime();

            final String transactionID = UUID.randomUUID().toString();

            if (rdgrp_action.getCheckedRadioButtonId() == View.NO_ID || AppHelper.getEditTextSize(edt_deposit_amt) <= 0 || bankInn.length() <= 0 || selected_device.isEmpty() || !AppHelper.validateAadharNumber(Objects.requireNonNull(edt_aadhar.getText()).toString().replaceAll("-", "")) || !AppHelper.validMob(Objects.requireNonNull(edt_mob.getText()).toString())) {
                AppHelper.showLogs("inside callDeposit: else Condition");
                btn_amt_deposit.setClickable(true);
                btn_amt_deposit.setEnabled(true);
                this.isMerchantBioAuth = false;


                if (!AppHelper.validMob(Objects.requireNonNull(edt_mob.getText()).toString())) {
                    pidData = "-";
                    rel3.setError(requireActivity().getResources().getString(R.string.validmo));
                } else if (rdgrp_action.getCheckedRadioButtonId() == View.NO_ID) {
                    pidData = "-";
                    if (isAdded()) {

                        AppHelper.ShowError(requireActivity(), requireActivity().getResources().getString(R.string.provide_device_name), requireActivity().getResources().getString(R.string.provide_device_name));
                    }
                } else if (AppHelper.getEditTextSize(edt_deposit_amt) == 0) {
                    pidData = "-";
                    rel11.setError(requireActivity().getResources().getString(R.string.addamt));
                } else if (bankInn == null || bankInn.isEmpty()) {
                    if (isAdded()) {

                        requireActivity().runOnUiThread(() -> AppHelper.ShowToast(requireActivity(), requireActivity().getResources().getString(R.string.please_provide)
                                + " " + requireActivity().getResources().getString(R.string.bank_name)));
                    }
                } else if (!AppHelper.validateAadharNumber(Objects.requireNonNull(edt_aadhar.getText()).toString().replaceAll("-", ""))) {
                    pidData = "-";
                    rel2.setError(requireActivity().getResources().getString(R.string.validaadhar));
                }

            } else {
                JSONObject mainRequestObject = new JSONObject();
                try {
                    mainRequestObject.put("aadharNumber", AsymmetricEncrypter.encryptOrDecrypt(0, edt_aadhar.getText().toString().replaceAll("-", "")));
                    mainRequestObject.put("bankiino", this.bankInn);
                    mainRequestObject.put("deviceCaptureData", new String(Base64.encode(pidData.getBytes(), Base64.NO_WRAP), StandardCharsets.UTF_8));
                    mainRequestObject.put("customerNumber", edt_mob.getText().toString());
                    mainRequestObject.put("uuid", transactionID);
                    mainRequestObject.put("amount", edt_deposit_amt.getText().toString());
                    mainRequestObject.put("walletId", walletID);
                    mainRequestObject.put("deviceName", selected_device_name);


                    AppHelper.donttouch(requireActivity(), pb);
                    txt_load.setText(requireActivity().getResources().getString(R.string.waiting));


                    // Every provider posts to the same cashDeposit endpoint. Only the default
                    // provider's body adds bioTxnType.
                    if (bank_name.equalsIgnoreCase("paytm") || bank_name.equalsIgnoreCase("rbl") || bank_name.equalsIgnoreCase("nsdl")) {
                        ApiHit.launchApiPOST(mainRequestObject.toString(), ApiCollection.Agent.cashDeposit.getIntValue(), ApiCollection.Agent.cashDeposit.getStringValue(), requireActivity(), apiHitInterface, retry);
                    } else {
                        mainRequestObject.put("bioTxnType", bioTxnType);
                        ApiHit.launchApiPOST(mainRequestObject.toString(), ApiCollection.Agent.cashDeposit.getIntValue(), ApiCollection.Agent.cashDeposit.getStringValue(), requireActivity(), apiHitInterface, retry);
                    }


                } catch (JSONException e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                    this.isMerchantBioAuth = false;
                    btn_amt_deposit.setClickable(true);
                    btn_amt_deposit.setEnabled(true);
                    AppHelper.showLogs(e.getMessage());
                    if (isAdded()) {

                        AppHelper.ShowInfo(requireActivity(), e.getMessage(), requireActivity().getResources().getString(R.string.aadhar_enabled_payment_system_aeps));
                    }
                }

            }


        }
    }



    /**
     * This returns true when a capture is held. Otherwise, if a device radio is checked or a
     * package is selected, it sends a capture intent to selected_device: the face action with a
     * request extra, the iris action, or the fingerprint action with PID_OPTIONS. The result
     * arrives in getFingerPrint. If starting the intent throws, the download prompt is posted to
     * the main thread.
     */
    private boolean getPid() {
        if (AppHelper.checkvalue(pidData).equals("-")) {
            if (rdgrp_action.getCheckedRadioButtonId() == View.NO_ID && selected_device.isEmpty()) {
                AppHelper.ShowError(requireActivity(), requireActivity().getResources().getString(R.string.select_machine),
                        requireActivity().getResources().getString(R.string.aadhar_enabled_payment_system_aeps));
            } else {
                try {
                    AppHelper.showLogs("selected_device: " + selected_device);
                    Intent intent;
                    if (selected_device.equalsIgnoreCase("in.gov.uidai.facerd")) {
                        AppHelper.showLogs("intent action : in.gov.uidai.rdservice.face.CAPTURE");
                        intent = new Intent("in.gov.uidai.rdservice.face.CAPTURE");
                        // For face capture on the two providers that show the iris button, the PID
                        // options are built fresh with a new transaction id. Other providers reuse
                        // the device's stored XML.
                        if (bank_name.equalsIgnoreCase("Kotak")||bank_name.equalsIgnoreCase("NSDL")) {
                            responseXml = createPidOptions();
                            intent.putExtra("request", responseXml);
                        }
                        else
                            intent.putExtra("request", responseXml);
                    } else if ("com.mantra.mis100v2.rdservice".equals(selected_device)) {
                        intent = new Intent("in.gov.uidai.rdservice.iris.CAPTURE");
                        intent.putExtra("PID_OPTIONS", responseXml);
                    } else {
                        intent = new Intent("in.gov.uidai.rdservice.fp.CAPTURE");
                        intent.putExtra("PID_OPTIONS", responseXml);
                    }

                    // setPackage limits the intent to the chosen capture app. If that app is
                    // missing, the launch throws into the catch below.
                    intent.setPackage(selected_device);
                    getFingerPrint.launch(intent);
                } catch (Exception e) {
                    AppHelper.showLogs(e.getMessage());
                    ContextCompat.getMainExecutor(requireActivity()).execute(this::downloadRequiredApp);
                }
            }
            return false;
        } else {
            return true;
        }
    }




    /**
     * This builds the PID options XML for face capture: version 1.0, env P, pidVer 2.0, with the
     * counts, types, format, timeout, otp, wadh and posh left blank. The custom parameters are
     * txnId (a new 8-digit number), purpose auth and language en.
     */
    private String createPidOptions() {
        String txn = getRandomNumber();
        return "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<PidOptions ver=\"1.0\" env=\"P\">\n"
                + "   <Opts fCount=\"\" fType=\"\" iCount=\"\" iType=\""
                + "" + "\" pCount=\"" + "" + "\" pType=\"" + "" + "\" format=\"" + "" + "\""
                + " pidVer=\"" + "2.0" + "\" timeout=\"" + "" + "\" otp=\"" + ""
                + "\"  wadh=\"" + "" + "\" posh=\"" + "" + "\" />\n"
                + "   <CustOpts>\n" +
                "      <Param name=\"txnId\" value=\"" + txn + "\"/>\n" +
                "      <Param name=\"purpose\" value=\"auth\"/>\n" +
                "      <Param name=\"language\" value=\"en\"/>\n" +
                "   </CustOpts>\n</PidOptions>";



    }


    private String getRandomNumber() {
        // nextInt(90000000) gives 0 to 89,999,999, and adding 10,000,000 gives 10,000,000 to
        // 99,999,999, so the result always has eight digits. A new Random seeded with
        // System.nanoTime is made on each call.
        Random random = new Random(System.nanoTime());
        return Integer.toString(random.nextInt(90000000 ) + 10000000);
    }


    /**
     * This binds every view and registers the fragment as the click listener of the device radios,
     * amount shortcuts and quick bank buttons, so their taps go to onClick. It reads bank_name and
     * isDeposit, so onCreateView must set both first. It also sets up the result sheet, hidden and
     * not draggable.
     */
    public void init(View view) {
        rdbtn_uid = view.findViewById(R.id.rdbtn_uid);
        rdbtn_vid = view.findViewById(R.id.rdbtn_vid);
        chck_udai = view.findViewById(R.id.chck_udai);

        // The consent label changes with the box, and every action checks the box before it
        // captures or sends.
        chck_udai.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                chck_udai.setText("I accept the conditions mentioned below:");
            } else {
                chck_udai.setText(getResources().getString(R.string.uadi_auth));
            }

        });


        ll_aadhaar_witdrawal  = view.findViewById(R.id.ll_aadhaar_witdrawal);
        ll_aadhaar_deposit  = view.findViewById(R.id.ll_aadhaar_deposit);
        ll_instant_bank  = view.findViewById(R.id.ll_instant_bank);

        rel12 = view.findViewById(R.id.rel12);
        rel12 = view.findViewById(R.id.rel12);
        txt_load = view.findViewById(R.id.txt_load);
        tool_title = view.findViewById(R.id.txt_title);
        btn_ok = view.findViewById(R.id.btn_ok);
        btn_amt_withdrawal = view.findViewById(R.id.btn_amt_withdrawal);
        btn_balance_enq = view.findViewById(R.id.btn_balance_enq);
        btn_mini_statement = view.findViewById(R.id.btn_mini_statement);
        btn_amt_deposit = view.findViewById(R.id.btn_amt_deposit);
        pb = view.findViewById(R.id.pb);
        btn_setup = view.findViewById(R.id.btn_setup);
        txt_finger = view.findViewById(R.id.txt_finger);
        txt_mob = view.findViewById(R.id.txt_mob);
        txt_name = view.findViewById(R.id.txt_name);
        txt_date_tym = view.findViewById(R.id.txt_date_tym);
        txt_tran_mode = view.findViewById(R.id.txt_tran_mode);
        txt_bankname = view.findViewById(R.id.txt_bankname);
        txt_amt = view.findViewById(R.id.txt_amt);
        rdgrp_action = view.findViewById(R.id.rdGrpAction);
        img_bprinter = view.findViewById(R.id.img_bprinter);
        img_printer = view.findViewById(R.id.img_printer);
        img_download = view.findViewById(R.id.img_download);
        gmail = view.findViewById(R.id.gmail);
        whatsapp = view.findViewById(R.id.whatsapp);


        rdbtn_face = view.findViewById(R.id.rdbtn_face);
        rdbtn_face.setOnClickListener(this);
        rdbtn_face.setVisibility(View.GONE);

        rdbtn_mantra_iris = view.findViewById(R.id.rdbtn_mantra_iris);
        rdbtn_mantra_iris.setOnClickListener(this);


        // The iris button shows only for the two providers named here. The face button stays
        // hidden for all providers, and the evolute_l1 and aratek_l1 buttons are hidden below.
        if (bank_name.equalsIgnoreCase("Kotak")) {
            rdbtn_mantra_iris.setVisibility(View.VISIBLE);
        } else if (bank_name.equalsIgnoreCase("NSDL")) {
            rdbtn_mantra_iris.setVisibility(View.VISIBLE);
        }else {
            rdbtn_face.setVisibility(View.GONE);
            rdbtn_mantra_iris.setVisibility(View.GONE);
        }

        rdbtn_mantra = view.findViewById(R.id.rdbtn_mantra);
        rdbtn_mantra.setOnClickListener(this);
        rdbtn_morpho = view.findViewById(R.id.rdbtn_morpho);
        rdbtn_morpho.setOnClickListener(this);
        rdbtn_startek = view.findViewById(R.id.rdbtn_startek);
        rdbtn_startek.setOnClickListener(this);
        rdbtn_startek_l1 = view.findViewById(R.id.rdbtn_startek_l1);
        rdbtn_startek_l1.setOnClickListener(this);
        rdbtn_secugen = view.findViewById(R.id.rdbtn_secugen);
        rdbtn_secugen.setOnClickListener(this);
        rdbtn_precision = view.findViewById(R.id.rdbtn_precision);
        rdbtn_precision.setOnClickListener(this);
        rdbtn_precision_l1 = view.findViewById(R.id.rdbtn_precision_l1);
        rdbtn_precision_l1.setOnClickListener(this);
        rdbtn_evolute = view.findViewById(R.id.rdbtn_evolute);
        rdbtn_evolute.setOnClickListener(this);
        rdbtn_mantra_l = view.findViewById(R.id.rdbtn_mantra_l);
        rdbtn_mantra_l.setOnClickListener(this);
        rdbtn_morpho_l1 = view.findViewById(R.id.rdbtn_morpho_l1);
        rdbtn_morpho_l1.setOnClickListener(this);
        rdbtn_evolute_l1 = view.findViewById(R.id.rdbtn_evolute_l1);
        rdbtn_evolute_l1.setOnClickListener(this);
        rdbtn_evolute_l1.setVisibility(View.GONE);

        rdbtn_aratek_l1 = view.findViewById(R.id.rdbtn_aratek_l1);
        rdbtn_aratek_l1.setOnClickListener(this);
        rdbtn_aratek_l1.setVisibility(View.GONE);

        TextView tv_500 = view.findViewById(R.id.tv_500);
        // Each shortcut is labelled with the rupee string followed by the amount. Locale.US keeps
        // the digits unlocalised.
        tv_500.setText(String.format(Locale.US,"%s%d",getResources().getString(R.string.ruppee),500));
        tv_500.setOnClickListener(this);
        TextView tv_1000 = view.findViewById(R.id.tv_1000);
        tv_1000.setText(String.format(Locale.US,"%s%d",getResources().getString(R.string.ruppee),1000));
        tv_1000.setOnClickListener(this);
        TextView tv_2000 = view.findViewById(R.id.tv_2000);
        tv_2000.setText(String.format(Locale.US,"%s%d",getResources().getString(R.string.ruppee),2000));
        tv_2000.setOnClickListener(this);
        TextView tv_5000 = view.findViewById(R.id.tv_5000);
        tv_5000.setText(String.format(Locale.US,"%s%d",getResources().getString(R.string.ruppee),5000));
        tv_5000.setOnClickListener(this);


        ImageButton ib_hdfc = view.findViewById(R.id.ib_hdfc);
        ib_hdfc.setOnClickListener(this);
        ImageButton ib_axis = view.findViewById(R.id.ib_axis);
        ib_axis.setOnClickListener(this);
        ImageButton ib_icici = view.findViewById(R.id.ib_icici);
        ib_icici.setOnClickListener(this);
        ImageButton ib_citi = view.findViewById(R.id.ib_citi);
        ib_citi.setOnClickListener(this);
        ImageButton ib_sbi = view.findViewById(R.id.ib_sbi);
        ib_sbi.setOnClickListener(this);
        ImageButton ib_ubi = view.findViewById(R.id.ib_ubi);
        ib_ubi.setOnClickListener(this);
        ImageButton ib_pnb = view.findViewById(R.id.ib_pnb);
        ib_pnb.setOnClickListener(this);
        ImageButton ib_boi = view.findViewById(R.id.ib_boi);
        ib_boi.setOnClickListener(this);
        ImageButton ib_ippb = view.findViewById(R.id.ib_ippb);
        ib_ippb.setOnClickListener(this);
        // Deposit screens swap ib_sbi for ib_hdfc and hide balance enquiry and mini statement.
        // Other screens do the reverse.
        if (isDeposit){
            ib_sbi.setVisibility(View.GONE);
            ib_hdfc.setVisibility(View.VISIBLE);

            btn_balance_enq.setVisibility(View.GONE);
            btn_mini_statement.setVisibility(View.GONE);
        }
        else {
            ib_sbi.setVisibility(View.VISIBLE);
            ib_hdfc.setVisibility(View.GONE);

            btn_balance_enq.setVisibility(View.VISIBLE);
            btn_mini_statement.setVisibility(View.VISIBLE);
        }

        rdgrp_wallets = view.findViewById(R.id.rdgrp_wallets);
        rel10 = view.findViewById(R.id.rel10);
        rel2 = view.findViewById(R.id.rel2);
        rel3 = view.findViewById(R.id.rel3);
        edt_aadhar = view.findViewById(R.id.edt_aadhar);
        tv_aadhar_note = view.findViewById(R.id.tv_aadhar_note);
        edt_mob = view.findViewById(R.id.edt_mob);
        tv_mobile_number_note = view.findViewById(R.id.tv_mobile_number_note);
        edt_withdrawal_amt = view.findViewById(R.id.edt_withdrawal_amt);
        edt_withdrawal_amt.setFocusable(true);

        rel11= view.findViewById(R.id.rel11);
        edt_deposit_amt = view.findViewById(R.id.edt_deposit_amt);
        edt_deposit_amt.setFocusable(true);
        edt_bank = view.findViewById(R.id.edt_bank);
        spnrtype = view.findViewById(R.id.spnrtype);
        tv_selected_device_name = view.findViewById(R.id.tv_selected_device_name);
        txt_reco = view.findViewById(R.id.txt_reco);
        v_reco = view.findViewById(R.id.v_reco);
        lnr_record = view.findViewById(R.id.lnr_record);
        lnr_amt = view.findViewById(R.id.lnr_amt);
        ll_bankname = view.findViewById(R.id.ll_bankname);
        ll_client_ref_no = view.findViewById(R.id.ll_client_ref_no);
        ll_shopname = view.findViewById(R.id.ll_shopname);
        ll_aadhaar_no = view.findViewById(R.id.ll_aadhaar_no);
        lnr_ui = view.findViewById(R.id.lnr_ui);
        txt_client_ref_no = view.findViewById(R.id.txt_client_ref_no);
        txt_shopnname = view.findViewById(R.id.txt_shopnname);
        txt_aadhaar_no = view.findViewById(R.id.txt_aadhaar_no);
        iv_default_bank = view.findViewById(R.id.iv_default_bank);
        rel_status = view.findViewById(R.id.rel_status);
        txt_status = view.findViewById(R.id.txt_status);
        discription_txt2 = view.findViewById(R.id.discription_txt2);
        btn_cash_withdraw_option = view.findViewById(R.id.btn_cash_withdraw_option);
        btn_mini_statement_option = view.findViewById(R.id.btn_mini_statement_option);
        tv_mini_statement_offer = view.findViewById(R.id.tv_mini_statement_offer);
        btn_balance_enq_option = view.findViewById(R.id.btn_balance_enq_option);
        ll_select_bank_ui = view.findViewById(R.id.ll_select_bank_ui);
        ll_payment_ui = view.findViewById(R.id.ll_payment_ui);
        btn_bio_authentication = view.findViewById(R.id.btn_bio_authentication);

        RelativeLayout relativeLayout = view.findViewById(R.id.rel_bottom_sheet);
        mBottomSheetBehavior1 = BottomSheetBehavior.from(relativeLayout);
        // The sheet can be hidden but not dragged. Its peek height is the full screen height, so
        // once shown it covers the form.
        mBottomSheetBehavior1.setHideable(true);
        mBottomSheetBehavior1.setDraggable(false);
        // choose the desired height
        try {
            mBottomSheetBehavior1.setPeekHeight(getResources().getDisplayMetrics().heightPixels);
        }catch (Exception e){
        }
        // set the initial state of the BottomSheet (e.g. hidden)
        mBottomSheetBehavior1.setState(BottomSheetBehavior.STATE_HIDDEN);

        View img_cross = view.findViewById(R.id.img_cross);
        // Closing the result clears the bank name, Aadhaar, mobile and both amounts, and hides the
        // follow-up options. bankInn, walletID and the device choice stay set.
        img_cross.setOnClickListener(view1 -> {
            mBottomSheetBehavior1.setState(BottomSheetBehavior.STATE_HIDDEN);
            clearData();
            showTxnOption(false);

        });
    }




    /**
     * This function is used to show alert to download the app if user is failed to provide the required application
     */
    private void downloadRequiredApp() {
        // The dialog uses code 2705, which onSuccess handles by opening the store page for the
        // selected capture package.
        AppHelper.downloadAlertDialog(requireActivity(),requireActivity().getResources().getString(R.string.install_req_app),
                requireActivity().getResources().getString(R.string.error),requireActivity().getResources().getString(R.string.install),
                requireActivity().getResources().getString(R.string.ok),2705,apiHitInterface,false,
                R.drawable.appicon);
    }


    /**
     * This dialog offers onboarding. It requests balances so that drdgrp_wallets, bound to this
     * dialog, gets the wallet list, and the chosen walletID goes into the request. The request
     * goes to paytmOnboardstatus when the paytm argument is true and to Addonboardstatus
     * otherwise. Cancel leaves the screen.
     */
    private void asktoOnboard() {
        dialog = new Dialog(requireActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.onboard_option);

        Button btn_on = dialog.findViewById(R.id.btn_on);
        Button btn_cancel = dialog.findViewById(R.id.btn_cancel);
        drdgrp_wallets = dialog.findViewById(R.id.drdgrp_wallets);
        AppHelper.donttouch(requireActivity(), pb);
        ApiHit.launchApiPOST("", ApiCollection.Wb.getBalance.getIntValue(), ApiCollection.Wb.getBalance.getStringValue(), requireActivity(), apiHitInterface, retry);

        btn_on.setOnClickListener(view -> {
            try {
                if (requireArguments().getBoolean("paytm", false)) {
                    JSONObject request = new JSONObject();
                    request.put("uuid", UUID.randomUUID().toString());
                    request.put("walletId", walletID);
                    if (bank_name.equalsIgnoreCase("paytm")) {
                        request.put("serviceProvider", "PAYTM");
                    } else if (bank_name.equalsIgnoreCase("rbl")) {
                        request.put("serviceProvider", "RBL");
                    } else if (bank_name.equalsIgnoreCase("nsdl")) {
                        request.put("serviceProvider", "NSDL");
                    }else {
                        request.put("serviceProvider", "FPAY");
                    }
                    AppHelper.donttouch(requireActivity(), pb);
                    txt_load.setText(requireActivity().getResources().getString(R.string.waiting));
                    ApiHit.launchApiPOST(request.toString(), ApiCollection.Agent.paytmOnboardstatus.getIntValue(), ApiCollection.Agent.paytmOnboardstatus.getStringValue(), requireActivity(), apiHitInterface, retry);
                } else {
                    JSONObject request = new JSONObject();
                    request.put("uuid", UUID.randomUUID().toString());
                    request.put("walletId", walletID);
                    if (bank_name.equalsIgnoreCase("paytm")) {
                        request.put("serviceProvider", "PAYTM");
                    } else if (bank_name.equalsIgnoreCase("rbl")) {
                        request.put("serviceProvider", "RBL");
                    } else if (bank_name.equalsIgnoreCase("nsdl")) {
                        request.put("serviceProvider", "NSDL");
                    }else {
                        request.put("serviceProvider", "FPAY");
                    }
                    AppHelper.donttouch(requireActivity(), pb);
                    txt_load.setText(requireActivity().getResources().getString(R.string.waiting));
                    ApiHit.launchApiPOST(request.toString(), ApiCollection.Agent.Addonboardstatus.getIntValue(), ApiCollection.Agent.Addonboardstatus.getStringValue(), requireActivity(), apiHitInterface, retry);
                }
            } catch (JSONException e) {
                FirebaseCrashlytics.getInstance().recordException(e);
                AppHelper.showLogs(e.getMessage());
            }

            // The dialog closes after the request is sent, and also closes when building the
            // request failed.
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        });

        btn_cancel.setOnClickListener(view -> {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            requireActivity().onBackPressed();
        });

        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(Objects.requireNonNull(dialog.getWindow()).getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(lp);
        dialog.show();

    }


    /**
     * This fills and expands the result sheet from a transaction reply. showAmount adds the amount
     * row and, unless the status is Failed, the follow-up options. Without it, the options depend
     * on the transaction type, and requestType 2 also lists the mini statement records. A null
     * reply or a detached fragment shows an error instead.
     */
    @SuppressLint({"UseCompatLoadingForDrawables", "SetTextI18n"})
    private void showInfo(AepsAcInfo.AepsObj info, boolean showAmount, int requestType) {
        if (info == null || getActivity() == null) {
            if (requireArguments().getBoolean("aadhar", false)) {
                AppHelper.ShowError(requireActivity(), requireActivity().getResources().getString(R.string.something_went_wrong), requireActivity().getResources().getString(R.string.error));
            } else {
                if (isDeposit) {
                    ShowRetryInfo(requireActivity(), requireActivity().getResources().getString(R.string.something_went_wrong), requireActivity().getResources().getString(R.string.error), "");
                } else {
                    ShowRetryInfo(requireActivity(), requireActivity().getResources().getString(R.string.something_went_wrong), requireActivity().getResources().getString(R.string.error), "RETRY");
                }
            }
        } else {
            AppHelper.hideKeyborad(getActivity());
            mBottomSheetBehavior1.setState(BottomSheetBehavior.STATE_EXPANDED);

            // The cases match the exact values that onCreateView assigns to bank_name. Any other
            // value leaves the previous logo in place.
            switch (bank_name) {
                case "RBL":
                    Glide.with(requireActivity()).load(R.drawable.rbl).placeholder(R.drawable.appicon).error(android.R.drawable.ic_menu_report_image).into(iv_default_bank);
                    break;
                case "NSDL":
                    Glide.with(requireActivity()).load(R.drawable.nsdl_img).placeholder(R.drawable.appicon).error(android.R.drawable.ic_menu_report_image).into(iv_default_bank);
                    break;
                case "Kotak":
                    Glide.with(requireActivity()).load(R.drawable.kotak_logo).placeholder(R.drawable.appicon).error(android.R.drawable.ic_menu_report_image).into(iv_default_bank);
                    break;
                case "Paytm":
                    Glide.with(requireActivity()).load(R.drawable.paytm).placeholder(R.drawable.appicon).error(android.R.drawable.ic_menu_report_image).into(iv_default_bank);
                    break;
            }

            txt_status.setText(info.getFinPayResponseDTO().getStatus());
            discription_txt2.setText(info.getFinPayResponseDTO().getDiscription());

            // The strip colour comes from the response code and the status text together.
            rel_status.setBackgroundTintList(ColorStateList.valueOf(getActivity().getColor(AppHelper.getResCodeColor(info.getResponseCode(), info.getFinPayResponseDTO().getStatus()))));
            txt_reco.setVisibility(View.GONE);
            v_reco.setVisibility(View.GONE);
            lnr_record.removeAllViews();
            if (showAmount) {
                txt_amt.setText(requireActivity().getResources().getString(R.string.ruppee) + " " + info.getFinPayResponseDTO().getAmount());
                lnr_amt.setVisibility(View.VISIBLE);
                if (!info.getFinPayResponseDTO().getStatus().equalsIgnoreCase("Failed")) {
                    showTxnOption(true);
                }
            } else {
                // The options are shown only for these three transaction types, compared without
                // regard to case.
                showTxnOption(info.getFinPayResponseDTO().getTransactionType().equalsIgnoreCase("Balance Enquiry") || info.getFinPayResponseDTO().getTransactionType().equalsIgnoreCase("MINI Statement") || info.getFinPayResponseDTO().getTransactionType().equalsIgnoreCase("Cash Withdrawal"));
                if (requestType == 2) {
                    txt_reco.setVisibility(View.VISIBLE);
                    v_reco.setVisibility(View.VISIBLE);
                    lnr_record.removeAllViews();
                    if (info.getFinPayResponseDTO().getMiniStatementRecords() != null && info.getFinPayResponseDTO().getMiniStatementRecords().size() > 0) {
                        // Each record line is inflated into its own row and added in the order the
                        // reply lists them.
                        for (String x : info.getFinPayResponseDTO().getMiniStatementRecords()) {
                            @SuppressLint("InflateParams") View record = LayoutInflater.from(requireActivity()).inflate(R.layout.machine_integration_showinfo, lnr_record, false);
                            record.findViewById(R.id.txt_black).setVisibility(View.VISIBLE);
                            record.findViewById(R.id.vt).setVisibility(View.VISIBLE);
                            ((TextView) record.findViewById(R.id.txt_black)).setText(x);
                            lnr_record.addView(record);
                        }
                    }
                    tv_mini_statement_offer.setVisibility(View.GONE);
                    btn_mini_statement_option.setVisibility(View.GONE);
                }
            }

            String mobile = "";
            // Only the last ten characters of a longer number are shown, so 911234567890 becomes
            // 1234567890. A number of ten characters or fewer, or a null one, shows an empty
            // field.
            if (info.getFinPayResponseDTO().getCustomerMobileNumber() != null && info.getFinPayResponseDTO().getCustomerMobileNumber().length() > 10) {
                mobile = info.getFinPayResponseDTO().getCustomerMobileNumber().substring(info.getFinPayResponseDTO().getCustomerMobileNumber().length() - 10);
            }
            txt_mob.setText(mobile);
            txt_name.setText(info.getFinPayResponseDTO().getCustomerName());
            if (edt_bank != null && edt_bank.getText() != null && !edt_bank.getText().toString().isEmpty()) {
                txt_bankname.setText(edt_bank.getText().toString());
            } else ll_bankname.setVisibility(View.GONE);

            txt_date_tym.setText(info.getFinPayResponseDTO().getResponseDate());
            txt_tran_mode.setText(info.getFinPayResponseDTO().getTransactionType());
            if (info.getFinPayResponseDTO().getClientRefNumber() != null && !info.getFinPayResponseDTO().getClientRefNumber().isEmpty()) {
                ll_client_ref_no.setVisibility(View.VISIBLE);
                txt_client_ref_no.setText(info.getFinPayResponseDTO().getClientRefNumber());
            } else ll_client_ref_no.setVisibility(View.GONE);
            if (info.getFinPayResponseDTO().getAadharNumber() != null && !info.getFinPayResponseDTO().getAadharNumber().isEmpty()) {
                ll_aadhaar_no.setVisibility(View.VISIBLE);
                txt_aadhaar_no.setText(info.getFinPayResponseDTO().getAadharNumber());
            } else {
                // Without an Aadhaar number in the reply, the form's own number provides the value
                // shown, reduced to its last four digits when it is complete.
                String aadhaarLastFour = getAadhaarLastFour();
                if (aadhaarLastFour != null && !aadhaarLastFour.isEmpty()) {
                    txt_aadhaar_no.setText(aadhaarLastFour);
                    ll_aadhaar_no.setVisibility(View.VISIBLE);
                } else {
                    ll_aadhaar_no.setVisibility(View.GONE);
                }
            }

            if (info.getFinPayResponseDTO().getAgentshopname() != null && !info.getFinPayResponseDTO().getAgentshopname().isEmpty()) {
                ll_shopname.setVisibility(View.VISIBLE);
                txt_shopnname.setText(info.getFinPayResponseDTO().getAgentshopname()); // Shop name
            } else ll_shopname.setVisibility(View.GONE);

            // Constants.view is the shared value that the print and share helpers read, so it
            // points at this sheet's content when those buttons are tapped.
            Constants.view = lnr_ui;

            img_bprinter.setOnClickListener(view -> {
                // PrintPage is opened with an empty service extra.
                startActivity(new Intent(requireActivity(), PrintPage.class).putExtra("service",""));
            });
            img_printer.setOnClickListener(view -> {
                AppHelper.PrintImage(Constants.view,getActivity(),3);
            });
            whatsapp.setOnClickListener(view -> {
                AppHelper.shareToWhatsapp(Constants.view,getActivity(),3);
            });
            gmail.setOnClickListener(view -> {
                AppHelper.shareToMail(Constants.view,getActivity(),3);
            });

        }
    }


    @SuppressLint({"UseCompatLoadingForDrawables", "SetTextI18n"})
    private void showDepositInfo(AepsAcDepositInfo.ResponseObject info) {
        if (info == null || getActivity() == null) {
            if (requireArguments().getBoolean("aadhar", false)) {
                AppHelper.ShowError(requireActivity(), requireActivity().getResources().getString(R.string.something_went_wrong), requireActivity().getResources().getString(R.string.error));
            } else {
                ShowRetryInfo(requireActivity(), requireActivity().getResources().getString(R.string.something_went_wrong), requireActivity().getResources().getString(R.string.error), "");
            }
        } else {
            AppHelper.hideKeyborad(getActivity());
            mBottomSheetBehavior1.setState(BottomSheetBehavior.STATE_EXPANDED);

            switch (bank_name) {
                case "RBL":
                    Glide.with(requireActivity()).load(R.drawable.rbl).placeholder(R.drawable.appicon).error(android.R.drawable.ic_menu_report_image).into(iv_default_bank);
                    break;
                case "NSDL":
                    Glide.with(requireActivity()).load(R.drawable.nsdl_img).placeholder(R.drawable.appicon).error(android.R.drawable.ic_menu_report_image).into(iv_default_bank);
                    break;
                case "Kotak":
                    Glide.with(requireActivity()).load(R.drawable.kotak_logo).placeholder(R.drawable.appicon).error(android.R.drawable.ic_menu_report_image).into(iv_default_bank);
                    break;
                case "Paytm":
                    Glide.with(requireActivity()).load(R.drawable.paytm).placeholder(R.drawable.appicon).error(android.R.drawable.ic_menu_report_image).into(iv_default_bank);
                    break;
            }
            txt_status.setText(info.getStatus());
            discription_txt2.setText(info.getDiscription());

            rel_status.setBackgroundTintList(ColorStateList.valueOf(getActivity().getColor(AppHelper.getResCodeColor(0, info.getStatus()))));
            txt_amt.setText(requireActivity().getResources().getString(R.string.ruppee) + " " + info.getAmount());
            lnr_amt.setVisibility(View.VISIBLE);
            // The follow-up options appear unless the status equals Failed, compared without
            // regard to case.
            if (!info.getStatus().equalsIgnoreCase("Failed")) {
                showTxnOption(true);
            }
            String mobile = "";
            if (info.getCustomerMobileNumber() != null && info.getCustomerMobileNumber().length() > 10) {
                mobile = info.getCustomerMobileNumber().substring(info.getCustomerMobileNumber().length() - 10);
            }
            txt_mob.setText(mobile);
            txt_name.setText(info.getCustomerName());
            if (edt_bank != null && edt_bank.getText() != null && !edt_bank.getText().toString().isEmpty()) {
                txt_bankname.setText(edt_bank.getText().toString());
            } else ll_bankname.setVisibility(View.GONE);

            txt_date_tym.setText(info.getResponseDate());
            txt_tran_mode.setText(info.getTransactionType());
            if (info.getClientRefNumber() != null && !info.getClientRefNumber().isEmpty()) {
                ll_client_ref_no.setVisibility(View.VISIBLE);
                txt_client_ref_no.setText(info.getClientRefNumber());
            } else ll_client_ref_no.setVisibility(View.GONE);
            if (info.getAadharNumber() != null && !info.getAadharNumber().isEmpty()) {
                ll_aadhaar_no.setVisibility(View.VISIBLE);
                txt_aadhaar_no.setText(info.getAadharNumber());
            } else {
                String aadhaarLastFour = getAadhaarLastFour();
                if (aadhaarLastFour != null && !aadhaarLastFour.isEmpty()) {
                    txt_aadhaar_no.setText(aadhaarLastFour);
                    ll_aadhaar_no.setVisibility(View.VISIBLE);
                } else {
                    ll_aadhaar_no.setVisibility(View.GONE);
                }
            }

            if (info.getAgentshopname() != null && !info.getAgentshopname().isEmpty()) {
                ll_shopname.setVisibility(View.VISIBLE);
                txt_shopnname.setText(info.getAgentshopname()); // Shop name
            } else ll_shopname.setVisibility(View.GONE);

            Constants.view = lnr_ui;

            img_bprinter.setOnClickListener(view -> {
                startActivity(new Intent(requireActivity(), PrintPage.class).putExtra("service",""));
            });
            img_printer.setOnClickListener(view -> {
                AppHelper.PrintImage(Constants.view,getActivity(),3);
            });
            whatsapp.setOnClickListener(view -> {
                AppHelper.shareToWhatsapp(Constants.view,getActivity(),3);
            });
            gmail.setOnClickListener(view -> {
                AppHelper.shareToMail(Constants.view,getActivity(),3);
            });
        }
    }


    /**
     * This asks the server which provider to switch to. The default provider sends FPAY; every
     * other provider sends the upper-cased bank_name. A JSON error is rethrown as a
     * RuntimeException.
     */
    private void callRetryWithAnotherBank() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("uuid", UUID.randomUUID().toString());
            if (bank_name.equalsIgnoreCase("Kotak")) {
                jsonObject.put("serviceProvider", "FPAY");
            } else {
                jsonObject.put("serviceProvider", bank_name.toUpperCase());
            }
            AppHelper.donttouch(requireActivity(), pb);
            ApiHit.launchApiPOST(jsonObject.toString(), ApiCollection.Agent.retryAepsPage.getIntValue(), ApiCollection.Agent.retryAepsPage.getStringValue(), requireActivity(), apiHitInterface, retry);
        } catch (JSONException e) {

            throw new RuntimeException(e);
        }
    }


    /**
     * This turns a balance reply into wallet spinner entries, skipping entries with no ID and
     * UtilityWallet, and preselects a default wallet. Null or empty input, or an unbound wallet
     * spinner, starts a fresh balance request instead. Both spinners share the adapter and the
     * label list, and selecting a label searches arrayList for the same label to set walletID.
     */
    private void setBalanceUI(String balResult) {
        if (balResult != null && !balResult.isEmpty() && rdgrp_wallets != null) {
            GetBalanceAgent getBalanceAgent = new Gson().fromJson(balResult, GetBalanceAgent.class);
            if (getBalanceAgent != null && getBalanceAgent.getResponseCode() == 0) {
                arrayList = new ArrayList<>();
                if (getBalanceAgent.getResponseObject() != null)
                    arrayList = getBalanceAgent.getResponseObject().getBalances();
                List<String> spinnerArrayList = new ArrayList<>();
                // This index counts positions in the spinner list, so entries the loop leaves out
                // of the spinner are not counted.
                int default_wallet_pos = -1;

                // Example: for [UtilityWallet, A (transfer N, network Y), B (transfer Y)] the
                // spinner lists [A, B]. A sets the position to 0 because none is set yet, and B
                // overrides it with 1. A later wallet with transfer Y would override again, so the
                // last such wallet wins.
                for (int i = 0; i < arrayList.size(); i++) {
                    if (arrayList.get(i).getWalletID() != null) {
                        if (!"UtilityWallet".equalsIgnoreCase(arrayList.get(i).getWalletID())) {
                            if (arrayList.get(i).getAllowBankTransfer().equalsIgnoreCase("Y")) {
                                default_wallet_pos = spinnerArrayList.size();
                            } else if (default_wallet_pos == -1 && arrayList.get(i).getAllowBankTransfer().equalsIgnoreCase("N") && arrayList.get(i).getNetworkWallet().equalsIgnoreCase("Y")) {
                                default_wallet_pos = spinnerArrayList.size();
                            }
                            spinnerArrayList.add(arrayList.get(i).getWalletName() + " - " + requireActivity().getResources().getString(R.string.ruppee) + " " + AppHelper.getINRCurrencyFormat(arrayList.get(i).getBalance().doubleValue()));
                        }
                    }
                }
                ArrayAdapter<String> adapter = new ArrayAdapter<>(requireActivity(), R.layout.simple_dropdown_item_line, spinnerArrayList);
                rdgrp_wallets.setAdapter(adapter);
                try {
                    // If no wallet qualified, the position stays -1 and setSelection(-1) is
                    // attempted inside the try. Any exception is logged.
                    rdgrp_wallets.setSelection(default_wallet_pos);
                } catch (Exception e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                    AppHelper.showLogs(e.getMessage());
                }
                rdgrp_wallets.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                        // The first balance entry whose rebuilt label equals the selected one,
                        // ignoring case, supplies walletID. Two wallets with the same name and
                        // balance resolve to the earlier one.
                        for (GetBalanceAgent.BalObj.Obj1 obj : arrayList) {
                            if (obj != null) {
                                String walletN = obj.getWalletName() + " - " + requireActivity().getResources().getString(R.string.ruppee) + " " + AppHelper.getINRCurrencyFormat(obj.getBalance());
                                if (walletN.equalsIgnoreCase(spinnerArrayList.get(i))) {
                                    walletID = obj.getWalletID();
                                    break;
                                }
                            }
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });
                try {
                    if (drdgrp_wallets != null) {
                        drdgrp_wallets.setAdapter(adapter);
                        try {
                            // The dialog spinner starts at position 0, not at the default wallet
                            // chosen for the form.
                            drdgrp_wallets.setSelection(0);
                        } catch (Exception e) {
                            FirebaseCrashlytics.getInstance().recordException(e);
                            AppHelper.showLogs(e.getMessage());
                        }
                        drdgrp_wallets.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                                try {
                                    for (GetBalanceAgent.BalObj.Obj1 obj : arrayList) {
                                        String walletN = obj.getWalletName() + " - " + requireActivity().getResources().getString(R.string.ruppee) + " " + AppHelper.getINRCurrencyFormat(obj.getBalance());
                                        if (walletN.equalsIgnoreCase(spinnerArrayList.get(i))) {
                                            walletID = obj.getWalletID();
                                            break;
                                        }
                                    }
                                } catch (Exception e) {
                                    FirebaseCrashlytics.getInstance().recordException(e);
                                    AppHelper.showLogs(e.getMessage());
                                }
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> adapterView) {

                            }
                        });
                    }
                } catch (Exception e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                    AppHelper.showLogs(e.getMessage());
                }

            }
        } else {
            AppHelper.donttouch(requireActivity(), pb);
            ApiHit.launchApiPOST("", ApiCollection.Wb.getBalance.getIntValue(), ApiCollection.Wb.getBalance.getStringValue(), requireActivity(), apiHitInterface, retry);
        }
    }


    /**
     * This handles the quick bank buttons, the device radios and the amount shortcuts, and every
     * tap clears the held capture first. A device tap saves its display key under deviceName,
     * which apply reads back, and takes the package name and PID options XML from
     * deviceModelHashMapList.
     */
    @Override
    public void onClick(View v) {
        pidData = "-";
        switch (v.getId()) {
            case R.id.ib_axis:
                setBank("axis");
                break;
            case R.id.ib_boi:
                setBank("Bank of India");
                break;
            case R.id.ib_citi:
                setBank("city");
                break;
            case R.id.ib_hdfc:
                setBank("hdfc");
                break;
            case R.id.ib_icici:
                setBank("icici");
                break;
            case R.id.ib_ippb:
                setBank("India Post Payment Bank");
                break;
            case R.id.ib_pnb:
                setBank("Punjab National Bank");
                break;
            case R.id.ib_sbi:
                setBank("State Bank of India");
                break;
            case R.id.ib_ubi:
                setBank("Union Bank of India");
                break;
            case R.id.rdbtn_mantra_iris:
                bioTxnType = "FIR";
                tv_selected_device_name.setText("Selected device: " + Objects.requireNonNull(deviceModelHashMapList.get(getResources().getString(R.string.mantrairis))).getName());
                SharedPref.setCacheData(requireActivity(), "deviceName", getResources().getString(R.string.mantrairis));
                selected_device = Objects.requireNonNull(deviceModelHashMapList.get(getResources().getString(R.string.mantrairis))).getPackagename();
                responseXml = Objects.requireNonNull(deviceModelHashMapList.get(getResources().getString(R.string.mantrairis))).getResponsexml();
                break;
            case R.id.rdbtn_face:
                bioTxnType = "FACE";
                tv_selected_device_name.setText("Selected device: " + getResources().getString(R.string.face));
                SharedPref.setCacheData(requireActivity(), "deviceName", getResources().getString(R.string.face));
                selected_device = Objects.requireNonNull(deviceModelHashMapList.get(getResources().getString(R.string.face))).getPackagename();
                responseXml = Objects.requireNonNull(deviceModelHashMapList.get(getResources().getString(R.string.face))).getResponsexml();
                break;
            case R.id.rdbtn_mantra:
                bioTxnType = "FIR";
                tv_selected_device_name.setText("Selected device: " + Objects.requireNonNull(deviceModelHashMapList.get(getResources().getString(R.string.mantra))).getName());
                SharedPref.setCacheData(requireActivity(), "deviceName", getResources().getString(R.string.mantra));
                selected_device = Objects.requireNonNull(deviceModelHashMapList.get(getResources().getString(R.string.mantra))).getPackagename();
                responseXml = Objects.requireNonNull(deviceModelHashMapList.get(getResources().getString(R.string.mantra))).getResponsexml();

                break;
            case R.id.rdbtn_mantra_l:
                bioTxnType = "FIR";
                tv_selected_device_name.setText("Selected device: " + Objects.requireNonNull(deviceModelHashMapList.get(getResources().getString(R.string.mantra_110_l1))).getName());
                SharedPref.setCacheData(requireActivity(), "deviceName", getResources().getString(R.string.mantra_110_l1));
                selected_device = Objects.requireNonNull(deviceModelHashMapList.get(getResources().getString(R.string.mantra_110_l1))).getPackagename();
                responseXml = Objects.requireNonNull(deviceModelHashMapList.get(getResources().getString(R.string.mantra_110_l1))).getResponsexml();
                break;
            case R.id.rdbtn_aratek_l1:
                bioTxnType = "FIR";
                tv_selected_device_name.setText("Selected device: " + Objects.requireNonNull(deviceModelHashMapList.get(getResources().getString(R.string.aratek_l1))).getName());
                SharedPref.setCacheData(requireActivity(), "deviceName", getResources().getString(R.string.aratek_l1));
                selected_device = Objects.requireNonNull(deviceModelHashMapList.get(getResources().getString(R.string.aratek_l1))).getPackagename();
                responseXml = Objects.requireNonNull(deviceModelHashMapList.get(getResources().getString(R.string.aratek_l1))).getResponsexml();

                break;
            case R.id.rdbtn_morpho:
                bioTxnType = "FIR";
                tv_selected_device_name.setText("Selected device: " + Objects.requireNonNull(deviceModelHashMapList.get(getResources().getString(R.string.morpho))).getName());
                SharedPref.setCacheData(requireActivity(), "deviceName", getResources().getString(R.string.morpho));
                selected_device = Objects.requireNonNull(deviceModelHashMapList.get(getResources().getString(R.string.morpho))).getPackagename();
                responseXml = Objects.requireNonNull(deviceModelHashMapList.get(getResources().getString(R.string.morpho))).getResponsexml();
                break;
            case R.id.rdbtn_morpho_l1:
                bioTxnType = "FIR";
                tv_selected_device_name.setText("Selected device: " + Objects.requireNonNull(deviceModelHashMapList.get(getResources().getString(R.string.morpho_mso_1300_e3_l1))).getName());
                SharedPref.setCacheData(requireActivity(), "deviceName", getResources().getString(R.string.morpho_mso_1300_e3_l1));
                selected_device = Objects.requireNonNull(deviceModelHashMapList.get(getResources().getString(R.string.morpho_mso_1300_e3_l1))).getPackagename();
                responseXml = Objects.requireNonNull(deviceModelHashMapList.get(getResources().getString(R.string.morpho_mso_1300_e3_l1))).getResponsexml();
                break;
            case R.id.rdbtn_precision_l1:
                bioTxnType = "FIR";
                tv_selected_device_name.setText("Selected device: " + Objects.requireNonNull(deviceModelHashMapList.get(getResources().getString(R.string.precision_l1))).getName());
                SharedPref.setCacheData(requireActivity(), "deviceName", getResources().getString(R.string.precision_l1));
                selected_device = Objects.requireNonNull(deviceModelHashMapList.get(getResources().getString(R.string.precision_l1))).getPackagename();
                responseXml = Objects.requireNonNull(deviceModelHashMapList.get(getResources().getString(R.string.precision_l1))).getResponsexml();
                break;
            case R.id.rdbtn_startek:
                bioTxnType = "FIR";
                tv_selected_device_name.setText("Selected device: " + Objects.requireNonNull(deviceModelHashMapList.get(getResources().getString(R.string.startek))).getName());
                SharedPref.setCacheData(requireActivity(), "deviceName", getResources().getString(R.string.startek));
                selected_device = Objects.requireNonNull(deviceModelHashMapList.get(getResources().getString(R.string.startek))).getPackagename();
                responseXml = Objects.requireNonNull(deviceModelHashMapList.get(getResources().getString(R.string.startek))).getResponsexml();

                break;
            case R.id.rdbtn_startek_l1:
                bioTxnType = "FIR";
                tv_selected_device_name.setText("Selected device: " + Objects.requireNonNull(deviceModelHashMapList.get(getResources().getString(R.string.startek_l1))).getName());
                SharedPref.setCacheData(requireActivity(), "deviceName", getResources().getString(R.string.startek_l1));
                selected_device = Objects.requireNonNull(deviceModelHashMapList.get(getResources().getString(R.string.startek_l1))).getPackagename();
                responseXml = Objects.requireNonNull(deviceModelHashMapList.get(getResources().getString(R.string.startek_l1))).getResponsexml();

                break;
            case R.id.rdbtn_secugen:
                bioTxnType = "FIR";
                tv_selected_device_name.setText("Selected device: " + Objects.requireNonNull(deviceModelHashMapList.get(getResources().getString(R.string.secugen))).getName());
                SharedPref.setCacheData(requireActivity(), "deviceName", getResources().getString(R.string.secugen));
                selected_device = Objects.requireNonNull(deviceModelHashMapList.get(getResources().getString(R.string.secugen))).getPackagename();
                responseXml = Objects.requireNonNull(deviceModelHashMapList.get(getResources().getString(R.string.secugen))).getResponsexml();

                break;

            case R.id.rdbtn_evolute:
                bioTxnType = "FIR";
                tv_selected_device_name.setText("Selected device: " + Objects.requireNonNull(deviceModelHashMapList.get(getResources().getString(R.string.identi5))).getName());
                SharedPref.setCacheData(requireActivity(), "deviceName", getResources().getString(R.string.identi5));
                selected_device = Objects.requireNonNull(deviceModelHashMapList.get(getResources().getString(R.string.identi5))).getPackagename();
                responseXml = Objects.requireNonNull(deviceModelHashMapList.get(getResources().getString(R.string.identi5))).getResponsexml();
                // Packages containing the checked text get the pair_bluetooth notice before the
                // first capture.
                if (selected_device.contains("evolute"))
                    AppHelper.ShowInfo(requireActivity(), requireActivity().getResources().getString(R.string.pair_bluetooth), requireActivity().getResources().getString(R.string.aadhar_enabled_payment_system_aeps));
                break;

            case R.id.rdbtn_evolute_l1:
                bioTxnType = "FIR";
                tv_selected_device_name.setText("Selected device: " + Objects.requireNonNull(deviceModelHashMapList.get(getResources().getString(R.string.identi5_l1))).getName());
                SharedPref.setCacheData(requireActivity(), "deviceName", getResources().getString(R.string.identi5_l1));
                selected_device = Objects.requireNonNull(deviceModelHashMapList.get(getResources().getString(R.string.identi5_l1))).getPackagename();
                responseXml = Objects.requireNonNull(deviceModelHashMapList.get(getResources().getString(R.string.identi5_l1))).getResponsexml();
                if (selected_device.contains("Evolute"))
                    AppHelper.ShowInfo(requireActivity(), requireActivity().getResources().getString(R.string.pair_bluetooth), requireActivity().getResources().getString(R.string.aadhar_enabled_payment_system_aeps));
                break;
            case R.id.rdbtn_precision:
                bioTxnType = "FIR";
                tv_selected_device_name.setText("Selected device: " + Objects.requireNonNull(deviceModelHashMapList.get(getResources().getString(R.string.precision))).getName());
                SharedPref.setCacheData(requireActivity(), "deviceName", getResources().getString(R.string.precision));
                selected_device = Objects.requireNonNull(deviceModelHashMapList.get(getResources().getString(R.string.precision))).getPackagename();
                responseXml = Objects.requireNonNull(deviceModelHashMapList.get(getResources().getString(R.string.precision))).getResponsexml();
                break;
            case R.id.tv_500:
                // The shortcuts fill the deposit or the withdrawal field, chosen by isDeposit. All
                // four values meet the rule of 100 to 10000 in multiples of 50.
                if (isDeposit)
                    edt_deposit_amt.setText("500");
                else
                    edt_withdrawal_amt.setText("500");
                pidData = "-";
                break;


            case R.id.tv_1000:
                if (isDeposit)
                    edt_deposit_amt.setText("1000");
                else
                    edt_withdrawal_amt.setText("1000");
                pidData = "-";
                break;


            case R.id.tv_2000:
                if (isDeposit)
                    edt_deposit_amt.setText("2000");
                else
                    edt_withdrawal_amt.setText("2000");
                pidData = "-";
                break;


            case R.id.tv_5000:
                if (isDeposit)
                    edt_deposit_amt.setText("5000");
                else
                    edt_withdrawal_amt.setText("5000");
                pidData = "-";
                break;

        }
    }


    /**
     * This finds banks in Constants.getSelectedBankList whose name contains the given text,
     * ignoring case. The loop does not stop at a match, so when two names contain the text, the
     * later one sets bankInn and edt_bank. With no match, the previous bank stays.
     */
    void setBank(String bankName) {
        for (CacheModel.Obj1 objects1 : Constants.getSelectedBankList()) {
            if (objects1.getBankName().toLowerCase(Locale.ROOT).contains(bankName.toLowerCase())) {
                bankInn = objects1.getBankID() + "";
                edt_bank.setText(objects1.getBankName());
            }
        }
        pidData = "-";
    }


    /**
     * For example, 1234-5678-9012 becomes 123456789012, and the last four characters, 9012, are
     * returned. Any other length returns the text without dashes, so an empty field gives an empty
     * string and the row is hidden.
     */
    String getAadhaarLastFour() {
        String aadhaar = Objects.requireNonNull(edt_aadhar.getText()).toString();
        aadhaar = aadhaar.replaceAll("-", "");
        if (aadhaar.length() == 12)
            aadhaar = aadhaar.substring(8, 12);
        return aadhaar;
    }


    /**
     * This shows a dialog with the given positive label and Cancel, tied to code 2713, which
     * onSuccess handles by calling callRetryWithAnotherBank. Deposit screens pass an empty label.
     * Exceptions while building the dialog are only logged.
     */
    public void ShowRetryInfo(Activity activity, String message, String title, String positiveLabel) {
        try {

            AppHelper.alertDialog(activity, message, title, positiveLabel, activity.getResources().getString(R.string.cancel), 2713, apiHitInterface, false, R.drawable.info_icon);
        } catch (Exception ex) {
            AppHelper.showLogs(ex.getMessage());
        }
    }

    // This method is used to set up and display the Bio Authentication Option
    private void asktoBioAuth() {
        // This builds the merchant Aadhaar dialog. Its field edt_aadhar_num gets a dash formatter
        // like the main form's. OK shows a prompt for 2 s and then asks for a capture with
        // bioAuthenticationWithdraw, whose callback calls callBioAuthCashWithdrawDeposit.
        dialog = new Dialog(requireActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.bio_authentication_option);
        Button btnOk = dialog.findViewById(R.id.btn_ok);
        Button btn_cancel = dialog.findViewById(R.id.btn_cancel);
        edt_aadhar_num = dialog.findViewById(R.id.edt_aadhar_num);

        //Listening to the input in Aadhaar for Bio Auth
        edt_aadhar_num.addTextChangedListener(new TextWatcher() {

            private static final char space = '-';

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Remove a trailing separator char
                int separatorIndex;
                int index = 0;
                // This loop advances only when nothing was deleted, so a trailing dash is removed
                // without skipping the next character.
                while (index < s.length()) {
                    if (space == s.charAt(index) && (index + 1) == s.length()) {
                        s.delete(index, index + 1);
                    } else
                        ++index;
                }

                // Insert char where needed.
                separatorIndex = 4;
                while (separatorIndex < s.length()) {
                    index = s.charAt(separatorIndex);
                    // Only if its a digit where there should be a separator we insert a separator
                    if (Character.isDigit(index) && s.charAt(separatorIndex) != space) {
                        s.insert(separatorIndex, "" + space);
                    }
                    separatorIndex += 5;
                }

                // The field is masked from 12 characters, which with dashes means ten digits and
                // two dashes, for example 1234-5678-90.
                if (s.length() >= 12)
                    edt_aadhar_num.setTransformationMethod(PasswordTransformationMethod.getInstance());
                else
                    edt_aadhar_num.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                edt_aadhar_num.setSelection(Objects.requireNonNull(edt_aadhar_num.getText()).length());
                if (AppHelper.validateAadharNumber(edt_aadhar_num.getText().toString().replaceAll("-", "")))
                    btnOk.requestFocus();
            }
        });

        btnOk.setOnClickListener(view -> {
            //Check that the Aadhaar text has the expected length
            if (edt_aadhar_num.getText() != null && edt_aadhar_num.getText().length() == 12) {
                final AlertDialog.Builder t = new AlertDialog.Builder(requireActivity());
                // The prompt text depends on the capture package, as in the other flows.
                if (selected_device.equalsIgnoreCase("in.gov.uidai.facerd"))
                    t.setMessage(R.string.please_position_your_face_within_the_frame_for_authentication);
                else if (selected_device.equalsIgnoreCase("com.mantra.mis100v2.rdservice"))
                    t.setMessage(R.string.please_position_your_face_within_the_frame_for_authentication);
                else t.setMessage(R.string.place_agent_s_aadhar_number);
                Dialog dialog = t.create();
                dialog.show();
                // After 2000 ms the timer dismisses the prompt, ends its thread with cancel() and
                // calls Fingercaptured from the Timer's thread with the bioAuthenticationWithdraw
                // action.
                final Timer timer = new Timer();
                TimerTask dismissDialog = new TimerTask() {
                    @Override
                    public void run() {
                        dialog.dismiss();
                        timer.cancel();
                        Fingercaptured(1, "bioAuthenticationWithdraw");
                    }
                };
                timer.schedule(dismissDialog, 2000);
            } else {
                Toast.makeText(getActivity(), "Please enter Valid Aadhaar number", Toast.LENGTH_SHORT).show();
            }
        });
        // Cancel closes only this dialog. The screen and any flow flags stay as they were.
        btn_cancel.setOnClickListener(view -> dialog.dismiss());
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(Objects.requireNonNull(dialog.getWindow()).getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(lp);
        dialog.show();
    }


    /**
     * This runs the merchant bio-authentication before an amount flow. The dialog's Aadhaar must
     * be valid except for the default provider, and the main form must also be valid. The request
     * sends the dialog's Aadhaar, the cached agent mobile and amount 0, and sets isMerchantBioAuth
     * so that the reply continues with code 2717 or 2719. edt_aadhar_num must already be bound.
     */
    private void callBioAuthCashWithdrawDeposit() {
        final String idempotencyKey = UUID.randomUUID().toString();
        if (bank_name.equalsIgnoreCase("kotak") || AppHelper.validateAadharNumber(Objects.requireNonNull(edt_aadhar_num.getText()).toString().replaceAll("-", ""))) {
            if (rdgrp_action.getCheckedRadioButtonId() != View.NO_ID && !bankInn.isEmpty() && Objects.requireNonNull(edt_bank.getText()).length() > 2
                    && AppHelper.validateAadharNumber(Objects.requireNonNull(edt_aadhar.getText()).toString().replaceAll("-", ""))
                    && AppHelper.validMob(Objects.requireNonNull(edt_mob.getText()).toString()) && !selected_device.isEmpty()) {

                try {
                    final JSONObject valueBioAuth = new JSONObject();
                    valueBioAuth.put("aadharNumber", AsymmetricEncrypter.encryptOrDecrypt(0, Objects.requireNonNull(edt_aadhar_num.getText()).toString().replaceAll("-", "")));
                    AppHelper.showLogs(" inside callBioAuthCashWithdraw AadharNumber taken from edt_aadhar_num dialog");
                    valueBioAuth.put("bankIinumber", bankInn);
                    valueBioAuth.put("captureData", new String(Base64.encode(pidData.getBytes(), Base64.NO_WRAP), StandardCharsets.UTF_8));
                    valueBioAuth.put("customerMobileNumber", SharedPref.getCacheData(getActivity(), "agentmob"));
                    valueBioAuth.put("uuid", idempotencyKey);
                    valueBioAuth.put("amount", "0");
                    valueBioAuth.put("walletId", walletID);
                    if(bank_name.equalsIgnoreCase("paytm"))
                        valueBioAuth.put("serviceProvider", "PAYTM");
                    else if(bank_name.equalsIgnoreCase("rbl"))
                        valueBioAuth.put("serviceProvider", "RBL");
                    else if(bank_name.equalsIgnoreCase("nsdl"))
                        valueBioAuth.put("serviceProvider", "NSDL");
                    else
                        valueBioAuth.put("serviceProvider", "FPAY");

                    if(requireArguments().getBoolean("isAPAY", false))
                        valueBioAuth.put("serviceProvider", "FPAYAP");

                    AppHelper.donttouch(requireActivity(), pb);
                    txt_load.setText(requireActivity().getResources().getString(R.string.waiting));

                    // The flag is set just before sending, so only this request's reply takes the
                    // continue-to-transaction path.
                    isMerchantBioAuth = true;
                    AppHelper.showLogs(" inside callBioAuthCashWithdraw call bioAuthentication ");
                    ApiHit.launchApiPOST(valueBioAuth.toString(), ApiCollection.Agent.bioAuthentication.getIntValue(), ApiCollection.Agent.bioAuthentication.getStringValue(), requireActivity(), apiHitInterface, retry);
                } catch (JSONException e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                    if (isCashWithdrawal) {
                        btn_amt_withdrawal.setClickable(true);
                        btn_amt_withdrawal.setEnabled(true);
                    } else if (isCashDeposit) {
                        btn_amt_deposit.setClickable(true);
                        btn_amt_deposit.setEnabled(true);
                    }
                    AppHelper.showLogs(e.getMessage());
                    AppHelper.ShowInfo(requireActivity(), e.getMessage(), requireActivity().getResources().getString(R.string.aadhar_enabled_payment_system_aeps));

                }
            } else {
                if (isCashWithdrawal) {
                    btn_amt_withdrawal.setClickable(true);
                    btn_amt_withdrawal.setEnabled(true);
                } else if (isCashDeposit) {
                    btn_amt_deposit.setClickable(true);
                    btn_amt_deposit.setEnabled(true);
                }

                // Only the first failing field is reported. The withdrawal amount is checked
                // before the deposit amount, whichever flow is active.
                if (!AppHelper.validMob(Objects.requireNonNull(edt_mob.getText()).toString())) {
                    pidData = "-";
                    rel3.setError(requireActivity().getResources().getString(R.string.validmo));
                    AppHelper.showLogs(" inside callBioAuthCashWithdraw else  edt_mob invalid");
                } else if (rdgrp_action.getCheckedRadioButtonId() == View.NO_ID) {
                    pidData = "-";
                    AppHelper.ShowError(requireActivity(), requireActivity().getResources().getString(R.string.provide_device_name), requireActivity().getResources().getString(R.string.provide_device_name));
                    AppHelper.showLogs(" inside callBioAuthCashWithdraw else  rdgrp_action invalid");
                } else if (AppHelper.getEditTextSize(edt_withdrawal_amt) == 0) {
                    pidData = "-";
                    rel10.setError(requireActivity().getResources().getString(R.string.addamt));
                    AppHelper.showLogs(" inside callBioAuthCashWithdraw else  edt_withdrawal_amt invalid");
                } else if (AppHelper.getEditTextSize(edt_deposit_amt) == 0) {
                    pidData = "-";
                    rel11.setError(requireActivity().getResources().getString(R.string.addamt));
                    AppHelper.showLogs(" inside callBioAuthCashWithdrawDeposit else  edt_deposit_amt invalid");
                } else if (Objects.requireNonNull(edt_bank.getText()).length() < 3 || bankInn.isEmpty()) {
                    AppHelper.ShowToast(requireActivity(), requireActivity().getResources().getString(R.string.please_provide) + " " + requireActivity().getResources().getString(R.string.bank_name));
                    AppHelper.showLogs(" inside callBioAuthCashWithdraw else  bankInn invalid");
                } else if (!bank_name.equalsIgnoreCase("kotak") && edt_aadhar_num != null && !AppHelper.validateAadharNumber(Objects.requireNonNull(edt_aadhar_num.getText()).toString().replaceAll("-", ""))) {
                    pidData = "-";
                    rel2.setError(requireActivity().getResources().getString(R.string.validaadhar));
                    AppHelper.showLogs(" inside callBioAuthCashWithdraw else  edt_aadhar_num invalid");
                } else if (!AppHelper.validateAadharNumber(Objects.requireNonNull(edt_aadhar.getText()).toString().replaceAll("-", ""))) {
                    pidData = "-";
                    rel2.setError(requireActivity().getResources().getString(R.string.validaadhar));
                    AppHelper.showLogs(" inside callBioAuthCashWithdraw else  edt_aadhar invalid");
                } else {
                    AppHelper.showLogs(" inside callBioAuthCashWithdraw else  no condition invalid");
                }
            }
        } else {
            // This runs when the dialog's Aadhaar is not valid for a provider that requires it.
            // The capture is dropped and the agent is asked to enter a valid number.
            pidData = "-";
            AppHelper.showLogs(" inside callBioAuthCashWithdraw InvalidateAadharNumber");
            AppHelper.ShowInfo(requireActivity(), requireActivity().getResources().getString(R.string.validaadhar), requireActivity().getResources().getString(R.string.merchant_bio_auth));
        }
    }


    /**
     * This clears only the visible fields. bankInn, walletID and the device choice stay set for
     * the next transaction.
     */
    private void clearData() {
        edt_bank.setText("");
        edt_aadhar.setText("");
        edt_mob.setText("");
        edt_withdrawal_amt.setText("");
        edt_deposit_amt.setText("");
    }


    /**
     * This shows or hides the follow-up buttons on the result sheet. The cash withdraw option only
     * hides the sheet and returns to the form. The mini statement and balance enquiry options
     * click the main buttons, which validate and capture again.
     */
    private void showTxnOption(boolean txnSuccess) {
        if (txnSuccess) {
            btn_cash_withdraw_option.setVisibility(View.VISIBLE);
            btn_cash_withdraw_option.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mBottomSheetBehavior1.setState(BottomSheetBehavior.STATE_HIDDEN);
                }
            });
            btn_mini_statement_option.setVisibility(View.VISIBLE);
            tv_mini_statement_offer.setVisibility(View.VISIBLE);
            btn_mini_statement_option.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    btn_mini_statement.performClick();
                }
            });
            btn_balance_enq_option.setVisibility(View.VISIBLE);
            btn_balance_enq_option.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    btn_balance_enq.performClick();
                }
            });
        } else {
            btn_cash_withdraw_option.setVisibility(View.GONE);
            btn_mini_statement_option.setVisibility(View.GONE);
            btn_balance_enq_option.setVisibility(View.GONE);
            tv_mini_statement_offer.setVisibility(View.GONE);
        }
    }

}
