/*
 * Holds typed references to the views of the activity_main1 layout so callers can reach them
 * without repeated lookups. Either inflate overload inflates the layout detached, optionally adds
 * it to a parent, and hands the result to bind. bind looks up each required child by id in a fixed
 * order, wraps the pb child in a ProgressShowBinding, and builds the instance. The first missing
 * id stops the lookup and is reported in a NullPointerException, so a partly filled binding is
 * never returned. All fields are final and set once in the private constructor.
 */
package com.pelmelor.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.pelmelor.business.CustomViews.FontAwesome;
import com.pelmelor.business.R;

/**
 * Every public field is a non-null view reference fixed at construction, and inside this class
 * only bind creates an instance.
 */
public final class ActivityMain1Binding implements ViewBinding {
  /**
   * The inflated root of the layout, returned by getRoot. It is distinct from the public rootView
   * field, which is a child RelativeLayout carrying the id rootView.
   */
  @NonNull
  private final CoordinatorLayout rootView_;

  @NonNull
  public final TextView WelcomeTextView;

  @NonNull
  public final RelativeLayout afterAnimationView;

  @NonNull
  public final TextView bookITextView;

  @NonNull
  public final ImageView bookIconImageView;

  @NonNull
  public final MaterialButton btnFrgtsubmit;

  @NonNull
  public final MaterialButton btnLogin;

  @NonNull
  public final MaterialButton btnSubmit;

  /**
   * Refers to the same object as rootView_, because bind fills it by casting the root instead of
   * searching for it.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final TextInputEditText edtFrgtMail;

  @NonNull
  public final TextInputEditText edtFrgtMob;

  @NonNull
  public final TextInputEditText edtMob;

  @NonNull
  public final TextInputEditText edtOtp;

  @NonNull
  public final TextInputEditText edtPswd;

  @NonNull
  public final FontAwesome img;

  @NonNull
  public final TextView imgBack;

  @NonNull
  public final ImageView imgBounceIt;

  @NonNull
  public final LinearLayout lnrFirst;

  @NonNull
  public final LinearLayout lnrFrgt;

  @NonNull
  public final LinearLayout lnrOtp;

  /**
   * Not a view but the nested binding for the pb child, created by ProgressShowBinding.bind on
   * that child; its views are reached through it.
   */
  @NonNull
  public final ProgressShowBinding pb;

  @NonNull
  public final TextView readItTogetherTextView;

  @NonNull
  public final RecyclerView recAcc;

  @NonNull
  public final TextInputLayout rel;

  @NonNull
  public final TextInputLayout rel1;

  @NonNull
  public final LinearLayout relBottomSheet;

  @NonNull
  public final TextInputLayout relOtp;

  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextInputLayout tFrgtEmail;

  @NonNull
  public final TextInputLayout tFrgtMob;

  @NonNull
  public final TextView txtForgot;

  @NonNull
  public final TextView txtPrivacyPolicy;

  @NonNull
  public final TextView txtRegister;

  @NonNull
  public final TextView txtVeri;

  /**
   * Only bind calls this, after every lookup has succeeded, so each argument is non-null. The
   * parameter order must match the argument order in bind's return, because many share a type and
   * a swap would still compile.
   */
  private ActivityMain1Binding(@NonNull CoordinatorLayout rootView_,
      @NonNull TextView WelcomeTextView, @NonNull RelativeLayout afterAnimationView,
      @NonNull TextView bookITextView, @NonNull ImageView bookIconImageView,
      @NonNull MaterialButton btnFrgtsubmit, @NonNull MaterialButton btnLogin,
      @NonNull MaterialButton btnSubmit, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull TextInputEditText edtFrgtMail, @NonNull TextInputEditText edtFrgtMob,
      @NonNull TextInputEditText edtMob, @NonNull TextInputEditText edtOtp,
      @NonNull TextInputEditText edtPswd, @NonNull FontAwesome img, @NonNull TextView imgBack,
      @NonNull ImageView imgBounceIt, @NonNull LinearLayout lnrFirst, @NonNull LinearLayout lnrFrgt,
      @NonNull LinearLayout lnrOtp, @NonNull ProgressShowBinding pb,
      @NonNull TextView readItTogetherTextView, @NonNull RecyclerView recAcc,
      @NonNull TextInputLayout rel, @NonNull TextInputLayout rel1,
      @NonNull LinearLayout relBottomSheet, @NonNull TextInputLayout relOtp,
      @NonNull RelativeLayout rootView, @NonNull TextInputLayout tFrgtEmail,
      @NonNull TextInputLayout tFrgtMob, @NonNull TextView txtForgot,
      @NonNull TextView txtPrivacyPolicy, @NonNull TextView txtRegister, @NonNull TextView txtVeri) {
    this.rootView_ = rootView_;
    this.WelcomeTextView = WelcomeTextView;
    this.afterAnimationView = afterAnimationView;
    this.bookITextView = bookITextView;
    this.bookIconImageView = bookIconImageView;
    this.btnFrgtsubmit = btnFrgtsubmit;
    this.btnLogin = btnLogin;
    this.btnSubmit = btnSubmit;
    this.coordinatorLayout = coordinatorLayout;
    this.edtFrgtMail = edtFrgtMail;
    this.edtFrgtMob = edtFrgtMob;
    this.edtMob = edtMob;
    this.edtOtp = edtOtp;
    this.edtPswd = edtPswd;
    this.img = img;
    this.imgBack = imgBack;
    this.imgBounceIt = imgBounceIt;
    this.lnrFirst = lnrFirst;
    this.lnrFrgt = lnrFrgt;
    this.lnrOtp = lnrOtp;
    this.pb = pb;
    this.readItTogetherTextView = readItTogetherTextView;
    this.recAcc = recAcc;
    this.rel = rel;
    this.rel1 = rel1;
    this.relBottomSheet = relBottomSheet;
    this.relOtp = relOtp;
    this.rootView = rootView;
    this.tFrgtEmail = tFrgtEmail;
    this.tFrgtMob = tFrgtMob;
    this.txtForgot = txtForgot;
    this.txtPrivacyPolicy = txtPrivacyPolicy;
    this.txtRegister = txtRegister;
    this.txtVeri = txtVeri;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the root that was passed to bind, the CoordinatorLayout at the top of
    // activity_main1, not the inner rootView field.
    return rootView_;
  }

  @NonNull
  public static ActivityMain1Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the returned root has no parent until the caller
    // places it, for example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMain1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, so bind receives the layout's own root rather
    // than the parent that LayoutInflater returns when attaching. A non-null parent still supplies
    // the root's layout parameters.
    View root = inflater.inflate(R.layout.activity_main1, parent, false);
    // Attaching needs a non-null parent. The root is added after inflation and before binding.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMain1Binding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so that after a break it names exactly the view that
    // was missing.
    int id;
    // Each lookup either succeeds and continues or breaks out of this block, so reaching its end
    // means every view was found. Example: if WelcomeTextView is found but afterAnimationView is
    // not, id still equals R.id.afterAnimationView when control leaves the block, and later ids
    // are never tried.
    missingId: {
      id = R.id.WelcomeTextView;
      // findChildViewById searches below the root's children and returns null when no match
      // exists. The result is cast to the declared type, so a view of a different class under this
      // id fails with ClassCastException rather than returning null.
      TextView WelcomeTextView = ViewBindings.findChildViewById(rootView, id);
      if (WelcomeTextView == null) {
        break missingId;
      }

      id = R.id.afterAnimationView;
      RelativeLayout afterAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (afterAnimationView == null) {
        break missingId;
      }

      id = R.id.bookITextView;
      TextView bookITextView = ViewBindings.findChildViewById(rootView, id);
      if (bookITextView == null) {
        break missingId;
      }

      id = R.id.bookIconImageView;
      ImageView bookIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (bookIconImageView == null) {
        break missingId;
      }

      id = R.id.btn_frgtsubmit;
      MaterialButton btnFrgtsubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnFrgtsubmit == null) {
        break missingId;
      }

      id = R.id.btn_login;
      MaterialButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      MaterialButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      // findChildViewById does not match the root itself, so the coordinatorLayout field is taken
      // by casting the root directly. A root of another class throws ClassCastException here.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.edt_frgt_mail;
      TextInputEditText edtFrgtMail = ViewBindings.findChildViewById(rootView, id);
      if (edtFrgtMail == null) {
        break missingId;
      }

      id = R.id.edt_frgt_mob;
      TextInputEditText edtFrgtMob = ViewBindings.findChildViewById(rootView, id);
      if (edtFrgtMob == null) {
        break missingId;
      }

      id = R.id.edt_mob;
      TextInputEditText edtMob = ViewBindings.findChildViewById(rootView, id);
      if (edtMob == null) {
        break missingId;
      }

      id = R.id.edt_otp;
      TextInputEditText edtOtp = ViewBindings.findChildViewById(rootView, id);
      if (edtOtp == null) {
        break missingId;
      }

      id = R.id.edt_pswd;
      TextInputEditText edtPswd = ViewBindings.findChildViewById(rootView, id);
      if (edtPswd == null) {
        break missingId;
      }

      id = R.id.img;
      FontAwesome img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.img_back;
      TextView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_bounce_it;
      ImageView imgBounceIt = ViewBindings.findChildViewById(rootView, id);
      if (imgBounceIt == null) {
        break missingId;
      }

      id = R.id.lnr_first;
      LinearLayout lnrFirst = ViewBindings.findChildViewById(rootView, id);
      if (lnrFirst == null) {
        break missingId;
      }

      id = R.id.lnr_frgt;
      LinearLayout lnrFrgt = ViewBindings.findChildViewById(rootView, id);
      if (lnrFrgt == null) {
        break missingId;
      }

      id = R.id.lnr_otp;
      LinearLayout lnrOtp = ViewBindings.findChildViewById(rootView, id);
      if (lnrOtp == null) {
        break missingId;
      }

      id = R.id.pb;
      // Looked up as a plain View because the pb field stores a binding built from this view, not
      // the view itself.
      View pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }
      // Wraps the found view in its own binding object, which becomes the pb field.
      ProgressShowBinding binding_pb = ProgressShowBinding.bind(pb);

      id = R.id.readItTogetherTextView;
      TextView readItTogetherTextView = ViewBindings.findChildViewById(rootView, id);
      if (readItTogetherTextView == null) {
        break missingId;
      }

      id = R.id.rec_acc;
      RecyclerView recAcc = ViewBindings.findChildViewById(rootView, id);
      if (recAcc == null) {
        break missingId;
      }

      id = R.id.rel;
      TextInputLayout rel = ViewBindings.findChildViewById(rootView, id);
      if (rel == null) {
        break missingId;
      }

      id = R.id.rel1;
      TextInputLayout rel1 = ViewBindings.findChildViewById(rootView, id);
      if (rel1 == null) {
        break missingId;
      }

      id = R.id.rel_bottom_sheet;
      LinearLayout relBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (relBottomSheet == null) {
        break missingId;
      }

      id = R.id.rel_otp;
      TextInputLayout relOtp = ViewBindings.findChildViewById(rootView, id);
      if (relOtp == null) {
        break missingId;
      }

      id = R.id.rootView;
      // Named rootView2 because the parameter rootView is already in scope. This child
      // RelativeLayout becomes the public rootView field, not the binding's root.
      RelativeLayout rootView2 = ViewBindings.findChildViewById(rootView, id);
      if (rootView2 == null) {
        break missingId;
      }

      id = R.id.t_frgt_email;
      TextInputLayout tFrgtEmail = ViewBindings.findChildViewById(rootView, id);
      if (tFrgtEmail == null) {
        break missingId;
      }

      id = R.id.t_frgt_mob;
      TextInputLayout tFrgtMob = ViewBindings.findChildViewById(rootView, id);
      if (tFrgtMob == null) {
        break missingId;
      }

      id = R.id.txt_forgot;
      TextView txtForgot = ViewBindings.findChildViewById(rootView, id);
      if (txtForgot == null) {
        break missingId;
      }

      id = R.id.txt_privacy_policy;
      TextView txtPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (txtPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.txt_register;
      TextView txtRegister = ViewBindings.findChildViewById(rootView, id);
      if (txtRegister == null) {
        break missingId;
      }

      id = R.id.txt_veri;
      TextView txtVeri = ViewBindings.findChildViewById(rootView, id);
      if (txtVeri == null) {
        break missingId;
      }

      // The root is cast again for rootView_. Arguments follow the constructor's parameter order,
      // with binding_pb in place of the raw pb view and rootView2 in the rootView slot.
      return new ActivityMain1Binding((CoordinatorLayout) rootView, WelcomeTextView,
          afterAnimationView, bookITextView, bookIconImageView, btnFrgtsubmit, btnLogin, btnSubmit,
          coordinatorLayout, edtFrgtMail, edtFrgtMob, edtMob, edtOtp, edtPswd, img, imgBack,
          imgBounceIt, lnrFirst, lnrFrgt, lnrOtp, binding_pb, readItTogetherTextView, recAcc, rel,
          rel1, relBottomSheet, relOtp, rootView2, tFrgtEmail, tFrgtMob, txtForgot,
          txtPrivacyPolicy, txtRegister, txtVeri);
    }
    // Reached only through break. getResourceName gives the package:type/entry form, e.g.
    // "com.pelmelor.business:id/edt_otp" when edt_otp is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
