/*
 * Shows one list of charges in a tab page from a JSON string handed in through the "charges"
 * argument. onCreate copies that argument into a field, and onCreateView parses it with Gson into
 * a CommercialModel. It then regroups the entries by vertical and inflates one card per entry,
 * each with a table of rows. When the reply carries a response code other than "0", the card list
 * is skipped and an error dialog with the reply's description is shown instead.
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

public class ChargesFragment extends Fragment {

    /**
     * Defaults to an empty string, so the view still builds when no arguments were supplied; the
     * null and model checks below then keep the list empty.
     */
    private String chargesobj = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // The key must match the one CommercialFragment2's adapter writes ("charges"); a
            // mismatched key would leave this null.
            chargesobj = getArguments().getString("charges");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_charges_layout, container, false);
        LinearLayout lnr_;
        lnr_ = v.findViewById(R.id.lnr_);

        // Parsing happens before the null check on chargesobj, so the condition below relies on a
        // null or unusable input producing no model rather than on skipping the parse.
        CommercialModel commercialModel = new Gson().fromJson(chargesobj, CommercialModel.class);

        // Only a response code of exactly "0" counts as success. The response code is compared as
        // a string, so a numeric 0 serialized differently would not match.
        if (chargesobj != null && commercialModel != null && "0".equals(commercialModel.getResponseCode())) {
            List<CommercialModel.Objdata> objdataList = commercialModel.getResponseObjects();
            List<CommercialModel.Objdata> uniqueVerticalList = new ArrayList<>();
            List<String> uniqueVerticalStringList = new ArrayList<>();
            // Regroups entries so each vertical's items sit together, in order of that vertical's
            // first appearance. For example, verticals A, B, A become A, A, B.
            // uniqueVerticalStringList records verticals already emitted so each group is copied
            // once; the nested scan makes this quadratic in the entry count.
            for (CommercialModel.Objdata obj : objdataList) {
                if (!uniqueVerticalStringList.contains(obj.getVertical())) {
                    uniqueVerticalStringList.add(obj.getVertical());
                    String text = obj.getVertical();
                    for (CommercialModel.Objdata obj_ : objdataList) {
                        if (text.equals(obj_.getVertical())) {
                            uniqueVerticalList.add(obj_);
                        }
                    }
                }
            }

            String oldtitle = "";
            for (CommercialModel.Objdata uniqueObj : uniqueVerticalList) {
                View commonUiView = LayoutInflater.from(requireActivity()).inflate(R.layout.commericial_ui, lnr_, false);
                TextView txt_head = commonUiView.findViewById(R.id.txt_head);
                TextView txt_t = commonUiView.findViewById(R.id.txt_t1);
                LinearLayout lnr_table = commonUiView.findViewById(R.id.lnr_table);

                // Consecutive cards of the same vertical share one heading: only the first card in
                // a run shows txt_head. The comparison ignores case, although the grouping above
                // matches case exactly.
                if (oldtitle.equalsIgnoreCase(uniqueObj.getVertical()) ) {
                    txt_head.setVisibility(View.GONE);
                } else {
                    oldtitle = uniqueObj.getVertical();
                    txt_head.setVisibility(View.VISIBLE);
                    txt_head.setText(uniqueObj.getVertical());
                }

                txt_t.setText(uniqueObj.getDisplayName());

                // SLAB entries get one row per slab, with the slab label, a visible GST column and
                // the amount in txt_t. Any other type gets a single row where the amount sits in
                // the first column and txt_t holds the GST type, with txt_gst hidden.
                if ("SLAB".equals(uniqueObj.getChargesOrCommissionType())) {
                    for (CommercialModel.Objd objd : uniqueObj.getData()) {
                        View commercialRowView = LayoutInflater.from(requireActivity()).inflate(R.layout.commercial_transaction_row, lnr_table, false);
                        TextView t = commercialRowView.findViewById(R.id.t);
                        t.setText(objd.getSlab());
                        commercialRowView.findViewById(R.id.txt_gst).setVisibility(View.VISIBLE);
                        TextView txt_gst = commercialRowView.findViewById(R.id.txt_gst);
                        txt_gst.setText(AppHelper.getGstType(objd.getGstType()));
                        TextView txt_t_row = commercialRowView.findViewById(R.id.txt_t);
                        txt_t_row.setText(AppHelper.getCommericailTxt(requireActivity(), objd.getChargesOrCommission(), objd.getChargesOrCommissionType()));
                        lnr_table.addView(commercialRowView);
                    }
                } else {
                    View commercialRowView = LayoutInflater.from(requireActivity()).inflate(R.layout.commercial_transaction_row, lnr_table, false);
                    TextView t = commercialRowView.findViewById(R.id.t);
                    t.setText(AppHelper.getCommericailTxt(requireActivity(), uniqueObj.getChargesOrCommissionString(), uniqueObj.getChargesOrCommissionType()));
                    commercialRowView.findViewById(R.id.txt_t).setVisibility(View.VISIBLE);
                    commercialRowView.findViewById(R.id.txt_gst).setVisibility(View.GONE);
                    TextView txt_t_row = commercialRowView.findViewById(R.id.txt_t);
                    txt_t_row.setText(AppHelper.getGstType(uniqueObj.getGstType()));
                    lnr_table.addView(commercialRowView);
                }

                lnr_.addView(commonUiView);
            }
        } else if (commercialModel != null) {
            commercialModel.getResponseDescription();
            // A parsed model with a non-"0" code shows its description in an error dialog titled
            // "Charges". A null model falls through and simply returns the empty layout.
            AppHelper.ShowError(requireActivity(), commercialModel.getResponseDescription(), "Charges");
        }
        return v;
    }

}
