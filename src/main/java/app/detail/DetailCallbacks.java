/*
 * Declares two no-argument callbacks, one for cancelling and one for retrying.
 */
package app.detail;

public interface DetailCallbacks
{
    void onCancel();
    
    void onRetry();
}
