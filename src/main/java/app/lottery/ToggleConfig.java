/*
 * Holds a default selection of 1, an unset marker of 0, and a two-element int array. The array is
 * public, so any caller can change its elements in place.
 */
package app.lottery;

public abstract class ToggleConfig {

    public static int defaultSelection = 1;
    public static int unsetValue = 0;

    public static int[] iconIds = new int[]{
            2130969792,
            2130969793
    };
}
