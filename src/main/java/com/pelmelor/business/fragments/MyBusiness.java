/*
 * Shows a business summary in four headed sections: yesterday, MTD, LMTD and last month, each
 * listing an amount per vertical. init fills headArray with the section labels and headcolorArray
 * with their colours, and sets an adapter at once so the sections show their "no details" row
 * before any data arrives. onResume posts the dashboard request each time the fragment resumes.
 * onSuccess fills headValueArray, keyed by the same label strings, and sets a new adapter. The
 * adapter matches each position to its data by looking up headArray[position] in that map.
 */
package com.pelmelor.business.fragments;

import android.content.res.ColorStateList;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.FirebaseApp;
import com.google.gson.Gson;
import com.pelmelor.business.R;
import com.pelmelor.business.Utils.ApiCollection;
import com.pelmelor.business.Utils.ApiHit;
import com.pelmelor.business.Utils.AppHelper;
import com.pelmelor.business.interfacee.ApiHitInterface;
import com.pelmelor.business.interfacee.RetryInternet;
import com.pelmelor.business.model.MyBusinessModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyBusiness extends Fragment {
    ArrayList<MyBusinessModel.VerticalModel> verticalModelArrayList = new ArrayList<>();
    RecyclerView rec;
    RelativeLayout rel_top;
    ImageView img_back;
    /**
     * The index order of headArray, headcolorArray and the keys of headValueArray must match,
     * because every position reads all three.
     */
    String[] headArray;
    int[] headcolorArray;
    HashMap<String, List<MyBusinessModel.VerticalModel>> headValueArray;
    final ApiHitInterface apiHitInterface = new ApiHitInterface() {
        @Override
        public void onSuccess(String response, int code) {

            if (response != null && !response.isEmpty() && getActivity() != null) {
                Gson gson = new Gson();
                // The map is rebuilt on each response. If the code differs or responseCode is not
                // 0, the map stays empty and every section shows the no-details row.
                verticalModelArrayList = new ArrayList<>();
                headValueArray = new HashMap<>();
                if (code == ApiCollection.Account.mydashboard.getIntValue()) {
                    MyBusinessModel myBusinessModel = gson.fromJson(response, MyBusinessModel.class);
                    if (myBusinessModel.getResponseCode() == 0) {
                        // Keys come from the same string resources as headArray, so the lookups in
                        // onBindViewHolder find them.
                        headValueArray.put(requireActivity().getResources().getString(R.string.yesterday), myBusinessModel.getResponseObject().getLastDay());
                        headValueArray.put(requireActivity().getResources().getString(R.string.mtd), myBusinessModel.getResponseObject().getMtdReport());
                        headValueArray.put(requireActivity().getResources().getString(R.string.lmtd), myBusinessModel.getResponseObject().getLmtdReport());
                        headValueArray.put(requireActivity().getResources().getString(R.string.lm), myBusinessModel.getResponseObject().getLastMonthReport());
                    }
                }
                // A new adapter makes every section rebind against the new map.
                rec.setLayoutManager(new LinearLayoutManager(getContext()));
                rec.setAdapter(new RecBusiHead());

            }
        }

        // Failures are ignored, so whatever the list showed before stays visible.
        @Override
        public void onFail(String respMessage, int code) {
        }
    };
    final RetryInternet retryInternet = () -> {

    };

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.activity_fetch_bank_list, container, false);
        AppHelper.showLogs(MyBusiness.class.getCanonicalName()+" open");
        FirebaseApp.initializeApp(requireContext());
        init(mView);

        return mView;
    }

    private void init(View view) {
        // The order here fixes the section order on screen.
        headArray = new String[]{requireActivity().getResources().getString(R.string.yesterday), requireActivity().getResources().getString(R.string.mtd), requireActivity().getResources().getString(R.string.lmtd), requireActivity().getResources().getString(R.string.lm)};
        headcolorArray = new int[]{requireActivity().getColor(R.color.bright_blue), requireActivity().getColor(R.color.ocen_blue), requireActivity().getColor(R.color.lght_cp), requireActivity().getColor(R.color.colorPrimary)};
        rec = view.findViewById(R.id.rec);
        view.findViewById(R.id.rel_search).setVisibility(View.GONE);
        rel_top = view.findViewById(R.id.rel_top);
        img_back = view.findViewById(R.id.img_back);
        rel_top.setVisibility(View.VISIBLE);
        img_back.setOnClickListener(v -> requireActivity().onBackPressed());
        rec.setLayoutManager(new LinearLayoutManager(getContext()));
        rec.setAdapter(new RecBusiHead());

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume with an empty body, so the figures reload each time the user comes
        // back to this screen.
        ApiHit.launchApiPOST("", ApiCollection.Account.mydashboard.getIntValue(), ApiCollection.Account.mydashboard.getStringValue(), requireActivity(), apiHitInterface, retryInternet);

    }

    /**
     * Holds the heading, the tinted icon and the container that rows are added to for one section.
     */
    private static class ViewHolderr extends RecyclerView.ViewHolder {
        final TextView txt_head;
        final ImageView img;
        final LinearLayout lnr_busine;

        public ViewHolderr(View itemView) {
            super(itemView);
            txt_head = itemView.findViewById(R.id.txt_head);
            img = itemView.findViewById(R.id.img);
            lnr_busine = itemView.findViewById(R.id.lnr_busine);
        }
    }

    private class RecBusiHead extends RecyclerView.Adapter<ViewHolderr> {

        @NonNull
        @Override
        public ViewHolderr onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolderr(LayoutInflater.from(parent.getContext()).inflate(R.layout.business_ui, parent, false));
        }

        @RequiresApi(api = Build.VERSION_CODES.M)
        @Override
        public void onBindViewHolder(@NonNull ViewHolderr holder, int position) {
            if (headArray[position] != null) {
                holder.txt_head.setText(headArray[position]);
                holder.img.setBackgroundTintList(ColorStateList.valueOf(headcolorArray[position]));

                List<MyBusinessModel.VerticalModel> verticalModels = new ArrayList<>();
                // If the label has no entry in the map, the section falls back to an empty list
                // and shows the no-details row.
                if (headValueArray != null && headValueArray.get(headArray[position]) != null) {
                    verticalModels = headValueArray.get(headArray[position]);
                }
                // Holders are reused, so old rows are cleared first. Without this, rows would pile
                // up on each bind.
                holder.lnr_busine.removeAllViews();
                if (verticalModels != null && verticalModels.size() > 0) {

                    // Adds one transaction_row per vertical. For example, three MTD entries give
                    // three rows, each showing the ruppee string, a space and the amount.
                    for (int i = 0; i < verticalModels.size(); i++) {
                        View view = LayoutInflater.from(getContext()).inflate(R.layout.transaction_row, holder.lnr_busine, false);
                        ((TextView) view.findViewById(R.id.t)).setText(verticalModels.get(i).getVertical());
                        ((TextView) view.findViewById(R.id.txt_t)).setText(requireActivity().getResources().getString(R.string.ruppee) + " " + verticalModels.get(i).getAmount());
                        holder.lnr_busine.addView(view);
                    }
                } else {
                    // An empty or missing list still gets one row, holding the no-details text.
                    View view = LayoutInflater.from(getContext()).inflate(R.layout.transaction_row, holder.lnr_busine, false);
                    ((TextView) view.findViewById(R.id.t)).setText(requireActivity().getResources().getString(R.string.no_details_found));
                    holder.lnr_busine.addView(view);
                }
            }
        }

        @Override
        public int getItemCount() {
            // The count follows headArray, so there are always four sections, whether or not data
            // has arrived.
            return headArray.length;
        }
    }
}
