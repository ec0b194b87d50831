/*
 * Loads the cash-collection billers for an agent and shows them as a spinner. Each time the
 * fragment resumes, it posts the agent mobile number taken from its arguments under "mob". The
 * reply's responseObject array is turned into two parallel lists, biller names and biller ids, and
 * ViewHelper builds a spinner from them inside lnr_dynamic_1. The spinner's selection callback and
 * the failure and retry handlers have empty bodies.
 */
package com.pelmelor.business.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.pelmelor.business.CustomViews.ViewHelper;
import com.pelmelor.business.R;
import com.pelmelor.business.Utils.ApiCollection;
import com.pelmelor.business.Utils.ApiHit;
import com.pelmelor.business.Utils.AppHelper;
import com.pelmelor.business.interfacee.ApiHitInterface;
import com.pelmelor.business.interfacee.RetryInternet;
import com.pelmelor.business.interfacee.reloadHitApiInterface;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GoCashCollection extends Fragment {

    private LinearLayout lnr_dynamic_1;
    /**
     * Selection callback handed to the spinner; its body is empty, so picking a biller has no
     * effect here.
     */
    final reloadHitApiInterface reloadHitApiInterface=new reloadHitApiInterface() {
        @Override
        public void ClicktoApiHit(Bundle arr, int requestcode) {

        }
    };
    final ApiHitInterface apiHitInterface=new ApiHitInterface() {
        @Override
        public void onSuccess(String result, int requestcode) {
            if(result!=null && !result.isEmpty()){

             // Names and ids are filled at the same index, so position i of the spinner maps to
             // the billerId in listServiceId at i.
             ArrayList<String> listServiceData = new ArrayList<>();
                ArrayList<Integer> listServiceId = new ArrayList<>();
                // A spinner is built only for a non-empty response, from the reply's billers.
                try {
                    JSONArray billers = new JSONObject(result).getJSONArray("responseObject");
                    for (int i = 0; i < billers.length(); i++) {
                        listServiceData.add(billers.getJSONObject(i).getString("billerName"));
                        listServiceId.add(billers.getJSONObject(i).getInt("billerId"));
                    }
                } catch (JSONException e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                    AppHelper.showLogs(e.getMessage());
                }
                // Runs even after a parse error, so the spinner is built from whatever billers
                // were read before the failure, possibly none.
                ViewHelper.createSpinner(requireActivity(), lnr_dynamic_1, listServiceData,
                        listServiceId, requireActivity().getResources().getString(R.string.cash_collection)+" "+
                                requireActivity().getResources().getString(R.string.biller_detail), reloadHitApiInterface);


            }

        }

        @Override
        public void onFail(String reason, int requestCode) {

        }
    };
    final RetryInternet retryInternet = () -> {
    };
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        //inflate layout
        View rootView = inflater.inflate(R.layout.go_cash_collection, container, false);
        AppHelper.showLogs(GoCashCollection.class.getCanonicalName() + "open");
        FirebaseApp.initializeApp(requireContext());
        init(rootView);
        apply();
        return rootView;
    }

    private void init(View v1) {
        lnr_dynamic_1 = v1.findViewById(R.id.lnr_dynamic_1);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The request is sent from onResume rather than onCreateView, so the biller list is
        // fetched again each time the fragment returns to the foreground.
        try {
            JSONObject jsonObject =new JSONObject();
            // requireArguments throws if the fragment was created without arguments; a missing
            // "mob" key yields null for the mobile number.
            jsonObject.put("agentMobileNumber",
                    requireArguments().getString("mob"));
            ApiHit.launchApiPOST(jsonObject.toString(),ApiCollection.CashCollection.cmsBillersList.getIntValue(),
                    ApiCollection.CashCollection.cmsBillersList.getStringValue(),
                    requireActivity(), apiHitInterface, retryInternet);
        }catch (JSONException e){
            FirebaseCrashlytics.getInstance().recordException(e);
            AppHelper.showLogs(e.getMessage());
        }
    }

    private void apply() {
    }


}
