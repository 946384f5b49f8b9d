/*
 * Click listener bound to one adapter position when it is constructed. Each click forwards that
 * fixed position and the clicked view to its ItemClickCallback. A new listener is needed whenever
 * the position should change.
 */
package app.items3;

import android.view.View;

public final class ItemPositionClickListener implements View.OnClickListener {
    final ItemClickCallback callback;
    final int position;

    public ItemPositionClickListener(ItemClickCallback itemClickCallback, int position) {
        this.callback = itemClickCallback;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.callback.onItemClick(this.position, view);
    }

    public interface ItemClickCallback {
        void onItemClick(int position, View view);
    }
}
