/*
 * Lets the user choose a default provider for the AEPS service. Once the view is created, it asks
 * the server for the agent's services and fills a spinner with a placeholder followed by every
 * provider whose status contains "E". It records the user's pick, and the proceed button posts
 * that pick to the server. Both requests share one ApiHitInterface callback, which tells the
 * responses apart by the integer request id passed back as what.
 */
package com.pelmelor.business.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.firebase.FirebaseApp;
import com.google.gson.Gson;
import com.pelmelor.business.R;
import com.pelmelor.business.Utils.ApiCollection;
import com.pelmelor.business.Utils.ApiHit;
import com.pelmelor.business.Utils.AppHelper;
import com.pelmelor.business.interfacee.ApiHitInterface;
import com.pelmelor.business.interfacee.RetryInternet;
import com.pelmelor.business.model.RecipientDetail;
import com.pelmelor.business.model.showServicesModel;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class DefaultBankFragment extends Fragment {
    private MaterialButton proceed;
    private TextView txt_nodata;
    private RecyclerView rec;
    private int pos = 0;
    private Spinner spinner_default_bank;
    /**
     * Stays null until a non-placeholder entry is picked; while it is null the proceed button
     * sends nothing.
     */
    String localSelectedBank;
    /**
     * Spinner items, with the placeholder text at index 0, so spinner positions map directly to
     * indices in this list.
     */
    ArrayList<String> serviceProviderList;
    ArrayAdapter mybankAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_default_bank, container, false);
        AppHelper.showLogs(DefaultBankFragment.class.getCanonicalName() + "open");
        FirebaseApp.initializeApp(requireActivity());
        // init must run first because initListener uses the proceed button it finds and the later
        // spinner setup uses the spinner it finds.
        init(view);
        apply();
        initListener();
        return view;
    }

    /**
     * sets up the proceed button listener
     */
    private void initListener() {
        // A tap before the list has loaded, or before a real provider is chosen, is ignored.
        proceed.setOnClickListener(v -> {
            if(localSelectedBank!=null)
                callSetDefaultBank();
        });
    }

    /**
     * Called only after a successful service-list response, because the adapter wraps
     * serviceProviderList.
     */
    private void initBankSpinner() {
        mybankAdapter = new ArrayAdapter<String>(requireActivity(),
                R.layout.simple_dropdown_item_line, serviceProviderList) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView tv = (TextView) super.getView(position, convertView, parent);
                // The label swap affects display only. localSelectedBank is read from
                // serviceProviderList, so the server still receives the original string.
                if (tv.getText().toString().equalsIgnoreCase("fpay")) {
                    tv.setText("KOTAK");
                }
                // Both the closed view and the dropdown rows are forced to black text.
                tv.setTextColor(requireActivity().getColor(android.R.color.black));
                return tv;
            }

            @Override
            public View getDropDownView(int position, View convertView,
                                        ViewGroup parent) {
                TextView tv = (TextView) super.getDropDownView(position, convertView, parent);
                if (tv.getText().toString().equalsIgnoreCase("fpay")) {
                    tv.setText("KOTAK");
                }
                tv.setTextColor(requireActivity().getColor(android.R.color.black));
                return tv;
            }
        };

        spinner_default_bank.setAdapter(mybankAdapter);
        spinner_default_bank
                .setOnItemSelectedListener(
                        new AdapterView.OnItemSelectedListener() {
                            public void onItemSelected(
                                    AdapterView<?> parent, View view,
                                    int position, long id) {
                                // position 0 is the placeholder entry
                                if (position != 0) {
                                    localSelectedBank = serviceProviderList.get(position);
                                }
                            }

                            public void onNothingSelected(AdapterView<?> parent) {
                            }
                        });
    }

    /**
     * Null or empty bodies are ignored. Each branch matches one request id, and onFail takes no
     * action.
     */
    final ApiHitInterface apiHitInterface = new ApiHitInterface() {
        @Override
        public void onSuccess(String value, int what) {
            if (value != null && !value.isEmpty()) {
                Gson gson = new Gson();
                if (what == ApiCollection.Agent.matmservices.getIntValue()) {
                    showServicesModel showServicesModel = null;
                    try {
                        showServicesModel = gson.fromJson(value, showServicesModel.class);
                    } catch (Exception e) {
                        // A parse failure is logged and leaves the model null, so the spinner is
                        // not built.
                        AppHelper.showLogs(e.getMessage());
                    }
                    if (showServicesModel != null && showServicesModel.getResponseCode() == 0) {
                        List<showServicesModel.servicePack> servicePackList = showServicesModel.getResponseObject();
                        serviceProviderList = new ArrayList<>();
                        // The placeholder is inserted first, which is why selection at position 0
                        // is ignored.
                        serviceProviderList.add(getResources().getString(R.string.default_bank_top));
                        for (int i = 0; i < servicePackList.size(); i++) {
                            showServicesModel.servicePack servicePackk = servicePackList.get(i);
                            String deciceSTatus = servicePackk.getStatus();
                            // Only packs whose status contains the letter E are offered; any other
                            // status is left out of the spinner.
                            boolean isDeviceActive = deciceSTatus.contains("E");
                            if (isDeviceActive) {
                                try {
                                    serviceProviderList.add(servicePackk.getServiceProviderPK().getServiceProvider());
                                } catch (Exception e) {
                                    // A pack whose provider details cannot be read is logged and
                                    // skipped, and the loop continues with the rest.
                                    AppHelper.showLogs(e.getMessage());
                                }
                            }
                        }
                        initBankSpinner();
                    }
                }

                if (what == ApiCollection.Agent.updateAepsDefaultBank.getIntValue()) {
                    RecipientDetail recipientDetail = gson.fromJson(value, RecipientDetail.class);
                    // A response code of 0 shows the success dialog; any other code shows the
                    // server's description as an error.
                    if (recipientDetail.getResponseCode() == 0) {
                        AppHelper.ShowSuccess(requireActivity(), recipientDetail.getResponseDescription(),
                                requireActivity().getResources().getString(R.string.success_default_bank));
                    } else {
                        AppHelper.ShowError(requireActivity(), recipientDetail.getResponseDescription(),
                                requireActivity().getResources().getString(R.string.my_devicelist));
                    }
                }
            }
        }

        @Override
        public void onFail(String value, int what) {

        }

    };


    /**
     * Requests the agent's service list with the body {"service":"AEPS"}; the reply reaches
     * apiHitInterface under the matmservices id.
     */
    private void apply() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("service", "AEPS");
            ApiHit.launchApiPOST(jsonObject.toString(), ApiCollection.Agent.matmservices.getIntValue(),
                    ApiCollection.Agent.matmservices.getStringValue(), requireActivity(), apiHitInterface, retryInternet);
        } catch (JSONException e) {
            AppHelper.showLogs(e.getMessage());
        }
    }


    /**
     * Passed to both requests and does nothing when invoked.
     */
    final RetryInternet retryInternet = () -> {

    };

    /**
     * initialising views
     *
     * @param view
     */
    private void init(View view) {
        spinner_default_bank = view.findViewById(R.id.spinner_default_bank);
        TextView txt_title = view.findViewById(R.id.txt_title);
        txt_title.setText(requireActivity().getResources().getString(R.string.select_default_bank));
        // The back icon delegates to the activity's own back handling.
        view.findViewById(R.id.img_back).setOnClickListener(v -> requireActivity().onBackPressed());
        proceed = view.findViewById(R.id.btn_proceed);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void callSetDefaultBank() {
        try {
            JSONObject jsonObject = new JSONObject();
            // Each tap sends a freshly generated random UUID along with the selected provider
            // string.
            jsonObject.put("uuid", UUID.randomUUID().toString());
            jsonObject.put("serviceProvider", localSelectedBank);
            ApiHit.launchApiPOST(jsonObject.toString(), ApiCollection.Agent.updateAepsDefaultBank.getIntValue(),
                    ApiCollection.Agent.updateAepsDefaultBank.getStringValue(), requireActivity(), apiHitInterface, retryInternet);
        } catch (JSONException e) {
            AppHelper.showLogs(e.getMessage());
        }
    }
}
