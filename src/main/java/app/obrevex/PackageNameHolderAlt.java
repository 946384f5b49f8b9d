/*
 * Holds the same kind of mutable static package name, assigned in a static initializer block.
 */
package app.obrevex;

public abstract class PackageNameHolderAlt {

    public static String packageName;

    static {
        packageName = "li.p";
    }
}
