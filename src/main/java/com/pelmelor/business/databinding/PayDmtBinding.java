/*
 * Binds the views of the pay_dmt layout, whose root is a RelativeLayout, to typed final fields so
 * callers can reach each widget without their own id lookups. Callers either use an inflate
 * overload, which inflates R.layout.pay_dmt and then hands the new tree to bind, or call bind
 * directly on a tree already inflated from that layout. bind looks up every required id in a fixed
 * order, stops at the first one it cannot find, and throws a NullPointerException naming that id,
 * so a binding is only ever built with every field set. The view with id R.id.pb is wrapped in its
 * own ProgressShowBinding instead of being stored as a raw view, and no field changes after
 * construction.
 */
package com.pelmelor.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.pelmelor.business.R;

/**
 * The class is final and its constructor is private, so the only way to get an instance is through
 * bind, either directly or by way of one of the two inflate overloads.
 */
public final class PayDmtBinding implements ViewBinding {
  /**
   * Private and returned only through getRoot; it is the same object that was passed to bind, cast
   * to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton dbtnCancel;

  @NonNull
  public final MaterialButton dbtnPay;

  /**
   * The dedt prefix is used on a field declared as a plain TextView, so only TextView methods are
   * available on it without a cast.
   */
  @NonNull
  public final TextView dedtAmt;

  @NonNull
  public final TextView dedtAmtAf;

  @NonNull
  public final TextView dtxtAccno;

  @NonNull
  public final TextView dtxtAccnoAf;

  @NonNull
  public final TextView dtxtBank;

  @NonNull
  public final TextView dtxtBankAf;

  @NonNull
  public final TextView dtxtBankIfsc;

  @NonNull
  public final TextView dtxtBankIfscAf;

  @NonNull
  public final TextView dtxtName;

  @NonNull
  public final TextView dtxtNameAf;

  /**
   * Declared as a plain EditText, while edtTxnOtp below is a TextInputEditText; the two are looked
   * up by separate ids and are unrelated as far as this class is concerned.
   */
  @NonNull
  public final EditText edtOtpFrag;

  @NonNull
  public final TextInputEditText edtTxnOtp;

  @NonNull
  public final ImageView imgCross;

  /**
   * The five numbered status icons share their numbers with the ll*Txn layouts and the txt*Amount,
   * txt*RefNo and txt*Status views; nothing here links them except the numbering, so any grouping
   * by number is up to the calling code.
   */
  @NonNull
  public final ImageView iv1StatusIcon;

  @NonNull
  public final ImageView iv2StatusIcon;

  @NonNull
  public final ImageView iv3StatusIcon;

  @NonNull
  public final ImageView iv4StatusIcon;

  @NonNull
  public final ImageView iv5StatusIcon;

  /**
   * Five numbered LinearLayouts, each looked up by its own id; the binding holds all five whether
   * or not the caller shows them.
   */
  @NonNull
  public final LinearLayout ll1Txn;

  @NonNull
  public final LinearLayout ll2Txn;

  @NonNull
  public final LinearLayout ll3Txn;

  @NonNull
  public final LinearLayout ll4Txn;

  @NonNull
  public final LinearLayout ll5Txn;

  @NonNull
  public final LinearLayout lnrAction;

  @NonNull
  public final LinearLayout lnrAirtelFinoDetails;

  @NonNull
  public final LinearLayout lnrOtp;

  @NonNull
  public final LinearLayout lnrReqDetails;

  /**
   * Holds a ProgressShowBinding built from the view with id R.id.pb, not that view itself, so the
   * nested views are reached through this object's own fields.
   */
  @NonNull
  public final ProgressShowBinding pb;

  @NonNull
  public final RelativeLayout relTop;

  @NonNull
  public final TextView t;

  @NonNull
  public final TextInputLayout tTxnOtp;

  /**
   * Two separate RadioGroups found under different ids; checked state and listeners are set on
   * each one independently.
   */
  @NonNull
  public final RadioGroup tabs;

  @NonNull
  public final RadioGroup tabsWallet;

  /**
   * Declared as a MaterialButton despite the tv prefix, so button methods apply to it directly.
   */
  @NonNull
  public final MaterialButton tvResendOtp;

  @NonNull
  public final TextView txt1Amount;

  @NonNull
  public final TextView txt1RefNo;

  @NonNull
  public final TextView txt1Status;

  @NonNull
  public final TextView txt2Amount;

  @NonNull
  public final TextView txt2RefNo;

  @NonNull
  public final TextView txt2Status;

  @NonNull
  public final TextView txt3Amount;

  @NonNull
  public final TextView txt3RefNo;

  @NonNull
  public final TextView txt3Status;

  @NonNull
  public final TextView txt4Amount;

  @NonNull
  public final TextView txt4RefNo;

  @NonNull
  public final TextView txt4Status;

  @NonNull
  public final TextView txt5Amount;

  @NonNull
  public final TextView txt5RefNo;

  @NonNull
  public final TextView txt5Status;

  @NonNull
  public final TextView txtFundedAmtInWrds;

  @NonNull
  public final TextView txtFundedAmtInWrdsAf;

  @NonNull
  public final TextView txtPb;

  @NonNull
  public final TextView txtPbAf;

  @NonNull
  public final TextView txtType;

  @NonNull
  public final TextView txtTypeAf;

  /**
   * Only bind calls this, passing arguments in the same order as the fields. Most parameters share
   * the type TextView, so swapping two of them still compiles and silently binds the wrong view;
   * adding or removing a view means changing the field, this parameter list, the assignments and
   * the call in bind together.
   */
  private PayDmtBinding(@NonNull RelativeLayout rootView, @NonNull MaterialButton dbtnCancel,
      @NonNull MaterialButton dbtnPay, @NonNull TextView dedtAmt, @NonNull TextView dedtAmtAf,
      @NonNull TextView dtxtAccno, @NonNull TextView dtxtAccnoAf, @NonNull TextView dtxtBank,
      @NonNull TextView dtxtBankAf, @NonNull TextView dtxtBankIfsc, @NonNull TextView dtxtBankIfscAf,
      @NonNull TextView dtxtName, @NonNull TextView dtxtNameAf, @NonNull EditText edtOtpFrag,
      @NonNull TextInputEditText edtTxnOtp, @NonNull ImageView imgCross,
      @NonNull ImageView iv1StatusIcon, @NonNull ImageView iv2StatusIcon,
      @NonNull ImageView iv3StatusIcon, @NonNull ImageView iv4StatusIcon,
      @NonNull ImageView iv5StatusIcon, @NonNull LinearLayout ll1Txn, @NonNull LinearLayout ll2Txn,
      @NonNull LinearLayout ll3Txn, @NonNull LinearLayout ll4Txn, @NonNull LinearLayout ll5Txn,
      @NonNull LinearLayout lnrAction, @NonNull LinearLayout lnrAirtelFinoDetails,
      @NonNull LinearLayout lnrOtp, @NonNull LinearLayout lnrReqDetails,
      @NonNull ProgressShowBinding pb, @NonNull RelativeLayout relTop, @NonNull TextView t,
      @NonNull TextInputLayout tTxnOtp, @NonNull RadioGroup tabs, @NonNull RadioGroup tabsWallet,
      @NonNull MaterialButton tvResendOtp, @NonNull TextView txt1Amount,
      @NonNull TextView txt1RefNo, @NonNull TextView txt1Status, @NonNull TextView txt2Amount,
      @NonNull TextView txt2RefNo, @NonNull TextView txt2Status, @NonNull TextView txt3Amount,
      @NonNull TextView txt3RefNo, @NonNull TextView txt3Status, @NonNull TextView txt4Amount,
      @NonNull TextView txt4RefNo, @NonNull TextView txt4Status, @NonNull TextView txt5Amount,
      @NonNull TextView txt5RefNo, @NonNull TextView txt5Status,
      @NonNull TextView txtFundedAmtInWrds, @NonNull TextView txtFundedAmtInWrdsAf,
      @NonNull TextView txtPb, @NonNull TextView txtPbAf, @NonNull TextView txtType,
      @NonNull TextView txtTypeAf) {
    // Plain field assignments with no checks; bind has already rejected every null before reaching
    // this constructor.
    this.rootView = rootView;
    this.dbtnCancel = dbtnCancel;
    this.dbtnPay = dbtnPay;
    this.dedtAmt = dedtAmt;
    this.dedtAmtAf = dedtAmtAf;
    this.dtxtAccno = dtxtAccno;
    this.dtxtAccnoAf = dtxtAccnoAf;
    this.dtxtBank = dtxtBank;
    this.dtxtBankAf = dtxtBankAf;
    this.dtxtBankIfsc = dtxtBankIfsc;
    this.dtxtBankIfscAf = dtxtBankIfscAf;
    this.dtxtName = dtxtName;
    this.dtxtNameAf = dtxtNameAf;
    this.edtOtpFrag = edtOtpFrag;
    this.edtTxnOtp = edtTxnOtp;
    this.imgCross = imgCross;
    this.iv1StatusIcon = iv1StatusIcon;
    this.iv2StatusIcon = iv2StatusIcon;
    this.iv3StatusIcon = iv3StatusIcon;
    this.iv4StatusIcon = iv4StatusIcon;
    this.iv5StatusIcon = iv5StatusIcon;
    this.ll1Txn = ll1Txn;
    this.ll2Txn = ll2Txn;
    this.ll3Txn = ll3Txn;
    this.ll4Txn = ll4Txn;
    this.ll5Txn = ll5Txn;
    this.lnrAction = lnrAction;
    this.lnrAirtelFinoDetails = lnrAirtelFinoDetails;
    this.lnrOtp = lnrOtp;
    this.lnrReqDetails = lnrReqDetails;
    this.pb = pb;
    this.relTop = relTop;
    this.t = t;
    this.tTxnOtp = tTxnOtp;
    this.tabs = tabs;
    this.tabsWallet = tabsWallet;
    this.tvResendOtp = tvResendOtp;
    this.txt1Amount = txt1Amount;
    this.txt1RefNo = txt1RefNo;
    this.txt1Status = txt1Status;
    this.txt2Amount = txt2Amount;
    this.txt2RefNo = txt2RefNo;
    this.txt2Status = txt2Status;
    this.txt3Amount = txt3Amount;
    this.txt3RefNo = txt3RefNo;
    this.txt3Status = txt3Status;
    this.txt4Amount = txt4Amount;
    this.txt4RefNo = txt4RefNo;
    this.txt4Status = txt4Status;
    this.txt5Amount = txt5Amount;
    this.txt5RefNo = txt5RefNo;
    this.txt5Status = txt5Status;
    this.txtFundedAmtInWrds = txtFundedAmtInWrds;
    this.txtFundedAmtInWrdsAf = txtFundedAmtInWrdsAf;
    this.txtPb = txtPb;
    this.txtPbAf = txtPbAf;
    this.txtType = txtType;
    this.txtTypeAf = txtTypeAf;
  }

  /**
   * Returns the root passed to bind, which is what a caller hands to setContentView or returns
   * from onCreateView.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent and no attaching, so LayoutInflater ignores the root element's layout_*
   * attributes because there is no parent to build LayoutParams from.
   */
  @NonNull
  public static PayDmtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With a parent given, the inflater uses it to build the root's LayoutParams, while
   * attachToParent decides whether the root is then added to it. Passing attachToParent as true
   * with a null parent makes parent.addView throw a NullPointerException.
   */
  @NonNull
  public static PayDmtBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is deliberately not passed here: with false, inflate returns the layout's own
    // root rather than the parent, which is the view bind must receive.
    View root = inflater.inflate(R.layout.pay_dmt, parent, false);
    if (attachToParent) {
      // The root is added before bind runs, so if a required view turns out to be missing, the
      // exception is thrown after the root is already a child of parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree inflated from pay_dmt, such as one inflated elsewhere or restored by a
   * fragment. Each id is searched only among rootView's children and their descendants, so the
   * root's own id is never matched.
   */
  @NonNull
  public static PayDmtBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, when a lookup fails, it still holds the id that was not
    // found and the message after the block can name it.
    int id;
    // A labeled block used in place of nested ifs: every failed lookup breaks out of it and skips
    // the return, landing on the throw below. Ids are checked in alphabetical order by resource
    // name, so if both dbtn_pay and txt_type are missing, id is R.id.dbtn_pay at the break, only
    // that one is reported, and the later lookups never run.
    missingId: {
      // findChildViewById returns null when the id is absent, and the generic result is typed to
      // the declared variable, so a view of another class under this id fails with
      // ClassCastException here rather than with the missing-id message.
      id = R.id.dbtn_cancel;
      MaterialButton dbtnCancel = ViewBindings.findChildViewById(rootView, id);
      if (dbtnCancel == null) {
        break missingId;
      }

      // Each following step repeats the same pattern of setting id, looking up the view and
      // breaking on null; the check runs once per view, and views are not cached between calls to
      // bind.
      id = R.id.dbtn_pay;
      MaterialButton dbtnPay = ViewBindings.findChildViewById(rootView, id);
      if (dbtnPay == null) {
        break missingId;
      }

      id = R.id.dedt_amt;
      TextView dedtAmt = ViewBindings.findChildViewById(rootView, id);
      if (dedtAmt == null) {
        break missingId;
      }

      id = R.id.dedt_amt_af;
      TextView dedtAmtAf = ViewBindings.findChildViewById(rootView, id);
      if (dedtAmtAf == null) {
        break missingId;
      }

      id = R.id.dtxt_accno;
      TextView dtxtAccno = ViewBindings.findChildViewById(rootView, id);
      if (dtxtAccno == null) {
        break missingId;
      }

      id = R.id.dtxt_accno_af;
      TextView dtxtAccnoAf = ViewBindings.findChildViewById(rootView, id);
      if (dtxtAccnoAf == null) {
        break missingId;
      }

      id = R.id.dtxt_bank;
      TextView dtxtBank = ViewBindings.findChildViewById(rootView, id);
      if (dtxtBank == null) {
        break missingId;
      }

      id = R.id.dtxt_bank_af;
      TextView dtxtBankAf = ViewBindings.findChildViewById(rootView, id);
      if (dtxtBankAf == null) {
        break missingId;
      }

      id = R.id.dtxt_bank_ifsc;
      TextView dtxtBankIfsc = ViewBindings.findChildViewById(rootView, id);
      if (dtxtBankIfsc == null) {
        break missingId;
      }

      id = R.id.dtxt_bank_ifsc_af;
      TextView dtxtBankIfscAf = ViewBindings.findChildViewById(rootView, id);
      if (dtxtBankIfscAf == null) {
        break missingId;
      }

      id = R.id.dtxt_name;
      TextView dtxtName = ViewBindings.findChildViewById(rootView, id);
      if (dtxtName == null) {
        break missingId;
      }

      id = R.id.dtxt_name_af;
      TextView dtxtNameAf = ViewBindings.findChildViewById(rootView, id);
      if (dtxtNameAf == null) {
        break missingId;
      }

      id = R.id.edt_otp_frag;
      EditText edtOtpFrag = ViewBindings.findChildViewById(rootView, id);
      if (edtOtpFrag == null) {
        break missingId;
      }

      id = R.id.edt_txn_otp;
      TextInputEditText edtTxnOtp = ViewBindings.findChildViewById(rootView, id);
      if (edtTxnOtp == null) {
        break missingId;
      }

      id = R.id.img_cross;
      ImageView imgCross = ViewBindings.findChildViewById(rootView, id);
      if (imgCross == null) {
        break missingId;
      }

      // The numbered icons, layouts and text views are required like every other view, so a layout
      // variant that omits, for example, iv_5_status_icon cannot be bound at all.
      id = R.id.iv_1_status_icon;
      ImageView iv1StatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (iv1StatusIcon == null) {
        break missingId;
      }

      id = R.id.iv_2_status_icon;
      ImageView iv2StatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (iv2StatusIcon == null) {
        break missingId;
      }

      id = R.id.iv_3_status_icon;
      ImageView iv3StatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (iv3StatusIcon == null) {
        break missingId;
      }

      id = R.id.iv_4_status_icon;
      ImageView iv4StatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (iv4StatusIcon == null) {
        break missingId;
      }

      id = R.id.iv_5_status_icon;
      ImageView iv5StatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (iv5StatusIcon == null) {
        break missingId;
      }

      id = R.id.ll_1_txn;
      LinearLayout ll1Txn = ViewBindings.findChildViewById(rootView, id);
      if (ll1Txn == null) {
        break missingId;
      }

      id = R.id.ll_2_txn;
      LinearLayout ll2Txn = ViewBindings.findChildViewById(rootView, id);
      if (ll2Txn == null) {
        break missingId;
      }

      id = R.id.ll_3_txn;
      LinearLayout ll3Txn = ViewBindings.findChildViewById(rootView, id);
      if (ll3Txn == null) {
        break missingId;
      }

      id = R.id.ll_4_txn;
      LinearLayout ll4Txn = ViewBindings.findChildViewById(rootView, id);
      if (ll4Txn == null) {
        break missingId;
      }

      id = R.id.ll_5_txn;
      LinearLayout ll5Txn = ViewBindings.findChildViewById(rootView, id);
      if (ll5Txn == null) {
        break missingId;
      }

      id = R.id.lnr_action;
      LinearLayout lnrAction = ViewBindings.findChildViewById(rootView, id);
      if (lnrAction == null) {
        break missingId;
      }

      id = R.id.lnr_airtel_fino_details;
      LinearLayout lnrAirtelFinoDetails = ViewBindings.findChildViewById(rootView, id);
      if (lnrAirtelFinoDetails == null) {
        break missingId;
      }

      id = R.id.lnr_otp;
      LinearLayout lnrOtp = ViewBindings.findChildViewById(rootView, id);
      if (lnrOtp == null) {
        break missingId;
      }

      id = R.id.lnr_req_details;
      LinearLayout lnrReqDetails = ViewBindings.findChildViewById(rootView, id);
      if (lnrReqDetails == null) {
        break missingId;
      }

      id = R.id.pb;
      // Looked up as a plain View because it is not stored directly; the typed wrapper is built
      // from it on the next line.
      View pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }
      // Anything that ProgressShowBinding.bind throws propagates straight out of this method, not
      // through the missingId path and its message.
      ProgressShowBinding binding_pb = ProgressShowBinding.bind(pb);

      id = R.id.rel_top;
      RelativeLayout relTop = ViewBindings.findChildViewById(rootView, id);
      if (relTop == null) {
        break missingId;
      }

      id = R.id.t;
      TextView t = ViewBindings.findChildViewById(rootView, id);
      if (t == null) {
        break missingId;
      }

      id = R.id.t_txn_otp;
      TextInputLayout tTxnOtp = ViewBindings.findChildViewById(rootView, id);
      if (tTxnOtp == null) {
        break missingId;
      }

      id = R.id.tabs;
      RadioGroup tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.tabs_wallet;
      RadioGroup tabsWallet = ViewBindings.findChildViewById(rootView, id);
      if (tabsWallet == null) {
        break missingId;
      }

      id = R.id.tv_resend_otp;
      MaterialButton tvResendOtp = ViewBindings.findChildViewById(rootView, id);
      if (tvResendOtp == null) {
        break missingId;
      }

      // Amount, reference number and status views are fetched per number in that order, so for
      // number 1 a missing txt_1_ref_no is reported even if txt_1_status is missing as well.
      id = R.id.txt_1_amount;
      TextView txt1Amount = ViewBindings.findChildViewById(rootView, id);
      if (txt1Amount == null) {
        break missingId;
      }

      id = R.id.txt_1_ref_no;
      TextView txt1RefNo = ViewBindings.findChildViewById(rootView, id);
      if (txt1RefNo == null) {
        break missingId;
      }

      id = R.id.txt_1_status;
      TextView txt1Status = ViewBindings.findChildViewById(rootView, id);
      if (txt1Status == null) {
        break missingId;
      }

      id = R.id.txt_2_amount;
      TextView txt2Amount = ViewBindings.findChildViewById(rootView, id);
      if (txt2Amount == null) {
        break missingId;
      }

      id = R.id.txt_2_ref_no;
      TextView txt2RefNo = ViewBindings.findChildViewById(rootView, id);
      if (txt2RefNo == null) {
        break missingId;
      }

      id = R.id.txt_2_status;
      TextView txt2Status = ViewBindings.findChildViewById(rootView, id);
      if (txt2Status == null) {
        break missingId;
      }

      id = R.id.txt_3_amount;
      TextView txt3Amount = ViewBindings.findChildViewById(rootView, id);
      if (txt3Amount == null) {
        break missingId;
      }

      id = R.id.txt_3_ref_no;
      TextView txt3RefNo = ViewBindings.findChildViewById(rootView, id);
      if (txt3RefNo == null) {
        break missingId;
      }

      id = R.id.txt_3_status;
      TextView txt3Status = ViewBindings.findChildViewById(rootView, id);
      if (txt3Status == null) {
        break missingId;
      }

      id = R.id.txt_4_amount;
      TextView txt4Amount = ViewBindings.findChildViewById(rootView, id);
      if (txt4Amount == null) {
        break missingId;
      }

      id = R.id.txt_4_ref_no;
      TextView txt4RefNo = ViewBindings.findChildViewById(rootView, id);
      if (txt4RefNo == null) {
        break missingId;
      }

      id = R.id.txt_4_status;
      TextView txt4Status = ViewBindings.findChildViewById(rootView, id);
      if (txt4Status == null) {
        break missingId;
      }

      id = R.id.txt_5_amount;
      TextView txt5Amount = ViewBindings.findChildViewById(rootView, id);
      if (txt5Amount == null) {
        break missingId;
      }

      id = R.id.txt_5_ref_no;
      TextView txt5RefNo = ViewBindings.findChildViewById(rootView, id);
      if (txt5RefNo == null) {
        break missingId;
      }

      id = R.id.txt_5_status;
      TextView txt5Status = ViewBindings.findChildViewById(rootView, id);
      if (txt5Status == null) {
        break missingId;
      }

      // The views with and without the _af suffix are found under separate ids and stored in
      // separate fields; nothing here keeps their contents in step.
      id = R.id.txt_funded_amt_in_wrds;
      TextView txtFundedAmtInWrds = ViewBindings.findChildViewById(rootView, id);
      if (txtFundedAmtInWrds == null) {
        break missingId;
      }

      id = R.id.txt_funded_amt_in_wrds_af;
      TextView txtFundedAmtInWrdsAf = ViewBindings.findChildViewById(rootView, id);
      if (txtFundedAmtInWrdsAf == null) {
        break missingId;
      }

      id = R.id.txt_pb;
      TextView txtPb = ViewBindings.findChildViewById(rootView, id);
      if (txtPb == null) {
        break missingId;
      }

      id = R.id.txt_pb_af;
      TextView txtPbAf = ViewBindings.findChildViewById(rootView, id);
      if (txtPbAf == null) {
        break missingId;
      }

      id = R.id.txt_type;
      TextView txtType = ViewBindings.findChildViewById(rootView, id);
      if (txtType == null) {
        break missingId;
      }

      // This is the last lookup; reaching the return means every required view was found.
      id = R.id.txt_type_af;
      TextView txtTypeAf = ViewBindings.findChildViewById(rootView, id);
      if (txtTypeAf == null) {
        break missingId;
      }

      // The cast of rootView to RelativeLayout runs only after all lookups have passed, so a root
      // of another type throws ClassCastException here instead of reporting a missing id.
      // binding_pb is passed where the constructor expects pb.
      return new PayDmtBinding((RelativeLayout) rootView, dbtnCancel, dbtnPay, dedtAmt, dedtAmtAf,
          dtxtAccno, dtxtAccnoAf, dtxtBank, dtxtBankAf, dtxtBankIfsc, dtxtBankIfscAf, dtxtName,
          dtxtNameAf, edtOtpFrag, edtTxnOtp, imgCross, iv1StatusIcon, iv2StatusIcon, iv3StatusIcon,
          iv4StatusIcon, iv5StatusIcon, ll1Txn, ll2Txn, ll3Txn, ll4Txn, ll5Txn, lnrAction,
          lnrAirtelFinoDetails, lnrOtp, lnrReqDetails, binding_pb, relTop, t, tTxnOtp, tabs,
          tabsWallet, tvResendOtp, txt1Amount, txt1RefNo, txt1Status, txt2Amount, txt2RefNo,
          txt2Status, txt3Amount, txt3RefNo, txt3Status, txt4Amount, txt4RefNo, txt4Status,
          txt5Amount, txt5RefNo, txt5Status, txtFundedAmtInWrds, txtFundedAmtInWrdsAf, txtPb,
          txtPbAf, txtType, txtTypeAf);
    }
    // Every id here comes from R, so the name resolves and has the form "package:type/entry", for
    // example "com.pelmelor.business:id/dbtn_pay". The message gives the view's resource name
    // instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Building the message with concat produces, for example, "Missing required view with ID:
    // com.pelmelor.business:id/dbtn_pay" when dbtn_pay was the first view not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
