/*
 * Holds a mutable static class-name string; BranchesDetailTagB holds the same value.
 */
package app.branches2;

public abstract class BranchesDetailTagA {
    public static String className = "Q9.g";
}
