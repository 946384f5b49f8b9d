/*
 * Runtime annotation naming a serializer class, where with defaults to BidirectionalSerializer.
 */
package app.serialization;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface SerializerOverride {
    Class with() default BidirectionalSerializer.class;
}
