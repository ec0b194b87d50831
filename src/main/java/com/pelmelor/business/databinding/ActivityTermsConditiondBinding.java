package com.pelmelor.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmelor.business.R;

// Déclaration de la classe ActivityTermsConditiondBinding qui implémente l'interface ViewBinding
public final class ActivityTermsConditiondBinding implements ViewBinding {
  // La vue racine de cette mise en page est un RelativeLayout
  @NonNull // Indique que cette vue ne peut pas être nulle
  private final RelativeLayout rootView;

  // Variables pour stocker les vues sous forme de propriétés publiques
  @NonNull
  public final CheckBox checkAgree; // CheckBox pour accepter les termes et conditions
  @NonNull
  public final ImageView imgCross; // Image pour le bouton de fermeture
  @NonNull
  public final RelativeLayout lnrTop; // RelativeLayout représentant la section supérieure
  @NonNull
  public final ProgressShowBinding pb; // ProgressShowBinding pour gérer une barre de progression
  @NonNull
  public final TextView txtTitle; // TextView pour le titre
  @NonNull
  public final WebView webview; // WebView pour afficher du contenu web

  // Constructeur privé qui initialise les différentes vues
  private ActivityTermsConditiondBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox checkAgree, @NonNull ImageView imgCross, @NonNull RelativeLayout lnrTop,
      @NonNull ProgressShowBinding pb, @NonNull TextView txtTitle, @NonNull WebView webview) {
    // Only assignments happen here. Every argument has already been checked in bind.
    this.rootView = rootView; // Initialisation de la vue racine
    this.checkAgree = checkAgree; // Initialisation du CheckBox
    this.imgCross = imgCross; // Initialisation de l'image de fermeture
    this.lnrTop = lnrTop; // Initialisation du RelativeLayout supérieur
    this.pb = pb; // Initialisation de la barre de progression (ProgressShowBinding)
    this.txtTitle = txtTitle; // Initialisation du titre (TextView)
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
  public static ActivityTermsConditiondBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_* attributes are not applied.
    return inflate(inflater, null, false); // Appelle inflate avec null pour parent et false pour attachToParent
  }

  // Méthode pour gonfler la mise en page avec une vue parent et un paramètre attachToParent
  @NonNull
  public static ActivityTermsConditiondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Gonfle la mise en page à partir du fichier XML 'activity_terms_conditiond'
    @NonNull View root = inflater.inflate(R.layout.activity_terms_conditiond, parent, false);
    // Si attachToParent est vrai, ajoute la vue gonflée au parent
    if (attachToParent) {
      // Inflation always uses false, and the view is added here only when requested. parent must
      // then be non-null.
      parent.addView(root);
    }
    // Retourne l'instance de ActivityTermsConditiondBinding liée à la vue
    return bind(root);
  }

  // Méthode pour lier la vue gonflée à la classe ActivityTermsConditiondBinding
  @NonNull
  public static ActivityTermsConditiondBinding bind(@NonNull View rootView) {
    int id; // Identifiant de la vue à lier
    // The block is left on the first missing view, and id then identifies it for the exception
    // below. The order check_agree, img_cross, lnr_top, pb, txt_title, webview decides which view
    // is reported first.
    missingId: {
      // Recherche de la vue par son identifiant R.id.check_agree
      id = R.id.check_agree;
      @Nullable CheckBox checkAgree = ViewBindings.findChildViewById(rootView, id);
      if (checkAgree == null) {
        break missingId; // Si non trouvé, on sort du bloc et gère l'erreur
      }

      // Recherche de la vue par son identifiant R.id.img_cross
      id = R.id.img_cross;
      @Nullable ImageView imgCross = ViewBindings.findChildViewById(rootView, id);
      if (imgCross == null) {
        break missingId; // Si non trouvé, on sort du bloc et gère l'erreur
      }

      // Recherche de la vue par son identifiant R.id.lnr_top
      id = R.id.lnr_top;
      @Nullable RelativeLayout lnrTop = ViewBindings.findChildViewById(rootView, id);
      if (lnrTop == null) {
        break missingId; // Si non trouvé, on sort du bloc et gère l'erreur
      }

      // Recherche de la vue par son identifiant R.id.pb (ProgressShowBinding)
      id = R.id.pb;
      // The included layout's root is found first as a plain View. Its inner views are bound by
      // ProgressShowBinding.bind only once it is known to exist.
      View pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId; // Si non trouvé, on sort du bloc et gère l'erreur
      }
      ProgressShowBinding binding_pb = ProgressShowBinding.bind(pb); // Liaison de la barre de progression

      // Recherche de la vue par son identifiant R.id.txt_title (TextView)
      id = R.id.txt_title;
      @Nullable TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId; // Si non trouvé, on sort du bloc et gère l'erreur
      }

      // Recherche de la vue par son identifiant R.id.webview (WebView)
      id = R.id.webview;
      // webview is checked last, so a layout missing both the checkbox and the WebView reports
      // check_agree.
      @Nullable WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId; // Si non trouvé, on sort du bloc et gère l'erreur
      }

      // Si toutes les vues sont trouvées, retourne une nouvelle instance de ActivityTermsConditiondBinding
      return new ActivityTermsConditiondBinding((RelativeLayout) rootView, checkAgree, imgCross,
          lnrTop, binding_pb, txtTitle, webview);
    }

    // Si une vue est manquante, lève une exception NullPointerException
    String missingId = rootView.getResources().getResourceName(id);
    // The message contains the full resource name of the missing id, for example "…:id/webview".
    // The exception is a NullPointerException, not a resource error.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
