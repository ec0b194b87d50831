/*
 * Binds the layout_cash_collection layout, a RelativeLayout holding a RecyclerView, a
 * MaterialButton, three TextInputEditTexts with their TextInputLayout wrappers, and an included
 * section bound through ProgressShowBinding. inflate builds the tree and defers to bind, which
 * resolves views by id in a fixed order. The included section is found as a plain View and handed
 * to ProgressShowBinding.bind before the remaining lookups. The root is exposed both by getRoot
 * and as relCash.
 */
package com.pelmelor.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.pelmelor.business.R;

public final class LayoutCashCollectionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView addLnr;

  @NonNull
  public final MaterialButton btnCont;

  @NonNull
  public final TextInputEditText edtEmail;

  @NonNull
  public final TextInputEditText edtMob;

  @NonNull
  public final TextInputEditText edtName;

  /**
   * Holds a ProgressShowBinding rather than a View, so the included part is reached through that
   * binding's members.
   */
  @NonNull
  public final ProgressShowBinding pb;

  @NonNull
  public final RelativeLayout relCash;

  @NonNull
  public final TextInputLayout tName;

  @NonNull
  public final TextInputLayout txtEmail;

  @NonNull
  public final TextInputLayout txtMob;

  private LayoutCashCollectionBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView addLnr, @NonNull MaterialButton btnCont,
      @NonNull TextInputEditText edtEmail, @NonNull TextInputEditText edtMob,
      @NonNull TextInputEditText edtName, @NonNull ProgressShowBinding pb,
      @NonNull RelativeLayout relCash, @NonNull TextInputLayout tName,
      @NonNull TextInputLayout txtEmail, @NonNull TextInputLayout txtMob) {
    this.rootView = rootView;
    this.addLnr = addLnr;
    this.btnCont = btnCont;
    this.edtEmail = edtEmail;
    this.edtMob = edtMob;
    this.edtName = edtName;
    this.pb = pb;
    this.relCash = relCash;
    this.tName = tName;
    this.txtEmail = txtEmail;
    this.txtMob = txtMob;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCashCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCashCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated RelativeLayout itself is returned. attachToParent
    // true with a null parent throws a NullPointerException in addView.
    View root = inflater.inflate(R.layout.layout_cash_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCashCollectionBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.add_lnr;
      RecyclerView addLnr = ViewBindings.findChildViewById(rootView, id);
      if (addLnr == null) {
        break missingId;
      }

      id = R.id.btn_cont;
      MaterialButton btnCont = ViewBindings.findChildViewById(rootView, id);
      if (btnCont == null) {
        break missingId;
      }

      id = R.id.edt_email;
      TextInputEditText edtEmail = ViewBindings.findChildViewById(rootView, id);
      if (edtEmail == null) {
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

      id = R.id.pb;
      // Fetched as an untyped View because it is handed on to the nested binding. The null check
      // here only covers the included root's id.
      View pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }
      // Runs before the later lookups, so any exception thrown by the nested bind surfaces ahead
      // of a missing t_name, txt_email or txt_mob.
      ProgressShowBinding progressIndicator = ProgressShowBinding.bind(pb);

      // Same object as rootView. A root of another class fails this cast with ClassCastException
      // after the first six lookups have already succeeded.
      RelativeLayout relCash = (RelativeLayout) rootView;

      id = R.id.t_name;
      TextInputLayout tName = ViewBindings.findChildViewById(rootView, id);
      if (tName == null) {
        break missingId;
      }

      id = R.id.txt_email;
      TextInputLayout txtEmail = ViewBindings.findChildViewById(rootView, id);
      if (txtEmail == null) {
        break missingId;
      }

      id = R.id.txt_mob;
      TextInputLayout txtMob = ViewBindings.findChildViewById(rootView, id);
      if (txtMob == null) {
        break missingId;
      }

      // The root argument and relCash are the same RelativeLayout, so getRoot() == relCash.
      return new LayoutCashCollectionBinding((RelativeLayout) rootView, addLnr, btnCont, edtEmail,
          edtMob, edtName, progressIndicator, relCash, tName, txtEmail, txtMob);
    }
    // Example: if everything up to t_name resolves but txt_email does not, id holds R.id.txt_email
    // and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
