/*
 * Binds the activity_home_agent layout, whose root is a CoordinatorLayout, to final fields: a
 * drawer, two navigation views, a toolbar, a frame, and several linear layouts, images and text
 * views. inflate creates the tree and calls bind. bind searches for thirteen children by id but
 * takes clRootview straight from the root instead of searching. rootView and clRootview therefore
 * hold the same object, one exposed through getRoot and the other as a public field.
 */
package com.pelmelor.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.pelmelor.business.R;

public final class ActivityHomeAgentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Same object as rootView; bind assigns it by casting the root, with no id lookup.
   */
  @NonNull
  public final CoordinatorLayout clRootview;

  @NonNull
  public final DrawerLayout drawer;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final BottomNavigationView lnrBottom;

  @NonNull
  public final LinearLayout lnrCall;

  @NonNull
  public final LinearLayout lnrHelp;

  @NonNull
  public final LinearLayout lnrMail;

  @NonNull
  public final NavigationView navigationView;

  @NonNull
  public final LinearLayout relBottomSheet;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtCall;

  @NonNull
  public final TextView txtMail;

  @NonNull
  public final TextView txtVer;

  /**
   * Private; bind passes the root twice, once as rootView and once as clRootview.
   */
  private ActivityHomeAgentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout clRootview, @NonNull DrawerLayout drawer,
      @NonNull FrameLayout frame, @NonNull ImageView imgClose,
      @NonNull BottomNavigationView lnrBottom, @NonNull LinearLayout lnrCall,
      @NonNull LinearLayout lnrHelp, @NonNull LinearLayout lnrMail,
      @NonNull NavigationView navigationView, @NonNull LinearLayout relBottomSheet,
      @NonNull Toolbar toolbar, @NonNull TextView txtCall, @NonNull TextView txtMail,
      @NonNull TextView txtVer) {
    this.rootView = rootView;
    this.clRootview = clRootview;
    this.drawer = drawer;
    this.frame = frame;
    this.imgClose = imgClose;
    this.lnrBottom = lnrBottom;
    this.lnrCall = lnrCall;
    this.lnrHelp = lnrHelp;
    this.lnrMail = lnrMail;
    this.navigationView = navigationView;
    this.relBottomSheet = relBottomSheet;
    this.toolbar = toolbar;
    this.txtCall = txtCall;
    this.txtMail = txtMail;
    this.txtVer = txtVer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeAgentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeAgentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for layout params. The inflater never attaches, and the addView below
    // does so on request.
    View root = inflater.inflate(R.layout.activity_home_agent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeAgentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Taken from the root by cast instead of an id search. A root of another type throws
      // ClassCastException here, before any lookup runs.
      CoordinatorLayout clRootview = (CoordinatorLayout) rootView;

      // From here on, each id is stored before its search, so a break reports the first missing
      // view in this order.
      id = R.id.drawer;
      DrawerLayout drawer = ViewBindings.findChildViewById(rootView, id);
      if (drawer == null) {
        break missingId;
      }

      id = R.id.frame;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.lnr_bottom;
      // The view under lnr_bottom must be a BottomNavigationView. The generic lookup casts to the
      // assigned type, so another widget type there throws ClassCastException, not the missing-id
      // error.
      BottomNavigationView lnrBottom = ViewBindings.findChildViewById(rootView, id);
      if (lnrBottom == null) {
        break missingId;
      }

      id = R.id.lnr_call;
      LinearLayout lnrCall = ViewBindings.findChildViewById(rootView, id);
      if (lnrCall == null) {
        break missingId;
      }

      id = R.id.lnr_help;
      LinearLayout lnrHelp = ViewBindings.findChildViewById(rootView, id);
      if (lnrHelp == null) {
        break missingId;
      }

      id = R.id.lnr_mail;
      LinearLayout lnrMail = ViewBindings.findChildViewById(rootView, id);
      if (lnrMail == null) {
        break missingId;
      }

      id = R.id.navigationView;
      NavigationView navigationView = ViewBindings.findChildViewById(rootView, id);
      if (navigationView == null) {
        break missingId;
      }

      id = R.id.rel_bottom_sheet;
      LinearLayout relBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (relBottomSheet == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txt_call;
      TextView txtCall = ViewBindings.findChildViewById(rootView, id);
      if (txtCall == null) {
        break missingId;
      }

      id = R.id.txt_mail;
      TextView txtMail = ViewBindings.findChildViewById(rootView, id);
      if (txtMail == null) {
        break missingId;
      }

      id = R.id.txt_ver;
      TextView txtVer = ViewBindings.findChildViewById(rootView, id);
      if (txtVer == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView argument. Both casts yield the same
      // object, so rootView and clRootview are identical.
      return new ActivityHomeAgentBinding((CoordinatorLayout) rootView, clRootview, drawer, frame,
          imgClose, lnrBottom, lnrCall, lnrHelp, lnrMail, navigationView, relBottomSheet, toolbar,
          txtCall, txtMail, txtVer);
    }
    // Reached only by break. The root itself can never be the reported view, because it is not
    // looked up by id.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get an exception instead of a binding with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
