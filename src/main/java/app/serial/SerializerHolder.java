/*
 * Wraps one Xr.b_2 serializer in a public final field set at construction.
 */
package app.serial;

final class SerializerHolder {
    public final Xr.b_2 serializer;

    public SerializerHolder( Xr.b_2 serializer ) {
        this.serializer = serializer;
    }
}
