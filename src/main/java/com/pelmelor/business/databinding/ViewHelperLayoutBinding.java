/*
 * Binds the view_helper_layout layout, a LinearLayout root holding an EditText, an inner
 * LinearLayout, a Spinner, a TextInputLayout and two TextViews. Either inflate overload creates
 * the tree and hands it to bind. bind searches for the six ids in field order, throws a
 * NullPointerException naming the first missing one, and otherwise builds a holder whose fields
 * are fixed for its lifetime.
 */
package com.pelmelor.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.pelmelor.business.R;

public final class ViewHelperLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as a plain EditText, so any widget subclass in the layout is reached only through
   * EditText methods unless the caller casts.
   */
  @NonNull
  public final EditText edtInput;

  @NonNull
  public final LinearLayout lnrSpnr;

  @NonNull
  public final Spinner spnr;

  @NonNull
  public final TextInputLayout txtInput;

  @NonNull
  public final TextView txtSpnr;

  @NonNull
  public final TextView txtSpnrArray;

  /**
   * Private and used only by bind after all six children were found, which is what keeps every
   * field non-null.
   */
  private ViewHelperLayoutBinding(@NonNull LinearLayout rootView, @NonNull EditText edtInput,
      @NonNull LinearLayout lnrSpnr, @NonNull Spinner spnr, @NonNull TextInputLayout txtInput,
      @NonNull TextView txtSpnr, @NonNull TextView txtSpnrArray) {
    this.rootView = rootView;
    this.edtInput = edtInput;
    this.lnrSpnr = lnrSpnr;
    this.spnr = spnr;
    this.txtInput = txtInput;
    this.txtSpnr = txtSpnr;
    this.txtSpnrArray = txtSpnrArray;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHelperLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root has no container layout parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHelperLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout parameters; attaching follows separately, and attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_helper_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHelperLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Search order is edt_input, lnr_spnr, spnr, txt_input, txt_spnr_, txt_spnr_array_; the first
    // absent id ends the block and later ones are skipped.
    missingId: {
      id = R.id.edt_input;
      EditText edtInput = ViewBindings.findChildViewById(rootView, id);
      if (edtInput == null) {
        break missingId;
      }

      id = R.id.lnr_spnr;
      LinearLayout lnrSpnr = ViewBindings.findChildViewById(rootView, id);
      if (lnrSpnr == null) {
        break missingId;
      }

      id = R.id.spnr;
      Spinner spnr = ViewBindings.findChildViewById(rootView, id);
      if (spnr == null) {
        break missingId;
      }

      id = R.id.txt_input;
      TextInputLayout txtInput = ViewBindings.findChildViewById(rootView, id);
      if (txtInput == null) {
        break missingId;
      }

      // Both spinner TextView ids end with an underscore that the field names drop, so these
      // lookups must keep the underscored resource names.
      id = R.id.txt_spnr_;
      TextView txtSpnr = ViewBindings.findChildViewById(rootView, id);
      if (txtSpnr == null) {
        break missingId;
      }

      id = R.id.txt_spnr_array_;
      TextView txtSpnrArray = ViewBindings.findChildViewById(rootView, id);
      if (txtSpnrArray == null) {
        break missingId;
      }

      // rootView must be a LinearLayout; any other root type fails this cast with
      // ClassCastException.
      return new ViewHelperLayoutBinding((LinearLayout) rootView, edtInput, lnrSpnr, spnr,
          txtInput, txtSpnr, txtSpnrArray);
    }
    // id still holds the failed lookup, and getResourceName converts it to a readable name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
