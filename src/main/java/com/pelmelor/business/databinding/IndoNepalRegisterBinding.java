/*
 * Gives typed access to the views of the indo_nepal_register layout, whose root is a
 * CoordinatorLayout. The inflate methods build the view tree and pass it to bind, which can also
 * be called on a tree inflated elsewhere. bind looks up thirty-eight child views by resource id,
 * in a fixed order, and creates the instance only when every lookup returns a view. The first
 * failed lookup ends the search and raises an exception naming that id. The instance keeps final
 * references to those views, so code using it reaches the form's widgets through these fields
 * instead of searching the tree again.
 */
package com.pelmelor.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.pelmelor.business.CustomViews.FontAwesome;
import com.pelmelor.business.R;

public final class IndoNepalRegisterBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot. bind obtains it by casting its argument, so the view
   * passed to bind must be a CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatAutoCompleteTextView autoCompleteDistrict;

  @NonNull
  public final MaterialButton btnSendOtp;

  @NonNull
  public final TextInputEditText edtCompany;

  @NonNull
  public final TextInputEditText edtDocId;

  @NonNull
  public final TextInputEditText edtOtherIncome;

  @NonNull
  public final TextInputEditText edtOtp;

  @NonNull
  public final TextInputEditText edtRegAddress;

  @NonNull
  public final TextInputEditText edtRegCity;

  @NonNull
  public final TextInputEditText edtRegDob;

  @NonNull
  public final TextInputEditText edtRegMob;

  @NonNull
  public final TextInputEditText edtRegName;

  @NonNull
  public final TextInputEditText edtRegPincode;

  /**
   * gender and txtIncomeS are bound as plain TextView, so any TextView subclass satisfies the
   * lookup for those ids.
   */
  @NonNull
  public final TextView gender;

  /**
   * Typed as the app's own FontAwesome view class, so the layout must use that class under the id
   * img for bind to succeed.
   */
  @NonNull
  public final FontAwesome img;

  @NonNull
  public final RadioGroup rdbgrpGen;

  @NonNull
  public final RadioGroup rdbgrpIncome;

  @NonNull
  public final RadioButton rdbtnBusiness;

  @NonNull
  public final RadioButton rdbtnFemale;

  @NonNull
  public final RadioButton rdbtnGift;

  @NonNull
  public final RadioButton rdbtnMale;

  @NonNull
  public final RadioButton rdbtnOther;

  @NonNull
  public final RadioButton rdbtnSalary;

  @NonNull
  public final RadioButton rdbtnSavings;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final AppCompatAutoCompleteTextView spnrState;

  @NonNull
  public final TextInputLayout tDistrict;

  @NonNull
  public final TextInputLayout tDocId;

  @NonNull
  public final TextInputLayout tOtp;

  @NonNull
  public final TextInputLayout tRegAddress;

  @NonNull
  public final TextInputLayout tRegCity;

  @NonNull
  public final TextInputLayout tRegDob;

  @NonNull
  public final TextInputLayout tRegName;

  @NonNull
  public final TextInputLayout tRegPincode;

  @NonNull
  public final TextInputLayout tState;

  @NonNull
  public final TextInputLayout txtCompanyname;

  @NonNull
  public final TextView txtIncomeS;

  @NonNull
  public final TextInputLayout txtOtherIncome;

  @NonNull
  public final TextInputLayout txtRegMob;

  private IndoNepalRegisterBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatAutoCompleteTextView autoCompleteDistrict,
      @NonNull MaterialButton btnSendOtp, @NonNull TextInputEditText edtCompany,
      @NonNull TextInputEditText edtDocId, @NonNull TextInputEditText edtOtherIncome,
      @NonNull TextInputEditText edtOtp, @NonNull TextInputEditText edtRegAddress,
      @NonNull TextInputEditText edtRegCity, @NonNull TextInputEditText edtRegDob,
      @NonNull TextInputEditText edtRegMob, @NonNull TextInputEditText edtRegName,
      @NonNull TextInputEditText edtRegPincode, @NonNull TextView gender, @NonNull FontAwesome img,
      @NonNull RadioGroup rdbgrpGen, @NonNull RadioGroup rdbgrpIncome,
      @NonNull RadioButton rdbtnBusiness, @NonNull RadioButton rdbtnFemale,
      @NonNull RadioButton rdbtnGift, @NonNull RadioButton rdbtnMale,
      @NonNull RadioButton rdbtnOther, @NonNull RadioButton rdbtnSalary,
      @NonNull RadioButton rdbtnSavings, @NonNull ScrollView scrollView,
      @NonNull AppCompatAutoCompleteTextView spnrState, @NonNull TextInputLayout tDistrict,
      @NonNull TextInputLayout tDocId, @NonNull TextInputLayout tOtp,
      @NonNull TextInputLayout tRegAddress, @NonNull TextInputLayout tRegCity,
      @NonNull TextInputLayout tRegDob, @NonNull TextInputLayout tRegName,
      @NonNull TextInputLayout tRegPincode, @NonNull TextInputLayout tState,
      @NonNull TextInputLayout txtCompanyname, @NonNull TextView txtIncomeS,
      @NonNull TextInputLayout txtOtherIncome, @NonNull TextInputLayout txtRegMob) {
    this.rootView = rootView;
    this.autoCompleteDistrict = autoCompleteDistrict;
    this.btnSendOtp = btnSendOtp;
    this.edtCompany = edtCompany;
    this.edtDocId = edtDocId;
    this.edtOtherIncome = edtOtherIncome;
    this.edtOtp = edtOtp;
    this.edtRegAddress = edtRegAddress;
    this.edtRegCity = edtRegCity;
    this.edtRegDob = edtRegDob;
    this.edtRegMob = edtRegMob;
    this.edtRegName = edtRegName;
    this.edtRegPincode = edtRegPincode;
    this.gender = gender;
    this.img = img;
    this.rdbgrpGen = rdbgrpGen;
    this.rdbgrpIncome = rdbgrpIncome;
    this.rdbtnBusiness = rdbtnBusiness;
    this.rdbtnFemale = rdbtnFemale;
    this.rdbtnGift = rdbtnGift;
    this.rdbtnMale = rdbtnMale;
    this.rdbtnOther = rdbtnOther;
    this.rdbtnSalary = rdbtnSalary;
    this.rdbtnSavings = rdbtnSavings;
    this.scrollView = scrollView;
    this.spnrState = spnrState;
    this.tDistrict = tDistrict;
    this.tDocId = tDocId;
    this.tOtp = tOtp;
    this.tRegAddress = tRegAddress;
    this.tRegCity = tRegCity;
    this.tRegDob = tRegDob;
    this.tRegName = tRegName;
    this.tRegPincode = tRegPincode;
    this.tState = tState;
    this.txtCompanyname = txtCompanyname;
    this.txtIncomeS = txtIncomeS;
    this.txtOtherIncome = txtOtherIncome;
    this.txtRegMob = txtRegMob;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IndoNepalRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is returned unattached and LayoutInflater does not
    // generate parent layout params for it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IndoNepalRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. A non-null parent still lets the root pick up layout
    // params from it, and attaching is left to addView below, so bind always receives the layout's
    // own root rather than the parent.
    View root = inflater.inflate(R.layout.indo_nepal_register, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and then requires a non-null parent, otherwise
      // addView throws NullPointerException.
      parent.addView(root);
    }
    // bind checks the fresh tree the same way it checks one passed in from outside, so a layout
    // missing any required id fails here as well.
    return bind(root);
  }

  @NonNull
  public static IndoNepalRegisterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labeled block: each step writes id before its lookup and breaks out on null, so after the
    // block id names the view that was not found. Reaching the return means all thirty-eight were
    // found.
    missingId: {
      id = R.id.autoCompleteDistrict;
      // findChildViewById is generic, so the cast to the declared type happens at this assignment.
      // A view with this id but of an unrelated class throws ClassCastException here, not the
      // missing-view exception. The same holds for every lookup below.
      AppCompatAutoCompleteTextView autoCompleteDistrict = ViewBindings.findChildViewById(rootView, id);
      if (autoCompleteDistrict == null) {
        break missingId;
      }

      id = R.id.btn_sendOtp;
      MaterialButton btnSendOtp = ViewBindings.findChildViewById(rootView, id);
      if (btnSendOtp == null) {
        break missingId;
      }

      id = R.id.edt_company;
      TextInputEditText edtCompany = ViewBindings.findChildViewById(rootView, id);
      if (edtCompany == null) {
        break missingId;
      }

      id = R.id.edt_doc_id;
      TextInputEditText edtDocId = ViewBindings.findChildViewById(rootView, id);
      if (edtDocId == null) {
        break missingId;
      }

      id = R.id.edt_otherIncome;
      TextInputEditText edtOtherIncome = ViewBindings.findChildViewById(rootView, id);
      if (edtOtherIncome == null) {
        break missingId;
      }

      id = R.id.edt_otp;
      TextInputEditText edtOtp = ViewBindings.findChildViewById(rootView, id);
      if (edtOtp == null) {
        break missingId;
      }

      id = R.id.edt_reg_address;
      TextInputEditText edtRegAddress = ViewBindings.findChildViewById(rootView, id);
      if (edtRegAddress == null) {
        break missingId;
      }

      id = R.id.edt_reg_city;
      TextInputEditText edtRegCity = ViewBindings.findChildViewById(rootView, id);
      if (edtRegCity == null) {
        break missingId;
      }

      id = R.id.edt_reg_dob;
      TextInputEditText edtRegDob = ViewBindings.findChildViewById(rootView, id);
      if (edtRegDob == null) {
        break missingId;
      }

      id = R.id.edt_reg_mob;
      TextInputEditText edtRegMob = ViewBindings.findChildViewById(rootView, id);
      if (edtRegMob == null) {
        break missingId;
      }

      id = R.id.edt_reg_name;
      TextInputEditText edtRegName = ViewBindings.findChildViewById(rootView, id);
      if (edtRegName == null) {
        break missingId;
      }

      id = R.id.edt_reg_pincode;
      TextInputEditText edtRegPincode = ViewBindings.findChildViewById(rootView, id);
      if (edtRegPincode == null) {
        break missingId;
      }

      id = R.id.gender;
      TextView gender = ViewBindings.findChildViewById(rootView, id);
      if (gender == null) {
        break missingId;
      }

      id = R.id.img;
      FontAwesome img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.rdbgrp_gen;
      // The two radio groups and the seven radio buttons are each looked up by id on their own, so
      // a button missing from the layout stops bind even if its group is present.
      RadioGroup rdbgrpGen = ViewBindings.findChildViewById(rootView, id);
      if (rdbgrpGen == null) {
        break missingId;
      }

      id = R.id.rdbgrp_income;
      RadioGroup rdbgrpIncome = ViewBindings.findChildViewById(rootView, id);
      if (rdbgrpIncome == null) {
        break missingId;
      }

      id = R.id.rdbtn_business;
      RadioButton rdbtnBusiness = ViewBindings.findChildViewById(rootView, id);
      if (rdbtnBusiness == null) {
        break missingId;
      }

      id = R.id.rdbtn_female;
      RadioButton rdbtnFemale = ViewBindings.findChildViewById(rootView, id);
      if (rdbtnFemale == null) {
        break missingId;
      }

      id = R.id.rdbtn_gift;
      RadioButton rdbtnGift = ViewBindings.findChildViewById(rootView, id);
      if (rdbtnGift == null) {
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

      id = R.id.rdbtn_salary;
      RadioButton rdbtnSalary = ViewBindings.findChildViewById(rootView, id);
      if (rdbtnSalary == null) {
        break missingId;
      }

      id = R.id.rdbtn_savings;
      RadioButton rdbtnSavings = ViewBindings.findChildViewById(rootView, id);
      if (rdbtnSavings == null) {
        break missingId;
      }

      id = R.id.scrollView;
      // The ScrollView is one of the required children looked up under the root. It is not the
      // root itself, which stays the CoordinatorLayout.
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.spnr_state;
      // Like autoCompleteDistrict, this view is taken as an AppCompatAutoCompleteTextView, so both
      // must be of that class or a subclass in the layout.
      AppCompatAutoCompleteTextView spnrState = ViewBindings.findChildViewById(rootView, id);
      if (spnrState == null) {
        break missingId;
      }

      id = R.id.t_district;
      TextInputLayout tDistrict = ViewBindings.findChildViewById(rootView, id);
      if (tDistrict == null) {
        break missingId;
      }

      id = R.id.t_doc_id;
      TextInputLayout tDocId = ViewBindings.findChildViewById(rootView, id);
      if (tDocId == null) {
        break missingId;
      }

      id = R.id.t_otp;
      TextInputLayout tOtp = ViewBindings.findChildViewById(rootView, id);
      if (tOtp == null) {
        break missingId;
      }

      id = R.id.t_reg_address;
      TextInputLayout tRegAddress = ViewBindings.findChildViewById(rootView, id);
      if (tRegAddress == null) {
        break missingId;
      }

      id = R.id.t_reg_city;
      TextInputLayout tRegCity = ViewBindings.findChildViewById(rootView, id);
      if (tRegCity == null) {
        break missingId;
      }

      id = R.id.t_reg_dob;
      TextInputLayout tRegDob = ViewBindings.findChildViewById(rootView, id);
      if (tRegDob == null) {
        break missingId;
      }

      id = R.id.t_reg_name;
      TextInputLayout tRegName = ViewBindings.findChildViewById(rootView, id);
      if (tRegName == null) {
        break missingId;
      }

      id = R.id.t_reg_pincode;
      TextInputLayout tRegPincode = ViewBindings.findChildViewById(rootView, id);
      if (tRegPincode == null) {
        break missingId;
      }

      id = R.id.t_state;
      TextInputLayout tState = ViewBindings.findChildViewById(rootView, id);
      if (tState == null) {
        break missingId;
      }

      id = R.id.txt_companyname;
      TextInputLayout txtCompanyname = ViewBindings.findChildViewById(rootView, id);
      if (txtCompanyname == null) {
        break missingId;
      }

      id = R.id.txt_income_s;
      TextView txtIncomeS = ViewBindings.findChildViewById(rootView, id);
      if (txtIncomeS == null) {
        break missingId;
      }

      id = R.id.txt_otherIncome;
      TextInputLayout txtOtherIncome = ViewBindings.findChildViewById(rootView, id);
      if (txtOtherIncome == null) {
        break missingId;
      }

      // Last lookup. The order of the steps decides which id is reported when several views are
      // missing, since only the first failure is seen.
      id = R.id.txt_reg_mob;
      TextInputLayout txtRegMob = ViewBindings.findChildViewById(rootView, id);
      if (txtRegMob == null) {
        break missingId;
      }

      // The cast to CoordinatorLayout comes after all lookups, so a root of another class throws
      // ClassCastException here, and only if no child was missing.
      return new IndoNepalRegisterBinding((CoordinatorLayout) rootView, autoCompleteDistrict,
          btnSendOtp, edtCompany, edtDocId, edtOtherIncome, edtOtp, edtRegAddress, edtRegCity,
          edtRegDob, edtRegMob, edtRegName, edtRegPincode, gender, img, rdbgrpGen, rdbgrpIncome,
          rdbtnBusiness, rdbtnFemale, rdbtnGift, rdbtnMale, rdbtnOther, rdbtnSalary, rdbtnSavings,
          scrollView, spnrState, tDistrict, tDocId, tOtp, tRegAddress, tRegCity, tRegDob, tRegName,
          tRegPincode, tState, txtCompanyname, txtIncomeS, txtOtherIncome, txtRegMob);
    }
    // Worked case: if edt_otp is the only missing view, id holds R.id.edt_otp at the break and
    // getResourceName returns a name of the form package:id/edt_otp. The thrown message then reads
    // "Missing required view with ID: " followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
