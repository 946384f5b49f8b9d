/*
 * Builds and runs a blocking GET over an HttpsURLConnection. The constructor takes the base URL
 * and the query parameters, and addHeader collects request headers. execute appends the
 * URL-encoded query, connects with ten-second timeouts, sends the headers, and reads the whole
 * body as UTF-8 into an HttpResponse along with the status code. The stream and the connection are
 * closed in a finally block whether the call returns or throws.
 */
package app.net;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

public class HttpGetRequest {

    private final String url;

    @NonNull
    private final Map<String, String> headers;

    @NonNull
    private final Map<String, String> params;

    public HttpGetRequest(@NonNull String url, @NonNull Map<String, String> params) {
        this.url = url;
        this.params = params;
        this.headers = new HashMap<>();
    }

    @NonNull
    private String getQuery(@NonNull Map<String, String> params) throws UnsupportedEncodingException {
        StringBuilder result = new StringBuilder();
        Iterator<Map.Entry<String, String>> iterator = params.entrySet().iterator();

        // An empty map gives an empty query.
        if (!iterator.hasNext()) {
            return "";
        }
        Map.Entry<String, String> pair = iterator.next();
        result.append(pair.getKey());
        result.append("=");
        result.append(pair.getValue() != null ? URLEncoder.encode(pair.getValue(), "UTF-8") : "");

        while (iterator.hasNext()) {
            pair = iterator.next();
            result.append("&");
            result.append(pair.getKey());
            result.append("=");
            result.append(pair.getValue() != null ? URLEncoder.encode(pair.getValue(), "UTF-8") : "");
        }

        return result.toString();
    }

    @NonNull
    private String appendQuery(String url, @NonNull Map<String, String> params) throws UnsupportedEncodingException {
        String query = getQuery(params);
        // With no parameters, the URL is returned unchanged.
        if (query.isEmpty()) {
            return url;
        }
        // If the URL already has a query, the new pairs are joined with & unless the URL already
        // ends with one. For example, base?x=1 plus a=2 gives base?x=1&a=2.
        if (url.contains("?")) {
            if (!url.endsWith("&")) {
                query = "&" + query;
            }
            return url + query;
        } else {
            return url + "?" + query;
        }
    }

    @NonNull
    private String readStream(@NonNull InputStream stream) throws IOException {
        Reader reader = new BufferedReader(new InputStreamReader(stream, "UTF-8"));
        // Reads in chunks of 8192 chars until read returns -1 at the end of the stream.
        char[] rawBuffer = new char[1024 * 8];
        StringBuilder resultBuffer = new StringBuilder();
        while (true) {
            int readLength = reader.read(rawBuffer);
            if (readLength == -1) {
                break;
            }
            resultBuffer.append(rawBuffer, 0, readLength);
        }
        return resultBuffer.toString();
    }

    @WorkerThread
    @NonNull
    public HttpResponse execute() throws IOException {
        h7.g_2.d();
        InputStream in = null;
        HttpsURLConnection urlConnection = null;
        try {
            String urlWithParams = appendQuery(url, params);
            d7.g_2.f().i("GET Request URL: " + urlWithParams);
            URL requestUrl = new URL(urlWithParams);
            // The cast requires the URL to use https. Any other scheme fails here with a
            // ClassCastException.
            urlConnection = (HttpsURLConnection) requestUrl.openConnection();
            // Both the read and connect timeouts are 10,000 ms.
            urlConnection.setReadTimeout(10_000);
            urlConnection.setConnectTimeout(10_000);
            urlConnection.setRequestMethod("GET");
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                urlConnection.addRequestProperty(entry.getKey(), entry.getValue());
            }
            urlConnection.connect();
            // The status code is read first. getInputStream then throws for status codes of 400
            // and up, so those responses surface as an IOException instead of an HttpResponse.
            int responseCode = urlConnection.getResponseCode();
            in = urlConnection.getInputStream();
            String responseBody = null;
            // If there is no stream, the body stays null.
            if (in != null) {
                responseBody = readStream(in);
            }
            return new HttpResponse(responseCode, responseBody);
        } finally {
            // This cleanup runs on success and on any exception, including one thrown by
            // appendQuery before a connection exists.
            if (in != null) {
                in.close();
            }
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }
    }

    @NonNull
    public HttpGetRequest addHeader(String name, String value) {
        headers.put(name, value);
        return this;
    }
}
