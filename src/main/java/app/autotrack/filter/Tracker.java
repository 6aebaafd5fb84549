package app.autotrack.filter;

/**
 * The auto-track tracker of a sender.
 */
public interface Tracker {
}
