/*
 * Runs a cash-collection screen in which the user picks customer or agent, looks up the typed id
 * with AgencyTask, confirms the returned details, then enters an amount and a mobile number and
 * posts a payment request. For agents the request also carries a note-by-note count, which must
 * equal the entered amount, and optional photos of notes. The lookup result is kept in
 * samastaDemandData or midlandAgentResponseModel, and btn_next only goes ahead when the typed id
 * still matches it. Editing the id hides every later section, so each change forces a fresh lookup
 * before Next shows again. The background tasks and the dialog code share Globals.lastErrMsg,
 * trResponse and isLogout, and a successful payment opens CmsOtpScreen.
 */
package com.selbetix.ubercms_bc_sdk;

import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.UnderlineSpan;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.google.gson.Gson;
import com.selbetix.ubercms_bc_sdk.cmsdata.DenominationData;
import com.selbetix.ubercms_bc_sdk.cmsdata.MahindraReqModel;
import com.selbetix.ubercms_bc_sdk.cmsdata.MidlandAgentResponse;
import com.selbetix.ubercms_bc_sdk.cmsdata.MidlandAgentResponseModel;
import com.selbetix.ubercms_bc_sdk.cmsdata.MidlandResponse;
import com.selbetix.ubercms_bc_sdk.cmsdata.PaymentResponse;
import com.selbetix.ubercms_bc_sdk.cmsdata.SamastaDemandData;
import com.selbetix.ubercms_bc_sdk.cmsdata.SamastaPaymentReqModel;
import com.selbetix.ubercms_bc_sdk.custom.BitmapScalingUtil;
import com.selbetix.ubercms_bc_sdk.custom.CustomDialogRnfi;
import com.selbetix.ubercms_bc_sdk.data.CollectCashResponseModel;
import com.selbetix.ubercms_bc_sdk.data.FingPayUtils;
import com.selbetix.ubercms_bc_sdk.data.GenericQrDenominations;
import com.selbetix.ubercms_bc_sdk.datacache.DataSource;
import com.selbetix.ubercms_bc_sdk.utils.Globals;
import com.selbetix.ubercms_bc_sdk.utils.HttpRequest;
import com.selbetix.ubercms_bc_sdk.utils.Utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CmsSatyaScreen extends BaseActivity {

    /**
     * Set to this activity in onCreate before any view is built; dialogs, adapters, toasts and the
     * HTTP helpers all take it from here.
     */
    private Context context;
    private RelativeLayout QRView;
    private TextView tradeBalTv;
    /**
     * Created in onCreate; btn_next reads the stored login name through its shardPreferences when
     * it builds a payment request.
     */
    private DataSource dataSource;
    private Gson gson = new Gson();
    private CustomDialogRnfi errDlg;
    /**
     * Set by a background task when a response carries status code 10006 and consumed by the next
     * showErrorDialog call, which resets it to false.
     */
    private boolean isLogout = false;
    private double tradeBalance = 0;
    private TextView versionTv;
    /**
     * Written by both payment tasks in doInBackground and read in their onPostExecute, so it holds
     * the latest payment response whichever task ran last.
     */
    private PaymentResponse trResponse;
    private TextView screenTv;
    /**
     * Boxed Boolean read straight from the launching intent's isQrFlag extra (default false); it
     * decides whether QRView is shown.
     */
    private Boolean isQRScanFlag;
    private Intent intent;
    private String amount;
    /**
     * From the SUPER_MERCHANTID extra, -1 when absent. The value 20 picks the satya title string,
     * and every lookup and payment request sends this id.
     */
    int superMerchantId;
    private LinearLayout amountMobileLayout;
    private LinearLayout denominationsLayout;
    private RadioButton rb_agent;
    private RadioGroup agentRg;
    private TextView agentCustTv;
    private Button nextBtn;
    private EditText mobileEt;
    private EditText amountEt;
    private TextView termsTv;
    private CheckBox checkBox;
    private ImageView goIv;
    /**
     * True for the customer flow and false for the agent flow. It starts true and is changed only
     * by the type radio group and the rb_agent listener; requests, layouts and error texts all
     * branch on it.
     */
    private boolean isCustomer = true;
    private EditText memberIdEt;
    private CollectCashResponseModel responseModel;
    private LinearLayout customerML;
    private LinearLayout agentMlLayout;
    private RelativeLayout layoutMemberId;
    /**
     * Chosen by the centre and individual radio buttons after a customer lookup and sent as
     * isCenter 1 or 0 in the customer payment request.
     */
    private boolean isCenter = true;
    private TextView memberTv;
    private TextView centerTv;
    /**
     * Customer lookup result, filled only by AgencyTask when the response status is true and its
     * data is non-null. btn_next compares its loan account number with the typed id.
     */
    private SamastaDemandData samastaDemandData = null;
    private EditText et1;
    private EditText et2;
    private EditText et10;
    private EditText et5;
    private EditText et100;
    private EditText et200;
    private EditText et500;
    private EditText et2000;
    private EditText et50;
    private EditText et20;
    private TextView tv1;
    private TextView tv2;
    private TextView tv10;
    private TextView tv5;
    private TextView tv100;
    private TextView tv200;
    private TextView tv500;
    private TextView tv2000;
    private TextView tv50;
    private TextView tv20;
    private CheckBox notesCb, totalCb, authCb;
    private TextView totalCountTv;
    private LinearLayout imagesLayout;
    private ImageView addIv;
    private ListView capImagesLv;
    private ImageAdapter imageAdapter;
    /**
     * Each denomination watcher adds to total, but the figure shown to the user comes from
     * setTotalDenom, which re-reads every label instead.
     */
    double totalamount = 0;
    int total = 0;
    private boolean checked = false;
    private Uri imageUri;
    /**
     * Backing list of imageAdapter. ArrayAdapter keeps the list it is given, so adding or removing
     * here and then calling refresh is what changes the on-screen list. Up to three images are
     * accepted.
     */
    private List<Bitmap> bitmaps = new ArrayList<>();
    private String base64 = "", imagePath = "";
    private String respBase64 = "";
    private RelativeLayout imageLayout;
    private ImageView imageView;
    private Bitmap selBitmap = null;
    private EditText remarksEt;
    /**
     * Agent lookup result from AgencyTask; btn_next compares its SAP code with the typed id, and
     * setAgentData fills the employee name and mobile from it.
     */
    private MidlandAgentResponseModel midlandAgentResponseModel = null;
    private LinearLayout fakeimagesLayout;
    private ListView fakecapImagesLv;
    private ImageView fakeaddIv;
    /**
     * Set by a long press in FakeNotesImageAdapter, which also clears selBitmap, so removeImage
     * knows which of the two lists to edit.
     */
    private Bitmap selFakenotesBitmap = null;
    /**
     * Backing list of imageAdapterfakenotes, grown by camera or gallery results when
     * addingFakeImage is true.
     */
    private List<Bitmap> fakenotesbitmaps = new ArrayList<>();
    private CheckBox fakenotesCb;
    /**
     * Set just before selectImage by whichever add icon was tapped; onActivityResult reads it to
     * decide which list receives the new bitmap.
     */
    private boolean addingFakeImage = false;
    private FakeNotesImageAdapter imageAdapterfakenotes;
    private TextView longClickTv;
    private TextView fakelongClickTv;
    /**
     * Taken from the LATITUDE and LONGITUDE intent extras with a default of 0, then copied into
     * every payment request and forwarded to the QR scan screen.
     */
    private Double longitude, latitude;
    private List<DenominationData> denominationList = new ArrayList<>();
    private TextView agencyNameTv;
    private LinearLayout denominations;
    private RelativeLayout fakeimageLayout;
    private View blurView;
    private View fakeblurView;
    private ImageView fakeimageView;
    private TextView employeeIdTv;
    private TextView employeeNameTv;
    private Button okBtn;
    private Button fakeokBtn;

    /**
     * Shows or hides the notes image section as notesCb changes. Unticking notes hides that
     * section even while the fake-notes box is ticked, because both listeners write the same
     * layout.
     */
    private CompoundButton.OnCheckedChangeListener changeListenerDenom = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
            if (b) {
                imagesLayout.setVisibility(View.VISIBLE);
                checked = true;
            } else {
                imagesLayout.setVisibility(View.GONE);
                checked = false;
            }
        }
    };

    /**
     * The fake-notes box shows both the notes image section and the fake-notes image section.
     * Unticking it hides the fake-notes section; the notes section follows the notes box.
     */
    private CompoundButton.OnCheckedChangeListener changeListenerfake = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
            if (b) {
                imagesLayout.setVisibility(View.VISIBLE);
                fakeimagesLayout.setVisibility(View.VISIBLE);
                checked = true;
            } else {
                imagesLayout.setVisibility(notesCb.isChecked() ? View.VISIBLE : View.GONE);
                fakeimagesLayout.setVisibility(View.GONE);
                checked = false;
            }
        }
    };

    /**
     * One click handler shared by the go icon, Next, the terms text, both add-image icons and the
     * popup OK button; it branches on the clicked view's id.
     */
    private View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            // Go icon: looks up the typed id. The sections below the id are hidden first so they
            // stay hidden until AgencyTask's result is shown.
            if (id == R.id.iv_go) {
                String agency = memberIdEt.getText().toString().trim();
                if (Utils.isValidString(agency)) {
                    if (isCustomer) {
                        customerML.setVisibility(View.GONE);
                    } else {
                        agentMlLayout.setVisibility(View.GONE);
                    }
                    amountMobileLayout.setVisibility(View.GONE);
                    denominationsLayout.setVisibility(View.GONE);
                    if (isCustomer) {
                        // Customer lookup sends customerFlag 1 and leaves the agent flag unset;
                        // the agent lookup below sends customerFlag 0 with agentFlag 1.
                        MahindraReqModel reqModel = new MahindraReqModel();
                        reqModel.setSapCode(agency);
                        reqModel.setCorporateSuperMerchantId(superMerchantId);
                        reqModel.setCustomerFlag(1);
                        Utils.logD("reqmodel" + reqModel);
                        new AgencyTask().execute(reqModel);
                    } else {
                        MahindraReqModel reqModel = new MahindraReqModel();
                        reqModel.setSapCode(agency);
                        reqModel.setCorporateSuperMerchantId(superMerchantId);
                        reqModel.setCustomerFlag(0);
                        reqModel.setAgentFlag(1);
                        new AgencyTask().execute(reqModel);
                    }
                    // The keyboard is closed so that the result sections are not hidden behind it
                    // when AgencyTask finishes.
                    Utils.dismissKeyboard(memberIdEt);
                } else {
                    if (isCustomer) {
                        Utils.showSimpleAlert(CmsSatyaScreen.this, getString(R.string.valid_member_id));
                    } else {
                        Utils.showSimpleAlert(CmsSatyaScreen.this, getString(R.string.valid_employee_id));
                    }
                }
            } else if (id == R.id.btn_next) {
                // Next: checks the id, amount and mobile number in that order, builds the request
                // for the current flow and starts the matching payment task; each failed check
                // shows its own alert and sends nothing.
                String amount = amountEt.getText().toString().trim();
                String mobile = mobileEt.getText().toString().trim();
                String agency = memberIdEt.getText().toString().trim();
                Utils.logD("Agency : " + agency);
                if (samastaDemandData != null) {
                    Utils.logD("LAN:" + samastaDemandData.getLoanAccountNo());
                }
                if (midlandAgentResponseModel != null) {
                    Utils.logD("Sapcode:" + midlandAgentResponseModel.getSapCode());
                }
                // The typed id must still equal the looked-up value, ignoring case: the loan
                // account number for customers or the SAP code for agents. For example, a lookup
                // on "ab12" followed by Next with "AB12" passes, while any other text shows the id
                // alert.
                if ((isCustomer && agency.equalsIgnoreCase(samastaDemandData.getLoanAccountNo())) || (isCustomer == false && agency.equalsIgnoreCase(midlandAgentResponseModel.getSapCode()))) {
                    Utils.logD("cust 1");
                    // The amount must be non-empty and not the literal text "0". A non-numeric
                    // value gets past this check, throws in Double.valueOf or parseDouble below,
                    // and the catch at the end of this block then shows the invalid-amount alert.
                    if (Utils.isValidString(amount) && !amount.equalsIgnoreCase("0")) {
                        Utils.logD("cust 2");
                        // The mobile number must be exactly ten characters long after trimming;
                        // for example, "98765 4321" counts as ten characters and passes this
                        // check.
                        if (Utils.isValidString(mobile) && mobile.length() == 10) {
                            try {
                                if (isCustomer) {
                                    SamastaPaymentReqModel reqModel = new SamastaPaymentReqModel();
                                    // isCenter holds the last choice made in the centre or
                                    // individual radio group after the lookup.
                                    if (isCenter) {
                                        reqModel.setIsCenter(1);
                                    } else {
                                        reqModel.setIsCenter(0);
                                    }
                                    reqModel.setAgencyCode(memberIdEt.getText().toString().trim());
                                    double value = Double.valueOf(amount);
                                    reqModel.setAmount(value);
                                    reqModel.setMobileNumber(mobile);
                                    reqModel.setCustomerLoanData(samastaDemandData);
                                    // The request time is sent as text in day-month-year 24-hour
                                    // form, such as 05-03-2024 14:07:09.
                                    reqModel.setDate(Utils.getDate(new Date(), "dd-MM-yyyy HH:mm:ss"));
                                    reqModel.setCorporateSuperMerchantId(superMerchantId);
                                    // The login name comes from the USERNAME_PREF preference. When
                                    // it is missing the request is sent without a BC login id.
                                    String username = dataSource.shardPreferences.getValue("USERNAME_PREF");
                                    if (Utils.isValidString(username)) {
                                        reqModel.setBcLoginId(username);
                                    } else {
                                        Utils.logD("gjhbj");
                                    }
                                    reqModel.setBcLatitude(latitude);
                                    reqModel.setBcLongitude(longitude);
                                    // The finished request is also stored in Globals before the
                                    // task starts.
                                    Globals.samastaPaymentReqModel = reqModel;
                                    Utils.logD("mid :" + "bkbk");
                                    new PaymentCustInitiateTask().execute(reqModel);
                                } else {
                                    // Agent flow: totalCountTv holds the denomination sum written
                                    // by setTotalDenom, and a blank label is treated the same as a
                                    // mismatch.
                                    if (totalCountTv.getText() != null && Utils.isValidString(totalCountTv.getText().toString())) {
                                        // Both sides are parsed as doubles. For example, amount
                                        // "1700" against a total of 3 x 500 + 2 x 100 = 1700 goes
                                        // ahead, while an amount of "1500" shows the mismatch
                                        // alert.
                                        if (Double.parseDouble(amount) == Double.parseDouble(totalCountTv.getText().toString())) {
                                            // The authorisation box must be ticked before an agent
                                            // payment is sent; otherwise the total-confirm alert
                                            // is shown.
                                            if (authCb.isChecked()) {
                                                SamastaPaymentReqModel reqModel = new SamastaPaymentReqModel();
                                                double value = Double.valueOf(amount);
                                                reqModel.setAmount(value);
                                                reqModel.setMobileNumber(mobile);
                                                reqModel.setCustomerLoanData(samastaDemandData);
                                                reqModel.setCorporateSuperMerchantId(superMerchantId);
                                                reqModel.setAgencyCode(memberIdEt.getText().toString().trim());
                                                reqModel.setDate(Utils.getDate(new Date(), "dd-MM-yyyy HH:mm:ss"));
                                                String username = dataSource.shardPreferences.getValue("USERNAME_PREF");
                                                if (Utils.isValidString(username)) {
                                                    reqModel.setBcLoginId(username);
                                                }
                                                reqModel.setBcLatitude(latitude);
                                                reqModel.setBcLongitude(longitude);
                                                Globals.samastaPaymentReqModel = reqModel;
                                                // Each note count is parsed from its edit box and
                                                // set only when non-blank, so an empty box leaves
                                                // that denomination unset in the request.
                                                GenericQrDenominations qrDenominations = new GenericQrDenominations();
                                                String five = et500.getText().toString().trim();
                                                String two = et200.getText().toString().trim();
                                                String hund = et100.getText().toString().trim();
                                                String fifty = et50.getText().toString().trim();
                                                String twenty = et20.getText().toString().trim();
                                                String ten = et10.getText().toString().trim();
                                                String five_ = et5.getText().toString().trim();
                                                String two_ = et2.getText().toString().trim();
                                                String one = et1.getText().toString().trim();
                                                if (Utils.isValidString(one)) {
                                                    qrDenominations.setDenominations1(Integer.parseInt(one));
                                                }
                                                if (Utils.isValidString(two_)) {
                                                    qrDenominations.setDenominations2(Integer.parseInt(two_));
                                                }
                                                if (Utils.isValidString(five_)) {
                                                    qrDenominations.setDenominations5(Integer.parseInt(five_));
                                                }
                                                if (Utils.isValidString(ten)) {
                                                    qrDenominations.setDenominations10(Integer.parseInt(ten));
                                                }
                                                if (Utils.isValidString(twenty)) {
                                                    qrDenominations.setDenominations20(Integer.parseInt(twenty));
                                                }
                                                if (Utils.isValidString(fifty)) {
                                                    qrDenominations.setDenominations50(Integer.parseInt(fifty));
                                                }
                                                if (Utils.isValidString(hund)) {
                                                    qrDenominations.setDenominations100(Integer.parseInt(hund));
                                                }
                                                if (Utils.isValidString(two)) {
                                                    qrDenominations.setDenominations200(Integer.parseInt(two));
                                                }
                                                if (Utils.isValidString(five)) {
                                                    qrDenominations.setDenominations500(Integer.parseInt(five));
                                                }
                                                // The total sent with the denominations is the label
                                                // sum, which the check above has already matched to
                                                // the entered amount.
                                                double totalAmount = Double.parseDouble(totalCountTv.getText().toString());
                                                qrDenominations.setTotalAmount(totalAmount);
                                                reqModel.setGenericQrDenominations(qrDenominations);
                                                Utils.logD("fake notes cb: " + notesCb.isChecked() + " bitmaps list: " + bitmaps.size());

                                                // Note images are attached only when notesCb is
                                                // ticked and the bitmaps list is non-empty. Each one
                                                // is sent as JPEG quality-70 Base64, and an image
                                                // that encodes to an empty string is left out.
                                                if (notesCb.isChecked() && Utils.isValidArrayList((ArrayList) bitmaps)) {
                                                    Utils.logD("fake notes cb is checked");
                                                    List<String> imageBase64List = new ArrayList<>();
                                                    for (Bitmap image : bitmaps) {
                                                        String base64_ = encodeTobase64(image);
                                                        if (Utils.isValidString(base64_)) {
                                                            imageBase64List.add(base64_);
                                                        }
                                                    }
                                                    reqModel.setMutilatedNotesList(imageBase64List);
                                                    // Remarks are sent only together with the images and
                                                    // only when the field is non-blank.
                                                    if (remarksEt != null && Utils.isValidString(remarksEt.getText().toString())) {
                                                        reqModel.setMutilatedNotesRemarks(remarksEt.getText().toString());
                                                    } else {
                                                        Utils.logD("no remarks");
                                                    }
                                                } else {
                                                    Utils.logD("Tick mark is not checked");
                                                }
                                                // Agent payments go through PaymentInitiateTask and
                                                // customer payments through PaymentCustInitiateTask;
                                                // the two differ only in the URL they post to.
                                                new PaymentInitiateTask().execute(reqModel);
                                            } else {
                                                Utils.showSimpleAlert(CmsSatyaScreen.this, getString(R.string.total_confirm));
                                            }
                                        } else {
                                            Utils.showSimpleAlert(CmsSatyaScreen.this, "Please make sure that the amount collected by denomination is same as the amount entered.");
                                        }
                                    } else {
                                        Utils.showSimpleAlert(CmsSatyaScreen.this, "Please make sure that the amount collected by denomination is same as the amount entered.");
                                    }
                                }
                            } catch (Throwable e) {
                                e.printStackTrace();
                                Utils.logD("exception cust :" + e.toString());
                                Utils.showSimpleAlert(CmsSatyaScreen.this, getString(R.string.valid_amount));
                            }
                        } else {
                            Utils.showSimpleAlert(CmsSatyaScreen.this, getString(R.string.valid_mobile));
                        }
                    } else {
                        Utils.showSimpleAlert(CmsSatyaScreen.this, getString(R.string.valid_amount));
                    }
                } else {
                    if (isCustomer) {
                        Utils.showSimpleAlert(CmsSatyaScreen.this, getString(R.string.valid_member_id));
                    } else {
                        Utils.showSimpleAlert(CmsSatyaScreen.this, getString(R.string.valid_employee_id));
                    }
                }
            } else if (id == R.id.iv_add) {
                // The size check runs before the picker opens, so sizes 0, 1 and 2 pass and a
                // fourth tap with three images already in the list only shows the max-images
                // toast.
                addingFakeImage = false;
                if (bitmaps.size() <= 2) {
                    selectImage();
                } else {
                    Utils.showToast(context, getString(R.string.max_images));
                }
            } else if (id == R.id.iv_fakeadd) {
                // Marks the next camera or gallery result for the fake-notes list.
                addingFakeImage = true;
                // This limit counts fakenotesbitmaps.
                if (fakenotesbitmaps.size() <= 2) {
                    selectImage();
                } else {
                    Utils.showToast(context, getString(R.string.max_images));
                }
            } else if (id == R.id.btn_ok) {
                // Closes the full-size image popup opened by tapping a thumbnail in either list.
                imageLayout.setVisibility(View.GONE);
            }
        }
    };

    /**
     * Every denomination watcher follows the same pattern: count times face value goes into the
     * matching label, and setTotalDenom then re-sums all labels. Clearing a box blanks its label,
     * so it drops out of the sum.
     */
    private TextWatcher fivehundredWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
            // Reads the edit box again rather than the CharSequence argument; both hold the same
            // text when this callback fires.
            int total_500 = 0;
            String five = et500.getText().toString().trim();
            if (Utils.isValidString(five)) {
                total_500 = Integer.parseInt(five);
                int count_500 = 0;
                // For example, a count of 3 gives 1500 in tv500.
                count_500 = total_500 * 500;
                tv500.setText(String.valueOf(count_500));
                // The running field keeps growing with each keystroke; the value shown on screen
                // comes only from setTotalDenom.
                total = total + count_500;
                setTotalDenom();
            } else {
                tv500.setText("");
                setTotalDenom();
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    /**
     * Same pattern for 200 notes; a count of 4 puts 800 in tv200.
     */
    private TextWatcher twohundredWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
            int total_200 = 0;
            String two = et200.getText().toString().trim();
            if (Utils.isValidString(two)) {
                total_200 = Integer.parseInt(two);
                int count_200 = 0;
                count_200 = total_200 * 200;
                tv200.setText(String.valueOf(count_200));
                total = total + count_200;
                setTotalDenom();
            } else {
                tv200.setText("");
                setTotalDenom();
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    /**
     * Same pattern for 100 notes; a count of 2 puts 200 in tv100.
     */
    private TextWatcher hundredWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
            int total_100 = 0;
            String hund = et100.getText().toString().trim();
            if (Utils.isValidString(hund)) {
                total_100 = Integer.parseInt(hund);
                int count_100 = 0;
                count_100 = total_100 * 100;
                tv100.setText(String.valueOf(count_100));
                total = total + count_100;
                setTotalDenom();
            } else {
                tv100.setText("");
                setTotalDenom();
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    /**
     * Same pattern for 50 notes; a count of 5 puts 250 in tv50.
     */
    private TextWatcher fiftyWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
            int total_50 = 0;
            String fifty = et50.getText().toString().trim();
            if (Utils.isValidString(fifty)) {
                total_50 = Integer.parseInt(fifty);
                int count_50 = 0;
                count_50 = total_50 * 50;
                tv50.setText(String.valueOf(count_50));
                total = total + count_50;
                setTotalDenom();
            } else {
                tv50.setText("");
                setTotalDenom();
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    /**
     * Same pattern for 20 notes; a count of 6 puts 120 in tv20.
     */
    private TextWatcher twentyWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
            int total_20 = 0;
            String twenty = et20.getText().toString().trim();
            if (Utils.isValidString(twenty)) {
                total_20 = Integer.parseInt(twenty);
                int count_20 = 0;
                count_20 = total_20 * 20;
                tv20.setText(String.valueOf(count_20));
                total = total + count_20;
                setTotalDenom();
            } else {
                tv20.setText("");
                setTotalDenom();
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    /**
     * Same pattern for 10 coins or notes; a count of 7 puts 70 in tv10.
     */
    private TextWatcher tenWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
            int total_10 = 0;
            String ten = et10.getText().toString().trim();
            if (Utils.isValidString(ten)) {
                total_10 = Integer.parseInt(ten);
                int count_10 = 0;
                count_10 = total_10 * 10;
                tv10.setText(String.valueOf(count_10));
                total = total + count_10;
                setTotalDenom();
            } else {
                tv10.setText("");
                setTotalDenom();
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    /**
     * Same pattern for 5 coins; a count of 3 puts 15 in tv5.
     */
    private TextWatcher fiveWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
            int total_5 = 0;
            String five = et5.getText().toString().trim();
            if (Utils.isValidString(five)) {
                total_5 = Integer.parseInt(five);
                int count_5 = 0;
                count_5 = total_5 * 5;
                tv5.setText(String.valueOf(count_5));
                total = total + count_5;
                setTotalDenom();
            } else {
                tv5.setText("");
                setTotalDenom();
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    /**
     * Same pattern for 2 coins; a count of 9 puts 18 in tv2.
     */
    private TextWatcher twoWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
            int total_2 = 0;
            String two = et2.getText().toString().trim();
            if (Utils.isValidString(two)) {
                total_2 = Integer.parseInt(two);
                int count_2 = 0;
                count_2 = total_2 * 2;
                tv2.setText(String.valueOf(count_2));
                total = total + count_2;
                setTotalDenom();
            } else {
                tv2.setText("");
                setTotalDenom();
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    /**
     * Face value 1, so the label shows the count itself; a count of 12 puts 12 in tv1.
     */
    private TextWatcher oneWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
            int total_1 = 0;
            String one = et1.getText().toString().trim();
            if (Utils.isValidString(one)) {
                total_1 = Integer.parseInt(one);
                tv1.setText(String.valueOf(total_1));
                total = total + total_1;
                Utils.logD("total :" + total);
                setTotalDenom();
            } else {
                tv1.setText("");
                setTotalDenom();
                total = total;
                Utils.logD("total :" + total);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    /**
     * Handles three radio groups by group id: centre or individual after a customer lookup,
     * customer or agent type, and the agent's yes or no confirmation of the returned employee.
     */
    private RadioGroup.OnCheckedChangeListener changeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int id) {
            int groupId = group.getId();
            if (groupId == R.id.rg_customer_ml) {
                // Both choices reveal the amount, denominations and Next and then call
                // setCustomerData; they differ only in the isCenter flag sent with the payment.
                if (id == R.id.rb_center) {
                    isCenter = true;
                    amountMobileLayout.setVisibility(View.VISIBLE);
                    denominationsLayout.setVisibility(View.VISIBLE);
                    // These reads require samastaDemandData to be non-null, which holds after a
                    // successful customer lookup.
                    double amount = samastaDemandData.getTotalDemandAmount();
                    String amountStr = String.valueOf(amount);
                    nextBtn.setVisibility(View.VISIBLE);
                    setCustomerData();
                } else if (id == R.id.rb_individual) {
                    isCenter = false;
                    amountMobileLayout.setVisibility(View.VISIBLE);
                    denominationsLayout.setVisibility(View.VISIBLE);
                    double amount = samastaDemandData.getTotalDemandAmount();
                    String amountStr = String.valueOf(amount);
                    nextBtn.setVisibility(View.VISIBLE);
                    setCustomerData();
                }
            } else if (groupId == R.id.rg_type) {
                // Changing the type resets the screen to only the id field. The setText("") call
                // triggers textWatcher, and clearCheck fires this listener again for rg_agent with
                // id -1, which matches no branch.
                layoutMemberId.setVisibility(View.VISIBLE);
                agentCustTv.setVisibility(View.VISIBLE);
                if (id == R.id.rb_agent) {
                    // Agent type: the prompt becomes Employee ID and every section below the id is
                    // hidden until a new lookup.
                    isCustomer = false;
                    agentCustTv.setVisibility(View.VISIBLE);
                    agentCustTv.setText(getString(R.string.employee_id));
                    memberIdEt.setText("");
                    agentRg.clearCheck();
                    layoutMemberId.setVisibility(View.VISIBLE);
                    agentMlLayout.setVisibility(View.GONE);
                    amountMobileLayout.setVisibility(View.GONE);
                    denominationsLayout.setVisibility(View.GONE);
                    nextBtn.setVisibility(View.GONE);
                    customerML.setVisibility(View.GONE);
                } else if (id == R.id.rb_customer) {
                    // Customer type: the same reset as the agent branch but with the Member ID
                    // prompt.
                    isCustomer = true;
                    agentCustTv.setVisibility(View.VISIBLE);
                    agentCustTv.setText(getString(R.string.member_id));
                    memberIdEt.setText("");
                    agentRg.clearCheck();
                    layoutMemberId.setVisibility(View.VISIBLE);
                    agentMlLayout.setVisibility(View.GONE);
                    amountMobileLayout.setVisibility(View.GONE);
                    denominationsLayout.setVisibility(View.GONE);
                    nextBtn.setVisibility(View.GONE);
                    customerML.setVisibility(View.GONE);
                }
            } else if (groupId == R.id.rg_agent) {
                if (id == R.id.rb_agent_yes) {
                    // Yes confirms the looked-up employee; setAgentData fills the name and mobile
                    // and shows the amount section and Next.
                    amountMobileLayout.setVisibility(View.VISIBLE);
                    denominationsLayout.setVisibility(View.VISIBLE);
                    setAgentData();
                } else if (id == R.id.rb_agent_no) {
                    // No clears the id and hides every later section so another employee id can be
                    // entered and looked up.
                    Utils.showToast(context, getString(R.string.re_enter_employee_id));
                    memberIdEt.setText("");
                    agentRg.clearCheck();
                    layoutMemberId.setVisibility(View.VISIBLE);
                    agentMlLayout.setVisibility(View.GONE);
                    amountMobileLayout.setVisibility(View.GONE);
                    denominationsLayout.setVisibility(View.GONE);
                    nextBtn.setVisibility(View.GONE);
                }
            }
        }
    };

    /**
     * Watches the id field; any change hides Next and the result and amount sections, so Next
     * stays unreachable until a lookup has run on the current text.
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
            if (nextBtn.getVisibility() == View.VISIBLE) {
                nextBtn.setVisibility(View.GONE);
            }
            if (agentMlLayout.getVisibility() == View.VISIBLE) {
                agentMlLayout.setVisibility(View.GONE);
            }
            if (amountMobileLayout.getVisibility() == View.VISIBLE) {
                amountMobileLayout.setVisibility(View.GONE);
                denominationsLayout.setVisibility(View.GONE);
            }

        }
    };


    /**
     * Binds every view and listener, reads the launch extras and then leaves only the type choice
     * visible; the id field appears once a type is picked.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cms_satya_screen);
        // Lets the layout draw behind the system bars; the insets listener below then pads the
        // root view so nothing sits under them.
        EdgeToEdge.enable(this);
        // Pads the root view by the system bar insets. While the keyboard is open its inset
        // replaces the bottom padding, so the focused fields stay above it.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, windowInsets) -> {
            Insets systemBars = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
            Insets imeInsets = windowInsets.getInsets(WindowInsetsCompat.Type.ime());

            // Apply system bars padding
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);

            // Check if keyboard is visible
            if (imeInsets.bottom > 0) {
                // Keyboard is visible, adjust padding for keyboard
                v.setPadding(v.getPaddingLeft(), v.getPaddingTop(), v.getPaddingRight(), imeInsets.bottom);
            }

            return windowInsets;
        });
        WindowInsetsControllerCompat windowInsetsController =
                WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView());

        // Customize status bar appearance
        if (windowInsetsController != null) {
            windowInsetsController.setAppearanceLightStatusBars(true);
            windowInsetsController.setAppearanceLightNavigationBars(true);
        }
        this.context = CmsSatyaScreen.this;
        dataSource = new DataSource(this);
        QRView = findViewById(R.id.QRView);
        // The launching intent supplies a preset amount, coordinates, merchant id and QR flag, and
        // is kept so the scan button can forward its IMEI extra later.
        intent = getIntent();
        if (intent != null) {
            amount = intent.getStringExtra("AMOUNT");
            Utils.logD("Amount : " + amount);
            latitude = intent.getDoubleExtra("LATITUDE", 0);
            longitude = intent.getDoubleExtra("LONGITUDE", 0);
            superMerchantId = intent.getIntExtra("SUPER_MERCHANTID", -1);
            isQRScanFlag = intent.getBooleanExtra("isQrFlag", false);
        }
        Utils.logD("isQrFlag" + isQRScanFlag);
        if (isQRScanFlag) {
            QRView.setVisibility(View.VISIBLE);
        } else {
            QRView.setVisibility(View.GONE);
        }
        screenTv = findViewById(R.id.tv_screen_name);
        // Merchant id 20 uses the satya string as the title; any other id takes the name from
        // Globals.selectedCorporateModel, which must already be set.
        if (superMerchantId == 20) {
            screenTv.setText(getString(R.string.satya));
        } else {
            screenTv.setText(Globals.selectedCorporateModel.getSuperMerchantName());
        }
        versionTv = findViewById(R.id.tv_version);
        String version = Utils.getVersion(context);
        if (Utils.isValidString(version)) {
            versionTv.setText("Version : " + version);
        }
        tradeBalTv = findViewById(R.id.tv_trade_bal);
        amountMobileLayout = findViewById(R.id.layout_amount_mobile);
        denominationsLayout = findViewById(R.id.denominations_view);
        layoutMemberId = findViewById(R.id.layout_member_ids);
        memberIdEt = findViewById(R.id.et_member_id);
        // Added before any lookup so that every edit to the id hides stale results.
        memberIdEt.addTextChangedListener(textWatcher);
        rb_agent = findViewById(R.id.rb_agent);
        ((RadioGroup) findViewById(R.id.rg_type)).setOnCheckedChangeListener(changeListener);
        agentRg = findViewById(R.id.rg_agent);
        // The same changeListener serves rg_type, rg_agent and rg_customer_ml and tells them apart
        // by group id.
        agentRg.setOnCheckedChangeListener(changeListener);
        agentCustTv = findViewById(R.id.tv_member_employee_text);
        nextBtn = findViewById(R.id.btn_next);
        nextBtn.setOnClickListener(listener);
        checkBox = findViewById(R.id.cb_terms);
        termsTv = findViewById(R.id.tv_terms);
        // Underlines the whole terms text so it reads as a link; taps go to the shared listener.
        SpannableString content = new SpannableString(getString(R.string.terms_conditions));
        content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
        termsTv.setText(content);
        termsTv.setOnClickListener(listener);
        goIv = findViewById(R.id.iv_go);
        goIv.setOnClickListener(listener);
        customerML = findViewById(R.id.layout_customer_ml);
        ((RadioGroup) findViewById(R.id.rg_customer_ml)).setOnCheckedChangeListener(changeListener);
        agentMlLayout = findViewById(R.id.layout_agent_ml);
        memberTv = findViewById(R.id.tv_member_name);
        centerTv = findViewById(R.id.tv_centre_name);
        // Each denomination box gets its own watcher, which writes the value into the matching tv
        // label bound just below; setTotalDenom reads those labels.
        et500 = findViewById(R.id.et_fivehundred);
        et500.addTextChangedListener(fivehundredWatcher);
        et200 = findViewById(R.id.et_twohundred);
        et200.addTextChangedListener(twohundredWatcher);
        et100 = findViewById(R.id.et_hundred);
        et100.addTextChangedListener(hundredWatcher);
        et50 = findViewById(R.id.et_fifty);
        et50.addTextChangedListener(fiftyWatcher);
        et20 = findViewById(R.id.et_twenty);
        et20.addTextChangedListener(twentyWatcher);
        et10 = findViewById(R.id.et_ten);
        et10.addTextChangedListener(tenWatcher);
        et5 = findViewById(R.id.et_five);
        et5.addTextChangedListener(fiveWatcher);
        et2 = findViewById(R.id.et_two);
        et2.addTextChangedListener(twoWatcher);
        et1 = findViewById(R.id.et_one);
        et1.addTextChangedListener(oneWatcher);
        tv500 = findViewById(R.id.tv_500);
        tv200 = findViewById(R.id.tv200);
        tv100 = findViewById(R.id.tv100);
        tv50 = findViewById(R.id.tv50);
        tv20 = findViewById(R.id.tv20);
        tv10 = findViewById(R.id.tv10);
        tv5 = findViewById(R.id.tv5);
        tv2 = findViewById(R.id.tv2);
        tv1 = findViewById(R.id.tv1);

        totalCountTv = findViewById(R.id.tv_total_count);
        notesCb = findViewById(R.id.cb_notes);
        notesCb.setOnCheckedChangeListener(changeListenerDenom);

        imagesLayout = findViewById(R.id.layout_images);
        addIv = findViewById(R.id.iv_add);
        addIv.setOnClickListener(listener);

        fakenotesCb = findViewById(R.id.cb_fakenotes);
        fakenotesCb.setOnCheckedChangeListener(changeListenerfake);

        fakeimagesLayout = findViewById(R.id.layout_fakeimages);

        // The fake-notes adapter wraps fakenotesbitmaps directly, so list edits followed by
        // notifyDataSetChanged update the list view.
        imageAdapterfakenotes = new FakeNotesImageAdapter(context, R.layout.image_child, fakenotesbitmaps);
        fakecapImagesLv = findViewById(R.id.lv_cap_fakeimages);


        fakecapImagesLv.setAdapter(imageAdapterfakenotes);
        imageView = findViewById(R.id.iv_image_view);
        fakeaddIv = findViewById(R.id.iv_fakeadd);
        fakeaddIv.setOnClickListener(listener);
        capImagesLv = findViewById(R.id.lv_cap_images);
        // imageAdapter wraps the bitmaps list in the same way.
        imageAdapter = new ImageAdapter(context, R.layout.image_child, bitmaps);
        capImagesLv.setAdapter(imageAdapter);
        imageLayout = findViewById(R.id.layout_image_popup);

        // A second adapter is built over the same fakenotesbitmaps list and replaces the one set
        // earlier, so imageAdapterfakenotes and the list view now refer to this one.
        imageAdapterfakenotes = new FakeNotesImageAdapter(context, R.layout.image_child, fakenotesbitmaps);
        fakecapImagesLv.setAdapter(imageAdapterfakenotes);

        longClickTv = findViewById(R.id.tv_long_click);
        fakelongClickTv = findViewById(R.id.tv_long_click_fake);

        authCb = findViewById(R.id.auth_cb);

        okBtn = findViewById(R.id.btn_ok);
        okBtn.setOnClickListener(listener);

        remarksEt = findViewById(R.id.et_remarks);
        // Runs alongside the rg_type listener when the agent button is ticked and performs the
        // same reset, so the end state is the same whichever runs first.
        rb_agent.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    isCustomer = false;
                    agentCustTv.setVisibility(View.VISIBLE);
                    agentCustTv.setText(getString(R.string.employee_id));
                    memberIdEt.setText("");
                    agentRg.clearCheck();
                    layoutMemberId.setVisibility(View.VISIBLE);
                    agentMlLayout.setVisibility(View.GONE);
                    amountMobileLayout.setVisibility(View.GONE);
                    denominationsLayout.setVisibility(View.GONE);
                    nextBtn.setVisibility(View.GONE);
                    customerML.setVisibility(View.GONE);
            }}
        });
        employeeNameTv = findViewById(R.id.tv_employee_name);
        amountEt = findViewById(R.id.et_amount);
        mobileEt = findViewById(R.id.et_mobile);
        // A preset amount from the intent is filled in; in both branches the field stays editable
        // and fully opaque.
        if (Utils.isValidString(amount)) {
            Utils.logD("Valid Amount : " + amount);
            amountEt.setText(amount);
            amountEt.setEnabled(true);
            amountEt.setAlpha(1);
        } else {
            Utils.logD("invalid Amount : " + amount);
            amountEt.setEnabled(true);
            amountEt.setAlpha(1);
        }
        // The id field and its prompt start hidden and appear once a customer or agent type is
        // chosen.
        layoutMemberId.setVisibility(View.GONE);
        agentCustTv.setVisibility(View.GONE);
        // Scan button: hands off to CmsScanQrScreen with the amount, coordinates, title, the IMEI
        // from the launching intent and a flag marking the satya flow, then closes this screen.
        findViewById(R.id.btn_scan).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    Intent intent_ = new Intent(CmsSatyaScreen.this, CmsScanQrScreen.class);
                    // FLAG_ACTIVITY_FORWARD_RESULT passes this activity's result target on to the
                    // scan screen, so any result it sets reaches whoever was waiting on this
                    // screen.
                    intent_.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
                    intent_.putExtra("AMOUNT", amount);
                    Utils.logD("Amount : " + amount);
                    intent_.putExtra("LATITUDE", latitude);
                    intent_.putExtra("LONGITUDE", longitude);
                    intent_.putExtra("title", getTitle());
                    intent_.putExtra("is_from_satya_flow", true);
                    String imei = intent != null ? intent.getStringExtra("IMEI") : null;
                    intent_.putExtra("IMEI", imei);
                    startActivity(intent_);
                    finish();

                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Offers a one-item dialog; tapping it gives index 0, which opens the camera with request code
     * 0. onActivityResult later sorts results by that code.
     */
    private void selectImage() {
        Utils.logD("selimage");
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setItems(new String[]{getString(R.string.take_picture)}, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == 0) {
                    final Intent chooserIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    // Asks the camera app for landscape orientation; landscape results are turned
                    // upright in onActivityResult.
                    chooserIntent.putExtra(MediaStore.EXTRA_SCREEN_ORIENTATION, ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

                    // Camera output goes to a new MediaStore entry. When creating it fails, the
                    // intent carries no output URI and the capture result is not read afterwards,
                    // because case 0 needs imageUri.
                    imageUri = getCaptureImageOutputUri();

                    if (imageUri != null) {
                        chooserIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                    }
                    Utils.logD("image1");
                    startActivityForResult(chooserIntent, 0);
                } else {
                    final Intent galleryIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    Utils.logD("pick");
                    startActivityForResult(galleryIntent, 1);
                }
            }
        });
        builder.create().show();
    }

    /**
     * Get URI to image received from capture by camera.
     *
     * @return Uri of image output uri
     */
    private Uri getCaptureImageOutputUri() {
        Utils.logD("getCaptureImageOutputUri");
        Uri outputFileUri = null;
        // The entry title is the current time in milliseconds plus .png, which keeps names
        // distinct between captures.
        String filename = System.currentTimeMillis() + ".png";
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.TITLE, filename);
        // The insert returns the new entry's content URI, or null if the resolver could not create
        // it.
        outputFileUri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        return outputFileUri;

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Utils.logD("on activity");
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled camera or gallery returns are ignored before the request code is looked at.
        if (resultCode != RESULT_CANCELED) {
            // Code 1 is the gallery pick and code 0 is the camera capture started by selectImage.
            switch (requestCode) {
                case 1:
                    if (resultCode == RESULT_OK && data != null) {
                        Uri selectedImage = data.getData();
                        String[] filePathColumn = {MediaStore.Images.Media.DATA};
                        if (selectedImage != null) {
                            // Looks up the picked image's file path in the DATA column so it can
                            // be decoded from the file.
                            Cursor cursor = getContentResolver().query(selectedImage, filePathColumn, null, null, null);
                            if (cursor != null) {
                                cursor.moveToFirst();

                                // Solution to issue on picture Orientation
                                String[] orientationColumn = {MediaStore.Images.Media.ORIENTATION};
                                // The orientation is read from the picked image's own row; a
                                // missing or empty result leaves rotation at 0.
                                Cursor cursor_Orientation = getContentResolver().query(selectedImage, orientationColumn, null, null, "date_added desc");
                                int rotation = 0;
                                if (cursor_Orientation != null && cursor_Orientation.getCount() != 0) {
                                    if (cursor_Orientation.moveToNext()) {
                                        rotation = cursor_Orientation.getInt(0);
                                        Utils.logD("Rot : " + rotation);
                                    }
                                }

                                if (cursor_Orientation != null) {
                                    cursor_Orientation.close();
                                }
                                imagePath = selectedImage.getPath();
                                int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                                // Decoding from the file path returns null when the file cannot be
                                // read, and then nothing is added.
                                Bitmap imageBitmap = BitmapFactory.decodeFile(cursor.getString(columnIndex));
                                if (imageBitmap != null) {
                                    // rotateImageIfRequired recycles the decoded bitmap when it
                                    // rotates, so only the returned bitmap is used from here on.
                                    imageBitmap = rotateImageIfRequired(imageBitmap, selectedImage, rotation, false);
                                    // This Base64 text is stored in the base64 field and logged;
                                    // the upload encodes the list images separately in btn_next.
                                    base64 = getBase64(imageBitmap);
                                    if (imageBitmap != null) {
                                        int width = imageBitmap.getWidth();
                                        int height = imageBitmap.getHeight();
                                        Matrix matrix = new Matrix();
                                        // Landscape images are turned 90 degrees so every stored
                                        // image is portrait; for example, 4000x3000 becomes
                                        // 3000x4000.
                                        if (width > height) {
                                            matrix.postRotate(90);
                                        }
                                        Bitmap rotatedBitmap = Bitmap.createBitmap(imageBitmap, 0, 0, width, height, matrix, true);
                                        // The target list is chosen by the add icon that was
                                        // tapped.
                                        if(addingFakeImage){
                                            Utils.logD("refreshfake call");
                                            fakenotesbitmaps.add(rotatedBitmap);
                                            refreshfake();
                                        } else{
                                            Utils.logD("refresh call");
                                            bitmaps.add(rotatedBitmap);
                                            refresh();
                                        }
                                    }
                                }
                                cursor.close();

                                if (Utils.isValidString(base64)) {
                                    Utils.logD("base " + base64);
                                }
                            }
                        }
                    }
                    break;
                case 0:
                    // imageUri comes from getCaptureImageOutputUri and holds the file the camera
                    // wrote to.
                    if (resultCode == RESULT_OK && imageUri != null) {
                        imagePath = imageUri.toString();
                        try {
                            // Loads the captured image through BitmapScalingUtil; an IOException
                            // is logged and no image is added.
                            Bitmap bitmap = BitmapScalingUtil.bitmapFromUri(this,
                                    Uri.parse(imagePath));
                            if (bitmap != null) {
                                int height = bitmap.getHeight();
                                int width = bitmap.getWidth();
                                Matrix matrix = new Matrix();
                                // The same landscape-to-portrait turn as the gallery branch, with
                                // no orientation lookup before it.
                                if (width > height) {
                                    matrix.postRotate(90);
                                }
                                Bitmap rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
                                if(addingFakeImage){
                                    Utils.logD("refreshfake call");
                                    fakenotesbitmaps.add(rotatedBitmap);
                                    refreshfake();
                                } else{
                                    Utils.logD("refresh call");
                                    bitmaps.add(rotatedBitmap);
                                    refresh();
                                }
                            }
                        } catch (IOException e) {
                            Utils.logE(e);
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Redraws the notes list and shows the long-press hint only while at least one image is
     * present.
     */
    private void refresh() {
        if (imageAdapter != null) {
            imageAdapter.notifyDataSetChanged();
        }
        if (Utils.isValidArrayList((ArrayList) bitmaps)) {
            longClickTv.setVisibility(View.VISIBLE);
        } else {
            longClickTv.setVisibility(View.GONE);
        }
    }

    /**
     * Holds the thumbnail view of one list row; both adapters store it as the row's tag.
     */
    public class ImageViewHolder {
        public ImageView image;
    }

    /**
     * Shows the bitmaps list as thumbnails. A tap opens the shared full-size popup and a long
     * press marks the image for deletion.
     */
    public class ImageAdapter extends ArrayAdapter<Bitmap> {
        private int layoutId;
        private LayoutInflater inflater;

        public ImageAdapter(Context context, int layoutResourceId, List<Bitmap> list) {
            super(context, 0, list);
            layoutId = layoutResourceId;
            inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new row is inflated on every call, so each row gets fresh listeners bound to its
            // current position.
            View type = inflater.inflate(layoutId, parent, false);
            ImageViewHolder viewHolder = new ImageViewHolder();
            viewHolder.image = (ImageView) type.findViewById(R.id.iv_image);
            // The position is stored on the image view so the listeners can fetch the bitmap when
            // they fire.
            viewHolder.image.setTag(Integer.valueOf(position));
            type.setTag(viewHolder);
            Bitmap img = getItem(position);
            if (img != null) {
                viewHolder.image.setImageBitmap(img);
            }
            // Long press selects the notes bitmap and clears any fake-notes selection, so
            // removeImage edits this list after the user confirms.
            viewHolder.image.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int itemPos = (int) v.getTag();
                    Bitmap Image = getItem(itemPos);
                    if (Image != null) {
                        selBitmap = Image;
                        selFakenotesBitmap = null;
                        showPopUp();
                    }
                    return true;
                }
            });
            // A tap shows the bitmap in the popup image view, which both adapters share; btn_ok
            // hides it again.
            viewHolder.image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int itemPos = (int) v.getTag();
                    Bitmap Image = getItem(itemPos);
                    if (Image != null) {
                        Utils.logD("adapter image");
                        imageView.setImageBitmap(Image);
                        imageLayout.setVisibility(View.VISIBLE);
                    }
                }
            });
            return type;
        }
    }

    /**
     * Same as ImageAdapter but over fakenotesbitmaps; its long press sets the fake-notes selection
     * instead.
     */
    public class FakeNotesImageAdapter extends ArrayAdapter<Bitmap> {
        private int layoutId;
        private LayoutInflater inflater;

        public FakeNotesImageAdapter(Context context, int layoutResourceId, List<Bitmap> list) {
            super(context, 0, list);
            layoutId = layoutResourceId;
            inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View type = inflater.inflate(layoutId, parent, false);
            ImageViewHolder viewHolder = new ImageViewHolder();
            viewHolder.image = (ImageView) type.findViewById(R.id.iv_image);
            viewHolder.image.setTag(Integer.valueOf(position));
            type.setTag(viewHolder);
            Bitmap img = getItem(position);
            if (img != null) {
                viewHolder.image.setImageBitmap(img);
            }
            viewHolder.image.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int itemPos = (int) v.getTag();
                    Bitmap Image = getItem(itemPos);
                    if (Image != null) {
                        // Clearing selBitmap here matters because removeImage checks the
                        // fake-notes selection first.
                        selFakenotesBitmap = Image;
                        selBitmap = null;
                        showPopUp();
                    }
                    return true;
                }
            });
            viewHolder.image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int itemPos = (int) v.getTag();
                    Bitmap Image = getItem(itemPos);
                    if (Image != null) {
                        imageView.setImageBitmap(Image);
                        imageLayout.setVisibility(View.VISIBLE);
                    }
                }
            });
            return type;
        }
    }



    /**
     * Asks for confirmation; only Yes calls removeImage, and No just closes the dialog and leaves
     * the selection set.
     */
    public void showPopUp() {
        new AlertDialog.Builder(context)
                .setTitle("Alert")
                .setMessage("Click yes to delete the image.")
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        removeImage();
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * After removal the selection is cleared, so a second confirmation without a new long press
     * removes nothing.
     */
    public void removeImage() {
        // Which list loses an image depends on which adapter was long-pressed last.
        if (selFakenotesBitmap != null) {
            // Removes the selected bitmap from its list and then refreshes the matching adapter
            // and hint text.
            fakenotesbitmaps.remove(selFakenotesBitmap);
            refreshfake();
            selFakenotesBitmap = null;
        } else {
            if (selBitmap != null) {
                bitmaps.remove(selBitmap);
                refresh();
                selBitmap = null;
            }
        }

    }

    /**
     * Encodes at JPEG quality 100 with NO_WRAP, giving one Base64 line with no breaks.
     */
    private String getBase64(Bitmap bitmap) {
        String base64 = "";
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
        byte[] byteArray = byteArrayOutputStream.toByteArray();
        base64 = Base64.encodeToString(byteArray, Base64.NO_WRAP);
        return base64;
    }

    /**
     * Reverses getBase64: decodes NO_WRAP Base64 and then the image bytes; the result is null if
     * the bytes are not an image.
     */
    private Bitmap getBitmap(String base64) {
        Bitmap bitmap = null;
        byte[] decodedString = Base64.decode(base64, Base64.NO_WRAP);
        bitmap = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
        return bitmap;
    }

    /**
     * With readMedia false, the caller's rotation is used as given. With readMedia true, it is
     * replaced by getRotation, which looks at the newest image in external storage rather than at
     * selectedImage.
     */
    private Bitmap rotateImageIfRequired(Bitmap img, Uri selectedImage, int rotation, boolean readMedia) {
        if (readMedia) {
            rotation = getRotation(context, selectedImage);
        }
        Utils.logD("Rotation : " + rotation);
        if (rotation != 0) {
            Matrix matrix = new Matrix();
            float angleToRotate;
            angleToRotate = rotation;
            matrix.postRotate(angleToRotate);

            Bitmap rotatedBitmap = Bitmap.createBitmap(img, 0, 0, img.getWidth(), img.getHeight(), matrix, true);
            // The input bitmap is recycled once the rotated copy exists, so callers must keep only
            // the returned bitmap. When rotation is 0 the input itself comes back.
            img.recycle();
            return rotatedBitmap;
        }
        return img;
    }

    /**
     * Returns the orientation of the first row from a newest-first query over all external images,
     * or 0 when no row is found; the imgUri argument is not used in the query.
     */
    private static int getRotation(Context context, Uri imgUri) {

        int rotation = 0;

        ContentResolver content = context.getContentResolver();


        Cursor mediaCursor = content.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{"orientation", "date_added"},
                null, null, "date_added desc");

        if (mediaCursor != null && mediaCursor.getCount() != 0) {
            // Only the first row is read; the break leaves the loop after one pass.
            while (mediaCursor.moveToNext()) {
                rotation = mediaCursor.getInt(0);
                break;
            }
        }

        mediaCursor.close();
        return rotation;
    }

    /**
     * Upload encoding: JPEG quality 70 with NO_WRAP Base64, used for each note image sent with an
     * agent payment.
     */
    public static String encodeTobase64(Bitmap image) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 70, baos);
        byte[] b = baos.toByteArray();

        return Base64.encodeToString(b, Base64.NO_WRAP);
    }


    /**
     * Sums the rupee values shown in the nine labels and writes the sum to totalCountTv. Blank
     * labels count as zero, and a zero sum is written as "0".
     */
    private void setTotalDenom() {
        int total_amount = 0;
        Utils.logD("set total");
        String five = tv500.getText().toString().trim();
        String two = tv200.getText().toString().trim();
        String hund = tv100.getText().toString().trim();
        String fifty = tv50.getText().toString().trim();
        String twenty = tv20.getText().toString().trim();
        String ten = tv10.getText().toString().trim();
        String five_ = tv5.getText().toString().trim();
        String two_ = tv2.getText().toString().trim();
        String one = tv1.getText().toString().trim();

        if (Utils.isValidString(five)) {
            // The first label assigns instead of adding; total_amount starts at 0, so the sum is
            // the same.
            total_amount = Integer.parseInt(five);
        }

        if (Utils.isValidString(two)) {
            total_amount += Integer.parseInt(two);
        }
        if (Utils.isValidString(hund)) {
            total_amount += Integer.parseInt(hund);
        }
        if (Utils.isValidString(fifty)) {
            total_amount += Integer.parseInt(fifty);
        }
        if (Utils.isValidString(twenty)) {
            total_amount += Integer.parseInt(twenty);
        }
        if (Utils.isValidString(ten)) {
            total_amount += Integer.parseInt(ten);
        }
        if (Utils.isValidString(five_)) {
            total_amount += Integer.parseInt(five_);
        }
        if (Utils.isValidString(two_)) {
            total_amount += Integer.parseInt(two_);
        }
        if (Utils.isValidString(one)) {
            total_amount += Integer.parseInt(one);
        }
        Utils.logD("total test :" + "" + total_amount);

        Utils.logD("total amount :" + total_amount);
        // For example, labels 1500, 200 and 12 give 1712, which goes through
        // Utils.getFormattedPrice2; btn_next later parses this label as a double.
        if (total_amount != 0) {
            totalCountTv.setText(Utils.getFormattedPrice2(total_amount));
        } else {
            totalCountTv.setText("0");
        }

    }


    /**
     * Redraws the fake-notes list and shows its long-press hint only while the list is non-empty.
     */
    private void refreshfake() {
        Utils.logD("referesh fake");
        if (imageAdapterfakenotes != null) {
            imageAdapterfakenotes.notifyDataSetChanged();
        }
        if (Utils.isValidArrayList((ArrayList) fakenotesbitmaps)) {
            Utils.logD("fake refresh array valid");
            fakelongClickTv.setVisibility(View.VISIBLE);
        } else {
            fakelongClickTv.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the member and centre names from the lookup and clears and unlocks the mobile field on
     * every call.
     * The centre-name read needs samastaDemandData to be non-null.
     */
    private void setCustomerData() {

        if (samastaDemandData != null) {
            String custName = samastaDemandData.getCustomerName();
            if (Utils.isValidString(custName)) {
                memberTv.setText(custName);
            } else {
                memberTv.setText("");
            }
        }
        String centerName = samastaDemandData.getGroupName();
        if (Utils.isValidString(centerName)) {
            centerTv.setText(centerName);
        } else {
            centerTv.setText("");
        }
        // The mobile field is always cleared and unlocked here, unlike the agent flow, which can
        // lock a number from the lookup.
        mobileEt.setText("");
        mobileEt.setEnabled(true);
        mobileEt.setAlpha(1);
        amountMobileLayout.setVisibility(View.VISIBLE);
        denominationsLayout.setVisibility(View.VISIBLE);
        nextBtn.setVisibility(View.VISIBLE);
        customerML.setVisibility(View.VISIBLE);
    }

    /**
     * A mobile number from the lookup is filled in and locked at half opacity. Without one, the
     * field is cleared and unlocked.
     */
    private void setAgentData() {
        // Does nothing when no agent lookup result is held, leaving every section as it was.
        if (midlandAgentResponseModel != null) {
            String custName = midlandAgentResponseModel.getEmployeeName();
            if (Utils.isValidString(custName)) {
                employeeNameTv.setText(custName);
            } else {
                employeeNameTv.setText("");
            }
            if (Utils.isValidString(midlandAgentResponseModel.getMobileNumber())) {
                mobileEt.setText(midlandAgentResponseModel.getMobileNumber());
                mobileEt.setEnabled(false);
                mobileEt.setAlpha(.5f);
            } else {
                mobileEt.setText("");
                mobileEt.setEnabled(true);
                mobileEt.setAlpha(1);
            }
            // Shows the amount and denomination sections, the agent details and Next together, so
            // the agent can enter the count and submit.
            amountMobileLayout.setVisibility(View.VISIBLE);
            denominationsLayout.setVisibility(View.VISIBLE);
            agentMlLayout.setVisibility(View.VISIBLE);
            nextBtn.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows Globals.lastErrMsg in a CustomDialogRnfi, if there is one, and returns false; returns
     * true when there is no message, which lets callers go on with the success path.
     */
    private boolean showErrorDialog() {
        boolean isSuccess = true;
        if (Globals.lastErrMsg != null && Globals.lastErrMsg.length() > 0) {
            // After a 10006 response the dialog is built with its last constructor argument set to
            // true, and the flag is reset so the next dialog gets false.
            if (isLogout) {
                isLogout = false;
                errDlg = new CustomDialogRnfi(this, Globals.lastErrMsg, false, true);
            } else {
                errDlg = new CustomDialogRnfi(this, Globals.lastErrMsg, false, false);
            }
            errDlg.setTitle(getString(R.string.alert_dialog_title));
            errDlg.setCancelable(false);
            // The message is cleared before the dialog shows, so a later call returns true unless
            // new text is written in between.
            Globals.lastErrMsg = "";
            Utils.dismissProgressDialog();
            errDlg.show();
            isSuccess = false;
        }
        return isSuccess;
    }

    /**
     * Going to next activity
     */
    private void goNext() {
        Utils.logD("gonext");
        // Opens CmsOtpScreen with the customer flag and a satya-flow flag, then closes this
        // screen.
        Intent i = new Intent(context, CmsOtpScreen.class);
        i.putExtra("IS_CUSTOMER", isCustomer);
        i.putExtra("IS_AGENT_FLAG_SATYA", true);
        // Passes this activity's result target on to the OTP screen, as the scan button does.
        i.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
        startActivity(i);
        finish();
    }

    /**
     * Posts an agent payment request to FingPayUtils.getAmulPaymentUrl in the background and, on a
     * true status with a message, stores that message as the transaction id and opens the OTP
     * screen.
     */
    class PaymentInitiateTask extends AsyncTask<SamastaPaymentReqModel, Object, String> {
        @Override
        protected void onPreExecute() {
            // Any earlier progress dialog is dismissed and the error text cleared before a new
            // progress dialog shows, so an old error cannot surface after this request.
            Utils.dismissProgressDialog();
            Globals.lastErrMsg = "";
            Utils.showProgressDialog(context);
        }

        @Override
        protected String doInBackground(SamastaPaymentReqModel... params) {
            try {
                String url = FingPayUtils.getAmulPaymentUrl();
                String data = "";
                SamastaPaymentReqModel reqModel = params[0];
                // The JSON body is built only when both the URL and the request are present;
                // otherwise data stays empty and nothing is posted.
                if (Utils.isValidString(url) && reqModel != null) {
                    data = gson.toJson(reqModel);
                }
                if (Utils.isValidString(data)) {
                    Utils.logD(data);
                    // A null stream skips parsing, leaving trResponse as it was and lastErrMsg
                    // empty.
                    InputStream is = HttpRequest.postData(url, data, context);
                    if (is != null) {
                        trResponse = Utils.parseResponse(is,
                                PaymentResponse.class);
                        if (trResponse != null) {
                            Utils.logD(trResponse.toString());
                            // Status code 10006 sets isLogout and keeps the server message for
                            // showErrorDialog; any other parsed response is also kept in
                            // Globals.paymentResponse.
                            if (trResponse.getStatusCode() == 10006L) {
                                isLogout = true;
                                Globals.lastErrMsg = trResponse.getMessage();
                            } else {
                                Globals.paymentResponse = trResponse;
                            }
                        } else {
                            Globals.lastErrMsg = getString(R.string.response_null);
                        }
                    }
                }
            } catch (Exception e) {
                // An exception message is used only when no error text is already set, so a server
                // message written before the failure is kept.
                if (!Utils.isValidString(Globals.lastErrMsg)) {
                    Globals.lastErrMsg = e.toString();
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            // Runs on the UI thread. A pending error shows the dialog and skips everything below;
            // otherwise the response decides between the OTP screen and an error dialog.
            if (showErrorDialog()) {
                Utils.dismissProgressDialog();
                if (trResponse != null && trResponse.isStatus()) {
                    if (Utils.isValidString(trResponse.getMessage())) {
                        // The response message is taken as the transaction id; with a blank
                        // message nothing further happens and the screen stays open.
                        Globals.fingpayTransactionId = trResponse.getMessage();
                        goNext();
                    }

                } else {
                    // A false status shows the server's message through the same dialog; with no
                    // message, no dialog is shown.
                    Globals.lastErrMsg = "";
                    if (trResponse != null && Utils.isValidString(trResponse.getMessage())) {
                        Globals.lastErrMsg = trResponse.getMessage();
                        showErrorDialog();
                    }
                }
            }
            super.onPostExecute(result);
        }
    }

    /**
     * Identical to PaymentInitiateTask except that it posts the customer request to
     * FingPayUtils.getSamastaPaymentUrl.
     */
    class PaymentCustInitiateTask extends AsyncTask<SamastaPaymentReqModel, Object, String> {
        @Override
        protected void onPreExecute() {
            Utils.dismissProgressDialog();
            Globals.lastErrMsg = "";
            Utils.showProgressDialog(context);
        }

        @Override
        protected String doInBackground(SamastaPaymentReqModel... params) {
            try {
                String url = FingPayUtils.getSamastaPaymentUrl();
                String data = "";
                SamastaPaymentReqModel reqModel = params[0];
                if (Utils.isValidString(url) && reqModel != null) {
                    data = gson.toJson(reqModel);
                }
                if (Utils.isValidString(data)) {
                    Utils.logD(data);
                    InputStream is = HttpRequest.postData(url, data, context);
                    if (is != null) {
                        trResponse = Utils.parseResponse(is,
                                PaymentResponse.class);
                        if (trResponse != null) {
                            Utils.logD(trResponse.toString());
                            if (trResponse.getStatusCode() == 10006L) {
                                isLogout = true;
                                Globals.lastErrMsg = trResponse.getMessage();
                            } else {
                                Globals.paymentResponse = trResponse;
                            }
                        } else {
                            Globals.lastErrMsg = getString(R.string.response_null);
                        }
                    }
                }
            } catch (Exception e) {
                if (!Utils.isValidString(Globals.lastErrMsg)) {
                    Globals.lastErrMsg = e.toString();
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            if (showErrorDialog()) {
                Utils.dismissProgressDialog();
                if (trResponse != null && trResponse.isStatus()) {
                    if (Utils.isValidString(trResponse.getMessage())) {
                        Globals.fingpayTransactionId = trResponse.getMessage();
                        goNext();
                    }

                } else {
                    Globals.lastErrMsg = "";
                    if (trResponse != null && Utils.isValidString(trResponse.getMessage())) {
                        Globals.lastErrMsg = trResponse.getMessage();
                        showErrorDialog();
                    }
                }
            }
            super.onPostExecute(result);
        }
    }

    /**
     * Posts the id lookup to FingPayUtils.getMidlandReqUrl and parses the reply as a customer or
     * agent response according to isCustomer; a match is stored in samastaDemandData or
     * midlandAgentResponseModel.
     */
    class AgencyTask extends AsyncTask<MahindraReqModel, Object, String> {
        @Override
        protected void onPreExecute() {
            Utils.dismissProgressDialog();
            Globals.lastErrMsg = "";
            Utils.showProgressDialog(context);
        }

        @Override
        protected String doInBackground(MahindraReqModel... params) {
            try {
                String url = FingPayUtils.getMidlandReqUrl();
                String data = "";
                MahindraReqModel reqModel = params[0];
                if (Utils.isValidString(url) && reqModel != null) {
                    data = gson.toJson(reqModel);
                }
                if (Utils.isValidString(data)) {
                    Utils.logD(data);
                    InputStream is = HttpRequest.postData(url, data, context);
                    if (is != null) {
                        // isCustomer is read again here on the background thread, so the reply is
                        // parsed for the flow in force when this line runs.
                        if (isCustomer) {
                            MidlandResponse midlandResponse = Utils.parseResponse(is,
                                    MidlandResponse.class);
                            if (midlandResponse != null) {
                                Utils.logD(midlandResponse.toString());
                                if (midlandResponse.getStatusCode() == 10006L) {
                                    isLogout = true;
                                    Globals.lastErrMsg = midlandResponse.getMessage();
                                } else {
                                    if (midlandResponse.isStatus()) {
                                        SamastaDemandData data_ = midlandResponse.getData();
                                        if (data_ != null) {
                                            // Replaces the previous customer result only on
                                            // success; a failed lookup leaves any earlier value in
                                            // place and sets an error message instead.
                                            samastaDemandData = data_;
                                        } else {
                                            Globals.lastErrMsg = "No data";
                                        }
                                    } else {
                                        Globals.lastErrMsg = midlandResponse.getMessage();
                                    }
                                }
                            } else {
                                Globals.lastErrMsg = getString(R.string.response_null);
                            }
                        } else {
                            MidlandAgentResponse midlandAgentResponse = Utils.parseResponse(is,
                                    MidlandAgentResponse.class);
                            if (midlandAgentResponse != null) {
                                Utils.logD(midlandAgentResponse.toString());
                                if (midlandAgentResponse.getStatusCode() == 10006L) {
                                    isLogout = true;
                                    Globals.lastErrMsg = midlandAgentResponse.getMessage();
                                } else {
                                    if (midlandAgentResponse.isStatus()) {
                                        MidlandAgentResponseModel data_ = midlandAgentResponse.getData();
                                        if (data_ != null) {
                                            // Same rule for agents: only a successful reply with
                                            // data replaces midlandAgentResponseModel.
                                            midlandAgentResponseModel = data_;
                                        } else {
                                            Globals.lastErrMsg = "No data";
                                        }
                                    } else {
                                        Globals.lastErrMsg = midlandAgentResponse.getMessage();
                                    }
                                }
                            } else {
                                Globals.lastErrMsg = getString(R.string.response_null);
                            }
                        }
                    }
                }
            } catch (Exception e) {
                if (!Utils.isValidString(Globals.lastErrMsg)) {
                    Globals.lastErrMsg = e.toString();
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            if (showErrorDialog()) {
                Utils.dismissProgressDialog();
                // Customer: the member and centre names appear only when both are present. The
                // amount section stays hidden until the centre or individual choice calls
                // setCustomerData.
                if (isCustomer) {
                    if (samastaDemandData != null) {
                        String memberName = samastaDemandData.getCustomerName();
                        String centerName = samastaDemandData.getGroupName();
                        double amount = samastaDemandData.getTotalDemandAmount();
                        Utils.logD("amount" + amount);
                        customerML.setVisibility(View.GONE);
                        if (Utils.isValidString(memberName) && Utils.isValidString(centerName)) {
                            Utils.logD("test1");
                            memberTv.setText(memberName);
                            centerTv.setText(centerName);
                            customerML.setVisibility(View.VISIBLE);
                            amountMobileLayout.setVisibility(View.GONE);
                            denominationsLayout.setVisibility(View.GONE);
                        } else {
                            Utils.logD("test2");
                            customerML.setVisibility(View.GONE);
                            amountMobileLayout.setVisibility(View.GONE);
                            denominationsLayout.setVisibility(View.GONE);
                        }

                    }
                } else {
                    if (midlandAgentResponseModel != null) {
                        // Clears any earlier yes or no so the agent has to confirm this employee
                        // again; clearCheck fires changeListener with id -1, which matches no
                        // branch.
                        agentRg.clearCheck();
                        String name = midlandAgentResponseModel.getEmployeeName();
                        // A blank employee name hides the agent details too, leaving only the id
                        // field visible.
                        if (Utils.isValidString(name)) {
                            employeeNameTv.setText(name);
                            agentMlLayout.setVisibility(View.VISIBLE);
                            amountMobileLayout.setVisibility(View.GONE);
                            denominationsLayout.setVisibility(View.GONE);
                        } else {
                            agentMlLayout.setVisibility(View.GONE);
                            amountMobileLayout.setVisibility(View.GONE);
                            denominationsLayout.setVisibility(View.GONE);
                        }
                    }
                }
            }
            super.onPostExecute(result);
        }
    }
}
