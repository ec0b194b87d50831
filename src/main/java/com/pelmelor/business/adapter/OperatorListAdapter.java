/*
 * A BaseAdapter that lists operator names, each with a Glide-loaded icon, and highlights at most
 * one row. setSelectedPosition stores the chosen index and redraws the list. getView then gives
 * that row the operator_selected background and clears it on every other row.
 */
package com.pelmelor.business.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.pelmelor.business.R;
import com.pelmelor.business.Utils.AppHelper;

import java.util.List;

public class OperatorListAdapter extends BaseAdapter {

    private final Context context;
    private final List<String> items;
    private final int resourceId;
    /**
     * -1 matches no row, so nothing is highlighted until setSelectedPosition is called.
     */
    private int selectedPosition = -1;

    public OperatorListAdapter(Context context, int resourceId, List<String> items) {
        super();
        this.items = items;
        this.context = context;
        this.resourceId = resourceId;

    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Nullable
    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself.
        return position;
    }

    @NonNull
    @Override
    public View getView(final int position, View convertView, @NonNull ViewGroup parent) {
        try {
            if (convertView == null)
                convertView = ((Activity) context).getLayoutInflater().inflate(resourceId, parent, false);

            TextView txtOpName =  convertView.findViewById(R.id.txt_opname);
            ImageView img_op =  convertView.findViewById(R.id.img_op);
            // Same URL rule as in OperatorAdapter: the name is lowercased and spaces become
            // underscores, and neither cache is used.
            Glide.with((Activity) context).load("https://www.operator-icons.example/img/services/" + (items.get(position).toLowerCase().replaceAll(" ", "_")) + ".png").placeholder(R.drawable.appicon).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(img_op);
            txtOpName.setText(items.get(position));

            // Recycled views may still carry the highlight, so the else branch must clear it.
            // Without it, old highlights would reappear on other rows.
            if (position == selectedPosition)
                convertView.setBackground(context.getResources().getDrawable(R.drawable.operator_selected));
            else
                convertView.setBackground(null);

        } catch (Exception e) {
            AppHelper.showLogs(e.getMessage());
        }
        return convertView;
    }

    /**
     * Any int is accepted. A value outside the list, such as -1, removes the highlight after the
     * redraw.
     */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }
}
