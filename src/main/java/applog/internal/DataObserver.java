package applog.internal;

import org.json.JSONObject;

/**
 * Told about the device ids and remote configs of a TrackEventSender.
 */
public interface DataObserver {
    void onIdLoaded(String did, String iid, String ssid);

    void onRemoteIdGet(boolean changed, String oldDid, String newDid, String oldIid, String newIid, String oldSsid, String newSsid);

    void onRemoteConfigGet(boolean changed, JSONObject config);

    void onRemoteAbConfigGet(boolean changed, JSONObject config);

    void onAbVidsChange(String vids, String extVids);
}
