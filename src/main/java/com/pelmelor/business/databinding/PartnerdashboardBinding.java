/*
 * Gives typed access to the views of the partnerdashboard layout. Either inflate overload inflates
 * the layout and hands its root to bind. bind looks up eleven child views by id in a fixed order
 * and stores them, with the root, in final fields. The lookups stop at the first id that is not
 * found, and bind then throws a NullPointerException naming that id's resource, so a returned
 * binding never holds a null view. The constructor is private, so instances come only from bind.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.pelmelor.business.R;

public final class PartnerdashboardBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind fills it by casting the view it is given to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager imgViewpager;

  @NonNull
  public final ImageView ivAlltransaction;

  @NonNull
  public final LinearLayout lnrVideo;

  @NonNull
  public final RelativeLayout relAepsSettlement;

  @NonNull
  public final RelativeLayout relAllTransactionReport;

  @NonNull
  public final RelativeLayout relSenderReport;

  @NonNull
  public final RelativeLayout relWbReport;

  @NonNull
  public final ImageView t;

  @NonNull
  public final ImageView t123;

  @NonNull
  public final ImageView t18;

  @NonNull
  public final TextView txtNotiMsg;

  /**
   * Private so that every instance goes through bind, which has already checked each argument for
   * null.
   */
  private PartnerdashboardBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager imgViewpager, @NonNull ImageView ivAlltransaction,
      @NonNull LinearLayout lnrVideo, @NonNull RelativeLayout relAepsSettlement,
      @NonNull RelativeLayout relAllTransactionReport, @NonNull RelativeLayout relSenderReport,
      @NonNull RelativeLayout relWbReport, @NonNull ImageView t, @NonNull ImageView t123,
      @NonNull ImageView t18, @NonNull TextView txtNotiMsg) {
    this.rootView = rootView;
    this.imgViewpager = imgViewpager;
    this.ivAlltransaction = ivAlltransaction;
    this.lnrVideo = lnrVideo;
    this.relAepsSettlement = relAepsSettlement;
    this.relAllTransactionReport = relAllTransactionReport;
    this.relSenderReport = relSenderReport;
    this.relWbReport = relWbReport;
    this.t = t;
    this.t123 = t123;
    this.t18 = t18;
    this.txtNotiMsg = txtNotiMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartnerdashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false gives a detached tree, and the caller must add the root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartnerdashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout parameters. Attaching
    // is done by the explicit addView below, which needs a non-null parent whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.partnerdashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so a missing id still throws even though the root may
    // already sit in the parent.
    return bind(root);
  }

  @NonNull
  public static PartnerdashboardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure below can name the missing view.
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the id that
    // failed, and only a full pass reaches the return. For example, if lnr_video is absent, the
    // first two lookups succeed, id is left as R.id.lnr_video, and the message names that
    // resource.
    missingId: {
      id = R.id.img_viewpager;
      ViewPager imgViewpager = ViewBindings.findChildViewById(rootView, id);
      if (imgViewpager == null) {
        break missingId;
      }

      id = R.id.iv_alltransaction;
      ImageView ivAlltransaction = ViewBindings.findChildViewById(rootView, id);
      if (ivAlltransaction == null) {
        break missingId;
      }

      id = R.id.lnr_video;
      LinearLayout lnrVideo = ViewBindings.findChildViewById(rootView, id);
      if (lnrVideo == null) {
        break missingId;
      }

      id = R.id.rel_aeps_settlement;
      RelativeLayout relAepsSettlement = ViewBindings.findChildViewById(rootView, id);
      if (relAepsSettlement == null) {
        break missingId;
      }

      id = R.id.rel_all_transaction_report;
      RelativeLayout relAllTransactionReport = ViewBindings.findChildViewById(rootView, id);
      if (relAllTransactionReport == null) {
        break missingId;
      }

      id = R.id.rel_sender_report;
      RelativeLayout relSenderReport = ViewBindings.findChildViewById(rootView, id);
      if (relSenderReport == null) {
        break missingId;
      }

      id = R.id.rel_wb_report;
      RelativeLayout relWbReport = ViewBindings.findChildViewById(rootView, id);
      if (relWbReport == null) {
        break missingId;
      }

      id = R.id.t;
      ImageView t = ViewBindings.findChildViewById(rootView, id);
      if (t == null) {
        break missingId;
      }

      id = R.id.t123;
      ImageView t123 = ViewBindings.findChildViewById(rootView, id);
      if (t123 == null) {
        break missingId;
      }

      id = R.id.t18;
      ImageView t18 = ViewBindings.findChildViewById(rootView, id);
      if (t18 == null) {
        break missingId;
      }

      id = R.id.txt_noti_msg;
      TextView txtNotiMsg = ViewBindings.findChildViewById(rootView, id);
      if (txtNotiMsg == null) {
        break missingId;
      }

      // The root itself is cast, so bind needs a LinearLayout root. Any other view type throws
      // ClassCastException here, after all eleven lookups have passed.
      return new PartnerdashboardBinding((LinearLayout) rootView, imgViewpager, ivAlltransaction,
          lnrVideo, relAepsSettlement, relAllTransactionReport, relSenderReport, relWbReport, t,
          t123, t18, txtNotiMsg);
    }
    // Turns the id recorded by the failed step into its full resource name, so the exception says
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
