/*
 * Checks the SDK's web-flow activity for a corporate whose pick yields an intent with a URL extra
 * instead of a native collection screen. One test fetches the page itself over HTTPS, trusting
 * only the SDK's bundled CA, because Robolectric's WebView only records the URL; it then calls the
 * page's JavaScript bridge by reflection. The other tests drive the location permission and
 * location-setting prompts through ActivityController lifecycle steps and Robolectric shadows.
 * They assert that the URL gets loaded once location is available, or that no dialog follows a
 * closed flow.
 */
package com.pelmelor.business.cms;

import static com.pelmelor.business.cms.CmsCorporatesTest.pick;
import static com.pelmelor.business.cms.CmsCorporatesTest.sdk;
import static com.pelmelor.business.cms.CmsCorporatesTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.provider.Settings;

import com.google.firebase.FirebaseApp;
import com.pelmelor.business.Device;
import com.pelmelor.business.Session;
import com.pelmelor.business.backend.BackendProcess;
import com.selbetix.ubercms_bc_sdk.R;
import com.selbetix.ubercms_bc_sdk.WebViewForNewFlows;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.cert.CertificateFactory;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

/**
 * A corporate with a flow URL opens in the SDK's web flow instead of a native collection
 * screen; with location and camera allowed and location on, the page is loaded.
 */
@RunWith(RobolectricTestRunner.class)
public class CmsWebFlowTest {

    private BackendProcess backend;

    @Before
    public void setUp() {
        Device.allowed();
        backend = Session.backend();
    }

    @After
    public void tearDown() {
        // Firebase instances are cleared after each test so the next one can initialize again.
        FirebaseApp.clearInstancesForTest();
    }

    /**
     * Annapurna Finance's flow page loads (an HTML page from the backend, as the WebView gets it
     * over the SDK's trusted CA); its OK button calls the SDK's bridge, which closes the flow.
     */
    @Test
    public void webFlowCorporateOpensItsPage() throws Exception {
        Intent next = pick(sdk(), "Annapurna Finance");
        // The flow URL is the backend's base URL plus cms/flow/ and the corporate's number, 1401
        // here.
        String url = backend.baseUrl() + "cms/flow/1401";
        assertEquals(url, next.getStringExtra("URL"));
        WebViewForNewFlows web = start(WebViewForNewFlows.class, next);
        // Robolectric's WebView does not fetch pages; it only records the last URL passed to it,
        // so the page is fetched separately below.
        assertEquals(url, shadowOf(web.webView).getLastLoadedUrl());

        // openConnection does not connect yet, so the socket factory set below is in place before
        // getResponseCode opens the connection.
        HttpsURLConnection page = (HttpsURLConnection) new URL(url).openConnection();
        try (InputStream ca = web.getResources().openRawResource(R.raw.ca)) {
            KeyStore keys = KeyStore.getInstance(KeyStore.getDefaultType());
            // load(null, null) creates an empty key store; it must come before
            // setCertificateEntry, which fails on an unloaded store.
            keys.load(null, null);
            // The only trusted entry is the SDK's raw ca certificate, so the handshake succeeds
            // only if the backend's certificate chains to it.
            keys.setCertificateEntry("ca", CertificateFactory.getInstance("X.509").generateCertificate(ca));
            TrustManagerFactory trust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trust.init(keys);
            SSLContext tls = SSLContext.getInstance("TLS");
            // Null key managers send no client certificate, and a null SecureRandom falls back to
            // the default source.
            tls.init(null, trust.getTrustManagers(), null);
            page.setSSLSocketFactory(tls.getSocketFactory());
        }
        assertEquals(200, page.getResponseCode());
        // The content type may carry a charset after the media type, so it is checked by prefix.
        assertTrue(page.getContentType(), page.getContentType().startsWith("text/html"));
        String html = new String(page.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        // The page must name the corporate and contain the call its OK button makes into the Java
        // bridge registered as AndroidInterface.
        assertTrue(html, html.contains("Annapurna Finance") && html.contains("AndroidInterface.onOkButtonClicked()"));

        // The shadow returns the object the activity registered with addJavascriptInterface under
        // that name.
        Object bridge = shadowOf(web.webView).getJavascriptInterface("AndroidInterface");
        java.lang.reflect.Method ok = bridge.getClass().getDeclaredMethod("onOkButtonClicked");
        // setAccessible lets the reflective call go through even when the bridge class or its
        // method is not public.
        ok.setAccessible(true);
        ok.invoke(bridge);
        Device.idle();
        assertTrue(web.isFinishing());
    }

    /**
     * Location was refused three times before, so the flow opens on the critical dialog; the
     * user opens the app's settings, allows location there and comes back: the page is loaded.
     */
    @Test
    public void locationAllowedInSettingsLoadsThePage() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // commit writes synchronously, so the denial count of 3 is stored before the activity
        // starts and reads it.
        app.getSharedPreferences("WebViewPermissionPrefs", Context.MODE_PRIVATE).edit()
                .putInt("location_denial_count", 3).commit();
        Intent next = pick(sdk(), "Annapurna Finance");
        // setup runs create, start, resume and makes the activity visible, so the permission
        // handling has run by the time the dialog is read.
        ActivityController<WebViewForNewFlows> flow = Robolectric.buildActivity(WebViewForNewFlows.class, next).setup();
        Device.idle();
        AlertDialog critical = (AlertDialog) ShadowDialog.getLatestDialog();
        // The positive button of the critical dialog must start the app-details settings screen.
        critical.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Device.idle();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(flow.get()).getNextStartedActivity().getAction());

        // Pause and stop stand for leaving to settings; the permission is granted while the
        // activity is stopped, and restart plus resume are the return, after which the URL must be
        // loaded.
        flow.pause().stop();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        flow.restart().resume();
        Device.idle();
        assertEquals(next.getStringExtra("URL"), shadowOf(flow.get().webView).getLastLoadedUrl());
    }

    /** Location is off; the user taps Not Now, then turns location on at once: the page is loaded. */
    @Test
    public void locationTurnedOnAfterNotNowLoadsThePage() {
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // Both the GPS and the network providers are off, so location is off when the flow starts.
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        Intent next = pick(sdk(), "Annapurna Finance");
        WebViewForNewFlows web = Robolectric.buildActivity(WebViewForNewFlows.class, next).setup().get();
        Device.idle();
        android.widget.Button notNow = ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE);
        assertEquals("Not Now", notNow.getText().toString());
        Device.tapShown(notNow);
        // Only GPS is turned back on, which is enough for the page to load after Device.later().
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Device.later();
        assertEquals(next.getStringExtra("URL"), shadowOf(web.webView).getLastLoadedUrl());
    }

    /** The user refuses location and presses back at once: no retry question comes after the flow closed. */
    @Test
    public void backAfterRefusingLocationAsksNothingMore() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        ActivityController<WebViewForNewFlows> flow = Robolectric.buildActivity(WebViewForNewFlows.class, pick(sdk(), "Annapurna Finance")).setup();
        // The activity's own permission request is read back so the result below uses its request
        // code and permission list.
        ShadowActivity.PermissionsRequest asked = shadowOf(flow.get()).getLastRequestedPermission();
        // A rationale of true marks the denial as one that may be asked about again, not a refusal
        // the system would keep from prompting.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION, true);
        // The denial is delivered by calling onRequestPermissionsResult directly, as the system
        // would after its prompt.
        flow.get().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        flow.get().onBackPressed();
        assertTrue(flow.get().isFinishing());
        flow.pause().stop().destroy();
        // The count is taken after the activity is destroyed; it must stay the same after
        // Device.later(), so nothing that follows the denial shows a dialog for the closed flow.
        int shown = ShadowDialog.getShownDialogs().size();
        Device.later();
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
    }
}
