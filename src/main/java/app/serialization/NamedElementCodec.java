/*
 * Converts values to and from strings with the given serializers, backed by a serial module.
 */
package app.serialization;

public interface NamedElementCodec extends SerialModuleProvider {

    String encodeNamed(SerializerContract serializerContract, Object obj);

    Object decodeNamed(Deserializer deserializer, String str);
}
