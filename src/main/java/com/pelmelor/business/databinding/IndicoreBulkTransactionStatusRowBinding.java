/*
 * Wraps the indicore_bulk_transaction_status_row layout in an object whose final fields hold 21
 * required child views: seven LinearLayouts, seven txt_ TextViews and seven txt_title_ TextViews.
 * Both inflate overloads build the tree and pass its root to bind, which looks up every child by
 * id in a fixed order. bind calls the private constructor only when none is missing. A missing
 * child stops the lookups and produces a NullPointerException carrying that child's resource name,
 * so a half-filled instance never exists.
 */
package com.pelmelor.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmelor.business.R;

public final class IndicoreBulkTransactionStatusRowBinding implements ViewBinding {
  /**
   * The inflated root, typed LinearLayout because bind casts the passed view to it; kept private
   * and exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llBatchRequestID;

  @NonNull
  public final LinearLayout llBillpaymentReqID;

  @NonNull
  public final LinearLayout llConsumerNumber;

  @NonNull
  public final LinearLayout llLpgId;

  @NonNull
  public final LinearLayout llRequestId;

  @NonNull
  public final LinearLayout llStatus;

  @NonNull
  public final LinearLayout llTransactionRefId;

  @NonNull
  public final TextView txtBatchRequestID;

  @NonNull
  public final TextView txtBillpaymentReqID;

  @NonNull
  public final TextView txtConsumerNumber;

  @NonNull
  public final TextView txtLpgId;

  @NonNull
  public final TextView txtRequestId;

  @NonNull
  public final TextView txtStatus;

  @NonNull
  public final TextView txtTitle1;

  @NonNull
  public final TextView txtTitle2;

  @NonNull
  public final TextView txtTitle3;

  @NonNull
  public final TextView txtTitle4;

  @NonNull
  public final TextView txtTitle5;

  @NonNull
  public final TextView txtTitle6;

  @NonNull
  public final TextView txtTitle7;

  @NonNull
  public final TextView txtTransactionRefId;

  /**
   * Private so that bind is the only way to build an instance; it stores the 22 references in the
   * parameter order bind passes them, so adding a view means changing the fields, this list and
   * the bind call together.
   */
  private IndicoreBulkTransactionStatusRowBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llBatchRequestID, @NonNull LinearLayout llBillpaymentReqID,
      @NonNull LinearLayout llConsumerNumber, @NonNull LinearLayout llLpgId,
      @NonNull LinearLayout llRequestId, @NonNull LinearLayout llStatus,
      @NonNull LinearLayout llTransactionRefId, @NonNull TextView txtBatchRequestID,
      @NonNull TextView txtBillpaymentReqID, @NonNull TextView txtConsumerNumber,
      @NonNull TextView txtLpgId, @NonNull TextView txtRequestId, @NonNull TextView txtStatus,
      @NonNull TextView txtTitle1, @NonNull TextView txtTitle2, @NonNull TextView txtTitle3,
      @NonNull TextView txtTitle4, @NonNull TextView txtTitle5, @NonNull TextView txtTitle6,
      @NonNull TextView txtTitle7, @NonNull TextView txtTransactionRefId) {
    this.rootView = rootView;
    this.llBatchRequestID = llBatchRequestID;
    this.llBillpaymentReqID = llBillpaymentReqID;
    this.llConsumerNumber = llConsumerNumber;
    this.llLpgId = llLpgId;
    this.llRequestId = llRequestId;
    this.llStatus = llStatus;
    this.llTransactionRefId = llTransactionRefId;
    this.txtBatchRequestID = txtBatchRequestID;
    this.txtBillpaymentReqID = txtBillpaymentReqID;
    this.txtConsumerNumber = txtConsumerNumber;
    this.txtLpgId = txtLpgId;
    this.txtRequestId = txtRequestId;
    this.txtStatus = txtStatus;
    this.txtTitle1 = txtTitle1;
    this.txtTitle2 = txtTitle2;
    this.txtTitle3 = txtTitle3;
    this.txtTitle4 = txtTitle4;
    this.txtTitle5 = txtTitle5;
    this.txtTitle6 = txtTitle6;
    this.txtTitle7 = txtTitle7;
    this.txtTransactionRefId = txtTransactionRefId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IndicoreBulkTransactionStatusRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters from a container until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IndicoreBulkTransactionStatusRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching, when asked, is done by the explicit addView
    // below, which throws if parent is null, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.indicore_bulk_transaction_status_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IndicoreBulkTransactionStatusRowBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    missingId: {
      // Lookups run in field order, ll_ views first; when several ids are missing, only the first
      // in this order is reported, e.g. if both ll_status and txt_title_2 are absent, the message
      // names ll_status.
      id = R.id.ll_batchRequestID;
      // findChildViewById returns a generic View subtype, so assigning it to LinearLayout inserts
      // a cast: a view with this id that is not a LinearLayout fails with ClassCastException
      // rather than taking the missing-view path.
      LinearLayout llBatchRequestID = ViewBindings.findChildViewById(rootView, id);
      if (llBatchRequestID == null) {
        break missingId;
      }

      id = R.id.ll_billpayment_req_ID;
      LinearLayout llBillpaymentReqID = ViewBindings.findChildViewById(rootView, id);
      if (llBillpaymentReqID == null) {
        break missingId;
      }

      id = R.id.ll_consumerNumber;
      LinearLayout llConsumerNumber = ViewBindings.findChildViewById(rootView, id);
      if (llConsumerNumber == null) {
        break missingId;
      }

      id = R.id.ll_lpg_id;
      LinearLayout llLpgId = ViewBindings.findChildViewById(rootView, id);
      if (llLpgId == null) {
        break missingId;
      }

      id = R.id.ll_request_id;
      LinearLayout llRequestId = ViewBindings.findChildViewById(rootView, id);
      if (llRequestId == null) {
        break missingId;
      }

      id = R.id.ll_status;
      LinearLayout llStatus = ViewBindings.findChildViewById(rootView, id);
      if (llStatus == null) {
        break missingId;
      }

      id = R.id.ll_transaction_ref_id;
      LinearLayout llTransactionRefId = ViewBindings.findChildViewById(rootView, id);
      if (llTransactionRefId == null) {
        break missingId;
      }

      id = R.id.txt_batchRequestID;
      TextView txtBatchRequestID = ViewBindings.findChildViewById(rootView, id);
      if (txtBatchRequestID == null) {
        break missingId;
      }

      id = R.id.txt_billpayment_req_ID;
      TextView txtBillpaymentReqID = ViewBindings.findChildViewById(rootView, id);
      if (txtBillpaymentReqID == null) {
        break missingId;
      }

      id = R.id.txt_consumerNumber;
      TextView txtConsumerNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtConsumerNumber == null) {
        break missingId;
      }

      id = R.id.txt_lpg_id;
      TextView txtLpgId = ViewBindings.findChildViewById(rootView, id);
      if (txtLpgId == null) {
        break missingId;
      }

      id = R.id.txt_request_id;
      TextView txtRequestId = ViewBindings.findChildViewById(rootView, id);
      if (txtRequestId == null) {
        break missingId;
      }

      id = R.id.txt_status;
      TextView txtStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtStatus == null) {
        break missingId;
      }

      // The seven title views get the same check; none of the 21 lookups is optional, so every one
      // of these ids must exist under the root.
      id = R.id.txt_title_1;
      TextView txtTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle1 == null) {
        break missingId;
      }

      id = R.id.txt_title_2;
      TextView txtTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle2 == null) {
        break missingId;
      }

      id = R.id.txt_title_3;
      TextView txtTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle3 == null) {
        break missingId;
      }

      id = R.id.txt_title_4;
      TextView txtTitle4 = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle4 == null) {
        break missingId;
      }

      id = R.id.txt_title_5;
      TextView txtTitle5 = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle5 == null) {
        break missingId;
      }

      id = R.id.txt_title_6;
      TextView txtTitle6 = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle6 == null) {
        break missingId;
      }

      id = R.id.txt_title_7;
      TextView txtTitle7 = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle7 == null) {
        break missingId;
      }

      id = R.id.txt_transaction_ref_id;
      TextView txtTransactionRefId = ViewBindings.findChildViewById(rootView, id);
      if (txtTransactionRefId == null) {
        break missingId;
      }

      // Reached only after all 21 lookups returned non-null; the root cast is checked only now, so
      // a root that is not a LinearLayout passes every lookup and then throws ClassCastException.
      return new IndicoreBulkTransactionStatusRowBinding((LinearLayout) rootView,
          llBatchRequestID, llBillpaymentReqID, llConsumerNumber, llLpgId, llRequestId, llStatus,
          llTransactionRefId, txtBatchRequestID, txtBillpaymentReqID, txtConsumerNumber, txtLpgId,
          txtRequestId, txtStatus, txtTitle1, txtTitle2, txtTitle3, txtTitle4, txtTitle5, txtTitle6,
          txtTitle7, txtTransactionRefId);
    }
    // Converts the int id left by the break into its full resource name, such as one ending in
    // id/txt_lpg_id, so the message names the view instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException even though nothing was dereferenced, so code
    // handling a layout mismatch must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
