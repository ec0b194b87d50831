/*
 * Builds the distributor home screen: a banner pager that moves by itself, a row of video tiles,
 * and tiles that open Nav_activity with a numeric type extra and, for most, a nested bundle naming
 * a mode. onAttach stores the activity. onCreateView binds the views, sets the pager adapter and
 * starts the timer, then apply builds the video row and wires the listeners. The timer task runs
 * off the main thread and posts page moves to the pager, and onDestroyView cancels it. Role
 * strings read from SharedPref decide which tiles show.
 */
package com.pelmelor.business.fragments;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.pelmelor.business.R;
import com.pelmelor.business.Utils.AppHelper;
import com.pelmelor.business.Utils.SharedPref;
import com.pelmelor.business.activity.Nav_activity;
import com.pelmelor.business.adapter.SliderAdapter;
import com.pelmelor.business.model.SaveCacheModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class HomeDistyFragment extends Fragment {
    private LinearLayout lnr_add, lnr_approve, lnr_wb_req,lnr_go,lnr_reports,lnr_view_agent,lnr_push_bal
            ,lnr_buy_matm,lnr_allreports,lnr_pushreports,lnr_wb_repo,lnr_od_req;
    /**
     * Filled by AppHelper.listYoutube in makeList; each entry's mobile number field is used as the
     * video id and its name as the caption.
     */
    private ArrayList<SaveCacheModel.ObjcustomerInfo> list = new ArrayList<>();
    private Activity activity;
    /**
     * Its size decides where SliderTimer wraps back to the first page.
     */
    private List<Integer> bannerimg = new ArrayList<>();
    private ViewPager img_viewpager;
    private  TabLayout indicator ;
    private Timer timer;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.activity_home_distributor, container, false);
        AppHelper.showLogs(HomeDistyFragment.class.getCanonicalName()+" open");
        FirebaseApp.initializeApp(requireContext());
        init(v);
        // The banners are loaded and the adapter set before the indicator is bound and before the
        // timer starts, since the timer reads both the pager's current item and this list.
        bannerimg = AppHelper.imageArray();
        img_viewpager.setAdapter(new SliderAdapter(activity, bannerimg));
        indicator.setupWithViewPager(img_viewpager, true);

        /*After setting the adapter use the timer */
        timer = new Timer();
        // The first move comes after 4 seconds, then one every 6 seconds. Timer runs the task on
        // its own background thread, which is why SliderTimer posts to the pager.
        timer.scheduleAtFixedRate(new HomeDistyFragment.SliderTimer(), 4000, 6000);
        apply();
        return v;

    }

    private void apply() {
        makeList();

        lnr_wb_repo.setOnClickListener((view)->{
            Bundle bundle = new Bundle();
            bundle.putSerializable("type","wb");
            // Type 46 is shared by four tiles; only the "type" string in the nested bundle ("wb",
            // "push", "view", "approve") separates them.
            startActivity((new Intent(activity, Nav_activity.class).putExtra("type", 46)).putExtra("bundle",bundle));
            AppHelper.newActAnim(activity);
        });
        lnr_push_bal.setOnClickListener((view)->{
            Bundle bundle = new Bundle();
            bundle.putSerializable("type","push");
            startActivity((new Intent(activity, Nav_activity.class).putExtra("type", 46)).putExtra("bundle",bundle));
            AppHelper.newActAnim(activity);
        });
        lnr_view_agent.setOnClickListener((view)->{
            Bundle bundle = new Bundle();
            bundle.putSerializable("type","view");
            startActivity((new Intent(activity, Nav_activity.class).putExtra("type", 46)).putExtra("bundle",bundle));
            AppHelper.newActAnim(activity);
        });
        lnr_reports.setOnClickListener((view)->{
            chooseOption();
        });
        lnr_approve.setOnClickListener((view)->{
            Bundle bundle = new Bundle();
            bundle.putSerializable("type","approve");
            startActivity((new Intent(activity, Nav_activity.class).putExtra("type", 46)).putExtra("bundle",bundle));
            AppHelper.newActAnim(activity);
        });
        lnr_wb_req.setOnClickListener((view)->{
            Bundle bundle = new Bundle();
            bundle.putSerializable("type","wb");
            // This sends the same "wb" value as lnr_wb_repo but with type 40, so these two tiles
            // differ only by the type extra.
            startActivity((new Intent(activity, Nav_activity.class).putExtra("type", 40)).putExtra("bundle",bundle));
            AppHelper.newActAnim(activity);
        });
        lnr_od_req.setOnClickListener((view)->{
            Bundle bundle = new Bundle();
            bundle.putSerializable("type","OVERDRAFT");
            startActivity((new Intent(activity, Nav_activity.class).putExtra("type", 31)).putExtra("bundle",bundle));
            AppHelper.newActAnim(activity);
        });

        lnr_go.setOnClickListener((view) -> {
        });
        lnr_allreports.setOnClickListener((view)->{
            Bundle bundle = new Bundle();
            bundle.putString("pg","all");
            // This uses putString under "pg", unlike the tiles above, which use putSerializable
            // under "type". chooseOption sends the same two values, so both paths open the same
            // screens.
            startActivity(new Intent(activity, Nav_activity.class).putExtra("type",18).putExtra("bundle",bundle));
            AppHelper.newActAnim(activity);
        });
        lnr_pushreports.setOnClickListener((view)->{
            Bundle bundle = new Bundle();
            bundle.putString("pg","push");
            startActivity(new Intent(activity, Nav_activity.class).putExtra("type",18).putExtra("bundle",bundle));
            AppHelper.newActAnim(activity);
        });
        lnr_buy_matm.setOnClickListener((view)->{
            startActivity(new Intent(activity, Nav_activity.class).putExtra("type",15));
            AppHelper.newActAnim(activity);
        });
        // equalsIgnoreCase makes the four role matches case-insensitive, and any other stored
        // value hides the tile. INVISIBLE keeps its space in the layout, unlike the GONE used for
        // lnr_buy_matm in onResume.
        if (SharedPref.getData(requireActivity(), "authorities").equalsIgnoreCase("ROLE_SD-null") ||
                SharedPref.getData(requireActivity(), "authorities").equalsIgnoreCase("ROLE_SD-GO") ||
                SharedPref.getData(requireActivity(), "authorities").equalsIgnoreCase("ROLE_DISTY-null") ||
                SharedPref.getData(requireActivity(), "authorities").equalsIgnoreCase("ROLE_DISTY-GO")
        ) {
            lnr_od_req.setVisibility(View.VISIBLE);
        } else {
            lnr_od_req.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Replaces list and inflates one video_ui row per entry into lnr_add, so an empty list adds no
     * rows. Each row is inflated with attachToRoot false so it takes lnr_add's layout params, and
     * it is then added explicitly.
     */
    private void makeList()
    {
        list = new ArrayList<>();
        list = AppHelper.listYoutube(activity);
        //inflating view
        for (int i = 0;i <  list.size(); i++)
        {
            View view = LayoutInflater.from(requireActivity()).inflate(R.layout.video_ui,lnr_add,false);
            ImageView img = view.findViewById(R.id.img_t);
            TextView txt = view.findViewById(R.id.txt_);
            // The thumbnail URL is built from the entry's mobile number field as the video id; a
            // failed load shows the system report image.
            Glide.with(requireActivity()).load("https://img.youtube.com/vi/"+list.get(i).getMobileNumber()+"/0.jpg")
                    .error(android.R.drawable.ic_menu_report_image)
                    .into(img);
            txt.setText(list.get(i).getName());
            // The loop index is copied to an effectively final local so the click lambda can
            // capture it.
            int finalI = i;
            view.setOnClickListener((arg0) -> {
                Intent intent = null;
                // startActivity throws if nothing handles the link. The error is then sent to
                // Crashlytics and a toast is shown instead of the app crashing.
                try {
                    intent = new Intent(Intent.ACTION_VIEW,Uri.parse("https://youtu.be/"+list.get(finalI).getMobileNumber()));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }catch (Exception e){
                    FirebaseCrashlytics.getInstance().recordException(e);
                    AppHelper.ShowToast(getContext(), requireActivity().getResources().getString(R.string.something_went_wrong));
                    AppHelper.showLogs(e.getMessage());
                }
            });
            lnr_add.addView(view);
        }

    }


    /**
     * Shows a three-item list dialog. The tapped label is matched against the same resource
     * strings used to build items, so the first two open the same screens as lnr_allreports and
     * lnr_pushreports, and "Cancel" only closes the dialog.
     */
    private void chooseOption()
    {
        CharSequence items[] = new CharSequence[]{requireActivity().getResources().getString(R.string.allrequestfunds), requireActivity().getResources().getString(R.string.pushed_funds), "Cancel"};
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        builder.setTitle("Reports");
        builder.setItems(items, (dialog,which)->{
                // getString returns a String, so items[which] holds that same string, and equals
                // compares its text whichever side it is called on.
                if (requireActivity().getResources().getString(R.string.allrequestfunds).equals(items[which].toString())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("pg","all");
                    startActivity(new Intent(activity, Nav_activity.class).putExtra("type",18).putExtra("bundle",bundle));
                    AppHelper.newActAnim(activity);
                    dialog.dismiss();
                } else if (items[which].equals(requireActivity().getResources().getString(R.string.pushed_funds))) {
                    Bundle bundle = new Bundle();
                    bundle.putString("pg","push");
                    startActivity(new Intent(activity, Nav_activity.class).putExtra("type",18).putExtra("bundle",bundle));
                    AppHelper.newActAnim(activity);
                    dialog.dismiss();
                }

                else if (items[which].equals("Cancel")) {
                    dialog.dismiss();
                }

        });

        builder.show();
    }



    /*Timer task that advances the view pager*/
    private class SliderTimer extends TimerTask {
        @Override
        public void run() {
            // post runs the page change on the pager's UI thread, because the task itself runs on
            // the Timer thread.
            img_viewpager.post(new Runnable() {
                @Override
                public void run() {
                    // Wraps to the first page after the last: with 3 banners the pages go 0, 1, 2,
                    // 0. With no banners, size - 1 is -1, so the test fails and item 0 is set.
                    if (img_viewpager.getCurrentItem() < bannerimg.size() - 1) {
                        img_viewpager.setCurrentItem(img_viewpager.getCurrentItem() + 1);
                    } else {
                        img_viewpager.setCurrentItem(0);
                    }
                }
            });
        }
    }

    private void init(View v) {
        lnr_add = v.findViewById(R.id.lnr_add);
        lnr_buy_matm = v.findViewById(R.id.lnr_buy_matm);
        img_viewpager =  v.findViewById(R.id.img_viewpager);
        indicator = v.findViewById(R.id.indicator);
        lnr_push_bal = v.findViewById(R.id.lnr_push_bal);
        lnr_view_agent = v.findViewById(R.id.lnr_view_agent);
        lnr_reports = v.findViewById(R.id.lnr_reports);
        lnr_approve = v.findViewById(R.id.lnr_approve);
        lnr_wb_req = v.findViewById(R.id.lnr_wb_req);
        lnr_go = v.findViewById(R.id.lnr_go);
        lnr_allreports = v.findViewById(R.id.lnr_allreports);
        lnr_pushreports = v.findViewById(R.id.lnr_pushreports);
        lnr_wb_repo = v.findViewById(R.id.lnr_wb_repo);
        lnr_od_req =v.findViewById(R.id.lnr_od_req);
    }

    /**
     * Stores the host activity before onCreateView, which uses it for the slider adapter, the
     * intents and the SharedPref reads.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked on every resume, so a role saved while the screen was away applies on return.
        // Only this one role hides the tile, and GONE frees its space.
        if (SharedPref.getData(activity, "authorities").equalsIgnoreCase("ROLE_AGENT-satya")) {
            lnr_buy_matm.setVisibility(View.GONE);
        } else {
            lnr_buy_matm.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroyView() {
        // Cancelling here stops the ticks from posting moves to a pager whose view is being
        // destroyed, and the null check makes a repeated call harmless.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDestroyView();
    }


}
