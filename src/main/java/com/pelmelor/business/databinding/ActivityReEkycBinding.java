/*
 * Binds the views of the R.layout.activity_re_ekyc layout to final fields. A caller either uses
 * one of the inflate overloads, both of which end in bind, or calls bind on a root it already has.
 * bind resolves seven required children in a fixed order, wraps the one under R.id.pb with
 * ProgressShowBinding.bind and passes them all to the private constructor. A layout lacking any of
 * those ids produces no instance.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmelor.business.R;
import com.stepstone.stepper.StepperLayout;

public final class ActivityReEkycBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnSubmitContinue;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout lnrBottom;

  @NonNull
  public final RelativeLayout lnrTop;

  @NonNull
  public final ProgressShowBinding pb;

  @NonNull
  public final StepperLayout stepperLayout;

  @NonNull
  public final TextView txtTitle;

  private ActivityReEkycBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnSubmitContinue, @NonNull ImageView imgBack,
      @NonNull LinearLayout lnrBottom, @NonNull RelativeLayout lnrTop,
      @NonNull ProgressShowBinding pb, @NonNull StepperLayout stepperLayout,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnSubmitContinue = btnSubmitContinue;
    this.imgBack = imgBack;
    this.lnrBottom = lnrBottom;
    this.lnrTop = lnrTop;
    this.pb = pb;
    this.stepperLayout = stepperLayout;
    this.txtTitle = txtTitle;
  }

  /**
   * Returns the view bind was given, typed as RelativeLayout because bind casts it to that type.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReEkycBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the inflated root detached and without parent-derived layout parameters. Add
    // getRoot() to a container to show it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReEkycBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false regardless of attachToParent, so inflate returns the layout's root rather than
    // the parent. The optional addView then attaches it.
    View root = inflater.inflate(R.layout.activity_re_ekyc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Never returns null. Either all seven views exist under rootView, or a NullPointerException
   * naming the first missing one is thrown.
   */
  @NonNull
  public static ActivityReEkycBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btn_submit_continue;
      AppCompatButton btnSubmitContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitContinue == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.lnr_bottom;
      LinearLayout lnrBottom = ViewBindings.findChildViewById(rootView, id);
      if (lnrBottom == null) {
        break missingId;
      }

      id = R.id.lnr_top;
      RelativeLayout lnrTop = ViewBindings.findChildViewById(rootView, id);
      if (lnrTop == null) {
        break missingId;
      }

      id = R.id.pb;
      // Checked only as a plain View, because the field keeps the nested binding and not the view.
      View pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }
      ProgressShowBinding binding_pb = ProgressShowBinding.bind(pb);

      id = R.id.stepperLayout;
      StepperLayout stepperLayout = ViewBindings.findChildViewById(rootView, id);
      if (stepperLayout == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new ActivityReEkycBinding((RelativeLayout) rootView, btnSubmitContinue, imgBack,
          lnrBottom, lnrTop, binding_pb, stepperLayout, txtTitle);
    }
    // getResourceName yields the full package:id/entry name. When stepperLayout alone is missing,
    // id was last set to R.id.stepperLayout, and that name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
