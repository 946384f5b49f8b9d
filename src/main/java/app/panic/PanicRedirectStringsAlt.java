/*
 * Holds a mutable static class-name string, same value as PanicRedirectStrings.
 */
package app.panic;

public abstract class PanicRedirectStringsAlt {

    public static String targetClassName = "jl.f";
}
