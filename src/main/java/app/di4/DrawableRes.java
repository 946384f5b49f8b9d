package app.di4;

/**
 * Drawables read under these names. Non-final static ints, read at run time.
 */
public abstract class DrawableRes {
    public static int drawableF = R.drawable.drawablef;
    public static int drawableQ = R.drawable.drawableq;
    public static int drawableR = R.drawable.drawabler;
}
