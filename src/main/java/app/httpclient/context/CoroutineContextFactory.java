/*
 * Builds a coroutine context from a job: it passes the job to Y0_2.a, then calls X on the result
 * with a new handler object built with key M_2.z. A fresh handler is made on each call.
 * createContextWithDefaults forwards to createContext with null as the job when mask bit 0 is set;
 * for example, mask 3 gives null and mask 2 keeps the job.
 */
package app.httpclient.context;

import kotlin.coroutines.CoroutineContext;

import zr.D0_2;
import zr.M_2;
import zr.Y0_2;

public abstract class CoroutineContextFactory {

    public static final CoroutineContext createContext(D0_2 job) {
        M_2.a_2 key = M_2.z;
        // Swallows every uncaught exception.
        final class _CoroutineExceptionHandler extends kotlin.coroutines.a_2 implements M_2 {
            public _CoroutineExceptionHandler(M_2.a_2 a_2) {
                super(a_2);
            }

            @Override
            public void g2(CoroutineContext context, Throwable exception) {
            }
        }

        return Y0_2.a(job).X(new _CoroutineExceptionHandler(key));
    }

    // Bit 0 of mask marks the job argument as omitted.
    public static CoroutineContext createContextWithDefaults(D0_2 job, int mask, Object unused) {
        return createContext((mask & 1) != 0 ? null : job);
    }
}
