package app.ids2;

/**
 * drawableB through drawableH are consecutive, 2131951646 to 2131951652. drawableA stands apart at
 * 2131951625.
 */
public abstract class DrawableIds {
    public static int drawableA = 2131951625;
    public static int drawableB = 2131951646;
    public static int drawableC = 2131951647;
    public static int drawableD = 2131951648;
    public static int drawableE = 2131951649;
    public static int drawableF = 2131951650;
    public static int drawableG = 2131951651;
    public static int drawableH = 2131951652;
}
