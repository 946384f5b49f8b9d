/*
 * Holds the resource id of a normal spacing dimension in a mutable static field.
 */
package app.branches;

public abstract class DimenIds {
    public static int spacingId = R.dimen.spacing_normal;
}
