/*
 * Shows one branch group's customers as an expandable list with their loan demands as children,
 * and turns the loans the user picks into one payment request. onCreate loads the data once into
 * display lists and master lists. A search watcher rebuilds only the display lists from a flat
 * list of every loan. selectedList holds the chosen loans by object and is kept through every
 * search. Checkbox and deposit listeners in the adapter change selectedList or selData and then
 * call refresh. Collect posts the request on a background task that reports through global fields
 * and opens the OTP screen when it succeeds.
 */
package com.selbetix.ubercms_bc_sdk;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.google.gson.Gson;
import com.selbetix.ubercms_bc_sdk.cmsdata.CmsSamastaCustomerData;
import com.selbetix.ubercms_bc_sdk.cmsdata.PaymentResponse;
import com.selbetix.ubercms_bc_sdk.cmsdata.SamastaDemandData;
import com.selbetix.ubercms_bc_sdk.cmsdata.SamastaPaymentReqModel;
import com.selbetix.ubercms_bc_sdk.custom.CustomDialogRnfi;
import com.selbetix.ubercms_bc_sdk.data.FingPayUtils;
import com.selbetix.ubercms_bc_sdk.datacache.DataSource;
import com.selbetix.ubercms_bc_sdk.utils.Globals;
import com.selbetix.ubercms_bc_sdk.utils.HttpRequest;
import com.selbetix.ubercms_bc_sdk.utils.Utils;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CmsSamastaCustomersScreen extends BaseActivity {
    private Context context;
    private TextView screenTv, versionTv, errorTv, custDtlsTv, loanTv, actualTv;
    private EditText searchEt, totalEt, mobileEt, depAmtEt;
    private Button collectBtn, saveBtn, cancelBtn;
    private ExpandableListView expLv;
    private RelativeLayout amountLayout;
    private View blurView;
    /**
     * Built once in onCreate and reused by refresh; its groups and children are read from custList
     * and childList at draw time.
     */
    private ExpandableListAdapter adapter;
    /**
     * custList and childList are the lists on screen and run in parallel: childList entry i holds
     * the loans of custList entry i.
     */
    private ArrayList<CmsSamastaCustomerData> custList = new ArrayList<>();
    private ArrayList<ArrayList<SamastaDemandData>> childList = new ArrayList<>();
    /**
     * Full data from the first load; masterCustList is put back on screen when the search text is
     * cleared.
     */
    private ArrayList<CmsSamastaCustomerData> masterCustList = new ArrayList<>();
    private ArrayList<ArrayList<SamastaDemandData>> masterChildList = new ArrayList<>();
    /**
     * demandList is a flat list of every loaned demand and is the only source the search filters.
     * selectedList holds the demands chosen for payment; filtering never clears it.
     */
    public ArrayList<SamastaDemandData> demandList = new ArrayList<>(), selectedList = new ArrayList<>();
    /**
     * The demand whose deposit the amount popup is editing; a tap on a row's deposit field sets it
     * and the save button reads it.
     */
    public SamastaDemandData selData;
    private DataSource dataSource;
    private String branch = "";
    private Gson gson = new Gson();
    private CustomDialogRnfi errDlg;
    /**
     * Set by the payment task when the server returns status 10006, then passed to the error
     * dialog.
     */
    private boolean isLogout = false;
    /**
     * Read from the launching intent; getDoubleExtra gives 0.0 for both when an extra is absent.
     */
    private Double latitude, longitude;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cms_samasta_customers_screen);
        EdgeToEdge.enable(this);
        // Pads the root view by the system bar insets. While the keyboard is open its bottom inset
        // replaces the bottom padding, so the layout is not drawn under the keyboard.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            Insets systemIme = insets.getInsets(WindowInsetsCompat.Type.ime());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            if (systemIme.bottom > 0) {
                v.setPadding(v.getPaddingLeft(), v.getPaddingTop(), v.getPaddingRight(), systemIme.bottom);
            }
            return insets;
        });
        WindowInsetsControllerCompat windowInsetsController = WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView());
        if (windowInsetsController != null) {
            windowInsetsController.setAppearanceLightStatusBars(true);
            windowInsetsController.setAppearanceLightNavigationBars(true);
        }

        context = this;
        dataSource = new DataSource(this);
        Intent intent = getIntent();
        if (intent != null) {
            // getStringExtra returns null for a missing extra, so branch can become null here
            // despite its "" start value.
            branch = intent.getStringExtra("BRANCH_ID");
            latitude = intent.getDoubleExtra("LATITUDE", 0.0D);
            longitude = intent.getDoubleExtra("LONGITUDE", 0.0D);
        }
        screenTv = findViewById(R.id.tv_screen_name);
        screenTv.setText(getString(R.string.customers));
        versionTv = findViewById(R.id.tv_version);
        String version = Utils.getVersion(context);
        if (Utils.isValidString(version)) {
            versionTv.setText("Version : " + version);
        }
        searchEt = findViewById(R.id.et_search);
        searchEt.addTextChangedListener(searchWatcher);

        expLv = findViewById(R.id.explv_customers);
        adapter = new ExpandableListAdapter(context);
        expLv.setAdapter(adapter);

        totalEt = findViewById(R.id.et_total_amount);
        mobileEt = findViewById(R.id.et_mobile);
        collectBtn = findViewById(R.id.btn_collect);
        collectBtn.setOnClickListener(listener);

        amountLayout = findViewById(R.id.layout_amount_popup);
        blurView = findViewById(R.id.view_blur_amount);
        // Returning true consumes every touch on the dim layer, so taps cannot reach the list
        // underneath while the amount popup is open.
        blurView.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View view, MotionEvent event) {
                return true;
            }
        });

        custDtlsTv = findViewById(R.id.tv_cust_name_dtls);
        loanTv = findViewById(R.id.tv_loan_id_dtls);
        actualTv = findViewById(R.id.tv_actual_amt_details);
        errorTv = findViewById(R.id.tv_error);
        depAmtEt = findViewById(R.id.et_deposit_amount);
        saveBtn = findViewById(R.id.btn_save);
        saveBtn.setOnClickListener(listener);
        cancelBtn = findViewById(R.id.btn_cancel);
        cancelBtn.setOnClickListener(listener);

        // The screen needs a globally selected branch group. Without one, or when the query
        // returns no customers, it finishes at once, showing a "No data" toast only in the empty
        // case.
        if (Globals.selectedBranchGrp != null) {
            ArrayList<CmsSamastaCustomerData> list = dataSource.demandData.getCustomers(branch, Globals.selectedBranchGrp.getGroupCode(), String.valueOf(326));
            if (Utils.isValidArrayList(list)) {
                resetData(list);
            } else {
                Utils.showToast(context, "No data");
                finish();
            }
        } else {
            finish();
        }
    }

    /**
     * One listener serves the collect, save and cancel buttons and tells them apart by view id.
     */
    private View.OnClickListener listener = new View.OnClickListener() {
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.btn_collect) {
                String s = totalEt.getText().toString().trim();
                String mobile = mobileEt.getText().toString().trim();
                // Checks run in order and the first failure shows its alert: a total that is
                // non-empty and not the text "0" plus at least one selected loan, then no loan
                // paid above its due, then the mobile number.
                if (Utils.isValidString(s) && !s.equalsIgnoreCase("0") && Utils.isValidArrayList(selectedList)) {
                    if (isAmountValid()) {
                        // Only the length of the trimmed text is tested, so any 10-character entry
                        // passes.
                        if (Utils.isValidString(mobile) && mobile.length() == 10) {
                            try {
                                Utils.dismissKeyboard(mobileEt);
                                SamastaPaymentReqModel reqModel = new SamastaPaymentReqModel();
                                reqModel.setAgencyCode(branch);
                                reqModel.setCustomerData(selectedList);
                                reqModel.setMobileNumber(mobile);
                                reqModel.setCorporateSuperMerchantId(Globals.selectedCorporate);
                                String date = Utils.getDate(new Date(), "dd-MM-yyyy HH:mm:ss");
                                reqModel.setDate(date);
                                reqModel.setBcLatitude(latitude);
                                reqModel.setBcLongitude(longitude);
                                reqModel.setBcLoginId(dataSource.shardPreferences.getValue("USERNAME_PREF"));
                                // The total field text is parsed here. Text that is not a number
                                // throws NumberFormatException, which the catch below turns into
                                // the valid-amount alert; "1500" becomes 1500.0.
                                Double amount = Double.valueOf(Double.parseDouble(s));
                                reqModel.setAmount(amount);
                                // The request is stored globally before the task starts, and the
                                // task receives that same object as its parameter.
                                Globals.samastaPaymentReqModel = reqModel;
                                new PaymentTask().execute(new SamastaPaymentReqModel[]{Globals.samastaPaymentReqModel});
                            } catch (Throwable throwable) {
                                throwable.printStackTrace();
                                Utils.showSimpleAlert(CmsSamastaCustomersScreen.this, getString(R.string.valid_amount));
                            }
                        } else {
                            Utils.showSimpleAlert(CmsSamastaCustomersScreen.this, getString(R.string.valid_mobile));
                        }
                    } else {
                        Utils.showSimpleAlert(CmsSamastaCustomersScreen.this, getString(R.string.amt_total));
                    }
                } else {
                    Utils.showSimpleAlert(CmsSamastaCustomersScreen.this, getString(R.string.sel_one));
                }
            } else if (id == R.id.btn_save) {
                // Saving needs a non-empty entry other than "0" that does not exceed the loan's
                // due amount. With a due of 1200, entering 1000 stores 1000, closes the popup and
                // updates the total. Entering 1300 shows the amt_total error and leaves the popup
                // open.
                String amt = depAmtEt.getText().toString().trim();
                if (Utils.isValidString(amt) && !amt.equalsIgnoreCase("0")) {
                    Double total = selData.getAmountToBePaid();
                    // With no due amount on the loan, save does nothing and the popup stays open.
                    if (total != null) {
                        double tot = total.doubleValue();
                        // The entered text goes through Double.parseDouble, so text that is not a
                        // number is reported as an invalid amount.
                        Double paid;
                        try {
                            paid = Double.valueOf(Double.parseDouble(amt));
                        } catch (NumberFormatException e) {
                            errorTv.setText(getString(R.string.valid_amount));
                            errorTv.setVisibility(View.VISIBLE);
                            return;
                        }
                        // An amount equal to the due is accepted, so the limit is inclusive.
                        if (paid.doubleValue() <= tot) {
                            errorTv.setVisibility(View.INVISIBLE);
                            Utils.dismissKeyboard(depAmtEt);
                            selData.setPaidAmount(paid);
                            amountLayout.setVisibility(View.GONE);
                            refresh();
                            return;
                        }
                        errorTv.setText(getString(R.string.amt_total));
                        errorTv.setVisibility(View.VISIBLE);
                    } else {
                        return;
                    }
                } else {
                    errorTv.setText(getString(R.string.valid_amount));
                    errorTv.setVisibility(View.VISIBLE);
                }
            } else if (id == R.id.btn_cancel) {
                // Cancel only hides the popup and leaves the loan's paid amount as it was.
                amountLayout.setVisibility(View.GONE);
            }
        }
    };

    /**
     * Returns false as soon as any selected loan has a paid amount above its due. Loans missing
     * either value are skipped, so an empty selection is valid. At collect time this repeats the
     * limit that save applies.
     */
    private boolean isAmountValid() {
        for (SamastaDemandData data : selectedList) {
            Double minAmt = data.getAmountToBePaid();
            Double paid = data.getPaidAmount();
            if (minAmt != null && paid != null && paid.doubleValue() > minAmt.doubleValue()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Fills the popup from selData and prefills the deposit with the due amount, not any earlier
     * saved paid amount. The cursor goes to the end of the text, and the keyboard is requested
     * before the popup is shown.
     */
    private void showAmountPopup() {
        if (selData != null) {
            String value;
            String name = selData.getCustomerName();
            if (Utils.isValidString(name)) {
                custDtlsTv.setText(name);
            }
            String loan = selData.getLoanAccountNo();
            if (Utils.isValidString(loan)) {
                loanTv.setText(loan);
            }
            Double minAmt = selData.getAmountToBePaid();
            // When the due amount is null, the amount views keep the text they showed for the
            // previously opened loan.
            if (minAmt != null) {
                value = Utils.getFormattedPrice(minAmt.doubleValue(), "#######0");
                if (Utils.isValidString(value)) {
                    actualTv.setText(value);
                    depAmtEt.setText(value);
                    depAmtEt.setSelection(value.length());
                } else {
                    actualTv.setText(" 0.00");
                    depAmtEt.setText(" 0.00");
                }
            }
            depAmtEt.requestFocus();
            InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.showSoftInput(depAmtEt, InputMethodManager.SHOW_IMPLICIT);
            amountLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Empties only the on-screen lists. The master lists, demandList and selectedList are not
     * touched, and null fields are replaced with new lists.
     */
    private void clearList() {
        if (custList != null) {
            custList.clear();
        } else {
            custList = new ArrayList<>();
        }
        if (childList != null) {
            childList.clear();
        } else {
            childList = new ArrayList<>();
        }
    }

    /**
     * Used for the first load. It fills the on-screen lists, the master lists and the flat
     * demandList, and the master lists and demandList are only ever added to, never cleared. Each
     * child list object goes into both childList and masterChildList.
     */
    public void resetData(ArrayList<CmsSamastaCustomerData> list) {
        clearList();
        if (Utils.isValidArrayList(list)) {
            for (CmsSamastaCustomerData data : list) {
                custList.add(data);
                masterCustList.add(data);
                ArrayList<SamastaDemandData> childData = new ArrayList<>();
                // Copying into a new ArrayList keeps the child list apart from the customer's own
                // loan list object.
                childData.addAll(data.getLoanList());
                childList.add(childData);
                masterChildList.add(childData);
                demandList.addAll(data.getLoanList());
            }
        }
        refresh();
    }

    /**
     * Rebuilds only the on-screen lists from search results, leaving masters and selection
     * unchanged. Passing masterCustList works because clearList empties custList, a different list
     * object.
     */
    public void resetFilterData(ArrayList<CmsSamastaCustomerData> list) {
        clearList();
        if (Utils.isValidArrayList(list)) {
            for (CmsSamastaCustomerData data : list) {
                Utils.logD(data.toString());
                custList.add(data);
                ArrayList<SamastaDemandData> childData = new ArrayList<>();
                childData.addAll(data.getLoanList());
                childList.add(childData);
            }
        }
        refresh();
    }

    /**
     * Redraws the list and writes the current sum of selected paid amounts into the total field;
     * every selection change ends here.
     */
    public void refresh() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        String amount = getTotal();
        if (Utils.isValidString(amount)) {
            totalEt.setText(amount);
        }
    }

    /**
     * Group i is custList entry i and its children are childList entry i, so both lists must stay
     * the same length and in the same order.
     */
    public class ExpandableListAdapter extends BaseExpandableListAdapter {
        private LayoutInflater inflater;

        public ExpandableListAdapter(Context context) {
            this.inflater = LayoutInflater.from(context);
        }

        public SamastaDemandData getChild(int groupPosition, int childPosition) {
            return (SamastaDemandData) ((ArrayList) childList.get(groupPosition)).get(childPosition);
        }

        public long getChildId(int groupPosition, int childPosition) {
            // Packs the group position into the bits above the lowest ten: group 2, child 3 gives
            // 2048 + 3 = 2051. Ids stay distinct while a group has fewer than 1024 children.
            return (groupPosition << 10) + childPosition;
        }

        /**
         * Inflates a new row on every call and ignores convertView. Positions are stored as tags
         * on the checkbox and deposit field so their listeners read the row's position when
         * clicked.
         */
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            View view = this.inflater.inflate(R.layout.cms_loan_child, parent, false);
            view.setTag(R.string.group_pos, groupPosition);
            view.setTag(R.string.child_pos, childPosition);
            SamastaDemandData data = getChild(groupPosition, childPosition);
            TextView tvLoan = view.findViewById(R.id.tv_loan_num);
            TextView tvActual = view.findViewById(R.id.tv_actual);
            TextView tvDeposit = view.findViewById(R.id.tv_deposit);
            tvDeposit.setTag(R.string.group_pos, Integer.valueOf(groupPosition));
            tvDeposit.setTag(R.string.child_pos, Integer.valueOf(childPosition));
            CheckBox cbLoan = view.findViewById(R.id.cb_loan);
            cbLoan.setTag(R.string.group_pos, Integer.valueOf(groupPosition));
            cbLoan.setTag(R.string.child_pos, Integer.valueOf(childPosition));
            String loan = data.getLoanAccountNo();

            if (Utils.isValidString(loan)) {
                tvLoan.setText(loan);
            }
            Double minAmt = data.getAmountToBePaid();
            Double paidAmt = data.getPaidAmount();
            // The actual column shows the due amount. The deposit column shows the saved paid
            // amount, falling back to the due: due 500 with no paid amount shows 500 in both, and
            // after saving 300 the deposit shows 300. With no due, both keep the layout's text.
            if (minAmt != null) {
                String value = Utils.getFormattedPrice(minAmt.doubleValue(), "#######0");
                tvActual.setText(value);
                if (paidAmt != null) {
                    value = Utils.getFormattedPrice(paidAmt.doubleValue(), "#######0");
                    tvDeposit.setText(value);
                } else {
                    value = Utils.getFormattedPrice(minAmt.doubleValue(), "#######0");
                    tvDeposit.setText(value);
                }
            }
            // Selection is looked up by loan account number, not by position, so a loan stays
            // ticked after the list is filtered and regrouped.
            if (isSelected(loan)) {
                cbLoan.setChecked(true);
            } else {
                cbLoan.setChecked(false);
            }

            // Attached after setChecked, so setting the initial state does not fire it. Checking
            // adds the demand only if its number is not already selected. Unchecking removes that
            // demand object. refresh then redraws, which also updates the group checkbox.
            cbLoan.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    int grpFrom = ((Integer) buttonView.getTag(R.string.group_pos)).intValue();
                    int childPos = ((Integer) buttonView.getTag(R.string.child_pos)).intValue();
                    if (isChecked) {
                        if (!isSelected(loan)) {
                            selectedList.add(getChild(grpFrom, childPos));
                        }
                    } else if (isSelected(loan)) {
                        selectedList.remove(getChild(grpFrom, childPos));
                    }
                    refresh();
                }

            });
            // Opens the amount popup for the tapped loan through selData.
            tvDeposit.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    int grpFrom = ((Integer) view.getTag(R.string.group_pos)).intValue();
                    int childPos = ((Integer) view.getTag(R.string.child_pos)).intValue();
                    SamastaDemandData data = getChild(grpFrom, childPos);
                    if (data != null) {
                        selData = data;
                        showAmountPopup();
                    }
                }
            });

            return view;
        }

        public int getChildrenCount(int groupPosition) {
            return ((ArrayList) childList.get(groupPosition)).size();
        }

        public CmsSamastaCustomerData getGroup(int groupPosition) {
            return custList.get(groupPosition);
        }

        public int getGroupCount() {
            return custList.size();
        }

        public long getGroupId(int groupPosition) {
            return groupPosition << 10;
        }

        /**
         * Unlike child rows, group rows reuse convertView. The group position is kept as the plain
         * view tag for both the row click and the checkbox.
         */
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = this.inflater.inflate(R.layout.cms_customer_child, parent, false);
            }
            convertView.setTag(Integer.valueOf(groupPosition));
            convertView.setOnClickListener(this.groupClickListener);
            CmsSamastaCustomerData data = getGroup(groupPosition);
            TextView tvName = convertView.findViewById(R.id.tv_customer_name);
            CheckBox cb = convertView.findViewById(R.id.cb_customer);
            cb.setTag(Integer.valueOf(groupPosition));
            String name = data.getCustomerName();
            if (Utils.isValidString(name)) {
                tvName.setText(name);
            }
            // The customer box is ticked only when every one of its loans is in selectedList.
            if (isAllGroupSel(groupPosition)) {
                cb.setChecked(true);
            } else {
                cb.setChecked(false);
            }
            // Checking the box adds every loan of this customer not already selected. Unchecking
            // removes the customer's loans only when the number of selected loans under this
            // customer name equals its loan count. With 3 loans and 3 selected, all 3 are removed.
            // With 2 of 3 selected, nothing is removed. When a search is active, the group's loan
            // list is the filtered subset.
            cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    int groupPos = ((Integer) buttonView.getTag()).intValue();
                    if (isChecked) {
                        for (SamastaDemandData data : getGroup(groupPos).getLoanList()) {
                            if (!isSelected(data.getLoanAccountNo())) {
                                selectedList.add(data);
                            }
                        }
                    } else {
                        String groupName = getGroup(groupPos).getCustomerName();
                        ArrayList<CmsSamastaCustomerData> gList = getGroupSelList(groupName);
                        if (Utils.isValidArrayList(selectedList)) {
                            if (Utils.isValidArrayList(gList) && getGroup(groupPos).getLoanList().size() == gList.get(0).getLoanList().size()) {
                                selectedList.removeAll(custList.get(groupPos).getLoanList());
                            }
                        }
                    }
                    refresh();
                }

            });
            return convertView;
        }

        //Clicked on Group Name to expand or hide
        private View.OnClickListener groupClickListener = new View.OnClickListener() {
            public void onClick(View v) {
                // Reads the group position from the tag set in getGroupView.
                int groupPos = ((Integer) v.getTag()).intValue();
                if (expLv.isGroupExpanded(groupPos)) {
                    expLv.collapseGroup(groupPos);
                } else {
                    expLv.expandGroup(groupPos);
                }
            }
        };

        public boolean hasStableIds() {
            return true;
        }

        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
        }

        public void notifyDataSetChanged() {
            super.notifyDataSetChanged();
        }

        public void onGroupCollapsed(int groupPosition) {
        }

        public void onGroupExpanded(int groupPosition) {
        }
    }

    /**
     * Adds up the paid amounts of the selected loans and skips nulls. Paid 300, paid 450 and one
     * never saved give "750". An empty selection gives a formatted zero. A loan whose deposit was
     * never saved adds nothing even though its row shows the due amount.
     */
    private String getTotal() {
        double total = 0.0d;
        if (Utils.isValidArrayList(selectedList)) {
            for (SamastaDemandData data : selectedList) {
                Double amt = data.getPaidAmount();
                if (amt != null) {
                    total += amt.doubleValue();
                }
            }
        }
        return Utils.getFormattedPrice(total, "#######0");
    }

    /**
     * Compares loan account numbers without regard to case; a null loanId makes every comparison
     * false.
     */
    private boolean isSelected(String loanId) {
        if (!Utils.isValidArrayList(selectedList)) {
            return false;
        }
        for (SamastaDemandData data : selectedList) {
            if (data.getLoanAccountNo().equalsIgnoreCase(loanId)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true when the list is empty or the customer has no loans, so such a group's box
     * shows ticked.
     */
    private boolean isAllGroupSel(int groupPos) {
        if (Utils.isValidArrayList(custList)) {
            CmsSamastaCustomerData data = custList.get(groupPos);
            List<SamastaDemandData> loanList = data.getLoanList();
            if (Utils.isValidArrayList((ArrayList) loanList)) {
                for (SamastaDemandData d : loanList) {
                    if (!isSelected(d.getLoanAccountNo())) {
                        return false;
                    }
                }
                return true;
            }
        }
        return true;
    }

    /**
     * Gathers the selected loans whose customer name matches, ignoring case, under one new
     * customer entry. The result holds zero or one element, and its loan count is what the group
     * checkbox uncheck logic compares against.
     */
    private ArrayList<CmsSamastaCustomerData> getGroupSelList(String groupName) {
        ArrayList<CmsSamastaCustomerData> gList = new ArrayList<>();
        if (!Utils.isValidArrayList(selectedList)) {
            return gList;
        }
        for (SamastaDemandData data : selectedList) {
            if (data.getCustomerName().equalsIgnoreCase(groupName)) {
                if (!Utils.isValidArrayList(gList)) {
                    CmsSamastaCustomerData cData = new CmsSamastaCustomerData();
                    cData.setCustomerName(data.getCustomerName());
                    cData.setCustomerCode(data.getCustomerCode());
                    List<SamastaDemandData> demandList = new ArrayList<>();
                    demandList.add(data);
                    cData.setLoanList(demandList);
                    gList.add(cData);
                } else {
                    CmsSamastaCustomerData cData = gList.get(0);
                    List<SamastaDemandData> demandList = cData.getLoanList();
                    demandList.add(data);
                    cData.setLoanList(demandList);
                }
            }
        }
        return gList;
    }

    /**
     * Keeps every loan whose customer name or loan number contains the text, ignoring case. It
     * then groups those loans by customer name. Searching "ab" would keep loan "AB12" under its
     * customer and every loan of a customer named "Abel".
     */
    private ArrayList<CmsSamastaCustomerData> getFilteredList(String text) {
        ArrayList<CmsSamastaCustomerData> filList = new ArrayList<>();
        ArrayList<SamastaDemandData> filteredList = new ArrayList<>();
        if (Utils.isValidArrayList(demandList)) {
            for (SamastaDemandData data : demandList) {
                String customerName = data.getCustomerName();
                String loanId = data.getLoanAccountNo();
                if ((Utils.isValidString(customerName) && customerName.toLowerCase().contains(text.toLowerCase())) || (Utils.isValidString(loanId) && loanId.toLowerCase().contains(text.toLowerCase()))) {
                    filteredList.add(data);
                }
            }
        }
        if (Utils.isValidArrayList(filteredList)) {
            Utils.logD("Filtered Loan List : " + filteredList.toString());
            // Groups come out in HashMap iteration order, not the original customer order, and
            // each group's customer code comes from its first matched loan.
            Map<String, List<SamastaDemandData>> filMap = new HashMap<>();
            for (SamastaDemandData data : filteredList) {
                String customerName = data.getCustomerName();
                List<SamastaDemandData> childData;
                if (filMap.containsKey(customerName)) {
                    childData = filMap.get(customerName);
                    childData.add(data);
                } else {
                    childData = new ArrayList<>();
                    childData.add(data);
                }
                filMap.put(customerName, childData);
            }
            if (!filMap.isEmpty()) {
                for (Map.Entry<String, List<SamastaDemandData>> entry : filMap.entrySet()) {
                    String name = entry.getKey();
                    List<SamastaDemandData> list = (List) entry.getValue();
                    CmsSamastaCustomerData CmsSamastaCustomerData = new CmsSamastaCustomerData();
                    CmsSamastaCustomerData.setCustomerName(name);
                    String code = list.get(0).getCustomerCode();
                    if (Utils.isValidString(code)) {
                        CmsSamastaCustomerData.setCustomerCode(code);
                    }
                    CmsSamastaCustomerData.setLoanList(list);
                    filList.add(CmsSamastaCustomerData);
                }
            }
        }
        return filList;
    }

    private TextWatcher searchWatcher = new TextWatcher() {
        public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {
        }

        public void onTextChanged(CharSequence s, int i, int i1, int i2) {
        }

        // Any non-blank trimmed text filters the list, and no match leaves it empty; clearing the
        // text puts back the full customer list.
        public void afterTextChanged(Editable editable) {
            String text = editable.toString().trim();
            if (Utils.isValidString(text)) {
                ArrayList<CmsSamastaCustomerData> list = getFilteredList(text);
                if (Utils.isValidArrayList(list)) {
                    resetFilterData(list);
                } else {
                    resetFilterData(new ArrayList<>());
                }
            } else {
                resetFilterData(masterCustList);
            }
        }
    };

    /**
     * Posts the request as JSON and reports only through global fields: lastErrMsg for failures
     * and paymentResponse for success. The String result is always null.
     */
    class PaymentTask extends AsyncTask<SamastaPaymentReqModel, Object, String> {
        protected void onPreExecute() {
            Utils.dismissProgressDialog();
            // Clearing the last error first means only a failure from this request is shown
            // afterwards.
            Globals.lastErrMsg = "";
            Utils.showProgressDialog(CmsSamastaCustomersScreen.this.context);
        }

        protected String doInBackground(SamastaPaymentReqModel... params) {
            InputStream is;
            try {
                String url = FingPayUtils.getSamastaPaymentUrl();
                String input = "";
                SamastaPaymentReqModel mReq = params[0];
                if (Utils.isValidString(url) && mReq != null) {
                    input = gson.toJson(mReq);
                }
                if (Utils.isValidString(input)) {
                    Utils.logD(input);
                    is = HttpRequest.postData(url, input, context);
                    if (is != null) {
                        PaymentResponse response = Utils.parseResponse(is, PaymentResponse.class);
                        if (response != null) {
                            Utils.logD(response.toString());
                            // Status 10006 is handled before the success flag; it sets isLogout so
                            // the error dialog gets the logout flag.
                            if (response.getStatusCode() == 10006) {
                                isLogout = true;
                                Globals.lastErrMsg = response.getMessage();
                            } else if (response.isStatus()) {
                                Globals.paymentResponse = response;
                            } else {
                                Globals.lastErrMsg = response.getMessage();
                            }
                        } else {
                            Globals.lastErrMsg = getString(R.string.response_null);
                        }
                    } else {
                        // A null response stream returns without setting any error text.
                        return null;
                    }
                }
            } catch (Exception e) {
                // An exception fills lastErrMsg only if no server message was already recorded.
                if (!Utils.isValidString(Globals.lastErrMsg)) {
                    Globals.lastErrMsg = e.toString();
                }
            }
            return null;
        }

        protected void onPostExecute(String result) {
            // showErrorDialog returns true only when there is no error. The success branch then
            // needs a response with a true status and a non-empty message, which is stored as the
            // transaction id before moving on.
            if (CmsSamastaCustomersScreen.this.showErrorDialog()) {
                Utils.dismissProgressDialog();
                if (Globals.paymentResponse != null && Globals.paymentResponse.isStatus()) {
                    String payId = Globals.paymentResponse.getMessage();
                    if (Utils.isValidString(payId)) {
                        Globals.fingpayTransactionId = payId;
                        goNext();
                    }
                }
            }
            super.onPostExecute(result);
        }
    }

    /**
     * Shows a dialog that cannot be cancelled, carrying the pending error and the logout flag. It
     * clears lastErrMsg so the same message is not shown twice and closes the progress dialog
     * itself. Returning false stops the caller's success path.
     */
    private boolean showErrorDialog() {
        if (Globals.lastErrMsg != null && Globals.lastErrMsg.length() > 0) {
            errDlg = new CustomDialogRnfi(this, Globals.lastErrMsg, false, this.isLogout);
            errDlg.setTitle(getString(R.string.alert_dialog_title));
            errDlg.setCancelable(false);
            Globals.lastErrMsg = "";
            Utils.dismissProgressDialog();
            errDlg.show();
            return false;
        }
        return true;
    }

    private void goNext() {
        // FLAG_ACTIVITY_FORWARD_RESULT hands any result this screen was asked for on to the OTP
        // screen. finish then takes this screen off the back stack.
        Intent intent = new Intent(context, CmsOtpScreen.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
        startActivity(intent);
        finish();
    }
}
