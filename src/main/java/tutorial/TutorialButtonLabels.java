package tutorial;

/**
 * The tutorial's close button labels (ButtonDescriptionMapper), by how the tutorial was opened.
 */
public abstract class TutorialButtonLabels {
    public static int enterApp = cz.garrimex.loterie.R.string.tutorial_enter_app;
    public static int backToApp = cz.garrimex.loterie.R.string.tutorial_back_to_app;
}
