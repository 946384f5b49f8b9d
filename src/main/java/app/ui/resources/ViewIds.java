/*
 * One view id held in a non-final public static int field, so it can be reassigned.
 */
package app.ui.resources;

public abstract class ViewIds {
    public static int contentView = 2131231036;
}
