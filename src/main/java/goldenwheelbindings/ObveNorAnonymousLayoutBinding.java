package goldenwheelbindings;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** The binding of the golden wheel's layout for a player who is not logged in (layout_golden_wheel_anonymus). */
public class ObveNorAnonymousLayoutBinding extends ViewDataBinding {

  public ObveNorAnonymousLayoutBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
  }

  private ObveNorAnonymousLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    ((View) bindings[0]).setTag(null);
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
