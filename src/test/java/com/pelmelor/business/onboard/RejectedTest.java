/*
 * Reopens the agent's one rejected onboarding request from the drawer. The test checks which
 * sections were rejected, then captures and confirms the PAN again. It adds the two shop photos,
 * with the first resubmit refused for lack of the outside photo. The second resubmit leaves an
 * empty list. The shared Screens helpers read and close the message dialogs and take the photos.
 */
package com.pelmelor.business.onboard;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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
import org.robolectric.shadows.ShadowDialog;

/**
 * The agent's rejected onboarding request (PAN photo and shop photos rejected) from the
 * drawer: PAN captured and verified again, new shop photos, resubmitted; the list is then empty.
 */
@RunWith(RobolectricTestRunner.class)
public class RejectedTest {

    @Before
    public void setUp() {
        // Screens.setUp must follow Device.allowed so that FileProvider's static folder cache is
        // emptied for this test.
        Device.allowed();
        Screens.setUp();
    }

    @After
    public void tearDown() {
        // Lets the next test's application set up its Firebase instances again.
        FirebaseApp.clearInstancesForTest();
    }

    @Test
    public void rejectedSectionsAreResubmitted() {
        Nav_activity nav = Screens.navFromDrawer(R.id.nav_onboarding_rejected);
        RecyclerView list = nav.findViewById(R.id.recyclerView_reject_list);
        // The list loads after a delay; passUntil lets time pass in half-second steps until
        // exactly one request is shown.
        Screens.passUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        View request = Screens.row(list, 0);
        assertEquals("9811100002", text(request, R.id.tv_mobilenumber));
        assertEquals("REJECT", text(request, R.id.tv_pan_status));
        assertEquals("REJECT", text(request, R.id.tv_shop_doc_status));
        // PAN and shop documents are rejected while the bank check succeeded, so only those two
        // sections are redone.
        assertEquals("SUCCESS", text(request, R.id.tv_bank_verification_status));
        Device.tapShown(request.findViewById(R.id.btn_reupload));
        // Lets the tap debounce and the re-upload screen's delayed opening pass.
        Screens.later();

        ((RadioButton) nav.findViewById(R.id.rb_sole_prop_individual)).setChecked(true);
        nav.findViewById(R.id.btn_reject_pancard_upload).performClick();
        Screens.takePhotoChoosingCamera(nav);
        Session.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm_pan) != null);
        // The PAN read from the new photo is shown in a dialog with a confirm button, not in a
        // message dialog.
        Dialog pan = ShadowDialog.getLatestDialog();
        assertEquals("BNRPN7314C", text(pan.findViewById(R.id.tv_pan_card_number_val)));
        pan.findViewById(R.id.btn_confirm_pan).performClick();
        Screens.acknowledge("PAN verified: Priya Nair");
        // Confirming the PAN opens the shop details section.
        assertEquals(View.VISIBLE, nav.findViewById(R.id.ll_shop_details).getVisibility());

        // the shop section opens a second after the PAN is verified
        Screens.later();
        Device.tapShown(nav.findViewById(R.id.btn_shop_inside_upload));
        Screens.takePhotoChoosingCamera(nav);
        Session.await(() -> nav.findViewById(R.id.rel_shop_inside_image_sample).getVisibility() == View.GONE);
        nav.findViewById(R.id.btn_resubmit).performClick();
        // Only the inside photo is in, so the resubmit is refused and names the missing outside
        // photo.
        Screens.acknowledge("Please upload shop outside image");

        Device.tapShown(nav.findViewById(R.id.btn_shop_outside_upload));
        Screens.takePhotoChoosingCamera(nav);
        Session.await(() -> nav.findViewById(R.id.rel_shop_outside_image_sample).getVisibility() == View.GONE);
        nav.findViewById(R.id.btn_resubmit).performClick();
        Screens.acknowledge("Request OB240001 resubmitted for review");
        // After the resubmission the list is loaded again and, now empty, says so in a message
        // dialog.
        Screens.acknowledge("No rejected onboarding requests");
    }

    /**
     * Reads a TextView inside a list row by id.
     */
    private static String text(View row, int id) {
        return text(row.findViewById(id));
    }

    /**
     * The view must be a TextView; any other view fails with a ClassCastException.
     */
    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }
}
