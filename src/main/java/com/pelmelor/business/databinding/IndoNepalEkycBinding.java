/*
 * Wraps an inflated indo_nepal_ekyc layout and exposes a button, a checkbox, a RadioGroup and
 * eight RadioButtons as final fields. Callers reach bind either directly with an existing view
 * tree or through the inflate overloads. bind builds an instance only after all eleven lookups
 * have found a view. The first missing ID ends the lookups and is reported in a
 * NullPointerException, so a constructed binding holds no null views and its references never
 * change.
 */
package com.pelmelor.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.pelmelor.business.R;

public final class IndoNepalEkycBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnEkyc;

  @NonNull
  public final CheckBox chckEkyc;

  /**
   * The group and its buttons are bound as separate fields. Each button is found by its own ID
   * starting from the root, so these fields say nothing about which buttons sit inside the group.
   */
  @NonNull
  public final RadioGroup rdGrpAction;

  @NonNull
  public final RadioButton rdbtnEvolute;

  @NonNull
  public final RadioButton rdbtnMantra;

  @NonNull
  public final RadioButton rdbtnMantraL;

  @NonNull
  public final RadioButton rdbtnMorpho;

  @NonNull
  public final RadioButton rdbtnMorphoL1;

  @NonNull
  public final RadioButton rdbtnPrecision;

  @NonNull
  public final RadioButton rdbtnSecugen;

  @NonNull
  public final RadioButton rdbtnStartek;

  /**
   * Private, and called only from bind after every argument has been checked for null, which is
   * what the NonNull annotations on the fields rely on.
   */
  private IndoNepalEkycBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnEkyc,
      @NonNull CheckBox chckEkyc, @NonNull RadioGroup rdGrpAction,
      @NonNull RadioButton rdbtnEvolute, @NonNull RadioButton rdbtnMantra,
      @NonNull RadioButton rdbtnMantraL, @NonNull RadioButton rdbtnMorpho,
      @NonNull RadioButton rdbtnMorphoL1, @NonNull RadioButton rdbtnPrecision,
      @NonNull RadioButton rdbtnSecugen, @NonNull RadioButton rdbtnStartek) {
    this.rootView = rootView;
    this.btnEkyc = btnEkyc;
    this.chckEkyc = chckEkyc;
    this.rdGrpAction = rdGrpAction;
    this.rdbtnEvolute = rdbtnEvolute;
    this.rdbtnMantra = rdbtnMantra;
    this.rdbtnMantraL = rdbtnMantraL;
    this.rdbtnMorpho = rdbtnMorpho;
    this.rdbtnMorphoL1 = rdbtnMorphoL1;
    this.rdbtnPrecision = rdbtnPrecision;
    this.rdbtnSecugen = rdbtnSecugen;
    this.rdbtnStartek = rdbtnStartek;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IndoNepalEkycBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout parameters are not built from any container and
    // the view comes back unattached; the caller must add getRoot to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IndoNepalEkycBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed to the inflater even when attachToParent is true, so the call returns the
    // layout root and not the parent; when a parent is given, the root's layout parameters are
    // still built from it.
    View root = inflater.inflate(R.layout.indo_nepal_ekyc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IndoNepalEkycBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block used as the single exit for every failed lookup: a break skips the constructor
    // call and falls through to the throw, with id naming the failed lookup. A missing
    // rdbtn_morpho, for example, is reported after the six lookups before it succeed.
    missingId: {
      id = R.id.btn_ekyc;
      MaterialButton btnEkyc = ViewBindings.findChildViewById(rootView, id);
      if (btnEkyc == null) {
        break missingId;
      }

      id = R.id.chck_ekyc;
      CheckBox chckEkyc = ViewBindings.findChildViewById(rootView, id);
      if (chckEkyc == null) {
        break missingId;
      }

      id = R.id.rdGrpAction;
      RadioGroup rdGrpAction = ViewBindings.findChildViewById(rootView, id);
      if (rdGrpAction == null) {
        break missingId;
      }

      id = R.id.rdbtn_evolute;
      RadioButton rdbtnEvolute = ViewBindings.findChildViewById(rootView, id);
      if (rdbtnEvolute == null) {
        break missingId;
      }

      id = R.id.rdbtn_mantra;
      RadioButton rdbtnMantra = ViewBindings.findChildViewById(rootView, id);
      if (rdbtnMantra == null) {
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

      // Only reached when all eleven views were found; the root must be a LinearLayout or this
      // cast throws ClassCastException before any binding exists.
      return new IndoNepalEkycBinding((LinearLayout) rootView, btnEkyc, chckEkyc, rdGrpAction,
          rdbtnEvolute, rdbtnMantra, rdbtnMantraL, rdbtnMorpho, rdbtnMorphoL1, rdbtnPrecision,
          rdbtnSecugen, rdbtnStartek);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
