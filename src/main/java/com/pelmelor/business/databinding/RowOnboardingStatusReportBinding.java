/*
 * Holds typed references to the views of the row_onboarding_status_report layout so callers can
 * reach each button, text field, list and container without their own id lookups. Both inflate
 * overloads end in bind. bind looks up every required child by id under the root and stops at the
 * first one that is absent, throwing with its resource name. Otherwise it passes all of them to
 * the private constructor. The resulting object only keeps final references and does no further
 * work, and getRoot hands back the outer LinearLayout so it can be placed in a hierarchy.
 */
package com.pelmelor.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
import com.google.android.material.textfield.TextInputLayout;
import com.pelmelor.business.R;

/**
 * Implements ViewBinding so generic code can ask any binding for its root through getRoot; every
 * view field is final and set once, so a binding reflects exactly the views found when bind ran.
 */
public final class RowOnboardingStatusReportBinding implements ViewBinding {
  /**
   * The view given to bind, after the cast to LinearLayout; kept private and exposed only through
   * getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public view field can be treated as non-null, because bind refuses to build an instance
   * while any lookup returned null.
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
  public final EditText edtAmt;

  @NonNull
  public final ImageView ivGoLogo;

  @NonNull
  public final ImageView ivServiceProviderLogo;

  @NonNull
  public final ImageView ivServiceProviderLogoPrint;

  @NonNull
  public final LinearLayout llCreatedDate;

  @NonNull
  public final LinearLayout llPrintlayout;

  @NonNull
  public final LinearLayout llRequestDate;

  @NonNull
  public final LinearLayout lnrAction;

  @NonNull
  public final LinearLayout lnrInfo;

  @NonNull
  public final LinearLayout lnrMain;

  @NonNull
  public final LinearLayout lnrMainSecond;

  @NonNull
  public final LinearLayout lnrReqDetails;

  @NonNull
  public final LinearLayout lnrSelEmp;

  @NonNull
  public final LinearLayout lnrSendOtp;

  @NonNull
  public final LinearLayout lnrShareOption;

  /**
   * Both RecyclerViews are only located here; this class attaches no adapter or layout manager, so
   * the caller must set those before any items show.
   */
  @NonNull
  public final RecyclerView recData;

  @NonNull
  public final RecyclerView recDataPrint;

  /**
   * Located but not populated; the spinner gets no adapter or selection listener from this class.
   */
  @NonNull
  public final Spinner spnr;

  @NonNull
  public final TextInputLayout tAmount;

  @NonNull
  public final TextView txtAmtPrint;

  @NonNull
  public final TextView txtCreatedBy;

  @NonNull
  public final TextView txtEmail;

  @NonNull
  public final TextView txtMobNo;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtRemainingTym;

  @NonNull
  public final TextView txtRequestDate;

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
  public final TextView txtTitle5;

  @NonNull
  public final TextView txtTitle6;

  @NonNull
  public final TextView txtTranIdPrint;

  /**
   * Private, so the only way to get an instance is through bind or the inflate overloads that call
   * it. Many parameters share a type, so a swapped pair in the caller's argument list would still
   * compile and silently bind fields to the wrong views.
   */
  private RowOnboardingStatusReportBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnAccept, @NonNull MaterialButton btnReject,
      @NonNull MaterialButton btnSendOtp, @NonNull CardView cardView, @NonNull EditText edtAmt,
      @NonNull ImageView ivGoLogo, @NonNull ImageView ivServiceProviderLogo,
      @NonNull ImageView ivServiceProviderLogoPrint, @NonNull LinearLayout llCreatedDate,
      @NonNull LinearLayout llPrintlayout, @NonNull LinearLayout llRequestDate,
      @NonNull LinearLayout lnrAction, @NonNull LinearLayout lnrInfo, @NonNull LinearLayout lnrMain,
      @NonNull LinearLayout lnrMainSecond, @NonNull LinearLayout lnrReqDetails,
      @NonNull LinearLayout lnrSelEmp, @NonNull LinearLayout lnrSendOtp,
      @NonNull LinearLayout lnrShareOption, @NonNull RecyclerView recData,
      @NonNull RecyclerView recDataPrint, @NonNull Spinner spnr,
      @NonNull TextInputLayout tAmount, @NonNull TextView txtAmtPrint,
      @NonNull TextView txtCreatedBy, @NonNull TextView txtEmail, @NonNull TextView txtMobNo,
      @NonNull TextView txtName, @NonNull TextView txtRemainingTym,
      @NonNull TextView txtRequestDate, @NonNull TextView txtStatus,
      @NonNull TextView txtStatusPrint, @NonNull TextView txtTitle1,
      @NonNull TextView txtTitle1Print, @NonNull TextView txtTitle2,
      @NonNull TextView txtTitle2Print, @NonNull TextView txtTitle3,
      @NonNull TextView txtTitle3Print, @NonNull TextView txtTitle4, @NonNull TextView txtTitle5,
      @NonNull TextView txtTitle6, @NonNull TextView txtTranIdPrint) {
    // Plain assignment of each view that was found; no lookup or check happens here, since bind
    // has already rejected nulls.
    this.rootView = rootView;
    this.btnAccept = btnAccept;
    this.btnReject = btnReject;
    this.btnSendOtp = btnSendOtp;
    this.cardView = cardView;
    this.edtAmt = edtAmt;
    this.ivGoLogo = ivGoLogo;
    this.ivServiceProviderLogo = ivServiceProviderLogo;
    this.ivServiceProviderLogoPrint = ivServiceProviderLogoPrint;
    this.llCreatedDate = llCreatedDate;
    this.llPrintlayout = llPrintlayout;
    this.llRequestDate = llRequestDate;
    this.lnrAction = lnrAction;
    this.lnrInfo = lnrInfo;
    this.lnrMain = lnrMain;
    this.lnrMainSecond = lnrMainSecond;
    this.lnrReqDetails = lnrReqDetails;
    this.lnrSelEmp = lnrSelEmp;
    this.lnrSendOtp = lnrSendOtp;
    this.lnrShareOption = lnrShareOption;
    this.recData = recData;
    this.recDataPrint = recDataPrint;
    this.spnr = spnr;
    this.tAmount = tAmount;
    this.txtAmtPrint = txtAmtPrint;
    this.txtCreatedBy = txtCreatedBy;
    this.txtEmail = txtEmail;
    this.txtMobNo = txtMobNo;
    this.txtName = txtName;
    this.txtRemainingTym = txtRemainingTym;
    this.txtRequestDate = txtRequestDate;
    this.txtStatus = txtStatus;
    this.txtStatusPrint = txtStatusPrint;
    this.txtTitle1 = txtTitle1;
    this.txtTitle1Print = txtTitle1Print;
    this.txtTitle2 = txtTitle2;
    this.txtTitle2Print = txtTitle2Print;
    this.txtTitle3 = txtTitle3;
    this.txtTitle3Print = txtTitle3Print;
    this.txtTitle4 = txtTitle4;
    this.txtTitle5 = txtTitle5;
    this.txtTitle6 = txtTitle6;
    this.txtTranIdPrint = txtTranIdPrint;
  }

  /**
   * Returns the same LinearLayout that bind received, typed as LinearLayout rather than View so
   * callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for building a detached row. It passes a null parent and false, so the inflater has
   * no parent from which to turn the layout root's layout_* attributes into LayoutParams.
   */
  @NonNull
  public static RowOnboardingStatusReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates row_onboarding_status_report and binds it. Pass true to add the row straight into a
   * container, or false when something else, such as a RecyclerView, will attach it later.
   */
  @NonNull
  public static RowOnboardingStatusReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and uses parent only so the inflater can build
    // LayoutParams that fit it. Attaching is done separately below, so bind receives the layout's
    // own root rather than the parent the inflater would return when attaching.
    View root = inflater.inflate(R.layout.row_onboarding_status_report, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a required view is missing the exception is thrown with
    // the row already attached to parent.
    return bind(root);
  }

  /**
   * Can also be called directly on a view already inflated from this layout. rootView must be a
   * LinearLayout, or the cast in the final step throws ClassCastException after every lookup has
   * succeeded.
   */
  @NonNull
  public static RowOnboardingStatusReportBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each lookup, so when a lookup fails and control breaks out of this
    // labeled block, id still holds the resource id of the view that was not found. Lookups run in
    // a fixed order, so only the first absent view is reported even if several are missing.
    missingId: {
      id = R.id.btn_accept;
      // findChildViewById searches the views under rootView for the id and yields null when
      // nothing matches; a null result is the only failure this block tests for.
      MaterialButton btnAccept = ViewBindings.findChildViewById(rootView, id);
      // Breaking out skips every remaining lookup and the constructor call and goes straight to
      // building the error message.
      if (btnAccept == null) {
        break missingId;
      }

      id = R.id.btn_reject;
      MaterialButton btnReject = ViewBindings.findChildViewById(rootView, id);
      if (btnReject == null) {
        break missingId;
      }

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
      EditText edtAmt = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.ll_created_date;
      LinearLayout llCreatedDate = ViewBindings.findChildViewById(rootView, id);
      if (llCreatedDate == null) {
        break missingId;
      }

      id = R.id.ll_printlayout;
      LinearLayout llPrintlayout = ViewBindings.findChildViewById(rootView, id);
      if (llPrintlayout == null) {
        break missingId;
      }

      id = R.id.ll_request_date;
      LinearLayout llRequestDate = ViewBindings.findChildViewById(rootView, id);
      if (llRequestDate == null) {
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

      id = R.id.lnr_main_second;
      LinearLayout lnrMainSecond = ViewBindings.findChildViewById(rootView, id);
      if (lnrMainSecond == null) {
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

      id = R.id.rec_data;
      RecyclerView recData = ViewBindings.findChildViewById(rootView, id);
      if (recData == null) {
        break missingId;
      }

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

      // The TextInputLayout and the EditText found earlier are looked up independently by their
      // own ids; neither is derived from the other here.
      id = R.id.t_amount;
      TextInputLayout tAmount = ViewBindings.findChildViewById(rootView, id);
      if (tAmount == null) {
        break missingId;
      }

      id = R.id.txt_amt_print;
      TextView txtAmtPrint = ViewBindings.findChildViewById(rootView, id);
      if (txtAmtPrint == null) {
        break missingId;
      }

      id = R.id.txt_created_by;
      TextView txtCreatedBy = ViewBindings.findChildViewById(rootView, id);
      if (txtCreatedBy == null) {
        break missingId;
      }

      id = R.id.txt_email;
      TextView txtEmail = ViewBindings.findChildViewById(rootView, id);
      if (txtEmail == null) {
        break missingId;
      }

      id = R.id.txt_mob_no;
      TextView txtMobNo = ViewBindings.findChildViewById(rootView, id);
      if (txtMobNo == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txt_remainingTym;
      TextView txtRemainingTym = ViewBindings.findChildViewById(rootView, id);
      if (txtRemainingTym == null) {
        break missingId;
      }

      id = R.id.txt_request_date;
      TextView txtRequestDate = ViewBindings.findChildViewById(rootView, id);
      if (txtRequestDate == null) {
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

      id = R.id.txt_title_4;
      TextView txtTitle4 = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle4 == null) {
        break missingId;
      }

      id = R.id.txt_title_5;
      TextView txtTitle5 = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle5 == null) {
        break missingId;
      }

      id = R.id.txt_title_6;
      TextView txtTitle6 = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle6 == null) {
        break missingId;
      }

      // This is the last lookup; getting past its check means every required view was found.
      id = R.id.txt_tranId_print;
      TextView txtTranIdPrint = ViewBindings.findChildViewById(rootView, id);
      if (txtTranIdPrint == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter list exactly. For example,
      // swapping txtTitle1 and txtTitle1Print still compiles but binds each field to the other
      // view.
      return new RowOnboardingStatusReportBinding((LinearLayout) rootView, btnAccept, btnReject,
          btnSendOtp, cardView, edtAmt, ivGoLogo, ivServiceProviderLogo, ivServiceProviderLogoPrint,
          llCreatedDate, llPrintlayout, llRequestDate, lnrAction, lnrInfo, lnrMain, lnrMainSecond,
          lnrReqDetails, lnrSelEmp, lnrSendOtp, lnrShareOption, recData, recDataPrint, spnr,
          tAmount, txtAmtPrint, txtCreatedBy, txtEmail, txtMobNo, txtName, txtRemainingTym,
          txtRequestDate, txtStatus, txtStatusPrint, txtTitle1, txtTitle1Print, txtTitle2,
          txtTitle2Print, txtTitle3, txtTitle3Print, txtTitle4, txtTitle5, txtTitle6,
          txtTranIdPrint);
    }
    // Reached only through a break. getResourceName turns the int id into its full
    // package:type/entry name. For example, if txt_email is missing, the message ends in
    // ":id/txt_email", which points straight at the layout entry to check.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, so callers never receive a
    // binding with absent views; a caller that must survive a mismatched layout has to catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
