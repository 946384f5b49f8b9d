/*
 * Contract that turns a throwable into a String message.
 */
package app.state;

public interface ThrowableMessageMapper {

  String toMessage(Throwable error);
}
