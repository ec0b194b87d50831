/*
 * Shows one agent report at a time, picked by the "pg" argument or, when the host Nav_activity has
 * isAllTransaction set, by the service spinner. onCreateView binds the views in init, wires the
 * listeners in apply and then calls getReports, which builds a JSON body from the two date fields
 * and posts it through ApiHit to the endpoint that pgValue selects. The reply comes back to
 * apiHitInterface.onSuccess, where the request code picks a Gson model, the matching list field is
 * replaced, the no-data and total views are updated and a new ReportsAdapter is set on the
 * RecyclerView. Each ReportsAdapter gets every list field plus an int that says which list to
 * render, so these fields are state shared by search, fetch and display. For several report kinds
 * a second list keeps the fetched rows, so search text can filter the shown list without a new
 * request.
 */
package com.pelmelor.business.fragments;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.pelmelor.business.R;
import com.pelmelor.business.Utils.ApiCollection;
import com.pelmelor.business.Utils.ApiHit;
import com.pelmelor.business.Utils.AppHelper;
import com.pelmelor.business.Utils.SharedPref;
import com.pelmelor.business.activity.Nav_activity;
import com.pelmelor.business.adapter.ReportsAdapter;
import com.pelmelor.business.interfacee.ApiHitInterface;
import com.pelmelor.business.interfacee.RetryInternet;
import com.pelmelor.business.model.AccountModel;
import com.pelmelor.business.model.AepsReportModel;
import com.pelmelor.business.model.BankSettlementModel;
import com.pelmelor.business.model.BbpsReportModel;
import com.pelmelor.business.model.BpclCashCollectionReportModel;
import com.pelmelor.business.model.BpclReportModel;
import com.pelmelor.business.model.BpclUPICashCollectionReportModel;
import com.pelmelor.business.model.CashCollectionReportModel;
import com.pelmelor.business.model.CashDeliveryReqModel;
import com.pelmelor.business.model.CommonModel;
import com.pelmelor.business.model.CreditCardPaymentReportModel;
import com.pelmelor.business.model.IndoNepalReport;
import com.pelmelor.business.model.MicroatmReportModel;
import com.pelmelor.business.model.OfflineBillPaymentReportModel;
import com.pelmelor.business.model.PendingFundsModel;
import com.pelmelor.business.model.PushFundModel;
import com.pelmelor.business.model.RechargeTransModel;
import com.pelmelor.business.model.RefundPending;
import com.pelmelor.business.model.ReportsModel;
import com.pelmelor.business.model.Verified_acc;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The string pgValue is compared in getReports, in the search watcher, in the spinner handler and
 * in onResume. A new report kind therefore needs a branch in each of those places that should
 * handle it, a request-code branch in onSuccess and a type number that ReportsAdapter renders. The
 * host activity must be a Nav_activity, because init and getReports cast requireActivity() to it,
 * and any other host throws ClassCastException.
 */
public class AgentReportFragment extends Fragment {

   /**
    * Holds the current report kind. It is set from the "pg" argument in onCreateView and
    * overwritten by the spinner, and it is compared case-insensitively with fixed strings such as
    * "wb", "trans", "mtb" and "recharge". A value that matches no branch in getReports sends no
    * request, and it is also passed to AppHelper.getServiceName each time an adapter is built.
    */
   String pgValue;
   TextView txt_title;
   private RelativeLayout rel_search;
   private LinearLayout date_filter_layout;
   private LinearLayout lnr_btm;
   private ImageView img_back;
   private TextView txt_nodata, txt_total;
   /**
    * Created in apply with the pattern dd/MM/yyyy and Locale.US. showDate uses it to write the
    * picked date into a date field, so a picked day of the 5th of March shows as 05/03 followed by
    * the year. apply sets it before the date fields get their click listeners, so it exists before
    * any picker can use it.
    */
   private SimpleDateFormat sdf;
   private TextInputEditText edt_search, edt_frm, edt_to;
   private FloatingActionButton fab;
   private RelativeLayout rel_top_filters;
   private RecyclerView rec;
   private Button btn_ok;
   private Spinner spinner_service_type;
   private ArrayAdapter<String> serviceTypeAdapter;
   /**
    * There is one list per report kind. ReportsAdapter reads a list only when the type number
    * passed with it selects that kind, so the other lists can still hold rows from an earlier
    * selection without being shown.
    */
   private List<ReportsModel.Objectt> reportsArray = new ArrayList<>();
   private List<BbpsReportModel.BbpsModelReport> bbpsreportArray = new ArrayList<>();
   private List<BpclReportModel.BpclModelReport> bpclreportArray = new ArrayList<>();
   private List<BpclCashCollectionReportModel.BpclCashCollectionModelReport> bpclCashCollectionreportArray = new ArrayList<>();
   private List<BpclUPICashCollectionReportModel.UPICashCollectionModelReport> bpclUPICashCollectionreportArray = new ArrayList<>();
   private List<OfflineBillPaymentReportModel.BillPaymentTransactionReport> billPaymentTransactionReportArrayList = new ArrayList<>();
   private List<CreditCardPaymentReportModel.CreditCardResponseObject> creditCardResponseObjectArrayList = new ArrayList<>();
   private List<CashDeliveryReqModel.CashDeliveryInner> cashDeliveryList = new ArrayList<>();
   private List<MicroatmReportModel.MicroatmObject> microatmObjects = new ArrayList<>();
   private List<CashCollectionReportModel.CashCollectionObject> cashcollectionObjects = new ArrayList<>();
   private List<AepsReportModel.AepsObj> aepsReportObjects = new ArrayList<>();
   /**
    * ogreportsArray, ogcontentObjs, ogfund_array, ogmicroatm, ogcashcollection, ogaepsReport and
    * ogpush_array hold the rows of the last response. The search watcher builds the shown list
    * from them. An empty search assigns the same list object back to the shown field and does not
    * copy it.
    */
   private List<ReportsModel.Objectt> ogreportsArray = new ArrayList<>();
   private List<Verified_acc.BankSettleDTo> agentBankSettlementDTOs = new ArrayList<>();
   private List<IndoNepalReport.IndoNepalReportInfo> indoNepalReports = new ArrayList<>();
   /**
    * This view goes to AppHelper.donttouch before a request and to AppHelper.touch after a reply
    * or a failure, and it is also passed into each ReportsAdapter.
    */
   private View pb;
   private List<RefundPending.ContentObjs> contentObjs = new ArrayList<>();
   private List<RefundPending.ContentObjs> ogcontentObjs = new ArrayList<>();
   private List<PendingFundsModel.Object> fund_array = new ArrayList<>();
   private List<PendingFundsModel.Object> ogfund_array = new ArrayList<>();
   private List<MicroatmReportModel.MicroatmObject> ogmicroatm = new ArrayList<>();
   List<RechargeTransModel.RechargeTransObj> rechargeTrans = new ArrayList<>();
   private List<CashCollectionReportModel.CashCollectionObject> ogcashcollection = new ArrayList<>();
   private List<AepsReportModel.AepsObj> ogaepsReport = new ArrayList<>();
   /**
    * The adapter is never updated in place. Each response and each search keystroke builds a new
    * one from the current list fields and sets it on rec.
    */
   private ReportsAdapter reportsAdapter;
   private List<PushFundModel.Objed> push_array = new ArrayList<>();
   private List<PushFundModel.Objed> ogpush_array = new ArrayList<>();

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container,
         Bundle savedInstanceState) {
      // Every report kind shares the activity_report layout. Which parts of it are visible is
      // decided later by init, getReports and the response handlers.
      View root = inflater.inflate(R.layout.activity_report, container, false);
      AppHelper.showLogs(AgentReportFragment.class.getCanonicalName() +"open");
      // Runs before any code path here can reach FirebaseCrashlytics.getInstance() in a catch
      // block, so those calls find an initialized Firebase app.
      FirebaseApp.initializeApp(requireContext());
      AppHelper.showLogs("open AgentReportFragment");
      // init must come before everything else here, because apply, getReports and the callbacks
      // use the view fields it assigns without checking them for null.
      init(root);
      // requireArguments throws IllegalStateException when the fragment has no arguments.
      // requireNonNull then throws NullPointerException when "pg" is missing, so a caller must
      // always supply "pg".
      pgValue = requireArguments().getString("pg");
      // For "all_txn", touch is called here, and getReports calls touch again and sends no
      // request. The list stays empty until the user picks a service in the spinner and presses
      // OK.
      if (Objects.requireNonNull(pgValue).equalsIgnoreCase("all_txn")) {
         AppHelper.touch(requireActivity(), pb);
      }
      // apply must run before getReports. apply writes today's date into edt_frm and edt_to, and
      // getReports reads those fields for fromDate and toDate. Reversed, the first request would
      // be built from empty date text.
      apply();
      getReports();
      return root;
   }

   /**
    * Wires the search box, the search toggle, back, OK, the two date pickers and the service
    * spinner. Together with its setup it initialises sdf and the two date fields. It runs once,
    * from onCreateView.
    */
   private void apply() {
      // Only afterTextChanged does any work. It runs on each edit of edt_search and rebuilds the
      // visible list for the current pgValue from its stored full list.
      edt_search.addTextChangedListener(new TextWatcher() {
         @Override
         public void beforeTextChanged(CharSequence s, int start, int count, int after) {

         }

         @Override
         public void onTextChanged(CharSequence s, int start, int before, int count) {

         }

         @Override
         public void afterTextChanged(Editable s) {
            // Only wb, trans, distypush, funds, microatm, cashcollection and aeps have a branch.
            // For other kinds, such as bbps, mtb or recharge, typing changes nothing, and the
            // setAdapter call below re-sets whatever adapter was built last.
            try {
               // Wallet-balance rows match when the transactionId, turned into a string, contains
               // the query. The query is lowercased first, so typing 12 keeps ids 1234 and 9120
               // but drops 3456.
               if (pgValue.equalsIgnoreCase("wb")) {
                  if (s.toString().equalsIgnoreCase("")) {
                     reportsArray = ogreportsArray;
                  } else {
                     reportsArray = new ArrayList<>();
                     for (ReportsModel.Objectt obj : ogreportsArray) {
                        if ((String.valueOf(obj.getTransactionId())
                              .contains(s.toString().toLowerCase()))
                        ) {
                           reportsArray.add(obj);
                        }
                     }
                  }
                  // Type 1 is the same wallet-balance type that onSuccess uses, so a filtered list
                  // renders like a freshly fetched one.
                  reportsAdapter = new ReportsAdapter(
                        AppHelper.getServiceName(pgValue, requireActivity()),
                        cashDeliveryList, null,
                        agentBankSettlementDTOs,
                        requireActivity(), microatmObjects,
                        reportsArray, push_array, contentObjs,
                        fund_array, bbpsreportArray,
                        cashcollectionObjects, aepsReportObjects,
                        bpclreportArray,
                        bpclCashCollectionreportArray,
                        bpclUPICashCollectionreportArray,
                        rechargeTrans, 1,
                        pb,
                        indoNepalReports, billPaymentTransactionReportArrayList, creditCardResponseObjectArrayList
                  );
               } else if (pgValue.equalsIgnoreCase("trans")) {
                  // Transfer rows match on customer name or customer mobile, both compared
                  // lowercased, or on the request id as a string. A query of "Ra" becomes "ra" and
                  // keeps a row whose name is "Ravi".
                  if (s.toString().equalsIgnoreCase("")) {
                     contentObjs = ogcontentObjs;
                  } else {
                     contentObjs = new ArrayList<>();
                     for (RefundPending.ContentObjs obj : ogcontentObjs) {
                        if ((obj.getCustomerInfo().getName().toLowerCase()
                              .contains(s.toString().toLowerCase()))
                              || (obj.getCustomerInfo().getMobileNumber().toLowerCase()
                              .contains(s.toString().toLowerCase()))
                              || (String.valueOf(obj.getRequestID())
                              .contains(s.toString().toLowerCase()))
                        ) {
                           contentObjs.add(obj);
                        }
                     }
                  }
                  // Type 2 matches the adapter that the final RefundPending branch of onSuccess
                  // builds for transfer reports.
                  reportsAdapter = new ReportsAdapter(
                        AppHelper.getServiceName(pgValue, requireActivity()),
                        cashDeliveryList, null,
                        agentBankSettlementDTOs,
                        requireActivity(), microatmObjects,
                        reportsArray, push_array, contentObjs,
                        fund_array, bbpsreportArray,
                        cashcollectionObjects, aepsReportObjects,
                        bpclreportArray,
                        bpclCashCollectionreportArray,
                        bpclUPICashCollectionreportArray,
                        rechargeTrans, 2,
                        pb,
                        indoNepalReports, billPaymentTransactionReportArrayList, creditCardResponseObjectArrayList
                  );
               } else if (pgValue.equalsIgnoreCase("distypush")) {
                  // With an empty query push_array becomes the very list held in ogpush_array.
                  // That list already holds only the rows with status C or R, so clearing the
                  // search restores exactly what the response showed.
                  if (s.toString().equalsIgnoreCase("")) {
                     push_array = ogpush_array;
                  } else {
                     push_array = new ArrayList<>();
                     for (PushFundModel.Objed obj : ogpush_array) {
                        // Push rows match on agent name, agent mobile or request id. The search
                        // runs over ogpush_array, which holds the C and R rows that onSuccess
                        // puts on screen.
                        if ((obj.getAgentInfo().getAgentName().toLowerCase()
                              .contains(s.toString().toLowerCase()))
                              || (obj.getAgentInfo().getMobileNumber().toLowerCase()
                              .contains(s.toString().toLowerCase()))
                              || (String.valueOf(obj.getRequestID())
                              .contains(s.toString().toLowerCase()))
                        ) {
                           push_array.add(obj);
                        }
                     }
                  }
                  // Type 4 is the push-fund layout, the same type that the myAllPushFunds response
                  // branch uses.
                  reportsAdapter = new ReportsAdapter(
                        AppHelper.getServiceName(pgValue, requireActivity()),
                        cashDeliveryList, null,
                        agentBankSettlementDTOs,
                        requireActivity(), microatmObjects,
                        reportsArray, push_array, contentObjs,
                        fund_array, bbpsreportArray,
                        cashcollectionObjects, aepsReportObjects,
                        bpclreportArray,
                        bpclCashCollectionreportArray,
                        bpclUPICashCollectionreportArray,
                        rechargeTrans, 4,
                        pb,
                        indoNepalReports, billPaymentTransactionReportArrayList, creditCardResponseObjectArrayList
                  );
               } else if (pgValue.equalsIgnoreCase("funds")) {
                  // Fund requests match on agent name, lowercased, or request id. Unlike push rows
                  // they do not match on mobile number.
                  if (s.toString().equalsIgnoreCase("")) {
                     fund_array = ogfund_array;
                  } else {
                     fund_array = new ArrayList<>();
                     for (PendingFundsModel.Object obj : ogfund_array) {
                        if ((obj.getAgentInfo().getAgentName().toLowerCase()
                              .contains(s.toString().toLowerCase()))
                              || (String.valueOf(obj.getRequestID())
                              .contains(s.toString().toLowerCase()))
                        ) {
                           fund_array.add(obj);
                        }
                     }
                  }
                  // Type 3 is the fund-request layout, the same as in the myRequestFunds response
                  // branch.
                  reportsAdapter = new ReportsAdapter(
                        AppHelper.getServiceName(pgValue, requireActivity()),
                        cashDeliveryList, null,
                        agentBankSettlementDTOs,
                        requireActivity(), microatmObjects,
                        reportsArray, push_array, contentObjs,
                        fund_array, bbpsreportArray,
                        cashcollectionObjects, aepsReportObjects,
                        bpclreportArray,
                        bpclCashCollectionreportArray,
                        bpclUPICashCollectionreportArray,
                        rechargeTrans, 3,
                        pb,
                        indoNepalReports, billPaymentTransactionReportArrayList, creditCardResponseObjectArrayList
                  );
               } else if (pgValue.equalsIgnoreCase("microatm")) {
                  // Micro ATM rows match only on request id as a string. Letters in the query are
                  // lowercased first, so "AB" and "ab" give the same result.
                  if (s.toString().equalsIgnoreCase("")) {
                     microatmObjects = ogmicroatm;
                  } else {
                     microatmObjects = new ArrayList<>();
                     for (MicroatmReportModel.MicroatmObject obj : ogmicroatm) {
                        if ((String.valueOf(obj.getRequestId())
                              .contains(s.toString().toLowerCase()))

                        ) {
                           microatmObjects.add(obj);
                        }
                     }
                  }
                  // Type 5 is the micro ATM layout, the same type that the
                  // MicroAtm.transactionHistory response builds.
                  reportsAdapter = new ReportsAdapter(
                        AppHelper.getServiceName(pgValue, requireActivity()),
                        cashDeliveryList, null,
                        agentBankSettlementDTOs,
                        requireActivity(), microatmObjects,
                        reportsArray, push_array, contentObjs,
                        fund_array, bbpsreportArray,
                        cashcollectionObjects, aepsReportObjects,
                        bpclreportArray,
                        bpclCashCollectionreportArray,
                        bpclUPICashCollectionreportArray,
                        rechargeTrans, 5,
                        pb,
                        indoNepalReports, billPaymentTransactionReportArrayList, creditCardResponseObjectArrayList
                  );
               } else if (pgValue.equalsIgnoreCase("cashcollection")) {
                  // Cash-collection rows match only on request id, in the same way as micro ATM
                  // rows.
                  if (s.toString().equalsIgnoreCase("")) {
                     cashcollectionObjects = ogcashcollection;
                  } else {
                     cashcollectionObjects = new ArrayList<>();
                     for (CashCollectionReportModel.CashCollectionObject obj : ogcashcollection) {
                        if ((String.valueOf(obj.getRequestId())
                              .contains(s.toString().toLowerCase()))

                        ) {
                           cashcollectionObjects.add(obj);
                        }
                     }
                  }
                  // Type 7 is the cash-collection layout, the same as in the
                  // CashCollection.transactionHistory response.
                  reportsAdapter = new ReportsAdapter(
                        AppHelper.getServiceName(pgValue, requireActivity()),
                        cashDeliveryList, null,
                        agentBankSettlementDTOs,
                        requireActivity(), microatmObjects,
                        reportsArray, push_array, contentObjs,
                        fund_array, bbpsreportArray,
                        cashcollectionObjects, aepsReportObjects,
                        bpclreportArray,
                        bpclCashCollectionreportArray,
                        bpclUPICashCollectionreportArray,
                        rechargeTrans, 7,
                        pb,
                        indoNepalReports, billPaymentTransactionReportArrayList, creditCardResponseObjectArrayList
                  );
               } else if (pgValue.equalsIgnoreCase("aeps")) {
                  // AEPS rows match only on request id. The source list is ogaepsReport, which is
                  // replaced only when a successful AEPS response has a non-null list.
                  if (s.toString().equalsIgnoreCase("")) {
                     aepsReportObjects = ogaepsReport;
                  } else {
                     aepsReportObjects = new ArrayList<>();
                     for (AepsReportModel.AepsObj obj : ogaepsReport) {
                        if ((String.valueOf(obj.getRequestId())
                              .contains(s.toString().toLowerCase()))

                        ) {
                           aepsReportObjects.add(obj);
                        }
                     }
                  }
                  // Type 8 is the AEPS layout, the same as in the getAepsReport response.
                  reportsAdapter = new ReportsAdapter(
                        AppHelper.getServiceName(pgValue, requireActivity()),
                        cashDeliveryList, null,
                        agentBankSettlementDTOs,
                        requireActivity(), microatmObjects,
                        reportsArray, push_array, contentObjs,
                        fund_array, bbpsreportArray,
                        cashcollectionObjects, aepsReportObjects,
                        bpclreportArray,
                        bpclCashCollectionreportArray,
                        bpclUPICashCollectionreportArray,
                        rechargeTrans, 8,
                        pb,
                        indoNepalReports, billPaymentTransactionReportArrayList, creditCardResponseObjectArrayList
                  );
               }
            } catch (Exception e) {
               // An exception thrown while filtering or building the adapter is recorded and
               // logged. The setAdapter call below still runs with the adapter assigned last,
               // which may be the one from before this keystroke.
               FirebaseCrashlytics.getInstance().recordException(e);
               AppHelper.showLogs(e.toString());
            }
            // This runs for every pgValue, including kinds that have no branch above. Before the
            // first response has arrived, reportsAdapter is still null, and setting a null adapter
            // simply clears the RecyclerView.
            rec.setAdapter(reportsAdapter);
         }
      });
      // The button toggles rel_search. When the search bar is visible it is hidden and the button
      // shows the system search icon. Otherwise the button shows the cross icon and the bar
      // appears. Hiding the bar does not clear edt_search, so a filtered list stays filtered.
      fab.setOnClickListener(view -> {
         if (rel_search.getVisibility() == View.VISIBLE) {
            rel_search.setVisibility(View.GONE);
            // Glide loads the icon with its disk and memory caches turned off, so every toggle
            // reads the drawable again. The error drawable appears if a load fails.
            Glide.with(requireActivity())
                  .load(android.R.drawable.ic_search_category_default)
                  .placeholder(R.drawable.appicon)
                  .error(android.R.drawable.ic_menu_report_image)
                  .diskCacheStrategy(DiskCacheStrategy.NONE)
                  .skipMemoryCache(true)
                  .into(fab);
         } else {
            Glide.with(requireActivity())
                  .load(R.drawable.cross)
                  .placeholder(R.drawable.appicon)
                  .error(android.R.drawable.ic_menu_report_image)
                  .diskCacheStrategy(DiskCacheStrategy.NONE)
                  .skipMemoryCache(true)
                  .into(fab);
            rel_search.setVisibility(View.VISIBLE);
         }
      });
      // The layout manager is set once here. Each adapter swapped in later reuses it, so the list
      // keeps one vertical layout throughout.
      rec.setLayoutManager(new LinearLayoutManager(getContext()));
      img_back.setOnClickListener(view -> requireActivity().onBackPressed());
      // The reports are fetched again only when AppHelper.checkApply, given both date fields and
      // the current title, returns true. Only reportsArray and contentObjs are emptied first. The
      // other list fields are replaced when the response arrives.
      btn_ok.setOnClickListener(view -> {
         if (AppHelper.checkApply(requireActivity(), edt_frm, edt_to,
               txt_title.getText().toString())) {
            reportsArray = new ArrayList<>();
            contentObjs = new ArrayList<>();
            getReports();
         }

      });
      // Dates from the picker are written in this dd/MM/yyyy form, and getReports reads them back
      // through AppHelper.converttransDatefromt. Locale.US keeps the digits in ASCII whatever the
      // device language is.
      sdf = new SimpleDateFormat(
            "dd/MM/yyyy", Locale.US
      );
      // Both fields start at today. The first getReports therefore asks for today from 00:00:00 to
      // 23:59:59.
      AppHelper.setTodaysDate(edt_to);
      AppHelper.setTodaysDate(edt_frm);
      // Tapping either date field opens showDate for that field. The result is written back into
      // the same field, and no request is sent until OK is pressed.
      edt_frm.setOnClickListener(view -> {
         showDate(edt_frm);
      });
      edt_to.setOnClickListener(view -> {
         showDate(edt_to);
      });

      // The bottom bar is hidden at setup. Several getReports branches hide it again for their
      // report kinds.
      lnr_btm.setVisibility(View.GONE);
      // The position of each entry is what the switch in onItemSelected keys on: 0 is the heading,
      // 1 trans, 2 bbps, 3 microatm, 4 mtb, 5 cashcollection, 6 aeps, 7 bpcl_cash_collection and 8
      // recharge. Inserting or reordering an entry here shifts every later case.
      ArrayList<String> serviceNames = new ArrayList<>();
      serviceNames.add(getResources().getString(R.string.service_name));
      serviceNames.add(getResources().getString(R.string.dmt));
      serviceNames.add(getResources().getString(R.string.bbps));
      serviceNames.add(getResources().getString(R.string.micro_atm));
      serviceNames.add(getResources().getString(R.string.bank_settlement));
      serviceNames.add(getResources().getString(R.string.cashcollection));
      serviceNames.add(getResources().getString(R.string.aeps_report));
      serviceNames.add(getResources().getString(R.string.bpcl_cash_collection));
      serviceNames.add(getResources().getString(R.string.recharge_and_utility));

      // Entries use the custom simple_dropdown_item_line layout. The list is built once, so the
      // labels come from the string resources in force when apply runs.
      serviceTypeAdapter =
            new ArrayAdapter<>(requireActivity(), R.layout.simple_dropdown_item_line, serviceNames);
      spinner_service_type.setAdapter(serviceTypeAdapter);
      spinner_service_type.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
         @Override
         public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // Position 0 is the heading and changes nothing. A Spinner reports its first
            // selection, position 0, when it is laid out, so this callback must leave pgValue
            // alone then.
            switch (position) {
               case 0:
                  break;
               case 1:
                  pgValue = "trans";
                  spinner_service_type.setSelection(position);
                  edt_frm.setEnabled(true);
                  edt_to.setEnabled(true);
                  break;
               case 2:
                  pgValue = "bbps";
                  spinner_service_type.setSelection(position);
                  edt_frm.setEnabled(true);
                  edt_to.setEnabled(true);
                  break;
               case 3:
                  pgValue = "microatm";
                  spinner_service_type.setSelection(position);
                  edt_frm.setEnabled(true);
                  edt_to.setEnabled(true);
                  break;
               // Bank settlement takes no date range. The date fields are disabled, and
               // performClick runs the OK handler, so the report loads as soon as the item is
               // chosen. That handler still goes through AppHelper.checkApply first.
               case 4:
                  pgValue = "mtb";
                  spinner_service_type.setSelection(position);
                  edt_frm.setEnabled(false);
                  edt_to.setEnabled(false);
                  btn_ok.performClick();
                  break;
               case 5:
                  pgValue = "cashcollection";
                  spinner_service_type.setSelection(position);
                  edt_frm.setEnabled(true);
                  edt_to.setEnabled(true);
                  break;
               case 6:
                  pgValue = "aeps";
                  spinner_service_type.setSelection(position);
                  edt_frm.setEnabled(true);
                  edt_to.setEnabled(true);
                  break;
               case 7:
                  pgValue = "bpcl_cash_collection";
                  spinner_service_type.setSelection(position);
                  edt_frm.setEnabled(true);
                  edt_to.setEnabled(true);
                  break;
               case 8:
                  pgValue = "recharge";
                  spinner_service_type.setSelection(position);
                  edt_frm.setEnabled(true);
                  edt_to.setEnabled(true);
                  break;
               default:
                  spinner_service_type.setSelection(position);
                  edt_frm.setEnabled(true);
                  edt_to.setEnabled(true);
                  break;
            }
            // For any real choice the OK button appears. The date filter row is hidden only for
            // mtb, whose request in getReports sends an empty body without dates.
            if (position != 0) {
               btn_ok.setVisibility(View.VISIBLE);
               if (pgValue.equalsIgnoreCase("mtb")) {
                  date_filter_layout.setVisibility(View.GONE);
               }else{
                  date_filter_layout.setVisibility(View.VISIBLE);
               }
               AppHelper.showLogs("selected pg Value: "+pgValue);
            }
         }

         @Override
         public void onNothingSelected(AdapterView<?> parent) {

         }
      });
   }

   /**
    * Opens a date picker on today and limits it to the range from one year ago up to now. The
    * picked date goes into txt through sdf.
    */
   private void showDate(EditText txt) {
      // The same Calendar serves three purposes in turn: it gives today's fields to the dialog, it
      // is moved back a year for the lower limit, and the listener later overwrites its year,
      // month and day with the picked date.
      Calendar myCalendar = Calendar.getInstance(Locale.ENGLISH);
      DatePickerDialog.OnDateSetListener date = (view, year, monthOfYear, dayOfMonth) -> {
         myCalendar.set(Calendar.YEAR, year);
         myCalendar.set(Calendar.MONTH, monthOfYear);
         myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
         txt.setText(sdf.format(myCalendar.getTime()));
      };
      DatePickerDialog dp = new DatePickerDialog(requireActivity(), date,
            myCalendar.get(Calendar.YEAR),
            myCalendar.get(Calendar.MONTH),
            myCalendar.get(Calendar.DAY_OF_MONTH));
      // This must come after the dialog is built. Moved earlier, the picker would open a year in
      // the past. If today is the 10th of a month, the earliest day allowed is the 10th of that
      // month a year before.
      myCalendar.add(Calendar.YEAR, -1);
      dp.getDatePicker().setMinDate(myCalendar.getTimeInMillis());
      // The upper limit is the current time, so no future day can be picked.
      dp.getDatePicker().setMaxDate(new Date().getTime());
      dp.show();

   }

   /**
    * Sets the title and visibility for the current pgValue and posts one request. The int from
    * getIntValue is the request code that onSuccess uses to find the matching branch. The reply is
    * handled only through apiHitInterface, so nothing after this call may depend on the new data.
    */
   private void getReports() {
      // A fresh uuid is made for every call. Credit-card reports make their own second uuid for
      // their separate body.
      String uuid = UUID.randomUUID().toString();
      // donttouch is called before the request. It is undone by touch at the end of onSuccess or
      // in onFail, and some branches below also call touch before posting.
      AppHelper.donttouch(requireActivity(), pb);
      JSONObject jsonObject = new JSONObject();
      try {
         // Every report is asked for with a size of 20. No later page is requested anywhere in
         // this fragment.
         jsonObject.put("size", 20);
         jsonObject.put("uuid", uuid);
         // " 00:00:00" is appended to the from date and " 23:59:59" to the to date, so both whole
         // days are covered. Picking the same day in both fields fetches that single full day.
         jsonObject.put("fromDate",
               AppHelper
                     .converttransDatefromt(Objects.requireNonNull(edt_frm.getText()).toString())+
                     " 00:00:00");
         jsonObject.put("toDate",
               AppHelper
                     .converttransDatefromt(Objects.requireNonNull(edt_to.getText()).toString()) +
                     " 23:59:59");
      } catch (JSONException e) {
         FirebaseCrashlytics.getInstance().recordException(e);
         AppHelper.showLogs(e.toString());
      }
      // The wallet-balance report can be reached only through the "pg" argument, because the
      // spinner has no entry for "wb".
      if (pgValue.equalsIgnoreCase("wb")) {
         txt_title.setText(
               requireActivity().getResources().getString(R.string.wallet_balance_reports));
         ApiHit.launchApiPOST(
               jsonObject.toString(),
               ApiCollection.Wb.myWbRequestReport.getIntValue(),
               ApiCollection.Wb.myWbRequestReport.getStringValue(),
               requireActivity(),
               apiHitInterface,
               retryInternet);
      } else if (pgValue.equalsIgnoreCase("trans")) {
         // Transfer reports split on Nav_activity.isAllTransaction. In all-transaction mode the
         // agent-wide endpoint is used. Otherwise the customer endpoint is used, and the
         // senderNumber is taken from SharedPref "sendermob". Neither endpoint has its own branch
         // in onSuccess, so both replies are parsed in its final RefundPending branch.
         if (((Nav_activity) requireActivity()).isAllTransaction) {
            txt_title.setText(requireActivity().getResources().getString(R.string.all_tran_report)
                  + " " + requireActivity().getResources().getString(R.string.reports));
            ApiHit.launchApiPOST(
                  jsonObject.toString(),
                  ApiCollection.Agent.getFundTransferReport.getIntValue(),
                  ApiCollection.Agent.getFundTransferReport.getStringValue(),
                  requireActivity(),
                  apiHitInterface,
                  retryInternet);
         } else {
            txt_title.setText(
                  requireActivity().getResources().getString(R.string.sender_tran_report)
                        + " "
                        + requireActivity().getResources().getString(R.string.reports));
            try {
               // senderNumber is added to the shared body only on this path. The all-transaction
               // request is sent without it.
               jsonObject.put("senderNumber", SharedPref.getData(requireActivity(), "sendermob"));
            } catch (JSONException e) {
               AppHelper.showLogs(e.toString());
            }
            ApiHit.launchApiPOST(
                  jsonObject.toString(),
                  ApiCollection.Agent.getFundTransferReportForCustomer.getIntValue(),
                  ApiCollection.Agent.getFundTransferReportForCustomer.getStringValue(),
                  requireActivity(),
                  apiHitInterface,
                  retryInternet);
         }
      } else if (pgValue.equalsIgnoreCase("distypush")) {
         txt_title.setText(
               requireActivity().getResources().getString(R.string.mypush)
                     + " " + requireActivity().getResources().getString(R.string.reports));
         ApiHit.launchApiPOST(
               jsonObject.toString(),
               ApiCollection.Agent.myAllPushFunds.getIntValue(),
               ApiCollection.Agent.myAllPushFunds.getStringValue(),
               requireActivity(),
               apiHitInterface,
               retryInternet);
      } else if (pgValue.equalsIgnoreCase("funds")) {
         txt_title.setText(requireActivity().getResources().getString(R.string.fund_request_report)
               + " " + requireActivity().getResources().getString(R.string.reports));
         ApiHit.launchApiPOST(
               jsonObject.toString(),
               ApiCollection.Agent.myRequestFunds.getIntValue(),
               ApiCollection.Agent.myRequestFunds.getStringValue(),
               requireActivity(),
               apiHitInterface,
               retryInternet);
      } else if (pgValue.equalsIgnoreCase("microatm")) {
         // Micro ATM and cash collection do not change txt_title, so the title from the previous
         // selection or the layout stays.
         ApiHit.launchApiPOST(
               jsonObject.toString(),
               ApiCollection.MicroAtm.transactionHistory.getIntValue(),
               ApiCollection.MicroAtm.transactionHistory.getStringValue(),
               requireActivity(),
               apiHitInterface,
               retryInternet);
      } else if (pgValue.equalsIgnoreCase("cashcollection")) {
         ApiHit.launchApiPOST(
               jsonObject.toString(),
               ApiCollection.CashCollection.transactionHistory.getIntValue(),
               ApiCollection.CashCollection.transactionHistory.getStringValue(),
               requireActivity(),
               apiHitInterface,
               retryInternet);
      } else if (pgValue.equalsIgnoreCase("mtb")) {
         // The title changes only outside all-transaction mode. In that mode the spinner item
         // already names the report. An empty JSON object is posted, so no dates, size or uuid
         // reach the bank settlement endpoint, which matches the hidden date filter.
         if (!((Nav_activity) requireActivity()).isAllTransaction) {
            txt_title.setText(
                  requireActivity().getResources().getString(R.string.bank_settlement)
                        + " " + requireActivity().getResources().getString(R.string.reports));
         }
         txt_total.setVisibility(View.GONE);
         fab.setVisibility(View.GONE);
         lnr_btm.setVisibility(View.GONE);
         ApiHit.launchApiPOST(
               new JSONObject().toString(),
               ApiCollection.Agent.bankSettlementHistory.getIntValue(),
               ApiCollection.Agent.bankSettlementHistory.getStringValue(),
               requireActivity(),
               apiHitInterface,
               retryInternet);
      } else if (pgValue.equalsIgnoreCase("bbps")) {
         // BBPS keeps its title outside all-transaction mode only, hides the total, search button
         // and bottom bar, and sends the shared body with dates.
         if (!((Nav_activity) requireActivity()).isAllTransaction) {
            txt_title.setText(
                  requireActivity().getResources()
                        .getString(R.string.bharat_bill_payment_system_bbps)
                        + " " + requireActivity().getResources().getString(R.string.reports));
         }
         txt_total.setVisibility(View.GONE);
         fab.setVisibility(View.GONE);
         lnr_btm.setVisibility(View.GONE);
         ApiHit.launchApiPOST(
               jsonObject.toString(),
               ApiCollection.Bbps.bbpsstatement.getIntValue(),
               ApiCollection.Bbps.bbpsstatement.getStringValue(),
               requireActivity(),
               apiHitInterface,
               retryInternet);
      } else if (pgValue.equalsIgnoreCase("aeps")) {
         // AEPS follows the same title and visibility rules as BBPS and also sends the shared
         // body.
         if (!((Nav_activity) requireActivity()).isAllTransaction) {
            txt_title.setText(
                  requireActivity().getResources()
                        .getString(R.string.aeps_report)
                        + " " + requireActivity().getResources().getString(R.string.reports));
         }
         txt_total.setVisibility(View.GONE);
         fab.setVisibility(View.GONE);
         lnr_btm.setVisibility(View.GONE);
         ApiHit.launchApiPOST(
               jsonObject.toString(),
               ApiCollection.Agent.getAepsReport.getIntValue(),
               ApiCollection.Agent.getAepsReport.getStringValue(),
               requireActivity(),
               apiHitInterface,
               retryInternet);
      } else if (pgValue.equalsIgnoreCase("all_txn")) {
         // The all-transaction screen only sets its title and hides controls. No request is made,
         // and the user has to choose a service from the spinner.
         txt_title.setText(
               requireActivity().getResources().getString(R.string.all_transaction)
                     + " " + requireActivity().getResources().getString(R.string.reports));
         txt_total.setVisibility(View.GONE);
         fab.setVisibility(View.GONE);
         lnr_btm.setVisibility(View.GONE);
         AppHelper.touch(requireActivity(), pb);
      } else if (pgValue.equalsIgnoreCase("iifl")
      ) {
         // This branch and every branch after it call touch before posting, straight after the
         // donttouch at the top of getReports.
         txt_title.setText(
               requireActivity().getResources().getString(R.string.iifl_transaction)
                     + " " + requireActivity().getResources().getString(R.string.reports));
         txt_total.setVisibility(View.GONE);
         fab.setVisibility(View.GONE);
         lnr_btm.setVisibility(View.GONE);
         AppHelper.touch(requireActivity(), pb);
         ApiHit.launchApiPOST(
               jsonObject.toString(),
               ApiCollection.CashDelivery.cashDeliveryTxnReport.getIntValue(),
               ApiCollection.CashDelivery.cashDeliveryTxnReport.getStringValue(),
               requireActivity(),
               apiHitInterface,
               retryInternet);
      } else if (pgValue.equalsIgnoreCase("bpcl")) {
         txt_title.setText(
               requireActivity().getResources().getString(R.string.all_bpcl_tran_report)
                     + " " + requireActivity().getResources().getString(R.string.reports));
         txt_total.setVisibility(View.GONE);
         fab.setVisibility(View.GONE);
         lnr_btm.setVisibility(View.GONE);
         AppHelper.touch(requireActivity(), pb);
         // BPCL reports use a separate body. The mobileNumber comes from the stored "agentacc"
         // JSON, read through AccountModel, and the keys are the lowercase "fromdate" and "todate"
         // rather than "fromDate" and "toDate". No size or uuid is sent.
         JSONObject jsonObject1 = new JSONObject();
         try {
            jsonObject1.put("mobileNumber",
                  new Gson().fromJson(
                        SharedPref.getData(requireActivity(), "agentacc"),
                        AccountModel.class
                  ).getAccResponseObj().getMobileNumber())
            ;
            jsonObject1.put("fromdate",
                  AppHelper
                        .converttransDatefromt(Objects.requireNonNull(edt_frm.getText()).toString())+
                        " 00:00:00");
            jsonObject1.put("todate",
                  AppHelper
                        .converttransDatefromt(Objects.requireNonNull(edt_to.getText()).toString()) +
                        " 23:59:59");
         } catch (JSONException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            AppHelper.showLogs(e.toString());
         }
         ApiHit.launchApiPOST(
               jsonObject1.toString(),
               ApiCollection.Bpcl.bpclbanksettelmentTxnReport.getIntValue(),
               ApiCollection.Bpcl.bpclbanksettelmentTxnReport.getStringValue(),
               requireActivity(),
               apiHitInterface,
               retryInternet);
      } else if (pgValue.equalsIgnoreCase("bpcl_cash_collection")) {
         // BPCL cash collection builds the same body shape as the BPCL settlement report and posts
         // it to a different endpoint.
         txt_title.setText(
               requireActivity().getResources().getString(R.string.bpcl_cash_collection)
                     + " " + requireActivity().getResources().getString(R.string.reports));
         txt_total.setVisibility(View.GONE);
         fab.setVisibility(View.GONE);
         lnr_btm.setVisibility(View.GONE);
         AppHelper.touch(requireActivity(), pb);
         JSONObject jsonObject1 = new JSONObject();
         try {
            jsonObject1.put("mobileNumber",
                  new Gson().fromJson(
                        SharedPref.getData(requireActivity(), "agentacc"),
                        AccountModel.class
                  ).getAccResponseObj().getMobileNumber())
            ;
            jsonObject1.put("fromdate",
                  AppHelper
                        .converttransDatefromt(Objects.requireNonNull(edt_frm.getText()).toString())+
                        " 00:00:00");
            jsonObject1.put("todate",
                  AppHelper
                        .converttransDatefromt(Objects.requireNonNull(edt_to.getText()).toString()) +
                        " 23:59:59");
         } catch (JSONException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            AppHelper.showLogs(e.toString());
         }
         ApiHit.launchApiPOST(
               jsonObject1.toString(),
               ApiCollection.Bpcl.bpclCashCollectionTxnReport.getIntValue(),
               ApiCollection.Bpcl.bpclCashCollectionTxnReport.getStringValue(),
               requireActivity(),
               apiHitInterface,
               retryInternet);
      } else if (pgValue.equalsIgnoreCase("bpcl_upi_cash_collection")) {
         // The UPI cash-collection body has the same fields and lowercase date keys as the other
         // BPCL reports.
         txt_title.setText(
               requireActivity().getResources().getString(R.string.upi_cash_collection)
                     + " " + requireActivity().getResources().getString(R.string.reports));
         txt_total.setVisibility(View.GONE);
         fab.setVisibility(View.GONE);
         lnr_btm.setVisibility(View.GONE);
         AppHelper.touch(requireActivity(), pb);
         JSONObject jsonObject1 = new JSONObject();
         try {
            jsonObject1.put(
                  "mobileNumber",
                  new Gson().fromJson(
                        SharedPref.getData(requireActivity(), "agentacc"),
                        AccountModel.class
                  ).getAccResponseObj().getMobileNumber()
            );
            jsonObject1.put("fromdate",
                  AppHelper
                        .converttransDatefromt(Objects.requireNonNull(edt_frm.getText()).toString())+
                        " 00:00:00");
            jsonObject1.put("todate",
                  AppHelper
                        .converttransDatefromt(Objects.requireNonNull(edt_to.getText()).toString()) +
                        " 23:59:59");
         } catch (JSONException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            AppHelper.showLogs(e.toString());
         }
         ApiHit.launchApiPOST(
               jsonObject1.toString(),
               ApiCollection.Bpcl.bpclUPICollectionTxnReport.getIntValue(),
               ApiCollection.Bpcl.bpclUPICollectionTxnReport.getStringValue(),
               requireActivity(),
               apiHitInterface,
               retryInternet);
      } else if (pgValue.equalsIgnoreCase("indonepal")) {
         // Indo-Nepal also uses lowercase date keys and only the agent mobile. Its catch logs
         // e.getMessage() rather than e.toString().
         txt_title.setText(
               requireActivity().getResources().getString(R.string.indo_nepal)
                     + " " + requireActivity().getResources().getString(R.string.reports));
         txt_total.setVisibility(View.GONE);
         fab.setVisibility(View.GONE);
         lnr_btm.setVisibility(View.GONE);
         AppHelper.touch(requireActivity(), pb);
         JSONObject jsonObject1 = new JSONObject();
         try {
            jsonObject1.put(
                  "mobileNumber",
                  new Gson().fromJson(
                        SharedPref.getData(requireActivity(), "agentacc"),
                        AccountModel.class
                  ).getAccResponseObj().getMobileNumber()
            );
            jsonObject1.put("fromdate",
                  AppHelper
                        .converttransDatefromt(Objects.requireNonNull(edt_frm.getText()).toString())+
                        " 00:00:00");
            jsonObject1.put("todate",
                  AppHelper
                        .converttransDatefromt(Objects.requireNonNull(edt_to.getText()).toString()) +
                        " 23:59:59");
         } catch (JSONException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            AppHelper.showLogs(e.getMessage());
         }
         ApiHit.launchApiPOST(
               jsonObject1.toString(),
               ApiCollection.IndoNepal.indoNepalTxnReport.getIntValue(),
               ApiCollection.IndoNepal.indoNepalTxnReport.getStringValue(),
               requireActivity(),
               apiHitInterface,
               retryInternet);
      } else if (pgValue.equalsIgnoreCase("offline_bill_payment")) {
         // Offline bill payment uses camel-case "fromDate" and "toDate" and sends the agent mobile
         // twice, once as mobileNumber and once as customerMobileNumber.
         txt_title.setText(
               requireActivity().getResources().getString(R.string.offline_bill_payment)
                     + " " + requireActivity().getResources().getString(R.string.reports));
         txt_total.setVisibility(View.GONE);
         fab.setVisibility(View.GONE);
         lnr_btm.setVisibility(View.GONE);
         AppHelper.touch(requireActivity(), pb);
         JSONObject jsonObject1 = new JSONObject();
         try {
            String aggMobileNo = new Gson().fromJson(
                  SharedPref.getData(requireActivity(), "agentacc"),
                  AccountModel.class).getAccResponseObj().getMobileNumber();
            jsonObject1.put(
                  "mobileNumber",
                  aggMobileNo
            );
            jsonObject1.put(
                  "customerMobileNumber",
                  aggMobileNo
            );
            jsonObject1.put("fromDate",
                  AppHelper
                        .converttransDatefromt(Objects.requireNonNull(edt_frm.getText()).toString())+
                        " 00:00:00");
            jsonObject1.put("toDate",
                  AppHelper
                        .converttransDatefromt(Objects.requireNonNull(edt_to.getText()).toString()) +
                        " 23:59:59");
         } catch (JSONException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            AppHelper.showLogs(e.getMessage());
         }
         ApiHit.launchApiPOST(
               jsonObject1.toString(),
               ApiCollection.Agent.billPaymentTransactionStatus.getIntValue(),
               ApiCollection.Agent.billPaymentTransactionStatus.getStringValue(),
               requireActivity(),
               apiHitInterface,
               retryInternet);
      } else if (pgValue.equalsIgnoreCase("credit_card_report")) {
         // The credit-card body carries its own uuid, the fixed partnerCode "AGENTV2", the agent
         // mobile and camel-case dates.
         txt_title.setText(
               requireActivity().getResources().getString(R.string.credit_card_payment)
                     + " " + requireActivity().getResources().getString(R.string.reports));
         txt_total.setVisibility(View.GONE);
         fab.setVisibility(View.GONE);
         lnr_btm.setVisibility(View.GONE);
         AppHelper.touch(requireActivity(), pb);
         JSONObject jsonObject1 = new JSONObject();
         try {
            String aggMobileNo = new Gson().fromJson(
                  SharedPref.getData(requireActivity(), "agentacc"),
                  AccountModel.class).getAccResponseObj().getMobileNumber();
            jsonObject1.put(
                  "mobileNumber",
                  aggMobileNo
            );
            jsonObject1.put(
                  "uuid",
                  UUID.randomUUID().toString()
            );
            jsonObject1.put(
                  "partnerCode",
                  "AGENTV2"
            );
            jsonObject1.put("fromDate",
                  AppHelper
                        .converttransDatefromt(Objects.requireNonNull(edt_frm.getText()).toString())+
                        " 00:00:00");
            jsonObject1.put("toDate",
                  AppHelper
                        .converttransDatefromt(Objects.requireNonNull(edt_to.getText()).toString()) +
                        " 23:59:59");
         } catch (JSONException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            AppHelper.showLogs(e.getMessage());
         }
         ApiHit.launchApiPOST(
               jsonObject1.toString(),
               ApiCollection.Agent.creditCardpaymentReport.getIntValue(),
               ApiCollection.Agent.creditCardpaymentReport.getStringValue(),
               requireActivity(),
               apiHitInterface,
               retryInternet);
      } else if (pgValue.equalsIgnoreCase("recharge")) {
         // The recharge body has only the agent mobile and camel-case dates, with no size or uuid.
         // This is the same branch that the spinner's eighth entry reaches.
         txt_title.setText(
               requireActivity().getResources().getString(R.string.recharge_and_utility)
                     + " " + requireActivity().getResources().getString(R.string.reports));
         txt_total.setVisibility(View.GONE);
         fab.setVisibility(View.GONE);
         lnr_btm.setVisibility(View.GONE);
         AppHelper.touch(requireActivity(), pb);
         JSONObject jsonObject1 = new JSONObject();
         try {
            jsonObject1.put(
                  "mobileNumber",
                  new Gson().fromJson(SharedPref.getData(requireActivity(), "agentacc"), AccountModel.class)
                        .getAccResponseObj().getMobileNumber()
            );
            jsonObject1.put("fromDate",
                  AppHelper
                        .converttransDatefromt(Objects.requireNonNull(edt_frm.getText()).toString())+
                        " 00:00:00");
            jsonObject1.put("toDate",
                  AppHelper
                        .converttransDatefromt(Objects.requireNonNull(edt_to.getText()).toString()) +
                        " 23:59:59");
         } catch (JSONException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            AppHelper.showLogs(e.toString());
         }
         ApiHit.launchApiPOST(
               jsonObject1.toString(),
               ApiCollection.Recharge.rechargeTransactionsReport.getIntValue(),
               ApiCollection.Recharge.rechargeTransactionsReport.getStringValue(),
               requireActivity(),
               apiHitInterface,
               retryInternet);
      }
   }

   /**
    * Binds the view fields used by the rest of the fragment. The service spinner is visible only
    * when the host Nav_activity is in all-transaction mode, so switching pgValue through the
    * spinner is possible only in that mode.
    */
   private void init(View root) {

      spinner_service_type = root.findViewById(R.id.spinner_service_type);
      if (((Nav_activity) requireActivity()).isAllTransaction) {
         spinner_service_type.setVisibility(View.VISIBLE);
      } else {
         spinner_service_type.setVisibility(View.GONE);
      }
      txt_total = root.findViewById(R.id.txt_total);
      pb = root.findViewById(R.id.pb);
      lnr_btm = root.findViewById(R.id.lnr_btm);
      fab = root.findViewById(R.id.fab);
      txt_title = root.findViewById(R.id.txt_title);
      rel_search = root.findViewById(R.id.rel_search);
      rel_top_filters = root.findViewById(R.id.rel_top_filters);
      edt_search = root.findViewById(R.id.edt_search);
      txt_nodata = root.findViewById(R.id.txt_nodata);
      img_back = root.findViewById(R.id.img_back);
      rec = root.findViewById(R.id.rec);
      date_filter_layout = root.findViewById(R.id.date_filter_layout);
      edt_frm = root.findViewById(R.id.edt_frm);
      edt_to = root.findViewById(R.id.edt_to);
      btn_ok = root.findViewById(R.id.btn_ok);

   }

   /**
    * Created with the fragment, so it already exists when onCreateView calls getReports. Each
    * branch compares request_code with one ApiCollection code. Any code that matches no branch,
    * which includes both transfer endpoints, falls into the final else and is parsed as
    * RefundPending.
    */
   private final ApiHitInterface apiHitInterface = new ApiHitInterface() {
      @Override
      public void onSuccess(String response, int request_code) {
         // A null or empty reply does nothing, and the touch at the end is not reached either.
         if (response != null && !response.isEmpty()) {
            // This returns before any requireActivity call, which would throw once the fragment is
            // detached.
            if (getActivity() == null) {
               return;
            }
            Gson gson = new Gson();
            // Both lists are reset, and on response code 0 both point to the same list from the
            // model. A later non-empty search replaces only reportsArray with a new list.
            if (request_code == ApiCollection.Wb.myWbRequestReport.getIntValue()) {
               ReportsModel reportsModel = gson.fromJson(response, ReportsModel.class);
               reportsArray = new ArrayList<>();
               ogreportsArray = new ArrayList<>();
               // The total is kept as a double and joined to the label by string concatenation.
               // Rows that convert to 10.0 and 5.5 make it show 15.5 after the total label and the
               // ruppee string.
               double amount = 0.0;
               if (reportsModel.getResponseCode() == 0) {

                  reportsArray = reportsModel.getResponseObject();
                  ogreportsArray = reportsModel.getResponseObject();
                  if (reportsArray.size() > 0) {
                     txt_nodata.setVisibility(View.GONE);
                     btn_ok.setVisibility(View.VISIBLE);
                     for (ReportsModel.Objectt objt : reportsArray) {
                        amount += AppHelper.convertPaiseToRupee(objt.getAmount());
                     }
                     txt_total.setVisibility(View.VISIBLE);
                     txt_total.setText(requireActivity().getResources().getString(R.string.total_amt) + ": " +
                           requireActivity().getResources().getString(R.string.ruppee) + " " + amount);
                  } else {
                     txt_total.setVisibility(View.GONE);
                     txt_nodata.setVisibility(View.VISIBLE);
                  }
               } else {
                  txt_total.setVisibility(View.GONE);
                  txt_nodata.setVisibility(View.VISIBLE);
               }
               // Built even when the code is not 0, and then it shows the empty lists reset above.
               reportsAdapter = new ReportsAdapter(
                     AppHelper.getServiceName(pgValue, requireActivity()),
                     cashDeliveryList, null,
                     agentBankSettlementDTOs,
                     requireActivity(), microatmObjects, reportsArray,
                     push_array, contentObjs, fund_array,
                     bbpsreportArray, cashcollectionObjects,
                     aepsReportObjects, bpclreportArray,
                     bpclCashCollectionreportArray, bpclUPICashCollectionreportArray,
                     rechargeTrans, 1, pb,
                     indoNepalReports, billPaymentTransactionReportArrayList, creditCardResponseObjectArrayList
               );
               rec.setAdapter(reportsAdapter);
            } else if (request_code == ApiCollection.IndoNepal.indoNepalTxnReport.getIntValue()
            ) {
               // On code 0 the no-data text is hidden whatever the list size. On another code
               // indoNepalReports keeps its earlier contents, and the server description is shown
               // in the no-data view.
               IndoNepalReport indoNepalReport = gson.fromJson(response, IndoNepalReport.class);
               if (indoNepalReport.getResponseCode() == 0) {

                  indoNepalReports = indoNepalReport.getResponseObject();
                  txt_nodata.setVisibility(View.GONE);
                  btn_ok.setVisibility(View.VISIBLE);

               } else {
                  txt_total.setVisibility(View.GONE);
                  txt_nodata.setVisibility(View.VISIBLE);
                  txt_nodata.setText(
                        indoNepalReport.getResponseDescription()
                  );
               }
               // Type 16 renders indoNepalReports. An exception while building or setting this
               // adapter is swallowed, and rec keeps its previous adapter.
               try {
                  reportsAdapter = new ReportsAdapter(
                        AppHelper.getServiceName(pgValue, requireActivity()),
                        cashDeliveryList, null,
                        agentBankSettlementDTOs,
                        requireActivity(), microatmObjects,
                        reportsArray, push_array, contentObjs,
                        fund_array, bbpsreportArray,
                        cashcollectionObjects, aepsReportObjects,
                        bpclreportArray,
                        bpclCashCollectionreportArray,
                        bpclUPICashCollectionreportArray,
                        rechargeTrans, 16,
                        pb,
                        indoNepalReports, billPaymentTransactionReportArrayList, creditCardResponseObjectArrayList
                  );
                  rec.setAdapter(reportsAdapter);
               } catch (Exception e) {
               }
            } else if (request_code == ApiCollection.Agent.bankSettlementHistory.getIntValue()) {
               // There are two response codes. A non-zero outer code shows an error dialog and
               // leaves rec on its old adapter. Inside, a non-zero inner code leaves
               // agentBankSettlementDTOs as the empty list made just before.
               BankSettlementModel bankSettlementResponseModel = gson.fromJson(response, BankSettlementModel.class);
               if (bankSettlementResponseModel.getResponseCode() != 0) {
                  AppHelper.ShowError(requireActivity(),
                        bankSettlementResponseModel.getResponseDescription(),
                        "Oops!");
               } else {
                  BankSettlementModel.BankSettlementobj bankSettleDTO = bankSettlementResponseModel.getResponseObject();
                  agentBankSettlementDTOs = new ArrayList<>();

                  if (bankSettleDTO.getResponseCode() == 0) {

                     agentBankSettlementDTOs = bankSettleDTO.getAgentBankSettlementDTOs();
                     txt_nodata.setVisibility(View.GONE);
                     btn_ok.setVisibility(View.VISIBLE);


                  } else {
                     txt_total.setVisibility(View.GONE);
                     txt_nodata.setVisibility(View.VISIBLE);

                  }
                  try {
                     // Type 9 renders agentBankSettlementDTOs. As with Indo-Nepal, an exception
                     // while building the adapter is swallowed.
                     reportsAdapter = new ReportsAdapter(
                           AppHelper.getServiceName(pgValue, requireActivity()),
                           cashDeliveryList, null,
                           agentBankSettlementDTOs,
                           requireActivity(), microatmObjects,
                           reportsArray, push_array, contentObjs,
                           fund_array, bbpsreportArray,
                           cashcollectionObjects, aepsReportObjects,
                           bpclreportArray,
                           bpclCashCollectionreportArray,
                           bpclUPICashCollectionreportArray,
                           rechargeTrans, 9,
                           pb,
                           indoNepalReports, billPaymentTransactionReportArrayList, creditCardResponseObjectArrayList
                     );
                     rec.setAdapter(reportsAdapter);
                  } catch (Exception e) {
                  }
               }
            } else if (request_code == ApiCollection.Agent.myAllPushFunds.getIntValue()) {
               // Both push lists start empty. A non-zero code leaves ogpush_array empty, so the
               // filter loop below adds nothing and the no-data text appears.
               push_array = new ArrayList<>();
               ogpush_array = new ArrayList<>();
               double amount = 0.0;
               PushFundModel pushFundModel = gson.fromJson(response, PushFundModel.class);
               if (pushFundModel.getResponseCode() == 0) {
                  ogpush_array = pushFundModel.getResponseObject();
               }
               // Only rows with status C or R, case-insensitive, are shown and summed, and
               // ogpush_array then keeps only those rows, so search never brings back the others.
               for (PushFundModel.Objed objed : ogpush_array) {
                  if (objed.getStatus().equalsIgnoreCase("C") || objed.getStatus().equalsIgnoreCase("R")) {
                     push_array.add(objed);
                  }
               }
               ogpush_array = push_array;
               // The total adds up only the filtered C and R rows, each converted with
               // convertPaiseToRupee, so rows left out by the status filter never count.
               if (push_array.size() > 0) {
                  for (PushFundModel.Objed objt : push_array) {
                     amount += AppHelper.convertPaiseToRupee(objt.getAmount());
                  }
                  txt_total.setVisibility(View.VISIBLE);
                  txt_total.setText(requireActivity().getResources().getString(R.string.total_amt) + ": " +
                        requireActivity().getResources().getString(R.string.ruppee) + " " + amount);
                  txt_nodata.setVisibility(View.GONE);
                  btn_ok.setVisibility(View.VISIBLE);

               } else {
                  txt_total.setVisibility(View.GONE);
                  txt_nodata.setVisibility(View.VISIBLE);

               }
               try {
                  // Type 4 renders push_array. A failure here is only logged, and the previous
                  // adapter stays on rec.
                  reportsAdapter = new ReportsAdapter(
                        AppHelper.getServiceName(pgValue, requireActivity()),
                        cashDeliveryList, null,
                        agentBankSettlementDTOs,
                        requireActivity(), microatmObjects,
                        reportsArray, push_array, contentObjs,
                        fund_array, bbpsreportArray,
                        cashcollectionObjects, aepsReportObjects,
                        bpclreportArray,
                        bpclCashCollectionreportArray,
                        bpclUPICashCollectionreportArray,
                        rechargeTrans, 4,
                        pb,
                        indoNepalReports, billPaymentTransactionReportArrayList, creditCardResponseObjectArrayList
                  );
                  rec.setAdapter(reportsAdapter);
               } catch (Exception e) {
                  AppHelper.showLogs(e.toString());
               }
            } else if (request_code == ApiCollection.Agent.myRequestFunds.getIntValue()) {
               // On code 0 fund_array and ogfund_array are the same model list. Otherwise both
               // stay the new empty lists, and the total is hidden.
               fund_array = new ArrayList<>();
               ogfund_array = new ArrayList<>();
               double amount = 0.0;
               PendingFundsModel pendingFundsModel = gson.fromJson(response, PendingFundsModel.class);
               if (pendingFundsModel.getResponseCode() == 0) {
                  fund_array = pendingFundsModel.getResponseObject();
                  ogfund_array = pendingFundsModel.getResponseObject();
               }

               if (fund_array.size() > 0) {
                  txt_nodata.setVisibility(View.GONE);
                  btn_ok.setVisibility(View.VISIBLE);
                  for (PendingFundsModel.Object objt : fund_array) {
                     amount += AppHelper.convertPaiseToRupee(objt.getAmount());
                  }
                  txt_total.setVisibility(View.VISIBLE);
                  txt_total.setText(requireActivity().getResources().getString(R.string.total_amt) + ": " +
                        requireActivity().getResources().getString(R.string.ruppee) + " " + amount);
               } else {
                  txt_total.setVisibility(View.GONE);
                  txt_nodata.setVisibility(View.VISIBLE);
               }
               // Type 3 renders fund_array. Unlike the push branch, this call is not wrapped in a
               // try.
               reportsAdapter = new ReportsAdapter(
                     AppHelper.getServiceName(pgValue, requireActivity()),
                     cashDeliveryList, null,
                     agentBankSettlementDTOs,
                     requireActivity(), microatmObjects,
                     reportsArray, push_array, contentObjs,
                     fund_array, bbpsreportArray,
                     cashcollectionObjects, aepsReportObjects,
                     bpclreportArray,
                     bpclCashCollectionreportArray,
                     bpclUPICashCollectionreportArray,
                     rechargeTrans, 3,
                     pb,
                     indoNepalReports, billPaymentTransactionReportArrayList, creditCardResponseObjectArrayList
               );
               rec.setAdapter(reportsAdapter);
            } else if (request_code == ApiCollection.MicroAtm.transactionHistory.getIntValue()) {
               // The micro ATM branch checks only for a non-null list, not the response code, and
               // shows no total. ogmicroatm and microatmObjects point to the same list until a
               // search replaces microatmObjects.
               MicroatmReportModel microatmReportModel = gson.fromJson(response, MicroatmReportModel.class);
               if (microatmReportModel.getResponseObject() != null) {
                  ogmicroatm = microatmReportModel.getResponseObject();
                  microatmObjects = microatmReportModel.getResponseObject();
                  if (microatmObjects.size() > 0) {
                     txt_nodata.setVisibility(View.GONE);
                     btn_ok.setVisibility(View.VISIBLE);
                  } else {
                     txt_total.setVisibility(View.GONE);
                     txt_nodata.setVisibility(View.VISIBLE);
                  }
               } else {
                  txt_total.setVisibility(View.GONE);
                  txt_nodata.setVisibility(View.VISIBLE);
               }
               // A null list leaves microatmObjects and ogmicroatm holding the rows from any
               // earlier fetch, and this type 5 adapter would show them.
               reportsAdapter = new ReportsAdapter(
                     AppHelper.getServiceName(pgValue, requireActivity()),
                     cashDeliveryList, null,
                     agentBankSettlementDTOs,
                     requireActivity(), microatmObjects,
                     reportsArray, push_array, contentObjs,
                     fund_array, bbpsreportArray,
                     cashcollectionObjects, aepsReportObjects,
                     bpclreportArray,
                     bpclCashCollectionreportArray,
                     bpclUPICashCollectionreportArray, rechargeTrans, 5, pb,
                     indoNepalReports, billPaymentTransactionReportArrayList, creditCardResponseObjectArrayList
               );
               rec.setAdapter(reportsAdapter);
            } else if (request_code == ApiCollection.CashCollection.transactionHistory.getIntValue()) {
               // Cash collection follows the micro ATM rule: a non-null list decides, and the
               // response code is not read.
               CashCollectionReportModel cashCollectionReportModel = gson.fromJson(response, CashCollectionReportModel.class);
               if (cashCollectionReportModel.getResponseObject() != null) {
                  ogcashcollection = cashCollectionReportModel.getResponseObject();
                  cashcollectionObjects = cashCollectionReportModel.getResponseObject();
                  if (cashcollectionObjects.size() > 0) {
                     txt_nodata.setVisibility(View.GONE);
                     btn_ok.setVisibility(View.VISIBLE);
                  } else {
                     txt_total.setVisibility(View.GONE);
                     txt_nodata.setVisibility(View.VISIBLE);
                  }
               } else {
                  txt_total.setVisibility(View.GONE);
                  txt_nodata.setVisibility(View.VISIBLE);
               }
               reportsAdapter = new ReportsAdapter(
                     AppHelper.getServiceName(pgValue, requireActivity()),
                     cashDeliveryList, null,
                     agentBankSettlementDTOs,
                     requireActivity(), microatmObjects,
                     reportsArray, push_array, contentObjs,
                     fund_array, bbpsreportArray,
                     cashcollectionObjects, aepsReportObjects,
                     bpclreportArray,
                     bpclCashCollectionreportArray,
                     bpclUPICashCollectionreportArray, rechargeTrans, 7, pb,
                     indoNepalReports, billPaymentTransactionReportArrayList, creditCardResponseObjectArrayList
               );
               rec.setAdapter(reportsAdapter);
            } else if (request_code == ApiCollection.Agent.getAepsReport.getIntValue()) {
               // AEPS checks the code first. A non-zero code shows the no-data text and an info
               // dialog titled "Alert", and both AEPS lists keep their earlier rows.
               AepsReportModel aepsReportModel = gson.fromJson(response, AepsReportModel.class);
               if (aepsReportModel.getResponseCode() == 0) {
                  if (aepsReportModel.getResponseObject() != null) {
                     ogaepsReport = aepsReportModel.getResponseObject();
                     aepsReportObjects = aepsReportModel.getResponseObject();
                     if (aepsReportObjects.size() > 0) {
                        txt_nodata.setVisibility(View.GONE);
                        btn_ok.setVisibility(View.VISIBLE);
                     } else {
                        txt_total.setVisibility(View.GONE);
                        txt_nodata.setVisibility(View.VISIBLE);
                     }
                  } else {
                     txt_total.setVisibility(View.GONE);
                     txt_nodata.setVisibility(View.VISIBLE);
                  }
               } else {
                  txt_nodata.setVisibility(View.VISIBLE);
                  AppHelper.ShowInfo(
                        requireActivity(),
                        aepsReportModel.getResponseDescription(),
                        "Alert");
               }

               reportsAdapter = new ReportsAdapter(
                     AppHelper.getServiceName(pgValue, requireActivity()),
                     cashDeliveryList, null,
                     agentBankSettlementDTOs,
                     requireActivity(), microatmObjects,
                     reportsArray, push_array, contentObjs,
                     fund_array, bbpsreportArray,
                     cashcollectionObjects, aepsReportObjects,
                     bpclreportArray,
                     bpclCashCollectionreportArray,
                     bpclUPICashCollectionreportArray, rechargeTrans, 8, pb,
                     indoNepalReports, billPaymentTransactionReportArrayList, creditCardResponseObjectArrayList
               );
               rec.setAdapter(reportsAdapter);
            } else if (request_code == ApiCollection.CashDelivery.cashDeliveryTxnReport.getIntValue()) {
               // The list is reset before parsing. A non-zero code therefore gives an empty type
               // 11 list, with the server description in the no-data view. The OK button's
               // visibility is not changed here.
               cashDeliveryList = new ArrayList<>();
               CashDeliveryReqModel cashDeliveryReqModel = gson.fromJson(response, CashDeliveryReqModel.class);

               if (cashDeliveryReqModel.getResponseCode() == 0) {
                  txt_nodata.setVisibility(View.GONE);
                  cashDeliveryList = cashDeliveryReqModel.getResponseObject();
               } else {
                  txt_nodata.setVisibility(View.VISIBLE);
                  txt_nodata.setText(cashDeliveryReqModel.getResponseDescription());
               }
               reportsAdapter = new ReportsAdapter(
                     AppHelper.getServiceName(pgValue, requireActivity()),
                     cashDeliveryList, null,
                     agentBankSettlementDTOs,
                     requireActivity(), microatmObjects,
                     reportsArray, push_array, contentObjs,
                     fund_array, bbpsreportArray,
                     cashcollectionObjects, aepsReportObjects,
                     bpclreportArray,
                     bpclCashCollectionreportArray,
                     bpclUPICashCollectionreportArray,
                     rechargeTrans,
                     11,
                     pb,
                     indoNepalReports, billPaymentTransactionReportArrayList, creditCardResponseObjectArrayList
               );
               rec.setAdapter(reportsAdapter);
            } else if (request_code == ApiCollection.Recharge.rechargeTransactionsReport.getIntValue()) {
               // Recharge follows the cash-delivery pattern: the list is reset, filled only on
               // code 0, and the description is shown otherwise. Type 15 renders it.
               rechargeTrans = new ArrayList<>();
               RechargeTransModel rechargeTransModel =
                     gson.fromJson(response, RechargeTransModel.class);
               if (rechargeTransModel.getResponseCode() == 0) {
                  txt_nodata.setVisibility(View.GONE);
                  rechargeTrans = rechargeTransModel.getResponseObject();
               } else {
                  txt_nodata.setVisibility(View.VISIBLE);
                  txt_nodata.setText(rechargeTransModel.getResponseDescription());
               }
               reportsAdapter = new ReportsAdapter(
                     AppHelper.getServiceName(pgValue, requireActivity()),
                     cashDeliveryList, null,
                     agentBankSettlementDTOs,
                     requireActivity(), microatmObjects,
                     reportsArray, push_array, contentObjs,
                     fund_array, bbpsreportArray,
                     cashcollectionObjects, aepsReportObjects,
                     bpclreportArray,
                     bpclCashCollectionreportArray,
                     bpclUPICashCollectionreportArray,
                     rechargeTrans,
                     15,
                     pb,
                     indoNepalReports, billPaymentTransactionReportArrayList, creditCardResponseObjectArrayList
               );
               rec.setAdapter(reportsAdapter);
            } else if (request_code == ApiCollection.Bbps.bbpsstatement.getIntValue()) {
               // BBPS reads the list without checking the code. A null list shows both the no-data
               // text and an error dialog, while an empty list shows only the no-data text.
               BbpsReportModel reportModel = gson.fromJson(response, BbpsReportModel.class);
               bbpsreportArray = reportModel.getResponseObject();
               if (bbpsreportArray != null && bbpsreportArray.size() > 0) {
                  txt_nodata.setVisibility(View.GONE);
                  btn_ok.setVisibility(View.VISIBLE);
               } else {
                  txt_total.setVisibility(View.GONE);
                  txt_nodata.setVisibility(View.VISIBLE);
                  if (bbpsreportArray == null) {
                     AppHelper.ShowError(requireActivity(), reportModel.getResponseDescription(), "Oops!");
                  }
               }
               reportsAdapter = new ReportsAdapter(
                     AppHelper.getServiceName(pgValue, requireActivity()),
                     cashDeliveryList, null,
                     agentBankSettlementDTOs,
                     requireActivity(), microatmObjects,
                     reportsArray, push_array, contentObjs,
                     fund_array, bbpsreportArray,
                     cashcollectionObjects, aepsReportObjects,
                     bpclreportArray,
                     bpclCashCollectionreportArray,
                     bpclUPICashCollectionreportArray, rechargeTrans, 6, pb,
                     indoNepalReports, billPaymentTransactionReportArrayList, creditCardResponseObjectArrayList
               );
               rec.setAdapter(reportsAdapter);
            } else if (request_code == ApiCollection.Bpcl.bpclbanksettelmentTxnReport.getIntValue()) {
               // The BPCL settlement reply follows the BBPS rule: only a null list brings up the
               // error dialog. Type 12 renders bpclreportArray.
               BpclReportModel reportModel = gson.fromJson(response, BpclReportModel.class);
               bpclreportArray = reportModel.getResponseObject();
               if (bpclreportArray != null && bpclreportArray.size() > 0) {
                  txt_nodata.setVisibility(View.GONE);
                  btn_ok.setVisibility(View.VISIBLE);
               } else {
                  txt_total.setVisibility(View.GONE);
                  txt_nodata.setVisibility(View.VISIBLE);
                  if (bpclreportArray == null) {
                     AppHelper.ShowError(requireActivity(), reportModel.getResponseDescription(), "Oops!");
                  }
               }
               reportsAdapter = new ReportsAdapter(
                     AppHelper.getServiceName(pgValue, requireActivity()),
                     cashDeliveryList, null,
                     agentBankSettlementDTOs,
                     requireActivity(), microatmObjects,
                     reportsArray, push_array, contentObjs,
                     fund_array, bbpsreportArray,
                     cashcollectionObjects, aepsReportObjects,
                     bpclreportArray,
                     bpclCashCollectionreportArray,
                     bpclUPICashCollectionreportArray,
                     rechargeTrans, 12, pb,
                     indoNepalReports, billPaymentTransactionReportArrayList, creditCardResponseObjectArrayList
               );
               rec.setAdapter(reportsAdapter);
            } else if (request_code == ApiCollection.Bpcl.bpclCashCollectionTxnReport.getIntValue()) {
               BpclCashCollectionReportModel reportModel = gson.fromJson(response, BpclCashCollectionReportModel.class);
               // A reply without a list clears bpclCashCollectionreportArray, and the error
               // dialog below then appears.
               bpclCashCollectionreportArray = reportModel != null ? reportModel.getResponseObject() : null;
               if (bpclCashCollectionreportArray != null && bpclCashCollectionreportArray.size() > 0) {
                  txt_nodata.setVisibility(View.GONE);
                  btn_ok.setVisibility(View.VISIBLE);
               } else {
                  txt_total.setVisibility(View.GONE);
                  txt_nodata.setVisibility(View.VISIBLE);
                  // The dialog needs a parsed model. When Gson yields no model at all, only the
                  // no-data text appears.
                  if (bpclCashCollectionreportArray == null && reportModel != null) {
                     AppHelper.ShowError(requireActivity(), Objects.requireNonNull(reportModel).getResponseDescription(), "Oops!");
                  }
               }
               reportsAdapter = new ReportsAdapter(
                     AppHelper.getServiceName(pgValue, requireActivity()),
                     cashDeliveryList, null,
                     agentBankSettlementDTOs,
                     requireActivity(), microatmObjects,
                     reportsArray, push_array, contentObjs,
                     fund_array, bbpsreportArray,
                     cashcollectionObjects, aepsReportObjects,
                     bpclreportArray,
                     bpclCashCollectionreportArray,
                     bpclUPICashCollectionreportArray,
                     rechargeTrans, 13,
                     pb,
                     indoNepalReports, billPaymentTransactionReportArrayList, creditCardResponseObjectArrayList
               );
               rec.setAdapter(reportsAdapter);
            } else if (request_code == ApiCollection.Bpcl.bpclUPICollectionTxnReport.getIntValue()) {
               // UPI cash collection uses the BBPS rule as well, and type 14 renders it.
               BpclUPICashCollectionReportModel reportModel = gson.fromJson(response, BpclUPICashCollectionReportModel.class);
               bpclUPICashCollectionreportArray = reportModel.getResponseObject();
               if (bpclUPICashCollectionreportArray != null && bpclUPICashCollectionreportArray.size() > 0) {
                  txt_nodata.setVisibility(View.GONE);
                  btn_ok.setVisibility(View.VISIBLE);
               } else {
                  txt_total.setVisibility(View.GONE);
                  txt_nodata.setVisibility(View.VISIBLE);
                  if (bpclUPICashCollectionreportArray == null) {
                     AppHelper.ShowError(requireActivity(), reportModel.getResponseDescription(), "Oops!");
                  }
               }
               reportsAdapter = new ReportsAdapter(
                     AppHelper.getServiceName(pgValue, requireActivity()),
                     cashDeliveryList, null,
                     agentBankSettlementDTOs,
                     requireActivity(), microatmObjects,
                     reportsArray, push_array, contentObjs,
                     fund_array, bbpsreportArray,
                     cashcollectionObjects, aepsReportObjects,
                     bpclreportArray,
                     bpclCashCollectionreportArray,
                     bpclUPICashCollectionreportArray,
                     rechargeTrans,
                     14,
                     pb,
                     indoNepalReports, billPaymentTransactionReportArrayList, creditCardResponseObjectArrayList
               );
               rec.setAdapter(reportsAdapter);
            } else if (request_code == ApiCollection.Agent.billPaymentTransactionStatus.getIntValue()) {
               // The list starts empty, and a non-zero code keeps it empty, which shows only the
               // no-data text. The error dialog appears only when code 0 comes with a null list.
               billPaymentTransactionReportArrayList = new ArrayList<>();
               OfflineBillPaymentReportModel reportModel = gson.fromJson(response, OfflineBillPaymentReportModel.class);
               if (reportModel != null && reportModel.getResponseCode() == 0) {
                  billPaymentTransactionReportArrayList = reportModel.getResponseObject();

               }
               if (billPaymentTransactionReportArrayList != null && billPaymentTransactionReportArrayList.size() > 0) {
                  txt_nodata.setVisibility(View.GONE);
                  btn_ok.setVisibility(View.VISIBLE);
               } else {
                  txt_total.setVisibility(View.GONE);
                  txt_nodata.setVisibility(View.VISIBLE);
                  if (billPaymentTransactionReportArrayList == null) {
                     AppHelper.ShowError(requireActivity(), Objects.requireNonNull(reportModel).getResponseDescription(), "Oops!");
                  }
               }
               reportsAdapter = new ReportsAdapter(
                     AppHelper.getServiceName(pgValue, requireActivity()),
                     cashDeliveryList, null,
                     agentBankSettlementDTOs,
                     requireActivity(), microatmObjects,
                     reportsArray, push_array, contentObjs,
                     fund_array, bbpsreportArray,
                     cashcollectionObjects, aepsReportObjects,
                     bpclreportArray,
                     bpclCashCollectionreportArray,
                     bpclUPICashCollectionreportArray,
                     rechargeTrans, 17,
                     pb,
                     indoNepalReports, billPaymentTransactionReportArrayList, creditCardResponseObjectArrayList
               );
               rec.setAdapter(reportsAdapter);
            } else if (request_code == ApiCollection.Agent.creditCardpaymentReport.getIntValue()) {
               creditCardResponseObjectArrayList = new ArrayList<>();
               CreditCardPaymentReportModel reportModel = gson.fromJson(response, CreditCardPaymentReportModel.class);
               // Credit-card replies show an error as soon as the code is not 0. In that case the
               // list stays the new empty one, so the second dialog below appears only when code 0
               // comes with a null list.
               if (reportModel != null && reportModel.getResponseCode() == 0) {
                  creditCardResponseObjectArrayList = reportModel.getResponseObject();
               } else {
                  AppHelper.ShowError(requireActivity(), Objects.requireNonNull(reportModel).getResponseDescription(), "Oops!");
               }
               if (creditCardResponseObjectArrayList != null && creditCardResponseObjectArrayList.size() > 0) {
                  txt_nodata.setVisibility(View.GONE);
                  btn_ok.setVisibility(View.VISIBLE);
               } else {
                  txt_total.setVisibility(View.GONE);
                  txt_nodata.setVisibility(View.VISIBLE);
                  if (creditCardResponseObjectArrayList == null) {
                     AppHelper.ShowError(requireActivity(), reportModel.getResponseDescription(), "Oops!");
                  }
               }
               reportsAdapter = new ReportsAdapter(
                     AppHelper.getServiceName(pgValue, requireActivity()),
                     cashDeliveryList, null,
                     agentBankSettlementDTOs,
                     requireActivity(), microatmObjects,
                     reportsArray, push_array, contentObjs,
                     fund_array, bbpsreportArray,
                     cashcollectionObjects, aepsReportObjects,
                     bpclreportArray,
                     bpclCashCollectionreportArray,
                     bpclUPICashCollectionreportArray,
                     rechargeTrans, 18,
                     pb,
                     indoNepalReports, billPaymentTransactionReportArrayList, creditCardResponseObjectArrayList
               );
               rec.setAdapter(reportsAdapter);
            } else {
               // Unlike the other branches, contentObjs and ogcontentObjs are two separate lists
               // filled by addAll, so clearing a search through ogcontentObjs hands back a list
               // that no earlier filter has replaced.
               contentObjs = new ArrayList<>();
               ogcontentObjs = new ArrayList<>();
               double amount = 0.0;
               RefundPending refundPending = gson.fromJson(response, RefundPending.class);
               // When isEmpty() is true, no adapter is built and rec keeps its previous adapter.
               // The same reply is parsed again as CommonModel, and its description, if present,
               // is shown in a dialog.
               if (refundPending.isEmpty()) {
                  txt_total.setVisibility(View.GONE);
                  txt_nodata.setVisibility(View.VISIBLE);
                  CommonModel commonModel = new Gson().fromJson(response, CommonModel.class);
                  if (commonModel != null && commonModel.getResponseDescription() != null)
                     AppHelper.ShowError(requireActivity(), commonModel.getResponseDescription(), "Oops!");
               } else {
                  if (refundPending.getResponseObject() != null) {
                     contentObjs.addAll(refundPending.getResponseObject());
                     ogcontentObjs.addAll(refundPending.getResponseObject());
                     if (contentObjs.size() > 0) {
                        txt_nodata.setVisibility(View.GONE);
                        btn_ok.setVisibility(View.VISIBLE);
                        // The transfer total adds every returned row's amount after
                        // convertPaiseToRupee, in the same way as the wallet and fund reports.
                        for (RefundPending.ContentObjs objt : contentObjs) {
                           amount += AppHelper.convertPaiseToRupee(objt.getAmount());
                        }
                        txt_total.setVisibility(View.VISIBLE);
                        txt_total.setText(requireActivity().getResources().getString(R.string.total_amt) + ": " +
                              requireActivity().getResources().getString(R.string.ruppee) + " " + amount);
                     } else {
                        txt_total.setVisibility(View.GONE);
                        txt_nodata.setVisibility(View.VISIBLE);
                        CommonModel commonModel = new Gson().fromJson(response, CommonModel.class);
                        if (commonModel != null && commonModel.getResponseDescription() != null)
                           AppHelper.ShowError(requireActivity(), commonModel.getResponseDescription(), "Oops!");
                     }
                  } else {
                     txt_total.setVisibility(View.GONE);
                     txt_nodata.setVisibility(View.VISIBLE);
                     CommonModel commonModel = new Gson().fromJson(response, CommonModel.class);
                     if (commonModel != null && commonModel.getResponseDescription() != null)
                        AppHelper.ShowError(requireActivity(), commonModel.getResponseDescription(), "Oops!");
                  }

                  // Type 2 is the transfer layout. It is built only when isEmpty() is false,
                  // including when the response object is null or empty.
                  reportsAdapter = new ReportsAdapter(
                        AppHelper.getServiceName(pgValue, requireActivity()),
                        cashDeliveryList, null,
                        agentBankSettlementDTOs,
                        requireActivity(), microatmObjects,
                        reportsArray, push_array, contentObjs,
                        fund_array, bbpsreportArray,
                        cashcollectionObjects, aepsReportObjects,
                        bpclreportArray,
                        bpclCashCollectionreportArray,
                        bpclUPICashCollectionreportArray,
                        rechargeTrans, 2, pb,
                        indoNepalReports, billPaymentTransactionReportArrayList, creditCardResponseObjectArrayList
                  );
                  rec.setAdapter(reportsAdapter);
               }
            }

            // touch is reached after any non-empty reply handled while attached, whichever branch
            // ran.
            AppHelper.touch(requireActivity(), pb);
         }
      }

      @Override
      public void onFail(String message, int request_code) {
         // touch and the error dialog are skipped when detached.
         if (getActivity() != null) {
            AppHelper.touch(requireActivity(), pb);
            // The failure message is shown after the prefix "Something went wrong : " in an error
            // dialog titled "Oops!".
            AppHelper.ShowError(
                  requireActivity(),
                  "Something went wrong : " + message,
                  "Oops!"
            );
         }
      }
   };
   private final RetryInternet retryInternet = () -> {
   };

   /**
    * pgValue is set in onCreateView, which runs before onResume, so it is non-null here. This
    * repeats the spinner's rule for the date row, so returning to the fragment shows it for every
    * kind except mtb.
    */
   @Override
   public void onResume() {
      super.onResume();
      if (pgValue.equalsIgnoreCase("mtb")) {
         date_filter_layout.setVisibility(View.GONE);
      }else{
         date_filter_layout.setVisibility(View.VISIBLE);
      }
   }
}
