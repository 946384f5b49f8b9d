package app.theme;

/**
 * The text colours of a branch's opening hours: an open day's times, and the closed placeholder.
 */
public abstract class ColorIds {
    public static int stringRef1 = android.R.color.black;
    public static int stringRef3 = android.R.color.darker_gray;
}
