package app.autotrack.filter;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import applog.alink.ALinkListener;
import applog.internal.AppConfig;
import applog.internal.DataObserver;
import applog.internal.OaidObserver;
import applog.internal.TrackEventSender;
import device.DeviceOaidService;

/**
 * The attribution sender: keeps the config, the header values and the observers, gives the
 * device id, and hands the OAID, once it has one, to the OAID observer. Sending to the
 * attribution server is not part of this build.
 */
public class AutoTrackTarget implements TrackEventSender {
    public static final String KEY_DEVICE_ID = "device_id";

    public final List<DataObserver> dataObservers = new CopyOnWriteArrayList<>();
    public final Map<String, Object> headers = new ConcurrentHashMap<>();
    /**
     * Pages left out of auto tracking.
     */
    public final Set<String> ignoredPages = Collections.synchronizedSet(new HashSet<String>());
    public volatile String appLogName;
    public volatile AppConfig config;
    public volatile TrackConfig initConfig;
    public volatile OaidObserver oaidObserver;
    public volatile ALinkListener aLinkListener;
    public volatile boolean encryptAndCompress;
    public volatile String did = "";
    public volatile String oaid;
    public volatile boolean oaidLoaded;

    public AutoTrackTarget() {
    }

    public AutoTrackTarget(String appLogName) {
        this.appLogName = appLogName;
    }

    @Override
    public void init(Context context, AppConfig config, Activity activity) {
        this.config = config;
        if (TextUtils.isEmpty(appLogName)) {
            appLogName = config.getAppLogName();
        }
        config.setEncryptAndCompress(encryptAndCompress);
        // The device id is made once per install and kept in the sender's own preferences.
        SharedPreferences prefs = context.getApplicationContext().getSharedPreferences(getAppLogName(), Context.MODE_PRIVATE);
        String storedDid = prefs.getString(KEY_DEVICE_ID, "");
        if (TextUtils.isEmpty(storedDid)) {
            storedDid = UUID.randomUUID().toString();
            DeviceCapabilities.putString(prefs, KEY_DEVICE_ID, storedDid);
        }
        did = storedDid;
        for (DataObserver observer : dataObservers) {
            observer.onIdLoaded(did, "", "");
        }
        onOaidLoaded(DeviceOaidService.getOaid(context));
    }

    public String getAppLogName() {
        return TextUtils.isEmpty(appLogName) ? "applog_stats" : appLogName;
    }

    @Override
    public void addDataObserver(DataObserver dataObserver) {
        if (dataObserver != null) {
            dataObservers.add(dataObserver);
        }
    }

    @Override
    public String getDid() {
        return did;
    }

    @Override
    public void setHeaderInfo(String key, Object value) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        if (value == null) {
            headers.remove(key);
        } else {
            headers.put(key, value);
        }
    }

    /**
     * An OAID that is already known is handed to the new observer at once.
     */
    @Override
    public void setOaidObserver(OaidObserver observer) {
        oaidObserver = observer;
        if (observer != null && oaidLoaded) {
            observer.onOaidLoaded(new OaidObserver.Result(oaid));
        }
    }

    /**
     * Takes the OAID the device reports (null when it has none) and hands it to the observer.
     */
    public void onOaidLoaded(String oaid) {
        this.oaid = oaid;
        oaidLoaded = true;
        OaidObserver observer = oaidObserver;
        if (observer != null) {
            observer.onOaidLoaded(new OaidObserver.Result(oaid));
        }
    }

    @Override
    public void setEncryptAndCompress(boolean enabled) {
        encryptAndCompress = enabled;
        AppConfig current = config;
        if (current != null) {
            current.setEncryptAndCompress(enabled);
        }
    }

    @Override
    public void setALinkListener(ALinkListener listener) {
        aLinkListener = listener;
    }

    public boolean isAutoTrackPageIgnored(String pageName) {
        return pageName != null && ignoredPages.contains(pageName);
    }

    public TrackConfig getInitConfig() {
        return initConfig;
    }
}
