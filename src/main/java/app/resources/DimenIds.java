/*
 * Holds five mutable static ints set to literal resource-id numbers.
 */
package app.resources;

public abstract class DimenIds {
    public static int DIMEN_A = 2132083057;
    public static int DIMEN_B = 2132083185;
    public static int DIMEN_C = 2132083186;
    public static int DIMEN_D = 2132083187;
    public static int DIMEN_E = 2132083188;
}
