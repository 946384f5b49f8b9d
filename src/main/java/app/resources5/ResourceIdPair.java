/*
 * Keeps two resource ids side by side as reassignable static ints.
 */
package app.resources5;

public abstract class ResourceIdPair {
    public static int firstId = 2131099725;
    public static int secondId = 2131099726;
}
