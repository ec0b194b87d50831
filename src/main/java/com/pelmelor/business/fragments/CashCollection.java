/*
 * Builds a multi-line invoice from a customer's mobile number, name and email plus a list of
 * amount and description lines, then posts it as a create-invoice request. Lines typed into the
 * top amount and description fields are appended to datalist, which the inner CashierAdapter shows
 * as read-only numbered rows that can be removed or edited in a dialog. On submit the form is
 * validated field by field, datalist is flattened into parallel amount and description arrays, and
 * the JSON is sent through ApiHit with apiHitInterface as the callback. A successful reply shows
 * an invoice-number alert whose flag 2700 comes back to the same callback to clear the form.
 */
package com.pelmelor.business.fragments;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.pelmelor.business.R;
import com.pelmelor.business.Utils.ApiCollection;
import com.pelmelor.business.Utils.ApiHit;
import com.pelmelor.business.Utils.AppHelper;
import com.pelmelor.business.interfacee.ApiHitInterface;
import com.pelmelor.business.interfacee.RetryInternet;
import com.pelmelor.business.model.RecipientDetail;
import com.pelmelor.business.model.RefundPending;

import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CashCollection extends Fragment {
    RecyclerView lnr_add;
    TextInputEditText edt_amt, edt_desc, edt_email, edt_mob, edt_name;
    TextView txt_no;
    TextInputLayout t_amt, t_desc, t_name, txt_mob, txt_email;
    Button btn_cont, btn_action;
    CashierAdapter adapter;
    RelativeLayout rel_cash;
    View pb;
    /**
     * Rebuilt on every submit from datalist; index i of str_desc and str_amount describe the same
     * invoice line.
     */
    ArrayList<String> str_desc = new ArrayList<>();
    ArrayList<String> str_amount = new ArrayList<>();
    /**
     * Each row reuses RecipientInfoObjs fields: mobileNumber holds the line amount and name holds
     * its description, both as typed text; the adapter reads this field directly, so replacing the
     * list also changes what the adapter shows.
     */
    ArrayList<RefundPending.RecipientInfoObjs> datalist = new ArrayList<>();
    /**
     * No-op retry hook handed to ApiHit.launchApiPOST.
     */
    final RetryInternet retryInternet = () -> {};
    /**
     * Single callback for both the create-invoice request and the success alert, told apart by
     * flag.
     */
    final ApiHitInterface apiHitInterface = new ApiHitInterface() {
        @Override
        public void onSuccess(String response, int flag) {
            // A null or empty body does nothing at all, not even the touch call that the other
            // paths make after donttouch.
            if (response != null && !response.isEmpty()) {
                AppHelper.touch(requireActivity(), pb);
                Gson gs = new Gson();
                if (flag == ApiCollection.Cashier.createInvoiceRequest.getIntValue()) {
                    RecipientDetail recipientDetail = gs.fromJson(response, RecipientDetail.class);
                    String msg;
                    if (recipientDetail.getResponseCode() == 0) {
                        // Takes the text after the first 'e' and before the first "created"; for a
                        // description "The 42 created" this yields " 42 ", and the surrounding
                        // spaces are what separate the number from the fixed words in the alert
                        // text. A description missing "created" after that point makes indexOf
                        // return -1 and substring throw.
                        String tx = recipientDetail.getResponseDescription().substring(recipientDetail.getResponseDescription().indexOf("e") + 1);
                        msg = tx.substring(0, tx.indexOf("created"));
                        // The alert is given flag 2700 and this same interface, matching the reset
                        // branch below.
                        AppHelper.alertDialog(requireActivity(), "Your invoice number" + msg + "generated successfully", "Invoice", requireActivity().getResources().getString(R.string.ok), "", 2700, apiHitInterface, true, R.drawable.success_icon);
                    } else
                        AppHelper.ShowInfo(requireActivity(), recipientDetail.getResponseDescription(), "Invoice");
                } else if (flag == 2700) {
                    // The adapter reads datalist through the fragment, so swapping in an empty
                    // list and re-setting the adapter clears all shown rows.
                    datalist = new ArrayList<>();
                    edt_amt.setText("");
                    edt_desc.setText("");
                    edt_name.setText("");
                    edt_email.setText("");
                    edt_mob.setText("");
                    lnr_add.setAdapter(adapter);
                }
            }
        }

        @Override
        public void onFail(String msg, int flag) {
            AppHelper.touch(requireActivity(), pb);
            AppHelper.ShowInfo(requireActivity(), msg, "Invoice");
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // init must run before apply, because apply attaches listeners to the views that init
        // looks up.
        View view = inflater.inflate(R.layout.layout_cash_collection, container, false);
        AppHelper.showLogs(CashCollection.class.getCanonicalName() + "open");
        FirebaseApp.initializeApp(requireActivity());
        init(view);
        apply();
        return view;
    }

    public CashierAdapter getAdapter() {
        return adapter;
    }

    private void apply() {
        edt_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Live check as the user types: at least four characters clears the error, so
                // "Ann" is flagged and "Anna" is not.
                if (s.toString().length() > 3)
                    t_name.setError(null);
                else
                    t_name.setError(requireActivity().getResources().getString(R.string.validName));
            }
        });
        edt_email.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (AppHelper.isValidEmail(edt_email))
                    txt_email.setError(null);
                else
                    txt_email.setError(requireActivity().getResources().getString(R.string.valid_email));
            }
        });
        edt_mob.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (AppHelper.validMob(s.toString()))
                    txt_mob.setError(null);
                else
                    txt_mob.setError(requireActivity().getResources().getString(R.string.validmo));
            }
        });
        // Created here rather than in init so it exists before btn_action can call getAdapter.
        adapter = new CashierAdapter();
        lnr_add.setLayoutManager(new LinearLayoutManager(getContext()));
        lnr_add.setAdapter(adapter);
        // Adds one invoice line from the top fields and clears them so the next line can be typed.
        btn_action.setOnClickListener(v -> {
            t_amt.setError(null);
            t_desc.setError(null);
            // Amount only needs to be non-empty, while the description needs more than three
            // characters; requireNonNull throws if getText returns null.
            if (Objects.requireNonNull(edt_amt.getText()).toString().length() > 0 && Objects.requireNonNull(edt_desc.getText()).toString().length() > 3) {
                getAdapter().newAddeddata(edt_desc.getText().toString(), edt_amt.getText().toString());
                edt_amt.setText("");
                edt_desc.setText("");
            } else {
                // Only one error is shown: the amount error wins when both fields are invalid.
                if (edt_amt.getText().toString().length() == 0)
                    t_amt.setError(requireActivity().getText(R.string.enter_amount));
                else
                    t_desc.setError("Provide proper description");
            }
        });
        // Validates in the order mobile, name, email, then at least one line; only the first
        // failing field gets an error and focus, and nothing is sent until all pass.
        btn_cont.setOnClickListener(v -> {
            try {
                txt_mob.setError(null);
                t_name.setError(null);
                txt_email.setError(null);
                str_desc = new ArrayList<>();
                str_amount = new ArrayList<>();
                if (!AppHelper.validMob(Objects.requireNonNull(edt_mob.getText()).toString())) {
                    txt_mob.setError(requireActivity().getText(R.string.validmo));
                    txt_mob.requestFocus();
                } else if (Objects.requireNonNull(edt_name.getText()).toString().length() <= 3) {
                    t_name.setError(requireActivity().getText(R.string.validName));
                    t_name.requestFocus();
                } else if (!AppHelper.isValidEmail(edt_email)) {
                    txt_email.setError(requireActivity().getText(R.string.valid_email));
                    txt_email.requestFocus();
                } else if (datalist.size() > 0) {
                    // donttouch is undone by touch in onSuccess (non-empty body), onFail and the
                    // JSONException handler.
                    AppHelper.donttouch(requireActivity(), pb);
                    // Amounts come from mobileNumber and descriptions from name, keeping both
                    // arrays in datalist order.
                    for (RefundPending.RecipientInfoObjs row : datalist) {
                        str_desc.add(row.getName());
                        str_amount.add(row.getMobileNumber());
                    }
                    JSONObject request = new JSONObject();
                    request.put("emailId", Objects.requireNonNull(edt_email.getText()).toString());
                    request.put("mobilenumber", edt_mob.getText().toString());
                    request.put("name", edt_name.getText().toString());
                    request.put("amountList", new JSONArray(str_amount));
                    request.put("descriptionList", new JSONArray(str_desc));
                    request.put("category", "loan");
                    ApiHit.launchApiPOST(request.toString(), ApiCollection.Cashier.createInvoiceRequest.getIntValue(), ApiCollection.Cashier.createInvoiceRequest.getStringValue(), requireActivity(), apiHitInterface, retryInternet);
                } else
                    AppHelper.ShowInfo(requireActivity(), "Add atleast one invoice", requireActivity().getResources().getString(R.string.cash_collection));
            } catch (JSONException e) {
                // Clears the donttouch state set above, since no request was sent.
                AppHelper.showLogs(e.getMessage());
                AppHelper.touch(requireActivity(), pb);
            }
        });
    }

    private void init(View view) {
        pb = view.findViewById(R.id.pb);
        edt_name = view.findViewById(R.id.edt_name);
        edt_email = view.findViewById(R.id.edt_email);
        edt_mob = view.findViewById(R.id.edt_mob);
        btn_cont = view.findViewById(R.id.btn_cont);
        lnr_add = view.findViewById(R.id.add_lnr);
        txt_no = view.findViewById(R.id.txt_no);
        t_amt = view.findViewById(R.id.t_amt);
        t_desc = view.findViewById(R.id.t_desc);
        edt_amt = view.findViewById(R.id.edt_amt);
        edt_desc = view.findViewById(R.id.edt_desc);
        btn_action = view.findViewById(R.id.btn_action);
        rel_cash = view.findViewById(R.id.rel_cash);
        t_name = view.findViewById(R.id.t_name);
        txt_email = view.findViewById(R.id.txt_email);
        txt_mob = view.findViewById(R.id.txt_mob);
    }

    /**
     * Caches the views of one R.layout.lnr_add row.
     */
    private static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView txt_no_;
        final TextInputLayout t_amt_;
        final TextInputLayout t_desc_;
        final TextView btn_remove;
        final Button btn_action_;
        final EditText edt_amt_;
        final EditText edt_desc_;

        public ViewHolder(View view) {
            super(view);
            txt_no_ = view.findViewById(R.id.txt_no);
            t_amt_ = view.findViewById(R.id.t_amt);
            t_desc_ = view.findViewById(R.id.t_desc);
            btn_remove = view.findViewById(R.id.btn_remove);
            btn_action_ = view.findViewById(R.id.btn_action);
            edt_amt_ = view.findViewById(R.id.edt_amt);
            edt_desc_ = view.findViewById(R.id.edt_desc);
        }
    }

    private class CashierAdapter extends RecyclerView.Adapter<ViewHolder> {
        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.lnr_add, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // Shows the stored amount and description of this row.
            holder.edt_amt_.setText(datalist.get(position).getMobileNumber());
            holder.edt_desc_.setText(datalist.get(position).getName());
            // Rows are numbered from 1, so position 0 shows "1".
            holder.txt_no_.setText(position + 1 + "");
            holder.btn_action_.setText(requireActivity().getResources().getString(R.string.edit));
            holder.btn_remove.setVisibility(View.VISIBLE);
            // Row fields are display-only; edits go through the dialog opened by btn_action_.
            holder.edt_amt_.setFocusable(false);
            holder.edt_desc_.setFocusable(false);
            // Removes the line at the position this row was bound with, then rebinds every row so
            // the numbers shift down.
            holder.btn_remove.setOnClickListener(view -> {
                datalist.remove(position);
                notifyDataSetChanged();
            });
            // Opens an edit dialog prefilled from the row's current text.
            holder.btn_action_.setOnClickListener(view -> {
                Dialog dialog = new Dialog(requireActivity());
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                // Neither back press nor an outside touch closes the dialog; only OK with valid
                // data or Cancel dismisses it.
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
                dialog.setContentView(R.layout.dialog_show_edit);
                EditText edt_amt = dialog.findViewById(R.id.edt_amtt);
                EditText edt_desc = dialog.findViewById(R.id.edt_dee);
                Button btn_ok = dialog.findViewById(R.id.btn_ok);
                Button btn_cancel = dialog.findViewById(R.id.btn_cancel);
                ImageView img = dialog.findViewById(R.id.img_icon);
                Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                edt_amt.setText(holder.edt_amt_.getText().toString());
                edt_desc.setText(holder.edt_desc_.getText().toString());
                try {
                    // Loads the app icon into the dialog on the main thread with both disk and
                    // memory caching turned off.
                    new Handler(Looper.getMainLooper()).post(() -> Glide.with(requireActivity()).load(R.drawable.appicon).error(R.drawable.appicon).placeholder(R.drawable.appicon).error(android.R.drawable.ic_menu_report_image).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(img));
                } catch (Exception e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                    AppHelper.showLogs(e.getMessage());
                }
                btn_ok.setOnClickListener(view1 -> {
                    // Same rule as adding a line: non-empty amount and a description longer than
                    // three characters.
                    if (edt_amt.getText().toString().length() > 0 && edt_desc.getText().toString().length() > 3) {
                        datalist.get(position).setMobileNumber(edt_amt.getText().toString());
                        datalist.get(position).setName(edt_desc.getText().toString());
                        // Writes the new values into both datalist and this row's views directly,
                        // so no notify call is needed for the change to show.
                        holder.edt_amt_.setText(edt_amt.getText().toString());
                        holder.edt_desc_.setText(edt_desc.getText().toString());
                        dialog.dismiss();
                    } else {
                        Toast.makeText(requireActivity(), "Please fill valid data", Toast.LENGTH_SHORT).show();
                    }
                });
                dialog.show();
                btn_cancel.setOnClickListener(view12 -> dialog.dismiss());
            });
        }

        public void newAddeddata(String desc, String amt) {
            RefundPending.RecipientInfoObjs recipientInfoObjs = new RefundPending.RecipientInfoObjs();
            recipientInfoObjs.setMobileNumber(amt);
            recipientInfoObjs.setName(desc);
            datalist.add(recipientInfoObjs);
            // Rebinds all rows so the new line appears last with the next number.
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return datalist.size();
        }
    }
}
