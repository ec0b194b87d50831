/*
 * Shows a list of reload options after asking the server for the balance and, for three agent
 * roles, whether the agent has a verified account. onCreateView blocks touches and sends the
 * balance request. The shared apiHitInterface routes each reply by its request type, so a balance
 * reply can chain into the verified-account request. Both paths end by rebuilding arrayList and
 * setting a fresh ReloadAdapt, whose rows start Nav_activity. The rows come from stored
 * preferences and string resources, not from balance figures in the reply.
 */
package com.pelmelor.business.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.google.firebase.FirebaseApp;
import com.google.gson.Gson;
import com.pelmelor.business.R;
import com.pelmelor.business.Utils.ApiCollection;
import com.pelmelor.business.Utils.ApiHit;
import com.pelmelor.business.Utils.AppHelper;
import com.pelmelor.business.Utils.SharedPref;
import com.pelmelor.business.activity.HomeActivityAgent;
import com.pelmelor.business.activity.Nav_activity;
import com.pelmelor.business.interfacee.ApiHitInterface;
import com.pelmelor.business.interfacee.RetryInternet;
import com.pelmelor.business.model.GetBalanceAgent;
import com.pelmelor.business.model.Verified_acc;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

public class ReloadFragment extends Fragment {
    private View pb;
    private RecyclerView rec;
    /**
     * Rows shown by ReloadAdapt. Each rebuild replaces the list with a new one, and the adapter
     * reads this field on every call.
     */
    private List<GetBalanceAgent.BalObj.Obj1> arrayList = new ArrayList<>();
    /**
     * Host activity, set in onAttach and again in onCreateView, and cleared in onDestroy; the row
     * click listener checks it for null for that reason.
     */
    private Activity activity;
    /**
     * Handed to every request as its retry hook. It relaunches the balance request.
     */
    private RetryInternet retryInternet = () -> {
        // Skips the retry once the fragment is detached; otherwise it sends the balance request
        // again with the same callback.
        if (getActivity() != null) {
            ApiHit.launchApiPOST("", ApiCollection.Wb.getBalance.getIntValue(), ApiCollection.Wb.getBalance.getStringValue(), requireActivity(), this.apiHitInterface, this.retryInternet);
        }
    };

    /**
     * Single callback for both requests. The type tells a balance reply from a verified-account
     * reply; on failure, any other type shows res as an error dialog.
     */
    private final ApiHitInterface apiHitInterface = new ApiHitInterface() {

        @Override
        public void onSuccess(String res, int type) {
            if (getActivity() != null && res != null && !res.isEmpty()) {
                AppHelper.donttouch(requireActivity(), pb);
                Gson gson = new Gson();
                if (type == ApiCollection.Wb.getBalance.getIntValue()) {


                    // Gson parses on a one-off background thread and the result is posted back to
                    // the main looper, because views and preferences are used from the main
                    // thread.
                    ExecutorService executor = Executors.newSingleThreadExecutor();
                    Handler handler = new Handler(Looper.getMainLooper());
                    executor.execute(() -> {
                        GetBalanceAgent getBalanceAgent = gson.fromJson(res, GetBalanceAgent.class);
                        handler.post(() -> {
                            // The fragment may have been detached while parsing ran, and
                            // requireActivity would then throw.
                            if (getActivity() == null) return;
                            if (getBalanceAgent.getResponseCode() == 0) {
                                // Only a reply with code 0 is cached under getBalance_res; other
                                // codes still go on to build the list.
                                SharedPref.setData(requireActivity(), "getBalance_res", res);
                            }
                            // Only these three authority values, compared case-insensitively,
                            // check the verified account first. Every other user gets the list
                            // without the wallet transfer row.
                            if ((SharedPref.getData(requireActivity(), "authorities").equalsIgnoreCase("ROLE_AGENT-orion")) || (SharedPref.getData(requireActivity(), "authorities").equalsIgnoreCase("ROLE_AGENT-null"))
                                    || (SharedPref.getData(requireActivity(), "authorities").equalsIgnoreCase("ROLE_AGENT-GO"))) {
                                ApiHit.launchApiPOST(new JSONObject().toString(), ApiCollection.Agent.getmyverifiedaccount.getIntValue(), ApiCollection.Agent.getmyverifiedaccount.getStringValue(), requireActivity(), apiHitInterface, retryInternet);
                            } else {
                                setWbOption(0);
                            }
                        });
                    });
                    // shutdown lets the one queued task finish, then releases the thread.
                    executor.shutdown();

                } else if (type == ApiCollection.Agent.getmyverifiedaccount.getIntValue()) {

                    ExecutorService executor = Executors.newSingleThreadExecutor();
                    Handler handler = new Handler(Looper.getMainLooper());
                    executor.execute(() -> {
                        Verified_acc verified_acc = gson.fromJson(res, Verified_acc.class);
                        handler.post(() -> {
                            if (getActivity() == null) return;
                            if (verified_acc != null) {

                                // Code 0 saves the verified flag, and setWbOption(1) adds the
                                // wallet-to-wallet transfer row. Any other code, or a reply that
                                // Gson parses to null, gives the list without that row.
                                if (verified_acc.getResponseCode() == 0) {
                                    SharedPref.setBoolean(requireActivity(), "isVerifiedAepsacc", true);
                                    setWbOption(1);
                                } else {
                                    SharedPref.setBoolean(requireActivity(), "isVerifiedAepsacc", false);
                                    setWbOption(0);
                                }
                            } else {
                                setWbOption(0);
                            }

                        });

                    });
                    executor.shutdown();
                }

                // Runs as soon as the parsing task is handed off, before the posted list update,
                // so touches are enabled again while the reply is still being parsed.
                if (getActivity() != null)
                    AppHelper.touch(requireActivity(), pb);
            }
        }

        @Override
        public void onFail(String res, int type) {
            if (getActivity() != null) {
                // A failed balance request follows the same role check as a success, but nothing
                // is cached.
                if (type == ApiCollection.Wb.getBalance.getIntValue()) {
                    AppHelper.donttouch(requireActivity(), pb);
                    if ((SharedPref.getData(requireActivity(), "authorities").equalsIgnoreCase("ROLE_AGENT-orion")) || (SharedPref.getData(requireActivity(), "authorities").equalsIgnoreCase("ROLE_AGENT-null"))
                            || (SharedPref.getData(requireActivity(), "authorities").equalsIgnoreCase("ROLE_AGENT-GO"))) {
                        ApiHit.launchApiPOST(new JSONObject().toString(), ApiCollection.Agent.getmyverifiedaccount.getIntValue(), ApiCollection.Agent.getmyverifiedaccount.getStringValue(), requireActivity(), apiHitInterface, retryInternet);
                    } else {
                        setWbOption(0);
                        AppHelper.touch(requireActivity(), pb);
                    }
                } else if (type == ApiCollection.Agent.getmyverifiedaccount.getIntValue()) {
                    // A failed verified-account check builds the list inline with the same rows as
                    // setWbOption(0). It skips setWbOption's ROLE_GASAGENCY check, so that role
                    // also gets a list on this path.
                    AppHelper.touch(requireActivity(), pb);
                    arrayList = new ArrayList<>();
                    GetBalanceAgent.BalObj.Obj1 balObj = new GetBalanceAgent.BalObj.Obj1();
                    balObj.setWalletName(requireActivity().getResources().getString(R.string.wb_request));
                    balObj.setWalletID(requireActivity().getResources().getString(R.string.wb_request));
                    arrayList.add(balObj);

                    if (!SharedPref.getData(activity, "authorities").equalsIgnoreCase("ROLE_AGENT-orion")) {
                        if (SharedPref.getInt(requireActivity(), "parentID") != 0) {
                            GetBalanceAgent.BalObj.Obj1 balObj1 = new GetBalanceAgent.BalObj.Obj1();
                            balObj1.setWalletName(requireActivity().getResources().getString(R.string.funded_wallet));
                            balObj1.setWalletID(requireActivity().getResources().getString(R.string.funded_wallet));
                            arrayList.add(balObj1);
                        }
                    }
                    if (SharedPref.getBoolean(requireActivity(), "pgagreement")) {
                        GetBalanceAgent.BalObj.Obj1 balObj2 = new GetBalanceAgent.BalObj.Obj1();
                        balObj2.setWalletName(requireActivity().getResources().getString(R.string.pg_reload));
                        balObj2.setWalletID(requireActivity().getResources().getString(R.string.pg_reload));
                        arrayList.add(balObj2);
                    }
                    rec.setAdapter(new ReloadAdapt());

                } else {
                    // Any other request type only shows res under the error title.
                    AppHelper.ShowInfo(requireActivity(), res, requireActivity().getResources().getString(R.string.error));
                }

            }
        }
    };

    /**
     * Builds the option list unless the stored authorities contain ROLE_GASAGENCY; in that case
     * the current list and adapter are left as they are. a == 1 adds the transfer row. Example:
     * authorities ROLE_AGENT-GO, parentID 5, a 1, pgagreement false gives request, funded wallet
     * and transfer, which is three rows.
     */
    private void setWbOption(int a) {
        if (!SharedPref.getData(requireActivity(), "authorities").contains("ROLE_GASAGENCY")) {
            arrayList = new ArrayList<>();
            GetBalanceAgent.BalObj.Obj1 balObj = new GetBalanceAgent.BalObj.Obj1();
            balObj.setWalletName(requireActivity().getResources().getString(R.string.wb_request));
            balObj.setWalletID(requireActivity().getResources().getString(R.string.wb_request));
            arrayList.add(balObj);

            // The funded wallet row needs a non-zero parentID and is never offered to
            // ROLE_AGENT-orion.
            if (!SharedPref.getData(activity, "authorities").equalsIgnoreCase("ROLE_AGENT-orion")) {
                if (SharedPref.getInt(requireActivity(), "parentID") != 0) {
                    GetBalanceAgent.BalObj.Obj1 balObj1 = new GetBalanceAgent.BalObj.Obj1();
                    balObj1.setWalletName(requireActivity().getResources().getString(R.string.funded_wallet));
                    balObj1.setWalletID(requireActivity().getResources().getString(R.string.funded_wallet));
                    arrayList.add(balObj1);
                }
            }
            if (a == 1) {
                GetBalanceAgent.BalObj.Obj1 balObj1 = new GetBalanceAgent.BalObj.Obj1();
                balObj1.setWalletName(requireActivity().getResources().getString(R.string.wallet_to_wallet_transfer));
                balObj1.setWalletID(requireActivity().getResources().getString(R.string.wallet_to_wallet_transfer));
                arrayList.add(balObj1);
            }
            // The payment-gateway reload row depends on the stored pgagreement flag, and clicking
            // it also needs validateDigio to pass.
            if (SharedPref.getBoolean(requireActivity(), "pgagreement")) {
                GetBalanceAgent.BalObj.Obj1 balObj2 = new GetBalanceAgent.BalObj.Obj1();
                balObj2.setWalletName(requireActivity().getResources().getString(R.string.pg_reload));
                balObj2.setWalletID(requireActivity().getResources().getString(R.string.pg_reload));
                arrayList.add(balObj2);
            }
            rec.setAdapter(new ReloadAdapt());
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_fetch_bank_list, container, false);
        AppHelper.showLogs(ReloadFragment.class.getCanonicalName() + " open");
        FirebaseApp.initializeApp(requireContext());
        init(view);
        // Touch stays blocked until a reply handler calls AppHelper.touch.
        AppHelper.donttouch(requireActivity(), pb);
        activity = requireActivity();
        // Sends an empty body; the reply arrives on apiHitInterface with the getBalance type.
        ApiHit.launchApiPOST("", ApiCollection.Wb.getBalance.getIntValue(), ApiCollection.Wb.getBalance.getStringValue(), requireActivity(), apiHitInterface, retryInternet);
        return view;
    }

    private void init(View view) {
        // Hides the shared layout's search and go-home rows for this screen.
        view.findViewById(R.id.rel_search).setVisibility(View.GONE);
        view.findViewById(R.id.rel_gohome).setVisibility(View.GONE);
        rec = view.findViewById(R.id.rec);
        pb = view.findViewById(R.id.pb);
        rec = view.findViewById(R.id.rec);
        rec.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    /**
     * Requires the host to be HomeActivityAgent, or the cast throws ClassCastException. Returns
     * whatever that activity's agreement check returns.
     */
    public boolean validateDigio() {
        if (((HomeActivityAgent) activity).validateDigioAgreement()) {
            return true;
        } else {
            return false;
        }
    }


    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        // Stores the host for setWbOption, the row animations and the click listeners.
        this.activity = activity;
    }

    private static class ViewHoldi extends RecyclerView.ViewHolder {
        final TextView txt_wallet_amt;
        final TextView txt_wallet_name;
        final ImageView img_one;

        public ViewHoldi(View view) {
            super(view);
            txt_wallet_amt = view.findViewById(R.id.txt_wallet_amt);
            txt_wallet_name = view.findViewById(R.id.txt_wallet_name);
            img_one = view.findViewById(R.id.img_one);
        }
    }

    /**
     * Adapter over the fragment's arrayList field. Each row shows the wallet name, with the icon
     * visible and the amount hidden.
     */
    private class ReloadAdapt extends RecyclerView.Adapter<ViewHoldi> {

        @Override
        public int getItemCount() {
            return arrayList.size();
        }

        @NonNull
        @Override
        public ViewHoldi onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Before inflating each row, it creates a Volley queue for the activity, clears its
            // cache and stops it.
            RequestQueue queue = Volley.newRequestQueue(requireActivity());
            queue.getCache().clear();
            queue.stop();
            return new ViewHoldi(LayoutInflater.from(parent.getContext()).inflate(R.layout.reload_ui, parent, false));

        }

        @Override
        public void onBindViewHolder(@NonNull ViewHoldi holder, int position) {
            // Replays the slide-in animation on every bind, so recycled rows animate again.
            holder.itemView.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.rightsein));
            holder.txt_wallet_name.setText(arrayList.get(position).getWalletName());
            holder.itemView.setOnClickListener(v -> {
                if (activity != null) {
                    // Rows are told apart by their display text, compared with the same string
                    // resources, so the match follows the current locale's strings.
                    if (arrayList.get(position).getWalletName().equalsIgnoreCase(requireActivity().getResources().getString(R.string.pg_reload))) {
                        if (validateDigio()) {
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("type", arrayList.get(position).getWalletName());
                            // Each row opens Nav_activity with type 40 and passes the wallet name
                            // under "type" in a bundle. A pg_reload row does this only when
                            // validateDigio returns true.
                            startActivity(new Intent(activity, Nav_activity.class).putExtra("type", 40).putExtra("bundle", bundle));
                            AppHelper.newActAnim(activity);
                        }
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("type", arrayList.get(position).getWalletName());
                        startActivity(new Intent(activity, Nav_activity.class).putExtra("type", 40).putExtra("bundle", bundle));
                        AppHelper.newActAnim(activity);
                    }
                }
            });
            holder.img_one.setVisibility(View.VISIBLE);
            holder.txt_wallet_amt.setVisibility(View.GONE);

        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the view, list and activity references and the retry hook; later reply callbacks
        // see getActivity() as null and do nothing.
        rec = null;
        pb = null;
        arrayList.clear();
        activity = null;
        retryInternet = null;
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
