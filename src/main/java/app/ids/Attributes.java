/*
 * Holds a single literal int field, ATTR_A, and nothing else.
 */
package app.ids;

public abstract class Attributes {
    public static int ATTR_A = 2130772018;
}
