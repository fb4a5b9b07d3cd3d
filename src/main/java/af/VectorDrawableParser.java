/*
 * Pulls the numbers needed to draw a vector drawable's outline straight from its compiled XML. It
 * walks the parse events, records size and viewport from the vector tag, and returns at the first
 * path tag that has pathData. number turns dimension strings into plain floats, so width, height
 * and viewport share units. Nothing is cached, so each call parses the resource again.
 */
package af;

import android.content.res.Resources;
import android.content.res.XmlResourceParser;

import org.xmlpull.v1.XmlPullParser;

import photo.editor.ParsedVectorDrawable;

/** Reads the size, viewport and first path of a vector drawable resource. */
public final class VectorDrawableParser {
    public static final String ANDROID = "http://schemas.android.com/apk/res/android";

    /**
     * Width and height are the numbers written in the XML (24dp gives 24), so they share units with
     * the viewport. Returns null when the resource has no vector tag or cannot be read.
     */
    public static ParsedVectorDrawable parse(int resId, Resources resources) {
        float width = 0f, height = 0f, viewportWidth = 0f, viewportHeight = 0f;
        boolean vector = false;
        XmlResourceParser parser = resources.getXml(resId);
        try {
            int event = parser.getEventType();
            // Path tags seen before any vector tag are skipped. Only the first path with pathData
            // counts; any later paths are never read.
            while (event != XmlPullParser.END_DOCUMENT) {
                if (event == XmlPullParser.START_TAG) {
                    if ("vector".equals(parser.getName())) {
                        vector = true;
                        width = number(parser.getAttributeValue(ANDROID, "width"));
                        height = number(parser.getAttributeValue(ANDROID, "height"));
                        viewportWidth = number(parser.getAttributeValue(ANDROID, "viewportWidth"));
                        viewportHeight = number(parser.getAttributeValue(ANDROID, "viewportHeight"));
                    } else if (vector && "path".equals(parser.getName())) {
                        String pathData = parser.getAttributeValue(ANDROID, "pathData");
                        if (pathData != null) {
                            return new ParsedVectorDrawable(width, height, viewportWidth, viewportHeight, pathData);
                        }
                    }
                }
                event = parser.next();
            }
        } catch (Exception e) {
            // Read or parse errors are logged and fall through to the null return. The finally
            // block closes the parser on every path, including the early return from inside the
            // loop.
            e.printStackTrace();
        } finally {
            parser.close();
        }
        return null;
    }

    /** The leading number of a value such as "24.0dip", "24dp" or "24"; 0 when absent. */
    public static float number(String value) {
        if (value == null) return 0f;
        // Removes every character except digits, dots and minus signs, so "24.0dip" becomes
        // "24.0". Float.parseFloat throws NumberFormatException if what remains is not one number,
        // for example a lone "-".
        String digits = value.replaceAll("[^0-9.\\-]", "");
        return digits.isEmpty() ? 0f : Float.parseFloat(digits);
    }
}
