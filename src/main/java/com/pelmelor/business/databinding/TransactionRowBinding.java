/*
 * Holds direct references to the fourteen child views of the transaction_row layout: thirteen
 * TextViews and one plain View under a LinearLayout root. The inflate overloads create the tree,
 * and the two-argument form can attach it to a parent. They then call bind, which searches for
 * each id in field order and builds the holder only when all fourteen were found. Otherwise bind
 * throws a NullPointerException carrying the resource name of the first missing id. Fields are
 * final and set once, so a binding always describes the single view tree it was built from.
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

public final class TransactionRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView t;

  @NonNull
  public final TextView t1;

  @NonNull
  public final TextView t2;

  @NonNull
  public final TextView t3;

  @NonNull
  public final TextView t4;

  @NonNull
  public final TextView t5;

  @NonNull
  public final TextView txtAgentid;

  @NonNull
  public final TextView txtBalance;

  @NonNull
  public final TextView txtEmail;

  @NonNull
  public final TextView txtGst;

  @NonNull
  public final TextView txtMob;

  @NonNull
  public final TextView txtShop;

  @NonNull
  public final TextView txtT;

  /**
   * Typed only as View, so it is located and kept without requiring any particular widget class in
   * the layout.
   */
  @NonNull
  public final View viewDiv;

  /**
   * Private and reached only from bind after every lookup succeeded, which is what lets each field
   * be declared non-null.
   */
  private TransactionRowBinding(@NonNull LinearLayout rootView, @NonNull TextView t,
      @NonNull TextView t1, @NonNull TextView t2, @NonNull TextView t3, @NonNull TextView t4,
      @NonNull TextView t5, @NonNull TextView txtAgentid, @NonNull TextView txtBalance,
      @NonNull TextView txtEmail, @NonNull TextView txtGst, @NonNull TextView txtMob,
      @NonNull TextView txtShop, @NonNull TextView txtT, @NonNull View viewDiv) {
    this.rootView = rootView;
    this.t = t;
    this.t1 = t1;
    this.t2 = t2;
    this.t3 = t3;
    this.t4 = t4;
    this.t5 = t5;
    this.txtAgentid = txtAgentid;
    this.txtBalance = txtBalance;
    this.txtEmail = txtEmail;
    this.txtGst = txtGst;
    this.txtMob = txtMob;
    this.txtShop = txtShop;
    this.txtT = txtT;
    this.viewDiv = viewDiv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransactionRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the root gets no layout parameters from a
    // container and must be placed by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransactionRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; the add happens separately so bind always
    // receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.transaction_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransactionRowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order and stop at the first failure: if t and t1 are found but t2 is
    // absent, id still holds R.id.t2 at the break, t3 through view_div are never searched, and the
    // exception names t2.
    missingId: {
      id = R.id.t;
      TextView t = ViewBindings.findChildViewById(rootView, id);
      if (t == null) {
        break missingId;
      }

      id = R.id.t1;
      TextView t1 = ViewBindings.findChildViewById(rootView, id);
      if (t1 == null) {
        break missingId;
      }

      id = R.id.t2;
      TextView t2 = ViewBindings.findChildViewById(rootView, id);
      if (t2 == null) {
        break missingId;
      }

      id = R.id.t3;
      TextView t3 = ViewBindings.findChildViewById(rootView, id);
      if (t3 == null) {
        break missingId;
      }

      id = R.id.t4;
      TextView t4 = ViewBindings.findChildViewById(rootView, id);
      if (t4 == null) {
        break missingId;
      }

      id = R.id.t5;
      TextView t5 = ViewBindings.findChildViewById(rootView, id);
      if (t5 == null) {
        break missingId;
      }

      id = R.id.txt_agentid;
      TextView txtAgentid = ViewBindings.findChildViewById(rootView, id);
      if (txtAgentid == null) {
        break missingId;
      }

      id = R.id.txt_balance;
      TextView txtBalance = ViewBindings.findChildViewById(rootView, id);
      if (txtBalance == null) {
        break missingId;
      }

      id = R.id.txt_email;
      TextView txtEmail = ViewBindings.findChildViewById(rootView, id);
      if (txtEmail == null) {
        break missingId;
      }

      id = R.id.txt_gst;
      TextView txtGst = ViewBindings.findChildViewById(rootView, id);
      if (txtGst == null) {
        break missingId;
      }

      id = R.id.txt_mob;
      TextView txtMob = ViewBindings.findChildViewById(rootView, id);
      if (txtMob == null) {
        break missingId;
      }

      id = R.id.txt_shop;
      TextView txtShop = ViewBindings.findChildViewById(rootView, id);
      if (txtShop == null) {
        break missingId;
      }

      id = R.id.txt_t;
      TextView txtT = ViewBindings.findChildViewById(rootView, id);
      if (txtT == null) {
        break missingId;
      }

      id = R.id.view_div;
      View viewDiv = ViewBindings.findChildViewById(rootView, id);
      if (viewDiv == null) {
        break missingId;
      }

      // rootView must be a LinearLayout; any other root type fails this cast with
      // ClassCastException even when all fourteen children were found.
      return new TransactionRowBinding((LinearLayout) rootView, t, t1, t2, t3, t4, t5, txtAgentid,
          txtBalance, txtEmail, txtGst, txtMob, txtShop, txtT, viewDiv);
    }
    // getResourceName turns the numeric id into its package:type/name form so the message
    // identifies the missing view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
