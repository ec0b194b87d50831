/*
 * Holds typed references to every view in the fragment_verification_start layout, so callers reach
 * each widget without their own findViewById calls. Creation runs one way: inflate(inflater)
 * delegates to inflate(inflater, parent, attach), which inflates the layout and hands its root to
 * bind(root). bind looks up each required id under that root in a fixed order and calls the
 * private constructor only once all are found. If one is absent, bind throws a
 * NullPointerException naming the first missing id. The object keeps references only and reads or
 * changes no widget state itself.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.pelmelor.business.R;

/**
 * Implements ViewBinding, whose contract is getRoot. Every public field is final and set once by
 * the constructor. Each one is non-null in practice, not just by annotation, because the
 * constructor is private and bind calls it only after every lookup has returned a view.
 */
public final class FragmentVerificationStartBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. Its type is fixed to RelativeLayout by the cast in
   * bind, so the layout's top element must be a RelativeLayout, or bind fails with
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The ten AppCompatButton fields share one type. The constructor's parameter order is therefore
   * the only thing tying each argument to the right field: swapping two of them still compiles but
   * wires the wrong button.
   */
  @NonNull
  public final AppCompatButton btnBackUpload;

  @NonNull
  public final AppCompatButton btnFrontUpload;

  @NonNull
  public final AppCompatButton btnMobileEmailSendOtp;

  @NonNull
  public final AppCompatButton btnOneNext;

  @NonNull
  public final AppCompatButton btnPancardConfirm;

  @NonNull
  public final AppCompatButton btnPancardUpload;

  @NonNull
  public final AppCompatButton btnSubmitAddress;

  @NonNull
  public final AppCompatButton btnSubmitBasicDetails;

  @NonNull
  public final AppCompatButton btnVerifyEmailOtp;

  @NonNull
  public final AppCompatButton btnVerifyMobileOtp;

  /**
   * Unlike the til-prefixed fields, this one has no til prefix, yet it is still a TextInputLayout
   * wrapper, not an edit field. Text is read through the edt-prefixed TextInputEditText fields,
   * not through this layout.
   */
  @NonNull
  public final TextInputLayout documentNo;

  @NonNull
  public final TextInputEditText edtDistMobileNo;

  @NonNull
  public final TextInputEditText edtDocIdNo;

  @NonNull
  public final TextInputEditText edtEmail;

  @NonNull
  public final TextInputEditText edtEmailOtp;

  @NonNull
  public final TextInputEditText edtMobileNo;

  @NonNull
  public final TextInputEditText edtMobileOtp;

  @NonNull
  public final ImageView ivBackImage;

  @NonNull
  public final ImageView ivEmailEdit;

  @NonNull
  public final ImageView ivFrontImage;

  @NonNull
  public final ImageView ivPanImage;

  @NonNull
  public final LinearLayout llAddressVerification;

  @NonNull
  public final LinearLayout llBasicInfo;

  @NonNull
  public final LinearLayout llDob;

  @NonNull
  public final LinearLayout llFatherName;

  @NonNull
  public final LinearLayout llPanCardNumber;

  /**
   * Despite the ll prefix, this is a RelativeLayout. bind casts the found view to RelativeLayout,
   * so changing the element type in the layout also requires changing this field's type, or
   * binding throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout llPanDetails;

  @NonNull
  public final LinearLayout llPanVerification;

  @NonNull
  public final LinearLayout llVerifiedName;

  /**
   * A nested binding object, not a View. bind finds the view with id pb and wraps it with
   * ProgressShowBinding.bind, so the child widgets inside it are reached through this object's own
   * fields.
   */
  @NonNull
  public final ProgressShowBinding pb;

  /**
   * Radio buttons are exposed individually, beside the rg-prefixed groups. The binding does not
   * record which group a button belongs to. To test a choice, compare a group's
   * getCheckedRadioButtonId() with a button's getId(), or read the button's isChecked().
   */
  @NonNull
  public final RadioButton rbAadhar;

  @NonNull
  public final RadioButton rbAgent;

  @NonNull
  public final RadioButton rbBpclDistributor;

  @NonNull
  public final RadioButton rbDistributor;

  @NonNull
  public final RadioButton rbDrivingLicence;

  @NonNull
  public final RadioButton rbElectricityBill;

  @NonNull
  public final RadioButton rbFrontBackImg;

  @NonNull
  public final RadioButton rbGstCertificate;

  @NonNull
  public final RadioButton rbInperson;

  @NonNull
  public final RadioButton rbManual;

  @NonNull
  public final RadioButton rbOnline;

  @NonNull
  public final RadioButton rbPartnershipLlp;

  @NonNull
  public final RadioButton rbPassport;

  @NonNull
  public final RadioButton rbPvtLtdCompany;

  @NonNull
  public final RadioButton rbRemote;

  @NonNull
  public final RadioButton rbSingleImg;

  @NonNull
  public final RadioButton rbSolePropIndividual;

  @NonNull
  public final RadioButton rbSubDistributor;

  @NonNull
  public final RadioButton rbSuperDistributor;

  @NonNull
  public final RadioButton rbVoterId;

  /**
   * For each RadioGroup, getCheckedRadioButtonId() returns -1 while nothing in the group is
   * checked. Code reading these groups must handle that case before mapping the id to one of the
   * rb fields.
   */
  @NonNull
  public final RadioGroup rgAddType;

  @NonNull
  public final RadioGroup rgAddVerificationType;

  @NonNull
  public final RadioGroup rgEntityType;

  @NonNull
  public final RadioGroup rgImageType;

  @NonNull
  public final RadioGroup rgOnboardingType;

  @NonNull
  public final RadioGroup rgProcessType;

  /**
   * The two ril-prefixed fields are RelativeLayout containers. Hiding or showing one of them
   * affects every child laid out inside it, which may include some of the other fields here.
   */
  @NonNull
  public final RelativeLayout rilEmailVerify;

  @NonNull
  public final RelativeLayout rilMobileVerify;

  /**
   * The til-prefixed fields are Material TextInputLayout wrappers around the edt-prefixed inputs.
   * Errors and hints are usually set on the wrapper, while text is read from the inner
   * TextInputEditText.
   */
  @NonNull
  public final TextInputLayout tilDistributorMobileNo;

  @NonNull
  public final TextInputLayout tilEmail;

  @NonNull
  public final TextInputLayout tilEmailOtp;

  @NonNull
  public final TextInputLayout tilMobileNo;

  @NonNull
  public final TextInputLayout tilMobileOtp;

  /**
   * Plain TextView references. Pairs such as tvDob and tvDobVal are separate views, so setting
   * text on one leaves the other unchanged.
   */
  @NonNull
  public final TextView tvAddType;

  @NonNull
  public final TextView tvAddVerificationType;

  @NonNull
  public final TextView tvDistMobNum;

  @NonNull
  public final TextView tvDob;

  @NonNull
  public final TextView tvDobVal;

  @NonNull
  public final TextView tvEmailOtpNotReceived;

  @NonNull
  public final TextView tvEmailOtpResend;

  @NonNull
  public final TextView tvEmailVerified;

  @NonNull
  public final TextView tvEntityType;

  @NonNull
  public final TextView tvFatherName;

  @NonNull
  public final TextView tvFatherNameVal;

  @NonNull
  public final TextView tvImageType;

  @NonNull
  public final TextView tvMobileOtpNotReceived;

  @NonNull
  public final TextView tvMobileOtpResend;

  @NonNull
  public final TextView tvMobileVerification;

  @NonNull
  public final TextView tvMobileVerified;

  @NonNull
  public final TextView tvOnboardingProcess;

  @NonNull
  public final TextView tvOnboardingType;

  @NonNull
  public final TextView tvPanCardNumber;

  @NonNull
  public final TextView tvPanCardNumberVal;

  @NonNull
  public final TextView tvPanCardPhoto;

  @NonNull
  public final TextView tvPanVerification;

  @NonNull
  public final TextView tvVerifiedName;

  @NonNull
  public final TextView tvVerifiedNameVal;

  /**
   * Private, so bind is the only way to build an instance, and every argument has already been
   * checked against null. Arguments arrive in the same order as the fields. Many parameters share
   * a type, so keep this list, the field list and the call in bind in the same order.
   */
  private FragmentVerificationStartBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnBackUpload, @NonNull AppCompatButton btnFrontUpload,
      @NonNull AppCompatButton btnMobileEmailSendOtp, @NonNull AppCompatButton btnOneNext,
      @NonNull AppCompatButton btnPancardConfirm, @NonNull AppCompatButton btnPancardUpload,
      @NonNull AppCompatButton btnSubmitAddress, @NonNull AppCompatButton btnSubmitBasicDetails,
      @NonNull AppCompatButton btnVerifyEmailOtp, @NonNull AppCompatButton btnVerifyMobileOtp,
      @NonNull TextInputLayout documentNo, @NonNull TextInputEditText edtDistMobileNo,
      @NonNull TextInputEditText edtDocIdNo, @NonNull TextInputEditText edtEmail,
      @NonNull TextInputEditText edtEmailOtp, @NonNull TextInputEditText edtMobileNo,
      @NonNull TextInputEditText edtMobileOtp, @NonNull ImageView ivBackImage,
      @NonNull ImageView ivEmailEdit, @NonNull ImageView ivFrontImage, @NonNull ImageView ivPanImage,
      @NonNull LinearLayout llAddressVerification, @NonNull LinearLayout llBasicInfo,
      @NonNull LinearLayout llDob, @NonNull LinearLayout llFatherName,
      @NonNull LinearLayout llPanCardNumber, @NonNull RelativeLayout llPanDetails,
      @NonNull LinearLayout llPanVerification, @NonNull LinearLayout llVerifiedName,
      @NonNull ProgressShowBinding pb, @NonNull RadioButton rbAadhar, @NonNull RadioButton rbAgent,
      @NonNull RadioButton rbBpclDistributor, @NonNull RadioButton rbDistributor,
      @NonNull RadioButton rbDrivingLicence, @NonNull RadioButton rbElectricityBill,
      @NonNull RadioButton rbFrontBackImg, @NonNull RadioButton rbGstCertificate,
      @NonNull RadioButton rbInperson, @NonNull RadioButton rbManual, @NonNull RadioButton rbOnline,
      @NonNull RadioButton rbPartnershipLlp, @NonNull RadioButton rbPassport,
      @NonNull RadioButton rbPvtLtdCompany, @NonNull RadioButton rbRemote,
      @NonNull RadioButton rbSingleImg, @NonNull RadioButton rbSolePropIndividual,
      @NonNull RadioButton rbSubDistributor, @NonNull RadioButton rbSuperDistributor,
      @NonNull RadioButton rbVoterId, @NonNull RadioGroup rgAddType,
      @NonNull RadioGroup rgAddVerificationType, @NonNull RadioGroup rgEntityType,
      @NonNull RadioGroup rgImageType, @NonNull RadioGroup rgOnboardingType,
      @NonNull RadioGroup rgProcessType, @NonNull RelativeLayout rilEmailVerify,
      @NonNull RelativeLayout rilMobileVerify, @NonNull TextInputLayout tilDistributorMobileNo,
      @NonNull TextInputLayout tilEmail, @NonNull TextInputLayout tilEmailOtp,
      @NonNull TextInputLayout tilMobileNo, @NonNull TextInputLayout tilMobileOtp,
      @NonNull TextView tvAddType, @NonNull TextView tvAddVerificationType,
      @NonNull TextView tvDistMobNum, @NonNull TextView tvDob, @NonNull TextView tvDobVal,
      @NonNull TextView tvEmailOtpNotReceived, @NonNull TextView tvEmailOtpResend,
      @NonNull TextView tvEmailVerified, @NonNull TextView tvEntityType,
      @NonNull TextView tvFatherName, @NonNull TextView tvFatherNameVal,
      @NonNull TextView tvImageType, @NonNull TextView tvMobileOtpNotReceived,
      @NonNull TextView tvMobileOtpResend, @NonNull TextView tvMobileVerification,
      @NonNull TextView tvMobileVerified, @NonNull TextView tvOnboardingProcess,
      @NonNull TextView tvOnboardingType, @NonNull TextView tvPanCardNumber,
      @NonNull TextView tvPanCardNumberVal, @NonNull TextView tvPanCardPhoto,
      @NonNull TextView tvPanVerification, @NonNull TextView tvVerifiedName,
      @NonNull TextView tvVerifiedNameVal) {
    // Each field stores the same view object that sits in the inflated hierarchy, not a copy.
    // Changes made through a field show on screen directly.
    this.rootView = rootView;
    this.btnBackUpload = btnBackUpload;
    this.btnFrontUpload = btnFrontUpload;
    this.btnMobileEmailSendOtp = btnMobileEmailSendOtp;
    this.btnOneNext = btnOneNext;
    this.btnPancardConfirm = btnPancardConfirm;
    this.btnPancardUpload = btnPancardUpload;
    this.btnSubmitAddress = btnSubmitAddress;
    this.btnSubmitBasicDetails = btnSubmitBasicDetails;
    this.btnVerifyEmailOtp = btnVerifyEmailOtp;
    this.btnVerifyMobileOtp = btnVerifyMobileOtp;
    this.documentNo = documentNo;
    this.edtDistMobileNo = edtDistMobileNo;
    this.edtDocIdNo = edtDocIdNo;
    this.edtEmail = edtEmail;
    this.edtEmailOtp = edtEmailOtp;
    this.edtMobileNo = edtMobileNo;
    this.edtMobileOtp = edtMobileOtp;
    this.ivBackImage = ivBackImage;
    this.ivEmailEdit = ivEmailEdit;
    this.ivFrontImage = ivFrontImage;
    this.ivPanImage = ivPanImage;
    this.llAddressVerification = llAddressVerification;
    this.llBasicInfo = llBasicInfo;
    this.llDob = llDob;
    this.llFatherName = llFatherName;
    this.llPanCardNumber = llPanCardNumber;
    this.llPanDetails = llPanDetails;
    this.llPanVerification = llPanVerification;
    this.llVerifiedName = llVerifiedName;
    // Stores the nested ProgressShowBinding built in bind, not the raw pb view.
    this.pb = pb;
    this.rbAadhar = rbAadhar;
    this.rbAgent = rbAgent;
    this.rbBpclDistributor = rbBpclDistributor;
    this.rbDistributor = rbDistributor;
    this.rbDrivingLicence = rbDrivingLicence;
    this.rbElectricityBill = rbElectricityBill;
    this.rbFrontBackImg = rbFrontBackImg;
    this.rbGstCertificate = rbGstCertificate;
    this.rbInperson = rbInperson;
    this.rbManual = rbManual;
    this.rbOnline = rbOnline;
    this.rbPartnershipLlp = rbPartnershipLlp;
    this.rbPassport = rbPassport;
    this.rbPvtLtdCompany = rbPvtLtdCompany;
    this.rbRemote = rbRemote;
    this.rbSingleImg = rbSingleImg;
    this.rbSolePropIndividual = rbSolePropIndividual;
    this.rbSubDistributor = rbSubDistributor;
    this.rbSuperDistributor = rbSuperDistributor;
    this.rbVoterId = rbVoterId;
    this.rgAddType = rgAddType;
    this.rgAddVerificationType = rgAddVerificationType;
    this.rgEntityType = rgEntityType;
    this.rgImageType = rgImageType;
    this.rgOnboardingType = rgOnboardingType;
    this.rgProcessType = rgProcessType;
    this.rilEmailVerify = rilEmailVerify;
    this.rilMobileVerify = rilMobileVerify;
    this.tilDistributorMobileNo = tilDistributorMobileNo;
    this.tilEmail = tilEmail;
    this.tilEmailOtp = tilEmailOtp;
    this.tilMobileNo = tilMobileNo;
    this.tilMobileOtp = tilMobileOtp;
    this.tvAddType = tvAddType;
    this.tvAddVerificationType = tvAddVerificationType;
    this.tvDistMobNum = tvDistMobNum;
    this.tvDob = tvDob;
    this.tvDobVal = tvDobVal;
    this.tvEmailOtpNotReceived = tvEmailOtpNotReceived;
    this.tvEmailOtpResend = tvEmailOtpResend;
    this.tvEmailVerified = tvEmailVerified;
    this.tvEntityType = tvEntityType;
    this.tvFatherName = tvFatherName;
    this.tvFatherNameVal = tvFatherNameVal;
    this.tvImageType = tvImageType;
    this.tvMobileOtpNotReceived = tvMobileOtpNotReceived;
    this.tvMobileOtpResend = tvMobileOtpResend;
    this.tvMobileVerification = tvMobileVerification;
    this.tvMobileVerified = tvMobileVerified;
    this.tvOnboardingProcess = tvOnboardingProcess;
    this.tvOnboardingType = tvOnboardingType;
    this.tvPanCardNumber = tvPanCardNumber;
    this.tvPanCardNumberVal = tvPanCardNumberVal;
    this.tvPanCardPhoto = tvPanCardPhoto;
    this.tvPanVerification = tvPanVerification;
    this.tvVerifiedName = tvVerifiedName;
    this.tvVerifiedNameVal = tvVerifiedNameVal;
  }

  /**
   * The return type narrows ViewBinding's View to RelativeLayout, so callers get the concrete root
   * without casting. It returns the same object that bind received.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false. With no parent, LayoutInflater cannot build LayoutParams for
   * the root, so the root's layout_ attributes are dropped until the view is later added to some
   * container.
   */
  @NonNull
  public static FragmentVerificationStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because parent.addView is
   * called on it directly. When it is false, parent may be null and is used only during inflation.
   */
  @NonNull
  public static FragmentVerificationStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, even when the caller asked to attach. This makes
    // inflate return the layout's own root rather than the parent, which is the view bind needs.
    // The parent still supplies LayoutParams for that root.
    View root = inflater.inflate(R.layout.fragment_verification_start, parent, false);
    // Attaching happens here, after inflation and before bind. If bind then throws for a missing
    // view, the root stays attached to parent, because the add is not undone.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind searches only below root, so it works the same whether or not root was just added to
    // parent.
    return bind(root);
  }

  /**
   * Precondition: rootView must be the top view of fragment_verification_start, or a view with the
   * same ids and a RelativeLayout at the top. The lookups search its descendants. The cast to
   * RelativeLayout happens only after every lookup succeeds.
   */
  @NonNull
  public static FragmentVerificationStartBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // A labelled block. Any break missingId jumps past the block's end and skips the return at its
    // bottom, so falling through to the exception code always means some lookup returned null.
    missingId: {
      id = R.id.btn_back_upload;
      // ViewBindings.findChildViewById searches rootView's descendants for the id and returns null
      // when none has it. Its generic result is cast to the assignment's type, so a view of the
      // wrong type gives ClassCastException here, not a null.
      AppCompatButton btnBackUpload = ViewBindings.findChildViewById(rootView, id);
      if (btnBackUpload == null) {
        break missingId;
      }

      // Lookups run in a fixed order and stop at the first null. For example, if both
      // btn_front_upload and tv_dob were missing, only btn_front_upload would be reported: the
      // break leaves the block before tv_dob is ever checked.
      id = R.id.btn_front_upload;
      AppCompatButton btnFrontUpload = ViewBindings.findChildViewById(rootView, id);
      if (btnFrontUpload == null) {
        break missingId;
      }

      id = R.id.btn_mobile_email_send_otp;
      AppCompatButton btnMobileEmailSendOtp = ViewBindings.findChildViewById(rootView, id);
      if (btnMobileEmailSendOtp == null) {
        break missingId;
      }

      id = R.id.btn_one_next;
      AppCompatButton btnOneNext = ViewBindings.findChildViewById(rootView, id);
      if (btnOneNext == null) {
        break missingId;
      }

      id = R.id.btn_pancard_confirm;
      AppCompatButton btnPancardConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnPancardConfirm == null) {
        break missingId;
      }

      id = R.id.btn_pancard_upload;
      AppCompatButton btnPancardUpload = ViewBindings.findChildViewById(rootView, id);
      if (btnPancardUpload == null) {
        break missingId;
      }

      id = R.id.btn_submit_address;
      AppCompatButton btnSubmitAddress = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitAddress == null) {
        break missingId;
      }

      id = R.id.btn_submit_basic_details;
      AppCompatButton btnSubmitBasicDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitBasicDetails == null) {
        break missingId;
      }

      id = R.id.btn_verify_email_otp;
      AppCompatButton btnVerifyEmailOtp = ViewBindings.findChildViewById(rootView, id);
      if (btnVerifyEmailOtp == null) {
        break missingId;
      }

      id = R.id.btn_verify_mobile_otp;
      AppCompatButton btnVerifyMobileOtp = ViewBindings.findChildViewById(rootView, id);
      if (btnVerifyMobileOtp == null) {
        break missingId;
      }

      // Looked up as TextInputLayout to match the field type, so the element with this id in the
      // layout must be a TextInputLayout or a subclass of it.
      id = R.id.document_no;
      TextInputLayout documentNo = ViewBindings.findChildViewById(rootView, id);
      if (documentNo == null) {
        break missingId;
      }

      id = R.id.edt_dist_mobile_no;
      TextInputEditText edtDistMobileNo = ViewBindings.findChildViewById(rootView, id);
      if (edtDistMobileNo == null) {
        break missingId;
      }

      id = R.id.edt_doc_id_no;
      TextInputEditText edtDocIdNo = ViewBindings.findChildViewById(rootView, id);
      if (edtDocIdNo == null) {
        break missingId;
      }

      id = R.id.edt_email;
      TextInputEditText edtEmail = ViewBindings.findChildViewById(rootView, id);
      if (edtEmail == null) {
        break missingId;
      }

      id = R.id.edt_email_otp;
      TextInputEditText edtEmailOtp = ViewBindings.findChildViewById(rootView, id);
      if (edtEmailOtp == null) {
        break missingId;
      }

      id = R.id.edt_mobile_no;
      TextInputEditText edtMobileNo = ViewBindings.findChildViewById(rootView, id);
      if (edtMobileNo == null) {
        break missingId;
      }

      id = R.id.edt_mobile_otp;
      TextInputEditText edtMobileOtp = ViewBindings.findChildViewById(rootView, id);
      if (edtMobileOtp == null) {
        break missingId;
      }

      id = R.id.iv_back_image;
      ImageView ivBackImage = ViewBindings.findChildViewById(rootView, id);
      if (ivBackImage == null) {
        break missingId;
      }

      id = R.id.iv_email_edit;
      ImageView ivEmailEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEmailEdit == null) {
        break missingId;
      }

      id = R.id.iv_front_image;
      ImageView ivFrontImage = ViewBindings.findChildViewById(rootView, id);
      if (ivFrontImage == null) {
        break missingId;
      }

      id = R.id.iv_pan_image;
      ImageView ivPanImage = ViewBindings.findChildViewById(rootView, id);
      if (ivPanImage == null) {
        break missingId;
      }

      id = R.id.ll_address_verification;
      LinearLayout llAddressVerification = ViewBindings.findChildViewById(rootView, id);
      if (llAddressVerification == null) {
        break missingId;
      }

      id = R.id.ll_basic_info;
      LinearLayout llBasicInfo = ViewBindings.findChildViewById(rootView, id);
      if (llBasicInfo == null) {
        break missingId;
      }

      id = R.id.ll_dob;
      LinearLayout llDob = ViewBindings.findChildViewById(rootView, id);
      if (llDob == null) {
        break missingId;
      }

      id = R.id.ll_father_name;
      LinearLayout llFatherName = ViewBindings.findChildViewById(rootView, id);
      if (llFatherName == null) {
        break missingId;
      }

      id = R.id.ll_pan_card_number;
      LinearLayout llPanCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (llPanCardNumber == null) {
        break missingId;
      }

      // The id has an ll prefix, but the target type is RelativeLayout. A LinearLayout carrying
      // this id would fail the cast here.
      id = R.id.ll_pan_details;
      RelativeLayout llPanDetails = ViewBindings.findChildViewById(rootView, id);
      if (llPanDetails == null) {
        break missingId;
      }

      id = R.id.ll_pan_verification;
      LinearLayout llPanVerification = ViewBindings.findChildViewById(rootView, id);
      if (llPanVerification == null) {
        break missingId;
      }

      id = R.id.ll_verified_name;
      LinearLayout llVerifiedName = ViewBindings.findChildViewById(rootView, id);
      if (llVerifiedName == null) {
        break missingId;
      }

      // Fetched as a plain View, not a typed widget, because it is only passed on to the nested
      // binding below. The null check still applies, so a missing pb id is reported like any
      // other.
      id = R.id.pb;
      View pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }
      // ProgressShowBinding.bind runs here, in the middle of the sequence. Anything it does with
      // pb's children, including throwing, happens before the radio button lookups that follow.
      // The local binding, not the raw view, is what reaches the constructor.
      ProgressShowBinding binding_pb = ProgressShowBinding.bind(pb);

      // From here, each radio button is looked up on its own by id, regardless of which RadioGroup
      // contains it in the layout. Moving a button between groups does not affect binding.
      id = R.id.rb_aadhar;
      RadioButton rbAadhar = ViewBindings.findChildViewById(rootView, id);
      if (rbAadhar == null) {
        break missingId;
      }

      id = R.id.rb_agent;
      RadioButton rbAgent = ViewBindings.findChildViewById(rootView, id);
      if (rbAgent == null) {
        break missingId;
      }

      id = R.id.rb_bpcl_distributor;
      RadioButton rbBpclDistributor = ViewBindings.findChildViewById(rootView, id);
      if (rbBpclDistributor == null) {
        break missingId;
      }

      id = R.id.rb_distributor;
      RadioButton rbDistributor = ViewBindings.findChildViewById(rootView, id);
      if (rbDistributor == null) {
        break missingId;
      }

      id = R.id.rb_driving_licence;
      RadioButton rbDrivingLicence = ViewBindings.findChildViewById(rootView, id);
      if (rbDrivingLicence == null) {
        break missingId;
      }

      id = R.id.rb_electricity_bill;
      RadioButton rbElectricityBill = ViewBindings.findChildViewById(rootView, id);
      if (rbElectricityBill == null) {
        break missingId;
      }

      id = R.id.rb_front_back_img;
      RadioButton rbFrontBackImg = ViewBindings.findChildViewById(rootView, id);
      if (rbFrontBackImg == null) {
        break missingId;
      }

      id = R.id.rb_gst_certificate;
      RadioButton rbGstCertificate = ViewBindings.findChildViewById(rootView, id);
      if (rbGstCertificate == null) {
        break missingId;
      }

      id = R.id.rb_inperson;
      RadioButton rbInperson = ViewBindings.findChildViewById(rootView, id);
      if (rbInperson == null) {
        break missingId;
      }

      id = R.id.rb_manual;
      RadioButton rbManual = ViewBindings.findChildViewById(rootView, id);
      if (rbManual == null) {
        break missingId;
      }

      id = R.id.rb_online;
      RadioButton rbOnline = ViewBindings.findChildViewById(rootView, id);
      if (rbOnline == null) {
        break missingId;
      }

      id = R.id.rb_partnership_llp;
      RadioButton rbPartnershipLlp = ViewBindings.findChildViewById(rootView, id);
      if (rbPartnershipLlp == null) {
        break missingId;
      }

      id = R.id.rb_passport;
      RadioButton rbPassport = ViewBindings.findChildViewById(rootView, id);
      if (rbPassport == null) {
        break missingId;
      }

      id = R.id.rb_pvt_ltd_company;
      RadioButton rbPvtLtdCompany = ViewBindings.findChildViewById(rootView, id);
      if (rbPvtLtdCompany == null) {
        break missingId;
      }

      id = R.id.rb_remote;
      RadioButton rbRemote = ViewBindings.findChildViewById(rootView, id);
      if (rbRemote == null) {
        break missingId;
      }

      id = R.id.rb_single_img;
      RadioButton rbSingleImg = ViewBindings.findChildViewById(rootView, id);
      if (rbSingleImg == null) {
        break missingId;
      }

      id = R.id.rb_sole_prop_individual;
      RadioButton rbSolePropIndividual = ViewBindings.findChildViewById(rootView, id);
      if (rbSolePropIndividual == null) {
        break missingId;
      }

      id = R.id.rb_sub_distributor;
      RadioButton rbSubDistributor = ViewBindings.findChildViewById(rootView, id);
      if (rbSubDistributor == null) {
        break missingId;
      }

      id = R.id.rb_super_distributor;
      RadioButton rbSuperDistributor = ViewBindings.findChildViewById(rootView, id);
      if (rbSuperDistributor == null) {
        break missingId;
      }

      id = R.id.rb_voter_id;
      RadioButton rbVoterId = ViewBindings.findChildViewById(rootView, id);
      if (rbVoterId == null) {
        break missingId;
      }

      // Each RadioGroup is looked up after all the radio buttons. This order only matters for
      // which missing id gets reported first.
      id = R.id.rg_add_type;
      RadioGroup rgAddType = ViewBindings.findChildViewById(rootView, id);
      if (rgAddType == null) {
        break missingId;
      }

      id = R.id.rg_add_verification_type;
      RadioGroup rgAddVerificationType = ViewBindings.findChildViewById(rootView, id);
      if (rgAddVerificationType == null) {
        break missingId;
      }

      id = R.id.rg_entity_type;
      RadioGroup rgEntityType = ViewBindings.findChildViewById(rootView, id);
      if (rgEntityType == null) {
        break missingId;
      }

      id = R.id.rg_image_type;
      RadioGroup rgImageType = ViewBindings.findChildViewById(rootView, id);
      if (rgImageType == null) {
        break missingId;
      }

      id = R.id.rg_onboarding_type;
      RadioGroup rgOnboardingType = ViewBindings.findChildViewById(rootView, id);
      if (rgOnboardingType == null) {
        break missingId;
      }

      id = R.id.rg_process_type;
      RadioGroup rgProcessType = ViewBindings.findChildViewById(rootView, id);
      if (rgProcessType == null) {
        break missingId;
      }

      // These containers are located by id only. Their children were already found above, by
      // searching from rootView rather than from inside these containers.
      id = R.id.ril_email_verify;
      RelativeLayout rilEmailVerify = ViewBindings.findChildViewById(rootView, id);
      if (rilEmailVerify == null) {
        break missingId;
      }

      id = R.id.ril_mobile_verify;
      RelativeLayout rilMobileVerify = ViewBindings.findChildViewById(rootView, id);
      if (rilMobileVerify == null) {
        break missingId;
      }

      // The til-prefixed wrappers are found separately from the edt-prefixed inputs that sit
      // inside them. A layout that kept the input but removed its wrapper id would fail at this
      // point.
      id = R.id.til_distributor_mobile_no;
      TextInputLayout tilDistributorMobileNo = ViewBindings.findChildViewById(rootView, id);
      if (tilDistributorMobileNo == null) {
        break missingId;
      }

      id = R.id.til_email;
      TextInputLayout tilEmail = ViewBindings.findChildViewById(rootView, id);
      if (tilEmail == null) {
        break missingId;
      }

      id = R.id.til_email_otp;
      TextInputLayout tilEmailOtp = ViewBindings.findChildViewById(rootView, id);
      if (tilEmailOtp == null) {
        break missingId;
      }

      id = R.id.til_mobile_no;
      TextInputLayout tilMobileNo = ViewBindings.findChildViewById(rootView, id);
      if (tilMobileNo == null) {
        break missingId;
      }

      id = R.id.til_mobile_otp;
      TextInputLayout tilMobileOtp = ViewBindings.findChildViewById(rootView, id);
      if (tilMobileOtp == null) {
        break missingId;
      }

      // The TextView lookups run in alphabetical order of id, like the groups before them. A new
      // required view should get its own id assignment, lookup and null check in this sequence.
      id = R.id.tv_add_type;
      TextView tvAddType = ViewBindings.findChildViewById(rootView, id);
      if (tvAddType == null) {
        break missingId;
      }

      id = R.id.tv_add_verification_type;
      TextView tvAddVerificationType = ViewBindings.findChildViewById(rootView, id);
      if (tvAddVerificationType == null) {
        break missingId;
      }

      id = R.id.tv_dist_mob_num;
      TextView tvDistMobNum = ViewBindings.findChildViewById(rootView, id);
      if (tvDistMobNum == null) {
        break missingId;
      }

      id = R.id.tv_dob;
      TextView tvDob = ViewBindings.findChildViewById(rootView, id);
      if (tvDob == null) {
        break missingId;
      }

      id = R.id.tv_dob_val;
      TextView tvDobVal = ViewBindings.findChildViewById(rootView, id);
      if (tvDobVal == null) {
        break missingId;
      }

      id = R.id.tv_email_otp_not_received;
      TextView tvEmailOtpNotReceived = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailOtpNotReceived == null) {
        break missingId;
      }

      id = R.id.tv_email_otp_resend;
      TextView tvEmailOtpResend = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailOtpResend == null) {
        break missingId;
      }

      id = R.id.tv_email_verified;
      TextView tvEmailVerified = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailVerified == null) {
        break missingId;
      }

      id = R.id.tv_entity_type;
      TextView tvEntityType = ViewBindings.findChildViewById(rootView, id);
      if (tvEntityType == null) {
        break missingId;
      }

      id = R.id.tv_father_name;
      TextView tvFatherName = ViewBindings.findChildViewById(rootView, id);
      if (tvFatherName == null) {
        break missingId;
      }

      id = R.id.tv_father_name_val;
      TextView tvFatherNameVal = ViewBindings.findChildViewById(rootView, id);
      if (tvFatherNameVal == null) {
        break missingId;
      }

      id = R.id.tv_image_type;
      TextView tvImageType = ViewBindings.findChildViewById(rootView, id);
      if (tvImageType == null) {
        break missingId;
      }

      id = R.id.tv_mobile_otp_not_received;
      TextView tvMobileOtpNotReceived = ViewBindings.findChildViewById(rootView, id);
      if (tvMobileOtpNotReceived == null) {
        break missingId;
      }

      id = R.id.tv_mobile_otp_resend;
      TextView tvMobileOtpResend = ViewBindings.findChildViewById(rootView, id);
      if (tvMobileOtpResend == null) {
        break missingId;
      }

      id = R.id.tv_mobile_verification;
      TextView tvMobileVerification = ViewBindings.findChildViewById(rootView, id);
      if (tvMobileVerification == null) {
        break missingId;
      }

      id = R.id.tv_mobile_verified;
      TextView tvMobileVerified = ViewBindings.findChildViewById(rootView, id);
      if (tvMobileVerified == null) {
        break missingId;
      }

      id = R.id.tv_onboarding_process;
      TextView tvOnboardingProcess = ViewBindings.findChildViewById(rootView, id);
      if (tvOnboardingProcess == null) {
        break missingId;
      }

      id = R.id.tv_onboarding_type;
      TextView tvOnboardingType = ViewBindings.findChildViewById(rootView, id);
      if (tvOnboardingType == null) {
        break missingId;
      }

      id = R.id.tv_pan_card_number;
      TextView tvPanCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPanCardNumber == null) {
        break missingId;
      }

      id = R.id.tv_pan_card_number_val;
      TextView tvPanCardNumberVal = ViewBindings.findChildViewById(rootView, id);
      if (tvPanCardNumberVal == null) {
        break missingId;
      }

      id = R.id.tv_pan_card_photo;
      TextView tvPanCardPhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvPanCardPhoto == null) {
        break missingId;
      }

      id = R.id.tv_pan_verification;
      TextView tvPanVerification = ViewBindings.findChildViewById(rootView, id);
      if (tvPanVerification == null) {
        break missingId;
      }

      id = R.id.tv_verified_name;
      TextView tvVerifiedName = ViewBindings.findChildViewById(rootView, id);
      if (tvVerifiedName == null) {
        break missingId;
      }

      // This is the last required lookup. Reaching the line after its null check means every view
      // was found.
      id = R.id.tv_verified_name_val;
      TextView tvVerifiedNameVal = ViewBindings.findChildViewById(rootView, id);
      if (tvVerifiedNameVal == null) {
        break missingId;
      }

      // The RelativeLayout cast comes only now. A root of another type that has all the ids throws
      // ClassCastException here, while a root missing an id throws the NullPointerException below
      // first. Arguments are passed in the constructor's declared order.
      return new FragmentVerificationStartBinding((RelativeLayout) rootView, btnBackUpload,
          btnFrontUpload, btnMobileEmailSendOtp, btnOneNext, btnPancardConfirm, btnPancardUpload,
          btnSubmitAddress, btnSubmitBasicDetails, btnVerifyEmailOtp, btnVerifyMobileOtp,
          documentNo, edtDistMobileNo, edtDocIdNo, edtEmail, edtEmailOtp, edtMobileNo, edtMobileOtp,
          ivBackImage, ivEmailEdit, ivFrontImage, ivPanImage, llAddressVerification, llBasicInfo,
          llDob, llFatherName, llPanCardNumber, llPanDetails, llPanVerification, llVerifiedName,
          binding_pb, rbAadhar, rbAgent, rbBpclDistributor, rbDistributor, rbDrivingLicence,
          rbElectricityBill, rbFrontBackImg, rbGstCertificate, rbInperson, rbManual, rbOnline,
          rbPartnershipLlp, rbPassport, rbPvtLtdCompany, rbRemote, rbSingleImg, rbSolePropIndividual,
          rbSubDistributor, rbSuperDistributor, rbVoterId, rgAddType, rgAddVerificationType,
          rgEntityType, rgImageType, rgOnboardingType, rgProcessType, rilEmailVerify, rilMobileVerify,
          tilDistributorMobileNo, tilEmail, tilEmailOtp, tilMobileNo, tilMobileOtp, tvAddType,
          tvAddVerificationType, tvDistMobNum, tvDob, tvDobVal, tvEmailOtpNotReceived, tvEmailOtpResend,
          tvEmailVerified, tvEntityType, tvFatherName, tvFatherNameVal, tvImageType,
          tvMobileOtpNotReceived, tvMobileOtpResend, tvMobileVerification, tvMobileVerified,
          tvOnboardingProcess, tvOnboardingType, tvPanCardNumber, tvPanCardNumberVal, tvPanCardPhoto,
          tvPanVerification, tvVerifiedName, tvVerifiedNameVal);
    }
    // This turns the numeric id into its full resource name, in "package:type/entry" form. For
    // example, a missing btn_back_upload would be reported as
    // "com.pelmelor.business:id/btn_back_upload".
    String missingId = rootView.getResources().getResourceName(id);
    // This throws NullPointerException even though nothing was dereferenced. Callers can tell this
    // failure from other NullPointerExceptions only by its message, which starts with "Missing
    // required view with ID: " followed by the resolved name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
