/*
 * Holds one class-name string in a public, reassignable static field.
 */
package app.ticket3;

public abstract class PhotoHelperClassNames {

    public static String className = "cc.m";
}
