package com.ixrotia.egov.esignaar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The screen as its host app starts it. Its extra and result names are hidden in its own string
 * resources, which hold placeholders in this build, so only the checks before the capture run.
 */
@RunWith(RobolectricTestRunner.class)
public class FaceAuthenticationActivityTest {

    @Test
    public void invalidAadhaarNumberCannotBeConsented() {
        FaceAuthenticationActivity activity = Robolectric.buildActivity(FaceAuthenticationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FaceAuthenticationActivity.class)).setup().get();

        activity.aadhaarEditText.setText("499118665245");
        activity.consentCheckBox.performClick();

        assertEquals("Please enter a valid Aadhaar number or VID", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.consentCheckBox.isChecked());
        assertFalse(activity.authButton.isEnabled());
    }
}
