/*
 * Fills an account profile screen from account data saved as JSON in shared preferences under the
 * key "agentacc". onCreateView inflates the layout and initializes Firebase. It then calls init,
 * which binds the view fields and sets which cards are shown, and then apply, which parses the
 * stored JSON once and writes its values into those views. init must run before apply, because
 * apply writes to fields that only init assigns.
 */
package com.pelmelor.business.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.firebase.FirebaseApp;
import com.google.gson.Gson;
import com.pelmelor.business.R;
import com.pelmelor.business.Utils.AppHelper;
import com.pelmelor.business.Utils.SharedPref;
import com.pelmelor.business.Utils.StringUtils;
import com.pelmelor.business.model.AccountModel;

public class BascicFragment extends Fragment {

    /**
     * These view references stay null until init assigns them from the inflated layout, so no
     * method may touch them before onCreateView reaches init.
     */
    TextView txt_shop_addr1, txt_address, txt_shopname, txt_shop_addr, txt_DOB,
            txt_status, txt_pan, txt_accno, txt_ifsc, txt_kyc, txt_vifsc,
            txt_vacc_no;

    ImageView bnk_logo;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        // Passing false for attachToRoot leaves attaching the returned view to the fragment
        // framework.
        View view = inflater.inflate(R.layout.my_info, container, false);
        AppHelper.showLogs(BascicFragment.class.getCanonicalName() + " open");
        // Initialize Firebase
        FirebaseApp.initializeApp(requireContext());

        // This order matters: apply calls setText on fields that init has just looked up.
        init(view);
        apply();
        return view;
    }


    private void apply() {
        // The stored JSON is parsed once, and every view below reads from the same
        // getAccResponseObj result.
        AccountModel accountModel = new Gson().fromJson(SharedPref.getData(requireActivity(), "agentacc"), AccountModel.class);

        // With address lines "A" and "B", city "C" and pin "P", the text becomes three lines: "A",
        // "B" and "C - P".
        txt_address.setText((accountModel.getAccResponseObj().getAddress1()) + "\n"
                + (accountModel.getAccResponseObj().getAddress2())
                + "\n" + (accountModel.getAccResponseObj().getCity() + " - "
                + (accountModel.getAccResponseObj().getPinCode())));

        txt_shopname.setText((accountModel.getAccResponseObj().getShopName()));
        txt_shop_addr.setText((accountModel.getAccResponseObj().getShopAddress1()));
        // With shop address line "X" and shop pin "Y", this shows "X - Y".
        txt_shop_addr1.setText(accountModel.getAccResponseObj().getShopAddress2() + ""
                + " - " + (accountModel.getAccResponseObj().getShopPinCode()));
        txt_DOB.setText(AppHelper.converttoDOBDatefromt(accountModel.getAccResponseObj().getDobStr()));
        // Appending "" hands setText a String, whatever type the getter returns.
        txt_status.setText(accountModel.getAccResponseObj().getStatus() + "");
        txt_pan.setText(accountModel.getAccResponseObj().getPanno() + "");

        txt_vifsc.setText("KKBK0000958");
        // The shown number is built by StringUtils.generateGenericID from the prefix "GOPAY", the
        // agent ID and 15.
        txt_vacc_no.setText(StringUtils.generateGenericID("GOPAY", accountModel.getAccResponseObj().getAgentID(), 15) + "");


        // A bundled drawable is loaded with both the disk and memory caches skipped. The app icon
        // shows while it loads, and a system image shows on error.
        Glide.with(requireActivity()).load(R.drawable.kotak_logo)
                .placeholder(R.drawable.appicon)
                .error(
                        android.R.drawable.ic_menu_report_image)
                .diskCacheStrategy(
                        DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .into(bnk_logo);


        // If either value passes chkNull as something other than "-", both views are filled;
        // otherwise they keep their layout text.
        if (!AppHelper.chkNull(accountModel.getAccResponseObj().getVirtualAccountNumber()).equals("-") ||
                !AppHelper.chkNull(accountModel.getAccResponseObj().getIfsc()).equals("-")) {
            txt_accno.setText("" + AppHelper.chkNull(accountModel.getAccResponseObj().getVirtualAccountNumber()));
            txt_ifsc.setText("" + AppHelper.chkNull(accountModel.getAccResponseObj().getIfsc()));

        }


        // The KYC view is only overwritten when the onboarding description is not "-".
        if (!AppHelper.chkNull(accountModel.getAccResponseObj().getOnboardStatusDesc()).equals("-"))
            txt_kyc.setText("" + AppHelper.chkNull(accountModel.getAccResponseObj().getOnboardStatusDesc()));


    }


    private void init(View view) {
        txt_vifsc = view.findViewById(R.id.txt_vifsc);
        txt_vacc_no = view.findViewById(R.id.txt_vacc_no);
        bnk_logo = view.findViewById(R.id.bnk_logo);
        txt_shop_addr1 = view.findViewById(R.id.txt_shop_addr1);
        txt_address = view.findViewById(R.id.txt_address);
        txt_shopname = view.findViewById(R.id.txt_shopname);
        txt_shop_addr = view.findViewById(R.id.txt_shop_addr);
        txt_DOB = view.findViewById(R.id.txt_DOB);
        txt_status = view.findViewById(R.id.txt_status);
        txt_pan = view.findViewById(R.id.txt_pan);
        txt_accno = view.findViewById(R.id.txt_accno);
        txt_ifsc = view.findViewById(R.id.txt_ifsc);
        txt_kyc = view.findViewById(R.id.txt_kyc);

        view.findViewById(R.id.crd_kyc).setVisibility(View.VISIBLE);
        view.findViewById(R.id.crd_addr).setVisibility(View.VISIBLE);
        view.findViewById(R.id.crd_shopinfo).setVisibility(View.VISIBLE);
        view.findViewById(R.id.crd_cake).setVisibility(View.VISIBLE);
        view.findViewById(R.id.crd_status).setVisibility(View.VISIBLE);
        // The bank card is hidden while the virtual bank card and the other cards are shown.
        view.findViewById(R.id.crd_bnk).setVisibility(View.GONE);
        view.findViewById(R.id.crd_vbnk).setVisibility(View.VISIBLE);


    }
}
