/*
 * Click listener bound to a fixed position that reports each click to the tap callback with that
 * position and view.
 */
package app.ui.tap;

import android.view.View;

public final class ItemTapListener implements View.OnClickListener {

  public interface ItemTapCallback {

    void onItemTap(int position, View item);
  }

  final ItemTapCallback callback;
  final int position;

  public ItemTapListener(ItemTapCallback callback, int position) {
    this.callback = callback;
    this.position = position;
  }

  @Override public void onClick(View v) {
    callback.onItemTap(position, v);
  }
}
