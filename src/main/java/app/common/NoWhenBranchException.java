/*
 * Unchecked exception with only the implicit no-argument constructor, so it never carries a
 * message.
 */
package app.common;

public class NoWhenBranchException extends RuntimeException {

}
