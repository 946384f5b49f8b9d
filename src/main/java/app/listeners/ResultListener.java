/*
 * Callback that takes an email string and a ResultPayload in one onResult call.
 */
package app.listeners;

import app.result.ResultPayload;

public interface ResultListener {
    void onResult(String email, ResultPayload result);
}
