/*
 * Runs a multi-screen transfer flow inside one activity, using two containers: a main frame_sender
 * area that setFrag swaps, and a bottom sheet over frame_add that holds the add-beneficiary
 * screen. Fragments report back through the callback methods, and each callback hides or expands
 * the sheet, then picks the next fragment from a "where" code or the "pg" Intent extra. The shared
 * field val records the position last committed by setFrag, and onBackPressed reads it to decide
 * between leaving and reloading the dashboard. The launch flags are read from the Intent in
 * onCreate and forwarded into fragment arguments.
 */
package com.pelmelor.business.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowInsetsController;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.pelmelor.business.R;
import com.pelmelor.business.Utils.AppHelper;
import com.pelmelor.business.Utils.Constants;
import com.pelmelor.business.fragments.AddBeniFrag;
import com.pelmelor.business.fragments.DmtDashBoard;
import com.pelmelor.business.fragments.OtpCheckFrag;
import com.pelmelor.business.fragments.Pay_DmtFraag;
import com.pelmelor.business.fragments.RefundFrag;
import com.pelmelor.business.fragments.RefundOTP;
import com.pelmelor.business.fragments.SenderRegFragment;
import com.pelmelor.business.model.DigiKhataCustomerDetailsModel;

import java.util.List;
import java.util.Objects;

/**
 * Fragments call the implemented interface methods on this activity, so every screen change passes
 * through them and then through setFrag or the sheet.
 */
public class SenderActivity extends AppCompatActivity implements SenderRegFragment.ButtonClicked,
        OtpCheckFrag.ButtonClicked,
        AddBeniFrag.OtpSend,
        DmtDashBoard.VerifyClicked,
        Pay_DmtFraag.PayStatus,
        TransactionBill.RefreshDashboard, RefundOTP.RefreshList {

    /**
     * Controls the sheet over frame_add; onCreate makes it hideable, not draggable and peeking at
     * full display height.
     */
    BottomSheetBehavior mBottomSheetBehavior1;
    public long mBtnClickTime;
    private View pb;
    /**
     * Position recorded by the last successful setFrag; 0 means the next back press leaves the
     * activity.
     */
    private int val = 0;
    /**
     * These flags are read once from the launching Intent in onCreate and default to false when
     * the extra is absent.
     */
    public boolean isYesBankDMT;
    public boolean isCreditCardPayment;
    public boolean isPPI;
    public boolean isFino;

    /**
     * Set by the first home tap and cleared by a posted task 2000 ms later, so a second tap must
     * come inside that window.
     */
    private boolean doubleBackToExitPressedOnce = false;
    /**
     * Stays null until setCustomerDetails is called; this class only stores and returns it.
     */
    DigiKhataCustomerDetailsModel.Customer customerDetails;

    @SuppressLint({"ClickableViewAccessibility", "RestrictedApi"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sender);
        // On API 34 and above, the window draws behind the system bars with a transparent status
        // bar and dark status-bar icons.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            getWindow().setDecorFitsSystemWindows(false);
            Objects.requireNonNull(getWindow().getInsetsController()).setSystemBarsAppearance(
                    WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
                    WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
            );
            getWindow().setStatusBarColor(ContextCompat.getColor(this, android.R.color.transparent));
        }
        FirebaseApp.initializeApp(getApplicationContext());
        // Permission request code 1; the Crashlytics user id is set here only when the permission
        // is already granted.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.READ_PHONE_STATE}, 1);
        } else {
            FirebaseCrashlytics.getInstance().setUserId(AppHelper.getDeviceId(this));
        }
        pb = findViewById(R.id.pb);
        // pb goes through donttouch before the first commit; setFrag calls touch on it once the
        // commit is issued.
        AppHelper.donttouch(this, pb);
        isYesBankDMT = getIntent().getBooleanExtra("isYesBankDMT", false);
        isCreditCardPayment = getIntent().getBooleanExtra("isCreditCardPayment", false);
        isPPI = getIntent().getBooleanExtra("isPPI", false);
        isFino = getIntent().getBooleanExtra("isFino", false);
        // The first screen is registration at position 0, so back from it leaves the activity; it
        // receives "pg" and the four flags from the Intent.
        SenderRegFragment senderRegFrag = new SenderRegFragment();
        Bundle bundle = new Bundle();
        bundle.putString("pg", getIntent().getStringExtra("pg"));
        bundle.putBoolean("isAirtel", getIntent().getBooleanExtra("isAirtel", false));
        bundle.putBoolean("isPPI", getIntent().getBooleanExtra("isPPI", false));
        bundle.putBoolean("isFino", getIntent().getBooleanExtra("isFino", false));
        bundle.putBoolean("isYesBankDMT", getIntent().getBooleanExtra("isYesBankDMT", false));
        senderRegFrag.setArguments(bundle);
        setFrag(senderRegFrag, 0);

        // First tap shows a toast; a second tap within 2 s opens HomeActivityAgent with show_noti
        // false and finishAffinity closes this task's activities.
        findViewById(R.id.rel_gohome).setOnClickListener(view -> {
            if (doubleBackToExitPressedOnce) {
                startActivity(new Intent(SenderActivity.this, HomeActivityAgent.class).putExtra("show_noti", false));
                finishAffinity();
                return;
            }
            doubleBackToExitPressedOnce = true;
            AppHelper.ShowToast(getApplicationContext(), getResources().getString(R.string.back_to_home));
            new Handler().postDelayed(() -> doubleBackToExitPressedOnce = false, 2000);
        });
        //Bottom sheet
        mBottomSheetBehavior1 = BottomSheetBehavior.from(findViewById(R.id.frame_add));
        mBottomSheetBehavior1.setHideable(true);
        mBottomSheetBehavior1.setDraggable(false);
        // A peek height equal to the display height makes a collapsed sheet cover the screen; any
        // failure here is ignored.
        try {
            DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
            mBottomSheetBehavior1.setPeekHeight(displayMetrics.heightPixels);
        } catch (Exception e) {
        }
        Constants.getModelList(SenderActivity.this);
    }

    /**
     * Replaces whatever is in frame_sender; commitAllowingStateLoss lets this run after state is
     * saved without throwing. val changes only if the commit call does not throw, and a null
     * fragment is ignored.
     */
    private void setFrag(Fragment frag, int where) {
        if (frag != null) {
            AppHelper.showLogs(frag + "  " + where);
            try {
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.frame_sender, frag)
                        .commitAllowingStateLoss();
                val = where;
                AppHelper.touch(SenderActivity.this, pb);
            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().recordException(e);
                AppHelper.showLogs(e.getMessage());
            }
        }
    }

    /**
     * Routes on bundle "where": 1 opens OTP at position 1; 2 branches on the "pg" extra; any other
     * value reopens registration with that position. A null bundle only hides the sheet and calls
     * donttouch on pb.
     */
    @Override
    public void passData(Bundle bundle) {
        mBottomSheetBehavior1.setState(BottomSheetBehavior.STATE_HIDDEN);
        AppHelper.donttouch(this, pb);
        if (bundle != null) {
            int where = bundle.getInt("where", 0);
            Fragment fragment = null;
            switch (where) {
                case 1:
                    fragment = new OtpCheckFrag();
                    fragment.setArguments(bundle);
                    setFrag(fragment, where);
                    break;
                case 2:
                    // Example: where 2 with pg "d" opens the dashboard and pg "r" opens refund,
                    // both at 0. Any other non-null pg opens the add-beneficiary sheet and leaves
                    // fragment null, so the fallback below also loads registration.
                    String pg = getIntent().getStringExtra("pg");
                    if (pg != null) {

                        switch (pg) {
                            case "d":
                                fragment = new DmtDashBoard();
                                fragment.setArguments(bundle);
                                setFrag(fragment, 0);
                                break;
                            case "r":
                                fragment = new RefundFrag();
                                fragment.setArguments(bundle);
                                setFrag(fragment, 0);
                                break;

                            default:
                                AddBeniFrag addBeniFrag = new AddBeniFrag();
                                addBeniFrag.setArguments(bundle);
                                // The sheet uses plain commit, unlike setFrag, so it is not
                                // protected against a commit after state is saved.
                                getSupportFragmentManager().beginTransaction().replace(R.id.frame_add, addBeniFrag).commit();
                                mBottomSheetBehavior1.setState(BottomSheetBehavior.STATE_EXPANDED);
                                break;
                        }
                    }
                    where = 0;
                    break;
                default:
                    fragment = new SenderRegFragment();
                    bundle.putString("pg", getIntent().getStringExtra("pg"));
                    bundle.putBoolean("isAirtel", getIntent().getBooleanExtra("isAirtel", false));
                    fragment.setArguments(bundle);
                    setFrag(fragment, where);
                    break;
            }
            // Reached only from case 2 when pg is null or not "d"/"r"; it puts registration in the
            // main frame.
            if (fragment == null) {
                SenderRegFragment senderRegFrag = new SenderRegFragment();
                bundle.putBoolean("isAirtel", getIntent().getBooleanExtra("isAirtel", false));
                senderRegFrag.setArguments(bundle);
                setFrag(senderRegFrag, where);
            }
        }
    }

    @Override
    public void onBackPressed() {

        // Example: after veriData with where 0, val is 1, so back loads a fresh dashboard without
        // arguments at 0, and the next back leaves.
        if (val == 0) {
            super.onBackPressed();
            AppHelper.closeActAnim(this);
        } else if (getVisibleFragment() instanceof OtpCheckFrag) {
            super.onBackPressed();
        } else {
            setFrag(new DmtDashBoard(), 0);
            // Set again so that the next back press exits even if setFrag threw before updating
            // val.
            val = 0;
        }
    }

    @Override
    public void passOtpresponse(Bundle bundle) {
        Fragment frag = new DmtDashBoard();
        frag.setArguments(bundle);
        setFrag(frag, 0);
    }


    @Override
    public void chanegs(Bundle bundle) {
        mBottomSheetBehavior1.setState(BottomSheetBehavior.STATE_HIDDEN);
        int where = bundle.getInt("where", 0);
        if (where == 1) {
            AppHelper.ShowInfo(this, "Beneficiary added successfully", "");
            setFrag(new DmtDashBoard(), 0);
        } else if (where == 2) {
            setFrag(new DmtDashBoard(), 0);
        } else if (where == 100) {
            mBottomSheetBehavior1.setState(BottomSheetBehavior.STATE_HIDDEN);
        } else {
            AddBeniFrag addBeniFrag = new AddBeniFrag();
            addBeniFrag.setArguments(bundle);
            getSupportFragmentManager().beginTransaction().replace(R.id.frame_add, addBeniFrag).commit();
            mBottomSheetBehavior1.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    @Override
    protected void onDestroy() {
        // Posted to the main looper, so the home listener is cleared and touch runs after
        // onDestroy has returned.
        new Handler(Looper.getMainLooper()).post(() -> {
            findViewById(R.id.rel_gohome).setOnClickListener(null);
            AppHelper.touch(this, pb);
        });
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // touch runs on every pause, so pb is not left in its donttouch state while the activity
        // is in the background.
        AppHelper.touch(this, pb);
    }

    @Override
    public void veriData(Bundle data, int where) {
        Fragment fragment = null;
        mBottomSheetBehavior1.setState(BottomSheetBehavior.STATE_HIDDEN);

        switch (where) {
            case 0:
                fragment = new DmtDashBoard();
                fragment.setArguments(data);
                setFrag(fragment, 1);
                break;
            case 1:
                AddBeniFrag addBeniFrag = new AddBeniFrag();
                addBeniFrag.setArguments(data);
                getSupportFragmentManager().beginTransaction().replace(R.id.frame_add, addBeniFrag).commit();
                mBottomSheetBehavior1.setState(BottomSheetBehavior.STATE_EXPANDED);
                break;
            case 2:
                fragment = new RefundFrag();
                fragment.setArguments(data);
                setFrag(fragment, where);
                break;
        }
    }

    public Fragment getVisibleFragment() {
        // Scans the fragment list in order and returns the first visible one, or null when none is
        // visible.
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        if (fragments != null) {
            for (Fragment fragment : fragments) {
                if (fragment != null && fragment.isVisible())
                    return fragment;
            }
        }
        return null;
    }

    @Override
    public void passStatus(final Bundle bundle) {
        // Skipped once the activity is destroyed. Otherwise, a posted task shows the bill as a
        // non-cancelable dialog tagged "TransactionBill" and attaches the bundle right after show.
        if (!isDestroyed()) {
            new Handler().post(() -> {
                TransactionBill transactionBill = null;
                try {
                    transactionBill = TransactionBill.newInstance();
                } catch (IllegalStateException e) {
                    AppHelper.showLogs("TransactionBill: Failed to create a new TransactionBill" + e);
                }
                transactionBill.setCancelable(false);
                transactionBill.show(getSupportFragmentManager(), "TransactionBill");
                transactionBill.setArguments(bundle);
            });
        }
    }


    @Override
    public void refreshDB() {
        setFrag(new DmtDashBoard(), 0);
    }

    @Override
    public void refresh() {
        // Gives refund an empty bundle and reuses the current val, so back handling stays as it
        // was.
        RefundFrag frag = new RefundFrag();
        frag.setArguments(new Bundle());
        setFrag(frag, val);
    }

    /**
     * Returns whatever setCustomerDetails last stored, or null.
     */
    public DigiKhataCustomerDetailsModel.Customer getCustomerDetails() {
        return customerDetails;
    }

    public void setCustomerDetails(DigiKhataCustomerDetailsModel.Customer customerDetails) {
        this.customerDetails = customerDetails;
    }
}
