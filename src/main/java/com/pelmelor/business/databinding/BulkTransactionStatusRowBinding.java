/*
 * Binds the bulk_transaction_status_row layout to eighteen final typed fields plus a private
 * LinearLayout root returned by getRoot. inflate creates the row and passes its root to bind,
 * which looks up each child in a fixed order and calls the private constructor only when every
 * lookup found a view. If any ID is absent, bind throws a NullPointerException naming that ID's
 * resource, so a binding that exists always has all of its fields set. Because bind is public, it
 * also wraps a row inflated elsewhere, provided the root is a LinearLayout holding every ID.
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

public final class BulkTransactionStatusRowBinding implements ViewBinding {
  /**
   * A LinearLayout because bind casts its argument to that type before calling the constructor.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llConsumerNumber;

  @NonNull
  public final LinearLayout llDebitTransactionID;

  @NonNull
  public final LinearLayout llStatus;

  @NonNull
  public final LinearLayout llTransactionId;

  @NonNull
  public final TextView txtBatchRequestID;

  @NonNull
  public final TextView txtBillerId;

  @NonNull
  public final TextView txtConsumerNumber;

  @NonNull
  public final TextView txtDateTym;

  @NonNull
  public final TextView txtDebitTransactionID;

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
  public final TextView txtTransactionId;

  /**
   * Private, so bind is the only way to get an instance, and it calls this only after all eighteen
   * lookups returned non-null views.
   */
  private BulkTransactionStatusRowBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llConsumerNumber, @NonNull LinearLayout llDebitTransactionID,
      @NonNull LinearLayout llStatus, @NonNull LinearLayout llTransactionId,
      @NonNull TextView txtBatchRequestID, @NonNull TextView txtBillerId,
      @NonNull TextView txtConsumerNumber, @NonNull TextView txtDateTym,
      @NonNull TextView txtDebitTransactionID, @NonNull TextView txtStatus,
      @NonNull TextView txtTitle1, @NonNull TextView txtTitle2, @NonNull TextView txtTitle3,
      @NonNull TextView txtTitle4, @NonNull TextView txtTitle5, @NonNull TextView txtTitle6,
      @NonNull TextView txtTitle7, @NonNull TextView txtTransactionId) {
    this.rootView = rootView;
    this.llConsumerNumber = llConsumerNumber;
    this.llDebitTransactionID = llDebitTransactionID;
    this.llStatus = llStatus;
    this.llTransactionId = llTransactionId;
    this.txtBatchRequestID = txtBatchRequestID;
    this.txtBillerId = txtBillerId;
    this.txtConsumerNumber = txtConsumerNumber;
    this.txtDateTym = txtDateTym;
    this.txtDebitTransactionID = txtDebitTransactionID;
    this.txtStatus = txtStatus;
    this.txtTitle1 = txtTitle1;
    this.txtTitle2 = txtTitle2;
    this.txtTitle3 = txtTitle3;
    this.txtTitle4 = txtTitle4;
    this.txtTitle5 = txtTitle5;
    this.txtTitle6 = txtTitle6;
    this.txtTitle7 = txtTitle7;
    this.txtTransactionId = txtTransactionId;
  }

  /**
   * Returns the view passed to bind, as the ViewBinding interface requires.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root has no container layout params and is not attached.
   */
  @NonNull
  public static BulkTransactionStatusRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since addView is called on it.
   */
  @NonNull
  public static BulkTransactionStatusRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps root as the row itself; passing true would make LayoutInflater
    // return the parent, and bind would then search and cast the parent instead.
    View root = inflater.inflate(R.layout.bulk_transaction_status_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds these IDs; rootView must be a LinearLayout or the cast
   * before the constructor throws ClassCastException.
   */
  @NonNull
  public static BulkTransactionStatusRowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each lookup, so after an early break it holds the ID that was not
    // found; with several missing, only the first in this order is reported.
    missingId: {
      // Resource IDs are case-sensitive, so mixed-case names such as ll_consumerNumber must match
      // the layout exactly.
      id = R.id.ll_consumerNumber;
      // findChildViewById returns null when no descendant has this ID; a view with the right ID
      // but another type throws ClassCastException on this assignment.
      LinearLayout llConsumerNumber = ViewBindings.findChildViewById(rootView, id);
      if (llConsumerNumber == null) {
        break missingId;
      }

      id = R.id.ll_debitTransactionID;
      LinearLayout llDebitTransactionID = ViewBindings.findChildViewById(rootView, id);
      if (llDebitTransactionID == null) {
        break missingId;
      }

      id = R.id.ll_status;
      LinearLayout llStatus = ViewBindings.findChildViewById(rootView, id);
      if (llStatus == null) {
        break missingId;
      }

      id = R.id.ll_transaction_id;
      LinearLayout llTransactionId = ViewBindings.findChildViewById(rootView, id);
      if (llTransactionId == null) {
        break missingId;
      }

      id = R.id.txt_batchRequestID;
      // Mixed-case IDs such as txt_batchRequestID must match the layout exactly, or the lookup
      // fails.
      TextView txtBatchRequestID = ViewBindings.findChildViewById(rootView, id);
      if (txtBatchRequestID == null) {
        break missingId;
      }

      id = R.id.txt_biller_id;
      TextView txtBillerId = ViewBindings.findChildViewById(rootView, id);
      if (txtBillerId == null) {
        break missingId;
      }

      id = R.id.txt_consumerNumber;
      TextView txtConsumerNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtConsumerNumber == null) {
        break missingId;
      }

      id = R.id.txt_date_tym;
      TextView txtDateTym = ViewBindings.findChildViewById(rootView, id);
      if (txtDateTym == null) {
        break missingId;
      }

      id = R.id.txt_debitTransactionID;
      TextView txtDebitTransactionID = ViewBindings.findChildViewById(rootView, id);
      if (txtDebitTransactionID == null) {
        break missingId;
      }

      id = R.id.txt_status;
      TextView txtStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtStatus == null) {
        break missingId;
      }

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

      id = R.id.txt_transaction_id;
      TextView txtTransactionId = ViewBindings.findChildViewById(rootView, id);
      if (txtTransactionId == null) {
        break missingId;
      }

      // Reached only when all eighteen checks above have passed.
      return new BulkTransactionStatusRowBinding((LinearLayout) rootView, llConsumerNumber,
          llDebitTransactionID, llStatus, llTransactionId, txtBatchRequestID, txtBillerId,
          txtConsumerNumber, txtDateTym, txtDebitTransactionID, txtStatus, txtTitle1, txtTitle2,
          txtTitle3, txtTitle4, txtTitle5, txtTitle6, txtTitle7, txtTransactionId);
    }
    // Converts the numeric ID to its resource name; a missing txt_biller_id would read
    // com.pelmelor.business:id/txt_biller_id.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is returned; the caller gets the exception instead.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
