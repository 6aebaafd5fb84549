/*
 * Supplies a map of string parameters on request through its single getParams method.
 */
package applog.internal;

import java.util.Map;

public interface ParamsProvider {
    Map<String, String> getParams();
}
