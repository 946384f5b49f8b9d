/*
 * Holds a mutable static class-name string, same value as PanicRedirectStringsAlt.
 */
package app.panic;

public abstract class PanicRedirectStrings {

    public static String targetClassName = "jl.f";
}
