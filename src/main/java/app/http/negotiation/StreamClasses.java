/*
 * Holds a set built once from the Kotlin class of InputStream and hands that same set to every
 * caller of getStreamTypes.
 */
package app.http.negotiation;

import java.io.InputStream;
import java.util.Set;

import kotlin.collections.d0_2;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public abstract class StreamClasses {
    private static final Set STREAM_TYPES = d0_2.h(new KClass[]{Reflection.getOrCreateKotlinClass(InputStream.class)});

    public static final Set getStreamTypes() {
        return STREAM_TYPES;
    }
}
