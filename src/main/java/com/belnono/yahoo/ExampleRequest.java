package com.belnono.yahoo;

import android.util.Base64;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonRequest;

import org.json.JSONObject;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Weather request for the city set by setCity (and setState, if any). The url passed in is not
 * used: the request always goes to the weather service, whose address is taken from the system
 * property WEATHER_URL_PROPERTY (default: WEATHER_URL, the Yahoo weather API). The reply is delivered as a
 * JSONObject, in Celsius.
 */
public class ExampleRequest<T> extends JsonRequest<T> {

    public static final String WEATHER_URL = "https://weather-ydn-yql.media.yahoo.com/forecastrss";
    /** System property that points the app at another weather service; WEATHER_URL when unset. */
    public static final String WEATHER_URL_PROPERTY = "belnono.weather.url";

    private static final String APP_ID = "YOUR_YAHOO_APP_ID";
    private static final String CONSUMER_KEY = "YOUR_YAHOO_CONSUMER_KEY";
    private static final String CONSUMER_SECRET = "YOUR_YAHOO_CONSUMER_SECRET";

    private static String city;
    private static String state;

    public ExampleRequest(int method, String url, String requestBody, Response.Listener<T> listener,
                          Response.ErrorListener errorListener) {
        super(method, url, requestBody, listener, errorListener);
    }

    public static void setCity(String city) {
        ExampleRequest.city = city;
    }

    public static void setState(String state) {
        ExampleRequest.state = state;
    }

    /**
     * Query parameters, sorted by name as the OAuth signature needs them.
     */
    private static Map<String, String> queryParams() {
        Map<String, String> params = new TreeMap<>();
        params.put("format", "json");
        // A request made before any city is known asks for an empty location and gets an error
        // reply rather than failing here.
        String location = city == null ? "" : city;
        if (state != null && !state.isEmpty()) {
            location += "," + state;
        }
        params.put("location", location);
        params.put("u", "c");
        return params;
    }

    private static String encode(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8").replace("+", "%20").replace("*", "%2A").replace("%7E", "~");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private static String join(Map<String, String> params, String separator, String quote) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (sb.length() > 0) {
                sb.append(separator);
            }
            sb.append(encode(entry.getKey())).append('=').append(quote).append(encode(entry.getValue())).append(quote);
        }
        return sb.toString();
    }

    /**
     * Read at each request, so a service named after this class has loaded is still used.
     */
    private static String weatherUrl() {
        return System.getProperty(WEATHER_URL_PROPERTY, WEATHER_URL);
    }

    @Override
    public String getUrl() {
        return weatherUrl() + "?" + join(queryParams(), "&", "");
    }

    /**
     * OAuth 1.0 (HMAC-SHA1, no token) headers that the weather service requires.
     */
    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> oauth = new TreeMap<>();
        oauth.put("oauth_consumer_key", CONSUMER_KEY);
        oauth.put("oauth_nonce", UUID.randomUUID().toString().replace("-", ""));
        oauth.put("oauth_signature_method", "HMAC-SHA1");
        oauth.put("oauth_timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        oauth.put("oauth_version", "1.0");

        Map<String, String> all = new TreeMap<>(oauth);
        all.putAll(queryParams());
        String base = "GET&" + encode(weatherUrl()) + "&" + encode(join(all, "&", ""));
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec((encode(CONSUMER_SECRET) + "&").getBytes("UTF-8"), "HmacSHA1"));
            oauth.put("oauth_signature", Base64.encodeToString(mac.doFinal(base.getBytes("UTF-8")), Base64.NO_WRAP));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", "OAuth " + join(oauth, ", ", "\""));
        headers.put("X-Yahoo-App-Id", APP_ID);
        return headers;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        try {
            String json = new String(response.data, HttpHeaderParser.parseCharset(response.headers, PROTOCOL_CHARSET));
            return Response.success((T) new JSONObject(json), HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception e) {
            return Response.error(new ParseError(e));
        }
    }
}
