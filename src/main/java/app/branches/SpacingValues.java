/*
 * Four int constants, 0, 4, 8 and 14, assigned in the static initializer. Because of that, they
 * are not compile-time constants and are read at run time.
 */
package app.branches;

abstract public class SpacingValues {
    public static final int offsetNone;
    public static final int offsetSmall;
    public static final int offsetMedium;
    public static final int offsetLarge;

    static {
        offsetNone = 0;
        offsetSmall = 4;
        offsetMedium = 8;
        offsetLarge = 14;
    }
}
