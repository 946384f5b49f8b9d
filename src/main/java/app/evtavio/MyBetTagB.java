/*
 * Holds a mutable static class-name string; MyBetTagA holds the same value.
 */
package app.evtavio;

public abstract class MyBetTagB {
    public static String className = "Qe.A";
}
