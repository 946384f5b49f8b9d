/*
 * Combines ElementHandler and StructureHandler and adds JsonConfig and TypeInfo accessors.
 */
package app.json2;

import app.format.ElementHandler;
import app.format.StructureHandler;

public interface JsonSerializerConfig extends ElementHandler, StructureHandler {
    JsonConfig configuration();

    TypeInfo typeInfo();
}
