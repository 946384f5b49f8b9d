package cz.garrimex.loterie.net;

import com.android.volley.Request;
import com.android.volley.Response;

/**
 * Volley request that keeps its success listener for the subclasses' deliverResponse.
 */
public abstract class BaseRequest<T> extends Request<T> {

    private final Response.Listener<T> mListener;

    public BaseRequest(int method, String url, Response.Listener<T> listener, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        mListener = listener;
    }

    public Response.Listener<T> getListener() {
        return mListener;
    }
}
