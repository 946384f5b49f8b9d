/*
 * Two fixed int literals held in public, non-final static fields, one per name.
 */
package app.navigation3;

public abstract class DimenIds {
    public static int dimenA = 2131165894;
    public static int dimenB = 2131165895;
}
