package app.lottery;

public abstract class AnimIds {

    /**
     * Non-final fields: readers get the current value, never an inlined copy.
     */
    public static int animEnter = 2130903081;
    public static int animExit = 2130903082;

}
