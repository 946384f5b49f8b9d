package app.di.hilt;

/**
 * HiltFragmentBaseSecondary.injectOnce calls this once, passing a TutorialStepFragment.
 */
public interface ActivityInjector {
    public void injectActivity(TutorialStepFragment fragment);
}
