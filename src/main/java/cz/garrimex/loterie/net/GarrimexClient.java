/*
 * Keeps one process-wide Volley request queue and a list of tags, so that queued requests can be
 * cancelled by tag. Each executeRequest overload creates the queue and tag list from the given
 * Context if they are missing, clears the response cache, tags the request and enqueues it.
 * cancelTask and cancelAllTask then act on the recorded tags. Cancelling does nothing before the
 * first request has been executed, because the tag list is still null until then.
 */
package cz.garrimex.loterie.net;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonRequest;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import cz.garrimex.loterie.util.GarrimexLog;

import java.util.ArrayList;
import java.util.List;

public class GarrimexClient {

    public static final String TAG = GarrimexClient.class.getSimpleName();

    /**
     * The prefix ends in a cti query parameter and the second constant starts a ser parameter, so
     * appending a value to each yields a two-parameter query string.
     */
    public static final String URL_TICKET_CODE_128_PREFIX = "http://scan.tickets.example/B2B.php?cti=";
    public static final String URL_TICKET_CODE_128_SER = "&ser=";

    private static GarrimexClient instance;

    private RequestQueue queue;
    /**
     * Holds every tag ever passed to executeRequest, duplicates included; entries are removed only
     * by cancelAllTask.
     */
    private List<String> mTagList;

    public static GarrimexClient getInstance() {
        if (instance == null) {
            instance = new GarrimexClient();
        }
        return instance;
    }

    /**
     * The three overloads differ only in the request type they accept; each must call init first
     * because queue and mTagList start as null.
     */
    public void executeRequest(Context c, JsonRequest request, String tag) {
        init(c);

        request.setTag(tag);
        mTagList.add(tag);
        queue.add(request);
    }

    public void executeRequest(Context c, StringRequest request, String tag) {
        init(c);

        request.setTag(tag);
        mTagList.add(tag);
        queue.add(request);
    }

    public void executeRequest(Context c, BaseRequest baseRequest, String tag) {
        init(c);

        baseRequest.setTag(tag);
        mTagList.add(tag);
        queue.add(baseRequest);
    }

    private void init(Context c) {
        initQueue(c);
        initTagList();
    }

    private void initQueue(Context c) {
        if (queue == null) {
            queue = Volley.newRequestQueue(c);
        }
        // The cache is cleared on every call, not only when the queue is created, so earlier
        // cached responses are dropped before each new request is queued.
        queue.getCache().clear();
    }

    private void initTagList() {
        if (mTagList == null) {
            mTagList = new ArrayList<>();
        }
    }

    public void cancelTask(String tag) {
        // Unknown tags are ignored; a matching tag stays in the list after cancelling, so the same
        // tag can be cancelled again later.
        if (mTagList != null && mTagList.contains(tag)) {
            GarrimexLog.i(TAG, "canceling task for " + tag);
            queue.cancelAll(tag);
        }
    }

    public void cancelAllTask() {
        if (mTagList != null) {
            // A tag added several times is cancelled several times; calling cancelAll on a tag
            // with no pending request has no effect.
            for (String tag : mTagList) {
                GarrimexLog.i(TAG, "canceling task for " + tag);
                queue.cancelAll(tag);
            }
            mTagList.clear();
        }
    }
}
