/*
 * Shows a dashboard with the agent's first wallet name and balance, plus tiles that open report,
 * settlement, employee and agent-locator screens. onCreateView inflates the layout and wires the
 * tile clicks in init. apply then hides the host's reload_money menu item and posts a getBalance
 * request. Every reply arrives in the shared apiHitInterface, which routes on apiType: a balance
 * reply with code zero is cached in SharedPref under getBalance_res and rendered by setBalanceUI.
 * The pincode dialog posts an agent-locator request through the same callback, and apply needs the
 * activity field set in onAttach to be a HomeActivityAgent.
 */
package com.pelmelor.business.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.pelmelor.business.R;
import com.pelmelor.business.Utils.ApiCollection;
import com.pelmelor.business.Utils.ApiHit;
import com.pelmelor.business.Utils.AppHelper;
import com.pelmelor.business.Utils.SharedPref;
import com.pelmelor.business.activity.HomeActivityAgent;
import com.pelmelor.business.activity.Nav_activity;
import com.pelmelor.business.interfacee.ApiHitInterface;
import com.pelmelor.business.interfacee.RetryInternet;
import com.pelmelor.business.model.AgentInfoModel;
import com.pelmelor.business.model.GetBalanceAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class BPCLFrag extends Fragment {
    /**
     * View handed to AppHelper.donttouch and AppHelper.touch, which bracket the network work in
     * this fragment.
     */
    private View pb;
    private List<Integer> bannerimg = new ArrayList<>();
    private String uuid = "";
    private String walletID = "";
    /**
     * Host captured in onAttach; the click handlers and apply read it, relying on onAttach having
     * run before onCreateView.
     */
    private Activity activity;
    private TextView walletName, walletValue,txt_load;
    /**
     * Replaced wholesale by each successful balance parse, and only its first element is ever
     * displayed.
     */
    private List<GetBalanceAgent.BalObj.Obj1> arrayList = new ArrayList<>();
    private List<GetBalanceAgent.BalObj.Obj1> debitarrayList = new ArrayList<>();
    private Dialog dialog;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.bpcldashboard, container, false);
        // Initialises Firebase so that the Crashlytics call in the pincode dialog's error path has
        // an app to report to.
        FirebaseApp.initializeApp(requireContext());

        // init must run before apply so that walletName and walletValue are bound before any
        // balance reply can be rendered into them.
        init(root);
        apply(root);

        return root;


    }

    private void apply(View root) {
        ((HomeActivityAgent)activity).btm_nav.getMenu().findItem(R.id.reload_money).setVisible(false);
        // Sends an empty body; the int value of getBalance is what onSuccess later matches to pick
        // the balance branch.
        ApiHit.launchApiPOST("", ApiCollection.Wb.getBalance.getIntValue(), ApiCollection.Wb.getBalance.getStringValue(), requireActivity(), apiHitInterface, retryInternet);
    }

    private void init(View root) {
        pb=root.findViewById(R.id.pb);
        txt_load=root.findViewById(R.id.txt_load);

        // The three report tiles all open Nav_activity with type 18 and differ only in the pg
        // string placed inside a nested bundle.
        root.findViewById(R.id.rel_all_bpcl_transaction_report).setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("pg","bpcl");
            activity.startActivity(new Intent(activity, Nav_activity.class).putExtra("type", 18).putExtra("bundle",bundle));
            AppHelper.newActAnim(activity);
        });
        root.findViewById(R.id.rel_bpcl_cashcollection_report).setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("pg","bpcl_cash_collection");
            activity.startActivity(new Intent(activity, Nav_activity.class).putExtra("type", 18).putExtra("bundle",bundle));
            AppHelper.newActAnim(activity);
        });
        root.findViewById(R.id.rel_bpcl_upi_cashcollection_report).setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("pg","bpcl_upi_cash_collection");
            activity.startActivity(new Intent(activity, Nav_activity.class).putExtra("type", 18).putExtra("bundle",bundle));
            AppHelper.newActAnim(activity);
        });
        root.findViewById(R.id.rel_aeps_settlement).setOnClickListener(v -> {
            // Settlement opens Nav_activity with type 4 and the isBPCL flag, with no nested
            // bundle.
            startActivity(new Intent(activity, Nav_activity.class).putExtra("type", 4).putExtra("isBPCL",true));
            AppHelper.newActAnim(activity);
        });
        root.findViewById(R.id.rel_agent_locator).setOnClickListener(v -> {
            // Swaps AgentLocatorFragment into the parent's frame container and adds the change to
            // the back stack, so Back returns to this dashboard.
            getParentFragmentManager().beginTransaction().replace(R.id.frame,new AgentLocatorFragment()).addToBackStack(null).commit();
        });
        root.findViewById(R.id.rel_manage_employee).setOnClickListener(v -> {
            startActivity(new Intent(activity, Nav_activity.class).putExtra("type", 39));
            AppHelper.newActAnim(activity);
        });

        walletName = root.findViewById(R.id.tv_wallet_name);
        walletValue = root.findViewById(R.id.tv_wallet_value);

        // Tile icons are local drawables loaded through Glide.
        Glide.with(requireActivity()).load(R.drawable.report).into((ImageView) root.findViewById(R.id.iv_allbpcltransaction));
        Glide.with(requireActivity()).load(R.drawable.report).into((ImageView) root.findViewById(R.id.iv_bpclcashcollection));
        Glide.with(requireActivity()).load(R.drawable.report).into((ImageView) root.findViewById(R.id.iv_bpclupicashcollection));
        Glide.with(requireActivity()).load(R.drawable.settlementt).into((ImageView) root.findViewById(R.id.t18));





    }


    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }


    /**
     * Parses a balance JSON and shows the first wallet. A non-zero response code or an empty
     * balance list leaves the views unchanged. For example, a first balance of walletName Main and
     * balance 1500 sets the name to Main and the value to "₹ " followed by AppHelper's INR
     * formatting of 1500.0.
     */
    private void setBalanceUI(String agentDataResponse) {
        if (agentDataResponse != null && !agentDataResponse.isEmpty()) {
            final Gson gson = new Gson();
            GetBalanceAgent balanceAgent = gson.fromJson(agentDataResponse, GetBalanceAgent.class);
            if (balanceAgent != null) {
                if (balanceAgent.getResponseCode() == 0) {
                    // The two fresh lists are created and then arrayList is immediately replaced
                    // by the parsed balances; debitarrayList stays empty.
                    arrayList = new ArrayList<>();
                    debitarrayList = new ArrayList<>();
                    arrayList = balanceAgent.getResponseObject().getBalances();
                    if (arrayList.size()>0){
                        walletName.setText(arrayList.get(0).getWalletName());
                        // The balance is unboxed through doubleValue, so a balance entry without a
                        // balance value throws NullPointerException here.
                        walletValue.setText("₹ "+AppHelper.getINRCurrencyFormat(arrayList.get(0).getBalance().doubleValue()));
                        return;
                    }

                }
            }
        } else {
            // Null or empty input sends a fresh getBalance request through the same callback
            // instead of rendering anything.
            ApiHit.launchApiPOST("", ApiCollection.Wb.getBalance.getIntValue(), ApiCollection.Wb.getBalance.getStringValue(), requireActivity(), apiHitInterface, retryInternet);
        }
    }

    /**
     * Single callback for every request in this fragment. onSuccess ignores empty bodies and
     * detached states, blocks touches while it parses and re-enables them at the end.
     */
    private final ApiHitInterface apiHitInterface = new ApiHitInterface() {
        @Override
        public void onSuccess(String success, int apiType) {
            if (success != null && !success.isEmpty()) {
                if ((getActivity() != null)) {
                    AppHelper.donttouch(requireActivity(),pb);
                    final Gson gson = new Gson();
                    if (getActivity() != null) {
                        if (apiType == ApiCollection.Wb.getBalance.getIntValue()) {
                            GetBalanceAgent balanceAgent = gson.fromJson(success, GetBalanceAgent.class);

                            // Only a zero response code is cached and rendered; other codes are
                            // dropped without any message.
                            if (balanceAgent.getResponseCode() == 0) {
                                // The raw reply is stored before rendering, so the cache holds
                                // exactly what was displayed.
                                SharedPref.setData(requireActivity(), "getBalance_res", success);
                                setBalanceUI(success);
                            }
                        }
                        else if (apiType == ApiCollection.Bpcl.BPCLAgentLocator.getIntValue()){
                            AgentInfoModel ag = gson.fromJson(success, AgentInfoModel.class);
                            // With code zero the raw locator reply is passed to setBalanceUI; the
                            // info dialog below shows the reply whatever the code.
                            if (ag.getResponseCode()==0){
                                ag.getResponseObject().getAgentalocatorlist();
                                setBalanceUI(success);
                            }

                            AppHelper.ShowInfo(requireActivity(),success,getResources().getString(R.string.app_name));
                        }
                    }
                    AppHelper.touch(requireActivity(),pb);
                }
            }
        }

        // Clears uuid and shows the error. apiType 2709 then leaves the screen by pressing back,
        // and 2700 finishes the activity; touch is re-enabled in every case.
        @Override
        public void onFail(String error, int apiType) {
            if ((getActivity() != null)) {
                uuid = "";
                AppHelper.ShowError(requireActivity(), error, getResources().getString(R.string.failed));
                if (apiType == 2709) {
                    AppHelper.closeActAnim(requireActivity());
                    requireActivity().onBackPressed();

                } else if (apiType == 2700) {

                    AppHelper.closeActAnim(requireActivity());
                    requireActivity().finish();
                }
                AppHelper.touch(requireActivity(),pb);
            }
        }
    };

    /**
     * No-op retry handler passed to ApiHit with each request.
     */
    private final RetryInternet retryInternet = () -> {
    };

    /**
     * Builds a non-cancellable dialog that asks for a pincode. Yes posts a BPCLAgentLocator
     * request carrying the pincode, and No only dismisses the dialog.
     */
    private void askAgentPincode() {
        dialog = new Dialog(requireActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_agent_locator);

        final Button btn_yes = dialog.findViewById(R.id.btn_on);
        final Button btn_no = dialog.findViewById(R.id.btn_cancel);

        final TextView dialogText = dialog.findViewById(R.id.txt_msg);
        final TextInputEditText edt_pincode = dialog.findViewById(R.id.edt_pincode);

        AppHelper.donttouch(requireActivity(),pb);
        btn_yes.setOnClickListener(view -> {
            try {
                final JSONObject map = new JSONObject();
                // Only the length is checked. For example, 560001 (six characters) is put under
                // pincode, while 56000 shows a toast and returns before dismiss, leaving the
                // dialog open for another try.
                if (Objects.requireNonNull(edt_pincode.getText()).toString().length()==6){
                    map.put("pincode", edt_pincode.getText().toString());
                }
                else {
                    AppHelper.ShowToast(getActivity(),"Invalid Pincode");
                    return;
                }

                AppHelper.donttouch(requireActivity(),pb);
                txt_load.setText(requireActivity().getResources().getString(R.string.waiting));
                ApiHit.launchApiPOST(map.toString(), ApiCollection.Bpcl.BPCLAgentLocator.getIntValue(), ApiCollection.Bpcl.BPCLAgentLocator.getStringValue(), requireActivity(), apiHitInterface, retryInternet);
            } catch (JSONException e) {
                // A JSON failure is reported to Crashlytics and logged, and the dialog is still
                // dismissed below.
                FirebaseCrashlytics.getInstance().recordException(e);
                AppHelper.showLogs(e.getMessage());
            }

            // Reached after a request is sent or after a JSONException; a short pincode never gets
            // here.
            dialog.dismiss();
        });
        btn_no.setOnClickListener(view -> {
            dialog.dismiss();

        });
        // Stretches the dialog window to full width, with its height fitting the content.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(Objects.requireNonNull(dialog.getWindow()).getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(lp);
        dialog.show();
    }
}
