/*
 * Bottom sheet that asks for a six-character OTP and hands it to a DialogInterface callback when
 * Pay is pressed. The typed text is copied into otp on each change. onDoneClicked validates it
 * and, only on success, calls positiveButton and dismisses. Cancel and the back image close the
 * sheet without any callback.
 */
package com.pelmelor.business.view;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.FirebaseApp;
import com.pelmelor.business.R;
import com.pelmelor.business.Utils.AppHelper;
import com.pelmelor.business.fragments.AddBeniFrag;
import com.pelmelor.business.interfacee.DialogInterface;

public class GetOtpDialog extends BottomSheetDialogFragment {
    Activity activity;
    public static final String GET_OTP_DIALOG_TAG = "get_otp_dialog_tag";


    private String otp;

    private TextInputLayout t_otp;
    private TextInputEditText edt_otp;
    private TextView tv_error;
    private View rootView;
    /**
     * Static, so every instance shares it: the most recent newInstance call decides which callback
     * receives the OTP.
     */
    private static DialogInterface dlgInterface;

    public static GetOtpDialog newInstance(Activity activity, DialogInterface dlgInterface) {
        GetOtpDialog f = new GetOtpDialog();

        f.activity = activity;
        GetOtpDialog.dlgInterface = dlgInterface;
        return f;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.otp_dialog, container, false);
        AppHelper.showLogs(AddBeniFrag.class.getCanonicalName()+" open");
        // Firebase is initialised with this fragment's context each time the view is created.
        FirebaseApp.initializeApp(requireContext());
        initViews();
        return rootView;
    }

    private void initViews() {
        tv_error=rootView.findViewById(R.id.tv_error);
        t_otp=rootView.findViewById(R.id.t_otp);

        rootView.findViewById(R.id.btn_pay).setOnClickListener(v -> onDoneClicked());
        rootView.findViewById(R.id.btn_cancel).setOnClickListener(v -> dismiss());
        rootView.findViewById(R.id.img_back).setOnClickListener(v -> dismiss());


        edt_otp = rootView.findViewById(R.id.edt_otp);

        addTextWatchers();

    }

    private void onDoneClicked() {
        if (isValidOTP(t_otp,otp)) {
            dlgInterface.positiveButton(otp);
            dismiss();
        }
    }

    private boolean isValidOTP(TextInputLayout textInputLayout, String value) {
        String error;
        // otp stays null until the field first changes. TextUtils.isEmpty treats null as empty, so
        // that case is caught here before the length is read below.
        if (TextUtils.isEmpty(value)) {
            error = getResources().getString(R.string.please_enter_the_otp_to_verify_your_account);

            textInputLayout.setErrorEnabled(true);
            textInputLayout.setError(error);
            return false;
        } else if (otp.length() != 6) {
            error = getResources().getString(R.string.please_enter_the_otp_to_verify_your_account);

            textInputLayout.setErrorEnabled(true);
            textInputLayout.setError(error);
            return false;
        }

        // A passing value clears any error left by an earlier failed attempt.
        textInputLayout.setErrorEnabled(false);
        textInputLayout.setError("");
        return true;
    }

    private void addTextWatchers(){
        edt_otp.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Captured in onTextChanged, so otp holds the field's full current text after each
                // edit.
                otp=charSequence.toString();

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }
}
