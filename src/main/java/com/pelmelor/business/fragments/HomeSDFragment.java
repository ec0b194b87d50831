/*
 * Shows a banner pager that moves by itself every 6 seconds after a 4 second delay. onAttach keeps
 * the activity for the adapter. onCreateView binds the pager and indicator, sets the adapter from
 * AppHelper.imageArray and starts a Timer, and onDestroyView cancels that timer.
 */
package com.pelmelor.business.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.firebase.FirebaseApp;
import com.pelmelor.business.R;
import com.pelmelor.business.Utils.AppHelper;
import com.pelmelor.business.adapter.SliderAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class HomeSDFragment extends Fragment {
    private Activity activity;
    private List<Integer> bannerimg = new ArrayList<>();
    private ViewPager img_viewpager;
    private TabLayout indicator ;
    private Timer timer;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.sd_frag, container, false);
        AppHelper.showLogs(HomeSDFragment.class.getCanonicalName()+" open");
        FirebaseApp.initializeApp(requireContext());
        init(v);
        bannerimg = AppHelper.imageArray();
        img_viewpager.setAdapter(new SliderAdapter(activity, bannerimg));
        indicator.setupWithViewPager(img_viewpager, true);

        /*After setting the adapter use the timer */
        timer = new Timer();
        // The task runs on the Timer's own thread and reads bannerimg, so the list is assigned
        // before scheduling.
        timer.scheduleAtFixedRate(new SliderTimer(), 4000, 6000);
        return v;
    }
    private void init(View v) {

        img_viewpager =  v.findViewById(R.id.img_viewpager);
        indicator = v.findViewById(R.id.indicator);

    }

    @Override
    public void onDestroyView() {
        // Stops the ticks before the view goes away, so no move is posted to a pager being torn
        // down.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }
    /*Timer task that advances the view pager*/
    private class SliderTimer extends TimerTask {
        @Override
        public void run() {
            img_viewpager.post(new Runnable() {
                @Override
                public void run() {
                    // Advances one page and wraps to 0 after the last: with 2 banners the pages go
                    // 0, 1, 0, and an empty list always sets item 0.
                    if (img_viewpager.getCurrentItem() < bannerimg.size() - 1) {
                        img_viewpager.setCurrentItem(img_viewpager.getCurrentItem() + 1);
                    } else {
                        img_viewpager.setCurrentItem(0);
                    }
                }
            });
        }
    }

}
