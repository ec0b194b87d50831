/*
 * Shows the partner dashboard: a banner slider that moves on by itself, plus four report tiles
 * that each open Nav_activity with their own extras. onAttach stores the host Activity.
 * onCreateView passes that Activity to the SliderAdapter, and every tile listener uses it to start
 * the screen and play AppHelper.newActAnim. onCreateView also starts a Timer whose SliderTimer
 * task moves the ViewPager one page on. onDestroyView cancels that Timer so it stops firing once
 * the view is gone.
 */
package com.pelmelor.business.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.google.firebase.FirebaseApp;
import com.pelmelor.business.R;
import com.pelmelor.business.Utils.AppHelper;
import com.pelmelor.business.activity.Nav_activity;
import com.pelmelor.business.adapter.SliderAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class PartnerFrag extends Fragment {
    private Activity activity;
    private ViewPager img_viewpager;
    private List<Integer> bannerimg = new ArrayList<>();
    /**
     * Created in onCreateView, then cancelled and set to null in onDestroyView.
     */
    private Timer timer;
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.partnerdashboard, container, false);
        FirebaseApp.initializeApp(requireContext());
        init(view);

        bannerimg = AppHelper.imageArray();
        img_viewpager.setAdapter(new SliderAdapter(activity, bannerimg));
        timer = new Timer();
        // The first tick comes 4000 ms after creation and then one every 6000 ms, at a fixed rate
        // on the Timer's own background thread.
        timer.scheduleAtFixedRate(new PartnerFrag.SliderTimer(), 4000, 6000);



        return view;
    }

    private void init(View view) {

        img_viewpager = view.findViewById(R.id.img_viewpager);
        // The tiles differ only in their extras: a "type" plus a Bundle under "bundle" whose "pg"
        // key names the report. The all-transactions tile also sets "isAllTransaction".
        view.findViewById(R.id.rel_all_transaction_report).setOnClickListener(v -> {
            Bundle bun = new Bundle();
            bun.putString("pg", "all_txn");
            activity.startActivity(new Intent(activity, Nav_activity.class).putExtra("type", 18).putExtra("isAllTransaction", true).putExtra("bundle", bun));
            AppHelper.newActAnim(activity);
        });
        view.findViewById(R.id.rel_wb_report).setOnClickListener(v -> {
            Bundle bun = new Bundle();
            bun.putString("pg", "wb");
            activity.startActivity(new Intent(activity, Nav_activity.class).putExtra("type", 18).putExtra("bundle", bun));
            AppHelper.newActAnim(activity);
        });

        view.findViewById(R.id.rel_sender_report).setOnClickListener(v -> {
            Bundle bun = new Bundle();
            bun.putString("pg", "trans");
            activity.startActivity(new Intent(activity, Nav_activity.class).putExtra("type", 8).putExtra("bundle", bun));
            AppHelper.newActAnim(activity);
        });

        view.findViewById(R.id.rel_aeps_settlement).setOnClickListener(v -> {
            startActivity(new Intent(activity, Nav_activity.class).putExtra("type", 4));
            AppHelper.newActAnim(activity);
        });


        Glide.with(requireActivity()).load(R.drawable.reportwallet).into((ImageView) view.findViewById(R.id.t));
        Glide.with(requireActivity()).load(R.drawable.report).into((ImageView) view.findViewById(R.id.t123));
        Glide.with(requireActivity()).load(R.drawable.report).into((ImageView) view.findViewById(R.id.iv_alltransaction));
        Glide.with(requireActivity()).load(R.drawable.settlementt).into((ImageView) view.findViewById(R.id.t18));



    }

    @Override
    public void onDestroyView() {
        if (timer != null) {
            timer.cancel();
            // Setting the field to null means a second onDestroyView finds null and skips cancel.
            timer = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onAttach(Activity a) {
        super.onAttach(a);
        activity = a;
    }

    private class SliderTimer extends TimerTask {
        @Override
        public void run() {
            // TimerTask.run executes on the Timer thread, so the page change is posted to run on
            // the ViewPager's UI thread.
            img_viewpager.post(() -> {
                // After the last page it wraps to the first, so with three banners the pages go 0,
                // 1, 2, 0. With an empty list size() - 1 is -1, so it keeps setting page 0.
                if (img_viewpager.getCurrentItem() < bannerimg.size() - 1) {
                    img_viewpager.setCurrentItem(img_viewpager.getCurrentItem() + 1);
                } else img_viewpager.setCurrentItem(0);
            });
        }
    }
}
