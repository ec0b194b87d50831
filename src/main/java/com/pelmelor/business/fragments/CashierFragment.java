/*
 * Hosts one cashier screen chosen by the integer argument "t": 1 shows CashCollection, 2
 * CashierRecord and 3 CashierRecordPay, placed into R.id.frame_sender; any other value, including
 * a missing argument, leaves that frame untouched. The header close button calls the activity's
 * back handling, and the home button needs two taps within two seconds to reopen HomeActivityAgent
 * and finish the task's activities.
 */
package com.pelmelor.business.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.pelmelor.business.R;
import com.pelmelor.business.Utils.AppHelper;
import com.pelmelor.business.activity.HomeActivityAgent;

public class CashierFragment extends Fragment {
    private View view1;
    private boolean doubleBackToExitPressedOnce = false;
    private int t = 0;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments t stays 0 and no child screen is loaded.
        if (getArguments() != null) {
            t = getArguments().getInt("t");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view1 = inflater.inflate(R.layout.activity_sender, container, false);
        FirebaseApp.initializeApp(requireContext());
        if (t == 1)
            setFrag(new CashCollection());
        else if (t == 2)
            setFrag(new CashierRecord());
        else if (t == 3)
            setFrag(new CashierRecordPay());
        view1.findViewById(R.id.img_cross).setOnClickListener(view -> requireActivity().onBackPressed());
        view1.findViewById(R.id.lnr_top).setVisibility(View.VISIBLE);
        ((TextView) view1.findViewById(R.id.txt_title)).setText(getResources().getString(R.string.cash_collection));
        // The first tap only arms the flag and shows a toast; a second tap before the 2000 ms
        // reset restarts the home activity and closes every activity in this task.
        view1.findViewById(R.id.rel_gohome).setOnClickListener(view -> {
            if (doubleBackToExitPressedOnce) {
                startActivity(new Intent(requireActivity(), HomeActivityAgent.class).putExtra("show_noti", false));
                requireActivity().finishAffinity();
                return;
            }
            doubleBackToExitPressedOnce = true;
            AppHelper.ShowToast(requireActivity(),getResources().getString(R.string.back_to_home));
            new Handler().postDelayed(() -> doubleBackToExitPressedOnce = false, 2000);
        });
        return view1;
    }

    private void setFrag(Fragment frag) {
        AppHelper.showLogs(frag + "  0");
        if (frag != null) {
            try {
                // Uses the activity's fragment manager, not this fragment's child manager, to swap
                // the frame's content.
                requireActivity().getSupportFragmentManager().beginTransaction().replace(R.id.frame_sender, frag).commit();
                AppHelper.touch(requireActivity(), view1.findViewById(R.id.pb));
            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().recordException(e);
                AppHelper.showLogs(e.getMessage());
            }
        }
    }

    @Override
    public void onDestroy() {
        // Clears the click listeners set in onCreateView.
        view1.findViewById(R.id.img_cross).setOnClickListener(null);
        view1.findViewById(R.id.rel_gohome).setOnClickListener(null);
        super.onDestroy();
    }

}
