/*
 * Bundles a target with the context, track config and storage helper its auto tracking uses; those
 * four are final and fixed at construction, while the public account field can change through
 * setAccount.
 */
package app.autotrack.filter;

import android.accounts.Account;
import android.content.Context;

/**
 * Holds what a sender's auto tracking works with.
 */
public class DefaultTracker implements Tracker {
    public final AutoTrackTarget target;
    public final Context context;
    public final TrackConfig config;
    public final StorageHelper storage;
    public Account account;

    public DefaultTracker(AutoTrackTarget target, Context context, TrackConfig config, StorageHelper storage) {
        this.target = target;
        this.context = context;
        this.config = config;
        this.storage = storage;
    }

    public void setAccount(Account account) {
        this.account = account;
    }
}
