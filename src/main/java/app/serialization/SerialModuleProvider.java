/*
 * Exposes a serial module.
 */
package app.serialization;

import app.modules.SerialModule;

public interface SerialModuleProvider {
    SerialModule getModule();
}
