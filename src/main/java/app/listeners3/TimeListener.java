/*
 * Callback contract that receives a long time and an int count on each tick. Its nested helper
 * takes a listener along with the same two values.
 */
package app.listeners3;

public interface TimeListener {

    public abstract class ListenerDispatch {

        public static void dispatch(TimeListener listener, long time, int count) {
            // Default implementation does nothing.
        }
    }

    void onTick(long time, int count);
}
