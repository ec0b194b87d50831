/*
 * Connects the reload form layout to fourteen typed view references. inflate loads the layout
 * without attaching it and hands the root to bind. bind finds each required child by id in a fixed
 * order and builds the object only once all are present. The fields are final and never
 * reassigned, so one instance stays tied to the single view tree it was bound to. Callers read
 * inputs through the edit-text and spinner fields and show the form through getRoot().
 */
package com.pelmelor.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.pelmelor.business.R;

public final class FragmentReloadLayoutBinding implements ViewBinding {
  /**
   * The form's top-level view and the value of getRoot(). It comes from casting bind's argument,
   * so the inflated layout must have a LinearLayout at its root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnChoose;

  @NonNull
  public final TextInputEditText edtDepDate;

  @NonNull
  public final TextInputEditText edtInp;

  @NonNull
  public final ImageView img;

  @NonNull
  public final LinearLayout lnrSpnr;

  @NonNull
  public final LinearLayout lnrUploadFile;

  @NonNull
  public final Spinner spnr;

  @NonNull
  public final TextInputLayout tDate;

  @NonNull
  public final TextView txtAmtInWrds;

  @NonNull
  public final TextView txtDoc;

  @NonNull
  public final TextInputLayout txtInp;

  @NonNull
  public final TextView txtNamee;

  @NonNull
  public final TextView txtSpnr;

  @NonNull
  public final TextView txtSpnrArray;

  /**
   * Only bind calls this, and only after all fourteen lookups succeed. The fields can therefore be
   * declared non-null without further checks.
   */
  private FragmentReloadLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnChoose, @NonNull TextInputEditText edtDepDate,
      @NonNull TextInputEditText edtInp, @NonNull ImageView img, @NonNull LinearLayout lnrSpnr,
      @NonNull LinearLayout lnrUploadFile, @NonNull Spinner spnr, @NonNull TextInputLayout tDate,
      @NonNull TextView txtAmtInWrds, @NonNull TextView txtDoc, @NonNull TextInputLayout txtInp,
      @NonNull TextView txtNamee, @NonNull TextView txtSpnr, @NonNull TextView txtSpnrArray) {
    this.rootView = rootView;
    this.btnChoose = btnChoose;
    this.edtDepDate = edtDepDate;
    this.edtInp = edtInp;
    this.img = img;
    this.lnrSpnr = lnrSpnr;
    this.lnrUploadFile = lnrUploadFile;
    this.spnr = spnr;
    this.tDate = tDate;
    this.txtAmtInWrds = txtAmtInWrds;
    this.txtDoc = txtDoc;
    this.txtInp = txtInp;
    this.txtNamee = txtNamee;
    this.txtSpnr = txtSpnr;
    this.txtSpnrArray = txtSpnrArray;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReloadLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false. The result is detached, and its layout parameters are not
    // taken from any container, so the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReloadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, inflate returns the layout root instead of the parent. bind needs that
    // root. When attachToParent is true the view is added afterward, which requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_reload_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReloadLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order listed and stop at the first failure. Because id is updated before
    // every search, a break always leaves it holding the id that was just searched for and not
    // found.
    missingId: {
      id = R.id.btn_choose;
      MaterialButton btnChoose = ViewBindings.findChildViewById(rootView, id);
      if (btnChoose == null) {
        break missingId;
      }

      id = R.id.edt_dep_date;
      TextInputEditText edtDepDate = ViewBindings.findChildViewById(rootView, id);
      if (edtDepDate == null) {
        break missingId;
      }

      id = R.id.edt_inp;
      TextInputEditText edtInp = ViewBindings.findChildViewById(rootView, id);
      if (edtInp == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.lnr_spnr;
      // lnrSpnr and lnrUploadFile are both LinearLayouts found by separate ids. Each lookup
      // returns whichever view carries that id, so the two must keep distinct ids in the layout.
      LinearLayout lnrSpnr = ViewBindings.findChildViewById(rootView, id);
      if (lnrSpnr == null) {
        break missingId;
      }

      id = R.id.lnr_upload_file;
      LinearLayout lnrUploadFile = ViewBindings.findChildViewById(rootView, id);
      if (lnrUploadFile == null) {
        break missingId;
      }

      id = R.id.spnr;
      Spinner spnr = ViewBindings.findChildViewById(rootView, id);
      if (spnr == null) {
        break missingId;
      }

      id = R.id.t_date;
      TextInputLayout tDate = ViewBindings.findChildViewById(rootView, id);
      if (tDate == null) {
        break missingId;
      }

      id = R.id.txt_amt_in_wrds;
      TextView txtAmtInWrds = ViewBindings.findChildViewById(rootView, id);
      if (txtAmtInWrds == null) {
        break missingId;
      }

      id = R.id.txt_doc;
      TextView txtDoc = ViewBindings.findChildViewById(rootView, id);
      if (txtDoc == null) {
        break missingId;
      }

      id = R.id.txt_inp;
      TextInputLayout txtInp = ViewBindings.findChildViewById(rootView, id);
      if (txtInp == null) {
        break missingId;
      }

      id = R.id.txt_namee;
      TextView txtNamee = ViewBindings.findChildViewById(rootView, id);
      if (txtNamee == null) {
        break missingId;
      }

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

      // Arguments follow the constructor's parameter order, which is alphabetical by field name.
      // Several share a type (two TextInputEditText, two LinearLayout, two TextInputLayout, five
      // TextView), so swapping two of the same type would still compile and would wire the wrong
      // view.
      return new FragmentReloadLayoutBinding((LinearLayout) rootView, btnChoose, edtDepDate,
          edtInp, img, lnrSpnr, lnrUploadFile, spnr, tDate, txtAmtInWrds, txtDoc, txtInp, txtNamee,
          txtSpnr, txtSpnrArray);
    }
    // Only a break reaches here. getResourceName turns the numeric id into its resource name so
    // the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
