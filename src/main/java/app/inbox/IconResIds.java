/*
 * Holds one public static int that is not final, so other code may reassign it.
 */
package app.inbox;

public abstract class IconResIds
{
    public static int iconResId = 2131231362;
}
