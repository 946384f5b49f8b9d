package goldenwheelbindings;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.lottery.ViewIds;

/** The binding of the golden wheel's screen (fragment_golden_wheel): its game page's web view. */
public class ObveNorBinding extends ViewDataBinding {
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ViewIds.webViewObveNor, 1);
  }

  public final WebView webViewObveNor;

  /** The screen's error texts (ObveNorFragment sets it); the layout shows none. */
  public app.state.ErrorPresentation stateOwner;

  public ObveNorBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }

  private ObveNorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.webViewObveNor = (WebView) bindings[1];
    ((FrameLayout) bindings[0]).setTag(null);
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
