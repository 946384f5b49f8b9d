/*
 * Abstract listener with four callbacks, each given the a_2 handle. The extra arguments are an
 * error with a Response, method/endpoint/message strings, a Response alone, or nothing.
 */
package xs;

import okhttp3.Response;

public abstract class b_2 {
    public abstract void c(a_2 call, Throwable exception, Response response);

    public abstract void b(a_2 call, String method, String endpoint, String message);

    public abstract void d(a_2 call, Response response);

    public abstract void a(a_2 call);
}
