/*
 * Binds the activity_manage_employee layout, exposing its header, employee RecyclerView, add
 * button and text views as final typed fields. inflate inflates the layout without attaching, adds
 * it to the parent only when asked, and passes it to bind. bind looks up each required child by id
 * in a fixed order and stops at the first absent one with a NullPointerException naming it. The pb
 * child is wrapped in its own ProgressShowBinding before being stored, so callers reach the
 * progress views through that nested object.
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
import com.pelmelor.business.R;

/**
 * An instance exists only after bind has found all thirteen children, so no field is null.
 */
public final class ActivityManageEmployeeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FloatingActionButton addEmployee;

  @NonNull
  public final ImageView imgCross;

  @NonNull
  public final LinearLayout llRootHeading;

  @NonNull
  public final RelativeLayout lnrTop;

  /**
   * Nested binding for the pb child, not the view itself.
   */
  @NonNull
  public final ProgressShowBinding pb;

  @NonNull
  public final RecyclerView recyclerViewEmployeeList;

  @NonNull
  public final RelativeLayout relGohome;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvListCount;

  @NonNull
  public final TextView tvMobileTitle;

  @NonNull
  public final TextView tvNameTitle;

  @NonNull
  public final TextView tvSnTitle;

  @NonNull
  public final TextView txtTitle;

  /**
   * Parameter order must match the argument order in bind's return statement. Several parameters
   * share the type TextView, so a swap would compile but mislabel the views.
   */
  private ActivityManageEmployeeBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton addEmployee, @NonNull ImageView imgCross,
      @NonNull LinearLayout llRootHeading, @NonNull RelativeLayout lnrTop,
      @NonNull ProgressShowBinding pb, @NonNull RecyclerView recyclerViewEmployeeList,
      @NonNull RelativeLayout relGohome, @NonNull TextView tvAction, @NonNull TextView tvListCount,
      @NonNull TextView tvMobileTitle, @NonNull TextView tvNameTitle,
      @NonNull TextView tvSnTitle, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.addEmployee = addEmployee;
    this.imgCross = imgCross;
    this.llRootHeading = llRootHeading;
    this.lnrTop = lnrTop;
    this.pb = pb;
    this.recyclerViewEmployeeList = recyclerViewEmployeeList;
    this.relGohome = relGohome;
    this.tvAction = tvAction;
    this.tvListCount = tvListCount;
    this.tvMobileTitle = tvMobileTitle;
    this.tvNameTitle = tvNameTitle;
    this.tvSnTitle = tvSnTitle;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityManageEmployeeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManageEmployeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here so that the layout root, not the parent, is what gets
    // bound. A non-null parent still provides the root's layout parameters.
    View root = inflater.inflate(R.layout.activity_manage_employee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityManageEmployeeBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up; on a break it identifies the missing view for the error
    // message.
    int id;
    // Example: with add_employee, img_cross and ll_root_heading present but lnr_top absent,
    // control breaks with id equal to R.id.lnr_top, and the later ids are never looked up.
    missingId: {
      id = R.id.add_employee;
      // findChildViewById searches below the root and returns null for an absent id. A view of
      // another class under the id fails the cast with ClassCastException.
      FloatingActionButton addEmployee = ViewBindings.findChildViewById(rootView, id);
      if (addEmployee == null) {
        break missingId;
      }

      id = R.id.img_cross;
      ImageView imgCross = ViewBindings.findChildViewById(rootView, id);
      if (imgCross == null) {
        break missingId;
      }

      id = R.id.ll_root_heading;
      LinearLayout llRootHeading = ViewBindings.findChildViewById(rootView, id);
      if (llRootHeading == null) {
        break missingId;
      }

      id = R.id.lnr_top;
      RelativeLayout lnrTop = ViewBindings.findChildViewById(rootView, id);
      if (lnrTop == null) {
        break missingId;
      }

      id = R.id.pb;
      // Fetched as a plain View and bound separately, because the field stores a
      // ProgressShowBinding rather than the view.
      View pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }
      ProgressShowBinding binding_pb = ProgressShowBinding.bind(pb);

      id = R.id.recyclerView_employee_list;
      RecyclerView recyclerViewEmployeeList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewEmployeeList == null) {
        break missingId;
      }

      id = R.id.rel_gohome;
      RelativeLayout relGohome = ViewBindings.findChildViewById(rootView, id);
      if (relGohome == null) {
        break missingId;
      }

      id = R.id.tv_action;
      TextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tv_list_count;
      TextView tvListCount = ViewBindings.findChildViewById(rootView, id);
      if (tvListCount == null) {
        break missingId;
      }

      id = R.id.tv_mobile_title;
      TextView tvMobileTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMobileTitle == null) {
        break missingId;
      }

      id = R.id.tv_name_title;
      TextView tvNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNameTitle == null) {
        break missingId;
      }

      id = R.id.tv_sn_title;
      TextView tvSnTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSnTitle == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout for getRoot, and the cast fails with ClassCastException
      // if the layout's root is another class. The arguments follow the constructor order, with
      // binding_pb in the pb slot.
      return new ActivityManageEmployeeBinding((RelativeLayout) rootView, addEmployee, imgCross,
          llRootHeading, lnrTop, binding_pb, recyclerViewEmployeeList, relGohome, tvAction,
          tvListCount, tvMobileTitle, tvNameTitle, tvSnTitle, txtTitle);
    }
    // Reached only through break. The message carries the package:type/entry name of the missing
    // view, e.g. "com.pelmelor.business:id/tv_action".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
