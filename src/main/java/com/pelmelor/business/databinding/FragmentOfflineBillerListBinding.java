/*
 * Gives typed access to the views of the fragment_offline_biller_list layout. Both inflate methods
 * end in bind, and bind can also be called on a view tree that already exists. bind looks up each
 * required child by id in a fixed order and wraps the pb child in a nested ProgressShowBinding. It
 * then passes everything to the private constructor, so an instance exists only after all eighteen
 * child lookups have succeeded. All fields are final and set once, so a binding never changes
 * after it is built.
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
import com.pelmelor.business.R;

public final class FragmentOfflineBillerListBinding implements ViewBinding {
  /**
   * The root of the tree, held as the CoordinatorLayout that bind casts it to and exposed through
   * getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton btnPay;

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
   * This is not a raw view: bind passes the child found under the pb id to
   * ProgressShowBinding.bind and stores the nested binding that comes back.
   */
  @NonNull
  public final ProgressShowBinding pb;

  @NonNull
  public final RecyclerView rec;

  @NonNull
  public final RelativeLayout rel1;

  @NonNull
  public final LinearLayout relheadBbps;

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

  /**
   * Being private, the constructor is reached only from bind, which has already rejected every
   * null lookup, so the NonNull marks on these fields hold for every instance.
   */
  private FragmentOfflineBillerListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton btnPay, @NonNull TextInputEditText edtMob,
      @NonNull TextInputEditText edtName, @NonNull TextInputEditText edtPinc,
      @NonNull ImageView imgBack, @NonNull LinearLayout lnrLog, @NonNull LinearLayout lnrReg,
      @NonNull LinearLayout lnrStart, @NonNull RelativeLayout lnrTop, @NonNull ProgressShowBinding pb,
      @NonNull RecyclerView rec, @NonNull RelativeLayout rel1, @NonNull LinearLayout relheadBbps,
      @NonNull TextInputLayout tMob, @NonNull TextInputLayout tName, @NonNull TextInputLayout tPin,
      @NonNull TextView txtNotiMsg, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnPay = btnPay;
    this.edtMob = edtMob;
    this.edtName = edtName;
    this.edtPinc = edtPinc;
    this.imgBack = imgBack;
    this.lnrLog = lnrLog;
    this.lnrReg = lnrReg;
    this.lnrStart = lnrStart;
    this.lnrTop = lnrTop;
    this.pb = pb;
    this.rec = rec;
    this.rel1 = rel1;
    this.relheadBbps = relheadBbps;
    this.tMob = tMob;
    this.tName = tName;
    this.tPin = tPin;
    this.txtNotiMsg = txtNotiMsg;
    this.txtTitle = txtTitle;
  }

  /**
   * Returns the stored root unchanged on every call, as the ViewBinding contract requires.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflated root gets no layout params from a container and the caller
   * must attach it.
   */
  @NonNull
  public static FragmentOfflineBillerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOfflineBillerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params because attachToRoot is always false
    // here. This keeps the value returned by inflate the layout's own root rather than the parent,
    // which bind then needs to cast.
    View root = inflater.inflate(R.layout.fragment_offline_biller_list, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException from addView before
    // bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOfflineBillerListBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, which is reported below.
    int id;
    missingId: {
      // The ids are checked in alphabetical order and the first miss ends the search, so only one
      // id is reported even when several are absent. For example, if btn_pay is found but edt_mob
      // is not, id still holds R.id.edt_mob when the block is left.
      id = R.id.btn_pay;
      MaterialButton btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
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
      View pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }
      // This runs only after the null check above, so ProgressShowBinding.bind never receives a
      // null view.
      ProgressShowBinding binding_pb = ProgressShowBinding.bind(pb);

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

      // Every lookup succeeded at this point. The cast requires the layout root to be a
      // CoordinatorLayout, and any other root type raises ClassCastException instead of the
      // missing-view error.
      return new FragmentOfflineBillerListBinding((CoordinatorLayout) rootView, btnPay, edtMob,
          edtName, edtPinc, imgBack, lnrLog, lnrReg, lnrStart, lnrTop, binding_pb, rec, rel1,
          relheadBbps, tMob, tName, tPin, txtNotiMsg, txtTitle);
    }
    // Reached only through a break. getResourceName turns the saved integer id into its
    // package:type/entry name, so the message for the example above ends in id/edt_mob.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
