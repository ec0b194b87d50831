package com.pelmelor.business.cms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.google.firebase.FirebaseApp;
import com.pelmelor.business.Device;
import com.pelmelor.business.Session;
import com.pelmelor.business.backend.BackendProcess;
import com.selbetix.ubercms_bc_sdk.LoginScreen;
import com.selbetix.ubercms_bc_sdk.R;
import com.selbetix.ubercms_bc_sdk.WebViewForNewFlows;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * J68: a corporate with a flow URL opens in the SDK's web flow instead of a native collection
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
        FirebaseApp.clearInstancesForTest();
    }

    @Test
    public void webFlowCorporateOpensItsPage() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginScreen.class);
        intent.putExtra("MERCHANT_ID", "51001");
        intent.putExtra("SECRET KEY", "CmsKey#51001");
        intent.putExtra("MOBILE_NUMBER", Session.AGENT[0]);
        intent.putExtra("SUPER_MERCHANTID", "100");
        intent.putExtra("IMEI", "356938035643809");
        intent.putExtra("LATITUDE", 28.61);
        intent.putExtra("LONGITUDE", 77.21);
        intent.putExtra("NAME", "Ravi Kumar");
        intent.putExtra("TYPE_REF", 101);
        LoginScreen login = Robolectric.buildActivity(LoginScreen.class, intent).setup().get();
        ListView corporates = login.findViewById(R.id.lv_corporates);
        Session.await(() -> corporates.getVisibility() == View.VISIBLE);

        int position = -1;
        for (int i = 0; i < corporates.getAdapter().getCount(); i++) {
            if ("Annapurna Finance".equals(corporates.getAdapter().getItem(i))) position = i;
        }
        assertTrue("web corporate not listed", position >= 0);
        corporates.performItemClick(null, position, position);
        Device.idle();
        Intent next = shadowOf(login).getNextStartedActivityForResult().intent;
        assertEquals(WebViewForNewFlows.class.getName(), next.getComponent().getClassName());
        String url = backend.baseUrl() + "cms/flow/1401";
        assertEquals(url, next.getStringExtra("URL"));

        WebViewForNewFlows web = Robolectric.buildActivity(WebViewForNewFlows.class, next).setup().get();
        Device.idle();
        assertEquals(url, shadowOf(web.webView).getLastLoadedUrl());
    }
}
