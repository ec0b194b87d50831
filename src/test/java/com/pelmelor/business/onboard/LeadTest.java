/*
 * Submits the lead form from the agent's home drawer three times. Empty, it puts an error on the
 * proprietor name field. Filled but with a PAN ending in a digit, a message dialog refuses it.
 * With the PAN corrected, a registration message is closed and the screen finishes.
 */
package com.pelmelor.business.onboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;

import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.FirebaseApp;
import com.pelmelor.business.Device;
import com.pelmelor.business.R;
import com.pelmelor.business.Session;
import com.pelmelor.business.activity.Nav_activity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The QR-merchant lead form from the home drawer, its field check and the stand-in's PAN check. */
@RunWith(RobolectricTestRunner.class)
public class LeadTest {

    @Before
    public void setUp() {
        Device.allowed();
        // Must follow Device.allowed. It empties FileProvider's static folder cache so that this
        // test's new folders are used.
        Screens.setUp();
    }

    @After
    public void tearDown() {
        // Clearing Firebase's app instances lets the next test's application set them up again.
        FirebaseApp.clearInstancesForTest();
    }

    @Test
    public void leadIsRegisteredOnceTheFormIsRight() {
        Nav_activity form = Screens.navFromDrawer(R.id.nav_lead_generation);
        form.findViewById(R.id.btnSubmit).performClick();
        // No field is filled yet, so the first click is expected to leave its error on the
        // proprietor name layout.
        assertEquals("Please enter Proprietor Name", String.valueOf(((TextInputLayout) form.findViewById(R.id.til_ProprietorName)).getError()));

        ((RadioButton) form.findViewById(R.id.rb_qr)).setChecked(true);
        ((EditText) form.findViewById(R.id.etProprietorName)).setText("Anil Gupta");
        ((EditText) form.findViewById(R.id.etShopName)).setText("Gupta General Store");
        ((EditText) form.findViewById(R.id.etMobile)).setText("9811122233");
        ((EditText) form.findViewById(R.id.etEmail)).setText("anil.gupta@example.com");
        ((EditText) form.findViewById(R.id.etPan)).setText("AGBPG12345");
        ((EditText) form.findViewById(R.id.edt_city)).setText("Noida");
        ((EditText) form.findViewById(R.id.edt_pincode)).setText("201301");
        ((EditText) form.findViewById(R.id.edt_district)).setText("Gautam Buddha Nagar");
        ((EditText) form.findViewById(R.id.etZone)).setText("North");
        ((Spinner) form.findViewById(R.id.spnr_state)).setSelection(1);
        Session.await(() -> true);
        form.findViewById(R.id.btnSubmit).performClick();
        // AGBPG12345 ends in a digit, while a PAN is five letters, four digits and a final letter.
        Screens.acknowledge("Invalid PAN AGBPG12345");

        ((EditText) form.findViewById(R.id.etPan)).setText("AGBPG1234K");
        form.findViewById(R.id.btnSubmit).performClick();
        String done = Screens.acknowledge("registered");
        // The dialog text doubles as the failure message, so a mismatch shows what the screen
        // said.
        assertTrue(done, done.startsWith("Lead LD000001 registered. Our team will call Anil Gupta on 9811122233"));
        // A registered lead closes the form, so the test waits until the activity is finishing.
        Session.await(form::isFinishing);
    }
}
