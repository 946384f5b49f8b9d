/*
 * Holds a mutable static class-name string; MyBetTagB holds the same value.
 */
package app.evtavio;

public abstract class MyBetTagA {
    public static String className = "Qe.A";
}
