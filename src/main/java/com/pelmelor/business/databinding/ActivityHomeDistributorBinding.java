/*
 * Wraps the activity_home_distributor layout so callers get typed, non-null references to its
 * views instead of looking them up one by one. Either inflate overload builds the view tree and
 * passes it to bind, or a caller passes an already inflated root to bind directly. bind looks up
 * every required id in a fixed order and stops at the first one that is absent. It then throws
 * with that id's resource name, so a binding object only exists when all sixteen views were found.
 * The root must be a NestedScrollView, because bind casts it to one.
 */
package com.pelmelor.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.pelmelor.business.R;

public final class ActivityHomeDistributorBinding implements ViewBinding {
    /**
     * The layout's top view, which bind casts from the View it receives. getRoot returns it, and
     * it is what the caller attaches or sets as content.
     */
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final ViewPager imgViewpager;

    @NonNull
    public final TabLayout indicator;

    @NonNull
    public final ImageView ivIndoNepal;

    @NonNull
    public final LinearLayout lnrAdd;

    @NonNull
    public final LinearLayout lnrAllreports;

    @NonNull
    public final LinearLayout lnrApprove;

    @NonNull
    public final LinearLayout lnrBuyMatm;

    @NonNull
    public final LinearLayout lnrGo;

    @NonNull
    public final LinearLayout lnrOdReq;

    @NonNull
    public final LinearLayout lnrPushBal;

    @NonNull
    public final LinearLayout lnrPushreports;

    @NonNull
    public final LinearLayout lnrReports;

    @NonNull
    public final LinearLayout lnrViewAgent;

    @NonNull
    public final LinearLayout lnrWbRepo;

    @NonNull
    public final LinearLayout lnrWbReq;

    /**
     * Private so that bind is the only way to build an instance, which is why every field can be
     * marked non-null.
     */
    private ActivityHomeDistributorBinding(@NonNull NestedScrollView rootView,
            @NonNull ViewPager imgViewpager, @NonNull TabLayout indicator,
            @NonNull ImageView ivIndoNepal, @NonNull LinearLayout lnrAdd,
            @NonNull LinearLayout lnrAllreports, @NonNull LinearLayout lnrApprove,
            @NonNull LinearLayout lnrBuyMatm, @NonNull LinearLayout lnrGo,
            @NonNull LinearLayout lnrOdReq, @NonNull LinearLayout lnrPushBal,
            @NonNull LinearLayout lnrPushreports, @NonNull LinearLayout lnrReports,
            @NonNull LinearLayout lnrViewAgent, @NonNull LinearLayout lnrWbRepo,
            @NonNull LinearLayout lnrWbReq) {
        this.rootView = rootView;
        this.imgViewpager = imgViewpager;
        this.indicator = indicator;
        this.ivIndoNepal = ivIndoNepal;
        this.lnrAdd = lnrAdd;
        this.lnrAllreports = lnrAllreports;
        this.lnrApprove = lnrApprove;
        this.lnrBuyMatm = lnrBuyMatm;
        this.lnrGo = lnrGo;
        this.lnrOdReq = lnrOdReq;
        this.lnrPushBal = lnrPushBal;
        this.lnrPushreports = lnrPushreports;
        this.lnrReports = lnrReports;
        this.lnrViewAgent = lnrViewAgent;
        this.lnrWbRepo = lnrWbRepo;
        this.lnrWbReq = lnrWbReq;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityHomeDistributorBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so no layout params come from a container and nothing is attached;
        // the caller has to put getRoot() into a hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHomeDistributorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is given the parent but attachToRoot false. The parent still supplies
        // layout params for the root, and attaching is left to the explicit addView below, so the
        // returned root is always the layout's own top view.
        View root = inflater.inflate(R.layout.activity_home_distributor, parent, false);
        // When attachToParent is true, parent must not be null; a null parent makes addView throw
        // a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding happens after any attach, and it searches only beneath root, so the result is
        // the same either way.
        return bind(root);
    }

    @NonNull
    public static ActivityHomeDistributorBinding bind(@NonNull View rootView) {
        // Holds whichever id was tried last, so after a break it names exactly the view that was
        // missing.
        int id;
        // Each failed lookup breaks out of this labeled block and skips the constructor call.
        // Control then falls through to the exception below, and the views are checked in the
        // order they are listed here.
        missingId: {
            id = R.id.img_viewpager;
            ViewPager imgViewpager = ViewBindings.findChildViewById(rootView, id);
            if (imgViewpager == null) {
                break missingId;
            }

            id = R.id.indicator;
            TabLayout indicator = ViewBindings.findChildViewById(rootView, id);
            if (indicator == null) {
                break missingId;
            }

            id = R.id.iv_indo_nepal;
            ImageView ivIndoNepal = ViewBindings.findChildViewById(rootView, id);
            if (ivIndoNepal == null) {
                break missingId;
            }

            id = R.id.lnr_add;
            LinearLayout lnrAdd = ViewBindings.findChildViewById(rootView, id);
            if (lnrAdd == null) {
                break missingId;
            }

            id = R.id.lnr_allreports;
            LinearLayout lnrAllreports = ViewBindings.findChildViewById(rootView, id);
            if (lnrAllreports == null) {
                break missingId;
            }

            id = R.id.lnr_approve;
            LinearLayout lnrApprove = ViewBindings.findChildViewById(rootView, id);
            if (lnrApprove == null) {
                break missingId;
            }

            id = R.id.lnr_buy_matm;
            LinearLayout lnrBuyMatm = ViewBindings.findChildViewById(rootView, id);
            if (lnrBuyMatm == null) {
                break missingId;
            }

            id = R.id.lnr_go;
            LinearLayout lnrGo = ViewBindings.findChildViewById(rootView, id);
            if (lnrGo == null) {
                break missingId;
            }

            id = R.id.lnr_od_req;
            LinearLayout lnrOdReq = ViewBindings.findChildViewById(rootView, id);
            if (lnrOdReq == null) {
                break missingId;
            }

            id = R.id.lnr_push_bal;
            LinearLayout lnrPushBal = ViewBindings.findChildViewById(rootView, id);
            if (lnrPushBal == null) {
                break missingId;
            }

            id = R.id.lnr_pushreports;
            LinearLayout lnrPushreports = ViewBindings.findChildViewById(rootView, id);
            if (lnrPushreports == null) {
                break missingId;
            }

            id = R.id.lnr_reports;
            LinearLayout lnrReports = ViewBindings.findChildViewById(rootView, id);
            if (lnrReports == null) {
                break missingId;
            }

            id = R.id.lnr_view_agent;
            LinearLayout lnrViewAgent = ViewBindings.findChildViewById(rootView, id);
            if (lnrViewAgent == null) {
                break missingId;
            }

            id = R.id.lnr_wb_repo;
            LinearLayout lnrWbRepo = ViewBindings.findChildViewById(rootView, id);
            if (lnrWbRepo == null) {
                break missingId;
            }

            id = R.id.lnr_wb_req;
            LinearLayout lnrWbReq = ViewBindings.findChildViewById(rootView, id);
            if (lnrWbReq == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded. If the root is not a NestedScrollView,
            // this cast throws ClassCastException even though all children were found.
            return new ActivityHomeDistributorBinding((NestedScrollView) rootView, imgViewpager,
                    indicator, ivIndoNepal, lnrAdd, lnrAllreports, lnrApprove, lnrBuyMatm, lnrGo,
                    lnrOdReq, lnrPushBal, lnrPushreports, lnrReports, lnrViewAgent, lnrWbRepo,
                    lnrWbReq);
        }
        // getResourceName returns the full "package:type/entry" form. For example, if only lnr_go
        // is absent, the earlier lookups pass, id is R.id.lnr_go, and the message ends with
        // something like "com.pelmelor.business:id/lnr_go".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
