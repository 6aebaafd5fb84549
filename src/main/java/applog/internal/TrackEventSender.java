/*
 * Declares the sender calls, with init taking the context, config and activity; observers,
 * listeners, header values and the encryption flag are passed in through their own methods, and
 * getDid returns the held id.
 */
package applog.internal;

import android.app.Activity;
import android.content.Context;

import applog.alink.ALinkListener;

/**
 * The instance behind AppLogFacade.
 */
public interface TrackEventSender {
    void init(Context context, AppConfig config, Activity activity);

    void addDataObserver(DataObserver dataObserver);

    String getDid();

    void setHeaderInfo(String key, Object value);

    void setOaidObserver(OaidObserver observer);

    void setEncryptAndCompress(boolean enabled);

    void setALinkListener(ALinkListener listener);
}
