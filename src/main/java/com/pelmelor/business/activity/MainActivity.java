/*
 * Drives the sign-in screen: a short splash, then three panels that take turns in one place
 * (login, forgot password and device OTP), each with text watchers that enable its button only
 * when the inputs pass validation. Button clicks build JSON bodies and send them through ApiHit
 * with this activity as the callback, and onSuccess and onFail branch on the API id that comes
 * back. A successful login is a chain: authenticate, then the account fetch, then device
 * verification, with account fields saved to SharedPref on the way, ending either in
 * HomeActivityAgent or in the OTP panel. The where field records the last request sent so retry
 * can replay it. pb is blocked with AppHelper.donttouch before each request and released with
 * AppHelper.touch when a chain ends or fails.
 */
package com.pelmelor.business.activity;

import android.animation.Animator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.WindowInsetsController;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.pelmelor.business.R;
import com.pelmelor.business.Utils.ApiCollection;
import com.pelmelor.business.Utils.ApiHit;
import com.pelmelor.business.Utils.AppHelper;
import com.pelmelor.business.Utils.AsymmetricEncrypter;
import com.pelmelor.business.Utils.Constants;
import com.pelmelor.business.Utils.DatabaseHelper;
import com.pelmelor.business.Utils.SharedPref;
import com.pelmelor.business.interfacee.ApiHitInterface;
import com.pelmelor.business.interfacee.RetryInternet;
import com.pelmelor.business.model.AccountModel;
import com.pelmelor.business.model.RecipientDetail;

import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The onSuccess, onFail and retry callbacks come from the two interfaces, and every ApiHit call
 * here passes this activity so the results come back to those methods.
 */
public class MainActivity extends AppCompatActivity implements ApiHitInterface, RetryInternet {

    private RecyclerView rec_acc;
    /**
     * Address opened by the 2700 branch of onSuccess; onFail overwrites it with a portal chosen
     * from the saved authorities just before showing the dialog that offers it.
     */
    private String finalUrl = "https://www.portal.example/";
    private RelativeLayout rootView, afterAnimationView;
    private ImageView bookIconImageView;
    private TextView img_back, txt_register, txt_forgot, txt_privacy_policy;
    private TextView bookITextView, readItTogetherTextView;
    /**
     * Input layouts that carry the validation errors: rel for the mobile number, rel1 for the
     * password, rel_otp for the OTP, and the two t_frgt layouts for the forgot-password email and
     * mobile.
     */
    private TextInputLayout rel, rel1, rel_otp, t_frgt_email, t_frgt_mob;
    private TextInputEditText edt_mob, edt_pswd, edt_frgt_mail, edt_frgt_mob;
    private Button btn_login, btn_frgtsubmit, btn_submit;
    /**
     * lnr_first holds login, lnr_frgt forgot password and lnr_otp the device OTP; onBackPressed
     * decides what back means from which of them is visible.
     */
    private LinearLayout lnr_otp, lnr_frgt, lnr_first;
    private TextInputEditText edt_otp;
    /**
     * Progress view passed to AppHelper.donttouch before a request and to AppHelper.touch when it
     * ends; onPause also releases it.
     */
    private View pb;
    /**
     * Records which request to replay on retry: 0 for OTP submit, 1 for forgot password, 2 for
     * login, 3 for the startup logout. It is set just before each request.
     */
    int where = 0;
    /**
     * Uptime in milliseconds, from SystemClock.elapsedRealtime, of the last login click that got
     * through; clicks under 1000 ms after it are dropped.
     */
    long mLastClickTime = 0;

    /**
     * Runs after each edit of the mobile field. A valid number moves focus to the password, opens
     * the keyboard, clears the mobile error, and enables login only if a password is also present.
     * An invalid number only shows the error and leaves the login button in whatever state it had.
     */
    protected final android.text.TextWatcher mob_textWatcher = new android.text.TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            if (AppHelper.validMob(editable.toString())) {
                edt_pswd.requestFocus();
                AppHelper.openKeyborad(MainActivity.this);
                if (Objects.requireNonNull(edt_pswd.getText()).toString().length() > 0) {
                    AppHelper.changebg(btn_login, getColor(R.color.colorPrimary));
                    btn_login.setEnabled(true);
                } else {
                    btn_login.setEnabled(false);
                    AppHelper.changebg(btn_login, getColor(R.color.gray));
                }
                rel.setError(null);
            } else {
                rel.setError(getResources().getString(R.string.validmo));
            }

        }
    };

    /**
     * Mirror of mob_textWatcher from the password side: a non-empty password clears its error and
     * sets the login button from the mobile check, while an empty password only shows the error
     * and leaves the button as it was.
     */
    protected final TextWatcher pswd_textwatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            if (editable.toString().length() > 0) {
                rel1.setError(null);

                if (AppHelper.validMob(Objects.requireNonNull(edt_mob.getText()).toString())) {
                    AppHelper.changebg(btn_login, getColor(R.color.colorPrimary));
                    btn_login.setEnabled(true);
                } else {
                    btn_login.setEnabled(false);
                    AppHelper.changebg(btn_login, getColor(R.color.gray));
                }
            } else {
                rel1.setError(getResources().getString(R.string.enter_your_password));
            }
        }
    };

    /**
     * The OTP counts as complete at exactly 6 characters; any other length, shorter or longer,
     * shows the error and disables submit. Typing a fifth digit keeps the button grey, the sixth
     * enables it, and a seventh greys it again.
     */
    protected final TextWatcher otp_textwatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            if (editable.toString().length() == 6) {
                rel_otp.setError(null);
                AppHelper.changebg(btn_submit, getColor(R.color.colorPrimary));
                btn_submit.setEnabled(true);
            } else {
                rel_otp.setError(getResources().getString(R.string.please_enter_the_otp_to_verify_your_account));
                btn_submit.setEnabled(false);
                AppHelper.changebg(btn_submit, getColor(R.color.gray));
            }
        }
    };

    /**
     * Forgot-password submit needs a valid email and a valid mobile together, so this watcher and
     * fmob_textWatcher each check their own field first and then the other field before enabling
     * the button.
     */
    protected final TextWatcher femail_textwatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            if (AppHelper.isValidEmail(edt_frgt_mail)) {
                edt_frgt_mail.requestFocus();
                if (AppHelper.validMob(Objects.requireNonNull(edt_frgt_mob.getText()).toString())) {
                    AppHelper.changebg(btn_frgtsubmit, getColor(R.color.colorPrimary));
                    btn_frgtsubmit.setEnabled(true);
                    t_frgt_mob.setError(null);
                } else {
                    btn_frgtsubmit.setEnabled(false);
                    t_frgt_mob.setError(getResources().getString(R.string.validmo));
                    AppHelper.changebg(btn_frgtsubmit, getColor(R.color.gray));
                }
                t_frgt_email.setError(null);
            } else {
                t_frgt_email.setError(getResources().getString(R.string.valid_email));
            }
        }
    };

    /**
     * Same pair check entered from the mobile side: a valid number moves focus to the email field
     * and then the email check decides the button.
     */
    protected final android.text.TextWatcher fmob_textWatcher = new android.text.TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            if (AppHelper.validMob(editable.toString())) {
                edt_frgt_mail.requestFocus();
                if (AppHelper.isValidEmail(edt_frgt_mail)) {
                    AppHelper.changebg(btn_frgtsubmit, getColor(R.color.colorPrimary));
                    btn_frgtsubmit.setEnabled(true);
                    t_frgt_email.setError(null);
                } else {
                    t_frgt_email.setError(getResources().getString(R.string.valid_email));
                    btn_frgtsubmit.setEnabled(false);
                    AppHelper.changebg(btn_frgtsubmit, getColor(R.color.gray));
                }
                t_frgt_mob.setError(null);
            } else {
                t_frgt_mob.setError(getResources().getString(R.string.validmo));
            }
        }
    };

    /**
     * Prepares the window, Crashlytics and views, starts the splash, clears stored notifications,
     * and, when a login flag is saved, sends a logout first so this screen starts signed out.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main1);
        // Only from API level UPSIDE_DOWN_CAKE up does the content draw behind the system bars,
        // with a transparent status bar and the light-status-bar appearance, which gives dark
        // icons.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            getWindow().setDecorFitsSystemWindows(false);
            Objects.requireNonNull(getWindow().getInsetsController()).setSystemBarsAppearance(
                    WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
                    WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
            );
            getWindow().setStatusBarColor(ContextCompat.getColor(MainActivity.this, android.R.color.transparent));
        }

        // Firebase is initialised before the Crashlytics getInstance calls below and in the
        // callbacks.
        FirebaseApp.initializeApp(getApplicationContext());

        // Without READ_PHONE_STATE the permission is requested with request code 1 and no
        // Crashlytics user id is set here; with it, the id comes from AppHelper.getDeviceId. A
        // successful account fetch later replaces it with the agent id.
        if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {

            requestPermissions(new String[]{android.Manifest.permission.READ_PHONE_STATE}, 1);
        } else {
            FirebaseCrashlytics.getInstance().setUserId(AppHelper.getDeviceId(this));
        }
        // initViews must run before the timer and the later apply, since both read the view fields
        // it fills.
        initViews();

        // Serves as a one-shot 500 ms delay: the interval of 1000 ms is longer than the whole
        // count, and only onFinish does work, swapping the splash for the white screen with the
        // app icon and starting the logo move and bounce.
        CountDownTimer splashTimer = new CountDownTimer(500, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                runOnUiThread(() -> {
                    bookITextView.setVisibility(View.GONE);
                    rootView.setBackgroundColor(ContextCompat.getColor(MainActivity.this, R.color.white));
                    bookIconImageView.setImageResource(R.drawable.appicon);
                    startAnimation();
                    // The bounce on img_bounce_it starts in the same step as the logo move.
                    findViewById(R.id.img_bounce_it).startAnimation(AppHelper.strtAnim(MainActivity.this, R.anim.bounce));
                });
            }
        }.start();
        // Clears the new-notification flag and empties the Noti and NotiShow tables.
        // try-with-resources closes the helper, and any failure is only recorded, so start-up
        // carries on.
        SharedPref.setBoolean(this, "newNoti", false);
        try (DatabaseHelper dbs = new DatabaseHelper(this)) {
            dbs.empty("Noti");
            dbs.empty("NotiShow");
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        // A saved loggedin flag means an earlier session; the logout goes out with an empty body
        // and the screen blocked, and onSuccess and onFail both clear the cached token and flag.
        // where is 3 so retry sends this same logout.
        if (SharedPref.getBoolean(this, "loggedin")) {
            AppHelper.donttouch(this, pb);
            where = 3;
            ApiHit.launchApiBeforeLoginPOST("", ApiCollection.Account.logout.getIntValue(), ApiCollection.Account.logout.getStringValue(), this, this, this);
        }
        // Constants.aepsList gets a fresh empty list each time this screen is created.
        Constants.aepsList = new ArrayList<>();

    }

    /**
     * Wires click and key listeners and re-attaches the text watchers. onResume calls it on every
     * return to the screen, so each watcher is removed before it is added, and the listener
     * setters replace whatever was set before.
     */
    @SuppressLint("SetTextI18n")
    private void apply() {
        txt_register.setOnClickListener(view -> {
        });
        txt_forgot.setOnClickListener(view -> showForgotPass());

        txt_privacy_policy.setOnClickListener(view -> {
            callPrivacyPolicyWeb();
        });

        // The back arrow resets the header text, then goes through onBackPressed, which clears the
        // fields and picks the panel to show.
        img_back.setOnClickListener(view -> {
            readItTogetherTextView.setText(getResources().getString(R.string.sign_in_to_access_your_account));
            onBackPressed();
        });
        rec_acc.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        // Prefills the mobile number cached under agentmob after the last account fetch. On a
        // later resume the watcher from the earlier apply is still attached, so this setText runs
        // its checks and focus moves.
        edt_mob.setText(SharedPref.getCacheData(MainActivity.this, "agentmob"));
        // OTP submit sends the 6-character OTP with the device JSON from AppHelper.deviceJson to
        // verifyDeviceOTP through launchApiPOST, not the before-login variant the other buttons
        // use; any other length only shows the OTP error.
        btn_submit.setOnClickListener(view -> {
            if (AppHelper.getEditTextSize(edt_otp) == 6) {

                try {
                    JSONObject json = new JSONObject();
                    JSONObject jObj = AppHelper.deviceJson(MainActivity.this);
                    json.put("otp", Objects.requireNonNull(edt_otp.getText()).toString());
                    json.put("device", jObj);
                    AppHelper.donttouch(MainActivity.this, pb);
                    where = 0;
                    ApiHit.launchApiPOST(json.toString(), ApiCollection.Account.verifyDeviceOTP.getIntValue(), ApiCollection.Account.verifyDeviceOTP.getStringValue(), this, this, this);
                } catch (JSONException je) {
                    FirebaseCrashlytics.getInstance().recordException(je);
                    AppHelper.showLogs(je.toString());
                }
            } else {
                rel_otp.setError(getResources().getString(R.string.please_enter_the_otp_to_verify_your_account));
            }
        });
        // Nothing is sent unless both the mobile and the email pass; in that case no error is set
        // here, since the watchers have already shown it.
        btn_frgtsubmit.setOnClickListener(view -> {
            if (AppHelper.validMob(Objects.requireNonNull(edt_frgt_mob.getText()).toString())) {

                if (AppHelper.isValidEmail(edt_frgt_mail)) {
                    JSONObject jsonObject = new JSONObject();
                    try {
                        // Both values are trimmed and then passed through encryptOrDecrypt with
                        // mode 0, the same mode the login password uses.
                        jsonObject.put("emailId", AsymmetricEncrypter.encryptOrDecrypt(0, Objects.requireNonNull(edt_frgt_mail.getText()).toString().trim()));
                        jsonObject.put("mobileNo", AsymmetricEncrypter.encryptOrDecrypt(0, edt_frgt_mob.getText().toString().trim()));
                    } catch (JSONException je) {
                        FirebaseCrashlytics.getInstance().recordException(je);
                        AppHelper.showLogs(je.toString());
                    }
                    AppHelper.donttouch(MainActivity.this, pb);
                    where = 1;
                    // where is 1 before sending, so retry clicks this button again and rebuilds
                    // the body from the current field contents.
                    ApiHit.launchApiBeforeLoginPOST(jsonObject.toString(), ApiCollection.Account.forgetPassword.getIntValue(), ApiCollection.Account.forgetPassword.getStringValue(), MainActivity.this, MainActivity.this, MainActivity.this);
                }
            }
        });

        btn_login.setOnClickListener(view -> {
            // Debounce: with mLastClickTime at 5000 ms, a click at 5600 ms is dropped because 600
            // is under 1000, while one at 6000 ms goes through and becomes the new mark. retry's
            // performClick meets the same check.
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();

            // Both fields must be non-empty. When both are empty, only the password error appears,
            // because the else branch tests the password first and leaves the mobile error as it
            // was.
            if (AppHelper.getEditTextSize(edt_pswd) > 0 && AppHelper.getEditTextSize(edt_mob) > 0) {
                rel.setError(null);
                rel1.setError(null);
                if (AppHelper.validMob(Objects.requireNonNull(edt_mob.getText()).toString())) {
                    JSONObject json = new JSONObject();
                    try {
                        json.put("password", AsymmetricEncrypter.encryptOrDecrypt(0, Objects.requireNonNull(edt_pswd.getText()).toString().trim()));

                        // The mobile number gets the prefix "91", so "9876543210" is sent as
                        // "919876543210". The password goes through encryptOrDecrypt with mode 0,
                        // but the username does not.
                        json.put("username", "91" + edt_mob.getText().toString().trim());
                    } catch (JSONException e) {
                        FirebaseCrashlytics.getInstance().recordException(e);
                        e.getMessage();
                    }
                    // where is 2 before sending so retry clicks login again; the reply arrives in
                    // onSuccess as authenticate, which starts the account fetch.
                    AppHelper.donttouch(MainActivity.this, pb);
                    where = 2;
                    ApiHit.launchApiBeforeLoginPOST(json.toString(), ApiCollection.Account.authenticate.getIntValue(), ApiCollection.Account.authenticate.getStringValue(), MainActivity.this, MainActivity.this, MainActivity.this);
                } else {
                    rel.setError(getResources().getString(R.string.validmo));
                }
            } else {
                if (AppHelper.getEditTextSize(edt_pswd) == 0) {
                    rel1.setError(getResources().getString(R.string.enter_your_password));
                } else {
                    rel.setError(getResources().getString(R.string.validmo));
                }
            }

        });

        // Removing first keeps one copy of the watcher when apply runs again on a later resume.
        edt_mob.removeTextChangedListener(mob_textWatcher);
        edt_mob.addTextChangedListener(mob_textWatcher);

        // Enter, on key down only, clicks the matching button, so the button's checks and, for
        // login, the debounce still apply; other keys and key-up events are passed on unconsumed.
        edt_pswd.setOnKeyListener((v, keyCode, event) -> {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                switch (keyCode) {
                    case KeyEvent.KEYCODE_ENTER:
                        btn_login.performClick();
                        return true;
                    default:
                        break;
                }
            }
            return false;
        });
        edt_frgt_mail.setOnKeyListener((v, keyCode, event) -> {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                switch (keyCode) {
                    case KeyEvent.KEYCODE_ENTER:
                        btn_frgtsubmit.performClick();
                        return true;
                    default:
                        break;
                }
            }
            return false;
        });

        edt_otp.setOnKeyListener((v, keyCode, event) -> {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                switch (keyCode) {
                    case KeyEvent.KEYCODE_ENTER:
                        btn_submit.performClick();
                        return true;
                    default:
                        break;
                }
            }
            return false;
        });

        // Same remove-then-add rule for the other four watchers; without the removal each resume
        // would add one more copy and every edit would run the checks several times.
        edt_pswd.removeTextChangedListener(pswd_textwatcher);
        edt_frgt_mob.removeTextChangedListener(fmob_textWatcher);
        edt_frgt_mail.removeTextChangedListener(femail_textwatcher);
        edt_otp.removeTextChangedListener(otp_textwatcher);
        edt_pswd.addTextChangedListener(pswd_textwatcher);
        edt_frgt_mob.addTextChangedListener(fmob_textWatcher);
        edt_frgt_mail.addTextChangedListener(femail_textwatcher);
        edt_otp.addTextChangedListener(otp_textwatcher);

    }

    /**
     * Greys the OTP submit, slides the login panel out and the forgot-password panel in, and sets
     * the header. It runs from the forgot link and from onFail when authenticate answers 424.
     */
    private void showForgotPass() {
        btn_submit.setEnabled(false);
        AppHelper.changebg(btn_submit, getColor(R.color.gray));
        lnr_first.startAnimation(AppHelper.strtAnim(getApplicationContext(), R.anim.leftout));
        lnr_first.setVisibility(View.GONE);
        lnr_frgt.startAnimation(AppHelper.strtAnim(getApplicationContext(), R.anim.rightsein));
        lnr_frgt.setVisibility(View.VISIBLE);
        readItTogetherTextView.setText(getResources().getString(R.string.forgot_password));
    }

    /**
     * Opens the privacy policy page in whatever app handles ACTION_VIEW for it; when
     * resolveActivity finds none, the tap does nothing. The SuppressLint covers the lint check on
     * that package query.
     */
    @SuppressLint("QueryPermissionsNeeded")
    private void callPrivacyPolicyWeb() {
        final String privacyPolicyUrl = "https://www.portal.example/privacypolicy.html";
        Uri uri = Uri.parse(privacyPolicyUrl);
        Log.d("Complete URL : ", "" + privacyPolicyUrl);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(uri);
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(intent);
        }
    }

    /**
     * Looks up every view field from activity_main1; the register link starts hidden and login
     * starts disabled until the watchers enable it.
     */
    private void initViews() {
        pb = findViewById(R.id.pb);
        bookIconImageView = findViewById(R.id.bookIconImageView);
        txt_register = findViewById(R.id.txt_register);
        txt_register.setVisibility(View.GONE);
        bookITextView = findViewById(R.id.bookITextView);
        readItTogetherTextView = findViewById(R.id.readItTogetherTextView);
        rootView = findViewById(R.id.rootView);
        img_back = findViewById(R.id.img_back);
        afterAnimationView = findViewById(R.id.afterAnimationView);
        rec_acc = findViewById(R.id.rec_acc);
        btn_submit = findViewById(R.id.btn_submit);
        edt_otp = findViewById(R.id.edt_otp);
        edt_mob = findViewById(R.id.edt_mob);
        edt_pswd = findViewById(R.id.edt_pswd);
        btn_login = findViewById(R.id.btn_login);
        lnr_first = findViewById(R.id.lnr_first);
        lnr_otp = findViewById(R.id.lnr_otp);
        edt_frgt_mail = findViewById(R.id.edt_frgt_mail);
        edt_frgt_mob = findViewById(R.id.edt_frgt_mob);
        btn_frgtsubmit = findViewById(R.id.btn_frgtsubmit);
        lnr_frgt = findViewById(R.id.lnr_frgt);
        txt_forgot = findViewById(R.id.txt_forgot);
        txt_privacy_policy = findViewById(R.id.txt_privacy_policy);
        img_back = findViewById(R.id.img_back);
        rel = findViewById(R.id.rel);
        rel1 = findViewById(R.id.rel1);
        rel_otp = findViewById(R.id.rel_otp);
        t_frgt_email = findViewById(R.id.t_frgt_email);
        t_frgt_mob = findViewById(R.id.t_frgt_mob);


        btn_login.setEnabled(false);

    }

    /**
     * Moves the logo to x 25 and y 50, in pixels, over 1000 ms, and shows afterAnimationView only
     * when the move ends. A ViewPropertyAnimator starts by itself on the next frame, so no start
     * call is needed.
     */
    private void startAnimation() {
        ViewPropertyAnimator anim = bookIconImageView.animate();
        anim.x(25);
        anim.y(50);
        anim.setDuration(1000);
        anim.setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                afterAnimationView.setVisibility(View.VISIBLE);

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    /**
     * apply runs on every resume, so listeners and watchers are reattached and the mobile field is
     * reloaded from the cache each time.
     */
    @Override
    protected void onResume() {
        super.onResume();
        txt_register.setVisibility(View.GONE);
        apply();
    }

    /**
     * The fields are emptied before the errors are cleared because each setText runs its watcher,
     * and an emptied OTP or password field would otherwise be left showing its error. With login
     * visible, back plays the close animation and leaves by the default path; from the OTP or
     * forgot-password panel it slides login back in and hides the other panel.
     */
    @Override
    public void onBackPressed() {
        edt_mob.setText(SharedPref.getCacheData(MainActivity.this, "agentmob"));
        edt_otp.setText("");
        edt_frgt_mob.setText("");
        edt_frgt_mail.setText("");
        edt_pswd.setText("");
        rel.setError(null);
        rel_otp.setError(null);
        t_frgt_mob.setError(null);
        t_frgt_email.setError(null);
        rel1.setError(null);
        if (lnr_first.getVisibility() == View.VISIBLE) {
            AppHelper.closeAppAnim(this);
            super.onBackPressed();
        } else if (lnr_otp.getVisibility() == View.VISIBLE) {
            lnr_first.startAnimation(AppHelper.strtAnim(getApplicationContext(), R.anim.rightsein));
            lnr_first.setVisibility(View.VISIBLE);

            readItTogetherTextView.setText(getResources().getString(R.string.sign_in_to_access_your_account));
            lnr_otp.startAnimation(AppHelper.strtAnim(getApplicationContext(), R.anim.rightout));
            lnr_otp.setVisibility(View.GONE);
        } else if (lnr_frgt.getVisibility() == View.VISIBLE) {
            lnr_first.startAnimation(AppHelper.strtAnim(getApplicationContext(), R.anim.rightsein));
            lnr_first.setVisibility(View.VISIBLE);

            readItTogetherTextView.setText(getResources().getString(R.string.sign_in_to_access_your_account));
            lnr_frgt.startAnimation(AppHelper.strtAnim(getApplicationContext(), R.anim.rightout));
            lnr_frgt.setVisibility(View.GONE);
        }
    }

    /**
     * Dispatches on the API id; a null or empty result does nothing, and pb stays as it was. The
     * closing touch releases pb for every id except authenticate and account, whose success paths
     * start the next request with the screen still blocked and whose error paths release it
     * themselves.
     */
    @Override
    public void onSuccess(String result, int api) {
        if (result != null && !result.isEmpty()) {
            // The authenticate response carries the session token and key; keep it out of crash logs.
            if (api != ApiCollection.Account.authenticate.getIntValue()) {
                FirebaseCrashlytics.getInstance().log(result);
            }
            AppHelper.hideKeyborad(this);
            Gson gson = new Gson();
            // Logout success clears the cached token and both copies of the loggedin flag, the
            // cache one and the plain one.
            if (api == ApiCollection.Account.logout.getIntValue()) {
                SharedPref.setCacheData(this, "id_token", "");
                SharedPref.setCacheBoolean(this, "loggedin", false);
                SharedPref.setBoolean(this, "loggedin", false);
                AppHelper.touch(this, pb);
            } else if (api == ApiCollection.Account.authenticate.getIntValue()) {
                String encryptedKey;
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // The key from the response goes through AsymmetricEncrypter.encryptOrDecrypt
                    // with mode 1 before use. The result is kept in two places, the shared
                    // preferences and Constants.key, and the two must stay in step.
                    encryptedKey = AsymmetricEncrypter.encryptOrDecrypt(1, jsonObject.getString("encryptedKey"));
                    SharedPref.setData(this, "encryptedkey", encryptedKey);
                    Constants.key = encryptedKey;
                    // The id_token is cached before getLoggedin sends the account request. If a
                    // field is missing the JSONException branch runs: values saved before that
                    // point stay, later ones are skipped, and the screen is released.
                    SharedPref.setCacheData(this, "id_token", jsonObject.getString("id_token"));
                    getLoggedin();
                } catch (JSONException je) {
                    FirebaseCrashlytics.getInstance().recordException(je);
                    AppHelper.showLogs(je.getMessage());
                    AppHelper.touch(this, pb);
                }

            } else if (api == ApiCollection.Account.account.getIntValue()) {
                // The account reply is parsed with Gson into AccountModel. A null AccResponseObj
                // only releases the screen; otherwise the raw JSON and many of its fields are
                // saved for later screens, login is flagged, and verifyDevice is sent.
                AccountModel am = gson.fromJson(result, AccountModel.class);
                if (am.getAccResponseObj() != null) {
                    AccountModel.AccResponseObj aro = am.getAccResponseObj();
                    FirebaseCrashlytics.getInstance().setUserId(aro.getAgentID() + "");
                    ArrayList<String> authArray = aro.getAuthorities();
                    SharedPref.setData(this, "agentacc", result);
                    SharedPref.setInt(this, "parentID", aro.getParentID());
                    SharedPref.setInt(this, "agentID", aro.getAgentID());
                    SharedPref.setData(this, "mappedEmployeeID", aro.getMappedEmployeeID());
                    // Saved as the first authority, a dash and the partner: "ROLE_AGENT" with "GO"
                    // gives "ROLE_AGENT-GO", and a null partner gives "ROLE_AGENT-null", the forms
                    // onFail compares against. The authorities list needs at least one entry here.
                    SharedPref.setData(this, "authorities", authArray.get(0) + "-" + aro.getPartner());
                    SharedPref.setData(this, "salesPersonLogin", aro.getSalesPersonLogin());
                    SharedPref.setData(this, "bankTCConsent", aro.getBankTCConsent());
                    SharedPref.setData(this, "mccstatus", aro.getMccstatus());
                    SharedPref.setData(this, "aepsstatus", aro.getAepsstatus());
                    SharedPref.setData(this, "status_to_update", aro.getStatus());
                    SharedPref.setBoolean(this, "geoTag", aro.isGeoTag());
                    SharedPref.setData(this, "ekycYbankStatus", aro.getEkycYbankStatus());
                    SharedPref.setData(this, "shopName", aro.getShopName());
                    // A null allowPg counts as not allowed; otherwise only Y, in any case, sets
                    // pgagreement.
                    if (aro.getAllowPg() == null) {
                        SharedPref.setBoolean(this, "pgagreement", false);
                    } else {
                        SharedPref.setBoolean(this, "pgagreement", aro.getAllowPg().equalsIgnoreCase("Y"));
                    }
                    // The agreement-sign flag is true only when checkvalue of agreementsign equals
                    // Y, ignoring case.
                    SharedPref.setBoolean(this, "digioagreementAgreed", AppHelper.checkvalue(aro.getAgreementsign()).equalsIgnoreCase("Y"));
                    // For one fixed authority-and-partner string maingeoTag is forced off; every
                    // other pair copies the account's geoTag.
                    if ((authArray.get(0) + "-" + aro.getPartner()).equalsIgnoreCase("ROLE_CASHIER-satya")) {
                        SharedPref.setBoolean(this, "maingeoTag", false);
                    } else {
                        SharedPref.setBoolean(this, "maingeoTag", aro.isGeoTag());
                    }
                    // agentmob comes from the typed mobile when there is one, else from the last
                    // 10 characters of the account's number: "919876543210" has length 12, so
                    // substring(2, 12) gives "9876543210", without the prefix login adds. That
                    // number must have at least 10 characters.
                    if (edt_mob != null && !Objects.requireNonNull(edt_mob.getText()).toString().isEmpty()) {
                        AppHelper.showLogs("mobNumber from edt_mob");
                        SharedPref.setCacheData(this, "agentmob", Objects.requireNonNull(edt_mob.getText()).toString());
                    } else {
                        int len = aro.getMobileNumber().length();
                        String mobileNumber = aro.getMobileNumber().substring(len - 10, len);
                        AppHelper.showLogs("mobNumber from people obj");
                        SharedPref.setCacheData(this, "agentmob", Objects.requireNonNull(mobileNumber));
                    }
                    // Any exception while reading or saving agreementAgreed is recorded and the
                    // flag falls back to true.
                    try {
                        SharedPref.setBoolean(this, "agreementAgreed", aro.isAgreementAgreed());
                    } catch (Exception e) {
                        FirebaseCrashlytics.getInstance().recordException(e);
                        SharedPref.setBoolean(this, "agreementAgreed", true);
                        AppHelper.showLogs(e.getMessage());
                    }
                    // privacyPolicyAgree becomes false for Y and true for N, and is left as it was
                    // for any other value; a null value throws inside the try and is only
                    // recorded.
                    try {
                        if (aro.getShowPrivacyPolicy().equals("Y")) {
                            SharedPref.setBoolean(this, "privacyPolicyAgree", false);
                        } else if (aro.getShowPrivacyPolicy().equals("N")) {
                            SharedPref.setBoolean(this, "privacyPolicyAgree", true);
                        }
                    } catch (Exception e) {
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }
                    // When chkNull turns the first name into "-" only the last name is saved, when
                    // it does so for the last name only the first name is saved, else both joined
                    // by a space; a non-empty agentName then overrides all three.
                    if (AppHelper.chkNull(aro.getFirstName()).equals("-")) {
                        SharedPref.setData(this, "agentname", aro.getLastName());
                    } else if (AppHelper.chkNull(aro.getLastName()).equals("-")) {
                        SharedPref.setData(this, "agentname", aro.getFirstName());
                    } else {
                        SharedPref.setData(this, "agentname", aro.getFirstName() + " " + aro.getLastName());
                    }
                    if (aro.getAgentName() != null && !aro.getAgentName().isEmpty()) {
                        SharedPref.setData(this, "agentname", aro.getAgentName());
                    }
                    SharedPref.setData(this, "ekoUserCode", aro.getEkoUserCode());

                    JSONObject json = new JSONObject();
                    JSONObject jObj = AppHelper.deviceJson(MainActivity.this);
                    try {
                        json.put("device", jObj);
                    } catch (JSONException exception) {
                        AppHelper.showLogs(exception.getMessage());
                    }
                    // Both loggedin flags are set before device verification answers; the
                    // verifyDevice branch clears them again for any code other than the accepted
                    // and OTP ones.
                    SharedPref.setBoolean(getApplicationContext(), "loggedin", true);
                    SharedPref.setCacheBoolean(getApplicationContext(), "loggedin", true);
                    AppHelper.donttouch(this, pb);
                    AppHelper.donttouch(this, pb);
                    ApiHit.launchApiPOST(json.toString(), ApiCollection.Account.verifyDevice.getIntValue(), ApiCollection.Account.verifyDevice.getStringValue(), this, this, this);
                } else {
                    AppHelper.touch(this, pb);
                }
            } else if (api == ApiCollection.Account.verifyDevice.getIntValue()) {
                // Codes 2100 and 2101 mark the device verified, open HomeActivityAgent with
                // show_noti false and finish this screen. Code 2102 marks it unverified and swaps
                // login for the OTP panel, with the typed number in the header. Any other code
                // drops both loggedin flags and shows the description, and a null parse shows the
                // text null.
                RecipientDetail rd = gson.fromJson(result, RecipientDetail.class);
                if (rd != null) {
                    if (rd.getResponseCode() == 2101 || rd.getResponseCode() == 2100) {
                        SharedPref.setBoolean(getApplicationContext(), "verifiedDevice", true);
                        startActivity(new Intent(this, HomeActivityAgent.class).putExtra("show_noti", false));
                        AppHelper.newActAnim(this);
                        finish();
                    } else if (rd.getResponseCode() == 2102) {
                        SharedPref.setBoolean(getApplicationContext(), "verifiedDevice", false);
                        String mob = Objects.requireNonNull(edt_mob.getText()).toString();
                        readItTogetherTextView.setText(getResources().getString(R.string.verimsg) + " " + mob);
                        lnr_first.startAnimation(AppHelper.strtAnim(getApplicationContext(), R.anim.leftout));
                        lnr_first.setVisibility(View.GONE);
                        lnr_otp.startAnimation(AppHelper.strtAnim(getApplicationContext(), R.anim.rightsein));
                        lnr_otp.setVisibility(View.VISIBLE);
                        edt_otp.requestFocus();
                        AppHelper.openKeyborad(MainActivity.this);
                    } else {
                        SharedPref.setBoolean(getApplicationContext(), "loggedin", false);
                        SharedPref.setCacheBoolean(getApplicationContext(), "loggedin", false);
                        AppHelper.ShowInfo(this, "" + rd.getResponseDescription(), getResources().getString(R.string.app_name) + " " + getResources().getString(R.string.login));
                    }
                } else {
                    AppHelper.ShowInfo(this, "null", getResources().getString(R.string.app_name) + " " + getResources().getString(R.string.login));
                }
                AppHelper.touch(this, pb);
            } else if (api == ApiCollection.Account.forgetPassword.getIntValue()) {
                // Code 0 sets status_to_update to C, shows the message and returns to login
                // through onBackPressed, which clears the fields; any other code shows the
                // description under the forgot-password title and keeps the panel.
                RecipientDetail rd = gson.fromJson(result, RecipientDetail.class);
                if (rd != null && rd.getResponseCode() == 0) {
                    SharedPref.setData(this, "status_to_update", "C");
                    readItTogetherTextView.setText(getResources().getString(R.string.sign_in_to_access_your_account));
                    AppHelper.ShowInfo(this, "" + rd.getResponseDescription(), getResources().getString(R.string.app_name) + " " + getResources().getString(R.string.login));
                    onBackPressed();
                } else {
                    AppHelper.ShowInfo(this, "" + Objects.requireNonNull(rd).getResponseDescription(), getResources().getString(R.string.app_name) + " " + getResources().getString(R.string.forgot_password));
                }
            } else if (api == ApiCollection.Account.verifyDeviceOTP.getIntValue()) {
                // Code 0 marks the device verified and opens HomeActivityAgent; any other code
                // keeps verifiedDevice false and shows the description, leaving the OTP panel up
                // for another try.
                RecipientDetail rd = gson.fromJson(result, RecipientDetail.class);
                if (rd != null && rd.getResponseCode() == 0) {
                    SharedPref.setBoolean(getApplicationContext(), "verifiedDevice", true);
                    startActivity(new Intent(this, HomeActivityAgent.class).putExtra("show_noti", false));
                    AppHelper.newActAnim(this);
                    finish();
                } else {
                    SharedPref.setBoolean(getApplicationContext(), "verifiedDevice", false);
                    AppHelper.ShowInfo(this, "" + Objects.requireNonNull(rd).getResponseDescription(), getResources().getString(R.string.app_name) + " " + getResources().getString(R.string.login));
                }
            } else if (api == 2700) {
                Intent webIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(finalUrl));
                webIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(webIntent);
            } else if (api == 2701) {
                finishAffinity();
            }
            if (api != ApiCollection.Account.authenticate.getIntValue() && api != ApiCollection.Account.account.getIntValue()) {
                AppHelper.touch(this, pb);
            }
        }
    }

    /**
     * Failure handling by API id. A result equal to the server_error text offers another portal to
     * sign in on; other failures show an error dialog, with special cases for authenticate and
     * account. pb is released at the end on every path.
     */
    @Override
    public void onFail(String result, int api) {
        // A failed logout clears the cached token and flag, so stale cached login state is
        // removed either way.
        if (api == ApiCollection.Account.logout.getIntValue()) {
            SharedPref.setCacheData(this, "id_token", "");
            SharedPref.setCacheBoolean(this, "loggedin", false);
            AppHelper.touch(this, pb);
        } else {
            // The comparison is with the localized server_error string, ignoring case, so only a
            // result carrying exactly that text takes this branch.
            if (result.equalsIgnoreCase(getResources().getString(R.string.server_error))) {
                String finalUrl;
                // Saved authorities of ROLE_AGENT with partner null or GO map to the agent portal,
                // those of ROLE_DISTY, ROLE_SDDIST or ROLE_SD with either partner map to the other
                // portal, and any other value falls back to the agent portal. The local finalUrl
                // shadows the field and is copied into it just before the dialog, so the 2700
                // branch opens this choice.
                if (SharedPref.getData(this, "authorities").equalsIgnoreCase("ROLE_AGENT-null") ||
                        SharedPref.getData(this, "authorities").equalsIgnoreCase("ROLE_AGENT-GO")) {
                    finalUrl = "https://agent.portal.example/";
                } else {
                    if (SharedPref.getData(this, "authorities").equalsIgnoreCase("ROLE_DISTY-null") ||
                            SharedPref.getData(this, "authorities").equalsIgnoreCase("ROLE_DISTY-GO") ||
                            SharedPref.getData(this, "authorities").equalsIgnoreCase("ROLE_SDDIST-null") ||
                            SharedPref.getData(this, "authorities").equalsIgnoreCase("ROLE_SDDIST-GO") ||
                            SharedPref.getData(this, "authorities").equalsIgnoreCase("ROLE_SD-null") ||
                            SharedPref.getData(this, "authorities").equalsIgnoreCase("ROLE_SD-GO")) {
                        finalUrl = "https://ds.portal.example/";
                    } else {
                        finalUrl = "https://agent.portal.example/";
                    }
                }
                this.finalUrl = finalUrl;
                AppHelper.alertDialog(this, getResources().getString(R.string.server_error) + getResources().getString(R.string.or_login_on) + ": " + finalUrl, getResources().getString(R.string.app_name), getResources().getString(R.string.go_to_login), getResources().getString(R.string.cancel), 2700, this, false, R.drawable.appicon);
            } else {
                // For authenticate, result 11 shows the login_error text, 424 switches to the
                // forgot-password panel with no dialog, and any other result is shown as it is.
                if (api == ApiCollection.Account.authenticate.getIntValue()) {
                    if (result.equalsIgnoreCase("11")) {
                        AppHelper.ShowError(this, "" + getResources().getString(R.string.login_error), getResources().getString(R.string.app_name) + " " + getResources().getString(R.string.login));
                    } else if (result.equalsIgnoreCase("424")) {
                        showForgotPass();
                    } else {
                        AppHelper.ShowError(this, "" + result, getResources().getString(R.string.app_name) + " " + getResources().getString(R.string.login));
                    }
                } else if (api == ApiCollection.Account.account.getIntValue()) {
                    // For account, the dialog title carries the numeric API id, and result 11 gets
                    // the something_went_wrong text with the raw result appended.
                    if (result.equalsIgnoreCase("11")) {
                        AppHelper.ShowError(this, getResources().getString(R.string.something_went_wrong) + "\nres:" + result, getResources().getString(R.string.app_name) + " " + api);
                    } else {
                        AppHelper.ShowError(this, result, getResources().getString(R.string.app_name) + " " + api);
                    }
                } else {
                    AppHelper.ShowError(this, result, getResources().getString(R.string.app_name) + " " + api);
                }

            }
        }
        // Runs for every failure, the logout branch included, even though that branch has already
        // released pb.
        AppHelper.touch(this, pb);
    }

    /**
     * Replays the last request by clicking its button again, so the button's own checks run once
     * more. The startup logout has no button and is sent again directly.
     */
    @Override
    public void retry() {
        // The account and verifyDevice requests leave where at 2, so a retry after either of them
        // fails starts again from the login click, which is still subject to its 1000 ms debounce.
        if (where == 0) {
            btn_submit.performClick();
        } else if (where == 1) {
            btn_frgtsubmit.performClick();
        } else if (where == 2) {
            btn_login.performClick();
        } else if (where == 3) {
            AppHelper.donttouch(this, pb);
            ApiHit.launchApiBeforeLoginPOST("", ApiCollection.Account.logout.getIntValue(), ApiCollection.Account.logout.getStringValue(), this, this, this);
        }
    }

    /**
     * Releases pb on every pause, even while a request is still in flight.
     */
    @Override
    protected void onPause() {
        super.onPause();
        AppHelper.touch(this, pb);
    }

    /**
     * Second step of login, called only from the authenticate success branch after the key and
     * id_token are saved; it blocks the screen and sends a GET for the account, whose reply
     * arrives in onSuccess under the account id.
     */
    private void getLoggedin() {
        AppHelper.donttouch(MainActivity.this, pb);
        ApiHit.launchApiGET(ApiCollection.Account.account.getIntValue(), ApiCollection.Account.account.getStringValue(), this, MainActivity.this, MainActivity.this);
    }

    /**
     * Detaches the five text watchers and the three key listeners that apply set, before the
     * default teardown runs.
     */
    @Override
    protected void onDestroy() {
        edt_mob.removeTextChangedListener(mob_textWatcher);
        edt_pswd.removeTextChangedListener(pswd_textwatcher);
        edt_frgt_mob.removeTextChangedListener(fmob_textWatcher);
        edt_frgt_mail.removeTextChangedListener(femail_textwatcher);
        edt_otp.removeTextChangedListener(otp_textwatcher);
        edt_pswd.setOnKeyListener(null);
        edt_frgt_mail.setOnKeyListener(null);
        edt_otp.setOnKeyListener(null);
        super.onDestroy();
    }
}
