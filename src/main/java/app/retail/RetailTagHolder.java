/*
 * Exposes one public, non-final static string, tag, that any code may read or reassign.
 */
package app.retail;

public abstract class RetailTagHolder {

    public static String tag = "Nd.j";
}
