package app.lottery;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.i_2;

/** Item animator that finishes the handled animation at once instead of running it. */
public final class NoAnimationItemAnimator extends i_2 {

    /**
     * Always returns false, after H has finished the holder's animation.
     */
    @Override
    public boolean A(RecyclerView.G_2 viewHolder) {
        H(viewHolder);
        return false;
    }

}
