package applog.net;

/**
 * Custom server addresses a config may carry; nothing here reads it yet.
 */
public class ApiConfig {
}
