/*
 * Shows commission and charge details that arrive as JSON in the fragment's "commission" argument.
 * onCreate stores the raw string, and onCreateView parses it with Gson into a CommercialModel. An
 * error dialog is shown unless the response code is "0". Otherwise the entries are reordered so
 * that those sharing a vertical sit together, and one card per entry is inflated into the
 * container, with a header only on the first card of each vertical. Slab-type entries get one
 * table row per slab, and every other entry gets a single row.
 */
package com.pelmelor.business.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.pelmelor.business.R;
import com.pelmelor.business.Utils.AppHelper;
import com.pelmelor.business.model.CommercialModel;

import java.util.ArrayList;
import java.util.List;

public class CommissionFragment extends Fragment {
    /**
     * Raw JSON text; it keeps its initial value when the fragment was created without arguments.
     */
    private String commisonobj = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            commisonobj = getArguments().getString("commission");
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_commission_layout, container, false);
        LinearLayout lnr_ = view.findViewById(R.id.lnr_);
        CommercialModel commercialModel = new Gson().fromJson(commisonobj, CommercialModel.class);
        // A null string, a null model or any response code other than the string "0" shows the
        // error dialog, using the server description when a model exists, and leaves the container
        // empty.
        if (commisonobj == null || commercialModel == null || !"0".equals(commercialModel.getResponseCode()))
            AppHelper.ShowError(requireActivity(), commercialModel != null ? commercialModel.getResponseDescription() : "", "Commission");
        else {
            List<CommercialModel.Objdata> objdataList = commercialModel.getResponseObjects();
            List<String> list = new ArrayList<>();
            List<CommercialModel.Objdata> mainlist = new ArrayList<>();
            if (objdataList != null) {
                // group entries by vertical, keeping the order in which verticals first appear
                for (CommercialModel.Objdata objdata : objdataList) {
                    // For example, verticals A, B, A give list [A, B] and mainlist [A1, A3, B2].
                    // Later entries whose vertical is already in list are skipped, so each entry
                    // is added exactly once.
                    boolean ispresent = list.contains(objdata.getVertical());
                    if (!ispresent) {
                        list.add(objdata.getVertical());
                        String match = objdata.getVertical();
                        for (CommercialModel.Objdata objdata1 : objdataList) {
                            if (match.equals(objdata1.getVertical())) {
                                mainlist.add(objdata1);
                            }
                        }
                    }
                }
            }
            // Holds the vertical of the previous card so its header is shown only when the
            // vertical changes; the comparison ignores case.
            String lasthead = "";
            for (CommercialModel.Objdata objd : mainlist) {
                View inflatedView = LayoutInflater.from(requireActivity()).inflate(R.layout.commericial_ui, lnr_, false);
                TextView textView = inflatedView.findViewById(R.id.txt_head);
                TextView txt_t1 = inflatedView.findViewById(R.id.txt_t1);
                LinearLayout lnr_table = inflatedView.findViewById(R.id.lnr_table);
                txt_t1.setText(objd.getDisplayName());
                if (lasthead.equalsIgnoreCase(objd.getVertical())) {
                    textView.setVisibility(View.GONE);
                } else {
                    lasthead = objd.getVertical();
                    textView.setVisibility(View.VISIBLE);
                    textView.setText(objd.getVertical());
                }

                String chargesOrCommissionType = objd.getChargesOrCommissionType();

                // Slab entries expand into one row per item in getData(); any other type is
                // rendered from fields on the entry itself.
                if ("SLAB".equals(chargesOrCommissionType)) {
                    for (CommercialModel.Objd objds : objd.getData()) {
                        View inflated = LayoutInflater.from(requireActivity()).inflate(R.layout.commercial_transaction_row, lnr_table, false);
                        TextView t = inflated.findViewById(R.id.t);
                        // In a slab row the slab label fills the first column, the formatted
                        // commission the second and the GST type the third.
                        t.setText(objds.getSlab());
                        TextView txt_t = inflated.findViewById(R.id.txt_t);
                        txt_t.setText(AppHelper.getCommericailTxt(requireActivity(), objds.getChargesOrCommission(), objds.getChargesOrCommissionType()));
                        inflated.findViewById(R.id.txt_gst).setVisibility(View.VISIBLE);
                        TextView txt_gst = inflated.findViewById(R.id.txt_gst);
                        txt_gst.setText(AppHelper.getGstType(objds.getGstType()));
                        lnr_table.addView(inflated);
                    }
                } else {
                    View inflated = LayoutInflater.from(requireActivity()).inflate(R.layout.commercial_transaction_row, lnr_table, false);
                    TextView t = inflated.findViewById(R.id.t);
                    // In a non-slab row the columns shift left: the formatted commission goes in
                    // the first column, the GST type in the second, and the third column is
                    // hidden.
                    t.setText(AppHelper.getCommericailTxt(requireActivity(), objd.getChargesOrCommissionString(), objd.getChargesOrCommissionType()));
                    inflated.findViewById(R.id.txt_t).setVisibility(View.VISIBLE);
                    inflated.findViewById(R.id.txt_gst).setVisibility(View.GONE);

                    TextView txt_t = inflated.findViewById(R.id.txt_t);
                    txt_t.setText(AppHelper.getGstType(objd.getGstType()));
                    lnr_table.addView(inflated);
                }

                // The card is attached only after its table rows have been filled.
                lnr_.addView(inflatedView);
            }
        }
        return view;
    }
}
