package com.pelmelor.business.Utils;

import android.app.Activity;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES-GCM with the hex session key from the login key exchange (16, 24 or 32 bytes). The text is
 * Base64 (standard alphabet, no line breaks) of a fresh 12-byte IV followed by the ciphertext and
 * its 128-bit tag; the plain text is UTF-8. The server uses the same scheme. Any failure gives
 * null.
 */
public class SymmetricEncrypter {

    private static final String algorithm = "AES/GCM/NoPadding";
    private static final int IV_LENGTH = 12;
    private static final int TAG_BITS = 128;
    private static final SecureRandom random = new SecureRandom();

    public static String encryptt(String plain, String keyHex, Activity activity) {
        try {
            byte[] iv = new byte[IV_LENGTH];
            random.nextBytes(iv);
            Cipher cipher = Cipher.getInstance(algorithm);
            cipher.init(Cipher.ENCRYPT_MODE, key(keyHex), new GCMParameterSpec(TAG_BITS, iv));
            byte[] sealed = cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8));
            byte[] out = new byte[iv.length + sealed.length];
            System.arraycopy(iv, 0, out, 0, iv.length);
            System.arraycopy(sealed, 0, out, iv.length, sealed.length);
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (Exception e) {
            AppHelper.showLogs("encryptt: " + e);
            return null;
        }
    }

    public static String decryptt(String b64, String keyHex, Activity activity) {
        try {
            byte[] in = Base64.decode(b64, Base64.NO_WRAP);
            if (in.length < IV_LENGTH + TAG_BITS / 8) return null;
            Cipher cipher = Cipher.getInstance(algorithm);
            cipher.init(Cipher.DECRYPT_MODE, key(keyHex), new GCMParameterSpec(TAG_BITS, in, 0, IV_LENGTH));
            byte[] plain = cipher.doFinal(in, IV_LENGTH, in.length - IV_LENGTH);
            return new String(plain, StandardCharsets.UTF_8);
        } catch (Exception e) {
            AppHelper.showLogs("decryptt: " + e);
            return null;
        }
    }

    /**
     * The hex text decoded to bytes; anything that is not whole hex bytes of an AES key length
     * throws.
     */
    private static SecretKeySpec key(String keyHex) {
        String hex = keyHex.trim();
        if (hex.length() % 2 != 0) throw new IllegalArgumentException("odd hex key length");
        byte[] key = new byte[hex.length() / 2];
        for (int i = 0; i < key.length; i++) {
            int hi = Character.digit(hex.charAt(2 * i), 16);
            int lo = Character.digit(hex.charAt(2 * i + 1), 16);
            if (hi < 0 || lo < 0) throw new IllegalArgumentException("key is not hex");
            key[i] = (byte) ((hi << 4) | lo);
        }
        if (key.length != 16 && key.length != 24 && key.length != 32)
            throw new IllegalArgumentException("key length " + key.length);
        return new SecretKeySpec(key, "AES");
    }
}
