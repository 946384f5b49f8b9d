/*
 * Returns an Object for a kotlin.reflect.d_2 type and a raw List argument.
 */
package app.serial;

import java.util.List;

public interface SerializerFactory {
    Object serializerFor( kotlin.reflect.d_2 type, List list );
}
