/*
 * Gives typed access to the views of the fragment_bbps_lpg_biller_list layout, so callers reach
 * its buttons, text fields, radio group, list and progress include without doing their own
 * lookups. Both inflate overloads finish in bind, and bind is the only place the references are
 * resolved. It finds each required id under the given root, wraps the pb include in a
 * ProgressShowBinding, and passes everything to the private constructor. An instance therefore
 * exists only when every listed view was found; otherwise bind throws and no partial object is
 * returned.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.pelmelor.business.R;

/**
 * Every field is final and set once from bind's lookups, so an instance stays tied to the single
 * hierarchy it was bound to.
 */
public final class FragmentBbpsLpgBillerListBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; typed as CoordinatorLayout because bind casts the
   * root view to that type.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton btnPay;

  @NonNull
  public final MaterialButton btnView;

  @NonNull
  public final TextInputEditText edtMob;

  @NonNull
  public final TextInputEditText edtName;

  @NonNull
  public final TextInputEditText edtPinc;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout lnrLog;

  @NonNull
  public final LinearLayout lnrReg;

  @NonNull
  public final LinearLayout lnrStart;

  @NonNull
  public final RelativeLayout lnrTop;

  /**
   * Holds the ProgressShowBinding built from the included view with id pb, not the View itself.
   */
  @NonNull
  public final ProgressShowBinding pb;

  @NonNull
  public final RadioButton rbBulk;

  @NonNull
  public final RadioButton rbSingle;

  @NonNull
  public final RecyclerView rec;

  @NonNull
  public final RelativeLayout rel1;

  @NonNull
  public final LinearLayout relheadBbps;

  @NonNull
  public final RadioGroup rgUploadType;

  @NonNull
  public final TextInputLayout tMob;

  @NonNull
  public final TextInputLayout tName;

  @NonNull
  public final TextInputLayout tPin;

  @NonNull
  public final TextView txtNotiMsg;

  @NonNull
  public final TextView txtTitle;

  private FragmentBbpsLpgBillerListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton btnPay, @NonNull MaterialButton btnView,
      @NonNull TextInputEditText edtMob, @NonNull TextInputEditText edtName,
      @NonNull TextInputEditText edtPinc, @NonNull ImageView imgBack, @NonNull LinearLayout lnrLog,
      @NonNull LinearLayout lnrReg, @NonNull LinearLayout lnrStart, @NonNull RelativeLayout lnrTop,
      @NonNull ProgressShowBinding pb, @NonNull RadioButton rbBulk, @NonNull RadioButton rbSingle,
      @NonNull RecyclerView rec, @NonNull RelativeLayout rel1, @NonNull LinearLayout relheadBbps,
      @NonNull RadioGroup rgUploadType, @NonNull TextInputLayout tMob,
      @NonNull TextInputLayout tName, @NonNull TextInputLayout tPin, @NonNull TextView txtNotiMsg,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnPay = btnPay;
    this.btnView = btnView;
    this.edtMob = edtMob;
    this.edtName = edtName;
    this.edtPinc = edtPinc;
    this.imgBack = imgBack;
    this.lnrLog = lnrLog;
    this.lnrReg = lnrReg;
    this.lnrStart = lnrStart;
    this.lnrTop = lnrTop;
    this.pb = pb;
    this.rbBulk = rbBulk;
    this.rbSingle = rbSingle;
    this.rec = rec;
    this.rel1 = rel1;
    this.relheadBbps = relheadBbps;
    this.rgUploadType = rgUploadType;
    this.tMob = tMob;
    this.tName = tName;
    this.tPin = tPin;
    this.txtNotiMsg = txtNotiMsg;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBbpsLpgBillerListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so layout_
    // attributes on the layout's root element are not applied; use the three-argument form with
    // the intended parent when they matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBbpsLpgBillerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, because inflate returns the parent, not the new view,
    // when it attaches. This way root is always the layout's own top view, which is what bind
    // expects, while a non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_bbps_lpg_biller_list, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing required view surfaces from here as the exception thrown by bind.
    return bind(root);
  }

  @NonNull
  public static FragmentBbpsLpgBillerListBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing breaks out with its id.
    int id;
    // The fixed lookup order decides which id gets reported. For example, if both rb_bulk and
    // txt_title were absent, the search stops at rb_bulk and the message names it.
    missingId: {
      id = R.id.btn_pay;
      // findChildViewById searches the views beneath rootView and returns null when none has this
      // id. The result takes the local variable's type, so a view of another class under this id
      // fails with a cast error rather than null.
      MaterialButton btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.btn_view;
      MaterialButton btnView = ViewBindings.findChildViewById(rootView, id);
      if (btnView == null) {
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

      id = R.id.edt_pinc;
      TextInputEditText edtPinc = ViewBindings.findChildViewById(rootView, id);
      if (edtPinc == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.lnr_log;
      LinearLayout lnrLog = ViewBindings.findChildViewById(rootView, id);
      if (lnrLog == null) {
        break missingId;
      }

      id = R.id.lnr_reg;
      LinearLayout lnrReg = ViewBindings.findChildViewById(rootView, id);
      if (lnrReg == null) {
        break missingId;
      }

      id = R.id.lnr_start;
      LinearLayout lnrStart = ViewBindings.findChildViewById(rootView, id);
      if (lnrStart == null) {
        break missingId;
      }

      id = R.id.lnr_top;
      RelativeLayout lnrTop = ViewBindings.findChildViewById(rootView, id);
      if (lnrTop == null) {
        break missingId;
      }

      id = R.id.pb;
      // Found as a plain View because it is the root of an included layout; only the
      // ProgressShowBinding made from it is kept and passed to the constructor.
      View pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }
      ProgressShowBinding binding_pb = ProgressShowBinding.bind(pb);

      id = R.id.rb_bulk;
      RadioButton rbBulk = ViewBindings.findChildViewById(rootView, id);
      if (rbBulk == null) {
        break missingId;
      }

      id = R.id.rb_single;
      RadioButton rbSingle = ViewBindings.findChildViewById(rootView, id);
      if (rbSingle == null) {
        break missingId;
      }

      id = R.id.rec;
      RecyclerView rec = ViewBindings.findChildViewById(rootView, id);
      if (rec == null) {
        break missingId;
      }

      id = R.id.rel1;
      RelativeLayout rel1 = ViewBindings.findChildViewById(rootView, id);
      if (rel1 == null) {
        break missingId;
      }

      id = R.id.relhead_bbps;
      LinearLayout relheadBbps = ViewBindings.findChildViewById(rootView, id);
      if (relheadBbps == null) {
        break missingId;
      }

      id = R.id.rg_upload_type;
      RadioGroup rgUploadType = ViewBindings.findChildViewById(rootView, id);
      if (rgUploadType == null) {
        break missingId;
      }

      id = R.id.t_mob;
      TextInputLayout tMob = ViewBindings.findChildViewById(rootView, id);
      if (tMob == null) {
        break missingId;
      }

      id = R.id.t_name;
      TextInputLayout tName = ViewBindings.findChildViewById(rootView, id);
      if (tName == null) {
        break missingId;
      }

      id = R.id.t_pin;
      TextInputLayout tPin = ViewBindings.findChildViewById(rootView, id);
      if (tPin == null) {
        break missingId;
      }

      id = R.id.txt_noti_msg;
      TextView txtNotiMsg = ViewBindings.findChildViewById(rootView, id);
      if (txtNotiMsg == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Reached only after all lookups succeeded. The cast requires the layout's root to be a
      // CoordinatorLayout; any other root type throws ClassCastException here.
      return new FragmentBbpsLpgBillerListBinding((CoordinatorLayout) rootView, btnPay, btnView,
          edtMob, edtName, edtPinc, imgBack, lnrLog, lnrReg, lnrStart, lnrTop, binding_pb, rbBulk,
          rbSingle, rec, rel1, relheadBbps, rgUploadType, tMob, tName, tPin, txtNotiMsg, txtTitle);
    }
    // getResourceName turns the numeric id into its full resource name, for example one ending in
    // id/txt_title, so the message shows which view the layout lacks. This String shares its name
    // with the block label, which Java allows because labels live in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
