/*
 * Lists notifications stored in the local database and marks them as seen. On each resume it
 * clears the newNoti flag, reloads the list from DatabaseHelper, reverses it and attaches a new
 * adapter. The adapter reads the fragment's NotiList directly. When a message has an "image-url:"
 * marker, the adapter splits it into text and an image URL. The timestamp is shown either as a
 * Unix value or as a formatted date string.
 */
package com.pelmelor.business.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.pelmelor.business.R;
import com.pelmelor.business.Utils.AppHelper;
import com.pelmelor.business.Utils.DatabaseHelper;
import com.pelmelor.business.Utils.SharedPref;
import com.pelmelor.business.model.NotiModel;

import java.util.ArrayList;
import java.util.Collections;

public class NotificationFragment extends Fragment {

    DatabaseHelper db;
    RecyclerView rec;
    /**
     * Loaded again from the database on every resume; NotiAdapter reads this field instead of
     * holding its own copy.
     */
    ArrayList<NotiModel> NotiList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reuses the activity_fetch_bank_list layout. init hides its go-home and search sections
        // so only the list shows.
        View view = inflater.inflate(R.layout.activity_fetch_bank_list, container, false);
        AppHelper.showLogs(NotificationFragment.class.getCanonicalName() + " open");
        FirebaseApp.initializeApp(requireContext());
        db = new DatabaseHelper(getContext());
        init(view);
        return view;
    }

    private void init(@NonNull View view) {
        rec = view.findViewById(R.id.rec);
        view.findViewById(R.id.rel_gohome).setVisibility(View.GONE);
        view.findViewById(R.id.rel_search).setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clears the newNoti flag in SharedPref each time the screen is shown.
        SharedPref.setBoolean(requireActivity(), "newNoti", false);
        rec.setLayoutManager(new LinearLayoutManager(getContext()));
        NotiList = db.getNotiList();
        // Reverses the order getNotiList returns before display.
        Collections.reverse(NotiList);
        rec.setAdapter(new NotiAdapter());
    }


    private class NotiAdapter extends RecyclerView.Adapter<ViewHolder> {

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(
                    LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.noti_row, parent, false)
            );
        }

        @Override
        public int getItemCount() {
            return NotiList.size();
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            holder.txt_title.setText(NotiList.get(position).getTitle());
            String msg = NotiList.get(position).getMessage();
            String img_url = null;
            String msg_new = "";
            // Example: "Hi image-url:a.png" splits into ["Hi ", "a.png"], so the text becomes "Hi
            // " (trailing space kept) and img_url becomes "a.png". With no marker there is one
            // part, and the message and a null img_url stay as they are. If the marker appears
            // more than once, parts after index 1 are dropped.
            String[] splimg = msg.split("image-url:");
            if (splimg.length > 1) {
                img_url = splimg[1];
                msg_new = splimg[0];
                msg = msg_new;
            }
            holder.txt_msg.setText(msg);

            // Runs for every row, with img_url null when the message has no marker.
            Glide.with(requireActivity()).load(img_url).into(holder.iv_msg_image);
            try {
                // A numeric datetime is treated as a Unix value; anything else goes through
                // convertDatefromt. If either path throws, the catch records the error and formats
                // the value with convertDatefromt.
                if (AppHelper.isNumeric(NotiList.get(position).getDatetime())) {
                    holder.txt_date_tym.setText(AppHelper.getDatefromUnix(Long.parseLong(NotiList.get(position).getDatetime())));
                } else {
                    holder.txt_date_tym.setText(AppHelper.convertDatefromt(NotiList.get(position).getDatetime()));
                }
            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().recordException(e);
                AppHelper.showLogs(e.getMessage());
                holder.txt_date_tym.setText(AppHelper.convertDatefromt(NotiList.get(position).getDatetime()));
            }

        }

    }

    /**
     * Static because it only caches the four views of a noti_row and uses no fragment state.
     */
    private static class ViewHolder extends RecyclerView.ViewHolder {

        final TextView txt_title;
        final TextView txt_date_tym;
        final TextView txt_msg;
        final ImageView iv_msg_image;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            txt_title = itemView.findViewById(R.id.txt_title);
            txt_date_tym = itemView.findViewById(R.id.txt_date_tym);
            txt_msg = itemView.findViewById(R.id.txt_msg);
            iv_msg_image = itemView.findViewById(R.id.iv_msg_image);
        }
    }
}
