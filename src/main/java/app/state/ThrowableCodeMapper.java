/*
 * Contract that turns a throwable into an int code, as ErrorTypeMapper does.
 */
package app.state;

public interface ThrowableCodeMapper {

  int mapCode(Throwable error);
}
