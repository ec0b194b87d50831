/*
 * Shows the cashier home screen with two tiles that both open Nav_activity with type 44. A nested
 * bundle whose "t" entry is 1 or 2 lets the target screen tell the tiles apart. onCreateView
 * inflates the layout, looks up the tiles in init and only then wires their listeners in apply,
 * since apply needs those fields set.
 */
package com.pelmelor.business.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.google.firebase.FirebaseApp;
import com.pelmelor.business.R;
import com.pelmelor.business.Utils.AppHelper;
import com.pelmelor.business.activity.Nav_activity;

public class HomeCashier extends Fragment {
    LinearLayout crd_cash_collection, lnt_reportt;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.activity_home_cashier, container, false);
        AppHelper.showLogs(HomeCashier.class.getCanonicalName()+"open");
        FirebaseApp.initializeApp(requireContext());
        init(v);
        apply();

        return v;
    }

    private void apply() {
        crd_cash_collection.setOnClickListener((view)->{
            Bundle bundle = new Bundle();
            // The int is boxed to an Integer, and the receiver must read it from the bundle stored
            // under the "bundle" extra, not from the intent itself.
            bundle.putSerializable("t",1);
            startActivity(new Intent(requireActivity(), Nav_activity.class).putExtra("type",44).putExtra("bundle",bundle));

        });
        lnt_reportt.setOnClickListener((view)->{
            Bundle bundle = new Bundle();
            bundle.putSerializable("t",2);
            startActivity(new Intent(requireActivity(), Nav_activity.class).putExtra("type",44).putExtra("bundle",bundle));

        });
    }

    private void init(View v) {
        crd_cash_collection = v.findViewById(R.id.crd_cash_collection);
        lnt_reportt = v.findViewById(R.id.lnt_reportt);
    }
}
