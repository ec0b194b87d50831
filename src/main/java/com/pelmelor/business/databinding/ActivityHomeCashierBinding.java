/*
 * Wraps the activity_home_cashier layout, a LinearLayout root with two required LinearLayout
 * children, in a binding with final fields. inflate builds the tree and passes it to bind, which
 * finds both children by id and throws if either is absent.
 */
package com.pelmelor.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmelor.business.R;

public final class ActivityHomeCashierBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout crdCashCollection;

  @NonNull
  public final LinearLayout lntReportt;

  /**
   * Private; only bind creates instances.
   */
  private ActivityHomeCashierBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout crdCashCollection, @NonNull LinearLayout lntReportt) {
    this.rootView = rootView;
    this.crdCashCollection = crdCashCollection;
    this.lntReportt = lntReportt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeCashierBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeCashierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; the optional addView below is what places the root in parent.
    View root = inflater.inflate(R.layout.activity_home_cashier, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeCashierBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // crd_cash_collection is checked first, so if both ids are missing the message names that one.
    missingId: {
      id = R.id.crd_cash_collection;
      LinearLayout crdCashCollection = ViewBindings.findChildViewById(rootView, id);
      if (crdCashCollection == null) {
        break missingId;
      }

      id = R.id.lnt_reportt;
      LinearLayout lntReportt = ViewBindings.findChildViewById(rootView, id);
      if (lntReportt == null) {
        break missingId;
      }

      // Requires the layout's root to be a LinearLayout; otherwise the cast throws
      // ClassCastException.
      return new ActivityHomeCashierBinding((LinearLayout) rootView, crdCashCollection, lntReportt);
    }
    // id holds the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
