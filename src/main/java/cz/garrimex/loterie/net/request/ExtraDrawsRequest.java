/*
 * GET request for the extra draws of one game, parsed by hand into the list of each draw's "from"
 * string. The game name both picks the endpoint through the only query parameter and names the
 * array to read inside data.extra_draws.
 */
package cz.garrimex.loterie.net.request;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import cz.garrimex.loterie.net.BaseRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ExtraDrawsRequest extends BaseRequest<List<String>> {

    /**
     * Kept because parseNetworkResponse needs the game name as the JSON key.
     */
    private String mApiNameGame;

    public ExtraDrawsRequest(String apiGameName, Response.Listener<List<String>> listener,
            Response.ErrorListener errorListener) {
        super(Request.Method.GET, "https://api.tickets.example/api/v2/extra-draws?only=" + apiGameName,
                listener, errorListener);
        mApiNameGame = apiGameName;
    }

    @Override
    protected Response<List<String>> parseNetworkResponse(NetworkResponse response) {
        String jsonString = new String(response.data);

        List<String> extraDrawsList = new ArrayList<>();

        try {
            // For a body like {"data":{"extra_draws":{"x":[{"from":"a"},{"from":"b"}]}}} and game
            // "x", the result is [a, b].
            JSONArray draws = new JSONObject(jsonString).getJSONObject("data").getJSONObject("extra_draws").getJSONArray(
                    mApiNameGame);
            for (int i = 0; i < draws.length(); i++) {
                extraDrawsList.add(draws.getJSONObject(i).getString("from"));
            }
        } catch (JSONException e) {
            // A JSON error stops parsing, but the request still succeeds and delivers whatever was
            // collected, which may be an empty list.
            e.printStackTrace();
        }

        return Response.success(extraDrawsList, HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    protected void deliverResponse(List<String> response) {
        getListener().onResponse(response);
    }
}
