package app.lottery;

import androidx.recyclerview.widget.j_2;

final class IntDiffCallback extends j_2.f_2 {

    /**
     * Stateless, so callers share INSTANCE; the constructor is private.
     */
    public static final IntDiffCallback INSTANCE = new IntDiffCallback();

    private IntDiffCallback() {
    }

    @Override
    public boolean a(Object oldItem, Object newItem) {
        // A non-Number item throws ClassCastException, and a null item throws
        // NullPointerException.
        return areItemsTheSame(((Number) oldItem).intValue(), ((Number) newItem).intValue());
    }

    @Override
    public boolean b(Object oldItem, Object newItem) {
        return areContentsTheSame(((Number) oldItem).intValue(), ((Number) newItem).intValue());
    }

    public boolean areItemsTheSame(int oldItem, int newItem) {
        return oldItem == newItem;
    }

    public boolean areContentsTheSame(int oldItem, int newItem) {
        return oldItem == newItem;
    }
}
