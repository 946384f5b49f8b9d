/*
 * Final unchecked exception with only the default constructor, carrying neither message nor cause.
 */
package app.common;

public final class UnsupportedOperationError extends RuntimeException {
}
