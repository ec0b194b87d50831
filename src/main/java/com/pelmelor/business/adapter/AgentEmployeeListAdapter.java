/*
 * Shows employee records as rows with a serial number, a name and a mobile number, each with edit
 * and delete icons. The RecyclerView inflates one row layout per holder. Each bind reads the
 * record at that position from the list given to the constructor. It then points both icons at the
 * supplied ListItemHitInterface, passing the bound record. The list is kept by reference, so the
 * caller owns its contents and must notify the adapter after changing it.
 */
package com.pelmelor.business.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmelor.business.R;
import com.pelmelor.business.interfacee.ListItemHitInterface;
import com.pelmelor.business.model.AgentEmployeeInfoModel;

import java.util.List;

public class AgentEmployeeListAdapter extends RecyclerView.Adapter<AgentEmployeeListAdapter.ViewHolder> {
    /**
     * Same list object the caller passed in, not a copy; its size and order define the rows.
     */
    private final List<AgentEmployeeInfoModel.EmployeeList> employeeDetailObjlistdata;

    /**
     * Receives edit and delete taps, always with the record bound to the tapped row.
     */
    final ListItemHitInterface listItemHitInterface;
    final View pb;

    public AgentEmployeeListAdapter(final Activity mContext, final View pb, final List<AgentEmployeeInfoModel.EmployeeList> employeeDetailObjist, final ListItemHitInterface listItemHitInterface) {
        this.employeeDetailObjlistdata = employeeDetailObjist;
        this.pb = pb;
        this.listItemHitInterface = listItemHitInterface;

    }


    // Create new views (invoked by the layout manager)
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        // create a new view
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.manage_employee_list_row, parent, false));
    }

    // Replace the contents of a view (invoked by the layout manager)
    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, @SuppressLint("RecyclerView") @NonNull final int position) {

        // Reads straight from the shared list, so the position must be valid for its current size.
        final AgentEmployeeInfoModel.EmployeeList empInfo = employeeDetailObjlistdata.get(position);


        // Serial numbers are one-based: position 0 shows "1" and position 4 shows "5".
        holder.tv_sn.setText(String.valueOf(position + 1));
        holder.tv_name.setText(empInfo.getEmployeeName());
        String mobile;

        // Numbers longer than ten digits carry a two-digit prefix that is not shown
        if (empInfo.getEmployeeMobileNumber().length() > 10) {
            // substring(2) drops the first two characters: a twelve-character value keeps its last
            // ten, and an eleven-character value keeps nine. A null number throws at length()
            // above.
            mobile = empInfo.getEmployeeMobileNumber().substring(2);
        } else {
            mobile = empInfo.getEmployeeMobileNumber();
        }
        holder.tv_mobile.setText(mobile);

        // Listeners are replaced on every bind so a recycled holder reports the record it now
        // shows, not the one it showed before.
        holder.iv_edit.setOnClickListener(view -> listItemHitInterface.onEdit(empInfo));
        holder.iv_delete.setOnClickListener(view -> listItemHitInterface.onDelete(empInfo));

    }

    // Return the employee list's size (invoked by the layout manager)
    @Override
    public int getItemCount() {
        // An empty list yields no rows; the layout manager never asks for positions at or beyond
        // this count.
        return employeeDetailObjlistdata.size();
    }


    /**
     * Looks up the row's child views once per inflated layout so that binding does not search the
     * view tree again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        final LinearLayout ll_root;

        public final TextView tv_sn;
        public final TextView tv_name;
        public final TextView tv_mobile;

        public final ImageView iv_edit;
        public final ImageView iv_delete;


        @SuppressLint("CutPasteId")
        public ViewHolder(View view) {
            super(view);

            ll_root = view.findViewById(R.id.ll_root);
            tv_sn = view.findViewById(R.id.tv_sn);
            tv_name = view.findViewById(R.id.tv_name);
            tv_mobile = view.findViewById(R.id.tv_mobile);
            iv_edit = view.findViewById(R.id.iv_edit);
            iv_delete = view.findViewById(R.id.iv_delete);

        }
    }

}
