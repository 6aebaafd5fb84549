package app.autotrack.filter;

/**
 * The page a filter decides for, and whether page filtering is on.
 */
public class FilterConfig {
    public final String pageName;
    public final boolean pageFilterEnabled;

    public FilterConfig(String pageName, boolean pageFilterEnabled) {
        this.pageName = pageName;
        this.pageFilterEnabled = pageFilterEnabled;
    }
}
