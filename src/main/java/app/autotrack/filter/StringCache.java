/*
 * Memoizes lookups by view path in a shared concurrent map, asking the resolver only on a miss.
 */
package app.autotrack.filter;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class StringCache {

    public static final StringResolver resolver = new StringResolver();
    public static final Map<String, String> cache = new ConcurrentHashMap<>();

    public static String resolve(String viewPath) {
        String element = cache.get(viewPath);
        if (element != null) {
            return element;
        }
        element = resolver.resolve(viewPath);
        // Null results are not cached, so a failed lookup is retried on the next call.
        if (element != null) {
            cache.put(viewPath, element);
        }
        return element;
    }
}
