/*
 * Lazily creates and caches a tracker, building its storage first and passing on any preset
 * account.
 */
package app.autotrack.filter;

import android.accounts.Account;
import android.content.Context;

public class TrackerProvider {

    public volatile Tracker tracker;
    public StorageHelper storage;
    public Account account;

    public Tracker getInstance(AutoTrackTarget target, Context context, TrackConfig config) {
        // The volatile field lets this unlocked check see a fully built tracker, and later calls
        // return it and ignore their arguments.
        if (tracker == null) {
            synchronized (TrackerProvider.class) {
                if (tracker == null) {
                    // Context is checked only on first build.
                    if (context == null) {
                        throw new IllegalArgumentException("context == null");
                    }
                    // A preset storage is reused.
                    if (storage == null) {
                        storage = new StorageHelper(target, context);
                    }
                    if (tracker == null) {
                        tracker = new DefaultTracker(target, context, config, storage);
                        if (account != null) {
                            ((DefaultTracker) tracker).setAccount(account);
                        }
                    }
                }
            }
        }
        return tracker;
    }
}
