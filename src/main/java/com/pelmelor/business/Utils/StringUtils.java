package com.pelmelor.business.Utils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Small text helpers for names, identifiers and request values.
 */
public class StringUtils {

    /**
     * Each word with its first letter upper case and the rest lower case, e.g. "RAM kumar" gives
     * "Ram Kumar"; null gives "".
     */
    public static String convertTextToCamelCase(String text) {
        if (text == null) return "";
        StringBuilder out = new StringBuilder();
        boolean start = true;
        for (char ch : text.toCharArray()) {
            if (Character.isWhitespace(ch)) {
                start = true;
                out.append(ch);
            } else if (start) {
                out.append(Character.toUpperCase(ch));
                start = false;
            } else {
                out.append(Character.toLowerCase(ch));
            }
        }
        return out.toString();
    }

    /**
     * text padded on the left with zeros to length characters; longer text is returned as is.
     */
    public static String addLeadingZeros(String text, int length) {
        StringBuilder out = new StringBuilder(text == null ? "" : text);
        while (out.length() < length) out.insert(0, '0');
        return out.toString();
    }

    /**
     * prefix followed by id padded with zeros so that the whole is length characters, e.g.
     * ("GOPA", 42, 10) gives "GOPA000042".
     */
    public static String generateGenericID(String prefix, int id, int length) {
        return prefix + addLeadingZeros(String.valueOf(id), length - prefix.length());
    }

    /**
     * The value form-URL-encoded as UTF-8.
     */
    public static String encodeURL(String value) {
        try {
            return URLEncoder.encode(value == null ? "" : value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }
}
