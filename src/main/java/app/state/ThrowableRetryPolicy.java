/*
 * Contract deciding, from its throwable, whether a failed operation should be retried.
 */
package app.state;

public interface ThrowableRetryPolicy {

  boolean shouldRetry(Throwable error);
}
