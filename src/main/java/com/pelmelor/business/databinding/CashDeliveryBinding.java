/*
 * Binds the views of the cash_delivery resource to typed fields: buttons, text inputs with their
 * TextInputLayout wrappers, several LinearLayout sections, a RadioGroup, a Spinner, a
 * CoordinatorLayout and text labels. Both inflate overloads end in bind, which can also be called
 * directly with an existing root. bind looks up twenty-two ids in a fixed order. Along the way it
 * wraps two included subtrees, layout_sharee and pb, in their own binding classes, and finally
 * builds one instance whose fields are all final. The first absent id stops the process, and bind
 * throws with that id's resource name.
 */
package com.pelmelor.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.pelmelor.business.R;

public final class CashDeliveryBinding implements ViewBinding {
  /**
   * Top view of the tree. bind casts its argument to RelativeLayout, so the layout must use that
   * type at the top.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnProceed;

  @NonNull
  public final LinearLayout cardView;

  @NonNull
  public final TextInputEditText edtAmt;

  @NonNull
  public final TextInputEditText edtOtp;

  @NonNull
  public final ImageView imgBack;

  /**
   * Holds a LayoutShareBinding made from the view under R.id.layout_sharee, not the raw view.
   */
  @NonNull
  public final LayoutShareBinding layoutSharee;

  @NonNull
  public final LinearLayout lnrAmt;

  @NonNull
  public final LinearLayout lnrInfo;

  @NonNull
  public final LinearLayout lnrPrintpg;

  @NonNull
  public final LinearLayout lnrSelEmp;

  @NonNull
  public final LinearLayout lnrWallets;

  /**
   * Holds a ProgressShowBinding made from the view under R.id.pb, in the same way as layoutSharee.
   */
  @NonNull
  public final ProgressShowBinding pb;

  @NonNull
  public final RadioGroup rdgrp;

  @NonNull
  public final RelativeLayout relTop;

  @NonNull
  public final CoordinatorLayout snackk;

  @NonNull
  public final Spinner spnr;

  @NonNull
  public final TextView t;

  @NonNull
  public final TextInputLayout tAmount;

  @NonNull
  public final TextInputLayout tOtp;

  @NonNull
  public final TextView txtComplete;

  @NonNull
  public final TextView txtNote;

  @NonNull
  public final TextView txtResend;

  /**
   * Called only from bind once every lookup has produced a view, which keeps each public field
   * non-null.
   */
  private CashDeliveryBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnProceed, @NonNull LinearLayout cardView,
      @NonNull TextInputEditText edtAmt, @NonNull TextInputEditText edtOtp,
      @NonNull ImageView imgBack, @NonNull LayoutShareBinding layoutSharee,
      @NonNull LinearLayout lnrAmt, @NonNull LinearLayout lnrInfo,
      @NonNull LinearLayout lnrPrintpg, @NonNull LinearLayout lnrSelEmp,
      @NonNull LinearLayout lnrWallets, @NonNull ProgressShowBinding pb,
      @NonNull RadioGroup rdgrp, @NonNull RelativeLayout relTop,
      @NonNull CoordinatorLayout snackk, @NonNull Spinner spnr, @NonNull TextView t,
      @NonNull TextInputLayout tAmount, @NonNull TextInputLayout tOtp,
      @NonNull TextView txtComplete, @NonNull TextView txtNote, @NonNull TextView txtResend) {
    this.rootView = rootView;
    this.btnProceed = btnProceed;
    this.cardView = cardView;
    this.edtAmt = edtAmt;
    this.edtOtp = edtOtp;
    this.imgBack = imgBack;
    this.layoutSharee = layoutSharee;
    this.lnrAmt = lnrAmt;
    this.lnrInfo = lnrInfo;
    this.lnrPrintpg = lnrPrintpg;
    this.lnrSelEmp = lnrSelEmp;
    this.lnrWallets = lnrWallets;
    this.pb = pb;
    this.rdgrp = rdgrp;
    this.relTop = relTop;
    this.snackk = snackk;
    this.spnr = spnr;
    this.t = t;
    this.tAmount = tAmount;
    this.tOtp = tOtp;
    this.txtComplete = txtComplete;
    this.txtNote = txtNote;
    this.txtResend = txtResend;
  }

  /**
   * Hands back the root given to bind, already typed as RelativeLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Parentless inflation. No parent layout params are applied, and placing the root in a hierarchy
   * is up to the caller.
   */
  @NonNull
  public static CashDeliveryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must not be null, since addView is called on it.
   */
  @NonNull
  public static CashDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params suited to that
    // parent, while this method keeps control of the addView call and returns the inflated root
    // itself.
    View root = inflater.inflate(R.layout.cash_delivery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any root that was already inflated. The id variable is updated before each search, so
   * at any break it names the view that was not found.
   */
  @NonNull
  public static CashDeliveryBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_proceed;
      MaterialButton btnProceed = ViewBindings.findChildViewById(rootView, id);
      if (btnProceed == null) {
        break missingId;
      }

      id = R.id.card_view;
      LinearLayout cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.edt_amt;
      TextInputEditText edtAmt = ViewBindings.findChildViewById(rootView, id);
      if (edtAmt == null) {
        break missingId;
      }

      id = R.id.edt_otp;
      TextInputEditText edtOtp = ViewBindings.findChildViewById(rootView, id);
      if (edtOtp == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.layout_sharee;
      // The included view is fetched as a plain View, and a LayoutShareBinding is built from it
      // only after the null check.
      View layoutSharee = ViewBindings.findChildViewById(rootView, id);
      if (layoutSharee == null) {
        break missingId;
      }
      LayoutShareBinding binding_layoutSharee = LayoutShareBinding.bind(layoutSharee);

      id = R.id.lnr_amt;
      LinearLayout lnrAmt = ViewBindings.findChildViewById(rootView, id);
      if (lnrAmt == null) {
        break missingId;
      }

      id = R.id.lnr_info;
      LinearLayout lnrInfo = ViewBindings.findChildViewById(rootView, id);
      if (lnrInfo == null) {
        break missingId;
      }

      id = R.id.lnr_printpg;
      LinearLayout lnrPrintpg = ViewBindings.findChildViewById(rootView, id);
      if (lnrPrintpg == null) {
        break missingId;
      }

      id = R.id.lnr_sel_emp;
      LinearLayout lnrSelEmp = ViewBindings.findChildViewById(rootView, id);
      if (lnrSelEmp == null) {
        break missingId;
      }

      id = R.id.lnr_wallets;
      LinearLayout lnrWallets = ViewBindings.findChildViewById(rootView, id);
      if (lnrWallets == null) {
        break missingId;
      }

      id = R.id.pb;
      View pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }
      // Like layoutSharee, pb is wrapped only after its null check, so ProgressShowBinding.bind
      // never receives null.
      ProgressShowBinding binding_pb = ProgressShowBinding.bind(pb);

      id = R.id.rdgrp;
      RadioGroup rdgrp = ViewBindings.findChildViewById(rootView, id);
      if (rdgrp == null) {
        break missingId;
      }

      id = R.id.rel_top;
      RelativeLayout relTop = ViewBindings.findChildViewById(rootView, id);
      if (relTop == null) {
        break missingId;
      }

      id = R.id.snackk;
      CoordinatorLayout snackk = ViewBindings.findChildViewById(rootView, id);
      if (snackk == null) {
        break missingId;
      }

      id = R.id.spnr;
      Spinner spnr = ViewBindings.findChildViewById(rootView, id);
      if (spnr == null) {
        break missingId;
      }

      id = R.id.t;
      TextView t = ViewBindings.findChildViewById(rootView, id);
      if (t == null) {
        break missingId;
      }

      id = R.id.t_amount;
      TextInputLayout tAmount = ViewBindings.findChildViewById(rootView, id);
      if (tAmount == null) {
        break missingId;
      }

      id = R.id.t_otp;
      TextInputLayout tOtp = ViewBindings.findChildViewById(rootView, id);
      if (tOtp == null) {
        break missingId;
      }

      id = R.id.txt_complete;
      TextView txtComplete = ViewBindings.findChildViewById(rootView, id);
      if (txtComplete == null) {
        break missingId;
      }

      id = R.id.txt_note;
      TextView txtNote = ViewBindings.findChildViewById(rootView, id);
      if (txtNote == null) {
        break missingId;
      }

      id = R.id.txt_resend;
      TextView txtResend = ViewBindings.findChildViewById(rootView, id);
      if (txtResend == null) {
        break missingId;
      }

      // Runs only after all twenty-two lookups succeed. The cast raises ClassCastException if the
      // root is not a RelativeLayout.
      return new CashDeliveryBinding((RelativeLayout) rootView, btnProceed, cardView, edtAmt,
          edtOtp, imgBack, binding_layoutSharee, lnrAmt, lnrInfo, lnrPrintpg, lnrSelEmp,
          lnrWallets, binding_pb, rdgrp, relTop, snackk, spnr, t, tAmount, tOtp, txtComplete,
          txtNote, txtResend);
    }
    // Resolves the leftover id to a resource name. For example, a missing txt_note leaves
    // R.id.txt_note in id, and the message ends with txt_note.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces here as a NullPointerException carrying the resource name, instead of
    // surfacing later on a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
