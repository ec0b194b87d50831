/*
 * Binds the activity_report layout, whose outermost element is a CoordinatorLayout, to typed
 * fields covering a RecyclerView, a search field, spinners, image buttons and text views. inflate
 * builds the tree and forwards its root to bind, and bind can also be called on an existing tree.
 * bind checks each required child in a fixed order and turns the pb child into a
 * ProgressShowBinding. It builds the binding only when nothing is missing; otherwise it throws
 * with the missing view's resource name.
 */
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.pelmelor.business.R;

/**
 * Each public field is final and assigned once, so a binding keeps pointing at the same view
 * objects even if the tree is later rearranged.
 */
public final class ActivityReportBinding implements ViewBinding {
    /**
     * Outermost view; bind casts its argument to CoordinatorLayout, so the layout's root element
     * has to be of that type.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final LinearLayout cashierHead;

    @NonNull
    public final TextInputEditText edtSearch;

    @NonNull
    public final FloatingActionButton fab;

    @NonNull
    public final ImageView imgBack;

    @NonNull
    public final ImageView imgClose;

    @NonNull
    public final ImageView imgSearch;

    @NonNull
    public final LinearLayout lnrBtm;

    @NonNull
    public final RelativeLayout lnrTop;

    /**
     * Exposes the included progress view through its own binding rather than as a bare View.
     */
    @NonNull
    public final ProgressShowBinding pb;

    @NonNull
    public final RecyclerView rec;

    @NonNull
    public final RelativeLayout relBottomSheet;

    @NonNull
    public final RelativeLayout relSearch;

    @NonNull
    public final LinearLayout relSpn;

    @NonNull
    public final RelativeLayout relTop;

    @NonNull
    public final RelativeLayout relTopFilters;

    @NonNull
    public final RelativeLayout relativee;

    @NonNull
    public final Spinner spinnerServiceType;

    @NonNull
    public final Spinner spnr;

    @NonNull
    public final TextView tt;

    @NonNull
    public final TextView txtFilter;

    @NonNull
    public final TextView txtFilterr;

    @NonNull
    public final TextView txtNoResults;

    @NonNull
    public final TextView txtNodata;

    @NonNull
    public final TextView txtTitle;

    @NonNull
    public final TextView txtTotal;

    /**
     * Reached only from bind, and only once all lookups have returned non-null views.
     */
    private ActivityReportBinding(@NonNull CoordinatorLayout rootView,
        @NonNull LinearLayout cashierHead, @NonNull TextInputEditText edtSearch,
        @NonNull FloatingActionButton fab, @NonNull ImageView imgBack, @NonNull ImageView imgClose,
        @NonNull ImageView imgSearch, @NonNull LinearLayout lnrBtm, @NonNull RelativeLayout lnrTop,
        @NonNull ProgressShowBinding pb, @NonNull RecyclerView rec,
        @NonNull RelativeLayout relBottomSheet, @NonNull RelativeLayout relSearch,
        @NonNull LinearLayout relSpn, @NonNull RelativeLayout relTop,
        @NonNull RelativeLayout relTopFilters, @NonNull RelativeLayout relativee,
        @NonNull Spinner spinnerServiceType, @NonNull Spinner spnr, @NonNull TextView tt,
        @NonNull TextView txtFilter, @NonNull TextView txtFilterr, @NonNull TextView txtNoResults,
        @NonNull TextView txtNodata, @NonNull TextView txtTitle, @NonNull TextView txtTotal) {
        this.rootView = rootView;
        this.cashierHead = cashierHead;
        this.edtSearch = edtSearch;
        this.fab = fab;
        this.imgBack = imgBack;
        this.imgClose = imgClose;
        this.imgSearch = imgSearch;
        this.lnrBtm = lnrBtm;
        this.lnrTop = lnrTop;
        this.pb = pb;
        this.rec = rec;
        this.relBottomSheet = relBottomSheet;
        this.relSearch = relSearch;
        this.relSpn = relSpn;
        this.relTop = relTop;
        this.relTopFilters = relTopFilters;
        this.relativee = relativee;
        this.spinnerServiceType = spinnerServiceType;
        this.spnr = spnr;
        this.tt = tt;
        this.txtFilter = txtFilter;
        this.txtFilterr = txtFilterr;
        this.txtNoResults = txtNoResults;
        this.txtNodata = txtNodata;
        this.txtTitle = txtTitle;
        this.txtTotal = txtTotal;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        // Hands back the root that bind was called with, for showing or attaching the whole
        // layout.
        return rootView;
    }

    @NonNull
    public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is inflated without container layout params and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is never forwarded to inflate; the parent only shapes layout params here,
        // and attaching happens through the addView call below.
        View root = inflater.inflate(R.layout.activity_report, parent, false);
        // A true flag with a null parent fails at addView, because parent is used without a check.
        if (attachToParent) {
            parent.addView(root);
        }
        // If bind throws because a view is missing, an attached root stays in parent.
        return bind(root);
    }

    @NonNull
    @SuppressWarnings("ResourceType")
    public static ActivityReportBinding bind(@NonNull View rootView) {
        // Overwritten before every lookup so that a failed lookup leaves its own ID here for the
        // error message.
        int id;
        // Any break jumps past the return to the throw at the end. For example, if edt_search is
        // absent, cashier_head has already passed, id is R.id.edt_search, and fab and every later
        // view are never looked up.
        missingId: {
            id = R.id.cashier_head;
            // A null result means no view below rootView carries this ID, and that counts as a
            // failure.
            LinearLayout cashierHead = ViewBindings.findChildViewById(rootView, id);
            if (cashierHead == null) {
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

            id = R.id.img_back;
            ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
            if (imgBack == null) {
                break missingId;
            }

            id = R.id.img_close;
            ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
            if (imgClose == null) {
                break missingId;
            }

            id = R.id.img_search;
            ImageView imgSearch = ViewBindings.findChildViewById(rootView, id);
            if (imgSearch == null) {
                break missingId;
            }

            id = R.id.lnr_btm;
            LinearLayout lnrBtm = ViewBindings.findChildViewById(rootView, id);
            if (lnrBtm == null) {
                break missingId;
            }

            id = R.id.lnr_top;
            RelativeLayout lnrTop = ViewBindings.findChildViewById(rootView, id);
            if (lnrTop == null) {
                break missingId;
            }

            id = R.id.pb;
            // Kept as a plain View because ProgressShowBinding.bind takes the whole container.
            View pb = ViewBindings.findChildViewById(rootView, id);
            if (pb == null) {
                break missingId;
            }
            // Runs before the remaining lookups, so a problem inside the nested binding surfaces
            // from that call rather than through missingId.
            ProgressShowBinding binding_pb = ProgressShowBinding.bind(pb);

            id = R.id.rec;
            RecyclerView rec = ViewBindings.findChildViewById(rootView, id);
            if (rec == null) {
                break missingId;
            }

            id = R.id.rel_bottom_sheet;
            RelativeLayout relBottomSheet = ViewBindings.findChildViewById(rootView, id);
            if (relBottomSheet == null) {
                break missingId;
            }

            id = R.id.rel_search;
            RelativeLayout relSearch = ViewBindings.findChildViewById(rootView, id);
            if (relSearch == null) {
                break missingId;
            }

            id = R.id.rel_spn;
            LinearLayout relSpn = ViewBindings.findChildViewById(rootView, id);
            if (relSpn == null) {
                break missingId;
            }

            id = R.id.rel_top;
            RelativeLayout relTop = ViewBindings.findChildViewById(rootView, id);
            if (relTop == null) {
                break missingId;
            }

            id = R.id.rel_top_filters;
            RelativeLayout relTopFilters = ViewBindings.findChildViewById(rootView, id);
            if (relTopFilters == null) {
                break missingId;
            }

            id = R.id.relativee;
            RelativeLayout relativee = ViewBindings.findChildViewById(rootView, id);
            if (relativee == null) {
                break missingId;
            }

            id = R.id.spinner_service_type;
            Spinner spinnerServiceType = ViewBindings.findChildViewById(rootView, id);
            if (spinnerServiceType == null) {
                break missingId;
            }

            id = R.id.spnr;
            Spinner spnr = ViewBindings.findChildViewById(rootView, id);
            if (spnr == null) {
                break missingId;
            }

            id = R.id.tt;
            TextView tt = ViewBindings.findChildViewById(rootView, id);
            if (tt == null) {
                break missingId;
            }

            id = R.id.txt_filter;
            TextView txtFilter = ViewBindings.findChildViewById(rootView, id);
            if (txtFilter == null) {
                break missingId;
            }

            id = R.id.txt_filterr;
            TextView txtFilterr = ViewBindings.findChildViewById(rootView, id);
            if (txtFilterr == null) {
                break missingId;
            }

            id = R.id.txt_no_results;
            TextView txtNoResults = ViewBindings.findChildViewById(rootView, id);
            if (txtNoResults == null) {
                break missingId;
            }

            id = R.id.txt_nodata;
            TextView txtNodata = ViewBindings.findChildViewById(rootView, id);
            if (txtNodata == null) {
                break missingId;
            }

            id = R.id.txt_title;
            TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }

            id = R.id.txt_total;
            TextView txtTotal = ViewBindings.findChildViewById(rootView, id);
            if (txtTotal == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded; the cast throws ClassCastException if the
            // root is not a CoordinatorLayout.
            return new ActivityReportBinding((CoordinatorLayout) rootView, cashierHead, edtSearch,
                fab, imgBack, imgClose, imgSearch, lnrBtm, lnrTop, binding_pb, rec, relBottomSheet,
                relSearch, relSpn, relTop, relTopFilters, relativee, spinnerServiceType, spnr, tt,
                txtFilter, txtFilterr, txtNoResults, txtNodata, txtTitle, txtTotal);
        }
        // Uses rootView's resources to turn the int ID into its readable name, since the ID is the
        // only thing kept from the failed lookup.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException fits because the view that should have filled a @NonNull field
        // was not found.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
