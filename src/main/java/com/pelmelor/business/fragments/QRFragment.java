package com.pelmelor.business.fragments;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.firebase.FirebaseApp;
import com.google.gson.Gson;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.pelmelor.business.R;
import com.pelmelor.business.Utils.AppHelper;
import com.pelmelor.business.Utils.SharedPref;
import com.pelmelor.business.Utils.StringUtils;
import com.pelmelor.business.model.AccountModel;

public class QRFragment extends Fragment {

    TextView txt_name;
    TextView idIVQrcode_id;

    Button btn_pay;

    public QRFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view= inflater.inflate(R.layout.fragment_q_r, container, false);
        AppHelper.showLogs(QRFragment.class.getCanonicalName()+" open");

        FirebaseApp.initializeApp(requireContext());
        ImageView qrcode = view.findViewById(R.id.idIVQrcode);

        ImageView img_cross = view.findViewById(R.id.img_cross);
        img_cross.setOnClickListener(v -> requireActivity().onBackPressed());

        btn_pay = view.findViewById(R.id.btn_pay);
        txt_name = view.findViewById(R.id.txt_name);
        idIVQrcode_id = view.findViewById(R.id.idIVQrcode_id);

        AccountModel accmodel = new Gson().fromJson(SharedPref.getData(getActivity(), "agentacc"), AccountModel.class);
        // addLeadingZeros forces the ID to exactly six characters, so 42 becomes 000042. The same
        // padded value is reused on the next line for the displayed address.
        String url="upi://pay?pa=examplepay1."+addLeadingZeros(SharedPref.getInt(getActivity(), "agentID")+"",6)+"@icici&pn="+Uri.encode(accmodel.getAccResponseObj().getShopName())+"&cu=INR";
        idIVQrcode_id.setText("examplepay1."+addLeadingZeros(SharedPref.getInt(getActivity(), "agentID")+"",6)+"@icici");
        btn_pay.setOnClickListener(v -> {
            gopay(url);
        });

        qrcode.setOnClickListener(v -> {
            gopay(url);
        });

        txt_name.setText(StringUtils.convertTextToCamelCase(accmodel.getAccResponseObj().getShopName()));

        // encodeAsBitmap returns null when the encoder rejects its input, which leaves the image
        // empty; a WriterException is only logged.
        try {
            qrcode.setImageBitmap(encodeAsBitmap(url));

        } catch (WriterException e) {
            AppHelper.showLogs(e.getMessage());
        }

        return  view;
    }

    private void gopay(String url) {
        // ACTION_VIEW on the upi link lets an installed app that handles the scheme open it. When
        // startActivity throws because no app does, an error dialog is shown instead.
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            startActivity(intent);

        }catch (Exception e){
            AppHelper.ShowError(getActivity(),"Upi App not found",requireActivity().getString(R.string.scan_amp_pay));
        }
    }

    Bitmap encodeAsBitmap(String str) throws WriterException {
        BitMatrix result;
        try {
            result = new MultiFormatWriter().encode(str, BarcodeFormat.QR_CODE, 300, 300, null);
        } catch (IllegalArgumentException e) {
            return null;
        }
        int width = result.getWidth();
        int height = result.getHeight();
        int[] pixels = new int[width * height];
        // Pixels are filled row by row at offset i * width, black where the matrix bit is set and
        // white elsewhere.
        for (int i = 0; i < height; i++) {
            int offset = i * width;
            for (int j = 0; j < width; j++) {
                pixels[offset + j] = result.get(j, i) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, 300, 0, 0, width, height);
        return bitmap;
    }


    public synchronized String addLeadingZeros(String source, int length) {
        return addLeadingChar(source, length, "0");
    }

    /**
     * Pads on the left with c until the string reaches length, or cuts from the left to keep only
     * its last length characters. ("42", 6) gives "000042", ("1234567", 6) gives "234567", and a
     * string already of that length comes back unchanged.
     */
    public synchronized String addLeadingChar(String source, int length, String c) {
        int sourceLegth = source.length();

        if (sourceLegth < length) {
            StringBuilder sourceBuilder = new StringBuilder();
            String zeros = "";

            int zerosCount = length - sourceLegth;

            for (int i = 0; i < zerosCount; i++) {
                sourceBuilder.append(c);
            }

            zeros = sourceBuilder.toString();

            source = zeros + source;
        } else if (sourceLegth > length) {
            source = source.substring(sourceLegth - length);
        }
        return source;
    }
}
