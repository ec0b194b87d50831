// Stand-in for org.json's XML converter (the org.json:json jar clashes with Android's own org.json), written from its caller in this app; not that library's code.
package org.json;

import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.io.StringReader;

/**
 * Turns an XML document into a JSONObject with Android's XmlPullParser: the root element becomes
 * the single key of the result. An element's attributes become keys of its object and its child
 * elements nested keys; a name met more than once under one parent becomes a JSONArray, in order.
 * An element with text only becomes that text, an empty one the empty string, and the text of an
 * element that also has attributes or children goes under "content". Values stay strings; text is
 * trimmed and whitespace-only text is dropped.
 */
public final class XML {

    private XML() {
    }

    public static JSONObject toJSONObject(String string) throws JSONException {
        JSONObject result = new JSONObject();
        try {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(new StringReader(string.trim()));
            int event = parser.getEventType();
            while (event != XmlPullParser.END_DOCUMENT) {
                if (event == XmlPullParser.START_TAG) {
                    String name = parser.getName();
                    accumulate(result, name, readElement(parser));
                }
                event = parser.next();
            }
        } catch (XmlPullParserException | IOException e) {
            throw new JSONException("Not well-formed XML: " + e.getMessage());
        }
        return result;
    }

    /** Reads the element the parser stands on, up to and including its end tag. */
    private static Object readElement(XmlPullParser parser) throws XmlPullParserException, IOException, JSONException {
        JSONObject element = new JSONObject();
        for (int i = 0; i < parser.getAttributeCount(); i++) {
            accumulate(element, parser.getAttributeName(i), parser.getAttributeValue(i));
        }
        StringBuilder text = new StringBuilder();
        int event = parser.next();
        while (event != XmlPullParser.END_TAG) {
            if (event == XmlPullParser.START_TAG) {
                String name = parser.getName();
                accumulate(element, name, readElement(parser));
            } else if (event == XmlPullParser.TEXT) {
                String part = parser.getText().trim();
                if (!part.isEmpty()) {
                    text.append(text.length() > 0 ? " " : "").append(part);
                }
            } else if (event == XmlPullParser.END_DOCUMENT) {
                throw new XmlPullParserException("Unclosed element");
            }
            event = parser.next();
        }
        if (element.length() == 0) {
            return text.toString();
        }
        if (text.length() > 0) {
            accumulate(element, "content", text.toString());
        }
        return element;
    }

    /** Puts the value under the key, turning the key's value into a JSONArray when it repeats. */
    private static void accumulate(JSONObject object, String key, Object value) throws JSONException {
        Object existing = object.opt(key);
        if (existing == null) {
            object.put(key, value);
        } else if (existing instanceof JSONArray) {
            ((JSONArray) existing).put(value);
        } else {
            JSONArray values = new JSONArray();
            values.put(existing);
            values.put(value);
            object.put(key, values);
        }
    }
}
