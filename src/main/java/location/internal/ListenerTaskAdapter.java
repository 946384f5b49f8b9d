/*
 * Binds a fixed listener handle to a task source. getListener returns the handle given at
 * construction, setListener always throws IllegalStateException, and onCancel completes the task
 * with a null result. The manager argument is not stored.
 */
package location.internal;

import remote.ListenerHandle;
import tasks.TaskSource;

final class ListenerTaskAdapter implements ListenerCallbacks {
    final ListenerHandle listener;
    final TaskSource taskSource;

    ListenerTaskAdapter(LocationClient manager, ListenerHandle listener, TaskSource source) {
        this.listener = listener;
        this.taskSource = source;
    }

    @Override
    public final ListenerHandle getListener() {
        return this.listener;
    }

    @Override
    public final void setListener(ListenerHandle listenerHandle) {
        throw new IllegalStateException();
    }

    @Override
    public final void onCancel() {
        this.taskSource.setResult(null);
    }
}
