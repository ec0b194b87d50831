package com.pelmelor.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmelor.business.R;

// Classe initiale : ActivitySenderBinding
public final class ActivitySenderBinding implements ViewBinding {
  // Déclaration de vues pour la liaison
  // rootView est de type CoordinatorLayout, représentant la vue racine de la disposition
  @NonNull // Annotation Android indiquant que cette valeur ne peut pas être nulle
  private final CoordinatorLayout rootView;

  // Références à des vues spécifiques dans la disposition
  @NonNull
  public final FrameLayout frameAdd; // FrameLayout utilisé pour ajouter du contenu dynamique
  @NonNull
  public final FrameLayout frameSender; // FrameLayout pour l'affichage dynamique du contenu
  @NonNull
  public final ImageView imgCross; // Image utilisée pour fermer ou annuler une action
  @NonNull
  public final RelativeLayout lnrTop; // RelativeLayout représentant la partie supérieure de la disposition
  @NonNull
  public final ProgressShowBinding pb; // Objet pour afficher une barre de progression
  @NonNull
  public final RelativeLayout relGohome; // RelativeLayout utilisé pour les interactions liées à la page d'accueil
  @NonNull
  public final TextView txtNotiMsg; // TextView pour afficher des notifications
  @NonNull
  public final TextView txtTitle; // TextView pour afficher le titre

  // Constructeur privé qui initialise toutes les vues
  // Ce constructeur est utilisé pour initialiser le rootView et les autres vues nécessaires
  private ActivitySenderBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout frameAdd, @NonNull FrameLayout frameSender,
      @NonNull ImageView imgCross, @NonNull RelativeLayout lnrTop, @NonNull ProgressShowBinding pb,
      @NonNull RelativeLayout relGohome, @NonNull TextView txtNotiMsg,
      @NonNull TextView txtTitle) {
    // Initialisation des différentes vues passées en paramètre
    this.rootView = rootView; // rootView est la vue racine de la disposition
    // The constructor only stores references. All null checks happen in bind, its only caller.
    this.frameAdd = frameAdd; // Initialisation du FrameLayout pour l'ajout dynamique de contenu
    this.frameSender = frameSender; // Initialisation du FrameLayout pour l'affichage du contenu
    this.imgCross = imgCross; // Initialisation de l'image utilisée pour fermer ou annuler une action
    this.lnrTop = lnrTop; // Initialisation du RelativeLayout du haut
    this.pb = pb; // Initialisation de l'objet ProgressShowBinding
    this.relGohome = relGohome; // Initialisation du RelativeLayout lié à la page d'accueil
    this.txtNotiMsg = txtNotiMsg; // Initialisation du TextView pour afficher des notifications
    this.txtTitle = txtTitle; // Initialisation du TextView pour afficher le titre
  }

  // Remplacement de la méthode getRoot, qui retourne la vue racine
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // The same root instance passed to bind is returned every time.
    return rootView; // Retourne le rootView qui est le CoordinatorLayout
  }

  // Méthode statique inflate, utilisée pour créer une nouvelle instance de la classe
  // Cette méthode gonfle la disposition à partir d'un layout inflater
  @NonNull
  public static ActivitySenderBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout_* attributes on the layout's root element are not turned into
    // layout parameters.
    return inflate(inflater, null, false); // Appelle la méthode complète inflate avec null comme parent
  }

  // Méthode complète inflate, qui gonfle la disposition avec ou sans parent
  @NonNull
  public static ActivitySenderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Gonfle la vue de la disposition avec l'inflater et l'attache ou non à un parent
    @NonNull View root = inflater.inflate(R.layout.activity_sender, parent, false);
    // Si attachToParent est vrai, attache la vue au parent spécifié
    if (attachToParent) {
      // The layout is always inflated with attachToParent false, so parent only supplies layout
      // parameters, and attaching happens here instead. When attachToParent is true, parent must
      // not be null or this call throws NullPointerException.
      parent.addView(root);
    }
    // Retourne l'instance de liaison en appelant bind(root)
    return bind(root);
  }

  // Méthode statique bind, utilisée pour associer une vue à la classe de liaison
  // Cette méthode est utilisée pour associer chaque vue dans la disposition à un attribut de la classe
  @NonNull
  public static ActivitySenderBinding bind(@NonNull View rootView) {
    // Début de l'initialisation des vues
    int id; // Déclaration d'une variable 'id' qui est utilisée pour gérer les identifiants de vues
    // Each lookup stores its resource id in id before searching, so after a break id still names
    // the view that was not found. The lookups run in this fixed order, so only the first missing
    // view is reported. The final cast also requires rootView to be a CoordinatorLayout, otherwise
    // a ClassCastException is thrown after every lookup has succeeded.
    missingId: { // Marqueur utilisé pour gérer l'absence de vues
      // Recherche du FrameLayout "frame_add"
      id = R.id.frame_add;
      // A null result means no view with this id exists below rootView. A view with this id but of
      // another class fails at this assignment with ClassCastException.
      @Nullable FrameLayout frameAdd = ViewBindings.findChildViewById(rootView, id); // Initialisation de l'objet frameAdd
      if (frameAdd == null) {
        break missingId; // Si la vue n'est pas trouvée, utilise l'étiquette missingId pour gérer l'exception
      }

      // Recherche du FrameLayout "frame_sender"
      id = R.id.frame_sender;
      @Nullable FrameLayout frameSender = ViewBindings.findChildViewById(rootView, id); // Initialisation de l'objet frameSender
      if (frameSender == null) {
        break missingId; // Si la vue n'est pas trouvée, utilise l'étiquette missingId pour gérer l'exception
      }

      // Recherche de l'ImageView "img_cross"
      id = R.id.img_cross;
      @Nullable ImageView imgCross = ViewBindings.findChildViewById(rootView, id); // Initialisation de l'objet imgCross
      if (imgCross == null) {
        break missingId; // Si la vue n'est pas trouvée, utilise l'étiquette missingId pour gérer l'exception
      }

      // Recherche du RelativeLayout "lnr_top"
      id = R.id.lnr_top;
      @Nullable RelativeLayout lnrTop = ViewBindings.findChildViewById(rootView, id); // Initialisation de l'objet lnrTop
      if (lnrTop == null) {
        break missingId; // Si la vue n'est pas trouvée, utilise l'étiquette missingId pour gérer l'exception
      }

      // Recherche du "pb" et initialisation de l'objet ProgressShowBinding
      id = R.id.pb;
      // pb is fetched as a plain View because it is the root of an included layout.
      // ProgressShowBinding.bind is called only after the include itself is known to exist.
      View pb = ViewBindings.findChildViewById(rootView, id); // Recherche une vue avec l'identifiant R.id.pb
      if (pb == null) {
        break missingId; // Si la vue n'est pas trouvée, utilise l'étiquette missingId pour gérer l'exception
      }
      ProgressShowBinding binding_pb = ProgressShowBinding.bind(pb); // Initialise ProgressShowBinding avec la vue trouvée
      // Recherche du RelativeLayout "rel_gohome"
      id = R.id.rel_gohome;
      @Nullable RelativeLayout relGohome = ViewBindings.findChildViewById(rootView, id); // Initialisation de l'objet relGohome
      if (relGohome == null) {
        break missingId; // Si la vue n'est pas trouvée, utilise l'étiquette missingId pour gérer l'exception
      }
      // Recherche du TextView "txt_noti_msg"
      id = R.id.txt_noti_msg;
      @Nullable TextView txtNotiMsg = ViewBindings.findChildViewById(rootView, id); // Initialisation de l'objet txtNotiMsg
      if (txtNotiMsg == null) {
        break missingId; // Si la vue n'est pas trouvée, utilise l'étiquette missingId pour gérer l'exception
      }
      // Recherche du TextView "txt_title"
      id = R.id.txt_title;
      @Nullable TextView txtTitle = ViewBindings.findChildViewById(rootView, id); // Initialisation de l'objet txtTitle
      if (txtTitle == null) {
        break missingId; // Si la vue n'est pas trouvée, utilise l'étiquette missingId pour gérer l'exception
      }
      // Retourne une nouvelle instance de ActivitySenderBinding avec toutes les vues associées
      return new ActivitySenderBinding((CoordinatorLayout) rootView, frameAdd, frameSender,
          imgCross, lnrTop, binding_pb, relGohome, txtNotiMsg, txtTitle);
    }
    // Crée un message d'erreur pour indiquer l'absence de vue manquante
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, for example "Missing required view with ID:
    // com.pelmelor.business:id/frame_add" when frame_add is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId)); // Lance une exception si une vue est manquante
  }
}
