/*
 * Lets DiffUtil compare list items that are plain integers by value. Boxed items are unboxed and
 * passed to int overloads. Because the constructor is private, a single shared instance serves
 * every list.
 */
package app.lottery;

import androidx.recyclerview.widget.DiffUtil;

final class IntDiffCallback extends DiffUtil.ItemCallback<Integer> {

    /**
     * The only instance. It holds no state, so every adapter can share it.
     */
    public static final IntDiffCallback INSTANCE = new IntDiffCallback();

    private IntDiffCallback() {
    }

    /**
     * Unboxes both items and calls the int overload. A null item throws NullPointerException at
     * intValue.
     */
    @Override
    public boolean areItemsTheSame(Integer oldItem, Integer newItem) {
        return areItemsTheSame(((Number) oldItem).intValue(), ((Number) newItem).intValue());
    }

    /**
     * Unboxes in the same way as areItemsTheSame, so a null item fails here too.
     */
    @Override
    public boolean areContentsTheSame(Integer oldItem, Integer newItem) {
        return areContentsTheSame(((Number) oldItem).intValue(), ((Number) newItem).intValue());
    }

    /**
     * Identity and content use the same equality test. If one position holds 4 and then 5, the
     * item counts as replaced, never as changed in place.
     */
    public boolean areItemsTheSame(int oldItem, int newItem) {
        return oldItem == newItem;
    }

    public boolean areContentsTheSame(int oldItem, int newItem) {
        return oldItem == newItem;
    }
}
