/*
 * Builds a support-request form with three text fields, a service-type spinner and a confirm
 * button. onCreateView inflates the layout, then init binds the views to fields and apply wires
 * the spinner and click handlers, so init has to run first. On confirm the inputs are checked in a
 * fixed order and only the first failure is flagged. A fully valid form shows a toast naming the
 * chosen service and then navigates back.
 */
package com.pelmelor.business.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.FirebaseApp;
import com.pelmelor.business.R;
import com.pelmelor.business.Utils.AppHelper;

import java.util.Objects;

public class SupportDeskFragment extends Fragment {
    TextInputEditText edt_orderid,edt_tranid,edt_problem;
    Spinner spnr;
    Button btn_ok;
    TextInputLayout t_orderid,t_problem,t_tranId;
    /**
     * Index 0 is a placeholder, not a service: the confirm handler rejects it by comparing the
     * selected text with this exact string.
     */
    final String[] list_spinner = new String[]{"Types of Service", "DMT", "Recharge", "BBPS", "AEPS","Cash Collection", "Reload Wallet"};

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.support_layout,container,false);
        AppHelper.showLogs(SupportDeskFragment.class.getCanonicalName()+" open");
        FirebaseApp.initializeApp(requireActivity());
        // apply dereferences spnr, btn_ok and the layouts, so it would throw if init had not
        // assigned them first.
        init(v);
        apply();
        return v;
    }

    private void apply() {
        ArrayAdapter<String> arrayAdapterSupports = new ArrayAdapter<>(requireActivity(), R.layout.simple_dropdown_item_line,list_spinner);
        spnr.setAdapter(arrayAdapterSupports);
        // The spinner therefore starts on the placeholder, and the user must pick a real service
        // before confirming succeeds.
        spnr.setSelection(0);
        spnr.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        btn_ok.setOnClickListener(view -> {
            t_problem.setError("");
            t_tranId.setError("");
            t_orderid.setError("");
            // The else-if chain stops at the first empty field. If the problem text and the order
            // id are both empty, only t_problem gets an error, and the order id error appears on a
            // later tap.
            if (Objects.requireNonNull(edt_problem.getText()).toString().length() < 1) {
                t_problem.setError(requireActivity().getResources().getString(R.string.please_provide) + " " + "data");
            }else if(Objects.requireNonNull(edt_tranid.getText()).toString().length()<1){
                t_tranId.setError(requireActivity().getResources().getString(R.string.please_provide) + " " + requireActivity().getResources().getString(R.string.transaction_id));
            }else if(Objects.requireNonNull(edt_orderid.getText()).toString().length()<1){
                t_orderid.setError(requireActivity().getResources().getString(R.string.please_provide) + " " +  requireActivity().getResources().getString(R.string.orderid));
            }
            else if (spnr.getSelectedItem().toString().equals("Types of Service")) {
                AppHelper.ShowError(requireActivity(), requireActivity().getResources().getString(R.string.please_provide) + " Types of Service",requireActivity().getResources().getString(R.string.feedback));
            }
            else {
                // Spaces are stripped and the text is lowercased, so "Cash Collection" is shown as
                // "cashcollection" and "Reload Wallet" as "reloadwallet".
                AppHelper.ShowToast(getContext(),spnr.getSelectedItem().toString().replaceAll("\\ ","").toLowerCase());
                requireActivity().onBackPressed();
            }
        });
    }

    private void init(View v) {
        t_orderid = v.findViewById(R.id.t_orderid);
        t_problem = v.findViewById(R.id.t_problem);
        edt_orderid = v.findViewById(R.id.edt_orderid);
        edt_tranid = v.findViewById(R.id.edt_tranid);
        edt_problem = v.findViewById(R.id.edt_problem);
        t_tranId = v.findViewById(R.id.t_tranId);
        spnr = v.findViewById(R.id.spnr);
        btn_ok = v.findViewById(R.id.btn_ok);
        // The back image is not kept in a field; its handler is the only thing the fragment needs
        // from it.
        v.findViewById(R.id.img_back).setOnClickListener(v1 -> requireActivity().onBackPressed());
    }
}
