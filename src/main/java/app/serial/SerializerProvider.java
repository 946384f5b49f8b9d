/*
 * Looks up an Xr.b_2 for a given kotlin.reflect.d_2 type.
 */
package app.serial;

public interface SerializerProvider {
    Xr.b_2 getSerializer( kotlin.reflect.d_2 type );
}
