/*
 * Shows a time-based one-time code computed from the device ID, with a 60-second countdown shown
 * as text and as a progress bar. When each countdown ends, the code is recomputed and a new
 * countdown starts, so the screen keeps refreshing while the fragment is attached. onDestroyView
 * cancels the current timer so nothing updates a destroyed view.
 */
package com.pelmelor.business.fragments;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.firebase.FirebaseApp;
import com.pelmelor.business.R;
import com.pelmelor.business.Utils.AppHelper;
import com.pelmelor.business.Utils.Totp;

public class TotpFrag extends Fragment {

    private TextView txt_close,txt_totp,txt_timer;
    private ProgressBar progressBar;
    private CountDownTimer countDownTimer;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.totp_layout,container,false);
        AppHelper.showLogs(TotpFrag.class.getCanonicalName()+"open");
        FirebaseApp.initializeApp(requireActivity());
        init(v);
        apply();
        return v;
    }

    private void apply() {
        txt_close.setOnClickListener(v -> requireActivity().onBackPressed());
        txt_totp.setText(Totp.getCurrentTOTP(AppHelper.getDeviceId(requireActivity())));
        // The max matches the 60-second countdown in whole seconds, so the bar's progress is
        // simply the seconds remaining, falling from 60 toward 0.
        progressBar.setMax(60);
        totpTimer();
    }

    private void init(View v) {
        txt_close=v.findViewById(R.id.txt_close);
        txt_totp=v.findViewById(R.id.txt_totp);
        txt_timer=v.findViewById(R.id.txt_timer);
        progressBar=v.findViewById(R.id.progressBar);
    }

    private void totpTimer() {
        // The timer runs 60000 ms in total and ticks every 1000 ms, and the started instance is
        // stored so onDestroyView can cancel it.
        countDownTimer = new CountDownTimer(60000, 1000) {
            public void onTick(long millisUntilFinished) {
                // Integer division truncates, so 59400 ms remaining shows as 59 sec. Values stay
                // at or below 60, so toIntExact cannot overflow here.
                int sec = Math.toIntExact(millisUntilFinished / 1000);
                txt_timer.setText(sec + " sec");
                progressBar.setProgress(sec);
            }

            public void onFinish() {
                // onDestroyView cancels the timer, so it does not outlive the view. requireActivity
                // would throw once the fragment is detached, so refreshing and rescheduling stop here.
                if (getActivity() != null) {
                    txt_totp.setText(Totp.getCurrentTOTP(AppHelper.getDeviceId(requireActivity())));
                    // Each restart replaces countDownTimer with the new instance, so onDestroyView
                    // always cancels the timer that is currently running.
                    totpTimer();
                    progressBar.setVisibility(View.VISIBLE);
                }
            }
        }.start();
    }

    @Override
    public void onDestroyView() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroyView();
    }
}
