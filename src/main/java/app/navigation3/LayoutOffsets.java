/*
 * Four final int constants, 0, 4, 8 and 14, plus aliases, so names share values: state and
 * stateHolder are 4; item, betItem, data and talsavo are 8. As compile-time constants, they are
 * inlined wherever they are read.
 */
package app.navigation3;

public abstract class LayoutOffsets {
    public static final int offsetA = 0;
    public static final int offsetB = 4;
    public static final int offsetC = 8;
    public static final int offsetD = 14;

    /**
     * The names that the given bindings read for these variable ids.
     */
    public static final int _all = offsetA;
    public static final int all = offsetA;
    public static final int state = offsetB;
    public static final int stateHolder = offsetB;
    public static final int item = offsetC;
    public static final int betItem = offsetC;
    public static final int data = offsetC;
    public static final int talsavo = offsetC;
    public static final int viewModel = offsetD;
}
