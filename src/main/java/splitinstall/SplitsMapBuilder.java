/*
 * Accumulates language, module and split-name entries and freezes them into a SplitFilesMap.
 */
package splitinstall;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class SplitsMapBuilder {
    private final Map map = new HashMap();

    public final SplitsMapBuilder addSplit(String module, String language, String split) {
        // A repeated module and language pair replaces the earlier split name.
        if (!this.map.containsKey(language)) {
            this.map.put(language, new HashMap());
        }
        ((Map) this.map.get(language)).put(module, split);
        return this;
    }

    public final SplitFilesMap build() {
        HashMap hashMap = new HashMap();
        for (Map.Entry entry : (Set<Map.Entry>) this.map.entrySet()) {
            // Inner maps are copied before wrapping, so addSplit calls after build do not reach
            // the built SplitFilesMap.
            hashMap.put((String) entry.getKey(), Collections.unmodifiableMap(new HashMap((Map) entry.getValue())));
        }
        return new SplitFilesMap(Collections.unmodifiableMap(hashMap), null);
    }
}
