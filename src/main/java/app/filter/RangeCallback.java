/*
 * Callback that reports a new start and end index for a range.
 */
package app.filter;

public interface RangeCallback {
    void onIndexRangeChanged( int start, int end );
}
