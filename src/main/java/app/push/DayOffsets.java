/*
 * Three int constants spaced seven apart: 0, 7 and 14.
 */
package app.push;

// Integer offset constants
public abstract class DayOffsets {

    public static final int firstOffset = 0;

    public static final int secondOffset = 7;

    public static final int thirdOffset = 14;
}
