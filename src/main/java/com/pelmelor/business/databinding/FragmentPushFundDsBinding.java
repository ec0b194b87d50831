/*
 * Binds the views of the fragment_push_fund_ds layout to typed public fields by the same flow as
 * the binding above: inflate builds the tree and hands its root to bind, bind resolves each
 * required id in alphabetical field order and wraps the R.id.pb child in a ProgressShowBinding,
 * and the private constructor stores the results. A missing id, or a root that is not a
 * RelativeLayout, makes bind throw instead of returning.
 */
package com.pelmelor.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.pelmelor.business.R;

public final class FragmentPushFundDsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnProceed;

  @NonNull
  public final EditText edtAmt;

  @NonNull
  public final EditText edtMob;

  @NonNull
  public final ImageView imgCross;

  @NonNull
  public final LinearLayout lnrAmt;

  /**
   * A nested binding rather than a view; the views inside it are reached through this object.
   */
  @NonNull
  public final ProgressShowBinding pb;

  @NonNull
  public final RelativeLayout relTop;

  @NonNull
  public final Spinner spnrWalllet;

  @NonNull
  public final LinearLayout topl;

  @NonNull
  public final TextView txtFundedAmtInWrds;

  @NonNull
  public final TextView txtNotiMsg;

  @NonNull
  public final TextView txtTitle;

  /**
   * Stores its arguments without checking them; the non-null guarantee comes only from bind.
   */
  private FragmentPushFundDsBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnProceed, @NonNull EditText edtAmt, @NonNull EditText edtMob,
      @NonNull ImageView imgCross, @NonNull LinearLayout lnrAmt, @NonNull ProgressShowBinding pb,
      @NonNull RelativeLayout relTop, @NonNull Spinner spnrWalllet, @NonNull LinearLayout topl,
      @NonNull TextView txtFundedAmtInWrds, @NonNull TextView txtNotiMsg, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnProceed = btnProceed;
    this.edtAmt = edtAmt;
    this.edtMob = edtMob;
    this.imgCross = imgCross;
    this.lnrAmt = lnrAmt;
    this.pb = pb;
    this.relTop = relTop;
    this.spnrWalllet = spnrWalllet;
    this.topl = topl;
    this.txtFundedAmtInWrds = txtFundedAmtInWrds;
    this.txtNotiMsg = txtNotiMsg;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPushFundDsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPushFundDsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the returned view is the layout root, not parent; parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_push_fund_ds, parent, false);
    // With attachToParent true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPushFundDsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // Any failed lookup leaves this block early, skipping the return and reaching the throw below
    // with id set to the failed lookup.
    missingId: {
      id = R.id.btn_proceed;
      MaterialButton btnProceed = ViewBindings.findChildViewById(rootView, id);
      if (btnProceed == null) {
        break missingId;
      }

      id = R.id.edt_amt;
      EditText edtAmt = ViewBindings.findChildViewById(rootView, id);
      if (edtAmt == null) {
        break missingId;
      }

      id = R.id.edt_mob;
      EditText edtMob = ViewBindings.findChildViewById(rootView, id);
      if (edtMob == null) {
        break missingId;
      }

      id = R.id.img_cross;
      ImageView imgCross = ViewBindings.findChildViewById(rootView, id);
      if (imgCross == null) {
        break missingId;
      }

      id = R.id.lnr_amt;
      LinearLayout lnrAmt = ViewBindings.findChildViewById(rootView, id);
      if (lnrAmt == null) {
        break missingId;
      }

      id = R.id.pb;
      View pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }
      ProgressShowBinding binding_pb = ProgressShowBinding.bind(pb);

      id = R.id.rel_top;
      RelativeLayout relTop = ViewBindings.findChildViewById(rootView, id);
      if (relTop == null) {
        break missingId;
      }

      id = R.id.spnr_walllet;
      Spinner spnrWalllet = ViewBindings.findChildViewById(rootView, id);
      if (spnrWalllet == null) {
        break missingId;
      }

      id = R.id.topl;
      LinearLayout topl = ViewBindings.findChildViewById(rootView, id);
      if (topl == null) {
        break missingId;
      }

      id = R.id.txt_funded_amt_in_wrds;
      TextView txtFundedAmtInWrds = ViewBindings.findChildViewById(rootView, id);
      if (txtFundedAmtInWrds == null) {
        break missingId;
      }

      id = R.id.txt_noti_msg;
      TextView txtNotiMsg = ViewBindings.findChildViewById(rootView, id);
      if (txtNotiMsg == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The argument order must follow the constructor: edtAmt and edtMob are both EditText, so
      // swapping them would compile and quietly exchange the two fields.
      return new FragmentPushFundDsBinding((RelativeLayout) rootView, btnProceed, edtAmt, edtMob,
          imgCross, lnrAmt, binding_pb, relTop, spnrWalllet, topl, txtFundedAmtInWrds, txtNotiMsg,
          txtTitle);
    }
    // Turns the numeric id into its package:type/entry name so the message shows which view was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
