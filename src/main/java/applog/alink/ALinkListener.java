package applog.alink;

import java.util.Map;

/**
 * Receives deep-link (ALink) and attribution data; every argument may be null.
 */
public interface ALinkListener {
    void onALinkData(Map<String, String> data, Exception error);

    void onAttributionData(Map<String, String> data, Exception error);

    void onAttributionFailedCallback(Exception error);
}
