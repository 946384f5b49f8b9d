/*
 * Holds two static int attribute ids that callers read by name.
 */
package app.resources3;

public abstract class AttrIds {
    public static int attrA = 2130903048;
    public static int attrB = 2130903049;
}
