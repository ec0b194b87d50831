/*
 * Maps the activity_fetch_bank_list layout onto a binding object whose final fields hold its nine
 * required child views, one of them wrapped as a nested ProgressShowBinding. Views are resolved
 * once in bind, either after inflate has created the tree or on a tree inflated elsewhere. Later
 * access is plain field reads with no further searching.
 */
package com.pelmelor.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmelor.business.R;

public final class ActivityFetchBankListBinding implements ViewBinding {
  /**
   * Returned by getRoot, typed as RelativeLayout to match the layout's root.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgSearch;

  @NonNull
  public final ProgressShowBinding pb;

  @NonNull
  public final RecyclerView rec;

  @NonNull
  public final RelativeLayout relGohome;

  @NonNull
  public final RelativeLayout relSearch;

  @NonNull
  public final RelativeLayout relTop;

  @NonNull
  public final TextView txtTitle;

  /**
   * Reached only from bind, so every argument has already passed its null check.
   */
  private ActivityFetchBankListBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText edtSearch, @NonNull ImageView imgBack, @NonNull ImageView imgSearch,
      @NonNull ProgressShowBinding pb, @NonNull RecyclerView rec,
      @NonNull RelativeLayout relGohome, @NonNull RelativeLayout relSearch,
      @NonNull RelativeLayout relTop, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.edtSearch = edtSearch;
    this.imgBack = imgBack;
    this.imgSearch = imgSearch;
    this.pb = pb;
    this.rec = rec;
    this.relGohome = relGohome;
    this.relSearch = relSearch;
    this.relTop = relTop;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFetchBankListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent nothing is attached, and the root's layout_ attributes from the XML are
    // not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFetchBankListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; only the conditional addView below attaches.
    View root = inflater.inflate(R.layout.activity_fetch_bank_list, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFetchBankListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in this fixed order. A missing edt_search is reported even if later ids are also
    // missing, because the first break ends the block.
    missingId: {
      id = R.id.edt_search;
      EditText edtSearch = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.pb;
      View pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }
      // The nested binding is built before rec and the rest are checked, so it is created even
      // when a later lookup fails and the method throws.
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

      id = R.id.rel_top;
      RelativeLayout relTop = ViewBindings.findChildViewById(rootView, id);
      if (relTop == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Only reached once all nine lookups succeeded; the root cast requires a RelativeLayout.
      return new ActivityFetchBankListBinding((RelativeLayout) rootView, edtSearch, imgBack,
          imgSearch, binding_pb, rec, relGohome, relSearch, relTop, txtTitle);
    }
    // The message pairs a fixed prefix with the resource name of the failing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
