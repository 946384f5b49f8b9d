/*
 * Holds seven literal values in public static fields that are not final. The values rise by
 * exactly one from textA to textG.
 */
package app.lottery;

public abstract class TextIds {

    public static int textA = 2131951654;
    public static int textB = 2131951655;
    public static int textC = 2131951656;
    public static int textD = 2131951657;
    public static int textE = 2131951658;
    public static int textF = 2131951659;
    public static int textG = 2131951660;

}
