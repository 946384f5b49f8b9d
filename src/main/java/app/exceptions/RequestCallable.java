/*
 * Callable whose call returns g_2.e(null). The constructor argument is ignored and nothing is
 * kept.
 */
package app.exceptions;

import java.util.concurrent.Callable;

public final class RequestCallable implements Callable {

  public RequestCallable(com.facebook.g_2.b_2 ignored) {
  }

  @Override
  public final Object call() {
    return com.facebook.g_2.e(null);
  }
}
