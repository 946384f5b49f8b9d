/*
 * Renders a Duration as wholeMinutes, a colon, then secondsComponent left-padded with '0' to two
 * characters, so 7 becomes "07".
 */
package app.lottery.timing;

import kotlin.text.StringsKt;
import kotlin.time.Duration;

public abstract class DurationFormatter
{
    public static final String formatDuration(final Duration n) {
        return DurationCalls.wholeMinutes(n) + ":" + StringsKt.padStart(String.valueOf(DurationCalls.secondsComponent(n)), 2, '0');
    }
}
