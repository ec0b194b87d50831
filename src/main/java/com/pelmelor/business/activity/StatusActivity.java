package com.pelmelor.business.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.view.WindowInsetsController;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.pelmelor.business.R;
import com.pelmelor.business.Utils.AppHelper;

import java.util.Locale;
import java.util.Objects;

public class StatusActivity extends AppCompatActivity {
    @SuppressLint("HardwareIds")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The language is applied before the views are inflated, so they show its strings.
        setApplicationLanguage();
        setContentView(R.layout.activity_status);
        //Statusbar
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            // Configure immersive UI
            getWindow().setDecorFitsSystemWindows(false);
            Objects.requireNonNull(getWindow().getInsetsController()).setSystemBarsAppearance(
                    WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
                    WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);


            // Configure edge-to-edge status bar
            getWindow().setStatusBarColor(
                    ContextCompat.getColor(this, android.R.color.transparent));
        }
        FirebaseApp.initializeApp(getApplicationContext());

        if (ActivityCompat.checkSelfPermission(StatusActivity.this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.READ_PHONE_STATE}, 1);
        }else {
            // Get unique identifier from AppHelper and pass it to setUserId
            FirebaseCrashlytics.getInstance().setUserId(AppHelper.getDeviceId(StatusActivity.this));
        }



    }

    private void setApplicationLanguage() {
        // Get the resources of the Activity context
        Resources resources = getResources();

        // Update the language in the Activity context configuration
        Configuration configuration = resources.getConfiguration();
        Locale locale = new Locale("hi"); // Use "hi" for Hindi
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());

        // Update the language in the Application context configuration
        Context applicationContext = getApplicationContext();
        Resources appResources = applicationContext.getResources();
        Configuration appConfiguration = appResources.getConfiguration();
        appConfiguration.setLocale(locale);
        appResources.updateConfiguration(appConfiguration, appResources.getDisplayMetrics());
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        AppHelper.closeActAnim(this);
    }
}
