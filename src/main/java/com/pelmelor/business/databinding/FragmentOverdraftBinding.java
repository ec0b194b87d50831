/*
 * Connects the views of the fragment_overdraft layout to typed fields, with a RelativeLayout as
 * the root. Both inflate overloads create the view tree and pass its root to bind. bind finds each
 * required view by id in a fixed order, then builds the binding through the private constructor.
 * The pb view becomes a nested ProgressShowBinding. If any id is absent, bind throws a
 * NullPointerException that names the first missing resource, so a caller never receives a binding
 * with a null field.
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
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.pelmelor.business.R;

public final class FragmentOverdraftBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnProceed;

  @NonNull
  public final EditText edtAmt;

  @NonNull
  public final TextInputEditText edtLimit;

  @NonNull
  public final EditText edtMob;

  @NonNull
  public final TextInputEditText edtUsedLimit;

  @NonNull
  public final ImageView imgCross;

  @NonNull
  public final LinearLayout lnrAmt;

  @NonNull
  public final ProgressShowBinding pb;

  @NonNull
  public final RelativeLayout relTop;

  @NonNull
  public final Spinner spnrWalllet;

  @NonNull
  public final LinearLayout topl;

  @NonNull
  public final TextView txtAmount;

  @NonNull
  public final TextView txtFundedAmtInWrds;

  @NonNull
  public final TextInputLayout txtInputLimit;

  @NonNull
  public final TextInputLayout txtInputUsedLimit;

  @NonNull
  public final TextView txtNotiMsg;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private, so bind is the only way to create an instance. Every argument has already been
   * checked for null by then, and each field is assigned exactly once.
   */
  private FragmentOverdraftBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnProceed, @NonNull EditText edtAmt,
      @NonNull TextInputEditText edtLimit, @NonNull EditText edtMob,
      @NonNull TextInputEditText edtUsedLimit, @NonNull ImageView imgCross,
      @NonNull LinearLayout lnrAmt, @NonNull ProgressShowBinding pb,
      @NonNull RelativeLayout relTop, @NonNull Spinner spnrWalllet,
      @NonNull LinearLayout topl, @NonNull TextView txtAmount,
      @NonNull TextView txtFundedAmtInWrds, @NonNull TextInputLayout txtInputLimit,
      @NonNull TextInputLayout txtInputUsedLimit, @NonNull TextView txtNotiMsg,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnProceed = btnProceed;
    this.edtAmt = edtAmt;
    this.edtLimit = edtLimit;
    this.edtMob = edtMob;
    this.edtUsedLimit = edtUsedLimit;
    this.imgCross = imgCross;
    this.lnrAmt = lnrAmt;
    this.pb = pb;
    this.relTop = relTop;
    this.spnrWalllet = spnrWalllet;
    this.topl = topl;
    this.txtAmount = txtAmount;
    this.txtFundedAmtInWrds = txtFundedAmtInWrds;
    this.txtInputLimit = txtInputLimit;
    this.txtInputUsedLimit = txtInputUsedLimit;
    this.txtNotiMsg = txtNotiMsg;
    this.txtTitle = txtTitle;
  }

  /**
   * Gives back the RelativeLayout that bind cast and stored, which is the view to add to the
   * screen.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating without a parent. The returned root is not attached anywhere, so the
   * caller must place it in a container.
   */
  @NonNull
  public static FragmentOverdraftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated with attachToParent forced to false, and the root is then added with
   * addView only when requested. This way the root is always the layout's own RelativeLayout,
   * which bind's cast depends on. A true flag with a null parent throws NullPointerException at
   * addView.
   */
  @NonNull
  public static FragmentOverdraftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_overdraft, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOverdraftBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Breaking out of this labeled block leaves id set to the lookup that just failed, and the
    // code after the block reports it. The lookups run in source order, so when several views are
    // missing only the earliest is reported. For example, if both btn_proceed and txt_title are
    // absent, the message names btn_proceed.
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

      // The two TextInputEditText fields and the two TextInputLayout fields are each looked up
      // separately by their own ids. None is reached through another view, so each one must carry
      // its own id in the layout.
      id = R.id.edt_limit;
      TextInputEditText edtLimit = ViewBindings.findChildViewById(rootView, id);
      if (edtLimit == null) {
        break missingId;
      }

      id = R.id.edt_mob;
      EditText edtMob = ViewBindings.findChildViewById(rootView, id);
      if (edtMob == null) {
        break missingId;
      }

      id = R.id.edt_used_limit;
      TextInputEditText edtUsedLimit = ViewBindings.findChildViewById(rootView, id);
      if (edtUsedLimit == null) {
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

      // The included progress view is only checked for presence here. ProgressShowBinding.bind
      // then builds a nested binding from it, and that nested binding, not the raw View, is passed
      // to the constructor.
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

      // The lookup uses the id spelled exactly as spnr_walllet, which must match the spelling in
      // the layout or bind fails at this step.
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

      id = R.id.txt_amount;
      TextView txtAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtAmount == null) {
        break missingId;
      }

      id = R.id.txt_funded_amt_in_wrds;
      TextView txtFundedAmtInWrds = ViewBindings.findChildViewById(rootView, id);
      if (txtFundedAmtInWrds == null) {
        break missingId;
      }

      id = R.id.txt_input_limit;
      TextInputLayout txtInputLimit = ViewBindings.findChildViewById(rootView, id);
      if (txtInputLimit == null) {
        break missingId;
      }

      id = R.id.txt_input_used_limit;
      TextInputLayout txtInputUsedLimit = ViewBindings.findChildViewById(rootView, id);
      if (txtInputUsedLimit == null) {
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

      // Reached only when all seventeen lookups have succeeded. The cast to RelativeLayout throws
      // ClassCastException if bind was handed a root of any other type.
      return new FragmentOverdraftBinding((RelativeLayout) rootView, btnProceed, edtAmt, edtLimit,
          edtMob, edtUsedLimit, imgCross, lnrAmt, binding_pb, relTop, spnrWalllet, topl, txtAmount,
          txtFundedAmtInWrds, txtInputLimit, txtInputUsedLimit, txtNotiMsg, txtTitle);
    }
    // Turns the last id attempted into its resource name for the exception message. Because the
    // block's only exit without returning is a break, this line runs only after a failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
