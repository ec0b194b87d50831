/*
 * Loads and lists onboarding requests that were rejected for the logged-in agent. On creation, and
 * again on every resume, initMember checks the stored "authorities" value. Unless that value is
 * "ROLE_DISTY-null" or "ROLE_DISTY-GO", it posts the agentId from SharedPref. apiHitInterface
 * parses the reply into MobileOnboardRejectRequestListModel and fills the RecyclerView through
 * OnBoardingRejectListDetailsListAdapter. When there are no rows or the nested response code is
 * nonzero, it hides the list and shows a dialog.
 */
package com.pelmelor.business.fragments;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.pelmelor.business.R;
import com.pelmelor.business.Utils.ApiCollection;
import com.pelmelor.business.Utils.ApiHit;
import com.pelmelor.business.Utils.AppHelper;
import com.pelmelor.business.Utils.SharedPref;
import com.pelmelor.business.adapter.OnBoardingRejectListDetailsListAdapter;
import com.pelmelor.business.interfacee.ApiHitInterface;
import com.pelmelor.business.interfacee.RetryInternet;
import com.pelmelor.business.model.MobileOnboardRejectRequestListModel;

import java.util.List;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class OnboardingRejectListDetailsFragment extends Fragment {


    ImageView img_cross;

    RecyclerView recyclerView_reject_list;
    /**
     * Replaced on each reply and reset to null before parsing, so a failed reply leaves nothing
     * from an earlier load.
     */
    private List<MobileOnboardRejectRequestListModel.mobileOnboardRejectRequestListObj> mobileOnboardRejectRequestListObj;
    OnBoardingRejectListDetailsListAdapter onBoardingRejectListDetailsListAdapter;

    private View pb;
    private MaterialButton proceed;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_onboarding_reject_list, container, false);
        AppHelper.showLogs(OnboardingRejectListDetailsFragment.class.getCanonicalName() + "open");
        // Firebase is initialised before Crashlytics is used just below.
        FirebaseApp.initializeApp(requireActivity());
        // The Crashlytics user id is set to the device id only when READ_PHONE_STATE is already
        // granted; otherwise the permission is requested with request code 1.
        if (ActivityCompat.checkSelfPermission(requireActivity(),
                Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.READ_PHONE_STATE}, 1);
        } else {
            FirebaseCrashlytics.getInstance().setUserId(AppHelper.getDeviceId(requireActivity()));
        }
        init(view);
        return view;
    }

    void init(View view) {
        initView(view);
        initMember();
    }

    private void initView(View view) {
        img_cross = view.findViewById(R.id.img_cross);
        pb = view.findViewById(R.id.pb);
        recyclerView_reject_list = view.findViewById(R.id.recyclerView_reject_list);


    }

    private void initMember() {
        try {
            // The stored authorities value is read twice, and the request is skipped for either
            // listed role. In that case only the close listener is set, and the list stays as
            // inflated.
            if (!SharedPref.getData(requireActivity(), "authorities").equalsIgnoreCase("ROLE_DISTY-null") && !SharedPref.getData(requireActivity(), "authorities").equalsIgnoreCase("ROLE_DISTY-GO")) {
                int agentId = SharedPref.getInt(requireActivity(), "agentID");
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("agentId", agentId + "");
                jsonObject.put("uuid", UUID.randomUUID().toString());
                // AppHelper.touch is called with pb before posting, then again in onSuccess and
                // onFail after the reply.
                AppHelper.touch(requireActivity(), pb);
                ApiHit.launchApiPOST(jsonObject.toString(), ApiCollection.Agent.getMobileOnboardingRejectRequestDetails.getIntValue(),
                        ApiCollection.Agent.getMobileOnboardingRejectRequestDetails.getStringValue(), requireActivity(),
                        apiHitInterface,retryInternet );
            }
        } catch (JSONException ignored) {

        }
        // The close icon hands control to the activity's back handling.
        img_cross.setOnClickListener(v -> {
            requireActivity().onBackPressed();
        });

    }

    final ApiHitInterface apiHitInterface = new ApiHitInterface() {
        @Override
        public void onSuccess(String response, int requestCode) {
            // A reply can arrive after the fragment is detached, and every later call to
            // requireActivity or getResources would throw then, so such replies are dropped.
            if (!isAdded()) {
                return;
            }
            if (response != null && !response.isEmpty()) {
                try {
                    AppHelper.touch(requireActivity(),pb);
                } catch (Exception ex) {
                    AppHelper.showLogs(ex.getMessage());
                }

                if (requestCode == ApiCollection.Agent.getMobileOnboardingRejectRequestDetails.getIntValue()) {
                    Gson gson = new Gson();
                    // A reply that is not valid JSON throws here from Gson, because parsing is not
                    // wrapped in a try. A null nested responseObject would throw on the next line.
                    MobileOnboardRejectRequestListModel model = gson.fromJson(response, MobileOnboardRejectRequestListModel.class);
                    mobileOnboardRejectRequestListObj = null;
                    // Success is decided by the nested response code, not the top-level one. Code
                    // 0 with rows builds a new adapter and layout manager each time, so every
                    // resume rebuilds the list.
                    if (model.getResponseObject().getResponseCode() == 0) {

                        mobileOnboardRejectRequestListObj = model.getResponseObject().getResponseObject();
                        if (mobileOnboardRejectRequestListObj != null && mobileOnboardRejectRequestListObj.size() > 0) {


                            onBoardingRejectListDetailsListAdapter = new OnBoardingRejectListDetailsListAdapter(requireActivity(), mobileOnboardRejectRequestListObj, getParentFragmentManager());
                            recyclerView_reject_list.setLayoutManager(new LinearLayoutManager(requireActivity()));
                            recyclerView_reject_list.setAdapter(onBoardingRejectListDetailsListAdapter);
                            recyclerView_reject_list.setVisibility(View.VISIBLE);

                        }else{
                            // A zero nested code with an empty or null list hides the list and
                            // shows the top-level description as an info dialog.
                            recyclerView_reject_list.setVisibility(View.GONE);
                            AppHelper.ShowInfo(requireActivity(), model.getResponseDescription(), "Response");
                        }

                    } else {
                        // On a nonzero code the list was already reset to null above, so the
                        // RecyclerView is always hidden before dialogBack shows the nested
                        // description.
                        if (onBoardingRejectListDetailsListAdapter != null)
                            onBoardingRejectListDetailsListAdapter.notifyDataSetChanged();
                        if (mobileOnboardRejectRequestListObj == null || mobileOnboardRejectRequestListObj.size()<1) {
                            recyclerView_reject_list.setVisibility(View.GONE);
                        }
                        recyclerView_reject_list.invalidate();
                        AppHelper.dialogBack(model.getResponseObject().getResponseDescription(), getResources().getString(R.string.app_name), requireActivity(), R.drawable.appicon);

                    }
                    AppHelper.showLogs(response);
                    if (onBoardingRejectListDetailsListAdapter != null)
                        onBoardingRejectListDetailsListAdapter.notifyDataSetChanged();
                }
            }
            // This runs for any reply that reaches this point, including empty responses and
            // unmatched request codes.
            AppHelper.touch(requireActivity(),pb);
        }


        @Override
        public void onFail(String response,int requestCode) {
            if (isAdded()){
                try {
                    AppHelper.touch(requireActivity(),pb);
                } catch (Exception ex) {
                    AppHelper.showLogs(ex.getMessage());
                }
                // Failures show the API layer's text under the app name once touch has been called
                // with pb.
                AppHelper.ShowError(requireActivity(), response,getResources().getString(R.string.app_name));
            }
        }


    };
    final RetryInternet retryInternet = new RetryInternet() {

        @Override
        public void retry() {}
    };



    /**
     * initMember also runs here, so the first display sends the request twice: once from
     * onCreateView and once from this first onResume.
     */
    @Override
    public void onResume() {
        super.onResume();
        initMember();
    }
}
