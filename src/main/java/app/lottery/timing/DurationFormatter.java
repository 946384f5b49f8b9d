package app.lottery.timing;

import kotlin.text.StringsKt;
import kotlin.time.Duration;

public abstract class DurationFormatter
{
    /**
     * A colon separates the two parts, and both parts are derived from the same n.
     */
    public static final String formatDuration(final long n) {
        Duration.x(n);
        return Duration.t(n) + ":" + StringsKt.C0(String.valueOf(Duration.y(n)), 2, '0');
    }
}
