package app.constants;

import c1.i_2;

/**
 * i_2.k runs once per size at class initialisation. The getters return those cached results.
 */
public abstract class SizeConstants {

    private static final float smallSize = i_2.k(48);
    private static final float mediumSize = i_2.k(80);
    private static final float largeSize = i_2.k(104);
    private static final float compactSize = i_2.k(72);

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
