/*
 * Robolectric tests that build the agent home once per test and drive its wallet screens as a user
 * would. Most flows switch to the reload tab, wait until the option list holds three rows, then
 * tap a row or the push-fund tile and take the Nav_activity it starts from CashUi.nextNav. Forms
 * are filled through CashUi. Results are read from dialogs or field errors, and asynchronous steps
 * are waited on with Session.await. takePhoto answers the camera chooser with a real small JPEG so
 * the form receives a picture file.
 */
package com.pelmelor.business.cash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.FirebaseApp;
import com.pelmelor.business.Device;
import com.pelmelor.business.R;
import com.pelmelor.business.Session;
import com.pelmelor.business.activity.HomeActivityAgent;
import com.pelmelor.business.activity.Nav_activity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import javax.imageio.ImageIO;

/**
 * Wallet-balance request with the bank slip, funds from the distributor, wallet to
 * wallet transfer (from the reload options), online PG reload, push funds back to the
 * distributor.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletFundsTest {

    /**
     * Home screen built in setUp for the AGENT session; the helpers and tests read its views and
     * its bottom navigation.
     */
    private HomeActivityAgent home;

    @Before
    public void setUp() {
        Device.allowed();
        // Because @Before runs before each test, every test gets a freshly built home rather than
        // one shared across tests.
        home = CashUi.home(Session.AGENT);
    }

    @After
    public void tearDown() {
        // Cleared after each test so the FirebaseApp registered while one home was built does not
        // stay registered when the next setUp builds another.
        FirebaseApp.clearInstancesForTest();
    }

    /** The reload tab of the home, with the option rows it offers. */
    private RecyclerView reloadOptions(int rows) {
        // Selecting the bottom-nav item shows the reload content in R.id.frame; Device.idle lets
        // that work run before the list is looked up.
        home.btm_nav.setSelectedItemId(R.id.reload_money);
        Device.idle();
        // Waits for the list, its adapter and the exact row count, since rows arrive after the tab
        // is shown; a different count keeps the wait going instead of returning a half-filled
        // list.
        Session.await(() -> {
            RecyclerView r = home.findViewById(R.id.frame).findViewById(R.id.rec);
            return r != null && r.getAdapter() != null && r.getAdapter().getItemCount() == rows;
        });
        return CashUi.list(home.findViewById(R.id.frame).findViewById(R.id.rec));
    }

    /** Taps the reload option with the name and opens the form it starts. */
    private Nav_activity option(String name) {
        // Three rows are expected here; if the tab offers more or fewer, the wait in reloadOptions
        // does not finish.
        RecyclerView rows = reloadOptions(3);
        for (int i = 0; i < rows.getChildCount(); i++) {
            // Rows are matched by their wallet-name text; when no row matches, nothing is tapped.
            if (CashUi.text(rows.getChildAt(i), R.id.txt_wallet_name).equals(name)) Device.tapShown(rows.getChildAt(i));
        }
        return CashUi.nextNav(home);
    }

    @Test
    public void walletBalanceRequestIsSentWithTheDepositSlip() {
        Nav_activity nav = option(home.getString(R.string.wb_request));
        View form = nav.findViewById(R.id.frame_sender);
        LinearLayout types = form.findViewById(R.id.lnr_dynamic_view);
        // The type choices are added to the layout after the form loads, so the test waits for the
        // single RadioGroup before reading it.
        Session.await(() -> types.getChildCount() == 1);
        RadioGroup typeGroup = (RadioGroup) types.getChildAt(0);
        assertEquals(3, typeGroup.getChildCount());
        // The bank spinner is awaited only after this check, because the test expects it to appear
        // in response to the chosen type.
        typeGroup.check(typeGroup.getChildAt(0).getId());

        LinearLayout banks = form.findViewById(R.id.lnr_dynamic_view_sub);
        Session.await(() -> banks.getChildCount() == 1);
        Spinner bank = (Spinner) banks.getChildAt(0);
        // Position 0 holds this heading text, so the first real bank is at position 1.
        assertEquals("Cash Deposit Banks", bank.getItemAtPosition(0));
        bank.setSelection(1);
        // Laying the window out lets the spinner deliver its selection; Device.idle then runs the
        // work this posts, after which four input fields are expected.
        CashUi.layout(nav.getWindow().getDecorView());
        Device.idle();

        LinearLayout fields = form.findViewById(R.id.lnr_dynamic_view_field);
        Session.await(() -> fields.getChildCount() == 4);
        // Field 0 takes the amount and field 1 the reference; field 3 holds the document chooser
        // used below, and field 2 is left untouched.
        CashUi.text(fields.getChildAt(0), R.id.edt_inp, "5000");
        CashUi.text(fields.getChildAt(1), R.id.edt_inp, "CDM778812");

        // the slip is required
        Device.tapShown(form.findViewById(R.id.btn_funded));
        Session.await(() -> CashUi.dialogSays(nav.getString(R.string.mandatory_info)));
        CashUi.ok();

        // The chooser button on the fourth field opens the dialog that takePhoto answers.
        Device.tapShown(fields.getChildAt(3).findViewById(R.id.btn_choose));
        takePhoto(nav);
        // The document label ends in .jpg only once the captured photo has been taken in.
        Session.await(() -> CashUi.text(fields.getChildAt(3), R.id.txt_doc).endsWith(".jpg"));
        Device.tapShown(form.findViewById(R.id.btn_funded));
        // The 5000 entered above is shown with two decimals, giving 5000.00 in the message.
        Session.await(() -> CashUi.dialogSays("of \u20b9 5000.00 submitted for approval"));
    }

    /** Picks the camera in ShowLocationOnImage's chooser and plays the camera app with a small JPEG. */
    private static void takePhoto(Activity activity) {
        // Waits until the chooser is showing; its item 0 is taken as the camera entry.
        Session.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        AlertDialog chooser = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(chooser).clickOnItem(0);
        // A one-element array lets the lambda, which can only capture effectively final locals,
        // store the intent it finds.
        ShadowActivity.IntentForResult[] capture = new ShadowActivity.IntentForResult[1];
        Session.await(() -> {
            // Drains every started-for-result intent and keeps the last image-capture one, so
            // other starts do not end the wait early.
            for (ShadowActivity.IntentForResult i; (i = shadowOf(activity).getNextStartedActivityForResult()) != null; ) {
                if (MediaStore.ACTION_IMAGE_CAPTURE.equals(i.intent.getAction())) capture[0] = i;
            }
            return capture[0] != null;
        });
        // The camera intent carries the output Uri; its last path segment names the file in the
        // app's external Pictures directory.
        Uri output = capture[0].intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        File photo = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                output.getLastPathSegment());
        // The app must create the file before it launches the camera; the test only overwrites
        // that file.
        assertTrue(photo.getPath(), photo.isFile());
        try (OutputStream out = new FileOutputStream(photo)) {
            // A blank 64 by 48 RGB image encoded as JPEG, so the app reads real image bytes.
            BufferedImage image = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ImageIO.write(image, "jpg", bytes);
            out.write(bytes.toByteArray());
        } catch (IOException e) {
            // The IOException is wrapped in an AssertionError so a write failure fails the test
            // without a throws clause.
            throw new AssertionError(e);
        }
        // RESULT_OK with an empty intent is what a camera app returns after it has written to
        // EXTRA_OUTPUT.
        shadowOf(activity).receiveResult(capture[0].intent, Activity.RESULT_OK, new Intent());
    }

    @Test
    public void agentAsksTheDistributorForFunds() {
        Nav_activity nav = option(home.getString(R.string.funded_wallet));
        View form = nav.findViewById(R.id.frame_sender);
        // 50 is below the minimum, so the min_amt dialog is expected; 2500 then goes through.
        CashUi.text(form, R.id.edt_amtfund, "50");
        Device.tapShown(form.findViewById(R.id.btn_funded));
        Session.await(() -> CashUi.dialogSays(nav.getString(R.string.min_amt)));
        CashUi.ok();

        CashUi.text(form, R.id.edt_amtfund, "2500");
        Device.tapShown(form.findViewById(R.id.btn_funded));
        Session.await(() -> CashUi.dialogSays("of \u20b9 2500.00 sent to Sunita Sharma"));
    }

    @Test
    public void agentMovesMoneyBetweenItsWallets() {
        Nav_activity nav = option(home.getString(R.string.wallet_to_wallet_transfer));
        View form = nav.findViewById(R.id.frame_sender);
        CashUi.layout(nav.getWindow().getDecorView());
        Device.idle();
        assertEquals("Main Wallet", ((Spinner) form.findViewById(R.id.spnrd)).getSelectedItem());
        assertEquals("Funded Wallet", ((Spinner) form.findViewById(R.id.spnr)).getSelectedItem());

        Device.tapShown(form.findViewById(R.id.btn_transfer));
        // An empty amount is reported synchronously as the TextInputLayout error, with no dialog.
        assertEquals(nav.getString(R.string.enter_amount), String.valueOf(((TextInputLayout) form.findViewById(R.id.t_aamtran)).getError()));

        CashUi.text(form, R.id.edt_amttran, "1000");
        Device.later();
        Device.tapShown(form.findViewById(R.id.btn_transfer));
        Session.await(() -> CashUi.dialogSays("\u20b9 1000.00 moved from Main Wallet to Funded Wallet"));

        // the next reload shows the new balances
        CashUi.ok();
        reloadOptions(3);
        // Funded Wallet goes from 5,000 to 6,000 and Main Wallet drops by the same 1000 to 24,000;
        // the delta of 0.001 absorbs floating-point error.
        assertEquals(24000.0, CashUi.balance(home, "MainWallet"), 0.001);
        assertEquals(6000.0, CashUi.balance(home, "FundedWallet"), 0.001);
    }

    @Test
    public void pgReloadOpensThePaymentGatewayInvoice() {
        // the reload tab caches the wallets the form offers; the PG row itself needs the account's
        // allowPg "Y", which the stand-in's account does not give, so the form is opened as the row opens it
        reloadOptions(3);
        Bundle bundle = new Bundle();
        bundle.putSerializable("type", home.getString(R.string.pg_reload));
        Nav_activity nav = CashUi.nav(new Intent(home, Nav_activity.class).putExtra("type", 40).putExtra("bundle", bundle));
        View form = nav.findViewById(R.id.frame_sender);
        CashUi.layout(nav.getWindow().getDecorView());
        Device.idle();
        assertEquals("Main Wallet", ((Spinner) form.findViewById(R.id.spnrinnvoice)).getSelectedItem());
        // The mobile field arrives pre-filled with the agent's number.
        assertEquals("9876500001", CashUi.text(form, R.id.edt_mob));

        CashUi.text(form, R.id.edt_amt, "50");
        Device.later();
        Device.tapShown(form.findViewById(R.id.btn_funded));
        // 50 falls outside the range named by highthanhundredlessthanonelac, so the field shows
        // that error; 2000 falls inside it.
        assertEquals(nav.getString(R.string.highthanhundredlessthanonelac), String.valueOf(((TextInputLayout) form.findViewById(R.id.t_amt)).getError()));

        CashUi.text(form, R.id.edt_amt, "2000");
        Device.later();
        Device.tapShown(form.findViewById(R.id.btn_funded));
        Intent[] page = new Intent[1];
        Session.await(() -> {
            // the invoice page opens five seconds after the reply
            CashUi.later(1000);
            // Only the ACTION_VIEW intent is kept, because it opens the invoice page.
            for (Intent i; (i = shadowOf(nav).getNextStartedActivity()) != null; ) {
                if (Intent.ACTION_VIEW.equals(i.getAction())) page[0] = i;
            }
            return page[0] != null;
        });
        assertTrue(page[0].getDataString(), page[0].getDataString().startsWith("https://pg.payments-api.example/pay/INV"));
        // The form finishes itself after handing off to the invoice page.
        assertTrue(nav.isFinishing());
    }

    @Test
    public void agentPushesFundsBackToTheDistributor() {
        // The reload tab is loaded first, as in the PG test, before switching back to the home tab
        // that holds the push-fund tile.
        reloadOptions(3);
        home.btm_nav.setSelectedItemId(R.id.home_page);
        Device.idle();
        Device.tapTile(home.findViewById(R.id.rel_push_fund_ds));
        Nav_activity nav = CashUi.nextNav(home);
        View form = nav.findViewById(R.id.frame_sender);
        CashUi.layout(nav.getWindow().getDecorView());
        Device.idle();
        // The spinner shows Funded Wallet with its 5,000 balance, which bounds the amounts tried
        // below.
        assertEquals("Funded Wallet - \u20b9 5,000", ((Spinner) form.findViewById(R.id.spnr_walllet)).getSelectedItem());
        assertEquals("9876500001", CashUi.text(form, R.id.edt_mob));

        // 6000 is above the 5,000 balance, so the insufficient-amount dialog appears.
        CashUi.text(form, R.id.edt_amt, "6000");
        Device.tapShown(form.findViewById(R.id.btn_proceed));
        Session.await(() -> CashUi.dialogSays(nav.getString(R.string.insufficient_amount)));
        CashUi.ok();

        CashUi.text(form, R.id.edt_amt, "1000");
        Device.later();
        Device.tapShown(form.findViewById(R.id.btn_proceed));
        // A first dialog repeating the amount must be confirmed before the push goes out.
        Session.await(() -> CashUi.dialogSays("\u20b9 1000"));
        CashUi.ok();
        Session.await(() -> CashUi.dialogSays("\u20b9 1000.00 pushed back to Sunita Sharma"));
    }

    @Test
    public void pushBackCallsAnAmountPastTheIntRangeTooHigh() {
        Device.tapTile(home.findViewById(R.id.rel_push_fund_ds));
        View form = CashUi.nextNav(home).findViewById(R.id.frame_sender);
        // 10,000,000,000 exceeds Integer.MAX_VALUE (2,147,483,647); the field is expected to show
        // amount_is_high as its EditText error right after typing.
        CashUi.text(form, R.id.edt_amt, "10000000000");
        assertEquals(home.getString(R.string.amount_is_high), String.valueOf(((EditText) form.findViewById(R.id.edt_amt)).getError()));
    }

    @Test
    public void pushBackSpellsAnAmountWithPaiseInRupees() {
        Device.tapTile(home.findViewById(R.id.rel_push_fund_ds));
        View form = CashUi.nextNav(home).findViewById(R.id.frame_sender);
        // 100.50 is spelled as One Hundred, so the paise are left out of the words.
        CashUi.text(form, R.id.edt_amt, "100.50");
        assertEquals("One Hundred", CashUi.text(form, R.id.txt_funded_amt_in_wrds));
    }
}
