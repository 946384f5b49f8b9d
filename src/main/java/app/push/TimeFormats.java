package app.push;

import java.time.format.DateTimeFormatter;

import kotlin.Lazy;
import kotlin.LazyKt;

// Provides DateTimeFormatter instances with lazy initialization
public abstract class TimeFormats {

    // Lazy holder for the formatter instance
    private static final Lazy<DateTimeFormatter> lazyFormatter = LazyKt.lazy(() -> createTimeFormatter());

    // Get the time formatter instance
    public static final DateTimeFormatter getTimeFormatter() {
        return getLazyFormatter();
    }

    // Access the lazy-initialized formatter
    private static final DateTimeFormatter getLazyFormatter() {
        return lazyFormatter.getValue();
    }

    // Factory method to create the formatter with specific pattern
    private static final DateTimeFormatter createTimeFormatter() {
        // HH gives zero-padded 24-hour hours, so 9:05 in the evening formats as 21:05. The default
        // locale is used, and the immutable formatter can be shared.
        return DateTimeFormatter.ofPattern("HH:mm");
    }
}
