/*
 * Maps an expiry time and the current time to a CountdownState through the single static
 * evaluateExpiry. A null expiry gives Unknown, an expiry inside a three-second window ending at
 * now gives Drawing, and any other expiry gives a Countdown carrying the formatted expiry.
 */
package app.betting;

import app.betting.types.CountdownState;
import app.lottery.timing.DurationCalls;
import app.lottery.timing.DurationFormatter;

import kotlin.time.Duration;

public final class ExpiryEvaluator {

    public static final ExpiryEvaluator INSTANCE = new ExpiryEvaluator();

    private ExpiryEvaluator() {}

    public static CountdownState evaluateExpiry(Duration expiry, Duration now) {
        if (expiry == null) {
            return CountdownState.Unknown.INSTANCE;
        } else {
            // The window's bounds are now minus 3 seconds and now; for example, when now is 100 s,
            // isWithin checks expiry against 97 s and 100 s.
            Duration lowerBound = DurationCalls.minusSeconds(now, 3);
            return DurationCalls.isWithin(expiry, lowerBound, now)
                    ? (CountdownState) CountdownState.Drawing.INSTANCE
                    : (CountdownState) (new CountdownState.Countdown(DurationFormatter.formatDuration(expiry)));
        }
    }

}
