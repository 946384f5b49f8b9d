/*
 * Implementers report a long timestamp together with an int limit and an int count.
 */
package app.draw3;

public interface Timed {
    long getTimestamp();
    int getLimit();
    int getCount();
}
