package AccuServerBase;

import java.awt.Color;
import java.util.Vector;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Helpers shared by the model classes. XML is read as plain text: the fragments passed around are
 * not single-rooted documents, so an element is found by searching for its whole tag.
 */
public class Utility {

    /**
     * The text between the first <tag> and the first </tag> after it, as it stands; null when the
     * element is absent.
     */
    private static String findElement(String tag, String xml) {
        if (xml == null) {
            return null;
        }
        // The brackets make the match whole-tag only: looking for Rate skips <Rate2> and
        // <Rate1Description>. A tag carrying attributes is not found.
        String open = "<" + tag + ">";
        int start = xml.indexOf(open);
        if (start < 0) {
            return null;
        }
        start += open.length();
        // The close is searched from after the open tag, so a stray earlier close tag is never
        // paired with it.
        int end = xml.indexOf("</" + tag + ">", start);
        if (end < 0) {
            return null;
        }
        return xml.substring(start, end);
    }

    public static String getElement(String tag, String xml) {
        String text = findElement(tag, xml);
        // An absent element and an empty one both read as "".
        return text == null ? "" : text;
    }

    public static int getIntElement(String tag, String xml) {
        try {
            // The trim lets " 4 " read as 4; absent, empty or malformed text such as "x12" reads
            // as 0.
            return Integer.parseInt(getElement(tag, xml).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static long getLongElement(String tag, String xml) {
        try {
            return Long.parseLong(getElement(tag, xml).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Double.parseDouble takes only a dot as decimal mark, whatever the default locale.
     */
    public static double getDoubleElement(String tag, String xml) {
        try {
            return Double.parseDouble(getElement(tag, xml).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static boolean getBooleanElement(String tag, String xml) {
        // True only for "true" in any case; "yes", absent and untrimmed " true " all read false.
        return Boolean.parseBoolean(getElement(tag, xml));
    }

    public static boolean getBooleanElement(String tag, String xml, boolean dflt) {
        String text = findElement(tag, xml);
        // The default applies only when the element is absent; present but empty text reads false.
        return text == null ? dflt : Boolean.parseBoolean(text);
    }

    /**
     * The text of each <tag> element in document order; empty when there is none.
     */
    public static Vector getElementList(String tag, String xml) {
        Vector list = new Vector();
        if (xml == null) {
            return list;
        }
        String open = "<" + tag + ">";
        String close = "</" + tag + ">";
        int start = xml.indexOf(open);
        while (start >= 0) {
            start += open.length();
            int end = xml.indexOf(close, start);
            if (end < 0) {
                break;
            }
            list.add(xml.substring(start, end));
            // The next search starts past this close tag. A nested element of the same name ends
            // the outer one at its first inner close.
            start = xml.indexOf(open, end + close.length());
        }
        return list;
    }

    public static String getColorXml(Color color) {
        if (color == null) {
            return "";
        }
        // A null colour writes nothing, which colorFromXml reads back as null.
        return "<Red>" + color.getRed() + "</Red><Green>" + color.getGreen() + "</Green><Blue>" + color.getBlue() + "</Blue>";
    }

    public static Color colorFromXml(String xml) {
        if (xml == null || xml.isEmpty()) {
            return null;
        }
        // A missing component reads 0; java.awt.Color throws IllegalArgumentException for a
        // component outside 0 to 255.
        return new Color(getIntElement("Red", xml), getIntElement("Green", xml), getIntElement("Blue", xml));
    }

    /**
     * The JSON object in the text, or an empty one when the text is not a JSON object, so that
     * every key then reads as absent.
     */
    private static JSONObject parseJSON(String json) {
        try {
            return new JSONObject(json);
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    public static String getJSONString(String json, String key) {
        return parseJSON(json).optString(key, "");
    }

    public static int getJSONInt(String json, String key) {
        return parseJSON(json).optInt(key, 0);
    }

    public static double getJSONDouble(String json, String key) {
        return parseJSON(json).optDouble(key, 0.0);
    }

    public static boolean getJSONBoolean(String json, String key) {
        return parseJSON(json).optBoolean(key, false);
    }

    /**
     * Escapes the XML special characters of a text written into XML; null is written as an empty
     * text.
     */
    public static String translateSpecial(String text) {
        if (text == null) {
            return "";
        }
        // & is replaced first, so the entities added by the later replacements are not escaped a
        // second time.
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;").replace("'", "&apos;");
    }

    /**
     * Turns the entities that translateSpecial writes back into their characters.
     */
    public static String insertSpecial(String text) {
        // &amp; is replaced last, so "&amp;lt;" becomes "&lt;" and not "<".
        return text.replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"").replace("&apos;", "'").replace("&amp;", "&");
    }
}
