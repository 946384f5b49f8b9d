/*
 * Single-method callback interface taking an h_2, so it can be written as a lambda.
 */
package app.exceptions;

import com.facebook.h_2;

public interface ResponseListener {
  void onResponse(h_2 request);
}
