/*
 * Gathers the views of the layout R.layout.indo_nepal_add_recipent into one object, so callers
 * reach each widget through a final field instead of repeated lookups. Control runs from inflate
 * into bind. The one-argument inflate delegates to the three-argument form. bind looks up every
 * required child by ID and calls the private constructor only once all are found. A layout lacking
 * any of them makes bind throw, so every field of a built instance refers to a view that exists.
 * The instance holds nothing beyond these references, which are fixed at construction.
 */
package com.pelmelor.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.pelmelor.business.R;

public final class IndoNepalAddRecipentBinding implements ViewBinding {
  /**
   * Top view of the inflated layout, returned by getRoot. bind casts whatever view it is given to
   * LinearLayout, so the layout's root must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Four auto-complete fields, each found by its own ID in bind. No adapters or listeners are
   * attached here, so callers must set those up themselves.
   */
  @NonNull
  public final AppCompatAutoCompleteTextView autoBank;

  @NonNull
  public final AppCompatAutoCompleteTextView autoBranch;

  @NonNull
  public final AppCompatAutoCompleteTextView autoCompleteDistrict;

  @NonNull
  public final AppCompatAutoCompleteTextView autoRel;

  /**
   * Editable text fields, kept apart from the TextInputLayout fields declared further down. Each
   * is looked up independently, so none depends on another being present.
   */
  @NonNull
  public final TextInputEditText edtOtp;

  @NonNull
  public final TextInputEditText edtRecAcc;

  @NonNull
  public final TextInputEditText edtRecAddress;

  @NonNull
  public final TextInputEditText edtRecCity;

  @NonNull
  public final TextInputEditText edtRmob;

  @NonNull
  public final TextInputEditText edtRname;

  @NonNull
  public final TextView gender;

  @NonNull
  public final TextView paymentMode;

  /**
   * The radio groups and their buttons are bound as separate fields. A caller can read a group's
   * checked ID or change a single button directly without searching the group.
   */
  @NonNull
  public final RadioGroup rdbgrpGen;

  @NonNull
  public final RadioGroup rdbgrpPay;

  @NonNull
  public final RadioButton rdbtnAccDeposit;

  @NonNull
  public final RadioButton rdbtnCpay;

  @NonNull
  public final RadioButton rdbtnFemale;

  @NonNull
  public final RadioButton rdbtnMale;

  @NonNull
  public final RadioButton rdbtnOther;

  /**
   * TextInputLayout containers, bound by their own IDs independently of the edit fields above.
   */
  @NonNull
  public final TextInputLayout tBank;

  @NonNull
  public final TextInputLayout tBranch;

  @NonNull
  public final TextInputLayout tDistrict;

  @NonNull
  public final TextInputLayout tOtp;

  @NonNull
  public final TextInputLayout tRecAcc;

  @NonNull
  public final TextInputLayout tRecAddress;

  @NonNull
  public final TextInputLayout tRecCity;

  @NonNull
  public final TextInputLayout tRel;

  @NonNull
  public final TextInputLayout tiRmob;

  @NonNull
  public final TextInputLayout tiRname;

  /**
   * Private, so instances come only from bind, which passes non-null views. The order of arguments
   * in bind's call must match this parameter list, because adjacent parameters share types and a
   * swap would still compile.
   */
  private IndoNepalAddRecipentBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatAutoCompleteTextView autoBank,
      @NonNull AppCompatAutoCompleteTextView autoBranch,
      @NonNull AppCompatAutoCompleteTextView autoCompleteDistrict,
      @NonNull AppCompatAutoCompleteTextView autoRel, @NonNull TextInputEditText edtOtp,
      @NonNull TextInputEditText edtRecAcc, @NonNull TextInputEditText edtRecAddress,
      @NonNull TextInputEditText edtRecCity, @NonNull TextInputEditText edtRmob,
      @NonNull TextInputEditText edtRname, @NonNull TextView gender, @NonNull TextView paymentMode,
      @NonNull RadioGroup rdbgrpGen, @NonNull RadioGroup rdbgrpPay,
      @NonNull RadioButton rdbtnAccDeposit, @NonNull RadioButton rdbtnCpay,
      @NonNull RadioButton rdbtnFemale, @NonNull RadioButton rdbtnMale,
      @NonNull RadioButton rdbtnOther, @NonNull TextInputLayout tBank,
      @NonNull TextInputLayout tBranch, @NonNull TextInputLayout tDistrict,
      @NonNull TextInputLayout tOtp, @NonNull TextInputLayout tRecAcc,
      @NonNull TextInputLayout tRecAddress, @NonNull TextInputLayout tRecCity,
      @NonNull TextInputLayout tRel, @NonNull TextInputLayout tiRmob,
      @NonNull TextInputLayout tiRname) {
    this.rootView = rootView;
    this.autoBank = autoBank;
    this.autoBranch = autoBranch;
    this.autoCompleteDistrict = autoCompleteDistrict;
    this.autoRel = autoRel;
    this.edtOtp = edtOtp;
    this.edtRecAcc = edtRecAcc;
    this.edtRecAddress = edtRecAddress;
    this.edtRecCity = edtRecCity;
    this.edtRmob = edtRmob;
    this.edtRname = edtRname;
    this.gender = gender;
    this.paymentMode = paymentMode;
    this.rdbgrpGen = rdbgrpGen;
    this.rdbgrpPay = rdbgrpPay;
    this.rdbtnAccDeposit = rdbtnAccDeposit;
    this.rdbtnCpay = rdbtnCpay;
    this.rdbtnFemale = rdbtnFemale;
    this.rdbtnMale = rdbtnMale;
    this.rdbtnOther = rdbtnOther;
    this.tBank = tBank;
    this.tBranch = tBranch;
    this.tDistrict = tDistrict;
    this.tOtp = tOtp;
    this.tRecAcc = tRecAcc;
    this.tRecAddress = tRecAddress;
    this.tRecCity = tRecCity;
    this.tRel = tRel;
    this.tiRmob = tiRmob;
    this.tiRname = tiRname;
  }

  /**
   * Returns the same LinearLayout that was handed to bind. Add this view to a parent or window to
   * show the form.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root receives no layout params from a
   * container.
   */
  @NonNull
  public static IndoNepalAddRecipentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IndoNepalAddRecipentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that the returned view is the layout's own root, not
    // the parent. A non-null parent still supplies layout params, and attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.indo_nepal_add_recipent, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // All lookups happen in bind, so a layout missing a view throws before any binding is
    // returned.
    return bind(root);
  }

  @NonNull
  public static IndoNepalAddRecipentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labeled block: each step stores its ID in id before the lookup, so a break leaves id naming
    // the view that was not found. Lookups run in a fixed order, so when several views are
    // missing, the first in this order is the one reported. Example: if auto_bank is found but
    // auto_branch is absent, the break fires with id equal to R.id.auto_branch and the exception
    // names that resource.
    missingId: {
      id = R.id.auto_bank;
      AppCompatAutoCompleteTextView autoBank = ViewBindings.findChildViewById(rootView, id);
      if (autoBank == null) {
        break missingId;
      }

      id = R.id.auto_branch;
      AppCompatAutoCompleteTextView autoBranch = ViewBindings.findChildViewById(rootView, id);
      if (autoBranch == null) {
        break missingId;
      }

      id = R.id.autoCompleteDistrict;
      AppCompatAutoCompleteTextView autoCompleteDistrict = ViewBindings.findChildViewById(rootView, id);
      if (autoCompleteDistrict == null) {
        break missingId;
      }

      id = R.id.auto_rel;
      AppCompatAutoCompleteTextView autoRel = ViewBindings.findChildViewById(rootView, id);
      if (autoRel == null) {
        break missingId;
      }

      id = R.id.edt_otp;
      TextInputEditText edtOtp = ViewBindings.findChildViewById(rootView, id);
      if (edtOtp == null) {
        break missingId;
      }

      id = R.id.edt_rec_acc;
      TextInputEditText edtRecAcc = ViewBindings.findChildViewById(rootView, id);
      if (edtRecAcc == null) {
        break missingId;
      }

      id = R.id.edt_rec_address;
      TextInputEditText edtRecAddress = ViewBindings.findChildViewById(rootView, id);
      if (edtRecAddress == null) {
        break missingId;
      }

      id = R.id.edt_rec_city;
      TextInputEditText edtRecCity = ViewBindings.findChildViewById(rootView, id);
      if (edtRecCity == null) {
        break missingId;
      }

      id = R.id.edt_rmob;
      TextInputEditText edtRmob = ViewBindings.findChildViewById(rootView, id);
      if (edtRmob == null) {
        break missingId;
      }

      id = R.id.edt_rname;
      TextInputEditText edtRname = ViewBindings.findChildViewById(rootView, id);
      if (edtRname == null) {
        break missingId;
      }

      id = R.id.gender;
      TextView gender = ViewBindings.findChildViewById(rootView, id);
      if (gender == null) {
        break missingId;
      }

      id = R.id.payment_mode;
      TextView paymentMode = ViewBindings.findChildViewById(rootView, id);
      if (paymentMode == null) {
        break missingId;
      }

      id = R.id.rdbgrp_gen;
      RadioGroup rdbgrpGen = ViewBindings.findChildViewById(rootView, id);
      if (rdbgrpGen == null) {
        break missingId;
      }

      id = R.id.rdbgrp_pay;
      RadioGroup rdbgrpPay = ViewBindings.findChildViewById(rootView, id);
      if (rdbgrpPay == null) {
        break missingId;
      }

      id = R.id.rdbtn_accDeposit;
      RadioButton rdbtnAccDeposit = ViewBindings.findChildViewById(rootView, id);
      if (rdbtnAccDeposit == null) {
        break missingId;
      }

      id = R.id.rdbtn_cpay;
      RadioButton rdbtnCpay = ViewBindings.findChildViewById(rootView, id);
      if (rdbtnCpay == null) {
        break missingId;
      }

      id = R.id.rdbtn_female;
      RadioButton rdbtnFemale = ViewBindings.findChildViewById(rootView, id);
      if (rdbtnFemale == null) {
        break missingId;
      }

      id = R.id.rdbtn_male;
      RadioButton rdbtnMale = ViewBindings.findChildViewById(rootView, id);
      if (rdbtnMale == null) {
        break missingId;
      }

      id = R.id.rdbtn_other;
      RadioButton rdbtnOther = ViewBindings.findChildViewById(rootView, id);
      if (rdbtnOther == null) {
        break missingId;
      }

      id = R.id.t_bank;
      TextInputLayout tBank = ViewBindings.findChildViewById(rootView, id);
      if (tBank == null) {
        break missingId;
      }

      id = R.id.t_branch;
      TextInputLayout tBranch = ViewBindings.findChildViewById(rootView, id);
      if (tBranch == null) {
        break missingId;
      }

      id = R.id.t_district;
      TextInputLayout tDistrict = ViewBindings.findChildViewById(rootView, id);
      if (tDistrict == null) {
        break missingId;
      }

      id = R.id.t_otp;
      TextInputLayout tOtp = ViewBindings.findChildViewById(rootView, id);
      if (tOtp == null) {
        break missingId;
      }

      id = R.id.t_rec_acc;
      TextInputLayout tRecAcc = ViewBindings.findChildViewById(rootView, id);
      if (tRecAcc == null) {
        break missingId;
      }

      id = R.id.t_rec_address;
      TextInputLayout tRecAddress = ViewBindings.findChildViewById(rootView, id);
      if (tRecAddress == null) {
        break missingId;
      }

      id = R.id.t_rec_city;
      TextInputLayout tRecCity = ViewBindings.findChildViewById(rootView, id);
      if (tRecCity == null) {
        break missingId;
      }

      id = R.id.t_rel;
      TextInputLayout tRel = ViewBindings.findChildViewById(rootView, id);
      if (tRel == null) {
        break missingId;
      }

      id = R.id.ti_rmob;
      TextInputLayout tiRmob = ViewBindings.findChildViewById(rootView, id);
      if (tiRmob == null) {
        break missingId;
      }

      id = R.id.ti_rname;
      TextInputLayout tiRname = ViewBindings.findChildViewById(rootView, id);
      if (tiRname == null) {
        break missingId;
      }

      // Reached only when all 29 lookups succeeded. The cast throws ClassCastException if rootView
      // is not a LinearLayout.
      return new IndoNepalAddRecipentBinding((LinearLayout) rootView, autoBank, autoBranch,
          autoCompleteDistrict, autoRel, edtOtp, edtRecAcc, edtRecAddress, edtRecCity, edtRmob,
          edtRname, gender, paymentMode, rdbgrpGen, rdbgrpPay, rdbtnAccDeposit, rdbtnCpay,
          rdbtnFemale, rdbtnMale, rdbtnOther, tBank, tBranch, tDistrict, tOtp, tRecAcc, tRecAddress,
          tRecCity, tRel, tiRmob, tiRname);
    }
    // getResourceName turns the numeric ID into its package:type/name string for the message. It
    // throws Resources.NotFoundException if the ID has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout lacking a required view ends here with an exception, rather than producing a
    // binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
