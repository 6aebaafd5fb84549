package app.autotrack.filter;

/**
 * Auto-track settings of a sender; a disabled config lifts the page filter.
 */
public class TrackConfig {
    public boolean disabled;

    public TrackConfig(boolean disabled) {
        this.disabled = disabled;
    }

    public boolean isDisabled() {
        return disabled;
    }
}
