/*
 * Pins the results of the app's shared helpers against fixed inputs, each in its own test. The
 * helpers are encryption and decryption with a hex key, Indian-style amounts in words, TOTP codes,
 * Verhoeff and Aadhaar checks, two date converters, the shop-distance check and the notification
 * database. The shop test needs Device.allowed for its location fix. The database test works on a
 * fresh Robolectric app database.
 */
package com.pelmelor.business.Utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;

import com.pelmelor.business.Device;
import com.pelmelor.business.model.NotiModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

/**
 * The rules of the shared helpers: session encryption, amounts in words, TOTP, the Aadhaar
 * checksum, the notification store and the report times.
 */
@RunWith(RobolectricTestRunner.class)
public class UtilsRulesTest {

    /**
     * KEY is 64 hex characters, the same length LoginTest expects of the session key after login.
     */
    private static final String KEY = "000102030405060708090a0b0c0d0e0f101112131415161718191a1b1c1d1e1f";
    private static final String OTHER_KEY = "f0e1d2c3b4a5968778695a4b3c2d1e0f";

    @Test
    public void symmetricEncrypterRoundTripAndFailures() {
        String json = "{\"uuid\":\"42\",\"name\":\"Ram Kumar\"}";
        String sealed = SymmetricEncrypter.encryptt(json, KEY, null);
        assertNotEquals(json, sealed);
        // Two encryptions of the same text differ, so ciphertexts cannot be compared to test
        // whether two plaintexts are equal.
        assertNotEquals("a fresh IV each time", sealed, SymmetricEncrypter.encryptt(json, KEY, null));
        assertEquals(json, SymmetricEncrypter.decryptt(sealed, KEY, null));
        // Each failure here returns null rather than throwing: a wrong key, input that is not
        // Base64, or an unusable key on encrypt. Callers must check for null.
        assertNull(SymmetricEncrypter.decryptt(sealed, OTHER_KEY, null));
        assertNull(SymmetricEncrypter.decryptt("not base64 at all", KEY, null));
        assertNull(SymmetricEncrypter.encryptt(json, "xyz", null));
    }

    @Test
    public void amountsInWordsUseLakhsAndCrores() {
        assertEquals("Zero", EnglishNumberToWords.convert(0));
        assertEquals("Nine Hundred Ninety Nine", EnglishNumberToWords.convert(999));
        assertEquals("One Lakh Fifty Thousand", EnglishNumberToWords.convert(150000));
        // 1234567 groups from the right as 12, 34 and 567: twelve lakh (1,200,000), thirty four
        // thousand and five hundred sixty seven.
        assertEquals("Twelve Lakh Thirty Four Thousand Five Hundred Sixty Seven", EnglishNumberToWords.convert(1234567));
        assertEquals("One Crore Five Lakh", EnglishNumberToWords.convert(10500000));
        // Integer.MAX_VALUE, 2147483647, splits into 214 crore, 74 lakh, 83 thousand and 647; a
        // crore count above 99 is spelled as an ordinary hundreds number.
        assertEquals("Two Hundred Fourteen Crore Seventy Four Lakh Eighty Three Thousand Six Hundred Forty Seven",
                EnglishNumberToWords.convert(Integer.MAX_VALUE));
    }

    @Test
    public void totpMatchesRfc6238Vectors() {
        // RFC 6238 appendix B, SHA-1 seed "12345678901234567890" in hex; the six low digits
        byte[] seed = Totp.keyBytes("3132333435363738393031323334353637383930");
        // The counter is seconds divided by the 30-second step, in integer division: 59 / 30 = 1
        // and 1111111109 / 30 = 37037036.
        assertEquals("287082", Totp.generate(seed, 59 / 30));
        assertEquals("081804", Totp.generate(seed, 1111111109L / 30));
        assertEquals("005924", Totp.generate(seed, 1234567890L / 30));
        assertEquals("279037", Totp.generate(seed, 2000000000L / 30));
        // Only the six-digit form of this result is checked, not its value.
        assertTrue(Totp.getCurrentTOTP("9774d56d682e549c").matches("\\d{6}"));
    }

    @Test
    public void verhoeffAcceptsOnlyCorrectCheckDigits() {
        assertTrue(VerhoeffAlgorithm.validateVerhoeff("2363"));
        assertTrue(VerhoeffAlgorithm.validateVerhoeff("234567890124"));
        // 234567890123 differs from the valid number only in its last digit, and 234567890142
        // swaps that number's last two digits; the check refuses both.
        assertFalse(VerhoeffAlgorithm.validateVerhoeff("234567890123"));
        assertFalse(VerhoeffAlgorithm.validateVerhoeff("234567890142"));
        assertTrue(AppHelper.validateAadharNumber("987654321096"));
        assertFalse(AppHelper.validateAadharNumber("98765432109"));
    }

    @Test
    public void reportTimesReadTheBackendsTwentyFourHourStamps() {
        assertEquals("05 Jan 2024\n12:30 PM", AppHelper.convertDatefromt("2024-01-05 12:30:00"));
        assertEquals("05 Jan 2024\n12:30 AM", AppHelper.convertDatefromt("2024-01-05 00:30:00"));
        // Both converters read 00:30 as 12:30 AM and 12:30 as 12:30 PM, so they read the hour on a
        // 24-hour clock.
        assertEquals("05 Jan 2024\n12:30 AM", AppHelper.convertDatefromstr("2024-01-05 00:30:00"));
    }

    @Test
    public void shopCheckPassesOnlyWithinTheRadius() throws ReflectiveOperationException {
        // the phone is at Connaught Place, New Delhi
        Device.allowed();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The shop's coordinates equal the fix that Device.allowed simulates, so the distance is
        // zero and even a radius of 1 passes.
        SharedPref.setData(activity, "agentacc", "{\"responseObject\":{\"geoLatitude\":\"28.6139\",\"geoLongitude\":\"77.2090\"}}");
        assertTrue(AppHelper.verifyShopGeoCoordinates(activity, 1));
        // a shop 50 km to the north
        SharedPref.setData(activity, "agentacc", "{\"responseObject\":{\"geoLatitude\":\"29.0636\",\"geoLongitude\":\"77.2090\"}}");
        // 0.4497 degrees of latitude is about 50 km, so the second argument acts as a radius in
        // kilometres: 1 fails and 60 passes.
        assertFalse(AppHelper.verifyShopGeoCoordinates(activity, 1));
        assertTrue(AppHelper.verifyShopGeoCoordinates(activity, 60));

        // a phone with no location fix yet (a new tracker, location not allowed)
        java.lang.reflect.Field tracker = GPSTracker.class.getDeclaredField("instance");
        tracker.setAccessible(true);
        // Clears GPSTracker's static instance so the next check builds a new tracker, which has no
        // fix once both location permissions are denied. The check then fails even at 60.
        tracker.set(null, null);
        shadowOf(activity.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        assertFalse(AppHelper.verifyShopGeoCoordinates(activity, 60));
    }

    @Test
    public void databaseStoresAndReadsNotifications() {
        try (DatabaseHelper db = new DatabaseHelper(RuntimeEnvironment.getApplication())) {
            assertFalse(db.ifExists("n1"));
            db.addNoti("n1", "BBPS is down tonight", "Notice", "BBPS", "1700000000000");
            db.addNoti("n2", "New AePS bank", "AePS", "AePS", "1700000100000");
            db.addNoti("n3", "BBPS is back", "Notice", "BBPS", "1700000200000");
            assertTrue(db.ifExists("n1"));

            // The lower-case "bbps" still finds the two rows stored with BBPS. n3, added later and
            // with the later stamp, comes first, while the full list below starts with n1.
            ArrayList<NotiModel> bbps = db.getNotiByTtypeList("bbps");
            assertEquals(2, bbps.size());
            assertEquals("BBPS is back", bbps.get(0).getMessage());

            ArrayList<NotiModel> all = db.getNotiList();
            assertEquals(3, all.size());
            assertEquals("Notice", all.get(0).getTitle());
            assertEquals("1700000000000", all.get(0).getDatetime());

            // Empties the Noti table, after which n1 no longer exists; try-with-resources closes
            // the helper at the end.
            db.empty("Noti");
            assertTrue(db.getNotiList().isEmpty());
            assertFalse(db.ifExists("n1"));
        }
    }
}
