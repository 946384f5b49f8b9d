/*
 * Cancellable handle with a nested factory that creates one from an OkHttp Request and a b_2
 * listener.
 */
package xs;

import okhttp3.Request;

public interface a_2 {
    interface a_3 {

        a_2 a(Request request, b_2 listener);
    }

    void cancel();
}
