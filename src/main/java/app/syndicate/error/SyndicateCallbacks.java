/*
 * Result callbacks: onFailure takes any Throwable, while onSuccess receives an IgtException.
 */
package app.syndicate.error;

import app.betting.error.IgtException;

public interface SyndicateCallbacks {
    void onFailure(Throwable th);

    void onSuccess(IgtException igtException);
}
