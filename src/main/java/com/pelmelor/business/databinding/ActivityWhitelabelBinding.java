package com.pelmelor.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.pelmelor.business.CustomViews.FontAwesome;
import com.pelmelor.business.R;

// Déclaration de la classe ActivityWhitelabelBinding qui implémente l'interface ViewBinding
public final class ActivityWhitelabelBinding implements ViewBinding {
  // La vue racine de cette mise en page est un RelativeLayout
  @NonNull // Indique que cette vue ne peut pas être nulle
  private final RelativeLayout rootView;

  // Variables pour stocker les vues sous forme de propriétés publiques
  @NonNull
  public final FontAwesome abtme; // FontAwesome pour afficher une icône ou un symbole
  @NonNull
  public final TextView accId; // TextView pour l'ID du compte
  @NonNull
  public final ImageView imgCross; // Image pour le bouton de fermeture
  @NonNull
  public final LinearLayout lnrHead; // LinearLayout représentant la section d'en-tête
  @NonNull
  public final RelativeLayout lnrTop; // RelativeLayout représentant la section supérieure
  @NonNull
  public final ProgressShowBinding pb; // ProgressShowBinding pour afficher une barre de progression
  @NonNull
  public final RecyclerView rec; // RecyclerView pour afficher une liste d'éléments
  @NonNull
  public final MaterialButton sendBtn; // MaterialButton pour soumettre une action
  @NonNull
  public final Spinner spnr; // Spinner pour afficher un menu déroulant
  @NonNull
  public final LinearLayout tx; // LinearLayout pour afficher du texte ou autres éléments
  @NonNull
  public final TextView txtAmt; // TextView pour afficher le montant
  @NonNull
  public final TextView txtClientId; // TextView pour afficher l'ID du client
  @NonNull
  public final TextView txtDate; // TextView pour afficher la date
  @NonNull
  public final TextView txtName; // TextView pour afficher le nom
  @NonNull
  public final TextView txtNoResults; // TextView pour afficher un message "aucun résultat"
  @NonNull
  public final TextView txtTitle; // TextView pour afficher le titre

  // Constructeur privé qui initialise les différentes vues
  private ActivityWhitelabelBinding(@NonNull RelativeLayout rootView, @NonNull FontAwesome abtme,
      @NonNull TextView accId, @NonNull ImageView imgCross, @NonNull LinearLayout lnrHead,
      @NonNull RelativeLayout lnrTop, @NonNull ProgressShowBinding pb, @NonNull RecyclerView rec,
      @NonNull MaterialButton sendBtn, @NonNull Spinner spnr, @NonNull LinearLayout tx,
      @NonNull TextView txtAmt, @NonNull TextView txtClientId, @NonNull TextView txtDate,
      @NonNull TextView txtName, @NonNull TextView txtNoResults, @NonNull TextView txtTitle) {
    // The parameter order must match the argument order in bind's return statement. Most
    // parameters are TextView or LinearLayout, so swapped arguments of the same type would still
    // compile.
    this.rootView = rootView; // Initialisation de la vue racine
    this.abtme = abtme; // Initialisation de l'icône FontAwesome
    this.accId = accId; // Initialisation du TextView pour l'ID du compte
    this.imgCross = imgCross; // Initialisation de l'image de fermeture
    this.lnrHead = lnrHead; // Initialisation du LinearLayout de l'en-tête
    this.lnrTop = lnrTop; // Initialisation du RelativeLayout supérieur
    this.pb = pb; // Initialisation de la barre de progression
    this.rec = rec; // Initialisation du RecyclerView
    this.sendBtn = sendBtn; // Initialisation du bouton d'envoi
    this.spnr = spnr; // Initialisation du Spinner
    this.tx = tx; // Initialisation du LinearLayout texte
    this.txtAmt = txtAmt; // Initialisation du TextView pour le montant
    this.txtClientId = txtClientId; // Initialisation du TextView pour l'ID du client
    this.txtDate = txtDate; // Initialisation du TextView pour la date
    this.txtName = txtName; // Initialisation du TextView pour le nom
    this.txtNoResults = txtNoResults; // Initialisation du TextView pour un message d'absence de résultats
    this.txtTitle = txtTitle; // Initialisation du TextView pour le titre
  }

  // Méthode pour obtenir la vue racine de cette mise en page
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // The returned root is the same view bind received.
    return rootView; // Retourne la vue racine (RelativeLayout)
  }

  // Méthode pour gonfler la mise en page sans vue parent
  @NonNull
  public static ActivityWhitelabelBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the layout_* attributes on the layout's root are ignored.
    return inflate(inflater, null, false); // Appelle inflate avec null pour parent et false pour attachToParent
  }

  // Méthode pour gonfler la mise en page avec une vue parent et un paramètre attachToParent
  @NonNull
  public static ActivityWhitelabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Gonfle la mise en page à partir du fichier XML 'activity_whitelabel_'
    @NonNull View root = inflater.inflate(R.layout.activity_whitelabel_, parent, false);
    // Si attachToParent est vrai, ajoute la vue gonflée au parent
    if (attachToParent) {
      // Attaching is done manually after inflating with false. A true flag with a null parent
      // throws NullPointerException here.
      parent.addView(root);
    }
    // Retourne l'instance de ActivityWhitelabelBinding liée à la vue
    return bind(root);
  }

  // Méthode pour lier la vue gonflée à la classe ActivityWhitelabelBinding
  @NonNull
  public static ActivityWhitelabelBinding bind(@NonNull View rootView) {
    int id; // Identifiant de la vue à lier
    // Sixteen views are checked in a fixed order. The first one missing ends the block, and id,
    // set just before each lookup, names it in the exception.
    missingId: {
      // Recherche de la vue par son identifiant R.id.abtme (FontAwesome)
      id = R.id.abtme;
      // FontAwesome is an app-specific view class. A view with this id of any other class fails at
      // this assignment with ClassCastException.
      FontAwesome abtme = ViewBindings.findChildViewById(rootView, id);
      if (abtme == null) {
        break missingId; // Si non trouvé, on sort du bloc et gère l'erreur
      }

      // Recherche de la vue par son identifiant R.id.acc_id (TextView)
      id = R.id.acc_id;
      // These locals carry no @Nullable annotation but can still be null. Each one is checked
      // before use, just like the annotated ones in the other bindings.
      TextView accId = ViewBindings.findChildViewById(rootView, id);
      if (accId == null) {
        break missingId; // Si non trouvé, on sort du bloc et gère l'erreur
      }

      // Recherche de la vue par son identifiant R.id.img_cross (ImageView)
      id = R.id.img_cross;
      ImageView imgCross = ViewBindings.findChildViewById(rootView, id);
      if (imgCross == null) {
        break missingId; // Si non trouvé, on sort du bloc et gère l'erreur
      }

      // Recherche de la vue par son identifiant R.id.lnr_head (LinearLayout)
      id = R.id.lnr_head;
      LinearLayout lnrHead = ViewBindings.findChildViewById(rootView, id);
      if (lnrHead == null) {
        break missingId; // Si non trouvé, on sort du bloc et gère l'erreur
      }

      // Recherche de la vue par son identifiant R.id.lnr_top (RelativeLayout)
      id = R.id.lnr_top;
      RelativeLayout lnrTop = ViewBindings.findChildViewById(rootView, id);
      if (lnrTop == null) {
        break missingId; // Si non trouvé, on sort du bloc et gère l'erreur
      }

      // Recherche de la vue par son identifiant R.id.pb (ProgressShowBinding)
      id = R.id.pb;
      // pb is the root of an included layout. It is fetched as a plain View and wrapped only after
      // the null check.
      View pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId; // Si non trouvé, on sort du bloc et gère l'erreur
      }
      // The included layout's children are bound here, before the remaining views of this layout
      // are checked.
      ProgressShowBinding binding_pb = ProgressShowBinding.bind(pb); // Liaison de la barre de progression

      // Recherche de la vue par son identifiant R.id.rec (RecyclerView)
      id = R.id.rec;
      RecyclerView rec = ViewBindings.findChildViewById(rootView, id);
      if (rec == null) {
        break missingId; // Si non trouvé, on sort du bloc et gère l'erreur
      }

      // Recherche de la vue par son identifiant R.id.send_btn (MaterialButton)
      id = R.id.send_btn;
      // send_btn must be a MaterialButton in the layout, not a plain Button, or this assignment
      // throws ClassCastException.
      MaterialButton sendBtn = ViewBindings.findChildViewById(rootView, id);
      if (sendBtn == null) {
        break missingId; // Si non trouvé, on sort du bloc et gère l'erreur
      }

      // Recherche de la vue par son identifiant R.id.spnr (Spinner)
      id = R.id.spnr;
      Spinner spnr = ViewBindings.findChildViewById(rootView, id);
      if (spnr == null) {
        break missingId; // Si non trouvé, on sort du bloc et gère l'erreur
      }

      // Recherche de la vue par son identifiant R.id.tx (LinearLayout)
      id = R.id.tx;
      LinearLayout tx = ViewBindings.findChildViewById(rootView, id);
      if (tx == null) {
        break missingId; // Si non trouvé, on sort du bloc et gère l'erreur
      }

      // Recherche de la vue par son identifiant R.id.txt_amt (TextView)
      id = R.id.txt_amt;
      TextView txtAmt = ViewBindings.findChildViewById(rootView, id);
      if (txtAmt == null) {
        break missingId; // Si non trouvé, on sort du bloc et gère l'erreur
      }

      // Recherche de la vue par son identifiant R.id.txt_clientId (TextView)
      id = R.id.txt_clientId;
      // The id is txt_clientId with a capital I, unlike the other ids here. Renaming it in the
      // layout changes the generated R.id name used in this lookup.
      TextView txtClientId = ViewBindings.findChildViewById(rootView, id);
      if (txtClientId == null) {
        break missingId; // Si non trouvé, on sort du bloc et gère l'erreur
      }

      // Recherche de la vue par son identifiant R.id.txt_date (TextView)
      id = R.id.txt_date;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId; // Si non trouvé, on sort du bloc et gère l'erreur
      }

      // Recherche de la vue par son identifiant R.id.txt_name (TextView)
      id = R.id.txt_name;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId; // Si non trouvé, on sort du bloc et gère l'erreur
      }

      // Recherche de la vue par son identifiant R.id.txt_no_results (TextView)
      id = R.id.txt_no_results;
      TextView txtNoResults = ViewBindings.findChildViewById(rootView, id);
      if (txtNoResults == null) {
        break missingId; // Si non trouvé, on sort du bloc et gère l'erreur
      }

      // Recherche de la vue par son identifiant R.id.txt_title (TextView)
      id = R.id.txt_title;
      // txt_title is the last lookup, so reaching the return means all sixteen views exist. The
      // root must also be a RelativeLayout for the cast to succeed.
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId; // Si non trouvé, on sort du bloc et gère l'erreur
      }

      // Si toutes les vues sont trouvées, retourne une nouvelle instance de ActivityWhitelabelBinding
      return new ActivityWhitelabelBinding((RelativeLayout) rootView, abtme, accId, imgCross,
          lnrHead, lnrTop, binding_pb, rec, sendBtn, spnr, tx, txtAmt, txtClientId, txtDate,
          txtName, txtNoResults, txtTitle);
    }

    // Si une vue est manquante, lève une exception NullPointerException
    String missingId = rootView.getResources().getResourceName(id);
    // The message contains the full resource name of the first missing view, for example
    // "…:id/acc_id".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
