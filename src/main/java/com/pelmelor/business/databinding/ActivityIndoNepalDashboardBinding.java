/*
 * Gives typed, non-null references to the views of the activity_indo_nepal_dashboard layout. Both
 * inflate overloads end in bind, and callers can also pass an already inflated root to bind
 * directly. bind looks up each required id in a fixed order. It either returns one instance
 * holding every view or throws on the first id it cannot find, so a built instance never has a
 * null field. The instance keeps no state beyond these final references and does no work of its
 * own.
 */
package com.pelmelor.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.pelmelor.business.R;

/**
 * Instances come only from bind, because the constructor is private. Each field is final and set
 * once, so the references stay fixed for the life of the binding.
 */
public final class ActivityIndoNepalDashboardBinding implements ViewBinding {
  /**
   * The layout root is kept private and is exposed through getRoot. Its CoordinatorLayout type is
   * enforced by the cast in bind.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * This and the other ViewStub fields hold the stub itself. A ViewStub removes itself from its
   * parent when it is inflated, so afterwards this reference points at the detached stub, not at
   * the layout that replaced it.
   */
  @NonNull
  public final ViewStub accountDeposit;

  /**
   * This is separate from addRecipient below. This field is a ViewStub found by R.id.addRecipent,
   * while addRecipient is a FloatingActionButton found by R.id.add_recipient, so the two must not
   * be merged.
   */
  @NonNull
  public final ViewStub addRecipent;

  @NonNull
  public final FloatingActionButton addRecipient;

  @NonNull
  public final ImageView btmCross;

  @NonNull
  public final MaterialButton btnAction;

  @NonNull
  public final ViewStub cashPayout;

  @NonNull
  public final CardView crdInfo;

  @NonNull
  public final TextView idDetails;

  @NonNull
  public final ImageView imgCross;

  @NonNull
  public final LinearLayout lnrAction;

  @NonNull
  public final LinearLayout lnrSubmitCancel;

  @NonNull
  public final RelativeLayout lnrTop;

  @NonNull
  public final ProgressShowBinding pb;

  @NonNull
  public final RecyclerView recIndoBeni;

  @NonNull
  public final TextView refund;

  @NonNull
  public final ViewStub refundOtpView;

  @NonNull
  public final RelativeLayout relBottomSheet;

  @NonNull
  public final RelativeLayout relStatus;

  @NonNull
  public final ScrollView sc;

  @NonNull
  public final LinearLayout share;

  @NonNull
  public final ViewStub showTransDetails;

  @NonNull
  public final ViewStub stub;

  @NonNull
  public final TextView tAddr;

  @NonNull
  public final TextView tCm;

  @NonNull
  public final TextView tCn;

  @NonNull
  public final TextView txtAction;

  @NonNull
  public final TextView txtAddress;

  @NonNull
  public final TextView txtCancel;

  @NonNull
  public final TextView txtCustomerMob;

  @NonNull
  public final TextView txtCustomerName;

  @NonNull
  public final TextView txtIdDetails;

  @NonNull
  public final TextView txtNoData;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final View v;

  private ActivityIndoNepalDashboardBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ViewStub accountDeposit, @NonNull ViewStub addRecipent,
      @NonNull FloatingActionButton addRecipient, @NonNull ImageView btmCross,
      @NonNull MaterialButton btnAction, @NonNull ViewStub cashPayout,
      @NonNull CardView crdInfo, @NonNull TextView idDetails, @NonNull ImageView imgCross,
      @NonNull LinearLayout lnrAction, @NonNull LinearLayout lnrSubmitCancel,
      @NonNull RelativeLayout lnrTop, @NonNull ProgressShowBinding pb,
      @NonNull RecyclerView recIndoBeni, @NonNull TextView refund,
      @NonNull ViewStub refundOtpView, @NonNull RelativeLayout relBottomSheet,
      @NonNull RelativeLayout relStatus, @NonNull ScrollView sc, @NonNull LinearLayout share,
      @NonNull ViewStub showTransDetails, @NonNull ViewStub stub, @NonNull TextView tAddr,
      @NonNull TextView tCm, @NonNull TextView tCn, @NonNull TextView txtAction,
      @NonNull TextView txtAddress, @NonNull TextView txtCancel, @NonNull TextView txtCustomerMob,
      @NonNull TextView txtCustomerName, @NonNull TextView txtIdDetails,
      @NonNull TextView txtNoData, @NonNull TextView txtTitle, @NonNull View v) {
    this.rootView = rootView;
    this.accountDeposit = accountDeposit;
    this.addRecipent = addRecipent;
    this.addRecipient = addRecipient;
    this.btmCross = btmCross;
    this.btnAction = btnAction;
    this.cashPayout = cashPayout;
    this.crdInfo = crdInfo;
    this.idDetails = idDetails;
    this.imgCross = imgCross;
    this.lnrAction = lnrAction;
    this.lnrSubmitCancel = lnrSubmitCancel;
    this.lnrTop = lnrTop;
    this.pb = pb;
    this.recIndoBeni = recIndoBeni;
    this.refund = refund;
    this.refundOtpView = refundOtpView;
    this.relBottomSheet = relBottomSheet;
    this.relStatus = relStatus;
    this.sc = sc;
    this.share = share;
    this.showTransDetails = showTransDetails;
    this.stub = stub;
    this.tAddr = tAddr;
    this.tCm = tCm;
    this.tCn = tCn;
    this.txtAction = txtAction;
    this.txtAddress = txtAddress;
    this.txtCancel = txtCancel;
    this.txtCustomerMob = txtCustomerMob;
    this.txtCustomerName = txtCustomerName;
    this.txtIdDetails = txtIdDetails;
    this.txtNoData = txtNoData;
    this.txtTitle = txtTitle;
    this.v = v;
  }

  /**
   * Returns exactly the view that was passed to bind, typed as CoordinatorLayout so callers need
   * no cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. With no parent to build layout params from, the
   * root's own layout_ attributes have nothing to apply to.
   */
  @NonNull
  public static ActivityIndoNepalDashboardBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIndoNepalDashboardBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot to false lets the inflater build layout params
    // from parent but still return the layout's own root. Attaching afterwards with addView keeps
    // that return value the layout root rather than parent, which the cast in bind needs.
    View root = inflater.inflate(R.layout.activity_indo_nepal_dashboard, parent, false);
    // Pass true only together with a non-null parent, because addView is called on parent
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of this layout. Every id is searched in the tree under it, and the
   * final cast throws ClassCastException unless the root is a CoordinatorLayout.
   */
  @NonNull
  public static ActivityIndoNepalDashboardBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which names it in the error below.
    int id;
    // Lookups run in field order, so when several views are absent only the earliest one is
    // reported. For example, if both crd_info and txt_title are missing, the error names crd_info
    // and txt_title is never searched for.
    missingId: {
      id = R.id.accountDeposit;
      ViewStub accountDeposit = ViewBindings.findChildViewById(rootView, id);
      // Any null ends the lookup at once. The views already found are dropped, so a partly bound
      // instance is never created.
      if (accountDeposit == null) {
        break missingId;
      }

      // Note the id spelling: this lookup uses R.id.addRecipent, while the next one uses
      // R.id.add_recipient. Each field maps to its own id and view type.
      id = R.id.addRecipent;
      ViewStub addRecipent = ViewBindings.findChildViewById(rootView, id);
      if (addRecipent == null) {
        break missingId;
      }

      id = R.id.add_recipient;
      FloatingActionButton addRecipient = ViewBindings.findChildViewById(rootView, id);
      if (addRecipient == null) {
        break missingId;
      }

      id = R.id.btm_cross;
      ImageView btmCross = ViewBindings.findChildViewById(rootView, id);
      if (btmCross == null) {
        break missingId;
      }

      id = R.id.btn_action;
      MaterialButton btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.cashPayout;
      ViewStub cashPayout = ViewBindings.findChildViewById(rootView, id);
      if (cashPayout == null) {
        break missingId;
      }

      id = R.id.crd_info;
      CardView crdInfo = ViewBindings.findChildViewById(rootView, id);
      if (crdInfo == null) {
        break missingId;
      }

      id = R.id.idDetails;
      TextView idDetails = ViewBindings.findChildViewById(rootView, id);
      if (idDetails == null) {
        break missingId;
      }

      id = R.id.img_cross;
      ImageView imgCross = ViewBindings.findChildViewById(rootView, id);
      if (imgCross == null) {
        break missingId;
      }

      id = R.id.lnr_action;
      LinearLayout lnrAction = ViewBindings.findChildViewById(rootView, id);
      if (lnrAction == null) {
        break missingId;
      }

      id = R.id.lnr_submit_cancel;
      LinearLayout lnrSubmitCancel = ViewBindings.findChildViewById(rootView, id);
      if (lnrSubmitCancel == null) {
        break missingId;
      }

      id = R.id.lnr_top;
      RelativeLayout lnrTop = ViewBindings.findChildViewById(rootView, id);
      if (lnrTop == null) {
        break missingId;
      }

      id = R.id.pb;
      // Unlike the other ids, this one is fetched as a plain View and then passed to
      // ProgressShowBinding.bind. The constructor receives the returned nested binding, not the
      // view.
      View pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }
      ProgressShowBinding bindingPb = ProgressShowBinding.bind(pb);

      id = R.id.rec_indo_beni;
      RecyclerView recIndoBeni = ViewBindings.findChildViewById(rootView, id);
      if (recIndoBeni == null) {
        break missingId;
      }

      id = R.id.refund;
      TextView refund = ViewBindings.findChildViewById(rootView, id);
      if (refund == null) {
        break missingId;
      }

      id = R.id.refundOtpView;
      ViewStub refundOtpView = ViewBindings.findChildViewById(rootView, id);
      if (refundOtpView == null) {
        break missingId;
      }

      id = R.id.rel_bottom_sheet;
      RelativeLayout relBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (relBottomSheet == null) {
        break missingId;
      }

      id = R.id.rel_status;
      RelativeLayout relStatus = ViewBindings.findChildViewById(rootView, id);
      if (relStatus == null) {
        break missingId;
      }

      id = R.id.sc;
      ScrollView sc = ViewBindings.findChildViewById(rootView, id);
      if (sc == null) {
        break missingId;
      }

      id = R.id.share;
      LinearLayout share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.showTransDetails;
      ViewStub showTransDetails = ViewBindings.findChildViewById(rootView, id);
      if (showTransDetails == null) {
        break missingId;
      }

      id = R.id.stub;
      ViewStub stub = ViewBindings.findChildViewById(rootView, id);
      if (stub == null) {
        break missingId;
      }

      id = R.id.tAddr;
      TextView tAddr = ViewBindings.findChildViewById(rootView, id);
      if (tAddr == null) {
        break missingId;
      }

      id = R.id.tCm;
      TextView tCm = ViewBindings.findChildViewById(rootView, id);
      if (tCm == null) {
        break missingId;
      }

      id = R.id.tCn;
      TextView tCn = ViewBindings.findChildViewById(rootView, id);
      if (tCn == null) {
        break missingId;
      }

      id = R.id.txt_action;
      TextView txtAction = ViewBindings.findChildViewById(rootView, id);
      if (txtAction == null) {
        break missingId;
      }

      id = R.id.txtAddress;
      TextView txtAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtAddress == null) {
        break missingId;
      }

      id = R.id.txt_cancel;
      TextView txtCancel = ViewBindings.findChildViewById(rootView, id);
      if (txtCancel == null) {
        break missingId;
      }

      id = R.id.txtCustomerMob;
      TextView txtCustomerMob = ViewBindings.findChildViewById(rootView, id);
      if (txtCustomerMob == null) {
        break missingId;
      }

      id = R.id.txtCustomerName;
      TextView txtCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (txtCustomerName == null) {
        break missingId;
      }

      id = R.id.txtIdDetails;
      TextView txtIdDetails = ViewBindings.findChildViewById(rootView, id);
      if (txtIdDetails == null) {
        break missingId;
      }

      id = R.id.txt_no_data;
      TextView txtNoData = ViewBindings.findChildViewById(rootView, id);
      if (txtNoData == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.v;
      View v = ViewBindings.findChildViewById(rootView, id);
      if (v == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The arguments must follow the constructor's
      // parameter order exactly. Many of them share the TextView or ViewStub type, so two swapped
      // arguments would still compile but would bind the wrong views.
      return new ActivityIndoNepalDashboardBinding((CoordinatorLayout) rootView, accountDeposit,
          addRecipent, addRecipient, btmCross, btnAction, cashPayout, crdInfo, idDetails, imgCross,
          lnrAction, lnrSubmitCancel, lnrTop, bindingPb, recIndoBeni, refund, refundOtpView,
          relBottomSheet, relStatus, sc, share, showTransDetails, stub, tAddr, tCm, tCn, txtAction,
          txtAddress, txtCancel, txtCustomerMob, txtCustomerName, txtIdDetails, txtNoData, txtTitle,
          v);
    }
    // id still holds the value assigned just before the failed lookup. getResourceName turns it
    // into a package:type/entry name, so a missing btn_action gives a message ending in
    // id/btn_action.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here rather than returning null keeps bind's @NonNull result promise.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
