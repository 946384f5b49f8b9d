package app.di4;

/**
 * Layouts that the splash screen reads under these names.
 */
public final class ViewTypes {
    private ViewTypes() {
    }

    public static final int activitySplashScreen = R.layout.activity_splash_screen;
    public static final int layoutBonusPopup = R.layout.layout_bonus_popup;
}
