/*
 * Interface joining x_2 and P_2 with getters for scope, clock, coroutine context, analytics and a
 * context provider.
 */
package app.coroutines2;

import Mo.A_2;
import Mo.g0_2;
import Mo.x_2;

import kotlin.coroutines.CoroutineContext;

import zr.P_2;

public interface CoroutineHost extends x_2, P_2 {
    g0_2 getScope();
    A_2 getClock();
    @Override
    CoroutineContext getCoroutineContext();
    Uo.b_2 getAnalytics();
    wo.b_2 getContextProvider();

    public abstract class CoroutineContextHelper {
        /**
         * Reads the context from getContextProvider(), a separate call from the host's own
         * getCoroutineContext().
         */
        public static CoroutineContext contextOf(CoroutineHost h) { return h.getContextProvider().getCoroutineContext(); }
    }
}
