/*
 * Gives typed, non-null references to the seven child views of the privacy_policy layout and to
 * its RelativeLayout root. Both inflate overloads build the view tree and pass it to bind, which
 * finds each child by id in a fixed order and then either builds the holder or throws. bind can
 * also be used directly on a tree inflated elsewhere, and since every field is final and set once,
 * a returned binding is never partly filled.
 */
package com.pelmelor.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.pelmelor.business.R;

public final class PrivacyPolicyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout acceptLayout;

  @NonNull
  public final MaterialButton btnSubmit;

  @NonNull
  public final CheckBox checkAgree;

  @NonNull
  public final LinearLayout msgLayout;

  @NonNull
  public final TextView txtContactMsg;

  @NonNull
  public final TextView txtMsg;

  @NonNull
  public final TextView txtTitle;

  private PrivacyPolicyBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout acceptLayout, @NonNull MaterialButton btnSubmit,
      @NonNull CheckBox checkAgree, @NonNull LinearLayout msgLayout,
      @NonNull TextView txtContactMsg, @NonNull TextView txtMsg, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.acceptLayout = acceptLayout;
    this.btnSubmit = btnSubmit;
    this.checkAgree = checkAgree;
    this.msgLayout = msgLayout;
    this.txtContactMsg = txtContactMsg;
    this.txtMsg = txtMsg;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and stays detached, so
    // the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attaching, because parent only supplies layout params
    // here; the explicit addView below does the attaching and needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.privacy_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrivacyPolicyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Ids are checked in alphabetical order, and id is set before each lookup so a break leaves
    // the failed one in it; e.g. with btn_submit and txt_title both absent, the second check
    // breaks and btn_submit is reported, never txt_title.
    missingId: {
      id = R.id.accept_layout;
      RelativeLayout acceptLayout = ViewBindings.findChildViewById(rootView, id);
      if (acceptLayout == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      MaterialButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.check_agree;
      CheckBox checkAgree = ViewBindings.findChildViewById(rootView, id);
      if (checkAgree == null) {
        break missingId;
      }

      id = R.id.msg_layout;
      LinearLayout msgLayout = ViewBindings.findChildViewById(rootView, id);
      if (msgLayout == null) {
        break missingId;
      }

      id = R.id.txt_contact_msg;
      TextView txtContactMsg = ViewBindings.findChildViewById(rootView, id);
      if (txtContactMsg == null) {
        break missingId;
      }

      id = R.id.txt_msg;
      TextView txtMsg = ViewBindings.findChildViewById(rootView, id);
      if (txtMsg == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new PrivacyPolicyBinding((RelativeLayout) rootView, acceptLayout, btnSubmit,
          checkAgree, msgLayout, txtContactMsg, txtMsg, txtTitle);
    }
    // Reports the resource name of the id rather than its number, and signals absence with
    // NullPointerException instead of returning null from this @NonNull method.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
