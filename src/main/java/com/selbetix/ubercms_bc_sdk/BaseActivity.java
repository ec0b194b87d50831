package com.selbetix.ubercms_bc_sdk;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Base of every SDK screen. The screens use AppCompatActivity's own members (views, results,
 * window insets); the SDK's shared helpers live in utils.Utils and utils.Globals. The OTP screens
 * written for this SDK share the resend lock below.
 */
public class BaseActivity extends AppCompatActivity {

    private static final long RESEND_LOCK_MS = 30 * 1000;
    private CountDownTimer resendTimer;

    /** Disables the resend button for 30 seconds while the timer text counts down. */
    protected void startResendLock(final View resendBtn, final TextView timerTv) {
        resendTimer = new CountDownTimer(RESEND_LOCK_MS, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                resendBtn.setEnabled(false);
                resendBtn.setAlpha(.5f);
                timerTv.setText(String.format(Locale.ENGLISH, "%02d:%02d",
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % 60));
            }

            @Override
            public void onFinish() {
                resendBtn.setEnabled(true);
                resendBtn.setAlpha(1f);
            }
        }.start();
    }

    @Override
    protected void onDestroy() {
        if (resendTimer != null) {
            resendTimer.cancel();
        }
        super.onDestroy();
    }
}
