/*
 * Binds the views of the activity_bbps_page layout to typed, non-null fields, so callers can reach
 * them without their own id lookups. Either inflate overload inflates the layout and hands its
 * root to bind. Bind looks up every required child id in a fixed order, wraps the pb child in a
 * ProgressShowBinding, and only then builds the object through the private constructor. If any
 * view is absent, bind throws a NullPointerException naming the first missing resource id, so a
 * returned binding always has every field set.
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
 * Every field is final and assigned once in the constructor, so a binding keeps pointing at the
 * views of the one inflation or bind call it came from. Inflating again yields a new binding
 * holding new views.
 */
public final class ActivityBbpsPageBinding implements ViewBinding {
  /**
   * Outermost view of the layout, kept private and exposed through getRoot. It is typed as
   * CoordinatorLayout because bind casts the view it receives to that type.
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
  public final TextInputEditText edtMob;

  @NonNull
  public final TextInputEditText edtName;

  @NonNull
  public final TextInputEditText edtPan;

  @NonNull
  public final TextInputEditText edtPanQuick;

  @NonNull
  public final TextInputEditText edtPinc;

  @NonNull
  public final ImageView imgAssured;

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

  @NonNull
  public final LinearLayout lnrLog;

  /**
   * Typed as RelativeLayout despite its prefix. The view with id lnr_print must be a
   * RelativeLayout, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout lnrPrint;

  @NonNull
  public final LinearLayout lnrReciept;

  @NonNull
  public final LinearLayout lnrReg;

  @NonNull
  public final LinearLayout lnrStart;

  @NonNull
  public final RelativeLayout lnrTop;

  /**
   * A ProgressShowBinding rather than a view, created in bind from the child with id pb.
   */
  @NonNull
  public final ProgressShowBinding pb;

  @NonNull
  public final RadioGroup rdgrpWallets;

  @NonNull
  public final RelativeLayout rel1;

  @NonNull
  public final RelativeLayout relBbpsReceipt;

  @NonNull
  public final RelativeLayout relTop;

  /**
   * Typed as LinearLayout despite its prefix; bind checks the field type, not the name.
   */
  @NonNull
  public final LinearLayout relheadBbps;

  @NonNull
  public final ScrollView sc;

  @NonNull
  public final ImageView selImgOperator;

  @NonNull
  public final LinearLayout share;

  @NonNull
  public final TextView spnr;

  @NonNull
  public final TextView t;

  @NonNull
  public final TextInputLayout tAmt;

  @NonNull
  public final TextInputLayout tCustomer;

  @NonNull
  public final TextInputLayout tCustomerQuick;

  @NonNull
  public final TextInputLayout tMob;

  @NonNull
  public final TextInputLayout tName;

  @NonNull
  public final TextInputLayout tPan;

  @NonNull
  public final TextInputLayout tPanQuick;

  @NonNull
  public final TextInputLayout tPin;

  @NonNull
  public final TextView ttMob;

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

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtNotiMsg;

  @NonNull
  public final TextView txtPhone;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private, so instances come only from bind, which passes the arguments after each lookup
   * returned non-null. The constructor stores them without further checks.
   */
  private ActivityBbpsPageBinding(@NonNull CoordinatorLayout rootView, @NonNull MaterialButton btnPay,
      @NonNull TextInputEditText edtAmt, @NonNull TextInputEditText edtCustomerName,
      @NonNull TextInputEditText edtCustomerNameQuick, @NonNull TextInputEditText edtMob,
      @NonNull TextInputEditText edtName, @NonNull TextInputEditText edtPan,
      @NonNull TextInputEditText edtPanQuick, @NonNull TextInputEditText edtPinc,
      @NonNull ImageView imgAssured, @NonNull ImageView imgBack, @NonNull ImageView imgCross,
      @NonNull ImageView imgOperator, @NonNull LinearLayout lnrAdd,
      @NonNull LinearLayout lnrAdditional, @NonNull LinearLayout lnrBbpsPrint,
      @NonNull LinearLayout lnrBill, @NonNull LinearLayout lnrGetDetails,
      @NonNull LinearLayout lnrLog, @NonNull RelativeLayout lnrPrint,
      @NonNull LinearLayout lnrReciept, @NonNull LinearLayout lnrReg, @NonNull LinearLayout lnrStart,
      @NonNull RelativeLayout lnrTop, @NonNull ProgressShowBinding pb,
      @NonNull RadioGroup rdgrpWallets, @NonNull RelativeLayout rel1,
      @NonNull RelativeLayout relBbpsReceipt, @NonNull RelativeLayout relTop,
      @NonNull LinearLayout relheadBbps, @NonNull ScrollView sc, @NonNull ImageView selImgOperator,
      @NonNull LinearLayout share, @NonNull TextView spnr, @NonNull TextView t,
      @NonNull TextInputLayout tAmt, @NonNull TextInputLayout tCustomer,
      @NonNull TextInputLayout tCustomerQuick, @NonNull TextInputLayout tMob,
      @NonNull TextInputLayout tName, @NonNull TextInputLayout tPan,
      @NonNull TextInputLayout tPanQuick, @NonNull TextInputLayout tPin, @NonNull TextView ttMob,
      @NonNull TextView txtBildate, @NonNull TextView txtBildue, @NonNull TextView txtBiller,
      @NonNull TextView txtBilno, @NonNull TextView txtBilperiod, @NonNull TextView txtName,
      @NonNull TextView txtNotiMsg, @NonNull TextView txtPhone, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnPay = btnPay;
    this.edtAmt = edtAmt;
    this.edtCustomerName = edtCustomerName;
    this.edtCustomerNameQuick = edtCustomerNameQuick;
    this.edtMob = edtMob;
    this.edtName = edtName;
    this.edtPan = edtPan;
    this.edtPanQuick = edtPanQuick;
    this.edtPinc = edtPinc;
    this.imgAssured = imgAssured;
    this.imgBack = imgBack;
    this.imgCross = imgCross;
    this.imgOperator = imgOperator;
    this.lnrAdd = lnrAdd;
    this.lnrAdditional = lnrAdditional;
    this.lnrBbpsPrint = lnrBbpsPrint;
    this.lnrBill = lnrBill;
    this.lnrGetDetails = lnrGetDetails;
    this.lnrLog = lnrLog;
    this.lnrPrint = lnrPrint;
    this.lnrReciept = lnrReciept;
    this.lnrReg = lnrReg;
    this.lnrStart = lnrStart;
    this.lnrTop = lnrTop;
    this.pb = pb;
    this.rdgrpWallets = rdgrpWallets;
    this.rel1 = rel1;
    this.relBbpsReceipt = relBbpsReceipt;
    this.relTop = relTop;
    this.relheadBbps = relheadBbps;
    this.sc = sc;
    this.selImgOperator = selImgOperator;
    this.share = share;
    this.spnr = spnr;
    this.t = t;
    this.tAmt = tAmt;
    this.tCustomer = tCustomer;
    this.tCustomerQuick = tCustomerQuick;
    this.tMob = tMob;
    this.tName = tName;
    this.tPan = tPan;
    this.tPanQuick = tPanQuick;
    this.tPin = tPin;
    this.ttMob = ttMob;
    this.txtBildate = txtBildate;
    this.txtBildue = txtBildue;
    this.txtBiller = txtBiller;
    this.txtBilno = txtBilno;
    this.txtBilperiod = txtBilperiod;
    this.txtName = txtName;
    this.txtNotiMsg = txtNotiMsg;
    this.txtPhone = txtPhone;
    this.txtTitle = txtTitle;
  }

  /**
   * Returns the same view that bind received, cast to CoordinatorLayout; for the inflate overloads
   * this is the freshly inflated layout root.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. With a null parent, LayoutInflater builds no
   * layout params from the root element's layout attributes, so whoever adds the root elsewhere
   * supplies them.
   */
  @NonNull
  public static ActivityBbpsPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, because the attach step
   * calls parent.addView directly.
   */
  @NonNull
  public static ActivityBbpsPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching, so parent only supplies layout params for
    // the root. Attaching happens below, which lets the method keep the inflated root; the
    // three-argument inflate returns the parent instead when it attaches.
    View root = inflater.inflate(R.layout.activity_bbps_page, parent, false);
    if (attachToParent) {
      // Adds the root as the last child of parent, keeping the layout params generated from parent
      // during inflation.
      parent.addView(root);
    }
    // Lookups run on the fresh root, so a layout missing any required id throws here rather than
    // returning a partly bound object.
    return bind(root);
  }

  /**
   * Works on any view whose hierarchy holds the required ids, not only one from inflate, but that
   * view itself must be a CoordinatorLayout for the final cast. Each step stores the id before
   * searching, so when a search returns null the id variable still names that view as the block is
   * left.
   */
  @NonNull
  public static ActivityBbpsPageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The labeled block lets every null check jump to the error path with a single break. The
    // success path returns from inside the block, so the code after it runs only after a break.
    missingId: {
      id = R.id.btn_pay;
      // ViewBindings.findChildViewById searches the views below rootView for the id and returns
      // null when none matches. The result is cast to the declared type on assignment, so a view
      // with that id but another type throws ClassCastException instead of reaching the null
      // check.
      MaterialButton btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        // Example: if btn_pay and edt_amt are found but edt_customer_name is not, the break leaves
        // id equal to R.id.edt_customer_name. The lookups for every later id never run.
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

      id = R.id.edt_pinc;
      TextInputEditText edtPinc = ViewBindings.findChildViewById(rootView, id);
      if (edtPinc == null) {
        break missingId;
      }

      id = R.id.img_assured;
      ImageView imgAssured = ViewBindings.findChildViewById(rootView, id);
      if (imgAssured == null) {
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

      id = R.id.lnr_log;
      LinearLayout lnrLog = ViewBindings.findChildViewById(rootView, id);
      if (lnrLog == null) {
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

      id = R.id.lnr_reg;
      LinearLayout lnrReg = ViewBindings.findChildViewById(rootView, id);
      if (lnrReg == null) {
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

      id = R.id.pb;
      // Looked up as a plain View because the field keeps a ProgressShowBinding built from it, not
      // the view itself.
      View pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }
      // The pb subtree is bound here, before the later ids are checked, so this runs even when a
      // later lookup fails and the whole bind throws.
      ProgressShowBinding binding_pb = ProgressShowBinding.bind(pb);

      // Lookups after pb resume the same pattern. The order decides which id is reported when
      // several are absent, since only the first failure is reached.
      id = R.id.rdgrp_wallets;
      RadioGroup rdgrpWallets = ViewBindings.findChildViewById(rootView, id);
      if (rdgrpWallets == null) {
        break missingId;
      }

      id = R.id.rel1;
      RelativeLayout rel1 = ViewBindings.findChildViewById(rootView, id);
      if (rel1 == null) {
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

      id = R.id.sel_img_operator;
      ImageView selImgOperator = ViewBindings.findChildViewById(rootView, id);
      if (selImgOperator == null) {
        break missingId;
      }

      id = R.id.share;
      LinearLayout share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.spnr;
      TextView spnr = ViewBindings.findChildViewById(rootView, id);
      if (spnr == null) {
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

      id = R.id.t_mob;
      TextInputLayout tMob = ViewBindings.findChildViewById(rootView, id);
      if (tMob == null) {
        break missingId;
      }

      id = R.id.t_name;
      TextInputLayout tName = ViewBindings.findChildViewById(rootView, id);
      if (tName == null) {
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

      id = R.id.t_pin;
      TextInputLayout tPin = ViewBindings.findChildViewById(rootView, id);
      if (tPin == null) {
        break missingId;
      }

      id = R.id.tt_mob;
      TextView ttMob = ViewBindings.findChildViewById(rootView, id);
      if (ttMob == null) {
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

      // Reached only when every lookup succeeded. The cast of rootView is checked only here, so a
      // root of another type throws ClassCastException after all children were found. Arguments
      // must stay in the constructor's parameter order; many share a type, so a swap would still
      // compile and bind the wrong view to a field.
      return new ActivityBbpsPageBinding((CoordinatorLayout) rootView, btnPay, edtAmt,
          edtCustomerName, edtCustomerNameQuick, edtMob, edtName, edtPan, edtPanQuick, edtPinc,
          imgAssured, imgBack, imgCross, imgOperator, lnrAdd, lnrAdditional, lnrBbpsPrint, lnrBill,
          lnrGetDetails, lnrLog, lnrPrint, lnrReciept, lnrReg, lnrStart, lnrTop, binding_pb,
          rdgrpWallets, rel1, relBbpsReceipt, relTop, relheadBbps, sc, selImgOperator, share, spnr,
          t, tAmt, tCustomer, tCustomerQuick, tMob, tName, tPan, tPanQuick, tPin, ttMob, txtBildate,
          txtBildue, txtBiller, txtBilno, txtBilperiod, txtName, txtNotiMsg, txtPhone, txtTitle);
    }
    // getResourceName gives the full name in the form package:type/entry. A missing
    // edt_customer_name is therefore reported ending in id/edt_customer_name.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries only the first missing id, because later ids were never checked. Adding
    // one missing view to the layout can expose the next on the following run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
