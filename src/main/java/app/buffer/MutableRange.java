/*
 * Stores a start and end pair that callers can overwrite in place; neither the constructor nor the
 * setters compare the two values, so any int pair is accepted.
 */
package app.buffer;

public final class MutableRange {

    private int end;

    private int start;

    public MutableRange(int start, int end) {
        this.start = start;
        this.end = end;
    }

    public final int getEnd() {
        return end;
    }

    public final int getStart() {
        return start;
    }

    public final void setEnd(int end) {
        this.end = end;
    }

    public final void setStart(int start) {
        this.start = start;
    }

    @Override
    public String toString() {
        // For start 2 and end 5 this yields MutableRange(start=2, end=5).
        return "MutableRange(start=" + start + ", end=" + end + ")";
    }
}
