/*
 * Holds typed references to the views of layout_trans_details. Its RelativeLayout root contains
 * one ImageView, a LinearLayout, a ScrollView and fifteen TextViews. Both inflate overloads funnel
 * into bind, which runs eighteen id lookups in a fixed order and builds the holder only when all
 * of them succeed. The fields are final and set once by the private constructor, so the references
 * never change after bind returns. Callers change what the views show, not which views are held.
 */
package com.pelmelor.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmelor.business.R;

public final class LayoutTransDetailsBinding implements ViewBinding {
  /**
   * This is the view bind was given, cast to RelativeLayout. getRoot returns this same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgPrabhu;

  @NonNull
  public final LinearLayout lnrPrint;

  /**
   * It is found by id like the text views, so it must be a descendant of the root, not the root
   * itself.
   */
  @NonNull
  public final ScrollView sc;

  @NonNull
  public final TextView txtAgentid;

  @NonNull
  public final TextView txtAmount;

  @NonNull
  public final TextView txtAmountTrans;

  @NonNull
  public final TextView txtBankReferenceId;

  @NonNull
  public final TextView txtCharges;

  @NonNull
  public final TextView txtDebitTranId;

  @NonNull
  public final TextView txtPout;

  @NonNull
  public final TextView txtRecipientName;

  @NonNull
  public final TextView txtReferenceId;

  @NonNull
  public final TextView txtRequestId;

  @NonNull
  public final TextView txtSendMob;

  @NonNull
  public final TextView txtServiceTax;

  @NonNull
  public final TextView txtTotalService;

  @NonNull
  public final TextView txtTransDate;

  @NonNull
  public final TextView txtTransTime;

  /**
   * The parameters follow the same order as the call in bind, alphabetical by id after the root.
   * All fifteen TextView parameters share one type, so swapping two of them would still compile
   * but would wire the wrong views.
   */
  private LayoutTransDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgPrabhu, @NonNull LinearLayout lnrPrint, @NonNull ScrollView sc,
      @NonNull TextView txtAgentid, @NonNull TextView txtAmount, @NonNull TextView txtAmountTrans,
      @NonNull TextView txtBankReferenceId, @NonNull TextView txtCharges,
      @NonNull TextView txtDebitTranId, @NonNull TextView txtPout,
      @NonNull TextView txtRecipientName, @NonNull TextView txtReferenceId,
      @NonNull TextView txtRequestId, @NonNull TextView txtSendMob, @NonNull TextView txtServiceTax,
      @NonNull TextView txtTotalService, @NonNull TextView txtTransDate,
      @NonNull TextView txtTransTime) {
    this.rootView = rootView;
    this.imgPrabhu = imgPrabhu;
    this.lnrPrint = lnrPrint;
    this.sc = sc;
    this.txtAgentid = txtAgentid;
    this.txtAmount = txtAmount;
    this.txtAmountTrans = txtAmountTrans;
    this.txtBankReferenceId = txtBankReferenceId;
    this.txtCharges = txtCharges;
    this.txtDebitTranId = txtDebitTranId;
    this.txtPout = txtPout;
    this.txtRecipientName = txtRecipientName;
    this.txtReferenceId = txtReferenceId;
    this.txtRequestId = txtRequestId;
    this.txtSendMob = txtSendMob;
    this.txtServiceTax = txtServiceTax;
    this.txtTotalService = txtTotalService;
    this.txtTransDate = txtTransDate;
    this.txtTransTime = txtTransTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTransDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTransDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent supply layout params without attaching the view. Attaching
    // happens only in the explicit addView step below.
    View root = inflater.inflate(R.layout.layout_trans_details, parent, false);
    // If this is true, parent must not be null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTransDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this block with id still set to the id that failed. The
    // constructor call at the end therefore runs only when all eighteen lookups succeed.
    missingId: {
      id = R.id.img_prabhu;
      ImageView imgPrabhu = ViewBindings.findChildViewById(rootView, id);
      if (imgPrabhu == null) {
        break missingId;
      }

      id = R.id.lnr_print;
      LinearLayout lnrPrint = ViewBindings.findChildViewById(rootView, id);
      if (lnrPrint == null) {
        break missingId;
      }

      id = R.id.sc;
      ScrollView sc = ViewBindings.findChildViewById(rootView, id);
      if (sc == null) {
        break missingId;
      }

      id = R.id.txt_agentid;
      TextView txtAgentid = ViewBindings.findChildViewById(rootView, id);
      if (txtAgentid == null) {
        break missingId;
      }

      id = R.id.txt_amount;
      TextView txtAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtAmount == null) {
        break missingId;
      }

      id = R.id.txt_amount_trans;
      TextView txtAmountTrans = ViewBindings.findChildViewById(rootView, id);
      if (txtAmountTrans == null) {
        break missingId;
      }

      id = R.id.txt_bank_reference_id;
      TextView txtBankReferenceId = ViewBindings.findChildViewById(rootView, id);
      if (txtBankReferenceId == null) {
        break missingId;
      }

      id = R.id.txt_charges;
      TextView txtCharges = ViewBindings.findChildViewById(rootView, id);
      if (txtCharges == null) {
        break missingId;
      }

      id = R.id.txt_debit_tran_id;
      TextView txtDebitTranId = ViewBindings.findChildViewById(rootView, id);
      if (txtDebitTranId == null) {
        break missingId;
      }

      id = R.id.txt_pout;
      TextView txtPout = ViewBindings.findChildViewById(rootView, id);
      if (txtPout == null) {
        break missingId;
      }

      id = R.id.txt_recipient_name;
      TextView txtRecipientName = ViewBindings.findChildViewById(rootView, id);
      if (txtRecipientName == null) {
        break missingId;
      }

      id = R.id.txt_reference_id;
      TextView txtReferenceId = ViewBindings.findChildViewById(rootView, id);
      if (txtReferenceId == null) {
        break missingId;
      }

      id = R.id.txt_request_id;
      TextView txtRequestId = ViewBindings.findChildViewById(rootView, id);
      if (txtRequestId == null) {
        break missingId;
      }

      id = R.id.txt_send_mob;
      TextView txtSendMob = ViewBindings.findChildViewById(rootView, id);
      if (txtSendMob == null) {
        break missingId;
      }

      id = R.id.txt_service_tax;
      TextView txtServiceTax = ViewBindings.findChildViewById(rootView, id);
      if (txtServiceTax == null) {
        break missingId;
      }

      id = R.id.txt_total_service;
      TextView txtTotalService = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalService == null) {
        break missingId;
      }

      id = R.id.txt_trans_date;
      TextView txtTransDate = ViewBindings.findChildViewById(rootView, id);
      if (txtTransDate == null) {
        break missingId;
      }

      id = R.id.txt_trans_time;
      TextView txtTransTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTransTime == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException after all
      // lookups have passed.
      return new LayoutTransDetailsBinding((RelativeLayout) rootView, imgPrabhu, lnrPrint, sc,
          txtAgentid, txtAmount, txtAmountTrans, txtBankReferenceId, txtCharges, txtDebitTranId,
          txtPout, txtRecipientName, txtReferenceId, txtRequestId, txtSendMob, txtServiceTax,
          txtTotalService, txtTransDate, txtTransTime);
    }
    // Example: if only txt_trans_time is absent, the seventeen earlier lookups succeed. Control
    // arrives here with id equal to R.id.txt_trans_time, and its resource name goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so callers of bind or inflate are not forced to catch it. A
    // missing view surfaces at runtime with its id name in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
