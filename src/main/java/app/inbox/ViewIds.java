/*
 * Keeps four public static int ids that any code may reassign.
 */
package app.inbox;

public abstract class ViewIds
{
    public static int buttonId = 2131361934;
    public static int containerId = 2131363034;
    public static int iconId = 2131363124;
    public static int labelId = 2131363035;
}
