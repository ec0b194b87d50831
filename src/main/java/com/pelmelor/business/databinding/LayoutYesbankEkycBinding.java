/*
 * Binds the views of the layout_yesbank_ekyc layout to typed, non-null fields so callers need no
 * findViewById calls. inflate builds the view tree and hands it to bind. bind looks up each
 * required child by ID in a fixed order, wraps the included progress view in its own
 * ProgressShowBinding, and passes everything to the private constructor. If any ID is missing,
 * bind stops at the first gap and throws with that ID's resource name, so a returned binding
 * always has all 25 of its public fields set. The root must be a RelativeLayout, and getRoot
 * returns it.
 */
package com.pelmelor.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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

public final class LayoutYesbankEkycBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and reached only through getRoot, which narrows the
   * ViewBinding return type to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnCapture;

  @NonNull
  public final MaterialButton btnVerifyMobile;

  @NonNull
  public final CheckBox chckUdai;

  @NonNull
  public final TextView dd;

  @NonNull
  public final TextInputEditText edtAadhar;

  @NonNull
  public final TextInputEditText edtMob;

  @NonNull
  public final TextInputEditText edtName;

  @NonNull
  public final ImageView imgCross;

  @NonNull
  public final ImageView ivWallet;

  @NonNull
  public final RelativeLayout lnrTop;

  /**
   * Holds a binding for the included progress layout rather than a raw view, so that layout's own
   * views are reached through this object.
   */
  @NonNull
  public final ProgressShowBinding pb;

  @NonNull
  public final RadioButton rbFemale;

  @NonNull
  public final RadioButton rbMale;

  @NonNull
  public final RadioButton rbOther;

  @NonNull
  public final RelativeLayout relheadYesbank;

  @NonNull
  public final RadioGroup rgGenderGroup;

  @NonNull
  public final RelativeLayout rlCapture;

  @NonNull
  public final Spinner spnrDevice;

  @NonNull
  public final Spinner spnrFinger;

  @NonNull
  public final TextInputLayout tAadhar;

  @NonNull
  public final TextInputLayout tFullName;

  @NonNull
  public final TextView tvSpnrFingerTitle;

  @NonNull
  public final TextView tvWalletTitle;

  @NonNull
  public final TextInputLayout txtCustomerMob;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private so that instances come only from bind, which has already checked every looked-up view
   * against null before calling it.
   */
  private LayoutYesbankEkycBinding(@NonNull RelativeLayout rootView, @NonNull MaterialButton btnCapture,
      @NonNull MaterialButton btnVerifyMobile, @NonNull CheckBox chckUdai, @NonNull TextView dd,
      @NonNull TextInputEditText edtAadhar, @NonNull TextInputEditText edtMob,
      @NonNull TextInputEditText edtName, @NonNull ImageView imgCross, @NonNull ImageView ivWallet,
      @NonNull RelativeLayout lnrTop, @NonNull ProgressShowBinding pb, @NonNull RadioButton rbFemale,
      @NonNull RadioButton rbMale, @NonNull RadioButton rbOther,
      @NonNull RelativeLayout relheadYesbank, @NonNull RadioGroup rgGenderGroup,
      @NonNull RelativeLayout rlCapture, @NonNull Spinner spnrDevice, @NonNull Spinner spnrFinger,
      @NonNull TextInputLayout tAadhar, @NonNull TextInputLayout tFullName,
      @NonNull TextView tvSpnrFingerTitle, @NonNull TextView tvWalletTitle,
      @NonNull TextInputLayout txtCustomerMob, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnCapture = btnCapture;
    this.btnVerifyMobile = btnVerifyMobile;
    this.chckUdai = chckUdai;
    this.dd = dd;
    this.edtAadhar = edtAadhar;
    this.edtMob = edtMob;
    this.edtName = edtName;
    this.imgCross = imgCross;
    this.ivWallet = ivWallet;
    this.lnrTop = lnrTop;
    this.pb = pb;
    this.rbFemale = rbFemale;
    this.rbMale = rbMale;
    this.rbOther = rbOther;
    this.relheadYesbank = relheadYesbank;
    this.rgGenderGroup = rgGenderGroup;
    this.rlCapture = rlCapture;
    this.spnrDevice = spnrDevice;
    this.spnrFinger = spnrFinger;
    this.tAadhar = tAadhar;
    this.tFullName = tFullName;
    this.tvSpnrFingerTitle = tvSpnrFingerTitle;
    this.tvWalletTitle = tvWalletTitle;
    this.txtCustomerMob = txtCustomerMob;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the XML root's layout params are not resolved against any
   * container; use the three-argument form when a parent exists.
   */
  @NonNull
  public static LayoutYesbankEkycBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutYesbankEkycBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params suited to it. Attaching is always
    // false here and done by hand below, so bind receives the inflated root rather than the
    // parent.
    View root = inflater.inflate(R.layout.layout_yesbank_ekyc, parent, false);
    // When attachToParent is true, the parent must be non-null, because it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutYesbankEkycBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID whose
    // lookup failed.
    int id;
    // Each lookup sets id first and breaks out on null. Success returns from inside the block, so
    // leaving it is the only path that reaches the throw below.
    missingId: {
      id = R.id.btn_capture;
      MaterialButton btnCapture = ViewBindings.findChildViewById(rootView, id);
      if (btnCapture == null) {
        break missingId;
      }

      id = R.id.btn_verify_mobile;
      MaterialButton btnVerifyMobile = ViewBindings.findChildViewById(rootView, id);
      if (btnVerifyMobile == null) {
        break missingId;
      }

      id = R.id.chck_udai;
      CheckBox chckUdai = ViewBindings.findChildViewById(rootView, id);
      if (chckUdai == null) {
        break missingId;
      }

      id = R.id.dd;
      TextView dd = ViewBindings.findChildViewById(rootView, id);
      if (dd == null) {
        break missingId;
      }

      id = R.id.edt_aadhar;
      TextInputEditText edtAadhar = ViewBindings.findChildViewById(rootView, id);
      if (edtAadhar == null) {
        break missingId;
      }

      id = R.id.edt_mob;
      TextInputEditText edtMob = ViewBindings.findChildViewById(rootView, id);
      if (edtMob == null) {
        break missingId;
      }

      id = R.id.edt_name;
      TextInputEditText edtName = ViewBindings.findChildViewById(rootView, id);
      if (edtName == null) {
        break missingId;
      }

      id = R.id.img_cross;
      ImageView imgCross = ViewBindings.findChildViewById(rootView, id);
      if (imgCross == null) {
        break missingId;
      }

      id = R.id.iv_wallet;
      ImageView ivWallet = ViewBindings.findChildViewById(rootView, id);
      if (ivWallet == null) {
        break missingId;
      }

      id = R.id.lnr_top;
      RelativeLayout lnrTop = ViewBindings.findChildViewById(rootView, id);
      if (lnrTop == null) {
        break missingId;
      }

      id = R.id.pb;
      // Looked up as a plain View because the included layout is bound separately on the next
      // line.
      View pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }
      // Wraps the included view right away; the resulting binding is what the pb field holds.
      ProgressShowBinding binding_pb = ProgressShowBinding.bind(pb);

      id = R.id.rb_female;
      RadioButton rbFemale = ViewBindings.findChildViewById(rootView, id);
      if (rbFemale == null) {
        break missingId;
      }

      id = R.id.rb_male;
      RadioButton rbMale = ViewBindings.findChildViewById(rootView, id);
      if (rbMale == null) {
        break missingId;
      }

      id = R.id.rb_other;
      RadioButton rbOther = ViewBindings.findChildViewById(rootView, id);
      if (rbOther == null) {
        break missingId;
      }

      id = R.id.relhead_yesbank;
      RelativeLayout relheadYesbank = ViewBindings.findChildViewById(rootView, id);
      if (relheadYesbank == null) {
        break missingId;
      }

      id = R.id.rg_gender_group;
      RadioGroup rgGenderGroup = ViewBindings.findChildViewById(rootView, id);
      if (rgGenderGroup == null) {
        break missingId;
      }

      id = R.id.rl_capture;
      RelativeLayout rlCapture = ViewBindings.findChildViewById(rootView, id);
      if (rlCapture == null) {
        break missingId;
      }

      id = R.id.spnr_device;
      Spinner spnrDevice = ViewBindings.findChildViewById(rootView, id);
      if (spnrDevice == null) {
        break missingId;
      }

      id = R.id.spnr_finger;
      Spinner spnrFinger = ViewBindings.findChildViewById(rootView, id);
      if (spnrFinger == null) {
        break missingId;
      }

      id = R.id.t_aadhar;
      TextInputLayout tAadhar = ViewBindings.findChildViewById(rootView, id);
      if (tAadhar == null) {
        break missingId;
      }

      id = R.id.t_full_name;
      TextInputLayout tFullName = ViewBindings.findChildViewById(rootView, id);
      if (tFullName == null) {
        break missingId;
      }

      id = R.id.tv_spnr_finger_title;
      TextView tvSpnrFingerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSpnrFingerTitle == null) {
        break missingId;
      }

      id = R.id.tv_wallet_title;
      TextView tvWalletTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletTitle == null) {
        break missingId;
      }

      id = R.id.txt_customer_mob;
      TextInputLayout txtCustomerMob = ViewBindings.findChildViewById(rootView, id);
      if (txtCustomerMob == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new LayoutYesbankEkycBinding((RelativeLayout) rootView, btnCapture, btnVerifyMobile,
          chckUdai, dd, edtAadhar, edtMob, edtName, imgCross, ivWallet, lnrTop, binding_pb, rbFemale,
          rbMale, rbOther, relheadYesbank, rgGenderGroup, rlCapture, spnrDevice, spnrFinger,
          tAadhar, tFullName, tvSpnrFingerTitle, tvWalletTitle, txtCustomerMob, txtTitle);
    }
    // Turns the numeric ID into its full resource name, in the form package:id/name, so a missing
    // btn_capture is reported by that name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Raised as a NullPointerException, so a mismatch between layout and binding fails at bind
    // time rather than at a later field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
