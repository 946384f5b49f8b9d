package app.update

/** Starts the check for a newer version of the app; UpdateLifecycleObserver calls it on resume. */
interface UpdateTrigger {
    fun startUpdateCheck(versionCode: Int)
}
