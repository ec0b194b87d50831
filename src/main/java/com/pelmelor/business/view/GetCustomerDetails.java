/*
 * Collects a name and a six-character pincode in a dialog that can't be cancelled. It closes only
 * when both pass the checks on Done. Text watchers copy each field into a string as it changes,
 * and onDoneClicked validates those copies.
 */
package com.pelmelor.business.view;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.pelmelor.business.R;
import com.pelmelor.business.Utils.AppHelper;
import com.pelmelor.business.activity.Nav_activity;

public class GetCustomerDetails extends DialogFragment {
    private String name="",pincode="";

    private TextInputLayout t_name,t_pin;
    private TextInputEditText edt_name,edt_pinc;
    private View rootView;

    /**
     * The activity argument is not kept. The dialog builds itself from its own context.
     */
    public static GetCustomerDetails newInstance(Nav_activity activity) {
        return new GetCustomerDetails();
    }
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        {
            initViews();

            AlertDialog dialog = new AlertDialog.Builder(requireContext())
                    .setView(rootView)
                    .setCancelable(false)
                    .setPositiveButton(R.string.done, null)
                    .create();
            // The Done listener is attached after the dialog shows. It replaces the default one,
            // which would close the dialog on any click, so a failed check leaves the dialog open.
            dialog.setOnShowListener(d -> dialog.getButton(AlertDialog.BUTTON_POSITIVE)
                    .setOnClickListener(v -> onDoneClicked()));



            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);

            return dialog;
        }
    }
    private void onDoneClicked() {
        // The single & makes the name check run whatever the pincode is. With pincode "1234" the
        // name is still checked, this branch fails, and length 4 leads to the pincode error below.
        // Only the length is tested, not the characters.
        if (AppHelper.isAValidName(t_name,name,getResources().getString(R.string.valid_name))
                & (pincode.length() == 6)){
            dismiss();
        }else if (pincode.length() != 6){
            t_pin.setErrorEnabled(true);
            t_pin.setError(requireActivity().getResources().getString(R.string.please_provide)+" "+
                    requireActivity().getResources().getString(R.string.pincode));
        }

    }

    private void initViews(){
        rootView= getLayoutInflater()
                .inflate(R.layout.user_reg_dialog, null, false);
        t_name=rootView.findViewById(R.id.t_name);
        t_pin=rootView.findViewById(R.id.t_pin);


        edt_name=rootView.findViewById(R.id.edt_name);
        edt_pinc=rootView.findViewById(R.id.edt_pinc);


        addTextWatchers();

    }
    private void addTextWatchers(){
        edt_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // name and pincode start as "", so both checks work before anything has been
                // typed.
                name=editable.toString();

            }
        });
        edt_pinc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                pincode=editable.toString();

            }
        });
    }
}
