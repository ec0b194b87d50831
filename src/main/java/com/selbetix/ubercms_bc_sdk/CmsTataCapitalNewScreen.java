/*
 * Runs a loan repayment entry screen with three ways in: a customer loan lookup, an agent batch
 * form, and a QR scan. The radio groups share one listener that shows or hides the customer and
 * agent panels. The click listener checks the input, then starts one of three AsyncTasks that post
 * JSON through HttpRequest and parse the reply. Each task stores its result in a field or in
 * Globals, or records a message in Globals.lastErrMsg. In onPostExecute, showErrorDialog either
 * reports that message or lets the task open the next screen. The Next button relies on the loan
 * data that a successful lookup has stored in pgsCustData.
 */
package com.selbetix.ubercms_bc_sdk;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.google.gson.Gson;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.selbetix.ubercms_bc_sdk.cmsdata.TataCapitalQrResponse;
import com.selbetix.ubercms_bc_sdk.cmsdata.TataCapitalQrResponseModel;
import com.selbetix.ubercms_bc_sdk.custom.CustomDialogRnfi;
import com.selbetix.ubercms_bc_sdk.data.FingPayUtils;
import com.selbetix.ubercms_bc_sdk.data.PGSCustData;
import com.selbetix.ubercms_bc_sdk.data.PGSCustDataResponse;
import com.selbetix.ubercms_bc_sdk.data.QrRequestModel;
import com.selbetix.ubercms_bc_sdk.data.TataCapAgentResponse;
import com.selbetix.ubercms_bc_sdk.data.TataCapDemandResponse;
import com.selbetix.ubercms_bc_sdk.data.TataCapitalsDemandFetchReqModel;
import com.selbetix.ubercms_bc_sdk.datacache.DataSource;
import com.selbetix.ubercms_bc_sdk.utils.Globals;
import com.selbetix.ubercms_bc_sdk.utils.HttpRequest;
import com.selbetix.ubercms_bc_sdk.utils.Utils;

import java.io.InputStream;

/**
 * Activity whose state is shared between the UI thread and its three inner tasks: they write
 * fields from doInBackground and read them back in onPostExecute.
 */
public class CmsTataCapitalNewScreen extends BaseActivity {
	/**
	 * A new dialog is built each time showErrorDialog finds a pending message.
	 */
	private CustomDialogRnfi errDlg;
	private EditText et_loan_id, et_outstanding_amount, et_outstanding_charges, et_mobile, et_email;
	private Button btn_next, btn_scan_qr, proceedBtn;
	private ImageView iv_go;
	private TextView tv_outstanding, tv_outstanding_charges, tv_outstanding_total, tv_employee_name,
			total_outstanding_txt, total_outstanding_txt_colon, versionTv, or_txt;
	/**
	 * Self reference set in onCreate; the tasks and listeners use it for dialogs, toasts and HTTP
	 * calls.
	 */
	private CmsTataCapitalNewScreen context;
	private DataSource dataSource;
	/**
	 * Loan data from the most recent successful lookup; it is the upper limit for the Next
	 * validation and is forwarded to the next screen.
	 */
	PGSCustData pgsCustData;
	private RadioGroup rg_type, customerRg, agentRg;
	private LinearLayout layout_customer_ml, layout_amount_mobile, layout_customer,agentLayout;
	private Gson gson = new Gson();
	/**
	 * Read from the launching intent with -1 as default; passed on as a String extra, not an int.
	 */
	private int superMerchantId;
	/**
	 * Taken from the launching intent and sent with QR and agent requests; goNext instead asks
	 * Utils.getImei for a fresh value.
	 */
	private String imei;
	private TextView screenTv;
	/**
	 * Default to 0.0 when the launching intent lacks them.
	 */
	private Double latitude,longitude;
	private EditText batchEt,mCollectEt,mobileEt,emailEt;
	/**
	 * isLogout is set by a background task when the server returns a logout status code, and
	 * showErrorDialog consumes and clears it to choose the dialog variant; goBack is set by
	 * onActivityResult.
	 */
	private boolean goBack, isLogout=false;
	/**
	 * Reply from the QR request, forwarded as a whole by goNextScan.
	 */
	private TataCapitalQrResponseModel responseModel;

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_cms_tatacapital);
		// EdgeToEdge is enabled after the layout is set, so the root view R.id.main exists for the
		// insets listener below.
		EdgeToEdge.enable(this);

		// Pads the root by the system bar insets so content stays out from under the bars. When
		// the keyboard is open, the bottom padding is replaced by its height; for example, a 48px
		// navigation bar and an 800px keyboard give a bottom padding of 800.
		ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
			Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
			Insets imeBars = insets.getInsets(WindowInsetsCompat.Type.ime());
			v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);

			// Handle keyboard insets if needed
			if (imeBars.bottom > 0) {
				v.setPadding(v.getPaddingLeft(), v.getPaddingTop(), v.getPaddingRight(), imeBars.bottom);
			}
			return insets;
		});

		WindowInsetsControllerCompat controller = WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView());
		if (controller != null) {
			// Light appearance means the status and navigation bar icons are drawn dark, to suit a
			// light background.
			controller.setAppearanceLightStatusBars(true);
			controller.setAppearanceLightNavigationBars(true);
		}
		context = this;
		versionTv = findViewById(R.id.tv_version);
		String version = Utils.getVersion(context);
		// The version label is set only when Utils returns a non-empty version; otherwise the
		// layout's own text stays.
		if (Utils.isValidString(version)) {
			String versionStr = "Version : " + version;
			versionTv.setText(versionStr);
		}
		et_loan_id = (EditText) findViewById(R.id.et_loan_id);
		dataSource = new DataSource(CmsTataCapitalNewScreen.this);
		iv_go = (ImageView) findViewById(R.id.iv_go);
		tv_outstanding = (TextView) findViewById(R.id.tv_outstanding_amount);
		tv_outstanding_total = (TextView) findViewById(R.id.tv_outstanding_total);
		tv_outstanding_charges = (TextView) findViewById(R.id.tv_outstanding_charges);
		tv_employee_name = (TextView) findViewById(R.id.tv_employee_name);
		layout_customer_ml = findViewById(R.id.layout_customer_ml);
		// The loan detail panel stays hidden until a lookup returns data in
		// CustLoanTask.onPostExecute.
		layout_customer_ml.setVisibility(View.GONE);
		btn_next = (Button) findViewById(R.id.btn_next);
		btn_next.setOnClickListener(listener);
		btn_scan_qr = (Button) findViewById(R.id.btn_scan_qr);
		or_txt = (TextView) findViewById(R.id.or_txt);
		rg_type = (RadioGroup) findViewById(R.id.rg_type);
		total_outstanding_txt = (TextView) findViewById(R.id.total_outstanding_txt);
		total_outstanding_txt_colon = (TextView) findViewById(R.id.total_outstanding_txt_colon);
		layout_amount_mobile = findViewById(R.id.layout_amount_mobile);
		layout_customer = findViewById(R.id.layout_customer);
		et_outstanding_amount = findViewById(R.id.et_outstanding_amount);
		et_outstanding_charges = findViewById(R.id.et_outstanding_charges);
		et_mobile = findViewById(R.id.et_cust_mobile);
		et_email = findViewById(R.id.et_cust_email);
		agentLayout = findViewById(R.id.layout_agent);
		batchEt = findViewById(R.id.et_batch_id);
		mCollectEt = findViewById(R.id.et_mcollect_id);
		mobileEt = findViewById(R.id.et_mobile);
		emailEt = findViewById(R.id.et_email);
		agentRg = findViewById(R.id.rg_agent);
		// All three radio groups share changeListener, which tells them apart by group id.
		agentRg.setOnCheckedChangeListener(changeListener);
		proceedBtn = findViewById(R.id.btn_proceed);
		proceedBtn.setOnClickListener(listener);



		btn_scan_qr.setOnClickListener(listener);

		iv_go.setOnClickListener(listener);
		customerRg = findViewById(R.id.rg_customer);
		customerRg.setOnCheckedChangeListener(changeListener);
		rg_type.setOnCheckedChangeListener(changeListener);
		screenTv = findViewById(R.id.tv_screen_name);
		// Globals.selectedCorporateModel has to be set before this screen starts, or this line
		// throws.
		screenTv.setText(Globals.selectedCorporateModel.getSuperMerchantName());

		Intent intent = getIntent();
		if (intent != null) {
			// Missing extras fall back to -1 and 0.0; when the intent is null the fields keep
			// their Java defaults.
			superMerchantId = intent.getIntExtra("SUPER_MERCHANTID", -1);
			latitude = intent.getDoubleExtra("LATITUDE",0.0);
			longitude = intent.getDoubleExtra("LONGITUDE",0.0);
			imei = intent.getStringExtra("IMEI");
		}
		System.out.println(superMerchantId + " in tata capital");

	}

	/**
	 * Toggles panels for the three radio groups. A "no" answer clears the related inputs so the
	 * user has to enter them again.
	 */
	private RadioGroup.OnCheckedChangeListener changeListener = new RadioGroup.OnCheckedChangeListener() {
		@Override
		public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
			int id = radioGroup.getId();
			if (id == R.id.rg_type) {
				// Customer and agent panels are exclusive: choosing one hides the other.
				if (checkedId == R.id.rb_agent) {
					layout_customer.setVisibility(View.GONE);
					agentLayout.setVisibility(View.VISIBLE);
				} else if (checkedId == R.id.rb_customer) {
					layout_customer.setVisibility(View.VISIBLE);
					agentLayout.setVisibility(View.GONE);
				}

			} else if (id == R.id.rg_customer) {
				// Confirming the customer shows the amount and contact inputs; declining wipes the
				// loan number, amounts and contact fields and hides both the detail and amount
				// panels.
				if (checkedId == R.id.rb_customer_yes) {
					layout_amount_mobile.setVisibility(View.VISIBLE);
				} else if (checkedId == R.id.rb_customer_no) {
					Utils.showToast(context, getString(R.string.re_loan_account_number));
					et_loan_id.setText("");
					// clearCheck calls this listener again with checkedId -1, which matches no
					// branch, so the reset does not repeat.
					customerRg.clearCheck();
					et_email.setText("");
					et_mobile.setText("");
					et_outstanding_amount.setText("");
					et_outstanding_charges.setText("");
					layout_amount_mobile.setVisibility(View.GONE);
					layout_customer_ml.setVisibility(View.GONE);
				}

			}
			else if (id == R.id.rg_agent) {
				if (checkedId == R.id.rb_agent_yes) {
					proceedBtn.setVisibility(View.VISIBLE);
				} else if (checkedId == R.id.rb_agent_no) {
					Utils.showToast(context, getString(R.string.re_enter_details));
					batchEt.setText("");
					mCollectEt.setText("");
					mobileEt.setText("");
					emailEt.setText("");
					// Same reset pattern as the customer group; clearing the check hides the
					// Proceed button until the user confirms again.
					agentRg.clearCheck();
					proceedBtn.setVisibility(View.GONE);
				}

			}
		}
	};
	/**
	 * One click handler for the scan, lookup, Next and Proceed controls, chosen by view id.
	 */
	private View.OnClickListener listener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			final int id = v.getId();
			if (id == R.id.btn_scan_qr) {
				try {
					// The scanner result comes back through onActivityResult. Any Throwable from
					// starting it is only printed, so a failed launch leaves the screen unchanged.
					IntentIntegrator scanIntegrator = new IntentIntegrator(CmsTataCapitalNewScreen.this);
					scanIntegrator.addExtra("SAVE_HISTORY", false);
					scanIntegrator.initiateScan();
				} catch (Throwable e) {
					e.printStackTrace();
				}
			} else if (id == R.id.iv_go) {
				// A non-empty loan number is sent with isCustomer 1; the reply fills pgsCustData
				// and the detail views.
				String loanAcNo = et_loan_id.getText().toString();
				if(Utils.isValidString(loanAcNo)){
					TataCapitalsDemandFetchReqModel reqModel = new TataCapitalsDemandFetchReqModel();
					reqModel.setLoanAccountNumber(loanAcNo);
					reqModel.setIsCustomer(1);

					new CustLoanTask().execute(reqModel);
				}else{
					Utils.showSimpleAlert(context,getString(R.string.valid_loan_account_number));
				}
			} else if (id == R.id.btn_next) {
				// Each value the user enters must parse as a number and must not exceed the
				// fetched value. For example, with a fetched amount of 1500, entering 2000 brings
				// up the alert and entering 1500 passes.
				String phoneNo = et_mobile.getText().toString();
				String outstandingAmt = et_outstanding_amount.getText().toString();
				String outstandingCharges = et_outstanding_charges.getText().toString();
				String email = et_email.getText().toString();
				double odAmt = 0;
				double odCharges = 0;
				// A missing fetched amount or charge counts as 0, so any positive entry for it
				// fails the limit check and only 0 is accepted.
				String tatacapAmt = pgsCustData.getOdAmount();
				String tatacapCharges = pgsCustData.getOdCharges();
				if (Utils.isValidString(tatacapAmt)) {
					odAmt = Double.parseDouble(tatacapAmt);
				}

				if (Utils.isValidString(tatacapCharges)) {
					odCharges = Double.parseDouble(tatacapCharges);
				}
				if (Utils.isValidString(outstandingAmt)) {
					if (!isNumber(outstandingAmt)) {
						Utils.showSimpleAlert(context,getString(R.string.valid_amount));
						return;
					}
					if (Double.parseDouble(outstandingAmt) > odAmt) {
						Utils.showSimpleAlert(context, "Please make sure outstanding amount should not be more " +
								"than " + pgsCustData.getOdAmount());
						return;
					}
				}else{
					Utils.showSimpleAlert(context,getString(R.string.valid_amount));
					return;
				}
				if (Utils.isValidString(outstandingCharges)) {
					if (!isNumber(outstandingCharges)) {
						Utils.showSimpleAlert(context,getString(R.string.valid_charges));
						return;
					}
					if (Double.parseDouble(outstandingCharges) > odCharges) {
						Utils.showSimpleAlert(context, "Please make sure outstanding Charges should not be more " +
								"than " + pgsCustData.getOdCharges());
						return;
					}
				}else{
					Utils.showSimpleAlert(context,getString(R.string.valid_charges));
					return;
				}
				// The mobile number only has to be non-empty here; the email may be blank, because
				// isValidEmail accepts an empty string.
				if (Utils.isValidString(phoneNo)) {
					if (isValidEmail(email)) {
						goNext();
					} else {
						Utils.showSimpleAlert(context, getString(R.string.valid_email));
					}
				} else {
					Utils.showSimpleAlert(context, getString(R.string.valid_mobile));
				}
			}
			else if (id == R.id.btn_proceed) {
				// Agent input is checked in this order: batch id, mCollect id, a mobile number of
				// exactly 10 characters, then the optional email. The request is sent with
				// isCustomer 0.
				String batchID = batchEt.getText().toString().trim();
				String mCollectID = mCollectEt.getText().toString().trim();
				String mobileNo = mobileEt.getText().toString().trim();
				String emailID = emailEt.getText().toString().trim();
				if(Utils.isValidString(batchID)){
					if(Utils.isValidString(mCollectID)){
						if(Utils.isValidString(mobileNo) && mobileNo.length()==10){
							// An email, when given, must pass Utils.isEmailValid; if it is blank,
							// the else branch below sends the request without one.
							if(Utils.isValidString(emailID)){
								if(Utils.isValidString(emailID) && Utils.isEmailValid(emailID)){
									TataCapitalsDemandFetchReqModel reqModel = new TataCapitalsDemandFetchReqModel();
									reqModel.setIsCustomer(0);
									reqModel.setBatchId(batchID);
									reqModel.setmCollectId(mCollectID);
									reqModel.setMobileNumber(mobileNo);
									if(Utils.isValidString(emailID)) {
										reqModel.setEmailId(emailID);
									}
									new AgentTask().execute(reqModel);
								}else{
									Utils.showSimpleAlert(context, getString(R.string.valid_email));
								}
							}else{
								TataCapitalsDemandFetchReqModel reqModel = new TataCapitalsDemandFetchReqModel();
								reqModel.setIsCustomer(0);
								reqModel.setBatchId(batchID);
								reqModel.setmCollectId(mCollectID);
								reqModel.setMobileNumber(mobileNo);
								new AgentTask().execute(reqModel);
							}
						}else{
							Utils.showSimpleAlert(context,getString(R.string.valid_mobile));
						}
					}else {
						Utils.showSimpleAlert(context,getString(R.string.valid_mcollect_id));
					}
				}else{
					Utils.showSimpleAlert(context,getString(R.string.valid_batch_id));
				}
			}
		}
	};

	/**
	 * An empty string is accepted, so the email stays optional; any other value must pass
	 * Utils.isEmailValid.
	 */
	private boolean isValidEmail(String email) {
		if (email.isEmpty()) {
			return true;
		} else if (Utils.isEmailValid(email)) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Anything Double.parseDouble accepts counts as a number: "12.50" and "1e3" return true, while
	 * "12,50" returns false.
	 */
	private boolean isNumber(String value) {
		try {
			Double.parseDouble(value);
			return true;
		} catch (NumberFormatException e) {
			return false;
		}
	}
	/**
	 * This method displays the error message in dialog box
	 * 
	 * @return if error message exit then return false
	 */
	private boolean showErrorDialog() {
		// Returns true when no error is pending. Otherwise it shows the message, clears
		// Globals.lastErrMsg so the same message is not shown twice, dismisses the progress dialog
		// and resets isLogout. Callers go on to the next screen only on true.
		boolean isGood = true;
		if (null != Globals.lastErrMsg && Globals.lastErrMsg.length() > 0) {
			if(isLogout){
				isLogout=false;
				errDlg = new CustomDialogRnfi(this, Globals.lastErrMsg, false,true);
			}else{
				errDlg = new CustomDialogRnfi(this, Globals.lastErrMsg, false,false);
			}
			errDlg.setTitle(getString(R.string.alert_dialog_title));
			errDlg.setCancelable(false);
			Globals.lastErrMsg = "";
			Utils.dismissProgressDialog();
			errDlg.show();
			isGood = false;
		}
		return isGood;
	}

	/**
	 * Passes the entered amounts, charges and contact fields as strings together with the fetched
	 * loan data. FLAG_ACTIVITY_FORWARD_RESULT hands this screen's pending result to the next
	 * screen, and finish removes this screen from the back stack.
	 */
	private void goNext(){
		Intent i = new Intent(CmsTataCapitalNewScreen.this,CmsIciciDenominationsScreen.class);
		i.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
		i.putExtra("IS_FROM_TATA_CAPITAL", true);
		i.putExtra("TATA_CAPITAL_MODEL", pgsCustData);
		i.putExtra("OD_AMOUNT", et_outstanding_amount.getText().toString());
		i.putExtra("OD_CHARGES", et_outstanding_charges.getText().toString());
		i.putExtra("EMAIL_ID", et_email.getText().toString());
		i.putExtra("LOAN_ACC_NUM", et_loan_id.getText().toString());
		Utils.logD("superMerchantId >>> "+superMerchantId);
		i.putExtra("SUPER_MERCHANTID", String.valueOf(superMerchantId));
		i.putExtra("MOBILE_NUMBER",et_mobile.getText().toString());
		i.putExtra("LATITUDE",latitude);
		i.putExtra("LONGITUDE",longitude);
		i.putExtra("IMEI",Utils.getImei(CmsTataCapitalNewScreen.this));
		startActivity(i);
		finish();
	}

	/**
	 * Posts the customer loan lookup. The returned String is always null, so its real output is
	 * the pgsCustData field or Globals.lastErrMsg.
	 */
	class CustLoanTask extends AsyncTask<TataCapitalsDemandFetchReqModel, Object, String> {
		@Override
		protected void onPreExecute() {
			// Clearing lastErrMsg before the request means the check in onPostExecute reflects
			// only this call.
			Utils.dismissProgressDialog();
			Globals.lastErrMsg = "";
			Utils.showProgressDialog(context);
		}

		@Override
		protected String doInBackground(TataCapitalsDemandFetchReqModel... params) {
			String result = null;
			try {
				String postData = "";
				String demandFetchURL = FingPayUtils.getTatacapitalDemandFetchURL();
				TataCapitalsDemandFetchReqModel reqModel = params[0];

				// When the URL is empty or the model is null, postData stays empty and no request
				// is made. No message is set in that case, so onPostExecute treats the run as a
				// success.
				if (Utils.isValidString(demandFetchURL) && reqModel != null) {
					postData = gson.toJson(reqModel);
				}
				if (Utils.isValidString(postData)) {
					Utils.logD(postData);

					InputStream inputStream = HttpRequest
							.postData(demandFetchURL, postData, context);
					if (inputStream != null) {
						final PGSCustDataResponse pgsCustDataResponse = Utils
								.parseResponse(inputStream, PGSCustDataResponse.class);

						if (pgsCustDataResponse != null) {
							Utils.logD(pgsCustDataResponse.toString());
							long statusCode = pgsCustDataResponse.getStatusCode();
							// Status 10006 flags the logout variant of the error dialog instead of
							// loading data.
							if (statusCode == 10006) {
								isLogout = true;
								Globals.lastErrMsg = pgsCustDataResponse.getMessage();
							} else if (pgsCustDataResponse.isStatus()) {
								// This local variable shadows the field, so the qualified this
								// reference is needed to store the result.
								PGSCustData pgsCustData = pgsCustDataResponse.getData();
								if (pgsCustData != null) {
									CmsTataCapitalNewScreen.this.pgsCustData = pgsCustData;
								} else {
									Globals.lastErrMsg = "No data";
								}

							} else {
								Globals.lastErrMsg = pgsCustDataResponse.getMessage();
							}

						} else {
							Globals.lastErrMsg = getString(R.string.response_null);
						}
					}
				}
			}catch (Exception ex) {
				ex.printStackTrace();
				// An exception message is recorded only if a server message has not already been
				// set.
				if (!Utils.isValidString(Globals.lastErrMsg)) {
					Globals.lastErrMsg = ex.toString();
				}
			}
			return result;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			if (showErrorDialog()) {
				Utils.dismissProgressDialog();
				// The check passes if this or any earlier lookup stored data. Each detail view is
				// cleared when its value is missing, so stale text does not stay.
				if (pgsCustData != null) {
					layout_customer_ml.setVisibility(View.VISIBLE);
					String custName = pgsCustData.getCustomerName();
					if(Utils.isValidString(custName)){
						tv_employee_name.setText(custName);
					}else{
						tv_employee_name.setText("");
					}
					String odCharges = pgsCustData.getOdCharges();
					if(Utils.isValidString(odCharges)){
						tv_outstanding_charges.setText(odCharges);
						et_outstanding_charges.setText(odCharges);
					}else{
						tv_outstanding_charges.setText("");
						et_outstanding_charges.setText("");
					}
					String odAmount = pgsCustData.getOdAmount();

					if(Utils.isValidString(odAmount)){
						tv_outstanding.setText(odAmount);
						et_outstanding_amount.setText(pgsCustData.odAmount);
					}else{
						tv_outstanding.setText("");
						et_outstanding_amount.setText("");
					}

					String odAmnt = pgsCustData.getOdAmount();
					String odCharg = pgsCustData.getOdCharges();
					double odAmountValue = 0,odChargesValue=0;
					if(Utils.isValidString(odAmnt)){
						odAmountValue = Double.parseDouble(odAmnt);
					}
					if(Utils.isValidString(odCharg)){
						odChargesValue = Double.parseDouble(odCharg);
					}
					// The total is the sum of the parsed amount and charges. For example, 1500 and
					// 250.5 give 1750.5, and 1500 and 250 show as "1750.0" because String.valueOf
					// is used on a Double.
					Double total = odAmountValue+odChargesValue;
					tv_outstanding_total.setText(String.valueOf(total));
				}
			}
		}
		}

	/**
	 * Sends the scanned QR contents and stores the reply in responseModel. Unlike the other tasks,
	 * it resets isLogout before starting.
	 */
	class AmountTask extends AsyncTask<QrRequestModel, Object, String> {
		@Override
		protected void onPreExecute() {
			Utils.dismissProgressDialog();
			Globals.lastErrMsg = "";
			Utils.showProgressDialog(context);
			isLogout=false;
		}

		@Override
		protected String doInBackground(QrRequestModel... params) {
			String result = null;
			try {
				String postData = "";
				String tataCapitalScan = FingPayUtils.getTataCapitalScanUrl();
				QrRequestModel reqModel = params[0];

				if (Utils.isValidString(tataCapitalScan) && reqModel != null) {
					postData = gson.toJson(reqModel);
				}
				if (Utils.isValidString(postData)) {
					Utils.logD(postData);
					InputStream inputStream = HttpRequest
							.postData(tataCapitalScan, postData, context);
					if (inputStream != null) {
						final TataCapitalQrResponse tataCapitalQrResponse = Utils
								.parseResponse(inputStream, TataCapitalQrResponse.class);

						if (tataCapitalQrResponse != null) {
							Utils.logD(tataCapitalQrResponse.toString());
							long statusCode = tataCapitalQrResponse.getStatusCode();
							// Both 10006 and 10018 are treated as logout statuses for the QR
							// request.
							if (statusCode == 10006 || statusCode == 10018) {
								isLogout = true;
								Globals.lastErrMsg = tataCapitalQrResponse.getMessage();
							} else if (tataCapitalQrResponse.isStatus()) {
								TataCapitalQrResponseModel responseModel = tataCapitalQrResponse.getData();
								if (responseModel != null) {
									CmsTataCapitalNewScreen.this.responseModel = responseModel;
								} else {
									Globals.lastErrMsg = "No data";
								}

							} else {
								Globals.lastErrMsg = tataCapitalQrResponse.getMessage();
							}

						} else {
							Globals.lastErrMsg = getString(R.string.response_null);
						}
					}
				}
			}catch (Exception e) {
				if (!Utils.isValidString(Globals.lastErrMsg)) {
					Globals.lastErrMsg = e.toString();
				}
			}

			return result;
		}

		@Override
		protected void onPostExecute(String result) {
			// If no error is pending, the screen moves on through goNextScan.
			if (showErrorDialog()) {
				Utils.dismissProgressDialog();
				goNextScan();

			}
			super.onPostExecute(result);
		}
	}

	/**
	 * Posts agent details to the same demand fetch URL as the lookup but parses the agent response
	 * type. The data is placed in Globals rather than in the intent.
	 */
	class AgentTask extends AsyncTask<TataCapitalsDemandFetchReqModel, Object, String> {

		@Override
		protected void onPreExecute() {
			Utils.dismissProgressDialog();
			Globals.lastErrMsg = "";
			Utils.showProgressDialog(context);


		}

		@Override
		protected String doInBackground(TataCapitalsDemandFetchReqModel... params) {
			String result = null;
			try {
				String postData = "";
				String demandFetchURL = FingPayUtils.getTatacapitalDemandFetchURL();
				TataCapitalsDemandFetchReqModel reqModel = params[0];

				if (Utils.isValidString(demandFetchURL) && reqModel != null) {
					postData = gson.toJson(reqModel);
				}
				if (Utils.isValidString(postData)) {
					Utils.logD(postData);
					InputStream inputStream = HttpRequest
							.postData(demandFetchURL, postData, context);
					if (inputStream != null) {
						final TataCapAgentResponse tataCapAgentResponse = Utils
								.parseResponse(inputStream, TataCapAgentResponse.class);

						if (tataCapAgentResponse != null) {
							Utils.logD(tataCapAgentResponse.toString());
							long statusCode = tataCapAgentResponse.getStatusCode();
							if (statusCode == 10006) {
								isLogout = true;
								Globals.lastErrMsg = tataCapAgentResponse.getMessage();
							} else if (tataCapAgentResponse.isStatus()) {
								TataCapDemandResponse tataCapDemandResponse = tataCapAgentResponse.getData();
								if (tataCapDemandResponse != null) {
									Globals.tataAgentResponse=tataCapDemandResponse;
								} else {
									Globals.lastErrMsg = getString(R.string.no_data);
								}

							} else {
								Globals.lastErrMsg = tataCapAgentResponse.getMessage();
							}

						} else {
							Globals.lastErrMsg = getString(R.string.response_null);
						}
					}
				}
			}catch (Exception ex) {
				ex.printStackTrace();
				if (!Utils.isValidString(Globals.lastErrMsg)) {
					Globals.lastErrMsg = ex.toString();
				}
			}
			return result;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			// On success, the agent form values are forwarded. The email extra is added only when
			// it is non-empty, and BATCH_ID and MOBILE_NUMBER are read from the fields again,
			// trimmed.
			if (showErrorDialog()) {
				Utils.dismissProgressDialog();
				Intent i = new Intent(CmsTataCapitalNewScreen.this, CmsTataDenominationsScreen.class);
				i.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
				Utils.logD("in tata capital post"+ String.valueOf(superMerchantId));
				i.putExtra("SUPER_MERCHANTID", String.valueOf(superMerchantId));
				i.putExtra("IMEI",imei);
				i.putExtra("LATITUDE",latitude);
				i.putExtra("LONGITUDE",longitude);
				i.putExtra("MOBILE_NUMBER",mobileEt.getText().toString().trim());
				String email = emailEt.getText().toString().trim();
				if(Utils.isValidString(email))
				i.putExtra("EMAIL_ID",email);
				i.putExtra("BATCH_ID",batchEt.getText().toString().trim());
				startActivity(i);
				finish();
			}
		}
	}

	/**
	 * Handles the scanner's reply. parseActivityResult returns null for results it does not
	 * recognise, and then nothing else happens.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		// RESULT_CANCELED clears goBack before any scan is parsed.
		if (resultCode == RESULT_CANCELED) {
			goBack = false;
		}

		IntentResult scanningResult = IntentIntegrator
				.parseActivityResult(requestCode, resultCode, intent);

		if (scanningResult != null) {
			String scanContent = scanningResult.getContents();
			if (Utils.isValidString(scanContent)) {
				goBack = true;
				// Each double quote is prefixed with a backslash before the text goes into the
				// request model, so a"b becomes a\"b.
				scanContent = scanContent.replaceAll("\"", "\\\\\"");
				Utils.logD("Scan Content : " + scanContent);

				QrRequestModel reqModel = new QrRequestModel();
				reqModel.setBcLatitude(latitude);
				reqModel.setBcLongitude(longitude);
				// The login id is read from shared preferences under USERNAME_PREF and attached
				// only when non-empty; the IMEI below follows the same rule.
				String bcId = dataSource.shardPreferences.getValue("USERNAME_PREF");
				if (Utils.isValidString(bcId)) {
					reqModel.setBcLoginId(bcId);
				}
				Utils.logD("setBcLoginId  " + bcId);
				reqModel.setScannedQr(scanContent);


				if(Utils.isValidString(imei)){
					reqModel.setImei(imei);
				}

				new AmountTask().execute(reqModel);

			}
		}
	}

	/**
	 * Forwards the whole QR reply model and closes this screen, passing on its result the same way
	 * as goNext.
	 */
	private void goNextScan() {
		Intent i = new Intent(context,CmsTataCapitalScreen.class);
		i.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
		i.putExtra("RESP_MODEL",responseModel);
		startActivity(i);
		finish();
	}
}
