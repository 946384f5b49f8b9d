/*
 * Holds one value per thread. The main thread, as reported by SnapshotStates, uses a plain field
 * without locking. Other threads read by their id from a thread map held in an atomic reference.
 */
package app.compose.runtime;

import java.util.concurrent.atomic.AtomicReference;

import app.compose.internal.ThreadMap;
import app.compose.internal.ThreadMaps;

public final class ThreadLocalValue {
    private Object value;
    private final AtomicReference state = new AtomicReference(ThreadMaps.empty());
    private final Object lock = new Object();

    public final Object getValue() {
        final long id = Thread.currentThread().getId();
        if (id == SnapshotStates.getMainThreadId())
            return value;
        else
            return ((ThreadMap) state.get()).get(id);
    }

    public final void setValue(Object value) {
        final long id = Thread.currentThread().getId();
        if (id == SnapshotStates.getMainThreadId())
            this.value = value;
       else
            synchronized (lock) {
                ThreadMap map = (ThreadMap) this.state.get();
                if (!map.trySet(id, value))
                    this.state.set(map.newWith(id, value));
            }
    }
}
