/*
 * Looks up agents by a six-character pincode and lists the results. The submit click builds a JSON
 * body with the pincode, blocks touch and sends a POST; the listener parses the reply, shows a
 * result count and sets a new list adapter, then restores touch. A separate home control uses a
 * two-tap pattern: the first tap arms a flag for two seconds, and a second tap within that window
 * clears the task stack and opens the agent home screen. Replies are dropped once the fragment is
 * detached or its activity is destroyed.
 */
package com.pelmelor.business.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.pelmelor.business.R;
import com.pelmelor.business.Utils.ApiCollection;
import com.pelmelor.business.Utils.ApiHit;
import com.pelmelor.business.Utils.AppHelper;
import com.pelmelor.business.activity.HomeActivityAgent;
import com.pelmelor.business.adapter.AgentLocationListAdapter;
import com.pelmelor.business.interfacee.ApiHitInterface;
import com.pelmelor.business.interfacee.RetryInternet;
import com.pelmelor.business.model.AgentInfoModel;

import java.util.List;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class AgentLocatorFragment extends Fragment {
    /**
     * Armed by the first home tap and cleared by a delayed task two seconds later, so only a
     * second tap inside that window navigates.
     */
    private boolean doubleBackToExitPressedOnce = false;
    private View rootView;

    //view
    private Button btn_submit;
    private TextInputEditText edt_pincode;
    private View pb;
    private RecyclerView recyclerView_location_list;
    private TextView txt_load, tv_list_count;
    private ImageView img_cross;
    /**
     * A no-op retry, so a lost connection does not resend the lookup; the user has to press submit
     * again.
     */
    private final RetryInternet retryInternet = () -> {
        //do nothing
    };

    //init api listener
    private final ApiHitInterface apiHitInterface = new ApiHitInterface() {
        @Override
        public void onSuccess(String response, int api_name) {
            if (response != null && !response.isEmpty()) {
                // Results are dropped once the fragment is detached or the host activity is destroyed.
                if (isAdded() && !requireActivity().isDestroyed()) {
                    // Blocking touch here is paired with the touch restore at the end of the
                    // block, which runs whatever the response code.
                    AppHelper.donttouch(requireActivity(), pb);
                    Gson gson = new Gson();
                    if (!requireActivity().isDestroyed()) {
                        if (api_name == ApiCollection.Bpcl.BPCLAgentLocator.getIntValue()) {
                            AgentInfoModel agentInfoModel = gson.fromJson(response, AgentInfoModel.class);
                            // Only response code 0 updates the list; any other code leaves the
                            // screen as it was and just restores touch.
                            if (agentInfoModel.getResponseCode() == 0) {
                                List<AgentInfoModel.Agentalocator> agentalocatorlist = agentInfoModel.getResponseObject().getAgentalocatorlist();
                                int CurrentSize = agentalocatorlist.size();
                                // For example three agents show "Showing 3 Results" and a new
                                // adapter; an empty list only hides the count, so any list from an
                                // earlier search stays on screen.
                                if(CurrentSize>0) {
                                    tv_list_count.setVisibility(View.VISIBLE);
                                    tv_list_count.setText("Showing "+CurrentSize+" Results");
                                    AgentLocationListAdapter agentLocationListAdapter = new AgentLocationListAdapter(requireActivity(),agentalocatorlist);
                                    // Layout manager and adapter are set again on each successful
                                    // search, which replaces the previous results outright.
                                    recyclerView_location_list.setLayoutManager(new LinearLayoutManager(requireActivity()));
                                    recyclerView_location_list.setAdapter(agentLocationListAdapter);
                                }
                                else{tv_list_count.setVisibility(View.GONE);}
                            }
                        }
                    }
                    AppHelper.touch(requireActivity(), pb);
                }
            }
        }

        @Override
        public void onFail(String response, int api_name) {
            // Failure shows an error under the agent locator title and restores touch, with the
            // same detach guard as onSuccess.
            if (isAdded() && !requireActivity().isDestroyed()) {
                AppHelper.ShowError(requireActivity(), response, getResources().getString(R.string.agent_locator));
                AppHelper.touch(requireActivity(), pb);
            }

        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView is kept in a field because initView and initMember both read children from it
        // after this returns.
        rootView = inflater.inflate(R.layout.activity_agent_locator, container, false);
        init();
        return rootView;
    }

    void init() {
        initView();
        initMember();
    }

    private void initView() {
        btn_submit = rootView.findViewById(R.id.btn_submit);
        TextView txtMsg = rootView.findViewById(R.id.txt_msg);
        tv_list_count = rootView.findViewById(R.id.tv_list_count);
        // The count stays hidden until a search returns at least one agent.
        tv_list_count.setVisibility(View.GONE);
        edt_pincode = rootView.findViewById(R.id.edt_pincode);
        pb = rootView.findViewById(R.id.pb);
        txt_load = rootView.findViewById(R.id.txt_load);
        img_cross = rootView.findViewById(R.id.img_cross);
        recyclerView_location_list = rootView.findViewById(R.id.recyclerView_location_list);

    }

    private void initMember() {
        //double press back
        rootView.findViewById(R.id.rel_gohome).setOnClickListener(view -> {
            if (doubleBackToExitPressedOnce) {
                // Starting the home screen before finishAffinity ensures the new activity is
                // launched while the current task's activities are cleared.
                startActivity(new Intent(requireActivity(), HomeActivityAgent.class).putExtra("show_noti",false));
                requireActivity().finishAffinity();
                return;
            }

            doubleBackToExitPressedOnce = true;
            AppHelper.ShowToast(requireActivity(), getResources().getString(R.string.back_to_home));

            // Resets the flag after 2000 ms on the current thread's looper, so a second tap after
            // two seconds counts as a first tap again.
            new Handler().postDelayed(() -> doubleBackToExitPressedOnce=false, 2000);
        });
        //submitting request
        btn_submit.setOnClickListener(view -> {
            try {
                JSONObject jsonObject = new JSONObject();
                // Only the length is checked: "110001" passes, while "11000" or "1100011" shows
                // the toast and sends nothing.
                if( Objects.requireNonNull(edt_pincode.getText()).toString().length() != 6){
                    AppHelper.ShowToast(requireActivity(), "Invalid Pincode");
                    return;
                }
                jsonObject.put("pincode",edt_pincode.getText().toString());
                // Touch is blocked and the waiting text set before the request, so the user cannot
                // resubmit while it runs.
                AppHelper.donttouch(requireActivity(), pb);
                txt_load.setText(getResources().getString(R.string.waiting));
                ApiHit.launchApiPOST(jsonObject.toString(), ApiCollection.Bpcl.BPCLAgentLocator.getIntValue(), ApiCollection.Bpcl.BPCLAgentLocator.getStringValue(), requireActivity(), apiHitInterface, retryInternet);

            } catch (JSONException e) {
                // A JSON error while building the body is recorded to Crashlytics and logged, and
                // no request is sent.
                FirebaseCrashlytics.getInstance().recordException(e);
                AppHelper.showLogs(e.getMessage());
            }
        });

        //close button
        img_cross.setOnClickListener(view -> requireActivity().onBackPressed());

    }
}
