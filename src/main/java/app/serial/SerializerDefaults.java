/*
 * Shared zero-length Xr.b_2 array; with no slots, its contents cannot change.
 */
package app.serial;

public abstract class SerializerDefaults {
    public static final Xr.b_2[] EMPTY = new Xr.b_2[0];
}
