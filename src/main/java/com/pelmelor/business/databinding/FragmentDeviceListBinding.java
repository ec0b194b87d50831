/*
 * Binds the fragment_device_list layout to typed fields. inflate builds the view tree and hands
 * its root to bind, which looks up fourteen required children by id in a fixed order and passes
 * them to the private constructor. If any lookup fails, bind throws before an object exists, so a
 * constructed binding has every field set.
 */
package com.pelmelor.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmelor.business.R;

public final class FragmentDeviceListBinding implements ViewBinding {
  /**
   * The root is private and reached only through getRoot, while the children are public final
   * fields that callers read directly.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final RelativeLayout lnrTop;

  @NonNull
  public final ProgressShowBinding pb;

  @NonNull
  public final RecyclerView rec;

  @NonNull
  public final RelativeLayout relBottomSheet;

  @NonNull
  public final LinearLayout relSpn;

  @NonNull
  public final RelativeLayout relTop;

  @NonNull
  public final RelativeLayout relativee;

  @NonNull
  public final Spinner spnr;

  @NonNull
  public final TextView tt;

  @NonNull
  public final TextView txtFilterr;

  @NonNull
  public final TextView txtNodata;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private so that bind is the only way to create an instance; it stores the references as given
   * and checks nothing itself.
   */
  private FragmentDeviceListBinding(@NonNull CoordinatorLayout rootView, @NonNull ImageView imgBack,
      @NonNull ImageView imgClose, @NonNull RelativeLayout lnrTop, @NonNull ProgressShowBinding pb,
      @NonNull RecyclerView rec, @NonNull RelativeLayout relBottomSheet,
      @NonNull LinearLayout relSpn, @NonNull RelativeLayout relTop,
      @NonNull RelativeLayout relativee, @NonNull Spinner spnr, @NonNull TextView tt,
      @NonNull TextView txtFilterr, @NonNull TextView txtNodata, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.imgClose = imgClose;
    this.lnrTop = lnrTop;
    this.pb = pb;
    this.rec = rec;
    this.relBottomSheet = relBottomSheet;
    this.relSpn = relSpn;
    this.relTop = relTop;
    this.relativee = relativee;
    this.spnr = spnr;
    this.tt = tt;
    this.txtFilterr = txtFilterr;
    this.txtNodata = txtNodata;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container, and the caller must add
   * getRoot() to a view itself.
   */
  @NonNull
  public static FragmentDeviceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root rather than the parent, which
    // is what bind needs; the parent still shapes the layout params.
    View root = inflater.inflate(R.layout.fragment_device_list, parent, false);
    // With attachToParent true and a null parent, this call throws a NullPointerException before
    // bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is set before each lookup so that after a break it names the view not found; if img_back
    // exists but img_close does not, the block exits with id equal to R.id.img_close and no later
    // view is searched.
    missingId: {
      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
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
      // The view is found as a plain View and then wrapped by ProgressShowBinding.bind, so the
      // field holds that binding rather than the view.
      ProgressShowBinding binding_pb = ProgressShowBinding.bind(pb);

      id = R.id.rec;
      RecyclerView rec = ViewBindings.findChildViewById(rootView, id);
      if (rec == null) {
        break missingId;
      }

      id = R.id.rel_bottom_sheet;
      RelativeLayout relBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (relBottomSheet == null) {
        break missingId;
      }

      id = R.id.rel_spn;
      LinearLayout relSpn = ViewBindings.findChildViewById(rootView, id);
      if (relSpn == null) {
        break missingId;
      }

      id = R.id.rel_top;
      RelativeLayout relTop = ViewBindings.findChildViewById(rootView, id);
      if (relTop == null) {
        break missingId;
      }

      id = R.id.relativee;
      RelativeLayout relativee = ViewBindings.findChildViewById(rootView, id);
      if (relativee == null) {
        break missingId;
      }

      id = R.id.spnr;
      Spinner spnr = ViewBindings.findChildViewById(rootView, id);
      if (spnr == null) {
        break missingId;
      }

      id = R.id.tt;
      TextView tt = ViewBindings.findChildViewById(rootView, id);
      if (tt == null) {
        break missingId;
      }

      id = R.id.txt_filterr;
      TextView txtFilterr = ViewBindings.findChildViewById(rootView, id);
      if (txtFilterr == null) {
        break missingId;
      }

      id = R.id.txt_nodata;
      TextView txtNodata = ViewBindings.findChildViewById(rootView, id);
      if (txtNodata == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a CoordinatorLayout, and it runs only after all
      // fourteen lookups succeed.
      return new FragmentDeviceListBinding((CoordinatorLayout) rootView, imgBack, imgClose, lnrTop,
          binding_pb, rec, relBottomSheet, relSpn, relTop, relativee, spnr, tt, txtFilterr,
          txtNodata, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives the full name, in the form package:id/entry, so a dropped or renamed
    // id fails on the first bind with that name in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
