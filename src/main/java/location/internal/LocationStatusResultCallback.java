/*
 * Status callback that completes its task: it hands the received Status, the Location as the
 * result value, and the task source to TaskUtils.completeWithStatus.
 */
package location.internal;

import android.location.Location;

import com.google.android.gms.common.api.Status;

import remote.TaskUtils;
import tasks.TaskSource;

final class LocationStatusResultCallback extends LocationStatusCallbackStub {
    final TaskSource taskSource;

    LocationStatusResultCallback(TaskSource source) {
        this.taskSource = source;
    }

    @Override
    public final void onLocationStatus(Status status, Location location) {
        TaskUtils.completeWithStatus(status, location, this.taskSource);
    }
}
