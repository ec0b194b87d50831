/*
 * Binds the views of the fragment_indicore_lpg_bulk_upload layout to typed fields, so callers can
 * reach them without their own lookups. Either inflate overload builds the view tree and hands its
 * root to bind. bind finds each required child by id in a fixed order, wraps the pb view in a
 * ProgressShowBinding, and only then calls the private constructor. A missing child stops bind
 * with a NullPointerException naming that id, so every field of a returned instance is set. The
 * instance only holds references into the inflated tree, which stays the owner of the views.
 */
package com.pelmelor.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.pelmelor.business.R;

public final class FragmentIndicoreLpgBulkUploadBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot with its CoordinatorLayout type, which is the type
   * bind casts its argument to, so callers get the typed root rather than a plain View.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton btnOk;

  @NonNull
  public final MaterialButton btnSubmit;

  @NonNull
  public final ImageButton ibUploadFile;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgCross;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final LinearLayout llSelectBiller;

  @NonNull
  public final LinearLayout lnrBbpsPrint;

  @NonNull
  public final RelativeLayout lnrPrint;

  @NonNull
  public final LinearLayout lnrReciept;

  @NonNull
  public final LinearLayout lnrStart;

  @NonNull
  public final RelativeLayout lnrTop;

  /**
   * Holds a nested binding built by ProgressShowBinding.bind from the view found under id pb,
   * rather than that raw View, so that view's own children are reached through this object.
   */
  @NonNull
  public final ProgressShowBinding pb;

  @NonNull
  public final RelativeLayout relBbpsReceipt;

  @NonNull
  public final RelativeLayout relTop;

  @NonNull
  public final LinearLayout relheadBbps;

  @NonNull
  public final RelativeLayout rlUploadFile;

  @NonNull
  public final ScrollView sc;

  @NonNull
  public final ScrollView svUploadFile;

  @NonNull
  public final TextView t;

  @NonNull
  public final TextView tvDownloadFile;

  @NonNull
  public final TextView tvSelectBiller;

  @NonNull
  public final TextView tvUploadFileName;

  @NonNull
  public final TextView txtMsg;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private, so bind is the only way to get an instance, and bind passes each argument only after
   * checking it is non-null. The arguments follow the same order as the fields.
   */
  private FragmentIndicoreLpgBulkUploadBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton btnOk, @NonNull MaterialButton btnSubmit,
      @NonNull ImageButton ibUploadFile, @NonNull ImageView imgBack, @NonNull ImageView imgCross,
      @NonNull ImageView imgIcon, @NonNull LinearLayout llSelectBiller,
      @NonNull LinearLayout lnrBbpsPrint, @NonNull RelativeLayout lnrPrint,
      @NonNull LinearLayout lnrReciept, @NonNull LinearLayout lnrStart,
      @NonNull RelativeLayout lnrTop, @NonNull ProgressShowBinding pb,
      @NonNull RelativeLayout relBbpsReceipt, @NonNull RelativeLayout relTop,
      @NonNull LinearLayout relheadBbps, @NonNull RelativeLayout rlUploadFile,
      @NonNull ScrollView sc, @NonNull ScrollView svUploadFile, @NonNull TextView t,
      @NonNull TextView tvDownloadFile, @NonNull TextView tvSelectBiller,
      @NonNull TextView tvUploadFileName, @NonNull TextView txtMsg, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.btnSubmit = btnSubmit;
    this.ibUploadFile = ibUploadFile;
    this.imgBack = imgBack;
    this.imgCross = imgCross;
    this.imgIcon = imgIcon;
    this.llSelectBiller = llSelectBiller;
    this.lnrBbpsPrint = lnrBbpsPrint;
    this.lnrPrint = lnrPrint;
    this.lnrReciept = lnrReciept;
    this.lnrStart = lnrStart;
    this.lnrTop = lnrTop;
    this.pb = pb;
    this.relBbpsReceipt = relBbpsReceipt;
    this.relTop = relTop;
    this.relheadBbps = relheadBbps;
    this.rlUploadFile = rlUploadFile;
    this.sc = sc;
    this.svUploadFile = svUploadFile;
    this.t = t;
    this.tvDownloadFile = tvDownloadFile;
    this.tvSelectBiller = tvSelectBiller;
    this.tvUploadFileName = tvUploadFileName;
    this.txtMsg = txtMsg;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the same object that bind cast from its argument, so for an inflated instance this
    // is the top-level view of the layout.
    return rootView;
  }

  @NonNull
  public static FragmentIndicoreLpgBulkUploadBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and comes back
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIndicoreLpgBulkUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes attachToRoot false, even when attachToParent is true. Here parent only
    // supplies layout params, and attaching is done by hand below. This way inflate returns the
    // layout root itself rather than parent, and bind needs that root to find the children and
    // cast it.
    View root = inflater.inflate(R.layout.fragment_indicore_lpg_bulk_upload, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIndicoreLpgBulkUploadBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // Each lookup stores its id before searching, so when the null check that follows breaks
      // out, id names exactly the first view that was not found. Later views are never searched,
      // so only that first one is reported.
      id = R.id.btn_ok;
      MaterialButton btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      MaterialButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.ib_upload_file;
      ImageButton ibUploadFile = ViewBindings.findChildViewById(rootView, id);
      if (ibUploadFile == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_cross;
      ImageView imgCross = ViewBindings.findChildViewById(rootView, id);
      if (imgCross == null) {
        break missingId;
      }

      id = R.id.img_icon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.ll_select_biller;
      LinearLayout llSelectBiller = ViewBindings.findChildViewById(rootView, id);
      if (llSelectBiller == null) {
        break missingId;
      }

      id = R.id.lnr_bbps_print;
      LinearLayout lnrBbpsPrint = ViewBindings.findChildViewById(rootView, id);
      if (lnrBbpsPrint == null) {
        break missingId;
      }

      id = R.id.lnr_print;
      RelativeLayout lnrPrint = ViewBindings.findChildViewById(rootView, id);
      if (lnrPrint == null) {
        break missingId;
      }

      id = R.id.lnr_reciept;
      LinearLayout lnrReciept = ViewBindings.findChildViewById(rootView, id);
      if (lnrReciept == null) {
        break missingId;
      }

      id = R.id.lnr_start;
      LinearLayout lnrStart = ViewBindings.findChildViewById(rootView, id);
      if (lnrStart == null) {
        break missingId;
      }

      id = R.id.lnr_top;
      RelativeLayout lnrTop = ViewBindings.findChildViewById(rootView, id);
      if (lnrTop == null) {
        break missingId;
      }

      id = R.id.pb;
      // Looked up as a plain View rather than a widget type, then handed to
      // ProgressShowBinding.bind, which builds the nested binding stored in pb.
      View pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }
      ProgressShowBinding binding_pb = ProgressShowBinding.bind(pb);

      id = R.id.rel_bbps_receipt;
      RelativeLayout relBbpsReceipt = ViewBindings.findChildViewById(rootView, id);
      if (relBbpsReceipt == null) {
        break missingId;
      }

      id = R.id.rel_top;
      RelativeLayout relTop = ViewBindings.findChildViewById(rootView, id);
      if (relTop == null) {
        break missingId;
      }

      id = R.id.relhead_bbps;
      LinearLayout relheadBbps = ViewBindings.findChildViewById(rootView, id);
      if (relheadBbps == null) {
        break missingId;
      }

      id = R.id.rl_upload_file;
      RelativeLayout rlUploadFile = ViewBindings.findChildViewById(rootView, id);
      if (rlUploadFile == null) {
        break missingId;
      }

      id = R.id.sc;
      ScrollView sc = ViewBindings.findChildViewById(rootView, id);
      if (sc == null) {
        break missingId;
      }

      id = R.id.sv_upload_file;
      ScrollView svUploadFile = ViewBindings.findChildViewById(rootView, id);
      if (svUploadFile == null) {
        break missingId;
      }

      id = R.id.t;
      TextView t = ViewBindings.findChildViewById(rootView, id);
      if (t == null) {
        break missingId;
      }

      id = R.id.tv_download_file;
      TextView tvDownloadFile = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadFile == null) {
        break missingId;
      }

      id = R.id.tv_select_biller;
      TextView tvSelectBiller = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectBiller == null) {
        break missingId;
      }

      id = R.id.tv_upload_file_name;
      TextView tvUploadFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadFileName == null) {
        break missingId;
      }

      id = R.id.txt_msg;
      TextView txtMsg = ViewBindings.findChildViewById(rootView, id);
      if (txtMsg == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast needs rootView to be a
      // CoordinatorLayout, otherwise it throws ClassCastException even though all children were
      // found.
      return new FragmentIndicoreLpgBulkUploadBinding((CoordinatorLayout) rootView, btnOk,
          btnSubmit, ibUploadFile, imgBack, imgCross, imgIcon, llSelectBiller, lnrBbpsPrint,
          lnrPrint, lnrReciept, lnrStart, lnrTop, binding_pb, relBbpsReceipt, relTop, relheadBbps,
          rlUploadFile, sc, svUploadFile, t, tvDownloadFile, tvSelectBiller, tvUploadFileName,
          txtMsg, txtTitle);
    }
    // Reached only through a break. getResourceName turns the kept id into its full name in
    // package:type/entry form, so a missing btn_submit gives a message ending in id/btn_submit.
    // This call can itself throw Resources.NotFoundException if these resources do not know the
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means callers never receive an instance that is only partly bound.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
