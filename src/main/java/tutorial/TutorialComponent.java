package tutorial;

import cz.garrimex.loterie.tutorial.TutorialFragment;

/**
 * The injector that TutorialFragmentBase casts the fragment component to.
 */
public interface TutorialComponent {
    void inject(TutorialFragment fragment);
}
