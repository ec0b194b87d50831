/*
 * Gives typed access to the four TextViews of the ids_roow layout, whose root is a LinearLayout.
 * inflate builds the layout and hands its root to bind, which looks up each id in order and throws
 * a NullPointerException naming the first one that is missing.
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

import com.pelmelor.business.R;

public final class IdsRoowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtAmt;

  @NonNull
  public final TextView txtBankreqId;

  @NonNull
  public final TextView txtReqId;

  @NonNull
  public final TextView txtStatus;

  private IdsRoowBinding(@NonNull LinearLayout rootView, @NonNull TextView txtAmt,
      @NonNull TextView txtBankreqId, @NonNull TextView txtReqId, @NonNull TextView txtStatus) {
    this.rootView = rootView;
    this.txtAmt = txtAmt;
    this.txtBankreqId = txtBankreqId;
    this.txtReqId = txtReqId;
    this.txtStatus = txtStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IdsRoowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IdsRoowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach; attachToParent set to true with a null parent throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.ids_roow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IdsRoowBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // A failed check breaks straight to the throw below. For example, if txt_reqId is absent,
    // txt_amt and txt_bankreqId are found, id stays R.id.txt_reqId, and that name ends up in the
    // message.
    missingId: {
      id = R.id.txt_amt;
      TextView txtAmt = ViewBindings.findChildViewById(rootView, id);
      if (txtAmt == null) {
        break missingId;
      }

      id = R.id.txt_bankreqId;
      TextView txtBankreqId = ViewBindings.findChildViewById(rootView, id);
      if (txtBankreqId == null) {
        break missingId;
      }

      id = R.id.txt_reqId;
      TextView txtReqId = ViewBindings.findChildViewById(rootView, id);
      if (txtReqId == null) {
        break missingId;
      }

      id = R.id.txt_status;
      TextView txtStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtStatus == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; a root that is not a LinearLayout then throws
      // ClassCastException.
      return new IdsRoowBinding((LinearLayout) rootView, txtAmt, txtBankreqId, txtReqId, txtStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
