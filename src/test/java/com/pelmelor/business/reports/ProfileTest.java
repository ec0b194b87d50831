/*
 * Robolectric tests that open Nav_activity with one screen type number each (1, 2, 12, 20, 32, 11)
 * and check the views, errors, dialogs, toasts and started intents it shows. Every test starts
 * from the same signed-in agent, set up before it, and clears FirebaseApp instances after it. Most
 * tests wait by handing Session.await a condition that calls Flow.settle before it reads the
 * views. The fragment helper finds a screen, or a page inside one, once its view exists.
 */
package com.pelmelor.business.reports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.FirebaseApp;
import com.pelmelor.business.Device;
import com.pelmelor.business.R;
import com.pelmelor.business.Session;
import com.pelmelor.business.Utils.AppHelper;
import com.pelmelor.business.Utils.Totp;
import com.pelmelor.business.activity.HomeActivityAgent;
import com.pelmelor.business.activity.MainActivity;
import com.pelmelor.business.activity.Nav_activity;
import com.pelmelor.business.fragments.BascicFragment;
import com.pelmelor.business.fragments.ParentFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * Account information, change password, support desk, UPI QR, bank and
 * virtual-account details, TOTP: the agent drawer's screens (Nav_activity types 1, 2, 12, 20,
 * 32, 11).
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    /**
     * Runs before every test, in this order: Flow.guard, then Device.allowed, then sign-in with
     * Session.AGENT, whose [0] the tests use as the login and [1] as the password.
     */
    @Before
    public void setUp() {
        Flow.guard();
        Device.allowed();
        Session.signIn(Session.AGENT);
    }

    @After
    public void tearDown() {
        // Removes the FirebaseApp instances registered during the test, so the next test's fresh
        // application can initialize its default app again.
        FirebaseApp.clearInstancesForTest();
    }

    /**
     * Searches only the activity's fragments and their direct child fragments, one level deep, and
     * returns the first instance of the type that has a view.
     */
    private static <T extends Fragment> T fragment(Nav_activity nav, Class<T> type) {
        for (Fragment f : nav.getSupportFragmentManager().getFragments()) {
            // Fragments without a view are skipped, so a pager page that is not yet created, or
            // already destroyed, does not count as found.
            if (type.isInstance(f) && f.getView() != null) return type.cast(f);
            // a screen's own pages (the account tabs)
            for (Fragment page : f.getChildFragmentManager().getFragments()) {
                if (type.isInstance(page) && page.getView() != null) return type.cast(page);
            }
        }
        // Returning null lets a wait condition keep failing until the page appears.
        return null;
    }

    @Test
    public void accountInformationShowsTheAgentAndItsParent() {
        Nav_activity nav = Flow.nav(1);
        TextView id = nav.findViewById(R.id.txt_agentid);
        Session.await(() -> {
            Flow.settle();
            // Both checks are needed: the agent ID can be filled before the pager's basic page
            // exists.
            return id.getText().toString().contains("1001") && fragment(nav, BascicFragment.class) != null;
        });
        // The expected text is built from R.string.go with 1001, so the assert follows the
        // resource's format.
        assertEquals(nav.getString(R.string.go, 1001), id.getText().toString());
        assertEquals("Ravi Kumar", Flow.text(nav.getWindow().getDecorView(), R.id.txt_agent_name));
        View basic = fragment(nav, BascicFragment.class).getView();
        assertEquals("Ravi Mobile Store", Flow.text(basic, R.id.txt_shopname));
        assertEquals("House 14, Block C\nKarol Bagh\nNew Delhi - 110001", Flow.text(basic, R.id.txt_address));
        assertEquals("Opposite Metro Pillar 72 - 110001", Flow.text(basic, R.id.txt_shop_addr1));

        ((androidx.viewpager.widget.ViewPager) nav.findViewById(R.id.viewPager)).setCurrentItem(1, false);
        // The parent page is index 1 and may be created only after the jump to it is laid out,
        // hence the wait.
        Session.await(() -> {
            Flow.settle();
            return fragment(nav, ParentFragment.class) != null;
        });
        assertEquals("Sunita Sharma", Flow.text(fragment(nav, ParentFragment.class).getView(), R.id.txt_pname));
    }

    @Test
    public void accountInformationStillShowsItsPagesAfterThePhoneIsTurned() {
        // setup() runs create, start and resume; keeping the controller is what allows recreate()
        // below.
        ActivityController<Nav_activity> screen = Robolectric.buildActivity(Nav_activity.class, Flow.navIntent(1, null)).setup();
        Session.await(() -> {
            Flow.settle();
            return fragment(screen.get(), ParentFragment.class) != null;
        });
        // turning the phone makes the screen again
        RuntimeEnvironment.setQualifiers("+land");
        // After "+land", recreate builds a new activity instance, so screen.get() is read again
        // inside the condition rather than kept.
        screen.recreate();
        Session.await(() -> {
            Flow.settle();
            View pager = screen.get().findViewById(R.id.viewPager);
            Device.phoneSize(pager);
            View shop = pager.findViewById(R.id.txt_shopname);
            // isShown is true only when the view and all its ancestors are visible and attached.
            return shop != null && shop.isShown();
        });
        assertEquals("Ravi Mobile Store", Flow.text(screen.get().findViewById(R.id.viewPager), R.id.txt_shopname));
    }

    @Test
    public void changedPasswordLogsOutAndIsTheNewLogin() {
        Nav_activity nav = Flow.nav(2);
        EditText old = nav.findViewById(R.id.edt_oldpswd);
        EditText fresh = nav.findViewById(R.id.edt_newpswd);
        EditText confirm = nav.findViewById(R.id.edt_connewpswd);
        old.setText(Session.AGENT[1]);
        fresh.setText("abc");
        confirm.setText("abc");
        nav.findViewById(R.id.btn_submit).performClick();
        // With "abc" typed in both new fields, the error appears on the new-password layout even
        // though the confirmation matches; String.valueOf turns a missing error into "null", so a
        // failure prints a readable value.
        assertEquals(nav.getString(R.string.enter_new_pswd), String.valueOf(((TextInputLayout) nav.findViewById(R.id.t_newpswd)).getError()));

        old.setText("Wrong@123");
        fresh.setText("Fresh@456");
        confirm.setText("Fresh@456");
        nav.findViewById(R.id.btn_submit).performClick();
        Dialog refused = Flow.awaitMessage(null);
        assertEquals("Current password is incorrect", Flow.message(refused));
        refused.findViewById(R.id.btn_ok).performClick();

        // Only the old password changes here; both new fields still hold Fresh@456 from the
        // previous step.
        old.setText(Session.AGENT[1]);
        nav.findViewById(R.id.btn_submit).performClick();
        Dialog changed = Flow.awaitMessage(refused);
        assertEquals("Password changed successfully. " + nav.getString(R.string.relogin), Flow.message(changed));
        changed.findViewById(R.id.btn_ok).performClick();
        Flow.settle();
        Intent login = shadowOf(nav).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), login.getComponent().getClassName());

        // Logging in again with Fresh@456 and reaching HomeActivityAgent shows the new password
        // took effect.
        MainActivity again = Session.typeLogin(Session.AGENT[0], "Fresh@456").get();
        Session.await(() -> shadowOf(again).peekNextStartedActivity() != null);
        assertEquals(HomeActivityAgent.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void enterWithAnUnconfirmedPasswordSendsNothing() {
        Nav_activity nav = Flow.nav(2);
        EditText confirm = nav.findViewById(R.id.edt_connewpswd);
        ((EditText) nav.findViewById(R.id.edt_oldpswd)).setText(Session.AGENT[1]);
        ((EditText) nav.findViewById(R.id.edt_newpswd)).setText("Fresh@456");
        confirm.setText("Fresh@789");
        // Sends only an ENTER key-down on the confirmation field instead of pressing the submit
        // button.
        confirm.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_ENTER));
        Flow.settle();
        // requireView throws when the fragment has no view; the test treats the pb progress bar
        // staying GONE as no request having started.
        assertEquals(View.GONE, fragment(nav, com.pelmelor.business.fragments.ChangePassword.class).requireView().findViewById(R.id.pb).getVisibility());
        assertEquals(nav.getString(R.string.invalid_con_pswd), String.valueOf(((TextInputLayout) nav.findViewById(R.id.t_connewpswd)).getError()));
    }

    @Test
    public void supportTicketNeedsEveryFieldThenCloses() {
        Nav_activity nav = Flow.nav(12);
        nav.findViewById(R.id.btn_ok).performClick();
        // Pressing submit with every field empty puts the error on the problem field, ending in "
        // data".
        assertEquals(nav.getString(R.string.please_provide) + " data", String.valueOf(((TextInputLayout) nav.findViewById(R.id.t_problem)).getError()));

        ((EditText) nav.findViewById(R.id.edt_problem)).setText("Amount debited but transfer failed");
        ((EditText) nav.findViewById(R.id.edt_tranid)).setText("98000001");
        ((EditText) nav.findViewById(R.id.edt_orderid)).setText("710004");
        ((Spinner) nav.findViewById(R.id.spnr)).setSelection(1);
        // With every field filled and spinner item 1 chosen, the test expects the toast "dmt" and
        // the activity to finish.
        nav.findViewById(R.id.btn_ok).performClick();
        Flow.settle();
        assertEquals("dmt", ShadowToast.getTextOfLatestToast());
        assertTrue(nav.isFinishing());
    }

    @Test
    public void upiQrCarriesTheAgentsAddressAndOpensAUpiApp() {
        Nav_activity nav = Flow.nav(20);
        assertEquals("examplepay1.001001@icici", Flow.text(nav.getWindow().getDecorView(), R.id.idIVQrcode_id));
        assertEquals("Ravi Mobile Store", Flow.text(nav.getWindow().getDecorView(), R.id.txt_name));
        nav.findViewById(R.id.btn_pay).performClick();
        Intent upi = shadowOf(nav).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, upi.getAction());
        // The space in the shop name is encoded as %20 in the pn parameter, and cu is fixed to
        // INR.
        assertEquals("upi://pay?pa=examplepay1.001001@icici&pn=Ravi%20Mobile%20Store&cu=INR", upi.getDataString());
    }

    @Test
    public void bankDetailsListTheAgentsCollectionAccounts() {
        Nav_activity nav = Flow.nav(32);
        // Passes 2, the number of bank rows the later asserts read (rows 0 and 1).
        RecyclerView banks = Flow.rows(nav, R.id.recyclerView_bank_list, 2);
        assertEquals("UTIB0CCH274", Flow.text(nav.getWindow().getDecorView(), R.id.tv_default_ifsc_code));
        assertEquals("Axis Bank", Flow.text(Flow.row(banks, 0), R.id.tv_bank_name));
        RecyclerView accounts = Flow.row(banks, 0).findViewById(R.id.rv_nested_bank_list);
        // The accounts list nested in row 0 is read only after another Flow.settle.
        Flow.settle();
        assertEquals("GOPA00000001001", Flow.text(Flow.row(accounts, 0), R.id.tv_account_number_value));
        assertEquals("ICICI Bank", Flow.text(Flow.row(banks, 1), R.id.tv_bank_name));
    }

    @Test
    public void totpShowsTheCodeOfThisDeviceAndCountsDown() {
        // The code is computed before and after the screen opens, so the screen's code must equal
        // one of the two.
        String before = Totp.getCurrentTOTP(AppHelper.getDeviceId(org.robolectric.RuntimeEnvironment.getApplication()));
        Nav_activity nav = Flow.nav(11);
        String code = Flow.text(nav.getWindow().getDecorView(), R.id.txt_totp);
        String after = Totp.getCurrentTOTP(AppHelper.getDeviceId(nav));
        assertTrue(code, code.matches("\\d{6}"));
        // the code of the time step the screen opened in (the step may turn between the reads)
        assertTrue(code, code.equals(before) || code.equals(after));
        // Moves the main looper 5 seconds ahead so the countdown has ticked before its text is
        // read.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5));
        assertFalse(Flow.text(nav.getWindow().getDecorView(), R.id.txt_timer).isEmpty());
        assertTrue(Flow.text(nav.getWindow().getDecorView(), R.id.txt_timer).endsWith(" sec"));
    }
}
