/*
 * Two literal integer ids, drawableA and drawableB, fixed rather than read from R.
 */
package app.lottery.ui3;

public abstract class DrawableIds {

    public static int drawableA = 2131231143;

    public static int drawableB = 2131231145;
}
