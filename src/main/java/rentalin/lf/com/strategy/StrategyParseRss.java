/*
 * processXml pull-parses the whole feed string into a list and only then saves each entry through
 * DBWrapper. Any exception thrown while parsing is reported to analytics under the subclass key
 * and returns before anything is saved. Inside the loop, an item start tag resets the four fields,
 * and child tags fill them only while inside an item. The item end tag turns the fields into an
 * Item when parseDate yields a date. saveAll and trackFailure are package-level statics, so the
 * news API parser shares the same saving and reporting.
 */
package rentalin.lf.com.strategy;

import android.content.Context;
import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import rentalin.lf.com.database.DBWrapper;
import rentalin.lf.com.model.Item;
import rentalin.lf.com.model.nba.Enclosure;
import rentalin.lf.com.utils.Utils;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stores the items of an RSS 2.0 feed as news entries. Each source gives only its pubDate parser
 * and the analytics key of a failed parse. The whole document is parsed before anything is
 * stored, so a malformed feed stores nothing.
 */
public abstract class StrategyParseRss {

    private static final String TAG_ITEM = "item";

    /**
     * Returns null when the date does not parse; that item is skipped.
     */
    protected abstract Date parseDate(String pubDate);

    protected abstract String getFailedParseKey();

    public void processXml(Context context, String rss) {
        List<Item> items;
        try {
            items = parse(rss);
        } catch (Exception e) {
            trackFailure(getFailedParseKey(), e);
            return;
        }
        saveAll(context, items);
    }

    private List<Item> parse(String rss) throws XmlPullParserException, IOException {
        XmlPullParser parser = Xml.newPullParser();
        // Prefixed names such as media:content are then read as written.
        parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
        parser.setInput(new StringReader(rss));

        List<Item> items = new ArrayList<>();
        // sawRoot and the depth check after the loop reject input with no elements and a document
        // left open mid-element.
        boolean sawRoot = false;
        boolean inItem = false;
        String title = null;
        String link = null;
        String pubDate = null;
        String image = null;
        int event = parser.getEventType();
        while (event != XmlPullParser.END_DOCUMENT) {
            // Read before the event-type checks; it is null for text and document events, which
            // both branches skip.
            String name = parser.getName();
            if (event == XmlPullParser.START_TAG) {
                sawRoot = true;
                // A new item discards any field values left from the previous item, so a missing
                // child stays null instead of inheriting.
                if (TAG_ITEM.equals(name)) {
                    inItem = true;
                    title = null;
                    link = null;
                    pubDate = null;
                    image = null;
                } else if (inItem) {
                    switch (name) {
                        case "title":
                            // nextText consumes up to the closing tag, so the loop's next() then
                            // moves past that end tag.
                            title = parser.nextText().trim();
                            break;
                        case "link":
                            link = parser.nextText().trim();
                            break;
                        case "pubDate":
                            pubDate = parser.nextText().trim();
                            break;
                        case "enclosure":
                        case "media:content":
                        case "media:thumbnail":
                            // Keeps the first image-bearing tag of the item, so an enclosure
                            // listed before media:thumbnail wins.
                            if (image == null) {
                                image = parser.getAttributeValue(null, "url");
                            }
                            break;
                        default:
                            break;
                    }
                }
            } else if (event == XmlPullParser.END_TAG && TAG_ITEM.equals(name)) {
                inItem = false;
                // An item whose date does not parse is dropped rather than stored without a time
                // key.
                Date date = parseDate(pubDate);
                if (date != null) {
                    items.add(new Item(date.getTime(), title, link, new Enclosure(image)));
                }
            }
            event = parser.next();
        }
        // Depth above zero means elements are still open. Throwing here sends the feed to
        // trackFailure, so nothing is saved.
        if (!sawRoot || parser.getDepth() > 0) {
            throw new XmlPullParserException("Incomplete document");
        }
        return items;
    }

    static void saveAll(Context context, List<Item> items) {
        // A null context skips saving without reporting anything.
        if (context == null) {
            return;
        }
        for (Item item : items) {
            // Both shown parsers always attach an Enclosure, so only its URL may be null here.
            // Each entry is saved with 0 as the last argument.
            DBWrapper.saveEntrada(context, item.getIdTime(), item.getTitulo(), item.getLink(),
                    item.getEnclosure().getUrl(), 0);
        }
    }

    static void trackFailure(String key, Exception e) {
        Map<String, String> attributes = new HashMap<>();
        // Only the exception's toString, which is its class name and message, is sent with the
        // event.
        attributes.put("CODE_ERROR", e.toString());
        Utils.trackEvent(key, attributes);
    }
}
