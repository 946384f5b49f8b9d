/*
 * Holds one static Platform, an ApiAwareRandom created when the class first initializes.
 */
package app.ranges;

import random.ApiAwareRandom;

public abstract class DefaultHolder {
    public static final Platform defaultInstance = new ApiAwareRandom();
}
