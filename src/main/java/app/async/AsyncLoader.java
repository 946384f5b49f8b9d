/*
 * Starts an asynchronous load: each call wraps the parameter, callback and optional session in a
 * LoadRequest, builds a LoadTask with the stored key, config and listener, and submits it to an
 * executor taken from the AuthOptions.
 */
package app.async;

import app.auth.AuthCallback;
import app.auth.AuthListener;
import app.auth.AuthOptions;
import app.auth.AuthResult;
import app.drataren.HttpConfig;
import app.drataren.Session;
import app.request.Request;

public class AsyncLoader {

    private final HttpConfig cache;
    private final String key;
    private final AuthOptions options;

    public AsyncLoader(HttpConfig cache, String key, AuthOptions options) {
        this.cache = cache;
        this.key = key;
        this.options = options;
    }

    public AuthResult load(Object param, AuthCallback callback, Request request, AuthListener listener) {
        // Delegates with a null session, so the LoadRequest carries no cached session.
        return loadWithCache(param, callback, request, null, listener);
    }

    public AuthResult loadWithCache(
        Object param,
        AuthCallback callback,
        Request request,
        Session cacheKey,
        AuthListener listener
    ) {
        LoadRequest loadRequest = new LoadRequest(param, callback, cacheKey);
        LoadTask task = new LoadTask(loadRequest, key, cache, request, listener);
        // the callback decides which of the two executors runs the task
        task.executeOnExecutor(callback.usesPrimaryExecutor() ? options.primaryExecutor() : options.secondaryExecutor(), null, null);
        // The task itself is returned as the AuthResult handle.
        return task;
    }

}
