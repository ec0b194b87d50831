/*
 * Holds references to the views of the report_show layout so callers can reach them without their
 * own lookups. Both inflate methods build the view tree from R.layout.report_show and pass its
 * root to bind. bind looks up each of the 53 child views by id and only then calls the private
 * constructor. It throws on the first view it cannot find, so every instance that exists has all
 * fields filled. Callers read the views through the public final fields and place the tree on
 * screen through getRoot.
 */
package com.pelmelor.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmelor.business.R;

/**
 * The class is final and its constructor private, so the static bind and inflate methods are the
 * only way to get an instance, and each of them ends in bind's full check of the layout.
 */
public final class ReportShowBinding implements ViewBinding {
    /**
     * Kept private and reached through getRoot, which ViewBinding requires. It is the exact view
     * passed to bind, cast to LinearLayout, so a layout whose top element has another class fails
     * in bind rather than here.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The NonNull on this and the other public fields holds because bind returns before
     * construction when any lookup yields null. This class only stores the references; filling
     * text or changing visibility is up to the caller.
     */
    @NonNull
    public final LinearLayout cardView;

    @NonNull
    public final LinearLayout crdAcc;

    /**
     * The declared class of each field has to match the element class in the layout. A mismatch
     * surfaces in bind as a ClassCastException at that view's lookup, not as the missing-view
     * exception.
     */
    @NonNull
    public final RelativeLayout crdReqf;

    @NonNull
    public final RelativeLayout crdWb;

    @NonNull
    public final ImageView imgReqfstatus;

    @NonNull
    public final ImageView imgStatus;

    @NonNull
    public final ImageView imgTransstatus;

    @NonNull
    public final LinearLayout lnrRecTop;

    @NonNull
    public final RelativeLayout recTranstype;

    @NonNull
    public final RelativeLayout recType;

    @NonNull
    public final RelativeLayout relInfoo;

    /**
     * Fields, constructor parameters and lookups all follow the character-code order of the
     * resource id names, which is why the short ids sit between rel_infoo and txt_accno.
     */
    @NonNull
    public final TextView t;

    @NonNull
    public final TextView t1;

    @NonNull
    public final TextView tbr;

    @NonNull
    public final TextView tiname;

    @NonNull
    public final TextView tproid;

    @NonNull
    public final TextView ttran;

    @NonNull
    public final TextView txtAccno;

    @NonNull
    public final TextView txtAmt;

    @NonNull
    public final TextView txtBnkname;

    @NonNull
    public final TextView txtBr;

    @NonNull
    public final TextView txtCardno;

    @NonNull
    public final TextView txtCardtype;

    @NonNull
    public final TextView txtCrdNo;

    @NonNull
    public final TextView txtDateTym;

    @NonNull
    public final TextView txtDt;

    @NonNull
    public final TextView txtGobank;

    @NonNull
    public final TextView txtIfsc;

    @NonNull
    public final TextView txtIname;

    @NonNull
    public final TextView txtLoc;

    @NonNull
    public final TextView txtMbank;

    @NonNull
    public final TextView txtMode;

    @NonNull
    public final TextView txtOgtranId;

    @NonNull
    public final TextView txtProId;

    @NonNull
    public final TextView txtReason;

    @NonNull
    public final TextView txtRec;

    @NonNull
    public final TextView txtReciname;

    @NonNull
    public final TextView txtReqId;

    @NonNull
    public final TextView txtReqfamt;

    @NonNull
    public final TextView txtReqfdateTym;

    @NonNull
    public final TextView txtReqfreqId;

    @NonNull
    public final TextView txtTranId;

    @NonNull
    public final TextView txtTransamt;

    @NonNull
    public final TextView txtTransreqId;

    @NonNull
    public final TextView txtTranstranId;

    @NonNull
    public final TextView txtTranstype;

    @NonNull
    public final TextView txtType;

    @NonNull
    public final TextView txtWaccno;

    @NonNull
    public final TextView txtWalletid;

    @NonNull
    public final TextView txtWbnkname;

    @NonNull
    public final TextView txtWrec;

    @NonNull
    public final TextView txtWreciname;

    /**
     * The only field typed as plain View, so its lookup accepts an element of any class.
     */
    @NonNull
    public final View v;

    /**
     * Takes the root followed by the 53 child views in field order. Most parameters are TextViews,
     * so swapping two of them still compiles and would silently point fields at the wrong views;
     * bind's call has to keep this order exactly.
     */
    private ReportShowBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout cardView,
            @NonNull LinearLayout crdAcc, @NonNull RelativeLayout crdReqf,
            @NonNull RelativeLayout crdWb, @NonNull ImageView imgReqfstatus,
            @NonNull ImageView imgStatus, @NonNull ImageView imgTransstatus,
            @NonNull LinearLayout lnrRecTop, @NonNull RelativeLayout recTranstype,
            @NonNull RelativeLayout recType, @NonNull RelativeLayout relInfoo, @NonNull TextView t,
            @NonNull TextView t1, @NonNull TextView tbr, @NonNull TextView tiname,
            @NonNull TextView tproid, @NonNull TextView ttran, @NonNull TextView txtAccno,
            @NonNull TextView txtAmt, @NonNull TextView txtBnkname, @NonNull TextView txtBr,
            @NonNull TextView txtCardno, @NonNull TextView txtCardtype, @NonNull TextView txtCrdNo,
            @NonNull TextView txtDateTym, @NonNull TextView txtDt, @NonNull TextView txtGobank,
            @NonNull TextView txtIfsc, @NonNull TextView txtIname, @NonNull TextView txtLoc,
            @NonNull TextView txtMbank, @NonNull TextView txtMode, @NonNull TextView txtOgtranId,
            @NonNull TextView txtProId, @NonNull TextView txtReason, @NonNull TextView txtRec,
            @NonNull TextView txtReciname, @NonNull TextView txtReqId,
            @NonNull TextView txtReqfamt, @NonNull TextView txtReqfdateTym,
            @NonNull TextView txtReqfreqId, @NonNull TextView txtTranId,
            @NonNull TextView txtTransamt, @NonNull TextView txtTransreqId,
            @NonNull TextView txtTranstranId, @NonNull TextView txtTranstype,
            @NonNull TextView txtType, @NonNull TextView txtWaccno, @NonNull TextView txtWalletid,
            @NonNull TextView txtWbnkname, @NonNull TextView txtWrec,
            @NonNull TextView txtWreciname, @NonNull View v) {
        // Only stores references and changes no view, so building a binding has no visible effect
        // on screen.
        this.rootView = rootView;
        this.cardView = cardView;
        this.crdAcc = crdAcc;
        this.crdReqf = crdReqf;
        this.crdWb = crdWb;
        this.imgReqfstatus = imgReqfstatus;
        this.imgStatus = imgStatus;
        this.imgTransstatus = imgTransstatus;
        this.lnrRecTop = lnrRecTop;
        this.recTranstype = recTranstype;
        this.recType = recType;
        this.relInfoo = relInfoo;
        this.t = t;
        this.t1 = t1;
        this.tbr = tbr;
        this.tiname = tiname;
        this.tproid = tproid;
        this.ttran = ttran;
        this.txtAccno = txtAccno;
        this.txtAmt = txtAmt;
        this.txtBnkname = txtBnkname;
        this.txtBr = txtBr;
        this.txtCardno = txtCardno;
        this.txtCardtype = txtCardtype;
        this.txtCrdNo = txtCrdNo;
        this.txtDateTym = txtDateTym;
        this.txtDt = txtDt;
        this.txtGobank = txtGobank;
        this.txtIfsc = txtIfsc;
        this.txtIname = txtIname;
        this.txtLoc = txtLoc;
        this.txtMbank = txtMbank;
        this.txtMode = txtMode;
        this.txtOgtranId = txtOgtranId;
        this.txtProId = txtProId;
        this.txtReason = txtReason;
        this.txtRec = txtRec;
        this.txtReciname = txtReciname;
        this.txtReqId = txtReqId;
        this.txtReqfamt = txtReqfamt;
        this.txtReqfdateTym = txtReqfdateTym;
        this.txtReqfreqId = txtReqfreqId;
        this.txtTranId = txtTranId;
        this.txtTransamt = txtTransamt;
        this.txtTransreqId = txtTransreqId;
        this.txtTranstranId = txtTranstranId;
        this.txtTranstype = txtTranstype;
        this.txtType = txtType;
        this.txtWaccno = txtWaccno;
        this.txtWalletid = txtWalletid;
        this.txtWbnkname = txtWbnkname;
        this.txtWrec = txtWrec;
        this.txtWreciname = txtWreciname;
        // Every field is final and assigned exactly once here, so the references never change for
        // the life of the binding.
        this.v = v;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the same LinearLayout that bind received, not a copy. All public fields point
        // into this one tree.
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching. With a null parent, LayoutInflater does not
     * turn the root element's layout_ attributes into LayoutParams, so whoever later adds this
     * root to a container must supply them.
     */
    @NonNull
    public static ReportShowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must not be null, since the addView call below
     * dereferences it. When parent is given and attachToParent is false, parent only supplies the
     * LayoutParams for the root.
     */
    @NonNull
    public static ReportShowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false here. With true, LayoutInflater would return parent instead of the
        // inflated root, and bind would then search and cast the parent, which may not be a
        // LinearLayout. Attaching happens separately so that root is always the layout's own top
        // view.
        View root = inflater.inflate(R.layout.report_show, parent, false);
        if (attachToParent) {
            // Adds the root as the parent's last child. It keeps the LayoutParams the inflater
            // built from this parent on the line above.
            parent.addView(root);
        }
        // bind searches only inside root, so attaching before binding does not change which views
        // are found.
        return bind(root);
    }

    /**
     * Also works on a tree inflated elsewhere, as long as its root is a LinearLayout holding all
     * 53 ids. Lookups stop at the first failure, so one call reports at most one missing view,
     * even if several are absent.
     */
    @NonNull
    public static ReportShowBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view can be named in the exception.
        int id;
        // The labeled block lets any failed lookup jump straight to the error code after it. The
        // block's only normal exit is the return at its end, so reaching the code past the block
        // always means a view was not found.
        missingId: {
            id = R.id.card_view;
            // findChildViewById searches within rootView. Its result type is inferred from the
            // variable it is assigned to, so an element with this id but another class throws
            // ClassCastException on this line instead of breaking out.
            LinearLayout cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            id = R.id.crd_acc;
            LinearLayout crdAcc = ViewBindings.findChildViewById(rootView, id);
            if (crdAcc == null) {
                break missingId;
            }

            id = R.id.crd_reqf;
            // The first RelativeLayout lookup. From here the expected class changes between
            // lookups, so each variable's declared type states what the layout must contain under
            // that id.
            RelativeLayout crdReqf = ViewBindings.findChildViewById(rootView, id);
            if (crdReqf == null) {
                break missingId;
            }

            id = R.id.crd_wb;
            RelativeLayout crdWb = ViewBindings.findChildViewById(rootView, id);
            if (crdWb == null) {
                break missingId;
            }

            id = R.id.img_reqfstatus;
            ImageView imgReqfstatus = ViewBindings.findChildViewById(rootView, id);
            if (imgReqfstatus == null) {
                break missingId;
            }

            id = R.id.img_status;
            ImageView imgStatus = ViewBindings.findChildViewById(rootView, id);
            if (imgStatus == null) {
                // Example of the order rule: if both img_status and txt_amt were absent, id still
                // holds R.id.img_status when this break fires, so the message names img_status.
                // txt_amt is only reported after img_status is restored.
                break missingId;
            }

            id = R.id.img_transstatus;
            ImageView imgTransstatus = ViewBindings.findChildViewById(rootView, id);
            if (imgTransstatus == null) {
                break missingId;
            }

            id = R.id.lnr_rec_top;
            LinearLayout lnrRecTop = ViewBindings.findChildViewById(rootView, id);
            if (lnrRecTop == null) {
                break missingId;
            }

            id = R.id.rec_transtype;
            // rec_transtype is checked before rec_type because the names match up to "rec_t", and
            // 'r' sorts before 'y'.
            RelativeLayout recTranstype = ViewBindings.findChildViewById(rootView, id);
            if (recTranstype == null) {
                break missingId;
            }

            id = R.id.rec_type;
            RelativeLayout recType = ViewBindings.findChildViewById(rootView, id);
            if (recType == null) {
                break missingId;
            }

            id = R.id.rel_infoo;
            RelativeLayout relInfoo = ViewBindings.findChildViewById(rootView, id);
            if (relInfoo == null) {
                break missingId;
            }

            // Short ids are checked like all the others. None of the 53 lookups is optional, so
            // removing any one of them from the layout makes every bind call throw.
            id = R.id.t;
            TextView t = ViewBindings.findChildViewById(rootView, id);
            if (t == null) {
                break missingId;
            }

            id = R.id.t1;
            TextView t1 = ViewBindings.findChildViewById(rootView, id);
            if (t1 == null) {
                break missingId;
            }

            id = R.id.tbr;
            TextView tbr = ViewBindings.findChildViewById(rootView, id);
            if (tbr == null) {
                break missingId;
            }

            id = R.id.tiname;
            TextView tiname = ViewBindings.findChildViewById(rootView, id);
            if (tiname == null) {
                break missingId;
            }

            id = R.id.tproid;
            TextView tproid = ViewBindings.findChildViewById(rootView, id);
            if (tproid == null) {
                break missingId;
            }

            id = R.id.ttran;
            TextView ttran = ViewBindings.findChildViewById(rootView, id);
            if (ttran == null) {
                break missingId;
            }

            id = R.id.txt_accno;
            TextView txtAccno = ViewBindings.findChildViewById(rootView, id);
            if (txtAccno == null) {
                break missingId;
            }

            id = R.id.txt_amt;
            TextView txtAmt = ViewBindings.findChildViewById(rootView, id);
            if (txtAmt == null) {
                break missingId;
            }

            id = R.id.txt_bnkname;
            TextView txtBnkname = ViewBindings.findChildViewById(rootView, id);
            if (txtBnkname == null) {
                break missingId;
            }

            id = R.id.txt_br;
            TextView txtBr = ViewBindings.findChildViewById(rootView, id);
            if (txtBr == null) {
                break missingId;
            }

            id = R.id.txt_cardno;
            TextView txtCardno = ViewBindings.findChildViewById(rootView, id);
            if (txtCardno == null) {
                break missingId;
            }

            id = R.id.txt_cardtype;
            TextView txtCardtype = ViewBindings.findChildViewById(rootView, id);
            if (txtCardtype == null) {
                break missingId;
            }

            id = R.id.txt_crd_no;
            TextView txtCrdNo = ViewBindings.findChildViewById(rootView, id);
            if (txtCrdNo == null) {
                break missingId;
            }

            id = R.id.txt_date_tym;
            TextView txtDateTym = ViewBindings.findChildViewById(rootView, id);
            if (txtDateTym == null) {
                break missingId;
            }

            id = R.id.txt_dt;
            TextView txtDt = ViewBindings.findChildViewById(rootView, id);
            if (txtDt == null) {
                break missingId;
            }

            id = R.id.txt_gobank;
            TextView txtGobank = ViewBindings.findChildViewById(rootView, id);
            if (txtGobank == null) {
                break missingId;
            }

            id = R.id.txt_ifsc;
            TextView txtIfsc = ViewBindings.findChildViewById(rootView, id);
            if (txtIfsc == null) {
                break missingId;
            }

            id = R.id.txt_iname;
            TextView txtIname = ViewBindings.findChildViewById(rootView, id);
            if (txtIname == null) {
                break missingId;
            }

            id = R.id.txt_loc;
            TextView txtLoc = ViewBindings.findChildViewById(rootView, id);
            if (txtLoc == null) {
                break missingId;
            }

            id = R.id.txt_mbank;
            TextView txtMbank = ViewBindings.findChildViewById(rootView, id);
            if (txtMbank == null) {
                break missingId;
            }

            id = R.id.txt_mode;
            TextView txtMode = ViewBindings.findChildViewById(rootView, id);
            if (txtMode == null) {
                break missingId;
            }

            id = R.id.txt_ogtranId;
            TextView txtOgtranId = ViewBindings.findChildViewById(rootView, id);
            if (txtOgtranId == null) {
                break missingId;
            }

            id = R.id.txt_proId;
            TextView txtProId = ViewBindings.findChildViewById(rootView, id);
            if (txtProId == null) {
                break missingId;
            }

            id = R.id.txt_reason;
            TextView txtReason = ViewBindings.findChildViewById(rootView, id);
            if (txtReason == null) {
                break missingId;
            }

            id = R.id.txt_rec;
            TextView txtRec = ViewBindings.findChildViewById(rootView, id);
            if (txtRec == null) {
                break missingId;
            }

            id = R.id.txt_reciname;
            TextView txtReciname = ViewBindings.findChildViewById(rootView, id);
            if (txtReciname == null) {
                break missingId;
            }

            // txt_reqId comes before txt_reqfamt because ordering is by character code, and
            // uppercase 'I' sorts before lowercase 'f'. A new id fits into the sequence by the
            // same rule.
            id = R.id.txt_reqId;
            TextView txtReqId = ViewBindings.findChildViewById(rootView, id);
            if (txtReqId == null) {
                break missingId;
            }

            id = R.id.txt_reqfamt;
            TextView txtReqfamt = ViewBindings.findChildViewById(rootView, id);
            if (txtReqfamt == null) {
                break missingId;
            }

            id = R.id.txt_reqfdate_tym;
            TextView txtReqfdateTym = ViewBindings.findChildViewById(rootView, id);
            if (txtReqfdateTym == null) {
                break missingId;
            }

            id = R.id.txt_reqfreqId;
            TextView txtReqfreqId = ViewBindings.findChildViewById(rootView, id);
            if (txtReqfreqId == null) {
                break missingId;
            }

            id = R.id.txt_tranId;
            TextView txtTranId = ViewBindings.findChildViewById(rootView, id);
            if (txtTranId == null) {
                break missingId;
            }

            id = R.id.txt_transamt;
            TextView txtTransamt = ViewBindings.findChildViewById(rootView, id);
            if (txtTransamt == null) {
                break missingId;
            }

            id = R.id.txt_transreqId;
            TextView txtTransreqId = ViewBindings.findChildViewById(rootView, id);
            if (txtTransreqId == null) {
                break missingId;
            }

            id = R.id.txt_transtranId;
            TextView txtTranstranId = ViewBindings.findChildViewById(rootView, id);
            if (txtTranstranId == null) {
                break missingId;
            }

            id = R.id.txt_transtype;
            TextView txtTranstype = ViewBindings.findChildViewById(rootView, id);
            if (txtTranstype == null) {
                break missingId;
            }

            id = R.id.txt_type;
            TextView txtType = ViewBindings.findChildViewById(rootView, id);
            if (txtType == null) {
                break missingId;
            }

            id = R.id.txt_waccno;
            TextView txtWaccno = ViewBindings.findChildViewById(rootView, id);
            if (txtWaccno == null) {
                break missingId;
            }

            id = R.id.txt_walletid;
            TextView txtWalletid = ViewBindings.findChildViewById(rootView, id);
            if (txtWalletid == null) {
                break missingId;
            }

            id = R.id.txt_wbnkname;
            TextView txtWbnkname = ViewBindings.findChildViewById(rootView, id);
            if (txtWbnkname == null) {
                break missingId;
            }

            id = R.id.txt_wrec;
            TextView txtWrec = ViewBindings.findChildViewById(rootView, id);
            if (txtWrec == null) {
                break missingId;
            }

            id = R.id.txt_wreciname;
            TextView txtWreciname = ViewBindings.findChildViewById(rootView, id);
            if (txtWreciname == null) {
                break missingId;
            }

            id = R.id.v;
            // Succeeds for any element class with this id, because View is the narrowest type it
            // needs. This is the last lookup, so a missing v is reported only when the other 52
            // views are all present.
            View v = ViewBindings.findChildViewById(rootView, id);
            if (v == null) {
                break missingId;
            }

            // The cast of rootView happens only here, so a root of another class throws
            // ClassCastException even after all 53 lookups succeed. The argument order must match
            // the constructor's parameter order, which matches the lookup order above.
            return new ReportShowBinding((LinearLayout) rootView, cardView, crdAcc, crdReqf, crdWb,
                    imgReqfstatus, imgStatus, imgTransstatus, lnrRecTop, recTranstype, recType,
                    relInfoo, t, t1, tbr, tiname, tproid, ttran, txtAccno, txtAmt, txtBnkname, txtBr,
                    txtCardno, txtCardtype, txtCrdNo, txtDateTym, txtDt, txtGobank, txtIfsc, txtIname,
                    txtLoc, txtMbank, txtMode, txtOgtranId, txtProId, txtReason, txtRec, txtReciname,
                    txtReqId, txtReqfamt, txtReqfdateTym, txtReqfreqId, txtTranId, txtTransamt,
                    txtTransreqId, txtTranstranId, txtTranstype, txtType, txtWaccno, txtWalletid,
                    txtWbnkname, txtWrec, txtWreciname, v);
        }
        // Turns the numeric id back into its full resource name for the message. For example, a
        // missing txt_amt reads as "com.pelmelor.business:id/txt_amt", which names the layout
        // entry directly instead of an opaque integer.
        String missingId = rootView.getResources().getResourceName(id);
        // This line always runs after a failed lookup and there is no return path below it, so
        // bind never yields null. Callers that want to recover from a mismatched layout have to
        // catch NullPointerException specifically.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
