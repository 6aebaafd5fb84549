/*
 * Declares two isAllowed checks, one by name alone and one against a given set, for subclasses to
 * decide; the constructor keeps the caller's set and map as given, without copying them.
 */
package app.autotrack.filter;

import java.util.HashMap;
import java.util.HashSet;

/**
 * A name filter over a plain list and per-namespace lists.
 */
public abstract class BaseFilter {
    public final HashSet<String> blacklist;
    public final HashMap<String, HashSet<String>> namespaceBlacklist;

    public BaseFilter(HashSet<String> blacklist, HashMap<String, HashSet<String>> namespaceBlacklist) {
        this.blacklist = blacklist;
        this.namespaceBlacklist = namespaceBlacklist;
    }

    public abstract boolean isAllowed(String name);

    public abstract boolean isAllowed(HashSet<String> data, String name);
}
