/*
 * Wraps one inflated bank_list_ids_row layout in an object whose public final fields point
 * straight at its sixteen child views, so callers can fill them without repeated id lookups.
 * Control enters through inflate, which builds the view tree and hands its root to bind, or
 * through bind directly when the tree already exists. bind resolves every id in a fixed order. It
 * then either builds the object through the private constructor or throws naming the first id it
 * could not find. The root must be a LinearLayout for the final cast to succeed.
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

import com.pelmelor.business.R;

public final class BankListIdsRowBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, the single accessor the ViewBinding interface
   * offers to callers holding this object by its interface type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBankLogo;

  @NonNull
  public final ImageView ivPdfLogo;

  @NonNull
  public final LinearLayout llAccountDetails;

  @NonNull
  public final LinearLayout llAccountDetailsHeadings;

  @NonNull
  public final LinearLayout llBankLogoName;

  /**
   * Despite its name this RelativeLayout is a descendant found by id in bind, not the root; the
   * root is the LinearLayout held in rootView.
   */
  @NonNull
  public final RelativeLayout rlRootview;

  /**
   * Only the view reference is held; nothing here sets an adapter or layout manager, so the caller
   * must do that before the list can show rows.
   */
  @NonNull
  public final RecyclerView rvNestedBankList;

  @NonNull
  public final TextView tvAccountNumber;

  @NonNull
  public final TextView tvBankName;

  @NonNull
  public final TextView tvDefaultBankName;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvDescription2k;

  @NonNull
  public final TextView tvIfsc;

  @NonNull
  public final TextView tvLine;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvPdfLink;

  private BankListIdsRowBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBankLogo,
      @NonNull ImageView ivPdfLogo, @NonNull LinearLayout llAccountDetails,
      @NonNull LinearLayout llAccountDetailsHeadings, @NonNull LinearLayout llBankLogoName,
      @NonNull RelativeLayout rlRootview, @NonNull RecyclerView rvNestedBankList,
      @NonNull TextView tvAccountNumber, @NonNull TextView tvBankName,
      @NonNull TextView tvDefaultBankName, @NonNull TextView tvDescription,
      @NonNull TextView tvDescription2k, @NonNull TextView tvIfsc, @NonNull TextView tvLine,
      @NonNull TextView tvNumber, @NonNull TextView tvPdfLink) {
    this.rootView = rootView;
    this.ivBankLogo = ivBankLogo;
    this.ivPdfLogo = ivPdfLogo;
    this.llAccountDetails = llAccountDetails;
    this.llAccountDetailsHeadings = llAccountDetailsHeadings;
    this.llBankLogoName = llBankLogoName;
    this.rlRootview = rlRootview;
    this.rvNestedBankList = rvNestedBankList;
    this.tvAccountNumber = tvAccountNumber;
    this.tvBankName = tvBankName;
    this.tvDefaultBankName = tvDefaultBankName;
    this.tvDescription = tvDescription;
    this.tvDescription2k = tvDescription2k;
    this.tvIfsc = tvIfsc;
    this.tvLine = tvLine;
    this.tvNumber = tvNumber;
    this.tvPdfLink = tvPdfLink;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passing no parent means the layout attributes on the layout's root element are not turned into
   * layout parameters; the three-argument form with a real parent avoids that.
   */
  @NonNull
  public static BankListIdsRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BankListIdsRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; when attachToParent is true the root is added on the next
    // line instead, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.bank_list_ids_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BankListIdsRowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is declared outside the labeled block so that, after any break, it still holds the id
    // whose lookup just failed, which the code after the block turns into the error message.
    missingId: {
      // Lookups run in this fixed order and stop at the first null, so when several views are
      // absent only the earliest one in this sequence is reported.
      id = R.id.iv_bank_logo;
      ImageView ivBankLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivBankLogo == null) {
        break missingId;
      }

      id = R.id.iv_pdf_logo;
      ImageView ivPdfLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivPdfLogo == null) {
        break missingId;
      }

      id = R.id.ll_accountDetails;
      LinearLayout llAccountDetails = ViewBindings.findChildViewById(rootView, id);
      if (llAccountDetails == null) {
        break missingId;
      }

      id = R.id.ll_accountDetails_headings;
      LinearLayout llAccountDetailsHeadings = ViewBindings.findChildViewById(rootView, id);
      if (llAccountDetailsHeadings == null) {
        break missingId;
      }

      id = R.id.ll_bank_logo_name;
      LinearLayout llBankLogoName = ViewBindings.findChildViewById(rootView, id);
      if (llBankLogoName == null) {
        break missingId;
      }

      id = R.id.rl_rootview;
      RelativeLayout rlRootview = ViewBindings.findChildViewById(rootView, id);
      if (rlRootview == null) {
        break missingId;
      }

      id = R.id.rv_nested_bank_list;
      RecyclerView rvNestedBankList = ViewBindings.findChildViewById(rootView, id);
      if (rvNestedBankList == null) {
        break missingId;
      }

      id = R.id.tv_account_number;
      TextView tvAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountNumber == null) {
        break missingId;
      }

      id = R.id.tv_bank_name;
      TextView tvBankName = ViewBindings.findChildViewById(rootView, id);
      if (tvBankName == null) {
        break missingId;
      }

      id = R.id.tv_default_bank_name;
      TextView tvDefaultBankName = ViewBindings.findChildViewById(rootView, id);
      if (tvDefaultBankName == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_description_2k;
      TextView tvDescription2k = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription2k == null) {
        break missingId;
      }

      id = R.id.tv_ifsc;
      TextView tvIfsc = ViewBindings.findChildViewById(rootView, id);
      if (tvIfsc == null) {
        break missingId;
      }

      id = R.id.tv_line;
      TextView tvLine = ViewBindings.findChildViewById(rootView, id);
      if (tvLine == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_pdf_link;
      TextView tvPdfLink = ViewBindings.findChildViewById(rootView, id);
      if (tvPdfLink == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded; the cast throws ClassCastException if the
      // inflated root is not a LinearLayout.
      return new BankListIdsRowBinding((LinearLayout) rootView, ivBankLogo, ivPdfLogo,
          llAccountDetails, llAccountDetailsHeadings, llBankLogoName, rlRootview, rvNestedBankList,
          tvAccountNumber, tvBankName, tvDefaultBankName, tvDescription, tvDescription2k, tvIfsc,
          tvLine, tvNumber, tvPdfLink);
    }
    // Converts the numeric id left by the failed step into its resource name, e.g. a failure at
    // tv_ifsc yields a name ending in id/tv_ifsc, so the exception points at the layout entry
    // rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
