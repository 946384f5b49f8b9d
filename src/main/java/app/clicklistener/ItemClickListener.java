/*
 * Click listener that forwards each click, together with a position fixed at construction, to an
 * ItemClickCallback.
 */
package app.clicklistener;

import android.view.View;

public final class ItemClickListener implements View.OnClickListener {
    final ItemClickListener.ItemClickCallback callback;
    /**
     * Captured once, so the listener reports this value even if the item later moves.
     */
    final int position;

    @Override
    public void onClick(View view) {
        this.callback.onItemClick(this.position, view);
    }

    public ItemClickListener(ItemClickListener.ItemClickCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    public interface ItemClickCallback {
        void onItemClick(int position, View view);
    }
}
