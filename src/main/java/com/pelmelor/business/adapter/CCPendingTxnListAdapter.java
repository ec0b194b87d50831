/*
 * Lists pending credit-card refund transactions as collapsible rows showing request ID, masked
 * card number, IFSC code, mobile number and amount. Tapping a row's header toggles its details
 * panel and arrow. The refund and resend-OTP buttons pass the bound transaction to the owning
 * CreditCardPaymentFragment through updateRefundUI and asktoresendOTP. Expand state lives only in
 * the row's views, not in the data, so it is lost whenever the row is rebound.
 */
package com.pelmelor.business.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmelor.business.R;
import com.pelmelor.business.Utils.AppHelper;
import com.pelmelor.business.fragments.CreditCardPaymentFragment;
import com.pelmelor.business.model.CCRefundPendingTransactionResponseDTO;

import java.util.List;

public class CCPendingTxnListAdapter extends RecyclerView.Adapter<CCPendingTxnListAdapter.ViewHolder> {
    /**
     * Supplies resources for the arrow drawables and is the activity whose keyboard is hidden
     * before a refund starts.
     */
    public final Activity mContext;
    private final List<CCRefundPendingTransactionResponseDTO.ResponseObject> pendingtxnListObj;
    /**
     * Owns the refund and resend-OTP flows; this adapter only forwards the tapped transaction to
     * it.
     */
    final CreditCardPaymentFragment creditCardPaymentFragment;

    public CCPendingTxnListAdapter(final Activity mContext, final List<CCRefundPendingTransactionResponseDTO.ResponseObject> pendingtxnListObj, final CreditCardPaymentFragment CreditCardPaymentFragment) {
        this.pendingtxnListObj = pendingtxnListObj;
        this.mContext = mContext;

        this.creditCardPaymentFragment = CreditCardPaymentFragment;

    }


    // Create new views (invoked by the layout manager)
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        // create a new view
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.creditcard_rec_transaction_ui, parent, false));
    }

    // Replace the contents of a view (invoked by the layout manager)
    @SuppressLint({"SetTextI18n", "ClickableViewAccessibility"})
    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, @SuppressLint("RecyclerView") final int position) {

        // The lambdas below capture this object, so each button acts on the transaction bound at
        // this moment.
        final CCRefundPendingTransactionResponseDTO.ResponseObject pendingtxnObj = pendingtxnListObj.get(position);

        // The arrow is reset to down on every bind. The details panel is collapsed to match, so
        // a recycled row does not keep another row's expand state.
        holder.iv_arrow.setBackground(mContext.getResources().getDrawable(R.drawable.down_arrow));
        holder.card_view.setVisibility(View.GONE);

        // Hides the soft keyboard before the fragment switches to the refund UI for this
        // transaction.
        holder.btn_refund.setOnClickListener(view -> {
            AppHelper.hideKeyborad(mContext);

            creditCardPaymentFragment.updateRefundUI(pendingtxnObj);
        });

        holder.btn_resendOtp.setOnClickListener(view -> {

            // The resend request goes to the fragment with the whole transaction; nothing is sent
            // from here.
            creditCardPaymentFragment.asktoresendOTP(pendingtxnObj);

        });
        // Expand or collapse the transaction details
        holder.rel_search.setOnClickListener(view -> {

            // The panel's own visibility is the only toggle state: VISIBLE collapses, and any
            // other value, GONE or INVISIBLE, expands.
            if (holder.card_view.getVisibility() == View.VISIBLE) {
                holder.iv_arrow.setBackground(mContext.getResources().getDrawable(R.drawable.down_arrow));
                holder.card_view.setVisibility(View.GONE);
            } else {
                holder.iv_arrow.setBackground(mContext.getResources().getDrawable(R.drawable.up_arrow));
                holder.card_view.setVisibility(View.VISIBLE);
            }
        });
        // Concatenating an empty string turns the value into text whatever its type; a null object
        // would show as "null".
        holder.txt_request_id.setText(pendingtxnObj.getRequestId() + "");
        holder.txt_credit_card_num.setText(pendingtxnObj.getMaskedNumber());

        holder.txt_ifsc_code.setText(pendingtxnObj.getIfscCode());
        holder.txt_mobile_num.setText(pendingtxnObj.getMobileNumber());
        // Converted to text the same way as the request ID, so the amount shows without any
        // formatting.
        holder.txt_amount_val.setText(pendingtxnObj.getAmount() + "");
    }

    // Return the pending transaction list's size (invoked by the layout manager)

    @Override
    public int getItemCount() {
        return pendingtxnListObj.size();
    }


    /**
     * Caches the header (rel_search), the collapsible details panel (card_view), the arrow, both
     * action buttons and the text fields.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public final LinearLayout rel_search;
        public final LinearLayout card_view;
        final ImageView iv_arrow;
        final androidx.appcompat.widget.AppCompatButton btn_refund;
        final androidx.appcompat.widget.AppCompatButton btn_resendOtp;
        public final TextView txt_request_id;
        public final TextView txt_credit_card_num;
        public final TextView txt_ifsc_code;
        public final TextView txt_mobile_num;
        public final TextView txt_amount_val;
        public final TextView txt_action;

        @SuppressLint("CutPasteId")
        public ViewHolder(View view) {
            super(view);
            rel_search = view.findViewById(R.id.rel_search);
            card_view = view.findViewById(R.id.card_view);
            iv_arrow = view.findViewById(R.id.iv_arrow);
            btn_refund = view.findViewById(R.id.btn_refund);
            btn_resendOtp = view.findViewById(R.id.btn_resendOtp);
            txt_request_id = view.findViewById(R.id.txt_request_id);
            txt_credit_card_num = view.findViewById(R.id.txt_credit_card_num);
            txt_ifsc_code = view.findViewById(R.id.txt_ifsc_code);
            txt_mobile_num = view.findViewById(R.id.txt_mobile_num);
            txt_amount_val = view.findViewById(R.id.txt_amount_val);
            txt_action = view.findViewById(R.id.txt_action);
        }
    }

}
