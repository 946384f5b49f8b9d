/*
 * Provides four fixed size values through static getters. The class is abstract and has only
 * static members.
 */
package app.constants;

/**
 * The sizes in dp; Kotlin callers wrap them in Compose's Dp.
 */
public abstract class SizeConstants {

    /**
     * In ascending order the sizes are small 48, compact 72, medium 80 and large 104.
     */
    private static final float smallSize = 48f;
    private static final float mediumSize = 80f;
    private static final float largeSize = 104f;
    private static final float compactSize = 72f;

    public static final float getSmallSize() {
        return smallSize;
    }

    public static final float getLargeSize() {
        return largeSize;
    }

    public static final float getMediumSize() {
        return mediumSize;
    }

    public static final float getCompactSize() {
        return compactSize;
    }
}
