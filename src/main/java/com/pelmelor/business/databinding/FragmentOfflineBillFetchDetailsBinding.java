/*
 * Wraps one inflated bill-details layout and gives callers typed, non-null references to its
 * views, so code using it can read or set fields such as btnPay or edtAmt without casts or id
 * lookups. Both inflate overloads inflate R.layout.fragment_offline_bill_fetch_details and pass
 * the result to bind. bind resolves every id in a fixed order and only then calls the private
 * constructor. If any id is absent, bind throws a NullPointerException naming the first missing
 * view, so an instance never exists with a null field, and the root must be a CoordinatorLayout.
 */
package com.pelmelor.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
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

/**
 * Implements ViewBinding so generic code can reach the root through getRoot; an instance holds
 * view references and nothing else, and each field is assigned once in the constructor and never
 * changes afterwards.
 */
public final class FragmentOfflineBillFetchDetailsBinding implements ViewBinding {
  /**
   * Kept private and typed as CoordinatorLayout; callers reach it only through getRoot, and bind
   * casts the view it receives to this type before storing it.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton btnPay;

  @NonNull
  public final TextInputEditText edtAmt;

  @NonNull
  public final TextInputEditText edtCustomerName;

  @NonNull
  public final TextInputEditText edtCustomerNameQuick;

  @NonNull
  public final TextInputEditText edtInputType;

  @NonNull
  public final TextInputEditText edtPan;

  @NonNull
  public final TextInputEditText edtPanQuick;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgCross;

  @NonNull
  public final ImageView imgOperator;

  @NonNull
  public final LinearLayout lnrAdd;

  @NonNull
  public final LinearLayout lnrAdditional;

  @NonNull
  public final LinearLayout lnrBbpsPrint;

  @NonNull
  public final LinearLayout lnrBill;

  @NonNull
  public final LinearLayout lnrGetDetails;

  /**
   * Typed as RelativeLayout even though the name starts with lnr, like lnrTop below, so code that
   * casts either of them to LinearLayout throws a ClassCastException.
   */
  @NonNull
  public final RelativeLayout lnrPrint;

  @NonNull
  public final LinearLayout lnrReciept;

  @NonNull
  public final LinearLayout lnrStart;

  @NonNull
  public final RelativeLayout lnrTop;

  /**
   * Holds the binding built by ProgressShowBinding.bind from the view found under R.id.pb, not
   * that view itself.
   */
  @NonNull
  public final ProgressShowBinding pb;

  @NonNull
  public final RadioGroup rdgrpWallets;

  @NonNull
  public final RelativeLayout relBbpsReceipt;

  @NonNull
  public final RelativeLayout relTop;

  /**
   * A LinearLayout despite the rel prefix, the reverse of lnrPrint and lnrTop.
   */
  @NonNull
  public final LinearLayout relheadBbps;

  @NonNull
  public final ScrollView sc;

  @NonNull
  public final LinearLayout share;

  @NonNull
  public final TextView t;

  @NonNull
  public final TextInputLayout tAmt;

  @NonNull
  public final TextInputLayout tCustomer;

  @NonNull
  public final TextInputLayout tCustomerQuick;

  @NonNull
  public final TextInputLayout tPan;

  @NonNull
  public final TextInputLayout tPanQuick;

  @NonNull
  public final TextView tvSelectBiller;

  @NonNull
  public final TextView txtBilDescription;

  @NonNull
  public final TextView txtBilcustomerRef;

  @NonNull
  public final TextView txtBildate;

  @NonNull
  public final TextView txtBildue;

  @NonNull
  public final TextView txtBiller;

  @NonNull
  public final TextView txtBilno;

  @NonNull
  public final TextView txtBilperiod;

  /**
   * A TextInputLayout, unlike the other txt fields, which are TextViews.
   */
  @NonNull
  public final TextInputLayout txtInputType;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtNotiMsg;

  @NonNull
  public final TextView txtPhone;

  @NonNull
  public final TextView txtTitle;

  private FragmentOfflineBillFetchDetailsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton btnPay, @NonNull TextInputEditText edtAmt,
      @NonNull TextInputEditText edtCustomerName, @NonNull TextInputEditText edtCustomerNameQuick,
      @NonNull TextInputEditText edtInputType, @NonNull TextInputEditText edtPan,
      @NonNull TextInputEditText edtPanQuick, @NonNull ImageView imgBack,
      @NonNull ImageView imgCross, @NonNull ImageView imgOperator, @NonNull LinearLayout lnrAdd,
      @NonNull LinearLayout lnrAdditional, @NonNull LinearLayout lnrBbpsPrint,
      @NonNull LinearLayout lnrBill, @NonNull LinearLayout lnrGetDetails,
      @NonNull RelativeLayout lnrPrint, @NonNull LinearLayout lnrReciept,
      @NonNull LinearLayout lnrStart, @NonNull RelativeLayout lnrTop, @NonNull ProgressShowBinding pb,
      @NonNull RadioGroup rdgrpWallets, @NonNull RelativeLayout relBbpsReceipt,
      @NonNull RelativeLayout relTop, @NonNull LinearLayout relheadBbps, @NonNull ScrollView sc,
      @NonNull LinearLayout share, @NonNull TextView t, @NonNull TextInputLayout tAmt,
      @NonNull TextInputLayout tCustomer, @NonNull TextInputLayout tCustomerQuick,
      @NonNull TextInputLayout tPan, @NonNull TextInputLayout tPanQuick,
      @NonNull TextView tvSelectBiller, @NonNull TextView txtBilDescription,
      @NonNull TextView txtBilcustomerRef, @NonNull TextView txtBildate, @NonNull TextView txtBildue,
      @NonNull TextView txtBiller, @NonNull TextView txtBilno, @NonNull TextView txtBilperiod,
      @NonNull TextInputLayout txtInputType, @NonNull TextView txtName, @NonNull TextView txtNotiMsg,
      @NonNull TextView txtPhone, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnPay = btnPay;
    this.edtAmt = edtAmt;
    this.edtCustomerName = edtCustomerName;
    this.edtCustomerNameQuick = edtCustomerNameQuick;
    this.edtInputType = edtInputType;
    this.edtPan = edtPan;
    this.edtPanQuick = edtPanQuick;
    this.imgBack = imgBack;
    this.imgCross = imgCross;
    this.imgOperator = imgOperator;
    this.lnrAdd = lnrAdd;
    this.lnrAdditional = lnrAdditional;
    this.lnrBbpsPrint = lnrBbpsPrint;
    this.lnrBill = lnrBill;
    this.lnrGetDetails = lnrGetDetails;
    this.lnrPrint = lnrPrint;
    this.lnrReciept = lnrReciept;
    this.lnrStart = lnrStart;
    this.lnrTop = lnrTop;
    this.pb = pb;
    this.rdgrpWallets = rdgrpWallets;
    this.relBbpsReceipt = relBbpsReceipt;
    this.relTop = relTop;
    this.relheadBbps = relheadBbps;
    this.sc = sc;
    this.share = share;
    this.t = t;
    this.tAmt = tAmt;
    this.tCustomer = tCustomer;
    this.tCustomerQuick = tCustomerQuick;
    this.tPan = tPan;
    this.tPanQuick = tPanQuick;
    this.tvSelectBiller = tvSelectBiller;
    this.txtBilDescription = txtBilDescription;
    this.txtBilcustomerRef = txtBilcustomerRef;
    this.txtBildate = txtBildate;
    this.txtBildue = txtBildue;
    this.txtBiller = txtBiller;
    this.txtBilno = txtBilno;
    this.txtBilperiod = txtBilperiod;
    this.txtInputType = txtInputType;
    this.txtName = txtName;
    this.txtNotiMsg = txtNotiMsg;
    this.txtPhone = txtPhone;
    this.txtTitle = txtTitle;
  }

  /**
   * Returns the same CoordinatorLayout instance on every call, the one bind received and cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument overload with no parent and no attachment; with a null root,
   * LayoutInflater creates no layout params for the root from its layout_ attributes.
   */
  @NonNull
  public static FragmentOfflineBillFetchDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOfflineBillFetchDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attachToParent is true. The parent is
    // still passed, so the root gets layout params matching that parent type. The inflater then
    // returns the inflated root rather than the parent, which bind needs because it casts what it
    // receives to CoordinatorLayout.
    View root = inflater.inflate(R.layout.fragment_offline_bill_fetch_details, parent, false);
    // Adding the view by hand keeps the returned root the inflated layout in both cases; when
    // attachToParent is true, parent must be non-null or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // When attachToParent is true the root is already inside parent before bind runs, so an
    // exception from bind leaves it attached there.
    return bind(root);
  }

  @NonNull
  public static FragmentOfflineBillFetchDetailsBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id whose lookup
    // failed, and the code after the block can name it in the exception.
    int id;
    // Each lookup assigns id first, calls ViewBindings.findChildViewById and breaks out on null,
    // so reaching the return at the end of the block means every lookup succeeded. The first
    // missing id in this order decides the message. For example, if btn_pay through edt_input_type
    // are found but edt_pan is not, the block exits with id equal to R.id.edt_pan and later ids
    // are never looked up.
    missingId: {
      id = R.id.btn_pay;
      // The result is assigned to the declared type without a cast because findChildViewById is
      // generic in its return type; if the layout puts a different widget class under this id, the
      // failure is a ClassCastException here rather than the missing-view exception below.
      MaterialButton btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.edt_amt;
      TextInputEditText edtAmt = ViewBindings.findChildViewById(rootView, id);
      if (edtAmt == null) {
        break missingId;
      }

      id = R.id.edt_customer_name;
      TextInputEditText edtCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (edtCustomerName == null) {
        break missingId;
      }

      id = R.id.edt_customer_name_quick;
      TextInputEditText edtCustomerNameQuick = ViewBindings.findChildViewById(rootView, id);
      if (edtCustomerNameQuick == null) {
        break missingId;
      }

      id = R.id.edt_input_type;
      TextInputEditText edtInputType = ViewBindings.findChildViewById(rootView, id);
      if (edtInputType == null) {
        break missingId;
      }

      id = R.id.edt_pan;
      TextInputEditText edtPan = ViewBindings.findChildViewById(rootView, id);
      if (edtPan == null) {
        break missingId;
      }

      id = R.id.edt_pan_quick;
      TextInputEditText edtPanQuick = ViewBindings.findChildViewById(rootView, id);
      if (edtPanQuick == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_cross;
      ImageView imgCross = ViewBindings.findChildViewById(rootView, id);
      if (imgCross == null) {
        break missingId;
      }

      id = R.id.img_operator;
      ImageView imgOperator = ViewBindings.findChildViewById(rootView, id);
      if (imgOperator == null) {
        break missingId;
      }

      id = R.id.lnr_add;
      LinearLayout lnrAdd = ViewBindings.findChildViewById(rootView, id);
      if (lnrAdd == null) {
        break missingId;
      }

      id = R.id.lnr_additional;
      LinearLayout lnrAdditional = ViewBindings.findChildViewById(rootView, id);
      if (lnrAdditional == null) {
        break missingId;
      }

      id = R.id.lnr_bbps_print;
      LinearLayout lnrBbpsPrint = ViewBindings.findChildViewById(rootView, id);
      if (lnrBbpsPrint == null) {
        break missingId;
      }

      id = R.id.lnr_bill;
      LinearLayout lnrBill = ViewBindings.findChildViewById(rootView, id);
      if (lnrBill == null) {
        break missingId;
      }

      id = R.id.lnr_getDetails;
      LinearLayout lnrGetDetails = ViewBindings.findChildViewById(rootView, id);
      if (lnrGetDetails == null) {
        break missingId;
      }

      id = R.id.lnr_print;
      RelativeLayout lnrPrint = ViewBindings.findChildViewById(rootView, id);
      if (lnrPrint == null) {
        break missingId;
      }

      id = R.id.lnr_reciept;
      LinearLayout lnrReciept = ViewBindings.findChildViewById(rootView, id);
      if (lnrReciept == null) {
        break missingId;
      }

      id = R.id.lnr_start;
      LinearLayout lnrStart = ViewBindings.findChildViewById(rootView, id);
      if (lnrStart == null) {
        break missingId;
      }

      id = R.id.lnr_top;
      RelativeLayout lnrTop = ViewBindings.findChildViewById(rootView, id);
      if (lnrTop == null) {
        break missingId;
      }

      // Looked up as a plain View because that view is not stored directly; it is handed to
      // ProgressShowBinding.bind below, and only that binding reaches the pb field.
      id = R.id.pb;
      View pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }
      // Runs in the middle of the sequence, so any exception it raises ends bind before the
      // lookups from rdgrp_wallets onward happen.
      ProgressShowBinding binding_pb = ProgressShowBinding.bind(pb);

      id = R.id.rdgrp_wallets;
      RadioGroup rdgrpWallets = ViewBindings.findChildViewById(rootView, id);
      if (rdgrpWallets == null) {
        break missingId;
      }

      id = R.id.rel_bbps_receipt;
      RelativeLayout relBbpsReceipt = ViewBindings.findChildViewById(rootView, id);
      if (relBbpsReceipt == null) {
        break missingId;
      }

      id = R.id.rel_top;
      RelativeLayout relTop = ViewBindings.findChildViewById(rootView, id);
      if (relTop == null) {
        break missingId;
      }

      id = R.id.relhead_bbps;
      LinearLayout relheadBbps = ViewBindings.findChildViewById(rootView, id);
      if (relheadBbps == null) {
        break missingId;
      }

      id = R.id.sc;
      ScrollView sc = ViewBindings.findChildViewById(rootView, id);
      if (sc == null) {
        break missingId;
      }

      id = R.id.share;
      LinearLayout share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.t;
      TextView t = ViewBindings.findChildViewById(rootView, id);
      if (t == null) {
        break missingId;
      }

      id = R.id.t_amt;
      TextInputLayout tAmt = ViewBindings.findChildViewById(rootView, id);
      if (tAmt == null) {
        break missingId;
      }

      id = R.id.t_customer;
      TextInputLayout tCustomer = ViewBindings.findChildViewById(rootView, id);
      if (tCustomer == null) {
        break missingId;
      }

      id = R.id.t_customer_quick;
      TextInputLayout tCustomerQuick = ViewBindings.findChildViewById(rootView, id);
      if (tCustomerQuick == null) {
        break missingId;
      }

      id = R.id.t_pan;
      TextInputLayout tPan = ViewBindings.findChildViewById(rootView, id);
      if (tPan == null) {
        break missingId;
      }

      id = R.id.t_pan_quick;
      TextInputLayout tPanQuick = ViewBindings.findChildViewById(rootView, id);
      if (tPanQuick == null) {
        break missingId;
      }

      id = R.id.tv_select_biller;
      TextView tvSelectBiller = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectBiller == null) {
        break missingId;
      }

      id = R.id.txt_bil_description;
      TextView txtBilDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtBilDescription == null) {
        break missingId;
      }

      id = R.id.txt_bilcustomer_ref;
      TextView txtBilcustomerRef = ViewBindings.findChildViewById(rootView, id);
      if (txtBilcustomerRef == null) {
        break missingId;
      }

      id = R.id.txt_bildate;
      TextView txtBildate = ViewBindings.findChildViewById(rootView, id);
      if (txtBildate == null) {
        break missingId;
      }

      id = R.id.txt_bildue;
      TextView txtBildue = ViewBindings.findChildViewById(rootView, id);
      if (txtBildue == null) {
        break missingId;
      }

      id = R.id.txt_biller;
      TextView txtBiller = ViewBindings.findChildViewById(rootView, id);
      if (txtBiller == null) {
        break missingId;
      }

      id = R.id.txt_bilno;
      TextView txtBilno = ViewBindings.findChildViewById(rootView, id);
      if (txtBilno == null) {
        break missingId;
      }

      id = R.id.txt_bilperiod;
      TextView txtBilperiod = ViewBindings.findChildViewById(rootView, id);
      if (txtBilperiod == null) {
        break missingId;
      }

      // Typed TextInputLayout to match the field; changing the widget under this id means changing
      // this type, the field and the constructor parameter together.
      id = R.id.txt_input_type;
      TextInputLayout txtInputType = ViewBindings.findChildViewById(rootView, id);
      if (txtInputType == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txt_noti_msg;
      TextView txtNotiMsg = ViewBindings.findChildViewById(rootView, id);
      if (txtNotiMsg == null) {
        break missingId;
      }

      id = R.id.txt_phone;
      TextView txtPhone = ViewBindings.findChildViewById(rootView, id);
      if (txtPhone == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Only reached when every lookup succeeded; the cast of rootView is not covered by the null
      // checks above, so a root of another type ends in a ClassCastException instead of the
      // missing-view message.
      return new FragmentOfflineBillFetchDetailsBinding((CoordinatorLayout) rootView, btnPay,
          edtAmt, edtCustomerName, edtCustomerNameQuick, edtInputType, edtPan, edtPanQuick, imgBack,
          imgCross, imgOperator, lnrAdd, lnrAdditional, lnrBbpsPrint, lnrBill, lnrGetDetails,
          lnrPrint, lnrReciept, lnrStart, lnrTop, binding_pb, rdgrpWallets, relBbpsReceipt, relTop,
          relheadBbps, sc, share, t, tAmt, tCustomer, tCustomerQuick, tPan, tPanQuick, tvSelectBiller,
          txtBilDescription, txtBilcustomerRef, txtBildate, txtBildue, txtBiller, txtBilno,
          txtBilperiod, txtInputType, txtName, txtNotiMsg, txtPhone, txtTitle);
    }
    // Converts the numeric id into its resource name, such as "com.pelmelor.business:id/btn_pay"
    // for R.id.btn_pay, so the message is readable without looking up R values.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null so callers never hold a partly bound object; the message
    // joins the fixed prefix with the resource name of the id whose lookup failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
