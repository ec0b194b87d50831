/*
 * Gives typed access to the child views of the historyfrag layout, rooted in a CoordinatorLayout:
 * buttons, text inputs, a spinner, three RecyclerView lists and many text labels. inflate builds
 * the layout and hands its root to bind, and bind can also be called on a view tree that already
 * exists. bind looks up twenty-eight child ids in a fixed order and builds the instance only when
 * all of them are found. Otherwise it throws a NullPointerException naming the first missing one.
 * One child is not stored as a plain view: the view found under R.id.pb is wrapped in a
 * ProgressShowBinding, and that object is kept instead.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.pelmelor.business.R;

public final class HistoryfragBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot; it is typed CoordinatorLayout because bind
   * casts the view it receives to that class.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton btnApply;

  @NonNull
  public final MaterialButton btnOk;

  @NonNull
  public final TextInputEditText edtFrm;

  @NonNull
  public final TextInputEditText edtTo;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final LinearLayout ln;

  @NonNull
  public final RelativeLayout lnrInfo;

  /**
   * Typed as ProgressShowBinding, not View: bind wraps the view found under R.id.pb with
   * ProgressShowBinding.bind and stores the result here.
   */
  @NonNull
  public final ProgressShowBinding pb;

  @NonNull
  public final RecyclerView rec;

  /**
   * Bound from R.id.rec_, whose name differs from the field's, so renaming either one must keep
   * the lookup in bind pointing at the layout's actual id.
   */
  @NonNull
  public final RecyclerView rec1;

  @NonNull
  public final RecyclerView recFilter;

  @NonNull
  public final RelativeLayout relBottomSheet;

  @NonNull
  public final RelativeLayout relTop;

  @NonNull
  public final RelativeLayout relTopFilters;

  @NonNull
  public final Spinner spnr;

  @NonNull
  public final TextInputLayout tFrom;

  @NonNull
  public final TextInputLayout tTo;

  @NonNull
  public final TextView tt;

  @NonNull
  public final TextView txtCancel;

  @NonNull
  public final TextView txtClear;

  @NonNull
  public final TextView txtFilterr;

  @NonNull
  public final TextView txtMore;

  @NonNull
  public final TextView txtNodata;

  @NonNull
  public final TextView txtService;

  @NonNull
  public final TextView txtStatus;

  @NonNull
  public final TextView txtWallet;

  @NonNull
  public final TextView txtWallet1;

  /**
   * Arguments are positional, and several share a type (TextView, RecyclerView, RelativeLayout,
   * TextInputEditText), so swapping two of them in the call from bind compiles but binds the wrong
   * views; keep the field, parameter, assignment, lookup and call in the same order.
   */
  private HistoryfragBinding(@NonNull CoordinatorLayout rootView, @NonNull MaterialButton btnApply,
      @NonNull MaterialButton btnOk, @NonNull TextInputEditText edtFrm,
      @NonNull TextInputEditText edtTo, @NonNull FloatingActionButton fab,
      @NonNull ImageView imgClose, @NonNull LinearLayout ln, @NonNull RelativeLayout lnrInfo,
      @NonNull ProgressShowBinding pb, @NonNull RecyclerView rec, @NonNull RecyclerView rec1,
      @NonNull RecyclerView recFilter, @NonNull RelativeLayout relBottomSheet,
      @NonNull RelativeLayout relTop, @NonNull RelativeLayout relTopFilters, @NonNull Spinner spnr,
      @NonNull TextInputLayout tFrom, @NonNull TextInputLayout tTo, @NonNull TextView tt,
      @NonNull TextView txtCancel, @NonNull TextView txtClear, @NonNull TextView txtFilterr,
      @NonNull TextView txtMore, @NonNull TextView txtNodata, @NonNull TextView txtService,
      @NonNull TextView txtStatus, @NonNull TextView txtWallet, @NonNull TextView txtWallet1) {
    this.rootView = rootView;
    this.btnApply = btnApply;
    this.btnOk = btnOk;
    this.edtFrm = edtFrm;
    this.edtTo = edtTo;
    this.fab = fab;
    this.imgClose = imgClose;
    this.ln = ln;
    this.lnrInfo = lnrInfo;
    this.pb = pb;
    this.rec = rec;
    this.rec1 = rec1;
    this.recFilter = recFilter;
    this.relBottomSheet = relBottomSheet;
    this.relTop = relTop;
    this.relTopFilters = relTopFilters;
    this.spnr = spnr;
    this.tFrom = tFrom;
    this.tTo = tTo;
    this.tt = tt;
    this.txtCancel = txtCancel;
    this.txtClear = txtClear;
    this.txtFilterr = txtFilterr;
    this.txtMore = txtMore;
    this.txtNodata = txtNodata;
    this.txtService = txtService;
    this.txtStatus = txtStatus;
    this.txtWallet = txtWallet;
    this.txtWallet1 = txtWallet1;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoryfragBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater cannot build layout parameters for the root, so the layout comes
    // back detached; use the three-argument form when the parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryfragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; parent only lets it produce layout parameters for
    // the root, and attaching happens explicitly below.
    View root = inflater.inflate(R.layout.historyfrag, parent, false);
    if (attachToParent) {
      // attachToParent set to true with a null parent throws a NullPointerException here, because
      // addView is called on parent directly.
      parent.addView(root);
    }
    // bind runs after any addView, so a missing child id throws while the layout is already
    // attached to parent.
    return bind(root);
  }

  @NonNull
  public static HistoryfragBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // A failed check breaks out of this block, skipping the return and landing on the throw below.
    // For example, if spnr is absent, the lookups from btn_apply through rel_top_filters succeed,
    // id stays R.id.spnr, and the exception names that id.
    missingId: {
      id = R.id.btn_apply;
      MaterialButton btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      MaterialButton btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.edt_frm;
      TextInputEditText edtFrm = ViewBindings.findChildViewById(rootView, id);
      if (edtFrm == null) {
        break missingId;
      }

      id = R.id.edt_to;
      TextInputEditText edtTo = ViewBindings.findChildViewById(rootView, id);
      if (edtTo == null) {
        break missingId;
      }

      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.ln;
      LinearLayout ln = ViewBindings.findChildViewById(rootView, id);
      if (ln == null) {
        break missingId;
      }

      id = R.id.lnr_info;
      RelativeLayout lnrInfo = ViewBindings.findChildViewById(rootView, id);
      if (lnrInfo == null) {
        break missingId;
      }

      id = R.id.pb;
      // Looked up as a plain View, because this step only checks that the id is present; the typed
      // access comes from the nested binding built next.
      View pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }
      // Runs as soon as the pb view is found and before the remaining lookups, so the nested
      // binding is built even when a later id turns out to be missing; whatever it checks inside
      // that view is not part of the missingId path here.
      ProgressShowBinding binding_pb = ProgressShowBinding.bind(pb);

      id = R.id.rec;
      RecyclerView rec = ViewBindings.findChildViewById(rootView, id);
      if (rec == null) {
        break missingId;
      }

      // The field rec1 comes from the id rec_, so the layout must keep that exact id for this
      // lookup to succeed.
      id = R.id.rec_;
      RecyclerView rec1 = ViewBindings.findChildViewById(rootView, id);
      if (rec1 == null) {
        break missingId;
      }

      id = R.id.rec_filter;
      RecyclerView recFilter = ViewBindings.findChildViewById(rootView, id);
      if (recFilter == null) {
        break missingId;
      }

      id = R.id.rel_bottom_sheet;
      RelativeLayout relBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (relBottomSheet == null) {
        break missingId;
      }

      id = R.id.rel_top;
      RelativeLayout relTop = ViewBindings.findChildViewById(rootView, id);
      if (relTop == null) {
        break missingId;
      }

      id = R.id.rel_top_filters;
      RelativeLayout relTopFilters = ViewBindings.findChildViewById(rootView, id);
      if (relTopFilters == null) {
        break missingId;
      }

      id = R.id.spnr;
      Spinner spnr = ViewBindings.findChildViewById(rootView, id);
      if (spnr == null) {
        break missingId;
      }

      id = R.id.t_from;
      TextInputLayout tFrom = ViewBindings.findChildViewById(rootView, id);
      if (tFrom == null) {
        break missingId;
      }

      id = R.id.t_to;
      TextInputLayout tTo = ViewBindings.findChildViewById(rootView, id);
      if (tTo == null) {
        break missingId;
      }

      id = R.id.tt;
      TextView tt = ViewBindings.findChildViewById(rootView, id);
      if (tt == null) {
        break missingId;
      }

      id = R.id.txt_cancel;
      TextView txtCancel = ViewBindings.findChildViewById(rootView, id);
      if (txtCancel == null) {
        break missingId;
      }

      id = R.id.txt_clear;
      TextView txtClear = ViewBindings.findChildViewById(rootView, id);
      if (txtClear == null) {
        break missingId;
      }

      id = R.id.txt_filterr;
      TextView txtFilterr = ViewBindings.findChildViewById(rootView, id);
      if (txtFilterr == null) {
        break missingId;
      }

      id = R.id.txt_more;
      TextView txtMore = ViewBindings.findChildViewById(rootView, id);
      if (txtMore == null) {
        break missingId;
      }

      id = R.id.txt_nodata;
      TextView txtNodata = ViewBindings.findChildViewById(rootView, id);
      if (txtNodata == null) {
        break missingId;
      }

      id = R.id.txt_service;
      TextView txtService = ViewBindings.findChildViewById(rootView, id);
      if (txtService == null) {
        break missingId;
      }

      id = R.id.txt_status;
      TextView txtStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtStatus == null) {
        break missingId;
      }

      id = R.id.txt_wallet;
      TextView txtWallet = ViewBindings.findChildViewById(rootView, id);
      if (txtWallet == null) {
        break missingId;
      }

      id = R.id.txt_wallet1;
      TextView txtWallet1 = ViewBindings.findChildViewById(rootView, id);
      if (txtWallet1 == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed, so a root that is not a CoordinatorLayout
      // throws ClassCastException; binding_pb fills the pb position, not the raw view.
      return new HistoryfragBinding((CoordinatorLayout) rootView, btnApply, btnOk, edtFrm, edtTo,
          fab, imgClose, ln, lnrInfo, binding_pb, rec, rec1, recFilter, relBottomSheet, relTop,
          relTopFilters, spnr, tFrom, tTo, tt, txtCancel, txtClear, txtFilterr, txtMore, txtNodata,
          txtService, txtStatus, txtWallet, txtWallet1);
    }
    // getResourceName gives the package:type/entry form of the last id tried, for example one
    // ending in id/spnr.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
