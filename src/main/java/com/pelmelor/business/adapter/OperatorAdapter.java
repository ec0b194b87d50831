/*
 * An ArrayAdapter of operator names with its own Filter, suited to autocomplete. items always
 * holds the full list. suggestions holds the current matches, and getView, getItem and getCount
 * all read from it. Each row shows the name and an icon that Glide loads from a URL built from the
 * name.
 */
package com.pelmelor.business.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.pelmelor.business.R;
import com.pelmelor.business.Utils.AppHelper;

import java.util.ArrayList;
import java.util.List;

public class OperatorAdapter extends ArrayAdapter<String> {

    private final Context context;
    private final List<String> items;
    private final int resourceId;
    private List<String> suggestions;

    public OperatorAdapter(Context context, int resourceId, List<String> items) {
        super(context, resourceId, items);
        this.items = items;
        this.context = context;
        this.resourceId = resourceId;
        // Starts with suggestions being the same list as items, so before any filtering every
        // operator is shown.
        this.suggestions = items;

    }

    @NonNull
    @Override
    public View getView(final int position, View convertView, @NonNull ViewGroup parent) {
        try {
            // The context must be an Activity, because inflating and Glide both cast it to one.
            if (convertView == null)
                convertView = ((Activity) context).getLayoutInflater().inflate(resourceId, parent, false);

            TextView txtOpName =  convertView.findViewById(R.id.txt_opname);
            ImageView img_op =  convertView.findViewById(R.id.img_op);
            // The file name is the lowercased name with spaces turned into underscores, so "Air
            // Tel" loads air_tel.png. Both caches are off, so every bind fetches the image again,
            // and appicon shows while it loads.
            Glide.with((Activity) context).load("https://www.operator-icons.example/img/services/" + (suggestions.get(position).toLowerCase().replaceAll(" ", "_")) + ".png").placeholder(R.drawable.appicon).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(img_op);
            txtOpName.setText(suggestions.get(position));
        } catch (Exception e) {
            AppHelper.showLogs(e.getMessage());
        }
        return convertView;
    }

    @Nullable
    @Override
    public String getItem(int position) {
        return suggestions.get(position);
    }

    @Override
    public int getCount() {
        return suggestions.size();
    }


    @NonNull
    @Override
    public Filter getFilter() {
        return new Filter() {

            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();

                // Matching is a case-insensitive substring test against the full list, so "tel"
                // keeps "Airtel". The pattern is trimmed, so " Jio " matches as "jio". A null or
                // empty constraint restores every item.
                if (constraint != null && constraint.length() != 0) {
                    ArrayList<String> filterList = new ArrayList<>();
                    String filterPattern = constraint.toString().toLowerCase().trim();

                    for (String itemz : items) {
                        if (itemz.toLowerCase().contains(filterPattern)) {
                            filterList.add(itemz);
                        }
                    }
                    results.values = filterList;
                    results.count = filterList.size();
                } else {
                    results.values = items;
                    results.count = items.size();
                }
                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Swaps in the filter result and redraws. getCount and getItem then report only
                // the matches.
                suggestions = (List<String>) results.values;
                notifyDataSetChanged();
            }
        };
    }
}
