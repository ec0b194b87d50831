/*
 * Wraps the activity_indo_nepal layout in typed, non-null view references, with a
 * CoordinatorLayout as the root. The inflate overloads create the tree and hand it to bind; bind
 * can also be called on an existing root. bind checks each required id in a fixed order and throws
 * on the first one absent, naming it by resource name. Five fields are ViewStub placeholders
 * rather than the views they later inflate into. The pb entry is an included layout, so it is
 * exposed as a nested ProgressShowBinding built from the found view, not as a plain view.
 */
package com.pelmelor.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.pelmelor.business.R;

public final class ActivityIndoNepalBinding implements ViewBinding {
    /**
     * Returned by getRoot, and cast from the View passed to bind.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final ImageView btmCross;

    @NonNull
    public final MaterialButton btnEkyc;

    /**
     * Refers to the stub itself, like the other ViewStub fields. A view the stub later inflates
     * into is not reachable through this field and must be taken from the stub's inflate result.
     */
    @NonNull
    public final ViewStub checkCustomer;

    @NonNull
    public final ViewStub ekycCust;

    @NonNull
    public final ViewStub ekycOnboard;

    @NonNull
    public final FrameLayout frameIndoNepal;

    @NonNull
    public final ImageView imgCross;

    @NonNull
    public final LinearLayout lnrAction;

    @NonNull
    public final RelativeLayout lnrTop;

    @NonNull
    public final ViewStub multipleMob;

    /**
     * A nested binding over the included layout, so its children are reached through pb rather
     * than directly on this class.
     */
    @NonNull
    public final ProgressShowBinding pb;

    @NonNull
    public final ViewStub regCustomer;

    @NonNull
    public final RelativeLayout relBottomSheet;

    @NonNull
    public final RelativeLayout relStatus;

    @NonNull
    public final RelativeLayout rlRoot;

    @NonNull
    public final ScrollView sc;

    @NonNull
    public final TextView txtCancel;

    @NonNull
    public final TextView txtStatus;

    @NonNull
    public final TextView txtTitle;

    /**
     * Only bind calls this, after every lookup has succeeded, so no field is ever null.
     */
    private ActivityIndoNepalBinding(@NonNull CoordinatorLayout rootView,
            @NonNull ImageView btmCross, @NonNull MaterialButton btnEkyc,
            @NonNull ViewStub checkCustomer, @NonNull ViewStub ekycCust,
            @NonNull ViewStub ekycOnboard, @NonNull FrameLayout frameIndoNepal,
            @NonNull ImageView imgCross, @NonNull LinearLayout lnrAction,
            @NonNull RelativeLayout lnrTop, @NonNull ViewStub multipleMob, @NonNull ProgressShowBinding pb,
            @NonNull ViewStub regCustomer, @NonNull RelativeLayout relBottomSheet,
            @NonNull RelativeLayout relStatus, @NonNull RelativeLayout rlRoot, @NonNull ScrollView sc,
            @NonNull TextView txtCancel, @NonNull TextView txtStatus, @NonNull TextView txtTitle) {
        this.rootView = rootView;
        this.btmCross = btmCross;
        this.btnEkyc = btnEkyc;
        this.checkCustomer = checkCustomer;
        this.ekycCust = ekycCust;
        this.ekycOnboard = ekycOnboard;
        this.frameIndoNepal = frameIndoNepal;
        this.imgCross = imgCross;
        this.lnrAction = lnrAction;
        this.lnrTop = lnrTop;
        this.multipleMob = multipleMob;
        this.pb = pb;
        this.regCustomer = regCustomer;
        this.relBottomSheet = relBottomSheet;
        this.relStatus = relStatus;
        this.rlRoot = rlRoot;
        this.sc = sc;
        this.txtCancel = txtCancel;
        this.txtStatus = txtStatus;
        this.txtTitle = txtTitle;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityIndoNepalBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching; the caller must place getRoot() into a
        // hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityIndoNepalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here even when attaching is requested, so the parent only supplies
        // layout params. Adding to the parent happens just below, and the value passed to bind is
        // always the layout's own root.
        View root = inflater.inflate(R.layout.activity_indo_nepal, parent, false);
        // A true flag with a null parent fails at addView with a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityIndoNepalBinding bind(@NonNull View rootView) {
        // Tracks the id most recently tried, so after a break it identifies the missing view for
        // the error message.
        int id;
        // Any null lookup jumps past the constructor call to the throw at the end. Views listed
        // after the first missing one are never checked.
        missingId: {
            id = R.id.btm_cross;
            ImageView btmCross = ViewBindings.findChildViewById(rootView, id);
            if (btmCross == null) {
                break missingId;
            }

            id = R.id.btn_ekyc;
            MaterialButton btnEkyc = ViewBindings.findChildViewById(rootView, id);
            if (btnEkyc == null) {
                break missingId;
            }

            // A stub that has already been inflated has removed itself from the hierarchy. Binding
            // a root after that can therefore fail at this point, unless the inflated view carries
            // the same id.
            id = R.id.check_customer;
            ViewStub checkCustomer = ViewBindings.findChildViewById(rootView, id);
            if (checkCustomer == null) {
                break missingId;
            }

            id = R.id.ekyc_cust;
            ViewStub ekycCust = ViewBindings.findChildViewById(rootView, id);
            if (ekycCust == null) {
                break missingId;
            }

            id = R.id.ekyc_onboard;
            ViewStub ekycOnboard = ViewBindings.findChildViewById(rootView, id);
            if (ekycOnboard == null) {
                break missingId;
            }

            id = R.id.frame_indo_nepal;
            FrameLayout frameIndoNepal = ViewBindings.findChildViewById(rootView, id);
            if (frameIndoNepal == null) {
                break missingId;
            }

            id = R.id.img_cross;
            ImageView imgCross = ViewBindings.findChildViewById(rootView, id);
            if (imgCross == null) {
                break missingId;
            }

            id = R.id.lnr_action;
            LinearLayout lnrAction = ViewBindings.findChildViewById(rootView, id);
            if (lnrAction == null) {
                break missingId;
            }

            id = R.id.lnr_top;
            RelativeLayout lnrTop = ViewBindings.findChildViewById(rootView, id);
            if (lnrTop == null) {
                break missingId;
            }

            id = R.id.multiple_mob;
            ViewStub multipleMob = ViewBindings.findChildViewById(rootView, id);
            if (multipleMob == null) {
                break missingId;
            }

            id = R.id.pb;
            // Fetched as a plain View because it is the root of an included layout; its type is
            // left to ProgressShowBinding.
            View pb = ViewBindings.findChildViewById(rootView, id);
            if (pb == null) {
                break missingId;
            }
            // Binding continues to the remaining lookups only if this nested bind returns. Any
            // failure it raises comes from its own checks, not from the missingId block here.
            ProgressShowBinding binding_pb = ProgressShowBinding.bind(pb);

            id = R.id.reg_customer;
            ViewStub regCustomer = ViewBindings.findChildViewById(rootView, id);
            if (regCustomer == null) {
                break missingId;
            }

            id = R.id.rel_bottom_sheet;
            RelativeLayout relBottomSheet = ViewBindings.findChildViewById(rootView, id);
            if (relBottomSheet == null) {
                break missingId;
            }

            id = R.id.rel_status;
            RelativeLayout relStatus = ViewBindings.findChildViewById(rootView, id);
            if (relStatus == null) {
                break missingId;
            }

            id = R.id.rl_root;
            RelativeLayout rlRoot = ViewBindings.findChildViewById(rootView, id);
            if (rlRoot == null) {
                break missingId;
            }

            id = R.id.sc;
            ScrollView sc = ViewBindings.findChildViewById(rootView, id);
            if (sc == null) {
                break missingId;
            }

            id = R.id.txt_cancel;
            TextView txtCancel = ViewBindings.findChildViewById(rootView, id);
            if (txtCancel == null) {
                break missingId;
            }

            id = R.id.txt_status;
            TextView txtStatus = ViewBindings.findChildViewById(rootView, id);
            if (txtStatus == null) {
                break missingId;
            }

            id = R.id.txt_title;
            TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }

            // Reached only after all nineteen lookups succeed. A root that is not a
            // CoordinatorLayout makes this cast throw ClassCastException.
            return new ActivityIndoNepalBinding((CoordinatorLayout) rootView, btmCross, btnEkyc,
                    checkCustomer, ekycCust, ekycOnboard, frameIndoNepal, imgCross, lnrAction,
                    lnrTop, multipleMob, binding_pb, regCustomer, relBottomSheet, relStatus,
                    rlRoot, sc, txtCancel, txtStatus, txtTitle);
        }
        // getResourceName gives "package:type/entry". For example, a layout lacking only
        // txt_status passes every earlier check and then reports something like
        // "com.pelmelor.business:id/txt_status".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
