package app.autotrack.filter;

import android.text.TextUtils;

/**
 * Turns a view path such as "MainActivity/LinearLayout[0]/Button[1]" into its last element,
 * "Button".
 */
public class StringResolver {
    public String resolve(String viewPath) {
        if (TextUtils.isEmpty(viewPath)) {
            return null;
        }
        String element = viewPath.substring(viewPath.lastIndexOf('/') + 1);
        int index = element.indexOf('[');
        return index >= 0 ? element.substring(0, index) : element;
    }
}
