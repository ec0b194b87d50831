/*
 * Lets the user pick English or Hindi and then starts the next screen. checkgender runs when a
 * radio button is tapped: it records whether it is checked and the code "en" or "hi", and applies
 * that locale at once. onClick on the start button then saves the code under "lang" and picks the
 * next screen from two stored flags. onCreate also sets up Firebase and a Crashlytics user id, and
 * on Android 14 and above draws the layout behind a transparent status bar with dark icons.
 */
package com.pelmelor.business.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowInsetsController;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.pelmelor.business.R;
import com.pelmelor.business.Utils.AppHelper;
import com.pelmelor.business.Utils.SharedPref;

import java.util.Locale;
import java.util.Objects;

public class Language extends AppCompatActivity implements View.OnClickListener {
    /**
     * Starts false, so pressing start before any radio tap only shows the "Please select language"
     * snackbar.
     */
    boolean checked;
    String langCode;
    Locale locale;
    Configuration config;
    String langLabel;
    /**
     * Id of the checked radio button; it keeps its earlier value when a tap leaves the button
     * unchecked.
     */
    int selectOptId;
    RadioGroup radioLangGr;
    Button getstartbutt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.content_language);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            getWindow().setDecorFitsSystemWindows(false);
            Objects.requireNonNull(getWindow().getInsetsController()).setSystemBarsAppearance(
                    WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
                    WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
            );
            getWindow().setStatusBarColor(ContextCompat.getColor(Language.this, android.R.color.transparent));
        }

        FirebaseApp.initializeApp(getApplicationContext());
        // The Crashlytics user id is set here only if READ_PHONE_STATE is already granted;
        // otherwise the permission is requested with request code 1.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.READ_PHONE_STATE}, 1);
        } else {
            FirebaseCrashlytics.getInstance().setUserId(AppHelper.getDeviceId(this));
        }

        radioLangGr = findViewById(R.id.radioLangGr);
        getstartbutt = findViewById(R.id.getstartbutt);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.getstartbutt) {
            if (this.checked) {
                // The code is saved before leaving, so the next screens can read the chosen
                // language under "lang".
                SharedPref.setCacheData(Language.this,"lang",langCode);
                // The agent home screen is opened only when both the "verifiedDevice" and
                // "loggedin" flags are true; any other combination goes to MainActivity.
                if(SharedPref.getBoolean(Language.this, "verifiedDevice")
                        && SharedPref.getBoolean(Language.this, "loggedin")){
                    startActivity(new Intent(Language.this, HomeActivityAgent.class).putExtra("show_noti", false));
                }else {
                    startActivity(new Intent(this, MainActivity.class));
                }
                AppHelper.newActAnim(Language.this);
                // finishAffinity closes this activity and the ones below it in the task, so Back
                // cannot return to language selection.
                finishAffinity();
            } else {
                Snackbar.make(v, "Please select language", Snackbar.LENGTH_SHORT).setAction("Action", null).show();
            }
        }
    }

    /**
     * Sets the default locale and the base context resources to the tapped language; langCode ("en" or
     * "hi") is what onClick stores.
     */
    public void checkgender(View view) {
        // The checked state of the tapped view is what later lets onClick proceed.
        checked = ((RadioButton) view).isChecked();
        if (view.getId() == R.id.radioEnglish) {
            if (this.checked) {
                selectOptId = radioLangGr.getCheckedRadioButtonId();
            }
            langLabel = ((RadioButton) findViewById(selectOptId)).getText().toString();
            langCode = "en";
            locale = new Locale(langCode);
            Locale.setDefault(locale);
            config = new Configuration();
            config.locale = locale;
            // Resources are updated with a fresh Configuration holding only the locale, so strings
            // loaded after this follow the chosen language.
            getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
        } else if (view.getId() == R.id.radiohindi) {
            if (this.checked) {
                selectOptId = radioLangGr.getCheckedRadioButtonId();
            }
            langLabel = ((RadioButton) findViewById(selectOptId)).getText().toString();
            langCode = "hi";
            locale = new Locale(langCode);
            Locale.setDefault(locale);
            config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
        }
    }
}
