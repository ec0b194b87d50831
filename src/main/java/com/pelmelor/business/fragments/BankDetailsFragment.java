/*
 * Shows the agent's bank-account screen: a fixed IFSC, a virtual account number built from the
 * stored agent ID, a bank logo, and a list of bank details fetched from the server. init binds the
 * views first, and then initMember fills them from SharedPref data. For roles other than the two
 * ROLE_DISTY values, initMember also requests getBankDetails, and apiHitInterface loads that reply
 * into the RecyclerView through BankDetailsListAdapter. A QR image is built and then hidden
 * together with its print link, whose click handler opens a share or print chooser over the QR
 * layout.
 */
package com.pelmelor.business.fragments;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.button.MaterialButton;
import com.google.firebase.FirebaseApp;
import com.google.gson.Gson;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.pelmelor.business.R;
import com.pelmelor.business.Utils.ApiCollection;
import com.pelmelor.business.Utils.ApiHit;
import com.pelmelor.business.Utils.AppHelper;
import com.pelmelor.business.Utils.SharedPref;
import com.pelmelor.business.Utils.StringUtils;
import com.pelmelor.business.adapter.BankDetailsListAdapter;
import com.pelmelor.business.interfacee.ApiHitInterface;
import com.pelmelor.business.interfacee.RetryInternet;
import com.pelmelor.business.model.AccountModel;
import com.pelmelor.business.model.BankDetailModel;

import java.util.List;

public class BankDetailsFragment extends Fragment {
    /**
     * Taken from the latest successful reply and handed straight to the adapter.
     */
    private List<BankDetailModel.ResponseObject> bankDetailObjList;
    BankDetailsListAdapter bankDetailsListAdapter;
    RecyclerView recyclerView_bank_list;
    LinearLayout ll_Qrcode;
    ImageView idIVQrcode,img_cross,bnk_logo;
    TextView idIVQrcode_name,tv_print_qr,txt_vifsc,txt_vacc_no,idIVQrcode_id;
    private MaterialButton proceed;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.activity_bank_details, container, false);
        AppHelper.showLogs(BankDetailsFragment.class.getCanonicalName() + "open");
        FirebaseApp.initializeApp(requireActivity());
        init(root);
        return root;
    }


    /**
     * initView must run first because initMember writes into the views it binds.
     */
    void init(View v) {
        initView(v);
        initMember();

    }

    private void initView(View v) {
        img_cross=v.findViewById(R.id.img_cross);
        txt_vifsc=v.findViewById(R.id.tv_default_ifsc_code);
        txt_vacc_no=v.findViewById(R.id.tv_virtual_account_num);
        ll_Qrcode = v.findViewById(R.id.ll_Qrcode);
        tv_print_qr = v.findViewById(R.id.tv_print_qr);

        bnk_logo=v.findViewById(R.id.bnk_logo);
        idIVQrcode=v.findViewById(R.id.idIVQrcode);
        idIVQrcode_name=v.findViewById(R.id.idIVQrcode_name);
        idIVQrcode_id=v.findViewById(R.id.idIVQrcode_id);
        recyclerView_bank_list=v.findViewById(R.id.recyclerView_bank_list);
    }

    private void initMember(){
        // The role is compared case-insensitively; ROLE_DISTY-null and ROLE_DISTY-GO skip the
        // request and see only the locally built fields.
        if(!SharedPref.getData(requireActivity(), "authorities").equalsIgnoreCase("ROLE_DISTY-null")&&
                !SharedPref.getData(requireActivity(), "authorities").equalsIgnoreCase("ROLE_DISTY-GO")){
            ApiHit.launchApiGET(ApiCollection.Agent.getBankDetails.getIntValue(), ApiCollection.Agent.getBankDetails.getStringValue(), requireActivity(), apiHitInterface, retryInternet);

        }
            img_cross.setOnClickListener(v -> requireActivity().onBackPressed());

            // Parses the saved agentacc JSON; if the stored value is empty, Gson returns null and
            // the getAccResponseObj call below throws.
            AccountModel accountModel=new Gson().fromJson(SharedPref.getData(requireActivity(),"agentacc"),AccountModel.class);

        txt_vifsc.setText("UTIB0CCH274");
        // The virtual account number comes from StringUtils.generateGenericID with the GOPA
        // prefix, the agent ID and length 15.
        txt_vacc_no.setText(StringUtils.generateGenericID("GOPA",accountModel.getAccResponseObj().getAgentID(),15)+"");

        Glide.with(this).load(R.drawable.axis_bank_logo).placeholder(R.drawable.appicon).error(android.R.drawable.ic_menu_report_image).into(bnk_logo);
        // Wraps the agentID, passed through addLeadingZeros with width 6, as merchant1.<id>@icici;
        // the text is overwritten with an empty string a few lines later.
        idIVQrcode_id.setText("merchant1."+StringUtils.addLeadingZeros(SharedPref.getInt(requireActivity(),"agentID")+"", 6)+"@icici");

        StringUtils.addLeadingZeros(SharedPref.getInt(requireActivity(),"agentID")+"", 6);
        accountModel.getAccResponseObj().getShopName();
        idIVQrcode_id.setText("");

        try {
            // encodeAsBitmap returns null when ZXing rejects the input, which leaves the ImageView
            // with no bitmap.
            idIVQrcode.setImageBitmap(encodeAsBitmap(""));
        } catch (WriterException e) {
            AppHelper.showLogs(e.getMessage());
        }

        // Both the QR block and its print link start hidden.
        ll_Qrcode.setVisibility(View.GONE);
        tv_print_qr.setVisibility(View.GONE);
        tv_print_qr.setOnClickListener(v -> chooseOption(ll_Qrcode));
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Renders str as a 300 by 300 QR bitmap by writing each BitMatrix cell as a black or white
     * pixel into a flat array at index y*w+x. For example, cell x=5, y=2 at width 300 lands at
     * index 605. Returns null on IllegalArgumentException, while WriterException propagates to the
     * caller.
     */
    Bitmap encodeAsBitmap(String str) throws WriterException {
        BitMatrix result;
        try {
            result = new MultiFormatWriter().encode(str, BarcodeFormat.QR_CODE, 300, 300, null);
        } catch (IllegalArgumentException iae) {
            return null;
        }
        int w = result.getWidth();
        int h = result.getHeight();
        int[] pixels = new int[w * h];
        for (int y = 0; y < h; y++) {
            int offset = y * w;
            for (int x = 0; x < w; x++) {
                pixels[offset + x] = result.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(w,h, Bitmap.Config.ARGB_8888);
        // The stride is the literal 300, which equals w only because 300 is the size requested
        // from the encoder.
        bitmap.setPixels(pixels, 0, 300, 0, 0, w, h);
        return bitmap;
    }
    /**
     * Offers share, print and cancel. The tapped label is matched back by rebuilding the same
     * strings, and share or print passes the given view to AppHelper with mode 3.
     */
    public void chooseOption(View view) {
        final CharSequence[] options = {getResources().getString(R.string.share)+" "+getResources().getString(R.string.receipt),
                getResources().getString(R.string.print)+" "+getResources().getString(R.string.receipt),
                getResources().getString(R.string.cancel)};
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        builder.setItems(options, (dialog, item) -> {
            if (options[item].equals(getResources().getString(R.string.share)+" "+getResources().getString(R.string.receipt))) {
                AppHelper.sharePageImage(view, requireActivity(), 3);
            } else if (options[item].equals(getResources().getString(R.string.print)+" "+getResources().getString(R.string.receipt))) {
                AppHelper.PrintImage(view, requireActivity(), 3);
            } else if (options[item].equals(getResources().getString(R.string.cancel))) {
                dialog.dismiss();
            }
        });
        builder.show();
    }


    /**
     * Handles only getBankDetails. On code zero with a non-empty list, and only while the fragment
     * is attached, it creates a new adapter and layout manager.
     */
    final ApiHitInterface apiHitInterface=new ApiHitInterface() {
        @Override
        public void onSuccess(String agentDataResponse, int ApiType) {
            if (agentDataResponse != null && !agentDataResponse.isEmpty()) {
                final Gson gson = new Gson();
                if (ApiType==ApiCollection.Agent.getBankDetails.getIntValue()) {
                    BankDetailModel bankDetailModel = new Gson().fromJson(agentDataResponse, BankDetailModel.class);
                    if (bankDetailModel.getResponseCode() == 0) {
                        bankDetailObjList = bankDetailModel.getResponseObjects();
                        if (bankDetailObjList!=null && !bankDetailObjList.isEmpty() && isAdded()) {
                            bankDetailsListAdapter = new BankDetailsListAdapter(requireActivity(), bankDetailObjList);
                            recyclerView_bank_list.setLayoutManager(new LinearLayoutManager(requireActivity()));
                            recyclerView_bank_list.setAdapter(bankDetailsListAdapter);
                        }
                    }
                    AppHelper.showLogs(agentDataResponse);
                    // Runs for whatever adapter exists, including one from an earlier reply when
                    // the current one did not replace it.
                    if (bankDetailsListAdapter != null) {
                        bankDetailsListAdapter.notifyDataSetChanged();
                    }
                }
            }
        }

        @Override
        public void onFail(String failMessage, int ApiType) {
            // isAdded guards requireActivity, which throws once the fragment is detached.
            if (isAdded()) {
                AppHelper.ShowError(requireActivity(), failMessage, getResources().getString(R.string.app_name));
            }
        }
    };
    /**
     * No-op retry handler passed to ApiHit with the bank-details request.
     */
    final RetryInternet retryInternet = () -> {
    };
}
