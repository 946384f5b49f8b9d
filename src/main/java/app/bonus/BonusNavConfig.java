/*
 * Holds the same class name string as BonusNavTarget, in a public, non-final field.
 */
package app.bonus;

public abstract class BonusNavConfig {
    public static String fragmentClassName = "Ik.h";
}
