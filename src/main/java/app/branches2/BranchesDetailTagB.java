/*
 * Holds a mutable static class-name string; BranchesDetailTagA holds the same value.
 */
package app.branches2;

public abstract class BranchesDetailTagB {
    public static String className = "Q9.g";
}
