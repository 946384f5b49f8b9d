/*
 * Typed GET request whose JSON body JacksonRequest converts into a BannerResponse, which then goes
 * to the given listener or error listener.
 */
package cz.garrimex.loterie.net;

import com.android.volley.Response;

import cz.garrimex.loterie.model.banner.BannerResponse;
import cz.garrimex.loterie.net.jackson.JacksonRequest;

public class BannerRequest extends JacksonRequest<BannerResponse> {

    public BannerRequest(String url,
                         Response.Listener<BannerResponse> listener,
                         Response.ErrorListener errorListener) {

        // The null argument is the request body, since this GET sends none.
        super(Method.GET, url, BannerResponse.class, null, listener,
                errorListener);
    }
}
