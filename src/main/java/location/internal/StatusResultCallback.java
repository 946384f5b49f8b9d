/*
 * Binder status callback that completes its task once the status arrives: it hands the status, a
 * result object fixed at construction, and the task source to TaskUtils.completeWithStatus.
 */
package location.internal;

import com.google.android.gms.common.api.Status;

import remote.StatusCallback;
import remote.TaskUtils;
import tasks.TaskSource;

final class StatusResultCallback extends StatusCallback.Stub {
    final Object result;
    final TaskSource taskSource;

    StatusResultCallback(Object result, TaskSource source) {
        this.result = result;
        this.taskSource = source;
    }

    @Override
    public final void onResult(Status status) {
        TaskUtils.completeWithStatus(status, this.result, this.taskSource);
    }
}
