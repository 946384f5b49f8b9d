/*
 * Holds one class-name string in a public static field that callers may reassign.
 */
package app.tickets;

public abstract class MyFavouriteClassNames {

    public static String className = "cf.v";
}
