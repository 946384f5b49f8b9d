/*
 * Holds the same string as PhotoHelperClassNames, in its own separately reassignable field.
 */
package app.ticket3;

public abstract class PhotoHelperClassNamesAlt {

    public static String className = "cc.m";
}
