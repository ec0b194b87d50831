/*
 * Shows charges and commission as two swipeable tab pages instead of one redrawn list. Opening the
 * view requests charges, and that request's success or failure chains the commission request. The
 * pager and tabs are built only once a commission reply succeeds, at which point both stored JSON
 * strings are handed to the page adapter. Each page is a ChargesFragment or CommissionFragment
 * that parses its own string from its arguments.
 */
package com.pelmelor.business.fragments;

import static com.pelmelor.business.Utils.ApiCollection.FetchData.getMyCharges;
import static com.pelmelor.business.Utils.ApiCollection.FetchData.getMyCommission;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.pelmelor.business.R;
import com.pelmelor.business.Utils.ApiHit;
import com.pelmelor.business.Utils.AppHelper;
import com.pelmelor.business.interfacee.ApiHitInterface;
import com.pelmelor.business.interfacee.RetryInternet;

public class CommercialFragment2 extends Fragment {

    private ImageView img_cross;
    private TabLayout tabLayout;
    private ViewPager2 viewPager;
    private View progressBar;

    /**
     * Empty string means "reply not yet received"; the callbacks test this before requesting
     * commission.
     */
    private String commisonobj = "", chargesobj = "";

    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        View view = inflater.inflate(R.layout.activity_commercial2, container, false);
        AppHelper.showLogs(CommercialFragment2.class.getCanonicalName() + "open");
        FirebaseApp.initializeApp(requireActivity());
        // Phone-state permission gates setting the Crashlytics user id. When it is missing, it is
        // requested with code 1 and the id is not set on this pass.
        if (ActivityCompat.checkSelfPermission(requireActivity(), Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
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

    private void initView(View v) {
        img_cross = v.findViewById(R.id.img_commercial_cross);
        tabLayout = v.findViewById(R.id.tabLayout);
        viewPager = v.findViewById(R.id.viewPager);
        // progressBar must be found here before initMember passes it to donttouch.
        progressBar = v.findViewById(R.id.pb);
    }

    /**
     * Values are copied into the adapter when it is created, so a later change to either field
     * does not reach pages already built. The isAdded check guards getString and the
     * child-fragment-based adapter, both of which need an attached fragment.
     */
    private void setViewPager() {
        if (isAdded()) {
            // The adapter is built from this fragment, so the pages live in its child fragment
            // manager and lifecycle, not the activity's.
            viewPager.setAdapter(new ViewPagerAdapter(this, chargesobj, commisonobj));
            // Tab titles follow adapter positions: 0 is charges and 1 is commission, matching
            // createFragment.
            new TabLayoutMediator(tabLayout, viewPager, (tab, position) -> {
                switch (position) {
                    case 0:
                        tab.setText(getString(R.string.charges));
                        break;
                    case 1:
                        tab.setText(getString(R.string.commission));
                        break;
                }
            }).attach();
        }
    }

    private void initMember() {
        // donttouch runs before the request starts; every callback path for an attached fragment
        // later calls touch with the same view.
        AppHelper.donttouch(requireActivity(), progressBar);
        ApiHit.launchApiGET(getMyCharges.getIntValue(), getMyCharges.getStringValue(), requireActivity(), apiHitInterface, retryInternet);
        img_cross.setOnClickListener(view -> requireActivity().onBackPressed());
    }

    final ApiHitInterface apiHitInterface = new ApiHitInterface() {
        @Override
        public void onSuccess(String obj, int apiCode) {
            // isAdded drops replies that arrive after the fragment is detached, since
            // requireActivity and getResources would throw.
            if (isAdded()) {
                if (obj != null && !obj.isEmpty()) {
                    if (apiCode == getMyCharges.getIntValue()) {
                        // Only stored, not shown; the pager waits for the commission reply so both
                        // pages get their data at once.
                        chargesobj = obj;
                        if (commisonobj != null && commisonobj.isEmpty()) {
                            ApiHit.launchApiGET(getMyCommission.getIntValue(), getMyCommission.getStringValue(), requireActivity(), apiHitInterface, retryInternet);
                        }
                    } else if (apiCode == getMyCommission.getIntValue()) {
                        commisonobj = obj;
                        // This is the only call site of setViewPager, so the tabs appear only
                        // after a successful, non-empty commission reply.
                        setViewPager();
                    }
                }
                AppHelper.touch(requireActivity(), progressBar);
            }
        }

        @Override
        public void onFail(String response, int api) {
            if (isAdded()) {
                // A charges failure still requests commission while none is stored, so the
                // commission page can still load. The charges page then receives an empty string.
                if (api == getMyCharges.getIntValue() && commisonobj != null && commisonobj.isEmpty()) {
                    ApiHit.launchApiGET(getMyCommission.getIntValue(), getMyCommission.getStringValue(), requireActivity(), apiHitInterface, retryInternet);
                }
                AppHelper.touch(requireActivity(), progressBar);
                AppHelper.ShowError(requireActivity(), response, getResources().getString(R.string.app_name));
            }
        }
    };

    /**
     * Two-page adapter that passes each page its JSON through arguments, which
     * FragmentStateAdapter can restore with the page.
     */
    public static class ViewPagerAdapter extends FragmentStateAdapter {

        private String chargesobj;
        private String commisonobj;

        /**
         * Activity-scoped variant; the fragment-scoped constructor below is the one used here.
         */
        public ViewPagerAdapter(@NonNull FragmentActivity fragmentActivity, String charges, String commision) {
            super(fragmentActivity);
            this.chargesobj = charges;
            this.commisonobj = commision;
        }

        public ViewPagerAdapter(@NonNull Fragment fragment, String charges, String commision) {
            super(fragment);
            this.chargesobj = charges;
            this.commisonobj = commision;
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            // Position 1 gets the commission page under the "commission" key. Every other
            // position, in practice 0, gets the charges page under "charges". These keys must
            // match what each page reads in onCreate.
            switch (position) {
                case 1:
                    CommissionFragment commissionFragment = new CommissionFragment();
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("commission", commisonobj);
                    commissionFragment.setArguments(bundle1);
                    return commissionFragment;
                default:
                    ChargesFragment chargesFragment = new ChargesFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("charges", chargesobj);
                    chargesFragment.setArguments(bundle);
                    return chargesFragment;
            }
        }

        @Override
        public int getItemCount() {
            // Must agree with the two cases handled in createFragment and the two tab titles in
            // setViewPager.
            return 2; // Two tabs
        }
    }

    final RetryInternet retryInternet = () -> {

    };
}
