/*
 * Holds four attribute ids as static int fields that callers read by name.
 */
package app.ids2;

public abstract class AttrIds {
    public static int attrA = 2130903074;
    public static int attrB = 2130903075;
    public static int attrC = 2130903076;
    public static int attrD = 2130903077;
}
