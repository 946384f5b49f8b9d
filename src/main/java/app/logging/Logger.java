/*
 * Declares a named logger with enabled checks per level and message methods at trace, debug, info,
 * warn and error levels, where the overload decides whether a call takes a plain message, one or
 * two format arguments, a varargs array or a Throwable.
 */
package app.logging;

import app.logging.level.LogLevel;

public interface Logger {
    String getName();

    boolean isTraceEnabled();

    void trace(String msg);

    void trace(String format, Object arg);

    void warn(String format, Object arg);

    void warn(String format, Object... argArray);

    void warn(String msg, Throwable t);

    boolean isDebugEnabled();

    void info(String msg);

    boolean isInfoEnabled();

    void warn(String msg);

    void warn(String format, Object arg1, Object arg2);

    void debug(String msg);

    void debug(String format, Object arg);

    void debug(String format, Object arg1, Object arg2);

    boolean isWarnEnabled();

    boolean isErrorEnabled();

    void info(String format, Object arg);

    void info(String format, Object arg1, Object arg2);

    void error(String msg, Throwable t);

    void error(String msg, Object... argArray);

    void error(String format, Object arg);

    /**
     * A generic level test that takes a LogLevel, unlike the five checks tied to fixed levels.
     */
    boolean isLoggable(LogLevel level);

}
