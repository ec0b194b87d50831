/*
 * Shows a money-transfer sender dashboard: the sender's name, mobile number and limits, plus a
 * searchable list of recipients. Each onResume clears the header and reloads it. In PPI mode the
 * sender comes from the host SenderActivity; otherwise a sender-details request is posted first.
 * setSenderDetail fills the header, saves the sender mobile and name to SharedPref, and on the
 * first pass (the refresh flag) posts one recipient-list request. The shared apiHitInterface
 * parses the reply into list/oglist or listPPI/oglistPPI, and setListData puts them into a fresh
 * RecAdapter. The host activity must be a SenderActivity that implements VerifyClicked and
 * AddBeniFrag.OtpSend, because those casts throw otherwise.
 */
package com.pelmelor.business.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.pelmelor.business.R;
import com.pelmelor.business.Utils.ApiCollection;
import com.pelmelor.business.Utils.ApiHit;
import com.pelmelor.business.Utils.AppHelper;
import com.pelmelor.business.Utils.SharedPref;
import com.pelmelor.business.activity.Nav_activity;
import com.pelmelor.business.activity.SenderActivity;
import com.pelmelor.business.activity.TransactionBill;
import com.pelmelor.business.adapter.RecAdapter;
import com.pelmelor.business.interfacee.ApiHitInterface;
import com.pelmelor.business.interfacee.RetryInternet;
import com.pelmelor.business.model.AccountModel;
import com.pelmelor.business.model.DigiKhataCustomerDetailsModel;
import com.pelmelor.business.model.DigiKhataRecipientList;
import com.pelmelor.business.model.RecipientList;
import com.pelmelor.business.model.SenderDetailsAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements Pay_DmtFraag.PayStatus so that a payment sheet can report back through passStatus,
 * which reopens the dashboard via showBottomSheet case 2.
 */
public class DmtDashBoard extends Fragment implements Pay_DmtFraag.PayStatus {
    public static final String TAG = "DmtDashBoard";
    /**
     * One Bundle shared with every RecAdapter built here and passed to the host in verifyClicked
     * calls. In non-PPI mode the parsed sender object is stored in it under "SenderDetailsAgent".
     */
    private final Bundle bundle = new Bundle();
    /**
     * Set from the host activity in onCreateView. Because it is static, the most recently created
     * instance's host replaces it for every instance.
     */
    public static VerifyClicked verifyClicked;
    public AddBeniFrag.OtpSend buttonClicked;
    private View pb;
    private TextView txt_used_limit_heading, txt_total_limit_heading, txt_bcs_heading, txt_bcs, txt_used_limit, txt_total_limit, txt_type, txt_name;
    private LinearLayout ll_used_limit, ll_total_limit, lnr_nobeni;
    private RelativeLayout rel_info, rel_beni;
    private Button btn_add_beni, btn_ekyc, btn_refund;
    private RecyclerView rec_beni;
    private TextView mobno;
    private EditText edt_search;
    private ImageView img_cross;
    private RecAdapter recAdapter;
    private Context mContext = null;
    /**
     * list is what the adapter shows and oglist is the source that search filters from. listPPI
     * and oglistPPI play the same two roles in PPI mode. Only the pair for the active mode is
     * filled.
     */
    private List<RecipientList.ReciListModel.obj> list = new ArrayList<>();
    private List<RecipientList.ReciListModel.obj> oglist = new ArrayList<>();
    private List<DigiKhataRecipientList.Recipient> listPPI = new ArrayList<>();
    private List<DigiKhataRecipientList.Recipient> oglistPPI = new ArrayList<>();
    /**
     * Regenerated before each request and sent in its JSON body as "uuid".
     */
    private String uuid = UUID.randomUUID().toString();
    /**
     * While true, the next setSenderDetail posts a recipient-list request and then clears the
     * flag. While false, it only redraws the cached list through setListData. It starts true so
     * the first load fetches the list. The add-beneficiary button sets it again so the list is
     * fetched anew after returning.
     */
    private boolean refresh = true;
    /**
     * One callback serves the sender-details request and all three recipient-list requests, and it
     * tells them apart by hitType.
     */
    private final ApiHitInterface apiHitInterface = new ApiHitInterface() {
        @Override
        public void onSuccess(String data, int hitType) {
            // A null or empty reply is ignored: no error shows and the UI stays as onResume left
            // it.
            if (data != null && !data.isEmpty()) {
                if (hitType == ApiCollection.Agent.getSenderDetails.getIntValue()) {
                    setSenderDetail(data);
                } else if (hitType == ApiCollection.Agent.getRecipientList.getIntValue() || hitType == ApiCollection.Agent.getYesBankRecipientList.getIntValue() || hitType == ApiCollection.Agent.fetchPaypointRecipient.getIntValue()) {
                    // Both lists are reset before parsing, so a reply that fails to parse leaves
                    // empty non-PPI lists.
                    oglist = new ArrayList<>();
                    list = new ArrayList<>();
                    Gson gson = new Gson();
                    try {
                        // The PPI mode is read from the host at reply time, not at request time.
                        if (((SenderActivity) requireActivity()).isPPI) {
                            DigiKhataRecipientList recipientList = gson.fromJson(data, DigiKhataRecipientList.class);
                            // A nonzero code shows the server's own description as the error text.
                            if (recipientList.getResponseCode() != 0) {
                                AppHelper.ShowError(requireActivity(), recipientList.getResponseDescription(), requireActivity().getResources().getString(R.string.error));
                            } else {
                                if (recipientList.getResponseObject() != null) {
                                    if (!recipientList.getResponseObject().isEmpty()) {
                                        rec_beni.setLayoutManager(new LinearLayoutManager(mContext));
                                        // listPPI is built as a separate copy of the response
                                        // list. setListData then points oglistPPI at that copy
                                        // while the search box is empty.
                                        oglistPPI = recipientList.getResponseObject();
                                        listPPI = new ArrayList<>();
                                        listPPI.addAll(oglistPPI);
                                        setListData();
                                    } else {
                                        // An empty or missing recipient list shows the
                                        // no-recipient placeholder and hides the list container.
                                        lnr_nobeni.setVisibility(View.VISIBLE);
                                        rel_beni.setVisibility(View.GONE);
                                    }
                                } else {
                                    lnr_nobeni.setVisibility(View.VISIBLE);
                                    rel_beni.setVisibility(View.GONE);
                                }
                                // rec_beni is made visible even when the placeholder is shown,
                                // which undoes the hiding done in onResume.
                                rec_beni.setVisibility(View.VISIBLE);
                                rec_beni.smoothScrollToPosition(0);
                            }

                        } else {
                            // Outside PPI mode both the outer response code and the inner
                            // ReciListModel code must be 0 before any list is used.
                            RecipientList recipientList = gson.fromJson(data, RecipientList.class);


                            if (recipientList.getResponseCode() != 0) {
                                // Unlike the PPI branch, this shows a generic message and not the
                                // server's description.
                                AppHelper.ShowError(requireActivity(), requireActivity().getResources().getString(R.string.something_went_wrong), requireActivity().getResources().getString(R.string.error));
                            } else {
                                RecipientList.ReciListModel responseObject = recipientList.getResponseObject();
                                // A nonzero inner code or a missing inner object changes neither
                                // placeholder nor list. rec_beni is still made visible below.
                                if (responseObject != null && responseObject.getResponseCode() == 0) {
                                    if (responseObject.getRecipientList() != null) {
                                        if (responseObject.getRecipientList().size() > 0) {
                                            rec_beni.setLayoutManager(new LinearLayoutManager(mContext));
                                            oglist = responseObject.getRecipientList();
                                            for (RecipientList.ReciListModel.obj obj : oglist) {
                                                // Recipients with status "D", in any case, are left
                                                // out of the displayed list. A recipient whose
                                                // status is null is kept.
                                                if (!"D".equalsIgnoreCase(obj.getRecipientStatus())) {
                                                    list.add(obj);
                                                }
                                            }
                                            // oglist now points at this filtered list, so
                                            // later searches only see the entries that were not
                                            // "D".
                                            oglist = list;
                                            setListData();
                                        } else {
                                            lnr_nobeni.setVisibility(View.VISIBLE);
                                            rel_beni.setVisibility(View.GONE);
                                        }
                                    } else {

                                        lnr_nobeni.setVisibility(View.VISIBLE);
                                        rel_beni.setVisibility(View.GONE);
                                    }
                                }
                                rec_beni.setVisibility(View.VISIBLE);
                                rec_beni.smoothScrollToPosition(0);
                            }
                        }
                    } catch (Exception e) {
                        // Any exception while parsing or updating views is recorded to Crashlytics
                        // and logged. No dialog is shown, and the lists stay as reset above. This
                        // includes a failed SenderActivity cast and requireActivity on a detached
                        // fragment.
                        FirebaseCrashlytics.getInstance().recordException(e);
                        AppHelper.showLogs(e.getMessage());
                    }
                }
            }
        }

        @Override
        public void onFail(String response, int hitType) {

            // A non-empty failure text is shown only for the sender-details, getRecipientList and
            // fetchPaypointRecipient hit types. A getYesBankRecipientList failure that carries
            // text shows nothing.
            if (response != null && !response.isEmpty() && getActivity() != null) {
                if (hitType == ApiCollection.Agent.getSenderDetails.getIntValue()) {
                    AppHelper.ShowError(requireActivity(), response, requireActivity().getResources().getString(R.string.dmt_dashBoard));
                } else if (hitType == ApiCollection.Agent.getRecipientList.getIntValue()) {
                    AppHelper.ShowError(requireActivity(), response, requireActivity().getResources().getString(R.string.dmt_dashBoard));
                } else if (hitType == ApiCollection.Agent.fetchPaypointRecipient.getIntValue()) {
                    AppHelper.ShowError(requireActivity(), response, requireActivity().getResources().getString(R.string.dmt_dashBoard));
                }
            } else {
                // A null or empty failure text gets the generic message instead, and only while
                // the fragment is attached.
                if (getActivity() != null)
                    AppHelper.ShowError(requireActivity(), requireActivity().getResources().getString(R.string.something_went_wrong), requireActivity().getResources().getString(R.string.dmt_dashBoard));
            }

        }
    };

    /**
     * Retrying after a connectivity problem reruns onResume, which clears the header and starts
     * the whole load sequence again.
     */
    private final RetryInternet retryInternet = this::onResume;

    /**
     * Toggles the placeholder by the size of the active mode's list. For example, 3 recipients
     * hide the placeholder and show rel_beni, while 0 does the reverse. It then swaps in a new
     * adapter. It returns early when detached, because requireActivity would throw.
     */
    private void setListData() {
        if (getActivity() == null) {
            return;
        }
        int listSize = ((SenderActivity) requireActivity()).isPPI ? listPPI.size() : list.size();
        if (listSize > 0) {
            lnr_nobeni.setVisibility(View.GONE);
            rel_beni.setVisibility(View.VISIBLE);
            rec_beni.setVisibility(View.VISIBLE);
        } else {
            lnr_nobeni.setVisibility(View.VISIBLE);
            rel_beni.setVisibility(View.GONE);
            rec_beni.setVisibility(View.VISIBLE);
        }
        new ArrayList<>();
        // When no search is active, oglist and list become the same object, and so do oglistPPI
        // and listPPI. Search uses oglist as its source.
        if (edt_search.getText().toString().isEmpty()) {
            oglist = list;
            oglistPPI = listPPI;
        }
        // The adapter is built inside the posted Runnable, so it reads list and listPPI when the
        // Runnable runs on the main thread, not when it is posted.
        if (isAdded()) {
            Handler mainHandler = new Handler(Looper.getMainLooper());
            Runnable myRunnable = () -> {
                recAdapter = new RecAdapter(list, getActivity(), bundle, lnr_nobeni, rel_beni, DmtDashBoard.this, listPPI, pb);
                rec_beni.setAdapter(recAdapter);
            };
            mainHandler.post(myRunnable);
        }
    }


    /**
     * viewType 0 opens the payment sheet, 1 forwards to the host as an add-beneficiary step, and 2
     * reloads the sender and shows the transaction bill. Any other value does nothing.
     */
    public void showBottomSheet(int viewType, Bundle passBundle) {

        switch (viewType) {

            case 0:
                Pay_DmtFraag myBottomSheet = Pay_DmtFraag.newInstance();
                myBottomSheet.show(getParentFragmentManager(), "Pay_DmtFraag");
                // setCancelable(false) keeps the sheet open on back press and outside touch, so it
                // closes only through its own actions.
                myBottomSheet.setCancelable(false);
                myBottomSheet.setArguments(passBundle);
                break;
            case 1:
                // verifyClicked is static and set in onCreateView. It is called here without the
                // null check that btn_add_beni uses.
                verifyClicked.veriData(passBundle, 1);
                break;
            case 2:
                // Case 2 reloads only the header. refresh is not set, so once the first list has
                // loaded, the recipient list is redrawn from cache and not fetched again.
                if (((SenderActivity) requireActivity()).isPPI) {
                    setSenderDetail(null);
                } else {
                    callSenderDetailsApi();
                }
                // The bill sheet is opened right away, without waiting for the sender reload to
                // finish.
                TransactionBill transactionBill = TransactionBill.newInstance();
                transactionBill.setCancelable(false);
                transactionBill.show(getParentFragmentManager(), "TransactionBill");
                transactionBill.setArguments(passBundle);
                break;

        }
    }


    /**
     * data is read only outside PPI mode, where it must hold a sender-details JSON reply. PPI mode
     * ignores it and takes the customer from SenderActivity.getCustomerDetails(), which is why
     * callers pass null.
     */
    private void setSenderDetail(String data) {
        if (getActivity() == null) {
            return;
        }
        if (((SenderActivity) requireActivity()).isPPI) {
            DigiKhataCustomerDetailsModel.Customer senderDetailsPPI = ((SenderActivity) requireActivity()).getCustomerDetails();
            // Without a customer or a mobile number, only a toast shows: the header stays blank
            // and no recipients are requested.
            if (senderDetailsPPI != null && senderDetailsPPI.getMobileNumber() != null) {
                mobno.setText(AppHelper.checkvalue(senderDetailsPPI.getMobileNumber()));
                txt_name.setText(AppHelper.checkvalue(senderDetailsPPI.getName()));
                // "sendermob" saved here is read again as the customer mobile in the recipient
                // request below and by the eKYC button.
                SharedPref.setData(requireActivity(), "sendermob", senderDetailsPPI.getMobileNumber());
                SharedPref.setData(requireActivity(), "sendername", senderDetailsPPI.getName());
                // Only the first limit entry whose provider equals "POINT", in any case, fills the
                // three limit rows. If there is no such entry, the rows keep whatever text they
                // already had.
                for (DigiKhataCustomerDetailsModel.LimitInfo limitInfo : senderDetailsPPI.getLimitsinfo()) {
                    if (!limitInfo.getServiceProvider().equalsIgnoreCase("POINT")) {
                        continue;
                    }
                    txt_bcs_heading.setText("Available Limit");
                    txt_bcs.setText(getResources().getString(R.string.amtd_op, AppHelper.getINRCurrencyFormatNoConversion(limitInfo.getRemainingLimit())));
                    ll_total_limit.setVisibility(View.VISIBLE);
                    ll_used_limit.setVisibility(View.VISIBLE);
                    txt_used_limit_heading.setText("Used Limit");
                    txt_used_limit.setText(getResources().getString(R.string.amtd_op, AppHelper.getINRCurrencyFormatNoConversion(limitInfo.getUsedLimit())));
                    txt_total_limit_heading.setText("Total Limit");
                    txt_total_limit.setText(getResources().getString(R.string.amtd_op, AppHelper.getINRCurrencyFormatNoConversion(limitInfo.getTotalLimit())));
                    break;
                }
                rel_info.setVisibility(View.VISIBLE);
                if (refresh) {
                    try {
                        if (getActivity() != null) {
                            // refresh is cleared before posting, so later onResume calls reuse the
                            // loaded list instead of fetching it again.
                            uuid = UUID.randomUUID().toString();
                            refresh = false;
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("transactionType", SharedPref.getData(requireActivity(), "typetype"));
                            jsonObject.put("uuid", uuid);
                            // The agent account is parsed from the JSON stored under "agentacc".
                            // Its mobile number falls back to an empty string when the number or
                            // its response object is missing.
                            AccountModel accountModel = new Gson().fromJson(SharedPref.getData(requireActivity(), "agentacc"), AccountModel.class);
                            String mobileNo = "";
                            if(accountModel.getAccResponseObj()!=null && accountModel.getAccResponseObj().getMobileNumber()!=null){
                                mobileNo = accountModel.getAccResponseObj().getMobileNumber();
                            }
                            // Keeps at most the last 10 characters. For example, "911234567890"
                            // (12 characters) gives substring(2) = "1234567890", and a shorter or
                            // empty string is kept whole.
                            jsonObject.put("mobileNo", mobileNo.substring(Math.max(0, mobileNo.length() - 10)));
                            jsonObject.put("customerMobileNo", SharedPref.getData(requireActivity(), "sendermob"));
                            jsonObject.put("partnerCode", "AGENTV2");
                            jsonObject.put("encRefId", "");

                            ApiHit.launchApiPOST(jsonObject.toString(), ApiCollection.Agent.fetchPaypointRecipient.getIntValue(), ApiCollection.Agent.fetchPaypointRecipient.getStringValue(), requireActivity(), apiHitInterface, retryInternet);
                        }

                    } catch (JSONException e) {
                        FirebaseCrashlytics.getInstance().recordException(e);
                        AppHelper.showLogs(e.getMessage());
                    }

                } else {
                    setListData();
                }
            } else {
                AppHelper.ShowToast(requireActivity(), "Sender details not found");
            }
        } else {
            SenderDetailsAgent senderDetails = new Gson().fromJson(data, SenderDetailsAgent.class);
            // A nonzero response code shows a generic error and leaves the header blank. No
            // recipient request is made.
            if (senderDetails.getResponseCode() != 0) {
                AppHelper.ShowError(requireActivity(), requireActivity().getResources().getString(R.string.something_went_wrong), requireActivity().getResources().getString(R.string.error));

            } else {
                SenderDetailsAgent.SenderObj senderObjagent = senderDetails.getResponseObject();
                // The sender object is stored in the shared bundle, which the adapter and the host
                // receive.
                bundle.putSerializable("SenderDetailsAgent", senderObjagent);
                mobno.setText(AppHelper.checkvalue(senderObjagent.getSenderMobileNumber()));
                txt_name.setText(AppHelper.checkvalue(senderObjagent.getSenderName()));
                SharedPref.setData(requireActivity(), "sendermob", senderObjagent.getSenderMobileNumber());
                SharedPref.setData(requireActivity(), "sendername", senderObjagent.getSenderName());
                // The available limit is always written. The used and total limits are written
                // only when nonzero, so a zero leaves the text from an earlier load in place,
                // because onResume does not clear these fields.
                txt_bcs_heading.setText("Available Limit");
                txt_bcs.setText(getResources().getString(R.string.amtd_op, AppHelper.getINRCurrencyFormat(senderObjagent.getAvailableLimit())));
                if (senderObjagent.getUsedLimit() != 0) {
                    txt_used_limit_heading.setText("Used Limit");
                    txt_used_limit.setText(getResources().getString(R.string.amtd_op, AppHelper.getINRCurrencyFormat(senderObjagent.getUsedLimit())));
                }
                if (senderObjagent.getTotalLimit() != 0) {
                    txt_total_limit_heading.setText("Total Limit");
                    txt_total_limit.setText(getResources().getString(R.string.amtd_op, AppHelper.getINRCurrencyFormat(senderObjagent.getTotalLimit())));
                }
                rel_info.setVisibility(View.VISIBLE);
                if (refresh) {
                    try {
                        if (getActivity() != null) {
                            uuid = UUID.randomUUID().toString();
                            refresh = false;
                            JSONObject jsonObject = new JSONObject();
                            // The request carries the sender mobile just saved to SharedPref, the
                            // transaction type and a fresh uuid.
                            jsonObject.put("senderMobileNumber", SharedPref.getData(requireActivity(), "sendermob"));
                            jsonObject.put("transactionType", SharedPref.getData(requireActivity(), "typetype"));
                            jsonObject.put("uuid", uuid);
                            // For Yes Bank, only the Yes Bank list request goes out.
                            if (((SenderActivity) getActivity()).isYesBankDMT) {
                                ApiHit.launchApiPOST(jsonObject.toString(), ApiCollection.Agent.getYesBankRecipientList.getIntValue(), ApiCollection.Agent.getYesBankRecipientList.getStringValue(), requireActivity(), apiHitInterface, retryInternet);
                            } else if (((SenderActivity) getActivity()).isPPI) {
                                AccountModel accountModel = new Gson().fromJson(SharedPref.getData(requireActivity(), "agentacc"), AccountModel.class);
                                String mobileNo = "";
                                if(accountModel.getAccResponseObj()!=null && accountModel.getAccResponseObj().getMobileNumber()!=null){
                                    mobileNo = accountModel.getAccResponseObj().getMobileNumber();
                                }
                                jsonObject.put("mobileNo", mobileNo.substring(Math.max(0, mobileNo.length() - 10)));
                                jsonObject.put("customerMobileNo", SharedPref.getData(requireActivity(), "sendermob"));
                                jsonObject.put("partnerCode", "AGENTV2");
                                jsonObject.put("encRefId", "");
                                ApiHit.launchApiPOST(jsonObject.toString(), ApiCollection.Agent.fetchPaypointRecipient.getIntValue(), ApiCollection.Agent.fetchPaypointRecipient.getStringValue(), requireActivity(), apiHitInterface, retryInternet);
                            } else {
                                // This is the default recipient-list request for modes that are
                                // not Yes Bank.
                                ApiHit.launchApiPOST(jsonObject.toString(), ApiCollection.Agent.getRecipientList.getIntValue(), ApiCollection.Agent.getRecipientList.getStringValue(), requireActivity(), apiHitInterface, retryInternet);
                            }
                        }

                    } catch (JSONException e) {
                        FirebaseCrashlytics.getInstance().recordException(e);
                        AppHelper.showLogs(e.getMessage());
                    }

                } else {
                    setListData();
                }
            }
        }

    }

    /**
     * Casts the host to VerifyClicked and AddBeniFrag.OtpSend, so a host that does not implement
     * them throws ClassCastException here. init must run before apply, because apply attaches
     * listeners to the views that init binds.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.send_money, container, false);

        AppHelper.showLogs(DmtDashBoard.class.getCanonicalName() + " open");
        FirebaseApp.initializeApp(requireContext());
        mContext = requireContext();

        verifyClicked = ((VerifyClicked) getActivity());
        buttonClicked = ((AddBeniFrag.OtpSend) getActivity());

        init(view);

        apply();

        return view;

    }

    /**
     * Builds a first, empty RecAdapter so that the search watcher, which also fires on onResume's
     * setText(""), always has an adapter to filter, even before any list has loaded.
     */
    private void apply() {

        txt_type.setText(SharedPref.getData(requireActivity(), "typetype"));
        recAdapter = new RecAdapter(list, getActivity(), bundle, lnr_nobeni, rel_beni, DmtDashBoard.this, listPPI, pb);

        // The cross icon acts as a back press on the host activity.
        img_cross.setOnClickListener(v -> requireActivity().onBackPressed());

        btn_add_beni.setOnClickListener(v -> {
            // Setting refresh makes the next setSenderDetail, usually on the following onResume,
            // fetch the recipient list again so that a newly added recipient appears.
            refresh = true;
            if (verifyClicked != null)
                verifyClicked.veriData(bundle, 1);
        });

        btn_refund.setOnClickListener(v -> {
            // The refund flow is handed to the host as viewType 2, followed by the transition
            // animation.
            verifyClicked.veriData(bundle, 2);
            AppHelper.newActAnim(requireActivity());
        });

        // The eKYC button is shown only in Yes Bank mode, and its listener checks the flag again
        // before it acts.
        if (((SenderActivity) requireActivity()).isYesBankDMT) {
            btn_ekyc.setVisibility(View.VISIBLE);
        } else {
            btn_ekyc.setVisibility(View.GONE);
        }
        btn_ekyc.setOnClickListener(v -> {
            if (((SenderActivity) getActivity()).isYesBankDMT) {
                Bundle bundle = new Bundle();
                // The sender mobile from SharedPref goes to Nav_activity inside a nested bundle
                // under "customerMobileNum", together with an int "type" extra.
                bundle.putSerializable("customerMobileNum", SharedPref.getData(requireActivity(), "sendermob"));
                startActivity(new Intent(requireActivity(), Nav_activity.class).putExtra("type", 42).putExtra("bundle", bundle));
                AppHelper.newActAnim(requireActivity());
            }
        });
        edt_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty query points the shown list back at the source list, which is the same
                // object and not a copy. Any other query keeps the entries whose name contains it,
                // ignoring case, and skips null entries and null names. For example, "ra" matches
                // both "Ravi" and "Kiran".
                if (((SenderActivity) requireActivity()).isPPI) {
                    if (s.toString().equalsIgnoreCase("")) {
                        listPPI = new ArrayList<>();
                        listPPI = oglistPPI;
                    } else {
                        listPPI = new ArrayList<>();
                        for (DigiKhataRecipientList.Recipient item : oglistPPI) {
                            if (item != null && item.getName() != null)
                                if (item.getName().toLowerCase().contains(s.toString().toLowerCase())) {
                                    listPPI.add(item);
                                }
                        }
                    }
                    // Only the placeholder is toggled here. rel_beni keeps its visibility, and the
                    // adapter receives the filtered list.
                    if (listPPI.isEmpty()) {
                        lnr_nobeni.setVisibility(View.VISIBLE);
                    } else {
                        lnr_nobeni.setVisibility(View.GONE);
                    }
                    recAdapter.filterPPI(listPPI);
                } else {
                    if (s.toString().equalsIgnoreCase("")) {
                        list = new ArrayList<>();
                        list = oglist;
                    } else {
                        list = new ArrayList<>();
                        for (RecipientList.ReciListModel.obj item : oglist) {
                            if (item != null && item.getRecipientName() != null)
                                if (item.getRecipientName().toLowerCase().contains(s.toString().toLowerCase())) {

                                    list.add(item);
                                }
                        }
                    }

                    if (list.isEmpty()) {
                        lnr_nobeni.setVisibility(View.VISIBLE);
                    } else {
                        lnr_nobeni.setVisibility(View.GONE);
                    }
                    recAdapter.filter(list);
                }

            }
        });

    }


    /**
     * Binds every view field. Each later method uses these views, so this must run before apply
     * and before onResume.
     */
    private void init(View view) {
        txt_type = view.findViewById(R.id.txt_type);
        rel_info = view.findViewById(R.id.rel_info);
        mobno = view.findViewById(R.id.mobno);
        txt_name = view.findViewById(R.id.txt_name);
        txt_bcs_heading = view.findViewById(R.id.txt_bcs_heading);
        txt_bcs = view.findViewById(R.id.txt_bcs);
        txt_used_limit_heading = view.findViewById(R.id.txt_used_limit_heading);
        txt_used_limit = view.findViewById(R.id.txt_used_limit);
        txt_total_limit_heading = view.findViewById(R.id.txt_total_limit_heading);
        txt_total_limit = view.findViewById(R.id.txt_total_limit);
        edt_search = view.findViewById(R.id.edt_search);
        lnr_nobeni = view.findViewById(R.id.lnr_nobeni);
        ll_total_limit = view.findViewById(R.id.ll_total_limit);
        ll_used_limit = view.findViewById(R.id.ll_used_limit);
        rel_beni = view.findViewById(R.id.rel_beni);
        btn_add_beni = view.findViewById(R.id.btn_add_beni);
        btn_refund = view.findViewById(R.id.btn_refund);
        btn_ekyc = view.findViewById(R.id.btn_ekyc);
        rec_beni = view.findViewById(R.id.rec_beni);
        img_cross = view.findViewById(R.id.img_cross);
        pb = view.findViewById(R.id.pb);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Blanks the name, mobile and search box, and hides the list and info panel until a reply
     * arrives. It then starts a load: in PPI mode directly from the activity's data, otherwise
     * with a sender-details request. retryInternet also runs this method.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() != null) {
            mobno.setText("");
            txt_name.setText("");
            edt_search.setText("");
            rec_beni.setVisibility(View.GONE);
            rel_info.setVisibility(View.GONE);

            if (((SenderActivity) requireActivity()).isPPI) {
                setSenderDetail(null);
            } else {
                callSenderDetailsApi();
            }
        }
    }

    /**
     * A fresh uuid is used for each call. The reply arrives in apiHitInterface and goes to
     * setSenderDetail, which may then request the recipient list.
     */
    private void callSenderDetailsApi() {
        try {
            uuid = UUID.randomUUID().toString();
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("senderMobileNumber", SharedPref.getData(requireActivity(), "sendermob"));
            jsonObject.put("uuid", uuid);
            jsonObject.put("transactionType", SharedPref.getData(requireActivity(), "typetype"));
            ApiHit.launchApiPOST(jsonObject.toString(), ApiCollection.Agent.getSenderDetails.getIntValue(), ApiCollection.Agent.getSenderDetails.getStringValue(), requireActivity(), apiHitInterface, retryInternet);
        } catch (JSONException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            AppHelper.showLogs(e.getMessage());
        }

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void passStatus(Bundle passBundle) {

        showBottomSheet(2, passBundle);
    }

    /**
     * The host activity's contract: viewType 1 comes from the add-beneficiary button and
     * showBottomSheet case 1, and viewType 2 comes from the refund button.
     */
    public interface VerifyClicked {
        void veriData(Bundle passBundle, int viewType);
    }


}
