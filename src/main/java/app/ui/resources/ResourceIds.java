/*
 * One id held in a non-final public static int field, so it can be reassigned.
 */
package app.ui.resources;

public abstract class ResourceIds {
    public static int rootStyle = 2131558956;
}
