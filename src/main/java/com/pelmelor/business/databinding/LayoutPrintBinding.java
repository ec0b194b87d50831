/*
 * Gives typed access to the views of the layout_print resource. Both inflate overloads inflate the
 * layout and hand the root to bind. bind looks up the four required child views by id and passes
 * them, with the LinearLayout root, to the private constructor. A binding therefore exists only
 * when every view was found; otherwise bind throws and names the first id it could not find.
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

public final class LayoutPrintBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lnrRshowPrint;

  @NonNull
  public final TextView txtHeadPrint;

  @NonNull
  public final TextView txtLine;

  @NonNull
  public final TextView txtValPrint;

  /**
   * Private, so instances come only from bind, after each view has been checked for null.
   */
  private LayoutPrintBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout lnrRshowPrint,
      @NonNull TextView txtHeadPrint, @NonNull TextView txtLine, @NonNull TextView txtValPrint) {
    this.rootView = rootView;
    this.lnrRshowPrint = lnrRshowPrint;
    this.txtHeadPrint = txtHeadPrint;
    this.txtLine = txtLine;
    this.txtValPrint = txtValPrint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPrintBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container supplies layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPrintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so it can build matching layout params; attaching is
    // left to the addView below, so the returned binding's root is the inflated view, never the
    // parent. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_print, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPrintBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error message.
    int id;
    // Lookups run in a fixed order and stop at the first null: if txt_head_print and txt_line are
    // both missing, id still holds R.id.txt_head_print and only that name is reported.
    missingId: {
      id = R.id.lnr_rshow_print;
      LinearLayout lnrRshowPrint = ViewBindings.findChildViewById(rootView, id);
      if (lnrRshowPrint == null) {
        break missingId;
      }

      id = R.id.txt_head_print;
      TextView txtHeadPrint = ViewBindings.findChildViewById(rootView, id);
      if (txtHeadPrint == null) {
        break missingId;
      }

      id = R.id.txt_line;
      TextView txtLine = ViewBindings.findChildViewById(rootView, id);
      if (txtLine == null) {
        break missingId;
      }

      id = R.id.txt_val_print;
      TextView txtValPrint = ViewBindings.findChildViewById(rootView, id);
      if (txtValPrint == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type fails here with
      // a ClassCastException.
      return new LayoutPrintBinding((LinearLayout) rootView, lnrRshowPrint, txtHeadPrint, txtLine,
          txtValPrint);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
