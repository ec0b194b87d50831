package com.pelmelor.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmelor.business.R;

// Classe Java simple qui initialise la vue avec les composants de l'écran de démarrage
public final class ActivitySplashScreenBinding implements ViewBinding {
  // Déclare une instance privée de type RelativeLayout appelée rootView
  // Ce champ représente la vue racine de la disposition de l'écran de démarrage
  @NonNull // Annotation Android pour indiquer que cette variable ne peut pas être nulle
  private final RelativeLayout rootView;

  // Références aux différentes vues présentes dans la disposition
  @NonNull
  public final ImageView logo; // ImageView utilisée pour afficher le logo de l'application
  @NonNull
  public final ProgressBar pbvb; // ProgressBar pour afficher une barre de progression (potentiellement utilisée pour un effet de chargement)
  @NonNull
  public final ProgressBar progressBar; // ProgressBar pour afficher une barre de progression (autre usage possible)
  @NonNull
  public final RelativeLayout rlRootview; // RelativeLayout représentant la vue racine de la disposition
  @NonNull
  public final TextView txtStatus; // TextView pour afficher le statut de l'application ou une autre information
  @NonNull
  public final TextView txtVer; // TextView pour afficher la version de l'application

  // Constructeur privé de la classe
  // Ce constructeur est appelé pour initialiser la vue racine et les autres vues à partir des paramètres fournis
  private ActivitySplashScreenBinding(@NonNull RelativeLayout rootView, @NonNull ImageView logo,
      @NonNull ProgressBar pbvb, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout rlRootview, @NonNull TextView txtStatus,
      @NonNull TextView txtVer) {
    // Initialisation des vues passées en paramètre
    this.rootView = rootView; // La vue racine de la disposition
    this.logo = logo; // L'ImageView pour le logo de l'application
    this.pbvb = pbvb; // La première ProgressBar pour le chargement
    this.progressBar = progressBar; // La deuxième ProgressBar pour une barre de progression
    // rlRootview is the same object as rootView, not a separate child. It is never looked up by
    // id, so it has no missing-view check, and the binding fails only if the root is not a
    // RelativeLayout.
    this.rlRootview = rlRootview; // Référence à la vue racine RelativeLayout
    this.txtStatus = txtStatus; // TextView pour le statut de l'application
    this.txtVer = txtVer; // TextView pour afficher la version de l'application
  }

  // Méthode pour récupérer la vue racine, qui est un RelativeLayout dans ce cas
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // getRoot returns a RelativeLayout, the same object exposed as rlRootview.
    return rootView; // Retourne la vue racine de la disposition
  }

  // Méthode qui crée et gonfle la disposition (sans attacher à un parent)
  @NonNull
  public static ActivitySplashScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_* attributes of the root are dropped during inflation.
    return inflate(inflater, null, false); // Appelle la méthode inflate complète avec null pour le parent et false pour ne pas attacher
  }

  // Méthode qui gonfle la disposition et l'attache (ou non) à un ViewGroup parent
  @NonNull
  public static ActivitySplashScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Gonfle la vue à partir de l'inflater, l'attache à un parent si nécessaire
    @NonNull View root = inflater.inflate(R.layout.activity_splash_screen, parent, false);
    // Attaching is done by hand after inflating with false. A true flag with a null parent throws
    // NullPointerException.
    if (attachToParent) {
      // Ajoute la vue au parent si attachToParent est vrai
      parent.addView(root);
    }
    // Retourne une nouvelle instance de ActivitySplashScreenBinding avec la vue gonflée
    return bind(root);
  }

  // Méthode pour associer une vue à cette classe et initialiser les autres vues
  @NonNull
  public static ActivitySplashScreenBinding bind(@NonNull View rootView) {
    // Déclaration d'un id temporaire qui sera utilisé pour les identifiants de vues
    int id;
    // Utilisation d'un bloc de code avec un label missingId pour capturer les vues manquantes
    missingId: {
      // Recherche de la vue avec l'ID R.id.logo
      id = R.id.logo;
      // The lookup order sets which missing view is named in the exception. If several views are
      // absent, only the first one checked is reported.
      @Nullable ImageView logo = ViewBindings.findChildViewById(rootView, id); // Recherche l'ImageView par son ID
      if (logo == null) {
        break missingId; // Si la vue n'est pas trouvée, sort du bloc pour gérer l'exception
      }

      // Recherche de la vue avec l'ID R.id.pbvb (ProgressBar)
      id = R.id.pbvb;
      @Nullable ProgressBar pbvb = ViewBindings.findChildViewById(rootView, id); // Recherche la ProgressBar par son ID
      if (pbvb == null) {
        break missingId; // Si la vue n'est pas trouvée, sort du bloc pour gérer l'exception
      }

      // Recherche de la vue avec l'ID R.id.progressBar
      id = R.id.progressBar;
      // pbvb and progressBar are two distinct ids, and both must be present even though they are
      // the same widget type.
      @Nullable ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id); // Recherche la ProgressBar par son ID
      if (progressBar == null) {
        break missingId; // Si la vue n'est pas trouvée, sort du bloc pour gérer l'exception
      }

      // La vue racine elle-même sert de rlRootview
      RelativeLayout rlRootview = (RelativeLayout) rootView; // Cast rootView en RelativeLayout

      // Recherche de la vue avec l'ID R.id.txt_status
      id = R.id.txt_status;
      @Nullable TextView txtStatus = ViewBindings.findChildViewById(rootView, id); // Recherche le TextView par son ID
      if (txtStatus == null) {
        break missingId; // Si la vue n'est pas trouvée, sort du bloc pour gérer l'exception
      }

      // Recherche de la vue avec l'ID R.id.txt_ver
      id = R.id.txt_ver;
      @Nullable TextView txtVer = ViewBindings.findChildViewById(rootView, id); // Recherche le TextView par son ID
      if (txtVer == null) {
        break missingId; // Si la vue n'est pas trouvée, sort du bloc pour gérer l'exception
      }

      // Si toutes les vues ont été trouvées, retourne une instance de ActivitySplashScreenBinding
      return new ActivitySplashScreenBinding((RelativeLayout) rootView, logo, pbvb, progressBar,
          rlRootview, txtStatus, txtVer);
    }
    // Si une vue est manquante, lance une exception avec un message d'erreur
    String missingId = rootView.getResources().getResourceName(id); // Récupère le nom de la ressource manquante
    // id holds the last id tried, for example R.id.txt_ver if only that view is missing, and its
    // resource name is put into the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId)); // Lance une exception
  }
}
