/*
 * Singleton over Android's Trace sections. Begin returns a null token that end ignores, so each
 * begin must be paired with an end on the same thread.
 */
package app.compose.runtime;

import android.os.Trace;

public final class TraceSupport {
    public static final TraceSupport instance = new TraceSupport();

    private TraceSupport() {
    }

    public final Object beginTraceSection(String str) {
        Trace.beginSection(str);
        return null;
    }

    public final void endTraceSection(Object obj) {
        Trace.endSection();
    }
}
