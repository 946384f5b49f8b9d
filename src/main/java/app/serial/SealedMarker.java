/*
 * Empty abstract class that declares no fields or methods of its own.
 */
package app.serial;

public abstract class SealedMarker {
}
