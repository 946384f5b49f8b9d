/*
 * Marker IllegalStateException subtype with no members, thrown without a message.
 */
package app.betting.error;

public final class ClosedStateException extends IllegalStateException { }
