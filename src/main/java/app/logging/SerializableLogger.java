/*
 * Marker interface that only makes a type Serializable and adds no methods.
 */
package app.logging;

import java.io.Serializable;

public interface SerializableLogger extends Serializable {
}
