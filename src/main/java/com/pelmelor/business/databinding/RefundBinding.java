/*
 * Gives typed, final references to the views of the refund layout. The inflate overloads turn the
 * layout into a view tree and pass its root to bind. bind looks up each required view by id
 * beneath that root, wraps the included pb view in its own binding, and builds the instance
 * through the private constructor. Callers either inflate here or bind a tree they already hold;
 * getRoot then returns the RelativeLayout that contains everything.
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
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.pelmelor.business.R;

/**
 * Implements ViewBinding so generic code can reach the tree through getRoot; every field is final
 * and set once by the constructor.
 */
public final class RefundBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardDetails;

  @NonNull
  public final TextInputEditText edtSearch;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgSearch;

  @NonNull
  public final RelativeLayout lnrTop;

  /**
   * Holds a nested binding, not a view: bind wraps the view found under R.id.pb with
   * ProgressShowBinding.bind.
   */
  @NonNull
  public final ProgressShowBinding pb;

  @NonNull
  public final RecyclerView recList;

  @NonNull
  public final CardView relSearch;

  @NonNull
  public final LinearLayout senderInfo;

  @NonNull
  public final TextView txtNodata;

  @NonNull
  public final TextView txtSendMob;

  @NonNull
  public final TextView txtSendName;

  /**
   * Private, so instances come only from bind, which has already null-checked each view; the
   * constructor stores the arguments without further checks.
   */
  private RefundBinding(@NonNull RelativeLayout rootView, @NonNull CardView cardDetails,
      @NonNull TextInputEditText edtSearch, @NonNull FloatingActionButton fab,
      @NonNull ImageView imgBack, @NonNull ImageView imgSearch, @NonNull RelativeLayout lnrTop,
      @NonNull ProgressShowBinding pb, @NonNull RecyclerView recList, @NonNull CardView relSearch,
      @NonNull LinearLayout senderInfo, @NonNull TextView txtNodata, @NonNull TextView txtSendMob,
      @NonNull TextView txtSendName) {
    this.rootView = rootView;
    this.cardDetails = cardDetails;
    this.edtSearch = edtSearch;
    this.fab = fab;
    this.imgBack = imgBack;
    this.imgSearch = imgSearch;
    this.lnrTop = lnrTop;
    this.pb = pb;
    this.recList = recList;
    this.relSearch = relSearch;
    this.senderInfo = senderInfo;
    this.txtNodata = txtNodata;
    this.txtSendMob = txtSendMob;
    this.txtSendName = txtSendName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RefundBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes are not resolved against any
    // container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RefundBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach is passed as false whatever the flag says, so inflate returns the layout's own root
    // rather than the parent, while a given parent still supplies LayoutParams for it.
    View root = inflater.inflate(R.layout.refund, parent, false);
    if (attachToParent) {
      // Attached by hand only when asked; passing attachToParent true with a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    // The binding is built from the freshly inflated root, so a lookup failure in bind surfaces
    // from inflate as well.
    return bind(root);
  }

  @NonNull
  public static RefundBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception below.
    int id;
    // Lookups run in field order and stop at the first null, so only the earliest missing view is
    // reported and later ones are not checked.
    missingId: {
      id = R.id.card_details;
      CardView cardDetails = ViewBindings.findChildViewById(rootView, id);
      if (cardDetails == null) {
        break missingId;
      }

      id = R.id.edt_search;
      TextInputEditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_search;
      ImageView imgSearch = ViewBindings.findChildViewById(rootView, id);
      if (imgSearch == null) {
        break missingId;
      }

      id = R.id.lnr_top;
      RelativeLayout lnrTop = ViewBindings.findChildViewById(rootView, id);
      if (lnrTop == null) {
        break missingId;
      }

      id = R.id.pb;
      // Fetched as a plain View and null-checked before wrapping, so a missing include is reported
      // by id like the other views.
      View pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }
      ProgressShowBinding binding_pb = ProgressShowBinding.bind(pb);

      id = R.id.rec_list;
      RecyclerView recList = ViewBindings.findChildViewById(rootView, id);
      if (recList == null) {
        break missingId;
      }

      id = R.id.rel_search;
      CardView relSearch = ViewBindings.findChildViewById(rootView, id);
      if (relSearch == null) {
        break missingId;
      }

      id = R.id.sender_info;
      LinearLayout senderInfo = ViewBindings.findChildViewById(rootView, id);
      if (senderInfo == null) {
        break missingId;
      }

      id = R.id.txt_nodata;
      TextView txtNodata = ViewBindings.findChildViewById(rootView, id);
      if (txtNodata == null) {
        break missingId;
      }

      id = R.id.txt_send_mob;
      TextView txtSendMob = ViewBindings.findChildViewById(rootView, id);
      if (txtSendMob == null) {
        break missingId;
      }

      id = R.id.txt_send_name;
      TextView txtSendName = ViewBindings.findChildViewById(rootView, id);
      if (txtSendName == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException here rather than a missing-view error.
      return new RefundBinding((RelativeLayout) rootView, cardDetails, edtSearch, fab, imgBack,
          imgSearch, lnrTop, binding_pb, recList, relSearch, senderInfo, txtNodata, txtSendMob,
          txtSendName);
    }
    // id still holds the value set just before the failed lookup, and getResourceName turns it
    // into a name of the form package:id/entry; a missing txt_send_mob gives a message ending in
    // id/txt_send_mob.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by that resource name, thrown as
    // NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
