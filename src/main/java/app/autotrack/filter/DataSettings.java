package app.autotrack.filter;

/**
 * Data settings a config may carry; nothing here reads them yet.
 */
public class DataSettings {
}
