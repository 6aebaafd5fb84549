package applog.internal;

/**
 * Event filter a config may carry; nothing here reads it yet.
 */
public interface EventFilter {
}
