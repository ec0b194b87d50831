package com.pelmelor.business.Utils;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Time-based one-time password (RFC 6238): HMAC-SHA1, 30-second steps from the Unix epoch, six
 * digits. The seed is the device's ANDROID_ID, a hex string, and its decoded bytes are the key;
 * a seed that is not hex (e.g. the "error" fallback of AppHelper.getDeviceId) is used as UTF-8
 * bytes.
 */
public class Totp {

    private static final long TIME_STEP_SECONDS = 30;
    private static final int DIGITS = 6;

    public static String getCurrentTOTP(String seed) {
        return generate(keyBytes(seed), System.currentTimeMillis() / 1000 / TIME_STEP_SECONDS);
    }

    static byte[] keyBytes(String seed) {
        String s = seed == null ? "" : seed.trim();
        if (!s.isEmpty() && s.length() % 2 == 0 && s.matches("[0-9a-fA-F]+")) {
            byte[] key = new byte[s.length() / 2];
            for (int i = 0; i < key.length; i++) {
                key[i] = (byte) Integer.parseInt(s.substring(2 * i, 2 * i + 2), 16);
            }
            return key;
        }
        return s.getBytes(StandardCharsets.UTF_8);
    }

    /**
     * The code for one time step (RFC 4226 dynamic truncation of HMAC-SHA1 over the 8-byte step).
     */
    static String generate(byte[] key, long step) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            // HMAC pads an empty key with zeros; SecretKeySpec itself refuses one
            mac.init(new SecretKeySpec(key.length == 0 ? new byte[1] : key, "HmacSHA1"));
            byte[] hash = mac.doFinal(ByteBuffer.allocate(8).putLong(step).array());
            int offset = hash[hash.length - 1] & 0x0f;
            int binary = ((hash[offset] & 0x7f) << 24)
                    | ((hash[offset + 1] & 0xff) << 16)
                    | ((hash[offset + 2] & 0xff) << 8)
                    | (hash[offset + 3] & 0xff);
            int otp = binary % (int) Math.pow(10, DIGITS);
            return String.format(java.util.Locale.US, "%0" + DIGITS + "d", otp);
        } catch (Exception e) {
            AppHelper.showLogs(e.getMessage());
            return "";
        }
    }
}
