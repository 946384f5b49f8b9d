/*
 * Builds one Uo.a_2 named BodyTypeAttributeKey during class initialization, from a Zo.a_2 holding
 * the Kotlin class of Zo.a_2 and, when reflection succeeds, its type; getBodyTypeKey returns that
 * same object.
 */
package app.coroutines2;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlin.reflect.KType;

public abstract class BodyTypeKeys {
    private static final Uo.a_2 BODY_TYPE_KEY;

    static {
        KClass bodyTypeClass = Reflection.getOrCreateKotlinClass(Zo.a_2.class);
        KType bodyType = null;
        try {
            bodyType = Reflection.typeOf(Zo.a_2.class);
        } catch (Throwable e) {
            // the type stays unset where reflection cannot resolve it
        }
        BODY_TYPE_KEY = new Uo.a_2("BodyTypeAttributeKey", new Zo.a_2(bodyTypeClass, bodyType));
    }

    public static Uo.a_2 getBodyTypeKey() { return BODY_TYPE_KEY; }
}
