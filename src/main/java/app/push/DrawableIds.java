package app.push;

// Drawable resource identifiers
public abstract class DrawableIds {

    /**
     * This field is non-final, so reads are not inlined at compile time and any code may reassign
     * it.
     */
    public static int drawableIdA = 2131231379;
}
