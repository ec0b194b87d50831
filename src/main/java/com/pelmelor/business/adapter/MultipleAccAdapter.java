/*
 * Shows saved accounts in a RecyclerView and lets the user pick one or swipe it away. Tapping a
 * row copies its mobile number into the supplied EditText and collapses the supplied bottom sheet.
 * The nested SwipeToDeleteCallback sends each swipe to deleteItem. deleteItem removes the entry,
 * offers an undo Snackbar, and writes the remaining list as JSON to SharedPref under "multiacc".
 * undoDelete puts the entry back and writes the cache again, so the cache follows every change.
 * The adapter works on the list the caller passed in, so removals and reinserts change that
 * caller's list too.
 */
package com.pelmelor.business.adapter;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.pelmelor.business.R;
import com.pelmelor.business.Utils.AppHelper;
import com.pelmelor.business.Utils.SharedPref;
import com.pelmelor.business.model.AccountModel;

import java.util.ArrayList;

public class MultipleAccAdapter extends RecyclerView.Adapter<MultipleAccAdapter.ViewHolder> {

    private final BottomSheetBehavior mBottomSheetBehavior1;
    private final EditText edt_mob;
    private final Activity activity;
    private ArrayList<AccountModel.AccResponseObj> accountModelsarray = new ArrayList<>();
    /**
     * Single-slot undo memory. A second delete before undo overwrites both fields, so only the
     * latest removal can be restored.
     */
    private int mRecentlyDeletedItemPosition;
    private AccountModel.AccResponseObj mRecentlyDeletedItem;

    public MultipleAccAdapter(ArrayList<AccountModel.AccResponseObj> accountModelsarray, Activity activity, EditText edt_mob, BottomSheetBehavior mBottomSheetBehavior1) {
        this.mBottomSheetBehavior1 = mBottomSheetBehavior1;
        this.edt_mob = edt_mob;
        this.accountModelsarray = accountModelsarray;
        this.activity = activity;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.multi_acc, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        // Any exception while binding is sent to Crashlytics and logged instead of crashing, which
        // can leave the row partly filled.
        try {
            String agentName = accountModelsarray.get(position).getAgentName();
            // The end index works out to 1, so this is the first character: "Agent" gives "A". An
            // empty or null name gives an empty initial.
            String ini = (agentName == null || agentName.isEmpty()) ? "" : agentName.substring(0, agentName.length() - (agentName.length() - 1));
            holder.txt_ini.setText(ini);
            holder.txt_mob.setText(accountModelsarray.get(position).getMobileNumber());
            holder.txt_name.setText(accountModelsarray.get(position).getAgentName());
            holder.txt_autho.setText(accountModelsarray.get(position).getType());
            // The listener reads the list at the row's current adapter position.
            holder.rel_acc.setOnClickListener(view -> {
                int pos = holder.getAdapterPosition();
                if (pos == RecyclerView.NO_POSITION) return;
                edt_mob.setText(accountModelsarray.get(pos).getMobileNumber());
                mBottomSheetBehavior1.setState(BottomSheetBehavior.STATE_COLLAPSED);
            });
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            AppHelper.showLogs(e.getMessage());
        }
    }

    @Override
    public int getItemCount() {
        return accountModelsarray.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView txt_ini, txt_mob, txt_name, txt_autho;
        final RelativeLayout rel_acc;

        public ViewHolder(View itemView) {
            super(itemView);
            rel_acc = itemView.findViewById(R.id.rel_acc);
            txt_ini =  itemView.findViewById(R.id.txt_ini);
            txt_mob =  itemView.findViewById(R.id.txt_mob);
            txt_name =  itemView.findViewById(R.id.txt_name);
            txt_autho =  itemView.findViewById(R.id.txt_autho);
        }
    }

    /**
     * The position must be a valid index, because get throws otherwise. The item and its index are
     * saved before removal so undo can restore them. After the Snackbar is shown, the whole
     * remaining list is cached as JSON, replacing the earlier cache.
     */
    public void deleteItem(int position) {
        mRecentlyDeletedItem = accountModelsarray.get(position);
        mRecentlyDeletedItemPosition = position;
        accountModelsarray.remove(position);
        notifyItemRemoved(position);
        showUndoSnackbar();
        final Gson gson = new Gson();
        SharedPref.setCacheData(activity, "multiacc", gson.toJson(accountModelsarray));
    }

    /**
     * The activity's layout must contain a view with id coordinator_layout for the Snackbar to
     * attach to. The undo action stays available only while the LENGTH_LONG Snackbar is visible.
     */
    private void showUndoSnackbar() {
        Snackbar snackbar = Snackbar.make(activity.findViewById(R.id.coordinator_layout), R.string.snack_bar_text, Snackbar.LENGTH_LONG);
        snackbar.setAction(R.string.snack_bar_undo, view -> undoDelete());
        snackbar.show();
    }

    /**
     * Puts the last removed entry back at its old index and animates the insert. It then rewrites
     * the cached JSON so SharedPref matches the list again.
     */
    private void undoDelete() {
        accountModelsarray.add(mRecentlyDeletedItemPosition, mRecentlyDeletedItem);
        notifyItemInserted(mRecentlyDeletedItemPosition);
        final Gson gson = new Gson();
        SharedPref.setCacheData(activity, "multiacc", gson.toJson(accountModelsarray));
    }

    /**
     * The drag flags are 0, so rows cannot be reordered. A swipe left or right deletes the row,
     * and a red strip with a delete icon is drawn under the row as it slides.
     */
    public static class SwipeToDeleteCallback extends ItemTouchHelper.SimpleCallback {

        private final MultipleAccAdapter mAdapter;
        private final Drawable icon;
        private final ColorDrawable background;

        public SwipeToDeleteCallback(MultipleAccAdapter adapter, Activity activity) {
            super(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT);
            mAdapter = adapter;
            icon = ContextCompat.getDrawable(activity, android.R.drawable.ic_menu_delete);
            background = new ColorDrawable(Color.RED);
        }

        @Override
        public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
            return false;
        }

        @Override
        public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
            // Deleting through the adapter keeps the undo slot, the Snackbar and the cache update
            // in step with the removal.
            mAdapter.deleteItem(viewHolder.getAdapterPosition());

        }

        @Override
        public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
            // The default drawing moves the row by dX first. The strip and icon are then painted
            // over the space it uncovers.
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
            View itemView = viewHolder.itemView;
            // The red strip reaches 20 px past the moving edge of the row, so no gap shows between
            // the strip and the row.
            int backgroundCornerOffset = 20;

            // The icon is centred vertically, and the same gap is used as its horizontal inset.
            // Example: a 120 px row and a 48 px icon give a 36 px margin, with the icon spanning
            // top+36 to top+84.
            int iconMarginVertical = (itemView.getHeight() - icon.getIntrinsicHeight()) / 2;
            int iconTop = itemView.getTop() + (itemView.getHeight() - icon.getIntrinsicHeight()) / 2;
            int iconBottom = iconTop + icon.getIntrinsicHeight();

            if (dX > 0) { // Swiping to the right
                int iconLeft = itemView.getLeft() + iconMarginVertical;
                int iconRight = itemView.getLeft() + iconMarginVertical + icon.getIntrinsicWidth();
                icon.setBounds(iconLeft, iconTop, iconRight, iconBottom);

                // A right swipe of dX=100 paints from the left edge to left+120.
                background.setBounds(itemView.getLeft(), itemView.getTop(),
                        itemView.getLeft() + ((int) dX) + backgroundCornerOffset, itemView.getBottom());
            } else if (dX < 0) { // Swiping to the left
                int iconLeft = itemView.getRight() - iconMarginVertical - icon.getIntrinsicWidth();
                int iconRight = itemView.getRight() - iconMarginVertical;
                icon.setBounds(iconLeft, iconTop, iconRight, iconBottom);

                // dX is negative here, so dX=-100 paints from right-120 to the right edge.
                background.setBounds(itemView.getRight() + ((int) dX) - backgroundCornerOffset,
                        itemView.getTop(), itemView.getRight(), itemView.getBottom());
            } else { // view is unSwiped
                // Zero bounds make the strip draw nothing while the row rests. The icon keeps its
                // last bounds.
                background.setBounds(0, 0, 0, 0);
            }

            background.draw(c);
            icon.draw(c);
        }
    }
}
