/*
 * Copies four durations from AppColors into static fields and returns them through getters.
 */
package app.constants;

import app.ui.theme.AppColors;

public abstract class TimeConstants {

    /**
     * These values are read once, when the class is initialized, and are not refreshed afterward.
     */
    private static final long shortDuration = AppColors.getShortDuration();
    private static final long longDuration = AppColors.getLongDuration();
    private static final long mediumDuration = AppColors.getMediumDuration();
    private static final long extraDuration = AppColors.getExtraDuration();

    public static final long getLongDuration() {
        return longDuration;
    }

    public static final long getShortDuration() {
        return shortDuration;
    }

    public static final long getExtraDuration() {
        return extraDuration;
    }

    public static final long getMediumDuration() {
        return mediumDuration;
    }
}
