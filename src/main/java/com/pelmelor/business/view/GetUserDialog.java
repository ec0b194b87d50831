/*
 * Asks for a mobile number in a dialog that can't be closed by an outside touch or the back key. A
 * valid number is passed to the activity's onUserSet before the dialog closes. The field's text is
 * copied into mob1 as it changes; Done validates that copy, and Cancel defers to the activity's
 * back handling.
 */
package com.pelmelor.business.view;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.pelmelor.business.R;
import com.pelmelor.business.Utils.AppHelper;
import com.pelmelor.business.activity.Nav_activity;

public class GetUserDialog extends DialogFragment {
    private String mob1;

    private TextInputLayout t_mob_d;
    private TextInputEditText edt_mob_d;
    private View rootView;


    /**
     * Set only by newInstance and not saved in arguments, so it is null after the fragment is
     * recreated. Both buttons check it first.
     */
    Nav_activity activity;

    public static GetUserDialog newInstance(Nav_activity activity) {
        GetUserDialog f = new GetUserDialog();

        f.activity = activity;
        return f;
    }
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        {
            initViews();

            AlertDialog dialog = new AlertDialog.Builder(requireContext())
                    .setView(rootView)
                    .setCancelable(false)
                    .setPositiveButton(R.string.done, null)
                    .setNegativeButton(R.string.cancel,
                            (dialog1, which) -> {
                                // Without an activity, Cancel still closes the dialog, as a
                                // standard AlertDialog button does after its listener runs, but
                                // nothing else happens.
                                if (activity!=null){
                                    activity.onBackPressed();
                                }
                            })
                    .create();



            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            // The Done listener is replaced once the dialog is shown, so the dialog stays open
            // while the number is invalid. The default listener would close it on any click.
            dialog.setOnShowListener(dialogInterface -> onDialogShow(dialog));

            return dialog;
        }

    }

    private void initViews(){
        rootView= getLayoutInflater()
                .inflate(R.layout.user_info_dialog, null, false);
        t_mob_d=rootView.findViewById(R.id.t_mob_d);


        edt_mob_d=rootView.findViewById(R.id.edt_mob_d);

        addTextWatchers();

    }

    private void onDialogShow(AlertDialog dialog) {
        Button button = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        button.setOnClickListener(view -> onDoneClicked()
        );
    }


    private void onDoneClicked() {
        if (isAValidMobile(t_mob_d,mob1)){
            // With no activity, a valid number is dropped and the dialog stays open.
            if (activity!=null){
                activity.onUserSet(mob1);
                dismiss();
            }
        }
    }

    private boolean isAValidMobile(TextInputLayout textInputLayout, String value) {
        String error;
        // mob1 is null until the field first changes. The emptiness check handles that case before
        // validMob is called.
        if (TextUtils.isEmpty(value)) {
            error = getResources().getString(R.string.valid_mobile);

            textInputLayout.setErrorEnabled(true);
            textInputLayout.setError(error);
            return false;
        }else if (!AppHelper.validMob(mob1)) {
            error = getResources().getString(R.string.valid_mobile);

            textInputLayout.setErrorEnabled(true);
            textInputLayout.setError(error);
            return false;
        }

        // Clears an error shown by an earlier attempt once the number passes.
        textInputLayout.setErrorEnabled(false);
        textInputLayout.setError("");
        return true;
    }
    private void addTextWatchers(){
        edt_mob_d.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                mob1=charSequence.toString();

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }
}
