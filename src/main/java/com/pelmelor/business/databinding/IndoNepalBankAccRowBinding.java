/*
 * Holds references to the views of R.layout.indo_nepal_bank_acc_row through final fields. inflate
 * creates the view tree and hands it to bind, which looks up eleven children by ID. A binding is
 * built only when all of them are present; otherwise bind throws, naming the first missing ID. One
 * instance belongs to one inflated view tree and stores nothing but these references.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmelor.business.R;

public final class IndoNepalBankAccRowBinding implements ViewBinding {
  /**
   * Root LinearLayout. bind casts the view it receives to this type, so the layout's root must
   * match.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardView;

  /**
   * Two LinearLayout containers bound alongside the text views, so a caller can act on a whole
   * container, for example by changing its visibility.
   */
  @NonNull
  public final LinearLayout llIfsc;

  @NonNull
  public final LinearLayout lnrMain;

  @NonNull
  public final TextView txtAccNo;

  @NonNull
  public final TextView txtAccountHolder;

  @NonNull
  public final TextView txtBankName;

  @NonNull
  public final TextView txtIfsc;

  @NonNull
  public final TextView txtTitle1;

  @NonNull
  public final TextView txtTitle2;

  @NonNull
  public final TextView txtTitle3;

  @NonNull
  public final TextView txtTitle4;

  /**
   * Private, so only bind creates instances. The argument order in bind's call must follow this
   * list, since most parameters are TextViews and a swap would still compile.
   */
  private IndoNepalBankAccRowBinding(@NonNull LinearLayout rootView, @NonNull CardView cardView,
      @NonNull LinearLayout llIfsc, @NonNull LinearLayout lnrMain, @NonNull TextView txtAccNo,
      @NonNull TextView txtAccountHolder, @NonNull TextView txtBankName,
      @NonNull TextView txtIfsc, @NonNull TextView txtTitle1, @NonNull TextView txtTitle2,
      @NonNull TextView txtTitle3, @NonNull TextView txtTitle4) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.llIfsc = llIfsc;
    this.lnrMain = lnrMain;
    this.txtAccNo = txtAccNo;
    this.txtAccountHolder = txtAccountHolder;
    this.txtBankName = txtBankName;
    this.txtIfsc = txtIfsc;
    this.txtTitle1 = txtTitle1;
    this.txtTitle2 = txtTitle2;
    this.txtTitle3 = txtTitle3;
    this.txtTitle4 = txtTitle4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IndoNepalBankAccRowBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the row root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IndoNepalBankAccRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the row's own root. Attaching happens below
    // only when requested, and then parent must be non-null.
    View root = inflater.inflate(R.layout.indo_nepal_bank_acc_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IndoNepalBankAccRowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break leaves the missing view's ID in it. Example: if
    // card_view is found and ll_ifsc is absent, the break fires with id equal to R.id.ll_ifsc and
    // the message names that resource.
    missingId: {
      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.ll_ifsc;
      LinearLayout llIfsc = ViewBindings.findChildViewById(rootView, id);
      if (llIfsc == null) {
        break missingId;
      }

      id = R.id.lnr_main;
      LinearLayout lnrMain = ViewBindings.findChildViewById(rootView, id);
      if (lnrMain == null) {
        break missingId;
      }

      id = R.id.txt_acc_no;
      TextView txtAccNo = ViewBindings.findChildViewById(rootView, id);
      if (txtAccNo == null) {
        break missingId;
      }

      id = R.id.txt_account_holder;
      TextView txtAccountHolder = ViewBindings.findChildViewById(rootView, id);
      if (txtAccountHolder == null) {
        break missingId;
      }

      id = R.id.txt_bank_name;
      TextView txtBankName = ViewBindings.findChildViewById(rootView, id);
      if (txtBankName == null) {
        break missingId;
      }

      id = R.id.txt_ifsc;
      TextView txtIfsc = ViewBindings.findChildViewById(rootView, id);
      if (txtIfsc == null) {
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

      // Reached only once all eleven views were found. The cast fails with ClassCastException if
      // the root is not a LinearLayout.
      return new IndoNepalBankAccRowBinding((LinearLayout) rootView, cardView, llIfsc, lnrMain,
          txtAccNo, txtAccountHolder, txtBankName, txtIfsc, txtTitle1, txtTitle2, txtTitle3,
          txtTitle4);
    }
    // Resolves the numeric ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
