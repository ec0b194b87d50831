// Stand-in for the MoreFun mPOS SDK's Misc, written from its callers in this app; not the SDK's code.
package com.mf.mpos.util;

/** Small helpers for logging bytes. */
public final class Misc {

    private static final char[] HEX = "0123456789ABCDEF".toCharArray();

    private Misc() {
    }

    /** The bytes as upper-case hex digits, two per byte, e.g. {0x02, 0xAF} gives "02AF". */
    public static String hex2asc(byte[] data) {
        if (data == null) {
            return "";
        }
        char[] text = new char[data.length * 2];
        for (int i = 0; i < data.length; i++) {
            text[2 * i] = HEX[(data[i] >> 4) & 0x0f];
            text[2 * i + 1] = HEX[data[i] & 0x0f];
        }
        return new String(text);
    }
}
