/*
 * Two spacing constants, SPACING_SMALL at 8 and SPACING_LARGE at 14, assigned once in the static
 * block.
 */
package app.lottery.ui3;

public abstract class Spacing {

    public static final int SPACING_LARGE;

    public static final int SPACING_SMALL;

    static {
        SPACING_SMALL = 8;
        SPACING_LARGE = 14;
    }
}
