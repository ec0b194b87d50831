/*
 * Binds the views of the eatm layout to typed, final fields so callers reach each child without
 * repeated lookups. Instances come only from the static inflate overloads or from bind. inflate
 * builds the view tree and hands its root to bind, which looks up every required child by id in a
 * fixed order and passes them all to the private constructor. If any child is absent, bind throws
 * instead of returning a partial object, so every field of a returned instance is set. An instance
 * holds only these view references and keeps no other state.
 */
package com.pelmelor.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.pelmelor.business.R;

/**
 * Implements ViewBinding so generic code can ask for the root through getRoot. The root is typed
 * as RelativeLayout because bind casts the given root view to that class before constructing.
 */
public final class EatmBinding implements ViewBinding {
  /**
   * The top view of the tree, kept private and exposed only through getRoot. It is the same object
   * passed to bind, not a child found by id.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field below is final and set once by the constructor from a lookup in bind, so it
   * is never null on a returned instance. Its declared type must match the class the layout gives
   * that id, or bind fails with a ClassCastException.
   */
  @NonNull
  public final MaterialButton btnDone;

  @NonNull
  public final MaterialButton btnNo;

  @NonNull
  public final MaterialButton btnOk;

  @NonNull
  public final MaterialButton btnYes;

  @NonNull
  public final MaterialButton btnYtdone;

  @NonNull
  public final TextView cashWithdrawlTrans;

  @NonNull
  public final TextInputEditText edtMob;

  @NonNull
  public final TextInputEditText edtPin4;

  @NonNull
  public final TextInputEditText edtPin6;

  @NonNull
  public final TextInputEditText edtRfrm;

  @NonNull
  public final TextInputEditText edtRto;

  @NonNull
  public final TextInputEditText edtSearch;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final ImageView imgCross;

  @NonNull
  public final ImageView imgSearch;

  @NonNull
  public final ImageView imgT;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final LinearLayout lnrC1;

  @NonNull
  public final LinearLayout lnrC2;

  @NonNull
  public final LinearLayout lnrC3;

  @NonNull
  public final LinearLayout lnrCashdispense;

  @NonNull
  public final LinearLayout lnrOnboard;

  @NonNull
  public final LinearLayout lnrOnboardFinal;

  @NonNull
  public final LinearLayout lnrQa;

  /**
   * Declared as RelativeLayout although it shares the lnr prefix with LinearLayout fields. The
   * declared type, not the prefix, is what the lookup in bind checks, so go by the type when
   * changing the layout.
   */
  @NonNull
  public final RelativeLayout lnrRecords;

  @NonNull
  public final LinearLayout lnrService;

  @NonNull
  public final LinearLayout lnrShopdetails;

  @NonNull
  public final ImageView m;

  @NonNull
  public final ImageView m1;

  @NonNull
  public final ImageView m2;

  /**
   * Unlike the other fields, this holds a nested binding that bind builds from the child view with
   * id R.id.pb, not the view itself.
   */
  @NonNull
  public final ProgressShowBinding pb;

  @NonNull
  public final RadioButton rdbtnNo;

  @NonNull
  public final RadioButton rdbtnYes;

  /**
   * Found like the other views but given no adapter or layout manager here; code using this
   * binding must set those before the list can show items.
   */
  @NonNull
  public final RecyclerView rec;

  @NonNull
  public final RelativeLayout relCashdispense;

  @NonNull
  public final RelativeLayout relCashreversal;

  /**
   * This field and the next are LinearLayout despite the rel prefix used by RelativeLayout fields
   * nearby; as elsewhere, the type must match the layout's class for that id.
   */
  @NonNull
  public final LinearLayout relDone;

  @NonNull
  public final LinearLayout relLocation;

  @NonNull
  public final RelativeLayout relReport;

  @NonNull
  public final RelativeLayout relSearch;

  @NonNull
  public final RelativeLayout relTop;

  @NonNull
  public final Spinner spnr;

  @NonNull
  public final Spinner spnrc;

  @NonNull
  public final TextInputLayout tMob;

  @NonNull
  public final TextView txt;

  @NonNull
  public final TextView txt1;

  @NonNull
  public final TextView txt2;

  @NonNull
  public final TextView txt3;

  @NonNull
  public final TextView txt4;

  @NonNull
  public final TextView txt4pin;

  @NonNull
  public final TextView txt6pin;

  @NonNull
  public final TextView txtMob;

  @NonNull
  public final TextView txtQ;

  @NonNull
  public final TextView txtSele;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final RelativeLayout watchRelYt;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * The parameter order matches the call in bind one for one, so adding or removing a view means
   * changing the fields, this list and that call together.
   */
  private EatmBinding(@NonNull RelativeLayout rootView, @NonNull MaterialButton btnDone,
      @NonNull MaterialButton btnNo, @NonNull MaterialButton btnOk, @NonNull MaterialButton btnYes,
      @NonNull MaterialButton btnYtdone, @NonNull TextView cashWithdrawlTrans,
      @NonNull TextInputEditText edtMob, @NonNull TextInputEditText edtPin4,
      @NonNull TextInputEditText edtPin6, @NonNull TextInputEditText edtRfrm,
      @NonNull TextInputEditText edtRto, @NonNull TextInputEditText edtSearch,
      @NonNull FloatingActionButton fab, @NonNull ImageView imgCross, @NonNull ImageView imgSearch,
      @NonNull ImageView imgT, @NonNull LinearLayout ll, @NonNull LinearLayout lnrC1,
      @NonNull LinearLayout lnrC2, @NonNull LinearLayout lnrC3,
      @NonNull LinearLayout lnrCashdispense, @NonNull LinearLayout lnrOnboard,
      @NonNull LinearLayout lnrOnboardFinal, @NonNull LinearLayout lnrQa,
      @NonNull RelativeLayout lnrRecords, @NonNull LinearLayout lnrService,
      @NonNull LinearLayout lnrShopdetails, @NonNull ImageView m, @NonNull ImageView m1,
      @NonNull ImageView m2, @NonNull ProgressShowBinding pb, @NonNull RadioButton rdbtnNo,
      @NonNull RadioButton rdbtnYes, @NonNull RecyclerView rec,
      @NonNull RelativeLayout relCashdispense, @NonNull RelativeLayout relCashreversal,
      @NonNull LinearLayout relDone, @NonNull LinearLayout relLocation,
      @NonNull RelativeLayout relReport, @NonNull RelativeLayout relSearch,
      @NonNull RelativeLayout relTop, @NonNull Spinner spnr, @NonNull Spinner spnrc,
      @NonNull TextInputLayout tMob, @NonNull TextView txt, @NonNull TextView txt1,
      @NonNull TextView txt2, @NonNull TextView txt3, @NonNull TextView txt4,
      @NonNull TextView txt4pin, @NonNull TextView txt6pin, @NonNull TextView txtMob,
      @NonNull TextView txtQ, @NonNull TextView txtSele, @NonNull TextView txtTitle,
      @NonNull RelativeLayout watchRelYt) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.btnNo = btnNo;
    this.btnOk = btnOk;
    this.btnYes = btnYes;
    this.btnYtdone = btnYtdone;
    this.cashWithdrawlTrans = cashWithdrawlTrans;
    this.edtMob = edtMob;
    this.edtPin4 = edtPin4;
    this.edtPin6 = edtPin6;
    this.edtRfrm = edtRfrm;
    this.edtRto = edtRto;
    this.edtSearch = edtSearch;
    this.fab = fab;
    this.imgCross = imgCross;
    this.imgSearch = imgSearch;
    this.imgT = imgT;
    this.ll = ll;
    this.lnrC1 = lnrC1;
    this.lnrC2 = lnrC2;
    this.lnrC3 = lnrC3;
    this.lnrCashdispense = lnrCashdispense;
    this.lnrOnboard = lnrOnboard;
    this.lnrOnboardFinal = lnrOnboardFinal;
    this.lnrQa = lnrQa;
    this.lnrRecords = lnrRecords;
    this.lnrService = lnrService;
    this.lnrShopdetails = lnrShopdetails;
    this.m = m;
    this.m1 = m1;
    this.m2 = m2;
    this.pb = pb;
    this.rdbtnNo = rdbtnNo;
    this.rdbtnYes = rdbtnYes;
    this.rec = rec;
    this.relCashdispense = relCashdispense;
    this.relCashreversal = relCashreversal;
    this.relDone = relDone;
    this.relLocation = relLocation;
    this.relReport = relReport;
    this.relSearch = relSearch;
    this.relTop = relTop;
    this.spnr = spnr;
    this.spnrc = spnrc;
    this.tMob = tMob;
    this.txt = txt;
    this.txt1 = txt1;
    this.txt2 = txt2;
    this.txt3 = txt3;
    this.txt4 = txt4;
    this.txt4pin = txt4pin;
    this.txt6pin = txt6pin;
    this.txtMob = txtMob;
    this.txtQ = txtQ;
    this.txtSele = txtSele;
    this.txtTitle = txtTitle;
    this.watchRelYt = watchRelYt;
  }

  /**
   * Returns the same root that was passed to bind. When inflate ran with attachToParent true, this
   * root is already a child of that parent.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a container.
   * The caller must add getRoot to a container itself before it is shown.
   */
  @NonNull
  public static EatmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, because parent.addView
   * is then called on it.
   */
  @NonNull
  public static EatmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always passes false for attachToRoot so inflate returns the layout's own root rather than
    // the parent. A non-null parent still lets the inflater build layout params for that root from
    // its XML attributes. Attaching is then done by hand just below.
    View root = inflater.inflate(R.layout.eatm, parent, false);
    if (attachToParent) {
      // addView appends the root as the last child of parent, using the layout params generated
      // during inflation.
      parent.addView(root);
    }
    // bind runs after any attaching, and the lookups only search below the root, so the result is
    // the same whether or not the root was added to parent.
    return bind(root);
  }

  /**
   * Works on any view whose tree holds all the required ids, not only one produced by inflate. The
   * root itself must also be a RelativeLayout because of the cast made just before construction.
   */
  @NonNull
  public static EatmBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up. Each step assigns it before the lookup so that,
    // after a jump out of the block, it still names the view that was not found.
    int id;
    // A labeled block used as a forward jump: any break missingId skips the constructor call and
    // lands on the error path after the block. The local String declared there reuses the name,
    // but labels and variables live in separate namespaces in Java.
    missingId: {
      id = R.id.btn_done;
      // findChildViewById searches below rootView, and its generic result type is inferred from
      // the variable. A view that has this id but is of another class therefore throws
      // ClassCastException on this assignment instead of yielding null.
      MaterialButton btnDone = ViewBindings.findChildViewById(rootView, id);
      // A null result ends the lookups at once. Lookups run in field order, so only the first
      // missing id is reported; for example, if both btn_no and rec are absent, the error names
      // btn_no.
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.btn_no;
      MaterialButton btnNo = ViewBindings.findChildViewById(rootView, id);
      if (btnNo == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      MaterialButton btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.btn_yes;
      MaterialButton btnYes = ViewBindings.findChildViewById(rootView, id);
      if (btnYes == null) {
        break missingId;
      }

      id = R.id.btn_ytdone;
      MaterialButton btnYtdone = ViewBindings.findChildViewById(rootView, id);
      if (btnYtdone == null) {
        break missingId;
      }

      id = R.id.cash_withdrawl_trans;
      TextView cashWithdrawlTrans = ViewBindings.findChildViewById(rootView, id);
      if (cashWithdrawlTrans == null) {
        break missingId;
      }

      id = R.id.edt_mob;
      TextInputEditText edtMob = ViewBindings.findChildViewById(rootView, id);
      if (edtMob == null) {
        break missingId;
      }

      id = R.id.edt_pin4;
      TextInputEditText edtPin4 = ViewBindings.findChildViewById(rootView, id);
      if (edtPin4 == null) {
        break missingId;
      }

      id = R.id.edt_pin6;
      TextInputEditText edtPin6 = ViewBindings.findChildViewById(rootView, id);
      if (edtPin6 == null) {
        break missingId;
      }

      id = R.id.edt_rfrm;
      TextInputEditText edtRfrm = ViewBindings.findChildViewById(rootView, id);
      if (edtRfrm == null) {
        break missingId;
      }

      id = R.id.edt_rto;
      TextInputEditText edtRto = ViewBindings.findChildViewById(rootView, id);
      if (edtRto == null) {
        break missingId;
      }

      id = R.id.edt_search;
      TextInputEditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.img_cross;
      ImageView imgCross = ViewBindings.findChildViewById(rootView, id);
      if (imgCross == null) {
        break missingId;
      }

      id = R.id.img_search;
      ImageView imgSearch = ViewBindings.findChildViewById(rootView, id);
      if (imgSearch == null) {
        break missingId;
      }

      id = R.id.img_t;
      ImageView imgT = ViewBindings.findChildViewById(rootView, id);
      if (imgT == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.lnr_c1;
      LinearLayout lnrC1 = ViewBindings.findChildViewById(rootView, id);
      if (lnrC1 == null) {
        break missingId;
      }

      id = R.id.lnr_c2;
      LinearLayout lnrC2 = ViewBindings.findChildViewById(rootView, id);
      if (lnrC2 == null) {
        break missingId;
      }

      id = R.id.lnr_c3;
      LinearLayout lnrC3 = ViewBindings.findChildViewById(rootView, id);
      if (lnrC3 == null) {
        break missingId;
      }

      // The resource id ends with an underscore while the field name does not. The same holds for
      // txt_ further down, so the layout must keep those exact id names for these R.id references
      // to exist.
      id = R.id.lnr_cashdispense_;
      LinearLayout lnrCashdispense = ViewBindings.findChildViewById(rootView, id);
      if (lnrCashdispense == null) {
        break missingId;
      }

      id = R.id.lnr_onboard;
      LinearLayout lnrOnboard = ViewBindings.findChildViewById(rootView, id);
      if (lnrOnboard == null) {
        break missingId;
      }

      id = R.id.lnr_onboard_final;
      LinearLayout lnrOnboardFinal = ViewBindings.findChildViewById(rootView, id);
      if (lnrOnboardFinal == null) {
        break missingId;
      }

      id = R.id.lnr_qa;
      LinearLayout lnrQa = ViewBindings.findChildViewById(rootView, id);
      if (lnrQa == null) {
        break missingId;
      }

      id = R.id.lnr_records;
      RelativeLayout lnrRecords = ViewBindings.findChildViewById(rootView, id);
      if (lnrRecords == null) {
        break missingId;
      }

      id = R.id.lnr_service;
      LinearLayout lnrService = ViewBindings.findChildViewById(rootView, id);
      if (lnrService == null) {
        break missingId;
      }

      id = R.id.lnr_shopdetails;
      LinearLayout lnrShopdetails = ViewBindings.findChildViewById(rootView, id);
      if (lnrShopdetails == null) {
        break missingId;
      }

      id = R.id.m;
      ImageView m = ViewBindings.findChildViewById(rootView, id);
      if (m == null) {
        break missingId;
      }

      id = R.id.m1;
      ImageView m1 = ViewBindings.findChildViewById(rootView, id);
      if (m1 == null) {
        break missingId;
      }

      id = R.id.m2;
      ImageView m2 = ViewBindings.findChildViewById(rootView, id);
      if (m2 == null) {
        break missingId;
      }

      id = R.id.pb;
      // Looked up as a plain View rather than a specific class because it is handed whole to
      // ProgressShowBinding.bind just below.
      View pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }
      // The nested bind works on the subtree rooted at the view just found. Its result, not the
      // view, is what the constructor receives for this field.
      ProgressShowBinding binding_pb = ProgressShowBinding.bind(pb);

      id = R.id.rdbtn_no;
      RadioButton rdbtnNo = ViewBindings.findChildViewById(rootView, id);
      if (rdbtnNo == null) {
        break missingId;
      }

      id = R.id.rdbtn_yes;
      RadioButton rdbtnYes = ViewBindings.findChildViewById(rootView, id);
      if (rdbtnYes == null) {
        break missingId;
      }

      id = R.id.rec;
      RecyclerView rec = ViewBindings.findChildViewById(rootView, id);
      if (rec == null) {
        break missingId;
      }

      id = R.id.rel_cashdispense;
      RelativeLayout relCashdispense = ViewBindings.findChildViewById(rootView, id);
      if (relCashdispense == null) {
        break missingId;
      }

      id = R.id.rel_cashreversal;
      RelativeLayout relCashreversal = ViewBindings.findChildViewById(rootView, id);
      if (relCashreversal == null) {
        break missingId;
      }

      id = R.id.rel_done;
      LinearLayout relDone = ViewBindings.findChildViewById(rootView, id);
      if (relDone == null) {
        break missingId;
      }

      id = R.id.rel_location;
      LinearLayout relLocation = ViewBindings.findChildViewById(rootView, id);
      if (relLocation == null) {
        break missingId;
      }

      id = R.id.rel_report;
      RelativeLayout relReport = ViewBindings.findChildViewById(rootView, id);
      if (relReport == null) {
        break missingId;
      }

      id = R.id.rel_search;
      RelativeLayout relSearch = ViewBindings.findChildViewById(rootView, id);
      if (relSearch == null) {
        break missingId;
      }

      id = R.id.rel_top;
      RelativeLayout relTop = ViewBindings.findChildViewById(rootView, id);
      if (relTop == null) {
        break missingId;
      }

      id = R.id.spnr;
      Spinner spnr = ViewBindings.findChildViewById(rootView, id);
      if (spnr == null) {
        break missingId;
      }

      id = R.id.spnrc;
      Spinner spnrc = ViewBindings.findChildViewById(rootView, id);
      if (spnrc == null) {
        break missingId;
      }

      id = R.id.t_mob;
      TextInputLayout tMob = ViewBindings.findChildViewById(rootView, id);
      if (tMob == null) {
        break missingId;
      }

      id = R.id.txt_;
      TextView txt = ViewBindings.findChildViewById(rootView, id);
      if (txt == null) {
        break missingId;
      }

      id = R.id.txt_1;
      TextView txt1 = ViewBindings.findChildViewById(rootView, id);
      if (txt1 == null) {
        break missingId;
      }

      id = R.id.txt_2;
      TextView txt2 = ViewBindings.findChildViewById(rootView, id);
      if (txt2 == null) {
        break missingId;
      }

      id = R.id.txt_3;
      TextView txt3 = ViewBindings.findChildViewById(rootView, id);
      if (txt3 == null) {
        break missingId;
      }

      id = R.id.txt_4;
      TextView txt4 = ViewBindings.findChildViewById(rootView, id);
      if (txt4 == null) {
        break missingId;
      }

      id = R.id.txt_4pin;
      TextView txt4pin = ViewBindings.findChildViewById(rootView, id);
      if (txt4pin == null) {
        break missingId;
      }

      id = R.id.txt_6pin;
      TextView txt6pin = ViewBindings.findChildViewById(rootView, id);
      if (txt6pin == null) {
        break missingId;
      }

      id = R.id.txt_mob;
      TextView txtMob = ViewBindings.findChildViewById(rootView, id);
      if (txtMob == null) {
        break missingId;
      }

      id = R.id.txt_q;
      TextView txtQ = ViewBindings.findChildViewById(rootView, id);
      if (txtQ == null) {
        break missingId;
      }

      id = R.id.txt_sele;
      TextView txtSele = ViewBindings.findChildViewById(rootView, id);
      if (txtSele == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.watch_rel_yt;
      RelativeLayout watchRelYt = ViewBindings.findChildViewById(rootView, id);
      if (watchRelYt == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null. The cast throws ClassCastException
      // if rootView is not a RelativeLayout, and that check happens only after all lookups have
      // run.
      return new EatmBinding((RelativeLayout) rootView, btnDone, btnNo, btnOk, btnYes, btnYtdone,
          cashWithdrawlTrans, edtMob, edtPin4, edtPin6, edtRfrm, edtRto, edtSearch, fab, imgCross,
          imgSearch, imgT, ll, lnrC1, lnrC2, lnrC3, lnrCashdispense, lnrOnboard, lnrOnboardFinal,
          lnrQa, lnrRecords, lnrService, lnrShopdetails, m, m1, m2, binding_pb, rdbtnNo, rdbtnYes,
          rec, relCashdispense, relCashreversal, relDone, relLocation, relReport, relSearch,
          relTop, spnr, spnrc, tMob, txt, txt1, txt2, txt3, txt4, txt4pin, txt6pin, txtMob, txtQ,
          txtSele, txtTitle, watchRelYt);
    }
    // Reached only through a break, so id still holds the id of the failed lookup. getResourceName
    // turns it into the standard package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The message names the first id that was not found; for example, when the rdbtn_yes view is
    // absent, the text ends with id/rdbtn_yes.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
