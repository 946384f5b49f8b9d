/*
 * Three validation outcomes: valid, invalid, and a separate system-invalid state.
 */
package app.model.title;

public enum ValidationState {
    VALID, INVALID_SYSTEM, INVALID
}
