package app.lottery;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DefaultItemAnimator;

/** Item animator that finishes the handled animation at once instead of running it. */
public final class NoAnimationItemAnimator extends DefaultItemAnimator {

    /**
     * Always returns false, after dispatchAddFinished has finished the holder's animation.
     */
    @Override
    public boolean animateAdd(RecyclerView.ViewHolder viewHolder) {
        dispatchAddFinished(viewHolder);
        return false;
    }

}
