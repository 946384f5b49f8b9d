/*
 * Serializer that both writes and reads; one getDescriptor satisfies both supertypes.
 */
package app.serialization;

import app.descriptors.SerialDescriptor;

public interface BidirectionalSerializer extends SerializerContract, Deserializer {

    @Override
    SerialDescriptor getDescriptor();
}
