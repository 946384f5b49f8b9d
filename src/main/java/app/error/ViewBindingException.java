/*
 * Checked exception type that adds no fields or methods of its own to Exception.
 */
package app.error;

public class ViewBindingException extends Exception {
}
