package app.autotrack.filter;

import applog.internal.TrackEventSender;

public final class AutoTrackUtils {
    /**
     * Decides whether a page of a target is tracked.
     */
    public interface PageFilter {
        boolean shouldTrack(AutoTrackTarget target);
    }

    /**
     * Decides whether a target is tracked at all.
     */
    public interface TargetFilter {
        boolean isAllowed(AutoTrackTarget target);
    }

    /**
     * The global filter every page filter asks first; by default it lets every target through.
     */
    public static volatile TargetFilter filter = new TargetFilter() {
        @Override
        public boolean isAllowed(AutoTrackTarget target) {
            return target != null;
        }
    };

    public static TrackEventSender newSender(String appLogName) {
        return new AutoTrackTarget(appLogName);
    }
}
