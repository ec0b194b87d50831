/*
 * Binds the activity_disty_func layout, whose root is a RelativeLayout, to typed fields: a text
 * input, a floating button, images, layouts, a RecyclerView and text views, plus one nested
 * binding. inflate builds the tree and delegates to bind, which looks up twelve children in a
 * fixed order and stops at the first one missing. The view under R.id.pb is first found as a plain
 * View and then handed to ProgressShowBinding.bind, whose result is stored in place of the raw
 * view.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.pelmelor.business.R;

public final class ActivityDistyFuncBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextInputEditText edtSearch;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final ImageView imgCross;

  @NonNull
  public final ImageView imgSearch;

  @NonNull
  public final RelativeLayout lnrTop;

  /**
   * Typed as ProgressShowBinding instead of a View; its value comes from ProgressShowBinding.bind
   * inside bind below.
   */
  @NonNull
  public final ProgressShowBinding pb;

  @NonNull
  public final RecyclerView rec;

  @NonNull
  public final RelativeLayout relGohome;

  @NonNull
  public final RelativeLayout relSearch;

  @NonNull
  public final LinearLayout relTopFilters;

  @NonNull
  public final TextView txtNodata;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private; bind is the only caller and supplies every argument non-null.
   */
  private ActivityDistyFuncBinding(@NonNull RelativeLayout rootView,
      @NonNull TextInputEditText edtSearch, @NonNull FloatingActionButton fab,
      @NonNull ImageView imgCross, @NonNull ImageView imgSearch, @NonNull RelativeLayout lnrTop,
      @NonNull ProgressShowBinding pb, @NonNull RecyclerView rec,
      @NonNull RelativeLayout relGohome, @NonNull RelativeLayout relSearch,
      @NonNull LinearLayout relTopFilters, @NonNull TextView txtNodata,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.edtSearch = edtSearch;
    this.fab = fab;
    this.imgCross = imgCross;
    this.imgSearch = imgSearch;
    this.lnrTop = lnrTop;
    this.pb = pb;
    this.rec = rec;
    this.relGohome = relGohome;
    this.relSearch = relSearch;
    this.relTopFilters = relTopFilters;
    this.txtNodata = txtNodata;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDistyFuncBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDistyFuncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when a parent is given. The parent only shapes the layout
    // params, and the attach step below is explicit.
    View root = inflater.inflate(R.layout.activity_disty_func, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDistyFuncBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block gives all twelve null checks a single exit, so the error-building code
    // after it is written once.
    missingId: {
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

      id = R.id.img_cross;
      ImageView imgCross = ViewBindings.findChildViewById(rootView, id);
      if (imgCross == null) {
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
      // Looked up as a plain View because only its presence is checked here before it is passed to
      // ProgressShowBinding.bind.
      View pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }
      // Runs before the remaining lookups; if one of those then fails, this nested binding is
      // discarded along with everything else and the method throws.
      ProgressShowBinding binding_pb = ProgressShowBinding.bind(pb);

      id = R.id.rec;
      RecyclerView rec = ViewBindings.findChildViewById(rootView, id);
      if (rec == null) {
        break missingId;
      }

      id = R.id.rel_gohome;
      RelativeLayout relGohome = ViewBindings.findChildViewById(rootView, id);
      if (relGohome == null) {
        break missingId;
      }

      id = R.id.rel_search;
      RelativeLayout relSearch = ViewBindings.findChildViewById(rootView, id);
      if (relSearch == null) {
        break missingId;
      }

      id = R.id.rel_top_filters;
      LinearLayout relTopFilters = ViewBindings.findChildViewById(rootView, id);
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

      // The cast requires the layout's root to be a RelativeLayout. The nested binding is passed
      // instead of the raw View found under R.id.pb.
      return new ActivityDistyFuncBinding((RelativeLayout) rootView, edtSearch, fab, imgCross,
          imgSearch, lnrTop, binding_pb, rec, relGohome, relSearch, relTopFilters, txtNodata,
          txtTitle);
    }
    // Reached only by break; id still holds the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
