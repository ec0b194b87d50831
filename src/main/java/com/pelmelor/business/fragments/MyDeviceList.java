/*
 * Shows the signed-in agent's devices in a list and lets the user remove one. On each resume it
 * blocks touches and requests the device list. Every result comes back through the single
 * apiHitInterface callback, which tells requests apart by API_type. A list response is parsed off
 * the main thread and builds a new DeviceAdapter. Tapping a row's delete icon stores its index in
 * pos and opens a confirmation dialog that answers through the same callback with code 2700. That
 * answer sends the delete POST, and a successful delete fetches the list again.
 */
package com.pelmelor.business.fragments;

import static com.pelmelor.business.Utils.ApiCollection.Account.deleteAgentDevice;
import static com.pelmelor.business.Utils.ApiCollection.Account.getAgentDeviceList;

import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.pelmelor.business.R;
import com.pelmelor.business.Utils.ApiHit;
import com.pelmelor.business.Utils.AppHelper;
import com.pelmelor.business.interfacee.ApiHitInterface;
import com.pelmelor.business.interfacee.RetryInternet;
import com.pelmelor.business.model.RecipientDetail;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

public class MyDeviceList extends Fragment {

    private TextView txt_nodata;
    private RecyclerView rec;
    private View pb;
    /**
     * Index into deviceLists of the row whose delete icon was last tapped. The click listener in
     * onBindViewHolder sets it, and the 2700 confirmation branch reads it.
     */
    private int pos = 0;
    /**
     * Replaced whole when a list response arrives. The adapter is given this same list object, so
     * an adapter position and pos point at the same entry.
     */
    private List<RecipientDetail.agentDeviceListsObj> deviceLists = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_device_list, container, false);
        AppHelper.showLogs(MyDeviceList.class.getCanonicalName() + "open");
        FirebaseApp.initializeApp(requireActivity());
        init(view);
        apply();
        return view;
    }

    /**
     * Called from onCreateView, which already runs on the main thread, so the runnable runs at
     * once. Setting the layout manager here lets the RecyclerView lay out rows as soon as an
     * adapter is attached after the list loads.
     */
    private void apply() {
        requireActivity().runOnUiThread(() -> {
            rec.setLayoutManager(new LinearLayoutManager(getContext()));
        });
    }

    private void init(@NonNull View view) {
        TextView text = view.findViewById(R.id.txt_title);
        text.setText(requireActivity().getResources().getString(R.string.my_devicelist));
        // The back icon hands off to the activity's own back handling.
        view.findViewById(R.id.img_back).setOnClickListener(view1 -> {
            requireActivity().onBackPressed();
        });
        txt_nodata = view.findViewById(R.id.txt_nodata);
        rec = view.findViewById(R.id.rec);
        pb = view.findViewById(R.id.pb);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Blocks touches while the list loads. The list-response branch and onFail below call
        // touch again.
        AppHelper.donttouch(requireActivity(), pb);
        // Each resume fetches the list again, so coming back to this screen reloads it. The reply
        // arrives in apiHitInterface under the list request's int value.
        ApiHit.launchApiGET(getAgentDeviceList.getIntValue(), getAgentDeviceList.getStringValue(), requireActivity(), apiHitInterface, retryInternet);
    }

    /**
     * Handles three request kinds: the list GET, the delete POST, and 2700, which
     * AppHelper.alertDialog reports when a delete is confirmed. A null or empty response matches
     * no branch and is ignored.
     */
    final ApiHitInterface apiHitInterface = new ApiHitInterface() {
        @Override
        public void onSuccess(String Response, int API_type) {
            if (Response != null && !Response.isEmpty()) {
                Gson gson = new Gson();
                // isAdded is checked first because requireActivity throws IllegalStateException
                // once the fragment is detached.
                if (API_type == getAgentDeviceList.getIntValue() && isAdded()) {
                    AppHelper.touch(requireActivity(), pb);
                    // Gson parsing runs on a one-off background thread. The main-looper Handler
                    // brings the result back so views are only changed on the UI thread.
                    ExecutorService executor = Executors.newSingleThreadExecutor();
                    Handler handler = new Handler(Looper.getMainLooper());
                    executor.execute(() -> {
                        RecipientDetail deviceListResponse = gson.fromJson(Response, RecipientDetail.class);
                        handler.post(() -> {
                            // Checked again because the fragment may have been detached while
                            // parsing ran.
                            if (!isAdded()) return;
                            // Two levels of response code. A nonzero outer code gives a generic
                            // error. Only when it is 0 is the inner ReciResObj code checked, and a
                            // nonzero inner code shows the server's own description.
                            if (deviceListResponse != null && deviceListResponse.getResponseCode() != 0) {
                                AppHelper.ShowError(requireActivity(), requireActivity().getResources().getString(R.string.something_went_wrong), requireActivity().getResources().getString(R.string.error));
                            } else if (deviceListResponse != null) {
                                RecipientDetail.ReciResObj resObj = deviceListResponse.getResponseObject();
                                if (resObj.getResponseCode() == 0) {
                                    deviceLists = resObj.getAgentDeviceLists();
                                    DeviceAdapter adapter = new DeviceAdapter(deviceLists);
                                    txt_nodata.setVisibility(View.VISIBLE);
                                    rec.setAdapter(adapter);
                                } else {
                                    AppHelper.ShowError(requireActivity(), resObj.getResponseDescription(), requireActivity().getResources().getString(R.string.my_devicelist));
                                }
                            }
                        });
                    });
                    // shutdown lets the task already submitted finish and then lets the thread
                    // end. A fresh executor is made for each response.
                    executor.shutdown();
                } else if (API_type == deleteAgentDevice.getIntValue()) {
                    ExecutorService executor = Executors.newSingleThreadExecutor();
                    Handler handler = new Handler(Looper.getMainLooper());
                    executor.execute(() -> {
                        RecipientDetail deleteResponse = gson.fromJson(Response, RecipientDetail.class);
                        handler.post(() -> {
                            if (!isAdded()) return;
                            if (deleteResponse.getResponseCode() == 0) {
                                AppHelper.ShowSuccess(requireActivity(), deleteResponse.getResponseDescription(), requireActivity().getResources().getString(R.string.my_devicelist));
                                ApiHit.launchApiGET(getAgentDeviceList.getIntValue(), getAgentDeviceList.getStringValue(), requireActivity(), apiHitInterface, retryInternet);
                            } else {
                                AppHelper.ShowError(requireActivity(), deleteResponse.getResponseDescription(), requireActivity().getResources().getString(R.string.my_devicelist));
                            }
                        });
                    });
                    executor.shutdown();
                } else if (API_type == 2700) {
                    // delete confirmed in the alert dialog for the device at pos
                    try {
                        // Builds {"device":{build, appVersion, imei, deviceId, id, name, os}} for
                        // the entry at pos, where id repeats deviceId. The "" + prefix turns each
                        // value into text, so a null field is sent as the string "null".
                        JSONObject jsonObject = new JSONObject();
                        JSONObject map = new JSONObject();
                        map.put("build", "com.pelmelor.business");
                        PackageInfo pInfo = requireActivity().getPackageManager().getPackageInfo(requireActivity().getPackageName(), 0);
                        map.put("appVersion", pInfo.versionName);
                        map.put("imei", "" + deviceLists.get(pos).getImei());
                        map.put("deviceId", "" + deviceLists.get(pos).getDeviceId());
                        map.put("id", "" + deviceLists.get(pos).getDeviceId());
                        map.put("name", "" + deviceLists.get(pos).getName());
                        map.put("os", "Android");
                        jsonObject.put("device", map);
                        ApiHit.launchApiPOST(jsonObject.toString(), deleteAgentDevice.getIntValue(), deleteAgentDevice.getStringValue(), requireActivity(), apiHitInterface, retryInternet);
                    } catch (Exception e) {
                        // A NameNotFoundException from getPackageInfo, a JSONException or an
                        // out-of-range pos all end up here. The error is recorded and logged, and
                        // no delete request is sent.
                        FirebaseCrashlytics.getInstance().recordException(e);
                        AppHelper.showLogs(e.getMessage());
                    }
                }
            }
        }

        @Override
        public void onFail(@NonNull String error, int requestfrom) {
            if (requestfrom == getAgentDeviceList.getIntValue() && isAdded()) {
                AppHelper.touch(requireActivity(), pb);
                AppHelper.ShowError(requireActivity(), requireActivity().getResources().getString(R.string.something_went_wrong), requireActivity().getResources().getString(R.string.error));
            }
        }

    };

    /**
     * Handed to every ApiHit call alongside apiHitInterface; its lambda body is empty.
     */
    final RetryInternet retryInternet = () -> {

    };


    /**
     * Keeps the list it was built with. Each list response creates a new adapter instead of
     * updating this one.
     */
    private class DeviceAdapter extends RecyclerView.Adapter<DeviceAdapter.ViewHolder> {

        private final List<RecipientDetail.agentDeviceListsObj> deviceLists;

        public DeviceAdapter(List<RecipientDetail.agentDeviceListsObj> deviceLists) {
            this.deviceLists = deviceLists;
        }


        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(
                    LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.my_device_list_support_layout, parent, false)
            );
        }

        @Override
        public int getItemCount() {
            // Hidden rows are counted too, because filtering is done by visibility in
            // onBindViewHolder.
            return deviceLists.size();
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // Only rows with status "E" (case-insensitive) are shown. Other rows stay in the list
            // but are hidden, so positions still match deviceLists. Showing any row hides the
            // no-data text; if no row qualifies, that text stays visible as set when the list loads.
            if (deviceLists.get(position).getStatus().equalsIgnoreCase("E")) {
                holder.rel_dev.setVisibility(View.VISIBLE);
                txt_nodata.setVisibility(View.GONE);
                holder.txt_mob_name.setText(deviceLists.get(position).getName());
                holder.txt_date_used.setText(AppHelper.convertDatefromt(deviceLists.get(position).getInsertTime()));
                // Captures the position this row was bound at. The dialog reports back to
                // apiHitInterface with code 2700, and the delete body is built there from pos.
                holder.img_delete.setOnClickListener(v -> {
                    pos = position;
                    AppHelper.alertDialog(requireActivity(), requireActivity().getResources().getString(R.string.are_you_sure),
                            requireActivity().getResources().getString(R.string.delete) + " " + deviceLists.get(position).getName(),
                            requireActivity().getResources().getString(R.string.delete), requireActivity().getResources().getString(R.string.cancel),
                            2700, apiHitInterface, false, R.drawable.cancel);
                });
            } else {
                holder.rel_dev.setVisibility(View.GONE);
            }

        }

        public class ViewHolder extends RecyclerView.ViewHolder {

            final TextView txt_mob_name;
            final TextView txt_date_used;
            final ImageView img_delete;
            final ImageView img_model_mob;
            final View view;
            final RelativeLayout rel_dev;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                txt_mob_name = itemView.findViewById(R.id.txt_mob_name);
                txt_date_used = itemView.findViewById(R.id.txt_date_used);
                img_delete = itemView.findViewById(R.id.img_delete);
                img_model_mob = itemView.findViewById(R.id.img_model_mob);
                view = itemView.findViewById(R.id.view);
                rel_dev = itemView.findViewById(R.id.rel_dev);
                // Each row and its divider start out visible. onBindViewHolder then hides rel_dev
                // for rows whose status is not "E".
                rel_dev.setVisibility(View.VISIBLE);
                view.setVisibility(View.VISIBLE);
            }
        }
    }
}
