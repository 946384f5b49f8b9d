package goldenwheelbindings;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

import databinding.StatusIconBinding;

/**
 * The binding of one coin of the golden wheel's coin row (item_golden_wheel_coin, whose root is the coin icon): the
 * obvenor module mapper creates it, StatusIconAdapter sets its icon.
 */
public class ObveNorCoinItemBinding extends StatusIconBinding {

  public ObveNorCoinItemBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
  }

  private ObveNorCoinItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (ImageView) bindings[0]);
    this.statusIcon.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  private long dirtyFlags = -1;

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // A single flag: the layout declares no variables.
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // Nothing is bound; clearing the flags ends the pending state.
      dirtyFlags = 0;
    }
  }
}
