/*
 * Second mutable static string tag, initialised to the same string as OnboardingTags.
 */
package app.onboarding;

public abstract class OnboardingTagsAlt {
    public static String tag = "Sl.w";
}
