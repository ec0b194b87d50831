/*
 * Gives typed access to the views of the R.layout.activity_onboard layout. Either inflate overload
 * inflates that layout and passes the new root to bind. bind looks up seven required children in a
 * fixed order and then calls the private constructor. bind also works on a view inflated
 * elsewhere. Every field is final, so a built binding keeps pointing at the same views.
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

public final class ActivityOnboardBinding implements ViewBinding {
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

  /**
   * Holds the binding that ProgressShowBinding.bind builds from the child with id R.id.pb, not
   * that child view itself.
   */
  @NonNull
  public final ProgressShowBinding pb;

  @NonNull
  public final StepperLayout stepperLayout;

  @NonNull
  public final TextView txtTitle;

  private ActivityOnboardBinding(@NonNull RelativeLayout rootView,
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

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnboardBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout parameters from the XML are not created for any
    // container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, so the parent only shapes the layout parameters and the addView
    // below does any attaching. If attachToParent is true and the parent is null, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_onboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnboardBinding bind(@NonNull View rootView) {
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

      // The cast runs only after every lookup succeeded, and it throws ClassCastException if the
      // root is not a RelativeLayout.
      return new ActivityOnboardBinding((RelativeLayout) rootView, btnSubmitContinue, imgBack,
          lnrBottom, lnrTop, binding_pb, stepperLayout, txtTitle);
    }
    // Turns the int id into a name in package:id/entry form. For example, when btn_submit_continue
    // is found but img_back is not, the name ends in img_back.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
