/*
 * Binds the bulk_status_row layout to final typed fields, one for each of its fifteen required
 * child views, with the LinearLayout root kept private behind getRoot. inflate creates the row and
 * passes its root to bind; bind checks the children one by one and only then calls the private
 * constructor, or throws with the missing view's resource name. Because bind is public, it can
 * also wrap a row inflated by other code, as long as that row has every ID and a LinearLayout
 * root.
 */
package com.pelmelor.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmelor.business.R;

public final class BulkStatusRowBinding implements ViewBinding {
  /**
   * A LinearLayout because bind casts the view it receives to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final LinearLayout llStatus;

  @NonNull
  public final LinearLayout lnrInfo;

  @NonNull
  public final LinearLayout lnrMain;

  @NonNull
  public final LinearLayout lnrShareOption;

  @NonNull
  public final LinearLayout printlayout;

  /**
   * Only held here; an adapter and a layout manager must be set on it by the caller before it
   * shows any items.
   */
  @NonNull
  public final RecyclerView recData;

  @NonNull
  public final TextView txtDateTym;

  @NonNull
  public final TextView txtFilename;

  @NonNull
  public final TextView txtSerial;

  @NonNull
  public final TextView txtStatus;

  @NonNull
  public final TextView txtTitle1;

  @NonNull
  public final TextView txtTitle2;

  @NonNull
  public final TextView txtTitle3;

  @NonNull
  public final TextView txtTitle4;

  /**
   * Private, so only bind creates instances, and only after each argument passed its null check.
   */
  private BulkStatusRowBinding(@NonNull LinearLayout rootView, @NonNull CardView cardView,
      @NonNull LinearLayout llStatus, @NonNull LinearLayout lnrInfo, @NonNull LinearLayout lnrMain,
      @NonNull LinearLayout lnrShareOption, @NonNull LinearLayout printlayout,
      @NonNull RecyclerView recData, @NonNull TextView txtDateTym, @NonNull TextView txtFilename,
      @NonNull TextView txtSerial, @NonNull TextView txtStatus, @NonNull TextView txtTitle1,
      @NonNull TextView txtTitle2, @NonNull TextView txtTitle3, @NonNull TextView txtTitle4) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.llStatus = llStatus;
    this.lnrInfo = lnrInfo;
    this.lnrMain = lnrMain;
    this.lnrShareOption = lnrShareOption;
    this.printlayout = printlayout;
    this.recData = recData;
    this.txtDateTym = txtDateTym;
    this.txtFilename = txtFilename;
    this.txtSerial = txtSerial;
    this.txtStatus = txtStatus;
    this.txtTitle1 = txtTitle1;
    this.txtTitle2 = txtTitle2;
    this.txtTitle3 = txtTitle3;
    this.txtTitle4 = txtTitle4;
  }

  /**
   * Returns the view given to bind, as the ViewBinding interface requires.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent the row gets no layout params from a container until something adds it to
   * one.
   */
  @NonNull
  public static BulkStatusRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies layout params; it may be null only while attachToParent is false, since
   * addView is called on it otherwise.
   */
  @NonNull
  public static BulkStatusRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps root pointing at the row itself; with true, LayoutInflater would return the
    // parent, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.bulk_status_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BulkStatusRowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup so that, after an early break, it names the view that was not
    // found; with several absent, the one checked first in this order is reported.
    missingId: {
      id = R.id.card_view;
      // findChildViewById returns null when no descendant has the ID; a view with this ID but
      // another type fails with ClassCastException here instead.
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.ll_status;
      LinearLayout llStatus = ViewBindings.findChildViewById(rootView, id);
      if (llStatus == null) {
        break missingId;
      }

      id = R.id.lnr_info;
      LinearLayout lnrInfo = ViewBindings.findChildViewById(rootView, id);
      if (lnrInfo == null) {
        break missingId;
      }

      id = R.id.lnr_main;
      LinearLayout lnrMain = ViewBindings.findChildViewById(rootView, id);
      if (lnrMain == null) {
        break missingId;
      }

      id = R.id.lnr_shareOption;
      LinearLayout lnrShareOption = ViewBindings.findChildViewById(rootView, id);
      if (lnrShareOption == null) {
        break missingId;
      }

      id = R.id.printlayout;
      LinearLayout printlayout = ViewBindings.findChildViewById(rootView, id);
      if (printlayout == null) {
        break missingId;
      }

      id = R.id.rec_data;
      // Searched only inside this row's subtree, so each inflated row is bound to its own
      // RecyclerView.
      RecyclerView recData = ViewBindings.findChildViewById(rootView, id);
      if (recData == null) {
        break missingId;
      }

      id = R.id.txt_date_tym;
      TextView txtDateTym = ViewBindings.findChildViewById(rootView, id);
      if (txtDateTym == null) {
        break missingId;
      }

      id = R.id.txt_filename;
      TextView txtFilename = ViewBindings.findChildViewById(rootView, id);
      if (txtFilename == null) {
        break missingId;
      }

      id = R.id.txt_serial;
      TextView txtSerial = ViewBindings.findChildViewById(rootView, id);
      if (txtSerial == null) {
        break missingId;
      }

      id = R.id.txt_status;
      TextView txtStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtStatus == null) {
        break missingId;
      }

      id = R.id.txt_title_1;
      TextView txtTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle1 == null) {
        break missingId;
      }

      id = R.id.txt_title_2;
      TextView txtTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle2 == null) {
        break missingId;
      }

      id = R.id.txt_title_3;
      TextView txtTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle3 == null) {
        break missingId;
      }

      id = R.id.txt_title_4;
      TextView txtTitle4 = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle4 == null) {
        break missingId;
      }

      // Reached only after all fifteen checks pass.
      return new BulkStatusRowBinding((LinearLayout) rootView, cardView, llStatus, lnrInfo, lnrMain,
          lnrShareOption, printlayout, recData, txtDateTym, txtFilename, txtSerial, txtStatus,
          txtTitle1, txtTitle2, txtTitle3, txtTitle4);
    }
    // For a missing txt_filename the name would read com.pelmelor.business:id/txt_filename, which
    // the message below includes.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is returned; callers see the exception instead.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
