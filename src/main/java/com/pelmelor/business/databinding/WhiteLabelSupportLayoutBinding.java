/*
 * Wraps one inflated row layout that shows an account id, client id, name, date and amount beside
 * a checkbox inside a RelativeLayout container. Either inflate overload creates the view tree and
 * hands its root to bind; bind can also be given a root created elsewhere, such as a recycled list
 * item. bind checks all seven children by id before building the instance, so a constructed
 * binding never holds a null field.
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

import com.pelmelor.business.R;

public final class WhiteLabelSupportLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both accId and txtClientId are separate TextViews, so callers can fill an account id and a
   * client id independently.
   */
  @NonNull
  public final TextView accId;

  @NonNull
  public final CheckBox checkBox;

  /**
   * Found by id under the root, so it is a nested container, not the root itself, which is a
   * LinearLayout.
   */
  @NonNull
  public final RelativeLayout lnrWlr;

  @NonNull
  public final TextView txtAmt;

  @NonNull
  public final TextView txtClientId;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtName;

  private WhiteLabelSupportLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView accId,
      @NonNull CheckBox checkBox, @NonNull RelativeLayout lnrWlr, @NonNull TextView txtAmt,
      @NonNull TextView txtClientId, @NonNull TextView txtDate, @NonNull TextView txtName) {
    this.rootView = rootView;
    this.accId = accId;
    this.checkBox = checkBox;
    this.lnrWlr = lnrWlr;
    this.txtAmt = txtAmt;
    this.txtClientId = txtClientId;
    this.txtDate = txtDate;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WhiteLabelSupportLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached tree with no parent layout params, which is what a caller wants before
    // adding the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WhiteLabelSupportLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; attaching happens only through addView below when requested,
    // so bind always gets the inflated root.
    View root = inflater.inflate(R.layout.white_label_support_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WhiteLabelSupportLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so whichever lookup fails leaves that id for the error
    // message after the block; lookups run in a fixed order, so only the first missing view is
    // reported.
    missingId: {
      id = R.id.acc_id;
      TextView accId = ViewBindings.findChildViewById(rootView, id);
      if (accId == null) {
        break missingId;
      }

      id = R.id.check_box;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.lnr_wlr;
      RelativeLayout lnrWlr = ViewBindings.findChildViewById(rootView, id);
      if (lnrWlr == null) {
        break missingId;
      }

      id = R.id.txt_amt;
      TextView txtAmt = ViewBindings.findChildViewById(rootView, id);
      if (txtAmt == null) {
        break missingId;
      }

      id = R.id.txt_clientId;
      TextView txtClientId = ViewBindings.findChildViewById(rootView, id);
      if (txtClientId == null) {
        break missingId;
      }

      id = R.id.txt_date;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the cast requires the layout root to be a
      // LinearLayout.
      return new WhiteLabelSupportLayoutBinding((LinearLayout) rootView, accId, checkBox, lnrWlr,
          txtAmt, txtClientId, txtDate, txtName);
    }
    // getResourceName gives the package-qualified name of the missing id, which is appended to the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
