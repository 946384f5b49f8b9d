package app.navigation3;

/**
 * Public static final ints are compile-time constants that callers inline, so recompile every
 * caller after changing one.
 */
public abstract class LayoutOffsets {
    public static final int offsetA = 0;
    public static final int offsetB = 4;
    public static final int offsetC = 8;
    public static final int offsetD = 14;
}
