package cz.garrimex.loterie.net.jackson;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonRequest;

import java.io.UnsupportedEncodingException;

/**
 * Volley request whose response body is read by Jackson into an object of the given class.
 * getJsonString may pick the part of the body that holds the object.
 */
public class JacksonRequest<T> extends JsonRequest<T> {

    private final Class<T> mClass;

    public JacksonRequest(int method, String url, Class<T> clazz, String requestBody,
                          Response.Listener<T> listener, Response.ErrorListener errorListener) {
        super(method, url, requestBody, listener, errorListener);
        mClass = clazz;
    }

    protected String getJsonString(String json) {
        return json;
    }

    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        try {
            String json = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "UTF-8"));
            T result = Jsonator.getObjectFromJson(getJsonString(json), mClass);
            if (result == null) {
                return Response.error(new ParseError(response));
            }
            return Response.success(result, HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            return Response.error(new ParseError(e));
        }
    }
}
