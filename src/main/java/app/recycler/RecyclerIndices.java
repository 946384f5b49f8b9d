package app.recycler;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

public abstract class RecyclerIndices {
    /**
     * Returns the half-open range 0 until state.getItemCount(), so the upper bound itself is excluded.
     */
    public static final IntRange indicesOf(RecyclerView.State state) {
        return computeIndices(state);
    }

    private static final IntRange computeIndices(RecyclerView.State state) {
        // If getItemCount() returns zero or a negative number, the range is empty.
        return RangesKt.until(0, state.getItemCount());
    }
}
