package app.lottery.ui3;

/**
 * layoutB to layoutF are consecutive; layoutA is not part of that run.
 */
public abstract class LayoutIds {

    public static int layoutA = 2131558529;

    public static int layoutB = 2131558653;

    public static int layoutC = 2131558654;

    public static int layoutD = 2131558655;

    public static int layoutE = 2131558656;

    public static int layoutF = 2131558657;
}
