/*
 * Gives typed access to the frag_ekyc layout, whose root is a RelativeLayout, including two
 * included parts that get their own ProgressShowBinding and LayoutBiometricBinding objects.
 * inflate creates the tree and passes its root to bind, which checks each id in turn and builds
 * the nested bindings from the views it finds. Only then does it construct the instance. The first
 * missing id ends bind with a NullPointerException carrying that resource's name, and a nested
 * bind can stop the process in its own way for its own children.
 */
package com.pelmelor.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public final class FragEkycBinding implements ViewBinding {
  /**
   * The private root is reached through getRoot, which is how a caller such as a fragment obtains
   * the view to display.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnRegister;

  @NonNull
  public final MaterialButton btnResend;

  @NonNull
  public final MaterialButton btnVerify;

  @NonNull
  public final CheckBox chckUdai;

  @NonNull
  public final TextInputEditText edtAadhar;

  @NonNull
  public final TextInputEditText edtDevSerial;

  @NonNull
  public final TextInputEditText edtOtp;

  @NonNull
  public final HorizontalScrollView hsc;

  @NonNull
  public final ImageView imgCross;

  @NonNull
  public final LinearLayout lnr1;

  @NonNull
  public final LinearLayout lnr2;

  @NonNull
  public final LinearLayout lnr3;

  /**
   * Holds a ProgressShowBinding rather than a plain view; bind creates it from the view found
   * under id pb.
   */
  @NonNull
  public final ProgressShowBinding pb;

  @NonNull
  public final TextInputLayout rel2;

  @NonNull
  public final TextInputLayout rel4;

  @NonNull
  public final RelativeLayout relTop;

  @NonNull
  public final TextInputLayout totp;

  @NonNull
  public final TextView tvSelectedDeviceName;

  @NonNull
  public final TextView txtTitle;

  /**
   * Like the field above, this holds a nested LayoutBiometricBinding that bind creates from the
   * view found under id v_bio.
   */
  @NonNull
  public final LayoutBiometricBinding vBio;

  /**
   * Private, so bind is the only caller; by the time it runs, every view lookup has succeeded and
   * both nested bindings have been built.
   */
  private FragEkycBinding(@NonNull RelativeLayout rootView, @NonNull MaterialButton btnRegister,
      @NonNull MaterialButton btnResend, @NonNull MaterialButton btnVerify,
      @NonNull CheckBox chckUdai, @NonNull TextInputEditText edtAadhar,
      @NonNull TextInputEditText edtDevSerial, @NonNull TextInputEditText edtOtp,
      @NonNull HorizontalScrollView hsc, @NonNull ImageView imgCross, @NonNull LinearLayout lnr1,
      @NonNull LinearLayout lnr2, @NonNull LinearLayout lnr3, @NonNull ProgressShowBinding pb,
      @NonNull TextInputLayout rel2, @NonNull TextInputLayout rel4, @NonNull RelativeLayout relTop,
      @NonNull TextInputLayout totp, @NonNull TextView tvSelectedDeviceName,
      @NonNull TextView txtTitle, @NonNull LayoutBiometricBinding vBio) {
    this.rootView = rootView;
    this.btnRegister = btnRegister;
    this.btnResend = btnResend;
    this.btnVerify = btnVerify;
    this.chckUdai = chckUdai;
    this.edtAadhar = edtAadhar;
    this.edtDevSerial = edtDevSerial;
    this.edtOtp = edtOtp;
    this.hsc = hsc;
    this.imgCross = imgCross;
    this.lnr1 = lnr1;
    this.lnr2 = lnr2;
    this.lnr3 = lnr3;
    this.pb = pb;
    this.rel2 = rel2;
    this.rel4 = rel4;
    this.relTop = relTop;
    this.totp = totp;
    this.tvSelectedDeviceName = tvSelectedDeviceName;
    this.txtTitle = txtTitle;
    this.vBio = vBio;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragEkycBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragEkycBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attach set to false so the returned view is the layout root that bind needs;
    // the parent only supplies layout parameters, and a true attachToParent needs a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.frag_ekyc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragEkycBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Ids are checked in field order; break leaves id holding the first one that was not found,
    // and the code after the block uses it to build the error message.
    missingId: {
      id = R.id.btn_register;
      MaterialButton btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.btn_resend;
      MaterialButton btnResend = ViewBindings.findChildViewById(rootView, id);
      if (btnResend == null) {
        break missingId;
      }

      id = R.id.btn_verify;
      MaterialButton btnVerify = ViewBindings.findChildViewById(rootView, id);
      if (btnVerify == null) {
        break missingId;
      }

      id = R.id.chck_udai;
      CheckBox chckUdai = ViewBindings.findChildViewById(rootView, id);
      if (chckUdai == null) {
        break missingId;
      }

      id = R.id.edt_aadhar;
      TextInputEditText edtAadhar = ViewBindings.findChildViewById(rootView, id);
      if (edtAadhar == null) {
        break missingId;
      }

      id = R.id.edt_dev_serial;
      TextInputEditText edtDevSerial = ViewBindings.findChildViewById(rootView, id);
      if (edtDevSerial == null) {
        break missingId;
      }

      id = R.id.edt_otp;
      TextInputEditText edtOtp = ViewBindings.findChildViewById(rootView, id);
      if (edtOtp == null) {
        break missingId;
      }

      id = R.id.hsc;
      HorizontalScrollView hsc = ViewBindings.findChildViewById(rootView, id);
      if (hsc == null) {
        break missingId;
      }

      id = R.id.img_cross;
      ImageView imgCross = ViewBindings.findChildViewById(rootView, id);
      if (imgCross == null) {
        break missingId;
      }

      // This field's id is spelled lnr_1 while the next two use lnr2 and lnr3, so any layout edit
      // must keep these exact spellings or bind will fail at that step.
      id = R.id.lnr_1;
      LinearLayout lnr1 = ViewBindings.findChildViewById(rootView, id);
      if (lnr1 == null) {
        break missingId;
      }

      id = R.id.lnr2;
      LinearLayout lnr2 = ViewBindings.findChildViewById(rootView, id);
      if (lnr2 == null) {
        break missingId;
      }

      id = R.id.lnr3;
      LinearLayout lnr3 = ViewBindings.findChildViewById(rootView, id);
      if (lnr3 == null) {
        break missingId;
      }

      id = R.id.pb;
      // Looked up as a plain View because only the nested binding uses it directly.
      View pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }
      // The nested bind runs right away, so a problem inside the included layout is raised before
      // the checks for rel2 onward are reached.
      ProgressShowBinding binding_pb = ProgressShowBinding.bind(pb);

      id = R.id.rel2;
      TextInputLayout rel2 = ViewBindings.findChildViewById(rootView, id);
      if (rel2 == null) {
        break missingId;
      }

      id = R.id.rel4;
      TextInputLayout rel4 = ViewBindings.findChildViewById(rootView, id);
      if (rel4 == null) {
        break missingId;
      }

      id = R.id.rel_top;
      RelativeLayout relTop = ViewBindings.findChildViewById(rootView, id);
      if (relTop == null) {
        break missingId;
      }

      id = R.id.totp;
      TextInputLayout totp = ViewBindings.findChildViewById(rootView, id);
      if (totp == null) {
        break missingId;
      }

      id = R.id.tv_selected_device_name;
      TextView tvSelectedDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedDeviceName == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.v_bio;
      // As with the pb lookup, the view is kept untyped and passed straight to the nested binding
      // on the next line.
      View vBio = ViewBindings.findChildViewById(rootView, id);
      if (vBio == null) {
        break missingId;
      }
      // Built before the constructor call, so a failure inside the biometric part surfaces from
      // LayoutBiometricBinding.bind rather than from the code below.
      LayoutBiometricBinding binding_vBio = LayoutBiometricBinding.bind(vBio);

      // The cast requires the root to be a RelativeLayout; the two nested bindings are passed in
      // place of their raw views.
      return new FragEkycBinding((RelativeLayout) rootView, btnRegister, btnResend, btnVerify,
          chckUdai, edtAadhar, edtDevSerial, edtOtp, hsc, imgCross, lnr1, lnr2, lnr3, binding_pb,
          rel2, rel4, relTop, totp, tvSelectedDeviceName, txtTitle, binding_vBio);
    }
    // Reached only through a break, with id naming the first child that was not found;
    // getResourceName turns it into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
