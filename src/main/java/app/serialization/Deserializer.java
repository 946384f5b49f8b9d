/*
 * Reads an object from a decoder and exposes the descriptor it uses.
 */
package app.serialization;

import app.descriptors.SerialDescriptor;
import app.encoding.Decoder;

public interface Deserializer {
    Object deserialize(Decoder decoder);

    SerialDescriptor getDescriptor();
}
