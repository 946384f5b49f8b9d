/*
 * One fixed int literal held in a public, non-final static field.
 */
package app.navigation3;

public abstract class MenuIds {
    public static int menuA = 2132082718;
}
