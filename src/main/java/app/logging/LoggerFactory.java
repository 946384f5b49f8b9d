package app.logging;

/**
 * Implementations return a Logger for the given name.
 */
public interface LoggerFactory {
    /**
     * Return an instance of the {@link Logger} named per
     * <code>name</code> parameter.
     */
    Logger getLogger(String name);
}
