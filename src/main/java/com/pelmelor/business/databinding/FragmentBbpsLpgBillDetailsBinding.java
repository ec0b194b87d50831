/*
 * Holds typed references to the views of the layout fragment_bbps_lpg_bill_details so callers can
 * reach them without their own lookups. Either inflate method builds the view tree and passes its
 * root to bind. bind looks up each required child by id in a fixed order and wraps the nested pb
 * view in a ProgressShowBinding. If every lookup succeeds, bind builds the instance; the first
 * missing view instead aborts with a NullPointerException that names its resource. All fields are
 * final and set once in the private constructor, so every instance comes from bind and points at
 * one inflated tree.
 */
package com.pelmelor.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.pelmelor.business.R;

/**
 * Each public field points at one view inside the tree whose root is rootView. Because bind
 * rejects any null lookup, a constructed instance never holds a null field, which is what the
 * NonNull annotations promise.
 */
public final class FragmentBbpsLpgBillDetailsBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot. It is typed as CoordinatorLayout because bind
     * casts the root view to that type before calling the constructor.
     */
    @NonNull
    private final CoordinatorLayout rootView;
    /**
     * The field types here must match the widget classes in the layout: bind assigns each generic
     * lookup result to a typed local, so a mismatch fails with ClassCastException rather than with
     * the missing-view error.
     */
    @NonNull
    public final MaterialButton btnPay;
    /**
     * The TextInputEditText fields sit alongside the TextInputLayout fields further down. Both
     * kinds are bound independently by their own ids, so removing either one from the layout
     * breaks bind.
     */
    @NonNull
    public final TextInputEditText edtAmt;
    @NonNull
    public final TextInputEditText edtCustomerName;
    @NonNull
    public final TextInputEditText edtCustomerNameQuick;
    @NonNull
    public final TextInputEditText edtInputType;
    @NonNull
    public final TextInputEditText edtPan;
    @NonNull
    public final TextInputEditText edtPanQuick;
    @NonNull
    public final ImageView imgAssured;
    @NonNull
    public final ImageView imgBack;
    @NonNull
    public final ImageView imgCross;
    @NonNull
    public final ImageView imgOperator;
    @NonNull
    public final LinearLayout lnrAdd;
    @NonNull
    public final LinearLayout lnrAdditional;
    @NonNull
    public final LinearLayout lnrBbpsPrint;
    @NonNull
    public final LinearLayout lnrBill;
    @NonNull
    public final LinearLayout lnrGetDetails;
    /**
     * Declared as RelativeLayout, so the view with id lnr_print must be a RelativeLayout, or the
     * assignment in bind throws ClassCastException.
     */
    @NonNull
    public final RelativeLayout lnrPrint;
    @NonNull
    public final LinearLayout lnrReciept;
    @NonNull
    public final LinearLayout lnrStart;
    @NonNull
    public final RelativeLayout lnrTop;
    /**
     * A nested binding rather than a View: bind finds the view with id pb and hands it to
     * ProgressShowBinding.bind, so that binding's own required children must also be present.
     */
    @NonNull
    public final ProgressShowBinding pb;
    @NonNull
    public final RadioGroup rdgrpWallets;
    @NonNull
    public final RelativeLayout relBbpsReceipt;
    @NonNull
    public final RelativeLayout relTop;
    /**
     * Typed as LinearLayout, so the view with id relhead_bbps must be a LinearLayout for bind to
     * succeed.
     */
    @NonNull
    public final LinearLayout relheadBbps;
    @NonNull
    public final ScrollView sc;
    @NonNull
    public final LinearLayout share;
    @NonNull
    public final Spinner spnrType;
    @NonNull
    public final TextView t;
    /**
     * These TextInputLayout fields are separate objects from the edit text fields above. Each has
     * its own id and its own null check in bind.
     */
    @NonNull
    public final TextInputLayout tAmt;
    @NonNull
    public final TextInputLayout tCustomer;
    @NonNull
    public final TextInputLayout tCustomerQuick;
    @NonNull
    public final TextInputLayout tPan;
    @NonNull
    public final TextInputLayout tPanQuick;
    @NonNull
    public final TextView txtBildate;
    @NonNull
    public final TextView txtBildue;
    @NonNull
    public final TextView txtBiller;
    @NonNull
    public final TextView txtBillerName;
    @NonNull
    public final TextView txtBilno;
    @NonNull
    public final TextView txtBilperiod;
    /**
     * Typed as TextInputLayout, not TextView, while edtInputType holds the TextInputEditText with
     * id edt_input_type. The two are looked up separately.
     */
    @NonNull
    public final TextInputLayout txtInputType;
    @NonNull
    public final TextView txtName;
    @NonNull
    public final TextView txtNotiMsg;
    @NonNull
    public final TextView txtPhone;
    @NonNull
    public final TextView txtTitle;

    /**
     * Private, so the only way to create an instance is through bind or inflate. The parameter
     * order must match the argument list in the single call in bind exactly; many parameters share
     * a type, so a swapped pair would still compile but bind the wrong view.
     */
    private FragmentBbpsLpgBillDetailsBinding(@NonNull CoordinatorLayout rootView,
            @NonNull MaterialButton btnPay, @NonNull TextInputEditText edtAmt,
            @NonNull TextInputEditText edtCustomerName,
            @NonNull TextInputEditText edtCustomerNameQuick,
            @NonNull TextInputEditText edtInputType, @NonNull TextInputEditText edtPan,
            @NonNull TextInputEditText edtPanQuick, @NonNull ImageView imgAssured,
            @NonNull ImageView imgBack, @NonNull ImageView imgCross, @NonNull ImageView imgOperator,
            @NonNull LinearLayout lnrAdd, @NonNull LinearLayout lnrAdditional,
            @NonNull LinearLayout lnrBbpsPrint, @NonNull LinearLayout lnrBill,
            @NonNull LinearLayout lnrGetDetails, @NonNull RelativeLayout lnrPrint,
            @NonNull LinearLayout lnrReciept, @NonNull LinearLayout lnrStart,
            @NonNull RelativeLayout lnrTop, @NonNull ProgressShowBinding pb,
            @NonNull RadioGroup rdgrpWallets, @NonNull RelativeLayout relBbpsReceipt,
            @NonNull RelativeLayout relTop, @NonNull LinearLayout relheadBbps,
            @NonNull ScrollView sc, @NonNull LinearLayout share, @NonNull Spinner spnrType,
            @NonNull TextView t, @NonNull TextInputLayout tAmt,
            @NonNull TextInputLayout tCustomer, @NonNull TextInputLayout tCustomerQuick,
            @NonNull TextInputLayout tPan, @NonNull TextInputLayout tPanQuick,
            @NonNull TextView txtBildate, @NonNull TextView txtBildue,
            @NonNull TextView txtBiller, @NonNull TextView txtBillerName,
            @NonNull TextView txtBilno, @NonNull TextView txtBilperiod,
            @NonNull TextInputLayout txtInputType, @NonNull TextView txtName,
            @NonNull TextView txtNotiMsg, @NonNull TextView txtPhone,
            @NonNull TextView txtTitle) {
        // Stores references only; no view is modified, measured or given listeners here.
        this.rootView = rootView;
        this.btnPay = btnPay;
        this.edtAmt = edtAmt;
        this.edtCustomerName = edtCustomerName;
        this.edtCustomerNameQuick = edtCustomerNameQuick;
        this.edtInputType = edtInputType;
        this.edtPan = edtPan;
        this.edtPanQuick = edtPanQuick;
        this.imgAssured = imgAssured;
        this.imgBack = imgBack;
        this.imgCross = imgCross;
        this.imgOperator = imgOperator;
        this.lnrAdd = lnrAdd;
        this.lnrAdditional = lnrAdditional;
        this.lnrBbpsPrint = lnrBbpsPrint;
        this.lnrBill = lnrBill;
        this.lnrGetDetails = lnrGetDetails;
        this.lnrPrint = lnrPrint;
        this.lnrReciept = lnrReciept;
        this.lnrStart = lnrStart;
        this.lnrTop = lnrTop;
        this.pb = pb;
        this.rdgrpWallets = rdgrpWallets;
        this.relBbpsReceipt = relBbpsReceipt;
        this.relTop = relTop;
        this.relheadBbps = relheadBbps;
        this.sc = sc;
        this.share = share;
        this.spnrType = spnrType;
        this.t = t;
        this.tAmt = tAmt;
        this.tCustomer = tCustomer;
        this.tCustomerQuick = tCustomerQuick;
        this.tPan = tPan;
        this.tPanQuick = tPanQuick;
        this.txtBildate = txtBildate;
        this.txtBildue = txtBildue;
        this.txtBiller = txtBiller;
        this.txtBillerName = txtBillerName;
        this.txtBilno = txtBilno;
        this.txtBilperiod = txtBilperiod;
        this.txtInputType = txtInputType;
        this.txtName = txtName;
        this.txtNotiMsg = txtNotiMsg;
        this.txtPhone = txtPhone;
        this.txtTitle = txtTitle;
    }

    /**
     * Returns the same CoordinatorLayout that bind received. It is the view a fragment would
     * return from its view-creation callback.
     */
    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with a null parent and no attachment. The root is then inflated without a parent
     * to build layout params from, and the caller is left to add it to a container.
     */
    @NonNull
    public static FragmentBbpsLpgBillDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null; otherwise addView below throws
     * NullPointerException. When it is false, parent is only used by the inflater to generate
     * layout params for the root.
     */
    @NonNull
    public static FragmentBbpsLpgBillDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false, even when attaching, because LayoutInflater.inflate with attach set
        // to true returns the parent instead of the inflated root. Bind needs the layout root
        // itself, so attachment is done by hand on the next lines.
        View root = inflater.inflate(R.layout.fragment_bbps_lpg_bill_details, parent, false);
        if (attachToParent) {
            // Adds the root after inflation so the returned value is still the layout root.
            // Attaching this way produces the same tree as letting the inflater attach it.
            parent.addView(root);
        }
        // Every inflate path funnels into bind, so a layout lacking any required id fails here at
        // inflation time rather than later when a field is used.
        return bind(root);
    }

    /**
     * Accepts a root that was inflated elsewhere, for example a view a fragment already has. It
     * throws NullPointerException if any required child is missing, and ClassCastException if the
     * root is not a CoordinatorLayout or a child has a different widget type than its field.
     */
    @NonNull
    public static FragmentBbpsLpgBillDetailsBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by resource name.
        int id;
        // A labeled block: each break jumps past the return to the error path after the block. The
        // only way out of the block without a break is the successful return.
        missingId: {
            // id is set before each lookup so that, at a break, it holds exactly the id that was
            // not found.
            id = R.id.btn_pay;
            // findChildViewById searches the descendants of rootView and returns null when no view
            // carries the id. The generic result is cast by its assignment to the local's declared
            // type.
            MaterialButton btnPay = ViewBindings.findChildViewById(rootView, id);
            if (btnPay == null) {
                break missingId;
            }

            // Checks run in a fixed order, and the first absent view stops the search. If both
            // edt_amt and edt_pan were missing, only edt_amt would be reported.
            id = R.id.edt_amt;
            TextInputEditText edtAmt = ViewBindings.findChildViewById(rootView, id);
            if (edtAmt == null) {
                break missingId;
            }

            id = R.id.edt_customer_name;
            TextInputEditText edtCustomerName = ViewBindings.findChildViewById(rootView, id);
            if (edtCustomerName == null) {
                break missingId;
            }

            id = R.id.edt_customer_name_quick;
            TextInputEditText edtCustomerNameQuick = ViewBindings.findChildViewById(rootView, id);
            if (edtCustomerNameQuick == null) {
                break missingId;
            }

            id = R.id.edt_input_type;
            TextInputEditText edtInputType = ViewBindings.findChildViewById(rootView, id);
            if (edtInputType == null) {
                break missingId;
            }

            id = R.id.edt_pan;
            TextInputEditText edtPan = ViewBindings.findChildViewById(rootView, id);
            if (edtPan == null) {
                break missingId;
            }

            id = R.id.edt_pan_quick;
            TextInputEditText edtPanQuick = ViewBindings.findChildViewById(rootView, id);
            if (edtPanQuick == null) {
                break missingId;
            }

            id = R.id.img_assured;
            ImageView imgAssured = ViewBindings.findChildViewById(rootView, id);
            if (imgAssured == null) {
                break missingId;
            }

            id = R.id.img_back;
            ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
            if (imgBack == null) {
                break missingId;
            }

            id = R.id.img_cross;
            ImageView imgCross = ViewBindings.findChildViewById(rootView, id);
            if (imgCross == null) {
                break missingId;
            }

            id = R.id.img_operator;
            ImageView imgOperator = ViewBindings.findChildViewById(rootView, id);
            if (imgOperator == null) {
                break missingId;
            }

            id = R.id.lnr_add;
            LinearLayout lnrAdd = ViewBindings.findChildViewById(rootView, id);
            if (lnrAdd == null) {
                break missingId;
            }

            id = R.id.lnr_additional;
            LinearLayout lnrAdditional = ViewBindings.findChildViewById(rootView, id);
            if (lnrAdditional == null) {
                break missingId;
            }

            id = R.id.lnr_bbps_print;
            LinearLayout lnrBbpsPrint = ViewBindings.findChildViewById(rootView, id);
            if (lnrBbpsPrint == null) {
                break missingId;
            }

            id = R.id.lnr_bill;
            LinearLayout lnrBill = ViewBindings.findChildViewById(rootView, id);
            if (lnrBill == null) {
                break missingId;
            }

            id = R.id.lnr_getDetails;
            LinearLayout lnrGetDetails = ViewBindings.findChildViewById(rootView, id);
            if (lnrGetDetails == null) {
                break missingId;
            }

            id = R.id.lnr_print;
            RelativeLayout lnrPrint = ViewBindings.findChildViewById(rootView, id);
            if (lnrPrint == null) {
                break missingId;
            }

            id = R.id.lnr_reciept;
            LinearLayout lnrReciept = ViewBindings.findChildViewById(rootView, id);
            if (lnrReciept == null) {
                break missingId;
            }

            id = R.id.lnr_start;
            LinearLayout lnrStart = ViewBindings.findChildViewById(rootView, id);
            if (lnrStart == null) {
                break missingId;
            }

            id = R.id.lnr_top;
            RelativeLayout lnrTop = ViewBindings.findChildViewById(rootView, id);
            if (lnrTop == null) {
                break missingId;
            }

            id = R.id.pb;
            // Looked up as a plain View because ProgressShowBinding.bind takes a View and checks
            // that layout's own children itself.
            View pb = ViewBindings.findChildViewById(rootView, id);
            if (pb == null) {
                break missingId;
            }
            // This call can throw its own missing-view exception for ids inside the pb layout.
            // Such an error names a child of pb, not an id from this list.
            ProgressShowBinding binding_pb = ProgressShowBinding.bind(pb);

            id = R.id.rdgrp_wallets;
            RadioGroup rdgrpWallets = ViewBindings.findChildViewById(rootView, id);
            if (rdgrpWallets == null) {
                break missingId;
            }

            id = R.id.rel_bbps_receipt;
            RelativeLayout relBbpsReceipt = ViewBindings.findChildViewById(rootView, id);
            if (relBbpsReceipt == null) {
                break missingId;
            }

            id = R.id.rel_top;
            RelativeLayout relTop = ViewBindings.findChildViewById(rootView, id);
            if (relTop == null) {
                break missingId;
            }

            id = R.id.relhead_bbps;
            LinearLayout relheadBbps = ViewBindings.findChildViewById(rootView, id);
            if (relheadBbps == null) {
                break missingId;
            }

            id = R.id.sc;
            ScrollView sc = ViewBindings.findChildViewById(rootView, id);
            if (sc == null) {
                break missingId;
            }

            id = R.id.share;
            LinearLayout share = ViewBindings.findChildViewById(rootView, id);
            if (share == null) {
                break missingId;
            }

            id = R.id.spnr_type;
            Spinner spnrType = ViewBindings.findChildViewById(rootView, id);
            if (spnrType == null) {
                break missingId;
            }

            // Like every other lookup, this one is required: the layout must contain id t, or bind
            // stops here.
            id = R.id.t;
            TextView t = ViewBindings.findChildViewById(rootView, id);
            if (t == null) {
                break missingId;
            }

            id = R.id.t_amt;
            TextInputLayout tAmt = ViewBindings.findChildViewById(rootView, id);
            if (tAmt == null) {
                break missingId;
            }

            id = R.id.t_customer;
            TextInputLayout tCustomer = ViewBindings.findChildViewById(rootView, id);
            if (tCustomer == null) {
                break missingId;
            }

            id = R.id.t_customer_quick;
            TextInputLayout tCustomerQuick = ViewBindings.findChildViewById(rootView, id);
            if (tCustomerQuick == null) {
                break missingId;
            }

            id = R.id.t_pan;
            TextInputLayout tPan = ViewBindings.findChildViewById(rootView, id);
            if (tPan == null) {
                break missingId;
            }

            id = R.id.t_pan_quick;
            TextInputLayout tPanQuick = ViewBindings.findChildViewById(rootView, id);
            if (tPanQuick == null) {
                break missingId;
            }

            id = R.id.txt_bildate;
            TextView txtBildate = ViewBindings.findChildViewById(rootView, id);
            if (txtBildate == null) {
                break missingId;
            }

            id = R.id.txt_bildue;
            TextView txtBildue = ViewBindings.findChildViewById(rootView, id);
            if (txtBildue == null) {
                break missingId;
            }

            id = R.id.txt_biller;
            TextView txtBiller = ViewBindings.findChildViewById(rootView, id);
            if (txtBiller == null) {
                break missingId;
            }

            id = R.id.txt_billerName;
            TextView txtBillerName = ViewBindings.findChildViewById(rootView, id);
            if (txtBillerName == null) {
                break missingId;
            }

            id = R.id.txt_bilno;
            TextView txtBilno = ViewBindings.findChildViewById(rootView, id);
            if (txtBilno == null) {
                break missingId;
            }

            id = R.id.txt_bilperiod;
            TextView txtBilperiod = ViewBindings.findChildViewById(rootView, id);
            if (txtBilperiod == null) {
                break missingId;
            }

            // This id is distinct from edt_input_type. Both the TextInputLayout and the edit text
            // must exist in the layout for bind to pass.
            id = R.id.txt_input_type;
            TextInputLayout txtInputType = ViewBindings.findChildViewById(rootView, id);
            if (txtInputType == null) {
                break missingId;
            }

            id = R.id.txt_name;
            TextView txtName = ViewBindings.findChildViewById(rootView, id);
            if (txtName == null) {
                break missingId;
            }

            id = R.id.txt_noti_msg;
            TextView txtNotiMsg = ViewBindings.findChildViewById(rootView, id);
            if (txtNotiMsg == null) {
                break missingId;
            }

            id = R.id.txt_phone;
            TextView txtPhone = ViewBindings.findChildViewById(rootView, id);
            if (txtPhone == null) {
                break missingId;
            }

            id = R.id.txt_title;
            TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }

            // Reached only when all the lookups returned non-null. The root is cast to
            // CoordinatorLayout here, so a layout whose top element is a different ViewGroup fails
            // at this point even when every child was found.
            return new FragmentBbpsLpgBillDetailsBinding((CoordinatorLayout) rootView, btnPay,
                    edtAmt, edtCustomerName, edtCustomerNameQuick, edtInputType, edtPan,
                    edtPanQuick, imgAssured, imgBack, imgCross, imgOperator, lnrAdd, lnrAdditional,
                    lnrBbpsPrint, lnrBill, lnrGetDetails, lnrPrint, lnrReciept, lnrStart, lnrTop,
                    binding_pb, rdgrpWallets, relBbpsReceipt, relTop, relheadBbps, sc, share,
                    spnrType, t, tAmt, tCustomer, tCustomerQuick, tPan, tPanQuick, txtBildate,
                    txtBildue, txtBiller, txtBillerName, txtBilno, txtBilperiod, txtInputType,
                    txtName, txtNotiMsg, txtPhone, txtTitle);
        }
        // Only reached via a break, so id is the first absent view's id. For example, if btn_pay
        // is found but edt_amt is not, id was last set to R.id.edt_amt. getResourceName then
        // returns the full name in package:type/entry form, ending in id/edt_amt.
        String missingId = rootView.getResources().getResourceName(id);
        // NullPointerException is thrown here, so a caller sees the missing id in the message
        // rather than a later null dereference on a field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
