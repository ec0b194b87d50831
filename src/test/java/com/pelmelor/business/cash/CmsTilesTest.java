/*
 * Drives two wallet-funded tiles on the agent's home screen under Robolectric. The CMS tile
 * charges an onboarding fee on first use and on the next use starts the collection SDK. The cash
 * collection tile takes the customer's mobile and opens a browser page for that customer. setUp
 * builds a fresh home screen signed in as the agent before each test. Taps go through Device,
 * dialogs and started intents are read from Robolectric shadows, and Session.await polls until
 * asynchronous backend replies have changed the screen.
 */
package com.pelmelor.business.cash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.FirebaseApp;
import com.pelmelor.business.Device;
import com.pelmelor.business.R;
import com.pelmelor.business.Session;
import com.pelmelor.business.activity.HomeActivityAgent;
import com.selbetix.ubercms_bc_sdk.LoginScreen;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** CMS onboarding with fee (then the SDK starts), Airtel cash collection hand-off to the browser. */
@RunWith(RobolectricTestRunner.class)
public class CmsTilesTest {

    /**
     * Rebuilt before each test; both tests tap its tiles and read the activities it starts from
     * its shadow.
     */
    private HomeActivityAgent home;

    @Before
    public void setUp() {
        // Runs before CashUi.home, so the home screen is built with it already in effect.
        Device.allowed();
        home = CashUi.home(Session.AGENT);
    }

    @After
    public void tearDown() {
        // Drops the Firebase apps created during the test, so the next test's home screen
        // initialises Firebase afresh.
        FirebaseApp.clearInstancesForTest();
    }

    @Test
    public void agentPaysTheCmsFeeAndThenStartsTheCollectionSdk() {
        Device.tapTile(home.findViewById(R.id.rel_cms));
        // The onboarding dialog is picked by its wallet label; it shows its message and hides the
        // customer-mobile row, the opposite of the collection tile's dialog in the second test.
        Dialog onboard = CashUi.walletDialog("Main Wallet - \u20b9 25,000");
        assertEquals(View.VISIBLE, onboard.findViewById(R.id.txt_msg).getVisibility());
        assertEquals(View.GONE, onboard.findViewById(R.id.rel_customer_mob).getVisibility());
        Device.tapShown(onboard.findViewById(R.id.btn_on));
        // The reply arrives later, so the test waits for its first words before comparing the full
        // text naming the 500.00 fee and the debited wallet.
        Session.await(() -> CashUi.dialogSays("CMS onboarding successful"));
        assertEquals("CMS onboarding successful. \u20b9 500.00 debited from Main Wallet", CashUi.dialogText());
        CashUi.ok();

        // onboarded, the tile opens the mode dialog and then the SDK
        Device.tapTile(home.findViewById(R.id.rel_cms));
        // The onboarding result may still be the latest dialog, so the wait also requires the
        // showing dialog to contain the mode radio button rdbtn_normal.
        Session.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.rdbtn_normal) != null);
        Dialog mode = ShadowDialog.getLatestDialog();
        // Choosing the ri mode and confirming with no reference ID puts an error on t_req, joined
        // from the please_provide and ref_id strings.
        Device.tapShown(mode.findViewById(R.id.rdbtn_ri));
        Device.tapShown(mode.findViewById(R.id.btn_on));
        assertEquals(home.getString(R.string.please_provide) + " " + home.getString(R.string.ref_id),
                String.valueOf(((TextInputLayout) mode.findViewById(R.id.t_req)).getError()));
        Device.tapShown(mode.findViewById(R.id.rdbtn_normal));
        // Tapping the normal mode must uncheck ri; if both stayed checked, the two buttons would
        // not be one group.
        assertFalse("the two modes are one choice", ((android.widget.RadioButton) mode.findViewById(R.id.rdbtn_ri)).isChecked());
        Device.tapShown(mode.findViewById(R.id.btn_on));
        ShadowActivity.IntentForResult sdk = null;
        // Drains every start-for-result and keeps the last one aimed at LoginScreen, so other
        // starts cannot hide it; if there is none, sdk stays null and the next assertion fails.
        for (ShadowActivity.IntentForResult i; (i = shadowOf(home).getNextStartedActivityForResult()) != null; ) {
            if (i.intent.getComponent() != null && LoginScreen.class.getName().equals(i.intent.getComponent().getClassName())) sdk = i;
        }
        assertEquals(LoginScreen.class.getName(), sdk.intent.getComponent().getClassName());
        // Only the last ten characters of MOBILE_NUMBER are compared, so any prefix before
        // 9876500001 still passes.
        assertEquals(101, sdk.intent.getIntExtra("TYPE_REF", 0));
        assertEquals("9876500001", sdk.intent.getStringExtra("MOBILE_NUMBER").substring(sdk.intent.getStringExtra("MOBILE_NUMBER").length() - 10));
    }

    @Test
    public void airtelCollectionOpensTheCollectionPageForTheCustomer() {
        Device.tapTile(home.findViewById(R.id.rel_airtel_cashcollection));
        Dialog airtel = CashUi.walletDialog("Funded Wallet - \u20b9 5,000");
        assertEquals(View.VISIBLE, airtel.findViewById(R.id.rel_customer_mob).getVisibility());

        // A five-digit mobile is refused with a toast, and the dialog stays open for a second try.
        CashUi.text(airtel.getWindow().getDecorView(), R.id.edt_mob, "98112");
        Device.tapShown(airtel.findViewById(R.id.btn_on));
        Device.idle();
        assertEquals("Invalid Mobile Number", ShadowToast.getTextOfLatestToast());
        assertTrue(airtel.isShowing());

        CashUi.text(airtel.getWindow().getDecorView(), R.id.edt_mob, "9811223344");
        Device.tapShown(airtel.findViewById(R.id.btn_on));
        // A one-element array lets the lambda keep the intent it finds; the loop empties the queue
        // each poll and keeps the last ACTION_VIEW.
        Intent[] page = new Intent[1];
        Session.await(() -> {
            for (Intent i; (i = shadowOf(home).getNextStartedActivity()) != null; ) {
                if (Intent.ACTION_VIEW.equals(i.getAction())) page[0] = i;
            }
            return page[0] != null;
        });
        String url = page[0].getData().toString();
        // The URL must begin with the collection page's token parameter and end with the typed
        // mobile; the token's value is not checked.
        assertTrue(url, url.startsWith("https://cms.airtel-payments.example/collect?token="));
        assertTrue(url, url.endsWith("&customer=9811223344"));
    }
}
