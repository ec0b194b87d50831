/*
 * Binds one RecyclerView row per transaction for eighteen kinds of report. The integer which picks
 * the backing list and the branch taken in every switch. onBindViewHolder fills the summary card
 * with a status color and label, an id and an amount. It also builds the row's detail lines with
 * getArrayData and caches them on the row's model. Tapping the row calls openCloseReport, which
 * reads that cache through getShowData and draws it into a nested list with setTransDetails;
 * statement rows (which 10) instead fetch their details with a POST the first time they open, and
 * onSuccess merges, stores and redraws them.
 */
package com.pelmelor.business.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.pelmelor.business.R;
import com.pelmelor.business.Utils.ApiCollection;
import com.pelmelor.business.Utils.ApiHit;
import com.pelmelor.business.Utils.AppHelper;
import com.pelmelor.business.Utils.Constants;
import com.pelmelor.business.Utils.SharedPref;
import com.pelmelor.business.activity.PrintPage;
import com.pelmelor.business.activity.TransactionBill;
import com.pelmelor.business.interfacee.ApiHitInterface;
import com.pelmelor.business.interfacee.RetryInternet;
import com.pelmelor.business.model.AccountModel;
import com.pelmelor.business.model.AccountStatementModel;
import com.pelmelor.business.model.AepsReportModel;
import com.pelmelor.business.model.BbpsReportModel;
import com.pelmelor.business.model.BpclCashCollectionReportModel;
import com.pelmelor.business.model.BpclReportModel;
import com.pelmelor.business.model.BpclUPICashCollectionReportModel;
import com.pelmelor.business.model.CashCollectionReportModel;
import com.pelmelor.business.model.CashDeliveryReqModel;
import com.pelmelor.business.model.CreditCardPaymentReportModel;
import com.pelmelor.business.model.HeadValModel;
import com.pelmelor.business.model.IndoNepalReport;
import com.pelmelor.business.model.MicroatmReportModel;
import com.pelmelor.business.model.OfflineBillPaymentReportModel;
import com.pelmelor.business.model.PendingFundsModel;
import com.pelmelor.business.model.PushFundModel;
import com.pelmelor.business.model.RechargeTransModel;
import com.pelmelor.business.model.RefundPending;
import com.pelmelor.business.model.ReportsModel;
import com.pelmelor.business.model.SaveCacheModel;
import com.pelmelor.business.model.Verified_acc;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The lint suppression covers the many setText calls that build text by concatenation.
 * Implementing ApiHitInterface and RetryInternet lets the adapter hand itself to
 * ApiHit.launchApiPOST as both callbacks, so the statement-detail reply comes back to onSuccess or
 * onFail in this class.
 */
@SuppressLint("SetTextI18n")
public class ReportsAdapter extends RecyclerView.Adapter<ReportsAdapter.ViewHolder> implements ApiHitInterface, RetryInternet {
    /**
     * Used as the source of strings, colors and SharedPref data, to start screens, and as the
     * context handed to the AppHelper print, share and API helpers.
     */
    final Activity activity;
    /**
     * Report type from 1 to 18, fixed for the adapter's life. Every switch here keys on it, so it
     * decides which list backs the rows, how status codes map to labels and which detail lines are
     * built. Any other value binds nothing and getItemCount returns 0.
     */
    final int which;
    /**
     * Backing list when which is 1. Each list field below is read by the bind, detail and count
     * switches only for its own which value, so the lists for other report types are not touched
     * there.
     */
    final List<ReportsModel.Objectt> reportsArray;
    /**
     * Scratch list shared by onBindViewHolder and onSuccess. Each use replaces it with a fresh
     * list from getArrayData before adding to it, and the rows keep their own reference through
     * setValueList or setValue, so reassigning the field does not change lists already cached on
     * models.
     */
    ArrayList<HeadValModel> valueList = new ArrayList<>();
    final List<RefundPending.ContentObjs> contentObjs;
    final List<PendingFundsModel.Object> fund_array;
    final List<PushFundModel.Objed> push_array;
    final List<MicroatmReportModel.MicroatmObject> microatm_array;
    /**
     * Besides backing which 11, this list is checked by the print and share listeners for every
     * report type, without regard to which, to choose a partner-specific output when it is
     * non-null and non-empty.
     */
    final List<CashDeliveryReqModel.CashDeliveryInner> cashDeliveryList;
    final List<BbpsReportModel.BbpsModelReport> bbpsreportArray;
    /**
     * Besides backing which 7, this list is checked by the print and share listeners for every
     * report type to choose a provider-specific output whenever it is non-null and non-empty.
     */
    final List<CashCollectionReportModel.CashCollectionObject> cashCollectionObjects;
    final List<AepsReportModel.AepsObj> aepsReportObjects;
    final List<Verified_acc.BankSettleDTo> agentBankSettlementDTOs;
    final List<BpclReportModel.BpclModelReport> bpclReportObjects;
    final List<RechargeTransModel.RechargeTransObj> rechargeTransObjList;
    final List<IndoNepalReport.IndoNepalReportInfo> indoNepalReport;
    /**
     * Statement rows for which 10. Unlike the other lists, their detail lines are cached with
     * setValue and read with getValue, and they are filled only after onSuccess handles the detail
     * request sent by openCloseReport.
     */
    final List<AccountStatementModel.StatementObj> content;
    final List<BpclCashCollectionReportModel.BpclCashCollectionModelReport> bpclCashCollectionReportObjects;
    final List<BpclUPICashCollectionReportModel.UPICashCollectionModelReport> bpclUPICashCollectionReportObjects;
    final List<CreditCardPaymentReportModel.CreditCardResponseObject> creditCardResponseObjectArrayList;
    /**
     * Report name given by the caller. getServiceLogoShowType matches it to choose a logo type for
     * printing and sharing, and it is forwarded to PrintPage as the "service" extra.
     */
    final String service;
    /**
     * View passed to AppHelper.donttouch when the statement request starts and to AppHelper.touch
     * when it ends, in onSuccess or in onFail.
     */
    final View pb;
    final List<OfflineBillPaymentReportModel.BillPaymentTransactionReport> billPaymentTransactionReportArrayList;
    /**
     * pos and activeRow carry the row from openCloseReport to onSuccess for the single pending
     * statement-detail request.
     */
    int pos;
    /**
     * Only one request is tracked at a time. Opening a second statement row before the first reply
     * arrives overwrites both fields, so that reply is stored on the second row. onSuccess uses
     * pos to rebuild the base lines and activeRow's current adapter position to store the result.
     */
    ViewHolder activeRow;

    /**
     * Keeps the given list references as they are, without copying them, so the caller's lists are
     * the ones read by every switch. The parameter order differs from the field order: arrayList
     * feeds reportsArray and creditCardPaymentReportModel feeds creditCardResponseObjectArrayList.
     */
    public ReportsAdapter(String service, List<CashDeliveryReqModel.CashDeliveryInner> cashDeliveryList, List<AccountStatementModel.StatementObj> content, List<Verified_acc.BankSettleDTo> agentBankSettlementDTOs, Activity activity, List<MicroatmReportModel.MicroatmObject> microatm_array, List<ReportsModel.Objectt> arrayList, List<PushFundModel.Objed> push_array, List<RefundPending.ContentObjs> contentObjs, List<PendingFundsModel.Object> fund_array, List<BbpsReportModel.BbpsModelReport> bbpsreportArray, List<CashCollectionReportModel.CashCollectionObject> cashCollectionObjects, List<AepsReportModel.AepsObj> aepsReportObjects, List<BpclReportModel.BpclModelReport> bpclReportObjects, List<BpclCashCollectionReportModel.BpclCashCollectionModelReport> bpclCashCollectionReportObjects, List<BpclUPICashCollectionReportModel.UPICashCollectionModelReport> bpclUPICashCollectionReportObjects, List<RechargeTransModel.RechargeTransObj> rechargeTransObjList, int which, View pb, List<IndoNepalReport.IndoNepalReportInfo> indoNepalReport, List<OfflineBillPaymentReportModel.BillPaymentTransactionReport> billPaymentTransactionReportArrayList, List<CreditCardPaymentReportModel.CreditCardResponseObject> creditCardPaymentReportModel) {
        this.service = service;
        this.reportsArray = arrayList;
        this.contentObjs = contentObjs;
        this.fund_array = fund_array;
        this.push_array = push_array;
        this.microatm_array = microatm_array;
        this.cashDeliveryList = cashDeliveryList;
        this.bbpsreportArray = bbpsreportArray;
        this.cashCollectionObjects = cashCollectionObjects;
        this.aepsReportObjects = aepsReportObjects;
        this.agentBankSettlementDTOs = agentBankSettlementDTOs;
        this.bpclReportObjects = bpclReportObjects;
        this.bpclCashCollectionReportObjects = bpclCashCollectionReportObjects;
        this.bpclUPICashCollectionReportObjects = bpclUPICashCollectionReportObjects;
        this.rechargeTransObjList = rechargeTransObjList;
        this.indoNepalReport = indoNepalReport;
        this.billPaymentTransactionReportArrayList = billPaymentTransactionReportArrayList;
        this.creditCardResponseObjectArrayList = creditCardPaymentReportModel;
        this.content = content;
        this.activity = activity;
        this.which = which;
        this.pb = pb;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every report type uses the same layout_report row. attachToRoot is false because
        // RecyclerView attaches the row itself.
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_report, parent, false));
    }

    /**
     * Fills the collapsed card for the row at position, caches that row's detail lines on its
     * model, and installs the click handlers. All the lambdas capture this bind-time position;
     * openCloseReport uses it for the statement checks but reads the holder's current adapter
     * position when it picks the cached detail lines.
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // For most types a status code is first turned into a pair: "from" is the key passed to
        // AppHelper.getTransIndicator for the color, and "to" is the label shown. For example,
        // microatm status "T" gives the Pending color with the label "Credit In Process(Hold)".
        switch (which) {
            case 1:
                String from5, to5;
                valueList = getArrayData(position);
                // Plain-word statuses, compared case-insensitively. "Reject" and "Approve" get
                // past-tense labels, "Pending" and "refund" keep their own words, and anything
                // else uses its raw value as the color key with the label from
                // AppHelper.gettransactionStatus. getStatus() must not be null, because
                // equalsIgnoreCase is called on it.
                if (reportsArray.get(position).getStatus().equalsIgnoreCase("Reject")) {
                    from5 = "Reject";
                    to5 = "Rejected";
                } else if (reportsArray.get(position).getStatus().equalsIgnoreCase("Pending")) {
                    from5 = "Pending";
                    to5 = "Pending";
                } else if (reportsArray.get(position).getStatus().equalsIgnoreCase("Approve")) {
                    from5 = "Approve";
                    to5 = "Approved";
                } else if (reportsArray.get(position).getStatus().equalsIgnoreCase("refund")) {
                    from5 = "Refund";
                    to5 = "Refund";
                } else {
                    from5 = reportsArray.get(position).getStatus();
                    to5 = AppHelper.gettransactionStatus(reportsArray.get(position).getStatus());
                }

                // Each text is written twice, once in the visible card and once in its *_print
                // twin inside printlayout, so the image that is printed or shared shows the same
                // status, id and amount.
                holder.card_view.setCardBackgroundColor(activity.getColor(AppHelper.getTransIndicator(from5)));
                holder.txt_status.setTextColor(activity.getColor(AppHelper.getTransIndicator(from5)));
                holder.txt_status.setText(to5);
                // The rupee sign comes from a string resource followed by the INR-formatted
                // amount. Concatenating with "" only keeps the expression a String.
                holder.txt_amt.setText(activity.getResources().getString(R.string.ruppee) + "" + AppHelper.getINRCurrencyFormat(reportsArray.get(position).getAmount()));
                holder.txt_tranId.setText(reportsArray.get(position).getTransactionId());
                holder.txt_status_print.setTextColor(activity.getColor(AppHelper.getTransIndicator(from5)));
                holder.txt_status_print.setText(to5);
                holder.txt_amt_print.setText(activity.getResources().getString(R.string.ruppee) + "" + AppHelper.getINRCurrencyFormat(reportsArray.get(position).getAmount()));
                holder.txt_tranId_print.setText(reportsArray.get(position).getTransactionId());

                // Caches the detail lines on the model so getShowData can hand them to
                // setTransDetails when the row is expanded, without rebuilding them.
                reportsArray.get(position).setValueList(valueList);

                break;
            case 2:
                valueList = getArrayData(position);
                // Refund-pending rows need no mapping: the raw status is the color key, and
                // AppHelper.gettransactionStatus supplies the label.
                holder.card_view.setCardBackgroundColor(activity.getColor(AppHelper.getTransIndicator(contentObjs.get(position).getStatus())));
                holder.txt_status.setTextColor(activity.getColor(AppHelper.getTransIndicator(contentObjs.get(position).getStatus())));
                holder.txt_status.setText(AppHelper.gettransactionStatus(contentObjs.get(position).getStatus()));
                holder.txt_amt.setText(activity.getResources().getString(R.string.ruppee) + "" + AppHelper.getINRCurrencyFormat(contentObjs.get(position).getAmount()));
                // Appending "" turns the debit transaction id into text whatever type the getter
                // returns.
                holder.txt_tranId.setText(contentObjs.get(position).getDebitTransactionID() + "");
                holder.txt_status_print.setTextColor(activity.getColor(AppHelper.getTransIndicator(contentObjs.get(position).getStatus())));
                holder.txt_status_print.setText(AppHelper.gettransactionStatus(contentObjs.get(position).getStatus()));
                holder.txt_amt_print.setText(activity.getResources().getString(R.string.ruppee) + "" + AppHelper.getINRCurrencyFormat(contentObjs.get(position).getAmount()));
                holder.txt_tranId_print.setText(contentObjs.get(position).getDebitTransactionID() + "");

                contentObjs.get(position).setValueList(valueList);

                break;
            case 3:
                String from4, to4;
                valueList = getArrayData(position);
                // Fund-request statuses are single letters: R becomes Rejected, P becomes Pending,
                // C uses the Approve color with the label "Success", and M is shown as Refund.
                // Other codes go through AppHelper.gettransactionStatus.
                if (fund_array.get(position).getStatus().equalsIgnoreCase("R")) {
                    from4 = "Reject";
                    to4 = "Rejected";
                } else if (fund_array.get(position).getStatus().equalsIgnoreCase("P")) {
                    from4 = "Pending";
                    to4 = "Pending";
                } else if (fund_array.get(position).getStatus().equalsIgnoreCase("C")) {
                    from4 = "Approve";
                    to4 = "Success";
                } else if (fund_array.get(position).getStatus().equalsIgnoreCase("M")) {
                    from4 = "Refund";
                    to4 = "Refund";
                } else {
                    from4 = fund_array.get(position).getStatus();
                    to4 = AppHelper.gettransactionStatus(fund_array.get(position).getStatus());
                }
                holder.card_view.setCardBackgroundColor(activity.getColor(AppHelper.getTransIndicator(from4)));
                holder.txt_status.setTextColor(activity.getColor(AppHelper.getTransIndicator(from4)));
                holder.txt_status.setText(to4);
                // AppHelper.checkvalue wraps the request id before display, and the same wrapped
                // text goes to the print twin.
                holder.txt_tranId.setText(AppHelper.checkvalue(fund_array.get(position).getRequestID()));
                holder.txt_amt.setText(activity.getResources().getString(R.string.ruppee) + "" + AppHelper.getINRCurrencyFormat(fund_array.get(position).getAmount()));
                holder.txt_status_print.setTextColor(activity.getColor(AppHelper.getTransIndicator(from4)));
                holder.txt_status_print.setText(to4);
                holder.txt_tranId_print.setText(AppHelper.checkvalue(fund_array.get(position).getRequestID()));
                holder.txt_amt_print.setText(activity.getResources().getString(R.string.ruppee) + "" + AppHelper.getINRCurrencyFormat(fund_array.get(position).getAmount()));

                fund_array.get(position).setValueList(valueList);

                break;
            case 4:
                String from3, to3;
                valueList = getArrayData(position);
                // Only two push-fund codes are mapped. C becomes Success with the Approve color,
                // and P becomes Pending. Everything else falls through to the shared helper
                // mapping.
                if (push_array.get(position).getStatus().equalsIgnoreCase("C")) {
                    from3 = "Approve";
                    to3 = "Success";
                } else if (push_array.get(position).getStatus().equalsIgnoreCase("P")) {
                    from3 = "Pending";
                    to3 = "Pending";
                } else {
                    from3 = push_array.get(position).getStatus();
                    to3 = AppHelper.gettransactionStatus(push_array.get(position).getStatus());
                }

                holder.card_view.setCardBackgroundColor(activity.getColor(AppHelper.getTransIndicator(from3)));
                holder.txt_status.setTextColor(activity.getColor(AppHelper.getTransIndicator(from3)));
                holder.txt_status.setText(to3);
                holder.txt_tranId.setText(AppHelper.checkvalue(push_array.get(position).getRequestID()));
                holder.txt_amt.setText(activity.getResources().getString(R.string.ruppee) + "" + AppHelper.getINRCurrencyFormat(push_array.get(position).getAmount()));
                holder.txt_status_print.setTextColor(activity.getColor(AppHelper.getTransIndicator(from3)));
                holder.txt_status_print.setText(to3);
                holder.txt_tranId_print.setText(AppHelper.checkvalue(push_array.get(position).getRequestID()));
                holder.txt_amt_print.setText(activity.getResources().getString(R.string.ruppee) + "" + AppHelper.getINRCurrencyFormat(push_array.get(position).getAmount()));

                push_array.get(position).setValueList(valueList);

                break;
            case 5:
                String from2, to2;
                valueList = getArrayData(position);
                // Micro ATM codes: S is Success, P uses the Pending color with the label
                // Processing, Q is Pending, T uses the Pending color with a hold label, and F is
                // Failed. So three different codes share one color but show different text.
                if (microatm_array.get(position).getStatus().equalsIgnoreCase("S")) {
                    from2 = "Success";
                    to2 = "Success";
                } else if (microatm_array.get(position).getStatus().equalsIgnoreCase("P")) {
                    from2 = "Pending";
                    to2 = "Processing";
                } else if (microatm_array.get(position).getStatus().equalsIgnoreCase("Q")) {
                    from2 = "Pending";
                    to2 = "Pending";
                } else if (microatm_array.get(position).getStatus().equalsIgnoreCase("T")) {
                    from2 = "Pending";
                    to2 = "Credit In Process(Hold)";
                } else if (microatm_array.get(position).getStatus().equalsIgnoreCase("F")) {
                    from2 = "Failed";
                    to2 = "Failed";
                } else {
                    from2 = microatm_array.get(position).getStatus();
                    to2 = AppHelper.gettransactionStatus(microatm_array.get(position).getStatus());
                }

                holder.card_view.setCardBackgroundColor(activity.getColor(AppHelper.getTransIndicator(from2)));
                holder.txt_status.setTextColor(activity.getColor(AppHelper.getTransIndicator(from2)));
                holder.txt_status.setText(to2);
                holder.txt_tranId.setText(microatm_array.get(position).getTransactionId());
                holder.txt_amt.setText(activity.getResources().getString(R.string.ruppee) + "" + AppHelper.getINRCurrencyFormat(microatm_array.get(position).getAmount()));
                holder.txt_status_print.setTextColor(activity.getColor(AppHelper.getTransIndicator(from2)));
                holder.txt_status_print.setText(to2);
                holder.txt_tranId_print.setText(microatm_array.get(position).getTransactionId());
                holder.txt_amt_print.setText(activity.getResources().getString(R.string.ruppee) + "" + AppHelper.getINRCurrencyFormat(microatm_array.get(position).getAmount()));

                microatm_array.get(position).setValueList(valueList);

                break;
            case 6:
                String from1, to1;
                valueList = getArrayData(position);
                // Bill-payment codes: C is Success, P uses the Pending color with the label
                // "Initiated", M and R both show Refund, Q is Pending, F is Failed, and T shows
                // "Refund Pending".
                if (bbpsreportArray.get(position).getStatus().equalsIgnoreCase("C")) {
                    from1 = "Success";
                    to1 = "Success";
                } else if (bbpsreportArray.get(position).getStatus().equalsIgnoreCase("P")) {
                    from1 = "Pending";
                    to1 = "Initiated";
                } else if (bbpsreportArray.get(position).getStatus().equalsIgnoreCase("M")) {
                    from1 = "Refund";
                    to1 = "Refund";
                } else if (bbpsreportArray.get(position).getStatus().equalsIgnoreCase("R")) {
                    from1 = "Refund";
                    to1 = "Refund";
                } else if (bbpsreportArray.get(position).getStatus().equalsIgnoreCase("Q")) {
                    from1 = "Pending";
                    to1 = "Pending";
                } else if (bbpsreportArray.get(position).getStatus().equalsIgnoreCase("F")) {
                    from1 = "Failed";
                    to1 = "Failed";
                } else if (bbpsreportArray.get(position).getStatus().equalsIgnoreCase("T")) {
                    from1 = "Refund Pending";
                    to1 = "Refund Pending";
                } else {
                    from1 = bbpsreportArray.get(position).getStatus();
                    to1 = AppHelper.gettransactionStatus(bbpsreportArray.get(position).getStatus());
                }

                holder.card_view.setCardBackgroundColor(activity.getColor(AppHelper.getTransIndicator(from1)));
                holder.txt_status.setTextColor(activity.getColor(AppHelper.getTransIndicator(from1)));
                holder.txt_status.setText(to1);
                holder.txt_tranId.setText(AppHelper.checkvalue(bbpsreportArray.get(position).getRequestID()));
                holder.txt_amt.setText(activity.getResources().getString(R.string.ruppee) + "" + AppHelper.getINRCurrencyFormat(bbpsreportArray.get(position).getAmount()));
                holder.txt_status_print.setTextColor(activity.getColor(AppHelper.getTransIndicator(from1)));
                holder.txt_status_print.setText(to1);
                holder.txt_tranId_print.setText(AppHelper.checkvalue(bbpsreportArray.get(position).getRequestID()));
                holder.txt_amt_print.setText(activity.getResources().getString(R.string.ruppee) + "" + AppHelper.getINRCurrencyFormat(bbpsreportArray.get(position).getAmount()));

                bbpsreportArray.get(position).setValueList(valueList);


                break;
            case 7:
                String from, to;
                // Cash-collection cards relabel the first title as a request id, because
                // txt_tranId shows getRequestId here.
                holder.txt_title_1.setText(activity.getResources().getString(R.string.request_id));
                valueList = getArrayData(position);
                if (cashCollectionObjects.get(position).getStatus().equalsIgnoreCase("P") || cashCollectionObjects.get(position).getStatus().equalsIgnoreCase("S")) {
                    from = "Pending";
                    to = "Pending-(Auto Reversal)";
                } else if (cashCollectionObjects.get(position).getStatus().equalsIgnoreCase("M")) {
                    from = "Refund";
                    to = "Refund";
                } else if (cashCollectionObjects.get(position).getStatus().equalsIgnoreCase("R")) {
                    from = "Refund";
                    to = "Refund";
                } else if (cashCollectionObjects.get(position).getStatus().equalsIgnoreCase("Q")) {
                    from = "Pending";
                    to = "Pending";
                } else if (cashCollectionObjects.get(position).getStatus().equalsIgnoreCase("F")) {
                    from = "Failed";
                    to = "Failed";
                } else if (cashCollectionObjects.get(position).getStatus().equalsIgnoreCase("I")) {
                    from = "Initiated state";
                    to = "Initiated state";
                } else {
                    from = cashCollectionObjects.get(position).getStatus();
                    to = AppHelper.gettransactionStatus(cashCollectionObjects.get(position).getStatus());
                }

                holder.card_view.setCardBackgroundColor(activity.getColor(AppHelper.getTransIndicator(from)));
                holder.txt_status.setTextColor(activity.getColor(AppHelper.getTransIndicator(from)));
                // In this branch the id is written before the status text, unlike the other
                // branches. The order makes no difference because each setter touches a different
                // view.
                holder.txt_tranId.setText(AppHelper.checkvalue(cashCollectionObjects.get(position).getRequestId()));
                holder.txt_status.setText(to);
                holder.txt_amt.setText(activity.getResources().getString(R.string.ruppee) + "" + AppHelper.getINRCurrencyFormat(cashCollectionObjects.get(position).getAmount()));
                holder.txt_status_print.setTextColor(activity.getColor(AppHelper.getTransIndicator(from)));
                holder.txt_tranId_print.setText(AppHelper.checkvalue(cashCollectionObjects.get(position).getRequestId()));
                holder.txt_status_print.setText(to);
                holder.txt_amt_print.setText(activity.getResources().getString(R.string.ruppee) + "" + AppHelper.getINRCurrencyFormat(cashCollectionObjects.get(position).getAmount()));

                holder.itemView.setOnClickListener(view -> {
                    activity.startActivity(new Intent(activity, TransactionBill.class).putExtra("type", "cc").putExtra("ccObj", cashCollectionObjects.get(position)));
                    AppHelper.newActAnim(activity);
                });

                cashCollectionObjects.get(position).setValueList(valueList);

                break;
            case 8:
                String from6, to6;
                valueList = getArrayData(position);
                // AEPS uses the same letter table as cash collection, except that "T" shows
                // "Refund Pending" and there is no "I" case.
                if (aepsReportObjects.get(position).getStatus().equalsIgnoreCase("P") || aepsReportObjects.get(position).getStatus().equalsIgnoreCase("S")) {
                    from6 = "Pending";
                    to6 = "Pending-(Auto Reversal)";
                } else if (aepsReportObjects.get(position).getStatus().equalsIgnoreCase("M")) {
                    from6 = "Refund";
                    to6 = "Refund";
                } else if (aepsReportObjects.get(position).getStatus().equalsIgnoreCase("R")) {
                    from6 = "Refund";
                    to6 = "Refund";
                } else if (aepsReportObjects.get(position).getStatus().equalsIgnoreCase("Q")) {
                    from6 = "Pending";
                    to6 = "Pending";
                } else if (aepsReportObjects.get(position).getStatus().equalsIgnoreCase("F")) {
                    from6 = "Failed";
                    to6 = "Failed";
                } else if (aepsReportObjects.get(position).getStatus().equalsIgnoreCase("T")) {
                    from6 = "Refund Pending";
                    to6 = "Refund Pending";
                } else {
                    from6 = aepsReportObjects.get(position).getStatus();
                    to6 = AppHelper.gettransactionStatus(aepsReportObjects.get(position).getStatus());
                }
                holder.card_view.setCardBackgroundColor(activity.getColor(AppHelper.getTransIndicator(from6)));
                holder.txt_status.setTextColor(activity.getColor(AppHelper.getTransIndicator(from6)));
                holder.txt_status.setText(to6);
                // The id shown is getTid() passed through AppHelper.gettransactionStatus, after +
                // "" has turned it into a String.
                holder.txt_tranId.setText(AppHelper.gettransactionStatus(aepsReportObjects.get(position).getTid() + ""));
                // longValue() drops any fractional part before formatting, so an amount of 150.75
                // is shown as 150.
                holder.txt_amt.setText(activity.getResources().getString(R.string.ruppee) + "" + AppHelper.getINRCurrencyFormat(aepsReportObjects.get(position).getAmount().longValue()));
                holder.txt_status_print.setTextColor(activity.getColor(AppHelper.getTransIndicator(from6)));
                holder.txt_status_print.setText(to6);
                holder.txt_tranId_print.setText(AppHelper.gettransactionStatus(aepsReportObjects.get(position).getTid() + ""));
                holder.txt_amt_print.setText(activity.getResources().getString(R.string.ruppee) + "" + AppHelper.getINRCurrencyFormat(aepsReportObjects.get(position).getAmount().longValue()));

                aepsReportObjects.get(position).setValueList(valueList);

                break;

            case 9:
                valueList = getArrayData(position);
                // Settlement rows with no inquiry status yet are shown with the Pending color and
                // label. Otherwise the inquiry status drives both, on the card and on its print
                // twin.
                if (agentBankSettlementDTOs.get(position).getInquiryStatus() == null) {
                    holder.card_view.setCardBackgroundColor(activity.getColor(AppHelper.getTransIndicator("Pending")));
                    holder.txt_status.setTextColor(activity.getColor(AppHelper.getTransIndicator("Pending")));
                    holder.txt_status.setText(AppHelper.gettransactionStatus("Pending"));
                    holder.txt_status_print.setTextColor(activity.getColor(AppHelper.getTransIndicator("Pending")));
                    holder.txt_status_print.setText(AppHelper.gettransactionStatus("Pending"));
                } else {
                    holder.card_view.setCardBackgroundColor(activity.getColor(AppHelper.getTransIndicator(agentBankSettlementDTOs.get(position).getInquiryStatus())));
                    holder.txt_status.setTextColor(activity.getColor(AppHelper.getTransIndicator(agentBankSettlementDTOs.get(position).getInquiryStatus())));
                    holder.txt_status.setText(AppHelper.gettransactionStatus(agentBankSettlementDTOs.get(position).getInquiryStatus()));
                    holder.txt_status_print.setTextColor(activity.getColor(AppHelper.getTransIndicator(agentBankSettlementDTOs.get(position).getInquiryStatus())));
                    holder.txt_status_print.setText(AppHelper.gettransactionStatus(agentBankSettlementDTOs.get(position).getInquiryStatus()));
                }

                // The amount and id are not affected by the inquiry-status branch, so they are set
                // once after it.
                holder.txt_tranId.setText(AppHelper.checkvalue(agentBankSettlementDTOs.get(position).getDebitTransactionId()));
                holder.txt_amt.setText(activity.getResources().getString(R.string.ruppee) + "" + AppHelper.getINRCurrencyFormat(agentBankSettlementDTOs.get(position).getTransactionAmount()));
                holder.txt_tranId_print.setText(AppHelper.checkvalue(agentBankSettlementDTOs.get(position).getDebitTransactionId()));
                holder.txt_amt_print.setText(activity.getResources().getString(R.string.ruppee) + "" + AppHelper.getINRCurrencyFormat(agentBankSettlementDTOs.get(position).getTransactionAmount()));
                agentBankSettlementDTOs.get(position).setValueList(valueList);

                break;

            case 10:
                valueList = getArrayData(position);
                // Account-statement cards reuse the four titles for date, service, amount and
                // balance, show the balance row, and put the amount in the status slot with a
                // sign. This case does not call a setter for detail lines; those come later from
                // openCloseReport and onSuccess.
                holder.card_view.setCardBackgroundColor(activity.getColor(AppHelper.getTransIndicator(content.get(position).getStatus())));
                holder.txt_title_1.setText(activity.getResources().getString(R.string.date_time));
                holder.txt_title_2.setText(activity.getResources().getString(R.string.service));
                holder.txt_title_3.setText(activity.getResources().getString(R.string.amount));
                holder.txt_title_4.setText(activity.getResources().getString(R.string.balance));
                holder.ll_balance.setVisibility(View.VISIBLE);
                // The date is wrapped by AppHelper.checkvalue before AppHelper.convertDatefromt
                // formats it.
                holder.txt_tranId.setText(AppHelper.convertDatefromt(AppHelper.checkvalue(content.get(position).getTransactionDate())));
                // Two lines: the display name, then the order id prefixed with "#". For example,
                // display name "Recharge" and order id 42 give "Recharge\n#42".
                holder.txt_amt.setText(AppHelper.checkvalue(content.get(position).getDisplayName()) + "\n" + String.format("#%s", content.get(position).getOrderId()));
                holder.txt_balance_amt.setText(String.format("%s %s", activity.getResources().getString(R.string.ruppee), AppHelper.getINRCurrencyFormat(content.get(position).getBalance())));
                // A transaction type whose description is Debit, Credit Reversal, Commission
                // Reversal or Offline Debit is shown in red as "- <rupee> amount". Any other type
                // is shown in green as "+<rupee> amount". For example, a Debit of 500 reads "-
                // <rupee> 500".
                if (AppHelper.getTransactionTypeDescription(content.get(position).getType()).equalsIgnoreCase("Debit") ||
                        AppHelper.getTransactionTypeDescription(content.get(position).getType()).equalsIgnoreCase("Credit Reversal") ||
                        AppHelper.getTransactionTypeDescription(content.get(position).getType()).equalsIgnoreCase("Commission Reversal") ||
                        AppHelper.getTransactionTypeDescription(content.get(position).getType()).equalsIgnoreCase("Offline Debit")) {
                    holder.txt_status.setTextColor(activity.getColor(R.color.red));
                    holder.txt_status.setText(String.format("- %s %s", activity.getResources().getString(R.string.ruppee), AppHelper.getINRCurrencyFormat(content.get(position).getAmount())));
                } else {
                    holder.txt_status.setTextColor(activity.getColor(R.color.green));
                    holder.txt_status.setText(String.format("+%s %s", activity.getResources().getString(R.string.ruppee), AppHelper.getINRCurrencyFormat(content.get(position).getAmount())));
                }
                // Appends a balance line to the list just built; this adds a line after the ones
                // getArrayData made.
                valueList.add(new HeadValModel(activity.getResources().getString(R.string.balance), String.format("%s %s", activity.getResources().getString(R.string.ruppee), AppHelper.getINRCurrencyFormat(content.get(position).getBalance()))));

                break;

            case 11:
                valueList = getArrayData(position);
                holder.txt_title_1.setText(activity.getResources().getString(R.string.request_id));
                holder.txt_title_2.setText(activity.getResources().getString(R.string.delivered_amt));
                // Cash-delivery requests take their color from AppHelper.getReqStatusColor and
                // their label from the model's own getStatusDisc, not from the letter tables used
                // above.
                holder.card_view.setCardBackgroundColor(activity.getColor(AppHelper.getReqStatusColor(cashDeliveryList.get(position).getStatus())));
                holder.txt_status.setTextColor(activity.getColor(AppHelper.getReqStatusColor(cashDeliveryList.get(position).getStatus())));
                holder.txt_status.setText(cashDeliveryList.get(position).getStatusDisc());
                holder.txt_tranId.setText(AppHelper.gettransactionStatus(cashDeliveryList.get(position).getRequestId()));
                // The amount is appended as returned, without INR formatting, and no print twins
                // are set for this type.
                holder.txt_amt.setText(activity.getResources().getString(R.string.ruppee) + "" + cashDeliveryList.get(position).getAmount());
                cashDeliveryList.get(position).setValueList(valueList);

                break;

            case 12:
                valueList = getArrayData(position);
                // BPCL rows with a null inquiry status show as Pending. The amount is cut to an
                // int before formatting, so 99.9 shows as 99.
                if (bpclReportObjects.get(position).getInquiryStatus() == null) {
                    holder.card_view.setCardBackgroundColor(activity.getColor(AppHelper.getTransIndicator("Pending")));
                    holder.txt_status.setTextColor(activity.getColor(AppHelper.getTransIndicator("Pending")));
                    holder.txt_status.setText(AppHelper.gettransactionStatus("Pending"));
                } else {
                    holder.card_view.setCardBackgroundColor(activity.getColor(AppHelper.getTransIndicator(bpclReportObjects.get(position).getInquiryStatus())));
                    holder.txt_status.setTextColor(activity.getColor(AppHelper.getTransIndicator(bpclReportObjects.get(position).getInquiryStatus())));
                    holder.txt_status.setText(AppHelper.gettransactionStatus(bpclReportObjects.get(position).getInquiryStatus()));
                }

                holder.txt_tranId.setText(AppHelper.checkvalue(bpclReportObjects.get(position).getDebitTransactionId()));
                holder.txt_amt.setText(activity.getResources().getString(R.string.ruppee) + "" + AppHelper.getINRCurrencyFormat(bpclReportObjects.get(position).getTransactionAmount().intValue()));
                bpclReportObjects.get(position).setValueList(valueList);
                break;

            case 13:
                valueList = getArrayData(position);
                // A null status shows as Pending. The amount arrives as a String and is parsed
                // with Double.parseDouble, so it must hold a number here.
                if (bpclCashCollectionReportObjects.get(position).getStatus() == null) {
                    holder.card_view.setCardBackgroundColor(activity.getColor(AppHelper.getTransIndicator("Pending")));
                    holder.txt_status.setTextColor(activity.getColor(AppHelper.getTransIndicator("Pending")));
                    holder.txt_status.setText(AppHelper.gettransactionStatus("Pending"));
                } else {
                    holder.card_view.setCardBackgroundColor(activity.getColor(AppHelper.getTransIndicator(bpclCashCollectionReportObjects.get(position).getStatus())));
                    holder.txt_status.setTextColor(activity.getColor(AppHelper.getTransIndicator(bpclCashCollectionReportObjects.get(position).getStatus())));
                    holder.txt_status.setText(AppHelper.gettransactionStatus(bpclCashCollectionReportObjects.get(position).getStatus()));
                }

                holder.txt_tranId.setText(AppHelper.checkvalue(bpclCashCollectionReportObjects.get(position).getDebitTransactionID()));
                holder.txt_amt.setText(activity.getResources().getString(R.string.ruppee) + "" + AppHelper.getINRCurrencyFormat(Double.parseDouble(bpclCashCollectionReportObjects.get(position).getAmount())));
                bpclCashCollectionReportObjects.get(position).setValueList(valueList);
                break;

            case 14:
                valueList = getArrayData(position);
                // Same pattern as which 13. The credit transaction id is shown instead of the
                // debit id, and the string amount must also parse as a double.
                if (bpclUPICashCollectionReportObjects.get(position).getStatus() == null) {
                    holder.card_view.setCardBackgroundColor(activity.getColor(AppHelper.getTransIndicator("Pending")));
                    holder.txt_status.setTextColor(activity.getColor(AppHelper.getTransIndicator("Pending")));
                    holder.txt_status.setText(AppHelper.gettransactionStatus("Pending"));
                } else {
                    holder.card_view.setCardBackgroundColor(activity.getColor(AppHelper.getTransIndicator(bpclUPICashCollectionReportObjects.get(position).getStatus())));
                    holder.txt_status.setTextColor(activity.getColor(AppHelper.getTransIndicator(bpclUPICashCollectionReportObjects.get(position).getStatus())));
                    holder.txt_status.setText(AppHelper.gettransactionStatus(bpclUPICashCollectionReportObjects.get(position).getStatus()));
                }

                holder.txt_tranId.setText(AppHelper.checkvalue(bpclUPICashCollectionReportObjects.get(position).getCreditTransactionId()));
                holder.txt_amt.setText(activity.getResources().getString(R.string.ruppee) + "" + AppHelper.getINRCurrencyFormat(Double.parseDouble(bpclUPICashCollectionReportObjects.get(position).getAmount())));
                bpclUPICashCollectionReportObjects.get(position).setValueList(valueList);
                break;

            case 15:
                valueList = getArrayData(position);
                holder.txt_title_1.setText(activity.getResources().getString(R.string.request_id));
                holder.txt_title_2.setText(activity.getResources().getString(R.string.amount));
                // Recharge rows use the request-status color helper. The string amount is parsed
                // and passed through AppHelper.convertPaiseToRupee before it is shown.
                holder.card_view.setCardBackgroundColor(activity.getColor(AppHelper.getReqStatusColor(rechargeTransObjList.get(position).getStatus())));
                holder.txt_status.setTextColor(activity.getColor(AppHelper.getReqStatusColor(rechargeTransObjList.get(position).getStatus())));
                holder.txt_status.setText(AppHelper.gettransactionStatus(rechargeTransObjList.get(position).getStatus()));
                holder.txt_tranId.setText(AppHelper.gettransactionStatus(rechargeTransObjList.get(position).getRequestId()));
                holder.txt_amt.setText(activity.getResources().getString(R.string.ruppee) + "" + AppHelper.convertPaiseToRupee(Double.parseDouble(rechargeTransObjList.get(position).getAmount())));
                rechargeTransObjList.get(position).setValueList(valueList);

                break;

            case 16:
                valueList = getArrayData(position);
                holder.txt_title_1.setText(activity.getResources().getString(R.string.request_id));
                holder.txt_title_2.setText(activity.getResources().getString(R.string.amount));
                // For which 16, 17 and 18 only the status text color and label change; the card
                // background keeps whatever color it had.
                holder.txt_status.setTextColor(activity.getColor(AppHelper.getReqStatusColor(indoNepalReport.get(position).getStatus())));
                holder.txt_status.setText(AppHelper.gettransactionStatus(indoNepalReport.get(position).getStatus()));
                holder.txt_tranId.setText(AppHelper.gettransactionStatus(indoNepalReport.get(position).getrId()));
                // The transfer amount is appended as returned, without INR formatting.
                holder.txt_amt.setText(activity.getResources().getString(R.string.ruppee) + "" + indoNepalReport.get(position).getTransferAmount());
                indoNepalReport.get(position).setValueList(valueList);

                break;

            case 17:
                valueList = getArrayData(position);
                holder.txt_title_1.setText(activity.getResources().getString(R.string.request_id));
                holder.txt_title_2.setText(activity.getResources().getString(R.string.amount));
                holder.txt_status.setTextColor(activity.getColor(AppHelper.getReqStatusColor(billPaymentTransactionReportArrayList.get(position).getStatus())));
                holder.txt_status.setText(AppHelper.gettransactionStatus(billPaymentTransactionReportArrayList.get(position).getStatus()));
                holder.txt_tranId.setText(AppHelper.gettransactionStatus(billPaymentTransactionReportArrayList.get(position).getrId()));
                // Bill-payment amounts are appended unformatted, as returned by getAmt().
                holder.txt_amt.setText(activity.getResources().getString(R.string.ruppee) + "" + billPaymentTransactionReportArrayList.get(position).getAmt());
                billPaymentTransactionReportArrayList.get(position).setValueList(valueList);

                break;

            case 18:
                valueList = getArrayData(position);
                holder.txt_title_1.setText(activity.getResources().getString(R.string.request_id));
                holder.txt_title_2.setText(activity.getResources().getString(R.string.amount));
                holder.txt_status.setTextColor(activity.getColor(AppHelper.getReqStatusColor(creditCardResponseObjectArrayList.get(position).getStatus())));
                holder.txt_status.setText(AppHelper.gettransactionStatus(creditCardResponseObjectArrayList.get(position).getStatus()));
                holder.txt_tranId.setText(AppHelper.gettransactionStatus(creditCardResponseObjectArrayList.get(position).getRequestId()));
                // As in which 16 and 17, the amount is appended without INR formatting.
                holder.txt_amt.setText(activity.getResources().getString(R.string.ruppee) + "" + creditCardResponseObjectArrayList.get(position).getAmount());
                creditCardResponseObjectArrayList.get(position).setValueList(valueList);

                break;
        }
        // Opens PrintPage for this row. The row's layout is not put in the intent; it is left in
        // the static Constants.view. The branches check the cash-collection list first, then the
        // cash-delivery partner codes, then fall back to the service name alone. The provider
        // branches put a string-resource id, an int, in "service_provider", while the partner
        // branches put a String under the same key.
        holder.img_bprinter.setOnClickListener(view -> {
            Constants.view = holder.printlayout;
            // Checking the list for null and empty, rather than checking which, means this branch
            // runs for any report type whose adapter was given a non-empty cash-collection list.
            // It calls getServiceProvider() on the entry at this position, so that value must be
            // non-null.
            if (cashCollectionObjects != null && !cashCollectionObjects.isEmpty() &&
                    cashCollectionObjects.get(position).getServiceProvider().equalsIgnoreCase("FPAY")) {
                activity.startActivity(new Intent(activity, PrintPage.class).putExtra("service", service).putExtra("service_provider", R.string.fing_pay));
            } else if (cashCollectionObjects != null && !cashCollectionObjects.isEmpty() &&
                    cashCollectionObjects.get(position).getServiceProvider().equalsIgnoreCase("AIRV2")) {
                activity.startActivity(new Intent(activity, PrintPage.class).putExtra("service", service).putExtra("service_provider", R.string.airtel));
            } else if (cashDeliveryList != null && !cashDeliveryList.isEmpty() &&
                    cashDeliveryList.get(position).getPartnerCode().equalsIgnoreCase("AUSMALL")) {
                activity.startActivity(new Intent(activity, PrintPage.class).putExtra("service", service).putExtra("service_provider", "AUSMALL"));
            } else if (cashDeliveryList != null && !cashDeliveryList.isEmpty() &&
                    cashDeliveryList.get(position).getPartnerCode().equalsIgnoreCase("IIFL")) {
                activity.startActivity(new Intent(activity, PrintPage.class).putExtra("service", service).putExtra("service_provider", "IIFL"));
            } else if (cashDeliveryList != null && !cashDeliveryList.isEmpty() &&
                    cashDeliveryList.get(position).getPartnerCode().equalsIgnoreCase("INDEL")) {
                activity.startActivity(new Intent(activity, PrintPage.class).putExtra("service", service).putExtra("service_provider", "INDEL"));
            } else {
                activity.startActivity(new Intent(activity, PrintPage.class).putExtra("service", service));
            }
        });

        // Prints the row's printlayout straight away. The integer passed to AppHelper.PrintImage
        // comes from the same provider and partner checks as the PrintPage button, or from
        // getServiceLogoShowType when none match.
        holder.img_printer.setOnClickListener(view ->
        {
            Constants.view = holder.printlayout;
            if (cashCollectionObjects != null && !cashCollectionObjects.isEmpty() &&
                    cashCollectionObjects.get(position).getServiceProvider().equalsIgnoreCase("FPAY")) {
                AppHelper.PrintImage(Constants.view, activity, 5);
            } else if (cashCollectionObjects != null && !cashCollectionObjects.isEmpty() &&
                    cashCollectionObjects.get(position).getServiceProvider().equalsIgnoreCase("AIRV2")) {
                AppHelper.PrintImage(Constants.view, activity, 6);
            } else if (cashDeliveryList != null && !cashDeliveryList.isEmpty() &&
                    cashDeliveryList.get(position).getPartnerCode().equalsIgnoreCase("AUSMALL")) {
                AppHelper.PrintImage(Constants.view, activity, 9);
            } else if (cashDeliveryList != null && !cashDeliveryList.isEmpty() &&
                    cashDeliveryList.get(position).getPartnerCode().equalsIgnoreCase("IIFL")) {
                AppHelper.PrintImage(Constants.view, activity, 1);
            } else if (cashDeliveryList != null && !cashDeliveryList.isEmpty() &&
                    cashDeliveryList.get(position).getPartnerCode().equalsIgnoreCase("INDEL")) {
                AppHelper.PrintImage(Constants.view, activity, 10);
            } else {
                // When no provider or partner code matches, the logo type comes from the report's
                // service name.
                AppHelper.PrintImage(Constants.view, activity, getServiceLogoShowType(activity, service));
            }
        });

        // Same branch order and integers as the print button, but hands the layout to
        // AppHelper.shareToWhatsapp.
        holder.whatsapp.setOnClickListener(view ->
        {
            Constants.view = holder.printlayout;
            if (cashCollectionObjects != null && !cashCollectionObjects.isEmpty() &&
                    cashCollectionObjects.get(position).getServiceProvider().equalsIgnoreCase("FPAY")) {
                AppHelper.shareToWhatsapp(Constants.view, activity, 5);
            } else if (cashCollectionObjects != null && !cashCollectionObjects.isEmpty() &&
                    cashCollectionObjects.get(position).getServiceProvider().equalsIgnoreCase("AIRV2")) {
                AppHelper.shareToWhatsapp(Constants.view, activity, 6);
            } else if (cashDeliveryList != null && !cashDeliveryList.isEmpty() &&
                    cashDeliveryList.get(position).getPartnerCode().equalsIgnoreCase("AUSMALL")) {
                AppHelper.shareToWhatsapp(Constants.view, activity, 9);
            } else if (cashDeliveryList != null && !cashDeliveryList.isEmpty() &&
                    cashDeliveryList.get(position).getPartnerCode().equalsIgnoreCase("IIFL")) {
                AppHelper.shareToWhatsapp(Constants.view, activity, 1);
            } else if (cashDeliveryList != null && !cashDeliveryList.isEmpty() &&
                    cashDeliveryList.get(position).getPartnerCode().equalsIgnoreCase("INDEL")) {
                AppHelper.shareToWhatsapp(Constants.view, activity, 10);
            } else {
                AppHelper.shareToWhatsapp(Constants.view, activity, getServiceLogoShowType(activity, service));
            }
        });

        // Same branch order and integers again, routed to AppHelper.shareToMail.
        holder.gmail.setOnClickListener(view -> {
            Constants.view = holder.printlayout;
            if (cashCollectionObjects != null && !cashCollectionObjects.isEmpty() &&
                    cashCollectionObjects.get(position).getServiceProvider().equalsIgnoreCase("FPAY")) {
                AppHelper.shareToMail(Constants.view, activity, 5);
            } else if (cashCollectionObjects != null && !cashCollectionObjects.isEmpty() &&
                    cashCollectionObjects.get(position).getServiceProvider().equalsIgnoreCase("AIRV2")) {
                AppHelper.shareToMail(Constants.view, activity, 6);
            } else if (cashDeliveryList != null && !cashDeliveryList.isEmpty() &&
                    cashDeliveryList.get(position).getPartnerCode().equalsIgnoreCase("AUSMALL")) {
                AppHelper.shareToMail(Constants.view, activity, 9);
            } else if (cashDeliveryList != null && !cashDeliveryList.isEmpty() &&
                    cashDeliveryList.get(position).getPartnerCode().equalsIgnoreCase("IIFL")) {
                AppHelper.shareToMail(Constants.view, activity, 1);
            } else if (cashDeliveryList != null && !cashDeliveryList.isEmpty() &&
                    cashDeliveryList.get(position).getPartnerCode().equalsIgnoreCase("INDEL")) {
                AppHelper.shareToMail(Constants.view, activity, 10);
            } else {
                AppHelper.shareToMail(Constants.view, activity, getServiceLogoShowType(activity, service));
            }
        });

        // Tapping any of these six areas toggles the row, including the detail list and the
        // printable area, so most taps on a card open or close it.
        holder.lnr_info.setOnClickListener(view -> openCloseReport(holder, position));
        holder.lnr_main.setOnClickListener(view -> openCloseReport(holder, position));
        holder.printlayout.setOnClickListener(view -> openCloseReport(holder, position));
        holder.rec_data.setOnClickListener(view -> openCloseReport(holder, position));
        holder.itemView.setOnClickListener(view -> openCloseReport(holder, position));
        holder.card_view.setOnClickListener(view -> openCloseReport(holder, position));
    }

    /**
     * Picks a logo type from the report's service name. Names are compared case-insensitively
     * against string resources or literals, and the first match in the chain wins. For example,
     * "bpcl" returns 2, "credit_card_report" returns 8, and a name matching nothing returns -1.
     * serviceName must not be null, since equalsIgnoreCase is called on it.
     */
    private int getServiceLogoShowType(@NonNull Activity context, String serviceName) {
        return serviceName.equalsIgnoreCase(context.getResources().getString(R.string.wallet_balance_reports)) ?
                -1 :
                serviceName.equalsIgnoreCase(context.getResources().getString(R.string.sender_tran_report)) ?
                        -1 :
                        serviceName.equalsIgnoreCase(context.getResources().getString(R.string.mypush)) ?
                                -1 :
                                serviceName.equalsIgnoreCase(context.getResources().getString(R.string.fund_request_report)) ?
                                        -1 :
                                        serviceName.equalsIgnoreCase("MicroAtm") ?
                                                -1 :
                                                serviceName.equalsIgnoreCase("Cash Collection") ?
                                                        -1 :
                                                        serviceName.equalsIgnoreCase(context.getResources().getString(R.string.bank_settlement)) ?
                                                                -1 :
                                                                serviceName.equalsIgnoreCase(context.getResources().getString(R.string.bharat_bill_payment_system_bbps)) ?
                                                                        0 :
                                                                        serviceName.equalsIgnoreCase(context.getResources().getString(R.string.aeps_report)) ?
                                                                                -1 :
                                                                                serviceName.equalsIgnoreCase(context.getResources().getString(R.string.all_transaction)) ?
                                                                                        -1 :
                                                                                        serviceName.equalsIgnoreCase(context.getResources().getString(R.string.iifl_requests)) ?
                                                                                                1 :
                                                                                                serviceName.equalsIgnoreCase(context.getResources().getString(R.string.indo_nepal)) ?
                                                                                                        4 :
                                                                                                        serviceName.equalsIgnoreCase("bpcl") ?
                                                                                                                2 :
                                                                                                                serviceName.equalsIgnoreCase("offline_bill_payment") ?
                                                                                                                        7 :
                                                                                                                        serviceName.equalsIgnoreCase("credit_card_report") ?
                                                                                                                                8 : -1;

    }

    /**
     * Toggles a row between collapsed and expanded. Collapsing hides the details and the share
     * options together, and expanding shows both.
     */
    private void openCloseReport(@NonNull ViewHolder holder, int position) {
        // Visibility of lnr_info is the toggle state. If it is showing, the details and the share
        // bar are hidden together and nothing is fetched.
        if (holder.lnr_info.getVisibility() == View.VISIBLE) {
            holder.lnr_info.setVisibility(View.GONE);
            holder.lnr_shareOption.setVisibility(View.GONE);
        } else {
            // Only statement rows fetch details from the server. An empty getValue() is the sign
            // that none are stored yet, so a failed request is sent again the next time the row is
            // opened.
            if (which == 10) {
                if (content.get(position).getValue().isEmpty()) {
                    JSONObject jsonObject = new JSONObject();
                    JSONObject jsonObject1 = AppHelper.deviceJson(activity);
                    try {
                        // The holder and position are recorded before the asynchronous call,
                        // because onSuccess has no other way to know which row the reply belongs
                        // to.
                        activeRow = holder;
                        pos = holder.getAbsoluteAdapterPosition();
                        // Each request carries a new random UUID along with the device JSON and
                        // the row's transaction id, sent under the key "orderId".
                        String uuid = UUID.randomUUID().toString();
                        jsonObject.put("device", jsonObject1);
                        jsonObject.put("orderId", content.get(position).getTransactionId());
                        jsonObject.put("uuid", uuid);
                        // The request code and URL both come from
                        // ApiCollection.FetchData.transDetails. onSuccess compares the returned
                        // code with the same int before it parses the reply.
                        ApiHit.launchApiPOST(jsonObject.toString(), ApiCollection.FetchData.transDetails.getIntValue(), ApiCollection.FetchData.transDetails.getStringValue(), activity, this, this);
                        // Blocks interaction with pb until onSuccess or onFail calls
                        // AppHelper.touch.
                        AppHelper.donttouch(activity, pb);
                    } catch (JSONException e) {
                        // If building the JSON fails, the error is sent to Crashlytics and logged,
                        // no request is made, and the row still expands below with whatever is
                        // cached.
                        FirebaseCrashlytics.getInstance().recordException(e);
                        AppHelper.showLogs(e.getMessage());
                    }
                }
            }
            // For a statement row opened for the first time this draws an empty list, and
            // onSuccess replaces it once the reply arrives. The current adapter position is used
            // rather than the bind-time one.
            setTransDetails(holder, getShowData(which, holder.getAbsoluteAdapterPosition()));
            holder.lnr_info.setVisibility(View.VISIBLE);
            holder.lnr_shareOption.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns the detail lines cached on the model at pos for the given report type. Only which 10
     * reads getValue, which onSuccess fills. The fresh list created first is what comes back for
     * any which outside 1 to 18.
     */
    @NonNull
    private ArrayList<HeadValModel> getShowData(int which, int pos) {
        ArrayList<HeadValModel> valueList = new ArrayList<>();
        switch (which) {
            case 1:
                valueList = reportsArray.get(pos).getValueList();
                break;
            case 2:
                valueList = contentObjs.get(pos).getValueList();
                break;
            case 3:
                valueList = fund_array.get(pos).getValueList();
                break;
            case 4:
                valueList = push_array.get(pos).getValueList();
                break;
            case 5:
                valueList = microatm_array.get(pos).getValueList();
                break;
            case 6:
                valueList = bbpsreportArray.get(pos).getValueList();
                break;
            case 7:
                valueList = cashCollectionObjects.get(pos).getValueList();
                break;
            case 8:
                valueList = aepsReportObjects.get(pos).getValueList();
                break;
            case 9:
                valueList = agentBankSettlementDTOs.get(pos).getValueList();
                break;
            case 10:
                valueList = content.get(pos).getValue();
                break;
            case 11:
                valueList = cashDeliveryList.get(pos).getValueList();
                break;
            case 12:
                valueList = bpclReportObjects.get(pos).getValueList();
                break;
            case 13:
                valueList = bpclCashCollectionReportObjects.get(pos).getValueList();
                break;
            case 14:
                valueList = bpclUPICashCollectionReportObjects.get(pos).getValueList();
                break;
            case 15:
                valueList = rechargeTransObjList.get(pos).getValueList();
                break;
            case 16:
                valueList = indoNepalReport.get(pos).getValueList();
                break;
            case 17:
                valueList = billPaymentTransactionReportArrayList.get(pos).getValueList();
                break;
            case 18:
                valueList = creditCardResponseObjectArrayList.get(pos).getValueList();
                break;

        }
        return valueList;
    }

    /**
     * Gives the row's nested list a new vertical LinearLayoutManager and a new anonymous adapter
     * each time it is called, so the shown lines are exactly dataList. A later call, such as the
     * one from onSuccess, replaces the earlier adapter.
     */
    private void setTransDetails(@NonNull ViewHolder holder, @NonNull ArrayList<HeadValModel> dataList) {
        holder.rec_data.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
        holder.rec_data.setAdapter(new RecyclerView.Adapter<ViewDataHolderPrint>() {
            @NonNull
            @Override
            public ViewDataHolderPrint onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new ViewDataHolderPrint(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.layout_print, parent, false));
            }

            @Override
            public void onBindViewHolder(@NonNull ViewDataHolderPrint holderr, int position) {
                // The raw value is set first, so if the date conversion below throws, the row
                // still shows the original text.
                holderr.txt_val_print.setText(dataList.get(position).getValue());
                // Only a line headed exactly "Transaction Date", ignoring case, is reformatted. A
                // value containing AM, PM or "+" is kept as it is. A digits-only value is parsed
                // as a long and formatted with AppHelper.getDatefromUnix. A value that does not
                // parse keeps the raw text.
                if (dataList.get(position).getHead().equalsIgnoreCase("Transaction Date")) {
                    if (!dataList.get(position).getValue().contains("AM") && !dataList.get(position).getValue().contains("PM")) {
                        try {
                            if (dataList.get(position).getValue().contains("+")) {
                                holderr.txt_val_print.setText(dataList.get(position).getValue());
                            } else {
                                holderr.txt_val_print.setText(AppHelper.getDatefromUnix(Long.parseLong(dataList.get(position).getValue())));
                            }
                        } catch (Exception e) {
                            //ignore
                        }
                    } else {
                        holderr.txt_val_print.setText(dataList.get(position).getValue());
                    }
                }
                holderr.txt_head_print.setText(dataList.get(position).getHead());
                // A tap on any detail line toggles the outer card through openCloseReport, using
                // the outer holder's current position.
                holderr.itemView.setOnClickListener(v -> openCloseReport(holder, holder.getAbsoluteAdapterPosition()));
            }

            @Override
            public int getItemCount() {
                return dataList.size();
            }
        });
    }

    /**
     * Builds the head/value detail lines for one row of the current report type. Each case is
     * guarded by position < size, so an out-of-range position gives an empty list instead of an
     * exception. The lists are rebuilt on every bind, and onSuccess calls this again to get the
     * base lines for a statement row.
     */
    @NonNull
    private ArrayList<HeadValModel> getArrayData(int position) {
        ArrayList<HeadValModel> valueList = new ArrayList<>();
        switch (which) {
            case 1:
                if (position < reportsArray.size()) {
                    ReportsModel.Objectt data = reportsArray.get(position);
                    valueList.add(new HeadValModel(activity.getResources().getString(R.string.request_id), data.getRequestID() + ""));
                    valueList.add(new HeadValModel(activity.getResources().getString(R.string.date), AppHelper.convertDatefromt(data.getRequestDate())));
                    valueList.add(new HeadValModel("Deposit Mode", data.getDepositMode()));
                    valueList.add(new HeadValModel(activity.getResources().getString(R.string.mode), data.getTransactionMode()));
                    valueList.add(new HeadValModel(activity.getResources().getString(R.string.location), data.getLocation()));
                    // Optional lines are added only when present. Reason, bank and card number
                    // appear when their string is not empty (so the getters must not return null).
                    // The original transaction id appears when it is not 0. The three sender lines
                    // appear together when the sender account is not empty.
                    if (!data.getReason().isEmpty())
                        valueList.add(new HeadValModel(activity.getResources().getString(R.string.reason), data.getReason()));
                    if (data.getOriginalTransactionId() != 0)
                        valueList.add(new HeadValModel(activity.getResources().getString(R.string.og_tram_id), data.getOriginalTransactionId() + ""));
                    if (!data.getGoBank().isEmpty())
                        valueList.add(new HeadValModel(activity.getResources().getString(R.string.go_bank), data.getGoBank()));
                    if (!data.getCardNumber().isEmpty())
                        valueList.add(new HeadValModel("Card Number :", AppHelper.getMaskedNumber(data.getCardNumber())));
                    if (!data.getSenderAccountNo().isEmpty()) {
                        valueList.add(new HeadValModel(activity.getResources().getString(R.string.sender_acc), data.getSenderAccountNo()));
                        valueList.add(new HeadValModel(activity.getResources().getString(R.string.sender_bank), data.getSenderBank()));
                        valueList.add(new HeadValModel(activity.getResources().getString(R.string.ifsc_code), data.getSenderIFSC()));
                    }
                }
                break;
            case 2:
                if (position < contentObjs.size()) {
                    RefundPending.ContentObjs data = contentObjs.get(position);
                    valueList.add(new HeadValModel(activity.getResources().getString(R.string.request_id), data.getRequestID() + ""));
                    // Agent name and shop come from SharedPref keys "agentname" and "shopName",
                    // that is, from this device's stored profile rather than from the report row.
                    valueList.add(new HeadValModel(activity.getResources().getString(R.string.agent_name), SharedPref.getData(activity, "agentname")));
                    valueList.add(new HeadValModel(activity.getResources().getString(R.string.agent_shop), SharedPref.getData(activity, "shopName")));
                    valueList.add(new HeadValModel(activity.getResources().getString(R.string.date), AppHelper.convertDatefromt(data.getDebitDate())));
                    // Bank reference, service provider id, IMPS name and IFSC are added only when
                    // non-null. getRecipientInfo() itself is dereferenced without a check, so it
                    // must be present.
                    if (contentObjs.get(position).getBankReferenceID() != null)
                        valueList.add(new HeadValModel(activity.getResources().getString(R.string.bank_reference_id), data.getBankReferenceID()));
                    if (contentObjs.get(position).getServiceProviderID() != null)
                        valueList.add(new HeadValModel(activity.getResources().getString(R.string.service_provider_id), data.getServiceProviderID()));
                    if (contentObjs.get(position).getRecipientInfo().getImpsname() != null)
                        valueList.add(new HeadValModel(activity.getResources().getString(R.string.imps), data.getRecipientInfo().getImpsname()));
                    valueList.add(new HeadValModel(activity.getResources().getString(R.string.recipient_name), data.getRecipientInfo().getName()));
                    valueList.add(new HeadValModel(activity.getResources().getString(R.string.mobile), data.getCustomerInfo().getMobileNumber()));
                    valueList.add(new HeadValModel(activity.getResources().getString(R.string.wallet_name), data.getWalletName()));
                    valueList.add(new HeadValModel(activity.getResources().getString(R.string.mode), data.getMode()));
                    valueList.add(new HeadValModel(activity.getResources().getString(R.string.account_number), data.getRecipientInfo().getBankAccountNumber()));
                    valueList.add(new HeadValModel(activity.getResources().getString(R.string.bank_name), data.getRecipientInfo().getBank()));
                    if (contentObjs.get(position).getRecipientInfo().getIfsc() != null)
                        valueList.add(new HeadValModel(activity.getResources().getString(R.string.ifsc_code), data.getRecipientInfo().getIfsc()));
                }
                break;

            case 3:
                if (position < fund_array.size()) {
                    valueList.add(new HeadValModel(activity.getResources().getString(R.string.request_id), fund_array.get(position).getRequestID() + ""));
                    valueList.add(new HeadValModel(activity.getResources().getString(R.string.date), AppHelper.convertDatefromt(fund_array.get(position).getRequestDate())));
                }
                break;

            case 4:
                if (position < push_array.size()) {
                    valueList.add(new HeadValModel(activity.getResources().getString(R.string.request_id), push_array.get(position).getRequestID() + ""));
                    valueList.add(new HeadValModel(activity.getResources().getString(R.string.date), AppHelper.convertDatefromt(push_array.get(position).getRequestDate())));
                    valueList.add(new HeadValModel(activity.getResources().getString(R.string.amount), activity.getResources().getString(R.string.ruppee) + " " + AppHelper.getINRCurrencyFormat(push_array.get(position).getAmount())));
                }
                break;

            case 5:
                if (position < microatm_array.size()) {
                    valueList.add(new HeadValModel(activity.getResources().getString(R.string.request_id), microatm_array.get(position).getRequestId() + ""));
                    valueList.add(new HeadValModel(activity.getResources().getString(R.string.date), microatm_array.get(position).getRequestTxnDate()));
                    valueList.add(new HeadValModel(activity.getResources().getString(R.string.agent_name), SharedPref.getData(activity, "agentname")));
                    valueList.add(new HeadValModel(activity.getResources().getString(R.string.agent_shop), SharedPref.getData(activity, "shopName")));
                    // Micro ATM modes: BAL adds a balance mode line, HIS adds a history line, and
                    // CAW adds the amount plus a cash-withdrawal mode line. Other modes add
                    // neither a mode line nor an amount line.
                    if (microatm_array.get(position).getTransactionMode().equalsIgnoreCase("BAL"))
                        valueList.add(new HeadValModel(activity.getResources().getString(R.string.mode), activity.getResources().getString(R.string.balance)));
                    else if (microatm_array.get(position).getTransactionMode().equalsIgnoreCase("HIS"))
                        valueList.add(new HeadValModel(activity.getResources().getString(R.string.mode), activity.getResources().getString(R.string.history)));
                    else if (microatm_array.get(position).getTransactionMode().equalsIgnoreCase("CAW")) {
                        valueList.add(new HeadValModel(activity.getResources().getString(R.string.amount), activity.getResources().getString(R.string.ruppee) + AppHelper.getINRCurrencyFormat(microatm_array.get(position).getAmount())));
                        valueList.add(new HeadValModel(activity.getResources().getString(R.string.mode), activity.getResources().getString(R.string.cash_withdrawal)));
                    }
                    valueList.add(new HeadValModel(activity.getResources().getString(R.string.bank_reference_id), AppHelper.checkvalue(microatm_array.get(position).getBankReferenceId())));
                    valueList.add(new HeadValModel(activity.getResources().getString(R.string.service_provider_id), AppHelper.checkvalue(microatm_array.get(position).getServiceProviderId())));
                    valueList.add(new HeadValModel(activity.getResources().getString(R.string.agent_transaction_id), AppHelper.checkvalue(microatm_array.get(position).getAgentTransactionId())));
                    valueList.add(new HeadValModel(activity.getResources().getString(R.string.remark), AppHelper.checkvalue(microatm_array.get(position).getRemark())));
                    valueList.add(new HeadValModel(activity.getResources().getString(R.string.reason), AppHelper.checkvalue(microatm_array.get(position).getSpResponseMessage())));
                    valueList.add(new HeadValModel(activity.getResources().getString(R.string.bank_name), AppHelper.checkvalue(microatm_array.get(position).getBankName())));
                    valueList.add(new HeadValModel(activity.getResources().getString(R.string.card_number), AppHelper.checkvalue(microatm_array.get(position).getCardNumber())));
                    valueList.add(new HeadValModel(activity.getResources().getString(R.string.card_type), AppHelper.checkvalue(microatm_array.get(position).getCardType())));
                }
                break;

            case 6:
                if (position < bbpsreportArray.size()) {
                    valueList.add(new HeadValModel(activity.getResources().getString(R.string.request_id), AppHelper.checkvalue(bbpsreportArray.get(position).getRequestID())));
                    valueList.add(new HeadValModel(activity.getResources().getString(R.string.date), AppHelper.convertDatefromt(AppHelper.checkvalue(bbpsreportArray.get(position).getRequestDateStr()))));
                    valueList.add(new HeadValModel(activity.getResources().getString(R.string.debit_tran_id), AppHelper.checkvalue(bbpsreportArray.get(position).getDebitTransactionID())));
                    valueList.add(new HeadValModel(activity.getResources().getString(R.string.biller), AppHelper.checkvalue(bbpsreportArray.get(position).getBillerCategory())));
                    valueList.add(new HeadValModel(activity.getResources().getString(R.string.customer_name), AppHelper.checkvalue(bbpsreportArray.get(position).getCustomerName())));
                    // Reads the stored "agentacc" JSON with Gson. The agent name line is added
                    // only when that account's agent ID equals the row's agent ID.
                    AccountModel lastData = new Gson().fromJson(SharedPref.getData(activity, "agentacc"), AccountModel.class);
                    if (lastData.getAccResponseObj().getAgentID() == bbpsreportArray.get(position).getAgentID()) {
                        valueList.add(new HeadValModel(activity.getResources().getString(R.string.agent_name), AppHelper.checkvalue(lastData.getAccResponseObj().getAgentName())));
                    }
                    if (bbpsreportArray.get(position).getBillerName() != null)
                        valueList.add(new HeadValModel(activity.getResources().getString(R.string.biller_name), AppHelper.checkvalue(bbpsreportArray.get(position).getBillerName())));
                    valueList.add(new HeadValModel(activity.getResources().getString(R.string.wallet_name), AppHelper.checkvalue(bbpsreportArray.get(position).getWalletID())));
                    // A payment mode of "Q" is labelled "Quick Pay"; any other value, compared
                    // case-insensitively, is labelled "Fetch Pay".
                    valueList.add(new HeadValModel(activity.getResources().getString(R.string.payment_mode), AppHelper.checkvalue((bbpsreportArray.get(position).getPaymentmode().equalsIgnoreCase("Q")) ? "Quick Pay" : "Fetch Pay")));
                    valueList.add(new HeadValModel(activity.getResources().getString(R.string.customer_mob), AppHelper.checkvalue(bbpsreportArray.get(position).getCustomerMobileNumber())));

                }
                break;

            case 7:
                if (position < cashCollectionObjects.size()) {
                    valueList.add(new HeadValModel(activity.getResources().getString(R.string.shop_name), AppHelper.checkvalue(cashCollectionObjects.get(position).getShopeName())));
                    String mobNo = AppHelper.checkvalue(cashCollectionObjects.get(position).getMobileNumber());
                    // Keeps only the last ten characters of the mobile number. For example,
                    // "911234567890" becomes "1234567890", while "12345" stays as it is.
                    String mobile_number = mobNo.length() >= 10 ? mobNo.substring(mobNo.length() - 10) : mobNo;
                    valueList.add(new HeadValModel(activity.getResources().getString(R.string.mobile_number), mobile_number));
                    // Two provider codes add a provider line with a fixed label. Other providers
                    // add no provider line at all.
                    if (cashCollectionObjects.get(position).getServiceProvider().equalsIgnoreCase("AIRV2")) {
                        valueList.add(new HeadValModel(activity.getResources().getString(R.string.service_provider), AppHelper.checkvalue("Airtel")));
                    } else if (cashCollectionObjects.get(position).getServiceProvider().equalsIgnoreCase("FPAY")) {
                        valueList.add(new HeadValModel(activity.getResources().getString(R.string.service_provider_name), AppHelper.checkvalue("FingPay")));
                    }
                    valueList.add(new HeadValModel(activity.getResources().getString(R.string.transaction_id), AppHelper.checkvalue(cashCollectionObjects.get(position).getDebitTransactionId())));
                    valueList.add(new HeadValModel("Date \nTime", AppHelper.convertDatefromt(AppHelper.checkvalue(cashCollectionObjects.get(position).getRequestDate()))));
                    valueList.add(new HeadValModel(activity.getResources().getString(R.string.amount), activity.getResources().getString(R.string.ruppee) + " " + AppHelper.getINRCurrencyFormat(cashCollectionObjects.get(position).getAmount())));
                    // A service provider id containing a certain provider code is shown as a fixed
                    // bank label. Any other id is shown after AppHelper.checkvalue.
                    valueList.add(new HeadValModel(activity.getResources().getString(R.string.service_provider_id), AppHelper.checkvalue(cashCollectionObjects.get(position).getServiceProviderId()).contains("FPAY") ? "KOTAK" : AppHelper.checkvalue(cashCollectionObjects.get(position).getServiceProviderId())));
                    String info = cashCollectionObjects.get(position).getInfo4();
                    if (info != null) {
                        // getInfo4 holds "head-value" pairs separated by "|". "A-1|B-2" adds two
                        // lines, A=1 and B=2. A part with no "-" is skipped, and in "X-1-2" only
                        // "1" is kept. Because split drops trailing empty strings, the "Info"
                        // fallback runs only when the string is made up solely of "|" characters.
                        String[] info1 = info.split("\\|");
                        if (info1.length > 0) {
                            for (String s : info1) {
                                String[] info2 = s.split("\\-");
                                if (info2.length > 1) {
                                    valueList.add(new HeadValModel(info2[0], AppHelper.checkvalue(info2[1])));
                                }
                            }
                        } else {
                            valueList.add(new HeadValModel("Info", AppHelper.checkvalue(cashCollectionObjects.get(position).getInfo4())));
                        }
                    }
                    // Only one provider code adds the extra "Info 1" line taken from getInfo3.
                    if (cashCollectionObjects.get(position).getServiceProvider().equalsIgnoreCase("FPAY")) {
                        valueList.add(new HeadValModel("Info 1", AppHelper.checkvalue(cashCollectionObjects.get(position).getInfo3())));
                    }

                    valueList.add(new HeadValModel(activity.getResources().getString(R.string.biller_name), AppHelper.checkvalue(cashCollectionObjects.get(position).getBillerName())));
                    // The remark line is a fixed caption with the formatted amount on a second
                    // line.
                    valueList.add(new HeadValModel(activity.getResources().getString(R.string.remark), "Drop Cash Amount\n" + activity.getResources().getString(R.string.ruppee) + " " + AppHelper.getINRCurrencyFormat(cashCollectionObjects.get(position).getAmount())));
                }
                break;

            case 8:
                if (position < aepsReportObjects.size()) {

                    valueList.add(new HeadValModel(activity.getResources().getString(R.string.date_time), AppHelper.convertDatefromt(AppHelper.checkvalue(aepsReportObjects.get(position).getAepsreqtxntime()))));
                    // AEPS types: BAL, HIS and MINI add a type line only. CAW adds an amount line
                    // and a cash-withdrawal type line. "AePS" adds an amount line with no type
                    // line. Any other type adds neither.
                    if (aepsReportObjects.get(position).getDebithooktxntype().equalsIgnoreCase("BAL"))
                        valueList.add(new HeadValModel(activity.getResources().getString(R.string.type), activity.getResources().getString(R.string.balance)));
                    else if (aepsReportObjects.get(position).getDebithooktxntype().equalsIgnoreCase("HIS"))
                        valueList.add(new HeadValModel(activity.getResources().getString(R.string.type), activity.getResources().getString(R.string.history)));
                    else if (aepsReportObjects.get(position).getDebithooktxntype().equalsIgnoreCase("MINI"))
                        valueList.add(new HeadValModel(activity.getResources().getString(R.string.type), activity.getResources().getString(R.string.mini)));
                    else if (aepsReportObjects.get(position).getDebithooktxntype().equalsIgnoreCase("CAW")) {
                        valueList.add(new HeadValModel(activity.getResources().getString(R.string.amount), activity.getResources().getString(R.string.ruppee) + AppHelper.checkvalue(AppHelper.getINRCurrencyFormat(aepsReportObjects.get(position).getAmount().longValue()))));
                        valueList.add(new HeadValModel(activity.getResources().getString(R.string.type), activity.getResources().getString(R.string.cash_withdrawal)));
                    } else if (aepsReportObjects.get(position).getDebithooktxntype().equalsIgnoreCase("AePS"))
                        valueList.add(new HeadValModel(activity.getResources().getString(R.string.amount), activity.getResources().getString(R.string.ruppee) + AppHelper.checkvalue(AppHelper.getINRCurrencyFormat(aepsReportObjects.get(position).getAmount().longValue()))));
                    valueList.add(new HeadValModel(activity.getResources().getString(R.string.bank_reference_id), AppHelper.checkvalue(aepsReportObjects.get(position).getBankrefnum())));
                    valueList.add(new HeadValModel(activity.getResources().getString(R.string.transaction_id), AppHelper.checkvalue(aepsReportObjects.get(position).getTid())));
                    valueList.add(new HeadValModel(activity.getResources().getString(R.string.service_provider_id), AppHelper.checkvalue(aepsReportObjects.get(position).getServiceProvider()).contains("FPAY") ? "KOTAK" : AppHelper.checkvalue(aepsReportObjects.get(position).getServiceProvider())));
                    valueList.add(new HeadValModel(activity.getResources().getString(R.string.agent_transaction_id), AppHelper.checkvalue(aepsReportObjects.get(position).getAgentTransactionId())));
                    valueList.add(new HeadValModel(activity.getResources().getString(R.string.remark), AppHelper.checkvalue(aepsReportObjects.get(position).getMessage())));
                    valueList.add(new HeadValModel(activity.getResources().getString(R.string.reason), AppHelper.checkvalue(aepsReportObjects.get(position).getReason())));
                    valueList.add(new HeadValModel(activity.getResources().getString(R.string.merchant_name), AppHelper.checkvalue(aepsReportObjects.get(position).getMerchantname())));
                    valueList.add(new HeadValModel(activity.getResources().getString(R.string.customer_name), AppHelper.checkvalue(aepsReportObjects.get(position).getSenderName())));
                    valueList.add(new HeadValModel(activity.getResources().getString(R.string.mobile), AppHelper.checkvalue(aepsReportObjects.get(position).getCustomerid())));
                    valueList.add(new HeadValModel(activity.getResources().getString(R.string.str_aadhaar_number), AppHelper.checkvalue(aepsReportObjects.get(position).getAadharNumber())));
                }
                break;
            case 9:
                if (position < agentBankSettlementDTOs.size()) {
                    valueList.add(new HeadValModel(activity.getResources().getString(R.string.date_time), AppHelper.convertDatefromt(AppHelper.checkvalue(agentBankSettlementDTOs.get(position).getRequestDate()))));
                    valueList.add(new HeadValModel(activity.getResources().getString(R.string.credited_acc), AppHelper.checkvalue(agentBankSettlementDTOs.get(position).getCreditAccountNumber())));
                    valueList.add(new HeadValModel(activity.getResources().getString(R.string.credited_acc_ifsc), AppHelper.checkvalue(agentBankSettlementDTOs.get(position).getIfscCode())));
                    // Debit status C shows the "debited" string and R shows the "reverse" string.
                    // Any other code is shown as it is through AppHelper.checkvalue.
                    if (agentBankSettlementDTOs.get(position).getDebitStatus().equalsIgnoreCase("C"))
                        valueList.add(new HeadValModel(activity.getResources().getString(R.string.debit_status), activity.getResources().getString(R.string.debited)));
                    else if (agentBankSettlementDTOs.get(position).getDebitStatus().equalsIgnoreCase("R"))
                        valueList.add(new HeadValModel(activity.getResources().getString(R.string.debit_status), activity.getResources().getString(R.string.reverse)));
                    else
                        valueList.add(new HeadValModel(activity.getResources().getString(R.string.debit_status), AppHelper.checkvalue(agentBankSettlementDTOs.get(position).getDebitStatus())));

                    if (agentBankSettlementDTOs.get(position).getUtrNumber() != null)
                        valueList.add(new HeadValModel(activity.getResources().getString(R.string.utr), AppHelper.checkvalue(agentBankSettlementDTOs.get(position).getUtrNumber())));
                    // A refund id of 0 means there is no refund, so the refund id and date lines
                    // appear only for non-zero ids.
                    if (agentBankSettlementDTOs.get(position).getRefundTransactionId() != 0) {
                        valueList.add(new HeadValModel(activity.getResources().getString(R.string.refund), AppHelper.checkvalue(agentBankSettlementDTOs.get(position).getRefundTransactionId())));
                        valueList.add(new HeadValModel(activity.getResources().getString(R.string.refund_date), AppHelper.convertDatefromt(AppHelper.checkvalue(agentBankSettlementDTOs.get(position).getRefundDate()))));
                    }
                    // A null type, TPA or IFS is labelled with the IMPS string and RGS with the
                    // NEFT string. Anything else is shown raw. The null case is checked first,
                    // because the later branches call equalsIgnoreCase on the value.
                    if (agentBankSettlementDTOs.get(position).getTxntype() == null)
                        valueList.add(new HeadValModel(activity.getResources().getString(R.string.transaction_type), activity.getResources().getString(R.string.imps)));
                    else if (agentBankSettlementDTOs.get(position).getTxntype().equalsIgnoreCase("TPA"))
                        valueList.add(new HeadValModel(activity.getResources().getString(R.string.transaction_type), activity.getResources().getString(R.string.imps)));
                    else if (agentBankSettlementDTOs.get(position).getTxntype().equalsIgnoreCase("RGS"))
                        valueList.add(new HeadValModel(activity.getResources().getString(R.string.transaction_type), activity.getResources().getString(R.string.neft)));
                    else if (agentBankSettlementDTOs.get(position).getTxntype().equalsIgnoreCase("IFS"))
                        valueList.add(new HeadValModel(activity.getResources().getString(R.string.transaction_type), activity.getResources().getString(R.string.imps)));
                    else
                        valueList.add(new HeadValModel(activity.getResources().getString(R.string.transaction_type), AppHelper.checkvalue(agentBankSettlementDTOs.get(position).getTxntype())));
                    // A non-null message is added under the same "mode" heading as the mode line
                    // below, so such a row shows two mode lines.
                    if (agentBankSettlementDTOs.get(position).getMessage() != null)
                        valueList.add(new HeadValModel(activity.getResources().getString(R.string.mode), AppHelper.checkvalue(agentBankSettlementDTOs.get(position).getMessage())));

                    if (agentBankSettlementDTOs.get(position).getMode().equalsIgnoreCase("I"))
                        valueList.add(new HeadValModel(activity.getResources().getString(R.string.mode), activity.getResources().getString(R.string.mode_portal)));
                    else if (agentBankSettlementDTOs.get(position).getMode().equalsIgnoreCase("M"))
                        valueList.add(new HeadValModel(activity.getResources().getString(R.string.mode), activity.getResources().getString(R.string.mobile)));
                    else
                        valueList.add(new HeadValModel(activity.getResources().getString(R.string.mode), AppHelper.checkvalue(agentBankSettlementDTOs.get(position).getMode())));
                }
                break;
            case 10:
                if (position < content.size()) {

                    if (!content.isEmpty())
                        valueList.add(new HeadValModel(activity.getResources().getString(R.string.transaction_id), AppHelper.checkvalue(String.format("#%s", content.get(position).getTransactionId()))));
                    valueList.add(new HeadValModel(activity.getResources().getString(R.string.agent_name), SharedPref.getData(activity, "agentname")));
                    valueList.add(new HeadValModel(activity.getResources().getString(R.string.agent_shop), SharedPref.getData(activity, "shopName")));
                    if (!content.isEmpty()) {
                        valueList.add(new HeadValModel(activity.getResources().getString(R.string.service), AppHelper.checkvalue(String.format("#%s", content.get(position).getDisplayName()))));
                        // The numeric type is turned into words by
                        // AppHelper.getTransactionTypeDescription, the same helper that chooses
                        // the sign and color on the card.
                        valueList.add(new HeadValModel(activity.getResources().getString(R.string.transaction_type), AppHelper.getTransactionTypeDescription(AppHelper.checkvalue(content.get(position).getType()))));
                        // Charges, TDS, commission, GST and discount are each shown as the rupee
                        // string, a space and the INR-formatted value.
                        valueList.add(new HeadValModel(activity.getResources().getString(R.string.charges_n_incl_gst), String.format("%s %s", activity.getResources().getString(R.string.ruppee), AppHelper.getINRCurrencyFormat(content.get(position).getChargesGst()))));
                        valueList.add(new HeadValModel(activity.getResources().getString(R.string.tds), String.format("%s %s", activity.getResources().getString(R.string.ruppee), AppHelper.getINRCurrencyFormat(content.get(position).getTds()))));
                        valueList.add(new HeadValModel(activity.getResources().getString(R.string.commission), String.format("%s %s", activity.getResources().getString(R.string.ruppee), AppHelper.getINRCurrencyFormat(content.get(position).getCommission()))));
                        valueList.add(new HeadValModel(activity.getResources().getString(R.string.gst_amount), String.format("%s %s", activity.getResources().getString(R.string.ruppee), AppHelper.getINRCurrencyFormat(content.get(position).getTax()))));
                        valueList.add(new HeadValModel(activity.getResources().getString(R.string.discount), String.format("%s %s", activity.getResources().getString(R.string.ruppee), AppHelper.getINRCurrencyFormat(content.get(position).getDiscount()))));
                    }
                }
                break;

            case 11:
                if (position < cashDeliveryList.size()) {
                    valueList.add(new HeadValModel(activity.getResources().getString(R.string.request_date), AppHelper.convertDatefromt(AppHelper.checkvalue(cashDeliveryList.get(position).getRequestDate()))));
                    valueList.add(new HeadValModel(activity.getResources().getString(R.string.credit_transaction_id), AppHelper.checkvalue(cashDeliveryList.get(position).getCreditTxnId())));
                    // The partner code picks the provider label. The first code uses the
                    // service_provider heading, and the other two use service_provider_name.
                    if (cashDeliveryList.get(position).getPartnerCode().equalsIgnoreCase("AUSMALL"))
                        valueList.add(new HeadValModel(activity.getResources().getString(R.string.service_provider), AppHelper.checkvalue("AUSMALL")));
                    else if (cashDeliveryList.get(position).getPartnerCode().equalsIgnoreCase("IIFL"))
                        valueList.add(new HeadValModel(activity.getResources().getString(R.string.service_provider_name), AppHelper.checkvalue("IIFL")));
                    else if (cashDeliveryList.get(position).getPartnerCode().equalsIgnoreCase("INDEL"))
                        valueList.add(new HeadValModel(activity.getResources().getString(R.string.service_provider_name), AppHelper.checkvalue("INDEL")));
                    // The transfer date line is added only when the value is non-null and
                    // non-empty.
                    if (cashDeliveryList.get(position).getTransferDate() != null && !cashDeliveryList.get(position).getTransferDate().isEmpty())
                        valueList.add(new HeadValModel(activity.getResources().getString(R.string.transaction_date), AppHelper.convertDatefromt(AppHelper.checkvalue(cashDeliveryList.get(position).getTransferDate()))));
                    valueList.add(new HeadValModel(activity.getResources().getString(R.string.branch_code), AppHelper.checkvalue(cashDeliveryList.get(position).getBranchCode())));
                    valueList.add(new HeadValModel(activity.getResources().getString(R.string.branch_name), AppHelper.checkvalue(cashDeliveryList.get(position).getBranchName())));
                    valueList.add(new HeadValModel(activity.getResources().getString(R.string.city), AppHelper.checkvalue(cashDeliveryList.get(position).getBranchCity())));
                }
                break;

            case 12:
                if (position < bpclReportObjects.size()) {
                    valueList.add(new HeadValModel(activity.getResources().getString(R.string.date_time), AppHelper.convertDatefromt(AppHelper.checkvalue(bpclReportObjects.get(position).getRequestDate()))));
                    valueList.add(new HeadValModel(activity.getResources().getString(R.string.credited_acc), AppHelper.checkvalue(bpclReportObjects.get(position).getCreditAccountNumber())));
                    valueList.add(new HeadValModel(activity.getResources().getString(R.string.credited_acc_ifsc), AppHelper.checkvalue(bpclReportObjects.get(position).getIfscCode())));

                    // Same debit-status, refund, transaction-type and mode rules as the settlement
                    // case, without the UTR and message lines.
                    if (bpclReportObjects.get(position).getDebitStatus().equalsIgnoreCase("C"))
                        valueList.add(new HeadValModel(activity.getResources().getString(R.string.debit_status), activity.getResources().getString(R.string.debited)));
                    else if (bpclReportObjects.get(position).getDebitStatus().equalsIgnoreCase("R"))
                        valueList.add(new HeadValModel(activity.getResources().getString(R.string.debit_status), activity.getResources().getString(R.string.reverse)));
                    else
                        valueList.add(new HeadValModel(activity.getResources().getString(R.string.debit_status), AppHelper.checkvalue(bpclReportObjects.get(position).getDebitStatus())));

                    if (bpclReportObjects.get(position).getRefundTransactionId() != 0) {
                        valueList.add(new HeadValModel(activity.getResources().getString(R.string.refund), AppHelper.checkvalue(bpclReportObjects.get(position).getRefundTransactionId())));
                        valueList.add(new HeadValModel(activity.getResources().getString(R.string.refund_date), AppHelper.convertDatefromt(AppHelper.checkvalue(bpclReportObjects.get(position).getRefundDate()))));
                    }
                    if (bpclReportObjects.get(position).getTxntype() == null)
                        valueList.add(new HeadValModel(activity.getResources().getString(R.string.transaction_type), activity.getResources().getString(R.string.imps)));
                    else if (bpclReportObjects.get(position).getTxntype().equalsIgnoreCase("TPA"))
                        valueList.add(new HeadValModel(activity.getResources().getString(R.string.transaction_type), activity.getResources().getString(R.string.imps)));
                    else if (bpclReportObjects.get(position).getTxntype().equalsIgnoreCase("RGS"))
                        valueList.add(new HeadValModel(activity.getResources().getString(R.string.transaction_type), activity.getResources().getString(R.string.neft)));
                    else if (bpclReportObjects.get(position).getTxntype().equalsIgnoreCase("IFS"))
                        valueList.add(new HeadValModel(activity.getResources().getString(R.string.transaction_type), activity.getResources().getString(R.string.imps)));
                    else
                        valueList.add(new HeadValModel(activity.getResources().getString(R.string.transaction_type), AppHelper.checkvalue(bpclReportObjects.get(position).getTxntype())));

                    if (bpclReportObjects.get(position).getMode().equalsIgnoreCase("I"))
                        valueList.add(new HeadValModel(activity.getResources().getString(R.string.mode), activity.getResources().getString(R.string.mode_portal)));
                    else if (bpclReportObjects.get(position).getMode().equalsIgnoreCase("M"))
                        valueList.add(new HeadValModel(activity.getResources().getString(R.string.mode), activity.getResources().getString(R.string.mobile)));
                    else
                        valueList.add(new HeadValModel(activity.getResources().getString(R.string.mode), AppHelper.checkvalue(bpclReportObjects.get(position).getMode())));
                }
                break;

            case 13:
                if (position < bpclCashCollectionReportObjects.size()) {
                    // These values are shown without AppHelper.checkvalue, unlike most other
                    // cases. Only the three dates are wrapped and converted.
                    valueList.add(new HeadValModel(activity.getResources().getString(R.string.request_id), bpclCashCollectionReportObjects.get(position).getRequestID()));
                    valueList.add(new HeadValModel(activity.getResources().getString(R.string.employee_name), bpclCashCollectionReportObjects.get(position).getEmployeeName()));
                    valueList.add(new HeadValModel(activity.getResources().getString(R.string.employee_mobile_number), bpclCashCollectionReportObjects.get(position).getEmployeeMobileNumber()));
                    valueList.add(new HeadValModel(activity.getResources().getString(R.string.agent_id), bpclCashCollectionReportObjects.get(position).getAgentId()));
                    valueList.add(new HeadValModel(activity.getResources().getString(R.string.str_distributor_id), bpclCashCollectionReportObjects.get(position).getDistributorID()));
                    valueList.add(new HeadValModel(activity.getResources().getString(R.string.request_date), AppHelper.convertDatefromt(AppHelper.checkvalue(bpclCashCollectionReportObjects.get(position).getRequestDate()))));
                    valueList.add(new HeadValModel(activity.getResources().getString(R.string.credit_date), AppHelper.convertDatefromt(AppHelper.checkvalue(bpclCashCollectionReportObjects.get(position).getCreditDate()))));
                    valueList.add(new HeadValModel(activity.getResources().getString(R.string.debit_date), AppHelper.convertDatefromt(AppHelper.checkvalue(bpclCashCollectionReportObjects.get(position).getDebitDate()))));
                    valueList.add(new HeadValModel(activity.getResources().getString(R.string.credit_transaction_id), bpclCashCollectionReportObjects.get(position).getCreditTransactionID()));
                }
                break;

            case 14:
                if (position < bpclUPICashCollectionReportObjects.size()) {
                    // As in which 13, most values are shown as returned. The request, credit and
                    // reload-type values go through the date helpers.
                    valueList.add(new HeadValModel(activity.getResources().getString(R.string.request_id), bpclUPICashCollectionReportObjects.get(position).getRequestId()));
                    valueList.add(new HeadValModel(activity.getResources().getString(R.string.account_holder_name), bpclUPICashCollectionReportObjects.get(position).getAccountName()));
                    valueList.add(new HeadValModel(activity.getResources().getString(R.string.employee_mobile_number), bpclUPICashCollectionReportObjects.get(position).getMobileNumber()));
                    valueList.add(new HeadValModel(activity.getResources().getString(R.string.agent_id), bpclUPICashCollectionReportObjects.get(position).getAgentId()));
                    valueList.add(new HeadValModel(activity.getResources().getString(R.string.wallet_name), bpclUPICashCollectionReportObjects.get(position).getWalletId()));
                    valueList.add(new HeadValModel(activity.getResources().getString(R.string.request_date), AppHelper.convertDatefromt(AppHelper.checkvalue(bpclUPICashCollectionReportObjects.get(position).getRequestDate()))));
                    valueList.add(new HeadValModel(activity.getResources().getString(R.string.credit_date), AppHelper.convertDatefromt(AppHelper.checkvalue(bpclUPICashCollectionReportObjects.get(position).getCreditDate()))));
                    valueList.add(new HeadValModel(activity.getResources().getString(R.string.reload_type), AppHelper.convertDatefromt(AppHelper.checkvalue(bpclUPICashCollectionReportObjects.get(position).getReloadType()))));
                    valueList.add(new HeadValModel(activity.getResources().getString(R.string.agent_code), bpclUPICashCollectionReportObjects.get(position).getAgentCode()));
                    valueList.add(new HeadValModel(activity.getResources().getString(R.string.bank_mode), bpclUPICashCollectionReportObjects.get(position).getBankMode()));
                    valueList.add(new HeadValModel(activity.getResources().getString(R.string.payment_id), bpclUPICashCollectionReportObjects.get(position).getBankPaymentId()));
                }
                break;

            case 15:
                if (position < rechargeTransObjList.size()) {
                    RechargeTransModel.RechargeTransObj data = rechargeTransObjList.get(position);
                    valueList.add(new HeadValModel(activity.getResources().getString(R.string.mobile), AppHelper.checkvalue(data.getRechargeNumber())));
                    valueList.add(new HeadValModel(activity.getResources().getString(R.string.debit_tran_id), AppHelper.checkvalue(data.getDebitTransactionId())));
                    valueList.add(new HeadValModel(activity.getResources().getString(R.string.debit_date), AppHelper.convertDatefromt(AppHelper.checkvalue(data.getDebitDate()))));
                    // A recharge type of "M" is shown as "Mobile"; any other value is shown as
                    // "Web".
                    valueList.add(new HeadValModel(activity.getResources().getString(R.string.transaction_type), (data.getRechargeType().equalsIgnoreCase("M") ? "Mobile" : "Web")));
                    valueList.add(new HeadValModel(activity.getResources().getString(R.string.service_provider_id), AppHelper.checkvalue(data.getServiceProviderId())));
                    valueList.add(new HeadValModel(activity.getResources().getString(R.string.operator_trans_id), AppHelper.checkvalue(data.getOperatorTransactionId())));
                    valueList.add(new HeadValModel(activity.getResources().getString(R.string.display_name), AppHelper.checkvalue(data.getDisplayName())));
                }
                break;

            case 16:
                if (position < indoNepalReport.size()) {
                    valueList.add(new HeadValModel(activity.getResources().getString(R.string.pin_number), AppHelper.checkvalue(indoNepalReport.get(position).getBnkRefId())));
                    valueList.add(new HeadValModel(activity.getResources().getString(R.string.debit_tran_id), AppHelper.checkvalue(indoNepalReport.get(position).getDbtTxnId())));
                    valueList.add(new HeadValModel(activity.getResources().getString(R.string.debit_date), AppHelper.convertDatefromt(AppHelper.checkvalue(indoNepalReport.get(position).getDbtDate()))));
                    valueList.add(new HeadValModel(activity.getResources().getString(R.string.benificiary_name), AppHelper.checkvalue(indoNepalReport.get(position).getBenfName())));
                    valueList.add(new HeadValModel(activity.getResources().getString(R.string.benificiary_bank), AppHelper.checkvalue(indoNepalReport.get(position).getBenfBank())));
                    valueList.add(new HeadValModel(activity.getResources().getString(R.string.benificiary_acc), AppHelper.checkvalue(indoNepalReport.get(position).getBenfAccNo())));
                    valueList.add(new HeadValModel(activity.getResources().getString(R.string.customer_name), AppHelper.checkvalue(indoNepalReport.get(position).getCustName())));
                    valueList.add(new HeadValModel(activity.getResources().getString(R.string.customer_mob), AppHelper.checkvalue(indoNepalReport.get(position).getCustMob())));
                    // The Indo-Nepal status code is turned into a label by
                    // AppHelper.gettransactionStatus, the same helper used for card labels.
                    valueList.add(new HeadValModel("Indo-Nepal Status", AppHelper.gettransactionStatus(AppHelper.checkvalue(indoNepalReport.get(position).getIndNepStatus()))));
                    valueList.add(new HeadValModel(activity.getResources().getString(R.string.service_provider_id), AppHelper.checkvalue(indoNepalReport.get(position).getSerPrId())));
                    valueList.add(new HeadValModel(activity.getResources().getString(R.string.wallet_name), AppHelper.checkvalue(indoNepalReport.get(position).getwName())));
                    valueList.add(new HeadValModel("Amount Collected", String.format("%s %s", activity.getResources().getString(R.string.ruppee), indoNepalReport.get(position).getAmt())));
                    // Service charges must parse as a double, since this line is outside the try
                    // block below.
                    valueList.add(new HeadValModel("Service Charges", String.format("%s %s", activity.getResources().getString(R.string.ruppee), AppHelper.getINRCurrencyFormat(Double.parseDouble(indoNepalReport.get(position).getChrgs())))));
                    try {
                        // Total service charge is tax plus charges; for example, tax "1.80" and
                        // charges "10" give 11.80. If the tax string does not parse, the error is
                        // logged and both the tax and total lines are left out.
                        double totalValue = Double.parseDouble(indoNepalReport.get(position).getTx()) + Double.parseDouble(indoNepalReport.get(position).getChrgs());
                        valueList.add(new HeadValModel("Service Tax", String.format("%s %s", activity.getResources().getString(R.string.ruppee), AppHelper.getINRCurrencyFormat(Double.parseDouble(indoNepalReport.get(position).getTx())))));
                        valueList.add(new HeadValModel("Total Service Charge", String.format("%s %s", activity.getResources().getString(R.string.ruppee), AppHelper.getINRCurrencyFormat(totalValue))));
                    } catch (Exception e) {
                        AppHelper.showLogs(e.getMessage());
                    }
                    valueList.add(new HeadValModel(activity.getResources().getString(R.string.amt_transfered), String.format("%s %s", activity.getResources().getString(R.string.ruppee), indoNepalReport.get(position).getTransferAmount())));
                    valueList.add(new HeadValModel(activity.getResources().getString(R.string.payment_mode), AppHelper.getPaymentTypeIndoNepal(AppHelper.checkvalue(indoNepalReport.get(position).getPmntMode()))));
                    // If the exchange rate does not parse, both the rate line and the payout line
                    // are silently left out.
                    try{
                        valueList.add(new HeadValModel("Exc Rte", String.format("%s %s", activity.getResources().getString(R.string.ruppee), AppHelper.getINRCurrencyFormat(Double.parseDouble(indoNepalReport.get(position).getExcRte())))));
                        valueList.add(new HeadValModel(activity.getResources().getString(R.string.payout_amt), String.format("%s %s", activity.getResources().getString(R.string.ruppee),indoNepalReport.get(position).getPoutAmt())));
                    }catch (Exception e){
                        //ignore
                    }
                }
                break;

            case 17:
                if (position < billPaymentTransactionReportArrayList.size()) {
                    valueList.add(new HeadValModel(activity.getResources().getString(R.string.transaction_reference_id), AppHelper.checkvalue(billPaymentTransactionReportArrayList.get(position).getTxnRefId())));
                    valueList.add(new HeadValModel(activity.getResources().getString(R.string.debit_tran_id), AppHelper.checkvalue(billPaymentTransactionReportArrayList.get(position).getDbtTxnId())));
                    valueList.add(new HeadValModel(activity.getResources().getString(R.string.debit_date), AppHelper.convertDatefromt(AppHelper.checkvalue(billPaymentTransactionReportArrayList.get(position).getDbtDate()))));
                    valueList.add(new HeadValModel(activity.getResources().getString(R.string.request_date), AppHelper.convertDatefromt(AppHelper.checkvalue(billPaymentTransactionReportArrayList.get(position).getrDate()))));
                    valueList.add(new HeadValModel(activity.getResources().getString(R.string.wallet_name), AppHelper.checkvalue(billPaymentTransactionReportArrayList.get(position).getwName())));
                    valueList.add(new HeadValModel(activity.getResources().getString(R.string.customer_mob), AppHelper.checkvalue(billPaymentTransactionReportArrayList.get(position).getmNo())));
                    valueList.add(new HeadValModel(activity.getResources().getString(R.string.info_1), AppHelper.checkvalue(billPaymentTransactionReportArrayList.get(position).getI1())));
                    // Fixed English heads are used here rather than string resources, so these two
                    // lines are not localised.
                    valueList.add(new HeadValModel("Bill Payment Req. Id", AppHelper.checkvalue(billPaymentTransactionReportArrayList.get(position).getbPymtRId())));
                    valueList.add(new HeadValModel("Amount Collected", String.format("%s %s", activity.getResources().getString(R.string.ruppee), billPaymentTransactionReportArrayList.get(position).getAmt())));
                }
                break;

            case 18:
                if (position < creditCardResponseObjectArrayList.size()) {
                    valueList.add(new HeadValModel(activity.getResources().getString(R.string.debit_tran_id), AppHelper.checkvalue(creditCardResponseObjectArrayList.get(position).getDbtTxnId())));
                    // The refund date is shown under the debit-date heading, and only when it is
                    // not the string "0".
                    if (!creditCardResponseObjectArrayList.get(position).getRefundDate().equalsIgnoreCase("0")) {
                        valueList.add(new HeadValModel(activity.getResources().getString(R.string.debit_date), AppHelper.convertDatefromt(AppHelper.checkvalue(creditCardResponseObjectArrayList.get(position).getRefundDate()))));
                    }
                    valueList.add(new HeadValModel(activity.getResources().getString(R.string.request_date), AppHelper.convertDatefromt(AppHelper.checkvalue(creditCardResponseObjectArrayList.get(position).getRequestDate()))));
                    valueList.add(new HeadValModel(activity.getResources().getString(R.string.wallet_name), AppHelper.checkvalue(creditCardResponseObjectArrayList.get(position).getwName())));
                    valueList.add(new HeadValModel(activity.getResources().getString(R.string.customer_mob), AppHelper.checkvalue(creditCardResponseObjectArrayList.get(position).getMobileNumber())));
                    valueList.add(new HeadValModel(activity.getResources().getString(R.string.name), AppHelper.checkvalue(creditCardResponseObjectArrayList.get(position).getName())));
                    valueList.add(new HeadValModel(activity.getResources().getString(R.string.service_provider_id), AppHelper.checkvalue(creditCardResponseObjectArrayList.get(position).getSerPrId())));
                    // The bank name is used raw, and the IFSC line appears only when it is
                    // non-null.
                    valueList.add(new HeadValModel(activity.getResources().getString(R.string.bank_name), creditCardResponseObjectArrayList.get(position).getBnkName()));

                    if (creditCardResponseObjectArrayList.get(position).getIfsc() != null)
                        valueList.add(new HeadValModel(activity.getResources().getString(R.string.ifsc_code), creditCardResponseObjectArrayList.get(position).getIfsc()));
                    // Same transaction-type mapping as the settlement case, driven here by
                    // getTxnMode.
                    if (creditCardResponseObjectArrayList.get(position).getTxnMode() == null)
                        valueList.add(new HeadValModel(activity.getResources().getString(R.string.transaction_type), activity.getResources().getString(R.string.imps)));
                    else if (creditCardResponseObjectArrayList.get(position).getTxnMode().equalsIgnoreCase("TPA"))
                        valueList.add(new HeadValModel(activity.getResources().getString(R.string.transaction_type), activity.getResources().getString(R.string.imps)));
                    else if (creditCardResponseObjectArrayList.get(position).getTxnMode().equalsIgnoreCase("RGS"))
                        valueList.add(new HeadValModel(activity.getResources().getString(R.string.transaction_type), activity.getResources().getString(R.string.neft)));
                    else if (creditCardResponseObjectArrayList.get(position).getTxnMode().equalsIgnoreCase("IFS"))
                        valueList.add(new HeadValModel(activity.getResources().getString(R.string.transaction_type), activity.getResources().getString(R.string.imps)));
                    else
                        valueList.add(new HeadValModel(activity.getResources().getString(R.string.transaction_type), AppHelper.checkvalue(creditCardResponseObjectArrayList.get(position).getTxnMode())));


                    if (creditCardResponseObjectArrayList.get(position).getMode().equalsIgnoreCase("I"))
                        valueList.add(new HeadValModel(activity.getResources().getString(R.string.mode), activity.getResources().getString(R.string.mode_portal)));
                    else if (creditCardResponseObjectArrayList.get(position).getMode().equalsIgnoreCase("M"))
                        valueList.add(new HeadValModel(activity.getResources().getString(R.string.mode), activity.getResources().getString(R.string.mobile)));
                    else
                        valueList.add(new HeadValModel(activity.getResources().getString(R.string.mode), AppHelper.checkvalue(creditCardResponseObjectArrayList.get(position).getMode())));


                    // The charges string must parse, since this line is outside the try block. The
                    // total is tax plus charges; for example, "18" and "100" give 118, and a tax
                    // that does not parse only logs the error and leaves out the total line.
                    valueList.add(new HeadValModel("Service Charges", String.format("%s %s", activity.getResources().getString(R.string.ruppee), AppHelper.getINRCurrencyFormat(Double.parseDouble(creditCardResponseObjectArrayList.get(position).getChrgs())))));
                    try {
                        double totalValue = Double.parseDouble(creditCardResponseObjectArrayList.get(position).getTax()) + Double.parseDouble(creditCardResponseObjectArrayList.get(position).getChrgs());
                        valueList.add(new HeadValModel("Total Service Charge", String.format("%s %s", activity.getResources().getString(R.string.ruppee), AppHelper.getINRCurrencyFormat(totalValue))));
                    } catch (Exception e) {
                        AppHelper.showLogs(e.getMessage());
                    }
                }
                break;
        }
        return valueList;
    }

    /**
     * The row count is the size of the list chosen by which. Only types 12 to 14 treat a null list
     * as zero rows, and any which outside 1 to 18 gives 0.
     */
    @Override
    public int getItemCount() {
        switch (which) {
            case 1:
                return reportsArray.size();
            case 2:
                return contentObjs.size();
            case 3:
                return fund_array.size();
            case 4:
                return push_array.size();
            case 5:
                return microatm_array.size();
            case 6:
                return bbpsreportArray.size();
            case 7:
                return cashCollectionObjects.size();
            case 8:
                return aepsReportObjects.size();
            case 9:
                return agentBankSettlementDTOs.size();
            case 10:
                return content.size();
            case 11:
                return cashDeliveryList.size();
            case 12:
                return bpclReportObjects != null ? bpclReportObjects.size() : 0;
            case 13:
                return bpclCashCollectionReportObjects != null ? bpclCashCollectionReportObjects.size() : 0;
            case 14:
                return bpclUPICashCollectionReportObjects != null ? bpclUPICashCollectionReportObjects.size() : 0;
            case 15:
                return rechargeTransObjList.size();
            case 16:
                return indoNepalReport.size();
            case 17:
                return billPaymentTransactionReportArrayList.size();
            case 18:
                return creditCardResponseObjectArrayList.size();
        }
        return 0;
    }


    /**
     * Handles the statement-detail reply. Any other request code skips straight to releasing the
     * touch lock. On a matching code the row's details are always rebuilt, stored and redrawn,
     * even when the server reports an error.
     */
    @Override
    public void onSuccess(String response, int requestCode) {
        if (requestCode == ApiCollection.FetchData.transDetails.getIntValue()) {
            SaveCacheModel saveCacheModel = new Gson().fromJson(response, SaveCacheModel.class);
            // responseDescription is split on "|", and its second part names the transaction kind
            // that picks which fields are added; for example, "x|DMTIMPS" selects the
            // money-transfer fields. values[1] is read only when the response code is 0.
            String[] values = saveCacheModel.getResponseDescription().split("\\|");
            // Starts from the same base lines getArrayData builds for the row recorded in pos. The
            // fields from the reply are appended after them.
            valueList = getArrayData(pos);
            // A non-zero response code skips every branch, so only the base lines are stored and
            // shown.
            if (saveCacheModel.getResponseCode() == 0) {
                // Both money-transfer kinds add customer, recipient, bank, mode, status, provider
                // id and bank-reference lines. Customer and recipient info objects are
                // dereferenced without checks, so the reply must carry them.
                if (values[1].equalsIgnoreCase("DMTNEFT") ||
                        values[1].equalsIgnoreCase("DMTIMPS")) {
                    SaveCacheModel.Objt responseObject = saveCacheModel.getResponseObject();
                    valueList.add(new HeadValModel(activity.getResources().getString(R.string.customer_name), responseObject.getCustomerInfo().getName()));
                    valueList.add(new HeadValModel(activity.getResources().getString(R.string.customer_mob), responseObject.getCustomerInfo().getMobileNumber()));
                    valueList.add(new HeadValModel(activity.getResources().getString(R.string.recipient_name), AppHelper.checkvalue(responseObject.getRecipientInfo().getName())));
                    valueList.add(new HeadValModel(activity.getResources().getString(R.string.recipient_mobile_number), AppHelper.checkvalue(responseObject.getRecipientInfo().getMobileNumber())));
                    valueList.add(new HeadValModel(activity.getResources().getString(R.string.bank_name), responseObject.getRecipientInfo().getBank()));
                    valueList.add(new HeadValModel(activity.getResources().getString(R.string.account_number), responseObject.getRecipientInfo().getBankAccountNumber()));
                    valueList.add(new HeadValModel(activity.getResources().getString(R.string.ifsc_code), AppHelper.checkvalue(responseObject.getRecipientInfo().getIFSC())));
                    valueList.add(new HeadValModel(activity.getResources().getString(R.string.veri_name), AppHelper.checkvalue(AppHelper.checkvalue(responseObject.getRecipientInfo().getIMPSName()))));
                    valueList.add(new HeadValModel(activity.getResources().getString(R.string.mode), responseObject.getMode()));
                    valueList.add(new HeadValModel(activity.getResources().getString(R.string.status), AppHelper.gettransactionStatus(responseObject.getStatus())));
                    valueList.add(new HeadValModel(activity.getResources().getString(R.string.service_provider_id), responseObject.getServiceProviderID()));
                    valueList.add(new HeadValModel(activity.getResources().getString(R.string.bank_reference_id), responseObject.getBankReferenceID()));
                } else if (values[1].equalsIgnoreCase("DMTACCOUNTVERIFICATION")) {
                    SaveCacheModel.Objt responseObject = saveCacheModel.getResponseObject();
                    valueList.add(new HeadValModel(activity.getResources().getString(R.string.customer_name), responseObject.getCustomerInfo().getName()));
                    valueList.add(new HeadValModel(activity.getResources().getString(R.string.customer_mob), responseObject.getCustomerInfo().getMobileNumber()));
                    valueList.add(new HeadValModel(activity.getResources().getString(R.string.bank_code), responseObject.getBankCode()));
                    valueList.add(new HeadValModel(activity.getResources().getString(R.string.account_number), responseObject.getBankAccountNumber()));
                    valueList.add(new HeadValModel(activity.getResources().getString(R.string.status), responseObject.getExtStatus()));
                    valueList.add(new HeadValModel(activity.getResources().getString(R.string.service_provider_id), responseObject.getServiceProviderID()));
                    valueList.add(new HeadValModel(activity.getResources().getString(R.string.debit_status), AppHelper.gettransactionStatus(responseObject.getStatus())));

                } else if (values[1].equalsIgnoreCase("COMMISSIONDISTCOMMISSION")) {
                    SaveCacheModel.Objt responseObject = saveCacheModel.getResponseObject();
                    valueList.add(new HeadValModel(activity.getResources().getString(R.string.transaction_id), responseObject.getTransactionID() + ""));
                    valueList.add(new HeadValModel(activity.getResources().getString(R.string.amount), activity.getResources().getString(R.string.ruppee) + " " + AppHelper.getINRCurrencyFormat(responseObject.getOriginalAmount())));
                    valueList.add(new HeadValModel(activity.getResources().getString(R.string.status), AppHelper.gettransactionStatus(responseObject.getStatus())));
                    valueList.add(new HeadValModel(activity.getResources().getString(R.string.transaction_type), responseObject.getInfo2()));
                } else if (values[1].equalsIgnoreCase("BILLPAYMENTPREPAID") ||
                        values[1].equalsIgnoreCase("BILLPAYMENTDTH") || values[1].equalsIgnoreCase("BILLPAYMENTPOSTPAID")) {
                    SaveCacheModel.Objt responseObject = saveCacheModel.getResponseObject();
                    valueList.add(new HeadValModel(activity.getResources().getString(R.string.recharge_no), responseObject.getRechargeNumber()));
                    valueList.add(new HeadValModel(activity.getResources().getString(R.string.recharge_operator), responseObject.getDisplayName()));
                    valueList.add(new HeadValModel(activity.getResources().getString(R.string.status), AppHelper.gettransactionStatus(responseObject.getStatus())));
                    valueList.add(new HeadValModel(activity.getResources().getString(R.string.service_provider_id), responseObject.getServiceProviderId_bill()));
                    valueList.add(new HeadValModel(activity.getResources().getString(R.string.request_id), responseObject.getRequestId()));
                } else if (values[1].equalsIgnoreCase("AEPSAEPS")) {
                    SaveCacheModel.Objt responseObject = saveCacheModel.getResponseObject();
                    valueList.add(new HeadValModel(activity.getResources().getString(R.string.client_ref_id), AppHelper.convertDatefromt(responseObject.getClientRefId())));
                    valueList.add(new HeadValModel(activity.getResources().getString(R.string.id), AppHelper.converttransDatefromt(responseObject.gettId())));
                    valueList.add(new HeadValModel(activity.getResources().getString(R.string.aadhar_no), AppHelper.convertDatefromt(responseObject.getAadharNumber())));
                    valueList.add(new HeadValModel(activity.getResources().getString(R.string.tranref_id), responseObject.getTransactionRefId()));
                    valueList.add(new HeadValModel(activity.getResources().getString(R.string.bank_reference_id), AppHelper.convertDatefromt(responseObject.getBankRefNum())));
                    valueList.add(new HeadValModel(activity.getResources().getString(R.string.customer_id), AppHelper.convertDatefromt(responseObject.getCustomerid())));
                    valueList.add(new HeadValModel(activity.getResources().getString(R.string.bank_code), AppHelper.convertDatefromt(responseObject.getBankcode())));
                    valueList.add(new HeadValModel(activity.getResources().getString(R.string.transaction_date), responseObject.getAepsresptxntime()));
                } else if (values[1].equalsIgnoreCase("BILLPAYMENTBBPSELECTRICITY") ||
                        values[1].equalsIgnoreCase("BILLPAYMENTBBPSWATER") ||
                        values[1].equalsIgnoreCase("BILLPAYMENTBBPSGAS") ||
                        values[1].equalsIgnoreCase("BILLPAYMENTBBPSDTH") ||
                        values[1].equalsIgnoreCase("BILLPAYMENTBBPSPOSTPAID") ||
                        values[1].equalsIgnoreCase("BILLPAYMENTBBPSPREPAID")) {
                    SaveCacheModel.Objt responseObject = saveCacheModel.getResponseObject();
                    valueList.add(new HeadValModel("", responseObject.getInfo1()));
                    valueList.add(new HeadValModel("", responseObject.getInfo2()));
                    valueList.add(new HeadValModel("", responseObject.getInfo3()));
                    valueList.add(new HeadValModel("", responseObject.getInfo4()));
                    valueList.add(new HeadValModel(activity.getResources().getString(R.string.mobile_number), responseObject.getMobileNumber()));
                    valueList.add(new HeadValModel(activity.getResources().getString(R.string.billername), responseObject.getBillerName()));
                    valueList.add(new HeadValModel(activity.getResources().getString(R.string.billCat), responseObject.getBillerCategory()));
                    valueList.add(new HeadValModel(activity.getResources().getString(R.string.billId), responseObject.getBillerId()));
                    valueList.add(new HeadValModel(activity.getResources().getString(R.string.amount), activity.getResources().getString(R.string.ruppee) + " " + AppHelper.getINRCurrencyFormat(responseObject.getAmount())));
                    valueList.add(new HeadValModel(activity.getResources().getString(R.string.transaction_date), AppHelper.convertDatefromt(responseObject.getTransactionDate())));
                    valueList.add(new HeadValModel(activity.getResources().getString(R.string.transaction_id), responseObject.getTransactionID() + ""));
                    valueList.add(new HeadValModel(activity.getResources().getString(R.string.request_id), responseObject.getRequestId()));
                    valueList.add(new HeadValModel(activity.getResources().getString(R.string.tranref_id), responseObject.getTransactionRefId()));
                    valueList.add(new HeadValModel(activity.getResources().getString(R.string.status), responseObject.getStatus()));
                }
            }
            // Storing the list on the statement row makes getValue() non-empty, so openCloseReport
            // skips the request when the row is opened again. The index is activeRow's current
            // adapter position, taken when the reply arrives.
            content.get(activeRow.getAbsoluteAdapterPosition()).setValue(valueList);
            // Redraws the detail list inside the same holder that sent the request, replacing the
            // empty or stale list drawn when it was opened.
            setTransDetails(activeRow, valueList);
        }
        // Releases the lock set by AppHelper.donttouch in openCloseReport, for every request code.
        AppHelper.touch(activity, pb);

    }

    @Override
    public void onFail(String fail_stmt, int requestCode) {
        // On failure nothing is stored, so the statement row still has empty details and
        // openCloseReport will send the request again on the next expansion.
        AppHelper.touch(activity, pb);
    }

    @Override
    public void retry() {

    }

    /**
     * Holds the views of one layout_report row. The *_print text views sit inside printlayout and
     * copy the card's values, so the view handed to the print and share helpers carries the same
     * data.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * lnr_info and lnr_shareOption are shown and hidden together by openCloseReport.
         * ll_balance is made visible only by the statement case.
         */
        final LinearLayout lnr_info, lnr_main, printlayout, lnr_shareOption, ll_balance;
        final RecyclerView rec_data;
        final ImageView img_printer, whatsapp, gmail, img_bprinter;
        final CardView card_view;
        final TextView txt_status, txt_tranId, txt_amt, txt_balance_amt, txt_title_1, txt_title_2, txt_title_3, txt_title_4, txt_amt_print, txt_tranId_print, txt_status_print;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            img_printer = itemView.findViewById(R.id.img_printer);
            whatsapp = itemView.findViewById(R.id.whatsapp);
            gmail = itemView.findViewById(R.id.gmail);
            card_view = itemView.findViewById(R.id.card_view);
            txt_status = itemView.findViewById(R.id.txt_status);
            txt_tranId = itemView.findViewById(R.id.txt_tranId);
            txt_amt = itemView.findViewById(R.id.txt_amt);
            txt_balance_amt = itemView.findViewById(R.id.txt_balance_amt);
            lnr_main = itemView.findViewById(R.id.lnr_main);
            lnr_info = itemView.findViewById(R.id.lnr_info);
            rec_data = itemView.findViewById(R.id.rec_data);
            printlayout = itemView.findViewById(R.id.printlayout);
            lnr_shareOption = itemView.findViewById(R.id.lnr_shareOption);
            txt_title_3 = itemView.findViewById(R.id.txt_title_3);
            txt_title_2 = itemView.findViewById(R.id.txt_title_2);
            txt_title_1 = itemView.findViewById(R.id.txt_title_1);
            txt_title_4 = itemView.findViewById(R.id.txt_title_4);
            ll_balance = itemView.findViewById(R.id.ll_balance);
            img_bprinter = itemView.findViewById(R.id.img_bprinter);
            txt_tranId_print = itemView.findViewById(R.id.txt_tranId_print);
            txt_amt_print = itemView.findViewById(R.id.txt_amt_print);
            txt_status_print = itemView.findViewById(R.id.txt_status_print);
        }
    }

    /**
     * Holder that finds lnr_rshow and makes it visible when created.
     */
    public static class ViewDataHolder extends RecyclerView.ViewHolder {
        final LinearLayout lnr_rshow;

        public ViewDataHolder(@NonNull View itemView) {
            super(itemView);
            lnr_rshow = itemView.findViewById(R.id.lnr_rshow);
            lnr_rshow.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Holder for one layout_print line in the nested detail list built by setTransDetails: a head
     * text and a value text. Their container is made visible when the holder is created.
     */
    public static class ViewDataHolderPrint extends RecyclerView.ViewHolder {
        final LinearLayout lnr_rshow_print;
        final TextView txt_val_print, txt_head_print;

        public ViewDataHolderPrint(@NonNull View itemView) {
            super(itemView);
            lnr_rshow_print = itemView.findViewById(R.id.lnr_rshow_print);
            txt_val_print = itemView.findViewById(R.id.txt_val_print);
            txt_head_print = itemView.findViewById(R.id.txt_head_print);
            lnr_rshow_print.setVisibility(View.VISIBLE);
        }
    }
}
