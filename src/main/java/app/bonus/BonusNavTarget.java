/*
 * Holds the same class name string as BonusNavConfig, in a public, non-final field.
 */
package app.bonus;

public abstract class BonusNavTarget {
    public static String fragmentClassName = "Ik.h";
}
