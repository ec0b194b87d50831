/*
 * Binds the content_language layout: a RelativeLayout root with a MaterialButton, a logo
 * ImageView, a RadioGroup and two RadioButtons. Every inflate call goes through bind. bind checks
 * the five ids in the order getstartbutt, logo, radioEnglish, radioLangGr, radiohindi, and returns
 * a binding only when all five resolve; otherwise it throws and names the first one that is
 * missing.
 */
package com.pelmelor.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.pelmelor.business.R;

public final class ContentLanguageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton getstartbutt;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final RadioButton radioEnglish;

  @NonNull
  public final RadioGroup radioLangGr;

  @NonNull
  public final RadioButton radiohindi;

  private ContentLanguageBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton getstartbutt, @NonNull ImageView logo,
      @NonNull RadioButton radioEnglish, @NonNull RadioGroup radioLangGr,
      @NonNull RadioButton radiohindi) {
    this.rootView = rootView;
    this.getstartbutt = getstartbutt;
    this.logo = logo;
    this.radioEnglish = radioEnglish;
    this.radioLangGr = radioLangGr;
    this.radiohindi = radiohindi;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout parameters here; adding the root to the parent happens
    // afterwards and only on request.
    View root = inflater.inflate(R.layout.content_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentLanguageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookups run in field order. If both radio buttons were missing, radioEnglish is
      // reached first, so the exception names it and radiohindi is never searched.
      id = R.id.getstartbutt;
      MaterialButton getstartbutt = ViewBindings.findChildViewById(rootView, id);
      if (getstartbutt == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.radioEnglish;
      RadioButton radioEnglish = ViewBindings.findChildViewById(rootView, id);
      if (radioEnglish == null) {
        break missingId;
      }

      // The group and the radio buttons are each searched from the root, so this check proves only
      // that every view exists somewhere below the root, not that the buttons sit inside the
      // group.
      id = R.id.radioLangGr;
      RadioGroup radioLangGr = ViewBindings.findChildViewById(rootView, id);
      if (radioLangGr == null) {
        break missingId;
      }

      id = R.id.radiohindi;
      RadioButton radiohindi = ViewBindings.findChildViewById(rootView, id);
      if (radiohindi == null) {
        break missingId;
      }

      return new ContentLanguageBinding((RelativeLayout) rootView, getstartbutt, logo, radioEnglish,
          radioLangGr, radiohindi);
    }
    // getResourceName turns the numeric id into its full resource name for the message; it throws
    // Resources.NotFoundException instead if the id has no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
