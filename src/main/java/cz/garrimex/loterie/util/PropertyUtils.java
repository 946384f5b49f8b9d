/*
 * Reflectively calls the no-argument getter "get" plus the capitalised property name (e.g. "c3" →
 * getC3), declared directly on clazz.
 */
package cz.garrimex.loterie.util;

import java.lang.reflect.Method;

public class PropertyUtils {

    public static <T> Object getProperty(Object object, Class<T> clazz, String propertyName) throws Exception {
        String s = Character.toString(propertyName.charAt(0)).toUpperCase() + propertyName.substring(1);
        Method method = clazz.getDeclaredMethod("get" + s);
        return method.invoke(object);
    }
}
