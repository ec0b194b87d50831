/*
 * Lists agent locations as three-line rows and starts turn-by-turn navigation to a row's
 * coordinates when the row is tapped. Each bind reads the item at that position from the
 * constructor's list and joins its fields into the three lines. It then installs a click listener
 * on the row root that builds a navigation intent from the item's latitude and longitude. The
 * activity is kept only to start that intent.
 */
package com.pelmelor.business.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmelor.business.R;
import com.pelmelor.business.model.AgentInfoModel;

import java.util.List;

public class AgentLocationListAdapter extends RecyclerView.Adapter<AgentLocationListAdapter.ViewHolder> {
    /**
     * Held by reference; changes made by the caller show only after the adapter is notified.
     */
    private final List<AgentInfoModel.Agentalocator> locationDetailObjlistdata;

    /**
     * Used as the context for startActivity when a row is tapped.
     */
    final Activity activity;

    public AgentLocationListAdapter(final Activity activity, final List<AgentInfoModel.Agentalocator> locationDetailObjist) {
        this.locationDetailObjlistdata = locationDetailObjist;


        this.activity = activity;

    }

    // Create new views (invoked by the layout manager)
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        // create a new view
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.location_list_row, parent, false));
    }

    // Replace the contents of a view (invoked by the layout manager)
    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, @SuppressLint("RecyclerView") @NonNull final int position) {

        final AgentInfoModel.Agentalocator agentalocator_obj = locationDetailObjlistdata.get(position);

        // String concatenation writes null fields as "null"; name "A" with mobile "123" gives "A |
        // 123".
        final String Line1 = agentalocator_obj.getAgentName() + " | " + agentalocator_obj.getMobileNumber();
        final String Line2 = agentalocator_obj.getShopName() + ", " + agentalocator_obj.getShopCity();
        // City and PIN code share the bottom line, for example "Pune, 411001".
        final String Line3 = agentalocator_obj.getCity() + ", " + agentalocator_obj.getPinCode();

        holder.tv_line_top.setText(Line1);
        holder.tv_line_middle.setText(Line2);
        holder.tv_line_bottom.setText(Line3);

        // Start Google Maps navigation to the agent's location
        holder.ll_root.setOnClickListener(view -> {
            // The URI carries latitude then longitude separated by a comma, so 12.9 and 77.6 give
            // "google.navigation:q=12.9,77.6".
            Intent mapIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("google.navigation:q=" + agentalocator_obj.getGeoLatitude() + "," + agentalocator_obj.getGeoLongitude()));
            // Restricting the intent to the Google Maps package means no other app is offered. If
            // that package is missing, startActivity throws ActivityNotFoundException.
            mapIntent.setPackage("com.google.android.apps.maps");
            activity.startActivity(mapIntent);
        });

    }

    // Return the location list's size (invoked by the layout manager)
    @Override
    public int getItemCount() {
        return locationDetailObjlistdata.size();
    }


    /**
     * Caches the row root, which takes the tap, and the three text lines that bind fills.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        final LinearLayout ll_root;

        public final TextView tv_line_top;
        public final TextView tv_line_middle;
        public final TextView tv_line_bottom;


        @SuppressLint("CutPasteId")
        public ViewHolder(View view) {
            super(view);
            ll_root = view.findViewById(R.id.ll_root);
            tv_line_top = view.findViewById(R.id.tv_line_top);
            tv_line_middle = view.findViewById(R.id.tv_line_middle);
            tv_line_bottom = view.findViewById(R.id.tv_line_bottom);
        }
    }

}
