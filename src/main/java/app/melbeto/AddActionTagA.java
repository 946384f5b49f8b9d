/*
 * Holds a mutable static class-name string; AddActionTagB holds the same value.
 */
package app.melbeto;

public abstract class AddActionTagA {
    public static String className = "Qd.g";
}
