/*
 * Maps a LogLevel's integer value to the matching enabled check on the given Logger: 0 is trace,
 * 10 debug, 20 info, 30 warn and 40 error.
 */
package app.logging;

import app.logging.level.LogLevel;

public abstract class LogLevelChecker {
    public static boolean isLoggable(Logger _this, LogLevel level) {

        int levelInt = level.toInt();
        if (levelInt == 0) {
            return _this.isTraceEnabled();

        } else if (levelInt == 10) {
            return _this.isDebugEnabled();

        } else if (levelInt == 20) {
            return _this.isInfoEnabled();

        } else if (levelInt == 30) {
            return _this.isWarnEnabled();

        } else if (levelInt != 40) {
            // Any other value, such as 25, is rejected with an IllegalArgumentException that names
            // the level.
            throw new IllegalArgumentException("Level [" + level + "] not recognized.");

        } else {
            return _this.isErrorEnabled();
        }
    }
}
