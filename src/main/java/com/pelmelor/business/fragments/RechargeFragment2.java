/*
 * Runs one recharge form whose fields depend on the "type" argument. onCreateView fires the
 * operator, circle (prepaid only) and balance requests, and every reply returns through
 * apiHitInterface, keyed by the request's int code, to fill the operator lists, the circle list,
 * the wallet spinner or the plan dialog. Taps on an operator row, the wallet spinner and the
 * amount field set operatorId, walletID, selectedWalletBalance and the amount, which proceed
 * checks before posting the recharge. A successful recharge triggers a fresh balance request.
 */
package com.pelmelor.business.fragments;

import android.app.Dialog;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.pelmelor.business.R;
import com.pelmelor.business.Utils.ApiCollection;
import com.pelmelor.business.Utils.ApiHit;
import com.pelmelor.business.Utils.AppHelper;
import com.pelmelor.business.Utils.DatabaseHelper;
import com.pelmelor.business.Utils.EnglishNumberToWords;
import com.pelmelor.business.adapter.OperatorAdapter;
import com.pelmelor.business.adapter.OperatorListAdapter;
import com.pelmelor.business.databinding.ActivityRechargeBinding;
import com.pelmelor.business.databinding.OperatorShowBinding;
import com.pelmelor.business.databinding.ViewPlanDialogBinding;
import com.pelmelor.business.interfacee.ApiHitInterface;
import com.pelmelor.business.interfacee.RetryInternet;
import com.pelmelor.business.model.GetBalanceAgent;
import com.pelmelor.business.model.NotiModel;
import com.pelmelor.business.model.PlanData;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

/**
 * Mobile prepaid, postpaid and DTH recharge (Nav_activity type 7, argument "type": PREPAID,
 * POSTPAID or DTH). The operators of the type are listed; prepaid asks for the circle, prepaid and
 * DTH can pick the amount from the operator's plans; the recharge is paid from the chosen wallet.
 */
public class RechargeFragment2 extends Fragment {

    private ActivityRechargeBinding binding;
    /**
     * Read from the arguments with PREPAID as default, compared case-insensitively everywhere, and
     * sent as given in the operator and recharge requests.
     */
    private String type;
    /**
     * Filled together from the operator reply, so index i in operatorIds and operatorNames is row
     * i of the list; both must be cleared and appended in step.
     */
    private final List<String> operatorIds = new ArrayList<>();
    private final List<String> operatorNames = new ArrayList<>();
    /**
     * Created only when the operator reply arrives, so rows, and therefore row clicks that use it,
     * exist only after it is set.
     */
    private OperatorListAdapter operatorListAdapter;
    /**
     * Empty until an operator row is tapped; the plan button and proceed both stop while it is
     * empty.
     */
    private String operatorId = "";
    /**
     * Wallets in spinner order, with null ids and UtilityWallet left out, so a spinner position
     * indexes this list directly.
     */
    private final List<GetBalanceAgent.BalObj.Obj1> wallets = new ArrayList<>();
    /**
     * Empty until a balance reply fills the spinner; proceed refuses to send while it is empty.
     */
    private String walletID = "";
    /**
     * Balance of the chosen wallet in rupees (the balance reply is in paise).
     */
    private double selectedWalletBalance = 0;
    /**
     * Kept in a field so the row click inside the plan adapter can dismiss it.
     */
    private Dialog planDialog;
    /**
     * Time of the last accepted proceed tap on the elapsedRealtime clock; starting at 0 lets the
     * first tap through.
     */
    private long mLastClickTime = 0;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = ActivityRechargeBinding.inflate(inflater, container, false);
        AppHelper.showLogs(RechargeFragment2.class.getCanonicalName() + " open");
        type = requireArguments().getString("type", "PREPAID");
        boolean dth = "DTH".equalsIgnoreCase(type);
        // A type other than DTH or POSTPAID gets the prepaid title and a mobile field, but the
        // circle is hidden, the plan button shows, and no circle list is requested.
        binding.txtTitle.setText("DTH".equalsIgnoreCase(type) ? getString(R.string.dth)
                : "POSTPAID".equalsIgnoreCase(type) ? getString(R.string.mobile_postpaid) : getString(R.string.mobile_prepaid));
        // DTH takes a subscriber id instead of a mobile number; proceed reads whichever of the two
        // fields the type shows.
        binding.edtMob.setVisibility(dth ? View.GONE : View.VISIBLE);
        binding.edtSubId.setVisibility(dth ? View.VISIBLE : View.GONE);
        // Only prepaid plans depend on the circle; a postpaid bill has no plans to pick.
        binding.relCircle.setVisibility("PREPAID".equalsIgnoreCase(type) ? View.VISIBLE : View.GONE);
        binding.autoCircle.setVisibility("PREPAID".equalsIgnoreCase(type) ? View.VISIBLE : View.GONE);
        binding.txtViewPlan.setVisibility("POSTPAID".equalsIgnoreCase(type) ? View.GONE : View.VISIBLE);
        binding.txtOperatorMsg.setText(getString(R.string.select_operator));

        // Only the first stored notice of type "Recharge" is shown above the form; with none the
        // banner is hidden.
        ArrayList<NotiModel> notices = new DatabaseHelper(requireActivity()).getNotiByTtypeList("Recharge");
        if (notices.size() > 0) {
            binding.txtNotiMsg.setText(notices.get(0).getMessage());
            binding.txtNotiMsg.setVisibility(View.VISIBLE);
        } else {
            binding.txtNotiMsg.setVisibility(View.GONE);
        }

        binding.imgCross.setOnClickListener(v -> requireActivity().onBackPressed());
        binding.edtAmt.addTextChangedListener(amountWatcher);
        // The clicked position indexes operatorIds and operatorNames. The icon file is the
        // operator name lowercased with spaces turned to underscores, so "Airtel Digital TV" asks
        // for airtel_digital_tv.png. Caching is off, so each tap loads it again.
        binding.operatorListView.setOnItemClickListener((parent, view, position, id) -> {
            operatorListAdapter.setSelectedPosition(position);
            operatorId = operatorIds.get(position);
            binding.txtOperatorMsg.setText(operatorNames.get(position));
            Glide.with(requireActivity()).load("https://www.operator-icons.example/img/services/"
                            + operatorNames.get(position).toLowerCase().replaceAll(" ", "_") + ".png")
                    .placeholder(R.drawable.appicon).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)
                    .into(binding.imgOperator);
        });
        binding.spnrWalllet.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                walletID = wallets.get(position).getWalletID();
                // This rupee value is what proceed compares the typed amount against.
                selectedWalletBalance = wallets.get(position).getBalance() / 100;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // Plans need a chosen operator. The request also carries the circle text, which is empty
        // when the circle field is hidden or untouched, and a fresh uuid.
        binding.txtViewPlan.setOnClickListener(v -> {
            if (operatorId.isEmpty()) {
                AppHelper.ShowInfo(requireActivity(), getString(R.string.select_operator), binding.txtTitle.getText().toString());
                return;
            }
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("operatorId", operatorId);
                jsonObject.put("circle", binding.autoCircle.getText().toString().trim());
                jsonObject.put("uuid", UUID.randomUUID().toString());
            } catch (JSONException e) {
                AppHelper.showLogs(e.getMessage());
            }
            // Blocks input behind the progress view. The reply handlers call AppHelper.touch on
            // any failure and on any non-empty success while the fragment is still added.
            AppHelper.donttouch(requireActivity(), binding.pb.getRoot());
            ApiHit.launchApiPOST(jsonObject.toString(), ApiCollection.Recharge.planlist.getIntValue(),
                    ApiCollection.Recharge.planlist.getStringValue(), requireActivity(), apiHitInterface, retryInternet);
        });
        binding.btnProceed.setOnClickListener(v -> {
            // A second tap within a second is ignored, so one recharge is not sent twice.
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();
            proceed();
        });

        // Startup requests: operators for the type, circles for prepaid only, and balances. All
        // three answer through apiHitInterface; input is blocked once, and the first reply to
        // arrive releases it.
        JSONObject operators = new JSONObject();
        try {
            operators.put("type", type);
            operators.put("uuid", UUID.randomUUID().toString());
        } catch (JSONException e) {
            AppHelper.showLogs(e.getMessage());
        }
        AppHelper.donttouch(requireActivity(), binding.pb.getRoot());
        ApiHit.launchApiPOST(operators.toString(), ApiCollection.Recharge.getrechargeOperatorView.getIntValue(),
                ApiCollection.Recharge.getrechargeOperatorView.getStringValue(), requireActivity(), apiHitInterface, retryInternet);
        if ("PREPAID".equalsIgnoreCase(type)) {
            ApiHit.launchApiPOST("{}", ApiCollection.Recharge.circleList.getIntValue(),
                    ApiCollection.Recharge.circleList.getStringValue(), requireActivity(), apiHitInterface, retryInternet);
        }
        ApiHit.launchApiPOST("", ApiCollection.Wb.getBalance.getIntValue(), ApiCollection.Wb.getBalance.getStringValue(),
                requireActivity(), apiHitInterface, retryInternet);
        return binding.getRoot();
    }

    /**
     * Checks operator, number, amount and wallet balance, then sends the recharge.
     */
    private void proceed() {
        // Checks run in the order operator, number, amount, wallet, balance, and the first that
        // fails shows its message and stops. Example: with 100 rupees in the chosen wallet, an
        // amount of 150 passes the first four checks and stops at the balance check.
        boolean dth = "DTH".equalsIgnoreCase(type);
        String number = dth ? String.valueOf(binding.edtSubId.getText()).trim() : String.valueOf(binding.edtMob.getText()).trim();
        String amount = String.valueOf(binding.edtAmt.getText()).trim();
        if (operatorId.isEmpty()) {
            AppHelper.ShowInfo(requireActivity(), getString(R.string.select_operator), binding.txtTitle.getText().toString());
            return;
        }
        // DTH only needs a non-empty subscriber id, while a mobile number must pass
        // AppHelper.validMob.
        if (dth && number.isEmpty()) {
            binding.edtSubId.setError(getString(R.string.enter_subscriber_id));
            return;
        }
        if (!dth && !AppHelper.validMob(number)) {
            binding.edtMob.setError(getString(R.string.validmo));
            return;
        }
        // An amount of 0 or below is rejected; the request later carries the trimmed text, not the
        // parsed number.
        if (amount.isEmpty() || Double.parseDouble(amount) <= 0) {
            binding.edtAmt.setError(getString(R.string.addamt));
            return;
        }
        if (walletID.isEmpty()) {
            AppHelper.ShowInfo(requireActivity(), getString(R.string.select_wallet), binding.txtTitle.getText().toString());
            return;
        }
        // Both sides are in rupees: the wallet balance was divided by 100 when it was chosen.
        if (selectedWalletBalance < Double.parseDouble(amount)) {
            AppHelper.ShowInfo(requireActivity(), getString(R.string.insufficient_amount), "Alert");
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("operatorId", operatorId);
            jsonObject.put("type", type);
            jsonObject.put("number", number);
            // The circle is sent for every type, but only the prepaid circle request ever fills
            // this field's choices.
            jsonObject.put("circle", binding.autoCircle.getText().toString().trim());
            jsonObject.put("amount", amount);
            jsonObject.put("walletId", walletID);
            jsonObject.put("uuid", UUID.randomUUID().toString());
        } catch (JSONException e) {
            AppHelper.showLogs(e.getMessage());
        }
        AppHelper.donttouch(requireActivity(), binding.pb.getRoot());
        ApiHit.launchApiPOST(jsonObject.toString(), ApiCollection.Recharge.rechargerequestprocess.getIntValue(),
                ApiCollection.Recharge.rechargerequestprocess.getStringValue(), requireActivity(), apiHitInterface, retryInternet);
    }

    private final TextWatcher amountWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Only 1 to 7 plain digits are spelled out, which keeps Integer.parseInt in range.
            // "150" is spelled, while "12.5", "12345678" or an empty field clear the words.
            String text = s.toString().trim();
            binding.txtFundedAmtInWrds.setText(text.matches("[0-9]{1,7}") ? EnglishNumberToWords.convert(Integer.parseInt(text)) : "");
        }
    };

    /**
     * Fills the wallet spinner from a balance reply; the UtilityWallet is not offered.
     */
    private void setBalanceUI(String response) {
        GetBalanceAgent model = new Gson().fromJson(response, GetBalanceAgent.class);
        // A non-zero responseCode or missing responseObject returns early, leaving the spinner and
        // the chosen wallet as they were.
        if (model.getResponseCode() != 0 || model.getResponseObject() == null) return;
        wallets.clear();
        List<String> labels = new ArrayList<>();
        for (GetBalanceAgent.BalObj.Obj1 w : model.getResponseObject().getBalances()) {
            if (w.getWalletID() == null || "UtilityWallet".equalsIgnoreCase(w.getWalletID())) continue;
            wallets.add(w);
            labels.add(w.getWalletName() + " - " + getString(R.string.ruppee) + " " + AppHelper.getINRCurrencyFormat(w.getBalance()));
        }
        // Label i describes wallets entry i, which the spinner listener relies on.
        binding.spnrWalllet.setAdapter(new ArrayAdapter<>(requireActivity(), R.layout.simple_dropdown_item_line, labels));
        if (!wallets.isEmpty()) {
            // Sets the same fields as the spinner listener, so the first wallet is chosen without
            // a tap. A refresh after a recharge therefore resets the choice to the first wallet.
            binding.spnrWalllet.setSelection(0);
            walletID = wallets.get(0).getWalletID();
            selectedWalletBalance = wallets.get(0).getBalance() / 100;
        }
    }

    /**
     * Lists the plans; tapping one puts its amount in the amount field.
     */
    private void showPlans(List<PlanData> plans) {
        ViewPlanDialogBinding dialogBinding = ViewPlanDialogBinding.inflate(getLayoutInflater());
        // A new dialog is built for each plan reply and replaces the one held in planDialog.
        planDialog = new Dialog(requireActivity());
        planDialog.setContentView(dialogBinding.getRoot());
        dialogBinding.rec.setLayoutManager(new LinearLayoutManager(requireActivity()));
        dialogBinding.rec.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(OperatorShowBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false).getRoot()) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                OperatorShowBinding row = OperatorShowBinding.bind(holder.itemView);
                PlanData plan = plans.get(position);
                // Rows reuse the operator row layout, with its operator parts hidden and its plan
                // part shown.
                row.lnrSelect.setVisibility(View.GONE);
                row.imgOp.setVisibility(View.GONE);
                row.txtOpname.setVisibility(View.GONE);
                row.relPlans.setVisibility(View.VISIBLE);
                row.txtRechargeAmt.setText(getString(R.string.ruppee) + " " + AppHelper.getINRCurrencyFormatNoConversion(plan.getAmount()));
                row.txtRDesc.setText(plan.getDescription());
                row.txtRValid.setText(plan.getValidity());
                row.txtType.setText(plan.getPlanName());
                holder.itemView.setOnClickListener(v -> {
                    // The amount is cast to long, so the field gets whole rupees with no decimal
                    // point; the amount watcher then spells it out.
                    binding.edtAmt.setText(String.valueOf((long) plan.getAmount()));
                    planDialog.dismiss();
                });
            }

            @Override
            public int getItemCount() {
                return plans.size();
            }
        });
        planDialog.show();
    }

    private final ApiHitInterface apiHitInterface = new ApiHitInterface() {
        @Override
        public void onSuccess(String response, int code) {
            // Empty replies, and replies arriving after the fragment has left its activity, are
            // dropped before requireActivity could throw.
            if (response == null || response.isEmpty() || !isAdded()) return;
            AppHelper.touch(requireActivity(), binding.pb.getRoot());
            try {
                JSONObject json = new JSONObject(response);
                // Balance replies skip the generic responseCode check, because setBalanceUI checks
                // the code itself and returns quietly on failure.
                if (code == ApiCollection.Wb.getBalance.getIntValue()) {
                    setBalanceUI(response);
                    return;
                }
                // A missing responseCode reads as -1, so it is treated as a failure and its
                // responseDescription is shown.
                if (json.optInt("responseCode", -1) != 0) {
                    AppHelper.ShowError(requireActivity(), json.optString("responseDescription"), binding.txtTitle.getText().toString());
                    return;
                }
                if (code == ApiCollection.Recharge.getrechargeOperatorView.getIntValue()) {
                    // Each operator entry needs operatorId and operatorName. A missing one throws
                    // JSONException and shows the generic error, and the lists keep the entries
                    // added before it.
                    JSONArray list = json.getJSONArray("responseObject");
                    operatorIds.clear();
                    operatorNames.clear();
                    for (int i = 0; i < list.length(); i++) {
                        operatorIds.add(list.getJSONObject(i).getString("operatorId"));
                        operatorNames.add(list.getJSONObject(i).getString("operatorName"));
                    }
                    operatorListAdapter = new OperatorListAdapter(requireActivity(), R.layout.operator_layout, operatorNames);
                    binding.operatorListView.setAdapter(operatorListAdapter);
                } else if (code == ApiCollection.Recharge.circleList.getIntValue()) {
                    JSONArray list = json.getJSONArray("responseObject");
                    List<String> circles = new ArrayList<>();
                    // Circles arrive as a plain array of strings.
                    for (int i = 0; i < list.length(); i++) circles.add(list.getString(i));
                    binding.autoCircle.setAdapter(new OperatorAdapter(requireActivity(), R.layout.operator_layout, circles));
                } else if (code == ApiCollection.Recharge.planlist.getIntValue()) {
                    // Gson maps the responseObject array onto PlanData.
                    showPlans(Arrays.asList(new Gson().fromJson(json.getJSONArray("responseObject").toString(), PlanData[].class)));
                } else if (code == ApiCollection.Recharge.rechargerequestprocess.getIntValue()) {
                    AppHelper.ShowSuccessBack(requireActivity(), json.optString("responseDescription"), getString(R.string.success));
                    // Refreshes the balances so the spinner shows the new amounts.
                    ApiHit.launchApiPOST("", ApiCollection.Wb.getBalance.getIntValue(), ApiCollection.Wb.getBalance.getStringValue(),
                            requireActivity(), apiHitInterface, retryInternet);
                }
            } catch (JSONException e) {
                AppHelper.showLogs(e.getMessage());
                // Malformed JSON, or a reply missing a required key, ends here with the generic
                // error under the screen title.
                AppHelper.ShowError(requireActivity(), getString(R.string.something_went_wrong), binding.txtTitle.getText().toString());
            }
        }

        @Override
        public void onFail(String error, int code) {
            if (!isAdded()) return;
            // Failures also release the input block and show the error text under the screen
            // title.
            AppHelper.touch(requireActivity(), binding.pb.getRoot());
            AppHelper.ShowError(requireActivity(), error, binding.txtTitle.getText().toString());
        }
    };

    private final RetryInternet retryInternet = () -> {
    };
}
