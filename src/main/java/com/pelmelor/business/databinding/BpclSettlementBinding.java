/*
 * Binds the views of the bpcl_settlement layout, whose root is a CoordinatorLayout, to typed final
 * fields so callers can reach each child without looking it up themselves. Both inflate overloads
 * inflate R.layout.bpcl_settlement, may add the root to a parent, and then pass the root to bind,
 * which is the only caller of the private constructor. bind looks up every required child ID in
 * sorted ID order. It either builds the object from all of them or throws NullPointerException
 * naming the first ID it could not find. The view with ID pb is wrapped in a ProgressShowBinding
 * instead of being stored as a plain view. Nothing is cached: each bind call searches the
 * hierarchy again and returns a new instance.
 */
package com.pelmelor.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.pelmelor.business.R;

/**
 * Instances exist only through bind, because the constructor is private, and every public field is
 * final, so the view references are fixed for the life of the object. Binding a newly inflated
 * copy of the layout means calling inflate or bind again and replacing the old instance.
 */
public final class BpclSettlementBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot. Its static type is CoordinatorLayout because bind
     * casts the incoming root to that class when it calls the constructor, which happens only
     * after every child lookup has passed.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final FloatingActionButton addAccount;

    /**
     * The MaterialButton fields from btnBank to btnVerify are checked in bind right after
     * add_account, in the order their IDs sort: btn_bank, btn_bank_cancel, btn_bank_confirm,
     * btn_cancel, btn_history, and so on through btn_verify.
     */
    @NonNull
    public final MaterialButton btnBank;

    @NonNull
    public final MaterialButton btnBankCancel;

    @NonNull
    public final MaterialButton btnBankConfirm;

    @NonNull
    public final MaterialButton btnCancel;

    @NonNull
    public final MaterialButton btnHistory;

    @NonNull
    public final MaterialButton btnTransfer;

    @NonNull
    public final MaterialButton btnUnverify;

    @NonNull
    public final MaterialButton btnUpdate;

    @NonNull
    public final MaterialButton btnVerify;

    /**
     * Each TextInputEditText is found by its own ID, separately from the TextInputLayout fields
     * such as tAccName and tAccNo further down. A layout that keeps a wrapping TextInputLayout but
     * drops or renames the edit text inside it still fails bind, and the error names that edit
     * text's ID.
     */
    @NonNull
    public final TextInputEditText edtAccName;

    @NonNull
    public final TextInputEditText edtAccno;

    @NonNull
    public final TextInputEditText edtAmtsettle;

    @NonNull
    public final TextInputEditText edtAmtsettleWallet;

    @NonNull
    public final TextInputEditText edtAmttran;

    @NonNull
    public final TextInputEditText edtBnkname;

    @NonNull
    public final TextInputEditText edtIfsc;

    @NonNull
    public final HorizontalScrollView hsVeri;

    @NonNull
    public final ImageView imgBack;

    @NonNull
    public final ImageView imgBpcl;

    @NonNull
    public final ImageView imgClose;

    @NonNull
    public final LinearLayout llReceiptTransactionDate;

    @NonNull
    public final LinearLayout llVeri;

    @NonNull
    public final LinearLayout lnrB;

    @NonNull
    public final LinearLayout lnrBankSettle;

    @NonNull
    public final LinearLayout lnrBankSettleConfirm;

    @NonNull
    public final LinearLayout lnrBankSettleReceipt;

    @NonNull
    public final LinearLayout lnrShareOption;

    /**
     * Despite sharing the lnr prefix with the LinearLayout fields around it, lnrTop is typed
     * RelativeLayout, matching its lookup in bind.
     */
    @NonNull
    public final RelativeLayout lnrTop;

    @NonNull
    public final LinearLayout lnrVeriAcc;

    @NonNull
    public final LinearLayout lnrVeriAccNew;

    @NonNull
    public final LinearLayout lnrVerif;

    @NonNull
    public final LinearLayout lnrWtw;

    @NonNull
    public final LinearLayout lnrWtwshow;

    /**
     * Unlike the other fields, this holds a ProgressShowBinding that bind builds by wrapping the
     * view with ID pb. Code that works with that part of the layout goes through the nested
     * binding rather than a View reference.
     */
    @NonNull
    public final ProgressShowBinding pb;

    /**
     * The three RadioButton fields and the RadioGroup rdgrpWallets are each looked up by their own
     * ID. bind does not check that any of the buttons sits inside that group.
     */
    @NonNull
    public final RadioButton rdbtnImps;

    @NonNull
    public final RadioButton rdbtnNeft;

    @NonNull
    public final RadioButton rdbtnRtgs;

    @NonNull
    public final RadioGroup rdgrpWallets;

    @NonNull
    public final RelativeLayout rel1;

    @NonNull
    public final RelativeLayout rel2;

    @NonNull
    public final RelativeLayout relAfterveri;

    @NonNull
    public final RelativeLayout relAfterveriCard;

    @NonNull
    public final RelativeLayout relBottomSheet;

    @NonNull
    public final RelativeLayout relTop;

    @NonNull
    public final RelativeLayout relTopLayout;

    /**
     * spnr and spnrd are distinct IDs. In bind, spnr is checked first, then spnr_acc_type and
     * spnr_rel_acc, and spnrd last, because the underscore sorts before the letter d.
     */
    @NonNull
    public final Spinner spnr;

    @NonNull
    public final Spinner spnrAccType;

    @NonNull
    public final Spinner spnrRelAcc;

    @NonNull
    public final Spinner spnrd;

    @NonNull
    public final TextInputLayout tAamtran;

    @NonNull
    public final TextInputLayout tAamtsettle;

    @NonNull
    public final TextInputLayout tAamtsettleWallet;

    @NonNull
    public final TextInputLayout tAccName;

    @NonNull
    public final TextInputLayout tAccNo;

    @NonNull
    public final TextInputLayout tBnkname;

    @NonNull
    public final TextInputLayout tIfsc;

    @NonNull
    public final TextView tt;

    @NonNull
    public final TextView tt1;

    @NonNull
    public final TextView tvNoDataFound;

    @NonNull
    public final TextView tvSelectedWallets;

    @NonNull
    public final TextView tvWalletName;

    @NonNull
    public final TextView tvWalletValue;

    @NonNull
    public final TextView txtAccountNumberVal;

    @NonNull
    public final TextView txtAmountVal;

    @NonNull
    public final TextView txtBankName;

    @NonNull
    public final TextView txtBankNameVal;

    @NonNull
    public final TextView txtBottomSheetTitle;

    @NonNull
    public final TextView txtCharges;

    @NonNull
    public final TextView txtChargesVal;

    @NonNull
    public final TextView txtHeqad;

    @NonNull
    public final TextView txtIfscCodeVal;

    @NonNull
    public final TextView txtIfscName;

    @NonNull
    public final TextView txtNote;

    @NonNull
    public final TextView txtNotiMsg;

    @NonNull
    public final TextView txtReceiptAccountNumberVal;

    @NonNull
    public final TextView txtReceiptAmountVal;

    @NonNull
    public final TextView txtReceiptBankNameVal;

    @NonNull
    public final TextView txtReceiptChargesVal;

    @NonNull
    public final TextView txtReceiptIfscCodeVal;

    @NonNull
    public final TextView txtReceiptRedIdVal;

    @NonNull
    public final TextView txtReceiptRequestDateVal;

    @NonNull
    public final TextView txtReceiptStatusVal;

    @NonNull
    public final TextView txtReceiptTransTypeVal;

    @NonNull
    public final TextView txtReceiptTransactionDateVal;

    @NonNull
    public final TextView txtRequestDateVal;

    @NonNull
    public final TextView txtTitle;

    @NonNull
    public final TextView txtTransTypeVal;

    @NonNull
    public final TextView txtType;

    /**
     * Parameters come in the same order as the field declarations, and the single call in bind
     * passes them by position. Many neighbouring parameters share a type, such as the long run of
     * TextView parameters, so swapping two arguments would still compile and would quietly point
     * one field at the other view. Edits here and at that call must stay in step.
     */
    private BpclSettlementBinding(@NonNull CoordinatorLayout rootView,
            @NonNull FloatingActionButton addAccount, @NonNull MaterialButton btnBank,
            @NonNull MaterialButton btnBankCancel, @NonNull MaterialButton btnBankConfirm,
            @NonNull MaterialButton btnCancel, @NonNull MaterialButton btnHistory,
            @NonNull MaterialButton btnTransfer, @NonNull MaterialButton btnUnverify,
            @NonNull MaterialButton btnUpdate, @NonNull MaterialButton btnVerify,
            @NonNull TextInputEditText edtAccName, @NonNull TextInputEditText edtAccno,
            @NonNull TextInputEditText edtAmtsettle, @NonNull TextInputEditText edtAmtsettleWallet,
            @NonNull TextInputEditText edtAmttran, @NonNull TextInputEditText edtBnkname,
            @NonNull TextInputEditText edtIfsc, @NonNull HorizontalScrollView hsVeri,
            @NonNull ImageView imgBack, @NonNull ImageView imgBpcl, @NonNull ImageView imgClose,
            @NonNull LinearLayout llReceiptTransactionDate, @NonNull LinearLayout llVeri,
            @NonNull LinearLayout lnrB, @NonNull LinearLayout lnrBankSettle,
            @NonNull LinearLayout lnrBankSettleConfirm, @NonNull LinearLayout lnrBankSettleReceipt,
            @NonNull LinearLayout lnrShareOption, @NonNull RelativeLayout lnrTop,
            @NonNull LinearLayout lnrVeriAcc, @NonNull LinearLayout lnrVeriAccNew,
            @NonNull LinearLayout lnrVerif, @NonNull LinearLayout lnrWtw,
            @NonNull LinearLayout lnrWtwshow, @NonNull ProgressShowBinding pb,
            @NonNull RadioButton rdbtnImps, @NonNull RadioButton rdbtnNeft,
            @NonNull RadioButton rdbtnRtgs, @NonNull RadioGroup rdgrpWallets,
            @NonNull RelativeLayout rel1, @NonNull RelativeLayout rel2,
            @NonNull RelativeLayout relAfterveri, @NonNull RelativeLayout relAfterveriCard,
            @NonNull RelativeLayout relBottomSheet, @NonNull RelativeLayout relTop,
            @NonNull RelativeLayout relTopLayout, @NonNull Spinner spnr,
            @NonNull Spinner spnrAccType, @NonNull Spinner spnrRelAcc, @NonNull Spinner spnrd,
            @NonNull TextInputLayout tAamtran, @NonNull TextInputLayout tAamtsettle,
            @NonNull TextInputLayout tAamtsettleWallet, @NonNull TextInputLayout tAccName,
            @NonNull TextInputLayout tAccNo, @NonNull TextInputLayout tBnkname,
            @NonNull TextInputLayout tIfsc, @NonNull TextView tt, @NonNull TextView tt1,
            @NonNull TextView tvNoDataFound, @NonNull TextView tvSelectedWallets,
            @NonNull TextView tvWalletName, @NonNull TextView tvWalletValue,
            @NonNull TextView txtAccountNumberVal, @NonNull TextView txtAmountVal,
            @NonNull TextView txtBankName, @NonNull TextView txtBankNameVal,
            @NonNull TextView txtBottomSheetTitle, @NonNull TextView txtCharges,
            @NonNull TextView txtChargesVal, @NonNull TextView txtHeqad,
            @NonNull TextView txtIfscCodeVal, @NonNull TextView txtIfscName,
            @NonNull TextView txtNote, @NonNull TextView txtNotiMsg,
            @NonNull TextView txtReceiptAccountNumberVal, @NonNull TextView txtReceiptAmountVal,
            @NonNull TextView txtReceiptBankNameVal, @NonNull TextView txtReceiptChargesVal,
            @NonNull TextView txtReceiptIfscCodeVal, @NonNull TextView txtReceiptRedIdVal,
            @NonNull TextView txtReceiptRequestDateVal, @NonNull TextView txtReceiptStatusVal,
            @NonNull TextView txtReceiptTransTypeVal,
            @NonNull TextView txtReceiptTransactionDateVal, @NonNull TextView txtRequestDateVal,
            @NonNull TextView txtTitle, @NonNull TextView txtTransTypeVal,
            @NonNull TextView txtType) {
        // These are plain assignments with no checks. The @NonNull promise on each field rests
        // entirely on bind having rejected every null lookup before it calls this constructor.
        this.rootView = rootView;
        this.addAccount = addAccount;
        this.btnBank = btnBank;
        this.btnBankCancel = btnBankCancel;
        this.btnBankConfirm = btnBankConfirm;
        this.btnCancel = btnCancel;
        this.btnHistory = btnHistory;
        this.btnTransfer = btnTransfer;
        this.btnUnverify = btnUnverify;
        this.btnUpdate = btnUpdate;
        this.btnVerify = btnVerify;
        this.edtAccName = edtAccName;
        this.edtAccno = edtAccno;
        this.edtAmtsettle = edtAmtsettle;
        this.edtAmtsettleWallet = edtAmtsettleWallet;
        this.edtAmttran = edtAmttran;
        this.edtBnkname = edtBnkname;
        this.edtIfsc = edtIfsc;
        this.hsVeri = hsVeri;
        this.imgBack = imgBack;
        this.imgBpcl = imgBpcl;
        this.imgClose = imgClose;
        this.llReceiptTransactionDate = llReceiptTransactionDate;
        this.llVeri = llVeri;
        this.lnrB = lnrB;
        this.lnrBankSettle = lnrBankSettle;
        this.lnrBankSettleConfirm = lnrBankSettleConfirm;
        this.lnrBankSettleReceipt = lnrBankSettleReceipt;
        this.lnrShareOption = lnrShareOption;
        this.lnrTop = lnrTop;
        this.lnrVeriAcc = lnrVeriAcc;
        this.lnrVeriAccNew = lnrVeriAccNew;
        this.lnrVerif = lnrVerif;
        this.lnrWtw = lnrWtw;
        this.lnrWtwshow = lnrWtwshow;
        this.pb = pb;
        this.rdbtnImps = rdbtnImps;
        this.rdbtnNeft = rdbtnNeft;
        this.rdbtnRtgs = rdbtnRtgs;
        this.rdgrpWallets = rdgrpWallets;
        this.rel1 = rel1;
        this.rel2 = rel2;
        this.relAfterveri = relAfterveri;
        this.relAfterveriCard = relAfterveriCard;
        this.relBottomSheet = relBottomSheet;
        this.relTop = relTop;
        this.relTopLayout = relTopLayout;
        this.spnr = spnr;
        this.spnrAccType = spnrAccType;
        this.spnrRelAcc = spnrRelAcc;
        this.spnrd = spnrd;
        this.tAamtran = tAamtran;
        this.tAamtsettle = tAamtsettle;
        this.tAamtsettleWallet = tAamtsettleWallet;
        this.tAccName = tAccName;
        this.tAccNo = tAccNo;
        this.tBnkname = tBnkname;
        this.tIfsc = tIfsc;
        this.tt = tt;
        this.tt1 = tt1;
        this.tvNoDataFound = tvNoDataFound;
        this.tvSelectedWallets = tvSelectedWallets;
        this.tvWalletName = tvWalletName;
        this.tvWalletValue = tvWalletValue;
        this.txtAccountNumberVal = txtAccountNumberVal;
        this.txtAmountVal = txtAmountVal;
        this.txtBankName = txtBankName;
        this.txtBankNameVal = txtBankNameVal;
        this.txtBottomSheetTitle = txtBottomSheetTitle;
        this.txtCharges = txtCharges;
        this.txtChargesVal = txtChargesVal;
        this.txtHeqad = txtHeqad;
        this.txtIfscCodeVal = txtIfscCodeVal;
        this.txtIfscName = txtIfscName;
        this.txtNote = txtNote;
        this.txtNotiMsg = txtNotiMsg;
        this.txtReceiptAccountNumberVal = txtReceiptAccountNumberVal;
        this.txtReceiptAmountVal = txtReceiptAmountVal;
        this.txtReceiptBankNameVal = txtReceiptBankNameVal;
        this.txtReceiptChargesVal = txtReceiptChargesVal;
        this.txtReceiptIfscCodeVal = txtReceiptIfscCodeVal;
        this.txtReceiptRedIdVal = txtReceiptRedIdVal;
        this.txtReceiptRequestDateVal = txtReceiptRequestDateVal;
        this.txtReceiptStatusVal = txtReceiptStatusVal;
        this.txtReceiptTransTypeVal = txtReceiptTransTypeVal;
        this.txtReceiptTransactionDateVal = txtReceiptTransactionDateVal;
        this.txtRequestDateVal = txtRequestDateVal;
        this.txtTitle = txtTitle;
        this.txtTransTypeVal = txtTransTypeVal;
        this.txtType = txtType;
    }

    /**
     * Returns the root that was passed to bind, narrowed from View to CoordinatorLayout by the
     * covariant return type. After inflate, this is the newly inflated layout root, not the parent
     * it may have been added to.
     */
    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with a null parent and attachToParent set to false. With no parent, LayoutInflater
     * has nothing to build layout params from, so the layout_ attributes on the root element of
     * bpcl_settlement are dropped.
     */
    @NonNull
    public static BpclSettlementBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Returns the binding for the layout root. When attachToParent is true, the root has also been
     * added as the last child of parent by the time this method returns.
     */
    @NonNull
    public static BpclSettlementBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so LayoutInflater can build the root's layout params from its XML
        // layout_ attributes, but attach is always false here. With attach true,
        // LayoutInflater.inflate would return the parent instead of the layout root, and bind
        // would then start its search and its cast from the wrong view. Attaching is therefore
        // done explicitly below.
        View root = inflater.inflate(R.layout.bpcl_settlement, parent, false);
        // attachToParent true needs a non-null parent. With a null parent, this branch calls
        // addView on null and throws NullPointerException before bind runs.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the optional addView, so if bind throws for a missing view, the root has
        // already been added to parent.
        return bind(root);
    }

    /**
     * Accepts any view whose descendants carry all the required IDs, so a root inflated by other
     * code works as long as it is a CoordinatorLayout. Lookups go through
     * ViewBindings.findChildViewById, which searches beneath rootView. The first lookup that finds
     * nothing ends the process through the missingId label below.
     */
    @NonNull
    public static BpclSettlementBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that, after a break, it still holds the ID of the
        // lookup that failed. Every step assigns it before calling findChildViewById, and the
        // error path after the block reads it.
        int id;
        // The block ends in a return, so control reaches the code after it only through break
        // missingId. Lookups run in sorted ID order, and that order decides which ID is reported
        // when several are absent. For example, if both txt_note and btn_history are missing, the
        // break happens at btn_history, id holds R.id.btn_history, and txt_note is never searched
        // for.
        missingId: {
            id = R.id.add_account;
            // findChildViewById is generic, so the view it finds is cast to the declared type at
            // this assignment. A view with the right ID but a different class throws
            // ClassCastException here instead of taking the missing-ID path.
            FloatingActionButton addAccount = ViewBindings.findChildViewById(rootView, id);
            if (addAccount == null) {
                break missingId;
            }

            id = R.id.btn_bank;
            MaterialButton btnBank = ViewBindings.findChildViewById(rootView, id);
            if (btnBank == null) {
                break missingId;
            }

            id = R.id.btn_bank_cancel;
            MaterialButton btnBankCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnBankCancel == null) {
                break missingId;
            }

            id = R.id.btn_bank_confirm;
            MaterialButton btnBankConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnBankConfirm == null) {
                break missingId;
            }

            id = R.id.btn_cancel;
            MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btn_history;
            MaterialButton btnHistory = ViewBindings.findChildViewById(rootView, id);
            if (btnHistory == null) {
                break missingId;
            }

            id = R.id.btn_transfer;
            MaterialButton btnTransfer = ViewBindings.findChildViewById(rootView, id);
            if (btnTransfer == null) {
                break missingId;
            }

            id = R.id.btn_unverify;
            MaterialButton btnUnverify = ViewBindings.findChildViewById(rootView, id);
            if (btnUnverify == null) {
                break missingId;
            }

            id = R.id.btn_update;
            MaterialButton btnUpdate = ViewBindings.findChildViewById(rootView, id);
            if (btnUpdate == null) {
                break missingId;
            }

            id = R.id.btn_verify;
            MaterialButton btnVerify = ViewBindings.findChildViewById(rootView, id);
            if (btnVerify == null) {
                break missingId;
            }

            // The edit-text lookups begin here. For example, if every button is present and
            // edt_acc_name is absent, id holds R.id.edt_acc_name when the break runs, and none of
            // the views after it are searched for.
            id = R.id.edt_acc_name;
            TextInputEditText edtAccName = ViewBindings.findChildViewById(rootView, id);
            if (edtAccName == null) {
                break missingId;
            }

            id = R.id.edt_accno;
            TextInputEditText edtAccno = ViewBindings.findChildViewById(rootView, id);
            if (edtAccno == null) {
                break missingId;
            }

            id = R.id.edt_amtsettle;
            TextInputEditText edtAmtsettle = ViewBindings.findChildViewById(rootView, id);
            if (edtAmtsettle == null) {
                break missingId;
            }

            id = R.id.edt_amtsettle_wallet;
            TextInputEditText edtAmtsettleWallet = ViewBindings.findChildViewById(rootView, id);
            if (edtAmtsettleWallet == null) {
                break missingId;
            }

            id = R.id.edt_amttran;
            TextInputEditText edtAmttran = ViewBindings.findChildViewById(rootView, id);
            if (edtAmttran == null) {
                break missingId;
            }

            id = R.id.edt_bnkname;
            TextInputEditText edtBnkname = ViewBindings.findChildViewById(rootView, id);
            if (edtBnkname == null) {
                break missingId;
            }

            id = R.id.edt_ifsc;
            TextInputEditText edtIfsc = ViewBindings.findChildViewById(rootView, id);
            if (edtIfsc == null) {
                break missingId;
            }

            // As with every lookup, only the view's presence and class are checked here, not where
            // in the tree it sits.
            id = R.id.hs_veri;
            HorizontalScrollView hsVeri = ViewBindings.findChildViewById(rootView, id);
            if (hsVeri == null) {
                break missingId;
            }

            id = R.id.img_back;
            ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
            if (imgBack == null) {
                break missingId;
            }

            id = R.id.img_bpcl;
            ImageView imgBpcl = ViewBindings.findChildViewById(rootView, id);
            if (imgBpcl == null) {
                break missingId;
            }

            id = R.id.img_close;
            ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
            if (imgClose == null) {
                break missingId;
            }

            id = R.id.ll_receipt_transaction_date;
            LinearLayout llReceiptTransactionDate = ViewBindings.findChildViewById(rootView, id);
            if (llReceiptTransactionDate == null) {
                break missingId;
            }

            id = R.id.ll_veri;
            LinearLayout llVeri = ViewBindings.findChildViewById(rootView, id);
            if (llVeri == null) {
                break missingId;
            }

            id = R.id.lnr_b;
            LinearLayout lnrB = ViewBindings.findChildViewById(rootView, id);
            if (lnrB == null) {
                break missingId;
            }

            id = R.id.lnr_bank_settle;
            LinearLayout lnrBankSettle = ViewBindings.findChildViewById(rootView, id);
            if (lnrBankSettle == null) {
                break missingId;
            }

            id = R.id.lnr_bank_settle_confirm;
            LinearLayout lnrBankSettleConfirm = ViewBindings.findChildViewById(rootView, id);
            if (lnrBankSettleConfirm == null) {
                break missingId;
            }

            id = R.id.lnr_bank_settle_receipt;
            LinearLayout lnrBankSettleReceipt = ViewBindings.findChildViewById(rootView, id);
            if (lnrBankSettleReceipt == null) {
                break missingId;
            }

            // This is the only ID in the list with an uppercase letter. Resource names are
            // case-sensitive, so the layout must use exactly this spelling for the lookup to
            // succeed.
            id = R.id.lnr_shareOption;
            LinearLayout lnrShareOption = ViewBindings.findChildViewById(rootView, id);
            if (lnrShareOption == null) {
                break missingId;
            }

            // This ID is bound as a RelativeLayout, unlike the LinearLayout lookups around it.
            // Changing the view's class in the layout means changing the type here, the field and
            // the constructor parameter together, or this assignment throws ClassCastException.
            id = R.id.lnr_top;
            RelativeLayout lnrTop = ViewBindings.findChildViewById(rootView, id);
            if (lnrTop == null) {
                break missingId;
            }

            id = R.id.lnr_veri_acc;
            LinearLayout lnrVeriAcc = ViewBindings.findChildViewById(rootView, id);
            if (lnrVeriAcc == null) {
                break missingId;
            }

            id = R.id.lnr_veri_acc_new;
            LinearLayout lnrVeriAccNew = ViewBindings.findChildViewById(rootView, id);
            if (lnrVeriAccNew == null) {
                break missingId;
            }

            id = R.id.lnr_verif;
            LinearLayout lnrVerif = ViewBindings.findChildViewById(rootView, id);
            if (lnrVerif == null) {
                break missingId;
            }

            id = R.id.lnr_wtw;
            LinearLayout lnrWtw = ViewBindings.findChildViewById(rootView, id);
            if (lnrWtw == null) {
                break missingId;
            }

            id = R.id.lnr_wtwshow;
            LinearLayout lnrWtwshow = ViewBindings.findChildViewById(rootView, id);
            if (lnrWtwshow == null) {
                break missingId;
            }

            // pb is fetched as a plain View because it is not stored directly. Its presence is
            // still checked like any other ID before it is wrapped.
            id = R.id.pb;
            View pb = ViewBindings.findChildViewById(rootView, id);
            if (pb == null) {
                break missingId;
            }
            // ProgressShowBinding.bind receives the found view as its root. The resulting object,
            // not the View, is what the constructor call below stores in the pb field.
            ProgressShowBinding binding_pb = ProgressShowBinding.bind(pb);

            id = R.id.rdbtn_imps;
            RadioButton rdbtnImps = ViewBindings.findChildViewById(rootView, id);
            if (rdbtnImps == null) {
                break missingId;
            }

            id = R.id.rdbtn_neft;
            RadioButton rdbtnNeft = ViewBindings.findChildViewById(rootView, id);
            if (rdbtnNeft == null) {
                break missingId;
            }

            id = R.id.rdbtn_rtgs;
            RadioButton rdbtnRtgs = ViewBindings.findChildViewById(rootView, id);
            if (rdbtnRtgs == null) {
                break missingId;
            }

            // The radio group is checked after the three radio buttons only because rdgrp_ sorts
            // after rdbtn_. As a result, a missing button is reported before a missing group.
            id = R.id.rdgrp_wallets;
            RadioGroup rdgrpWallets = ViewBindings.findChildViewById(rootView, id);
            if (rdgrpWallets == null) {
                break missingId;
            }

            // rel1 and rel2 sort ahead of rel_afterveri because digits come before the underscore.
            // So a layout missing both rel2 and rel_bottom_sheet reports rel2.
            id = R.id.rel1;
            RelativeLayout rel1 = ViewBindings.findChildViewById(rootView, id);
            if (rel1 == null) {
                break missingId;
            }

            id = R.id.rel2;
            RelativeLayout rel2 = ViewBindings.findChildViewById(rootView, id);
            if (rel2 == null) {
                break missingId;
            }

            id = R.id.rel_afterveri;
            RelativeLayout relAfterveri = ViewBindings.findChildViewById(rootView, id);
            if (relAfterveri == null) {
                break missingId;
            }

            id = R.id.rel_afterveri_card;
            RelativeLayout relAfterveriCard = ViewBindings.findChildViewById(rootView, id);
            if (relAfterveriCard == null) {
                break missingId;
            }

            id = R.id.rel_bottom_sheet;
            RelativeLayout relBottomSheet = ViewBindings.findChildViewById(rootView, id);
            if (relBottomSheet == null) {
                break missingId;
            }

            id = R.id.rel_top;
            RelativeLayout relTop = ViewBindings.findChildViewById(rootView, id);
            if (relTop == null) {
                break missingId;
            }

            id = R.id.rel_top_layout;
            RelativeLayout relTopLayout = ViewBindings.findChildViewById(rootView, id);
            if (relTopLayout == null) {
                break missingId;
            }

            id = R.id.spnr;
            Spinner spnr = ViewBindings.findChildViewById(rootView, id);
            if (spnr == null) {
                break missingId;
            }

            id = R.id.spnr_acc_type;
            Spinner spnrAccType = ViewBindings.findChildViewById(rootView, id);
            if (spnrAccType == null) {
                break missingId;
            }

            id = R.id.spnr_rel_acc;
            Spinner spnrRelAcc = ViewBindings.findChildViewById(rootView, id);
            if (spnrRelAcc == null) {
                break missingId;
            }

            id = R.id.spnrd;
            Spinner spnrd = ViewBindings.findChildViewById(rootView, id);
            if (spnrd == null) {
                break missingId;
            }

            // The t_ IDs sort ahead of the other IDs that begin with t, because the underscore
            // comes before letters. The TextInputLayout lookups therefore run before every
            // TextView lookup.
            id = R.id.t_aamtran;
            TextInputLayout tAamtran = ViewBindings.findChildViewById(rootView, id);
            if (tAamtran == null) {
                break missingId;
            }

            id = R.id.t_aamtsettle;
            TextInputLayout tAamtsettle = ViewBindings.findChildViewById(rootView, id);
            if (tAamtsettle == null) {
                break missingId;
            }

            id = R.id.t_aamtsettle_wallet;
            TextInputLayout tAamtsettleWallet = ViewBindings.findChildViewById(rootView, id);
            if (tAamtsettleWallet == null) {
                break missingId;
            }

            id = R.id.t_acc_name;
            TextInputLayout tAccName = ViewBindings.findChildViewById(rootView, id);
            if (tAccName == null) {
                break missingId;
            }

            id = R.id.t_acc_no;
            TextInputLayout tAccNo = ViewBindings.findChildViewById(rootView, id);
            if (tAccNo == null) {
                break missingId;
            }

            id = R.id.t_bnkname;
            TextInputLayout tBnkname = ViewBindings.findChildViewById(rootView, id);
            if (tBnkname == null) {
                break missingId;
            }

            id = R.id.t_ifsc;
            TextInputLayout tIfsc = ViewBindings.findChildViewById(rootView, id);
            if (tIfsc == null) {
                break missingId;
            }

            id = R.id.tt;
            TextView tt = ViewBindings.findChildViewById(rootView, id);
            if (tt == null) {
                break missingId;
            }

            id = R.id.tt1;
            TextView tt1 = ViewBindings.findChildViewById(rootView, id);
            if (tt1 == null) {
                break missingId;
            }

            id = R.id.tv_no_data_found;
            TextView tvNoDataFound = ViewBindings.findChildViewById(rootView, id);
            if (tvNoDataFound == null) {
                break missingId;
            }

            id = R.id.tv_selected_wallets;
            TextView tvSelectedWallets = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectedWallets == null) {
                break missingId;
            }

            id = R.id.tv_wallet_name;
            TextView tvWalletName = ViewBindings.findChildViewById(rootView, id);
            if (tvWalletName == null) {
                break missingId;
            }

            id = R.id.tv_wallet_value;
            TextView tvWalletValue = ViewBindings.findChildViewById(rootView, id);
            if (tvWalletValue == null) {
                break missingId;
            }

            id = R.id.txt_account_number_val;
            TextView txtAccountNumberVal = ViewBindings.findChildViewById(rootView, id);
            if (txtAccountNumberVal == null) {
                break missingId;
            }

            id = R.id.txt_amount_val;
            TextView txtAmountVal = ViewBindings.findChildViewById(rootView, id);
            if (txtAmountVal == null) {
                break missingId;
            }

            id = R.id.txt_bank_name;
            TextView txtBankName = ViewBindings.findChildViewById(rootView, id);
            if (txtBankName == null) {
                break missingId;
            }

            id = R.id.txt_bank_name_val;
            TextView txtBankNameVal = ViewBindings.findChildViewById(rootView, id);
            if (txtBankNameVal == null) {
                break missingId;
            }

            id = R.id.txt_bottom_sheet_title;
            TextView txtBottomSheetTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtBottomSheetTitle == null) {
                break missingId;
            }

            id = R.id.txt_charges;
            TextView txtCharges = ViewBindings.findChildViewById(rootView, id);
            if (txtCharges == null) {
                break missingId;
            }

            id = R.id.txt_charges_val;
            TextView txtChargesVal = ViewBindings.findChildViewById(rootView, id);
            if (txtChargesVal == null) {
                break missingId;
            }

            id = R.id.txt_heqad;
            TextView txtHeqad = ViewBindings.findChildViewById(rootView, id);
            if (txtHeqad == null) {
                break missingId;
            }

            id = R.id.txt_ifsc_code_val;
            TextView txtIfscCodeVal = ViewBindings.findChildViewById(rootView, id);
            if (txtIfscCodeVal == null) {
                break missingId;
            }

            id = R.id.txt_ifsc_name;
            TextView txtIfscName = ViewBindings.findChildViewById(rootView, id);
            if (txtIfscName == null) {
                break missingId;
            }

            id = R.id.txt_note;
            TextView txtNote = ViewBindings.findChildViewById(rootView, id);
            if (txtNote == null) {
                break missingId;
            }

            id = R.id.txt_noti_msg;
            TextView txtNotiMsg = ViewBindings.findChildViewById(rootView, id);
            if (txtNotiMsg == null) {
                break missingId;
            }

            // The txt_receipt_ IDs are looked up separately from similar-looking ones before them,
            // such as txt_amount_val. Each ID needs its own view in the layout, since one view
            // carries only one ID.
            id = R.id.txt_receipt_account_number_val;
            TextView txtReceiptAccountNumberVal = ViewBindings.findChildViewById(rootView, id);
            if (txtReceiptAccountNumberVal == null) {
                break missingId;
            }

            id = R.id.txt_receipt_amount_val;
            TextView txtReceiptAmountVal = ViewBindings.findChildViewById(rootView, id);
            if (txtReceiptAmountVal == null) {
                break missingId;
            }

            id = R.id.txt_receipt_bank_name_val;
            TextView txtReceiptBankNameVal = ViewBindings.findChildViewById(rootView, id);
            if (txtReceiptBankNameVal == null) {
                break missingId;
            }

            id = R.id.txt_receipt_charges_val;
            TextView txtReceiptChargesVal = ViewBindings.findChildViewById(rootView, id);
            if (txtReceiptChargesVal == null) {
                break missingId;
            }

            id = R.id.txt_receipt_ifsc_code_val;
            TextView txtReceiptIfscCodeVal = ViewBindings.findChildViewById(rootView, id);
            if (txtReceiptIfscCodeVal == null) {
                break missingId;
            }

            id = R.id.txt_receipt_red_id_val;
            TextView txtReceiptRedIdVal = ViewBindings.findChildViewById(rootView, id);
            if (txtReceiptRedIdVal == null) {
                break missingId;
            }

            id = R.id.txt_receipt_request_date_val;
            TextView txtReceiptRequestDateVal = ViewBindings.findChildViewById(rootView, id);
            if (txtReceiptRequestDateVal == null) {
                break missingId;
            }

            id = R.id.txt_receipt_status_val;
            TextView txtReceiptStatusVal = ViewBindings.findChildViewById(rootView, id);
            if (txtReceiptStatusVal == null) {
                break missingId;
            }

            id = R.id.txt_receipt_trans_type_val;
            TextView txtReceiptTransTypeVal = ViewBindings.findChildViewById(rootView, id);
            if (txtReceiptTransTypeVal == null) {
                break missingId;
            }

            id = R.id.txt_receipt_transaction_date_val;
            TextView txtReceiptTransactionDateVal = ViewBindings.findChildViewById(rootView, id);
            if (txtReceiptTransactionDateVal == null) {
                break missingId;
            }

            id = R.id.txt_request_date_val;
            TextView txtRequestDateVal = ViewBindings.findChildViewById(rootView, id);
            if (txtRequestDateVal == null) {
                break missingId;
            }

            id = R.id.txt_title;
            TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }

            id = R.id.txt_trans_type_val;
            TextView txtTransTypeVal = ViewBindings.findChildViewById(rootView, id);
            if (txtTransTypeVal == null) {
                break missingId;
            }

            // txt_type is the last ID in the order, so reaching the constructor call below means
            // every lookup returned a non-null view.
            id = R.id.txt_type;
            TextView txtType = ViewBindings.findChildViewById(rootView, id);
            if (txtType == null) {
                break missingId;
            }

            // The cast to CoordinatorLayout happens only after all lookups succeed. A root of
            // another class that has every required child still fails, with ClassCastException
            // rather than the missing-ID exception. Arguments are positional and must follow the
            // constructor's parameter order, with binding_pb in the slot for the pb field.
            return new BpclSettlementBinding((CoordinatorLayout) rootView, addAccount, btnBank,
                    btnBankCancel, btnBankConfirm, btnCancel, btnHistory, btnTransfer, btnUnverify,
                    btnUpdate, btnVerify, edtAccName, edtAccno, edtAmtsettle, edtAmtsettleWallet,
                    edtAmttran, edtBnkname, edtIfsc, hsVeri, imgBack, imgBpcl, imgClose,
                    llReceiptTransactionDate, llVeri, lnrB, lnrBankSettle, lnrBankSettleConfirm,
                    lnrBankSettleReceipt, lnrShareOption, lnrTop, lnrVeriAcc, lnrVeriAccNew,
                    lnrVerif, lnrWtw, lnrWtwshow, binding_pb, rdbtnImps, rdbtnNeft, rdbtnRtgs,
                    rdgrpWallets, rel1, rel2, relAfterveri, relAfterveriCard, relBottomSheet,
                    relTop, relTopLayout, spnr, spnrAccType, spnrRelAcc, spnrd, tAamtran, tAamtsettle,
                    tAamtsettleWallet, tAccName, tAccNo, tBnkname, tIfsc, tt, tt1, tvNoDataFound,
                    tvSelectedWallets, tvWalletName, tvWalletValue, txtAccountNumberVal,
                    txtAmountVal, txtBankName, txtBankNameVal, txtBottomSheetTitle, txtCharges,
                    txtChargesVal, txtHeqad, txtIfscCodeVal, txtIfscName, txtNote, txtNotiMsg,
                    txtReceiptAccountNumberVal, txtReceiptAmountVal, txtReceiptBankNameVal,
                    txtReceiptChargesVal, txtReceiptIfscCodeVal, txtReceiptRedIdVal,
                    txtReceiptRequestDateVal, txtReceiptStatusVal, txtReceiptTransTypeVal,
                    txtReceiptTransactionDateVal, txtRequestDateVal, txtTitle, txtTransTypeVal,
                    txtType);
        }
        // Only a break reaches this point, so id names the first absent view. The name is resolved
        // through rootView's own resources, the only source of a Resources object available in
        // this static method.
        String missingId = rootView.getResources().getResourceName(id);
        // getResourceName gives the full "package:type/entry" form. A missing btn_bank, for
        // example, reads "Missing required view with ID: com.pelmelor.business:id/btn_bank".
        // NullPointerException is unchecked, so callers of bind and inflate are not forced to
        // catch it.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
