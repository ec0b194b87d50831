/*
 * Binds the layout_biometric layout, whose root is a RadioGroup holding fourteen radio buttons.
 * The root is exposed twice, through getRoot and as rdGrpAction, and each button is a public final
 * field. inflate builds the tree and passes it to bind. bind resolves the buttons one id at a time
 * in a fixed order. A single missing button aborts the whole bind, so callers get either every
 * field filled or an exception.
 */
package com.pelmelor.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmelor.business.R;

public final class LayoutBiometricBinding implements ViewBinding {
  @NonNull
  private final RadioGroup rootView;

  /**
   * Same object as rootView: bind casts the root once and passes it for both parameters, so
   * getRoot() and this field never differ.
   */
  @NonNull
  public final RadioGroup rdGrpAction;

  @NonNull
  public final RadioButton rdbtnAratekL1;

  @NonNull
  public final RadioButton rdbtnEvolute;

  @NonNull
  public final RadioButton rdbtnEvoluteL1;

  @NonNull
  public final RadioButton rdbtnFace;

  @NonNull
  public final RadioButton rdbtnMantra;

  @NonNull
  public final RadioButton rdbtnMantraIris;

  @NonNull
  public final RadioButton rdbtnMantraL;

  @NonNull
  public final RadioButton rdbtnMorpho;

  @NonNull
  public final RadioButton rdbtnMorphoL1;

  @NonNull
  public final RadioButton rdbtnPrecision;

  @NonNull
  public final RadioButton rdbtnPrecisionL1;

  @NonNull
  public final RadioButton rdbtnSecugen;

  @NonNull
  public final RadioButton rdbtnStartek;

  @NonNull
  public final RadioButton rdbtnStartekL1;

  /**
   * Arguments must come in the declared order. All fourteen buttons share one type, so swapping
   * two would still compile but would bind the wrong buttons.
   */
  private LayoutBiometricBinding(@NonNull RadioGroup rootView, @NonNull RadioGroup rdGrpAction,
      @NonNull RadioButton rdbtnAratekL1, @NonNull RadioButton rdbtnEvolute,
      @NonNull RadioButton rdbtnEvoluteL1, @NonNull RadioButton rdbtnFace,
      @NonNull RadioButton rdbtnMantra, @NonNull RadioButton rdbtnMantraIris,
      @NonNull RadioButton rdbtnMantraL, @NonNull RadioButton rdbtnMorpho,
      @NonNull RadioButton rdbtnMorphoL1, @NonNull RadioButton rdbtnPrecision,
      @NonNull RadioButton rdbtnPrecisionL1, @NonNull RadioButton rdbtnSecugen,
      @NonNull RadioButton rdbtnStartek, @NonNull RadioButton rdbtnStartekL1) {
    this.rootView = rootView;
    this.rdGrpAction = rdGrpAction;
    this.rdbtnAratekL1 = rdbtnAratekL1;
    this.rdbtnEvolute = rdbtnEvolute;
    this.rdbtnEvoluteL1 = rdbtnEvoluteL1;
    this.rdbtnFace = rdbtnFace;
    this.rdbtnMantra = rdbtnMantra;
    this.rdbtnMantraIris = rdbtnMantraIris;
    this.rdbtnMantraL = rdbtnMantraL;
    this.rdbtnMorpho = rdbtnMorpho;
    this.rdbtnMorphoL1 = rdbtnMorphoL1;
    this.rdbtnPrecision = rdbtnPrecision;
    this.rdbtnPrecisionL1 = rdbtnPrecisionL1;
    this.rdbtnSecugen = rdbtnSecugen;
    this.rdbtnStartek = rdbtnStartek;
    this.rdbtnStartekL1 = rdbtnStartekL1;
  }

  @Override
  @NonNull
  public RadioGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBiometricBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBiometricBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the inflated RadioGroup rather than parent.
    // With attachToParent true, a null parent makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.layout_biometric, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBiometricBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a RadioGroup raises
      // ClassCastException rather than the missing-view error, and id is never read in that case.
      RadioGroup rdGrpAction = (RadioGroup) rootView;

      // Lookups search beneath the root and follow the field order. id is overwritten before each
      // one, so a break always reports the id that was just tried.
      id = R.id.rdbtn_aratek_l1;
      RadioButton rdbtnAratekL1 = ViewBindings.findChildViewById(rootView, id);
      if (rdbtnAratekL1 == null) {
        break missingId;
      }

      id = R.id.rdbtn_evolute;
      RadioButton rdbtnEvolute = ViewBindings.findChildViewById(rootView, id);
      if (rdbtnEvolute == null) {
        break missingId;
      }

      id = R.id.rdbtn_evolute_l1;
      RadioButton rdbtnEvoluteL1 = ViewBindings.findChildViewById(rootView, id);
      if (rdbtnEvoluteL1 == null) {
        break missingId;
      }

      id = R.id.rdbtn_face;
      RadioButton rdbtnFace = ViewBindings.findChildViewById(rootView, id);
      if (rdbtnFace == null) {
        break missingId;
      }

      id = R.id.rdbtn_mantra;
      RadioButton rdbtnMantra = ViewBindings.findChildViewById(rootView, id);
      if (rdbtnMantra == null) {
        break missingId;
      }

      id = R.id.rdbtn_mantra_iris;
      RadioButton rdbtnMantraIris = ViewBindings.findChildViewById(rootView, id);
      if (rdbtnMantraIris == null) {
        break missingId;
      }

      id = R.id.rdbtn_mantra_l;
      RadioButton rdbtnMantraL = ViewBindings.findChildViewById(rootView, id);
      if (rdbtnMantraL == null) {
        break missingId;
      }

      id = R.id.rdbtn_morpho;
      RadioButton rdbtnMorpho = ViewBindings.findChildViewById(rootView, id);
      if (rdbtnMorpho == null) {
        break missingId;
      }

      id = R.id.rdbtn_morpho_l1;
      RadioButton rdbtnMorphoL1 = ViewBindings.findChildViewById(rootView, id);
      if (rdbtnMorphoL1 == null) {
        break missingId;
      }

      id = R.id.rdbtn_precision;
      RadioButton rdbtnPrecision = ViewBindings.findChildViewById(rootView, id);
      if (rdbtnPrecision == null) {
        break missingId;
      }

      id = R.id.rdbtn_precision_l1;
      RadioButton rdbtnPrecisionL1 = ViewBindings.findChildViewById(rootView, id);
      if (rdbtnPrecisionL1 == null) {
        break missingId;
      }

      id = R.id.rdbtn_secugen;
      RadioButton rdbtnSecugen = ViewBindings.findChildViewById(rootView, id);
      if (rdbtnSecugen == null) {
        break missingId;
      }

      id = R.id.rdbtn_startek;
      RadioButton rdbtnStartek = ViewBindings.findChildViewById(rootView, id);
      if (rdbtnStartek == null) {
        break missingId;
      }

      // Reaching the return after this check means all fourteen buttons were found.
      id = R.id.rdbtn_startek_l1;
      RadioButton rdbtnStartekL1 = ViewBindings.findChildViewById(rootView, id);
      if (rdbtnStartekL1 == null) {
        break missingId;
      }

      // Casting rootView again cannot fail here, because the same cast already succeeded at the
      // top of the block.
      return new LayoutBiometricBinding((RadioGroup) rootView, rdGrpAction, rdbtnAratekL1,
          rdbtnEvolute, rdbtnEvoluteL1, rdbtnFace, rdbtnMantra, rdbtnMantraIris, rdbtnMantraL,
          rdbtnMorpho, rdbtnMorphoL1, rdbtnPrecision, rdbtnPrecisionL1, rdbtnSecugen, rdbtnStartek,
          rdbtnStartekL1);
    }
    // Example: with the first nine buttons present and rdbtn_precision absent, id equals
    // R.id.rdbtn_precision when break runs. getResourceName yields its package:id/entry name, and
    // the last four lookups never happen.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
