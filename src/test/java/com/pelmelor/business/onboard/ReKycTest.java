package com.pelmelor.business.onboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Agent re-KYC from the drawer: PAN photo, PAN confirmed, each listed document photographed,
 * submitted. The JVM needs --add-opens java.base/java.io=ALL-UNNAMED: UploadUsingMultipart logs
 * the document list with Gson, which reads java.io.File's fields (Android allows it, Java 17 not).
 */
@RunWith(RobolectricTestRunner.class)
public class ReKycTest {

    @Before
    public void setUp() {
        Device.allowed();
        Screens.setUp();
    }

    @After
    public void tearDown() {
        FirebaseApp.clearInstancesForTest();
    }

    /** PAN photo and PAN confirmed: the list of documents for that PAN. */
    private static RecyclerView documentsForThePan(Nav_activity rekyc) {
        rekyc.findViewById(R.id.btn_pan_upload).performClick();
        Screens.takePhotoChoosingCamera(rekyc);
        Session.await(() -> rekyc.findViewById(R.id.iv_pan_card_image).getVisibility() == View.VISIBLE);
        assertEquals("PAN ABCPK2001Q read from the card. Is this your PAN?", Screens.confirm());

        RecyclerView documents = rekyc.findViewById(R.id.recyclerView_document_list);
        Screens.passUntil(() -> documents.getAdapter() != null && documents.getAdapter().getItemCount() == 2);
        return documents;
    }

    @Test
    public void documentsAreSubmittedForThePanOnFile() {
        Nav_activity rekyc = Screens.navFromDrawer(R.id.nav_rekyc);
        RecyclerView documents = documentsForThePan(rekyc);
        View front = Screens.row(documents, 0);
        assertEquals("Aadhaar Front", ((TextView) front.findViewById(R.id.tv_doc_title)).getText().toString());
        photograph(rekyc, front);
        rekyc.findViewById(R.id.btn_submit_document).performClick();
        Screens.acknowledge("Please upload all the document");

        photograph(rekyc, Screens.row(documents, 1));
        // with no connection the submit says so, and works once the connection is back
        NetworkInfo network = offline();
        rekyc.findViewById(R.id.btn_submit_document).performClick();
        Screens.acknowledge("Unable to upload");
        assertTrue(ShadowToast.showedToast("There is no internet connection"));
        shadowOf(connectivity()).setActiveNetworkInfo(network);
        rekyc.findViewById(R.id.btn_submit_document).performClick();
        Screens.acknowledge("Re-KYC documents submitted");
        Session.await(rekyc::isFinishing);
    }

    @Test
    public void aPhotoReachesItsDocumentWhenTheListIsBoundAgainWhileTheCameraIsOpen() {
        Nav_activity rekyc = Screens.navFromDrawer(R.id.nav_rekyc);
        RecyclerView documents = documentsForThePan(rekyc);
        Device.tapShown(Screens.row(documents, 0).findViewById(R.id.btn_upload));
        // a relayout binds the rows again before the camera answers
        documents.getAdapter().notifyDataSetChanged();
        confirmPhoto(rekyc, Screens.row(documents, 0));
    }

    @Test
    public void panUploadWithNoConnectionSaysSo() {
        Nav_activity rekyc = Screens.navFromDrawer(R.id.nav_rekyc);
        rekyc.findViewById(R.id.btn_pan_upload).performClick();
        // the connection drops while the camera-or-gallery choice is open
        Session.await(() -> true);
        offline();
        Screens.takePhotoChoosingCamera(rekyc);
        Screens.acknowledge("Unable to upload");
        assertTrue(ShadowToast.showedToast("There is no internet connection"));
    }

    private static ConnectivityManager connectivity() {
        return (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    /** Takes the phone off the network; returns the network it was on. */
    private static NetworkInfo offline() {
        NetworkInfo network = connectivity().getActiveNetworkInfo();
        shadowOf(connectivity()).setActiveNetworkInfo(null);
        return network;
    }

    /** Upload on the document's row, a photo, and Confirm in the image confirmation. */
    private static void photograph(Nav_activity rekyc, View row) {
        Device.tapShown(row.findViewById(R.id.btn_upload));
        confirmPhoto(rekyc, row);
    }

    /** A photo for the Upload tapped on the row, and Confirm in the image confirmation of its document. */
    private static void confirmPhoto(Nav_activity rekyc, View row) {
        Screens.takePhotoChoosingCamera(rekyc);
        Session.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm_pan) != null);
        Dialog confirmation = ShadowDialog.getLatestDialog();
        assertEquals(((TextView) row.findViewById(R.id.tv_doc_title)).getText().toString(),
                ((TextView) confirmation.findViewById(R.id.txt_message)).getText().toString());
        confirmation.findViewById(R.id.btn_confirm_pan).performClick();
        assertTrue(row.findViewById(R.id.btn_upload).getVisibility() == View.GONE);
    }
}
