/*
 * Holds one class-name string in a public static field that callers may reassign.
 */
package app.braradex;

public abstract class BraraDexClassNames {

    public static String className = "cb.a";
}
