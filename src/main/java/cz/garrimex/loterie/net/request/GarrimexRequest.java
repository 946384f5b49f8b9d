/*
 * Static helpers build Volley requests for the lottery API, give most of them a shared retry
 * policy and enqueue them through the GarrimexClient singleton. They turn Volley callbacks into
 * calls on the app's own listener types. handleVolleyError reduces errors to a localized message
 * chosen by the error type. Most helpers also send a custom event with the URL through
 * GarrimexApp; the version check and push registration do not. The drawn-number checks call their
 * listener only when the data meets their conditions, so a caller may receive no callback at all.
 */
package cz.garrimex.loterie.net.request;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;

import cz.garrimex.loterie.R;
import cz.garrimex.loterie.app.GarrimexApp;
import cz.garrimex.loterie.database.server.response.TicketsResponse;
import cz.garrimex.loterie.listener.OnCheckTodayDrawnNumbersListener;
import cz.garrimex.loterie.listener.OnCheckVersionListener;
import cz.garrimex.loterie.listener.OnPushRequestListener;
import cz.garrimex.loterie.listener.OnRequestListener;
import cz.garrimex.loterie.listener.OnSaveTicketListener;
import cz.garrimex.loterie.model.forceupdate.CheckVersionResponse;
import cz.garrimex.loterie.model.kasicka.drawn.KasickaDrawnNumbers;
import cz.garrimex.loterie.model.stastnych10.drawn.Data;
import cz.garrimex.loterie.model.stastnych10.drawn.DrawnNumbers;
import cz.garrimex.loterie.model.stastnych10.drawn.Stastnych10DrawnNumbers;
import cz.garrimex.loterie.net.GarrimexClient;
import cz.garrimex.loterie.net.jackson.JacksonRequest;
import cz.garrimex.loterie.preferences.NotificationPreferences;
import cz.garrimex.loterie.push.response.PushResponse;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class GarrimexRequest<T> {

    private static final int GET = Request.Method.GET;
    private static final int POST = Request.Method.POST;

    /**
     * This is the initial per-attempt timeout in milliseconds (15 s) used by setRetryPolicy.
     */
    private static final int TIMEOUT = 15 * 1000;

    /**
     * GET whose JSON is mapped onto clazz after unwrapping, so clazz describes the inner object
     * rather than the whole response.
     */
    public static <T> void sendDrawnNumbersRequest(final Context c, String url, final Class<T> clazz,
                                                   final OnRequestListener<T> l) {
        JacksonRequest request = new JacksonRequest<T>(GET, url, clazz, null, new Response.Listener<T>() {
            @Override
            public void onResponse(T t) {
                // Volley delivers callbacks on the main thread, and the parsed object is forwarded
                // unchanged.
                l.onRequestSuccess(t);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                l.onRequestError(handleVolleyError(volleyError, c));
            }
        }) {
            // the payload is wrapped in a "data" object; fall back to the whole body
            @Override
            protected String getJsonString(String json) {
                String s;
                try {
                    // Example: for {"data":{"a":1}} the parser receives {"a":1}.
                    s = new JSONObject(json).getJSONObject("data").toString();
                } catch (JSONException e) {
                    e.printStackTrace();
                    s = super.getJsonString(json);
                }
                return s;
            }
        };

        // Must be set before enqueueing, because the queue uses the policy when the request is
        // dispatched.
        setRetryPolicy(request);

        // The URL doubles as the cancel tag, so GarrimexClient.cancelTask(url) cancels every
        // pending request to that exact URL.
        GarrimexClient.getInstance().executeRequest(c, request, url);
        GarrimexApp.getInstance()
                .sendCustomEvent(R.string.ga_category_api, R.string.ga_action_send, url);
    }

    /**
     * POST that sends requestBody as the raw body string; the whole response is mapped onto clazz,
     * with no "data" unwrapping.
     */
    public static <T> void sendPostJsonRequest(final Context c,
                                               String url,
                                               final Class<T> clazz,
                                               String requestBody,
                                               final OnRequestListener<T> l) {
        JacksonRequest request = new JacksonRequest<T>(POST, url, clazz, requestBody, new Response.Listener<T>() {
            @Override
            public void onResponse(T t) {
                l.onRequestSuccess(t);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                l.onRequestError(handleVolleyError(volleyError, c));
            }
        });

        setRetryPolicy(request);

        GarrimexClient.getInstance().executeRequest(c, request, url);
        GarrimexApp.getInstance()
                .sendCustomEvent(R.string.ga_category_api, R.string.ga_action_send, url);
    }

    /**
     * Plain GET mapped onto clazz; it is also the transport used by the Stastnych and Kasicka
     * drawn-number checks below.
     */
    public static <T> void sendGetJsonRequest(final Context c, String url, final Class<T> clazz,
                                              final OnRequestListener<T> l) {
        JacksonRequest request = new JacksonRequest<T>(GET, url, clazz, null, new Response.Listener<T>() {
            @Override
            public void onResponse(T t) {
                l.onRequestSuccess(t);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                l.onRequestError(handleVolleyError(volleyError, c));
            }
        });

        setRetryPolicy(request);

        GarrimexClient.getInstance().executeRequest(c, request, url);
        GarrimexApp.getInstance()
                .sendCustomEvent(R.string.ga_category_api, R.string.ga_action_send, url);
    }

    /**
     * Returns the body as text. There is no setRetryPolicy call here, so the request keeps
     * StringRequest's default Volley retry policy instead of the 15 s one.
     */
    public static void sendGetStringRequest(final Context c, String url, final OnRequestListener<String> l) {
        StringRequest request = new StringRequest(GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                l.onRequestSuccess(s);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                l.onRequestError(handleVolleyError(volleyError, c));
            }
        });

        GarrimexClient.getInstance().executeRequest(c, request, url);
        GarrimexApp.getInstance().sendCustomEvent(R.string.ga_category_api, R.string.ga_action_send, url);
    }

    /**
     * Parsing is left to ExtraDrawsRequest, which delivers the list of "from" values.
     */
    public static void sendExtraDrawsRequest(final Context c, String apiGameName, final OnRequestListener<List<String>> l) {
        ExtraDrawsRequest extraDrawsRequest = new ExtraDrawsRequest(
                apiGameName,
                new Response.Listener<List<String>>() {
                    @Override
                    public void onResponse(List<String> draws) {
                        l.onRequestSuccess(draws);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        l.onRequestError(handleVolleyError(error, c));
                    }
                });

        setRetryPolicy(extraDrawsRequest);

        // The tag is "extra-draws-" plus the game name, not the URL, so cancelTask must be given
        // that tag.
        GarrimexClient.getInstance().executeRequest(c, extraDrawsRequest, "extra-draws-" + apiGameName);
        // The URL is rebuilt here only for the custom event and has to match the one
        // ExtraDrawsRequest builds.
        String url = "https://api.tickets.example/api/v2/extra-draws?only=" + apiGameName;
        GarrimexApp.getInstance()
                .sendCustomEvent(R.string.ga_category_api, R.string.ga_action_send, url);
    }

    /**
     * Reports true once the day's drawn_numbers object is present; when it is absent the listener
     * gets no callback at all, not onCheck(false).
     */
    public static void sendCheckTodayDrawnNumbers(
            final  Context context, String apiGameName, String date, final OnCheckTodayDrawnNumbersListener listener) {
        String query = "?date=" + date;
        String url = "https://api.tickets.example/api/v2/" + apiGameName + "-drawn-numbers" + query;
        // The whole URL is lowercased, query included; for apiGameName "Kasicka" the path becomes
        // .../kasicka-drawn-numbers?date= followed by the lowercased date.
        url = url.toLowerCase();

        JsonObjectRequest jsonRequest = new JsonObjectRequest(
                GET, url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                try {
                    // A missing "data" key throws JSONException and returns without a callback;
                    // optJSONObject gives null when drawn_numbers is absent or is not an object.
                    JSONObject drawn_numbers = ((JSONObject) jsonObject.get("data")).optJSONObject("drawn_numbers");
                    if (drawn_numbers == null) {
                        return;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    return;
                }
                // Reached only when a drawn_numbers object exists.
                listener.onCheck(true, "");
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // Only this path reports false, and it carries the mapped error message.
                listener.onCheck(false, handleVolleyError(volleyError, context));
            }
        });

        setRetryPolicy(jsonRequest);

        // All today checks share this fixed tag, so cancelling it cancels every pending one.
        GarrimexClient.getInstance().executeRequest(context, jsonRequest, "check-today-drawn-numbers");
        GarrimexApp.getInstance()
                .sendCustomEvent(R.string.ga_category_api, R.string.ga_action_send, url);
    }

    /**
     * The request goes through sendGetJsonRequest, so it is tagged with the lowercased URL and
     * inherits its error mapping and retry policy.
     */
    public static void sendStastnychTodayDrawnNumbers(
            final  Context context, String apiGameName, String date, final OnCheckTodayDrawnNumbersListener listener,
            final boolean evening) {
        String query = "?date=" + date;
        String url = "https://api.tickets.example/api/v2/" + apiGameName + "-drawn-numbers" + query;
        url = url.toLowerCase();

        sendGetJsonRequest(context, url, Stastnych10DrawnNumbers.class, new OnRequestListener<Stastnych10DrawnNumbers>() {
            @Override
            public void onRequestSuccess(Stastnych10DrawnNumbers result) {
                Data data = result.getData();
                DrawnNumbers drawnNumbers = data.getDrawnNumbers();

                // in the evening both draws of the day must be present
                if (drawnNumbers != null) {
                    // The outcomes are as follows. A null list succeeds, and an empty list gives
                    // no callback. Otherwise one draw succeeds in the daytime but gives no
                    // callback in the evening, and two or more draws succeed. A null drawnNumbers
                    // also gives no callback.
                    if (drawnNumbers.getStastnych10() == null || !drawnNumbers.getStastnych10().isEmpty()) {
                        if (!evening || drawnNumbers.getStastnych10() == null ||
                                drawnNumbers.getStastnych10().size() >= 2) {
                            listener.onCheck(true, "");
                        }
                    }
                }
            }

            @Override
            public void onRequestError(String error) {
                // The error has already been mapped to a message by sendGetJsonRequest, so it is
                // passed on as is.
                listener.onCheck(false, error);
            }
        });
    }

    public static void sendKasickaTodayDrawnNumbers(
            final  Context context, String apiGameName, String date, final OnCheckTodayDrawnNumbersListener listener,
            final boolean evening) {
        String query = "?date=" + date;
        String url = "https://api.tickets.example/api/v2/" + apiGameName + "-drawn-numbers" + query;
        url = url.toLowerCase();

        sendGetJsonRequest(context, url, KasickaDrawnNumbers.class, new OnRequestListener<KasickaDrawnNumbers>() {
            @Override
            public void onRequestSuccess(KasickaDrawnNumbers result) {
                cz.garrimex.loterie.model.kasicka.drawn.Data data = result.getData();
                cz.garrimex.loterie.model.kasicka.drawn.DrawnNumbers drawnNumbers = data.getDrawnNumbers();

                if (drawnNumbers != null) {
                    // There is no emptiness test here: an empty list succeeds in the daytime,
                    // while in the evening fewer than two entries, including zero, give no
                    // callback.
                    if (!evening || drawnNumbers.getKasicka() == null ||
                            drawnNumbers.getKasicka().size() >= 2) {
                        listener.onCheck(true, "");
                    }
                }
            }

            @Override
            public void onRequestError(String error) {
                listener.onCheck(false, error);
            }
        });
    }

    // checkVersion
    public static void sendCheckVersionRequest(final Context context, final OnCheckVersionListener l) {
        // The error callback carries no message, and the request is tagged "check-version" without
        // any custom event.
        JacksonRequest request = new JacksonRequest<CheckVersionResponse>(
                GET,
                "https://203.0.113.10/app-version-new.json",
                CheckVersionResponse.class,
                null,
                new Response.Listener<CheckVersionResponse>() {
                    @Override
                    public void onResponse(CheckVersionResponse checkVersion) {
                        l.onSuccess(checkVersion);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        l.onError();
                    }
                }
        );
        setRetryPolicy(request);

        GarrimexClient.getInstance().executeRequest(context, request, "check-version");
    }

    // Send push
    public static void sendPushRequest(final Context context, JSONObject requestBody, final OnPushRequestListener l,
            final boolean enabled) {
        // requestBody is serialized with toString and sent as the POST body under the fixed tag
        // "notifications".
        JacksonRequest request = new JacksonRequest<PushResponse>(
                POST,
                "https://203.0.113.10/api/device/notifications",
                PushResponse.class,
                requestBody.toString(),
                new Response.Listener<PushResponse>() {
                    @Override
                    public void onResponse(PushResponse response) {
                        // The preference is written only after the server answers successfully,
                        // and before l.onSuccess runs, so the new value is already stored when the
                        // listener is called.
                        NotificationPreferences.setNotificationEnabled(context, enabled);
                        l.onSuccess(response);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        // On error the stored notification preference stays unchanged.
                        l.onError();
                    }
                }
        );
        setRetryPolicy(request);

        GarrimexClient.getInstance().executeRequest(context, request, "notifications");
    }

    // Save tickets
    public static void sendSaveTicketRequest(final Context c, String url, final OnSaveTicketListener.RequestType type,
            String requestBody, final OnSaveTicketListener l) {
        // type is handed back unchanged so the listener can tell which kind of save answered;
        // errors are reported without a message.
        JacksonRequest request = new JacksonRequest<TicketsResponse>(POST, url, TicketsResponse.class, requestBody,
                new Response.Listener<TicketsResponse>() {
                    @Override
                    public void onResponse(TicketsResponse t) {
                        l.onRequestSuccess(type, t);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                l.onRequestError();
            }
        });

        setRetryPolicy(request);

        GarrimexClient.getInstance().executeRequest(c, request, url);
        GarrimexApp.getInstance()
                .sendCustomEvent(R.string.ga_category_api, R.string.ga_action_send, url);
    }

    /**
     * Both NoConnectionError and TimeoutError yield the no-connection message, and ServerError
     * yields the no-server message. Anything else, such as a parse failure, yields
     * error_unexpected. All three texts come from GarrimexApp resources.
     */
    private static String handleVolleyError(VolleyError volleyError, Context context) {
        return volleyError instanceof NoConnectionError || volleyError instanceof TimeoutError ?
                GarrimexApp.getInstance().getString( R.string.error_no_connection) :
                volleyError instanceof ServerError ?
                        GarrimexApp.getInstance().getString(R.string.error_no_server) :
                        GarrimexApp.getInstance().getString(R.string.error_unexpected);
    }

    /**
     * Puts the text of resource resIdPrefix and a newline before the mapped message, for example
     * "<prefix text>\n<no-connection text>".
     */
    private static String handleVolleyError(int resIdPrefix,
                                            VolleyError volleyError, Context context) {
        return context.getString(resIdPrefix) + "\n" + handleVolleyError(volleyError, context);
    }

    private static void setRetryPolicy(Request request) {
        // The first attempt gets a 15000 ms timeout, followed by one retry. With backoff
        // multiplier 1.0, Volley grows the timeout by its own value, so the retry waits up to
        // 30000 ms.
        request.setRetryPolicy(new DefaultRetryPolicy(TIMEOUT, 1, 1.0F));
    }
}
