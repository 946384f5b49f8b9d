/*
 * Holds one class-name string in a public static field that callers may reassign.
 */
package syndicate5;

public abstract class SyndicateClassNames {

    public static String className = "ch.B";
}
