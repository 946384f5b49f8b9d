/*
 * Settings callback that completes its task with a fixed result object chosen at construction,
 * using the received result's status through TaskUtils.completeWithStatus. A failure does nothing.
 */
package location.internal;

import remote.TaskUtils;
import tasks.TaskSource;

final class ResultCallbackImpl extends SettingsCallbackBase {
    final Object result;
    final TaskSource taskSource;

    ResultCallbackImpl(Object result, TaskSource source) {
        this.result = result;
        this.taskSource = source;
    }

    @Override
    public final void onSettingsResult(SettingsResult result) {
        TaskUtils.completeWithStatus(result.getResult(), this.result, this.taskSource);
    }

    @Override
    public final void onFailure() {
    }
}
