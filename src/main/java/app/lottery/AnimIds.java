package app.lottery;

public abstract class AnimIds {

    /**
     * Non-final fields: readers get the current value, never an inlined copy.
     */
    public static int animEnter = 2130903081;
    public static int animExit = 2130903082;
    /** The WeltaTor onboarding's step texts (app.onboarding.OnboardingScreen). */
    public static int anim_enter = R.array.weltator_onboarding_steps;

}
