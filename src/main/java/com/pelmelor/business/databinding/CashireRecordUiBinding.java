/*
 * Binds the seven TextViews of the cashire_record_ui layout to fields under a LinearLayout root.
 * inflate builds the tree and passes it to bind, and bind may also be called directly with a root
 * inflated elsewhere. bind finds each view in turn and returns one instance. The first missing id
 * ends the process with an exception naming it.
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

public final class CashireRecordUiBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so the layout's top element must be that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtAmt;

  @NonNull
  public final TextView txtEmail;

  @NonNull
  public final TextView txtMob;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtReqDate;

  @NonNull
  public final TextView txtReqId;

  @NonNull
  public final TextView txtStatus;

  /**
   * Only bind reaches this, after all seven lookups returned views.
   */
  private CashireRecordUiBinding(@NonNull LinearLayout rootView, @NonNull TextView txtAmt,
      @NonNull TextView txtEmail, @NonNull TextView txtMob, @NonNull TextView txtName,
      @NonNull TextView txtReqDate, @NonNull TextView txtReqId, @NonNull TextView txtStatus) {
    this.rootView = rootView;
    this.txtAmt = txtAmt;
    this.txtEmail = txtEmail;
    this.txtMob = txtMob;
    this.txtName = txtName;
    this.txtReqDate = txtReqDate;
    this.txtReqId = txtReqId;
    this.txtStatus = txtStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so no parent layout params apply.
   */
  @NonNull
  public static CashireRecordUiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent set to true needs a non-null parent, because addView is called on it.
   */
  @NonNull
  public static CashireRecordUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; this method does the attaching itself so that it
    // can return the new root.
    View root = inflater.inflate(R.layout.cashire_record_ui, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each assignment to id comes before its search. For example, if txt_reqId is absent, id holds
   * R.id.txt_reqId at the break.
   */
  @NonNull
  public static CashireRecordUiBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.txt_amt;
      TextView txtAmt = ViewBindings.findChildViewById(rootView, id);
      if (txtAmt == null) {
        break missingId;
      }

      id = R.id.txt_email;
      TextView txtEmail = ViewBindings.findChildViewById(rootView, id);
      if (txtEmail == null) {
        break missingId;
      }

      id = R.id.txt_mob;
      TextView txtMob = ViewBindings.findChildViewById(rootView, id);
      if (txtMob == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txt_req_date;
      TextView txtReqDate = ViewBindings.findChildViewById(rootView, id);
      if (txtReqDate == null) {
        break missingId;
      }

      id = R.id.txt_reqId;
      TextView txtReqId = ViewBindings.findChildViewById(rootView, id);
      if (txtReqId == null) {
        break missingId;
      }

      id = R.id.txt_status;
      TextView txtStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtStatus == null) {
        break missingId;
      }

      // The LinearLayout cast throws ClassCastException if the root has another type.
      return new CashireRecordUiBinding((LinearLayout) rootView, txtAmt, txtEmail, txtMob, txtName,
          txtReqDate, txtReqId, txtStatus);
    }
    // Maps the remaining id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
