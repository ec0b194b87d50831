/*
 * Shows the signed-in account's details and fills a tab pager once the account request answers.
 * Each onResume blocks touch on the progress view and sends a GET; the listener stores the raw
 * reply, parses it on a background thread with Gson, then posts back to the main thread to fill
 * the header text views, choose the tabs from the stored "authorities" role and save flags in
 * SharedPref. The retry callback re-runs onResume, so a retry repeats the whole request. init must
 * run in onCreateView before any reply arrives, because the listener writes to the views it finds.
 */
package com.pelmelor.business.fragments;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.pelmelor.business.R;
import com.pelmelor.business.Utils.ApiCollection;
import com.pelmelor.business.Utils.ApiHit;
import com.pelmelor.business.Utils.AppHelper;
import com.pelmelor.business.Utils.SharedPref;
import com.pelmelor.business.Utils.StringUtils;
import com.pelmelor.business.interfacee.ApiHitInterface;
import com.pelmelor.business.interfacee.RetryInternet;
import com.pelmelor.business.model.AccountModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AccountInfoFrag extends Fragment {
    TextView txt_agent_name, txt_agentid;
    private ImageView img_cross;
    ViewPager viewPager;
    TabLayout tabLayout;
    TextView txt_mobile, txt_email;
    private View pb;
	/**
	 * Retrying means calling onResume again, which blocks touch and re-sends the same account
	 * request.
	 */
	private final RetryInternet retryInternet = this::onResume;
    private final ApiHitInterface apiHitInterface = new ApiHitInterface() {
        @Override
        public void onSuccess(String response, int api_name) {
            // Replies that arrive after the fragment has left its activity are ignored, including
            // the touch restore.
            if (getActivity() != null) {
                if (response != null && !response.isEmpty()) {

                    // The raw JSON is cached under "agentacc" for any api_name before the parse,
                    // so other screens can read it even when parsing later fails.
                    SharedPref.setData(requireActivity(), "agentacc", response);

                    Gson gson = new Gson();

                    if (api_name == ApiCollection.Account.account.getIntValue()) {

                        // A new single-thread executor per reply parses the JSON off the main
                        // thread; shutting it down right after submitting lets the queued parse
                        // finish and then frees the thread.
                        ExecutorService executorService = Executors.newSingleThreadExecutor();
                        Handler mainThreadHandler = new Handler(Looper.getMainLooper());

                        executorService.execute(() -> {
                            AccountModel model = gson.fromJson(response, AccountModel.class);
                            mainThreadHandler.post(() -> {
                                // Checked again on the main thread because the fragment may have
                                // detached while the parse ran.
                                if (getActivity() == null) return;

                                // Any role other than "ROLE_AGENT-null" or "ROLE_AGENT-GO" takes
                                // this branch: the ID gets a literal "GO" prefix, the plain email
                                // field is shown and only the "Me" tab is added.
                                if (!SharedPref.getData(getContext(), "authorities").equalsIgnoreCase("ROLE_AGENT-null") &&
                                        !SharedPref.getData(requireActivity(), "authorities").equalsIgnoreCase("ROLE_AGENT-GO")) {

                                    txt_agentid.setText("GO" + model.getAccResponseObj().getAgentID());
                                    txt_agent_name.setText(model.getAccResponseObj().getAgentName());
                                    txt_mobile.setText(model.getAccResponseObj().getMobileNumber());
                                    txt_email.setText(model.getAccResponseObj().getEmail());

                                    // A fresh adapter is built on every reply, so tabs from an
                                    // earlier resume are replaced rather than duplicated.
                                    ViewPagerAdapter toggleAdapter = new ViewPagerAdapter(getChildFragmentManager());

                                    toggleAdapter.addFrag(new BascicFragment(), "Me");

                                    viewPager.setAdapter(toggleAdapter);
                                    tabLayout.setupWithViewPager(viewPager);

                                } else {

                                    // For the two matching roles the ID is formatted through the
                                    // R.string.go resource, the name is camel-cased and the
                                    // emailID field is used instead of email.
                                    txt_agentid.setText(requireActivity().getResources().getString(R.string.go, model.getAccResponseObj().getAgentID()));
                                    txt_agent_name.setText(StringUtils.convertTextToCamelCase(model.getAccResponseObj().getAgentName()));
                                    txt_mobile.setText(model.getAccResponseObj().getMobileNumber());
                                    txt_email.setText(model.getAccResponseObj().getEmailID());
                                    // parentID and the two agreement flags are saved only on this
                                    // branch; the other roles leave earlier stored values
                                    // untouched.
                                    SharedPref.setInt(requireActivity(), "parentID", model.getAccResponseObj().getParentID());
                                    // A null allowPg is stored as false; otherwise only "Y",
                                    // ignoring case, stores true, so "y" is true and "N" or "" are
                                    // false.
                                    if (model.getAccResponseObj().getAllowPg()==null){
                                        SharedPref.setBoolean(requireActivity(), "pgagreement",false);
                                    }else{
                                        SharedPref.setBoolean(requireActivity(), "pgagreement",model.getAccResponseObj().getAllowPg().equalsIgnoreCase("Y"));
                                    }
                                    SharedPref.setBoolean(requireActivity(), "digioagreementAgreed",AppHelper.checkvalue(model.getAccResponseObj().getAgreementsign()).equalsIgnoreCase("Y"));

                                    ViewPagerAdapter toggleAdapter = new ViewPagerAdapter(getChildFragmentManager());

                                    toggleAdapter.addFrag(new BascicFragment(), "Me");

                                    // This branch adds a second "Info" tab, giving two pages
                                    // against one on the other branch.
                                    toggleAdapter.addFrag(new ParentFragment(), "Info");


                                    viewPager.setAdapter(toggleAdapter);
                                    tabLayout.setupWithViewPager(viewPager);


                                }


                                // Runs for both branches, so the account status is stored whatever
                                // the role.
                                SharedPref.setData(requireActivity(), "status_to_update", model.getAccResponseObj().getStatus());

                                try {
                                    AccountModel.AccResponseObj accountObj = model.getAccResponseObj();


                                    // "Y" means the privacy policy is still to be shown, so the
                                    // agreed flag is cleared; "N" sets it; any other value leaves
                                    // the stored flag as it was, and a null value throws and is
                                    // only logged.
                                    if (accountObj.getShowPrivacyPolicy().equals("Y")) {
                                        SharedPref.setBoolean(getActivity(), "privacyPolicyAgree", false);
                                    } else if (accountObj.getShowPrivacyPolicy().equals("N")) {
                                        SharedPref.setBoolean(getActivity(), "privacyPolicyAgree", true);
                                    }

                                } catch (Exception e) {
                                    AppHelper.showLogs(e.getMessage());
                                }


                            });
                        });
                        executorService.shutdown();
                    }



                    // Touch is restored as soon as the parse is queued, so the screen may become
                    // usable a moment before the posted update fills it.
                    AppHelper.touch(requireActivity(), pb);
                }
            }
        }

        @Override
        public void onFail(String response, int api_name) {
            if (getActivity() != null) {
                // On failure the error is shown under the account information title and touch is
                // restored; no retry happens here.
                AppHelper.ShowError(requireActivity(), response, requireActivity().getResources().getString(R.string.account_information));
                AppHelper.touch(requireActivity(), pb);
            }
        }
    };

    @Override
    public View onCreateView (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState ) {
        View view = inflater.inflate( R.layout.acc_info1, container, false );
        AppHelper.showLogs(AccountInfoFrag.class.getCanonicalName() + " open");
        // Firebase is initialised before the Crashlytics call below uses it.
        FirebaseApp.initializeApp(requireContext());

        // With READ_PHONE_STATE already granted the device id becomes the crash-report user id;
        // otherwise the permission is only requested with request code 1.
        if (ActivityCompat.checkSelfPermission(requireActivity(), Manifest.permission.READ_PHONE_STATE) !=
                PackageManager.PERMISSION_GRANTED) {
            // Permission not granted, ask for it
            requestPermissions(new String[]{Manifest.permission.READ_PHONE_STATE}, 1);
        } else {
            // Permission already granted, set user ID
            FirebaseCrashlytics.getInstance().setUserId(AppHelper.getDeviceId(requireActivity()));
        }

        init(view);
        apply();

        return view;
    }

    private void apply() {
        // The close icon acts as the system back action.
        img_cross.setOnClickListener (view -> requireActivity().onBackPressed());
    }

    private void init(View view) {
        pb=view.findViewById (R.id.pb);
        txt_agent_name = view.findViewById (R.id.txt_agent_name);
        txt_agentid = view.findViewById (R.id.txt_agentid);
        img_cross = view.findViewById (R.id.img_cross);
        viewPager = view.findViewById (R.id.viewPager);
        tabLayout = view.findViewById (R.id.tabs);
        txt_mobile = view.findViewById (R.id.txt_mobile);
        txt_email = view.findViewById (R.id.txt_email);

    }

	@Override
    public void onResume() {
        super.onResume();
		// Touch is blocked before the request so the user cannot act while the account loads;
		// onSuccess or onFail lifts it.
		AppHelper.donttouch(requireActivity(), pb);
        ApiHit.launchApiGET (ApiCollection.Account.account.getIntValue(),
                ApiCollection.Account.account.getStringValue(), requireActivity(),
                apiHitInterface, retryInternet);
    }

    /**
     * Keeps pages and titles in two parallel lists; addFrag appends to both, so an index valid for
     * getItem is also valid for getPageTitle.
     */
    private static class ViewPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();


        public ViewPagerAdapter(@NonNull FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        /**
         * Pages must be added before setAdapter, since getCount is read from the list size when
         * the pager attaches.
         */
        public void addFrag(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);

        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);


        }
    }


}
