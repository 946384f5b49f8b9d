/*
 * Writes an object to an encoder and exposes its serial descriptor.
 */
package app.serialization;

import app.descriptors.SerialDescriptor;
import app.encoding.Encoder;

public interface SerializerContract {

    void serialize(Encoder encoder, Object item);

    SerialDescriptor getDescriptor();

}
