/*
 * Retry policy that approves a retry for every throwable, null included.
 */
package app.state;

public class AlwaysRetryPolicy implements ThrowableRetryPolicy {

  @Override public boolean shouldRetry(Throwable error) {
    return true;
  }
}
