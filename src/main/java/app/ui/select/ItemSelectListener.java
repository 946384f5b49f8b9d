/*
 * Click listener bound to a fixed position that reports each click to the select callback with
 * that position and the view.
 */
package app.ui.select;

import android.view.View;

public final class ItemSelectListener implements View.OnClickListener {

  public interface ItemSelectCallback {

    void onItemSelect(int position, View item);
  }

  final ItemSelectCallback callback;
  final int position;

  public ItemSelectListener(ItemSelectCallback callback, int position) {
    this.callback = callback;
    this.position = position;
  }

  @Override public void onClick(View v) {
    callback.onItemSelect(position, v);
  }
}
