/*
 * Holds a fixed array of four ThreadLocal slots created in the static block. It also holds a debug
 * switch that is constant false and is returned by isDebug.
 */
package app.threads;

public abstract class ThreadLocalPool {
    public static final boolean isDebug() {
        return DEBUG;
    }

    private static final boolean DEBUG = false;

    private final static ThreadLocal[] LOCAL_POOL;

    static {
        LOCAL_POOL = new ThreadLocal[4];
        for (int i = 0; i < 4; i++) {
            LOCAL_POOL[i] = new ThreadLocal();
        }
    }

}
