/*
 * Shows a dialog of four service tiles that can't be cancelled. Tapping one passes its index, 0 to
 * 3, to the hosting activity's goTo and closes the dialog. The Micro ATM tile's visibility follows
 * the agent account JSON cached under "agentacc".
 */
package com.pelmelor.business.view;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.google.gson.Gson;
import com.pelmelor.business.R;
import com.pelmelor.business.Utils.AppHelper;
import com.pelmelor.business.Utils.SharedPref;
import com.pelmelor.business.activity.Nav_activity;
import com.pelmelor.business.model.AccountModel;

public class AepsServiceDialog extends DialogFragment {
    Nav_activity activity;
    private View rootView;
    private int type;

    /**
     * The activity is held in a field, not in fragment arguments. After the fragment is recreated
     * it is taken from the hosting activity in onCreateDialog.
     */
    public static AepsServiceDialog newInstance(Nav_activity activity,
                                                int type) {
        AepsServiceDialog f = new AepsServiceDialog();
        f.activity = activity;
        f.type = type;
        return f;
    }
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (activity==null && getActivity() instanceof Nav_activity){
            activity = (Nav_activity) getActivity();
        }
        // Views are built only once an activity is known, because the Cancel button and every tile
        // call into it.
        if (activity!=null){
            initViews();

            // Cancel hands control to the activity's back handling instead of only closing the
            // dialog.
            AlertDialog dialog = new AlertDialog.Builder(activity)
                    .setView(rootView)
                    .setCancelable(false)
                    .setNegativeButton(R.string.cancel,
                            (dialog1, which) -> activity.onBackPressed())
                    .create();



            // Outside touches and the back key are both ignored, so the dialog closes only through
            // a tile or Cancel.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            return dialog;
        }
        return null;

    }

    private void initViews(){
        rootView= getLayoutInflater()
                .inflate(R.layout.aeps_service_selection, null, false);
        RelativeLayout rel_aeps_bal_e=rootView.findViewById(R.id.rel_aeps_bal_e);
        RelativeLayout rel_ekyc=rootView.findViewById(R.id.rel_ekyc);
        RelativeLayout rel_aeps_microatm=rootView.findViewById(R.id.rel_aeps_microatm);
        RelativeLayout rel_adharpay=rootView.findViewById(R.id.rel_adharpay);


        // Each tile passes a fixed index to goTo. Changing one of these numbers changes what that
        // tile opens.
        rel_aeps_bal_e.setOnClickListener(view-> onDoneClicked(0));
        rel_ekyc.setOnClickListener(view-> onDoneClicked(1));
        rel_aeps_microatm.setOnClickListener(view-> onDoneClicked(2));
        rel_adharpay.setOnClickListener(view-> onDoneClicked(3));

        Gson gson = new Gson();

        AccountModel accountModel = gson.fromJson(SharedPref.getData(requireActivity(), "agentacc"), AccountModel.class);
        if (accountModel.getAccResponseObj()!=null){
            // The tile is shown only when the Micro ATM value is "Y" in any case. Anything else
            // hides it with INVISIBLE, which keeps its space in the layout. When the response
            // object is null, the layout's own visibility stands.
            if ("Y".equalsIgnoreCase(AppHelper.checkvalue(accountModel.getAccResponseObj().getMicroAtm())))rel_aeps_microatm.setVisibility(View.VISIBLE);
            else rel_aeps_microatm.setVisibility(View.INVISIBLE);
        }

    }
    private void onDoneClicked(int type) {
        // goTo runs before dismiss, so navigation starts while this dialog is still showing.
        activity.goTo(type);
        dismiss();
    }
}
