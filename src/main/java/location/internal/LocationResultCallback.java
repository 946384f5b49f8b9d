/*
 * Settings listener that completes a task when a settings result arrives: it passes the result's
 * status, the result wrapped in a LocationSettingsWrapper, and the task source to
 * TaskUtils.completeWithStatus.
 */
package location.internal;

import location.LocationSettingsResult;
import location.LocationSettingsWrapper;
import remote.TaskUtils;
import tasks.TaskSource;

final class LocationResultCallback extends LocationSettingsListener {
    final TaskSource taskSource;

    LocationResultCallback(TaskSource listener) {
        this.taskSource = listener;
    }

    @Override
    public final void onLocationSettingsResult(LocationSettingsResult object) {
        TaskUtils.completeWithStatus(object.getStatus(), new LocationSettingsWrapper(object), this.taskSource);
    }
}
