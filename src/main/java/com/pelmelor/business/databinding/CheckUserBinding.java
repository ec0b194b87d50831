/*
 * Gathers the required children of the check_user layout into one object with a final field per
 * view, so a screen can show, hide, fill and read its many inputs, buttons and containers without
 * repeated id lookups. Objects are made only through bind, which both inflate overloads call after
 * creating the tree and which then feeds the private constructor. bind checks the 43 child ids one
 * by one in constructor-parameter order and leaves its labeled block at the first absent view,
 * raising a NullPointerException that names that id. Each found view must be an instance of its
 * field's declared class, and the child under R.id.pb is wrapped in its own ProgressShowBinding.
 */
package com.pelmelor.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public final class CheckUserBinding implements ViewBinding {
  /**
   * rootView is the same view passed to bind, cast to RelativeLayout. It is private and reached
   * only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The seven MaterialButton fields are only held here. Nothing in this class sets their
   * listeners, text or enabled state.
   */
  @NonNull
  public final MaterialButton btnGo;

  @NonNull
  public final MaterialButton btnRegister;

  @NonNull
  public final MaterialButton btnSubmit;

  @NonNull
  public final MaterialButton btnSubmitAadharOtp;

  @NonNull
  public final MaterialButton btnSubmitAadharSendOtp;

  @NonNull
  public final MaterialButton btnSubmitPancard;

  @NonNull
  public final MaterialButton btnUpdateSenderName;

  /**
   * checkAccept is located as is. Its checked state stays whatever the layout gives it until other
   * code changes it.
   */
  @NonNull
  public final CheckBox checkAccept;

  /**
   * The TextInputEditText and TextInputLayout fields are kept as separate references. Whether a
   * given edit text sits inside a given layout is set by the XML and is not checked by bind.
   */
  @NonNull
  public final TextInputEditText edtAadhar;

  @NonNull
  public final TextInputEditText edtAadharOtp;

  @NonNull
  public final TextInputEditText edtAadharOtpPpi;

  @NonNull
  public final TextInputEditText edtAadharPpi;

  @NonNull
  public final TextInputEditText edtMob;

  @NonNull
  public final TextInputEditText edtName;

  @NonNull
  public final TextInputEditText edtPancardPpi;

  @NonNull
  public final TextInputEditText edtPinc;

  @NonNull
  public final ImageView imgCross;

  /**
   * llUpdateSenderName and the lnr fields except lnrTop are typed LinearLayout. If the XML changes
   * one of these containers to another class, the matching field type must change too, or bind
   * throws ClassCastException.
   */
  @NonNull
  public final LinearLayout llUpdateSenderName;

  @NonNull
  public final LinearLayout lnrAadhaarFingerprint;

  @NonNull
  public final LinearLayout lnrAadharInfoPpi;

  @NonNull
  public final LinearLayout lnrInfo;

  @NonNull
  public final LinearLayout lnrInfoBasic;

  @NonNull
  public final LinearLayout lnrPancardInfoPpi;

  /**
   * lnrTop is the one container field typed RelativeLayout, matching the class it must have in the
   * XML.
   */
  @NonNull
  public final RelativeLayout lnrTop;

  @NonNull
  public final LinearLayout lnrUserDetails;

  /**
   * pb holds a nested ProgressShowBinding rather than a View, so that part of the layout is
   * reached through the nested binding's members.
   */
  @NonNull
  public final ProgressShowBinding pb;

  /**
   * All four RadioButton fields are found straight from the root. bind does not check which
   * RadioGroup, if any, each belongs to, so any grouping with rgKycType is decided by the XML
   * alone.
   */
  @NonNull
  public final RadioButton rbBio;

  @NonNull
  public final RadioButton rbOtp;

  @NonNull
  public final RadioButton rdbtnImps;

  @NonNull
  public final RadioButton rdbtnNeft;

  @NonNull
  public final RadioGroup rgKycType;

  /**
   * Only the Spinner itself is located. Nothing here gives it an adapter or a selection, so that
   * must happen after binding.
   */
  @NonNull
  public final Spinner spnrConsentLanguage;

  @NonNull
  public final TextInputLayout tAadhar;

  @NonNull
  public final TextInputLayout tAadharOtp;

  @NonNull
  public final TextInputLayout tAadharOtpPpi;

  @NonNull
  public final TextInputLayout tAadharPpi;

  @NonNull
  public final TextInputLayout tPancardPpi;

  @NonNull
  public final TextInputLayout tmob;

  @NonNull
  public final TextInputLayout tname;

  @NonNull
  public final TextInputLayout tpin;

  /**
   * The three TextView fields are never written by this class. Their text starts as the layout
   * defines it.
   */
  @NonNull
  public final TextView tvPpiTitle;

  @NonNull
  public final TextView tvSelectedDeviceName;

  @NonNull
  public final TextView txtNotiMsg;

  /**
   * Private, so an instance exists only after bind has found every child. That makes each public
   * field non-null for the binding's whole life.
   */
  private CheckUserBinding(@NonNull RelativeLayout rootView, @NonNull MaterialButton btnGo,
      @NonNull MaterialButton btnRegister, @NonNull MaterialButton btnSubmit,
      @NonNull MaterialButton btnSubmitAadharOtp,
      @NonNull MaterialButton btnSubmitAadharSendOtp, @NonNull MaterialButton btnSubmitPancard,
      @NonNull MaterialButton btnUpdateSenderName, @NonNull CheckBox checkAccept,
      @NonNull TextInputEditText edtAadhar, @NonNull TextInputEditText edtAadharOtp,
      @NonNull TextInputEditText edtAadharOtpPpi, @NonNull TextInputEditText edtAadharPpi,
      @NonNull TextInputEditText edtMob, @NonNull TextInputEditText edtName,
      @NonNull TextInputEditText edtPancardPpi, @NonNull TextInputEditText edtPinc,
      @NonNull ImageView imgCross, @NonNull LinearLayout llUpdateSenderName,
      @NonNull LinearLayout lnrAadhaarFingerprint, @NonNull LinearLayout lnrAadharInfoPpi,
      @NonNull LinearLayout lnrInfo, @NonNull LinearLayout lnrInfoBasic,
      @NonNull LinearLayout lnrPancardInfoPpi, @NonNull RelativeLayout lnrTop,
      @NonNull LinearLayout lnrUserDetails, @NonNull ProgressShowBinding pb,
      @NonNull RadioButton rbBio, @NonNull RadioButton rbOtp, @NonNull RadioButton rdbtnImps,
      @NonNull RadioButton rdbtnNeft, @NonNull RadioGroup rgKycType,
      @NonNull Spinner spnrConsentLanguage, @NonNull TextInputLayout tAadhar,
      @NonNull TextInputLayout tAadharOtp, @NonNull TextInputLayout tAadharOtpPpi,
      @NonNull TextInputLayout tAadharPpi, @NonNull TextInputLayout tPancardPpi,
      @NonNull TextInputLayout tmob, @NonNull TextInputLayout tname,
      @NonNull TextInputLayout tpin, @NonNull TextView tvPpiTitle,
      @NonNull TextView tvSelectedDeviceName, @NonNull TextView txtNotiMsg) {
    this.rootView = rootView;
    this.btnGo = btnGo;
    this.btnRegister = btnRegister;
    this.btnSubmit = btnSubmit;
    this.btnSubmitAadharOtp = btnSubmitAadharOtp;
    this.btnSubmitAadharSendOtp = btnSubmitAadharSendOtp;
    this.btnSubmitPancard = btnSubmitPancard;
    this.btnUpdateSenderName = btnUpdateSenderName;
    this.checkAccept = checkAccept;
    this.edtAadhar = edtAadhar;
    this.edtAadharOtp = edtAadharOtp;
    this.edtAadharOtpPpi = edtAadharOtpPpi;
    this.edtAadharPpi = edtAadharPpi;
    this.edtMob = edtMob;
    this.edtName = edtName;
    this.edtPancardPpi = edtPancardPpi;
    this.edtPinc = edtPinc;
    this.imgCross = imgCross;
    this.llUpdateSenderName = llUpdateSenderName;
    this.lnrAadhaarFingerprint = lnrAadhaarFingerprint;
    this.lnrAadharInfoPpi = lnrAadharInfoPpi;
    this.lnrInfo = lnrInfo;
    this.lnrInfoBasic = lnrInfoBasic;
    this.lnrPancardInfoPpi = lnrPancardInfoPpi;
    this.lnrTop = lnrTop;
    this.lnrUserDetails = lnrUserDetails;
    this.pb = pb;
    this.rbBio = rbBio;
    this.rbOtp = rbOtp;
    this.rdbtnImps = rdbtnImps;
    this.rdbtnNeft = rdbtnNeft;
    this.rgKycType = rgKycType;
    this.spnrConsentLanguage = spnrConsentLanguage;
    this.tAadhar = tAadhar;
    this.tAadharOtp = tAadharOtp;
    this.tAadharOtpPpi = tAadharOtpPpi;
    this.tAadharPpi = tAadharPpi;
    this.tPancardPpi = tPancardPpi;
    this.tmob = tmob;
    this.tname = tname;
    this.tpin = tpin;
    this.tvPpiTitle = tvPpiTitle;
    this.tvSelectedDeviceName = tvSelectedDeviceName;
    this.txtNotiMsg = txtNotiMsg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the tree is left detached and the caller must add getRoot() to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always passed as false here. A non-null parent then only supplies LayoutParams,
    // and attaching is done by hand below, so bind always gets the new tree's own root.
    View root = inflater.inflate(R.layout.check_user, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws a NullPointerException.
    // The view is already attached when bind runs, so a missing child leaves it in the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckUserBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id so the exception can name it.
    int id;
    // Lookups run in a fixed order, so only the first absent id is reported. For example, if both
    // edt_mob and tpin are absent, the message names edt_mob, because it is checked earlier.
    missingId: {
      id = R.id.btn_go;
      // The target type is inferred from the variable, so a view with this id but of another class
      // throws ClassCastException here instead of breaking out. Views hidden as GONE or INVISIBLE
      // are still found, because only absence from the tree fails.
      MaterialButton btnGo = ViewBindings.findChildViewById(rootView, id);
      if (btnGo == null) {
        break missingId;
      }

      id = R.id.btn_register;
      MaterialButton btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      MaterialButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.btn_submit_aadhar_otp;
      MaterialButton btnSubmitAadharOtp = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitAadharOtp == null) {
        break missingId;
      }

      id = R.id.btn_submit_aadhar_send_otp;
      MaterialButton btnSubmitAadharSendOtp = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitAadharSendOtp == null) {
        break missingId;
      }

      id = R.id.btn_submit_pancard;
      MaterialButton btnSubmitPancard = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitPancard == null) {
        break missingId;
      }

      id = R.id.btn_update_sender_name;
      MaterialButton btnUpdateSenderName = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdateSenderName == null) {
        break missingId;
      }

      id = R.id.check_accept;
      CheckBox checkAccept = ViewBindings.findChildViewById(rootView, id);
      if (checkAccept == null) {
        break missingId;
      }

      // From here, eight edit-text ids are checked back to back. Each needs a TextInputEditText,
      // so a plain EditText with the same id fails with ClassCastException.
      id = R.id.edt_aadhar;
      TextInputEditText edtAadhar = ViewBindings.findChildViewById(rootView, id);
      if (edtAadhar == null) {
        break missingId;
      }

      id = R.id.edt_aadhar_otp;
      TextInputEditText edtAadharOtp = ViewBindings.findChildViewById(rootView, id);
      if (edtAadharOtp == null) {
        break missingId;
      }

      id = R.id.edt_aadhar_otp_ppi;
      TextInputEditText edtAadharOtpPpi = ViewBindings.findChildViewById(rootView, id);
      if (edtAadharOtpPpi == null) {
        break missingId;
      }

      id = R.id.edt_aadhar_ppi;
      TextInputEditText edtAadharPpi = ViewBindings.findChildViewById(rootView, id);
      if (edtAadharPpi == null) {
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

      id = R.id.edt_pancard_ppi;
      TextInputEditText edtPancardPpi = ViewBindings.findChildViewById(rootView, id);
      if (edtPancardPpi == null) {
        break missingId;
      }

      id = R.id.edt_pinc;
      TextInputEditText edtPinc = ViewBindings.findChildViewById(rootView, id);
      if (edtPinc == null) {
        break missingId;
      }

      id = R.id.img_cross;
      ImageView imgCross = ViewBindings.findChildViewById(rootView, id);
      if (imgCross == null) {
        break missingId;
      }

      // Container lookups follow. Each must find exactly the LinearLayout or RelativeLayout class
      // its variable declares.
      id = R.id.ll_update_sender_name;
      LinearLayout llUpdateSenderName = ViewBindings.findChildViewById(rootView, id);
      if (llUpdateSenderName == null) {
        break missingId;
      }

      id = R.id.lnr_aadhaar_fingerprint;
      LinearLayout lnrAadhaarFingerprint = ViewBindings.findChildViewById(rootView, id);
      if (lnrAadhaarFingerprint == null) {
        break missingId;
      }

      id = R.id.lnr_aadhar_info_ppi;
      LinearLayout lnrAadharInfoPpi = ViewBindings.findChildViewById(rootView, id);
      if (lnrAadharInfoPpi == null) {
        break missingId;
      }

      id = R.id.lnr_info;
      LinearLayout lnrInfo = ViewBindings.findChildViewById(rootView, id);
      if (lnrInfo == null) {
        break missingId;
      }

      id = R.id.lnr_info_basic;
      LinearLayout lnrInfoBasic = ViewBindings.findChildViewById(rootView, id);
      if (lnrInfoBasic == null) {
        break missingId;
      }

      id = R.id.lnr_pancard_info_ppi;
      LinearLayout lnrPancardInfoPpi = ViewBindings.findChildViewById(rootView, id);
      if (lnrPancardInfoPpi == null) {
        break missingId;
      }

      id = R.id.lnr_top;
      RelativeLayout lnrTop = ViewBindings.findChildViewById(rootView, id);
      if (lnrTop == null) {
        break missingId;
      }

      id = R.id.lnr_user_details;
      LinearLayout lnrUserDetails = ViewBindings.findChildViewById(rootView, id);
      if (lnrUserDetails == null) {
        break missingId;
      }

      id = R.id.pb;
      View pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }
      // The nested binding is made as soon as pb is found, before the remaining ids are checked.
      ProgressShowBinding binding_pb = ProgressShowBinding.bind(pb);

      id = R.id.rb_bio;
      RadioButton rbBio = ViewBindings.findChildViewById(rootView, id);
      if (rbBio == null) {
        break missingId;
      }

      id = R.id.rb_otp;
      RadioButton rbOtp = ViewBindings.findChildViewById(rootView, id);
      if (rbOtp == null) {
        break missingId;
      }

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

      // rgKycType is checked after the radio buttons. The order affects only which missing id gets
      // reported, not the result when all are present.
      id = R.id.rg_kyc_type;
      RadioGroup rgKycType = ViewBindings.findChildViewById(rootView, id);
      if (rgKycType == null) {
        break missingId;
      }

      id = R.id.spnr_consent_language;
      Spinner spnrConsentLanguage = ViewBindings.findChildViewById(rootView, id);
      if (spnrConsentLanguage == null) {
        break missingId;
      }

      // The TextInputLayout ids come next, in the same order as the matching constructor
      // parameters.
      id = R.id.t_aadhar;
      TextInputLayout tAadhar = ViewBindings.findChildViewById(rootView, id);
      if (tAadhar == null) {
        break missingId;
      }

      id = R.id.t_aadhar_otp;
      TextInputLayout tAadharOtp = ViewBindings.findChildViewById(rootView, id);
      if (tAadharOtp == null) {
        break missingId;
      }

      id = R.id.t_aadhar_otp_ppi;
      TextInputLayout tAadharOtpPpi = ViewBindings.findChildViewById(rootView, id);
      if (tAadharOtpPpi == null) {
        break missingId;
      }

      id = R.id.t_aadhar_ppi;
      TextInputLayout tAadharPpi = ViewBindings.findChildViewById(rootView, id);
      if (tAadharPpi == null) {
        break missingId;
      }

      id = R.id.t_pancard_ppi;
      TextInputLayout tPancardPpi = ViewBindings.findChildViewById(rootView, id);
      if (tPancardPpi == null) {
        break missingId;
      }

      id = R.id.tmob;
      TextInputLayout tmob = ViewBindings.findChildViewById(rootView, id);
      if (tmob == null) {
        break missingId;
      }

      id = R.id.tname;
      TextInputLayout tname = ViewBindings.findChildViewById(rootView, id);
      if (tname == null) {
        break missingId;
      }

      id = R.id.tpin;
      TextInputLayout tpin = ViewBindings.findChildViewById(rootView, id);
      if (tpin == null) {
        break missingId;
      }

      id = R.id.tv_ppi_title;
      TextView tvPpiTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPpiTitle == null) {
        break missingId;
      }

      id = R.id.tv_selected_device_name;
      TextView tvSelectedDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedDeviceName == null) {
        break missingId;
      }

      // This is the last lookup. Reaching the return below means every child was found.
      id = R.id.txt_noti_msg;
      TextView txtNotiMsg = ViewBindings.findChildViewById(rootView, id);
      if (txtNotiMsg == null) {
        break missingId;
      }

      // The root is cast last, so a root that is not a RelativeLayout throws ClassCastException
      // only after every child lookup has succeeded. Arguments must stay in constructor-parameter
      // order, or same-typed views would land in the wrong fields without any compile error.
      return new CheckUserBinding((RelativeLayout) rootView, btnGo, btnRegister, btnSubmit,
          btnSubmitAadharOtp, btnSubmitAadharSendOtp, btnSubmitPancard, btnUpdateSenderName,
          checkAccept, edtAadhar, edtAadharOtp, edtAadharOtpPpi, edtAadharPpi, edtMob, edtName,
          edtPancardPpi, edtPinc, imgCross, llUpdateSenderName, lnrAadhaarFingerprint,
          lnrAadharInfoPpi, lnrInfo, lnrInfoBasic, lnrPancardInfoPpi, lnrTop, lnrUserDetails,
          binding_pb, rbBio, rbOtp, rdbtnImps, rdbtnNeft, rgKycType, spnrConsentLanguage, tAadhar,
          tAadharOtp, tAadharOtpPpi, tAadharPpi, tPancardPpi, tmob, tname, tpin, tvPpiTitle,
          tvSelectedDeviceName, txtNotiMsg);
    }
    // id holds the value assigned just before the failed check. It becomes a resource name in
    // package:type/entry form. If the id is unknown to the resources, getResourceName throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
