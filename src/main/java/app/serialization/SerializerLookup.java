/*
 * Static entry points for finding serializers by class or by type, for building generic
 * serializers from type-argument serializers, and for resolving a list of type-argument
 * serializers. Every method forwards its arguments unchanged to SerializerLookupImpl and returns
 * its result.
 */
package app.serialization;

import java.util.List;

import app.modules.SerialModule;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.d_2;
import kotlin.reflect.q_2;

public abstract class SerializerLookup {
    public static final BidirectionalSerializer createGeneric(d_2 classifier, List typeArgumentSerializers, Function0 factory) {
        return SerializerLookupImpl.createGeneric(classifier, typeArgumentSerializers, factory);
    }

    public static final BidirectionalSerializer serializerForType(SerialModule module, q_2 kotlinType) {
        return SerializerLookupImpl.serializerForType(module, kotlinType);
    }

    public static final BidirectionalSerializer serializerForClass(d_2 classifier) {
        return SerializerLookupImpl.serializerForClass(classifier);
    }

    public static final BidirectionalSerializer serializerOrNullForType(SerialModule module, q_2 kotlinType) {
        return SerializerLookupImpl.serializerOrNullForType(module, kotlinType);
    }

    public static final BidirectionalSerializer serializerOrNullForClass(d_2 classifier) {
        return SerializerLookupImpl.serializerOrNullForClass(classifier);
    }

    /**
     * isNullable is passed through as given, and SerializerLookupImpl decides how it affects each
     * resolved serializer.
     */
    public static final List typeArgumentSerializers(SerialModule module, List kotlinTypes, boolean isNullable) {
        return SerializerLookupImpl.typeArgumentSerializers(module, kotlinTypes, isNullable);
    }
}
