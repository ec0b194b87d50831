/*
 * Shows bank entries, each with a name, a logo chosen from that name, and a nested list of the
 * bank's account numbers and IFSC codes. Each row also has a PDF icon and link that offer to share
 * or print the row. The outer adapter binds one bank per row and gives the row's nested
 * RecyclerView a new private BankAccountListAdapter over that bank's accounts. Tapping the icon or
 * link calls chooseOption with the row's root view, which passes the view to AppHelper for sharing
 * or printing.
 */
package com.pelmelor.business.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmelor.business.R;
import com.pelmelor.business.Utils.AppHelper;
import com.pelmelor.business.activity.Nav_activity;
import com.pelmelor.business.model.BankDetailModel;

import java.util.List;

public class BankDetailsListAdapter extends RecyclerView.Adapter<BankDetailsListAdapter.ViewHolder> {
    /**
     * Typed as Nav_activity and used for drawables, resources, the UI thread, the nested layout
     * managers and the dialog.
     */
    public final Nav_activity mContext;
    private final List<BankDetailModel.ResponseObject> bankDetailObjlistdata;

    public BankDetailsListAdapter(final Activity mContext, final List<BankDetailModel.ResponseObject> bankDetailObjlistdata) {
        this.bankDetailObjlistdata = bankDetailObjlistdata;
        // The cast requires the caller to pass a Nav_activity; any other activity throws
        // ClassCastException when the adapter is built.
        this.mContext = (Nav_activity) mContext;
    }

    // Create new views (invoked by the layout manager)
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        // create a new view
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.bank_list_ids_row, parent, false));
    }

    // Replace the contents of a view (invoked by the layout manager)
    @SuppressLint({"SetTextI18n", "UseCompatLoadingForDrawables", "UseCompatLoadingForColorStateLists"})
    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, @SuppressLint("RecyclerView") @NonNull final int position) {
        final BankDetailModel.ResponseObject bankDeatilObj = bankDetailObjlistdata.get(position);
        holder.tv_bank_name.setText(bankDeatilObj.getBankName());

        // The same name drives both the label above and the logo choice below.
        final String bankName = bankDeatilObj.getBankName();


        // Logos are matched on the whole name, ignoring case, so "Bank of India" never matches
        // "Union Bank of India" and the branch order does not matter. Names not listed have their
        // background cleared. A null name throws here.
        if (bankName.equalsIgnoreCase("Union Bank of India")) {
            // Drawables are loaded through the activity context on each bind, not cached.
            holder.iv_bank_logo.setBackground(mContext.getDrawable(R.drawable.union_bank_logo));
        } else if (bankName.equalsIgnoreCase("State Bank of India")) {
            holder.iv_bank_logo.setBackground(mContext.getDrawable(R.drawable.sbi_logo));
        } else if (bankName.equalsIgnoreCase("KVB Bank Account")) {
            holder.iv_bank_logo.setBackground(mContext.getDrawable(R.drawable.kvb_bank_logo));
        } else if (bankName.equalsIgnoreCase("KOTAK Bank Account")) {
            holder.iv_bank_logo.setBackground(mContext.getDrawable(R.drawable.kotak_bank_logo));
        } else if (bankName.equalsIgnoreCase("ICICI Bank")) {
            holder.iv_bank_logo.setBackground(mContext.getDrawable(R.drawable.icici_bank_logo));
        } else if (bankName.equalsIgnoreCase("Bank of Maharashtra")) {
            holder.iv_bank_logo.setBackground(mContext.getDrawable(R.drawable.maharashtra_bank_logo));
        } else if (bankName.equalsIgnoreCase("Axis Bank")) {
            holder.iv_bank_logo.setBackground(mContext.getDrawable(R.drawable.axis_bank_logo));
        } else if (bankName.equalsIgnoreCase("HDFC Bank")) {
            holder.iv_bank_logo.setBackground(mContext.getDrawable(R.drawable.hdfc_bank_logo));
        } else if (bankName.equalsIgnoreCase("Punjab National Bank")) {
            holder.iv_bank_logo.setBackground(mContext.getDrawable(R.drawable.punjab_national_bank));
        } else if (bankName.equalsIgnoreCase("Bank of India")) {
            holder.iv_bank_logo.setBackground(mContext.getDrawable(R.drawable.boi_logo));
        } else {
            // Clearing the background matters because a recycled holder would otherwise keep the
            // previous bank's logo.
            holder.iv_bank_logo.setBackground(null);
        }


        // The bank's own account list is handed to the nested adapter without copying.
        final List<BankDetailModel.AccountDetail> accList = bankDeatilObj.getAccountDetails();
        // onBindViewHolder already runs on the main thread, and Activity.runOnUiThread runs the
        // action at once on that thread, so this block finishes before bind returns.
        mContext.runOnUiThread(() -> {
            // Every bind builds a new nested adapter and layout manager, so a recycled row never
            // shows the accounts of the bank it held before.
            final BankAccountListAdapter accAdapter = new BankAccountListAdapter(accList);
            holder.rv_nested_bank_list.setLayoutManager(new LinearLayoutManager(mContext));
            holder.rv_nested_bank_list.setAdapter(accAdapter);

            // Both the icon and the link pass rl_rootview, so sharing or printing captures the
            // whole bank row and not just the tapped view.
            holder.iv_pdf_logo.setOnClickListener(view -> chooseOption(holder.rl_rootview));

            holder.tv_pdf_link.setOnClickListener(view -> chooseOption(holder.rl_rootview));
        });

    }


    /**
     * Builds a three-item list dialog from string resources. Share and print labels are each two
     * resource strings joined by a space, and the third item is the cancel string. The chosen item
     * is matched by its text, not by its index.
     */
    public void chooseOption(final View v) {
        final String option1 = mContext.getResources().getString(R.string.share) + " " + mContext.getResources().getString(R.string.receipt);
        final String option2 = mContext.getResources().getString(R.string.print) + " " + mContext.getResources().getString(R.string.receipt);
        // The array order fixes the dialog order: share first, print second, cancel last.
        final java.lang.CharSequence[] options = {option1, option2, mContext.getResources().getString(R.string.cancel)};
        final AlertDialog.Builder builder = new AlertDialog.Builder(mContext);

        builder.setItems(options, (dialogInterface, item) -> {
            // If two labels ever had the same text, the earlier branch would always win, because
            // matching is by text.
            if (options[item].equals(option1)) {
                // The view and activity go to AppHelper along with the constant 3, unchanged, for
                // both share and print.
                AppHelper.sharePageImage(v, mContext, 3);
            } else if (options[item].equals(option2)) {
                AppHelper.PrintImage(v, mContext, 3);
            } else if (options[item].equals(mContext.getResources().getString(R.string.cancel))) {
                dialogInterface.dismiss();
            }
        });
        builder.show();

    }

    // Return the bank list's size (invoked by the layout manager)

    @Override
    public int getItemCount() {
        // Counts banks, not accounts; each bank row holds its own account count in the nested
        // list.
        return bankDetailObjlistdata.size();
    }

    /**
     * Caches the row's views; rl_rootview is the view handed to share and print, and
     * rv_nested_bank_list holds the account rows.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        final RecyclerView rv_nested_bank_list;
        final LinearLayout ll_accountDetails;

        public final RelativeLayout rl_rootview;
        public final ImageView iv_bank_logo;
        public final TextView tv_bank_name;
        public final ImageView iv_pdf_logo;
        public final TextView tv_pdf_link;
        public RelativeLayout relativeLayout;
        public ImageView imageView;

        @SuppressLint("CutPasteId")
        public ViewHolder(View view) {
            super(view);
            rl_rootview = view.findViewById(R.id.rl_rootview);
            rv_nested_bank_list = view.findViewById(R.id.rv_nested_bank_list);
            iv_bank_logo = view.findViewById(R.id.iv_bank_logo);
            tv_bank_name = view.findViewById(R.id.tv_bank_name);
            iv_pdf_logo = view.findViewById(R.id.iv_pdf_logo);
            tv_pdf_link = view.findViewById(R.id.tv_pdf_link);
            ll_accountDetails = view.findViewById(R.id.ll_accountDetails);

        }
    }

    /**
     * Nested adapter showing one row per account with a serial number, account number and IFSC
     * code. It is static and receives nothing but the account list, so it never reaches the outer
     * activity.
     */
    private static class BankAccountListAdapter extends RecyclerView.Adapter<BankAccountListAdapter.ViewHolder> {
        final List<BankDetailModel.AccountDetail> accList;

        public BankAccountListAdapter(final List<BankDetailModel.AccountDetail> accList) {

            this.accList = accList;
        }

        @NonNull

        @Override
        public ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
            // create a new view
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.bank_list_row, parent, false));
        }

        @Override
        public int getItemCount() {
            // An empty account list leaves the nested list blank while the bank header still
            // shows.
            return accList.size();
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {
            final BankDetailModel.AccountDetail accInfo = accList.get(position);
            // Evaluation runs left to right: position + 1 is added as integers before the empty
            // string turns it into text, so position 0 shows "1", not "01".
            holder.tv_serialnumber.setText(position + 1 + "");
            holder.tv_accountNo.setText(accInfo.getAccountNumber());
            holder.tvIfsc.setText(accInfo.getIfsc());
        }

        /**
         * Caches the three text views of an account row, looked up by their value IDs.
         */
        public static class ViewHolder extends RecyclerView.ViewHolder {
            public final TextView tv_serialnumber;
            public final TextView tv_accountNo;
            public final TextView tvIfsc;

            public ImageView imageView;

            @SuppressLint("CutPasteId")
            public ViewHolder(View view) {
                super(view);

                tv_serialnumber = view.findViewById(R.id.tv_serialnumber);
                tv_accountNo = view.findViewById(R.id.tv_account_number_value);
                tvIfsc = view.findViewById(R.id.tv_ifsc_value);
            }
        }


    }

}
