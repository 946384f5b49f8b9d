/*
 * Holds a single mutable static string tag for the onboarding package.
 */
package app.onboarding;

public abstract class OnboardingTags {
    public static String tag = "Sl.w";
}
