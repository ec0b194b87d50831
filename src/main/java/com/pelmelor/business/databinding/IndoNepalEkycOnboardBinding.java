/*
 * Wraps an inflated indo_nepal_ekyc_onboard layout and exposes three auto-complete fields, three
 * TextInputLayouts and a button as final fields. inflate creates the view tree and passes its root
 * to bind, and bind can also be called on a tree inflated elsewhere. bind searches for each ID in
 * turn and throws, naming the first one that is absent. Otherwise it builds the binding through
 * the private constructor.
 */
package com.pelmelor.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.pelmelor.business.R;

public final class IndoNepalEkycOnboardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatAutoCompleteTextView autoAnnualIncome;

  @NonNull
  public final AppCompatAutoCompleteTextView autoIncomeType;

  @NonNull
  public final AppCompatAutoCompleteTextView autoType;

  @NonNull
  public final MaterialButton btnOnboard;

  /**
   * The TextInputLayouts are fields separate from the auto-complete views; the lookups do not
   * check which layout contains which field.
   */
  @NonNull
  public final TextInputLayout tAnnualIncome;

  @NonNull
  public final TextInputLayout tIncome;

  @NonNull
  public final TextInputLayout tType;

  private IndoNepalEkycOnboardBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatAutoCompleteTextView autoAnnualIncome,
      @NonNull AppCompatAutoCompleteTextView autoIncomeType,
      @NonNull AppCompatAutoCompleteTextView autoType, @NonNull MaterialButton btnOnboard,
      @NonNull TextInputLayout tAnnualIncome, @NonNull TextInputLayout tIncome,
      @NonNull TextInputLayout tType) {
    this.rootView = rootView;
    this.autoAnnualIncome = autoAnnualIncome;
    this.autoIncomeType = autoIncomeType;
    this.autoType = autoType;
    this.btnOnboard = btnOnboard;
    this.tAnnualIncome = tAnnualIncome;
    this.tIncome = tIncome;
    this.tType = tType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IndoNepalEkycOnboardBinding inflate(@NonNull LayoutInflater inflater) {
    // The same as passing a null parent and false, so the root gets no layout parameters from a
    // container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IndoNepalEkycOnboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.indo_nepal_ekyc_onboard, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it; attaching
    // here rather than in the inflater keeps the returned view the layout's own root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IndoNepalEkycOnboardBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order the views are declared. For example, if t_income is absent, the
    // five earlier lookups succeed, id becomes R.id.t_income, and the break reports it, leaving
    // t_type unchecked.
    missingId: {
      id = R.id.auto_annual_income;
      AppCompatAutoCompleteTextView autoAnnualIncome = ViewBindings.findChildViewById(rootView, id);
      if (autoAnnualIncome == null) {
        break missingId;
      }

      id = R.id.auto_income_type;
      AppCompatAutoCompleteTextView autoIncomeType = ViewBindings.findChildViewById(rootView, id);
      if (autoIncomeType == null) {
        break missingId;
      }

      id = R.id.auto_type;
      AppCompatAutoCompleteTextView autoType = ViewBindings.findChildViewById(rootView, id);
      if (autoType == null) {
        break missingId;
      }

      id = R.id.btn_onboard;
      MaterialButton btnOnboard = ViewBindings.findChildViewById(rootView, id);
      if (btnOnboard == null) {
        break missingId;
      }

      id = R.id.t_annual_income;
      TextInputLayout tAnnualIncome = ViewBindings.findChildViewById(rootView, id);
      if (tAnnualIncome == null) {
        break missingId;
      }

      id = R.id.t_income;
      TextInputLayout tIncome = ViewBindings.findChildViewById(rootView, id);
      if (tIncome == null) {
        break missingId;
      }

      id = R.id.t_type;
      TextInputLayout tType = ViewBindings.findChildViewById(rootView, id);
      if (tType == null) {
        break missingId;
      }

      // The cast runs only after all seven lookups succeed; a root that is not a LinearLayout
      // throws ClassCastException here.
      return new IndoNepalEkycOnboardBinding((LinearLayout) rootView, autoAnnualIncome,
          autoIncomeType, autoType, btnOnboard, tAnnualIncome, tIncome, tType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
