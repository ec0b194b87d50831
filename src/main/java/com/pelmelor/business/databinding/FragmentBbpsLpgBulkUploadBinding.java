/*
 * Binds the fragment_bbps_lpg_bulk_upload layout and exposes twenty-two of its views as final
 * fields, alongside the CoordinatorLayout root. Both inflate overloads create the view tree and
 * hand its top view to bind. bind looks up each id under that root in a fixed order, wraps the pb
 * include in a ProgressShowBinding, and calls the private constructor only when every lookup
 * succeeded. A single absent view makes bind throw, so callers never receive a partly filled
 * instance.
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

public final class FragmentBbpsLpgBulkUploadBinding implements ViewBinding {
  /**
   * Private, and returned by getRoot as the same object bind received, cast to CoordinatorLayout.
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
  public final LinearLayout lnrBbpsPrint;

  /**
   * Declared as RelativeLayout, matching the type bind looks it up as; code using this field must
   * treat it as a RelativeLayout.
   */
  @NonNull
  public final RelativeLayout lnrPrint;

  @NonNull
  public final LinearLayout lnrReciept;

  @NonNull
  public final LinearLayout lnrStart;

  @NonNull
  public final RelativeLayout lnrTop;

  /**
   * Holds the binding built from the pb include, not the raw View.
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
  public final TextView t;

  @NonNull
  public final TextView tvDownloadFile;

  @NonNull
  public final TextView tvUploadFileName;

  @NonNull
  public final TextView txtMsg;

  @NonNull
  public final TextView txtTitle;

  private FragmentBbpsLpgBulkUploadBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton btnOk, @NonNull MaterialButton btnSubmit,
      @NonNull ImageButton ibUploadFile, @NonNull ImageView imgBack, @NonNull ImageView imgCross,
      @NonNull ImageView imgIcon, @NonNull LinearLayout lnrBbpsPrint,
      @NonNull RelativeLayout lnrPrint, @NonNull LinearLayout lnrReciept,
      @NonNull LinearLayout lnrStart, @NonNull RelativeLayout lnrTop, @NonNull ProgressShowBinding pb,
      @NonNull RelativeLayout relBbpsReceipt, @NonNull RelativeLayout relTop,
      @NonNull LinearLayout relheadBbps, @NonNull RelativeLayout rlUploadFile,
      @NonNull ScrollView sc, @NonNull TextView t, @NonNull TextView tvDownloadFile,
      @NonNull TextView tvUploadFileName, @NonNull TextView txtMsg, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.btnSubmit = btnSubmit;
    this.ibUploadFile = ibUploadFile;
    this.imgBack = imgBack;
    this.imgCross = imgCross;
    this.imgIcon = imgIcon;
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
    this.t = t;
    this.tvDownloadFile = tvDownloadFile;
    this.tvUploadFileName = tvUploadFileName;
    this.txtMsg = txtMsg;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBbpsLpgBulkUploadBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout params from the layout's root element are not applied;
    // pass a parent through the other overload when they matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBbpsLpgBulkUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when the caller wants attaching, because inflate would otherwise
    // return the parent. Keeping it false makes root the layout's own top view for bind, and a
    // non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_bbps_lpg_bulk_upload, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBbpsLpgBulkUploadBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing breaks out with its id.
    int id;
    // The order below decides the reported id. For example, if ib_upload_file and txt_msg were
    // both absent, the search stops at ib_upload_file and names it.
    missingId: {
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
      // The found view takes this variable's type, so a view of another class under this id fails
      // with a cast error rather than returning null.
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
      // Looked up as a plain View because it is an included layout's root;
      // ProgressShowBinding.bind is applied to it and only the resulting binding is kept.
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

      // Runs only when every lookup succeeded. The root must be a CoordinatorLayout, or this cast
      // throws ClassCastException.
      return new FragmentBbpsLpgBulkUploadBinding((CoordinatorLayout) rootView, btnOk, btnSubmit,
          ibUploadFile, imgBack, imgCross, imgIcon, lnrBbpsPrint, lnrPrint, lnrReciept, lnrStart,
          lnrTop, binding_pb, relBbpsReceipt, relTop, relheadBbps, rlUploadFile, sc, t,
          tvDownloadFile, tvUploadFileName, txtMsg, txtTitle);
    }
    // getResourceName maps the failing numeric id to its full name, for example one ending in
    // id/btn_ok, so the message identifies the absent view. Reusing the label's name for this
    // local is legal because labels have their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
