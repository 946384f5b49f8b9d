/*
 * canServe reports, for an input and type string, whether this fetcher handles it; fetch takes a
 * Continuation.
 */
package app.cache;

import kotlin.coroutines.Continuation;

import app.size.Size;

public interface CacheFetcher {

  boolean canServe(ys.g_2 input, String type);

  Object fetch(Mn.a_2 target, ys.g_2 input, Size size, LinkBuilder builder, Continuation continuation);
}
