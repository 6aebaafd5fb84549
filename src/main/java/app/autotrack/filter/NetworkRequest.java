/*
 * Holds one captured HTTP request and, when a collector fetches it, turns it into a JSON record.
 * fetch first copies the request headers, joining each header's values with commas. It then adds
 * the app id from the context's config, the nid, url, body data, method and time.
 */
package app.autotrack.filter;

import android.text.TextUtils;

import java.net.HttpURLConnection;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import collect.Collector;

public class NetworkRequest implements Collector.Fetchable {

    /**
     * The method is held as a byte and written into the JSON as a number.
     */
    public final byte                 method;
    public final long                 time;
    public final RequestContext       context;
    public final HttpURLConnection    connection;
    public final String               url;
    public final String               nid;
    public final JSONObject data;


    public NetworkRequest(RequestContext context, HttpURLConnection connection,
     String nid, String url, JSONObject data, byte method, long time) {
        this.context = context;
        this.connection = connection;
        this.nid = nid;
        this.url = url;
        this.data = data;
        this.method = method;
        this.time = time;
    }


    @Override
    public Object fetch() {
        JSONObject info = new JSONObject();
        JSONObject headerInfo = new JSONObject();
        try {
            try {
                // URLConnection throws IllegalStateException here once the connection is open; the
                // record then goes on with no headers.
                Map<String, List<String>> headers = connection.getRequestProperties();
                // An empty map leaves "header" as an empty object.
                if (!headers.isEmpty()) {
                    for (Map.Entry<String, List<String>> entry : headers.entrySet()) {
                        // For example, a key with values [a, b] is stored as "a,b".
                        headerInfo.put(entry.getKey(), TextUtils.join(",", entry.getValue()));
                    }
                }
            } catch (IllegalStateException e) {
                // already connected
            }

            // A null context or config throws here, and the catch below then returns info with
            // none of these fields.
            info.put("appId", context.config.appId);
            info.put("nid", nid);
            info.put("url", this.url);
            info.put("data", this.data);
            info.put("header", headerInfo);
            info.put("method", method);
            info.put("time",time);
        } catch (Throwable e ) {
            // errors are ignored; whatever was collected so far is returned
        }

        return info;
    }
}
