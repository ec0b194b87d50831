/*
 * Shows the agent's mobile onboarding requests for a chosen date range, lets the user narrow them
 * with a text search, and passes the on-screen layout to print and share helpers. Pressing OK
 * checks the dates, empties both lists and posts a JSON request. The success callback parses the
 * reply on a background thread, then on the main thread maps each status to SUCCESS, REJECTED or
 * PENDING and sets a new adapter. Two lists are shared: the full server result, which the search
 * reads, and the shown list, which the adapter, search and print or share buttons use.
 */
package com.pelmelor.business.fragments;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.pelmelor.business.R;
import com.pelmelor.business.Utils.ApiCollection;
import com.pelmelor.business.Utils.ApiHit;
import com.pelmelor.business.Utils.AppHelper;
import com.pelmelor.business.Utils.Constants;
import com.pelmelor.business.Utils.SharedPref;
import com.pelmelor.business.activity.PrintPage;
import com.pelmelor.business.interfacee.ApiHitInterface;
import com.pelmelor.business.interfacee.RetryInternet;
import com.pelmelor.business.model.MobileOnBoardStatusModel;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * Views must be bound by init before apply or any listener runs, since every handler reads these
 * fields directly.
 */
public class OnboardingStatusList extends Fragment {
    ImageView img_printer, whatsapp, gmail, img_bprinter;
    LinearLayout layout_share;
    RelativeLayout printlayout;
    private int pos = 0;
    private RelativeLayout rel_search;
    private TextInputEditText edt_search, edt_frm, edt_to;
    private TextView txt_title, txt_nodata;
    private RecyclerView rec;
    private LinearLayout date_filter_layout;
    private SimpleDateFormat sdf;
    private Button btn_ok;
    private Spinner spinner_service_type;

    /**
     * Full result of the last successful request, with statuses already mapped; the search filter
     * always reads from this list.
     */
    private List<MobileOnBoardStatusModel.MobileOnboardRejectRequest> orgMobileOnboardStatusList = new ArrayList<>();
    /**
     * List currently handed to the adapter; the print and share buttons do nothing while it is
     * null or empty.
     */
    private List<MobileOnBoardStatusModel.MobileOnboardRejectRequest> mobileOnboardStatusList = new ArrayList<>();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The order matters: init assigns rec and the other views, and apply then gives rec its
        // layout manager.
        View view = inflater.inflate(R.layout.fragment_onboarding_status_report, container, false);
        AppHelper.showLogs(OnboardingStatusList.class.getCanonicalName() + "open");
        FirebaseApp.initializeApp(requireActivity());
        init(view);
        apply();
        return view;
    }

    private void apply() {
        // onCreateView runs on the main thread, so runOnUiThread here runs the lambda at once
        // rather than queueing it.
        requireActivity().runOnUiThread(() -> rec.setLayoutManager(new LinearLayoutManager(getContext())));
    }

    private void init(View view) {
        txt_title = view.findViewById(R.id.txt_title);
        txt_title.setText(requireActivity().getResources().getString(R.string.onboarding_status));
        view.findViewById(R.id.img_back).setOnClickListener(view1 -> requireActivity().onBackPressed());
        view.findViewById(R.id.lnr_btm).setVisibility(View.VISIBLE);
        txt_nodata = view.findViewById(R.id.txt_nodata);

        rec = view.findViewById(R.id.rec);
        edt_search = view.findViewById(R.id.edt_search);

        date_filter_layout = view.findViewById(R.id.date_filter_layout);
        edt_frm = view.findViewById(R.id.edt_frm);
        edt_to = view.findViewById(R.id.edt_to);
        btn_ok = view.findViewById(R.id.btn_ok);
        // Dates picked in showDate are written in this day/month/year form, and getStatusList
        // reads the same text back from both fields.
        sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.US);

        // Both fields start with today, so pressing OK without picking dates asks for a single
        // day.
        AppHelper.setTodaysDate(edt_to);
        AppHelper.setTodaysDate(edt_frm);
        edt_frm.setOnClickListener(view1 -> showDate(edt_frm));
        edt_to.setOnClickListener(view1 -> showDate(edt_to));


        layout_share = view.findViewById(R.id.layout_share);
        rel_search = view.findViewById(R.id.rel_search);

        edt_search.addTextChangedListener(txtw_search);

        printlayout = view.findViewById(R.id.printlayout);
        img_bprinter = view.findViewById(R.id.img_bprinter);
        img_printer = view.findViewById(R.id.img_printer);
        whatsapp = view.findViewById(R.id.whatsapp);
        gmail = view.findViewById(R.id.gmail);
        initListener();
    }

    private void initListener() {
        btn_ok.setOnClickListener(view -> {
            // Only when AppHelper.checkApply accepts the two dates are both lists replaced by
            // fresh empty ones, so the print and share guards see nothing until a reply fills
            // them.
            if (AppHelper.checkApply(requireActivity(), edt_frm, edt_to, txt_title.getText().toString())) {
                orgMobileOnboardStatusList = new ArrayList<>();
                mobileOnboardStatusList = new ArrayList<>();
                getStatusList();
            }
        });
        img_bprinter.setOnClickListener(view -> {
            // PrintPage and the AppHelper share calls read the layout from this static field, so
            // it is set before each action, even when the list is empty.
            Constants.view = printlayout;
            if (mobileOnboardStatusList != null && mobileOnboardStatusList.size() > 0) {
                requireActivity().startActivity(new Intent(requireActivity(), PrintPage.class));
            }

        });
        img_printer.setOnClickListener(view -> {
            Constants.view = printlayout;
            if (mobileOnboardStatusList != null && mobileOnboardStatusList.size() > 0) {
                AppHelper.PrintImage(Constants.view, requireActivity(), -1);
            }
        });

        whatsapp.setOnClickListener(view -> {
            Constants.view = printlayout;
            if (mobileOnboardStatusList != null && mobileOnboardStatusList.size() > 0) {
                AppHelper.shareToWhatsapp(Constants.view, requireActivity(), -1);
            }
        });


        gmail.setOnClickListener(view -> {
            Constants.view = printlayout;
            if (mobileOnboardStatusList != null && mobileOnboardStatusList.size() > 0) {
                AppHelper.shareToMail(Constants.view, requireActivity(), -1);
            }
        });

    }

    protected final TextWatcher txtw_search = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // The list is hidden while it is rebuilt and shown again once the new adapter is
            // ready.
            rec.setVisibility(View.GONE);
            // Comparing with the empty string this way is the same as an isEmpty check.
            if (editable.toString().equalsIgnoreCase("")) {
                mobileOnboardStatusList = new ArrayList<>();
                // An empty query makes the shown list the same object as the server list, not a
                // copy. Both names then refer to one list, which is empty if the server sent none.
                mobileOnboardStatusList = orgMobileOnboardStatusList;
            } else {
                mobileOnboardStatusList = new ArrayList<>();
                for (MobileOnBoardStatusModel.MobileOnboardRejectRequest mob : orgMobileOnboardStatusList) {
                    // A record is kept when any of seven fields, lowercased and passed through
                    // AppHelper.filterString, contains the lowercased query. Statuses were mapped
                    // in onSuccess, so a query of "rej" matches a row whose status is now
                    // "REJECTED", while "approved" no longer matches any status text.
                    if (AppHelper.filterString(mob.getEmailId().toLowerCase()).contains(editable.toString().toLowerCase())
                            || AppHelper.filterString(mob.getFirstName().toLowerCase()).contains(editable.toString().toLowerCase())
                            || AppHelper.filterString(mob.getLastName().toLowerCase()).contains(editable.toString().toLowerCase())
                            || AppHelper.filterString(mob.getMobileOnboardStatus().toLowerCase()).contains(editable.toString().toLowerCase())
                            || AppHelper.filterString(mob.getMobileNumber().toLowerCase()).contains(editable.toString().toLowerCase())
                            || AppHelper.filterString(mob.getRequestDate().toLowerCase()).contains(editable.toString().toLowerCase())
                            || AppHelper.filterString(mob.getCreatedby().toLowerCase()).contains(editable.toString().toLowerCase())
                    ) {
                        mobileOnboardStatusList.add(mob);
                    }
                }
            }
            rec.setVisibility(View.VISIBLE);
            // A new adapter is built on every keystroke, so the rows always follow the list chosen
            // above.
            rec.setAdapter(new OnboardingStatusListAdapter(mobileOnboardStatusList));
        }
    };


    private void showDate(final EditText editText) {
        // The calendar starts at the current time, so the dialog always opens on today, not on the
        // date already in the field.
        final Calendar myCalendar = Calendar.getInstance(Locale.ENGLISH);
        DatePickerDialog.OnDateSetListener date = (view, year, monthOfYear, dayOfMonth) -> {
            myCalendar.set(Calendar.YEAR, year);
            myCalendar.set(Calendar.MONTH, monthOfYear);
            myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

            // The listener sets year, month and day on the same calendar that was moved back
            // below, so that shift never reaches the written date.
            editText.setText(sdf.format(myCalendar.getTime()));


        };
        // The dialog takes its starting date here, before the calendar is moved back a year for
        // the lower limit.
        DatePickerDialog dp = new DatePickerDialog(requireActivity(), date, myCalendar
                .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                myCalendar.get(Calendar.DAY_OF_MONTH));
        // The picker allows one year back from the current moment up to now; later dates cannot be
        // picked.
        myCalendar.add(Calendar.YEAR, -1);
        dp.getDatePicker().setMinDate(myCalendar.getTimeInMillis());
        dp.getDatePicker().setMaxDate(new Date().getTime());
        dp.show();
    }


    private void getStatusList() {
        try {
            JSONObject jsonObject = new JSONObject();
            // The agent's number comes from the value cached under "agentmob".
            jsonObject.put("mobileNumber", SharedPref.getCacheData(requireActivity(), "agentmob"));
            // Each request carries a new random UUID.
            jsonObject.put("uuid", UUID.randomUUID().toString());
            // The start time 00:00:00 and the end time 23:59:59 make the range cover both chosen
            // days in full, for example one day from midnight to one second before the next
            // midnight.
            jsonObject.put("fromDate", AppHelper.converttransDatefromt(Objects.requireNonNull(edt_frm.getText()).toString()) + " " + "00:00:00");
            jsonObject.put("toDate", AppHelper.converttransDatefromt(Objects.requireNonNull(edt_to.getText()).toString()) + " " + "23:59:59");

            // The int value is the typeId that onSuccess compares against this same value before
            // parsing.
            ApiHit.launchApiPOST(jsonObject.toString(), ApiCollection.Agent.mobileOnboardStatusRequest.getIntValue(),
                    ApiCollection.Agent.mobileOnboardStatusRequest.getStringValue(), requireActivity(),
                    apiHitInterface, retryInternet);
        } catch (Exception e) {
            // Any failure while building the request, such as a JSON error or a null field text,
            // is recorded and logged only; no request is sent and the screen does not change.
            FirebaseCrashlytics.getInstance().recordException(e);
            AppHelper.showLogs(e.getMessage());
        }
    }

    final ApiHitInterface apiHitInterface = new ApiHitInterface() {
        @Override
        public void onSuccess(String result, int typeId) {
            // A null or empty reply is ignored.
            if (result != null && !result.isEmpty()) {
                Gson gson = new Gson();
                if (typeId == ApiCollection.Agent.mobileOnboardStatusRequest.getIntValue()) {
                    // Parsing runs on a one-thread executor and the result is posted back through
                    // a main-looper Handler, because the views may only be touched on the main
                    // thread.
                    ExecutorService executor = Executors.newSingleThreadExecutor();
                    Handler handler = new Handler(Looper.getMainLooper());
                    executor.execute(() -> {
                        MobileOnBoardStatusModel mobileOnBoardStatusModel = gson.fromJson(result, MobileOnBoardStatusModel.class);

                        handler.post(() -> {
                            // If the fragment has been detached by the time parsing ends, the
                            // result is dropped, since requireActivity would throw.
                            if (getActivity() == null) return;
                            // A non-zero outer response code shows a generic error. A null parsed
                            // model falls through both branches and nothing happens.
                            if (mobileOnBoardStatusModel != null && mobileOnBoardStatusModel.getResponseCode() != 0) {
                                AppHelper.ShowError(requireActivity(), requireActivity().getResources().getString(R.string.something_went_wrong), requireActivity().getResources().getString(R.string.error));
                            } else if (mobileOnBoardStatusModel != null) {
                                MobileOnBoardStatusModel.ResponseObject responseObject = mobileOnBoardStatusModel.getResponseObject();
                                // An inner code of zero is the success case; any other value takes
                                // the error branch below.
                                if ((responseObject.getResponseCode()) == 0) {
                                    orgMobileOnboardStatusList = new ArrayList<>();
                                    // The server list may be null or empty. In that case the server
                                    // list stays the empty one above, the shown list stays the
                                    // empty one created when OK was pressed, and the adapter gets
                                    // zero rows.
                                    if (responseObject.getMobileOnboardRejectRequestList() != null) {
                                        orgMobileOnboardStatusList = responseObject.getMobileOnboardRejectRequestList();
                                    }
                                    if (orgMobileOnboardStatusList != null && orgMobileOnboardStatusList.size() > 0) {
                                        mobileOnboardStatusList = new ArrayList<>();
                                        for (MobileOnBoardStatusModel.MobileOnboardRejectRequest stat : orgMobileOnboardStatusList) {
                                            // DOCUMENTAPPROVED becomes SUCCESS and
                                            // DOCUMENTREJECTED becomes REJECTED, ignoring case;
                                            // anything else, null included, becomes PENDING. The
                                            // objects are changed in place, so the full list holds
                                            // the mapped values too. For example, a raw
                                            // "documentRejected" turns into "REJECTED" in both
                                            // lists.
                                            stat.setMobileOnboardStatus(stat.getMobileOnboardStatus() != null && stat.getMobileOnboardStatus().equalsIgnoreCase("DOCUMENTAPPROVED") ? "SUCCESS" : stat.getMobileOnboardStatus() != null && stat.getMobileOnboardStatus().equalsIgnoreCase("DOCUMENTREJECTED") ? "REJECTED" : "PENDING");
                                            mobileOnboardStatusList.add(stat);
                                        }
                                    }
                                    // The no-data text is not set here; it is hidden only when the
                                    // adapter binds its first row.
                                    rec.setAdapter(new OnboardingStatusListAdapter(mobileOnboardStatusList));
                                } else {
                                    // On an inner error the shown list is usually the empty one
                                    // created when OK was pressed. Its rows are still set, the
                                    // no-data text appears and sharing is hidden when it is empty,
                                    // and then the server's description is shown as an error.
                                    if (mobileOnboardStatusList == null) {
                                        mobileOnboardStatusList = new ArrayList<>();
                                    }
                                    rec.setAdapter(new OnboardingStatusListAdapter(mobileOnboardStatusList));

                                    if (mobileOnboardStatusList.size() < 1) {
                                        txt_nodata.setVisibility(View.VISIBLE);
                                        layout_share.setVisibility(View.GONE);
                                    }
                                    AppHelper.ShowError(requireActivity(), responseObject.getResponseDescription(), requireActivity().getResources().getString(R.string.onboarding_status));
                                }
                            }
                        });
                    });
                    // shutdown lets the queued parse task finish and then lets the worker thread
                    // end.
                    executor.shutdown();
                }
            }
        }

        @Override
        public void onFail(String error, int typeId) {

        }

    };

    final RetryInternet retryInternet = () -> {

    };

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Binds each request to a row and shows its status in a colour; it keeps the list it is given
     * rather than a copy of it.
     */
    private class OnboardingStatusListAdapter extends RecyclerView.Adapter<OnboardingStatusListAdapter.ViewHolder> {

        private final List<MobileOnBoardStatusModel.MobileOnboardRejectRequest> onboardStatusLists;

        public OnboardingStatusListAdapter(List<MobileOnBoardStatusModel.MobileOnboardRejectRequest> complaintList) {
            this.onboardStatusLists = complaintList;
        }

        @androidx.annotation.NonNull
        @Override
        public ViewHolder onCreateViewHolder(@androidx.annotation.NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_onboarding_status_report, parent, false));
        }

        @Override
        public int getItemCount() {
            // The row count is the size of the given list, so an empty list gives zero rows and no
            // bind calls.
            return onboardStatusLists.size();
        }

        public void onBindViewHolder(final ViewHolder holder, final int position) {
            // These toggles run only when at least one row is bound, so an empty adapter leaves
            // them as they were.
            txt_nodata.setVisibility(View.GONE);
            layout_share.setVisibility(View.VISIBLE);

            holder.txt_mob_no.setText(onboardStatusLists.get(position).getMobileNumber());
            holder.txt_name.setText(onboardStatusLists.get(position).getFirstName() + "\n" + onboardStatusLists.get(position).getLastName());
            // The status was set to a non-null value in onSuccess. SUCCESS is drawn in the success
            // colour, REJECTED in red, and every other value in orange.
            if (onboardStatusLists.get(position).getMobileOnboardStatus().equalsIgnoreCase("SUCCESS")) {
                holder.txt_status.setTextColor(requireActivity().getColor(R.color.colorSuccess));
            } else if (onboardStatusLists.get(position).getMobileOnboardStatus().equalsIgnoreCase("REJECTED")) {
                holder.txt_status.setTextColor(requireActivity().getColor(R.color.red));
            } else  {
                holder.txt_status.setTextColor(requireActivity().getColor(R.color.btn_orange));
            }
            holder.txt_status.setText(onboardStatusLists.get(position).getMobileOnboardStatus());
            holder.txt_email.setText(onboardStatusLists.get(position).getEmailId());
            // The raw request date is reformatted by AppHelper.convertDatefromt before display.
            holder.txt_request_date.setText(AppHelper.convertDatefromt(onboardStatusLists.get(position).getRequestDate()));
            holder.txt_created_by.setText(onboardStatusLists.get(position).getCreatedby());

        }

        /**
         * Fetches the page at url with Jsoup and loads the first img element that has a non-empty
         * data-src into imageView through Glide. The fetch is a blocking network call, so on
         * Android it cannot run on the main thread.
         */
        private void getImages(@NonNull ImageView imageView, String url) {
            try {
                Document document = null;
                try {
                    // If the fetch fails, document stays null, requireNonNull below throws, and
                    // the outer catch records the error.
                    document = Jsoup.connect(url).get();
                } catch (IOException e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                    AppHelper.showLogs(e.getMessage());
                }
                // select all img tags from the document
                Elements img = Objects.requireNonNull(document).select("img");
                // load the first image that has a "data-src" attribute
                for (Element el : img) {

                    String src = el.attr("data-src");
                    if (!src.isEmpty()) {

                        AppHelper.showLogs("image-src: " + src);
                        Handler handler = new Handler(Looper.getMainLooper());
                        // Glide is called through a main-looper Handler because loading into an
                        // ImageView must happen on the main thread; the loop stops after the first
                        // match.
                        handler.post(() -> Glide.with(requireActivity()).load(src).into(imageView));
                        break;
                    }
                }
            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().recordException(e);
                AppHelper.showLogs(e.getMessage());
            }
        }


        public class ViewHolder extends RecyclerView.ViewHolder {
            /**
             * Looks up the six row views once per holder, so binding does no findViewById calls.
             */
            final TextView txt_mob_no, txt_name, txt_status, txt_email, txt_request_date, txt_created_by;

            public ViewHolder(View view) {
                super(view);
                txt_mob_no = view.findViewById(R.id.txt_mob_no);
                txt_name = view.findViewById(R.id.txt_name);
                txt_status = view.findViewById(R.id.txt_status);
                txt_email = view.findViewById(R.id.txt_email);
                txt_request_date = view.findViewById(R.id.txt_request_date);
                txt_created_by = view.findViewById(R.id.txt_created_by);

            }
        }


    }


}
