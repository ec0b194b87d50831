/*
 * Binds the consent_language_list_row layout, whose LinearLayout root also serves as the llRoot
 * field, and a language TextView found below that root. The inflate overloads lead to bind, which
 * has only one lookup that can fail.
 */
package com.pelmelor.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmelor.business.R;

public final class ConsentLanguageListRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvLanguage;

  private ConsentLanguageListRowBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llRoot, @NonNull TextView tvLanguage) {
    this.rootView = rootView;
    this.llRoot = llRoot;
    this.tvLanguage = tvLanguage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsentLanguageListRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsentLanguageListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater itself; when attachToParent is true, parent must
    // be non-null for the addView below.
    View root = inflater.inflate(R.layout.consent_language_list_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsentLanguageListRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // llRoot is the root view itself rather than a looked-up child, so no id is checked for it,
      // and getRoot() and llRoot return the same object.
      LinearLayout llRoot = (LinearLayout) rootView;

      // tv_language is the only lookup here, so it is the only id that the error path below can
      // ever report.
      id = R.id.tv_language;
      TextView tvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguage == null) {
        break missingId;
      }

      return new ConsentLanguageListRowBinding((LinearLayout) rootView, llRoot, tvLanguage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
