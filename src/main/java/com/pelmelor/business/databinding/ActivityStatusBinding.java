package com.pelmelor.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmelor.business.R;

// Déclaration de la classe ActivityStatusBinding qui implémente l'interface ViewBinding
public final class ActivityStatusBinding implements ViewBinding {
  // La vue racine de cette mise en page est un LinearLayout
  @NonNull // Indique que cette vue ne peut pas être nulle
  private final LinearLayout rootView;

  // Constructeur privé de la classe, prenant le LinearLayout comme vue racine
  private ActivityStatusBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView; // Initialisation de la vue racine
  }

  // Méthode permettant de récupérer la vue racine de cette mise en page
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView; // Retourne la vue racine, qui est un LinearLayout
  }

  // Méthode pour gonfler la mise en page sans vue parent
  @NonNull
  public static ActivityStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_* attributes are ignored.
    return inflate(inflater, null, false); // Appelle la méthode inflate avec null comme parent et false pour attachToParent
  }

  // Méthode pour gonfler la mise en page avec un parent et un paramètre attachToParent
  @NonNull
  public static ActivityStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Gonfle la mise en page à partir du fichier XML 'activity_status' et l'attache au parent si nécessaire
    @NonNull View root = inflater.inflate(R.layout.activity_status, parent, false);
    // Si attachToParent est vrai, ajoute la vue inflée au parent fourni
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    // Retourne l'instance de liaison associée à la vue gonflée
    return bind(root);
  }

  // Méthode pour lier la vue à cette classe ActivityStatusBinding
  @NonNull
  public static ActivityStatusBinding bind(@NonNull View rootView) {
    // Vérifie si la vue racine est valide
    if (rootView == null) {
      // rootView is annotated @NonNull but is still checked at run time, so a null argument fails
      // here with the message "rootView". No child views are looked up. The only requirement is
      // that the root be a LinearLayout, otherwise the cast below throws ClassCastException.
      throw new NullPointerException("rootView"); // Lève une exception si la vue racine est nulle
    }

    // Retourne une nouvelle instance de ActivityStatusBinding avec la vue racine fournie
    return new ActivityStatusBinding((LinearLayout) rootView);
  }
}
