/*
 * Defaults that ignore their argument: the type-parameter default falls back to the child default,
 * which returns the shared zero-length array.
 */
package app.serial;

public abstract class GeneratedSerializerDefaults {
    public static Xr.b_2[] childSerializersDefault( GeneratedSerializer generatedSerializer ) {
        return SerializerDefaults.EMPTY;
    }

    public static Xr.b_2[] typeParametersSerializersDefault(GeneratedSerializer generatedSerializer) {
        return childSerializersDefault(generatedSerializer);
    }
}
