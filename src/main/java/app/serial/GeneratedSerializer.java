/*
 * Serializer contract that adds child and type-parameter serializer arrays; DefaultImpls supplies
 * the default, which ends at the shared empty array.
 */
package app.serial;

public interface GeneratedSerializer extends Xr.b_2 {

    public abstract class DefaultImpls {
        public static Xr.b_2[] defaultTypeParameterSerializers(GeneratedSerializer generatedSerializer) {
            return GeneratedSerializerDefaults.typeParametersSerializersDefault( generatedSerializer );
        }
    }

    Xr.b_2[] childSerializers();

    Xr.b_2[] typeParametersSerializers();
}
