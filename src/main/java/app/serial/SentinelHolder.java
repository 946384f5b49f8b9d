/*
 * Holds one private Object, created at class load, that can be compared only by identity.
 */
package app.serial;

public abstract class SentinelHolder {
    private static final Object sentinel = new Object();

    public static final Object getSentinel() {
        return sentinel;
    }
}
