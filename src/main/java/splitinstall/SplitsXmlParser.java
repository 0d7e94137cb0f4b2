/*
 * Reads a splits XML document into a SplitFilesMap through SplitsMapBuilder. The expected nesting
 * is splits, then module with a name attribute, then language, then entry with key and split
 * attributes. Each entry adds one split for its module under the entry's key; the language
 * element's own attributes are not read. Any other element, and any module without a name, is
 * skipped with all its children. Parse, I/O and IllegalStateException failures are logged and
 * return null instead of a map.
 */
package splitinstall;

import android.util.Log;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

abstract class SplitsXmlParser {
    // Event types: 1 = end of document, 2 = start tag, 3 = end tag.
    static final SplitFilesMap parseSplits(XmlPullParser parser, SplitsMapBuilder builder) {
        try {
            // The outer loop runs to the end of the document, so a second splits element is read
            // into the same builder.
            while (parser.next() != 1) {
                if (parser.getEventType() == 2) {
                    if (!parser.getName().equals("splits")) {
                        skipElement(parser, builder);
                        continue;
                    }
                    // Each nested loop stops at its own element's end tag, because every child
                    // start tag is either descended into or consumed whole by skipElement.
                    while (parser.next() != 3) {
                        if (parser.getEventType() == 2) {
                            if (parser.getName().equals("module")) {
                                String moduleName = findAttribute("name", parser, builder);
                                if (moduleName != null) {
                                    while (parser.next() != 3) {
                                        if (parser.getEventType() == 2) {
                                            if (!parser.getName().equals("language")) {
                                                skipElement(parser, builder);
                                                continue;
                                            }
                                            while (parser.next() != 3) {
                                                if (parser.getEventType() == 2) {
                                                    if (parser.getName().equals("entry")) {
                                                        String key = findAttribute("key", parser, builder);
                                                        String split = findAttribute("split", parser, builder);
                                                        // Attributes are read while the parser sits on the
                                                        // entry's start tag; skipElement then consumes
                                                        // through its end tag, keeping the language loop at
                                                        // the right depth. Example: entry key="en"
                                                        // split="a.en" inside module a calls addSplit("a",
                                                        // "en", "a.en"), and a missing attribute drops the
                                                        // entry.
                                                        skipElement(parser, builder);
                                                        if (key != null && split != null) {
                                                            builder.addSplit(moduleName, key, split);
                                                        }
                                                        continue;
                                                    }
                                                    skipElement(parser, builder);
                                                }
                                            }
                                        }
                                    }
                                    continue;
                                }
                                skipElement(parser, builder);
                                continue;
                            }
                            skipElement(parser, builder);
                        }
                    }
                }
            }
            return builder.build();
        } catch (XmlPullParserException | IOException | IllegalStateException e) {
            Log.e("SplitInstall", "Error while parsing splits.xml", e);
            return null;
        }
    }

    /**
     * Returns the value of the first attribute with this exact name, or null if there is none. It
     * reads only the current start tag and does not move the parser.
     */
    private static final String findAttribute(String name, XmlPullParser xmlPullParser, SplitsMapBuilder splitsMapBuilder) {
        for (int i = 0; i < xmlPullParser.getAttributeCount(); i++) {
            if (xmlPullParser.getAttributeName(i).equals(name)) {
                return xmlPullParser.getAttributeValue(i);
            }
        }
        return null;
    }

    /**
     * Must be called on a start tag. Depth starts at 1 for that tag, each child start tag adds one
     * and each end tag subtracts one, stopping after the matching end tag. Example: for
     * <x><y/></x>, the events y start, y end and x end give 2, 1, 0.
     */
    private static final void skipElement(XmlPullParser xmlPullParser, SplitsMapBuilder splitsMapBuilder) throws IOException, XmlPullParserException {
        int i = 1;
        while (i != 0) {
            int next = xmlPullParser.next();
            if (next == 2) {
                i++;
            } else if (next == 3) {
                i--;
            }
        }
    }
}
