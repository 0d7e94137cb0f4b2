/*
 * Holds split file names keyed first by language and then by module, as built by SplitsMapBuilder,
 * and answers which splits belong to a given set of modules.
 */
package splitinstall;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class SplitFilesMap {
    private final Map splitsMap;

    SplitFilesMap(Map map, SplitFilesMapToken token) {
        this.splitsMap = map;
    }

    /**
     * Every language in the map appears in the result, each with an unmodifiable and possibly
     * empty set of split names whose module is in collection. Example: {en: {a: a.en, b: b.en},
     * fr: {b: b.fr}} with [a] gives {en: {a.en}, fr: {}}.
     */
    public final Map getSplitFilesFor(Collection collection) {
        HashMap hashMap = new HashMap();
        for (String language : (Set<String>) this.splitsMap.keySet()) {
            Set splitFiles;
            if (!this.splitsMap.containsKey(language)) {
                splitFiles = Collections.emptySet();
            } else {
                Set matching = new HashSet();
                for (Map.Entry entry : (Set<Map.Entry>) ((Map) this.splitsMap.get(language)).entrySet()) {
                    if (collection.contains(entry.getKey())) {
                        matching.add((String) entry.getValue());
                    }
                }
                splitFiles = Collections.unmodifiableSet(matching);
            }
            hashMap.put(language, splitFiles);
        }
        return hashMap;
    }
}
