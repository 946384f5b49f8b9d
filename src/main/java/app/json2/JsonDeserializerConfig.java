/*
 * Combines ElementProcessor and StructureProcessor and adds a JsonConfig accessor.
 */
package app.json2;

import app.format.ElementProcessor;
import app.format.StructureProcessor;

public interface JsonDeserializerConfig extends ElementProcessor, StructureProcessor {
    JsonConfig configuration();
}
