/*
 * Supplies ViewPager pages from a list of integers, one page per entry, each an item_slider layout
 * whose ImageView Glide fills from that entry. The pager calls instantiateItem as a page comes
 * into range and destroyItem as it leaves, and the returned layout view is itself the page key
 * that isViewFromObject matches by identity.
 */
package com.pelmelor.business.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.pelmelor.business.R;

import java.util.List;

public class SliderAdapter extends PagerAdapter {
    private final List<Integer> bannerimg;
    /**
     * Held as an Activity, not a plain Context, because destroyItem needs runOnUiThread.
     */
    private final Activity context;

    public SliderAdapter(Activity context, List<Integer> bannerimg) {
        this.context = context;
        this.bannerimg = bannerimg;
    }

    @Override
    public int getCount() {
        return bannerimg.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.
                LAYOUT_INFLATER_SERVICE);
        View imageLayout = inflater.inflate(R.layout.item_slider, null);
        ImageView img = imageLayout.findViewById(R.id.img);

        // Disk and memory caches are both skipped, so every page creation reloads its image; a
        // failed load shows appicon instead.
        Glide.with(context).load(bannerimg.get(position)).diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true).error(R.drawable.appicon).into(img);

        ViewPager vp = (ViewPager) container;
        vp.addView(imageLayout, 0);
        return imageLayout;
    }

    @Override
    public void destroyItem(final ViewGroup container, final int position, final Object object) {
        // runOnUiThread runs the removal at once when already on the UI thread, otherwise it posts
        // it there.
        context.runOnUiThread(() -> {
            final ViewPager vp = (ViewPager) container;
            vp.removeView((View) object);
        });
    }
}
