/*
 * Connects the views of the fragment_onboarding_status_report layout to typed fields. Either
 * inflate overload builds the view tree and hands its root to bind. bind looks up every required
 * view by id, stopping at the first one it cannot find, and then passes all of them to the private
 * constructor. The view with id pb is stored as a nested ProgressShowBinding rather than as a
 * plain View. A layout that lacks any of these ids makes bind throw instead of returning a binding
 * that is partly filled.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.pelmelor.business.R;

public final class FragmentOnboardingStatusReportBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextInputEditText edtSearch;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgSearch;

  @NonNull
  public final LinearLayout lnrBtm;

  @NonNull
  public final RelativeLayout lnrTop;

  @NonNull
  public final ProgressShowBinding pb;

  @NonNull
  public final RelativeLayout printlayout;

  @NonNull
  public final RecyclerView rec;

  @NonNull
  public final RelativeLayout relSearch;

  @NonNull
  public final RelativeLayout relTopFilters;

  @NonNull
  public final TextView txtNodata;

  @NonNull
  public final TextView txtTitle;

  /**
   * Only bind calls this, and only after every lookup has returned a non-null view, so each final
   * field is non-null for the life of the binding.
   */
  private FragmentOnboardingStatusReportBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextInputEditText edtSearch, @NonNull ImageView imgBack,
      @NonNull ImageView imgSearch, @NonNull LinearLayout lnrBtm, @NonNull RelativeLayout lnrTop,
      @NonNull ProgressShowBinding pb, @NonNull RelativeLayout printlayout,
      @NonNull RecyclerView rec, @NonNull RelativeLayout relSearch,
      @NonNull RelativeLayout relTopFilters, @NonNull TextView txtNodata,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.edtSearch = edtSearch;
    this.imgBack = imgBack;
    this.imgSearch = imgSearch;
    this.lnrBtm = lnrBtm;
    this.lnrTop = lnrTop;
    this.pb = pb;
    this.printlayout = printlayout;
    this.rec = rec;
    this.relSearch = relSearch;
    this.relTopFilters = relTopFilters;
    this.txtNodata = txtNodata;
    this.txtTitle = txtTitle;
  }

  /**
   * Returns the same view that was passed to bind, typed as the layout's CoordinatorLayout root.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and never attaches, so the caller must add getRoot() to a container
   * itself.
   */
  @NonNull
  public static FragmentOnboardingStatusReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, and the root is added by hand afterwards. Passing
   * parent still lets the inflater build layout params for the root. If attachToParent is true,
   * parent must be non-null, or addView throws NullPointerException.
   */
  @NonNull
  public static FragmentOnboardingStatusReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_onboarding_status_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingStatusReportBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // A break from anywhere in this labeled block skips the constructor call and falls through to
    // the error path below. At that point id still holds the lookup that failed. For example, if
    // edt_search is found but img_back is not, id is R.id.img_back.
    missingId: {
      id = R.id.edt_search;
      TextInputEditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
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

      id = R.id.lnr_btm;
      LinearLayout lnrBtm = ViewBindings.findChildViewById(rootView, id);
      if (lnrBtm == null) {
        break missingId;
      }

      id = R.id.lnr_top;
      RelativeLayout lnrTop = ViewBindings.findChildViewById(rootView, id);
      if (lnrTop == null) {
        break missingId;
      }

      id = R.id.pb;
      // The included progress layout is looked up as a plain View. Only once it is found is it
      // wrapped by ProgressShowBinding.bind, and the resulting nested binding is what gets stored.
      View pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }
      ProgressShowBinding binding_pb = ProgressShowBinding.bind(pb);

      id = R.id.printlayout;
      RelativeLayout printlayout = ViewBindings.findChildViewById(rootView, id);
      if (printlayout == null) {
        break missingId;
      }

      id = R.id.rec;
      RecyclerView rec = ViewBindings.findChildViewById(rootView, id);
      if (rec == null) {
        break missingId;
      }

      id = R.id.rel_search;
      RelativeLayout relSearch = ViewBindings.findChildViewById(rootView, id);
      if (relSearch == null) {
        break missingId;
      }

      id = R.id.rel_top_filters;
      RelativeLayout relTopFilters = ViewBindings.findChildViewById(rootView, id);
      if (relTopFilters == null) {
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

      // Reached only when every lookup has succeeded. The cast requires bind's argument to be the
      // layout's CoordinatorLayout root; any other root type throws ClassCastException here.
      return new FragmentOnboardingStatusReportBinding((CoordinatorLayout) rootView, edtSearch,
          imgBack, imgSearch, lnrBtm, lnrTop, binding_pb, printlayout, rec, relSearch,
          relTopFilters, txtNodata, txtTitle);
    }
    // Converts the numeric id into its resource name so the exception message says which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
