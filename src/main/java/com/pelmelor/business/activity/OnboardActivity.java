/*
 * Runs a seven-step merchant onboarding flow in a StepperLayout whose tab navigation is turned
 * off, so the activity's own buttons move between steps. The continue button moves forward one
 * step and the back arrow moves back one, both by resetting the adapter at the new position.
 * onStepSelected hides or shows the back arrow, then, after a 2.5 s debounce, calls
 * verifyNextStep. That method reads the static onboarding status and the six "Edit" action strings
 * that the step fragments set, and sends the user back to an earlier step. Back press and onReturn
 * show a leave dialog with code 2710, and onSuccess finishes the activity for that code.
 */
package com.pelmelor.business.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.view.WindowInsetsController;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.pelmelor.business.R;
import com.pelmelor.business.Utils.AppHelper;
import com.pelmelor.business.Utils.GPSTracker;
import com.pelmelor.business.fragments.BasicInfoFragment;
import com.pelmelor.business.fragments.BusinessDetailsFragment;
import com.pelmelor.business.fragments.OnBoardingPaymentDetailsFragment;
import com.pelmelor.business.fragments.OnBoardingPreviewFragment;
import com.pelmelor.business.fragments.OnboardBankDetailsFragment;
import com.pelmelor.business.fragments.ShopImageFragment;
import com.pelmelor.business.fragments.VerificationFragment;
import com.pelmelor.business.interfacee.ApiHitInterface;
import com.pelmelor.business.interfacee.RetryInternet;
import com.pelmelor.business.model.OnBoardRequestModel;
import com.pelmelor.business.model.OnBoardResponseModel;
import com.stepstone.stepper.Step;
import com.stepstone.stepper.StepperLayout;
import com.stepstone.stepper.VerificationError;
import com.stepstone.stepper.adapter.AbstractFragmentStepAdapter;
import com.stepstone.stepper.viewmodel.StepViewModel;

import java.util.ArrayList;
import java.util.Objects;

public class OnboardActivity extends AppCompatActivity implements RetryInternet, ApiHitInterface,
        StepperLayout.StepperListener {

    public AppCompatButton btnSubmitContinue;

    public StepperLayout mStepperLayout;
    MyStepperAdapter stepperAdapter;

    /**
     * Static, so every instance and the step fragments share one response model through the static
     * accessors, and it outlives a recreated activity in the same process.
     */
    static OnBoardResponseModel onBoardResponseModel;
    public ProgressDialog progressDialog;
    /**
     * Created new in each onCreate, so unlike the static response model it starts empty whenever
     * the activity is recreated.
     */
    public OnBoardRequestModel requestModelData;
    public GPSTracker gpsTracker;

    /**
     * These action strings start as "" rather than null, so the equalsIgnoreCase checks in
     * onStepSelected and verifyNextStep are null-safe unless a setter is given null.
     */
    private String basicDetailsAction = "";
    private String poaDetailsAction = "";
    private String basicInfoAddressAction = "";
    private String shopDetailsAction = "";
    private String shopImageAction = "";
    private String shopBankDetailsAction = "";


    /**
     * Time of the last step selection accepted by onStepSelected, measured with
     * SystemClock.elapsedRealtime.
     */
    private long mLastClickTime = 0;
    public long mFetchPincodeLastClickTime = 0;
    public long mFetchDistMerchantCategoryListClickTime = 0;
    private long mSwitchLastClickTime = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_onboard);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            getWindow().setDecorFitsSystemWindows(false);
            Objects.requireNonNull(getWindow().getInsetsController()).setSystemBarsAppearance(
                    WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
                    WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
            );
            getWindow().setStatusBarColor(ContextCompat.getColor(OnboardActivity.this, android.R.color.transparent));
        }

        progressDialog = new ProgressDialog(OnboardActivity.this);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setMessage(getResources().getString(R.string.loading));


        this.mStepperLayout = findViewById(R.id.stepperLayout);
        // There must be one label per step in adapter order, since getViewModel indexes this list
        // by step position.
        ArrayList<String> lableSteps = new ArrayList<>();
        lableSteps.add("1 Verification");
        lableSteps.add("2 Basic Info");
        lableSteps.add("3 Business Details");
        lableSteps.add("4 Shop Images");
        lableSteps.add("5 Bank Details");
        lableSteps.add("6 Previews");
        lableSteps.add("7 Payment Details");

        this.stepperAdapter = new MyStepperAdapter(getSupportFragmentManager(), this, lableSteps);

        this.mStepperLayout.setTabNavigationEnabled(false);
        this.mStepperLayout.setAdapter(this.stepperAdapter);
        this.mStepperLayout.setListener(this);

        this.btnSubmitContinue = findViewById(R.id.btn_submit_continue);
        requestModelData = new OnBoardRequestModel();

        // The shared GPS tracker is tied to this activity and starts locating as soon as
        // onboarding opens.
        gpsTracker = GPSTracker.getInstance();
        gpsTracker.setActivity(OnboardActivity.this);
        gpsTracker.getLocation();

        this.btnSubmitContinue.setOnClickListener(v -> {
            stepperAdapter.getItem(mStepperLayout.getCurrentStepPosition());
            // With getCount 7, positions run 0 to 6; on step 6 the button does nothing.
            if (mStepperLayout.getCurrentStepPosition() < (mStepperLayout.getAdapter().getCount() - 1)) {
                mStepperLayout.setAdapter(stepperAdapter, mStepperLayout.getCurrentStepPosition() + 1);
            }
        });

        this.findViewById(R.id.img_back).setOnClickListener(v -> {
            // The guard keeps the position from dropping below 0 on the first step.
            if (this.mStepperLayout.getCurrentStepPosition() > 0) {
                this.mStepperLayout.setAdapter(this.stepperAdapter, this.mStepperLayout.getCurrentStepPosition() - 1);
            }
        });
    }

    @Override
    public void onCompleted(View completeButton) {
        Toast.makeText(this, "onCompleted!", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onError(VerificationError verificationError) {
        Toast.makeText(this, "onError! -> " + verificationError.getErrorMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The dialog is dismissed when the activity stops so it is not left showing over a window
        // that is going away.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    public static class MyStepperAdapter extends AbstractFragmentStepAdapter {
        final FragmentManager fragManager;
        final Context mContext;
        final ArrayList<String> stepLableList;

        /**
         * The fragment manager and context go to the stepstone base class, which builds and caches
         * the step fragments.
         */
        public MyStepperAdapter(FragmentManager fm, Context context, ArrayList<String> stepsLable) {
            super(fm, context);
            this.fragManager = fm;
            stepLableList = stepsLable;
            mContext = context;
        }

        @Override
        public Step createStep(int position) {
            // Each step fragment gets its position in its arguments under
            // "CURRENT_STEP_POSITION_KEY"; the cast to Step needs every fragment from setFrag to
            // implement Step.
            Fragment frag = setFrag(position);
            Bundle b = new Bundle();
            b.putInt("CURRENT_STEP_POSITION_KEY", position);
            frag.setArguments(b);
            return ((Step) frag);
        }

        @Override
        public int getCount() {
            // This must stay equal to the cases in setFrag (0 to 6) and to the label list size; a
            // position outside that range gives a null fragment from setFrag.
            return 7;
        }

        @Override
        public StepViewModel getViewModel(int position) {
            String stepTitle = stepLableList.get(position);

            //Override this method to set Step title for the Tabs, not necessary for other stepper types
            StepViewModel.Builder builder = new StepViewModel.Builder(context).setTitle(stepTitle);

            // The library's own end and back buttons are hidden because btnSubmitContinue and
            // img_back drive navigation.
            builder.setEndButtonLabel("Submit & Continue");
            builder.setEndButtonVisible(false);
            builder.setBackButtonLabel("Cancel");
            builder.setBackButtonVisible(false);

            return builder.create();
        }

        private Fragment setFrag(int position) {
            Fragment mFrag = null;
            switch (position) {
                case 0:
                    mFrag = new VerificationFragment();
                    break;

                case 1:
                    mFrag = new BasicInfoFragment();
                    break;
                case 2:
                    mFrag = new BusinessDetailsFragment();
                    break;
                case 3:
                    mFrag = new ShopImageFragment();
                    break;
                case 4:
                    mFrag = new OnboardBankDetailsFragment();
                    break;
                case 5:
                    mFrag = new OnBoardingPreviewFragment();
                    break;
                case 6:
                    mFrag = new OnBoardingPaymentDetailsFragment();
                    break;
                default:
                    break;
            }

            return mFrag;
        }
    }


    @Override
    public void onStepSelected(int newStepPosition) {

        // The back arrow is hidden on the first step and whenever any section is in "Edit" mode,
        // so an edit cannot be left by stepping back.
        if (newStepPosition == 0 || getBasicInfoAddressAction().equalsIgnoreCase("Edit")
                || getBasicDetailsAction().equalsIgnoreCase("Edit")
                || getPoaDetailsAction().equalsIgnoreCase("Edit")
                || getShopDetailsAction().equalsIgnoreCase("Edit")
                || getShopImageAction().equalsIgnoreCase("Edit")
                || getShopBankDetailsAction().equalsIgnoreCase("Edit")) {
            findViewById(R.id.img_back).setVisibility(View.INVISIBLE);
        } else {
            findViewById(R.id.img_back).setVisibility(View.VISIBLE);
        }


        // Debounce: for example, a call at 10,000 ms after one accepted at 9,000 ms differs by
        // 1,000 < 2,500, so the visibility update runs but verifyNextStep is skipped.
        if ((SystemClock.elapsedRealtime() - mLastClickTime < 2500)) {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();

        verifyNextStep(newStepPosition);
    }

    // this method is used for switching steps
    private void verifyNextStep(int newStepPosition) {

        AppHelper.showLogs("newStepPosition : " + newStepPosition + "\nmStepperLayout.getCurrentStepPosition() : " + mStepperLayout.getCurrentStepPosition());

        // With no response model or status yet, no step is corrected.
        if (onBoardResponseModel != null && onBoardResponseModel.getStatus() != null) {
            // Edit modes are checked in this order and the first match wins: basic/POA goes to
            // step 0, address to 1, shop details to 2, shop images to 3, and bank details to 4
            // only when step 4 was the one selected.
            if (getBasicDetailsAction().equalsIgnoreCase("edit") || getPoaDetailsAction().equalsIgnoreCase("edit")) {
                mStepperLayout.setAdapter(stepperAdapter, 0);

                if ((SystemClock.elapsedRealtime() - mLastClickTime < 500)) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

            } else if (getBasicInfoAddressAction().equalsIgnoreCase("edit")) {
                mStepperLayout.setAdapter(stepperAdapter, 1);

                if ((SystemClock.elapsedRealtime() - mLastClickTime < 500)) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

            } else if (getShopDetailsAction().equalsIgnoreCase("edit")) {
                mStepperLayout.setAdapter(stepperAdapter, 2);

                if ((SystemClock.elapsedRealtime() - mLastClickTime < 500)) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

            } else if (getShopImageAction().equalsIgnoreCase("edit")) {
                mStepperLayout.setAdapter(stepperAdapter, 3);

                if ((SystemClock.elapsedRealtime() - mLastClickTime < 500)) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

            } else if (getShopBankDetailsAction().equalsIgnoreCase("edit") && newStepPosition == 4) {
                mStepperLayout.setAdapter(stepperAdapter, 4);

                if ((SystemClock.elapsedRealtime() - mLastClickTime < 500)) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

            } else {

                // step back when the selected step lies beyond what the current status allows
                switch (onBoardResponseModel.getStatus()) {
                    case "EMAILVERIFIED":
                    case "MOBILENUMBERVERIFIED":
                    case "TYPECAPTURE":
                    case "PANCARDVERIFIED":
                        if (newStepPosition > 0) {
                            mStepperLayout.setAdapter(stepperAdapter, mStepperLayout.getCurrentStepPosition() - 1);
                        }
                        break;
                    case "POACAPTURE":
                        if (newStepPosition > 1) {
                            mStepperLayout.setAdapter(stepperAdapter, mStepperLayout.getCurrentStepPosition() - 1);
                        }
                        break;
                    case "BASICDETAILSCAPTURE":
                        if (newStepPosition > 2) {
                            mStepperLayout.setAdapter(stepperAdapter, mStepperLayout.getCurrentStepPosition() - 1);
                        }
                        break;
                    case "SHOPDETAILSCAPTURE":
                        if (newStepPosition > 3) {
                            mStepperLayout.setAdapter(stepperAdapter, mStepperLayout.getCurrentStepPosition() - 1);
                        }
                        break;
                    case "SHOPPHOTOCAPTURE":
                    case "ACCOUNTVERIFIED":
                        if (newStepPosition > 4) {
                            mStepperLayout.setAdapter(stepperAdapter, mStepperLayout.getCurrentStepPosition() - 1);
                        }
                        break;
                    case "INFOCAPTURED":
                        if (newStepPosition > 6) {
                            mStepperLayout.setAdapter(stepperAdapter, mStepperLayout.getCurrentStepPosition() - 1);
                        }
                        break;
                    // These statuses put no limit on which step may be selected.
                    case "ACCOUNTDOCCAPTURED":
                    case "PAYMENTCAPTURED":
                        break;

                    default:
                        break;
                }
            }
        } else if (onBoardResponseModel != null && onBoardResponseModel.getStatus() != null) {
            if (newStepPosition > 0) {
                mStepperLayout.setAdapter(stepperAdapter, 0);
            }
        }
    }

    @Override
    public void onReturn() {
        AppHelper.alertDialog(this, getResources().getString(R.string.leave_onboard_msg),
                getResources().getString(R.string.app_name),
                getResources().getString(R.string.yes),
                getResources().getString(R.string.no),
                2710, this, false, R.drawable.appicon);

    }

    public OnBoardRequestModel getRequestModelData() {
        return requestModelData;
    }

    public void setRequestModelData(OnBoardRequestModel requestModelData) {
        this.requestModelData = requestModelData;
    }

    @Override
    public void retry() {

    }

    @Override
    public void onSuccess(String succesMsg, int from) {
        if (succesMsg != null && !succesMsg.isEmpty()) {
            switch (from) {
                // 2710 is the code the leave dialog is opened with, so a non-empty success message
                // for it closes onboarding.
                case 2710:
                    finish();
                    break;
            }
        }
    }

    @Override
    public void onFail(String errorMsg, int from) {

    }

    public static OnBoardResponseModel getOnBoardResponseData() {
        return onBoardResponseModel;
    }

    public static void setOnBoardResponseData(OnBoardResponseModel onBoardResponse) {
        onBoardResponseModel = onBoardResponse;
    }

    /**
     * Requires setOnBoardResponseData to have stored a model first, since the status is written
     * into the shared object directly.
     */
    public static void setOnBoardStatus(String status) {
        onBoardResponseModel.setStatus(status);
        setOnBoardResponseData(onBoardResponseModel);
    }



    @Override
    public void onBackPressed() {
        AppHelper.alertDialog(this, getResources().getString(R.string.leave_onboard_msg),
                getResources().getString(R.string.app_name),
                getResources().getString(R.string.yes),
                getResources().getString(R.string.no),
                2710, this, false, R.drawable.appicon);
    }

    public String getBasicInfoAddressAction() {
        return basicInfoAddressAction;
    }

    public void setBasicInfoAddressAction(String basicInfoAddressAction) {
        this.basicInfoAddressAction = basicInfoAddressAction;
    }

    public String getBasicDetailsAction() {
        return basicDetailsAction;
    }

    /**
     * Setting any action to "Edit" (in any case) both hides the back arrow and makes
     * verifyNextStep send the stepper to that section's step.
     */
    public void setBasicDetailsAction(String basicDetailsAction) {
        this.basicDetailsAction = basicDetailsAction;
    }

    public String getPoaDetailsAction() {
        return poaDetailsAction;
    }

    public void setPoaDetailsAction(String poaDetailsAction) {
        this.poaDetailsAction = poaDetailsAction;
    }

    public String getShopDetailsAction() {
        return shopDetailsAction;
    }

    public void setShopDetailsAction(String shopDetailsAction) {
        this.shopDetailsAction = shopDetailsAction;
    }

    public String getShopImageAction() {
        return shopImageAction;
    }

    public void setShopImageAction(String shopImageAction) {
        this.shopImageAction = shopImageAction;
    }

    public String getShopBankDetailsAction() {
        return shopBankDetailsAction;
    }

    public void setShopBankDetailsAction(String shopBankDetailsAction) {
        this.shopBankDetailsAction = shopBankDetailsAction;
    }
}
