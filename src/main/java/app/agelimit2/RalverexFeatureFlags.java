package app.agelimit2;

public abstract class RalverexFeatureFlags {

    /**
     * Reports a feature switch; isEnabled takes no input and always returns true.
     */
    public static boolean isEnabled() {
        return true;
    }
}
