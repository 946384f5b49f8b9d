/*
 * Holds a package name in a public, mutable static string field.
 */
package app.obrevex;

public abstract class PackageNameHolder {

    public static String packageName = "li.p";

}
