package com.evroza.postermaker.ui.view.common;

import java.util.Collections;
import java.util.Map;

/**
 * The scripts MyWebViewClient serves in place of the page's requests, keyed by a part of the
 * request URL. The app's own values were hidden and are not part of this source: the map is
 * empty, so every request loads normally.
 */
public class AppSpecificEncrypt {

    public static Map<String, String> getEncryptValues() {
        return Collections.emptyMap();
    }
}
