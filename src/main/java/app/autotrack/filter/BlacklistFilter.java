/*
 * Implements the base filter as a deny list, where a name is allowed only if the relevant set does
 * not contain it.
 */
package app.autotrack.filter;

import java.util.HashMap;
import java.util.HashSet;

public class BlacklistFilter extends BaseFilter {

    public BlacklistFilter(HashSet<String> blacklist,
                           HashMap<String, HashSet<String>> namespaceBlacklist) {
        super(blacklist, namespaceBlacklist);
    }

    @Override
    public boolean isAllowed(String name) {
        return !blacklist.contains(name);
    }

    @Override
    public boolean isAllowed(HashSet<String> data, String name) {
        // Uses the given set, not the inherited blacklist.
        return !data.contains(name);
    }
}
