/*
 * Binds the views of the sender_registration layout to typed final fields for the screen's code to
 * use directly. Instances come from inflate, which builds the tree and then calls bind, or from
 * bind on an existing tree. bind resolves each required child in a fixed order, stops at the first
 * id with no view, and throws a NullPointerException naming it. When every lookup succeeds, it
 * hands the views to the private constructor. Text fields appear twice, once as a TextInputLayout
 * and once as an EditText, and each is looked up separately by its own id. The view with id pb is
 * kept as a nested ProgressShowBinding.
 */
package com.pelmelor.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.pelmelor.business.CustomViews.FontAwesome;
import com.pelmelor.business.R;

/**
 * Each field is final and assigned once, so a binding never points at views from a different
 * inflation.
 */
public final class SenderRegistrationBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to RelativeLayout and exposed only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnGo;

  @NonNull
  public final MaterialButton btnRegister;

  @NonNull
  public final MaterialButton btnUpdateSenderName;

  @NonNull
  public final EditText edtAadharMask;

  @NonNull
  public final EditText edtAadharPpi;

  @NonNull
  public final EditText edtMob;

  @NonNull
  public final EditText edtName;

  @NonNull
  public final EditText edtPinc;

  @NonNull
  public final FontAwesome img;

  @NonNull
  public final FontAwesome img1;

  @NonNull
  public final ImageView img2;

  @NonNull
  public final ImageView imgCross;

  @NonNull
  public final LinearLayout llUpdateSenderName;

  @NonNull
  public final LinearLayout lnrAadharInfoPpi;

  @NonNull
  public final LinearLayout lnrInfo;

  @NonNull
  public final RelativeLayout lnrTop;

  @NonNull
  public final LinearLayout lnrUserDetails;

  /**
   * Nested binding built by ProgressShowBinding.bind from the view with id pb, not the raw view.
   */
  @NonNull
  public final ProgressShowBinding pb;

  @NonNull
  public final RadioButton rdbtnImps;

  @NonNull
  public final RadioButton rdbtnNeft;

  @NonNull
  public final TextInputLayout tAadharMask;

  @NonNull
  public final TextInputLayout tAadharPpi;

  @NonNull
  public final TextInputLayout tmob;

  @NonNull
  public final TextInputLayout tname;

  @NonNull
  public final TextInputLayout tpin;

  @NonNull
  public final FontAwesome txtNotiMsg;

  /**
   * Private; bind is the only caller, and it passes views it has already checked for null.
   */
  private SenderRegistrationBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnGo, @NonNull MaterialButton btnRegister,
      @NonNull MaterialButton btnUpdateSenderName, @NonNull EditText edtAadharMask,
      @NonNull EditText edtAadharPpi, @NonNull EditText edtMob, @NonNull EditText edtName,
      @NonNull EditText edtPinc, @NonNull FontAwesome img, @NonNull FontAwesome img1,
      @NonNull ImageView img2, @NonNull ImageView imgCross,
      @NonNull LinearLayout llUpdateSenderName, @NonNull LinearLayout lnrAadharInfoPpi,
      @NonNull LinearLayout lnrInfo, @NonNull RelativeLayout lnrTop,
      @NonNull LinearLayout lnrUserDetails, @NonNull ProgressShowBinding pb,
      @NonNull RadioButton rdbtnImps, @NonNull RadioButton rdbtnNeft,
      @NonNull TextInputLayout tAadharMask, @NonNull TextInputLayout tAadharPpi,
      @NonNull TextInputLayout tmob, @NonNull TextInputLayout tname, @NonNull TextInputLayout tpin,
      @NonNull FontAwesome txtNotiMsg) {
    this.rootView = rootView;
    this.btnGo = btnGo;
    this.btnRegister = btnRegister;
    this.btnUpdateSenderName = btnUpdateSenderName;
    this.edtAadharMask = edtAadharMask;
    this.edtAadharPpi = edtAadharPpi;
    this.edtMob = edtMob;
    this.edtName = edtName;
    this.edtPinc = edtPinc;
    this.img = img;
    this.img1 = img1;
    this.img2 = img2;
    this.imgCross = imgCross;
    this.llUpdateSenderName = llUpdateSenderName;
    this.lnrAadharInfoPpi = lnrAadharInfoPpi;
    this.lnrInfo = lnrInfo;
    this.lnrTop = lnrTop;
    this.lnrUserDetails = lnrUserDetails;
    this.pb = pb;
    this.rdbtnImps = rdbtnImps;
    this.rdbtnNeft = rdbtnNeft;
    this.tAadharMask = tAadharMask;
    this.tAadharPpi = tAadharPpi;
    this.tmob = tmob;
    this.tname = tname;
    this.tpin = tpin;
    this.txtNotiMsg = txtNotiMsg;
  }

  /**
   * Gives the top-level RelativeLayout of the bound tree, the view to place in a window or
   * container.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflating with no parent and no attach, so the root's layout params are not
   * resolved against any container.
   */
  @NonNull
  public static SenderRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SenderRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the view is added at most once, by the explicit
    // addView below.
    View root = inflater.inflate(R.layout.sender_registration, parent, false);
    // attachToParent true with a null parent fails at addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SenderRegistrationBinding bind(@NonNull View rootView) {
    // Outlives the labeled block so the error path after it can report which lookup failed.
    int id;
    // Any null lookup breaks out at once, so later ids are never searched and no binding is built;
    // the only exits are the return at the end and these breaks.
    missingId: {
      id = R.id.btn_go;
      MaterialButton btnGo = ViewBindings.findChildViewById(rootView, id);
      if (btnGo == null) {
        break missingId;
      }

      id = R.id.btn_register;
      MaterialButton btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.btn_update_sender_name;
      MaterialButton btnUpdateSenderName = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdateSenderName == null) {
        break missingId;
      }

      id = R.id.edt_aadhar_mask;
      EditText edtAadharMask = ViewBindings.findChildViewById(rootView, id);
      if (edtAadharMask == null) {
        break missingId;
      }

      id = R.id.edt_aadhar_ppi;
      EditText edtAadharPpi = ViewBindings.findChildViewById(rootView, id);
      if (edtAadharPpi == null) {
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

      id = R.id.edt_pinc;
      EditText edtPinc = ViewBindings.findChildViewById(rootView, id);
      if (edtPinc == null) {
        break missingId;
      }

      // findChildViewById is generic, so the type comes from this assignment; a view of another
      // class under this id throws ClassCastException here instead of returning null.
      id = R.id.img;
      FontAwesome img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.img1;
      FontAwesome img1 = ViewBindings.findChildViewById(rootView, id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.img2;
      ImageView img2 = ViewBindings.findChildViewById(rootView, id);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.img_cross;
      ImageView imgCross = ViewBindings.findChildViewById(rootView, id);
      if (imgCross == null) {
        break missingId;
      }

      id = R.id.ll_update_sender_name;
      LinearLayout llUpdateSenderName = ViewBindings.findChildViewById(rootView, id);
      if (llUpdateSenderName == null) {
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
      // Done before rdbtn_imps and the later lookups, so an error raised inside this nested bind
      // takes precedence over any id missing after it.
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

      // The TextInputLayout and the EditText it surrounds are separate lookups, so the layout must
      // give both views their own ids.
      id = R.id.t_aadhar_mask;
      TextInputLayout tAadharMask = ViewBindings.findChildViewById(rootView, id);
      if (tAadharMask == null) {
        break missingId;
      }

      id = R.id.t_aadhar_ppi;
      TextInputLayout tAadharPpi = ViewBindings.findChildViewById(rootView, id);
      if (tAadharPpi == null) {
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

      id = R.id.txt_noti_msg;
      FontAwesome txtNotiMsg = ViewBindings.findChildViewById(rootView, id);
      if (txtNotiMsg == null) {
        break missingId;
      }

      // Requires the tree's root to be a RelativeLayout; any other root type throws
      // ClassCastException after all child lookups have succeeded.
      return new SenderRegistrationBinding((RelativeLayout) rootView, btnGo, btnRegister,
          btnUpdateSenderName, edtAadharMask, edtAadharPpi, edtMob, edtName, edtPinc, img, img1,
          img2, imgCross, llUpdateSenderName, lnrAadharInfoPpi, lnrInfo, lnrTop, lnrUserDetails,
          binding_pb, rdbtnImps, rdbtnNeft, tAadharMask, tAadharPpi, tmob, tname, tpin,
          txtNotiMsg);
    }
    // Converts the failed id into its resource name for the message; getResourceName throws if the
    // id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a tree lacking btn_go fails the first check, and the message ends with that
    // id's resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
