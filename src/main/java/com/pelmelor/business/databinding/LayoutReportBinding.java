/*
 * Gives typed access to the views of the layout_report resource. The views include buttons, an
 * amount input, a Spinner, two RecyclerViews, several logos and many TextViews, all under a
 * LinearLayout root. inflate builds the tree and then calls bind. bind looks up all 37 required
 * views in a fixed order and returns a binding only when none is null; the first missing id ends
 * the search and is reported in the exception. Several views come in pairs whose second member
 * carries a Print suffix; each pair member is a separate view with its own id.
 */
package com.pelmelor.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.pelmelor.business.R;

public final class LayoutReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every view field here, these buttons are final and fixed at bind time, so they keep
   * referring to the views found then even if the hierarchy is later changed.
   */
  @NonNull
  public final MaterialButton btnAccept;

  @NonNull
  public final MaterialButton btnReject;

  @NonNull
  public final MaterialButton btnSendOtp;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextInputEditText edtAmt;

  @NonNull
  public final ImageView ivGoLogo;

  @NonNull
  public final ImageView ivServiceProviderLogo;

  /**
   * A separate ImageView from ivServiceProviderLogo, so an image set on one does not appear on the
   * other.
   */
  @NonNull
  public final ImageView ivServiceProviderLogoPrint;

  @NonNull
  public final LinearLayout llBalance;

  /**
   * llPrintlayout and printlayout are two distinct LinearLayouts with the ids ll_printlayout and
   * printlayout; they are not aliases of one view.
   */
  @NonNull
  public final LinearLayout llPrintlayout;

  @NonNull
  public final LinearLayout lnrAction;

  @NonNull
  public final LinearLayout lnrInfo;

  @NonNull
  public final LinearLayout lnrMain;

  @NonNull
  public final LinearLayout lnrReqDetails;

  @NonNull
  public final LinearLayout lnrSelEmp;

  @NonNull
  public final LinearLayout lnrSendOtp;

  @NonNull
  public final LinearLayout lnrShareOption;

  @NonNull
  public final LinearLayout printlayout;

  /**
   * recData and recDataPrint are separate RecyclerViews; each needs its own layout manager and
   * adapter before it shows any rows.
   */
  @NonNull
  public final RecyclerView recData;

  @NonNull
  public final RecyclerView recDataPrint;

  @NonNull
  public final Spinner spnr;

  /**
   * tAmount is the TextInputLayout and edtAmt the TextInputEditText; bind finds each by its own
   * id.
   */
  @NonNull
  public final TextInputLayout tAmount;

  @NonNull
  public final TextView txtAmt;

  /**
   * Nothing in this class copies text from txtAmt, txtStatus, txtTitle1 to txtTitle3 or txtTranId
   * into their Print-suffixed counterparts, so a caller that fills one must fill the other itself;
   * txtTitle4 has no such counterpart.
   */
  @NonNull
  public final TextView txtAmtPrint;

  @NonNull
  public final TextView txtBalanceAmt;

  @NonNull
  public final TextView txtRemainingTym;

  @NonNull
  public final TextView txtStatus;

  @NonNull
  public final TextView txtStatusPrint;

  @NonNull
  public final TextView txtTitle1;

  @NonNull
  public final TextView txtTitle1Print;

  @NonNull
  public final TextView txtTitle2;

  @NonNull
  public final TextView txtTitle2Print;

  @NonNull
  public final TextView txtTitle3;

  @NonNull
  public final TextView txtTitle3Print;

  @NonNull
  public final TextView txtTitle4;

  @NonNull
  public final TextView txtTranId;

  @NonNull
  public final TextView txtTranIdPrint;

  /**
   * Arguments are positional, and many share a type: ten LinearLayouts and fifteen TextViews.
   * Swapping two arguments of the same type still compiles but binds the wrong view to a field.
   */
  private LayoutReportBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnAccept,
      @NonNull MaterialButton btnReject, @NonNull MaterialButton btnSendOtp,
      @NonNull CardView cardView, @NonNull TextInputEditText edtAmt, @NonNull ImageView ivGoLogo,
      @NonNull ImageView ivServiceProviderLogo, @NonNull ImageView ivServiceProviderLogoPrint,
      @NonNull LinearLayout llBalance, @NonNull LinearLayout llPrintlayout,
      @NonNull LinearLayout lnrAction, @NonNull LinearLayout lnrInfo, @NonNull LinearLayout lnrMain,
      @NonNull LinearLayout lnrReqDetails, @NonNull LinearLayout lnrSelEmp,
      @NonNull LinearLayout lnrSendOtp, @NonNull LinearLayout lnrShareOption,
      @NonNull LinearLayout printlayout, @NonNull RecyclerView recData,
      @NonNull RecyclerView recDataPrint, @NonNull Spinner spnr,
      @NonNull TextInputLayout tAmount, @NonNull TextView txtAmt,
      @NonNull TextView txtAmtPrint, @NonNull TextView txtBalanceAmt,
      @NonNull TextView txtRemainingTym, @NonNull TextView txtStatus,
      @NonNull TextView txtStatusPrint, @NonNull TextView txtTitle1,
      @NonNull TextView txtTitle1Print, @NonNull TextView txtTitle2,
      @NonNull TextView txtTitle2Print, @NonNull TextView txtTitle3,
      @NonNull TextView txtTitle3Print, @NonNull TextView txtTitle4,
      @NonNull TextView txtTranId, @NonNull TextView txtTranIdPrint) {
    this.rootView = rootView;
    this.btnAccept = btnAccept;
    this.btnReject = btnReject;
    this.btnSendOtp = btnSendOtp;
    this.cardView = cardView;
    this.edtAmt = edtAmt;
    this.ivGoLogo = ivGoLogo;
    this.ivServiceProviderLogo = ivServiceProviderLogo;
    this.ivServiceProviderLogoPrint = ivServiceProviderLogoPrint;
    this.llBalance = llBalance;
    this.llPrintlayout = llPrintlayout;
    this.lnrAction = lnrAction;
    this.lnrInfo = lnrInfo;
    this.lnrMain = lnrMain;
    this.lnrReqDetails = lnrReqDetails;
    this.lnrSelEmp = lnrSelEmp;
    this.lnrSendOtp = lnrSendOtp;
    this.lnrShareOption = lnrShareOption;
    this.printlayout = printlayout;
    this.recData = recData;
    this.recDataPrint = recDataPrint;
    this.spnr = spnr;
    this.tAmount = tAmount;
    this.txtAmt = txtAmt;
    this.txtAmtPrint = txtAmtPrint;
    this.txtBalanceAmt = txtBalanceAmt;
    this.txtRemainingTym = txtRemainingTym;
    this.txtStatus = txtStatus;
    this.txtStatusPrint = txtStatusPrint;
    this.txtTitle1 = txtTitle1;
    this.txtTitle1Print = txtTitle1Print;
    this.txtTitle2 = txtTitle2;
    this.txtTitle2Print = txtTitle2Print;
    this.txtTitle3 = txtTitle3;
    this.txtTitle3Print = txtTitle3Print;
    this.txtTitle4 = txtTitle4;
    this.txtTranId = txtTranId;
    this.txtTranIdPrint = txtTranIdPrint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the outer LinearLayout given to bind, which is a different view from lnrMain and the
    // other LinearLayout fields.
    return rootView;
  }

  @NonNull
  public static LayoutReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; attaching happens below so that bind
    // always receives the inflated root itself.
    View root = inflater.inflate(R.layout.layout_report, parent, false);
    if (attachToParent) {
      // Taken only when attachToParent is true, and then parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReportBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error message.
    int id;
    // Thirty-seven lookups follow, in the same order as the constructor parameters; the first null
    // leaves its id in id and skips all later checks.
    missingId: {
      id = R.id.btn_accept;
      // findChildViewById is generic, so the found view is cast to the declared type on
      // assignment; a view of another class under this id throws ClassCastException rather than
      // reaching the null check.
      MaterialButton btnAccept = ViewBindings.findChildViewById(rootView, id);
      if (btnAccept == null) {
        break missingId;
      }

      id = R.id.btn_reject;
      MaterialButton btnReject = ViewBindings.findChildViewById(rootView, id);
      if (btnReject == null) {
        break missingId;
      }

      // R.id names keep the layout's mixed case, so btn_sendOtp here and lnr_sendOtp below are
      // different ids for a MaterialButton and a LinearLayout.
      id = R.id.btn_sendOtp;
      MaterialButton btnSendOtp = ViewBindings.findChildViewById(rootView, id);
      if (btnSendOtp == null) {
        break missingId;
      }

      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.edt_amt;
      TextInputEditText edtAmt = ViewBindings.findChildViewById(rootView, id);
      if (edtAmt == null) {
        break missingId;
      }

      id = R.id.iv_go_logo;
      ImageView ivGoLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivGoLogo == null) {
        break missingId;
      }

      id = R.id.iv_service_provider_logo;
      ImageView ivServiceProviderLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivServiceProviderLogo == null) {
        break missingId;
      }

      id = R.id.iv_service_provider_logo_print;
      ImageView ivServiceProviderLogoPrint = ViewBindings.findChildViewById(rootView, id);
      if (ivServiceProviderLogoPrint == null) {
        break missingId;
      }

      id = R.id.ll_balance;
      LinearLayout llBalance = ViewBindings.findChildViewById(rootView, id);
      if (llBalance == null) {
        break missingId;
      }

      id = R.id.ll_printlayout;
      LinearLayout llPrintlayout = ViewBindings.findChildViewById(rootView, id);
      if (llPrintlayout == null) {
        break missingId;
      }

      id = R.id.lnr_action;
      LinearLayout lnrAction = ViewBindings.findChildViewById(rootView, id);
      if (lnrAction == null) {
        break missingId;
      }

      id = R.id.lnr_info;
      LinearLayout lnrInfo = ViewBindings.findChildViewById(rootView, id);
      if (lnrInfo == null) {
        break missingId;
      }

      id = R.id.lnr_main;
      LinearLayout lnrMain = ViewBindings.findChildViewById(rootView, id);
      if (lnrMain == null) {
        break missingId;
      }

      id = R.id.lnr_req_details;
      LinearLayout lnrReqDetails = ViewBindings.findChildViewById(rootView, id);
      if (lnrReqDetails == null) {
        break missingId;
      }

      id = R.id.lnr_sel_emp;
      LinearLayout lnrSelEmp = ViewBindings.findChildViewById(rootView, id);
      if (lnrSelEmp == null) {
        break missingId;
      }

      id = R.id.lnr_sendOtp;
      LinearLayout lnrSendOtp = ViewBindings.findChildViewById(rootView, id);
      if (lnrSendOtp == null) {
        break missingId;
      }

      id = R.id.lnr_shareOption;
      LinearLayout lnrShareOption = ViewBindings.findChildViewById(rootView, id);
      if (lnrShareOption == null) {
        break missingId;
      }

      // Checked separately from ll_printlayout above, so the layout must hold both ids.
      id = R.id.printlayout;
      LinearLayout printlayout = ViewBindings.findChildViewById(rootView, id);
      if (printlayout == null) {
        break missingId;
      }

      id = R.id.rec_data;
      RecyclerView recData = ViewBindings.findChildViewById(rootView, id);
      if (recData == null) {
        break missingId;
      }

      // The second RecyclerView needs its own id; sharing rec_data would make both lookups return
      // the same view.
      id = R.id.rec_data_print;
      RecyclerView recDataPrint = ViewBindings.findChildViewById(rootView, id);
      if (recDataPrint == null) {
        break missingId;
      }

      id = R.id.spnr;
      Spinner spnr = ViewBindings.findChildViewById(rootView, id);
      if (spnr == null) {
        break missingId;
      }

      id = R.id.t_amount;
      TextInputLayout tAmount = ViewBindings.findChildViewById(rootView, id);
      if (tAmount == null) {
        break missingId;
      }

      id = R.id.txt_amt;
      TextView txtAmt = ViewBindings.findChildViewById(rootView, id);
      if (txtAmt == null) {
        break missingId;
      }

      id = R.id.txt_amt_print;
      TextView txtAmtPrint = ViewBindings.findChildViewById(rootView, id);
      if (txtAmtPrint == null) {
        break missingId;
      }

      id = R.id.txt_balance_amt;
      TextView txtBalanceAmt = ViewBindings.findChildViewById(rootView, id);
      if (txtBalanceAmt == null) {
        break missingId;
      }

      // If txt_remainingTym and txt_title_4 are both missing, the 25 earlier lookups succeed, id
      // stays at R.id.txt_remainingTym, and the message names only that view.
      id = R.id.txt_remainingTym;
      TextView txtRemainingTym = ViewBindings.findChildViewById(rootView, id);
      if (txtRemainingTym == null) {
        break missingId;
      }

      id = R.id.txt_status;
      TextView txtStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtStatus == null) {
        break missingId;
      }

      id = R.id.txt_status_print;
      TextView txtStatusPrint = ViewBindings.findChildViewById(rootView, id);
      if (txtStatusPrint == null) {
        break missingId;
      }

      id = R.id.txt_title_1;
      TextView txtTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle1 == null) {
        break missingId;
      }

      id = R.id.txt_title_1_print;
      TextView txtTitle1Print = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle1Print == null) {
        break missingId;
      }

      id = R.id.txt_title_2;
      TextView txtTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle2 == null) {
        break missingId;
      }

      id = R.id.txt_title_2_print;
      TextView txtTitle2Print = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle2Print == null) {
        break missingId;
      }

      id = R.id.txt_title_3;
      TextView txtTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle3 == null) {
        break missingId;
      }

      id = R.id.txt_title_3_print;
      TextView txtTitle3Print = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle3Print == null) {
        break missingId;
      }

      // The last title view has no Print-suffixed partner, unlike the three before it.
      id = R.id.txt_title_4;
      TextView txtTitle4 = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle4 == null) {
        break missingId;
      }

      id = R.id.txt_tranId;
      TextView txtTranId = ViewBindings.findChildViewById(rootView, id);
      if (txtTranId == null) {
        break missingId;
      }

      id = R.id.txt_tranId_print;
      TextView txtTranIdPrint = ViewBindings.findChildViewById(rootView, id);
      if (txtTranIdPrint == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order exactly, for the same-type
      // reason given at the constructor.
      return new LayoutReportBinding((LinearLayout) rootView, btnAccept, btnReject, btnSendOtp,
          cardView, edtAmt, ivGoLogo, ivServiceProviderLogo, ivServiceProviderLogoPrint, llBalance,
          llPrintlayout, lnrAction, lnrInfo, lnrMain, lnrReqDetails, lnrSelEmp, lnrSendOtp,
          lnrShareOption, printlayout, recData, recDataPrint, spnr, tAmount, txtAmt, txtAmtPrint,
          txtBalanceAmt, txtRemainingTym, txtStatus, txtStatusPrint, txtTitle1, txtTitle1Print,
          txtTitle2, txtTitle2Print, txtTitle3, txtTitle3Print, txtTitle4, txtTranId,
          txtTranIdPrint);
    }
    // Converts the last id tried into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, so exactly one missing id is ever reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
