/*
 * Base type for the collection screen's data-binding object. It holds final references to six
 * views and one bindable model variable that subclasses set through setGocashcollectionModel. The
 * static inflate and bind methods go through the data-binding library, which builds the subclass
 * matching the layout. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.pelmelor.business.R;
import com.pelmelor.business.viewmodel.GoCashCollection;

public abstract class GoCashCollectionBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnVerify;

  @NonNull
  public final ImageView imgCross;

  @NonNull
  public final LinearLayout lnr2;

  @NonNull
  public final LinearLayout lnrDynamic1;

  @NonNull
  public final RelativeLayout lnrTop;

  @NonNull
  public final TextView txtTitle;

  /**
   * Written by the subclass's setter and read back through getGocashcollectionModel(). It may be
   * null when no model has been set.
   */
  @Bindable
  protected GoCashCollection mGocashcollectionModel;

  protected GoCashCollectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnVerify, ImageView imgCross, LinearLayout lnr2, LinearLayout lnrDynamic1,
      RelativeLayout lnrTop, TextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnVerify = btnVerify;
    this.imgCross = imgCross;
    this.lnr2 = lnr2;
    this.lnrDynamic1 = lnrDynamic1;
    this.lnrTop = lnrTop;
    this.txtTitle = txtTitle;
  }

  /**
   * Abstract so the subclass can mark its binding state dirty and schedule a rebind whenever the
   * model is replaced.
   */
  public abstract void setGocashcollectionModel(@Nullable GoCashCollection gocashcollectionModel);

  @Nullable
  public GoCashCollection getGocashcollectionModel() {
    return mGocashcollectionModel;
  }

  @NonNull
  public static GoCashCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and delegates, so both overloads inflate the same layout the
    // same way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GoCashCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal does the inflating and binding for the given layout. The explicit type
    // argument ties the result to this class.
    return ViewDataBinding.<GoCashCollectionBinding>inflateInternal(inflater, R.layout.go_cash_collection, root, attachToRoot, component);
  }

  @NonNull
  public static GoCashCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GoCashCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<GoCashCollectionBinding>inflateInternal(inflater, R.layout.go_cash_collection, null, false, component);
  }

  /**
   * Binds an already inflated view with the default component. The view must come from the
   * go_cash_collection layout for the cast in the two-argument overload to hold.
   */
  public static GoCashCollectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GoCashCollectionBinding bind(@NonNull View view, @Nullable Object component) {
    // Calls ViewDataBinding's static bind with the layout id, then casts the result to this type.
    return (GoCashCollectionBinding)bind(component, view, R.layout.go_cash_collection);
  }
}
