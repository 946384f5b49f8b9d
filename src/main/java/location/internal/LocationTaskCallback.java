/*
 * Settings callback that, on a result, passes the result's getResult value and the task source to
 * TaskUtils.completeSettings. On failure it only calls release on its CallbackReleaser and leaves
 * the task untouched.
 */
package location.internal;

import location.CallbackReleaser;
import remote.TaskUtils;
import tasks.TaskSource;

final class LocationTaskCallback extends SettingsCallbackBase {
    final TaskSource taskSource;
    final CallbackReleaser releaser;

    LocationTaskCallback(TaskSource taskSource, CallbackReleaser releaser) {
        this.taskSource = taskSource;
        this.releaser = releaser;
    }

    @Override
    public final void onSettingsResult(SettingsResult settingsResult) {
        TaskUtils.completeSettings(settingsResult.getResult(), this.taskSource);
    }

    @Override
    public final void onFailure() {
        this.releaser.release();
    }
}
