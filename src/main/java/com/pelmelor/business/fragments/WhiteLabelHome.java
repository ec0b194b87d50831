/*
 * Collects a center number and an employee ID. On continue, it opens Whitelabel_Activity with them
 * as the "centerId" and "empCode" extras, but only when both are non-blank after trimming;
 * otherwise it flags the first blank field. The one-entry spinner records its selection in
 * selectedEntry.
 */
package com.pelmelor.business.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.FirebaseApp;
import com.pelmelor.business.R;
import com.pelmelor.business.Utils.AppHelper;
import com.pelmelor.business.activity.Whitelabel_Activity;

import java.util.Objects;

public class WhiteLabelHome extends Fragment {
    Spinner spnr;
    Button btn_cont;
    ImageView img_back;
    TextInputLayout t_employee,t_sender_id;
    TextInputEditText edt_eid,edt_sid;
    LinearLayout lnr_take_data;
   String selectedEntry="";
    /**
     * The single entry means the listener can only ever set selectedEntry to "Employee".
     */
    final String[] spinnerArrayList = {"Employee"};

    public View onCreateView(@NonNull LayoutInflater inflater,ViewGroup group, Bundle bundle) {
        View v = inflater.inflate(R.layout.layout_satya_collection, group, false);
        AppHelper.showLogs(WhiteLabelHome.class.getCanonicalName() + " open");
        FirebaseApp.initializeApp(requireContext());
        init(v);
        apply();
        return v;
    }

    private void apply() {
        img_back.setOnClickListener(view -> requireActivity().onBackPressed());

        btn_cont.setOnClickListener(view -> {
            // Passing null clears any error left from an earlier tap, so only the current problem
            // is shown.
            t_sender_id.setError(null);
            t_employee.setError(null);
            // Trimming applies only to the check. The extras carry the raw text, so an input of "
            // 12 " passes and is sent as " 12 ".
            if (Objects.requireNonNull(edt_sid.getText()).toString().trim().length() > 0 && Objects.requireNonNull(edt_eid.getText()).toString().trim().length() > 0) {
                requireActivity().startActivity(new Intent(requireActivity(), Whitelabel_Activity.class).putExtra("centerId", edt_sid.getText().toString()).putExtra("empCode", edt_eid.getText().toString()));
            } else if (edt_sid.getText().toString().trim().length() == 0) {
                t_sender_id.setError("Please enter center no");
            } else if (Objects.requireNonNull(edt_eid.getText()).toString().trim().length() == 0) {
                t_employee.setError("Please enter employee Id");
            }
        });

        //spinner items
        ArrayAdapter<String> arrayAdapterSN = new ArrayAdapter<>(requireActivity(), R.layout.simple_dropdown_item_line, spinnerArrayList);
        spnr.setAdapter(arrayAdapterSN);
        spnr.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // position indexes spinnerArrayList directly, which holds because the adapter was
                // built from that same array.
                selectedEntry = spinnerArrayList[position];
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    private void init(View v) {
        img_back = v.findViewById(R.id.img_back);
        spnr = v.findViewById(R.id.spnr);
        btn_cont = v.findViewById(R.id.btn_cont);
        lnr_take_data = v.findViewById(R.id.lnr_take_data);
        edt_eid = v.findViewById(R.id.edt_eid);
        edt_sid = v.findViewById(R.id.edt_sid);
        t_employee = v.findViewById(R.id.t_employee);
        t_sender_id = v.findViewById(R.id.t_sender_id);
    }
    @Override
    public void onResume() {
        super.onResume();
    }
}
