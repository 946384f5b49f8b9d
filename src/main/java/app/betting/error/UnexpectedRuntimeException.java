/*
 * Marker RuntimeException subtype with no members, thrown without a message or cause.
 */
package app.betting.error;

public final class UnexpectedRuntimeException extends RuntimeException { }
