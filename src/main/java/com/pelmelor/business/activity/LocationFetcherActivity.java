/*
 * Waits for a GPS fix, then sends the device's coordinates to the geo-tag endpoint and closes once
 * the server answers with code 0. onCreate starts the animations, shows the settings prompt if
 * tracking is off, and schedules fetchLoc on the shared handler. fetchLoc polls every 2 seconds
 * until a fix appears. It then tries reverse geocoding and, 2 seconds later, posts a JSON request
 * with this activity as the listener. onSuccess and onFail report the outcome in the status text,
 * and onDestroy clears any callback still pending.
 */
package com.pelmelor.business.activity;

import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.pelmelor.business.R;
import com.pelmelor.business.Utils.ApiCollection;
import com.pelmelor.business.Utils.ApiHit;
import com.pelmelor.business.Utils.AppHelper;
import com.pelmelor.business.Utils.GPSTracker;
import com.pelmelor.business.interfacee.ApiHitInterface;
import com.pelmelor.business.interfacee.RetryInternet;
import com.pelmelor.business.model.RecipientDetail;

import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

public class LocationFetcherActivity extends AppCompatActivity implements ApiHitInterface, RetryInternet {
    private ImageView img_cross, img_loc;
    private TextView v, txt_status;
    private GPSTracker gpsTracker;
    // Runs the polling and the delayed request; what is still waiting is dropped with the screen.
    private final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location_fetcher);
        img_cross = findViewById(R.id.img_cross);
        img_loc = findViewById(R.id.img_loc);
        v = findViewById(R.id.v);
        txt_status = findViewById(R.id.txt_status);
        img_loc.startAnimation(AppHelper.strtAnim(getApplicationContext(), R.anim.bounce));
        v.startAnimation(AppHelper.strtAnim(getApplicationContext(), R.anim.rotate));
        img_cross.setOnClickListener(view -> {
            onBackPressed();
        });
        gpsTracker = new GPSTracker(this);
        // When tracking is off only the alert is shown; polling is still scheduled below, so it
        // keeps retrying until a fix arrives.
        if (!gpsTracker.getIsGPSTrackingEnabled()) {
            gpsTracker.showSettingsAlert();
        }
        // The first attempt runs 2 seconds after creation, on the same handler that onDestroy
        // clears.
        handler.postDelayed(this::fetchLoc , 2000);
    }

    private void fetchLoc(){
        // A new tracker is built on every attempt, so each poll reads its coordinates from a new
        // instance rather than the one created in onCreate.
        gpsTracker = new GPSTracker(this);
        // A longitude of exactly 0 is taken as no fix, and latitude is not checked.
        if (gpsTracker.getLongitude()==0){
            // no fix yet, try again later without blocking the main thread
            handler.postDelayed(this::fetchLoc , 2000);
        }else {
            img_loc.clearAnimation();
            try {
                txt_status.setText("Updating your Location");
                // The coordinates are turned into strings here, so the delayed request below sends
                // the values read at this moment, not later ones.
                String Latitude = "" + AppHelper.roundNineDecimals(gpsTracker.getLatitude());
                String Longitude = "" + AppHelper.roundNineDecimals(gpsTracker.getLongitude());
                try {
                    Geocoder geocoder = new Geocoder(this, Locale.getDefault());
                    List<Address> addresses = geocoder.getFromLocation(gpsTracker.getLatitude(), gpsTracker.getLongitude(), 1);
                    // A failed geocoder or an empty result throws here. It is caught just below,
                    // so the request is still sent.
                    String address = addresses.get(0).getAddressLine(0);
                    String city = addresses.get(0).getLocality();
                    String state = addresses.get(0).getAdminArea();
                    String country = addresses.get(0).getCountryName();
                    String postalCode = addresses.get(0).getPostalCode();
                    String knownName = addresses.get(0).getFeatureName(); // Only if available else return NULL
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The request goes out 2 seconds after the fix. If the first poll already has a
                // fix, that is 2 + 2 = 4 seconds after onCreate; each extra poll adds 2 seconds.
                handler.postDelayed(() -> {
                    try {
                        JSONObject jsonObject = new JSONObject();
                        JSONObject dev = AppHelper.deviceJson(this);
                        jsonObject.put("fcmToken", "");
                        jsonObject.put("latitude", Latitude);
                        jsonObject.put("longitude", Longitude);
                        jsonObject.put("orderId", "");
                        jsonObject.put("otp", "");
                        jsonObject.put("walletId", "");
                        jsonObject.put("device", dev);
                        // This activity is passed three times; the result comes back to onSuccess
                        // or onFail below.
                        ApiHit.launchApiPOST(jsonObject.toString(), ApiCollection.int_geoTag, ApiCollection.geoTag, this, this, this);
                    }catch (Exception ex){
                        ex.printStackTrace();
                    }
                } ,2000 );
            } catch (Exception e) {
                e.printStackTrace();
            }



        }
    }
    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // The cross button and a successful response also end here, so every exit gets the same
        // close animation.
        super.onBackPressed();
        AppHelper.closeActAnim(LocationFetcherActivity.this);
    }

    @Override
    public void onSuccess(String response, int requestCode) {
        // Only the code and description of the parsed response are read. The status text is always
        // updated, but only code 0 stops the rotation, shows a toast and closes the screen; any
        // other code leaves it open with the message.
        RecipientDetail res = new Gson().fromJson(response , RecipientDetail.class);
        txt_status.setText(res.getResponseDescription());
        if (res.getResponseCode()==0){
            v.clearAnimation();
            AppHelper.ShowToast(this,res.getResponseDescription());
            onBackPressed();
        }
    }

    @Override
    public void onFail(String response, int requestCode) {
// Nothing is rescheduled on failure, so the screen stays until the user closes it.
txt_status.setText("GeoLocation Failed to Update");
    }

    @Override
    public void retry() {

    }
}
