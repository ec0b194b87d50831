/*
 * Binds the verify_otp layout: a RelativeLayout root with four MaterialButtons, a
 * TextInputEditText, a TextInputLayout, an inner RelativeLayout and an included progress layout.
 * The included layout is exposed as its own ProgressShowBinding rather than as a View. The inflate
 * overloads route into bind, which checks eight ids in field order. bind builds the nested binding
 * as soon as the pb view is found and throws a NullPointerException naming the first missing id.
 * The result is fixed at construction and tied to one inflated tree.
 */
package com.pelmelor.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.pelmelor.business.R;

public final class VerifyOtpBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnResend;

  @NonNull
  public final MaterialButton btnSkip;

  @NonNull
  public final MaterialButton btnUpdateSenderName;

  @NonNull
  public final MaterialButton btnVeri;

  @NonNull
  public final TextInputEditText edtOtp;

  /**
   * A nested binding rather than a View: the included layout's own children are reached through
   * it, and its root is the view found under id pb.
   */
  @NonNull
  public final ProgressShowBinding pb;

  @NonNull
  public final TextInputLayout rel;

  @NonNull
  public final RelativeLayout relTop;

  /**
   * Receives the already-built nested binding, so constructing this holder does no further
   * lookups.
   */
  private VerifyOtpBinding(@NonNull RelativeLayout rootView, @NonNull MaterialButton btnResend,
      @NonNull MaterialButton btnSkip, @NonNull MaterialButton btnUpdateSenderName,
      @NonNull MaterialButton btnVeri, @NonNull TextInputEditText edtOtp,
      @NonNull ProgressShowBinding pb, @NonNull TextInputLayout rel,
      @NonNull RelativeLayout relTop) {
    this.rootView = rootView;
    this.btnResend = btnResend;
    this.btnSkip = btnSkip;
    this.btnUpdateSenderName = btnUpdateSenderName;
    this.btnVeri = btnVeri;
    this.edtOtp = edtOtp;
    this.pb = pb;
    this.rel = rel;
    this.relTop = relTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VerifyOtpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VerifyOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout parameters only and the view is added afterwards if requested;
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.verify_otp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerifyOtpBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step records its id before searching, so after a break id names exactly the view that
    // was missing, for example R.id.btn_veri when the three earlier buttons exist.
    missingId: {
      id = R.id.btn_resend;
      MaterialButton btnResend = ViewBindings.findChildViewById(rootView, id);
      if (btnResend == null) {
        break missingId;
      }

      id = R.id.btn_skip;
      MaterialButton btnSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.btn_update_sender_name;
      MaterialButton btnUpdateSenderName = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdateSenderName == null) {
        break missingId;
      }

      id = R.id.btn_veri;
      MaterialButton btnVeri = ViewBindings.findChildViewById(rootView, id);
      if (btnVeri == null) {
        break missingId;
      }

      id = R.id.edt_otp;
      TextInputEditText edtOtp = ViewBindings.findChildViewById(rootView, id);
      if (edtOtp == null) {
        break missingId;
      }

      // Found as a plain View and handed to ProgressShowBinding.bind below; any exception from
      // that call leaves this method before rel and rel_top are ever checked.
      id = R.id.pb;
      View pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }
      ProgressShowBinding binding_pb = ProgressShowBinding.bind(pb);

      id = R.id.rel;
      TextInputLayout rel = ViewBindings.findChildViewById(rootView, id);
      if (rel == null) {
        break missingId;
      }

      id = R.id.rel_top;
      RelativeLayout relTop = ViewBindings.findChildViewById(rootView, id);
      if (relTop == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout; a root of another type fails this cast even after every
      // child and the nested binding were found.
      return new VerifyOtpBinding((RelativeLayout) rootView, btnResend, btnSkip, btnUpdateSenderName,
          btnVeri, edtOtp, binding_pb, rel, relTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
