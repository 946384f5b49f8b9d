package app.di.hilt;

/**
 * HiltFragmentBaseSecondary.injectOnce calls this once, passing a TutorialFragment2.
 */
public interface ActivityInjector {
    public void injectActivity(TutorialFragment2 fragment);
}
