/*
 * Binds the layout_yesbank_customer_ekyc view tree into typed public final fields: buttons, text
 * inputs with their TextInputLayout wrappers, gender radio buttons, two spinners, and a nested
 * ProgressShowBinding. inflate builds the tree and hands it to bind. bind resolves each id in a
 * fixed order, wraps the included progress view in its own binding, and either constructs this
 * object or throws an exception naming the first missing id. After construction nothing is
 * reassigned, so each field points at the same view for the life of the binding.
 */
package com.pelmelor.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.google.android.material.textfield.TextInputLayout;
import com.pelmelor.business.R;

/**
 * Created only through bind, because the constructor is private. bind guarantees that every field
 * passed to the constructor is non-null, so callers may use the fields without checks.
 */
public final class LayoutYesbankCustomerEkycBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnCapture;

  @NonNull
  public final MaterialButton btnVerifyMobile;

  @NonNull
  public final CheckBox chckUdai;

  @NonNull
  public final TextView dd;

  @NonNull
  public final EditText edtAadhar;

  @NonNull
  public final EditText edtMob;

  @NonNull
  public final EditText edtName;

  @NonNull
  public final EditText edtPan;

  @NonNull
  public final EditText etDob;

  @NonNull
  public final ImageView imgCross;

  @NonNull
  public final ImageView ivWallet;

  /**
   * Found by its own id inside the tree, unlike the root. This is therefore a different
   * RelativeLayout from the one getRoot returns.
   */
  @NonNull
  public final RelativeLayout lnrTop;

  /**
   * Holds a child binding rather than a View. bind locates the view with id pb and passes it to
   * ProgressShowBinding.bind, and that result is stored here. Views inside the included layout are
   * reached through this object, not through fields of this class.
   */
  @NonNull
  public final ProgressShowBinding pb;

  @NonNull
  public final RadioButton rbFemale;

  @NonNull
  public final RadioButton rbMale;

  @NonNull
  public final RadioButton rbOther;

  @NonNull
  public final RelativeLayout relheadYesbank;

  @NonNull
  public final RadioGroup rgGenderGroup;

  @NonNull
  public final RelativeLayout rlCapture;

  @NonNull
  public final Spinner spnrDevice;

  @NonNull
  public final Spinner spnrFinger;

  @NonNull
  public final TextInputLayout tAadhar;

  @NonNull
  public final TextInputLayout tDOB;

  @NonNull
  public final TextInputLayout tFullName;

  @NonNull
  public final TextInputLayout tPan;

  @NonNull
  public final TextView tvSpnrFingerTitle;

  @NonNull
  public final TextView tvWalletTitle;

  @NonNull
  public final TextInputLayout txtCustomerMob;

  @NonNull
  public final TextView txtTitle;

  /**
   * Arguments are matched by position. Many share a type (eight TextView or TextInputLayout slots,
   * five EditText slots), so swapping two of them in a call still compiles but stores views under
   * the wrong field names.
   */
  private LayoutYesbankCustomerEkycBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnCapture, @NonNull MaterialButton btnVerifyMobile,
      @NonNull CheckBox chckUdai, @NonNull TextView dd, @NonNull EditText edtAadhar,
      @NonNull EditText edtMob, @NonNull EditText edtName, @NonNull EditText edtPan,
      @NonNull EditText etDob, @NonNull ImageView imgCross, @NonNull ImageView ivWallet,
      @NonNull RelativeLayout lnrTop, @NonNull ProgressShowBinding pb,
      @NonNull RadioButton rbFemale, @NonNull RadioButton rbMale, @NonNull RadioButton rbOther,
      @NonNull RelativeLayout relheadYesbank, @NonNull RadioGroup rgGenderGroup,
      @NonNull RelativeLayout rlCapture, @NonNull Spinner spnrDevice, @NonNull Spinner spnrFinger,
      @NonNull TextInputLayout tAadhar, @NonNull TextInputLayout tDOB,
      @NonNull TextInputLayout tFullName, @NonNull TextInputLayout tPan,
      @NonNull TextView tvSpnrFingerTitle, @NonNull TextView tvWalletTitle,
      @NonNull TextInputLayout txtCustomerMob, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnCapture = btnCapture;
    this.btnVerifyMobile = btnVerifyMobile;
    this.chckUdai = chckUdai;
    this.dd = dd;
    this.edtAadhar = edtAadhar;
    this.edtMob = edtMob;
    this.edtName = edtName;
    this.edtPan = edtPan;
    this.etDob = etDob;
    this.imgCross = imgCross;
    this.ivWallet = ivWallet;
    this.lnrTop = lnrTop;
    this.pb = pb;
    this.rbFemale = rbFemale;
    this.rbMale = rbMale;
    this.rbOther = rbOther;
    this.relheadYesbank = relheadYesbank;
    this.rgGenderGroup = rgGenderGroup;
    this.rlCapture = rlCapture;
    this.spnrDevice = spnrDevice;
    this.spnrFinger = spnrFinger;
    this.tAadhar = tAadhar;
    this.tDOB = tDOB;
    this.tFullName = tFullName;
    this.tPan = tPan;
    this.tvSpnrFingerTitle = tvSpnrFingerTitle;
    this.tvWalletTitle = tvWalletTitle;
    this.txtCustomerMob = txtCustomerMob;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and no attachment, so the root gets no container layout params and
   * the caller must add getRoot to a view tree itself.
   */
  @NonNull
  public static LayoutYesbankCustomerEkycBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutYesbankCustomerEkycBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent with false lets the inflater derive layout params without attaching the
    // view. The optional addView below does the attaching, so the root is added at most once. A
    // true flag with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_yesbank_customer_ekyc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutYesbankCustomerEkycBinding bind(@NonNull View rootView) {
    // Always holds the id of the most recent lookup. After a break, it is the id reported in the
    // exception message.
    int id;
    // Lookups run in the order written. Each one assigns id first, then searches inside rootView,
    // and a null result jumps straight past the return. For example, if edt_mob is absent,
    // edt_aadhar and the earlier ids were found, no later id is searched, and the message names
    // edt_mob. A view of the wrong class under a matching id causes a ClassCastException at
    // assignment instead.
    missingId: {
      id = R.id.btn_capture;
      MaterialButton btnCapture = ViewBindings.findChildViewById(rootView, id);
      if (btnCapture == null) {
        break missingId;
      }

      id = R.id.btn_verify_mobile;
      MaterialButton btnVerifyMobile = ViewBindings.findChildViewById(rootView, id);
      if (btnVerifyMobile == null) {
        break missingId;
      }

      id = R.id.chck_udai;
      CheckBox chckUdai = ViewBindings.findChildViewById(rootView, id);
      if (chckUdai == null) {
        break missingId;
      }

      id = R.id.dd;
      TextView dd = ViewBindings.findChildViewById(rootView, id);
      if (dd == null) {
        break missingId;
      }

      id = R.id.edt_aadhar;
      EditText edtAadhar = ViewBindings.findChildViewById(rootView, id);
      if (edtAadhar == null) {
        break missingId;
      }

      id = R.id.edt_mob;
      EditText edtMob = ViewBindings.findChildViewById(rootView, id);
      if (edtMob == null) {
        break missingId;
      }

      id = R.id.edt_name;
      EditText edtName = ViewBindings.findChildViewById(rootView, id);
      if (edtName == null) {
        break missingId;
      }

      id = R.id.edt_pan;
      EditText edtPan = ViewBindings.findChildViewById(rootView, id);
      if (edtPan == null) {
        break missingId;
      }

      id = R.id.et_dob;
      EditText etDob = ViewBindings.findChildViewById(rootView, id);
      if (etDob == null) {
        break missingId;
      }

      id = R.id.img_cross;
      ImageView imgCross = ViewBindings.findChildViewById(rootView, id);
      if (imgCross == null) {
        break missingId;
      }

      id = R.id.iv_wallet;
      ImageView ivWallet = ViewBindings.findChildViewById(rootView, id);
      if (ivWallet == null) {
        break missingId;
      }

      id = R.id.lnr_top;
      RelativeLayout lnrTop = ViewBindings.findChildViewById(rootView, id);
      if (lnrTop == null) {
        break missingId;
      }

      id = R.id.pb;
      // Fetched as a plain View because only its presence is checked here. Its typed children are
      // bound separately on the next step.
      View pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }
      // Runs only after pb was found. Any exception thrown by this call is not caught here and
      // leaves bind directly, so the labeled block's missing-id message is not produced for it.
      ProgressShowBinding binding_pb = ProgressShowBinding.bind(pb);

      id = R.id.rb_female;
      RadioButton rbFemale = ViewBindings.findChildViewById(rootView, id);
      if (rbFemale == null) {
        break missingId;
      }

      id = R.id.rb_male;
      RadioButton rbMale = ViewBindings.findChildViewById(rootView, id);
      if (rbMale == null) {
        break missingId;
      }

      id = R.id.rb_other;
      RadioButton rbOther = ViewBindings.findChildViewById(rootView, id);
      if (rbOther == null) {
        break missingId;
      }

      id = R.id.relhead_yesbank;
      RelativeLayout relheadYesbank = ViewBindings.findChildViewById(rootView, id);
      if (relheadYesbank == null) {
        break missingId;
      }

      id = R.id.rg_gender_group;
      RadioGroup rgGenderGroup = ViewBindings.findChildViewById(rootView, id);
      if (rgGenderGroup == null) {
        break missingId;
      }

      id = R.id.rl_capture;
      RelativeLayout rlCapture = ViewBindings.findChildViewById(rootView, id);
      if (rlCapture == null) {
        break missingId;
      }

      id = R.id.spnr_device;
      Spinner spnrDevice = ViewBindings.findChildViewById(rootView, id);
      if (spnrDevice == null) {
        break missingId;
      }

      id = R.id.spnr_finger;
      Spinner spnrFinger = ViewBindings.findChildViewById(rootView, id);
      if (spnrFinger == null) {
        break missingId;
      }

      id = R.id.t_aadhar;
      TextInputLayout tAadhar = ViewBindings.findChildViewById(rootView, id);
      if (tAadhar == null) {
        break missingId;
      }

      id = R.id.t_DOB;
      TextInputLayout tDOB = ViewBindings.findChildViewById(rootView, id);
      if (tDOB == null) {
        break missingId;
      }

      id = R.id.t_full_name;
      TextInputLayout tFullName = ViewBindings.findChildViewById(rootView, id);
      if (tFullName == null) {
        break missingId;
      }

      id = R.id.t_pan;
      TextInputLayout tPan = ViewBindings.findChildViewById(rootView, id);
      if (tPan == null) {
        break missingId;
      }

      id = R.id.tv_spnr_finger_title;
      TextView tvSpnrFingerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSpnrFingerTitle == null) {
        break missingId;
      }

      id = R.id.tv_wallet_title;
      TextView tvWalletTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletTitle == null) {
        break missingId;
      }

      id = R.id.txt_customer_mob;
      TextInputLayout txtCustomerMob = ViewBindings.findChildViewById(rootView, id);
      if (txtCustomerMob == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup has succeeded. A root that is not a
      // RelativeLayout therefore passes all the id checks and then fails with ClassCastException
      // at this point.
      return new LayoutYesbankCustomerEkycBinding((RelativeLayout) rootView, btnCapture,
          btnVerifyMobile, chckUdai, dd, edtAadhar, edtMob, edtName, edtPan, etDob, imgCross,
          ivWallet, lnrTop, binding_pb, rbFemale, rbMale, rbOther, relheadYesbank, rgGenderGroup,
          rlCapture, spnrDevice, spnrFinger, tAadhar, tDOB, tFullName, tPan, tvSpnrFingerTitle,
          tvWalletTitle, txtCustomerMob, txtTitle);
    }
    // Reached only through a break. The numeric id is turned into its full resource name for the
    // message, and the NullPointerException propagates to whoever called inflate or bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
