/*
 * Holds thirteen static int ids that callers read by name. The fields are not final, so the
 * compiler does not inline them and they cannot serve as switch case labels.
 */
package app.ids2;

public abstract class ColorIds {
    public static int colorA = 2131361950;
    public static int colorB = 2131362838;
    public static int colorC = 2131363013;
    public static int colorD = 2131363658;
    public static int colorE = 2131363659;
    public static int colorF = 2131363660;
    public static int colorG = 2131363661;
    public static int colorH = 2131363662;
    public static int colorI = 2131363663;
    public static int colorJ = 2131363664;
    public static int colorK = 2131363665;
    public static int colorL = 2131363666;
    public static int colorM = 2131364067;
}
