package app.betting;

import app.betting.types.CountdownState;
import app.lottery.timing.DurationFormatter;

import kotlin.ranges.i_2;
import kotlin.time.a_2;
import kotlin.time.b_2;

public final class ExpiryEvaluator {

    public static final ExpiryEvaluator INSTANCE = new ExpiryEvaluator();

    private ExpiryEvaluator() {}

    /**
     * A null expiry gives Unknown. Any other expiry gives Drawing if it passes the check against
     * the span from lowerBound to now, or else a formatted countdown.
     */
    public final CountdownState evaluateExpiry(a_2 expiry, long now) {
        if (expiry == null) {
            return CountdownState.Unknown.INSTANCE;
        } else {
            a_2.a_3 companion = a_2.e;
            // lowerBound sits three seconds away from now.
            long lowerBound = a_2.I(now, b_2.s(3, xr.b_2.SECONDS));
            return i_2.b(a_2.i(lowerBound), a_2.i(now)).f(expiry)
                    ? (CountdownState) CountdownState.Drawing.INSTANCE
                    : (CountdownState) (new CountdownState.Countdown(DurationFormatter.formatDuration(expiry.O())));
        }
    }

}
