/*
 * Shows charges and commission lists in a single scrolling area, switched by two header labels
 * acting as tabs. Opening the view requests the charges list first. Its success callback stores
 * the JSON, draws it, and only then asks for commission, so the two requests run one after the
 * other. The commission reply is only stored; it is drawn when the commission label is tapped.
 * Both replies live in string fields that showResp reads on every tab switch, so a tab tapped
 * before its reply arrives draws nothing.
 */
package com.pelmelor.business.fragments;

import static com.pelmelor.business.Utils.ApiCollection.FetchData.getMyCharges;
import static com.pelmelor.business.Utils.ApiCollection.FetchData.getMyCommission;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.google.android.material.button.MaterialButton;
import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.pelmelor.business.R;
import com.pelmelor.business.Utils.ApiCollection;
import com.pelmelor.business.Utils.ApiHit;
import com.pelmelor.business.Utils.AppHelper;
import com.pelmelor.business.interfacee.ApiHitInterface;
import com.pelmelor.business.interfacee.RetryInternet;
import com.pelmelor.business.model.CommercialModel;

import java.util.ArrayList;
import java.util.List;

public class CommercialFragment extends Fragment {

    ImageView img_cross;
    /**
     * Act as the two tabs; the selected one is marked with the green_alpha background.
     */
    TextView txt_charges, txt_commision;
    /**
     * Container that showResp clears and refills each time a tab is shown.
     */
    LinearLayout lnr_;
    View progressBar;
    private MaterialButton proceed;
    /**
     * Raw JSON replies for each list. The empty string means "not yet received" and is what the
     * callbacks test before requesting commission.
     */
    String commisonobj = "", chargesobj = "";

    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        // Crashlytics gets the device id as user id only when phone-state permission is already
        // granted. Otherwise permission is requested with request code 1, and nothing here sets
        // the id after the user answers.
        View view = inflater.inflate(R.layout.activity_commercial, container, false);
        AppHelper.showLogs(CommercialFragment.class.getCanonicalName() + "open");
        FirebaseApp.initializeApp(requireActivity());
        if (ActivityCompat.checkSelfPermission(requireActivity(), Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.READ_PHONE_STATE}, 1);
        } else {
            FirebaseCrashlytics.getInstance().setUserId(AppHelper.getDeviceId(requireActivity()));
        }
        init(view);
        return view;
    }

    /**
     * initView must run first because initMember attaches listeners to the views it looks up.
     */
    void init(View view) {
        initView(view);
        initMember();
    }

    private void initView(View v) {
        img_cross = v.findViewById(R.id.img_commercial_cross);
        txt_charges = v.findViewById(R.id.txt_commercial_charges);
        txt_commision = v.findViewById(R.id.txt_commercial_commision);
        lnr_ = v.findViewById(R.id.lnr_);
    }

    private void initMember() {
        // The data request starts before the listeners are set. Its reply comes back through
        // apiHitInterface, which then chains the commission request.
        ApiHit.launchApiGET(getMyCharges.getIntValue(), getMyCharges.getStringValue(), requireActivity(), apiHitInterface, retryInternet);
        img_cross.setOnClickListener(view -> requireActivity().onBackPressed());
        // The charges label highlights itself, clears the other label's highlight, and redraws
        // from the stored charges JSON.
        txt_charges.setOnClickListener(view -> {
            txt_charges.setBackgroundColor(requireActivity().getColor(R.color.green_alpha));
            txt_commision.setBackgroundColor(requireActivity().getColor(R.color.white));
            requireActivity().runOnUiThread(() -> {
                showResp(1);
            });
        });
        // Mirrors the charges handler for the commission list (showResp type 2).
        txt_commision.setOnClickListener(view -> {
            txt_charges.setBackgroundColor(requireActivity().getColor(R.color.white));
            txt_commision.setBackgroundColor(requireActivity().getColor(R.color.green_alpha));
            requireActivity().runOnUiThread(() -> {
                showResp(2);
            });
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Rebuilds lnr_ from one stored reply: type 1 uses chargesobj and type 2 uses commisonobj. Any
     * other value only clears the list. Clearing first keeps repeated tab taps from stacking
     * duplicate cards. oldtitle is shared by both branches but reset on each call.
     */
    @SuppressLint("SetTextI18n")
    private void showResp(int type) {
        Gson gson = new Gson();
        lnr_.removeAllViews();
        String oldtitle = "";
        if (type == 1) {
            // An empty or unparsable charges string yields no successful model here, leaving the
            // list blank rather than throwing.
            CommercialModel commercialModel = gson.fromJson(chargesobj, CommercialModel.class);
            if (chargesobj != null && commercialModel != null && "0".equals(commercialModel.getResponseCode())) {
                // Group objData by vertical

                List<CommercialModel.Objdata> objdataList = commercialModel.getResponseObjects();
                List<CommercialModel.Objdata> uniqueVerticalList = new ArrayList<>();
                List<String> uniqueVerticalStringList = new ArrayList<>();
                // Regroups entries by vertical in order of first appearance. For example,
                // verticals A, B, A give A, A, B, so that the heading logic below sees each
                // vertical as one contiguous run.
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


                for (CommercialModel.Objdata uniqueObj : uniqueVerticalList) {
                    View commonUiView = LayoutInflater.from(requireActivity()).inflate(R.layout.commericial_ui, lnr_, false);
                    TextView txt_head = commonUiView.findViewById(R.id.txt_head);
                    TextView txt_t = commonUiView.findViewById(R.id.txt_t1);
                    LinearLayout lnr_table = commonUiView.findViewById(R.id.lnr_table);

                    // Only the first card of each run of equal verticals (case-insensitive) shows
                    // a heading; later cards hide it.
                    if (oldtitle.equalsIgnoreCase(uniqueObj.getVertical())) {
                        txt_head.setVisibility(View.GONE);
                    } else {
                        oldtitle = uniqueObj.getVertical();
                        txt_head.setVisibility(View.VISIBLE);
                        txt_head.setText(uniqueObj.getVertical());
                    }

                    txt_t.setText(uniqueObj.getDisplayName());

                    // SLAB entries expand into one row per slab with a visible GST column. Other
                    // types use one row with the formatted amount in the first column and the GST
                    // type in txt_t.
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

            }
        } else if (type == 2) {
            // Commission rendering follows the same steps as charges, except that no error is
            // shown when the code is not "0".
            CommercialModel commercialModel = gson.fromJson(commisonobj, CommercialModel.class);

            if (commisonobj != null && commercialModel != null && "0".equals(commercialModel.getResponseCode())) {
                // Group objData by vertical

                List<CommercialModel.Objdata> objdataList = commercialModel.getResponseObjects();
                List<String> uniqueVerticalList = new ArrayList<>();
                List<CommercialModel.Objdata> uniqueobjdata = new ArrayList<>();
                // Same vertical grouping as the charges branch: uniqueVerticalList holds vertical
                // names and uniqueobjdata holds the reordered entries.
                for (CommercialModel.Objdata obj : objdataList) {
                    if (!uniqueVerticalList.contains(obj.getVertical())) {
                        uniqueVerticalList.add(obj.getVertical());
                        String text = obj.getVertical();
                        for (CommercialModel.Objdata obj_ : objdataList) {
                            if (text.equals(obj_.getVertical())) {
                                uniqueobjdata.add(obj_);
                            }
                        }
                    }
                }


                for (CommercialModel.Objdata uniqueObj : uniqueobjdata) {
                    View commonUiView = LayoutInflater.from(requireActivity()).inflate(R.layout.commericial_ui, lnr_, false);
                    TextView txt_head = commonUiView.findViewById(R.id.txt_head);
                    TextView txt_t = commonUiView.findViewById(R.id.txt_t1);
                    LinearLayout lnr_table = commonUiView.findViewById(R.id.lnr_table);

                    txt_t.setText(uniqueObj.getDisplayName());

                    // Heading suppression for repeated verticals, evaluated after the display name
                    // is set; the order does not change the result.
                    if (oldtitle.equalsIgnoreCase(uniqueObj.getVertical()) ) {
                        txt_head.setVisibility(View.GONE);
                    } else {
                        oldtitle = uniqueObj.getVertical();
                        txt_head.setVisibility(View.VISIBLE);
                        txt_head.setText(uniqueObj.getVertical());
                    }

                    // For SLAB rows the amount is set before the GST column; the resulting row
                    // matches the charges branch.
                    if ("SLAB".equals(uniqueObj.getChargesOrCommissionType())) {
                        for (CommercialModel.Objd objd : uniqueObj.getData()) {
                            View commercialRowView = LayoutInflater.from(requireActivity()).inflate(R.layout.commercial_transaction_row, lnr_table, false);
                            TextView t = commercialRowView.findViewById(R.id.t);
                            t.setText(objd.getSlab());
                            TextView txt_t_row = commercialRowView.findViewById(R.id.txt_t);
                            txt_t_row.setText(AppHelper.getCommericailTxt(requireActivity(), objd.getChargesOrCommission(), objd.getChargesOrCommissionType()));
                            commercialRowView.findViewById(R.id.txt_gst).setVisibility(View.VISIBLE);
                            TextView txt_gst = commercialRowView.findViewById(R.id.txt_gst);
                            txt_gst.setText(AppHelper.getGstType(objd.getGstType()));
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

            }
        }
    }

    /**
     * Receives both list replies, identified by apiCode. Both callbacks bail out when the fragment
     * has no activity, since requireActivity would throw.
     */
    final ApiHitInterface apiHitInterface = new ApiHitInterface() {
        @Override
        public void onSuccess(String obj, int apiCode) {
            // A reply that arrives after the screen has left its activity is dropped.
            if (getActivity() == null) return;

            // A null or empty body is ignored for every api code but still reaches the final touch
            // call.
            if (obj != null && !obj.isEmpty()) {
                if (apiCode == getMyCharges.getIntValue()) {
                    chargesobj = obj;
                    // Draws charges at once, so the charges view is what appears first, although
                    // the charges label's background is not changed here.
                    showResp(1);
                    // Commission is requested only while its field is still empty. This keeps a
                    // later charges reply from asking for commission again once it has been
                    // stored.
                    if (commisonobj != null && commisonobj.isEmpty()) {
                        ApiHit.launchApiGET(getMyCommission.getIntValue(), getMyCommission.getStringValue(), requireActivity(), apiHitInterface, retryInternet);
                    }
                    AppHelper.touch(requireActivity(), progressBar);
                } else if (apiCode == getMyCommission.getIntValue()) {
                    // Stored only; it becomes visible when the commission label triggers
                    // showResp(2).
                    commisonobj = obj;
                } else if (apiCode == ApiCollection.Agent.getBankDetails.getIntValue()) {
                    AppHelper.showLogs(obj);
                }
            }
            AppHelper.touch(requireActivity(), progressBar);
        }

        @Override
        public void onFail(String response, int api) {
            if (getActivity() == null) return;
            // A failed charges request still starts the commission request if commission has not
            // arrived yet, so one failure does not block the other list. The error dialog is shown
            // on every failure.
            if (api == getMyCharges.getIntValue() && commisonobj != null && commisonobj.isEmpty()) {
                AppHelper.donttouch(requireActivity(), progressBar);
                ApiHit.launchApiGET(getMyCommission.getIntValue(), getMyCommission.getStringValue(), requireActivity(), apiHitInterface, retryInternet);
            }
            AppHelper.touch(requireActivity(), progressBar);
            AppHelper.ShowError(requireActivity(), response, getResources().getString(R.string.app_name));
        }
    };

    final RetryInternet retryInternet = () -> {

    };
}
