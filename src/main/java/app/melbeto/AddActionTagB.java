/*
 * Holds a mutable static class-name string; AddActionTagA holds the same value.
 */
package app.melbeto;

public abstract class AddActionTagB {
    public static String className = "Qd.g";
}
