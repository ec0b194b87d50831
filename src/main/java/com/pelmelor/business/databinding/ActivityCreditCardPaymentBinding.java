/*
 * Binds the views of the activity_credit_card_payment layout to typed, final fields so callers can
 * reach them without doing their own id lookups. Callers get an instance in one of two ways:
 * through one of the two inflate methods, which inflate the layout and pass its root to bind, or
 * through bind directly on a view tree that already exists. bind looks up each required id under
 * the root in a fixed order, stops at the first one that is absent and throws. An instance
 * therefore exists only when every listed view was found. The constructor is private and only bind
 * calls it, and getRoot hands the top-level CoordinatorLayout back to the caller to display or
 * attach.
 */
package com.pelmelor.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.pelmelor.business.R;

public final class ActivityCreditCardPaymentBinding implements ViewBinding {
  /**
   * The layout's top-level view, kept private and handed out only through getRoot. bind casts the
   * view it was given to CoordinatorLayout, so a layout whose root has another type fails there
   * with a ClassCastException before any instance exists.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton btnCcpay;

  @NonNull
  public final MaterialButton btnClose;

  @NonNull
  public final MaterialButton btnGo;

  @NonNull
  public final MaterialButton btnPay;

  @NonNull
  public final MaterialButton btnRefund;

  @NonNull
  public final MaterialButton btnRefundClose;

  @NonNull
  public final MaterialButton btnRefundPendingTxn;

  @NonNull
  public final MaterialButton btnResend;

  @NonNull
  public final MaterialButton btnSubmit;

  /**
   * The text fields keep the declared types of the locals in bind. ViewBindings.findChildViewById
   * has a generic return type, so if the layout changes a view's class, the mismatch shows up as a
   * ClassCastException at that assignment in bind rather than at compile time.
   */
  @NonNull
  public final TextInputEditText edtAmount;

  @NonNull
  public final TextInputEditText edtBnkname;

  @NonNull
  public final TextInputEditText edtCreditCardNumber;

  @NonNull
  public final TextInputEditText edtFirstName;

  @NonNull
  public final TextInputEditText edtIfsc;

  @NonNull
  public final TextInputEditText edtLastName;

  @NonNull
  public final TextInputEditText edtMob;

  @NonNull
  public final TextInputEditText edtOtp;

  @NonNull
  public final TextInputEditText edtPincode;

  @NonNull
  public final TextInputEditText edtRefundAmount;

  @NonNull
  public final TextInputEditText edtRefundCreditCardNumber;

  @NonNull
  public final TextInputEditText edtRefundOtp;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgCross;

  @NonNull
  public final LinearLayout llRegisterNewUser;

  @NonNull
  public final LinearLayout lnrBottomUi;

  @NonNull
  public final LinearLayout lnrPay;

  @NonNull
  public final LinearLayout lnrRefund;

  /**
   * This field's type differs from its prefix: lnrTop is declared RelativeLayout while the other
   * lnr fields are LinearLayout. The declared type, not the prefix, is what the assignment in bind
   * checks against.
   */
  @NonNull
  public final RelativeLayout lnrTop;

  /**
   * Unlike the other fields, this holds a ProgressShowBinding rather than a view. bind finds the
   * view under R.id.pb, passes it to ProgressShowBinding.bind and stores that result here.
   */
  @NonNull
  public final ProgressShowBinding pb;

  @NonNull
  public final RadioButton rdbtnImps;

  @NonNull
  public final RadioButton rdbtnNeft;

  @NonNull
  public final RadioGroup rdgrpWallets;

  @NonNull
  public final RecyclerView recList;

  @NonNull
  public final RelativeLayout relCreditcardRefund;

  @NonNull
  public final RelativeLayout relTop;

  @NonNull
  public final RelativeLayout rlCheckUser;

  @NonNull
  public final RelativeLayout rlUserDetails;

  @NonNull
  public final ScrollView sc;

  @NonNull
  public final TextInputLayout tAmount;

  @NonNull
  public final TextInputLayout tBnkname;

  @NonNull
  public final TextInputLayout tCreditCardNum;

  @NonNull
  public final TextInputLayout tFirstName;

  @NonNull
  public final TextInputLayout tIfsc;

  @NonNull
  public final TextInputLayout tLastName;

  @NonNull
  public final TextInputLayout tOtp;

  @NonNull
  public final TextInputLayout tPincode;

  @NonNull
  public final TextInputLayout tRefundAmount;

  @NonNull
  public final TextInputLayout tRefundCreditCardNum;

  @NonNull
  public final TextInputLayout tRefundOtp;

  @NonNull
  public final TextInputLayout tmob;

  @NonNull
  public final TextView tvBottomViewTitle;

  @NonNull
  public final TextView tvCustomerDetailTitle;

  @NonNull
  public final TextView tvCustomerMobNum;

  @NonNull
  public final TextView tvCustomerMobNumValue;

  @NonNull
  public final TextView tvCustomerName;

  @NonNull
  public final TextView tvCustomerNameValue;

  @NonNull
  public final TextView tvMobNum;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView txtCalculateCharges;

  @NonNull
  public final TextView txtCharges;

  @NonNull
  public final TextView txtIfscName;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtNoRecordFound;

  @NonNull
  public final TextView txtTransactionType;

  /**
   * Reached only from bind, which has already checked every view argument for null. All arguments
   * are positional and many share a type, so this parameter list, the assignments below and the
   * argument list at the end of bind must stay aligned. Swapping two TextView arguments still
   * compiles but wires each field to the wrong view.
   */
  private ActivityCreditCardPaymentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton btnCcpay, @NonNull MaterialButton btnClose,
      @NonNull MaterialButton btnGo, @NonNull MaterialButton btnPay,
      @NonNull MaterialButton btnRefund, @NonNull MaterialButton btnRefundClose,
      @NonNull MaterialButton btnRefundPendingTxn, @NonNull MaterialButton btnResend,
      @NonNull MaterialButton btnSubmit, @NonNull TextInputEditText edtAmount,
      @NonNull TextInputEditText edtBnkname, @NonNull TextInputEditText edtCreditCardNumber,
      @NonNull TextInputEditText edtFirstName, @NonNull TextInputEditText edtIfsc,
      @NonNull TextInputEditText edtLastName, @NonNull TextInputEditText edtMob,
      @NonNull TextInputEditText edtOtp, @NonNull TextInputEditText edtPincode,
      @NonNull TextInputEditText edtRefundAmount, @NonNull TextInputEditText edtRefundCreditCardNumber,
      @NonNull TextInputEditText edtRefundOtp, @NonNull ImageView imgBack,
      @NonNull ImageView imgCross, @NonNull LinearLayout llRegisterNewUser,
      @NonNull LinearLayout lnrBottomUi, @NonNull LinearLayout lnrPay,
      @NonNull LinearLayout lnrRefund, @NonNull RelativeLayout lnrTop, @NonNull ProgressShowBinding pb,
      @NonNull RadioButton rdbtnImps, @NonNull RadioButton rdbtnNeft, @NonNull RadioGroup rdgrpWallets,
      @NonNull RecyclerView recList, @NonNull RelativeLayout relCreditcardRefund,
      @NonNull RelativeLayout relTop, @NonNull RelativeLayout rlCheckUser,
      @NonNull RelativeLayout rlUserDetails, @NonNull ScrollView sc, @NonNull TextInputLayout tAmount,
      @NonNull TextInputLayout tBnkname, @NonNull TextInputLayout tCreditCardNum,
      @NonNull TextInputLayout tFirstName, @NonNull TextInputLayout tIfsc,
      @NonNull TextInputLayout tLastName, @NonNull TextInputLayout tOtp,
      @NonNull TextInputLayout tPincode, @NonNull TextInputLayout tRefundAmount,
      @NonNull TextInputLayout tRefundCreditCardNum, @NonNull TextInputLayout tRefundOtp,
      @NonNull TextInputLayout tmob, @NonNull TextView tvBottomViewTitle,
      @NonNull TextView tvCustomerDetailTitle, @NonNull TextView tvCustomerMobNum,
      @NonNull TextView tvCustomerMobNumValue, @NonNull TextView tvCustomerName,
      @NonNull TextView tvCustomerNameValue, @NonNull TextView tvMobNum, @NonNull TextView tvTitle,
      @NonNull TextView txtCalculateCharges, @NonNull TextView txtCharges, @NonNull TextView txtIfscName,
      @NonNull TextView txtName, @NonNull TextView txtNoRecordFound,
      @NonNull TextView txtTransactionType) {
    // Stored as given; the constructor does no lookups or checks of its own, so everything it
    // receives must already be valid.
    this.rootView = rootView;
    this.btnCcpay = btnCcpay;
    this.btnClose = btnClose;
    this.btnGo = btnGo;
    this.btnPay = btnPay;
    this.btnRefund = btnRefund;
    this.btnRefundClose = btnRefundClose;
    this.btnRefundPendingTxn = btnRefundPendingTxn;
    this.btnResend = btnResend;
    this.btnSubmit = btnSubmit;
    this.edtAmount = edtAmount;
    this.edtBnkname = edtBnkname;
    this.edtCreditCardNumber = edtCreditCardNumber;
    this.edtFirstName = edtFirstName;
    this.edtIfsc = edtIfsc;
    this.edtLastName = edtLastName;
    this.edtMob = edtMob;
    this.edtOtp = edtOtp;
    this.edtPincode = edtPincode;
    this.edtRefundAmount = edtRefundAmount;
    this.edtRefundCreditCardNumber = edtRefundCreditCardNumber;
    this.edtRefundOtp = edtRefundOtp;
    this.imgBack = imgBack;
    this.imgCross = imgCross;
    this.llRegisterNewUser = llRegisterNewUser;
    this.lnrBottomUi = lnrBottomUi;
    this.lnrPay = lnrPay;
    this.lnrRefund = lnrRefund;
    this.lnrTop = lnrTop;
    this.pb = pb;
    this.rdbtnImps = rdbtnImps;
    this.rdbtnNeft = rdbtnNeft;
    this.rdgrpWallets = rdgrpWallets;
    this.recList = recList;
    this.relCreditcardRefund = relCreditcardRefund;
    this.relTop = relTop;
    this.rlCheckUser = rlCheckUser;
    this.rlUserDetails = rlUserDetails;
    this.sc = sc;
    this.tAmount = tAmount;
    this.tBnkname = tBnkname;
    this.tCreditCardNum = tCreditCardNum;
    this.tFirstName = tFirstName;
    this.tIfsc = tIfsc;
    this.tLastName = tLastName;
    this.tOtp = tOtp;
    this.tPincode = tPincode;
    this.tRefundAmount = tRefundAmount;
    this.tRefundCreditCardNum = tRefundCreditCardNum;
    this.tRefundOtp = tRefundOtp;
    this.tmob = tmob;
    this.tvBottomViewTitle = tvBottomViewTitle;
    this.tvCustomerDetailTitle = tvCustomerDetailTitle;
    this.tvCustomerMobNum = tvCustomerMobNum;
    this.tvCustomerMobNumValue = tvCustomerMobNumValue;
    this.tvCustomerName = tvCustomerName;
    this.tvCustomerNameValue = tvCustomerNameValue;
    this.tvMobNum = tvMobNum;
    this.tvTitle = tvTitle;
    this.txtCalculateCharges = txtCalculateCharges;
    this.txtCharges = txtCharges;
    this.txtIfscName = txtIfscName;
    this.txtName = txtName;
    this.txtNoRecordFound = txtNoRecordFound;
    this.txtTransactionType = txtTransactionType;
  }

  /**
   * Satisfies ViewBinding.getRoot by returning the same root view bind received, typed as
   * CoordinatorLayout so callers need no cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form for when there is no parent: it delegates with a null parent and
   * attachToParent false. The layout is inflated without parent layout params and left detached
   * for the caller to place.
   */
  @NonNull
  public static ActivityCreditCardPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it in one call. When attachToParent is true the caller must pass
   * a non-null parent, because the method calls parent.addView on it. With false, parent may be
   * null and is used only by the inflater.
   */
  @NonNull
  public static ActivityCreditCardPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true.
    // LayoutInflater.inflate with attach set returns the parent instead of the layout's own root,
    // and bind needs the layout root so it can cast it to CoordinatorLayout and search beneath it.
    // Passing parent still lets the inflater build matching layout params for the root.
    View root = inflater.inflate(R.layout.activity_credit_card_payment, parent, false);
    // Attaching happens here instead, after inflation and before binding, so the returned
    // binding's root is already inside the parent's hierarchy when the caller receives it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind either returns a fully populated binding or throws, and this method passes that
    // exception straight through. In the attach case the root has already been added to parent by
    // the time such an exception escapes.
    return bind(root);
  }

  /**
   * Wraps an already inflated view tree in a binding. Each id is searched among rootView's
   * descendants with ViewBindings.findChildViewById, which yields null when no descendant has that
   * id. The first such null aborts the whole bind.
   */
  @NonNull
  public static ActivityCreditCardPaymentBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup failed, which is what the error message at the end reports.
    int id;
    // Labeled block used as a single exit for every failed lookup: each break jumps past the
    // return to the throw below, so a successful bind never reaches that code. The String local
    // named missingId later does not clash with this label, because Java keeps labels in a
    // separate namespace.
    missingId: {
      // Each step assigns id before calling the lookup, never after. Reversing that would leave id
      // naming the previous view, which was found, and the exception would report the wrong one.
      // Lookups run in this fixed order, so when several views are absent only the first in
      // sequence is reported. For example, with both btn_go and btn_pay missing, the message names
      // btn_go.
      id = R.id.btn_ccpay;
      MaterialButton btnCcpay = ViewBindings.findChildViewById(rootView, id);
      if (btnCcpay == null) {
        break missingId;
      }

      id = R.id.btn_close;
      MaterialButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_go;
      MaterialButton btnGo = ViewBindings.findChildViewById(rootView, id);
      if (btnGo == null) {
        break missingId;
      }

      id = R.id.btn_pay;
      MaterialButton btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.btn_refund;
      MaterialButton btnRefund = ViewBindings.findChildViewById(rootView, id);
      if (btnRefund == null) {
        break missingId;
      }

      id = R.id.btn_refund_close;
      MaterialButton btnRefundClose = ViewBindings.findChildViewById(rootView, id);
      if (btnRefundClose == null) {
        break missingId;
      }

      id = R.id.btn_refund_pending_txn;
      MaterialButton btnRefundPendingTxn = ViewBindings.findChildViewById(rootView, id);
      if (btnRefundPendingTxn == null) {
        break missingId;
      }

      id = R.id.btn_resend;
      MaterialButton btnResend = ViewBindings.findChildViewById(rootView, id);
      if (btnResend == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      MaterialButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.edt_amount;
      TextInputEditText edtAmount = ViewBindings.findChildViewById(rootView, id);
      if (edtAmount == null) {
        break missingId;
      }

      id = R.id.edt_bnkname;
      TextInputEditText edtBnkname = ViewBindings.findChildViewById(rootView, id);
      if (edtBnkname == null) {
        break missingId;
      }

      id = R.id.edt_credit_card_number;
      TextInputEditText edtCreditCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (edtCreditCardNumber == null) {
        break missingId;
      }

      id = R.id.edt_first_name;
      TextInputEditText edtFirstName = ViewBindings.findChildViewById(rootView, id);
      if (edtFirstName == null) {
        break missingId;
      }

      id = R.id.edt_ifsc;
      TextInputEditText edtIfsc = ViewBindings.findChildViewById(rootView, id);
      if (edtIfsc == null) {
        break missingId;
      }

      id = R.id.edt_last_name;
      TextInputEditText edtLastName = ViewBindings.findChildViewById(rootView, id);
      if (edtLastName == null) {
        break missingId;
      }

      id = R.id.edt_mob;
      TextInputEditText edtMob = ViewBindings.findChildViewById(rootView, id);
      if (edtMob == null) {
        break missingId;
      }

      id = R.id.edt_otp;
      TextInputEditText edtOtp = ViewBindings.findChildViewById(rootView, id);
      if (edtOtp == null) {
        break missingId;
      }

      id = R.id.edt_pincode;
      TextInputEditText edtPincode = ViewBindings.findChildViewById(rootView, id);
      if (edtPincode == null) {
        break missingId;
      }

      id = R.id.edt_refund_amount;
      TextInputEditText edtRefundAmount = ViewBindings.findChildViewById(rootView, id);
      if (edtRefundAmount == null) {
        break missingId;
      }

      id = R.id.edt_refund_credit_card_number;
      TextInputEditText edtRefundCreditCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (edtRefundCreditCardNumber == null) {
        break missingId;
      }

      id = R.id.edt_refund_otp;
      TextInputEditText edtRefundOtp = ViewBindings.findChildViewById(rootView, id);
      if (edtRefundOtp == null) {
        break missingId;
      }

      // Lookups follow the same order as the field declarations and constructor parameters. Adding
      // a view means adding a lookup block here, a constructor parameter, an assignment and a
      // field, all in matching positions.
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

      id = R.id.ll_register_new_user;
      LinearLayout llRegisterNewUser = ViewBindings.findChildViewById(rootView, id);
      if (llRegisterNewUser == null) {
        break missingId;
      }

      id = R.id.lnr_bottom_ui;
      LinearLayout lnrBottomUi = ViewBindings.findChildViewById(rootView, id);
      if (lnrBottomUi == null) {
        break missingId;
      }

      id = R.id.lnr_pay;
      LinearLayout lnrPay = ViewBindings.findChildViewById(rootView, id);
      if (lnrPay == null) {
        break missingId;
      }

      id = R.id.lnr_refund;
      LinearLayout lnrRefund = ViewBindings.findChildViewById(rootView, id);
      if (lnrRefund == null) {
        break missingId;
      }

      id = R.id.lnr_top;
      RelativeLayout lnrTop = ViewBindings.findChildViewById(rootView, id);
      if (lnrTop == null) {
        break missingId;
      }

      // Found as a plain View because the view itself is not stored; only its wrapper is.
      id = R.id.pb;
      View pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }
      // Runs only after the null check above has passed. Any exception thrown by
      // ProgressShowBinding.bind propagates out of this method unchanged rather than going through
      // the break and the message below.
      ProgressShowBinding binding_pb = ProgressShowBinding.bind(pb);

      id = R.id.rdbtn_imps;
      RadioButton rdbtnImps = ViewBindings.findChildViewById(rootView, id);
      if (rdbtnImps == null) {
        break missingId;
      }

      id = R.id.rdbtn_neft;
      RadioButton rdbtnNeft = ViewBindings.findChildViewById(rootView, id);
      if (rdbtnNeft == null) {
        break missingId;
      }

      id = R.id.rdgrp_wallets;
      RadioGroup rdgrpWallets = ViewBindings.findChildViewById(rootView, id);
      if (rdgrpWallets == null) {
        break missingId;
      }

      // The RecyclerView is only located here; this class sets no adapter or layout manager on it,
      // so callers receive it exactly as the layout built it.
      id = R.id.rec_list;
      RecyclerView recList = ViewBindings.findChildViewById(rootView, id);
      if (recList == null) {
        break missingId;
      }

      id = R.id.rel_creditcard_refund;
      RelativeLayout relCreditcardRefund = ViewBindings.findChildViewById(rootView, id);
      if (relCreditcardRefund == null) {
        break missingId;
      }

      id = R.id.rel_top;
      RelativeLayout relTop = ViewBindings.findChildViewById(rootView, id);
      if (relTop == null) {
        break missingId;
      }

      id = R.id.rl_check_user;
      RelativeLayout rlCheckUser = ViewBindings.findChildViewById(rootView, id);
      if (rlCheckUser == null) {
        break missingId;
      }

      id = R.id.rl_user_details;
      RelativeLayout rlUserDetails = ViewBindings.findChildViewById(rootView, id);
      if (rlUserDetails == null) {
        break missingId;
      }

      id = R.id.sc;
      ScrollView sc = ViewBindings.findChildViewById(rootView, id);
      if (sc == null) {
        break missingId;
      }

      id = R.id.t_amount;
      TextInputLayout tAmount = ViewBindings.findChildViewById(rootView, id);
      if (tAmount == null) {
        break missingId;
      }

      id = R.id.t_bnkname;
      TextInputLayout tBnkname = ViewBindings.findChildViewById(rootView, id);
      if (tBnkname == null) {
        break missingId;
      }

      id = R.id.t_credit_card_num;
      TextInputLayout tCreditCardNum = ViewBindings.findChildViewById(rootView, id);
      if (tCreditCardNum == null) {
        break missingId;
      }

      id = R.id.t_first_name;
      TextInputLayout tFirstName = ViewBindings.findChildViewById(rootView, id);
      if (tFirstName == null) {
        break missingId;
      }

      id = R.id.t_ifsc;
      TextInputLayout tIfsc = ViewBindings.findChildViewById(rootView, id);
      if (tIfsc == null) {
        break missingId;
      }

      id = R.id.t_last_name;
      TextInputLayout tLastName = ViewBindings.findChildViewById(rootView, id);
      if (tLastName == null) {
        break missingId;
      }

      id = R.id.t_otp;
      TextInputLayout tOtp = ViewBindings.findChildViewById(rootView, id);
      if (tOtp == null) {
        break missingId;
      }

      id = R.id.t_pincode;
      TextInputLayout tPincode = ViewBindings.findChildViewById(rootView, id);
      if (tPincode == null) {
        break missingId;
      }

      id = R.id.t_refund_amount;
      TextInputLayout tRefundAmount = ViewBindings.findChildViewById(rootView, id);
      if (tRefundAmount == null) {
        break missingId;
      }

      id = R.id.t_refund_credit_card_num;
      TextInputLayout tRefundCreditCardNum = ViewBindings.findChildViewById(rootView, id);
      if (tRefundCreditCardNum == null) {
        break missingId;
      }

      id = R.id.t_refund_otp;
      TextInputLayout tRefundOtp = ViewBindings.findChildViewById(rootView, id);
      if (tRefundOtp == null) {
        break missingId;
      }

      id = R.id.tmob;
      TextInputLayout tmob = ViewBindings.findChildViewById(rootView, id);
      if (tmob == null) {
        break missingId;
      }

      id = R.id.tv_bottom_view_title;
      TextView tvBottomViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomViewTitle == null) {
        break missingId;
      }

      id = R.id.tv_customer_detail_title;
      TextView tvCustomerDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerDetailTitle == null) {
        break missingId;
      }

      id = R.id.tv_customer_mob_num;
      TextView tvCustomerMobNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerMobNum == null) {
        break missingId;
      }

      id = R.id.tv_customer_mob_num_value;
      TextView tvCustomerMobNumValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerMobNumValue == null) {
        break missingId;
      }

      id = R.id.tv_customer_name;
      TextView tvCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerName == null) {
        break missingId;
      }

      id = R.id.tv_customer_name_value;
      TextView tvCustomerNameValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerNameValue == null) {
        break missingId;
      }

      id = R.id.tv_mob_num;
      TextView tvMobNum = ViewBindings.findChildViewById(rootView, id);
      if (tvMobNum == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.txt_calculate_charges;
      TextView txtCalculateCharges = ViewBindings.findChildViewById(rootView, id);
      if (txtCalculateCharges == null) {
        break missingId;
      }

      id = R.id.txt_charges;
      TextView txtCharges = ViewBindings.findChildViewById(rootView, id);
      if (txtCharges == null) {
        break missingId;
      }

      id = R.id.txt_ifsc_name;
      TextView txtIfscName = ViewBindings.findChildViewById(rootView, id);
      if (txtIfscName == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txt_no_record_found;
      TextView txtNoRecordFound = ViewBindings.findChildViewById(rootView, id);
      if (txtNoRecordFound == null) {
        break missingId;
      }

      // Last lookup. Once it passes, every local declared in the block is definitely assigned and
      // non-null, which lets the constructor call below compile and keeps the @NonNull contract on
      // the fields.
      id = R.id.txt_transaction_type;
      TextView txtTransactionType = ViewBindings.findChildViewById(rootView, id);
      if (txtTransactionType == null) {
        break missingId;
      }

      // The root passed in is cast here. If rootView is not a CoordinatorLayout, bind still fails
      // even when every child is present, but with a ClassCastException instead of the
      // NullPointerException below.
      return new ActivityCreditCardPaymentBinding((CoordinatorLayout) rootView, btnCcpay, btnClose,
          btnGo, btnPay, btnRefund, btnRefundClose, btnRefundPendingTxn, btnResend, btnSubmit,
          edtAmount, edtBnkname, edtCreditCardNumber, edtFirstName, edtIfsc, edtLastName, edtMob,
          edtOtp, edtPincode, edtRefundAmount, edtRefundCreditCardNumber, edtRefundOtp, imgBack,
          imgCross, llRegisterNewUser, lnrBottomUi, lnrPay, lnrRefund, lnrTop, binding_pb,
          rdbtnImps, rdbtnNeft, rdgrpWallets, recList, relCreditcardRefund, relTop, rlCheckUser,
          rlUserDetails, sc, tAmount, tBnkname, tCreditCardNum, tFirstName, tIfsc, tLastName, tOtp,
          tPincode, tRefundAmount, tRefundCreditCardNum, tRefundOtp, tmob, tvBottomViewTitle,
          tvCustomerDetailTitle, tvCustomerMobNum, tvCustomerMobNumValue, tvCustomerName,
          tvCustomerNameValue, tvMobNum, tvTitle, txtCalculateCharges, txtCharges, txtIfscName,
          txtName, txtNoRecordFound, txtTransactionType);
    }
    // Reached only through a break, with id set to the absent view's identifier. getResourceName
    // turns it into the full resource name (package, type and entry), so the message identifies
    // the view by name rather than by a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, which keeps bind's @NonNull
    // return type honest. Callers that must tolerate a mismatched layout have to catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
