/*
 * Holds one drawable resource id in a public, non-final static field.
 */
package app.branches;

public abstract class DrawableIds {
    public static int iconId = R.drawable.ic_test_subscription;
}
