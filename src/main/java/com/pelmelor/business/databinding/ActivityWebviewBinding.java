package com.pelmelor.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmelor.business.R;

// Déclaration de la classe ActivityWebviewBinding qui implémente l'interface ViewBinding
public final class ActivityWebviewBinding implements ViewBinding {
  // La vue racine de cette mise en page est un RelativeLayout
  @NonNull // Indique que cette vue ne peut pas être nulle
  private final RelativeLayout rootView;

  // Variables pour stocker les vues sous forme de propriétés publiques
  @NonNull
  public final ProgressShowBinding pb; // ProgressShowBinding pour afficher une barre de progression ou un widget de chargement
  @NonNull
  public final RelativeLayout relGohome; // RelativeLayout contenant un élément de navigation vers la maison
  @NonNull
  public final WebView webview; // WebView utilisé pour afficher des pages web

  // Constructeur privé qui initialise les différentes vues
  private ActivityWebviewBinding(@NonNull RelativeLayout rootView, @NonNull ProgressShowBinding pb,
      @NonNull RelativeLayout relGohome, @NonNull WebView webview) {
    // The constructor is reached only from bind, after all three views were found.
    this.rootView = rootView; // Initialisation de la vue racine
    this.pb = pb; // Initialisation de la barre de progression (ProgressShowBinding)
    this.relGohome = relGohome; // Initialisation du RelativeLayout pour l'élément "retour à la maison"
    this.webview = webview; // Initialisation du WebView
  }

  // Méthode pour obtenir la vue racine de cette mise en page
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView; // Retourne la vue racine (RelativeLayout)
  }

  // Méthode pour gonfler la mise en page sans vue parent
  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false); // Appelle inflate avec null pour parent et false pour attachToParent
  }

  // Méthode pour gonfler la mise en page avec une vue parent et un paramètre attachToParent
  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Gonfle la mise en page à partir du fichier XML 'activity_webview'
    @NonNull View root = inflater.inflate(R.layout.activity_webview, parent, false);
    // Si attachToParent est vrai, ajoute la vue gonflée au parent
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, otherwise addView throws
      // NullPointerException.
      parent.addView(root);
    }
    // Retourne l'instance de ActivityWebviewBinding liée à la vue
    return bind(root);
  }

  // Méthode pour lier la vue gonflée à la classe ActivityWebviewBinding
  @NonNull
  public static ActivityWebviewBinding bind(@NonNull View rootView) {
    int id; // Identifiant de la vue à lier
    // A break from this block means one of the three views is absent, and id holds that view's id
    // for the message below.
    missingId: {
      // Recherche de la vue par son identifiant R.id.pb (ProgressShowBinding)
      id = R.id.pb;
      // pb is the root of an included layout, so it is looked up as a plain View and wrapped only
      // after the null check.
      View pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId; // Si non trouvé, on sort du bloc et gère l'erreur
      }
      // The included layout's own children are bound here. This happens before rel_gohome and
      // webview are checked.
      ProgressShowBinding binding_pb = ProgressShowBinding.bind(pb); // Liaison de la barre de progression

      // Recherche de la vue par son identifiant R.id.rel_gohome (RelativeLayout)
      id = R.id.rel_gohome;
      @Nullable RelativeLayout relGohome = ViewBindings.findChildViewById(rootView, id);
      if (relGohome == null) {
        break missingId; // Si non trouvé, on sort du bloc et gère l'erreur
      }

      // Recherche de la vue par son identifiant R.id.webview (WebView)
      id = R.id.webview;
      @Nullable WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId; // Si non trouvé, on sort du bloc et gère l'erreur
      }

      // Si toutes les vues sont trouvées, retourne une nouvelle instance de ActivityWebviewBinding
      return new ActivityWebviewBinding((RelativeLayout) rootView, binding_pb, relGohome, webview);
    }

    // Si une vue est manquante, lève une exception NullPointerException
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a layout without rel_gohome produces "Missing required view with ID:
    // …:id/rel_gohome".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
