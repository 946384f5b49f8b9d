/*
 * Singleton NotificationConfigProvider that always reports itself active; shutdown has an empty
 * body, so isActive still returns true after it.
 */
package app.lifecycle;

final class NoOpShutdownHandler implements NotificationConfigProvider {
    public static final NoOpShutdownHandler INSTANCE = new NoOpShutdownHandler();

    private NoOpShutdownHandler() {
    }

    @Override
    public boolean isActive() {
        return true;
    }

    @Override
    public void shutdown() {
    }

}
