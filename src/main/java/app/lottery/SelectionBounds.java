/*
 * Holds four int bounds: 0, 3, 8 and 14. They are assigned in a static block rather than as
 * constant expressions, so other classes read them at run time instead of copying the numbers in
 * when they compile.
 */
package app.lottery;

public abstract class SelectionBounds {

    public static final int firstEnd;
    public static final int minStart;

    public static final int secondStart;
    public static final int maxEnd;

    static {
        minStart = 0;
        firstEnd = 3;
        secondStart = 8;
        maxEnd = 14;
    }
}
