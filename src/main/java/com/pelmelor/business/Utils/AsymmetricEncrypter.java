/*
 * RSA-encrypts or decrypts strings with a public key built from a decimal modulus and exponent,
 * each of which a system property can override. `encryptOrDecrypt` is the entry point: it builds
 * the key and picks `encrypt` or `decryptUsingPublicKey`. It encodes the output as Base64 or hex
 * and turns any failure into an empty string. Hex helpers convert between byte arrays and
 * two-digit-per-byte strings.
 */
package com.pelmelor.business.Utils;

import android.util.Base64;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.RSAPublicKeySpec;
import java.util.logging.Logger;

import javax.crypto.Cipher;

public class AsymmetricEncrypter {

    private static final Logger logger = Logger.getLogger(AsymmetricEncrypter.class.getName());
    /**
     * OAEP padding with SHA-1 and MGF1. Per the standard, a single `doFinal` accepts at most the
     * key's byte length minus 42 bytes of plaintext.
     */
    private static final String algorithm = "RSA/ECB/OAEPWithSHA-1AndMGF1Padding";

    private static final Cipher cipher=null;

    /**
     * A `mode` of 0 encrypts and any other value decrypts. Whatever throws, including key
     * construction, is logged, and the method returns "" instead of propagating.
     */
    public static String encryptOrDecrypt(int mode, String string){
        String result = "";
        PublicKey publicKey;
        // RSA public key modulus and exponent
        String n=System.getProperty("pelmelor.rsa.n", "21101097658297167316190179542267926142821925142299561223546935960561605083229732512130878225825112487556257702942256769529991402002838071702266578878295555177281125691206293237991511245305831867897192837625153086933321778236846098213308978406228346220729414388111382976672176268709456456078913576532405870321653391710933226314192992614050027332098767912884216625300390368890475723111588003420251159016541538742174975031488482991582793483491747101152136308899719052099866224493946031805116593218749613645097129028333983763814469344269663617625893768991095010668636026998472560002729930337552308339407500625242795754131");
        String e=System.getProperty("pelmelor.rsa.e", "65537");
        try {
            KeyFactory kf = KeyFactory.getInstance("RSA");
            // Both values must be decimal integer strings. Otherwise `BigInteger` throws
            // `NumberFormatException`, which the catch below turns into an empty result.
            RSAPublicKeySpec keySpec = new RSAPublicKeySpec(new BigInteger(n), new BigInteger(e));
            publicKey = kf.generatePublic(keySpec);
            // The UTF-8 plaintext is encrypted and Base64-encoded with `NO_WRAP`, so the output
            // has no line breaks.
            if (mode == 0)
                result = new String(Base64.encode(encrypt(string.getBytes(StandardCharsets.UTF_8), publicKey), Base64.NO_WRAP), StandardCharsets.UTF_8);
            else
                result = byteArrayToHexString(decryptUsingPublicKey(string, publicKey));

            AppHelper.showLogs(result);
        }catch (Exception e1){
            try{
                AppHelper.showLogs(e1.getMessage());
            }catch (Exception e2){
                AppHelper.showLogs(e2.getMessage());
            }
        }
        return result;
    }

    /**
     * Gets a new `Cipher` on every call rather than sharing one, because `Cipher` instances keep
     * state between `init` and `doFinal`.
     */
    public static byte[] encrypt(
            byte[] data,
            PublicKey publicKey
    ) throws Exception {
        final Cipher cipher = Cipher.getInstance(algorithm);
        cipher.init(Cipher.ENCRYPT_MODE, publicKey);
        return cipher.doFinal(data);
    }

    /**
     * Expects Base64 text (`DEFAULT` flags) and decodes it before `doFinal`.
     */
    public static byte[] decryptUsingPublicKey(String cipherText, PublicKey publicKey)
            throws Exception {

        final Cipher cipher = Cipher.getInstance(algorithm);
        cipher.init(Cipher.DECRYPT_MODE, publicKey);
        return cipher.doFinal(Base64.decode(cipherText,Base64.DEFAULT));
    }

    /**
     * Each byte becomes two lowercase hex digits, and a negative byte is written as its unsigned
     * value. For example {0x0a, -1} gives "0aff".
     */
    public static synchronized String byteArrayToHexString(byte[] array) {
        StringBuilder buffer = new StringBuilder();
        for (byte byt : array) {
            buffer.append(String.format("%02x", byt));
        }
        return buffer.toString();
    }

    /**
     * Parses successive two-character pairs in base 16. "0aff" gives {0x0a, (byte)0xff}. With an
     * odd-length input the last character is ignored, and a non-hex pair throws
     * `NumberFormatException`.
     */
    private static byte[] hexStringToByteArray(String hexstring) {
        byte data[] = new byte[hexstring.length() / 2];

        for (int i = 0; i < data.length; i++) {
            String hbyte = hexstring.substring(i * 2, (i * 2) + 2);
            data[i] = (byte) Integer.parseInt(hbyte, 16);
        }
        return data;
    }
}
