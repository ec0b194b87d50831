/*
 * Builds an agent-model collection screen from a biller description that is cached as JSON in
 * shared preferences, with one label and one input field for each biller parameter. A valid mobile
 * number plus the parameter values are posted as a demand-fetch request by DemandFetchBajajAvenue,
 * whose parsed reply is kept in a field and reveals the agent name section. Choosing yes shows the
 * amount entry, and the final button posts a payment-initiation request through InitiateTask,
 * which leaves its result in Globals and moves to CmsOtpScreen. Both tasks report failures only
 * through Globals.lastErrMsg, which showErrorDialog reads and then clears. Any edit in a watched
 * field hides the later sections again, so the steps must run in order.
 */
package com.selbetix.ubercms_bc_sdk;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.selbetix.ubercms_bc_sdk.cmsdata.BbpsBillerInfoModel;
import com.selbetix.ubercms_bc_sdk.cmsdata.ParamInfo;
import com.selbetix.ubercms_bc_sdk.custom.CustomDialogRnfi;
import com.selbetix.ubercms_bc_sdk.data.AgentDeviceInfo;
import com.selbetix.ubercms_bc_sdk.data.BbpsFetchBillRequestModelM;
import com.selbetix.ubercms_bc_sdk.data.BbpsFetchBillResModelM;
import com.selbetix.ubercms_bc_sdk.data.BillerInputParamModelM;
import com.selbetix.ubercms_bc_sdk.data.CustomerInfo;
import com.selbetix.ubercms_bc_sdk.data.FingPayUtils;
import com.selbetix.ubercms_bc_sdk.data.GeneralResponse;
import com.selbetix.ubercms_bc_sdk.data.InitiatePaymentRequestModel;
import com.selbetix.ubercms_bc_sdk.data.ScanQrInitiatePaymentModel;
import com.selbetix.ubercms_bc_sdk.data.TataCapitalAgentResponse;
import com.selbetix.ubercms_bc_sdk.datacache.DataSource;
import com.selbetix.ubercms_bc_sdk.utils.Globals;
import com.selbetix.ubercms_bc_sdk.utils.HttpRequest;
import com.selbetix.ubercms_bc_sdk.utils.Utils;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BajajAgentScreen extends BaseActivity {
    /**
     * nextStepBtn starts the demand fetch and nextFinalBtn starts payment initiation; both go to
     * the shared click listener.
     */
    private Button nextStepBtn, nextFinalBtn;
    private LinearLayout containerLayout, agentNameLayout, layoutAmount;
    /**
     * Dynamic input fields in creation order; its size decides which biller parameter the next
     * created field belongs to.
     */
    private ArrayList<EditText> editTextArrayList;
    private ArrayList<TextView> textViewArrayList;
    /**
     * Set to the parameter count before the fields are built, so it only feeds the placeholder
     * label text.
     */
    private int currentViewCount = 0;
    private LinearLayout container;
    /**
     * Reset from editTextArrayList.size() on each addTextViewAndEditText call; it is not a running
     * counter.
     */
    private int index = 0;
    private BbpsBillerInfoModel bbpsBillerInfoModel;
    private boolean inProgress = false;
    private boolean isLogout = false;
    private CustomDialogRnfi errDlg;
    /**
     * Written by DemandFetchBajajAvenue in the background and read by the final button, which
     * attaches it to the payment request; it stays null until a fetch gets data back.
     */
    private BbpsFetchBillResModelM bbpsFetchBillResModelM=null;
    private Context context;
    private Gson gson;
    private DataSource dataSource;
    private TextView tvAgencyName;
    private EditText mobileNumber;
    private EditText etAmount;
    private List<ParamInfo> paramInfoModelList;
    /**
     * Rebuilt from scratch by setEditTextDataToModel on every next-step click and then attached to
     * the fetch request.
     */
    private ArrayList<BillerInputParamModelM> billerInputParamModelMArrayList;
    private RadioButton RBagentYes, RBagentNo;
    private TextView tvHeading;
    private RadioGroup radioGroup;
    private Map<String, String> mappingOfTextAndEditTextViews;
    /**
     * Filled from the launching intent's LATITUDE and LONGITUDE extras, with 0.0 when an extra is
     * missing; they stay null if there is no intent.
     */
    private Double latitude, longitude;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before any findViewById call, and the cached biller JSON must be
        // parsed before the dynamic fields are built, because their labels and input types come
        // from it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bajaj_agent_screen);
        EdgeToEdge.enable(this);
        // Pads the root view by the system bar insets so that edge-to-edge content stays clear of
        // the bars.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            // Handle keyboard visibility
            Insets imeInsets = insets.getInsets(WindowInsetsCompat.Type.ime());

            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            // While the keyboard is open, its inset replaces the bottom padding so the fields stay
            // above it. For example, with a 48 px navigation bar and an 800 px keyboard the bottom
            // padding becomes 800.
            if (imeInsets.bottom > 0) {
                v.setPadding(v.getPaddingLeft(), v.getPaddingTop(), v.getPaddingRight(), imeInsets.bottom);
            }
            return insets;
        });
        WindowInsetsControllerCompat windowInsetsController = WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView());
        if (windowInsetsController != null) {
            windowInsetsController.setAppearanceLightStatusBars(true); // Dark icons for status bar
            windowInsetsController.setAppearanceLightNavigationBars(true); // Dark icons for navigation bar
        }
        context = BajajAgentScreen.this;
        editTextArrayList = new ArrayList<>();
        textViewArrayList = new ArrayList<>();
        dataSource = new DataSource(context);
        billerInputParamModelMArrayList = new ArrayList<>();
        // Because of serializeNulls, every request built with this instance also sends fields
        // whose value is null.
        gson = (new GsonBuilder()).serializeNulls().create();
        paramInfoModelList = new ArrayList<>();
        containerLayout = findViewById(R.id.container);
        nextStepBtn = findViewById(R.id.next_step_btn);
        nextStepBtn.setOnClickListener(listener);
        agentNameLayout = findViewById(R.id.layout_agent_ml);
        tvAgencyName = findViewById(R.id.tv_agency_name);
        RBagentYes = findViewById(R.id.rb_agent_yes);
        RBagentYes.setOnClickListener(listener);
        layoutAmount = findViewById(R.id.layout_amount);
        nextFinalBtn = findViewById(R.id.next_final_btn);
        nextFinalBtn.setOnClickListener(listener);
        RBagentNo = findViewById(R.id.rb_agent_no);
        RBagentNo.setOnClickListener(listener);
        mobileNumber = findViewById(R.id.mobile_number);
        // The same watcher is added to each dynamic field, so editing the mobile number or any
        // parameter hides the sections that depend on a fetch.
        mobileNumber.addTextChangedListener(textWatcher);
        etAmount = findViewById(R.id.et_amount);
        tvHeading = findViewById(R.id.tv_screen_name);
        radioGroup = findViewById(R.id.rg_agent);

        tvHeading.setText("Bajaj Finance Ltd (Agent Model)");

        Intent intent = getIntent();
        if (intent!=null){
         latitude = intent.getDoubleExtra("LATITUDE", 0.0);
          longitude= intent.getDoubleExtra("LONGITUDE", 0.0);
        }
        Utils.logD("onCreate of BajajAgentScreen");

        // String is assigned here
       final String modelString = dataSource.shardPreferences.getValue("BAJAJ_AVENUE_DATA_MODEL");

        // The string is de-serialized here to the Object
        bbpsBillerInfoModel = gson.fromJson(modelString, BbpsBillerInfoModel.class);

        // The list is assigned here
        paramInfoModelList = bbpsBillerInfoModel.getBillerInputParamModelList();

        Utils.logD(bbpsBillerInfoModel + "");
        Utils.logD(paramInfoModelList + "");

        // With no parameter list nothing is built, so the screen shows only the mobile field and
        // setEditTextDataToModel finds no pairs to collect.
        if (paramInfoModelList != null) {
            Utils.logD("paramInfoModelList.size() " + paramInfoModelList.size());
            updateViewCount(paramInfoModelList.size());
            Utils.logD("Test 2");
        } else {
            Utils.logD("List from backend is null");
        }

    }

    /**
     * Stores the view count and adds a label and an input field for each biller input parameter.
     *
     * @param count
     */
    private void updateViewCount(int count) {
        // The loop runs once per parameter. Each call binds its new pair to the next parameter
        // because it reads the current size of editTextArrayList.
        currentViewCount = count;
        if (paramInfoModelList.size() > 0) {
            for (int i = 0; i < paramInfoModelList.size(); i++) {
                Utils.logD("Next to addTextViewAndEditText");
                addTextViewAndEditText();
            }
        }

    }

    /**
     * The label is added before its field, so the container's children alternate label, field,
     * label, field. setEditTextDataToModel depends on this order to pair them. The placeholder
     * label text is replaced by the parameter name whenever a parameter exists at the computed
     * index. The field's height of 92 and the margins are raw pixel values, and the input type
     * comes from Utils.identifyInputType applied to the parameter's regex.
     */
    private void addTextViewAndEditText() {
        // Create TextView
        TextView textView = new TextView(this);
        LinearLayout.LayoutParams textLayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,  // Width
                LinearLayout.LayoutParams.WRAP_CONTENT   // Height
        );
        textLayoutParams.setMargins(0, 25, 0, 15);
        textView.setLayoutParams(textLayoutParams);
        textView.setText("TextView " + (currentViewCount + 1));  // Numbering the views
        textView.setTextColor(ContextCompat.getColor(this, R.color.black));
        textView.setTextSize(18);
        textView.setTypeface(textView.getTypeface(), Typeface.BOLD);

        // Create EditText
        EditText editText = new EditText(this);
        LinearLayout.LayoutParams editTextLayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                92
        );
        editText.setLayoutParams(editTextLayoutParams);
        editText.setSingleLine(true);
        editText.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        editText.setPadding(5, 5, 5, 5);
        editText.setTextColor(ContextCompat.getColor(this, R.color.black));
        editText.setBackground(ContextCompat.getDrawable(this, R.drawable.merchant_box));
        editText.addTextChangedListener(textWatcher);

        // The number of fields built so far is the position of the parameter that this pair
        // represents: the third call sees size 2 and uses parameter 2.
        index = editTextArrayList.size();
        if (index < paramInfoModelList.size()) {
            Utils.logD("index is :" + index + " list at this index is " + paramInfoModelList.get(index));
            textView.setText(paramInfoModelList.get(index).getParamName());
            int inputType = Utils.identifyInputType(paramInfoModelList.get(index).getRegEx());
            editText.setInputType(inputType);
        } else {
            Utils.logD("index is greater than the Globals.paramInfoArrayList index is : " + index + " List size is : " + paramInfoModelList.size());
        }
        editTextArrayList.add(editText);
        textViewArrayList.add(textView);
        // Add views to the container
        containerLayout.addView(textView);
        containerLayout.addView(editText);


    }
    /**
     * Listener of the views
     */
    private View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The mobile check needs a non-empty value, a first digit of 6 or more and exactly 10
            // characters. For example, 9876543210 passes, while 5876543210 and 987654321 are
            // rejected. Only after that are the parameter fields collected, and the first
            // validation message they return stops the fetch.
            int id = v.getId();
            if (id == R.id.next_step_btn) {
                //Next Step Button
                // check for mandatory fields
                if (Utils.isValidString(mobileNumber.getText().toString()) && Integer.parseInt(mobileNumber.getText().toString().charAt(0) + "") >= 6 && mobileNumber.getText().toString().length() == 10) {
                    BbpsFetchBillRequestModelM bbpsFetchBillRequestModelM = new BbpsFetchBillRequestModelM();
                    bbpsFetchBillRequestModelM.setBillerId("BAJA00000NATSY");
                    AgentDeviceInfo agentDeviceInfo = new AgentDeviceInfo();
                    agentDeviceInfo.setMac(Utils.getUniqueDeviceId(context));
                    Utils.logD("MAC ADDRESS: " + agentDeviceInfo.getMac());
                    bbpsFetchBillRequestModelM.setAgentDeviceInfo(agentDeviceInfo);
                    CustomerInfo customerInfo = new CustomerInfo();
                    customerInfo.setCustomerMobile(mobileNumber.getText().toString());
                    bbpsFetchBillRequestModelM.setCustomerInfo(customerInfo);
                    					// An empty result means every mandatory field passed, and
                    					// billerInputParamModelMArrayList then holds one entry per
                    					// parameter.
                    					String error = setEditTextDataToModel();
                    if (!Utils.isValidString(error)) {
                        bbpsFetchBillRequestModelM.setBillerInputParams(billerInputParamModelMArrayList);
                        new DemandFetchBajajAvenue().execute(bbpsFetchBillRequestModelM);
                    } else {
                        Utils.showSimpleAlert(BajajAgentScreen.this, error);
                    }
                } else {
                    Utils.showSimpleAlert(BajajAgentScreen.this, "Please enter a valid mobile number");
                }
            } else if (id == R.id.rb_agent_yes) {
                //agent yes button
                layoutAmount.setVisibility(View.VISIBLE);
                // The amount starts empty each time yes is chosen, so a value typed before cannot
                // carry over.
                etAmount.setText("");
            } else if (id == R.id.rb_agent_no) {
                //agent no button
                agentNameLayout.setVisibility(View.GONE);
                layoutAmount.setVisibility(View.GONE);
                // Clearing the mobile number also fires the text watcher, and clearAllEditText
                // then empties the parameter fields.
                mobileNumber.setText("");
                clearAllEditText();
            } else if (id == R.id.next_final_btn) {
                // next final button
                if (Utils.isValidString(etAmount.getText().toString())) {
                    InitiatePaymentRequestModel initiatePaymentRequestModel = new InitiatePaymentRequestModel();
                    initiatePaymentRequestModel.setIsCustomer(0);
                    Utils.logD("Amount is " + etAmount.getText().toString());
                    initiatePaymentRequestModel.setDropAmount(Double.parseDouble(etAmount.getText().toString()));
                    initiatePaymentRequestModel.setMobileNumber(mobileNumber.getText().toString());
                    // Globals.agencyCodeValue is set by setEditTextDataToModel when a parameter
                    // label reads "Agency Code", so it holds whatever was collected during the
                    // last fetch.
                    initiatePaymentRequestModel.setCorporateIdentifier(Globals.agencyCodeValue);
                    initiatePaymentRequestModel.setCorporateSuperMerchantId(1230);
                    initiatePaymentRequestModel.setPartnerCode("BAJA00000NATSY");
                    initiatePaymentRequestModel.setCmsPartnerFlag(1);
                    if (Utils.isValidString(Globals.superMerchantName)) {
                        initiatePaymentRequestModel.setBillerName(Globals.superMerchantName);
                    }
                    initiatePaymentRequestModel.setSource("APP");
                    String merchant = dataSource.shardPreferences.getValue("USERNAME_PREF");
                    if (Utils.isValidString(merchant)) {
                        initiatePaymentRequestModel.setBcLoginId(merchant);
                    }
                    initiatePaymentRequestModel.setBcLatitude(latitude);
                    initiatePaymentRequestModel.setBcLongitude(longitude);

                    // The fetched reply is attached only when a fetch got data back. Its minimum
                    // and maximum are taken from the cached biller model, and only when both
                    // MIN_AMOUNT and MAX_AMOUNT preference values are non-null.
                    if (bbpsFetchBillResModelM !=null)
                    {

                        // get the min and max amount value here..
                        if ((dataSource.shardPreferences.getValue("MIN_AMOUNT") !=null) && (dataSource.shardPreferences.getValue("MAX_AMOUNT") !=null))
                        {
                            bbpsFetchBillResModelM.setMinAmount(bbpsBillerInfoModel.getMinAmount());
                            bbpsFetchBillResModelM.setMaxAmount(bbpsBillerInfoModel.getMaxAmount());
                        }else
                            Utils.logD("MIN or MAX amount is 0");
                        initiatePaymentRequestModel.setBajajAgentResponse(bbpsFetchBillResModelM);
                    }else
                        Utils.logD("bbpsFetchBillResModelM is null");
                    InitiateTask task = new InitiateTask();
                    task.execute(initiatePaymentRequestModel);
                } else {
                    Utils.showSimpleAlert(BajajAgentScreen.this, "Please enter valid amount");
                }
            }
        }
    };

    /**
     * Only afterTextChanged acts. Any change hides the amount and agent name sections, so the user
     * has to fetch again before paying with edited values.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (layoutAmount.getVisibility() == View.VISIBLE) {
                layoutAmount.setVisibility(View.GONE);
            }
            if (agentNameLayout.getVisibility() == View.VISIBLE) {
                agentNameLayout.setVisibility(View.GONE);
            }
        }
    };

    /**
     * Fields are cleared only when their count equals the parameter count; otherwise the mismatch
     * is just logged and the fields keep their text.
     */
    private void clearAllEditText()
    {
        if (paramInfoModelList != null && paramInfoModelList.size() > 0) {
            if (paramInfoModelList.size() == editTextArrayList.size()) {
                for (EditText editText : editTextArrayList) {
                    editText.setText("");
                }
            } else
                Utils.logD("Size is not equal " + paramInfoModelList.size() + "  " + editTextArrayList.size());
        } else
            Utils.logD("List from backend is null");
    }

    /**
     * The container's children are read in label, field order, and each pair is completed at odd
     * positions, where index = i / 2 finds its parameter (child 1 gives parameter 0, child 5 gives
     * parameter 2). Optional parameters are stored as they are. Mandatory ones must be non-empty
     * and, when a regex exists, must match it in full. The first failure returns a message naming
     * the label, which leaves the list holding only the earlier parameters, and success returns an
     * empty string.
     */
    private String setEditTextDataToModel() {
        // Clear the list to avoid adding old data
        billerInputParamModelMArrayList = new ArrayList<>();

        // One model is filled across a label and its field, then stored at the odd position and
        // replaced with a fresh one.
        BillerInputParamModelM billerInputParamModelM = new BillerInputParamModelM();

        // Iterate through the children of containerLayout directly
        for (int i = 0; i < containerLayout.getChildCount(); i++) {
            View view = containerLayout.getChildAt(i);

            // EditText extends TextView, so it must be tested first; if the order were reversed,
            // input fields would be taken as labels.
            if (view instanceof EditText) {
                EditText editText = (EditText) view;
                String value = editText.getText().toString().trim();
                billerInputParamModelM.setValue(value);

                // The name comes from the label just before this field, so the agency code is
                // captured only when the label text is exactly "Agency Code".
                if (billerInputParamModelM.getName().equals("Agency Code"))
                    Globals.agencyCodeValue = value;

            } else if (view instanceof TextView) {
                TextView textView = (TextView) view;
                billerInputParamModelM.setName(textView.getText().toString());
            }

            // Only process if it's after the first view and every alternate view
            if (i != 0 && i % 2 != 0) {

                int index = i / 2; // Assuming TextView and EditText are added in pairs, dividing by 2 gives the correct index

                if (paramInfoModelList.get(index).isOptional()) {
                    billerInputParamModelM.setIsOptional(1);
                } else {
                    billerInputParamModelM.setIsOptional(0);

                    // No value present
                    if (!Utils.isValidString(billerInputParamModelM.getValue())) {
                        return "Please enter " + billerInputParamModelM.getName();
                    }

                    Utils.logD("Not mandatory");

                    if (Utils.isValidString(paramInfoModelList.get(index).getRegEx())) {
                        boolean isMatching = matchesRegex(billerInputParamModelM.getValue(), paramInfoModelList.get(index).getRegEx());
                        if (isMatching) {
                            Utils.logD("Matching");
                        } else {
                            return "Enter valid " + billerInputParamModelM.getName();
                        }
                    } else {
                        Utils.logD("No regex");
                    }
                }

                // Add the model to the list
                billerInputParamModelMArrayList.add(billerInputParamModelM);
                Utils.logD("billerInputParamModelMArrayList " + billerInputParamModelMArrayList);

                // Create a new model for the next iteration
                billerInputParamModelM = new BillerInputParamModelM();
            }
        }

        return "";
    }

    /**
     * The pattern is compiled on every call, and matches() requires the whole input to match. For
     * example, regex [0-9]{4} accepts "1234" but rejects "12345" and "a1234".
     */
    private static boolean matchesRegex(String input, String regex) {
        // Compile the regex pattern
        Pattern pattern = Pattern.compile(regex);

        // Create a matcher with the input string
        Matcher matcher = pattern.matcher(input);

        // Return true if the input matches the regex
        Utils.logD("input string is :" + input + " regex is :" + regex);
        return matcher.matches();
    }


    /**
     * The result travels through Globals rather than through the return value. doInBackground
     * stores the response data in Globals.requestModel and the transaction id in
     * Globals.fingpayTransactionId, or it stores a message in Globals.lastErrMsg. onPostExecute
     * then decides what to do from those values.
     */
    class InitiateTask extends AsyncTask<InitiatePaymentRequestModel, Object, Object> {

        @Override
        protected void onPreExecute() {
            // Clearing the last message before the request means showErrorDialog reports only
            // errors from this run.
            Globals.lastErrMsg = "";
            try {
                Utils.dismissProgressDialog();
                Utils.showProgressDialog(context);
            } catch (Exception e) {
                Utils.logE(e.toString());
            }
        }

        @Override
        protected Object doInBackground(InitiatePaymentRequestModel... params) {
            // The request is posted only when the URL is valid and the model could be turned into
            // JSON. A reply with a false status puts the server message into lastErrMsg. An
            // exception records its own text only when no message was already set.
            try {
                String initiatePaymentUrl = FingPayUtils.getBajajAvenueInitiatePayment();

                InitiatePaymentRequestModel initiatePaymentRequestModel = params[0];

                Utils.logD("model " + initiatePaymentRequestModel);

                String json = "";
                if (Utils.isValidString(initiatePaymentUrl) && initiatePaymentRequestModel != null) {
                    json = gson.toJson(initiatePaymentRequestModel);
                    Utils.logD("json " + initiatePaymentRequestModel);
                }

                if (Utils.isValidString(json)) {
                    InputStream httpResponse = HttpRequest.postData(initiatePaymentUrl, json, context);
                    if (httpResponse != null) {
                        // The result of this call is not used; the response is parsed just below
                        // by Utils.parseResponse.
                        Utils.isGzipEnabled(context);
                        TataCapitalAgentResponse initiatePaymentResponse = Utils.parseResponse(httpResponse, TataCapitalAgentResponse.class);
                        Utils.logD("response of init  " + initiatePaymentResponse);

                        if (initiatePaymentResponse != null) {
                            Utils.logD(initiatePaymentResponse.toString());
                            if (initiatePaymentResponse.isStatus()) {

                                Globals.requestModel = initiatePaymentResponse.getData();
                                Globals.fingpayTransactionId = Globals.requestModel.getFingpayTxnId();

                            } else {
                                Globals.lastErrMsg = initiatePaymentResponse.getMessage();
                            }
                        } else {
                            Globals.lastErrMsg = getString(R.string.response_null);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                if (!Utils.isValidString(Globals.lastErrMsg))
                    Globals.lastErrMsg = e.toString();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Object o) {
            // The screen moves on only when there is no error message and Globals.requestModel is
            // set. It first copies the login id, amount, mobile number and transaction id into
            // Globals.scanQrInitiatePaymentModelBajajAvenue for CmsOtpScreen to use.
            if (showErrorDialog()) {
                if (Globals.requestModel != null) {
                    Utils.logD("Setting data to the postPayment request model");
                    Intent intent = new Intent(context, CmsOtpScreen.class);
                    Globals.scanQrInitiatePaymentModelBajajAvenue = new ScanQrInitiatePaymentModel();
                    Globals.scanQrInitiatePaymentModelBajajAvenue.setBcLoginId(dataSource.shardPreferences.getValue("USERNAME_PREF"));
                    Globals.scanQrInitiatePaymentModelBajajAvenue.setDropAmount(Globals.requestModel.getDropAmount());
                    Globals.scanQrInitiatePaymentModelBajajAvenue.setMobileNumber(Globals.requestModel.getMobileNumber());
                    Globals.scanQrInitiatePaymentModelBajajAvenue.setFingpayTxnId(Globals.requestModel.getFingpayTxnId());
                    Globals.scanQrInitiatePaymentModelBajajAvenue.setCorporateSuperMerchantId(1230);
                    Utils.logD("Going to the next screen");
                    // FLAG_ACTIVITY_FORWARD_RESULT hands any result that this screen's caller
                    // expects on to CmsOtpScreen, and finish() then removes this screen from the
                    // back stack.
                    intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
                    startActivity(intent);
                    finish();
                }
            }
            // The progress dialog is dismissed on every path, including after an error dialog has
            // been shown.
            Utils.dismissProgressDialog();
            super.onPostExecute(o);
        }
    }

    /**
     * Returns true when there is no pending message. Otherwise it shows a non-cancelable dialog
     * with the message and returns false. The message is cleared right away so a later check does
     * not show it again, and isLogout picks the dialog's last constructor flag before being reset.
     */
    private boolean showErrorDialog() {
        if ((Globals.lastErrMsg != null) && (Globals.lastErrMsg.length() > 0)) {
            if (isLogout) {
                isLogout = false;
                errDlg = new CustomDialogRnfi(BajajAgentScreen.this, Globals.lastErrMsg, false, true);
            } else
                errDlg = new CustomDialogRnfi(BajajAgentScreen.this, Globals.lastErrMsg, false, false);
            errDlg.setTitle(getString(R.string.alert_dialog_title));
            errDlg.setCancelable(false);
            Globals.lastErrMsg = "";
            Utils.dismissProgressDialog();
            errDlg.show();
            return false;
        }

        return true;
    }



    /**
     * Sends the demand-fetch request and stores the parsed reply in the activity's
     * bbpsFetchBillResModelM field. The final button later attaches that field to the payment
     * request, so a failed fetch leaves whatever an earlier fetch stored.
     */
    public class DemandFetchBajajAvenue extends AsyncTask<BbpsFetchBillRequestModelM, Object, BbpsFetchBillResModelM> {
        @Override
        protected void onPreExecute() {
            Globals.lastErrMsg = "";            //initialize the last error message as empty string
            Utils.logD("In preExecute");
            Utils.dismissProgressDialog();
            Utils.showProgressDialog(context);
        }

        @Override
        protected BbpsFetchBillResModelM doInBackground(BbpsFetchBillRequestModelM... params) {
            // The reply's data object is serialized back to JSON and parsed as
            // BbpsFetchBillResModelM, because GeneralResponse does not hold it as that type. A
            // reply without data puts its message into lastErrMsg, and a null or unparsable reply
            // uses the response_null text.
            try {
                Utils.logD("In do In Background");
                String fetchBillURL = FingPayUtils.getBajajAvenueDemandFetch();
                String json = "";
                BbpsFetchBillRequestModelM bbpsFetchBillRequestModelM = params[0];

                Utils.logD("BbpsFetchBillRequestModelM model " + bbpsFetchBillRequestModelM);

                if (Utils.isValidString(fetchBillURL) && bbpsFetchBillRequestModelM != null) {
                    json = gson.toJson(bbpsFetchBillRequestModelM);
                }

                if (Utils.isValidString(fetchBillURL)) {
                    InputStream httpResponse = HttpRequest.postData(fetchBillURL, json, context);
                    if (httpResponse != null) {
                        Utils.logD("httpResponse " + httpResponse);
                        GeneralResponse generalResponse =
                                Utils.parseResponse(httpResponse, GeneralResponse.class);
                        Utils.logD("GeneralResponse: " + generalResponse);
                        if (generalResponse != null) {
                            Utils.logD("response is not null");
                            if (generalResponse.getData() != null) {
                                bbpsFetchBillResModelM = gson.fromJson(gson.toJson(generalResponse.getData()), BbpsFetchBillResModelM.class);
                                Utils.logD("BbpsFetchBillResModelM " + bbpsFetchBillResModelM);
                            } else {
                                Utils.logD("Test log2");
                                Globals.lastErrMsg = generalResponse.getMessage();
                            }
                        } else {
                            Utils.logD("Test log1");
                            Globals.lastErrMsg = getString(R.string.response_null);
                        }
                    } else {
                        Utils.logD("Test log2");
                        Globals.lastErrMsg = getString(R.string.response_null);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                if (!Utils.isValidString(Globals.lastErrMsg))
                    Globals.lastErrMsg = e.toString();
            }
            return bbpsFetchBillResModelM;
        }

        @Override
        protected void onPostExecute(BbpsFetchBillResModelM bbpsFetchBillResModelM) {
            // On success the agent name section appears, and the radio selection is cleared so the
            // user must choose yes or no again for this fetch. The name is shown only when data
            // came back. When an error is shown instead, showErrorDialog has already dismissed the
            // progress dialog.
            if (showErrorDialog()) {
                Utils.logD("in onPostExecute");
                agentNameLayout.setVisibility(View.VISIBLE);
                radioGroup.clearCheck();
                Utils.logD("BbpsFetchBillResModelM " + bbpsFetchBillResModelM);
                if (bbpsFetchBillResModelM != null) {
                    tvAgencyName.setText(bbpsFetchBillResModelM.getCustomerName());
                }
                Utils.dismissProgressDialog();
            }
            super.onPostExecute(bbpsFetchBillResModelM);
        }
    }

}
