/*
 * Holds one compile-time int constant, DEFAULT_LENGTH, fixed at 14.
 */
package app.di;

public abstract class DimensConstants {

    public static final int DEFAULT_LENGTH = 14;
}
