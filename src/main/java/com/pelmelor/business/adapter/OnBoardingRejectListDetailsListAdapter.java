/*
 * Lists rejected onboarding requests. Each row shows a mobile number and six check results, marked
 * SUCCESS or REJECT. The reupload button turns that row's object into JSON and opens
 * OnbaordingResubmitDetailsFragment in the frame_sender container, with a back-stack entry. The
 * constructor casts the given Activity to Nav_activity, so the adapter can only be built from that
 * activity.
 */
package com.pelmelor.business.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.pelmelor.business.R;
import com.pelmelor.business.activity.Nav_activity;
import com.pelmelor.business.fragments.OnbaordingResubmitDetailsFragment;
import com.pelmelor.business.model.MobileOnboardRejectRequestListModel;

import java.util.List;

public class OnBoardingRejectListDetailsListAdapter extends RecyclerView.Adapter<OnBoardingRejectListDetailsListAdapter.ViewHolder> {
    private final List<MobileOnboardRejectRequestListModel.mobileOnboardRejectRequestListObj> mobileOnboardRejectRequestListObj;
    public final Nav_activity mContext;
    private final FragmentManager fragmentManager;

    public OnBoardingRejectListDetailsListAdapter(Activity context, List<MobileOnboardRejectRequestListModel.mobileOnboardRejectRequestListObj> mobileOnboardRejectRequestListObj, FragmentManager fragmentManager) {
        this.mobileOnboardRejectRequestListObj = mobileOnboardRejectRequestListObj;
        // Throws ClassCastException if the activity is not a Nav_activity.
        mContext = ((Nav_activity) context);
        this.fragmentManager = fragmentManager;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.onboarding_reject_list_row, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The click listener captures this object. Each bind sets a new listener, so a recycled
        // row never opens the entry it showed before.
        MobileOnboardRejectRequestListModel.mobileOnboardRejectRequestListObj object = mobileOnboardRejectRequestListObj.get(position);
        holder.btn_reupload.setOnClickListener(v -> {
            Fragment fragment = new OnbaordingResubmitDetailsFragment();
            Bundle bundle = new Bundle();
            // The fragment receives the row as a JSON string under "REJECTOBJ". Any reader of
            // these arguments must use that key and parse the string back with Gson.
            bundle.putString("REJECTOBJ", new Gson().toJson(object));
            fragment.setArguments(bundle);
            // replace swaps out whatever fragment is in frame_sender. addToBackStack(null) lets
            // Back return to this list.
            fragmentManager.beginTransaction().replace(R.id.frame_sender, fragment)
                    .addToBackStack(null).commit();
        });

        holder.tv_mobilenumber.setText(object.getMobilenumber());

        // Only a case-insensitive "yes" means rejected, so "YES" shows REJECT. null, "", "no" or
        // any other value shows SUCCESS. The five checks below follow the same rule for their own
        // flags.
        if (!(object.getPanReject() != null && object.getPanReject().equalsIgnoreCase("yes"))) {
            holder.tv_pan_status.setText("SUCCESS");
        } else {
            holder.tv_pan_status.setText("REJECT");
        }

        if (!(object.getBankverificationReject() != null && object.getBankverificationReject().equalsIgnoreCase("yes"))) {
            holder.tv_bank_verification_status.setText("SUCCESS");
        } else {
            holder.tv_bank_verification_status.setText("REJECT");
        }

        if (!(object.getBankDocReject() != null && object.getBankDocReject().equalsIgnoreCase("yes"))) {
            holder.tv_bank_doc_status.setText("SUCCESS");
        } else {
            holder.tv_bank_doc_status.setText("REJECT");
        }

        if (!(object.getPoaReject() != null && object.getPoaReject().equalsIgnoreCase("yes"))) {
            holder.tv_poa_status.setText("SUCCESS");
        } else {
            holder.tv_poa_status.setText("REJECT");
        }

        if (!(object.getBasicInfoReject() != null && object.getBasicInfoReject().equalsIgnoreCase("yes"))) {
            holder.tv_basic_info_status.setText("SUCCESS");
        } else {
            holder.tv_basic_info_status.setText("REJECT");
        }

        if (!(object.getShopDocReject() != null && object.getShopDocReject().equalsIgnoreCase("yes"))) {
            holder.tv_shop_doc_status.setText("SUCCESS");
        } else {
            holder.tv_shop_doc_status.setText("REJECT");
        }
    }

    @Override
    public int getItemCount() {
        return mobileOnboardRejectRequestListObj.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public final LinearLayout ll_root;
        final AppCompatButton btn_reupload;
        public final TextView tv_mobilenumber;
        public final TextView tv_pan_status;
        public final TextView tv_bank_verification_status;
        public final TextView tv_bank_doc_status;
        public final TextView tv_poa_status;
        public final TextView tv_basic_info_status;
        public final TextView tv_shop_doc_status;

        public ViewHolder(View view) {
            super(view);
            ll_root = view.findViewById(R.id.ll_root);
            btn_reupload = view.findViewById(R.id.btn_reupload);
            tv_mobilenumber = view.findViewById(R.id.tv_mobilenumber);
            tv_pan_status = view.findViewById(R.id.tv_pan_status);
            tv_bank_verification_status = view.findViewById(R.id.tv_bank_verification_status);
            tv_bank_doc_status = view.findViewById(R.id.tv_bank_doc_status);
            tv_poa_status = view.findViewById(R.id.tv_poa_status);
            tv_basic_info_status = view.findViewById(R.id.tv_basic_info_status);
            tv_shop_doc_status = view.findViewById(R.id.tv_shop_doc_status);
        }
    }
}
