/*
 * Wraps an inflated indo_nepal_cust_check layout and exposes its five required child views as
 * final fields: a button, a text field, a nested LinearLayout and two TextViews. The inflate
 * overloads inflate the layout and hand its root to bind, which checks every ID before calling the
 * private constructor, so an instance never holds a null view.
 */
package com.pelmelor.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.pelmelor.business.R;

public final class IndoNepalCustCheckBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnSubmit;

  @NonNull
  public final TextInputEditText edtMob;

  /**
   * A LinearLayout below the root, separate from the one returned by getRoot.
   */
  @NonNull
  public final LinearLayout lnrMob;

  @NonNull
  public final TextView stringLabe;

  @NonNull
  public final TextView txtNotiMsg;

  private IndoNepalCustCheckBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnSubmit, @NonNull TextInputEditText edtMob,
      @NonNull LinearLayout lnrMob, @NonNull TextView stringLabe, @NonNull TextView txtNotiMsg) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.edtMob = edtMob;
    this.lnrMob = lnrMob;
    this.stringLabe = stringLabe;
    this.txtNotiMsg = txtNotiMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IndoNepalCustCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IndoNepalCustCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the addView call below, so the inflater returns the layout root even
    // when a parent is given; attachToParent true with a null parent throws from that call.
    View root = inflater.inflate(R.layout.indo_nepal_cust_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IndoNepalCustCheckBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in declaration order and stop at the first absent view. If btn_submit and
    // txt_noti_msg are both missing, only btn_submit is named, because the break happens before
    // txt_noti_msg is searched for.
    missingId: {
      id = R.id.btn_submit;
      MaterialButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.edt_mob;
      TextInputEditText edtMob = ViewBindings.findChildViewById(rootView, id);
      if (edtMob == null) {
        break missingId;
      }

      id = R.id.lnr_mob;
      LinearLayout lnrMob = ViewBindings.findChildViewById(rootView, id);
      if (lnrMob == null) {
        break missingId;
      }

      id = R.id.string_labe;
      TextView stringLabe = ViewBindings.findChildViewById(rootView, id);
      if (stringLabe == null) {
        break missingId;
      }

      id = R.id.txt_noti_msg;
      TextView txtNotiMsg = ViewBindings.findChildViewById(rootView, id);
      if (txtNotiMsg == null) {
        break missingId;
      }

      // Reaching this line means all five lookups returned views; a root that is not a
      // LinearLayout throws ClassCastException here.
      return new IndoNepalCustCheckBinding((LinearLayout) rootView, btnSubmit, edtMob, lnrMob,
          stringLabe, txtNotiMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
