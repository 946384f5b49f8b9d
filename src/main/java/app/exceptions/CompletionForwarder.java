/*
 * Callback that passes every response to h_2.c_2.b with a null first argument. Its constructor
 * argument is discarded.
 */
package app.exceptions;

import com.facebook.h_2;

public final class CompletionForwarder implements h_2.b_2 {

  public CompletionForwarder(h_2.d_2 ignored) {
  }

  @Override
  public final void a(com.facebook.k_2 response) {
    h_2.c_2.b(null, response);
  }
}
